/*
 * Shows one document, picked by the BIANHAO intent extra, and lets the current approver act on it.
 * onCreate starts five asynchronous requests: the approver flow list (from initview), header, line
 * items, review history and, on demand, the submits. Each callback hands its work to the UI thread
 * through MyPost.post before touching views or fields. Two buttons depend on the header's IfPost
 * and FlowState: the send button, and the review panel, which also needs SY_ShenHeRen_ID to
 * contain the current staff number. The header and the flow list can arrive in either order, so
 * both callbacks apply the panel check. A successful send or review submit closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BJDDCk_FaChu;
import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.LiuChengEntity;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuChengHuoQv;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuCheng_ShenHe;
import com.zlw.yingsoft.newsfly.network.BJDDCk_FaChu1;
import com.zlw.yingsoft.newsfly.network.DD_BaoJia_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.DD_BaoJia_ZB_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.LiuChengRequest;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuChengHuoQv1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_CheDiBoHui1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ShenHe1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ZhuJiBoHui1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * One onClick serves all five clickable views, because each is registered with this activity as
 * its listener in initview.
 */
public class DingDan_Activity extends BaseActivity implements View.OnClickListener{
    /**
     * One dialog shared by Get_XQ, Get_ZB_XQ, GetShenHeLiuCheng and the three review submits. Each
     * of them calls show() and later dismiss() on its own, so the first response to land hides the
     * dialog even while other requests are still pending.
     */
    private ProgressDialog  doalog;
    /**
     * Replaced in onCreate by the intent extra, which is null when the caller did not supply it.
     * The "" default only lasts until then.
     */
    private String BIANHAO="";
    /**
     * Stays null until the Get_XQ response arrives. getLiuChengList tests it for null to tell
     * whether the header has already been applied.
     */
    private DD_BaoJia_XQ_GET baojia_xq_get;
    private ArrayList<DD_BaoJia_ZB_XQ_GET> baojia_zb_xq_get=new ArrayList<>();
    private ArrayList<ShenHeLiuChengHuoQv> shenheliuchenghuoqv=new ArrayList<>();
    private ArrayList<ShenHeLiuCheng_ShenHe> shenheliucheng_shenhe=new ArrayList<>();
    /**
     * Document type code passed first to the review-flow requests and handed to the forward
     * screen. The header, line and flow-list requests pass the same "08" as a literal instead.
     */
    private String BIANHAO1="08";
    private ArrayList<BJDDCk_FaChu> fachu=new ArrayList<>();
    private ArrayList<LiuChengEntity> liuchenglist=new ArrayList<>();
    /**
     * Staff number taken from the flow list. It gates the review panel: the panel shows only when
     * this string contains getStaffno(), found by indexOf.
     */
    private String SY_ShenHeRen_ID="";

    private Button bj_fanhui,baojia_fachu,baocun_anniu;
    private EditText shenhebohui_neirong;
    private TextView bjxq_2,bjxq_3,bjxq_4,bjxq_5,bjxq_6,bjxq_7,bjxq_8,bjxq_9,bjxq_9_1,bjxq_9_2,bjxq_sss,bjxq_10,bjxq_11,bjxq_12;
    private TextView bjxq_3_0,bjxq_7_0;
    /**
     * zibiao_kuang holds one inflated row per line item, shenheliucheng_huoqvkuang one row per
     * history step, and shenhenran is the review panel whose visibility the header and flow-list
     * callbacks decide.
     */
    private LinearLayout zibiao_kuang,shenhenran,shenheliucheng_huoqvkuang;
    private TextView shenhe_bohui_1,shenhe_bohui_2,shenhe_bohui_3,shenhe_zhuanfa_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BIANHAO must be read before initview, because initview ends by calling getLiuChengList,
        // which sends BIANHAO with its request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dingdan_xiangqing);
        BIANHAO=this.getIntent().getStringExtra("BIANHAO");
        // initview also creates doalog, which Get_XQ, Get_ZB_XQ and GetShenHeLiuCheng call show()
        // on, so it has to run before them.
        initview();
        Get_XQ();
        Get_ZB_XQ();
        // The try only covers exceptions thrown while GetShenHeLiuCheng builds and sends its
        // request. Failures reported later arrive through onError instead.
        try{
            GetShenHeLiuCheng();
        }
        catch (Exception e){
            showDialog(null,e.getMessage(),null);
        }

    }
    /**
     * Binds every view and registers the clickable ones. It sets up the dialog before the requests
     * that use it, and finally starts the flow-list request.
     */
    private void initview(){
        doalog=ProgressDialog.showDialog(this);
        bj_fanhui=(Button)findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        bjxq_2=(TextView)findViewById(R.id.bjxq_2);
        bjxq_3=(TextView)findViewById(R.id.bjxq_3);
        bjxq_4=(TextView)findViewById(R.id.bjxq_4);
        bjxq_5=(TextView)findViewById(R.id.bjxq_5);
        bjxq_6=(TextView)findViewById(R.id.bjxq_6);
        bjxq_7=(TextView)findViewById(R.id.bjxq_7);
        bjxq_3_0=(TextView)findViewById(R.id.bjxq_3_0);
        bjxq_7_0=(TextView)findViewById(R.id.bjxq_7_0);
        bjxq_8=(TextView)findViewById(R.id.bjxq_8);
        bjxq_9=(TextView)findViewById(R.id.bjxq_9);
        bjxq_9_1=(TextView)findViewById(R.id.bjxq_9_1);
        bjxq_9_2=(TextView)findViewById(R.id.bjxq_9_2);
        bjxq_sss=(TextView)findViewById(R.id.bjxq_sss);
        bjxq_10=(TextView)findViewById(R.id.bjxq_10);
        bjxq_11=(TextView)findViewById(R.id.bjxq_11);
        bjxq_12=(TextView)findViewById(R.id.bjxq_12);
        zibiao_kuang=(LinearLayout)findViewById(R.id.zibiao_kuang);
        shenhenran=(LinearLayout)findViewById(R.id.shenhenran);
        baojia_fachu=(Button)findViewById(R.id.baojia_fachu);
        baojia_fachu.setOnClickListener(this);
        shenhebohui_neirong=(EditText)findViewById(R.id.shenhebohui_neirong);
        shenheliucheng_huoqvkuang=(LinearLayout)findViewById(R.id.shenheliucheng_huoqvkuang);
        shenhe_bohui_1=(TextView)findViewById(R.id.shenhe_bohui_1);
        shenhe_bohui_1.setOnClickListener(this);
        shenhe_bohui_2=(TextView)findViewById(R.id.shenhe_bohui_2);
        shenhe_bohui_2.setOnClickListener(this);
        shenhe_bohui_3=(TextView)findViewById(R.id.shenhe_bohui_3);
        shenhe_bohui_3.setOnClickListener(this);
        shenhe_zhuanfa_4=(TextView)findViewById(R.id.shenhe_zhuanfa_4);
        shenhe_zhuanfa_4.setOnClickListener(this);
        // The flow-list request goes out here, after shenhenran is bound, because its callback may
        // set that view's visibility.
        getLiuChengList();
    }
    @Override
    public void onClick(View v) {
        // Routes taps: back closes the screen, baojia_fachu sends the document, and the next three
        // each submit the memo text through a different review request. The last opens the forward
        // screen.
        switch(v.getId()){
            case R.id.bj_fanhui:
                this.finish();
                break;
            case R.id.baojia_fachu:
                FaChu_FF();
                break;
            case R.id.shenhe_bohui_1:
                SetShenHE();
                break;
            case R.id.shenhe_bohui_2:
                SetShenZhuJiBoHui();
                break;
            case R.id.shenhe_bohui_3:
                SetShenCheDiBoHui();
                break;
            case R.id.shenhe_zhuanfa_4:
                // The forward screen receives the same document number and type code this screen
                // uses. It is started for a result with request code 99.
                Intent tiaozhuan=new Intent();
                tiaozhuan.setClass(this,DaiShenDanJu_XiangQing_ZhuanFa.class);
                tiaozhuan.putExtra("BIANHAO",BIANHAO);
                tiaozhuan.putExtra("BIANHAO1",BIANHAO1);
                startActivityForResult(tiaozhuan,99);
                break;
        }
    }
    /**
     * Fetches the approver flow for this document. It keeps the staff number of the last flow
     * entry in SY_ShenHeRen_ID and may reveal the review panel. It neither shows nor dismisses
     * doalog, and on error it only shows a toast.
     */
    private void getLiuChengList(){
        LiuChengRequest liuChengRequest=new LiuChengRequest(getToKen(),"08",BIANHAO);
        NewSender newSender=new NewSender();
        newSender.send(liuChengRequest, new RequestListener<LiuChengEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<LiuChengEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable()  {
                    @Override
                    public void run() {
                        // Raw cast of the response list. Whatever type getRespResult returns is
                        // stored here unchecked.
                        DingDan_Activity.this.liuchenglist=(ArrayList)result.getRespResult();
                        // An empty or null list leaves SY_ShenHeRen_ID as it was. On first load it
                        // stays "", which keeps the review panel hidden in Get_XQ.
                        if(liuchenglist==null||liuchenglist.size()==0){
                        }else {
                            // Each pass overwrites the field, so only the last entry counts. For
                            // example, entries with AuStaffNo "A", "B" and "C" leave
                            // SY_ShenHeRen_ID as "C".
                            for(int i=0;i<liuchenglist.size();i++){
                                LiuChengEntity liuchengList__CArray=liuchenglist.get(i);
                                DingDan_Activity.this.SY_ShenHeRen_ID=liuchengList__CArray.getAuStaffNo();
                            }
                        }
                        // If the detail response already arrived, show the review panel now for
                        // the current approver.
                        if(baojia_xq_get!=null&&!"1".equals(baojia_xq_get.getIfPost())
                                &&!"0".equals(baojia_xq_get.getFlowState())&&!"-0".equals(baojia_xq_get.getFlowState())
                                &&!ValidateUtil.isNull(SY_ShenHeRen_ID)&&SY_ShenHeRen_ID.indexOf(getStaffno())!=-1){
                            // This branch only ever sets the panel VISIBLE; hiding it is left to
                            // Get_XQ.
                            shenhenran.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            @Override
            public void onError(final Exception e, IRequest<?> request){
                MyPost.post(new Runnable()  {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
    /**
     * Loads the document header, sets the send and review visibility from it, and fills the header
     * text views. A missing value becomes an empty string rather than stale text.
     */
    private void Get_XQ(){
        doalog.show();
        DD_BaoJia_XQ_GET1 baojia_xq_get1=new DD_BaoJia_XQ_GET1(getToKen(),BIANHAO,"08");
        NewSender newSender=new NewSender();
        newSender.send(baojia_xq_get1, new RequestListener<DD_BaoJia_XQ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<DD_BaoJia_XQ_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Assigned before the visibility checks, so a flow-list response landing
                        // later sees a non-null header and can re-run the panel test.
                        baojia_xq_get=result.getRespSingResult();
                        // IfPost "1" takes precedence: both the send button and the review panel
                        // are hidden whatever FlowState holds.
                        if(baojia_xq_get.getIfPost().equals("1")){
                            baojia_fachu.setVisibility(View.GONE);
                            shenhenran.setVisibility(View.GONE);
                        }else if(baojia_xq_get.getFlowState().equals("0")||baojia_xq_get.getFlowState().equals("-0")){
                            baojia_fachu.setVisibility(View.VISIBLE);
                            shenhenran.setVisibility(View.GONE);
                        }else{
                            baojia_fachu.setVisibility(View.GONE);
                            // An empty SY_ShenHeRen_ID hides the review panel. This field is
                            // filled by getLiuChengList's response, which shows the panel for the
                            // current approver if it lands after this detail response.
                            if (ValidateUtil.isNull(SY_ShenHeRen_ID)){
                                shenhenran.setVisibility(View.GONE);
                            }else {
                                // This is a containment test rather than equality. For example, an
                                // SY_ShenHeRen_ID of "0105" matches a staff number of "105".
                                if (SY_ShenHeRen_ID.indexOf(getStaffno()) !=-1){
                                    shenhenran.setVisibility(View.VISIBLE);
                                }else {
                                    shenhenran.setVisibility(View.GONE);
                                }
                            }
                        }
                        // DocNo is written to two views, bjxq_3_0 and bjxq_2, by the two checks
                        // that follow.
                        if(ValidateUtil.isNull(baojia_xq_get.getDocNo())){
                            bjxq_3_0.setText("");
                        }else{
                            bjxq_3_0.setText(baojia_xq_get.getDocNo());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getDocNo())){
                            bjxq_2.setText("");
                        }else{
                            bjxq_2.setText(baojia_xq_get.getDocNo());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getOrderDate())){
                            bjxq_7_0.setText("");
                        }else{
                            // substring(0,10) keeps only the first ten characters of the returned
                            // order date. TrnDate below is cut the same way.
                            bjxq_7_0.setText(baojia_xq_get.getOrderDate().substring(0,10));
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getTrnDate())){
                            bjxq_3.setText("");
                        }else{
                            bjxq_3.setText(baojia_xq_get.getTrnDate().substring(0,10));
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getCusName())){
                            bjxq_4.setText("");
                        }else{
                            bjxq_4.setText(baojia_xq_get.getCusName());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getLinkMan())){
                            bjxq_5.setText("");
                        }else{
                            bjxq_5.setText(baojia_xq_get.getLinkMan());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getTel1())){
                            bjxq_6.setText("");
                        }else{
                            bjxq_6.setText(baojia_xq_get.getTel1());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getStaffName())){
                            bjxq_7.setText("");
                        }else{
                            bjxq_7.setText(baojia_xq_get.getStaffName());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getDocType())){
                            bjxq_8.setText("");
                        }else{
                            bjxq_8.setText(baojia_xq_get.getDocType());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getAddress())){
                            bjxq_9.setText("");
                        }else{
                            bjxq_9.setText(baojia_xq_get.getAddress());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getLinkTel())){
                            bjxq_9_1.setText("");
                        }else{
                            bjxq_9_1.setText(baojia_xq_get.getLinkTel());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getShouHName())){
                            bjxq_9_2.setText("");
                        }else{
                            bjxq_9_2.setText(baojia_xq_get.getShouHName());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getDistribution())){
                            bjxq_sss.setText("");
                        }else{
                            bjxq_sss.setText(baojia_xq_get.getDistribution());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getTAmountTrn())){
                            bjxq_10.setText("");
                        }else{
                            bjxq_10.setText(baojia_xq_get.getTAmountTrn());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getTaxAmountTrn())){
                            bjxq_11.setText("");
                        }else{
                            bjxq_11.setText(baojia_xq_get.getTaxAmountTrn());
                        }
                        if(ValidateUtil.isNull(baojia_xq_get.getMemo())){
                            bjxq_12.setText("");
                        }else{
                            bjxq_12.setText(baojia_xq_get.getMemo());
                        }
                        // Dismissed only after every field is filled. Because the dialog is
                        // shared, this can also hide it while the line-item or history request is
                        // still running.
                        doalog.dismiss();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Loads the line items for the same document and type code. It stores the returned list and
     * rebuilds the rows through XianShi. On error the rows stay as they were, and a toast shows
     * the message.
     */
    private void Get_ZB_XQ(){
        doalog.show();
        DD_BaoJia_ZB_XQ_GET1 baojia_zb_xq_get1=new DD_BaoJia_ZB_XQ_GET1(getToKen(),BIANHAO,"08");
        NewSender newSender=new NewSender();
        newSender.send(baojia_zb_xq_get1, new RequestListener<DD_BaoJia_ZB_XQ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<DD_BaoJia_ZB_XQ_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the whole list, so XianShi always renders exactly the latest
                        // response.
                        DingDan_Activity.this.baojia_zb_xq_get=(ArrayList)result.getRespResult();
                        doalog.dismiss();
                        XianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the line-item area from baojia_zb_xq_get. Clearing it first means a repeat call
     * does not append duplicate rows. An empty list leaves the area blank.
     */
    private void XianShi(){
        zibiao_kuang.removeAllViews();
        for(int i=0;i<baojia_zb_xq_get.size();i++){
            DD_BaoJia_ZB_XQ_GET baojiaget=baojia_zb_xq_get.get(i);
            // Inflated with a null parent, so the fragment root's layout_ attributes are not
            // applied. addView then gives the row the container's default layout params.
            View aggregationRoot = LayoutInflater.from(this).inflate(R.layout.baojia_zibao_xqsuipian,null);
            LinearLayout leiyuandanhaokuang=(LinearLayout)aggregationRoot.findViewById(R.id.leiyuandanhaokuang);
            TextView zibiao0=(TextView)aggregationRoot.findViewById(R.id.zibiao0);
            TextView zibiao1=(TextView)aggregationRoot.findViewById(R.id.zibiao1);
            TextView zibiao2=(TextView)aggregationRoot.findViewById(R.id.zibiao2);
            TextView zibiao3=(TextView)aggregationRoot.findViewById(R.id.zibiao3);
            TextView zibiao4=(TextView)aggregationRoot.findViewById(R.id.zibiao4);
            TextView zibiao5=(TextView)aggregationRoot.findViewById(R.id.zibiao5);
            TextView zibiao6=(TextView)aggregationRoot.findViewById(R.id.zibiao6);
            TextView zibiao7=(TextView)aggregationRoot.findViewById(R.id.zibiao7);
            TextView zibiao8=(TextView)aggregationRoot.findViewById(R.id.zibiao8);
            TextView zibiao9=(TextView)aggregationRoot.findViewById(R.id.zibiao9);
            TextView zibiao10=(TextView)aggregationRoot.findViewById(R.id.zibiao10);
            // The source-document row is forced visible on every line, whether or not FromDocNo is
            // empty.
            leiyuandanhaokuang.setVisibility(View.VISIBLE);
            if(ValidateUtil.isNull(baojiaget.getFromDocNo())){
                zibiao0.setText("");
            }else{
                zibiao0.setText(baojiaget.getFromDocNo());
            }
            if(ValidateUtil.isNull(baojiaget.getStkNo())){
                zibiao1.setText("");
            }else{
                zibiao1.setText(baojiaget.getStkNo());
            }
            if(ValidateUtil.isNull(baojiaget.getStkName())){
                zibiao2.setText("");
            }else{
                // The name is unescaped first and then rendered as HTML. For example,
                // "&lt;b&gt;X&lt;/b&gt;" becomes "<b>X</b>" and shows as a bold X.
                zibiao2.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(baojiaget.getStkName())));
            }
            if(ValidateUtil.isNull(baojiaget.getOldPrice())){
                zibiao3.setText("");
            }else{
                zibiao3.setText(baojiaget.getOldPrice());
            }
            if(ValidateUtil.isNull(baojiaget.getUnit())){
                zibiao4.setText("");
            }else{
                zibiao4.setText(baojiaget.getUnit());
            }
            if(ValidateUtil.isNull(baojiaget.getTrnQty())){
                zibiao5.setText("");
            }else{
                zibiao5.setText(baojiaget.getTrnQty());
            }
            if(ValidateUtil.isNull(baojiaget.getPrice())){
                zibiao6.setText("");
            }else{
                zibiao6.setText(baojiaget.getPrice());
            }
            if(ValidateUtil.isNull(baojiaget.getTaxRate())){
                zibiao7.setText("");
            }else{
                zibiao7.setText(baojiaget.getTaxRate());
            }
            if(ValidateUtil.isNull(baojiaget.getDiscountRate())){
                zibiao8.setText("");
            }else{
                zibiao8.setText(baojiaget.getDiscountRate());
            }
            if(ValidateUtil.isNull(baojiaget.getSubTotal())){
                zibiao9.setText("");
            }else{
                zibiao9.setText(baojiaget.getSubTotal());
            }
            if(ValidateUtil.isNull(baojiaget.getMemo())){
                zibiao10.setText("");
            }else{
                zibiao10.setText(baojiaget.getMemo());
            }
            // Rows are added in list order, so the on-screen order follows the server's order.
            zibiao_kuang.addView(aggregationRoot);
        }
    }
    /**
     * Sends the document using the current staff number, without showing doalog. On success it
     * shows a toast and closes the screen. On error the screen stays open for another try.
     */
    private void FaChu_FF(){
        BJDDCk_FaChu1 chuRequest=new BJDDCk_FaChu1(getToKen(),"08",BIANHAO,getStaffno());
        NewSender newSender=new NewSender();
        newSender.send(chuRequest, new RequestListener<BJDDCk_FaChu>() {
            @Override
            public void onReceived(final BaseResultEntity<BJDDCk_FaChu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        DingDan_Activity.this.fachu=(ArrayList)result.getRespResult();
                        showToast("发出成功");
                        DingDan_Activity.this.finish();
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
    /**
     * Loads the review history. Its argument order is type code then document number, the reverse
     * of the header and line requests.
     */
    private void GetShenHeLiuCheng(){
        doalog.show();
        ShenHeLiuChengHuoQv1 shenhe1=new ShenHeLiuChengHuoQv1(getToKen(),BIANHAO1,BIANHAO);
        NewSender newSender=new NewSender();
        newSender.send(shenhe1, new RequestListener<ShenHeLiuChengHuoQv>() {
            @Override
            public void onReceived(final BaseResultEntity<ShenHeLiuChengHuoQv> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        // The list is stored before ShenHeXianShi reads it, because the rendering
                        // loop iterates over this field.
                        DingDan_Activity.this.shenheliuchenghuoqv=(ArrayList)result.getRespResult();
                        ShenHeXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // An error here only dismisses the dialog. No message is shown, and the
                        // history area keeps whatever rows it had, which on first load is none.
                        doalog.dismiss();
                    }
                });
            }
        });
    }
    /**
     * Rebuilds the history area with one inflated row per step, in response order. Clearing first
     * prevents duplicates if it is called again.
     */
    private void ShenHeXianShi(){
        shenheliucheng_huoqvkuang.removeAllViews();
        for(int i=0;i<shenheliuchenghuoqv.size();i++){
            ShenHeLiuChengHuoQv shenhe=shenheliuchenghuoqv.get(i);
            View aggregationRoot = LayoutInflater.from(this).inflate(R.layout.shenheliucheng_suipian,null);
            TextView textlc_1=(TextView)aggregationRoot.findViewById(R.id.textlc_1);
            TextView textlc_2=(TextView)aggregationRoot.findViewById(R.id.textlc_2);
            TextView textlc_3=(TextView)aggregationRoot.findViewById(R.id.textlc_3);
            TextView textlc_4=(TextView)aggregationRoot.findViewById(R.id.textlc_4);
            TextView textlc_5=(TextView)aggregationRoot.findViewById(R.id.textlc_5);
            textlc_1.setText(shenhe.getAuName());
            textlc_2.setText(shenhe.getStaffName());
            // Only the audit date goes through the isNull check. The step name, staff name and
            // memo are passed to setText exactly as returned.
            if(ValidateUtil.isNull(shenhe.getAuditDate())){
                textlc_3.setText("");
            }else{
                textlc_3.setText(shenhe.getAuditDate());
            }
            textlc_4.setText(shenhe.getMemo());
            // The state text is unescaped and then HTML-rendered, the same way line-item names
            // are, so markup sent as entities displays formatted.
            textlc_5.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(shenhe.getStateT())));
            shenheliucheng_huoqvkuang.addView(aggregationRoot);
        }
    }
    /**
     * Submits a review using the current staff number and the text in shenhebohui_neirong, which
     * goes out as "" when the box is empty. On success it shows a toast and closes the screen. On
     * error the typed text is kept so the user can retry.
     */
    private void SetShenHE(){
        doalog.show();
        ShenHeLiuCheng_ShenHe1 shenhe1=new ShenHeLiuCheng_ShenHe1(getToKen(),BIANHAO1,BIANHAO,getStaffno(),
                shenhebohui_neirong.getText().toString());
        NewSender newSender=new NewSender();
        newSender.send(shenhe1, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(final BaseResultEntity<ShenHeLiuCheng_ShenHe> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        // The response is stored just before finish(), so this screen reads
                        // nothing from it afterwards.
                        DingDan_Activity.this.shenheliucheng_shenhe=(ArrayList)result.getRespResult();
                        showToast("审核提交成功");
                        DingDan_Activity.this.finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
    /**
     * Same shape as SetShenHE: same arguments, same dialog handling and the same close-on-success.
     * Only the request class and the success toast differ.
     */
    private void SetShenZhuJiBoHui(){
        doalog.show();
        ShenHeLiuCheng_ZhuJiBoHui1 shenhezhuji=new ShenHeLiuCheng_ZhuJiBoHui1(getToKen(),BIANHAO1,BIANHAO,getStaffno(),
                shenhebohui_neirong.getText().toString());
        NewSender newSender=new NewSender();
        newSender.send(shenhezhuji, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(final BaseResultEntity<ShenHeLiuCheng_ShenHe> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        DingDan_Activity.this.shenheliucheng_shenhe=(ArrayList)result.getRespResult();
                        showToast("逐级驳回提交成功");
                        DingDan_Activity.this.finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
    /**
     * Third review action, built like SetShenHE and SetShenZhuJiBoHui. It uses its own request
     * class and success toast, and sends the same memo text and staff number.
     */
    private void SetShenCheDiBoHui(){
        doalog.show();
        ShenHeLiuCheng_CheDiBoHui1 shenhe1=new ShenHeLiuCheng_CheDiBoHui1(getToKen(),BIANHAO1,BIANHAO,getStaffno(),
                shenhebohui_neirong.getText().toString());
        NewSender newSender=new NewSender();
        newSender.send(shenhe1, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(final BaseResultEntity<ShenHeLiuCheng_ShenHe> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        DingDan_Activity.this.shenheliucheng_shenhe=(ArrayList)result.getRespResult();
                        showToast("彻底驳回提交成功");
                        // Closing on success means a second tap cannot resend the same review from
                        // this screen.
                        DingDan_Activity.this.finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
