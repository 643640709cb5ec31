/*
 * Feeds a list view of document headers, one row per CarDocEntity, showing its number, customer
 * name and amount beside a checkbox. Checked states live in a static map from row position to
 * Boolean. The constructor replaces that map and marks every current position false, so building a
 * new adapter resets the state that every instance and outside caller sees. getView reads the map
 * for each row, while outside code changes entries through getIsSelected or swaps the whole map
 * with setIsSelected.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CarDocEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单据抬头适配器
 */
public class DanJuAdapter extends BaseAdapter {

    private ArrayList<CarDocEntity> carDocList;
    private Context context;
    /**
     * Static, so one map serves every instance, and it is keyed by row position rather than by
     * entity.
     */
    private static HashMap<Integer, Boolean> isSelected;

    public DanJuAdapter(Context context, ArrayList<CarDocEntity> carDocList) {
        this.context = context;
        this.carDocList = carDocList;
        isSelected = new HashMap<>();
        initDate();
    }

    /**
     * For a list of three entries this puts keys 0, 1 and 2, each false; entries added to the list
     * later get no key.
     */
    private void initDate() {
        for (int i = 0; i < carDocList.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public int getCount() {
        return carDocList.size();
    }

    @Override
    public Object getItem(int position) {
        return carDocList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its ViewHolder in its tag, so the four findViewById
        // lookups run only for newly inflated rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bianhao_item, null);
            viewHolder.item_cb = (CheckBox) convertView.findViewById(R.id.item_cb);
            viewHolder.danjubianhao = (TextView) convertView.findViewById(R.id.danjubianhao);
            viewHolder.kehuname = (TextView) convertView.findViewById(R.id.kehuname);
            viewHolder.money = (TextView) convertView.findViewById(R.id.money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CarDocEntity carDocEntity = carDocList.get(position);
        viewHolder.danjubianhao.setText(carDocEntity.getDocNo());
        viewHolder.kehuname.setText(carDocEntity.getCusName());
        viewHolder.money.setText(carDocEntity.getAmountTrn());

        // Each shown position needs a key in the map, since get returns null for a missing key and
        // unboxing null to boolean throws.
        viewHolder.item_cb.setChecked(getIsSelected().get(position));

        return convertView;
    }

    public static class ViewHolder {
        public CheckBox item_cb;
        public TextView danjubianhao;
        public TextView kehuname;
        public TextView money;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        DanJuAdapter.isSelected = isSelected;
    }
}
