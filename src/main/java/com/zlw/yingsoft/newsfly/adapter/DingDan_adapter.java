/*
 * Lists sales orders in a RecyclerView with delete and edit actions per row. onBind fills six text
 * views from each XiaoShouDingDan and shows the delete and edit buttons only when the flow state
 * is "0". It wires both buttons to send broadcasts carrying the order's document number. The
 * adapter changes no data itself; whichever receiver is registered for those actions acts on them.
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
import com.zlw.yingsoft.newsfly.entity.XiaoShouDingDan;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

public class DingDan_adapter extends BaseRecyclerAdapter<XiaoShouDingDan> {
    private int selectPosition = -1;
    private Context context;

    public DingDan_adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dingdan_adapter_a, parent, false);

        return new MyHolder(contentView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final XiaoShouDingDan data) {
        // Unlike the query adapters, these fields go straight to setText with no ValidateUtil
        // check.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bj_1.setText(data.getDocNo());
            ((MyHolder) holder).bj_2.setText(data.getTrnDate());
            ((MyHolder) holder).bj_3.setText(data.getCusName());
            ((MyHolder) holder).bj_4.setText(data.getAmount());
            ((MyHolder) holder).bj_5.setText(data.getMemo());
            ((MyHolder) holder).bj_6.setText(data.getAuditState());
        }

        data.getFlowState();
        // The casts below sit outside the instanceof block and rely on onCreate always making
        // MyHolder. Rows in any flow state other than "0" hide both buttons with GONE, which also
        // frees their space. Because equals is called on getFlowState, a null flow state throws
        // here.
        if (data.getFlowState().equals("0")) {
            ((MyHolder) holder).bj_shanchu.setVisibility(View.VISIBLE);
            ((MyHolder) holder).bj_bianji.setVisibility(View.VISIBLE);
        } else {
            ((MyHolder) holder).bj_shanchu.setVisibility(View.GONE);
            ((MyHolder) holder).bj_bianji.setVisibility(View.GONE);
        }

        //删除
        ((MyHolder) holder).bj_shanchu.setOnClickListener(new View.OnClickListener() {
            // Listeners are set again on every bind, so the captured data always matches the row
            // the recycled holder now shows.
            @Override
            public void onClick(View v) {
                // AlertDialog.Builder needs a context that can show a window, such as an Activity,
                // so the adapter must be built with one.
                new AlertDialog.Builder(context)
                        .setMessage("删除")
                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button acts: it broadcasts action
                                // com.BaoJia_ShanChu with the document number under the extra key
                                // GongWen_ID, while Cancel just closes the dialog.
                                Intent intent = new Intent();
                                intent.putExtra("GongWen_ID", data.getDocNo());
                                intent.setAction("com.BaoJia_ShanChu");
                                context.sendBroadcast(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });

        //编辑
        ((MyHolder) holder).bj_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing skips confirmation and broadcasts com.BaoJia_BianJi with the document
                // number under the extra key BIANHAO.
                Intent intent = new Intent();
                intent.putExtra("BIANHAO", data.getDocNo());
                intent.setAction("com.BaoJia_BianJi");
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Finds the row's views once per inflated row; bj_bianji and bj_shanchu are text views that
     * serve as the edit and delete buttons.
     */
    class MyHolder extends Holder {
        TextView bj_1, bj_2, bj_3, bj_4, bj_5, bj_6;
        TextView bj_shanchu, bj_bianji;

        public MyHolder(View itemView) {
            super(itemView);
            bj_1 = (TextView) itemView.findViewById(R.id.bj_1);
            bj_2 = (TextView) itemView.findViewById(R.id.bj_2);
            bj_3 = (TextView) itemView.findViewById(R.id.bj_3);
            bj_4 = (TextView) itemView.findViewById(R.id.bj_4);
            bj_5 = (TextView) itemView.findViewById(R.id.bj_5);
            bj_6 = (TextView) itemView.findViewById(R.id.bj_6);

            bj_bianji = (TextView) itemView.findViewById(R.id.bj_bianji);
            bj_shanchu = (TextView) itemView.findViewById(R.id.bj_shanchu);
        }
    }
}
