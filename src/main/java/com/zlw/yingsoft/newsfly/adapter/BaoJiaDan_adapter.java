/*
 * Lists quotation records: onCreate inflates one row layout, and onBind copies ten fields of a
 * BaoJiaDan into the row's text views. It then shows the edit and delete buttons only for records
 * whose flow state is "0". The buttons change no data themselves. Each sends a broadcast that
 * carries the record's document number under the extra "BaoJia_ID": delete uses action
 * "com.BaoJia_ShanChu" after a confirm dialog, and edit uses "com.BaoJia_BianJi" at once. The
 * Context given to the constructor both builds the dialog and sends the broadcasts.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoJiaDan;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * 报价单界面，显示每一条报价单的数据
 */

public class BaoJiaDan_adapter extends BaseRecyclerAdapter<BaoJiaDan> {
    /**
     * Used by the click handlers to build the AlertDialog and send the broadcasts, so it must be a
     * context that can show a dialog.
     */
    private Context context;
    private int selectPosition = -1;
    public BaoJiaDan_adapter(Context context) {
        super();
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.baojia_adapter_a, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final BaoJiaDan data) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bj_1.setText(data.getDocNo());
            // When ValidateUtil.isNull flags a field, the view is set to an empty string; this
            // reset is needed because rows are recycled, and without it a row would keep the
            // previous record's text.
            if (!ValidateUtil.isNull(data.getCusName())) {
                ((MyHolder) holder).bj_2.setText(data.getCusName());
            } else {
                ((MyHolder) holder).bj_2.setText("");
            }
            if (!ValidateUtil.isNull(data.getAuStaffName())) {
                ((MyHolder) holder).bj_3.setText(data.getAuStaffName());
            } else {
                ((MyHolder) holder).bj_3.setText("");
            }
            if (!ValidateUtil.isNull(data.getAmount())) {
                ((MyHolder) holder).bj_4.setText(data.getAmount());
            } else {
                ((MyHolder) holder).bj_4.setText("");
            }
            if (!ValidateUtil.isNull(data.getAttachStaff())) {
                ((MyHolder) holder).bj_5.setText(data.getAttachStaff());
            } else {
                ((MyHolder) holder).bj_5.setText("");
            }
            if (!ValidateUtil.isNull(data.getIfClose())) {
                ((MyHolder) holder).bj_6.setText(data.getIfClose());
            } else {
                ((MyHolder) holder).bj_6.setText("");
            }
            if (!ValidateUtil.isNull(data.getTrnDate())) {
                ((MyHolder) holder).bj_7.setText(data.getTrnDate());
            } else {
                ((MyHolder) holder).bj_7.setText("");
            }
            if (!ValidateUtil.isNull(data.getLastLinkDate())) {
                ((MyHolder) holder).bj_8.setText(data.getLastLinkDate());
            } else {
                ((MyHolder) holder).bj_8.setText("");
            }
            if (!ValidateUtil.isNull(data.getAuditState())) {
                ((MyHolder) holder).bj_9.setText(data.getAuditState());
            } else {
                ((MyHolder) holder).bj_9.setText("");
            }
            if (!ValidateUtil.isNull(data.getMemo())) {
                ((MyHolder) holder).bj_10.setText(data.getMemo());
            } else {
                ((MyHolder) holder).bj_10.setText("");
            }

        }
        /**
         * 制单状态为“0”时，可以更改删除
         */
        if (!data.getFlowState().equals("0")) {
            ((MyHolder) holder).bj_shanchu.setVisibility(View.GONE);
            ((MyHolder) holder).bj_bianji.setVisibility(View.GONE);
        } else {
            ((MyHolder) holder).bj_shanchu.setVisibility(View.VISIBLE);
            ((MyHolder) holder).bj_bianji.setVisibility(View.VISIBLE);
        }

        ((MyHolder) holder).bj_shanchu.setOnClickListener(new View.OnClickListener() {
            // Listeners are reattached on every bind, so a recycled row's buttons act on the
            // record now bound to it, which is captured through the final data parameter.
            @Override
            public void onClick(View v) {
                /**
                 * 删除按钮
                 * 发送广播
                 */
                new AlertDialog.Builder(context)
                        .setMessage("删除")
                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() { // 设置确定按钮

                            // Only the positive button sends the delete broadcast; cancelling or
                            // dismissing the dialog sends nothing.
                            @Override
                            public void onClick(DialogInterface dialog, int which) { // 点击“确认”后的操作

                                Intent intent = new Intent();
                                // The document number is the only data sent, so it is what
                                // identifies the record to whatever handles the broadcast.
                                intent.putExtra("BaoJia_ID",data.getDocNo());
                                // This action string must match the one a receiver registers for;
                                // if they differ, the tap has no effect.
                                intent.setAction("com.BaoJia_ShanChu");
                                context.sendBroadcast(intent);

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() { // 设置取消按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) { // 点击"取消"按钮之后不做处理

                            }
                        })
                        .show();//在按键响应事件中显示此对话框
            }
        });
        ((MyHolder) holder).bj_bianji.setOnClickListener(new View.OnClickListener() {
            // Unlike delete, edit broadcasts at once with no confirmation step.
            @Override
            public void onClick(View v) {
                /**
                 * 编辑按钮
                 * 发送广播
                 */
                Intent intent = new Intent();
                intent.putExtra("BaoJia_ID",data.getDocNo());
                // Uses the same extra key as delete; only the action string tells the two requests
                // apart.
                intent.setAction("com.BaoJia_BianJi");
                context.sendBroadcast(intent);
            }
        });

    }

    /**
     * Looks up the row's twelve TextViews once for each inflated view, so onBind does not search
     * the layout on every bind; the two button views are hidden or shown for each record.
     */
    class MyHolder extends Holder {
        TextView bj_1;//单据编号
        TextView bj_2;//客户名称
        TextView bj_3;//审核人
        TextView bj_4;//金额合计
        TextView bj_5;//联系人
        TextView bj_6;//是否关闭
        TextView bj_7;//单据日期
        TextView bj_8;//最近联系
        TextView bj_9;//审核状态
        TextView bj_10;//备注
        /**
         * The edit and delete buttons are plain TextViews used as click targets.
         */
        TextView bj_bianji;
        TextView bj_shanchu;
        public MyHolder(View itemView) {
            super(itemView);
            bj_1=(TextView)itemView.findViewById(R.id.bj_1);
            bj_2=(TextView)itemView.findViewById(R.id.bj_2);
            bj_3=(TextView)itemView.findViewById(R.id.bj_3);
            bj_4=(TextView)itemView.findViewById(R.id.bj_4);
            bj_5=(TextView)itemView.findViewById(R.id.bj_5);
            bj_6=(TextView)itemView.findViewById(R.id.bj_6);
            bj_7=(TextView)itemView.findViewById(R.id.bj_7);
            bj_8=(TextView)itemView.findViewById(R.id.bj_8);
            bj_9=(TextView)itemView.findViewById(R.id.bj_9);
            bj_10=(TextView)itemView.findViewById(R.id.bj_10);
            bj_bianji=(TextView)itemView.findViewById(R.id.bj_bianji);
            bj_shanchu=(TextView)itemView.findViewById(R.id.bj_shanchu);
        }
    }
}
