/*
 * Adapts a list of ImageEntityss to a grid and decodes each cell's bitmap from its file path on
 * every getView call. Items are addressed by position, and each row's id is its index.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ImageEntityss;

import java.util.ArrayList;

/**
 * Grid of the pictures stored on the device for a document, each read from its file path.
 */
public class TiWen_ImageAdapter extends BaseAdapter {
    private ArrayList<ImageEntityss> images;
    private Context context;

    public TiWen_ImageAdapter(ArrayList<ImageEntityss> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates only when no view is recycled. The bitmap is set on every call, so a reused
            // cell gets the current picture. BitmapFactory.decodeFile returns null for a missing
            // or unreadable file, and the cell then shows no picture.
            view = LayoutInflater.from(context).inflate(R.layout.photogridview_item, null);
        }
        ((ImageView) view.findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(images.get(i).getImgPath()));
        return view;
    }
}
