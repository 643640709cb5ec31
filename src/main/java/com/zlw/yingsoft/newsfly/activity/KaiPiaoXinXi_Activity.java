/*
 * Shows and edits the invoicing details for one record chosen through intent extras. On creation
 * it binds the views and hides the save button unless CD14 is "1". It then calls Get_KPXX, which
 * fetches the stored details through NewSender_CRM and copies each value into its input. The
 * invoice type is picked from a panel that toggles open and offers two fixed choices. Saving runs
 * a required-field check in onClick; BAOCUN_KPXX then escapes the edited values into a one-element
 * XML string, sends it, and closes the screen once a response arrives.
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

public class KaiPiaoXinXi_Activity extends BaseActivity implements View.OnClickListener{
    /**
     * Each input maps to one getter of KaiPiaoXinXi_HQ in Get_KPXX and to one attribute in
     * BAOCUN_KPXX. edt71 sits between edt7 and edt8 in both orders.
     */
    private EditText edt1,edt3,edt4,edt5,edt6,edt7,edt71,edt8,edt9,edt10,edt11,edt12;
    /**
     * edt2 is a TextView, not an editable field. Its text is set only by tapping fplx1 or fplx2,
     * or by the fetched FPType.
     */
    private TextView edt2,kp_z1,kp_z2;
    private LinearLayout fapiaoleixing_k,kaipiaoneirong_k;
    private ImageView fanhui_;
    private Button baocun;
    private TextView fplx1,fplx2;
    private ProgressDialog dialog;

    //数据

    private String CD1="",CD2="",CD14="",DQJL="";
    private ArrayList<KaiPiaoXinXi_BC> kpbaocun=new ArrayList<>();
    /**
     * Holds the last fetched record. It stays null until Get_KPXX's response arrives, and a null
     * response leaves the form blank.
     */
    private KaiPiaoXinXi_HQ kphuoqu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaipiaoxinxi_activity);
        CD1=getIntent().getStringExtra("CD1");
        CD2=getIntent().getStringExtra("CD2");
        CD14=getIntent().getStringExtra("CD14");
        DQJL=getIntent().getStringExtra("DQJL");


        // initview must run after the extras are read, because it checks CD14. It must also run
        // before Get_KPXX, because the response handler writes into the views it binds.
        initview();
        Get_KPXX();
    }

    private void initview(){
        fanhui_=(ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        baocun=(Button) findViewById(R.id.baocun);
        baocun.setOnClickListener(this);

        edt1=(EditText) findViewById(R.id.edt1);

        edt2=(TextView) findViewById(R.id.edt2);
        edt2.setOnClickListener(this);
        fplx1=(TextView) findViewById(R.id.fplx1);
        fplx1.setOnClickListener(this);
        fplx2=(TextView) findViewById(R.id.fplx2);
        fplx2.setOnClickListener(this);
        fapiaoleixing_k=(LinearLayout) findViewById(R.id.fapiaoleixing_k);

        edt3=(EditText) findViewById(R.id.edt3);
        edt4=(EditText) findViewById(R.id.edt4);
        edt5=(EditText) findViewById(R.id.edt5);
        edt6=(EditText) findViewById(R.id.edt6);
        edt7=(EditText) findViewById(R.id.edt7);
        edt71=(EditText) findViewById(R.id.edt71);
        edt8=(EditText) findViewById(R.id.edt8);
        edt9=(EditText) findViewById(R.id.edt9);
        edt10=(EditText) findViewById(R.id.edt10);
        edt11=(EditText) findViewById(R.id.edt11);
        edt12=(EditText) findViewById(R.id.edt12);
        kp_z1=(TextView) findViewById(R.id.kp_z1);
        kp_z1.setOnClickListener(this);
        kp_z2=(TextView) findViewById(R.id.kp_z2);
        kp_z2.setOnClickListener(this);
        kaipiaoneirong_k=(LinearLayout) findViewById(R.id.kaipiaoneirong_k);

        //权限处理

        if(!CD14.equals("1")){
            baocun.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fanhui_:
                finish();
                break;
            case R.id.edt2:
                // Tapping the type field toggles the choice panel open or closed. Picking either
                // choice also closes it.
                if(fapiaoleixing_k.getVisibility()==View.GONE){
                    fapiaoleixing_k.setVisibility(View.VISIBLE);
                }else {
                    fapiaoleixing_k.setVisibility(View.GONE);
                }
                break;
            case R.id.fplx1:
                edt2.setText("普票");
                fapiaoleixing_k.setVisibility(View.GONE);
                break;
            case R.id.fplx2:
                edt2.setText("增票");
                fapiaoleixing_k.setVisibility(View.GONE);
                break;

            case R.id.baocun:
                // Both branches require the same twelve fields in the same order, so the chosen
                // type does not change what is required. Each check stops at the first empty field
                // and shows that field's message. The remark in edt12 is never checked and may be
                // left empty.
                if (edt2.getText().toString().equals("普票")){
                    if (ValidateUtil.isNull(edt1.getText().toString())) {
                        showToast("用户全称不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt2.getText().toString())) {
                        showToast("发票类型不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt3.getText().toString())) {
                        showToast("纳税人号不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt4.getText().toString())) {
                        showToast("开户银行不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt5.getText().toString())) {
                        showToast("银行账号不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt6.getText().toString())) {
                        showToast("注册地址及电话不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt7.getText().toString())) {
                        showToast("收费项目不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt71.getText().toString())) {
                        showToast("金额不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt8.getText().toString())) {
                        showToast("随寄物品不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt9.getText().toString())) {
                        showToast("邮寄地址收件人电话不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt10.getText().toString())) {
                        showToast("申请人不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt11.getText().toString())) {
                        showToast("更换的配件不能为空");
                        return;
                    }

                }else {
                    if (ValidateUtil.isNull(edt1.getText().toString())) {
                        showToast("用户全称不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt2.getText().toString())) {
                        showToast("发票类型不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt3.getText().toString())) {
                        showToast("纳税人号不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt4.getText().toString())) {
                        showToast("开户银行不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt5.getText().toString())) {
                        showToast("银行账号不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt6.getText().toString())) {
                        showToast("注册地址及电话不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt7.getText().toString())) {
                        showToast("收费项目不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt71.getText().toString())) {
                        showToast("金额不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt8.getText().toString())) {
                        showToast("随寄物品不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt9.getText().toString())) {
                        showToast("邮寄地址收件人电话不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt10.getText().toString())) {
                        showToast("申请人不能为空");
                        return;
                    }
                    if (ValidateUtil.isNull(edt11.getText().toString())) {
                        showToast("更换的配件不能为空");
                        return;
                    }
                }

                // Reached only when every check above has passed.
                BAOCUN_KPXX();
                break;

        }
    }

    // 获取开票信息
    private void Get_KPXX(){
        // The lookup key is "WX" followed by CD1; for example, CD1 "123" sends "WX123". The save
        // later sends CD1 alone as DocNo, with Type set to wx.
        KaiPiaoXinXi_HQ1 kaiPiaoXinXi_hq1=new KaiPiaoXinXi_HQ1("WX"+CD1);
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(kaiPiaoXinXi_hq1, new RequestListener<KaiPiaoXinXi_HQ>() {
            @Override
            public void onReceived(BaseResultEntity<KaiPiaoXinXi_HQ> result, IRequest<?> request) {
                // View updates happen inside the Runnable handed to MyPost.post rather than
                // directly in the callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kphuoqu=result.getRespSingResult();
                        if(kphuoqu==null){
                            return;
                        }

                        // Every field below follows one rule: a value equal to the text "null"
                        // becomes an empty input, and any other value is shown as it is. Whatever
                        // FPType holds is placed in edt2 without being compared to the two fixed
                        // choices.
                        if(kphuoqu.getTaitou().equals("null")){
                            edt1.setText("");
                        }else {
                            edt1.setText(kphuoqu.getTaitou());
                        }

                        if(kphuoqu.getFPType().equals("null")){
                            edt2.setText("");
                        }else {
                            edt2.setText(kphuoqu.getFPType());
                        }
                        if(kphuoqu.getShuihao().equals("null")){
                            edt3.setText("");
                        }else {
                            edt3.setText(kphuoqu.getShuihao());
                        }

                        if(kphuoqu.getKHHang().equals("null")){
                            edt4.setText("");
                        }else {
                            edt4.setText(kphuoqu.getKHHang());
                        }

                        if(kphuoqu.getYHID1().equals("null")){
                            edt5.setText("");
                        }else {
                            edt5.setText(kphuoqu.getYHID1());
                        }

                        if(kphuoqu.getAddTel().equals("null")){
                            edt6.setText("");
                        }else {
                            edt6.setText(kphuoqu.getAddTel());
                        }

                        if(kphuoqu.getSFXMAmount().equals("null")){
                            edt7.setText("");
                        }else {
                            edt7.setText(kphuoqu.getSFXMAmount());
                        }

                        if(kphuoqu.getSFAmount().equals("null")){
                            edt71.setText("");
                        }else {
                            edt71.setText(kphuoqu.getSFAmount());
                        }

                        if(kphuoqu.getSJWP1().equals("null")){
                            edt8.setText("");
                        }else {
                            edt8.setText(kphuoqu.getSJWP1());
                        }

                        if(kphuoqu.getAddNameTel().equals("null")){
                            edt9.setText("");
                        }else {
                            edt9.setText(kphuoqu.getAddNameTel());
                        }

                        if(kphuoqu.getSQName().equals("null")){
                            edt10.setText("");
                        }else {
                            edt10.setText(kphuoqu.getSQName());
                        }

                        if(kphuoqu.getGHPJ1().equals("null")){
                            edt11.setText("");
                        }else {
                            edt11.setText(kphuoqu.getGHPJ1());
                        }

                        if(kphuoqu.getReMemo().equals("null")){
                            edt12.setText("");
                        }else {
                            edt12.setText(kphuoqu.getReMemo());
                        }
                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });
    }

    // 转义 XML 属性值中的特殊字符
    private static String xmlAttr(String s){
        // Ampersand must be replaced first. For "a<b" the result is "a&lt;b", but if & were
        // handled after <, the new "&lt;" would become "&amp;lt;". Escaping both quote kinds stops
        // a quote in the value from ending the single-quoted attributes built in BAOCUN_KPXX.
        return s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("'","&apos;").replace("\"","&quot;");
    }

    //保存开票信息
    private void BAOCUN_KPXX(){
        // Builds one DataM element whose attributes mirror the form. YHID, SJWP and GHPJ take
        // edt5, edt8 and edt11, matching the YHID1, SJWP1 and GHPJ1 values read in Get_KPXX. Typed
        // values pass through xmlAttr, CusNo and DocNo come from the intent extras, and Type is
        // fixed to wx.
        String kpxxxx="<root><DataM CusNo='"+CD2+"' Taitou='"+xmlAttr(edt1.getText().toString())+"' FPType='"+xmlAttr(edt2.getText().toString())+"' Shuihao='"+xmlAttr(edt3.getText().toString())+"' KHHang='"+xmlAttr(edt4.getText().toString())+"' YHID='"+xmlAttr(edt5.getText().toString())+"' AddTel='"+xmlAttr(edt6.getText().toString())+"' SFXMAmount='"+xmlAttr(edt7.getText().toString())+"' SFAmount='"+xmlAttr(edt71.getText().toString())+"' SJWP='"+xmlAttr(edt8.getText().toString())+"' AddNameTel='"+xmlAttr(edt9.getText().toString())+"' SQName='"+xmlAttr(edt10.getText().toString())+"' GHPJ='"+xmlAttr(edt11.getText().toString())+"' ReMemo='"+xmlAttr(edt12.getText().toString())+"' DocNo ='"+CD1+"' Type  ='wx'></DataM></root>";
        KaiPiaoXinXi_BC1 kaiPiaoXinXi_bc1=new KaiPiaoXinXi_BC1(kpxxxx);
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(kaiPiaoXinXi_bc1, new RequestListener<KaiPiaoXinXi_BC>() {
            @Override
            public void onReceived(BaseResultEntity<KaiPiaoXinXi_BC> result, IRequest<?> request) {
                // Any response is treated as success: the toast shows and the screen closes
                // without looking at the returned list.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kpbaocun=(ArrayList) result.getRespResult();
                        showToast("保存成功");
                        finish();
                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });
    }

}
