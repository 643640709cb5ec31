/*
 * Binds each sales lead into a crm_liebiao_adapter row through RowHolder. Seven labelled strings
 * fill the text lines, and the 编辑 and 作废 buttons become broadcast senders. RowHolder is
 * package-visible so the opportunity adapter reuses it with its own seven strings; no data is
 * changed here, and a tap only sends an intent with the lead's LID.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_List;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

/**
 * Binds rows of sales leads. 编辑 broadcasts XSXS_dongtai.guangbo and 作废 broadcasts
 * xiaoshouxiansuo_renwu.guangbo, each with the lead's LID under GongWen_ID.
 */
public class CRM_XiaoShouXianSuo_adapter extends BaseRecyclerAdapter<CRM_XSXS_List> {

    private Context context;

    /** Only the context is kept; the staff number is not used. */
    public CRM_XiaoShouXianSuo_adapter(Context context, String staffNo) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crm_liebiao_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int p, final CRM_XSXS_List data) {
        RowHolder holder = (RowHolder) h;
        // Phone with e-mail/QQ, and leader with finder, share lines so that all fields fit into
        // the holder's seven lines.
        holder.show("线索：" + data.getLIDName(), "客户：" + data.getCusName(), "部门：" + data.getDeptTitle(),
                "状态：" + data.getIfActedName(), "电话：" + data.getTel() + "  " + data.getEmailQQ(),
                "负责人：" + data.getChargeStaffName() + "  发现人：" + data.getFindStaffName(),
                "创建：" + data.getAuStaffName() + " " + data.getCreateDate());
        // Set again on every bind, so a recycled row carries the current lead's LID and not an
        // earlier one.
        holder.bianji.setOnClickListener(broadcast("XSXS_dongtai.guangbo", data.getLID1()));
        holder.zuofei.setOnClickListener(broadcast("xiaoshouxiansuo_renwu.guangbo", data.getLID1()));
    }

    private View.OnClickListener broadcast(final String action, final String id) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.sendBroadcast(new Intent(action).putExtra("GongWen_ID", id));
            }
        };
    }

    /** A row of crm_liebiao_adapter: seven lines of text, then 编辑 and 作废. */
    static class RowHolder extends Holder {
        /**
         * The order of these ids is the order in which show() places its strings.
         */
        private static final int[] LINES = {R.id.hang1, R.id.hang2, R.id.hang3, R.id.hang4, R.id.hang5, R.id.hang6, R.id.hang7};
        TextView bianji, zuofei;

        /**
         * The two buttons are looked up once per holder and reused across binds.
         */
        RowHolder(View v) {
            super(v);
            bianji = (TextView) v.findViewById(R.id.bianji);
            zuofei = (TextView) v.findViewById(R.id.zuofei);
        }

        /**
         * Each TextView is found by id on every call. At least seven strings are required; any
         * extra strings are ignored.
         */
        void show(String... texts) {
            for (int i = 0; i < LINES.length; i++) {
                ((TextView) itemView.findViewById(LINES[i])).setText(texts[i]);
            }
        }
    }
}
