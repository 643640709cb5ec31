/*
 * Loads one contact sheet and its related lists from the server and lays them out. onCreate fires
 * four independent requests (detail, attachments, readers, browse log) through send, and tags each
 * with a part number. onStart fires the comment request, so the comments are fetched on first show
 * and again whenever the page comes back to the front. Every reply goes through XianShi, which
 * picks the target container by that number, clears it and fills it. Replies can therefore arrive
 * in any order, and a repeated reply replaces its part rather than doubling it.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.LianLuoDan_PingLun;
import com.zlw.yingsoft.newsfly.entity.LianLuoDan_RiZhi;
import com.zlw.yingsoft.newsfly.entity.LianLuoDan_XiangQing;
import com.zlw.yingsoft.newsfly.entity.LianLuoDan_YiWeiDu;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanFuJian_HuoQv;
import com.zlw.yingsoft.newsfly.network.LLD_FJ_HQ;
import com.zlw.yingsoft.newsfly.network.LianLuoDan_PingLun1;
import com.zlw.yingsoft.newsfly.network.LianLuoDan_RiZhi1;
import com.zlw.yingsoft.newsfly.network.LianLuoDan_XiangQing1;
import com.zlw.yingsoft.newsfly.network.LianLuoDan_YiWeiDu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.IResultEntity;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import org.apache.commons.lang3.StringEscapeUtils;

import java.util.List;

/**
 * 联络单详情: the sheet given by the extra "BIANHAO" (its DocNo), with its attachments, the staff
 * who read it, the browse log and the comments. Comment and forward open their own pages with the
 * same number; the comments are loaded again on return.
 */
public class LianLuoDan_XiangQing_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Tags that tell XianShi which request a reply belongs to; only XIANGQING has no list
     * container of its own.
     */
    private static final int XIANGQING = 0, FUJIAN = 1, YUEDU = 2, RIZHI = 3, PINGLUN = 4;
    private String BIANHAO = "";
    private TextView lldxq_biaoti, lldxq_faburen, lldxq_riqi, lldxq_jinji, lldxq_neirong;
    private LinearLayout lldxq_fujian, lldxq_yuedu, lldxq_rizhi, lldxq_pinglun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lianluodan_xiangqing);
        // This same number keys every request below and is passed on to the comment and forward
        // pages.
        BIANHAO = getIntent().getStringExtra("BIANHAO");
        ImageView fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        findViewById(R.id.pinglun_anniu).setOnClickListener(this);
        findViewById(R.id.zhuanfa_anniu).setOnClickListener(this);
        lldxq_biaoti = (TextView) findViewById(R.id.lldxq_biaoti);
        lldxq_faburen = (TextView) findViewById(R.id.lldxq_faburen);
        lldxq_riqi = (TextView) findViewById(R.id.lldxq_riqi);
        lldxq_jinji = (TextView) findViewById(R.id.lldxq_jinji);
        lldxq_neirong = (TextView) findViewById(R.id.lldxq_neirong);
        lldxq_fujian = (LinearLayout) findViewById(R.id.lldxq_fujian);
        lldxq_yuedu = (LinearLayout) findViewById(R.id.lldxq_yuedu);
        lldxq_rizhi = (LinearLayout) findViewById(R.id.lldxq_rizhi);
        lldxq_pinglun = (LinearLayout) findViewById(R.id.lldxq_pinglun);
        send(new LianLuoDan_XiangQing1(getToKen(), getStaffno(), BIANHAO), XIANGQING);
        send(new LLD_FJ_HQ(getToKen(), BIANHAO), FUJIAN);
        send(new LianLuoDan_YiWeiDu1(getToKen(), BIANHAO), YUEDU);
        send(new LianLuoDan_RiZhi1(BIANHAO), RIZHI);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The two fixed string arguments are sent unchanged with every comment reload.
        send(new LianLuoDan_PingLun1(getToKen(), BIANHAO, "1", "100"), PINGLUN);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.pinglun_anniu:
                startActivity(new Intent(this, LianLuoDanPingLun_Activity.class).putExtra("BIANHAO", BIANHAO));
                break;
            case R.id.zhuanfa_anniu:
                startActivity(new Intent(this, ZhuanFa_Activity.class).putExtra("BIANHAO", BIANHAO));
                break;
        }
    }

    /**
     * Sends a request and routes both outcomes through MyPost.post. A reply hands its list and the
     * captured part tag to XianShi, and an error shows its message as a toast.
     */
    private <T extends IResultEntity> void send(IRequest<T> request, final int what) {
        new NewSender().send(request, new RequestListener<T>() {
            @Override
            public void onReceived(final BaseResultEntity<T> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        XianShi(what, result.getRespResult());
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /** Shows one reply; a null list ("无数据") leaves its part empty. */
    private void XianShi(int what, List<?> list) {
        // The detail tag maps to null, so nothing is cleared for it and its reply only sets the
        // header text views.
        LinearLayout kuang = what == FUJIAN ? lldxq_fujian : what == YUEDU ? lldxq_yuedu
                : what == RIZHI ? lldxq_rizhi : what == PINGLUN ? lldxq_pinglun : null;
        if (kuang != null) {
            kuang.removeAllViews();
        }
        // The null check sits in the loop condition, so a null or empty list leaves its part
        // cleared and blank.
        for (int i = 0; list != null && i < list.size(); i++) {
            Object o = list.get(i);
            // Only the first detail record is shown; any further records are skipped.
            if (what == XIANGQING && i == 0) {
                LianLuoDan_XiangQing xq = (LianLuoDan_XiangQing) o;
                lldxq_biaoti.setText(xq.getTitle());
                lldxq_faburen.setText(xq.getAuStaffName());
                lldxq_riqi.setText(xq.getTrnDate());
                lldxq_jinji.setText(xq.getInstancy());
                // The content is unescaped first and then parsed as HTML, so
                // "&lt;b&gt;x&lt;/b&gt;" becomes "<b>x</b>" and shows x in bold. An empty content
                // clears the text.
                lldxq_neirong.setText(ValidateUtil.isNull(xq.getContent()) ? ""
                        : Html.fromHtml(StringEscapeUtils.unescapeHtml4(xq.getContent())));
            } else if (what == FUJIAN) {
                // Declared final so the click listener below can pass this attachment record on to
                // the image page as the "entityy" extra.
                final ZiDingYiBiaoDanFuJian_HuoQv entityy = (ZiDingYiBiaoDanFuJian_HuoQv) o;
                View fj = LayoutInflater.from(this).inflate(R.layout.xingqingyemian_fujian_suipian, null);
                ((TextView) fj.findViewById(R.id.text_fj1)).setText(entityy.getFileName());
                ((TextView) fj.findViewById(R.id.text_fj2)).setText(entityy.getStaffName());
                ((TextView) fj.findViewById(R.id.text_fj3)).setText(entityy.getTrnDate());
                ((TextView) fj.findViewById(R.id.text_fj4)).setText(entityy.getMemo());
                kuang.addView(fj);
                fj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(LianLuoDan_XiangQing_Activity.this, BiaoDan_XiangQing_Tu.class)
                                .putExtra("entityy", entityy));
                    }
                });
            } else if (what == YUEDU) {
                LianLuoDan_YiWeiDu yd = (LianLuoDan_YiWeiDu) o;
                // A staff member with no last read date is listed as 未阅.
                addRow(kuang, yd.getStaffName(), ValidateUtil.isNull(yd.getLastReadDate()) ? "未阅" : yd.getLastReadDate(), "");
            } else if (what == RIZHI) {
                LianLuoDan_RiZhi rz = (LianLuoDan_RiZhi) o;
                // For example, a first date A, a last date B and a count of 3 give "A ~ B" and "浏览
                // 3 次" in the second and third columns.
                addRow(kuang, rz.getStaffName(), rz.getFirstDate() + " ~ " + rz.getLastDate(), "浏览 " + rz.getVisitCount() + " 次");
            } else if (what == PINGLUN) {
                LianLuoDan_PingLun pl = (LianLuoDan_PingLun) o;
                addRow(kuang, pl.getStaffName(), pl.getTrnDate(), pl.getContent());
            }
        }
    }

    /**
     * Inflates one three-column row and appends it to the given container. Because the row is
     * inflated with no parent, its own root layout attributes are not applied and the container's
     * defaults are used.
     */
    private void addRow(LinearLayout kuang, String s1, String s2, String s3) {
        View row = LayoutInflater.from(this).inflate(R.layout.lianluodan_pl_suopian, null);
        ((TextView) row.findViewById(R.id.text1)).setText(s1);
        ((TextView) row.findViewById(R.id.text2)).setText(s2);
        ((TextView) row.findViewById(R.id.text3)).setText(s3);
        kuang.addView(row);
    }
}
