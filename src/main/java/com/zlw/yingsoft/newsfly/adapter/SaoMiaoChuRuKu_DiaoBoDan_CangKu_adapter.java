/*
 * Lists depots: each saomiaochurukufangdajingsuipian row shows the Depot value of one
 * KeHuMingCheng_GET in its only text view, zi1.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KeHuMingCheng_GET;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

public class SaoMiaoChuRuKu_DiaoBoDan_CangKu_adapter extends BaseRecyclerAdapter<KeHuMingCheng_GET> {

    private Context context;

    private int selectPosition = -1;

    public SaoMiaoChuRuKu_DiaoBoDan_CangKu_adapter(Context context) {
        this.context=context;
    }


    /**
     * Looks up zi1 once per inflated row so later binds reuse it.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        private TextView zi1;

        public MyHolder(View itemView) {
            super(itemView);
            zi1 = itemView.findViewById(R.id.zi1);

        }
    }



    //在这里创建item视图
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.saomiaochurukufangdajingsuipian, parent, false);
        return new MyHolder(itemView);
    }



    //在这里给item组件赋值
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final KeHuMingCheng_GET data) {
        if (viewHolder instanceof MyHolder) {


            // A null Depot clears zi1 instead of leaving it alone, so a recycled row never shows
            // the previous item's depot.
            if (ValidateUtil.isNull(data.getDepot())) {
                ((MyHolder) viewHolder).zi1.setText("");
            } else {
                ((MyHolder) viewHolder).zi1.setText(data.getDepot());
            }

        }
    }
}
