/*
 * Holds one decoded web-service reply: a success flag, messages, several lists of T results, and
 * staff and group lists with fixed element types. The string constants name reply parts, and
 * several of them match field names here. getRespSingResult and getRespSingResult2 pick the first
 * element of respResult or respResult2 and also store it in respSingResult or respSingResult1.
 * getRespOtherResult and getRespSingResult1 then return those stored values.
 */
package com.zlw.yingsoft.newsfly.request;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.zlw.yingsoft.newsfly.entity.GongWen_XQY_q;
import com.zlw.yingsoft.newsfly.entity.GongWen_XQY_w;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.List;

/** Webservice返回结果的基类
 * @param <T>
 */
public class BaseResultEntity<T> implements IResultEntity {

	public static final String RESP_RESULT = "respResult";

	public static final String RESP_MESSAGE = "respMessage";

	public static final String RESULT = "result";

	public static final String DATA = "data";

	public static final String MESSAGE = "message";
	
	public static final String ORDER = "Order";
	
	public static final String SUCCESS = "Success";

	public static final String RESPRESULTMAIN = "respResultMain";
	
	public static final String RESPRESULTCOLUMNSNAME = "respResultColumnsName";
	
	public static final String RESPRESULTCOLUMNSNAME2 = "respResultColumnsName2";
	
	
	public static final String RESPRESULTBINDACCESSORY = "respResultBindAccessory";

	public static final String RESPRESULTBINDSTAFF = "respResultBindStaff";
	
	public static final String RESPRESULTBINDGROUP = "respResultBindGroup";
	
	public static final String RESPRESULT0 = "respResult0";
	
	public static final String RESPRESULTDDLFLD = "respResultDDLFld";

	public static final String RESPRESULTBINDVISIT = "respResultBindVisit";
	
	public static final String RESPRESULTBINDCOMMENT = "respResultBindComment";
	
	public static final String RESP_RESULTONE = "respResult1";
	
	public static final String RESPRESULTIFUPFILE = "respResultIfUpfile";
	
	public static final String RESPRESULTCON = "respResultCon";
	
	public static final String RESP_RESULT2 = "respResult2";
	
	
	@Expose
	private String Success;
	
	public String getSuccess() {
		return Success;
	}

	public void setSuccess(String success) {
		Success = success;
	}
	
	@Expose
	private String message;
	
	@Expose
	private String respMessage;
	@Expose
	private List<T> respResult;
	/**
	 * Set by setRespSingResult or as a side effect of getRespSingResult. getRespOtherResult
	 * returns whichever value was stored last.
	 */
	private T respSingResult;
	private T respSingResult1;
	private List<T> respResult1;
	private List<T> respResult2;
	
	private List<GongWen_XQY_w> respResultBindStaff;
	
	private List<GongWen_XQY_q> respResultBindGroup;
	
	private List<T> otherList;
	
	private List<T> respResultCon;
	
	public T getRespSingResult1() {
		return respSingResult1;
	}
	public void setRespSingResult1(T respSingResult1) {
		this.respSingResult1 = respSingResult1;
	}
	public List<GongWen_XQY_q> getRespResultBindGroup() {
		return respResultBindGroup;
	}
	public void setRespResultBindGroup(List<GongWen_XQY_q> respResultBindGroup) {
		this.respResultBindGroup = respResultBindGroup;
	}
	public List<GongWen_XQY_w> getRespResultBindStaff() {
		return respResultBindStaff;
	}
	public void setRespResultBindStaff(List<GongWen_XQY_w> respResultBindStaff) {
		this.respResultBindStaff = respResultBindStaff;
	}
	public List<T> getRespResultCon() {
		return respResultCon;
	}
	public void setRespResultCon(List<T> respResultCon) {
		this.respResultCon = respResultCon;
	}
	public List<T> getRespResult2() {
		return respResult2;
	}
	public void setRespResult2(List<T> respResult2) {
		this.respResult2 = respResult2;
	}
	public List<T> getRespResult1() {
		return respResult1;
	}
	public void setRespResult1(List<T> respResult1) {
		this.respResult1 = respResult1;
	}
	/**
	 * Returns null for a missing or empty list without clearing respSingResult, so
	 * getRespOtherResult can still return an earlier value.
	 */
	public T getRespSingResult(){
		if(!ValidateUtil.isNull(respResult)){
			if(respResult.size()>0){
				respSingResult = respResult.get(0);
				return respSingResult;
			}
		}
		return null;
	}
	
	/**
	 * Works like getRespSingResult but reads respResult2. It stores the element in
	 * respSingResult1, the same field used by getRespSingResult1 and setRespSingResultone.
	 */
	public T getRespSingResult2(){
		if(!ValidateUtil.isNull(respResult2)){
			if(respResult2.size()>0){
				respSingResult1 = respResult2.get(0);
				return respSingResult1;
			}
		}
		return null;
	}
	
	public String getRespMessage() {
		return respMessage;
	}
	public void setRespMessage(String respMessage) {
		this.respMessage = respMessage;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	public List<T> getRespResult() {
		return respResult;
	}
	public void setRespResult(List<T> respResult) {
		this.respResult = respResult;
	}
	
	public void setRespSingResult(T entity){
		this.respSingResult=entity;
	}
	/**
	 * Sets the same field as setRespSingResult1.
	 */
	public void setRespSingResultone(T entity){
		this.respSingResult1=entity;
	}
	public T getRespOtherResult(){
		
		return respSingResult;
	}

	public List<T> getOtherList() {
		return otherList;
	}
	public void setOtherList(List<T> otherList) {
		this.otherList = otherList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}
	
	
	
	
}
