/*
 * Adapts a caller-owned list of KaoHeEntity records to a ListView-style widget, showing each
 * record's BKHStaffName and TrnDate in a kaohe_item row. getView reuses recycled rows and keeps
 * their two TextViews in a ViewHolder stored as the view's tag.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KaoHeEntity;

import java.util.ArrayList;

public class KaoHeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<KaoHeEntity> kaoHeEntities;

    public KaoHeAdapter(Context context, ArrayList<KaoHeEntity> kaoHeEntities) {
        this.context=context;
        this.kaoHeEntities=kaoHeEntities;
    }

    @Override
    public int getCount() {
        return kaoHeEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return kaoHeEntities.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null){
            viewHolder=new ViewHolder();
            // Only new rows inflate the layout and look up views. The else branch reads them back
            // from the tag, which works because every convertView handed back was built here.
            convertView= LayoutInflater.from(context).inflate(R.layout.kaohe_item,null);
            viewHolder.beikaoheren= (TextView) convertView.findViewById(R.id.beikaoheren);
            viewHolder.kaohedate= (TextView) convertView.findViewById(R.id.kaohedate);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Both fields are overwritten on every call, so a recycled row never keeps the previous
        // record's text.
        KaoHeEntity temp=kaoHeEntities.get(position);
        viewHolder.beikaoheren.setText(temp.getBKHStaffName());
        viewHolder.kaohedate.setText(temp.getTrnDate());
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // IDs are list positions, so they change whenever the list is reordered.
        return position;
    }

    public static class ViewHolder{
        TextView beikaoheren;
        TextView kaohedate;
    }
}
