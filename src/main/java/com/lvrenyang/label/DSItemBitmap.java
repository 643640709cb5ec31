/*
 * Models a bitmap label item on an Android view. It keeps the image with a millimetre size,
 * integer width and height multipliers, and a direction. updateSize turns the scaled size into the
 * item size, swapping the sides for quarter turns. onDraw scales, rotates and translates the
 * bitmap into the view. cmdBytes resizes the image to printer dots, converts it to greyscale,
 * thresholds it to black and white, and packs it after a 13-byte header. getViewData stores the
 * bitmap as a Base64 string.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lvrenyang.io.ImageProcessing;

public class DSItemBitmap extends DSItemView
{
	// 以下需要存储
	/** 位图数据 */
	protected Bitmap mBitmap;
	/** 反显 */
	protected boolean bHighlight;
	/** 正向，逆时针0°90°180°270°。对应0123 */
	protected int nDirection;
	/** 图形宽度倍数 */
	protected int nWidthScale;
	/** 图形高度倍数 */
	protected int nHeightScale;
	/** 图形宽度，单位mm */
	protected double mmImgWidth;
	/** 图形高度，单位mm */
	protected double mmImgHeight;
	
	// 以下为临时变量
	private Paint paint = new Paint();
	private Matrix matrix = new Matrix();
	
	protected DSItemBitmap(Context context, Bitmap mBitmap, double mmx, double mmy, double dpiw, double dpih, double scale)
	{
		super(context, DSItemType.BITMAP);
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		this.mBitmap = mBitmap;
		this.bHighlight = false;
		this.nDirection = 0;
		this.nWidthScale = 1;
		this.nHeightScale = 1;
		this.mmImgWidth = 10;
		// Keeps the bitmap's aspect ratio at a 10 mm width. For example, a 200×100 bitmap gets
		// 10/200*100 = 5 mm height.
		this.mmImgHeight = 10 / (double) mBitmap.getWidth() * (double) mBitmap.getHeight();
		
		setItemDpi(dpiw, dpih);
		setItemPosition(mmx, mmy);
		setItemScale(scale);
		
		updateSize();
	}
	
	private void updateSize()
	{
		// The multipliers enlarge the printed image without changing mmImgWidth or mmImgHeight.
		double mm2 = mmImgWidth * nWidthScale;
		double mm3 = mmImgHeight * nHeightScale;
		
		switch (nDirection)
		{
		case 0:
		case 2:
			setItemSize(mm2, mm3);
			break;
		case 1:
		case 3:
			setItemSize(mm3, mm2);
			break;
		}
	}
	
	/**
	 * The stored mm size is left as it was, so a new bitmap is stretched into the current box.
	 */
	public void setBitmap(Bitmap mBitmap)
	{
		this.mBitmap = mBitmap;
		updateSize();
		invalidate();
	}

	public Bitmap getBitmap()
	{
		return this.mBitmap;
	}
	
	public void setDirection(int nDirection)
	{
		if (this.nDirection != nDirection)
		{
			this.nDirection = nDirection;
			updateSize();
			invalidate();
		}
	}
	
	public int getDirection()
	{
		return this.nDirection;
	}
	
	public void setWidthScale(int nWidthScale)
	{
		if (this.nWidthScale != nWidthScale)
		{
			this.nWidthScale = nWidthScale;
			updateSize();
			invalidate();
		}
	}
	
	public int getWidthScale()
	{
		return this.nWidthScale;
	}
	
	public void setHeightScale(int nHeightScale)
	{
		if (this.nHeightScale != nHeightScale)
		{
			this.nHeightScale = nHeightScale;
			updateSize();
			invalidate();
		}
	}
	
	public int getHeightScale()
	{
		return this.nHeightScale;
	}
	
	public void setImgWidth(double mmImgWidth)
	{
		if (this.mmImgWidth != mmImgWidth)
		{
			this.mmImgWidth = mmImgWidth;
			updateSize();
			invalidate();
		}
	}
	
	public double getImgWidth()
	{
		return this.mmImgWidth;
	}
	
	public void setImgHeight(double mmImgHeight)
	{
		if (this.mmImgHeight != mmImgHeight)
		{
			this.mmImgHeight = mmImgHeight;
			updateSize();
			invalidate();
		}
	}
	
	public double getImgHeight()
	{
		return this.mmImgHeight;
	}
	
	@Override
	public DSItemBitmapData getViewData()
	{
		DSItemBitmapData d = new DSItemBitmapData();
		
		d.itemType = itemType;
		d.itemName = itemName;
		d.mmx = mmx;
		d.mmy = mmy;
		d.mmw = mmw;
		d.mmh = mmh;
		d.dpiw = dpiw;
		d.dpih = dpih;
		d.scale = scale;
		d.nWidthScale = nWidthScale;
		d.nHeightScale = nHeightScale;
		d.nDirection = nDirection;
		d.mmImgWidth = mmImgWidth;
		d.mmImgHeight = mmImgHeight;
		d.mBitmap = ImageProcessing.BitmapToBase64String(mBitmap, 0);
		
		return d;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		paint.reset();
		matrix.reset();
		
		float w = getWidth();
		float h = getHeight();
		
		float x = h, y = w;
		
		// 按正向排布的宽和高，左上(0,0)，右下(x,y)
		switch (nDirection)
		{
		case 0:
		case 2:
			x = w;
			y = h;
			break;
		case 1:
		case 3:
			x = h;
			y = w;
			break;
		}
		
		// Scales the bitmap to the upright box before rotating, so x and y are already swapped for
		// directions 1 and 3.
		matrix.postScale(x/mBitmap.getWidth(), y/mBitmap.getHeight());
		
		// Rotation is about the origin. For example, 90° moves the image to x in [-w, 0], and the
		// translation by w below brings it back into the view.
		matrix.postRotate(90*nDirection);
		
		switch (nDirection)
		{
		case 0:
			matrix.postTranslate(0, 0);
			break;
		case 1:
			matrix.postTranslate(w, 0);
			break;
		case 2:
			matrix.postTranslate(w, h);
			break;
		case 3:
			matrix.postTranslate(0, h);
			break;
		}
		
		canvas.drawBitmap(mBitmap, matrix, paint);
		
		super.onDraw(canvas);
	}
	
	@Override
	protected byte[] cmdBytes()
	{
		// 模式
	    final int MODE = 1;
		
		if (mBitmap == null) return new byte[0];
		
		// 位图本身的点数
		int imgWidth = (int) (mmImgWidth / 25.4 * getItemDpiW());
		int imgHeight = (int) (mmImgHeight / 25.4 * getItemDpiH());
		
		// Bytes per raster row, rounded up. For example, 10 mm at 203 dpi is 79 dots, which gives
		// 10 bytes.
		int alignImgWidth = ((imgWidth + 7)/8);
		
		byte[] cmdbytes = new byte[alignImgWidth * imgHeight + 13];
		 
		// 水平位置，物理像素点数
		int x, y;

		// 位图起始点
		x = (int) (getItemPositionMmx()/ 25.4 * getItemDpiW());
		y = (int) (getItemPositionMmy()/ 25.4 * getItemDpiH());
		
		// 位图部分点数
		int w = imgWidth * nWidthScale;
		int h = imgHeight * nHeightScale;
		
		switch (nDirection)
		{
		case 0:
			break;
		case 1:
			x += h;
			break;
		case 2:
			x += w;
			y += h;
			break;
		case 3:
			y += w;
			break;
		}

		// 反显类型
		boolean fx = bHighlight;
		// 方向
		int fp = nDirection;
		
		// 点阵位图倍宽
		int nW = nWidthScale;
		// 点阵位图倍高
		int nH = nHeightScale;
		
		// 反显 bit0，方向 bit1-2，倍宽 bit8-11，倍高 bit12-15
		long lAttr = 0;
		lAttr |= ((long) (fx ? 1 : 0)) << 0;
		lAttr |= (fp & 3L) << 1;
		
		int Attr = (int) (lAttr | (nW & 0xFL) << 8 | (nH & 0xFL) << 12);
		
		// 按字节对齐后的宽度
		imgWidth = alignImgWidth * 8;
		
		cmdbytes[0] = 0x1a;
		cmdbytes[1] = 0x21;
		cmdbytes[2] = MODE;
		
		cmdbytes[3] = (byte) (x & 0xFF);
		cmdbytes[4] = (byte) (x >> 8 & 0xFF);
		cmdbytes[5] = (byte) (y & 0xFF);
		cmdbytes[6] = (byte) (y >> 8 & 0xFF);
		
		cmdbytes[7] = (byte) (imgWidth & 0xFF);
		cmdbytes[8] = (byte) (imgWidth >> 8 & 0xFF);
		cmdbytes[9] = (byte) (imgHeight & 0xFF);
		cmdbytes[10] = (byte) (imgHeight >> 8 & 0xFF);
		cmdbytes[11] = (byte) (Attr & 0xFF);
		cmdbytes[12] = (byte) (Attr >> 8 & 0xFF);
		
		int cmdStart = 13;
		
		int[] pixels = new int[imgWidth * imgHeight];
		Bitmap bm = ImageProcessing.resizeImage(mBitmap, imgWidth, imgHeight);
		bm.getPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
		
		byte[] data = ImageProcessing.GrayImage(pixels);
		boolean[] dithered = new boolean[imgWidth * imgHeight];
		
		// 2值化
		ImageProcessing.format_K_threshold(imgWidth, imgHeight, data, dithered);
		
		byte[] bmData = ImageProcessing.Image1ToRasterData(imgWidth, imgHeight, dithered);
		
		
		System.arraycopy(bmData, 0, cmdbytes, cmdStart, bmData.length);
		
		return cmdbytes;
	}

}
