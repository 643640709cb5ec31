/*
 * Records a landscape, full-screen camera video into an MP4 named by timestamp under DCIM/Camera,
 * then uploads it for the order passed in the launching intent. The buttons move through one
 * sequence: only start is visible, then only stop while recording, then upload once stopped. The
 * isstart flag links recorder(), the stop handler and the upload handler, and the recorder is
 * released either by the stop handler or, if still held, by onDestroy. Upload reads the whole file
 * into memory, Base64-encodes it and sends it with the order's customer and document numbers and
 * typeNo; the screen closes only when the server responds.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.network.AppFileUploadWXRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.kobjects.base64.Base64;

public class SGVedioActivity extends BaseActivity {
	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
	private Button buttonStart;
	private Button buttonStop;
	private MediaRecorder recorder;
	private File myRecAudioFile;
	private Button reback;
	/**
	 * Order whose customer number and document number go into the upload request; it is read from
	 * the launching intent along with typeNo.
	 */
	private OrderEntity entity;
	private String typeNo;
	private ProgressDialog dialog;
	private RelativeLayout btnrelative;
	private Button upload;
	private String name;
	/**
	 * Filled from the file stream before upload and only written to the log.
	 */
	private int picSize;
	private RelativeLayout main_top;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置横排
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.vediolayout);
		entity = (OrderEntity) getIntent().getParcelableExtra("entity");
		typeNo = getIntent().getStringExtra("typeNo");
		initview();
		initlitense();

	}

	/**
	 * True only from a successful recorder.start() until the stop button is pressed; the stop and
	 * upload handlers both check it.
	 */
	private boolean isstart = false;
	private boolean isstop = false;

	private void initview() {
		dialog = ProgressDialog.showDialog(this);
		// 获取SurfaceView
		mSurfaceView = (SurfaceView) findViewById(R.id.videoView);
		// 获取SurfaceHolder
		mSurfaceHolder = mSurfaceView.getHolder();
		// 设置Push类型
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		buttonStart = (Button) findViewById(R.id.start);
		buttonStop = (Button) findViewById(R.id.stop);
		reback = (Button) findViewById(R.id.reback);
		upload = (Button) findViewById(R.id.upload);
		main_top = (RelativeLayout) findViewById(R.id.main_top);
		// path is a field initializer declared near the end of the class, but instance
		// initializers run before onCreate, so it is already set here; mkdir creates only the last
		// directory level.
		dir = new File(path);
		if (!dir.exists()) {
			dir.mkdir();
		}
		// One recorder per screen: the stop handler releases it and sets it to null.
		recorder = new MediaRecorder();

		buttonStart.setVisibility(android.view.View.VISIBLE);
		buttonStop.setVisibility(android.view.View.GONE);
		upload.setVisibility(android.view.View.GONE);
	}

	private void initlitense() {
		// 退出
		reback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});
		// 录制
		buttonStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The top bar is hidden while recording and shown again after stop.
				main_top.setVisibility(android.view.View.GONE);
				buttonStart.setVisibility(android.view.View.GONE);
				buttonStop.setVisibility(android.view.View.VISIBLE);
				upload.setVisibility(android.view.View.GONE);
				recorder();
			}
		});
		// 停止
		buttonStop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isstart) {
					isstart = false;
					buttonStart.setVisibility(android.view.View.GONE);
					buttonStop.setVisibility(android.view.View.GONE);
					upload.setVisibility(android.view.View.VISIBLE);
					main_top.setVisibility(android.view.View.VISIBLE);
					// MediaRecorder has to be stopped before it is reset and released; setting the
					// field to null tells onDestroy there is nothing left to free.
					recorder.stop();
					recorder.reset();
					recorder.release();
					recorder = null;
				}
			}
		});
		// 上传文件
		upload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					// Guards against uploading a file that is still being written.
					if (isstart) {
						showToast("请先停止录像");
						return;
					}
					dialog.show();
					// 得到要转换的文件的字节流
					FileInputStream fin = new FileInputStream(path + "/"
							+ name);
					// available() returns the bytes readable without blocking, used here only for
					// the log line.
					picSize = fin.available();
					Log.e("长度picSize", picSize + "");
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int len;
					// read returns -1 at end of file, so the loop copies every chunk of up to 1024
					// bytes; the whole video sits in memory and its Base64 string is about 4/3 the
					// size, e.g. 3,000,000 bytes become 4,000,000 characters.
					while ((len = fin.read(buffer)) >= 0) {
						baos.write(buffer, 0, len);
					}
					String encode = Base64.encode(baos.toByteArray());
					AppFileUploadWXRequest request = new AppFileUploadWXRequest(
							entity.getCusNo(), name,
							encode, entity.getDocNo(), typeNo);
					new NewSender().send(request,
							new RequestListener<BaseEntity>() {

								@Override
								public void onReceived(
										final BaseResultEntity<BaseEntity> result,
										IRequest<?> request) {
									MyPost.post(new Runnable() {

										@Override
										public void run() {
											dialog.dismiss();
											showToast(result.getRespMessage());
											// On a server response the screen closes; on an error
											// it stays open so upload can be pressed again.
											finish();
											System.gc();
										}
									});

								}

								@Override
								public void onError(final Exception e,
										IRequest<?> arg1) {
									MyPost.post(new Runnable() {

										@Override
										public void run() {
											dialog.dismiss();
											showToast(e.getMessage());
										}
									});

								}
							});

				} catch (FileNotFoundException e) {
					e.printStackTrace();
					showToast(e.getMessage());
				} catch (IOException e) {
					e.printStackTrace();
					showToast(e.getMessage());
				}
			}
		});
	}

	private File dir;

	@Override
	protected void onDestroy() {
		// Releases the recorder only if the stop handler has not already done so, such as when the
		// user leaves mid-recording.
		if (recorder != null) {
			recorder.reset();
			recorder.release();
			recorder = null;
		}
		super.onDestroy();
	}

	/**
	 * Starts a new take into a fresh file and sets isstart only once start() succeeds.
	 */
	public void recorder() {
		try {
			// The flag is set only after the recorder has started.
			// 创建文件
			name = format.format(new Date()) + ".MP4";
			// The name is the current time as yyyyMMddHHmmss plus ".MP4", so two takes started in
			// the same second share one name, and createNewFile then leaves the existing file as
			// it is.
			myRecAudioFile = new File(path, name);
			myRecAudioFile.createNewFile();
			// MediaRecorder needs the sources set before setOutputFormat, the encoders and frame
			// rate after it, and setOutputFile before prepare(), which must come before start();
			// another order throws IllegalStateException.
			recorder.setPreviewDisplay(mSurfaceHolder.getSurface());
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setVideoFrameRate(30);
			recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			// 20000 ms caps a take at 20 seconds; no listener is set, so the buttons do not change
			// when the cap is reached.
			recorder.setMaxDuration(20000);
			recorder.setOutputFile(myRecAudioFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			isstart = true;
		} catch (IOException e) {
			// The failure is only logged; isstart stays false, so the stop button does nothing for
			// this take.
			e.printStackTrace();
		}
	}

	/**
	 * Like format below, this initializer runs before onCreate even though it is declared at the
	 * end of the class.
	 */
	private String path = Environment.getExternalStorageDirectory().getPath()
			+ "/DCIM/Camera";
	// 时间命名
	private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
}
