/*
 * Drives a form screen that gathers one sales opportunity, fills its pick-list fields from server
 * requests, and submits everything as a single XML string. Taps arrive in onClick, which opens a
 * date dialog, starts a lookup activity, or toggles the shared xialakuang panel and asks the
 * server for options. The fetch callbacks hand view work to MyPost.post and rebuild the panel
 * rows. Choosing a row writes the visible text into an EditText and, for several lists, an ID into
 * a String field that SET_BC reads later. Sub-table rows are added at run time, tracked by six
 * parallel lists, and partly filled through onActivityResult.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_BC;
import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_DDYY;
import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_JHLY;
import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_KH;
import com.zlw.yingsoft.newsfly.entity.CRM_XSJH_XSJD;
import com.zlw.yingsoft.newsfly.entity.XiaoShouJiHuiXiaLiaKuang;
import com.zlw.yingsoft.newsfly.network.CRM_XSJH_BC1;
import com.zlw.yingsoft.newsfly.network.CRM_XSJH_JHLY1;
import com.zlw.yingsoft.newsfly.network.CRM_XSJH_KH1;
import com.zlw.yingsoft.newsfly.network.XiaoShouJiHuiXiaLiaKuang1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**   CRM-新增-销售机会
 */
public class ABCD_XinZeng_XiaoShouJiHui extends BaseActivity implements View.OnClickListener {
    /**
     * xialakuang is the one dropdown panel that every pick list reuses. Each list clears it before
     * adding rows, so it only ever holds the rows of the list built last.
     */
    private LinearLayout baocun_anniu, xialakuang;
    private Button btn_cancel, btn_sure;
    private DatePicker date;
    /**
     * EditTexts that get this activity as click listener in initview act as pickers: their text
     * comes from a dropdown or a date dialog. The others are typed in directly.
     */
    private EditText text1, text2, text3, text4, text5, text6, text7,
            text8, text9, text10, text11, text12, text13, text14,
            text15, text16, text17, text18, text19,text20 ,text21,
            text22, text23, text24, text25, text26, text27, text28,
            text29, text30, text31, text32, text34;
    /**
     * The three magnifier icons start the lookups. fangdajing1 starts an activity; fangdajing2 and
     * fangdajing3 fill the shared dropdown panel.
     */
    private ImageView xzxiaoshoujihui_fh,fangdajing1,fangdajing2,fangdajing3;
    private TextView text33;
    private LinearLayout zibiao_kuang;
    /**
     * IDs captured when a dropdown row is clicked. They stay "" until the user picks, and SET_BC
     * then sends an empty attribute for them.
     */
    private String Sheng_ID = "",Shi_ID="",Laiyuanxiansuo_ID="",
            Qianyuekehusuozaisheng_ID="",Zuizhongyonghusuoshuhangye_ID="",
            Jingzhengduishou_ID="";
    /**
     * 子表
     */
    private ArrayList<TextView> zibiao_list1 = new ArrayList<>();
    /**
     * The six zibiao lists run in parallel, one view per sub-table row each. Adding and removing
     * always touch all six together, so index i names the same row in every list.
     */
    private ArrayList<EditText> zibiao_list2 = new ArrayList<>();
    private ArrayList<EditText> zibiao_list3 = new ArrayList<>();
    private ArrayList<EditText> zibiao_list4 = new ArrayList<>();
    private ArrayList<EditText> zibiao_list5 = new ArrayList<>();
    private ArrayList<TextView> zibiao_list6 = new ArrayList<>();
    /**
     * Gets one entry each time a yes/no choice is made in LLR_XianShi, repeats included, so its
     * size need not match the number of rows.
     */
    private ArrayList<String> shifou_id = new ArrayList<>();
    /**
     * ZB1 to ZB3 keep the last values returned by the sub-table lookup (request code 888).
     */
    private String ZB_ShiFou = "",ZB1= "",ZB2 = "",ZB3 = "";

    /**
     * sdf gives CreateDate a full timestamp. mFormatter gives the date-only value used for the
     * three estimated-date attributes in SET_BC.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
        private SimpleDateFormat sdf_t = new SimpleDateFormat("HH:mm");
        /**
         * Formatted once, when the activity instance is constructed, not on each use.
         */
        private String SHIFEN2 = sdf_t.format(new Date());// 时分

    /**
     * 销售阶段销售机会列表
     */
    private ArrayList<CRM_XSJH_XSJD> xiaoshoujieduan = new ArrayList<>();
    private String SSJD_ID = "";
    /**
     * 丢单原因，销售机会列表
     */
    private ArrayList<CRM_XSJH_DDYY> diudanyuanyin = new ArrayList<>();
    private String DDYY_ID = "";
    /**
     * 机会来源
     */
    private ArrayList<CRM_XSJH_JHLY> jihuilaiyuan = new ArrayList<>();
    private String JHLY_ID = "";
    /**
     * 多下拉框列表
     */
    private ArrayList<XiaoShouJiHuiXiaLiaKuang> duo_xialakuang = new ArrayList<>();
    /**
     * Duo_ID names the list to fetch and is read again when the response is drawn and when a row
     * is clicked. Duo_ID2 is sent as the request's second parameter. Duo_00 set to "1" or "2"
     * decides which province field receives a province choice.
     */
    private String Duo_00 = "",Duo_ID = "",Duo_ID2 ="";
    /**
     * 客户列表
     */
    private ArrayList<CRM_XSJH_KH> kehu = new ArrayList<>();
    /**
     * Customer number. It is set by the lookup result for request 111 or by a click in KH_XianShi,
     * and sent as CusNo.
     */
    private String KH_ID = "";
    /**
     * 放大镜拿过来的缓存保存
     */
    private String FangDaJing1_Ming = "",JXS_ID="";
    /**
     * 是否关闭
     */
    private String GB = "",GB_ID = "",GB_ID2="";
    /**
     * 是否关闭列表
     */
    private ArrayList<String> shifuguanbi = new ArrayList<>();

    /**
     * Set to "175" just before the customer lookup starts, and passed to it as an extra.
     */
    private String FDJ_ID1 = "";

    /**
     * 保存
     */
    private ArrayList<CRM_XSJH_BC> baocun = new ArrayList<>();

    /**
     * Order matters here: the layout must be set before initview calls findViewById, and SFGB
     * fills the yes/no list that three dropdowns draw from.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abcd_xiaoshoujihuixinzeng);
        initview();
        SFGB();
    }

    /**
     * Binds every view and registers click handlers. Only views that get a listener here can reach
     * onClick.
     */
    private void initview() {
        xzxiaoshoujihui_fh = (ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
        xzxiaoshoujihui_fh.setOnClickListener(this);
        text1 = (EditText) findViewById(R.id.text1);
        text2 = (EditText) findViewById(R.id.text2);
        text3 = (EditText) findViewById(R.id.text3);
        fangdajing1= (ImageView) findViewById(R.id.fangdajing1);
        fangdajing1.setOnClickListener(this);
        text4 = (EditText) findViewById(R.id.text4);
        // A click listener on an EditText turns the field into a picker. Its value then comes from
        // the dropdown panel rather than from typing.
        text4.setOnClickListener(this);
        text5 = (EditText) findViewById(R.id.text5);
        text6 = (EditText) findViewById(R.id.text6);
        text7 = (EditText) findViewById(R.id.text7);
        text7.setOnClickListener(this);
        text8 = (EditText) findViewById(R.id.text8);
        text8.setOnClickListener(this);
        text9 = (EditText) findViewById(R.id.text9);
        text9.setOnClickListener(this);
        text10 = (EditText) findViewById(R.id.text10);
        text10.setOnClickListener(this);
        text11 = (EditText) findViewById(R.id.text11);
        text12 = (EditText) findViewById(R.id.text12);
        text13 = (EditText) findViewById(R.id.text13);
        text13.setOnClickListener(this);
        text14 = (EditText) findViewById(R.id.text14);
        text14.setOnClickListener(this);
        text15 = (EditText) findViewById(R.id.text15);
        text15.setOnClickListener(this);
        text16 = (EditText) findViewById(R.id.text16);
        text16.setOnClickListener(this);
        fangdajing2= (ImageView) findViewById(R.id.fangdajing2);
        fangdajing2.setOnClickListener(this);
        text17 = (EditText) findViewById(R.id.text17);
        text17.setOnClickListener(this);
        text18 = (EditText) findViewById(R.id.text18);
        text18.setOnClickListener(this);
        text19 = (EditText) findViewById(R.id.text19);
        text20 = (EditText) findViewById(R.id.text20);
        text21 = (EditText) findViewById(R.id.text21);
        text21.setOnClickListener(this);
        text22 = (EditText) findViewById(R.id.text22);
        text22.setOnClickListener(this);
        text23 = (EditText) findViewById(R.id.text23);
        text23.setOnClickListener(this);
        text24 = (EditText) findViewById(R.id.text24);
        text25 = (EditText) findViewById(R.id.text25);
        text25.setOnClickListener(this);
        text26 = (EditText) findViewById(R.id.text26);
        text26.setOnClickListener(this);
        text27 = (EditText) findViewById(R.id.text27);
        text27.setOnClickListener(this);
        text28 = (EditText) findViewById(R.id.text28);
        text28.setOnClickListener(this);
        fangdajing3= (ImageView) findViewById(R.id.fangdajing3);
        fangdajing3.setOnClickListener(this);
        text29 = (EditText) findViewById(R.id.text29);
        text30 = (EditText) findViewById(R.id.text30);
        text31 = (EditText) findViewById(R.id.text31);
        text32 = (EditText) findViewById(R.id.text32);
        // text33 is the add-row control for the sub-table. Each tap appends one row to
        // zibiao_kuang through ZiBiao.
        text33 = (TextView)findViewById(R.id.text33);
        text33.setOnClickListener(this);
        zibiao_kuang = (LinearLayout)findViewById(R.id.zibiao_kuang);
        text34 = (EditText) findViewById(R.id.text34);
        baocun_anniu = (LinearLayout) findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
        xialakuang = (LinearLayout)findViewById(R.id.xialakuang);
    }

    /**
     * Dispatches every tap by view ID. Most dropdown cases first clear the panel, flip its
     * visibility, set Duo_ID (and sometimes Duo_ID2 or Duo_00), and then fetch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fangdajing1:
                Intent itent1 = new Intent();
                // The customer lookup returns through onActivityResult with request code 111,
                // filling KH_ID and text3.
                FDJ_ID1 = "175";
                itent1.putExtra("FDJ_ID1", FDJ_ID1);
                itent1.setClass(this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(itent1, 111);
                break;
            case R.id.text4://主要接触方
                // Toggle pattern: tapping text4 with the panel hidden shows it and fetches ZYJCF.
                // A second tap hides it, yet the fetch still runs and refills the hidden panel.
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "ZYJCF";
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.text7://机会来源
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                // GET_JHLY ignores Duo_ID, so Duo_ID keeps whatever the previous case set.
                GET_JHLY();
                break;
            case R.id.text8://客户信用等级
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "KHXYDJ";
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.text9://项目类型
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "XMLX";
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.text10://产品类型
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "CPLX";
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.text13:
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                // Builds the yes/no rows locally from shifuguanbi, with no server request.
                SFGB_XS();
                break;
            case R.id.text14:
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                // Duo_00 "1" sends the chosen province to text14 and Sheng_ID. Duo_ID2 is not set
                // here, so the request carries whatever the last case left in it.
                Duo_00 = "1";
                Duo_ID = "province";
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.text15:
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "city";
                // The city list is filtered by Sheng_ID. Until a province is chosen on text14,
                // this sends "".
                Duo_ID2 = Sheng_ID;
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.text17://客户所在省
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                // Duo_00 "2" sends the chosen province to text17 and Qianyuekehusuozaisheng_ID
                // instead of text14.
                Duo_00 = "2";
                Duo_ID = "province";
                Duo_ID2 = Sheng_ID;
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.text18://是否招投标
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                // Same yes/no rows as text13, but a choice writes text18 and GB_ID2.
                SFGB_XS2();
                break;
            case R.id.text21://最终用户所属行业
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "ZZYHSSHY";
                // Duo_ID2 is cleared so a province ID left from an earlier case is not sent with
                // this list.
                Duo_ID2 = "";
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.text22:
                // Each date field has its own dialog method, which differs only in the EditText it
                // writes.
                creatDialog_1();
                break;
            case R.id.text23:
                creatDialog_2();
                break;
            case R.id.text25:
                creatDialog_3();
                break;
            case R.id.text26:
                creatDialog_4();
                break;
            case R.id.text27:
                creatDialog_5();
                break;
            case R.id.fangdajing2:
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                // A choice on this list fills text16 and stores its LID1 in Laiyuanxiansuo_ID,
                // which SET_BC sends as LID.
                Duo_ID = "LYXS";
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.fangdajing3:
                xialakuang.removeAllViews();
                if (xialakuang.getVisibility() == View.GONE) {
                    xialakuang.setVisibility(View.VISIBLE);
                } else {
                    xialakuang.setVisibility(View.GONE);
                }
                Duo_ID = "JZDS";
                // Cleared for the same reason as in the ZZYHSSHY case. A choice fills text28 and
                // Jingzhengduishou_ID.
                Duo_ID2 = "";
                GET_DuoXiaLa(Duo_ID);
                break;
            case R.id.baocun_anniu:
                // Checks run in this order and stop at the first field that ValidateUtil.isNull
                // reports empty, so only one toast shows per tap. The sub-table check happens
                // later, inside SET_BC.
                if (ValidateUtil.isNull(text2.getText().toString())) {
                    showToast("最终用户简称不能为空！");
                } else if (ValidateUtil.isNull(text3.getText().toString())) {
                    showToast("客户名称不能为空！");
                } else if (ValidateUtil.isNull(text4.getText().toString())) {
                    showToast("主要接触方不能为空！");
                } else if (ValidateUtil.isNull(text7.getText().toString())) {
                    showToast("机会来源不能为空！");
                } else if (ValidateUtil.isNull(text8.getText().toString())) {
                    showToast("客户信用等级不能为空！");
                } else if (ValidateUtil.isNull(text9.getText().toString())) {
                    showToast("项目类型不能为空！");
                } else if (ValidateUtil.isNull(text10.getText().toString())) {
                    showToast("产品类型不能为空！");
                }else if (ValidateUtil.isNull(text19.getText().toString())){
                    showToast("招投标编号不能为空！");
                } else if (ValidateUtil.isNull(text24.getText().toString())) {
                    showToast("销售金额不能为空！");
                } else {
                    SET_BC();
                }
                break;
            case R.id.text33:
                // Each tap appends one more row. Nothing limits the number of rows.
                ZiBiao();
                break;
            case R.id.xzxiaoshoujihui_fh:
                finish();
                break;
        }
    }

    /**
     * 添加子表
     */
    private void ZiBiao() {
        final ArrayList<TextView> new_list = new ArrayList<>();
        // Inflated with a null parent. zibiao_kuang.addView below attaches the row view.
        final View itemView = LayoutInflater.from(this).inflate(R.layout.abcdxiaoshoujihui_suipian, null);
        final TextView zibiao1 = (TextView) itemView.findViewById(R.id.zibiao1);
        final EditText zibiao2 = (EditText) itemView.findViewById(R.id.zibiao2);
        final EditText zibiao3 = (EditText) itemView.findViewById(R.id.zibiao3);
        final EditText zibiao4 = (EditText) itemView.findViewById(R.id.zibiao4);
        final EditText zibiao5 = (EditText) itemView.findViewById(R.id.zibiao5);
        final TextView zibiao6 = (TextView) itemView.findViewById(R.id.zibiao6);
        TextView zibiao7 = (TextView) itemView.findViewById(R.id.sc_anniu);
         // Shows the panel without the toggle used in onClick, then rebuilds it with yes/no rows
         // bound to this row's zibiao6.
         zibiao6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xialakuang.setVisibility(View.VISIBLE);
                LLR_XianShi(zibiao6);
            }
        });
        //添加到集合
        zibiao_list1.add(zibiao1);
        // All six lists get this row's views at the same moment, so their order follows the rows'
        // display order in zibiao_kuang.
        zibiao_list2.add(zibiao2);
        zibiao_list3.add(zibiao3);
        zibiao_list4.add(zibiao4);
        zibiao_list5.add(zibiao5);
        zibiao_list6.add(zibiao6);
        //添加至子表布局中
        zibiao_kuang.addView(itemView);
        // Opens the sub-table lookup with request code 888. The row index sent as WeiZhi tells
        // onActivityResult which row to fill.
        zibiao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                //告知你集合对应组件的下标（删除行后下标会变化，点击时再取）
                intent.putExtra("WeiZhi", zibiao_list1.indexOf(zibiao1));
                // Passed as FDJ_ID to BaoJia_ZB_FDJ. Its meaning is decided by that activity.
                intent.putExtra("FDJ_ID", "903");
                intent.setClass(ABCD_XinZeng_XiaoShouJiHui.this, BaoJia_ZB_FDJ.class);
                startActivityForResult(intent, 888);
            }
        });
        //移除子表
        zibiao7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) matches by identity, so this row's own views leave all six lists.
                // Every later row's index drops by one.
                zibiao_list1.remove(zibiao1);
                zibiao_list2.remove(zibiao2);
                zibiao_list3.remove(zibiao3);
                zibiao_list4.remove(zibiao4);
                zibiao_list5.remove(zibiao5);
                zibiao_list6.remove(zibiao6);
                zibiao_kuang.removeView(itemView);
            }
        });
    }
    /**
     * 子表是否下拉列表
     */
    private void LLR_XianShi(final TextView zibiao6) {
        xialakuang.removeAllViews();//清空原有数据（防止重复添加）
        for (int j = 0; j < shifuguanbi.size(); j ++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            final TextView zi = (TextView)itemView.findViewById(R.id.zi);
            zi.setText(shifuguanbi.get(j));
            xialakuang.addView(itemView);
            // A final copy of j, because the anonymous listener can capture only final locals.
            final int f = j;
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    zibiao6.setText(shifuguanbi.get(f).toString());
                    // Here 是 maps to "0" and anything else to "1". SET_BC does not read these
                    // codes: it derives IsStandard from the row's text.
                    if(shifuguanbi.get(f).toString().equals("是")){
                        ZB_ShiFou = "0";
                        shifou_id.add(ZB_ShiFou);
                    }else{
                        ZB_ShiFou = "1";
                        shifou_id.add(ZB_ShiFou);
                    }
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Date dialog for text22, which SET_BC sends as SignDate. Cancel only dismisses; confirm
     * writes the field and dismisses.
     */
    private void creatDialog_1() {
        final Dialog dialog = new Dialog(ABCD_XinZeng_XiaoShouJiHui.this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        // date and the two buttons are activity fields that each dialog overwrites. The confirm
        // listener reads the field date when it is clicked.
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months count from 0. The month is zero-padded, parsed back to int and
                // then incremented, so the padding is lost. Index 2 gives "02", then 2, then "3";
                // day 5 gives "05", so the text is year + "-3-05".
                String Month = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                String Month2 = Integer.parseInt(Month) + 1 + "";
                String Day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                text22.setText(date.getYear() + "-" + Month2 + "-" + Day);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Same flow as creatDialog_1, but the result goes to text23, which SET_BC sends as JieDate.
     */
    private void creatDialog_2() {
        final Dialog dialog = new Dialog(ABCD_XinZeng_XiaoShouJiHui.this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Month = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                String Month2 = Integer.parseInt(Month) + 1 + "";
                String Day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                text23.setText(date.getYear() + "-" + Month2 + "-" + Day);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Same flow as creatDialog_1, but the result goes to text25, which SET_BC sends as InDate.
     */
    private void creatDialog_3() {
        final Dialog dialog = new Dialog(ABCD_XinZeng_XiaoShouJiHui.this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Month = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                String Month2 = Integer.parseInt(Month) + 1 + "";
                String Day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                text25.setText(date.getYear() + "-" + Month2 + "-" + Day);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Same flow as creatDialog_1, but the result goes to text26, which SET_BC sends as
     * GongHuoRiQi.
     */
    private void creatDialog_4() {
        final Dialog dialog = new Dialog(ABCD_XinZeng_XiaoShouJiHui.this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Month = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                String Month2 = Integer.parseInt(Month) + 1 + "";
                String Day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                text26.setText(date.getYear() + "-" + Month2 + "-" + Day);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Same flow as creatDialog_1, but the result goes to text27, which SET_BC sends as
     * AnZhuangRiQi.
     */
    private void creatDialog_5() {
        final Dialog dialog = new Dialog(ABCD_XinZeng_XiaoShouJiHui.this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Month = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                String Month2 = Integer.parseInt(Month) + 1 + "";
                String Day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                text27.setText(date.getYear() + "-" + Month2 + "-" + Day);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 是否关闭列表
     */
    private void SFGB() {
        // Adds 否 at index 0 and 是 at index 1, and every yes/no dropdown draws its rows in that
        // order. It is called once from onCreate; each further call would append both entries
        // again.
        for (int i=0;i<2;i++){
            if (i==0){
                GB = "否";
                shifuguanbi.add(GB);
            }
            if (i==1){
                GB = "是";
                shifuguanbi.add(GB);
            }
        }
    }

    /**
     * 是否关闭下拉列表
     */
    private void SFGB_XS() {
        xialakuang.removeAllViews();//清空原有数据（防止重复添加）
        // One row per entry in shifuguanbi, so the panel shows 否 and then 是.
        for (int j = 0; j < shifuguanbi.size(); j ++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            final TextView zi = (TextView)itemView.findViewById(R.id.zi);
            zi.setText(shifuguanbi.get(j));
            xialakuang.addView(itemView);
            final  int f = j;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    text13.setText(shifuguanbi.get(f).toString());
                    // 否 gives GB_ID "0" and 是 gives "1", and SET_BC sends GB_ID as IfClose.
                    if(shifuguanbi.get(f).toString().equals("否")){
                        GB_ID = "0";
                    }else {
                        GB_ID = "1";
                    }
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 是否招投标下拉列表
     */
    private void SFGB_XS2() {
        xialakuang.removeAllViews();//清空原有数据（防止重复添加）
        for (int j = 0; j < shifuguanbi.size(); j ++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            final TextView zi = (TextView)itemView.findViewById(R.id.zi);
            zi.setText(shifuguanbi.get(j));
            xialakuang.addView(itemView);
            final  int f = j;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GB_ID2 is set here, but SET_BC sends text18's displayed text as IfZTB.
                    text18.setText(shifuguanbi.get(f).toString());
                    if(shifuguanbi.get(f).toString().equals("否")){
                        GB_ID2 = "0";
                    }else {
                        GB_ID2 = "1";
                    }
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 多下拉框
     */
    private void GET_DuoXiaLa(String Duo_ID3) {
        // The list type comes from the argument, while the second parameter is read from the field
        // Duo_ID2 at the moment of the call.
        String Duo_ID32 = Duo_ID2;
        XiaoShouJiHuiXiaLiaKuang1 duoxiala = new XiaoShouJiHuiXiaLiaKuang1(Duo_ID3, Duo_ID32);
        // 3.创建发送器
        NewSender_CRM sender = new NewSender_CRM();
        // Both outcomes hand their work to MyPost.post instead of touching views inside the
        // listener callback. An error shows only the exception message.
        sender.send(duoxiala, new RequestListener<XiaoShouJiHuiXiaLiaKuang>() {
            @Override
            public void onReceived(final BaseResultEntity<XiaoShouJiHuiXiaLiaKuang> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The result list replaces duo_xialakuang wholesale. The cast expects
                        // getRespResult to return an ArrayList.
                        duo_xialakuang = (ArrayList<XiaoShouJiHuiXiaLiaKuang>) result.getRespResult();
                        XiaoShouJiHuiXiaLiaKuang_XianShi();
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
     * 多下拉框列表
     */
    private void XiaoShouJiHuiXiaLiaKuang_XianShi() {
        xialakuang.removeAllViews();//清空原有数据（防止重复添加）
        for (int j = 0; j < duo_xialakuang.size(); j ++) {
            final XiaoShouJiHuiXiaLiaKuang s = duo_xialakuang.get(j);
            View itemView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            final TextView zi = (TextView)itemView.findViewById(R.id.zi);
                // A Duo_ID outside these nine leaves the row label as the layout sets it. Several
                // branches only set text, while the ones below also store an ID.
                if (Duo_ID.equals("ZYJCF")){
                    zi.setText(s.getChrName());
                }
                if (Duo_ID.equals("KHXYDJ")){
                    zi.setText(s.getChrName());
                }
                if (Duo_ID.equals("XMLX")){
                    zi.setText(s.getChrName());
                }
                if (Duo_ID.equals("CPLX")){
                    zi.setText(s.getChrName());
                }
                if (Duo_ID.equals("LYXS")){
                    zi.setText(s.getCusName());
                }
                if (Duo_ID.equals("province")){
                    zi.setText(s.getProvince());
                }
                if (Duo_ID.equals("city")){
                    zi.setText(s.getCity());
                }
                if (Duo_ID.equals("ZZYHSSHY")){
                    zi.setText(s.getIndName());
                }
                if (Duo_ID.equals("JZDS")){
                    zi.setText(s.getComName());
                }
            xialakuang.addView(itemView);
            // Reads Duo_ID at click time, not from the moment the row was built. Each branch
            // writes the target EditText, stores an ID where one is kept, and hides the panel.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Duo_ID.equals("ZYJCF")){
                        text4.setText(s.getChrName());
                        xialakuang.setVisibility(View.GONE);
                    }
                    if (Duo_ID.equals("KHXYDJ")){
                        text8.setText(s.getChrName());
                        xialakuang.setVisibility(View.GONE);
                    }
                    if (Duo_ID.equals("XMLX")){
                        text9.setText(s.getChrName());
                        xialakuang.setVisibility(View.GONE);
                    }

                    if (Duo_ID.equals("CPLX")){
                        text10.setText(s.getChrName());
                        xialakuang.setVisibility(View.GONE);
                    }
                    if (Duo_ID.equals("LYXS")){
                        text16.setText(s.getCusName());
                        Laiyuanxiansuo_ID = s.getLID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    // Both province fields share one list type. Duo_00, set in onClick, decides
                    // whether text14 and Sheng_ID or text17 and Qianyuekehusuozaisheng_ID are
                    // filled.
                    if (Duo_ID.equals("province")){
                        if(Duo_00.equals("1")){
                            text14.setText(s.getProvince());
                            Sheng_ID = s.getProvinceid();
                            xialakuang.setVisibility(View.GONE);
                        }
                        if(Duo_00.equals("2")){
                            text17.setText(s.getProvince());
                            Qianyuekehusuozaisheng_ID = s.getProvinceid();
                            xialakuang.setVisibility(View.GONE);
                        }
                    }
                    if (Duo_ID.equals("city")){
                        text15.setText(s.getCity());
                        Shi_ID = s.getCityid();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if (Duo_ID.equals("ZZYHSSHY")){
                        text21.setText(s.getIndName());
                        Zuizhongyonghusuoshuhangye_ID = s.getIndNo();
                        xialakuang.setVisibility(View.GONE);
                    }
                    if (Duo_ID.equals("JZDS")){
                        text28.setText(s.getComName());
                        Jingzhengduishou_ID = s.getCID1();
                        xialakuang.setVisibility(View.GONE);
                    }
                    }
            });
        }
    }

    /**
     * 机会来源列表
     */
    private void GET_JHLY() {
        // Takes no parameters, unlike GET_DuoXiaLa. The response replaces jihuilaiyuan and is
        // drawn by JHLY_XianShi.
        CRM_XSJH_JHLY1 jhly = new CRM_XSJH_JHLY1();
        // 3.创建发送器
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(jhly, new RequestListener<CRM_XSJH_JHLY>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSJH_JHLY> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        jihuilaiyuan = (ArrayList<CRM_XSJH_JHLY>) result.getRespResult();
                        JHLY_XianShi();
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
     * 机会来源下拉列表
     */
    private void JHLY_XianShi() {
        xialakuang.removeAllViews();//清空原有数据（防止重复添加）
        for (int j = 0; j < jihuilaiyuan.size(); j ++) {
            final CRM_XSJH_JHLY s = jihuilaiyuan.get(j);
            View itemView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            final TextView zi = (TextView)itemView.findViewById(R.id.zi);
            zi.setText(s.getSourceName());
            xialakuang.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The source number is kept in JHLY_ID for the SourceNo attribute; only the
                    // name is shown in text7.
                    JHLY_ID =s.getSourceNo();
                    text7.setText(s.getSourceName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Fetches the customer list in the same way as GET_JHLY and draws it through KH_XianShi.
     */
    private void GET_KH() {
        CRM_XSJH_KH1 kh = new CRM_XSJH_KH1();
        // 3.创建发送器
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(kh, new RequestListener<CRM_XSJH_KH>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSJH_KH> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehu = (ArrayList<CRM_XSJH_KH>) result.getRespResult();
                        KH_XianShi();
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
     * 客户下拉列表
     */
    private void KH_XianShi() {
        xialakuang.removeAllViews();//清空原有数据（防止重复添加）
        for (int j = 0; j < kehu.size(); j ++) {
            final CRM_XSJH_KH s = kehu.get(j);
            View itemView = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            final TextView zi = (TextView)itemView.findViewById(R.id.zi);
            // An IndName that is the text "null" shows as an empty row label. A click still copies
            // getIndName unchanged into text3.
            if (s.getIndName().equals("null")){
                zi.setText("");
            }else {
                zi.setText(s.getIndName());
            }
            xialakuang.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Writes the same KH_ID and text3 pair that the request-111 lookup result
                    // writes.
                    KH_ID = s.getCusNo();
                    text3.setText(s.getIndName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 保存
     */
    private void SET_BC() {
        String s1 = " ChanceName='" + xmlAttr(text1.getText().toString()) + "'";//销售机会名称
        // AuStaff, StaffNo and LastStaff all take the same getStaffno() value.
        String s2 = " AuStaff='" + xmlAttr(getStaffno()) + "'";
        // Not passed through xmlAttr: the pattern output holds only digits, dashes, colons and a
        // space.
        String s3 = " CreateDate='" + sdf.format(new Date()) + "'";//创建日期
        String s4 = " StaffNo='" + xmlAttr(getStaffno()) + "'";//创建人
        String s5 = " LastStaff='" + xmlAttr(getStaffno()) + "'";//修改人
        String s6 = " CusNo='" + xmlAttr(KH_ID) + "'";//客户ID
        String s7 = " CusName='" + xmlAttr(text3.getText().toString()) + "'";//客户名称
        String s8 = " Amount='" + xmlAttr(text24.getText().toString()) + "'";//销售金额
        // text23 is sent as JieDate, the value set by creatDialog_2.
        String s9 = " JieDate='" + xmlAttr(text23.getText().toString())+ "'";
        String s10 = " SourceNo='" + xmlAttr(JHLY_ID) + "'";//机会来源
        String s11 = " Memo='" + xmlAttr(text34.getText().toString()) + "'";//备注
        String s12 = " LID='" + xmlAttr(Laiyuanxiansuo_ID) + "'";//来源线索
        String s13 = " InDate='" + xmlAttr(text25.getText().toString()) + "'";
        String s14 = " ProjNo='" + xmlAttr(text5.getText().toString()) + "'";//项目编号
        String s15 = " SignDate='" + xmlAttr(text22.getText().toString()) + "'";//签单日期
        String s16 = " IfClose='" + xmlAttr(GB_ID) + "'";//是否关闭
        String s17 = " JZCPMC='" + xmlAttr(text29.getText().toString()) + "'";//竞争产品名称
        String s18 = " JZCPGG='" + xmlAttr(text30.getText().toString()) + "'";//竞争产品规格
        String s19 = " FinallyCusName='" + xmlAttr(text2.getText().toString()) + "'";//最终用户
        String s20 = " JieChuFang='" + xmlAttr(text4.getText().toString()) + "'";//接触方
        String s21 = " YingYongDian='" + xmlAttr(text6.getText().toString()) + "'";//应用点
        String s22 = " KeHuXinYongDengJi='" + xmlAttr(text8.getText().toString()) + "'";//客户信用等级
        String s23 = " ProjectType='" + xmlAttr(text9.getText().toString()) + "'";//项目类型
        String s24 = " AssetsType='" + xmlAttr(text10.getText().toString()) + "'";//产品类型
        String s25 = " Province='" + xmlAttr(Sheng_ID) + "'";//省
        String s26 = " City='" + xmlAttr(Shi_ID) + "'";//市
        String s27 = " KehuProvince='" + xmlAttr(Qianyuekehusuozaisheng_ID) + "'";//客户签约时所在省
        String s28 = " JuGuangProjectNo='" + xmlAttr(Jingzhengduishou_ID) + "'";//竞争对手
        String s29 = " DSQty='" + xmlAttr(text31.getText().toString()) + "'";//DS数量
        String s30 = " DSAmount='" + xmlAttr(text32.getText().toString()) + "'";//DS金额
        // The three estimated-date attributes (s31 to s33) always carry today's date from
        // mFormatter, not a value the user entered.
        String s31 = " YJQYDate='" + mFormatter.format(new Date()) + "'";
        String s32 = " YJGHDate='" + mFormatter.format(new Date()) + "'";//预计供货日期
        String s33 = " YJAZDate='" + mFormatter.format(new Date()) + "'";//预计安装日期
        // Sends the displayed 是 or 否 text of text18, not the GB_ID2 code.
        String s34 = " IfZTB='" + xmlAttr(text18.getText().toString()) + "'";//是否招投标
        String s35 = " ZTBNo='" + xmlAttr(text19.getText().toString()) + "'";//招投标编号
        String s36 = " FinaPrice='" + xmlAttr(text20.getText().toString()) + "'";
        String s37 = " Cushy='" + xmlAttr(Zuizhongyonghusuoshuhangye_ID) + "'";//最终用户所属行业
        String s38 = " GongHuoRiQi='" + xmlAttr(text26.getText().toString()) + "'";//供货日期
        String s39 = " AnZhuangRiQi='" + xmlAttr(text27.getText().toString()) + "'";//安装日期
        // Fixed literals such as CID='0', ResultNo='', WinRate='0' and flag='1' sit between the
        // built pieces. dataM is closed before the row elements, and root is closed only after
        // them.
        String s_zong = "<root><dataM CID='0'" + s1 + s2 + s3 + s4 + s5 + s6 + s7
                + s8 + " ResultNo=''" +s9+s10+ s11 + " IfLock='0' MID='0' LoseReason=''" + s12 + " ZTType=''" + s13
                + " WinRate='0' SaleShopNo=''" + s14
                + s15 + s16 + " SaleShop=''" +s17+s18+ s19 + s20 + s21 + s22 + s23 + s24 + s25
                + s26 + s27 + s28 + " YangBanDian='' AskSpec='' NeedStk='' Catalog='0' SaleAndServer=''"
                + s29 + s30 + s31 + s32 + s33 + s34 + s35 + s36 +s37+ " Xingshi=''" + s38
                + s39 + " flag='1' ></dataM>";
        // At least one sub-table row is required. With none, no request is built and the form
        // stays open.
        if(zibiao_list1 == null || zibiao_list1.size() == 0){
            showToast("请添加子表数据！");
        }else {
            String s40 = "";
            for (int i = 0; i < zibiao_list1.size(); i ++) {
                String s = "";
                // Row text 是 gives IsStandard "1". 否 or an untouched empty zibiao6 gives "0".
                if(zibiao_list6.get(i).getText().toString().equals("是")){
                    s = "1";
                }else {
                    s = "0";
                }
                // The first row assigns and later rows append, so two rows give two YXxml elements
                // in display order. Only zibiao_list1, 4, 5 and 6 feed the attributes.
                if(i == 0){
                    s40 = "<YXxml"+ " StkNo='" + xmlAttr(zibiao_list1.get(i).getText().toString())
                            + "'" + " YXQty='" + xmlAttr(zibiao_list4.get(i).getText().toString())
                            +"'"+ " YXAmount='" + xmlAttr(zibiao_list5.get(i).getText().toString())
                            +"'"+ " IsStandard='" + s +"'"
                            +"></YXxml>";
                }else {
                    s40 = s40 + "<YXxml" + " StkNo='" + xmlAttr(zibiao_list1.get(i).getText().toString())
                            + "'" + " YXQty='" + xmlAttr(zibiao_list4.get(i).getText().toString())
                            +"'"+ " YXAmount='" + xmlAttr(zibiao_list5.get(i).getText().toString())
                            +"'"+ " IsStandard='" + s +"'"
                            +"></YXxml>";
                }
            }
            // The root closes after the last row element.
            String s_zong_zi = s_zong + s40 + "</root>";
            CRM_XSJH_BC1  baocunindex = new CRM_XSJH_BC1(s_zong_zi);
            // 3.创建发送器
            NewSender_CRM sender = new NewSender_CRM();
            // Saving takes exactly one request per valid tap. A second tap before the response
            // arrives would send the form again.
            sender.send(baocunindex, new RequestListener<CRM_XSJH_BC>() {
                @Override
                public void onReceived(final BaseResultEntity<CRM_XSJH_BC> result, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            // On success the activity shows a toast and closes. On error it stays
                            // open with the entered data, so the user can tap save again.
                            baocun = (ArrayList<CRM_XSJH_BC>) result.getRespResult();
                            showToast("保存成功");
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
    }

    /**
     * Each value goes through String.valueOf, so null becomes the text "null".
     * TextUtils.htmlEncode escapes <, >, &, ' and ", which keeps user text from ending the
     * single-quoted attribute.
     */
    private String xmlAttr(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive by request code. Results with any other code are ignored.
        switch (requestCode) {
            case 111:
                if (resultCode == 666) {
                    // Lookup 111 returns the customer ID in YG_ID and the name in YG_MZ. The name
                    // overwrites text3 directly.
                    KH_ID = data.getStringExtra("YG_ID");
                    FangDaJing1_Ming = data.getStringExtra("YG_MZ");
                    text3.setText(FangDaJing1_Ming);
                }
                break;
            case 888:
                if(resultCode == 999){
                    ZB1 = data.getStringExtra("ZB1");
                    ZB2 = data.getStringExtra("ZB2");
                    ZB3 = data.getStringExtra("ZB3");
                    // The row index is read back from the result, with 0 as the default. If the
                    // rows have changed since the lookup started, the index may point at a
                    // different row.
                    int weizhi = data.getIntExtra("WeiZhi",0);
                    // A null or empty returned value clears the row's field rather than leaving
                    // its old text.
                    if (ValidateUtil.isNull(ZB1)){
                        zibiao_list1.get(weizhi).setText("");
                    }else {
                        zibiao_list1.get(weizhi).setText(ZB1);
                    }
                    if(ValidateUtil.isNull(ZB2)){
                        zibiao_list2.get(weizhi).setText("");
                    }else {
                        zibiao_list2.get(weizhi).setText(ZB2);
                    }
                    if(ValidateUtil.isNull(ZB3)){
                        zibiao_list3.get(weizhi).setText("");
                    }else {
                        zibiao_list3.get(weizhi).setText(ZB3);
                    }
                }
                break;
        }
    }
}
