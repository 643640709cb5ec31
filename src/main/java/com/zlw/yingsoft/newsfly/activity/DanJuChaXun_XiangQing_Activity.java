/*
 * Shows one queried business document and lets the user print it. onCreate reads the document
 * number (BIANHAO) and DOCCODE from the launching Intent, wires the views, then fires two
 * requests: one fills the header text views and one fills the line-item rows. A shared
 * ProgressDialog is shown by both requests and dismissed when either result has been rendered.
 * Printing runs in three steps: the template dropdown fetches templates and builds one checkbox
 * per template, the print button joins the checked templates into comma lists, and GetMoBan
 * fetches waybill data and starts LanYa_DaYin_Activity with it as extras.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DaYin;
import com.zlw.yingsoft.newsfly.entity.DaYinMoBan;
import com.zlw.yingsoft.newsfly.entity.DanJuChaXun_XiangQing_GET;
import com.zlw.yingsoft.newsfly.entity.SM_DianZiMianDan_MoBan;
import com.zlw.yingsoft.newsfly.fragment.BaseFragment;
import com.zlw.yingsoft.newsfly.network.DaYinMoBan1;
import com.zlw.yingsoft.newsfly.network.DanJuChaXun_XiangQing_GET1;
import com.zlw.yingsoft.newsfly.network.DanJuChaXun_XiangQing_GET2;
import com.zlw.yingsoft.newsfly.network.SM_DianZiMianDan_MoBan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class DanJuChaXun_XiangQing_Activity extends BaseActivity implements View.OnClickListener{

	
	/**
	 * Back button; its click closes the screen.
	 */
	private Button bj_fanhui;
	/**
	 * The nine djcx_xq views hold the header fields in order: document name, number, staff, date,
	 * state memo, full name, amount, send address and memo.
	 */
	private TextView djcx_xq1;
	private TextView djcx_xq2;
	private TextView djcx_xq3;
	private TextView djcx_xq4;
	private TextView djcx_xq5;
	private TextView djcx_xq6;
	private TextView djcx_xq7;
	private TextView djcx_xq8;
	private TextView djcx_xq9;
	
	/**
	 * Document number passed in as the "BIANHAO" extra; it keys the detail, template and waybill
	 * requests, and an empty value blocks template lookup and printing.
	 */
	private String BIANHAO;
	/**
	 * Passed in as the "DOCCODE" extra and sent with both detail requests; the initial "" is
	 * replaced by whatever the Intent holds.
	 */
	private String DOCCODE="";
	
	private TextView zibiao_add;
	/**
	 * Container that XianShi empties and refills with one inflated row per line item.
	 */
	private LinearLayout zibiao_kuang;
	/**
	 * Shared by Get_XQ and Get_ZB_XQ, which both call show() before sending.
	 */
	private ProgressDialog doalog;
	private LinearLayout mobanshengcheng_anniu;
	
	private SharedPreferences userInfo_xqf;
	/**
	 * Print area, made visible only for document numbers containing "OS".
	 */
	private LinearLayout dayin_kk;
	
	
	/**
	 * Header record from the latest Get_XQ response.
	 */
	private DanJuChaXun_XiangQing_GET chuku_xq_get;
	/**
	 * Line items from the latest Get_ZB_XQ response, replaced as a whole on each reply.
	 */
	private ArrayList<DanJuChaXun_XiangQing_GET> baojia_zb_xq_get=new ArrayList<DanJuChaXun_XiangQing_GET>();
	
	
	
	//打印模板相关控件
	private LinearLayout dayin_anniu;
	private LinearLayout diannao_anniu;
	private LinearLayout moban_anniu;
	private LinearLayout dayin_xialakuang1;
	private LinearLayout dayin_xialakuang2;
	private TextView diannao_zi;
	private TextView moban_zi;
	/**
	 * Overwritten in initview when getDaYinJi9() returns a non-empty value, and that number is
	 * then shown in diannao_zi.
	 */
	private String DianNao_BH="1";//打印机编号，默认为1
	/**
	 * Templates from the last Get_DaYinMoBan reply; index i here matches checkbox i in
	 * gouxuan_list because DaYinMoBan_XianShi builds both in the same loop.
	 */
	private ArrayList<DaYinMoBan> huoqu_dayinmoban=new ArrayList<DaYinMoBan>();
	/**
	 * Checked template names, IDs and versions; every entry after the first is stored with a
	 * leading comma, so joining them gives a comma list.
	 */
	private ArrayList<String> MoBan_MC=new ArrayList<String>();
	private ArrayList<String> MoBan_ID=new ArrayList<String>();
	private ArrayList<String> MoBan_BBH=new ArrayList<String>();
	private ArrayList<CheckBox> gouxuan_list=new ArrayList<CheckBox>();
	/**
	 * MoBan_PinJie1 to 3 hold the joined names, IDs and versions built from the three lists.
	 */
	private String MoBan_DocCode="";
	private String MoBan_PinJie1="";
	private String MoBan_PinJie2="";
	private String MoBan_PinJie3="";
	private ArrayList<DaYin> dayin=new ArrayList<DaYin>();//打印功能模块
	
	/**
	 * Waybill rows from the last GetMoBan reply.
	 */
	private ArrayList<SM_DianZiMianDan_MoBan> mobanhuoqu=new ArrayList<SM_DianZiMianDan_MoBan>();
	

	/**
	 * Courier company of the first waybill row only, whereas LYMB11 collects the company of every
	 * row.
	 */
	private String LY_kuaidigongsiming="";
	/**
	 * LYMB1 to LYMB11 each hold one waybill field across all rows, joined with commas in row
	 * order, and are passed to the print screen under their own names.
	 */
	private String LYMB1="";
	private String LYMB2="";
	private String LYMB3="";
	private String LYMB4="";
	private String LYMB5="";
	private String LYMB6="";
	private String LYMB7="";
	private String LYMB8="";
	private String LYMB9="";
	private String LYMB10="";
	private String LYMB11="";
	/**
	 * Set from BIANHAO when GetMoBan runs and passed on as the document number extra.
	 */
	private String LY_danjuhao="";
	/**
	 * Set from the "XMOBanHao" result extra when the template creation screen returns result code
	 * 7.
	 */
	private String XMOBanHao="";
	
	/**
	 * The views must exist before Get_XQ and Get_ZB_XQ are called, because the dialog they show is
	 * created in initview.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.danjuchaxun_xiangqing);
		BIANHAO=getIntent().getStringExtra("BIANHAO");
		DOCCODE=getIntent().getStringExtra("DOCCODE");
		initview();
		Get_XQ();
		Get_ZB_XQ();
		
	}
	private void initview() {
		doalog=ProgressDialog.showDialog(this);
		
		bj_fanhui=(Button)findViewById(R.id.bj_fanhui);
		bj_fanhui.setOnClickListener(this);
		djcx_xq1=(TextView)findViewById(R.id.djcx_xq1);
		djcx_xq2=(TextView)findViewById(R.id.djcx_xq2);
		djcx_xq3=(TextView)findViewById(R.id.djcx_xq3);
		djcx_xq4=(TextView)findViewById(R.id.djcx_xq4);
		djcx_xq5=(TextView)findViewById(R.id.djcx_xq5);
		djcx_xq6=(TextView)findViewById(R.id.djcx_xq6);
		djcx_xq7=(TextView)findViewById(R.id.djcx_xq7);
		djcx_xq8=(TextView)findViewById(R.id.djcx_xq8);
		djcx_xq9=(TextView)findViewById(R.id.djcx_xq9);
		
		mobanshengcheng_anniu=(LinearLayout)findViewById(R.id.mobanshengcheng_anniu);
		mobanshengcheng_anniu.setOnClickListener(this);
		
		zibiao_kuang=(LinearLayout)findViewById(R.id.zibiao_kuang);
		
		dayin_kk=(LinearLayout)findViewById(R.id.dayin_kk);
		
		userInfo_xqf=getSharedPreferences(BaseFragment.PREFERENCES_NAME, MODE_PRIVATE);
		//打印模板相关控件
		dayin_anniu=(LinearLayout)findViewById(R.id.dayin_anniu);
		dayin_anniu.setOnClickListener(this);
		diannao_anniu=(LinearLayout)findViewById(R.id.diannao_anniu);
		diannao_anniu.setOnClickListener(this);
		moban_anniu=(LinearLayout)findViewById(R.id.moban_anniu);
		moban_anniu.setOnClickListener(this);
		dayin_xialakuang1=(LinearLayout)findViewById(R.id.dayin_xialakuang1);
		dayin_xialakuang2=(LinearLayout)findViewById(R.id.dayin_xialakuang2);
		diannao_zi=(TextView)findViewById(R.id.diannao_zi);
		moban_zi=(TextView)findViewById(R.id.moban_zi);
		
		// A stored printer number replaces the default "1"; when nothing is stored the label keeps
		// its layout text.
		if (!ValidateUtil.isNull(getDaYinJi9())) {//打印机编号
			DianNao_BH=getDaYinJi9();
			diannao_zi.setText("打印机"+DianNao_BH);
		}
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bj_fanhui:
			finish();
			break;
		case R.id.dayin_anniu:
			DaYinMoBan_XianShi2();
			break;
		// Toggles the template dropdown, and each opening fetches the templates again, so the
		// checkboxes are rebuilt and earlier ticks are lost.
		case R.id.moban_anniu:
			if (dayin_xialakuang2.getVisibility()==View.GONE) {
				dayin_xialakuang2.setVisibility(View.VISIBLE);
				Get_DaYinMoBan();
			} else {
				dayin_xialakuang2.setVisibility(View.GONE);
			}
			break;
		case R.id.mobanshengcheng_anniu:
		{
			// The template creation screen needs a document number, so it is not opened without
			// one.
			if (ValidateUtil.isNull(BIANHAO)) {
				showToast("请选先择单据");
				return;
			}
			Intent intent=new Intent();
			intent.putExtra("YI_3", BIANHAO);
			intent.setClass(this, anpu_SaoMiao_ZengJiaMoBan.class);
			// Request code 6 is matched in onActivityResult to pick up the new template number.
			startActivityForResult(intent, 6);
		}
			break;
		default:
			break;
		}
	}
	
	
	
	
	private void Get_XQ() {
		doalog.show();
		// The token, DOCCODE and BIANHAO together select the header record.
		final IRequest<DanJuChaXun_XiangQing_GET> request=new DanJuChaXun_XiangQing_GET1(getToKen(),DOCCODE,BIANHAO);
		new NewSender().send(request, new RequestListener<DanJuChaXun_XiangQing_GET>() {
			@Override
			public void onReceived(final BaseResultEntity<DanJuChaXun_XiangQing_GET> result, IRequest<?> request) {
				MyPost.post(new Runnable() {//放到主线程中执行
					public void run() {
						
						// A single record is read here; every later field falls back to an empty
						// string when ValidateUtil.isNull reports it as empty.
						chuku_xq_get=result.getRespSingResult();
						
						
						if (ValidateUtil.isNull(chuku_xq_get.getDocName())) {
							djcx_xq1.setText("");
						} else {
							djcx_xq1.setText(chuku_xq_get.getDocName());
						}
						if (ValidateUtil.isNull(chuku_xq_get.getDocNo())) {
							djcx_xq2.setText("");
						} else {
							djcx_xq2.setText(chuku_xq_get.getDocNo());
						}
						
						// The print area is tied to the document number: one containing "OS" shows
						// it and any other number hides it.
						if (chuku_xq_get.getDocNo().contains("OS")) {
							dayin_kk.setVisibility(View.VISIBLE);
						} else {
							dayin_kk.setVisibility(View.GONE);
						}
						
						
						
						
						
						
						
						if (ValidateUtil.isNull(chuku_xq_get.getStaffName())) {
							djcx_xq3.setText("");
						} else {
							djcx_xq3.setText(chuku_xq_get.getStaffName());
						}
						if (ValidateUtil.isNull(chuku_xq_get.getTrnDate())) {
							djcx_xq4.setText("");
						} else {
							djcx_xq4.setText(chuku_xq_get.getTrnDate());
						}
						if (ValidateUtil.isNull(chuku_xq_get.getStateMemo())) {
							djcx_xq5.setText("");
						} else {
							djcx_xq5.setText(chuku_xq_get.getStateMemo());
						}
						if (ValidateUtil.isNull(chuku_xq_get.getFullName())) {
							djcx_xq6.setText("");
						} else {
							djcx_xq6.setText(chuku_xq_get.getFullName());
						}
						if (ValidateUtil.isNull(chuku_xq_get.getAmount())) {
							djcx_xq7.setText("");
						} else {
							djcx_xq7.setText(chuku_xq_get.getAmount());
						}
						if (ValidateUtil.isNull(chuku_xq_get.getSendAddress())) {
							djcx_xq8.setText("");
						} else {
							djcx_xq8.setText(chuku_xq_get.getSendAddress());
						}
						if (ValidateUtil.isNull(chuku_xq_get.getMemo())) {
							djcx_xq9.setText("");
						} else {
							djcx_xq9.setText(chuku_xq_get.getMemo());
						}
						
						
					
							// The dialog closes once the header is filled, even if the line items
							// are still loading.
							doalog.dismiss();
						
						
						
					}
				});
				
			}
			@Override
			public void onError(final Exception error, IRequest<?> request) {
				MyPost.post(new Runnable() {
					public void run() {
						// Only the error message is shown; the header views keep their earlier
						// text.
						showToast(error.getMessage());
					}
				});
			}
		});
	}
	
	
	
	private void Get_ZB_XQ() {
		doalog.show();
		// Same key values as Get_XQ, but this request returns a list of line items instead of one
		// record.
		final IRequest<DanJuChaXun_XiangQing_GET> request=new DanJuChaXun_XiangQing_GET2(getToKen(),DOCCODE,BIANHAO);//订单子表详情
		new NewSender().send(request, new RequestListener<DanJuChaXun_XiangQing_GET>() {
			@Override
			public void onReceived(final BaseResultEntity<DanJuChaXun_XiangQing_GET> result, IRequest<?> request) {
				MyPost.post(new Runnable() {//放到主线程中执行
					public void run() {
						
						// The reply list replaces the field before XianShi reads it.
						baojia_zb_xq_get=(ArrayList<DanJuChaXun_XiangQing_GET>) result.getRespResult();
						XianShi();
					}
				});
				
			}
			@Override
			public void onError(final Exception error, IRequest<?> request) {
				MyPost.post(new Runnable() {
					public void run() {
						showToast(error.getMessage());
						// Closes the shared dialog when the line-item request fails.
						doalog.dismiss();
					}
				});
			}
		});
	}
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Clears the container first so a repeat call does not stack old rows, then inflates one row
	 * per line item with stock number, name, spec, quantity, price, amount and memo; the dialog is
	 * dismissed after the last row is added.
	 */
	private void XianShi() {
		zibiao_kuang.removeAllViews();
		for (int i = 0; i < baojia_zb_xq_get.size(); i++) {
			DanJuChaXun_XiangQing_GET baojia_zb_xq_get1=baojia_zb_xq_get.get(i);
			
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.danjuchasxun_zibao_suipian, null);
			TextView zibiao0=(TextView)view.findViewById(R.id.zibiao0);
			TextView zibiao1=(TextView)view.findViewById(R.id.zibiao1);
			TextView zibiao2=(TextView)view.findViewById(R.id.zibiao2);
			TextView zibiao3=(TextView)view.findViewById(R.id.zibiao3);
			TextView zibiao4=(TextView)view.findViewById(R.id.zibiao4);
			TextView zibiao5=(TextView)view.findViewById(R.id.zibiao5);
			TextView zibiao6=(TextView)view.findViewById(R.id.zibiao6);
			TextView zibiao7=(TextView)view.findViewById(R.id.zibiao7);
			if (ValidateUtil.isNull(baojia_zb_xq_get1.getStkNo())) {
				zibiao1.setText("");
			} else {
				zibiao1.setText(baojia_zb_xq_get1.getStkNo());
			}
			if (ValidateUtil.isNull(baojia_zb_xq_get1.getStkName())) {
				zibiao2.setText("");
			} else {
				zibiao2.setText(baojia_zb_xq_get1.getStkName());
			}
			if (ValidateUtil.isNull(baojia_zb_xq_get1.getSpec())) {
				zibiao3.setText("");
			} else {
				zibiao3.setText(baojia_zb_xq_get1.getSpec());
			}
			if (ValidateUtil.isNull(baojia_zb_xq_get1.getTrnQty())) {
				zibiao4.setText("");
			} else {
				zibiao4.setText(baojia_zb_xq_get1.getTrnQty());
			}
			if (ValidateUtil.isNull(baojia_zb_xq_get1.getPrice())) {
				zibiao5.setText("");
			} else {
				zibiao5.setText(baojia_zb_xq_get1.getPrice());
			}
			if (ValidateUtil.isNull(baojia_zb_xq_get1.getAmount())) {
				zibiao6.setText("");
			} else {
				zibiao6.setText(baojia_zb_xq_get1.getAmount());
			}
			if (ValidateUtil.isNull(baojia_zb_xq_get1.getMemo())) {
				zibiao7.setText("");
			} else {
				zibiao7.setText(baojia_zb_xq_get1.getMemo());
			}
			zibiao_kuang.addView(view);
		}
		
		doalog.dismiss();
	}
	
	
	
	
	
	
	
	
	/**
	 * Loads the print templates available for this document and staff member, then draws them as
	 * checkboxes; with no document number nothing is requested.
	 */
	private void Get_DaYinMoBan() {
		if (ValidateUtil.isNull(BIANHAO)) {
			showToast("单据号为空不能选择模板！");
			return;
		}
		final IRequest<DaYinMoBan> request=new DaYinMoBan1(BIANHAO,getStaffno());
		new NewSender_SM().send(request, new RequestListener<DaYinMoBan>() {
			@Override
			public void onReceived(final BaseResultEntity<DaYinMoBan> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					public void run() {
						huoqu_dayinmoban=(ArrayList<DaYinMoBan>) result.getRespResult();
						DaYinMoBan_XianShi();
					}
				});
				
			}
			@Override
			public void onError(final Exception error, IRequest<?> request) {
				MyPost.post(new Runnable() {
					public void run() {
						showToast(error.getMessage());
					}
				});
			}
		});
	}
	
	
	
	
	
	/**
	 * Clearing gouxuan_list together with the views keeps checkbox i aligned with template i;
	 * calling this without the clear would add new checkboxes after the old ones.
	 */
	private void DaYinMoBan_XianShi() {
		
		dayin_xialakuang2.removeAllViews();
		gouxuan_list.clear();
		for (int i = 0; i < huoqu_dayinmoban.size(); i++) {
			final DaYinMoBan huoqu_dayinmoban1 = huoqu_dayinmoban.get(i);
			
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.anpu_suipian_dayinmoban, null);
			// Each checkbox is added to gouxuan_list in the same order its template appears in
			// huoqu_dayinmoban.
			CheckBox cem_gxk=(CheckBox)view.findViewById(R.id.cem_gxk);
			
			TextView zi=(TextView)view.findViewById(R.id.zi);
			zi.setText(huoqu_dayinmoban1.getTempletName());
			gouxuan_list.add(cem_gxk);
			
			
			dayin_xialakuang2.addView(view);
		}
	}

	
	/*
	 * 选完模板点击打印后调用
	 * 接收已选的多个模板
	 */
	private void DaYinMoBan_XianShi2() {
		// Runs when the print button is pressed; without a document number no template is joined
		// and no waybill request is made.
		if (ValidateUtil.isNull(BIANHAO)) {
			showToast("单据号为空不能打印！");
			return;
		}
		
		MoBan_MC.clear();
		MoBan_ID.clear();
		MoBan_BBH.clear();
		// Walks the checkboxes by index and reads the template at the same index; before any
		// dropdown has loaded, the list is empty and nothing is collected.
		for (int j = 0; j < gouxuan_list.size(); j++) {
			DaYinMoBan huoqu_dayinmoban1 = huoqu_dayinmoban.get(j);
			CheckBox gouxuan=gouxuan_list.get(j);
			if (gouxuan.isChecked()) {
				// The first checked template is stored as is and later ones get a leading comma,
				// so ticking A and C gives names "A" and ",C".
				if (MoBan_ID.size()==0) {
					MoBan_MC.add(huoqu_dayinmoban1.getTempletName());
					MoBan_ID.add(huoqu_dayinmoban1.getTempletValue());
					MoBan_BBH.add(huoqu_dayinmoban1.getVersion());
				} else {
					MoBan_MC.add(","+huoqu_dayinmoban1.getTempletName());
					MoBan_ID.add(","+huoqu_dayinmoban1.getTempletValue());
					MoBan_BBH.add(","+huoqu_dayinmoban1.getVersion());
				}
			}
		}
		// With one selection the joined strings are set straight to that entry; with several,
		// entries are appended in order to the strings' current values, so A and ",C" appended to
		// "" give "A,C".
		if (MoBan_ID.size()==1) {
			for (int k = 0; k < MoBan_ID.size(); k++) {
				MoBan_PinJie1=MoBan_MC.get(k).toString();
				MoBan_PinJie2=MoBan_ID.get(k).toString();
				MoBan_PinJie3=MoBan_BBH.get(k).toString();
			}
		} else {
			for (int k = 0; k < MoBan_ID.size(); k++) {
				MoBan_PinJie1=MoBan_PinJie1+MoBan_MC.get(k).toString();
				MoBan_PinJie2=MoBan_PinJie2+MoBan_ID.get(k).toString();
				MoBan_PinJie3=MoBan_PinJie3+MoBan_BBH.get(k).toString();
			}
		}
		
		
		// Waybill data is fetched whether or not any template was checked.
		GetMoBan();
	}
	
	
	
	
	
	
	
	/**
	 * Fetches waybill rows for BIANHAO, folds them into the LYMB fields and opens the print screen
	 * with them; nothing is opened when no rows come back.
	 */
	private void GetMoBan() {
		
		LY_danjuhao=BIANHAO;
		// The second request argument is sent as an empty string.
		final IRequest<SM_DianZiMianDan_MoBan> request=new SM_DianZiMianDan_MoBan1(LY_danjuhao,"");
		new NewSender_SM().send(request, new RequestListener<SM_DianZiMianDan_MoBan>() {
			@Override
			public void onReceived(final BaseResultEntity<SM_DianZiMianDan_MoBan> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					public void run() {
						mobanhuoqu=(ArrayList<SM_DianZiMianDan_MoBan>) result.getRespResult();
						
						// When ValidateUtil.isNull reports the row list as empty, a toast is shown
						// and neither the fields nor the print screen are touched.
						if (ValidateUtil.isNull(mobanhuoqu)) {
							showToast("此单据暂无模板数据！");
							return;
						}

						for (int i = 0; i < mobanhuoqu.size(); i++) {
								// Row 0 overwrites every field, so values from an earlier call are
								// dropped; each later row appends "," plus its value. Two rows
								// with receivers X and Y give LYMB4 "X,Y".
								if (i==0) {
									LY_kuaidigongsiming=mobanhuoqu.get(i).getTrafficCompany();
									
									LYMB1=mobanhuoqu.get(i).getMark();
									LYMB2=mobanhuoqu.get(i).getDatoubi();
									LYMB3=mobanhuoqu.get(i).getReceiverCompany();
									LYMB4=mobanhuoqu.get(i).getReceiverName();
									LYMB5=mobanhuoqu.get(i).getReceiverPhone();
									// Province, city, county and street are concatenated without
									// separators to form a single address, so one row's address
									// never contains a comma added here.
									LYMB6=mobanhuoqu.get(i).getReceiverProv()+mobanhuoqu.get(i).getReceiverCity()+mobanhuoqu.get(i).getReceiverCounty()+mobanhuoqu.get(i).getReceiverAddress();
									LYMB7=mobanhuoqu.get(i).getSenderName();
									LYMB8=mobanhuoqu.get(i).getSenderPhone();
									LYMB9=mobanhuoqu.get(i).getSenderProv()+mobanhuoqu.get(i).getSenderCity()+mobanhuoqu.get(i).getSenderCounty()+mobanhuoqu.get(i).getSenderAddress();
									LYMB10=mobanhuoqu.get(i).getOrderCode();
									LYMB11=mobanhuoqu.get(i).getTrafficCompany();
								} else {
									LYMB1+=","+mobanhuoqu.get(i).getMark();
									LYMB2+=","+mobanhuoqu.get(i).getDatoubi();
									LYMB3+=","+mobanhuoqu.get(i).getReceiverCompany();
									LYMB4+=","+mobanhuoqu.get(i).getReceiverName();
									LYMB5+=","+mobanhuoqu.get(i).getReceiverPhone();
									LYMB6+=","+mobanhuoqu.get(i).getReceiverProv()+mobanhuoqu.get(i).getReceiverCity()+mobanhuoqu.get(i).getReceiverCounty()+mobanhuoqu.get(i).getReceiverAddress();
									LYMB7+=","+mobanhuoqu.get(i).getSenderName();
									LYMB8+=","+mobanhuoqu.get(i).getSenderPhone();
									LYMB9+=","+mobanhuoqu.get(i).getSenderProv()+mobanhuoqu.get(i).getSenderCity()+mobanhuoqu.get(i).getSenderCounty()+mobanhuoqu.get(i).getSenderAddress();
									LYMB10+=","+mobanhuoqu.get(i).getOrderCode();
									LYMB11+=","+mobanhuoqu.get(i).getTrafficCompany();
								}
						}
						

						
						// Each joined field is passed under its own key, which the print screen
						// must use to read it back.
						Intent intent=new Intent();
						intent.putExtra("LYMB1", LYMB1);
						intent.putExtra("LYMB2", LYMB2);
						intent.putExtra("LYMB3", LYMB3);//收件单位
						intent.putExtra("LYMB4", LYMB4);//收件人
						intent.putExtra("LYMB5", LYMB5);//电话
						intent.putExtra("LYMB6", LYMB6);//收件地址
						
						intent.putExtra("LYMB7", LYMB7);//发件人
						intent.putExtra("LYMB8", LYMB8);//电话
						intent.putExtra("LYMB9", LYMB9);//发件地址
						intent.putExtra("LYMB10", LYMB10);
						intent.putExtra("LYMB11", LYMB11);
						intent.putExtra("LY_danjuhao", LY_danjuhao);//单据号
						intent.putExtra("LY_kuaidigongsiming", LY_kuaidigongsiming);
						intent.setClass(DanJuChaXun_XiangQing_Activity.this, LanYa_DaYin_Activity.class);
						startActivity(intent);
						
					}
				});
				
			}
			@Override
			public void onError(final Exception error, IRequest<?> request) {
				MyPost.post(new Runnable() {
					public void run() {
						// On failure only a toast appears and the print screen is not opened.
						showToast(error.getMessage());
					}
				});
			}
		});
		
		
		
	}
	
	/**
	 * 返回打印模板
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 6, from the template creation screen, is handled, and only result code
		// 7 stores the returned template number.
		switch (requestCode) {
		case 6:
			switch (resultCode) {
				case 7:
					XMOBanHao=data.getStringExtra("XMOBanHao");
					
					break;
			}
		default:
			break;
		}
	}
}
