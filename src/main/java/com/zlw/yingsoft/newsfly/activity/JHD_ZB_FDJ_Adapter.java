/*
 * Binds each BaoJia_ZB_FDJ_GET row into the kehumingcheng_suipian item layout, with the depot
 * number in zi1 and the depot name in zi2.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

/**
 * 仓库放大镜列表 for FangDaJing_ZiBiao: each warehouse's number and name.
 */
public class JHD_ZB_FDJ_Adapter extends BaseRecyclerAdapter<BaoJia_ZB_FDJ_GET> {

    public JHD_ZB_FDJ_Adapter(Context context) {
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView
        // attaches item views itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kehumingcheng_suipian, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, BaoJia_ZB_FDJ_GET data) {
        ((TextView) holder.itemView.findViewById(R.id.zi1)).setText(data.getDepot());
        ((TextView) holder.itemView.findViewById(R.id.zi2)).setText(data.getDepotName());
    }
}
