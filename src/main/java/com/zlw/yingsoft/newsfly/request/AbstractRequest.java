/*
 * Base for SOAP requests that carries their parameters, listener, transport and retry settings,
 * and turns a SoapObject reply into a typed RequestResult. The transport and listener come in
 * through setters. createResults parses the reply through one ResultParser shared by all requests,
 * using the element type read from the subclass's generic declaration, and then passes the result
 * to setCache. cancel marks the request, drops the listener and resets the transport if one was
 * set.
 */
package com.zlw.yingsoft.newsfly.request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.NameValuePair;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;

public abstract class AbstractRequest<T extends IResultEntity> implements IRequest<T> {
	/**
	 * This field is static, so every request instance shares one parser.
	 */
	private static IResultParser parser = new ResultParser();
	
	
	/** 存放在网络请求时的参数 */
	protected Hashtable<String, Object> paremeters3 = new Hashtable<String, Object>();
	/**
	 * getParemeters returns this list directly, so callers add to the same list the request holds.
	 */
	protected List<NameValuePair> paremeters = new ArrayList<NameValuePair>();
	@Override
	public List<NameValuePair> getParemeters(){
		return paremeters;
	}


	/** 请求是否已经取消 */
	private boolean isCanceled = false;
	
	/** 请求返回消息的监听器 */
	protected RequestListener<T> requestListener;
	
	/** 请求的发送器 */
	private HttpTransportSE httpTransportSE;
	
	
	protected HashMap<Integer, String> starturl = new HashMap<Integer, String>();
	
	
	/**
	 * Retry is off by default, with a latency of 30000 and 3 attempts. This class only stores
	 * these values and hands them back.
	 */
	private boolean autoRetry = false;
	private long retryLantency = 30000;
	private int retryTime = 3;

	@Override
	public final void cancel() {
		// The transport is reset only if setHttpTransportSE supplied one. Otherwise cancel just
		// sets the flag and drops the listener.
		this.isCanceled = true;
		this.requestListener = null;
		if(getHttpTransportSE()==null)
			return;
		getHttpTransportSE().reset();
	}

	@Override
	public boolean isCanceled() {
		return isCanceled;
	}

	@Override
	public RequestListener<T> getMessageListener() {
		return this.requestListener;
	}
	
	@Override
	public void setMessageListener(RequestListener<T> requestListener) {
		this.requestListener = requestListener;
	}
	
	protected HttpTransportSE getHttpTransportSE() {
		return this.httpTransportSE;
	}
	
	@Override
	public void setHttpTransportSE(HttpTransportSE httpTransportSE) {
		this.httpTransportSE = httpTransportSE;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Class<T> getServerMessageClass() {
		// Reads the type argument of the direct superclass. For example, a class declared as
		// extending ChauffeurBaseRequest<OrderEntity> yields OrderEntity. A subclass of that class
		// sees a non-generic superclass and gets null.
		Type type = getClass().getGenericSuperclass();
		if (!(type instanceof ParameterizedType)) {
			return null;
		}
		ParameterizedType t = (ParameterizedType) type;
		Type[] pt = t.getActualTypeArguments();

		return (Class<T>) pt[0];
	}
	
	//返回解析器
	@Override
	public IResultParser getIResultParser() {
		return parser;
	}

	@Override
	public RequestResult<T> createResults(SoapObject result) {
		// 根据返回的结果和自己定义的解析器去解析对应的内容，并通过反射机制来实现泛型的实际类型的传入
		RequestResult<T> results = getIResultParser().parseToRequestResult(result, getServerMessageClass());
		// setCache does nothing here. A subclass can override it to keep each parsed result.
		setCache(results);
		return results;
	}

	@Override
	public void setAutoRetry(boolean retry) {
		this.autoRetry = retry;
	}

	@Override
	public void setAutoRetryLatency(long latency) {
		this.retryLantency = latency;
	}

	@Override
	public void setAutoRetryTime(int retryTime) {
		this.retryTime = retryTime;
	}

	@Override
	public boolean getAutoRetry() {
		return this.autoRetry;
	}

	@Override
	public long getAutoRetryLatency() {
		return this.retryLantency;
	}

	@Override
	public int getAutoRetryTime() {
		return this.retryTime;
	}

	/**
	 * 缓存数据，子类可重写
	 */
	@Override
	public RequestResult<T> getCacheData() {
		return null;
	}
	

	/** 缓存数据
	 * @param entity
	 */
	public void setCache(RequestResult<T> entity){
		
	}

	@Override
	public String getStartWebUrl() {//启动服务网站的地址
		// Only key 0 is read. The result is null unless something has put an address under that
		// key.
		return starturl.get(0);
	}
}
