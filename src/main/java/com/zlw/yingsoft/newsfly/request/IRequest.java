package com.zlw.yingsoft.newsfly.request;

import java.util.List;

import org.apache.http.NameValuePair;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 网络请求接口标准
 * 所有接口请实现本接口
 *
 * @param <T>
 */
public interface IRequest<T extends IResultEntity> {

    /**
     * 用于发送请求地址及参数
     *
     * @return
     */
    public List<NameValuePair> getParemeters();

    /**
     * 用于设置网络传输类
     *
     * @param httpTransportSE
     */
    public void setHttpTransportSE(HttpTransportSE httpTransportSE);

    /**
     * 获取当前请求的接口唯一名称
     *
     * @return
     */
    public String getFunctionName();

    /**
     * 用于获取当前使用网络连接
     *
     * @return
     */
    public String getConnectionAddr();

    /**
     * 从消息中过滤出请求的数据对象
     */
    public BaseResultEntity<T> results(String results);

    /**
     * 创建请求数据对象
     */
    public RequestResult<T> createResults(SoapObject soapObject);

    /**
     * 设置请求监听
     *
     * @param listener
     */
    public void setMessageListener(RequestListener<T> listener);

    /**
     * 取消请求
     */
    public void cancel();

    /**
     * 是否已经被取消
     *
     * @return
     */
    public boolean isCanceled();

    /**
     * 设置自动重连标识
     *
     * @param autoRetry
     */
    public void setAutoRetry(boolean autoRetry);

    /**
     * 获取自动重连设置
     *
     * @return
     */
    public boolean getAutoRetry();

    /**
     * 当前自动连接次数
     *
     * @param autoRetryTime
     */
    public void setAutoRetryTime(int autoRetryTime);

    /**
     * 获取当前自动连接次数
     *
     * @return
     */
    public int getAutoRetryTime();

    /**
     * 获取每次自动连接间隔时间
     *
     * @return
     */
    public long getAutoRetryLatency();

    /**
     * 设置自动重连时间间隔，单位为毫秒
     *
     * @param autoRetryLatency
     */
    public void setAutoRetryLatency(long autoRetryLatency);

    /**
     * 连接失败获取缓存数据
     *
     * @return
     */
    public RequestResult<T> getCacheData();

    /**
     * 获取消息接收监听器
     */
    public RequestListener<T> getMessageListener();

    /**
     * 获取初始页面地址
     */
    public String getStartWebUrl();

    /**
     * 获取请求用的对应的实体数据的Class
     *
     * @return
     */
    public Class<T> getServerMessageClass();


    /**
     * 获取解析器
     *
     * @return
     */
    public IResultParser getIResultParser();

}
