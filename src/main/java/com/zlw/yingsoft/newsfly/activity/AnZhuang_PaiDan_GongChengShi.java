/*
 * Lets the user pick engineers for a document and saves the choice to the CRM backend. The intent
 * supplies the document number, start and end date texts, and the engineers already picked. Those
 * picked engineers seed yixuanList. A search request fills get_gongchengshi, and XianShi renders
 * it as checkbox rows whose toggles add or remove engineers in yixuanList by StaffNo. The save
 * button serializes yixuanList into an XML root of dataM elements and posts it; on success the
 * screen closes.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GongChengShi_BaoCun;
import com.zlw.yingsoft.newsfly.entity.SHFGL_Get_GongChengShi;
import com.zlw.yingsoft.newsfly.entity.SHGL_Get_GCS;
import com.zlw.yingsoft.newsfly.network.GongChengShi_BaoCun1;
import com.zlw.yingsoft.newsfly.network.SHFGL_Get_GongChengShi1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AnZhuang_PaiDan_GongChengShi extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private Button baocun_anniu;
    private Button chazhao_anniu;
    private EditText edt_bh1, edt_mc2;
    private TextView kaishi_date, jieshu_date;

    private DatePicker date;
    private Button btn_sure, btn_cancel;
    private LinearLayout kssj_kuang, jssj_kuang;
    private LinearLayout gongchengshi_z;

    private SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * CD1 is written as DocNo on every saved element, and CD9 and CD10 become the initial texts of
     * the start and end date views, which are later read back as BegDate and EndDate.
     */
    private String CD1 = "", CD9 = "", CD10 = "", CD11 = "0";

    /**
     * Engineers handed in through the intent; copied into yixuanList during onCreate.
     */
    private ArrayList<SHGL_Get_GCS> gongchengshi_get = new ArrayList<>();
    /**
     * Latest search results; XianShi draws one row per entry.
     */
    private ArrayList<SHFGL_Get_GongChengShi> get_gongchengshi = new ArrayList<>();
    /**
     * Current selection, kept unique by StaffNo; its order decides which engineer is saved as
     * master.
     */
    private ArrayList<SHFGL_Get_GongChengShi> yixuanList = new ArrayList<>();

    private ArrayList<GongChengShi_BaoCun> baocun = new ArrayList<>();

    /**
     * Sent as the second argument of the save request; nothing in this class changes it from "0".
     */
    private String FDX = "0";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anzhuangpaidian_gongchengshi);
        getIntent();
        CD1 = getIntent().getStringExtra("CD1");
        CD9 = getIntent().getStringExtra("CD9");
        CD10 = getIntent().getStringExtra("CD10");
        // Read before the loop below, which iterates it, so the activity expects this extra to be
        // present.
        gongchengshi_get = getIntent().getParcelableArrayListExtra("gongchengshi_get");
        initview();
        // The search runs asynchronously with empty filters, so the seeding loop below finishes
        // before any result rows exist.
        GetGongChengShi();

        // Only name and number are copied; these are all the checkbox logic and the save XML read.
        for (int i = 0; i < gongchengshi_get.size(); i++) {
            SHFGL_Get_GongChengShi a = new SHFGL_Get_GongChengShi();
            a.setStaffName(gongchengshi_get.get(i).getStaffName());
            a.setStaffNo(gongchengshi_get.get(i).getStaffNo());

            yixuanList.add(a);
        }
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        baocun_anniu = (Button) findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
        chazhao_anniu = (Button) findViewById(R.id.chazhao_anniu);
        chazhao_anniu.setOnClickListener(this);

        kssj_kuang = (LinearLayout) findViewById(R.id.kssj_kuang);
        kssj_kuang.setVisibility(View.GONE);
        jssj_kuang = (LinearLayout) findViewById(R.id.jssj_kuang);
        jssj_kuang.setVisibility(View.GONE);
        kaishi_date = (TextView) findViewById(R.id.kaishi_date);
        kaishi_date.setOnClickListener(this);
        kaishi_date.setVisibility(View.GONE);
        // Null or blank extras are shown as empty text, so the save XML gets empty date attributes
        // instead of failing.
        if (ValidateUtil.isNull(CD9)) {
            kaishi_date.setText("");
        } else {
            kaishi_date.setText(CD9);
        }
        jieshu_date = (TextView) findViewById(R.id.jieshu_date);
        jieshu_date.setOnClickListener(this);
        jieshu_date.setVisibility(View.GONE);
        if (ValidateUtil.isNull(CD10)) {
            jieshu_date.setText("");
        } else {
            jieshu_date.setText(CD10);
        }

        edt_bh1 = (EditText) findViewById(R.id.edt_bh1);
        edt_mc2 = (EditText) findViewById(R.id.edt_mc2);

        gongchengshi_z = (LinearLayout) findViewById(R.id.gongchengshi_z);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.baocun_anniu:
                BC_GongChengShi();
                break;
            case R.id.chazhao_anniu:
                // Empties the list in place before a new search; the response later replaces the
                // reference anyway.
                get_gongchengshi.removeAll(get_gongchengshi);
                GetGongChengShi();
                break;
            case R.id.kaishi_date:
                creatDialog_1();
                break;
            case R.id.jieshu_date:
                creatDialog_2();
                break;
        }
    }

    private void creatDialog_1() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);

        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getMonth() is zero-based; the padding below is undone by parseInt, so getMonth()
                // 4 becomes "04", then 4, then mm 5, and the month is written unpadded while the
                // day keeps a leading zero, for example "-5-07".
                int month = 0;
                String m = "";
                if (date.getMonth() > 9) {
                    m = date.getMonth() + "";
                } else {
                    m = "0" + date.getMonth();
                }

                month = Integer.parseInt(m);
                int mm = month + 1;

                String a = "" + mm;
                String day = "";
                if (date.getDayOfMonth() > 9) {
                    day = date.getDayOfMonth() + "";
                } else {
                    day = "0" + date.getDayOfMonth();
                }

                // Overwrites the start date text that BC_GongChengShi later reads as BegDate.
                kaishi_date.setText(date.getYear() + "-" + a + "-" + day);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    private void creatDialog_2() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);

        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int month = 0;
                String m = "";
                if (date.getMonth() > 9) {
                    m = date.getMonth() + "";
                } else {
                    m = "0" + date.getMonth();
                }

                month = Integer.parseInt(m);
                int mm = month + 1;

                String a = "" + mm;
                String day = "";
                if (date.getDayOfMonth() > 9) {
                    day = date.getDayOfMonth() + "";
                } else {
                    day = "0" + date.getDayOfMonth();
                }

                // Same construction as the start dialog, but it writes the end date that becomes
                // EndDate.
                jieshu_date.setText(date.getYear() + "-" + a + "-" + day);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    private void GetGongChengShi() {
        // Cause is a condition fragment in which each filled search box adds its own "and ...
        // like" clause; with both boxes empty it stays "" and no filter is sent.
        String Cause = "";
        String a = "";
        String b = "";
        // single quotes are doubled so the search text stays inside the SQL literal
        if (!ValidateUtil.isNull(edt_bh1.getText().toString())) {
            a = "and a.UserID like '%" + edt_bh1.getText().toString().replace("'", "''") + "%' ";
        } else {
            a = "";
        }
        if (!ValidateUtil.isNull(edt_mc2.getText().toString())) {
            b = "and a.StaffName like '%" + edt_mc2.getText().toString().replace("'", "''") + "%'";
        } else {
            b = "";
        }
        Cause = a + b;

        // The filter goes in the second argument; the other literal arguments are passed unchanged
        // on every search.
        SHFGL_Get_GongChengShi1 shfgl_get_gongchengshi = new SHFGL_Get_GongChengShi1(
                "",
                Cause,
                "1",
                "20"
        );

        new NewSender_CRM().send(shfgl_get_gongchengshi, new RequestListener<SHFGL_Get_GongChengShi>() {
            @Override
            public void onReceived(final BaseResultEntity<SHFGL_Get_GongChengShi> result, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread through MyPost; the whole list is replaced and
                        // then redrawn.
                        get_gongchengshi = (ArrayList<SHFGL_Get_GongChengShi>) result.getRespResult();
                        XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void XianShi() {
        // Clears the rows from earlier searches so repeated searches do not stack rows.
        gongchengshi_z.removeAllViews();
        for (int i = 0; i < get_gongchengshi.size(); i++) {
            final SHFGL_Get_GongChengShi entity = get_gongchengshi.get(i);

            final View convertView = LayoutInflater.from(AnZhuang_PaiDan_GongChengShi.this).inflate(
                    R.layout.gongchengshixianshi_suipian, null);

            TextView gcs1 = (TextView) convertView.findViewById(R.id.gcs1);
            TextView gcs2 = (TextView) convertView.findViewById(R.id.gcs2);
            CheckBox box = (CheckBox) convertView.findViewById(R.id.box);
            TextView gcs3 = (TextView) convertView.findViewById(R.id.gcs3);
            TextView gcs4 = (TextView) convertView.findViewById(R.id.gcs4);

            // Missing fields show as empty text rather than a null placeholder.
            if (ValidateUtil.isNull(entity.getUserID())) {
                gcs1.setText("");
            } else {
                gcs1.setText(entity.getUserID());
            }
            if (ValidateUtil.isNull(entity.getStaffName())) {
                gcs2.setText("");
            } else {
                gcs2.setText(entity.getStaffName());
            }
            if (ValidateUtil.isNull(entity.getDeptname())) {
                gcs3.setText("");
            } else {
                gcs3.setText(entity.getDeptname());
            }
            if (ValidateUtil.isNull(entity.getTitlename())) {
                gcs4.setText("");
            } else {
                gcs4.setText(entity.getTitlename());
            }

            gongchengshi_z.addView(convertView);

            // Each row starts unchecked, even when its engineer is already in yixuanList from the
            // intent.
            final int pos = i;
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking adds the engineer only if no entry with the same StaffNo exists, so
                    // re-checking after a new search or seeding never duplicates.
                    if (isChecked) {
                        for (int i = 0; i < yixuanList.size(); i++) {
                            if (yixuanList.get(i).getStaffNo().equals(entity.getStaffNo())) {
                                return;
                            }
                        }
                        yixuanList.add(entity);
                    } else {
                        // Walks backwards so that removing an index does not skip the next
                        // element, and it removes every entry with this StaffNo.
                        for (int i = yixuanList.size() - 1; i >= 0; i--) {
                            if (yixuanList.get(i).getStaffNo().equals(entity.getStaffNo())) {
                                yixuanList.remove(i);
                            }
                        }
                    }
                }
            });
        }
    }

    private void BC_GongChengShi() {
        String dataM = "";
        String IfMaster = "";
        // The first entry gets IfMaster 1 and every later one 0. Intent-seeded engineers come
        // first, so with a seed of A and user checks of B then C, A is master.
        for (int a = 0; a < yixuanList.size(); a++) {
            if (a == 0) {
                IfMaster = "1";
                dataM += "<dataM DocNo ='" + CD1 + "' StaffName ='" + yixuanList.get(a).getStaffName() + "' StaffNo ='" + yixuanList.get(a).getStaffNo() + "' IfMaster ='" + IfMaster + "' BegDate ='" + kaishi_date.getText().toString() + "' EndDate ='" + jieshu_date.getText().toString() + "' Flag ='0'></dataM>";
            } else {
                IfMaster = "0";
                dataM += "<dataM DocNo ='" + CD1 + "' StaffName ='" + yixuanList.get(a).getStaffName() + "' StaffNo ='" + yixuanList.get(a).getStaffNo() + "' IfMaster ='" + IfMaster + "' BegDate ='" + kaishi_date.getText().toString() + "' EndDate ='" + jieshu_date.getText().toString() + "' Flag ='0'></dataM>";
            }
        }

        // dataM stays empty only when yixuanList is empty; then a prompt toast shows and nothing
        // is sent.
        if (ValidateUtil.isNull(dataM)) {
            showToast("请选择工程师！");
            return;
        }

        // With two engineers the payload is <root><dataM .../><dataM .../></root>, each element
        // written as a start and end tag pair, with both sharing the same DocNo, BegDate, EndDate
        // and Flag '0'.
        String dataMx = "<root>" + dataM + "</root>";

        GongChengShi_BaoCun1 gongchengshi_baocun = new GongChengShi_BaoCun1(
                dataMx,
                FDX
        );

        new NewSender_CRM().send(gongchengshi_baocun, new RequestListener<GongChengShi_BaoCun>() {
            @Override
            public void onReceived(final BaseResultEntity<GongChengShi_BaoCun> result, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list is stored, and the activity closes only after a
                        // successful save; on error the screen stays open and shows the exception
                        // message.
                        baocun = (ArrayList<GongChengShi_BaoCun>) result.getRespResult();
                        showToast("保存成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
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
