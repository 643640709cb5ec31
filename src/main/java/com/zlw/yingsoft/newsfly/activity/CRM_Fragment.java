/*
 * Drives a CRM home screen. It wires the tiles and four lead-status boxes to the screens they
 * open, shows count badges filled from server requests, and runs a location check-in. On create,
 * when a location permission is held, it subscribes to GPS updates. Each non-null fix records
 * JD/WD and opens an address picker under request code 111. When the picker returns an address
 * that differs from the one last saved in preferences, that address is uploaded with the
 * coordinates. Lead-status counts reload on every onStart.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BD_ShuRuKuang_Liu;
import com.zlw.yingsoft.newsfly.entity.CRM_KeHu_ShuLiang;
import com.zlw.yingsoft.newsfly.entity.CRM_XiaoShouJiHui_ShuLiang;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.network.CRM_JingzhengDuiShou_ShuLiang1;
import com.zlw.yingsoft.newsfly.network.CRM_KeHu_ShuLiang1;
import com.zlw.yingsoft.newsfly.network.CRM_ShiChangHuoDong_ShuLiang1;
import com.zlw.yingsoft.newsfly.network.CRM_XianSuo_GZ_ShuLiang1;
import com.zlw.yingsoft.newsfly.network.CRM_XiaoShouJiHui_ShuLiang1;
import com.zlw.yingsoft.newsfly.network.CRM_XiaoShouXianSuo_ShuLiang1;
import com.zlw.yingsoft.newsfly.network.JingWeiDu_BaoCun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class CRM_Fragment extends BaseActivity implements View.OnClickListener {

	/**
	 * Count results are written into these fields inside posted callbacks. xiaoshoujihuishuliang
	 * is shared by four count requests, so it holds whichever response was handled last.
	 */
	private CRM_KeHu_ShuLiang kehushuliang;
	private CRM_XiaoShouJiHui_ShuLiang xiaoshoujihuishuliang;
	private BD_ShuRuKuang_Liu xiansuo_gzzt_shuliang;
	/**
	 * Set to "1" to "4" by the matching lead-status box just before the lead list opens, and
	 * passed to it as the XianSuo_ID extra.
	 */
	private String XianSuo_ID = "";
	
	private LinearLayout kh, xsjh, xsxs, schd, ybp, jzds;
	private TextView ox1, ox2, ox3, ox4, xiansuo_shuliang1, xiansuo_shuliang2, xiansuo_shuliang3, xiansuo_shuliang4, ox6, gps_jingweidu;
	private LinearLayout xiansuo_shuliang_kuang1, xiansuo_shuliang_kuang2, xiansuo_shuliang_kuang3, xiansuo_shuliang_kuang4;
	private ImageView	fanhui_;
	
	/**
	 * Replaced by the response list after each successful check-in upload.
	 */
	private ArrayList<GongWenShanChu> jingweidu_baocun = new ArrayList<GongWenShanChu>();		
	/**
	 * Address returned by the picker. It is sent with the coordinates and, after a successful
	 * upload, saved as DingWeiDiZhi.
	 */
	private String DangQianDiZhi = "";
	/**
	 * Longitude and latitude of the latest fix as strings. They stay empty until a fix arrives.
	 */
	String JD ="" ;
	String WD = "";
	/**
	 * Kept so onDestroy can unregister it. It stays null when onCreate returns before subscribing.
	 */
	private LocationListener listener;
	/**
	 * True from the moment the picker opens until onActivityResult sees request code 111.
	 */
	private boolean pickerOpen = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_crm);
		// 初始化视图及布局文件
		initview();
		
		//获取当前位置经纬度
		LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
		// Without either fine or coarse permission it returns here and leaves listener null. The
		// views are already bound, and onStart still loads the counts.
		if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			
			return;
		}

		// Each fix goes through locationUpdates, the same path as the last known fix read below.
		listener = new LocationListener() {
			@Override
			public void onStatusChanged(String provider, int status,
					Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}

			@Override
			public void onLocationChanged(Location location) {
				locationUpdates(location);
			};
			};
			// Asks for GPS fixes no more often than every 60000 ms (one minute) and after at least
			// 1 metre of movement. The last known fix is handled at once so the screen doesn't
			// wait for the first update; if it is null, only a toast is shown.
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000,
					1f, listener);   
			Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			locationUpdates(location);
	}
	
	/**
	 * For each non-null fix, refreshes the on-screen coordinates, stores JD/WD and opens the
	 * address picker with request code 111 unless it is already open. A null fix only shows a toast.
	 */
	public void locationUpdates(Location location) {
		if (location != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("您的位置信息：\n");
			sb.append("经度：");
			sb.append(location.getLongitude());
			sb.append("\n纬度：");
			sb.append(location.getLatitude());
			sb.append(location.getAccuracy());

			gps_jingweidu.setText(sb);
			// Stored as decimal strings, e.g. 116.4 becomes "116.4", and later sent unchanged by
			// SetShanChu_BJD once the picker returns.
			JD = location.getLongitude()+"";
			WD = location.getLatitude()+"";
			
			// A fix opens the picker only when it is not already open, so pickers do not stack.
			if (!pickerOpen) {
				pickerOpen = true;
				Intent intent = new Intent();
				intent.setClass(CRM_Fragment.this, DingWei_XiangXiDiZhi.class);
				startActivityForResult(intent, 111);
			}
			
		} else {
			showToast("没有获取到GPS信息");
		}
	}

	@Override
	protected void onDestroy() {
		// Null when permission was missing, in which case nothing was registered.
		if (listener != null) {
			((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(listener);
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the lead-status counts refresh when the user comes back from any
		// screen opened here.
		XianSuo_GZSL_Get();
	}

	/**
	 * Binds views by id and registers this activity as the click handler for the back icon, the
	 * six tiles and the four lead-status boxes. It must run before any count callback or location
	 * fix touches these views.
	 */
	private void initview() {
		fanhui_=	(ImageView) findViewById(R.id.fanhui_);	
		fanhui_.setOnClickListener(this);
		
		xiansuo_shuliang1=(TextView) findViewById(R.id.xiansuo_shuliang1);
		xiansuo_shuliang2=(TextView) findViewById(R.id.xiansuo_shuliang2);
		xiansuo_shuliang3=(TextView) findViewById(R.id.xiansuo_shuliang3);
		xiansuo_shuliang4=(TextView) findViewById(R.id.xiansuo_shuliang4);
		
		xiansuo_shuliang_kuang1=(LinearLayout) findViewById(R.id.xiansuo_shuliang_kuang1);
		xiansuo_shuliang_kuang1.setOnClickListener(this);
		xiansuo_shuliang_kuang2=(LinearLayout) findViewById(R.id.xiansuo_shuliang_kuang2);
		xiansuo_shuliang_kuang2.setOnClickListener(this);
		xiansuo_shuliang_kuang3=(LinearLayout) findViewById(R.id.xiansuo_shuliang_kuang3);
		xiansuo_shuliang_kuang3.setOnClickListener(this);
		xiansuo_shuliang_kuang4=(LinearLayout) findViewById(R.id.xiansuo_shuliang_kuang4);
		xiansuo_shuliang_kuang4.setOnClickListener(this);
		
		kh = (LinearLayout) findViewById(R.id.kh);
		kh.setOnClickListener(this);
		xsjh = (LinearLayout) findViewById(R.id.xsjh);
		xsjh.setOnClickListener(this);
		xsxs = (LinearLayout) findViewById(R.id.xsxs);
		xsxs.setOnClickListener(this);
		schd = (LinearLayout) findViewById(R.id.schd);
		schd.setOnClickListener(this);
		ybp = (LinearLayout) findViewById(R.id.ybp);
		ybp.setOnClickListener(this);
		jzds = (LinearLayout) findViewById(R.id.jzds);
		jzds.setOnClickListener(this);
		
		gps_jingweidu=(TextView) findViewById(R.id.gps_jingweidu);
		
		ox1 = (TextView) findViewById(R.id.ox1);
		ox2 = (TextView) findViewById(R.id.ox2);
		ox3 = (TextView) findViewById(R.id.ox3);
		ox4 = (TextView) findViewById(R.id.ox4);
		ox6 = (TextView) findViewById(R.id.ox6);
	}

	@Override
	public void onClick(View v) {
		// Each id starts a new activity, except the back icon, which is the only one that finishes
		// this screen.
		switch (v.getId()){
			case R.id.fanhui_:
			finish();
			break;
		case R.id.jzds:
			Intent intent6 = new Intent();
			intent6.setClass(CRM_Fragment.this,
					JingZhengDuiShou_Activity.class);
			startActivity(intent6);
			break;

		case R.id.kh:
			Intent intent1 = new Intent();
			intent1.setClass(CRM_Fragment.this, KeHu_Activity.class);
			startActivity(intent1);
			break;
		// Opens the sales-opportunity screen with empty KHBH, KHMC and JHMC extras, so no customer
		// or plan value is passed along.
		case R.id.xsjh:
			Intent intent2 = new Intent();
			intent2.putExtra("KHBH", "");
			intent2.putExtra("KHMC", "");
			intent2.putExtra("JHMC", "");
			intent2.setClass(CRM_Fragment.this, XiaoShouJiHui_Activity.class);
			startActivity(intent2);
			break;
		case R.id.xsxs:
			Intent intent3 = new Intent();
			intent3.setClass(CRM_Fragment.this, XiaoShouXianSuo_Activity.class);
			startActivity(intent3);
			break;
		case R.id.schd:
			Intent intent4 = new Intent();
			intent4.setClass(CRM_Fragment.this,
					ShiChangHuoDong_Activity.class);
			startActivity(intent4);
			break;
		// The ybp tile starts the same activity as the schd tile.
		case R.id.ybp:
			Intent intent5 = new Intent();
			intent5.setClass(CRM_Fragment.this,
					ShiChangHuoDong_Activity.class);
			startActivity(intent5);
			break;
			
		// All four lead-status boxes open the same list screen and tell it which box was tapped
		// through XianSuo_ID "1" to "4".
		case R.id.xiansuo_shuliang_kuang1:
			XianSuo_ID="1";
			Intent intent21 = new Intent();
			intent21.putExtra("XianSuo_ID", XianSuo_ID);
			intent21.setClass(CRM_Fragment.this, XiaoShouXianSuo2_Activity.class);
			startActivity(intent21);
			break;
		case R.id.xiansuo_shuliang_kuang2:
			XianSuo_ID="2";
			Intent intent22 = new Intent();
			intent22.putExtra("XianSuo_ID", XianSuo_ID);
			intent22.setClass(CRM_Fragment.this, XiaoShouXianSuo2_Activity.class);
			startActivity(intent22);
			break;
		case R.id.xiansuo_shuliang_kuang3:
			XianSuo_ID="3";
			Intent intent23 = new Intent();
			intent23.putExtra("XianSuo_ID", XianSuo_ID);
			intent23.setClass(CRM_Fragment.this, XiaoShouXianSuo2_Activity.class);
			startActivity(intent23);
			break;
		case R.id.xiansuo_shuliang_kuang4:
			XianSuo_ID="4";
			Intent intent24 = new Intent();
			intent24.putExtra("XianSuo_ID", XianSuo_ID);
			intent24.setClass(CRM_Fragment.this, XiaoShouXianSuo2_Activity.class);
			startActivity(intent24);
			break;
		
	}

}

	// 获取客户数量
	@SuppressWarnings("unused")
	private void GetKHSL() {
		// Requests the customer count with no staff number. The result is assigned inside the
		// Runnable handed to MyPost.post, not directly in the callback.
		CRM_KeHu_ShuLiang1 crm_kehushuliang = new CRM_KeHu_ShuLiang1();
		final NewSender_CRM s = new NewSender_CRM();
		s.send(crm_kehushuliang, new RequestListener<CRM_KeHu_ShuLiang>() {

			@Override
			public void onReceived(
					final BaseResultEntity<CRM_KeHu_ShuLiang> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						kehushuliang = result.getRespSingResult();

						// A count below 1 hides the badge, e.g. "0" hides ox1 and "5" shows it;
						// the text is set in both cases. The count must be an integer string,
						// because parseInt throws on anything else.
						if (Integer.parseInt(kehushuliang.getCount()) < 1) {
							ox1.setVisibility(View.GONE);
						} else {
							ox1.setVisibility(View.VISIBLE);
						}
						ox1.setText(kehushuliang.getCount());
					}
				});
			}

			@Override
			public void onError(Exception e, IRequest<?> request) {

				// Errors post an empty Runnable, so the badge keeps its previous state and text.
				MyPost.post(new Runnable() {

					@Override
					public void run() {
					}
				});

			}

		});
	}

	// 获取销售机会数量
	private void GetXSJHSL() {
		// Same request-and-badge pattern as the customer count, but filtered by getStaffno() and
		// shown on ox2.
		CRM_XiaoShouJiHui_ShuLiang1 crm_xiaoshoujihuishuliang = new CRM_XiaoShouJiHui_ShuLiang1(
				getStaffno());
		final NewSender_CRM s2 = new NewSender_CRM();
		s2.send(crm_xiaoshoujihuishuliang,
				new RequestListener<CRM_XiaoShouJiHui_ShuLiang>() {

					@Override
					public void onReceived(
							final BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> result,
							IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								xiaoshoujihuishuliang = result.getRespSingResult();

								if (Integer.parseInt(xiaoshoujihuishuliang.getCount()) < 1) {
									ox2.setVisibility(View.GONE);
								} else {
									ox2.setVisibility(View.VISIBLE);
								}
								ox2.setText(xiaoshoujihuishuliang.getCount());
							}
						});
					}

					@Override
					public void onError(Exception e, IRequest<?> request) {

						MyPost.post(new Runnable() {

							@Override
							public void run() {
							}
						});

					}

				});
	}

	// 获取销售线索数量
	private void GetXSXSSL() {
		// Lead count for this staff member. It is read into the shared opportunity-count entity
		// and shown on ox3 with the same below-1 hide rule.
		CRM_XiaoShouXianSuo_ShuLiang1 crm_shengjipdshuliangshuliang = new CRM_XiaoShouXianSuo_ShuLiang1(
				getStaffno());
		final NewSender_CRM s6 = new NewSender_CRM();
		s6.send(crm_shengjipdshuliangshuliang,
				new RequestListener<CRM_XiaoShouJiHui_ShuLiang>() {

					@Override
					public void onReceived(
							final BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> result,
							IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								xiaoshoujihuishuliang = result.getRespSingResult();

								if (Integer.parseInt(xiaoshoujihuishuliang.getCount()) < 1) {
									ox3.setVisibility(View.GONE);
								} else {
									ox3.setVisibility(View.VISIBLE);
								}
								ox3.setText(xiaoshoujihuishuliang.getCount());
							}
						});
					}

					@Override
					public void onError(Exception e, IRequest<?> request) {

						MyPost.post(new Runnable() {

							@Override
							public void run() {
							}
						});

					}

				});
	}

	// 获取市场活动数量
	private void GetSCHDSL() {
		// Market-activity count for this staff member, shown on ox4 with the same hide rule.
		CRM_ShiChangHuoDong_ShuLiang1 crm_shichanghuodongshuliang = new CRM_ShiChangHuoDong_ShuLiang1(
				getStaffno());
		final NewSender_CRM s3 = new NewSender_CRM();
		s3.send(crm_shichanghuodongshuliang,
				new RequestListener<CRM_XiaoShouJiHui_ShuLiang>() {

					@Override
					public void onReceived(
							final BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> result,
							IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								xiaoshoujihuishuliang = result.getRespSingResult();

								if (Integer.parseInt(xiaoshoujihuishuliang.getCount()) < 1) {
									ox4.setVisibility(View.GONE);
								} else {
									ox4.setVisibility(View.VISIBLE);
								}
								ox4.setText(xiaoshoujihuishuliang.getCount());
							}
						});
					}

					@Override
					public void onError(Exception e, IRequest<?> request) {

						MyPost.post(new Runnable() {

							@Override
							public void run() {
							}
						});

					}

				});
	}

	// 获取竞争对手数量
	private void GetSCHDSL6() {
		// Competitor count for this staff member, shown on ox6 with the same hide rule.
		CRM_JingzhengDuiShou_ShuLiang1 crm_jingzhengduishoushuliang = new CRM_JingzhengDuiShou_ShuLiang1(
				getStaffno());
		final NewSender_CRM s6 = new NewSender_CRM();
		s6.send(crm_jingzhengduishoushuliang,
				new RequestListener<CRM_XiaoShouJiHui_ShuLiang>() {

					@Override
					public void onReceived(
							final BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> result,
							IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								xiaoshoujihuishuliang = result.getRespSingResult();

								if (Integer.parseInt(xiaoshoujihuishuliang.getCount()) < 1) {
									ox6.setVisibility(View.GONE);
								} else {
									ox6.setVisibility(View.VISIBLE);
								}
								ox6.setText(xiaoshoujihuishuliang.getCount());
							}
						});
					}

					@Override
					public void onError(Exception e, IRequest<?> request) {

						MyPost.post(new Runnable() {

							@Override
							public void run() {
							}
						});

					}

				});
	}

	
	// 获取线索各跟进状态下的数量
	private void XianSuo_GZSL_Get() {
		// Fetches the number of leads in each follow-up state for this staff member. The four
		// values go straight into the box TextViews with no hide rule, and errors leave the
		// previous text in place.
		final CRM_XianSuo_GZ_ShuLiang1 request = new CRM_XianSuo_GZ_ShuLiang1(getStaffno());
		
		new NewSender_CRM().send(request, new RequestListener<BD_ShuRuKuang_Liu>() {
			
			@SuppressWarnings("null")
			@Override
			public void onReceived(final BaseResultEntity<BD_ShuRuKuang_Liu> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
						xiansuo_gzzt_shuliang = result.getRespSingResult();
						// Each getter pairs with the box whose click sends the same XianSuo_ID
						// (box 1 gets getYGBnum, box 4 gets getYLXnum). Reordering these lines
						// would show a count over the wrong list.
						xiansuo_shuliang1.setText(xiansuo_gzzt_shuliang.getYGBnum());
						xiansuo_shuliang2.setText(xiansuo_gzzt_shuliang.getWGBnum());
						xiansuo_shuliang3.setText(xiansuo_gzzt_shuliang.getWCLnum());
						xiansuo_shuliang4.setText(xiansuo_gzzt_shuliang.getYLXnum());
					}
				});
			}
			
			@Override
			public void onError(Exception e, IRequest<?> request) {
				MyPost.post(new Runnable() {
					
					@Override
					public void run() {
					}
				});
			}
		});
	}

	
	// ==================================================== 移动签到
		private void SetShanChu_BJD(String JD, String WD) {

			// Uploads the staff number, the two coordinate strings and the picked address. The JD
			// and WD parameters shadow the fields but receive their values from onActivityResult.
			JingWeiDu_BaoCun1 jwdbc = new JingWeiDu_BaoCun1(getStaffno(),JD, WD, DangQianDiZhi);
			final NewSender_CRM s = new NewSender_CRM();
			s.send(jwdbc, new RequestListener<GongWenShanChu>() {

				@SuppressWarnings("unchecked")
				@Override
				public void onReceived(final BaseResultEntity<GongWenShanChu> result,
						IRequest<?> request) {
					MyPost.post(new Runnable() {

						@Override
						public void run() {
							jingweidu_baocun = (ArrayList<GongWenShanChu>) result
									.getRespResult();
							// The address is saved only after a successful upload. As a result,
							// the next pick of the same address is skipped by onActivityResult,
							// while a failed upload is tried again next time.
							userInfo_xqf.edit()
									.putString("DingWeiDiZhi", DangQianDiZhi)
									.commit();
							showToast("移动签到成功");
						}
					});
				}

				@Override
				public void onError(final Exception e, IRequest<?> request) {
					MyPost.post(new Runnable() {

						@Override
						public void run() {
							// On failure the exception message is shown and the previously saved
							// address is kept.
							showToast(e.getMessage());
						}
					});
				}

			});
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
		    super.onActivityResult(requestCode, resultCode, data);    
		    // Cleared for any result code, including cancel, so that the next fix can open the
		    // picker again.
		    if (requestCode == 111) {
		    	pickerOpen = false;
		    }
		    //处理返回信息   
		    if (requestCode==111 && resultCode==666) {
		    	DangQianDiZhi = data.getStringExtra("DangQianDiZhi"); 
		    	// Uploads when nothing is saved yet or when the saved address differs. E.g. with
		    	// "A" saved, picking "A" sends nothing, while picking "B" sends JD/WD with "B".
		    	if (!ValidateUtil.isNull(getDingWeiDiZhi())) {
		    		if (!getDingWeiDiZhi().equals(DangQianDiZhi)) {
		    			 SetShanChu_BJD(JD, WD);
		    		}
				}
				else {
					 SetShanChu_BJD(JD, WD);
				}
		    }   
		} 
	
}
