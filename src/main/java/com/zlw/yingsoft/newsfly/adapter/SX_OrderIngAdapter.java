/*
 * Shows in-progress orders as order_ing_item rows: onBind fills customer source, PipNo, fix
 * address and a yyyy-MM-dd date taken from TrueDate, colours the photo count by a threshold, and
 * wires a map button. The button's listener captures the bound OrderEntity and starts
 * MapLocationActivity with its address.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.activity.MapLocationActivity;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SX_OrderIngAdapter extends BaseRecyclerAdapter<OrderEntity> {

    private Context context;

    /**
     * java.text.SimpleDateFormat is available on every API level, so this adapter needs no NewApi
     * suppression; the instance is shared by all binds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private  boolean  isak ;

    private ArrayList<OrderEntity> orderEntities ;

    public SX_OrderIngAdapter(Context context) {
        this.context=context;
    }


    class MyHolder extends BaseRecyclerAdapter.Holder {
        private TextView customer_name, destinedate,destinedate00,img_num, install_adress,text;
        private ImageView   locationonmap;

        public MyHolder(View itemView) {
            super(itemView);
            customer_name = (TextView) itemView.findViewById(R.id.customer_name);

            install_adress = (TextView) itemView.findViewById(R.id.install_adress);
            destinedate = (TextView) itemView.findViewById(R.id.destinedate);
            destinedate00 = (TextView) itemView.findViewById(R.id.destinedate00);
            img_num = (TextView) itemView.findViewById(R.id.img_num);
            text = (TextView) itemView.findViewById(R.id.text);
            locationonmap = (ImageView) itemView.findViewById(R.id.locationonmap);
        }
    }



    //在这里创建item视图
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_ing_item, parent, false);
        return new MyHolder(itemView);
    }



    //在这里给item组件赋值
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final OrderEntity data) {
        if (viewHolder instanceof MyHolder) {


            ((MyHolder)viewHolder).customer_name.setText(data.getBusSource());
            ((MyHolder)viewHolder).destinedate00.setText(data.getPipNo());

            // The parse-then-format round trip keeps only the leading yyyy-MM-dd; if parsing fails
            // the trace is printed and the row still gets its address, photo count and button.
            try {
                ((MyHolder)viewHolder).destinedate.setText(format.format(format.parse(data.getTrueDate())));

            } catch (ParseException e) {
                e.printStackTrace();

            }

            ((MyHolder)viewHolder).install_adress.setText(data.getFixAddress());
            // PhotoCount arrives as text and is parsed to an int; below 5 it is shown in red, from
            // 5 up in gold, e.g. "3" gives a red "3 张" and "5" gives a gold "5 张".
            int number = Integer.parseInt(data.getPhotoCount());
            if ( number < 5){
                ((MyHolder)viewHolder).img_num.setTextColor(context.getResources().getColor(R.color.red));
            }else {
                ((MyHolder)viewHolder).img_num.setTextColor(context.getResources().getColor(R.color.gold));
            }
            ((MyHolder)viewHolder).img_num.setText(number +" 张");

            // text gets the 施工地址 (construction address) label whenever isak is false.
            if (!isak){
                ((MyHolder)viewHolder).text.setText("施工地址");
            }

            ((MyHolder)viewHolder).locationonmap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setOnClickListener replaces any earlier listener on a recycled row, so the
                    // button opens the map for the item bound last; the address travels in the
                    // "address" extra.
                    Intent intent = new Intent(context, MapLocationActivity.class);
                    intent.putExtra("address",data.getFixAddress());
                    context.startActivity(intent);
                }
            });
        }
    }
}
