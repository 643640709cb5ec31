/*
 * Shows one order's details and lets the user edit or delete it. The caller passes an OrderEntity
 * parcelable under the extra "entity". The activity then asks the server for the full record by
 * its doc number and fills the text views inside Runnables handed to MyPost.post. The edit button
 * forwards the same entity to EditOrderActivity and closes this screen. The delete button asks for
 * confirmation, sends DeleteOrderRequest with the doc number, and closes the screen once any
 * response arrives.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.network.DeleteOrderRequest;
import com.zlw.yingsoft.newsfly.network.PipTbConstructRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Filled from the server's record in initdata, except destinedate, which is taken from the
     * passed-in entity.
     */
    private TextView quyu,destinedate,customer_name,install_adress,community,supervision,linkman,linkphone,rechannelname,
    type,require,destinemoney,inlinkman,inlinkphone;
    private TextView text;
    private String strall;
    private String strType="";
    private String str0="0000",str1="0",str2="0",str3="0",str4="0",str5="0",str6="0",
            str7="0",str8="0",str9="0";
    private Button edit,delete,reback;
    private LinearLayout detail_lineat_layout;
    /**
     * The order handed over by the calling screen. It supplies the doc number for both requests,
     * the status that decides the layout's visibility, and the booking date.
     */
    private OrderEntity entity;
    private ProgressDialog dialog;
    /**
     * The record returned by PipTbConstructRequest, set only when a response is received.
     */
    private OrderEntity order;
    /**
     * Used both to parse and to print the booking date. DateFormat.parse(String) stops after the
     * pattern, so any trailing time part is dropped when the value is reprinted.
     */
    private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paidan_orderdetaillayout);
        // The extras must carry "entity". If the bundle is null, entity stays null and initview
        // fails on entity.getStatus().
        Bundle bundle=getIntent().getExtras();
        if(null!=bundle){
            entity=bundle.getParcelable("entity");
        }
        // initview must run first because initdata shows the dialog it creates and writes into the
        // views it binds.
        initview();
        initdata();
        initliense();

    }

    private void initliense() {
        delete.setOnClickListener(this);
        reback.setOnClickListener(this);
        edit.setOnClickListener(this);
    }

    /**
     * Requests the full record for entity's doc number, with every filter empty and page "1", size
     * "1". The single result is then read with getRespSingResult rather than as a list.
     */
    private void initdata() {
        dialog.show();
        PipTbConstructRequest request=new PipTbConstructRequest(getToKen(),entity.getDocNo(),"","","","",
                "","","","1","1");
        NewSender sender=new NewSender();
        sender.send(request, new RequestListener<OrderEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<OrderEntity> result, IRequest<?> request) {
                // Every view update and dialog dismissal in this class is wrapped in a Runnable
                // given to MyPost.post rather than run directly in the callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        order= result.getRespSingResult();
                        try {
                            // The date comes from the entity passed in, not from the server's
                            // record. A value that does not match yyyy-MM-dd throws
                            // ParseException, which is only logged, and the view keeps its layout
                            // text.
                            destinedate.setText(format.format(format.parse(entity.getDestineDate1())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        quyu.setText(order.getAreaName());
                        customer_name.setText(order.getBusSource());
                        install_adress.setText(order.getFixAddress());
                        community.setText(order.getCommunity());
                        supervision.setText(order.getSupervision());
                        linkman.setText(order.getLinkMan());
                        linkphone.setText(order.getLinkPhone());
                        inlinkman.setText(order.getLinkInMan());
                        inlinkphone.setText(order.getLinkInPhone());
                        rechannelname.setText(order.getRechannelName());
                        require.setText(order.getRequire());
                        destinemoney.setText(order.getDestineMoney());
                        // The type label is the server's TypeName as it stands.
                        type.setText(order.getTypeName());

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void initType() {
        strall=entity.getType();
        str0=strall.substring(0,4);
        if(str0.equals("1000")){
            strType=strType+getResources().getString(R.string.a_guan)+"、";
        }
        str1=strall.substring(4,5);
        if(str1.equals("1")){
            strType=strType+getResources().getString(R.string.gerrn_ppr_guan)+"、";
        }
        str2=strall.substring(5,6);
        if(str2.equals("1")){
            strType=strType+getResources().getString(R.string.write_ppr_guan)+"、";
        }
        str3=strall.substring(6,7);
        if(str3.equals("1")){
            strType=strType+getResources().getString(R.string.green_fppr_guan)+"、";
        }
        str4=strall.substring(7,8);
        if(str4.equals("1")){
            strType=strType+getResources().getString(R.string.write_fppr_guan)+"、";
        }
        str5=strall.substring(8,9);
        if(str5.equals("1")){
            strType=strType+getResources().getString(R.string.write_namikangjun_guan)+"、";
        }
        str6=strall.substring(9,10);
        if(str6.equals("1")){//保温套
            strType=strType+getResources().getString(R.string.baowentao)+"、";
        }
        str7=strall.substring(10,11);
        if(str7.equals("1")){//其他
            strType=strType+getResources().getString(R.string.others)+"、";
        }
        str8=strall.substring(11,12);
        if(str8.equals("1")){//双色管
            strType=strType+getResources().getString(R.string.shuangseguan)+"、";
        }
        str9=strall.substring(12,13);
        if(str9.equals("1")){
            strType=strType+getResources().getString(R.string.shuangseguan_zero)+"、";
        }
        type.setText(strType);
    }

    /**
     * Creates the progress dialog and binds every view before any request runs.
     */
    private void initview() {
        dialog= ProgressDialog.showDialog(this);
        detail_lineat_layout= (LinearLayout) findViewById(R.id.detail_lineat_layout);
        quyu= (TextView) findViewById(R.id.quyu);
        destinedate= (TextView) findViewById(R.id.destinedate);
        customer_name= (TextView) findViewById(R.id.customer_name);
        install_adress= (TextView) findViewById(R.id.install_adress);
        community= (TextView) findViewById(R.id.community);
        supervision= (TextView) findViewById(R.id.supervision);
        linkman= (TextView) findViewById(R.id.linkman);
        linkphone= (TextView) findViewById(R.id.linkphone);
        rechannelname= (TextView) findViewById(R.id.rechannelname);
        type= (TextView) findViewById(R.id.type);
        require= (TextView) findViewById(R.id.require);
        destinemoney= (TextView) findViewById(R.id.destinemoney);
        inlinkman= (TextView) findViewById(R.id.inlinkman);
        inlinkphone= (TextView) findViewById(R.id.inlinkphone);
        reback= (Button) findViewById(R.id.reback);
        edit= (Button) findViewById(R.id.edit);
        delete= (Button) findViewById(R.id.delete);

        // The layout is shown only when the status is exactly "4" and hidden for any other value.
        // A null status would throw here.
        if(entity.getStatus().equals("4")){
            detail_lineat_layout.setVisibility(View.VISIBLE);
        }else{
            detail_lineat_layout.setVisibility(View.GONE);
        }
       text= (TextView) findViewById(R.id.text);
        // When isEndWithAK(getWeburl()) is false, the label in text is replaced with the fixed
        // string.
        boolean b=isEndWithAK(getWeburl());
        if(!b){
            text.setText("试  压  地  址");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.delete:
                // Deletion does not start on the tap itself. Only the listener handed to
                // showDialog calls deleteOrder.
                showDialog("", "是否需要删除该订单？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteOrder();
                    }
                });
                break;
            case R.id.edit:
                Intent intent=new Intent(OrderDetailActivity.this,EditOrderActivity.class);
                // The edit screen receives the same entity under the same key. Because this
                // activity finishes, going back from the edit screen skips this detail view.
                intent.putExtra("entity",entity);
                startActivity(intent);
                finish();
                break;
            case R.id.reback:
                finish();
                break;
        }
    }

    /**
     * Sends the delete request for entity's doc number. Any received response shows the server's
     * message and closes the screen. On error, the screen stays open with the dialog dismissed.
     */
    private void deleteOrder() {
        dialog.show();
        DeleteOrderRequest request=new DeleteOrderRequest(entity.getDocNo());
        NewSender sender=new NewSender();
        sender.send(request, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                // The screen closes whatever the message says, and the list's
                                // onStart then reloads from the server.
                                showToast(result.getRespMessage());
                                finish();
                                System.gc();
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
