/*
 * Runs a stock-count screen in which depots are added to a local list, either by scanning (camera
 * or scanner, request 99), by typing a code that the server checks, or by picking from a server
 * search list. CK_XianShi rebuilds the on-screen depot list from PD_CangKu each time the screen
 * starts and after each change, showing each depot's line count and quantity total from
 * PD_ShangPin_SJ. The signing button and the submit button both turn every stored line into DataD
 * XML fragments. Signing passes them to the signing screen. Submit sends them with the staff
 * number and QianMing_Tu, and clears both local tables on success. CiShu blocks a second submit
 * until an error resets it.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BenDi_CangKuJiHe;
import com.zlw.yingsoft.newsfly.entity.PanDian_BaoCun;
import com.zlw.yingsoft.newsfly.entity.PanDian_ShangPin;
import com.zlw.yingsoft.newsfly.entity.PanDuanCKTM;
import com.zlw.yingsoft.newsfly.network.PanDian_BaoCun1;
import com.zlw.yingsoft.newsfly.network.PanDuanCKTM1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.PD_CangKu;
import com.zlw.yingsoft.newsfly.sqlite.PD_ShangPin_SJ;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;

public class TiaoMa_SaoMiao_Activity extends BaseActivity implements OnClickListener {
	private ImageView fanhui_;
	private LinearLayout saomiaocangku,tiaoma_anniu,pandiantijiao;
	private LinearLayout sousuo_list;
	private LinearLayout  saomiaocangku2,shuru_kuang,qianming;
	private LinearLayout  shoushu_kuang;
	private EditText endt_neirong;
	private Button shoushu_queren_anniu;
	private LinearLayout kucun_tiaoma_list,shoudongshuru;
	private EditText shuru_zi;
	private TextView shuru_anniu;
	
	/**
	 * Last depot code typed or scanned. The confirm dialog in onActivityResult reads it when the
	 * user taps, so it must be set before that dialog is shown.
	 */
	private String CangKu_Hao="";
	
	private ArrayList<BenDi_CangKuJiHe> cangku_pandian=new ArrayList<BenDi_CangKuJiHe>();
	private ArrayList<PanDian_ShangPin> shangpin_pandian=new ArrayList<PanDian_ShangPin>();
	private String Depot="";
	private ArrayList<PanDian_BaoCun> pandianbapcun=new ArrayList<PanDian_BaoCun>();
	private PanDuanCKTM panduan;//判断仓库条码
	private ArrayList<PanDuanCKTM> sousuocangku=new ArrayList<PanDuanCKTM>();
	/**
	 * "0" allows a submit, and the submit click sets "1". Only onError puts it back to "0", so
	 * after a successful submit it stays "1" for this activity instance.
	 */
	private String CiShu ="0";
	private PD_CangKu canku;
	private PD_ShangPin_SJ shangpin;
	/**
	 * Filled from the request-110 result and sent as the third argument of the save request. It
	 * stays empty until that result arrives.
	 */
	private String QianMing_Tu ="";
	private String XuanZe="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_tiaomapadian);
		canku=new PD_CangKu(TiaoMa_SaoMiao_Activity.this);
		shangpin=new PD_ShangPin_SJ(TiaoMa_SaoMiao_Activity.this);
		initview();
	}
	
	/**
	 * Refreshing here lets the list match local storage each time the screen becomes visible,
	 * including after returning from activities started below.
	 */
	protected void onStart() {
		super.onStart();
		CK_XianShi();
	}
	private void initview() {
		fanhui_=(ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);
		saomiaocangku=(LinearLayout) findViewById(R.id.saomiaocangku);
		saomiaocangku.setOnClickListener(this);
		pandiantijiao=(LinearLayout) findViewById(R.id.pandiantijiao);
		pandiantijiao.setOnClickListener(this);
		tiaoma_anniu=(LinearLayout) findViewById(R.id.tiaoma_anniu);
		tiaoma_anniu.setOnClickListener(this);
		kucun_tiaoma_list=(LinearLayout) findViewById(R.id.kucun_tiaoma_list);
		
		shuru_kuang=(LinearLayout) findViewById(R.id.shuru_kuang);
		shuru_zi=(EditText) findViewById(R.id.shuru_zi);
		shuru_anniu=(TextView) findViewById(R.id.shuru_anniu);
		shuru_anniu.setOnClickListener(this);
		shoudongshuru=(LinearLayout) findViewById(R.id.shoudongshuru);
		shoudongshuru.setOnClickListener(this);
		sousuo_list=(LinearLayout) findViewById(R.id.sousuo_list);
		
		
		saomiaocangku2=(LinearLayout) findViewById(R.id.saomiaocangku2);
		saomiaocangku2.setOnClickListener(this);
		shoushu_kuang=(LinearLayout) findViewById(R.id.shoushu_kuang);
		endt_neirong=(EditText) findViewById(R.id.endt_neirong);
		shoushu_queren_anniu=(Button) findViewById(R.id.shoushu_queren_anniu);
		shoushu_queren_anniu.setOnClickListener(this);
		
		qianming=(LinearLayout) findViewById(R.id.qianming);
		qianming.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhui_:
			finish();
			break;
		case R.id.saomiaocangku://扫描仓库
			// Both choices use request code 99, so camera and scanner results go through the same
			// confirmation path in onActivityResult.
			AlertDialog ad=new AlertDialog.Builder(TiaoMa_SaoMiao_Activity.this).setMessage("请选择扫描方式：")
					.setPositiveButton("手机摄像扫描", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
//				手机摄像头扫描					
								Intent intent=new Intent();
								intent.setClass(TiaoMa_SaoMiao_Activity.this, CaptureActivity.class);
								startActivityForResult(intent, 99);
								}
							}).setNegativeButton("扫描器扫描", new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int whichButton) { 
//				扫描器扫描
							Intent intent=new Intent();
							intent.setClass(TiaoMa_SaoMiao_Activity.this, MiNiSaoMiaoQing.class);
							startActivityForResult(intent, 99);
							}})
					.show();
			break;
		case R.id.tiaoma_anniu:
			Intent intent=new Intent();
			// Starts a new instance of this same activity on top of the current one.
			intent.setClass(TiaoMa_SaoMiao_Activity.this, TiaoMa_SaoMiao_Activity.class);
			startActivity(intent);
			break;
		case R.id.shoushu_queren_anniu://手输确认按钮
				if (ValidateUtil.isNull(endt_neirong.getText().toString())) {
					showToast("内容不能为空！");
					return;
				}
				shoushu_kuang.setVisibility(View.GONE);
				// Stored before the server check. PanDuanCangKuTiaoMa1 saves its own argument, not
				// this field.
				CangKu_Hao = endt_neirong.getText().toString();
					PanDuanCangKuTiaoMa1(endt_neirong.getText().toString(),"0");
			break;
		case R.id.saomiaocangku2://手输框显示/隐藏
				if (shoushu_kuang.getVisibility()==View.GONE) {
					shoushu_kuang.setVisibility(View.VISIBLE);
				}
				else
				{
					shoushu_kuang.setVisibility(View.GONE);
				}
			break;
		case R.id.qianming://签名
			// Builds the same XML as SET_BaoCun, except that Label comes from
			// getPanDian_BiaoShi(). It hands the XML to the signing screen instead of submitting
			// it.
			ArrayList<BenDi_CangKuJiHe> s=new ArrayList<BenDi_CangKuJiHe>();
			s=(ArrayList<BenDi_CangKuJiHe>) canku.getAllSMSJ(); 
			String PDBC_JIHE="";
			int seq_=0;
			for (int s_=0;s_<s.size();s_++) {
				BenDi_CangKuJiHe entity=s.get(s_);
				String ckcode_=s.get(s_).getDepot();//仓库号
				ArrayList<PanDian_ShangPin> entity_s=new ArrayList<PanDian_ShangPin>();
				entity_s=(ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(entity.getDepot());
				String shangpin_stno="";
				for (int s__=0;s__<entity_s.size();s__++) {
					
					if (s__==0) {
						 shangpin_stno="";
					}
					if (!(shangpin_stno.indexOf(entity_s.get(s__).getStkNo())!=-1)) {
						shangpin_stno+=","+entity_s.get(s__).getStkNo();
					}
					// seq_ is not reset per depot, so Seqno numbers run across the whole document.
					// For example, depot A with 2 lines and depot B with 1 give 1, 2, 3.
					seq_++;
					PDBC_JIHE+="<DataD Seqno='"+seq_+"' BarCode='"+entity_s.get(s__).getPD_ShangPinHao()+"' Depot='"+ckcode_+"' CheckQty='"+entity_s.get(s__).getPD_ShuLiang()+"' StkNo='"+entity_s.get(s__).getStkNo()+"' Memo='Android' IfApp='1' Label='"+getPanDian_BiaoShi()+"' ></DataD>";
				}
			}
			// Empty when no stored depot has any line, including when no depot is stored at all.
			if (ValidateUtil.isNull(PDBC_JIHE)) {
				showToast("条码数据不能为空！");
			}
			else {
				Intent intent2 = new Intent();
				intent2.putExtra("PDBC_JIHE", PDBC_JIHE);
				intent2.setClass(TiaoMa_SaoMiao_Activity.this, PanDianQianMing_Activity.class);
				startActivity(intent2);
			}
			
			break;
		case R.id.shuru_anniu://输入确认按钮
				if (ValidateUtil.isNull(shuru_zi.getText().toString())) {
					showToast("仓库条码内容不能为空！");
					return;
				}
				shuru_kuang.setVisibility(View.GONE);
				sousuo_list.setVisibility(View.VISIBLE);
				// The typed text is the search value and "0" is the flag. The reply replaces
				// sousuocangku and is drawn by SouSuoXianShi.
				CangKuSouSuo(shuru_zi.getText().toString(),"0");
			break;
		case R.id.shoudongshuru://输入按钮
				if (shuru_kuang.getVisibility()==View.GONE) {
					shuru_kuang.setVisibility(View.VISIBLE);
					sousuo_list.setVisibility(View.VISIBLE);
				}
				else
				{
					shuru_kuang.setVisibility(View.GONE);
					sousuo_list.setVisibility(View.GONE);
				}
			break;
		case R.id.pandiantijiao:
			// Repeated taps while a submit is in flight do nothing, because CiShu is already "1".
			if (CiShu.equals("0")) {
				CiShu ="1";
				SET_BaoCun();
			}
			break;
		default:
			break;
		}
		
	}
	//仓库条码查询
	private void CangKuSouSuo(String Value,String BarCodeFlag) {
		// Cleared before sending so that old results are gone while the new request runs.
		sousuo_list.removeAllViews();
		PanDuanCKTM1 request=new PanDuanCKTM1(Value,BarCodeFlag,"");//判断仓库条码
		NewSender sender=new NewSender();
		sender.send(request, new RequestListener<PanDuanCKTM>(){

			@Override
			public void onReceived(final BaseResultEntity<PanDuanCKTM> result,
					final IRequest<?> request) {
				// Both callbacks hand their work to MyPost.post before touching views or fields.
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						// Replaces the whole result list. The cast expects getRespResult to return
						// an ArrayList.
						sousuocangku=(ArrayList<PanDuanCKTM>) result.getRespResult();
						SouSuoXianShi();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						showToast(e.getMessage());
					}
				});
			}
		});
	}
	private void SouSuoXianShi() {
		sousuo_list.removeAllViews();
		for (int sua = 0; sua < sousuocangku.size(); sua++) {
			final PanDuanCKTM entity=sousuocangku.get(sua);
			// One row per result, showing its depot code. Tapping a row hides the list and
			// validates that code through PanDuanCangKuTiaoMa1.
			View view=LayoutInflater.from(TiaoMa_SaoMiao_Activity.this).inflate(R.layout.sousuo_suipian_smck, null);
			TextView fenlei=(TextView) view.findViewById(R.id.pd_ck_text1);
			fenlei.setText(entity.getDepot());
			
			sousuo_list.addView(view);
			view.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					sousuo_list.setVisibility(View.GONE);
					PanDuanCangKuTiaoMa1(entity.getDepot(),"0");
				}
			});
		}
	}
	/**
	* 当有返回消息
	* 处理返回消息
	* @param requestCode 请求码
	* @param resultCode  返回码
	*/
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case 88:// 扫描
				// 66 is the success code tested in all three cases, and data is read without a
				// null check when it matches. In this case the scanned code is saved at once, with
				// no confirmation, no server check and no name.
				if (resultCode == 66) {
					CangKu_Hao = data.getStringExtra("TIAOMASHU");
					showToast(CangKu_Hao);
					BenDi_CangKuJiHe entity=new BenDi_CangKuJiHe();
					entity.setDepot(CangKu_Hao);
					canku.pdck_save(entity);
					CK_XianShi();
				}
				break;
			case 99:// 扫描仓库
				if (resultCode == 66) {
					CangKu_Hao = data.getStringExtra("TIAOMASHU");
					// On confirm, the scanned code is saved as both depot code and name without a
					// server check. Cancel leaves storage unchanged, though CangKu_Hao already
					// holds the code.
					AlertDialog ad=new AlertDialog.Builder(TiaoMa_SaoMiao_Activity.this).setMessage("是否选择："+CangKu_Hao+",作为仓库编号！")
							.setPositiveButton("确认", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
											showToast(CangKu_Hao);
											BenDi_CangKuJiHe entity=new BenDi_CangKuJiHe();
											entity.setDepot(CangKu_Hao);
											entity.setMing(CangKu_Hao);
											canku.pdck_save(entity);
											CK_XianShi();
										}
									}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								 public void onClick(DialogInterface dialog, int whichButton) { 
									}})
							.show();
				}
				break;
			case 110:
				if (resultCode == 66) {
					// The returned value becomes the signature sent by SET_BaoCun.
					QianMing_Tu = data.getStringExtra("TIAOMASHU");
					showToast(QianMing_Tu);
				}
				break;
			default:
				break;
		}
	}
	
	/*判断仓库条码*/
	private void PanDuanCangKuTiaoMa1(String CangKu_Hao,String BarCodeFlag) {
		// The parameter hides the CangKu_Hao field, so the code saved below is this argument.
		PanDuanCKTM1 request=new PanDuanCKTM1(CangKu_Hao,BarCodeFlag,"");//判断仓库条码
		NewSender sender=new NewSender();
		sender.send(request, new RequestListener<PanDuanCKTM>(){

			@Override
			public void onReceived(final BaseResultEntity<PanDuanCKTM> result,
					final IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						// The depot name comes from the server reply. If the reply carries no
						// single result, the code is reported as unknown and nothing is saved.
						panduan=result.getRespSingResult();
						if (panduan==null) {
							showToast("仓库条码不存在！");
							return;
						}
						BenDi_CangKuJiHe entity=new BenDi_CangKuJiHe();
						entity.setDepot(CangKu_Hao);
						entity.setMing(panduan.getDepotName());
						canku.pdck_save(entity);
						CK_XianShi();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						showToast(e.getMessage());
					}
				});
			}
		});
	}
	/*仓库显示*/
	private void CK_XianShi() {
		// Cleared first so that repeated calls do not stack duplicate rows.
		kucun_tiaoma_list.removeAllViews();
		try {
			// If loading throws, the message is shown and the previous contents of cangku_pandian
			// are displayed again.
			cangku_pandian = (ArrayList<BenDi_CangKuJiHe>) canku.getAllSMSJ(); 
		

				} catch (Exception e) {
			showToast(e.getMessage());
				}
		// Only a warning when there are more than five depots; the list is still drawn in full.
		if (cangku_pandian.size()>5) {
			Toast.makeText(TiaoMa_SaoMiao_Activity.this,
					Html.fromHtml("<span style='font-size:45px'>"+"<font  color='#d81e06' >"+"盘点仓库数据过多,建议先签名保存后再继续盘点！"+"</font>"+"</span>"), 
					Toast.LENGTH_LONG) .show();
		
		
		}
		for (int i = 0; i < cangku_pandian.size(); i++) {
	     	final BenDi_CangKuJiHe entity_ck=cangku_pandian.get(i);
	     
	    	shangpin_pandian= (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(entity_ck.getDepot());
	    	String Item="";
			double QTYsum =0.0;
			// Sums the quantities, and leaves Item as the line count. For example, three lines
			// with 2, 1.5 and 4 give Item "3" and total 7.5. A depot with no lines shows an empty
			// count and 0.0.
			for(int ij=0;ij<shangpin_pandian.size();) {
				Double qty=Double.valueOf(shangpin_pandian.get(ij).getPD_ShuLiang());
				QTYsum=QTYsum+qty;	
				ij++;
				Item=""+ij;
			}
	    	View view=LayoutInflater.from(TiaoMa_SaoMiao_Activity.this).inflate(R.layout.pd_suipian_smck, null);
			TextView wenzi1=(TextView) view.findViewById(R.id.pd_ck_text1);
			TextView wenzi11=(TextView) view.findViewById(R.id.pd_ck_text11);
			TextView wenzi2=(TextView) view.findViewById(R.id.pd_ck_text2);
			TextView wenzi3=(TextView) view.findViewById(R.id.pd_ck_text3);
			LinearLayout renyiyige=(LinearLayout) view.findViewById(R.id.renyiyige_);
			Button shanchu_anniu=(Button) view.findViewById(R.id.shanchu_anniu);
			wenzi1.setText(entity_ck.getDepot());
			wenzi11.setText(entity_ck.getMing());
			wenzi3.setText(String.valueOf(QTYsum));
	    	wenzi2.setText(Item);
			kucun_tiaoma_list.addView(view);
			// Confirmed deletion removes the depot row and all its stored lines, then rebuilds the
			// list.
			shanchu_anniu.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog ad=new AlertDialog.Builder(TiaoMa_SaoMiao_Activity.this).setMessage("是否删除")
							.setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
											canku.deleteImage(entity_ck);
											// Lines are removed by depot code, matching how
											// getDataByDocNo looks them up.
											shangpin.deleteImage(entity_ck.getDepot());
											CK_XianShi();
										}
									}).setNegativeButton("取消删除", new DialogInterface.OnClickListener() {
								 public void onClick(DialogInterface dialog, int whichButton) { 
									}})
							.show();
					
				}
			});
			// Opens the line screen for this depot, passing its code as the "Depot" extra.
			renyiyige.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Depot=entity_ck.getDepot();
					Intent intent=new Intent();
					intent.putExtra("Depot", Depot);
					intent.setClass(TiaoMa_SaoMiao_Activity.this, XJ_PD_ShangPian.class);
					startActivity(intent);
				}
			});
	       }
	
	}
	
		/*盘点保存*/
	private void SET_BaoCun() {
		// Uses the same walk as the signing path, but Label is written empty and shangpin_stno is
		// seeded with the first line's StkNo.
		ArrayList<BenDi_CangKuJiHe> s=new ArrayList<BenDi_CangKuJiHe>();
		s=(ArrayList<BenDi_CangKuJiHe>) canku.getAllSMSJ(); 
		String PDBC_JIHE="";
		int seq_=0;
		for (int s_=0;s_<s.size();s_++) {
			BenDi_CangKuJiHe entity=s.get(s_);
			String ckcode_=s.get(s_).getDepot();//仓库号
			ArrayList<PanDian_ShangPin> entity_s=new ArrayList<PanDian_ShangPin>();
			entity_s=(ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(entity.getDepot());
			String shangpin_stno="";
			for (int s__=0;s__<entity_s.size();s__++) {
				
				if (s__==0) {
					 shangpin_stno=entity_s.get(s__).getStkNo();
				}
				if (!(shangpin_stno.indexOf(entity_s.get(s__).getStkNo())!=-1)) {
					shangpin_stno+=","+entity_s.get(s__).getStkNo();
				}
				seq_++;
				PDBC_JIHE+="<DataD Seqno='"+seq_+"' BarCode='"+entity_s.get(s__).getPD_ShangPinHao()+"' Depot='"+ckcode_+"' CheckQty='"+entity_s.get(s__).getPD_ShuLiang()+"' StkNo='"+entity_s.get(s__).getStkNo()+"' Memo='Android' IfApp='1' Label='' ></DataD>";
			}
		}
		// The XML is sent as built, with no empty check here, together with getStaffno() and the
		// current QianMing_Tu.
		PanDian_BaoCun1 request=new PanDian_BaoCun1(getStaffno(),PDBC_JIHE,QianMing_Tu);//盘点提交
		NewSender sender=new NewSender();
		sender.send(request, new RequestListener<PanDian_BaoCun>(){

			@Override
			public void onReceived(final BaseResultEntity<PanDian_BaoCun> result,
					final IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						// On success both local tables are emptied and the rows are removed. CiShu
						// is left at "1".
						pandianbapcun=(ArrayList<PanDian_BaoCun>) result.getRespResult();
						showToast("盘点提交成功");
						canku.delete_SuoYouShuJu();
						shangpin.delete_SuoYouShuJu();
						kucun_tiaoma_list.removeAllViews();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						// CiShu is reset here so the submit can be retried.
						if (e.getMessage()!=null && e.getMessage().indexOf("盘点已停止")!=-1) {
							showToast("盘点已停止！");
						}
						CiShu="0";
					}
				});
			}
		});
	}
}
