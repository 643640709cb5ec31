/*
 * Lets the user pick participants and returns their staff numbers and names to the calling screen.
 * GetRY loads a list of groups into list; tapping a group stores its number in LIE_ID, shows its
 * name in bm and calls GetRY again with that number. The search button then calls GetRY2, which
 * asks for staff filtered by the current LIE_ID, getStaffno() and the two typed fields, and lists
 * them in list2 with a checkbox each. Checking or unchecking a box updates FANHUI_ID and
 * FANHUI_MZ, and the confirm button hands both lists back with result code ERWEIMA_ANHAO. Each
 * request shows doalog, and both callbacks dismiss it.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.XZRCRW_CYRYHQ;
import com.zlw.yingsoft.newsfly.entity.XZRCRW_CYRYHQ_ER1;
import com.zlw.yingsoft.newsfly.network.XZRCRW_CYRYHQ1;
import com.zlw.yingsoft.newsfly.network.XZRCRW_CYRYHQ_ER1_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

//参与人界面
public class CYR_1 extends BaseActivity implements View.OnClickListener{
    private ProgressDialog doalog;
    private ImageView yglb_fh;  //返回
    private EditText ygbh;  //员工编号
    private EditText ygmc;  //员工名称
    private TextView bm;  //部门
    private TextView cz_anniu;  //查找按钮
    private LinearLayout bm_anniu,list,list2;
    private Button queren_an;  //确认返回
    private ArrayList<XZRCRW_CYRYHQ> yuangonghuoqu=new ArrayList<XZRCRW_CYRYHQ>();  //员工获取
    /**
     * Shared by the group drill-down and the staff search: whatever group was tapped last scopes
     * the next GetRY2 call.
     */
    private String LIE_ID="";  //列表ID
    private ArrayList<XZRCRW_CYRYHQ_ER1> yuangonghuoqu2=new ArrayList<XZRCRW_CYRYHQ_ER1>();  //员工获取
    private String LIE_ID_M="";  //列表ID
    private String LIE_ID_ID="";//列表ID
    /**
     * Passed as the result code to setResult, so the calling screen must compare against this same
     * number, 22.
     */
    private int ERWEIMA_ANHAO=22;
    /**
     * FANHUI_ID and FANHUI_MZ are kept index-aligned by adding and removing in pairs; they are not
     * cleared by a new search, so choices from earlier searches are kept.
     */
    private ArrayList<String> FANHUI_ID=new ArrayList<String>();   //返回人员ID
    private ArrayList<String> FANHUI_MZ=new ArrayList<String>();    //返回人员名字


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cyr1_layout);
        initview();
        GetRY();
    }

    private void initview() {
        // Created here, before onCreate calls GetRY, because GetRY shows it immediately.
        doalog=ProgressDialog.showDialog(this);
        yglb_fh= (ImageView) findViewById(R.id.yglb_fh);
        yglb_fh.setOnClickListener(this);
        ygbh= (EditText) findViewById(R.id.ygbh);
        ygmc= (EditText) findViewById(R.id.ygmc);
        bm= (TextView) findViewById(R.id.bm);
        bm.setOnClickListener(this);
        bm_anniu= (LinearLayout) findViewById(R.id.bm_anniu);
        bm_anniu.setOnClickListener(this);
        list= (LinearLayout) findViewById(R.id.list);
        list2= (LinearLayout) findViewById(R.id.list2);
        cz_anniu= (TextView) findViewById(R.id.cz_anniu);
        cz_anniu.setOnClickListener(this);
        queren_an= (Button) findViewById(R.id.queren_an);
        queren_an.setOnClickListener(this);




    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.yglb_fh:  //返回
                finish();
                break;
            case R.id.bm:
                // Tapping the department label toggles the group list open or closed.
                if(list.getVisibility()==view.VISIBLE){
                    list.setVisibility(view.GONE);
                }else{
                    list.setVisibility(view.VISIBLE);
                }

                // Resets the scope, so the groups are fetched again with an empty id, as on first
                // load; bm keeps its previous text.
                LIE_ID="";
                GetRY();
                break;
            case R.id.cz_anniu:
                    // The group list is hidden so the staff results in list2 are visible; the
                    // search uses whatever LIE_ID holds at this moment.
                    list.setVisibility(view.GONE);
                    GetRY2();
                break;
            case R.id.queren_an:  //确认
                Intent intent=new Intent();
                // An ArrayList<String> matches putExtra(String, Serializable), so both lists
                // travel as Serializable extras.
                intent.putExtra("FANHUI_ID",FANHUI_ID);  //参与人返回ID
                intent.putExtra("FANHUI_MZ",FANHUI_MZ);  //参与人返回名字
                setResult(ERWEIMA_ANHAO,intent);
                finish();
                break;

        }

    }
    //获取部门界面
    private void GetRY() {
        doalog.show();
        final XZRCRW_CYRYHQ1 cyryhq=new XZRCRW_CYRYHQ1(LIE_ID);
        new NewSender_CRM().send(cyryhq, new RequestListener<XZRCRW_CYRYHQ>() {
            @Override
            public void onReceived(BaseResultEntity<XZRCRW_CYRYHQ> result, IRequest<?> request) {
                final BaseResultEntity<XZRCRW_CYRYHQ> finalResult = result;

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        // The whole group list is replaced by the response, which is cast and must
                        // be an ArrayList.
                        yuangonghuoqu=(ArrayList<XZRCRW_CYRYHQ>) finalResult.getRespResult();
                        // Dismissed before the list is rebuilt, so the dialog closes even while
                        // the rows are being drawn.
                        doalog.dismiss();
                        XianShi();

                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception finalE = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(finalE.getMessage());

                    }
                });
            }
        });


    }

    private void XianShi() {
        // Clears the previous level, so after a tap only the groups returned for the tapped number
        // are shown.
        list.removeAllViews();
        for(int i=0;i<yuangonghuoqu.size();i++){
            final XZRCRW_CYRYHQ entity=yuangonghuoqu.get(i);
            View view= LayoutInflater.from(CYR_1.this).inflate(R.layout.renyuanliebiao_suipian,null);
            TextView view1= (TextView) view.findViewById(R.id.zi);
            view1.setText(entity.getGroupName());
            list.addView(view);

            // Each row's listener captures its own entity, so a tap drills into that group.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Besides fetching the next level, this number becomes the scope of the staff
                    // search.
                    LIE_ID=entity.getGroupNo();
                    bm.setText(entity.getGroupName());
                    GetRY();
                }
            });

        }

    }
    //员工列表
    private void GetRY2() {
        doalog.show();
        // The text fields are read at the moment of the click; empty fields are sent as empty
        // strings.
        final XZRCRW_CYRYHQ_ER1_1 er1_=new XZRCRW_CYRYHQ_ER1_1(LIE_ID,getStaffno(),ygbh.getText().toString(),ygmc.getText().toString());
        new NewSender_CRM().send(er1_, new RequestListener<XZRCRW_CYRYHQ_ER1>() {
            @Override
            public void onReceived(BaseResultEntity<XZRCRW_CYRYHQ_ER1> result, IRequest<?> request) {
                final BaseResultEntity<XZRCRW_CYRYHQ_ER1> finalResult = result;

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        yuangonghuoqu2=(ArrayList<XZRCRW_CYRYHQ_ER1>) finalResult.getRespResult();
                        doalog.dismiss();
                        XianShi2();

                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception finalE = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(finalE.getMessage());

                    }
                });
            }
        });

    }

    private void XianShi2() {
        // Only the rows are cleared; selections already stored in FANHUI_ID and FANHUI_MZ stay.
        list2.removeAllViews();
        for(int i=0;i<yuangonghuoqu2.size();i++){
            final XZRCRW_CYRYHQ_ER1 entity=yuangonghuoqu2.get(i);
            View view= LayoutInflater.from(CYR_1.this).inflate(R.layout.renyuanliebiao2_suipian,null);
            TextView view1= (TextView) view.findViewById(R.id.ry1);  //员工ID
            TextView view2= (TextView) view.findViewById(R.id.ry2);  //员工名字
            TextView view3= (TextView) view.findViewById(R.id.ry3);  //员工部门
            TextView view4= (TextView) view.findViewById(R.id.ry4);  //员工职位
            CheckBox xuanze= (CheckBox) view.findViewById(R.id.xuanze);//单选按钮
            view1.setText(entity.getStaffNo());
            view2.setText(entity.getStaffName());
            view3.setText(entity.getDeptname());
            // A title that is the literal text "null" is shown blank instead of printing that
            // word.
            if(entity.getTitlename().equals("null")){
                view4.setText("");
            }else{
                view4.setText(entity.getTitlename());
            }

            list2.addView(view);
            // Each checkbox captures its own entity, and its state is not restored from FANHUI_ID,
            // so a staff member who reappears in a new search shows unchecked.
            xuanze.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Both fields are overwritten on every toggle, checked or not, so they
                        // always hold the staff member toggled last.
                        LIE_ID_ID=entity.getStaffNo();
                        LIE_ID_M=entity.getStaffName();
                        //如果选择了复选框，加入
                    if(isChecked){
                        if(FANHUI_ID.size()<1){
                            FANHUI_ID.add(LIE_ID_ID);
                        }else{
                            FANHUI_ID.add(LIE_ID_ID);
                        }
                        if(FANHUI_MZ.size()<1){
                            FANHUI_MZ.add(LIE_ID_M);
                        }else{
                            FANHUI_MZ.add(LIE_ID_M);
                        }
                    }else{
                        if(FANHUI_ID.size()<1){
                            FANHUI_ID.remove(LIE_ID_ID);
                        }else{
                            FANHUI_ID.remove(LIE_ID_ID);
                        }
                        if(FANHUI_MZ.size()<1){
                            FANHUI_MZ.remove(LIE_ID_M);
                        }else{
                            FANHUI_MZ.remove(LIE_ID_M);
                        }

                    }
                }
            });

        }
    }
}
