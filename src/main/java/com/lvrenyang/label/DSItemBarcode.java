/*
 * Models a barcode label item on an Android view. The text is encoded into a boolean module
 * pattern. The view is sized in millimetres from that pattern, the DPI and the direction. onDraw
 * paints the bars and a stretched caption, and cmdBytes serialises the item as a printer command.
 * Every setter stores its field, then reruns updatePattern and/or updateSize before invalidate, so
 * the size, drawing and command follow the new state. onDraw and cmdBytes both read bPattern,
 * which only updatePattern replaces.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.UnsupportedEncodingException;

public class DSItemBarcode extends DSItemView
{
	// 以下需要存储
	/** 文字内容 */
	protected String mStr;
	/** 正向，逆时针0°90°180°270°。对应0123 */
	protected int nDirection;
	/** 码制 */
	protected int nBarcodeType;
	/** 条码高度，单位mm */
	protected double mmBarcodeHeight;
	/** 单位宽度个数 */
	protected int nUnitWidth;
	/** 语义高度 */
	protected int nBottomTextHeight;
	/** 条码与语义间空白，单位：点数，默认1 */
	protected int nBottomTextPadding;
	
	// 以下为临时变量
	/** 条码的长条或空点，由bPattern.length个条或空组成，最后根据index的范围，映射到最终的整个条码上 */
	protected boolean[] bPattern = new boolean[20];
	
	/**
	 * Reused on every draw and reset at the start of onDraw, so no settings carry over between
	 * frames.
	 */
	private Paint paint = new Paint();
	private Path path = new Path();
	
	protected DSItemBarcode(Context context, String mStr, double mmx, double mmy, double dpiw, double dpih, double scale)
	{
		super(context, DSItemType.BARCODE);
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		this.mStr = mStr;
		this.nDirection = 0;
		this.nBarcodeType = DSBarcodeType.Code128.getIntValue();
		this.mmBarcodeHeight = 6;
		this.nUnitWidth = 1;
		this.nBottomTextHeight = 24;
		this.nBottomTextPadding = 1;
		
		setItemDpi(dpiw, dpih);
		setItemPosition(mmx, mmy);
		setItemScale(scale);
		
		updatePattern();
		updateSize();
	}
	
	/**
	 * Only the Code128 type builds a new pattern; for any other type, bPattern keeps its previous
	 * contents.
	 */
	private void updatePattern()
	{
		if (nBarcodeType == DSBarcodeType.Code128.getIntValue())
			bPattern = new DSCode128().Encode(mStr);
	}
	
	private void updateSize()
	{
		double dpiw = getItemDpiW();
		double dpih = getItemDpiH();
		
		double mm1, mm2;
		
		if (bPattern != null && bPattern.length > 0)
		{
			// Width is one dot per module times nUnitWidth. For example, 200 modules at 203 dpi
			// with unit 1 give 200/203*25.4 ≈ 25.0 mm. Height is 6 mm plus (24+1)/203*25.4 ≈ 3.1
			// mm of caption band.
			mm1 = ((double) bPattern.length / dpiw * 25.4 * nUnitWidth);
			mm2 = mmBarcodeHeight + ((double) (nBottomTextHeight+nBottomTextPadding) / dpih * 25.4);
			
			switch (nDirection)
			{
			case 0:
			case 2:
				setItemSize(mm1, mm2);
				break;
			case 1:
			case 3:
				// At 90° and 270° the barcode lies sideways, so the width and height are swapped.
				setItemSize(mm2, mm1);
				break;
			}
		}
		else
		{
			// An empty or null pattern still gets a visible 10 by 10 mm box.
			setItemSize(10, 10);
		}
	}
	
	public void setText(String text)
	{
		this.mStr = text;
		updatePattern();
		updateSize();
		invalidate();
	}
	
	public String getText()
	{
		return this.mStr;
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
	
	public void setBarcodeType(int nBarcodeType)
	{
		if (this.nBarcodeType != nBarcodeType)
		{
			this.nBarcodeType = nBarcodeType;
			updatePattern();
			updateSize();
			invalidate();
		}
	}
	
	public DSBarcodeType getBarcodeType()
	{
		return DSBarcodeType.valueOf(nBarcodeType);
	}
	
	public void setBarcodeHeight(double mmBarcodeHeight)
	{
		if (this.mmBarcodeHeight != mmBarcodeHeight)
		{
			this.mmBarcodeHeight = mmBarcodeHeight;
			updateSize();
			invalidate();
		}
	}
	
	public double getBarcodeHeight()
	{
		return this.mmBarcodeHeight;
	}
	
	public void setUnitWidth(int nUnitWidth)
	{
		if (this.nUnitWidth != nUnitWidth)
		{
			this.nUnitWidth = nUnitWidth;
			updateSize();
			invalidate();
		}
	}
	
	public int getUnitWidth()
	{
		return this.nUnitWidth;
	}
	
	@Override
	public DSItemBarcodeData getViewData()
	{
		DSItemBarcodeData d = new DSItemBarcodeData();
		
		d.itemType = itemType;
		d.itemName = itemName;
		d.mmx = mmx;
		d.mmy = mmy;
		d.mmw = mmw;
		d.mmh = mmh;
		d.dpiw = dpiw;
		d.dpih = dpih;
		d.scale = scale;
		d.mmBarcodeHeight = mmBarcodeHeight;
		d.nBottomTextHeight = nBottomTextHeight;
		d.nBottomTextPadding = nBottomTextPadding;
		d.nUnitWidth = nUnitWidth;
		d.nDirection = nDirection;
		d.nBarcodeType = nBarcodeType;
		d.mStr = mStr;
		
		return d;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		paint.reset();
		path.reset();

		double w = getWidth();
		double h = getHeight();
		
		// x and y become the barcode's own width and height as if it were upright; the swap below
		// reverses the view's sides for directions 1 and 3.
		double x = h, y = w;
		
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
		
		double height = nBottomTextHeight+nBottomTextPadding;
		height *= getItemScale();
		double textHeight = nBottomTextHeight * getItemScale();
		
		for (int i = 0; i < x; ++i)
		{
			// Each pixel column i maps to module floor(len*i/x). For example, with 200 modules
			// across 400 px, every module covers two columns.
			if (bPattern[(int) (bPattern.length * ((double) i * 1 / x))] == true)
			{
				float px = i;
				// Bars end where the caption band (text height plus padding, scaled) begins.
				double py = y - height;
				// 反向时从末端往回排
				float rx = (float) (x - 1 - i);

				// In each direction the bar is turned so it grows away from the caption.
				// Directions 2 and 3 also walk the columns from the far end.
				switch (nDirection)
				{
				case 0:
					canvas.drawLine(px, 0, px, (float) py, paint);
					break;
				case 1:
					canvas.drawLine((float) (y - py), px, (float) y, px, paint);
					break;
				case 2:
					canvas.drawLine(rx, (float) (y - py), rx, (float) y, paint);
					break;
				case 3:
					canvas.drawLine(0, rx, (float) py, rx, paint);
					break;
				}
			}
		}
		
		// Shrinks the font one unit at a time until its line height fits under textHeight. It then
		// stretches the text horizontally so it spans exactly the barcode length x.
		for (float textSize = (float) textHeight; textSize > 0; textSize -= 1F)
		{
			paint.setTextSize(textSize);
			
			FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();	
			if (fontMetricsInt.descent - fontMetricsInt.ascent < textHeight)
			{
				paint.setTextScaleX((float) x / paint.measureText(mStr));
				break;
			}
		}
		
		FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
		// Baseline offset that centres the text line in the caption band. For example, textHeight
		// 24, line height 22 and ascent -18 give 1 + 18 = 19.
		int dy = ((int) (textHeight) -(fontMetricsInt.descent - fontMetricsInt.ascent))/2 - fontMetricsInt.ascent;
			
		// The path runs along the caption band in the reading direction of each rotation, and
		// drawTextOnPath lays the glyphs along it.
		switch (nDirection)
		{
		case 0:
			path.moveTo(0, (float) (h - textHeight + dy));
			path.lineTo((float) x, (float) (h - textHeight + dy));
			break;
		case 1:
			path.moveTo((float) (textHeight - dy), 0);
			path.lineTo((float) (textHeight - dy), (float) x);
			break;
		case 2:
			path.moveTo((float) x, (float) (textHeight - dy));
			path.lineTo(0, (float) (textHeight - dy));
			break;
		case 3:
			path.moveTo((float) (w - textHeight + dy), (float) x);
			path.lineTo((float) (w - textHeight + dy), 0);
			break;
		}
		
		canvas.drawTextOnPath(mStr, path, 0, 0, paint);
		
		super.onDraw(canvas);
	}

	@Override
	protected byte[] cmdBytes()
	{
		byte[] bBuf = null;
		try
		{
			// Caption bytes are GBK-encoded. If that fails, an empty command is returned.
			bBuf = mStr.getBytes("GBK");
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		if (bBuf == null) return new byte[0];
		
		// The buffer holds an 11-byte header, then the text, then one byte left at zero after the
		// text.
		byte[] cmdBytes = new byte[11+bBuf.length+1];
		

		// 水平位置，物理像素点数
		int x, y;

		// 条码起始点
		x = (int) (getItemPositionMmx() / 25.4 * getItemDpiW());
		y = (int) (getItemPositionMmy() / 25.4 * getItemDpiH());
		
		// 条码高度
		int h = (int) (mmBarcodeHeight / 25.4 * getItemDpiH());

		// w and bottomHeight are the barcode's length and full thickness in dots. They move the
		// start point to the corner where a rotated barcode begins.
		int w = nUnitWidth*bPattern.length;
		int bottomHeight = nBottomTextPadding+h+nBottomTextHeight;
		switch (nDirection)
		{
		case 0:
			break;
		case 1:
			x += bottomHeight;
			break;
		case 2:
			x += w;
			y += bottomHeight;
			break;
		case 3:
			y += w;
			break;
		}
		
		// 码制
		int BarcodeType = nBarcodeType;
		// 单位长度
		int UnitWidth = nUnitWidth;
		// 方向
		int Direction = nDirection;

		cmdBytes[0] = 0x1a;
		cmdBytes[1] = 0x30;
		cmdBytes[2] = 0x00;	// reserved byte
		
		// Coordinates are 16-bit little-endian, so positions beyond 65535 dots wrap.
		cmdBytes[3] = (byte) (x & 0xFF);
		cmdBytes[4] = (byte) (x >> 8 & 0xFF);
		cmdBytes[5] = (byte) (y & 0xFF);
		cmdBytes[6] = (byte) (y >> 8 & 0xFF);
		
		cmdBytes[7] = (byte) (BarcodeType & 0xFF);
		// Bar height is sent as one byte, so only its low 8 bits reach the printer.
		cmdBytes[8] = (byte) (h & 0xFF);
		cmdBytes[9] = (byte) (UnitWidth & 0xFF);
		cmdBytes[10] = (byte) (Direction & 0xFF);
		
		System.arraycopy(bBuf, 0, cmdBytes, 11, bBuf.length);
		
		return cmdBytes;
	}

}
