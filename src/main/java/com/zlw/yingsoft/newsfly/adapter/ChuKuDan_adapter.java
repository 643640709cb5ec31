/*
 * Binds stock-out documents to the dingdan_adapter_a layout and turns the edit and delete buttons
 * into app-wide broadcasts that carry the document number. BaseRecyclerAdapter calls onCreate for
 * new rows and onBind for each item. This class keeps only the Context, used for the dialog and
 * the broadcasts. Deleting takes two steps: a tap opens an AlertDialog, and only its positive
 * button sends the broadcast.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ChuKuDan;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

/**
 * 出库单列表: one stock-out document a row. While the document is still being made (FlowState
 * "0") it can be edited or, after a confirmation, deleted; both go to List_ChuKu as broadcasts.
 */
public class ChuKuDan_adapter extends BaseRecyclerAdapter<ChuKuDan> {
    /**
     * Shows the delete dialog and sends both broadcasts, so it must be able to host an
     * AlertDialog.
     */
    private Context context;

    public ChuKuDan_adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dingdan_adapter_a, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final ChuKuDan data) {
        // Every text view is filled from data on each bind, so a recycled row shows only the
        // current item.
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.bj_1)).setText(data.getDocNo());
        ((TextView) v.findViewById(R.id.bj_2)).setText(data.getTrnDate());
        ((TextView) v.findViewById(R.id.bj_3)).setText(data.getCusName());
        ((TextView) v.findViewById(R.id.bj_4)).setText(data.getAmount());
        ((TextView) v.findViewById(R.id.bj_5)).setText(data.getMemo());
        ((TextView) v.findViewById(R.id.bj_6)).setText(data.getAuditState());
        // Only a FlowState of exactly "0" shows the buttons; null or any other value hides them.
        // Visibility is set in both cases because a recycled row keeps whatever it last had.
        int show = "0".equals(data.getFlowState()) ? View.VISIBLE : View.GONE;
        View shanchu = v.findViewById(R.id.bj_shanchu);
        View bianji = v.findViewById(R.id.bj_bianji);
        shanchu.setVisibility(show);
        bianji.setVisibility(show);
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative button has a null listener, so it only closes the dialog and
                // cancelling sends nothing.
                new AlertDialog.Builder(context).setMessage("删除")
                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent("com.BaoJia_ShanChu");
                                // The delete broadcast carries the number under GongWen_ID, while
                                // the edit broadcast uses ChuKu_ID, so a receiver must read the
                                // key that matches the action.
                                intent.putExtra("GongWen_ID", data.getDocNo());
                                context.sendBroadcast(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("com.BaoJia_BianJi");
                // The edit extra key is ChuKu_ID, unlike the credit list's BIANHAO on the same
                // action.
                intent.putExtra("ChuKu_ID", data.getDocNo());
                context.sendBroadcast(intent);
            }
        });
    }
}
