/*
 * Binds KeHuBaiFang_List records into RecyclerView rows through BaseRecyclerAdapter. It puts
 * customer number, salesman name, area name and customer name into four text fields, with no click
 * handling and no empty-value checks.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KeHuBaiFang_List;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

public class KeHuBaiFang_adapter extends BaseRecyclerAdapter<KeHuBaiFang_List> {
    private Context context;

    public KeHuBaiFang_adapter(Context context) {
        this.context = context;
    }

    private int selectPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kehubaifang_adapter, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final KeHuBaiFang_List data) {
        // The values go straight into setText. The area name gets a trailing underscore, so area
        // "East" shows "East_", and a null area shows "null_" because string concatenation turns
        // null into "null".
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bf1.setText(data.getCusNo());
            ((MyHolder) holder).bf2.setText(data.getSaleManName());
            ((MyHolder) holder).bf3.setText(data.getAreaName() + "_");
            ((MyHolder) holder).bf4.setText(data.getCusName());
        }

    }

    /**
     * Views are looked up once when the row is inflated, so binding only sets text.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        TextView bf4;
        TextView bf3;
        TextView bf2;
        TextView bf1;

        public MyHolder(View itemView) {
            super(itemView);
            bf4 = (TextView) itemView.findViewById(R.id.bf4);
            bf3 = (TextView) itemView.findViewById(R.id.bf3);
            bf2 = (TextView) itemView.findViewById(R.id.bf2);
            bf1 = (TextView) itemView.findViewById(R.id.bf1);
        }
    }
}
