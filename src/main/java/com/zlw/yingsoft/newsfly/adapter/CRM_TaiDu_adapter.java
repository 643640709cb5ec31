/*
 * Binds CRM_DongTai_Liet records to taidu_adapter rows showing date, staff name, a tappable file
 * count and a memo. Tapping the count broadcasts a file path under "Tu_GW" with action
 * Tu_GongWen_guangbo, sent through the constructor's context.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CRM_DongTai_Liet;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class CRM_TaiDu_adapter extends BaseRecyclerAdapter<CRM_DongTai_Liet> {

    /**
     * Sends the broadcast fired by taps on td3.
     */
    private Context context;

    private String GongWen_ID = "";
    private ArrayList<GongWenShanChu> gongwenshanchu = new ArrayList<>();

    public CRM_TaiDu_adapter(Context context, String tab) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.taidu_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int p, final CRM_DongTai_Liet data) {
        //绑定视图和数据
        if (h instanceof MyHolder) {
            ((MyHolder)h).td1.setText(data.getTrnDate());
            ((MyHolder)h).td2.setText(data.getStaffName());
            ((MyHolder)h).td3.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4("<font size=\"2sp\" color=\"#1296db\">"+data.getFileCount()+"</font>")));
            ((MyHolder)h).td4.setText(data.getMemo());
        }

        ((MyHolder)h).td3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Prefers FilePath and falls back to FilePath1 only when FilePath is
                        // exactly ""; for example, FilePath "" with FilePath1 "a/b.png" sends
                        // "a/b.png".
                        String url;
                        url = data.getFilePath();
                        if (url.equals("")){
                            url = data.getFilePath1();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("Tu_GW", url);
                        intent.setAction("Tu_GongWen_guangbo");
                        context.sendBroadcast(intent);
                    }
                }
        );

    }


    /**
     * Looks up the four row views once per holder; all must exist in taidu_adapter.
     */
    class MyHolder extends Holder {
        TextView td1,td2,td3,td4;
        public MyHolder(View v) {
            super(v);
            td1 = (TextView) v.findViewById(R.id.td1);
            td2 = (TextView) v.findViewById(R.id.td2);
            td3 = (TextView) v.findViewById(R.id.td3);
            td4 = (TextView) v.findViewById(R.id.td4);
        }
    }

}
