/*
 * Lists official documents in a RecyclerView, showing the sender name, title and date of each
 * W_GongWen_Get. Two text views act as row controls: gw_sp4 shows only when getIfdel equals
 * "True", and gw_sp5 hides only when getIfEdit equals "False". Tapping gw_sp5 opens a delete
 * confirmation whose positive button broadcasts action com.GongWenGuangBo with the document
 * number, leaving the deletion to whichever receiver is registered.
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
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.entity.W_GongWen_Get;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 描述：该公文ADAPTER
 */
public class GongWen_adapter extends BaseRecyclerAdapter<W_GongWen_Get> {
    private int selectPosition = -1;
    /**
     * Document number of the row whose delete dialog was opened most recently.
     */
    private String GongWen_ID = "";
    private ArrayList<GongWenShanChu> gongwenshanchu = new ArrayList<GongWenShanChu>();
    private Context context;

    public GongWen_adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gongwen_suipian, parent, false);

        return new MyHolder(contentView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final W_GongWen_Get data) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).gw_sp1.setText(data.getStaffName());
            ((MyHolder) holder).gw_sp2.setText(data.getTitle());
            ((MyHolder) holder).gw_sp3.setText(data.getTrnDate());
            // The comparison is exact and case-sensitive, so "true" or "TRUE" hides gw_sp4, and a
            // null value throws because equals is called on it.
            if (data.getIfdel().equals("True")) {
                ((MyHolder) holder).gw_sp4.setVisibility(View.VISIBLE);
            } else {
                ((MyHolder) holder).gw_sp4.setVisibility(View.GONE);
            }
            // Here any value other than exactly "False", including "false", leaves gw_sp5 visible.
            if (data.getIfEdit().equals("False")) {
                ((MyHolder) holder).gw_sp5.setVisibility(View.GONE);
            } else {
                ((MyHolder) holder).gw_sp5.setVisibility(View.VISIBLE);
            }
        }
        //删除
        ((MyHolder) holder).gw_sp5.setOnClickListener(new View.OnClickListener() {
            // The listener is set again on every bind, so the captured data is that of the row the
            // holder shows now.
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setMessage("删除")
                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.putExtra("GongWen_ID", data.getDocNo());
                                intent.setAction("com.GongWenGuangBo");
                                context.sendBroadcast(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();

                // show() returns without waiting for a choice, so this field is set as soon as the
                // dialog opens, whether the user later confirms or cancels.
                GongWen_ID = data.getDocNo();
            }
        });
    }

    /**
     * Looks up the five text views once per inflated row.
     */
    class MyHolder extends Holder {
        TextView gw_sp1, gw_sp2, gw_sp3, gw_sp4, gw_sp5;

        public MyHolder(View itemView) {
            super(itemView);
            gw_sp1 = (TextView) itemView.findViewById(R.id.gw_sp1);
            gw_sp2 = (TextView) itemView.findViewById(R.id.gw_sp2);
            gw_sp3 = (TextView) itemView.findViewById(R.id.gw_sp3);
            gw_sp4 = (TextView) itemView.findViewById(R.id.gw_sp4);
            gw_sp5 = (TextView) itemView.findViewById(R.id.gw_sp5);
        }
    }
}
