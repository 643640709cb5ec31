/*
 * Screen for filling in and sending a customer credit application. Tapping a field either toggles
 * an inline choice panel or, for the customer number, opens a picker activity whose reply fills in
 * the number, credit amount and name. Each choice is kept as a code in a string field (TZLX,
 * XYKZXZ, FKPD_ID, XYJB_ID, TZCH, TZSY) rather than read back from the views. Payment terms and
 * credit levels are fetched from the server each time their field is tapped and drawn as tappable
 * rows. Saving joins every value into one XML element string, sends it with the login token and
 * closes the screen on success.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.FuKuanTiaoJian;
import com.zlw.yingsoft.newsfly.entity.XinYongJiBie;
import com.zlw.yingsoft.newsfly.network.FuKuanTiaoJian1;
import com.zlw.yingsoft.newsfly.network.XinYongJiBie1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class XZ_KeHuXinYongShenQing extends BaseActivity implements View.OnClickListener {

    private Button reback;
    private Button xinzeng_anniu;
    private TextView riqi;
    private TextView riqi1;
    private EditText leixing_anniu;
    private EditText kehubianhao_anniu;
    private LinearLayout leixing_kuang;
    private TextView leixing1;
    private TextView leixing2;
    private TextView leixing3;

    private LinearLayout xinyong_k1;
    private LinearLayout xinyong_k2;
    private LinearLayout xinyong_k3;
    private LinearLayout xinyong_k4;
    private LinearLayout xinyong_k5;
    private LinearLayout xinyong_k0;

    private EditText xinyongedu;
    private TextView kehumingcheng;
    private EditText fukuantiaojian_anniu;
    private LinearLayout fukuantiaojian_kuang;
    private EditText xinyongjibie_anniu;
    private LinearLayout xinyongjibie_kuang;
    private TextView danjubianhao;
    private EditText xinyongkongzhi;
    private EditText beizhu;
    private EditText xinyongqixian;
    private LinearLayout xinyongkongzhi_kuang;
    private TextView xyzi_1;
    private TextView xyzi_2;
    private TextView xyzi_3;
    private CheckBox gouxuan1;
    private CheckBox gouxuan2;
    private DatePicker date;
    private Button btn_sure;
    private Button btn_cancel;


    private ProgressDialog dialog;
    /**
     * Customer number, credit amount and name returned by the customer picker in onActivityResult;
     * they start empty until a customer is picked.
     */
    private String KHBH_ID = "";
    private String KHBH_ED = "";
    private String KHBH_MC = "";
    /**
     * Credit control code set by the xyzi_1..3 rows ("0", "1" or "2") and sent as credittype; it
     * stays empty until a row is tapped.
     */
    private String XYKZXZ = "";
    private ArrayList<FuKuanTiaoJian> fukuantiaojian = new ArrayList<FuKuanTiaoJian>();
    private ArrayList<XinYongJiBie> xinyongjibie = new ArrayList<XinYongJiBie>();
    /**
     * PayNo of the tapped payment-term row, sent as payno.
     */
    private String FKPD_ID = "";
    /**
     * SeqNo of the tapped credit-level row, sent as SQXYJB.
     */
    private String XYJB_ID = "";
    private ArrayList<BaseEntity> baocun = new ArrayList<BaseEntity>();
    /**
     * TZCH and TZSY are "1"/"0" from the two check boxes, and TZLX is "0"/"1"/"2" from the type
     * rows; all start empty, so a control never touched is sent as an empty attribute.
     */
    private String TZCH = "",TZSY = "",TZLX = "";
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xz_kehuxinyongshenqing_layout);
        initview();

    }

    private void initview() {
        // The progress dialog is created once here; every success and error callback below
        // dismisses it.
        dialog = ProgressDialog.showDialog(this);

        reback = (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);
        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);

        riqi = (TextView) findViewById(R.id.riqi);
        // Filled once with today's date in yyyy-MM-dd form and sent as trndate; unlike riqi1 it
        // has no click handler.
        riqi.setText(sdf.format(new Date()));
        riqi1 = (TextView) findViewById(R.id.riqi1);
        riqi1.setOnClickListener(this);
        leixing_anniu = (EditText) findViewById(R.id.leixing_anniu);
        leixing_anniu.setOnClickListener(this);
        kehubianhao_anniu = (EditText) findViewById(R.id.kehubianhao_anniu);
        kehubianhao_anniu.setOnClickListener(this);
        leixing_kuang = (LinearLayout) findViewById(R.id.leixing_kuang);
        leixing1 = (TextView) findViewById(R.id.leixing1);
        leixing1.setOnClickListener(this);
        leixing2 = (TextView) findViewById(R.id.leixing2);
        leixing2.setOnClickListener(this);
        leixing3 = (TextView) findViewById(R.id.leixing3);
        leixing3.setOnClickListener(this);

        xinyong_k1 = (LinearLayout) findViewById(R.id.xinyong_k1);
        xinyong_k2 = (LinearLayout) findViewById(R.id.xinyong_k2);
        xinyong_k3 = (LinearLayout) findViewById(R.id.xinyong_k3);
        xinyong_k4 = (LinearLayout) findViewById(R.id.xinyong_k4);
        xinyong_k5 = (LinearLayout) findViewById(R.id.xinyong_k5);
        xinyong_k0 = (LinearLayout) findViewById(R.id.xinyong_k0);


        xinyongedu = (EditText) findViewById(R.id.xinyongedu);
        kehumingcheng = (TextView) findViewById(R.id.kehumingcheng);
        fukuantiaojian_anniu = (EditText) findViewById(R.id.fukuantiaojian_anniu);
        fukuantiaojian_anniu.setOnClickListener(this);
        fukuantiaojian_kuang = (LinearLayout) findViewById(R.id.fukuantiaojian_kuang);
        xinyongjibie_anniu = (EditText) findViewById(R.id.xinyongjibie_anniu);

        xinyongjibie_anniu.setOnClickListener(this);
        xinyongjibie_kuang = (LinearLayout) findViewById(R.id.xinyongjibie_kuang);
        danjubianhao = (TextView) findViewById(R.id.danjubianhao);
        xinyongkongzhi = (EditText) findViewById(R.id.xinyongkongzhi);
        xinyongkongzhi.setOnClickListener(this);
        beizhu = (EditText) findViewById(R.id.beizhu);
        xinyongqixian = (EditText) findViewById(R.id.xinyongqixian);

        xinyongkongzhi_kuang = (LinearLayout) findViewById(R.id.xinyongkongzhi_kuang);
        xyzi_1 = (TextView) findViewById(R.id.xyzi_1);
        xyzi_1.setOnClickListener(this);
        xyzi_2 = (TextView) findViewById(R.id.xyzi_2);
        xyzi_2.setOnClickListener(this);
        xyzi_3 = (TextView) findViewById(R.id.xyzi_3);
        xyzi_3.setOnClickListener(this);
        gouxuan1 = (CheckBox) findViewById(R.id.gouxuan1);
        gouxuan2 = (CheckBox) findViewById(R.id.gouxuan2);
        // Both branches leave the box clickable and enabled, so the only effect of a toggle is the
        // value of TZCH.
        gouxuan1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { //停止出货，是否选中
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    gouxuan1.setClickable(true);
                    gouxuan1.setEnabled(true);
                    TZCH = "1";
                } else {
                    gouxuan1.setClickable(true);
                    gouxuan1.setEnabled(true);
                    TZCH = "0";
                }
            }
        });
        // Same pattern as gouxuan1, writing TZSY, which is sent as ifstopuse.
        gouxuan2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { //停止使用，是否选中
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    gouxuan2.setClickable(true);
                    gouxuan2.setEnabled(true);
                    TZSY = "1";
                } else {
                    gouxuan2.setClickable(true);
                    gouxuan2.setEnabled(true);
                    TZSY = "0";
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.riqi1://选择日期
                // A new dialog layout is inflated on every tap, so date, btn_sure and btn_cancel
                // always point at the views of the most recent dialog.
                final Dialog dBuilder1 = new Dialog(this, R.style.DialogStyle);
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);

                date = (DatePicker) view1.findViewById(R.id.date);
                btn_sure = (Button) view1.findViewById(R.id.btn_sure);
                btn_cancel = (Button) view1.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dBuilder1.dismiss();
                    }
                });

                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String yueshu = "";
                        // DatePicker months are zero-based, so 1 is added after padding; parseInt
                        // drops the padding again. Example: month 0 and day 5 give yue "00",
                        // yueshu "1" and tianshu "05", so the text is year-1-05, with the month
                        // not padded.
                        String yue = (date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth());
                        yueshu = (Integer.parseInt(yue + "") + 1) + "";
                        String tianshu = (date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth());
                        // This text is sent unchanged as AddCreditAmtDate.
                        riqi1.setText((date.getYear()) + "-" + yueshu + "-" + tianshu);
                        dBuilder1.dismiss();
                    }
                });
                dBuilder1.setContentView(view1);
                dBuilder1.show();

                break;
            case R.id.xinyongkongzhi://信用控制
                // A tap shows the hidden credit control panel or hides a visible one; choosing a
                // row in it also hides it.
                if (xinyongkongzhi_kuang.getVisibility() == View.GONE) {
                    xinyongkongzhi_kuang.setVisibility(View.VISIBLE);
                } else {
                    xinyongkongzhi_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.leixing_anniu://类型按钮
                if (leixing_kuang.getVisibility() == View.GONE) {
                    leixing_kuang.setVisibility(View.VISIBLE);
                } else {
                    leixing_kuang.setVisibility(View.GONE);
                }
                break;
            // The adjustment type "信用调整" shows xinyong_k4 and hides xinyong_k0, and the two
            // temporary types do the reverse. The TZLX code is sent as Type.
            case R.id.leixing1://信用调整
                xinyong_k4.setVisibility(View.VISIBLE);
                xinyong_k0.setVisibility(View.GONE);
                leixing_anniu.setText("信用调整");
                TZLX = "0";
                leixing_kuang.setVisibility(View.GONE);
                break;
            case R.id.leixing2://临时调整（额度）
                xinyong_k4.setVisibility(View.GONE);
                xinyong_k0.setVisibility(View.VISIBLE);
                leixing_anniu.setText("临时调整（额度）");
                TZLX = "1";
                leixing_kuang.setVisibility(View.GONE);
                break;
            case R.id.leixing3://临时调整（期限）
                xinyong_k4.setVisibility(View.GONE);
                xinyong_k0.setVisibility(View.VISIBLE);
                leixing_anniu.setText("临时调整（期限）");
                TZLX = "2";
                leixing_kuang.setVisibility(View.GONE);
                break;
            case R.id.kehubianhao_anniu://客户编号
                Intent intent = new Intent();
                intent.putExtra("FDJ_ID", "9");
                intent.setClass(this, KeHuBianHao.class);
                // The reply is read in onActivityResult, which accepts only request 111 with
                // result 222.
                startActivityForResult(intent, 111);//请求码111表示进入客户编号，回调码222表示从客户编号界面返回
                break;
            case R.id.fukuantiaojian_anniu://付款条件
                if (fukuantiaojian_kuang.getVisibility() == View.GONE) {
                    fukuantiaojian_kuang.setVisibility(View.VISIBLE);
                } else {
                    fukuantiaojian_kuang.setVisibility(View.GONE);
                }
                // The list is requested on every tap, including the tap that hides the panel, and
                // the rows are rebuilt when the response arrives.
                getqiandaolist();
                break;
            case R.id.xinyongjibie_anniu://信用级别
                if (xinyongjibie_kuang.getVisibility() == View.GONE) {
                    xinyongjibie_kuang.setVisibility(View.VISIBLE);
                } else {
                    xinyongjibie_kuang.setVisibility(View.GONE);
                }
                getxinyongjibielist();
                break;
            // Each credit control row stores its code in XYKZXZ, shows its label in the field and
            // closes the panel.
            case R.id.xyzi_1: //限制
                xinyongkongzhi.setText("限制");
                XYKZXZ = "0";
                xinyongkongzhi_kuang.setVisibility(View.GONE);
                break;
            case R.id.xyzi_2: //仅有提示
                xinyongkongzhi.setText("仅有提示");
                XYKZXZ = "1";
                xinyongkongzhi_kuang.setVisibility(View.GONE);
                break;
            case R.id.xyzi_3: //不限制
                xinyongkongzhi.setText("不限制");
                XYKZXZ = "2";
                xinyongkongzhi_kuang.setVisibility(View.GONE);
                break;
            // Closes the screen without sending anything.
            case R.id.reback://返回
                finish();
                break;
            case R.id.xinzeng_anniu://保存
                BaoCun();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the payment terms with the login token. On success it replaces the fukuantiaojian
     * list and rebuilds the rows through XianShi; on error it shows the exception message. Both
     * paths run inside a Runnable handed to MyPost.post.
     */
    private void getqiandaolist() {
        FuKuanTiaoJian1 qiandao = new FuKuanTiaoJian1(getToKen());

        new NewSender().send(qiandao, new RequestListener<FuKuanTiaoJian>() {
            @Override
            public void onReceived(BaseResultEntity<FuKuanTiaoJian> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // getRespResult is cast straight to ArrayList, so the response object must
                        // be that type or the cast throws.
                        fukuantiaojian = (ArrayList<FuKuanTiaoJian>) result.getRespResult();
                        XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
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

    private void XianShi() {
        // Clearing first keeps repeated fetches from stacking duplicate rows in the panel.
        fukuantiaojian_kuang.removeAllViews();
        for (int i = 0; i < fukuantiaojian.size(); i++) {
            // Each row's listener captures its own entity, so a tap stores that row's PayNo and
            // shows its PayTerms text.
            final FuKuanTiaoJian entity_mb = fukuantiaojian.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.fukuantiaojian_item, null);
            TextView title = (TextView) view.findViewById(R.id.fukuan_zi);
            title.setText(entity_mb.getPayTerms());
            fukuantiaojian_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FKPD_ID = entity_mb.getPayNo();
                    fukuantiaojian_anniu.setText(entity_mb.getPayTerms());
                    fukuantiaojian_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Same flow as getqiandaolist for credit levels: replace xinyongjibie, then rebuild the rows
     * through XianShi2.
     */
    private void getxinyongjibielist() {
        XinYongJiBie1 jibie = new XinYongJiBie1(getToKen());
        new NewSender().send(jibie, new RequestListener<XinYongJiBie>() {
            @Override
            public void onReceived(BaseResultEntity<XinYongJiBie> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        xinyongjibie = (ArrayList<XinYongJiBie>) result.getRespResult();
                        XianShi2();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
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

    private void XianShi2() {
        xinyongjibie_kuang.removeAllViews();
        for (int i = 0; i < xinyongjibie.size(); i++) {
            final XinYongJiBie entity_mb = xinyongjibie.get(i);
            // Reuses the payment-term row layout and its fukuan_zi text view for the credit-level
            // rows.
            View view = LayoutInflater.from(this).inflate(R.layout.fukuantiaojian_item, null);

            TextView title = (TextView) view.findViewById(R.id.fukuan_zi);
            title.setText(entity_mb.getAllName());
            xinyongjibie_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // SeqNo becomes XYJB_ID and is sent as SQXYJB; AllName is only displayed.
                    XYJB_ID = entity_mb.getSeqNo();
                    xinyongjibie_anniu.setText(entity_mb.getAllName());
                    xinyongjibie_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {//接收返回值
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the customer picker's reply is read; any other request or result code leaves the
        // customer fields as they were.
        if (requestCode == 111 && resultCode == 222) {//请求码111表示进入客户编号，回调码222表示从客户编号界面返回
            KHBH_ID = intent.getStringExtra("KHBH_ID");
            KHBH_ED = intent.getStringExtra("KHBH_ED");
            KHBH_MC = intent.getStringExtra("KHBH_MC");

            kehubianhao_anniu.setText(KHBH_ID);
            xinyongedu.setText(KHBH_ED);
            kehumingcheng.setText(KHBH_MC);
        }

    }

    //转义用户输入，避免破坏XML属性
    private String escapeXml(String value) {
        // The "&" must be replaced first. Otherwise the "&" inside the entities added afterwards
        // would itself be escaped again. For example, "<" would become "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * Builds one cuscreditapplym element inside root. Each piece opens with the closing quote of
     * the previous attribute, for example "' trndate='" after the docno value. Typed values for
     * cusno, creditamt, memo and creditdays go through escapeXml; codes, dates, the document
     * number and the staff number are inserted as they are.
     */
    private void BaoCun() {
        String xinyongcsax = "<root><cuscreditapplym docno='" + danjubianhao.getText().toString();
        String xinyongcsbx = "' trndate='" + riqi.getText().toString();
        String xinyongcscx = "' staffno='" + getStaffno();
        // accperiod is always sent empty.
        String xinyongcsdx = "' accperiod=''" + " cusno='" + escapeXml(kehubianhao_anniu.getText().toString());
        String xinyongcsex = "' creditamt='" + escapeXml(xinyongedu.getText().toString());
        String xinyongcsfx = "' AddCreditAmtDate='" + riqi1.getText().toString();
        String xinyongcsgx = "' ifstopsale='" + TZCH; //TZCH  1表示选中，0表示不选中 是否停止出货
        String xinyongcshx = "' ifstopuse='" + TZSY;//    TZSY  1表示选中，0表示不选中 是否停止使用
        String xinyongcsix = "' payno='" + FKPD_ID;
        String xinyongcsjx = "' credittype='" + XYKZXZ;
        String xinyongcskx = "' memo='" + escapeXml(beizhu.getText().toString());
        // flag is fixed at 1, and Type carries TZLX.
        String xinyongcslx = "' flag='1" + "' Type='" + TZLX;
        String xinyongcsmx = "' creditdays='" + escapeXml(xinyongqixian.getText().toString());
        String xinyongcsnx = "' SQXYJB='" + XYJB_ID + "'/></root>";  //公式：Type | docno | flag | trndate | accperiod | staffno | cusno | payno | creditamt | creditdays | SQXYJB | AddCreditAmtDate | ifstopsale | ifstopuse | credittype | memo

        // The "' XYJB='" text sits between creditdays and xinyongcsnx. Because xinyongcsnx begins
        // with a quote, XYJB is sent empty and SQXYJB carries XYJB_ID, so the string ends like
        // creditdays='30' XYJB='' SQXYJB='7'/></root>.
        String CanShu = xinyongcsax + xinyongcsbx + xinyongcscx + xinyongcsdx + xinyongcsex + xinyongcsfx + xinyongcsgx + xinyongcshx + xinyongcsix + xinyongcsjx + xinyongcskx + xinyongcslx + xinyongcsmx + "' XYJB='" + xinyongcsnx;

        // The whole XML string is sent as a single parameter together with the login token.
        KuHuXinYongShenQing_XinZeng1 xinzeng1 = new KuHuXinYongShenQing_XinZeng1(getToKen(), CanShu);
        new NewSender().send(xinzeng1, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(BaseResultEntity<BaseEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        baocun = (ArrayList<BaseEntity>) result.getRespResult();
                        // The screen closes only after the server accepts the request; on error it
                        // stays open with the entered values and shows the exception message.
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
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });


    }


}
