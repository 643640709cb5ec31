/*
 * List adapter that shows the DocNo of each CarDocEntity as one text row, used by
 * CarDocSpinerPopWindow through CarDocNormalSpinnerAdapter. refreshData swaps in the caller's list
 * and clamps a selected index. getCount, getItem and getView then read that list. getView reuses
 * recycled rows through a ViewHolder kept in the view's tag.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CarDocEntity;

import java.util.ArrayList;
import java.util.List;

public class CarDocAbstractSpinerAdapter<T> extends BaseAdapter {

    /**
     * Besides the position of the chosen row, the callback receives the EditText that was handed
     * to the popup.
     */
    public interface IOnItemSelectListener {
        public void onItemClick(int pos, EditText etdDocNo);
    }

    private Context mContext;
    private LayoutInflater mInflater;
    private List<CarDocEntity> mObjects = new ArrayList<CarDocEntity>();
    private int mSelectItem = 0;

    public CarDocAbstractSpinerAdapter(Context context) {
        init(context);
    }

    /**
     * The list reference is kept as given, not copied, and no change notification is sent. The
     * index is clamped to the list: with 3 items, 5 becomes 2 and -1 becomes 0; with an empty list
     * it ends as -1.
     */
    public void refreshData(List<CarDocEntity> objects, int selIndex) {
        mObjects = objects;
        if (selIndex < 0)
            selIndex = 0;
        if (selIndex >= mObjects.size())
            selIndex = mObjects.size() - 1;
        mSelectItem = selIndex;
    }

    private void init(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int pos) {
        return mObjects.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public static class ViewHolder {
        public TextView mTextView;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spiner_item_layout, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView
                    .findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarDocEntity entity = (CarDocEntity)getItem(pos);
        holder.mTextView.setText(entity.getDocNo());
        return convertView;
    }

}
