/*
 * Popup list of car numbers built from a ListView and a CarNoNormalSpinnerAdapter. refreshData
 * passes a list into the adapter. Tapping a row dismisses the popup and reports the row position
 * to a listener whose interface is declared in TypeAbstractSpinerAdapter.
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
import com.zlw.yingsoft.newsfly.entity.CarNoEntity;

import java.util.List;

public class CarNoSpinerPopWindow extends PopupWindow implements OnItemClickListener {

    private Context mContext;
    private ListView mListView;
    private CarNoNormalSpinnerAdapter mAdapter;
    /**
     * The callback type comes from TypeAbstractSpinerAdapter; it receives just the position of the
     * tapped row.
     */
    private TypeAbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;

    public CarNoSpinerPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void setItemListener(TypeAbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        mListView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new CarNoNormalSpinnerAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    public void refreshData(List<CarNoEntity> list, int selIndex) {
        // Nothing changes when the list is null or the index is -1; any other index is clamped by
        // the adapter.
        if (list != null && selIndex != -1) {
            mAdapter.refreshData(list, selIndex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        dismiss();
        // With no listener set, a tap still closes the popup.
        if (mItemSelectListener != null) {
            mItemSelectListener.onItemClick(pos);
        }
    }

}
