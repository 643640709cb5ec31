/*
 * Shows one pending document picked by the BIANHAO and BIANHAO1 intent extras, and lets the user
 * edit some of its header fields, approve or reject it, forward it, attach photos and start a
 * print. onCreate reads the extras and binds the views, then fires independent requests whose
 * callbacks pass their UI work to MyPost.post. The editable-field request leads on to the detail
 * request (GetBianJi, PD_XianShi, GetDaiShenDanJuXQ, XianShi), while the sub-table, attachment and
 * approval-flow requests fill their own panels. Comma-joined strings and parallel lists built in
 * PD_XianShi are shared by the detail rendering, the dropdowns and the save, and PD_BaoCun gates
 * approval until a save succeeds. Photos are stored in a local SQLite table, shown by getImageList
 * and uploaded by BaoCun; printing loads templates, reads the checked ones and hands print data to
 * LanYa_DaYin_Activity.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.TiWen_ImageAdapter;
import com.zlw.yingsoft.newsfly.entity.DSDJ_BJ_BaoCun;
import com.zlw.yingsoft.newsfly.entity.DSDJ_BiaoJiPanDuan;
import com.zlw.yingsoft.newsfly.entity.DaYin;
import com.zlw.yingsoft.newsfly.entity.DaYinMoBan;
import com.zlw.yingsoft.newsfly.entity.DaiShenDanJu_xiangqing;
import com.zlw.yingsoft.newsfly.entity.DaiShen_DanJu_ZiBiao;
import com.zlw.yingsoft.newsfly.entity.DaiShen_DanJu_ZiBiao_a;
import com.zlw.yingsoft.newsfly.entity.ImageEntityss;
import com.zlw.yingsoft.newsfly.entity.SM_DianZiMianDan_MoBan;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuChengHuoQv;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuCheng_ShenHe;
import com.zlw.yingsoft.newsfly.entity.XianZengBiaoDanZiBiaoNeiRongXiaLaKuang;
import com.zlw.yingsoft.newsfly.entity.YiKu_BaoCun;
import com.zlw.yingsoft.newsfly.entity.ZDY_DaiShenDanJu_BJ;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanFuJian_HuoQv;
import com.zlw.yingsoft.newsfly.fragment.BaseFragment;
import com.zlw.yingsoft.newsfly.network.DSDJ_BJ_BaoCun1;
import com.zlw.yingsoft.newsfly.network.DSDJ_BiaoJiPanDuan1;
import com.zlw.yingsoft.newsfly.network.DaYinMoBan1;
import com.zlw.yingsoft.newsfly.network.DaiShenDanJu_Tu_BC;
import com.zlw.yingsoft.newsfly.network.DaiShenDanJu_xiangqing1;
import com.zlw.yingsoft.newsfly.network.DaiShen_DanJu_ZiBiao1;
import com.zlw.yingsoft.newsfly.network.SM_DianZiMianDan_MoBan1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuChengHuoQv1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_CheDiBoHui1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ShenHe1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ZhuJiBoHui1;
import com.zlw.yingsoft.newsfly.network.XJZiDingYiBiaoDanFuJian_HuoQv1;
import com.zlw.yingsoft.newsfly.network.XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDanFuJian_HuoQv1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.TiWen_ImageSqlite;
import com.zlw.yingsoft.newsfly.ui.MyGridView;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Relies on inherited helpers such as getToKen, getStaffno, getIfAP, getDaYinJi9, showToast and
 * showDialog, and receives every click in the single onClick switch below.
 */
public class DaiShenDanJu_XiangQing extends BaseActivity implements View.OnClickListener{
    /**
     * Document key read from the intent; it goes into nearly every request this screen sends,
     * including saves, approvals and uploads.
     */
    private String BIANHAO="";
    /**
     * Second key from the intent; besides going into the requests, it picks the attachment
     * endpoint in GetFuJian and becomes MoBan_DocCode for the template lookup.
     */
    private String BIANHAO1="";
    /**
     * Header values from the intent, shown unchanged in the document info rows; djbh's text (from
     * DS_DJBH) is later read back as the document number for printing.
     */
    private String DS_ZDRQ="";
    private String DS_DJBH="";
    private String DS_ZDR="";
    private String DSDJ_LX="";
    private ImageView fanhui_dsxq;
    private LinearLayout text_daishen_xianshi;  //待审单据详情显示窗口
    private LinearLayout text_daishen_zibiao;  //待审单据子表窗口
    private LinearLayout shenheliucheng_huoqvkuang;  //审核流程获取
    private EditText shenhebohui_neirong;  //审核驳回内容
    private TextView shenhe_bohui_1;  //审核
    private TextView shenhe_bohui_2;  //逐级驳回
    private TextView shenhe_bohui_3;  //彻底驳回
    private TextView shenhe_zhuanfa_4;  //转发

    /**
     * Key/value rows of the main document, replaced by each detail response and rendered by
     * XianShi.
     */
    private ArrayList<DaiShenDanJu_xiangqing> dsdjxq=new ArrayList<DaiShenDanJu_xiangqing>();
    /**
     * First and second sub-table result sets, filled from getRespResult and getRespResult1 of the
     * same response.
     */
    private ArrayList<DaiShen_DanJu_ZiBiao_a> dsdjzb=new ArrayList<DaiShen_DanJu_ZiBiao_a>();
    private ArrayList<DaiShen_DanJu_ZiBiao_a> dsdjzb1=new ArrayList<DaiShen_DanJu_ZiBiao_a>();
    /**
     * Approval-flow steps, replaced on each flow response and drawn by ShenHeXianShi.
     */
    private ArrayList<ShenHeLiuChengHuoQv> shenheliuchenghuoqv=new ArrayList<ShenHeLiuChengHuoQv>();
    private ArrayList<ShenHeLiuCheng_ShenHe> shenheliucheng_shenhe=new ArrayList<ShenHeLiuCheng_ShenHe>();
    /**
     * Editable-field descriptors from GetBianJi; an empty list leaves every detail row read-only.
     */
    private ArrayList<DSDJ_BiaoJiPanDuan> panduanshifukebianji=new ArrayList<DSDJ_BiaoJiPanDuan>();


    /**
     * Built in PD_XianShi as a comma-joined list in the same order as bianji_id; it is sent as the
     * field list when saving and, when empty, disables the input check and the save-before-approve
     * rule.
     */
    private String BianJi_ID="";  //需要显示标记Fldname
    /**
     * Only the first descriptor's table is kept here, unlike the joined strings around it; the
     * per-field tables for dropdowns come from the tblname list instead.
     */
    private String TblName="";  //用于控制下拉框生成
    private String XL_RQ_PD="";  //数据类型：datetime、numeric、varchar，用于控制输入方式
    private String XLK_ =""; //是否下拉选择（1是下拉选择，0是可输入）
    private String PanDuan_ID="";  //需要显示的字表的KEY字段Fldchiname

    /**
     * These five lists are parallel: index f in each describes the same editable field, and
     * XianShi matches a detail row to its field by comparing panduan_id.get(f) with the row key.
     */
    private ArrayList<String> bianji_id=new ArrayList<String>();//需要显示标记Fldname集合
    private ArrayList<String> tblname=new ArrayList<String>();//控制下拉框生成集合
    private ArrayList<String> panduan_id=new ArrayList<String>();//需要显示的字表的KEY字段Fldchiname集合
    private ArrayList<String> xl_rq_pd=new ArrayList<String>();//控制下拉框时间或字符串或整形集合
    private ArrayList<String> xlk_=new ArrayList<String>();//判断使用哪个下拉集合

    /**
     * Container for the second sub-table, filled by XianShizb1.
     */
    private LinearLayout text_daishen_zibiao2;  //待审单据子表窗口2
    private TextView dsdj_baocun;  //编辑保存

    //选择框内容
    private LinearLayout xuanze_kuang;  //选择框
    /**
     * Options of the dropdown currently open; replaced by each ZiBiao_XiaLaShuJv response, so only
     * one dropdown's options are held at a time.
     */
    private ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> zibiaoxialaneironghuoqv=new ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>();//子表下拉框内容获取集合

    private LinearLayout zibiao_bt;
    private LinearLayout zibiao_bt2;
    private LinearLayout fujian_xianshik;
    private SimpleDateFormat sdf_00 =new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Reassigned each time a date dialog opens; the confirm handler reads this field when it is
     * clicked.
     */
    private DatePicker date;
    private Button btn_sure;
    private Button btn_cancel;
    /**
     * Values of the editable fields joined with commas; SYJG is rebuilt from the first input on
     * every save click, and SYJG1 is the copy that BianJiBaoCun sends.
     */
    String SYJG="";
    String SYJG1="";
    private LinearLayout fujiankuang;
    private TextView xinzeng_anniu;  //保存图片
    private ProgressDialog doalog;

    private ArrayList<DSDJ_BJ_BaoCun> bianjibaocun=new ArrayList<DSDJ_BJ_BaoCun>();
    /**
     * Compared with "1" in SetShenHE and set to "2" only by a successful BianJiBaoCun response.
     */
    private String PD_BaoCun="1";//1：编辑内容未保存，2：已保存
    /**
     * Attachment descriptors for this document, drawn by FuJianXianShi.
     */
    private ArrayList<ZiDingYiBiaoDanFuJian_HuoQv> fujianhuoqv=new ArrayList<ZiDingYiBiaoDanFuJian_HuoQv>();
    /**
     * Set from the forward screen's result; a non-empty value closes this screen.
     */
    private String RY_ID="";

    /**
     * The EditText of each editable detail row, added in the order the rows appear in the detail
     * response; the save joins their texts in this order.
     */
    private ArrayList<EditText> syjgnr= new ArrayList<EditText>();

    private TextView djbh;
    private TextView dsdj_lx;
    private TextView zdr;
    private TextView zdsj;
    private LinearLayout dayin_kk;
    private SharedPreferences userInfo_xqf;
    private LinearLayout dayin_anniu;

    private LinearLayout diannao_anniu;
    private LinearLayout dayin_xialakuang1;
    private TextView diannao_zi;
    private TextView dnhao1;
    private TextView dnhao2;
    private TextView dnhao3;
    private TextView dnhao4;
    private TextView dnhao5;
    /**
     * Printer number shown in diannao_zi; defaults to "1", is replaced by the stored getDaYinJi9
     * value when one exists, and by any of the five printer buttons.
     */
    private String DianNao_BH="1";

    private LinearLayout moban_anniu;
    private LinearLayout dayin_xialakuang2;
    private TextView moban_zi;
    /**
     * Templates from Get_DaYinMoBan; index i here pairs with checkbox i in gouxuan_list, and
     * DaYinMoBan_XianShi2 depends on that pairing.
     */
    private ArrayList<DaYinMoBan> huoqu_dayinmoban=new ArrayList<DaYinMoBan>();
    /**
     * Names, values and versions of the checked templates, rebuilt on every print click; entries
     * after the first carry a leading comma.
     */
    private ArrayList<String> MoBan_MC=new ArrayList<String>();
    private ArrayList<String> MoBan_ID=new ArrayList<String>();
    private ArrayList<String> MoBan_BBH=new ArrayList<String>();
    private ArrayList<CheckBox> gouxuan_list=new ArrayList<CheckBox>();//模板勾选集合
    private String MoBan_DocCode="";
    /**
     * Checked template names, values and versions joined into single strings by
     * DaYinMoBan_XianShi2.
     */
    private String MoBan_PinJie1="";
    private String MoBan_PinJie2="";
    private String MoBan_PinJie3="";

    private ArrayList<DaYin> dayin=new ArrayList<DaYin>();
    /**
     * Rows of print data for the document number, turned into the LYMB strings in GetMoBan.
     */
    private ArrayList<SM_DianZiMianDan_MoBan> mobanhuoqu=new ArrayList<SM_DianZiMianDan_MoBan>();

    /**
     * Carrier name from the first print-data row only, while LYMB11 collects the carrier of every
     * row.
     */
    private String LY_kuaidigongsiming="";
    private String LYMB1="";//标志
    private String LYMB2="";//打印标码
    private String LYMB3="";//收件公司名
    private String LYMB4="";//收件人
    private String LYMB5="";//收件电话
    private String LYMB6="";//收件地址
    private String LYMB7="";//寄件人
    private String LYMB8="";//寄件人电话
    private String LYMB9="";//寄件人地址
    private String LYMB10="";//订单号
    private String LYMB11="";//快递公司名
    private String LY_danjuhao="";//单据号
    /**
     * Photos held in local storage; the whole table is read here and only entries tagged "1" are
     * displayed or uploaded.
     */
    private ArrayList<ZDY_DaiShenDanJu_BJ> bj=new ArrayList<ZDY_DaiShenDanJu_BJ>();

    private TextView zhaopian_anniu1;

    private MyGridView gridview1;
    private TiWen_ImageSqlite danImageSqlite;
    private ArrayList<ImageEntityss> lianLuoDanImgList=new ArrayList<ImageEntityss>();

    /**
     * Used to build camera file names of the form IMG_yyyyMMdd_HHmmss.jpg, so two shots in the
     * same second get the same name.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");

    /**
     * Written by the download thread in returnBitMap and returned by that method.
     */
    Bitmap bitmap;
    private String imgName;
    private File file;
    /**
     * Camera output directory on external storage; the picture path is rebuilt from this plus
     * imgName when the camera returns.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
    private String picPath;
    private int picSize;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery pick; 99 is
     * the forward screen.
     */
    private static final int REQUESTCODEONEONE = 11;
    private static final int REQUESTCODEONETWO = 12;
    /**
     * Tag stored with each new photo; getImageList and BaoCun keep only entries whose tag is "1".
     */
    private String SanTUPanDuan="1";//添加图片区分，1代表此件的图片
    private ArrayList<YiKu_BaoCun> fahuo_bc=new ArrayList<YiKu_BaoCun>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing from savedInstanceState is restored; all state is rebuilt from the intent extras
        // and fresh requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daishendanju_xiangqing);
        BIANHAO=getIntent().getStringExtra("BIANHAO");
        BIANHAO1=getIntent().getStringExtra("BIANHAO1");
        DS_ZDRQ=getIntent().getStringExtra("DS_ZDRQ");
        DS_DJBH=getIntent().getStringExtra("DS_DJBH");
        DS_ZDR=getIntent().getStringExtra("DS_ZDR");
        DSDJ_LX=getIntent().getStringExtra("DSDJ_LX");
        // The template lookup keys on the document type, so the template list depends only on
        // BIANHAO1.
        MoBan_DocCode=BIANHAO1;
        // initview must run first: it creates doalog and danImageSqlite, which the requests and
        // the delete below use.
        initview(); //初始化
        // Runs asynchronously; the main detail is loaded only from its callback, after the
        // editable fields are known.
        GetBianJi();//获取需要编辑项
        // Exceptions thrown while building or sending these requests are shown in a dialog instead
        // of ending onCreate; later failures arrive through each request's onError.
        try {
            GetDaiShenDanJu_ZB();//获取子表信息
            GetFuJian();//获取附件列表
            // The approval flow is also requested again from XianShizb, so it may be drawn twice;
            // ShenHeXianShi clears its container each time, so the rows are not duplicated.
            GetShenHeLiuCheng();//获取审核流程
        } catch (Exception e) {
            showDialog(null,e.getMessage(),null);
        }
        // Clears every stored photo when the screen opens, so the photo grid starts empty for this
        // document.
        danImageSqlite.delete_SuoYou_Tu();
    }

    /**
     * 初始化控件
     */
    private void initview() {
        // The single progress dialog shared by all requests; each request shows it and its
        // callbacks dismiss it.
        doalog= ProgressDialog.showDialog(DaiShenDanJu_XiangQing.this);
        fanhui_dsxq=(ImageView) findViewById(R.id.fanhui_dsxq);
        fanhui_dsxq.setOnClickListener(this);
        text_daishen_xianshi=(LinearLayout) findViewById(R.id.text_daishen_xianshi);
        text_daishen_zibiao=(LinearLayout) findViewById(R.id.text_daishen_zibiao);
        shenheliucheng_huoqvkuang=(LinearLayout) findViewById(R.id.shenheliucheng_huoqvkuang);
        shenhebohui_neirong=(EditText) findViewById(R.id.shenhebohui_neirong);
        shenhe_bohui_1=(TextView) findViewById(R.id.shenhe_bohui_1);
        shenhe_bohui_1.setOnClickListener(this);
        shenhe_bohui_2=(TextView) findViewById(R.id.shenhe_bohui_2);
        shenhe_bohui_2.setOnClickListener(this);
        shenhe_bohui_3=(TextView) findViewById(R.id.shenhe_bohui_3);
        shenhe_bohui_3.setOnClickListener(this);
        shenhe_zhuanfa_4=(TextView) findViewById(R.id.shenhe_zhuanfa_4);
        shenhe_zhuanfa_4.setOnClickListener(this);
        dsdj_baocun=(TextView) findViewById(R.id.dsdj_baocun);
        dsdj_baocun.setOnClickListener(this);  //保存
        xinzeng_anniu=(TextView) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);  //保存图片
        //单据信息
        djbh=(TextView) findViewById(R.id.djbh);
        dsdj_lx=(TextView) findViewById(R.id.dsdj_lx);
        zdr=(TextView) findViewById(R.id.zdr);
        zdsj=(TextView) findViewById(R.id.zdsj);
        fujiankuang=(LinearLayout) findViewById(R.id.fujiankuang);
        zibiao_bt=(LinearLayout) findViewById(R.id.zibiao_bt);
        fujian_xianshik=(LinearLayout) findViewById(R.id.fujian_xianshik);

        xuanze_kuang=(LinearLayout) findViewById(R.id.xuanze_kuang);

        zibiao_bt2=(LinearLayout) findViewById(R.id.zibiao_bt2);

        text_daishen_zibiao2=(LinearLayout) findViewById(R.id.text_daishen_zibiao2);

        djbh.setText(DS_DJBH);
        zdr.setText(DS_ZDR);
        zdsj.setText(DS_ZDRQ);
        dsdj_lx.setText(DSDJ_LX);

        dayin_kk=(LinearLayout) findViewById(R.id.dayin_kk);
        // The print area is shown only when getIfAP returns "1"; a null/empty or any other value
        // hides it.
        if(!ValidateUtil.isNull(getIfAP())){
            if(getIfAP().equals("1")) {//为1时显示打印框，否则隐藏
                dayin_kk.setVisibility(View.VISIBLE);
            }else{
                dayin_kk.setVisibility(View.GONE);
            }
        }else{
            dayin_kk.setVisibility(View.GONE);
        }
        userInfo_xqf= getSharedPreferences(BaseFragment.PREFERENCES_NAME, MODE_PRIVATE);
        dayin_anniu=(LinearLayout) findViewById(R.id.dayin_anniu);
        dayin_anniu.setOnClickListener(this);  //打印

        diannao_anniu=(LinearLayout) findViewById(R.id.diannao_anniu);
        diannao_anniu.setOnClickListener(this);  //选择打印机
        moban_anniu=(LinearLayout) findViewById(R.id.moban_anniu);
        moban_anniu.setOnClickListener(this);  //选择模板
        dayin_xialakuang1=(LinearLayout) findViewById(R.id.dayin_xialakuang1);  //电脑打印机下拉框1
        dayin_xialakuang2=(LinearLayout) findViewById(R.id.dayin_xialakuang2);  //电脑打印机下拉框2
        diannao_zi=(TextView) findViewById(R.id.diannao_zi);
        moban_zi=(TextView) findViewById(R.id.moban_zi);
        dnhao1=(TextView) findViewById(R.id.dnhao1);
        dnhao1.setOnClickListener(this);
        dnhao2=(TextView) findViewById(R.id.dnhao2);
        dnhao2.setOnClickListener(this);
        dnhao3=(TextView) findViewById(R.id.dnhao3);
        dnhao3.setOnClickListener(this);
        dnhao4=(TextView) findViewById(R.id.dnhao4);
        dnhao4.setOnClickListener(this);
        dnhao5=(TextView) findViewById(R.id.dnhao5);
        dnhao5.setOnClickListener(this);
        // A stored printer number replaces the default "1" and is shown as the current printer.
        if(!ValidateUtil.isNull(getDaYinJi9())){//获取当前电脑是那个打印机
            DianNao_BH=getDaYinJi9();
            diannao_zi.setText("打印机"+DianNao_BH);
        }

        zhaopian_anniu1=(TextView) findViewById(R.id.zhaopian_anniu1);
        zhaopian_anniu1.setOnClickListener(this); //照相

        // Needs this activity as context; created before onCreate calls delete_SuoYou_Tu on it.
        danImageSqlite= new TiWen_ImageSqlite(DaiShenDanJu_XiangQing.this);
        gridview1=(MyGridView) findViewById(R.id.gridview1);
        // A long press deletes the stored image at that position in lianLuoDanImgList, then
        // reloads the grid.
        gridview1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ImageEntityss entityss=lianLuoDanImgList.get(position);
                danImageSqlite.delthis(entityss);
                // Hidden before reloading because getImageList makes the grid visible again only
                // when at least one tagged image remains; deleting the last one leaves it hidden.
                gridview1.setVisibility(View.GONE);
                getImageList();
                return true;
            }
        });
    }

    /**
     * 获取图片存储列表，用于生成列表使用
     */
    private void getImageList() {
        // Replaces lianLuoDanImgList with every stored image, so it holds the whole table, not
        // only tagged entries.
        lianLuoDanImgList= (ArrayList<ImageEntityss>) danImageSqlite.getAllImage();
        ArrayList<ImageEntityss>imagelist=new ArrayList<ImageEntityss>();
        for(int i=0;i<lianLuoDanImgList.size();i++){
            if(lianLuoDanImgList.get(i).getXuHao().equals("1")){  //1代表此件的图片
                imagelist.add(lianLuoDanImgList.get(i));
                // A new adapter is set for each tagged image with the list so far; the last one
                // set holds all of them. Example: three stored images, two tagged "1", give two
                // adapters, the second showing both images.
                TiWen_ImageAdapter adapter=new TiWen_ImageAdapter(imagelist,DaiShenDanJu_XiangQing.this);
                gridview1.setAdapter(adapter);
                gridview1.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view, dispatched on view id.
        switch (v.getId()) {
            //返回
            case R.id.fanhui_dsxq:
                finish();
                break;
            //编辑保存
            case R.id.dsdj_baocun:
                // Inputs are gathered only when there are editable fields; with none, the save is
                // sent with the strings as they stand.
                if(!ValidateUtil.isNull(BianJi_ID)){
                    //先获取所有输入内容再保存
                    for(int i=0;i< syjgnr.size();i++){
                        if(i==0){
                            SYJG= syjgnr.get(i).getText().toString();
                        }else{
                            SYJG= SYJG+","+ syjgnr.get(i).getText().toString();
                        }
                    }

                    SYJG1=SYJG;
                    // The joined string is checked as a whole, so blank fields are caught only
                    // when the whole joined result counts as empty to ValidateUtil.isNull.
                    if(ValidateUtil.isNull(SYJG1)){
                        showToast("请输入内容");
                        return;
                    }
                }

                BianJiBaoCun();
                break;
            //审核
            case R.id.shenhe_bohui_1:
                SetShenHE();
                break;

            //逐级驳回
            case R.id.shenhe_bohui_2:
                SetShenZhuJiBoHui();
                break;

            //彻底驳回
            case R.id.shenhe_bohui_3:
                SetShenCheDiBoHui();
                break;
            //转发
            case R.id.shenhe_zhuanfa_4:
                // Opens the forward screen with both keys under request code 99; onActivityResult
                // closes this screen when it returns 66 with a non-empty RY_ID.
                Intent zhuanfa =new Intent();
                zhuanfa.setClass(DaiShenDanJu_XiangQing.this, DaiShenDanJu_XiangQing_ZhuanFa.class);
                zhuanfa.putExtra("BIANHAO", BIANHAO);
                zhuanfa.putExtra("BIANHAO1", BIANHAO1);
                startActivityForResult(zhuanfa,99);
                break;
            //保存图片
            case R.id.xinzeng_anniu:
                BaoCun();
                break;
            //选择电脑打印机
            case R.id.diannao_anniu:
                // Toggles the printer list; choosing one of dnhao1 to dnhao5 hides it again.
                if(dayin_xialakuang1.getVisibility() == View.GONE){
                    dayin_xialakuang1.setVisibility(View.VISIBLE);
                }else{
                    dayin_xialakuang1.setVisibility(View.GONE);
                }
                break;

            case R.id.dayin_anniu:
                // Reads the checked templates and starts the print-data request.
                DaYinMoBan_XianShi2();//生成勾选项
                break;
            //选择模板
            case R.id.moban_anniu:
                // Each time the template list is opened, the templates are fetched again and the
                // checkboxes rebuilt, which clears earlier ticks.
                if(dayin_xialakuang2.getVisibility() == View.GONE){
                    dayin_xialakuang2.setVisibility(View.VISIBLE);
                    Get_DaYinMoBan();
                }else{
                    dayin_xialakuang2.setVisibility(View.GONE);
                }
                break;

            case R.id.dnhao1:
                diannao_zi.setText("打印机1");
                DianNao_BH="1";
                dayin_xialakuang1.setVisibility(View.GONE);
                break;

            case R.id.dnhao2:
                diannao_zi.setText("打印机2");
                DianNao_BH="2";
                dayin_xialakuang1.setVisibility(View.GONE);
                break;

            case R.id.dnhao3:
                diannao_zi.setText("打印机3");
                DianNao_BH="3";
                dayin_xialakuang1.setVisibility(View.GONE);
                break;

            case R.id.dnhao4:
                diannao_zi.setText("打印机4");
                DianNao_BH="4";
                dayin_xialakuang1.setVisibility(View.GONE);
                break;

            case R.id.dnhao5:
                diannao_zi.setText("打印机5");
                DianNao_BH="5";
                dayin_xialakuang1.setVisibility(View.GONE);
                break;

            //拍照或选择手机照片
            case R.id.zhaopian_anniu1:
                // Every photo added from this button is tagged "1" so it shows in the grid and is
                // uploaded.
                SanTUPanDuan="1";
                AlertDialog.Builder builder= new AlertDialog.Builder(this);
                builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The file name comes from the current time, and the empty file is created
                        // first so the camera has a destination; if creation fails, the camera is
                        // still launched.
                        Date date = new Date();
                        imgName = "IMG_" + format.format(date) + ".jpg";
                        file = new File(saveDir, imgName);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配android 7.0
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {
                            uri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        // With EXTRA_OUTPUT the camera writes the full picture to that location,
                        // and onActivityResult reads it back from saveDir plus imgName.
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intentCamera, REQUESTCODEONEONE);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the gallery; the result is resolved to a file path through the
                        // returned Uri, not through returned bitmap data.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODEONETWO);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();

                break;

            default:
                break;
        }
    }

    /**
     * 字段编辑保存
     */
    private void BianJiBaoCun() {
        // Sends the first field's table, the comma-joined field names and the comma-joined values;
        // the server must split names and values in the same order.
        DSDJ_BJ_BaoCun1 bj_baocun1=new DSDJ_BJ_BaoCun1(getToKen(),BIANHAO,TblName,BianJi_ID,SYJG1);
        NewSender sender = new NewSender();
        sender.send(bj_baocun1, new RequestListener<DSDJ_BJ_BaoCun>() {
            @Override
            public void onReceived(BaseResultEntity<DSDJ_BJ_BaoCun> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        bianjibaocun=(ArrayList<DSDJ_BJ_BaoCun>) response.getRespResult();
                        showToast("保存成功");
                        // Success hides the save button and marks the edit as saved, which allows
                        // SetShenHE; on error nothing changes, so approval stays blocked.
                        dsdj_baocun.setVisibility(View.GONE);
                        PD_BaoCun="2";

                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * 获取编辑标记
     */
    private void GetBianJi() {
        // The editable fields depend on the current staff member as well as both document keys.
        DSDJ_BiaoJiPanDuan1 bj_panduan1=new DSDJ_BiaoJiPanDuan1(getToKen(),getStaffno(),BIANHAO,BIANHAO1);
        NewSender sender = new NewSender();
        sender.send(bj_panduan1, new RequestListener<DSDJ_BiaoJiPanDuan>() {
            @Override
            public void onReceived(BaseResultEntity<DSDJ_BiaoJiPanDuan> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Builds the shared field lists, then loads the detail with the joined
                        // display names as the filter.
                        panduanshifukebianji=(ArrayList<DSDJ_BiaoJiPanDuan>) response.getRespResult();
                        //遍历出相应字段
                        PD_XianShi();
                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the detail is still loaded with an empty filter, so every row
                        // is read-only; an empty success result has the same effect.
                        GetDaiShenDanJuXQ("");
                    }
                });
            }
        });
    }

    /**
     * 遍历编辑调用显示
     */
    private void PD_XianShi() {
        // Example: two descriptors with display names "A" and "B" give PanDuan_ID "A,B", and the
        // five lists each gain two entries at indexes 0 and 1.
        for(int i=0;i<panduanshifukebianji.size();i++){
            if(i==0){
                PanDuan_ID=panduanshifukebianji.get(i).getFldChiName();
                BianJi_ID=panduanshifukebianji.get(i).getFldName();
                TblName=panduanshifukebianji.get(i).getTblName();
                XL_RQ_PD=panduanshifukebianji.get(i).getDataType();
                XLK_=panduanshifukebianji.get(i).getIfSelect();
            }else{
                PanDuan_ID=PanDuan_ID+","+panduanshifukebianji.get(i).getFldChiName();
                BianJi_ID=BianJi_ID+","+panduanshifukebianji.get(i).getFldName();
                XL_RQ_PD=XL_RQ_PD+","+panduanshifukebianji.get(i).getDataType();
                XLK_=XLK_+","+panduanshifukebianji.get(i).getIfSelect();
            }
            bianji_id.add(panduanshifukebianji.get(i).getFldName());
            tblname.add(panduanshifukebianji.get(i).getTblName());
            panduan_id.add(panduanshifukebianji.get(i).getFldChiName());
            xl_rq_pd.add(panduanshifukebianji.get(i).getDataType());
            xlk_.add(panduanshifukebianji.get(i).getIfSelect());
            // The save button is shown as soon as one editable field exists.
            dsdj_baocun.setVisibility(View.VISIBLE);
        }
        // Called once, after the whole loop, so the filter passed on holds every editable display
        // name.
        GetDaiShenDanJuXQ(PanDuan_ID);
    }

    /**
     * 获取待审单据详情
     */
    private void GetDaiShenDanJuXQ(final String PanDuan_ID) {
        // Uses the shared progress dialog; the other requests sent from onCreate may dismiss it
        // before this one finishes.
        doalog.show();
        DaiShenDanJu_xiangqing1 dsdjxiangqing1=new DaiShenDanJu_xiangqing1(getToKen(),BIANHAO,BIANHAO1);
        NewSender sender = new NewSender();
        sender.send(dsdjxiangqing1, new RequestListener<DaiShenDanJu_xiangqing>() {
            @Override
            public void onReceived(BaseResultEntity<DaiShenDanJu_xiangqing> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        dsdjxq =(ArrayList<DaiShenDanJu_xiangqing>) response.getRespResult();
                        // A null or empty result leaves the detail panel blank and shows nothing.
                        if(dsdjxq != null && dsdjxq.size() != 0){
                            XianShi(PanDuan_ID);
                        }
                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 显示窗口
     */
    private void XianShi(final String PanDuan_id){
        DaiShenDanJu_xiangqing xiangqing=null;
        for(int i=0;i<dsdjxq.size();i++){
            xiangqing=dsdjxq.get(i);
            // Each detail row gets its own inflated view with a read-only text and an editable
            // copy; only one of the two containers is left visible.
            View view = LayoutInflater.from(this).inflate(R.layout.daishendanju_suipian,null);
            TextView text1=(TextView) view.findViewById(R.id.text1);
            TextView text2=(TextView) view.findViewById(R.id.text2);
            EditText text3=(EditText) view.findViewById(R.id.text3);
            LinearLayout mei_kuang=(LinearLayout) view.findViewById(R.id.mei_kuang);
            LinearLayout you_kuang=(LinearLayout) view.findViewById(R.id.you_kuang);

            // Example: with filter "Qty,Date", key "Date" is found because ",Qty,Date," contains
            // ",Date,", while a key "Dat" is not.
            String key=xiangqing.getKey();
            text1.setText(key+"：");
            // Removes a midnight time part from date values, so a value ending in " 0:00:00" keeps
            // its date and a trailing space.
            text2.setText(xiangqing.getValue().replace("0:00:00",""));
            text3.setText(xiangqing.getValue().replace("0:00:00",""));

            // The editable list is one comma-joined string, so the key is matched against whole
            // comma-separated entries only. An empty filter
            // (the error path in GetBianJi) makes every row read-only.
            if((","+PanDuan_id+",").indexOf(","+xiangqing.getKey()+",")!=-1){
                mei_kuang.setVisibility(View.GONE);
                you_kuang.setVisibility(View.VISIBLE);
                // Adding here fixes the order of values in the save string: it follows the detail
                // rows, not the field descriptors.
                syjgnr.add(text3);

                // Scans every field descriptor and applies the input mode of the one whose display
                // name equals this row's key; descriptors for other keys change nothing.
                for(int f=0;f<xl_rq_pd.size();f++){
                    //日期类型
                    if(panduan_id.get(f).equals(xiangqing.getKey())&&xl_rq_pd.get(f).equals("datetime")){
                        // Date fields cannot be typed into; a click opens a date-picker dialog
                        // that writes the chosen date back into this row's EditText.
                        text3.setFocusable(false);//使得EditText不可编辑
                        text3.setFocusableInTouchMode(false);
                        text3.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View arg0){
                                final Dialog dBuilder = new Dialog(DaiShenDanJu_XiangQing.this, R.style.DialogStyle);
                                View dialogView = LayoutInflater.from(DaiShenDanJu_XiangQing.this).inflate(R.layout.dialog, null);

                                date = (DatePicker) dialogView.findViewById(R.id.date);
                                btn_sure = (Button) dialogView.findViewById(R.id.btn_sure);
                                btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
                                btn_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dBuilder.dismiss();
                                    }
                                });
                                btn_sure.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View view){
                                        // getMonth is zero-based, so one is added; the month is
                                        // not zero-padded but the day is. Example: year Y, month
                                        // index 2, day 7 gives "Y-3-07", and day 15 gives
                                        // "Y-3-15".
                                        int monthOfYear;
                                        if(date.getMonth()>9){
                                            monthOfYear=date.getMonth();
                                        }else{
                                            monthOfYear=0+date.getMonth();
                                        }
                                        monthOfYear=monthOfYear+1;
                                        String month00=monthOfYear+"";
                                        int hd=date.getDayOfMonth();
                                        String dayOfMonth="";
                                        if(hd>9){
                                            dayOfMonth=hd+"";
                                        }else{
                                            dayOfMonth="0"+hd;
                                        }
                                        text3.setText(date.getYear() + "-" + month00 + "-" + dayOfMonth);

                                        dBuilder.dismiss();
                                    }
                                });
                                dBuilder.setContentView(dialogView);
                                dBuilder.show();
                            }
                        });
                    }
                    //数字类型
                    if(panduan_id.get(f).equals(xiangqing.getKey())&&xl_rq_pd.get(f).equals("numeric")){
                        // Numeric fields accept digits and a decimal point but no sign, through
                        // DigitsKeyListener(false, true).
                        text3.setInputType(InputType.TYPE_NULL);
                        text3.setKeyListener(new DigitsKeyListener(false,true));//使得只能输入数字
                    }
                    //字符串类型（可输入）
                    if(panduan_id.get(f).equals(xiangqing.getKey())&&xl_rq_pd.get(f).equals("varchar")&&xlk_.get(f).equals("0")){
                        // Free-text fields stay editable by keyboard.
                        text3.setFocusable(true);//使得EditText可编辑
                        text3.setFocusableInTouchMode(true);
                    }
                    //下拉类型
                    final int finalF=f;
                    if(panduan_id.get(f).equals(xiangqing.getKey())&&xl_rq_pd.get(f).equals("varchar")&&xlk_.get(f).equals("1")){  //生成下拉框
                        text3.setFocusable(false);//使得EditText不可编辑
                        text3.setFocusableInTouchMode(false);
                        // A click loads this field's options and shows the choice panel at once;
                        // it is filled when the options arrive.
                        text3.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View arg0){
                                //选择框
                                String BianJi_ID=bianji_id.get(finalF);
                                String TblName=tblname.get(finalF);
                                // The field name and table come from the lists by index finalF, not
                                // from the fields reused for saving. Each dropdown therefore
                                // queries its own table.
                                ZiBiao_XiaLaShuJv(BianJi_ID,text3,TblName);
                                xuanze_kuang.setVisibility(View.VISIBLE);

                            }
                        });
                    }
                }
            }else{
                // Rows not in the filter show only the read-only text.
                mei_kuang.setVisibility(View.VISIBLE);
                you_kuang.setVisibility(View.GONE);
            }
            text_daishen_xianshi.addView(view);
        }
    }


    /**
     * 下拉框内容获取
     */
    private void ZiBiao_XiaLaShuJv(final String BianJi_ID,final EditText text,String TblName) {
        // Options are requested per table and field, so each dropdown fetches its own list every
        // time it is opened.
        XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1 xiala_kuang1=new XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1(getToKen(),TblName,BianJi_ID);
        NewSender sender = new NewSender();
        sender.send(xiala_kuang1, new RequestListener<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>() {
            @Override
            public void onReceived(BaseResultEntity<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the shared option list and renders it for the EditText that
                        // opened the dropdown.
                        zibiaoxialaneironghuoqv=(ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>) response.getRespResult();
                        XiaLaKuangXianShi_Zb(text);
                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                // On error nothing changes, so the panel opened by the click keeps whatever
                // options it held before.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

    }

    /**
     * 下拉框内容显示
     */
    private void XiaLaKuangXianShi_Zb(final EditText text){
        // Clears the options of any earlier dropdown before adding these.
        xuanze_kuang.removeAllViews();
        for(int r=0;r<zibiaoxialaneironghuoqv.size();r++){
            final XianZengBiaoDanZiBiaoNeiRongXiaLaKuang entity5=zibiaoxialaneironghuoqv.get(r);
            View view = LayoutInflater.from(this).inflate(R.layout.xialakuang,null);
            TextView xiala_text=(TextView)view.findViewById(R.id.xiala_text);

            String xialatext=entity5.getSelectValue();
            xiala_text.setText(xialatext);
            xuanze_kuang.addView(view);
            // Choosing an option copies its value into the target EditText and closes the panel;
            // it reaches the server only through the save button.
            view.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    text.setText(entity5.getSelectValue());
                    xuanze_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 获取子表内容
     */
    private void GetDaiShenDanJu_ZB() {
        // Shares doalog with the other requests started in onCreate.
        doalog.show();
        DaiShen_DanJu_ZiBiao1 dsdj_zb=new DaiShen_DanJu_ZiBiao1(getToKen(),BIANHAO,BIANHAO1);
        NewSender sender = new NewSender();
        sender.send(dsdj_zb, new RequestListener<DaiShen_DanJu_ZiBiao_a>() {
            @Override
            public void onReceived(BaseResultEntity<DaiShen_DanJu_ZiBiao_a> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        // Both result sets come from one response; an empty set hides its header,
                        // and a non-empty one is drawn into its own container.
                        dsdjzb=(ArrayList<DaiShen_DanJu_ZiBiao_a>) response.getRespResult();
                        dsdjzb1=(ArrayList<DaiShen_DanJu_ZiBiao_a>) response.getRespResult1();
                        if(dsdjzb.size()<1){
                            zibiao_bt.setVisibility(View.GONE);
                        }else{
                            zibiao_bt.setVisibility(View.VISIBLE);
                            XianShizb();
                        }
                        if(dsdjzb1.size()<1){
                            zibiao_bt2.setVisibility(View.GONE);
                        }else{
                            zibiao_bt2.setVisibility(View.VISIBLE);
                            XianShizb1();
                        }
                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                    }
                });
            }
        });
    }

    /** 显示第一个子表
     *
     */
    private void XianShizb(){
        // Each record's key/value pairs become rows, followed by one separator view, so records
        // appear as blocks in response order.
        DaiShen_DanJu_ZiBiao zb=null;
        for(int i=0;i<dsdjzb.size();i++){
            View view = LayoutInflater.from(this).inflate(R.layout.zibiao_hangxian,null);
            ImageView fg_xian=(ImageView)view.findViewById(R.id.fg_xian);


            for(int h=0;h<dsdjzb.get(i).getList().size();h++){
                zb=dsdjzb.get(i).getList().get(h);

                View view1 = LayoutInflater.from(this).inflate(R.layout.daishendanju_suipian_zb,null);
                TextView text1=(TextView) view1.findViewById(R.id.text1);
                TextView text2=(TextView) view1.findViewById(R.id.text2);

                text1.setText(zb.getKey()+"：");
                // The same midnight-time removal as the main detail rows.
                text2.setText(zb.getValue().replace("0:00:00",""));

                text_daishen_zibiao.addView(view1);
            }
            text_daishen_zibiao.addView(view);
        }
        // Requests the approval flow again once the first sub-table is drawn; this happens only
        // when that sub-table is non-empty.
        GetShenHeLiuCheng();
    }

    /** 显示第二个子表
     *
     */
    private void XianShizb1(){
        // Draws the second sub-table the same way into its own container, without requesting the
        // flow again.
        DaiShen_DanJu_ZiBiao zb1=null;
        for(int i=0;i<dsdjzb1.size();i++){
            View view = LayoutInflater.from(this).inflate(R.layout.zibiao_hangxian,null);
            ImageView fg_xian=(ImageView)view.findViewById(R.id.fg_xian);

            for(int h=0;h<dsdjzb1.get(i).getList().size();h++){
                zb1=dsdjzb1.get(i).getList().get(h);

                View view1 = LayoutInflater.from(this).inflate(R.layout.daishendanju_suipian_zb,null);
                TextView text1=(TextView) view1.findViewById(R.id.text1);
                TextView text2=(TextView) view1.findViewById(R.id.text2);

                text1.setText(zb1.getKey()+"：");
                text2.setText(zb1.getValue().replace("0:00:00",""));


                text_daishen_zibiao2.addView(view1);
            }
            text_daishen_zibiao2.addView(view);
        }
    }
    /**
     * 获取审核流程
     */
    private void GetShenHeLiuCheng() {
        doalog.show();
        // Passes BIANHAO1 before BIANHAO, the same order the approve and reject requests use.
        ShenHeLiuChengHuoQv1 shenhe_huoqv1=new ShenHeLiuChengHuoQv1(getToKen(),BIANHAO1,BIANHAO);
        NewSender sender = new NewSender();
        sender.send(shenhe_huoqv1, new RequestListener<ShenHeLiuChengHuoQv>() {
            @Override
            public void onReceived(BaseResultEntity<ShenHeLiuChengHuoQv> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        shenheliuchenghuoqv=(ArrayList<ShenHeLiuChengHuoQv>) response.getRespResult();
                        ShenHeXianShi();
                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 显示审核流程
     */
    private void ShenHeXianShi(){
        ShenHeLiuChengHuoQv lcheng=null;
        // Clearing first lets repeated calls replace the flow rows instead of appending to them.
        shenheliucheng_huoqvkuang.removeAllViews();
        for(int i=0;i<shenheliuchenghuoqv.size();i++){
            lcheng=shenheliuchenghuoqv.get(i);
            View view= LayoutInflater.from(this).inflate(R.layout.shenheliucheng_suipian,null);
            TextView textlc_1=(TextView) view.findViewById(R.id.textlc_1);  //审核部门
            TextView textlc_2=(TextView) view.findViewById(R.id.textlc_2);  //审核人
            TextView textlc_3=(TextView) view.findViewById(R.id.textlc_3);   //审核日期
            TextView textlc_4=(TextView) view.findViewById(R.id.textlc_4);  //审核内容
            TextView textlc_5=(TextView) view.findViewById(R.id.textlc_5);  //审核状态

            textlc_1.setText(lcheng.getAuName());
            textlc_2.setText(lcheng.getStaffName());
            // A null/empty audit date is shown as blank text.
            if(ValidateUtil.isNull(lcheng.getAuditDate())){
                textlc_3.setText("");
            }else{
                textlc_3.setText(lcheng.getAuditDate());
            }

            textlc_4.setText(lcheng.getMemo());

            // The state text is HTML-escaped: unescapeHtml4 turns entities back into tags and
            // Html.fromHtml renders them. Example: "&lt;b&gt;OK&lt;/b&gt;" is shown as a bold OK.
            String text=lcheng.getStateT();
            String str3=StringEscapeUtils.unescapeHtml4(text);
            Spanned html=Html.fromHtml(str3);
            textlc_5.setText(html);
            shenheliucheng_huoqvkuang.addView(view);
        }
    }

    /**
     * 审核
     */
    private void SetShenHE() {
        // When editable fields exist, approval is refused until a save has succeeded (PD_BaoCun
        // "2"); without editable fields it goes ahead directly.
        if(!ValidateUtil.isNull(BianJi_ID)){
            if(PD_BaoCun.equals("1")){
                showToast("请保存后再进行审核");
                return;
            }
        }
        doalog.show();
        // The text in the memo box goes with the approval, and may be empty.
        ShenHeLiuCheng_ShenHe1 shenhe1=new ShenHeLiuCheng_ShenHe1(getToKen(),BIANHAO1,BIANHAO,getStaffno(),shenhebohui_neirong.getText().toString());
        NewSender sender = new NewSender();
        sender.send(shenhe1, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(BaseResultEntity<ShenHeLiuCheng_ShenHe> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        shenheliucheng_shenhe=(ArrayList<ShenHeLiuCheng_ShenHe>) response.getRespResult();
                        showToast("审核提交成功");
                        // Success closes the screen; on error it stays open and shows the message.
                        finish();
                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }
    /**
     * 逐级驳回
     */
    private void SetShenZhuJiBoHui() {
        // Step-by-step rejection: no save check, but the same memo box and the same
        // close-on-success.
        doalog.show();
        ShenHeLiuCheng_ZhuJiBoHui1 shenhe1=new ShenHeLiuCheng_ZhuJiBoHui1(getToKen(),BIANHAO1,BIANHAO,getStaffno(),shenhebohui_neirong.getText().toString());
        NewSender sender = new NewSender();
        sender.send(shenhe1, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(BaseResultEntity<ShenHeLiuCheng_ShenHe> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        shenheliucheng_shenhe=(ArrayList<ShenHeLiuCheng_ShenHe>) response.getRespResult();
                        showToast("逐级驳回提交成功");
                        finish();
                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }
    /**
     * 彻底驳回
     */
    private void SetShenCheDiBoHui() {
        // Full rejection: same parameters and handling as the other two audit actions; only the
        // request class differs.
        doalog.show();
        ShenHeLiuCheng_CheDiBoHui1 shenhe1=new ShenHeLiuCheng_CheDiBoHui1(getToKen(),BIANHAO1,BIANHAO,getStaffno(),shenhebohui_neirong.getText().toString());
        NewSender sender = new NewSender();
        sender.send(shenhe1, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(BaseResultEntity<ShenHeLiuCheng_ShenHe> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        shenheliucheng_shenhe=(ArrayList<ShenHeLiuCheng_ShenHe>) response.getRespResult();
                        showToast("彻底驳回提交成功");
                        finish();
                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 获取附件
     */
    private void GetFuJian() {
        doalog.show();
        //04、05、08类单据使用另一个附件接口
        if ((BIANHAO1.equals("04") || BIANHAO1.equals("05")||BIANHAO1.equals("08"))) {
            // This endpoint takes only BIANHAO; the other branch also sends BIANHAO1. Both results
            // are drawn by FuJianXianShi.
            XJZiDingYiBiaoDanFuJian_HuoQv1 fujianhuoqv1= new XJZiDingYiBiaoDanFuJian_HuoQv1(getToKen(), BIANHAO);
            NewSender sender = new NewSender();
            sender.send(fujianhuoqv1, new RequestListener<ZiDingYiBiaoDanFuJian_HuoQv>() {
                @Override
                public void onReceived(BaseResultEntity<ZiDingYiBiaoDanFuJian_HuoQv> response, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            doalog.dismiss();
                            fujianhuoqv = (ArrayList<ZiDingYiBiaoDanFuJian_HuoQv>) response.getRespResult();
                            FuJianXianShi();
                        }
                    });
                }

                @Override
                public void onError(Exception error, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            doalog.dismiss();
                        }
                    });
                }
            });
        }else{
            ZiDingYiBiaoDanFuJian_HuoQv1 fujianhuoqv1= new ZiDingYiBiaoDanFuJian_HuoQv1(getToKen(), BIANHAO, BIANHAO1);
            NewSender sender = new NewSender();
            sender.send(fujianhuoqv1, new RequestListener<ZiDingYiBiaoDanFuJian_HuoQv>() {
                @Override
                public void onReceived(BaseResultEntity<ZiDingYiBiaoDanFuJian_HuoQv> response, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            doalog.dismiss();
                            fujianhuoqv = (ArrayList<ZiDingYiBiaoDanFuJian_HuoQv>) response.getRespResult();
                            FuJianXianShi();
                        }
                    });
                }

                @Override
                public void onError(Exception error, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            doalog.dismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * 附件显示
     */
    private void FuJianXianShi() {
        // The attachment frame is hidden when there are none and shown otherwise; the list is
        // rebuilt from scratch each time.
        if(fujianhuoqv.size()<1){
            fujiankuang.setVisibility(View.GONE);
        }else{
            fujiankuang.setVisibility(View.VISIBLE);
        }

        fujian_xianshik.removeAllViews();
        for(int i=0;i<fujianhuoqv.size();i++){
            final ZiDingYiBiaoDanFuJian_HuoQv entityy=fujianhuoqv.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.xingqingyemian_fujian_suipian,null);
            TextView text_fj1=(TextView)view.findViewById(R.id.text_fj1);
            TextView text_fj2=(TextView)view.findViewById(R.id.text_fj2);
            TextView text_fj3=(TextView)view.findViewById(R.id.text_fj3);
            TextView text_fj4=(TextView)view.findViewById(R.id.text_fj4);

            text_fj1.setText(entityy.getFileName());
            text_fj2.setText(entityy.getStaffName());
            text_fj3.setText(entityy.getTrnDate());
            text_fj4.setText(entityy.getMemo());
            fujian_xianshik.addView(view);

            // Tapping an attachment opens the viewer screen with the descriptor passed as an
            // extra.
            view.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    Intent ss =new Intent();
                    ss.setClass(DaiShenDanJu_XiangQing.this, BiaoDan_XiangQing_Tu.class);
                    ss.putExtra("entityy", entityy);
                    startActivity(ss);
                }
            });
        }
    }

    /**
     * 获取打印模板
     */
    private void Get_DaYinMoBan() {
        // MoBan_DocCode is set from BIANHAO1 in onCreate, so this stops only when that extra is
        // null or empty.
        if(ValidateUtil.isNull(MoBan_DocCode)){
            showToast("请先选择单据");
            return;
        }
        DaYinMoBan1 dyinmoban=new DaYinMoBan1(MoBan_DocCode,getStaffno());
        // Templates and print data use NewSender_SM, a different sender from the document
        // requests.
        NewSender_SM sender = new NewSender_SM();
        sender.send(dyinmoban, new RequestListener<DaYinMoBan>() {
            @Override
            public void onReceived(BaseResultEntity<DaYinMoBan> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        huoqu_dayinmoban=(ArrayList<DaYinMoBan>) response.getRespResult();
                        DaYinMoBan_XianShi();

                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error.getMessage());
                    }
                });
            }
        });

    }

    /**
     * 显示模板
     */
    private void DaYinMoBan_XianShi(){
        // Both are cleared together so that checkbox i always belongs to template i.
        dayin_xialakuang2.removeAllViews();
        gouxuan_list.clear();
        for(int i=0;i<huoqu_dayinmoban.size();i++){
            DaYinMoBan moban=huoqu_dayinmoban.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_dayinmoban,null);
            CheckBox cem_gxk=(CheckBox)view.findViewById(R.id.cem_gxk);
            TextView zi=(TextView)view.findViewById(R.id.zi);
            String xialatext=moban.getTempletName();
            zi.setText(xialatext);
            gouxuan_list.add(cem_gxk);
            dayin_xialakuang2.addView(view);
        }
    }

    private void DaYinMoBan_XianShi2(){
        // Printing needs the document number shown in djbh.
        if(ValidateUtil.isNull(djbh.getText().toString())){
            showToast("单据号为空不能打印！");
            return;
        }

        MoBan_MC.clear();
        MoBan_ID.clear();
        MoBan_BBH.clear();
        // Uses the checkbox index to read the template, so the two lists must have been built
        // together by DaYinMoBan_XianShi.
        for(int j1=0;j1<gouxuan_list.size();j1++){   //遍历
            DaYinMoBan dayinmob= huoqu_dayinmoban.get(j1);
            CheckBox xuanzhong= gouxuan_list.get(j1);
            if(xuanzhong.isChecked()){//得到被选中的项
                // The first checked template is stored plain and later ones with a leading comma,
                // so joining the entries gives a comma-separated string. Example: checked "A" and
                // "B" give ["A", ",B"].
                if(MoBan_ID.size()==0){
                    MoBan_MC.add(dayinmob.getTempletName());
                    MoBan_ID.add(dayinmob.getTempletValue());
                    MoBan_BBH.add(dayinmob.getVersion());
                }else{
                    MoBan_MC.add(","+dayinmob.getTempletName());
                    MoBan_ID.add(","+dayinmob.getTempletValue());
                    MoBan_BBH.add(","+dayinmob.getVersion());
                }
            }
        }
        // With exactly one checked template the joined fields are overwritten; with any other
        // count the entries are appended to what the fields already hold.
        if(MoBan_ID.size()==1){
            for(int h=0;h<MoBan_ID.size();h++){
                MoBan_PinJie1=MoBan_MC.get(h).toString();
                MoBan_PinJie2=MoBan_ID.get(h).toString();
                MoBan_PinJie3=MoBan_BBH.get(h).toString();
            }
        }else{
            for(int h=0;h<MoBan_ID.size();h++){
                MoBan_PinJie1=MoBan_PinJie1+MoBan_MC.get(h).toString();
                MoBan_PinJie2=MoBan_PinJie2+MoBan_ID.get(h).toString();
                MoBan_PinJie3=MoBan_PinJie3+MoBan_BBH.get(h).toString();
            }
        }
        // Print data is requested whether or not any template was checked.
        GetMoBan();
    }

    /**
     * 获取模板数据
     */
    private void GetMoBan(){
        // The document number goes to the print screen and is also the key of the print-data
        // request.
        LY_danjuhao=djbh.getText().toString();
        SM_DianZiMianDan_MoBan1 getmoban1=new SM_DianZiMianDan_MoBan1(djbh.getText().toString(),"");
        NewSender_SM sender = new NewSender_SM();
        sender.send(getmoban1, new RequestListener<SM_DianZiMianDan_MoBan>() {
            @Override
            public void onReceived(BaseResultEntity<SM_DianZiMianDan_MoBan> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        mobanhuoqu=(ArrayList<SM_DianZiMianDan_MoBan>) response.getRespResult();
                        // An empty result stops with a message and does not open the print screen.
                        if(ValidateUtil.isNull(mobanhuoqu)){
                            showToast("此单据暂无模板数据！");
                        }else{
                            // The first row overwrites each field, so earlier print runs leave
                            // nothing behind; later rows are appended after commas. Example:
                            // receivers "P" and "Q" give LYMB4 "P,Q".
                            for (int i=0;i<mobanhuoqu.size();i++){
                                if(i==0) {
                                    LY_kuaidigongsiming = mobanhuoqu.get(i).getTrafficCompany();
                                    LYMB1 = mobanhuoqu.get(i).getMark();
                                    LYMB2 = mobanhuoqu.get(i).getDatoubi();
                                    LYMB3 = mobanhuoqu.get(i).getReceiverCompany();
                                    LYMB4 = mobanhuoqu.get(i).getReceiverName();
                                    LYMB5 = mobanhuoqu.get(i).getReceiverPhone();
                                    // Province, city, county and street are joined with no
                                    // separator into one address.
                                    LYMB6 = mobanhuoqu.get(i).getReceiverProv() +mobanhuoqu.get(i).getReceiverCity() + mobanhuoqu.get(i).getReceiverCounty() + mobanhuoqu.get(i).getReceiverAddress();
                                    LYMB7 = mobanhuoqu.get(i).getSenderName();
                                    LYMB8 = mobanhuoqu.get(i).getSenderPhone();
                                    LYMB9 = mobanhuoqu.get(i).getSenderProv() +mobanhuoqu.get(i).getSenderCity()+mobanhuoqu.get(i).getSenderCounty() + mobanhuoqu.get(i).getSenderAddress();
                                    LYMB10 = mobanhuoqu.get(i).getOrderCode();
                                    LYMB11=mobanhuoqu.get(i).getTrafficCompany();
                                }else {
                                    LYMB1 = LYMB1 + "," + mobanhuoqu.get(i).getMark();
                                    LYMB2 = LYMB2 + "," + mobanhuoqu.get(i).getDatoubi();
                                    LYMB3 = LYMB3 + "," + mobanhuoqu.get(i).getReceiverCompany();
                                    LYMB4 = LYMB4 + "," + mobanhuoqu.get(i).getReceiverName();
                                    LYMB5 = LYMB5 + "," + mobanhuoqu.get(i).getReceiverPhone();
                                    LYMB6 = LYMB6 + "," + mobanhuoqu.get(i).getReceiverProv() +mobanhuoqu.get(i).getReceiverCity()+ mobanhuoqu.get(i).getReceiverCounty() + mobanhuoqu.get(i).getReceiverAddress();
                                    LYMB7 = LYMB7 + "," + mobanhuoqu.get(i).getSenderName();
                                    LYMB8 = LYMB8 + "," + mobanhuoqu.get(i).getSenderPhone();
                                    LYMB9 = LYMB9 + "," + mobanhuoqu.get(i).getSenderProv() +mobanhuoqu.get(i).getSenderCity()+mobanhuoqu.get(i).getSenderCounty() + mobanhuoqu.get(i).getSenderAddress();
                                    LYMB10 = LYMB10 + "," + mobanhuoqu.get(i).getOrderCode();
                                    LYMB11=LYMB11+","+mobanhuoqu.get(i).getTrafficCompany();
                                }
                            }

                            // Every joined field is passed as an extra; the print screen must
                            // split them on commas in row order.
                            Intent ss_1 = new Intent();
                            ss_1.putExtra("LYMB1", LYMB1);
                            ss_1.putExtra("LYMB2", LYMB2);
                            ss_1.putExtra("LYMB3", LYMB3);
                            ss_1.putExtra("LYMB4", LYMB4);
                            ss_1.putExtra("LYMB5", LYMB5);
                            ss_1.putExtra("LYMB6", LYMB6);
                            ss_1.putExtra("LYMB7", LYMB7);
                            ss_1.putExtra("LYMB8", LYMB8);
                            ss_1.putExtra("LYMB9", LYMB9);
                            ss_1.putExtra("LYMB10", LYMB10);
                            ss_1.putExtra("LYMB11",LYMB11);
                            ss_1.putExtra("LY_danjuhao", LY_danjuhao);
                            ss_1.putExtra("LY_kuaidigongsiming",LY_kuaidigongsiming);
                            ss_1.setClass(DaiShenDanJu_XiangQing.this, LanYa_DaYin_Activity.class);
                            startActivity(ss_1);
                        }
                    }
                });
            }
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // The picture path is rebuilt from the name chosen when the camera was started;
            // available() on a new FileInputStream gives the file size in bytes.
            case REQUESTCODEONEONE:if(resultCode == RESULT_OK){
                try {
                    picPath = saveDir + "/" + imgName;
                    picSize = new FileInputStream(picPath).available();
                    Log.e("图片大小", "" + picSize);

                    ImageEntityss entityss=new ImageEntityss();
                    entityss.setImgName(imgName);
                    entityss.setImgPath(picPath);
                    entityss.setXuHao(SanTUPanDuan); //1用于区分此件
                    entityss.setImgSize(picSize+"");
                    // The photo is stored with the current tag, then the grid is reloaded to show
                    // it.
                    danImageSqlite.save(entityss);
                    getImageList();

                    // Copies the picture into the gallery and asks the media scanner to index the
                    // file.
                    MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");
                    Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(picPath);
                    Uri uri = Uri.fromFile(f);
                    intentBc.setData(uri);
                    sendBroadcast(intentBc);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {
                // A cancelled or failed capture deletes the empty file created before launch.
                if (file != null) file.delete();
            }
            break;
            case REQUESTCODEONETWO:if(resultCode == RESULT_OK){
                Uri uri = data.getData();
                // The file path and display name are looked up through the returned Uri; a null
                // path ends handling with no image saved.
                String[] proj = {MediaStore.Images.Media.DATA,MediaStore.Images.ImageColumns.DISPLAY_NAME};

                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                if(cursor!=null){
                    int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                    cursor.moveToFirst();
                    if (cursor.getString(column_index) == null) break;
                    Log.e("图片路径",cursor.getString(column_index));
                    Log.e("图片名",cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)));

                    FileInputStream fis = null;
                    try {
                        // The stream is opened only to confirm the file can be read and to measure
                        // its size; a missing file ends handling without saving.
                        fis = new FileInputStream(cursor.getString(column_index));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    }

                    ImageEntityss entityss=new ImageEntityss();
                    entityss.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)));
                    entityss.setImgPath(cursor.getString(column_index));
                    entityss.setXuHao(SanTUPanDuan); //1用于区分此件
                    try {
                        entityss.setImgSize(""+fis.available());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    danImageSqlite.save(entityss);
                    getImageList();
                }
            }
            break;
            // Result code 66 with a non-empty RY_ID from the forward screen closes this screen as
            // well.
            case 99:
                if (resultCode == 66) {
                    RY_ID = data.getStringExtra("RY_ID");
                    if (!ValidateUtil.isNull(RY_ID)) {
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and returns it as Base64 with the DEFAULT flag,
     * which inserts line breaks; a null bitmap gives null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads a local file downsampled by decodeBitmap, recompresses it as JPEG at quality 40 and
     * returns Base64; a file that cannot be decoded gives "".
     */
    private String bitmapToString(String filePath) {
        Bitmap bm = decodeBitmap(filePath);
        if (bm == null) return "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, the second decodes with a sample
     * size that scales the longest side to roughly 650 pixels.
     */
    public Bitmap decodeBitmap(String filePath){
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        Bitmap bitmap =BitmapFactory.decodeFile(filePath, options);

        //只读取尺寸，按最长边除以650得到采样率
        float width=options.outWidth;
        float height=options.outHeight;
        System.out.println("真实图片高度："+height+"宽度:"+width);
        // Example: a 3000 by 2000 image gives 3000/650 = 4.6, cut to 4, and decodes to about 750
        // by 500; a 600 by 400 image gives 0, so the sample size falls back to 1.
        int x=(int)((height>width?height:width)/650);//采集样

        options.inSampleSize=x>0?x:1;
        // This must be cleared before the second decode, or decodeFile would again return only the
        // bounds.
        options.inJustDecodeBounds=false;
        bitmap= BitmapFactory.decodeFile(filePath,options);
        if (bitmap == null) return null;

        int bitmapWidth=bitmap.getWidth();
        int bitmapHeight=bitmap.getHeight();
        System.out.println("缩略图高度："+bitmapHeight+"宽度:"+bitmapWidth);

        return bitmap;
    }

    //下载图片
    public Bitmap returnBitMap(final String url) {
        //开启子线程进行网络请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;
                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    //调用openConnection()方法会返回一个HttpURLConnection的实例
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    //setDoInput方法实现数据的读取
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // The downloaded image is stored in the shared bitmap field, where a later
                    // call can return it.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        return bitmap;
    }

    /**
     * Builds "|"-separated names and Base64 data for the images tagged "1", reading local files
     * through bitmapToString and paths containing "http" through returnBitMap.
     */
    private void BaoCun(){
        String danConentName="";
        String danConentPath="";
        for(int i=0;i<lianLuoDanImgList.size();i++){
            if(lianLuoDanImgList.get(i).getXuHao().equals("1")){
                // The separator is left off only at the last index of the whole list. Example:
                // three images, all tagged, give names "a|b|c" and three Base64 parts joined the
                // same way.
                if(i!=lianLuoDanImgList.size()-1){
                    danConentName=danConentName+lianLuoDanImgList.get(i).getImgName()+"|";

                    if(lianLuoDanImgList.get(i).getImgPath().indexOf("http")==-1){
                        danConentPath=danConentPath+bitmapToString(lianLuoDanImgList.get(i).getImgPath())+"|";
                    }else{
                        danConentPath=danConentPath+bitmapToBase64(returnBitMap(lianLuoDanImgList.get(i).getImgPath()))+"|";
                    }

                }else{
                    danConentName=danConentName+lianLuoDanImgList.get(i).getImgName();

                    if(lianLuoDanImgList.get(i).getImgPath().indexOf("http")==-1) {
                        danConentPath=danConentPath+bitmapToString(lianLuoDanImgList.get(i).getImgPath());
                    }else{
                        danConentPath=danConentPath+bitmapToBase64(returnBitMap(lianLuoDanImgList.get(i).getImgPath()));
                    }

                }
            }
        }
        // No tagged images means no data, so nothing is sent.
        if(ValidateUtil.isNull(danConentPath)){
            showToast("图片不能为空！");
            return;
        }

        //上传图片
        DaiShenDanJu_Tu_BC danju_baocun=new DaiShenDanJu_Tu_BC(getToKen(),BIANHAO,getStaffno(),"",danConentPath);
        NewSender sender=new NewSender();
        sender.send(danju_baocun, new RequestListener<YiKu_BaoCun>() {
            @Override
            public void onReceived(BaseResultEntity<YiKu_BaoCun> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fahuo_bc=(ArrayList<YiKu_BaoCun>) response.getRespResult();
                        showToast("图片保存成功");
                        // A successful upload closes the screen; on error it stays open with the
                        // message.
                        finish();
                    }
                });
            }

            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error.getMessage());
                    }
                });

            }
        });

    }
}
