package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.zlw.yingsoft.newsfly.entity.SM_DianZiMianDan_MoBan;
import com.zlw.yingsoft.newsfly.network.SM_DianZiMianDan_MoBan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import java.util.ArrayList;

public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements
		View.OnClickListener {
	private TextView bfy_1;
	private String LY_danjuhao = "";
	private String LY_kuaidigongsiming = "";
	private ArrayList<SM_DianZiMianDan_MoBan> mobanhuoqu = new ArrayList<SM_DianZiMianDan_MoBan>();
	private String LYMB1 = "";
	private String LYMB2 = "";
	private String LYMB3 = "";
	private String LYMB4 = "";
	private String LYMB5 = "";
	private String LYMB6 = "";
	private String LYMB7 = "";
	private String LYMB8 = "";
	private String LYMB9 = "";
	private String LYMB10 = "";
	private String LYMB101 = "";
	private String LYMB11 = "";
	private String LYMB12 = "";
	private String LYMB13 = "";
	private String LYMB14 = "";

	/**
	 * Requests the print templates for the bill number, joins the fields of
	 * the templates still to be printed with commas, and opens the main
	 * screen with them.
	 */
private void GetMoBan2() {
		
		// The template request is keyed by the bill number shown in bfy_1, with an empty second
		// argument.
		SM_DianZiMianDan_MoBan1 getCardNo1 = new SM_DianZiMianDan_MoBan1(
				bfy_1.getText().toString(), "");
		NewSender_SM sender1 = new NewSender_SM();
		
		sender1.send(getCardNo1, new RequestListener<SM_DianZiMianDan_MoBan>() {
			
				@Override
				public void onReceived(
						final BaseResultEntity<SM_DianZiMianDan_MoBan> result,
						IRequest<?> request) {
					
					// The callback does not run on the main thread, so the toast and the activity
					// start are posted to it.
					MyPost.post(new Runnable() {

						@Override
						public void run() {
							
							// The whole response list replaces the previous contents of
							// mobanhuoqu.
							mobanhuoqu = (ArrayList<SM_DianZiMianDan_MoBan>) result
									.getRespResult();
							if (ValidateUtil.isNull(mobanhuoqu.size())) {
								showToast("此单据暂无模板数据！");
							} else {
							for(int i=0;i<mobanhuoqu.size();i++){
								// Only templates whose IfPrint is "0" are added. Any others are
								// skipped and add nothing to the lists.
								if(mobanhuoqu.get(i).getIfPrint().equals("0")){
									if(i==0){
										// The courier company name is taken only from the template
										// at index 0.
										LY_kuaidigongsiming=mobanhuoqu.get(i).getTrafficCompany();
										LYMB1=mobanhuoqu.get(i).getMark();
										LYMB2=mobanhuoqu.get(i).getDatoubi();
										LYMB3=mobanhuoqu.get(i).getReceiverCompany();
										LYMB4=mobanhuoqu.get(i).getReceiverName();
										LYMB5=mobanhuoqu.get(i).getReceiverPhone();
										// Province, city, county and street are joined with no
										// separator into one address entry, so the joined list
										// still holds one entry per template.
										LYMB6=mobanhuoqu.get(i).getReceiverProv()+mobanhuoqu.get(i).getReceiverCity()+mobanhuoqu.get(i).getReceiverCounty()+mobanhuoqu.get(i).getReceiverAddress();
										LYMB7=mobanhuoqu.get(i).getSenderName();
										LYMB8=mobanhuoqu.get(i).getSenderPhone();
										LYMB9=mobanhuoqu.get(i).getSenderProv()+mobanhuoqu.get(i).getSenderCity()+mobanhuoqu.get(i).getSenderCounty()+mobanhuoqu.get(i).getSenderAddress();
										LYMB10=mobanhuoqu.get(i).getOrderCode();
										// Each order code is wrapped in single quotes before
										// joining, so codes A1 and B2 give 'A1','B2'; LYMB10 keeps
										// the same codes unquoted as A1,B2.
										LYMB101="'"+mobanhuoqu.get(i).getOrderCode()+"'";
										LYMB11=mobanhuoqu.get(i).getTrafficCompany();
										LYMB12=mobanhuoqu.get(i).getSenderCompany();
										LYMB13=mobanhuoqu.get(i).getDestRouteLabel();
										LYMB14=mobanhuoqu.get(i).getPdfinfo();
									}else{
										// Every LYMB extra is a comma-joined list in template
										// order, so the nth entry of each one belongs to the same
										// template. A field value that itself contains a comma
										// shifts the positions of the entries after it.
										LYMB1=LYMB1+","+mobanhuoqu.get(i).getMark();
										LYMB2=LYMB2+","+mobanhuoqu.get(i).getDatoubi();
										LYMB3=LYMB3+","+mobanhuoqu.get(i).getReceiverCompany();
										LYMB4=LYMB4+","+mobanhuoqu.get(i).getReceiverName();
										LYMB5=LYMB5+","+mobanhuoqu.get(i).getReceiverPhone();
										LYMB6=LYMB6+","+mobanhuoqu.get(i).getReceiverProv()+mobanhuoqu.get(i).getReceiverCity()+mobanhuoqu.get(i).getReceiverCounty()+mobanhuoqu.get(i).getReceiverAddress();
										LYMB7=LYMB7+","+mobanhuoqu.get(i).getSenderName();
										LYMB8=LYMB8+","+mobanhuoqu.get(i).getSenderPhone();
										LYMB9=LYMB9+","+mobanhuoqu.get(i).getSenderProv()+mobanhuoqu.get(i).getSenderCity()+mobanhuoqu.get(i).getSenderCounty()+mobanhuoqu.get(i).getSenderAddress();
										LYMB10=LYMB10+","+mobanhuoqu.get(i).getOrderCode();
										LYMB101=LYMB101+",'"+mobanhuoqu.get(i).getOrderCode()+"'";
										LYMB11=LYMB11+","+mobanhuoqu.get(i).getTrafficCompany();
										LYMB12=LYMB12+","+mobanhuoqu.get(i).getSenderCompany();
										LYMB13=LYMB13+","+mobanhuoqu.get(i).getDestRouteLabel();
										LYMB14=LYMB14+","+mobanhuoqu.get(i).getPdfinfo();
									}
								}
							}
							
							// Activity_Main is started whenever the response is non-empty, even if
							// no template was selected. In that case each extra carries whatever
							// the fields already held, which is empty strings on the first call.
							Intent intent = new Intent();
							intent.putExtra("LYMB1", LYMB1);
							intent.putExtra("LYMB2", LYMB2);
							intent.putExtra("LYMB3", LYMB3);
							intent.putExtra("LYMB4", LYMB4);
							intent.putExtra("LYMB5", LYMB5);
							intent.putExtra("LYMB6", LYMB6);
							intent.putExtra("LYMB7", LYMB7);
							intent.putExtra("LYMB8", LYMB8);
							intent.putExtra("LYMB9", LYMB9);
							intent.putExtra("LYMB10", LYMB10);
							intent.putExtra("LYMB101", LYMB101);
							intent.putExtra("LYMB11", LYMB11);
							intent.putExtra("LYMB12", LYMB12);
							intent.putExtra("LYMB13", LYMB13);
							intent.putExtra("LYMB14", LYMB14);

							// LY_danjuhao is passed as it stands. GetMoBan2 does not assign it.
							intent.putExtra("LY_danjuhao", LY_danjuhao);
							intent.putExtra("LY_kuaidigongsiming",
									LY_kuaidigongsiming);
							intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this,
									Activity_Main.class);
							startActivity(intent);
						}
						}

					});

				}

				@Override
				public void onError(final Exception e, IRequest<?> request) {
					// 出错回调，该方法运行在异步线程中
					// 需要显示到主界面
					MyPost.post(new Runnable() {

						@Override
						public void run() {
							showToast(e.getMessage());
						}
					});
				}

			}

			);
	}
}
