/*
 * Binds KeHuMingCheng_GET records into four-field RecyclerView rows through BaseRecyclerAdapter,
 * showing customer number, customer name, AttachMan and Tel. Each field is checked with
 * ValidateUtil.isNull and written as "" when flagged, otherwise with its value. Every field is
 * therefore set on every bind, and no row keeps text from a reused holder. The rows have no click
 * handling.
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
import com.zlw.yingsoft.newsfly.entity.KeHuMingCheng_GET;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

public class KeHuMingCheng_adapter extends BaseRecyclerAdapter<KeHuMingCheng_GET> {
    private Context context;

    public KeHuMingCheng_adapter(Context context) {
        this.context = context;
    }

    private int selectPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is
        // passed only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kehumingcheng_suipian, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final KeHuMingCheng_GET data) {
        if (holder instanceof MyHolder) {
            // All four fields follow one pattern: writing an explicit "" for a flagged value
            // overwrites the view on every bind, because holders are reused across positions.
            if (ValidateUtil.isNull(data.getCusNo())) {
                ((MyHolder) holder).zi1.setText("");
            } else {
                ((MyHolder) holder).zi1.setText(data.getCusNo());
            }
            if (ValidateUtil.isNull(data.getCusName())) {
                ((MyHolder) holder).zi2.setText("");
            } else {
                ((MyHolder) holder).zi2.setText(data.getCusName());
            }
            if (ValidateUtil.isNull(data.getAttachMan())) {
                ((MyHolder) holder).zi3.setText("");
            } else {
                ((MyHolder) holder).zi3.setText(data.getAttachMan());
            }
            if (ValidateUtil.isNull(data.getTel())) {
                ((MyHolder) holder).zi4.setText("");
            } else {
                ((MyHolder) holder).zi4.setText(data.getTel());
            }
        }


    }

    /**
     * Looks up the four text fields and kuang_anniu once from the inflated row, so binding needs
     * no repeated findViewById calls.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        TextView zi1;
        TextView zi2;
        TextView zi3;
        TextView zi4;
        LinearLayout kuang_anniu;

        public MyHolder(View itemView) {
            super(itemView);
            zi1 = (TextView) itemView.findViewById(R.id.zi1);
            zi2 = (TextView) itemView.findViewById(R.id.zi2);
            zi3 = (TextView) itemView.findViewById(R.id.zi3);
            zi4 = (TextView) itemView.findViewById(R.id.zi4);
            kuang_anniu = (LinearLayout) itemView.findViewById(R.id.kuang_anniu);
        }
    }
}
