/*
 * Binds documents awaiting approval to the daishendanju_adapter layout through MyHolder, which
 * finds its four text views once. onCreate makes a MyHolder. onBind casts back to it and copies
 * the title, number, sender name and send time from the item.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DaiShen_DanJu;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

/**
 * 待审单据: one row a document waiting for approval, with its type, number, sender and time.
 */
public class DaiShenDanJu_adapter extends BaseRecyclerAdapter<DaiShen_DanJu> {
    private Context context;

    public DaiShenDanJu_adapter(Context context) {
        this.context = context;
    }

    class MyHolder extends BaseRecyclerAdapter.Holder {
        /**
         * Looked up once in the constructor, so onBind does no view searches.
         */
        private TextView ds_title, ds_docno, ds_sendname, ds_sendtime;

        public MyHolder(View itemView) {
            super(itemView);
            ds_title = (TextView) itemView.findViewById(R.id.ds_title);
            ds_docno = (TextView) itemView.findViewById(R.id.ds_docno);
            ds_sendname = (TextView) itemView.findViewById(R.id.ds_sendname);
            ds_sendtime = (TextView) itemView.findViewById(R.id.ds_sendtime);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.daishendanju_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, DaiShen_DanJu data) {
        // The cast holds because onCreate returns a MyHolder for every view type.
        MyHolder holder = (MyHolder) viewHolder;
        holder.ds_title.setText(data.getTitle());
        holder.ds_docno.setText(data.getDocNo());
        holder.ds_sendname.setText(data.getSendName());
        holder.ds_sendtime.setText(data.getSendTime());
    }
}
