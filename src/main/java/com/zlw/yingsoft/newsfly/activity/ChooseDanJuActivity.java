/*
 * Loads a list of documents for the current staff member, lets the user tick any number of them,
 * and returns the ticked ones to the caller. initdata requests the list with the token and staff
 * number and, once it arrives, builds a DanJuAdapter over it. Each row tap flips that row's
 * checkbox, stores the state in the adapter's shared selection map and rebuilds chooselist from
 * it. Submit hands chooselist back as the "carDocList" parcelable list under result code 2.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.DanJuAdapter;
import com.zlw.yingsoft.newsfly.entity.CarDocEntity;
import com.zlw.yingsoft.newsfly.network.CarDocRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

public class ChooseDanJuActivity extends BaseActivity implements View.OnClickListener {
	private Button reback, submit;
	private ListView list;

	private ProgressDialog dialog;

	private DanJuAdapter adapter;

	private ArrayList<CarDocEntity> carDocList = new ArrayList<CarDocEntity>();

	/**
	 * Rebuilt from scratch on every row tap, so it matches the checkbox states and keeps list
	 * order.
	 */
	private ArrayList<CarDocEntity> chooselist = new ArrayList<CarDocEntity>();
	
	private int RESULTCODE = 2;
	/**
	 * After each tap these hold the fields of the last checked row in list order, or keep their
	 * earlier values when nothing is checked.
	 */
	String DocNo = "",CusName="",AmountTrn="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bianhao_layout);

		initView();
		initdata();
		initlitense();
	}

	private void initlitense() {
		reback.setOnClickListener(this);
		submit.setOnClickListener(this);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
				DanJuAdapter.ViewHolder holder = (DanJuAdapter.ViewHolder) view.getTag();
				holder.item_cb.toggle(); // 对勾框呈现打勾或取消
				DanJuAdapter.getIsSelected().put(position, holder.item_cb.isChecked());// 将CheckBox的选中状况记录下来

				// Scans every position; for example, with rows 0 and 2 ticked, chooselist becomes
				// [row 0, row 2] and DocNo takes row 2's number.
				chooselist.clear();
				for (int i = 0; i < carDocList.size(); i++) {
					if (DanJuAdapter.getIsSelected().get(i)) {
						chooselist.add(carDocList.get(i));
						DocNo=carDocList.get(i).getDocNo();
						CusName=carDocList.get(i).getCusName();
						AmountTrn=carDocList.get(i).getAmountTrn();
					}
				}
			}
		});
	}

	private void initView() {
		reback = (Button) findViewById(R.id.reback);
		submit = (Button) findViewById(R.id.submit);
		list = (ListView) findViewById(R.id.list);
		dialog = ProgressDialog.showDialog(ChooseDanJuActivity.this);
	}

	private void initdata() {
		dialog.show();
		CarDocRequest request = new CarDocRequest(this.getToKen(), this.getStaffno());
		NewSender newSender = new NewSender();
		newSender.send(request, new RequestListener<CarDocEntity>() {
			public void onReceived(BaseResultEntity<CarDocEntity> response, IRequest<?> request) {
				final BaseResultEntity<CarDocEntity> result = response;
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// The adapter and the tap handler both index this list by position, so it
						// must be replaced before the adapter is built over it.
						carDocList = (ArrayList<CarDocEntity>) result.getRespResult();
						adapter = new DanJuAdapter(ChooseDanJuActivity.this, carDocList);
						list.setAdapter(adapter);
					}
				});
			}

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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback:
			this.finish();
			System.gc();
			break;
		case R.id.submit:
			// 单号传递回去
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// putParcelableArrayList needs CarDocEntity to be Parcelable; with nothing ticked, the
			// caller still gets result code 2 with an empty list.
			bundle.putParcelableArrayList("carDocList", chooselist);
			intent.putExtras(bundle);
			setResult(RESULTCODE, intent);
			this.finish();

			break;
		default:
			break;
		}
	}
}
