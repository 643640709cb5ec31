/*
 * Binds KeHuBaiFang_2List records into RecyclerView rows through BaseRecyclerAdapter, showing
 * return date, satisfaction, staff, contact and content. Each row has two controls that send
 * broadcasts holding the record's fields, one with action com.BaiFang_ShanChu and one with
 * com.BaiFang_BianJi, and the receiver does the work. String flags given to the constructor can
 * hide either control in every row.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KeHuBaiFang_2List;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

public class KeHuBaiFang_2adapter extends BaseRecyclerAdapter<KeHuBaiFang_2List> {
    private Context context;
    /**
     * onBind compares QX3 and QX4 against "0" by calling equals on them, so the caller must pass
     * non-null values.
     */
    private String QX2;
    private String QX3;
    private String QX4;

    public KeHuBaiFang_2adapter(Context context, String QX2, String QX3, String QX4) {
        this.context = context;
        this.QX2 = QX2;
        this.QX3 = QX3;
        this.QX4 = QX4;
    }

    private int selectPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kehubaifang_2adapter, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final KeHuBaiFang_2List data) {
        // The five display fields are written directly with no empty check.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bf_1.setText(data.getReturnDate());
            ((MyHolder) holder).bf_2.setText(data.getSatisfaction());
            ((MyHolder) holder).bf_3.setText(data.getStaffName());
            ((MyHolder) holder).bf_4.setText(data.getLinkMan());
            ((MyHolder) holder).bf_5.setText(data.getContent());
            ((MyHolder) holder).bf_shanchu.setOnClickListener(new View.OnClickListener() {
                // The listeners are rebuilt on every bind and capture the final data parameter, so
                // a click always sends the record the holder currently shows.
                @Override
                public void onClick(View v) {
                    // This broadcast is sent at once with no confirmation step. Its extras use the
                    // field names as keys, and the receiver has to read them with exactly these
                    // strings.
                    Intent intent = new Intent();
                    intent.putExtra("CusNo", data.getCusNo());
                    intent.putExtra("CusName", data.getCusName());
                    intent.putExtra("FullName", data.getFullName());
                    intent.putExtra("AuStaff", data.getAuStaff());
                    intent.putExtra("StaffNo", data.getStaffNo());
                    intent.putExtra("LinkMan", data.getLinkMan());
                    intent.putExtra("OtherMan", data.getOtherMan());
                    intent.putExtra("LinkManTel", data.getLinkManTel());
                    intent.putExtra("KeHuManyidu", data.getKeHuManyidu());
                    intent.putExtra("ReturnAddress", data.getReturnAddress());
                    intent.putExtra("ReturnDate", data.getReturnDate());
                    intent.putExtra("LinkTime", data.getLinkTime());
                    intent.putExtra("TelSJ", data.getTelSJ());
                    intent.putExtra("Keywords", data.getKeywords());
                    intent.putExtra("ReturnType", data.getReturnType());
                    intent.putExtra("Content", data.getContent());
                    intent.putExtra("Memo", data.getMemo());
                    intent.setAction("com.BaiFang_ShanChu");
                    // setPackage limits delivery to receivers inside this app's own package, so
                    // receivers in other apps do not get these customer fields.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            });
            ((MyHolder) holder).bf_bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit extras include every delete extra plus AuStaffName, StaffDate,
                    // SaleFanKui, ReturnID, ReturnDateEnd, IfKaoHe, JLFanKui and PingJia.
                    Intent intent = new Intent();
                    intent.putExtra("AuStaffName", data.getAuStaffName());
                    intent.putExtra("CusNo", data.getCusNo());
                    intent.putExtra("StaffDate", data.getStaffDate());
                    intent.putExtra("SaleFanKui", data.getSaleFanKui());
                    intent.putExtra("ReturnID", data.getReturnID());
                    intent.putExtra("CusName", data.getCusName());
                    intent.putExtra("FullName", data.getFullName());
                    intent.putExtra("AuStaff", data.getAuStaff());
                    intent.putExtra("StaffNo", data.getStaffNo());
                    intent.putExtra("LinkMan", data.getLinkMan());
                    intent.putExtra("OtherMan", data.getOtherMan());
                    intent.putExtra("LinkManTel", data.getLinkManTel());
                    intent.putExtra("KeHuManyidu", data.getKeHuManyidu());
                    intent.putExtra("ReturnAddress", data.getReturnAddress());
                    intent.putExtra("ReturnDate", data.getReturnDate());
                    intent.putExtra("ReturnDateEnd", data.getReturnDateEnd());
                    intent.putExtra("LinkTime", data.getLinkTime());
                    intent.putExtra("TelSJ", data.getTelSJ());
                    intent.putExtra("Keywords", data.getKeywords());
                    intent.putExtra("ReturnType", data.getReturnType());
                    intent.putExtra("Content", data.getContent());
                    intent.putExtra("Memo", data.getMemo());
                    intent.putExtra("IfKaoHe", data.getIfKaoHe());
                    intent.putExtra("JLFanKui", data.getJLFanKui());
                    intent.putExtra("PingJia", data.getPingJia());
                    intent.setAction("com.BaiFang_BianJi");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
            });
            // A QX3 of "0" hides bf_bianji and a QX4 of "0" hides bf_shanchu. Any other value,
            // such as "1", leaves that control's visibility as it was.
            if (QX3.equals("0")) {
                ((MyHolder) holder).bf_bianji.setVisibility(View.GONE);
            }
            if (QX4.equals("0")) {
                ((MyHolder) holder).bf_shanchu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up the five text fields and the two control views once per inflated row.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        TextView bf_1;
        TextView bf_2;
        TextView bf_3;
        TextView bf_4;
        TextView bf_5;
        TextView bf_bianji;
        TextView bf_shanchu;

        public MyHolder(View itemView) {
            super(itemView);
            bf_1 = (TextView) itemView.findViewById(R.id.bf_1);
            bf_2 = (TextView) itemView.findViewById(R.id.bf_2);
            bf_3 = (TextView) itemView.findViewById(R.id.bf_3);
            bf_4 = (TextView) itemView.findViewById(R.id.bf_4);
            bf_5 = (TextView) itemView.findViewById(R.id.bf_5);
            bf_bianji = (TextView) itemView.findViewById(R.id.bf_bianji);
            bf_shanchu = (TextView) itemView.findViewById(R.id.bf_shanchu);
        }
    }
}
