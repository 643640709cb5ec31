/*
 * Builds a workspace grid of feature shortcuts. onCreateView inflates the layout and passes it to
 * initview, which first rewrites the shared images and text arrays according to the server address
 * from getWeburl(), then wraps both arrays in MyAdapter for the GridView. Each cell's click
 * handler picks the activity to open by comparing the cell's displayed label, so a label keeps its
 * target even when a branch moves it to another index. Separate request methods fetch page
 * permissions, after-sales counts and CRM opportunity and lead counts; the last two are chained so
 * the lead request receives the opportunity count, and every response is handled inside a Runnable
 * given to MyPost.post.
 */
package com.zlw.yingsoft.newsfly.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.activity.BiaoDanBaoBiao;
import com.zlw.yingsoft.newsfly.activity.CRM_Fragment;
import com.zlw.yingsoft.newsfly.activity.JieHuoDan;
import com.zlw.yingsoft.newsfly.activity.KeHuXinYongShenQing;
import com.zlw.yingsoft.newsfly.activity.LingYong_Activity;
import com.zlw.yingsoft.newsfly.activity.PiaoHuoJianYan_Activity;
import com.zlw.yingsoft.newsfly.activity.W_GongZuoRiLi;
import com.zlw.yingsoft.newsfly.activity.YiDongZhongDuan_Yi;
import com.zlw.yingsoft.newsfly.activity.DanJuChaXun_List;
import com.zlw.yingsoft.newsfly.activity.DingDanChaXun_Activity;
import com.zlw.yingsoft.newsfly.activity.FaHuoSaoMiao_Activity;
import com.zlw.yingsoft.newsfly.activity.GeRenZhongXin_Activity;
import com.zlw.yingsoft.newsfly.activity.KeHuBaiFang_Activity;
import com.zlw.yingsoft.newsfly.activity.KuCunChaXun_Activity;
import com.zlw.yingsoft.newsfly.activity.List_BaoJia;
import com.zlw.yingsoft.newsfly.activity.List_ChuKu;
import com.zlw.yingsoft.newsfly.activity.List_DingDan;
import com.zlw.yingsoft.newsfly.activity.List_ShengChanSaoMiao;
import com.zlw.yingsoft.newsfly.activity.List_YiKu;
import com.zlw.yingsoft.newsfly.activity.LunPan_PD_Activity;
import com.zlw.yingsoft.newsfly.activity.PD_SaoMiaoCangKu;
import com.zlw.yingsoft.newsfly.activity.PeiXunXueXi1_Activity;
import com.zlw.yingsoft.newsfly.activity.QianDao_1;
import com.zlw.yingsoft.newsfly.activity.SaoMiaoChuKu_ZhuYe;
import com.zlw.yingsoft.newsfly.activity.ShouHouGuanLi;
import com.zlw.yingsoft.newsfly.activity.W_BiaoDan;
import com.zlw.yingsoft.newsfly.activity.W_GongWen;
import com.zlw.yingsoft.newsfly.activity.W_LianLuoDan;
import com.zlw.yingsoft.newsfly.activity.W_ShuiGuan1;
import com.zlw.yingsoft.newsfly.activity.XJ_SaoMiaoChuRuKu_Activity;
import com.zlw.yingsoft.newsfly.entity.CRM_XiaoShouJiHui_ShuLiang;
import com.zlw.yingsoft.newsfly.entity.PingLunPanDuan;
import com.zlw.yingsoft.newsfly.entity.ShouHouShuLiang;
import com.zlw.yingsoft.newsfly.entity.YeMianQuanXian;
import com.zlw.yingsoft.newsfly.network.CRM_XiaoShouJiHui_ShuLiang1;
import com.zlw.yingsoft.newsfly.network.CRM_XiaoShouXianSuo_ShuLiang1;
import com.zlw.yingsoft.newsfly.network.ShouHouShuLiang1;
import com.zlw.yingsoft.newsfly.network.YeMianQuanXian1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

// 工作台
public class WorkSpaceFragment extends BaseFragment {

    private RelativeLayout sy_baojia, sy_dingdan, sy_chuku, sy_yiku, crm, pandian, sy_shengchansaomiao, kucunchaxun_mokuai, shouhuoguanli, smck, mylianluodan,
            biaodanchaxunbaobiao, myworkrili, mybiaodan, kehubaifang_r, piaohuojianyan, fahuosaomiao, kehuxinyongshenqing, knowledgebase,signsearch,jiehuodan;
    private TextView gerenzhongxin_anniu, zox11;
    /**
     * Opened at the end of initview from the inherited PREFERENCES_NAME in private mode; the shown
     * code assigns it but reads nothing from it.
     */
    private SharedPreferences userInfo_xqf;
    /**
     * Written by both GetXSJHSL and GetXSXSSL, so once the chain finishes it holds the lead-count
     * response rather than the opportunity one.
     */
    private CRM_XiaoShouJiHui_ShuLiang xiaoshoujihuishuliang;
    /**
     * Set from the after-sales response in GetShuLiang; its four count strings are summed there.
     */
    private ShouHouShuLiang shuliang;
    /**
     * Passed as the "SSFXD" extra when the 施工管理 cell opens W_ShuiGuan1; it starts as an empty
     * string.
     */
    private String SSFXD = "";
    private PingLunPanDuan pingfen_pd;
    private ArrayList<YeMianQuanXian> ymqx = new ArrayList<>(); //用户查询页面权限返回的数据
    /**
     * Permission names matched against each returned entry's NavName in GET_QX; index i here pairs
     * with the layout at index i in Rayout, so both lists must stay the same length and order.
     */
    private ArrayList<String> qx_jh = new ArrayList<>();
    /**
     * Layouts that GET_QX makes visible, one per name in qx_jh at the same index.
     */
    private ArrayList<RelativeLayout> Rayout = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching to container because the fragment framework
        // attaches the returned view itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.abcdefg123, container, false);
        // initview runs before returning, so the grid already has its adapter when the view is
        // first laid out.
        initview(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * The server checks below are independent if statements, not else-if, so when more than one
     * matched, the later branch's writes would win at the indexes they share. Every branch edits
     * the images and text arrays in place, and the adapter built at the end reads whatever they
     * hold then.
     */
    protected void initview(View view) {
        // This branch writes only indexes 0 to 19. Indexes 20 and up keep their defaults ("培训学习",
        // "单据查询" and the cells after them), so those cells still show and still respond to taps.
        if (getWeburl().equals("http://www.portal.example:8555") ||getWeburl().equals("http://192.168.21.3:8012")){
            // Icons move with their labels. For example, 我的报表 has xbb7 at index 6 by default and
            // lands at index 5 here, still with xbb7, because 施工管理 is dropped and the later
            // entries shift down by one.
            images[0] = R.mipmap.xbb1;
            images[1] = R.mipmap.xbb2;
            images[2] = R.mipmap.xbb3;
            images[3] = R.mipmap.xbb4;
            images[4] = R.mipmap.xbb5;
            images[5] = R.mipmap.xbb7;
            images[6] = R.mipmap.xbb8;
            images[7] = R.mipmap.xbb9;
            images[8] = R.mipmap.xbb10;
            images[9] = R.mipmap.xbb10;
            images[10] = R.mipmap.xbb11;
            images[11] = R.mipmap.xbb12;
            images[12] = R.mipmap.xbb13;
            images[13] = R.mipmap.xbb14;
            images[14] = R.mipmap.xbb15;
            images[15] = R.mipmap.xbb16;
            images[16] = R.mipmap.xbb17;
            images[17] = R.mipmap.xbb18;
            images[18] = R.mipmap.xbb19;
            // Index 19 gets a blank label, so its cell content is hidden and a gap sits before the
            // untouched default cells from index 20 on.
            images[19] = 0;

            text[0] = "扫描出入库";
            text[1] = "我的公文";
            text[2] = "签到查询";
            text[3] = "我的表单";
            text[4] = "我的联络单";
            text[5] = "我的报表";
            text[6] = "CRM";
            text[7] = "售后管理";
            text[8] = "盘点";
            text[9] = "轮盘";
            text[10] = "报价";
            text[11] = "订单";
            text[12] = "出库";
            text[13] = "生产扫描";
            text[14] = "移库";
            text[15] = "库存与价格";
            text[16] = "客户拜访";
            text[17] = "发货扫描";
            text[18] = "订单查询";
            text[19] = "";
        }
        // This is a substring match, so any address that contains this text also matches,
        // including one with a longer path. Indexes 20 and up are not touched here, so their
        // default entries remain.
        if (getWeburl().indexOf("http://203.0.113.10:8082/aknew") != -1) {

            // Only two labelled cells remain below index 20, 施工管理 with xbb6 and 我的报表 with xbb7,
            // the same icons they have at indexes 5 and 6 by default.
            images[0] = R.mipmap.xbb6;
            images[1] = R.mipmap.xbb7;
            images[2] = 0;
            images[3] = 0;
            images[4] = 0;
            images[5] = 0;
            images[6] = 0;
            images[7] = 0;
            images[8] = 0;
            images[9] = 0;
            images[10] = 0;
            images[11] = 0;
            images[12] = 0;
            images[13] = 0;
            images[14] = 0;
            images[15] = 0;
            images[16] = 0;
            images[17] = 0;
            images[18] = 0;
            images[19] = 0;

            text[0] = "施工管理";
            text[1] = "我的报表";
            text[2] = "";
            text[3] = "";
            text[4] = "";
            text[5] = "";
            text[6] = "";
            text[7] = "";
            text[8] = "";
            text[9] = "";
            text[10] = "";
            text[11] = "";
            text[12] = "";
            text[13] = "";
            text[14] = "";
            text[15] = "";
            text[16] = "";
            text[17] = "";
            text[18] = "";
            text[19] = "";
        }
        // Unlike the branches above, this one also clears index 20. Index 21 ("单据查询") and the
        // cells after it are still left at their defaults.
        if (getWeburl().indexOf("203.0.113.20:8030") != -1) {

            // The four labels moved to the front keep the icons they have by default at indexes 1
            // to 4 (xbb2 to xbb5).
            images[0] = R.mipmap.xbb2;
            images[1] = R.mipmap.xbb3;
            images[2] = R.mipmap.xbb4;
            images[3] = R.mipmap.xbb5;
            images[4] = 0;
            images[5] = 0;
            images[6] = 0;
            images[7] = 0;
            images[8] = 0;
            images[9] = 0;
            images[10] = 0;
            images[11] = 0;
            images[12] = 0;
            images[13] = 0;
            images[14] = 0;
            images[15] = 0;
            images[16] = 0;
            images[17] = 0;
            images[18] = 0;
            images[19] = 0;
            images[20] = 0;

            text[0] = "我的公文";
            text[1] = "签到查询";
            text[2] = "我的表单";
            text[3] = "我的联络单";
            text[4] = "";
            text[5] = "";
            text[6] = "";
            text[7] = "";
            text[8] = "";
            text[9] = "";
            text[10] = "";
            text[11] = "";
            text[12] = "";
            text[13] = "";
            text[14] = "";
            text[15] = "";
            text[16] = "";
            text[17] = "";
            text[18] = "";
            text[19] = "";
            text[20] = "";
        }

        if (getWeburl().equals("http://www.portal.example:8030") || getWeburl().equals("http://www.portal.example:160")) {

            // Writes the same icons and labels as the previous branch, but this check needs an
            // exact match of one of two addresses rather than a substring.
            images[0] = R.mipmap.xbb2;
            images[1] = R.mipmap.xbb3;
            images[2] = R.mipmap.xbb4;
            images[3] = R.mipmap.xbb5;
            images[4] = 0;
            images[5] = 0;
            images[6] = 0;
            images[7] = 0;
            images[8] = 0;
            images[9] = 0;
            images[10] = 0;
            images[11] = 0;
            images[12] = 0;
            images[13] = 0;
            images[14] = 0;
            images[15] = 0;
            images[16] = 0;
            images[17] = 0;
            images[18] = 0;
            images[19] = 0;
            images[20] = 0;

            text[0] = "我的公文";
            text[1] = "签到查询";
            text[2] = "我的表单";
            text[3] = "我的联络单";
            text[4] = "";
            text[5] = "";
            text[6] = "";
            text[7] = "";
            text[8] = "";
            text[9] = "";
            text[10] = "";
            text[11] = "";
            text[12] = "";
            text[13] = "";
            text[14] = "";
            text[15] = "";
            text[16] = "";
            text[17] = "";
            text[18] = "";
            text[19] = "";
            text[20] = "";
        }
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        // The adapter is built only after all branch edits, so it sees the final labels. Item
        // count is always 28, the length of images, however many labels are blank.
        MyAdapter myAdapter = new MyAdapter(getActivity(), images, text);
        gridView.setAdapter(myAdapter);
        // Separate from the grid: this text view always opens GeRenZhongXin_Activity, whatever the
        // server branch chose.
        gerenzhongxin_anniu = (TextView) view.findViewById(R.id.gerenzhongxin_anniu);
        gerenzhongxin_anniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GeRenZhongXin_Activity.class);
                startActivity(intent);
            }
        });
        // Read through getActivity(), which is attached while onCreateView runs, so this call has
        // an activity to use.
        userInfo_xqf = getActivity().getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    //获取该用户的权限
    private void GET_QX() {
        // The request carries only the staff number; the server's reply lists which pages this
        // user may view.
        YeMianQuanXian1 sd = new YeMianQuanXian1(getStaffno());
        new NewSender().send(sd, new RequestListener<YeMianQuanXian>() {
            @Override
            public void onReceived(final BaseResultEntity<YeMianQuanXian> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list replaces ymqx wholesale, so entries from any earlier
                        // call are dropped.
                        ymqx = (ArrayList<YeMianQuanXian>) result.getRespResult();
                        for (int i = 0; i < qx_jh.size(); i++) {
                            // The inner scan starts at i rather than 0. For example, with qx_jh =
                            // [A, B], the name B at i = 1 is compared only with ymqx[1] onward, so
                            // a matching B entry at ymqx[0] is not seen.
                            for (int m = i; m < ymqx.size(); m++) {
                                // A layout is shown only when IfView is "1" and NavName equals the
                                // name exactly; nothing here hides a layout, so one made visible
                                // earlier stays visible.
                                if (ymqx.get(m).getIfView().equals("1") && ymqx.get(m).getNavName().equals(qx_jh.get(i).toString())) {
                                    Rayout.get(i).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                // A failed request posts an empty Runnable, leaving ymqx and the layouts
                // unchanged.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    // 获取售后的各种数量
    private void GetShuLiang() {
        // The after-sales count request goes through NewSender_CRM, not NewSender as in GET_QX.
        ShouHouShuLiang1 mm = new ShouHouShuLiang1(getStaffno());
        new NewSender_CRM().send(mm, new RequestListener<ShouHouShuLiang>() {
            @Override
            public void onReceived(final BaseResultEntity<ShouHouShuLiang> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the previous counts each time a response arrives.
                        shuliang = result.getRespSingResult();
                        // The four count strings are parsed and summed: for example "2", "3", "0"
                        // and "1" give "6". Integer.parseInt throws NumberFormatException if any
                        // count is null or not a decimal integer.
                        String SSSL = ((Integer.parseInt(shuliang.getPendInstall()) +
                                Integer.parseInt(shuliang.getMainTenance()) +
                                Integer.parseInt(shuliang.getAZZ1()) +
                                Integer.parseInt(shuliang.getWXZ1())) + "");
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                // Errors are swallowed, and shuliang keeps its previous value.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    //获取CRM销售机会条数
    private void GetXSJHSL() {
        // First step of a two-request chain: the opportunity count received here is forwarded to
        // GetXSXSSL.
        CRM_XiaoShouJiHui_ShuLiang1 xiaoshoujihui = new CRM_XiaoShouJiHui_ShuLiang1(getStaffno());
        new NewSender_CRM().send(xiaoshoujihui, new RequestListener<CRM_XiaoShouJiHui_ShuLiang>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xiaoshoujihuishuliang = result.getRespSingResult();
                        // With a null result the second request is never sent, so SL stays as it
                        // was.
                        if (xiaoshoujihuishuliang != null) {
                            xiaoshoujihuishuliang.getCount();
                            // The count goes on as a string; GetXSXSSL parses it only after its
                            // own response arrives.
                            GetXSXSSL(xiaoshoujihuishuliang.getCount());
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                // On failure the lead-count request is not sent either.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    // 获取CRM的销售线索以及销售机会条数
    private String SL = "";

    /**
     * Sends the lead-count request and, once it answers, adds the lead count to the opportunity
     * count XSJHSL passed in from GetXSJHSL; the sum is stored as text in SL.
     */
    private void GetXSXSSL(final String XSJHSL) {
        CRM_XiaoShouXianSuo_ShuLiang1 xiaoshouxiansuo = new CRM_XiaoShouXianSuo_ShuLiang1(getStaffno());
        new NewSender_CRM().send(xiaoshouxiansuo, new RequestListener<CRM_XiaoShouJiHui_ShuLiang>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Overwrites the shared field that held the opportunity response, reusing
                        // the same entity type for the lead count.
                        xiaoshoujihuishuliang = result.getRespSingResult();
                        // For example XSJHSL "3" and a lead count of "4" give Job = 7, stored as
                        // SL = "7". A count that is not a decimal integer makes parseInt throw.
                        int Job = (Integer.parseInt(XSJHSL) +
                                Integer.parseInt(xiaoshoujihuishuliang.getCount()));
                        // A total of 0 or less leaves SL unchanged, so it keeps the empty string
                        // or an earlier positive total.
                        if (Job >= 1) {
                            SL = Job + "";
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                // A failed lead request leaves SL unchanged.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Default icons, one per default label at the same index (28 entries each). xbb10 appears
     * twice, so indexes 9 and 10 share an icon. The branches in initview overwrite these in place.
     */
    private int[] images = {R.mipmap.xbb1, R.mipmap.xbb2, R.mipmap.xbb3, R.mipmap.xbb4, R.mipmap.xbb5, R.mipmap.xbb6, R.mipmap.xbb7, R.mipmap.xbb8, R.mipmap.xbb9, R.mipmap.xbb10
            , R.mipmap.xbb10, R.mipmap.xbb11, R.mipmap.xbb12, R.mipmap.xbb13, R.mipmap.xbb14, R.mipmap.xbb15, R.mipmap.xbb16, R.mipmap.xbb17, R.mipmap.xbb18, R.mipmap.xbb19, R.mipmap.xbb200, R.mipmap.xbb21,
            R.mipmap.xbb22, R.mipmap.xbb23, R.mipmap.xbb24, R.mipmap.xbb25, R.mipmap.xbb26, R.mipmap.xbb27};
    /**
     * These strings are also the keys the click handler compares, so changing a label here needs
     * the same change to its branch in onClick, or the cell will no longer open anything.
     */
    private String[] text = {"扫描出入库", "我的公文", "签到查询", "我的表单", "我的联络单", "施工管理", "我的报表", "CRM", "售后管理", "盘点", "轮盘",
            "报价", "订单", "出库", "生产扫描", "移库", "库存与价格", "客户拜访", "发货扫描", "订单查询", "培训学习", "单据查询",
            "借货单", "客户信用申请", "领用", "工作日历", "票货检验", "移动终端扫描"};

    /**
     * Adapter over two parallel arrays: position i shows icon images[i] with label text[i]. The
     * constructor stores the arrays it is given, not copies, so later writes to the fragment's
     * arrays appear when cells are next drawn.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private int[] images;
        private String[] text;

        public MyAdapter(Context context, int[] images, String[] text) {
            this.images = images;
            this.text = text;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The count comes from images only, so text must be at least as long, or getView
            // throws ArrayIndexOutOfBoundsException at the higher positions.
            return images.length;
        }

        @Override
        public Object getItem(int position) {
            // The item is the icon resource id, boxed as an Integer; the label is not part of it.
            return images[position];
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, because the arrays have no other stable key.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //创建view
            View view = layoutInflater.inflate(R.layout.item_grideview_layout, null);
            //获得控件
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_gridView_item);
            // The label view is captured final so the click listener below can read the text
            // actually shown in this cell.
            final TextView tv = (TextView) view.findViewById(R.id.tv_gridView_item);
            final TextView zox1 = (TextView) view.findViewById(R.id.zox1);
            // suipian wraps the cell content and is hidden when the label is blank.
            final LinearLayout suipian = (LinearLayout) view.findViewById(R.id.suipian_bj);
            //赋值
            imageView.setImageResource(images[position]);
            tv.setText(text[position]);
            // A null or blank label hides the content, but the cell keeps its grid slot, so hidden
            // cells still take up space.
            if (ValidateUtil.isNull(text[position])) {
                suipian.setVisibility(View.GONE);
            } else {
                suipian.setVisibility(View.VISIBLE);
            }
            // zox1 is hidden for every cell, whatever its label.
            zox1.setVisibility(View.GONE);

            //为每个条目设置点击监听
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Branches compare the shown label exactly, so a label that differs in any
                    // character, even a space, opens nothing.
                    if (tv.getText().toString().equals("扫描出入库")) {

                        // getIFCK() is called before getIfAP() is read; getIfAP() equal to "1"
                        // opens XJ_SaoMiaoChuRuKu_Activity, and any other value opens
                        // SaoMiaoChuKu_ZhuYe.
                        getIFCK();
                        if (getIfAP().equals("1")) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), XJ_SaoMiaoChuRuKu_Activity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), SaoMiaoChuKu_ZhuYe.class);
                            startActivity(intent);
                        }
                    } else if (tv.getText().toString().equals("我的公文")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), W_GongWen.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("签到查询")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), QianDao_1.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("我的表单")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), W_BiaoDan.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("我的联络单")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), W_LianLuoDan.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("施工管理")) {
                        Intent intent = new Intent();
                        // The extra is added before the target class is set; both calls only fill
                        // in the same Intent, so their order does not matter.
                        intent.putExtra("SSFXD", SSFXD);
                        intent.setClass(getActivity(), W_ShuiGuan1.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("我的报表")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), BiaoDanBaoBiao.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("CRM")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CRM_Fragment.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("售后管理")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ShouHouGuanLi.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("盘点")) {
                        // Only the exact value "否" blocks stock-taking with a toast; any other
                        // value opens PD_SaoMiaoCangKu.
                        if (getIFPD().equals("否")) {
                            showToast("现在是年终盘点时间，盘点功能暂时不可用！");
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), PD_SaoMiaoCangKu.class);
                            startActivity(intent);
                        }
                    } else if (tv.getText().toString().equals("轮盘")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LunPan_PD_Activity.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("报价")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), List_BaoJia.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("订单")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), List_DingDan.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("出库")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), List_ChuKu.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("生产扫描")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), List_ShengChanSaoMiao.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("移库")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), List_YiKu.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("库存与价格")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), KuCunChaXun_Activity.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("客户拜访")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), KeHuBaiFang_Activity.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("发货扫描")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), FaHuoSaoMiao_Activity.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("订单查询")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), DingDanChaXun_Activity.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("培训学习")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), PeiXunXueXi1_Activity.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("单据查询")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), DanJuChaXun_List.class);
                        startActivity(intent);
                    } else if (tv.getText().toString().equals("借货单")) {
                        // The constructor form that takes the activity and the class is equivalent
                        // to calling setClass on an empty Intent, as the earlier branches do.
                        startActivity(new Intent(getActivity(), JieHuoDan.class));
                    } else if (tv.getText().toString().equals("客户信用申请")) {
                        startActivity(new Intent(getActivity(), KeHuXinYongShenQing.class));
                    } else if (tv.getText().toString().equals("领用")) {
                        startActivity(new Intent(getActivity(), LingYong_Activity.class));
                    } else if (tv.getText().toString().equals("工作日历")) {
                        startActivity(new Intent(getActivity(), W_GongZuoRiLi.class));
                    } else if (tv.getText().toString().equals("票货检验")) {
                        startActivity(new Intent(getActivity(), PiaoHuoJianYan_Activity.class));
                    } else if (tv.getText().toString().equals("移动终端扫描")) {
                        // Last label checked; a label outside this chain falls through with no
                        // action.
                        startActivity(new Intent(getActivity(), YiDongZhongDuan_Yi.class));
                    }
                }
            });
            return view;
        }


    }
}
