package com.zlw.yingsoft.newsfly.activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KuCunJiaCangKu;
import com.zlw.yingsoft.newsfly.entity.KuaiDi_Hao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.sqlite.KuaiDi_DanHao;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Yi_;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Scanning screen for document lines. Every scan, warehouse pick or edited list comes back through
 * onActivityResult. CHU_RU_KU selects the flow: "7" takes the inbound branches, "8" the one-code
 * outbound branch, and any other value the generic branch. TiaoMa_List2 holds the scanned rows
 * that the totals are summed from.
 */
public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener {

    private TextView bfy_1;
    private TextView bfy_2;                                                //收发员
    private TextView bfy_3;                                                //日期
    private TextView bfy_4;
    private TextView bfy_5;                                                //客户/供应商
    private TextView bfy_6;
    private LinearLayout biaodanershuju_xianshikuang;
    private TextView cangkuxianshi_zi;
    private LinearLayout chuku_cangku_xiangqing;
    private LinearLayout chukuyisaocangku;    //出库一扫仓库
    /**
     * Header record chosen on another screen. STRDOCNO and STRDOCCODE are read from it, so it must
     * be set before those are used.
     */
    private SMCK_ZhuBiao entity_yi ;
    private LinearLayout guangkang_zouqi;
    private LinearLayout guozhang_anniu;               //过账
    private KuaiDi_DanHao kuaidi_danhao;
    private TextView kuaididanhao_zi;
    private LinearLayout ruku_anniu;                        //入库按钮
    /**
     * Warehouse code from the last warehouse scan. The inbound branches stop with "请扫描仓库！" while
     * it is empty, and new rows are tagged with it through setCangKuBianHao_XX.
     */
    private String ruku_cangkusaomiao_list;
    private LinearLayout ruku_zqc;
    private LinearLayout rukukuang;                     //入库框框
    private TextView rukuxinghao;                          //入库型号
    private TextView saomiaoshuliang;
    private LinearLayout shushu_tm;
    private SM_ZhuBiao_Yi_ sm_zhubiao_yi;
    private SMCK_ZhuBiao yichenghuoqv;
    private LinearLayout yisaocangku_kuang;    //入库选择仓库框框
    private TextView yisaotext2;
    private TextView yunshugongsi_zi;
    private TextView zongshuliang;
    /**
     * Cached header records from sm_zhubiao_yi. It is refilled on each scan after the first, so
     * that a scanned document number can switch the active document.
     */
    private ArrayList<SMCK_ZhuBiao> yichenghuoqv_bd = new ArrayList<>();
    private String KD_ID = "";
    private String CangKuXuanZe_SaoMiao = "";           //仓库选择
    private String DOC_CODE = "";
    private String YI_1 = "";
    private String YI_2 = "";
    private String YI_3 = "";
    private String YI_4 = "";
    private String YI_5 = "";
    private String YI_6 = "";
    private String FYI_XX = "";

    /**
     * Detail lines of the active document. Many branches read index 0 directly, so it must hold at
     * least one line before a second barcode is scanned.
     */
    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<>();

    private String XMOBanHao = "";

    private String FER_1 = "";                     //型号编码
    private String FER_2 = "";
    private String FER_3 = "";
    private String FER_4 = "";
    private String FER_5 = "";
    /**
     * Kept as text and parsed into RK_KC_Sl as the per-line stock limit, so it must be a number
     * such as "12" or "12.0000".
     */
    private String FER_6 = "";                         //库存可扫数量
    private String FER_7 = "";
    private String KCBH_JH = "";
    private String KCBH_JH_SL = "";
    private String BK_RKBarCode = "";
    private String TiaoMa_Hao = "";
    private String PanDuanDanJuHao = "";
    /**
     * First element is always the active document number. Its size tells a first scan (size 1)
     * from a later one.
     */
    private ArrayList<String> TiaoMa_List = new ArrayList<>();
    /**
     * Scanned rows. The displayed scan count is the sum of their getShuLiang values, recomputed
     * after every change.
     */
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<>();
    private String STRDOCNO = "";
    private String STRDOCCODE = "";
    private String RK_KC_Sl = "";
    private String CHU_RU_KU = "";
    private String RKBARCODE = "";
    private String KC_YiChangTiaoMa_ID = "";
    private String KC_YiChangTiaoMa_ID_Stkno = "";
    /**
     * Fields 1, 5, 6 and 3 of the barcode segment parsed most recently. They are copied onto every
     * new row, so they must be set from the same segment that row is built from.
     */
    private String ZHUA_HOU3 = "", ZHUA_HOU4 ="", ZHUA_HOU6 ="";
    private String ZHUA_HOU2 ="";
    /**
     * Comma-separated list of all warehouse codes. Request 779 looks a code up wrapped in commas,
     * so this string must begin and end with a comma.
     */
    private String SuoYouCangKu_String ="";
    /**
     * One entry per stock number with the warehouse codes scanned for it. The outbound branches
     * use it to decide which barcode segments may be taken.
     */
    private ArrayList<KuCunJiaCangKu> kucunjiacangku =new ArrayList<>();

    /**
     * Line sequence number used for rows added in the outbound branch, and for matching warehouse
     * scans in request 887.
     */
    private String CangKu_SEQNP ="";            //出库扫描系统获取到底本序号
    private String CangKu_DepotName ="";        //出库扫描系统获取到底本仓库

    private String ZuiXinKuCunBianHao = "";         //出库扫描获取系统库存编号
    private String ChuKuCangKuSaoMiao_KuCunBianHao = "";

    private String RK_BuTongDanJu ="";

    private String FenGe_RKBarCode_Remark = "";              //入库扫描的单据条码，分隔后的最后一段

    private ArrayList<TextView> XuYaoSaoMiao1 =new ArrayList<>();       //需要扫描的码一

    /**
     * index is the detail line passed to BD_HuoQu_ER_two. index_yctm is the line passed to
     * BD_HuoQu_ER_two_yctm. Request 556 reuses index, so it keeps the line from the last outbound
     * scan.
     */
    private int index = 0 ,index_yctm = 0;

    /**
     * Dispatches on requestCode and checks the matching resultCode. A result with any other code
     * is ignored and changes no state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A document was picked. The scan state is reset, and the document number becomes
                // the only entry of TiaoMa_List, so the next scan counts as an item and not as a
                // document.
                if (resultCode == 11) {
                    TiaoMa_List.clear();
                    // Cast of the parcelable extra. getDocNo is called on it a few lines down, so
                    // the result must carry "entity".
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
                    STRDOCNO = entity_yi.getDocNo();
                    STRDOCCODE = entity_yi.getDocCode();
                    zongshuliang.setText(FYI_XX);
                    // Seeds TiaoMa_List with the document number. Without it, the next scan would
                    // have size 1 and be taken as a document number.
                    TiaoMa_List.add(bfy_1.getText().toString());
                    TiaoMa_List2.clear();
                    saomiaoshuliang.setText("");
                    biaodanershuju_xianshikuang.removeAllViews();
                    // Reloads the detail lines for the new document. The old rows were already
                    // removed from the layout above.
                    GetER(bfy_1.getText().toString());          //请求单据二
                }
                break;
            case 2:
                // A detail line was picked for inbound scanning. Its code, sequence (FER_7) and
                // stock limit (FER_6) drive the checks for the "7" flow, and the screen switches
                // to the inbound controls.
                if (resultCode == 22) {

                    FER_1 = data.getStringExtra("FER_1");
                    FER_2 = data.getStringExtra("FER_2");
                    FER_3 = data.getStringExtra("FER_3");
                    FER_4 = data.getStringExtra("FER_4");
                    FER_5 = data.getStringExtra("FER_5");
                    FER_6 = data.getStringExtra("FER_6");
                    FER_7 = data.getStringExtra("FER_7");
                    KCBH_JH = data.getStringExtra("KCBH_JH");
                    KCBH_JH_SL = data.getStringExtra("KCBH_JH_SL");
                    BK_RKBarCode = data.getStringExtra("BK_RKBarCode");

                    rukuxinghao.setText(FER_1);
                    // The limit is kept as text and parsed at each scan with (int)
                    // Double.parseDouble. "12.0000" becomes 12. An empty or non-numeric value
                    // throws NumberFormatException at that point.
                    RK_KC_Sl = FER_6;

                    rukukuang.setVisibility(View.VISIBLE);
                    ruku_anniu.setVisibility(View.VISIBLE);
                    yisaocangku_kuang.setVisibility(View.VISIBLE);
                    ruku_zqc.setVisibility(View.GONE);
                    guozhang_anniu.setVisibility(View.GONE);
                    guangkang_zouqi.setVisibility(View.GONE);
                }
                break;
            case 6:
                // Result from the express-number picker. Only the label is updated here.
                if (resultCode == 7) {
                    XMOBanHao = data.getStringExtra("XMOBanHao");

                    kuaididanhao_zi.setText(XMOBanHao);
                }
                break;
            case 33:
                // Scan result for request 33. The code is read from the "TIAOMASHU" extra.
                if (resultCode == 66) {
                    TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    showToast(TiaoMa_Hao);
                    SaoMiaoGuoZhang entity_2 = new SaoMiaoGuoZhang();

                    // Inbound check before anything is added. The quantity already scanned for the
                    // line FER_1 is summed and compared with the stock limit.
                    if (CHU_RU_KU.equals("7")) {

                        // The cast truncates the limit: 12.9 becomes 12.
                        int ruku_shu = (int) Double.parseDouble(RK_KC_Sl);
                        double shuliang_2 = 0;

                        for (int i1 = 0; i1 < TiaoMa_List2.size(); i1++) {
                            if (FER_1.equals(TiaoMa_List2.get(i1).getKuCunBianHao())) {
                                shuliang_2 = addDouble(shuliang_2, TiaoMa_List2.get(i1).getShuLiang());
                            }
                        }
                        // The test is an exact equality, so it blocks the scan only when the sum
                        // has reached the limit exactly. Example: limit 3 with rows of 1 and 2 is
                        // blocked.
                        if (ruku_shu == shuliang_2) {
                            showToast("手机系统提示, 扫描数量不能大于库存数量！");
                            return;
                        }

                        entity_2.setKuCunBianHao(rukuxinghao.getText().toString());
                    }

                    TiaoMa_List.add(TiaoMa_Hao);

                    // Size 1 means this is the first scan after an empty list, so the code is
                    // taken as a document number and its lines are fetched.
                    if (TiaoMa_List.size() == 1) {
                        // List.toString gives the bracketed form, for example "[ABC]". This is
                        // only used in the toast.
                        PanDuanDanJuHao = TiaoMa_List.toString();
                        showToast("单据号" + PanDuanDanJuHao.toString());
                        GetER(TiaoMa_Hao);          //请求单据二
                    } else {
                        yisaotext2.setText(TiaoMa_Hao);
                        //单据码切换,判断条码是否在底本单据号中，如果是就切换要扫的单据
                        yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi.getAllImage();
                        for (int i = 0; i < yichenghuoqv_bd.size(); i++) {
                            // A scan that equals a cached document number switches documents:
                            // earlier scans are dropped and the header is reloaded from the cache.
                            if (TiaoMa_Hao.equals(yichenghuoqv_bd.get(i).getDocNo())) {
                                TiaoMa_List.clear();
                                TiaoMa_List2.clear();       //切换新的，就清空已经扫描的数据

                                shushu_tm.setVisibility(View.GONE);
                                // The count is reset to "0". Later branches parse this text with
                                // Double.parseDouble, so it must stay numeric.
                                saomiaoshuliang.setText("0");

                                TiaoMa_List.add(TiaoMa_Hao);

                                zongshuliang.setText(yichenghuoqv_bd.get(i).getTrnQty());          //合计
                                bfy_1.setText(yichenghuoqv_bd.get(i).getDocNo());
                                bfy_2.setText(yichenghuoqv_bd.get(i).getSendName());             //收发员
                                bfy_3.setText(yichenghuoqv_bd.get(i).getSendTime());             //日期
                                bfy_4.setText(yichenghuoqv_bd.get(i).getAuName());
                                bfy_5.setText(yichenghuoqv_bd.get(i).getCusVen());              //客户/供应商
                                bfy_6.setText(yichenghuoqv_bd.get(i).getTitle());

                                // The carrier is read from yichenghuoqv, not from the cached
                                // record at index i. It must be non-null when a switch happens.
                                yunshugongsi_zi.setText(yichenghuoqv.getTrafficCompany());          //运输公司

                                //重新刷新二标界面
                                biaodanershuju_xianshikuang.removeAllViews();

                                ruku_anniu.setVisibility(View.GONE);
                                yisaocangku_kuang.setVisibility(View.GONE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.VISIBLE);
                                rukuxinghao.setText("");
                                rukukuang.setVisibility(View.GONE);

                                // Uses the _yctm variant to reload the detail lines, matching the
                                // rest of request 33.
                                GetER_yctm(bfy_1.getText().toString()); //请求单据二
                                // Returns so the document number itself is not counted as an item.
                                return;
                            }
                        }

                        entity_2.setTiaoMa(TiaoMa_Hao);
                        // With no earlier rows, this block is skipped and the code falls through
                        // to the generic append at 635.
                        if (TiaoMa_List2.size() != 0) {
                            // A selected line (rukuxinghao not empty) means a plain
                            // increment-or-append on code and stock number.
                            if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) {

                                for (int l = 0; l < TiaoMa_List2.size(); l++) // 已经扫描的进行判断
                                {
                                    // Same barcode and same line: one more unit on the existing
                                    // row.
                                    if (TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) && FER_1.equals(TiaoMa_List2.get(l).getKuCunBianHao())) {
                                        TiaoMa_List2.get(l).setShuLiang(TiaoMa_List2.get(l).getShuLiang() + 1d);
                                        break;
                                    }
                                    // Reached only on the last row when no earlier row matched and
                                    // broke out. A new one-unit row is then appended. Because each
                                    // iteration either breaks or continues, this runs at most
                                    // once.
                                    if (l == TiaoMa_List2.size() - 1 && (!TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) || !FER_1.equals(TiaoMa_List2.get(l).getKuCunBianHao()))) {
                                        entity_2.setShuLiang(Double.valueOf(1));
                                        TiaoMa_List2.add(entity_2);
                                        break;
                                    }
                                }

                            } else {
                                // Only the first detail line's BarCode decides the branch. An
                                // empty BarCode there takes the counting path even if later lines
                                // have codes.
                                if (ValidateUtil.isNull(ercenghuoqv.get(0).getBarCode())) {          //判断单据有无barCode

                                    for (int i = 0; i < ercenghuoqv.size(); i++) {

                                        for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                            // p is the 1-based detail line number. It is compared
                                            // as text with BH_ShuLiang, so line 3 matches a row
                                            // whose BH_ShuLiang is 3.
                                            int p = i + 1;
                                            String dijige = "" + p;
                                            String bianhao = "" + TiaoMa_List2.get(k).getBH_ShuLiang();

                                            if (TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa()) && dijige.equals(bianhao)) {

                                                double yisao = 0;
                                                for (SaoMiaoGuoZhang jia : TiaoMa_List2) {
                                                    // The stock number is taken from row k, not from
                                                    // jia. This adds every row on line p only while row
                                                    // k belongs to line i's stock number.
                                                    if (TiaoMa_List2.get(k).getKuCunBianHao().equals(ercenghuoqv.get(i).getStkNo()) && dijige.equals("" + jia.getBH_ShuLiang())) {
                                                        yisao += jia.getShuLiang();
                                                    }
                                                }

                                                // TrnQty is truncated to int. With TrnQty "5.0000"
                                                // and 4 already scanned, one more is allowed; at 5
                                                // it breaks.
                                                if (!(yisao >= (int) Double.parseDouble(ercenghuoqv.get(i).getTrnQty()))) {

                                                    index_yctm = i;

                                                    TiaoMa_List2.get(k).setShuLiang(TiaoMa_List2.get(k).getShuLiang() + 1d);
                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    saomiaoshuliang.setText("" + mjian);

                                                    BD_HuoQu_ER_two_yctm(index_yctm);
                                                    return;
                                                }
                                                // The line is full. The loop over k stops, and the
                                                // outer loop moves to the next detail line.
                                                break;
                                            }

                                            // Last row, and no row for this barcode on this line:
                                            // a new row is created for line p, using the field
                                            // values parsed most recently.
                                            if (k == TiaoMa_List2.size() - 1 && (!TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa()) || !dijige.equals(bianhao))) {

                                                entity_2.setCangKu(ercenghuoqv.get(i).getDepotName());
                                                entity_2.setShuLiang(Double.valueOf(1));
                                                entity_2.setYiChang("1");
                                                entity_2.setBH_ShuLiang(p);
                                                entity_2.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                                // The stock number comes from
                                                // KC_YiChangTiaoMa_ID_Stkno, not from the detail
                                                // line.
                                                entity_2.setKuCunBianHao(KC_YiChangTiaoMa_ID_Stkno);              //传型号编码

                                                entity_2.setZHUA_HOU2(ZHUA_HOU2);
                                                entity_2.setZHUA_HOU3(ZHUA_HOU3);
                                                entity_2.setZHUA_HOU4(ZHUA_HOU4);
                                                entity_2.setZHUA_HOU6(ZHUA_HOU6);

                                                TiaoMa_List2.add(entity_2);

                                                double mjian = 0;
                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                }
                                                saomiaoshuliang.setText("" + mjian);
                                                // Reloads the detail lines so their display reflects
                                                // the new row. The scan total was already set above.
                                                GetER_yctm(bfy_1.getText().toString());
                                                return;
                                            }
                                        }
                                    }
                                } else {

                                    for (int i1 = 0; i1 < ercenghuoqv.size(); i1++) {

                                        // "|||" separates segments and "~" separates fields. The
                                        // marker is swapped for 分 before splitting because
                                        // String.split takes a regex, and "|" would otherwise act
                                        // as alternation.
                                        String bardCode_zhanager = ercenghuoqv.get(i1).getBarCode().replace("|||", "分");
                                        String[] dinag = bardCode_zhanager.split("分");
                                        for (int i = 0; i < dinag.length; i++) {

                                            // Each segment needs at least 7 "~" fields, because
                                            // index 6 is read. A shorter segment throws
                                            // ArrayIndexOutOfBoundsException.
                                            String[] dinagCangKu = dinag[i].split("~");

                                            ZHUA_HOU2 = dinagCangKu[1];
                                            ZHUA_HOU3 = dinagCangKu[5];
                                            ZHUA_HOU4 = dinagCangKu[6];
                                            ZHUA_HOU6 = dinagCangKu[3];

                                            // Field 0 is the stock code of the segment. Field 2 is
                                            // used as CatalogNo and field 3 as Property1.
                                            String kecuntiaoma = dinagCangKu[0];
                                            String cangku = dinagCangKu[1];
                                            String benghaoguige = dinagCangKu[2];
                                            String qiyongriqi = dinagCangKu[3];

                                            // A "*" in the segment code marks a whole-quantity
                                            // scan. The quantity is then read from the scanned
                                            // code.
                                            if (kecuntiaoma.indexOf("*") != -1) {            //扫描为整数出库
                                                // Everything after the first "*" of the scanned
                                                // code. "AB12*5" gives "5", then 5.0. A scan without
                                                // "*" makes substring(-1) throw
                                                // StringIndexOutOfBoundsException.
                                                String shuliang = TiaoMa_Hao.substring(TiaoMa_Hao.indexOf("*")).replace("*", "");
                                                double shuliang_3 = Double.parseDouble(shuliang);

                                                // This branch runs only when the scan differs from
                                                // the segment code. The match is then decided by the
                                                // 6-character prefix check below.
                                                if (!kecuntiaoma.equals(TiaoMa_Hao)) {

                                                    // An empty count is set to "0" so the parse on the
                                                    // next lines does not fail.
                                                    if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                        saomiaoshuliang.setText("0");
                                                    }

                                                    String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                    String sm_shuliang = saomiaoshuliang.getText().toString();

                                                    Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                                    Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                                    // The header total and the scanned count both come
                                                    // from the screen text. Once the count reaches the
                                                    // total, every further scan is refused.
                                                    if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                        showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                                                        return;
                                                    }

                                                    // Compares the first six characters. Both strings
                                                    // need at least six characters, or substring throws.
                                                    if (KC_YiChangTiaoMa_ID.substring(0, 6).equals(TiaoMa_Hao.substring(0, 6))) {

                                                        // Holds for the first six characters as well: if
                                                        // TiaoMa_List2 is empty this loop does nothing and
                                                        // the scan falls through to the toast at 510.
                                                        for (int l = 0; l < TiaoMa_List2.size(); l++) // 已经扫描的进行判断
                                                        {
                                                            // p is this detail line's 1-based number. It is
                                                            // matched against BH_ShuLiang as text.
                                                            int p = i1 + 1;
                                                            String danjuhao_2 = "" + p;
                                                            String danjuhao_3 = "" + TiaoMa_List2.get(l).getBH_ShuLiang();

                                                            if (TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) && danjuhao_2.equals(danjuhao_3)) {

                                                                double p2 = 0;
                                                                for (SaoMiaoGuoZhang jia : TiaoMa_List2) {
                                                                    if (TiaoMa_List2.get(l).getKuCunBianHao().equals(ercenghuoqv.get(i1).getStkNo()) && danjuhao_2.equals("" + jia.getBH_ShuLiang())) {
                                                                        p2 += jia.getShuLiang();
                                                                    }
                                                                }

                                                                // Stops at the truncated TrnQty. Breaking leaves the
                                                                // row unchanged and drops to the next segment.
                                                                if (p2 >= (int) Double.parseDouble(ercenghuoqv.get(i1).getTrnQty())) {
                                                                    break;
                                                                }

                                                                index_yctm = i1;

                                                                TiaoMa_List2.get(l).setShuLiang(TiaoMa_List2.get(l).getShuLiang() + 1d);

                                                                double mjian = 0;
                                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                                }
                                                                saomiaoshuliang.setText("" + mjian);

                                                                BD_HuoQu_ER_two_yctm(index_yctm);
                                                                return;
                                                            }

                                                            if (l == TiaoMa_List2.size() - 1 && (!TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) || !danjuhao_2.equals(danjuhao_3))) {

                                                                entity_2.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                                // Whole-quantity rows start at the quantity parsed
                                                                // after "*", not at 1.
                                                                entity_2.setShuLiang(shuliang_3);
                                                                entity_2.setCatalogNo(benghaoguige);
                                                                entity_2.setProperty1(qiyongriqi);
                                                                entity_2.setYiChang("1");
                                                                entity_2.setBH_ShuLiang(p);
                                                                entity_2.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                                entity_2.setKuCunBianHao(KC_YiChangTiaoMa_ID_Stkno);

                                                                entity_2.setZHUA_HOU2(ZHUA_HOU2);
                                                                entity_2.setZHUA_HOU3(ZHUA_HOU3);
                                                                entity_2.setZHUA_HOU4(ZHUA_HOU4);
                                                                entity_2.setZHUA_HOU6(ZHUA_HOU6);

                                                                TiaoMa_List2.add(entity_2);

                                                                double mjian = 0;
                                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                                }
                                                                saomiaoshuliang.setText("" + mjian);
                                                                GetER_yctm(bfy_1.getText().toString());
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (!kecuntiaoma.equals(TiaoMa_Hao)) {

                                                if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                    saomiaoshuliang.setText("0");
                                                }

                                                String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                String sm_shuliang = saomiaoshuliang.getText().toString();

                                                Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                                Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                                if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                    showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                                                    return;
                                                }

                                                if (KC_YiChangTiaoMa_ID.substring(0, 6).equals(TiaoMa_Hao.substring(0, 6))) {

                                                    for (int l = 0; l < TiaoMa_List2.size(); l++) // 已经扫描的进行判断
                                                    {
                                                        int p = i1 + 1;
                                                        String danjuhao_2 = "" + p;
                                                        String danjuhao_3 = "" + TiaoMa_List2.get(l).getBH_ShuLiang();

                                                        if (TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) && danjuhao_2.equals(danjuhao_3)) {

                                                            double p2 = 0;
                                                            for (SaoMiaoGuoZhang jia : TiaoMa_List2) {
                                                                if (TiaoMa_List2.get(l).getKuCunBianHao().equals(ercenghuoqv.get(i1).getStkNo()) && danjuhao_2.equals("" + jia.getBH_ShuLiang())) {
                                                                    p2 += jia.getShuLiang();
                                                                }
                                                            }

                                                            if (p2 >= (int) Double.parseDouble(ercenghuoqv.get(i1).getTrnQty())) {
                                                                break;
                                                            }

                                                            index_yctm = i1;

                                                            TiaoMa_List2.get(l).setShuLiang(TiaoMa_List2.get(l).getShuLiang() + 1d);

                                                            double mjian = 0;
                                                            for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                            }
                                                            saomiaoshuliang.setText("" + mjian);

                                                            BD_HuoQu_ER_two_yctm(index_yctm);
                                                            return;
                                                        }

                                                        if (l == TiaoMa_List2.size() - 1 && (!TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) || !danjuhao_2.equals(danjuhao_3))) {

                                                            entity_2.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                            entity_2.setShuLiang(Double.valueOf(1));
                                                            entity_2.setYiChang("1");
                                                            entity_2.setCatalogNo(benghaoguige);
                                                            entity_2.setProperty1(qiyongriqi);
                                                            entity_2.setBH_ShuLiang(p);
                                                            entity_2.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                            entity_2.setKuCunBianHao(KC_YiChangTiaoMa_ID_Stkno);

                                                            entity_2.setZHUA_HOU2(ZHUA_HOU2);
                                                            entity_2.setZHUA_HOU3(ZHUA_HOU3);
                                                            entity_2.setZHUA_HOU4(ZHUA_HOU4);
                                                            entity_2.setZHUA_HOU6(ZHUA_HOU6);

                                                            TiaoMa_List2.add(entity_2);

                                                            double mjian = 0;
                                                            for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                            }
                                                            saomiaoshuliang.setText("" + mjian);
                                                            GetER_yctm(bfy_1.getText().toString());
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when no segment and no row accepted the scan. No row was
                                // added and the count is unchanged.
                                showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                                return;
                            }
                        } else if (CHU_RU_KU.equals("8")) {
                            // Only the first detail line's BarCode is checked for presence.
                            if (ValidateUtil.isNull(ercenghuoqv.get(0).getBarCode())) {
                                showToast("没有这个条码！！！");
                            } else {
                                for (int i1 = 0; i1 < ercenghuoqv.size(); i1++) {

                                    String bardCode_zhanager = ercenghuoqv.get(i1).getBarCode().replace("|||", "分");
                                    String[] dinag = bardCode_zhanager.split("分");
                                    for (int i = 0; i < dinag.length; i++) {

                                        String[] dinagCangKu = dinag[i].split("~");

                                        ZHUA_HOU2 = dinagCangKu[1];
                                        ZHUA_HOU3 = dinagCangKu[5];
                                        ZHUA_HOU4 = dinagCangKu[6];
                                        ZHUA_HOU6 = dinagCangKu[3];

                                        String kecuntiaoma = dinagCangKu[0];
                                        String cangku = dinagCangKu[1];
                                        String benghaoguige = dinagCangKu[2];
                                        String qiyongriqi = dinagCangKu[3];

                                        if (kecuntiaoma.indexOf("*") != -1) {            //扫描为整数出库
                                            String shuliang = TiaoMa_Hao.substring(TiaoMa_Hao.indexOf("*")).replace("*", "");
                                            double shuliang_3 = Double.parseDouble(shuliang);

                                            if (!kecuntiaoma.equals(TiaoMa_Hao)) {

                                                if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                    saomiaoshuliang.setText("0");
                                                }

                                                String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                String sm_shuliang = saomiaoshuliang.getText().toString();

                                                Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                                Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                                if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                    showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                                                    return;
                                                }

                                                if (KC_YiChangTiaoMa_ID.substring(0, 6).equals(TiaoMa_Hao.substring(0, 6))) {

                                                    entity_2.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                    entity_2.setShuLiang(shuliang_3);
                                                    entity_2.setCatalogNo(benghaoguige);
                                                    entity_2.setProperty1(qiyongriqi);
                                                    // BH_ShuLiang records the 1-based detail line of the
                                                    // segment.
                                                    entity_2.setBH_ShuLiang(i1 + 1);
                                                    entity_2.setYiChang("1");
                                                    entity_2.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                    entity_2.setKuCunBianHao(KC_YiChangTiaoMa_ID_Stkno);

                                                    entity_2.setZHUA_HOU2(ZHUA_HOU2);
                                                    entity_2.setZHUA_HOU3(ZHUA_HOU3);
                                                    entity_2.setZHUA_HOU4(ZHUA_HOU4);
                                                    entity_2.setZHUA_HOU6(ZHUA_HOU6);

                                                    TiaoMa_List2.add(entity_2);

                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    // The line index is stored before the refresh so
                                                    // BD_HuoQu_ER_two_yctm shows the line just scanned.
                                                    index_yctm = i1;
                                                    saomiaoshuliang.setText("" + mjian);
                                                    BD_HuoQu_ER_two_yctm(index_yctm);
                                                    return;
                                                }
                                            }
                                        } else if (!kecuntiaoma.equals(TiaoMa_Hao)) {

                                            if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                saomiaoshuliang.setText("0");
                                            }

                                            String sm_Zong_shuliang = zongshuliang.getText().toString();
                                            String sm_shuliang = saomiaoshuliang.getText().toString();

                                            Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                            Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                            if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                                                return;
                                            }

                                            if (KC_YiChangTiaoMa_ID.substring(0, 6).equals(TiaoMa_Hao.substring(0, 6))) {

                                                entity_2.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                entity_2.setCatalogNo(benghaoguige);
                                                entity_2.setProperty1(qiyongriqi);
                                                entity_2.setShuLiang(Double.valueOf(1));
                                                entity_2.setBH_ShuLiang(i1 + 1);
                                                entity_2.setYiChang("1");
                                                entity_2.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                entity_2.setKuCunBianHao(KC_YiChangTiaoMa_ID_Stkno);

                                                entity_2.setZHUA_HOU2(ZHUA_HOU2);
                                                entity_2.setZHUA_HOU3(ZHUA_HOU3);
                                                entity_2.setZHUA_HOU4(ZHUA_HOU4);
                                                entity_2.setZHUA_HOU6(ZHUA_HOU6);

                                                TiaoMa_List2.add(entity_2);

                                                double mjian = 0;
                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                }
                                                index_yctm = i1;
                                                saomiaoshuliang.setText("" + mjian);
                                                BD_HuoQu_ER_two_yctm(index_yctm);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when no segment matched the prefix and the limits. The scan
                            // is discarded.
                            showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                            return;
                        } else {
                            // Any other CHU_RU_KU value: each scan appends a one-unit row with no
                            // validation.
                            entity_2.setShuLiang(Double.valueOf(1));
                            TiaoMa_List2.add(entity_2);
                        }
                    }

                    // Recount for the branches that did not return early. The result is shown as
                    // Double text, so 3 units appear as "3.0".
                    double shuliang_ = 0;
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang_ = addDouble(shuliang_, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String clen = shuliang_ + "";
                    saomiaoshuliang.setText(clen);
                }
                break;
            case 88:
                if (resultCode == 66) {
                    // A scanned express number is saved through pdck_save and the list is redrawn
                    // by KD_XianShi.
                    KD_ID = data.getStringExtra("TIAOMASHU");
                    KuaiDi_Hao hao = new KuaiDi_Hao();
                    hao.setKuaiDi_(KD_ID);
                    kuaidi_danhao.pdck_save(hao);
                    KD_XianShi();
                }
                break;
            case 99:
                // Main scan result. The first scan loads a document and the warehouse list. Later
                // scans either switch documents or are counted according to CHU_RU_KU and the
                // document code.
                if (resultCode == 66) {
                    TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    showToast(TiaoMa_Hao);
                    SaoMiaoGuoZhang entity = new SaoMiaoGuoZhang();
                    TiaoMa_List.add(TiaoMa_Hao);

                    // First scan: the code is treated as a document number. GetSuoYouCangKu is
                    // called so warehouse scans can be checked against SuoYouCangKu_String.
                    if (TiaoMa_List.size() == 1) {              //扫描第一个条码进行获取单据二
                        PanDuanDanJuHao = TiaoMa_List.toString();
                        showToast("单据号" + PanDuanDanJuHao.toString());
                        GetER(TiaoMa_Hao);          //请求单据二
                        GetSuoYouCangKu();
                    } else {
                        yisaotext2.setText(TiaoMa_Hao);

                        //单据码切换,判断条码是否在底本单据号中，如果是就切换要扫的单据
                        yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi.getAllImage();
                        for (int i = 0; i < yichenghuoqv_bd.size(); i++) {
                            // A scan equal to a cached document number switches to that document
                            // and clears earlier scans, as in request 33.
                            if (TiaoMa_Hao.equals(yichenghuoqv_bd.get(i).getDocNo())) {
                                TiaoMa_List.clear();
                                TiaoMa_List2.clear();       //切换新的，就清空已经扫描的数据

                                shushu_tm.setVisibility(View.GONE);
                                // The count restarts at "0.0000", which is the same format
                                // DecimalFormat gives later.
                                saomiaoshuliang.setText("0.0000");

                                TiaoMa_List.add(TiaoMa_Hao);

                                zongshuliang.setText(yichenghuoqv_bd.get(i).getTrnQty());          //合计
                                bfy_1.setText(yichenghuoqv_bd.get(i).getDocNo());
                                bfy_2.setText(yichenghuoqv_bd.get(i).getSendName());             //收发员
                                bfy_3.setText(yichenghuoqv_bd.get(i).getSendTime());             //日期
                                bfy_4.setText(yichenghuoqv_bd.get(i).getAuName());
                                bfy_5.setText(yichenghuoqv_bd.get(i).getCusVen());              //客户/供应商
                                bfy_6.setText(yichenghuoqv_bd.get(i).getTitle());

                                yunshugongsi_zi.setText(yichenghuoqv.getTrafficCompany());          //运输公司

                                //重新刷新二标界面
                                biaodanershuju_xianshikuang.removeAllViews();

                                ruku_anniu.setVisibility(View.GONE);
                                yisaocangku_kuang.setVisibility(View.GONE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.VISIBLE);
                                rukuxinghao.setText("");
                                rukukuang.setVisibility(View.GONE);

                                GetER(bfy_1.getText().toString());          //请求单据二
                                GetSuoYouCangKu();  //获取上传所有仓库
                                return;
                            }
                        }

                        // Inbound flow. Document codes other than 15 and 16 are checked first;
                        // among those, "24" is handled apart. For 15 and 16, IfFirstBlood selects
                        // between the ZCBarCode path and the plain path.
                        if (CHU_RU_KU.equals("7")) {

                            // The outbound warehouse panel is hidden while scanning inbound.
                            chukuyisaocangku.setVisibility(View.GONE);

                            // The per-line stock limit is truncated to int: "8.0000" becomes 8.
                            // Every equality check against it in this branch uses that value.
                            int ruku_shu = (int) Double.parseDouble(RK_KC_Sl);

                            if (!ercenghuoqv.get(0).getDocCode().equals("15") && !ercenghuoqv.get(0).getDocCode().equals("16")) {

                                if (ercenghuoqv.get(0).getDocCode().equals("24")) {

                                    // An empty RKBARCODE means single-code scanning against
                                    // TDBarCode. Otherwise the RKBarCode segments are used.
                                    if (ValidateUtil.isNull(RKBARCODE)) {

                                        // Any selection other than "2" also requires the segment's
                                        // warehouse (field 3) to equal the scanned warehouse
                                        // label.
                                        if (!CangKuXuanZe_SaoMiao.equals("2")) {

                                            // Marks a single-code scan for this document. The
                                            // value is set before validation, so it holds even if
                                            // the scan is refused.
                                            RK_BuTongDanJu = "0";

                                            GetSuoYouCangKu();

                                            // No warehouse has been scanned yet (request 444 or
                                            // 779 sets it), so the item scan is refused.
                                            if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                                showToast("请扫描仓库！");
                                                return;
                                            }

                                            Double y_shuliang = Double.valueOf(0), y_shuliang2 = Double.valueOf(0);
                                            String panduan = "";
                                            String panduan2 = "";
                                            String zc_bh = "";
                                            // The search stops at the first detail line whose
                                            // segment matches code and warehouse, because panduan
                                            // becomes "1".
                                            for (int i = 0; i < ercenghuoqv.size() && !panduan.equals("1"); i++) {

                                                if (!ValidateUtil.isNull(ercenghuoqv.get(i).getTDBarCode())) {

                                                    String zhongzhuan = ercenghuoqv.get(i).getTDBarCode().replace("|||", "分");
                                                    // A quick substring test comes first. Only lines
                                                    // whose TDBarCode contains the scan are split and
                                                    // compared field by field.
                                                    if (zhongzhuan.indexOf(TiaoMa_Hao) != -1) {

                                                        String[] dinagCangKu = zhongzhuan.split("分");

                                                        for (int j = 0; j < dinagCangKu.length; j++) {

                                                            String[] dinagCangKu_ = dinagCangKu[j].split("~");

                                                            // In TDBarCode, field 0 is the code, field 1 the
                                                            // scannable quantity, field 2 the transfer code and
                                                            // field 3 the warehouse. Four fields are required.
                                                            String kecuntiaoma = dinagCangKu_[1];
                                                            String tiaoma = dinagCangKu_[0];
                                                            zc_bh = dinagCangKu_[2];        //中转码
                                                            String cangku = dinagCangKu_[3];

                                                            if (TiaoMa_Hao.equals(tiaoma) && cangku.equals(cangkuxianshi_zi.getText().toString())) {

                                                                showToast("条码：" + tiaoma + "，可扫数量：" + kecuntiaoma);

                                                                y_shuliang = Double.parseDouble(zongshuliang.getText().toString());          //总数量
                                                                y_shuliang2 = Double.parseDouble(kecuntiaoma);          //库存码数量

                                                                panduan = "1";
                                                                break;
                                                            }
                                                        }
                                                    } else if (ercenghuoqv.size() - 1 == i) {
                                                        showToast("扫描条码有误请重新扫描！fg");
                                                        return;
                                                    }

                                                    // Set for every line that has a TDBarCode. An empty
                                                    // panduan2 therefore means no line has a TDBarCode
                                                    // at all.
                                                    panduan2 = "11";
                                                }
                                            }

                                            if (ValidateUtil.isNull(panduan2)) {
                                                showToast("单据中没有此条码，请重新扫描！zbb");
                                                return;
                                            }

                                            // A TDBarCode held the code, but no segment matched
                                            // both code and warehouse.
                                            if (ValidateUtil.isNull(panduan)) {
                                                showToast("条码或仓库扫描有误请重新扫描a!");
                                                return;
                                            }

                                            // First item row: created directly at quantity 1 and
                                            // shown as "1.0000".
                                            if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {

                                                entity.setKuCunBianHao(FER_1);
                                                entity.setTiaoMa(TiaoMa_Hao);
                                                entity.setDiaoBo_Seq(zc_bh);
                                                entity.setSeqNo(FER_7);
                                                entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                entity.setShuLiang(Double.valueOf(1));

                                                TiaoMa_List2.add(entity);

                                                // "0.0000" always prints four decimals: 1 becomes
                                                // "1.0000".
                                                DecimalFormat format = new DecimalFormat("0.0000");

                                                saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                            }
                                                        }
                                                    }
                                                }
                                                return;
                                            }

                                            // Each pass first totals all rows for line FER_1, then
                                            // checks row i against three limits: header total, the
                                            // code's own quantity, then the stock limit.
                                            for (int i = 0; i < TiaoMa_List2.size(); i++) {

                                                double lei_jia_shu = 0;
                                                for (int j = 0; j < TiaoMa_List2.size(); j++) {
                                                    if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(j).getShuLiang())) && TiaoMa_List2.get(j).getKuCunBianHao().equals(FER_1)) {
                                                        lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(j).getShuLiang());
                                                    }
                                                }

                                                // Exact equality with the header total. Once the sum
                                                // for this line reaches it, the scan is refused.
                                                if (y_shuliang.doubleValue() == lei_jia_shu) {
                                                    showToast("手机系统提示, 扫描数量不能大于总数量！");
                                                    return;
                                                }

                                                // contains, not equals, so a row whose code is
                                                // longer but includes the scan also counts as the
                                                // same code.
                                                if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {

                                                    // The scannable quantity from the segment caps this
                                                    // code. With "5", a sixth unit is refused.
                                                    if (y_shuliang2.doubleValue() == lei_jia_shu) {
                                                        showToast("此条码数量已扫满！");
                                                        return;
                                                    }

                                                    if (ruku_shu == lei_jia_shu) {
                                                        showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                                        return;
                                                    }

                                                    // Same code, line and warehouse: increment. A
                                                    // different warehouse falls through and adds a new
                                                    // row when i is the last index.
                                                    if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {
                                                        TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1d);
                                                        break;
                                                    }

                                                    if (TiaoMa_List2.size() - 1 == i) {
                                                        entity.setKuCunBianHao(FER_1);
                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setSeqNo(FER_7);
                                                        entity.setDiaoBo_Seq(zc_bh);
                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                        entity.setShuLiang(Double.valueOf(1));

                                                        TiaoMa_List2.add(entity);
                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    }
                                                } else if (TiaoMa_List2.size() - 1 == i) {
                                                    entity.setKuCunBianHao(FER_1);
                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setSeqNo(FER_7);
                                                    entity.setDiaoBo_Seq(zc_bh);
                                                    entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                    entity.setShuLiang(Double.valueOf(1));

                                                    TiaoMa_List2.add(entity);
                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {

                                            RK_BuTongDanJu = "0";

                                            GetSuoYouCangKu();

                                            if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                                showToast("请扫描仓库！");
                                                return;
                                            }

                                            Double y_shuliang = Double.valueOf(0), y_shuliang2 = Double.valueOf(0);
                                            String panduan2 = "";
                                            String zc_bh = "";
                                            String panduan = "";
                                            for (int i = 0; i < ercenghuoqv.size() && !panduan.equals("1"); i++) {

                                                if (!ValidateUtil.isNull(ercenghuoqv.get(i).getTDBarCode())) {

                                                    String zhongzhuan = ercenghuoqv.get(i).getTDBarCode().replace("|||", "分");
                                                    if (zhongzhuan.indexOf(TiaoMa_Hao) != -1) {

                                                        String[] dinagCangKu = zhongzhuan.split("分");

                                                        for (int j = 0; j < dinagCangKu.length; j++) {

                                                            String[] dinagCangKu_ = dinagCangKu[j].split("~");

                                                            String kecuntiaoma = dinagCangKu_[1];
                                                            String tiaoma = dinagCangKu_[0];
                                                            zc_bh = dinagCangKu_[2];        //中转码

                                                            if (TiaoMa_Hao.equals(tiaoma)) {

                                                                showToast("条码：" + tiaoma + "，可扫数量：" + kecuntiaoma);

                                                                y_shuliang = Double.parseDouble(zongshuliang.getText().toString());          //总数量
                                                                y_shuliang2 = Double.parseDouble(kecuntiaoma);          //库存码数量

                                                                panduan = "1";
                                                                break;
                                                            }
                                                        }
                                                    } else if (ercenghuoqv.size() - 1 == i) {
                                                        showToast("扫描条码有误请重新扫描！fg");
                                                        return;
                                                    }

                                                    panduan2 = "11";
                                                }
                                            }

                                            if (ValidateUtil.isNull(panduan2)) {
                                                showToast("单据中没有此条码，请重新扫描！zbb");
                                                return;
                                            }

                                            if (ValidateUtil.isNull(panduan)) {
                                                showToast("条码扫描有误请重新扫描b!");
                                                return;
                                            }

                                            if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {

                                                entity.setKuCunBianHao(FER_1);
                                                entity.setTiaoMa(TiaoMa_Hao);
                                                entity.setDiaoBo_Seq(zc_bh);
                                                entity.setSeqNo(FER_7);
                                                entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                entity.setShuLiang(Double.valueOf(1));

                                                TiaoMa_List2.add(entity);

                                                DecimalFormat format = new DecimalFormat("0.0000");

                                                saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                            }
                                                        }
                                                    }
                                                }
                                                return;
                                            }

                                            for (int i = 0; i < TiaoMa_List2.size(); i++) {

                                                double lei_jia_shu = 0;
                                                for (int j = 0; j < TiaoMa_List2.size(); j++) {
                                                    if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(j).getShuLiang())) && TiaoMa_List2.get(j).getKuCunBianHao().equals(FER_1)) {
                                                        lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(j).getShuLiang());
                                                    }
                                                }

                                                if (y_shuliang.doubleValue() == lei_jia_shu) {
                                                    showToast("手机系统提示, 扫描数量不能大于总数量！");
                                                    return;
                                                }

                                                if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {

                                                    if (y_shuliang2.doubleValue() == lei_jia_shu) {
                                                        showToast("此条码数量已扫满！");
                                                        return;
                                                    }

                                                    if (ruku_shu == lei_jia_shu) {
                                                        showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                                        return;
                                                    }

                                                    if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {
                                                        TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1d);
                                                        break;
                                                    }

                                                    if (TiaoMa_List2.size() - 1 == i) {
                                                        entity.setKuCunBianHao(FER_1);
                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setSeqNo(FER_7);
                                                        entity.setDiaoBo_Seq(zc_bh);
                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                        entity.setShuLiang(Double.valueOf(1));

                                                        TiaoMa_List2.add(entity);
                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    }
                                                } else if (TiaoMa_List2.size() - 1 == i) {
                                                    entity.setKuCunBianHao(FER_1);
                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setSeqNo(FER_7);
                                                    entity.setDiaoBo_Seq(zc_bh);
                                                    entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                    entity.setShuLiang(Double.valueOf(1));

                                                    TiaoMa_List2.add(entity);
                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    } else {

                                        // Batch scanning against RKBarCode. Rows are also keyed by
                                        // the transfer code (field 2, DiaoBo_Seq), so each segment
                                        // fills up separately.
                                        RK_BuTongDanJu = "1";

                                        GetSuoYouCangKu();

                                        if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                            showToast("请扫描仓库！");
                                            return;
                                        }

                                        String panduan = "";
                                        String panduan2 = "";
                                        // Set once the last segment is reached. Only then does a
                                        // full code report "已扫满". Before that, a full segment
                                        // moves on to the next one.
                                        String fzhbz = "";      //已扫到最后一段条码的标识
                                        for (int i = 0; i < ercenghuoqv.size() && !panduan.equals("1"); i++) {

                                            if (!ValidateUtil.isNull(ercenghuoqv.get(i).getRKBarCode())) {

                                                String zhongzhuan = ercenghuoqv.get(i).getRKBarCode().replace("|||", "分");
                                                if (zhongzhuan.indexOf(TiaoMa_Hao) != -1) {

                                                    String[] dinagCangKu = zhongzhuan.split("分");

                                                    // The segment loop stops as soon as a row was
                                                    // incremented or added, because panduan becomes "1".
                                                    for (int j = 0; j < dinagCangKu.length && !panduan.equals("1"); j++) {

                                                        if (dinagCangKu.length - 1 == j) {
                                                            fzhbz = "fgzh";
                                                        }

                                                        // Always the last segment, whatever j is.
                                                        FenGe_RKBarCode_Remark = dinagCangKu[dinagCangKu.length - 1];

                                                        String[] dinagCangKu_ = dinagCangKu[j].split("~");

                                                        String kecuntiaoma = dinagCangKu_[1];
                                                        String tiaoma = dinagCangKu_[0];
                                                        String beizhu1 = dinagCangKu_[2];           //中转码

                                                        if (TiaoMa_Hao.equals(tiaoma)) {

                                                            showToast("条码：" + tiaoma + "，可扫数量：" + kecuntiaoma);

                                                            Double y_shuliang = Double.parseDouble(zongshuliang.getText().toString());          //总数量
                                                            Double y_shuliang2 = Double.parseDouble(kecuntiaoma);          //库存码数量

                                                            if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {

                                                                entity.setKuCunBianHao(FER_1);
                                                                entity.setTiaoMa(TiaoMa_Hao);
                                                                entity.setDiaoBo_Seq(beizhu1);
                                                                entity.setSeqNo(FER_7);
                                                                entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                                entity.setShuLiang(Double.valueOf(1));

                                                                TiaoMa_List2.add(entity);

                                                                DecimalFormat format = new DecimalFormat("0.0000");

                                                                saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                return;
                                                            }

                                                            for (int k = 0; k < TiaoMa_List2.size(); k++) {

                                                                double lei_jia_shu = 0;
                                                                for (int l = 0; l < TiaoMa_List2.size(); l++) {
                                                                    // The sum is limited to rows of this line and this
                                                                    // transfer code. With rows 2 and 1 on segment A, the
                                                                    // sum for A is 3.
                                                                    if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(l).getShuLiang())) && TiaoMa_List2.get(l).getKuCunBianHao().equals(FER_1) && TiaoMa_List2.get(l).getDiaoBo_Seq().equals(beizhu1)) {
                                                                        lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(l).getShuLiang());
                                                                    }
                                                                }

                                                                if (y_shuliang.doubleValue() == lei_jia_shu) {
                                                                    showToast("手机系统提示, 扫描数量不能大于总数量！");
                                                                    return;
                                                                }

                                                                if (TiaoMa_List2.get(k).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(k).getTiaoMa().contains(TiaoMa_Hao) && TiaoMa_List2.get(k).getDiaoBo_Seq().contains(beizhu1)) {

                                                                    if (!ValidateUtil.isNull(fzhbz)) {
                                                                        if (y_shuliang2.doubleValue() == lei_jia_shu) {
                                                                            showToast("此条码数量已扫满1！");
                                                                            return;
                                                                        }
                                                                    } else if (y_shuliang2.doubleValue() == lei_jia_shu) {
                                                                        break;          //此段已扫满，换下一段条码
                                                                    }

                                                                    if (ruku_shu == lei_jia_shu) {
                                                                        showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                                                        return;
                                                                    }

                                                                    // Same code, line, warehouse and transfer code:
                                                                    // increment and end the scan.
                                                                    if (TiaoMa_List2.get(k).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(k).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list) && TiaoMa_List2.get(k).getTiaoMa().contains(TiaoMa_Hao) && TiaoMa_List2.get(k).getDiaoBo_Seq().contains(beizhu1)) {
                                                                        TiaoMa_List2.get(k).setShuLiang(TiaoMa_List2.get(k).getShuLiang() + 1d);
                                                                        panduan = "1";
                                                                        break;
                                                                    }

                                                                    if (TiaoMa_List2.size() - 1 == k) {
                                                                        entity.setKuCunBianHao(FER_1);
                                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                                        entity.setSeqNo(FER_7);
                                                                        entity.setDiaoBo_Seq(beizhu1);
                                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                                        entity.setShuLiang(Double.valueOf(1));

                                                                        TiaoMa_List2.add(entity);
                                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        panduan = "1";
                                                                        break;
                                                                    }
                                                                } else if (TiaoMa_List2.size() - 1 == k) {
                                                                    entity.setKuCunBianHao(FER_1);
                                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                                    entity.setSeqNo(FER_7);
                                                                    entity.setDiaoBo_Seq(beizhu1);
                                                                    entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                                    entity.setShuLiang(Double.valueOf(1));

                                                                    TiaoMa_List2.add(entity);
                                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    panduan = "1";
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Set whenever a line has an RKBarCode, found or
                                                    // not. The "no such code" toast below therefore
                                                    // fires only when no line has one.
                                                    panduan2 = "11";
                                                } else {
                                                    // Only the last line without the code shows the
                                                    // error. Earlier lines continue the search.
                                                    if (ercenghuoqv.size() - 1 == i) {
                                                        showToast("扫描条码有误请重新扫描！fg");
                                                        return;
                                                    }
                                                    panduan2 = "11";
                                                }
                                            }

                                            if (ValidateUtil.isNull(panduan2)) {
                                                showToast("单据中没有此条码，请重新扫描！zbb");
                                                return;
                                            }
                                        }
                                    }
                                } else {

                                    // Non-"24" documents: an empty RKBARCODE means each scan adds
                                    // one unit, limited only by the stock limit.
                                    if (ValidateUtil.isNull(RKBARCODE)) {            //入库条码，判断是单码扫描还是多码扫描

                                        RK_BuTongDanJu = "0";

                                        // No warehouse check here. An empty
                                        // ruku_cangkusaomiao_list is stored on the row as it is.
                                        if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {
                                            entity.setKuCunBianHao(FER_1);
                                            entity.setSeqNo(FER_7);
                                            entity.setTiaoMa(TiaoMa_Hao);
                                            entity.setShuLiang(Double.valueOf(1));
                                            entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                            TiaoMa_List2.add(entity);
                                            DecimalFormat format = new DecimalFormat("0.0000");
                                            saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                            if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                    for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                        if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                            XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                        }
                                                    }
                                                }
                                            }
                                            return;
                                        }

                                        for (int i = 0; i < TiaoMa_List2.size(); i++) {
                                            double lei_jia_shu = 0;

                                            for (int j = 0; j < TiaoMa_List2.size(); j++) {              //合计类型总数
                                                if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(j).getShuLiang())) && TiaoMa_List2.get(j).getKuCunBianHao().equals(FER_1)) {
                                                    lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(j).getShuLiang());
                                                }
                                            }

                                            //如果列表中有此型号和条码,并且仓库编号一样累加条码数量
                                            if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao) && TiaoMa_List2.get(i).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list)) {

                                                if (ruku_shu == lei_jia_shu) {
                                                    showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                                    return;
                                                }

                                                if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao) && TiaoMa_List2.get(i).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list)) {
                                                    TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1d);
                                                    break;
                                                }
                                            } else if (TiaoMa_List2.size() - 1 == i) {
                                                // 如果到了最后一个，添加新仓库和条码
                                                entity.setKuCunBianHao(FER_1);
                                                entity.setSeqNo(FER_7);
                                                entity.setTiaoMa(TiaoMa_Hao);
                                                entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                entity.setShuLiang(Double.valueOf(1));
                                                TiaoMa_List2.add(entity);
                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                            }
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    } else {  //扫描批量码条码，只累加数量等于条码内数量

                                        RK_BuTongDanJu = "1";

                                        if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                            showToast("请扫描仓库！");
                                            return;
                                        }

                                        String biaoshi = FER_1;
                                        String SEQ = FER_7;

                                        // "|||" is swapped for 分 before split because split takes
                                        // a regex, as above.
                                        String[] penduanruku = BK_RKBarCode.replace("|||", "分").split("分");

                                        String fenhao = "";
                                        String shuliang = "";
                                        String beizhu_1 = "";
                                        String beizhu_2 = "";
                                        String beizhu_3 = "";

                                        for (int i = 0; i < penduanruku.length; i++) {

                                            // "跳出" is set after a successful increment, so no
                                            // later segment is tried.
                                            if (fenhao.equals("跳出")) {
                                                break;
                                            }

                                            String[] di_7 = penduanruku[i].split("~");
                                            String type = di_7[0];

                                            // Fields after the code are optional. Missing ones
                                            // keep the value from an earlier segment, or "" if
                                            // none had them.
                                            if (di_7.length > 1) {
                                                shuliang = di_7[1];
                                            }
                                            if (di_7.length > 2) {
                                                beizhu_1 = di_7[2];
                                            }
                                            if (di_7.length > 3) {
                                                beizhu_2 = di_7[3];
                                            }
                                            if (di_7.length > 4) {
                                                beizhu_3 = di_7[4];
                                            }

                                            if (TiaoMa_Hao.equals(type)) {

                                                if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {

                                                    entity.setKuCunBianHao(FER_1);
                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setSeqNo(SEQ);
                                                    entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                    entity.setShuLiang(Double.valueOf(1));

                                                    entity.setBeiZhu1(beizhu_1);
                                                    entity.setBeiZhu2(beizhu_2);
                                                    entity.setBeiZhu3(beizhu_3);

                                                    TiaoMa_List2.add(entity);
                                                    DecimalFormat format = new DecimalFormat("0.0000");
                                                    saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));

                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    return;
                                                }

                                                // Rows are matched on code, sequence and warehouse.
                                                // Stock number and transfer code are not compared
                                                // here.
                                                for (int j = 0; j < TiaoMa_List2.size(); j++) {
                                                    String tiaoma;
                                                    String cangk;

                                                    // tiaoma and cangk are the row's values, with a
                                                    // leading comma on all but the first. The contains
                                                    // checks below look only at the current row.
                                                    if (j == 0) {
                                                        tiaoma = TiaoMa_List2.get(j).getTiaoMa();
                                                        cangk = TiaoMa_List2.get(j).getCangKuBianHao_XX();
                                                    } else {
                                                        tiaoma = "," + TiaoMa_List2.get(j).getTiaoMa();
                                                        cangk = "," + TiaoMa_List2.get(j).getCangKuBianHao_XX();
                                                    }

                                                    if (TiaoMa_List2.get(j).getTiaoMa().equals(TiaoMa_Hao) && TiaoMa_List2.get(j).getSeqNo().equals(SEQ) && TiaoMa_List2.get(j).getCangKuBianHao_XX().equals(ruku_cangkusaomiao_list)) {

                                                        Double y_shuliang = Double.parseDouble("" + TiaoMa_List2.get(j).getShuLiang());
                                                        Double y_shuliang2 = Double.parseDouble(shuliang);

                                                        // Once the row has reached the segment quantity, the
                                                        // loop breaks with fenhao unset, so the next segment
                                                        // with the same code is tried.
                                                        if (y_shuliang >= y_shuliang2) {
                                                            break;
                                                        }

                                                        TiaoMa_List2.get(j).setShuLiang(TiaoMa_List2.get(j).getShuLiang() + 1d);
                                                        fenhao = "跳出";
                                                        break;
                                                    }

                                                    // A new row is added only on the last row, and only
                                                    // when that row has the same stock number but a
                                                    // different code.
                                                    if (j == TiaoMa_List2.size() - 1 && !tiaoma.contains(TiaoMa_Hao) && TiaoMa_List2.get(j).getKuCunBianHao().equals(biaoshi)) {

                                                        entity.setKuCunBianHao(FER_1);
                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setSeqNo(FER_7);
                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                        entity.setShuLiang(Double.valueOf(1));

                                                        entity.setBeiZhu1(beizhu_1);
                                                        entity.setBeiZhu2(beizhu_2);
                                                        entity.setBeiZhu3(beizhu_3);

                                                        TiaoMa_List2.add(entity);
                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    } else if (j == TiaoMa_List2.size() - 1 && !cangk.contains(ruku_cangkusaomiao_list) && TiaoMa_List2.get(j).getKuCunBianHao().equals(biaoshi)) {

                                                        entity.setKuCunBianHao(FER_1);
                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setSeqNo(FER_7);
                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                        entity.setShuLiang(Double.valueOf(1));

                                                        entity.setBeiZhu1(beizhu_1);
                                                        entity.setBeiZhu2(beizhu_2);
                                                        entity.setBeiZhu3(beizhu_3);

                                                        TiaoMa_List2.add(entity);
                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break;

                                                    } else if (j == TiaoMa_List2.size() - 1 && !TiaoMa_List2.get(j).getSeqNo().equals(FER_7)) {

                                                        //选择的单据不同直接添加进入
                                                        entity.setKuCunBianHao(FER_1);
                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setSeqNo(FER_7);
                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                        entity.setShuLiang(Double.valueOf(1));

                                                        entity.setBeiZhu1(beizhu_1);
                                                        entity.setBeiZhu2(beizhu_2);
                                                        entity.setBeiZhu3(beizhu_3);

                                                        TiaoMa_List2.add(entity);
                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shown after the non-"24" branches finish, including after an
                                    // increment or add that ended with break.
                                    showToast("条码已扫满或没有此条码！");
                                }

                            } else if (ercenghuoqv.get(0).getIfFirstBlood().equals("1")) {

                                RK_BuTongDanJu = "0";

                                GetSuoYouCangKu();

                                if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                    showToast("请扫描仓库！");
                                    return;
                                }

                                Double y_shuliang = Double.valueOf(0), y_shuliang2 = Double.valueOf(0);
                                String panduan2 = "";
                                String zc_bh = "";
                                String cangku = "";
                                String panduan = "";
                                for (int i = 0; i < ercenghuoqv.size() && !panduan.equals("1"); i++) {

                                    if (!ValidateUtil.isNull(ercenghuoqv.get(i).getZCBarCode())) {

                                        String zhongzhuan = ercenghuoqv.get(i).getZCBarCode().replace("|||", "分");
                                        if (zhongzhuan.indexOf(TiaoMa_Hao) != -1) {

                                            String[] dinagCangKu = zhongzhuan.split("分");

                                            for (int j = 0; j < dinagCangKu.length; j++) {

                                                String[] dinagCangKu_ = dinagCangKu[j].split("~");

                                                String kecuntiaoma = dinagCangKu_[1];
                                                String tiaoma = dinagCangKu_[0];
                                                // The guards count segments (dinagCangKu.length),
                                                // not the fields of dinagCangKu_. Indices 2 and 3 of
                                                // the fields are read when there are more than two
                                                // or three segments.
                                                if (dinagCangKu.length > 2) {
                                                    zc_bh = dinagCangKu_[2];        //中转码
                                                }
                                                if (dinagCangKu.length > 3) {
                                                    cangku = dinagCangKu_[3];
                                                }

                                                // cangku keeps its value from earlier segments if
                                                // the guard above skipped it.
                                                if (TiaoMa_Hao.equals(tiaoma) && cangku.equals(cangkuxianshi_zi.getText().toString())) {

                                                    showToast("条码：" + tiaoma + "，可扫数量：" + kecuntiaoma);

                                                    y_shuliang = Double.parseDouble(zongshuliang.getText().toString());          //总数量
                                                    y_shuliang2 = Double.parseDouble(kecuntiaoma);          //库存码数量

                                                    panduan = "1";
                                                    break;
                                                }
                                            }
                                        } else if (ercenghuoqv.size() - 1 == i) {
                                            showToast("扫描条码有误请重新扫描！fg");
                                            return;
                                        }

                                        panduan2 = "11";
                                    }
                                }

                                if (ValidateUtil.isNull(panduan2)) {
                                    showToast("单据中没有此条码，请重新扫描！zbb");
                                    return;
                                }

                                if (ValidateUtil.isNull(panduan)) {
                                    showToast("条码或仓库扫描有误请重新扫描a!");
                                    return;
                                }

                                if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {

                                    entity.setKuCunBianHao(FER_1);
                                    entity.setTiaoMa(TiaoMa_Hao);
                                    entity.setDiaoBo_Seq(zc_bh);
                                    entity.setSeqNo(FER_7);
                                    entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                    entity.setShuLiang(Double.valueOf(1));

                                    TiaoMa_List2.add(entity);

                                    DecimalFormat format = new DecimalFormat("0.0000");

                                    saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                }
                                            }
                                        }
                                    }
                                    return;
                                }

                                for (int i = 0; i < TiaoMa_List2.size(); i++) {

                                    double lei_jia_shu = 0;
                                    for (int j = 0; j < TiaoMa_List2.size(); j++) {
                                        if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(j).getShuLiang())) && TiaoMa_List2.get(j).getKuCunBianHao().equals(FER_1)) {
                                            lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(j).getShuLiang());
                                        }
                                    }

                                    if (y_shuliang.doubleValue() == lei_jia_shu) {
                                        showToast("手机系统提示, 扫描数量不能大于总数量！");
                                        return;
                                    }

                                    if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {

                                        if (y_shuliang2.doubleValue() == lei_jia_shu) {
                                            showToast("此条码数量已扫满！");
                                            return;
                                        }

                                        if (ruku_shu == lei_jia_shu) {
                                            showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                            return;
                                        }

                                        if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {
                                            TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1d);
                                            break;
                                        }

                                        if (TiaoMa_List2.size() - 1 == i) {
                                            entity.setKuCunBianHao(FER_1);
                                            entity.setTiaoMa(TiaoMa_Hao);
                                            entity.setSeqNo(FER_7);
                                            entity.setDiaoBo_Seq(zc_bh);
                                            entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                            entity.setShuLiang(Double.valueOf(1));

                                            TiaoMa_List2.add(entity);
                                            if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                    for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                        if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                            XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    } else if (TiaoMa_List2.size() - 1 == i) {
                                        entity.setKuCunBianHao(FER_1);
                                        entity.setTiaoMa(TiaoMa_Hao);
                                        entity.setSeqNo(FER_7);
                                        entity.setDiaoBo_Seq(zc_bh);
                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                        entity.setShuLiang(Double.valueOf(1));

                                        TiaoMa_List2.add(entity);
                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            } else {

                                RK_BuTongDanJu = "0";

                                GetSuoYouCangKu();

                                if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                    showToast("请扫描仓库！");
                                    return;
                                }

                                // Set a second time with the same value as above.
                                RK_BuTongDanJu = "0";

                                if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {
                                    entity.setKuCunBianHao(FER_1);
                                    entity.setSeqNo(FER_7);
                                    entity.setTiaoMa(TiaoMa_Hao);
                                    entity.setShuLiang(Double.valueOf(1));
                                    TiaoMa_List2.add(entity);
                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                }
                                            }
                                        }
                                    }
                                    DecimalFormat format = new DecimalFormat("0.0000");
                                    saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                    return;
                                }

                                for (int i = 0; i < TiaoMa_List2.size(); i++) {
                                    double lei_jia_shu = 0;

                                    for (int j = 0; j < TiaoMa_List2.size(); j++) {              //合计类型总数
                                        if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(j).getShuLiang())) && TiaoMa_List2.get(j).getKuCunBianHao().equals(FER_1)) {
                                            lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(j).getShuLiang());
                                        }
                                    }

                                    // Matched on stock number and code only. Warehouse is not part
                                    // of the key in this branch.
                                    if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {

                                        if (ruku_shu == lei_jia_shu) {
                                            showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                            return;
                                        }

                                        if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {
                                            TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1d);
                                            break;
                                        }
                                    } else if (TiaoMa_List2.size() - 1 == i) {
                                        entity.setKuCunBianHao(FER_1);
                                        entity.setSeqNo(FER_7);
                                        entity.setTiaoMa(TiaoMa_Hao);
                                        entity.setShuLiang(Double.valueOf(1));
                                        TiaoMa_List2.add(entity);
                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }

                        } else {

                            // Outbound with earlier rows. Scans are checked against each line's
                            // BarCode segments and the warehouses scanned for its stock number in
                            // kucunjiacangku.
                            if (TiaoMa_List2.size() != 0) {
                                // An empty BarCode on the first line selects this path, yet the
                                // loop splits each line's BarCode. A null BarCode on any line
                                // would throw.
                                if (ValidateUtil.isNull(ercenghuoqv.get(0).getBarCode())) {

                                    for (int i1 = 0; i1 < ercenghuoqv.size(); i1++) {

                                        String bardCode_zhanager = ercenghuoqv.get(i1).getBarCode().replace("|||", "分");
                                        String[] dinag = bardCode_zhanager.split("分");
                                        // The last segment of this line's BarCode. It is not read
                                        // in this branch.
                                        String beizu_zhu = dinag[dinag.length - 1];
                                        for (int i = 0; i < kucunjiacangku.size(); i++) {
                                            String biaoshi2 = kucunjiacangku.get(i).getKuCunBiaoHaoXD();
                                            String biaoshi3 = kucunjiacangku.get(i).getCangKuBiaoHaoXD();

                                            // Only lines whose stock number has an entry in
                                            // kucunjiacangku are searched.
                                            if (biaoshi2.equals(ercenghuoqv.get(i1).getStkNo())) {              //判断库存成功

                                                for (int j = 0; j < dinag.length; j++) {

                                                    String[] dinagCangKu = dinag[j].split("~");

                                                    // Fields 1, 5, 6 and 3 of this segment. A segment
                                                    // needs at least seven "~" fields.
                                                    ZHUA_HOU2 = dinagCangKu[1];
                                                    ZHUA_HOU3 = dinagCangKu[5];
                                                    ZHUA_HOU4 = dinagCangKu[6];
                                                    ZHUA_HOU6 = dinagCangKu[3];

                                                    String kecuntiaoma = dinagCangKu[0];
                                                    String cangku = dinagCangKu[1];
                                                    String benghaoguige = dinagCangKu[2];
                                                    String qiyongriqi = dinagCangKu[3];
                                                    // Field 4 is the quantity cap for this code. Field 0
                                                    // is the code itself.
                                                    String putstatus = dinagCangKu[4];
                                                    String zhanwei = dinagCangKu[dinagCangKu.length - 1];

                                                    // A substring test against the comma list of scanned
                                                    // warehouses. It holds when the segment's last field
                                                    // appears anywhere in that list.
                                                    if (biaoshi3.contains(zhanwei)) {

                                                        String yisao_guige = "";        //已扫描的版号规格
                                                        for (int k = 0; k < TiaoMa_List2.size(); k++) {

                                                            // Built over all rows as ",cat1,cat2". It is
                                                            // complete only when k reaches the last row, which
                                                            // is where it is tested below.
                                                            yisao_guige = yisao_guige + "," + TiaoMa_List2.get(k).getCatalogNo();

                                                            int p = i1 + 1;
                                                            String danjuhao_2 = "" + p;
                                                            String danjuhao_3 = "" + TiaoMa_List2.get(k).getBH_ShuLiang();
                                                            Double y_shuliang = Double.parseDouble(putstatus);
                                                            Double y_shuliang2 = TiaoMa_List2.get(k).getShuLiang();

                                                            // Increment only if the code, the line (1-based) and
                                                            // the catalog number all match, and the row is below
                                                            // the segment cap (field 4).
                                                            if (TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa()) && danjuhao_2.equals(danjuhao_3) && benghaoguige.equals(TiaoMa_List2.get(k).getCatalogNo()) && y_shuliang > y_shuliang2) {            //如果版号规格相同则数量加一

                                                                double yisao = 0;
                                                                for (SaoMiaoGuoZhang jia : TiaoMa_List2) {
                                                                    if (TiaoMa_List2.get(k).getKuCunBianHao().equals(ercenghuoqv.get(i1).getStkNo()) && danjuhao_2.equals("" + jia.getBH_ShuLiang())) {
                                                                        yisao += jia.getShuLiang();
                                                                    }
                                                                }

                                                                // Stops at the truncated TrnQty of the line:
                                                                // "5.0000" allows 5.
                                                                if (yisao >= (int) Double.parseDouble(ercenghuoqv.get(i1).getTrnQty())) {
                                                                    break;
                                                                }

                                                                index = i1;
                                                                TiaoMa_List2.get(k).setShuLiang(TiaoMa_List2.get(k).getShuLiang() + 1d);

                                                                double mjian = 0;
                                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                                }
                                                                saomiaoshuliang.setText("" + mjian);
                                                                BD_HuoQu_ER_two(index);
                                                                return;
                                                            }

                                                            // No row for this code on this line: a new one-unit
                                                            // row is added, with CatalogNo from field 2 and
                                                            // warehouse from the last field.
                                                            if (k == TiaoMa_List2.size() - 1 && (!TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa()) || !danjuhao_2.equals(danjuhao_3))) {

                                                                entity.setTiaoMa(TiaoMa_Hao);
                                                                entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                                entity.setShuLiang(Double.valueOf(1));
                                                                entity.setBH_ShuLiang(p);
                                                                entity.setCatalogNo(benghaoguige);
                                                                entity.setPiCi("");
                                                                entity.setYouXiaoQi("");
                                                                entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                                entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());              //传型号编码

                                                                entity.setZHUA_HOU2(ZHUA_HOU2);
                                                                entity.setZHUA_HOU3(ZHUA_HOU3);
                                                                entity.setZHUA_HOU4(ZHUA_HOU4);
                                                                entity.setZHUA_HOU6(ZHUA_HOU6);

                                                                entity.setCangKuBianHao_XX(zhanwei);
                                                                TiaoMa_List2.add(entity);
                                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                double shuliang_4 = 0;
                                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                    shuliang_4 = addDouble(shuliang_4, TiaoMa_List2.get(h).getShuLiang());
                                                                }
                                                                saomiaoshuliang.setText("" + shuliang_4);
                                                                GetER(bfy_1.getText().toString());
                                                                return;
                                                            }

                                                            // The code exists on the last row, but no row has
                                                            // this catalog number: a separate row is added for
                                                            // it.
                                                            if (k == TiaoMa_List2.size() - 1 && TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa()) && !yisao_guige.contains(benghaoguige)) {

                                                                entity.setTiaoMa(TiaoMa_Hao);
                                                                entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                                entity.setShuLiang(Double.valueOf(1));
                                                                entity.setBH_ShuLiang(p);
                                                                entity.setCatalogNo(benghaoguige);
                                                                entity.setPiCi("");
                                                                entity.setYouXiaoQi("");
                                                                entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                                entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());              //传型号编码

                                                                entity.setZHUA_HOU2(ZHUA_HOU2);
                                                                entity.setZHUA_HOU3(ZHUA_HOU3);
                                                                entity.setZHUA_HOU4(ZHUA_HOU4);
                                                                entity.setZHUA_HOU6(ZHUA_HOU6);

                                                                entity.setCangKuBianHao_XX(zhanwei);
                                                                TiaoMa_List2.add(entity);
                                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                double mjian = 0;
                                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                                }
                                                                saomiaoshuliang.setText("" + mjian);
                                                                GetER(bfy_1.getText().toString());
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // No segment or row accepted the scan in any matching line.
                                    showToast("手机系统提示, 条码已扫满或没有此条码_6！");
                                    return;
                                }

                                // Set to "跳出" after an increment, which ends the segment loop for
                                // each line.
                                String fenhao = "";
                                for (int i = 0; i < ercenghuoqv.size(); i++) {

                                    // Assumes every line has a BarCode. A null one throws before
                                    // any check.
                                    String bardCode_zhanager = ercenghuoqv.get(i).getBarCode().replace("|||", "分");
                                    String[] dinag = bardCode_zhanager.split("分");
                                    String beizu_zhu = dinag[dinag.length - 1];

                                    for (int j = 0; j < dinag.length && !fenhao.equals("跳出"); j++) {

                                        String[] dinagCangKu = dinag[j].split("~");

                                        ZHUA_HOU2 = dinagCangKu[1];
                                        ZHUA_HOU3 = dinagCangKu[5];
                                        ZHUA_HOU4 = dinagCangKu[6];
                                        ZHUA_HOU6 = dinagCangKu[3];

                                        String kecuntiaoma = dinagCangKu[0];
                                        String cangku = dinagCangKu[1];
                                        String benghaoguige = dinagCangKu[2];
                                        String qiyongriqi = dinagCangKu[3];
                                        String putstatus = dinagCangKu[4];
                                        String zhanwei = dinagCangKu[dinagCangKu.length - 1];

                                        // In this path the scan must equal the segment code
                                        // exactly.
                                        if (TiaoMa_Hao.equals(kecuntiaoma)) {

                                            // Unreachable in practice, since this block requires
                                            // TiaoMa_List2 to be non-empty. Its checks compare the
                                            // segment cap with the fresh row's BH_ShuLiang.
                                            if (TiaoMa_List2.size() == 0) {

                                                Double y_shuliang = Double.parseDouble(putstatus);
                                                Double y_shuliang2 = Double.parseDouble("" + entity.getBH_ShuLiang());

                                                if (y_shuliang <= y_shuliang2) {
                                                    showToast("手机系统提示, 当前条码数量已扫满！");
                                                    return;
                                                }

                                                entity.setTiaoMa(TiaoMa_Hao);
                                                entity.setCangKu(CangKu_DepotName);
                                                entity.setShuLiang(Double.valueOf(1));
                                                entity.setBH_ShuLiang(1);
                                                entity.setCatalogNo(benghaoguige);
                                                entity.setPiCi("");
                                                entity.setYouXiaoQi("");
                                                entity.setSeqNo(CangKu_SEQNP);
                                                entity.setKuCunBianHao(ZuiXinKuCunBianHao);

                                                entity.setZHUA_HOU2(ZHUA_HOU2);
                                                entity.setZHUA_HOU3(ZHUA_HOU3);
                                                entity.setZHUA_HOU4(ZHUA_HOU4);
                                                entity.setZHUA_HOU6(ZHUA_HOU6);

                                                entity.setCangKuBianHao_XX(zhanwei);
                                                TiaoMa_List2.add(entity);
                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                            }
                                                        }
                                                    }
                                                }
                                                double shuliang_4 = 0;
                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                    shuliang_4 = addDouble(shuliang_4, TiaoMa_List2.get(h).getShuLiang());
                                                }
                                                saomiaoshuliang.setText("" + shuliang_4);
                                                GetER(bfy_1.getText().toString());
                                                return;
                                            }

                                            for (int id = 0; id < TiaoMa_List2.size(); id++) {

                                                //判断条码，序号，仓库是否相同，不同则添加进行，相同则判断数量
                                                if (TiaoMa_List2.get(id).getTiaoMa().equals(TiaoMa_Hao) && TiaoMa_List2.get(id).getSeqNo().equals(CangKu_SEQNP) && TiaoMa_List2.get(id).getCangKu().equals(CangKu_DepotName) && TiaoMa_List2.get(id).getCangKuBianHao_XX().equals(zhanwei) && TiaoMa_List2.get(id).getCatalogNo().equals(benghaoguige)) {

                                                    Double y_shuliang = Double.parseDouble("" + TiaoMa_List2.get(id).getShuLiang());
                                                    Double y_shuliang2 = Double.parseDouble(putstatus);

                                                    // A row at or above the cap breaks without "跳出", so
                                                    // later segments of this line are still tried.
                                                    if (y_shuliang >= y_shuliang2) {
                                                        break;
                                                    }
                                                    TiaoMa_List2.get(id).setShuLiang(TiaoMa_List2.get(id).getShuLiang() + 1d);

                                                    fenhao = "跳出";
                                                    break;
                                                }

                                                // The last row has a different code in the same
                                                // warehouse: a new row is added and the screen
                                                // returns without reloading lines.
                                                if (id == TiaoMa_List2.size() - 1 && !TiaoMa_List2.get(id).getTiaoMa().equals(TiaoMa_Hao) && TiaoMa_List2.get(id).getCangKu().equals(CangKu_DepotName)) {       //多扫描一条

                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setCangKu(CangKu_DepotName);
                                                    entity.setShuLiang(Double.valueOf(1));
                                                    entity.setBH_ShuLiang(1);
                                                    entity.setCatalogNo(benghaoguige);
                                                    entity.setPiCi("");
                                                    entity.setYouXiaoQi("");
                                                    entity.setSeqNo(CangKu_SEQNP);
                                                    entity.setKuCunBianHao(ZuiXinKuCunBianHao);

                                                    entity.setZHUA_HOU2(ZHUA_HOU2);
                                                    entity.setZHUA_HOU3(ZHUA_HOU3);
                                                    entity.setZHUA_HOU4(ZHUA_HOU4);
                                                    entity.setZHUA_HOU6(ZHUA_HOU6);

                                                    entity.setCangKuBianHao_XX(zhanwei);
                                                    TiaoMa_List2.add(entity);

                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    saomiaoshuliang.setText("" + mjian);
                                                    return;
                                                }

                                                // Same code on the last row, but another sequence: a
                                                // new row is added.
                                                if (id == TiaoMa_List2.size() - 1 && TiaoMa_List2.get(id).getTiaoMa().equals(TiaoMa_Hao) && !TiaoMa_List2.get(id).getSeqNo().equals(CangKu_SEQNP)) {

                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setCangKu(CangKu_DepotName);
                                                    entity.setShuLiang(Double.valueOf(1));
                                                    entity.setBH_ShuLiang(1);
                                                    entity.setCatalogNo(benghaoguige);
                                                    entity.setPiCi("");
                                                    entity.setYouXiaoQi("");
                                                    entity.setSeqNo(CangKu_SEQNP);
                                                    entity.setKuCunBianHao(ZuiXinKuCunBianHao);

                                                    entity.setZHUA_HOU2(ZHUA_HOU2);
                                                    entity.setZHUA_HOU3(ZHUA_HOU3);
                                                    entity.setZHUA_HOU4(ZHUA_HOU4);
                                                    entity.setZHUA_HOU6(ZHUA_HOU6);

                                                    entity.setCangKuBianHao_XX(zhanwei);
                                                    TiaoMa_List2.add(entity);

                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    saomiaoshuliang.setText("" + mjian);
                                                    return;
                                                }

                                                // Same code on the last row, but another warehouse
                                                // name: a new row is added.
                                                if (id == TiaoMa_List2.size() - 1 && TiaoMa_List2.get(id).getTiaoMa().equals(TiaoMa_Hao) && !TiaoMa_List2.get(id).getCangKu().equals(CangKu_DepotName)) {       //多扫描一条

                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setCangKu(CangKu_DepotName);
                                                    entity.setShuLiang(Double.valueOf(1));
                                                    entity.setBH_ShuLiang(1);
                                                    entity.setCatalogNo(benghaoguige);
                                                    entity.setPiCi("");
                                                    entity.setYouXiaoQi("");
                                                    entity.setSeqNo(CangKu_SEQNP);
                                                    entity.setKuCunBianHao(ZuiXinKuCunBianHao);

                                                    entity.setZHUA_HOU2(ZHUA_HOU2);
                                                    entity.setZHUA_HOU3(ZHUA_HOU3);
                                                    entity.setZHUA_HOU4(ZHUA_HOU4);
                                                    entity.setZHUA_HOU6(ZHUA_HOU6);

                                                    entity.setCangKuBianHao_XX(zhanwei);
                                                    TiaoMa_List2.add(entity);

                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    saomiaoshuliang.setText("" + mjian);
                                                    return;
                                                }

                                                // The last row has another catalog number: a new row
                                                // is added whatever the code is.
                                                if (id == TiaoMa_List2.size() - 1 && !TiaoMa_List2.get(id).getCatalogNo().equals(benghaoguige)) {

                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setCangKu(CangKu_DepotName);
                                                    entity.setShuLiang(Double.valueOf(1));
                                                    entity.setBH_ShuLiang(1);
                                                    entity.setCatalogNo(benghaoguige);
                                                    entity.setPiCi("");
                                                    entity.setYouXiaoQi("");
                                                    entity.setSeqNo(CangKu_SEQNP);
                                                    entity.setKuCunBianHao(ZuiXinKuCunBianHao);

                                                    entity.setZHUA_HOU2(ZHUA_HOU2);
                                                    entity.setZHUA_HOU3(ZHUA_HOU3);
                                                    entity.setZHUA_HOU4(ZHUA_HOU4);
                                                    entity.setZHUA_HOU6(ZHUA_HOU6);

                                                    entity.setCangKuBianHao_XX(zhanwei);
                                                    TiaoMa_List2.add(entity);

                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    saomiaoshuliang.setText("" + mjian);
                                                    return;
                                                }
                                            }
                                        } else if (j == dinag.length - 1) {
                                            showToast("0没有此条码！");
                                        }
                                    }
                                }

                                // The total is recounted and "已扫满" is shown even if a row was
                                // incremented in the loop above.
                                double mjian = 0;
                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                }
                                saomiaoshuliang.setText("" + mjian);
                                showToast("0此库存编号条码已扫满！");
                                return;
                            }

                            // First outbound scan ("8"): a new row is added for each accepted
                            // scan, with no merge.
                            if (CHU_RU_KU.equals("8")) {
                                chukuyisaocangku.setVisibility(View.VISIBLE);
                                //一码出库
                                if (ValidateUtil.isNull(ercenghuoqv.get(0).getBarCode())) {
                                    showToast("没有这个条码！！！");
                                    showToast("手机系统提示, 条码已扫满或没有此条码_3！");
                                    return;
                                }

                                for (int i1 = 0; i1 < ercenghuoqv.size(); i1++) {
                                    String bardCode_zhanager = ercenghuoqv.get(i1).getBarCode().replace("|||", "分");
                                    String[] dinag = bardCode_zhanager.split("分");
                                    // The warehouse in field 1 of a segment is compared with this
                                    // last segment. Equal means the expected warehouse; unequal
                                    // takes the branches that are still accepted.
                                    String beizu_zhu = dinag[dinag.length - 1];
                                    for (int i = 0; i < kucunjiacangku.size(); i++) {
                                        String biaoshi2 = kucunjiacangku.get(i).getKuCunBiaoHaoXD();
                                        String biaoshi3 = kucunjiacangku.get(i).getCangKuBiaoHaoXD();

                                        if (biaoshi2.equals(ercenghuoqv.get(i1).getStkNo())) {              //判断库存成功

                                            for (int j = 0; j < dinag.length; j++) {

                                                String[] dinagCangKu = dinag[j].split("~");

                                                ZHUA_HOU2 = dinagCangKu[1];
                                                ZHUA_HOU3 = dinagCangKu[5];
                                                ZHUA_HOU4 = dinagCangKu[6];
                                                ZHUA_HOU6 = dinagCangKu[3];

                                                String kecuntiaoma = dinagCangKu[0];
                                                String cangku = dinagCangKu[1];
                                                String benghaoguige = dinagCangKu[2];
                                                String qiyongriqi = dinagCangKu[3];
                                                String putstatus = dinagCangKu[4];
                                                String zhanwei = dinagCangKu[dinagCangKu.length - 1];

                                                if (biaoshi3.contains(zhanwei)) {

                                                    // Here the quantity comes after the "*" in the
                                                    // segment code. "AB*10" gives 10.
                                                    if (kecuntiaoma.indexOf("*") != -1) {            //扫描为整数出库
                                                        String shuliang = kecuntiaoma.substring(kecuntiaoma.indexOf("*")).replace("*", "");

                                                        double shuliang_3 = Double.parseDouble(shuliang);

                                                        // Whole-quantity code in the warehouse given by the
                                                        // last segment.
                                                        if (kecuntiaoma.equals(TiaoMa_Hao) && cangku.equals(beizu_zhu)) {

                                                            if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                                saomiaoshuliang.setText("0.0000");
                                                            }

                                                            String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                            String sm_shuliang = saomiaoshuliang.getText().toString();

                                                            Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                                            Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                                            if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                                showToast("手机系统提示, 条码已扫满或没有此条码_1！");
                                                                return;
                                                            }

                                                            // Segment cap against the new row's BH_ShuLiang,
                                                            // which is its default value here because the row
                                                            // was not set yet.
                                                            Double y_shuliang = Double.parseDouble(putstatus);
                                                            Double y_shuliang2 = Double.parseDouble("" + entity.getBH_ShuLiang());

                                                            if (y_shuliang <= y_shuliang2) {
                                                                showToast("手机系统提示, 当前条码数量已扫满！");
                                                                return;
                                                            }

                                                            entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                            entity.setShuLiang(shuliang_3);
                                                            entity.setTiaoMa(TiaoMa_Hao);
                                                            entity.setBH_ShuLiang(i1 + 1);
                                                            entity.setCatalogNo(benghaoguige);
                                                            entity.setProperty1(qiyongriqi);
                                                            entity.setPiCi("");
                                                            entity.setYouXiaoQi("");
                                                            entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                            entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());              //传型号编码
                                                            entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());
                                                            entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());

                                                            entity.setZHUA_HOU2(ZHUA_HOU2);
                                                            entity.setZHUA_HOU3(ZHUA_HOU3);
                                                            entity.setZHUA_HOU4(ZHUA_HOU4);
                                                            entity.setZHUA_HOU6(ZHUA_HOU6);

                                                            entity.setCangKuBianHao_XX(zhanwei);
                                                            TiaoMa_List2.add(entity);
                                                            if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                    for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                        if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                            XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            double mjian = 0;
                                                            for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                                mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                            }
                                                            index = i1;
                                                            saomiaoshuliang.setText("" + mjian);
                                                            BD_HuoQu_ER_two(index);
                                                            return;
                                                        } else if (kecuntiaoma.equals(TiaoMa_Hao) && !cangku.equals(beizu_zhu)) {

                                                            if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                                saomiaoshuliang.setText("0");
                                                            }

                                                            String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                            String sm_shuliang = saomiaoshuliang.getText().toString();

                                                            Double sm_Zong_shuliang_1 = Double.valueOf(Double.parseDouble(sm_Zong_shuliang));
                                                            Double sm_shuliang_1 = Double.valueOf(Double.parseDouble(sm_shuliang));

                                                            Double y_shuliang = Double.parseDouble(putstatus);
                                                            Double y_shuliang2 = Double.parseDouble("" + entity.getBH_ShuLiang());

                                                            if (y_shuliang <= y_shuliang2) {
                                                                showToast("手机系统提示, 当前条码数量已扫满！");
                                                                return;
                                                            }

                                                            entity.setTiaoMa(TiaoMa_Hao);
                                                            entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                            entity.setShuLiang(shuliang_3);
                                                            entity.setCatalogNo(benghaoguige);
                                                            entity.setProperty1(qiyongriqi);    //有效期
                                                            entity.setBH_ShuLiang(i1 + 1);
                                                            entity.setPiCi("");
                                                            entity.setYouXiaoQi("");
                                                            entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                            entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());

                                                            entity.setZHUA_HOU2(ZHUA_HOU2);
                                                            entity.setZHUA_HOU3(ZHUA_HOU3);
                                                            entity.setZHUA_HOU4(ZHUA_HOU4);
                                                            entity.setZHUA_HOU6(ZHUA_HOU6);

                                                            entity.setCangKuBianHao_XX(zhanwei);
                                                            TiaoMa_List2.add(entity);

                                                            if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                    for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                        if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                            XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            double mjian = 0;
                                                            for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                                mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                            }
                                                            index = i1;
                                                            saomiaoshuliang.setText("" + mjian);
                                                            BD_HuoQu_ER_two(index);
                                                            return;
                                                        }
                                                    } else if (kecuntiaoma.equals(TiaoMa_Hao) && cangku.equals(beizu_zhu)) {

                                                        if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                            saomiaoshuliang.setText("0");
                                                        }

                                                        String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                        String sm_shuliang = saomiaoshuliang.getText().toString();

                                                        Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                                        Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                                        if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                            showToast("手机系统提示, 条码已扫满或没有此条码_2！");
                                                            return;
                                                        }

                                                        Double y_shuliang = Double.parseDouble(putstatus);
                                                        Double y_shuliang2 = Double.parseDouble("" + entity.getBH_ShuLiang());

                                                        if (y_shuliang <= y_shuliang2) {
                                                            showToast("手机系统提示, 当前条码数量已扫满！");
                                                            return;
                                                        }

                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                        entity.setShuLiang(Double.valueOf(1));
                                                        entity.setBH_ShuLiang(i1 + 1);
                                                        entity.setCatalogNo(benghaoguige);
                                                        entity.setProperty1(qiyongriqi);
                                                        entity.setPiCi("");
                                                        entity.setYouXiaoQi("");
                                                        entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                        entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());

                                                        entity.setZHUA_HOU2(ZHUA_HOU2);
                                                        entity.setZHUA_HOU3(ZHUA_HOU3);
                                                        entity.setZHUA_HOU4(ZHUA_HOU4);
                                                        entity.setZHUA_HOU6(ZHUA_HOU6);

                                                        entity.setCangKuBianHao_XX(zhanwei);
                                                        TiaoMa_List2.add(entity);

                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        double mjian = 0;
                                                        for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                            mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                        }
                                                        index = i1;
                                                        saomiaoshuliang.setText("" + mjian);
                                                        BD_HuoQu_ER_two(index);
                                                        return;
                                                    } else if (kecuntiaoma.equals(TiaoMa_Hao)) {

                                                        showToast("该条码不符合先进先出!");

                                                        if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                            saomiaoshuliang.setText("0");
                                                        }

                                                        String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                        String sm_shuliang = saomiaoshuliang.getText().toString();

                                                        Double sm_Zong_shuliang_1 = Double.valueOf(Double.parseDouble(sm_Zong_shuliang));
                                                        Double sm_shuliang_1 = Double.valueOf(Double.parseDouble(sm_shuliang));

                                                        Double y_shuliang = Double.parseDouble(putstatus);
                                                        Double y_shuliang2 = Double.parseDouble("" + entity.getBH_ShuLiang());

                                                        if (y_shuliang <= y_shuliang2) {
                                                            showToast("手机系统提示, 当前条码数量已扫满！");
                                                            return;
                                                        }

                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                        entity.setShuLiang(Double.valueOf(1));
                                                        entity.setBH_ShuLiang(i1 + 1);
                                                        entity.setCatalogNo(benghaoguige);
                                                        entity.setProperty1(qiyongriqi);    //有效期
                                                        entity.setPiCi("");
                                                        entity.setYouXiaoQi("");
                                                        entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                        entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());

                                                        entity.setZHUA_HOU2(ZHUA_HOU2);
                                                        entity.setZHUA_HOU3(ZHUA_HOU3);
                                                        entity.setZHUA_HOU4(ZHUA_HOU4);
                                                        entity.setZHUA_HOU6(ZHUA_HOU6);

                                                        entity.setCangKuBianHao_XX(zhanwei);
                                                        TiaoMa_List2.add(entity);

                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n))) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        double mjian = 0;
                                                        for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                            mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                        }
                                                        index = i1;
                                                        saomiaoshuliang.setText("" + mjian);
                                                        BD_HuoQu_ER_two(index);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // No line, warehouse or segment accepted the scan.
                                showToast("手机系统提示, 条码已扫满或没有此条码_34！");
                                return;
                            }
                        }
                    }

                    // Recount shown as Double text, such as "3.0".
                    double shuliang_ = 0;
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang_ = addDouble(shuliang_, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String clen = shuliang_ + "";
                    saomiaoshuliang.setText(clen);
                }
                break;
            case 444:
                // Warehouse picked from a list. It is used as given, without the
                // SuoYouCangKu_String check that request 779 applies.
                if (resultCode == 4444) {
                    ruku_cangkusaomiao_list = "";
                    KD_ID = data.getStringExtra("KD_ID");
                    ruku_cangkusaomiao_list = KD_ID;
                    cangkuxianshi_zi.setText(ruku_cangkusaomiao_list);
                    showToast("仓库：" + ruku_cangkusaomiao_list);
                }
                break;
            case 556:
                // The row list comes back edited from another screen and replaces the local list.
                // If it is empty, the method returns and the count on screen keeps its old value.
                if (resultCode == 557) {
                    showToast(data.getStringExtra("SXH"));
                    if (!ValidateUtil.isNull(data.getStringExtra("XG_TM"))) {
                        TiaoMa_Hao = data.getStringExtra("XG_TM");
                    }
                    // The list must be in the "TiaoMa_List2" extra, because size() is called on
                    // the result.
                    TiaoMa_List2 = data.getParcelableArrayListExtra("TiaoMa_List2");
                    if (TiaoMa_List2.size() == 0) {
                        return;
                    }
                    double shuliang_ = 0;
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang_ = addDouble(shuliang_, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String clen = shuliang_ + "";
                    DecimalFormat format = new DecimalFormat("0.0000");
                    // BigDecimal of the Double text: "3.0" is shown as "3.0000".
                    saomiaoshuliang.setText(format.format(new BigDecimal(clen)));
                    // Refreshes the line from the last outbound scan (index).
                    BD_HuoQu_ER_two(index);
                }
                break;
            case 779:
                if (resultCode == 66) {
                    // Clearing first means the isNull test below always passes, so each scan
                    // replaces the previous warehouse.
                    ruku_cangkusaomiao_list = "";
                    KD_ID = data.getStringExtra("TIAOMASHU");

                    if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {

                        // Wrapping the code in commas keeps "12" from matching inside ",123,".
                        if (SuoYouCangKu_String.contains("," + KD_ID + ",")) {

                            ruku_cangkusaomiao_list = KD_ID;

                            cangkuxianshi_zi.setText(ruku_cangkusaomiao_list);
                            showToast("仓库：" + ruku_cangkusaomiao_list);
                        } else {

                            showToast("扫描仓库有误请重新扫描！");
                        }
                    }
                }
                break;
            case 887:
                // A warehouse scan for the current outbound stock number and sequence. It is added
                // to that entry's warehouse list and the whole panel is redrawn.
                if (resultCode == 66) {

                    KD_ID = data.getStringExtra("TIAOMASHU");

                    for (int i = 0; i < kucunjiacangku.size(); i++) {
                        KuCunJiaCangKu jiacangku = new KuCunJiaCangKu();

                        // Only the entry whose stock number and sequence match
                        // ChuKuCangKuSaoMiao_KuCunBianHao and CangKu_SEQNP changes.
                        if (kucunjiacangku.get(i).getKuCunBiaoHaoXD().equals(ChuKuCangKuSaoMiao_KuCunBianHao) && kucunjiacangku.get(i).getSeqNo().equals(CangKu_SEQNP)) {

                            if (ValidateUtil.isNull(kucunjiacangku.get(i).getCangKuBiaoHaoXD())) {

                                kucunjiacangku.get(i).setCangKuBiaoHaoXD(KD_ID);

                            } else if (!kucunjiacangku.get(i).getCangKuBiaoHaoXD().contains(KD_ID) && ChuKuCangKuSaoMiao_KuCunBianHao.equals(kucunjiacangku.get(i).getKuCunBiaoHaoXD())) {
                                String caungku_xh1 = KD_ID + "," + kucunjiacangku.get(i).getCangKuBiaoHaoXD();
                                kucunjiacangku.get(i).setCangKuBiaoHaoXD(caungku_xh1);
                            }

                            String caungku_xh = kucunjiacangku.get(i).getKuCunBiaoHaoXD() + "~" + kucunjiacangku.get(i).getCangKuBiaoHaoXD();
                        }
                        showToast(kucunjiacangku.get(i).getKuCunBiaoHaoXD() + "~" + kucunjiacangku.get(i).getCangKuBiaoHaoXD());
                    }
                    // Redrawn from scratch so no entry appears twice.
                    chuku_cangku_xiangqing.removeAllViews();
                    for (int i = 0; i < kucunjiacangku.size(); i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.xinjia_xianshiyisaocangku_layout, null);
                        TextView cangkubianhao_and_danjuheghanshu = (TextView) view.findViewById(R.id.cangku_suoyou);
                        cangkubianhao_and_danjuheghanshu.setText(kucunjiacangku.get(i).getKuCunBiaoHaoXD() + "~" + kucunjiacangku.get(i).getCangKuBiaoHaoXD());
                        chuku_cangku_xiangqing.addView(view);
                    }
                }
                break;
            case 55666:
                // The row list returns from another screen. The same empty-list early return
                // applies, and the total is shown in four decimals.
                if (resultCode == 55777) {
                    TiaoMa_List2 = data.getParcelableArrayListExtra("TiaoMa_List2");
                    if (TiaoMa_List2.size() == 0) {
                        return;
                    }
                    double shuliang_ = 0;
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang_ = addDouble(shuliang_, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String clen = shuliang_ + "";
                    DecimalFormat format = new DecimalFormat("0.0000");
                    saomiaoshuliang.setText(format.format(new BigDecimal(clen)));
                }
                break;
        }
    }
}
