/*
 * Shows a single image whose address comes from the "imageUrl" extra, fetched through Universal
 * Image Loader's shared instance.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zlw.yingsoft.newsfly.R;

/**
 * 显示单张图片
 */

public class ShowOneImage extends BaseActivity {
    private ImageView imageView;
    private String imageUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_one_image);
        // A missing extra leaves imageUrl null, and that value is passed to loadImage unchanged.
        this.imageUrl=getIntent().getStringExtra("imageUrl");
        imageView=(ImageView)findViewById(R.id.image);
        // loadImage is given no target view, so the bitmap appears only because onLoadingComplete
        // sets it on imageView itself; start and cancel events do nothing.
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // On failure the image view stays empty and a long toast tells the user that
                // loading failed.
                Toast.makeText(ShowOneImage.this, "加载失败", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

    }
}
