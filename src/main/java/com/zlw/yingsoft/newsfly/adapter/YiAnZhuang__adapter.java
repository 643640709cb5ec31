/*
 * Fills one list row per installed-equipment record. onCreate inflates the anzhuang_spq_suipian
 * layout into a MyHolder, which looks up its child views once, and onBind copies a
 * ShouHouGuanLi_LieBiaoHuoQu's fields into those views. Each text field checked with
 * ValidateUtil.isNull is written on both branches, either blank or with the record's value, so it
 * replaces whatever a recycled row showed before. The begin and end dates pass through the
 * adapter-level fields KSSJ and JSSJ before being joined into one period string, so those two
 * fields are shared by every bind call and hold only the latest row's values.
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
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_LieBiaoHuoQu;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 已安装适配器
 */

public class YiAnZhuang__adapter extends BaseRecyclerAdapter<ShouHouGuanLi_LieBiaoHuoQu> {
    private String GongWen_ID = "";
    private String KSSJ = "";
    private String JSSJ = "";
    private ArrayList<GongWenShanChu> gongwenshanchu = new ArrayList<>();
    private Context context;
    public YiAnZhuang__adapter(Context context, String activity_name) {
        this.context = context;
    }

    /**
     * Every row uses anzhuang_spq_suipian whatever viewType is; attachToRoot is false because the
     * RecyclerView adds the row itself and sizes it from the parent's layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.anzhuang_spq_suipian, parent, false);
        return new MyHolder(view);
    }

    /**
     * Binds one record by copying its fields; position is not read, so the row's content depends
     * only on the record passed in.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final ShouHouGuanLi_LieBiaoHuoQu shouHouGuanLi_lieBiaoHuoQu) {
        // onCreate only ever builds MyHolder, so this guard passes for holders made here and
        // leaves any other holder untouched.
        if (holder instanceof MyHolder) {
            // A missing document number clears daz1 rather than leaving a recycled row's old
            // number on screen.
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getDocNo())) {
                ((MyHolder) holder).daz1.setText("");
            } else {
                ((MyHolder) holder).daz1.setText(shouHouGuanLi_lieBiaoHuoQu.getDocNo());
            }
            // The sales staff number is shown in gcs0.
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getXSStaffNo())) {
                ((MyHolder) holder).gcs0.setText("");
            }else{
                ((MyHolder) holder).gcs0.setText(shouHouGuanLi_lieBiaoHuoQu.getXSStaffNo());
            }
            // InPostCode fills yqbh, while PostCode further down fills yibiao, so the two codes
            // land in different views.
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getInPostCode())){
                ((MyHolder) holder).yqbh.setText("");
            }else{
                ((MyHolder) holder).yqbh.setText(shouHouGuanLi_lieBiaoHuoQu.getInPostCode());
            }
            //客户编号
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getCusNo())) {
                ((MyHolder) holder).daz2.setText("");
            } else {
                ((MyHolder) holder).daz2.setText(shouHouGuanLi_lieBiaoHuoQu.getCusNo());
            }
            // InAddress is the customer address in daz3; TAddress, below, goes to the fault
            // address view daz8.
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getInAddress())){
                ((MyHolder) holder).daz3.setText("");
            }else{
                ((MyHolder) holder).daz3.setText(shouHouGuanLi_lieBiaoHuoQu.getInAddress());
            }
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getLinkMan())){
                ((MyHolder) holder).daz4.setText("");
            }else{
                ((MyHolder) holder).daz4.setText(shouHouGuanLi_lieBiaoHuoQu.getLinkMan());
            }
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getLinkTel())){
            ((MyHolder) holder).daz5.setText("");
        }else{
                ((MyHolder) holder).daz5.setText(shouHouGuanLi_lieBiaoHuoQu.getLinkTel());
        }
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getTAddress())){
                ((MyHolder) holder).daz8.setText("");
            }else{
                ((MyHolder) holder).daz8.setText(shouHouGuanLi_lieBiaoHuoQu.getTAddress());
            }
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getPostCode())){
                ((MyHolder) holder).yibiao.setText("");
            }else{
                ((MyHolder) holder).yibiao.setText(shouHouGuanLi_lieBiaoHuoQu.getPostCode());
            }
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getInstallEng())){
                ((MyHolder) holder).gcs1.setText("");
            }else{
                ((MyHolder) holder).gcs1.setText(shouHouGuanLi_lieBiaoHuoQu.getInstallEng());
            }
            // After the engineer's mobile number, the work-card block gzk is hidden on every bind,
            // so no row in this list shows it.
            if (ValidateUtil.isNull(shouHouGuanLi_lieBiaoHuoQu.getMobileTel())){
                ((MyHolder) holder).gcs2.setText("");
            }else{
                ((MyHolder) holder).gcs2.setText(shouHouGuanLi_lieBiaoHuoQu.getMobileTel());
            }
            ((MyHolder) holder).gzk.setVisibility(View.GONE);
            //手册编号日期
            if (shouHouGuanLi_lieBiaoHuoQu.getEndDate().equals("null")) {
                // KSSJ holds the end date and JSSJ the begin date, so the range is shown as
                // JSSJ~KSSJ, e.g. "2020-01-01~2020-12-31".
                KSSJ = "";
            } else {
                KSSJ = shouHouGuanLi_lieBiaoHuoQu.getEndDate();
            }
            // Both dates are compared with the literal text "null" rather than passed to
            // ValidateUtil.isNull, so an empty date string does not match this test.
            if (shouHouGuanLi_lieBiaoHuoQu.getBegDate().equals("null")) {
                JSSJ = "";
            } else {
                JSSJ = shouHouGuanLi_lieBiaoHuoQu.getBegDate();
            }
            // The period shows only when both dates are present: begin "2020-01-01" with end
            // "null" leaves daz6 empty rather than showing "2020-01-01~". daz7 gets the file
            // number only in this same branch.
            if (shouHouGuanLi_lieBiaoHuoQu.getEndDate().equals("null") || shouHouGuanLi_lieBiaoHuoQu.getBegDate().equals("null")) {
                ((MyHolder) holder).daz6.setText("");
            } else {
                ((MyHolder) holder).daz6.setText(JSSJ + "~" + KSSJ);
                ((MyHolder) holder).daz7.setText(shouHouGuanLi_lieBiaoHuoQu.getFileNum());
            }

        }
    }

    /**
     * Holds the row's child views, found once per inflated row, so onBind does not search the view
     * tree on each bind.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        TextView gcs0;//销售工程师
        TextView daz1;//预约/合同编号
        TextView daz2;//客户编号
        TextView daz3;//客户地址
        TextView daz4;//联系人
        TextView daz5;//联系人手机
        TextView daz6;//保固开始期间
        TextView daz7;//保固文件号
        TextView daz8;//故障地址
        TextView gcs1;//安装工程师
        TextView gcs2;//安装工程师手机
        TextView yqbh;//预启编号
        TextView yibiao;//仪表编号
        LinearLayout gzk;//工作卡

        /**
         * Each id must exist in anzhuang_spq_suipian, otherwise its field stays null and the
         * matching setText in onBind would throw.
         */
        public MyHolder(View itemView) {
            super(itemView);
            gcs0 = (TextView) itemView.findViewById(R.id.gcs0);
            daz1 = (TextView) itemView.findViewById(R.id.daz1);
            daz2 = (TextView) itemView.findViewById(R.id.daz2);
            daz3 = (TextView) itemView.findViewById(R.id.daz3);
            daz4 = (TextView) itemView.findViewById(R.id.daz4);
            daz5 = (TextView) itemView.findViewById(R.id.daz5);
            daz6 = (TextView) itemView.findViewById(R.id.daz6);
            daz7 = (TextView) itemView.findViewById(R.id.daz7);
            daz8 = (TextView) itemView.findViewById(R.id.daz8);
            gcs1 = (TextView) itemView.findViewById(R.id.gcs1);
            gcs2 = (TextView) itemView.findViewById(R.id.gcs2);
            yqbh = (TextView) itemView.findViewById(R.id.yqbh);
            yibiao = (TextView) itemView.findViewById(R.id.yibiao);
            gzk = (LinearLayout) itemView.findViewById(R.id.gzk);
        }
    }
}
