/*
 * Keeps finger strokes in an off-screen bitmap. The stroke in progress is held as a path and drawn
 * over the bitmap in onDraw. When the finger lifts, the stroke is painted into the bitmap and the
 * path is reset. The bitmap is recreated, blank, whenever the view changes size.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: the finger draws black strokes on white; clear() wipes them and saveToFile
 * writes what is drawn as a JPEG.
 */
public class MainView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Six density-independent pixels, so on a screen with density 2 the stroke is 12 px wide.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size starts a new blank pad.
        bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // The new bitmap starts transparent, so clear() is what gives it the white ground.
        clear();
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
        c.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                // canvas is null until the first layout, so a stroke made before that is shown
                // only while it is being drawn and is then dropped.
                if (canvas != null) {
                    canvas.drawPath(path, paint);
                }
                path.reset();
                break;
        }
        invalidate();
        return true;
    }

    public void clear() {
        path.reset();
        if (canvas != null) {
            canvas.drawColor(Color.WHITE);
        }
        invalidate();
    }

    /** Writes the pad as a JPEG to the path; an empty pad (never laid out) writes a white pixel. */
    public void saveToFile(String filePath) throws FileNotFoundException {
        if (bitmap == null) {
            // Builds a 1 x 1 pad through the same path a layout uses, which also paints it white.
            onSizeChanged(1, 1, 0, 0);
        }
        FileOutputStream out = new FileOutputStream(new File(filePath));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            // Closing is attempted even when compress fails; an error on close is only printed.
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
