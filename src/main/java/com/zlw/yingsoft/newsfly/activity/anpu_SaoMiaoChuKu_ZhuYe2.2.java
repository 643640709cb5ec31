package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DaYinMoBan;
import com.zlw.yingsoft.newsfly.entity.KuCunJiaCangKu;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.util.UiUtil;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;
import java.util.ArrayList;

/**
 * Scan-out screen for a selected document: the scanned barcodes, the selected warehouses,
 * temporary save, posting, rejection and printing are all driven from the click handler below.
 */
public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener {
	private String CangKuXuanZe_SaoMiao = "", DOCTYPE = "", YI_3 = "";
	private TextView bfy_1, bfy_2, bfy_3, bfy_4, bfy_5, bfy_6;
	private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<SMCK_ErBiao>();// 二表集合
	private ArrayList<String> TiaoMa_List = new ArrayList<String>();// 存扫的的已扫条码
	private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<SaoMiaoGuoZhang>();// 存扫的的已扫条码
	private Button reback,shushu_anniu;
	private LinearLayout yisaokuang, xiangqing_an, tiaoma_shuliang_cangku_xiangqing, biaodanershuju_xianshikuang,
			saomiao_anniu, saomiaokuaidi_anniu,shushu_k, yisaocangku_kuang;
	private LinearLayout xz_y_anniu,yichangtiaoma_anniu, zancun_anniu, guozhang_anniu, guangkang_zouqi, yichangkucuntiaoma_kuang,
			ruku_anniu, ruku_zqc, shushu_tm;
	private TextView saomiaoshuliang,  zongshuliang,  yisaotext1, yisaotext2, rukuxinghao,
			yunshugongsi_zi,  kuaididanhao_zi, dnhao1, dnhao2, dnhao3, dnhao4, dnhao5;
	private EditText shushu_neirong;

	private LinearLayout rukukuang;
	private String CHU_RU_KU = "";

	private LinearLayout cangkusaomiao_anniu, congxiansm_anniu;
	private LinearLayout bohui_anniu;
	private LinearLayout chanchu_kd;
	private String DianNao_BH = "1";
	private LinearLayout diannao_anniu, dayin_xialakuang1, dayin_anniu, moban_anniu, dayin_xialakuang2, zancun_anniu2,
			lanya_dayin_anniu, lanya_dayin_anniu2, zancun_shanchu_anniu, mobanshengcheng_anniu;
	private TextView diannao_zi;
	private ArrayList<DaYinMoBan> huoqu_dayinmoban = new ArrayList<DaYinMoBan>();// 获取的打印模板
	private ArrayList<String> MoBan_MC = new ArrayList<String>(), MoBan_ID = new ArrayList<String>(),
			MoBan_BBH = new ArrayList<String>();
	private ArrayList<CheckBox> gouxuan_list = new ArrayList<CheckBox>();
	private String MoBan_DocCode = "", MoBan_PinJie1 = "", MoBan_PinJie2 = "", MoBan_PinJie3 = "";
	private ArrayList<String> YC_kucunbianhao = new ArrayList<String>();// 库存异常存放1表
	private ArrayList<String> YC_kucunbianhao_Stkno = new ArrayList<String>();// 库存异常存放2表所选
	private String KC_YiChangTiaoMa_ID = "", KC_YiChangTiaoMa_ID_Stkno = "";
	private String LY_danjuhao = "";
	private ArrayList<KuCunJiaCangKu> kucunjiacangku = new ArrayList<KuCunJiaCangKu>();
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 是否触发按键为back键
			AlertDialog.Builder builder = new AlertDialog.Builder(anpu_SaoMiaoChuKu_ZhuYe2.this);
			builder.setMessage("是否返回上个界面!");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 退出
					finish();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// 取消

				}
			});
			builder.show();
		}
		// Returning false even after the dialog is shown lets other key handlers see the event
		// too. The activity closes only when the user confirms, and only through finish() in the
		// positive button.
		return false;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback:
			AlertDialog.Builder builder = new AlertDialog.Builder(anpu_SaoMiaoChuKu_ZhuYe2.this);
			builder.setMessage("是否返回上个界面!");
			builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 退出
					finish();
				}
			});
			builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// 取消

				}
			});
			builder.show();

			break;
		case R.id.saomiao_anniu:
			// 扫描生产
			if (UiUtil.isCameraCanUse()) {
				if(!ValidateUtil.isNull(bfy_1.getText().toString())){// 判断是否选择扫描单据
					// Type 7 may scan the document without a warehouse. Every other type needs at
					// least one scanned warehouse in kucunjiacangku, and otherwise the scanner is
					// never opened. When no document is selected yet, the scanner opens with no
					// warehouse check.
					if(CHU_RU_KU.equals("7")){// 入库类型7可以不扫仓库直接扫描单据
						Intent intent = new Intent(this, CaptureActivity.class);
						startActivityForResult(intent, 99);
					}else{
						// kucunjiacangku is emptied by the rescan button, so after a rescan a
						// warehouse has to be scanned again before document scanning works.
						if( kucunjiacangku.size() != 0 ){//有仓库在扫描单据
							Intent intent = new Intent(this, CaptureActivity.class);
							startActivityForResult(intent, 99);
						}else{
							showToast("请先扫描仓库！");
							return;
						}
					}
				}else{
					Intent intent = new Intent(this, CaptureActivity.class);
					startActivityForResult(intent, 99);
				}

			} else {
				showToast("请先在设置中开启摄像头权限！");
			}


			break;
		case R.id.guozhang_anniu:// 过账
			SaoMiaoGuoZhang();
			break;
		case R.id.bohui_anniu:// 驳回
			builder = new AlertDialog.Builder(this);
			builder.setMessage("是否驳回");
			builder.setPositiveButton("确认驳回", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SaoMiaoGuoZhang_BoHui();
				}
			});
			builder.setNegativeButton("取消驳回", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			builder.show();
			break;
		case R.id.xz_y_anniu:
			Intent intent1 = new Intent();
			intent1.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, anpu_SaoMiaoChuKu_ZhuYe_Yi.class);
			startActivityForResult(intent1, 1);
			break;
		case R.id.zancun_anniu:// 暂存保存
			ZanCunBaoCun();
			break;
		case R.id.zancun_anniu2:// 入库暂存保存
			RouKu_ZanCun_BaoCun();
			break;
		case R.id.zancun_shanchu_anniu:// 暂存删除
			ZanCunShanChu();
			break;
		case R.id.xz_er_anniu:// 选择二表
			if (ValidateUtil.isNull(bfy_1.getText().toString())) {
				showToast("请选先择单据");
			} else {
				// The selected document number is passed to the second-table screen as "YI_3", and
				// the result comes back under request 2.
				YI_3 = bfy_1.getText().toString();
				Intent intent = new Intent();
				intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
				intent.putExtra("YI_3", YI_3);
				startActivityForResult(intent, 2);
			}
			break;
		case R.id.ruku_anniu:// 入库
			showToast("入库中请稍等");
			SaoMiaoGuoZhang_RouKu();
			break;
		case R.id.rukukuang:// 入库
			Intent intent4 = new Intent();
			intent4.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
			intent4.putExtra("YI_3", bfy_1.getText().toString());
			startActivityForResult(intent4, 2);
			break;
		case R.id.saomiaokuaidi_anniu:// 扫描快递
			if (ValidateUtil.isNull(bfy_1.getText().toString())) {
				showToast("请选先择单据");
			} else {
				Intent intent2 = new Intent();
				intent2.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class);
				startActivityForResult(intent2, 88);
			}
			break;
		case R.id.diannao_anniu:// 电脑
			if (dayin_xialakuang1.getVisibility() == View.GONE) {
				dayin_xialakuang1.setVisibility(View.VISIBLE);
			} else {
				dayin_xialakuang1.setVisibility(View.GONE);
			}
			break;
		case R.id.moban_anniu:// 模板
			if (dayin_xialakuang2.getVisibility() == View.GONE) {
				dayin_xialakuang2.setVisibility(View.VISIBLE);
				// The template list is fetched again each time the drop-down opens, so it reflects
				// the server each time, at the cost of one request per opening.
				Get_DaYinMoBan();
			} else {
				dayin_xialakuang2.setVisibility(View.GONE);
			}
			break;
		case R.id.dnhao1:// 选电脑1
			diannao_zi.setText("打印机1");
			// DianNao_BH is the printer number from 1 to 5 and starts at "1", so printing works
			// even if no printer is picked.
			DianNao_BH = "1";
			dayin_xialakuang1.setVisibility(View.GONE);
			break;
		case R.id.dnhao2:// 选电脑2
			diannao_zi.setText("打印机2");
			DianNao_BH = "2";
			dayin_xialakuang1.setVisibility(View.GONE);
			break;
		case R.id.dnhao3:// 选电脑3
			diannao_zi.setText("打印机3");
			DianNao_BH = "3";
			dayin_xialakuang1.setVisibility(View.GONE);
			break;
		case R.id.dnhao4:// 选电脑4
			diannao_zi.setText("打印机4");
			DianNao_BH = "4";
			dayin_xialakuang1.setVisibility(View.GONE);
			break;
		case R.id.dnhao5:// 选电脑5
			diannao_zi.setText("打印机5");
			DianNao_BH = "5";
			dayin_xialakuang1.setVisibility(View.GONE);
			break;

		case R.id.dayin_anniu:// 打印新
			DaYinMoBan_XianShi2();
			break;
		case R.id.lanya_dayin_anniu:// 蓝牙打印
			// MoBan_DocCode has to be set before printing. If it is empty, the check box state is
			// never read and no template lists are rebuilt.
			if(!ValidateUtil.isNull(MoBan_DocCode)){
				LY_danjuhao = bfy_1.getText().toString();
				MoBan_MC.clear();
				MoBan_ID.clear();
				MoBan_BBH.clear();
				// The loop walks gouxuan_list and reads huoqu_dayinmoban with the same index, so
				// the two lists must stay the same length and in the same order. A shorter
				// template list throws IndexOutOfBoundsException.
				for (int i = 0; i < gouxuan_list.size(); ++i) {
					DaYinMoBan daYinMoBan = huoqu_dayinmoban.get(i);
					if (gouxuan_list.get(i).isChecked()) {
						// Only the first checked template goes in without a prefix, and every
						// later entry gets a leading comma. Joining the entries then gives
						// comma-separated strings, for example "A" then ",B" gives "A,B".
						if (MoBan_ID.size() == 0) {
							MoBan_MC.add(daYinMoBan.getTempletName());
							MoBan_ID.add(daYinMoBan.getTempletValue());
							MoBan_BBH.add(daYinMoBan.getVersion());
						} else {
							MoBan_MC.add("," + daYinMoBan.getTempletName());
							MoBan_ID.add("," + daYinMoBan.getTempletValue());
							MoBan_BBH.add("," + daYinMoBan.getVersion());
						}
					}
				}
				// With exactly one checked template the joined strings are replaced outright. With
				// several, they are appended to the values left over from the last print, because
				// MoBan_PinJie1..3 are not cleared here. With none checked, the old values stay,
				// so the empty check below only catches the case where nothing was ever joined.
				if (MoBan_ID.size() == 1) {
					for (int i = 0; i < MoBan_ID.size(); ++i) {
						MoBan_PinJie1 = MoBan_MC.get(i).toString();
						MoBan_PinJie2 = MoBan_ID.get(i).toString();
						MoBan_PinJie3 = MoBan_BBH.get(i).toString();
					}
				} else {
					for (int i = 0; i < MoBan_ID.size(); ++i) {
						MoBan_PinJie1 = MoBan_PinJie1 + MoBan_MC.get(i).toString();
						MoBan_PinJie2 = MoBan_PinJie2 + MoBan_ID.get(i).toString();
						MoBan_PinJie3 = MoBan_PinJie3 + MoBan_BBH.get(i).toString();
					}
				}
				if (ValidateUtil.isNull(MoBan_PinJie1)) {
					showToast("请勾选模板后再打印！");
				} else {
					GetMoBan();
				}
			}else{
				showToast("请先选择单据");
			}



			break;
		case R.id.lanya_dayin_anniu2:// 另一个蓝牙打印
				// Same selection and joining as the first Bluetooth print button, carrying the
				// same leftover-value rules; the only difference is that it ends in GetMoBan2().
				if(!ValidateUtil.isNull(MoBan_DocCode)){
					LY_danjuhao = bfy_1.getText().toString();
					MoBan_MC.clear();
					MoBan_ID.clear();
					MoBan_BBH.clear();
					for (int i = 0; i < gouxuan_list.size(); ++i) {
						DaYinMoBan daYinMoBan = huoqu_dayinmoban.get(i);
						if (gouxuan_list.get(i).isChecked()) {
							if (MoBan_ID.size() == 0) {
								MoBan_MC.add(daYinMoBan.getTempletName());
								MoBan_ID.add(daYinMoBan.getTempletValue());
								MoBan_BBH.add(daYinMoBan.getVersion());
							} else {
								MoBan_MC.add("," + daYinMoBan.getTempletName());
								MoBan_ID.add("," + daYinMoBan.getTempletValue());
								MoBan_BBH.add("," + daYinMoBan.getVersion());
							}
						}
					}
					if (MoBan_ID.size() == 1) {
						for (int i = 0; i < MoBan_ID.size(); ++i) {
							MoBan_PinJie1 = MoBan_MC.get(i).toString();
							MoBan_PinJie2 = MoBan_ID.get(i).toString();
							MoBan_PinJie3 = MoBan_BBH.get(i).toString();
						}
					} else {
						for (int i = 0; i < MoBan_ID.size(); ++i) {
							MoBan_PinJie1 = MoBan_PinJie1 + MoBan_MC.get(i).toString();
							MoBan_PinJie2 = MoBan_PinJie2 + MoBan_ID.get(i).toString();
							MoBan_PinJie3 = MoBan_PinJie3 + MoBan_BBH.get(i).toString();
						}
					}
					if (ValidateUtil.isNull(MoBan_PinJie1)) {
						showToast("请勾选模板后再打印！");
					} else {
						GetMoBan2();
					}
			}else{
					showToast("请先选择单据");
			}

			break;
		case R.id.mobanshengcheng_anniu:
			if (ValidateUtil.isNull(bfy_1.getText().toString())) {
				showToast("请选先择单据");
			} else {
				Intent intent = new Intent();
				intent.putExtra("YI_3", bfy_1.getText().toString());
				intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, anpu_SaoMiao_ZengJiaMoBan.class);
				startActivityForResult(intent, 6);

			}
			break;
		case R.id.yichangtiaoma_anniu:// 异常条码
			if (ValidateUtil.isNull(bfy_1.getText().toString())) {
				showToast("请选先择单据");
			} else {
				showToast("异常条码增加，请先选择库存编号！");
				if (yichangkucuntiaoma_kuang.getVisibility() == View.GONE) {
					yichangkucuntiaoma_kuang.setVisibility(View.VISIBLE);
				} else {
					yichangkucuntiaoma_kuang.setVisibility(View.GONE);
				}
				// The exception stock-number list is rebuilt on every press, even when the press
				// hides the panel, so it always matches YC_kucunbianhao at that moment.
				yichangkucuntiaoma_kuang.removeAllViews();
				for (int pp = 0; pp < YC_kucunbianhao.size(); ++pp) {
					String NEIRONG = YC_kucunbianhao.get(pp).toString();
					// YC_kucunbianhao_Stkno is read at the same index as YC_kucunbianhao, so the
					// two lists must be filled in parallel and have the same length.
					final String KKLStkno = YC_kucunbianhao_Stkno.get(pp).toString();
					View view1 = LayoutInflater.from(anpu_SaoMiaoChuKu_ZhuYe2.this)
							.inflate(R.layout.anpu_suipian_biaodanyier_yckc, null);
					final TextView bd_er_1 = (TextView) view1.findViewById(R.id.bd_er_1);
					bd_er_1.setText(NEIRONG);
					yichangkucuntiaoma_kuang.addView(view1);
					// Each row captures its own stock number and Stkno before opening the scanner
					// with request 33, so the result handler can link the scanned barcode to the
					// chosen row.
					bd_er_1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							KC_YiChangTiaoMa_ID = bd_er_1.getText().toString();
							KC_YiChangTiaoMa_ID_Stkno = KKLStkno;
							yichangkucuntiaoma_kuang.setVisibility(View.GONE);
							Intent intent = new Intent();
							intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class);
							startActivityForResult(intent, 33);
						}
					});

				}
			}
			break;

		case R.id.xiangqing_an:// 二表详情
			if (tiaoma_shuliang_cangku_xiangqing.getVisibility() == View.GONE) {
				tiaoma_shuliang_cangku_xiangqing.setVisibility(View.VISIBLE);
			} else {
				tiaoma_shuliang_cangku_xiangqing.setVisibility(View.GONE);
			}
			break;
		case R.id.yisaokuang:// 已扫描条码区显示一张纸张，点击再次进行条码编辑（加减）
			Intent intent5 = new Intent();
			// The scanned barcodes, the second-table rows and the in/out type are handed to the
			// add/subtract screen under request 55666. Its result is expected to replace these
			// lists when it returns.
			intent5.putExtra("TiaoMa_List2", TiaoMa_List2);
			intent5.putExtra("ercenghuoqv", ercenghuoqv);
			intent5.putExtra("CHU_RU_KU", CHU_RU_KU);
			intent5.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiao_JiaJian.class);
			startActivityForResult(intent5, 55666);
			break;
		case R.id.shushu_anniu:// 获取输入数量确认按钮

			// An empty manual-entry field is refused here, so ShouShou_FF() only runs with some
			// text entered.
			if (ValidateUtil.isNull(shushu_neirong.getText().toString())) {
				showToast("条码不能为空");
			} else {
				ShouShou_FF();
			}

			break;
		case R.id.shushu_k:// 显示输入数量
			shushu_tm.setVisibility(View.VISIBLE);
			break;
		case R.id.cangkusaomiao_anniu:// 仓库扫描
			// Selection mode "2" opens the warehouse picker with the document type under request
			// 444. Any other mode scans a warehouse barcode with the camera under request 779.
			if(CangKuXuanZe_SaoMiao.equals("2")){
				Intent intent33 = new Intent(anpu_SaoMiaoChuKu_ZhuYe2.this,
						SaoMiaoChuRuKu_DiaoBoDan_CangKu_FDJ.class);
				intent33.putExtra("DOCTYPE",DOCTYPE);
				startActivityForResult(intent33,444);
			}else {
				Intent intent = new Intent(this, CaptureActivity.class);
				startActivityForResult(intent, 779);
			}

			break;
		case R.id.congxiansm_anniu:// 重新扫描
			// A rescan clears the scanned barcodes and the selected warehouses together. After
			// this, every type except 7 has to scan a warehouse again before scanning a document.
			TiaoMa_List.clear();
			kucunjiacangku.clear();
			TiaoMa_List2.clear();
			shushu_tm.setVisibility(View.GONE);
			zongshuliang.setText("");
			saomiaoshuliang.setText("");
			// Emptying bfy_1 marks the document as not selected, which the other buttons check
			// before they act.
			bfy_1.setText("");
			bfy_2.setText("");
			bfy_3.setText("");
			bfy_4.setText("");
			bfy_5.setText("");
			bfy_6.setText("");
			yisaotext1.setText("");
			yisaotext2.setText("");
			yunshugongsi_zi.setText("");
			kuaididanhao_zi.setText("");
			biaodanershuju_xianshikuang.removeAllViews();
			chanchu_kd.setVisibility(View.GONE);
			ruku_anniu.setVisibility(View.GONE);
			yisaocangku_kuang.setVisibility(View.GONE);
			ruku_zqc.setVisibility(View.GONE);
			// The buttons go back to the starting layout: posting is shown and the inbound
			// controls are hidden.
			guozhang_anniu.setVisibility(View.VISIBLE);
			guangkang_zouqi.setVisibility(View.VISIBLE);
			rukuxinghao.setText("");
			rukukuang.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}


}
