package com.zlw.yingsoft.newsfly.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the list adapters: keeps the rows, creates and binds their views through onCreate and
 * onBind, and reports a click on a row with its position and data.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; getItemCount is always its size, so positions index into it directly.
     */
    private ArrayList<T> mDatas = new ArrayList<T>();

    private OnItemClickListener<T> mListener;

    public void setOnItemClickListener(OnItemClickListener<T> li) {
        mListener = li;
    }

    /** Appends the rows and shows them; the requests leave the rows null when there are none. */
    public void addDatas(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Refreshes even when nothing was added, so a null answer still redraws the list.
        notifyDataSetChanged();
    }

    public void removeAllDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The click reports the position and row bound here; notifyDataSetChanged rebinds every
        // row, so after a change the click matches what is shown.
        final int pos = position;
        final T data = mDatas.get(pos);
        onBind(viewHolder, pos, data);
        // Rows bound before a listener is set get no click handler until they are bound again.
        if (mListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, final int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
