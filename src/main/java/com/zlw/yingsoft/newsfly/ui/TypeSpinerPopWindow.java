/*
 * The constructor inflates the window layout, sizes it to wrap its content, makes it focusable
 * with a transparent background, and binds the given adapter to its ListView, with the window
 * itself as the click handler. refreshData forwards a list to the adapter, and a click closes the
 * popup before telling the listener the position. Subclasses pass their own adapter through the
 * protected constructor and may read mItemSelectListener.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zlw.yingsoft.newsfly.R;

import java.util.List;

/**
 * Drop-down list of upload types (or, through subclasses, other items); a click closes it and then
 * reports the position.
 */
public class TypeSpinerPopWindow<T> extends PopupWindow implements OnItemClickListener {

    private TypeAbstractSpinerAdapter<T> mAdapter;
    protected TypeAbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;

    public TypeSpinerPopWindow(Context context) {
        this(context, new TypeAbstractSpinerAdapter<T>(context));
    }

    protected TypeSpinerPopWindow(Context context, TypeAbstractSpinerAdapter<T> adapter) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));
        ListView listView = (ListView) view.findViewById(R.id.listview);
        mAdapter = adapter;
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    public void setItemListener(TypeAbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    public void refreshData(List<T> list, int selIndex) {
        // A null list or a selIndex of -1 is ignored and the old rows stay shown; any other index,
        // even one out of range, passes, because the adapter does not use it.
        if (list != null && selIndex != -1) {
            mAdapter.refreshData(list, selIndex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        dismiss();
        // With no listener set, a click only closes the popup.
        if (mItemSelectListener != null) {
            mItemSelectListener.onItemClick(pos);
        }
    }
}
