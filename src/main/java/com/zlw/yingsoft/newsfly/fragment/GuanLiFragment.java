/*
 * Shows the user's list of forms, fetched from the server and filtered by category and name.
 * onCreateView inflates the layout, wires the listeners and runs a first query. Getwodebiaodan
 * sends the saved token, the staff number, the selected category code and the typed name through
 * NewSender. Its reply is handled in a Runnable handed to MyPost.post, which stores the list in
 * w_biaoDen and calls XianShibd to rebuild one tappable row per form. Tapping the category field
 * shows or hides a panel of options, and each option sets the label and the code used by the next
 * search.
 */
package com.zlw.yingsoft.newsfly.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.activity.W_BiaoDan_BaoBiao;
import com.zlw.yingsoft.newsfly.activity.W_BiaoDan_Erye;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan;
import com.zlw.yingsoft.newsfly.network.W_biaoDan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.util.ArrayList;

/**
 * 我的功能
 */
public class GuanLiFragment extends BaseFragment {
    /**
     * leibie_anniu_1 is an EditText, but it serves as a tap target that toggles the category
     * panel.
     */
    private EditText mingcheng_edt_1, leibie_anniu_1;
    private Button mingcheng_chaozhao_anniu_1, leibie_chazhao_anniu_1;
    private LinearLayout leibie_kuang_1, biaodan_xianshikuang_1, baobiao_anniu;
    private TextView leibie_1_1, leibie_2_1, leibie_3_1, leibie_4_1, leibie_5_1,
            leibie_6_1, leibie_7_1;
    /**
     * Holds the most recent server result. It is replaced as a whole on each reply, never merged.
     */
    private ArrayList<W_biaoDan> w_biaoDen = new ArrayList<>();
    /**
     * The category code sent with each query. "" means all categories, and each option in the
     * panel sets its own code.
     */
    private String XunZeLeiXing = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guanli, container, false);
        initview(view);
        // The first load runs with an empty name and every category, because nothing has been
        // chosen yet.
        Getwodebiaodan();

        return view;
    }

    protected void initview(View view) {
        mingcheng_edt_1 = (EditText) view.findViewById(R.id.mingcheng_edt_1);
        leibie_anniu_1 = (EditText) view.findViewById(R.id.leibie_anniu_1);
        mingcheng_chaozhao_anniu_1 = (Button) view.findViewById(R.id.mingcheng_chaozhao_anniu_1);
        leibie_chazhao_anniu_1 = (Button) view.findViewById(R.id.leibie_chazhao_anniu_1);

        leibie_kuang_1 = (LinearLayout) view.findViewById(R.id.leibie_kuang_1);
        biaodan_xianshikuang_1 = (LinearLayout) view.findViewById(R.id.biaodan_xianshikuang_1);
        leibie_1_1 = (TextView) view.findViewById(R.id.leibie_1_1);
        leibie_2_1 = (TextView) view.findViewById(R.id.leibie_2_1);
        leibie_3_1 = (TextView) view.findViewById(R.id.leibie_3_1);
        leibie_4_1 = (TextView) view.findViewById(R.id.leibie_4_1);
        leibie_5_1 = (TextView) view.findViewById(R.id.leibie_5_1);
        leibie_6_1 = (TextView) view.findViewById(R.id.leibie_6_1);
        leibie_7_1 = (TextView) view.findViewById(R.id.leibie_7_1);

        baobiao_anniu = (LinearLayout) view.findViewById(R.id.baobiao_anniu);
        // Opens the report screen. No data is passed in the Intent.
        baobiao_anniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), W_BiaoDan_BaoBiao.class);
                startActivity(intent);
            }
        });

        // 查找
        leibie_chazhao_anniu_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clearing here empties the list while the request is pending. If the request then
                // fails, the list stays empty.
                biaodan_xianshikuang_1.removeAllViews();
                Getwodebiaodan();
            }
        });
        // 类别
        leibie_anniu_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing the category field again hides the panel, so a second tap closes it.
                if (leibie_kuang_1.getVisibility() == View.VISIBLE) {
                    leibie_kuang_1.setVisibility(View.GONE);
                } else {
                    leibie_kuang_1.setVisibility(View.VISIBLE);
                }
            }
        });
        // 类别 全部
        leibie_1_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                leibie_anniu_1.setText("");
                // "全部" resets the code to "" and not to null, which matches the field's starting
                // value.
                XunZeLeiXing = "";
                leibie_kuang_1.setVisibility(View.GONE);
            }
        });
        leibie_2_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                leibie_anniu_1.setText("财务类");
                XunZeLeiXing = "001";
                leibie_kuang_1.setVisibility(View.GONE);
            }
        });
        leibie_3_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                leibie_anniu_1.setText("销售类");
                XunZeLeiXing = "002";
                leibie_kuang_1.setVisibility(View.GONE);
            }
        });
        leibie_4_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                leibie_anniu_1.setText("行政类");
                XunZeLeiXing = "003";
                leibie_kuang_1.setVisibility(View.GONE);
            }
        });
        leibie_5_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                leibie_anniu_1.setText("系统类");
                // 系统类 sends code 005.
                XunZeLeiXing = "005";
                leibie_kuang_1.setVisibility(View.GONE);
            }
        });
        leibie_6_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                leibie_anniu_1.setText("人事类");
                XunZeLeiXing = "006";
                leibie_kuang_1.setVisibility(View.GONE);
            }
        });
        leibie_7_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                leibie_anniu_1.setText("其他");
                // 其他 sends code 004.
                XunZeLeiXing = "004";
                leibie_kuang_1.setVisibility(View.GONE);
            }
        });


    }

    private void Getwodebiaodan() {
        W_biaoDan1 name = new W_biaoDan1(getToKen(), getStaffno(), XunZeLeiXing,
                mingcheng_edt_1.getText().toString());
        new NewSender().send(name, new RequestListener<W_biaoDan>() {
            @Override
            public void onReceived(final BaseResultEntity<W_biaoDan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply may arrive after the fragment has left its activity.
                        // getActivity() is then null, so the view update is skipped.
                        if (getActivity() == null) return;
                        // The cast requires getRespResult() to return an ArrayList of W_biaoDan.
                        w_biaoDen = (ArrayList<W_biaoDan>) result.getRespResult();
                        XianShibd();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // Errors are only shown as a long toast. The list keeps whatever it held
                        // before.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void XianShibd() {
        // Clearing before adding keeps repeated replies from stacking duplicate rows.
        biaodan_xianshikuang_1.removeAllViews();
        for (int i = 0; i < w_biaoDen.size(); i++) {
            // Declared final so each row's click listener captures its own entity, not the loop's
            // last one.
            final W_biaoDan entity1 = w_biaoDen.get(i);
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            // Inflating with a null parent drops the row root's layout params. addView then gives
            // the row the container's default params.
            View viewa = layoutInflater.inflate(R.layout.biaodan_suipian_2, null);
            TextView biaoti_text = (TextView) viewa.findViewById(R.id.biaoti_text1);
            biaoti_text.setText(entity1.getFormName());
            biaodan_xianshikuang_1.addView(viewa);
            viewa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), W_BiaoDan_Erye.class);
                    // putExtra with an object requires W_biaoDan to be Parcelable or Serializable.
                    // The detail screen reads it under the key "entity1".
                    intent.putExtra("entity1", entity1);
                    startActivity(intent);

                }
            });
        }
    }
}
