/*
 * Shows comments on an official document in a RecyclerView. onCreate inflates a row into MyHolder,
 * and onBind writes each GW_PingLun_HQ's staff name, transaction date and content into text1,
 * text2 and text3.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GW_PingLun_HQ;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

/**
 * 描述：公文评论
 */
public class GongWenPingLun_adapter extends BaseRecyclerAdapter<GW_PingLun_HQ> {
    private int selectPosition = -1;
    private Context context;

    public GongWenPingLun_adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Attach false lets RecyclerView add the row, while parent still supplies the layout
        // params.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lianluodan_pl_suopian, parent, false);
        return new MyHolder(contentView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final GW_PingLun_HQ data) {
        // Fields go straight to setText without the ValidateUtil checks other adapters use; each
        // bind overwrites all three views, so recycled rows show only current data.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).text1.setText(data.getStaffName());
            ((MyHolder) holder).text2.setText(data.getTrnDate());
            ((MyHolder) holder).text3.setText(data.getContent());
        }
    }

    class MyHolder extends Holder {
        TextView text1, text2, text3;

        public MyHolder(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(R.id.text1);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            text3 = (TextView) itemView.findViewById(R.id.text3);
        }
    }
}
