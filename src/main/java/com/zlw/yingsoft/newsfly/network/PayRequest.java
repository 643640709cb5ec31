/*
 * Submits a payment order and reads back an image address. The constructor sends a user id,
 * document number, order number, product name and total amount. results builds an ErWeiMaEntity
 * holding respMessage and a list whose entries each carry ImgUrl.
 */
package com.zlw.yingsoft.newsfly.network;

import com.zlw.yingsoft.newsfly.entity.ErWeiMaEntity;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.ChauffeurBaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PayRequest  extends ChauffeurBaseRequest<ErWeiMaEntity> {

		public PayRequest(String UserID,String DocNo,String OrderNumber, String ProductName, String Total_Amount){
			paremeters.add(new BasicNameValuePair("UserID", UserID));
			paremeters.add(new BasicNameValuePair("DocNo", DocNo));
			// The Java argument names differ from the sent names here: OrderNumber goes out as
			// order_no and Total_Amount as total_amount, while the other values keep their names.
			paremeters.add(new BasicNameValuePair("order_no", OrderNumber));
			paremeters.add(new BasicNameValuePair("ProductName", ProductName));
			paremeters.add(new BasicNameValuePair("total_amount", Total_Amount));
		}
		@Override
		public BaseResultEntity<ErWeiMaEntity> results(String responseBody) {
			ErWeiMaEntity entity = new ErWeiMaEntity();
			List<ErWeiMaEntity> list = new ArrayList<ErWeiMaEntity>();
			try {
				int resBodyS =responseBody.indexOf("{");
				int resBodyE =responseBody.lastIndexOf("}");
				responseBody = responseBody.substring(resBodyS, resBodyE+1);
				JSONObject jsonObject = new JSONObject(responseBody);
				
				entity.setRespMessage(jsonObject.getString("respMessage"));
				JSONArray jsonArray = jsonObject.getJSONArray("respResult");
				if(jsonArray.length()>0){
					if(!jsonArray.get(0).equals("{}")){
				for(int i=0;i<jsonArray.length();i++){
				JSONObject JSON = jsonArray.getJSONObject(i);
				ErWeiMaEntity spm =new ErWeiMaEntity();
				spm.setImgUrl(JSON.getString("ImgUrl"));
			
				list.add(spm);
			}
				// With several elements the list holds one entry per element in array order, e.g.
				// two elements give two ImgUrl entries.
				entity.setRespResult(list);
				}
			}
		}catch (Exception e) {
				e.printStackTrace();
				entity.setRespResult(new ArrayList<ErWeiMaEntity>());
			}
			return entity;
		}
		@Override
		public String getFunctionName() {
			return "Alipay_RSA_Submit";
		}

	}
