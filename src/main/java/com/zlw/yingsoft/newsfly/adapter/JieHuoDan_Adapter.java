/*
 * Binds JieHuoDan_List records into RecyclerView rows through BaseRecyclerAdapter, showing
 * document number, date, an HTML detail field, a review status label, staff name and memo. Each
 * row also carries delete and edit controls that appear only for some flow states. Neither control
 * changes data here. Delete first asks for confirmation in a dialog and then sends a broadcast
 * carrying the document number. Edit sends a broadcast carrying the row's fields, so whatever
 * receiver listens for those actions does the work.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.JieHuoDan_List;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import org.apache.commons.lang3.StringEscapeUtils;

public class JieHuoDan_Adapter extends BaseRecyclerAdapter<JieHuoDan_List> {
    private Context context;

    public JieHuoDan_Adapter(Context context) {
        this.context = context;
    }

    private int selectPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView, while RecyclerView still adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jiehuoliebiao_adapter_a, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final JieHuoDan_List data) {
        // Row text is set only for MyHolder, the type onCreate returns.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bj_1.setText(data.getDocNo());
            ((MyHolder) holder).bj_2.setText(data.getTrnDate());
            // The detail is HTML-unescaped first and then parsed as HTML, so stored text
            // "&lt;b&gt;x&lt;/b&gt;" becomes "<b>x</b>" and then renders x in bold.
            if (ValidateUtil.isNull(data.getTDetail())) {
                ((MyHolder) holder).bj_3.setText("");
            } else {
                ((MyHolder) holder).bj_3.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(data.getTDetail())));
            }
            // IfPost "0" and "1" choose the first two status labels. Every other value, an empty
            // string included, gets the third label.
            if (data.getIfPost().equals("0")){
                ((MyHolder) holder).bj_6.setText("未审");
            }else if(data.getIfPost().equals("1")){
                ((MyHolder) holder).bj_6.setText("已审");
            }else {
                ((MyHolder) holder).bj_6.setText("驳回");
            }
            // Empty values are written as "" rather than skipped, because a reused holder would
            // otherwise keep the previous row's text.
            if (ValidateUtil.isNull(data.getStaffName())) {
                ((MyHolder) holder).bj_7.setText("");
            } else {
                ((MyHolder) holder).bj_7.setText(data.getStaffName());
            }
            if (ValidateUtil.isNull(data.getMemo())) {
                ((MyHolder) holder).bj_8.setText("");
            } else {
                ((MyHolder) holder).bj_8.setText(data.getMemo());
            }
        }

        // Edit and delete show while the flow state is "0" or "-1".
        if (data.getFlowState().equals("0") || data.getFlowState().equals("-1")) {
            ((MyHolder) holder).bj_shanchu.setVisibility(View.VISIBLE);
            ((MyHolder) holder).bj_bianji.setVisibility(View.VISIBLE);
        } else {
            ((MyHolder) holder).bj_shanchu.setVisibility(View.GONE);
            ((MyHolder) holder).bj_bianji.setVisibility(View.GONE);
        }

        ((MyHolder) holder).bj_shanchu.setOnClickListener(new View.OnClickListener() {
            // The listeners are rebuilt on every bind and capture the final data parameter, so a
            // reused holder always acts on the record it currently shows.
            @Override
            public void onClick(View v) {

                // Only the positive button sends the broadcast; the negative button's empty
                // listener just lets the dialog close.
                new AlertDialog.Builder(context)
                        .setMessage("删除")
                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent();
                                // Only the document number is sent, under the key "GongWen_ID",
                                // and the position is not, so the receiver has to find the record
                                // by that number.
                                intent.putExtra("GongWen_ID", data.getDocNo());
                                intent.setAction("com.BaoJia_ShanChu");
                                context.sendBroadcast(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .show();
            }
        });
        ((MyHolder) holder).bj_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields go out under numbered keys BIANHAO through BIANHAO13, and the receiver
                // must read them by the same numbers, so renumbering or reordering any key here
                // changes what the receiver gets.
                Intent intent = new Intent();
                intent.putExtra("BIANHAO", data.getDocNo());
                intent.putExtra("BIANHAO1", data.getTrnDate());
                intent.putExtra("BIANHAO2", data.getStaffName());
                intent.putExtra("BIANHAO3", data.getDocType());
                intent.putExtra("BIANHAO4", data.getTrafficCompany());
                intent.putExtra("BIANHAO5", data.getTrafficDocNo());
                intent.putExtra("BIANHAO6", data.getTotalStkWeight());
                intent.putExtra("BIANHAO7", data.getTrafficMemo());
                intent.putExtra("BIANHAO8", data.getExpressAmt());
                intent.putExtra("BIANHAO9", data.getSendAddress());
                intent.putExtra("BIANHAO10", data.getUseMemo());
                intent.putExtra("BIANHAO11", data.getMemo());
                intent.putExtra("BIANHAO12", data.getFld001());
                intent.putExtra("BIANHAO13", data.getStaffNo());
                intent.setAction("com.BaoJia_BianJi");
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Looks up the row's TextViews once at inflation; bj_shanchu drives the confirmed broadcast
     * and bj_bianji the field broadcast.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        TextView bj_1;
        TextView bj_2;
        TextView bj_3;
        TextView bj_6;
        TextView bj_7;
        TextView bj_8;
        TextView bj_shanchu;
        TextView bj_bianji;

        public MyHolder(View itemView) {
            super(itemView);
            bj_1 = (TextView) itemView.findViewById(R.id.bj_1);
            bj_2 = (TextView) itemView.findViewById(R.id.bj_2);
            bj_3 = (TextView) itemView.findViewById(R.id.bj_3);
            bj_6 = (TextView) itemView.findViewById(R.id.bj_6);
            bj_7 = (TextView) itemView.findViewById(R.id.bj_7);
            bj_8 = (TextView) itemView.findViewById(R.id.bj_8);
            bj_bianji = (TextView) itemView.findViewById(R.id.bj_bianji);
            bj_shanchu = (TextView) itemView.findViewById(R.id.bj_shanchu);
        }
    }
}
