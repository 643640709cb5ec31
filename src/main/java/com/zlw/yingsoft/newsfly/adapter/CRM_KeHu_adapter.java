/*
 * Binds KeHuLieBiao records to RecyclerView rows and turns taps on a row's two action areas into
 * broadcasts. onCreate inflates kehu_adapter into a MyHolder that caches the row views. onBind
 * writes the abbreviation into khl4 and attaches listeners that send the record's CusNo under the
 * "GongWen_ID" extra, using the context passed to the constructor.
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
import com.zlw.yingsoft.newsfly.entity.KeHuLieBiao;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

import java.util.ArrayList;

public class CRM_KeHu_adapter extends BaseRecyclerAdapter<KeHuLieBiao> {

    /**
     * Sends the click broadcasts; it is the only constructor argument kept.
     */
    private Context context;

    private String GongWen_ID = "";
    private ArrayList<GongWenShanChu> gongwenshanchu = new ArrayList<>();

    public CRM_KeHu_adapter(Context context, String tab) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds each row view itself.
        return new MyHolder(LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.kehu_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int p, final KeHuLieBiao data) {
        //绑定视图和数据
        if (h instanceof MyHolder) {
            // An empty abbreviation clears khl4, so a recycled holder does not keep the
            // abbreviation of a previous row. A null abbreviation throws here.
            if (!data.getAbrname().equals("")){
                ((MyHolder) h).khl4.setText(data.getAbrname());
            } else {
                ((MyHolder) h).khl4.setText("");
            }

        }

        ((MyHolder)h).dongtai.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is replaced on every bind, so after recycling a tap reports
                        // the record now in the row rather than the one first bound to this
                        // holder.
                        Intent intent = new Intent();
                        intent.putExtra("GongWen_ID", data.getCusNo());
                        // The KH_ prefix keeps this action apart from SCHD_dongtai.guangbo, which
                        // the other list adapters send, so a receiver knows the ID is a CusNo.
                        intent.setAction("KH_dongtai.guangbo");
                        context.sendBroadcast(intent);
                    }
                }
        );


        ((MyHolder)h).renwu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("GongWen_ID", data.getCusNo());
                        // Only the ID is sent, unlike the shichanghuodong_renwu.guangbo
                        // broadcasts, which also add "MC".
                        intent.setAction("kehu_renwu.guangbo");
                        context.sendBroadcast(intent);
                    }
                }
        );


    }



    /**
     * Finds each row view once per holder; all ids must exist in kehu_adapter.
     */
    class MyHolder extends Holder {
        TextView khl1, khl2,khl3,khl4,khl5,khl6,khl7,dt_z,rw_z;
        LinearLayout dongtai,renwu;
        public MyHolder(View v) {
            super(v);
            khl1 = (TextView) v.findViewById(R.id.khl1);
            khl2 = (TextView) v.findViewById(R.id.khl2);

            khl3 = (TextView) v.findViewById(R.id.khl3);
            khl4 = (TextView) v.findViewById(R.id.khl4);
            khl5 = (TextView) v.findViewById(R.id.khl5);
            khl6 = (TextView) v.findViewById(R.id.khl6);
            khl7 = (TextView) v.findViewById(R.id.khl7);
            dt_z = (TextView) v.findViewById(R.id.dt_z);
            rw_z = (TextView) v.findViewById(R.id.rw_z);

            dongtai = (LinearLayout) v.findViewById(R.id.dongtai);
            renwu = (LinearLayout) v.findViewById(R.id.renwu);
        }
    }

}
