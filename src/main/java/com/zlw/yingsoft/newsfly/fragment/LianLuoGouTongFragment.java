/*
 * Shows a two-tab communication page. One tab lists 联络单 entries and the other lists 公文 documents;
 * each is fetched as the first page of 20 rows and drawn as inflated rows in a LinearLayout.
 * onCreateView binds the views and loads the 公文 list once. onStart reloads the 联络单 list each time
 * the fragment starts, so returning from a detail screen refreshes only that tab. Each response is
 * posted back through MyPost, dropped if the fragment has no activity, stored in a field, and
 * drawn by a display method that clears and rebuilds its container. A 公文 delete passes its number
 * through GongWen_ID and, on success, fetches the 公文 list again.
 */
package com.zlw.yingsoft.newsfly.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.activity.LianLuoDan_XiangQing_Activity;
import com.zlw.yingsoft.newsfly.activity.W_GongWen;
import com.zlw.yingsoft.newsfly.activity.W_GongWen_XiangQing;
import com.zlw.yingsoft.newsfly.activity.W_LianLuoDan;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.entity.LianLuoDan;
import com.zlw.yingsoft.newsfly.entity.W_GongWen_Get;
import com.zlw.yingsoft.newsfly.network.GongWenShanChu1;
import com.zlw.yingsoft.newsfly.network.LianLuoDan1;
import com.zlw.yingsoft.newsfly.network.W_GongWen_Get1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.util.ArrayList;

public class LianLuoGouTongFragment extends BaseFragment {

    /**
     * The two row containers, plus the two "more" rows that open the full list screens
     * W_LianLuoDan and W_GongWen.
     */
    private LinearLayout llgt_lianluodan,llgt_gongwen,gd_lianduodan,gd_gongwen;
    private TextView anniu_1,anniu_2;
    /**
     * The two tab bodies; anniu_1 and anniu_2 make exactly one of them visible at a time.
     */
    private LinearLayout lianluodan_kuang,gongwen_kuang;

    //联络单
    private int pageIndex = 1;
    /**
     * Both list requests send page 1 with this size, and nothing here changes either value, so
     * each tab asks only for the first 20 rows.
     */
    private int pageSize = 20;
    private ArrayList<LianLuoDan> lld = new ArrayList<LianLuoDan>();
    //公文
    private ArrayList<W_GongWen_Get> w_gongWen_gets = new ArrayList<W_GongWen_Get>();
    /**
     * A fixed type parameter sent with every 公文 list request.
     */
    private String SYLX = "555";
    //删除公文
    private ArrayList<GongWenShanChu> gongwenshanchu = new ArrayList<GongWenShanChu>();
    /**
     * Doc number of the 公文 whose delete button was last tapped; that button's listener sets it
     * just before SetShanChuGongWen reads it.
     */
    private String  GongWen_ID = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lianluogoutong,container,false);
        initview(view);
        // The 公文 list loads only here and after a successful delete, not in onStart, so that tab
        // keeps its rows when the fragment restarts.
        Get_GongWen();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the first, after onCreateView has bound llgt_lianluodan,
        // so XianShilld always has its container.
        LLD_FangFa();
    }

    /**
     * 获取控件
     */
    private void initview(View view){
        llgt_lianluodan = (LinearLayout) view.findViewById(R.id.llgt_lianluodan);
        llgt_gongwen = (LinearLayout) view.findViewById(R.id.llgt_gongwen);
        gd_lianduodan = (LinearLayout) view.findViewById(R.id.gd_lianduodan);
        gd_gongwen = (LinearLayout) view.findViewById(R.id.gd_gongwen);

        anniu_1 = (TextView) view.findViewById(R.id.anniu_1);
        anniu_2 = (TextView) view.findViewById(R.id.anniu_2);

        lianluodan_kuang = (LinearLayout) view.findViewById(R.id.lianluodan_kuang);
        gongwen_kuang = (LinearLayout) view.findViewById(R.id.gongwen_kuang);

        gd_lianduodan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),W_LianLuoDan.class);
                startActivity(intent);
            }
        });

        gd_gongwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),W_GongWen.class);
                startActivity(intent);
            }
        });

        // First tab: shows the 联络单 body, hides the 公文 body, gives anniu_1 the highlight colour and
        // resets anniu_2; anniu_2's listener mirrors this.
        anniu_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lianluodan_kuang.setVisibility(View.VISIBLE);
                gongwen_kuang.setVisibility(View.GONE);
                anniu_1.setTextColor(ContextCompat.getColor(getActivity(),R.color.maintitlecolor));
                anniu_2.setTextColor(ContextCompat.getColor(getActivity(),R.color.heise1));
            }
        });

        anniu_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lianluodan_kuang.setVisibility(View.GONE);
                gongwen_kuang.setVisibility(View.VISIBLE);
                anniu_2.setTextColor(ContextCompat.getColor(getActivity(),R.color.maintitlecolor));
                anniu_1.setTextColor(ContextCompat.getColor(getActivity(),R.color.heise1));
            }
        });
    }

    /**
     * 联络单
     */
    //联络单网络请求
    private void LLD_FangFa(){
        // Token and staff number come from BaseFragment; page index and size go as strings, here
        // "1" and "20".
        LianLuoDan1 l_d = new LianLuoDan1(getToKen(),getStaffno(),pageIndex+"",pageSize+"");
        new NewSender().send(l_d, new RequestListener<LianLuoDan>() {
            @Override
            public void onReceived(BaseResultEntity<LianLuoDan> result, IRequest<?> request) {
                // View work is posted through MyPost, and the getActivity() check drops the result
                // if the fragment was detached in the meantime.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // The whole list is replaced rather than appended, which matches the
                        // clear-and-rebuild in XianShilld.
                        lld = (ArrayList<LianLuoDan>) result.getRespResult();
                        XianShilld();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    //联络单显示内容
    private void XianShilld(){
        // Clearing first keeps rows from doubling, since this runs again on every onStart.
        llgt_lianluodan.removeAllViews();
        for(int i = 0;i < lld.size(); i ++){
            // Final so that each row's click listener keeps its own entry.
            final LianLuoDan entity1 =   lld.get(i);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lianluodan_adapter,null);
            TextView lld_chuangjianriqi = (TextView) view.findViewById(R.id.lld_chuangjianriqi);
            TextView lld_biaoti = (TextView) view.findViewById(R.id.lld_biaoti);
            TextView lld_faburen = (TextView) view.findViewById(R.id.lld_faburen);
            ImageView lld_tu = (ImageView) view.findViewById(R.id.lld_tu);

            lld_chuangjianriqi.setText(entity1.getTrnDate());
            lld_biaoti.setText(entity1.getTitle());
            lld_faburen.setText(entity1.getAuStaffName());
            String IfNew = entity1.getIfNew();
            String IfNewComment = entity1.getIfNewComment();
            // A new 联络单 outranks a new comment: IfNew "1" shows the contact icon even when
            // IfNewComment is also "1". With neither set to "1", the icon keeps whatever the
            // layout gives it.
            if (IfNew.equals("1")){
                lld_tu.setBackgroundDrawable(getActivity().getResources().getDrawable(R.mipmap.contact));
            }else if (IfNewComment.equals("1")){
                lld_tu.setBackgroundDrawable(getActivity().getResources().getDrawable(R.mipmap.comment));
            }

            llgt_lianluodan.addView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the doc number under the key "BIANHAO".
                    String bianhao = entity1.getDocNo();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),LianLuoDan_XiangQing_Activity.class);
                    intent.putExtra("BIANHAO",bianhao);
                    startActivity(intent);
                }
            });

        }
    }



    /**
     * 公文
     */

    //公文网络请求
    private void Get_GongWen(){
        W_GongWen_Get1 w_gongWen_get1 = new W_GongWen_Get1(getToKen(),getStaffno(),SYLX,pageIndex+"",pageSize+"");
        new NewSender().send(w_gongWen_get1, new RequestListener<W_GongWen_Get>() {
            @Override
            public void onReceived(BaseResultEntity<W_GongWen_Get> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        w_gongWen_gets = (ArrayList<W_GongWen_Get>) result.getRespResult();
                        XianShigw();
                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }
    //公文显示内容
    private void XianShigw(){
        // The same clear-then-rebuild as XianShilld; it runs again after each successful delete.
        llgt_gongwen.removeAllViews();
        for (int i = 0;i < w_gongWen_gets.size(); i ++){
            final W_GongWen_Get entity1 = w_gongWen_gets.get(i);

            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.gongwen_suipian,null);
            TextView GW_SP_TextView1 = (TextView) view1.findViewById(R.id.gw_sp1);
            TextView GW_SP_TextView2 = (TextView) view1.findViewById(R.id.gw_sp2);
            TextView GW_SP_TextView3 = (TextView) view1.findViewById(R.id.gw_sp3);
            TextView GW_SP_TextView4 = (TextView) view1.findViewById(R.id.gw_sp4);
            TextView GW_SP_TextView5 = (TextView) view1.findViewById(R.id.gw_sp5);
            GW_SP_TextView1.setText(entity1.getStaffName());
            GW_SP_TextView2.setText(entity1.getTitle());
            GW_SP_TextView3.setText(entity1.getTrnDate());
            String is_ifdel = entity1.getIfdel();
            // Only the exact string "True" shows gw_sp4; any other value, including "true", hides
            // it.
            if (is_ifdel.equals("True")){
                GW_SP_TextView4.setVisibility(View.VISIBLE);
            }else{
                GW_SP_TextView4.setVisibility(View.GONE);
            }
            String is_ifEdit = entity1.getIfEdit();
            // The reverse test: only the exact string "False" hides the delete button gw_sp5, so
            // any other value shows it.
            if (is_ifEdit.equals("False")){
                GW_SP_TextView5.setVisibility(View.GONE);
            }else{
                GW_SP_TextView5.setVisibility(View.VISIBLE);
            }

            llgt_gongwen.addView(view1);

            // Tapping gw_sp5 deletes this row's 公文. As a clickable child it takes the tap itself,
            // so the row listener below does not open the detail screen.
            GW_SP_TextView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The doc number reaches the request through the shared field, not through a
                    // parameter.
                    GongWen_ID = entity1.getDocNo();
                    SetShanChuGongWen();
                }
            });

            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String gw_docno = entity1.getDocNo();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),W_GongWen_XiangQing.class);
                    // The detail screen reads the number under the key "GW_DocNo".
                    intent.putExtra("GW_DocNo",gw_docno);
                    startActivity(intent);
                }
            });
        }
    }


    //删除公文网络请求
    private void SetShanChuGongWen(){
        // Only the token and the chosen doc number are sent, without the staff number.
        GongWenShanChu1 gongWenShanChu1 = new GongWenShanChu1(getToKen(),GongWen_ID);
        new NewSender().send(gongWenShanChu1, new RequestListener<GongWenShanChu>() {
            @Override
            public void onReceived(BaseResultEntity<GongWenShanChu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        gongwenshanchu = (ArrayList<GongWenShanChu>) result.getRespResult();
                        // After a successful delete the 公文 list is fetched again through
                        // Get_GongWen and XianShigw, so the deleted row disappears.
                        showToast("删除成功");
                        //删除之后重新刷新列表
                        Get_GongWen();
                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }
}
