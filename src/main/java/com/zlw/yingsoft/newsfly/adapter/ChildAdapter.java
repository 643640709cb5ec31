/*
 * Backs a grid of local picture files: each cell shows a 100 by 100 thumbnail loaded through
 * GlideUtil and a check box. The ticked positions live in selectItems, which every cell's click
 * listener shares. getView sets each box from that list, so a recycled view never keeps another
 * row's tick. A subclass can override getPath to read the file from another item type, as
 * VedioAdapter does.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ImageEntity;
import com.zlw.yingsoft.newsfly.util.image.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of local pictures with a tick box each; a tap on a cell ticks or unticks it.
 */
public class ChildAdapter extends BaseAdapter {
    private Context context;
    private List<?> list;
    /**
     * Holds positions as boxed Integers, not items. The ticks follow indexes, so they do not move
     * when list is reordered or resized.
     */
    private List<Integer> selectItems = new ArrayList<Integer>();

    public ChildAdapter(Context context, List<?> list, GridView gridView) {
        this.context = context;
        this.list = list;
    }

    /** The ticked positions, in the order they were ticked. */
    public List<Integer> getSelectItems() {
        // Returns the live list itself, so the caller sees later taps and any change it makes
        // reaches the grid.
        return selectItems;
    }

    /** The file an item shows. */
    protected String getPath(Object item) {
        // Throws ClassCastException unless the item is an ImageEntity; getView passes
        // list.get(position).
        return ((ImageEntity) item).getSaveDir();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is offered. Everything below is set again on
            // each call, because the view may last have shown another position.
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_child_item, null);
        }
        // Boxing matters here: selectItems.remove(pos) then calls remove(Object) and drops that
        // value, whereas an int would remove by index.
        final Integer pos = position;
        final CheckBox box = (CheckBox) convertView.findViewById(R.id.child_checkbox);
        box.setChecked(selectItems.contains(pos));
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when pos was not ticked, so one tap ticks an unticked cell
                // and unticks a ticked one. For example, with ticks [3, 5], a tap on 5 gives [3]
                // and a tap on 7 then gives [3, 7].
                if (!selectItems.remove(pos)) {
                    selectItems.add(pos);
                }
                box.setChecked(selectItems.contains(pos));
            }
        };
        // The box and the whole cell share one listener, so a tap anywhere toggles. The box then
        // shows the state read back from selectItems.
        box.setOnClickListener(toggle);
        convertView.setOnClickListener(toggle);
        // The path comes from getPath, so a subclass chooses the file.
        GlideUtil.loadImageSize((ImageView) convertView.findViewById(R.id.child_image),
                new File(getPath(list.get(position))), 100, 100);
        return convertView;
    }
}
