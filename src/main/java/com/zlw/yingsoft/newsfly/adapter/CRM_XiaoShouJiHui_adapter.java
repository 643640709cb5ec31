/*
 * Binds each sales opportunity into the row holder from CRM_XiaoShouXianSuo_adapter. It fills the
 * holder's seven lines with labelled fields and wires its two buttons to broadcasts. The adapter
 * changes no data itself; a tap only sends an intent carrying the opportunity's CID.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CRM_XiaoShouJiHui_LieBiao;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

/**
 * Binds rows of sales opportunities. 编辑 broadcasts XSJH_dongtai.guangbo and 作废 broadcasts
 * xiaoshoujihui_renwu.guangbo, each with the opportunity's CID under GongWen_ID.
 */
public class CRM_XiaoShouJiHui_adapter extends BaseRecyclerAdapter<CRM_XiaoShouJiHui_LieBiao> {

    private Context context;

    /** Only the context is kept; the staff number is not used. */
    public CRM_XiaoShouJiHui_adapter(Context context, String staffNo) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Reuses the sales-lead adapter's layout and RowHolder, so both lists share one row
        // design.
        return new CRM_XiaoShouXianSuo_adapter.RowHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crm_liebiao_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int p, final CRM_XiaoShouJiHui_LieBiao data) {
        CRM_XiaoShouXianSuo_adapter.RowHolder holder = (CRM_XiaoShouXianSuo_adapter.RowHolder) h;
        // Exactly seven strings are passed, one for each id in RowHolder.LINES; passing fewer
        // would overrun the array in show.
        holder.show("机会名称：" + data.getChanceName(), "客户：" + data.getFullname(), "金额：" + data.getAmount(),
                "负责人：" + data.getChargeStaffName(), "业务员：" + data.getSaleStaffName(),
                "跟进方式：" + data.getFollowTypeName(), "创建：" + data.getStaffName() + " " + data.getCreateDate());
        // The listeners are replaced on each bind, so a recycled row sends the id of the data it
        // now shows.
        holder.bianji.setOnClickListener(broadcast("XSJH_dongtai.guangbo", data.getCID1()));
        holder.zuofei.setOnClickListener(broadcast("xiaoshoujihui_renwu.guangbo", data.getCID1()));
    }

    private View.OnClickListener broadcast(final String action, final String id) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent names only an action, so it goes to whatever receivers are registered
                // for it.
                context.sendBroadcast(new Intent(action).putExtra("GongWen_ID", id));
            }
        };
    }
}
