/*
 * Runs a screen that builds a new document from a header and any number of item rows, and on save
 * posts it to the server as one XML string. Customer, staff, quote and item values come back from
 * picker activities through onActivityResult, keyed by request code. Contacts, addresses and
 * document types arrive through NewSender callbacks that rebuild tap-to-choose lists. Rows live as
 * parallel TextView lists whose shared index is the row number. A confirmed edit to quantity,
 * price, tax rate or discount recalculates that row and both totals. Picking a customer clears all
 * rows, and picking a quote replaces header and rows with the quote's data.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoJia_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.DingDan_DiZhi_GET;
import com.zlw.yingsoft.newsfly.entity.DingDan_LeiBie_GET;
import com.zlw.yingsoft.newsfly.entity.KeHuLianXiRen_GET;
import com.zlw.yingsoft.newsfly.entity.X_ZiBiao_JiHe;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.network.BaoJia_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.BaoJia_ZB_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.DingDan_DiZhi_GET1;
import com.zlw.yingsoft.newsfly.network.DingDan_LeiBie_GET1;
import com.zlw.yingsoft.newsfly.network.KeHuLianXiRen_GET1;
import com.zlw.yingsoft.newsfly.network.XinZenngDingDan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Header state lives in the bjxq_ views and the KH, YG_ and ZB strings, and row state in the SHUL
 * lists. GetPingShen reads both straight from the views, so whatever is on screen at save time is
 * what gets sent.
 */
public class DingDan_XinZeng extends BaseActivity implements OnClickListener {
	
	/**
	 * Header display fields. On save, bjxq_3 becomes TrnDate, bjxq_5 LinkMan, bjxq_8 DocType,
	 * bjxq_10 both AmountTrn and TAmountTrn, bjxq_11 TaxAmountTrn, and bjxq_7_1 each row's
	 * OrderDate. bjxq_4 shows the customer name and must be non-empty to save. bjxq_4_0 shows the
	 * chosen quote number.
	 */
	private TextView bjxq_2 ,bjxq_3 ,bjxq_4 , bjxq_4_0 ,bjxq_5 ,bjxq_7 ,bjxq_8 ,bjxq_10 ,bjxq_11,bjxq_7_1;
	/**
	 * Editable header fields: bjxq_6 is sent as LinkManTel, bjxq_9 as Address, bjxq_9_1 as
	 * LinkTel, bjxq_9_2 as ShouHName, bjxq_12 as Memo and bjxq_sss as distribution. Contact and
	 * address lookups overwrite bjxq_6 and the bjxq_9 group, so text typed there is replaced when
	 * a lookup result arrives.
	 */
	private EditText bjxq_6 ,bjxq_9 ,bjxq_12,bjxq_sss,bjxq_9_1,bjxq_9_2;
	/**
	 * Each pair is a toggled drop-down box and the container its items are inflated into: bjxq_5_*
	 * for contacts, bjxq_8_* for document types, bjxq_9_* for addresses. The outer box is shown or
	 * hidden by a header tap. The inner one is emptied and refilled on every lookup result.
	 */
	private LinearLayout bjxq_5_kuang,bjxq_5_kuang1,bjxq_8_kuang,bjxq_8_kuang2,bjxq_9_kuang,bjxq_9_kuang2;
	// 子表 分段控件
	private ArrayList<TextView> SHUL001 = new ArrayList<TextView>();
	/**
	 * These thirteen lists, with SHUL001 above, are parallel: each row adds one view to every
	 * list, deletion removes one from every list, and index i in all of them is row i. Code reads
	 * a row by taking the same index from several lists, so changing only some lists would
	 * misalign every later row. SHUL001 is sent as FromSeqno. SHUL0 holds the request-177 picker
	 * value and is not written to the XML.
	 */
	private ArrayList<TextView> SHUL0 = new ArrayList<TextView>();
	/**
	 * Stock number cell, sent as StkNo. Its size doubles as the row count: the save button refuses
	 * to continue when it is 0, and ZiBiao takes it as the new row's index.
	 */
	private ArrayList<TextView> SHUL1 = new ArrayList<TextView>();
	/**
	 * SHUL2 and SHUL3 are display-only. They are filled from the item picker's ZB2 and ZB3 or from
	 * a quote line's name and spec, and are never read on save.
	 */
	private ArrayList<TextView> SHUL2 = new ArrayList<TextView>();
	private ArrayList<TextView> SHUL3 = new ArrayList<TextView>();
	/**
	 * Unit, sent as Unit; the item picker result writes 0 when none comes back.
	 */
	private ArrayList<TextView> SHUL4 = new ArrayList<TextView>();
	/**
	 * Quantity, sent as both TrnQty and StdQty. Every edit handler passes this row's quantity view
	 * to indexOf to find the row's current position.
	 */
	private ArrayList<TextView> SHUL5 = new ArrayList<TextView>();
	/**
	 * Price, sent as Price and multiplied by quantity for the subtotal.
	 */
	private ArrayList<TextView> SHUL6 = new ArrayList<TextView>();
	/**
	 * Tax rate in percent, sent as TaxRate; a rate of 13 means the subtotal is divided by 1.13
	 * when tax is backed out of it.
	 */
	private ArrayList<TextView> SHUL7 = new ArrayList<TextView>();
	/**
	 * Discount in percent, sent as DiscountRate; a discount of 10 scales the line by 0.9.
	 */
	private ArrayList<TextView> SHUL8 = new ArrayList<TextView>();
	/**
	 * Line subtotal, sent as SubTotal and summed into bjxq_10.
	 */
	private ArrayList<TextView> SHUL9 = new ArrayList<TextView>();
	/**
	 * Line tax, summed into bjxq_11; each row's own TaxAmount attribute is always written as 0.
	 */
	private ArrayList<TextView> SHUL11 = new ArrayList<TextView>();
	/**
	 * Per-row memo. It is the only row cell held as an EditText, and it is escaped before being
	 * sent as Memo.
	 */
	private ArrayList<EditText> SHUL10 = new ArrayList<EditText>();
	
	private ArrayList<X_ZiBiao_JiHe> xin_zibiaojihe = new ArrayList<X_ZiBiao_JiHe>();
	private TextView zibiao_add;
	private LinearLayout zibiao_kuang;
	private Button bj_fanhui,baocun_anniu; 
	/**
	 * Shared by the date dialog methods; each call replaces them with the views of a newly
	 * inflated dialog, so only the latest dialog's picker is referenced.
	 */
	private DatePicker date ;
	private Button btn_sure , btn_cancel;
	/**
	 * Date-only format; gives the default date in bjxq_3 and each row's TrnDate at save time.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Year and month with no separator, so month 3 of year Y gives Y03; used for AccPeriod on the
	 * header and on every row.
	 */
	private SimpleDateFormat sd1= new SimpleDateFormat("yyyyMM");// 设置日期格式
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 设置日期格式
	/**
	 * Shown while the quote header and lines load; both quote requests share this one instance.
	 */
	private ProgressDialog doalog;
	private ImageView sousuo_anniu;
	/**
	 * Filled only when a quote is chosen (request 111). BaoJianBianHao becomes each row's
	 * FromDocNo and ZIBIAO_DocCode its FromDocCode; without a quote both go out as empty attribute
	 * values.
	 */
	private String BaoJianBianHao="",CUSNAME="",ZIBIAO_DocCode="";
	private BaoJia_XQ_GET baojia_xq_get;
	/**
	 * Header and lines from the last quote lookup; XianShizibiao builds the rows from the line
	 * list.
	 */
	private ArrayList<BaoJia_ZB_XQ_GET> baojia_zb_xq_get = new ArrayList<BaoJia_ZB_XQ_GET>();
	/**
	 * Holds the save response; the screen finishes right after it is stored.
	 */
	private ArrayList<XinZenngBaoJiaDan> xinzeng= new ArrayList<XinZenngBaoJiaDan>();
	//-------拼接--主表---字段------
	private String ZhuB1="<root><DataM DocNo='",ZhuB2="' TrnDate='",ZhuB3="' AuStaff='",ZhuB4="' TaxKind='",ZhuB5="' LinkMan='",ZhuB6="' LinkManTel='",ZhuB7="' CusNo='",ZhuB8="' AccPeriod='",ZhuB9="' ExRate='",
			ZhuB10="' StaffNo='",ZhuB11="' DocType='",ZhuB12="' Address='",ZhuB12_1="' LinkTel='",ZhuB12_2="' ShouHName='",ZhuB13="' AmountTrn='",
			ZhuB14="' TAmountTrn='",ZhuB15="' TaxAmountTrn='",ZhuB16="' Memo='",ZhuB16_1="' MDisCountTrn='0",ZhuB16_2="' AttachSeqno='",ZhuB16_3="' Carriage='0",ZhuB16_4="' Company='",ZhuB16_5="' BankName='",ZhuB16_6="' CusManager='",ZhuB16_7="' QuotedPriceDocNo='",ZhuB16_8="' CheckAddr='",ZhuB16_9="' TaxNo='",
			ZhuB16_10="' DelayInfo='",ZhuB16_11="' IfFreight='",ZhuB16_12="' IfPanCost='",ZhuB16_13="' IfImportant='",ZhuB16_14="' distribution='" ,ZhuB17="' Flag='1",ZhuB18="'/>";
	//---------子表----拼接字段-------
	private String ZiB1="<wahTransEX DocNo='",ZiB2="' StkNo='",ZiB3="' AccPeriod='",ZiB4="' TrnQty='",ZiB5="' TaxKind='",ZiB6="' TaxRate='",ZiB7="' Unit='",ZiB8="' Price='",ZiB9="' DiscountRate='",ZiB10="' Memo='",ZiB11="' TaxAmount='",
			ZiB12="' CusVenNo='",ZiB13="' StaffNo='",ZiB14="' SubTotal='",ZiB15="' Seqno='",ZiB15_1="' CusNo='",ZiB15_2="' StdQty='",ZiB15_3="' TrnDate='",ZiB15_4="' FromDocCode='",ZiB15_5="' FromDocNo='",ZiB15_5_0="' OrderDate='",ZiB15_6="' FromSeqno='",ZiB15_7="' OldPrice='0",
			ZiB15_8="' ExRate='1.0",ZiB15_9="' BomID='0",ZiB15_10="' ShortModulus='0",ZiB15_11="' Depot='0",ZiB15_12="' AimDepot='0",ZiB16="' Flag='1",ZiB17="'/>",ZiB18="</root>";
	
	/**
	 * Values returned by the customer picker. KH1 is sent as CusNo on the header and as CusNo and
	 * CusVenNo on rows, and it gates address lookups. KH5 is sent as TaxKind. KH2, KH3 and KH7
	 * fill the customer, contact and staff views. KH6 replaces YG_ID.
	 */
	private String KH1="",KH2="",KH3="",KH4="",KH5="",KH6="",KH7="";
	/**
	 * YG_ID is the staff number sent as StaffNo on the header and on every row. It starts as the
	 * logged-in staff number and can be replaced by the staff or customer pickers.
	 */
	private String YG_ID="",YG_MZ="";
	/**
	 * Item picker results for one row, kept only until onActivityResult copies them into the row
	 * at the returned index.
	 */
	private String	ZB1 = "",
			 		ZB2 = "",
			 		ZB3 = "",
			 		ZB4 = "",
			 		ZB5 = "";
	/**
	 * Last value from the request-177 picker, copied into SHUL0 at the returned row.
	 */
	private String DDZB1="";
	
	//----------下拉列表-----------------
	private ArrayList<DingDan_LeiBie_GET> leibie = new ArrayList<DingDan_LeiBie_GET>();
	/**
	 * Contacts and addresses from the latest lookups; each result replaces its list wholesale, and
	 * the matching drop-down is rebuilt from it.
	 */
	private ArrayList<KeHuLianXiRen_GET> kehulianxiren = new ArrayList<KeHuLianXiRen_GET>();
	/**
	 * Set when a type or contact is tapped. The save builds DocType and LinkMan from the view
	 * text.
	 */
	private String LEIBIE_ID="",KHLXR_ID="";
	private ArrayList<DingDan_DiZhi_GET> dizhi = new ArrayList<DingDan_DiZhi_GET>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dingdan_xinzeng);
		
		// Binds views and sets defaults; it has to run after setContentView, because every
		// findViewById resolves against that layout.
		initview();
	}
	private void initview() {
		// Created here so the quote lookups can show and dismiss it later.
		doalog = ProgressDialog.showDialog(DingDan_XinZeng.this);
		bj_fanhui=(Button) findViewById(R.id.bj_fanhui);
		bj_fanhui.setOnClickListener(this);
		baocun_anniu=(Button) findViewById(R.id.baocun_anniu);
		baocun_anniu.setOnClickListener(this);
		bjxq_2=(TextView) findViewById(R.id.bjxq_2);
		bjxq_3=(TextView) findViewById(R.id.bjxq_3);
		// The header date defaults to today in yyyy-MM-dd form.
		bjxq_3.setText(sdf.format(new Date()));
		bjxq_3.setOnClickListener(this);
		bjxq_4=(TextView) findViewById(R.id.bjxq_4);
		bjxq_4.setOnClickListener(this);
		bjxq_4_0=(TextView) findViewById(R.id.bjxq_4_0);
		bjxq_4_0.setOnClickListener(this);
		bjxq_5=(TextView) findViewById(R.id.bjxq_5);
		bjxq_5.setOnClickListener(this);
		bjxq_6=(EditText) findViewById(R.id.bjxq_6);
		bjxq_7=(TextView) findViewById(R.id.bjxq_7);
		bjxq_7_1=(TextView) findViewById(R.id.bjxq_7_1);
		// Staff name and number start from the logged-in user through BaseActivity; the customer
		// or staff pickers may later replace both.
		bjxq_7.setText(getStaffname());
		YG_ID=getStaffno();
		bjxq_7.setOnClickListener(this);
		bjxq_8=(TextView) findViewById(R.id.bjxq_8);
		bjxq_8.setOnClickListener(this);
		bjxq_9=(EditText) findViewById(R.id.bjxq_9);
		bjxq_10=(TextView) findViewById(R.id.bjxq_10);
		bjxq_11=(TextView) findViewById(R.id.bjxq_11);
		bjxq_12=(EditText) findViewById(R.id.bjxq_12);
		zibiao_add=(TextView) findViewById(R.id.zibiao_add);
		zibiao_add.setOnClickListener(this);
		zibiao_kuang=(LinearLayout) findViewById(R.id.zibiao_kuang);
		bjxq_8_kuang=(LinearLayout) findViewById(R.id.bjxq_8_kuang);
		bjxq_8_kuang2=(LinearLayout) findViewById(R.id.bjxq_8_kuang2);
		bjxq_9_kuang=(LinearLayout) findViewById(R.id.bjxq_9_kuang);
		bjxq_9_kuang2=(LinearLayout) findViewById(R.id.bjxq_9_kuang2);
		sousuo_anniu =(ImageView) findViewById(R.id.sousuo_anniu);
		sousuo_anniu.setOnClickListener(this);
		bjxq_9_1=(EditText) findViewById(R.id.bjxq_9_1);
		bjxq_9_2=(EditText) findViewById(R.id.bjxq_9_2);
		bjxq_sss=(EditText) findViewById(R.id.bjxq_sss);
		bjxq_5_kuang=(LinearLayout) findViewById(R.id.bjxq_5_kuang);
		bjxq_5_kuang1=(LinearLayout) findViewById(R.id.bjxq_5_kuang1);
		
		
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
		Date d1 = new Date();
		Calendar c1 = Calendar.getInstance();
		c1.setTime(d1);
		c1.add(Calendar.DATE, 10);
		String ssstart=sdf1.format(c1.getTime());
		
		
		// Each row's OrderDate defaults to seven days from today. Calendar.add rolls over month
		// and year ends, so day 28 of a 31-day month becomes day 4 of the next month.
		Calendar c2 = Calendar.getInstance();
		c2.setTime(d1);
		c2.add(Calendar.DATE, 7);
		String ssend=sdf1.format(c2.getTime());
		bjxq_7_1.setText(ssend);
		
		
	}
	@Override
	public void onClick(View v) {
		// Single dispatcher for every header view registered in initview; row cells have their own
		// anonymous listeners.
		switch (v.getId()) {
		case R.id.bj_fanhui:
			finish();
			break;
		case R.id.bjxq_4:
			// Choosing a customer discards every row first. It empties the layout and all parallel
			// lists together, so indexes restart at 0 for the next row added.
			zibiao_kuang.removeAllViews();
			SHUL001 .clear();SHUL0.clear(); SHUL1.clear(); SHUL2.clear(); SHUL3.clear(); SHUL4.clear(); SHUL5.clear(); SHUL6.clear(); SHUL7.clear(); SHUL8.clear(); SHUL9.clear();
			SHUL10.clear(); SHUL11.clear(); 

			Intent intent1 = new Intent();
			intent1.setClass(DingDan_XinZeng.this, KeHuMingChang_HQ.class);
			intent1.putExtra("FDJ_ID", "9");
			// Request 444; onActivityResult accepts it only with result code 777.
			startActivityForResult(intent1, 444);
			
			break;
		case R.id.bjxq_7:
			Intent intent6 = new Intent();
			intent6.setClass(DingDan_XinZeng.this, YeWuYuan_HQ.class);
			intent6.putExtra("FDJ_ID1", "149");
			// Request 555, accepted only with result code 666.
			startActivityForResult(intent6, 555);
			break;
		case R.id.zibiao_add:
			ZiBiao();
			break;
		case R.id.bjxq_3:
			creatDialog_1();
			break;
		case R.id.bjxq_5:
			// The contact list has items only after a customer has been picked and its contacts
			// loaded; this tap just shows or hides it.
			if (bjxq_5_kuang.getVisibility() == View.GONE) {
				bjxq_5_kuang.setVisibility(View.VISIBLE);
				
			} else {
				bjxq_5_kuang.setVisibility(View.GONE);
				
			}
			
			break;
		case R.id.bjxq_8:
			
			if (bjxq_8_kuang.getVisibility() == View.GONE) {
				bjxq_8_kuang.setVisibility(View.VISIBLE);
			
			} else {
				bjxq_8_kuang.setVisibility(View.GONE);
				
			}
			
			// The type lookup is sent on every tap, whether the box is being opened or closed, and
			// its result rebuilds the list.
			Get_LeiBie();
			
			break;
		case R.id.bjxq_4_0:  //点击报价号
			Intent intent = new Intent();
			intent.putExtra("FDJ_ID", "288");
			intent.setClass(DingDan_XinZeng.this, DingDan_BJD_FDJ_Activity.class);
			// Request 111, accepted with result code 222, after which the quote's header and lines
			// replace the form.
			startActivityForResult(intent, 111);
			
			
			break;
		case R.id.baocun_anniu:
			
			// At least one row must exist. A row without a stock number is caught later, inside
			// GetPingShen.
			if (SHUL1.size()==0) {
				showToast("请增加库存资料数据");
				
			}else{
				//保存方法
				
				GetPingShen();
			}
			
			break;
		case R.id.sousuo_anniu:
			
			// Addresses are looked up by KH1, so a customer must be chosen first. The same lookup
			// also runs on its own when a customer is picked.
			if (ValidateUtil.isNull(KH1)) {
				showToast("请先选择客户名称！");
			
			}else{
				if (bjxq_9_kuang.getVisibility() == View.GONE) {
					bjxq_9_kuang.setVisibility(View.VISIBLE);
				
				} else {
					bjxq_9_kuang.setVisibility(View.GONE);
					
				}
				
				Get_DiZhi();
			}
			
			break;
		
		default:
			break;
		}

	}
	
	//-----下拉列表-----
	// ------------种类编号----------------
	private void Get_LeiBie() {
		// Fetches document types; the result replaces leibie and XianShi rebuilds the drop-down.
		// Both outcomes are applied inside a MyPost.post runnable, the pattern every request in
		// this screen uses before touching views.
		DingDan_LeiBie_GET1 doBaseHttp = new DingDan_LeiBie_GET1(getToKen(), "08", "");
		NewSender sender = new NewSender();
		sender.send(doBaseHttp, new RequestListener<DingDan_LeiBie_GET>() {
			@Override
			public void onReceived(BaseResultEntity<DingDan_LeiBie_GET> result, IRequest<?> iRequest) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						leibie = (ArrayList<DingDan_LeiBie_GET>) result.getRespResult();
						XianShi();
					}
				});
			}

			@Override
			public void onError(Exception exception, IRequest<?> iRequest) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// A failed lookup only shows the exception text; the current list stays as
						// it was.
						showToast(exception.getMessage());
					}
				});
			}
		});
	}

	/**
	 * Rebuilds the type list from scratch, so repeated lookups never duplicate entries. A tapped
	 * entry puts its name in bjxq_8 and its SeqNo in LEIBIE_ID, then closes the box.
	 */
	private void XianShi() {
		bjxq_8_kuang2.removeAllViews();
		for (int i = 0; i < leibie.size(); i++) {
			final DingDan_LeiBie_GET entity = leibie.get(i);
			LayoutInflater inflater2 = LayoutInflater.from(DingDan_XinZeng.this);
			final View v2 = inflater2.inflate(R.layout.dingdan_leibie_suipian, null);

			TextView lb_zi = (TextView) v2.findViewById(R.id.lb_zi);

			// A missing name shows as an empty entry instead of stopping the loop.
			if (ValidateUtil.isNull(entity.getTypeName())) {
				lb_zi.setText("");
			} else {
				lb_zi.setText(entity.getTypeName());
			}

			// Each entry's listener captures its own entity, so a tap needs no index lookup into
			// leibie.
			bjxq_8_kuang2.addView(v2);

			v2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					LEIBIE_ID = entity.getSeqNo();
					bjxq_8.setText(entity.getTypeName());
					bjxq_8_kuang.setVisibility(View.GONE);
					
				}
			});
		}
	}
	// --------------客户联系人----------------
	private void Get_KeHuLianXiRen(String CusNo) {

		// Loads the contacts of the customer number passed in; the customer-picker result calls it
		// with KH1.
		KeHuLianXiRen_GET1 doBaseHttp = new KeHuLianXiRen_GET1(getToKen(), CusNo);
		NewSender sender = new NewSender();
		sender.send(doBaseHttp, new RequestListener<KeHuLianXiRen_GET>() {
			@Override
			public void onReceived(BaseResultEntity<KeHuLianXiRen_GET> result, IRequest<?> iRequest) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						kehulianxiren = (ArrayList<KeHuLianXiRen_GET>) result.getRespResult();
						XianShi_KHLXR();
						
					}
				});
			}

			@Override
			public void onError(Exception exception, IRequest<?> iRequest) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(exception.getMessage());
						
					}
				});
			}
		});
	}
	
	/**
	 * Rebuilds the contact list. The first contact's phone fills bjxq_6 at once, but its name is
	 * not put in bjxq_5, which keeps the picker's KH3 until a contact is tapped.
	 */
	private void XianShi_KHLXR() {
		bjxq_5_kuang1.removeAllViews();
		for (int i = 0; i < kehulianxiren.size(); i++) {
			final KeHuLianXiRen_GET entity = kehulianxiren.get(i);
			LayoutInflater inflater2 = LayoutInflater.from(DingDan_XinZeng.this);
			final View v2 = inflater2.inflate(R.layout.kehulianxiren_suipian, null);
			
			TextView lb_zi = (TextView) v2.findViewById(R.id.lb_zi);
			
			if (ValidateUtil.isNull(entity.getAttachMan())) {
				lb_zi.setText("");
			} else {
				lb_zi.setText(entity.getAttachMan());
			}
			
			// Phone text joins landline and mobile with a comma. Tel 123 and mobile 456 give
			// 123,456; if only one is present, that one is used; if neither is, the field is left
			// empty. The tap handler below repeats this rule.
			if (i == 0) {
				String ss1="",ss2="";
				if (ValidateUtil.isNull(entity.getTel())) {
					ss1="";
				}else{
					ss1=entity.getTel();
				}
				if (ValidateUtil.isNull(entity.getMobile())) {
					ss2="";
				}else{
					ss2=entity.getMobile();
				}
				
				if (ValidateUtil.isNull(ss1)) {
					bjxq_6.setText(ss2);
				}else{
					if (ValidateUtil.isNull(ss2)) {
						bjxq_6.setText(ss1);
					}else{
						bjxq_6.setText(ss1+","+ss2);
					}					
				}
			}
			
			bjxq_5_kuang1.addView(v2);
			
			v2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// KHLXR_ID takes the contact's CusNo value; the save uses the name and phone
					// views rather than this id.
					KHLXR_ID = entity.getCusNo();
					bjxq_5.setText(entity.getAttachMan());
					String ss1="",ss2="";
					if (ValidateUtil.isNull(entity.getTel())) {
						ss1="";
					}else{
						ss1=entity.getTel();
					}
					if (ValidateUtil.isNull(entity.getMobile())) {
						ss2="";
					}else{
						ss2=entity.getMobile();
					}
					
					if (ValidateUtil.isNull(ss1)) {
						bjxq_6.setText(ss2);
					}else{
						if (ValidateUtil.isNull(ss2)) {
							bjxq_6.setText(ss1);
						}else{
							bjxq_6.setText(ss1+","+ss2);
						}					
					}
					// Closing the box after a choice matches the toggle in onClick.
					bjxq_5_kuang.setVisibility(View.GONE);
				}
			});
		}
	}
	
	// --------------送货地址----------------
	private void Get_DiZhi() {

		// Looks up delivery addresses for KH1; called from the search button and after a customer
		// is picked.
		DingDan_DiZhi_GET1 doBaseHttp = new DingDan_DiZhi_GET1(getToKen(), KH1);
		NewSender sender = new NewSender();
		sender.send(doBaseHttp, new RequestListener<DingDan_DiZhi_GET>() {
			@Override
			public void onReceived(BaseResultEntity<DingDan_DiZhi_GET> result, IRequest<?> iRequest) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dizhi = (ArrayList<DingDan_DiZhi_GET>) result.getRespResult();
						XianShi_DZ();
					}
				});
			}

			@Override
			public void onError(Exception exception, IRequest<?> iRequest) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(exception.getMessage());
					}
				});
			}
		});
	}

	/**
	 * Rebuilds the address list, reusing the type-list item layout.
	 */
	private void XianShi_DZ() {
		bjxq_9_kuang2.removeAllViews();
		for (int i = 0; i < dizhi.size(); i++) {
			final DingDan_DiZhi_GET entity = dizhi.get(i);
			LayoutInflater inflater2 = LayoutInflater.from(DingDan_XinZeng.this);
			final View v2 = inflater2.inflate(R.layout.dingdan_leibie_suipian, null);

			TextView lb_zi = (TextView) v2.findViewById(R.id.lb_zi);

			if (ValidateUtil.isNull(entity.getSendAddress())) {
				lb_zi.setText("");
			} else {
				lb_zi.setText(entity.getSendAddress());
			}

			// The first address, its phone and its receiver fill the header straight away, so the
			// document gets an address even if the list is never opened; tapping another entry
			// overwrites all three.
			if (i == 0) {
				bjxq_9.setText(entity.getSendAddress());
				bjxq_9_1.setText(entity.getLinkTel());
				bjxq_9_2.setText(entity.getShouHName());
			}

			bjxq_9_kuang2.addView(v2);

			v2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					bjxq_9.setText(entity.getSendAddress());
					bjxq_9_1.setText(entity.getLinkTel());
					bjxq_9_2.setText(entity.getShouHName());
					bjxq_9_kuang.setVisibility(View.GONE);
				}
			});
		}
	}
	
	// 子表的添加
	private void ZiBiao() {

		// The new row's index is the row count before it is added, so with two rows the new one
		// gets index 2. The two picker listeners below capture this value; after an earlier row is
		// deleted it is stale until gotosetchoosekc rebinds them.
		final int index=SHUL1.size();
		
		LayoutInflater inflater1 = LayoutInflater.from(DingDan_XinZeng.this);
		final View v1 = inflater1.inflate(R.layout.dingdan_zibao, null);
		final TextView zibiao001 = (TextView) v1.findViewById(R.id.zibiao001);
		final TextView zibiao0 = (TextView) v1.findViewById(R.id.zibiao0);
		final TextView zibiao1 = (TextView) v1.findViewById(R.id.zibiao1);
		final TextView zibiao2 = (TextView) v1.findViewById(R.id.zibiao2);
		final TextView zibiao3 = (TextView) v1.findViewById(R.id.zibiao3);
		final TextView zibiao4 = (TextView) v1.findViewById(R.id.zibiao4);
		final TextView zibiao5 = (TextView) v1.findViewById(R.id.zibiao5);
		final TextView zibiao6 = (TextView) v1.findViewById(R.id.zibiao6);
		final TextView zibiao7 = (TextView) v1.findViewById(R.id.zibiao7);
		final TextView zibiao8 = (TextView) v1.findViewById(R.id.zibiao8);
		final TextView zibiao9 = (TextView) v1.findViewById(R.id.zibiao9);
		final EditText zibiao10 = (EditText) v1.findViewById(R.id.zibiao10);
		final TextView zibiao11 = (TextView) v1.findViewById(R.id.zibiao11);
		final Button shanchu = (Button) v1.findViewById(R.id.shanchu);
		
		final LinearLayout shurukuang1 = (LinearLayout) v1.findViewById(R.id.shurukuang1);
		final EditText shuri1 = (EditText) v1.findViewById(R.id.shuri1);
		final TextView queren1 = (TextView) v1.findViewById(R.id.queren1);
		
		final LinearLayout shurukuang2 = (LinearLayout) v1.findViewById(R.id.shurukuang2);
		final EditText shuri2 = (EditText) v1.findViewById(R.id.shuri2);
		final TextView queren2 = (TextView) v1.findViewById(R.id.queren2);
		
		final LinearLayout shurukuang3 = (LinearLayout) v1.findViewById(R.id.shurukuang3);
		final EditText shuri3 = (EditText) v1.findViewById(R.id.shuri3);
		final TextView queren3 = (TextView) v1.findViewById(R.id.queren3);
		
		final LinearLayout shurukuang4 = (LinearLayout) v1.findViewById(R.id.shurukuang4);
		final EditText shuri4 = (EditText) v1.findViewById(R.id.shuri4);
		final TextView queren4 = (TextView) v1.findViewById(R.id.queren4);

		// Adds to every parallel list in one pass, so this row's views share a single index.
		SHUL001.add(zibiao001);
		SHUL0.add(zibiao0); 
		SHUL1.add(zibiao1);
		SHUL2.add(zibiao2);
		SHUL3.add(zibiao3);
		SHUL4.add(zibiao4);
		SHUL5.add(zibiao5);
		SHUL6.add(zibiao6);
		SHUL7.add(zibiao7);
		SHUL8.add(zibiao8);
		SHUL9.add(zibiao9);
		SHUL10.add(zibiao10);
		SHUL11.add(zibiao11);
		zibiao_kuang.addView(v1);
		
		// Picking needs a customer, checked through the customer name view. The row index travels
		// as WeiZhi and comes back with the result, so the value lands in the right row.
		zibiao0.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 判断客户名称是否选择
				if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
					showToast("请选择客户名称！");
				}else{
					Intent intent = new Intent();
					intent.putExtra("WeiZhi", index);
					intent.putExtra("FDJ_ID", "177");
					intent.putExtra("KH1", KH1);
					intent.setClass(DingDan_XinZeng.this, DingDan_ZB_FDJ.class);
					startActivityForResult(intent, 177);
				}			
			}
		});
		// Item picker, request 888 with result 999. Its result fills the stock number, the two
		// display cells, the unit and the tax rate of the row at WeiZhi.
		zibiao1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 判断客户名称是否选择
				if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
					showToast("请选择客户名称！");
				}else{
					Intent intent = new Intent();
					intent.putExtra("WeiZhi", index);
					intent.putExtra("FDJ_ID", "903");
					intent.setClass(DingDan_XinZeng.this, BaoJia_ZB_FDJ.class);
					startActivityForResult(intent, 888);
				}
			}
		});
		
		// Removes this row's views from every list by identity and from the layout, then
		// gotosetchoosekc rebinds the remaining rows to their new positions. Removing by object
		// rather than index works no matter how many rows were deleted before.
		shanchu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				SHUL001.remove(zibiao001); SHUL0.remove(zibiao0); SHUL1.remove(zibiao1); SHUL2.remove(zibiao2); SHUL3.remove(zibiao3);SHUL4.remove(zibiao4);
				SHUL5.remove(zibiao5); SHUL6.remove(zibiao6); SHUL7.remove(zibiao7); SHUL8.remove(zibiao8); SHUL9.remove(zibiao9);
		  		SHUL10.remove(zibiao10); SHUL11.remove(zibiao11);
				zibiao_kuang.removeView(v1);
				gotosetchoosekc(); //调用重新编写序号的方法
						
			}
		});
		
		//------------点击事件------------------
		zibiao5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zibiao5.setVisibility(View.GONE);
				shurukuang1.setVisibility(View.VISIBLE);
			}
		});
		queren1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The row position is looked up at confirm time rather than captured, so it stays
				// correct after earlier rows are deleted.
				int index = SHUL5.indexOf(zibiao5);
				// Empty input is refused with a toast, and the input box stays open.
				if (ValidateUtil.isNull(shuri1.getText().toString())) {
					showToast("内容不能为空!");
				}else{
					zibiao5.setVisibility(View.VISIBLE);
					shurukuang1.setVisibility(View.GONE);
					zibiao5.setText(shuri1.getText().toString());
					
					//----------计算金额--------------------
					//判断数量是否为空
					if (ValidateUtil.isNull(SHUL5.get(index).getText().toString())) {
						SHUL5.get(index).setText("0");
						zibiao9.setText("");
						zibiao11.setText("");
					}else{
						// 不为空
						Double money1 = parseOrZero(SHUL5.get(index).getText().toString()) * 
								(parseOrZero(SHUL6.get(index).getText().toString())*(1-(parseOrZero(SHUL8.get(index).getText().toString())/100))) ; //小计金额
						
						// Subtotal is quantity × price × (1 − discount/100): quantity 2, price 50
						// and discount 10 give 2 × 45 = 90.0. It is shown unrounded; only the two
						// totals are rounded.
						zibiao9.setText(money1+"");
						
						double money2=0;
						// The order total is re-summed over every row. The running sum is rounded
						// to 2 places (half up) after each addition and shown after each step, so
						// the last value shown is the full total. An empty subtotal counts as 0; a
						// non-numeric one makes parseDouble throw.
						for (int i = 0; i < SHUL9.size(); i++) {              //总金额
							if (i==0) {
								money2=parseOrZero(SHUL9.get(i).getText().toString());
							}else{
								money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
							}
							
							 // new BigDecimal(double) takes the exact binary value, so a running
							 // sum stored as 2.675 rounds to 2.67, because that double lies
							 // slightly below 2.675.
							 BigDecimal   bigDecimalNum   =   new   BigDecimal(money2);    
						 	 money2   =   bigDecimalNum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
							
							bjxq_10.setText(money2+"");
						} 
						
						// Tax is backed out of a tax-inclusive subtotal: 90 at rate 13 gives 90 −
						// 90/1.13 ≈ 10.354. An empty rate cell counts as 0, which gives no tax.
						double money3=money1-(money1/((parseOrZero(SHUL7.get(index).getText().toString())/100)+1)); //税额
					 	
						zibiao11.setText(money3+"");
						
						//税额合计
						double money4=0;
						// The tax total uses the same running-sum and rounding rule as the
						// subtotal total, over every row's tax cell.
						for (int i = 0; i < SHUL11.size(); i++) {
							if (i==0) {
								money4=parseOrZero(SHUL11.get(i).getText().toString());
							}else{
								money4=parseOrZero(SHUL11.get(i).getText().toString())+money4;
							}
							
							 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money4);    
						 	 money4   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
							
							bjxq_11.setText(money4+"");
						}
						
						
					}
				}
				
			}
		});
		
		
		zibiao6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zibiao6.setVisibility(View.GONE);
				shurukuang2.setVisibility(View.VISIBLE);
			}
		});
		queren2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The row is found through the quantity view here too, the key that all edit
				// handlers share.
				int index = SHUL5.indexOf(zibiao5);
				if (ValidateUtil.isNull(shuri2.getText().toString())) {
					showToast("内容不能为空!");
				}else{
					zibiao6.setVisibility(View.VISIBLE);
					shurukuang2.setVisibility(View.GONE);
					zibiao6.setText(shuri2.getText().toString());
					
					//----------计算金额--------------------
					//判断是否为空
					if (ValidateUtil.isNull(SHUL6.get(index).getText().toString())) {
						SHUL6.get(index).setText("0");
						zibiao9.setText("");
						zibiao11.setText("");
					}else{
						// 不为空
						Double money1 = Double.parseDouble(SHUL5.get(index).getText().toString()) * 
								(Double.parseDouble(SHUL6.get(index).getText().toString())*(1-(Double.parseDouble(SHUL8.get(index).getText().toString())/100))) ; //小计金额
						
						// This path reads quantity, price and discount with Double.parseDouble, so
						// an empty or non-numeric cell in any of them throws NumberFormatException
						// instead of counting as 0.
						zibiao9.setText(money1+"");
						
						double money2=0;
						for (int i = 0; i < SHUL9.size(); i++) {              //总金额
							if (i==0) {
								money2=parseOrZero(SHUL9.get(i).getText().toString());
							}else{
								money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
							}
							
							 BigDecimal   bigDecimalNum   =   new   BigDecimal(money2);    
						 	 money2   =   bigDecimalNum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
							
							bjxq_10.setText(money2+"");
						} 
						// Same tax formula as on the quantity path, but the rate is parsed
						// strictly.
						double money3=money1-(money1/((Double.parseDouble(SHUL7.get(index).getText().toString())/100)+1)); //税额
					 	
						zibiao11.setText(money3+"");
						
						//税额合计
						double money4=0;
						// Every row's tax cell is parsed with Double.parseDouble, so all rows must
						// already hold a numeric tax for this total to be computed.
						for (int i = 0; i < SHUL11.size(); i++) {
							if (i==0) {
								money4=Double.parseDouble(SHUL11.get(i).getText().toString());
							}else{
								money4=Double.parseDouble(SHUL11.get(i).getText().toString())+money4;
							}
							
							 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money4);    
						 	 money4   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
							
							bjxq_11.setText(money4+"");
						}

						
					}
				}
				
			}
		});
		
			
		
		
		
		zibiao7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zibiao7.setVisibility(View.GONE);
				shurukuang3.setVisibility(View.VISIBLE);
			}
		});
		queren3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A rate edit computes tax before writing the subtotal; the values match the other
				// handlers because both come from the same three cells.
				int index = SHUL5.indexOf(zibiao5);
				if (ValidateUtil.isNull(shuri3.getText().toString())) {
					showToast("内容不能为空!");
				}else{
					zibiao7.setVisibility(View.VISIBLE);
					shurukuang3.setVisibility(View.GONE);
					zibiao7.setText(shuri3.getText().toString());
					
					
					//----------计算金额--------------------
					//判断是否为空
					if (ValidateUtil.isNull(SHUL7.get(index).getText().toString())) {
						SHUL7.get(index).setText("0");
						zibiao9.setText("");
						zibiao11.setText("");
					}else{
						// 不为空
						Double money1 = Double.parseDouble(SHUL5.get(index).getText().toString()) * 
								(Double.parseDouble(SHUL6.get(index).getText().toString())*(1-(Double.parseDouble(SHUL8.get(index).getText().toString())/100))) ; //小计金额
						Double money_shuilv=Double.parseDouble(SHUL7.get(index).getText().toString());
						
						double money3=money1-(money1/((Double.parseDouble(SHUL7.get(index).getText().toString())/100)+1)); //税额
					 	
						zibiao11.setText(money3+"");
						
						
						double money2=0;
						
						zibiao9.setText(money1+"");
						
						for (int i = 0; i < SHUL9.size(); i++) {              //总金额
							if (i==0) {
								money2=parseOrZero(SHUL9.get(i).getText().toString());
							}else{
								money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
							}
							
							 BigDecimal   bigDecimalNum   =   new   BigDecimal(money2);    
						 	 money2   =   bigDecimalNum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
							
							bjxq_10.setText(money2+"");
						} 
						
						//税额合计
						double money4=0;
						for (int i = 0; i < SHUL11.size(); i++) {
							if (i==0) {
								money4=Double.parseDouble(SHUL11.get(i).getText().toString());
							}else{
								money4=money4+Double.parseDouble(SHUL11.get(i).getText().toString());
							}
							
							 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money4);    
						 	 money4   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
							
							bjxq_11.setText(money4+"");
						}

					}
				}
				
			}
		});
		
		zibiao8.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zibiao8.setVisibility(View.GONE);
				shurukuang4.setVisibility(View.VISIBLE);
			}
		});
		queren4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Discount edits follow the same steps. A discount of 100 makes subtotal and tax
				// 0; above 100 both turn negative when the rate is positive, since nothing bounds
				// the percentage.
				int index = SHUL5.indexOf(zibiao5);
				if (ValidateUtil.isNull(shuri4.getText().toString())) {
					showToast("内容不能为空!");
				}else{
					zibiao8.setVisibility(View.VISIBLE);
					shurukuang4.setVisibility(View.GONE);
					zibiao8.setText(shuri4.getText().toString());
					
					
					//----------计算金额--------------------
					//判断是否为空
					if (ValidateUtil.isNull(SHUL8.get(index).getText().toString())) {
						SHUL8.get(index).setText("0");
						zibiao9.setText("");
						zibiao11.setText("");
					}else{
						// 不为空
						Double money1 = Double.parseDouble(SHUL5.get(index).getText().toString()) * 
								(Double.parseDouble(SHUL6.get(index).getText().toString())*(1-(Double.parseDouble(SHUL8.get(index).getText().toString())/100))) ; //小计金额
						
						double money3=money1-(money1/((Double.parseDouble(SHUL7.get(index).getText().toString())/100)+1)); //税额
						
						zibiao9.setText(money1+"");
						
						zibiao11.setText(money3+"");
						
						double money2=0;
						for (int i = 0; i < SHUL9.size(); i++) {              //总金额
							if (i==0) {
								money2=parseOrZero(SHUL9.get(i).getText().toString());
							}else{
								money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
							}
							
							 BigDecimal   bigDecimalNum   =   new   BigDecimal(money2);    
						 	 money2   =   bigDecimalNum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
							
							bjxq_10.setText(money2+"");
						} 
						
						//税额合计
						double money4=0;
						for (int i = 0; i < SHUL11.size(); i++) {
							if (i==0) {
								money4=Double.parseDouble(SHUL11.get(i).getText().toString());
							}else{
								money4=money4+Double.parseDouble(SHUL11.get(i).getText().toString());
							}
							
							 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money4);    
						 	 money4   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
							
							bjxq_11.setText(money4+"");
						}

					}
				}
				
			}
		});
		
		
	}
	
	
  /**
   * Rebinds click and text-change listeners to each row's current index. TextWatchers are added on
   * top of any existing ones, so a row can end up with several watchers; only the one bound to the
   * row's current index runs the recalculation.
   */
  private void gotosetchoosekc() {
			// Walks the remaining rows in screen order; x is each row's position after the delete,
			// captured as row by every listener below.
			for (int x = 0; x < SHUL1.size(); x++) {
				// 输入框
				final TextView zibiao0 = SHUL0.get(x);
				final TextView zibiao1 = SHUL1.get(x);
				final TextView zibiao5 = SHUL5.get(x);
				final TextView zibiao6 = SHUL6.get(x);
				final TextView zibiao7 = SHUL7.get(x);
				final TextView zibiao8 = SHUL8.get(x);
				final TextView zibiao9 = SHUL9.get(x);
				final TextView zibiao11 = SHUL11.get(x);
				final int row = x;

				// Replaces the listener set when the row was built, so the picker now receives the
				// row's current position as WeiZhi. Rows built from a quote gain this listener
				// here.
				zibiao0.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// 判断客户名称是否选择
						if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
							showToast("请选择客户名称！");
						}else{
							Intent intent = new Intent();
							intent.putExtra("WeiZhi", row);
							intent.putExtra("FDJ_ID", "177");
							intent.putExtra("KH1", KH1);
							intent.setClass(DingDan_XinZeng.this, DingDan_ZB_FDJ.class);
							startActivityForResult(intent, 177);
						}
					}
				});
				
				
				// Rebound the same way, so the item picker's result updates the row on screen
				// instead of the one at its original index.
				zibiao1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// 判断客户名称是否选择
						if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
							showToast("请选择客户名称！");
						}else{
							Intent intent = new Intent();
							intent.putExtra("WeiZhi", row);
							intent.putExtra("FDJ_ID", "903");
							intent.setClass(DingDan_XinZeng.this, BaoJia_ZB_FDJ.class);
							startActivityForResult(intent, 888);
						}
					}
				});
				
				
				// TextWatchers exist only on rows that were present during some delete; neither
				// ZiBiao nor XianShizibiao adds any. Since setText on a TextView fires them, a
				// confirmed quantity edit runs this recalculation as well as the confirm handler's
				// own.
				zibiao5.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// Watchers bound at an earlier delete see a different index, or −1 once
						// their row is gone, and return here, so only the newest watcher does any
						// work.
						if (SHUL5.indexOf(zibiao5) != row) return;
						
						//----------计算金额--------------------
						//判断数量是否为空
						if (ValidateUtil.isNull(SHUL5.get(row).getText().toString())) {
							SHUL5.get(row).setText("0"); 
							zibiao9.setText("");
							zibiao11.setText("");
						}else{
							// 不为空
							Double money1 = parseOrZero(SHUL5.get(row).getText().toString()) * 
									(parseOrZero(SHUL6.get(row).getText().toString())*(1-(parseOrZero(SHUL8.get(row).getText().toString())/100))) ; //小计金额
							
							zibiao9.setText(money1+"");
							
							double money2=0;
							for (int i = 0; i < SHUL9.size(); i++) {              //总金额
								if (i==0) {
									money2=parseOrZero(SHUL9.get(i).getText().toString());
								}else{
									money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum   =   new   BigDecimal(money2);    
							 	 money2   =   bigDecimalNum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
								
								bjxq_10.setText(money2+"");
							} 
							
							double money3=money1-(money1/((parseOrZero(SHUL7.get(row).getText().toString())/100)+1)); //税额
						 	
							zibiao11.setText(money3+"");
							
							//税额合计
							double money4=0;
							for (int i = 0; i < SHUL11.size(); i++) {
								if (i==0) {
									money4=parseOrZero(SHUL11.get(i).getText().toString());
								}else{
									money4=parseOrZero(SHUL11.get(i).getText().toString())+money4;
								}
								
								 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money4);    
							 	 money4   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
								
								bjxq_11.setText(money4+"");
							}
							
							
						}
						
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					
					}
				});
				
				// Price watcher: the same guard and recalculation, with strict parsing of
				// quantity, price, discount and tax rate.
				zibiao6.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						if (SHUL5.indexOf(zibiao5) != row) return;
						//----------计算金额--------------------
						//判断是否为空
						if (ValidateUtil.isNull(SHUL6.get(row).getText().toString())) {
							SHUL6.get(row).setText("0");
							zibiao9.setText("");
							zibiao11.setText("");
						}else{
							// 不为空
							Double money1 = Double.parseDouble(SHUL5.get(row).getText().toString()) * 
									(Double.parseDouble(SHUL6.get(row).getText().toString())*(1-(Double.parseDouble(SHUL8.get(row).getText().toString())/100))) ; //小计金额
							
							zibiao9.setText(money1+"");
							
							double money2=0;
							for (int i = 0; i < SHUL9.size(); i++) {              //总金额
								if (i==0) {
									money2=parseOrZero(SHUL9.get(i).getText().toString());
								}else{
									money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum   =   new   BigDecimal(money2);    
							 	 money2   =   bigDecimalNum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
								
								bjxq_10.setText(money2+"");
							} 
							
							double money3=money1-(money1/((Double.parseDouble(SHUL7.get(row).getText().toString())/100)+1)); //税额
						 	
							zibiao11.setText(money3+"");
							
							//税额合计
							double money4=0;
							for (int i = 0; i < SHUL11.size(); i++) {
								if (i==0) {
									money4=Double.parseDouble(SHUL11.get(i).getText().toString());
								}else{
									money4=Double.parseDouble(SHUL11.get(i).getText().toString())+money4;
								}
								
								 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money4);    
							 	 money4   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
								
								bjxq_11.setText(money4+"");
							}

							
						}
						
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					
					}
				});
				
				// Rate watcher. The item picker's result writes the tax rate into this cell, so
				// picking an item for a row that has watchers recalculates it at once.
				zibiao7.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						if (SHUL5.indexOf(zibiao5) != row) return;
						//----------计算金额--------------------
						//判断是否为空
						if (ValidateUtil.isNull(SHUL7.get(row).getText().toString())) {
							SHUL7.get(row).setText("0");
							zibiao9.setText("");
							zibiao11.setText("");
						}else{
							// 不为空
							Double money1 = Double.parseDouble(SHUL5.get(row).getText().toString()) * 
									(Double.parseDouble(SHUL6.get(row).getText().toString())*(1-(Double.parseDouble(SHUL8.get(row).getText().toString())/100))) ; //小计金额
							
							double money3=money1-(money1/((Double.parseDouble(SHUL7.get(row).getText().toString())/100)+1)); //税额
						 	
							zibiao11.setText(money3+"");
							
							
							double money2=0;
							
							zibiao9.setText(money1+"");
							
							for (int i = 0; i < SHUL9.size(); i++) {              //总金额
								if (i==0) {
									money2=parseOrZero(SHUL9.get(i).getText().toString());
								}else{
									money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money2);    
							 	 money2   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
								
								bjxq_10.setText(money2+"");
							} 
							
							//税额合计
							double money4=0;
							for (int i = 0; i < SHUL11.size(); i++) {
								if (i==0) {
									money4=Double.parseDouble(SHUL11.get(i).getText().toString());
								}else{
									money4=money4+Double.parseDouble(SHUL11.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum4   =   new   BigDecimal(money4);    
							 	 money4   =   bigDecimalNum4.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
								
								bjxq_11.setText(money4+"");
							}

						}
						
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					
					}
				});

				
				// Discount watcher, same pattern. No watcher is placed on the stock number, unit
				// or memo, because they do not enter the amounts.
				zibiao8.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						if (SHUL5.indexOf(zibiao5) != row) return;
						//----------计算金额--------------------
						//判断是否为空
						if (ValidateUtil.isNull(SHUL8.get(row).getText().toString())) {
							SHUL8.get(row).setText("0");
							zibiao9.setText("");
							zibiao11.setText("");
						}else{
							// 不为空
							Double money1 = Double.parseDouble(SHUL5.get(row).getText().toString()) * 
									(Double.parseDouble(SHUL6.get(row).getText().toString())*(1-(Double.parseDouble(SHUL8.get(row).getText().toString())/100))) ; //小计金额
							double money3=money1-(money1/((Double.parseDouble(SHUL7.get(row).getText().toString())/100)+1)); //税额
							
							zibiao9.setText(money1+"");
							zibiao11.setText(money3+"");
							
							double money2=0;
							for (int i = 0; i < SHUL9.size(); i++) {              //总金额
								if (i==0) {
									money2=parseOrZero(SHUL9.get(i).getText().toString());
								}else{
									money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money2);    
							 	 money2   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
								
								bjxq_10.setText(money2+"");
							} 
							
							//税额合计
							double money4=0;
							for (int i = 0; i < SHUL11.size(); i++) {
								if (i==0) {
									money4=Double.parseDouble(SHUL11.get(i).getText().toString());
								}else{
									money4=money4+Double.parseDouble(SHUL11.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum4   =   new   BigDecimal(money4);    
							 	 money4   =   bigDecimalNum4.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
								
								bjxq_11.setText(money4+"");
							}

						}
						
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					
					}
				});
				
				
				
			}
			// After a delete, both totals are summed again over the remaining rows.
			sumTotals(SHUL9, SHUL11, bjxq_10, bjxq_11);
		}
	/**
	 * Shows a date picker in a styled dialog and writes the chosen date into bjxq_3; cancel closes
	 * it without changing anything.
	 */
	private void creatDialog_1() {

		final Dialog dBuilder = new Dialog(DingDan_XinZeng.this, R.style.DialogStyle);
		View view = LayoutInflater.from(DingDan_XinZeng.this).inflate(R.layout.dialog_date, null);
		date = (DatePicker) view.findViewById(R.id.date);
		btn_sure = (Button) view.findViewById(R.id.btn_sure);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

		btn_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dBuilder.dismiss();
			}
		});
		btn_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String monthtext = null;
				String daytext = null;
				// DatePicker months run from 0 to 11, hence the +1. Parsing the padded string
				// drops the padding, so the month is never zero-padded while the day is: month
				// index 2 and day 5 give year-3-05. GetPingShen pads the month when sending.
				int month = Integer.parseInt((date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth())) + 1;
				if (date.getDayOfMonth() > 9) {
					daytext = date.getDayOfMonth() + "";
				} else {
					daytext = "0" + date.getDayOfMonth();
				}
				monthtext = month + "";
				bjxq_3.setText(date.getYear() + "-" + monthtext + "-" + daytext);
				dBuilder.dismiss();
			}
		});
		dBuilder.setContentView(view);
		dBuilder.show();
	}
	
	private void creatDialog_2() {

		final Dialog dBuilder = new Dialog(DingDan_XinZeng.this, R.style.DialogStyle);
		View view = LayoutInflater.from(DingDan_XinZeng.this).inflate(R.layout.dialog_date, null);
		date = (DatePicker) view.findViewById(R.id.date);
		btn_sure = (Button) view.findViewById(R.id.btn_sure);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

		btn_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dBuilder.dismiss();
			}
		});
		btn_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String monthtext = null;
				String daytext = null;
				int month = Integer.parseInt((date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth())) + 1;
				if (date.getDayOfMonth() > 9) {
					daytext = date.getDayOfMonth() + "";
				} else {
					daytext = "0" + date.getDayOfMonth();
				}
				monthtext = month + "";
				bjxq_8.setText(date.getYear() + "-" + monthtext + "-" + daytext);
				dBuilder.dismiss();
			}
		});
		dBuilder.setContentView(view);
		dBuilder.show();
	}
	
	private void creatDialog_3() {

		final Dialog dBuilder = new Dialog(DingDan_XinZeng.this, R.style.DialogStyle);
		View view = LayoutInflater.from(DingDan_XinZeng.this).inflate(R.layout.dialog_date, null);
		date = (DatePicker) view.findViewById(R.id.date);
		btn_sure = (Button) view.findViewById(R.id.btn_sure);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

		btn_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dBuilder.dismiss();
			}
		});
		btn_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String monthtext = null;
				String daytext = null;
				int month = Integer.parseInt((date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth())) + 1;
				if (date.getDayOfMonth() > 9) {
					daytext = date.getDayOfMonth() + "";
				} else {
					daytext = "0" + date.getDayOfMonth();
				}
				monthtext = month + "";
				bjxq_9.setText(date.getYear() + "-" + monthtext + "-" + daytext);
				dBuilder.dismiss();
			}
		});
		dBuilder.setContentView(view);
		dBuilder.show();
	}
	
	// 转义XML属性值中的特殊字符
	private String escapeXml(String value) {
		// The ampersand is replaced first, so the & of entities added afterwards is not escaped
		// again: A&B's becomes A&amp;B&apos;s. Quotes matter because every attribute value is
		// delimited by single quotes.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
	}
	
	// 空值按0计算
	private double parseOrZero(String value) {
		// Whatever ValidateUtil.isNull accepts counts as 0; any other text goes to
		// Double.parseDouble, which throws NumberFormatException for input such as 12a.
		return ValidateUtil.isNull(value) ? 0 : Double.parseDouble(value);
	}
	
	//判断有没有空值
	private void GetPingShen() {
		
		
		// Only the customer name is checked here. The header XML is built next: the regex pads a
		// single-digit month (-3- becomes -03-) and leaves two-digit months alone, AccPeriod is
		// the current yyyyMM, ExRate is 1.00, and the subtotal total fills both AmountTrn and
		// TAmountTrn. The constants from ZhuB16_2 to ZhuB16_13 follow each other directly, so
		// AttachSeqno through IfImportant go out empty. Free-text fields pass through escapeXml,
		// while KH1, KH5, YG_ID and the totals are inserted as they are.
		if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
			showToast("客户编号不能为空");
		}else{
			//------------主表拼接-------------
			String MainBiao = ZhuB1 + ZhuB2 + bjxq_3.getText().toString().replaceAll("-(\\d)-", "-0$1-") + ZhuB3 + getStaffno() + ZhuB4 + KH5 + ZhuB5 + escapeXml(bjxq_5.getText().toString())
					+ ZhuB6 + escapeXml(bjxq_6.getText().toString()) + ZhuB7 + KH1 + ZhuB8 + sd1.format(new Date()) + ZhuB9 + "1.00" + ZhuB10 + YG_ID + ZhuB11 + escapeXml(bjxq_8.getText().toString()) + ZhuB12
					+ escapeXml(bjxq_9.getText().toString()) +  ZhuB12_1 + escapeXml(bjxq_9_1.getText().toString()) + ZhuB12_2 + escapeXml(bjxq_9_2.getText().toString()) + ZhuB13 + bjxq_10.getText().toString() + ZhuB14 + bjxq_10.getText().toString() + ZhuB15 + bjxq_11.getText().toString()
					+ ZhuB16 + escapeXml(bjxq_12.getText().toString()) + ZhuB16_1+ ZhuB16_2 + ZhuB16_3+ ZhuB16_4+ ZhuB16_5+ ZhuB16_6+ ZhuB16_7+ ZhuB16_8+ ZhuB16_9+ ZhuB16_10+ ZhuB16_11+ ZhuB16_12+ ZhuB16_13+ ZhuB16_14+ escapeXml(bjxq_sss.getText().toString())+ 
					ZhuB17+ ZhuB18;
			
			
			String  ZiBiao1 = "";
			
			  // Counts the rows written so far and gives Seqno 1, 2, 3… in screen order, separate
			  // from any FromSeqno carried over from a quote.
			  int sss1=0;
			  
			for (int i = 0; i < SHUL1.size(); i++) {
				
				// A row without a stock number stops the save with a toast; the partly built XML
				// is dropped and nothing is sent.
				if (ValidateUtil.isNull(SHUL1.get(i).getText().toString())) {
					
					showToast("请选择库存编号！");
					return;
					
				}else{
					sss1++;
					// Each row becomes one wahTransEX element. Quantity fills both TrnQty and
					// StdQty, and KH1 fills both CusVenNo and CusNo. TrnDate is today rather than
					// the header date, OrderDate comes from bjxq_7_1 and FromSeqno from SHUL001.
					// TaxAmount is 0, and the trailing constants fix OldPrice, ExRate, BomID,
					// ShortModulus, Depot and AimDepot.
					ZiBiao1 = ZiBiao1 + ZiB1 +ZiB2 +SHUL1.get(i).getText().toString()+ ZiB3 +sd1.format(new Date())+ ZiB4 + SHUL5.get(i).getText().toString() + ZiB5+KH5+ZiB6 +SHUL7.get(i).getText().toString() + ZiB7 + SHUL4.get(i).getText().toString() +ZiB8 +SHUL6.get(i).getText().toString()+ZiB9 +
							SHUL8.get(i).getText().toString()+ZiB10+escapeXml(SHUL10.get(i).getText().toString())+ZiB11+"0"+ZiB12+KH1+ZiB13+YG_ID+ZiB14+SHUL9.get(i).getText().toString()+ZiB15+sss1+ZiB15_1+KH1+ZiB15_2 +SHUL5.get(i).getText().toString()+ZiB15_3+sdf.format(new Date())+ZiB15_4+
							ZIBIAO_DocCode+ZiB15_5+BaoJianBianHao+ZiB15_5_0+bjxq_7_1.getText().toString()+ZiB15_6+SHUL001.get(i).getText().toString()+ZiB15_7+ZiB15_8+ZiB15_9+ZiB15_10+ZiB15_11+ZiB15_12+ZiB16+ZiB17;
				}
				
			}
			
			
			// The header element comes first, then each row element, and the root element closes
			// after the last row.
			ZiBiao1=MainBiao+ZiBiao1+ZiB18;
			
			// The whole document goes to the server in one request. On success the response is
			// stored, a toast is shown and the screen closes; on failure the exception message is
			// shown and the form stays for another try.
			XinZenngDingDan1 doBaseHttp = new XinZenngDingDan1(getToKen(),
					ZiBiao1);
			NewSender sender = new NewSender();
			sender.send(doBaseHttp, new RequestListener<XinZenngBaoJiaDan>() {
				@Override
				public void onReceived(
						BaseResultEntity<XinZenngBaoJiaDan> result,
						IRequest<?> iRequest) {
					MyPost.post(new Runnable() {
						@Override
						public void run() {
							xinzeng = (ArrayList<XinZenngBaoJiaDan>) result.getRespResult();
							showToast("保存成功");
							finish();
						}
					});
				}
				@Override
				public void onError(Exception exception, IRequest<?> iRequest) {
					MyPost.post(new Runnable() {
						@Override
						public void run() {
							showToast(exception.getMessage());
						}
					});
				}
			});
		}
		
		

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code has its own expected result code; any other result, including a
		// cancel, changes nothing.
		switch (requestCode) {
		case 444:
			if (resultCode == 777) {
				// All seven customer values are replaced together, so if the picker omits one,
				// getStringExtra leaves that field null rather than keeping its old value.
				KH1 = data.getStringExtra("KH1");
				KH2 = data.getStringExtra("KH2");
				KH3 = data.getStringExtra("KH3");
				KH4 = data.getStringExtra("KH4");
				KH5 = data.getStringExtra("KH5");
				KH6 = data.getStringExtra("KH6");
				KH7 = data.getStringExtra("KH7");
				
				if (ValidateUtil.isNull(KH2)) {
					bjxq_4.setText("");
				}else{
					bjxq_4.setText(KH2);
				}
				
				if (ValidateUtil.isNull(KH3)) {
					bjxq_5.setText("");
				}else{
					bjxq_5.setText(KH3);
				}
				
				
				// YG_ID follows the customer's staff number only when a staff name came back;
				// otherwise the staff view is blanked while YG_ID keeps its previous value.
				if (ValidateUtil.isNull(KH7)) {
					bjxq_7.setText("");
				}else{
					bjxq_7.setText(KH7);
					YG_ID=KH6;
				}
				
				//----获取联系人编号----
				
				if (ValidateUtil.isNull(KH1)) {
					showToast("请选择客户名称！");
				}else{
					// Contacts and addresses for the new customer load right away and refill the
					// phone and address fields with their first entries.
					Get_KeHuLianXiRen(KH1);
					
					if (ValidateUtil.isNull(KH1)) {
					
					}else{
						Get_DiZhi();
					}
				}

			}
			break;
		case 555:
			if (resultCode == 666) {
				YG_ID = data.getStringExtra("YG_ID");
				YG_MZ = data.getStringExtra("YG_MZ");
				
				// YG_MZ is only shown in bjxq_7; the save sends YG_ID.
				bjxq_7.setText(YG_MZ);
				
			}
			break;
		case 888:
        	if (resultCode == 999) {
        		
        	 	ZB1 = data.getStringExtra("ZB1");
        	 	ZB2 = data.getStringExtra("ZB2");
        	 	ZB3 = data.getStringExtra("ZB3");
        	 	ZB4 = data.getStringExtra("ZB4");
        	 	ZB5 = data.getStringExtra("ZB5");
        	 	
        	 	//拿到子表索引值
        	 	int position=data.getIntExtra("WeiZhi", 0);
        	 	
        	 // WeiZhi comes back with the row index that was sent and falls back to row 0 if it is
        	 // missing; that row must still exist when the result arrives.
        	 if (ValidateUtil.isNull(ZB1)) {
					SHUL1.get(position).setText("");
				}else{
					SHUL1.get(position).setText(ZB1);
				}
        	 
        		if (ValidateUtil.isNull(ZB2)) {
					SHUL2.get(position).setText("");
				}else{
					SHUL2.get(position).setText(ZB2);
				}
        	 	
        	 	if (ValidateUtil.isNull(ZB3)) {
					SHUL3.get(position).setText("");
				}else{
					SHUL3.get(position).setText(ZB3);
				}
        		
        		// Unit and tax rate fall back to 0 rather than empty. Writing the tax rate also
        		// fires the rate watcher when the row has one, which recomputes its amounts.
        		if (ValidateUtil.isNull(ZB4)) {
					SHUL4.get(position).setText("0");
				}else{
					SHUL4.get(position).setText(ZB4);
				}
        		
        		if (ValidateUtil.isNull(ZB5)) {
					SHUL7.get(position).setText("0");
				}else{
					SHUL7.get(position).setText(ZB5);
				}
					
		}
        	break;
		case 177:
			if (resultCode == 188) {
				DDZB1 = data.getStringExtra("DDZB1");

				// 拿到子表索引值
				int position = data.getIntExtra("WeiZhi", 0);

				if (ValidateUtil.isNull(DDZB1)) {
					SHUL0.get(position).setText("");
				} else {
					SHUL0.get(position).setText(DDZB1);
				}

			}
			break;
		case 111: 												// 报价单
			if (resultCode == 222) {

				BaoJianBianHao = data.getStringExtra("BaoJianBianHao");
				CUSNAME = data.getStringExtra("CUSNAME");

				// The quote number, the customer name and the F1 source code are set before the
				// two lookups, which then overwrite the header and replace all rows.
				bjxq_4_0.setText(BaoJianBianHao);
				ZIBIAO_DocCode = "F1";
				bjxq_4.setText(CUSNAME);

				// The two requests run independently and either may finish first; one fills header
				// views and the other rebuilds the rows.
				Get_ZhuBiao(BaoJianBianHao);
				Get_ZB_XQ(BaoJianBianHao);

			}
			break;
		default:
			break;
		}

	}
	private void Get_ZhuBiao(String BaoJiaDanhao) {
		doalog.show();
		// Loads the quote header and copies it into the form; the totals come straight from the
		// quote instead of being recalculated from its lines.
		BaoJia_XQ_GET1 doBaseHttp = new BaoJia_XQ_GET1(getToKen(), BaoJiaDanhao,"F1");
		NewSender sender = new NewSender();
		sender.send(doBaseHttp, new RequestListener<BaoJia_XQ_GET>() {
			@Override
			public void onReceived(BaseResultEntity<BaoJia_XQ_GET> result,IRequest<?> iRequest) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// getRespSingResult gives one header object here, unlike the list results
						// used by the other lookups.
						baojia_xq_get= result.getRespSingResult();
						
						// KH1 is taken from the quote only when it has a customer name; otherwise
						// the earlier KH1 stays.
						if (ValidateUtil.isNull(baojia_xq_get.getCusname())) {
							bjxq_4.setText("");
						}else{
							bjxq_4.setText(baojia_xq_get.getCusname());
							KH1=baojia_xq_get.getCusNo();
						}
						
						if (ValidateUtil.isNull(baojia_xq_get.getLinkMan())) {
							bjxq_5.setText("");
						}else{
							bjxq_5.setText(baojia_xq_get.getLinkMan());
						}
						
						if (ValidateUtil.isNull(baojia_xq_get.getTel1())) {
							bjxq_6.setText("");
						}else{
							bjxq_6.setText(baojia_xq_get.getTel1());
						}
						
						if (ValidateUtil.isNull(baojia_xq_get.getStaffname())) {
							bjxq_7.setText("");
						}else{
							bjxq_7.setText(baojia_xq_get.getStaffname());
						}
						
						if (ValidateUtil.isNull(baojia_xq_get.getOrderDate())) {
							bjxq_7_1.setText("");
						}else{
							// Keeps the first ten characters, so a value of the form yyyy-MM-dd
							// HH:mm:ss is cut to yyyy-MM-dd; a shorter value makes substring
							// throw.
							bjxq_7_1.setText(baojia_xq_get.getOrderDate().substring(0, 10));
						}
						
						if (ValidateUtil.isNull(baojia_xq_get.getTAmountTrn())) {
							bjxq_10.setText("");
						}else{
							bjxq_10.setText(baojia_xq_get.getTAmountTrn());
						}
						
						if (ValidateUtil.isNull(baojia_xq_get.getTaxAmountTrn())) {
							bjxq_11.setText("");
						}else{
							bjxq_11.setText(baojia_xq_get.getTaxAmountTrn());
						}
						
						if (ValidateUtil.isNull(baojia_xq_get.getMemo())) {
							bjxq_12.setText("");
						}else{
							bjxq_12.setText(baojia_xq_get.getMemo());
						}
						
						// The dialog closes only after every field is copied, and the error path
						// closes it too.
						doalog.dismiss();
					}
				});
			}
			
			@Override
			public void onError(Exception exception, IRequest<?> iRequest) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(exception.getMessage());
						doalog.dismiss();
					}
				});
			}
		});
	}
	private void Get_ZB_XQ(String BaoJiaDanhao) {
		doalog.show();
		// Loads the quote lines; the list is replaced and XianShizibiao rebuilds every row from
		// it.
		BaoJia_ZB_XQ_GET1 doBaseHttp = new BaoJia_ZB_XQ_GET1(getToKen(), BaoJiaDanhao,"F1");
		NewSender sender = new NewSender();
		sender.send(doBaseHttp, new RequestListener<BaoJia_ZB_XQ_GET>() {
			@Override
			public void onReceived(BaseResultEntity<BaoJia_ZB_XQ_GET> result,IRequest<?> iRequest) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						baojia_zb_xq_get= (ArrayList<BaoJia_ZB_XQ_GET>) result.getRespResult();
						doalog.dismiss();
						XianShizibiao();
					}
				});
			}
			
			@Override
			public void onError(Exception exception, IRequest<?> iRequest) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(exception.getMessage());
					}
				});
			}
		});
	}
	/**
	 * Builds one row per quote line. The parallel lists are cleared with the rows, so indexes
	 * start again at 0.
	 */
	private void XianShizibiao() {

		zibiao_kuang.removeAllViews();
		SHUL001 .clear();SHUL0.clear(); SHUL1.clear(); SHUL2.clear(); SHUL3.clear(); SHUL4.clear(); SHUL5.clear(); SHUL6.clear(); SHUL7.clear(); SHUL8.clear(); SHUL9.clear();
		SHUL10.clear(); SHUL11.clear(); 
		
		// The lists were just cleared, so each line's index equals its loop position i.
		for (int i = 0; i < baojia_zb_xq_get.size(); i++) {
			// 本行在子表列表中的索引
			final int index=SHUL1.size();
			final BaoJia_ZB_XQ_GET baojia_zb_xq_get2=baojia_zb_xq_get.get(i);
			LayoutInflater inflater1 = LayoutInflater.from(DingDan_XinZeng.this);
			final View v1 = inflater1.inflate(R.layout.dingdan_zibao, null);
			final TextView zibiao001 = (TextView) v1.findViewById(R.id.zibiao001);
			final TextView zibiao0 = (TextView) v1.findViewById(R.id.zibiao0);
			final TextView zibiao1 = (TextView) v1.findViewById(R.id.zibiao1);
			final TextView zibiao2 = (TextView) v1.findViewById(R.id.zibiao2);
			final TextView zibiao3 = (TextView) v1.findViewById(R.id.zibiao3);
			final TextView zibiao4 = (TextView) v1.findViewById(R.id.zibiao4);
			final TextView zibiao5 = (TextView) v1.findViewById(R.id.zibiao5);
			final TextView zibiao6 = (TextView) v1.findViewById(R.id.zibiao6);
			final TextView zibiao7 = (TextView) v1.findViewById(R.id.zibiao7);
			final TextView zibiao8 = (TextView) v1.findViewById(R.id.zibiao8);
			final TextView zibiao9 = (TextView) v1.findViewById(R.id.zibiao9);
			final EditText zibiao10 = (EditText) v1.findViewById(R.id.zibiao10);
			final TextView zibiao11 = (TextView) v1.findViewById(R.id.zibiao11);
			
			final LinearLayout shurukuang1 = (LinearLayout) v1.findViewById(R.id.shurukuang1);
			final EditText shuri1 = (EditText) v1.findViewById(R.id.shuri1);
			final TextView queren1 = (TextView) v1.findViewById(R.id.queren1);
			
			final LinearLayout shurukuang2 = (LinearLayout) v1.findViewById(R.id.shurukuang2);
			final EditText shuri2 = (EditText) v1.findViewById(R.id.shuri2);
			final TextView queren2 = (TextView) v1.findViewById(R.id.queren2);
			
			final LinearLayout shurukuang3 = (LinearLayout) v1.findViewById(R.id.shurukuang3);
			final EditText shuri3 = (EditText) v1.findViewById(R.id.shuri3);
			final TextView queren3 = (TextView) v1.findViewById(R.id.queren3);
			
			final LinearLayout shurukuang4 = (LinearLayout) v1.findViewById(R.id.shurukuang4);
			final EditText shuri4 = (EditText) v1.findViewById(R.id.shuri4);
			final TextView queren4 = (TextView) v1.findViewById(R.id.queren4);
			
			// A quote row's SHUL001 holds the source line's Seqno, used as FromSeqno.
			SHUL001.add(zibiao001);
			SHUL0.add(zibiao0); 
			SHUL1.add(zibiao1);
			SHUL2.add(zibiao2);
			SHUL3.add(zibiao3);
			SHUL4.add(zibiao4);
			SHUL5.add(zibiao5);
			SHUL6.add(zibiao6);
			SHUL7.add(zibiao7);
			SHUL8.add(zibiao8);
			SHUL9.add(zibiao9);
			SHUL10.add(zibiao10);
			SHUL11.add(zibiao11);
			
			// A missing Seqno leaves this row's FromSeqno empty on save.
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getSeqno())) {
				zibiao001.setText("");
			}else{
				zibiao001.setText(baojia_zb_xq_get2.getSeqno());
			}
			
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getStkNo())) {
				zibiao1.setText("");
			}else{
				zibiao1.setText(baojia_zb_xq_get2.getStkNo());
			}
			
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getStkName())) {
				zibiao2.setText("");
			}else{
				// The stock name is HTML-unescaped and then rendered by Html.fromHtml, so
				// entity-encoded names display as characters, and any markup they contain is shown
				// as styling rather than as text.
				zibiao2.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(baojia_zb_xq_get2.getStkName())));
			}
			
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getSpec())) {
				zibiao3.setText("");
			}else{
				zibiao3.setText(baojia_zb_xq_get2.getSpec());
			}
			
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getUnit())) {
				zibiao4.setText("");
			}else{
				zibiao4.setText(baojia_zb_xq_get2.getUnit());
			}
			
			// Quantity, price, rate and discount are copied as text; the edit handlers parse them
			// later, so they need to be numeric for those paths.
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getTrnQty())) {
				zibiao5.setText("");
			}else{
				zibiao5.setText(baojia_zb_xq_get2.getTrnQty());
			}
			
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getPrice())) {
				zibiao6.setText("");
			}else{
				zibiao6.setText(baojia_zb_xq_get2.getPrice());
			}
			
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getTaxRate())) {
				zibiao7.setText("");
			}else{
				zibiao7.setText(baojia_zb_xq_get2.getTaxRate());
			}
			
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getDiscountRate())) {
				zibiao8.setText("");
			}else{
				zibiao8.setText(baojia_zb_xq_get2.getDiscountRate());
			}
			
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getSubTotal())) {
				zibiao9.setText("");
			}else{
				zibiao9.setText(baojia_zb_xq_get2.getSubTotal());
			}
			// A line without tax leaves the cell untouched instead of writing an empty string.
			if (!ValidateUtil.isNull(baojia_zb_xq_get2.getTaxAmount())) {
				zibiao11.setText(baojia_zb_xq_get2.getTaxAmount());
			}
			
			if (ValidateUtil.isNull(baojia_zb_xq_get2.getMemo())) {
				zibiao10.setText("");
			}else{
				zibiao10.setText(baojia_zb_xq_get2.getMemo());
			}
			
			
			// The row is added to the layout only after all its cells are filled.
			zibiao_kuang.addView(v1);
			
			//------------点击事件------------------
			zibiao5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					zibiao5.setVisibility(View.GONE);
					shurukuang1.setVisibility(View.VISIBLE);
				}
			});
			queren1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// As in ZiBiao, the row is found through its quantity view at confirm time, so
					// it stays correct after earlier rows are removed.
					int row = SHUL5.indexOf(zibiao5);
					if (ValidateUtil.isNull(shuri1.getText().toString())) {
						showToast("内容不能为空!");
					}else{
						zibiao5.setVisibility(View.VISIBLE);
						shurukuang1.setVisibility(View.GONE);
						zibiao5.setText(shuri1.getText().toString());
						
						//----------计算金额--------------------
						//判断数量是否为空
						if (ValidateUtil.isNull(SHUL5.get(row).getText().toString())) {
							SHUL5.get(row).setText("0");
							zibiao9.setText("");
							zibiao11.setText("");
						}else{
							// 不为空
							Double money1 = parseOrZero(SHUL5.get(row).getText().toString()) * 
									(parseOrZero(SHUL6.get(row).getText().toString())*(1-(parseOrZero(SHUL8.get(row).getText().toString())/100))) ; //小计金额
							
							zibiao9.setText(money1+"");
							
							double money2=0;
							for (int i = 0; i < SHUL9.size(); i++) {              //总金额
								if (i==0) {
									money2=parseOrZero(SHUL9.get(i).getText().toString());
								}else{
									money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum   =   new   BigDecimal(money2);    
							 	 money2   =   bigDecimalNum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
								
								bjxq_10.setText(money2+"");
							} 
							
							double money3=money1-(money1/((parseOrZero(SHUL7.get(row).getText().toString())/100)+1)); //税额
						 	
							zibiao11.setText(money3+"");
							
							//税额合计
							double money4=0;
							for (int i = 0; i < SHUL11.size(); i++) {
								if (i==0) {
									money4=parseOrZero(SHUL11.get(i).getText().toString());
								}else{
									money4=parseOrZero(SHUL11.get(i).getText().toString())+money4;
								}
								
								 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money4);    
							 	 money4   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
								
								bjxq_11.setText(money4+"");
							}
							
							
						}
					}
				}
			});
			
			
			zibiao6.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					zibiao6.setVisibility(View.GONE);
					shurukuang2.setVisibility(View.VISIBLE);
				}
			});
			queren2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Price confirm on a quote row: strict parsing of quantity, price, discount,
					// tax rate and every row's tax, the same as in ZiBiao.
					int row = SHUL5.indexOf(zibiao5);
					if (ValidateUtil.isNull(shuri2.getText().toString())) {
						showToast("内容不能为空!");
					}else{
						zibiao6.setVisibility(View.VISIBLE);
						shurukuang2.setVisibility(View.GONE);
						zibiao6.setText(shuri2.getText().toString());
						
						//----------计算金额--------------------
						//判断是否为空
						if (ValidateUtil.isNull(SHUL6.get(row).getText().toString())) {
							SHUL6.get(row).setText("0");
							zibiao9.setText("");
							zibiao11.setText("");
						}else{
							// 不为空
							Double money1 = Double.parseDouble(SHUL5.get(row).getText().toString()) * 
									(Double.parseDouble(SHUL6.get(row).getText().toString())*(1-(Double.parseDouble(SHUL8.get(row).getText().toString())/100))) ; //小计金额
							
							zibiao9.setText(money1+"");
							
							double money2=0;
							for (int i = 0; i < SHUL9.size(); i++) {              //总金额
								if (i==0) {
									money2=parseOrZero(SHUL9.get(i).getText().toString());
								}else{
									money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum   =   new   BigDecimal(money2);    
							 	 money2   =   bigDecimalNum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
								
								bjxq_10.setText(money2+"");
							} 
							
							double money3=money1-(money1/((Double.parseDouble(SHUL7.get(row).getText().toString())/100)+1)); //税额
						 	
							zibiao11.setText(money3+"");
							
							//税额合计
							double money4=0;
							for (int i = 0; i < SHUL11.size(); i++) {
								if (i==0) {
									money4=Double.parseDouble(SHUL11.get(i).getText().toString());
								}else{
									money4=Double.parseDouble(SHUL11.get(i).getText().toString())+money4;
								}
								
								 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money4);    
							 	 money4   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
								
								bjxq_11.setText(money4+"");
							}

							
						}
					}
					
				}
			});
			
				
			
			
			
			zibiao7.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					zibiao7.setVisibility(View.GONE);
					shurukuang3.setVisibility(View.VISIBLE);
				}
			});
			queren3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Rate confirm on a quote row; a rate copied from the quote is parsed here, so
					// it has to be numeric.
					int row = SHUL5.indexOf(zibiao5);
					if (ValidateUtil.isNull(shuri3.getText().toString())) {
						showToast("内容不能为空!");
					}else{
						zibiao7.setVisibility(View.VISIBLE);
						shurukuang3.setVisibility(View.GONE);
						zibiao7.setText(shuri3.getText().toString());
						
						
						//----------计算金额--------------------
						//判断是否为空
						if (ValidateUtil.isNull(SHUL7.get(row).getText().toString())) {
							SHUL7.get(row).setText("0");
							zibiao9.setText("");
							zibiao11.setText("");
						}else{
							// 不为空
							Double money1 = Double.parseDouble(SHUL5.get(row).getText().toString()) * 
									(Double.parseDouble(SHUL6.get(row).getText().toString())*(1-(Double.parseDouble(SHUL8.get(row).getText().toString())/100))) ; //小计金额
							Double money_shuilv=Double.parseDouble(SHUL7.get(row).getText().toString());
							
							double money3=money1-(money1/((Double.parseDouble(SHUL7.get(row).getText().toString())/100)+1)); //税额
						 	
							zibiao11.setText(money3+"");
							
							
							double money2=0;
							
							zibiao9.setText(money1+"");
							
							for (int i = 0; i < SHUL9.size(); i++) {              //总金额
								if (i==0) {
									money2=parseOrZero(SHUL9.get(i).getText().toString());
								}else{
									money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money2);    
							 	 money2   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
								
								bjxq_10.setText(money2+"");
							} 
							
							//税额合计
							double money4=0;
							for (int i = 0; i < SHUL11.size(); i++) {
								if (i==0) {
									money4=Double.parseDouble(SHUL11.get(i).getText().toString());
								}else{
									money4=money4+Double.parseDouble(SHUL11.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum4   =   new   BigDecimal(money4);    
							 	 money4   =   bigDecimalNum4.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
								
								bjxq_11.setText(money4+"");
							}

						}
					}
					
				}
			});
			
			zibiao8.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					zibiao8.setVisibility(View.GONE);
					shurukuang4.setVisibility(View.VISIBLE);
				}
			});
			queren4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Discount confirm on a quote row. Quantity 2, price 50 and discount 10 give
					// 90.0, and at rate 13 the tax is about 10.354 before the totals are rounded.
					int row = SHUL5.indexOf(zibiao5);
					if (ValidateUtil.isNull(shuri4.getText().toString())) {
						showToast("内容不能为空!");
					}else{
						zibiao8.setVisibility(View.VISIBLE);
						shurukuang4.setVisibility(View.GONE);
						zibiao8.setText(shuri4.getText().toString());
						
						
						//----------计算金额--------------------
						//判断是否为空
						if (ValidateUtil.isNull(SHUL8.get(row).getText().toString())) {
							SHUL8.get(row).setText("0");
							zibiao9.setText("");
							zibiao11.setText("");
						}else{
							// 不为空
							Double money1 = Double.parseDouble(SHUL5.get(row).getText().toString()) * 
									(Double.parseDouble(SHUL6.get(row).getText().toString())*(1-(Double.parseDouble(SHUL8.get(row).getText().toString())/100))) ; //小计金额
							
							double money3=money1-(money1/((Double.parseDouble(SHUL7.get(row).getText().toString())/100)+1)); //税额
							
							zibiao9.setText(money1+"");
							
							zibiao11.setText(money3+"");
							
							double money2=0;
							for (int i = 0; i < SHUL9.size(); i++) {              //总金额
								if (i==0) {
									money2=parseOrZero(SHUL9.get(i).getText().toString());
								}else{
									money2=money2+parseOrZero(SHUL9.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum   =   new   BigDecimal(money2);    
							 	 money2   =   bigDecimalNum.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();   
								
								bjxq_10.setText(money2+"");
							} 
							
							//税额合计
							double money4=0;
							for (int i = 0; i < SHUL11.size(); i++) {
								if (i==0) {
									money4=Double.parseDouble(SHUL11.get(i).getText().toString());
								}else{
									money4=money4+Double.parseDouble(SHUL11.get(i).getText().toString());
								}
								
								 BigDecimal   bigDecimalNum3   =   new   BigDecimal(money4);    
							 	 money4   =   bigDecimalNum3.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();  
								
								bjxq_11.setText(money4+"");
							}

						}
					}
					
				}
			});
			
			
		}
	}
}
