/*
 * Runs the trip log registration screen, where a driver picks a car number, enters the ending
 * mileage and can attach documents before sending a report. Each network call shows the shared
 * progress dialog, sends a request through a new NewSender, and on reply or error hands its view
 * work to MyPost.post, which dismisses the dialog there. Documents come back from
 * ChooseDanJuActivity or from the CarDocRequest drop-down and are folded into strDoc, which the
 * submit request carries. After a submit, and on every resume, the staff member's reports are
 * fetched again and redrawn as rows in additem.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.CarDocEntity;
import com.zlw.yingsoft.newsfly.entity.CarNoEntity;
import com.zlw.yingsoft.newsfly.entity.DriverEntity;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.AddDriverReportRequest;
import com.zlw.yingsoft.newsfly.network.CarDocRequest;
import com.zlw.yingsoft.newsfly.network.CarNoRequest;
import com.zlw.yingsoft.newsfly.network.GetDriverHBRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.CarDocAbstractSpinerAdapter;
import com.zlw.yingsoft.newsfly.ui.CarDocSpinerPopWindow;
import com.zlw.yingsoft.newsfly.ui.CarNoAbstractSpinerAdapter;
import com.zlw.yingsoft.newsfly.ui.CarNoSpinerPopWindow;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/*
* 行程表登记
* */
public class DriverActivity extends BaseActivity implements View.OnClickListener, CarNoAbstractSpinerAdapter.IOnItemSelectListener, CarDocAbstractSpinerAdapter.IOnItemSelectListener {
    private Button reback, driverimgbtn;
    private EditText driverno, endlicheng, danjubianhao;
    private Button submit;
    private LinearLayout additem;
    private CarNoSpinerPopWindow popWindow;
    /**
     * Last list loaded by getCarNo; onItemClick(int) uses drop-down positions as indexes into it.
     */
    private ArrayList<CarNoEntity> carList = new ArrayList<>();
    private ArrayList<DriverEntity> driverList = new ArrayList<>();
    /**
     * Replaced either by the list returned from ChooseDanJuActivity or by the CarDocRequest result
     * in getCarDoc.
     */
    private ArrayList<CarDocEntity> carDocList = new ArrayList<>();
    private CarDocSpinerPopWindow carDocPop;
    private TextView kehuname,money;
    /**
     * One dialog serves every request: each call shows it, and both its success and error paths
     * dismiss it.
     */
    private ProgressDialog dialog;
    /**
     * Document summary sent as the last argument of the submit request; several documents are
     * joined with "@@".
     */
    private String strDoc = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initview looks up views, and views must exist before
        // initlitense attaches listeners, or those lookups return null.
        setContentView(R.layout.driver_layout);
        initview();
        initlitense();
    }

    private void initview() {
        reback = (Button) findViewById(R.id.reback);
        driverno = (EditText) findViewById(R.id.driverno);
        endlicheng = (EditText) findViewById(R.id.endlicheng);
        submit = (Button) findViewById(R.id.submit);
        additem = (LinearLayout) findViewById(R.id.additem);
        danjubianhao = (EditText) findViewById(R.id.danjubianhao);
        kehuname = (TextView) findViewById(R.id.kehuname);
        money = (TextView) findViewById(R.id.money);
        driverimgbtn = (Button) findViewById(R.id.driverimgbtn);
        dialog = ProgressDialog.showDialog(this);


    }

    private void initlitense() {
        reback.setOnClickListener(this);
        submit.setOnClickListener(this);
        driverno.setOnClickListener(this);
        danjubianhao.setOnClickListener(this);
        driverimgbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.danjubianhao:
                Intent intent = new Intent(this, ChooseDanJuActivity.class);
                // Request code 1 pairs with onActivityResult, which only accepts request code 1
                // together with result code 2.
                startActivityForResult(intent, 1);
                break;
            case R.id.driverimgbtn:
                Intent intent1 = new Intent(this, DriverPhotoActivity.class);
                startActivity(intent1);
                break;
            case R.id.driverno:
                getCarNo();
                break;
            case R.id.reback:
                finish();
                System.gc();
                break;
            case R.id.submit:
                // Car number is checked before mileage; if ValidateUtil.isNull reports either one,
                // a toast is shown and no request is sent.
                if (ValidateUtil.isNull(driverno.getText().toString())) {
                    showToast("请选择车牌号");
                    return;
                }
                if (ValidateUtil.isNull(endlicheng.getText().toString())) {
                    showToast("请输入截止里程");
                    return;
                }
                getSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Trace for two documents, A (customer X, amount 10) and B (customer Y, amount 20): strDoc
        // becomes "单号：A；客户：X；金额：10@@单号：B；客户：Y；金额：20" and the field shows "X,Y".
        if(requestCode==1&&resultCode==2){
            carDocList = data.getExtras().getParcelableArrayList("carDocList");
            String strNo = "";
            // strDoc is reset so a new selection replaces the previous one instead of being
            // appended to it; strNo is local and starts empty each time.
            strDoc = "";
            for (int i = 0; i < carDocList.size(); i++) {
                CarDocEntity carDocEntity=carDocList.get(i);
                // Only the last document gets no "@@" or comma, so neither string ends with a
                // separator.
                if (i == carDocList.size() - 1) {
                    strDoc += "单号：" + carDocEntity.getDocNo() + "；客户：" + carDocEntity.getCusName() + "；金额：" + carDocEntity.getAmountTrn();
                    strNo += carDocEntity.getCusName();
                } else {
                    strDoc += "单号：" + carDocEntity.getDocNo() + "；客户：" + carDocEntity.getCusName() + "；金额：" + carDocEntity.getAmountTrn()+"@@";
                    strNo += carDocEntity.getCusName() + ",";
                }

            }
            danjubianhao.setText(strNo);
        }
    }

    /**
     * Loads the documents for the current token and staff number and shows them in a drop-down
     * below the document field, sized to the field's current width; an empty result only changes
     * the field's hint.
     */
    private void getCarDoc() {
        dialog.show();
        CarDocRequest request = new CarDocRequest(getToKen(), getStaffno());
        final NewSender sender = new NewSender();
        sender.send(request, new RequestListener<CarDocEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<CarDocEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        carDocList = (ArrayList<CarDocEntity>) result.getRespResult();

                        if (carDocList.size() > 0) {
                            carDocPop = new CarDocSpinerPopWindow(DriverActivity.this, danjubianhao);
                            carDocPop.setItemListener(DriverActivity.this);
                            carDocPop.refreshData(carDocList, 0);
                            carDocPop.setWidth(danjubianhao.getWidth());
                            carDocPop.showAsDropDown(danjubianhao);
                        } else {
                            danjubianhao.setHint("无单据编号信息");
                        }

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

    /*
    * 提交登记表
    * */
    private void getSubmit() {
       // A blank document field clears strDoc, so a summary built earlier is not sent with a
       // report that shows no documents.
       if(ValidateUtil.isNull(danjubianhao.getText().toString())){
           strDoc="";
       }
        dialog.show();
        // Car number and mileage are read from the fields at the moment of submitting, after
        // onClick has checked that they are not blank.
        AddDriverReportRequest request = new AddDriverReportRequest("", getStaffno(), driverno.getText().toString(), endlicheng.getText().toString(), "1", strDoc);
        final NewSender sender = new NewSender();
        sender.send(request, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The server's response message is shown as is; the form is then cleared
                        // and the list reloaded.
                        showToast(result.getRespMessage());
                        driverno.setText("");
                        endlicheng.setText("");
                        // Reloading the list lets the report just sent appear among the rows.
                        getDriverHuiBao();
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

    /*
    * 获取汇报情况
    * */
    private void getDriverHuiBao() {
        // Called from onResume and after each submit, so the list is refreshed whenever the screen
        // comes back or a report is sent.
        dialog.show();
        // quotes are doubled so the staff number cannot break out of the SQL string literal
        String staffNo = getStaffno();
        String safeStaffNo = staffNo == null ? null : staffNo.replace("'", "''");
        // For a staff number AB'C the filter becomes "and  a.StaffNo='AB''C'"; a null staff number
        // is concatenated as the text null.
        GetDriverHBRequest request = new GetDriverHBRequest("and  a.StaffNo='" + safeStaffNo + "'");
        final NewSender sender = new NewSender();
        sender.send(request, new RequestListener<DriverEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<DriverEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        // The whole list is replaced, then addLinear redraws every row from it.
                        driverList = (ArrayList<DriverEntity>) result.getRespResult();
                        addLinear();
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

    private void addLinear() {

        // Clearing first keeps repeated loads, one per resume, from stacking duplicate rows.
        additem.removeAllViews();
        for (int i = 0; i < driverList.size(); i++) {
            View linear = LayoutInflater.from(this).inflate(R.layout.driverhb_item, null);
            TextView shijian = (TextView) linear.findViewById(R.id.shijian);
            // These locals shadow the form fields with the same names, so inside this loop
            // driverno and endlicheng are the row's text views, not the inputs.
            TextView driverno = (TextView) linear.findViewById(R.id.driverno);
            TextView endlicheng = (TextView) linear.findViewById(R.id.endlicheng);
            TextView shiyou = (TextView) linear.findViewById(R.id.shiyou);
            DriverEntity entity = driverList.get(i);
            shijian.setText(entity.getTrnDate1());
            driverno.setText(entity.getCarNo());
            // The ending mileage is shown as returned, and the remark goes into the shiyou view.
            endlicheng.setText(entity.getUntilMil());
            shiyou.setText(entity.getMemo());
            additem.addView(linear);
        }
    }

    /*
    * 查询车牌号
    * */
    private void getCarNo() {
        dialog.show();
        CarNoRequest request = new CarNoRequest("");
        final NewSender sender = new NewSender();
        sender.send(request, new RequestListener<CarNoEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<CarNoEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        carList = (ArrayList<CarNoEntity>) result.getRespResult();
                        ArrayList<String > list=new ArrayList<>();
                        // Car numbers are copied in carList order, so a picker index matches the
                        // same index in carList.
                        for(int i=0;i<carList.size();i++){
                            list.add(carList.get(i).getCarNo());
                        }

                        // The driverno field is handed to the picker together with the car number
                        // strings.
                        SingleOptionsPicker.openOptionsPicker(DriverActivity.this,list,1,driverno);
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

    @Override
    public void onItemClick(int pos) {
        // Maps a drop-down position to its carList entry and writes that entry's car number into
        // the field.
        if (pos >= 0 && pos <= carList.size()) {
            CarNoEntity carNoEntity = carList.get(pos);
            driverno.setText(carNoEntity.getCarNo());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first show after onCreate and on return from ChooseDanJuActivity or
        // DriverPhotoActivity, so the list is fetched on each of these.
        getDriverHuiBao();
    }

    @Override
    public void onItemClick(int pos, EditText view) {
        // Only the document field is handled; other views fall through to the empty default.
        switch (view.getId()) {
            case R.id.danjubianhao:
                if (pos >= 0 && pos <= carDocList.size()) {
                    CarDocEntity entity = carDocList.get(pos);
                    // Unlike onActivityResult, a drop-down pick shows the document number in the
                    // field and fills the customer and amount labels.
                    danjubianhao.setText(entity.getDocNo());
                    kehuname.setText(entity.getCusName());
                    money.setText(entity.getAmountTrn());
                    // A single pick gives a single strDoc entry without any "@@", replacing
                    // whatever was selected before.
                    strDoc=  "单号：" +entity.getDocNo()+"；客户：" + entity.getCusName() + "；金额：" + entity.getAmountTrn();
                }
                break;
            default:
        }
    }
}
