/*
 * Runs one web-service call as an HTTP POST on a newly started thread and reports the outcome to
 * the listener. HttpParameter fills the body from the request's parameters and supplies the
 * client. An HTTP 200 body is handed to request.results, and the parsed entity's response message
 * chooses between onReceived and onError. Other statuses and thrown exceptions also end in
 * onError, and both callbacks run on the worker thread.
 */
package com.zlw.yingsoft.newsfly.request;

import com.zlw.yingsoft.newsfly.util.Contants;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

public class NewSender_SM_SSQ implements ISender {
    public static boolean isTestMode = false; // 测试模式

    @Override
    public void send(final IRequest request, final RequestListener<?> listener) {
        // 开启线程执行请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                // For a function name of "Login" this yields WEBURL + "/WebSvScan.asmx/Login". The
                // parameters travel in the POST body, not in the URL.
                String requestURL = Contants.WEBURL + "/WebSvScan.asmx/" + request.getFunctionName();

                System.out.println("请求地址及参数："+requestURL);
                HttpPost httppost = new HttpPost(requestURL);
                HttpParameter.setHttpEntity(httppost, request.getParemeters());
                HttpClient client = HttpParameter.getClient();

                try {
                    // 请求并获得响应数据
                    HttpResponse httpResp = client.execute(httppost);
                    // Only status 200 is read; any other code, even another 2xx, is reported as a
                    // server error.
                    if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        StringBuilder sb = new StringBuilder();
                        BufferedReader next = new BufferedReader(
                                new InputStreamReader(httpResp.getEntity()
                                        .getContent()));
                        // readLine strips line breaks, so a multi-line body is joined into one
                        // string with nothing between the lines.
                        String line = next.readLine();
                        while (line != null) {
                            sb.append(line);
                            line = next.readLine();
                        }

                        System.out.println("返回数据:" + sb.toString());

                        // Parsing belongs to the request. Anything it throws, or a null entity,
                        // ends in the generic catch below as a data error.
                        BaseResultEntity res = request.results(sb.toString());
                        if (!ValidateUtil.isNull(res.getRespMessage())) {
                            // Success needs an exact, case-sensitive match with one of these
                            // server texts, including the no-data and already-latest-version
                            // replies. Any other text is passed to onError as the exception
                            // message.
                            if (res.getRespMessage().equals("成功") || res.getRespMessage().equals("最新客户端版本,不需升级") || res.getRespMessage().equals("无数据") || res.getRespMessage().equals("保存成功")
                                    || res.getRespMessage().equals("保存成功") || res.getRespMessage().equals("提交成功") || res.getRespMessage().equals("执行成功")) {
                                listener.onReceived(res, request);
                            } else {
                                listener.onError(new Exception(res.getRespMessage()),
                                        request);
                            }
                        } else {
                            listener.onError(new Exception(res.getRespMessage()),
                                    request);
                        }


                    } else {
                        listener.onError(new RequestException("服务器异常"), request);
                    }
                } catch (ClientProtocolException e) {
                    // ClientProtocolException extends IOException, so it must be caught first;
                    // both report the same connection failure.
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
