/*
 * Lists orders for the current staff member and lets the user filter them by install address,
 * customer name and a date range. onCreateView inflates the layout, finds the views, adds the
 * search form as a list header and then wires the listeners. onStart, the search button and
 * pull-to-refresh all run initdata. initdata sends one request with the current field values and,
 * on reply, stores the returned orders and shows their total. Tapping the start or end field opens
 * a date dialog that writes the chosen date back into that field. Tapping a row opens
 * OrderDetailActivity with the matching order from the last reply.
 */
package com.zlw.yingsoft.newsfly.paidan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.activity.OrderDetailActivity;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.fragment.BaseFragment;
import com.zlw.yingsoft.newsfly.network.PipTbConstructRequest1_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.ui.RTPullListView;

import java.util.ArrayList;

public class ShowOrderFragment extends BaseFragment implements View.OnClickListener{
	private EditText starttime,endtime,customer_name,install_adress;
	private DatePicker date;
	private Button search,btn_cancel,btn_sure;
	private RTPullListView orderList;
	private View showSearchView;
	private TextView title,textnum;
	private ProgressDialog dialog;
	/**
	 * Holds the last reply's orders. Row taps index into this list, so it has to line up with the
	 * rows the list shows.
	 */
	private ArrayList<OrderEntity> list = new ArrayList<OrderEntity>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =inflater.inflate(R.layout.showorder_layout, container,false);
		initview(view);
		initlitense();
		return view;
	}

	private void initlitense() {
		starttime.setOnClickListener(this);
		endtime.setOnClickListener(this);
		search.setOnClickListener(this);
		// The pull header is closed right away, before the reload starts. The progress dialog
		// covers the wait instead.
		orderList.setonRefreshListener(new RTPullListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
						orderList.onRefreshComplete();
						initdata();
			}
		});
		orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the list has two header rows (pull-to-refresh header and search form)
				OrderEntity entity = list.get(position-2);
				// The order travels as the "entity" extra, so OrderEntity has to be storable in an
				// Intent.
				Intent intent = new Intent(getActivity(),OrderDetailActivity.class);
				intent.putExtra("entity",entity);
				startActivity(intent);
			}
		});
	}
	private void initview(View view) {
		// The search form is inflated without a parent because addHeaderView attaches it to the
		// order list below.
		showSearchView = getActivity().getLayoutInflater().inflate(R.layout.search_table_layout, null);
		title = (TextView) view.findViewById(R.id.title);
		search = (Button) view.findViewById(R.id.search);
		starttime =  (EditText) showSearchView.findViewById(R.id.starttime);
		endtime =  (EditText) showSearchView.findViewById(R.id.endtime);
		install_adress =  (EditText) showSearchView.findViewById(R.id.install_adress);
		customer_name =  (EditText) showSearchView.findViewById(R.id.customer_name);
		orderList = (RTPullListView) view.findViewById(R.id.orderList);
		textnum = (TextView) view.findViewById(R.id.textnum);
		// One progress dialog is made each time the view is created, and every initdata call
		// reuses it.
		dialog = ProgressDialog.showDialog(getActivity());
		title.setText(getResources().getString(R.string.daiqueren_two));

		orderList.addHeaderView(showSearchView);
	}

	private void initdata(){
		dialog.show();
		// Sends the staff number from getStaffno with the four search fields exactly as typed, so
		// an empty field goes out as an empty string. The other arguments are fixed values.
		IRequest<OrderEntity> tb_construt = new PipTbConstructRequest1_1("", getStaffno(), "4", "", install_adress.getText().toString(), starttime.getText().toString(),endtime.getText().toString(),customer_name.getText().toString());
		new NewSender().send(tb_construt, new RequestListener<OrderEntity>() {
			@Override
			public void onReceived(final BaseResultEntity<OrderEntity> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// Replaces the list reference with the reply's result. The cast requires
						// the response list to be an ArrayList.
						list = (ArrayList<OrderEntity>) result.getRespResult();
						if(list.size()>0){
							// The total comes from the first order's getValue rather than from
							// counting the list.
							textnum.setText("共"+list.get(0).getValue()+"条");
						}else{
							// An empty reply clears the count text.
							textnum.setText(null);
						}
					}
				});
			}
			
			@Override
			public void onError(final Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						dialog.dismiss();
						// An error only closes the dialog and shows the exception message in a
						// toast. The previous list is kept.
						showToast(e.getMessage());
					}
				});
				
			}
		});
		
	}

	/**
	 * Builds a fresh date dialog on each tap. It points the shared date and button fields at that
	 * dialog, so those fields always refer to the most recently opened one.
	 */
	private void creatDialog(final EditText edit) {
		final Dialog dBuilder = new Dialog(getActivity(),R.style.DialogStyle);
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date, null);
		date = (DatePicker) contentView.findViewById(R.id.date);
		btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
         
            @Override
            public void onClick(View v) {
                // DatePicker months run from 0 to 11. The month is padded, parsed back to an int
                // and incremented, which drops the padding. For example, month index 2 becomes "3"
                // while day 7 becomes "07". The text is written as year-month-day joined by
                // dashes.
                String month = date.getMonth() > 9 ? date.getMonth()+ "" :( "0" + date.getMonth());
                month = Integer.parseInt(month) + 1 + "";
                String day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : ("0"+date.getDayOfMonth());
                edit.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();
            }
        });

        dBuilder.setContentView(contentView);
        dBuilder.show();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.starttime:
			creatDialog(starttime);
			break;
		case R.id.endtime:
			creatDialog(endtime);
			break;
		case R.id.search:
			initdata();
			break;
		}
		
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloading in onStart refreshes the orders each time the fragment starts again, using
		// whatever filters the fields still hold.
		initdata();
	}
}
