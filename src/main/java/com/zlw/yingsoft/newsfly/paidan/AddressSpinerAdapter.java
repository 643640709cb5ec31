/*
 * Backs a spinner-style list of AddressEntity rows and shows each entry's area name in one text
 * view per row. Callers hand in a new list and a selected position through refreshData. getView
 * inflates the row layout only when no recycled view is given and caches that view's text view in
 * a ViewHolder tag, so later binds only set the text. Items are always AddressEntity, whatever the
 * type argument.
 */
package com.zlw.yingsoft.newsfly.paidan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressSpinerAdapter<T> extends BaseAdapter {
	/**
	 * Starts empty, so getCount returns 0 before the first refreshData. refreshData assigns the
	 * caller's list reference directly, so later changes to that list show up here.
	 */
	private List<AddressEntity> mObjects = new ArrayList<AddressEntity>();

	private int mSelectItem = 0;
	private Context mContext;
	private LayoutInflater mInflater;

	public AddressSpinerAdapter(Context context) {
		init(context);
	}

	/**
	 * Clamps selIndex into the list's range. For example, -5 becomes 0, and 9 on a 4-item list
	 * becomes 3. On an empty list the second check lowers 0 to -1.
	 */
	public void refreshData(List<AddressEntity> objects, int selIndex) {
		mObjects = objects;
		if (selIndex < 0) {
			selIndex = 0;
		}
		if (selIndex >= mObjects.size()) {
			selIndex = mObjects.size() - 1;
		}
		mSelectItem = selIndex;

	}

	private void init(Context context) {
		this.mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}



	@Override
	public int getCount() {
		return mObjects.size();
	}

	@Override
	public Object getItem(int position) {
		return mObjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// The row is inflated with a null parent, so it is created without the parent's layout
			// params.
			convertView = mInflater.inflate(R.layout.spiner_item_layout, null);
			holder = new ViewHolder();
			holder.mTextView = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getItem returns the raw list element, so this cast holds for every row.
		AddressEntity entity = (AddressEntity) getItem(position);
		holder.mTextView.setText(entity.getAreaName());
		return convertView;
	}

	public static class ViewHolder {
		public TextView mTextView;
	}

	public interface IOnItemSelectListener {
		public void onItemClick(int pos);
	}
}
