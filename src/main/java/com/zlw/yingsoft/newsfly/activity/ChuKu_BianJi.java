/*
 * Edits an existing outbound stock document of code 09. It loads the document's header and item
 * rows by the id passed in the intent, lets the user change customer, contact, staff, type,
 * address, date and rows, and saves everything back as one XML string. Each item row is one
 * inflated layout whose twelve column views sit at the same position in the parallel lists SHUL0
 * to SHUL11, and adding, deleting, recalculating and saving all work through those lists. Pickers
 * started for a result report back through onActivityResult, which writes into header fields or
 * into the row named by the returned WeiZhi position. Network replies arrive through
 * RequestListener callbacks that hand their work to MyPost.post before touching views.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BJDDCk_FaChu;
import com.zlw.yingsoft.newsfly.entity.CK_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.DingDan_DiZhi_GET;
import com.zlw.yingsoft.newsfly.entity.DingDan_LeiBie_GET;
import com.zlw.yingsoft.newsfly.entity.KeHuLianXiRen_GET;
import com.zlw.yingsoft.newsfly.entity.XSDD_ZB_GET;
import com.zlw.yingsoft.newsfly.entity.X_ZiBiao_JiHe;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.network.BJDDCk_FaChu1;
import com.zlw.yingsoft.newsfly.network.CKDD_BaoJia_ZB_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.CK_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.DingDan_DiZhi_GET1;
import com.zlw.yingsoft.newsfly.network.DingDan_LeiBie_GET1;
import com.zlw.yingsoft.newsfly.network.KeHuLianXiRen_GET1;
import com.zlw.yingsoft.newsfly.network.XSDD_ZB_GET1;
import com.zlw.yingsoft.newsfly.network.XSDD_ZB_GET1_1;
import com.zlw.yingsoft.newsfly.network.XinZenngChuKu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ExtendedEditText;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * getToKen, getStaffno and showToast are inherited rather than defined here. The token goes into
 * each request this class builds, and the staff number is sent as AuStaff in the save and as the
 * last argument of the send request in FaChu_FF.
 */
public class ChuKu_BianJi extends BaseActivity implements View.OnClickListener {
    /**
     * btn_sure and btn_cancel are reassigned by each date dialog; bj_fanhui closes the screen
     * without saving and baocun_anniu starts the save.
     */
    private Button bj_fanhui, btn_sure, btn_cancel, baocun_anniu;
    /**
     * bjxq_2 shows DocNo, bjxq_3 the date, bjxq_4 the customer name, bjxq_5 the contact, bjxq_7
     * the staff name, bjxq_8 the document type, bjxq_10 the amount total and bjxq_11 the tax
     * total; the save sends each of their texts. zibiao_add appends a blank row.
     */
    private TextView bjxq_2,bjxq_3,bjxq_4,bjxq_5,bjxq_7,bjxq_8,bjxq_10,bjxq_11,zibiao_add;
    /**
     * As the save sends them: bjxq_6 is LinkManTel, bjxq_9 SendAddress, bjxq_9_1 LinkTel, bjxq_9_2
     * ShouHName and bjxq_12 Memo.
     */
    private EditText  bjxq_6,bjxq_9,bjxq_9_1, bjxq_9_2,bjxq_12;
    /**
     * Each date dialog reassigns this field to its own picker, and each confirm listener reads the
     * field when the button is pressed, not a local copy.
     */
    private DatePicker date;
    /**
     * Id of the document being edited, read from the intent. Get_XQ, Get_ZB_XQ and FaChu_FF each
     * send it together with document code 09.
     */
    private String ChuKu_ID;
    private ProgressDialog doalog;
    /**
     * bjxq_5_kuang, bjxq_8_kuang and bjxq_9_kuang are drop-down panels shown and hidden by clicks.
     * Their inner containers bjxq_5_kuang1, bjxq_8_kuang2 and bjxq_9_kuang2 are emptied and
     * refilled on each list reply.
     */
    private LinearLayout  zibiao_kuang,bjxq_8_kuang,bjxq_8_kuang2,bjxq_9_kuang,bjxq_9_kuang2,bjxq_5_kuang,bjxq_5_kuang1;
    /**
     * SHUL0 to SHUL11 hold one view per item row, and position i in every list is the same row.
     * Columns by use: 0 the value picked under 177 or the sales order number, 1 stock number, 2
     * name, 3 OldPrice or Spec, 4 unit, 5 quantity, 6 price, 7 tax rate, 8 discount percent, 9
     * amount, 10 memo (an EditText, hence SHUL10's type), 11 row tax. SHUL1's size serves as the
     * row count.
     */
    private ArrayList<TextView>SHUL0=new ArrayList<>();
    private ArrayList<TextView>SHUL1=new ArrayList<>();
    private ArrayList<TextView>SHUL2=new ArrayList<>();
    private ArrayList<TextView>SHUL3=new ArrayList<>();
    private ArrayList<TextView>SHUL4=new ArrayList<>();
    private ArrayList<TextView>SHUL5=new ArrayList<>();
    private ArrayList<TextView>SHUL6=new ArrayList<>();
    private ArrayList<TextView>SHUL7=new ArrayList<>();
    private ArrayList<TextView>SHUL8=new ArrayList<>();
    private ArrayList<TextView>SHUL9=new ArrayList<>();
    private ArrayList<TextView>SHUL11=new ArrayList<>();
    private ArrayList<EditText>SHUL10=new ArrayList<>();
    private ArrayList<X_ZiBiao_JiHe>xin_zibiaojihe=new ArrayList<>();
    /**
     * sdf gives "yyyy-MM-dd" for visible and transmitted dates. sd1 gives "yyyyMM", which the save
     * uses as AccPeriod; a document dated in March of some year sends that year followed by "03".
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sd1=new SimpleDateFormat("yyyyMM");
    DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private ArrayList<XinZenngBaoJiaDan>xinzeng=new ArrayList<>();
    /**
     * Attribute openings of the header element in send order; each fragment closes the previous
     * attribute's quote. ZhuB16_1 to ZhuB16_25 are joined back to back with nothing between, so
     * fragments ending in an open quote (KeepNo, LendDocNo, KSCompany, KSAddress and the like)
     * send an empty value, and those ending in text, such as TaxRate='0, DocCode='09 or Flag='2,
     * send that fixed value.
     */
    private String ZhuB1="<root><DataM DocNo='",ZhuB2="' TrnDate='",ZhuB3="' AuStaff='",
            ZhuB3_1="' SaleDocNo='",ZhuB4="' TaxKind='",
            ZhuB5="' LinkMan='",ZhuB6="' LinkManTel='",ZhuB7="' CusNo='",ZhuB8="' AccPeriod='",ZhuB9="' ExRate='",
            ZhuB10="' StaffNo='",ZhuB11="' DocType='",ZhuB12="' SendAddress='",ZhuB12_1="' LinkTel='",
            ZhuB12_2="' ShouHName='",
            ZhuB13="' Amount='",ZhuB14="' TAmount='",ZhuB15="' TaxAmount='",
            ZhuB16="' Memo='",ZhuB16_1="' KeepNo='",ZhuB16_2="' AttachSeqno='0",ZhuB16_3="' LendDocNo='",
            ZhuB16_4="' TaxRate='0",ZhuB16_5="' KSCompany='",ZhuB16_6="' KSAddress='",ZhuB16_7="' KSTel='",ZhuB16_8="' KSFax='",
            ZhuB16_9="' ChkDocNoN='",ZhuB16_10="' PSMemo='",ZhuB16_11="' LKMan='",ZhuB16_12="' LKTel='",
            ZhuB16_13="' CID='",ZhuB16_15="' DocCode='09",ZhuB16_16="' SVAmt='0",ZhuB16_17="' SVTaxAmt='0",
            ZhuB16_18="' IfCash='0",ZhuB16_19="' TotalStkWeight='0",ZhuB16_20="' ExpressAmt='0",ZhuB16_21="' CashAmt='0",
            ZhuB16_22="' SafeCost='0",ZhuB16_23="' BankAmt='0",ZhuB16_24="' CusAmt='0",
            ZhuB16_25="' MDisCount='0",ZhuB17="' Flag='2",ZhuB18="'/>";
    /**
     * Row element fragments. ZiB1 and ZiB2 are joined directly, so each row's DocNo goes out
     * empty, and FromDocCode is empty the same way; MnyNo, ExRate, DocCode and Flag carry fixed
     * values. ZiB18 closes root after the last row.
     */
    private String ZiB1="<wahTrans DocNo='",ZiB2="' StkNo='",ZiB3="' AccPeriod='",
            ZiB4="' TrnQty='",ZiB5="' TaxKind='",ZiB6="' TaxRate='",ZiB7="' Unit='",
            ZiB8="' Price='",ZiB9="' DiscountRate='",ZiB10="' Memo='",ZiB11="' TaxAmount='",ZiB12="' CusNo='",
            ZiB13="' StaffNo='", ZiB14="' SubTotal='",
            ZiB15="' SeqNo='",ZiB15_1="' ShortModulus='0",ZiB15_2="' OldPrice='0",ZiB15_3="' FromDocNo='",
            ZiB15_4="' DocCode='09",ZiB15_5="' FromDocCode='", ZiB15_6="' MnyNo='RMB",ZiB15_7="' ExRate='1",ZiB15_8="' FromSeqno='0",
            ZiB16="' Flag='2",ZiB17="'/>",ZiB18="</root>";
    /**
     * Customer data from the customer picker: KH1 is the customer number (sent as CusNo, used for
     * the address and contact lookups and passed to the request-177 picker), KH2 the shown name,
     * KH3 the contact, KH5 the TaxKind sent in header and rows, KH6 a staff number and KH7 a staff
     * name. Get_XQ also sets KH1 and KH5 from the loaded header.
     */
    private String KH1="",KH2="",KH3="",KH4="",KH5="",KH6="",KH7="";
    /**
     * YG_ID is the staff number sent as StaffNo in the header and in each row. The header load,
     * the staff picker, the customer picker (when it returns a staff name) and the sales-order
     * header load can each replace it. YG_MZ only feeds bjxq_7's text.
     */
    private String YG_ID="",YG_MZ="";
    /**
     * Five values returned by the stock picker under 888; they go into columns 1, 2, 3, 4 and 7 of
     * the row it names.
     */
    private String ZB1="",ZB2="",ZB3="",ZB4="",ZB5="";
    /**
     * Header entity from Get_XQ; its fields are copied into the views and ids when the reply
     * arrives.
     */
    private CK_XQ_GET chuku_xq_get;
    /**
     * Last value returned under 177, copied into column 0 of the named row.
     */
    private String DDZB1="";
    /**
     * Item rows from Get_ZB_XQ, replaced on each reply and turned into views by XianShi.
     */
    private ArrayList<DD_BaoJia_ZB_XQ_GET>baojia_zb_xq_get=new ArrayList<>();
    /**
     * Reply of FaChu_FF, assigned just before the screen closes.
     */
    private ArrayList<BJDDCk_FaChu>fachu=new ArrayList<>();
    /**
     * DocNo_ID is the sales order number loaded with the document or picked through request 1234.
     * It is sent as SaleDocNo and stays "" until one of these sets it.
     */
    private String DocNo_ID="";
    /**
     * Header of the sales order picked under 1234; its reply starts the request for the order's
     * rows.
     */
    private XSDD_ZB_GET xiaoshoudingdan_zhubiao;
    /**
     * Rows of that sales order, built into views by XianShi_xiaoshoudengdan_zibiao.
     */
    private ArrayList<XSDD_ZB_GET>xiaoshoudingdan_zibiao=new ArrayList<>();
    /**
     * Document types from Get_LeiBie for the bjxq_8 drop-down.
     */
    private ArrayList<DingDan_LeiBie_GET>leibie=new ArrayList<>();
    /**
     * Set to the picked type's SeqNo; the save sends bjxq_8's text as DocType.
     */
    private String LEIBIE_ID="";
    /**
     * Delivery addresses of customer KH1, listed in bjxq_9_kuang2.
     */
    private ArrayList<DingDan_DiZhi_GET>dizhi=new ArrayList<>();
    /**
     * Contacts of the chosen customer; the first one prefills the phone field.
     */
    private ArrayList<KeHuLianXiRen_GET>kehulianxiren=new ArrayList<>();
    /**
     * Set to the tapped contact's CusNo.
     */
    private String KHLXR_ID="";
    /**
     * Shows the linked sales order number. The save sends its text as FromDocNo in each row, and
     * rows built from a sales order copy it into column 0.
     */
    private TextView  xiaoshoudingdanhao;
    /**
     * Opens the address list, which needs KH1 to be set first.
     */
    private ImageView sousuo_anniu;

    /**
     * Reads the document id, binds the views, then starts the header and row loads. The two
     * requests are independent, so either reply may arrive first; the header reply fills the top
     * fields and the ids, the row reply builds the item rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuku_dingdan_bianji);
        Intent intent=getIntent();
        // getStringExtra gives null when the extra is missing, and that value is passed to both
        // loads as it is.
        ChuKu_ID =intent.getStringExtra("ChuKu_ID");
        initview();
        Get_XQ();
        Get_ZB_XQ();
    }

    /**
     * Only looks up views and sets listeners. It has to run before Get_XQ and Get_ZB_XQ, which
     * call doalog.show() and write into the fields found here.
     */
    private void initview() {
        // One progress dialog is shared by both loads. The header load, the sales-order row
        // display and the errors of both loads dismiss it.
        doalog= ProgressDialog.showDialog(this);

        bj_fanhui=(Button)findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);

        baocun_anniu=(Button)findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);

        bjxq_2=(TextView)findViewById(R.id.bjxq_2);

        bjxq_3=(TextView)findViewById(R.id.bjxq_3);
        // Today's date as a placeholder. Get_XQ overwrites it with the stored TrnDate, or with ""
        // when the document has none, in which case trnDate() falls back to today at save time.
        bjxq_3.setText(sdf.format(new Date()));
        // Tapping the date opens creatDialog_1.
        bjxq_3.setOnClickListener(this);

        bjxq_4=(TextView)findViewById(R.id.bjxq_4);
        bjxq_4.setOnClickListener(this);

        bjxq_5=(TextView)findViewById(R.id.bjxq_5);
        bjxq_5.setOnClickListener(this);

        bjxq_6=(EditText) findViewById(R.id.bjxq_6);

        bjxq_7 =(TextView)findViewById(R.id.bjxq_7);
        bjxq_7.setOnClickListener(this);

        bjxq_8=(TextView)findViewById(R.id.bjxq_8);
        bjxq_8.setOnClickListener(this);

        // Free-text address; the address list in bjxq_9_kuang can also fill it.
        bjxq_9=(EditText)findViewById(R.id.bjxq_9);

        bjxq_10=(TextView)findViewById(R.id.bjxq_10);

        bjxq_11=(TextView)findViewById(R.id.bjxq_11);

        bjxq_12=(EditText)findViewById(R.id.bjxq_12);

        // Adds a blank row through ZiBiao.
        zibiao_add=(TextView)findViewById(R.id.zibiao_add);
        zibiao_add.setOnClickListener(this);

        // Container of the row views; its children are kept in step with the SHUL lists by every
        // add and delete.
        zibiao_kuang=(LinearLayout)findViewById(R.id.zibiao_kuang);

        bjxq_8_kuang=(LinearLayout)findViewById(R.id.bjxq_8_kuang);

        bjxq_8_kuang2=(LinearLayout)findViewById(R.id.bjxq_8_kuang2);

        bjxq_9_kuang=(LinearLayout)findViewById(R.id.bjxq_9_kuang);

        bjxq_9_kuang2=(LinearLayout)findViewById(R.id.bjxq_9_kuang2);

        xiaoshoudingdanhao=(TextView)findViewById(R.id.xiaoshoudingdanhao);
        // Tapping the sales order number opens the sales order picker.
        xiaoshoudingdanhao.setOnClickListener(this);

        sousuo_anniu=(ImageView)findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);

        bjxq_9_1=(EditText)findViewById(R.id.bjxq_9_1);

        bjxq_9_2=(EditText)findViewById(R.id.bjxq_9_2);

        bjxq_5_kuang=(LinearLayout)findViewById(R.id.bjxq_5_kuang);

        bjxq_5_kuang1=(LinearLayout)findViewById(R.id.bjxq_5_kuang1);

    }

    /**
     * Dispatcher for the header widgets; row widgets get their own listeners when their rows are
     * built.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baocun_anniu:
                // At least one row must exist before GetPingShen builds the XML; GetPingShen then
                // checks each row's stock number.
                if (SHUL1.size()==0){
                    showToast("请增加库存资料数据");
                }else {
                    GetPingShen();
                }
                break;
            case R.id.bj_fanhui:
                // Leaves without saving; nothing on screen is kept.
                finish();
                break;
            case R.id.bjxq_3:
                creatDialog_1();
                break;
            case R.id.bjxq_4:
                // A new customer pick drops every row and its views first, so the rows are gone
                // whatever the picker returns. The totals in bjxq_10 and bjxq_11 keep their text.
                zibiao_kuang.removeAllViews();
                SHUL0.clear();SHUL1.clear();SHUL2.clear();SHUL3.clear();SHUL4.clear();SHUL5.clear();SHUL6.clear();
                SHUL7.clear();SHUL8.clear();SHUL9.clear();SHUL10.clear();SHUL11.clear();
                Intent intent3 = new Intent();
                intent3.setClass(ChuKu_BianJi.this,KeHuMingChang_HQ.class);
                intent3.putExtra("FDJ_ID","75");
                // Answered in onActivityResult under 444 with resultCode 777; the "75" extra is
                // read by the picker.
                ChuKu_BianJi.this.startActivityForResult(intent3, 444);
                break;
            case R.id.bjxq_5:
                // Shows or hides the contact list; the list itself is filled by Get_KeHuLianXiRen
                // after a customer pick.
                if (bjxq_5_kuang.getVisibility()==View.GONE){
                    bjxq_5_kuang.setVisibility(View.VISIBLE);
                }else {
                    bjxq_5_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.bjxq_7:
                Intent intent = new Intent();
                intent.setClass(ChuKu_BianJi.this,YeWuYuan_HQ.class);
                intent.putExtra("FDJ_ID1","149");
                // Answered under 555 with resultCode 666, which sets YG_ID and the shown staff
                // name.
                ChuKu_BianJi.this.startActivityForResult(intent, 555);
                break;
            case R.id.bjxq_8:
                if (bjxq_8_kuang.getVisibility()==View.GONE){
                    bjxq_8_kuang.setVisibility(View.VISIBLE);
                }else {
                    bjxq_8_kuang.setVisibility(View.GONE);
                }
                // The type list is requested again on every toggle, including when the panel is
                // being hidden; each reply rebuilds bjxq_8_kuang2 from scratch.
                Get_LeiBie();
                break;
            case R.id.sousuo_anniu:
                // Addresses are looked up by customer number, so KH1 must have been set by the
                // header load or a customer pick.
                if (ValidateUtil.isNull(KH1)){
                    showToast("请先选择客户名称！");
                }else {
                    if (bjxq_9_kuang.getVisibility()==View.GONE){
                        bjxq_9_kuang.setVisibility(View.VISIBLE);
                    }else {
                        bjxq_9_kuang.setVisibility(View.GONE);
                    }
                    // Like the type list, the addresses are requested again on each toggle.
                    Get_DiZhi();
                }
                break;
            case R.id.xiaoshoudingdanhao:
                // Rows are cleared before the order picker opens; a non-empty pick then runs
                // XSDDH_ADD_Zb1, which fills header fields and rebuilds the rows from the order.
                zibiao_kuang.removeAllViews();
                SHUL0.clear();SHUL1.clear();SHUL2.clear();SHUL3.clear();SHUL4.clear();SHUL5.clear();SHUL6.clear();
                SHUL7.clear();SHUL8.clear();SHUL9.clear();SHUL10.clear();SHUL11.clear();
                Intent intent2 = new Intent();
                intent2.setClass(ChuKu_BianJi.this,XiaoShouDingDan_HQ.class);
                intent2.putExtra("XSDD_ID1","198");
                // The sales order pick returns under 1234 with resultCode 4444.
                ChuKu_BianJi.this.startActivityForResult(intent2, 1234);
                break;
            case R.id.zibiao_add:
                // Appends one empty row at the end of the lists.
                ZiBiao();
                break;
        }
    }

    /**
     * Fetches the contacts of customer cusNo and rebuilds the contact list; onActivityResult calls
     * it after a customer pick with a non-empty KH1.
     */
    private void Get_KeHuLianXiRen(String cusNo) {
        KeHuLianXiRen_GET1 keHuLianXiRen_get1=new KeHuLianXiRen_GET1(getToKen(),cusNo);
        new NewSender().send(keHuLianXiRen_get1, new RequestListener<KeHuLianXiRen_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<KeHuLianXiRen_GET> result, IRequest<?> request) {
                // Reply handling is passed to MyPost.post before it touches any field or view; the
                // same pattern is used by every request in this class.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The result list is cast to ArrayList and replaces the previous contacts.
                        kehulianxiren=(ArrayList<KeHuLianXiRen_GET>)result.getRespResult();
                        XianShi_KHLXR();
                    }
                });
            }
            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the exception message is shown; the previous contacts
                        // and their rows stay.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the contact panel with one inflated entry per contact; tapping an entry copies that
     * contact into the header and closes the panel.
     */
    private void XianShi_KHLXR() {
        bjxq_5_kuang1.removeAllViews();
        for (int i=0;i<kehulianxiren.size();i++){
            final KeHuLianXiRen_GET entity=kehulianxiren.get(i);
            View view= LayoutInflater.from(this).inflate(R.layout.kehulianxiren_suipian, null);
            TextView lb_zi=(TextView)view.findViewById(R.id.lb_zi);
            // A null or empty name shows as an empty entry label.
            if (ValidateUtil.isNull(entity.getAttachMan())){
                lb_zi.setText("");
            }else {
                lb_zi.setText(entity.getAttachMan());
            }
            // The first contact's phone goes into bjxq_6 at once, without a tap, while bjxq_5
            // keeps the name the customer picker supplied.
            if (i==0){
                String kHTell="";
                String kHMobile="";
                if (ValidateUtil.isNull(entity.getTel())){
                    kHTell="";
                }else {
                    kHTell=entity.getTel();
                }
                if (ValidateUtil.isNull(entity.getMobile())){
                    kHMobile="";
                }else {
                    kHMobile=entity.getMobile();
                }
                // Phone text rule: only Tel gives Tel, only Mobile gives Mobile, both give them
                // joined by a comma, neither gives "". With Tel "123" and Mobile "456" the field
                // shows "123,456".
                if (ValidateUtil.isNull(kHTell)){
                    bjxq_6.setText(kHMobile);
                }else if (ValidateUtil.isNull(kHMobile)){
                    bjxq_6.setText(kHTell);
                }else {
                    bjxq_6.setText(kHTell+","+kHMobile);
                }
            }
            bjxq_5_kuang1.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping stores the contact's CusNo in KHLXR_ID, shows the contact's name and
                    // repeats the same phone rule for this contact.
                    KHLXR_ID=entity.getCusNo();
                    bjxq_5.setText(entity.getAttachMan());
                    String kHTell="";
                    String kHMobile="";
                    if (ValidateUtil.isNull(entity.getTel())){
                        kHTell="";
                    }else {
                        kHTell=entity.getTel();
                    }
                    if (ValidateUtil.isNull(entity.getMobile())){
                        kHMobile="";
                    }else {
                        kHMobile=entity.getMobile();
                    }
                    if (ValidateUtil.isNull(kHTell)){
                        bjxq_6.setText(kHMobile);
                    }else if (ValidateUtil.isNull(kHMobile)){
                        bjxq_6.setText(kHTell);
                    }else {
                        bjxq_6.setText(kHTell+","+kHMobile);
                    }
                    // Closes the contact panel once a contact is chosen.
                    bjxq_5_kuang.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Requests document types with code "09", the same code the loads pass and the save sends as
     * DocCode, and an empty second argument.
     */
    private void Get_LeiBie() {
        DingDan_LeiBie_GET1 dingDan_leiBie_get1=new DingDan_LeiBie_GET1(getToKen(),"09","");
        new NewSender().send(dingDan_leiBie_get1, new RequestListener<DingDan_LeiBie_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<DingDan_LeiBie_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply list replaces leibie, then XianShi_1 rebuilds the panel.
                        leibie=(ArrayList<DingDan_LeiBie_GET>)result.getRespResult();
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
     * Rebuilds the type panel; tapping an entry sets LEIBIE_ID, writes the type name into bjxq_8
     * and closes the panel.
     */
    private void XianShi_1() {
        bjxq_8_kuang2.removeAllViews();
        for (int a=0;a<leibie.size();a++){
            final DingDan_LeiBie_GET entity=leibie.get(a);
            View view= LayoutInflater.from(this).inflate(R.layout.dingdan_leibie_suipian, null);
            TextView LB_zi1=(TextView)view.findViewById(R.id.lb_zi);
            if (ValidateUtil.isNull(entity.getTypeName())){
                LB_zi1.setText("");
            }else {
                LB_zi1.setText(entity.getTypeName());
            }
            bjxq_8_kuang2.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LEIBIE_ID=entity.getSeqNo();
                    bjxq_8.setText(entity.getTypeName());
                    bjxq_8_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Requests the delivery addresses of KH1 and rebuilds the address panel from the reply.
     */
    private void Get_DiZhi() {
        DingDan_DiZhi_GET1 dingDan_diZhi_get1=new DingDan_DiZhi_GET1(getToKen(),KH1);
        new NewSender().send(dingDan_diZhi_get1, new RequestListener<DingDan_DiZhi_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<DingDan_DiZhi_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dizhi=(ArrayList<DingDan_DiZhi_GET>)result.getRespResult();
                        XianShi_DZ();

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
     * Builds one entry per address using the type-list layout; tapping copies only SendAddress
     * into bjxq_9, leaving LinkTel and ShouHName as they are.
     */
    private void XianShi_DZ() {
        bjxq_9_kuang2.removeAllViews();
        for (int b=0;b<dizhi.size();b++){
            final DingDan_DiZhi_GET entity=dizhi.get(b);
            View view= LayoutInflater.from(this).inflate(R.layout.dingdan_leibie_suipian, null);
            TextView dz1_zi=(TextView)view.findViewById(R.id.lb_zi);
            if (ValidateUtil.isNull(entity.getSendAddress())){
                dz1_zi.setText("");
            }else {
                dz1_zi.setText(entity.getSendAddress());
            }
            bjxq_9_kuang2.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bjxq_9.setText(entity.getSendAddress());
                    bjxq_9_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Runs after a row delete. For each remaining row it re-binds the two picker clicks with the
     * row's current position, since positions captured when rows were built no longer match once
     * an earlier row is removed. It also attaches a new TextWatcher to columns 5, 6, 7 and 8 of
     * each remaining row; addTextChangedListener adds rather than replaces, so watchers from
     * earlier calls stay attached and also run on each change.
     */
    private void gotosetchoosekc_2() {
        for(int e=0; e<SHUL1.size(); e++) {
            final TextView zibiao0=SHUL0.get(e);
            final TextView zibiao1=SHUL1.get(e);
            final TextView zibiao2=SHUL2.get(e);
            final TextView zibiao3=SHUL3.get(e);
            final TextView zibiao4=SHUL4.get(e);
            final TextView zibiao5=SHUL5.get(e);
            final TextView zibiao6=SHUL6.get(e);
            final TextView zibiao7=SHUL7.get(e);
            final TextView zibiao8=SHUL8.get(e);
            final TextView zibiao9=SHUL9.get(e);
            final EditText zibiao10=SHUL10.get(e);
            final TextView zibiao11=SHUL11.get(e);
            // b is the row's position at this call; the pickers send it back as WeiZhi so their
            // reply lands in this row.
            final int b=e;
            zibiao0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both pickers require a customer name on screen first.
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent1 = new Intent();
                        intent1.putExtra("WeiZhi", b);
                        intent1.putExtra("FDJ_ID", "199");
                        intent1.putExtra("KH1",KH1);
                        intent1.setClass(ChuKu_BianJi.this, DingDan_ZB_FDJ.class);
                        ChuKu_BianJi.this.startActivityForResult(intent1, 177);
                    }
                }
            });
            zibiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent2 = new Intent();
                        intent2.putExtra("WeiZhi", b);
                        intent2.putExtra("FDJ_ID", "903");
                        intent2.setClass(ChuKu_BianJi.this, BaoJia_ZB_FDJ.class);
                        ChuKu_BianJi.this.startActivityForResult(intent2, 888);
                    }
                }
            });
            // Quantity watcher. It finds its row again on each change through SHUL5.indexOf, so
            // later deletes do not point it at another row.
            zibiao5.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    int b=SHUL5.indexOf(zibiao5);
                    try {
                        // Emptying the quantity: setText("0") re-enters this watcher, which finds
                        // "0", computes an amount of 0 and rewrites both totals; control then
                        // returns here and blanks the row's amount and tax. The row ends with
                        // quantity 0 and an empty amount and tax.
                        if (ValidateUtil.isNull(SHUL5.get(b).getText().toString())){
                            SHUL5.get(b).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        }else {
                            String shuL=SHUL5.get(b).getText().toString();
                            double shuL1=Double.parseDouble(shuL);
                            String shuL2=SHUL6.get(b).getText().toString();
                            double shuL3=Double.parseDouble(shuL2);
                            String shuL4=SHUL8.get(b).getText().toString();
                            double shuL5=Double.parseDouble(shuL4);
                            // Row amount is quantity times price less the discount percent:
                            // quantity 2, price 50 and discount 10 give 2*(50*(1-10/100)) = 90.0.
                            double shuL6=shuL1*(shuL3*(1-shuL5/100));
                            zibiao9.setText(""+shuL6);
                            //金额求和
                            double  shuL7 = 0;
                            // Sums the amount column from the first row, rounding to two places
                            // half-up after each addition and rewriting bjxq_10 on each pass: rows
                            // 10.004 and 5.001 give 10.0 after the first pass and 15.0 after the
                            // second. A row with an empty or non-numeric amount makes parseDouble
                            // throw, which the catch below reports.
                            for (int i=0;i<SHUL9.size();i++){
                                if (i==0){
                                    String shuL8=SHUL9.get(i).getText().toString();
                                    shuL7=Double.parseDouble(shuL8);
                                }else {
                                    String shuL9=SHUL9.get(i).getText().toString();
                                    shuL7=shuL7+Double.parseDouble(shuL9);
                                }
                                BigDecimal bg3 = new BigDecimal(shuL7);
                                shuL7 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(""+shuL7);
                            }
                             //税额
                            String shuL10=SHUL7.get(b).getText().toString();
                            double shuL11=Double.parseDouble(shuL10);
                            String shuL12=SHUL7.get(b).getText().toString();
                            double shuL13=Double.parseDouble(shuL12);
                            // Tax is taken out of the amount as tax-inclusive: amount -
                            // amount/(1+rate/100). Amount 90 at rate 13 gives 90 - 90/1.13, about
                            // 10.354.
                            double shuL14=shuL6-(shuL6/(1+shuL13/100));
                            zibiao11.setText(""+shuL14);//税额
                            //金额合计求和
                            for (int j=0;j<SHUL11.size();j++){
                                // shuL11 first held the parsed rate; the j==0 branch overwrites it
                                // with the first row's tax, so it serves as the tax-total
                                // accumulator, rounded and written to bjxq_11 on each pass like
                                // the amount total.
                                if ( j==0){
                                    String shuL15=SHUL11.get(j).getText().toString();
                                    shuL11=Double.parseDouble(shuL15);
                                }else {
                                    String shuL16=SHUL11.get(j).getText().toString();
                                    shuL11=Double.parseDouble(shuL16)+shuL11;
                                }
                                BigDecimal bg3 = new BigDecimal(shuL11);
                                shuL11 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText(""+shuL11);
                            }}
                    }catch (Exception e){
                        // A NumberFormatException from an empty or partial entry such as "-" is
                        // shown as a toast; anything written before the failure stays written.
                        showToast(e.getMessage());
                    }
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Tax-rate watcher. On a non-empty rate it sets both the row's amount and tax, then
            // rewrites both totals; on an empty rate it writes "0" back first, which re-enters
            // here before the row's tax and amount are blanked.
            zibiao7.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The row is found through its quantity view, the one list every watcher of
                    // the row shares.
                    int b=SHUL5.indexOf(zibiao5);
                    try {
                        if (ValidateUtil.isNull(SHUL7.get(b).getText().toString())){
                            SHUL7.get(b).setText("0");
                            zibiao11.setText("");
                            zibiao9.setText("");
                        }else {
                            String shuL=SHUL5.get(b).getText().toString();
                            double shuL1=Double.parseDouble(shuL);
                            String shuL2=SHUL6.get(b).getText().toString();
                            double shuL3=Double.parseDouble(shuL2);
                            String shuL4=SHUL8.get(b).getText().toString();
                            double shuL5=Double.parseDouble(shuL4);
                            double shuL6=shuL1*(shuL3*(1-shuL5/100));
                            String shuL7=SHUL7.get(b).getText().toString();
                            double shuL8=Double.parseDouble(shuL7);
                            double shuL9=shuL6-(shuL6/(1+shuL8/100));
                            zibiao11.setText(""+shuL9);
                            zibiao9.setText(""+shuL6);

                            // Unlike the quantity watcher, this one keeps separate accumulators
                            // for the two totals.
                            double  shuL10 = 0;
                            for (int i=0;i<SHUL9.size();i++){
                                if (i==0){
                                    String shuL11=SHUL9.get(i).getText().toString();
                                    shuL10=Double.parseDouble(shuL11);
                                }else {
                                    String shuL12=SHUL9.get(i).getText().toString();
                                    shuL10=shuL10+Double.parseDouble(shuL12);
                                }
                                BigDecimal bg3 = new BigDecimal(shuL10);
                                shuL10 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(""+shuL10);
                            }

                            //金额合计求和
                            double  shuL13 = 0;
                            for (int j=0;j<SHUL11.size();j++){
                                if ( j==0){
                                    String shuL14=SHUL11.get(j).getText().toString();
                                    shuL13=Double.parseDouble(shuL14);
                                }else {
                                    String shuL15=SHUL11.get(j).getText().toString();
                                    shuL13=shuL13+Double.parseDouble(shuL15);
                                }
                                BigDecimal bg3 = new BigDecimal(shuL13);
                                shuL13 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText("" + shuL13);
                            }
                        }
                    }catch (Exception e){
                        showToast(e.getMessage());
                    }
                }


                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Price watcher; same steps as the quantity watcher, with the empty case writing "0"
            // into the price.
            zibiao6.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int b=SHUL5.indexOf(zibiao5);
                    try {
                        if (ValidateUtil.isNull(SHUL6.get(b).getText().toString())){
                            SHUL6.get(b).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        }else {
                            String shuL=SHUL5.get(b).getText().toString();
                            double shuL1=Double.parseDouble(shuL);
                            String shuL2=SHUL6.get(b).getText().toString();
                            double shuL3=Double.parseDouble(shuL2);
                            String shuL4=SHUL8.get(b).getText().toString();
                            double shuL5=Double.parseDouble(shuL4);
                            double shuL6=shuL1*(shuL3*(1-shuL5/100));
                            zibiao9.setText(""+shuL6);

                            double  shuL7 = 0;
                            for (int i=0;i<SHUL9.size();i++){
                                if (i==0){
                                    String shuL8=SHUL9.get(i).getText().toString();
                                    shuL7=Double.parseDouble(shuL8);
                                }else {
                                    String shuL9=SHUL9.get(i).getText().toString();
                                    shuL7=shuL7+Double.parseDouble(shuL9);
                                }
                                BigDecimal bg3 = new BigDecimal(shuL7);
                                shuL7 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(""+shuL7);
                            }
                            String shuL10=SHUL7.get(b).getText().toString();
                            double shuL11=Double.parseDouble(shuL10);
                            String shuL12=SHUL7.get(b).getText().toString();
                            double shuL13=Double.parseDouble(shuL12);
                            double shuL14=shuL6-(shuL6/(1+shuL13/100));
                            zibiao11.setText(""+shuL14);
                            //金额合计求和
                            for (int j=0;j<SHUL11.size();j++){
                                if ( j==0){
                                    String shuL15=SHUL11.get(j).getText().toString();
                                    shuL11=Double.parseDouble(shuL15);
                                }else {
                                    String shuL16=SHUL11.get(j).getText().toString();
                                    shuL11=Double.parseDouble(shuL16)+shuL11;
                                }
                                BigDecimal bg3 = new BigDecimal(shuL11);
                                shuL11 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText("" + shuL11);
                            }
                        }
                    }catch (Exception e){
                        showToast(e.getMessage());
                    }            }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Discount watcher. It has no try block, so a parse failure in any column of the row,
            // or in another row's amount or tax while summing, leaves onTextChanged as a
            // NumberFormatException.
            zibiao8.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int b=SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(SHUL8.get(b).getText().toString())){
                        SHUL8.get(b).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    }else {
                        String shuL=SHUL5.get(b).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(b).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(b).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        // The discount changes the amount, and the tax follows from the new
                        // amount.
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        String shuL7=SHUL7.get(b).getText().toString();
                        double shuL8=Double.parseDouble(shuL7);
                        double shuL9=shuL6-(shuL6/(1+shuL8/100));

                        zibiao9.setText(""+shuL6);
                        zibiao11.setText(""+shuL9);
                        double  shuL10 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL11=SHUL9.get(i).getText().toString();
                                shuL10=Double.parseDouble(shuL11);
                            }else {
                                String shuL12=SHUL9.get(i).getText().toString();
                                shuL10=shuL10+Double.parseDouble(shuL12);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL10);
                            shuL10 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL10);
                        }
                        //金额合计求和
                        double  shuL13 = 0;
                        for (int j=0;j<SHUL11.size();j++){
                            if ( j==0){
                                String shuL14=SHUL11.get(j).getText().toString();
                                shuL13=Double.parseDouble(shuL14);
                            }else {
                                String shuL15=SHUL11.get(j).getText().toString();
                                shuL13=shuL13+Double.parseDouble(shuL15);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL13);
                            shuL13 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText("" + shuL13);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // After a delete, both totals are summed again over the remaining rows.
        sumTotals(SHUL9, SHUL11, bjxq_10, bjxq_11);
    }
    /**
     * Binds the two picker clicks and four watchers to each current row using positions fixed at
     * this call, where gotosetchoosekc_2 looks rows up on each change. Its quantity and price
     * watchers set the row tax to "0.0" and update only the amount total; its tax-rate watcher
     * updates only the tax total; its discount watcher updates both. On an empty entry they only
     * blank the row's amount and tax, and none of them catch parse errors.
     */
    private void gotosetchoosekc() {
        for(int d=0;d<SHUL1.size();d++) {
            final TextView zibiao0=SHUL0.get(d);
            final TextView zibiao1=SHUL1.get(d);
            // b stays the row's position at this call for every listener bound below.
            final int b=d;
            zibiao0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent1 = new Intent();
                        intent1.putExtra("WeiZhi", b);
                        intent1.putExtra("FDJ_ID", "199");
                        intent1.putExtra("KH1",KH1);
                        intent1.setClass(ChuKu_BianJi.this, DingDan_ZB_FDJ.class);
                        ChuKu_BianJi.this.startActivityForResult(intent1, 177);
                    }
                }
            });
            zibiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent2 = new Intent();
                        intent2.putExtra("WeiZhi", b);
                        intent2.putExtra("FDJ_ID", "903");
                        intent2.setClass(ChuKu_BianJi.this, BaoJia_ZB_FDJ.class);
                        ChuKu_BianJi.this.startActivityForResult(intent2, 888);
                    }
                }
            });
            final TextView zibiao5=SHUL5.get(d);
            final TextView zibiao6=SHUL6.get(d);
            final TextView zibiao7=SHUL7.get(d);
            final TextView zibiao8=SHUL8.get(d);
            final TextView zibiao9=SHUL9.get(d);
            final TextView zibiao11=SHUL11.get(d);

            zibiao5.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (ValidateUtil.isNull(SHUL5.get(b).getText().toString())){
                        zibiao9.setText("");
                        zibiao11.setText("");
                    }else {
                        String shuL=SHUL5.get(b).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(b).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(b).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        zibiao9.setText(""+shuL6);
                        // Quantity changes here leave the row tax at 0.0 rather than deriving it
                        // from the rate.
                        zibiao11.setText(""+0.0+"");//税额

                        //金额求和
                        double  shuL7 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL8=SHUL9.get(i).getText().toString();
                                shuL7=Double.parseDouble(shuL8);
                            }else {
                                String shuL9=SHUL9.get(i).getText().toString();
                                shuL7=shuL7+Double.parseDouble(shuL9);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL7);
                            shuL7 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL7);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            zibiao6.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (ValidateUtil.isNull(SHUL6.get(b).getText().toString())){
                        zibiao9.setText("");
                        zibiao11.setText("");
                    }else {
                        String shuL=SHUL5.get(b).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(b).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(b).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        zibiao9.setText(""+shuL6);
                        zibiao11.setText(""+0.0+"");//税额
                        //金额求和
                        double  shuL7 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL8=SHUL9.get(i).getText().toString();
                                shuL7=Double.parseDouble(shuL8);
                            }else {
                                String shuL9=SHUL9.get(i).getText().toString();
                                shuL7=shuL7+Double.parseDouble(shuL9);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL7);
                            shuL7 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL7);
                        }}
                    }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            zibiao7.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (ValidateUtil.isNull(SHUL7.get(b).getText().toString())){
                        zibiao11.setText("");
                        zibiao9.setText("");
                    }else {
                        String shuL=SHUL5.get(b).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(b).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(b).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        String shuL7=SHUL7.get(b).getText().toString();
                        double shuL8=Double.parseDouble(shuL7);
                        double shuL9=shuL6-(shuL6/(1+shuL8/100));

                        zibiao9.setText(""+shuL6);
                        zibiao11.setText(""+shuL9);

                        //金额合计求和
                        double  shuL13 = 0;
                        // Only the tax total is refreshed here; bjxq_10 keeps its previous sum.
                        for (int j=0;j<SHUL11.size();j++){
                            if ( j==0){
                                String shuL14=SHUL11.get(j).getText().toString();
                                shuL13=Double.parseDouble(shuL14);
                            }else {
                                String shuL15=SHUL11.get(j).getText().toString();
                                shuL13=shuL13+Double.parseDouble(shuL15);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL13);
                            shuL13 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+shuL13);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            zibiao8.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (ValidateUtil.isNull(SHUL8.get(b).getText().toString())){
                        zibiao9.setText("");
                        zibiao11.setText("");
                    }else {
                        String shuL=SHUL5.get(b).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(b).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(b).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        String shuL7=SHUL7.get(b).getText().toString();
                        double shuL8=Double.parseDouble(shuL7);
                        double shuL9=shuL6-(shuL6/(1+shuL8/100));

                        zibiao9.setText(""+shuL6);
                        zibiao11.setText(""+shuL9);
                        double  shuL10 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL11=SHUL9.get(i).getText().toString();
                                shuL10=Double.parseDouble(shuL11);
                            }else {
                                String shuL12=SHUL9.get(i).getText().toString();
                                shuL10=shuL10+Double.parseDouble(shuL12);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL10);
                            shuL10 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL10);
                        }
                        //金额合计求和
                        double  shuL13 = 0;
                        for (int j=0;j<SHUL11.size();j++){
                            if ( j==0){
                                String shuL14=SHUL11.get(j).getText().toString();
                                shuL13=Double.parseDouble(shuL14);
                            }else {
                                String shuL15=SHUL11.get(j).getText().toString();
                                shuL13=shuL13+Double.parseDouble(shuL15);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL13);
                            shuL13 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText("" + shuL13);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Appends one blank row. Columns 5 to 8 are edited through a hidden input box: tapping the
     * column hides it and shows its box, and the matching confirm button copies the typed text
     * back and recomputes the row and totals. Delete removes the row from every list and the
     * container, then calls gotosetchoosekc_2 to re-bind the remaining rows.
     */
    private void ZiBiao() {
//        增加一个子表
        final int index = SHUL1.size();
        View view= LayoutInflater.from(this).inflate(R.layout.chuku_zibiao, null);
        final TextView zibiao0=(TextView) view.findViewById(R.id.zibiao0);
        final TextView zibiao1=(TextView) view.findViewById(R.id.zibiao1);
        final TextView zibiao2=(TextView) view.findViewById(R.id.zibiao2);
        final TextView zibiao3=(TextView) view.findViewById(R.id.zibiao3);
        final TextView zibiao4=(TextView) view.findViewById(R.id.zibiao4);
        final TextView zibiao5=(TextView) view.findViewById(R.id.zibiao5);
        final TextView zibiao6=(TextView) view.findViewById(R.id.zibiao6);
        final TextView zibiao7=(TextView) view.findViewById(R.id.zibiao7);
        final TextView zibiao8=(TextView) view.findViewById(R.id.zibiao8);
        final TextView zibiao9=(TextView) view.findViewById(R.id.zibiao9);
        final EditText zibiao10=(EditText) view.findViewById(R.id.zibiao10);
        final TextView zibiao11=(TextView) view.findViewById(R.id.zibiao11);


        final LinearLayout shurukuang1=(LinearLayout)view.findViewById(R.id.shurukuang1);
        final EditText shuri1=(EditText)view.findViewById(R.id.shuri1);
        final TextView queren1=(TextView)view.findViewById(R.id.queren1);

        final LinearLayout shurukuang2=(LinearLayout)view.findViewById(R.id.shurukuang2);
        final EditText shuri2=(EditText)view.findViewById(R.id.shuri2);
        final TextView queren2=(TextView)view.findViewById(R.id.queren2);

        final LinearLayout shurukuang3=(LinearLayout)view.findViewById(R.id.shurukuang3);
        final EditText shuri3=(EditText)view.findViewById(R.id.shuri3);
        final TextView queren3=(TextView)view.findViewById(R.id.queren3);

        final LinearLayout shurukuang4=(LinearLayout)view.findViewById(R.id.shurukuang4);
        final EditText shuri4=(EditText)view.findViewById(R.id.shuri4);
        final TextView queren4=(TextView)view.findViewById(R.id.queren4);

        Button shanchu=(Button)view.findViewById(R.id.shanchu);
        // The twelve views are appended to their lists together, keeping position i the same row
        // in each list.
        SHUL0.add(zibiao0);
        SHUL1.add(zibiao1);
        SHUL2.add(zibiao2);
        SHUL3.add(zibiao3);
        SHUL4.add(zibiao4);
        SHUL5.add(zibiao5);
        SHUL6.add(zibiao6);
        SHUL7.add(zibiao7);
        SHUL8.add(zibiao8);
        SHUL9.add(zibiao9);
        SHUL10.add(zibiao10);
        SHUL11.add(zibiao11);
        // The view joins the container after the lists, in the same order, so screen order matches
        // list order.
        zibiao_kuang.addView(view);
        zibiao0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                    showToast("请选择客户名称！");
                }else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("WeiZhi", index);
                    intent1.putExtra("FDJ_ID", "199");
                    intent1.putExtra("KH1",KH1);
                    intent1.setClass(ChuKu_BianJi.this, DingDan_ZB_FDJ.class);
                    ChuKu_BianJi.this.startActivityForResult(intent1, 177);
                }
            }
        });
        zibiao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                    showToast("请选择客户名称！");
                }else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("WeiZhi", index);
                    intent2.putExtra("FDJ_ID", "903");
                    intent2.setClass(ChuKu_BianJi.this, BaoJia_ZB_FDJ.class);
                    ChuKu_BianJi.this.startActivityForResult(intent2, 888);
                }
            }
        });
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops each view by identity, so the row is removed from whatever
                // position it holds now.
                SHUL0.remove(zibiao0);
                SHUL1.remove(zibiao1);
                SHUL2.remove(zibiao2);
                SHUL3.remove(zibiao3);
                SHUL4.remove(zibiao4);
                SHUL5.remove(zibiao5);
                SHUL6.remove(zibiao6);
                SHUL7.remove(zibiao7);
                SHUL8.remove(zibiao8);

                SHUL9.remove(zibiao9);
                SHUL10.remove(zibiao10);
                SHUL11.remove(zibiao11);
                zibiao_kuang.removeView(view);
                // Re-binds the remaining rows so their pickers report current positions and their
                // totals are refreshed.
                gotosetchoosekc_2();
            }
        });

        // Columns 5 to 8 swap with their input boxes: 5 with shurukuang1, 6 with shurukuang2, 7
        // with shurukuang3 and 8 with shurukuang4.
        zibiao5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao5.setVisibility(View.GONE);
                shurukuang1.setVisibility(View.VISIBLE);
            }
        });
        queren1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position looked up at confirm time, so the confirm still finds its row after
                // earlier rows are deleted; this local shadows the creation index.
                int index = SHUL5.indexOf(zibiao5);
                // An empty entry is refused with a toast and the input box stays open.
                if (ValidateUtil.isNull(shuri1.getText().toString())){
                    showToast("内容不能为空！");
                }else {
                    zibiao5.setVisibility(View.VISIBLE);
                    shurukuang1.setVisibility(View.GONE);
                    zibiao5.setText(shuri1.getText().toString());
                    if (ValidateUtil.isNull(SHUL5.get(index).getText().toString())){
                        SHUL5.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    }else {
                        String shuL=SHUL5.get(index).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(index).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(index).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        // Same amount rule as the watchers. This handler has no try, so the row's
                        // price, rate and discount columns must already hold numbers when the
                        // quantity is confirmed.
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        zibiao9.setText(""+shuL6);

                        double  shuL7 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL8=SHUL9.get(i).getText().toString();
                                shuL7=Double.parseDouble(shuL8);
                            }else {
                                String shuL9=SHUL9.get(i).getText().toString();
                                shuL7=shuL7+Double.parseDouble(shuL9);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL7);
                            shuL7 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL7);
                        }
                        String shuL10=SHUL7.get(index).getText().toString();
                        double shuL11=Double.parseDouble(shuL10);
                        // shuL11 holds the rate here and is then reused as the tax-total
                        // accumulator below.
                        double shuL12=shuL6-(shuL6/(1+shuL11/100));
                        zibiao11.setText(""+shuL12);//税额
                        //金额合计求和
                        for (int j=0;j<SHUL11.size();j++){
                            if ( j==0){
                                String shuL13=SHUL11.get(j).getText().toString();
                                shuL11=Double.parseDouble(shuL13);
                            }else {
                                String shuL14=SHUL11.get(j).getText().toString();
                                shuL11=Double.parseDouble(shuL14)+shuL11;
                            }
                            BigDecimal bg3 = new BigDecimal(shuL11);
                            shuL11 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+shuL11);
                        }}
                }
            }
        });
        zibiao7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao7.setVisibility(View.GONE);
                shurukuang3.setVisibility(View.VISIBLE);
            }
        });
        // Tax-rate confirm: computes tax before amount and keeps separate accumulators for the two
        // totals.
        queren3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = SHUL5.indexOf(zibiao5);
                if (ValidateUtil.isNull(shuri3.getText().toString())){
                    showToast("内容不能为空！");
                }else {
                    zibiao7.setVisibility(View.VISIBLE);
                    shurukuang3.setVisibility(View.GONE);
                    zibiao7.setText(shuri3.getText().toString());

                    if (ValidateUtil.isNull(SHUL7.get(index).getText().toString())){
                        SHUL7.get(index).setText("0");
                        zibiao11.setText("");
                        zibiao9.setText("");
                    }else {
                        String shuL=SHUL5.get(index).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(index).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(index).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        String shuL7=SHUL7.get(index).getText().toString();
                        double shuL8=Double.parseDouble(shuL7);
                        double shuL9=shuL6-(shuL6/(1+shuL8/100));

                        zibiao11.setText(""+shuL9);
                        zibiao9.setText(""+shuL6);

                        double  shuL10 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL11=SHUL9.get(i).getText().toString();
                                shuL10=Double.parseDouble(shuL11);
                            }else {
                                String shuL12=SHUL9.get(i).getText().toString();
                                shuL10=shuL10+Double.parseDouble(shuL12);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL10);
                            shuL10 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL10);
                        }

                        //金额合计求和
                        double  shuL13 = 0;
                        for (int j=0;j<SHUL11.size();j++){
                            if ( j==0){
                                String shuL14=SHUL11.get(j).getText().toString();
                                shuL13=Double.parseDouble(shuL14);
                            }else {
                                String shuL15=SHUL11.get(j).getText().toString();
                                shuL13=shuL13+Double.parseDouble(shuL15);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL13);
                            shuL13 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+shuL13);
                        }
                    }
                }
            }
        });
        zibiao6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao6.setVisibility(View.GONE);
                shurukuang2.setVisibility(View.VISIBLE);
            }
        });
        // Price confirm: same steps as the quantity confirm with the typed price.
        queren2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = SHUL5.indexOf(zibiao5);
                if (ValidateUtil.isNull(shuri2.getText().toString())){
                    showToast("内容不能为空！");
                }else {
                    zibiao6.setVisibility(View.VISIBLE);
                    shurukuang2.setVisibility(View.GONE);
                    zibiao6.setText(shuri2.getText().toString());
                    if (ValidateUtil.isNull(SHUL6.get(index).getText().toString())){
                        SHUL6.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    }else {
                        String shuL=SHUL5.get(index).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(index).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(index).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        zibiao9.setText(""+shuL6);

                        double  shuL7 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL8=SHUL9.get(i).getText().toString();
                                shuL7=Double.parseDouble(shuL8);
                            }else {
                                String shuL9=SHUL9.get(i).getText().toString();
                                shuL7=shuL7+Double.parseDouble(shuL9);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL7);
                            shuL7 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL7);
                        }
                        String shuL10=SHUL7.get(index).getText().toString();
                        double shuL11=Double.parseDouble(shuL10);
                        double shuL12=shuL6-(shuL6/(1+shuL11/100));
                        zibiao11.setText(""+shuL12);

                        //金额合计求和
                        for (int j=0;j<SHUL11.size();j++){
                            if ( j==0){
                                String shuL13=SHUL11.get(j).getText().toString();
                                shuL11=Double.parseDouble(shuL13);
                            }else {
                                String shuL14=SHUL11.get(j).getText().toString();
                                shuL11=Double.parseDouble(shuL14)+shuL11;
                            }
                            BigDecimal bg3 = new BigDecimal(shuL11);
                            shuL11 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+shuL11);
                        }}
                }
            }
        });
        zibiao8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao8.setVisibility(View.GONE);
                shurukuang4.setVisibility(View.VISIBLE);
            }
        });
        // Discount confirm: the new percent changes both the row amount and its tax, so both
        // totals are rewritten.
        queren4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = SHUL5.indexOf(zibiao5);
                if (ValidateUtil.isNull(shuri4.getText().toString())){
                    showToast("内容不能为空！");
                }else {
                    zibiao8.setVisibility(View.VISIBLE);
                    shurukuang4.setVisibility(View.GONE);
                    zibiao8.setText(shuri4.getText().toString());
                    if (ValidateUtil.isNull(SHUL8.get(index).getText().toString())){
                        SHUL8.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        String shuL = SHUL5.get(index).getText().toString();
                        double shuL1 = Double.parseDouble(shuL);
                        String shuL2 = SHUL6.get(index).getText().toString();
                        double shuL3 = Double.parseDouble(shuL2);
                        String shuL4 = SHUL8.get(index).getText().toString();
                        double shuL5 = Double.parseDouble(shuL4);
                        double shuL6 = shuL1 * (shuL3 * (1 - shuL5 / 100));
                        String shuL7 = SHUL7.get(index).getText().toString();
                        double shuL8 = Double.parseDouble(shuL7);
                        double shuL9 = shuL6 - (shuL6 / (1 + shuL8 / 100));


                        zibiao9.setText("" + shuL6);
                        zibiao11.setText("" + shuL9);
                        double shuL10 = 0;
                        for (int i = 0; i < SHUL9.size(); i++) {
                            if (i == 0) {
                                String shuL11 = SHUL9.get(i).getText().toString();
                                shuL10 = Double.parseDouble(shuL11);
                            } else {
                                String shuL12 = SHUL9.get(i).getText().toString();
                                shuL10 = shuL10 + Double.parseDouble(shuL12);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL10);
                            shuL10 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText("" + shuL10);
                        }
                        //金额合计求和
                        double shuL13 = 0;
                        for (int j = 0; j < SHUL11.size(); j++) {
                            if (j == 0) {
                                String shuL14 = SHUL11.get(j).getText().toString();
                                shuL13 = Double.parseDouble(shuL14);
                            } else {
                                String shuL15 = SHUL11.get(j).getText().toString();
                                shuL13 = shuL13 + Double.parseDouble(shuL15);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL13);
                            shuL13 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText("" + shuL13);
                        }
                    }
                }
            }
        });

    }
    /**
     * Shows a date dialog and writes the picked date into bjxq_3 as year-month-day; cancel closes
     * it without change.
     */
    private void creatDialog_1() {//弹出日期
        final Dialog dialog = new Dialog(ChuKu_BianJi.this, R.style.DialogStyle);
        View view = LayoutInflater.from(ChuKu_BianJi.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer();
                // DatePicker months start at 0. The month is padded, then parsed and incremented,
                // which drops the padding: index 0 gives "00", then "1"; index 10 gives "10", then
                // "11". The day keeps its padding, so the fifth shows as "05".
                String str = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                str = Integer.parseInt(str) + 1 + "";
                String da = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0"
                        + date.getDayOfMonth();

                // The text can therefore hold a one-digit month; SimpleDateFormat ignores digit
                // counts when parsing, so trnDate() still reads it and the save formats it again
                // through sdf with two digits.
                sb.append(date.getYear() + "-").append(str + "-").append(da);

                bjxq_3.setText(sb.toString());
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Same dialog, writing the picked date into bjxq_8.
     */
    private void creatDialog_2() {//弹出日期
        final Dialog dialog = new Dialog(ChuKu_BianJi.this, R.style.DialogStyle);
        View view = LayoutInflater.from(ChuKu_BianJi.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer();
                String str = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                str = Integer.parseInt(str) + 1 + "";
                String da = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0"
                        + date.getDayOfMonth();

                sb.append(date.getYear() + "-").append(str + "-").append(da);

                bjxq_8.setText(sb.toString());
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Same dialog, writing the picked date into bjxq_9.
     */
    private void creatDialog_3() {//弹出日期
        final Dialog dialog = new Dialog(ChuKu_BianJi.this, R.style.DialogStyle);
        View view = LayoutInflater.from(ChuKu_BianJi.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer();
                String str = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                str = Integer.parseInt(str) + 1 + "";
                String da = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0"
                        + date.getDayOfMonth();

                sb.append(date.getYear() + "-").append(str + "-").append(da);

                bjxq_9.setText(sb.toString());
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Reads the date shown in bjxq_3 with sdf. DateFormat.parse stops after the date, so trailing
     * text such as a time is ignored, and an empty or unparsable field gives today's date, so the
     * save always has a date for TrnDate and AccPeriod.
     */
    private Date trnDate() {
        try {
            return sdf.parse(bjxq_3.getText().toString());
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Builds the document XML, one DataM element for the header and one wahTrans element per row
     * inside root, and sends it with XinZenngChuKu1. A customer name must be on screen and each
     * row needs a stock number; when a check fails a toast is shown and nothing is sent.
     */
    private void GetPingShen() {//组装出库单XML并保存
        if (ValidateUtil.isNull(bjxq_4.getText().toString())){
            showToast("客户编号不能为空");
        }else {
            // An empty amount total is written as "0" before it is read for Amount and TAmount.
            if (ValidateUtil.isNull(bjxq_10.getText().toString())){
                bjxq_10.setText("0");
            }
            // a collects the row elements and h numbers them.
            String a="";
            int h=0;
            // Every user-supplied value passes through escapeXml10, so quotes, ampersands and
            // angle brackets in names or notes cannot close a single-quoted attribute early.
            // TrnDate and AccPeriod take the date shown in bjxq_3. ExRate is
            // always "1.00".
            String ZuiHouZhuBiao=ZhuB1+ StringEscapeUtils.escapeXml10(bjxq_2.getText().toString())+ZhuB2+sdf.format(trnDate())+ZhuB3_1+StringEscapeUtils.escapeXml10(DocNo_ID)+ZhuB3+StringEscapeUtils.escapeXml10(getStaffno())+ZhuB4+
                    StringEscapeUtils.escapeXml10(KH5)+ZhuB5+StringEscapeUtils.escapeXml10(bjxq_5.getText().toString())+ZhuB6+ StringEscapeUtils.escapeXml10(bjxq_6.getText().toString())+ZhuB7+
                    StringEscapeUtils.escapeXml10(KH1)+ZhuB8+sd1.format(trnDate())+ZhuB9+"1.00"+ZhuB10+StringEscapeUtils.escapeXml10(YG_ID)+ZhuB11+StringEscapeUtils.escapeXml10(bjxq_8.getText().toString())+ZhuB12+StringEscapeUtils.escapeXml10(bjxq_9.getText().toString())+
                    ZhuB12_1+StringEscapeUtils.escapeXml10(bjxq_9_1.getText().toString())+ZhuB12_2+StringEscapeUtils.escapeXml10(bjxq_9_2.getText().toString())+ZhuB13+StringEscapeUtils.escapeXml10(bjxq_10.getText().toString())+ZhuB14+
                    StringEscapeUtils.escapeXml10(bjxq_10.getText().toString())+ZhuB15+StringEscapeUtils.escapeXml10(bjxq_11.getText().toString())+ZhuB16+StringEscapeUtils.escapeXml10(bjxq_12.getText().toString())+
                    ZhuB16_1+ZhuB16_2+ZhuB16_3+ZhuB16_4+ZhuB16_5+ZhuB16_6+ZhuB16_7+ZhuB16_8+ZhuB16_9+ZhuB16_10+
                    ZhuB16_11+ZhuB16_12+ZhuB16_13+ZhuB16_15+ZhuB16_16+ZhuB16_17+ZhuB16_18+ZhuB16_19+ZhuB16_20+ZhuB16_21+ZhuB16_22+ZhuB16_23+ZhuB16_24+ZhuB16_25+
                    ZhuB17+ZhuB18;
            // Rows are visited in list order, which is also their order on screen.
            for (int i=0;i<SHUL1.size();i++){
                if (ValidateUtil.isNull(SHUL1.get(i).getText().toString())){
                    showToast("请选择库存编号！");
                    // A row without a stock number ends the save after the toast; the rows
                    // collected in a so far are discarded and no request is sent.
                    return;
                }else {
                    // SeqNo runs 1, 2, 3 over the rows as sent, so earlier deletes leave no gaps.
                    h++;
                    // Row attributes: StkNo from column 1, TrnQty 5, TaxRate 7, Unit 4, Price 6,
                    // DiscountRate 8, Memo 10, SubTotal 9, and FromDocNo the shown sales order
                    // number. TaxKind, CusNo and StaffNo repeat KH5, KH1 and YG_ID, AccPeriod
                    // repeats the header's period, and row TaxAmount is sent as "0"; columns 0, 2,
                    // 3 and 11 are not sent.
                    String ZiXiaoBiao=ZiB1+ZiB2+StringEscapeUtils.escapeXml10(SHUL1.get(i).getText().toString())+ZiB3+
                            sd1.format(trnDate())+ZiB4+StringEscapeUtils.escapeXml10(SHUL5.get(i).getText().toString())+ZiB5+
                            StringEscapeUtils.escapeXml10(KH5)+ZiB6+StringEscapeUtils.escapeXml10(SHUL7.get(i).getText().toString())+ZiB7+StringEscapeUtils.escapeXml10(SHUL4.get(i).getText().toString())+ZiB8+
                            StringEscapeUtils.escapeXml10(SHUL6.get(i).getText().toString())+ZiB9+StringEscapeUtils.escapeXml10(SHUL8.get(i).getText().toString())+ZiB10+
                            StringEscapeUtils.escapeXml10(SHUL10.get(i).getText().toString())+ZiB11+"0"+ZiB12+StringEscapeUtils.escapeXml10(KH1)+ZiB13+StringEscapeUtils.escapeXml10(YG_ID)+ZiB14+StringEscapeUtils.escapeXml10(SHUL9.get(i).getText().toString())+
                            ZiB15+h+ZiB15_1+ZiB15_2+ZiB15_3+ StringEscapeUtils.escapeXml10(xiaoshoudingdanhao.getText().toString())+ZiB15_4+ZiB15_5+ZiB15_6+ZiB15_7+ZiB15_8+
                            ZiB16+ZiB17;
                    a+=ZiXiaoBiao;
                }
            }
            // Rows follow the header element and root is closed last.
            ZuiHouZhuBiao=ZuiHouZhuBiao+a+ZiB18;
            XinZenngChuKu1 xinZenngChuKu1 = new XinZenngChuKu1(getToKen(), ZuiHouZhuBiao);
            new NewSender().send(xinZenngChuKu1, new RequestListener<XinZenngBaoJiaDan>() {
                @Override
                public void onReceived(final BaseResultEntity<XinZenngBaoJiaDan> result, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            // On success the reply is stored, a toast is shown and the screen
                            // closes.
                            xinzeng =(ArrayList<XinZenngBaoJiaDan>)result.getRespResult();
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
                            // On failure the screen stays open with its data, so the save can be
                            // tried again.
                            showToast(e.getMessage());
                        }
                    });
                }
            });
        }
    }
    /**
     * Each request code is handled only when its matching result code returns: 444/777, 555/666,
     * 177/188, 888/999 and 1234/4444. Any other result, including a cancel, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 444:
                if (resultCode==777){
                    // Each extra is read as it is; a missing one is null, and the checks below
                    // turn null or empty into empty text for the shown fields.
                    KH1=data.getStringExtra("KH1");
                    KH2=data.getStringExtra("KH2");
                    KH3=data.getStringExtra("KH3");
                    KH4=data.getStringExtra("KH4");
                    KH5=data.getStringExtra("KH5");
                    KH6=data.getStringExtra("KH6");
                    KH7=data.getStringExtra("KH7");
                    if (ValidateUtil.isNull(KH2)){
                        bjxq_4.setText("");
                    }else {
                        bjxq_4.setText(KH2);
                    }
                    if (ValidateUtil.isNull(KH3)){
                        bjxq_5.setText("");
                    }else {
                        bjxq_5.setText(KH3);
                    }
                    if (ValidateUtil.isNull(KH7)){
                        bjxq_7.setText("");
                    }else {
                        bjxq_7.setText(KH7);
                        // YG_ID changes only when a staff name came back; otherwise bjxq_7 is
                        // blanked and YG_ID keeps its earlier value.
                        YG_ID=KH6;
                    }
                    if (ValidateUtil.isNull(KH1)){
                        showToast("请选择客户名称！");
                    }else {
                        // The contact load also overwrites bjxq_6 with the first contact's phone.
                        Get_KeHuLianXiRen(KH1);
                    }
                }
                break;
            case 555:
                if (resultCode==666){
                    YG_ID=data.getStringExtra("YG_ID");
                    YG_MZ=data.getStringExtra("YG_MZ");
                    bjxq_7.setText(YG_MZ);
                }
                break;
            case 177:
                if (resultCode==188){
                    DDZB1=data.getStringExtra("DDZB1");
                    // WeiZhi is the row position the picker was started with, 0 when missing; it
                    // indexes SHUL0 as given.
                    final int WeiZhi=data.getIntExtra("WeiZhi",0);
                    if (ValidateUtil.isNull(DDZB1)){
                        SHUL0.get(WeiZhi).setText("");
                    }else {
                        SHUL0.get(WeiZhi).setText(DDZB1);
                    }
                }
                break;
            case 888:
                if (resultCode==999){
                    ZB1=data.getStringExtra("ZB1");
                    ZB2=data.getStringExtra("ZB2");
                    ZB3=data.getStringExtra("ZB3");
                    ZB4=data.getStringExtra("ZB4");
                    ZB5=data.getStringExtra("ZB5");
                    // Stock pick: fills columns 1 to 4 and the tax rate in column 7 of row
                    // WeiZhi1.
                    final int WeiZhi1=data.getIntExtra("WeiZhi",0);
                    if (ValidateUtil.isNull(ZB1)){
                        SHUL1.get(WeiZhi1).setText("");
                    }else {
                        SHUL1.get(WeiZhi1).setText(ZB1);
                    }
                    if (ValidateUtil.isNull(ZB2)){
                        SHUL2.get(WeiZhi1).setText("");
                    }else {
                        SHUL2.get(WeiZhi1).setText(ZB2);
                    }
                    if (ValidateUtil.isNull(ZB3)){
                        SHUL3.get(WeiZhi1).setText("");
                    }else {
                        SHUL3.get(WeiZhi1).setText(ZB3);
                    }
                    if (ValidateUtil.isNull(ZB4)){
                        // Unit and tax rate fall back to "0" when missing, the other columns to
                        // "". Setting column 7 fires any TextWatcher attached to that view, which
                        // recomputes the row and totals.
                        SHUL4.get(WeiZhi1).setText("0");
                    }else {
                        SHUL4.get(WeiZhi1).setText(ZB4);
                    }
                    if (ValidateUtil.isNull(ZB5)){
                        SHUL7.get(WeiZhi1).setText("0");
                    }else {
                        SHUL7.get(WeiZhi1).setText(ZB5);
                    }
                }
                break;
            case 1234:
                if (resultCode==4444){
                    // The picked order number replaces DocNo_ID, and a non-empty one starts the
                    // two-step order load.
                    DocNo_ID=data.getStringExtra("DocNo_ID");
                    if (!ValidateUtil.isNull(DocNo_ID)){
                        XSDDH_ADD_Zb1(DocNo_ID);
                    }
                }
                break;
        }
    }
    /**
     * Loads the header of document ChuKu_ID with code 09 and copies it into the header fields and
     * into KH1, KH5, YG_ID and DocNo_ID, the ids the save needs but does not show.
     */
    private void Get_XQ() {
        doalog.show();
        CK_XQ_GET1 ck_xq_get1=new CK_XQ_GET1(getToKen(),ChuKu_ID,"09");
        new NewSender().send(ck_xq_get1, new RequestListener<CK_XQ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<CK_XQ_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // getRespSingResult gives one entity, where the list loads use
                        // getRespResult.
                        chuku_xq_get=result.getRespSingResult();
                        if (ValidateUtil.isNull(chuku_xq_get.getDocNo())){
                            bjxq_2.setText("");
                        }else {
                            bjxq_2.setText(chuku_xq_get.getDocNo());
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getSaleDocNo())){
                            xiaoshoudingdanhao.setText("");
                        }else {
                            xiaoshoudingdanhao.setText(chuku_xq_get.getSaleDocNo());
                            // DocNo_ID is set only when the document names a sales order;
                            // otherwise it keeps "".
                            DocNo_ID=chuku_xq_get.getSaleDocNo();
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getTaxKind())){
                            KH5="";
                        }else {
                            KH5=chuku_xq_get.getTaxKind();
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getTrnDate())){
                            bjxq_3.setText("");
                        }else {
                            bjxq_3.setText(chuku_xq_get.getTrnDate());
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getCusName())){
                            bjxq_4.setText("");
                        }else {
                            bjxq_4.setText(chuku_xq_get.getCusName());
                        }
                        // The customer number is copied as returned, without the empty check the
                        // shown fields get; the staff number below is handled the same way.
                        KH1=chuku_xq_get.getCusNo();
                        if (ValidateUtil.isNull(chuku_xq_get.getLinkMan())){
                            bjxq_5.setText("");
                        }else {
                            bjxq_5.setText(chuku_xq_get.getLinkMan());
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getTel1())){
                            bjxq_6.setText("");
                        }else {
                            bjxq_6.setText(chuku_xq_get.getTel1());
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getStaffName())){
                            bjxq_7.setText("");
                        }else {
                            bjxq_7.setText(chuku_xq_get.getStaffName());
                        }
                        YG_ID=chuku_xq_get.getStaffNo();
                        if (ValidateUtil.isNull(chuku_xq_get.getDocType())){
                            bjxq_8.setText("");
                        }else {
                            bjxq_8.setText(chuku_xq_get.getDocType());
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getSendAddress())){
                            bjxq_9.setText("");
                        }else {
                            bjxq_9.setText(chuku_xq_get.getSendAddress());
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getLinkTel())){
                            bjxq_9_1.setText("");
                        }else {
                            bjxq_9_1.setText(chuku_xq_get.getLinkTel());
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getShouHName())){
                            bjxq_9_2.setText("");
                        }else {
                            bjxq_9_2.setText(chuku_xq_get.getShouHName());
                        }
                        // Totals are shown as stored in TAmountTrn and TaxAmountTrn, not
                        // recomputed from the rows.
                        if (ValidateUtil.isNull(chuku_xq_get.getTAmountTrn())){
                            bjxq_10.setText("");
                        }else {
                            bjxq_10.setText(chuku_xq_get.getTAmountTrn());
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getTaxAmountTrn())){
                            bjxq_11.setText("");
                        }else {
                            bjxq_11.setText(chuku_xq_get.getTaxAmountTrn());
                        }
                        if (ValidateUtil.isNull(chuku_xq_get.getMemo())){
                            bjxq_12.setText("");
                        }else {
                            bjxq_12.setText(chuku_xq_get.getMemo());
                        }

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
     * Loads the item rows of document ChuKu_ID with code 09 and hands them to XianShi.
     */
    private void Get_ZB_XQ() {
        doalog.show();
        CKDD_BaoJia_ZB_XQ_GET1 ckdd_baoJia_zb_xq_get1=new CKDD_BaoJia_ZB_XQ_GET1(getToKen(),ChuKu_ID,"09");
        new NewSender().send(ckdd_baoJia_zb_xq_get1, new RequestListener<DD_BaoJia_ZB_XQ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<DD_BaoJia_ZB_XQ_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply replaces the row list; XianShi appends views, so rows already
                        // on screen stay and the loaded ones follow them.
                        baojia_zb_xq_get=(ArrayList<DD_BaoJia_ZB_XQ_GET>)result.getRespResult();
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
     * Builds one row view per loaded item and appends it to each SHUL list and the container. Its
     * edit, confirm, picker and delete listeners work like those of ZiBiao; only the fill from the
     * entity differs.
     */
    private void XianShi() {
        for (int i=0;i<baojia_zb_xq_get.size();i++){
            DD_BaoJia_ZB_XQ_GET entity=baojia_zb_xq_get.get(i);
            // Position the row will take, counting rows already present.
            final int index = SHUL1.size();
            View view= LayoutInflater.from(this).inflate(R.layout.chuku_zibiao, null);
            final TextView zibiao0=(TextView) view.findViewById(R.id.zibiao0);
            final TextView zibiao1=(TextView) view.findViewById(R.id.zibiao1);
            final TextView zibiao2=(TextView) view.findViewById(R.id.zibiao2);
            final TextView zibiao3=(TextView) view.findViewById(R.id.zibiao3);
            final TextView zibiao4=(TextView) view.findViewById(R.id.zibiao4);
            final TextView zibiao5=(TextView) view.findViewById(R.id.zibiao5);
            final TextView zibiao6=(TextView) view.findViewById(R.id.zibiao6);
            final TextView zibiao7=(TextView) view.findViewById(R.id.zibiao7);
            final TextView zibiao8=(TextView) view.findViewById(R.id.zibiao8);
            final TextView zibiao9=(TextView) view.findViewById(R.id.zibiao9);
            final EditText zibiao10=(EditText) view.findViewById(R.id.zibiao10);
            final TextView zibiao11=(TextView) view.findViewById(R.id.zibiao11);

            final LinearLayout shurukuang1=(LinearLayout)view.findViewById(R.id.shurukuang1);
            final EditText shuri1=(EditText)view.findViewById(R.id.shuri1);
            final TextView queren1=(TextView)view.findViewById(R.id.queren1);

            final LinearLayout shurukuang2=(LinearLayout)view.findViewById(R.id.shurukuang2);
            final EditText shuri2=(EditText)view.findViewById(R.id.shuri2);
            final TextView queren2=(TextView)view.findViewById(R.id.queren2);

            final LinearLayout shurukuang3=(LinearLayout)view.findViewById(R.id.shurukuang3);
            final EditText shuri3=(EditText)view.findViewById(R.id.shuri3);
            final TextView queren3=(TextView)view.findViewById(R.id.queren3);

            final LinearLayout shurukuang4=(LinearLayout)view.findViewById(R.id.shurukuang4);
            final EditText shuri4=(EditText)view.findViewById(R.id.shuri4);
            final TextView queren4=(TextView)view.findViewById(R.id.queren4);

            Button shanchu=(Button)view.findViewById(R.id.shanchu);
            zibiao0.setText(zibiao0.getText().toString());
            if (ValidateUtil.isNull(entity.getStkNo())){
                zibiao1.setText("");
            }else {
                zibiao1.setText(entity.getStkNo());
            }
            if (ValidateUtil.isNull(entity.getStkName())){
                zibiao2.setText("");
            }else {
                // Stock names are unescaped from HTML entities and then rendered as HTML, so
                // "&lt;b&gt;A" shows as a bold A.
                zibiao2.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(entity.getStkName())));
            }
            // Column 3 shows OldPrice for loaded rows.
            if (ValidateUtil.isNull(entity.getOldPrice())){
                zibiao3.setText("");
            }else {
                zibiao3.setText(entity.getOldPrice());
            }
            if (ValidateUtil.isNull(entity.getUnit())){
                zibiao4.setText("");
            }else {
                zibiao4.setText(entity.getUnit());
            }
            if (ValidateUtil.isNull(entity.getTrnQty())){
                zibiao5.setText("");
            }else {
                zibiao5.setText(entity.getTrnQty());
            }

            if (ValidateUtil.isNull(entity.getPrice())){
                zibiao6.setText("");
            }else {
                zibiao6.setText(entity.getPrice());
            }
            if (ValidateUtil.isNull(entity.getTaxRate())){
                zibiao7.setText("");
            }else {
                zibiao7.setText(entity.getTaxRate());
            }
            if (ValidateUtil.isNull(entity.getDiscountRate())){
                zibiao8.setText("");
            }else {
                zibiao8.setText(entity.getDiscountRate());
            }
            if (ValidateUtil.isNull(entity.getSubTotal())){
                zibiao9.setText("");
            }else {
                zibiao9.setText(entity.getSubTotal());
            }
            // Row tax is derived from subtotal and rate when both are present: subtotal 113 at
            // rate 13 gives 113 - 113/1.13, about 13. Otherwise column 11 keeps the layout's text.
            if (!ValidateUtil.isNull(entity.getSubTotal()) && !ValidateUtil.isNull(entity.getTaxRate())){
                double shuL6=Double.parseDouble(entity.getSubTotal());
                zibiao11.setText(""+(shuL6-(shuL6/(1+Double.parseDouble(entity.getTaxRate())/100))));
            }
            if (ValidateUtil.isNull(entity.getMemo())){
                zibiao10.setText("");
            }else {
                zibiao10.setText(entity.getMemo());
            }

            // Views join the lists only after they are filled, and no watcher is attached in this
            // method, so the fill starts no recalculation.
            SHUL0.add(zibiao0);
            SHUL1.add(zibiao1);
            SHUL2.add(zibiao2);
            SHUL3.add(zibiao3);
            SHUL4.add(zibiao4);
            SHUL5.add(zibiao5);
            SHUL6.add(zibiao6);
            SHUL7.add(zibiao7);
            SHUL8.add(zibiao8);
            SHUL9.add(zibiao9);
            SHUL10.add(zibiao10);
            SHUL11.add(zibiao11);
            zibiao_kuang.addView(view);
            zibiao0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent1 = new Intent();
                        intent1.putExtra("WeiZhi", index);
                        intent1.putExtra("FDJ_ID", "199");
                        intent1.putExtra("KH1",KH1);
                        intent1.setClass(ChuKu_BianJi.this, DingDan_ZB_FDJ.class);
                        ChuKu_BianJi.this.startActivityForResult(intent1, 177);
                    }

                }
            });
            zibiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent2 = new Intent();
                        intent2.putExtra("WeiZhi", index);
                        intent2.putExtra("FDJ_ID", "903");
                        intent2.setClass(ChuKu_BianJi.this, BaoJia_ZB_FDJ.class);
                        ChuKu_BianJi.this.startActivityForResult(intent2, 888);
                    }
                }
            });
            // Delete works as in ZiBiao, then re-binds the remaining rows through
            // gotosetchoosekc_2.
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SHUL0.remove(zibiao0);
                    SHUL1.remove(zibiao1);
                    SHUL2.remove(zibiao2);
                    SHUL3.remove(zibiao3);
                    SHUL4.remove(zibiao4);
                    SHUL5.remove(zibiao5);
                    SHUL6.remove(zibiao6);
                    SHUL7.remove(zibiao7);
                    SHUL8.remove(zibiao8);

                    SHUL9.remove(zibiao9);
                    SHUL10.remove(zibiao10);
                    SHUL11.remove(zibiao11);
                    zibiao_kuang.removeView(view);
                    gotosetchoosekc_2();
                }
            });
            zibiao5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zibiao5.setVisibility(View.GONE);
                    shurukuang1.setVisibility(View.VISIBLE);
                }
            });
            queren1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position looked up again at confirm time, so it stays right after deletes.
                    int index = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(shuri1.getText().toString())){
                        showToast("内容不能为空！");
                    }else {
                        zibiao5.setVisibility(View.VISIBLE);
                        shurukuang1.setVisibility(View.GONE);
                        zibiao5.setText(shuri1.getText().toString());
                        if (ValidateUtil.isNull(SHUL5.get(index).getText().toString())){
                            SHUL5.get(index).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        }else {
                            String shuL=SHUL5.get(index).getText().toString();
                            double shuL1=Double.parseDouble(shuL);
                            String shuL2=SHUL6.get(index).getText().toString();
                            double shuL3=Double.parseDouble(shuL2);
                            String shuL4=SHUL8.get(index).getText().toString();
                            double shuL5=Double.parseDouble(shuL4);
                            double shuL6=shuL1*(shuL3*(1-shuL5/100));
                            zibiao9.setText(""+shuL6);//金额合计
                            //金额合计求和
                            double  shuL7 = 0;
                            for (int i=0;i<SHUL9.size();i++){
                                if (i==0){
                                    String shuL8=SHUL9.get(i).getText().toString();
                                    shuL7=Double.parseDouble(shuL8);
                                }else {
                                    String shuL9=SHUL9.get(i).getText().toString();
                                    shuL7=shuL7+Double.parseDouble(shuL9);
                                }
                                BigDecimal bg3 = new BigDecimal(shuL7);
                                shuL7 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(""+shuL7);
                            }//税率
                            String shuL10=SHUL7.get(index).getText().toString();
                            double shuL11=Double.parseDouble(shuL10);
                            double shuL12=shuL6-(shuL6/(1+shuL11/100));
                            zibiao11.setText(""+shuL12);//税额
                            //金额合计求和
                            for (int j=0;j<SHUL11.size();j++){
                                if ( j==0){
                                    String shuL13=SHUL11.get(j).getText().toString();
                                    shuL11=Double.parseDouble(shuL13);
                                }else {
                                    String shuL14=SHUL11.get(j).getText().toString();
                                    shuL11=Double.parseDouble(shuL14)+shuL11;
                                }
                                BigDecimal bg3 = new BigDecimal(shuL11);
                                shuL11 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText(""+shuL11);
                            }}
                    }
                }
            });
            zibiao7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zibiao7.setVisibility(View.GONE);
                    shurukuang3.setVisibility(View.VISIBLE);
                }
            });
            queren3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same lookup for the tax-rate confirm.
                    int index = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(shuri3.getText().toString())){
                        showToast("内容不能为空！");
                    }else {
                        zibiao7.setVisibility(View.VISIBLE);
                        shurukuang3.setVisibility(View.GONE);
                        zibiao7.setText(shuri3.getText().toString());
                        //税率
                        if (ValidateUtil.isNull(SHUL7.get(index).getText().toString())){
                            SHUL7.get(index).setText("0");
                            zibiao11.setText("");
                            zibiao9.setText("");
                        }else {
                            String shuL=SHUL5.get(index).getText().toString();
                            double shuL1=Double.parseDouble(shuL);
                            String shuL2=SHUL6.get(index).getText().toString();
                            double shuL3=Double.parseDouble(shuL2);
                            String shuL4=SHUL8.get(index).getText().toString();
                            double shuL5=Double.parseDouble(shuL4);
                            double shuL6=shuL1*(shuL3*(1-shuL5/100));
                            String shuL7=SHUL7.get(index).getText().toString();
                            double shuL8=Double.parseDouble(shuL7);
                            double shuL9=shuL6-(shuL6/(1+shuL8/100));

                            zibiao11.setText(""+shuL9);
                            zibiao9.setText(""+shuL6);

                            //金额合计求和
                            double shuL10=0;
                            for (int i=0;i<SHUL9.size();i++){
                                if (i==0){
                                    String shuL11=SHUL9.get(i).getText().toString();
                                    shuL10=Double.parseDouble(shuL11);
                                }else {
                                    String shuL12=SHUL9.get(i).getText().toString();
                                    shuL10=shuL10+Double.parseDouble(shuL12);
                                }
                                BigDecimal bg3 = new BigDecimal(shuL10);
                                shuL10 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(""+shuL10);
                            }
                            //金额合计求和
                            double  shuL13 = 0;
                            for (int j=0;j<SHUL11.size();j++){
                                if ( j==0){
                                    String shuL14=SHUL11.get(j).getText().toString();
                                    shuL13=Double.parseDouble(shuL14);
                                }else {
                                    String shuL15=SHUL11.get(j).getText().toString();
                                    shuL13=shuL13+Double.parseDouble(shuL15);
                                }
                                BigDecimal bg3 = new BigDecimal(shuL13);
                                shuL13 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText(""+shuL13);
                            }
                        }
                    }
                }
            });
            zibiao6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zibiao6.setVisibility(View.GONE);
                    shurukuang2.setVisibility(View.VISIBLE);
                }
            });
            queren2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(shuri2.getText().toString())){
                        showToast("内容不能为空！");
                    }else {
                        zibiao6.setVisibility(View.VISIBLE);
                        shurukuang2.setVisibility(View.GONE);
                        zibiao6.setText(shuri2.getText().toString());
                        if (ValidateUtil.isNull(SHUL6.get(index).getText().toString())){
                            SHUL6.get(index).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        }else {
                            String shuL=SHUL5.get(index).getText().toString();
                            double shuL1=Double.parseDouble(shuL);
                            String shuL2=SHUL6.get(index).getText().toString();
                            double shuL3=Double.parseDouble(shuL2);
                            String shuL4=SHUL8.get(index).getText().toString();
                            double shuL5=Double.parseDouble(shuL4);
                            double shuL6=shuL1*(shuL3*(1-shuL5/100));
                            zibiao9.setText(""+shuL6);

                            double  shuL7 = 0;
                            for (int i=0;i<SHUL9.size();i++){
                                if (i==0){
                                    String shuL8=SHUL9.get(i).getText().toString();
                                    shuL7=Double.parseDouble(shuL8);
                                }else {
                                    String shuL9=SHUL9.get(i).getText().toString();
                                    shuL7=shuL7+Double.parseDouble(shuL9);
                                }
                                BigDecimal bg3 = new BigDecimal(shuL7);
                                shuL7 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText(""+shuL7);
                            }
                            String shuL10=SHUL7.get(index).getText().toString();
                            double shuL11=Double.parseDouble(shuL10);
                            double shuL12=shuL6-(shuL6/(1+shuL11/100));
                            zibiao11.setText(""+shuL12);

                            //金额合计求和
                            for (int j=0;j<SHUL11.size();j++){
                                if ( j==0){
                                    String shuL13=SHUL11.get(j).getText().toString();
                                    shuL11=Double.parseDouble(shuL13);
                                }else {
                                    String shuL14=SHUL11.get(j).getText().toString();
                                    shuL11=Double.parseDouble(shuL14)+shuL11;
                                }
                                BigDecimal bg3 = new BigDecimal(shuL11);
                                shuL11 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText(""+shuL11);
                            }}
                    }
                }
            });
            zibiao8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zibiao8.setVisibility(View.GONE);
                    shurukuang4.setVisibility(View.VISIBLE);
                }
            });
            queren4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(shuri4.getText().toString())){
                        showToast("内容不能为空！");
                    }else {
                        zibiao8.setVisibility(View.VISIBLE);
                        shurukuang4.setVisibility(View.GONE);
                        zibiao8.setText(shuri4.getText().toString());
                        if (ValidateUtil.isNull(SHUL8.get(index).getText().toString())){
                            SHUL8.get(index).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        } else {
                            String shuL = SHUL5.get(index).getText().toString();
                            double shuL1 = Double.parseDouble(shuL);
                            String shuL2 = SHUL6.get(index).getText().toString();
                            double shuL3 = Double.parseDouble(shuL2);
                            String shuL4 = SHUL8.get(index).getText().toString();
                            double shuL5 = Double.parseDouble(shuL4);
                            double shuL6 = shuL1 * (shuL3 * (1 - shuL5 / 100));
                            String shuL7 = SHUL7.get(index).getText().toString();
                            double shuL8 = Double.parseDouble(shuL7);
                            double shuL9 = shuL6 - (shuL6 / (1 + shuL8 / 100));


                            zibiao9.setText("" + shuL6);
                            zibiao11.setText("" + shuL9);
                            double shuL10 = 0;
                            for (int i = 0; i < SHUL9.size(); i++) {
                                if (i == 0) {
                                    String shuL11 = SHUL9.get(i).getText().toString();
                                    shuL10 = Double.parseDouble(shuL11);
                                } else {
                                    String shuL12 = SHUL9.get(i).getText().toString();
                                    shuL10 = shuL10 + Double.parseDouble(shuL12);
                                }
                                BigDecimal bg3 = new BigDecimal(shuL10);
                                shuL10 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText("" + shuL10);
                            }
                            //金额合计求和
                            double shuL13 = 0;
                            for (int j = 0; j < SHUL11.size(); j++) {
                                if (j == 0) {
                                    String shuL14 = SHUL11.get(j).getText().toString();
                                    shuL13 = Double.parseDouble(shuL14);
                                } else {
                                    String shuL15 = SHUL11.get(j).getText().toString();
                                    shuL13 = shuL13 + Double.parseDouble(shuL15);
                                }
                                BigDecimal bg3 = new BigDecimal(shuL13);
                                shuL13 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText("" + shuL13);
                            }
                        }
                        }
                }
            });
        }
    }

    /**
     * Sends document ChuKu_ID with code 09 and the current staff number through BJDDCk_FaChu1; on
     * success it stores the reply, shows a toast and closes the screen, on failure it shows the
     * message.
     */
    private void FaChu_FF() {
        BJDDCk_FaChu1 bjddCk_faChu1=new BJDDCk_FaChu1(getToKen(),"09",ChuKu_ID,getStaffno());
        new NewSender().send(bjddCk_faChu1, new RequestListener<BJDDCk_FaChu>() {
            @Override
            public void onReceived(final BaseResultEntity<BJDDCk_FaChu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fachu=(ArrayList<BJDDCk_FaChu>)result.getRespResult();
                        showToast("发出成功");
                        finish();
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
     * First step of loading a picked sales order: fetches its header, overwrites the customer,
     * contact, staff, address and total fields with it, and only then requests its rows. A failure
     * shows the message and no rows are loaded.
     */
    private void XSDDH_ADD_Zb1(String docNo_id) {
        XSDD_ZB_GET1 get1=new XSDD_ZB_GET1(getToKen(),docNo_id);
        new NewSender().send(get1, new RequestListener<XSDD_ZB_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<XSDD_ZB_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xiaoshoudingdan_zhubiao=result.getRespSingResult();
                        // Values are copied as returned, without the empty checks Get_XQ applies.
                        xiaoshoudingdanhao.setText(xiaoshoudingdan_zhubiao.getDocNo());
                        bjxq_4.setText(xiaoshoudingdan_zhubiao.getCusName());
                        bjxq_5.setText(xiaoshoudingdan_zhubiao.getLinkMan());
                        bjxq_6.setText(xiaoshoudingdan_zhubiao.getLinkManTel());
                        bjxq_7.setText(xiaoshoudingdan_zhubiao.getStaffName());
                        // The order's staff number replaces YG_ID, so StaffNo in the save follows
                        // the order.
                        YG_ID=xiaoshoudingdan_zhubiao.getStaffNo();
                        bjxq_9.setText(xiaoshoudingdan_zhubiao.getAddress1());
                        bjxq_9_2.setText(xiaoshoudingdan_zhubiao.getShouHName());
                        bjxq_9_1.setText(xiaoshoudingdan_zhubiao.getLinkTel());
                        // Totals come from the order's Amount and TaxAmount until a row edit
                        // recomputes them.
                        bjxq_10.setText(xiaoshoudingdan_zhubiao.getAmount());
                        bjxq_11.setText(xiaoshoudingdan_zhubiao.getTaxAmount());
                        // The row request is chained here so rows are built only after the header
                        // fields are in place.
                        XSDDH_ADD_Zb(docNo_id);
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
     * Fetches the rows of sales order docNo_id and builds them with
     * XianShi_xiaoshoudengdan_zibiao.
     */
    private void XSDDH_ADD_Zb(String docNo_id) {
        XSDD_ZB_GET1_1 get1_1=new XSDD_ZB_GET1_1(getToKen(),docNo_id);
        new NewSender().send(get1_1, new RequestListener<XSDD_ZB_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<XSDD_ZB_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply list replaces the previous order rows.
                        xiaoshoudingdan_zibiao=(ArrayList<XSDD_ZB_GET>)result.getRespResult();
                        XianShi_xiaoshoudengdan_zibiao();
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
     * Turns sales-order rows into item rows. Here columns 5 to 8 are ExtendedEditText fields
     * edited in place, each with a TextWatcher that recomputes the row and both totals on each
     * change.
     */
    private void XianShi_xiaoshoudengdan_zibiao() {
        for (int i=0;i<xiaoshoudingdan_zibiao.size();i++){
            XSDD_ZB_GET entity=xiaoshoudingdan_zibiao.get(i);
            // Position at creation, sent as WeiZhi by the pickers.
            final int index = SHUL1.size();
            View view= LayoutInflater.from(this).inflate(R.layout.chuku_zibiao, null);
            TextView zibiao0=(TextView) view.findViewById(R.id.zibiao0);
            TextView zibiao1=(TextView) view.findViewById(R.id.zibiao1);
            TextView zibiao2=(TextView) view.findViewById(R.id.zibiao2);
            TextView zibiao3=(TextView) view.findViewById(R.id.zibiao3);
            TextView zibiao4=(TextView) view.findViewById(R.id.zibiao4);
            // These casts need the layout's quantity, price, rate and discount views to be
            // ExtendedEditText; the other row builders hold the same views as TextView.
            final ExtendedEditText zibiao5=(ExtendedEditText) view.findViewById(R.id.zibiao5);
            final ExtendedEditText zibiao6=(ExtendedEditText) view.findViewById(R.id.zibiao6);
            final ExtendedEditText zibiao7=(ExtendedEditText) view.findViewById(R.id.zibiao7);
            final ExtendedEditText zibiao8=(ExtendedEditText) view.findViewById(R.id.zibiao8);
            final TextView zibiao9=(TextView) view.findViewById(R.id.zibiao9);
            final EditText zibiao10=(EditText) view.findViewById(R.id.zibiao10);
            final TextView zibiao11=(TextView) view.findViewById(R.id.zibiao11);

            Button shanchu=(Button)view.findViewById(R.id.shanchu);

            // Column 0 of each order row takes the order number shown in the header.
            zibiao0.setText(xiaoshoudingdanhao.getText().toString());
            zibiao1.setText(entity.getStkNo());
            zibiao2.setText(entity.getStkName());
            // Column 3 shows Spec here, where loaded rows show OldPrice; column 8, the discount,
            // is not filled and keeps the layout's text.
            zibiao3.setText(entity.getSpec());
            zibiao4.setText(entity.getUnit());
            zibiao5.setText(entity.getTrnQty());
            zibiao6.setText(entity.getPrice());
            zibiao7.setText(entity.getTaxRate());
            zibiao9.setText(entity.getSubTotal());
            zibiao10.setText(entity.getMemo());
            // Same tax derivation as for loaded rows, from subtotal and rate.
            if (!ValidateUtil.isNull(entity.getSubTotal()) && !ValidateUtil.isNull(entity.getTaxRate())){
                double shuL6=Double.parseDouble(entity.getSubTotal());
                zibiao11.setText(""+(shuL6-(shuL6/(1+Double.parseDouble(entity.getTaxRate())/100))));
            }

            // The texts are set before the watchers below are attached, so filling starts no
            // recalculation. The watchers are added after the views are in SHUL5, since each one
            // finds its row through SHUL5.indexOf and would get -1 before that.
            SHUL0.add(zibiao0);
            SHUL1.add(zibiao1);
            SHUL2.add(zibiao2);
            SHUL3.add(zibiao3);
            SHUL4.add(zibiao4);
            SHUL5.add(zibiao5);
            SHUL6.add(zibiao6);
            SHUL7.add(zibiao7);
            SHUL8.add(zibiao8);
            SHUL9.add(zibiao9);
            SHUL10.add(zibiao10);
            SHUL11.add(zibiao11);
            zibiao_kuang.addView(view);

            zibiao0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent1 = new Intent();
                        intent1.putExtra("WeiZhi", index);
                        intent1.putExtra("FDJ_ID", "199");
                        intent1.putExtra("KH1",KH1);
                        intent1.setClass(ChuKu_BianJi.this, DingDan_ZB_FDJ.class);
                        ChuKu_BianJi.this.startActivityForResult(intent1, 177);
                    }

                }
            });
            zibiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                        showToast("请选择客户名称！");
                    }else {
                        Intent intent2 = new Intent();
                        intent2.putExtra("WeiZhi", index);
                        intent2.putExtra("FDJ_ID", "903");
                        intent2.setClass(ChuKu_BianJi.this, BaoJia_ZB_FDJ.class);
                        ChuKu_BianJi.this.startActivityForResult(intent2, 888);
                    }
                }
            });
            // Delete removes the row by identity from each list and the container, then re-binds
            // the remaining rows.
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SHUL0.remove(zibiao0);
                    SHUL1.remove(zibiao1);
                    SHUL2.remove(zibiao2);
                    SHUL3.remove(zibiao3);
                    SHUL4.remove(zibiao4);
                    SHUL5.remove(zibiao5);
                    SHUL6.remove(zibiao6);
                    SHUL7.remove(zibiao7);
                    SHUL8.remove(zibiao8);

                    SHUL9.remove(zibiao9);
                    SHUL10.remove(zibiao10);
                    SHUL11.remove(zibiao11);
                    zibiao_kuang.removeView(view);
                    gotosetchoosekc_2();
                }
            });

            // Quantity watcher; same steps as in gotosetchoosekc_2 but with no try, so an entry
            // such as "." or "-" throws NumberFormatException out of onTextChanged.
            zibiao5.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int index = SHUL5.indexOf(zibiao5);
                    // Emptying the field writes "0" back, which re-enters this watcher and
                    // computes the row for quantity 0; on return the row's amount and tax are
                    // blanked.
                    if (ValidateUtil.isNull(SHUL5.get(index).getText().toString())){
                        SHUL5.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    }else {
                        String shuL=SHUL5.get(index).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(index).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(index).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        zibiao9.setText(""+shuL6);
                        //金额合计求和
                        double  shuL7 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL8=SHUL9.get(i).getText().toString();
                                shuL7=Double.parseDouble(shuL8);
                            }else {
                                String shuL9=SHUL9.get(i).getText().toString();
                                shuL7=shuL7+Double.parseDouble(shuL9);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL7);
                            shuL7 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL7);
                        }//税率
                        String shuL10=SHUL7.get(index).getText().toString();
                        double shuL11=Double.parseDouble(shuL10);
                        double shuL12=shuL6-(shuL6/(1+shuL11/100));
                        zibiao11.setText(""+shuL12);//税额
                        //金额合计求和
                        for (int j=0;j<SHUL11.size();j++){
                            if ( j==0){
                                String shuL13=SHUL11.get(j).getText().toString();
                                shuL11=Double.parseDouble(shuL13);
                            }else {
                                String shuL14=SHUL11.get(j).getText().toString();
                                shuL11=Double.parseDouble(shuL14)+shuL11;
                            }
                            BigDecimal bg3 = new BigDecimal(shuL11);
                            shuL11 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+shuL11);
                        }}
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Tax-rate watcher: recomputes amount and tax, then both totals with separate
            // accumulators.
            zibiao7.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int index = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(SHUL7.get(index).getText().toString())){
                        SHUL7.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    }else {
                        String shuL=SHUL5.get(index).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(index).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(index).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        String shuL7=SHUL7.get(index).getText().toString();
                        double shuL8=Double.parseDouble(shuL7);
                        double shuL9=shuL6-(shuL6/(1+shuL8/100));

                        zibiao11.setText(""+shuL9);
                        zibiao9.setText(""+shuL6);

                        //金额合计求和
                        double  shuL10 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL11=SHUL9.get(i).getText().toString();
                                shuL10=Double.parseDouble(shuL11);
                            }else {
                                String shuL12=SHUL9.get(i).getText().toString();
                                shuL10=shuL10+Double.parseDouble(shuL12);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL10);
                            shuL10 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL10);
                        }
                        //金额合计求和
                        double  shuL13 = 0;
                        for (int j=0;j<SHUL11.size();j++){
                            if ( j==0){
                                String shuL14=SHUL11.get(j).getText().toString();
                                shuL13=Double.parseDouble(shuL14);
                            }else {
                                String shuL15=SHUL11.get(j).getText().toString();
                                shuL13=shuL13+Double.parseDouble(shuL15);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL13);
                            shuL13 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+shuL13);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Price watcher; like the quantity watcher, it reuses shuL11 from the rate as the
            // tax-total accumulator.
            zibiao6.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int index = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(SHUL6.get(index).getText().toString())){
                        SHUL6.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    }else {
                        String shuL=SHUL5.get(index).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(index).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(index).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        zibiao9.setText(""+shuL6);

                        double  shuL7 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL8=SHUL9.get(i).getText().toString();
                                shuL7=Double.parseDouble(shuL8);
                            }else {
                                String shuL9=SHUL9.get(i).getText().toString();
                                shuL7=shuL7+Double.parseDouble(shuL9);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL7);
                            shuL7 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL7);
                        }
                        String shuL10=SHUL7.get(index).getText().toString();
                        double shuL11=Double.parseDouble(shuL10);
                        double shuL12=shuL6-(shuL6/(1+shuL11/100));
                        zibiao11.setText(""+shuL12);

                        //金额合计求和
                        for (int j=0;j<SHUL11.size();j++){
                            if ( j==0){
                                String shuL13=SHUL11.get(j).getText().toString();
                                shuL11=Double.parseDouble(shuL13);
                            }else {
                                String shuL14=SHUL11.get(j).getText().toString();
                                shuL11=Double.parseDouble(shuL14)+shuL11;
                            }
                            BigDecimal bg3 = new BigDecimal(shuL11);
                            shuL11 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+shuL11);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Discount watcher: the percent feeds the amount, so amount, tax and both totals are
            // recomputed.
            zibiao8.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int index = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(SHUL8.get(index).getText().toString())){
                        SHUL8.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    }else {
                        String shuL=SHUL5.get(index).getText().toString();
                        double shuL1=Double.parseDouble(shuL);
                        String shuL2=SHUL6.get(index).getText().toString();
                        double shuL3=Double.parseDouble(shuL2);
                        String shuL4=SHUL8.get(index).getText().toString();
                        double shuL5=Double.parseDouble(shuL4);
                        double shuL6=shuL1*(shuL3*(1-shuL5/100));
                        String shuL7=SHUL7.get(index).getText().toString();
                        double shuL8=Double.parseDouble(shuL7);
                        double shuL9=shuL6-(shuL6/(1+shuL8/100));

                        zibiao9.setText(""+shuL6);
                        zibiao11.setText(""+shuL9);
                        double  shuL10 = 0;
                        for (int i=0;i<SHUL9.size();i++){
                            if (i==0){
                                String shuL11=SHUL9.get(i).getText().toString();
                                shuL10=Double.parseDouble(shuL11);
                            }else {
                                String shuL12=SHUL9.get(i).getText().toString();
                                shuL10=shuL10+Double.parseDouble(shuL12);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL10);
                            shuL10 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+shuL10);
                        }
                        //金额合计求和
                        double  shuL13 = 0;
                        for (int j=0;j<SHUL11.size();j++){
                            if ( j==0){
                                String shuL14=SHUL11.get(j).getText().toString();
                                shuL13=Double.parseDouble(shuL14);
                            }else {
                                String shuL15=SHUL11.get(j).getText().toString();
                                shuL13=shuL13+Double.parseDouble(shuL15);
                            }
                            BigDecimal bg3 = new BigDecimal(shuL13);
                            shuL13 = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText("" + shuL13);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        doalog.dismiss();
    }

}
