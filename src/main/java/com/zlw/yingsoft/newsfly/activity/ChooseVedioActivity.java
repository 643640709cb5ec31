/*
 * Lists the videos found by ScannerAnsyTask in a grid and saves the chosen ones as ImageEntity
 * rows tagged with the order number, type and type number from the intent, the same tagging
 * ChooseImageActivity uses for pictures. initview binds the views and the ImageSqlite store,
 * initdata runs the scan and builds the VedioAdapter, and initlitense wires both buttons to
 * onClick.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.VedioAdapter;
import com.zlw.yingsoft.newsfly.entity.ImageEntity;
import com.zlw.yingsoft.newsfly.entity.VideoInfo;
import com.zlw.yingsoft.newsfly.shigong.upload.ImageSqlite;
import com.zlw.yingsoft.newsfly.ui.ScannerAnsyTask;

import java.util.ArrayList;

public class ChooseVedioActivity extends BaseActivity implements View.OnClickListener {

	private GridView child_grid;
	private ArrayList<VideoInfo> list = new ArrayList<VideoInfo>();
	private VedioAdapter adapter;
	private Button sure, reback;
	private ImageSqlite imageSqlite;
	private String imgType;
	private String imgTypeNo;
	private String orderNo;
	private ArrayList<ImageEntity> checkList = new ArrayList<ImageEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosevideo_layout);
		imgType = getIntent().getStringExtra("imgType");
		imgTypeNo = getIntent().getStringExtra("imgTypeNo");
		orderNo = getIntent().getStringExtra("orderNo");
		initview();
		initdata();
		initlitense();
	}

	private void initlitense() {
		reback.setOnClickListener(this);
		sure.setOnClickListener(this);
	}

	private void initdata() {
		ScannerAnsyTask scannerAnsyTask = new ScannerAnsyTask();
		scannerAnsyTask.execute();
		// getVideoInfos waits for the scan, so the grid shows every video found.
		list = (ArrayList<VideoInfo>) scannerAnsyTask.getVideoInfos();
		adapter = new VedioAdapter(ChooseVedioActivity.this, list, child_grid);
		child_grid.setAdapter(adapter);
	}

	private void initview() {
		reback = (Button) findViewById(R.id.reback);
		sure = (Button) findViewById(R.id.sure);
		child_grid = (GridView) findViewById(R.id.child_grid);
		imageSqlite = new ImageSqlite(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback:
			finish();
			System.gc();
			break;
		case R.id.sure:
			// Selected items are grid positions into list; each video's display name and path
			// become the entity's name and save directory.
			if (adapter.getSelectItems().size() > 0) {
				for (int i = 0; i < adapter.getSelectItems().size(); i++) {
					ImageEntity imageEntity = new ImageEntity();
					imageEntity.setImgName(list.get(adapter.getSelectItems().get(i)).getDisplayName());
					imageEntity.setSaveDir(list.get(adapter.getSelectItems().get(i)).getPath());
					imageEntity.setType(imgType);
					imageEntity.setTypeNo(imgTypeNo);
					imageEntity.setOrderNo(orderNo);
					checkList.add(imageEntity);
				}
				// Saves everything in one call after the loop; with no selection nothing is
				// written and the screen just closes.
				imageSqlite.saveList(checkList);
			}
			finish();
			break;
		default:
			break;
		}
	}
}
