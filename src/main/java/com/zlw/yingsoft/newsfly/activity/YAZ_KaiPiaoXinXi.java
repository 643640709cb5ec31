/*
 * Loads the stored invoicing details for the record passed in as the "CD1" extra, shows them in
 * thirteen text fields, and can send the edited values back as one XML element. onCreate reads the
 * intent extras, binds the views in initview and then calls Get_KPXX, which requests the record
 * with the key "AZ" + CD1 through NewSender_CRM and writes each returned value into its field.
 * Views are only touched inside the Runnable handed to MyPost.post. BAOCUN_KPXX reads the same
 * fields back in the same order, escapes them into XML attributes, sends them, and closes the
 * screen once a response arrives.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KaiPiaoXinXi_BC;
import com.zlw.yingsoft.newsfly.entity.KaiPiaoXinXi_HQ;
import com.zlw.yingsoft.newsfly.network.KaiPiaoXinXi_BC1;
import com.zlw.yingsoft.newsfly.network.KaiPiaoXinXi_HQ1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

public class YAZ_KaiPiaoXinXi extends BaseActivity implements View.OnClickListener {

    private EditText edt1, edt2, edt3, edt4, edt5, edt6, edt7, edt8, edt9, edt10, edt11, edt12,edt71;
    private Button baocun;
    private ImageView fanhui_;
    private TextView kp_z1, kp_z2;
    private LinearLayout kaipiaoneirong_k;
    /**
     * CD1 is used twice: with the "AZ" prefix as the load key, and unchanged as DocNo when saving.
     * CD2 is sent only as CusNo.
     */
    private String CD1 = "", CD2 = "", DQJL = "";
    private ProgressDialog dialog;
    /**
     * Holds the last loaded record and stays null until a load response with a single result
     * arrives.
     */
    private KaiPiaoXinXi_HQ kphuoqu;
    /**
     * Replaced by the response list of each save; nothing in this class reads it.
     */
    private ArrayList<KaiPiaoXinXi_BC> kpbaocun = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaipiaoxinxi_activity);
        CD1 = getIntent().getStringExtra("CD1");
        CD2 = getIntent().getStringExtra("CD2");
        DQJL = getIntent().getStringExtra("DQJL");
        initview();
        Get_KPXX();
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        baocun = (Button) findViewById(R.id.baocun);
        baocun.setOnClickListener(this);

        edt1 = (EditText) findViewById(R.id.edt1);
        edt2 = (EditText) findViewById(R.id.edt2);
        edt3 = (EditText) findViewById(R.id.edt3);
        edt4 = (EditText) findViewById(R.id.edt4);
        edt5 = (EditText) findViewById(R.id.edt5);
        edt6 = (EditText) findViewById(R.id.edt6);
        edt7 = (EditText) findViewById(R.id.edt7);
        edt71 = (EditText) findViewById(R.id.edt71);

        edt8 = (EditText) findViewById(R.id.edt8);
        edt9 = (EditText) findViewById(R.id.edt9);
        edt10 = (EditText) findViewById(R.id.edt10);
        edt11 = (EditText) findViewById(R.id.edt11);
        edt12 = (EditText) findViewById(R.id.edt12);

        kp_z1 = (TextView) findViewById(R.id.kp_z1);
        kp_z1.setOnClickListener(this);

        kp_z2 = (TextView) findViewById(R.id.kp_z2);
        kp_z2.setOnClickListener(this);

        kaipiaoneirong_k = (LinearLayout) findViewById(R.id.kaipiaoneirong_k);

        // The save button is hidden right after binding, so the baocun branch of onClick runs only
        // once the button is visible again.
        baocun.setVisibility(View.GONE);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.baocun:
                BAOCUN_KPXX();
                break;
            // Toggles the panel that holds the two fixed choices for edt6.
            case R.id.edt6:
                if (kaipiaoneirong_k.getVisibility() == View.GONE) {
                    kaipiaoneirong_k.setVisibility(View.VISIBLE);
                } else {
                    kaipiaoneirong_k.setVisibility(View.GONE);
                }
                break;
            // Each choice writes a fixed label into edt6, replacing the loaded AddTel value, and
            // then hides the panel again.
            case R.id.kp_z1:
                edt6.setText("维修费");
                kaipiaoneirong_k.setVisibility(View.GONE);
                break;
            case R.id.kp_z2:
                edt6.setText("清单");
                kaipiaoneirong_k.setVisibility(View.GONE);
                break;
        }

    }


    private void Get_KPXX() {
        // For example, CD1 "1001" gives the key "AZ1001".
        KaiPiaoXinXi_HQ1 kaipiaohuoqu1 = new KaiPiaoXinXi_HQ1("AZ" + CD1);
        new NewSender_CRM().send(kaipiaohuoqu1, new RequestListener<KaiPiaoXinXi_HQ>() {
            @Override
            public void onReceived(final BaseResultEntity<KaiPiaoXinXi_HQ> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {


                        kphuoqu = result.getRespSingResult();
                        // A response with no single result leaves every field as it was.
                        if (kphuoqu == null) {
                            return;
                        }
                        // The service sends the literal text "null" for a missing value, so that
                        // text clears the field instead of being shown. The same test is repeated
                        // for every field below. Fields map in order: Taitou, FPType, Shuihao,
                        // KHHang, YHID1 and AddTel go to edt1 to edt6.
                        if (kphuoqu.getTaitou().equals("null")) {
                            edt1.setText("");
                        } else {
                            edt1.setText(kphuoqu.getTaitou());
                        }

                        if (kphuoqu.getFPType().equals("null")) {
                            edt2.setText("");
                        } else {
                            edt2.setText(kphuoqu.getFPType());
                        }
                        if (kphuoqu.getShuihao().equals("null")) {
                            edt3.setText("");
                        } else {
                            edt3.setText(kphuoqu.getShuihao());
                        }
                        if (kphuoqu.getKHHang().equals("null")) {
                            edt4.setText("");
                        } else {
                            edt4.setText(kphuoqu.getKHHang());
                        }
                        if (kphuoqu.getYHID1().equals("null")) {
                            edt5.setText("");
                        } else {
                            edt5.setText(kphuoqu.getYHID1());
                        }
                        if (kphuoqu.getAddTel().equals("null")) {
                            edt6.setText("");
                        } else {
                            edt6.setText(kphuoqu.getAddTel());
                        }
                        if (kphuoqu.getSFXMAmount().equals("null")) {
                            edt7.setText("");
                        } else {
                            edt7.setText(kphuoqu.getSFXMAmount());
                        }

                        // SFAmount goes into edt71, which sits between edt7 and edt8. BAOCUN_KPXX
                        // reads it back in that same position.
                        if (kphuoqu.getSFAmount().equals("null")) {
                            edt71.setText("");
                        } else {
                            edt71.setText(kphuoqu.getSFAmount());
                        }


                        if (kphuoqu.getSJWP1().equals("null")) {
                            edt8.setText("");
                        } else {
                            edt8.setText(kphuoqu.getSJWP1());
                        }


                        if (kphuoqu.getAddNameTel().equals("null")) {
                            edt9.setText("");
                        } else {
                            edt9.setText(kphuoqu.getAddNameTel());
                        }

                        if (kphuoqu.getSQName().equals("null")) {
                            edt10.setText("");
                        } else {
                            edt10.setText(kphuoqu.getSQName());
                        }
                        if (kphuoqu.getGHPJ1().equals("null")) {
                            edt11.setText("");
                        } else {
                            edt11.setText(kphuoqu.getGHPJ1());
                        }
                        if (kphuoqu.getReMemo().equals("null")) {
                            edt12.setText("");
                        } else {
                            edt12.setText(kphuoqu.getReMemo());
                        }


                    }
                });
            }

            // The posted Runnable is empty, so a failed load shows nothing and leaves the fields
            // as laid out.
            @Override
            public void onError(Exception exception, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });


            }
        });
    }

    // Escapes characters that would break out of a quoted XML attribute value
    private static String escapeXml(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    private void BAOCUN_KPXX() {
        // Each field value is escaped because it sits between single quotes. For example, "A&B" in
        // edt1 becomes Taitou='A&amp;B'. CusNo and DocNo take CD2 and CD1 without escaping, and
        // Type is always 'az'. The names YHID, SJWP and GHPJ drop the trailing 1 that the load
        // getters carry.
        String CanShu = "<root>" +
                "<DataM " +
                "CusNo='" + CD2 + "' " +
                "Taitou='" + escapeXml(edt1.getText().toString()) + "' " +
                "FPType='" + escapeXml(edt2.getText().toString()) + "' " +
                "Shuihao='" + escapeXml(edt3.getText().toString()) + "' " +
                "KHHang='" + escapeXml(edt4.getText().toString()) + "' " +
                "YHID='" + escapeXml(edt5.getText().toString()) + "' " +
                "AddTel='" + escapeXml(edt6.getText().toString()) + "' " +
                "SFXMAmount='" + escapeXml(edt7.getText().toString()) + "' " +
                "SFAmount='" + escapeXml(edt71.getText().toString()) + "' " +
                "SJWP='" + escapeXml(edt8.getText().toString()) + "' " +
                "AddNameTel='" + escapeXml(edt9.getText().toString()) + "' " +
                "SQName='" + escapeXml(edt10.getText().toString()) + "' " +
                "GHPJ='" + escapeXml(edt11.getText().toString()) + "' " +
                "ReMemo='" + escapeXml(edt12.getText().toString()) + "' " +
                "DocNo ='" + CD1 + "' " +
                "Type  ='az'></DataM>" +
                "</root>";

        KaiPiaoXinXi_BC1 bc1 = new KaiPiaoXinXi_BC1(CanShu);
        new NewSender_CRM().send(bc1, new RequestListener<KaiPiaoXinXi_BC>() {
            @Override
            public void onReceived(final BaseResultEntity<KaiPiaoXinXi_BC> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        // Any received response counts as success: the toast is shown and the
                        // screen closes whatever the list holds.
                        kpbaocun = (ArrayList<KaiPiaoXinXi_BC>) result.getRespResult();
                        showToast("保存成功");
                        finish();

                    }
                });
            }

            // On a failure nothing is shown and the screen stays open, so the user can press save
            // again.
            @Override
            public void onError(Exception exception, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {


                    }
                });
            }
        });
    }

}
