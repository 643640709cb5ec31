/*
 * Popup list of car documents tied to one EditText. The constructor inflates a ListView and
 * attaches a CarDocNormalSpinnerAdapter to it. refreshData feeds that adapter. A tapped row closes
 * the popup and passes the row position and the stored EditText to the listener set through
 * setItemListener.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CarDocEntity;

import java.util.List;

public class CarDocSpinerPopWindow extends PopupWindow implements OnItemClickListener {

    private Context mContext;
    private ListView mListView;
    private CarDocNormalSpinnerAdapter mAdapter;
    private CarDocAbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;
    private EditText editview;

    public CarDocSpinerPopWindow(Context context, EditText edit) {
        super(context);
        mContext = context;
        this.editview = edit;
        init();
    }

    public void setItemListener(CarDocAbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup receives touches and key presses while it is shown.
        setFocusable(true);
        // Transparent background, so only the inflated layout's own look is visible.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        mListView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new CarDocNormalSpinnerAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    public void refreshData(List<CarDocEntity> list, int selIndex) {
        // A null list or a selection of -1 leaves the adapter's current data unchanged.
        if (list != null && selIndex != -1) {
            mAdapter.refreshData(list, selIndex);
        }
    }

    private static Context context;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        // The popup is dismissed before the callback, so the listener runs with it already closed.
        dismiss();
        if (mItemSelectListener != null) {

            mItemSelectListener.onItemClick(pos, editview);
        }
    }

}
