/*
 * Runs one request on a new background thread. It posts the request's parameters to a fixed base
 * address extended by the request's function name, reads the whole reply body and passes it to the
 * request's results method. The outcome goes to the listener: an entity whose message
 * ValidateUtil.isNull accepts goes to onReceived. Any other message, a non-200 status, a
 * connection problem or a parse error goes to onError.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.HttpParameter;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.ISender;
import com.zlw.yingsoft.newsfly.request.RequestException;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

/***
 * 用于http请求
 * **/
public class NewSender_SM_SSQ_ss implements ISender {

	public static boolean isTestMode = false;

	public NewSender_SM_SSQ_ss() {

	}

	@Override
	public void send(final IRequest request,
			final RequestListener<?> listener) {
		// Each send starts its own thread, so listener callbacks run on that thread, not on the
		// caller's.
		new Thread(new Runnable() {// 用于开线程请求

					@Override
					public void run() {
						
						// The function name is appended to the base path, so getFunctionName
						// decides which remote endpoint is called.
						String function_url = "https://hdgateway.zto.com/Word_AnalysisAddress/" + request.getFunctionName();

						System.out.println("请求地址及参数：" + function_url);
						HttpPost httppost = new HttpPost(function_url);
						// 加入上传参数
						HttpParameter.setHttpEntity(httppost,
								request.getParemeters());
						HttpClient httpClient = HttpParameter.getClient();
						try {
							HttpResponse httpResp = httpClient
									.execute(httppost);

							if (httpResp.getStatusLine().getStatusCode() == 200) {
								StringBuilder sb = new StringBuilder();
								BufferedReader br = new BufferedReader(
										new InputStreamReader(httpResp
												.getEntity().getContent()));
								// Lines are joined with no separator, so line breaks in the body
								// are lost before parsing.
								String temp = br.readLine();
								while (temp != null) {
									sb.append(temp);
									temp = br.readLine();
								}

								
									 System.out.println( "返回数据:" +
									 sb.toString());
								 

								// Parsing is left to the request's own results method. If that
								// returns null, the getMessage call below throws and the general
								// catch reports a data error.
								BaseResultEntity entity = request
										.results(sb.toString());
								// A message in the parsed entity is treated as a server-reported
								// failure and becomes the text of the exception passed to onError.
								if (ValidateUtil.isNull(entity.getMessage())) {
									listener.onReceived(entity, request);
								} else
									listener.onError(
											new Exception(entity.getMessage()),
											request);
							} else {
								listener.onError(new RequestException("服务器异常"),
										request);
							}
						} catch (ClientProtocolException e) {
							// ClientProtocolException extends IOException; it is caught first,
							// with the same message as the IOException branch.
							e.printStackTrace();
							listener.onError(new RequestException("服务器连接失败"),
									request);
						} catch (IOException e) {
							e.printStackTrace();
							listener.onError(new RequestException("服务器连接失败"),
									request);
						}  catch (Exception e) {
							e.printStackTrace();
							listener.onError(new RequestException("数据错误!"), request);
						}

					}
				}).start();

	}
}
