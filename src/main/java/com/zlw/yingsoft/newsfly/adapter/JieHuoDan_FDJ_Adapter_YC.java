/*
 * Shows BaoJia_ZB_FDJ_GET records as single-field RecyclerView rows through BaseRecyclerAdapter.
 * It uses a different row layout from JieHuoDan_FDJ_Adapter for the same record type. Only the
 * stock number is bound, and it is left blank when ValidateUtil.isNull flags it.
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
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

public class JieHuoDan_FDJ_Adapter_YC extends BaseRecyclerAdapter<BaoJia_ZB_FDJ_GET> {
    private Context context;

    public JieHuoDan_FDJ_Adapter_YC(Context context) {
        this.context = context;
    }

    private int selectPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jiehuoren_suipianyk, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final BaoJia_ZB_FDJ_GET data) {
        if (holder instanceof MyHolder) {
            // Setting "" instead of skipping the call clears text left behind when RecyclerView
            // reuses this holder for another record.
            if (ValidateUtil.isNull(data.getStkNo())) {
                ((MyHolder) holder).zi1.setText("");
            } else {
                ((MyHolder) holder).zi1.setText(data.getStkNo());
            }
        }

    }

    class MyHolder extends BaseRecyclerAdapter.Holder {
        TextView zi1;
        TextView zi2;
        LinearLayout kuang_anniu;

        /**
         * Only zi1 is looked up from the row layout, and it is the only view onBind writes to.
         */
        public MyHolder(View itemView) {
            super(itemView);
            zi1 = (TextView) itemView.findViewById(R.id.zi1);

        }
    }
}
