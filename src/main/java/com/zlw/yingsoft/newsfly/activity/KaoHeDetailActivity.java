/*
 * Reads each item's score, remark and photo path by reflection on the entity's getters, so all 25
 * rows are built in one loop. Each score adds to a running total that is shown once the loop ends.
 * Photos load through GlideUtil and open full screen in ShowOneImage when tapped.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KaoHeEntity;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.util.image.GlideUtil;

/**
 * One installation assessment ("entity"): who, when, where, the total and the 25 items with
 * score, remark and photo. Edit opens EditKaoHeActivity; department "0116" only reads.
 */
public class KaoHeDetailActivity extends BaseActivity implements View.OnClickListener {
    /** Item n's accessors are "get" + ITEMS[n-1] (score) and that + "_beizhu" (remark). */
    private static final String[] ITEMS = ("One Two Three Four Five Six Seven Eight Nine Ten Eleven Twelve"
            + " Thirteen Fourteen Fifteen Sixteen Seventeen Eightteen Nineteen Twelty Twelty_one Twelty_two"
            + " Twelty_three Twelty_four Twelty_five").split(" ");
    /**
     * Taken from the "entity" extra, which must be present because its getters run straight away
     * in onCreate.
     */
    private KaoHeEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaohe_detail_layout);
        entity = getIntent().getParcelableExtra("entity");
        Button edit = (Button) findViewById(R.id.edit);
        edit.setOnClickListener(this);
        findViewById(R.id.reback).setOnClickListener(this);
        // Hides Edit for that department.
        if ("0116".equals(getDeptNo())) {
            edit.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.beikaoheren)).setText(entity.getBKHStaffName());
        ((TextView) findViewById(R.id.kaohedate)).setText(entity.getTrnDate());
        ((TextView) findViewById(R.id.install_adress)).setText(entity.getAddress());
        LinearLayout items = (LinearLayout) findViewById(R.id.additem);
        int total = 0;
        for (int i = 0; i < ITEMS.length; i++) {
            String score = get("get" + ITEMS[i]);
            try {
                // trim allows scores with spaces. For example, scores "5", " 3" and "" give 5 + 3
                // + 0 = 8, because "" throws and is skipped.
                total += Integer.parseInt(score.trim());
            } catch (NumberFormatException e) {
                // An item without a number adds nothing.
            }
            TextView row = new TextView(this);
            // For example "第3项：5 分  " followed by the remark.
            row.setText("第" + (i + 1) + "项：" + score + " 分  " + get("get" + ITEMS[i] + "_beizhu"));
            items.addView(row);
            // Photo getters are numbered, getPath1 to getPath25, unlike the score getters, which
            // use spelled-out names.
            final String path = get("getPath" + (i + 1));
            if (!ValidateUtil.isNull(path)) {
                ImageView photo = new ImageView(this);
                photo.setAdjustViewBounds(true);
                // 160 dp in pixels: at density 2 that is 320 px.
                photo.setMaxHeight((int) (160 * getResources().getDisplayMetrics().density));
                GlideUtil.loadImage(photo, path);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(KaoHeDetailActivity.this, ShowOneImage.class).putExtra("imageUrl", path));
                    }
                });
                items.addView(photo);
            }
        }
        ((TextView) findViewById(R.id.total)).setText(total + "   分");
    }

    /** The entity's text for the getter named, "" when it has none. */
    private String get(String getter) {
        try {
            // getMethod finds only public methods with no parameters; a missing getter, or any
            // other exception, gives "".
            Object value = KaoHeEntity.class.getMethod(getter).invoke(entity);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Back also comes through here; every click ends this screen.
        if (v.getId() == R.id.edit) {
            startActivity(new Intent(this, EditKaoHeActivity.class).putExtra("entity", entity));
        }
        // The list reloads when it shows again, so the edited assessment is not kept here.
        finish();
    }
}
