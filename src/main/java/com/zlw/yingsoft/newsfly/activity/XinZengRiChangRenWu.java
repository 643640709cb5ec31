/*
 * Collects the fields of a new scheduled task and submits them to the CRM service. The caller
 * passes a document id, a CRM number and a name through the intent, and the name is shown as the
 * linked task. Each onStart redraws the participant rows and requests the record-type list. That
 * reply fills the collapsible type panel and, if no type is picked yet, selects the first one.
 * Participants come back from CYR_1 as two parallel lists of ids and names and can be deleted row
 * by row. The confirm button joins the ids with commas and sends them with the type id, days, text
 * fields and staff number, then closes the screen once a reply arrives.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.zlw.yingsoft.newsfly.entity.JLLX;
import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.network.JLLX1;
import com.zlw.yingsoft.newsfly.network.XZRCRW1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the click listener for every clickable view bound in initview, and onClick dispatches
 * on the view id.
 */
public class XinZengRiChangRenWu extends BaseActivity implements View.OnClickListener{
    private ImageView richengrenwu_fh;
    private TextView jllx;//记录类型
    private EditText wz;
    private TextView kssj;
    private TextView jssj;
    private Button cyr_xz;//新增参与人
    private LinearLayout canyuren_kuang;
    private TextView glrw;
    private EditText bz;
    private LinearLayout quren_anniu;

    /**
     * These are filled from intent extras in onCreate; getStringExtra returns null for an absent
     * extra, which then replaces the empty default and is passed on to XZRCRW1 as is.
     */
    private String GongWen_ID = "";//传入的编号
    private String CRM_BianHao = "";//传入的CRM编号
    private String MC = "";//传入的名称
    private LinearLayout lxk;//类型框

    /**
     * The picker and both buttons are reassigned each time a date dialog opens, so the confirm
     * listeners always read the picker of the dialog built last.
     */
    private DatePicker date;
    private Button btn_sure, btn_cancel;
    private SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    private SimpleDateFormat sdf_t = new SimpleDateFormat("HH:mm");
    private String SHIFEN2 = sdf_t.format(new Date());
    /**
     * LIE_ID_M and LIE_ID_ID keep the name and id of the participant last removed; they are set
     * only in the delete confirmation.
     */
    private String LIE_ID_M="";//记录
    private String LIE_ID_ID="";//记录
    /**
     * Parallel lists, where FANHUI_ID.get(i) is the id of the participant named FANHUI_MZ.get(i);
     * both are replaced from the CYR_1 result and each confirmed delete removes one id and one
     * name.
     */
    private ArrayList<String> FANHUI_ID = new ArrayList<String>();
    private ArrayList<String> FANHUI_MZ = new ArrayList<String>();

    /**
     * Holds the most recent GetJL reply and is empty until that reply arrives, so XianShi builds
     * no rows before then.
     */
    private ArrayList<JLLX> jiluleixing = new ArrayList<JLLX>();
    /**
     * Set to the first type's id when the types are shown and nothing is picked yet, and to the
     * tapped row's id when the user taps a type row.
     */
    private String LX_ID = "";

    private ArrayList<XZRCRW> xinzeng = new ArrayList<XZRCRW>();
    /**
     * The extras must be read before initview, because initview puts MC into glrw.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinzengrichengrenwu_activity);
        GongWen_ID = getIntent().getStringExtra("GongWen_ID");
        CRM_BianHao = getIntent().getStringExtra("CRM_BianHao");
        MC = getIntent().getStringExtra("MC");
        initview();


    }

    @Override
    protected void onStart() {
        super.onStart();
        XianShiHuoQuZhaoHuiRen();
        GetJL();
    }

    private void initview() {
        lxk = (LinearLayout)findViewById(R.id.lxk);//类型框

        richengrenwu_fh = (ImageView)findViewById(R.id.richengrenwu_fh);
        richengrenwu_fh.setOnClickListener(this);
        jllx = (TextView)findViewById(R.id.jllx);//记录类型
        jllx.setOnClickListener(this);
        wz = (EditText)findViewById(R.id.wz);
        kssj = (TextView)findViewById(R.id.kssj);
        kssj.setOnClickListener(this);
        jssj = (TextView)findViewById(R.id.jssj);
        jssj.setOnClickListener(this);
        cyr_xz = (Button)findViewById(R.id.cyr_xz);
        cyr_xz.setOnClickListener(this);
        canyuren_kuang = (LinearLayout)findViewById(R.id.canyuren_kuang);
        glrw = (TextView)findViewById(R.id.glrw);
        glrw.setText(MC);
        bz = (EditText)findViewById(R.id.bz);
        quren_anniu = (LinearLayout)findViewById(R.id.quren_anniu);
        quren_anniu.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.richengrenwu_fh:
                finish();
                break;
            case R.id.jllx:
                // The rows are rebuilt on both opening and closing, and while jiluleixing is still
                // empty the panel ends up with no rows.
                if (lxk.getVisibility()==View.GONE){
                    lxk.setVisibility(View.VISIBLE);
                }else {
                    lxk.setVisibility(View.GONE);
                }
                XianShi();
                break;
            case R.id.kssj:
                creatDialog_1();
                break;
            case R.id.jssj:
                creatDialog_2();
                break;
            case R.id.cyr_xz:
                // Request code 99 is matched in onActivityResult, which accepts only result code
                // 22 for it.
                Intent intent = new Intent();
                intent.setClass(XinZengRiChangRenWu.this,CYR_1.class);
                startActivityForResult(intent,99);
                break;
            case R.id.quren_anniu:
                SetXinZ();
                break;
        }
    }

    /**
     * Builds a fresh date dialog on each tap; confirming writes the picked day into kssj as
     * yyyy-MM-dd with no time part, and cancelling leaves kssj as it was.
     */
    private void creatDialog_1() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(XinZengRiChangRenWu.this).inflate(
                R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, so month index 2 becomes 3 and is padded to
                // "03"; day 12 stays "12" and day 7 becomes "07".
                int month = date.getMonth()+1;
                String monthtxt = month>9?""+month:"0"+month;
                String dayOfMonth = date.getDayOfMonth()>9?""+date.getDayOfMonth():"0"+date.getDayOfMonth();
                kssj.setText(date.getYear()+"-"+monthtxt+"-"+dayOfMonth);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * Works like creatDialog_1 but writes the picked day into jssj, and nothing here ties it to
     * the start day.
     */
    private void creatDialog_2() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(XinZengRiChangRenWu.this).inflate(
                R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int month = date.getMonth()+1;
                String monthtxt = month>9?""+month:"0"+month;
                String dayOfMonth = date.getDayOfMonth()>9?""+date.getDayOfMonth():"0"+date.getDayOfMonth();
                jssj.setText(date.getYear()+"-"+monthtxt+"-"+dayOfMonth);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so any other return, including a cancelled CYR_1, keeps the
        // current participant lists.
        if (requestCode==99&&resultCode==22){
            // The returned lists replace the current ones instead of being added to them.
            FANHUI_ID = (ArrayList<String>)data.getSerializableExtra("FANHUI_ID");
            FANHUI_MZ = (ArrayList<String>)data.getSerializableExtra("FANHUI_MZ");
            XianShiHuoQuZhaoHuiRen();
        }
    }

    /**
     * Builds one row per name in FANHUI_MZ; each delete button captures its index at build time,
     * and that index stays valid because every confirmed delete ends in a full rebuild.
     */
    private void XianShiHuoQuZhaoHuiRen() {
        canyuren_kuang.removeAllViews();
        for (int i=0;i<FANHUI_MZ.size();i++){
            View view = LayoutInflater.from(XinZengRiChangRenWu.this).inflate(R.layout.huizhaoren_suipian, null);
            TextView txt = (TextView)view.findViewById(R.id.xiala_text);
            LinearLayout shanchu_annou = (LinearLayout)view.findViewById(R.id.shanchu_annou);

            txt.setText(FANHUI_MZ.get(i).toString());
            canyuren_kuang.addView(view);
            final int position = i;
            shanchu_annou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new AlertDialog.Builder(XinZengRiChangRenWu.this).setMessage("删除")
                            .setPositiveButton("确认删除",new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    // The pair is read by index but removed by value;
                                    // remove(Object) drops the first equal element, so with
                                    // duplicate ids or names the entry removed can sit at a lower
                                    // index than position.
                                    LIE_ID_ID = FANHUI_ID.get(position).toString();
                                    LIE_ID_M = FANHUI_MZ.get(position).toString();

                                    if(FANHUI_ID.size()<1){
                                        FANHUI_ID.remove(LIE_ID_ID);
                                    }else{
                                        FANHUI_ID.remove(LIE_ID_ID);
                                    }

                                    if(FANHUI_MZ.size()<1){
                                        FANHUI_MZ.remove(LIE_ID_M);
                                    }else{
                                        FANHUI_MZ.remove(LIE_ID_M);
                                    }
                                    // Calling onStart redraws the rows with fresh indices and also
                                    // re-requests the record types.
                                    onStart();
                                }
                            })
                            .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                }
            });
        }
    }

    /**
     * Requests the record types, applies the reply inside a Runnable handed to MyPost.post, and on
     * error shows the exception message as a toast.
     */
    private void GetJL() {
        JLLX1 jllx = new JLLX1();
        NewSender_CRM NewSender_CRM=new NewSender_CRM();
        NewSender_CRM.send(jllx,new RequestListener<JLLX>(){
            @Override
            public void onReceived(final BaseResultEntity<JLLX> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        jiluleixing=(ArrayList<JLLX>)result.getRespResult();
                        // The reply is stored before this check, so an empty reply still replaces
                        // the held list and only the redraw is skipped.
                        if (jiluleixing==null||jiluleixing.size()==0){
                            return;
                        }
                        XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request){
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
     * Rebuilds the type rows. The picked type is shown; if none is picked, the first entry is
     * shown and its id is stored in LX_ID.
     */
    private void XianShi() {
        lxk.removeAllViews();
        for (int i=0;i<jiluleixing.size();i++){

            final JLLX entity = jiluleixing.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
            TextView zi = (TextView)view.findViewById(R.id.zi);
            zi.setText(entity.getEvent());

            // For example, with types A numbered 1 and B numbered 2 and nothing picked, the first
            // pass sets LX_ID to 1 and shows A; later rebuilds skip this because LX_ID is no
            // longer empty.
            if (i==0&&"".equals(LX_ID)){
                LX_ID = entity.getEventNo();
                jllx.setText(entity.getEvent());
            }

            lxk.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a row stores its number for submission and hides the panel without
                    // rebuilding it.
                    LX_ID = entity.getEventNo();
                    jllx.setText(entity.getEvent());
                    lxk.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Joins the participant ids with commas, so ids 7, 9 and 12 give "7,9,12", one id gives just
     * that id, and an empty list gives "".
     */
    private void SetXinZ(){
        String a = "";
        for (int i=0;i<FANHUI_ID.size();i++){
            if (i==0){
                a = FANHUI_ID.get(i).toString();
            }else {
                a =a+","+ FANHUI_ID.get(i).toString();
            }
        }
        // Every text is read at tap time, and kssj and jssj carry only the day because the dialogs
        // write no time.
        XZRCRW1 xid = new XZRCRW1(GongWen_ID,wz.getText().toString(),getStaffno(),LX_ID,bz.getText().toString(),CRM_BianHao,kssj.getText().toString(),jssj.getText().toString(),a);

        NewSender_CRM NewSender_CRM=new NewSender_CRM();
        NewSender_CRM.send(xid,new RequestListener<XZRCRW>(){
            @Override
            public void onReceived(final BaseResultEntity<XZRCRW> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any reply counts as success here, and the screen closes right after the
                        // toast.
                        xinzeng=(ArrayList<XZRCRW>)result.getRespResult();
                        showToast("新增日程任务成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request){
                // On failure the screen stays open with its fields intact, so the user can submit
                // again.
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
