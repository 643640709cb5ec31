/*
 * Shows one construction order and the follow-up work on it. onCreate reads the passed OrderEntity
 * and an install flag, builds the views and loads the order detail; every onStart then reloads
 * photo types and photos, the signature image, the attached pictures and, when the flag is "1",
 * the material and extra-item quantity lists. ShiBie_QianMing, set from the signature reply,
 * decides whether later quantity replies render as editable rows or read-only text, and
 * YouQianMing records which mode the extra items used. Edits are sent as XML strings built from
 * parallel lists of row keys and input boxes. Every network reply is posted back through MyPost
 * before it touches views or fields.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.PhotoGridViewAdapter;
import com.zlw.yingsoft.newsfly.entity.A_QianMing_Get;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.ErWeiMaEntity;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.entity.PhotoEntity;
import com.zlw.yingsoft.newsfly.entity.PingLunPanDuan;
import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_Get;
import com.zlw.yingsoft.newsfly.entity.QuanJIngTu_ShanChu;
import com.zlw.yingsoft.newsfly.entity.ShuLiangXiuGai;
import com.zlw.yingsoft.newsfly.entity.UpLoadTypeEntity;
import com.zlw.yingsoft.newsfly.network.A_QianMing_Get1;
import com.zlw.yingsoft.newsfly.network.DelRequest;
import com.zlw.yingsoft.newsfly.network.FixPhotoRequest;
import com.zlw.yingsoft.newsfly.network.LanYaDaYinBaoCun2;
import com.zlw.yingsoft.newsfly.network.PayRequest;
import com.zlw.yingsoft.newsfly.network.PingFenPanDuan1;
import com.zlw.yingsoft.newsfly.network.PipTbConstructRequest;
import com.zlw.yingsoft.newsfly.network.PiptbYZRequest;
import com.zlw.yingsoft.newsfly.network.QuanJIngTu_Get1;
import com.zlw.yingsoft.newsfly.network.QuanJIngTu_ShanChu1;
import com.zlw.yingsoft.newsfly.network.ShuLiangXiuGai1;
import com.zlw.yingsoft.newsfly.network.ShuLiangXiuGai2;
import com.zlw.yingsoft.newsfly.network.TypeGetRequest;
import com.zlw.yingsoft.newsfly.network.XiuGaiBaoCun1;
import com.zlw.yingsoft.newsfly.network.XiuGaiBaoCun2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.MyGridView;
import com.zlw.yingsoft.newsfly.util.Contants;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.util.image.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单详情
 */
public class OrderDetailAactivity extends BaseActivity implements View.OnClickListener {
    /**
     * Day-only pattern; initdata parses the passed true date with it and formats it again, so only
     * the day part reaches the screen.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /*************ui******************/
    private Button reback;
    private TextView shigongbianhao;
    private TextView destinedate;
    private TextView customer_name;
    private TextView install_adress;
    private TextView community;
    private TextView supervision;
    private TextView jiagez;
    private TextView linkman;
    private TextView linkphone;
    private TextView rechannelname;
    private TextView require;
    private TextView destinemoney;
    private TextView zhibaoka;
    private TextView inlinkman;
    private TextView inlinkphone;
    private TextView type;
    private Button edit_yezhu;
    private Button qianming_anniu;
    private EditText beizhu_shuru;
    private Button shoukuan;
    private Button skjilu;
    private ImageView locationOnMap;
    private ProgressDialog dialog;
    private TextView text;
    /**
     * Detail fetched by initdata; only used to fill the text views and the CanShu values.
     */
    private OrderEntity  order;
    /**
     * Entity passed in the intent extras; its DocNo, status, type and CusNo drive every request,
     * and it is forwarded to the upload, signature and printing screens.
     */
    private OrderEntity  entity;
    private Button tianjiaxiangmu_anniu;
    private Button uploadimg;
    private LinearLayout addphoto_linearlayout;
    /**
     * Gives the 14-character timestamp prefix of a payment number in getHuoQuErWeiMa.
     */
    private SimpleDateFormat formatPay = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * strType gathers the type labels built by initType; str0 to str9 and strall hold the slices
     * of the type code it compares.
     */
    private String strType = "";
    private String str0 = "0000";
    private String str1 = "0";
    private String str2 = "0";
    private String str3 = "0";
    private String str4 = "0";
    private String str5 = "0";
    private String str6 = "0";
    private String str7 = "0";
    private String str8 = "0";
    private String str9 = "0";
    private String strall ;
    private LinearLayout zuishang1;
    private LinearLayout shuliang_xiugai_kuang;
    private LinearLayout shuliang_xiugai_kuang2;
    /**
     * Every photo of the order from the last FixPhotoRequest reply, before grouping.
     */
    private ArrayList< PhotoEntity> alllist = new ArrayList<>();
    /**
     * Photos in grouped order, type by type, as rebuilt by initImageList; the gallery gets it
     * whole so it can page across groups.
     */
    private ArrayList< PhotoEntity> sortList = new ArrayList<>();
    /**
     * Photo types from the server plus one appended entry with an empty name that collects untyped
     * photos.
     */
    private ArrayList< UpLoadTypeEntity >  typelist = new ArrayList<>();
    private EditText yezhu;
    private EditText yezhuphone;
    private RelativeLayout main_top;
    private  PingLunPanDuan  pingfen_pd;
    private LinearLayout quanjingtu_kuang;
    private TextView queren;
    private TextView quxiao;
    private Button tianjiaxiangmu_bc;
    private Button lanya_anniu;
    /*****************附近图变量***************************/
    private ArrayList<QuanJIngTu_Get> quanjingtu_get = new ArrayList<>();
    /**
     * Takes the result list of deletes, quantity saves and the print request.
     */
    private ArrayList<QuanJIngTu_ShanChu> quanjingtu_shanchu = new ArrayList<>();
    private ArrayList<QuanJIngTu_ShanChu> quanjingtu_shanchu2 = new ArrayList<>();
    /**
     * Material rows from the last ShuLiangXiuGai1 reply; the quantity views and the printed
     * material lists are both built from it.
     */
    private ArrayList<ShuLiangXiuGai> get_xiugaisl = new ArrayList<>();
    /**
     * Extra-item rows from the last ShuLiangXiuGai2 reply, shared by the on-screen list and the
     * print path.
     */
    private ArrayList<ShuLiangXiuGai> get_xiugaisl333 = new ArrayList<>();
    /**
     * XG_ZI1 and XG_ZI2 are parallel: index i pairs a row's StkNo with the EditText holding its
     * use number, and the save XML is built from both.
     */
    private ArrayList<String> XG_ZI1 = new ArrayList<>();
    private ArrayList<EditText> XG_ZI2 = new ArrayList<>();
    /**
     * Names and non-zero added counts of extra items for printing, filled only by
     * XiuGaiShuLiang001 and kept between presses otherwise.
     */
    private ArrayList<String> LY_XM_ZI1  =  new ArrayList<>();
    private ArrayList<String> LY_XM_ZI2  =  new ArrayList<>();
    /**
     * XM_ZI1 to XM_ZI3 hold type name, SeqNo and TypeSeqNo of each extra-item row that was added
     * to the screen, index by index.
     */
    private ArrayList<String> XM_ZI1 = new ArrayList<>();
    private ArrayList<String> XM_ZI2 = new ArrayList<>();
    private ArrayList<String> XM_ZI3 = new ArrayList<>();
    /**
     * Every row's AddNum in signed mode; unlike XM_ZI1 it also keeps rows whose count is "0".
     */
    private ArrayList<String> XM_ZI31 = new ArrayList<>();
    /**
     * EditTexts of the extra-item rows in unsigned mode; index i matches XM_ZI1 to XM_ZI3 there
     * because each of those rows is added.
     */
    private ArrayList<EditText> XM_ZI4 = new ArrayList<>();
    /**
     * Pieces of the material save XML: BC1 and BC3 wrap it, BC2 holds the row elements, BC01 the
     * memo element, and BC4 the joined text that XiuGaiBaoCun sends.
     */
    private String  BC01="";
    private String  BC1="";
    private String  BC2="";
    private String  BC3="";
    private String  BC4="";
    /**
     * "有" once a signature path came back, "没" when it was empty, "" before the first reply.
     */
    private String  ShiBie_QianMing="";//是否签名过
    private String  AnZhuang_YiAnZhuang="";//为1时才进行数量修改功能，反之隐藏修改功能
    /**
     * "2" after a signed extra-item reply, "1" after an unsigned one with rows; onStart only
     * fetches extra items itself once this is set.
     */
    private String YouQianMing = "";


    /*************弹出二维码**************/
    private PopupWindow pop;
    private View popView;
    private ImageView erweima;
    /**
     * Payment push handler: on its action it toggles the QR popup, which closes it while it is
     * showing, and toasts the message text carried in the extras.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("akan_success_payfor")){
                changePopState();
                Bundle bundle = intent.getExtras();
                // Reads the pushed message under the extra key this push library uses.
                String str = bundle.getString("cn.jpush.android.MESSAGE");
                Toast.makeText(OrderDetailAactivity.this,str,Toast.LENGTH_LONG).show();
            }
        }
    };
    private A_QianMing_Get  qianming_get;
    private ImageView image_qianming;
    private LinearLayout erweima_kuang;
    private ImageView erweima_xs;
    private TextView xiaci_pingfen;
    private LinearLayout shanchu_tu_kuang;
    private TextView sc_queren;
    private TextView sc_quxiao;
    private String QM_CG= "";

    /**
     * delay and intevalPeriod are in milliseconds, 2 s and 5 s.
     */
    Timer timer = new Timer();
    long delay = 2000;
    long intevalPeriod = 5000;
    /**
     * Posts a message whose what is ix (1) to handler; handleMessage does nothing beyond the base
     * class.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = ix;
            handler.sendMessage(message);
        }
    };
    int  ix = 1;
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * CanShu1 to CanShu6 are copied from the fetched detail in initdata and passed as extras to
     * the printing screen; CanShu7 stays "".
     */
    private String CanShu1="";
    private String CanShu2="";
    private String CanShu3="";
    private String CanShu4="";
    private String CanShu5="";
    private String CanShu6="";
    private String CanShu7="";
    /**
     * Full signature image URL from GetQianMing_Tu, passed to the printing screen.
     */
    private String TU="";
    /**
     * Score page address handed to the printing screen; LanYaDaYinBaoCun rebuilds it before each
     * start.
     */
    private String  PingFen_DiZhi = "";
    /**
     * Copy of the document number taken in onCreate, read by the per-row save buttons of the
     * material list.
     */
    private String DocNo_entity= "";





    /**
     * Requires extras holding "entity" and "AnZhuang_YiAnZhuang": initview calls entity.getStatus,
     * initdata sends its DocNo, and onStart calls equals on the flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderdetail_layout);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            AnZhuang_YiAnZhuang = getIntent().getStringExtra("AnZhuang_YiAnZhuang");
            entity = bundle.getParcelable("entity");
            DocNo_entity = entity.getDocNo();
        }
        // initview must run first: initdata and initlitense use the views it looks up, and
        // initdata shows the dialog it creates.
        initview();
        initdata();
        initlitense();

        // Raises the owner-edit overlay above its siblings so it covers the detail when shown.
        zuishang1.bringToFront();

        popView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        erweima = (ImageView) popView.findViewById(R.id.erweima);
        // Focusable full-screen popup for the payment QR code; setting a background below lets an
        // outside touch or the back key dismiss it.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Undoes the 0.5 dimming set by changePopState, whatever closed the popup.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backGroundAlpha(1f);
            }
        });

        // Registered for the whole life of the activity; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("akan_success_payfor");
        registerReceiver(receiver,filter);

    }

    /**
     * Also called again after an owner edit; setOnClickListener replaces the earlier listener, so
     * nothing is bound twice.
     */
    private void initlitense() {
        reback.setOnClickListener(this);
        uploadimg.setOnClickListener(this);
        edit_yezhu.setOnClickListener(this);
        qianming_anniu.setOnClickListener(this);
        shoukuan.setOnClickListener(this);
        skjilu.setOnClickListener(this);
        locationOnMap.setOnClickListener(this);
        inlinkphone.setOnClickListener(this);

        //删除照片
        sc_quxiao.setOnClickListener(this);
        // onClick has no case for the delete-confirm ids, so these two do nothing until a photo
        // long-click binds its own listeners.
        sc_queren.setOnClickListener(this);


    }


    /**
     * Looks up every view and binds the listeners of the buttons not set in initlitense; the
     * extra-item save button and box start hidden.
     */
    private void initview() {
        main_top = (RelativeLayout) findViewById(R.id.main_top);
        reback = (Button) findViewById(R.id.reback);
        lanya_anniu = (Button) findViewById(R.id.lanya_anniu);
        lanya_anniu.setOnClickListener(this);
        sl_xiugaibaocun = (Button) findViewById(R.id.sl_xiugaibaocun);
        sl_xiugaibaocun.setOnClickListener(this);
        tianjiaxiangmu_anniu = (Button) findViewById(R.id.tianjiaxiangmu_anniu);
        tianjiaxiangmu_anniu.setOnClickListener(this);
        tianjiaxiangmu_bc= (Button) findViewById(R.id.tianjiaxiangmu_bc);
        tianjiaxiangmu_bc.setOnClickListener(this);
        uploadimg = (Button) findViewById(R.id.uploadimg);
        addphoto_linearlayout= (LinearLayout) findViewById(R.id.addphoto_linearlayout);
        zuishang1= (LinearLayout) findViewById(R.id.zuishang1);
        shuliang_xiugai_kuang = (LinearLayout) findViewById(R.id.shuliang_xiugai_kuang);
        shuliang_xiugai_kuang2= (LinearLayout) findViewById(R.id.shuliang_xiugai_kuang2);
        yezhu= (EditText) findViewById(R.id.yezhu);
        yezhuphone= (EditText) findViewById(R.id.yezhuphone);

        quanjingtu_kuang= (LinearLayout) findViewById(R.id.quanjingtu_kuang);
        queren= (TextView) findViewById(R.id.queren);
        queren.setOnClickListener(this);
        quxiao= (TextView) findViewById(R.id.quxiao);
        quxiao.setOnClickListener(this);
        shigongbianhao = (TextView) findViewById(R.id.shigongbianhao);  //施工编号
        destinedate = (TextView) findViewById(R.id.destinedate); //预约施工日期
        customer_name = (TextView) findViewById(R.id.customer_name); //客户名称
        install_adress = (TextView) findViewById(R.id.install_adress);  //地址
        community = (TextView) findViewById(R.id.community);
        supervision = (TextView) findViewById(R.id.supervision); //负责人及电话
        jiagez = (TextView) findViewById(R.id.jiagez);  //价格
        linkman = (TextView) findViewById(R.id.linkman); //业主
        linkphone = (TextView) findViewById(R.id.linkphone); //业主电话
        rechannelname = (TextView) findViewById(R.id.rechannelname);  //渠道
        type = (TextView) findViewById(R.id.type); //类型
        require = (TextView) findViewById(R.id.require);
        destinemoney = (TextView) findViewById(R.id.destinemoney); //定金
        zhibaoka = (TextView) findViewById(R.id.zhibaoka);
        inlinkman = (TextView) findViewById(R.id.inlinkman); //现场联系人
        inlinkphone = (TextView) findViewById(R.id.inlinkphone);//现场联系电话

        edit_yezhu = (Button) findViewById(R.id.edit_yezhu);
        qianming_anniu = (Button) findViewById(R.id.qianming_anniu);
        beizhu_shuru = (EditText) findViewById(R.id.beizhu_shuru);
        shoukuan = (Button) findViewById(R.id.shoukuan);
        skjilu = (Button) findViewById(R.id.skjilu);
        locationOnMap = (ImageView)findViewById(R.id.locationonmap);
        // One progress dialog shared by every request that shows and dismisses it.
        dialog = ProgressDialog.showDialog(this);
        text = (TextView) findViewById(R.id.text);
        image_qianming= (ImageView) findViewById(R.id.image_qianming);

        //获取单据状态
        entity.getStatus();
        erweima_kuang= (LinearLayout) findViewById(R.id.erweima_kuang);
        erweima_xs= (ImageView) findViewById(R.id.erweima_xs);
        xiaci_pingfen= (TextView) findViewById(R.id.xiaci_pingfen);
        xiaci_pingfen.setOnClickListener(this);
        // The extra-item save button and box stay hidden until GetShuLiangXiuGai2 or the add-item
        // button reveals them.
        tianjiaxiangmu_bc.setVisibility(View.GONE);
        shuliang_xiugai_kuang2.setVisibility(View.GONE);
        shanchu_tu_kuang= (LinearLayout) findViewById(R.id.shanchu_tu_kuang);
        sc_queren= (TextView) findViewById(R.id.sc_queren);
        sc_quxiao= (TextView) findViewById(R.id.sc_quxiao);
    }

    /**
     * Runs on the first start and on each return from another screen, so photos, signature,
     * attachments and quantities are always fetched again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Clears the extra-item rows first, so boxes from the earlier screen cannot be saved.
        XM_ZI1.clear();
        XM_ZI2.clear();
        XM_ZI3.clear();
        XM_ZI31.clear();
        XM_ZI4.clear();
   //初始化提取
        getTypeList(); //图片
        // Its reply sets ShiBie_QianMing and, when signed, fetches the extra items read-only.
        GetQianMing_Tu();//签名图片
        QuanJingTu_HuoQu();
        // Quantity editing is only shown for flag "1". The material reply renders with whatever
        // signature state has arrived by then.
        if (AnZhuang_YiAnZhuang.equals("1") ){
            GetShuLiangXiuGai();
            // YouQianMing is empty until one extra-item reply has arrived, so on the first start
            // extra items come from the signature reply or the add-item button.
            if(!ValidateUtil.isNull(YouQianMing)){
                GetShuLiangXiuGai2();
            }

        }else{
            // Every quantity control is hidden, then the print button is shown again at the end; a
            // later unsigned signature reply hides it once more.
            lanya_anniu.setVisibility(View.GONE);
            shuliang_xiugai_kuang.setVisibility(View.GONE);
            tianjiaxiangmu_bc.setVisibility(View.GONE);
            tianjiaxiangmu_anniu.setVisibility(View.GONE);
            shuliang_xiugai_kuang2.setVisibility(View.GONE);
            sl_xiugaibaocun.setVisibility(View.GONE);
            shuliang_xiugai_kuang.setVisibility(View.GONE);
            lanya_anniu.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Loads the order detail by DocNo; the other arguments are fixed values, and the reply fills
     * the text views and the CanShu copies.
     */
    private void initdata() {

        dialog.show();

        PipTbConstructRequest request = new PipTbConstructRequest(getToKen(),entity.getDocNo(),"","","","","","","","1","1");
        NewSender newSender = new NewSender();
        newSender.send(request, new RequestListener<OrderEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<OrderEntity> result, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Single-object reply; the setText calls below read its getters directly.
                        order = result.getRespSingResult();

                        try {
                            // Parse then format with the same day pattern, so any text after the
                            // day part is dropped. On a parse failure the date view keeps its
                            // earlier text.
                            destinedate.setText(format.format(format.parse(entity.getTrueDate())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (java.text.ParseException e) {
                            e.printStackTrace();
                        }
                        shigongbianhao.setText(order.getPipNo()); //施工编号
                        customer_name.setText(order.getBusSource()); //客户名称
                        install_adress.setText(order.getFixAddress()); //施工地址
                        community.setText(order.getCommunity());
                        supervision.setText(order.getSupervision()); //负责人及电话
                        jiagez.setText(order.getPriceMemo()); //套餐价格
                        linkman.setText(order.getLinkMan()); //业主
                        linkphone.setText(order.getLinkPhone()); //业主电话
                        inlinkman.setText(order.getLinkInMan());//现场联系人
                        inlinkphone.setText(order.getLinkInPhone());//现场联系电话
                        rechannelname.setText(order.getRechannelName()); //渠道
                        require.setText(order.getRequire()); //施工要求
                        destinemoney.setText(order.getDestineMoney()); //已付定金
                        zhibaoka.setText(order.getCusNo()); //质保卡编号
                        type.setText(order.getTypeName()); //型号

                        // Kept for the printing screen started by LanYaDaYinBaoCun.
                        CanShu1 = order.getCusNo();
                        CanShu2 = order.getPipNo();
                        CanShu3 = order.getBusSource11();
                        CanShu4 = order.getFixAddress();
                        CanShu5 = order.getLinkInPhone();
                        CanShu6 = order.getFixUser();


                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }


    /**
     * Turns the entity's type code into labels: the first four characters are compared with
     * "1000", then characters 4 to 12 are single flags where "1" adds a label and "、". For
     * "1000110000000", strType becomes the a_guan, gerrn_ppr_guan and write_ppr_guan labels, each
     * followed by "、". The code needs at least 13 characters, and strType is a field, so labels
     * from any earlier call stay in front.
     */
    private void initType() {
        //获取所需要的类型
        strall = entity.getType();

        str0 = strall.substring(0, 4);
        if (str0.equals("1000")) {
            strType = strType + getResources().getString(R.string.a_guan)+ "、";
        }
        str1 = strall.substring(4, 5);
        if (str1.equals("1")) {
            strType = strType + getResources().getString(R.string.gerrn_ppr_guan) + "、";
        }
        str2 = strall.substring(5, 6);
        if (str2.equals("1")) {
            strType = strType + getResources().getString(R.string.write_ppr_guan) + "、";
        }
        str3 = strall.substring(6, 7);
        if (str3.equals("1")) {
            strType = strType + getResources().getString(R.string.green_fppr_guan) + "、";
        }
        str4 = strall.substring(7, 8);
        if (str4.equals("1")) {
            strType = strType + getResources().getString(R.string.write_fppr_guan) + "、";
        }
        str5 = strall.substring(8, 9);
        if (str5.equals("1")) {
            strType = strType + getResources().getString(R.string.write_namikangjun_guan) + "、";
        }
        str6 = strall.substring(9, 10);
        if (str6.equals("1")) {
            strType = strType + getResources().getString(R.string.baowentao) + "、";
        }
        str7 = strall.substring(10, 11);
        if (str7.equals("1")) {
            strType = strType + getResources().getString(R.string.others) + "、";
        }
        str8 = strall.substring(11, 12);
        if (str8.equals("1")) {
            strType = strType + getResources().getString(R.string.shuangseguan) + "、";
        }
        str9 = strall.substring(12, 13);
        if (str9.equals("1")) {
            strType = strType + getResources().getString(R.string.shuangseguan_zero) + "、";
        }

        // Overwrites the type name set from the fetched detail.
        type.setText(strType);


    }

    /**
     * Single click handler for the views bound to this activity; several ids get their own
     * listeners elsewhere instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                super.onStop();
                // Stops the timer's thread before the activity finishes.
                timer.cancel();
                finish();
                break;
            case R.id.skjilu: //收款记录
                break;
            case R.id.shoukuan: //收款
                showShouKuan();
                break;
            case R.id.locationonmap: //地图
                Intent intent = new Intent(this,MapLocationActivity.class);
                intent.putExtra("address",install_adress.getText().toString());
                startActivity(intent);
                break;

            // Reveals the extra-item box and save button and fetches the rows again; the reply may
            // hide them if there are none.
            case R.id.tianjiaxiangmu_anniu: //添加项目按钮
                tianjiaxiangmu_bc.setVisibility(View.VISIBLE);
                shuliang_xiugai_kuang2.setVisibility(View.VISIBLE);
                GetShuLiangXiuGai2();
                break;


            // On return, onStart reloads the photo list, so uploads appear without further calls
            // here.
            case R.id.uploadimg://上传图片

                Intent  intent2 = new Intent(OrderDetailAactivity.this,UpLoadImageActivity.class);
                intent2.putExtra("entity",entity);
                startActivity(intent2);
                break;

            case R.id.edit_yezhu://修改业主信息
                zuishang1.setVisibility(View.VISIBLE);
                // These listeners replace any earlier ones, so each press of edit binds exactly
                // one confirm and one cancel handler.
                queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first field is required; the phone may be empty.
                        if(ValidateUtil.isNull(yezhu.getText().toString())){
                            showToast("TDS水质检测不能为空!");
                        }else{
                            submitedit(yezhu.getText().toString(),yezhuphone.getText().toString());

                        }

                    }
                });

                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zuishang1.setVisibility(View.GONE);
                    }
                });

                break;
            case R.id.qianming_anniu://电子签名按钮
                Intent qianming = new Intent(OrderDetailAactivity.this, QianMing_Activity.class);
                qianming.putExtra("entity", entity);

                // Request code 99 is what onActivityResult matches on the way back.
                startActivityForResult(qianming,99);

                break;


            case R.id.inlinkphone://现场联系人电话
                if(ValidateUtil.isNull(inlinkphone.getText().toString())){
                    showToast("没有电话号码！");
                }else{
                    inlinkphone.getText().toString().split(",");
                    // ACTION_DIAL shows the number in the dialer without needing a permission.
                    Intent intent_inlinkman = new Intent(Intent.ACTION_DIAL);
                    intent_inlinkman.setData(Uri.parse("tel:"+inlinkphone.getText().toString()));
                    startActivity(intent_inlinkman);

                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent_inlinkman);
                    dialog.dismiss();
                }


                break;
            case R.id.linkphone: //业主电话
                // Several numbers separated by "," become one dialog item each; for "a,b" the list
                // has two items and which selects phone[which].
                final String[] phone= linkphone.getText().toString().split(",");

                new AlertDialog.Builder(OrderDetailAactivity.this)
                        .setTitle("拨打业主电话")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setItems(phone, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL dials at once and needs CALL_PHONE; without that
                                // grant the click returns and the dialog stays open.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone[which]));
                                if (ActivityCompat.checkSelfPermission(OrderDetailAactivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }

                                startActivity(intent);
                                Log.e(which + "", phone[which]);
                                dialog.dismiss();

                            }
                        })
                        .setNegativeButton("取消", null).show();


                break;


            // Builds "<root>" + one tbM per material row + one tbD with the memo + "</root>". For
            // rows S1 with 3 and S2 with 5 the rows read StkNo='S1' UseNum='3' and StkNo='S2'
            // UseNum='5'.
            case R.id.sl_xiugaibaocun: //保存修改数量
                BC1 = "<root>";
                BC3 = "</root>";

                // Index 0 starts BC2 afresh and later rows append; when XG_ZI1 is empty the loop
                // does not run and BC2 keeps the text of the previous build.
                for (int ax = 0;ax<XG_ZI1.size();ax++){
                    if( ax== 0){
                        BC2 = "<tbM DocNo='"+entity.getDocNo()+"'  StkNo='"+XG_ZI1.get(ax).toString()+"' UseNum='"+escapeXmlAttr(XG_ZI2.get(ax).getText().toString())+"' ></tbM>";
                    }else{
                        BC2 = BC2+"<tbM DocNo='"+entity.getDocNo()+"'  StkNo='"+XG_ZI1.get(ax).toString()+"' UseNum='"+escapeXmlAttr(XG_ZI2.get(ax).getText().toString())+"' ></tbM>";
                    }
                }

                //修改备注
                BC01 = "<tbD DocNo='"+entity.getDocNo()+"'  Memo='"+escapeXmlAttr(beizhu_shuru.getText().toString())+"' ></tbD>";


                // The memo element comes after the rows and before the closing tag.
                BC4 = BC1+BC2+BC01+BC3;

                XiuGaiBaoCun();

                break;

            // Builds one tbM per extra-item row from the parallel lists: SeqNo from XM_ZI2, AddNum
            // from the box in XM_ZI4, TypeSeqNo from XM_ZI3.
            case R.id.tianjiaxiangmu_bc: //修改其他项目数量保存按钮
                String str ="";
                for(int ax = 0; ax< XM_ZI1.size();ax++){
                    if(ax == 0){
                        str = "<tbM DocNo='"+entity.getDocNo()+"' SeqNo='"+XM_ZI2.get(ax).toString()+"' AddNum='"+escapeXmlAttr(XM_ZI4.get(ax).getText().toString())+"' TypeSeqNo='"+XM_ZI3.get(ax).toString()+"' ></tbM>";
                    }else{
                        str = str+"<tbM DocNo='"+entity.getDocNo()+"' SeqNo='"+XM_ZI2.get(ax).toString()+"' AddNum='"+escapeXmlAttr(XM_ZI4.get(ax).getText().toString())+"' TypeSeqNo='"+XM_ZI3.get(ax).toString()+"' ></tbM>";
                    }
                }

                // With no rows the payload is just "<root></root>".
                str ="<root>"+str+"</root>";
                    XiuGaiBaoCun2(str);


                break;

            // Fetches the extra items first, then starts printing from GetShuLiangXiuGai001's
            // reply.
            case R.id.lanya_anniu: //蓝牙词条按钮--监听
                GetShuLiangXiuGai001();

                break;

        }

    }

    // 转义用户输入，防止破坏提交的XML
    private static String escapeXmlAttr(String value) {
        // "&" is replaced first; doing it later would turn the "&" of entities already inserted
        // into "&amp;". Example: a<b&'c becomes a&lt;b&amp;&apos;c.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * Asks for amount and remark in its own dialog, which shadows the shared progress dialog
     * field; only an empty amount blocks the request.
     */
    private void showShouKuan() {
        AlertDialog.Builder  builder = new AlertDialog.Builder(OrderDetailAactivity.this);
        LinearLayout shoukuan = (LinearLayout) LayoutInflater.from(OrderDetailAactivity.this).inflate(R.layout.shoukuan_dialog_layout,null);
        builder.setView(shoukuan);
        final Dialog dialog = builder.show();
        final EditText money = (EditText) shoukuan.findViewById(R.id.money);
        final EditText content = (EditText) shoukuan.findViewById(R.id.content);
        Button cancel = (Button) shoukuan.findViewById(R.id.cancel);
        Button sure = (Button) shoukuan.findViewById(R.id.sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidateUtil.isNull(money.getText().toString())){
                    showToast("请输入金额");
                }else{
                    dialog.dismiss();
                    getHuoQuErWeiMa(content.getText().toString(),money.getText().toString());
                }
            }
        });
        dialog.show();

    }

    /**
     * 获取二维码信息
     * @param remark
     * @param amount
     */
    protected void getHuoQuErWeiMa(String remark, String amount) {
        dialog.show();
        // Payment number is the formatPay timestamp followed by the value of getRandNum(100000,
        // 999999).
        String payNo = formatPay.format(new Date())+getRandNum(100000,999999);
        // Sends staff name, document number, payment number, remark and amount; the reply carries
        // the QR image address.
        PayRequest request = new PayRequest(getStaffname(),entity.getDocNo(),payNo,remark,amount);
        NewSender newSender = new NewSender();
        newSender.send(request, new RequestListener<ErWeiMaEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<ErWeiMaEntity> result, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Local name shadows the order entity field inside this runnable only.
                        ErWeiMaEntity entity = result.getRespSingResult();
                        showPopErWeiMa(entity);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Loads the QR image address into the popup's image view, then toggles the popup; it is hidden
     * at this point, so it opens.
     */
    private void showPopErWeiMa(ErWeiMaEntity entity) {
        ImageLoader.getInstance().displayImage(entity.getImgUrl(), erweima);
        changePopState();
    }
    /**
     * Window alpha applies to the whole activity: 0.5 dims it behind the popup and 1 restores it.
     */
    private void backGroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Toggle shared by the QR request and the payment broadcast: a showing popup is dismissed, a
     * hidden one opens below main_top with the dimming.
     */
    private void changePopState(){
        if (pop.isShowing()){
            pop.dismiss();
        }else{
            pop.showAsDropDown(main_top);
            backGroundAlpha(0.5f);
        }
    }

    /**
     *
     * @param yezhu  业主名称
     * @param phone 业主电话
     */
    protected void submitedit(final String yezhu, final String phone) {
        // Sends the document number and new owner name; the phone argument is only written to the
        // local entity.
        dialog.show();
        PiptbYZRequest request = new PiptbYZRequest(entity.getDocNo(),yezhu,"");
        NewSender newSender = new NewSender();
        newSender.send(request, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(result.getRespMessage());
                        entity.setLinkMan(yezhu);
                        entity.setLinkPhone(phone);
                        // Reloads the detail so the new owner shows, then rebinds the listeners.
                        initdata();
                        initlitense();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

    /**
     * Fetches photos by CusNo and DocNo; initImageList groups them by typelist, so types must
     * already be loaded, as getTypeList and deleteImage see to.
     */
    private void initGridDate() {
        dialog.dismiss();
        FixPhotoRequest request = new FixPhotoRequest(entity.getCusNo(),entity.getDocNo());
        NewSender newSender = new NewSender();
        newSender.send(request, new RequestListener<PhotoEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<PhotoEntity> result, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Replaces the whole list; the cast needs the reply list to be an
                        // ArrayList.
                        alllist = (ArrayList<PhotoEntity>) result.getRespResult();
                        initImageList();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Groups photos by type name in typelist order. Types A, B and "" with photos a1 in A, b1 in B
     * and x untyped give groups A [a1], B [b1], 未分类 [x], and sortList [a1, b1, x].
     */
    private void initImageList() {
        // Both the grouped list and the views are cleared, so reloading after a delete rebuilds
        // from scratch.
        sortList.clear();
        addphoto_linearlayout.removeAllViews();
        for(int i=0;i<typelist.size();i++){
            ArrayList<PhotoEntity> photolist = new ArrayList<PhotoEntity>();
            for(int j=0;j<alllist.size();j++){
                // Photos without a type match the final empty-named group, which is only labelled
                // "未分类" for display below.
                if(alllist.get(j).getTypeName().equals(typelist.get(i).getTypeName())){
                    photolist.add(alllist.get(j));
                    sortList.add(alllist.get(j));
                }
            }
            // The empty-named entry is only labelled for display, so it keeps matching photos
            // without a type on later passes.
            String typeName = typelist.get(i).getTypeName();
            if(ValidateUtil.isNull(typeName)){
                typeName = "未分类";
            }
            // Types without photos get no header or grid.
            if(photolist.size()>0){
                addViewGridInLinear(typeName,photolist);
            }

        }

    }

    /**
     * Adds one header and grid per group. A tap opens the gallery with sortList, this group's list
     * and the tapped position within the group.
     */
    private void addViewGridInLinear(String typename,final ArrayList<PhotoEntity> photolist) {
        Log.e("photolist", photolist.size() + "");
        View view = LayoutInflater.from(this).inflate(R.layout.gridview_in_linearlayout,null);
        TextView phototype = (TextView) view.findViewById(R.id.phototype);
        MyGridView gv = (MyGridView) view.findViewById(R.id.gridview);
        phototype.setText(typename);
        PhotoGridViewAdapter gridAdapter = new PhotoGridViewAdapter(photolist,this);
        gv.setAdapter(gridAdapter);
        addphoto_linearlayout.addView(view);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Intent intent = new Intent(OrderDetailAactivity.this,ShowGalleryActivity.class);
                Bundle mBundle = new Bundle();
                // Passes the full grouped list as well as this group's list.
                mBundle.putSerializable("photoEntities",sortList);
                mBundle.putSerializable("photoEntitiesType",photolist);
                mBundle.putInt("position",position);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        // Long-press delete is only bound while the entity's status is not "3".
        if(!entity.getStatus().equals("3")){
        gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Local name shadows the order entity field; the confirm listener below captures
                // this photo.
                final PhotoEntity entity = photolist.get(position);
                shanchu_tu_kuang.setVisibility(View.VISIBLE);
                // Rebinding on each long press makes confirm delete the photo last pressed.
                sc_queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shanchu_tu_kuang.setVisibility(View.GONE);
                        deleteImage(entity);
                    }
                });
                sc_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shanchu_tu_kuang.setVisibility(View.GONE);
                    }
                });

                return true;
            }
        });
        }
    }

    private void deleteImage(PhotoEntity entity) {
        dialog.show();
        // Deletes by the photo's SeqNo only.
        DelRequest request = new DelRequest(entity.getSeqNo());
        NewSender newSender = new NewSender();
        newSender.send(request, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(result.getRespMessage());
                        // Reloads photos with the types already held; types are not fetched again.
                        initGridDate();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 获取类型信息
     */
    private void getTypeList() {
        dialog.show();
        TypeGetRequest request = new TypeGetRequest();
        NewSender newSender = new NewSender();
        newSender.send(request, new RequestListener<UpLoadTypeEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<UpLoadTypeEntity> result, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Replaces typelist with the server list; the cast needs it to be an
                        // ArrayList.
                        typelist = (ArrayList<UpLoadTypeEntity>)result.getRespResult();
                        // Appends an empty-named type so photos whose type name is empty get their
                        // own group in initImageList.
                        UpLoadTypeEntity entity = new UpLoadTypeEntity();
                        entity.setTypeName("");
                        typelist.add(entity);
                        // Photos are fetched only after types arrive, since grouping reads
                        // typelist.
                        initGridDate();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> sendRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /********************签名图片***************************/
    private void  GetQianMing_Tu(){
        // Fetches the signature record for this document; the reply sets the signed state the
        // quantity views depend on.
        A_QianMing_Get1  get = new A_QianMing_Get1(entity.getDocNo());
        NewSender  sender = new NewSender();
        sender.send(get, new RequestListener<A_QianMing_Get>() {
            @Override
            public void onReceived(final BaseResultEntity<A_QianMing_Get> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        A_QianMing_Get  shuju = baseResultEntity.getRespSingResult();
                        qianming_get = shuju;
                        // No signature path hides printing; a path shows it, clears the material
                        // rows and reloads extra items as read-only.
                        if(ValidateUtil.isNull(qianming_get.getSignaPath())){
                            ShiBie_QianMing = "没";
                            lanya_anniu.setVisibility(View.GONE);
                        }else{
                            // Drops any editable material rows; the material reply then renders
                            // them read-only under "有".
                            shuliang_xiugai_kuang.removeAllViews();
                            ShiBie_QianMing = "有";
                            lanya_anniu.setVisibility(View.VISIBLE);
                            GetShuLiangXiuGai2();
                        }

                        // Full URL is WEBURL plus the path with every ".." removed; a path
                        // "../a/b.png" gives WEBURL + "/a/b.png".
                        TU = Contants.WEBURL+qianming_get.getSignaPath().replace("..","");
                        String  str = Contants.WEBURL+qianming_get.getSignaPath().replace("..","");
                        GlideUtil.loadImage(image_qianming,str);
                        image_qianming.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the raw stored path rather than the built URL.
                                String  str = qianming_get.getSignaPath();
                                Intent intent=new Intent();
                                intent.putExtra("TU_9_1", str);
                                intent.setClass(OrderDetailAactivity.this, FuJianTu_XianShi_QM.class);
                                OrderDetailAactivity.this.startActivity(intent);
                            }
                        });
                    }
                });



            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final  String  msg = e.getMessage();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);

                    }
                });

            }
        });
    }

    /********************附近图***************************/
    private void  QuanJingTu_HuoQu(){
        // Fetches the attached pictures of this document and rebuilds their rows.
        QuanJIngTu_Get1 get = new QuanJIngTu_Get1(entity.getDocNo());
        NewSender  newSender = new NewSender();
        newSender.send(get, new RequestListener<QuanJIngTu_Get>() {
            @Override
            public void onReceived(BaseResultEntity<QuanJIngTu_Get> baseResultEntity, IRequest<?> iRequest) {

                final BaseResultEntity<QuanJIngTu_Get> base = baseResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the list; the cast needs an ArrayList reply.
                        quanjingtu_get = (ArrayList<QuanJIngTu_Get>) base.getRespResult();
                        QuanJingTu_XianShi();
                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final  String  msg = e.getMessage();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });
    }

    private void  QuanJingTu_XianShi(){

        // Clears old rows first, since the list is rebuilt after each delete.
        quanjingtu_kuang.removeAllViews();

        for(int x=0;x<quanjingtu_get.size();x++){
            final QuanJIngTu_Get  entity = quanjingtu_get.get(x);

            View  view = LayoutInflater.from(this).inflate(R.layout.shouhou_tu_xianshi_suipian,null);
            TextView mingcheng = (TextView) view.findViewById(R.id.mc);
            TextView shuoming = (TextView) view.findViewById(R.id.sm);
            TextView leixiong = (TextView) view.findViewById(R.id.wjlb);
            TextView shangchuan = (TextView) view.findViewById(R.id.scsj);
            LinearLayout  shuoming_kuang  = (LinearLayout) view.findViewById(R.id.shuoming_kuang);
            TextView shanchutu = (TextView) view.findViewById(R.id.shanchu_tu);

            // Description and category are hidden; each row shows only the image path and the add
            // date.
            shuoming_kuang.setVisibility(View.GONE);
            leixiong.setVisibility(View.GONE);

            mingcheng.setText(entity.getImageUrl());
            shangchuan.setText(entity.getAddDate());

            quanjingtu_kuang.addView(view);

            //查看图片
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     // Backslashes become forward slashes before viewing: "a\b.jpg" becomes
                     // "a/b.jpg".
                     String  str = entity.getImageUrl().replace("\\","/");
                    Intent intent=new Intent();
                    intent.putExtra("TU_9_1", str);
                    intent.setClass(OrderDetailAactivity.this, QuanJingTu_FuJianTu_XianShi.class);
                    OrderDetailAactivity.this.startActivity(intent);
                }
            });


            //删除照片
            shanchutu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes by document number, image path and SeqNo of the row's own entry.
                    QuanJingTu_ShanChu(entity.getImageUrl(),entity.getSeqNo());
                }
            });

        }
    }

    /**
     * Deletes one attachment, toasts on reply and fetches the list again so the row disappears.
     */
    private void   QuanJingTu_ShanChu(String  url,String seqno){
        QuanJIngTu_ShanChu1  get = new QuanJIngTu_ShanChu1(entity.getDocNo(),url,seqno);
        NewSender  newSender = new NewSender();
        newSender.send(get, new RequestListener<QuanJIngTu_ShanChu>() {
            @Override
            public void onReceived(BaseResultEntity<QuanJIngTu_ShanChu> baseResultEntity, IRequest<?> iRequest) {

                final BaseResultEntity<QuanJIngTu_ShanChu> base = baseResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        quanjingtu_shanchu = (ArrayList<QuanJIngTu_ShanChu>) base.getRespResult();
                        showToast("删除成功");

                        QuanJingTu_HuoQu();

                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final  String  msg = e.getMessage();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 66 from the signature screen (request 99) needs no reload of its own: this screen
        // was stopped under it, so onStart runs again on return and fetches everything once.
        if(requestCode == 99 && resultCode == 66){
            // QM_CG holds whatever the signature screen returned under that key.
            QM_CG = data.getStringExtra("QM_CG");
            QM_CG.equals("2");
        }
    }

    /*******************评论_判断是否加入评论***************************/
    private void SET_PingFen(){
        // Asks whether this document and staff member may be scored; the score address is only set
        // when the reply's rechannel is neither "2" nor "3".
        PingFenPanDuan1  get = new PingFenPanDuan1(entity.getDocNo(),getStaffno());
        NewSender  newSender = new NewSender();
        newSender.send(get, new RequestListener<PingLunPanDuan>() {
            @Override
            public void onReceived(BaseResultEntity<PingLunPanDuan> baseResultEntity, IRequest<?> iRequest) {

                final BaseResultEntity<PingLunPanDuan> base = baseResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        pingfen_pd = base.getRespSingResult();

                        if(!pingfen_pd.getRechannel().equals("2") && !pingfen_pd.getRechannel().equals("3")){
                            //评分地址
                            String  scoreUrl="203.0.113.10:8082/ScoreApp/CusScore.aspx?"+"DocNo="+entity.getDocNo()+"&StaffNo="+getStaffno();
                            PingFen_DiZhi = "203.0.113.10:8082/ScoreApp/CusScore.aspx?"+"DocNo="+entity.getDocNo()+"&StaffNo="+getStaffno();

                        }


                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final  String  msg = e.getMessage();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });

            }
        });
    }



    /*******************修改数量***************************/
    private Button sl_xiugaibaocun;
    /**
     * Loads the material rows; signed state gives read-only rows and no save button, unsigned
     * state gives editable rows, and no rows hides the box.
     */
    private void  GetShuLiangXiuGai() {

        // Cleared before the request so the rebuilt rows do not append to stale keys and boxes.
        XG_ZI1.clear();
        XG_ZI2.clear();

        ShuLiangXiuGai1 get = new ShuLiangXiuGai1(entity.getDocNo());
        NewSender newSender = new NewSender();
        newSender.send(get, new RequestListener<ShuLiangXiuGai>() {
            @Override
            public void onReceived(BaseResultEntity<ShuLiangXiuGai> baseResultEntity, IRequest<?> iRequest) {
                final BaseResultEntity<ShuLiangXiuGai> base = baseResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Kept after rendering; LanYaDaYinBaoCun builds the printed material lists
                        // from it.
                        get_xiugaisl = (ArrayList<ShuLiangXiuGai>) base.getRespResult();
                        if(ShiBie_QianMing.equals("有")){
                            sl_xiugaibaocun.setVisibility(View.GONE);
                            XiuGaiShuLiang_you();
                        }else{
                            if(get_xiugaisl==null || get_xiugaisl.size()==0){
                                sl_xiugaibaocun.setVisibility(View.GONE);
                                shuliang_xiugai_kuang.setVisibility(View.GONE);
                            }else{
                                sl_xiugaibaocun.setVisibility(View.VISIBLE);
                                shuliang_xiugai_kuang.setVisibility(View.VISIBLE);
                                XiuGaiShuLiang();
                            }
                        }



                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final  String  msg = e.getMessage();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });
    }


    /**
     * Builds editable material rows and fills XG_ZI1 and XG_ZI2 in row order, so index i of both
     * refers to the same row.
     */
    private void  XiuGaiShuLiang(){
        // The lists are not cleared here; GetShuLiangXiuGai and XiuGaiBaoCun clear them before
        // each rebuild.
        shuliang_xiugai_kuang.removeAllViews();
        for(int X=0;X<get_xiugaisl.size();X++) {
            final ShuLiangXiuGai entity= get_xiugaisl.get(X);
            View  view = LayoutInflater.from(this).inflate(R.layout.xiugaishuliang_suipian,null);
            TextView zuobiao1 = (TextView) view.findViewById(R.id.xiugaizi1);
            TextView zuobiao2 = (TextView) view.findViewById(R.id.xiugaizi2);
            final EditText zuobiao3 = (EditText) view.findViewById(R.id.xiugaizi3);
            final TextView zuobiao4 = (TextView) view.findViewById(R.id.xiugaizi4);
            TextView zuobiao5 = (TextView) view.findViewById(R.id.xiugaizi5);
            zuobiao4.setVisibility(View.GONE);



            //显示备注
            if(X==0){

                // Only the first row's memo fills the remark box; an empty one leaves a hint
                // instead.
                if(ValidateUtil.isNull(entity.getMemo())){
                    beizhu_shuru.setHint("施工备注");
                }else{
                    beizhu_shuru.setText(entity.getMemo());
                }
            }

            if(ValidateUtil.isNull(entity.getStkName())){
                zuobiao1.setText("空");
            }else{
                zuobiao1.setText(entity.getStkName());
            }

            if(ValidateUtil.isNull(entity.getSpec())){
                zuobiao2.setText("空");
            }else{
                zuobiao2.setText(entity.getSpec());
            }

            // An empty use number shows "空" in the edit box and is sent as that text if left
            // unchanged.
            if(ValidateUtil.isNull(entity.getUseNum())){
                zuobiao3.setText("空");

            }else{
                zuobiao3.setText(entity.getUseNum());
            }
            XG_ZI1.add(entity.getStkNo());
            XG_ZI2.add(zuobiao3);
            shuliang_xiugai_kuang.addView(view);

            // Per-row save sends every material row, not only this one, but without the memo
            // element, and uses DocNo_entity.
            zuobiao5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    BC1 = "<root>";
                    BC3 = "</root>";

                    for (int ax = 0;ax<XG_ZI1.size();ax++){
                        if( ax== 0){
                            BC2 = "<tbM DocNo='"+ DocNo_entity+"'  StkNo='"+XG_ZI1.get(ax).toString()+"' UseNum='"+escapeXmlAttr(XG_ZI2.get(ax).getText().toString())+"' ></tbM>";
                        }else{
                            BC2 = BC2+"<tbM DocNo='"+DocNo_entity+"'  StkNo='"+XG_ZI1.get(ax).toString()+"' UseNum='"+escapeXmlAttr(XG_ZI2.get(ax).getText().toString())+"' ></tbM>";
                        }
                    }



                    // Same rows as the main save button, wrapped in root, with no tbD.
                    BC4 = BC1+BC2+BC3;

                    XiuGaiBaoCun();
                }
            });
        }


    }



    /**
     * Read-only material rows for a signed order: the edit box and per-row save are hidden and the
     * use number shows as plain text.
     */
    private void  XiuGaiShuLiang_you(){
        shuliang_xiugai_kuang.removeAllViews();
        for(int X=0;X<get_xiugaisl.size();X++) {
            final ShuLiangXiuGai entity= get_xiugaisl.get(X);
            View  view = LayoutInflater.from(this).inflate(R.layout.xiugaishuliang_suipian,null);
            TextView zuobiao1 = (TextView) view.findViewById(R.id.xiugaizi1);
            TextView zuobiao2 = (TextView) view.findViewById(R.id.xiugaizi2);
            TextView zuobiao4 = (TextView) view.findViewById(R.id.xiugaizi4);
            final EditText zuobiao3 = (EditText) view.findViewById(R.id.xiugaizi3);
            TextView zuobiao5 = (TextView) view.findViewById(R.id.xiugaizi5);
            // XG_ZI1 and XG_ZI2 are not filled here, so nothing from these rows can be saved.
            zuobiao3.setVisibility(View.GONE);
            zuobiao5.setVisibility(View.GONE);


            zuobiao1.setText(entity.getStkName());
            zuobiao2.setText(entity.getSpec());
            zuobiao4.setText(entity.getUseNum());


            shuliang_xiugai_kuang.addView(view);

        }


    }



    /*******************其他项目***************************/
    private void  GetShuLiangXiuGai2() {
        // Loads the extra items. Signed state gives read-only rows; unsigned with rows gives
        // editable rows and a save button; unsigned with none hides the box and leaves YouQianMing
        // unchanged.
        ShuLiangXiuGai2 get2 = new ShuLiangXiuGai2(entity.getDocNo());
        NewSender newSender2 = new NewSender();
        newSender2.send(get2, new RequestListener<ShuLiangXiuGai>() {
            @Override
            public void onReceived(BaseResultEntity<ShuLiangXiuGai> baseResultEntity, IRequest<?> iRequest) {
                final BaseResultEntity<ShuLiangXiuGai> base = baseResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Kept for the printing path too; GetShuLiangXiuGai001 replaces it with
                        // its own reply.
                        get_xiugaisl333 = (ArrayList<ShuLiangXiuGai>) base.getRespResult();
                        if(ShiBie_QianMing.equals("有")){
                            tianjiaxiangmu_bc.setVisibility(View.GONE);
                            shuliang_xiugai_kuang2.setVisibility(View.VISIBLE);
                            // Set before XiuGaiShuLiang2 runs, since it reads YouQianMing to
                            // choose the row layout.
                            YouQianMing = "2";// 有签名
                            XiuGaiShuLiang2();
                        }else{
                            if(get_xiugaisl333==null || get_xiugaisl333.size()==0){
                                tianjiaxiangmu_bc.setVisibility(View.GONE);
                                shuliang_xiugai_kuang2.setVisibility(View.GONE);
                            }else{
                                tianjiaxiangmu_bc.setVisibility(View.VISIBLE);
                                shuliang_xiugai_kuang2.setVisibility(View.VISIBLE);
                                YouQianMing = "1";// 没有签名
                                XiuGaiShuLiang2();
                            }
                        }


                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final  String  msg = e.getMessage();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });
    }



    /**
     * Rebuilds the extra-item rows and their parallel lists from get_xiugaisl333 using
     * YouQianMing.
     */
    private void  XiuGaiShuLiang2(){
        // Clears both views and lists, since this runs after every reply.
        shuliang_xiugai_kuang2.removeAllViews();
        XM_ZI1.clear();
        XM_ZI2.clear();
        XM_ZI3.clear();
        XM_ZI31.clear();
        XM_ZI4.clear();

        for(int X=0;X<get_xiugaisl333.size();X++) {
            final ShuLiangXiuGai entity= get_xiugaisl333.get(X);
            View  view = LayoutInflater.from(this).inflate(R.layout.xiugaishuliang_2suipian,null);
            TextView zuobiao1 = (TextView) view.findViewById(R.id.xiugaizi1);
            EditText zuobiao3 = (EditText) view.findViewById(R.id.xiugaizi3);
            TextView zuobiao4 = (TextView) view.findViewById(R.id.xiugaizi4);


            // "2" shows the count as plain text; any other value shows the edit box.
            if(YouQianMing.equals("2")){
                zuobiao3.setVisibility(View.GONE);
                zuobiao4.setVisibility(View.VISIBLE);
            }else{
                zuobiao3.setVisibility(View.VISIBLE);
                zuobiao4.setVisibility(View.GONE);
            }


            if(ValidateUtil.isNull(entity.getTypeName())){
                zuobiao1.setText("空");
            }else{
                zuobiao1.setText(entity.getTypeName());
            }

            if(ValidateUtil.isNull(entity.getAddNum())){
                zuobiao3.setText("空");
                zuobiao4.setText("空");
            }else{
                zuobiao3.setText(entity.getAddNum());
                zuobiao4.setText(entity.getAddNum());
            }

            // In signed mode every count goes to XM_ZI31; otherwise each row's box goes to XM_ZI4.
            if(YouQianMing.equals("2")){
                XM_ZI31.add(entity.getAddNum());
            }else{
                XM_ZI4.add(zuobiao3);
            }

            // Unsigned mode adds every row. Signed mode skips rows whose AddNum is "0": counts "0"
            // and "2" show one row, with XM_ZI1 of size 1 and XM_ZI31 of size 2.
            if(!YouQianMing.equals("2")){
                shuliang_xiugai_kuang2.addView(view);
                XM_ZI1.add(entity.getTypeName());
                XM_ZI2.add(entity.getSeqNo());
                XM_ZI3.add(entity.getTypeSeqNo());
            }else{

                if(!entity.getAddNum().equals("0")){
                    shuliang_xiugai_kuang2.addView(view);
                    XM_ZI1.add(entity.getTypeName());
                    XM_ZI2.add(entity.getSeqNo());
                    XM_ZI3.add(entity.getTypeSeqNo());
                }
            }

        }

        // With no rows shown, the box, the save button and the add-item button are all hidden.
        if(XM_ZI1.size()== 0){
            shuliang_xiugai_kuang2.setVisibility(View.GONE);
            tianjiaxiangmu_bc.setVisibility(View.GONE);
            tianjiaxiangmu_anniu.setVisibility(View.GONE);
        }

    }


    /*****************修改数量--保存修改*****************************/
    private void  XiuGaiBaoCun(){
        // Sends BC4 as built by the main or per-row save.
        XiuGaiBaoCun1  requet2 = new XiuGaiBaoCun1(BC4);
        NewSender  newSender2 = new NewSender();
        newSender2.send(requet2, new RequestListener<QuanJIngTu_ShanChu>() {
            @Override
            public void onReceived(BaseResultEntity<QuanJIngTu_ShanChu> baseResultEntity, IRequest<?> iRequest) {

                final BaseResultEntity<QuanJIngTu_ShanChu> base = baseResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        quanjingtu_shanchu = (ArrayList<QuanJIngTu_ShanChu>) base.getRespResult();
                        showToast("数量保存成功！");
                        // Cleared before the reload so the rebuilt rows start fresh lists.
                        XG_ZI1.clear();
                        XG_ZI2.clear();

                        // Reloads attachments and materials so the saved counts come back from the
                        // server.
                        QuanJingTu_HuoQu();
                        GetShuLiangXiuGai();

                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final  String  msg = e.getMessage();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });
    }


    /*****************其他项目--保存修改*****************************/
    private  void  XiuGaiBaoCun2(String bc4) {
        // Sends the extra-item XML; on success all XM lists are cleared before the reload.
        XiuGaiBaoCun2  requet2 = new XiuGaiBaoCun2(bc4);
        // The payload is built by the extra-item save in onClick.
        NewSender  newSender2 = new NewSender();
        newSender2.send(requet2, new RequestListener<QuanJIngTu_ShanChu>() {
            @Override
            public void onReceived(BaseResultEntity<QuanJIngTu_ShanChu> baseResultEntity, IRequest<?> iRequest) {

                final BaseResultEntity<QuanJIngTu_ShanChu> base = baseResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        quanjingtu_shanchu2 = (ArrayList<QuanJIngTu_ShanChu>) base.getRespResult();
                        showToast("数量保存成功！");

                        XM_ZI1.clear();
                        XM_ZI2.clear();
                        XM_ZI3.clear();
                        XM_ZI31.clear();
                        XM_ZI4.clear();

                        // The reload renders with the current signature state, so the saved counts
                        // may come back read-only.
                        GetShuLiangXiuGai2();


                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final  String  msg = e.getMessage();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });
    }




    /*****************进入蓝牙***********************/
    private  void  LanYaDaYinBaoCun() {
        // Sends document and staff number; the reply only triggers building the print extras and
        // starting the printing screen.
        LanYaDaYinBaoCun2 requet2 = new LanYaDaYinBaoCun2(entity.getDocNo(),getStaffno());
        NewSender  newSender2 = new NewSender();
        newSender2.send(requet2, new RequestListener<QuanJIngTu_ShanChu>() {
            @Override
            public void onReceived(BaseResultEntity<QuanJIngTu_ShanChu> baseResultEntity, IRequest<?> iRequest) {

                final BaseResultEntity<QuanJIngTu_ShanChu> base = baseResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        quanjingtu_shanchu = (ArrayList<QuanJIngTu_ShanChu>) base.getRespResult();

                        // QWE1 and QWE2 join extra-item names and counts with ","; entries with
                        // count "0" are skipped.
                        String  QWE1="";
                        String  QWE2="";
                        String  QWE3="";



                        // LY_XM lists are refilled only by XiuGaiShuLiang001; on the empty or
                        // error path of GetShuLiangXiuGai001 they keep their earlier values.
                        for(int i=0;i<LY_XM_ZI1.size();i++){
                            if( ValidateUtil.isNull(LY_XM_ZI1)){
                            }else{
                                if(i == 0){
                                    if(!LY_XM_ZI2.get(i).toString().equals("0")){
                                        QWE1 = LY_XM_ZI1.get(i).toString();
                                        QWE2 = LY_XM_ZI2.get(i).toString();
                                    }
                                }else{
                                    if(!LY_XM_ZI2.get(i).toString().equals("0")){
                                        QWE1 = QWE1+","+LY_XM_ZI1.get(i).toString();
                                        QWE2 = QWE2+","+LY_XM_ZI2.get(i).toString();
                                    }else{
                                    }

                                }
                            }
                        }


                        //材料蓝牙打印
                        String  name = "";
                        // Builds comma lists of name, spec and use number from material rows whose
                        // use number is neither empty nor "0"; "空" fills empty fields.
                        String  spec = "";
                        String  usenum = "";

                        for(int i = 0; i<get_xiugaisl.size(); i++){
                            if(ValidateUtil.isNull(get_xiugaisl.get(i).getUseNum()) || get_xiugaisl.get(i).getUseNum().equals("0")){
                            }else{
                                if(i == 0){
                                    if(!get_xiugaisl.get(i).getUseNum().equals("0")){
                                        if(ValidateUtil.isNull(get_xiugaisl.get(i).getStkName())){
                                            name = "空";
                                        }else{
                                            name = get_xiugaisl.get(i).getStkName();
                                        }
                                        if(ValidateUtil.isNull(get_xiugaisl.get(i).getSpec())){
                                            spec = "空";
                                        }else{
                                            // Spec loses every "Φ": rows (N1, Φ20, 2), (N2, Φ25,
                                            // 0), (N3, Φ32, 5) give name "N1,N3", spec "20,32",
                                            // usenum "2,5".
                                            spec = get_xiugaisl.get(i).getSpec().replace("Φ","");
                                        }
                                        if(ValidateUtil.isNull(get_xiugaisl.get(i).getUseNum())){
                                            usenum = "空";
                                        }else{
                                            usenum = get_xiugaisl.get(i).getUseNum();
                                        }

                                    }
                                }else{
                                    //UseNum
                                    if(!get_xiugaisl.get(i).getUseNum().equals("0")){
                                        if(ValidateUtil.isNull(get_xiugaisl.get(i).getStkName())){
                                            name = name+",空";
                                        }else{
                                            name = name+","+ get_xiugaisl.get(i).getStkName();
                                        }
                                        if(ValidateUtil.isNull(get_xiugaisl.get(i).getSpec())){
                                            spec = spec+",空";
                                        }else{
                                            spec = spec+","+ get_xiugaisl.get(i).getSpec().replace("Φ","");
                                        }
                                        if(ValidateUtil.isNull(get_xiugaisl.get(i).getUseNum())){
                                            usenum = usenum+",空";
                                        }else{
                                            usenum = usenum+","+ get_xiugaisl.get(i).getUseNum();
                                        }

                                    }

                                }
                            }
                        }


                        // Score address built from the document and staff numbers and always reset
                        // here.
                        PingFen_DiZhi = "203.0.113.10:8082/ScoreApp/CusScore.aspx?"+"DocNo="+entity.getDocNo()+"&StaffNo="+getStaffno();
                        // Hands the printing screen the order, score address, material and
                        // extra-item lists, the CanShu values and the signature URL.
                        Intent  intent2 = new Intent(OrderDetailAactivity.this,AiKang_LanYa.class);
                        intent2.putExtra("entity",entity);
                        intent2.putExtra("PingFen_DiZhi",PingFen_DiZhi);
                        intent2.putExtra("QWE1",name);//材料名
                        intent2.putExtra("QWE2",spec);//材料规格
                        intent2.putExtra("QWE3",usenum); //使用数量

                        intent2.putExtra("SF_XM1",QWE1);//项目名
                        intent2.putExtra("SF_XM2",QWE2);//项目使用数量

                        intent2.putExtra("CanShu1",CanShu1);
                        intent2.putExtra("CanShu2",CanShu2);
                        intent2.putExtra("CanShu3",CanShu3);
                        intent2.putExtra("CanShu4",CanShu4);
                        intent2.putExtra("CanShu5",CanShu5);
                        intent2.putExtra("CanShu6",CanShu6);
                        intent2.putExtra("CanShu7",CanShu7);
                        intent2.putExtra("TU",TU);
                        startActivity(intent2);

                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final  String  msg = e.getMessage();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });
            }
        });
    }

    /*******************其他项目---蓝牙用***************************/
    private void  GetShuLiangXiuGai001() {
        // Fetches extra items for printing. Empty replies print at once, rows are first filtered
        // into the LY lists, and an error still prints after the toast.
        ShuLiangXiuGai2 get2 = new ShuLiangXiuGai2(entity.getDocNo());
        NewSender newSender2 = new NewSender();
        newSender2.send(get2, new RequestListener<ShuLiangXiuGai>() {
            @Override
            public void onReceived(BaseResultEntity<ShuLiangXiuGai> baseResultEntity, IRequest<?> iRequest) {
                final BaseResultEntity<ShuLiangXiuGai> base = baseResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        get_xiugaisl333 = (ArrayList<ShuLiangXiuGai>) base.getRespResult();
                        // No extra items, so printing starts with whatever the LY lists already
                        // hold.
                        if(get_xiugaisl333==null || get_xiugaisl333.size()==0){
                            LanYaDaYinBaoCun();
                        }else{
                            XiuGaiShuLiang001();
                        }


                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final  String  msg = e.getMessage();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                        // Failure still proceeds to printing.
                        LanYaDaYinBaoCun();
                    }
                });
            }
        });
    }





    /**
     * Keeps each extra item whose AddNum is not "0" and not empty, type name and count in step;
     * counts "0" and "3" keep only the second row.
     */
    private void  XiuGaiShuLiang001(){

        // Cleared so only this reply's rows are printed.
        LY_XM_ZI1.clear();
        LY_XM_ZI2.clear();


        for(int X=0;X<get_xiugaisl333.size();X++) {
            final ShuLiangXiuGai entity= get_xiugaisl333.get(X);
            // equals is called before the empty check, so AddNum must not be null.
            if(!entity.getAddNum().equals("0")){
                if(!ValidateUtil.isNull(entity.getAddNum())){
                    LY_XM_ZI2.add(entity.getAddNum());
                    LY_XM_ZI1.add(entity.getTypeName());
                }
            }

        }


        // Printing starts only after the lists are filled.
        LanYaDaYinBaoCun();

    }



}
