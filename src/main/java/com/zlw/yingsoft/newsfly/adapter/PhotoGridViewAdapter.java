/*
 * Backs a photo grid with a PhotoEntity list held by reference, so later changes the caller makes
 * to that list show up in getCount and getView; the position doubles as the item id. getView
 * recycles cells through a ViewHolder kept in the view's tag, then either draws a frame taken from
 * a video or lets GlideUtil load the URL at 80 by 80.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.PhotoEntity;
import com.zlw.yingsoft.newsfly.util.image.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoGridViewAdapter extends BaseAdapter {
    private ArrayList<PhotoEntity> photoEntities;
    private Context context;
    public PhotoGridViewAdapter(ArrayList<PhotoEntity> photoEntities, Context context) {
        this.photoEntities = photoEntities;
        this.context = context;
    }

    @Override
    public int getCount() {
        return photoEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return photoEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // With no view to recycle, a cell is inflated and its ImageView cached in the tag; the
        // else branch reads that tag back, so it relies on each recycled view having come from
        // this branch.
        if (null == view) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.photogridview_item, null);
            viewHolder.image = view.findViewById(R.id.image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        PhotoEntity item = photoEntities.get(i);

        // A URL counts as video when it contains .mp4, .avi, .mpeg or .mpg in all-lower or
        // all-upper case; "x/clip.AVI" gets a frame decoded right here in getView, while
        // "x/clip.Avi" goes to Glide.
        if (item.getImageUrl1().contains(".mp4") || item.getImageUrl1().contains(".MP4") ||

                item.getImageUrl1().contains(".avi") || item.getImageUrl1().contains(".AVI") ||

                item.getImageUrl1().contains(".mpeg") || item.getImageUrl1().contains(".MPEG") ||

                item.getImageUrl1().contains(".mpg") || item.getImageUrl1().contains(".MPG")

       ) {

            //这个方法是根据路径获取视频文件的缩略图
            viewHolder.image.setImageBitmap(createVideoThumbnail(item.getImageUrl1(), 200, 200));


        }else {
            GlideUtil.loadImageSize(viewHolder.image,item.getImageUrl1(),80,80);
        }
        return view;
    }


    /**
     * Returns the frame MediaMetadataRetriever picks by default, or null when opening or reading
     * the source throws a RuntimeException, which is swallowed; the finally block releases the
     * retriever on both paths and ignores errors from release.
     */
    private  Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }
        return bitmap;
    }


    public static class ViewHolder {
        ImageView image;
    }
}
