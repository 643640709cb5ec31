/*
 * Posts each request on a fresh background thread to the service path held in Contants.WEBURL_CRM,
 * turns the text reply into a BaseResultEntity through request.results, and calls onReceived or
 * onError on the listener depending on the response message. Non-200 statuses, connection failures
 * and parsing errors all end in onError with a fixed message.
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

public class NewSender_CRM implements ISender {

    public static boolean isTestMode = false;//测试模式

    @Override
    public void send(final IRequest request, final RequestListener<?> listener) {
        // The listener is invoked on this worker thread, not the main thread, so callers that
        // update the UI must switch threads themselves.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // For a function name such as GetList the address is WEBURL, then WEBURL_CRM, then
                // /GetList; the slash is added here, so a trailing slash in WEBURL_CRM would give
                // a double slash.
                String url = Contants.WEBURL + Contants.WEBURL_CRM + "/"
                        + request.getFunctionName();
                System.out.println("请求地址及参数：" + url);
                HttpPost httpPost = new HttpPost(url);
                // Built outside the try block, so an exception while setting the parameters ends
                // the thread with no callback.
                HttpParameter.setHttpEntity(httpPost, request.getParemeters());
                HttpClient httpClient = HttpParameter.getClient();
                HttpResponse httpResponse;
                try {
                    httpResponse = httpClient.execute(httpPost);

                    if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        StringBuilder builder = new StringBuilder();
                        BufferedReader bufferedReader2 = new BufferedReader(
                                new InputStreamReader(httpResponse.getEntity()
                                        .getContent()));
                        // Lines are appended with their line breaks dropped, so "x" and "y" arrive
                        // at results as "xy".
                        String resultReq = bufferedReader2.readLine();
                        while (resultReq != null) {
                            builder.append(resultReq);
                            resultReq = bufferedReader2.readLine();
                        }
                        System.out.println("返回数据:" + builder.toString());
                        BaseResultEntity baseResultEntity = request.results(builder.toString());
                        if (!ValidateUtil.isNull(baseResultEntity
                                .getRespMessage())) {
                            // Matching is exact; this list accepts "暂无数据" but, unlike the WebSvApp
                            // senders, not "提交成功".
                            if (baseResultEntity.getRespMessage().equals("成功")
                                    || baseResultEntity.getRespMessage().equals("最新客户端版本,不需升级")
                                    || baseResultEntity.getRespMessage().equals("无数据")
                                    || baseResultEntity.getRespMessage().equals("保存成功")
                                    || baseResultEntity.getRespMessage().equals("暂无数据")
                                    || baseResultEntity.getRespMessage().equals("执行成功")) {
                                listener.onReceived(baseResultEntity, request);
                            } else {
                                listener.onError(new Exception(baseResultEntity.getRespMessage()), request);
                            }
                        } else {
                            // An absent message also goes to onError, with that same absent value
                            // as the exception text.
                            listener.onError(new Exception(baseResultEntity.getRespMessage()), request);
                        }
                    } else {
                        // Any status other than 200 becomes a server error and the body is not
                        // read.
                        listener.onError(new RequestException("服务器异常"), request);
                    }
                } catch (ClientProtocolException e1) {
                    e1.printStackTrace();
                    listener.onError(new RequestException("服务器连接失败"), request);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    listener.onError(new RequestException("服务器连接失败"), request);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(new RequestException("数据错误!"), request);
                }
            }
        }).start();
    }
}
