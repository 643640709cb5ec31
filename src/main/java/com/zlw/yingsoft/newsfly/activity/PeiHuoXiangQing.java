/*
 * Shows the details of one pick order identified by DocNo. It lists editable required quantities,
 * saves edits back as an XML string, and drives the start and finish picking steps. onStart
 * reloads the rows and the button state every time the screen becomes visible. XG_ZI1 (stock
 * numbers) and XG_ZI2 (their EditTexts) are parallel lists kept index-aligned by XiuGaiShuLiang.
 * The save handler reads them by the same index. PeiHuo_KS_FH is set by the button handler before
 * PeiHuo_KS runs, and it is read again in that request's callback to decide between swapping
 * buttons and closing.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_ShanChu;
import com.zlw.yingsoft.newsfly.entity.ShuLiangXiuGai;
import com.zlw.yingsoft.newsfly.network.PeiHuoKaiShi2;
import com.zlw.yingsoft.newsfly.network.PeiHuoKaiShi4;
import com.zlw.yingsoft.newsfly.network.PeiHuo_ZiBiao2;
import com.zlw.yingsoft.newsfly.network.XiuGaiBaoCun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 配货详情
 * 
 */
public class PeiHuoXiangQing extends BaseActivity implements View.OnClickListener{

	private Button reback,peihuo_anniu1,peihuo_anniu2,peihuo_baocun;
	/**
	 * All four values come from intent extras. PipNo and FixUser are only displayed, while DocNo
	 * keys every request.
	 */
	private String CusNo,DocNo,PipNo,FixUser;												//DocNo(小单号)、PipNo(实际单号)
	private TextView shigongbianhao,shigongbianhao2;										//TextView控件
	private LinearLayout shuliang_xiugai_kuang;												//数据修改的LinearLayout
	private ArrayList<ShuLiangXiuGai> get_xiugaisl = new ArrayList<ShuLiangXiuGai>();		//得到的修改数据
	private ArrayList<QuanJIngTu_ShanChu> quanjingtu_shanchu = new ArrayList<QuanJIngTu_ShanChu>();
	private ProgressDialog dialog;
	private OrderEntity entity;
	private String PeiHuo_KS_FH="";															//配货状态：0，开始配货；1，完成配货
	private ArrayList<String> XG_ZI1 = new ArrayList<String>();								//物资编码
	private ArrayList<EditText> XG_ZI2 = new ArrayList<EditText>();							//数据修改的结果
	/**
	 * These are pieces of the save payload. BC1 and BC3 wrap it in root tags, BC2 accumulates the
	 * row elements, and BC4 is the joined string sent by XiuGaiBaoCun.
	 */
	private String BC1="",BC2="",BC3="",BC4="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.peihuoxiangqing_layout);
		CusNo = getIntent().getStringExtra("CusNo");
		DocNo = getIntent().getStringExtra("DocNo");
		PipNo = getIntent().getStringExtra("PipNo");
		FixUser = getIntent().getStringExtra("FixUser");	
		initview();
		initlitense();
	}
	
	private void initlitense() {
		reback.setOnClickListener(this);
		peihuo_anniu1.setOnClickListener(this);
		peihuo_anniu2.setOnClickListener(this);
	}

	private void initview() {
		reback = (Button) findViewById(R.id.reback);
		peihuo_anniu1 = (Button) findViewById(R.id.peihuo_anniu1);
		peihuo_anniu2 = (Button) findViewById(R.id.peihuo_anniu2);
		peihuo_baocun = (Button) findViewById(R.id.peihuo_baocun);
		peihuo_baocun.setOnClickListener(this);
		dialog = ProgressDialog.showDialog(this);
		shuliang_xiugai_kuang = (LinearLayout) findViewById(R.id.shuliang_xiugai_kuang);
		shigongbianhao2 = (TextView) findViewById(R.id.shigongbianhao2);
		shigongbianhao = (TextView) findViewById(R.id.shigongbianhao);
		shigongbianhao.setText(PipNo);
		shigongbianhao2.setText(FixUser);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Both requests run on each onStart, so returning to this screen refreshes the quantities
		// and re-checks which picking button to show.
		GetShuLiangXiuGai();
		PanDuan_QueRenAnNiu();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback:
			super.onStop();
			finish();
			break;
		case R.id.peihuo_anniu1:
			// This flag must be set before PeiHuo_KS, because the success callback reads it to
			// choose between the start outcome and the finish outcome.
			PeiHuo_KS_FH ="0";
			PeiHuo_KS();
			break;	
		case R.id.peihuo_anniu2:
			PeiHuo_KS_FH ="1";
			PeiHuo_KS();
			break;	
		case R.id.peihuo_baocun:
			BC1="<root>";
			BC3="</root>";
			for(int i=0;i<XG_ZI1.size();i++){
				// Index 0 assigns BC2 fresh instead of appending, so text from an earlier save is
				// not carried into this one.
				if(i == 0){
					BC2="<tbM DocNo='"+DocNo+"'  StkNo='"+XG_ZI1.get(i).toString()+"' UseNum='"+escapeXml(XG_ZI2.get(i).getText().toString())+"' ></tbM>";
				}else{
					BC2=BC2+"<tbM DocNo='"+DocNo+"'  StkNo='"+XG_ZI1.get(i).toString()+"' UseNum='"+escapeXml(XG_ZI2.get(i).getText().toString())+"' ></tbM>";
				}
			}
			// With two rows whose stock numbers are A1 and B2 and whose quantities are 3 and 5,
			// BC4 becomes "<root><tbM DocNo='…' StkNo='A1' UseNum='3' ></tbM><tbM … StkNo='B2'
			// UseNum='5' ></tbM></root>".
			BC4=BC1+BC2+BC3;
			XiuGaiBaoCun();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 转义用户输入，避免破坏XML属性
	 * 
	 */
	private static String escapeXml(String value) {
		// The ampersand is replaced first so that the "&" inside the entities added afterwards is
		// not escaped again. For example, "a<b" becomes "a&lt;b".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}
	
	/**
	 * 物资修改数量
	 * 
	 */
	private void GetShuLiangXiuGai() {
		PeiHuo_ZiBiao2 biao = new PeiHuo_ZiBiao2(DocNo);
		NewSender send = new NewSender();
		send.send(biao, new RequestListener<ShuLiangXiuGai>() {
			@Override
			public void onError(final Exception e, final IRequest<?> arg1) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(e.getMessage());
					}
				});
			}

			@Override
			public void onReceived(final BaseResultEntity<ShuLiangXiuGai> resu, final IRequest<?> arg1) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// The fetched list replaces get_xiugaisl entirely, and the rows are then
						// rebuilt from it.
						get_xiugaisl = (ArrayList<ShuLiangXiuGai>) resu.getRespResult();
						XiuGaiShuLiang();
					}
				});
			}
		});
	}
	
	/**
	 * 数据修改页面
	 * 
	 */
	private void XiuGaiShuLiang() {
		// Clearing the views and both lists first keeps them aligned and stops rows from repeating
		// when this runs again after onStart or after a save.
		shuliang_xiugai_kuang.removeAllViews();
		XG_ZI1.clear();
		XG_ZI2.clear();
		for(int i=0;i<get_xiugaisl.size();i++){
			final ShuLiangXiuGai xiugaiyy = get_xiugaisl.get(i);
			View rowView = LayoutInflater.from(this).inflate(R.layout.xiugaishuliang_suipian, null);	
			TextView yejixiangqing_zi1 = (TextView) rowView.findViewById(R.id.xiugaizi1);		//物资名称
			TextView yejixiangqing_zi2 = (TextView) rowView.findViewById(R.id.xiugaizi2);		//规格型号
			final EditText yejixiangqing_zi3 = (EditText) rowView.findViewById(R.id.xiugaizi3);	//需配数量
			TextView yejixiangqing_zi4 = (TextView) rowView.findViewById(R.id.xiugaizi4);
			TextView yejixiangqing_zi5 = (TextView) rowView.findViewById(R.id.xiugaizi5);
			
			yejixiangqing_zi4.setVisibility(View.GONE);
			yejixiangqing_zi5.setVisibility(View.GONE);
			// Items whose UseNum is empty or "0" get no row and no entry in XG_ZI1 or XG_ZI2. This
			// means the save payload leaves them out.
			if(!ValidateUtil.isNull(xiugaiyy.getUseNum())&&!xiugaiyy.getUseNum().equals("0")){
				//物资名称
				if(ValidateUtil.isNull(xiugaiyy.getStkName())){
					yejixiangqing_zi1.setText("空");
				}else{
					yejixiangqing_zi1.setText(xiugaiyy.getStkName());
				}
				//规格型号
				if(ValidateUtil.isNull(xiugaiyy.getSpec())){
					yejixiangqing_zi2.setText("空");
				}else{
					yejixiangqing_zi2.setText(xiugaiyy.getSpec());
				}
				//需配数量
				if(ValidateUtil.isNull(xiugaiyy.getUseNum())){
					yejixiangqing_zi3.setText("空");
					yejixiangqing_zi4.setText("空");
				}else{
					yejixiangqing_zi3.setText(xiugaiyy.getUseNum());
					yejixiangqing_zi4.setText(xiugaiyy.getUseNum());
				}
				XG_ZI1.add(xiugaiyy.getStkNo());
				// The EditText itself is stored rather than its text, so the save reads whatever
				// the user has typed at the time of the tap.
				XG_ZI2.add(yejixiangqing_zi3);
				shuliang_xiugai_kuang.addView(rowView);
			}
		}
	}
	
	/**
	 * 修改数量保存
	 * 
	 */
	private void XiuGaiBaoCun() {
		XiuGaiBaoCun1 cun = new XiuGaiBaoCun1(BC4);
		NewSender send = new NewSender();
		send.send(cun, new RequestListener<QuanJIngTu_ShanChu>() {
			@Override
			public void onError(final Exception e, final IRequest<?> arg1) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(e.getMessage());
					}
				});
			}

			@Override
			public void onReceived(final BaseResultEntity<QuanJIngTu_ShanChu> resu, final IRequest<?> arg1) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						quanjingtu_shanchu = (ArrayList<QuanJIngTu_ShanChu>) resu.getRespResult();
						showToast("保存成功");
						// After a successful save, the lists are emptied and the rows are reloaded
						// from the server to show the stored quantities.
						XG_ZI1.clear();
						XG_ZI2.clear();
						GetShuLiangXiuGai();
					}
				});
			}
		});
	}
	
	/**
	 * 开始配货
	 * 
	 */
	private void PeiHuo_KS() {
		// The server receives the document number, the staff number and the flag, where "0" means
		// start and "1" means finish.
		PeiHuoKaiShi2 shi = new PeiHuoKaiShi2(DocNo, getStaffno(), PeiHuo_KS_FH);
		NewSender send = new NewSender();
		send.send(shi, new RequestListener<QuanJIngTu_ShanChu>() {
			@Override
			public void onError(final Exception e, final IRequest<?> arg1) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// Every failure shows this same message about someone else already
						// picking, whatever the exception says.
						showToast("单据已经有人在配货，暂时无法操作！");
					}
				});
			}

			@Override
			public void onReceived(final BaseResultEntity<QuanJIngTu_ShanChu> resu, final IRequest<?> arg1) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						quanjingtu_shanchu = (ArrayList<QuanJIngTu_ShanChu>) resu.getRespResult();
						// A start swaps the start button for the finish button and keeps the
						// screen open. A finish closes the activity.
						if(PeiHuo_KS_FH.equals("0")){
							peihuo_anniu1.setVisibility(View.GONE);
							peihuo_anniu2.setVisibility(View.VISIBLE);
							showToast("开始配货成功!");
						}else{
							showToast("配货成功!");
							finish();
						}
					}
				});
			}
		});
	}
	
	/**
	 * 判断确认配货按钮
	 * 
	 */
	private void PanDuan_QueRenAnNiu() {
		// The result is used only to choose the buttons. Any successful reply hides the start
		// button and shows the finish button.
		PeiHuoKaiShi4 shi = new PeiHuoKaiShi4(DocNo, getStaffno());
		NewSender send = new NewSender();
		send.send(shi, new RequestListener<QuanJIngTu_ShanChu>() {
			@Override
			public void onError(final Exception e, final IRequest<?> arg1) {
				// Errors are ignored here, so the start button stays visible when this check
				// fails.
				MyPost.post(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
			@Override
			public void onReceived(final BaseResultEntity<QuanJIngTu_ShanChu> resu, final IRequest<?> arg1) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						quanjingtu_shanchu = (ArrayList<QuanJIngTu_ShanChu>) resu.getRespResult();
						peihuo_anniu1.setVisibility(View.GONE);
						peihuo_anniu2.setVisibility(View.VISIBLE);
					}
				});
			}
		});
	}
}
