/*
 * Stand-in for the support library's RecyclerView: a vertical list or grid. On each adapter change
 * it makes one view holder per item (reusing the old holders of the same view type), binds it and
 * lays the item views out in rows of the layout manager's span count, with the item decorations'
 * offsets. All rows are kept as children, in adapter order; the view scrolls by touch when its rows
 * are taller than itself. Changes show at once, without animation.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<ItemDecoration>();
    private final ArrayList<ViewHolder> mHolders = new ArrayList<ViewHolder>();
    /** Each child's left and top within the content, worked out in onMeasure. */
    private final ArrayList<int[]> mOrigins = new ArrayList<int[]>();
    private final State mState = new State();
    private int mContentHeight;
    private final int mTouchSlop;
    private float mLastY;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        scrollTo(0, 0);
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setItemAnimator(ItemAnimator animator) {
        // Changes are shown at once here, so there is nothing to animate.
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    /** Children are kept in adapter order, so a child's index is its position (-1 if not a child). */
    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    /** Replaces the item views with freshly bound ones; nothing is shown without a layout manager. */
    void rebuild() {
        HashMap<Integer, ArrayDeque<ViewHolder>> pool = new HashMap<Integer, ArrayDeque<ViewHolder>>();
        for (ViewHolder holder : mHolders) {
            if (!pool.containsKey(holder.mItemViewType)) {
                pool.put(holder.mItemViewType, new ArrayDeque<ViewHolder>());
            }
            pool.get(holder.mItemViewType).add(holder);
            holder.mPosition = -1;
        }
        mHolders.clear();
        removeAllViews();
        if (mAdapter == null || mLayout == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        mState.mItemCount = count;
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            ArrayDeque<ViewHolder> free = pool.get(type);
            ViewHolder holder = free != null && !free.isEmpty()
                    ? free.poll() : mAdapter.onCreateViewHolder(this, type);
            holder.mItemViewType = type;
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
            mHolders.add(holder);
            addView(holder.itemView);
        }
        if (getScrollY() > maxScroll()) {
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int spans = mLayout == null ? 1 : mLayout.getSpans();
        int widthMode = MeasureSpec.getMode(widthSpec);
        // Integer division drops the remainder: 1000px across 3 spans gives 333px columns and one
        // unused pixel at the right, whereas the library's grid spreads leftover pixels among its
        // columns.
        int colWidth = (MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()) / spans;
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(0, colWidth),
                widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int top = getPaddingTop();
        int rowHeight = 0;
        int maxCell = 0;
        mOrigins.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect insets = new Rect();
            for (ItemDecoration decor : mDecorations) {
                Rect r = new Rect();
                decor.getItemOffsets(r, child, this, mState);
                insets.set(insets.left + r.left, insets.top + r.top, insets.right + r.right,
                        insets.bottom + r.bottom);
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int h = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int v = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            child.measure(getChildMeasureSpec(cellSpec, h, lp.width),
                    getChildMeasureSpec(unspecified, v, lp.height));
            mOrigins.add(new int[]{getPaddingLeft() + (i % spans) * colWidth + insets.left + lp.leftMargin,
                    top + insets.top + lp.topMargin});
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + v);
            maxCell = Math.max(maxCell, child.getMeasuredWidth() + h);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        mContentHeight = top + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(maxCell * spans + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(mContentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < mOrigins.size(); i++) {
            View child = getChildAt(i);
            int[] o = mOrigins.get(i);
            child.layout(o[0], o[1], o[0] + child.getMeasuredWidth(), o[1] + child.getMeasuredHeight());
        }
        scrollTo(0, Math.min(getScrollY(), maxScroll()));
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    private int maxScroll() {
        return Math.max(0, mContentHeight - getHeight());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(mContentHeight, getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getY();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && maxScroll() > 0
                && Math.abs(e.getY() - mLastY) > mTouchSlop) {
            mDragging = true;
            mLastY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (maxScroll() == 0) {
            return super.onTouchEvent(e);
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int y = getScrollY() + (int) (mLastY - e.getY());
            // This moves the view's own scroll offset, and scrolling stops when the finger lifts;
            // the support library's RecyclerView ignores scrollTo, keeps getScrollY at zero by
            // moving its children instead, and flings on release.
            scrollTo(0, Math.max(0, Math.min(maxScroll(), y)));
        }
        mLastY = e.getY();
        return true;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /** Rows fill their cell's width, as the grid manager's defaults do. */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Item views must carry MarginLayoutParams here; the library checks for its own
        // RecyclerView.LayoutParams instead.
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> mRecyclerViews = new ArrayList<RecyclerView>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rebinds every list showing this adapter. */
        public final void notifyDataSetChanged() {
            // Every item is created and bound synchronously inside this call, unlike the support
            // library, which rebinds on its next layout pass and only the items on screen.
            for (RecyclerView view : new ArrayList<RecyclerView>(mRecyclerViews)) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The position this holder was last bound to, or -1 once it no longer shows an item. */
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    /** Places the item views; a plain manager shows one item per row. */
    public abstract static class LayoutManager {
        int getSpans() {
            return 1;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class ItemAnimator {
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }
}
