/*
 * Binds credit applications to the baojia_adapter_a layout, turning the numeric type code into its
 * label. Edit and delete requests go out as broadcasts carrying the document number. Neither
 * button asks anything here: one tap on delete sends its broadcast at once.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GET_KeHuXinYongShenQing;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

/**
 * 客户信用申请列表: one application a row. Edit and delete go to KeHuXinYongShenQing as
 * broadcasts; that screen asks before it deletes.
 */
public class XinYongShenQingAdapter extends BaseRecyclerAdapter<GET_KeHuXinYongShenQing> {
    /**
     * The index is the type code: "0" maps to the first label, "1" and "2" to the two temporary
     * adjustments.
     */
    private static final String[] TYPES = {"信用调整", "临时调整（额度）", "临时调整（期限）"};
    private Context context;

    public XinYongShenQingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.baojia_adapter_a, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final GET_KeHuXinYongShenQing data) {
        View v = holder.itemView;
        String type = data.getType();
        // Codes outside 0 to 2, and null, are shown as sent. For example, "1" becomes 临时调整（额度）,
        // and "5" stays "5".
        for (int i = 0; i < TYPES.length; i++) {
            if (String.valueOf(i).equals(type)) {
                type = TYPES[i];
            }
        }
        ((TextView) v.findViewById(R.id.bj_1)).setText(data.getDocNo());
        ((TextView) v.findViewById(R.id.bj_2)).setText(data.getCusName());
        ((TextView) v.findViewById(R.id.bj_3)).setText(data.getAuStaffName());
        ((TextView) v.findViewById(R.id.bj_4)).setText(data.getCreditAmt());
        ((TextView) v.findViewById(R.id.bj_5)).setText(type);
        ((TextView) v.findViewById(R.id.bj_7)).setText(data.getTrnDate());
        ((TextView) v.findViewById(R.id.bj_10)).setText(data.getMemo());
        // The buttons are never hidden in this list. Listeners are replaced on each bind, so a
        // recycled row acts on its current item.
        v.findViewById(R.id.bj_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("com.BaoJia_ShanChu");
                // Uses the same action and GongWen_ID key as the stock-out list's delete.
                intent.putExtra("GongWen_ID", data.getDocNo());
                context.sendBroadcast(intent);
            }
        });
        v.findViewById(R.id.bj_bianji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("com.BaoJia_BianJi");
                // The edit request puts the number under BIANHAO.
                intent.putExtra("BIANHAO", data.getDocNo());
                context.sendBroadcast(intent);
            }
        });
    }
}
