/*
 * Runs a barcode scanning screen for posting a warehouse document, either outbound or inbound, or
 * for rejecting it. The user picks a document or scans its number, and GetYI loads the document
 * header. The header's document code sets CHU_RU_KU and decides whether GetER (outbound) or
 * GetER_RuKu plus a detail-row picker (inbound) loads the detail rows. Later scans are gathered in
 * TiaoMa_List2 as one entry per barcode with a count and are checked against the rows' BarArray.
 * SaoMiaoGuoZhang, SaoMiaoGuoZhang_RouKu and SaoMiaoGuoZhang_BoHui send them through SM_GZSC1.
 * Network callbacks return through MyPost before touching views, and child screens answer through
 * onActivityResult request codes.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KuaiDi_Hao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.entity.YunShuGongSi;
import com.zlw.yingsoft.newsfly.network.SMCK_ErBiao1;
import com.zlw.yingsoft.newsfly.network.SMCK_ZhuBiao1;
import com.zlw.yingsoft.newsfly.network.SM_GZSC1;
import com.zlw.yingsoft.newsfly.network.YunShuGongSi1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.KuaiDi_DanHao;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Er_;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Yi_;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/*单据信息界面*/
public class SaoMiaoChuKu_ZhuYe_AnPu extends BaseActivity implements
		OnClickListener {
	public static final String SCANNER_READ = "SCANNER_READ";
	private Button reback;// 返回
	private LinearLayout xz_y_anniu;// 选择一按钮
	private LinearLayout guozhang_anniu;// 过账按钮
	private LinearLayout xiangqing_an;// 详情按钮
	private LinearLayout congxiansm_anniu;// 重新扫描按钮
	private LinearLayout rukukuang;// 入库框
	private LinearLayout bh_yy_kuang;// 驳回原因框
	private LinearLayout bohui_anniu;// 驳回按钮
	private LinearLayout ruku_anniu;// 入库按钮
	private LinearLayout chanchu_kd;
	private LinearLayout saomiaokuaidi_anniu;
	private LinearLayout saomiao_anniu;// 扫描按钮
	private LinearLayout guangkang_zouqi;
	private TextView yunshugongsi_zi;// 运输公司字体
	private CheckBox checkBox;// 改箱库复选框
	private LinearLayout shushu_tm;
	private EditText shushu_neirong;
	private Button shushu_anniu;
	private TextView saomiaoshuliang;// 扫描数量
	private TextView rukuxinghao;
	private EditText bhyy_beizhu;
	private BarcodeManager mBarcodeManager;

	private TextView bfy_1;
	private TextView bfy_2;
	private TextView bfy_3;
	private TextView bfy_4;
	private TextView bfy_5;
	private TextView bfy_6;
	private TextView zongshuliang;// 总数量
	private SMCK_ZhuBiao entity_yi;
	private LinearLayout biaodanershuju_xianshikuang;
	/**
	 * Document headers from the local table, refreshed from the server by GetYI_BD; case 99
	 * compares each scanned code with their DocNo to spot a document number scanned in place of an
	 * item.
	 */
	private ArrayList<SMCK_ZhuBiao> yichenghuoqv_bd = new ArrayList<SMCK_ZhuBiao>();
	private ArrayList<SMCK_ErBiao> bendishuju_er = new ArrayList<SMCK_ErBiao>();
	private SM_ZhuBiao_Yi_ sm_zhubiao_yi;
	private ArrayList<String> KD_tiaoma = new ArrayList<String>();
	private String KD_ID = "";
	private LinearLayout kd_danhao_kuang;
	private ArrayList<KuaiDi_Hao> kuaidi_danhao_list = new ArrayList<KuaiDi_Hao>();
	private KuaiDi_DanHao kuaidi_danhao;// 数据库类
	private String DOC_CODE = "";// 单据类型
	/**
	 * Comma-joined waybill numbers rebuilt by KD_XianShi from the local waybill table; sent as
	 * TrafficDocNo by SaoMiaoGuoZhang and reset to empty after a successful posting.
	 */
	private String KDDH_shouji = "";// 快递单号
	private String YI_1 = "";// 申请人
	private String YI_2 = "";// 申请时间
	private String YI_3 = "";// 单据号码
	private String YI_4 = "";// 审核人
	private String YI_5 = "";// 往来单位
	private String YI_6 = "";// 名称
	private String FYI_XX = "";// 出库数量
	/**
	 * Detail rows of the current document; GetER also fills each row's BarArray from its
	 * comma-separated BarCode, which scans are matched against.
	 */
	private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<SMCK_ErBiao>();// 二层获取数据

	/**
	 * FER_1 to FER_7 come from the detail-row picker (result 22 of request 2); FER_1 is the stock
	 * number that inbound scans are tagged with and counted under.
	 */
	private String FER_1 = "";// 定额编号；
	private String FER_2 = "";// 材料名称；
	private String FER_3 = "";// 材料单位；
	private String FER_4 = "";// 数量；
	private String FER_5 = "";// 仓库名称
	private String FER_6 = "";// 可出数量
	private String FER_7 = "";// 定额规格

	private ProgressDialog dialog;
	/**
	 * Most recent barcode entered or scanned; BD_HuoQu_ER highlights the detail row whose BarArray
	 * contains it.
	 */
	private String TiaoMa_Hao_YH = "";
	private String TiaoMa_Hao = "";
	private String PanDuanDanJuHao = "";
	/**
	 * Every code taken in since the last reset, duplicates included; only its size is read, and a
	 * size of 1 right after an add means the code just added is treated as the document number.
	 */
	private ArrayList<String> TiaoMa_List = new ArrayList<String>();// 记录条码
	/**
	 * One entry per distinct barcode (per barcode and stock number once a stock row is chosen),
	 * each holding its quantity; it is sent as a parcelable list to the edit screens and replaced
	 * by the list they return.
	 */
	private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<SaoMiaoGuoZhang>();// 记录条码

	private ArrayList<SM_GZSC> saomiaoguozhang = new ArrayList<SM_GZSC>();// 扫描过账
	/**
	 * Date-only pattern used for the createdate attribute of each posted item, so e.g. every item
	 * posted on one day carries the same value.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * STRDOCNO and STRDOCCODE are sent with every posting and rejection; an empty STRDOCNO stops
	 * both before any request is made.
	 */
	private String STRDOCNO = "";// 单据号
	private String STRDOCCODE = "";// 单据类型
	private ArrayList<String> RuKuHao = new ArrayList<String>();
	private String TiaoMa_ID = "";
	/**
	 * Available quantity of the chosen inbound stock row; case 99 refuses further scans for FER_1
	 * once their summed quantity reaches it.
	 */
	private String RK_KC_Sl = "";// 库存数量
	/**
	 * Mirrors the checkbox and is sent as the last SM_GZSC1 argument; "1" lets SaoMiaoGuoZhang
	 * post when the scanned count is at most the total, "0" requires the two to be equal.
	 */
	private String GXK = "0";// 复选框状态，1为选中
	private String FH_TMS = "";
	/**
	 * Empty until GetYI has answered for a document; case 99 uses it to choose between the inbound
	 * quantity cap and the outbound row check.
	 */
	private String CHU_RU_KU = "";// 7为入库，8为出库
	private SMCK_ZhuBiao yichenghuoqv;// 一层获取数据
	private YunShuGongSi yunshugongsi;
	private LinearLayout shushu_k;
	private LinearLayout yisaokuang;
	private TextView yisaotext1;
	private TextView yisaotext2;
	/**
	 * Built in onCreate, connected in onStart and disconnected in onStop, so it is only connected
	 * while the screen is visible.
	 */
	private GoogleApiClient client;

	private SM_ZhuBiao_Er_ sm_zhuBiao_er;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yidongzhongduan_yi);
		// The three helpers are created before initview because initview already clears the
		// waybill table through kuaidi_danhao.
		sm_zhubiao_yi = new SM_ZhuBiao_Yi_(this);
		sm_zhuBiao_er = new SM_ZhuBiao_Er_(this);
		kuaidi_danhao = new KuaiDi_DanHao(this);
		initview();
		// The cached headers are read at once, so a scanned document number can be recognised
		// before GetYI_BD's reply arrives.
		yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi.getAllImage();// 获取本地所有
		bendishuju_er = (ArrayList<SMCK_ErBiao>) sm_zhuBiao_er.getAllSMSJ();
		// Requests all headers for the staff number (empty document number) and saves each one
		// locally for later scans.
		GetYI_BD();
		// App Indexing 客户端
		client = new GoogleApiClient.Builder(SaoMiaoChuKu_ZhuYe_AnPu.this)
				.addApi(AppIndex.API).build();
	}

	private void initview() {
		// Clearing the waybill table on every start keeps waybill numbers from an earlier session
		// out of KDDH_shouji and so out of the next posting.
		kuaidi_danhao.delete_SuoYouShuJu();// 删除所有
		// One progress dialog is reused: shown before each posting request and dismissed in both
		// its success and error callbacks.
		dialog = ProgressDialog.showDialog(this);
		reback = (Button) this.findViewById(R.id.reback);
		reback.setOnClickListener(this);
		guangkang_zouqi = (LinearLayout) this
				.findViewById(R.id.guangkang_zouqi);

		guozhang_anniu = (LinearLayout) this.findViewById(R.id.guozhang_anniu);
		guozhang_anniu.setOnClickListener(this);
		// 详情按钮
		xiangqing_an = (LinearLayout) this.findViewById(R.id.xiangqing_an);
		xiangqing_an.setOnClickListener(this);
		// 重新扫描
		congxiansm_anniu = (LinearLayout) this
				.findViewById(R.id.congxiansm_anniu);
		congxiansm_anniu.setOnClickListener(this);
		// 入库扫描框
		rukukuang = (LinearLayout) this.findViewById(R.id.rukukuang);
		rukukuang.setOnClickListener(this);
		// 驳回原因框

		bh_yy_kuang = (LinearLayout) this.findViewById(R.id.bh_yy_kuang);
		bohui_anniu = (LinearLayout) this.findViewById(R.id.bohui_anniu);
		bohui_anniu.setOnClickListener(this);
		ruku_anniu = (LinearLayout) this.findViewById(R.id.ruku_anniu);
		ruku_anniu.setOnClickListener(this);
		// 查看快递单
		chanchu_kd = (LinearLayout) this.findViewById(R.id.chanchu_kd);
		kd_danhao_kuang = (LinearLayout) this
				.findViewById(R.id.kd_danhao_kuang);
		saomiaokuaidi_anniu = (LinearLayout) this
				.findViewById(R.id.saomiaokuaidi_anniu);
		saomiaokuaidi_anniu.setOnClickListener(this);
		// 扫描按钮
		saomiao_anniu = (LinearLayout) this.findViewById(R.id.saomiao_anniu);
		saomiao_anniu.setOnClickListener(this);
		saomiao_anniu.setVisibility(View.VISIBLE);
		// 物流
		yunshugongsi_zi = (TextView) this.findViewById(R.id.yunshugongsi_zi);
		checkBox = (CheckBox) this.findViewById(R.id.checbox);
		yisaokuang = (LinearLayout) this.findViewById(R.id.yisaokuang);
		yisaokuang.setOnClickListener(this);
		yisaotext1 = (TextView) this.findViewById(R.id.yisaotext1);
		yisaotext2 = (TextView) this.findViewById(R.id.yisaotext2);
		// 手输
		shushu_k = (LinearLayout) this.findViewById(R.id.shushu_k);
		shushu_k.setOnClickListener(this);
		shushu_tm = (LinearLayout) this.findViewById(R.id.shushu_tm);
		shushu_neirong = (EditText) this.findViewById(R.id.shushu_neirong);
		shushu_anniu = (Button) this.findViewById(R.id.shushu_anniu);
		shushu_anniu.setOnClickListener(this);
		zongshuliang = (TextView) this.findViewById(R.id.zongshuliang);
		saomiaoshuliang = (TextView) this.findViewById(R.id.saomiaoshuliang);
		rukuxinghao = (TextView) this.findViewById(R.id.rukuxinghao);
		bhyy_beizhu = (EditText) this.findViewById(R.id.bhyy_beizhu);
		bfy_1 = (TextView) this.findViewById(R.id.bfy_1);
		bfy_2 = (TextView) this.findViewById(R.id.bfy_2);
		bfy_3 = (TextView) this.findViewById(R.id.bfy_3);
		bfy_4 = (TextView) this.findViewById(R.id.bfy_4);
		bfy_5 = (TextView) this.findViewById(R.id.bfy_5);
		bfy_6 = (TextView) this.findViewById(R.id.bfy_6);
		// 选择单据一按钮
		xz_y_anniu = (LinearLayout) this.findViewById(R.id.xz_y_anniu);
		xz_y_anniu.setOnClickListener(this);
		biaodanershuju_xianshikuang = (LinearLayout) this
				.findViewById(R.id.biaodanershuju_xianshikuang);
		// Keeps GXK in step with the checkbox; calling setChecked with the state the box already
		// has does not fire this listener again, so there is no loop.
		checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					checkBox.setChecked(true);
					GXK = "1";
				} else {
					checkBox.setChecked(false);
					GXK = "0";
				}
			}
		}

		);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Child screens started here answer in onActivityResult under request codes 1 (document
		// chosen), 2 (stock row chosen), 99 (item scan), 88 (waybill scan) and 556 (edited scan
		// list).
		switch (v.getId()) {
		// 返回按钮
		case R.id.reback:
			finish();
			break;
		// 选择1单据按钮
		case R.id.xz_y_anniu:
			intent = new Intent();
			intent.setClass(this, SaoMiaoChuKu_ZhuYe_Yi.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.shushu_k:
			shushu_tm.setVisibility(View.VISIBLE);
			break;
		case R.id.shushu_anniu:
			// A blank entry is refused here because ShouShou_FF would otherwise add an empty code
			// to TiaoMa_List and possibly treat it as the document number.
			if (ValidateUtil.isNull(shushu_neirong.getText().toString())) {
				showToast("条码不能为空");
				return;
			}
			ShouShou_FF();// 手输方法
			break;
		// 详情按钮
		case R.id.xiangqing_an:
			if (biaodanershuju_xianshikuang.getVisibility() == View.GONE) {
				biaodanershuju_xianshikuang.setVisibility(View.VISIBLE);
			} else {
				biaodanershuju_xianshikuang.setVisibility(View.GONE);
			}
			break;
		// 重新扫描按钮
		case R.id.congxiansm_anniu:

			// Clears the scans and the header display; TiaoMa_List is empty afterwards, so the
			// next code entered or scanned is taken as a document number. STRDOCNO, STRDOCCODE and
			// CHU_RU_KU are not touched.
			TiaoMa_List.clear();// 清除原来的条码
			TiaoMa_List2.clear();
			shushu_tm.setVisibility(View.GONE);
			zongshuliang.setText("");
			saomiaoshuliang.setText("");
			bfy_1.setText("");
			bfy_2.setText("");
			bfy_3.setText("");
			bfy_4.setText("");
			bfy_5.setText("");
			bfy_6.setText("");
			yunshugongsi_zi.setText("");
			biaodanershuju_xianshikuang.removeAllViews();
			ruku_anniu.setVisibility(View.GONE);
			guozhang_anniu.setVisibility(View.VISIBLE);
			guangkang_zouqi.setVisibility(View.VISIBLE);
			rukuxinghao.setText("");
			rukukuang.setVisibility(View.GONE);
			break;
		// 选择条码扫描按钮
		case R.id.saomiao_anniu:

			intent = new Intent();
			intent.setClass(this, CaptureActivity.class);
			startActivityForResult(intent, 99);
			break;
		// 选择快递单扫描按钮
		case R.id.saomiaokuaidi_anniu:
			// Waybill scanning needs a document first; bfy_1 holds the document number shown on
			// screen.
			if (ValidateUtil.isNull(bfy_1.getText().toString())) {
				// 单据号为空提示
				showToast("请选先择单据");
				return;
			} else {
				intent = new Intent();
				intent.setClass(this, CaptureActivity.class);
				startActivityForResult(intent, 88);
			}
			break;
		// 入库扫描区域
		case R.id.rukukuang:
			intent = new Intent();
			intent.setClass(SaoMiaoChuKu_ZhuYe_AnPu.this,
					SaoMiaoChuKu_ZhuYe_ER.class);
			intent.putExtra("YI_3", bfy_1.getText().toString());
			startActivityForResult(intent, 2);
			break;
		// 驳回按钮
		case R.id.bohui_anniu:
			AlertDialog.Builder dialogg = new AlertDialog.Builder(this);
			// The rejection request is only sent from the positive button; the negative button has
			// no listener and just closes the dialog.
			dialogg.setMessage("是否驳回")
					// 提示框标题
					.setPositiveButton("确认驳回", // 提示框的两个按钮
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										final DialogInterface dialog, int which) {
									// 事件

									SaoMiaoGuoZhang_BoHui();
								}
							}).setNegativeButton("取消驳回", null).show();
			break;
		// 入库按钮
		case R.id.ruku_anniu:
			showToast("入库中请稍等");
			SaoMiaoGuoZhang_RouKu();
			break;
		case R.id.guozhang_anniu:
			SaoMiaoGuoZhang();
			break;
		case R.id.yisaokuang:
			// 一扫扫描
			intent = new Intent();
			// The scan list goes out as parcelable extras and comes back whole in case 556 when
			// the edit screen returns 557.
			intent.putExtra("TiaoMa_List2", TiaoMa_List2);
			intent.setClass(this, SaoMiao_JiaJian.class);
			startActivityForResult(intent, 556);
			break;
		// 重新选择2单据按钮
		case R.id.xz_er_anniu:
			if (ValidateUtil.isNull(bfy_1.getText().toString())) {
				// 单据号为空提示
				showToast("请选先择单据");
			} else {
				// YI_3 is refreshed from the displayed document number before the detail-row
				// picker is opened with it.
				YI_3 = bfy_1.getText().toString();
				intent = new Intent();
				intent.setClass(SaoMiaoChuKu_ZhuYe_AnPu.this,
						SaoMiaoChuKu_ZhuYe_ER.class);
				intent.putExtra("YI_3", YI_3);
				startActivityForResult(intent, 2);
			}
			break;
		default:
			break;
		}
	}

	/********
	 * 
	 * -------------------------------------定义方法 ----------------------------------
	 */

	// 手输方法
	private void ShouShou_FF() {
		// Manual entry follows the scanner path of case 99 but without the inbound quantity cap
		// and without checking the code against the detail rows.
		TiaoMa_Hao = shushu_neirong.getText().toString();
		SaoMiaoGuoZhang CKK = new SaoMiaoGuoZhang();
		if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) {
			// When a stock row has been chosen, the manual entry is tagged with that stock number.
			CKK.setKuCunBianHao(rukuxinghao.getText().toString());
		}
		TiaoMa_List.add(TiaoMa_Hao);
		// The first code after a reset is the document number; GetYI looks it up and loads the
		// header and rows.
		if (TiaoMa_List.size() == 1) {// 第一个条码为单据号
			// toString of the list gives the bracketed form, e.g. "[DOC1]", which is what the
			// toast shows.
			PanDuanDanJuHao = TiaoMa_List.toString();
			// 单据号条码提示信息
			showToast("单据号" + PanDuanDanJuHao.toString());
			// 搜索本单号行
			GetYI(TiaoMa_Hao);
			shushu_neirong.setText("");
			shushu_tm.setVisibility(View.GONE);
		} else {
			showToast(TiaoMa_Hao);// 提示条码信息
			CKK.setTiaoMa(TiaoMa_Hao);

			if (TiaoMa_List2.size() != 0) {
				// Find-or-append: with entries A(2) and B(1), entering B reaches B at i=1 and
				// makes it 2; entering C reaches the last index without a match and appends C with
				// 1.
				for (int i = 0; i < TiaoMa_List2.size(); i++) {

					if (TiaoMa_Hao.equals(TiaoMa_List2.get(i).getTiaoMa())) {// 判断条码是否存在
						TiaoMa_List2.get(i).setShuLiang(
								TiaoMa_List2.get(i).getShuLiang() + 1);

						break;
					} else {
						if (i == TiaoMa_List2.size() - 1
								&& !TiaoMa_Hao.equals(TiaoMa_List2.get(i)
										.getTiaoMa())) {
							CKK.setShuLiang(1.00);
							TiaoMa_List2.add(CKK);
							break;
						}

					}
				}
			} else {
				CKK.setShuLiang(1.00);
				TiaoMa_List2.add(CKK);
			}
			shushu_neirong.setText("");
			shushu_tm.setVisibility(View.GONE);

		}
		// 数量计算部分
		double q = 0.00;
		for (int i = 0; i < TiaoMa_List2.size(); i++) {
			q = addDouble(q, TiaoMa_List2.get(i).getShuLiang());
		}
		String SL = "" + q;
		saomiaoshuliang.setText(SL);
	}

	/*
	 * -----------------------------------掉接口程序--------------------------------
	 * 
	 */

	// 异步调用一级获取本地所有
	private void GetYI_BD() {

		// An empty document number asks for every header of this staff member; the reply replaces
		// yichenghuoqv_bd and each header is saved to the local table.
		SMCK_ZhuBiao1 yPost = new SMCK_ZhuBiao1(getStaffno(), "");
		new NewSender_SM().send(yPost, new RequestListener<SMCK_ZhuBiao>() {
			@Override
			public void onReceived(
					final BaseResultEntity<SMCK_ZhuBiao> response,
					IRequest<?> request) {

				MyPost.post(new Runnable() {
					@Override
					public void run() {

						yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) response
								.getRespResult();
						for (int i = 0; i < yichenghuoqv_bd.size(); i++) {
							sm_zhubiao_yi
									.save(yichenghuoqv_bd.get(i));
						}

					}

				});

			}

			@Override
			public void onError(Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {

					}

				});

			}
		});
	}

	// 获取一级接口数据
	private void GetYI(String msg) {
		// Looks up one document number; the reply drives the header fields, STRDOCNO/STRDOCCODE
		// and the inbound or outbound mode.
		SMCK_ZhuBiao1 bPost = new SMCK_ZhuBiao1(getStaffno(), msg);
		new NewSender_SM().send(bPost, new RequestListener<SMCK_ZhuBiao>() {

			@Override
			public void onReceived(
					final BaseResultEntity<SMCK_ZhuBiao> response,
					IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						// An empty result only shows the server's message with a prompt to scan
						// again; fields and mode stay as they were.
						if (response.getRespResult().size() == 0) {

							showToast(response.getRespMessage() + "请按从新扫描");
						} else {
							yichenghuoqv = response.getRespSingResult();
							bfy_1.setText(yichenghuoqv.getDocNo());
							bfy_2.setText(yichenghuoqv.getSendName());
							bfy_3.setText(yichenghuoqv.getSendTime());
							bfy_4.setText(yichenghuoqv.getAuName());
							bfy_5.setText(yichenghuoqv.getCusVen());
							bfy_6.setText(yichenghuoqv.getTitle());
							yunshugongsi_zi.setText(yichenghuoqv
									.getTrafficCompany());
							STRDOCNO = yichenghuoqv.getDocNo();
							STRDOCCODE = yichenghuoqv.getDocCode();
							// 总数量去掉.0
							zongshuliang.setText(yichenghuoqv.getTrnQty()
									.replaceAll("\\.0+$", ""));

							// Document codes in this set switch the screen to inbound mode ("7");
							// any other code gives outbound mode ("8").
							if (yichenghuoqv.getDocCode().equals("05")
									|| yichenghuoqv.getDocCode().equals("G1")
									|| yichenghuoqv.getDocCode().equals("10")
									|| yichenghuoqv.getDocCode().equals("25")
									|| yichenghuoqv.getDocCode().equals("G0")
									|| yichenghuoqv.getDocCode().equals("C4")
									|| yichenghuoqv.getDocCode().equals("14")
									|| yichenghuoqv.getDocCode().equals("E2")
									|| yichenghuoqv.getDocCode().equals("E4")) {
								// Inbound rows are stored without splitting BarCode or drawing
								// them; the user then picks a stock row in the picker opened below
								// (request 2).
								GetER_RuKu(bfy_1.getText().toString());
								CHU_RU_KU = "7";
								// 入库选择
								rukukuang.setVisibility(View.VISIBLE);
								ruku_anniu.setVisibility(View.VISIBLE);
								xiangqing_an.setVisibility(View.GONE);
								guozhang_anniu.setVisibility(View.GONE);
								guangkang_zouqi.setVisibility(View.GONE);

								Intent intent = new Intent();
								intent.setClass(SaoMiaoChuKu_ZhuYe_AnPu.this,
										SaoMiaoChuKu_ZhuYe_ER.class);
								intent.putExtra("YI_3", bfy_1.getText()
										.toString());
								startActivityForResult(intent, 2);
							} else {
								// Outbound mode shows the details and posting buttons; GetER draws
								// the rows and then opens the scanner.
								CHU_RU_KU = "8";
								rukukuang.setVisibility(View.GONE);
								ruku_anniu.setVisibility(View.GONE);
								xiangqing_an.setVisibility(View.VISIBLE);
								guozhang_anniu.setVisibility(View.VISIBLE);
								guangkang_zouqi.setVisibility(View.VISIBLE);
								// 获取2级
								GetER(bfy_1.getText().toString());
							}

						}
					}
				});
			}

			@Override
			public void onError(Exception e, IRequest<?> request) {
				final Exception e2 = e;
				MyPost.post(new Runnable() {
					public void run() {
						showToast(e2.getMessage());
					}
				});
			}
		});
	}

	// 获取入库接口二层数据
	private void GetER_RuKu(String YI_3) {
		// 进行第二层加载

		SMCK_ErBiao1 cPost = new SMCK_ErBiao1(getStaffno(), YI_3);

		new NewSender_SM().send(cPost, new RequestListener<SMCK_ErBiao>() {

			@Override
			public void onReceived(
					final BaseResultEntity<SMCK_ErBiao> response,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// Only stores the rows; BarArray is left unset and no rows are drawn, as
						// the inbound checks in this screen match on stock number, not barcode.
						ercenghuoqv = (ArrayList<SMCK_ErBiao>) response
								.getRespResult();
					}
				});
			}

			@Override
			public void onError(Exception e, IRequest<?> request) {
				final Exception e2 = e;
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(e2.getMessage());
					}
				});
			}
		});

	}

	// 获取二级接口数据
	private void GetER(String YI_3) {
		// 进行第二层加载

		SMCK_ErBiao1 cPost = new SMCK_ErBiao1(getStaffno(), YI_3);

		new NewSender_SM().send(cPost, new RequestListener<SMCK_ErBiao>() {

			@Override
			public void onReceived(
					final BaseResultEntity<SMCK_ErBiao> response,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// Each reply replaces the row list, so every GetER call redraws with fresh
						// rows and current scan totals.
						ercenghuoqv = (ArrayList<SMCK_ErBiao>) response
								.getRespResult();
						// 条码字符串转数组
						for (int i = 0; i < ercenghuoqv.size(); i++) {
							String VBARCODE = ercenghuoqv.get(i).getBarCode();
							// A row's barcodes arrive comma-separated, e.g. "A1,A2" gives
							// ["A1","A2"], which arrayisContantString then searches.
							String[] BarArray = VBARCODE.split(",");
							ercenghuoqv.get(i).setBarArray(BarArray);
						}
						// BD_HuoQu_ER ends by reopening the scanner, so every outbound scan loops
						// back here until the scanner is cancelled.
						BD_HuoQu_ER();
					}

				});

			}

			@Override
			public void onError(Exception e, IRequest<?> request) {
				final Exception e2 = e;
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						showToast(e2.getMessage());
					}
				});

			}
		});

	}

	// 二级表单详情内容方法
	private void BD_HuoQu_ER() {
		// All rows are rebuilt from ercenghuoqv on each call rather than updated in place.
		biaodanershuju_xianshikuang.removeAllViews();
		for (int i = 0; i < ercenghuoqv.size(); i++) {
			final SMCK_ErBiao entity_er = ercenghuoqv.get(i);
			View mview2 = LayoutInflater.from(SaoMiaoChuKu_ZhuYe_AnPu.this)
					.inflate(R.layout.suipian_biaodanyier, null);
			TextView bd_er_1 = (TextView) mview2.findViewById(R.id.bd_er_1);
			TextView bd_er_2 = (TextView) mview2.findViewById(R.id.bd_er_2);
			TextView bd_er_3 = (TextView) mview2.findViewById(R.id.bd_er_3);
			TextView bd_er_4 = (TextView) mview2.findViewById(R.id.bd_er_4);
			TextView bd_er_5 = (TextView) mview2.findViewById(R.id.bd_er_5);
			TextView bd_er_6 = (TextView) mview2.findViewById(R.id.bd_er_6);

			LinearLayout dianji_kuang = (LinearLayout) mview2
					.findViewById(R.id.dianji_kuang);
			bd_er_1.setText(entity_er.getStkNo());
			bd_er_2.setText(entity_er.getStkName());
			bd_er_3.setText(entity_er.getSpec());
			bd_er_4.setText("");
			bd_er_5.setText(entity_er.getDepotName());
			bd_er_6.setText(entity_er.getTrnQty().replaceAll("\\.0+$", ""));
			String[] VBARCODE = entity_er.getBarCode().split(",");
			double q = 0.00;
			// Sums the scanned quantities whose barcode is in this row's BarArray: for BarArray
			// [A,B] and entries A(2), C(1), B(1), q is 3.0.
			for (int m = 0; m < TiaoMa_List2.size(); m++) {
				if (arrayisContantString(entity_er.getBarArray(), TiaoMa_List2
						.get(m).getTiaoMa())) {
					q = addDouble(q, TiaoMa_List2.get(m)
							.getShuLiang());
				}
				// 当前条码所在行高亮
				if (!ValidateUtil.isNull(TiaoMa_Hao)
						&& arrayisContantString(entity_er.getBarArray(),
								TiaoMa_Hao)) {
					mview2.setBackgroundColor(getResources().getColor(
							R.color.ddlan));
				} else {

					mview2.setBackgroundColor(getResources().getColor(
							R.color.baise1));
				}

			}
			// Shown as a double, so the example above displays "3.0" next to the row's
			// whole-number TrnQty.
			bd_er_4.setText("" + q);
			biaodanershuju_xianshikuang.addView(mview2);

			dianji_kuang.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String TM_SL = "";
					for (int j = 0; j < TiaoMa_List2.size(); j++) {
						if (j == 0) {
							TM_SL = TiaoMa_List2.get(j).getTiaoMa() + "|"
									+ TiaoMa_List2.get(j).getShuLiang();
						} else {
							TM_SL = TM_SL + "," + TiaoMa_List2.get(j).getTiaoMa()
									+ "|" + TiaoMa_List2.get(j).getShuLiang();
						}
					}

					// 带着已经扫了的条码数量去

					String STK = entity_er.getStkNo();
					Intent intent = new Intent();
					intent.putExtra("STK", STK);
					intent.putExtra("TiaoMa_List2", TiaoMa_List2);//将TiaoMa_list2传过去
					intent.setClass(SaoMiaoChuKu_ZhuYe_AnPu.this,
							SaoMiao_SanYeMian.class);
					startActivityForResult(intent, 556);
				}
			});

		}
		// 继续扫描条码

		Intent intent = new Intent();
		// Reopening the scanner after every redraw keeps the scan loop going; cancelling the
		// scanner returns no 66 and ends it.
		intent.setClass(this, CaptureActivity.class);
		startActivityForResult(intent, 99);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent intent;
		switch (requestCode) {
		// 选择单号回调
		case 1:
			if (resultCode == 11) {
				// The old codes are cleared and the chosen document number is added below, so the
				// next scan counts as an item rather than a document.
				TiaoMa_List.clear();// 清除原来的条码
				entity_yi = (SMCK_ZhuBiao) data.getParcelableExtra("entity");
				YI_1 = data.getStringExtra("FYI_1");
				YI_2 = data.getStringExtra("FYI_2");
				YI_3 = data.getStringExtra("FYI_3");
				YI_4 = data.getStringExtra("FYI_4");
				YI_5 = data.getStringExtra("FYI_5");
				YI_6 = data.getStringExtra("FYI_6");
				DOC_CODE = data.getStringExtra("DOC_CODE");
				FYI_XX = data.getStringExtra("FYI_XX");

				bfy_1.setText(YI_3);
				bfy_2.setText(YI_1);
				bfy_3.setText(YI_2);
				bfy_4.setText(YI_4);
				bfy_5.setText(YI_5);
				bfy_6.setText(YI_6);
				// STRDOCNO and STRDOCCODE come from the returned entity; the displayed fields come
				// from the separate FYI_ extras.
				STRDOCNO = entity_yi.getDocNo();
				STRDOCCODE = entity_yi.getDocCode();

				// 总数量去掉.0
				zongshuliang.setText(FYI_XX.replaceAll("\\.0+$", ""));
				// 第一次先上屏
				// 接口获取行数据
				TiaoMa_List.add(bfy_1.getText().toString());

				TiaoMa_List2.clear();
				saomiaoshuliang.setText("");
				biaodanershuju_xianshikuang.removeAllViews();

				// GetYI is called again for the chosen number, which sets CHU_RU_KU and loads the
				// rows for that mode.
				GetYI(bfy_1.getText().toString());
			}
			break;
		// 第二个窗口的回调事件
		case 2:
			if (resultCode == 22) {
				FER_1 = data.getStringExtra("FER_1");
				FER_2 = data.getStringExtra("FER_2");
				FER_3 = data.getStringExtra("FER_3");
				FER_4 = data.getStringExtra("FER_4");
				FER_5 = data.getStringExtra("FER_5");
				FER_6 = data.getStringExtra("FER_6");
				FER_7 = data.getStringExtra("FER_7");
				// The chosen stock number is shown in rukuxinghao, and later scans and manual
				// entries are tagged with it.
				rukuxinghao.setText(FER_1);
				RK_KC_Sl = FER_6;
				rukukuang.setVisibility(View.VISIBLE);
				ruku_anniu.setVisibility(View.VISIBLE);
				guozhang_anniu.setVisibility(View.GONE);
				guangkang_zouqi.setVisibility(View.GONE);
			}
			break;
		case 99:
			if (resultCode == 66) {
				TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
				showToast(TiaoMa_Hao);// 提示条码信息
				SaoMiaoGuoZhang CKK = new SaoMiaoGuoZhang();
				// Inbound cap: the quantities tagged with FER_1 are summed and compared to the
				// truncated stock quantity. With "5.0", the fifth scan brings q to 5 and the sixth
				// is refused.
				if(CHU_RU_KU.equals("7") && !ValidateUtil.isNull(RK_KC_Sl)){
					// 检查入库
					int In_Sl = (int) Double.parseDouble(RK_KC_Sl);
					double q = 0.00;
					for (int i = 0; i < TiaoMa_List2.size(); i++) {
						if (FER_1.equals(TiaoMa_List2.get(i).getKuCunBianHao())) {
							q = addDouble(q, TiaoMa_List2.get(i)
									.getShuLiang());
						}
					}

					if (In_Sl == q) {
						showDialog("系统提示", "扫描数量不能大于库存数量！", null);
						return;
					}
					CKK.setKuCunBianHao(rukuxinghao.getText().toString());
				}

				// The code is recorded before the branch below, so TiaoMa_List's size tells
				// whether this is the first code since the last reset.
				TiaoMa_List.add(TiaoMa_Hao);

				if (TiaoMa_List.size() == 1) {// 第一个条码为单据号
					PanDuanDanJuHao = TiaoMa_List.toString();
					// 单据号条码提示信息
					showToast("单据号" + PanDuanDanJuHao.toString());
					// 搜索本单号行
					// 接口获取行数据
					GetYI(TiaoMa_Hao);
				} else {
					// 一扫扫描
					yisaotext2.setText(TiaoMa_Hao);
					yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi
							.getAllImage();// 获取本地所有
					// A code equal to a cached document number switches to that document from the
					// cache: scans are reset, the outbound layout is shown and GetER loads its
					// rows without a GetYI call.
					for (int i = 0; i < yichenghuoqv_bd.size(); i++) {//判断是否是单号
						if (TiaoMa_Hao
								.equals(yichenghuoqv_bd.get(i).getDocNo())) {
							// 判断通过后执行操作
							TiaoMa_List.clear();// 清除原来的条码
							TiaoMa_List2.clear();
							shushu_tm.setVisibility(View.GONE);
							saomiaoshuliang.setText("0");
							TiaoMa_List.add(TiaoMa_Hao);
							zongshuliang.setText(yichenghuoqv_bd.get(i)
									.getTrnQty().replaceAll("\\.0+$", ""));
							bfy_1.setText(yichenghuoqv_bd.get(i).getDocNo());
							bfy_2.setText(yichenghuoqv_bd.get(i).getSendName());
							bfy_3.setText(yichenghuoqv_bd.get(i).getSendTime());
							bfy_4.setText(yichenghuoqv_bd.get(i).getAuName());
							bfy_5.setText(yichenghuoqv_bd.get(i).getCusVen());
							bfy_6.setText(yichenghuoqv_bd.get(i).getTitle());
							// The carrier text comes from the cached entry just matched.
							yunshugongsi_zi.setText(yichenghuoqv_bd.get(i)
									.getTrafficCompany());
							biaodanershuju_xianshikuang.removeAllViews();
							ruku_anniu.setVisibility(View.GONE);
							guozhang_anniu.setVisibility(View.VISIBLE);
							guangkang_zouqi.setVisibility(View.VISIBLE);
							rukuxinghao.setText("");
							rukukuang.setVisibility(View.GONE);
							GetER(bfy_1.getText().toString());
							return;// 退出循环和本次调用方法
						}
					}
					//如果不是单号
					
					CKK.setTiaoMa(TiaoMa_Hao);
					if (TiaoMa_List2.size() != 0) {
						
						// Without a chosen stock row, the code must appear in some detail row's
						// BarArray; the first such row triggers the find-or-append, a count
						// refresh and a redraw, and an unmatched code gets a dialog.
						if(ValidateUtil.isNull(rukuxinghao.getText().toString()))
						{
							for (int i = 0; i < ercenghuoqv.size(); i++) {
								String[] DefArray=ercenghuoqv.get(i).getBarArray();
								if(arrayisContantString(DefArray, TiaoMa_Hao)==true)
								{
									for (int m = 0; m < TiaoMa_List2.size(); m++) {
										if (TiaoMa_Hao.equals(TiaoMa_List2.get(m).getTiaoMa())) {// 判断条码是否存在
											TiaoMa_List2.get(m).setShuLiang(
													TiaoMa_List2.get(m).getShuLiang() + 1);

											break;
										} else {
											if (m == TiaoMa_List2.size() - 1
													&& !TiaoMa_Hao.equals(TiaoMa_List2.get(m)
															.getTiaoMa())) {
												CKK.setShuLiang(1.00);
												TiaoMa_List2.add(CKK);
												break;
											}

										}
									}
									
									// 数量计算部分
									double q1 = 0.00;
									for (int m = 0; m < TiaoMa_List2.size(); m++) {
										q1 = addDouble(q1, TiaoMa_List2.get(m).getShuLiang());
									}
									String SL1 = "" + q1;
									saomiaoshuliang.setText(SL1);
									
									GetER(bfy_1.getText().toString());
									return;
								} 
							}
							
							showDialog("系统提示","没有此条吗", null);
							return;
						}
						// With a stock row chosen, an entry matches only on both barcode and stock
						// number, so barcode A scanned under stock S1 and then S2 gives two
						// entries of 1.
						for (int m = 0; m < TiaoMa_List2.size(); m++) {
							if (TiaoMa_Hao.equals(TiaoMa_List2.get(m).getTiaoMa())
									&& FER_1.equals(TiaoMa_List2.get(m)
											.getKuCunBianHao())) {// 判断条码是否存在
								TiaoMa_List2.get(m).setShuLiang(
										TiaoMa_List2.get(m).getShuLiang() + 1);

								break;
							} else {
								if (m == TiaoMa_List2.size() - 1
										&& (!TiaoMa_Hao.equals(TiaoMa_List2
												.get(m).getTiaoMa()) || !FER_1
												.equals(TiaoMa_List2.get(m)
														.getKuCunBianHao()))) {
									CKK.setShuLiang(1.00);
									TiaoMa_List2.add(CKK);
									break;
								}

							}
						}
					} 
					else {
						
						// In outbound mode the first item must also belong to a detail row.
						// Otherwise the first item is added with quantity 1, as in inbound mode or
						// before any mode is set.
						if(CHU_RU_KU.equals("8")){
							for (int i = 0; i < ercenghuoqv.size(); i++) {
								String[] DefArray=ercenghuoqv.get(i).getBarArray();
								if(arrayisContantString(DefArray, TiaoMa_Hao)==true)
								{
									CKK.setShuLiang(1.00);
									TiaoMa_List2.add(CKK);
									double q1 = 0.00;
									for (int m = 0; m < TiaoMa_List2.size(); m++) {
										q1 = addDouble(q1, TiaoMa_List2.get(m).getShuLiang());
									}
									String SL1 = "" + q1;
									saomiaoshuliang.setText(SL1);
									GetER(bfy_1.getText().toString());
									return;
								} 
							}
							
							showDialog("系统提示", "没有此条吗!", null);
							return;
						}
						else{
							
							CKK.setShuLiang(1.00);
							TiaoMa_List2.add(CKK);
						}
						
						
					}

				}
				// 数量计算部分
				double q = 0.00;
				for (int i = 0; i < TiaoMa_List2.size(); i++) {
					q = addDouble(q, TiaoMa_List2.get(i)
							.getShuLiang());
				}
				String SL = "" + q;
				saomiaoshuliang.setText(SL);
				// The details panel is hidden after each accepted scan until the details button is
				// pressed again.
				biaodanershuju_xianshikuang.setVisibility(View.GONE);//隐藏详细条码数据框
				// GetER refreshes the detail rows with the new per-row totals and then relaunches
				// the scanner, so scanning continues until the user cancels it.
				GetER(bfy_1.getText().toString());
			}
			break;
		// 扫描快递单回调
		case 88:
			if (resultCode == 66) {
				// Each scanned waybill number is saved to the local table and the list is redrawn,
				// which also rebuilds KDDH_shouji.
				KD_ID = data.getStringExtra("TIAOMASHU");
				KuaiDi_Hao entity_kd = new KuaiDi_Hao();
				entity_kd.setKuaiDi_(KD_ID);
				kuaidi_danhao.pdck_save(entity_kd);
				KD_XianShi();
			}
			break;
		case 556:
			if (resultCode == 557) {
				// When the edit screen changed a barcode, TiaoMa_Hao follows it so the row
				// highlight stays on the edited code.
				if (!ValidateUtil.isNull(data.getStringExtra("XG_TM"))) {
					TiaoMa_Hao = data.getStringExtra("XG_TM");// 拿到修改的条码
				}
				// The edit page returns the whole list, which replaces the local one. An empty
				// list clears the displayed count and refreshes the rows before returning.
				TiaoMa_List2 = data.getParcelableArrayListExtra("TiaoMa_List2");// 返回的扫描详情
				if (TiaoMa_List2.size() == 0) {
					saomiaoshuliang.setText("");
					GetER(bfy_1.getText().toString());
					return;
				}
				// 计算扫描数量
				double q = 0.00;
				for (int i = 0; i < TiaoMa_List2.size(); i++) {
					q = addDouble(q, TiaoMa_List2.get(i)
							.getShuLiang());
				}
				String SL = "" + q;
				saomiaoshuliang.setText(SL);
				GetER(bfy_1.getText().toString());
			}
			break;
		}
	}

	private void KD_XianShi() {
		// Rebuilds the waybill list and KDDH_shouji from the table each time; e.g. rows W1 and W2
		// give "W1,W2", and an empty table gives "".
		chanchu_kd.removeAllViews();
		kd_danhao_kuang.setVisibility(View.VISIBLE);
		kuaidi_danhao_list = (ArrayList<KuaiDi_Hao>) kuaidi_danhao
				.getAllSMSJ();// 获取所有快递单号

		String KDDH = "";
		KDDH_shouji = KDDH;
		for (int i = 0; i < kuaidi_danhao_list.size(); i++) {
			View mview = LayoutInflater.from(SaoMiaoChuKu_ZhuYe_AnPu.this)
					.inflate(R.layout.kuaididanhao_suipian, null);
			final TextView danhao_zi = (TextView) mview
					.findViewById(R.id.danhao_zi);
			TextView shanchu = (TextView) mview.findViewById(R.id.shanchu);
			danhao_zi.setText(kuaidi_danhao_list.get(i).getKuaiDi_());
			// 单号采集
			if (i < 1) {
				KDDH = kuaidi_danhao_list.get(i).getKuaiDi_();
				KDDH_shouji = KDDH;
			} else {
				KDDH = KDDH + "," + kuaidi_danhao_list.get(i).getKuaiDi_();
				KDDH_shouji = KDDH;
			}
			chanchu_kd.addView(mview);

			shanchu.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Deletes by the displayed number and then redraws through KD_XianShi, which
					// also rebuilds KDDH_shouji without it.
					kuaidi_danhao.deleteImage(danhao_zi.getText().toString());
					KD_XianShi();
				}
			});

		}

	}

	// 获取运输公司
	private void YunShouGongSi_GET() {
		// Fetches the carrier for the document shown in bfy_1 and writes its TrafficCompany into
		// the carrier text view.
		YunShuGongSi1 gsPost = new YunShuGongSi1(getStaffno(), bfy_1.getText()
				.toString());
		new NewSender_SM().send(gsPost, new RequestListener<YunShuGongSi>() {

			@Override
			public void onReceived(
					final BaseResultEntity<YunShuGongSi> response,
					IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						yunshugongsi = response.getRespSingResult();
						yunshugongsi_zi.setText(yunshugongsi.getTrafficCompany());
					}
				});
			}

			@Override
			public void onError(Exception e, IRequest<?> request) {
				final Exception e1 = e;
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						showToast(e1.getMessage());
					}
				});
			}
		});
	}

	// 转义XML属性值中的特殊字符
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// The ampersand must be replaced first. If it came later, the "&" inside the entities
		// added for <, >, ' and " would be escaped a second time, so "<" would become "&amp;lt;".
		// A null input passes through as null, so callers receive null rather than an empty
		// attribute.
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("'", "&apos;")
				.replace("\"", "&quot;");
	}

	/********
	 * 
	 * -------------------------------------入库方法 ----------------------------------
	 */

	// 入库功能
	private void SaoMiaoGuoZhang_RouKu() {
		// 判断扫描数量是否和查询数量一致

		for (int i = 0; i < ercenghuoqv.size(); i++) {
			String StkNo = ercenghuoqv.get(i).getStkNo();
			String YI_SL = ercenghuoqv.get(i).getTrnQty().replaceAll("\\.0+$", "");
			double q = 0.00;
			for (int j = 0; j < TiaoMa_List2.size(); j++) {
				if (StkNo.equals(TiaoMa_List2.get(j).getKuCunBianHao())) {
					q = addDouble(q, TiaoMa_List2.get(j)
							.getShuLiang());
				}
			}

			if (!YI_SL.equals((q + "").replace(".0", ""))) {
				showToast("库存" + StkNo + "数量不正确。");
				return;
			}

		}
		// 货柜扫描数量入库
		String items = "";
		// One element per entry: itemindex is zero-based, seqno and subseqno are one-based, and
		// StkNo carries the entry's stock number tag.
		for (int g = 0; g < TiaoMa_List2.size(); g++) {
			String TiaoMa = TiaoMa_List2.get(g).getTiaoMa();
			Double ShuLian = TiaoMa_List2.get(g).getShuLiang();
			String seqo = (g + 1) + "";
			String subseqno = (g + 1) + "";
			items += "<wahbarcodestatd itemindex='" + g + "'" + " barcode='"
					+ escapeXml(TiaoMa) + "'" + " trnqty='" + ShuLian + "'" + " seqno='"
					+ seqo + "'" + " createdate='" + sdf.format(new Date())
					+ "'" + " subseqno='" + subseqno + "'" + " StkNo='"
					+ escapeXml(TiaoMa_List2.get(g).getKuCunBianHao()) + "'"
					+ " memo1='' memo2=''></wahbarcodestatd>";
		}
		dialog.show();
		String GuoZhang = items;
		// Inbound posting sends an empty type, no reason and no GXK value, unlike the outbound
		// call that sends "1" and GXK.
		SM_GZSC1 gPost = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE,
				GuoZhang, "", "", "");// 传递参数
		new NewSender_SM().send(gPost, new RequestListener<SM_GZSC>() {

			@Override
			public void onReceived(final BaseResultEntity<SM_GZSC> response,
					IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						// On success the screen is cleared as the rescan button does, leaving it
						// ready for the next document number.
						dialog.dismiss();
						saomiaoguozhang = (ArrayList<SM_GZSC>) response
								.getRespResult();
						showToast("入库成功");
						TiaoMa_List.clear();
						TiaoMa_List2.clear();
						zongshuliang.setText("");
						saomiaoshuliang.setText("");
						bfy_1.setText("");
						bfy_2.setText("");
						bfy_3.setText("");
						bfy_4.setText("");
						bfy_5.setText("");
						bfy_6.setText("");
						yunshugongsi_zi.setText("");
						biaodanershuju_xianshikuang.removeAllViews();
						ruku_anniu.setVisibility(View.GONE);
						guozhang_anniu.setVisibility(View.VISIBLE);
						guangkang_zouqi.setVisibility(View.VISIBLE);
						rukuxinghao.setText("");
						rukukuang.setVisibility(View.GONE);

					}
				});

			}

			@Override
			public void onError(Exception e, IRequest<?> request) {
				final Exception e1 = e;
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						dialog.dismiss();
						showDialog(null, e1.getMessage(), null);
					}
				});
			}
		});
	}

	/********
	 * 
	 * -------------------------------------定义方法 ----------------------------------
	 */
	// 扫描过账方法
	private void SaoMiaoGuoZhang() {

		// A total is needed because it is parsed as a number below; GetYI and the selection result
		// set it once a document is loaded.
		if (ValidateUtil.isNull(zongshuliang.getText().toString())) {
			showToast("没有扫描数量不能过账");
			return;
		}
		// GetYI and the local-document branch strip a trailing ".0" before setting the total, so
		// "40.0" arrives here as "40"; a total such as "10.05" counts as 10.
		int ZongShuLiang = (int) Double.parseDouble(zongshuliang.getText().toString());
		// The displayed count is a double string, so "3.0" becomes "3" and parses to 3; an empty
		// count is taken as 0.
		int SaoMiaoShuLiang = ValidateUtil.isNull(saomiaoshuliang.getText()
				.toString()) == true ? 0 : Integer.parseInt(saomiaoshuliang
				.getText().toString().replace(".0", ""));
		// 没有选择单号不能扫描过账
		if (ValidateUtil.isNull(STRDOCNO)) {
			showToast("请选择单据");
			return;
		}
		// 判断扫描数量是否和查询数量一致
		if (GXK.equals("1")) {
			if (ZongShuLiang < SaoMiaoShuLiang) {
				showToast("描数量不能大于总数量。");
				return;
			}
		} else {
			// Without GXK the strings must match exactly: a total "10" matches a count "10.0" once
			// ".0" is removed.
			if (zongshuliang.getText().toString()
					.equals(saomiaoshuliang.getText().toString().replace(".0", ""))) {

			} else {
				showToast("总数量和扫描数量不相等。");
				return;
			}
		}

		// 物流信息
		String WL = " <wahtrafficinfo TrafficDocNo='" + escapeXml(KDDH_shouji)
				+ "' TrafficCompany='"
				+ escapeXml(yunshugongsi_zi.getText().toString())
				+ "' TotalStkWeight='0'></wahtrafficinfo>";
		// 单据内包含货柜详情上传
		String items = "";
		for (int i = 0; i < TiaoMa_List2.size(); i++) {
			String TiaoMa = TiaoMa_List2.get(i).getTiaoMa();
			Double ShuLiang = TiaoMa_List2.get(i).getShuLiang();
			String seqo = (i + 1) + "";
			String subseqno = (i + 1) + "";
			// Outbound items are sent with an empty StkNo; only the inbound posting tags items
			// with stock numbers.
			items += "<wahbarcodestatd itemindex='" + i + "'" + " barcode='"
					+ escapeXml(TiaoMa) + "'" + " trnqty='" + ShuLiang + "'" + " seqno='"
					+ seqo + "'" + " createdate='" + sdf.format(new Date())
					+ "'" + " subseqno='" + subseqno + "'" + " StkNo=''"
					+ " memo1='' memo2=''></wahbarcodestatd>";

		}
		dialog.show();
		String GuoZhang = items + WL;
		// Type "1" with the GXK flag; the reason argument is empty here and is only filled by the
		// rejection.
		SM_GZSC1 gPost = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE,
				GuoZhang, "1", "", GXK);// 传递参数
		new NewSender_SM().send(gPost, new RequestListener<SM_GZSC>() {

			@Override
			public void onReceived(final BaseResultEntity<SM_GZSC> response,
					IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						dialog.dismiss();
						saomiaoguozhang = (ArrayList<SM_GZSC>) response
								.getRespResult();
						showToast("过账成功");// 过账成功
						// 清除界面数据
						KDDH_shouji = "";
						kuaidi_danhao.delete_SuoYouShuJu();// 删除所有
						chanchu_kd.removeAllViews();
						TiaoMa_List.clear();
						TiaoMa_List2.clear();
						zongshuliang.setText("");
						saomiaoshuliang.setText("");
						bfy_1.setText("");
						bfy_2.setText("");
						bfy_3.setText("");
						bfy_4.setText("");
						bfy_5.setText("");
						bfy_6.setText("");
						yunshugongsi_zi.setText("");
						biaodanershuju_xianshikuang.removeAllViews();
						ruku_anniu.setVisibility(View.GONE);
						guozhang_anniu.setVisibility(View.VISIBLE);
						guangkang_zouqi.setVisibility(View.VISIBLE);
						rukuxinghao.setText("");
						rukukuang.setVisibility(View.GONE);

					}
				});

			}

			@Override
			public void onError(Exception e, IRequest<?> request) {
				final Exception e1 = e;
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						dialog.dismiss();
						showDialog(null, e1.getMessage(), null);
					}
				});

			}
		});
	}

	// 驳回方法
	private void SaoMiaoGuoZhang_BoHui() {
		// 驳回类型为3，驳回原因取自备注框
		if (ValidateUtil.isNull(STRDOCNO)) {
			showToast("请选择单据。");
			return;
		}
		if (ValidateUtil.isNull(bhyy_beizhu.getText().toString())) {
			showToast("驳回原因不能为空。");
			return;
		}
		SM_GZSC1 gPost = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE, "",
				"3", bhyy_beizhu.getText().toString(), "");// 传递参数
		new NewSender_SM().send(gPost, new RequestListener<SM_GZSC>() {

			@Override
			public void onReceived(final BaseResultEntity<SM_GZSC> response,
					IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {

						// On success only a toast is shown; the document and scans stay on screen.
						saomiaoguozhang = (ArrayList<SM_GZSC>) response
								.getRespResult();
						showToast("过账成功");

					}
				});

			}

			@Override
			public void onError(Exception e, IRequest<?> request) {
				final Exception e1 = e;
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						showToast(e1.getMessage());

					}
				});
			}
		});
	}

	// App Indexing 动作
	public Action getIndexApiAction() {
		// Describes this screen as a completed VIEW action; onStart and onStop each build one and
		// pass it to the matching start and end calls.
		Thing object = new Thing.Builder().setName("SaoMiaoChuKu_ZhuYe Page")
				.setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build();
		return new Action.Builder(Action.TYPE_VIEW).setObject(object)
				.setActionStatus(Action.STATUS_TYPE_COMPLETED).build();
	}

	@Override
	public void onStart() {
		super.onStart();

		// The client is connected before the indexing start call that uses it.
		client.connect();
		AppIndex.AppIndexApi.start(client, getIndexApiAction());
	}

	@Override
	public void onStop() {
		super.onStop();

		// The indexing end call is made before the client is disconnected.
		AppIndex.AppIndexApi.end(client, getIndexApiAction());
		client.disconnect();
	}
}
