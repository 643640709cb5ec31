/*
 * Adapts the upload queue, a list of ImageEntity, to a grid. Each cell loads an 80 by 80 thumbnail
 * of the item's saved file through GlideUtil. Positions serve as item ids.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ImageEntity;
import com.zlw.yingsoft.newsfly.util.image.GlideUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the photos and videos waiting for upload, each shown from its local file.
 */
public class UpLoadImageAdapter extends BaseAdapter {
    private ArrayList<ImageEntity> list;
    private Context context;

    public UpLoadImageAdapter(ArrayList<ImageEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflation happens only without a recycled view. The load below runs on every call,
            // so a reused cell shows the current file.
            view = LayoutInflater.from(context).inflate(R.layout.photogridview_item, null);
        }
        // getSaveDir is read as the full file path, the same accessor ChildAdapter uses.
        GlideUtil.loadImageSize((ImageView) view.findViewById(R.id.image), new File(list.get(i).getSaveDir()), 80, 80);
        return view;
    }
}
