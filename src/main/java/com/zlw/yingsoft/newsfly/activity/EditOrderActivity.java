/*
 * Edits an existing work order that arrives in the launch intent as a Parcelable under "entity".
 * The form is filled from that order, the user changes fields, and a validated submit sends
 * everything back through a CusAppFileUploadRequest. Checkbox state is mirrored in string fields.
 * str0 to str9 are joined into a 13-character pipe-type code, and strRechannel holds "0", "1" or
 * "2" for the change and other boxes. Area, kitchen and toilet are picked from drop-down popups
 * that call back through the two onItemClick overloads. The area list is fetched asynchronously
 * into addresslist, which the area popup reads each time it opens.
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
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.AddressEntity;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.network.AddressRequest;
import com.zlw.yingsoft.newsfly.network.CusAppFileUploadRequest;
import com.zlw.yingsoft.newsfly.paidan.AddressSpinerAdapter;
import com.zlw.yingsoft.newsfly.paidan.AddressSpinnerPopupWindow;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.shigong.upload.AbstractSpinerAdapter;
import com.zlw.yingsoft.newsfly.shigong.upload.SpinerPopWindow;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.ui.TypeAbstractSpinerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 工单修改页面
 */

public class EditOrderActivity extends BaseActivity implements
		View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener,
		AddressSpinerAdapter.IOnItemSelectListener {
	private EditText quyu, kitchen, toilet, advance_date, supervision, inlinkman, inlinkphone,
			destinemoney, installaddress, xiaoquname, remarks;
	private TextView customer_name;
	private CheckBox a_guan, gerrn_ppr_guan, write_ppr_guan, green_fppr_guan,
			write_fppr_guan, write_namikangjun_guan, baowentao, others,
			shuangseguan, shuangseguan_zero,change,other;
	private Button reback, submit,btn_cancel,btn_sure;
	private DatePicker date;
	private EditText linkman, linkphone;
	/**
	 * Options for the kitchen and toilet popups, filled from string-array resources in initdata;
	 * popup positions index into these lists.
	 */
	private List<String> kitchenList = new ArrayList<String>(),
			toiletList = new ArrayList<String>();
	private SpinerPopWindow mSpinerPopWindow;
	private AddressSpinnerPopupWindow addressSpinnerPopupWindow;
	private ProgressDialog mDialog;
	private ArrayList<AddressEntity> addresslist = new ArrayList<AddressEntity>();
	/**
	 * addressNo is the area code sent on submit; it is taken from the order and replaced when an
	 * area is picked. str0 is four characters ("1000" or "0000") and str1 to str9 are one
	 * character each, so their concatenation is always 13 characters. The defaults give the
	 * all-zero code that submit rejects.
	 */
	private String addressNo, strType,strRechannel="0",
			str0 = "0000", str1 = "0", str2 = "0", str3 = "0", str4 = "0",
			str5 = "0", str6 = "0", str7 = "0", str8 = "0", str9 = "0";
    private OrderEntity entity;
    /**
     * format stamps the current time into destineDate on submit; formatdestinedate normalizes the
     * stored appointment date to year-month-day.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
    private SimpleDateFormat formatdestinedate = new SimpleDateFormat("yyyy-MM-dd") ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_order_ayout);
		entity = getIntent().getParcelableExtra("entity");
		// initview must run first so the view fields are bound before initdata writes to them.
		// initdata runs before initlitense, so the setChecked calls made while loading the order
		// reach no listener; the str fields are set directly from the order instead.
		initview();
		initdata();
		initlitense();
		initAddressList();
	}
    /* 注册监听事件 */
	private void initlitense() {
		quyu.setOnClickListener(this);
		reback.setOnClickListener(this);
		kitchen.setOnClickListener(this);
		toilet.setOnClickListener(this);
		advance_date .setOnClickListener(this);
		submit.setOnClickListener(this);
		// change and other act as a pair of exclusive options: checking one unchecks the other,
		// sets strRechannel and clears kitchen and toilet. When change is checked, the nested
		// uncheck of other runs other's listener, but change already reads as checked there, so
		// strRechannel keeps "1".
		change.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Unchecking resets strRechannel to "0" when neither box is left checked.
				if (isChecked){/*状态切换*/
					other.setChecked(false);
					strRechannel = "1";			
					kitchen.setText("");
					toilet.setText("");
				} else if (!other.isChecked()) {
					strRechannel = "0";
				}
			}
		});
		other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					change.setChecked(false);	
					strRechannel = "2";	
					kitchen.setText("");
					toilet.setText("");
				} else if (!change.isChecked()) {
					strRechannel = "0";
				}
			}
		});
		// a_guan alone fills the first four characters of the type code. Each box below owns one
		// later character, in the same order as the substrings read in initdata.
		a_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					str0 = "1000";
				}else {
					str0 = "0000";
				}
			}
		});
		gerrn_ppr_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					str1 = "1";
				}else {
					str1 = "0";
				}
			}
		});
		write_ppr_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					str2 = "1";
				}else {
					str2 = "0";
				}
			}
		});
		green_fppr_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					str3 = "1";
				}else {
					str3 = "0";
				}
			}
		});
		write_fppr_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					str4 = "1";
				}else {
					str4 = "0";
				}
			}
		});
		write_namikangjun_guan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					str5 = "1";
				}else {
					str5 = "0";
				}
			}
		});
		baowentao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					str6 = "1";
				}else {
					str6 = "0";
				}
			}
		});
		others.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					str7 = "1";
				}else {
					str7 = "0";
				}
			}
		});
		shuangseguan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					str8 = "1";
				}else {
					str8 = "0";
				}
			}
		});
		shuangseguan_zero.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){/*状态切换*/
					str9 = "1";
				}else {
					str9 = "0";
				}
			}
		});
	}
    /* 初始化数据 */
	private void initdata() {
		String[] strKitchen = getResources().getStringArray(
				R.array.editkitchen);
		for (int j = 0; j < strKitchen.length; j++) {
			kitchenList.add(strKitchen[j]);
		}
		String[] strToilet = getResources().getStringArray(
				R.array.edittoilet);
		for (int k = 0; k < strToilet.length; k++) {
			toiletList.add(strToilet[k]);
		}/*添加选项*/
		// addressNo starts as the order's own area, so submitting without picking a new area keeps
		// it.
		addressNo = entity.getAreaNo();
		quyu.setText(entity.getAreaName());
		customer_name.setText(entity.getBusSource());//渠道
		installaddress.setText(entity.getFixAddress());
		xiaoquname.setText(entity.getCommunity());
		supervision.setText(entity.getSupervision());
		linkman.setText(entity.getLinkMan());
		linkphone.setText(entity.getLinkPhone());
		inlinkman.setText(entity.getLinkInMan());
		inlinkphone.setText(entity.getLinkInPhone());
		destinemoney.setText(entity.getDestineMoney());
		kitchen.setText(entity.getFixNo1());
		toilet.setText(entity.getFixNo2());
		remarks.setText(entity.getRequire());
		// The order must carry a rechannel value; any value other than "1" or "2" leaves both
		// boxes unchecked.
		strRechannel = entity.getRechannel();
		if (strRechannel.equals("1")){
			change.setChecked(true);			
		}else if (strRechannel.equals("2")){
			other.setChecked(true);
		}
		// parse reads only the leading year-month-day, so a stored value with a trailing time part
		// comes back as just the date. On ParseException the field stays empty, and submit will
		// then ask for a date.
		try {/*预约日期*/
			advance_date.setText(formatdestinedate.format(formatdestinedate.parse(entity.getDestineDate1())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The order's type must be at least 13 characters, or substring throws. Characters 0 to 3
		// go to str0 and each later character to one checkbox; for example "1000000000010" checks
		// only a_guan and shuangseguan.
		strType = entity.getType();
		str0 = strType.substring(0, 4);
		if (str0.equals("1000")){a_guan.setChecked(true);}
		str1 = strType.substring(4, 5);
		setTypeCheck(str1,gerrn_ppr_guan);
		str2 = strType.substring(5, 6);
		setTypeCheck(str2,write_ppr_guan);
		str3 = strType.substring(6, 7);
		setTypeCheck(str3,green_fppr_guan);
		str4 = strType.substring(7, 8);
		setTypeCheck(str4,write_fppr_guan);
		str5 = strType.substring(8, 9);
		setTypeCheck(str5,write_namikangjun_guan);
		str6 = strType.substring(9, 10);
		setTypeCheck(str6,baowentao);
		str7 = strType.substring(10, 11);
		setTypeCheck(str7,others);//其他
		str8 = strType.substring(11, 12);
		setTypeCheck(str8,shuangseguan);//双色管
		str9 = strType.substring(12, 13);
		setTypeCheck(str9,shuangseguan_zero);
	}
    //设置选中状态
	private void setTypeCheck(String strtype,CheckBox checkBox){
		if (strtype.equals("1")){checkBox.setChecked(true);}
	}

	private void initview() {
		quyu = (EditText) findViewById(R.id.quyu);
		reback = (Button) findViewById(R.id.reback);
		customer_name = (TextView) findViewById(R.id.customer_name);
		supervision = (EditText) findViewById(R.id.supervision);
		linkman = (EditText) findViewById(R.id.linkman);
		linkphone = (EditText) findViewById(R.id.linkphone);
		inlinkman = (EditText) findViewById(R.id.inlinkman);
		inlinkphone = (EditText) findViewById(R.id.inlinkphone);
		destinemoney = (EditText) findViewById(R.id.destinemoney);
		submit = (Button) findViewById(R.id.submit);
		installaddress = (EditText) findViewById(R.id.installaddress);
		xiaoquname = (EditText) findViewById(R.id.xiaoquname);
		kitchen = (EditText) findViewById(R.id.kitchen);
		toilet = (EditText) findViewById(R.id.toilet);
		change = (CheckBox) findViewById(R.id.change);
		other = (CheckBox) findViewById(R.id.other);
		advance_date = (EditText) findViewById(R.id.advance_date);
		a_guan = (CheckBox) findViewById(R.id.a_guan);
		gerrn_ppr_guan = (CheckBox) findViewById(R.id.gerrn_ppr_guan);
		write_ppr_guan = (CheckBox) findViewById(R.id.write_ppr_guan);
		green_fppr_guan = (CheckBox) findViewById(R.id.green_fppr_guan);
		write_fppr_guan = (CheckBox) findViewById(R.id.write_fppr_guan);
		write_namikangjun_guan = (CheckBox) findViewById(R.id.write_namikangjun_guan);
		baowentao = (CheckBox) findViewById(R.id.baowentao);
		others = (CheckBox) findViewById(R.id.others);
		shuangseguan = (CheckBox) findViewById(R.id.shuangseguan);
		shuangseguan_zero = (CheckBox) findViewById(R.id.shuangseguan_zero);
		remarks = (EditText) findViewById(R.id.remarks);
		// The progress dialog created here is shown by getSubmit and dismissed by each network
		// callback.
		mDialog = ProgressDialog.showDialog(EditOrderActivity.this);
		// The area popup reports picks to onItemClick(int).
		addressSpinnerPopupWindow = new AddressSpinnerPopupWindow(EditOrderActivity.this);
		addressSpinnerPopupWindow.setItemListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback:
			finish();
			break;
		// With an empty list a new request is started, but the popup opens at once with the
		// current list; fetched areas appear the next time it opens.
		case R.id.quyu:
			if (addresslist.size() == 0) {
				initAddressList();
				addressSpinnerPopupWindow.refreshData(addresslist, 0);
				addressSpinnerPopupWindow.setWidth(quyu.getWidth());
				addressSpinnerPopupWindow.showAsDropDown(quyu);
			}else{
				addressSpinnerPopupWindow.refreshData(addresslist, 0);
				addressSpinnerPopupWindow.setWidth(quyu.getWidth());
				addressSpinnerPopupWindow.showAsDropDown(quyu);
			}
			break;
		case R.id.kitchen:
			// A fresh popup is built for each click and bound to the target EditText, so
			// onItemClick(int, EditText) can tell kitchen from toilet by view id.
			mSpinerPopWindow = new SpinerPopWindow(EditOrderActivity.this,kitchen);
			mSpinerPopWindow.setItemListener((TypeAbstractSpinerAdapter.IOnItemSelectListener) this);
			mSpinerPopWindow.refreshData(kitchenList, 0);
			mSpinerPopWindow.setWidth(kitchen.getWidth());
			mSpinerPopWindow.showAsDropDown(kitchen);
			break;
		case R.id.toilet:
			mSpinerPopWindow = new SpinerPopWindow(EditOrderActivity.this,toilet);
			mSpinerPopWindow.setItemListener((TypeAbstractSpinerAdapter.IOnItemSelectListener) this);
			mSpinerPopWindow.refreshData(toiletList, 0);
			mSpinerPopWindow.setWidth(toilet.getWidth());
			mSpinerPopWindow.showAsDropDown(toilet);
			break;
		case R.id.advance_date:
			creatDialog();
			break;
		case R.id.submit:
			// Joined before validation so the all-zero check below sees the current boxes. Checks
			// run in order and only the first failure is shown.
			strType = str0+str1+str2+str3+str4+str5+str6+str7+str8+str9;
			if (ValidateUtil.isNull(quyu.getText().toString())){
				showToast("先请选择区域！");
			}else if (ValidateUtil.isNull(installaddress.getText().toString())){
				showToast("请先输入安装地址！");
			}else if (ValidateUtil.isNull(xiaoquname.getText().toString())){
				showToast("请先输入小区名字！");
			}else if (ValidateUtil.isNull(linkman.getText().toString())){
				showToast("请先输入业主！");
			}else if (ValidateUtil.isNull(linkphone.getText().toString())){
				showToast("请先输入业主电话！");
			}else if (!(isMobileNO(linkphone.getText().toString())||isPhone(linkphone.getText().toString()))){
				showToast("业主电话格式有问题，请核对正确!");
			}else if (ValidateUtil.isNull(inlinkman.getText().toString())){
				showToast("请先输入现场联系人！");
			}else if (ValidateUtil.isNull(inlinkphone.getText().toString())){
				showToast("请先输入现场联系电话！");
			}else if (!(isMobileNO(inlinkphone.getText().toString())||isPhone(inlinkphone.getText().toString()))){
				showToast("现场电话格式有问题，请核对正确!");
			}else if (ValidateUtil.isNull(kitchen.getText().toString())&&
					ValidateUtil.isNull(toilet.getText().toString())&&strRechannel.equals("0")){
				showToast("请先确认安装厨卫！");
			}else if (ValidateUtil.isNull(advance_date.getText().toString())){
				showToast("请先选择预安装日期");
			}else if (strType.equals("0000000000000")){
				showToast("请先选择水管类型！");
			}else{
				getSubmit();
			}
			break;
		}
	}
	/*获取区域*/
	private void initAddressList() {
		mDialog.dismiss();
		AddressRequest addressRequest = new AddressRequest(getToKen(),"","");
		NewSender addAIO = new NewSender();
		addAIO.send(addressRequest, new RequestListener<AddressEntity>() {
			@Override
			public void onReceived(final BaseResultEntity<AddressEntity> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						mDialog.dismiss();
						// Replaces the list wholesale with the server result; the area popup reads
						// this field whenever it opens.
						addresslist = (ArrayList<AddressEntity>) result.getRespResult();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> arg1) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						mDialog.dismiss();
						showToast(e.getMessage());
					}
				});
			}
		});
	}

	// 提交修改
	private void getSubmit() {
		mDialog.show();
		// destineDate is the current time. The picked appointment is sent separately from
		// advance_date.
		String destineDate = format.format(new Date());
        String moneyTemp = destinemoney.getText().toString();
		// An empty deposit field is sent as "0".
		if (ValidateUtil.isNull(destinemoney.getText().toString())){
			moneyTemp = "0";
		}
		CusAppFileUploadRequest orderRequest = new CusAppFileUploadRequest(
				getToKen(), addressNo, entity.getDocNo(),
				getStaffno(), getStaffname(),
				installaddress.getText().toString(),
				xiaoquname.getText().toString(),
				supervision.getText().toString(), linkman.getText()
						.toString(), linkphone.getText().toString(),
				inlinkman.getText().toString(), inlinkphone.getText()
						.toString(), kitchen.getText().toString(), toilet
						.getText().toString(),strRechannel, advance_date
						.getText().toString(), strType, destineDate,"2",
				remarks.getText().toString(), moneyTemp,"用户组");
		NewSender newSender = new NewSender();
		newSender.send(orderRequest, new RequestListener<BaseEntity>() {
			@Override
			public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// On a reply the server message is shown and the page closes, whatever the
						// message says. On error the page stays open so the user can submit again.
						mDialog.dismiss();
						showToast(result.getRespMessage());
						finish();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> arg1) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						mDialog.dismiss();
						showToast(e.getMessage());
					}
				});
			}
		});

	}
    /*创建dialog*/
	private void creatDialog() {
		// The DatePicker and both buttons are bound to fields again each time the dialog is built.
		final Dialog dialog = new Dialog(EditOrderActivity.this,
				R.style.DialogStyle);
		View view = LayoutInflater.from(EditOrderActivity.this).inflate(
				R.layout.dialog_date, null);
		date = (DatePicker) view.findViewById(R.id.date);
		btn_sure = (Button) view.findViewById(R.id.btn_sure);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String month;
				String day;
				String bornDate;
				// getMonth is zero-based, so one is added to it; the day is padded to two digits,
				// e.g. day 5 becomes "05".
				if (date.getMonth() > 9) {
					month = "" + date.getMonth();
				} else {
					month = "0" + date.getMonth();
				}
				month = "" + (Integer.parseInt(month) + 1);
				if (date.getDayOfMonth() > 9) {
					day = "" + date.getDayOfMonth();
				} else {
					day = "0" + date.getDayOfMonth();
				}
				bornDate = date.getYear() + "-" + month + "-" + day;
				advance_date.setText(bornDate);
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}

	@Override
	public void onItemClick(int pos,EditText editText) {
		// Picking either fixture unchecks change and other and resets strRechannel to "0", so the
		// kitchen and toilet choices and those checkboxes stay exclusive.
		switch (editText.getId()){case R.id.kitchen:
			if (pos >= 0 && pos <= kitchenList.size()) {
				kitchen.setText(kitchenList.get(pos));
				change.setChecked(false);
				other.setChecked(false);
				strRechannel = "0";
			}
			break;

		case R.id.toilet:
			if (pos >= 0 && pos <= toiletList.size()) {
				toilet.setText(toiletList.get(pos));
				change.setChecked(false);
				other.setChecked(false);
				strRechannel = "0";
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(int pos) {
		// Updates both the shown area name and addressNo, the code sent on submit.
		if (pos >= 0 && pos <= addresslist.size()) {
			AddressEntity entity = addresslist.get(pos);
			quyu.setText(entity.getAreaName());
			addressNo = entity.getAreaNo();
		}
	}
}
