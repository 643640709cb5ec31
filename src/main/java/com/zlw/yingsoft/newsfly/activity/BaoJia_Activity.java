/*
 * Shows one quotation document's header fields, detail rows and audit trail, and lets the user
 * send it, approve it, reject it step by step or outright, or forward it. onCreate reads three
 * Intent extras, then initview binds the views and asks for the flow list, and onCreate goes on to
 * request the header, the detail rows and the audit trail. Each request goes out through
 * NewSender, and its callbacks hand their work to MyPost.post before touching views or fields.
 * Visibility of the send button and the audit panel is set from the extras first and revised when
 * the flow list arrives. The send, approve and reject actions close the screen once the server
 * answers with success.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BJDDCk_FaChu;
import com.zlw.yingsoft.newsfly.entity.BaoJia_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.LiuChengEntity;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuChengHuoQv;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuCheng_ShenHe;
import com.zlw.yingsoft.newsfly.network.BJDDCk_FaChu1;
import com.zlw.yingsoft.newsfly.network.BaoJia_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.BaoJia_ZB_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.LiuChengRequest;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuChengHuoQv1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_CheDiBoHui1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ShenHe1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ZhuJiBoHui1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Serves as the click listener for both buttons and all four audit text actions it registers;
 * onClick routes them by view id.
 */
public class BaoJia_Activity extends BaseActivity implements View.OnClickListener {
	// 界面传入的参数
		private String BIANHAO,ShenHeZhuangTai,PanDuanFaChu;
		// 组件
		private Button bj_fanhui,baojia_fachu;
		
		/**
		 * Filled by Get_XQ from getDocNo through getMemo, one getter per view in numeric order
		 * from bjxq_2 to bjxq_12.
		 */
		private TextView bjxq_2,bjxq_3,bjxq_4,bjxq_5,bjxq_6,bjxq_7,bjxq_8,bjxq_9,bjxq_10,bjxq_11,bjxq_12;
		
		/**
		 * zibiao_kuang receives one inflated row per detail entry, shenhe_nran is the audit action
		 * panel whose visibility is toggled, and shenheliucheng_huoqvkuang receives one row per
		 * audit-trail entry.
		 */
		private LinearLayout zibiao_kuang,shenhe_nran,shenheliucheng_huoqvkuang;
		
		/**
		 * Whatever is typed here is sent as the remark with the approve request and with both
		 * reject requests.
		 */
		private EditText shenhebohui_neirong;
		
		private TextView shenhe_bohui_1,shenhe_bohui_2,shenhe_bohui_3,shenhe_zhuanfa_4;
		// 弹框
		private ProgressDialog doalog;
		// 实体
		private BaoJia_XQ_GET baojia_xq_get;
		/**
		 * Replaced wholesale by the cast result of getRespResult in Get_ZB_XQ before XianShi
		 * iterates it; it starts as an empty list so its size is defined before any answer
		 * arrives.
		 */
		private ArrayList<BaoJia_ZB_XQ_GET> baojia_zb_xq_get=new ArrayList<BaoJia_ZB_XQ_GET>();
		private ArrayList<BJDDCk_FaChu> fachu=new ArrayList<BJDDCk_FaChu>();
		/**
		 * Replaced in GetShenHeLiuCheng's callback and then read by ShenHeXianShi.
		 */
		private ArrayList<ShenHeLiuChengHuoQv> shenheliuchenghuoqv=new ArrayList<ShenHeLiuChengHuoQv>();
		private ArrayList<ShenHeLiuCheng_ShenHe> shenheliucheng_shenhe=new ArrayList<ShenHeLiuCheng_ShenHe>();
		
		
		/**
		 * Sent with every request alongside BIANHAO and passed on to the forward screen.
		 */
		private String BIANHAO1="F1";
		
		private ArrayList<LiuChengEntity> liuchenglist=new ArrayList<LiuChengEntity>();
		/**
		 * Ends up holding getAuStaffNo of the last flow entry; it stays empty until the flow
		 * request answers.
		 */
		private String SY_ShenHeRen_ID="";

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.baojia_xiangqing);
			
			// The extras must be read before initview, because initview already compares
			// ShenHeZhuangTai and PanDuanFaChu.
			Intent intent=getIntent();
			BIANHAO=intent.getStringExtra("BIANHAO");
			ShenHeZhuangTai=intent.getStringExtra("ShenHeZhuangTai");
			PanDuanFaChu=intent.getStringExtra("PanDuanFaChu");

			// 控件初始化
			initview();
			
			Get_XQ();
			
			Get_ZB_XQ();
			
			// Only exceptions thrown while the request is built or sent are caught here; failures
			// reported later arrive in the listener's onError.
			try {
				GetShenHeLiuCheng();
			} catch (Exception e) {
				showDialog(null, e.getMessage(), null);
			}
			
		}
		
		private void initview() {
			// The dialog is created here, before Get_XQ, Get_ZB_XQ and GetShenHeLiuCheng call show
			// on it.
			doalog = ProgressDialog.showDialog(this);
			
			bj_fanhui=(Button)findViewById(R.id.bj_fanhui);
			bj_fanhui.setOnClickListener(this);
			
			baojia_fachu=(Button)findViewById(R.id.baojia_fachu);
			baojia_fachu.setOnClickListener(this);

			bjxq_2=(TextView)findViewById(R.id.bjxq_2);
			bjxq_3=(TextView)findViewById(R.id.bjxq_3);
			bjxq_4=(TextView)findViewById(R.id.bjxq_4);
			bjxq_5=(TextView)findViewById(R.id.bjxq_5);
			bjxq_6=(TextView)findViewById(R.id.bjxq_6);
			bjxq_7=(TextView)findViewById(R.id.bjxq_7);
			bjxq_8=(TextView)findViewById(R.id.bjxq_8);
			bjxq_9=(TextView)findViewById(R.id.bjxq_9);
			bjxq_10=(TextView)findViewById(R.id.bjxq_10);
			bjxq_11=(TextView)findViewById(R.id.bjxq_11);
			bjxq_12=(TextView)findViewById(R.id.bjxq_12);
			
			zibiao_kuang=(LinearLayout)findViewById(R.id.zibiao_kuang);
			shenhe_nran=(LinearLayout)findViewById(R.id.shenhe_nran);
			shenhebohui_neirong=(EditText)findViewById(R.id.shenhebohui_neirong);
			shenheliucheng_huoqvkuang=(LinearLayout)findViewById(R.id.shenheliucheng_huoqvkuang);
			
			shenhe_bohui_1=(TextView)findViewById(R.id.shenhe_bohui_1);
			shenhe_bohui_1.setOnClickListener(this);
			
			shenhe_bohui_2=(TextView)findViewById(R.id.shenhe_bohui_2);
			shenhe_bohui_2.setOnClickListener(this);
			
			shenhe_bohui_3=(TextView)findViewById(R.id.shenhe_bohui_3);
			shenhe_bohui_3.setOnClickListener(this);
			
			shenhe_zhuanfa_4=(TextView)findViewById(R.id.shenhe_zhuanfa_4);
			shenhe_zhuanfa_4.setOnClickListener(this);
			
			//判断是否需要审核
			if(ShenHeZhuangTai.equals("已审核"))
			{
				shenhe_nran.setVisibility(View.GONE);
			}
			//判断是否需要发出按钮
			if(PanDuanFaChu.equals("0")||PanDuanFaChu.equals("-0"))
			{
				baojia_fachu.setVisibility(View.VISIBLE);
				shenhe_nran.setVisibility(View.GONE);
			}
			else
			{
				baojia_fachu.setVisibility(View.GONE);
				shenhe_nran.setVisibility(ShenHeZhuangTai.equals("已审核") ? View.GONE : View.VISIBLE);
			}
			
			// Started only after the views are bound, because its callback changes baojia_fachu
			// and shenhe_nran.
			getLiuChengList();
		}
		/**
		 * Fetches the approval flow for this document and uses it to refine whether the current
		 * user sees the audit panel.
		 */
		private void getLiuChengList() {
			LiuChengRequest request=new LiuChengRequest(getToKen(), BIANHAO1, BIANHAO);
			NewSender newSender=new NewSender();
			newSender.send(request, new  RequestListener<LiuChengEntity>() {

				@Override
				public void onReceived(
						final BaseResultEntity<LiuChengEntity> result,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							// The cast assumes getRespResult hands back an ArrayList.
							liuchenglist=(ArrayList<LiuChengEntity>) result.getRespResult();
							// A null or empty list leaves the visibility chosen in initview
							// unchanged.
							if(liuchenglist!=null && liuchenglist.size()!=0)
							{
								// Each pass overwrites the field, so only the last entry's staff
								// number survives. With entries A then B, it holds B's value.
								for (int i = 0; i < liuchenglist.size(); i++) {
									SY_ShenHeRen_ID= liuchenglist.get(i).getAuStaffNo();
								}
								//判断是否需要审核
								if(ShenHeZhuangTai.equals("已审核"))
								{
									shenhe_nran.setVisibility(View.GONE);
								}
								//判断是否需要发出按钮
								if(PanDuanFaChu.equals("0")||PanDuanFaChu.equals("-0"))
								{
									baojia_fachu.setVisibility(View.VISIBLE);
									shenhe_nran.setVisibility(View.GONE);
								}
								else
								{
									baojia_fachu.setVisibility(View.GONE);
									
									// This is a substring search. With an id of "0012" and a staff
									// number of "12", indexOf returns 2, so the panel shows if the
									// document is not yet 已审核. A result of -1 hides it.
									int i1=SY_ShenHeRen_ID.indexOf(getStaffno());
									if(i1!=-1 && !ShenHeZhuangTai.equals("已审核"))
									{
										shenhe_nran.setVisibility(View.VISIBLE);
									}
									else
									{
										shenhe_nran.setVisibility(View.GONE);
									}
								}
							}

						}
					});
					
				}

				@Override
				public void onError(final Exception e,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							showToast(e.getMessage());

						}
					});
				}
			});
		}

		@Override
		public void onClick(View v) {
			// Each case matches a view id registered in initview; any other id falls through and
			// does nothing.
			switch (v.getId()) {
			case R.id.baojia_fachu://发出
				FaChu_FF();
				break;
			case R.id.bj_fanhui://返回
				finish();
				break;
			case R.id.shenhe_bohui_1://审核
				SetShenHE();
				break;
			case R.id.shenhe_bohui_2://逐级驳回
				SetShenZhuJiBoHui();
				break;
			case R.id.shenhe_bohui_3://彻底驳回
				SetShenCheDiBoHui();
				break;
			case R.id.shenhe_zhuanfa_4://转发
				// Opens the forwarding screen with both document identifiers under request code
				// 99.
				Intent zhuanfa=new Intent();
				zhuanfa.setClass(BaoJia_Activity.this, DaiShenDanJu_XiangQing_ZhuanFa.class);
				zhuanfa.putExtra("BIANHAO", BIANHAO);
				zhuanfa.putExtra("BIANHAO1", BIANHAO1);
				startActivityForResult(zhuanfa, 99);
				break;
			default:
				break;
			}
		}
		
		/**执行发出的操作*/
		private void FaChu_FF() {
			// Sends the document with the current staff number; the screen closes after the
			// success toast.
			BJDDCk_FaChu1 fachu1=new BJDDCk_FaChu1(getToKen(), BIANHAO1, BIANHAO, getStaffno());
			NewSender send=new NewSender();
			send.send(fachu1, new RequestListener<BJDDCk_FaChu>() {
				
				@Override
				public void onReceived(final BaseResultEntity<BJDDCk_FaChu> result,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							// The response list is stored but not inspected; reaching onReceived
							// alone counts as success.
							fachu=(ArrayList<BJDDCk_FaChu>) result.getRespResult();
							showToast("发出成功");
							finish();
						}
					});
				}
				
				@Override
				public void onError(final Exception e,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							showToast(e.getMessage());
						}
					});
					
				}
			});
		}
		
		/**
		 * 获取界面上面的内容
		 */
		private void Get_XQ() {
			// Loads the header fields. The dialog shown here is dismissed after all fields are
			// written, or in onError.
			doalog.show();
			BaoJia_XQ_GET1 xq_get=new BaoJia_XQ_GET1(getToKen(),BIANHAO,BIANHAO1);
			NewSender newSender=new NewSender();
			newSender.send(xq_get, new RequestListener<BaoJia_XQ_GET>() {
				
				@Override
				public void onReceived(final BaseResultEntity<BaoJia_XQ_GET> result,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							// The header comes back as a single entity, not a list.
							baojia_xq_get=result.getRespSingResult();
							
							// For every header field, a value that ValidateUtil.isNull reports as
							// empty is shown as an empty string; otherwise the raw value is set.
							if(ValidateUtil.isNull(baojia_xq_get.getDocNo()))
							{
								bjxq_2.setText("");
							}
							else
							{
								bjxq_2.setText(baojia_xq_get.getDocNo());
							}
							if(ValidateUtil.isNull(baojia_xq_get.getTrnDate()))
							{
								bjxq_3.setText("");
							}
							else
							{
								// Keeps the first ten characters, so a value shaped like
								// "yyyy-MM-dd HH:mm:ss" shows as "yyyy-MM-dd". A non-empty value
								// shorter than ten characters would throw
								// StringIndexOutOfBoundsException. The same applies to the two
								// other date fields below.
								bjxq_3.setText(baojia_xq_get.getTrnDate().substring(0, 10));
							}
							if(ValidateUtil.isNull(baojia_xq_get.getCusname()))
							{
								bjxq_4.setText("");
							}
							else
							{
								bjxq_4.setText(baojia_xq_get.getCusname());
							}
							if(ValidateUtil.isNull(baojia_xq_get.getLinkMan()))
							{
								bjxq_5.setText("");
							}
							else
							{
								bjxq_5.setText(baojia_xq_get.getLinkMan());
							}
							if(ValidateUtil.isNull(baojia_xq_get.getTel1()))
							{
								bjxq_6.setText("");
							}
							else
							{
								bjxq_6.setText(baojia_xq_get.getTel1());
							}
							if(ValidateUtil.isNull(baojia_xq_get.getStaffname()))
							{
								bjxq_7.setText("");
							}
							else
							{
								bjxq_7.setText(baojia_xq_get.getStaffname());
							}
							if(ValidateUtil.isNull(baojia_xq_get.getOrderDate()))
							{
								bjxq_8.setText("");
							}
							else
							{
								bjxq_8.setText(baojia_xq_get.getOrderDate().substring(0, 10));
							}
							if(ValidateUtil.isNull(baojia_xq_get.getValidityDate()))
							{
								bjxq_9.setText("");
							}
							else
							{
								bjxq_9.setText(baojia_xq_get.getValidityDate().substring(0, 10));
							}
							if(ValidateUtil.isNull(baojia_xq_get.getTAmountTrn()))
							{
								bjxq_10.setText("");
							}
							else
							{
								bjxq_10.setText(baojia_xq_get.getTAmountTrn());
							}
							if(ValidateUtil.isNull(baojia_xq_get.getTaxAmountTrn()))
							{
								bjxq_11.setText("");
							}
							else
							{
								bjxq_11.setText(baojia_xq_get.getTaxAmountTrn());
							}
							if(ValidateUtil.isNull(baojia_xq_get.getMemo()))
							{
								bjxq_12.setText("");
							}
							else
							{
								bjxq_12.setText(baojia_xq_get.getMemo());
							}
							
							doalog.dismiss();
						}
					});
				}
				
				@Override
				public void onError(final Exception e,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							showToast(e.getMessage());
							doalog.dismiss();

						}
					});
				}
			});
			
		}
		
		/**
		 * 获取子表的内容
		 */
		private void Get_ZB_XQ() {
			// Loads the detail rows; on success it stores the list and rebuilds the row views
			// through XianShi.
			doalog.show();
			BaoJia_ZB_XQ_GET1 zb_xq_get=new BaoJia_ZB_XQ_GET1(getToKen(),BIANHAO,BIANHAO1);
			NewSender newSender=new NewSender();
			newSender.send(zb_xq_get, new RequestListener<BaoJia_ZB_XQ_GET>() {
				
				@Override
				public void onReceived(final BaseResultEntity<BaoJia_ZB_XQ_GET> result,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							baojia_zb_xq_get=(ArrayList<BaoJia_ZB_XQ_GET>) result.getRespResult();
							// The dialog is dismissed before the rows are built, so the row
							// inflation in XianShi runs after it is hidden.
							doalog.dismiss();
							XianShi();
							
						}
					});
				}
				
				@Override
				public void onError(final Exception e,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							// Unlike the success path, this path leaves the shared dialog showing.
							showToast(e.getMessage());
						}
					});
				}
			});
		}
		
		/**
		 * 子表的内容显示
		 */
		private void XianShi() {
			
			// Clearing first keeps a repeated call from appending a second copy of every row.
			zibiao_kuang.removeAllViews();
			
			for (int i = 0; i < baojia_zb_xq_get.size(); i++) {
				final BaoJia_ZB_XQ_GET zb_get=baojia_zb_xq_get.get(i);
				
				// Inflated with a null parent, so the layout_ attributes on the row's root are
				// ignored when addView attaches it.
				View view=LayoutInflater.from(BaoJia_Activity.this).inflate(R.layout.baojia_zibao_xqsuipian, null);
				
				TextView ziao_1=(TextView)view.findViewById(R.id.zibiao1);
				
				TextView ziao_2=(TextView)view.findViewById(R.id.zibiao2);
				
				TextView ziao_3=(TextView)view.findViewById(R.id.zibiao3);
				
				TextView ziao_4=(TextView)view.findViewById(R.id.zibiao4);
				
				TextView ziao_5=(TextView)view.findViewById(R.id.zibiao5);
				
				TextView ziao_6=(TextView)view.findViewById(R.id.zibiao6);
				
				TextView ziao_7=(TextView)view.findViewById(R.id.zibiao7);
				
				TextView ziao_8=(TextView)view.findViewById(R.id.zibiao8);
				
				TextView ziao_9=(TextView)view.findViewById(R.id.zibiao9);
				
				TextView ziao_10=(TextView)view.findViewById(R.id.zibiao10);
				
				// Each of the ten columns follows the same rule: an empty value becomes "" and any
				// other value is set as received.
				if(ValidateUtil.isNull(zb_get.getStkNo()))
				{
					ziao_1.setText("");
				}
				else
				{
					ziao_1.setText(zb_get.getStkNo());
				}
				
				if(ValidateUtil.isNull(zb_get.getStkName()))
				{
					ziao_2.setText("");
				}
				else
				{
					// The name is unescaped from HTML entities and then parsed as HTML, so
					// "&lt;b&gt;X&lt;/b&gt;" becomes "<b>X</b>" and is shown as a bold X.
					ziao_2.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(zb_get.getStkName())));
				}

				if(ValidateUtil.isNull(zb_get.getSpec()))
				{
					ziao_3.setText("");
				}
				else
				{
					ziao_3.setText(zb_get.getSpec());
				}
				
				if(ValidateUtil.isNull(zb_get.getUnit()))
				{
					ziao_4.setText("");
				}
				else
				{
					ziao_4.setText(zb_get.getUnit());
				}
				
				if(ValidateUtil.isNull(zb_get.getTrnQty()))
				{
					ziao_5.setText("");
				}
				else
				{
					ziao_5.setText(zb_get.getTrnQty());
				}
				
				if(ValidateUtil.isNull(zb_get.getPrice()))
				{
					ziao_6.setText("");
				}
				else
				{
					ziao_6.setText(zb_get.getPrice());
				}
				
				if(ValidateUtil.isNull(zb_get.getTaxRate()))
				{
					ziao_7.setText("");
				}
				else
				{
					ziao_7.setText(zb_get.getTaxRate());
				}
				
				if(ValidateUtil.isNull(zb_get.getDiscountRate()))
				{
					ziao_8.setText("");
				}
				else
				{
					ziao_8.setText(zb_get.getDiscountRate());
				}
				
				if(ValidateUtil.isNull(zb_get.getSubTotal()))
				{
					ziao_9.setText("");
				}
				else
				{
					ziao_9.setText(zb_get.getSubTotal());
				}
				
				if(ValidateUtil.isNull(zb_get.getMemo()))
				{
					ziao_10.setText("");
				}
				else
				{
					ziao_10.setText(zb_get.getMemo());
				}
				
				zibiao_kuang.addView(view);

			}		
		}
		
		/**
		 * 获取审核流程
		 */
		private void GetShenHeLiuCheng() {
			// Loads the audit trail. Its onError only hides the dialog and shows no message to the
			// user.
			doalog.show();
			ShenHeLiuChengHuoQv1 shenhehuoqv=new ShenHeLiuChengHuoQv1(getToKen(), BIANHAO1, BIANHAO);
			NewSender newSender=new NewSender();
			newSender.send(shenhehuoqv, new RequestListener<ShenHeLiuChengHuoQv>() {
				
				@Override
				public void onReceived(final BaseResultEntity<ShenHeLiuChengHuoQv> result,
						IRequest<?> request) {
					
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							doalog.dismiss();
							// The list is assigned before ShenHeXianShi runs, because that method
							// reads the field rather than a parameter.
							shenheliuchenghuoqv=(ArrayList<ShenHeLiuChengHuoQv>) result.getRespResult();
							ShenHeXianShi();
						}
					});
				}
				
				@Override
				public void onError(Exception e, IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							doalog.dismiss();
						}
					});
				}
			});
			
		}
		/**
		 * 审核流程的内容显示
		 */
		private void ShenHeXianShi() {
			// Rebuilds the audit-trail rows from the field, clearing the old ones first, so a
			// repeated call does not duplicate them.
			shenheliucheng_huoqvkuang.removeAllViews();
			
			for (int i = 0; i < shenheliuchenghuoqv.size(); i++) {
				final ShenHeLiuChengHuoQv shenheqv=shenheliuchenghuoqv.get(i);
				View view=LayoutInflater.from(BaoJia_Activity.this).inflate(R.layout.shenheliucheng_suipian, null);
				
				TextView tt_1=(TextView)view.findViewById(R.id.textlc_1);
				
				TextView tt_2=(TextView)view.findViewById(R.id.textlc_2);
				
				TextView tt_3=(TextView)view.findViewById(R.id.textlc_3);
				
				TextView tt_4=(TextView)view.findViewById(R.id.textlc_4);
				
				TextView tt_5=(TextView)view.findViewById(R.id.textlc_5);
				
				// The name, staff and memo columns are set without the empty check used for the
				// audit date, so their raw values are shown as they are.
				tt_1.setText(shenheqv.getAuName());
				
				tt_2.setText(shenheqv.getStaffName());
				
				if(ValidateUtil.isNull(shenheqv.getAuditDate()))
				{
					tt_3.setText("");
				}
				else
				{
					tt_3.setText(shenheqv.getAuditDate());
				}
				
				tt_4.setText(shenheqv.getMemo());
				
				// The state text passes through the same unescape-then-HTML step as the stock
				// name, so markup encoded as entities is rendered with its styling.
				tt_5.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(shenheqv.getStateT())));
				
				shenheliucheng_huoqvkuang.addView(view);
			}

		}
		/***
		 * 审核的内容
		 */
		private void SetShenHE() {
			// Approves with the current staff number and the remark typed in the box; on success
			// it dismisses the dialog, shows a toast and closes the screen.
			doalog.show();
			ShenHeLiuCheng_ShenHe1 shenhe_get=new ShenHeLiuCheng_ShenHe1(getToKen(), BIANHAO1, BIANHAO,getStaffno(),shenhebohui_neirong.getText().toString());
			NewSender newSender=new NewSender();
			newSender.send(shenhe_get, new RequestListener<ShenHeLiuCheng_ShenHe>() {
				
				@Override
				public void onReceived(
						final BaseResultEntity<ShenHeLiuCheng_ShenHe> result,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							doalog.dismiss();
							// The returned list is stored only; the toast and finish happen on any
							// received response.
							shenheliucheng_shenhe=(ArrayList<ShenHeLiuCheng_ShenHe>) result.getRespResult();
							showToast("审核提交成功");
							finish();
						}
					});
				}
				
				@Override
				public void onError(final Exception e,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							doalog.dismiss();
							showToast(e.getMessage());
						}
					});
				}
			});
		}
		/**逐级驳回*/
		private void SetShenZhuJiBoHui() {
			// Same sequence as SetShenHE, but sends ShenHeLiuCheng_ZhuJiBoHui1 and shows its own
			// success toast.
			doalog.show();
			ShenHeLiuCheng_ZhuJiBoHui1 shenhe_get=new ShenHeLiuCheng_ZhuJiBoHui1(getToKen(), BIANHAO1, BIANHAO,getStaffno(),shenhebohui_neirong.getText().toString());
			NewSender newSender=new NewSender();
			newSender.send(shenhe_get, new RequestListener<ShenHeLiuCheng_ShenHe>() {
				
				@Override
				public void onReceived(
						final BaseResultEntity<ShenHeLiuCheng_ShenHe> result,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							doalog.dismiss();
							shenheliucheng_shenhe=(ArrayList<ShenHeLiuCheng_ShenHe>) result.getRespResult();
							showToast("逐级驳回提交成功");
							finish();
						}
					});
				}
				
				@Override
				public void onError(final Exception e,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							doalog.dismiss();
							showToast(e.getMessage());

						}
					});
				}
			});
		}
		/**彻底驳回*/
		private void SetShenCheDiBoHui() {
			// Same sequence as SetShenHE, but sends ShenHeLiuCheng_CheDiBoHui1. The remark box is
			// read when the request is built, so edits made after tapping are not sent.
			doalog.show();
			ShenHeLiuCheng_CheDiBoHui1 shenhe_get=new ShenHeLiuCheng_CheDiBoHui1(getToKen(), BIANHAO1, BIANHAO,getStaffno(),shenhebohui_neirong.getText().toString());
			NewSender newSender=new NewSender();
			newSender.send(shenhe_get, new RequestListener<ShenHeLiuCheng_ShenHe>() {
				
				@Override
				public void onReceived(
						final BaseResultEntity<ShenHeLiuCheng_ShenHe> result,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							doalog.dismiss();
							shenheliucheng_shenhe=(ArrayList<ShenHeLiuCheng_ShenHe>) result.getRespResult();
							showToast("彻底驳回提交成功");
							finish();
						}
					});
				}
				
				@Override
				public void onError(final Exception e,
						IRequest<?> request) {
					MyPost.post(new Runnable() {
						
						@Override
						public void run() {
							// On failure the screen stays open, so the user can adjust the remark
							// and try again.
							doalog.dismiss();
							showToast(e.getMessage());
						}
					});
				}
			});
		}
}
