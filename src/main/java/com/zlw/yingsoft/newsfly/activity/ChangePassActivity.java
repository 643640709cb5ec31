/*
 * Changes the signed-in user's password. initview binds the views and builds the progress dialog,
 * then initlitense wires both buttons to onClick. Submit runs local checks, and only when all of
 * them pass does getsubmit send the old password and both copies of the new one with the staff
 * number and name. The reply message is shown as a toast and the screen closes; on a network error
 * it stays open with the inputs kept.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.network.ChangePassRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

public class ChangePassActivity extends BaseActivity implements View.OnClickListener {

	private Button reback,submit;

	private ProgressDialog dialog;
	
	private EditText oldpass,newspass,newspassagain;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepass);
		initview();
		initlitense();
	}

	private void initview() {
		reback = (Button) findViewById(R.id.reback);
		oldpass = (EditText) findViewById(R.id.oldpass);
		newspass = (EditText) findViewById(R.id.newspass);
		newspassagain = (EditText) findViewById(R.id.newspassagain);
		submit = (Button) findViewById(R.id.submit);
		dialog = ProgressDialog.showDialog(ChangePassActivity.this);
	}

	private void initlitense() {
		reback.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback:
			this.finish();
			System.gc();
			break;
		case R.id.submit:
			// Checks run in order and only the first failure is reported; for example, an empty
			// old password plus mismatched new ones shows only the old-password prompt.
			if (ValidateUtil.isNull(oldpass.getText().toString())) {
				showToast("请输入原密码！");
			}else if (ValidateUtil.isNull(newspass.getText().toString())) {
				showToast("请输入新密码！");
			}else if (ValidateUtil.isNull(newspassagain.getText().toString())) {
				showToast("请再次输入新密码！");
			}else if (!newspass.getText().toString().equals(newspassagain.getText().toString())) {
				showToast("两次新密码输入不一致，请核对！");
			}else{
				getsubmit();
			}
			break;
		default:
			break;
		}
	}

	private void getsubmit() {
		dialog.show();
		ChangePassRequest request = new ChangePassRequest(getStaffno(),getStaffname(),oldpass.getText().toString(),newspass.getText().toString(),newspassagain.getText().toString());
		NewSender newSender = new NewSender();
		newSender.send(request, new RequestListener<BaseEntity>() {
			public void onReceived(BaseResultEntity<BaseEntity> response,IRequest<?> request) {
				final BaseResultEntity<BaseEntity> result = response;
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						
						showToast(result.getRespMessage());
						
						// The screen closes on any reply, so the server's message is the only
						// feedback on whether the change was accepted.
						finish();
						System.gc();
					}
				});
			}

			// A transport error keeps the screen open with all three fields filled, so the user
			// can submit again without retyping.
			public void onError(final Exception ex, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						showToast(ex.getMessage());
					}
				});
			}
		});
		
	}

}
