/*
 * Shows the detail lines of a quotation as a list: onCreate inflates one row layout, and onBind
 * copies six text fields of a BaoJia_ZB_FDJ_GET into it: stock number and name, depot code and
 * name, total quantity and standard price. onBind sets no click listeners, so the rows only
 * display data.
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

/**
 * 用于显示查看附带界面主表的子表内容的adapter
 */

public class BaoJia_ZB_FDJ_Adapter extends BaseRecyclerAdapter<BaoJia_ZB_FDJ_GET> {
    private Context context;
    private int selectPosition = -1;
    public BaoJia_ZB_FDJ_Adapter(Context context) {
        super();
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, so the RecyclerView attaches the row itself
        // while the parent still supplies the layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.baojia_zibiao_suipian, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final BaoJia_ZB_FDJ_GET data) {
        if (holder instanceof MyHolder) {
            // A field that ValidateUtil.isNull flags is cleared rather than skipped, because a
            // recycled holder would otherwise keep the previous line's text.
            if (ValidateUtil.isNull(data.getStkNo())){
                ((MyHolder) holder).zi1.setText("");
            }else {
                ((MyHolder) holder).zi1.setText(data.getStkNo());
            }
            if (ValidateUtil.isNull(data.getStkName())){
                ((MyHolder) holder).zi2.setText("");
            }else {
                ((MyHolder) holder).zi2.setText(data.getStkName());
            }
            if (ValidateUtil.isNull(data.getDepot())){
                ((MyHolder) holder).zi3.setText("");
            }else {
                ((MyHolder) holder).zi3.setText(data.getDepot());
            }
            if (ValidateUtil.isNull(data.getDepotName())){
                ((MyHolder) holder).zi4.setText("");
            }else {
                ((MyHolder) holder).zi4.setText(data.getDepotName());
            }
            // Quantity and price arrive as strings and are shown exactly as received, with no
            // numeric formatting or rounding.
            if (ValidateUtil.isNull(data.getTotalQty())){
                ((MyHolder) holder).zi5.setText("");
            }else {
                ((MyHolder) holder).zi5.setText(data.getTotalQty());
            }
            if (ValidateUtil.isNull(data.getStdPrice())){
                ((MyHolder) holder).zi6.setText("");
            }else {
                ((MyHolder) holder).zi6.setText(data.getStdPrice());
            }
        }
    }

    /**
     * Finds the row's views once when the holder is created, so binding only has to set text.
     */
    class MyHolder extends Holder {
        TextView zi1;
        TextView zi2;
        TextView zi3;
        TextView zi4;
        TextView zi5;
        TextView zi6;
        LinearLayout kuang_anniu;
        public MyHolder(View itemView) {
            super(itemView);
            zi1=(TextView)itemView.findViewById(R.id.zi1);
            zi2=(TextView)itemView.findViewById(R.id.zi2);
            zi3=(TextView)itemView.findViewById(R.id.zi3);
            zi4=(TextView)itemView.findViewById(R.id.zi4);
            zi5=(TextView)itemView.findViewById(R.id.zi5);
            zi6=(TextView)itemView.findViewById(R.id.zi6);
            kuang_anniu=(LinearLayout) itemView.findViewById(R.id.kuang_anniu);
        }
    }
}
