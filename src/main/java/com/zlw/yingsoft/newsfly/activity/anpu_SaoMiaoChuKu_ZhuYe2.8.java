package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KuCunJiaCangKu;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.network.GetDanJu_Barcode1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import java.util.ArrayList;

/**
 * Scan screen for a document barcode: the first returned row decides whether the screen runs as
 * goods-in (CHU_RU_KU "7") or goods-out ("8"), and which panels and buttons are visible.
 */
public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener {


    private TextView zongshuliang;
    private TextView kuaididanhao_zi;
    private LinearLayout biaodanershuju_xianshikuang;
    private TextView saomiaoshuliang;
    private LinearLayout shushu_tm;
    private TextView yunshugongsi_zi;

    private TextView yisaotext1;
    private TextView yisaotext2;
    private LinearLayout chanchu_kd;//切换为产出时，产出空的view条
    private LinearLayout cangkusaomiao_anniu;
    private LinearLayout zancun_anniu;
    private LinearLayout guozhang_anniu;
    private LinearLayout xiangqing_an;
    private LinearLayout tiaoma_shuliang_cangku_xiangqing;
    private LinearLayout chukuyisaocangku;
    private LinearLayout guangkang_zouqi;
    private LinearLayout ruku_anniu;
    private LinearLayout ruku_zqc;//入库或出库切换
    private LinearLayout yisaocangku_kuang;//已入库或已出库的那一行
    private LinearLayout zancun_anniu2;//入库单暂存按钮
    private TextView rukuxinghao;
    private LinearLayout rukukuang;//入库那一行view
    private TextView bfy_1;
    private TextView bfy_2;
    private TextView bfy_3;
    private TextView bfy_4;
    private TextView bfy_5;
    private TextView bfy_6;
    private TextView cangkusaomiao_xuanze;
    private String CangKuXuanZe_SaoMiao = "";//判断是否要选择仓库

    private String DOCTYPE = "";

    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<>();

    private ArrayList<String> TiaoMa_List = new ArrayList<>();

    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<>();

    private String STRDOCNO = "";
    private String STRDOCCODE = "";
    /**
     * Only "7" or "8" are assigned in the shown code; it stays empty until a scan returns at least
     * one row.
     */
    private String CHU_RU_KU = "";// 标记 仓储业务 仓库出库还是入库   出库为8  入库为7
    private String CangKu_PD = "";
    private String RKBARCODE = "";
    private String MoBan_DocCode = "";

    /**
     * Compared with "1" before loading the saved draft on the goods-out path; the shown code never
     * changes it, so that load runs on every goods-out scan.
     */
    private String PanDuan_DiaoYongYiCi = "1";

    private ArrayList<KuCunJiaCangKu> kucunjiacangku = new ArrayList<>();


    /**
     * 二维码的扫描
     *
     * @param Tiaoma 扫描到的条码
     */
    private void GetER(final String Tiaoma) {
        GetDanJu_Barcode1 getDanJu_barcode = new GetDanJu_Barcode1(getStaffno(), Tiaoma);
        NewSender_SM getER = new NewSender_SM();
        getER.send(getDanJu_barcode, new RequestListener<SMCK_ErBiao>() {


            @Override
            public void onReceived(final BaseResultEntity<SMCK_ErBiao> result, IRequest<?> iRequest) {
                // The network callback is not on the UI thread, so all view changes and field
                // updates are posted through MyPost.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // This replaces the previous scan's rows. The branch checks below assume
                        // the list is not null.
                        ercenghuoqv = (ArrayList<SMCK_ErBiao>) result.getRespResult();

                        // STRDOCNO, STRDOCCODE and RKBARCODE keep their values from the previous
                        // scan when the result is empty.
                        if (!ercenghuoqv.isEmpty()) {
                            RKBARCODE = ercenghuoqv.get(0).getRKBarCode();
                            STRDOCNO = ercenghuoqv.get(0).getDocNo();

                            STRDOCCODE = ercenghuoqv.get(0).getDocCode();
                        }
                        // When no rows come back, the screen is reset to its blank goods-out
                        // layout (post and fold buttons visible, goods-in rows hidden) and the
                        // scanned lists are cleared. Unlike the reset in onError, this one leaves
                        // kucunjiacangku, yisaotext1/2 and chanchu_kd untouched.
                        if (result.getRespResult().size() == 0) {

                            TiaoMa_List.clear();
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
                            kuaididanhao_zi.setText("");
                            biaodanershuju_xianshikuang.removeAllViews();
                            ruku_anniu.setVisibility(View.GONE);
                            yisaocangku_kuang.setVisibility(View.GONE);
                            ruku_zqc.setVisibility(View.GONE);
                            guozhang_anniu.setVisibility(View.VISIBLE);
                            guangkang_zouqi.setVisibility(View.VISIBLE);
                            rukuxinghao.setText("");
                            rukukuang.setVisibility(View.GONE);
                            anpu_SaoMiaoChuKu_ZhuYe2.this.showToast(result.getRespMessage() + "请按从新扫描");

                        } else if (ercenghuoqv.get(0).getDocCode().equals("15") || ercenghuoqv.get(0).getDocCode().equals("16")) {
                            // Only the literal "1" takes this branch; any other value, including
                            // an empty one, falls through to the branch without the detail list. A
                            // null value would throw here.
                            if (ercenghuoqv.get(0).getIfFirstBlood().equals("1")) {
                                xiangqing_an.setVisibility(View.VISIBLE);
                                tiaoma_shuliang_cangku_xiangqing.setVisibility(View.VISIBLE);
                                tiaoma_shuliang_cangku_xiangqing.removeAllViews();

                                for (int i = 0; i < ercenghuoqv.size(); i++) {
                                    // Entries are separated by "|||", which is first replaced with
                                    // "分" so that split can use a plain character (split treats
                                    // "|" as a regex operator). Each entry has "~"-separated
                                    // fields: field 0 is the barcode, field 1 the quantity and the
                                    // last field the warehouse. For example, "A1~3~X|||B2~5~Y"
                                    // gives the rows (A1, 3, X) and (B2, 5, Y).
                                    String strTM = ercenghuoqv.get(i).getZCBarCode().replace("|||", "分");
                                    // Rows with no barcode string add no lines. Note that replace
                                    // runs before this check, so a null value would already have
                                    // thrown one line above.
                                    if (ValidateUtil.isNull(ercenghuoqv.get(i).getZCBarCode())) {

                                    } else {
                                        String[] piece0 = strTM.split("分");
                                        for (int k = 0; k < piece0.length; k++) {
                                            String[] cfiece1 = piece0[k].split("~");

                                            // An entry with no "~" gives a one-element array and
                                            // throws here. An entry with exactly two fields shows
                                            // the quantity as the warehouse too, because the last
                                            // index is then 1.
                                            String SHULIANG = cfiece1[1];
                                            String TIAOMA0 = cfiece1[0];
                                            String CANGKU = cfiece1[cfiece1.length - 1];

                                            LayoutInflater inflater = LayoutInflater.from(anpu_SaoMiaoChuKu_ZhuYe2.this);
                                            // Inflated with a null parent, so the layout's own
                                            // root params are not applied until addView attaches
                                            // the view to the list.
                                            final View ENRUKU03 = inflater.inflate(R.layout.xinjia_xianshisuoyoudetiaomacangkushuliang_layout, null);
                                            TextView tiaoma_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.tiaoma_suoyou);

                                            TextView shuliang_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.shuliang_suoyou);

                                            TextView cangku_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.cangku_suoyou);
                                            tiaoma_suoyou1.setText(TIAOMA0);
                                            shuliang_suoyou1.setText(SHULIANG);
                                            cangku_suoyou1.setText(CANGKU);

                                            tiaoma_shuliang_cangku_xiangqing.addView(ENRUKU03);

                                        }

                                    }
                                }


                                chukuyisaocangku.setVisibility(View.GONE);
                                // Goods-in mode. CangKu_PD takes the document type so the
                                // warehouse handling that follows knows which kind of document it
                                // is.
                                CHU_RU_KU = "7";
                                CangKu_PD = ercenghuoqv.get(0).getDocType();
                                bfy_1.setText(ercenghuoqv.get(0).getDocNo());
                                zongshuliang.setText(ercenghuoqv.get(0).getAllTrnQty());
                                rukukuang.setVisibility(View.VISIBLE);
                                ruku_anniu.setVisibility(View.VISIBLE);
                                yisaocangku_kuang.setVisibility(View.VISIBLE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.GONE);
                                cangkusaomiao_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.GONE);
                                Intent intent_ruku = new Intent();
                                // Opens the second-level scan screen for this document number with
                                // request code 2; its result is handled in onActivityResult.
                                intent_ruku.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent_ruku.putExtra("YI_3", ercenghuoqv.get(0).getDocNo());
                                startActivityForResult(intent_ruku, 2);

                                // Loads the warehouse list after the second screen has been
                                // launched, so the call does not wait for that screen to finish.
                                GetSuoYouCangKu();

                            } else {
                                xiangqing_an.setVisibility(View.GONE);
                                tiaoma_shuliang_cangku_xiangqing.setVisibility(View.GONE);

                                chukuyisaocangku.setVisibility(View.GONE);
                                CHU_RU_KU = "7";
                                CangKu_PD = ercenghuoqv.get(0).getDocType();
                                bfy_1.setText(ercenghuoqv.get(0).getDocNo());
                                zongshuliang.setText(ercenghuoqv.get(0).getAllTrnQty());
                                rukukuang.setVisibility(View.VISIBLE);
                                ruku_anniu.setVisibility(View.VISIBLE);
                                yisaocangku_kuang.setVisibility(View.VISIBLE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.GONE);
                                cangkusaomiao_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.GONE);
                                Intent intent_ruku = new Intent();
                                intent_ruku.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent_ruku.putExtra("YI_3", ercenghuoqv.get(0).getDocNo());
                                startActivityForResult(intent_ruku, 2);

                                GetSuoYouCangKu();
                            }

                        } else if (ercenghuoqv.get(0).getDocCode().equals("24")) {

                            // With no RKBarCode, the list is cleared and rebuilt from TDBarCode.
                            // The warehouse column block (ckxx0) is hidden on every line.
                            if (ValidateUtil.isNull(ercenghuoqv.get(0).getRKBarCode())) {
                                xiangqing_an.setVisibility(View.VISIBLE);
                                tiaoma_shuliang_cangku_xiangqing.setVisibility(View.VISIBLE);
                                tiaoma_shuliang_cangku_xiangqing.removeAllViews();

                                for (int i = 0; i < ercenghuoqv.size(); i++) {
                                    String strTM = ercenghuoqv.get(i).getTDBarCode().replace("|||", "分");
                                    if (ValidateUtil.isNull(ercenghuoqv.get(i).getTDBarCode())) {

                                    } else {
                                        String[] piece0 = strTM.split("分");
                                        for (int k = 0; k < piece0.length; k++) {
                                            String[] cfiece1 = piece0[k].split("~");

                                            String SHULIANG = cfiece1[1];
                                            String TIAOMA0 = cfiece1[0];
                                            String CANGKU = cfiece1[cfiece1.length - 1];

                                            LayoutInflater inflater = LayoutInflater.from(anpu_SaoMiaoChuKu_ZhuYe2.this);
                                            final View ENRUKU03 = inflater.inflate(R.layout.xinjia_xianshisuoyoudetiaomacangkushuliang_layout, null);
                                            TextView tiaoma_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.tiaoma_suoyou);

                                            TextView shuliang_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.shuliang_suoyou);

                                            TextView cangku_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.cangku_suoyou);
                                            LinearLayout ckxx2 = (LinearLayout) ENRUKU03.findViewById(R.id.ckxx0);
                                            ckxx2.setVisibility(View.GONE);
                                            tiaoma_suoyou1.setText(TIAOMA0);
                                            shuliang_suoyou1.setText(SHULIANG);
                                            cangku_suoyou1.setText(CANGKU);

                                            tiaoma_shuliang_cangku_xiangqing.addView(ENRUKU03);

                                        }

                                    }
                                }

                                // IfNew "2" marks a new warehouse: this sets the flag that makes
                                // the user choose a warehouse and keeps DocType for that choice.
                                // The flag is never reset in the shown code, so it stays set for
                                // later scans.
                                if (ercenghuoqv.get(0).getIfNew().equals("2")) {//如果是新库，增加一个命名仓库的要求

                                    CangKuXuanZe_SaoMiao = "2";

                                    DOCTYPE = ercenghuoqv.get(0).getDocType();

                                    cangkusaomiao_xuanze.setText("仓库选择");

                                }

                            }

                            // When RKBarCode is present, the list is not cleared before lines are
                            // added, so any lines left from an earlier scan stay above the new
                            // ones.
                            if (!ValidateUtil.isNull(ercenghuoqv.get(0).getRKBarCode())) {
                                xiangqing_an.setVisibility(View.VISIBLE);
                                tiaoma_shuliang_cangku_xiangqing.setVisibility(View.VISIBLE);
                                for (int i = 0; i < ercenghuoqv.size(); i++) {
                                    String strTM = ercenghuoqv.get(i).getRKBarCode().replace("|||", "分");
                                    if (ValidateUtil.isNull(ercenghuoqv.get(i).getRKBarCode())) {

                                    } else {
                                        String[] piece0 = strTM.split("分");
                                        for (int k = 0; k < piece0.length; k++) {
                                            String[] cfiece1 = piece0[k].split("~");

                                            String SHULIANG = cfiece1[1];
                                            String TIAOMA0 = cfiece1[0];
                                            String CANGKU = cfiece1[cfiece1.length - 1];

                                            LayoutInflater inflater = LayoutInflater.from(anpu_SaoMiaoChuKu_ZhuYe2.this);
                                            final View ENRUKU03 = inflater.inflate(R.layout.xinjia_xianshisuoyoudetiaomacangkushuliang_layout, null);
                                            TextView tiaoma_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.tiaoma_suoyou);

                                            TextView shuliang_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.shuliang_suoyou);

                                            TextView cangku_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.cangku_suoyou);
                                            LinearLayout ckxx2 = (LinearLayout) ENRUKU03.findViewById(R.id.ckxx0);
                                            ckxx2.setVisibility(View.GONE);
                                            tiaoma_suoyou1.setText(TIAOMA0);
                                            shuliang_suoyou1.setText(SHULIANG);
                                            cangku_suoyou1.setText(CANGKU);

                                            tiaoma_shuliang_cangku_xiangqing.addView(ENRUKU03);

                                        }

                                    }
                                }
                            }


                            chukuyisaocangku.setVisibility(View.GONE);
                            CHU_RU_KU = "7";


                            // CangKu_PD comes from DocType when RKBarCode is empty, and from
                            // DBDocType otherwise. This matches the barcode source chosen above.
                            if (ValidateUtil.isNull(ercenghuoqv.get(0).getRKBarCode())) {

                                CangKu_PD = ercenghuoqv.get(0).getDocType();
                            } else {

                                CangKu_PD = ercenghuoqv.get(0).getDBDocType();
                            }

                            bfy_1.setText(ercenghuoqv.get(0).getDocNo());
                            zongshuliang.setText(ercenghuoqv.get(0).getAllTrnQty());
                            rukukuang.setVisibility(View.VISIBLE);
                            ruku_anniu.setVisibility(View.VISIBLE);
                            yisaocangku_kuang.setVisibility(View.VISIBLE);
                            ruku_zqc.setVisibility(View.GONE);
                            guozhang_anniu.setVisibility(View.GONE);
                            cangkusaomiao_anniu.setVisibility(View.VISIBLE);
                            guangkang_zouqi.setVisibility(View.GONE);
                            Intent intent_ruku = new Intent();
                            intent_ruku.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
                            intent_ruku.putExtra("YI_3", ercenghuoqv.get(0).getDocNo());

                            startActivityForResult(intent_ruku, 2);
                            // The saved draft is requested with the document number from bfy_1,
                            // which was just set from this scan's row 0, and the code from
                            // STRDOCCODE.
                            Get_ZanCunShuJu(bfy_1.getText().toString(), STRDOCCODE);//扫描后就显示库存里暂存的数据

                            GetSuoYouCangKu();

                        } else {

                            // Any other document code: the header fields are filled in first.
                            // Whether the scan counts as goods-in or goods-out is then decided by
                            // the code list below or by TypeMemo "入库".
                            CangKu_PD = ercenghuoqv.get(0).getDocType();

                            bfy_1.setText(ercenghuoqv.get(0).getDocNo());

                            // MoBan_DocCode is only set on this path, so after a "15", "16" or
                            // "24" scan it keeps its value from an earlier scan.
                            MoBan_DocCode = ercenghuoqv.get(0).getDocCode();

                            yunshugongsi_zi.setText(ercenghuoqv.get(0).getTrafficCompany());
                            kuaididanhao_zi.setText(ercenghuoqv.get(0).getTrafficDocNo());

                            STRDOCNO = ercenghuoqv.get(0).getDocNo();
                            STRDOCCODE = ercenghuoqv.get(0).getDocCode();


                            zongshuliang.setText(ercenghuoqv.get(0).getAllTrnQty());


                            // Any of these codes, or a TypeMemo of "入库", switches to goods-in. If
                            // a matching code is found, TypeMemo is never read; if none matches, a
                            // null TypeMemo would throw.
                            if (ercenghuoqv.get(0).getDocCode().equals("05") ||
                                    ercenghuoqv.get(0).getDocCode().equals("G1") ||
                                    ercenghuoqv.get(0).getDocCode().equals("10") ||
                                    ercenghuoqv.get(0).getDocCode().equals("25") ||
                                    ercenghuoqv.get(0).getDocCode().equals("G0") ||
                                    ercenghuoqv.get(0).getDocCode().equals("C4") ||
                                    ercenghuoqv.get(0).getDocCode().equals("14") ||
                                    ercenghuoqv.get(0).getDocCode().equals("E2") ||
                                    ercenghuoqv.get(0).getDocCode().equals("12") ||
                                    ercenghuoqv.get(0).getDocCode().equals("C3") ||
                                    ercenghuoqv.get(0).getDocCode().equals("E4") ||
                                    ercenghuoqv.get(0).getDocCode().equals("307") ||
                                    ercenghuoqv.get(0).getDocCode().equals("330") ||
                                    ercenghuoqv.get(0).getDocCode().equals("309") ||
                                    ercenghuoqv.get(0).getTypeMemo().equals("入库")) {

                                chukuyisaocangku.setVisibility(View.GONE);
                                CHU_RU_KU = "7";

                                rukukuang.setVisibility(View.VISIBLE);
                                ruku_anniu.setVisibility(View.VISIBLE);
                                yisaocangku_kuang.setVisibility(View.VISIBLE);
                                ruku_zqc.setVisibility(View.GONE);
                                xiangqing_an.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.GONE);
                                cangkusaomiao_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.GONE);
                                Intent intent_ruku = new Intent();
                                intent_ruku.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent_ruku.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent_ruku, 2);
                                Get_ZanCunShuJu(bfy_1.getText().toString(), STRDOCCODE);//扫描后就显示库存里暂存的数据

                                GetSuoYouCangKu();

                            } else {//出库

                                // Goods-out. The detail list is rebuilt from BarCode, whose
                                // entries put the quantity in field 4, so every entry needs at
                                // least five "~" fields or the line that reads it throws.
                                tiaoma_shuliang_cangku_xiangqing.removeAllViews();

                                for (int i = 0; i < ercenghuoqv.size(); i++) {

                                    String strTM = ercenghuoqv.get(i).getBarCode().replace("|||", "分");
                                    if (ValidateUtil.isNull(ercenghuoqv.get(i).getBarCode())) {

                                    } else {
                                        String[] piece0 = strTM.split("分");
                                        for (int k = 0; k < piece0.length; k++) {
                                            String[] cfiece1 = piece0[k].split("~");

                                            String SHULIANG = cfiece1[4];
                                            String TIAOMA0 = cfiece1[0];
                                            String CANGKU = cfiece1[cfiece1.length - 1];

                                            LayoutInflater inflater = LayoutInflater.from(anpu_SaoMiaoChuKu_ZhuYe2.this);
                                            final View ENRUKU03 = inflater.inflate(R.layout.xinjia_xianshisuoyoudetiaomacangkushuliang_layout, null);
                                            TextView tiaoma_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.tiaoma_suoyou);

                                            TextView shuliang_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.shuliang_suoyou);

                                            TextView cangku_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.cangku_suoyou);
                                            tiaoma_suoyou1.setText(TIAOMA0);
                                            shuliang_suoyou1.setText(SHULIANG);
                                            cangku_suoyou1.setText(CANGKU);

                                            tiaoma_shuliang_cangku_xiangqing.addView(ENRUKU03);

                                        }

                                    }
                                }

                                zancun_anniu.setVisibility(View.VISIBLE);
                                zancun_anniu2.setVisibility(View.GONE);
                                chukuyisaocangku.setVisibility(View.VISIBLE);
                                // Goods-out mode: the staging button for this screen is shown, the
                                // goods-in staging button is hidden, and the list of already
                                // scanned goods-out warehouses is shown.
                                CHU_RU_KU = "8";

                                rukukuang.setVisibility(View.GONE);
                                ruku_anniu.setVisibility(View.GONE);
                                yisaocangku_kuang.setVisibility(View.GONE);
                                ruku_zqc.setVisibility(View.GONE);
                                xiangqing_an.setVisibility(View.VISIBLE);
                                guozhang_anniu.setVisibility(View.VISIBLE);
                                cangkusaomiao_anniu.setVisibility(View.GONE);
                                guangkang_zouqi.setVisibility(View.VISIBLE);

                                if (PanDuan_DiaoYongYiCi.equals("1")) {

                                    Get_ZanCunShuJu(bfy_1.getText().toString(), STRDOCCODE);//扫描后就显示库存里暂存的数据

                                }
                                // Each row keeps its BarCode entries as an array for later
                                // per-barcode matching. Unlike the loop above, this one has no
                                // null check, so a row with a null BarCode throws here.
                                for (int l = 0; l < ercenghuoqv.size(); l++) {
                                    String strTM = ercenghuoqv.get(l).getBarCode().replace("|||", "分");
                                    String[] piece01 = strTM.split("分");
                                    ercenghuoqv.get(l).setBarArray(piece01);
                                }


                                GetSuoYouCangKu();

                                // Runs after setBarArray has filled every row, so the second-level
                                // codes that have not been scanned yet can be listed.
                                BD_HuoQu_ER();//调用二楼没有扫到的码给他显示出来

                            }

                        }

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The message is shown as a toast in every case, but the screen is only
                        // reset for these two exact server messages. Any other error leaves the
                        // previous document on screen. A null message would throw at the
                        // comparison.
                        anpu_SaoMiaoChuKu_ZhuYe2.this.showToast(e.getMessage());
                        if (e.getMessage().equals("未找到该单据信息或该单据已做过出入库数据，请检查")
                                ||
                                e.getMessage().equals("获取数据失败，请重新扫描!")

                                ) {
                            TiaoMa_List.clear();
                            // This full reset also clears kucunjiacangku and the two "already
                            // scanned" texts, and hides chanchu_kd; the reset for an empty result
                            // leaves those as they were.
                            kucunjiacangku.clear();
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
                            yisaotext1.setText("");
                            yisaotext2.setText("");
                            yunshugongsi_zi.setText("");
                            kuaididanhao_zi.setText("");
                            biaodanershuju_xianshikuang.removeAllViews();
                            chanchu_kd.setVisibility(View.GONE);
                            ruku_anniu.setVisibility(View.GONE);
                            yisaocangku_kuang.setVisibility(View.GONE);
                            ruku_zqc.setVisibility(View.GONE);
                            guozhang_anniu.setVisibility(View.VISIBLE);
                            guangkang_zouqi.setVisibility(View.VISIBLE);
                            rukuxinghao.setText("");
                            rukukuang.setVisibility(View.GONE);

                        }


                    }
                });

            }
        });
    }

}
