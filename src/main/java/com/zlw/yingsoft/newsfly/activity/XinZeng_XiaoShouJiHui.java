/*
 * Runs a form screen for entering a sales opportunity. The form has free-text fields, two date
 * fields filled from a date-picker dialog, and several pick-from-list fields that all share one
 * drop-down panel. Tapping a pick field shows the panel and sends a request through NewSender_CRM.
 * The response callback, wrapped in MyPost.post, stores the returned list in a field and rebuilds
 * the panel's rows. Tapping a row copies its label into the matching EditText, stores its code in
 * a string field such as SSJD_ID or KH_ID, and hides the panel; the yes/no "closed" list is built
 * locally in onCreate instead of fetched.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.os.Bundle;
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
import com.zlw.yingsoft.newsfly.network.CRM_XSJH_DDYY1;
import com.zlw.yingsoft.newsfly.network.CRM_XSJH_JHLY1;
import com.zlw.yingsoft.newsfly.network.CRM_XSJH_KH1;
import com.zlw.yingsoft.newsfly.network.CRM_XSJH_XSJD1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Selections are kept twice: the visible text in an EditText and the code in one of the *_ID
 * strings, which start empty and change only when a row is tapped.
 */
public class XinZeng_XiaoShouJiHui extends BaseActivity implements View.OnClickListener {

    private EditText jh1;
    private EditText jh2;
    private TextView jh3;
    private TextView jh4;
    private EditText jh5;
    private EditText jh_edt1;//客户名称
    private EditText jh_edt2;//所属阶段
    private EditText jh_edt3;//丢单原因
    private EditText jh_edt4;//机会来源
    private EditText jh_edt6;
    private EditText jh_edt5;//是否关闭
    private EditText bz;//备注
    /**
     * Neither formatter is read by any method shown here; SHIFEN2 is formatted once, when the
     * field initializers run, so it holds the hour and minute at which the activity object was
     * created.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat sdf_t = new SimpleDateFormat("HH:mm");
    private String SHIFEN2 = sdf_t.format(new Date());
    private LinearLayout baocun_anniu;
    /**
     * These three are reassigned by every creatDialog_1 or creatDialog_2 call, so the confirm
     * listener reads the picker of the most recently built dialog.
     */
    private DatePicker date;
    private Button btn_cancel;
    private Button btn_sure;
    /**
     * One panel serves all six pickers; each *_XianShi method and SFGB_XS clear it with
     * removeAllViews before adding rows, so only the last picker's rows are ever shown.
     */
    private LinearLayout xialakuang;
    /**
     * Each list below is replaced wholesale by its response callback, so every tap on a pick field
     * refetches instead of reusing earlier data.
     */
    private ArrayList<CRM_XSJH_XSJD> xiaoshoujieduan = new ArrayList<>();
    private String SSJD_ID = "";
    private ArrayList<CRM_XSJH_DDYY> diudanyuanyin = new ArrayList<>();
    private String DDYY_ID = "";
    private ArrayList<CRM_XSJH_JHLY> jihuilaiyuan = new ArrayList<>();
    private String JHLY_ID = "";
    /**
     * Shared by the customer picker and the jh_edt6 picker, which send the same request; whichever
     * response arrives last overwrites it.
     */
    private ArrayList<CRM_XSJH_KH> kehu = new ArrayList<>();
    private String KH_ID = "";
    private String JXS_ID = "";
    /**
     * GB is only a scratch value while SFGB fills shifuguanbi; GB_ID is what records the choice,
     * "0" for 否 and "1" for 是.
     */
    private String GB = "";
    private String GB_ID = "";
    /**
     * Filled by SFGB: index 0 holds "否" and index 1 holds "是".
     */
    private ArrayList<String> shifuguanbi = new ArrayList<>();
    private ArrayList<CRM_XSJH_BC> baocun = new ArrayList<>();
    private  ImageView xzxiaoshoujihui_fh, jh_edt1_ss, jh_edt6_ss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinzeng_xiaoshoujihui_activity);
        // initview must run first so xialakuang and the other views exist before any click can
        // reach onClick.
        initview();
        // SFGB appends to shifuguanbi, so it is called once here; a second call would list each
        // option twice.
        SFGB();
    }

    private void initview() {
        xzxiaoshoujihui_fh = (ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
        xzxiaoshoujihui_fh.setOnClickListener(this);
        baocun_anniu = (LinearLayout) findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
        jh1 = (EditText) findViewById(R.id.jh1);
        jh2 = (EditText) findViewById(R.id.jh2);
        jh3 = (TextView) findViewById(R.id.jh3);
        jh3.setOnClickListener(this);
        jh4 = (TextView) findViewById(R.id.jh4);
        jh4.setOnClickListener(this);
        jh5 = (EditText) findViewById(R.id.jh5);
        jh_edt1 = (EditText) findViewById(R.id.jh_edt1);
        jh_edt1_ss=(ImageView) findViewById(R.id.jh_edt1_ss);
        jh_edt1_ss.setOnClickListener(this);
        jh_edt2 = (EditText) findViewById(R.id.jh_edt2);
        jh_edt2.setOnClickListener(this);
        jh_edt3 = (EditText) findViewById(R.id.jh_edt3);
        jh_edt3.setOnClickListener(this);
        jh_edt4 = (EditText) findViewById(R.id.jh_edt4);
        jh_edt4.setOnClickListener(this);
        jh_edt5 = (EditText) findViewById(R.id.jh_edt5);
        jh_edt5.setOnClickListener(this);
        jh_edt6 = (EditText) findViewById(R.id.jh_edt6);
        jh_edt6_ss=(ImageView) findViewById(R.id.jh_edt6_ss);
        jh_edt6_ss.setOnClickListener(this);
        bz = (EditText) findViewById(R.id.bz);
        xialakuang = (LinearLayout) findViewById(R.id.xialakuang);

    }

    @Override
    public void onClick(View view) {
        // Every pick-field case makes the panel visible before its request is sent, so the panel
        // keeps showing its previous rows until the response replaces them; on error only a toast
        // appears and those old rows stay.
        switch (view.getId()) {
            case R.id.xzxiaoshoujihui_fh:
                finish();
                break;
            case R.id.jh3:
                creatDialog_1();
                break;
            case R.id.jh4:
                creatDialog_2();
                break;
            // The customer list opens from the search icon next to jh_edt1, not from the field
            // itself; jh_edt6 works the same way through jh_edt6_ss.
            case R.id.jh_edt1_ss:
                xialakuang.setVisibility(View.VISIBLE);
                GET_KH();
                break;
            case R.id.jh_edt2:
                xialakuang.setVisibility(View.VISIBLE);
                GET_XSJD();
                break;
            case R.id.jh_edt3:
                xialakuang.setVisibility(View.VISIBLE);
                GET_DDYY();
                break;
            case R.id.jh_edt4:
                xialakuang.setVisibility(View.VISIBLE);
                GET_JHLY();
                break;
            case R.id.jh_edt5:
                xialakuang.setVisibility(View.VISIBLE);
                SFGB_XS();
                break;
            case R.id.baocun_anniu:
                break;
            case R.id.jh_edt6_ss:
                xialakuang.setVisibility(View.VISIBLE);
                GET_JXS();
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call from the dialog_date layout and writes the confirmed date
     * into jh3 as year-month-day; cancel just dismisses.
     */
    private void creatDialog_1() {

        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) dialogView.findViewById(R.id.date);
        btn_sure = (Button) dialogView.findViewById(R.id.btn_sure);
        btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DatePicker months are zero-based, so mth1 pads the index to two digits and mth2
                // parses it back and adds one, which drops the padding: index 2 gives "02", then
                // 3, then "3"; index 9 gives "09", then "10".
                String mth1 = date.getMonth() > 9 ?
                        date.getMonth() + "" : "0" + date.getMonth();
                String mth2 = Integer.parseInt(mth1) + 1 + "";
                // Days are padded to two digits: 5 becomes "05", 12 stays "12".
                String day = date.getDayOfMonth() > 9 ? "" + date.getDayOfMonth() : "" +
                        "0" +
                        date
                                .getDayOfMonth();
                // For month index 2 and day 5 the text is the year followed by "-3-05"; the month
                // is not padded but the day is.
                jh3.setText(date.getYear() + "-" + mth2 + "-" + day);
                dBuilder.dismiss();

            }
        });

        dBuilder.setContentView(dialogView);

        dBuilder.show();


    }

    /**
     * Same flow as creatDialog_1, including the month and day formatting, but writes the confirmed
     * date into jh4.
     */
    private void creatDialog_2() {

        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) dialogView.findViewById(R.id.date);
        btn_sure = (Button) dialogView.findViewById(R.id.btn_sure);
        btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mth1 = date.getMonth() > 9 ?
                        date.getMonth() + "" : "0" + date.getMonth();
                String mth2 =Integer.parseInt(mth1)+1+"";
                String day = date.getDayOfMonth() > 9 ? "" + date.getDayOfMonth() : "" +
                        "0" +
                        date
                                .getDayOfMonth();
                jh4.setText(date.getYear() + "-" + mth2 + "-" + day);
                dBuilder.dismiss();

            }
        });

        dBuilder.setContentView(dialogView);

        dBuilder.show();


    }
    /**
     * The loop runs exactly twice, so the list always ends up as "否" then "是".
     */
    private void SFGB() {
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                GB = "否";
                shifuguanbi.add(GB);
            }
            if (i == 1) {
                GB = "是";
                shifuguanbi.add(GB);
            }
        }

    }
    /**
     * Rebuilds the panel from the local yes/no list; no request is sent, so the rows appear at
     * once.
     */
    private void SFGB_XS() {
        xialakuang.removeAllViews();
        for (int i = 0; i < shifuguanbi.size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView tv = (TextView) v.findViewById(R.id.zi);
            tv.setText(shifuguanbi.get(i));
            xialakuang.addView(v);
            // The anonymous listener can only capture a final copy of the loop index, so each row
            // keeps its own position.
            final int finalI = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jh_edt5.setText(shifuguanbi.get(finalI).toString());
                    // Any text other than "否" maps to "1", so with this two-item list "是" gives
                    // GB_ID "1".
                    if (shifuguanbi.get(finalI).toString().equals("否"))
                    {
                        GB_ID = "0";
                    }
                    else {
                        GB_ID = "1";
                    }
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Fetches the sales stages; the callback stores the list and redraws the panel, and an error
     * shows the exception message as a toast.
     */
    private void GET_XSJD() {
        //请求方法
        final CRM_XSJH_XSJD1 xsjd1 = new CRM_XSJH_XSJD1();
        new NewSender_CRM().send(xsjd1, new RequestListener<CRM_XSJH_XSJD>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSJH_XSJD> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list becomes the field before XSJD_XianShi reads it, so the
                        // redraw always uses the newest data.
                        xiaoshoujieduan = (ArrayList<CRM_XSJH_XSJD>) result.getRespResult();
                        XSJD_XianShi();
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

    private void XSJD_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < xiaoshoujieduan.size(); i++) {
            // Each row's listener captures its own entry, so a tap still selects the right stage
            // even if the list field is replaced later.
            final CRM_XSJH_XSJD xsjd = xiaoshoujieduan.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView tv = (TextView) v.findViewById(R.id.zi);
            tv.setText(xsjd.getResult());
            xialakuang.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The code goes to SSJD_ID and the display name to jh_edt2; they come from the
                    // same entry, so they stay consistent.
                    SSJD_ID = xsjd.getResultNo();
                    jh_edt2.setText(xsjd.getResult());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Same request-and-redraw flow as GET_XSJD, for the lost-order reasons shown by DDYY_XianShi.
     */
    private void GET_DDYY() {
        //请求方法
        final CRM_XSJH_DDYY1 ddyy1 = new CRM_XSJH_DDYY1();
        new NewSender_CRM().send(ddyy1, new RequestListener<CRM_XSJH_DDYY>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSJH_DDYY> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        diudanyuanyin = (ArrayList<CRM_XSJH_DDYY>) result.getRespResult();
                        DDYY_XianShi();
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
     * Labels come from getLoseName; a tap stores getLoseNo in DDYY_ID and the name in jh_edt3.
     */
    private void DDYY_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < diudanyuanyin.size(); i++) {
            final CRM_XSJH_DDYY ddyy = diudanyuanyin.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView tv = (TextView) v.findViewById(R.id.zi);
            tv.setText(ddyy.getLoseName());
            xialakuang.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DDYY_ID = ddyy.getLoseNo();
                    jh_edt3.setText(ddyy.getLoseName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Same request-and-redraw flow, for the opportunity sources shown by JHLY_XianShi.
     */
    private void GET_JHLY() {
        //请求方法
        final CRM_XSJH_JHLY1 jhly1 = new CRM_XSJH_JHLY1();
        new NewSender_CRM().send(jhly1, new RequestListener<CRM_XSJH_JHLY>() {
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
     * Labels come from getSourceName; a tap stores getSourceNo in JHLY_ID and the name in jh_edt4.
     */
    private void JHLY_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < jihuilaiyuan.size(); i++) {
            final CRM_XSJH_JHLY jhly = jihuilaiyuan.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView tv = (TextView) v.findViewById(R.id.zi);
            tv.setText(jhly.getSourceName());
            xialakuang.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JHLY_ID = jhly.getSourceNo();
                    jh_edt4.setText(jhly.getSourceName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Requests the customer list with CRM_XSJH_KH1 and redraws it through KH_XianShi; GET_JXS
     * sends the same request.
     */
    private void GET_KH() {
        //请求方法
        final CRM_XSJH_KH1 kh1 = new CRM_XSJH_KH1();
        new NewSender_CRM().send(kh1, new RequestListener<CRM_XSJH_KH>() {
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
     * Builds one tappable row per customer; a tap fills jh_edt1 and KH_ID.
     */
    private void KH_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < kehu.size(); i++) {
            final CRM_XSJH_KH kh = kehu.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView tv = (TextView) v.findViewById(R.id.zi);
            // A name that is the literal text "null" is shown as an empty row, so the row is still
            // listed and tappable.
            if (kh.getIndName().equals("null"))
            {
                tv.setText("");
            }
            else {
                tv.setText(kh.getIndName());
            }
            xialakuang.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap writes getIndName to jh_edt1 as it is, without the "null" check used
                    // for the row label.
                    KH_ID = kh.getCusNo();
                    jh_edt1.setText(kh.getIndName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Sends the same customer request as GET_KH into the same kehu list but redraws through
     * JXS_XianShi, so a selection lands in jh_edt6 and JXS_ID instead of jh_edt1 and KH_ID.
     */
    private void GET_JXS() {
        //请求方法
        final CRM_XSJH_KH1 kh1 = new CRM_XSJH_KH1();
        new NewSender_CRM().send(kh1, new RequestListener<CRM_XSJH_KH>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XSJH_KH> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehu = (ArrayList<CRM_XSJH_KH>) result.getRespResult();
                        JXS_XianShi();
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
     * Row building and the "null" label rule match KH_XianShi; only the fields written on tap
     * differ.
     */
    private void JXS_XianShi() {
        xialakuang.removeAllViews();
        for (int i = 0; i < kehu.size(); i++) {
            final CRM_XSJH_KH kh = kehu.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView tv = (TextView) v.findViewById(R.id.zi);
            if (kh.getIndName().equals("null"))
            {
                tv.setText("");
            }
            else {
                tv.setText(kh.getIndName());
            }
            xialakuang.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The customer number becomes JXS_ID, independent of KH_ID, so the same
                    // customer can be picked in both fields.
                    JXS_ID = kh.getCusNo();
                    jh_edt6.setText(kh.getIndName());
                    xialakuang.setVisibility(View.GONE);
                }
            });
        }
    }

}
