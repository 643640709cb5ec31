/*
 * Feeds a ListView-style widget from a caller-owned list of JiLuEntity records, one row per record
 * showing user ID, total amount and pay date. getCount and getItem read that list directly, so
 * changes the caller makes show up once the widget redraws. getView reuses recycled row views and
 * keeps their TextView lookups in a ViewHolder stored as the view's tag.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.JiLuEntity;

import java.util.ArrayList;

public class JiLuAdapter extends BaseAdapter {
    private ArrayList<JiLuEntity> entities;
    private Context context;
    public JiLuAdapter(ArrayList<JiLuEntity> entities, Context context) {
        this.entities=entities;
        this.context=context;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID follows the row's place rather than the record
        // and shifts when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null){
            viewHolder=new ViewHolder();
            // The layout is inflated and the three TextViews are looked up only for new rows; a
            // recycled row takes them back from its tag, which skips repeated findViewById calls.
            convertView= LayoutInflater.from(context).inflate(R.layout.jilu_item,null);
            viewHolder.userID= (TextView) convertView.findViewById(R.id.userID);
            viewHolder.total_amount= (TextView) convertView.findViewById(R.id.total_amount);
            viewHolder.payDate= (TextView) convertView.findViewById(R.id.payDate);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        JiLuEntity temp=entities.get(position);
        viewHolder.userID.setText(temp.getUserID());
        viewHolder.total_amount.setText(temp.getTotal_amount());
        viewHolder.payDate.setText(temp.getPayDate());
        return convertView;
    }

    public static class ViewHolder{
        TextView userID;
        TextView total_amount;
        TextView payDate;
    }
}
