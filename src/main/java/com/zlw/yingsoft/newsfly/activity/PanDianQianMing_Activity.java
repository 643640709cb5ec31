/*
 * Captures a handwritten signature to complete a stock count. Tapping save writes the drawing from
 * MainView to a JPEG under DCIM/Camera, then reads it back at a reduced size, recompresses it and
 * Base64-encodes it. SET_BaoCun sends that text with the staff number and the PDBC_JIHE intent
 * extra. On success the two local count tables are emptied and the screen closes. The progress
 * dialog is created once in initview and is shown and dismissed around the request.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.entity.PanDian_BaoCun;
import com.zlw.yingsoft.newsfly.entity.PanDuanCKTM;
import com.zlw.yingsoft.newsfly.entity.SH_AnZhuang_ShangChuanTu;
import com.zlw.yingsoft.newsfly.network.PanDian_BaoCun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.PD_CangKu;
import com.zlw.yingsoft.newsfly.sqlite.PD_ShangPin_SJ;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;

public class PanDianQianMing_Activity extends BaseActivity implements View.OnClickListener{

	private MainView view_a;
	private ProgressDialog dialog;
	private Button tv_clear, tv_save;
	/**
	 * TuM holds the generated file name and TuD holds the Base64 text of the signature that was
	 * uploaded.
	 */
	private String TuD = "", TuM= "";
	private PanDuanCKTM panduan;
	private int ERWEIMA_ANHAO = 66;
	/**
	 * This is passed through unchanged from the launching intent as the second argument of the
	 * save request.
	 */
	private String PDBC_JIHE="";
	private OrderEntity oentity;
	private PD_CangKu canku;
	private PD_ShangPin_SJ shangpin;
	private String Depot="";
	private ArrayList<SH_AnZhuang_ShangChuanTu> shangchuantu = new ArrayList<SH_AnZhuang_ShangChuanTu>();
	private ArrayList<PanDian_BaoCun> pandianbapcun = new ArrayList<PanDian_BaoCun>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qianming_activity);
		// This must run before initview, because a save tap reads PDBC_JIHE.
		PDBC_JIHE = getIntent().getStringExtra("PDBC_JIHE");
		oentity = getIntent().getParcelableExtra("entity");
		
		canku = new PD_CangKu(this);
		shangpin = new PD_ShangPin_SJ(this);
		
		initview();
	}
	
	private void initview() {
		dialog = ProgressDialog.showDialog(this);
        tv_clear = (Button) findViewById(R.id.clear);
        tv_save = (Button) findViewById(R.id.save);
        view_a = (MainView) findViewById(R.id.my_mainview);
        tv_clear.setOnClickListener(this);
        tv_save.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear:
			view_a.clear();
			break;
		case R.id.save:
			try {
				// Nothing is written unless external storage reports MEDIA_MOUNTED; otherwise only
				// a toast appears.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File out = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
					out.mkdirs();
					Calendar cal = Calendar.getInstance();
					// The name is formed by joining the fields with no padding. For 14:05:09 on
					// day 3, the time and day part reads "3" "14" "5" "9".
					TuM = "IMG_" + cal.get(Calendar.YEAR) + cal.get(Calendar.MONTH) + cal.get(Calendar.DAY_OF_MONTH) + cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) + cal.get(Calendar.SECOND) + ".jpg";
					String captureFilePath = out.getPath() + "/" + TuM;
					// saveToFile may throw FileNotFoundException, which the catch below reports.
					// In that case the button stays enabled and no request is sent.
					view_a.saveToFile(captureFilePath);
					TuD = bitmapToString(captureFilePath);
					// The button is disabled before the request goes out, so a second tap cannot
					// submit again while it is pending. Only the success path re-enables it.
					tv_save.setEnabled(false);
					SET_BaoCun(TuD);
				} else {
					Toast.makeText(this, "SD卡未准备好！", Toast.LENGTH_SHORT).show();
				}
			} catch (FileNotFoundException e) {
				Toast.makeText(this, "保存失败！\n" + e, Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Produces the payload from the downsampled bitmap as JPEG at quality 40, encoded with
	 * Base64.DEFAULT.
	 */
	private String bitmapToString(String filePath) {
		Bitmap bm = decodeBitmap(filePath);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
		byte[] b = baos.toByteArray();
		return Base64.encodeToString(b, Base64.DEFAULT);
	}
	
	public Bitmap decodeBitmap(String path) {
		BitmapFactory.Options op = new BitmapFactory.Options();
		// Because inJustDecodeBounds is set, this first decode only fills outWidth and outHeight,
		// and bmp is null here.
		op.inJustDecodeBounds = true;
		Bitmap bmp = BitmapFactory.decodeFile(path, op); // 获取尺寸信息
		// 获取比例大小
		float zoom_h = op.outHeight;
		float zoom_w = op.outWidth;
		System.out.println("真实图片高度：" + zoom_h + "宽度:" + zoom_w);
		// The longer side is divided by 650 and truncated. A 2000×1500 file gives 3, so the
		// decoder subsamples. Anything under 650 pixels gives 0, which is raised to 1 for a
		// full-size decode.
		int be = (int) ((zoom_h > zoom_w ? zoom_h : zoom_w) / (float) 650);
		if (be <= 0)
			be = 1;
		op.inSampleSize = be;
		op.inJustDecodeBounds = false;
		// 重新读取图片，注意这次要把options.inJustDecodeBounds 设为 false;
		bmp = BitmapFactory.decodeFile(path, op);
		int w = bmp.getWidth();
		int h = bmp.getHeight();
		System.out.println("缩略图高度：" + h + "宽度:" + w);
		return bmp;
	}
	
	private void SET_BaoCun(String TuD2) {
		dialog.show();
		// The server receives the staff number, the PDBC_JIHE value and the Base64 signature
		// together in one PanDian_BaoCun1 request.
		PanDian_BaoCun1 cun = new PanDian_BaoCun1(getStaffno(), PDBC_JIHE, TuD2);
		NewSender send = new NewSender();
		send.send(cun, new RequestListener<PanDian_BaoCun>() {
			@Override
			public void onError(final Exception ex, final IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						showToast(ex.getMessage());
						// Every error shows the server message, but the activity closes only when
						// that message contains "盘点已停止".
						if(ex.getMessage().indexOf("盘点已停止") != -1){
							showToast("盘点已停止！");
							finish();
						}
					}
				});
			}

			@Override
			public void onReceived(final BaseResultEntity<PanDian_BaoCun> result, final IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						pandianbapcun = (ArrayList<PanDian_BaoCun>) result.getRespResult();
						showToast("盘点提交成功");
						// Clearing both SQLite tables is done only after the server confirms the
						// submission, so a failed upload keeps the local count data.
						canku.delete_SuoYouShuJu();
						shangpin.delete_SuoYouShuJu();
						tv_save.setEnabled(true);
						finish();
					}
				});
			}
		});
	}
}
