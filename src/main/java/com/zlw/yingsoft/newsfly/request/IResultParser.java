package com.zlw.yingsoft.newsfly.request;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 服务器返回数据解析器
 */
public interface IResultParser {

    /**
     * 获取数据节点
     *
     * @return
     */
    public SoapObject getDataRootElement(SoapObject result);

    /**
     * 解析为请求结果
     *
     * @param dataClass 数据对象类
     * @return
     */
    public <T> RequestResult<T> parseToRequestResult(SoapObject result, Class<T> dataClass);

    /**
     * 根据数据跟节点，解析出数据列表
     *
     * @param dataRoot
     * @param dataClass
     * @return
     */
    public <T> List<T> parseToList(SoapObject dataRoot, Class<T> dataClass);

    /**
     * 根据数据跟节点，解析出单个数据对象
     *
     * @param dataRoot
     * @param dataClass
     * @return
     */
    public <T> T parseToSingle(SoapObject dataRoot, Class<T> dataClass) throws InstantiationException, IllegalAccessException;

    /**
     * 判断Object是否是一个符合要求的数据对象类型
     *
     * @param dataInstance
     * @return
     */
    public boolean isOkData(Object dataInstance);

    /**
     * 根据数据跟节点，解析出单个数据对象
     *
     * @param dataRoot
     * @param dataClass
     * @return
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public <T> T parseToSingle(SoapObject dataRoot, Class<T> dataClass, String apptype) throws IllegalAccessException, InstantiationException;
}
