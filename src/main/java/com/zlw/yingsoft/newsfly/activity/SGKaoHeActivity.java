/*
 * Lists KaoHe records fetched from the server in a pull-to-refresh list, filtered by the text in
 * the name box, and opens a detail screen when a row is tapped. Loading happens only in initdata,
 * which runs on every onStart, on pull-to-refresh, on the search button and after a delete, so the
 * list is always fetched again rather than edited in place. Each request shows the shared progress
 * dialog, and both response callbacks dismiss it inside MyPost.post. Each successful response
 * replaces the list field, and the click handlers read that field at click time, so they index
 * into the newest result.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.KaoHeAdapter;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.KaoHeEntity;
import com.zlw.yingsoft.newsfly.network.GetKaoHeRequest;
import com.zlw.yingsoft.newsfly.network.PiptbAZKHDelRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.ui.RTPullListView;

import java.util.ArrayList;

public class SGKaoHeActivity extends BaseActivity implements View.OnClickListener
{
	private Button				reback;
	private Button				add;
	private RTPullListView		kaoheList;
	/**
	 * Rows on screen, replaced as a whole by each server result in initdata; the click handlers
	 * index into it with the row position minus one.
	 */
	private ArrayList<KaoHeEntity>	list	= new ArrayList<KaoHeEntity>();
	private Button				search;
	private EditText			beikaohename;
	private ProgressDialog		dialog;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kaohe_layout);
		reback = (Button) this.findViewById(R.id.reback);
		add = (Button) this.findViewById(R.id.add);
		search = (Button) this.findViewById(R.id.search);
		kaoheList = (RTPullListView) this.findViewById(R.id.kaoheList);
		beikaohename = (EditText) this.findViewById(R.id.beikaohename);
		// A single dialog instance is created here and reused by every show and dismiss pair in
		// the load and delete paths.
		dialog = ProgressDialog.showDialog(this);
		// For department "0116" the add button is hidden and no long-press handler is attached, so
		// rows can be browsed but not deleted; every other department gets confirm-then-delete on
		// long press.
		if(getDeptNo().equals("0116")){
			add.setVisibility(android.view.View.GONE);
		}else {
			kaoheList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> arg0,
						View arg1, int arg2, long arg3) {
					// Positions run one ahead of list indices: position 1 reads list.get(0).
					final KaoHeEntity entity = list.get(arg2-1);
					showDialog(null, "确定要删除该考核吗？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The captured final entity is the row that was pressed, even if a
							// reload replaces the list before the user confirms.
							deleteKaohe(entity);
							
						}
					});
					// Returning true consumes the long press, so the item click handler does not
					// also open the detail screen.
					return true;
				}
			});
		}
		
		initLitense();
	}
	
	/**
	 * Sends a delete keyed by the record's document number; on a response it shows the server
	 * message and reloads the whole list, and on an error it only shows the exception message and
	 * leaves the list unchanged.
	 */
	private void deleteKaohe(KaoHeEntity entity) {
		dialog.show();
		PiptbAZKHDelRequest request = new PiptbAZKHDelRequest(entity.getDocNo()); 
		new NewSender().send(request, new RequestListener<BaseEntity>() {

			@Override
			public void onReceived(final BaseResultEntity<BaseEntity> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						dialog.dismiss();
						showToast(result.getRespMessage());
						initdata();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> arg1) {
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
	
	private void initLitense()
	{
		reback.setOnClickListener(this);
		add.setOnClickListener(this);
		search.setOnClickListener(this);
		kaoheList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Same offset as the long-press handler: position 1 maps to index 0.
				KaoHeEntity entity = list.get(arg2-1);
				Intent intent = new Intent(SGKaoHeActivity.this,KaoHeDetailActivity.class);
				// The entity object itself travels as an extra, so KaoHeEntity has to be a type
				// putExtra accepts, such as Serializable or Parcelable.
				intent.putExtra("entity", entity);
				startActivity(intent);
				
			}
		});
		
		kaoheList.setonRefreshListener(new RTPullListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// The pull-to-refresh state ends at once, before the request is sent; the progress
				// dialog from initdata covers the actual load.
				kaoheList.onRefreshComplete();
				initdata();
				
			}
		});
	}
	

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.reback:
				this.finish();
				System.gc();
				break;
			case R.id.add:
				startActivity(new Intent(this, AddKaoHeActivity.class));
				break;
			case R.id.search:
				initdata();
				break;
		}
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		// onStart runs whenever the screen becomes visible again, for example after
		// AddKaoHeActivity or KaoHeDetailActivity finishes, so new records appear without a manual
		// refresh.
		initdata();
	}
	
	private void initdata()
	{
		dialog.show();
		// The search text is sent exactly as typed, with no trimming.
		GetKaoHeRequest request = new GetKaoHeRequest(beikaohename.getText().toString());
		new NewSender().send(request, new RequestListener<KaoHeEntity>()
		{
			
			@Override
			public void onReceived(final BaseResultEntity<KaoHeEntity> result, IRequest<?> request)
			{
				MyPost.post(new Runnable()
				{

					@Override
					public void run()
					{
						dialog.dismiss();
						// The cast assumes the result is an ArrayList; a new adapter is built on
						// each load instead of the old one being updated.
						list = (ArrayList<KaoHeEntity>) result.getRespResult();
						KaoHeAdapter adapter = new KaoHeAdapter(SGKaoHeActivity.this, list);
						kaoheList.setAdapter(adapter);
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> request)
			{
				MyPost.post(new Runnable()
				{

					@Override
					public void run()
					{
						dialog.dismiss();
						showToast(e.getMessage());
					}
				});

			}
		});
	}
	
}
