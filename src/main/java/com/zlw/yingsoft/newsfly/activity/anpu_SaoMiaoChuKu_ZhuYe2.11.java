package com.zlw.yingsoft.newsfly.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DaYin;
import com.zlw.yingsoft.newsfly.entity.DaYinMoBan;
import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.network.DaYin1;
import com.zlw.yingsoft.newsfly.network.DaYinMoBan1;
import com.zlw.yingsoft.newsfly.network.SM_GZSC1;
import com.zlw.yingsoft.newsfly.network.SaoMiaoChuRuKu_RuKu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener{

    /**
     * 过账
     */
    private LinearLayout guozhang_anniu;

    /**
     * 入库
     */
    private LinearLayout ruku_anniu;

    /**
     * 扫描入库（暂存）
     */
    private LinearLayout ruku_zqc;

    /**
     * 过账和入库
     */
    private LinearLayout guangkang_zouqi;

    /**
     * 单据编号
     */
    private TextView bfy_1;

    /**
     * 快递单号
     */
    private TextView kuaididanhao_zi;

    /**
     * 已扫条码
     */
    private TextView yisaotext1;
    private TextView yisaotext2;

    /**
     * 物流公司
     */
    private TextView yunshugongsi_zi;

    /**
     * 表单数据显示框
     */
    private LinearLayout biaodanershuju_xianshikuang;

    /**
     * 驳回原因
     */
    private EditText bhyy_beizhu;

    /**
     * 正在加载中
     */
    private ProgressDialog dialog;

    /**
     * 查询仓库子库存
     */
    private String KCBH_JH = "";
    private String KCBH_JH_SL = "";

    /**
     * 已扫条码
     */
    private LinearLayout rukukuang;

    private ArrayList<String> TiaoMa_List = new ArrayList<>();
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<>();

    /**
     * 条码总数量
     */
    private TextView zongshuliang;

    /**
     * 扫描数量
     */
    private TextView saomiaoshuliang;

    /**
     * 过账和入库接口/驳回接口
     */
    private ArrayList<SM_GZSC> saomiaoguozhang = new ArrayList<>();

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private String STRDOCNO = "";
    private String STRDOCCODE = "";
    private String RK_ZQC = "0"; //扫描入库（暂存）
    private String RKBARCODE = "";
    private TextView cangkuxianshi_zi;

    private SharedPreferences userInfo_xqf;
    private String DianNao_BH = "1";

    /**
     * 获取打印模板接口
     */
    private ArrayList<DaYinMoBan> huoqu_dayinmoban = new ArrayList<>();
    private LinearLayout dayin_xialakuang2;
    private ArrayList<String> MoBan_MC = new ArrayList<>();
    private ArrayList<String> MoBan_ID = new ArrayList<>();
    private ArrayList<String> MoBan_BBH = new ArrayList<>();
    private ArrayList<CheckBox> gouxuan_list = new ArrayList<>();
    private String MoBan_DocCode = "";

    /**
     * 拼接
     */
    private String MoBan_PinJie1 = "";
    private String MoBan_PinJie2 = "";
    private String MoBan_PinJie3 = "";

    /**
     * 打印日志
     */
    private ArrayList<DaYin> dayin = new ArrayList<>();

    private TextView rukuxinghao;
    private TextView bfy_2;
    private TextView bfy_3;
    private TextView bfy_4;
    private TextView bfy_5;
    private TextView bfy_6;
    private String RK_BuTongDanJu = "";
    private String FenGe_RKBarCode_Remark = "";

    private void SaoMiaoGuoZhang_RouKu(){

        // Flag sent with every row: "0" when RKBARCODE is empty, "1" otherwise.
        if(ValidateUtil.isNull(RKBARCODE)){
            RK_BuTongDanJu = "0";
        }else {
            RK_BuTongDanJu = "1";
        }

        //效验扫描条码数量
        String s_s1  = saomiaoshuliang.getText().toString();
        String s_z2  = zongshuliang.getText().toString();

        Double d_s1 = Double.parseDouble(s_s1);
        Double d_z2 = Double.parseDouble(s_z2);

        if(d_z2 > d_s1 && d_z2 < d_s1){
            showToast("扫描数量和总数量不相等，请重新扫描！");
            return;
        }

        if(ValidateUtil.isNull(saomiaoshuliang.getText().toString())){
            showToast("入库条码不能为空！");
            return;
        }

        // A scanned count of zero or less is rejected, so at least one positive count is needed
        // before anything is sent.
        if(Double.parseDouble(saomiaoshuliang.getText().toString())<=0){
            showToast("入库条码不能为空！");
            return;
        }

        //入库就隐藏这些图标
        ruku_anniu.setVisibility(View.GONE);
        ruku_zqc.setVisibility(View.GONE);

        String KCBH = "";

        // Staged mode reads barcodes and quantities from the two comma lists by position. Both
        // lists must have the same length, and TiaoMa_List2 must have at least that many rows, or
        // get(i) and aaa2[i] throw. For example, "A,B" with "2,5" yields two rows: A with trnqty 2
        // and B with trnqty 5.
        if(RK_ZQC.equals("1")){
            String[] aaa = KCBH_JH.split(",");
            String[] aaa2 = KCBH_JH_SL.split(",");
            for(int i=0;i<aaa.length;i++){
                String szpc = TiaoMa_List2.get(i).getSeqNo();

                // The barcode and StkNo values are the document number and the code joined by ";".
                // Every value is escaped by xmlAttr because the attributes are delimited by single
                // quotes.
                KCBH += "<wahbarcodestatd itemindex='" + xmlAttr(szpc) + "' barcode='" + xmlAttr(bfy_1.getText().toString() + ";" + aaa[i]) + "' trnqty='" + xmlAttr(aaa2[i]) + "' seqno='"+(i+1)+"' createdate='"+ sdf.format(new Date()) +"' subseqno='"+(i+1)+"' StkNo='" + xmlAttr(bfy_1.getText().toString() + ";" + aaa[i]) + "' depot='' Property1='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu1())+"' memo1='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu2())+"' memo2='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu3())+"'></wahbarcodestatd>";
            }
        }else {
            // Normal mode takes every row from TiaoMa_List2, and seqno and subseqno count from 1
            // in list order.
            for(int i=0;i<TiaoMa_List2.size();i++){
                String szpc = "";
                String sxq = "";
                String sPro = "";
                String DiaoBo_Seq = "";
                String CangKuBianHao = "";

                // Empty optional fields are sent as empty attributes instead of being left out.
                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getPiCi())){
                    szpc = TiaoMa_List2.get(i).getPiCi();
                }

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getYouXiaoQi())){
                    sxq = TiaoMa_List2.get(i).getYouXiaoQi();
                }

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getProperty1())){
                    sPro = TiaoMa_List2.get(i).getProperty1();
                }

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getDiaoBo_Seq())){
                    DiaoBo_Seq = TiaoMa_List2.get(i).getDiaoBo_Seq();
                }

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getCangKuBianHao_XX())){
                    CangKuBianHao = TiaoMa_List2.get(i).getCangKuBianHao_XX();
                }

                // Rows with a quantity of zero or less are skipped. If every row is skipped, KCBH
                // stays empty and the request is still sent.
                if(TiaoMa_List2.get(i).getShuLiang() > 0){
                    KCBH += "<wahbarcodestatd itemindex='" + xmlAttr(TiaoMa_List2.get(i).getSeqNo()) + "'" +
                            " barcode='" + xmlAttr(TiaoMa_List2.get(i).getTiaoMa()) + "'" +
                            " trnqty='" + TiaoMa_List2.get(i).getShuLiang() + "'" +
                            " seqno='"+(i + 1)+"'" +
                            " createdate='"+ sdf.format(new Date()) +"'" +
                            " subseqno='"+(i + 1)+"'" +
                            " StkNo='" + xmlAttr(TiaoMa_List2.get(i).getKuCunBianHao()) + "'" +
                            " Flag='" + xmlAttr(RK_BuTongDanJu) + "'" +
                            " Seq='" + xmlAttr(DiaoBo_Seq) + "'" +
                            " Remark='" + xmlAttr(FenGe_RKBarCode_Remark) + "'" +
                            " depot='" + xmlAttr(CangKuBianHao) + "'" +
                            " Property1='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu1())+"'" +
                            " memo1='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu2())+"'" +
                            " memo2='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu3())+"'>" +
                            "</wahbarcodestatd>";
                }
            }
        }

        dialog.show();
        // KCBH is a run of wahbarcodestatd elements with no enclosing root element.
        SaoMiaoChuRuKu_RuKu1 r1 = new SaoMiaoChuRuKu_RuKu1(getStaffno(), STRDOCNO, STRDOCCODE,KCBH,"","","");

        NewSender_SM newSender_sm = new NewSender_SM();
        newSender_sm.send(r1, new RequestListener<SM_GZSC>() {
            @Override
            public void onReceived(BaseResultEntity<SM_GZSC> arrayResultEntity, IRequest<?> request) {
                // All view changes in the callbacks go through MyPost rather than running directly
                // in the listener.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        // The response list replaces saomiaoguozhang, and nothing else in this
                        // method reads it.
                        saomiaoguozhang = (ArrayList<SM_GZSC>) arrayResultEntity.getRespResult();

                        showToast("入库成功");

                        //清除数据
                        TiaoMa_List.clear();

                        TiaoMa_List2.clear();

                        zongshuliang.setText("");
                        saomiaoshuliang.setText("");

                        bfy_1.setText(""); //单据编号
                        bfy_2.setText(""); //单据信息
                        bfy_3.setText(""); //单据信息
                        bfy_4.setText(""); //单据信息
                        bfy_5.setText(""); //单据信息
                        bfy_6.setText(""); //单据信息
                        kuaididanhao_zi.setText("");
                        cangkuxianshi_zi.setText("");
                        yisaotext1.setText("");
                        yisaotext2.setText("");
                        yunshugongsi_zi.setText("");

                        biaodanershuju_xianshikuang.removeAllViews();

                        ruku_anniu.setVisibility(View.GONE);
                        ruku_zqc.setVisibility(View.GONE);
                        guozhang_anniu.setVisibility(View.VISIBLE);
                        guangkang_zouqi.setVisibility(View.VISIBLE);

                        //入库清除
                        rukuxinghao.setText("");
                        rukukuang.setVisibility(View.GONE);

                        // The screen closes after every successful stock-in.
                        finish();

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                        ruku_anniu.setVisibility(View.VISIBLE);
                    }
                });

            }
        });

    }

    private void SaoMiaoGuoZhang_BoHui() {

        // A reject needs a selected document and a non-empty reason. Either missing stops the call
        // before any request.
        if (ValidateUtil.isNull(STRDOCNO)) {
            showToast("请选择单据。");
            return;
        }

        if (ValidateUtil.isNull(bhyy_beizhu.getText().toString())) {
            showToast("驳回原因不能为空。");
            return;
        }

        // The reason text is sent as typed; no xmlAttr escaping is applied to it.
        SM_GZSC1 r1 = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE,"","3",bhyy_beizhu.getText().toString(),"");

        NewSender_SM newSender_sm = new NewSender_SM();
        newSender_sm.send(r1, new RequestListener<SM_GZSC>() {
            @Override
            public void onReceived(BaseResultEntity<SM_GZSC> arrayResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        saomiaoguozhang = (ArrayList<SM_GZSC>) arrayResultEntity.getRespResult();

                        showToast("过账成功");

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }

    /**
     * App Indexing API 客户端
     */
    private GoogleApiClient client;

    /**
     * Builds the view action that onStart and onStop pass to the App Indexing API. Both calls must
     * receive an equivalent action so that start and end match.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder().setName("anpu_SaoMiaoChuKu_ZhuYe2 Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connect comes before start, and in onStop end comes before disconnect, so the indexing
        // call always has a connected client.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Returns "" in place of a value that ValidateUtil.isNull rejects, so callers can concatenate
     * without a null check.
     */
    public String getValue(String key) {
        String value = userInfo.getAsString(key);
        if (ValidateUtil.isNull(value)) {
            value = "";
        }
        return value;
    }

    private void Get_DaYinMoBan() {

        // Templates are tied to the document type in MoBan_DocCode, so nothing is fetched until a
        // document is chosen.
        if(ValidateUtil.isNull(MoBan_DocCode)){
            showToast("请先选择单据");
            return;
        }

        DaYinMoBan1 r1 = new DaYinMoBan1(MoBan_DocCode,getStaffno());
        NewSender_SM newSender = new NewSender_SM();
        newSender.send(r1, new RequestListener<DaYinMoBan>() {

            @Override
            public void onReceived(BaseResultEntity<DaYinMoBan> arrayResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        // The fetched list replaces the previous one, and the checkbox rows are
                        // rebuilt from it.
                        huoqu_dayinmoban = (ArrayList<DaYinMoBan>) arrayResultEntity.getRespResult();

                        //打印模板
                        DaYinMoBan_XianShi();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void DaYinMoBan_XianShi() {
        // Only the views are removed here; gouxuan_list is emptied after a successful print.
        dayin_xialakuang2.removeAllViews();
        for (int i = 0; i < huoqu_dayinmoban.size(); i++) {
            final DaYinMoBan model = huoqu_dayinmoban.get(i);
            final View cv = LayoutInflater.from(this).inflate(
                    R.layout.anpu_suipian_dayinmoban, null);
            CheckBox cb = (CheckBox) cv.findViewById(R.id.cem_gxk);

            TextView pl = (TextView) cv.findViewById(R.id.zi);
            pl.setText(model.getTempletName());

            //存入arraylist，用于防止checkbox错位
            gouxuan_list.add(cb);

            dayin_xialakuang2.addView(cv);
        }
    }

    /**
     * 拼接勾选的打印模板并提交打印
     */
    private void DaYinMoBan_XianShi2() {

        if(ValidateUtil.isNull(MoBan_DocCode)){
            showToast("请先选择单据");
            return;
        }

        //防止重复勾选累计
        MoBan_MC.clear();
        MoBan_ID.clear();
        MoBan_BBH.clear();

        for(int i=0;i<gouxuan_list.size();i++){

            // This assumes gouxuan_list is no longer than huoqu_dayinmoban; otherwise get(i)
            // throws.
            DaYinMoBan model2 = huoqu_dayinmoban.get(i);

            if(gouxuan_list.get(i).isChecked()){
                // The first checked entry has no prefix and later entries are prefixed with ",",
                // so joining gives "A,C" when templates A and C are checked.
                if(MoBan_ID.size() == 0){

                    MoBan_MC.add(model2.getTempletName());
                    MoBan_ID.add(model2.getTempletValue());
                    MoBan_BBH.add(model2.getVersion());
                }else {
                    MoBan_MC.add("," + model2.getTempletName());
                    MoBan_ID.add("," + model2.getTempletValue());
                    MoBan_BBH.add("," + model2.getVersion());
                }
            }
        }

        // A single selection overwrites the joined fields. Several selections are appended to
        // whatever the fields already hold, which is empty only after a successful print at 549.
        if(MoBan_ID.size() == 1){
            for(int z=0;z<MoBan_ID.size();z++){
                MoBan_PinJie1 = MoBan_MC.get(z).toString();
                MoBan_PinJie2 = MoBan_ID.get(z).toString();
                MoBan_PinJie3 = MoBan_BBH.get(z).toString();
            }
        }else{
            for(int z=0;z<MoBan_ID.size();z++){
                MoBan_PinJie1 += MoBan_MC.get(z).toString();
                MoBan_PinJie2 += MoBan_ID.get(z).toString();
                MoBan_PinJie3 += MoBan_BBH.get(z).toString();
            }
        }

        // SetDaYin refuses to send when no template was checked, because MoBan_PinJie1 is then
        // empty.
        SetDaYin();
    }

    /**
     * "&" is replaced first so the entities added by the later replacements are not escaped again.
     * For example, "a<b" becomes "a&amp;lt;b" if the order is reversed, and "a&lt;b" as written. A
     * null value becomes the text "null".
     */
    private static String xmlAttr(Object value) {
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    private void SetDaYin(){

        if(ValidateUtil.isNull(MoBan_PinJie1)){
            showToast("请勾选模板后再打印！");
            return;
        }

        String PrintMessage2 = "";
        // Builds one DataM element carrying all checked templates as the comma-joined name, value
        // and version lists. The three lists stay aligned by position.
        PrintMessage2 = "<root><DataM DocNo='" + xmlAttr(bfy_1.getText().toString()) + "' DocCode='" + xmlAttr(MoBan_DocCode)
                + "' TempletName='" + xmlAttr(MoBan_PinJie1) + "' TempletValue='" + xmlAttr(MoBan_PinJie2) + "' Version='" + xmlAttr(MoBan_PinJie3)
                + "' StaffNo='" + xmlAttr(getStaffno()) + "' PrinterNo='" + xmlAttr(DianNao_BH) + "'></DataM></root>";

        DaYin1 r1 = new DaYin1(PrintMessage2);
        NewSender_SM newSender = new NewSender_SM();
        newSender.send(r1, new RequestListener<DaYin>() {

            @Override
            public void onReceived(BaseResultEntity<DaYin> arrayResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dayin = (ArrayList<DaYin>) arrayResultEntity.getRespResult();

                        showToast("打印数据已提交成功");

                        // The printer number is saved only after a successful submit, under the
                        // key "dayinji9".
                        userInfo_xqf.edit().putString("dayinji9", DianNao_BH).commit();
                        // The joined template fields are reset so the next print starts from empty
                        // strings.
                        MoBan_PinJie1 = "";
                        MoBan_PinJie2 = "";
                        MoBan_PinJie3 = "";

                        // The checkbox references are dropped after printing, so the template list
                        // must be fetched again before the next print.
                        gouxuan_list.clear();

                        dayin_xialakuang2.setVisibility(View.GONE);

                        //打印日志
                        DaYinRiZhi();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

}
