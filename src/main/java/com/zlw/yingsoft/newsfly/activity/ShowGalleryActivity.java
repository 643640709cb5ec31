/*
 * Shows a swipeable gallery of photos and opens it at the photo the user tapped. onCreate reads
 * two photo lists and an index from the intent extras, binds the views, builds one page per entry
 * of photoEntities and hands the pages to SGGL_Adapter on the ViewPager. The tapped photo is given
 * as an index into photoEntitiesType and is found in photoEntities by comparing ImageUrl1 values.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.SGGL_Adapter;
import com.zlw.yingsoft.newsfly.entity.PhotoEntity;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.util.image.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowGalleryActivity extends BaseActivity implements View.OnClickListener {

    private List<View> guides = new ArrayList<View>();
    private Button reback;
    private TextView title,page;
    private ViewPager showwelom_page;
    private ArrayList<PhotoEntity> photoEntities = new ArrayList<PhotoEntity>();

    /**
     * The list that position indexes into; it is used only to look up the tapped photo's URL.
     */
    private ArrayList<PhotoEntity> photoEntitiesType = new ArrayList<PhotoEntity>();
    private int position;
    /**
     * Index in photoEntities of the tapped photo; it stays 0 when no URL matches.
     */
    private int initpisition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_gallery_one);

        photoEntities= (ArrayList<PhotoEntity>) getIntent().getSerializableExtra("photoEntities");
        photoEntitiesType= (ArrayList<PhotoEntity>) getIntent().getSerializableExtra("photoEntitiesType");
        // position must be a valid index into photoEntitiesType, or the lookup in initdata throws.
        position= getIntent().getExtras().getInt("position");
        initview();
        initdata();
        initlitense();

    }

    private void initlitense() {
        reback.setOnClickListener(this);
    }

    private void initview() {
        reback = (Button) this.findViewById(R.id.reback);
        title = (TextView) this.findViewById(R.id.title);
        page = (TextView) this.findViewById(R.id.page);
        showwelom_page = (ViewPager) this.findViewById(R.id.showwelom_page);
    }


    private void initdata() {

        for (int i=0;i<photoEntities.size();i++){
            View view = LayoutInflater.from(this).inflate(R.layout.blggdatu_layout, null);
            TextView tuzi= (TextView) view.findViewById(R.id.tuzi);
            ImageView tu_tu= (ImageView) view.findViewById(R.id.tu_tu);
            tuzi.setText(photoEntities.get(i).getTypeName());
            GlideUtil.loadImage(tu_tu,photoEntities.get(i).getImageUrl1());
            if (ValidateUtil.isNull(photoEntities.get(i).getTypeName())){
                photoEntities.get(i).setTypeName("未分类");
            }
            // 找到所点击图片在全部图片中的位置
            if (photoEntities.get(i).getImageUrl1().equals(photoEntitiesType.get(position).getImageUrl1())){
                initpisition=i;
            }


            guides.add(view);
        }


        SGGL_Adapter sggl_adapter = new SGGL_Adapter(guides, initpisition);
        showwelom_page.setAdapter(sggl_adapter);
        // Without setCurrentItem the pager would open at page 0, whichever photo was tapped.
        showwelom_page.setCurrentItem(initpisition);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reback:
                finish();
                // Only requests a garbage collection after finishing; the JVM may ignore the
                // request.
                System.gc();
                break;
        }
    }
}
