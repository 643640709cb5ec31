/*
 * Builds an upload request for a custom form's detail page and reads the reply. The constructor
 * queues eight named parameters in the inherited paremeters list, getFunctionName supplies the
 * fixed function name, and results turns the raw reply text into one response entity. On success
 * the entity carries only the reply's respMessage. On any parse failure it carries an empty result
 * list.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_XiangQingYe_TuShangChun;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ZiDingYiBiaoDan_XiangQingYe_TuShangChun1 extends ChauffeurBaseRequest<ZiDingYiBiaoDan_XiangQingYe_TuShangChun>
{
	
	
	public ZiDingYiBiaoDan_XiangQingYe_TuShangChun1(String strAccessToken, String strStaffNo, String strDocCode,  String strDocNo, String strFileName, String strFile,
												 String strFileSize, String strFileMemo)
	{

		// Each argument becomes one name/value pair whose name matches the argument's own name,
		// and the value is passed exactly as given.
		paremeters.add(new BasicNameValuePair("strAccessToken", strAccessToken));
		paremeters.add(new BasicNameValuePair("strStaffNo", strStaffNo));
		paremeters.add(new BasicNameValuePair("strDocCode", strDocCode));
		paremeters.add(new BasicNameValuePair("strDocNo", strDocNo));
		paremeters.add(new BasicNameValuePair("strFileName", strFileName));
		paremeters.add(new BasicNameValuePair("strFile", strFile));
		paremeters.add(new BasicNameValuePair("strFileSize", strFileSize));
		paremeters.add(new BasicNameValuePair("strFileMemo", strFileMemo));

	}
	@Override
	public BaseResultEntity<ZiDingYiBiaoDan_XiangQingYe_TuShangChun> results(String result)
	{
		List<ZiDingYiBiaoDan_XiangQingYe_TuShangChun> resultList = new ArrayList<ZiDingYiBiaoDan_XiangQingYe_TuShangChun>();
		ZiDingYiBiaoDan_XiangQingYe_TuShangChun responseAttendance = new ZiDingYiBiaoDan_XiangQingYe_TuShangChun();
		try
		{			
			JSONObject jsonObj;
			// Trims anything outside the outermost braces, so "ab{"x":1}cd" keeps {"x":1}. With no
			// "{" the index is -1, substring throws, and the catch handles it.
			String rs = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
			jsonObj = new JSONObject(rs);
			responseAttendance.setRespMessage(jsonObj.getString("respMessage"));
			// only checks that the result array is present; its items are not read
			JSONArray array = jsonObj.getJSONArray("respResult");
		}
		catch (Exception e)
		{
			// Any failure lands here, including a missing respMessage or respResult key. If
			// respMessage was read before the failure, it stays set.
			e.printStackTrace();
			responseAttendance.setRespResult(new ArrayList<ZiDingYiBiaoDan_XiangQingYe_TuShangChun>());
		}
		
		return responseAttendance;
	}

	@Override
	public String getFunctionName()
	{
		return "appCustomFormUpFile";
	}



}
