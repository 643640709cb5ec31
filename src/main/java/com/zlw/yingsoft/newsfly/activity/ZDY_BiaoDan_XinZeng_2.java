/*
 * Builds and submits a new record for a form whose fields are defined on the server. At start it
 * sends three requests: one for the main-table field definitions, one for the column lists of two
 * child tables, and one for whether an attachment is allowed. It draws an input row for each reply
 * it receives. Each field becomes a date or date-time picker, a numeric input, a dropdown filled
 * from the server, or a lookup list, depending on its definition's data type, select flag and
 * query number. On submit, the main fields, child rows, applicant, remark and an optional Base64
 * JPEG go out in one request. Each network reply passes through MyPost.post before it touches
 * views or fields.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.LianLuoDanImageEntity;
import com.zlw.yingsoft.newsfly.entity.PanDuan_ZDYBD_ShangChuanWenJian;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan_1_2;
import com.zlw.yingsoft.newsfly.entity.Xiala_ShuJuHuoQv;
import com.zlw.yingsoft.newsfly.entity.XianZengBiaoDanZiBiaoNeiRongXiaLaKuang;
import com.zlw.yingsoft.newsfly.entity.XinZengBiaoDan_ZiBiaoNeiRongPanDuan;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYIBiaoDanShenQingRen_HuoQv;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanShangChuan;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_XinZeng;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiaoNeiRong;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.network.PanDuan_ZDYBD_ShangChuanWenJian1;
import com.zlw.yingsoft.newsfly.network.Xiala_ShuJuHuoQv1;
import com.zlw.yingsoft.newsfly.network.XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1;
import com.zlw.yingsoft.newsfly.network.XinZengBiaoDan_ZiBiaoNeiRongPanDuan1;
import com.zlw.yingsoft.newsfly.network.ZDYBD_FangDaYing2;
import com.zlw.yingsoft.newsfly.network.ZiDingYIBiaoDanShenQingRen_HuoQv1;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDanShangChuan1;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDan_XXX;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDan_XinZeng1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.MyEdetText;
import com.zlw.yingsoft.newsfly.ui.MyEdtText_ZB;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.widget.CustomDatePicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Click handling for every registered view is routed through onClick by view id. DateTimeDialog
 * calls back into onDateSet, which writes the chosen moment into the sjjjj text.
 */
public class ZDY_BiaoDan_XinZeng_2 extends BaseActivity implements View.OnClickListener,
        DateTimeDialog.MyOnDateSetListener{
    /**
     * Byte count reported by FileInputStream.available() for the last photo taken or picked. It is
     * only logged and copied into a throwaway image entity.
     */
    private int picSize;
    /**
     * Empty file created before the camera is launched, so the camera has a target. It is deleted
     * when the capture does not return RESULT_OK.
     */
    private File file;
    private String picPath;
    String date_dangqian;
    /**
     * Camera output folder. Both the capture URI and the path read back in onActivityResult are
     * built from this folder plus imgName, so the two must not change between launching the camera
     * and getting its result.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
    private TextView textView5,lj_zdybd;
    private LinearLayout zdybd_kuang,xuanze_kuang;
    private DatePicker date;
    private Button btn_cancel, btn_sure;
    private Button tijiao_shujv;   //提交按钮
    private TextView zdy_ed1, zdy_ed2,zdy_ed3,zdy_ed4, zib_xinzeng_anniu,zib_xinzeng_anniu_2, sjjjj;
    /**
     * Form descriptor passed in under the "entity" extra. It supplies the document name shown in
     * the header, the document code sent with every definition request and with the upload, and
     * the table name used for main-table dropdowns.
     */
    private W_biaoDan_1_2 entity;
    private W_biaoDan entityss;
    private EditText bz_zdybd;
    private String chooseUserId;   //选择帐号Id
    private String chooseUserName;   //选择帐号名称
    private LinearLayout shenqingren_anniu,zibiao_btkuang,zibiao_btkuang_2,fujian_kuang;    //申请人按钮，子表信息布局，上传附件布局
    private LinearLayout zb_bdxq_lists,zb_bdxq_lists_2,zibiao_sousuo_k,zibiao_sousuo_k2;   //子表布局，搜索布局
    private ImageView fanhui_;     //返回
    /**
     * Main-table field definitions from the server. The list is replaced as a whole when the reply
     * arrives, and XianShizdybd then draws one row per element.
     */
    private ArrayList<ZiDingYiBiaoDan_XinZeng> Xinzengzidingyibiaodan=new ArrayList<>();     //自定义表单属性集合
    private ArrayList<Xiala_ShuJuHuoQv> xlsjhq=new ArrayList<>();     //下拉框数据集合
    private CustomDatePicker customDatePicker1, customDatePicker2;     //时间选择器类
    private DateTimeDialog dateTimeDialog;    //时间选择器
    private SimpleDateFormat sdf_00=new SimpleDateFormat("yyyy-MM-dd");    //简单日期格式方法
    private SimpleDateFormat shifenmiao=new SimpleDateFormat(" hh:mm:ss");
    /**
     * The editors of registered main-table fields. Index i here lines up with index i in
     * editEntityList and ID1_JH, because XianShizdybd appends to all three in the same step.
     */
    private  ArrayList<EditText> editList = new ArrayList<EditText>();    //主表空集合
    private ArrayList<ZiDingYiBiaoDan_XinZeng> editEntityList = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDanShangChuan> bdsc=new ArrayList<>();   //上传表单
    private ArrayList<ZiDingYiBiaoDan_ZiBiao> zibiao=new ArrayList<>();
    private ProgressDialog dialog;
    private String FYBXJ="";
    private String imageBufferStr = "";
    private ArrayList<LianLuoDanImageEntity> lianLuoDanImgList = new ArrayList<>();
    /**
     * Uses hh, which is 12-hour with no AM/PM marker, so a morning time and an evening time with
     * the same clock reading format identically.
     */
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");    //设置时间日期格式
    private SimpleDateFormat sdf_t1 = new SimpleDateFormat("yyyyMMHHmmss");
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private ArrayList<PanDuan_ZDYBD_ShangChuanWenJian> panduanshifushangchuanwenjian=new ArrayList<>();
    private String Fu_Jian_="";
    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;
    public static final int PHOTOZOOM = 2;
    public static final int PHOTORESOULT = 3;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String imgName;
    private ArrayList<String> imgnamelist_=new ArrayList<>();    //图片名称集合
    private ArrayList<String> pathlist_=new ArrayList<>();    //路径集合
    private String uri;
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");    //模板
    /**
     * Main-table field names, each stored with a leading comma, for example ",F1". Submission
     * joins them in this order and uses the list's size to bound its loop over editList and
     * editEntityList.
     */
    private  ArrayList<String> ID1_JH = new ArrayList<String>();    //主表拼接
    private  ArrayList<String> ZID1_JH = new ArrayList<String>();   //子表1拼接
    /**
     * Filled once per column each time a child row is added, and never trimmed when a row is
     * deleted. Submission reads zi_list, not these lists.
     */
    private  ArrayList<String> ZID1_JH_Formula = new ArrayList<String>();   //子表1公式
    private  ArrayList<String> ZID1_JH_2 = new ArrayList<String>();   //子表2拼接
    private ArrayList<MyEdetText> ZID1_nr=new  ArrayList<MyEdetText>();   //子表1空集合
    /**
     * Counts child-one rows ever added and is never decremented. After deletions, the row number
     * tagged on a new editor can be larger than the number of rows shown. The submitted seqno is
     * taken from the row's position instead.
     */
    private int hangshu = 0;
    private ArrayList<MyEdetText> ZID1_nr_2=new  ArrayList<MyEdetText>();
    private int hangshu2 = 0;
    /**
     * Delete-button views for child table one, kept in the same order as zi_list. The button at
     * index i removes the row at index i.
     */
    private ArrayList<View> Shan_c_Annou = new ArrayList<View>();
    private ArrayList<View> Shan_c_Annou2 = new ArrayList<View>();
    private ArrayList<MyEdtText_ZB> ZhuBiao=new  ArrayList<MyEdtText_ZB>();   //主表控件集合
    /**
     * Child-table-one rows in display order. Each inner list holds one row's field views in the
     * same column order as panduanzidingyibiaodanzibiaoneirong, which submission relies on when it
     * pairs view j with definition j.
     */
    private ArrayList<ArrayList<View>> zi_list=new ArrayList<ArrayList<View>>();   //子表1添加控件集合
    private ArrayList<ArrayList<View>> zi_list_2=new ArrayList<ArrayList<View>>();
    private ArrayList<String> FOR_FOR_SL =new ArrayList<String>();
    private String ZBnr="";
    private String ZBnr2="";
    private String ID_1="";
    private String ZID_1="";
    private String ZID_1_2="";
    /**
     * Value of the row picked from a lookup list, or of the BM_ID extra returned for request code
     * 991.
     */
    private String BM_ID = "";
    private String BM_ZI = "";
    private ArrayList<ZiDingYIBiaoDanShenQingRen_HuoQv> shenqingrenhuoqv=new ArrayList<>();    //申请人获取数据集合
    /**
     * Staff number of the applicant that is submitted. It starts as the logged-in user in initview
     * and is replaced when a name is chosen from the applicant list.
     */
    private String SQR_ID = "";
    private static final int REQUESTCODEONEONE = 11;
    private static final int REQUESTCODEONETWO = 12;
    private static final int REQUESTCODE = 1; // 请求码
    /**
     * Column definitions for child table one. A non-empty list makes that section visible, and a
     * visible section needs at least one row before the form can be submitted.
     */
    private ArrayList<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> panduanzidingyibiaodanzibiaoneirong=new ArrayList<>();
    private ArrayList<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> panduanzidingyibiaodanzibiaoneirong2=new ArrayList<>();
    private ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> zibiaoxialaneironghuoqv=new ArrayList<>();
    private ArrayList<ZDYBD_FangDaYing_Z> fangdajing1=new ArrayList<>();
    private ZDYBD_FangDaYing_Z fangdajingxxx;
    /**
     * Holds "<returnFld>,0" once the first lookup request replies. The lookup list splits it to
     * decide which two result columns to show.
     */
    private String ZingDingYiBiaoDan_CD="";
    private String ShiJian_ShiFen="";
    private String ShiJian_ShiFen1="";
    Calendar calendar= Calendar.getInstance(Locale.CHINA);
    /**
     * 12-hour pattern with an AM/PM marker, used only for the time reported through onDateSet.
     */
    private SimpleDateFormat mFormatter=new SimpleDateFormat("yyyy-MM-dd hh:mm aa");
    private String SJ1="";
    private String SJ2="";
    /**
     * Key/value columns of one lookup result row. The field is overwritten for each row while the
     * lookup list is drawn.
     */
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList=new ArrayList<>();
    private ZiDingYiBiaoDan_ZiBiaoNeiRong neirongEntity=new ZiDingYiBiaoDan_ZiBiaoNeiRong();
    private EditText shijian1,shijian2,shijian3;
    private CustomDatePicker zibiao_customDatePicker2,zubiao_customDatePicker1;
    /**
     * 页面初始化
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launching Intent must carry a parcelable "entity", because initview reads its
        // document name at once. The views are bound before the three requests below are sent,
        // because each reply's handler writes into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zdy_biaodanxinzeng);
        entity=getIntent().getParcelableExtra("entity");
        entityss = getIntent().getParcelableExtra("entity1");
        // Binds views and listeners before the requests start, so the reply handlers never find
        // null view fields.
        initview();
        // The three requests run independently and their replies can arrive in any order. Only the
        // main-field reply draws the form; the other two toggle the visibility of the child-table
        // and attachment sections.
        XZ_ZiDingYiBiaoDan();
        GetZiBiaoNeiRongOanDuan();
        GetShiFuKeYiShangChuanWenJian();
    }



    /**
     * 初始化控件
     */
    private void initview() {
        // Creates the shared progress dialog that the lookup flow shows and dismisses, and wires
        // the date-time dialog back to this activity.
        dialog=ProgressDialog.showDialog(this);
        dateTimeDialog = new DateTimeDialog(this, null, ZDY_BiaoDan_XinZeng_2.this);
        zib_xinzeng_anniu=(TextView)findViewById(R.id.zib_xinzeng_anniu);     //子表1增加
        zib_xinzeng_anniu.setOnClickListener(this);     //子表1点击事件
        sjjjj=(TextView)findViewById(R.id.sjjjj);     //当前时间
        zib_xinzeng_anniu_2=(TextView)findViewById(R.id.zib_xinzeng_anniu_2);     //子表二增加
        zib_xinzeng_anniu_2.setOnClickListener(this);     //子表2点击事件
        fanhui_=(ImageView)findViewById(R.id.fanhui_);     //返回按钮
        fanhui_.setOnClickListener(this);
        textView5=(TextView)findViewById(R.id.textView5);     //表单名称
        // Reads the descriptor passed in onCreate; a missing "entity" extra fails here.
        textView5.setText(entity.getDocName());    //获取表单名称赋值
        zdybd_kuang=(LinearLayout)findViewById(R.id.zdybd_kuang);     //自定义表单布局
        xuanze_kuang=(LinearLayout)findViewById(R.id.xuanze_kuang);     //下拉选择框布局
        tijiao_shujv=(Button)findViewById(R.id.tijiao_shujv);     //提交数据按钮
        tijiao_shujv.setOnClickListener(this);
        zb_bdxq_lists=(LinearLayout)findViewById(R.id.zb_bdxq_lists);
        zb_bdxq_lists_2=(LinearLayout)findViewById(R.id.zb_bdxq_lists_2);
        zibiao_btkuang=(LinearLayout)findViewById(R.id.zibiao_btkuang);
        zibiao_btkuang_2=(LinearLayout)findViewById(R.id.zibiao_btkuang_2);
        fujian_kuang=(LinearLayout)findViewById(R.id.fujian_kuang);
        lj_zdybd=(TextView)findViewById(R.id.lj_zdybd);
        lj_zdybd.setOnClickListener(this);
        bz_zdybd=(EditText)findViewById(R.id.bz_zdybd);
        zdy_ed1=(TextView)findViewById(R.id.zdy_ed1);
        zdy_ed1.setText(entity.getDocName());
        zdy_ed2=(TextView)findViewById(R.id.zdy_ed2);
        zdy_ed3=(TextView)findViewById(R.id.zdy_ed3);
        zdy_ed3.setText(getStaffname());
        // The applicant defaults to the logged-in staff member until another name is picked in
        // SetShenQingRen.
        SQR_ID=getStaffno();
        shijian1=(EditText)findViewById(R.id.shijian1);
        shijian2=(EditText)findViewById(R.id.shijian2);
        shijian3=(EditText)findViewById(R.id.shijian3);
        zdy_ed4=(TextView)findViewById(R.id.zdy_ed4);
        shenqingren_anniu=(LinearLayout)findViewById(R.id.shenqingren_anniu);
        shenqingren_anniu.setOnClickListener(this);
        zibiao_sousuo_k=(LinearLayout)findViewById(R.id.zibiao_sousuo_k);
        zibiao_sousuo_k2=(LinearLayout)findViewById(R.id.zibiao_sousuo_k2);
        // Header date is today's date in yyyy-MM-dd. The submission sends today's date again in
        // the same format.
        zdy_ed4.setText(sdf_00.format(new Date()));
        initDatePicker();   //时间初始化
    }



    /**
     * 初始化点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Handles the back button, the attachment chooser, the applicant picker, submit, and the
        // two "add child row" buttons.
        switch (v.getId()){
            case R.id.fanhui_:
                finish();
                break;
            case R.id.lj_zdybd:   //选择附件图片
                // Offers three choices: take a photo, pick from the gallery, or cancel. Either
                // photo path ends in onActivityResult, which puts a Base64 JPEG into tuD and
                // writes the image name into lj_zdybd.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Date now = new Date();
                        // The file name uses the pattern yyyy-MM-dd HH:mm, so two photos taken
                        // within the same minute get the same name.
                        imgName = "IMG_" + format.format(now) + ".jpg";
                        file = new File(saveDir, imgName);
                        try {
                            // createNewFile returns false if the file already exists. An
                            // IOException is only printed, and the camera is launched either way.
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ContentValues values = new ContentValues(1);
                            values.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        } else {
                            uri = Uri.fromFile(new File(saveDir, imgName));
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUESTCODEONEONE);
                    }
                });
                builder.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Gallery pick. The "crop" and "return-data" extras are sent, but the
                        // result handler reads only the returned URI and the columns it queries.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType(IMAGE_UNSPECIFIED);
                        intent.putExtra("crop", true);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUESTCODEONETWO);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
                break;
            case R.id.shenqingren_anniu:   //申请人选择
                // The list box is shared by the applicant picker and both kinds of dropdown, so
                // its visibility is flipped here. The applicant list is fetched again on every
                // press, whether the box opens or closes.
                if(xuanze_kuang.getVisibility()==View.GONE){
                    xuanze_kuang.setVisibility(View.VISIBLE);
                }else{
                    xuanze_kuang.setVisibility(View.GONE);
                }
                GetShenQingRen();
                break;
            case R.id.tijiao_shujv:   //提交数据
                XianShizdybd_a();
                break;
            case R.id.zib_xinzeng_anniu:  //子表增加
                // Adds one row to child table one: one inflated label and editor per column
                // definition, followed by a delete button.
                hangshu = hangshu+1;
                ArrayList<View> views=new ArrayList<>();
                for (int i = 0; i < panduanzidingyibiaodanzibiaoneirong.size(); i++){
                    final XinZengBiaoDan_ZiBiaoNeiRongPanDuan entity=panduanzidingyibiaodanzibiaoneirong.get(i);
                    View view = LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_zibiao_suipian2, null);
                    TextView  text1 = (TextView) view.findViewById(R.id.text1);
                    final MyEdetText  text_edt = (MyEdetText) view.findViewById(R.id.text_edt);
                    text_edt.setFldName(entity.getFldName());
                    text_edt.setFormula(entity.getFormula());
                    // Tags the editor with the running row counter, so every editor in the new row
                    // carries the same number.
                    text_edt.setHangShu(""+hangshu);
                    text1.setText(entity.getFldChiName());

                    // Appends the column name, editor and formula for every row added. These lists
                    // keep growing with duplicates and are not used when submitting.
                    ZID_1=entity.getFldName();
                    ZID1_JH.add(","+ZID_1);
                    ZID1_nr.add(text_edt);
                    ZID1_JH_Formula.add(entity.getFormula());
                    // A plain "datetime" column opens a date-only dialog. A "datetimeL" column
                    // also matches this check, but the listener set in the next block replaces
                    // this one.
                    if(entity.getDataType().contains("datetime")){
                        text_edt.setFocusable(false);
                        text_edt.setFocusableInTouchMode(false);
                        text_edt.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final Dialog dBuilder = new Dialog(ZDY_BiaoDan_XinZeng_2.this,R.style.DialogStyle);
                                        View view = LayoutInflater.from(ZDY_BiaoDan_XinZeng_2.this).inflate(R.layout.dialog_date, null);
                                        // Each opened dialog rebinds the shared date and btn_sure
                                        // fields, so the handlers below read the picker of the
                                        // most recently opened dialog.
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
                                                String days,month;
                                                // Month is padded, parsed back to an int and then
                                                // raised by one, because DatePicker months start at
                                                // 0. For example, getMonth() of 3 becomes "03", then
                                                // 3, and is written as 4 with no leading zero. A day
                                                // of 5 keeps its padding as "05".
                                                if (date.getMonth()>9){
                                                    month=""+date.getMonth();
                                                }else {
                                                    month="0"+date.getMonth();
                                                }
                                                if (date.getDayOfMonth()>9){
                                                    days=""+date.getDayOfMonth();
                                                }else {
                                                    days="0"+date.getDayOfMonth();
                                                }
                                                text_edt.setText(date.getYear()+"-"+(Integer.parseInt(month)+1)+"-"+days);
                                                dBuilder.dismiss();
                                            }
                                        });
                                        dBuilder.setContentView(view);
                                        dBuilder.show();
                                    }
                                }
                        );
                    };

                    // Two-step picker. The first confirm stores the date in SJ1 and swaps the date
                    // panel for the time panel; the second confirm writes the date and the time
                    // together.
                    if(entity.getDataType().contains("datetimeL")){
                        text_edt.setFocusable(false);
                        text_edt.setFocusableInTouchMode(false);
                        text_edt.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final Dialog dBuilder = new Dialog(ZDY_BiaoDan_XinZeng_2.this,R.style.DialogStyle);
                                        View view = LayoutInflater.from(ZDY_BiaoDan_XinZeng_2.this).inflate(R.layout.dialog_date, null);
                                        LinearLayout k1=(LinearLayout)view.findViewById(R.id.k1);
                                        LinearLayout k2=(LinearLayout)view.findViewById(R.id.k2);
                                        date = (DatePicker) view.findViewById(R.id.date);
                                        final TimePicker date2=(TimePicker) view.findViewById(R.id.date2);
                                        btn_sure = (Button) view.findViewById(R.id.btn_sure);
                                        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
                                        btn_cancel.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                dBuilder.dismiss();
                                            }
                                        }
                                        );
                                        btn_sure.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                String days,month;
                                                if (date.getMonth()>9){
                                                    month=""+date.getMonth();
                                                }else {
                                                    month="0"+date.getMonth();
                                                }
                                                if (date.getDayOfMonth()>9){
                                                    days=""+date.getDayOfMonth();
                                                }else {
                                                    days="0"+date.getDayOfMonth();
                                                }
                                                SJ1=date.getYear()+"-"+(Integer.parseInt(month)+1)+"-"+days;
                                                k1.setVisibility(View.GONE);
                                                k2.setVisibility(View.VISIBLE);
                                                // Rebinding the confirm button is what turns the
                                                // next press into the time step. Without it, every
                                                // press would repeat the date step.
                                                btn_sure.setOnClickListener(new OnClickListener() {

                                                    @Override
                                                    @RequiresApi(api = Build.VERSION_CODES.M)
                                                    public void onClick(View v) {
                                                        String sfmString="";
                                                        // The minute is padded and then parsed back to an
                                                        // int, which drops the padding. A time of 9 hours
                                                        // and 5 minutes is written as "9:5".
                                                        if (date2.getMinute()>9){
                                                            sfmString=""+date2.getMinute();
                                                        }else {
                                                            sfmString="0"+date2.getMinute();
                                                        }

                                                        int sfm=Integer.parseInt(sfmString);
                                                        SJ2=date2.getHour()+":"+sfm;
                                                        text_edt.setText(SJ1+" "+SJ2);
                                                        dBuilder.dismiss();
                                                    }
                                                });
                                            }
                                        });
                                        dBuilder.setContentView(view);
                                        dBuilder.show();
                                    }
                                }
                        );
                    }
                    // setKeyListener also applies the listener's input type, so the editor ends up
                    // taking unsigned digits with a decimal point. It starts at "0".
                    if(entity.getDataType().equals("numeric")){
                        text_edt.setInputType(InputType.TYPE_NULL);
                        text_edt.setKeyListener(new DigitsKeyListener(false, true));
                        text_edt.setText("0");
                    }
                    // A select column becomes a tap-only field whose values come from the server
                    // for this column's table and field. This listener replaces any date listener
                    // set above.
                    if(entity.getIfSelect().equals("1")){
                        text_edt.setFocusable(false);
                        text_edt.setFocusableInTouchMode(false);
                        text_edt.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(xuanze_kuang.getVisibility()==View.GONE){
                                    xuanze_kuang.setVisibility(View.VISIBLE);
                                }else{
                                    xuanze_kuang.setVisibility(View.GONE);
                                }
                                // The box visibility is flipped before the values arrive, and
                                // ZiBiao_XiaLaShuJv refills the box when its reply comes back.
                                ZiBiao_XiaLaShuJv(entity.getTblName(),entity.getFldName(),text_edt);
                            }
                        });
                    }
                    views.add(view);
                    zb_bdxq_lists.addView(view);
                }
                // One entry per row is added to zi_list, holding the row's views in column order;
                // submission and deletion both index into it.
                zi_list.add(views);
                // The delete button is placed after the row's field views. initDelClick rebinds
                // every delete button, so the new one gets its index.
                final View anniu=LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_zibiao_suipian2_1,null);
                TextView sc_anniu=(TextView) anniu.findViewById(R.id.sc_anniu);
                Shan_c_Annou.add(anniu);
                zb_bdxq_lists.addView(anniu);
                initDelClick();
                break;

            // Same as child table one, but for table two. There is no "datetimeL" branch here, so
            // every datetime column gets the date-only dialog, and no formulas are collected.
            case R.id.zib_xinzeng_anniu_2:
                hangshu2 = hangshu2+1;
                ArrayList<View> views2=new ArrayList<>();
                for (int i = 0; i < panduanzidingyibiaodanzibiaoneirong2.size(); i++){
                    final XinZengBiaoDan_ZiBiaoNeiRongPanDuan entity=panduanzidingyibiaodanzibiaoneirong2.get(i);
                    View view = LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_zibiao_suipian2, null);
                    TextView  text1 = (TextView) view.findViewById(R.id.text1);
                    final MyEdetText  text_edt = (MyEdetText) view.findViewById(R.id.text_edt);
                    text1.setText(entity.getFldChiName());
                    text_edt.setFldName(entity.getFldName());
                    text_edt.setFormula(entity.getFormula());
                    text_edt.setHangShu(""+hangshu2);
                    ZID_1_2=entity.getFldName();
                    ZID1_JH_2.add(","+ZID_1_2);
                    ZID1_nr_2.add(text_edt);
                    if(entity.getDataType().contains("datetime")){
                        text_edt.setFocusable(false);
                        text_edt.setFocusableInTouchMode(false);
                        text_edt.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final Dialog dBuilder = new Dialog(ZDY_BiaoDan_XinZeng_2.this,R.style.DialogStyle);
                                        View view = LayoutInflater.from(ZDY_BiaoDan_XinZeng_2.this).inflate(R.layout.dialog_date, null);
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
                                                String days,month;
                                                if (date.getMonth()>9){
                                                    month=""+date.getMonth();
                                                }else {
                                                    month="0"+date.getMonth();
                                                }
                                                if (date.getDayOfMonth()>9){
                                                    days=""+date.getDayOfMonth();
                                                }else {
                                                    days="0"+date.getDayOfMonth();
                                                }
                                                text_edt.setText(date.getYear()+"-"+(Integer.parseInt(month)+1)+"-"+days);
                                                dBuilder.dismiss();
                                            }
                                        });
                                        dBuilder.setContentView(view);
                                        dBuilder.show();
                                    }
                                }
                        );
                    };
                    if(entity.getDataType().equals("numeric")){
                        text_edt.setInputType(InputType.TYPE_NULL);
                        text_edt.setKeyListener(new DigitsKeyListener(false, true));
                        text_edt.setText("0");
                    }
                    if(entity.getIfSelect().equals("1")){
                        text_edt.setFocusable(false);
                        text_edt.setFocusableInTouchMode(false);
                        text_edt.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ZiBiao_XiaLaShuJv(entity.getTblName(),entity.getFldName(),text_edt);
                                if(xuanze_kuang.getVisibility()==View.GONE){
                                    xuanze_kuang.setVisibility(View.VISIBLE);
                                }else{
                                    xuanze_kuang.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    views2.add(view);
                    zb_bdxq_lists_2.addView(view);
                }
                zi_list_2.add(views2);
                final View anniu2=LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_zibiao_suipian2_1,null);
                TextView sc_anniu2=(TextView) anniu2.findViewById(R.id.sc_anniu);
                Shan_c_Annou2.add(anniu2);
                zb_bdxq_lists_2.addView(anniu2);
                initDelClick_2();
                break;
        }
    }



    /**
     * 删除子表
     */
    private void initDelClick() {
        // Each button captures its current index. After any removal this method runs again, so the
        // indexes match the shortened lists. For example, with rows 0, 1 and 2, deleting row 0
        // rebinds the old row 1 to index 0.
        for (int i = 0; i < Shan_c_Annou.size(); i++){
            final int index = i;
            final View v = Shan_c_Annou.get(i);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is removed from its list by identity and the row from zi_list by
                    // index. Both lists lose the same position, so they stay aligned.
                    Shan_c_Annou.remove(v);
                    zb_bdxq_lists.removeView(v);
                    // Removes every field view of the row from the layout before dropping the row,
                    // so no orphan views stay on screen.
                    ArrayList<View> views = zi_list.get(index);
                    for (int j = 0; j < views.size(); j++){
                        zb_bdxq_lists.removeView(views.get(j));
                    }
                    zi_list.remove(index);
                    initDelClick();
                }
            });
        }
    }

    /**
     * Deletion for child table two. It keeps Shan_c_Annou2 and zi_list_2 aligned by index in the
     * same way initDelClick does for table one.
     */
    private void initDelClick_2() {
        for (int i = 0; i < Shan_c_Annou2.size(); i++){
            final int index = i;
            final View v = Shan_c_Annou2.get(i);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Shan_c_Annou2.remove(v);
                    zb_bdxq_lists_2.removeView(v);
                    ArrayList<View> views = zi_list_2.get(index);
                    for (int j = 0; j < views.size(); j++){
                        zb_bdxq_lists_2.removeView(views.get(j));
                    }
                    zi_list_2.remove(index);
                    initDelClick_2();
                }
            });
        }
    }

    /**
     * 新增自定义表单
     */
    private void XZ_ZiDingYiBiaoDan() {
        // Fetches the main-table field definitions for this document code. A successful reply
        // triggers the only call to XianShizdybd, so the field lists are filled once.
        ZiDingYiBiaoDan_XinZeng1 zxz=new ZiDingYiBiaoDan_XinZeng1(getToKen(),
                entity.getDocCode());    //新增自定义表单属性
        new NewSender().send(zxz, new RequestListener<ZiDingYiBiaoDan_XinZeng>() {
            @Override
            public void onReceived(final BaseResultEntity<ZiDingYiBiaoDan_XinZeng> result,final IRequest<?> request) {
                MyPost.post(new Runnable() {    //结合主线程运行UI界面
                    @Override
                    public void run() {
                        // The reply list replaces the definitions, and the form is drawn from it
                        // straight away. Errors only show the exception message as a toast.
                        Xinzengzidingyibiaodan=(ArrayList<ZiDingYiBiaoDan_XinZeng>) result.getRespResult();
                        XianShizdybd();
                    }
                });
            }

            @Override
            public void onError(final Exception e,final IRequest<?> request) {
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
     * 显示自定义表单布局
     */
    private void XianShizdybd() {
        // Draws one row per definition. A null query number, or one that parses to 0, gives an
        // editable row; any other number gives a read-only lookup row. A non-numeric query number
        // makes parseInt throw.
        zdybd_kuang.removeAllViews();    //移除所有控件
        for (int i = 0; i < Xinzengzidingyibiaodan.size(); i++){
            ZiDingYiBiaoDan_XinZeng entity=Xinzengzidingyibiaodan.get(i);
            String queryNo=entity.getQueryNo();    //放大镜

            String queryNo_1=ValidateUtil.isNull(queryNo)?"0":queryNo;    //判断是否为空
            int c=Integer.parseInt(queryNo_1);
            if (c==0){
                View view= LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_, null);
                LinearLayout k1 = (LinearLayout) view.findViewById(R.id.bj_k);
                final MyEdtText_ZB zdy_edt = (MyEdtText_ZB) view.findViewById(R.id.zdy_edt);
                final TextView zibz = (TextView) view.findViewById(R.id.zibz);
                // A memo of "---" makes the field read-only for typing. Its click listeners, if
                // any, still apply.
                if (entity.getMemo().equals("---")) {
                    zdy_edt.setFocusable(false);
                    zdy_edt.setFocusableInTouchMode(false);
                }
                zibz.setText(entity.getFldChiName());
                zdy_edt.setTotalFld(entity.getTotalFld());
                // In this branch only fields with an empty TotalFld are registered in the parallel
                // lists and added to the layout. Fields with a TotalFld are neither drawn nor
                // submitted.
                if(ValidateUtil.isNull(entity.getTotalFld())){
                    ZhuBiao.add(zdy_edt);
                    ID_1=entity.getFldName();
                    ID1_JH.add(","+ID_1);
                    editList.add(zdy_edt);
                    editEntityList.add(entity);
                    // Main-table date fields always use the two-step date-then-time dialog,
                    // whether the type is "datetime" or "datetimeL".
                    if(entity.getDataType().contains("datetime")||entity.getDataType().contains("datetimeL")){
                        zdy_edt.setFocusable(false);
                        zdy_edt.setFocusableInTouchMode(false);
                        zdy_edt.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final Dialog dBuilder = new Dialog(ZDY_BiaoDan_XinZeng_2.this,R.style.DialogStyle);
                                        View view = LayoutInflater.from(ZDY_BiaoDan_XinZeng_2.this).inflate(R.layout.dialog_date, null);
                                        LinearLayout k11=(LinearLayout)view.findViewById(R.id.k1);
                                        LinearLayout k2=(LinearLayout)view.findViewById(R.id.k2);
                                        date = (DatePicker) view.findViewById(R.id.date);
                                        final TimePicker date2=(TimePicker) view.findViewById(R.id.date2);
                                        btn_sure = (Button) view.findViewById(R.id.btn_sure);
                                        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
                                        btn_cancel.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                dBuilder.dismiss();
                                            }
                                        }
                                        );
                                        btn_sure.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                String days,month;
                                                if (date.getMonth()>9){
                                                    month=""+date.getMonth();
                                                }else {
                                                    month="0"+date.getMonth();
                                                }
                                                if (date.getDayOfMonth()>9){
                                                    days=""+date.getDayOfMonth();
                                                }else {
                                                    days="0"+date.getDayOfMonth();
                                                }
                                                SJ1=date.getYear()+"-"+(Integer.parseInt(month)+1)+"-"+days;
                                                k11.setVisibility(View.GONE);
                                                k2.setVisibility(View.VISIBLE);
                                                btn_sure.setOnClickListener(new OnClickListener() {

                                                    @Override
                                                    @RequiresApi(api = Build.VERSION_CODES.M)
                                                    public void onClick(View v) {
                                                        String sfmString="";
                                                        if (date2.getMinute()>9){
                                                            sfmString=""+date2.getMinute();
                                                        }else {
                                                            sfmString="0"+date2.getMinute();
                                                        }

                                                        int sfm=Integer.parseInt(sfmString);
                                                        SJ2=date2.getHour()+":"+sfm;
                                                        zdy_edt.setText(SJ1+" "+SJ2);
                                                        dBuilder.dismiss();
                                                    }
                                                });
                                            }
                                        });
                                        dBuilder.setContentView(view);
                                        dBuilder.show();
                                    }
                                }
                        );
                    };

                    if(!(ValidateUtil.isNull(entity.getTotalFld()) == true)){
                        zdy_edt.setVisibility(View.GONE);
                        zdy_edt.setFocusable(false);
                        zdy_edt.setFocusableInTouchMode(false);
                    }
                    // Numeric main fields get the same decimal digits-only input and initial "0"
                    // as numeric child columns.
                    if(entity.getDataType().equals("numeric")){
                        zdy_edt.setInputType(InputType.TYPE_NULL);
                        zdy_edt.setKeyListener(new DigitsKeyListener(false, true));
                        zdy_edt.setText("0");
                    }
                    if(entity.getIfSelect().equals("1")){
                        zdy_edt.setFocusable(false);
                        zdy_edt.setFocusableInTouchMode(false);
                        zdy_edt.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field name comes from this definition, and XiaLaShuJv pairs
                                // it with the form's table name from the intent entity.
                                XiaLaShuJv(entity.getFldName(),zdy_edt);
                                if(xuanze_kuang.getVisibility()==View.GONE){
                                    xuanze_kuang.setVisibility(View.VISIBLE);
                                }else{
                                    xuanze_kuang.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    zdybd_kuang.addView(view);
                }
            }
            else{
                // Lookup row. Its editor is never typable, and tapping it runs two requests in
                // sequence before the list of choices appears.
                View view= LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_ss, null);
                LinearLayout k1 = (LinearLayout) view.findViewById(R.id.bj_k);
                LinearLayout k2 = (LinearLayout) view.findViewById(R.id.neirong_kuang);
                ImageView sousuo=(ImageView)view.findViewById(R.id.sousuo);
                // The query number is captured for the click handler. Both lookup requests are
                // keyed by it and by the current staff number.
                final String c_FDJ=queryNo;
                final TextView mingchengxx=(TextView)view.findViewById(R.id.mingchengxx);
                final MyEdtText_ZB zdy_edt=(MyEdtText_ZB)view.findViewById(R.id.zdy_edt);
                zdy_edt.setHint(entity.getFldChiName());
                mingchengxx.setText(entity.getFldChiName());
                zdy_edt.setTotalFld(entity.getTotalFld());
                // Only lookup fields with an empty TotalFld are registered for submission, but the
                // row is added to the layout in every case.
                if(ValidateUtil.isNull(entity.getTotalFld())){
                    ZhuBiao.add(zdy_edt);
                    ID_1=entity.getFldName();
                    ID1_JH.add(","+ID_1);
                    editList.add(zdy_edt);
                    editEntityList.add(entity);
                    zdy_edt.setFocusable(false);
                    zdy_edt.setFocusableInTouchMode(false);
                    zdy_edt.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The progress dialog stays up across both requests. The second reply
                            // dismisses it, as do both error paths.
                            dialog.show();
                            // First request, sent with "1" and "100". Its reply only supplies
                            // ReturnFld, which decides the columns shown.
                            ZiDingYiBiaoDan_XXX zxxx=new ZiDingYiBiaoDan_XXX(c_FDJ,getStaffno(),"","1","100");
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Second request, sent with "1" and "20". Its reply's
                                    // getRespResult2 list provides the rows drawn into the lookup
                                    // box.
                                    ZDYBD_FangDaYing2 zfdy1=new ZDYBD_FangDaYing2(c_FDJ,getStaffno(),"","1","20");
                                    //传入服务器需要的对应的参数
                                    new NewSender().send(zfdy1, new RequestListener<ZDYBD_FangDaYing_Z>() {
                                        @Override
                                        public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> result,final IRequest<?> request) {
                                            MyPost.post(new Runnable() {    //结合主线程运行UI界面
                                                @Override
                                                public void run() {
                                                    dialog.dismiss();
                                                    fangdajing1=(ArrayList<ZDYBD_FangDaYing_Z>) result.getRespResult2();
                                                    // The lookup box is toggled, not forced open. A
                                                    // second tap on the field, after the reply arrives,
                                                    // hides the box again.
                                                    if(zibiao_sousuo_k.getVisibility()==View.GONE){
                                                        zibiao_sousuo_k.setVisibility(View.VISIBLE);
                                                    }else{
                                                        zibiao_sousuo_k.setVisibility(View.GONE);
                                                    }
                                                    // Clears the previous lookup results so rows from an
                                                    // earlier query are not shown again.
                                                    zibiao_sousuo_k2.removeAllViews();
                                                    for (int i=0;i<fangdajing1.size();i++){
                                                        byKeyValueList=fangdajing1.get(i).getList2();
                                                        int g1=0;
                                                        int g2=0;
                                                        // With ZingDingYiBiaoDan_CD of "2,0", g1 is 3 and g2
                                                        // is 1. Column 3 fills the label and the main value,
                                                        // and column 1 fills the side text. The 999 fallback
                                                        // only applies if the string has no comma, in which
                                                        // case no column is shown.
                                                        if(ZingDingYiBiaoDan_CD.indexOf(",")!=-1){
                                                            String ZingDingYiBiaoDan_CD1[]=ZingDingYiBiaoDan_CD.split(",");
                                                            String g11=ZingDingYiBiaoDan_CD1[0];
                                                            String g22=ZingDingYiBiaoDan_CD1[1];
                                                            g1=Integer.parseInt(g11)+1;
                                                            g2=Integer.parseInt(g22)+1;
                                                        }else{
                                                            g1=999;
                                                            g2=999;
                                                        }
                                                        for (int k=0;k<byKeyValueList.size();k++){
                                                            final ZiDingYiBiaoDan_ZiBiao_1 keyvalue=byKeyValueList.get(k);
                                                            View view= LayoutInflater.from(ZDY_BiaoDan_XinZeng_2.this).inflate(R.layout.zidingyibiaodan_zibiao_suipian, null);
                                                            LinearLayout k1 = (LinearLayout) view.findViewById(R.id.kuang_anniu);
                                                            final TextView text1=(TextView)view.findViewById(R.id.text1);
                                                            final TextView text2=(TextView) view.findViewById(R.id.text2);
                                                            TextView text3=(TextView)view.findViewById(R.id.text3);
                                                            // The label and the main value come from column g1.
                                                            // Column g2 clears the label and sets text3. Each
                                                            // column is inflated as its own view, and only views
                                                            // for g1 or g2 are added.
                                                            if(k==g1){
                                                                text1.setText(mingchengxx.getText().toString());
                                                                text2.setText(keyvalue.getValue());
                                                            }
                                                            if(k==g2){
                                                                text1.setText("");
                                                                text3.setText(keyvalue.getValue());
                                                            }

                                                            if(k==g1||k==g2){
                                                                zibiao_sousuo_k2.addView(view);
                                                            }
                                                            // Tapping an added entry stores that column's value
                                                            // in BM_ID and copies the text2 of that entry into
                                                            // the field. For the g2 entry, text2 was never set,
                                                            // so the copied text is empty.
                                                            k1.setOnClickListener(new OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    BM_ID = keyvalue.getValue();
                                                                    zdy_edt.setText(text2.getText().toString());
                                                                    zibiao_sousuo_k.setVisibility(View.GONE);
                                                                }
                                                            });
                                                        }
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(final Exception e,final IRequest<?> request) {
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
                            };
                            // The first request's reply sets ZingDingYiBiaoDan_CD before posting
                            // the runnable. This makes sure the second request's handler always
                            // finds the column pair it needs.
                            new NewSender().send(zxxx, new RequestListener<ZDYBD_FangDaYing_Z>() {
                                @Override
                                public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> result,final IRequest<?> request) {
                                    MyPost.post(new Runnable() {    //结合主线程运行UI界面
                                        @Override
                                        public void run() {
                                            fangdajingxxx=result.getRespSingResult();
                                            ZingDingYiBiaoDan_CD=fangdajingxxx.getReturnFld()+",0";
                                            // The Handler was created on the thread that handled
                                            // the click, and the runnable posted to it sends the
                                            // second request.
                                            handler.post(runnable);
                                        }
                                    });
                                }

                                @Override
                                public void onError(final Exception e,final IRequest<?> request) {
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
                    });

                }
                zdybd_kuang.addView(view);
            }
        }
    }

    /**
     * Collects and checks everything, then uploads. Any failed check shows a toast and returns
     * before the request is built, so nothing partial is sent.
     */
    private void XianShizdybd_a() {
        date_dangqian=sDateFormat.format(new Date());    //获取当前时间
        String zhu="";
        String zhuString = "";
        String value ="";
        String RosCount ="";
        // For main fields F1 and F2 with values a and b, this builds zhu = ",F1,F2", value =
        // ",'a','b'" and zhuString = ",F1='a',F2='b'". All three keep the leading comma.
        for (int i=0;i<ID1_JH.size();i++){
            ZiDingYiBiaoDan_XinZeng entity=editEntityList.get(i);
            String editText = ID1_JH.get(i);
            EditText editText1 = editList.get(i);
            zhu += editText;
            // A required main field with an empty text stops the submission and names that field.
            if(entity.getIfMust().equals("1") && ValidateUtil.isNull(editText1.getText().toString())){
                showToast("请完善"+entity.getFldChiName()+"后提交！");
                return;
            }
            RosCount+=","+String.valueOf(editList.get(i));
            // Single quotes in a value are doubled, so a'b is sent as 'a''b'.
            String editnr = "='"+editText1.getText().toString().replace("'", "''")+"'";
            value += ",'"+editText1.getText().toString().replace("'", "''")+"'";
            zhuString += editText+editnr;
        }
        // A child section that was made visible by a non-empty column list must have at least one
        // row before submission.
        if(zibiao_btkuang.getVisibility()==View.VISIBLE&&zi_list.size()<=0){
            showToast("请增加子表一数据!");
            return;
        }
        if(zibiao_btkuang_2.getVisibility()==View.VISIBLE&&zi_list_2.size()<=0){
            showToast("请增加子表二数据!");
            return;
        }
        String newString1="";
        for(int i=0;i<zi_list.size();i++){
            ArrayList<View> views=zi_list.get(i);
            String zhuzi11="";
            for(int j=0;j<views.size();j++){
                // Column definition j is paired with view j of the row. This relies on each row
                // having been built from the same definition list in the same order.
                XinZengBiaoDan_ZiBiaoNeiRongPanDuan entity2=panduanzidingyibiaodanzibiaoneirong.get(j);
                View view=views.get(j);
                EditText text= (EditText)view.findViewById(R.id.text_edt);
                if(entity2.getIfMust().equals("1") && ValidateUtil.isNull(text.getText().toString())){
                    showToast("请完善"+entity2.getFldChiName()+"后提交！");
                    return;
                }
                // Each value is HTML-encoded, so quotes and angle brackets cannot break the
                // attribute. A row with F1=x and F2=y becomes " F1='x'  F2='y' ".
                zhuzi11+=" " +entity2.getFldName()+"='"+TextUtils.htmlEncode(text.getText().toString())+"' ";
            }
            int i_1=i+1;
            // seqno is the row's 1-based position at submit time, not the hangshu tag. After
            // deleting the first of two rows, the remaining row is sent with seqno 1.
            String newString="<cusd  seqno='"+i_1+"'"+zhuzi11+"></cusd>";
            newString1+=newString;
        }
        String newString2="";
        for(int i=0;i<zi_list_2.size();i++){
            ArrayList<View> views=zi_list_2.get(i);
            String zhuzi21="";
            for(int j=0;j<views.size();j++){
                XinZengBiaoDan_ZiBiaoNeiRongPanDuan entity2=panduanzidingyibiaodanzibiaoneirong2.get(j);
                View view=views.get(j);
                EditText text= (EditText)view.findViewById(R.id.text_edt);
                if(entity2.getIfMust().equals("1") && ValidateUtil.isNull(text.getText().toString())){
                    showToast("请完善子表信息后再提交");
                    return;
                }
                zhuzi21+=" " +entity2.getFldName()+"='"+TextUtils.htmlEncode(text.getText().toString())+"' ";
            }
            int i_2=i+1;
            String newString_2="<cusd  seqno='"+i_2+"'"+zhuzi21+"></cusd>";
            newString2+=newString_2;
        }
        // With no attachment, or a failed decode, tuD is null, so an empty string is sent in its
        // place.
        if(ValidateUtil.isNull(tuD)){
            tuD="";
        }
        // The request carries the token, the document code, the applicant, the current user,
        // today's date, the three main-field strings, both child XML strings, the attachment name,
        // the image data and the remark.
        ZiDingYiBiaoDanShangChuan1 zds=new ZiDingYiBiaoDanShangChuan1(getToKen(),"",entity.getDocCode(),SQR_ID,getStaffno(),sdf_00.format(new Date()),
                zhu,value,zhuString,newString1,newString2,"1",lj_zdybd.getText().toString(),tuD,"100",bz_zdybd.getText().toString());
        new NewSender().send(zds, new RequestListener<ZiDingYiBiaoDanShangChuan>() {
            @Override
            public void onReceived(final BaseResultEntity<ZiDingYiBiaoDanShangChuan> result,final IRequest<?> request) {
                MyPost.post(new Runnable() {    //结合主线程运行UI界面
                    @Override
                    public void run() {
                        // On success a toast is shown and the activity finishes. On error the
                        // message is shown and the form stays as filled.
                        bdsc=(ArrayList<ZiDingYiBiaoDanShangChuan>) result.getRespResult();
                        showToast("上传成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e,final IRequest<?> request) {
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
     * 获取申请人信息
     */
    private void GetShenQingRen() {
        // Fetches the applicant list for the current user. Errors are silently ignored, so the box
        // just stays as it was.
        ZiDingYIBiaoDanShenQingRen_HuoQv1 zxz=new ZiDingYIBiaoDanShenQingRen_HuoQv1(getToKen(),getStaffno(),"");
        new NewSender().send(zxz, new RequestListener<ZiDingYIBiaoDanShenQingRen_HuoQv>() {
            @Override
            public void onReceived(final BaseResultEntity<ZiDingYIBiaoDanShenQingRen_HuoQv> result,final IRequest<?> request) {
                MyPost.post(new Runnable() {    //结合主线程运行UI界面
                    @Override
                    public void run() {
                        shenqingrenhuoqv=(ArrayList<ZiDingYIBiaoDanShenQingRen_HuoQv>) result.getRespResult();
                        SetShenQingRen();
                    }
                });
            }

            @Override
            public void onError(final Exception e,final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }
    /**
     * 设置申请人信息
     */
    private void SetShenQingRen() {
        // Rebuilds the shared list box with staff names. Picking one replaces both the displayed
        // applicant and SQR_ID, then hides the box.
        xuanze_kuang.removeAllViews();
        for (int i = 0;i<shenqingrenhuoqv.size();i++){
            final ZiDingYIBiaoDanShenQingRen_HuoQv entity5 = shenqingrenhuoqv.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.xialakuang,null);
            TextView xiala_text = (TextView)view.findViewById(R.id.xiala_text);
            xiala_text.setText(entity5.getStaffName());
            xuanze_kuang.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    zdy_ed3.setText(entity5.getStaffName());
                    SQR_ID = entity5.getStaffNo();
                    xuanze_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 获取下拉列表数据
     */
    private void XiaLaShuJv(String fldName,final EditText edittext) {
        // Dropdown values for one main field, keyed by the form's table name and the field name.
        // The reply is drawn for the editor that was tapped.
        Xiala_ShuJuHuoQv1 xlsjhqq=new Xiala_ShuJuHuoQv1(getToKen(),entity.getTblName(),fldName);
        new NewSender().send(xlsjhqq, new RequestListener<Xiala_ShuJuHuoQv>() {
            @Override
            public void onReceived(final BaseResultEntity<Xiala_ShuJuHuoQv> result,final IRequest<?> request) {
                MyPost.post(new Runnable() {    //结合主线程运行UI界面
                    @Override
                    public void run() {
                        xlsjhq=(ArrayList<Xiala_ShuJuHuoQv>) result.getRespResult();
                        XiaLaKuangXianShi(edittext);
                    }
                });
            }

            @Override
            public void onError(final Exception e,final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }
    /**
     * 显示获取的下拉列表数据
     */
    private void XiaLaKuangXianShi(final EditText zdy_edt) {
        // Rebuilds the shared box with the dropdown values. A tap copies the value into the editor
        // passed in and hides the box.
        xuanze_kuang.removeAllViews();
        for (int i = 0;i<xlsjhq.size();i++){
            final Xiala_ShuJuHuoQv entity5 = xlsjhq.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.xialakuang,null);
            TextView xiala_text = (TextView)view.findViewById(R.id.xiala_text);
            xiala_text.setText(entity5.getSelectValue());
            xuanze_kuang.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    zdy_edt.setText(entity5.getSelectValue());
                    xuanze_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 获取是否可以上传文件
     */
    private void GetShiFuKeYiShangChuanWenJian() {
        // Asks whether this document code allows attachments. The first element of the reply
        // decides the attachment section's visibility.
        PanDuan_ZDYBD_ShangChuanWenJian1 panduan1=new PanDuan_ZDYBD_ShangChuanWenJian1(getToKen(),entity.getDocCode());
        new NewSender().send(panduan1, new RequestListener<PanDuan_ZDYBD_ShangChuanWenJian>() {
            @Override
            public void onReceived(final BaseResultEntity<PanDuan_ZDYBD_ShangChuanWenJian> result,final IRequest<?> request) {
                MyPost.post(new Runnable() {    //结合主线程运行UI界面
                    @Override
                    public void run() {
                        panduanshifushangchuanwenjian=(ArrayList<PanDuan_ZDYBD_ShangChuanWenJian>) result.getRespResult();
                        XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e,final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }
    /**
     * 是否查看附件上传控件
     */
    private void XianShi() {
        // Only the exact, case-sensitive text "False" hides the attachment section; any other
        // value shows it.
        Fu_Jian_=panduanshifushangchuanwenjian.get(0).getData();
        if(Fu_Jian_.equals("False")){
            fujian_kuang.setVisibility(View.GONE);
        }else{
            fujian_kuang.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Handles four request codes: the user chooser, camera capture, gallery pick, and the lookup
     * screen returning with code 991.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUESTCODE:
                // A result code of 2 for the user chooser clears the chosen user name and id.
                if (resultCode == 2) {
                    chooseUserName = "";
                    chooseUserId = "";
                }
                break;
            case REQUESTCODEONEONE:
                if (resultCode == RESULT_OK) {
                    try {
                        // The path is rebuilt from saveDir and imgName, so it points at the file
                        // the camera was told to write.
                        picPath=saveDir+"/"+imgName;
                        FileInputStream fis = new FileInputStream(picPath);
                        picSize = fis.available();
                        Log.e("图片大小", picSize+"");
                        LianLuoDanImageEntity entity = new LianLuoDanImageEntity();
                        entity.setImgName(imgName);
                        entity.setImgPath(picPath);
                        entity.setImgSize(picSize+"");
                        ContentResolver contentResolver = getContentResolver();
                        // Registers the photo with the media store. A media-scan broadcast for the
                        // same file is sent after the image has been encoded.
                        MediaStore.Images.Media.insertImage(contentResolver,
                                picPath,
                                imgName, "");
                        // 最后通知图库更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(picPath));
                        intent.setData(uri);
                        // The photo is scaled, recompressed and Base64-encoded into tuD. Its name
                        // is shown in lj_zdybd, and submission sends that name.
                        tuD=bitmapToString(picPath);
                        lj_zdybd.setText(imgName);
                        sendBroadcast(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    // 失败删除保存的文件
                    if (file != null) file.delete();
                }
                break;
            case REQUESTCODEONETWO:
                if (resultCode == RESULT_OK) {
                    // Gallery pick. The file path and display name are read from the first row of
                    // a media-store query on the returned URI. If the query returns null, nothing
                    // changes.
                    Uri uri = data.getData();
                    String[] pojo = {MediaStore.Images.Media.DATA,MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(uri, pojo, null, null, null);
                    if (null != cursor) {
                        int columnIndex = cursor.getColumnIndexOrThrow(pojo[0]);
                        cursor.moveToFirst();
                        String img = cursor.getString(columnIndex);
                        Log.e("图片路径",img );
                        Log.e("图片名",cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)) );
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(img);
                            picSize = fis.available();
                            Log.e("图片大小", picSize+"");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LianLuoDanImageEntity entity = new LianLuoDanImageEntity();
                        entity.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        entity.setImgPath(img);

                        // Same encoding as the camera path. The display name becomes the
                        // attachment name shown and later submitted.
                        tuD = bitmapToString(img);
                        lj_zdybd.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        try {
                            if (fis != null) entity.setImgSize(fis.available()+"");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 991:
                // Only a result code of 199 copies BM_ID and BM_ZI from the returned extras.
                if (resultCode == 199) {
                    BM_ID = data.getStringExtra("BM_ID");
                    BM_ZI = data.getStringExtra("BM_ZI");
                }
                break;
        }
    }

    /**
     * Returns null when the file cannot be decoded. Otherwise it re-encodes the image as JPEG at
     * quality 40, stores the byte count in tuSize, and returns Base64 with line breaks, since
     * DEFAULT is used.
     */
    private String bitmapToString(String filePath) {

        Bitmap bm = decodeBitmap(filePath);
        if (bm == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();
        // Byte length of the compressed JPEG, before Base64 encoding, which grows it by about a
        // third.
        tuSize = ""+b.length;
        return Base64.encodeToString(b, Base64.DEFAULT);

    }

    private String tuSize = "";
    private String tuD;
    private String tuM;
    /**
     * Reads the image size first without decoding the pixels, then decodes with a sample size
     * chosen so the longer side ends up near 650 pixels or less.
     */
    public Bitmap decodeBitmap(String path) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(path, op);
        op.inJustDecodeBounds = false;
        float a = op.outWidth;
        float b = op.outHeight;
        System.out.println("真实图片高度：" + b + "宽度:" + a);
        float max = Math.max(a, b);
        // For a 4000 by 3000 image, 4000/650 is about 6.15, truncated to 6. The decoder may round
        // that down to a power of two, giving 4 and a 1000 by 750 bitmap. Images of 650 pixels or
        // less leave the size at 0, which the next check turns into 1.
        if (max > 650) {
            float scale = max / 650;
            op.inSampleSize = (int) scale;
        }
        if (op.inSampleSize <= 0) {
            op.inSampleSize = 1;
        }
        bmp = BitmapFactory.decodeFile(path, op);
        if (bmp == null) return null;
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        System.out.println("缩略图高度：" + h + "宽度:" + w);
        return bmp;
    }

    /**
     * 获取子表内容因段值
     */
    private void GetZiBiaoNeiRongOanDuan() {
        // Fetches both child tables' column definitions at once. Their sizes decide whether each
        // add-row section is shown, which also decides whether submission requires rows for it.
        XinZengBiaoDan_ZiBiaoNeiRongPanDuan1 zxz=new XinZengBiaoDan_ZiBiaoNeiRongPanDuan1(getToKen(),entity.getDocCode());
        new NewSender().send(zxz, new RequestListener<XinZengBiaoDan_ZiBiaoNeiRongPanDuan>() {
            @Override
            public void onReceived(final BaseResultEntity<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> result,final IRequest<?> request) {
                MyPost.post(new Runnable() {    //结合主线程运行UI界面
                    @Override
                    public void run() {
                        panduanzidingyibiaodanzibiaoneirong=(ArrayList<XinZengBiaoDan_ZiBiaoNeiRongPanDuan>) result.getRespResult();
                        if(panduanzidingyibiaodanzibiaoneirong.size()>0){
                            zibiao_btkuang.setVisibility(View.VISIBLE);
                        }else{
                            zibiao_btkuang.setVisibility(View.GONE);
                        }
                        panduanzidingyibiaodanzibiaoneirong2=(ArrayList<XinZengBiaoDan_ZiBiaoNeiRongPanDuan>) result.getRespResult2();
                        if(panduanzidingyibiaodanzibiaoneirong2.size()>0){
                            zibiao_btkuang_2.setVisibility(View.VISIBLE);
                        }else{
                            zibiao_btkuang_2.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e,final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * 获取子表内容下拉框
     */
    private void ZiBiao_XiaLaShuJv(String tblname,String fldname,final EditText zdy_edt) {
        // Dropdown values for a child column, keyed by that column's own table and field names
        // rather than the form's table.
        XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1 zxz=new XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1(getToKen(),tblname,fldname);
        new NewSender().send(zxz, new RequestListener<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>() {
            @Override
            public void onReceived(final BaseResultEntity<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> result,final IRequest<?> request) {
                MyPost.post(new Runnable() {    //结合主线程运行UI界面
                    @Override
                    public void run() {
                        zibiaoxialaneironghuoqv=(ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>) result.getRespResult();
                        XiaLaKuangXianShi_Zb(zdy_edt);
                    }
                });
            }

            @Override
            public void onError(final Exception e,final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * 显示子表内容下拉框
     */
    private void XiaLaKuangXianShi_Zb(final EditText zdy_edt) {
        // Same shared list box as the main dropdown. A tap copies the value into the tapped child
        // editor and hides the box.
        xuanze_kuang.removeAllViews();
        for (int i = 0;i<zibiaoxialaneironghuoqv.size();i++){
            final XianZengBiaoDanZiBiaoNeiRongXiaLaKuang entity5 = zibiaoxialaneironghuoqv.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.xialakuang,null);
            TextView xiala_text = (TextView)view.findViewById(R.id.xiala_text);
            xiala_text.setText(entity5.getSelectValue());
            xuanze_kuang.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    zdy_edt.setText(entity5.getSelectValue());
                    xuanze_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onDateSet(Date date) {
        // Shows the chosen moment in 12-hour form with an AM/PM marker.
        sjjjj.setText(""+mFormatter.format(date));
    }

    private void initDatePicker() {
        // Both custom pickers are limited to a range from a fixed start up to the current minute.
        // Their callbacks write into shijian1 and shijian2.
        String nwText=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                shijian1.setText(time);
            }
        }, "2010-01-01 00:00", nwText);

        // Enables picking hours and minutes as well as the date, and lets the picker wheels wrap
        // around.
        customDatePicker1.showSpecificTime(true);
        customDatePicker1.setIsLoop(true);

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                shijian2.setText(time);
            }
        }, "2010-01-01 00:00", nwText);

        customDatePicker2.showSpecificTime(true);
        customDatePicker2.setIsLoop(true);
    }
}
