/*
 * Binds check-in records into qiandao_adapter rows: onCreate inflates the row, MyHolder finds its
 * text views and the Fresco SimpleDraweeView once, and onBind copies each shown field of a
 * QiaoDao_XinXiHuoQv straight into its view.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.QiaoDao_XinXiHuoQv;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.Contants;

public class QianDao_adapter extends BaseRecyclerAdapter<QiaoDao_XinXiHuoQv> {

    private Context context;

    private int selectPosition = -1;

    public QianDao_adapter(Context context) {
        this.context=context;
    }


    class MyHolder extends BaseRecyclerAdapter.Holder {
        private TextView qd_text1,qd_text2,qd_text3,qd_text4,qd_text5,qd_text6;

        private SimpleDraweeView tu;

        /**
         * Looks up the row's views once per inflated row; later binds reuse these references.
         */
        public MyHolder(View itemView) {
            super(itemView);
            qd_text1 = itemView.findViewById(R.id.qd_text1);
            qd_text2 = itemView.findViewById(R.id.qd_text2);
            qd_text3 = itemView.findViewById(R.id.qd_text3);
            qd_text4 = itemView.findViewById(R.id.qd_text4);
            qd_text5 = itemView.findViewById(R.id.qd_text5);
            qd_text6 = itemView.findViewById(R.id.qd_text6);
            tu= itemView.findViewById(R.id.tu);
        }
    }



    //在这里创建item视图
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qiandao_adapter, parent, false);
        return new MyHolder(itemView);
    }



    //在这里给item组件赋值
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final QiaoDao_XinXiHuoQv data) {
        // Holders of another class are skipped, since the row's views are only reachable through
        // MyHolder.
        if (viewHolder instanceof MyHolder) {

            ((MyHolder)viewHolder).qd_text1.setText(data.getLocationX());
            ((MyHolder)viewHolder).qd_text2.setText(data.getTrnDate());
            ((MyHolder)viewHolder).qd_text3.setText(data.getStaffName());
            ((MyHolder)viewHolder).qd_text4.setText(data.getMemo());
            ((MyHolder)viewHolder).qd_text6.setText(data.getQDCS1());

              ((MyHolder)viewHolder).tu.setImageURI(Uri.parse(Contants.TUPIAnPINJIE + data.getPhotoPath()));

        }
    }
}
