/*
 * Builds and submits a new record from one Android screen. The record holds four text fields, a
 * type and a group chosen from lists fetched from the server, four True/False flags from
 * checkboxes, up to five images and five notes. onCreate binds the views, reads the Wi-Fi IPv4
 * address into DangQian_IP and starts two requests; their results, posted through MyPost, fill the
 * type and group picker layouts. Tapping one of the five lj slots opens a dialog that starts the
 * camera or the gallery under a request code for that slot, and onActivityResult maps the code
 * back to the slot, stores a downscaled Base64 JPEG in the matching tuD field and writes a time
 * label into the slot's lj view. Submitting joins the five slots into pipe-separated strings and
 * sends them with the other fields in one GongWenShangChuan1 request, closing the screen on
 * success.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GongWenLeiXing;
import com.zlw.yingsoft.newsfly.entity.GongWenQunZu;
import com.zlw.yingsoft.newsfly.entity.GongWenShangChuan;
import com.zlw.yingsoft.newsfly.network.GongWenLeiXing1;
import com.zlw.yingsoft.newsfly.network.GongWenQunZu1;
import com.zlw.yingsoft.newsfly.network.GongWenShangChuan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.GetPathFromUri4kitkat;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class XinZeng_GongWen extends BaseActivity implements View.OnClickListener {
	
	
	   /**
	    * Camera photos are written under this folder. The path is built once, when the activity
	    * object is created, from the external storage root.
	    */
	   private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera";
	   /**
	    * imgName and file are set just before the camera is launched and are read again in
	    * onActivityResult, so only the most recently launched capture can be read back, whatever
	    * slot it was for.
	    */
	   private String imgName;
	   private File file;
	   /**
	    * Produces the second-resolution part of the camera file name, so two captures in the same
	    * second get the same name; createNewFile then leaves the existing file in place.
	    */
	   private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
	   /// 调用照相机返回图片文件
    public static final int NONE = 0;
    public static final int PHOTOHRAPH1 = 1;// 拍照 id_jilu
    public static final int PHOTOZOOM1 = 2; // 缩放 id_jilu
    public static final int PHOTORESOULT1 = 3;// 结果
    public static final int PHOTOHRAPH2 = 4;// 拍照 id_jilu
    public static final int PHOTOZOOM2 = 5; // 缩放 id_jilu
    public static final int PHOTORESOULT2 = 6;// 结果
    public static final int PHOTOHRAPH3 = 7;// 拍照 id_jilu
    public static final int PHOTOZOOM3 = 8; // 缩放 id_jilu
    public static final int PHOTORESOULT3 = 9;// 结果
    public static final int PHOTOHRAPH4 = 10;// 拍照 id_jilu
    public static final int PHOTOZOOM4 = 11; // 缩放 id_jilu
    public static final int PHOTORESOULT4 = 12;// 结果
    public static final int PHOTOHRAPH5 = 13;// 拍照 id_jilu
    public static final int PHOTOZOOM5 = 14; // 缩放 id_jilu
    public static final int PHOTORESOULT5 = 15;// 结果
   public static final String IMAGE_UNSPECIFIED = "image/*";
   
   
   
   //提交 返回 文本框
   private Button reback,gw_tiajiao_button;
   private EditText text_gw1,text_gw2,text_gw3,text_gw4;
   private TextView box_text1,box_text2,box_text3,box_text4;
   private CheckBox box1,box2,box3,box4;
   /**
    * Flags are kept as the literal strings "True" or "False" because they go into the upload
    * request unchanged; only the checkbox listeners in initview change them.
    */
   private String SHI_FOU1="False";
   private String SHI_FOU2="False";
   private String SHI_FOU3="False";
   private String SHI_FOU4="False";
   /**
    * Containers for the inflated group rows and type rows; text_gw4 and text_gw2 toggle their
    * visibility.
    */
   private LinearLayout gongwenqunzu,xingshi_gwlx;
   //公文ID
   private String GongWen_ID;
 
   private ArrayList<String> pathlist_=new ArrayList<String>();
	
   SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
   private TextView lj1,lj2,lj3,lj4,lj5; 
   private TextView bz1,bz2,bz3,bz4,bz5; 
   /**
    * Base64 JPEG text for slots 1 to 5. Each stays null until an image is picked, and it is set
    * back to null if a later pick cannot be decoded.
    */
   private String tuD,tuD2,tuD3,tuD4,tuD5;
   /**
    * Formats the submission timestamp that is sent with the upload.
    */
   private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   /**
    * The five slot labels use patterns of decreasing length: 12, 10, 8, 6 and 4 digits for slots 1
    * to 5. The label is written into the lj view and later read back as that slot's path.
    */
   private SimpleDateFormat sdf_t1=new SimpleDateFormat("yyyyMMHHmmss");
   private SimpleDateFormat sdf_t2=new SimpleDateFormat("yyyyMMHHmm");
   private SimpleDateFormat sdf_t3=new SimpleDateFormat("yyyyMMHH");
   private SimpleDateFormat sdf_t4=new SimpleDateFormat("yyyyMM");
   private SimpleDateFormat sdf_t5=new SimpleDateFormat("yyyy");
   /**
    * Written only by mHandler, from the time at which each message is handled.
    */
   private String tuM,tuM2,tuM3,tuM4,tuM5;
   //返回公文群组
   private ArrayList<GongWenQunZu> gongwenqun=new ArrayList<GongWenQunZu>();
   //返回公文类型
   private ArrayList<GongWenLeiXing> gongwenleixing=new ArrayList<GongWenLeiXing>();
   /**
    * Starts as "", so a submit made before a type row is tapped sends an empty type; GongWen_ID
    * has no initializer and stays null until a group row is tapped.
    */
   private String GongGaiLeiXing_ID="";
   //公文上传
   private ArrayList<GongWenShangChuan> gongwenshangchuan=new ArrayList<GongWenShangChuan>();
   /**
    * Dotted IPv4 string sent with the upload; filled once in onCreate.
    */
   private String DangQian_IP="";
	@Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // The layout must be set before initview, because every findViewById there looks inside it.
       setContentView(R.layout.xinzeng_gongwen);
       initview();
       
       
       
   //取IP
       WifiManager wm = (WifiManager)getApplicationContext().getSystemService(WIFI_SERVICE);
       // Wi-Fi is switched on if it is off, and the address is read right after; when no
       // connection exists yet, getIpAddress yields 0 and the string becomes 0.0.0.0.
       if(!wm.isWifiEnabled())
       {
    	   wm.setWifiEnabled(true); 
       }
      int ipAddr = wm.getConnectionInfo().getIpAddress(); 
      //得到IP地址
      String ip = intToIp(ipAddr); 
      DangQian_IP=ip;
 
       
      
   //获取公文类型
      Getgongwenleixing();
    //获取公文群组
      GetGongWenQun();
   }
   
   //获取公文类型
   private void Getgongwenleixing()
   {
	   // The type list is requested for the current staff number taken from getStaffno.
	   GongWenLeiXing1 getgongwenleixing=new GongWenLeiXing1(getStaffno());
	   new NewSender().send(getgongwenleixing, new RequestListener<GongWenLeiXing>(){
				@Override
				public void onReceived(BaseResultEntity<GongWenLeiXing> response, IRequest<?> request) {
				     final BaseResultEntity<GongWenLeiXing> r = response;
					   // The list field and the views are changed only inside the posted Runnable,
					   // not directly in the network callback.
					   MyPost.post(new Runnable() {
						  
						@Override
						public void run() {
						     // Replaces the whole list with the server result before the rows are
						     // rebuilt from it.
						     gongwenleixing = (ArrayList<GongWenLeiXing>)r.getRespResult();
							 XianShiGongWen();
							
						}
				  });
				}

				@Override
				public void onError(Exception ex, IRequest<?> request) {
					   final Exception e = ex;
					   // Failures show the exception message as a toast and leave the type list
					   // unchanged.
					   MyPost.post(new Runnable() {
						   
						@Override
						public void run() {  
						      showToast(e.getMessage());
						}
				  });
		          }

			});
   }
   
   private void XianShiGongWen()
   {
	   // Clearing first means a repeat load rebuilds the rows instead of appending a second copy.
	   xingshi_gwlx.removeAllViews();//清除原布局
			   for (int i = 0; i < gongwenleixing.size(); i++) {
				final GongWenLeiXing entity = gongwenleixing.get(i);
				// Each type gets its own row inflated with no parent; addView attaches it to
				// xingshi_gwlx.
				View mview = LayoutInflater.from(this).inflate(R.layout.gongwenleibie_suipian, null);
				TextView content = (TextView) mview.findViewById(R.id.gwlx_text);
				content.setText(entity.getTypeName());
				xingshi_gwlx.addView(mview);
				// Each listener captures its own final entity, so a tap stores that row's DocType
				// as the chosen type, shows its name in text_gw2 and hides the list.
				mview.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view2) {
						GongGaiLeiXing_ID=entity.getDocType();
						String txt= entity.getTypeName();
						text_gw2.setText(txt);
						xingshi_gwlx.setVisibility(View.GONE);
					}
		        });
			}
	  
	}
   
   
   
   //获取公文群组
 private void GetGongWenQun()
 {
	   // The group list is requested with an empty argument, not the staff number.
	   GongWenQunZu1 gongwenqunzu=new GongWenQunZu1("");
	   new NewSender().send(gongwenqunzu, new RequestListener<GongWenQunZu>(){
			@Override
			public void onReceived(BaseResultEntity<GongWenQunZu> response, IRequest<?> request) {
			     final BaseResultEntity<GongWenQunZu> r = response;
				   MyPost.post(new Runnable() {
					   
					@Override
					public void run() {
						// Replaces the group list with the server result before rows are added.
						gongwenqun = (ArrayList<GongWenQunZu>)r.getRespResult();
					    XianShiGongWenQun();
					}
			  });
			}

			@Override
			public void onError(Exception ex, IRequest<?> request) {
				   final Exception e = ex;
				   // Failures show the exception message as a toast; no group rows are added.
				   MyPost.post(new Runnable() {
					   
					@Override
					public void run() {
					      showToast(e.getMessage());
					}
			  });
	          }

		});
 }
 
 private void XianShiGongWenQun()
 {
	
				// Rows are appended to whatever gongwenqunzu already contains; this method does
				// not clear it first.
				for (int i = 0; i < gongwenqun.size(); i++) {
					final GongWenQunZu entity = gongwenqun.get(i);
					View mview = LayoutInflater.from(this).inflate(R.layout.gongwenqunzu_suipian, null);
					TextView content = (TextView) mview.findViewById(R.id.textqz);
					content.setText(entity.getGroupName());
					gongwenqunzu.addView(mview);
					mview.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view2) {
							// The tapped row's GroupNo becomes the group sent on submit, and its
							// name is shown in text_gw4.
							GongWen_ID= entity.getGroupNo();
							text_gw4.setText(entity.getGroupName());
							gongwenqunzu.setVisibility(View.GONE);
							
						}
			        });
				}
		  
 }
 
   
   private String intToIp(int ipAddress) { 
	   return (ipAddress & 0xFF)+ "." + 
			   ((ipAddress >> 8 ) & 0xFF) + "." + 
			   ((ipAddress >> 16 ) & 0xFF) + "." + 
			   ( ipAddress >> 24 & 0xFF);    
	 }
   
   /**
    * Finds every view in the layout, registers this activity as the click handler for the buttons,
    * the lj slots and the two picker fields, and attaches the checkbox listeners.
    */
   private void initview()
   {
	   bz1=(TextView)findViewById(R.id.bz1);
	   bz2=(TextView)findViewById(R.id.bz2);
	   bz3=(TextView)findViewById(R.id.bz3);
	   bz4=(TextView)findViewById(R.id.bz4);
	   bz5=(TextView)findViewById(R.id.bz5);
	   
	   
	   gw_tiajiao_button=(Button)findViewById(R.id.gw_tiajiao_button);
	   gw_tiajiao_button.setOnClickListener(this);
	   gongwenqunzu=(LinearLayout)findViewById(R.id.gongwenqunzu);
	   xingshi_gwlx=(LinearLayout)findViewById(R.id.xingshi_gwlx);
	   lj1=(TextView)findViewById(R.id.lj1);
	   lj1.setOnClickListener(this);
	   lj2=(TextView)findViewById(R.id.lj2);lj2.setOnClickListener(this);
	   lj3=(TextView)findViewById(R.id.lj3);lj3.setOnClickListener(this);
	   lj4=(TextView)findViewById(R.id.lj4);lj4.setOnClickListener(this);
	   lj5=(TextView)findViewById(R.id.lj5);lj5.setOnClickListener(this);
	   reback=(Button) findViewById(R.id.reback);
	   reback.setOnClickListener(this);
	   text_gw1=(EditText) findViewById(R.id.text_gw1);
	   text_gw2=(EditText) findViewById(R.id.text_gw2);
	   text_gw2.setOnClickListener(this);
	   text_gw3=(EditText) findViewById(R.id.text_gw3);
	   text_gw4=(EditText) findViewById(R.id.text_gw4);
	   text_gw4.setOnClickListener(this);
	   box_text1=(TextView) findViewById(R.id.box_text1);
	   box_text2=(TextView) findViewById(R.id.box_text2);
	   box_text3=(TextView) findViewById(R.id.box_text3);
	   box_text4=(TextView) findViewById(R.id.box_text4);
	   box1=(CheckBox) findViewById(R.id.box1);
	   // Each listener sets the label colour to R.color.lanse or R.color.huise3 and stores "True"
	   // or "False". The setChecked call repeats the current state, so CompoundButton does not
	   // notify again and the listener does not recurse.
	   box1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if (isChecked) {
					box1.setChecked(true);
					 box_text1.setTextColor(getResources().getColor(R.color.lanse));
					 SHI_FOU1="True";
				} else {
					box_text1.setTextColor(getResources().getColor(R.color.huise3));
					box1.setChecked(false);
					SHI_FOU1="False";
				}
			}
		});
	   
	   box2=(CheckBox) findViewById(R.id.box2);
	   box2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
			if (isChecked) {
				 box_text2.setTextColor(getResources().getColor(R.color.lanse));
				 box2.setChecked(true);
				 SHI_FOU2="True";
			} else {
				box_text2.setTextColor(getResources().getColor(R.color.huise3));
				box2.setChecked(false);
				SHI_FOU2="False";
			}
		}
	});
	   box3=(CheckBox) findViewById(R.id.box3);
	   box3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if (isChecked) {
					box_text3.setTextColor(getResources().getColor(R.color.lanse));
					box3.setChecked(true);
					SHI_FOU3="True";
				} else {
					box_text3.setTextColor(getResources().getColor(R.color.huise3));
					box3.setChecked(false);
					SHI_FOU3="False";
				}
			}
		});
	   box4=(CheckBox) findViewById(R.id.box4);
	   box4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if (isChecked) {
					box_text4.setTextColor(getResources().getColor(R.color.lanse));
					box4.setChecked(true);
					SHI_FOU4="True";
				} else {
					box_text4.setTextColor(getResources().getColor(R.color.huise3));
					box4.setChecked(false);
					SHI_FOU4="False";
				}
			}
		});
   }
   
   /**
    * On a what == 1 message, builds five .png names from the current time with patterns of
    * different lengths and stores them in tuM to tuM5.
    */
   private Handler mHandler = new Handler() {
       @Override
       public void handleMessage(Message msg) {
         super.handleMessage(msg);
         if (msg.what == 1) {
             long sysTime = System.currentTimeMillis();
             CharSequence sysTimeStr = DateFormat.format("yyyy年MM月dd日", sysTime);
             tuM=(String)DateFormat.format("yyyyMMddHHmmss", sysTime)+".png";
             tuM2=(String)DateFormat.format("yyyyMMddHH", sysTime)+".png";
             tuM3=(String)DateFormat.format("yyyyMMddHHmm", sysTime)+".png";
             tuM4=(String)DateFormat.format("yyyyMMddHHm", sysTime)+".png";
             tuM5=(String)DateFormat.format("yyyyMMddH", sysTime)+".png";
         }
       }
   };

   /**
    * Sends a what == 1 message to mHandler about once per second with no end condition; an
    * interrupt only prints the stack trace, and the loop continues.
    */
   class TimeThread extends Thread {
       @Override
       public void run() {
         do {
           try {
             Thread.sleep(1000);
             Message msg = new Message();
             msg.what = 1;
             mHandler.sendMessage(msg);
           } catch (InterruptedException e) {
             e.printStackTrace();
           }
         } while (true);
       }
   }

   @Override
	public void onClick(View v) {
		// Dispatches by view id: reback closes the screen, the submit button uploads, the two
		// picker fields toggle their lists, and each lj slot opens the image source dialog.
		switch (v.getId()) {
		case R.id.reback:
			XinZeng_GongWen.this.finish();
			break;
		case R.id.gw_tiajiao_button:
			SetGongWen();
			break;
		case R.id.text_gw2:
			// Tapping the type field shows the type list if hidden and hides it if shown; a row
			// tap also hides it.
			if (xingshi_gwlx.getVisibility()==View.VISIBLE) {
				xingshi_gwlx.setVisibility(View.GONE);
			}else {
				xingshi_gwlx.setVisibility(View.VISIBLE);
			}
			
			break;
		case R.id.text_gw4:
			if (gongwenqunzu.getVisibility()==View.VISIBLE) {
				gongwenqunzu.setVisibility(View.GONE);
			}else {
				gongwenqunzu.setVisibility(View.VISIBLE);
			}
			
			break;
			// The five lj cases are the same except for the request codes, which tell
			// onActivityResult which slot to fill. The positive button starts the camera and the
			// negative button starts the gallery.
			case R.id.lj1:
				new AlertDialog.Builder(this).setMessage("图片上传").setPositiveButton("拍照上传", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The name and file are stored in fields, not locals, because
						// onActivityResult later rebuilds the path from them.
						Date date = new Date();
		     		    imgName = "IMG_" + format.format(date) + ".jpg";
		     		    
		                file = new File(saveDir, imgName);
		                try {
							// The empty file is created before launch; if that fails, the trace is
							// printed and the camera is still started with the same output URI.
							file.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					    // With EXTRA_OUTPUT, the camera writes the full image to this file instead
					    // of returning it in the result intent.
					    intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
					    //获取照片的原图
					    startActivityForResult(intent1, PHOTOHRAPH1);
						
					}
				}).setNegativeButton("相册选择", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					    intent.setType(IMAGE_UNSPECIFIED);
					    // onActivityResult reads only data.getData(), the URI of the picked item,
					    // and ignores any returned bitmap.
					    intent.putExtra("crop", true);
					    intent.putExtra("return-data", true);
					    //获取相册中的 图片 并进行压缩
					    startActivityForResult(intent, PHOTOZOOM1);
					}
				}).show();
				break;
			// Same flow as slot 1, but it uses PHOTOHRAPH2 and PHOTOZOOM2.
			case R.id.lj2:
				new AlertDialog.Builder(this).setMessage("图片上传").setPositiveButton("拍照上传", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						  Date date = new Date();
			     		  imgName = "IMG_" + format.format(date) + ".jpg";
			              file = new File(saveDir, imgName);
			              try {
							file.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					      Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					      intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
					      //获取照片的原图
					      startActivityForResult(intent2, PHOTOHRAPH2);
						
					}
				}).setNegativeButton("相册选择", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					    intent.setType(IMAGE_UNSPECIFIED);
					    intent.putExtra("crop", true);
					    intent.putExtra("return-data", true);
					    //获取相册中的 图片 并进行压缩
					    startActivityForResult(intent, PHOTOZOOM2);
					}
				}).show();
				break;
			case R.id.lj3:
				new AlertDialog.Builder(this).setMessage("图片上传").setPositiveButton("拍照上传", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Date date = new Date();
		     		    imgName = "IMG_" + format.format(date) + ".jpg";
		     		    
		                file = new File(saveDir, imgName);
		                try {
							file.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					    Intent intent3 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					    intent3.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
					    //获取照片的原图
					    startActivityForResult(intent3, PHOTOHRAPH3);
						
					}
				}).setNegativeButton("相册选择", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					    intent.setType(IMAGE_UNSPECIFIED);
					    intent.putExtra("crop", true);
					    intent.putExtra("return-data", true);
					    //获取相册中的 图片 并进行压缩
					    startActivityForResult(intent, PHOTOZOOM3);
					}
				}).show();
				break;
			case R.id.lj4:
				new AlertDialog.Builder(this).setMessage("图片上传").setPositiveButton("拍照上传", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Date date = new Date();
		     		    imgName = "IMG_" + format.format(date) + ".jpg";
		     		    
		                file = new File(saveDir, imgName);
		                try {
							file.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					    Intent intent4 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					    intent4.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
					    //获取照片的原图
					    startActivityForResult(intent4, PHOTOHRAPH4);
						
					}
				}).setNegativeButton("相册选择", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					    intent.setType(IMAGE_UNSPECIFIED);
					    intent.putExtra("crop", true);
					    intent.putExtra("return-data", true);
					    //获取相册中的 图片 并进行压缩
					    startActivityForResult(intent, PHOTOZOOM4);
					}
				}).show();
				break;
			case R.id.lj5:
				new AlertDialog.Builder(this).setMessage("图片上传").setPositiveButton("拍照上传", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Date date = new Date();
		     		    imgName = "IMG_" + format.format(date) + ".jpg";
		     		    
		                file = new File(saveDir, imgName);
		                try {
							file.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					    Intent intent5 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					    intent5.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
					    //获取照片的原图
					    startActivityForResult(intent5, PHOTOHRAPH5);
						
					}
				}).setNegativeButton("相册选择", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					    intent.setType(IMAGE_UNSPECIFIED);
					    intent.putExtra("crop", true);
					    intent.putExtra("return-data", true);
					    //获取相册中的 图片 并进行压缩
					    startActivityForResult(intent, PHOTOZOOM5);
					}
				}).show();
				break;
		
		}
	}
   

		 @Override
			protected void onActivityResult(int requestCode, int resultCode,Intent data) {
				// A cancelled camera or gallery result returns here, so the slot keeps its earlier
				// image and label.
				if (resultCode == NONE)
					return;
				// 调用相机拍照获取image
				if (requestCode == PHOTOHRAPH1) {
					
				      // Camera results read from saveDir/imgName, not from the intent, and the
				      // label is stamped with the slot's own pattern.
				      if (file != null && file.exists()) {
			                	tuD=bitmapToString(saveDir+"/"+imgName);//大体积
			                	lj1.setText(sdf_t1.format(new Date()));//小体积
				      }
  
				}

				if (requestCode == PHOTOHRAPH2) {
					
				      if (file != null && file.exists()) {
			                	tuD2=bitmapToString(saveDir+"/"+imgName);//大体积
			                	lj2.setText(sdf_t2.format(new Date()));//小体积
				      }

				}
				if (requestCode == PHOTOHRAPH3) {
					

				      if (file != null && file.exists()) {
			                	tuD3=bitmapToString(saveDir+"/"+imgName);//大体积
			                	lj3.setText(sdf_t3	.format(new Date()));//小体积
				      }

				}
				if (requestCode == PHOTOHRAPH4) {
					

				      if (file != null && file.exists()) {
			                	tuD4=bitmapToString(saveDir+"/"+imgName);//大体积
			                	lj4.setText(sdf_t4.format(new Date()));//小体积
				      }

				}
				if (requestCode == PHOTOHRAPH5) {
					

				      if (file != null && file.exists()) {
			                	tuD5=bitmapToString(saveDir+"/"+imgName);//大体积
			                	lj5.setText(sdf_t5.format(new Date()));//小体积
				      }

				}
				// Camera results set up with EXTRA_OUTPUT can come back with no intent, so the
				// camera branches run before this check; a gallery result needs the intent for its
				// URI.
				if (data == null)
				        return;
				// 读取相册缩放图片

				if (requestCode == PHOTOZOOM1) {
					if (!ValidateUtil.isNull(data)) {
						// The gallery content URI is turned into a file path by
						// GetPathFromUri4kitkat, and that file is decoded, recompressed and
						// encoded for the slot.
						tuD=bitmapToString((GetPathFromUri4kitkat.getPath(this,data.getData())));
						lj1.setText(sdf_t1.format(new Date()));
					}
				}
				   if (requestCode == PHOTOZOOM2) {
						if (!ValidateUtil.isNull(data)) {
							tuD2=bitmapToString((GetPathFromUri4kitkat.getPath(this,data.getData())));
							lj2.setText(sdf_t2.format(new Date()));
						}
					}
				   if (requestCode == PHOTOZOOM3) {
						if (!ValidateUtil.isNull(data)) {
							tuD3=bitmapToString((GetPathFromUri4kitkat.getPath(this,data.getData())));
							lj3.setText(sdf_t3.format(new Date()));
						}
					}
				   if (requestCode == PHOTOZOOM4) {
						if (!ValidateUtil.isNull(data)) {
							tuD4=bitmapToString((GetPathFromUri4kitkat.getPath(this,data.getData())));
							lj4.setText(sdf_t4.format(new Date()));
						}
					}
				   if (requestCode == PHOTOZOOM5) {
						if (!ValidateUtil.isNull(data)) {
							tuD5=bitmapToString((GetPathFromUri4kitkat.getPath(this,data.getData())));
							lj5.setText(sdf_t5.format(new Date()));
						}
					}
			      
			}
		


		 /**
		     * Bitmap转换成Base64字符串方法
		     * @param filePath
		     * @return
		     */
		    private String bitmapToString(String filePath) {
		        // Decodes a downscaled copy, writes it as JPEG at quality 40 and returns Base64
		        // text; Base64.DEFAULT also inserts line breaks. Returns null when the file cannot
		        // be decoded.
		        Bitmap bm = decodeBitmap(filePath);
		        if (bm == null)
		            return null;
		        ByteArrayOutputStream baos = new ByteArrayOutputStream();
		        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
		        byte[] b = baos.toByteArray();
		        return Base64.encodeToString(b, Base64.DEFAULT);    // 进行Base64编码
		    }
		
		    /**
		     * Two-pass decode: the first pass reads only the size, and the second decodes with a
		     * sample size chosen so the longer side ends up about 600 pixels or more.
		     */
		    public Bitmap decodeBitmap(String path){
		        BitmapFactory.Options op = new BitmapFactory.Options();
		        op.inJustDecodeBounds = true;
		        // With inJustDecodeBounds set, no pixels are decoded; this call only fills
		        // op.outWidth and op.outHeight.
		        Bitmap bmp = BitmapFactory.decodeFile(path, op); // 获取尺寸信息
		        //获取比例大小
		        float w = op.outWidth;
		        float h = op.outHeight;
		        System.out.println("真实图片高度："+h+"宽度:"+w);
		        // The sample size is the longer side divided by 600, truncated. For 4000x3000 this
		        // gives 6, which the decoder rounds down to the power of two 4, giving about
		        // 1000x750. For 1000x800 it gives 1, so the image is decoded at full size.
		        int be = (int)(((h>w)?h:w)/600f);
		        // Sides under 600 pixels, or an unreadable file whose size is reported as -1, give
		        // 0 here, which is raised to 1.
		        if(be <= 0)
		            be = 1;
		        op.inSampleSize = be;//设置缩放比例
		        //重新读入图片，注意这次要把op.inJustDecodeBounds 设为 false
		        op.inJustDecodeBounds = false;
		        // Second pass, which really decodes the pixels; it is null if the file is not a
		        // decodable image.
		        bmp = BitmapFactory.decodeFile(path, op);
		        if (bmp == null)
		            return null;
		      int width = bmp.getWidth();//压缩后的宽
		      int height = bmp.getHeight();//压缩后的高
		      System.out.println("缩略图高度："+height+"宽度:"+width);
		        return bmp;
		    }
		    
		    ///提交 公文
      private void SetGongWen()
      {
    	  // Paths are whatever text the lj views show now, joined with "|" into five fields; if
    	  // the five labels are A to E, the result is "A|B|C|D|E". A slot with no image still
    	  // contributes its current label text.
    	  String path1=lj1.getText().toString();
    	  String path2="|"+lj2.getText().toString();
    	  String path3="|"+lj3.getText().toString();
    	  String path4="|"+lj4.getText().toString();
    	  String path5="|"+lj5.getText().toString();
    	  
    	  String tupian1;
    	  String tupian2;
    	  String tupian3;
    	  String tupian4;
    	  String tupian5;
    	  
    	  // An empty slot 1 becomes "" and any other empty slot becomes "|", so tupian always has
    	  // four separators, like lujing and BeiZhu.
    	  if (ValidateUtil.isNull(tuD)) {
    		  tupian1="";
    	  }else {
    		  tupian1=tuD;  
    	  }
    	  if (ValidateUtil.isNull(tuD2)) {
    		  tupian2="|";
    	  }else {
    		  tupian2="|"+tuD2;
    	  }
    	  if (ValidateUtil.isNull(tuD3)) {
    		  tupian3="|";
    	  }else {
    		  tupian3="|"+tuD3;
    	  }
    	  if (ValidateUtil.isNull(tuD4)) {
    		  tupian4="|";
    	  }else {
    		  tupian4="|"+tuD4;
    	  }
    	  if (ValidateUtil.isNull(tuD5)) {
    		  tupian5="|";
    	  }else {
    		  tupian5="|"+tuD5;
    	  }
    	  
    	  
    	  // If only slot 2 holds an image X, this gives "" + "|X" + "|" + "|" + "|" = "|X|||".
    	  String tupian=tupian1+tupian2+tupian3+tupian4+tupian5;
    	  // tupian is built by concatenation and always has at least four characters, so this
    	  // branch never changes it.
    	  if (ValidateUtil.isNull(tupian)) {
    		  tupian="";
		}
    	  // The notes are joined the same way as the paths, one field per slot, so empty notes
    	  // still keep their separators.
    	  String BeiZhu1=bz1.getText().toString();
    	  String BeiZhu2="|"+bz2.getText().toString();
    	  String BeiZhu3="|"+bz3.getText().toString();
    	  String BeiZhu4="|"+bz4.getText().toString();
    	  String BeiZhu5="|"+bz5.getText().toString();
    	  String BeiZhu=BeiZhu1+BeiZhu2+BeiZhu3+BeiZhu4+BeiZhu5;
    	  String lujing=path1+path2+path3+path4+path5;
    	   // The fields are passed by position. The flags go in the order 1, 2, 4, 3 with fixed
    	   // values between them, so any change has to follow the constructor's parameter order
    	   // rather than the box numbers. The last fixed value has five fields, one per image
    	   // slot.
    	   GongWenShangChuan1 gw=new GongWenShangChuan1
                   (getStaffno(),
    			    "",
    			    text_gw1.getText().toString(),
    			    GongGaiLeiXing_ID,
    			    text_gw3.getText().toString(),
    			    SHI_FOU1,
    			    "0",
    			    SHI_FOU2,
    			    DangQian_IP,
    			    GongWen_ID,
    			    SHI_FOU4,
    			    "False",
    			    SHI_FOU3,
    			    "False",
    			     sdf.format(new Date())+"",
    			    "false",
    			    "0",
    			    lujing,
    			    tupian,
    			    "100|100|100|100|100",
    			    BeiZhu);
    	   
    	   // The activity finishes after a successful upload. On error the message is shown and the
    	   // screen stays open.
    	   new NewSender().send(gw, new RequestListener<GongWenShangChuan>(){
				@Override
				public void onReceived(BaseResultEntity<GongWenShangChuan> response, IRequest<?> request) {
				     final BaseResultEntity<GongWenShangChuan> r = response;
					   // The result list is stored and the activity is closed inside the posted
					   // Runnable.
					   MyPost.post(new Runnable() {
						   
						@Override
						public void run() {
						      gongwenshangchuan = (ArrayList<GongWenShangChuan>)r.getRespResult();
						      XinZeng_GongWen.this.finish();
						}
				  });
				}

				@Override
				public void onError(Exception ex, IRequest<?> request) {
					   final Exception e = ex;
					   // The error message is shown inside a posted Runnable, the same way the two
					   // list requests report their failures.
					   MyPost.post(new Runnable() {
						   
						@Override
						public void run() {
							   showToast(e.getMessage());
						}
				  });
		          }

			});
    	  
      }
		
}
