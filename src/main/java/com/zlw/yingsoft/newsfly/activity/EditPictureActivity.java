/*
 * Loads the image whose path arrives in the "fileUrl" extra and lets the user draw rectangles,
 * ovals, arrows, freehand strokes and text on a copy of it. Finished strokes and shapes go into an
 * ordered list. Each live redraw clears the copy, repaints the untouched source bitmap and replays
 * that list, then draws the shape being dragged on top. New text stays pending in string, x, y and
 * size, where it can be dragged or pinch-scaled. Choosing another tool, changing colour or adding
 * new text moves it into the list. Saving writes the copy as a PNG and returns its path with
 * result code 206.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.application.DemoApplication;
import com.zlw.yingsoft.newsfly.util.dialog.load.DialogUtil;
import com.zlw.yingsoft.newsfly.util.photo.Bimp;
import com.zlw.yingsoft.newsfly.util.photo.Shapes;

import holocolorpicker.SelectColorPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/*** 
 * 画图的activity
 *
 */
public class EditPictureActivity extends BaseActivity2 implements View.OnClickListener {
	/**
	 * Prefix to which initData appends the image path from the intent, forming a file URI string.
	 */
	private String fileName = "file://";
    //路径
    public final String filePath = Environment.getExternalStorageDirectory() + "/PictureTest/";
    private SelectColorPopup menuWindow;//画笔的颜色选择
    private ImageView iv;
    /**
     * Committed shapes in drawing order; drawGuiji replays them front to back, so later entries
     * cover earlier ones, and del removes the last.
     */
    private ArrayList<Shapes> list = new ArrayList<Shapes>();
    private int color = Color.RED;//画笔和颜色的颜色值
    private int width = 5;//画笔宽度
    /**
     * Each toolbar handler first commits any pending text while this is 3, then sets the new tool.
     */
    private int circle = 4;//1 : 画矩形 0：画椭圆 2：箭头  3：文字 4:画笔
    private Paint paint;
    private Bitmap srcPic;
    private Bitmap copyPic;
    private Canvas canvas;
    /**
     * Text size in pixels of the pending text: set to 50 when text is added and updated from
     * newSize when a second finger lifts.
     */
    private int size;
    /**
     * Pending text already drawn on the canvas but not yet in list; empty or null means there is
     * none.
     */
    private String string;
    //文字的绘制位置
    private int x, y;
    /**
     * Text size during a pinch; it becomes size only on ACTION_POINTER_UP, so every zoom step
     * scales from the size at pinch start.
     */
    private int newSize;
    private Matrix matrix;
    /**
     * Bounds of the last drawn pending text, used as the hit area for dragging it; Rect.intersect
     * also shrinks it to the overlap, but the next drawText replaces it.
     */
    private Rect rect;
    private String camera_path;
    private boolean showSize;//true 显示画笔大小的设置 false：不显示
    private LinearLayout ll_size;
    private ImageButton button_size;

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // A missing bundle leaves camera_path null and fileName as the bare prefix.
            camera_path = bundle.getString("fileUrl");
            fileName = fileName + camera_path;
        }
        ll_size = (LinearLayout)findViewById(R.id.ll_size);
        iv = (ImageView) findViewById(R.id.iv);
        button_size = (ImageButton)findViewById(R.id.button_size);
        // The views must be looked up first, because drawPic sizes and fills iv.
        drawPic();
    }

    private void drawPic() {
        try {
            srcPic = Bimp.revitionImageSize2(camera_path);  //图片路径
            // A null bitmap ends the activity with a toast instead of editing.
            if (srcPic == null) {
                DemoApplication.toast("图片资源不存在");
                finish();
                return;
            }
            // A blank bitmap of the same size and config becomes the drawing surface, so srcPic
            // stays unmodified and can be repainted under the shapes on every redraw.
            copyPic = Bitmap.createBitmap(srcPic.getWidth(), srcPic.getHeight(),
                    srcPic.getConfig());
            // Sizing the view to the bitmap's pixel size makes touch coordinates line up with
            // bitmap coordinates.
            iv.setLayoutParams(new LinearLayout.LayoutParams(
                    srcPic.getWidth(), srcPic.getHeight()));
            canvas = new Canvas(copyPic);
            // The filter adds anti-aliasing and bitmap filtering to everything drawn on this
            // canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            paint = new Paint();
            //抗锯齿
            paint.setAntiAlias(true);
            drawOld();
            iv.setImageBitmap(copyPic);
            iv.setOnTouchListener(new View.OnTouchListener() {
                // Per-gesture state: drag start and end for shape tools, mode as a count of
                // fingers down, oldDist as finger spacing at pinch start, and path as the freehand
                // stroke in progress.
                private float startX, endX;
                private float startY, endY;
                private int mode;
                private float startx, starty;
                private float oldDist;
                private Path path;
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Masking removes the pointer index bits, so secondary-finger down and up
                    // events match their case labels.
                    int action = event.getAction()& MotionEvent.ACTION_MASK ;
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:  //单指触屏事件
                            mode = 1;
                            // The text tool does nothing on touch down; text is moved or scaled
                            // only during ACTION_MOVE.
                            if (circle == 3) {
                            } else if (circle == 4) {
                                startx = (int) event.getX();
                                starty = (int) event.getY();
                                // A fresh Path for every stroke keeps strokes already stored in
                                // list from being extended.
                                path = new Path();
                                path.moveTo(startx, starty);
                            } else {
                                startX = event.getX();
                                startY = event.getY();
                                // Setting end equal to start lets ACTION_UP spot a tap with no
                                // movement and skip storing it.
                                endX = startX;
                                endY = startY;
                                drawGuiji();
                            }
                            break;
                        case MotionEvent.ACTION_POINTER_UP:  //第二个手指离开触屏幕
                            // Commits the pinched size so the next pinch or drag uses it.
                            size = newSize;
                            mode -= 1;
                            break;
                        case MotionEvent.ACTION_UP:
                            mode = 0;
                            if (circle == 3) {
                            } else if (circle == 4) {
                                // The Path object itself is stored, so drawGuiji can replay the
                                // stroke.
                                list.add(new Shapes(width, color, circle, path));//记录移动轨迹
                            } else {
                                // A rectangle, oval or arrow is stored as its last drag endpoints;
                                // a tap with no move stores nothing.
                                if (endX != startX || endY != startY) {
                                    list.add(new Shapes(startX, startY, endX, endY,
                                            width, color, circle));
                                }
                            }
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN://多点触控事件
                            mode += 1;  //多点触控
                            if (circle == 3) {
                                // Baseline spacing and size against which zoom computes its ratio.
                                oldDist = spacing(event);
                                newSize = size;
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Each shape-tool move clears the whole bitmap with CLEAR, replays the
                            // source and committed shapes, then draws the live shape; the live
                            // shape enters list only on ACTION_UP.
                            if (circle == 1) {
                                endX = event.getX();
                                endY = event.getY();
                                paint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
                                canvas.drawPaint(paint);
                                // drawGuiji switches the xfermode back to SRC; without that, the
                                // next draws would keep clearing pixels.
                                drawGuiji();
                                paint.setStrokeWidth(width);
                                paint.setColor(color);
                                paint.setStyle(Style.STROKE);
                                canvas.drawRect(startX, startY, endX, endY, paint);
                                iv.setImageBitmap(copyPic);
                            } else if (circle == 0) {
                                //椭圆
                                endX = event.getX();
                                endY = event.getY();
                                paint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
                                canvas.drawPaint(paint);
                                drawGuiji();
                                paint.setStrokeWidth(width);
                                paint.setColor(color);
                                paint.setStyle(Style.STROKE);
                                // The float-coordinate drawOval overload exists only from API 21,
                                // so on older systems no oval appears, live or replayed.
                                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                                    canvas.drawOval(startX, startY, endX, endY, paint);
                                }
                                iv.setImageBitmap(copyPic);
                            } else if (circle == 2) {
                                //箭头
                                endX = event.getX();
                                endY = event.getY();
                                paint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
                                canvas.drawPaint(paint);
                                drawGuiji();
                                paint.setStrokeWidth(width);
                                paint.setColor(color);
                                paint.setStyle(Style.FILL);
                                // The seven-argument overload is chosen here; its arrowhead size
                                // does not follow the pen width.
                                drawArrow(startX, startY, endX, endY, width,50, paint);//箭头 
                                iv.setImageBitmap(copyPic);
                            } else if (circle == 3) {
                            	//文字
                                if (mode >= 2) {//文字的缩放
                                    PointF pf = middle(event);
                                    //获取双指移动后间距
                                    float newDist = spacing(event);
                                    if (newDist > oldDist + 10) {
                                        zoom(newDist / oldDist, pf); //获取缩放的大小比例
                                    }
                                    if (newDist < oldDist - 10) {
                                        zoom(newDist / oldDist, pf);
                                    }
                                } else {
                                    // These locals shadow the drag fields. A 200-by-200 box
                                    // centred on the finger must overlap the text bounds, so the
                                    // finger needs to be within about 100 pixels of the text to
                                    // drag it.
                                    int startX = (int) event.getX();
                                    int startY = (int) event.getY();
                                    Rect _rect = new Rect(startX - 100,
                                            startY - 100, startX + 100, startY + 100);
                                    if (rect.intersect(_rect)) {
                                    	//用CLEAR模式清空画布后重绘
                                        paint.setXfermode(new PorterDuffXfermode(
                                                Mode.CLEAR));
                                        canvas.drawPaint(paint);
                                        drawGuiji();
                                        // drawText centres the text horizontally on the finger and
                                        // updates x, y and rect for the next hit test.
                                        drawText(string, color, size, (int) event.getX(), (int) event.getY());
                                        iv.setImageBitmap(copyPic);
                                    }
                                }
                            } else if (circle == 4) {
                                // Freehand strokes are drawn over the existing bitmap without
                                // clearing, redrawing the whole path so far on each move.
                                paint.setStrokeWidth(width);
                                paint.setColor(color);
                                paint.setStyle(Style.STROKE);
                                int MovingPositionX = (int) event.getX();
                                int MovingPositionY = (int) event.getY();
                                path.lineTo(MovingPositionX, MovingPositionY);
                                canvas.drawPath(path, paint);
                                startx = (int) event.getX();
                                starty = (int) event.getY();
                                iv.setImageBitmap(copyPic);
                            }
                            break;

                    }
                    // Returning true keeps this listener receiving the rest of the gesture.
                    return true;
                }
            });
        } catch (Exception e) {
            // Any failure while setting up the bitmap or canvas closes the activity.
            e.printStackTrace();
            finish();
        }
    }
    /**
     * Paints the source with SRC mode, which replaces every pixel including ones just cleared,
     * then replays each stored shape with its own colour, width and style. For text entries the
     * width field holds the text size, and x and y are the left edge and baseline. Because SRC
     * stays active, shapes replace the pixels beneath them rather than blending.
     */
    private void drawGuiji() {
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC));
        drawOld();
        for (Shapes item : list) {
            paint.setColor(item.color);
            if (item.circle == 1) {
                paint.setStrokeWidth(item.width);
                paint.setStyle(Style.STROKE);
                canvas.drawRect(item.startX, item.startY, item.endX,
                        item.endY, paint);
            } else if (item.circle == 0) {
                paint.setStrokeWidth(item.width);
                paint.setStyle(Style.STROKE);
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawOval(item.startX, item.startY, item.endX,
                            item.endY, paint);
                }
            } else if (item.circle == 2) {
                paint.setStrokeWidth(item.width);
                paint.setStyle(Style.FILL);
                drawArrow(item.startX, item.startY, item.endX, item.endY, item.width,50, paint);//箭头
            } else if (item.circle == 3) {
                paint.setStyle(Style.FILL);
                drawOldText(item.text, item.color, item.width, item.x,
                        item.y);
            } else if (item.circle == 4) {
                paint.setStyle(Style.STROKE);
                paint.setColor(item.color);
                paint.setStrokeWidth(item.width);
                canvas.drawPath(item.path, paint);
            }
        }
        iv.setImageBitmap(copyPic);
    }
    /**
     * An identity matrix draws the source at the origin, unscaled, covering the full copy.
     */
    private void drawOld() {
        paint.setColor(Color.BLACK);
        matrix = new Matrix();
        canvas.drawBitmap(srcPic, matrix, paint);
    }
    
    
    /**
     * The pending text is moved into list with its current size, colour and position before the
     * tool changes; the same step opens circle, juxing, arrow, arrow1 and text.
     */
    public void paint(View v) {
        if (!TextUtils.isEmpty(string) && circle == 3) {
            Shapes shapes = new Shapes(size, color, 3, x, y, string);
            list.add(shapes);
            string = "";
        }
        circle = 4;
    }

    /**
     * The activity is passed as click listener, so onClick receives the popup's confirm button.
     */
    public void color(View v) {
    	//颜色设置
        menuWindow = new SelectColorPopup(this, this);
        menuWindow.showAtLocation((View) this.findViewById(R.id.main), Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Toggles the width panel; small, zhong and big hide it again after choosing.
     */
    public void size(View v) {
        showSize = ! showSize;
        ll_size.setVisibility(showSize ? View.VISIBLE:View.GONE);
    }
    
    /**
     * Widths 5, 10 and 15 are the values the six-argument drawArrow maps to head sizes.
     */
    public void small(View v){
        width = 5;
        showSize = false;
        ll_size.setVisibility(View.GONE);
        button_size.setImageResource(R.drawable.shape_ring_small);
    }
    public void zhong(View v){
    	button_size.setImageResource(R.drawable.shape_ring_zhong);
        width = 10;
        showSize = false;
        ll_size.setVisibility(View.GONE);
      
    }
    public void big(View v){
        width = 15;
        showSize = false;
        ll_size.setVisibility(View.GONE);
        button_size.setImageResource(R.drawable.shape_ring_big);
    }

    public void circle(View v) {
         if (!TextUtils.isEmpty(string) && circle == 3) {
                Shapes shapes = new Shapes(size, color, 3, x, y, string);
                list.add(shapes);
                string = "";
            }
        circle = 0;
    }

    public void juxing(View v) {
    	if (!TextUtils.isEmpty(string) && circle == 3) {
                Shapes shapes = new Shapes(size, color, 3, x, y, string);
                list.add(shapes);
                string = "";
            }
        circle = 1;
    }

    public void arrow(View v) {
    	if (!TextUtils.isEmpty(string) && circle == 3) {
            Shapes shapes = new Shapes(size, color, 3, x, y, string);
            list.add(shapes);
            string = "";
        }
        circle = 2;
    }

    /**
     * Selects the same arrow tool as arrow.
     */
    public void arrow1(View v) {
        if (!TextUtils.isEmpty(string) && circle == 3) {
                Shapes shapes = new Shapes(size, color, 3, x, y, string);
                list.add(shapes);
                string = "";
            }
        circle = 2;
    }

    /**
     * With pending text, one press discards only that text and redraws, leaving list intact;
     * otherwise it removes the newest committed shape. With an empty list nothing happens, even if
     * text is pending.
     */
    public void del(View v) {
        int Size = list.size();
        if (Size > 0) {
            if (circle == 3 && !TextUtils.isEmpty(string)) {
                string = "";
                drawGuiji();
            }else{
                list.remove(Size-1);
                drawGuiji();
            }
            
        }
    }

    /**
     * Clears both the pending text and every committed shape, leaving only the source image.
     */
    public void all(View v) {
        string = "";
        list.clear();
        drawGuiji();
    }

    public void back(View v) {
        finish();
    }

    /**
     * Commits any text already pending before prompting, so a second text entry does not replace
     * the first.
     */
    public void text(View v) {
    	
    	if (!TextUtils.isEmpty(string) && circle == 3) {
            Shapes shapes = new Shapes(size, color, 3, x, y, string);
            list.add(shapes);
            string = "";
        }
    	addText();
    }

    /**
     * Pending text not yet in list is already painted on copyPic, so it still appears in the saved
     * image. fileUrl is null when storage is not mounted or the write fails.
     */
    public void save(View v) {
            DialogUtil.showProgressDialog(this, null);
            DemoApplication.toast("图片保存成功！");
            String fileUrl=saveBitmap(copyPic,getNewFileName());
            //data是一个Intent  
            Intent data=new Intent();  

            //请求页面返回值  
            Bundle bundle=new Bundle();
            bundle.putString("fileUrl", fileUrl);
            data.putExtras(bundle);
            
            
            setResult(206, data);
            finish();
    }
    // 画箭头，箭头头部大小随宽度变化
    private void drawArrow(float startX,float startY, float endX,float endY, int width, Paint paint) {
    	int widthbian = 20; //底边长度
    	int bian = 5; //箭头头部底边宽度
    	// Widths other than 5, 10 and 15 keep the defaults of 20 and 5.
    	if (width == 5) {
    		widthbian = 20;
    		bian = 5;
		} else if(width == 10){
			widthbian = 30;
			bian = 10;
		} else if (width==15) {
			widthbian = 40;
			bian = 15;
		}
    	
    	float x1 = (float) (endX - widthbian * (endX - startX) / (Math.sqrt(Math.pow((endX - startX), 2) + Math.pow((endY - startY), 2))));
    	float y1 = (float) (endY -  widthbian* (endY - startY) / (Math.sqrt(Math.pow((endX - startX), 2) + Math.pow((endY - startY), 2))));
    	
    	float x2 = x1 - startX ;
    	float y2 = y1 - startY ;
    	double a1 = Math.sqrt(Math.pow(x2,2) + Math.pow(y2, 2));
    	
    	Path path = new Path();
		path.moveTo(startX, startY);// 此点为多边形的起点
		path.lineTo((float)(x1 +  y2*bian / a1), (float)(y1 -  x2*bian / a1));
		path.lineTo((float)(x1 +  y2*2*bian / a1), (float)(y1 - x2*2*bian / a1));
		path.lineTo(endX, endY);
		path.lineTo((float)(x1 -  y2*2*bian / a1), (float)(y1 +  x2*2*bian / a1));
		path.lineTo((float)(x1 -  y2*bian / a1), (float)(y1 +  x2*bian / a1));
		path.close(); // 使这些点构成封闭的多边形
		canvas.drawPath(path, paint);
	}

    // 画双头箭头，用rotateVec将线段方向旋转得到两端箭头的顶点
   /*x1,y1：起点坐标，x2,y2：终点坐标，箭头大小固定*/
    protected void drawArrow(float x1, float y1, float x2, float y2, int ai, int arrowSize, Paint paint){
		//angle为箭头与实线的角度，单位是弧度
		double angle = Math.atan(0.5652173913043478); 
		double R = Math.sqrt(698.0);
		double[] A = rotateVec(x2 - x1, y2 - y1, angle, true, R);
		double[] B = rotateVec(x2 - x1, y2 - y1, -angle, true, R);
		double[] C = rotateVec(x1 - x2, y1 - y2, angle, true, R);
		double[] D = rotateVec(x1 - x2, y1 - y2, -angle, true, R);
		
		double x3 = x2 - A[0];// 箭头两边线段
		double y3 = y2 - A[1];
		double x4 = x2 - B[0];
		double y4 = y2 - B[1];

		double x5 = x1 - C[0];
		double y5 = y1 - C[1];
		double x6 = x1 - D[0];
		double y6 = y1 - D[1];
		int X3 = new Double(x3).intValue();
		int X4 = new Double(x4).intValue();
		int Y3 = new Double(y3).intValue();
		int Y4 = new Double(y4).intValue();
		int X5 = new Double(x5).intValue();
		int Y5 = new Double(y5).intValue();
		int X6 = new Double(x6).intValue();
		int Y6 = new Double(y6).intValue();

			// The shaft is drawn as a plain line with the paint's stroke width.
			canvas.drawLine(x1, y1, x2, y2, paint);
			Path path = new Path();
			// Triangle from the end point to its two rotated corners.
			path.moveTo(x2, y2);
			path.lineTo(X3, Y3);
			path.lineTo(X4, Y4);
			path.close();
			Path path2 = new Path();
			path.moveTo(x1, y1);
			path.lineTo(X5, Y5);
			path.lineTo(X6, Y6);
			path.close();
			canvas.drawPath(path, paint);
			canvas.drawPath(path2, paint);
	}

	/**
	 * Applies the standard 2D rotation matrix to (px,py), then rescales to newLen when isChLen is
	 * set. Example: (10,0) rotated by pi/2 gives (0,10), which becomes (0,5) with newLen 5.
	 */
	public double[] rotateVec(float px, float py, double ang,
			boolean isChLen, double newLen) {

		double mathstr[] = new double[2];
		// 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
		double vx = px * Math.cos(ang) - py * Math.sin(ang);
		double vy = px * Math.sin(ang) + py * Math.cos(ang);
		if (isChLen) {
			double d = Math.sqrt(vx * vx + vy * vy);
			vx = vx / d * newLen;
			vy = vy / d * newLen;
			mathstr[0] = vx;
			mathstr[1] = vy;
		}
		return mathstr;
	}
    /**
     * 新图片的文件名
     */
    public String getNewFileName() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    /**
     * 保存新图片
     */
    public String saveBitmap(Bitmap bm, String picName) {
        if (!Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        File tmpDir = new File(filePath);
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }
        File img = new File(filePath + picName +".png");
        try {
            FileOutputStream fos = new FileOutputStream(img);
            // Flush and close happen only when compress reports success.
            if (bm.compress(CompressFormat.PNG, 100, fos)) {
                fos.flush();
                fos.close();
            }
            closeDialog();
            return 	img.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
   }
    
    
    /**
     * 确认颜色选择后关闭颜色选择对话框并取得颜色
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {

            if (!TextUtils.isEmpty(string) && circle == 3) {
			    Shapes shapes = new Shapes(size, color, 3, x, y, string);
			    list.add(shapes);
			    string = "";
			}
            menuWindow.dismiss();
            color =  menuWindow.getColor();
        }
    }

    // 保存文字
    private void drawText(String text, int color, int size, int x, int y) {
        paint.setStyle(Style.FILL);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setAntiAlias(true);
        Rect rc = new Rect();
        paint.getTextBounds(text, 0, text.length(), rc);
        int width = rc.width();
        int height = rc.height();
        rect = new Rect(x - width / 2, y - height / 2, x + width / 2, y
                + height / 2);
        this.x = x - width / 2;
        this.y = y;
        canvas.drawText(text, this.x, y, paint);
    }

    // 重新加载文字
    private void drawOldText(String text, int color, int size, int x, int y) {
        paint.setStyle(Style.FILL);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setAntiAlias(true);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * The ratio is applied to size from pinch start, not to the last newSize, and +0.5 rounds to
     * the nearest pixel; the text is re-centred on the pinch midpoint.
     */
    private void zoom(float TTimes, PointF point) {
        paint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        canvas.drawPaint(paint);
        drawGuiji();
        newSize = (int) (size * TTimes + 0.5);
        drawText(string, color, newSize, (int) point.x, (int) point.y);
        iv.setImageBitmap(copyPic);
    }

    // 双指所触摸的两个点的坐标之间的距离
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 计算两点间的中点的坐标
    private PointF middle(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    // 保存文字
    private void drawText(String text, int color, int size) {
        paint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        canvas.drawPaint(paint);
        drawGuiji();
        paint.setStyle(Style.FILL);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setAntiAlias(true);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        
        int width = bounds.width();
        int width1 = width / 2;
        int height = bounds.height();
        int height1 =height / 2;
        
        x = (iv.getWidth() - width) / 2 + 0;
        y = (iv.getHeight() + height) / 2 + 0;
        rect = new Rect(x - width1, y - height1, x + width1, y + height1);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Empty input leaves the tool and pending text unchanged; non-empty input switches to the text
     * tool at size 50 and draws it centred.
     */
    private void addText() {
        final EditText editText = new EditText(this);
        @SuppressWarnings("deprecation")
		final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
					@Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 得到输入的文本
                        string = editText.getText().toString();
                        // 输入有效性判断
                        if (!TextUtils.isEmpty(string)) {
                            circle = 3;
                            size = 50;
                            drawText(string, color, size);
                        }
                    }
                });
        builder.show();
    }

    @Override
    protected void getIntentData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_picture;
    }

    @Override
    protected int getTitleLayout() {
        return 0;
    }

}
