/*
 * Callbacks through which a sender delivers either the parsed result or a failure.
 */
package com.zlw.yingsoft.newsfly.request;

public interface RequestListener<T extends IResultEntity> {

	void onReceived(BaseResultEntity<T> reslut, IRequest<?> request);
	
	void onError(Exception e,IRequest<?> request);
}
