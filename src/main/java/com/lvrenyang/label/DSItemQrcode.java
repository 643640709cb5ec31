/*
 * Keeps a QR payload with its version, error-correction level, module size in dots and a
 * quarter-turn direction. updateBitmap asks QRCode for a module matrix and turns it into a bitmap
 * with one pixel per module. updateSize converts that pixel count times the unit width into
 * millimetres, swapping the axes for directions 1 and 3. onDraw scales, rotates and translates the
 * bitmap into the view, and cmdBytes emits the position and parameters followed by the payload
 * bytes. Changes to payload, version or ecc rebuild the bitmap, while direction and unit width
 * only resize.
 */
package com.lvrenyang.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lvrenyang.qrcode.QRCode;

public class DSItemQrcode extends DSItemView {
    
    protected int nVersion;
    protected int nEcc;
    protected int nUnitWidth;
    protected int nDirection;
    protected Bitmap mBitmap;

    protected String mStr;
    
    private Paint paint = new Paint();
    private Matrix matrix = new Matrix();
    
    protected DSItemQrcode(Context context, String qrcodeStr, double mmx, double mmy, double dpiw, double dpih, double scale) {
        super(context, DSItemType.QRCODE);

        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        mStr = qrcodeStr;

        nDirection = 0;      //方向，0~3 对应 0/90/180/270 度
        
        // Starting at 0 lets updateBitmap raise the version to the computed minimum whenever that
        // minimum is larger.
        nVersion = 0;        //版本
        nUnitWidth = 4;     //单元宽度
        // The level is stored one above the value passed to QRCode; updateBitmap subtracts one.
        nEcc  = 4;      //纠错等级
        
        setItemDpi(dpiw, dpih);
        setItemPosition(mmx, mmy);
        setItemScale(scale);
        updateBitmap();
        updateSize();
    }

    /**
     * Builds a square ARGB bitmap whose side is the row count of the module grid. True modules
     * become opaque black and false ones opaque white, written row by row into one pixel array.
     */
    private Bitmap CreateBitmap(Boolean[][] canvas) {
        final int SIZE = canvas.length;
        
        int[] mPixels = new int[SIZE * SIZE];
        
        Bitmap bmp = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        
        for (int y = 0; y < SIZE; y ++) 
        {
            for (int x = 0; x < SIZE; x ++) 
            {
                mPixels[y * SIZE + x] = canvas[y][x] ? 0xff000000 : 0xffffffff;
            }
        }
        
        bmp.setPixels(mPixels, 0, SIZE, 0, 0, SIZE, SIZE);
        return bmp;
    }
    
    private void updateBitmap() {
        
        // The version is only raised here, so a version too small for the payload is lifted to the
        // minimum and a larger requested version is kept.
        int nMin = QRCode.getMinimumQRCodeTypeNumber(mStr, nEcc - 1);
        
        if(nVersion < nMin) {
            nVersion = nMin;
        }

        QRCode qrcode = QRCode.getFixedSizeQRCode(mStr, nEcc - 1, nVersion);
        // If no code is produced, mBitmap keeps its previous value, which is still null right
        // after construction.
        if(null != qrcode)  mBitmap = CreateBitmap(qrcode.getModules());
        
    }
    
    private void updateSize() {
        double dpiw = getItemDpiW();
        double dpih = getItemDpiH();
        
        if(mBitmap != null) {
            // Example: 21 modules at unit width 4 make 84 dots, which at 203.2 dpi is 84 / 203.2 ×
            // 25.4 = 10.5 mm per side.
            double width = (double) mBitmap.getWidth() / dpiw * 25.4 * nUnitWidth;
            double height = (double) mBitmap.getHeight() / dpih * 25.4 * nUnitWidth;
            
            switch (nDirection) {
            case 0:
            case 2:
                setItemSize(width, height);
                break;
            case 1:
            case 3:
                setItemSize(height, width);
                break;
            default:
                break;
            }
        } else {
            // Without a bitmap the item falls back to 10 by 10 mm.
            setItemSize(10, 10);
        }
    }
    
    public void setText(String text) {
        mStr = text;
        updateBitmap();
        updateSize();
        invalidate();
    }
    
    public String getText() {
        return mStr;
    }
    
    /**
     * There is no equality check, so every call rebuilds the bitmap. The stored version may end up
     * larger than the one passed in.
     */
    public void setVersion(int version) {
        nVersion = version;
        updateBitmap();
        updateSize();
        invalidate();
    }
    
    public int getVersion() {
        return nVersion;
    }
    
    public void setEcc(int ecc) {
        nEcc = ecc;
        updateBitmap();
        updateSize();
        invalidate();
    }
    
    public int getEcc() {
        return nEcc;
    }
    
    /**
     * Direction does not affect the module grid, so only the size is recomputed.
     */
    public void setDirection(int direc) {
        if(nDirection != direc) {
            nDirection = direc;
            updateSize();
            invalidate();
        }
    }
    
    public int getDirection() {
        return nDirection;
    }
    
    public void setUnitWidth(int unitwidth) {
        if(nUnitWidth != unitwidth) {
            nUnitWidth = unitwidth;
            updateSize();
            invalidate();
        }
    }
    
    public int getUnitWidth() {
        return nUnitWidth;
    }
    
    @Override
    public DSItemQrcodeData getViewData() {
        DSItemQrcodeData qrcodeData = new DSItemQrcodeData();
        
        qrcodeData.itemType = this.itemType;
        qrcodeData.itemName = this.itemName;
        qrcodeData.mmx = this.mmx;
        qrcodeData.mmy = this.mmy;
        qrcodeData.mmw = this.mmw;
        qrcodeData.mmh = this.mmh;
        qrcodeData.dpiw = this.dpiw;
        qrcodeData.dpih = this.dpih;
        qrcodeData.scale = this.scale;
        
        qrcodeData.nVersion = nVersion;
        qrcodeData.nEcc = nEcc;
        qrcodeData.nUnitWidth = nUnitWidth;
        
        qrcodeData.nDirection = nDirection;
        
        qrcodeData.mStr = mStr;

        return qrcodeData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.reset();
        matrix.reset();
        
        float width = this.getWidth();
        float height = this.getHeight();
        
        // The view size already reflects the rotation, so for directions 1 and 3 width and height
        // are swapped back.
        float realWidth = ((nDirection == 0 || nDirection == 2) ? width : height);
        float realHeight = ((nDirection == 0 || nDirection == 2) ? height : width);
        
        // The bitmap is first scaled to the unrotated box and then rotated about the origin, which
        // moves it out of view; the translation brings it back. A quarter turn needs a shift by
        // the view width, a half turn by width and height, and three quarters by height only.
        matrix.postScale(realWidth / mBitmap.getWidth(), realHeight / mBitmap.getHeight());
        matrix.postRotate(nDirection * 90);
        
        if(nDirection == 0) {   // 0
            matrix.postTranslate(0, 0);
        } else if(nDirection == 1) {    // 90
            matrix.postTranslate(width, 0);
        } else if(nDirection == 2){      // 180
            matrix.postTranslate(width, height);
        } else if(nDirection == 3) {    // 270
            matrix.postTranslate(0, height);
        }
        
        canvas.drawBitmap(mBitmap, matrix, paint);
        
        super.onDraw(canvas);
    }
    
    @Override
    protected byte[] cmdBytes() {
        // The payload is encoded in the platform's default charset, unlike the GBK text item.
        byte[] strBytes = mStr.getBytes();

        // Eleven header bytes followed by the payload, with no trailing byte.
        byte[] returnData = new byte[1 + 10 + strBytes.length];
        
        int x = (int) (getItemPositionMmx() / 25.4 * getItemDpiW());
        int y = (int) (getItemPositionMmy() / 25.4 * getItemDpiH());
        // Printed side length in dots, used to shift the anchor by direction. For direction 2 at
        // (80, 80) with side 84, the anchor becomes (164, 164).
        int h = nUnitWidth * mBitmap.getWidth();
        
        switch(nDirection) {
        case 0: break;      // 0
        case 1: x += h; break;      // 90
        case 2: x += h; y += h; break;      // 180
        case 3: y += h; break;      // 270
        default:break;
        }
        
        int unitwidth = nUnitWidth;
        int direction = nDirection;
        int version = nVersion;
        int eccLevel = nEcc;

        // Only x and y take two little-endian bytes. Version, level, unit width and direction each
        // keep just their low byte.
        returnData[0] = 0x1a;
        returnData[1] = 0x31;
        returnData[2] = 0;
        returnData[3] = (byte) (version & 0xFF);
        returnData[4] = (byte) (eccLevel & 0xFF);
        returnData[5] = (byte) (x & 0xFF);
        returnData[6] = (byte) ((x >> 8) & 0xFF);
        returnData[7] = (byte) (y & 0xFF);
        returnData[8] = (byte) ((y >> 8) & 0xFF);
        returnData[9] = (byte) (unitwidth & 0xFF);
        returnData[10] = (byte) (direction & 0xFF);
        
        System.arraycopy(strBytes, 0, returnData, 11, strBytes.length);
        
        return returnData;
    }
    
}
