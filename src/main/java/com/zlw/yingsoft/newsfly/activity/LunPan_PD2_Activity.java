/*
 * Runs a stock-count screen for one count document: it loads the document's rows from the server,
 * lets the user scan a depot and then barcodes against them, and posts the counted quantities
 * back. get_BaoBiao feeds XianShibd, which builds cangku_pandian, the per-row model that every
 * later step reads and edits. Each barcode scan goes through get_TiaoMa to XianShibd2, which
 * updates the matching rows, and XianShibd3 then redraws the list from that model. In each model
 * row, TiaoMa and ShuLiang are parallel comma-separated lists of barcodes and quantities, and
 * ShouDong marks whether the row has been scanned or confirmed by hand. A depot must be scanned
 * before any barcode, and BaoCun_FF refuses to save while any row is still unconfirmed.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.LunPan_GetShuJu;
import com.zlw.yingsoft.newsfly.entity.LunPan_PD_CangKu;
import com.zlw.yingsoft.newsfly.entity.PanDianShuJu_Get;
import com.zlw.yingsoft.newsfly.entity.PanDianShuJu_TM_Get;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.network.LunPanBaoCun1;
import com.zlw.yingsoft.newsfly.network.PanDianShuJu_Get2;
import com.zlw.yingsoft.newsfly.network.PanDianShuJu_TM_Get2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class LunPan_PD2_Activity extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_;
    private LinearLayout biaodan_xianshikuang;
    private LinearLayout saomiao_anniu;
    private LinearLayout zuishang1;
    private ScrollView scrollview;
    private TextView cangku_sm,tiaoma_sm,baocun;
    private TextView queren,quxiao,cangku_zi;

    /**
     * Comma-joined depot codes of all loaded rows, built in XianShibd; a scanned depot is accepted
     * when it occurs anywhere in this string.
     */
    private String SuoYou_CangKu = "";
    /**
     * Text of the most recent barcode scan; XianShibd2 matches rows against it and stores it in
     * their TiaoMa lists.
     */
    private String TiaoMa_Hao = "";
    /**
     * Depot accepted from the last depot scan; it stays empty until a scan passes the check, and
     * while empty onClick blocks barcode scanning.
     */
    private String CangKu_Hao = "";
    /**
     * Stock number the server returned for the last scanned barcode, taken from the first result
     * only; a row must carry this StkNo to be counted.
     */
    private String KuCunBianHao_JieKou = "";
    /**
     * Only receives the save response; nothing else in this class reads it.
     */
    private ArrayList<XinZenngBaoJiaDan> lunpanbaocun = new ArrayList<>();
    private LunPan_GetShuJu entity;
    private Handler handler = new Handler();
    /**
     * Posting to the handler runs the scroll in a later message, after the rows just added to the
     * list; gundong_chengdu is never changed in this class, so this returns to the top.
     */
    private void scrollToPosition() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, gundong_chengdu);
            }
        });
    }
    private int gundong_chengdu = 0;
    /**
     * Raw rows of the count document from the first load; XianShibd copies them into
     * cangku_pandian and they are not read again.
     */
    private ArrayList<PanDianShuJu_Get> get_baobiaolist= new ArrayList<>();
    /**
     * Results of the last barcode lookup; only the first element's StkNo is used.
     */
    private ArrayList<PanDianShuJu_TM_Get> get_tiaoma = new ArrayList<>();
    /**
     * Working model, one entry per document row in load order; the click handlers in XianShibd3
     * capture indexes into it, so rows must not be reordered or removed while those views exist.
     */
    private ArrayList<LunPan_PD_CangKu> cangku_pandian= new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry a parcelable "entity"; its DocNo drives both the load
        // below and the save in BaoCun_FF.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lunpan_pandian2_layout);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("entity");
        }
        initview();
        // The confirm overlay is raised above its siblings so that, once made visible, it covers
        // the list.
        zuishang1.bringToFront();
        get_BaoBiao();

    }

    /**
     * queren and quxiao get this activity as listener here, but onClick has no case for them, so
     * they do nothing until XianShibd3 installs row-specific listeners.
     */
    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        biaodan_xianshikuang = (LinearLayout) findViewById(R.id.biaodan_xianshikuang);
        saomiao_anniu = (LinearLayout) findViewById(R.id.saomiao_anniu);
        zuishang1 = (LinearLayout) findViewById(R.id.zuishang1);
        saomiao_anniu.setOnClickListener(this);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        cangku_sm = (TextView) findViewById(R.id.cangku_sm);
        cangku_sm.setOnClickListener(this);
        baocun = (TextView) findViewById(R.id.baocun);
        baocun.setOnClickListener(this);
        queren = (TextView) findViewById(R.id.queren);
        queren.setOnClickListener(this);
        quxiao = (TextView) findViewById(R.id.quxiao);
        quxiao.setOnClickListener(this);
        cangku_zi = (TextView) findViewById(R.id.cangku_zi);
        tiaoma_sm = (TextView) findViewById(R.id.tiaoma_sm);
        tiaoma_sm.setOnClickListener(this);

    }

    /**
     * Loads the document's rows by DocNo; the result is applied inside MyPost.post, and a failure
     * only shows the exception message, leaving the list empty.
     */
    private void get_BaoBiao() {
        PanDianShuJu_Get2 get = new PanDianShuJu_Get2(entity.getDocNo());
        new NewSender().send(get, new RequestListener<PanDianShuJu_Get>() {
            @Override
            public void onReceived(BaseResultEntity<PanDianShuJu_Get> result, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        get_baobiaolist = (ArrayList<PanDianShuJu_Get>) result.getRespResult();
                        XianShibd();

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

    /**
     * Draws one row per loaded record and, in the same pass, builds cangku_pandian and
     * SuoYou_CangKu. cangku_pandian is only ever appended to, so this must run once per screen; a
     * second call would duplicate every row. Each model row starts with an empty TiaoMa and
     * ShuLiang and with ShouDong "0", meaning neither scanned nor confirmed.
     */
    private void XianShibd() {

        biaodan_xianshikuang.removeAllViews();
        View view;
        TextView lpsp1, lpsp11, lpsp2, lpsp3;
        LinearLayout tiaoma_kuang;
        for (int i = 0; i < get_baobiaolist.size(); i++) {
            PanDianShuJu_Get get = get_baobiaolist.get(i);
            view = LayoutInflater.from(this).inflate(R.layout.lunpan_pd2_suipian, null);
            lpsp1 = (TextView) view.findViewById(R.id.lpsp1);
            lpsp11 = (TextView) view.findViewById(R.id.lpsp11);
            lpsp2 = (TextView) view.findViewById(R.id.lpsp2);
            lpsp3 = (TextView) view.findViewById(R.id.lpsp3);
            tiaoma_kuang = (LinearLayout) view.findViewById(R.id.tiaoma_kuang);
            lpsp1.setText(get.getStkNo());
            lpsp11.setText(get.getBarID());
            lpsp2.setText(get.getDepot());
            lpsp3.setText(get.getEndQty());
            // The first depot starts the string and later ones follow a comma, e.g. depots D1, D2,
            // D1 give "D1,D2,D1"; duplicates are kept.
            if (i == 0) {
                SuoYou_CangKu = get.getDepot();
            } else {
                SuoYou_CangKu += "," + get.getDepot();
            }
            //Bangding数据源
            LunPan_PD_CangKu ku = new LunPan_PD_CangKu();
            ku.setDocNo(entity.getDocNo());
            ku.setXuHao(get.getSeqNo());
            ku.setShouDong("0");
            ku.setKuCun_ID(get.getBarID());
            ku.setKuCunBianHao(get.getStkNo());
            ku.setKuWeiBianHao(get.getDepot());
            ku.setZong_ShuLiang(get.getEndQty());
            ku.setTiaoMa("");
            ku.setShuLiang("");
            cangku_pandian.add(ku);
            biaodan_xianshikuang.addView(view);


        }


        scrollToPosition();
    }


    @Override
    public void onClick(View v) {
        // Both scan buttons open CaptureActivity, with request codes 88 for a depot and 99 for a
        // barcode, which onActivityResult uses to tell the results apart.
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;

            case R.id.cangku_sm://扫描仓库按钮
                Intent intent88 = new Intent(this,CaptureActivity.class);
                startActivityForResult(intent88,88);
                break;

            case R.id.tiaoma_sm://扫描条码
                if (ValidateUtil.isNull(CangKu_Hao)){//如果这个字段为空，就是还没有扫描仓库
                    showToast("请先扫描仓库！");
                }else {
                    Intent intent99 = new Intent(this,CaptureActivity.class);
                    startActivityForResult(intent99,99);
                }
                break;

            case R.id.baocun:
                BaoCun_FF();
                break;


            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 66 is handled, with the scanned text in the "TIAOMASHU" extra; any
        // other result, such as a cancelled scan, leaves the state unchanged.
        switch (requestCode) {
            case 88:
                if (resultCode == 66) {
                    CangKu_Hao = data.getStringExtra("TIAOMASHU");
                    // This is a substring test on the joined list, not a comparison with each
                    // depot. A rejected scan clears CangKu_Hao, so barcode scanning is blocked
                    // again until a valid depot is scanned.
                    if (!SuoYou_CangKu.contains(CangKu_Hao))
                    {//判断这个仓库有没有包含在所有的仓库里面
                        showToast("扫描仓库有误请重新扫描！");
                        CangKu_Hao = "";
                    }else {
                        cangku_zi.setText(CangKu_Hao);
                        showToast("仓库扫描成功");
                    }

                }
                break;

            case 99://扫描条码
                if (resultCode == 66) {
                    TiaoMa_Hao = data.getStringExtra("TIAOMASHU");//扫描的条码
                    get_TiaoMa(TiaoMa_Hao);
                }
                break;

        }
    }

    /**
     * Looks up the scanned barcode on the server. A null or empty result does nothing, so that
     * scan is neither counted nor reported. On success, the first result's stock number is stored
     * before XianShibd2 runs, because its row matching reads that field.
     */
    private void get_TiaoMa(String tiaoma) {
        PanDianShuJu_TM_Get2 get = new PanDianShuJu_TM_Get2(tiaoma);
        new NewSender().send(get, new RequestListener<PanDianShuJu_TM_Get>() {
            @Override
            public void onReceived(BaseResultEntity<PanDianShuJu_TM_Get> result, IRequest<?> request) {
                final BaseResultEntity<PanDianShuJu_TM_Get> finalResult = result;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        get_tiaoma = (ArrayList<PanDianShuJu_TM_Get>) finalResult.getRespResult();
                        if (get_tiaoma != null && get_tiaoma.size() != 0) {
                            KuCunBianHao_JieKou = get_tiaoma.get(0).getStkNo();
                            XianShibd2();
                        }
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

    /**
     * Applies one barcode scan to the model, then hands off to XianShibd3, which clears the list
     * and redraws it. The views built in this loop are therefore replaced straight away, and only
     * the changes to cangku_pandian last. Every row that meets the three-part match is updated, so
     * one scan can count in several rows.
     */
    private void XianShibd2() {
        String tiaoma = TiaoMa_Hao;
        biaodan_xianshikuang.removeAllViews();
        View view;
        TextView lpsp1,lpsp11,lpsp2,lpsp3;
        LinearLayout tiaoma_kuang;
        for (int i=0;i<cangku_pandian.size();i++) {

            view = LayoutInflater.from(this).inflate(R.layout.lunpan_pd2_suipian,null);
            lpsp1 = (TextView) view.findViewById(R.id.lpsp1);
            lpsp11 = (TextView) view.findViewById(R.id.lpsp11);
            lpsp2 = (TextView) view.findViewById(R.id.lpsp2);
            lpsp3 = (TextView) view.findViewById(R.id.lpsp3);
            tiaoma_kuang = (LinearLayout)view.findViewById(R.id.tiaoma_kuang);
            lpsp1.setText( cangku_pandian.get(i).getKuCunBianHao() );
            lpsp11.setText(cangku_pandian.get(i).getKuCun_ID());
            lpsp2.setText(cangku_pandian.get(i).getKuWeiBianHao());
            lpsp3.setText(cangku_pandian.get(i).getZong_ShuLiang());

            // A row counts only when its depot equals the scanned depot, its StkNo equals the one
            // returned for the barcode, and the scanned barcode text contains the row's BarID
            // anywhere within it.
            if (cangku_pandian.get(i).getKuWeiBianHao().equals(CangKu_Hao) &&
                    cangku_pandian.get(i).getKuCunBianHao().equals(KuCunBianHao_JieKou)&&
                    tiaoma.contains(cangku_pandian.get(i).getKuCun_ID()) )
            {//如果当前仓库号与扫描的条码仓库号相同

                // The comma-joined barcode list is split, so only an exact stored code counts as
                // already present.
                if (Arrays.asList(cangku_pandian.get(i).getTiaoMa().split(",")).contains(tiaoma))//分2种情况：
                {//1、包含这个条码
                    Double shuru_shuliang_2 = 0.0;
                   Double yizhuru_shuliang_2 = Double.valueOf(0);
                    Double zong_shuliang_2 =Double.parseDouble( cangku_pandian.get(i).getZong_ShuLiang());//判断库存数量是否已经超过
                    String shuliang_2 = cangku_pandian.get(i).getShuLiang();
                    String tiaoma_2 = cangku_pandian.get(i).getTiaoMa();
                    String num_pd_2 = "";
                    // With several barcodes, the whole row sum is taken first, then only the
                    // matching entry is raised by one. Example: TiaoMa "B,A", ShuLiang "1,2",
                    // total 5; scanning A gives a sum of 3, below 5, so A becomes 3.0 and
                    // Arrays.toString stores "1, 3.0". The space after the comma does no harm,
                    // because Double.parseDouble ignores surrounding whitespace.
                    if (shuliang_2.contains(",")){//如果之前添加过条码

                        String[] shulian2 = tiaoma_2.split(",");
                        String[] shulian_shu2 = shuliang_2.split(",");
                        for (String s2 : shulian_shu2){
                            yizhuru_shuliang_2 += Double.parseDouble(s2);
                        }
                        for (int l=0;l<shulian_shu2.length;l++){
                            // The running total covers every entry, so the full check compares
                            // the whole row sum with the row total.
                            if (tiaoma.equals(shulian2[l])){//1.1、条码已经存在，并且存在多个
                                String tiao_ma_2 = shulian2[l];
                                String shu_liang_2 = shulian_shu2[l];
                                if (yizhuru_shuliang_2 >= zong_shuliang_2){
                                    showToast("当前库存数量已经扫满！");
                                }else {
                                    shu_liang_2 = (Double.valueOf(shu_liang_2)+1)+"";
                                    shulian_shu2[l] = shu_liang_2;
                                    String un_shu2 = Arrays.toString(shulian_shu2).replace("[", "").replace("]","");
                                    cangku_pandian.get(i).setShuLiang(un_shu2);
                                    num_pd_2 = "1";
                                }
                            }

                        }

                    }else {//1.2、只有这一个条码
                        // With a single barcode, the stored quantity is the whole amount already
                        // counted for the row.
                        yizhuru_shuliang_2 = Double.parseDouble(cangku_pandian.get(i).getShuLiang());
                    }
                    // The single-barcode case always arrives here with num_pd_2 empty. Example:
                    // ShuLiang "2" with total 5 becomes "3.0", since the sum is built from
                    // doubles.
                    if (!num_pd_2.equals("1")){//上面没有累加时，数量直接加1
                        if (yizhuru_shuliang_2 >= zong_shuliang_2){
                            showToast("当前库存数量已经扫满！");
                        }else {
                            shuru_shuliang_2 = 0.0;
                            shuru_shuliang_2 = Double.valueOf(0)+1 ;
                            String shul_2 = Double.valueOf(cangku_pandian.get(i).getShuLiang()) + shuru_shuliang_2+"";
                            cangku_pandian.get(i).setShuLiang(shul_2);
                        }
                    }
                }
                else
                {//2.2、不包含这个条码，要重新加一行
                    // Builds a sub-row for the new barcode, but XianShibd3 clears it when it
                    // redraws; the lasting change is the one made to the model below.
                    LinearLayout tiaoma_sl_kuang,xiugai_sl_kuang;
                    TextView lpsp4,lpsp5;
                    EditText shuru_shuliang;
                    Button shuliang_queren;

                    View view5 = LayoutInflater.from(this).inflate(R.layout.lunpan_pd3_suipian,null);
                    //赋值
                    tiaoma_sl_kuang = (LinearLayout)view5.findViewById(R.id.tiaoma_sl_kuang);
                    lpsp4 = (TextView)view5.findViewById(R.id.lpsp4);
                    lpsp5 = (TextView)view5.findViewById(R.id.lpsp5);
                    xiugai_sl_kuang = (LinearLayout)view5.findViewById(R.id.xiugai_sl_kuang);
                    shuru_shuliang = (EditText) view5.findViewById(R.id.shuru_shuliang);
                    shuliang_queren = (Button) view5.findViewById(R.id.shuliang_queren);
                    lpsp4.setText(tiaoma);
                    lpsp5.setText("1");
                    tiaoma_kuang.addView(view5);
                    //Bangding数据源
                    String tiao2 = "";
                    String shu2 = "";
                    // A barcode not yet on the row goes to the front of both lists with quantity
                    // 1, which keeps the two lists aligned by position. Example: TiaoMa "A" and
                    // ShuLiang "2.0" become "B,A" and "1,2.0" after scanning B.
                    if (!ValidateUtil.isNull(cangku_pandian.get(i).getTiaoMa())){
                        tiao2 = tiaoma +","+ cangku_pandian.get(i).getTiaoMa();
                        shu2 = "1,"+cangku_pandian.get(i).getShuLiang();
                    }else {
                        tiao2 = tiaoma ;
                        shu2 = "1" ;
                    }


                    cangku_pandian.get(i).setTiaoMa(tiao2);
                    cangku_pandian.get(i).setShuLiang(shu2);
                    // Any scanned barcode marks the row as handled, which hides its manual-confirm
                    // control and lets BaoCun_FF save it.
                    cangku_pandian.get(i).setShouDong("1");
                }

            }

            biaodan_xianshikuang.addView(view);


        }

        XianShibd3();


    }

    /**
     * Rebuilds the whole list from cangku_pandian and wires each row's controls. Each scan, manual
     * confirmation and accepted edit ends by calling this again, so the display always comes from
     * the model rather than from earlier views.
     */
    private void XianShibd3() {
        biaodan_xianshikuang.removeAllViews();
        View view;
        TextView lpsp1,lpsp11,lpsp2,lpsp3;
        LinearLayout tiaoma_kuang;
        LinearLayout wuwu_kuang;
        for (int i=0;i<cangku_pandian.size();i++){

            view = LayoutInflater.from(this).inflate(R.layout.lunpan_pd2_suipian,null);
            lpsp1 = (TextView) view.findViewById(R.id.lpsp1);
            lpsp11 = (TextView) view.findViewById(R.id.lpsp11);
            lpsp2 = (TextView) view.findViewById(R.id.lpsp2);
            lpsp3 = (TextView) view.findViewById(R.id.lpsp3);
            tiaoma_kuang = (LinearLayout)view.findViewById(R.id.tiaoma_kuang);
            wuwu_kuang = (LinearLayout)view.findViewById(R.id.wuwu_kuang);
            lpsp1.setText( cangku_pandian.get(i).getKuCunBianHao() );
            lpsp11.setText(cangku_pandian.get(i).getKuCun_ID());
            lpsp2.setText(cangku_pandian.get(i).getKuWeiBianHao());
            lpsp3.setText(cangku_pandian.get(i).getZong_ShuLiang());
            // The manual-confirm control shows only on rows still marked "0": rows with no scanned
            // barcode that the user has not confirmed.
            if (cangku_pandian.get(i).getShouDong().equals("0")){
                wuwu_kuang.setVisibility(View.VISIBLE);
            }else {
                wuwu_kuang.setVisibility(View.GONE);
            }
            final int xint1 = i;
            // Tapping shows the overlay and replaces its two button listeners, so queren acts on
            // the row tapped last. Confirming marks that row "1" and redraws; cancelling only
            // hides the overlay.
            wuwu_kuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    zuishang1.setVisibility(View.VISIBLE);
                    queren.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zuishang1.setVisibility(View.GONE);
                            cangku_pandian.get(xint1).setShouDong("1");
                            XianShibd3();
                        }
                    });
                    quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zuishang1.setVisibility(View.GONE);

                        }
                    });
                }
            });


            String shuliang = cangku_pandian.get(i).getShuLiang();
            String tiaoma = cangku_pandian.get(i).getTiaoMa();
            // Entries are paired by position, the j-th barcode with the j-th quantity. This relies
            // on XianShibd2 and the edit handler keeping both lists the same length.
            if (shuliang.contains(",")){//如果包含“，”
                String[] tiao_ma = tiaoma.split(",");
                String[] shu_liang = shuliang.split(",");
                for (int j=0;j<shu_liang.length;j++){
                    String tm = tiao_ma[j];
                    String sl = shu_liang[j];

                    View view5 = LayoutInflater.from(this).inflate(R.layout.lunpan_pd3_suipian,null);
                    //提取对象属性
                    final LinearLayout tiaoma_sl_kuang3 = (LinearLayout)view5.findViewById(R.id.tiaoma_sl_kuang);
                    final TextView lpsp43 = (TextView)view5.findViewById(R.id.lpsp4);
                    TextView lpsp5 = (TextView)view5.findViewById(R.id.lpsp5);
                    final LinearLayout xiugai_sl_kuang = (LinearLayout)view5.findViewById(R.id.xiugai_sl_kuang);
                    LinearLayout xiugai_shuliang1 = (LinearLayout)view5.findViewById(R.id.xiugai_shuliang1);
                    final EditText shuru_shuliang3 = (EditText) view5.findViewById(R.id.shuru_shuliang);
                    Button shuliang_queren = (Button) view5.findViewById(R.id.shuliang_queren);
                    lpsp43.setText(tm);
                    lpsp5.setText(sl);
                    //赋值
                    xiugai_shuliang1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//设置修改数量的功能
                            tiaoma_sl_kuang3.setVisibility(View.GONE);
                            xiugai_sl_kuang.setVisibility(View.VISIBLE);
                        }
                    });

                    final int index = i;
                    shuliang_queren.setOnClickListener(new View.OnClickListener() {//修改好数量点确定
                        @Override
                        public void onClick(View view) {
                            // The display is restored before validation, so a rejected value still
                            // closes the editor and the list keeps the old quantity.
                            tiaoma_sl_kuang3.setVisibility(View.VISIBLE);
                            xiugai_sl_kuang.setVisibility(View.GONE);
                            //改变数组值
                            Double yizhuru_shuliang = 0.0;
                            String liebiao_shuliang = cangku_pandian.get(index).getShuLiang();
                            String[] tiao_ma33 = cangku_pandian.get(index).getTiaoMa().split(",");
                            String[] shu_liang33 = liebiao_shuliang.split(",");
                            Double zongshu = Double.parseDouble(cangku_pandian.get(index).getZong_ShuLiang());//总数量
                            String un_shu33 = "";
                            String new_shuliang = "";
                            Double shuru_shuliang_2 = 0.0;

                            // Walks the entries once, taking the typed value for the entry whose
                            // barcode matches this sub-row and summing all the others.
                            for (int k=0;k<shu_liang33.length;k++){
                                String tiao_ma = tiao_ma33[k];
                                if (tiao_ma.equals(lpsp43.getText().toString())){
                                    //当前条码取输入的数量，其他条码的数量累加
                                    new_shuliang = shuru_shuliang3.getText().toString();
                                    // Non-numeric or empty input is refused with a message.
                                    try {
                                        shuru_shuliang_2 = Double.parseDouble(new_shuliang);
                                    } catch (NumberFormatException e) {
                                        showToast("请输入正确的数量！");
                                        return;
                                    }

                                }else {
                                    yizhuru_shuliang += Double.parseDouble(shu_liang33[k]);
                                }
                            }
                            Double sum = Double.valueOf(yizhuru_shuliang+shuru_shuliang_2);
                            // The check rejects only a total above the stock. Example: total 5
                            // with others at 3 accepts an input of at most 2.
                            if (sum > zongshu){//输入的数量大于库存数量提示
                                showToast("输入数量大于库存数量！");
                            }else {//小于库存的话执行一下代码//
                                // Rebuilds the quantity list in order, putting the typed text as
                                // entered, not as parsed, into the edited slot. Example: TiaoMa
                                // "A,B" with ShuLiang "1,2" and total 5; setting B to 4 gives a
                                // sum of 5 and stores "1,4".
                                String new_shu = "";
                                for (int l=0;l<shu_liang33.length;l++){
                                    String tiao_ma = tiao_ma33[l];
                                    if (tiao_ma.equals(lpsp43.getText().toString())){
                                        if (l == 0){
                                            new_shu = new_shuliang+"";
                                        }else {
                                            new_shu = new_shu + ","+new_shuliang;
                                        }
                                    }else {
                                        if (l == 0){
                                            new_shu = shu_liang33[l]+"";
                                        }else {
                                            new_shu = new_shu + ","+shu_liang33[l];
                                        }
                                    }


                                    un_shu33 = new_shu;
                                }
                                cangku_pandian.get(index).setShuLiang(un_shu33);
                                XianShibd3();

                            }




                        }
                    });
                    tiaoma_kuang.addView(view5);
                }



            }else {//如果没有“，”
                // Only a row with a stored quantity gets a barcode sub-row; a row with a single
                // entry shows its one barcode and quantity.
                if (!ValidateUtil.isNull(shuliang)){//如果数量不为空，就添加标签
                    View view5 = LayoutInflater.from(this).inflate(R.layout.lunpan_pd3_suipian,null);
                    //提取对象属性
                    final LinearLayout tiaoma_sl_kuang3 = (LinearLayout)view5.findViewById(R.id.tiaoma_sl_kuang);
                    TextView lpsp43 = (TextView)view5.findViewById(R.id.lpsp4);
                    TextView lpsp5 = (TextView)view5.findViewById(R.id.lpsp5);
                    final LinearLayout xiugai_sl_kuang = (LinearLayout)view5.findViewById(R.id.xiugai_sl_kuang);
                    LinearLayout xiugai_shuliang1 = (LinearLayout)view5.findViewById(R.id.xiugai_shuliang1);
                    final EditText shuru_shuliang3 = (EditText) view5.findViewById(R.id.shuru_shuliang);
                    Button shuliang_queren = (Button) view5.findViewById(R.id.shuliang_queren);
                    lpsp43.setText(cangku_pandian.get(i).getTiaoMa());
                    lpsp5.setText(cangku_pandian.get(i).getShuLiang());
                    //赋值
                    tiaoma_kuang.addView(view5);
                    // Switches this sub-row from its display to its quantity editor; the confirm
                    // handler below switches it back.
                    xiugai_shuliang1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//设置修改数量的功能
                            tiaoma_sl_kuang3.setVisibility(View.GONE);
                            xiugai_sl_kuang.setVisibility(View.VISIBLE);
                        }
                    });
                    final int index = i;
                    shuliang_queren.setOnClickListener(new View.OnClickListener() {//修改好数量点确定
                        @Override
                        public void onClick(View view) {
                            tiaoma_sl_kuang3.setVisibility(View.VISIBLE);
                            xiugai_sl_kuang.setVisibility(View.GONE);
                            Double zongshu = Double.parseDouble(cangku_pandian.get(index).getZong_ShuLiang());
                            Double shuru_shuliang11;
                            try {
                                shuru_shuliang11 = Double.parseDouble(shuru_shuliang3.getText().toString());
                            } catch (NumberFormatException e) {
                                showToast("请输入正确的数量！");
                                return;
                            }

                            // A single barcode may be set only to a value at most the stock
                            // total, and the typed value is stored after parsing, so "3" is saved
                            // as "3.0".
                            if (shuru_shuliang11 > zongshu){
                                showToast("输入数量大于库存数量！");
                            }else {
                                String shuliang2 = shuru_shuliang11+"";
                                cangku_pandian.get(index).setShuLiang(shuliang2);
                                XianShibd3();
                            }


                        }
                    });

                }

            }


            biaodan_xianshikuang.addView(view);


        }




    }

    //转义XML属性值中的特殊字符
    private static String escapeXml(String s) {
        // Null passes straight through as null.
        if (s == null) {
            return null;
        }
        // & is replaced first so the entities added by the later replacements are not escaped
        // again. For example, "a<b" becomes "a&lt;b", whereas escaping & last would give
        // "a&amp;lt;b".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    private void BaoCun_FF() {
        // Serialises the model into one XML string: a dataM element with DocNo and staff number,
        // followed by one dataD element per barcode entry, with no enclosing root. Only barcode
        // and quantity values go through escapeXml.
        String dataM = "<dataM DocNo='"+entity.getDocNo()+"' StaffNo='"+getStaffno()+"' />";

        String dataD ="";
        for (int i=0;i<cangku_pandian.size();i++){//循环遍历，拼接每个库存的明细
            // Any row still marked "0" stops the save with a message naming its StkNo. Earlier
            // rows may already have had an empty quantity set to "0" in the model, and that change
            // stays after the return.
            if (cangku_pandian.get(i).getShouDong().equals("0")){
                showToast(cangku_pandian.get(i).getKuCunBianHao()+"库存数量为空，请手动确认！");
                return;
            }

            String shuliang = cangku_pandian.get(i).getShuLiang();
            String tiaoma = cangku_pandian.get(i).getTiaoMa();
            if (shuliang.contains(",")){//如果包含“，”
                String[] tiao_ma = tiaoma.split(",");
                String[] shu_liang = shuliang.split(",");
                // Each barcode of a row becomes its own dataD, repeating the row's SeqNo, Depot
                // and StkNo; an empty quantity is sent as "0". Example: TiaoMa "B,A" with ShuLiang
                // "1,4" yields two elements, B with 1 and A with 4.
                for (int j=0;j<shu_liang.length;j++){
                    String tm = tiao_ma[j];
                    String sl = shu_liang[j];
                    if (ValidateUtil.isNull(sl)){
                        sl = "0";
                    }
                    dataD += "<dataD SeqNo='"+cangku_pandian.get(i).getXuHao()+"' Depot='"+cangku_pandian.get(i).getKuWeiBianHao()+"' StkNo='"+cangku_pandian.get(i).getKuCunBianHao()+"' BarCode='"+escapeXml(tm)+"' Qty='"+escapeXml(sl)+"' />";
                }

            }else {//如果不包含“，”
                // A single entry, or a manually confirmed row with no barcode, sends one dataD; an
                // empty quantity is written back into the model as "0" before being sent.
                if (ValidateUtil.isNull(cangku_pandian.get(i).getShuLiang())){
                    cangku_pandian.get(i).setShuLiang("0");
                }
                dataD += "<dataD SeqNo='"+cangku_pandian.get(i).getXuHao()+"' Depot='"+cangku_pandian.get(i).getKuWeiBianHao()+"' StkNo='"+cangku_pandian.get(i).getKuCunBianHao()+"' BarCode='"+escapeXml(cangku_pandian.get(i).getTiaoMa())+"' Qty='"+escapeXml(cangku_pandian.get(i).getShuLiang())+"' />";
            }


        }
        String tijiao = dataM+dataD;


        LunPanBaoCun1 cun = new LunPanBaoCun1(getStaffno(),tijiao);
        // On success the screen toasts and closes. On error it only shows the message and stays
        // open with the model intact, so the save can be tried again.
        new NewSender().send(cun, new RequestListener<XinZenngBaoJiaDan>() {
            @Override
            public void onReceived(BaseResultEntity<XinZenngBaoJiaDan> result, IRequest<?> request) {
                BaseResultEntity<XinZenngBaoJiaDan> finalResult = result;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        lunpanbaocun = (ArrayList<XinZenngBaoJiaDan>) finalResult.getRespResult();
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
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
