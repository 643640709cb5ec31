/*
 * Lets a user choose engineers for a repair dispatch order and save the choice. onCreate reads the
 * order number, the start and end dates and the engineers already chosen from the Intent, then
 * runs a first search. A search builds a LIKE condition from the job number and name boxes, sends
 * it, and rebuilds one row per result. Each row has a checkbox that adds or removes that engineer
 * in yixuanList, matched by StaffNo. Saving turns yixuanList into a root element of dataM
 * elements, posts it, and closes the screen on success.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GongChengShi_BaoCun;
import com.zlw.yingsoft.newsfly.entity.SHFGL_Get_GongChengShi;
import com.zlw.yingsoft.newsfly.entity.SHGL_Get_GCS;
import com.zlw.yingsoft.newsfly.network.GongChengShi_BaoCun1_2;
import com.zlw.yingsoft.newsfly.network.SHFGL_Get_GongChengShi1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/*
 * 维修派单的选择工程师
 */
public class WeiXiu_PaiDan_GongChengShi extends BaseActivity implements View.OnClickListener{
	private ImageView fanhui_;//返回
	private Button baocun_anniu,chazhao_anniu;//保存,查找
	private TextView kaishi_date,jieshu_date;//开始时间,结束时间
	private LinearLayout kssj_kuang,jssj_kuang,gongchengshi_z;//开始时间,结束时间,工程师列表
	private EditText edt_bh1,edt_mc2;//工号,姓名
	private DatePicker date;
	private Button btn_sure,btn_cancel;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private String CD1="",CD9="",CD10="",CD14="0";
	/**
	 * Rows from the latest search. Each search result replaces this reference, and XianShi draws
	 * from it.
	 */
	private ArrayList<SHFGL_Get_GongChengShi> get_gongchengshi = new ArrayList<>();
	/**
	 * The engineers currently chosen. It is seeded from the Intent, changed by the row checkboxes,
	 * and read in order when saving.
	 */
	private ArrayList<SHFGL_Get_GongChengShi> yixuanList = new ArrayList<>();
	private ArrayList<GongChengShi_BaoCun> baocun = new ArrayList<>();
	private ArrayList<SHGL_Get_GCS> gongchengshi_get = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anzhuangpaidian_gongchengshi);
		// CD1 is written as DocNo on every saved row. CD9 and CD10 fill the start and end date
		// labels in initview, so they must be read before initview runs.
		CD1 = getIntent().getStringExtra("CD1");
		CD9 = getIntent().getStringExtra("CD9");
		CD10 = getIntent().getStringExtra("CD10");
		// Each entry is copied into a new object holding only the name and StaffNo. For this
		// reason, selection checks compare StaffNo and not object identity.
		gongchengshi_get = getIntent().getParcelableArrayListExtra("gongchengshi_get");
		initview();
		// This must run after initview because it reads edt_bh1 and edt_mc2. Both boxes are empty
		// at this point, so the first search sends an empty condition.
		GetGongChengShi();
		for (int i =0;i<gongchengshi_get.size();i++){
			SHFGL_Get_GongChengShi shgl_get_gongChengShi = new SHFGL_Get_GongChengShi();
			shgl_get_gongChengShi.setStaffName(gongchengshi_get.get(i).getStaffName());
			shgl_get_gongChengShi.setStaffNo(gongchengshi_get.get(i).getStaffNo());
			yixuanList.add(shgl_get_gongChengShi);
		}
	}
	private void initview(){
		fanhui_ = (ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);
		baocun_anniu = (Button) findViewById(R.id.baocun_anniu);
		baocun_anniu.setOnClickListener(this);
		chazhao_anniu = (Button) findViewById(R.id.chazhao_anniu);
		chazhao_anniu.setOnClickListener(this);
		kaishi_date = (TextView) findViewById(R.id.kaishi_date);
		kssj_kuang = (LinearLayout) findViewById(R.id.kssj_kuang);
		// The date boxes and labels are hidden. The values from CD9 and CD10 are still set on the
		// labels, and saving reads those labels.
		kssj_kuang.setVisibility(View.GONE);
		jssj_kuang = (LinearLayout) findViewById(R.id.jssj_kuang);
		jssj_kuang.setVisibility(View.GONE);
		kaishi_date.setOnClickListener(this);
		kaishi_date.setVisibility(View.GONE);
		if (ValidateUtil.isNull(CD9)){
			kaishi_date.setText("");
		}else {
			kaishi_date.setText(CD9);
		}
		jieshu_date = (TextView) findViewById(R.id.jieshu_date);
		jieshu_date.setOnClickListener(this);
		jieshu_date.setVisibility(View.GONE);
		if (ValidateUtil.isNull(CD10)){
			jieshu_date.setText("");
		}else {
			jieshu_date.setText(CD10);
		}
		edt_bh1 = (EditText) findViewById(R.id.edt_bh1);
		edt_mc2 = (EditText) findViewById(R.id.edt_mc2);
		gongchengshi_z = (LinearLayout) findViewById(R.id.gongchengshi_z);
	}
	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.fanhui_:
				finish();
				break;
			case R.id.baocun_anniu:
				BC_GongChengShi();
				break;
			case R.id.chazhao_anniu:
				// Removing a list's elements from itself empties it before the new query replaces
				// it.
				get_gongchengshi.removeAll(get_gongchengshi);
				GetGongChengShi();
				break;
			case R.id.kaishi_date:
				creatDialog_1();
				break;
			case R.id.jieshu_date:
				creatDialog_2();
				break;
		}
	}
	/*
	* 开始时间
	* */
	private void creatDialog_1(){
		final Dialog dBuilder = new Dialog(this,R.style.DialogStyle);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
		// The date field and the button fields are reassigned each time a dialog opens. The
		// confirm listener reads the field at click time, so it sees the picker of the newest
		// dialog.
		date = (DatePicker) view.findViewById(R.id.date);
		btn_sure = (Button) view.findViewById(R.id.btn_sure);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dBuilder.dismiss();
			}
		});
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String yue = null,ri = null;
				if (date.getMonth() > 9) {
					yue = date.getMonth() + "";
				} else {
					yue = "0" + date.getMonth();
				}
				// DatePicker months are zero-based, so one is added. For example, getMonth 9 gives
				// "09", which parses to 9 and becomes "10".
				yue = (Integer.parseInt(yue)+1)+"";
				if (date.getDayOfMonth() > 9) {
					ri = date.getDayOfMonth() + "";
				} else {
					ri = "0" + date.getDayOfMonth();
				}
				// The label text is later copied into BegDate on each saved row.
				kaishi_date.setText(date.getYear() + "-" + yue + "-" + ri);
				dBuilder.dismiss();
			}
		});
		dBuilder.setContentView(view);
		dBuilder.show();
	}
	/*
	* 结束时间
	* */
	private void creatDialog_2(){
		final Dialog dBuilder = new Dialog(this,R.style.DialogStyle);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
		date = (DatePicker) view.findViewById(R.id.date);
		btn_sure = (Button) view.findViewById(R.id.btn_sure);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dBuilder.dismiss();
			}
		});
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String yue = null,ri = null;
				if (date.getMonth() > 9) {
					yue = date.getMonth() + "";
				} else {
					yue = "0" + date.getMonth();
				}
				yue = (Integer.parseInt(yue)+1)+"";
				if (date.getDayOfMonth() > 9) {
					ri = date.getDayOfMonth() + "";
				} else {
					ri = "0" + date.getDayOfMonth();
				}
				// The label text is later copied into EndDate on each saved row.
				jieshu_date.setText(date.getYear() + "-" + yue + "-" + ri);
				dBuilder.dismiss();
			}
		});
		dBuilder.setContentView(view);
		dBuilder.show();
	}
	/*
	* 查找工程师
	* */
	private void GetGongChengShi(){
		String condition = "";
		String UserID = "";
		String StaffName = "";
		// 单引号转义，防止输入破坏查询条件
		if(!ValidateUtil.isNull(edt_bh1.getText().toString())){
			// Each filter piece starts with "and", so several pieces can be joined directly. If
			// both boxes are empty, the condition is an empty string.
			UserID = "and a.UserID like '%"+edt_bh1.getText().toString().replace("'", "''")+"%' ";
		}
		if(!ValidateUtil.isNull(edt_mc2.getText().toString())){
			StaffName = "and a.StaffName like '%"+edt_mc2.getText().toString().replace("'", "''")+"%'";
		}
		condition = UserID + StaffName;
		// The built condition is passed with the fixed values "1" and "20" and an empty first
		// argument.
		SHFGL_Get_GongChengShi1 getGongChengShi = new SHFGL_Get_GongChengShi1("", condition, "1", "20");
		new NewSender_CRM().send(getGongChengShi, new RequestListener<SHFGL_Get_GongChengShi>() {
			@Override
			public void onReceived(BaseResultEntity<SHFGL_Get_GongChengShi> result, IRequest<?> request) {
				// The list assignment and the view rebuild happen inside the Runnable handed to
				// MyPost.post, not directly in the network callback.
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// The response list replaces the field and is not merged with it.
						get_gongchengshi = (ArrayList<SHFGL_Get_GongChengShi>) result.getRespResult();
						XianShi();
					}
				});
			}

			@Override
			public void onError(Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(e.getMessage());
					}
				});
			}
		});
	}
	/*
	 * 显示工程师
	 * */
		private void XianShi(){
			// Old rows are cleared first, so a repeated search does not stack new rows under the
			// old ones.
			gongchengshi_z.removeAllViews();
		for(int j = 0;j < get_gongchengshi.size();j++){
			final SHFGL_Get_GongChengShi entity = get_gongchengshi.get(j);
			View suipian = LayoutInflater.from(this).inflate(R.layout.gongchengshixianshi_suipian,null);
			TextView gonghao_t = (TextView) suipian.findViewById(R.id.gcs1);
			TextView xingming_t = (TextView) suipian.findViewById(R.id.gcs2);
			// Checkboxes start unchecked, even for engineers already in yixuanList from the
			// Intent.
			final CheckBox checkBox = (CheckBox) suipian.findViewById(R.id.box);
			TextView bumeng = (TextView) suipian.findViewById(R.id.gcs3);
			TextView zhiwu = (TextView) suipian.findViewById(R.id.gcs4);
			if (ValidateUtil.isNull(entity.getUserID())){
				gonghao_t.setText("");
			}else {
				gonghao_t.setText(entity.getUserID());
			}
			if (ValidateUtil.isNull(entity.getStaffName())){
				xingming_t.setText("");
			}else {
				xingming_t.setText(entity.getStaffName());
			}
			if (ValidateUtil.isNull(entity.getDeptname())){
				bumeng.setText("");
			}else {
				bumeng.setText(entity.getDeptname());
			}
			if (ValidateUtil.isNull(entity.getTitlename())){
				zhiwu.setText("");
			}else {
				zhiwu.setText(entity.getTitlename());
			}
			gongchengshi_z.addView(suipian);
			final int index = j;
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
					// If the StaffNo is already selected, the method returns early, so checking
					// twice or checking a preselected engineer adds no duplicate.
					if(isCheck){
						for (int i =0;i<yixuanList.size();i++){
							if (yixuanList.get(i).getStaffNo().equals(entity.getStaffNo())){
								return;
							}
						}
						yixuanList.add(entity);
					}else{
						// The loop runs backward, so removing an element does not shift the next
						// unchecked index. Every entry with the same StaffNo is removed, including
						// a seeded copy.
						for (int i = yixuanList.size() - 1; i >= 0; i--) {
							if (yixuanList.get(i).getStaffNo().equals(entity.getStaffNo())) {
								yixuanList.remove(i);
							}
						}
					}
				}
			});
		}
	}
	/*
	 * 保存工程师
	 * */
	private void BC_GongChengShi(){
		String gongcheng = "";
		// Only the first entry in yixuanList gets IfMaster '1'; all later entries get '0'. Seeded
		// engineers come first, then engineers in the order they were checked. For example, with a
		// seed A and a later check B, A is the master.
		for (int i =0;i<yixuanList.size();i++){
			if (i==0){
				gongcheng = gongcheng+"<dataM DocNo ='"+CD1+"' StaffName ='"+yixuanList.get(i).getStaffName()+"' StaffNo ='"+yixuanList.get(i).getStaffNo()+"' IfMaster ='1' BegDate ='"+kaishi_date.getText().toString()+"' EndDate ='"+jieshu_date.getText().toString()+"' Flag ='0'></dataM>";
			}else{
				gongcheng = gongcheng+"<dataM DocNo ='"+CD1+"' StaffName ='"+yixuanList.get(i).getStaffName()+"' StaffNo ='"+yixuanList.get(i).getStaffNo()+"' IfMaster ='0' BegDate ='"+kaishi_date.getText().toString()+"' EndDate ='"+jieshu_date.getText().toString()+"' Flag ='0'></dataM>";
			}
		}
		// An empty selection leaves gongcheng as an empty string, so the user is warned and
		// nothing is sent.
		if (ValidateUtil.isNull(gongcheng)){
			showToast("请选择工程师！");
			return;
		}
		// The dataM elements are wrapped in a single root element before being sent.
		String gongchengshi_baocun = "<root>"+gongcheng+"</root>";
		GongChengShi_BaoCun1_2 baocun_gongchengshi = new GongChengShi_BaoCun1_2(gongchengshi_baocun);
		new NewSender_CRM().send(baocun_gongchengshi, new RequestListener<GongChengShi_BaoCun>() {
			@Override
			public void onReceived(BaseResultEntity<GongChengShi_BaoCun> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// The result is stored in baocun just before the screen finishes, so
						// nothing else reads it on this screen.
						baocun = (ArrayList<GongChengShi_BaoCun>) result.getRespResult();
						showToast("保存成功");
						finish();
					}
				});
			}

			@Override
			public void onError(Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// On failure the exception message is shown and the screen stays open, so
						// the user can retry the save.
						showToast(e.getMessage());
					}
				});
			}
		});
	}
}
