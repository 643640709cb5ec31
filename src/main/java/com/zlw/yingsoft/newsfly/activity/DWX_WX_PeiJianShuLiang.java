package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * 待维修配件数量: the parts screen of WX_PeiJianShuLiang for the to-repair detail, which sends the
 * fee as CD13 and its edit flag as CD14 ("1" may update the fee and save) instead of a manager, and
 * takes the total fee back (result code 22, extra ZFY).
 */
public class DWX_WX_PeiJianShuLiang extends WX_PeiJianShuLiang {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent it = getIntent();
        // The extras are rewritten before super.onCreate reads them. A missing or empty fee CD13
        // starts as "0".
        it.putExtra("DQJL", "");
        if (ValidateUtil.isNull(it.getStringExtra("CD13"))) it.putExtra("CD13", "0");
        super.onCreate(savedInstanceState);
        if ("1".equals(it.getStringExtra("CD14"))) {
            // Only "1" shows the update, save and xx1 views; otherwise they stay as the parent
            // left them.
            for (int id : new int[]{R.id.gxfy_anniu, R.id.bc_anniu, R.id.xx1}) {
                findViewById(id).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void finish() {
        // The result is set in finish, so every way out, back included, returns the total. It must
        // precede super.finish. An empty total sets no result.
        String zfy = ((TextView) findViewById(R.id.zongfeiyong_zi)).getText().toString();
        if (!ValidateUtil.isNull(zfy)) setResult(22, new Intent().putExtra("ZFY", zfy));
        super.finish();
    }
}
