/*
 * Lets a user fill in and submit a new record of a configurable form whose fields are defined by
 * the server. onCreate starts several requests that do not wait on each other: the default
 * applicant, the main field definitions, the sub-table column definitions and whether attachments
 * are allowed. Each response is handed to MyPost.post, and that runnable builds or shows its part
 * of the screen. Main fields become EditTexts kept in editList beside their names in ID1_JH, and
 * sub-table rows are added on demand and tracked in zi_list. Submitting checks required fields,
 * joins names and quoted values into strings, wraps sub-table rows in cusd elements and posts them
 * with an optional Base64 photo.
 */
package com.zlw.yingsoft.newsfly.activity;

import static com.zlw.yingsoft.newsfly.shigong.upload.FileUpload.encodeBase64File;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.PanDuan_ZDYBD_ShangChuanWenJian;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan_1_2;
import com.zlw.yingsoft.newsfly.entity.Xiala_ShuJuHuoQv;
import com.zlw.yingsoft.newsfly.entity.XianZengBiaoDanZiBiaoNeiRongXiaLaKuang;
import com.zlw.yingsoft.newsfly.entity.XinZengBiaoDan_ZiBiaoNeiRongPanDuan;
import com.zlw.yingsoft.newsfly.entity.ZiDingYIBiaoDanShenQingRen_HuoQv;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanShangChuan;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_XinZeng;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao;
import com.zlw.yingsoft.newsfly.network.PanDuan_ZDYBD_ShangChuanWenJian1;
import com.zlw.yingsoft.newsfly.network.Xiala_ShuJuHuoQv1;
import com.zlw.yingsoft.newsfly.network.XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1;
import com.zlw.yingsoft.newsfly.network.XinZengBiaoDan_ZiBiaoNeiRongPanDuan1;
import com.zlw.yingsoft.newsfly.network.ZiDingYIBiaoDanShenQingRen_HuoQv1;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDanShangChuan1;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDan_XinZeng1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity is its own click listener; onClick branches on the view id for back, photo,
 * applicant picker, submit and add-row.
 */
public class ZDY_BiaoDan_XinZeng extends BaseActivity implements View.OnClickListener {
    private TextView zib_xinzeng_anniu,textView5;
    private ImageView fanhui_;
    private LinearLayout zdybd_kuang,zb_bdxq_lists,zibiao_btkuang,xuanze_kuang;
    /**
     * entity is the form descriptor passed under "entity". Its doc name titles the screen, its doc
     * code keys most requests and its table name keys the main-field select options, so it must be
     * present before initview runs.
     */
    private W_biaoDan_1_2 entity;private W_biaoDan entityss;
    /**
     * Main-field definitions in server order. Index i here, in editList and in ID1_JH refer to the
     * same field, because XianShizdybd appends to all three views of the field in one loop pass.
     */
    private ArrayList<ZiDingYiBiaoDan_XinZeng> Xinzengzidingyibiaodan  =new ArrayList<>();
    private ArrayList<Xiala_ShuJuHuoQv> xlsjhq  =new ArrayList<>();
    /**
     * Formats both the date shown in zdy_ed4 and the date sent on submit, so the two always share
     * one pattern.
     */
    private SimpleDateFormat sdf_00 = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    /**
     * Gives the photo a timestamp name, which is shown in lj_zdybd and sent on submit.
     */
    private SimpleDateFormat sdf_t1   = new SimpleDateFormat("yyyyMMHHmmss");
    private ArrayList<EditText> editList = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDanShangChuan> bdsc =new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDan_ZiBiao> zibiao =new ArrayList<>();
    private String  uri;
    private Uri myuri;
    /**
     * Attachment permission response; only element 0 is read, by XianShi.
     */
    private ArrayList<PanDuan_ZDYBD_ShangChuanWenJian> panduanshifushangchuanwenjian =new ArrayList<>();
    private String Fu_Jian_="";
    private String imgName;
    private File file;
    String date_dangqian;
    private TextView zdy_ed1,zdy_ed2,zdy_ed3,zdy_ed4,lj_zdybd;
    private Button btn_cancel,btn_sure,tijiao_shujv;
    private EditText bz_zdybd;private DatePicker date;
    /**
     * Compared against resultCode in onActivityResult. Activity.RESULT_CANCELED is also 0, so a
     * cancelled camera or crop ends that method at once.
     */
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    private LinearLayout fujian_kuang,shenqingren_anniu;
    /**
     * tuD holds the Base64 text of the last photo file. It stays null until a photo is taken and
     * is turned into "" at submit.
     */
    private String tuD;private String tuM ;
    private  String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private ArrayList<String>imgnamelist_ =new ArrayList<>();
    private ArrayList<String>pathlist_ =new ArrayList<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Each entry is "," plus a field name, so joining the entries yields a comma-led list such as
     * ",A,B".
     */
    private ArrayList<String>ID1_JH =new ArrayList<>();
    private ArrayList<String>ZID1_JH =new ArrayList<>();
    private ArrayList<EditText>ZID1_nr =new ArrayList<>();
    /**
     * Shan_c_Annou and zi_list are parallel: position k in both is one sub-table row, its delete
     * view and its field views. initDelClick depends on this pairing.
     */
    private  ArrayList<View> Shan_c_Annou  =new ArrayList<>();
    private ArrayList<ArrayList<View>> zi_list  =new ArrayList<>();
    private String ZBnr ="";private String ZBnr2 ="";
    private String ID_1 ="";
    private String  ZID_1 ="";
    /**
     * Filled by both the default-applicant fetch and the picker fetch; whichever response lands
     * last overwrites it.
     */
    private ArrayList<ZiDingYIBiaoDanShenQingRen_HuoQv> shenqingrenhuoqv  =new ArrayList<>();
    /**
     * Staff number of the chosen applicant, sent on submit. It stays "" until an applicant
     * response arrives.
     */
    private String SQR_ID ="";
    /**
     * Sub-table column definitions. Their order fixes the order of views in every row, and
     * submission pairs views with columns by that position.
     */
    private ArrayList<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> panduanzidingyibiaodanzibiaoneirong  =new ArrayList<>();
    private ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>zibiaoxialaneironghuoqv =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zdy_biaodanxinzeng);
              entity = getIntent().getParcelableExtra("entity");
              entityss= getIntent().getParcelableExtra("entity1");
               initview();
               GetShenQingRen_1();
               XZ_ZiDingYiBiaoDan();
           GetZiBiaoNeiRongOanDuan();
        GetShiFuKeYiShangChuanWenJian();

    }
    private void initview() {
        zib_xinzeng_anniu = (TextView) findViewById(R.id.zib_xinzeng_anniu);
        zib_xinzeng_anniu.setOnClickListener(this);
        fanhui_= (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        textView5= (TextView) findViewById(R.id.textView5);
        // The doc name is shown both as the screen title and in zdy_ed1.
        textView5.setText(entity.getDocName());
        zdybd_kuang= (LinearLayout) findViewById(R.id.zdybd_kuang);
        xuanze_kuang= (LinearLayout) findViewById(R.id.xuanze_kuang);
        tijiao_shujv= (Button) findViewById(R.id.tijiao_shujv);
        tijiao_shujv.setOnClickListener(this);
        zb_bdxq_lists= (LinearLayout) findViewById(R.id.zb_bdxq_lists);
       zibiao_btkuang= (LinearLayout) findViewById(R.id.zibiao_btkuang);
        fujian_kuang= (LinearLayout) findViewById(R.id.fujian_kuang);
        lj_zdybd= (TextView) findViewById(R.id.lj_zdybd);
        lj_zdybd.setOnClickListener(this);
        bz_zdybd= (EditText) findViewById(R.id.bz_zdybd);
        zdy_ed1= (TextView) findViewById(R.id.zdy_ed1);
        zdy_ed1.setText(entity.getDocName());
        zdy_ed2= (TextView) findViewById(R.id.zdy_ed2);
        zdy_ed3= (TextView) findViewById(R.id.zdy_ed3);
        zdy_ed4= (TextView) findViewById(R.id.zdy_ed4);
        shenqingren_anniu= (LinearLayout) findViewById(R.id.shenqingren_anniu);
        shenqingren_anniu.setOnClickListener(this);
        // Today's date is filled in up front with the same formatter used for the submitted date.
        zdy_ed4.setText(sdf_00.format(new Date()));
    }
    @Override
    public void onClick(View v) {
        // Back closes the screen; the photo button starts the camera; the applicant box opens the
        // picker; submit validates and posts; the add button appends one sub-table row.
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
                case R.id.lj_zdybd:
                // 這裡是在根目錄下

                // 照相Intent
                Intent openCameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);

                // 指定存储路径，这样启动系统相机就会保存到这个目录，否则只会生成缩略图
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
                        Environment.getExternalStorageDirectory(), "temp.jpg")));

                // The result comes back to onActivityResult with PHOTOHRAPH, which reads the same
                // temp.jpg path.
                startActivityForResult(openCameraIntent, PHOTOHRAPH);

                break;
                case R.id.shenqingren_anniu:
                    // The picker box is shown before its list is loaded; GetShenQingRen clears and
                    // refills it when the response arrives.
                    xuanze_kuang.setVisibility(View.VISIBLE);
                    GetShenQingRen();
                    break;
                case R.id.tijiao_shujv :
                   XianShizdybd_a();
                break;
                case R.id.zib_xinzeng_anniu:
                    // list gathers this row's field views, one per column in
                    // panduanzidingyibiaodanzibiaoneirong order, so at submit view j is read with
                    // column j. If the columns have not arrived yet, the row has no fields but
                    // still gets a delete row.
                    ArrayList<View> list =new ArrayList<>();
                    for (int i=0;i<panduanzidingyibiaodanzibiaoneirong.size();i++) {
                        // This local entity shadows the activity's entity field inside the loop
                        // only.
                        final XinZengBiaoDan_ZiBiaoNeiRongPanDuan entity= panduanzidingyibiaodanzibiaoneirong.get(i);
                        View itemView = LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_zibiao_suipian2, null);

                        TextView text1 = (TextView) itemView.findViewById(R.id.text1);
                        final EditText text_edt = (EditText) itemView.findViewById(R.id.text_edt);
                        text1.setText(entity.getFldChiName());
                        ZID_1=entity.getFldName();
                        ZID1_JH.add(","+ZID_1);
                        ZID1_nr.add(text_edt);;
                        // contains matches every type holding "datetime". Such fields take no
                        // typing and open a date dialog instead.
                        if (entity.getDataType().contains("datetime")){
                            text_edt.setFocusable(false);
                            text_edt.setFocusableInTouchMode(false);
                            text_edt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each tap builds a new dialog. date, btn_sure and btn_cancel
                                    // are activity fields that are overwritten on every open, and
                                    // the confirm handler reads whatever date holds at that time.
                                    final Dialog dBuilder = new Dialog(ZDY_BiaoDan_XinZeng.this, R.style.DialogStyle);
                                    View view = LayoutInflater.from(ZDY_BiaoDan_XinZeng.this).inflate(R.layout.dialog, null);
                                    date = (DatePicker) view.findViewById(R.id.date);
                                    btn_sure=(Button) view.findViewById(R.id.btn_sure);
                                    btn_cancel=(Button) view.findViewById(R.id.btn_cancel);
                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dBuilder.dismiss();

                                        }
                                    });
                                    btn_sure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // getMonth is zero-based. Index 2 is padded to "02",
                                            // parsed back to 2 and raised to 3, so the month ends
                                            // up without a leading zero. The day is padded: day 5
                                            // gives "05", so the text reads year-3-05.
                                            String month=""+(Integer.parseInt(date.getMonth() > 9?""+date.getMonth():"0"+date.getMonth())+1);
                                            String day=date.getDayOfMonth() > 9?""+date.getDayOfMonth():"0"+date.getDayOfMonth();
                                            text_edt.setText(date.getYear()+"-"+month+"-"+day);
                                            dBuilder.dismiss();
                                        }
                                    });
                                    dBuilder.setContentView(view);
                                    dBuilder.show();
                                }
                            });
                        }
                        if (entity.getDataType().equals("numeric")){
                            text_edt.setInputType(InputType.TYPE_NULL);
                            // 只允许输入数字和小数点
                            text_edt.setKeyListener(new DigitsKeyListener(false, true));
                        }
                        // IfSelect "1" makes the field pick-only. Its options are fetched by
                        // column name through ZiBiao_XiaLaShuJv, and the shared picker is shown
                        // before they arrive.
                        if (entity.getIfSelect().equals("1")){
                            text_edt.setFocusable(false);
                            text_edt.setFocusableInTouchMode(false);
                            text_edt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ZiBiao_XiaLaShuJv(entity.getFldName(),text_edt);
                                    xuanze_kuang.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        list.add(itemView);
                        zb_bdxq_lists.addView(itemView);
                    }                zi_list.add(list);
                    View delRow = LayoutInflater.from(ZDY_BiaoDan_XinZeng.this).inflate(R.layout.zidingyibiaodan_zibiao_suipian2_1, null);
                    TextView sc_anniu= (TextView) delRow.findViewById(R.id.sc_anniu);
                    Shan_c_Annou.add(delRow);
                    zb_bdxq_lists.addView(delRow);
                    // Rebinds every delete row so that each listener captures its current
                    // position.
                    initDelClick();
                     break;
        }
    }
/**
 * A tap on a delete row removes that view and the field views of the row at the captured index
 * from both the container and the lists. It then rebinds all rows, because the later rows have
 * shifted down by one. Example: with rows 0, 1 and 2, deleting row 1 moves the old row 2 to index
 * 1, and the rebind gives its delete view index 1.
 */
private void initDelClick(){
    for (int i=0;i<Shan_c_Annou.size();i++){
        final View delView = Shan_c_Annou.get(i);
        final int index=i;
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shan_c_Annou is trimmed by object and zi_list by index, so both shrink by one
                // and stay parallel.
                Shan_c_Annou.remove(delView);
                zb_bdxq_lists.removeView(delView);
                final ArrayList<View> list = zi_list.get(index);
                for (int j=0;j<list.size();j++){
                    zb_bdxq_lists.removeView(list.get(j));
                }
                // zi_list must lose the row here, or the deleted row's views would still be read
                // into a cusd element on submit.
                zi_list.remove(index);
                initDelClick();
            }
        });

    }
}
    /**
     * Fetches the main field definitions for the form's doc code. On success it replaces the list
     * and rebuilds the inputs; on failure it only shows the error message.
     */
    private void XZ_ZiDingYiBiaoDan(){
        ZiDingYiBiaoDan_XinZeng1 qv=new ZiDingYiBiaoDan_XinZeng1(getToKen(),entity.getDocCode());
        new NewSender().send(qv, new RequestListener<ZiDingYiBiaoDan_XinZeng>() {
            @Override
            public void onReceived(final BaseResultEntity<ZiDingYiBiaoDan_XinZeng> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        Xinzengzidingyibiaodan=(ArrayList<ZiDingYiBiaoDan_XinZeng>) result.getRespResult();
                        XianShizdybd();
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
     * Builds one input per main field. zdybd_kuang is cleared, but ID1_JH and editList are only
     * appended to, and submission pairs them with Xinzengzidingyibiaodan by index.
     */
    private void XianShizdybd(){
        zdybd_kuang.removeAllViews();
        for (int i=0;i<Xinzengzidingyibiaodan.size();i++){
            final ZiDingYiBiaoDan_XinZeng entity= Xinzengzidingyibiaodan.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_, null);
            LinearLayout bj_k= (LinearLayout) v.findViewById(R.id.bj_k);
            final EditText zdy_edt= (EditText) v.findViewById(R.id.zdy_edt);
            zdy_edt.setHint(entity.getFldChiName());
            ID_1=entity.getFldName();
            ID1_JH.add(","+ID_1);
            editList.add(zdy_edt);
            // Only the exact text "False" locks the field and greys its box. A locked field's text
            // is still validated and submitted.
            if (entity.getIfEnabled().equals("False")){
                zdy_edt.setFocusable(false);
                zdy_edt.setFocusableInTouchMode(false);
                bj_k.setBackgroundColor(getResources().getColor(R.color.huise2));
            }
            // Any type containing "datetime" matches, "datetimeL" included, so such fields open
            // the same date dialog as the sub-table fields.
            if (entity.getDataType().contains("datetime")||entity.getDataType().contains("datetimeL")){
                zdy_edt.setFocusable(false);
                zdy_edt.setFocusableInTouchMode(false);
                zdy_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dBuilder = new Dialog(ZDY_BiaoDan_XinZeng.this, R.style.DialogStyle);
                        View view = LayoutInflater.from(ZDY_BiaoDan_XinZeng.this).inflate(R.layout.dialog, null);
                        date = (DatePicker) view.findViewById(R.id.date);
                        btn_sure=(Button) view.findViewById(R.id.btn_sure);
                        btn_cancel=(Button) view.findViewById(R.id.btn_cancel);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dBuilder.dismiss();

                            }
                        });
                        btn_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same formatting as the sub-table dialog: the zero-based month is
                                // raised by one without padding, while the day keeps a leading
                                // zero below 10.
                                String month=""+(Integer.parseInt(date.getMonth() > 9?""+date.getMonth():"0"+date.getMonth())+1);
                                String day=date.getDayOfMonth() > 9?""+date.getDayOfMonth():"0"+date.getDayOfMonth();
                                zdy_edt.setText(date.getYear()+"-"+month+"-"+day);
                                dBuilder.dismiss();
                            }
                        });
                        dBuilder.setContentView(view);
                        dBuilder.show();
                    }
                });
            }
            // The DigitsKeyListener flags here reject a minus sign and allow a decimal point.
            if (entity.getDataType().equals("numeric")){
                zdy_edt.setInputType(InputType.TYPE_NULL);
// 只允许输入数字和小数点
                zdy_edt.setKeyListener(new DigitsKeyListener(false, true));
            }
            // Select fields fetch their options by form table name and field name. A tap fills the
            // shared picker, and choosing an option writes it into this input.
            if (entity.getIfSelect().equals("1")){
                zdy_edt.setFocusable(false);
                zdy_edt.setFocusableInTouchMode(false);
                zdy_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XiaLaShuJv(entity.getFldName(),zdy_edt);
                        xuanze_kuang.setVisibility(View.VISIBLE);
                    }
                });
            }
            zdybd_kuang.addView(v);
        }
    }
    /**
     * Checks required fields, builds the submit strings and posts them. The current time is
     * recorded in date_dangqian before anything else.
     */
    private void XianShizdybd_a(){
        date_dangqian = sDateFormat.format(new Date());
        String _jh="";
        String nr="";
        String nr_="";
        String nrr="";
        String nrr_="";
        // Walks ID1_JH by position and reads editList and Xinzengzidingyibiaodan at the same
        // index, so all three must be the same length and order.
        for( int i=0; i<ID1_JH.size();i++){
           String biao_j= ID1_JH.get(i);
           EditText biao_g= editList.get(i);
            _jh=_jh+biao_j;
            // The first empty required field stops the submit with a toast naming it, and nothing
            // is sent.
            if (Xinzengzidingyibiaodan.get(i).getIfMust().equals("1")){
                if (ValidateUtil.isNull(biao_g.getText().toString())){
                    showToast("请完善"+Xinzengzidingyibiaodan.get(i).getFldChiName()+"后再提交");
                    return;
                }
            }
            nr=nr+","+String.valueOf(editList.get(i));
            // Single quotes are doubled by quoteSqlText, so the value O'k becomes O''k inside the
            // quoted pieces below.
            String zhi=quoteSqlText(biao_g.getText().toString());
            nr_="='"+zhi+"'";
            nrr=nrr+",'"+zhi+"'";
            // Example: fields A and B with values x and y give _jh ",A,B", nrr ",'x','y'" and nrr_
            // ",A='x',B='y'".
            nrr_=nrr_+biao_j+nr_;
        }
        // 子表每一行拼成一个 cusd 节点
        String cusdRows="";
        // Each sub-table row becomes one element. An empty required cell in any row aborts the
        // whole submit.
        for (int i=0;i<zi_list.size();i++){
            final ArrayList<View> list = zi_list.get(i);
            String cusdAttrs="";
            for (int j=0;j<list.size();j++) {
                // Column j is paired with view j, which holds because each row was built in column
                // order.
                final XinZengBiaoDan_ZiBiaoNeiRongPanDuan entity=panduanzidingyibiaodanzibiaoneirong.get(j);
                final EditText biao_g= (EditText) list.get(j).findViewById(R.id.text_edt);
                if (entity.getIfMust().equals("1")){
                   if (ValidateUtil.isNull(biao_g.getText().toString())){
                       showToast("请完善子表信息后再提交");
                       return;
                   }
                }
                // htmlEncode escapes quotes, angle brackets and ampersands, so a value can sit
                // inside the single-quoted attribute without breaking the markup.
                cusdAttrs=cusdAttrs+" "+entity.getFldName()+"='"+TextUtils.htmlEncode(biao_g.getText().toString())+"' ";
            }
            // seqno is 1-based. Row i=0 with column F holding a becomes "<cusd  seqno='1' F='a'
            // ></cusd>".
            String cusd="<cusd  seqno='"+(i+1)+"'"+cusdAttrs+"></cusd>";
            cusdRows=cusdRows+cusd;
        }
        // The photo is optional; without one, an empty Base64 string is sent.
        if (ValidateUtil.isNull(tuD)){
            tuD="";
        }
        // Arguments are positional and must match the ZiDingYiBiaoDanShangChuan1 constructor.
        // lj_zdybd carries the photo file name, tuD its content, and bz_zdybd the remarks text.
        ZiDingYiBiaoDanShangChuan1 qv=new ZiDingYiBiaoDanShangChuan1
               (getToKen(),"",entity.getDocCode(),SQR_ID,getStaffno(),sdf_00.format(new Date()),_jh,nrr,nrr_,cusdRows,"","1",lj_zdybd.getText().toString(),tuD,"100",bz_zdybd.getText().toString());
        new NewSender().send(qv, new RequestListener<ZiDingYiBiaoDanShangChuan>() {
            @Override
            public void onReceived(final BaseResultEntity<ZiDingYiBiaoDanShangChuan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        bdsc=(ArrayList<ZiDingYiBiaoDanShangChuan>) result.getRespResult();
                        showToast("上传成功");
                        // The screen closes only after a successful response. On error it stays
                        // open with the input intact, so the user can submit again.
                        finish();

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
     * Returns "" for null and doubles every single quote, for values placed between single quotes.
     */
    private static String quoteSqlText(String s){
        return s == null ? "" : s.replace("'", "''");
    }
    /**
     * Loads the applicant list at start and takes its first entry as the default applicant.
     */
    private void GetShenQingRen_1(){
        ZiDingYIBiaoDanShenQingRen_HuoQv1 qv=new ZiDingYIBiaoDanShenQingRen_HuoQv1(getToKen(),getStaffno(),"");
        new NewSender().send(qv, new RequestListener<ZiDingYIBiaoDanShenQingRen_HuoQv>() {
            @Override
            public void onReceived(final BaseResultEntity<ZiDingYIBiaoDanShenQingRen_HuoQv> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shenqingrenhuoqv=(ArrayList<ZiDingYIBiaoDanShenQingRen_HuoQv>) result.getRespResult();
                        SetShenQingRen_1();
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
    private void SetShenQingRen_1(){
        // Needs a non-empty response, since only entry 0 is read. It sets the displayed name and
        // SQR_ID together, so the name shown and the number sent always match.
        final ZiDingYIBiaoDanShenQingRen_HuoQv entity=shenqingrenhuoqv.get(0);
        View v = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
        TextView xiala_text= (TextView) v.findViewById(R.id.xiala_text);
        xiala_text.setText(entity.getStaffName());
        zdy_ed3.setText(entity.getStaffName());
        SQR_ID=entity.getStaffNo();
    }
    /**
     * Loads the applicant list again when the picker is opened, then lists every entry.
     */
    private void GetShenQingRen(){
        ZiDingYIBiaoDanShenQingRen_HuoQv1 qv=new ZiDingYIBiaoDanShenQingRen_HuoQv1(getToKen(),getStaffno(),"");
        new NewSender().send(qv, new RequestListener<ZiDingYIBiaoDanShenQingRen_HuoQv>() {
            @Override
            public void onReceived(final BaseResultEntity<ZiDingYIBiaoDanShenQingRen_HuoQv> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shenqingrenhuoqv=(ArrayList<ZiDingYIBiaoDanShenQingRen_HuoQv>) result.getRespResult();
                        SetShenQingRen();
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
     * Clears the shared picker and adds one row per applicant. A tap sets the name and SQR_ID
     * together and hides the picker.
     */
    private void SetShenQingRen(){
        xuanze_kuang.removeAllViews();
        for (int i=0;i<shenqingrenhuoqv.size();i++){
            final ZiDingYIBiaoDanShenQingRen_HuoQv entity=shenqingrenhuoqv.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text= (TextView) v.findViewById(R.id.xiala_text);
            xiala_text.setText(entity.getStaffName());
            xuanze_kuang.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zdy_ed3.setText(entity.getStaffName());
                    SQR_ID=entity.getStaffNo();
                    xuanze_kuang.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * entity here is the activity field, not a loop variable, so the options are keyed by the
     * form's table name and the field name rpt.
     */
    private void XiaLaShuJv(String rpt,final EditText zdy_edt){
        Xiala_ShuJuHuoQv1 qv=new Xiala_ShuJuHuoQv1(getToKen(),entity.getTblName(),rpt);
        new NewSender().send(qv, new RequestListener<Xiala_ShuJuHuoQv>() {
            @Override
            public void onReceived(final BaseResultEntity<Xiala_ShuJuHuoQv> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response replaces xlsjhq, and the picker is filled for the input
                        // that asked. If two fetches overlap, the one answered last fills the
                        // picker.
                        xlsjhq = (ArrayList<Xiala_ShuJuHuoQv>) result.getRespResult();
                        XiaLaKuangXianShi(zdy_edt);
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
     * Clears the shared picker and adds one row per option. Choosing a row writes its text into
     * the given input and hides the picker.
     */
    private void XiaLaKuangXianShi(final EditText zdy_edt){
        xuanze_kuang.removeAllViews();
        for (int i=0;i<xlsjhq.size();i++){
            final Xiala_ShuJuHuoQv entity=xlsjhq.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text= (TextView) v.findViewById(R.id.xiala_text);
            xiala_text.setText(entity.getSelectValue());
            xuanze_kuang.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zdy_edt.setText(entity.getSelectValue());
                    xuanze_kuang.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Asks, by doc code, whether this form accepts an attachment.
     */
    private void GetShiFuKeYiShangChuanWenJian(){
        PanDuan_ZDYBD_ShangChuanWenJian1 qv=new PanDuan_ZDYBD_ShangChuanWenJian1(getToKen(),entity.getDocCode());
        new NewSender().send(qv, new RequestListener<PanDuan_ZDYBD_ShangChuanWenJian>() {
            @Override
            public void onReceived(final BaseResultEntity<PanDuan_ZDYBD_ShangChuanWenJian> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        panduanshifushangchuanwenjian=(ArrayList<PanDuan_ZDYBD_ShangChuanWenJian>) result.getRespResult();
                        XianShi();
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
    private void XianShi(){
        // Needs at least one element in the response.
        Fu_Jian_ = panduanshifushangchuanwenjian.get(0).getData();
        // Only the exact text "False" hides the attachment box; any other value shows it.
        if (Fu_Jian_.equals("False")) {
            fujian_kuang.setVisibility(View.GONE);
        } else {
            fujian_kuang.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 取消时直接返回
        if (resultCode == NONE)
            return;

        // 拍照
        if (requestCode == PHOTOHRAPH) {
            // 文件保存在根目錄下
            File picture = new File(Environment.getExternalStorageDirectory()
                    + "/temp.jpg");
            uri  = picture.getPath();
            Bitmap bmp = decodeUriAsBitmap(Uri.parse("file://"+uri));
            // The displayed name is set before encoding, so it shows even if encoding then fails.
            lj_zdybd.setText(sdf_t1.format(new Date())+".jpg");
            try {
                // If encoding throws, tuD keeps its earlier value and the error is only printed.
                tuD=encodeBase64File(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Past this point only the crop branch runs, and it needs the returned intent.
        if (data == null)
            return;

        // 读取缩放后的图片
        if (requestCode == PHOTORESOULT) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
                // If the extras hold no bitmap, it falls back to decoding myuri.
                if (ValidateUtil.isNull(photo)) {
                    photo = decodeUriAsBitmap(myuri);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                photo.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                lj_zdybd.setText(sdf_t1.format(new Date())+"png");
                photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
                // The bytes written into baos overwrite the same temp.jpg path the camera uses,
                // and that file is then Base64-encoded into tuD.
                File file = getFileFromBytes(baos.toByteArray(),
                        Environment.getExternalStorageDirectory()
                                + "/temp.jpg");
                uri = file.getPath();
                try {
                    tuD=encodeBase64File(uri);
                    // Each crop result adds a timestamp name and its Base64 text to two parallel
                    // lists.
                    imgnamelist_.add((String) DateFormat.format("yyyyMMddHHmmss", new Date())+".png");
                    pathlist_.add(tuD);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Returns null when the URI cannot be opened, and a decode failure also yields null, so
     * callers must check for null.
     */
    private Bitmap decodeUriAsBitmap(Uri uri){
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }
    /**
     * Writes the byte array to the given path, closing the stream in finally whether or not the
     * write succeeded.
     */
    public static File getFileFromBytes(byte[] b, String outputFile) {
        File file = null;
        BufferedOutputStream stream = null;
        try {
            file = new File(outputFile);
            FileOutputStream fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            stream.write(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream flushes its buffer and closes the FileOutputStream
            // beneath it.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // The File is returned even when writing failed, so a non-null result does not prove the
        // bytes are on disk.
        return file;
    }

    /**
     * Fetches the sub-table columns by doc code. A non-empty list shows the sub-table header box
     * and an empty one hides it.
     */
    private void GetZiBiaoNeiRongOanDuan(){
        XinZengBiaoDan_ZiBiaoNeiRongPanDuan1 qv=new XinZengBiaoDan_ZiBiaoNeiRongPanDuan1(getToKen(),entity.getDocCode());
        new NewSender().send(qv, new RequestListener<XinZengBiaoDan_ZiBiaoNeiRongPanDuan>() {
            @Override
            public void onReceived(final BaseResultEntity<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The list is replaced before any row can use it. Rows added earlier keep
                        // the column count they were built with.
                        panduanzidingyibiaodanzibiaoneirong=(ArrayList<XinZengBiaoDan_ZiBiaoNeiRongPanDuan>) result.getRespResult();
                        if (panduanzidingyibiaodanzibiaoneirong.size()>0) {
                            zibiao_btkuang.setVisibility(View.VISIBLE);
                        }else {
                            zibiao_btkuang.setVisibility(View.GONE);
                        }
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
     * Clears the whole sub-table container and builds one set of column inputs. These views are
     * not added to zi_list, and submission reads sub-table values only from zi_list.
     */
    private void ZiBiaoNeiRongOanDuan_XianShi(){
        zb_bdxq_lists.removeAllViews();
        for (int i=0;i<panduanzidingyibiaodanzibiaoneirong.size();i++){
            final XinZengBiaoDan_ZiBiaoNeiRongPanDuan entity=panduanzidingyibiaodanzibiaoneirong.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_zibiao_suipian2, null);
            TextView text1  = (TextView) v.findViewById(R.id.text1);
            final EditText text_edt = (EditText) v.findViewById(R.id.text_edt);
            text1.setText(entity.getFldChiName());
            ZID_1=entity.getFldName();
            ZID1_JH.add(","+ZID_1);
            ZID1_nr.add(text_edt);
            if (entity.getDataType().contains("datetime")){
                text_edt.setFocusable(false);
                text_edt.setFocusableInTouchMode(false);
                text_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dBuilder = new Dialog(ZDY_BiaoDan_XinZeng.this, R.style.DialogStyle);
                        View view = LayoutInflater.from(ZDY_BiaoDan_XinZeng.this).inflate(R.layout.dialog, null);
                        date = (DatePicker) view.findViewById(R.id.date);
                        btn_sure=(Button) view.findViewById(R.id.btn_sure);
                        btn_cancel=(Button) view.findViewById(R.id.btn_cancel);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dBuilder.dismiss();

                            }
                        });
                        btn_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String month=""+(Integer.parseInt(date.getMonth() > 9?""+date.getMonth():"0"+date.getMonth())+1);
                                String day=date.getDayOfMonth() > 9?""+date.getDayOfMonth():"0"+date.getDayOfMonth();
                                text_edt.setText(date.getYear()+"-"+month+"-"+day);
                                dBuilder.dismiss();
                            }
                        });
                        dBuilder.setContentView(view);
                        dBuilder.show();
                    }
                });
            }
            if (entity.getDataType().equals("numeric")){
                text_edt.setInputType(InputType.TYPE_NULL);
// 只允许输入数字和小数点
                text_edt.setKeyListener(new DigitsKeyListener(false, true));
            }
            if (entity.getIfSelect().equals("1")){
                text_edt.setFocusable(false);
                text_edt.setFocusableInTouchMode(false);
                text_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZiBiao_XiaLaShuJv(entity.getFldName(),text_edt);
                        xuanze_kuang.setVisibility(View.VISIBLE);
                    }
                });
            }
            zb_bdxq_lists.addView(v);
        }
    }
    /**
     * Sub-table options are keyed by the form's doc code and the column name rpt, not by table
     * name as the main fields are.
     */
    private void ZiBiao_XiaLaShuJv(String rpt,final EditText text_edt){
        XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1 qv=new XianZengBiaoDanZiBiaoNeiRongXiaLaKuang1(getToKen(),entity.getDocCode(),rpt);
        new NewSender().send(qv, new RequestListener<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>() {
            @Override
            public void onReceived(final BaseResultEntity<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        zibiaoxialaneironghuoqv = (ArrayList<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>) result.getRespResult();
                        XiaLaKuangXianShi_Zb(text_edt);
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
     * Same as XiaLaKuangXianShi, but for sub-table options: it clears the shared picker, lists
     * each option, and on a tap writes the choice into the requesting cell and hides the picker.
     */
    private void XiaLaKuangXianShi_Zb(final EditText text_edt){
        xuanze_kuang.removeAllViews();
        for (int i=0;i<zibiaoxialaneironghuoqv.size();i++){
            final XianZengBiaoDanZiBiaoNeiRongXiaLaKuang entity=zibiaoxialaneironghuoqv.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text= (TextView) v.findViewById(R.id.xiala_text);
            xiala_text.setText(entity.getSelectValue());
            xuanze_kuang.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    text_edt.setText(entity.getSelectValue());
                    xuanze_kuang.setVisibility(View.GONE);
                }
            });
        }
    }
}
