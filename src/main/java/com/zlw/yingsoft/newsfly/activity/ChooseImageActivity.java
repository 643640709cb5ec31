/*
 * Shows the JPEG and PNG images in the device's external media store in a grid, and saves the ones
 * the user picks as ImageEntity rows tagged with the order number, type and type number from the
 * intent. getImages queries the media store on a background thread, fills list, then signals
 * mHandler. The handler dismisses the progress dialog and builds the ChildAdapter on the thread
 * that created the activity. The confirm button maps the adapter's selected positions back into
 * list and stores them through ImageSqlite; the video button switches to ChooseVedioActivity with
 * the same tags.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.ChildAdapter;
import com.zlw.yingsoft.newsfly.entity.ImageEntity;
import com.zlw.yingsoft.newsfly.shigong.upload.ImageSqlite;

import java.util.ArrayList;
import java.util.List;

public class ChooseImageActivity extends BaseActivity {

	private static final int SCAN_OK = 1;
	private GridView mGridView;
	private ProgressDialog mProgressDialog;
	private ChildAdapter adapter;
	private Button btn_sure;
	private String imgType;
	private String imgTypeNo;
	private String orderNo;
	private Button videobtn;
	private ImageSqlite imageSqlite;
	private ArrayList<ImageEntity> checkList = new ArrayList<ImageEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_file_layout);
		imgType = getIntent().getStringExtra("imgType");
		imgTypeNo = getIntent().getStringExtra("imgTypeNo");
		orderNo = getIntent().getStringExtra("orderNo");
		initview();
		getImages();
	}

	private void getImages() {
		// Without mounted external storage the grid is never given an adapter, so the confirm
		// button must allow for a null adapter.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		// 显示进度条
		mProgressDialog = ProgressDialog.show(this, null, "正在加载...");
		new Thread(new Runnable() {

			@SuppressWarnings("static-access")
			@Override
			public void run() {

				Uri mImageUri = Media.EXTERNAL_CONTENT_URI;
				ContentResolver mContentResolver = ChooseImageActivity.this.getContentResolver();
				// 只查询jpeg和png的图片
				Cursor mCursor = mContentResolver.query(mImageUri, null, Media.MIME_TYPE + "=? or " 
						+ Media.MIME_TYPE + "=?", new String[] { "image/jpeg","image/png" }, Media.DATE_MODIFIED);

				while (mCursor.moveToNext()) {
					// 获取图片的路径
					String path = mCursor.getString(mCursor.getColumnIndex(Media.DATA));
					Log.e("path", path);
					ImageEntity imageEntity = new ImageEntity();
					imageEntity.setSaveDir(path);
					imageEntity.setImgName(getImageName(path));
					imageEntity.setType(imgType);
					imageEntity.setTypeNo(imgTypeNo);
					imageEntity.setOrderNo(orderNo);
					// The adapter reads list only after SCAN_OK arrives, so the list must be
					// complete before the message is sent below.
					list.add(imageEntity);
				}
				mCursor.close();
				// 告知已完成
				mHandler.sendEmptyMessage(SCAN_OK);
			}
		}).start();
	}

	/**
	 * Declared below getImages but initialised with the other fields before onCreate runs, so it
	 * exists by the time the thread fills it.
	 */
	private List<ImageEntity> list = new ArrayList<ImageEntity>();
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == SCAN_OK) {
				// 关闭进度条
				mProgressDialog.dismiss();
				adapter = new ChildAdapter(ChooseImageActivity.this, list, mGridView);
				mGridView.setAdapter(adapter);
			}
		}
	};

	private void initview() {
		btn_sure = (Button) findViewById(R.id.btn_sure);
		videobtn = (Button) findViewById(R.id.videobtn);
		mGridView = (GridView) findViewById(R.id.child_grid);
		imageSqlite = new ImageSqlite(this);
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing first means each tap saves only the current selection, never leftovers
				// from an earlier tap.
				checkList.clear();
				if (adapter != null && adapter.getSelectItems().size() > 0) {
					for (int i = 0; i < adapter.getSelectItems().size(); i++) {
						// Selected items are grid positions; each one is used as an index into
						// list to pick the chosen ImageEntity.
						checkList.add(list.get(adapter.getSelectItems().get(i)));
					}
					imageSqlite.saveList(checkList);
				}
				finish();
			}
		});

		videobtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChooseImageActivity.this, ChooseVedioActivity.class);
				intent.putExtra("orderNo", orderNo);
				intent.putExtra("imgType", imgType);
				intent.putExtra("imgTypeNo", imgTypeNo);
				startActivity(intent);
				// This screen closes itself, so leaving the video picker returns to whatever
				// opened this screen, not to the image grid.
				finish();
				System.gc();
			}
		});
	}

	/**
	 * Returns the text after the last slash; for example, "/sdcard/DCIM/a.jpg" gives "a.jpg", and
	 * a path with no slash comes back whole.
	 */
	public String getImageName(String img) {
		String[] strings = img.split("/");
		String result = null;
		if (strings != null) {
			result = strings[strings.length - 1];
		}
		return result;
	}
}
