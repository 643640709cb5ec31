/*
 * Fills one list row per repair record of type SHGL_DWX_YWX. onCreate inflates the
 * daiweixiu_suipian layout into a MyHolder that finds its child views once, and onBind copies the
 * record's customer, fault, payment-return, engineer and warranty fields into them. Text fields
 * checked with ValidateUtil.isNull are blanked when missing and set from the record otherwise, so
 * each is overwritten on every bind. Begin and end dates go through the adapter-level fields KSSJ
 * and JSSJ, shared across bind calls, before being joined into a single warranty period string.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.entity.SHGL_DWX_YWX;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 已维修适配器
 */
public class YiWeiXiu_adapter extends BaseRecyclerAdapter<SHGL_DWX_YWX> {
    private String GongWen_ID = "";
    private String KSSJ = "";
    private String JSSJ = "";
    private ArrayList<GongWenShanChu> gongwenshanchu = new ArrayList<>();
    private Context context;

    public YiWeiXiu_adapter(Context context, String activity_name) {
        this.context = context;
    }

    /**
     * Every row uses daiweixiu_suipian regardless of viewType; attachToRoot is false because the
     * RecyclerView adds the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daiweixiu_suipian, parent, false);
        return new MyHolder(view);
    }

    /**
     * Copies one record into the row; position is not read, so the output depends only on the
     * record passed in.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final SHGL_DWX_YWX shgl_dwx_ywx) {
        // onCreate only returns MyHolder, so this guard passes for holders built here and skips
        // any other holder type.
        if (holder instanceof MyHolder) {
            if (ValidateUtil.isNull(shgl_dwx_ywx.getDocNo())) {
                ((MyHolder) holder).daz1.setText("");
            } else {
                ((MyHolder) holder).daz1.setText(shgl_dwx_ywx.getDocNo());
            }
            if (ValidateUtil.isNull(shgl_dwx_ywx.getCusNo())) {
                ((MyHolder) holder).daz2.setText("");
            } else {
                ((MyHolder) holder).daz2.setText(shgl_dwx_ywx.getCusNo());
            }
            // TAddress goes to daz3 here, whereas the installed-equipment list puts TAddress in
            // daz8; in this layout daz8 holds the customer name.
            if (ValidateUtil.isNull(shgl_dwx_ywx.getTAddress())){
                ((MyHolder) holder).daz3.setText("");
            }else{
                ((MyHolder) holder).daz3.setText(shgl_dwx_ywx.getTAddress());
            }
            if (ValidateUtil.isNull(shgl_dwx_ywx.getLinkMan())){
                ((MyHolder) holder).daz4.setText("");
            }else{
                ((MyHolder) holder).daz4.setText(shgl_dwx_ywx.getLinkMan());
            }
            if (ValidateUtil.isNull(shgl_dwx_ywx.getLinkTel())){
            ((MyHolder) holder).daz5.setText("");
        }else{
                ((MyHolder) holder).daz5.setText(shgl_dwx_ywx.getLinkTel());
        }
            if (ValidateUtil.isNull(shgl_dwx_ywx.getCusName())){
                ((MyHolder) holder).daz8.setText("");
            }else{
                ((MyHolder) holder).daz8.setText(shgl_dwx_ywx.getCusName());
            }
            // The fault description from getMalfunction fills daz9.
            if (ValidateUtil.isNull(shgl_dwx_ywx.getMalfunction())){
                ((MyHolder) holder).daz9.setText("");
            }else{
                ((MyHolder) holder).daz9.setText(shgl_dwx_ywx.getMalfunction());
            }
            // getTel fills the view named yibiao, which in this layout is a phone field.
            if (ValidateUtil.isNull(shgl_dwx_ywx.getTel())){
                ((MyHolder) holder).yibiao.setText("");
            }else{
                ((MyHolder) holder).yibiao.setText(shgl_dwx_ywx.getTel());
            }
            // The return date and amount (hkrq, hkje) are shown exactly as the record holds them,
            // with no date or number formatting.
            if (ValidateUtil.isNull(shgl_dwx_ywx.getHKDate())){
                ((MyHolder) holder).hkrq.setText("");
            }else{
                ((MyHolder) holder).hkrq.setText(shgl_dwx_ywx.getHKDate());

            }
            if (ValidateUtil.isNull(shgl_dwx_ywx.getHKAmount())){
                ((MyHolder) holder).hkje.setText("");
            }else{
                ((MyHolder) holder).hkje.setText(shgl_dwx_ywx.getHKAmount());
            }
            // The repair engineer's number and mobile number go to gcs1 and gcs2.
            if (ValidateUtil.isNull(shgl_dwx_ywx.getRepairEng())){
                ((MyHolder) holder).gcs1.setText("");

            }else{
                ((MyHolder) holder).gcs1.setText(shgl_dwx_ywx.getRepairEng());
            }
            if (ValidateUtil.isNull(shgl_dwx_ywx.getMobileTel1())){
                ((MyHolder) holder).gcs2.setText("");

            }else{
                ((MyHolder) holder).gcs2.setText(shgl_dwx_ywx.getMobileTel1());
            }
            // The question type fills wtlx, the last of the blank-or-value fields.
            if (ValidateUtil.isNull(shgl_dwx_ywx.getQuestionType())){
                ((MyHolder) holder).wtlx.setText("");

            }else{
                ((MyHolder) holder).wtlx.setText(shgl_dwx_ywx.getQuestionType());
            }

            //手册编号日期
            if (shgl_dwx_ywx.getEndDate().equals("null")) {
                KSSJ = "";
            } else {
                // KSSJ takes the end date and JSSJ the begin date, so the range is shown as
                // JSSJ~KSSJ, e.g. "2021-01-01~2021-06-30".
                KSSJ = shgl_dwx_ywx.getEndDate();
            }
            // As with the end date, the begin date is compared with the literal text "null", so an
            // empty string is not treated as missing by this test.
            if (shgl_dwx_ywx.getBegDate().equals("null")) {
                JSSJ = "";
            } else {
                JSSJ = shgl_dwx_ywx.getBegDate();
            }
            // Both dates must be present for daz6 to show a period: begin "2021-01-01" with end
            // "null" leaves daz6 empty. Unlike the installed list, daz7 then gets the file number
            // whatever the dates are.
            if (shgl_dwx_ywx.getEndDate().equals("null") || shgl_dwx_ywx.getBegDate().equals("null")) {
                ((MyHolder) holder).daz6.setText("");
            } else {
                ((MyHolder) holder).daz6.setText(JSSJ + "~" + KSSJ);
            }
            ((MyHolder) holder).daz7.setText(shgl_dwx_ywx.getFileNum());

        }
    }

    /**
     * Holds the row's child views, found once per inflated row, so binding does not search the
     * view tree again.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {

        TextView daz1;//预约/合同编号
        TextView daz2;//客户编号
        TextView daz3;//客户地址
        TextView daz4;//联系人
        TextView daz5;//联系人手机
        TextView daz6;//保固期间
        TextView daz7;//保固文件号
        TextView daz8;//客户名称
        TextView daz9;//故障描述
        TextView gcs1;//维修工程师编号
        TextView gcs2;//维修工程师手机
        TextView yibiao;//电话
        Button bianji_anniu;//编辑按钮
        TextView hkrq;//回款日期
        TextView hkje;//回款金额
        TextView wtlx;//问题类型


        /**
         * Every id, including the edit button bianji_anniu, must exist in daiweixiu_suipian,
         * otherwise its field stays null and the matching call in onBind would throw.
         */
        public MyHolder(View itemView) {
            super(itemView);
            daz1 = (TextView) itemView.findViewById(R.id.daz1);
            daz2 = (TextView) itemView.findViewById(R.id.daz2);
            daz3 = (TextView) itemView.findViewById(R.id.daz3);
            daz4 = (TextView) itemView.findViewById(R.id.daz4);
            daz5 = (TextView) itemView.findViewById(R.id.daz5);
            daz6 = (TextView) itemView.findViewById(R.id.daz6);
            daz7 = (TextView) itemView.findViewById(R.id.daz7);
            daz8 = (TextView) itemView.findViewById(R.id.daz8);
            daz9 = (TextView) itemView.findViewById(R.id.daz9);
            gcs1 = (TextView) itemView.findViewById(R.id.gcs1);
            gcs2 = (TextView) itemView.findViewById(R.id.gcs2);
            yibiao = (TextView) itemView.findViewById(R.id.yibiao);
            bianji_anniu = (Button) itemView.findViewById(R.id.bianji_anniu);
            hkrq = (TextView) itemView.findViewById(R.id.hkrq);
            hkje = (TextView) itemView.findViewById(R.id.hkje);
            wtlx=(TextView) itemView.findViewById(R.id.wtlx);
        }
    }
}
