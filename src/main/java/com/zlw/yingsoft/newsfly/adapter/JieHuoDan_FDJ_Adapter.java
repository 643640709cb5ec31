/*
 * Binds BaoJia_ZB_FDJ_GET records into two-field RecyclerView rows through BaseRecyclerAdapter,
 * with no click handling. The first field is blank when ValidateUtil.isNull flags the staff number
 * and otherwise shows the department name. The second field shows the staff name, or blank when
 * that name is flagged.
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

public class JieHuoDan_FDJ_Adapter extends BaseRecyclerAdapter<BaoJia_ZB_FDJ_GET> {
    private Context context;

    public JieHuoDan_FDJ_Adapter(Context context) {
        this.context = context;
    }

    private int selectPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jiehuoren_suipian, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final BaoJia_ZB_FDJ_GET data) {
        if (holder instanceof MyHolder) {
            // The test reads getStaffNo but the text comes from getDeptname, so a record with a
            // department name and no staff number shows a blank first field.
            if (ValidateUtil.isNull(data.getStaffNo())) {
                ((MyHolder) holder).zi1.setText("");
            } else {
                ((MyHolder) holder).zi1.setText(data.getDeptname());
            }
            // Writing "" for a flagged name makes sure a reused holder does not keep the last
            // record's staff name.
            if (ValidateUtil.isNull(data.getStaffName())) {
                ((MyHolder) holder).zi2.setText("");
            } else {
                ((MyHolder) holder).zi2.setText(data.getStaffName());
            }
        }

    }

    /**
     * Looks up the row's views once when it is inflated, so onBind only sets text.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        TextView zi1;
        TextView zi2;
        LinearLayout kuang_anniu;

        public MyHolder(View itemView) {
            super(itemView);
            zi1 = (TextView) itemView.findViewById(R.id.zi1);
            zi2 = (TextView) itemView.findViewById(R.id.zi2);
            kuang_anniu = (LinearLayout) itemView.findViewById(R.id.kuang_anniu);

        }
    }
}
