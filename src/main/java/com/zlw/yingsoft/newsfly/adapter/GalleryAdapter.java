/*
 * Pages through a list of PhotoEntity images in a GalleryViewPager, one UrlTouchImageView per
 * page, each loading the entity's getImageUrl1. instantiateItem builds and adds each page, and
 * setPrimaryItem records the shown page's inner image view on the pager.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.PhotoEntity;
import com.zlw.yingsoft.newsfly.shigong.upload.GalleryViewPager;
import com.zlw.yingsoft.newsfly.shigong.upload.UrlTouchImageView;

import java.util.List;

/**
 * 图片放大适配器
 */

public class GalleryAdapter extends BasePagerAdapter {

	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.mipmap.imgbg) // 设置图片下载期间显示的图片
			.cacheInMemory() // 设置下载的图片是否缓存在内存中
			.cacheOnDisc() // 设置下载的图片是否缓存在SD卡中
			.build();

	public GalleryAdapter(Context context, List<PhotoEntity> resources) {
		super(context, resources);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The object here is the one instantiateItem returned, so the cast to UrlTouchImageView
		// holds only while both methods agree on the page type.
		super.setPrimaryItem(container, position, object);
		((GalleryViewPager) container).mCurrentView = ((UrlTouchImageView) object).getImageView();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		UrlTouchImageView imageView = new UrlTouchImageView(mContext);
		String image = mResources.get(position).getImageUrl1();
		//下载图片
		imageView.setUrl(image);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Add the image view to the ViewPager and return it
		container.addView(imageView, 0);
		// Returning the view itself makes it the key object that the pager later passes back to
		// setPrimaryItem.
		return imageView;
	}

}
