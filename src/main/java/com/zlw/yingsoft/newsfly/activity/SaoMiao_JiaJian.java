/*
 * Shows a list of scanned barcode entries passed in by intent. The user can change each entry's
 * quantity, and in the full row form also its batch, expiry date and extra info, then hand the
 * edited list back to the calling screen. onCreate reads the list, the source document's lines and
 * a mode string, then builds rows with one of two builders; mode "8" picks the builder without
 * batch and date editing. Each row handler writes into TiaoMa_List2 and rebuilds every row from it
 * with the same builder. Quantity limits come from the lines' RKBarCode strings, split into
 * records of barcode, quantity and seq.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/** 
 * 
 * 出库交互相关类
 */
public class SaoMiao_JiaJian extends BaseActivity  implements View.OnClickListener {
	private LinearLayout biaodansanshuju_xianshikuang;//存放条码数据条目：条码、数量、库位
	private Button queren;//确认
	private Button sanback_bdy;//返回按钮
	/**
	 * Working list of entries, replaced in onCreate by the intent's list; every row handler
	 * mutates its elements in place, and confirm returns it.
	 */
	private  ArrayList<SaoMiaoGuoZhang>  TiaoMa_List2=new  ArrayList<SaoMiaoGuoZhang> ();
	/**
	 * Read only by the quantity checks; each line's RKBarCode packs several records separated by
	 * "|||", with fields separated by "~".
	 */
	private ArrayList<SMCK_ErBiao> ercenghuoqv=new ArrayList<SMCK_ErBiao>();
	/**
	 * Result code given to setResult on confirm, so the caller must compare the result code
	 * against this value rather than RESULT_OK.
	 */
	private int ERWEIMA_ANHAO=55777;//返回结果码
	private String XG_TM="";
	SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
	private SimpleDateFormat   sdf=new SimpleDateFormat("yyyy/MM/dd");//日期格式
	/**
	 * Compared with "8" in onCreate to choose which row builder runs for the whole life of the
	 * screen.
	 */
	private String CHU_RU_KU="" ;//进出库带过来的数据
	private Button btn_sure;
	private Button btn_cancel;
	/**
	 * Reassigned each time an expiry dialog opens; the dialog's confirm handler reads this field,
	 * so it sees the picker of the most recently opened dialog.
	 */
	private DatePicker date;
	private ProgressDialog doalog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saomiaochuku_zhuye_san);
		CHU_RU_KU=this.getIntent().getStringExtra("CHU_RU_KU");
		// The intent's list replaces the empty list from the field initializer; row handlers later
		// index into it by position.
		TiaoMa_List2=this.getIntent().getParcelableArrayListExtra("TiaoMa_List2");//条码数据
		ercenghuoqv=getIntent().getParcelableArrayListExtra("ercenghuoqv");//二层货区，返回需要的库位信息对象
		// Must run before either builder, since both add their rows to the container found here.
		initview();
		
		//动态调取方法
		 if(CHU_RU_KU.equals("8")){rebuildItemViewsSimple(); }else{
			 rebuildItemViews(); 
		 }
		
	}
	
	private void initview() {
		sanback_bdy=(Button) findViewById(R.id.sanback_bdy);
		sanback_bdy.setOnClickListener(this);
		queren=(Button) findViewById(R.id.queren);
		queren.setOnClickListener(this);
		
		biaodansanshuju_xianshikuang=(LinearLayout) findViewById(R.id.biaodansanshuju_xianshikuang);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sanback_bdy://返回按钮
			finish();
			break;
		case R.id.queren://确认按钮
			Intent intent=new Intent();
			// Carries every edit, because each row handler writes into the elements of this same
			// list.
			intent.putExtra("TiaoMa_List2",TiaoMa_List2);
			// The back button only calls finish without setting a result, so the caller receives
			// the list only on this path.
			SaoMiao_JiaJian.this.setResult(ERWEIMA_ANHAO,intent);
			finish();
			
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * 重新生成下滑框中每个条码的view
	 */
	private void rebuildItemViews() {
		// 清除所有已存在的view
		 	biaodansanshuju_xianshikuang.removeAllViews();
		// Builds one row per TiaoMa_List2 entry. Every button handler writes to the list and then
		// calls this method again, so the list is the only state that survives.
		for (int i = 0; i < TiaoMa_List2.size(); i++) {
			final SaoMiaoGuoZhang entity_san = TiaoMa_List2.get(i);
			// Each call inflates a fresh row for every entry; the views of earlier builds are
			// dropped by removeAllViews above.
			View view = LayoutInflater.from(this).inflate(
					R.layout.suipian_jiajian_suipian2, null);
			
			final  TextView tm_text = (TextView) view.findViewById(R.id.tm_text);//显示的条码
			final  TextView sl_text = (TextView) view.findViewById(R.id.sl_text);//显示的数量
			//库存编号
			final  TextView kucunbianhao = (TextView) view.findViewById(R.id.kucunbianhao);
			//仓库编号
			final  TextView cangkubianhao = (TextView) view.findViewById(R.id.cangkubianhao);
			//批次
			final  TextView pici = (TextView) view.findViewById(R.id.pici);
			//有效期
			final  TextView youxiaoqi = (TextView) view.findViewById(R.id.youxiaoqi);
			final  TextView seq_zi = (TextView) view.findViewById(R.id.seq_zi);//显示的seq
			
			final Button jian=(Button) view.findViewById(R.id.jian);//减
		    final Button jia=(Button) view.findViewById(R.id.jia);//加
		    final Button quren_shuliang_anniu=(Button) view.findViewById(R.id.quren_shuliang_anniu);
		    final EditText fujiaxinxi=(EditText) view.findViewById(R.id.fujiaxinxi);
		    final EditText shuru_shuliangzi=(EditText) view.findViewById(R.id.shuru_shuliangzi);
		    final LinearLayout shurushuliang_kuang =(LinearLayout) view.findViewById(R.id.shurushuliang_kuang);
		    final LinearLayout shuliangjiajian_kuang =(LinearLayout) view.findViewById(R.id.shuliangjiajian_kuang);
		    final LinearLayout picishuru_kuang =(LinearLayout) view.findViewById(R.id.picishuru_kuang);
		    final EditText shuru_pici_zi =(EditText) view.findViewById(R.id.shuru_pici_zi);
		    final Button quren_pici_anniu =(Button) view.findViewById(R.id.quren_pici_anniu);
		    
		    
		    //显示新界面的数据
		    tm_text.setText(entity_san.getTiaoMa());
		    seq_zi.setText(entity_san.getDiaoBo_Seq());
		    sl_text.setText(entity_san.getShuLiang()+"");
		    fujiaxinxi.setText(entity_san.getProperty1());
		    pici.setText(entity_san.getPiCi()); 
		    // Writes the shown batch back into the entity, so a null batch is stored as the empty
		    // text the TextView holds.
		    entity_san.setPiCi( pici.getText().toString());
		    youxiaoqi.setText(entity_san.getYouXiaoQi());
		    kucunbianhao.setText(entity_san.getKuCunBianHao());
		    cangkubianhao.setText(entity_san.getCangKuBianHao_XX());
		    
		    //日期选择事件
		    youxiaoqi.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// A new dialog and picker are created on every tap; nothing is reused between
					// taps.
					final Dialog dBuilder = new Dialog(SaoMiao_JiaJian.this,R.style.DialogStyle);
			        View view=LayoutInflater.from(SaoMiao_JiaJian.this).inflate(R.layout.dialog_date, null);
			        date=(DatePicker)view.findViewById(R.id.date);
			        btn_sure=(Button)view.findViewById(R.id.btn_sure);
			        btn_cancel=(Button)view.findViewById(R.id.btn_cancel);
			        btn_cancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						 dBuilder.dismiss();
						
					}
				});
			        btn_sure.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// DatePicker months are zero-based, so one is added. For March 5, getMonth()
					// is 2, padded to "02", parsed back to 2 and raised to "3"; the day 5 becomes
					// "05", so the text reads year-3-05.
					String yue=Integer.parseInt(date.getMonth()>9?date.getMonth()+"":"0"+ date.getMonth())+1+"";
					String tian=date.getDayOfMonth()>9?date.getDayOfMonth()+"":"0"+date.getDayOfMonth();
					youxiaoqi.setText(date.getYear()+"-"+yue+"-"+tian);
					//保单赋值
					entity_san.setYouXiaoQi(youxiaoqi.getText().toString());
					 dBuilder.dismiss();
					
				}
			});
			        dBuilder.setContentView(view);
			dBuilder.show();
				}
			});
		    
		    
		    //批次点击事件
		   pici.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Swaps the batch text for its input area; the swap lasts only until the next
				// rebuild, which inflates the row afresh.
				pici.setVisibility(View.GONE);//使文本框 消失
				picishuru_kuang.setVisibility(View.VISIBLE);//使输入区域显示
				
			}
		});
		   // Handlers index TiaoMa_List2 with this copy of i; positions stay valid because no
		   // handler adds or removes list elements.
		   final int yi=i;
		   quren_pici_anniu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty batch is refused with a toast and the input area stays open.
				if(ValidateUtil.isNull(shuru_pici_zi.getText().toString())){
					showToast("\u8bf7\u8f93\u5165\u6279\u6b21");
					return;
				}else{
					pici.setVisibility(View.VISIBLE);//使文本框显示
					picishuru_kuang.setVisibility(View.GONE);//使输入区域消失
					pici.setText(shuru_pici_zi.getText());//将其值赋值给文本框
					//保单赋值
					entity_san.setProperty1(fujiaxinxi.getText().toString());
					TiaoMa_List2.get(yi).setPiCi(pici.getText().toString());
					// Rebuilding replaces this row's views, so the input area closes and the batch
					// shows as plain text again.
					rebuildItemViews();
					
					
				}
				
			}
		});
		    
		    
		    
		    // Swaps the plus and minus area for the typed-quantity input until its confirm button
		    // is pressed.
		    sl_text.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					  shuliangjiajian_kuang.setVisibility(View.GONE);
					  shurushuliang_kuang.setVisibility(View.VISIBLE);
				}
			});
		    
		     
		    quren_shuliang_anniu.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//根据条码获取其数量 对照扫描数量是否大于原条码数量
					//若刚才输入的数量大于原条码数量弹窗（不能数量大于原条码数量）
					// Empty input is stored as 0 rather than parsed.
					if(ValidateUtil.isNull(shuru_shuliangzi.getText().toString())){
						shuru_shuliangzi.setText("0");
					}
					// The barcode may stand on any line of the document, so every line is read.
					for(int h=0;h<ercenghuoqv.size();h++){
					if(ValidateUtil.isNull(ercenghuoqv.get(h).getRKBarCode())==false){
					String yuantunbama=ercenghuoqv.get(h).getRKBarCode();
	        		// Turns each "|||" delimiter into one character, because split takes a regex,
	        		// in which "|" has a special meaning.
	        		yuantunbama= yuantunbama.replace("|||", "\u5206");
	        		if(ValidateUtil.isNull(ercenghuoqv.get(h).getRKBarCode())==false){
	        			String[]	TiaoMa_List =yuantunbama.split("\u5206");
	        			 for(int j=0;j<TiaoMa_List.length;j++) {
	        				// In each record, index 0 is the barcode, index 1 the quantity and the
	        				// last field the seq.
	        				String Zhengtiao=TiaoMa_List[j];
	        				//拆分数量
	        				String[] TiaoMa_List3 =Zhengtiao.split("~");
	        				//条码数量
	        				String riqi2=TiaoMa_List3[1];				
	        				//条码
	        				String tunbama2=TiaoMa_List3[0];
	        				//得到seq
	        				String DiaoBo_Seq=TiaoMa_List3[TiaoMa_List3.length-1];
	        				
	        				 // A record counts only when both barcode and seq match this row. When
	        				 // several records share a barcode, the seq picks the right one; a row
	        				 // that some scan paths hand on with no seq matches on its barcode.
	        				 if(entity_san.getTiaoMa().equals(tunbama2)&&(entity_san.getDiaoBo_Seq()==null||entity_san.getDiaoBo_Seq().equals(DiaoBo_Seq))){
	        					 // Example: a record "A~5~7" against a row with barcode A and seq
	        					 // 7 and an input of 6 fails the 6 > 5 test, so the input resets
	        					 // to 0 and the stored quantity stays unchanged.
	        					 Double myyuantiaomaliang=Double.parseDouble(shuru_shuliangzi.getText().toString());//输入的数量
	        					 Double tiaomashuliang=Double.parseDouble(riqi2);//扫描过来的条码数量
	        					 // Every matching record is tested on its own, with no sum across
	        					 // records, so the input may not exceed any one matching record's
	        					 // quantity.
	        					 if(myyuantiaomaliang>tiaomashuliang){
	        						 showToast("\u8f93\u5165\u6570\u91cf\u4e0d\u80fd\u5927\u4e8e\u6761\u7801\u6570\u91cf\uff01");
	        						 shuru_shuliangzi.setText("0");
	        						return ; 
	        					 }
	 				        }
	        			 }
	        			
	        		}
					}
					}
					//上面是对照数量，若刚才输入的数量大于原条码数量提示最高数量
					shuliangjiajian_kuang.setVisibility(View.VISIBLE);
					shurushuliang_kuang.setVisibility(View.GONE);
					// Reached only when no matching record rejected the input; with no matching
					// record the typed value is accepted as is.
					Double shuliang=Double.parseDouble(shuru_shuliangzi.getText().toString());
					entity_san.setShuLiang(shuliang);
					TiaoMa_List2.get(yi).setShuLiang(shuliang);
					// Rebuilding closes the input area, since the new row starts with the plus and
					// minus area shown.
					rebuildItemViews();
				}
			});
		    
		    final EditText fujiaxinxi_temp= fujiaxinxi;
		    fujiaxinxi_temp.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence arg0, int arg1, int arg2,
						int arg3) {
					   	//保单赋值
					entity_san.setProperty1(fujiaxinxi_temp.getText().toString());
					
					TiaoMa_List2.get(yi).setProperty1(fujiaxinxi_temp.getText().toString());
					// Every text change writes to the list only; the rows are not rebuilt, so the
					// field keeps its focus.
				}
				
				@Override
				public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
						int arg3) {
				}
				
				@Override
				public void afterTextChanged(Editable arg0) {
				}
			});
		    
		    
			biaodansanshuju_xianshikuang.addView(view);
			
			
			//减按钮事件
			jian.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
 				
					 // Each press lowers the quantity by 1, for example 2 to 1; the step is
					 // refused only when the value already equals 0.
					 Double shuliang=entity_san.getShuLiang() ;
					 if(shuliang==0){showToast("\u6570\u91cf\u4e0d\u80fd\u5c0f\u4e8e0!");return;}
					 shuliang-=1;
					 entity_san.setShuLiang(shuliang);
					 TiaoMa_List2.get(yi).setShuLiang(shuliang);
					 // Shows the new quantity read back from the list, which is the same object as
					 // entity_san.
					 showToast(  TiaoMa_List2.get(yi).getShuLiang()+"");
					 
					 rebuildItemViews();			 
   
				}
			});
			
			//加按钮
			jia.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
 				 
					 
					 // The plus step is refused when any record with this row's barcode, on a line
					 // whose StkNo equals the row's KuCunBianHao, has a quantity equal to the
					 // current one.
					 Double shuliang=entity_san.getShuLiang() ;
					 //判断其数量是否为库存数量
					 for(int j=0;j<ercenghuoqv.size();j++){
						 if(ValidateUtil.isNull(ercenghuoqv.get(j).getRKBarCode())){continue;}
						 // The stock check compares the line's StkNo with the row's KuCunBianHao;
						 // the seq plays no part here.
						 String Rackcode=ercenghuoqv.get(j).getStkNo();
						 String yuantunbama=ercenghuoqv.get(j).getRKBarCode();
						
						 yuantunbama= yuantunbama.replace("|||", "\u5206");
		        		
		        			String[]	TiaoMa_List =yuantunbama.split("\u5206");
		        			 for(int k=0;k<TiaoMa_List.length;k++) {
		        				String Zhengtiao=TiaoMa_List[k];
		        				//拆分数量
		        				String[] TiaoMa_List3 =Zhengtiao.split("~");
		        				//条码数量
		        				String riqi2=TiaoMa_List3[1];				
		        				//条码
		        				String tunbama2=TiaoMa_List3[0];
		        				//条码、库存编号相同且数量已等于库存数量
		        				if(tunbama2.equals(TiaoMa_List2.get(yi).getTiaoMa())&&
		        						 Rackcode.equals(TiaoMa_List2.get(yi).getKuCunBianHao())
		        						 &&(Double.valueOf(Double.parseDouble(riqi2)).doubleValue()==shuliang.doubleValue())){
		        					showToast("\u626b\u63cf\u6570\u91cf\u4e0d\u80fd\u5927\u4e8e\u5e93\u5b58\u6570\u91cf\uff01");
		        					 return ;
		        				}
		        				}
					 }
					 
					 // Reached only when no record matched with an equal quantity, including when
					 // ercenghuoqv has no barcode records.
					 shuliang+=1;
					 entity_san.setShuLiang(shuliang);
					 TiaoMa_List2.get(yi).setShuLiang(shuliang);
					 showToast(  TiaoMa_List2.get(yi).getShuLiang()+"");
					 // The rebuild redraws the new quantity, since sl_text of the current row is
					 // not updated directly.
					 rebuildItemViews();
   
				}
			});
		}

	}
	
	
	/**
	 * 重新生成下滑框中每个条码的view（无批次、有效期编辑）
	 */
	private void rebuildItemViewsSimple() {
		// 清除所有已存在的view
		 	biaodansanshuju_xianshikuang.removeAllViews();
		// Builds the same row layout as rebuildItemViews, but wires nothing to the expiry or batch
		// views, so they show the values passed in.
		for (int i = 0; i < TiaoMa_List2.size(); i++) {
			final SaoMiaoGuoZhang entity_san = TiaoMa_List2.get(i);
			View view = LayoutInflater.from(this).inflate(
					R.layout.suipian_jiajian_suipian2, null);
			
			final  TextView tm_text = (TextView) view.findViewById(R.id.tm_text);//显示的条码
			final  TextView sl_text = (TextView) view.findViewById(R.id.sl_text);//显示的数量
			//库存编号
			final  TextView kucunbianhao = (TextView) view.findViewById(R.id.kucunbianhao);
			//仓库编号
			final  TextView cangkubianhao = (TextView) view.findViewById(R.id.cangkubianhao);
			//批次
			final  TextView pici = (TextView) view.findViewById(R.id.pici);
			//有效期
			final  TextView youxiaoqi = (TextView) view.findViewById(R.id.youxiaoqi);
			final  TextView seq_zi = (TextView) view.findViewById(R.id.seq_zi);//显示的seq
			
			final Button jian=(Button) view.findViewById(R.id.jian);//减
		    final Button jia=(Button) view.findViewById(R.id.jia);//加
		    final Button quren_shuliang_anniu=(Button) view.findViewById(R.id.quren_shuliang_anniu);
		    final EditText fujiaxinxi=(EditText) view.findViewById(R.id.fujiaxinxi);
		    final EditText shuru_shuliangzi=(EditText) view.findViewById(R.id.shuru_shuliangzi);
		    final LinearLayout shurushuliang_kuang =(LinearLayout) view.findViewById(R.id.shurushuliang_kuang);
		    final LinearLayout shuliangjiajian_kuang =(LinearLayout) view.findViewById(R.id.shuliangjiajian_kuang);
		    final LinearLayout picishuru_kuang =(LinearLayout) view.findViewById(R.id.picishuru_kuang);
		    final EditText shuru_pici_zi =(EditText) view.findViewById(R.id.shuru_pici_zi);
		    final Button quren_pici_anniu =(Button) view.findViewById(R.id.quren_pici_anniu);
		    
		    
		    //显示新界面的数据
		    tm_text.setText(entity_san.getTiaoMa());
		    seq_zi.setText(entity_san.getDiaoBo_Seq());
		    sl_text.setText(entity_san.getShuLiang()+"");
		    fujiaxinxi.setText(entity_san.getProperty1());
		    pici.setText(entity_san.getPiCi()); 
		    // As in the full builder, a null batch is stored back as the empty text of the
		    // TextView.
		    entity_san.setPiCi( pici.getText().toString());
		    youxiaoqi.setText(entity_san.getYouXiaoQi());
		    kucunbianhao.setText(entity_san.getKuCunBianHao());
		    cangkubianhao.setText(entity_san.getCangKuBianHao_XX());
		    
		    sl_text.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					  shuliangjiajian_kuang.setVisibility(View.GONE);
					  shurushuliang_kuang.setVisibility(View.VISIBLE);
				}
			});
		    
		    // Handlers index TiaoMa_List2 with this copy of i; no handler changes the list's size.
		    final int yi=i;
		    quren_shuliang_anniu.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//根据条码获取其数量 对照扫描数量是否大于原条码数量
					//若刚才输入的数量大于原条码数量弹窗（不能数量大于原条码数量）
					if(ValidateUtil.isNull(shuru_shuliangzi.getText().toString())){
						shuru_shuliangzi.setText("0");
					}
					// The barcode may stand on any line of the document, so every line is read.
					for(int h=0;h<ercenghuoqv.size();h++){
					if(ValidateUtil.isNull(ercenghuoqv.get(h).getRKBarCode())==false){
					String yuantunbama=ercenghuoqv.get(h).getRKBarCode();
	        		yuantunbama= yuantunbama.replace("|||", "\u5206");
	        		if(ValidateUtil.isNull(ercenghuoqv.get(h).getRKBarCode())==false){
	        			String[]	TiaoMa_List =yuantunbama.split("\u5206");
	        			 for(int j=0;j<TiaoMa_List.length;j++) {
	        				String Zhengtiao=TiaoMa_List[j];
	        				//拆分数量
	        				String[] TiaoMa_List3 =Zhengtiao.split("~");
	        				//条码数量
	        				String riqi2=TiaoMa_List3[1];				
	        				//条码
	        				String tunbama2=TiaoMa_List3[0];
	        				//得到seq
	        				String DiaoBo_Seq=TiaoMa_List3[TiaoMa_List3.length-1];
	        				
	        				 // Matches on the barcode alone, so every record with this barcode,
	        				 // whatever its seq, bounds the typed quantity.
	        				 if(entity_san.getTiaoMa().equals(tunbama2)){
	        					 Double myyuantiaomaliang=Double.parseDouble(shuru_shuliangzi.getText().toString());//输入的数量
	        					 Double tiaomashuliang=Double.parseDouble(riqi2);//扫描过来的条码数量
	        					 if(myyuantiaomaliang>tiaomashuliang){
	        						 showToast("\u8f93\u5165\u6570\u91cf\u4e0d\u80fd\u5927\u4e8e\u6761\u7801\u6570\u91cf\uff01");
	        						 shuru_shuliangzi.setText("0");
	        						return ; 
	        					 }
	 				        }
	        			 }
	        			
	        		}
					}
					}
					//上面是对照数量，若刚才输入的数量大于原条码数量提示最高数量
					shuliangjiajian_kuang.setVisibility(View.VISIBLE);
					shurushuliang_kuang.setVisibility(View.GONE);
					// Reached only when no matching record rejected the input; an empty input was
					// already set to 0 above.
					Double shuliang=Double.parseDouble(shuru_shuliangzi.getText().toString());
					entity_san.setShuLiang(shuliang);
					TiaoMa_List2.get(yi).setShuLiang(shuliang);
					// Each simple-row button handler rebuilds with the simple method, so the row
					// type chosen in onCreate stays fixed.
					rebuildItemViewsSimple();
				}
			});
		    
		    final EditText fujiaxinxi_temp= fujiaxinxi;
		    fujiaxinxi_temp.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence arg0, int arg1, int arg2,
						int arg3) {
					   	//保单赋值
					entity_san.setProperty1(fujiaxinxi_temp.getText().toString());
					
					TiaoMa_List2.get(yi).setProperty1(fujiaxinxi_temp.getText().toString());
					// Every text change writes to the list only; the simple rows are not rebuilt.
				}
				
				@Override
				public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
						int arg3) {
				}
				
				@Override
				public void afterTextChanged(Editable arg0) {
				}
			});
		    
		    
			biaodansanshuju_xianshikuang.addView(view);
			
			
			//减按钮事件
			jian.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
 				
					 Double shuliang=entity_san.getShuLiang() ;
					 // Each press lowers the quantity by 1; the step is refused only when the
					 // value already equals 0.
					 if(shuliang==0){showToast("\u6570\u91cf\u4e0d\u80fd\u5c0f\u4e8e0!");return;}
					 shuliang-=1;
					 entity_san.setShuLiang(shuliang);
					 TiaoMa_List2.get(yi).setShuLiang(shuliang);
					 showToast(  TiaoMa_List2.get(yi).getShuLiang()+"");
					 
					 // Keeps the simple row form, just as every other handler in this builder
					 // does.
					 rebuildItemViewsSimple();			 
   
				}
			});
			
			//加按钮
			jia.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
 				 
					 
					 // Same stock check as the full builder: it is refused when a record with
					 // equal barcode, StkNo and quantity exists.
					 Double shuliang=entity_san.getShuLiang() ;
					 //判断其数量是否为库存数量
					 for(int j=0;j<ercenghuoqv.size();j++){
						 if(ValidateUtil.isNull(ercenghuoqv.get(j).getRKBarCode())){continue;}
						 String Rackcode=ercenghuoqv.get(j).getStkNo();
						 String yuantunbama=ercenghuoqv.get(j).getRKBarCode();
						
						 yuantunbama= yuantunbama.replace("|||", "\u5206");
		        		
		        			String[]	TiaoMa_List =yuantunbama.split("\u5206");
		        			 for(int k=0;k<TiaoMa_List.length;k++) {
		        				String Zhengtiao=TiaoMa_List[k];
		        				//拆分数量
		        				String[] TiaoMa_List3 =Zhengtiao.split("~");
		        				//条码数量
		        				String riqi2=TiaoMa_List3[1];				
		        				//条码
		        				String tunbama2=TiaoMa_List3[0];
		        				//条码、库存编号相同且数量已等于库存数量
		        				if(tunbama2.equals(TiaoMa_List2.get(yi).getTiaoMa())&&
		        						 Rackcode.equals(TiaoMa_List2.get(yi).getKuCunBianHao())
		        						 &&(Double.valueOf(Double.parseDouble(riqi2)).doubleValue()==shuliang.doubleValue())){
		        					showToast("\u626b\u63cf\u6570\u91cf\u4e0d\u80fd\u5927\u4e8e\u5e93\u5b58\u6570\u91cf\uff01");
		        					 return ;
		        				}
		        				}
					 }
					 
					 // Reached only when no record matched with an equal quantity; the rebuild
					 // below then shows the new value.
					 shuliang+=1;
					 entity_san.setShuLiang(shuliang);
					 TiaoMa_List2.get(yi).setShuLiang(shuliang);
					 showToast(  TiaoMa_List2.get(yi).getShuLiang()+"");
					 rebuildItemViewsSimple();
   
				}
			});
		}

	}
	 
}
