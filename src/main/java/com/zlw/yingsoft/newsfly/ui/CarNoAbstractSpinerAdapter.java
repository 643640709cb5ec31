/*
 * List adapter that shows the CarNo of each CarNoEntity as one text row. refreshData replaces the
 * list the adapter reads. getView inflates spiner_item_layout only when no recycled row is given
 * and caches its TextView in a ViewHolder kept as the view's tag. It then fills that TextView with
 * the entry at the requested position.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CarNoEntity;

import java.util.ArrayList;
import java.util.List;

public class CarNoAbstractSpinerAdapter<T> extends BaseAdapter {

    /**
     * Callback carrying only the position of the chosen row.
     */
    public interface IOnItemSelectListener{
        public void onItemClick(int pos);
    }

    private Context mContext;
    private LayoutInflater mInflater;
    private List<CarNoEntity> mObjects = new ArrayList<CarNoEntity>();
    private int mSelectItem = 0;

    public CarNoAbstractSpinerAdapter(Context context) {
        init(context);
    }

    public void refreshData(List<CarNoEntity> objects, int selIndex){
        mObjects = objects;
        if(selIndex < 0)
            selIndex = 0;
        // Clamps the index into the list: with 4 items an index of 9 becomes 3, and an empty list
        // leaves it at -1. The caller's list is kept without copying.
        if(selIndex >= mObjects.size())
            selIndex = mObjects.size()-1;
        mSelectItem = selIndex;
    }

    private void init(Context context){
        mContext = context;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The row id is simply the position.
        return pos;
    }

    public static class ViewHolder{
        public TextView mTextView;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.spiner_item_layout, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView)convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        CarNoEntity entity = (CarNoEntity)getItem(pos);
        holder.mTextView.setText(entity.getCarNo());
        return convertView;
    }

}
