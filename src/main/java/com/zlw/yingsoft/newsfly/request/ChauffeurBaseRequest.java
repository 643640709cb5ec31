/*
 * Points every subclass at Contants.WEBSERVICE_URL, which is copied into a static field once when
 * the class loads.
 */
package com.zlw.yingsoft.newsfly.request;

import com.zlw.yingsoft.newsfly.util.Contants;

public abstract class ChauffeurBaseRequest<T extends IResultEntity> extends AbstractRequest< T> {
	private static String address = Contants.WEBSERVICE_URL;

	@Override
	public String getConnectionAddr() {
		return address;
	}
	

}
