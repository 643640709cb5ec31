/*
 * Binds rows of a document query list in a RecyclerView, putting each DanJuChaXun_List_get's
 * document name, number, staff name, transaction date, state memo and memo into six text views.
 * BaseRecyclerAdapter calls onCreate to inflate a row and wrap it in MyHolder, then onBind with
 * that row's data. Every field is checked with ValidateUtil.isNull first, and an empty string is
 * written when that check holds.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DanJuChaXun_List_get;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 *
 * 描述：单据查询
 */
public class DanJuChaXun_adapter extends BaseRecyclerAdapter<DanJuChaXun_List_get> {
    private int selectPosition = -1;
    private Context context;

    public DanJuChaXun_adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating against parent with attach false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.danjuchaxun_adapter_a, parent, false);
        return new MyHolder(contentView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final DanJuChaXun_List_get data) {
        // onCreate only ever returns MyHolder, so this check passes for every row made here.
        if (holder instanceof MyHolder) {
            // The empty-string branch matters because holders are recycled: without it, a row
            // whose field is null would keep the text of the row it showed before.
            if (ValidateUtil.isNull(data.getDocName())) {
                ((MyHolder) holder).bj_1.setText("");
            } else {
                ((MyHolder) holder).bj_1.setText(data.getDocName());
            }
            if (ValidateUtil.isNull(data.getDocNo())) {
                ((MyHolder) holder).bj_2.setText("");
            } else {
                ((MyHolder) holder).bj_2.setText(data.getDocNo());
            }
            if (ValidateUtil.isNull(data.getStaffName())) {
                ((MyHolder) holder).bj_3.setText("");
            } else {
                ((MyHolder) holder).bj_3.setText(data.getStaffName());
            }
            if (ValidateUtil.isNull(data.getTrnDate())) {
                ((MyHolder) holder).bj_4.setText("");
            } else {
                ((MyHolder) holder).bj_4.setText(data.getTrnDate());
            }
            if (ValidateUtil.isNull(data.getStateMemo())) {
                ((MyHolder) holder).bj_5.setText("");
            } else {
                ((MyHolder) holder).bj_5.setText(data.getStateMemo());
            }
            if (ValidateUtil.isNull(data.getMemo())) {
                ((MyHolder) holder).bj_6.setText("");
            } else {
                ((MyHolder) holder).bj_6.setText(data.getMemo());
            }
        }
    }

    /**
     * Looks up the six text views once per inflated row, so onBind does no view searches.
     */
    class MyHolder extends Holder {
        TextView bj_1, bj_2, bj_3, bj_4, bj_5, bj_6;

        public MyHolder(View itemView) {
            super(itemView);
            bj_1 = (TextView) itemView.findViewById(R.id.bj_1);
            bj_2 = (TextView) itemView.findViewById(R.id.bj_2);
            bj_3 = (TextView) itemView.findViewById(R.id.bj_3);
            bj_4 = (TextView) itemView.findViewById(R.id.bj_4);
            bj_5 = (TextView) itemView.findViewById(R.id.bj_5);
            bj_6 = (TextView) itemView.findViewById(R.id.bj_6);
        }
    }
}
