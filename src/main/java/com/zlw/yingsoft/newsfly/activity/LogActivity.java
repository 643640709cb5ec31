/*
 * Signs a user in against the server address they type. onCreate refills the address and user name
 * from the last login, and onClick checks the three fields in order, points Contants.WEBURL at the
 * typed address and sends the user name and password. A reply with at least one staff record
 * stores the login and the staff details, opens MainActivity and closes this page. An empty reply
 * or an error only dismisses the progress dialog and shows a toast.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.UserEntity;
import com.zlw.yingsoft.newsfly.fragment.BaseFragment;
import com.zlw.yingsoft.newsfly.network.StaffInfoRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.Contants;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * 登录: server address, user and password. The server address is kept without the scheme, under
 * the cache key "url", and the requests go to "http://" + url.
 */
public class LogActivity extends BaseActivity implements View.OnClickListener {
    private EditText login_url, login_user, login_pass;
    private Button login_btn;
    /**
     * Created once here and shown for each login attempt; every reply path dismisses it.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        login_url = (EditText) findViewById(R.id.login_url);
        login_user = (EditText) findViewById(R.id.login_user);
        login_pass = (EditText) findViewById(R.id.login_pass);
        login_btn = (Button) findViewById(R.id.login_btn);
        login_btn.setOnClickListener(this);
        dialog = ProgressDialog.showDialog(this);
        // The last login fills the form again.
        if (!ValidateUtil.isNull(getWeburl())) login_url.setText(getWeburl());
        if (!ValidateUtil.isNull(getUsername())) login_user.setText(getUsername());
    }

    @Override
    public void onClick(View v) {
        // The address and user name are trimmed, but the password is taken exactly as typed,
        // spaces included.
        final String url = login_url.getText().toString().trim();
        final String user = login_user.getText().toString().trim();
        final String pass = login_pass.getText().toString();
        // Only the first empty field is reported, checked in the order address, then user, then
        // password.
        if (ValidateUtil.isNull(url)) {
            showToast("请输入服务器地址！");
        } else if (ValidateUtil.isNull(user)) {
            showToast("请输入用户名！");
        } else if (ValidateUtil.isNull(pass)) {
            showToast("请输入密码！");
        } else {
            // Set before the request is built, and left in place even when the login fails.
            Contants.WEBURL = "http://" + url;
            dialog.show();
            new NewSender().send(new StaffInfoRequest(user, pass), new RequestListener<UserEntity>() {
                @Override
                public void onReceived(final BaseResultEntity<UserEntity> result, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            // A null or empty result list is read as wrong credentials; only the
                            // first staff record is used.
                            if (result.getRespResult() == null || result.getRespResult().isEmpty()) {
                                showToast("用户名或密码错误！");
                                return;
                            }
                            UserEntity u = result.getRespResult().get(0);
                            userInfo.put(BaseFragment.WEBURL, url);
                            userInfo.put(BaseFragment.USERNAME, user);
                            userInfo.put(BaseFragment.USERPASS, pass);
                            userInfo.put(BaseFragment.STAFFNO, u.getStaffNo());
                            userInfo.put(BaseFragment.STAFFNAME, u.getStaffName());
                            userInfo.put(BaseFragment.IFAP, u.getIfAP1());
                            userInfo.put("DeptNo", u.getDeptNo());
                            // The token and the two flags go to a second store and are committed
                            // before MainActivity is started.
                            userInfo_xqf.edit().putString(BaseFragment.TOKEN, u.getAccessToken())
                                    .putString(BaseFragment.IFPD, u.getIfPd())
                                    .putString(BaseFragment.IFCK, u.getIfCK()).commit();
                            startActivity(new Intent(LogActivity.this, MainActivity.class));
                            // Finishing removes the login page, so going back from the home screen
                            // does not return to it.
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
}
