/*
 * Runs a form screen that collects one new customer record, a variable number of contact rows and
 * relation rows, and an optional photo, then sends them all in a single request. Most picker
 * fields share one dropdown: a click toggles the xialakuang0, xialakuang and xls views together
 * and fetches a list through NewSender_CRM. The reply rebuilds xialakuang with rows, and each row
 * writes a display name into the field and a code into a matching *_ID field. Contact and relation
 * rows are added and removed at runtime, and each row keeps its edit texts at the same index
 * across parallel lists. A camera shot or gallery pick is scaled and Base64-encoded into tuD in
 * onActivityResult. SET_BaoCun joins the codes and texts with '|' into positional strings and
 * posts them.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CRM_BiBie;
import com.zlw.yingsoft.newsfly.entity.CRM_GongZuoJinZhan;
import com.zlw.yingsoft.newsfly.entity.CRM_HangYe;
import com.zlw.yingsoft.newsfly.entity.CRM_KeHuJiaZhi;
import com.zlw.yingsoft.newsfly.entity.CRM_KeHuLaiYuan;
import com.zlw.yingsoft.newsfly.entity.CRM_KeHuXiaoShouZhuangTai;
import com.zlw.yingsoft.newsfly.entity.CRM_Qu;
import com.zlw.yingsoft.newsfly.entity.CRM_QuYu;
import com.zlw.yingsoft.newsfly.entity.CRM_QuYu_e;
import com.zlw.yingsoft.newsfly.entity.CRM_SheHuiGuanXi_ZB;
import com.zlw.yingsoft.newsfly.entity.CRM_Sheng;
import com.zlw.yingsoft.newsfly.entity.CRM_Shi;
import com.zlw.yingsoft.newsfly.entity.CRM_XianZengKeHu;
import com.zlw.yingsoft.newsfly.entity.CRM_YeWuYuan;
import com.zlw.yingsoft.newsfly.entity.CRM_YouXianJi;
import com.zlw.yingsoft.newsfly.entity.CRM_kehufenlei;
import com.zlw.yingsoft.newsfly.entity.LianLuoDanImageEntity;
import com.zlw.yingsoft.newsfly.network.CRM_BiBie1;
import com.zlw.yingsoft.newsfly.network.CRM_GongZuoJinZhan1;
import com.zlw.yingsoft.newsfly.network.CRM_HangYe1;
import com.zlw.yingsoft.newsfly.network.CRM_KeHuJiaZhi1;
import com.zlw.yingsoft.newsfly.network.CRM_KeHuLaiYuan1;
import com.zlw.yingsoft.newsfly.network.CRM_KeHuXiaoShouZhuangTai1;
import com.zlw.yingsoft.newsfly.network.CRM_Qu1;
import com.zlw.yingsoft.newsfly.network.CRM_QuYu1;
import com.zlw.yingsoft.newsfly.network.CRM_QuYu_e1;
import com.zlw.yingsoft.newsfly.network.CRM_SheHuiGuanXi_ZB1;
import com.zlw.yingsoft.newsfly.network.CRM_Sheng1;
import com.zlw.yingsoft.newsfly.network.CRM_Shi1;
import com.zlw.yingsoft.newsfly.network.CRM_XianZengKeHu1;
import com.zlw.yingsoft.newsfly.network.CRM_YeWuYuan1;
import com.zlw.yingsoft.newsfly.network.CRM_YouXianJi1;
import com.zlw.yingsoft.newsfly.network.CRM_kehufenlei1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

//新增客户
public class XinZeng_KeHu extends BaseActivity implements View.OnClickListener {
    public static final int NONE = 0;
    private ImageView xzkehu_fh;//返回
    /**
     * Form inputs read directly by SET_BaoCun. Picker-backed ones (xzkh_7, 8, 9, 11, 12, 13, 16,
     * 18, 19, 20, 21, 27, 29, 30) only show a name, and the code sent for them lives in a separate
     * *_ID field.
     */
    private EditText xzkh_1, xzkh_2, xzkh_32,xzkh_33,xzkh_3, xzkh_4, xzkh_5, xzkh_6, xzkh_7, xzkh_8, xzkh_9, xzkh_11, xzkh_12, xzkh_13, xzkh_14, xzkh_15, xzkh_16, xzkh_18, xzkh_19, xzkh_20, xzkh_21, xzkh_22, xzkh_23, xzkh_24, xzkh_26, xzkh_27, xzkh_28, xzkh_29, xzkh_30, xzkh_31, xzkh_00;
    /**
     * xzkh_10, xzkh_17 and xzkh_25 receive text from the date dialogs and are sent as typed. The
     * last two views add a contact row and a relation row.
     */
    private TextView xzkh_10, xzkh_17, xzkh_25, llr_xinzeng_anniu, shgx_xinzeng_anniu;
    /**
     * xialakuang holds the rows of whichever list was fetched last, and every picker clears and
     * refills it. xialakuang0 and xls are shown and hidden together with it, so all three must
     * change visibility as a group.
     */
    private LinearLayout xialakuang, xialakuang0;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式

    private SimpleDateFormat sdf_t = new SimpleDateFormat("HH:mm");//设置日期格式
    private String SHIFEN2 = sdf_t.format(new Date());
    /**
     * Scroll container for the dropdown. It follows the same visibility as xialakuang in every
     * branch.
     */
    private ScrollView xls;
    /**
     * Opens the photo chooser and then shows the chosen file name. SET_BaoCun sends its text as
     * the image name and blanks tuD when the text is empty.
     */
    private TextView zxtp1;
    private LinearLayout baocun_anniu, lianluoren_kuang, shehuiguanxi_kuang;
    private EditText fj_beizhu;
    private String imageBufferStr = "";
    private ArrayList<LianLuoDanImageEntity> lianLuoDanImgList = new ArrayList<>();
    /**
     * Pattern for camera file names. Two shots within the same second therefore produce the same
     * name.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Folder that camera shots are written into. Both the launch code and the result code build
     * paths from this value plus imgName.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
    /**
     * Empty placeholder created before the camera starts. It is deleted when the camera returns
     * anything other than RESULT_OK.
     */
    private File file;
    /**
     * Request code whose result 2 clears the chosen user fields.
     */
    private static final int REQUESTCODE = 1;//标识码
    /**
     * Request code for the camera intent. It is matched in onActivityResult.
     */
    private static final int REQUESTCODEONEONE = 11;
    /**
     * Request code for the gallery pick intent.
     */
    private static final int REQUESTCODEONETWO = 12;
    /**
     * Byte count reported by FileInputStream.available() for the last image. It is only logged.
     */
    private int picSize;
    /**
     * Set when the camera is launched and read again when the result arrives. Another launch in
     * between would overwrite it.
     */
    private String imgName;
    private String picPath;
    /**
     * Base64 JPEG of the chosen image, produced by bitmapToString. SET_BaoCun sends it, unless
     * zxtp1 is empty, in which case it is reset to "".
     */
    private String tuD;
    /**
     * Both are set to "" when a REQUESTCODE result comes back with code 2.
     */
    private String chooseUserId;
    private String chooseUserName;

    //销售类型
    private String XSLX = "";
    /**
     * Code sent for the sales type: "1" for 主营业务 and "0" for the other entry. It stays "" until a
     * pick is made.
     */
    private String XSLX_ID = "";
    /**
     * Filled once by XSLX() in onCreate. Each further call would append both entries again.
     */
    private ArrayList<String> xiaoshouleixing_list = new ArrayList<>();

    //联络人
    private String LLR = "";
    /**
     * Last gender code picked in any contact row: "0" for 男 and "1" otherwise.
     */
    private String LLR_ID = "";
    /**
     * Gender choices filled by GET_LLR_ZB. LLR_XianShi shows them in the shared dropdown.
     */
    private ArrayList<String> lianluoren_list = new ArrayList<>();
    /**
     * The nine LLR_ZB_lste2_* lists hold the nine edit texts of each contact row. Index i in every
     * list is the same row, and initDelClick2 removes index i from all of them together.
     */
    private ArrayList<EditText> LLR_ZB_lste2_1 = new ArrayList<>();
    private ArrayList<EditText> LLR_ZB_lste2_2 = new ArrayList<>();
    private ArrayList<String> LLR_ZB_lste2_2_ID = new ArrayList<>();
    private ArrayList<EditText> LLR_ZB_lste2_3 = new ArrayList<>();
    private ArrayList<EditText> LLR_ZB_lste2_4 = new ArrayList<>();
    private ArrayList<EditText> LLR_ZB_lste2_5 = new ArrayList<>();
    private ArrayList<EditText> LLR_ZB_lste2_6 = new ArrayList<>();
    private ArrayList<EditText> LLR_ZB_lste2_7 = new ArrayList<>();
    private ArrayList<EditText> LLR_ZB_lste2_8 = new ArrayList<>();
    private ArrayList<EditText> LLR_ZB_lste2_9 = new ArrayList<>();
    /**
     * One entry per contact row, holding the views to take out of lianluoren_kuang when that row
     * is deleted. It is indexed in step with the LLR lists.
     */
    private ArrayList<ArrayList<View>> zi_list2 = new ArrayList<>();
    /**
     * Delete-button views for contact rows, in row order. A button's position here is the index
     * its handler removes.
     */
    private ArrayList<View> Shan_c_Annou2 = new ArrayList<>();

    //社会关系
    private ArrayList<EditText> SHGX_ZB_lste1 = new ArrayList<>();
    private ArrayList<EditText> SHGX_ZB_lste2 = new ArrayList<>();
    private ArrayList<EditText> SHGX_ZB_lste3 = new ArrayList<>();
    /**
     * Relation code per relation row. "" is added with each row so indexes line up with
     * SHGX_ZB_lste2, and it is replaced when a relation is picked.
     */
    private ArrayList<String> SHGX_ZB_lste2_ID = new ArrayList<>();
    /**
     * Views of each relation row, removed from shehuiguanxi_kuang on delete. It is indexed in step
     * with the SHGX lists.
     */
    private ArrayList<ArrayList<View>> zi_list = new ArrayList<>();
    /**
     * Delete-button views for relation rows, in row order.
     */
    private ArrayList<View> Shan_c_Annou = new ArrayList<>();

    /**
     * Builds the view, binds controls, then fills the two fixed local lists. None of the
     * server-backed lists is fetched here; each one loads when its field is clicked.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinzeng_kehu_activity);//布局
        // Must run right after setContentView, because every later method reads the fields it
        // assigns.
        initview();//获取控件
        XSLX();//销售类型(固定)
        GET_LLR_ZB();//获取联络人
    }

    /**
     * Looks up every control and registers this activity as click listener on those that open a
     * picker, a dialog or an action. Plain text fields get no listener.
     */
    private void initview() {
        xzkehu_fh = (ImageView) findViewById(R.id.xzkehu_fh);
        xzkehu_fh.setOnClickListener(XinZeng_KeHu.this);

        xls = (ScrollView) findViewById(R.id.xls);

        // The full-name field is bound to the view id xzkh_199, not xzkh_1. The save check for the
        // full name reads this view.
        xzkh_1 = (EditText) findViewById(R.id.xzkh_199);
        xzkh_00 = (EditText) findViewById(R.id.xzkh_00);
        xzkh_2 = (EditText) findViewById(R.id.xzkh_2);
        xzkh_3 = (EditText) findViewById(R.id.xzkh_3);
        xzkh_4 = (EditText) findViewById(R.id.xzkh_4);
        xzkh_5 = (EditText) findViewById(R.id.xzkh_5);
        xzkh_6 = (EditText) findViewById(R.id.xzkh_6);
        xzkh_7 = (EditText) findViewById(R.id.xzkh_7);
        // Each field with this listener is handled in onClick by toggling the shared dropdown and
        // fetching its list.
        xzkh_7.setOnClickListener(XinZeng_KeHu.this);
        xzkh_8 = (EditText) findViewById(R.id.xzkh_8);
        xzkh_8.setOnClickListener(XinZeng_KeHu.this);
        xzkh_9 = (EditText) findViewById(R.id.xzkh_9);
        xzkh_9.setOnClickListener(XinZeng_KeHu.this);
        xzkh_11 = (EditText) findViewById(R.id.xzkh_11);
        xzkh_11.setOnClickListener(XinZeng_KeHu.this);
        xzkh_12 = (EditText) findViewById(R.id.xzkh_12);
        xzkh_12.setOnClickListener(XinZeng_KeHu.this);
        xzkh_13 = (EditText) findViewById(R.id.xzkh_13);
        xzkh_13.setOnClickListener(XinZeng_KeHu.this);
        xzkh_14 = (EditText) findViewById(R.id.xzkh_14);
        xzkh_15 = (EditText) findViewById(R.id.xzkh_15);
        xzkh_16 = (EditText) findViewById(R.id.xzkh_16);
        xzkh_16.setOnClickListener(XinZeng_KeHu.this);
        xzkh_18 = (EditText) findViewById(R.id.xzkh_18);
        xzkh_18.setOnClickListener(XinZeng_KeHu.this);
        xzkh_19 = (EditText) findViewById(R.id.xzkh_19);
        xzkh_19.setOnClickListener(XinZeng_KeHu.this);
        xzkh_20 = (EditText) findViewById(R.id.xzkh_20);
        xzkh_20.setOnClickListener(XinZeng_KeHu.this);
        xzkh_21 = (EditText) findViewById(R.id.xzkh_21);
        xzkh_21.setOnClickListener(XinZeng_KeHu.this);
        xzkh_22 = (EditText) findViewById(R.id.xzkh_22);
        xzkh_23 = (EditText) findViewById(R.id.xzkh_23);
        xzkh_24 = (EditText) findViewById(R.id.xzkh_24);
        xzkh_26 = (EditText) findViewById(R.id.xzkh_26);
        xzkh_27 = (EditText) findViewById(R.id.xzkh_27);
        xzkh_27.setOnClickListener(XinZeng_KeHu.this);
        xzkh_28 = (EditText) findViewById(R.id.xzkh_28);
        xzkh_29 = (EditText) findViewById(R.id.xzkh_29);
        xzkh_29.setOnClickListener(XinZeng_KeHu.this);
        xzkh_30 = (EditText) findViewById(R.id.xzkh_30);
        xzkh_30.setOnClickListener(XinZeng_KeHu.this);
        xzkh_31 = (EditText) findViewById(R.id.xzkh_31);
        xzkh_32 = (EditText) findViewById(R.id.xzkh_32);
        xzkh_33 = (EditText) findViewById(R.id.xzkh_33);
        // These three TextViews open a date dialog that writes the chosen date back into the same
        // view.
        xzkh_10 = (TextView) findViewById(R.id.xzkh_10);
        xzkh_10.setOnClickListener(XinZeng_KeHu.this);
        xzkh_17 = (TextView) findViewById(R.id.xzkh_17);
        xzkh_17.setOnClickListener(XinZeng_KeHu.this);
        xzkh_25 = (TextView) findViewById(R.id.xzkh_25);
        xzkh_25.setOnClickListener(XinZeng_KeHu.this);

        // Shared dropdown parts. Every picker in the screen reuses these three views.
        xialakuang = (LinearLayout) findViewById(R.id.xialakuang);
        xialakuang0 = (LinearLayout) findViewById(R.id.xialakuang0);

        // Appends one contact row and its delete button on each tap.
        llr_xinzeng_anniu = (TextView) findViewById(R.id.llr_xinzeng_anniu);//联络人添加
        llr_xinzeng_anniu.setOnClickListener(XinZeng_KeHu.this);
        // Appends one relation row and its delete button on each tap.
        shgx_xinzeng_anniu = (TextView) findViewById(R.id.shgx_xinzeng_anniu);//社会关系添加
        shgx_xinzeng_anniu.setOnClickListener(XinZeng_KeHu.this);

        // Containers that receive the dynamic rows. Each row view is followed directly by its
        // delete button view.
        lianluoren_kuang = (LinearLayout) findViewById(R.id.lianluoren_kuang);
        shehuiguanxi_kuang = (LinearLayout) findViewById(R.id.shehuiguanxi_kuang);

        // Opens the camera or gallery chooser dialog.
        zxtp1 = (TextView) findViewById(R.id.zxtp1);//执行图片拍照
        zxtp1.setOnClickListener(XinZeng_KeHu.this);
        // Runs the required-field checks, then SET_BaoCun.
        baocun_anniu = (LinearLayout) findViewById(R.id.baocun_anniu);//保存
        baocun_anniu.setOnClickListener(XinZeng_KeHu.this);

        fj_beizhu = (EditText) findViewById(R.id.fj_beizhu);//备注
    }

    //销售类型(主营业务，非主营业务)
    private void XSLX() {
        // Two passes add 主营业务 and then 非主营业务, so the list order is fixed. XSLX holds the last
        // entry afterwards.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                XSLX = "主营业务";
                xiaoshouleixing_list.add(XSLX);
            }
            if (i == 1) {
                XSLX = "非主营业务";
                xiaoshouleixing_list.add(XSLX);
            }
        }
    }

    //获取联络人
    private void GET_LLR_ZB() {
        // Adds 男 then 女. LLR_XianShi relies on this content to derive the gender code.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                LLR = "男";
                lianluoren_list.add(LLR);
            }
            if (i == 1) {
                LLR = "女";
                lianluoren_list.add(LLR);
            }
        }
    }

    /**
     * Fills the shared dropdown with the gender choices for one contact row. A pick writes into
     * the edit text passed in, so each row's gender field gets its own handler.
     */
    private void LLR_XianShi(final EditText llr_edt2) {
        // Clears rows left by any earlier picker before adding the gender rows.
        xialakuang.removeAllViews();
        for (int i = 0; i < lianluoren_list.size(); i++) {//添加动态图
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(lianluoren_list.get(i));
            xialakuang.addView(inflate1);
            // Copy of the loop index for the click handler, so each row reads its own entry.
            final int finalI = i;
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llr_edt2.setText(lianluoren_list.get(finalI).toString());
                    // Only the exact text 男 maps to "0"; any other choice maps to "1". The id is
                    // appended to LLR_ZB_lste2_2_ID on every pick, so picking twice adds two
                    // entries.
                    if (lianluoren_list.get(finalI).toString().equals("男")) {
                        LLR_ID = "0";
                        LLR_ZB_lste2_2_ID.add(LLR_ID);
                    } else {
                        LLR_ID = "1";
                        LLR_ZB_lste2_2_ID.add(LLR_ID);
                    }
                    // Closes the dropdown after a pick by hiding all three parts together.
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }
    }

    //销售类型显示
    private void XSLX_XianShi() {
        // Shows the two fixed sales types. A pick fills xzkh_9 and sets XSLX_ID.
        xialakuang.removeAllViews();
        for (int i = 0; i < xiaoshouleixing_list.size(); i++) {//添加动态图
            View inflate2 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate2.findViewById(R.id.zi);
            zi_1.setText(xiaoshouleixing_list.get(i));
            xialakuang.addView(inflate2);
            final int finalI = i;
            inflate2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    xzkh_9.setText(xiaoshouleixing_list.get(finalI).toString());
                    // Maps the text back to a code: 主营业务 gives "1", the other entry gives "0".
                    if (xiaoshouleixing_list.get(finalI).toString().equals("主营业务")) {
                        XSLX_ID = "1";
                    } else {
                        XSLX_ID = "0";
                    }
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Dispatches every registered click by view id. The picker branches share one pattern: flip
     * the dropdown's visibility, then start that field's fetch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xzkehu_fh://返回

                finish();
                break;
            case R.id.xzkh_7://行业

                // The dropdown opens only if it is currently GONE and otherwise closes. A second
                // tap on the same field hides it, but the fetch still runs and refills the hidden
                // list.
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                // Runs after the toggle whichever way it went. The rows appear only once the reply
                // arrives.
                GET_HY();
                break;
            case R.id.xzkh_8://工作进展

                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                GET_GZJZ();
                break;
            case R.id.xzkh_9://销售类型

                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                // The sales-type list is local, so the rows are rebuilt at once, with no request.
                XSLX_XianShi();
                break;
            // The three date fields each have their own dialog method, differing only in which
            // TextView receives the text.
            case R.id.xzkh_10://日期
                creatDialog_1();
                break;
            case R.id.xzkh_11://省

                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                // Province is the first level of the address cascade. Its pick clears city and
                // district.
                GET_SHENG();
                break;
            case R.id.xzkh_12://市
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                // The city request carries SHENG_ID, which is "" until a province row has been
                // picked.
                GET_SHI();
                break;
            case R.id.xzkh_13://区

                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                // The district request carries SHI_ID, which is "" until a city row has been
                // picked.
                GET_QU();
                break;
            case R.id.xzkh_16://币别

                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                GET_BB();
                break;
            case R.id.xzkh_17://日期
                creatDialog_2();
                break;
            case R.id.xzkh_18://区域

                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                // Loads top-level areas. Picking one also fetches its sub-areas.
                GET_QY1();
                break;
            case R.id.xzkh_19://优选级
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                GET_YXJ();
                break;

            case R.id.xzkh_27://客户分类
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                GET_KHFL();
                break;


            case R.id.xzkh_20://客户价值
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                GET_KHJZ();
                break;
            case R.id.xzkh_21://客户来源
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                GET_KHLY();
                break;
            case R.id.xzkh_25://日期
                creatDialog_3();
                break;
            case R.id.xzkh_29://客户销售状态
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                GET_KHXSZT();
                break;
            case R.id.xzkh_30://业务员
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang0.setVisibility(View.VISIBLE);
                    xialakuang.setVisibility(View.VISIBLE);
                    xls.setVisibility(View.VISIBLE);
                } else {
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
                GET_YWY();
                break;
            case R.id.zxtp1://执行图片拍照

                // Offers camera, gallery or cancel. Each path ends in onActivityResult with its
                // own request code.
                AlertDialog.Builder paizhao = new AlertDialog.Builder(this);
                paizhao.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {


                        try {
                            Date date = new Date();
                            // The name comes from the current time, for example IMG_ plus the
                            // yyyyMMdd_HHmmss text plus .jpg. It is kept in imgName so the result
                            // handler can rebuild the path.
                            imgName = "IMG_" + format.format(date) + ".jpg";
                            file = new File(saveDir, imgName);
                            try {
                                // Creates the empty target file before the camera writes to it. An
                                // IOException here is only printed, and the camera still starts.
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri cameraUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.Images.Media.DATA, new File(saveDir, imgName).getAbsolutePath());
                                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            } else {
                                // Before N a plain file Uri pointing at the same path is passed.
                                cameraUri = Uri.fromFile(new File(saveDir, imgName));
                            }
                            // EXTRA_OUTPUT tells the camera app to write the full image to that
                            // location, not to return a thumbnail.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(intent, REQUESTCODEONEONE);
                        } catch (Exception e) {
                            // Any failure while preparing the capture is shown as a dialog with
                            // the exception message. No camera starts in that case.
                            showDialog(null, e.getMessage(), null);
                        }
                    }
                });
                paizhao.setNeutralButton("手机照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens the image picker. The result handler reads the file path through a
                        // MediaStore query, not from returned bitmap data.
                        Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent2.setType("image/*");
                        intent2.putExtra("crop", true);
                        intent2.putExtra("return-data", true);
                        startActivityForResult(intent2, REQUESTCODEONETWO);
                    }
                });
                // Cancel only closes the dialog.
                paizhao.setNegativeButton("取消", null);
                Dialog show = paizhao.create();

                show.show();


                break;
            case R.id.baocun_anniu://保存

                // Required fields are checked in this order: number, full name, industry,
                // classification, area, source. The first empty one shows its toast and stops the
                // save. Checks look at the visible text, not at the *_ID codes.
                if (ValidateUtil.isNull(xzkh_00.getText().toString())) {
                    showToast("客户编号不能为空");
                    return;
                }
                if (ValidateUtil.isNull(xzkh_1.getText().toString())) {
                    showToast("客户全称不能为空");
                    return;
                }

                if (ValidateUtil.isNull(xzkh_7.getText().toString())) {
                    showToast("行业不能为空");
                    return;
                }
                if (ValidateUtil.isNull(xzkh_27.getText().toString())) {
                    showToast("客户分类不能为空");
                    return;
                }
                if (ValidateUtil.isNull(xzkh_18.getText().toString())) {
                    showToast("区域不能为空");
                    return;
                }

                if (ValidateUtil.isNull(xzkh_21.getText().toString())) {
                    showToast("客户来源不能为空");
                    return;
                }
                // All checks passed. The request is built and sent from the current field values.
                SET_BaoCun();//点击保存调用接口,拼接字段
                break;
            case R.id.llr_xinzeng_anniu://联络人添加、删除

                // Holds this row's views so a delete can take them out of the container.
                final ArrayList<View> list = new ArrayList<>();

                //联络人子控件
                final View inflate5 = LayoutInflater.from(this).inflate(R.layout.lianluoren_suipian, null);

                // The nine edit texts of the new row. They are added to the nine LLR lists below
                // at the same index.
                final EditText llr_edt1 = (EditText) inflate5.findViewById(R.id.llr_edt1);
                final EditText llr_edt2 = (EditText) inflate5.findViewById(R.id.llr_edt2);
                final EditText llr_edt3 = (EditText) inflate5.findViewById(R.id.llr_edt3);
                final EditText llr_edt4 = (EditText) inflate5.findViewById(R.id.llr_edt4);
                final EditText llr_edt5 = (EditText) inflate5.findViewById(R.id.llr_edt5);
                final EditText llr_edt6 = (EditText) inflate5.findViewById(R.id.llr_edt6);
                final EditText llr_edt7 = (EditText) inflate5.findViewById(R.id.llr_edt7);
                final EditText llr_edt8 = (EditText) inflate5.findViewById(R.id.llr_edt8);
                final EditText llr_edt9 = (EditText) inflate5.findViewById(R.id.llr_edt9);


                // The gender field opens the dropdown directly, not by toggle, and binds the
                // picker to this row's edit text.
                llr_edt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xialakuang0.setVisibility(View.VISIBLE);
                        xialakuang.setVisibility(View.VISIBLE);
                        xls.setVisibility(View.VISIBLE);
                        LLR_XianShi(llr_edt2);
                    }
                });

                // Appending all nine in the same step keeps the row index identical across the
                // lists SET_BaoCun joins.
                LLR_ZB_lste2_1.add(llr_edt1);

                LLR_ZB_lste2_2.add(llr_edt2);


                LLR_ZB_lste2_3.add(llr_edt3);
                LLR_ZB_lste2_4.add(llr_edt4);
                LLR_ZB_lste2_5.add(llr_edt5);
                LLR_ZB_lste2_6.add(llr_edt6);
                LLR_ZB_lste2_7.add(llr_edt7);
                LLR_ZB_lste2_8.add(llr_edt8);
                LLR_ZB_lste2_9.add(llr_edt9);
                // The row view goes into the container before its delete button. zi_list2 gets the
                // row at the same index the button gets in Shan_c_Annou2.
                list.add(inflate5);
                lianluoren_kuang.addView(inflate5);//添加联络人子控件
                zi_list2.add(list);
                //删除按钮
                final View inflate_1 = LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_zibiao_suipian2_1, null);
                TextView shanchu2 = (TextView) inflate_1.findViewById(R.id.sc_anniu);
                // The button's position in Shan_c_Annou2 is the index its handler removes.
                Shan_c_Annou2.add(inflate_1);
                lianluoren_kuang.addView(inflate_1);
                // Rebinds every contact delete button, including the new one, with its current
                // index.
                initDelClick2();

                break;

            case R.id.shgx_xinzeng_anniu://社会关系添加、删除

                // Views of the new relation row, kept so a delete can remove them.
                final ArrayList<View> list4 = new ArrayList<>();

                //社会关系子控件
                final View inflate7 = LayoutInflater.from(this).inflate(R.layout.shehuiguanxi_suipian, null);
                final EditText shgx_edt1 = (EditText) inflate7.findViewById(R.id.shgx_edt1);
                final EditText shgx_edt2 = (EditText) inflate7.findViewById(R.id.shgx_edt2);
                final EditText shgx_edt3 = (EditText) inflate7.findViewById(R.id.shgx_edt3);
                // The relation field fetches the relation list each time it is tapped and binds
                // the picks to this row.
                shgx_edt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GET_SHGX_ZB(shgx_edt2);
                    }
                });

                // The three edit texts are appended at one shared index.
                SHGX_ZB_lste1.add(shgx_edt1);

                SHGX_ZB_lste2.add(shgx_edt2);
                // Placeholder code so SHGX_ZB_lste2_ID keeps one entry per row. A row left
                // unpicked sends an empty slot.
                SHGX_ZB_lste2_ID.add("");

                SHGX_ZB_lste3.add(shgx_edt3);
                // Row view first, then its delete button. zi_list and Shan_c_Annou stay
                // index-aligned.
                list4.add(inflate7);
                shehuiguanxi_kuang.addView(inflate7);//添加社会关系子控件
                zi_list.add(list4);
                //删除按钮
                final View inflate_2 = LayoutInflater.from(this).inflate(R.layout.zidingyibiaodan_zibiao_suipian2_1, null);
                TextView shanchu3 = (TextView) inflate_2.findViewById(R.id.sc_anniu);
                Shan_c_Annou.add(inflate_2);
                shehuiguanxi_kuang.addView(inflate_2);
                // Rebinds all relation delete buttons so each one captures its current index.
                initDelClick();
                break;

        }
    }

    //删除按钮
    private void initDelClick() {
        // Binds each relation delete button to its position at bind time.
        for (int j = 0; j < Shan_c_Annou.size(); j++) {
            final View delView = Shan_c_Annou.get(j);
            // Captured per button. After any delete, positions shift, so the method is called
            // again to rebind.
            final int index = j;
            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is removed by reference, so the index is used only for the
                    // parallel lists.
                    Shan_c_Annou.remove(delView);
                    shehuiguanxi_kuang.removeView(delView);

                    // Removes the row views for this index from the container, and the row's
                    // entries from the lists used by the save code.
                    final ArrayList<View> item_add_view_lists = zi_list.get(index);
                    //删除当前布局里面的所有控件
                    for (int k = 0; k < item_add_view_lists.size(); k++) {
                        View view1 = item_add_view_lists.get(k);
                        shehuiguanxi_kuang.removeView(view1);
                    }
                    // Removing the same index from every parallel list keeps rows aligned. For
                    // example, with rows 0, 1 and 2, deleting row 0 makes old row 1 the new index
                    // 0.
                    zi_list.remove(index);
                    SHGX_ZB_lste1.remove(index);
                    SHGX_ZB_lste2.remove(index);
                    SHGX_ZB_lste3.remove(index);
                    SHGX_ZB_lste2_ID.remove(index);
                    // Rebinds so remaining buttons use their new indexes. Without it, in the
                    // example above, the button of old row 2 would still remove index 2, which no
                    // longer exists.
                    initDelClick();
                }
            });
        }
    }

    private void initDelClick2() {
        // Same rebinding scheme as initDelClick, for contact rows and the nine LLR lists.
        for (int j = 0; j < Shan_c_Annou2.size(); j++) {
            final View delView = Shan_c_Annou2.get(j);
            final int index = j;
            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops the delete button itself from the list and the layout.
                    Shan_c_Annou2.remove(delView);
                    lianluoren_kuang.removeView(delView);

                    // The row's own views are removed from the container through the saved list.
                    final ArrayList<View> item_add_view_lists = zi_list2.get(index);
                    //删除当前布局里面的所有控件
                    for (int k = 0; k < item_add_view_lists.size(); k++) {
                        View view1 = item_add_view_lists.get(k);
                        lianluoren_kuang.removeView(view1);
                    }
                    // Each list loses the same index so the remaining rows keep matching positions
                    // for SET_BaoCun.
                    zi_list2.remove(index);
                    LLR_ZB_lste2_1.remove(index);
                    LLR_ZB_lste2_2.remove(index);
                    LLR_ZB_lste2_3.remove(index);
                    LLR_ZB_lste2_4.remove(index);
                    LLR_ZB_lste2_5.remove(index);
                    LLR_ZB_lste2_6.remove(index);
                    LLR_ZB_lste2_7.remove(index);
                    LLR_ZB_lste2_8.remove(index);
                    LLR_ZB_lste2_9.remove(index);
                    // Reassigns indexes to the surviving contact delete buttons.
                    initDelClick2();
                }
            });
        }
    }

    //年月日
    private void creatDialog_1() {
        // Shows a date picker and writes the picked date into xzkh_10. Cancel closes without
        // change. The shared date and button fields are reassigned on each open.
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle); //创建对话框

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();//关闭
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based. Month index 2 is first padded to "02", then
                // parsed back to 2 and increased to 3.
                String intMonth = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();//得到月份

                // The month text ends up unpadded. For month index 2 and day 5 the text ends in
                // -3-05, and only the day keeps its leading zero.
                String m = (Integer.parseInt(intMonth) + 1) + "";//取得月份

                // Days below 10 get a leading zero, so day 5 becomes "05".
                String d = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();//取得日期

                // Written as year-month-day and sent as typed in X1.
                xzkh_10.setText(date.getYear() + "-" + m + "-" + d);

                dBuilder.dismiss();//关闭

            }
        });
        // The dialog shows the inflated picker layout, styled by DialogStyle.
        dBuilder.setContentView(view);//显示
        dBuilder.show();
    }

    /**
     * Shared by all three date dialogs. Each open overwrites them with the views of the new
     * dialog.
     */
    private DatePicker date;
    private Button btn_cancel, btn_sure;

    //年月日
    private void creatDialog_2() {
        // Same date flow as creatDialog_1, writing into xzkh_17.
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle); //创建对话框

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();//关闭
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String intMonth = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();//得到月份

                String m = (Integer.parseInt(intMonth) + 1) + "";//取得月份

                String d = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();//取得日期

                // Same year-month-day text as in creatDialog_1, for example ending in -3-05 for
                // month index 2 and day 5.
                xzkh_17.setText(date.getYear() + "-" + m + "-" + d);

                dBuilder.dismiss();//关闭

            }
        });
        dBuilder.setContentView(view);//显示
        dBuilder.show();
    }

    //年月日
    private void creatDialog_3() {
        // Same date flow, writing into xzkh_25.
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle); //创建对话框

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();//关闭
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String intMonth = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();//得到月份

                String m = (Integer.parseInt(intMonth) + 1) + "";//取得月份

                String d = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();//取得日期

                // Sent as the sixth field of X1.
                xzkh_25.setText(date.getYear() + "-" + m + "-" + d);

                dBuilder.dismiss();//关闭

            }
        });
        dBuilder.setContentView(view);//显示
        dBuilder.show();
    }

    //审批图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code. The image branches store the Base64 in tuD and the file
        // name in zxtp1.
        super.onActivityResult(requestCode, resultCode, data);
        //人员点击

        switch (requestCode) {
            // A result code of 2 clears the chosen user. Other result codes leave it unchanged.
            case (REQUESTCODE):
                if (resultCode == 2) {
                    chooseUserName = "";
                    chooseUserId = "";
                }
                break;
            // Gallery pick: resolves the file path through MediaStore, then encodes the file.
            case (REQUESTCODEONETWO):
                if (resultCode == Activity.RESULT_OK) {

                    // The picked image's content Uri. The DATA and DISPLAY_NAME columns are
                    // queried from it.
                    Uri uni23 = data.getData();
                    String[] filePathColumnNo = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};

                    // When the query returns null, nothing in this branch runs and the label keeps
                    // its old text.
                    Cursor cursor = getContentResolver().query(uni23, filePathColumnNo, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumnNo[0]);
                        // Only the first row is read, since a single-image pick yields one row.
                        cursor.moveToFirst();
                        Log.e("图片路径", cursor.getString(columnIndex));

                        Log.e("图片名", cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));

                        FileInputStream stream = null;
                        try {
                            // Opens the path from the DATA column to measure it. A missing file
                            // returns before anything is encoded or shown.
                            stream = new FileInputStream(cursor.getString(columnIndex));
                            picSize = stream.available();
                            Log.e("图片大小", "" + picSize);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // Stops here so the label and tuD keep their previous values.
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // The entity is filled with name, path and size, but it is not added to
                        // lianLuoDanImgList here.
                        LianLuoDanImageEntity lianLuoDanImageEntity = new LianLuoDanImageEntity();
                        lianLuoDanImageEntity.setImgName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                        lianLuoDanImageEntity.setImgPath(cursor.getString(columnIndex));

                        // Decodes, scales and re-encodes the picked file. The result replaces any
                        // earlier image.
                        tuD = bitmapToString(cursor.getString(columnIndex));

                        // Shows the display name. SET_BaoCun sends this text with the image.
                        zxtp1.setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));

                        try {
                            lianLuoDanImageEntity.setImgSize("" + stream.available());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Camera result: the photo is at saveDir plus the imgName chosen at launch.
            case (REQUESTCODEONEONE):
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Rebuilt from the same two values used when the camera was launched.
                        picPath = saveDir + "/" + imgName; // 照片全路劲

                        // Opens the file to read its byte count, which is only logged and stored
                        // on the entity.
                        picSize = new FileInputStream(picPath).available();

                        Log.e("图片大小", "" + picSize);

                        LianLuoDanImageEntity lianLuoDanImageEntity = new LianLuoDanImageEntity();
                        lianLuoDanImageEntity.setImgName(imgName);
                        lianLuoDanImageEntity.setImgPath(picPath);
                        lianLuoDanImageEntity.setImgSize("" + picSize);
                        // Adds the file to the device gallery under imgName.
                        MediaStore.Images.Media.insertImage(getContentResolver(), picPath, imgName, "");

                        // Asks the media scanner to index the new file. The broadcast is sent
                        // after the image is encoded.
                        Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent2.setData(Uri.fromFile(new File(picPath)));

                        // Scales and encodes the shot into tuD for sending.
                        tuD = bitmapToString(picPath);

                        zxtp1.setText(imgName);//显示图片名

                        sendBroadcast(intent2); // 发送广播
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Cancel or failure removes the empty file created before launch.
                    if (file != null) file.delete();
                }
                break;
        }
    }

    private String tuSize = "";

    // Bitmap转String
    private String bitmapToString(String filePath) {

        // Scales the file through decodeBitmap, compresses it to JPEG at quality 40, and returns
        // Base64 text.
        Bitmap bm = decodeBitmap(filePath);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 40 trades detail for a shorter Base64 string in the request.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);
        byte[] bytes = outputStream.toByteArray();

        // Encoded byte count before Base64, kept in tuSize.
        tuSize = bytes.length + "";
        // Base64.DEFAULT inserts line breaks into the output, and that text is what tuD carries.
        String ImageToString = Base64.encodeToString(bytes, Base64.DEFAULT);

        return ImageToString;
    }

    //压缩图片
    public Bitmap decodeBitmap(String path) {
        // Decodes in two passes: the first reads only the size, the second decodes with a sample
        // size that keeps the longer side near 650 pixels or above.
        BitmapFactory.Options op = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight and returns null
        // without allocating pixels.
        op.inJustDecodeBounds = true;//设为true,不实际加载图像不给其分配内存
        Bitmap bmp = BitmapFactory.decodeFile(path, op);// 此时返回bm为空

        op.inJustDecodeBounds = false;
        //缩放比,由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int w = op.outWidth;
        int h = op.outHeight;
        System.out.println("真实图片高度：" + h + "宽度:" + w);
        // Takes the longer side, so portrait and landscape images are scaled alike.
        float a = h > w ? h : w;
        // Integer ratio of the longer side to 650. A 4000 by 3000 image gives 4000 / 650 = 6.15,
        // truncated to 6.
        int yd = (int) (a / 650f);
        // Images with a longer side under 650 give 0 and use 1, meaning no scaling. The decoder
        // rounds a value such as 6 down to a power of two, 4, so 4000 by 3000 decodes to 1000 by
        // 750.
        op.inSampleSize = yd > 0 ? yd : 1;//设置缩放比例
        //注意,这次要把options.inJustDecodeBounds 设为 false,不表示true
        bmp = BitmapFactory.decodeFile(path, op);
        // Size of the scaled bitmap actually decoded, logged next to the original size.
        w = bmp.getWidth();
        h = bmp.getHeight();
        System.out.println("缩略图高度：" + h + "宽度:" + w);
        return bmp;
    }

    /**
     * Currency list from the last reply, with the code of the picked currency. BB_ID is "" until a
     * pick.
     */
    private ArrayList<CRM_BiBie> bibie = new ArrayList<>();
    private String BB_ID = "";

    //币别
    private void GET_BB() {
        // Requests the currency list. The reply replaces bibie and rebuilds the dropdown.
        CRM_BiBie1 cusCurrencyRequest = new CRM_BiBie1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(cusCurrencyRequest, new RequestListener<CRM_BiBie>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_BiBie> baseResultEntity, IRequest<?> iRequest) {
                // Handlers only touch views and fields inside MyPost.post runnables.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply replaces the whole list, so a stale list never mixes with a
                        // new one.
                        bibie = (ArrayList<CRM_BiBie>) baseResultEntity.getRespResult();

                        BB_XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                // A failed request shows the exception message, and the dropdown keeps whatever
                // rows it had.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    //币别显示
    private void BB_XianShi() {
        // Rebuilds the dropdown with one row per currency, showing getMnyName and storing getMnyNo
        // on pick.
        xialakuang.removeAllViews();
        for (int i = 0; i < bibie.size(); i++) {
            final CRM_BiBie crm_shi = bibie.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getMnyName());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The code, not the shown name, is what goes into X1.
                    BB_ID = crm_shi.getMnyNo();
                    xzkh_16.setText(crm_shi.getMnyName());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Industry list and picked code. The code goes into X1 after s1.
     */
    private ArrayList<CRM_HangYe> hangye = new ArrayList<>();
    private String HY_ID = "";

    //行业
    private void GET_HY() {
        // Requests the industry list and rebuilds the dropdown from the reply.
        CRM_HangYe1 crm_hangYe1 = new CRM_HangYe1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(crm_hangYe1, new RequestListener<CRM_HangYe>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_HangYe> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        hangye = (ArrayList<CRM_HangYe>) baseResultEntity.getRespResult();

                        HY_XianShi();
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

    //行业显示
    private void HY_XianShi() {
        // One row per industry, showing getIndName.
        xialakuang.removeAllViews();
        for (int i = 0; i < hangye.size(); i++) {
            final CRM_HangYe crm_shi = hangye.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getIndName());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores getIndNo for X1, while the field shows the name that the required
                    // check reads.
                    HY_ID = crm_shi.getIndNo();
                    xzkh_7.setText(crm_shi.getIndName());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Top-level areas and the area code sent in X1. A sub-area pick overwrites that code.
     */
    private ArrayList<CRM_QuYu> quyu1 = new ArrayList<>();
    private String QY_ID1 = "";

    /**
     * Requests top-level areas. A pick among them triggers GET_QY2 for that area's children.
     */
    private void GET_QY1() {
        CRM_QuYu1 areaTopRequest = new CRM_QuYu1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(areaTopRequest, new RequestListener<CRM_QuYu>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_QuYu> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        quyu1 = (ArrayList<CRM_QuYu>) baseResultEntity.getRespResult();

                        QY1_XianShi();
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

    //区域1
    private void QY1_XianShi() {
        // One row per top-level area.
        xialakuang.removeAllViews();
        for (int i = 0; i < quyu1.size(); i++) {
            final CRM_QuYu crm_shi = quyu1.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getAreaName());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets the area code and name first, so a top-level area stays chosen if it
                    // has no children.
                    QY_ID1 = crm_shi.getAreaNo();
                    xzkh_18.setText(crm_shi.getAreaName());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);

                    // The picked area's number is passed as the parent for the second-level
                    // request.
                    GET_QY2(crm_shi.getAreaNo());
                }
            });
        }

    }

    /**
     * Second-level areas below the last picked top-level area.
     */
    private ArrayList<CRM_QuYu_e> quyu2 = new ArrayList<>();

    /**
     * Fetches sub-areas of the area number fi. The dropdown reopens only when the reply has at
     * least one entry.
     */
    private void GET_QY2(String fi) {
        CRM_QuYu_e1 areaWrongTopRequest = new CRM_QuYu_e1(fi);
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(areaWrongTopRequest, new RequestListener<CRM_QuYu_e>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_QuYu_e> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        quyu2 = (ArrayList<CRM_QuYu_e>) baseResultEntity.getRespResult();
                        // An empty reply leaves the dropdown closed and the top-level pick in
                        // place.
                        if (quyu2.size() > 0) {
                            xialakuang0.setVisibility(View.VISIBLE);
                            xialakuang.setVisibility(View.VISIBLE);
                            xls.setVisibility(View.VISIBLE);
                            QY2_XianShi();
                        }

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

    //区域2
    private void QY2_XianShi() {
        // One row per sub-area. A pick replaces the top-level code in QY_ID1.
        xialakuang.removeAllViews();
        for (int i = 0; i < quyu2.size(); i++) {
            final CRM_QuYu_e crm_shi = quyu2.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getAreaName());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sub-area code and name overwrite the top-level values, so X1 carries the
                    // most specific area picked.
                    QY_ID1 = crm_shi.getAreaNo();
                    xzkh_18.setText(crm_shi.getAreaName());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Customer classification list and picked code.
     */
    private ArrayList<CRM_kehufenlei> kehufenlei = new ArrayList<>();
    private String KHFL_ID = "";

    //客户分类
    private void GET_KHFL() {
        // Requests classifications and rebuilds the dropdown from the reply.
        CRM_kehufenlei1 crm_kehufenlei1 = new CRM_kehufenlei1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(crm_kehufenlei1, new RequestListener<CRM_kehufenlei>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_kehufenlei> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehufenlei = (ArrayList<CRM_kehufenlei>) baseResultEntity.getRespResult();
                        KHFL_XianShi();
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

    //客户分类显示
    private void KHFL_XianShi() {
        // One row per classification, showing getQualityName.
        xialakuang.removeAllViews();
        for (int i = 0; i < kehufenlei.size(); i++) {
            final CRM_kehufenlei crm_shi = kehufenlei.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getQualityName());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores getQualityNo for X1, and the field shows the name checked by the save
                    // validation.
                    KHFL_ID = crm_shi.getQualityNo();
                    xzkh_27.setText(crm_shi.getQualityName());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Work progress list and picked code.
     */
    private ArrayList<CRM_GongZuoJinZhan> gongzuojinzhan = new ArrayList<>();
    private String GZJZ_ID = "";

    //工作进展
    private void GET_GZJZ() {
        // Requests the work progress list. An empty or null reply shows a toast instead of rows.
        CRM_GongZuoJinZhan1 gongZuoJinZhan1 = new CRM_GongZuoJinZhan1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(gongZuoJinZhan1, new RequestListener<CRM_GongZuoJinZhan>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_GongZuoJinZhan> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        gongzuojinzhan = (ArrayList<CRM_GongZuoJinZhan>) baseResultEntity.getRespResult();
                        // Guards against both null and empty replies before building rows.
                        if (gongzuojinzhan != null && gongzuojinzhan.size() != 0) {
                            GZJZ_XianShi();

                        } else {
                            // The old rows are cleared, while the dropdown stays in whatever
                            // visibility the click left it.
                            showToast("暂无数据！");
                            xialakuang.removeAllViews();
                        }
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

    //工作进展显示
    private void GZJZ_XianShi() {
        // One row per progress entry, showing getWorkName.
        xialakuang.removeAllViews();
        for (int i = 0; i < gongzuojinzhan.size(); i++) {
            final CRM_GongZuoJinZhan crm_shi = gongzuojinzhan.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getWorkName());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores getWorkNo for X1.
                    GZJZ_ID = crm_shi.getWorkNo();
                    xzkh_8.setText(crm_shi.getWorkName());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Priority list and picked code.
     */
    private ArrayList<CRM_YouXianJi> youxianji = new ArrayList<>();
    private String YXJ_ID = "";

    //优选级
    private void GET_YXJ() {
        // Requests priorities. An empty or null reply closes the dropdown, with no toast.
        CRM_YouXianJi1 crm_youXianJi1 = new CRM_YouXianJi1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(crm_youXianJi1, new RequestListener<CRM_YouXianJi>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_YouXianJi> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        youxianji = (ArrayList<CRM_YouXianJi>) baseResultEntity.getRespResult();
                        // Null or empty replies take the else branch.
                        if (youxianji != null && youxianji.size() != 0) {
                            YXJ_XianShi();

                        } else {
                            // Hides all three dropdown parts, since there is nothing to pick.
                            xialakuang0.setVisibility(View.GONE);
                            xialakuang.setVisibility(View.GONE);
                            xls.setVisibility(View.GONE);
                        }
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

    //优选级显示
    private void YXJ_XianShi() {
        // One row per priority, showing getXRDJ1.
        xialakuang.removeAllViews();
        for (int i = 0; i < youxianji.size(); i++) {
            final CRM_YouXianJi crm_shi = youxianji.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getXRDJ1());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores getXRDJNo for X1 and shows getXRDJ1.
                    YXJ_ID = crm_shi.getXRDJNo();
                    xzkh_19.setText(crm_shi.getXRDJ1());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);

                }
            });
        }

    }

    /**
     * Customer value list and picked code.
     */
    private ArrayList<CRM_KeHuJiaZhi> kehujiazhi = new ArrayList<>();
    private String KHJZ_ID = "";

    //客户价值
    private void GET_KHJZ() {
        // Requests customer value entries and rebuilds the dropdown from the reply.
        CRM_KeHuJiaZhi1 cusValueRequest = new CRM_KeHuJiaZhi1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(cusValueRequest, new RequestListener<CRM_KeHuJiaZhi>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_KeHuJiaZhi> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehujiazhi = (ArrayList<CRM_KeHuJiaZhi>) baseResultEntity.getRespResult();
                        KHJZ_XianShi();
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

    //客户价值显示
    private void KHJZ_XianShi() {
        // One row per value entry, showing getImName.
        xialakuang.removeAllViews();
        for (int i = 0; i < kehujiazhi.size(); i++) {
            final CRM_KeHuJiaZhi crm_shi = kehujiazhi.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getImName());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores getImNo for X1.
                    KHJZ_ID = crm_shi.getImNo();
                    xzkh_20.setText(crm_shi.getImName());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Customer sales state list and picked code.
     */
    private ArrayList<CRM_KeHuXiaoShouZhuangTai> kehuxiaoshouzhuangtai = new ArrayList<>();
    private String KHXSZT_ID = "";

    //客户销售状态
    private void GET_KHXSZT() {
        // Requests sales states. Null or empty replies give a toast and an empty list.
        CRM_KeHuXiaoShouZhuangTai1 crm_keHuXiaoShouZhuangTai1 = new CRM_KeHuXiaoShouZhuangTai1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(crm_keHuXiaoShouZhuangTai1, new RequestListener<CRM_KeHuXiaoShouZhuangTai>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_KeHuXiaoShouZhuangTai> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehuxiaoshouzhuangtai = (ArrayList<CRM_KeHuXiaoShouZhuangTai>) baseResultEntity.getRespResult();
                        // Rows are built only for a non-null, non-empty reply.
                        if (kehuxiaoshouzhuangtai != null && kehuxiaoshouzhuangtai.size() != 0) {
                            KHXSZT_XianShi();

                        } else {
                            showToast("暂无数据！");
                            xialakuang.removeAllViews();
                        }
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

    //客户销售状态显示
    private void KHXSZT_XianShi() {
        // One row per sales state, showing getXXZT1.
        xialakuang.removeAllViews();
        for (int i = 0; i < kehuxiaoshouzhuangtai.size(); i++) {
            final CRM_KeHuXiaoShouZhuangTai crm_shi = kehuxiaoshouzhuangtai.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getXXZT1());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores getXXZTNo for X1.
                    KHXSZT_ID = crm_shi.getXXZTNo();
                    xzkh_29.setText(crm_shi.getXXZT1());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Customer source list and picked code. The source field is required before saving.
     */
    private ArrayList<CRM_KeHuLaiYuan> kehulaiyuan = new ArrayList<>();
    private String KHLY_ID = "";

    //客户来源
    private void GET_KHLY() {
        // Requests the source list and rebuilds the dropdown from the reply.
        CRM_KeHuLaiYuan1 crm_keHuLaiYuan1 = new CRM_KeHuLaiYuan1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(crm_keHuLaiYuan1, new RequestListener<CRM_KeHuLaiYuan>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_KeHuLaiYuan> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehulaiyuan = (ArrayList<CRM_KeHuLaiYuan>) baseResultEntity.getRespResult();
                        KHLY_XianShi();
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

    //客户来源显示
    private void KHLY_XianShi() {
        // One row per source, showing getSourceName.
        xialakuang.removeAllViews();
        for (int i = 0; i < kehulaiyuan.size(); i++) {
            final CRM_KeHuLaiYuan crm_shi = kehulaiyuan.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getSourceName());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores getSourceNo for X1, and the name in xzkh_21 passes the required
                    // check.
                    KHLY_ID = crm_shi.getSourceNo();
                    xzkh_21.setText(crm_shi.getSourceName());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Salesperson list and picked staff number.
     */
    private ArrayList<CRM_YeWuYuan> yewuyuan = new ArrayList<>();
    private String YWY_ID = "";

    //客业务员
    private void GET_YWY() {
        // Requests the salesperson list and rebuilds the dropdown from the reply.
        CRM_YeWuYuan1 crm_yeWuYuan1 = new CRM_YeWuYuan1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(crm_yeWuYuan1, new RequestListener<CRM_YeWuYuan>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_YeWuYuan> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        yewuyuan = (ArrayList<CRM_YeWuYuan>) baseResultEntity.getRespResult();
                        YWY_XianShi();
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

    //业务员显示
    private void YWY_XianShi() {
        // One row per salesperson, showing getStaffName.
        xialakuang.removeAllViews();
        for (int i = 0; i < yewuyuan.size(); i++) {
            final CRM_YeWuYuan crm_shi = yewuyuan.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getStaffName());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores getStaffNo for X1. The staff number sent as the request's first
                    // argument comes from getStaffno instead.
                    YWY_ID = crm_shi.getStaffNo();
                    xzkh_30.setText(crm_shi.getStaffName());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Province list and picked province id. The id parameterises the city request.
     */
    private ArrayList<CRM_Sheng> sheng = new ArrayList<>();
    private String SHENG_ID = "";

    //省
    private void GET_SHENG() {
        // Requests provinces, which need no parameter.
        CRM_Sheng1 crm_sheng1 = new CRM_Sheng1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(crm_sheng1, new RequestListener<CRM_Sheng>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_Sheng> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        sheng = (ArrayList<CRM_Sheng>) baseResultEntity.getRespResult();
                        SHENG_XianShi();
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

    //省显示
    private void SHENG_XianShi() {
        // One row per province, showing getProvince.
        xialakuang.removeAllViews();
        for (int i = 0; i < sheng.size(); i++) {
            final CRM_Sheng crm_sheng = sheng.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_sheng.getProvince());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A new province clears the city and district text, along with SHI_ID and
                    // QU_ID.
                    SHENG_ID = crm_sheng.getProvinceid();
                    SHI_ID = "";
                    QU_ID = "";
                    xzkh_11.setText(crm_sheng.getProvince());
                    xzkh_12.setText("");
                    xzkh_13.setText("");

                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);

                }
            });
        }

    }

    /**
     * Cities of the picked province and the picked city id.
     */
    private ArrayList<CRM_Shi> shi = new ArrayList<>();
    private String SHI_ID = "";

    //市
    private void GET_SHI() {
        // Built with the current SHENG_ID, so the list matches the province picked last.
        CRM_Shi1 cityListRequest = new CRM_Shi1(SHENG_ID);
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(cityListRequest, new RequestListener<CRM_Shi>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_Shi> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shi = (ArrayList<CRM_Shi>) baseResultEntity.getRespResult();

                        SHI_XianShi();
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

    //市显示
    private void SHI_XianShi() {
        // One row per city, showing getCity.
        xialakuang.removeAllViews();
        for (int i = 0; i < shi.size(); i++) {
            final CRM_Shi crm_shi = shi.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getCity());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new city clears the district text, along with QU_ID.
                    SHI_ID = crm_shi.getCityid();
                    QU_ID = "";
                    xzkh_12.setText(crm_shi.getCity());
                    xzkh_13.setText("");
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);

                }
            });
        }

    }

    /**
     * Districts of the picked city and the picked district id.
     */
    private ArrayList<CRM_Qu> qu = new ArrayList<>();
    private String QU_ID = "";

    //QU
    private void GET_QU() {
        // Built with the current SHI_ID, which a new province pick resets to "".
        CRM_Qu1 countyListRequest = new CRM_Qu1(SHI_ID);
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(countyListRequest, new RequestListener<CRM_Qu>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_Qu> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        qu = (ArrayList<CRM_Qu>) baseResultEntity.getRespResult();

                        QU_XianShi();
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

    //QU显示
    private void QU_XianShi() {
        // One row per district, showing getArea.
        xialakuang.removeAllViews();
        for (int i = 0; i < qu.size(); i++) {
            final CRM_Qu crm_shi = qu.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getArea());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The district is the last cascade level, so this pick clears nothing.
                    QU_ID = crm_shi.getAreaid();
                    xzkh_13.setText(crm_shi.getArea());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Relation list from the last reply and the last picked relation code.
     */
    private ArrayList<CRM_SheHuiGuanXi_ZB> shehuiguanxi = new ArrayList<>();
    private String SHGX_ID = "";

    //社会关系
    private void GET_SHGX_ZB(final EditText shgx_edt2) {
        // Fetches relation types on every tap of a relation field, then opens the dropdown for
        // that row.
        CRM_SheHuiGuanXi_ZB1 crm_sheHuiGuanXi_zb1 = new CRM_SheHuiGuanXi_ZB1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(crm_sheHuiGuanXi_zb1, new RequestListener<CRM_SheHuiGuanXi_ZB>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_SheHuiGuanXi_ZB> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shehuiguanxi = (ArrayList<CRM_SheHuiGuanXi_ZB>) baseResultEntity.getRespResult();
                        // The dropdown opens only after the reply arrives, not on the tap itself.
                        xialakuang0.setVisibility(View.VISIBLE);
                        xialakuang.setVisibility(View.VISIBLE);
                        xls.setVisibility(View.VISIBLE);
                        SHGX_XianShi(shgx_edt2);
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

    //社会关系显示
    private void SHGX_XianShi(final EditText shgx_edt2) {
        // One row per relation type, each bound to the edit text of the row that asked.
        xialakuang.removeAllViews();
        for (int i = 0; i < shehuiguanxi.size(); i++) {
            final CRM_SheHuiGuanXi_ZB crm_shi = shehuiguanxi.get(i);
            View inflate1 = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi_1 = (TextView) inflate1.findViewById(R.id.zi);
            zi_1.setText(crm_shi.getRelationName());
            xialakuang.addView(inflate1);
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SHGX_ID = crm_shi.getRelationNo();
                    // Each pick stores the id at this row's index in SHGX_ZB_lste2_ID, and x35 is
                    // joined from this list, so its length follows the number of rows.
                    int row = SHGX_ZB_lste2.indexOf(shgx_edt2);
                    // indexOf finds the row by reference at pick time, so a row deleted while the
                    // dropdown was open gets -1 and no id is stored.
                    if (row >= 0) {
                        SHGX_ZB_lste2_ID.set(row, SHGX_ID);
                    }
                    shgx_edt2.setText(crm_shi.getRelationName());
                    xialakuang0.setVisibility(View.GONE);
                    xialakuang.setVisibility(View.GONE);
                    xls.setVisibility(View.GONE);
                }
            });
        }

    }


    //点击保存调用接口,拼接字段
    private void SET_BaoCun() {
        // Three numeric-looking fields default to "0" when empty. Other empty fields are sent as
        // empty slots.
        String s1 = xzkh_6.getText().toString();
        String s2 = xzkh_28.getText().toString();
        String s3 = xzkh_26.getText().toString();
        if (ValidateUtil.isNull(s1)) {
            s1 = "0";
        }
        if (ValidateUtil.isNull(s2)) {
            s2 = "0";
        }
        if (ValidateUtil.isNull(s3)) {
            s3 = "0";
        }
        // 35 '|'-separated slots: 34 values plus a trailing "0". Values are identified only by
        // position, so inserting or reordering a value shifts every later slot, and a '|' typed
        // into a field adds an extra slot.
        String X1 = xzkh_00.getText().toString() + "|" + xzkh_1.getText().toString() + "|" + xzkh_3.getText().toString() + "|" +
                xzkh_2.getText().toString() + "|" + xzkh_4.getText().toString() + "|" + xzkh_25.getText().toString()
                + "|" + xzkh_5.getText().toString() + "|" + BB_ID + "|" + xzkh_17.getText().toString() + "|" +
                s3 + "|" + s1 + "|" + HY_ID + "|" + QY_ID1 + "|" + KHFL_ID + "|" + YXJ_ID + "|" + s2
                + "|" + GZJZ_ID + "|" + XSLX_ID + "|" + KHJZ_ID + "|" + KHXSZT_ID + "|" + xzkh_10.getText().toString() + "|" +
                KHLY_ID + "|" + YWY_ID + "|" + SHENG_ID + "|" + SHI_ID + "|" + QU_ID + "|" + xzkh_22.getText().toString() + "|" +
                xzkh_31.getText().toString() + "|" + xzkh_23.getText().toString() + "|" + xzkh_32.getText().toString() + "|" +
                xzkh_14.getText().toString() + "|" + xzkh_15.getText().toString() + "|" + xzkh_24.getText().toString() + "|" +
                xzkh_33.getText().toString() + "|0";


        // Contact field 1 of every row, joined with '|'. With no contact rows it stays "".
        String x9 = "";

        // The first value is taken bare and later values get a '|' prefix, so three rows a, b, c
        // give "a|b|c".
        for (int j = 0; j < LLR_ZB_lste2_1.size(); j++) {

            if (j == 0) {
                x9 = LLR_ZB_lste2_1.get(j).getText().toString();
            } else {
                x9 = x9 + "|" + LLR_ZB_lste2_1.get(j).getText().toString();
            }
        }

        //性别: 男为0, 其余为1
        String x10 = "";
        // Gender is derived from each row's text at save time, not from LLR_ID. Rows reading 男, 女
        // and blank give "0|1|1".
        for (int j = 0; j < LLR_ZB_lste2_2.size(); j++) {
            if (j == 0) {
                if (LLR_ZB_lste2_2.get(j).getText().toString().equals("男")) {
                    x10 = "0";
                } else {
                    x10 = "1";
                }
            } else {
                if (LLR_ZB_lste2_2.get(j).getText().toString().equals("男")) {
                    x10 = x10 + "|0";
                } else {
                    x10 = x10 + "|1";
                }
            }
        }

        // The same join for contact fields 3 to 9. Each string has one slot per row in row order,
        // so row i lines up across x9 to x17.
        String x11 = "";
        for (int j = 0; j < LLR_ZB_lste2_3.size(); j++) {

            if (j == 0) {
                x11 = LLR_ZB_lste2_3.get(j).getText().toString();
            } else {
                x11 = x11 + "|" + LLR_ZB_lste2_3.get(j).getText().toString();
            }
        }

        String x12 = "";
        for (int j = 0; j < LLR_ZB_lste2_4.size(); j++) {

            if (j == 0) {
                x12 = LLR_ZB_lste2_4.get(j).getText().toString();
            } else {
                x12 = x12 + "|" + LLR_ZB_lste2_4.get(j).getText().toString();
            }
        }

        String x13 = "";
        for (int j = 0; j < LLR_ZB_lste2_5.size(); j++) {

            if (j == 0) {
                x13 = LLR_ZB_lste2_5.get(j).getText().toString();
            } else {
                x13 = x13 + "|" + LLR_ZB_lste2_5.get(j).getText().toString();
            }
        }

        String x14 = "";
        for (int j = 0; j < LLR_ZB_lste2_6.size(); j++) {

            if (j == 0) {
                x14 = LLR_ZB_lste2_6.get(j).getText().toString();
            } else {
                x14 = x14 + "|" + LLR_ZB_lste2_6.get(j).getText().toString();
            }
        }

        String x15 = "";
        for (int j = 0; j < LLR_ZB_lste2_7.size(); j++) {

            if (j == 0) {
                x15 = LLR_ZB_lste2_7.get(j).getText().toString();
            } else {
                x15 = x15 + "|" + LLR_ZB_lste2_7.get(j).getText().toString();
            }
        }

        String x16 = "";
        for (int j = 0; j < LLR_ZB_lste2_8.size(); j++) {

            if (j == 0) {
                x16 = LLR_ZB_lste2_8.get(j).getText().toString();
            } else {
                x16 = x16 + "|" + LLR_ZB_lste2_8.get(j).getText().toString();
            }
        }

        String x17 = "";
        for (int j = 0; j < LLR_ZB_lste2_9.size(); j++) {

            if (j == 0) {
                x17 = LLR_ZB_lste2_9.get(j).getText().toString();
            } else {
                x17 = x17 + "|" + LLR_ZB_lste2_9.get(j).getText().toString();
            }
        }

        // First relation field per row, joined with '|'.
        String x34 = "";

        for (int j = 0; j < SHGX_ZB_lste1.size(); j++) {

            if (j == 0) {
                x34 = SHGX_ZB_lste1.get(j).getText().toString();
            } else {
                x34 = x34 + "|" + SHGX_ZB_lste1.get(j).getText().toString();
            }
        }


        // Relation codes per row. A row left unpicked contributes "", so two rows with only the
        // second picked as R give "|R".
        String x35 = "";
        for (int j = 0; j < SHGX_ZB_lste2_ID.size(); j++) {
            if (j == 0) {
                x35 = SHGX_ZB_lste2_ID.get(j).toString();
            } else {
                x35 = x35 + "|" + SHGX_ZB_lste2_ID.get(j).toString();


            }

        }

        // Third relation field per row, joined with '|'.
        String x36 = "";

        for (int j = 0; j < SHGX_ZB_lste3.size(); j++) {

            if (j == 0) {
                x36 = SHGX_ZB_lste3.get(j).getText().toString();
            } else {
                x36 = x36 + "|" + SHGX_ZB_lste3.get(j).getText().toString();
            }
        }

        // An empty image label means no image is sent, so the encoded data is dropped.
        if (ValidateUtil.isNull(zxtp1.getText().toString())) {
            tuD = "";

        }
        // Staff number from BaseActivity, passed as the first argument of the request.
        String staffNo = getStaffno();

        // Passes the staff number, the encoded image and its label, the fixed "100", the remark
        // text, X1, the relation strings, the contact strings and fixed literals, in the order the
        // request constructor takes them.
        CRM_XianZengKeHu1 crm_xianZengKeHu1 = new CRM_XianZengKeHu1(
                staffNo, tuD, zxtp1.getText().toString(), "100"
                , fj_beizhu.getText().toString(), "", X1, "1", x34, x35, x36, "",
                x9, x10, x11, x12, x13, x14, x15, x16, x17
        );
        NewSender_CRM newSender_crm = new NewSender_CRM();
        // Sends the whole customer in one request. On success the screen closes, and on error it
        // stays open with the form intact.
        newSender_crm.send(crm_xianZengKeHu1, new RequestListener<CRM_XianZengKeHu>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XianZengKeHu> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply is stored in baocun before the toast and finish.
                        baocun = (ArrayList<CRM_XianZengKeHu>) baseResultEntity.getRespResult();
                        showToast("保存成功");
                        // Closes the screen once the reply arrives, so a second save cannot start
                        // from this form.
                        finish();
                    }
                });

            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed save shows the message and keeps every entered value, so the
                        // user can retry.
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

    /**
     * Result of the last successful save. It is assigned just before the screen finishes.
     */
    private ArrayList<CRM_XianZengKeHu> baocun = new ArrayList<>();

}
