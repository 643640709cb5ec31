package com.zlw.yingsoft.newsfly.shigong.upload;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image that two fingers zoom (up to 4x) and one finger pans while zoomed. It tells a pager
 * (GalleryViewPager) when a swipe may turn the page: when unzoomed, or panned to that edge.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    /** The left or right edge of the zoomed image is on screen. */
    public boolean onLeftSide = true, onRightSide = true;
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private float scale = 1f;
    private ScaleGestureDetector detector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The first pinch switches from FIT_CENTER to MATRIX. It starts from the fitted
                // matrix so the picture does not jump.
                if (getScaleType() != ScaleType.MATRIX) {
                    // Zooming starts from the fitted picture.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // This clamps the step so scale stays within 1..MAX_SCALE. For example, at scale 3
                // a pinch factor of 2 is cut to 4/3, giving scale 4.
                float factor = Math.max(1f / scale, Math.min(d.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
    }

    /** True when the image is not zoomed, so every swipe belongs to the pager. */
    public boolean pagerCanScroll() {
        return scale <= 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below is current.
        detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only while zoomed and not during a pinch, so two-finger moves
                // only scale.
                if (scale > 1f && !detector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    apply();
                }
                // last is updated on every move, even when nothing is panned, so the first pan
                // after a pinch does not leap.
                last.set(event.getX(), event.getY());
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /** Keeps the image over the view (centred where it is smaller) and updates the edge flags. */
    private void apply() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Zooming back to 1 drops the matrix and returns to the fitted picture. Both edges then
        // count as reached, so the pager may turn.
        if (scale <= 1f) {
            scale = 1f;
            setScaleType(ScaleType.FIT_CENTER);
            onLeftSide = onRightSide = true;
            return;
        }
        // These are the picture's bounds in view coordinates after the current zoom and pan.
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        float dx = shift(r.left, r.right, getWidth());
        matrix.postTranslate(dx, shift(r.top, r.bottom, getHeight()));
        // Only the horizontal shift matters for the edge flags.
        r.offset(dx, 0);
        // A 1 px tolerance absorbs float rounding at the edges.
        onLeftSide = r.left >= -1;
        onRightSide = r.right <= getWidth() + 1;
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            // A smaller span is centred. For example, with a view of 1000 and a span of 0..800,
            // the shift is 100.
            return (size - (end - start)) / 2 - start;
        }
        // A larger span is pulled back to close any gap. A start of 50 gives -50; with a size of
        // 1000, an end of 900 gives +100.
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
