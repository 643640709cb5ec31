/*
 * Holds one parsed service reply: a list of typed items plus the total count, response code and
 * text, signature and payment fields. ResultParser.parseToRequestResult fills the scalar fields
 * through the setters, then sets the list with totalCount items read from the reply.
 */
package com.zlw.yingsoft.newsfly.request;

import java.util.List;

public class RequestResult<T> {
	/**
	 * A missing or non-numeric total makes the parser's int conversion fail, so this default of 1
	 * stays and one item is read. A total of 0 gives an empty list.
	 */
	private int totalCount = 1;// 未初始化则按总数1计算
	private List<T> results;

    private String respCode;           // 返回码
    private String respResult;          //返回信息

    private String signType;          //签名类型
    private String sign;               //签名

    private int sumCount;              //总的信息记录数量

    private String orderPayNumber;

    public void setResults(List<T> list){
		results = list;
	}
	public List<T> getListResult(){
		return results;
	}
	/**
	 * Returns only the first item; a null or empty list throws RuntimeException.
	 */
	public T getSingleResult(){
		if(results == null || results.size() == 0){
			throw new RuntimeException("getSingleResult()出现异常,在数据list中一条数据都没有,检查一下是否是由于webservice返回结果不规范，造成解析数据出错。");
		}
		return results.get(0);
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
    public String getRespResult() {
        return respResult;
    }

    public void setRespResult(String respResult) {
        this.respResult = respResult;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

    public String getOrderPayNumber() {
        return orderPayNumber;
    }

    public void setOrderPayNumber(String orderPayNumber) {
        this.orderPayNumber = orderPayNumber;
    }

}
