/*
 * Shows the address list in a focusable popup that is sized to its content and has a transparent
 * background. Construction inflates the window layout and attaches an AddressNormalSpinnerAdapter
 * to its list view. refreshData forwards new rows to that adapter. A tapped row closes the popup,
 * and then the registered IOnItemSelectListener receives the row position.
 */
package com.zlw.yingsoft.newsfly.paidan;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.AddressEntity;

import java.util.List;

public class AddressSpinnerPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
	private AddressSpinerAdapter.IOnItemSelectListener mItemSelectListener;
	private Context mContext;
	private ListView mListView;
	private AddressNormalSpinnerAdapter mAdapter;

	public AddressSpinnerPopupWindow(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public void setItemListener(AddressSpinerAdapter.IOnItemSelectListener listener) {
		mItemSelectListener = listener;
	}

	private void init() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.spiner_window_layout, null);
		setContentView(view);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);

		setFocusable(true);

		// Alpha 0 makes the window background fully transparent.
		ColorDrawable dw = new ColorDrawable(0x00);
		setBackgroundDrawable(dw);
		mListView = (ListView) view.findViewById(R.id.listview);
		mAdapter = new AddressNormalSpinnerAdapter(mContext);
		mListView.setAdapter(mAdapter);

		mListView.setOnItemClickListener(this);
	}

	public void refreshData(List<AddressEntity> list, int selIndex) {
		// A null list or a selection index of -1 leaves the adapter's current rows unchanged. The
		// adapter clamps any other out-of-range index.
		if (list != null && selIndex != -1) {
			mAdapter.refreshData(list, selIndex);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dismissal comes first. The listener then gets the raw list position, which equals the
		// adapter index because this list has no header views.
		dismiss();
		if (mItemSelectListener != null) {
			mItemSelectListener.onItemClick(position);
		}
	}

}
