/*
 * Fills RecyclerView rows with CRM_JZDS_Liet records and turns taps on a row's action areas into
 * app-wide broadcasts instead of opening screens directly. onCreate inflates
 * jingzhengduishou_adapter into a MyHolder, which finds its views once. onBind then writes the
 * record's text fields and counters into those views and attaches three click listeners. Each
 * listener captures the bound record and, when tapped, sends an Intent through the constructor's
 * context: the action string picks the flow, and the "GongWen_ID" extra carries the record's CID1.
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
import com.zlw.yingsoft.newsfly.entity.CRM_JZDS_Liet;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class CRM_JingZhengDuiShou_adapter extends BaseRecyclerAdapter<CRM_JZDS_Liet> {

    /**
     * Used only by the click listeners to send broadcasts; set once in the constructor and held
     * for the adapter's lifetime.
     */
    private Context context;

    private String GongWen_ID = "";
    private ArrayList<GongWenShanChu> gongwenshanchu = new ArrayList<>();

    public CRM_JingZhengDuiShou_adapter(Context context, String tab) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself; passing the
        // parent still lets the layout's own layout params take effect.
        return new MyHolder(LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.jingzhengduishou_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int p, final CRM_JZDS_Liet data) {
        //绑定视图和数据
        if (h instanceof MyHolder) {
            // Every field uses the same guard: when ValidateUtil.isNull flags the value, the view
            // is set to "" rather than left untouched, because a recycled holder would otherwise
            // keep showing the previous row's text.
            if (ValidateUtil.isNull(data.getComName())) {
                ((MyHolder)h).schd1.setText("");
            } else {
                ((MyHolder)h).schd1.setText(data.getComName());
            }
            if (ValidateUtil.isNull(data.getStaffName())) {
                ((MyHolder)h).schd2.setText("");
            } else {
                ((MyHolder)h).schd2.setText(data.getStaffName());
            }
            if (ValidateUtil.isNull(data.getProvince())) {
                ((MyHolder)h).schd3.setText("");
            } else {
                ((MyHolder) h).schd3.setText(data.getProvince());
            }
            if (ValidateUtil.isNull(data.getAddress())) {
                ((MyHolder) h).schd4.setText("");
            } else {
                ((MyHolder) h).schd4.setText(data.getAddress());
            }
            if (ValidateUtil.isNull(data.getComWebsite())) {
                ((MyHolder) h).schd5.setText("");
            } else {
                ((MyHolder) h).schd5.setText(data.getComWebsite());
            }
            // TotalNum and PreSales are shown as the strings received, with no number formatting
            // applied here.
            if (ValidateUtil.isNull(data.getTotalNum())) {
                ((MyHolder)h).schd6.setText("");
            } else {
                ((MyHolder)h).schd6.setText(data.getTotalNum());
            }

            if (ValidateUtil.isNull(data.getPreSales())) {
                ((MyHolder)h).schd7.setText("");
            } else {
                ((MyHolder)h).schd7.setText(data.getPreSales());
            }

            if (ValidateUtil.isNull(data.getCreateDate())) {
                ((MyHolder)h).schd8.setText("");
            } else {
                ((MyHolder)h).schd8.setText(data.getCreateDate());
            }

            // The dt_z and rw_z counters follow the same clearing rule as the text fields above.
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
        }

        ((MyHolder)h).dongtai.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new listener is attached on every bind and replaces the one from the
                        // holder's previous row, so a tap always reports the record now shown;
                        // data is final so the anonymous class can capture it.
                        Intent intent = new Intent();
                        // Receivers identify the row only by this extra, which here holds CID1.
                        intent.putExtra("GongWen_ID", data.getCID1());
                        intent.setAction("SCHD_dongtai.guangbo");
                        context.sendBroadcast(intent);
                    }
                }
        );


        ((MyHolder)h).renwu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same action and extra keys as the task tap in
                        // CRM_ShiChangHuoDong_adapter, with CID1 and ComName in place of MID1 and
                        // ActName, so a receiver of that action gets identical keys from either
                        // list.
                        Intent intent = new Intent();
                        intent.putExtra("GongWen_ID", data.getCID1());
                        intent.putExtra("MC", data.getComName());
                        intent.setAction("shichanghuodong_renwu.guangbo");
                        context.sendBroadcast(intent);
                    }
                }
        );

        ((MyHolder)h).xiansuo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This action carries only the ID, with no name extra.
                        Intent intent = new Intent();
                        intent.putExtra("GongWen_ID", data.getCID1());
                        intent.setAction("crm_shichanghuodong_xiansuo.guangbo");
                        context.sendBroadcast(intent);
                    }
                }
        );
    }



    /**
     * Caches one row's views so binding does not search the view tree each time; every id must
     * exist in jingzhengduishou_adapter, or findViewById returns null and the later setText or
     * setOnClickListener fails.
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
