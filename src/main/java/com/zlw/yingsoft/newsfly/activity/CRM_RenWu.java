/*
 * Shows the schedule tasks of one record, named by the GongWen_ID and CRM_BianHao extras, and
 * opens XinZengRiChangRenWu to add one. GetRW runs from onStart, not onCreate, so the list is
 * fetched again each time the screen becomes visible, including after returning from the add
 * screen. The request goes through NewSender_CRM, and its callbacks hand their work to MyPost.post
 * before touching views. XianShi_RenWu then rebuilds every row from renwuhuoqu.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.CRM_RenWu_LieBiao;
import com.zlw.yingsoft.newsfly.network.CRM_RenWu_LieBiao1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.util.ArrayList;

//日程任务
public class CRM_RenWu extends BaseActivity implements View.OnClickListener{
    private ImageView fanhui_rw;
    private String GongWen_ID="";
    private String CRM_BianHao="";
    private LinearLayout renwu_list; //任务列表
    /**
     * Replaced as a whole on each response and read only by XianShi_RenWu.
     */
    private ArrayList<CRM_RenWu_LieBiao> renwuhuoqu=new ArrayList<CRM_RenWu_LieBiao>(); //任务获取
    /**
     * Each rebuild appends the task-number view of every row it inflates.
     */
    private ArrayList<TextView> ren1=new ArrayList<TextView>();  //任务编号
    private Button xinzeng_anniu;    //新增按钮
    private String MC="";
    private ArrayList<String> ren2=new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crm_renwu_activity);
        // getStringExtra returns null when the extra is absent, so these three fields can become
        // null despite their "" defaults.
        GongWen_ID=getIntent().getStringExtra("GongWen_ID");
        CRM_BianHao=getIntent().getStringExtra("CRM_BianHao");
        MC=getIntent().getStringExtra("MC");
        initview();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Placed here so a task added on XinZengRiChangRenWu shows up when the user comes back.
        GetRW(); //日常任务
    }

    private void initview() {
        fanhui_rw = (ImageView) findViewById(R.id.fanhui_rw);
        fanhui_rw.setOnClickListener(this);
        renwu_list= (LinearLayout) findViewById(R.id.renwu_list);
        xinzeng_anniu= (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fanhui_rw:
                finish();
                break;
            // Forwards the same three extras this screen was opened with, so the new task is tied
            // to the same record.
            case R.id.xinzeng_anniu:
                Intent intent = new Intent();
                intent.putExtra("GongWen_ID", GongWen_ID);
                intent.putExtra("CRM_BianHao", CRM_BianHao);
                intent.putExtra("MC", MC);
                intent.setClass(CRM_RenWu.this, XinZengRiChangRenWu.class);
                startActivity(intent);
                break;


        }
    }

    private void GetRW() {
        // The request is built from the two ids read in onCreate.
        final CRM_RenWu_LieBiao1 er=new CRM_RenWu_LieBiao1(GongWen_ID,CRM_BianHao);
        new NewSender_CRM().send(er, new RequestListener<CRM_RenWu_LieBiao>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_RenWu_LieBiao> result, IRequest<?> request) {
                // The result is copied to a final local so the anonymous Runnable can capture it.
                final BaseResultEntity<CRM_RenWu_LieBiao> finalResult = result;

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        // A null payload becomes an empty list, so XianShi_RenWu still runs and
                        // clears the old rows instead of leaving them on screen; a non-null
                        // payload is cast and must be an ArrayList.
                        renwuhuoqu=finalResult.getRespResult()==null ? new ArrayList<CRM_RenWu_LieBiao>() : (ArrayList<CRM_RenWu_LieBiao>) finalResult.getRespResult();
                            XianShi_RenWu();

                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception finalE = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the list is left as it was and only the exception message is
                        // shown.
                        showToast(finalE.getMessage());

                    }
                });
            }
        });

    }

    private void XianShi_RenWu() {
        // Needed because GetRW runs on every onStart; without it each return would add a second
        // copy of every row.
        renwu_list.removeAllViews();
        for(int i=0;i<renwuhuoqu.size();i++){
            CRM_RenWu_LieBiao entity=renwuhuoqu.get(i);
            // Inflating with a null parent means the row's own layout_ attributes are not applied
            // and the LinearLayout's defaults are used when it is added.
            View view= LayoutInflater.from(CRM_RenWu.this).inflate(R.layout.crm_renwu_suipian,null);
            TextView rw1= (TextView) view.findViewById(R.id.rw1);  //任务类型
            TextView rw2= (TextView) view.findViewById(R.id.rw2);  //任务内容
            TextView rw3= (TextView) view.findViewById(R.id.rw3);  //任务执行人
            TextView rw3_1= (TextView) view.findViewById(R.id.rw3_1);  //任务编号
            TextView rw4= (TextView) view.findViewById(R.id.rw4);  //预计完成时间
            TextView rw5= (TextView) view.findViewById(R.id.rw5);  //完成情况
            TextView rw6= (TextView) view.findViewById(R.id.rw6);  //附件
            rw1.setText(entity.getEventType());
            rw2.setText(entity.getEvent());
            rw3.setText(entity.getCYRYStaffName());
            // Start and end dates are joined into one text, for example "A" and "B" become "A~B".
            rw4.setText(entity.getSendDate()+"~"+entity.getEndDate());
            rw5.setText(entity.getMemo());
            rw6.setText(entity.getFileCount());
            rw3_1.setText(entity.getSeqNo());
            ren1.add(rw3_1);   //任务编号
            renwu_list.addView(view);

        }

    }
    //参照人员
    private void CanZhaoRenYuan() {

    }

}
