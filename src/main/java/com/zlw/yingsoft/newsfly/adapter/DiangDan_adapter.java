/*
 * Binds order detail rows in a RecyclerView. onCreate inflates a row into MyHolder, and onBind
 * writes each DingDan_ZB_FDJ_GET's stock number and stock name into the first two text views,
 * using an empty string when ValidateUtil.isNull holds.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DingDan_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 *
 *描述：订单制表
 */
public class DiangDan_adapter extends BaseRecyclerAdapter<DingDan_ZB_FDJ_GET> {
    private int selectPosition = -1;
    private Context context;

    public DiangDan_adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Attach false leaves adding the row to RecyclerView, while parent still supplies the
        // layout params.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.baojia_zibiao_suipian, parent, false);
        return new MyHolder(contentView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final DingDan_ZB_FDJ_GET data) {
        if (holder instanceof MyHolder) {
            // Writing an empty string in the null case clears text left over from a recycled
            // holder's previous row.
            if (ValidateUtil.isNull(data.getStkNo())) {
                ((MyHolder) holder).zi1.setText("");
            } else {
                ((MyHolder) holder).zi1.setText(data.getStkNo());
            }
            if (ValidateUtil.isNull(data.getStkName())) {
                ((MyHolder) holder).zi2.setText("");
            } else {
                ((MyHolder) holder).zi2.setText(data.getStkName());
            }
        }
    }

    /**
     * Finds the three text views and the LinearLayout once per inflated row; onBind sets text only
     * on zi1 and zi2.
     */
    class MyHolder extends Holder {
        TextView zi1, zi2, zi3;
        LinearLayout kuang_anniu;

        public MyHolder(View itemView) {
            super(itemView);
            zi1 = (TextView) itemView.findViewById(R.id.zi1);
            zi2 = (TextView) itemView.findViewById(R.id.zi2);
            zi3 = (TextView) itemView.findViewById(R.id.zi3);
            kuang_anniu = (LinearLayout) itemView.findViewById(R.id.kuang_anniu);
        }
    }
}
