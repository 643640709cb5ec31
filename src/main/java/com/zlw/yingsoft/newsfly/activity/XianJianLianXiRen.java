/*
 * Form for adding a contact to a customer. The customer ID comes in as the CD2 extra, four text
 * fields hold the contact's data, and the save button sends them through NewSender_CRM. onClick
 * validates the first three fields before Set_LXR builds the ZengJiaKeHuLianXiRen1 request, and
 * both the success and the error callback hand their UI work to MyPost.post. After a successful
 * save the fields are cleared, so another contact can be entered for the same customer without
 * leaving the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZengJiaKeHuLianXiRen;
import com.zlw.yingsoft.newsfly.network.ZengJiaKeHuLianXiRen1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class XianJianLianXiRen extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private EditText edt1,edt2,edt3,edt4;
    private Button bctj_anniu;

    private String CD2 = "";// 客户ID
    /**
     * Holds the response list of the last successful save; each success replaces it rather than
     * appending to it.
     */
    private ArrayList<ZengJiaKeHuLianXiRen> xinzenglianxiren = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinzenglianxiren_layout);

        CD2 = getIntent().getStringExtra("CD2");// 客户ID

        initview();
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        edt1 = (EditText) findViewById(R.id.edt1);
        edt2 = (EditText) findViewById(R.id.edt2);
        edt3 = (EditText) findViewById(R.id.edt3);
        edt4 = (EditText) findViewById(R.id.edt4);

        bctj_anniu = (Button) findViewById(R.id.bctj_anniu);
        bctj_anniu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_:
                finish();
                break;

            case R.id.bctj_anniu:// 保存添加
                // The checks run in order and stop at the first blank field, so only one toast
                // appears. For example, with a name but no phone, the phone message shows and no
                // request is sent. The fourth field is not checked and may be sent empty.
                if(ValidateUtil.isNull(edt1.getText().toString())){
                    showToast("联系人名不能为空");
                    return;
                }
                if(ValidateUtil.isNull(edt2.getText().toString())){
                    showToast("联系电话不能为空");
                    return;
                }
                if(ValidateUtil.isNull(edt3.getText().toString())){
                    showToast("职务不能为空");
                    return;
                }
                Set_LXR();
                break;
        }
    }

    private void Set_LXR() {
        // Arguments follow the form order: customer ID, then the current text of the four fields,
        // so the request carries exactly what was on screen at the moment of the click.
        ZengJiaKeHuLianXiRen1 get = new ZengJiaKeHuLianXiRen1(CD2, edt1.getText().toString(), edt2.getText().toString(),
                edt3.getText().toString(), edt4.getText().toString());
        new NewSender_CRM().send(get, new RequestListener<ZengJiaKeHuLianXiRen>() {
            @Override
            public void onReceived(BaseResultEntity<ZengJiaKeHuLianXiRen> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xinzenglianxiren = (ArrayList<ZengJiaKeHuLianXiRen>) result.getRespResult();

                        // The fields are cleared only on success; on error the entered text stays
                        // so the user can send it again.
                        showToast("保存成功。");
                        edt1.setText("");
                        edt2.setText("");
                        edt3.setText("");
                        edt4.setText("");
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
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
