/*
 * Binds XiaoShouXianSuo records to rows of xiaoshouxiansuo_adapter and turns taps on two action
 * areas into broadcasts. onCreate builds a MyHolder that caches the seven text views, two counters
 * and two tap areas. onBind copies the record's values straight into them and attaches listeners
 * that send the record's LID1 under "GongWen_ID" through the constructor's context.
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
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuo;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

import java.util.ArrayList;

public class CRM_XianSuo_adapter extends BaseRecyclerAdapter<XiaoShouXianSuo> {

    /**
     * Sends the click broadcasts.
     */
    private Context context;

    private String GongWen_ID = "";
    private ArrayList<GongWenShanChu> gongwenshanchu = new ArrayList<>();

    public CRM_XianSuo_adapter(Context context, String tab) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return new MyHolder(LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.xiaoshouxiansuo_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int p, final XiaoShouXianSuo data) {
        //绑定视图和数据
        if (h instanceof MyHolder) {
            ((MyHolder)h).xsjh1.setText(data.getStaffName());
            ((MyHolder)h).xsjh2.setText(data.getCusName());
            ((MyHolder)h).xsjh3.setText(data.getDeptTitle());
            ((MyHolder)h).xsjh4.setText(data.getIfActedName());
            ((MyHolder)h).xsjh5.setText(data.getAuStaffName());
            ((MyHolder)h).xsjh6.setText(data.getTel());
            ((MyHolder)h).xsjh7.setText(data.getEmailQQ());
            ((MyHolder) h).dt_z.setText(data.getDynCount());
            ((MyHolder) h).rw_z.setText(data.getTaskCount());
        }

        ((MyHolder)h).dongtai.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is replaced on every bind, so a tap reports the LID1 of the
                        // record now shown.
                        Intent intent = new Intent();
                        intent.putExtra("GongWen_ID", data.getLID1());
                        // Both actions in this adapter use the schd_xsxs prefix, which keeps them
                        // distinct from the SCHD_ and KH_ actions sent for the other lists.
                        intent.setAction("schd_xsxs_dongtai.guangbo");
                        context.sendBroadcast(intent);
                    }
                }
        );


        ((MyHolder)h).renwu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("GongWen_ID", data.getLID1());
                        // Carries only the ID, with no "MC" name extra.
                        intent.setAction("schd_xsxs_renwu.guangbo");
                        context.sendBroadcast(intent);
                    }
                }
        );
    }



    /**
     * Finds each row view once per holder; every id must exist in xiaoshouxiansuo_adapter.
     */
    class MyHolder extends Holder {
        TextView xsjh1,xsjh2,xsjh3,xsjh4,xsjh5,xsjh6,xsjh7,dt_z,rw_z;
        LinearLayout dongtai,renwu;
        public MyHolder(View v) {
            super(v);
            xsjh1 = (TextView) v.findViewById(R.id.xsjh1);
            xsjh2 = (TextView) v.findViewById(R.id.xsjh2);
            xsjh3 = (TextView) v.findViewById(R.id.xsjh3);
            xsjh4 = (TextView) v.findViewById(R.id.xsjh4);
            xsjh5 = (TextView) v.findViewById(R.id.xsjh5);
            xsjh6 = (TextView) v.findViewById(R.id.xsjh6);
            xsjh7 = (TextView) v.findViewById(R.id.xsjh7);
            dt_z = (TextView) v.findViewById(R.id.dt_z);
            rw_z = (TextView) v.findViewById(R.id.rw_z);

            dongtai = (LinearLayout) v.findViewById(R.id.dongtai);
            renwu = (LinearLayout) v.findViewById(R.id.renwu);
        }
    }

}
