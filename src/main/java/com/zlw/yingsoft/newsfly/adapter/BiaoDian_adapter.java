/*
 * Shows document summary cards. Each BD_YiJi_FenLei item carries a list of key/value pairs, and
 * onBind picks out four known keys. It writes each one as a label (the key plus a full-width
 * colon) and a value into a fixed pair of TextViews. Other keys are ignored, and the
 * payment-reason section is shown only when its key is present.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BD_YiJi_FenLei;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

/**
 * 用于显示标点碎片的内容的Adapter
 */

public class BiaoDian_adapter extends BaseRecyclerAdapter<BD_YiJi_FenLei> {
    private Context context;

    public BiaoDian_adapter(Context context) {
        super();
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.biaodan_adapter, parent, false);
        return new BiaoDian_adapter.MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, BD_YiJi_FenLei data) {
        // Each value has the substring "0:00:00" removed before display, so "X 0:00:00" shows as
        // "X " with the space kept.
        if (holder instanceof BiaoDian_adapter.MyHolder) {
            ((BiaoDian_adapter.MyHolder) holder).xinjia_kuang.setVisibility(View.GONE);
            ((BiaoDian_adapter.MyHolder) holder).text7_bd.setText("");
            ((BiaoDian_adapter.MyHolder) holder).text8_bd.setText("");
            // Pairs are scanned in list order, so if a key appears twice, the later value wins; an
            // empty list leaves only the reset above in effect.
            for (int i=0;i<data.getList().size();i++){
                // Keys are matched by exact string equality, so a key with extra spaces or
                // different punctuation falls through every branch.
                if (data.getList().get(i).getKey().equals("单据编号")){
                    ((BiaoDian_adapter.MyHolder) holder).text1_bd.setText(data.getList().get(i).getKey() + "：");//设置单据编号
                    ((BiaoDian_adapter.MyHolder) holder).text2_bd.setText(data.getList().get(i).getValue().replace("0:00:00", ""));//设置单据编号简介
                }else if(data.getList().get(i).getKey().equals("制单人")){
                    ((BiaoDian_adapter.MyHolder) holder).text3_bd.setText(data.getList().get(i).getKey() + "：");//设置制单人
                    ((BiaoDian_adapter.MyHolder) holder).text4_bd.setText(data.getList().get(i).getValue().replace("0:00:00", ""));//设置制单人简介
                } else if(data.getList().get(i).getKey().equals("制单日期")){
                    ((BiaoDian_adapter.MyHolder) holder).text5_bd.setText(data.getList().get(i).getKey() + "：");//制单日期
                    ((BiaoDian_adapter.MyHolder) holder).text6_bd.setText(data.getList().get(i).getValue().replace("0:00:00", ""));//制单日期简介
                }else if (data.getList().get(i).getKey().equals("付款事由")){
                    ((BiaoDian_adapter.MyHolder) holder).xinjia_kuang.setVisibility(View.VISIBLE);
                    ((BiaoDian_adapter.MyHolder) holder).text7_bd.setText(data.getList().get(i).getKey() + "：");//付款事由
                    ((BiaoDian_adapter.MyHolder) holder).text8_bd.setText(data.getList().get(i).getValue().replace("0:00:00", ""));//付款事由
                }
            }
        }
    }

    /**
     * Holds the card's eight text views as four label/value pairs, plus the container around the
     * payment-reason pair that onBind shows or hides.
     */
    class MyHolder extends Holder {
        TextView text1_bd;//单据编号
        TextView text2_bd;
        TextView text3_bd;//制单人
        TextView text4_bd;
        TextView text5_bd;//制单日期
        TextView text6_bd;
        TextView text7_bd;//付款事由
        TextView text8_bd;
        LinearLayout xinjia_kuang;
        public MyHolder(View itemView) {
            super(itemView);
            text1_bd=(TextView)itemView.findViewById(R.id.text1_bd);
            text2_bd=(TextView)itemView.findViewById(R.id.text2_bd);
            text3_bd=(TextView)itemView.findViewById(R.id.text3_bd);
            text4_bd=(TextView)itemView.findViewById(R.id.text4_bd);
            text5_bd=(TextView)itemView.findViewById(R.id.text5_bd);
            text6_bd=(TextView)itemView.findViewById(R.id.text6_bd);
            text7_bd=(TextView)itemView.findViewById(R.id.text7_bd);
            text8_bd=(TextView)itemView.findViewById(R.id.text8_bd);
            xinjia_kuang=(LinearLayout)itemView.findViewById(R.id.xinjia_kuang);
        }
    }
}
