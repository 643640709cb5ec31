/*
 * Screen for changing the signed-in user's password. It reads the old password, a new password and
 * a repeat of the new one, and checks them on the device. If they pass, it sends a change request
 * that also carries the staff number and user name from the base activity. Both network callbacks
 * post their work through MyPost before touching the screen. On success the returned list is
 * stored, a message is shown and the screen closes; on failure the exception message is shown.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.XiuGaiMiMa;
import com.zlw.yingsoft.newsfly.network.XiuGaiMiMa1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 设置密码
 */


public class SheZhiMiMa extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_;//返回按钮，
    private Button xg_mima_anniu;
    private EditText mima_1;
    private EditText mima_2;
    private EditText mima_3;
    /**
     * Starts empty and is replaced as a whole by the server's result list when the change
     * succeeds.
     */
    private ArrayList<XiuGaiMiMa> shezhimima = new ArrayList<XiuGaiMiMa>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shezhimima);
        initview();
    }

    //初始化控件
    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        mima_1 = (EditText) findViewById(R.id.mima_1);//旧密码
        mima_2= (EditText) findViewById(R.id.mima_2);//新密码
        mima_3= (EditText) findViewById(R.id.mima_3);//重复输入
        xg_mima_anniu = (Button) findViewById(R.id.xg_mima_anniu);//修改密码按钮
        xg_mima_anniu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the change button are registered with this listener, so only
        // their ids arrive here.
        switch (v.getId()) {
            case R.id.fanhui_://返回按钮
                finish();
                break;
            // The checks run in order and stop at the first failure. For example, with both the
            // old and new fields empty, only the old-password message appears. The request is sent
            // only when all three fields are filled and the last two match exactly, case included.
            case R.id.xg_mima_anniu://修改密码点击事件

                //----------判断是否为空
                if (ValidateUtil.isNull(mima_1.getText().toString())) {
                    showToast("旧密码不能为空");
                    return;
                }else if(ValidateUtil.isNull(mima_2.getText().toString())){
                    showToast("新密码不能为空");
                    return;
                }else if(ValidateUtil.isNull(mima_3.getText().toString())){
                    showToast("确认密码不能为空");
                    return;
                }else if(!mima_2.getText().toString().equals(mima_3.getText().toString())){
                    showToast("两次密码输入不一致");
                    return;
                }
                //----------判断是否为空

                //请求密码修改的网络请求
                SetSheZhiMiMa();
                break;
        }
    }

    private void SetSheZhiMiMa() {

        // The first argument is the literal string "false"; the old password goes before the new
        // one, both taken as typed.
        XiuGaiMiMa1 ma = new XiuGaiMiMa1("false", getStaffno(), getUsername(),
                mima_1.getText().toString(), mima_2.getText().toString());
        new NewSender().send(ma, new RequestListener<XiuGaiMiMa>() {
            @Override
            public void onReceived(final BaseResultEntity<XiuGaiMiMa> result, IRequest<?> send) {
                //密码重置成功之后，把数据返回到：shezhimima数组中
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response result is cast to ArrayList, so the sender must return that
                        // list type for this request.
                        shezhimima = (ArrayList<XiuGaiMiMa>) result.getRespResult();
                        showToast("重置密码成功");
                        // Closing after the toast returns the user to the previous screen.
                        finish();
                    }
                });
            }
            @Override
            public void onError(final Exception e, IRequest<?> send) {
                // On error the screen stays open, so the user can correct the input and try again.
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
