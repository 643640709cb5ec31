/*
 * Fills RecyclerView rows with CRM_SCHD_Liet records and turns taps on a row's three action areas
 * into broadcasts. onCreate inflates shichanghuodong_adapter into a MyHolder that caches its
 * views. onBind copies eight text fields and three counters into the holder, clearing any value
 * ValidateUtil.isNull flags, and then attaches listeners. Each listener captures the bound record
 * and sends its MID1 under "GongWen_ID" through the constructor's context, so receivers of each
 * action decide what screen follows.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CRM_SCHD_Liet;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class CRM_ShiChangHuoDong_adapter extends BaseRecyclerAdapter<CRM_SCHD_Liet> {

    /**
     * Held only to send broadcasts from the click listeners.
     */
    private Context context;

    private String GongWen_ID = "";
    private ArrayList<GongWenShanChu> gongwenshanchu = new ArrayList<>();

    public CRM_ShiChangHuoDong_adapter(Context context, String tab) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself, while the
        // parent still supplies layout params.
        return new MyHolder(LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.shichanghuodong_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int p, final CRM_SCHD_Liet data) {
        //绑定视图和数据
        if (h instanceof MyHolder) {
            // Each view is always written: for example, if ActName is flagged by
            // ValidateUtil.isNull, schd1 shows "" even when the recycled holder last showed
            // another record's name.
            if (ValidateUtil.isNull(data.getActName())) {
                ((MyHolder)h).schd1.setText("");
            } else {
                ((MyHolder)h).schd1.setText(data.getActName());
            }
            if (ValidateUtil.isNull(data.getStaffName())) {
                ((MyHolder)h).schd2.setText("");
            } else {
                ((MyHolder)h).schd2.setText(data.getStaffName());
            }
            if (ValidateUtil.isNull(data.getCallStaff())) {
                ((MyHolder)h).schd3.setText("");
            } else {
                ((MyHolder) h).schd3.setText(data.getCallStaff());
            }
            if (ValidateUtil.isNull(data.getActStaff())) {
                ((MyHolder) h).schd4.setText("");
            } else {
                ((MyHolder) h).schd4.setText(data.getActStaff());
            }
            if (ValidateUtil.isNull(data.getActStateName())) {
                ((MyHolder) h).schd5.setText("");
            } else {
                ((MyHolder) h).schd5.setText(data.getActStateName());
            }
            // CreateDate, BegDate and EndDate in schd6 to schd8 are displayed as received strings,
            // with no date parsing or formatting.
            if (ValidateUtil.isNull(data.getCreateDate())) {
                ((MyHolder)h).schd6.setText("");
            } else {
                ((MyHolder)h).schd6.setText(data.getCreateDate());
            }

            if (ValidateUtil.isNull(data.getBegDate())) {
                ((MyHolder)h).schd7.setText("");
            } else {
                ((MyHolder)h).schd7.setText(data.getBegDate());
            }

            if (ValidateUtil.isNull(data.getEndDate())) {
                ((MyHolder)h).schd8.setText("");
            } else {
                ((MyHolder)h).schd8.setText(data.getEndDate());
            }

            // The three counters dt_z, rw_z and xs_z use the same rule, so a missing count shows
            // blank rather than a stale number.
            if (ValidateUtil.isNull(data.getDynCount())) {
                ((MyHolder)h).dt_z.setText("");
            }else{
                ((MyHolder)h).dt_z.setText(data.getDynCount());
            }
            if (ValidateUtil.isNull(data.getTaskCount())) {
                ((MyHolder)h).rw_z.setText("");
            }else{
                ((MyHolder)h).rw_z.setText(data.getTaskCount());
            }
            if (ValidateUtil.isNull(data.getClueCount())) {
                ((MyHolder)h).xs_z.setText("");
            }else{
                ((MyHolder)h).xs_z.setText(data.getClueCount());
            }
        }

        ((MyHolder)h).dongtai.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh listener is set on every bind and replaces the previous one, so
                        // a tap after recycling reports this row's MID1.
                        Intent intent = new Intent();
                        intent.putExtra("GongWen_ID", data.getMID1());
                        intent.setAction("SCHD_dongtai.guangbo");
                        // CRM_JingZhengDuiShou_adapter sends this same action with its CID1, so
                        // the extra alone does not tell a receiver which list it came from.
                        context.sendBroadcast(intent);
                    }
                }
        );


        ((MyHolder)h).renwu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("GongWen_ID", data.getMID1());
                        // MC carries ActName alongside MID1; the competitor list fills the same
                        // keys with CID1 and ComName.
                        intent.putExtra("MC", data.getActName());
                        intent.setAction("shichanghuodong_renwu.guangbo");
                        context.sendBroadcast(intent);
                    }
                }
        );

        ((MyHolder)h).xiansuo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the ID is sent for this action, again under the shared "GongWen_ID"
                        // key.
                        Intent intent = new Intent();
                        intent.putExtra("GongWen_ID", data.getMID1());
                        intent.setAction("crm_shichanghuodong_xiansuo.guangbo");
                        context.sendBroadcast(intent);
                    }
                }
        );
    }



    /**
     * Caches one row's views when the holder is created; every id must exist in
     * shichanghuodong_adapter, or findViewById returns null and the later calls fail.
     */
    class MyHolder extends Holder {
        TextView schd1, schd2,schd3,schd4,schd5,schd6,schd7,schd8,dt_z,rw_z,xs_z,jh_z;
        LinearLayout dongtai,renwu,xiansuo,jihui;
        public MyHolder(View v) {
            super(v);
            schd1 = (TextView) v.findViewById(R.id.schd1);
            schd2 = (TextView) v.findViewById(R.id.schd2);
            schd3 = (TextView) v.findViewById(R.id.schd3);
            schd4 = (TextView) v.findViewById(R.id.schd4);
            schd5 = (TextView) v.findViewById(R.id.schd5);
            schd6 = (TextView) v.findViewById(R.id.schd6);
            schd7 = (TextView) v.findViewById(R.id.schd7);
            schd8 = (TextView) v.findViewById(R.id.schd8);
            dt_z = (TextView) v.findViewById(R.id.dt_z);
            rw_z = (TextView) v.findViewById(R.id.rw_z);
            xs_z = (TextView) v.findViewById(R.id.xs_z);
            jh_z = (TextView) v.findViewById(R.id.jh_z);

            dongtai = (LinearLayout) v.findViewById(R.id.dongtai);
            renwu = (LinearLayout) v.findViewById(R.id.renwu);
            xiansuo = (LinearLayout) v.findViewById(R.id.xiansuo);
            jihui = (LinearLayout) v.findViewById(R.id.jihui);
        }
    }

}
