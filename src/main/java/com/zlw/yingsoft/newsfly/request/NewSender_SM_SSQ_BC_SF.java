/*
 * Sends the request as an HTTP POST from a new thread and passes the outcome to the listener,
 * judging success by the parsed entity's success field. An HTTP 200 body is parsed by
 * request.results. A success value of exactly "true" goes to onReceived, and anything else goes to
 * onError carrying the entity's message text. Non-200 statuses, I/O failures and other exceptions
 * become RequestExceptions for onError, all on the worker thread.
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

public class NewSender_SM_SSQ_BC_SF implements ISender {
    public static boolean isTestMode = false; // 测试模式

    @Override
    public void send(final IRequest request, final RequestListener<?> listener) {
        // 开启线程执行请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The target is WEBURL + "/WebSvScan.asmx/" + the function name; HttpParameter
                // puts the parameters in the body and provides the client.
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
                        String line = next.readLine();
                        while (line != null) {
                            sb.append(line);
                            line = next.readLine();
                        }

                        System.out.println("返回数据:" + sb.toString());

                        BaseResultEntity res = request.results(sb.toString());
                        // This is a lower-case, case-sensitive match, so "TRUE" fails here. A null
                        // success value throws NullPointerException, which the final catch reports
                        // as a data error.
                        if (res.getSuccess().equals("true")) {
                            listener.onReceived(res,
                                    request);
                        } else {
                            // The error text comes from getMessage, not from the success field
                            // that was tested.
                            listener.onError(new Exception(res.getMessage()),
                                    request);
                        }
                    } else {
                        listener.onError(new RequestException("服务器异常"), request);
                    }
                } catch (ClientProtocolException e) {
                    // This catch must precede the IOException catch because
                    // ClientProtocolException is a subclass of it.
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
