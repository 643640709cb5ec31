package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.widget.GridView;

import com.zlw.yingsoft.newsfly.entity.VideoInfo;

import java.util.List;

/**
 * Grid of local videos (a frame of each) with a tick box each.
 */
public class VedioAdapter extends ChildAdapter {

    public VedioAdapter(Context context, List<VideoInfo> list, GridView gridView) {
        super(context, list, gridView);
    }

    /**
     * Reads the path from VideoInfo instead, so every item in the list must be a VideoInfo.
     */
    @Override
    protected String getPath(Object item) {
        return ((VideoInfo) item).getPath();
    }
}
