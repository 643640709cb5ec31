package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.UpLoadTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a popup list: an upload type shows its name, any other item its text.
 */
public class TypeAbstractSpinerAdapter<T> extends BaseAdapter {

    public interface IOnItemSelectListener {
        public void onItemClick(int pos);
    }

    private LayoutInflater mInflater;
    private List<T> mObjects = new ArrayList<T>();

    public TypeAbstractSpinerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list, not a copy; selIndex is not used for the rows.
     */
    public void refreshData(List<T> objects, int selIndex) {
        mObjects = objects;
        notifyDataSetChanged();
    }

    /** The text a row shows for its item. */
    protected String getText(T item) {
        // Items that are not upload types show String.valueOf(item), so a null item shows as
        // "null".
        return item instanceof UpLoadTypeEntity ? ((UpLoadTypeEntity) item).getTypeName() : String.valueOf(item);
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
        // The position doubles as the id.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Recycled rows are reused; only their text is reset below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spiner_item_layout, null);
        }
        ((TextView) convertView.findViewById(R.id.textView)).setText(getText(mObjects.get(pos)));
        return convertView;
    }
}
