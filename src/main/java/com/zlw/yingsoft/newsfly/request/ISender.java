package com.zlw.yingsoft.newsfly.request;

/**
 * Sends a request and reports the outcome through the given listener.
 */
public interface ISender {

    /**
     * 用于发送请求
     *
     * @param request         请求体
     * @param requestListener 用于当消息成功接收或接收失败后的回调
     */
    public void send(IRequest request, RequestListener<?> requestListener);

}
