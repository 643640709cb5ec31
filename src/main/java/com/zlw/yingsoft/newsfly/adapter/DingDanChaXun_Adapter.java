/*
 * Binds order query results in a RecyclerView, one row per DingDanChaXun. onCreate inflates the
 * row layout and wraps it in MyHolder. onBind then copies eleven fields into zi1 through zi11 in a
 * fixed order: document number, customer document number, customer number, customer name, amount,
 * and flow state memo, followed by the values of getCKAmount, getTraffic, getInvAmount,
 * getRushAmount and getWDAmount. Each field is tested with ValidateUtil.isNull first, and an empty
 * string is written when that check holds.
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
import com.zlw.yingsoft.newsfly.entity.DingDanChaXun;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * 描述：订单查询ADAPTER
 */
public class DingDanChaXun_Adapter extends BaseRecyclerAdapter<DingDanChaXun> {
    private int selectPosition = -1;
    private Context context;

    public DingDanChaXun_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // With attach false, RecyclerView adds the row itself; the parent only provides the layout
        // params.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dingdanchaxun_suipian, parent, false);
        return new MyHolder(contentView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final DingDanChaXun data) {
        // onCreate here always returns MyHolder, so this guard only turns away holders made
        // elsewhere.
        if (holder instanceof MyHolder) {
            // Each of the eleven fields writes a value even in the null case, so a recycled holder
            // never keeps the previous row's text; without the empty-string branch, stale numbers
            // would show while scrolling.
            if (ValidateUtil.isNull(data.getDocNo())) {
                ((MyHolder) holder).zi1.setText("");
            } else {
                ((MyHolder) holder).zi1.setText(data.getDocNo());
            }
            if (ValidateUtil.isNull(data.getCusDocNo())) {
                ((MyHolder) holder).zi2.setText("");
            } else {
                ((MyHolder) holder).zi2.setText(data.getCusDocNo());
            }
            if (ValidateUtil.isNull(data.getCusNo())) {
                ((MyHolder) holder).zi3.setText("");
            } else {
                ((MyHolder) holder).zi3.setText(data.getCusNo());
            }
            if (ValidateUtil.isNull(data.getCusName())) {
                ((MyHolder) holder).zi4.setText("");
            } else {
                ((MyHolder) holder).zi4.setText(data.getCusName());
            }
            // No formatting is applied here; the amount text is exactly what the entity's getter
            // returns.
            if (ValidateUtil.isNull(data.getAmount())) {
                ((MyHolder) holder).zi5.setText("");
            } else {
                ((MyHolder) holder).zi5.setText(data.getAmount());
            }
            if (ValidateUtil.isNull(data.getFlowStateMemo())) {
                ((MyHolder) holder).zi6.setText("");
            } else {
                ((MyHolder) holder).zi6.setText(data.getFlowStateMemo());
            }
            if (ValidateUtil.isNull(data.getCKAmount())) {
                ((MyHolder) holder).zi7.setText("");
            } else {
                ((MyHolder) holder).zi7.setText(data.getCKAmount());
            }
            if (ValidateUtil.isNull(data.getTraffic())) {
                ((MyHolder) holder).zi8.setText("");
            } else {
                ((MyHolder) holder).zi8.setText(data.getTraffic());
            }
            if (ValidateUtil.isNull(data.getInvAmount())) {
                ((MyHolder) holder).zi9.setText("");
            } else {
                ((MyHolder) holder).zi9.setText(data.getInvAmount());
            }
            if (ValidateUtil.isNull(data.getRushAmount())) {
                ((MyHolder) holder).zi10.setText("");
            } else {
                ((MyHolder) holder).zi10.setText(data.getRushAmount());
            }
            if (ValidateUtil.isNull(data.getWDAmount())) {
                ((MyHolder) holder).zi11.setText("");
            } else {
                ((MyHolder) holder).zi11.setText(data.getWDAmount());
            }
        }
    }

    /**
     * Holds the eleven text views and the kuang_anniu layout, found once per inflated row so
     * binding does no lookups; the ids zi1 to zi11 must exist in the inflated layout, or
     * findViewById leaves these fields null.
     */
    class MyHolder extends Holder {
        TextView zi1, zi2, zi3, zi4, zi5, zi6, zi7, zi8, zi9, zi10, zi11;
        LinearLayout kuang_anniu;

        public MyHolder(View itemView) {
            super(itemView);
            zi1 = (TextView) itemView.findViewById(R.id.zi1);
            zi2 = (TextView) itemView.findViewById(R.id.zi2);
            zi3 = (TextView) itemView.findViewById(R.id.zi3);
            zi4 = (TextView) itemView.findViewById(R.id.zi4);
            zi5 = (TextView) itemView.findViewById(R.id.zi5);
            zi6 = (TextView) itemView.findViewById(R.id.zi6);
            zi7 = (TextView) itemView.findViewById(R.id.zi7);
            zi8 = (TextView) itemView.findViewById(R.id.zi8);
            zi9 = (TextView) itemView.findViewById(R.id.zi9);
            zi10 = (TextView) itemView.findViewById(R.id.zi10);
            zi11 = (TextView) itemView.findViewById(R.id.zi11);
            kuang_anniu = (LinearLayout) itemView.findViewById(R.id.kuang_anniu);
        }
    }
}
