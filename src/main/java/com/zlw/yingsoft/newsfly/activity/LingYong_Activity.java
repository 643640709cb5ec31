/*
 * Drives a stock-issue screen: the user picks a depot from a list, scans its code or types it,
 * then scans item barcodes for it and submits them in one save request. A depot picked from the
 * list screen (request 1) is shown at once. A scanned or typed depot first goes through a server
 * lookup that must return at least one record. Each depot card opens the barcode screen (request
 * 88), which returns six comma-separated strings FH1 to FH6; these rebuild every card and the XML
 * rows held in BC1. Saving needs BC1 to be non-empty, wraps it in a root element and closes the
 * screen on success.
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
import com.zlw.yingsoft.newsfly.entity.JiLuEntity;
import com.zlw.yingsoft.newsfly.entity.LingYongJiHe;
import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.network.CangKuTiaoMaYanZheng1;
import com.zlw.yingsoft.newsfly.network.LingYongBaoCun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_LingYong;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;

public class LingYong_Activity extends BaseActivity implements View.OnClickListener {
	private Button bj_fanhui ;
	private TextView anniu1,anniu2,anniu3,queren1;
	/**
	 * CangKu is the depot currently being worked on; it is shown on a new card, matched against
	 * existing cards and passed to the barcode screen.
	 */
	private String CangKu="",CangKu_Hao="",TiaoMa_Hao="";
	private LinearLayout lingyongtiaomabaocun_anniu,shoushu_kuang,shoushu_kuang2;
	/**
	 * One entry per depot card. A depot is added only when it is not already present, so the order
	 * here is the order in which cards are redrawn.
	 */
	private ArrayList<LingYongJiHe> ly_jihe=new ArrayList<LingYongJiHe>();
	/**
	 * Parallel comma-separated lists returned by the barcode screen and passed back to it on each
	 * later visit. As used when drawing rows and building BC1, FH1 holds barcodes, FH2 depots, FH3
	 * quantities and FH4 stock numbers.
	 */
	private  String  FH1="",FH2="",FH3="",FH4="",FH5="",FH6="";
	private ArrayList<XZRCRW> xinzeng = new ArrayList<XZRCRW>();//新增
	private EditText cangku_zi;

	/**
	 * BC1 collects the DataD row elements, and BC2 is that text wrapped in root for the save
	 * request.
	 */
	private String BC1="",BC2="",BC3="",BC4="",BC5="";
	private ArrayList<JiLuEntity> cangkutiaomayanzheng = new ArrayList<JiLuEntity>();//判断查不查询明细
	private ProgressDialog doalog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lingyong_layout);
		initview();
	}
	private void initview() {
		doalog = ProgressDialog.showDialog(LingYong_Activity.this);
		bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
		bj_fanhui.setOnClickListener(this);

		anniu1 =(TextView) findViewById(R.id.anniu1);
		anniu1.setOnClickListener(this);
		anniu2 =(TextView) findViewById(R.id.anniu2);
		anniu2.setOnClickListener(this);
		anniu3 =(TextView) findViewById(R.id.anniu3);
		anniu3.setOnClickListener(this);
		queren1 =(TextView) findViewById(R.id.queren1);
		queren1.setOnClickListener(this);

		cangku_zi=(EditText) findViewById(R.id.cangku_zi);
		shoushu_kuang = (LinearLayout) findViewById(R.id.shoushu_kuang);
		shoushu_kuang2 = (LinearLayout) findViewById(R.id.shoushu_kuang2);
		lingyongtiaomabaocun_anniu = (LinearLayout) findViewById(R.id.lingyongtiaomabaocun_anniu);
		lingyongtiaomabaocun_anniu.setOnClickListener(this);
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bj_fanhui:
			finish();
			break;
		case R.id.anniu1://仓库选择
			Intent intent=new Intent();
			intent.setClass(LingYong_Activity.this, LingYong_CangKuXuanZe_Activity.class);
			startActivityForResult(intent,1);
			break;
		case R.id.anniu2://跳转扫描二维码
			intent = new Intent(LingYong_Activity.this, CaptureActivity.class);
			startActivityForResult(intent,99);
			break;
		case R.id.anniu3://手输
			if(shoushu_kuang.getVisibility()==View.GONE){
				shoushu_kuang.setVisibility(View.VISIBLE);
			}else{
				shoushu_kuang.setVisibility(View.GONE);
			}
			break;
		case R.id.queren1://手输仓库和扫描二维码
			// Typed text must not be empty; otherwise it goes through the same server check as a
			// scanned depot.
			if(ValidateUtil.isNull(cangku_zi.getText().toString())){
				showToast("仓库不能为空！");
			}else{
				CangKu=cangku_zi.getText().toString();
				CangKuTiaoMa_YanZheng();
			}
			break;
		case  R.id.lingyongtiaomabaocun_anniu://保存
			// BC1 only gets text after the barcode screen has answered request 88, so this blocks
			// saving before any barcode has come back.
			if(ValidateUtil.isNull(BC1)){
				showToast("请扫描条码");
			}else{
				BaoCun();
			}
			break;

		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// Result 999 with extra "CangKu" is what the depot list screen sets when a row is
			// tapped. That depot is shown without the server check used for scanned or typed
			// depots.
			if (resultCode == 999) {
				CangKu_Hao = data.getStringExtra("CangKu");
				CangKu=CangKu_Hao;
				shoushu_kuang.setVisibility(View.GONE);
				shoushu_kuang2.setVisibility(View.VISIBLE);
				TiaoMa_XianShi();
			}
			break;
		case 99://条码传回
			// The scanned text is treated as a depot code and checked against the server before a
			// card is added.
			if (resultCode == 66) {
				CangKu_Hao = data.getStringExtra("TIAOMASHU");
				CangKu=CangKu_Hao;
				CangKuTiaoMa_YanZheng();//仓库验证
			}
			break;
		case 88:
			// Replaces all six lists with the barcode screen's answer and redraws every card.
			if (resultCode == 888) {
				FH1 = data.getStringExtra("FH1");
				FH2 = data.getStringExtra("FH2");
				FH3 = data.getStringExtra("FH3");
				FH4 = data.getStringExtra("FH4");
				FH5 = data.getStringExtra("FH5");
				FH6 = data.getStringExtra("FH6");
				YSTM_XianShi();
			}
			break;
		}

	}
	private void TiaoMa_XianShi() {
		View v = LayoutInflater.from(LingYong_Activity.this).inflate(R.layout.lingyong_suipian1, null);
		TextView ck_zi=(TextView) v.findViewById(R.id.ck_zi);
		TextView tiaomasaomiaoanniu=(TextView) v.findViewById(R.id.tiaomasaomiaoanniu);//条码扫描按钮
		LinearLayout yisaotiaoma_kuang=(LinearLayout) v.findViewById(R.id.yisaotiaoma_kuang);
		ck_zi.setText(CangKu);
		LingYongJiHe ly=new LingYongJiHe();
		// The new depot is added only when the last index is reached without a match. Example:
		// with cards D1 and D2 and depot D3, i=0 and i=1 both miss, i=1 is the last index, so D3
		// is appended; depot D1 breaks at i=0 and nothing is added. When the depot is already
		// present, the inflated card is not attached.
		if(ly_jihe!=null&&ly_jihe.size()!=0){
			for(int i=0;i<ly_jihe.size();i++){
				if(ly_jihe.get(i).getCangku().equals(CangKu)){
					break;
				}else{
					if(i==ly_jihe.size()-1){
						ly.setYuBei1(1+"");//代表不在集合中的标识
						ly.setCangku(CangKu);
						ly_jihe.add(ly);
						shoushu_kuang2.addView(v);
						break;
					}
				}
			}
		}else{
			ly.setYuBei1(1+"");//代表不在集合中的标识
			ly.setCangku(CangKu);
			ly_jihe.add(ly);
			shoushu_kuang2.addView(v);
		}
		// Passes the current depot and all six lists to the barcode screen; its answer comes back
		// in onActivityResult as request 88 with result 888.
		tiaomasaomiaoanniu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("CangKu", CangKu);
				intent.putExtra("FH1", FH1);
				intent.putExtra("FH2", FH2);
				intent.putExtra("FH3", FH3);
				intent.putExtra("FH4", FH4);
				intent.putExtra("FH5", FH5);
				intent.putExtra("FH6", FH6);
				intent.setClass(LingYong_Activity.this,LingYong_TiaoMaSaoMiao_Activity.class);
				startActivityForResult(intent, 88);
			}
		});
	}
	/** 已扫条码显示*/
	private void YSTM_XianShi() {
		// Cards are rebuilt from scratch, one per ly_jihe entry, so existing cards and their rows
		// are cleared first.
		shoushu_kuang2.removeAllViews();
		for(int j=0;j<ly_jihe.size();j++){
			View v = LayoutInflater.from(LingYong_Activity.this).inflate(R.layout.lingyong_suipian1, null);
			TextView ck_zi=(TextView) v.findViewById(R.id.ck_zi);
			TextView tiaomasaomiaoanniu=(TextView) v.findViewById(R.id.tiaomasaomiaoanniu);//条码扫描按钮
			LinearLayout yisaotiaoma_kuang=(LinearLayout) v.findViewById(R.id.yisaotiaoma_kuang);
			ck_zi.setText(ly_jihe.get(j).getCangku());
			// Index i from FH1 is also used on FH2, FH3 and FH4, so they must split into at least
			// as many parts as FH1. An empty FH1 still splits into one empty part, so the row loop
			// runs once.
			String fh1s[]=FH1.split(",");
			String fh2s[]=FH2.split(",");
			String fh3s[]=FH3.split(",");
			String fh4s[]=FH4.split(",");
			String fh5s[]=FH5.split(",");
			String fh6s[]=FH6.split(",");
			for(int i=0;i<fh1s.length;i++){
				View v3 = LayoutInflater.from(LingYong_Activity.this).inflate(R.layout.lingyong_suipian0, null);
				TextView tiaoma=(TextView) v3.findViewById(R.id.tiaoma);
				TextView shuliang=(TextView) v3.findViewById(R.id.shuliang);
				TextView shanchu=(TextView) v3.findViewById(R.id.shanchu);
				tiaoma.setText(fh1s[i]);
				shuliang.setText(fh3s[i]);
				// Every barcode is read for every card, but a row appears only under the card
				// whose depot equals that barcode's depot.
				if(fh2s[i].equals(ly_jihe.get(j).getCangku())) yisaotiaoma_kuang.addView(v3);

				LingYongJiHe ly=new LingYongJiHe();
				ly.setCangku(fh2s[i]);
				ly.setTiaoMa(fh1s[i]);
				ly.setShuLiang1(fh3s[i]);
				ly.setYuBei2(fh4s[i]);
				// BC1 restarts at i == 0 on each card pass and covers all barcodes whatever their
				// depot, so after the loop it holds each row once. Example: FH1 "A,B", FH2
				// "D1,D1", FH3 "2,5" and FH4 "S1,S2" give two DataD elements: Seqno 1, Depot D1,
				// TrnQty 2, StkNo S1, then Seqno 2, TrnQty 5, StkNo S2.
				if(i==0){
					BC1="<DataD Seqno='"+(i+1)+"' Depot='"+fh2s[i]+"' TrnQty='"+fh3s[i]+"' StkNo='"+fh4s[i]+"' StaffNo='"+getStaffno()+"'></DataD>";
				}else{
					BC1 += "<DataD Seqno='"+(i+1)+"' Depot='"+fh2s[i]+"' TrnQty='"+fh3s[i]+"' StkNo='"+fh4s[i]+"' StaffNo='"+getStaffno()+"'></DataD>";
				}
			}
			tiaomasaomiaoanniu.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("CangKu", CangKu);
					intent.putExtra("FH1", FH1);
					intent.putExtra("FH2", FH2);
					intent.putExtra("FH3", FH3);
					intent.putExtra("FH4", FH4);
					intent.putExtra("FH5", FH5);
					intent.putExtra("FH6", FH6);
					intent.setClass(LingYong_Activity.this,LingYong_TiaoMaSaoMiao_Activity.class);
					startActivityForResult(intent, 88);
				}
			});
			shoushu_kuang2.addView(v);
		}
	}
	private void BaoCun() {
		// The dialog is shown before sending and dismissed inside both callbacks, each of which
		// runs its work in a Runnable handed to MyPost.post.
		doalog.show();
		BC2="<root>"+BC1+"</root>";
		LingYongBaoCun1 request2=new LingYongBaoCun1(BC2);
		NewSender_LingYong sender=new NewSender_LingYong();
		sender.send(request2, new RequestListener<XZRCRW>(){
			public void onReceived(BaseResultEntity<XZRCRW> response, IRequest<?> request) {
				MyPost.post(new Runnable() {
					public void run() {
						doalog.dismiss();
						// On success the response list is stored, a toast is shown and the screen
						// closes, so nothing here reads xinzeng afterwards.
						xinzeng = (ArrayList<XZRCRW>) response.getRespResult();
						showToast("领用成功！");
						finish();
					}
				});
			}
			public void onError(final Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					public void run() {
						doalog.dismiss();
						showToast(e.getMessage());
					}
				});
			}});
	}
	private void CangKuTiaoMa_YanZheng() {
		doalog.show();
		// single quotes are doubled so the depot text cannot break out of the filter literal
		String condition="a.Depot like '%"+CangKu.replace("'", "''")+"%'";
		// Looks up records whose Depot contains the entered text, sending the current staff number
		// along with the filter.
		CangKuTiaoMaYanZheng1 request2=new CangKuTiaoMaYanZheng1("12",getStaffno(),condition,"1","1");
		NewSender_LingYong sender=new NewSender_LingYong();
		sender.send(request2, new RequestListener<JiLuEntity>(){
			public void onReceived(BaseResultEntity<JiLuEntity> response, IRequest<?> request) {
				MyPost.post(new Runnable() {
					public void run() {
						doalog.dismiss();
						cangkutiaomayanzheng = (ArrayList<JiLuEntity>) response.getRespResult();
						// Any non-empty result counts as a valid depot, so with the like pattern a
						// partial entry such as "D" passes when a depot "D1" exists. The entered
						// text itself, not the matched record's depot, then becomes the card's
						// depot.
						if(cangkutiaomayanzheng!=null&&cangkutiaomayanzheng.size()!=0){
							shoushu_kuang.setVisibility(View.GONE);
							shoushu_kuang2.setVisibility(View.VISIBLE);
							TiaoMa_XianShi();
						}else{
							showToast("仓库有误请重新扫描或输入！");
						}
					}
				});
			}
			public void onError(final Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					public void run() {
						doalog.dismiss();
						showToast(e.getMessage());
					}
				});
			}});
	}
}
