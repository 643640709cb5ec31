/*
 * Shows orders as order_item rows: onBind copies customer source, PipNo and fix address from an
 * OrderEntity, reduces TrueDate to its yyyy-MM-dd form, and may set a fixed address label.
 * MyHolder finds the row's text views once so later binds reuse them.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

import java.text.ParseException;
import java.util.ArrayList;

public class SX_OrderAdapter extends BaseRecyclerAdapter<OrderEntity> {

    private Context context;

    /**
     * android.icu.text.SimpleDateFormat needs API 24, hence the NewApi suppression on onBind; one
     * instance is shared by all binds of this adapter.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private  boolean  isak ;

    private ArrayList<OrderEntity> orderEntities;

    public SX_OrderAdapter(Context context) {
        this.context=context;
    }


    class MyHolder extends BaseRecyclerAdapter.Holder {
        private TextView customer_name, destinedate,destinedate00, install_adress,text;

        public MyHolder(View itemView) {
            super(itemView);
            customer_name = (TextView) itemView.findViewById(R.id.customer_name);

            install_adress = (TextView) itemView.findViewById(R.id.install_adress);
            destinedate = (TextView) itemView.findViewById(R.id.destinedate);
            destinedate00 = (TextView) itemView.findViewById(R.id.destinedate00);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }



    //在这里创建item视图
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        return new MyHolder(itemView);
    }



    //在这里给item组件赋值
    @SuppressLint("NewApi")
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final OrderEntity data) {
        if (viewHolder instanceof MyHolder) {


            ((MyHolder)viewHolder).customer_name.setText(data.getBusSource11());
            ((MyHolder)viewHolder).destinedate00.setText(data.getPipNo());

            // Parsing then formatting keeps only the leading yyyy-MM-dd of TrueDate, so a value
            // shaped yyyy-MM-dd HH:mm:ss shows as its date part; a ParseException is printed,
            // destinedate keeps its current text, and the remaining fields are still bound.
            try {
                ((MyHolder)viewHolder).destinedate.setText(format.format(format.parse(data.getTrueDate())));

            } catch (ParseException e) {
                e.printStackTrace();

            }

            ((MyHolder)viewHolder).install_adress.setText(data.getFixAddress());

            // text gets the 施工地址 (construction address) label whenever isak is false.
            if (!isak){
                ((MyHolder)viewHolder).text.setText("施工地址");
            }


        }
    }
}
