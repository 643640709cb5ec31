/*
 * Shows each report detail item as one block of text: onCreate inflates a row that holds a single
 * TextView, and onBind joins every key/value pair in the item's list into that view, one pair per
 * line.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoBiaoXiangQingNeiRong1;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

/**
 * 用于显示报表碎片详情文本框的Adapter
 */

public class BD_BiaoBiao_adapter extends BaseRecyclerAdapter<BaoBiaoXiangQingNeiRong1> {
    private Context context;

    public BD_BiaoBiao_adapter(Context context) {
        super();
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.baobiaosuipianx_spq, parent, false);
        return new BD_BiaoBiao_adapter.MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, BaoBiaoXiangQingNeiRong1 data) {
        if (holder instanceof BD_BiaoBiao_adapter.MyHolder) {
            // Starts empty, so an item with an empty list shows no text and overwrites whatever a
            // recycled row showed before.
            String str="";
                for (int i=0;i<data.getList().size();i++){
                    // Each pair adds "key:  value" and a newline, so pairs (A,1) and (B,2) give
                    // "A:  1\nB:  2\n", ending with a trailing newline.
                    str+=data.getList().get(i).getKey()
                            + ":  "
                            + data.getList().get(i).getValue()
                            + "\n";
                }
            ((BD_BiaoBiao_adapter.MyHolder) holder).xqsp1_bb.setText(str);
        }
    }

    class MyHolder extends Holder {
        TextView xqsp1_bb;
        public MyHolder(View itemView) {
            super(itemView);
            xqsp1_bb=(TextView)itemView.findViewById(R.id.xqsp1_bb);
        }
    }
}
