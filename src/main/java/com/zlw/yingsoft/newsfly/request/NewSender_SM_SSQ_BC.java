/*
 * Follows the same flow as the other senders here, posting from a worker thread, but success is
 * decided by the parsed entity's message field alone. The body of an HTTP 200 reply goes to
 * request.results. The listener gets onReceived when the message is exactly "TRUE" and onError
 * otherwise, with the message as the exception text. Non-200 statuses and thrown exceptions also
 * end in onError on the worker thread.
 */
package com.zlw.yingsoft.newsfly.request;

import com.zlw.yingsoft.newsfly.util.Contants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

public class NewSender_SM_SSQ_BC implements ISender {
    public static boolean isTestMode = false; // 测试模式

    @Override
    public void send(final IRequest request, final RequestListener<?> listener) {
        // 开启线程执行请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The URL is WEBURL + "/WebSvScan.asmx/" + the function name; HttpParameter puts
                // the parameters in the POST body.
                String requestURL = Contants.WEBURL + "/WebSvScan.asmx/" + request.getFunctionName();

                System.out.println("请求地址及参数："+requestURL);
                HttpPost httppost = new HttpPost(requestURL);
                HttpParameter.setHttpEntity(httppost, request.getParemeters());
                HttpClient client = HttpParameter.getClient();

                try {
                    // 请求并获得响应数据
                    HttpResponse httpResp = client.execute(httppost);
                    if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        StringBuilder sb = new StringBuilder();
                        BufferedReader next = new BufferedReader(
                                new InputStreamReader(httpResp.getEntity()
                                        .getContent()));
                        // Lines are concatenated without their breaks.
                        String line = next.readLine();
                        while (line != null) {
                            sb.append(line);
                            line = next.readLine();
                        }

                        System.out.println("返回数据:" + sb.toString());

                        BaseResultEntity res = request.results(sb.toString());
                           // The comparison is exact and case-sensitive, so "true" or "True" count
                           // as failures. A null message throws here and is reported as a data
                           // error by the last catch.
                           if (res.getMessage().equals("TRUE")) {
                                listener.onReceived(res,
                                        request);
                            } else {
                                listener.onError(new Exception(res.getMessage()),
                                        request);
                            }

                    } else {
                        listener.onError(new RequestException("服务器异常"), request);
                    }
                } catch (ClientProtocolException e) {
                    // ClientProtocolException is an IOException subtype and must precede that
                    // catch; both give the connection-failure message.
                    e.printStackTrace();
                    listener.onError(new RequestException("服务器连接失败"), request);
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onError(new RequestException("服务器连接失败"), request);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(new RequestException("数据错误!"), request);
                }

            }
        }).start();
    }

}
