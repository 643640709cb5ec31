/*
 * Binds training-list rows for a RecyclerView: onCreate inflates peixun_list_suipian and wraps it
 * in MyHolder, which looks up the row's views once, and onBind then fills those views from one
 * GetPeiXun_List item. Most text fields are set to an empty string when ValidateUtil.isNull flags
 * the value, so a recycled row does not keep the previous item's text in them. Coded fields are
 * turned into Chinese labels, and the file extension in LPath decides which image resource is set
 * on tu.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GetPeiXun_List;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import org.apache.commons.lang3.StringEscapeUtils;

public class PeiXun_List_Adapter extends BaseRecyclerAdapter<GetPeiXun_List> {

    private Context context;

    private int selectPosition = -1;

    public PeiXun_List_Adapter(Context context) {
        this.context=context;
    }


    /**
     * Caches the row's child views so each bind skips findViewById; every id looked up here must
     * exist in peixun_list_suipian, otherwise findViewById returns null for it.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        private TextView zi1,zi2,zi3,zi4,zi5 ,zi6,zi7 ,zi8,zi9,zi11;
        private ImageView tu;
        private LinearLayout kuang_anniu;

        public MyHolder(View itemView) {
            super(itemView);
            zi1 = itemView.findViewById(R.id.zi1);
            zi2 = itemView.findViewById(R.id.zi2);
            zi3 = itemView.findViewById(R.id.zi3);
            zi4 = itemView.findViewById(R.id.zi4);
            zi5 = itemView.findViewById(R.id.zi5);
            zi6 = itemView.findViewById(R.id.zi6);
            zi7 = itemView.findViewById(R.id.zi7);
            zi8 = itemView.findViewById(R.id.zi8);
            zi9 = itemView.findViewById(R.id.zi9);
            zi11 = itemView.findViewById(R.id.zi11);
            tu = itemView.findViewById(R.id.tu);
            kuang_anniu = itemView.findViewById(R.id.kuang_anniu);

        }
    }



    //在这里创建item视图
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attach step to the RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.peixun_list_suipian, parent, false);
        return new MyHolder(itemView);
    }



    //在这里给item组件赋值
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final GetPeiXun_List data) {
        // The parameter has the base holder type, so the cast is guarded; a holder of any other
        // class is left with nothing bound.
        if (viewHolder instanceof MyHolder) {



            if (ValidateUtil.isNull(data.getLTitle())) {
                ((MyHolder) viewHolder).zi1.setText("");
            } else {
                ((MyHolder) viewHolder).zi1.setText(data.getLTitle());
            }

            if (ValidateUtil.isNull(data.getMemo())) {
                ((MyHolder) viewHolder).zi2.setText("");
            } else {
                ((MyHolder) viewHolder).zi2.setText(data.getMemo());
            }

            if (ValidateUtil.isNull(data.getLType())) {
                ((MyHolder) viewHolder).zi3.setText("");
            } else {

                // LType is a code: "0" shows 文档 (document) and "1" shows 视频 (video); any other
                // non-null value sets no text on zi3.
                if(data.getLType().equals("0")){

                    ((MyHolder) viewHolder).zi3.setText("文档");

                }
                if(data.getLType().equals("1")){

                    ((MyHolder) viewHolder).zi3.setText("视频");

                }
            }

            // Content is unescaped first and then parsed as HTML, so entity-encoded markup such as
            // "&lt;b&gt;" renders as bold text rather than literal tags.
            if (ValidateUtil.isNull(data.getContent())) {
                ((MyHolder) viewHolder).zi4.setText("");
            } else {
                ((MyHolder) viewHolder).zi4.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(data.getContent())));
            }

            // LPath is shown here as plain text and is used again below to choose the image set on
            // tu.
            if (ValidateUtil.isNull(data.getLPath())) {
                ((MyHolder) viewHolder).zi5.setText("");
            } else {
                ((MyHolder) viewHolder).zi5.setText( data.getLPath());
            }

            if (ValidateUtil.isNull(data.getTrnDate())) {
                ((MyHolder) viewHolder).zi6.setText("");
            } else {
                ((MyHolder) viewHolder).zi6.setText( data.getTrnDate());
            }

            if (ValidateUtil.isNull(data.getStaffName())) {
                ((MyHolder) viewHolder).zi7.setText("");
            } else {
                ((MyHolder) viewHolder).zi7.setText( data.getStaffName());
            }

            if (ValidateUtil.isNull(data.getIfClose())) {
                ((MyHolder) viewHolder).zi8.setText("");
            } else {
                // IfClose maps "0" to 否 (no) and "1" to 是 (yes); any other non-null value sets no
                // text on zi8.
                if(data.getIfClose().equals("0")){

                    ((MyHolder) viewHolder).zi8.setText("否");

                }
                if(data.getIfClose().equals("1")){

                    ((MyHolder) viewHolder).zi8.setText("是");

                }
            }

            if (ValidateUtil.isNull(data.getReadCount())) {
                ((MyHolder) viewHolder).zi9.setText("");
            } else {
                ((MyHolder) viewHolder).zi9.setText( data.getReadCount());
            }


            if (ValidateUtil.isNull(data.getIfRead())) {
                ((MyHolder) viewHolder).zi9.setText("");
            } else {
                // IfRead controls visibility only: "0" shows zi11, and any other non-null value
                // hides it with GONE so it takes no space in the row.
                if(data.getIfRead().equals("0")){

                    ((MyHolder) viewHolder).zi11.setVisibility(View.VISIBLE);

                }else{
                    ((MyHolder) viewHolder).zi11.setVisibility(View.GONE);

                }
            }


            // Checking isNull first keeps indexOf off a null path. The match is a substring search
            // anywhere in the path, and only all-lower or all-upper extensions count: "a/clip.MP4"
            // gets shipintu, while "a/clip.Mp4" or a null path falls to wenjiantu.
            if (!ValidateUtil.isNull(data.getLPath()) && (data.getLPath().indexOf(".mp4") != -1 || data.getLPath().indexOf(".MP4") != -1

                    || data.getLPath().indexOf(".avi") != -1 || data.getLPath().indexOf(".AVI") != -1

                    || data.getLPath().indexOf(".mpeg") != -1 || data.getLPath().indexOf(".MPEG") != -1

                    || data.getLPath().indexOf(".mpg") != -1 || data.getLPath().indexOf(".MPG") != -1)

                    ) {

               ((MyHolder)viewHolder).tu.setImageResource(R.mipmap.shipintu);


            } else {
                ((MyHolder)viewHolder).tu.setImageResource(R.mipmap.wenjiantu);

            }

        }
    }
}
