/*
 * Binds contact sheets to the lianluodan_adapter layout through MyHolder, which finds the three
 * text views and the icon once. onBind fills the date, title and author, then picks the icon from
 * the two string flags.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.LianLuoDan;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;

/**
 * 描述：联络单列表: date, title and author of each sheet, with a mark for a new sheet or, failing
 * that, a new comment (the same row as the communication tab's).
 */
public class LianLuoDan_adapter extends BaseRecyclerAdapter<LianLuoDan> {
    private Context context;

    public LianLuoDan_adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lianluodan_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, LianLuoDan data) {
        // Rows whose holder is not a MyHolder are left as they were.
        if (holder instanceof MyHolder) {
            MyHolder h = (MyHolder) holder;
            h.lld_chuangjianriqi.setText(data.getTrnDate());
            h.lld_biaoti.setText(data.getTitle());
            h.lld_faburen.setText(data.getAuStaffName());
            // IfNew "1" takes precedence and shows the contact icon even when IfNewComment is also
            // "1". Only IfNewComment "1" gives the comment icon. Any other pair passes 0, which
            // clears the image, so a recycled row loses its old icon.
            h.lld_tu.setImageResource("1".equals(data.getIfNew()) ? R.mipmap.contact
                    : "1".equals(data.getIfNewComment()) ? R.mipmap.comment : 0);
        }
    }

    class MyHolder extends Holder {
        TextView lld_chuangjianriqi, lld_biaoti, lld_faburen;
        ImageView lld_tu;

        public MyHolder(View itemView) {
            super(itemView);
            lld_chuangjianriqi = (TextView) itemView.findViewById(R.id.lld_chuangjianriqi);
            lld_biaoti = (TextView) itemView.findViewById(R.id.lld_biaoti);
            lld_faburen = (TextView) itemView.findViewById(R.id.lld_faburen);
            lld_tu = (ImageView) itemView.findViewById(R.id.lld_tu);
        }
    }
}
