/*
 * Loads, edits and saves the invoice details of one repair document. onCreate reads the CD1, CD2
 * and CD14 extras and builds the form, then Get_KPXX fetches any saved details and copies them
 * into the thirteen inputs. The invoice type is picked from a two-item panel that opens under
 * edt2. The chosen type decides which fields the save button requires. BAOCUN_KPXX sends every
 * field as attributes of one XML element, and the screen closes when the server answers. When
 * either request fails, the user sees no message.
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
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class DWX_KaiPiaoXinXi_Activity extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private ProgressDialog dialog;
    private Button baocun;
    private EditText edt1;//用户全称
    private TextView edt2;//发票类型
    private EditText edt3;//纳税人号
    private EditText edt4;//开户银行
    private EditText edt5;//银行账号
    private EditText edt6;//注册地址及电话
    private EditText edt7;//收费项目
    private EditText edt71;//收费金额
    private EditText edt8;//寄送物品信息
    private EditText edt9;//邮寄地址、收件人、电话
    private EditText edt10;//申请人
    private EditText edt11;//更换的配件信息
    private EditText edt12;//备注
    /**
     * The document number. It is used with a "WX" prefix when loading and as DocNo when saving.
     */
    private String CD1 = "";
    /**
     * The customer number. It is sent only as the CusNo attribute when saving.
     */
    private String CD2 = "";
    /**
     * When this is exactly "1", the save button stays visible.
     */
    private String CD14 = "";
    /**
     * The panel holding the two invoice type choices. It is shown and hidden by taps on edt2.
     */
    private LinearLayout fapiaoleixing_k;
    private TextView fplx1, fplx2, kp_z1, kp_z2;
    private LinearLayout kaipiaoneirong_k;
    /**
     * The single record from the last load. It stays null when the server returns nothing.
     */
    private KaiPiaoXinXi_HQ kphuoqu;
    private ArrayList< KaiPiaoXinXi_BC> kpbaocun=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaipiaoxinxi_activity);
        // The extras are read before initview, which checks CD14.
        CD1 = getIntent().getStringExtra("CD1");
        CD2 = getIntent().getStringExtra("CD2");
        CD14 = getIntent().getStringExtra("CD14");
        initview();
        Get_KPXX();
    }


    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);


        baocun = (Button) findViewById(R.id.baocun);
        baocun.setOnClickListener(this);

        edt1 = (EditText) findViewById(R.id.edt1);
        // edt2 is a TextView, not an EditText, so the user cannot type a type. Its text comes only
        // from the two choices in the panel or from loaded data, and a tap on it toggles the
        // panel.
        edt2 = (TextView) findViewById(R.id.edt2);
        edt2.setOnClickListener(this);
        fplx1 = (TextView) findViewById(R.id.fplx1);
        fplx1.setOnClickListener(this);
        fplx2 = (TextView) findViewById(R.id.fplx2);
        fplx2.setOnClickListener(this);
        fapiaoleixing_k = (LinearLayout) findViewById(R.id.fapiaoleixing_k);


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
        // Any CD14 other than "1" hides the button. The form can then still be filled in and
        // viewed, but not saved.
        if (!CD14.equals("1")) {
            baocun.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.baocun:
                // The type text picks which fields are required. "普票" skips the bank (edt4),
                // account (edt5) and registered address (edt6) checks. Any other text, including
                // "增票" or an empty type, goes to the longer list. For example, with "增票", a filled
                // edt1, edt2 and edt3 but an empty edt4, the toast is "开户银行不能为空" and nothing is
                // sent. Checks run in field order and stop at the first empty field, so only one
                // message shows at a time.
                if (edt2.getText().toString().equals("普票")) {
                    if (ValidateUtil.isNull(edt1.getText().toString())) {
                        showToast("用户全称不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt2.getText().toString())) {
                        showToast("发票类型不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt3.getText().toString())) {
                        showToast("纳税人号不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt7.getText().toString())) {
                        showToast("收费项目不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt71.getText().toString())) {
                        showToast("金额不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt8.getText().toString())) {
                        showToast("随寄物品不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt9.getText().toString())) {
                        showToast("邮寄地址收件人电话不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt10.getText().toString())) {
                        showToast("申请人不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt11.getText().toString())) {
                        showToast("更换的配件不能为空");
                        return;
                    }
                } else {
                    // When the type is empty, this branch runs. edt1 is checked first, and then
                    // edt2 produces the missing-type message.
                    if (ValidateUtil.isNull(edt1.getText().toString())) {
                        showToast("用户全称不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt2.getText().toString())) {
                        showToast("发票类型不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt3.getText().toString())) {
                        showToast("纳税人号不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt4.getText().toString())) {
                        showToast("开户银行不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt5.getText().toString())) {
                        showToast("银行账号不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt6.getText().toString())) {
                        showToast("注册地址及电话不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt7.getText().toString())) {
                        showToast("收费项目不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt71.getText().toString())) {
                        showToast("金额不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt8.getText().toString())) {
                        showToast("随寄物品不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt9.getText().toString())) {
                        showToast("邮寄地址收件人电话不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt10.getText().toString())) {
                        showToast("申请人不能为空");
                        return;
                    } else if (ValidateUtil.isNull(edt11.getText().toString())) {
                        showToast("更换的配件不能为空");
                        return;
                    }
                }
                // Reached only when every required field in the chosen branch has text. The remark
                // edt12 is never required.
                BAOCUN_KPXX();
                break;

            case R.id.edt2:
                // Each tap on the type field flips the panel between shown and hidden.
                if (fapiaoleixing_k.getVisibility() == View.GONE) {
                    fapiaoleixing_k.setVisibility(View.VISIBLE);
                } else {
                    fapiaoleixing_k.setVisibility(View.GONE);
                }
                break;
            case R.id.fplx1:
                // Choosing a type writes its text into edt2 and closes the panel. That text is
                // what the save branch compares with "普票".
                edt2.setText("普票");
                fapiaoleixing_k.setVisibility(View.GONE);
                break;
            case R.id.fplx2:
                edt2.setText("增票");
                fapiaoleixing_k.setVisibility(View.GONE);
                break;

        }
    }


    private void Get_KPXX() {
        // The key is CD1 with "WX" in front; for a CD1 of "123", the request carries "WX123".
        KaiPiaoXinXi_HQ1 kp_hq1 = new KaiPiaoXinXi_HQ1("WX" + CD1);
        new NewSender_CRM().send(kp_hq1, new RequestListener<KaiPiaoXinXi_HQ>() {
            @Override
            public void onReceived(final BaseResultEntity<KaiPiaoXinXi_HQ> entity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null single result (no invoice details yet) leaves the form empty.
                        kphuoqu = entity.getRespSingResult();
                        // If no details have been saved yet, the server's single result is null.
                        // In that case no field is touched, and the form keeps its empty layout
                        // text.
                        if (kphuoqu == null) {
                            return;
                        }
                        // Missing values arrive as the literal text "null". Each of the thirteen
                        // fields maps that text to an empty input, so "null" is never shown or
                        // sent back on save.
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
                        // The bank account is read from YHID1 here but saved as the YHID
                        // attribute. The SJWP1/SJWP and GHPJ1/GHPJ pairs below work the same way.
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

            @Override
            public void onError(final Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // errors are ignored
                    }
                });
            }
        });
    }

    private void BAOCUN_KPXX() {
        // Every typed value goes through escapeXml, so a quote, ampersand or angle bracket in a
        // field cannot break the attribute it sits in. CD2 and CD1 are inserted as they are. Type
        // is always 'wx', which matches the "WX" prefix used when loading by the same CD1.
        String savekp = "<root><DataM CusNo='" + CD2 + "' Taitou='" + escapeXml(edt1.getText().toString()) + "' FPType='" + escapeXml(edt2.getText().toString()) + "' Shuihao='" + escapeXml(edt3.getText().toString()) + "' KHHang='" + escapeXml(edt4.getText().toString()) + "' YHID='" + escapeXml(edt5.getText().toString()) + "' AddTel='" + escapeXml(edt6.getText().toString()) + "' SFXMAmount='" + escapeXml(edt7.getText().toString()) + "' SFAmount='" + escapeXml(edt71.getText().toString()) + "' SJWP='" + escapeXml(edt8.getText().toString()) + "' AddNameTel='" + escapeXml(edt9.getText().toString()) + "' SQName='" + escapeXml(edt10.getText().toString()) + "' GHPJ='" + escapeXml(edt11.getText().toString()) + "' ReMemo='" + escapeXml(edt12.getText().toString()) + "' DocNo ='" + CD1 + "' Type  ='wx'></DataM></root>";
        KaiPiaoXinXi_BC1 kpbc1 = new KaiPiaoXinXi_BC1(savekp);
        new NewSender_CRM().send(kpbc1, new RequestListener<KaiPiaoXinXi_BC>() {
            @Override
            public void onReceived(final BaseResultEntity<KaiPiaoXinXi_BC> entity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response is kept in kpbaocun. Success is then confirmed and the form
                        // closes at once, so the user returns to the previous screen rather than
                        // seeing the saved values reloaded.
                        kpbaocun=(ArrayList<KaiPiaoXinXi_BC>)entity.getRespResult();
                        showToast("保存成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // errors are ignored
                    }
                });
            }
        });
    }

    // Escapes characters that would break out of an XML attribute value
    private static String escapeXml(String value) {
        // The ampersand is replaced first, so the entities added after it are not escaped again.
        // For example, a&b<c becomes a&amp;b&lt;c, and a double quote becomes &quot;.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }
}
