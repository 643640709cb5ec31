/*
 * Binds lookup rows (YeWuYuan_GET) to the kehumingcheng_suipian layout. cols picks the fields for
 * up to three columns from FDJ_ID, and onBind writes them into zi1, zi2 and zi3. Subclasses change
 * the columns by overriding cols.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.YeWuYuan_GET;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * 放大镜列表: shows each row's number and name, taken from the fields that query FDJ_ID returns
 * (175 customers, 903 stock items, 168 staff, 555 contacts, 386 customers by full name).
 */
public class XSXS_FDJ_adapter extends BaseRecyclerAdapter<YeWuYuan_GET> {
    private String FDJ_ID;

    public XSXS_FDJ_adapter(Context context, String FDJ_ID) {
        // Only FDJ_ID is kept; cols compares it with fixed codes.
        this.FDJ_ID = FDJ_ID;
    }

    /** The texts of one row: number, name, and optionally a third column. */
    protected String[] cols(YeWuYuan_GET d) {
        // Any FDJ_ID not matched, including null, "" and 168, falls through to staff number, staff
        // name and department.
        if ("175".equals(FDJ_ID)) {
            return new String[]{d.getCusNo(), d.getAbrName()};
        } else if ("903".equals(FDJ_ID)) {
            return new String[]{d.getStkNo(), d.getStkName()};
        } else if ("555".equals(FDJ_ID)) {
            return new String[]{d.getPerNo(), d.getAbrName()};
        } else if ("386".equals(FDJ_ID)) {
            return new String[]{d.getCusNo(), d.getFullName()};
        }
        return new String[]{d.getStaffNo(), d.getStaffName(), d.getDeptname()};
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kehumingcheng_suipian, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, YeWuYuan_GET data) {
        String[] c = cols(data);
        int[] ids = {R.id.zi1, R.id.zi2, R.id.zi3};
        for (int i = 0; i < ids.length; i++) {
            // Columns past the array's end get s = null. For example, 175 yields {CusNo, AbrName},
            // so zi3 receives null. s goes through ValidateUtil.isNull, and the view gets "" when
            // that is true.
            String s = i < c.length ? c[i] : null;
            ((TextView) holder.itemView.findViewById(ids[i])).setText(ValidateUtil.isNull(s) ? "" : s);
        }
    }
}
