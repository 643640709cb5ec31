/*
 * Provides a form for creating a new document with header fields and any number of detail rows,
 * and posts it to the server as one XML string. initview binds the views and prefills the date and
 * the creating staff member. onClick routes taps to the picker screens, the category list or the
 * save. Picker screens are started with startActivityForResult, and onActivityResult writes their
 * answers into header fields or into the row that the returned WeiZhi selects. Rows live in nine
 * parallel view lists that ZiBiao fills and its delete button empties. BaoCun refuses to run until
 * a row has been added, checks every row, then builds and sends the XML.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.JieHuoDanXinZeng_BianJi;
import com.zlw.yingsoft.newsfly.entity.LeiBie_HuoQu;
import com.zlw.yingsoft.newsfly.network.LeiBie_HuoQu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class JieHuoDan_XinZeng extends BaseActivity implements View.OnClickListener {

    private String KHBH_ID ="";
    private String KHBH_ED ="";
    private String KHBH_MC ="";
    private String XYKZXZ ="";
    /**
     * Category entries from the latest LeiBie_Get response. Each response replaces the whole list,
     * and XianShi_1 renders it.
     */
    private  ArrayList<LeiBie_HuoQu> liebiaohuoqu =new ArrayList<>();

    /**
     * zibiaoxianshi_kuang holds the inflated detail rows, leibie_kuang holds the category choices,
     * and jiehuo_kuang holds the three fixed choices for zb12.
     */
    private LinearLayout zibiaoxianshi_kuang,leibie_kuang,jiehuo_kuang;
    /**
     * Created in initview and dismissed in both BaoCun callbacks.
     */
    private ProgressDialog dialog;
    private Button reback,zibiao_add,xinzeng_anniu;
    private LinearLayout jiehuo_1,jiehuo_2,jiehuo_3;
    private DatePicker date;
    private Button btn_sure;    //确定按钮
    private Button btn_cancel;  //取消按钮
    /**
     * Set to the SeqNo of the category entry last tapped in XianShi_1.
     */
    private String LEIBIE_ID ="";
    /**
     * Scratch holders for picker answers. ZB6 starts as the logged-in staff number, is replaced by
     * the 777 result, and is written as StaffNo in the header and in every row. ZB_Kong turns from
     * "0" to "1" when the first row is added.
     */
    private String ZB1="",ZB2="",ZB3="",ZB3_1="",ZB4="",ZB5="",ZB01="",ZB02="",ZB6="",ZB7="",ZB_Kong="0";

    private ArrayList<BaseEntity> baocun =new ArrayList<>();
    private String TZCH="",TZSY="",TZLX="";
    /**
     * Formats zb1's initial text and the TrnDate stamped on each row at save time.
     */
    private SimpleDateFormat sdf  =new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The nine ZIBIAO lists are parallel: one entry per row, and the same index in each list is
     * the same row. ZIBIAO4_1 and ZIBIAO5_1 receive the picker's ZB1 value and are sent as Depot
     * and AimDepot, while ZIBIAO4 and ZIBIAO5 receive its ZB2 value.
     */
    private ArrayList<EditText> ZIBIAO1 =new ArrayList<>();
    private ArrayList<TextView> ZIBIAO2 =new ArrayList<>();
    private ArrayList<TextView> ZIBIAO3 =new ArrayList<>();
    private ArrayList<EditText> ZIBIAO4 =new ArrayList<>();
    private ArrayList<EditText> ZIBIAO5 =new ArrayList<>();
    private ArrayList<EditText> ZIBIAO4_1 =new ArrayList<>();
    private ArrayList<EditText> ZIBIAO5_1 =new ArrayList<>();
    private ArrayList<TextView> ZIBIAO6 =new ArrayList<>();
    private ArrayList<EditText> ZIBIAO7 =new ArrayList<>();
    private TextView zb1;   //日期
    private TextView zb2;
    private EditText zb3;   //制单人
    private EditText zb4;
    private EditText zb5;
    private EditText zb6;
    private EditText zb7;
    private EditText zb8;
    private EditText zb9;
    private EditText zb10;
    private EditText zb11;
    private EditText zb12;
    private TextView danjubianhao;   //单据编号

    private EditText zb13;
    private EditText zb14;
    private EditText zb15;
    private EditText zb16;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiehuodan_xinzeng);
        initview();
    }
    /**
     * Binds every header view and click listener. ZB6 is filled from getStaffno so that the staff
     * number is sent even when zb3 is never tapped, while zb3 itself only shows the name.
     */
    private void initview() {
        ZB6=getStaffno();
        dialog= ProgressDialog.showDialog(this);
        reback=(Button)findViewById(R.id.reback);
        reback.setOnClickListener(this);
        zibiao_add=(Button)findViewById(R.id.zibiao_add);
        zibiao_add.setOnClickListener(this);
        xinzeng_anniu=(Button)findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        zb1=(TextView)findViewById(R.id.zb1);
        // The header TrnDate comes from this text at save time, so the header defaults to today.
        zb1.setText(sdf.format(new Date()));
        zb2=(TextView)findViewById(R.id.zb2);
        zb3=(EditText)findViewById(R.id.zb3);  //制单人
        zb3.setOnClickListener(this);
        zb3.setText(getStaffname());
        zb4=(EditText)findViewById(R.id.zb4);
        zb4.setOnClickListener(this);
        zb5=(EditText)findViewById(R.id.zb5);
        zb6=(EditText)findViewById(R.id.zb6);
        zb7=(EditText)findViewById(R.id.zb7);
        zb8=(EditText)findViewById(R.id.zb8);
        zb9=(EditText)findViewById(R.id.zb9);
        zb10=(EditText)findViewById(R.id.zb10);
        zb11=(EditText)findViewById(R.id.zb11);
        zb12=(EditText)findViewById(R.id.zb12);
        zb12.setOnClickListener(this);
        zb13=(EditText)findViewById(R.id.zb13);
        zb14=(EditText)findViewById(R.id.zb14);
        zb15=(EditText)findViewById(R.id.zb15);
        zb15.setOnClickListener(this);
        zb16=(EditText)findViewById(R.id.zb16);  //Memo
        danjubianhao=(TextView)findViewById(R.id.danjubianhao);//单据编号
        zibiaoxianshi_kuang=(LinearLayout)findViewById(R.id.zibiaoxianshi_kuang);
        leibie_kuang=(LinearLayout)findViewById(R.id.leibie_kuang);
        jiehuo_kuang=(LinearLayout)findViewById(R.id.jiehuo_kuang);
        jiehuo_1=(LinearLayout)findViewById(R.id.jiehuo_1);
        jiehuo_1.setOnClickListener(this);
        jiehuo_2=(LinearLayout)findViewById(R.id.jiehuo_2);
        jiehuo_2.setOnClickListener(this);
        jiehuo_3=(LinearLayout)findViewById(R.id.jiehuo_3);
        jiehuo_3.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reback:
                finish();
                break;
            case R.id.xinzeng_anniu:
                // ZB_Kong becomes "1" after the first row is added and is not checked again
                // afterwards, so BaoCun's loop is what handles the rows that remain.
                if(ZB_Kong.equals("0")){
                    showToast("请增加子表数据！");
                    return;
                }
                BaoCun();
                break;
            case R.id.zibiao_add:
                ZiBiao();
                break;
            case R.id.zb3:
                // Header picker for the staff member. WeiZhi is empty because no row is involved,
                // and the answer returns under request code 777.
                Intent fdj = new Intent();
                fdj.putExtra("WeiZhi", "");
                fdj.putExtra("FDJ_ID", "149");
                fdj.setClass(this, JieHuoDanFangDaJing.class);
                startActivityForResult(fdj, 777);
                break;
            case R.id.zb4:
                // Fetches the category list again on every tap, then shows it through XianShi_1.
                LeiBie_Get();
                break;
            case R.id.zb12:
                // Tapping zb12 toggles the three-choice panel, and each choice below closes it
                // again.
                if(jiehuo_kuang.getVisibility()==View.GONE){
                    jiehuo_kuang.setVisibility(View.VISIBLE);
                }else {
                    jiehuo_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.jiehuo_1:     //产品质量
                zb12.setText("产品质量");
                jiehuo_kuang.setVisibility(View.GONE);
                break;
            case R.id.jiehuo_2:     //产品服务
                zb12.setText("产品服务");
                jiehuo_kuang.setVisibility(View.GONE);
                break;
            case R.id.jiehuo_3:     //其他
                zb12.setText("其他");
                jiehuo_kuang.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Requests the category list with the argument "11", the same value that BaoCun writes as
     * DocCode. Both callbacks go through MyPost before they touch views. A failure only shows the
     * exception message and leaves the panel as it was.
     */
    private void LeiBie_Get() {
        LeiBie_HuoQu1 request = new LeiBie_HuoQu1("11");
        new NewSender().send(request, new RequestListener<LeiBie_HuoQu>() {
            @Override
            public void onReceived(final BaseResultEntity<LeiBie_HuoQu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        liebiaohuoqu = (ArrayList<LeiBie_HuoQu>) result.getRespResult();
                        XianShi_1();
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
     * Clears the category panel, then adds one inflated entry per list element in list order. An
     * empty list leaves a visible but empty panel. A null or empty type name shows blank text.
     */
    private  void  XianShi_1(){
        leibie_kuang.setVisibility(View.VISIBLE);
        leibie_kuang.removeAllViews();
        for (int i=0;i<liebiaohuoqu.size();i++){
            final LeiBie_HuoQu entity= liebiaohuoqu.get(i);
            View convertView =LayoutInflater.from(this).inflate(R.layout.dingdan_leibie_suipian, null);
            TextView lb_zi =(TextView)convertView.findViewById(R.id.lb_zi);
            if(ValidateUtil.isNull(entity.getTypeName())){
                lb_zi.setText("");
            }else {
                lb_zi.setText(entity.getTypeName());
            }
            leibie_kuang.addView(convertView);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking an entry records its SeqNo, shows its name in zb4 (sent as DocType),
                    // and hides the panel.
                    LEIBIE_ID=entity.getSeqNo();
                    zb4.setText(entity.getTypeName());
                    leibie_kuang.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Adds one detail row. Its views are appended to every ZIBIAO list in the same call, and the
     * row is added to the container, so list positions match display order.
     */
    private  void  ZiBiao(){
        // index is the row's position when it is created. The pickers are sent the row's current
        // position as WeiZhi, looked up when tapped, and the results use it to find the row with
        // ZIBIAO*.get(weizhi).
        final int index =ZIBIAO1.size();
        View convertView =LayoutInflater.from(this).inflate(R.layout.jiehuodan_zibiao, null);
        final EditText zibiao1 =(EditText)convertView.findViewById(R.id.zibiao1);
        final TextView zibiao2 =(TextView)convertView.findViewById(R.id.zibiao2);
        final TextView zibiao3 =(TextView)convertView.findViewById(R.id.zibiao3);
        final EditText zibiao4 =(EditText)convertView.findViewById(R.id.zibiao4);
        final EditText zibiao5 =(EditText)convertView.findViewById(R.id.zibiao5);
        final EditText zibiao4_1 =(EditText)convertView.findViewById(R.id.zibiao4_1);
        final EditText zibiao5_1 =(EditText)convertView.findViewById(R.id.zibiao5_1);
        final TextView zibiao6 =(TextView)convertView.findViewById(R.id.zibiao6);
        final EditText zibiao7 =(EditText)convertView.findViewById(R.id.zibiao7);
        Button shanchuzb =(Button)convertView.findViewById(R.id.shanchuzb);
        // Marks that at least one row has been added, which lets the save button proceed.
        ZB_Kong="1";
        ZIBIAO1.add(zibiao1);
        ZIBIAO2.add(zibiao2);
        ZIBIAO3.add(zibiao3);
        ZIBIAO4.add(zibiao4);
        ZIBIAO5.add(zibiao5);
        ZIBIAO4_1.add(zibiao4_1);
        ZIBIAO5_1.add(zibiao5_1);
        ZIBIAO6.add(zibiao6);
        ZIBIAO7.add(zibiao7);
        zibiaoxianshi_kuang.addView(convertView);
        zibiao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fdj = new Intent();
                // The row's current position is looked up at tap time. With rows A, B and C,
                // deleting A makes a tap on B send WeiZhi 0, which is where B now sits in every
                // list.
                fdj.putExtra("WeiZhi", ZIBIAO1.indexOf(zibiao1));
                fdj.putExtra("FDJ_ID", "32");
                fdj.setClass(JieHuoDan_XinZeng.this, BaoJia_ZB_FDJ.class);
                startActivityForResult(fdj, 888);
            }
        });
        // The two warehouse fields open the same picker class with different FDJ_ID values, and
        // request codes 111 and 222 tell their answers apart.
        zibiao4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fdj = new Intent();
                fdj.putExtra("WeiZhi", ZIBIAO1.indexOf(zibiao1));
                fdj.putExtra("FDJ_ID", "126");
                fdj.setClass(JieHuoDan_XinZeng.this, FangDaJing_ZiBiao.class);
                startActivityForResult(fdj, 111);
            }
        });
        zibiao5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fdj = new Intent();
                fdj.putExtra("WeiZhi", ZIBIAO1.indexOf(zibiao1));
                fdj.putExtra("FDJ_ID", "12");
                fdj.setClass(JieHuoDan_XinZeng.this, FangDaJing_ZiBiao.class);
                startActivityForResult(fdj, 222);
            }
        });
        // On each change, sums the quantity text of every row with addDouble into the local ds1,
        // counting blank fields as 0. For example, "2", "" and "3.5" give 5.5. Text that is not a
        // number makes parseDouble throw NumberFormatException.
        zibiao7.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                double ds1 = 0.00;
                for (int i = 0; i < ZIBIAO7.size(); i++) {
                    if (ValidateUtil.isNull(ZIBIAO7.get(i).getText().toString())) {
                        ds1 = addDouble(ds1, 0.00);
                    } else {
                        ds1 = addDouble(ds1, Double.parseDouble(ZIBIAO7.get(i).getText().toString()));
                    }

                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        shanchuzb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object identity, so this row's views come out of every list together
                // and the lists stay parallel.
                ZIBIAO1.remove(zibiao1);
                ZIBIAO2.remove(zibiao2);
                ZIBIAO3.remove(zibiao3);
                ZIBIAO4.remove(zibiao4);
                ZIBIAO5.remove(zibiao5);
                ZIBIAO4_1.remove(zibiao4_1);
                ZIBIAO5_1.remove(zibiao5_1);
                ZIBIAO6.remove(zibiao6);
                ZIBIAO7.remove(zibiao7);
                zibiaoxianshi_kuang.removeView(convertView);
                // Recomputes the same quantity sum over the rows that remain.
                double ds1 = 0.00;
                for (int i = 0; i < ZIBIAO7.size(); i++) {
                    if (ValidateUtil.isNull(ZIBIAO7.get(i).getText().toString())) {
                        ds1 = addDouble(ds1, 0.00);
                    } else {
                        ds1 = addDouble(ds1, Double.parseDouble(ZIBIAO7.get(i).getText().toString()));
                    }
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:  //仓库
                if (resultCode == 999) {
                    ZB4 = data.getStringExtra("ZB1");
                    ZB5 = data.getStringExtra("ZB2");
                    int weizhi = data.getIntExtra("WeiZhi", 0);
                    // The ZB2 value decides the outcome. If it is empty, both the shown field and
                    // its paired code field are cleared together, so a row never keeps a code
                    // without a name.
                    if (ValidateUtil.isNull(ZB5)) {
                        ZIBIAO4.get(weizhi).setText("");
                        ZIBIAO4_1.get(weizhi).setText("");
                    } else {
                        ZIBIAO4.get(weizhi).setText(ZB5);
                        ZIBIAO4_1.get(weizhi).setText(ZB4);
                    }
                }
                break;
            case 222:  //仓库
                if (resultCode == 999) {
                    ZB01 = data.getStringExtra("ZB1");
                    ZB02 = data.getStringExtra("ZB2");
                    int weizhi = data.getIntExtra("WeiZhi", 0);
                    // Same rule for the target warehouse pair, keyed on ZB02.
                    if (ValidateUtil.isNull(ZB02)) {
                        ZIBIAO5.get(weizhi).setText("");
                        ZIBIAO5_1.get(weizhi).setText("");
                    } else {
                        ZIBIAO5.get(weizhi).setText(ZB02);
                        ZIBIAO5_1.get(weizhi).setText(ZB01);
                    }
                }
                break;
            case 888:  //库存编号
                if (resultCode == 999) {
                    // The four extras map to row columns 1, 2, 3 and 6. Each column is cleared on
                    // its own when its value is empty.
                    ZB1 = data.getStringExtra("ZB1");
                    ZB2 = data.getStringExtra("ZB2");
                    ZB3 = data.getStringExtra("ZB3");
                    ZB3_1 = data.getStringExtra("ZB4");
                    int weizhi = data.getIntExtra("WeiZhi", 0);
                    if (ValidateUtil.isNull(ZB1)) {
                        ZIBIAO1.get(weizhi).setText("");
                    } else {
                        ZIBIAO1.get(weizhi).setText(ZB1);
                    }
                    if (ValidateUtil.isNull(ZB2)) {
                        ZIBIAO2.get(weizhi).setText("");
                    } else {
                        ZIBIAO2.get(weizhi).setText(ZB2);
                    }
                    if (ValidateUtil.isNull(ZB3)) {
                        ZIBIAO3.get(weizhi).setText("");
                    } else {
                        ZIBIAO3.get(weizhi).setText(ZB3);
                    }
                    if (ValidateUtil.isNull(ZB3_1)) {
                        ZIBIAO6.get(weizhi).setText("");
                    } else {
                        ZIBIAO6.get(weizhi).setText(ZB3_1);
                    }
                }
                break;
            case 777:  //选择制单人ID
                if (resultCode == 999) {
                    // ZB1 becomes the staff number sent in the XML, and ZB2 is only displayed in
                    // zb3.
                    ZB6 = data.getStringExtra("ZB1");
                    ZB7 = data.getStringExtra("ZB2");
                    zb3.setText(ZB7);
                }
                break;
        }
    }
    // 转义XML属性值中的特殊字符
    private static String escapeXml(String s) {
        if (s == null) {
            return null;
        }
        // The & must be replaced first. Otherwise the ampersands added by the later replacements
        // would be escaped again: "a<b" would turn into "a&amp;lt;b" instead of "a&lt;b".
        return s.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
    /**
     * Builds one datam element from the header fields, then one datad element per row, wraps them
     * in root and sends the result. Rows are checked in order, and the first failing row shows a
     * toast and returns before anything is sent.
     */
    private void BaoCun() {
        // Header TrnDate takes zb1's text, while each row's TrnDate is taken from the clock at
        // save time.
        String xml1 = "<root><datam DocNo=\"\" " +
                "DocCode=\"11\" DocNoBeg=\"\" StaffNo=\"" + ZB6 + "\"" +
                " AuStaff=\"" + getStaffno() + "\"" +
                " TrnDate=\"" + escapeXml(zb1.getText().toString()) + "\"" +
                " GroupNo=\"\" AccPeriod=\"\" UseMemo=\"" + escapeXml(zb11.getText().toString()) + "\"" +
                " Memo=\"" + escapeXml(zb16.getText().toString()) + "\"" +
                " DocType=\"" + escapeXml(zb4.getText().toString()) + "\"" +
                " Flag=\"0\" TrafficCompany=\"" + escapeXml(zb5.getText().toString()) + "\"" +
                " TrafficDocNo=\"" + escapeXml(zb6.getText().toString()) + "\"" +
                " SendAddress=\"" + escapeXml(zb10.getText().toString()) + "\"" +
                " ExpressAmt=\"" + escapeXml(zb9.getText().toString()) + "\"" +
                " TotalStkWeight=\"" + escapeXml(zb7.getText().toString()) + "\"" +
                " TrafficMemo=\"" + escapeXml(zb8.getText().toString()) + "\"" +
                " fld001=\"" + escapeXml(zb12.getText().toString()) + "\"" +
                " />";
        String xml2="";
        for (int i = 0; i < ZIBIAO1.size(); i++) {
            int index =i+1;
            if(ValidateUtil.isNull(ZIBIAO4_1.get(i).getText().toString())){
                showToast("来源仓库不能为空！");
                return;
            }
            if(ValidateUtil.isNull(ZIBIAO5_1.get(i).getText().toString())){
                showToast("借货仓不能为空！");
                return;
            }
            if(ValidateUtil.isNull(ZIBIAO1.get(i).getText().toString())){
                showToast("库存编号不能为空！");
                return;
            }
            // The quantity must parse as an int greater than 0. Text such as "1.5" makes
            // Integer.parseInt throw NumberFormatException rather than show the toast.
            if(ValidateUtil.isNull(ZIBIAO7.get(i).getText().toString())
                    || Integer.parseInt(ZIBIAO7.get(i).getText().toString())<=0){
                showToast("子表数量不能小于0！");
                return;
            }
            // SeqNo numbers rows from 1 in list order, so three rows are sent as 1, 2 and 3.
            // Price, SubTotal and TaxAmt are always sent as 0.
            xml2=xml2+ "<datad DocCode=\"11\" DocNo=\"\" " +   //单据类别
                    "StkNo=\"" + escapeXml(ZIBIAO1.get(i).getText().toString()) + "\" " +    //库存编号
                    "StaffNo=\"" + ZB6 + "\" " +
                    "TrnQty=\"" +ZIBIAO7.get(i).getText().toString()+ "\" " +    //数量
                    "Price=\"0\" " +
                    "SeqNo=\"" +index+ "\" " +
                    "SubTotal=\"0\" " +    //sub_total
                    "TrnDate=\"" + sdf.format(new Date()) + "\" " +    //trn_date
                    "FromDocCode=\"\" " +
                    "FromDocNo=\"\" " +
                    "Depot=\"" + escapeXml(ZIBIAO4_1.get(i).getText().toString()) + "\" " +    //仓库
                    "GroupNo=\"\" " +
                    "AccPeriod=\"\" " +
                    "CusNo=\"\" " +
                    "Memo=\"\" " +
                    "FromSeqno=\"\" " +
                    "TaxAmt=\"0\" " +
                    "Tax=\"\" " +
                    "PropertyNo=\"\" " +
                    "DefineType1=\"\" " +
                    "DefineType2=\"\" " +
                    "DefineType3=\"\" " +
                    "AimDepot=\"" + escapeXml(ZIBIAO5_1.get(i).getText().toString()) + "\"" +
                    " />";
        }
        // The header element comes first and the rows follow in list order inside a single root.
        String xml = xml1 + xml2+"</root>";
        JieHuoDanXinZeng_BianJi request = new JieHuoDanXinZeng_BianJi(xml);
        new NewSender().send(request, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> request) {
                // On success, dismisses the dialog, keeps the response list and closes the screen.
                // On error, it dismisses the dialog, shows the message and keeps the form for
                // another attempt.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        baocun = (ArrayList<BaseEntity>) result.getRespResult();
                        showToast("保存成功");
                        finish();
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
