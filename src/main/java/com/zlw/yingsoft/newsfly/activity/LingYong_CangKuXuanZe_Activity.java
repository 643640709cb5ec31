/*
 * Shows a tappable list of depots for the stock-issue screen and hands the picked one back. On
 * create it requests page 1 of up to 50 entries; each record in the reply carries a sub-list whose
 * items become rows showing depot name and code. Tapping a row returns the code under extra
 * "CangKu" with result code 999, the pair LingYong_Activity checks for its request 1. The progress
 * dialog is dismissed once the rows are built or the request fails.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.network.LingYongCangKuHuoQu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_LingYong;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

public class LingYong_CangKuXuanZe_Activity extends BaseActivity implements
		View.OnClickListener {
	private Button reback_bdy;
	private TextView sousuo_anniu ;
	private EditText sousuo_neirong;

	private LinearLayout xuanze_kuang;
	/**
	 * Paging values sent with the list request; only the first page is fetched here.
	 */
	private int pageIndex=1;
	private int pageSize=50;
	/**
	 * Server records from getRespResult2; each one's getList2() supplies the rows drawn.
	 */
	private ArrayList<ZDYBD_FangDaYing_Z> baojia_zb_fdj_get = new ArrayList<ZDYBD_FangDaYing_Z>();//返回的集合
	/**
	 * Reassigned for each record while drawing, so afterwards it holds only the last record's
	 * sub-list.
	 */
	private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList = new ArrayList<ZiDingYiBiaoDan_ZiBiao_1>();

	private ProgressDialog doalog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lingyong_cangkuxuanze_layout);
		initview();
	}
	/**初始化布局控件*/
	private void initview() {
		doalog = ProgressDialog.showDialog(LingYong_CangKuXuanZe_Activity.this);
		reback_bdy = (Button) findViewById(R.id.reback_bdy);
		reback_bdy.setOnClickListener(this);

		sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
		sousuo_anniu = (TextView) findViewById(R.id.sousuo_anniu);
		sousuo_anniu.setOnClickListener(this);
		xuanze_kuang = (LinearLayout) findViewById(R.id.xuanze_kuang);

		Get_KHMC();
	}
	public void onClick(View v) {   
		switch (v.getId()) {
		case R.id.reback_bdy:  
			finish();
			break;
		default:
			break;
		}
	}
	/**获取查询字段*/
	private void Get_KHMC() {
		doalog.show();
		// Empty strings go in the two middle arguments, and page index and size are sent as text,
		// here "1" and "50".
		LingYongCangKuHuoQu1 request = new LingYongCangKuHuoQu1("12","","",pageIndex+"",pageSize+"");
		NewSender_LingYong sender = new NewSender_LingYong();
		sender.send(request,new RequestListener<ZDYBD_FangDaYing_Z>() {
			public void onReceived(BaseResultEntity<ZDYBD_FangDaYing_Z> response, IRequest<?> request2) {
				MyPost.post(new Runnable() {
					// The success path does not dismiss the dialog itself; XiaLaKuangXianShi_Zb
					// does so after drawing the rows.
					public void run() {
						baojia_zb_fdj_get = (ArrayList<ZDYBD_FangDaYing_Z>) response.getRespResult2();
						XiaLaKuangXianShi_Zb();
					}
				});
			}
			public void onError(final Exception e, IRequest<?> request2) {
				MyPost.post(new Runnable() {
					public void run() {
						doalog.dismiss();
						showToast(e.getMessage());
					}
				});
			}
		});
	}
	/**显示KHMC*/
	private void XiaLaKuangXianShi_Zb() {
		xuanze_kuang.setVisibility(View.VISIBLE);
		// Cleared first so that rows do not pile up if the list is drawn again.
		xuanze_kuang.removeAllViews();
		for (int i = 0; i < baojia_zb_fdj_get.size(); i++) {
			byKeyValueList = baojia_zb_fdj_get.get(i).getList2();
			for (int j = 0; j < byKeyValueList.size(); j++) {
				ZiDingYiBiaoDan_ZiBiao_1 byKeyValueBean = byKeyValueList.get(j);
				View v = LayoutInflater.from(LingYong_CangKuXuanZe_Activity.this).inflate(R.layout.lingyongcangku_zibiao_suipian, null);
				LinearLayout kuang_anniu =(LinearLayout) v.findViewById(R.id.kuang_anniu);
				TextView zi1 =(TextView) v.findViewById(R.id.zi1);
				// Declared final so the row's click handler can read it. zi1 shows the depot name,
				// and zi34 shows the code that gets returned.
				final TextView zi34 =(TextView) v.findViewById(R.id.zi34);
				zi1.setText(byKeyValueBean.getDepotName());
				zi34.setText(byKeyValueBean.getDepot());
				xuanze_kuang.addView(v);
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The code is read from the row's text, so what is returned is exactly
						// what was displayed.
						CangKu = zi34.getText().toString();
						Intent intent = new Intent();  
						intent.putExtra("CangKu", CangKu);  
						setResult(RESULTCODE, intent);  
						finish(); 
					}
				});
			}
		}
		doalog.dismiss();
	}
	/**
	 * Holds the last picked code. RESULTCODE must stay 999 to match the caller's check in
	 * onActivityResult.
	 */
	private   String CangKu = "";//参数
	private int RESULTCODE=999;

}
