/*
 * Builds a new quotation on one screen. The header fields are filled in through picker activities
 * for the customer, staff and dates, and the user adds, edits and deletes detail rows below them.
 * Each row's views sit in twelve parallel lists, one list per column, so index i means the same
 * row in every list. Editing a row recomputes that row's amount and tax and re-sums both totals
 * into bjxq_10 and bjxq_11. Picker screens report back through onActivityResult by request code,
 * and picking a customer clears every row and loads that customer's contacts over the network.
 * Saving checks the rows, joins the header and the rows into one XML string of attributes, sends
 * it with the session token and closes the screen on success.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KeHuLianXiRen_GET;
import com.zlw.yingsoft.newsfly.entity.X_ZiBiao_JiHe;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.network.KeHuLianXiRen_GET1;
import com.zlw.yingsoft.newsfly.network.XinZenngBaoJiaDan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Activity that also serves as the click listener for its own header views, routing them through
 * the switch in onClick. Its fields hold the bound views, the per-column row lists, the XML
 * fragments and the values returned by the picker screens.
 */
public class BaoJia_XinZeng extends BaseActivity implements OnClickListener {
    private Button bj_fanhui;
    /**
     * Save button; onClick refuses to save while the row lists are empty and otherwise hands over
     * to GetPingShen.
     */
    private Button baocun_anniu;
    private TextView bjxq_2;
    /**
     * bjxq_3 holds the order-form date sent as TrnDate; initview fills it with today and
     * creatDialog_1 replaces it.
     */
    private TextView bjxq_3;
    /**
     * bjxq_4 shows the chosen customer's name; both saving and opening a row's stock picker
     * require it to be non-empty.
     */
    private TextView bjxq_4;
    /**
     * bjxq_5 shows the contact name sent as LinkMan; tapping it toggles the contact panel
     * bjxq_5_kuang.
     */
    private TextView bjxq_5;
    /**
     * bjxq_6 holds the contact phone text sent as LinkManTel; choosing a contact overwrites it,
     * but the user can also type in it.
     */
    private EditText bjxq_6;
    private TextView bjxq_7;
    private TextView bjxq_8;
    private TextView bjxq_9;
    /**
     * bjxq_10 and bjxq_11 hold the rounded totals of every row's amount and tax; the row handlers
     * rewrite them, and picking a new customer blanks them.
     */
    private TextView bjxq_10;
    private TextView bjxq_11;
    private EditText bjxq_12;
    /**
     * zibiao_kuang is the container that holds one inflated view per detail row, in the same order
     * as the SHUL lists.
     */
    private LinearLayout zibiao_kuang;
    private LinearLayout bjxq_5_kuang;
    private LinearLayout bjxq_5_kuang1;
    private TextView zibiao_add;
    private Button btn_cancel, btn_sure;
    /**
     * Shared by the three date dialogs; each dialog reassigns it, so a confirm handler reads the
     * picker of the dialog that was created last.
     */
    private DatePicker date;
    /**
     * SHUL1 to SHUL12 are parallel: ZiBiao appends one cell to each, a row's delete button removes
     * that row's cells from each, and every reader indexes them by the same row number. SHUL1
     * holds the stock cell sent as StkNo, and SHUL4 is sent as Unit.
     */
    private ArrayList<TextView> SHUL1 = new ArrayList();
    private ArrayList<TextView> SHUL2 = new ArrayList();
    private ArrayList<TextView> SHUL3 = new ArrayList();
    private ArrayList<TextView> SHUL4 = new ArrayList();
    /**
     * SHUL5 (sent as TrnQty), SHUL6 (Price), SHUL7 (TaxRate) and SHUL8 (DiscountRate) are the
     * inputs of the row formulas, so each must hold numeric text whenever a handler parses it.
     */
    private ArrayList<TextView> SHUL5 = new ArrayList();
    private ArrayList<TextView> SHUL6 = new ArrayList();
    private ArrayList<TextView> SHUL7 = new ArrayList();
    private ArrayList<TextView> SHUL8 = new ArrayList();
    /**
     * SHUL9 holds each row's amount, which is summed into bjxq_10 and sent as SubTotal; SHUL11
     * holds each row's tax, which is summed into bjxq_11.
     */
    private ArrayList<TextView> SHUL9 = new ArrayList();
    private ArrayList<TextView> SHUL11 = new ArrayList();
    /**
     * SHUL12 is filled from the picker value ZB8 but is not written into the saved XML.
     */
    private ArrayList<TextView> SHUL12 = new ArrayList();
    /**
     * SHUL10 holds each row's memo field, sent as the row's Memo attribute.
     */
    private ArrayList<EditText> SHUL10 = new ArrayList();
    private ArrayList<X_ZiBiao_JiHe> xin_zibiaojihe = new ArrayList();
    /**
     * Formats today for the initial text of bjxq_3, for example four-digit year, two-digit month
     * and two-digit day joined by hyphens.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Six-digit year-then-month stamp taken from the clock at save time, used as AccPeriod on the
     * header and on every row.
     */
    private SimpleDateFormat sd1 = new SimpleDateFormat("yyyyMM");
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Receives the response list of a successful save just before the screen finishes.
     */
    private ArrayList<XinZenngBaoJiaDan> xinzeng = new ArrayList();
    /**
     * Header fragments: each constant closes the previous attribute's quote and opens the next
     * attribute, so joining them with values in between yields a single DataM element. Where one
     * constant follows another directly, the attribute it opened is sent empty, and constants such
     * as Flag='1 carry a fixed value.
     */
    private String ZhuB1 = "<root><DataM DocNo='";
    private String ZhuB2 = "' TrnDate='";
    private String ZhuB3 = "' AuStaff='";
    private String ZhuB4 = "' TaxKind='";
    private String ZhuB5 = "' LinkMan='";
    private String ZhuB6 = "' LinkManTel='";
    private String ZhuB7 = "' CusNo='";
    private String ZhuB8 = "' AccPeriod='";
    private String ZhuB9 = "' ExRate='";
    private String ZhuB10 = "' StaffNo='";
    private String ZhuB11 = "' OrderDate='";
    private String ZhuB12 = "' ValidityDate='";
    private String ZhuB13 = "' AmountTrn='";
    private String ZhuB14 = "' TAmountTrn='";
    private String ZhuB15 = "' TaxAmountTrn='0";
    private String ZhuB16 = "' Memo='";
    private String ZhuB16_1 = "' MDisCountTrn='0";
    private String ZhuB16_2 = "' AttachSeqno='";
    private String ZhuB16_3 = "' Carriage='0";
    private String ZhuB16_4 = "' Address='";
    private String ZhuB16_5 = "' BankName='";
    private String ZhuB16_6 = "' CheckAddr='";
    private String ZhuB16_7 = "' TaxNo='";
    private String ZhuB16_8 = "' DelayInfo='";
    private String ZhuB16_9 = "' IfFreight='";
    private String ZhuB16_10 = "' IfPanCost='";
    private String ZhuB16_11 = "' DocType='";
    private String ZhuB17 = "' Flag='1";
    private String ZhuB18 = "'/>";
    /**
     * Row fragments, joined once per row into one wahTransEX element closed by ZiB17; ZiB18 closes
     * the root element after the last row. MnyNo, OldPrice, ExRate, BomID and ShortModulus carry
     * fixed values inside their constants.
     */
    private String ZiB1 = "<wahTransEX DocNo='";
    private String ZiB2 = "' StkNo='";
    private String ZiB3 = "' AccPeriod='";
    private String ZiB4 = "' TrnQty='";
    private String ZiB5 = "' TaxKind='";
    private String ZiB6 = "' TaxRate='";
    private String ZiB7 = "' Unit='";
    private String ZiB8 = "' Price='";
    private String ZiB9 = "' DiscountRate='";
    private String ZiB10 = "' Memo='";
    private String ZiB11 = "' TaxAmount='";
    private String ZiB12 = "' CusVenNo='";
    private String ZiB13 = "' StaffNo='";
    private String ZiB14 = "' SubTotal='";
    private String ZiB15 = "' Seqno='";
    private String ZiB15_1 = "' MnyNo='RMB";
    private String ZiB15_2 = "' OldPrice='0";
    private String ZiB15_3 = "' ExRate='1.00";
    private String ZiB15_4 = "' FromDocCode='";
    private String ZiB15_5 = "' FromDocNo='";
    private String ZiB15_6 = "' BomID='0";
    private String ZiB15_7 = "' ShortModulus='0";
    private String ZiB15_8 = "' Depot='";
    private String ZiB15_9 = "' AimDepot='";
    private String ZiB16 = "' Flag='1";
    private String ZiB17 = "'/>";
    private String ZiB18 = "</root>";
    /**
     * Values returned by the customer picker (request 444). KH1 is sent as CusNo and drives the
     * contact lookup, KH2 and KH3 fill bjxq_4 and bjxq_5, KH5 is sent as TaxKind, and KH6 and KH7
     * give the staff.
     */
    private String KH1 = "";
    private String KH2 = "";
    private String KH3 = "";
    private String KH4 = "";
    private String KH5 = "";
    private String KH6 = "";
    private String KH7 = "";
    /**
     * YG_ID is the staff number sent as StaffNo on the header and on every row; it starts as the
     * logged-in staff and is replaced by the staff picker or by the customer's staff.
     */
    private String YG_ID = "";
    private String YG_MZ = "";
    /**
     * Values returned by the stock picker (request 888), copied into the row whose position came
     * back as WeiZhi.
     */
    private String ZB1 = "";
    private String ZB2 = "";
    private String ZB3 = "";
    private String ZB4 = "";
    private String ZB5 = "";
    private String ZB6 = "";
    private String ZB7 = "";
    private String ZB8 = "";
    /**
     * The selected customer's contacts; each lookup replaces the whole list and XianShi_KHLXR
     * draws it.
     */
    private ArrayList<KeHuLianXiRen_GET> kehulianxiren = new ArrayList();
    /**
     * Set from the tapped contact's getCusNo when the user picks a contact.
     */
    private String KHLXR_ID = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.baojia_xinzeng);
        // initview must follow setContentView, because findViewById searches the layout that call
        // inflated.
        this.initview();
    }

    /**
     * Binds every header view, registers click handling on the ones that open pickers, dialogs or
     * the row editor, and sets the defaults: today in bjxq_3, and the logged-in staff's name and
     * number in bjxq_7 and YG_ID.
     */
    private void initview() {
        this.bj_fanhui = (Button) this.findViewById(R.id.bj_fanhui);
        this.bj_fanhui.setOnClickListener(this);
        this.baocun_anniu = (Button) this.findViewById(R.id.baocun_anniu);
        this.baocun_anniu.setOnClickListener(this);
        this.bjxq_2 = (TextView) this.findViewById(R.id.bjxq_2);
        this.bjxq_3 = (TextView) this.findViewById(R.id.bjxq_3);
        this.bjxq_3.setText(this.sdf.format(new Date()));
        this.bjxq_3.setOnClickListener(this);
        this.bjxq_4 = (TextView) this.findViewById(R.id.bjxq_4);
        this.bjxq_4.setOnClickListener(this);
        this.bjxq_5 = (TextView) this.findViewById(R.id.bjxq_5);
        this.bjxq_5.setOnClickListener(this);
        this.bjxq_6 = (EditText) this.findViewById(R.id.bjxq_6);
        this.bjxq_7 = (TextView) this.findViewById(R.id.bjxq_7);
        this.bjxq_7.setOnClickListener(this);
        this.bjxq_7.setText(this.getStaffname());
        // Default StaffNo; GetPingShen sends it unless the staff picker or a customer's staff
        // replaces it first.
        this.YG_ID = this.getStaffno();
        this.bjxq_8 = (TextView) this.findViewById(R.id.bjxq_8);
        this.bjxq_8.setOnClickListener(this);
        this.bjxq_9 = (TextView) this.findViewById(R.id.bjxq_9);
        this.bjxq_9.setOnClickListener(this);
        this.bjxq_10 = (TextView) this.findViewById(R.id.bjxq_10);
        this.bjxq_11 = (TextView) this.findViewById(R.id.bjxq_11);
        this.bjxq_12 = (EditText) this.findViewById(R.id.bjxq_12);
        this.zibiao_add = (TextView) this.findViewById(R.id.zibiao_add);
        this.zibiao_add.setOnClickListener(this);
        this.zibiao_kuang = (LinearLayout) this.findViewById(R.id.zibiao_kuang);
        this.bjxq_5_kuang = (LinearLayout) this.findViewById(R.id.bjxq_5_kuang);
        this.bjxq_5_kuang1 = (LinearLayout) this.findViewById(R.id.bjxq_5_kuang1);
    }

    /**
     * Central click dispatch for the header views registered in initview, chosen by view id.
     */
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.baocun_anniu:
                // Saving needs at least one detail row; SHUL1 stands for the row count because all
                // twelve lists grow and shrink together.
                if(this.SHUL1.size() == 0) {
                    this.showToast("请增加库存资料数据");
                    return;
                }
                this.GetPingShen();
                break;
            case R.id.bj_fanhui:
                this.finish();
                break;
            case R.id.bjxq_3:
                this.creatDialog_1();
                break;
            case R.id.bjxq_4:
                // Choosing a customer first removes every row and blanks both totals, so no row
                // picked for the previous customer stays on the form; the stock picker for a row
                // receives KH1.
                this.zibiao_kuang.removeAllViews();
                this.SHUL1.clear();
                this.SHUL2.clear();
                this.SHUL3.clear();
                this.SHUL4.clear();
                this.SHUL5.clear();
                this.SHUL6.clear();
                this.SHUL7.clear();
                this.SHUL8.clear();
                this.SHUL9.clear();
                this.SHUL10.clear();
                this.SHUL11.clear();
                this.SHUL12.clear();
                this.bjxq_10.setText("");
                this.bjxq_11.setText("");
                Intent intent = new Intent();
                intent.setClass(this, BaoJiaFangDaJing1_Activity.class);
                intent.putExtra("FDJ_ID", "9");
                // The customer picker's answer arrives in onActivityResult under request code 444
                // and is used only when the result code is 777.
                this.startActivityForResult(intent, 444);
                break;
            case R.id.bjxq_5:
                // This click toggles the contact list panel.
                if(this.bjxq_5_kuang.getVisibility() == View.GONE) {
                    this.bjxq_5_kuang.setVisibility(View.VISIBLE);
                } else {
                    this.bjxq_5_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.bjxq_7:
                Intent intent1 = new Intent();
                // Staff picker; onActivityResult accepts its answer under request 555 only with
                // result code 666.
                intent1.setClass(this, YeWuYuan_HQ.class);
                intent1.putExtra("FDJ_ID1", "149");
                this.startActivityForResult(intent1, 555);
                break;
            case R.id.bjxq_8:
                // bjxq_8 holds the date sent as OrderDate, and bjxq_9 the one sent as
                // ValidityDate; each dialog writes only its own field.
                this.creatDialog_2();
                break;
            case R.id.bjxq_9:
                this.creatDialog_3();
                break;
            case R.id.zibiao_add:
                // The last case needs no break; each tap appends one more empty row.
                this.ZiBiao();
        }

    }

    /**
     * Fetches the contacts of customer KHBH with the session token. Both callbacks go through
     * MyPost.post before they touch any view; success replaces kehulianxiren and redraws the
     * panel, and failure shows the exception message as a toast.
     */
    private void Get_KeHuLianXiRen(String KHBH) {
        KeHuLianXiRen_GET1 jk = new KeHuLianXiRen_GET1(this.getToKen(), KHBH);
        NewSender sender = new NewSender();
        sender.send(jk, new RequestListener<KeHuLianXiRen_GET>() {
            public void onReceived(final BaseResultEntity<KeHuLianXiRen_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        // The cast takes the response list as it is and replaces the previous
                        // customer's contacts.
                        BaoJia_XinZeng.this.kehulianxiren = (ArrayList) result.getRespResult();
                        BaoJia_XinZeng.this.XianShi_KHLXR();
                    }
                });
            }

            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        BaoJia_XinZeng.this.showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Redraws the contact panel from kehulianxiren with one inflated view per contact, prefills
     * the phone field from the first contact and makes each view selectable.
     */
    private void XianShi_KHLXR() {
        // Clearing first stops a second lookup from stacking its views under the first customer's
        // list.
        this.bjxq_5_kuang1.removeAllViews();

        for(int i = 0; i < this.kehulianxiren.size(); ++i) {
            final KeHuLianXiRen_GET entity = this.kehulianxiren.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.kehulianxiren_suipian, null);
            TextView lb_zi = (TextView)view.findViewById(R.id.lb_zi);
            // A blank contact name is shown as empty text instead of being passed through.
            if(ValidateUtil.isNull(entity.getAttachMan())) {
                lb_zi.setText("");
            } else {
                lb_zi.setText(entity.getAttachMan());
            }

            // Only the first contact prefills the phone field; the name in bjxq_5 is left as the
            // customer picker set it.
            if(i == 0) {
                String TEL = "";
                String PHONE = "";
                if(ValidateUtil.isNull(entity.getTel())) {
                    TEL = "";
                } else {
                    TEL = entity.getTel();
                }

                if(ValidateUtil.isNull(entity.getMobile())) {
                    PHONE = "";
                } else {
                    PHONE = entity.getMobile();
                }

                // Joins whichever numbers exist: only a landline gives that number, only a mobile
                // gives that number, and both give the landline, a comma and then the mobile.
                if(ValidateUtil.isNull(TEL)) {
                    this.bjxq_6.setText(PHONE);
                } else if(ValidateUtil.isNull(PHONE)) {
                    this.bjxq_6.setText(TEL);
                } else {
                    this.bjxq_6.setText(TEL + "," + PHONE);
                }
            }

            this.bjxq_5_kuang1.addView(view);
            // Tapping a contact copies its name and phone into the header, uses the same joining
            // rule as the first-contact prefill, and closes the panel.
            view.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    String TEL = "";
                    String PHONE = "";
                    // KHLXR_ID takes the contact's getCusNo value.
                    BaoJia_XinZeng.this.KHLXR_ID = entity.getCusNo();
                    BaoJia_XinZeng.this.bjxq_5.setText(entity.getAttachMan());
                    if(ValidateUtil.isNull(entity.getTel())) {
                        TEL = "";
                    } else {
                        TEL = entity.getTel();
                    }

                    if(ValidateUtil.isNull(entity.getMobile())) {
                        PHONE = "";
                    } else {
                        PHONE = entity.getMobile();
                    }

                    if(ValidateUtil.isNull(TEL)) {
                        BaoJia_XinZeng.this.bjxq_6.setText(PHONE);
                    } else if(ValidateUtil.isNull(PHONE)) {
                        BaoJia_XinZeng.this.bjxq_6.setText(TEL);
                    } else {
                        BaoJia_XinZeng.this.bjxq_6.setText(TEL + "," + PHONE);
                    }

                    BaoJia_XinZeng.this.bjxq_5_kuang.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Rebinds every remaining row after a delete. Each row's stock-cell click captures the row's
     * current position, and four text watchers are attached to its quantity, price, tax-rate and
     * discount cells. The rows' new positions then hold for the picker result and for the
     * watchers.
     */
    private void gotosetchoosekc() {
        for(int row = 0; row < this.SHUL1.size(); ++row) {
            // rowIndex is the row's position at the time of this call; after an earlier row is
            // removed, the row that was third becomes index 1 and sends WeiZhi 1.
            final int rowIndex = row;
            // setOnClickListener replaces the click handler set in ZiBiao, so the WeiZhi sent to
            // BaoJia_ZB2_FDJ follows the row's new position.
            this.SHUL1.get(row).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if(ValidateUtil.isNull(BaoJia_XinZeng.this.bjxq_4.getText().toString())) {
                        BaoJia_XinZeng.this.showToast("请选择客户名称！");
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("WeiZhi", rowIndex);
                    intent.putExtra("KH1", BaoJia_XinZeng.this.KH1);
                    intent.putExtra("FDJ_ID", "903");
                    intent.setClass(BaoJia_XinZeng.this, BaoJia_ZB2_FDJ.class);
                    BaoJia_XinZeng.this.startActivityForResult(intent, 888);
                }
            });
            // These locals shadow the list fields of the same names: inside the watchers the bare
            // name is this row's cell, and BaoJia_XinZeng.this.SHUL5 is the whole list.
            TextView SHUL5 = this.SHUL5.get(row);
            TextView SHUL6 = this.SHUL6.get(row);
            TextView SHUL7 = this.SHUL7.get(row);
            TextView SHUL8 = this.SHUL8.get(row);
            final TextView SHUL9 = this.SHUL9.get(row);
            final TextView SHUL11 = this.SHUL11.get(row);
            // addTextChangedListener adds a listener instead of replacing one, so each call of
            // this method attaches another set of watchers to the same cells.
            SHUL5.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The watcher acts only while the row still sits at rowIndex; watchers
                    // attached when the row had another position, or whose row was deleted
                    // (indexOf gives -1), return at once.
                    if (BaoJia_XinZeng.this.SHUL5.indexOf(SHUL5) != rowIndex) return;
                    // Emptied quantity text is set back to 0, and the row's amount and tax cells
                    // are then cleared.
                    if(ValidateUtil.isNull(BaoJia_XinZeng.this.SHUL5.get(rowIndex).getText().toString())) {
                        BaoJia_XinZeng.this.SHUL5.get(rowIndex).setText("0");
                        SHUL9.setText("");
                        SHUL11.setText("");
                    } else {
                        // Amount is quantity × price × (1 − discount/100); quantity 2, price 50
                        // and discount 10 give 2 × 50 × 0.9 = 90.0. All three cells must hold
                        // numeric text here, because Double.parseDouble throws on anything else.
                        double je = Double.parseDouble(BaoJia_XinZeng.this.SHUL5.get(rowIndex).getText().toString()) * (Double.parseDouble(BaoJia_XinZeng.this.SHUL6.get(rowIndex).getText().toString()) * (1.0D - Double.parseDouble(BaoJia_XinZeng.this.SHUL8.get(rowIndex).getText().toString()) / 100.0D));
                        SHUL9.setText(je + "");

                        // Sums the amount cell of every row, rounding the running total to two
                        // places after each row and rewriting bjxq_10 on each pass, so the last
                        // write is the full total; rows of 90.0 and 12.5 end at 102.5.
                        double jehj = 0.0D;
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL9.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            } else {
                                jehj = jehj + Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            // Rounding is half-up, so 2.345 becomes 2.35.
                            // new BigDecimal(double) keeps the binary value, so a sum stored as
                            // 2.3449999… rounds down instead.
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_10.setText(jehj + "");
                        }

                        // Tax is taken out of the amount with the tax included: amount − amount/(1
                        // + rate/100). Amount 113 at rate 13 gives 113 − 100 = 13, written with
                        // the full double digits and not rounded.
                        double sk = Double.parseDouble(BaoJia_XinZeng.this.SHUL7.get(rowIndex).getText().toString());
                        double shuie = je - je / (sk / 100.0D + 1.0D);
                        SHUL11.setText(shuie + "");

                        // jehj is reused for the tax total; the assignment at j == 0 drops the
                        // amount total before summing each row's tax into bjxq_11.
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL11.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            } else {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString()) + jehj;
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_11.setText(jehj + "");
                        }
                    }

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            // Price watcher, same steps as the quantity watcher; a cleared price becomes 0.
            SHUL6.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The position check still uses the quantity cell, since all cells of one row
                    // share one position.
                    if (BaoJia_XinZeng.this.SHUL5.indexOf(SHUL5) != rowIndex) return;
                    if(ValidateUtil.isNull(BaoJia_XinZeng.this.SHUL6.get(rowIndex).getText().toString())) {
                        BaoJia_XinZeng.this.SHUL6.get(rowIndex).setText("0");
                        SHUL9.setText("");
                        SHUL11.setText("");
                    } else {
                        double je = Double.parseDouble(BaoJia_XinZeng.this.SHUL5.get(rowIndex).getText().toString()) * (Double.parseDouble(BaoJia_XinZeng.this.SHUL6.get(rowIndex).getText().toString()) * (1.0D - Double.parseDouble(BaoJia_XinZeng.this.SHUL8.get(rowIndex).getText().toString()) / 100.0D));
                        SHUL9.setText(je + "");

                        double jehj = 0.0D;
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL9.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            } else {
                                jehj = jehj + Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_10.setText(jehj + "");
                        }

                        double sk = Double.parseDouble(BaoJia_XinZeng.this.SHUL7.get(rowIndex).getText().toString());
                        double shuie = je - je / (sk / 100.0D + 1.0D);
                        SHUL11.setText(shuie + "");

                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL11.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            } else {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString()) + jehj;
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_11.setText(jehj + "");
                        }
                    }

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            // Tax-rate watcher; it computes the amount and the tax before writing either cell,
            // then sums both totals.
            SHUL7.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (BaoJia_XinZeng.this.SHUL5.indexOf(SHUL5) != rowIndex) return;
                    if(ValidateUtil.isNull(BaoJia_XinZeng.this.SHUL7.get(rowIndex).getText().toString())) {
                        BaoJia_XinZeng.this.SHUL7.get(rowIndex).setText("0");
                        SHUL11.setText("");
                        SHUL9.setText("");
                    } else {
                        double je = Double.parseDouble(BaoJia_XinZeng.this.SHUL5.get(rowIndex).getText().toString()) * (Double.parseDouble(BaoJia_XinZeng.this.SHUL6.get(rowIndex).getText().toString()) * (1.0D - Double.parseDouble(BaoJia_XinZeng.this.SHUL8.get(rowIndex).getText().toString()) / 100.0D));
                        double sk = Double.parseDouble(BaoJia_XinZeng.this.SHUL7.get(rowIndex).getText().toString());
                        // Rate 0 makes the divisor 1, so the row's tax is 0.
                        double shuie = je - je / (sk / 100.0D + 1.0D);
                        SHUL9.setText(je + "");
                        SHUL11.setText(shuie + "");

                        double jehj = 0.0D;
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL9.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            } else {
                                jehj += Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_10.setText(jehj + "");
                        }

                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL11.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            } else {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString()) + jehj;
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_11.setText(jehj + "");
                        }
                    }

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
            // Discount watcher; a discount of 100 gives an amount of 0, and a cleared discount
            // becomes 0.
            SHUL8.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (BaoJia_XinZeng.this.SHUL5.indexOf(SHUL5) != rowIndex) return;
                    if(ValidateUtil.isNull(BaoJia_XinZeng.this.SHUL8.get(rowIndex).getText().toString())) {
                        BaoJia_XinZeng.this.SHUL8.get(rowIndex).setText("0");
                        SHUL9.setText("");
                        SHUL11.setText("");
                    } else {
                        double je = Double.parseDouble(BaoJia_XinZeng.this.SHUL5.get(rowIndex).getText().toString()) * (Double.parseDouble(BaoJia_XinZeng.this.SHUL6.get(rowIndex).getText().toString()) * (1.0D - Double.parseDouble(BaoJia_XinZeng.this.SHUL8.get(rowIndex).getText().toString()) / 100.0D));
                        double sk = Double.parseDouble(BaoJia_XinZeng.this.SHUL7.get(rowIndex).getText().toString());
                        double shuie = je - je / (sk / 100.0D + 1.0D);
                        SHUL9.setText(je + "");
                        SHUL11.setText(shuie + "");

                        double jehj = 0.0D;
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL9.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            } else {
                                jehj += Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_10.setText(jehj + "");
                        }

                        // BHSJE is a separate accumulator for the tax total, rounded to two places
                        // after every row like the amount total.
                        double BHSJE = 0.0D;
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL11.size(); ++j) {
                            if(j == 0) {
                                BHSJE = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            } else {
                                BHSJE += Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(BHSJE);
                            BHSJE = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_11.setText(BHSJE + "");
                        }
                    }

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                }
            });
        }

        // After a delete, both totals are summed again over the remaining rows.
        sumTotals(SHUL9, SHUL11, bjxq_10, bjxq_11);
    }

    /**
     * Appends one detail row: it inflates the row layout, adds its twelve cells to the parallel
     * lists and adds the view to zibiao_kuang. It then wires the stock-cell click, the delete
     * button and four edit-and-confirm pairs. Each confirm handler recomputes the row amount, the
     * row tax and both totals.
     */
    private void ZiBiao() {
        // The row's position equals the list size before it is added, e.g. the third row gets
        // index 2. The confirm handlers below read the row's position again when they run.
        int index = this.SHUL1.size();
        // A null parent leaves the row unattached until addView places it at the end of
        // zibiao_kuang.
        View convertView = LayoutInflater.from(this).inflate(R.layout.baojia_zibao, null);
        final TextView zibiao1 = (TextView)convertView.findViewById(R.id.zibiao1);
        TextView zibiao2 = (TextView)convertView.findViewById(R.id.zibiao2);
        TextView zibiao3 = (TextView)convertView.findViewById(R.id.zibiao3);
        TextView zibiao4 = (TextView)convertView.findViewById(R.id.zibiao4);
        final TextView zibiao5 = (TextView)convertView.findViewById(R.id.zibiao5);
        final TextView zibiao6 = (TextView)convertView.findViewById(R.id.zibiao6);
        final TextView zibiao7 = (TextView)convertView.findViewById(R.id.zibiao7);
        final TextView zibiao8 = (TextView)convertView.findViewById(R.id.zibiao8);
        final TextView zibiao9 = (TextView)convertView.findViewById(R.id.zibiao9);
        EditText zibiao10 = (EditText)convertView.findViewById(R.id.zibiao10);
        final TextView zibiao11 = (TextView)convertView.findViewById(R.id.zibiao11);
        TextView zibiao12 = (TextView)convertView.findViewById(R.id.zibiao12);
        Button shanchu = (Button)convertView.findViewById(R.id.shanchu);
        // The quantity, price, tax-rate and discount cells each have a hidden input box and a
        // confirm button: tapping the cell hides it and shows the box, and confirming copies the
        // text back and recomputes.
        final LinearLayout shurukuang1 = (LinearLayout)convertView.findViewById(R.id.shurukuang1);
        final EditText shuri1 = (EditText)convertView.findViewById(R.id.shuri1);
        final TextView queren1 = (TextView)convertView.findViewById(R.id.queren1);
        final LinearLayout shurukuang2 = (LinearLayout)convertView.findViewById(R.id.shurukuang2);
        final EditText shuri2 = (EditText)convertView.findViewById(R.id.shuri2);
        final TextView queren2 = (TextView)convertView.findViewById(R.id.queren2);
        final LinearLayout shurukuang3 = (LinearLayout)convertView.findViewById(R.id.shurukuang3);
        final EditText shuri3 = (EditText)convertView.findViewById(R.id.shuri3);
        final TextView queren3 = (TextView)convertView.findViewById(R.id.queren3);
        final LinearLayout shurukuang4 = (LinearLayout)convertView.findViewById(R.id.shurukuang4);
        final EditText shuri4 = (EditText)convertView.findViewById(R.id.shuri4);
        final TextView queren4 = (TextView)convertView.findViewById(R.id.queren4);
        // All twelve cells are appended together, keeping every list the same length and this row
        // at the same index in each.
        this.SHUL1.add(zibiao1);
        this.SHUL2.add(zibiao2);
        this.SHUL3.add(zibiao3);
        this.SHUL4.add(zibiao4);
        this.SHUL5.add(zibiao5);
        this.SHUL6.add(zibiao6);
        this.SHUL7.add(zibiao7);
        this.SHUL8.add(zibiao8);
        this.SHUL9.add(zibiao9);
        this.SHUL10.add(zibiao10);
        this.SHUL11.add(zibiao11);
        this.SHUL12.add(zibiao12);
        this.zibiao_kuang.addView(convertView);
        // Opening the stock picker needs a customer, since KH1 goes along with the request; WeiZhi
        // is the position captured when the row was created, and gotosetchoosekc replaces this
        // handler after a delete.
        zibiao1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if(ValidateUtil.isNull(BaoJia_XinZeng.this.bjxq_4.getText().toString())) {
                    BaoJia_XinZeng.this.showToast("请选择客户名称！");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("WeiZhi", index);
                intent.putExtra("KH1", BaoJia_XinZeng.this.KH1);
                intent.putExtra("FDJ_ID", "903");
                intent.setClass(BaoJia_XinZeng.this, BaoJia_ZB2_FDJ.class);
                BaoJia_XinZeng.this.startActivityForResult(intent, 888);
            }
        });
        shanchu.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // remove(Object) drops this row's exact view from each list, so the other rows'
                // cells keep their relative order.
                BaoJia_XinZeng.this.SHUL1.remove(zibiao1);
                BaoJia_XinZeng.this.SHUL2.remove(zibiao2);
                BaoJia_XinZeng.this.SHUL3.remove(zibiao3);
                BaoJia_XinZeng.this.SHUL4.remove(zibiao4);
                BaoJia_XinZeng.this.SHUL5.remove(zibiao5);
                BaoJia_XinZeng.this.SHUL6.remove(zibiao6);
                BaoJia_XinZeng.this.SHUL7.remove(zibiao7);
                BaoJia_XinZeng.this.SHUL8.remove(zibiao8);
                BaoJia_XinZeng.this.SHUL9.remove(zibiao9);
                BaoJia_XinZeng.this.SHUL10.remove(zibiao10);
                BaoJia_XinZeng.this.SHUL11.remove(zibiao11);
                BaoJia_XinZeng.this.SHUL12.remove(zibiao12);
                BaoJia_XinZeng.this.zibiao_kuang.removeView(convertView);
                // With the row gone, the rows after it have moved up by one, so the row handlers
                // are bound again to the new positions.
                BaoJia_XinZeng.this.gotosetchoosekc();
            }
        });
        // Tapping the quantity cell hides it and shows its input box; queren1 reverses this.
        zibiao5.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                zibiao5.setVisibility(View.GONE);
                shurukuang1.setVisibility(View.VISIBLE);
            }
        });
        queren1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The row's position is looked up again at confirm time, so rows deleted before
                // this one are taken into account.
                int index = BaoJia_XinZeng.this.SHUL5.indexOf(zibiao5);
                // Empty input is refused with a toast and the input box stays open.
                if(ValidateUtil.isNull(shuri1.getText().toString())) {
                    BaoJia_XinZeng.this.showToast("内容不能为空！");
                } else {
                    zibiao5.setVisibility(View.VISIBLE);
                    shurukuang1.setVisibility(View.GONE);
                    zibiao5.setText(shuri1.getText().toString());
                    if(ValidateUtil.isNull(BaoJia_XinZeng.this.SHUL5.get(index).getText().toString())) {
                        BaoJia_XinZeng.this.SHUL5.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // Same amount formula as the watchers: quantity × price × (1 −
                        // discount/100), read through this row's current index.
                        double je = Double.parseDouble(BaoJia_XinZeng.this.SHUL5.get(index).getText().toString()) * (Double.parseDouble(BaoJia_XinZeng.this.SHUL6.get(index).getText().toString()) * (1.0D - Double.parseDouble(BaoJia_XinZeng.this.SHUL8.get(index).getText().toString()) / 100.0D));
                        // Only this row's amount cell is written; the sums below then read every
                        // row's amount and tax cells.
                        zibiao9.setText(je + "");

                        double jehj = 0.0D;
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL9.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            } else {
                                jehj += Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_10.setText(jehj + "");
                        }

                        // Same tax rule as the watchers, using this row's current tax-rate cell.
                        double sk = Double.parseDouble(BaoJia_XinZeng.this.SHUL7.get(index).getText().toString());
                        double shuie = je - je / (sk / 100.0D + 1.0D);
                        zibiao11.setText(shuie + "");

                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL11.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            } else {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString()) + jehj;
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_11.setText(jehj + "");
                        }
                    }
                }
            }
        });
        // The tax-rate cell zibiao7 pairs with input box 3, while the price cell zibiao6 pairs
        // with box 2.
        zibiao7.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                zibiao7.setVisibility(View.GONE);
                shurukuang3.setVisibility(View.VISIBLE);
            }
        });
        queren3.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The row's position again comes from the quantity cell, the same reference every
                // handler uses.
                int index = BaoJia_XinZeng.this.SHUL5.indexOf(zibiao5);
                if(ValidateUtil.isNull(shuri3.getText().toString())) {
                    BaoJia_XinZeng.this.showToast("内容不能为空！");
                } else {
                    zibiao7.setVisibility(View.VISIBLE);
                    shurukuang3.setVisibility(View.GONE);
                    zibiao7.setText(shuri3.getText().toString());
                    if(ValidateUtil.isNull(BaoJia_XinZeng.this.SHUL7.get(index).getText().toString())) {
                        BaoJia_XinZeng.this.SHUL7.get(index).setText("0");
                        zibiao11.setText("");
                        zibiao9.setText("");
                    } else {
                        double je = Double.parseDouble(BaoJia_XinZeng.this.SHUL5.get(index).getText().toString()) * (Double.parseDouble(BaoJia_XinZeng.this.SHUL6.get(index).getText().toString()) * (1.0D - Double.parseDouble(BaoJia_XinZeng.this.SHUL8.get(index).getText().toString()) / 100.0D));
                        double sk = Double.parseDouble(BaoJia_XinZeng.this.SHUL7.get(index).getText().toString());
                        // The tax-rate confirm computes the amount and tax before writing either
                        // cell, like the tax-rate watcher.
                        double shuie = je - je / (sk / 100.0D + 1.0D);
                        zibiao11.setText(shuie + "");
                        zibiao9.setText(je + "");

                        double jehj = 0.0D;
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL9.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            } else {
                                jehj += Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_10.setText(jehj + "");
                        }

                        // The tax total reuses jehj; the j == 0 assignment drops the amount total
                        // first.
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL11.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            } else {
                                jehj += Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_11.setText(jehj + "");
                        }
                    }
                }
            }
        });
        zibiao6.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                zibiao6.setVisibility(View.GONE);
                shurukuang2.setVisibility(View.VISIBLE);
            }
        });
        // Price confirm: same steps as the quantity confirm, but it checks the price cell for
        // empty text.
        queren2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                int index = BaoJia_XinZeng.this.SHUL5.indexOf(zibiao5);
                if(ValidateUtil.isNull(shuri2.getText().toString())) {
                    BaoJia_XinZeng.this.showToast("内容不能为空！");
                } else {
                    zibiao6.setVisibility(View.VISIBLE);
                    shurukuang2.setVisibility(View.GONE);
                    zibiao6.setText(shuri2.getText().toString());
                    if(ValidateUtil.isNull(BaoJia_XinZeng.this.SHUL6.get(index).getText().toString())) {
                        BaoJia_XinZeng.this.SHUL6.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double je = Double.parseDouble(BaoJia_XinZeng.this.SHUL5.get(index).getText().toString()) * (Double.parseDouble(BaoJia_XinZeng.this.SHUL6.get(index).getText().toString()) * (1.0D - Double.parseDouble(BaoJia_XinZeng.this.SHUL8.get(index).getText().toString()) / 100.0D));
                        zibiao9.setText(je + "");

                        double jehj = 0.0D;
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL9.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            } else {
                                jehj += Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_10.setText(jehj + "");
                        }

                        double sk = Double.parseDouble(BaoJia_XinZeng.this.SHUL7.get(index).getText().toString());
                        double shuie = je - je / (sk / 100.0D + 1.0D);
                        zibiao11.setText(shuie + "");

                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL11.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            } else {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString()) + jehj;
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_11.setText(jehj + "");
                        }
                    }
                }
            }
        });
        zibiao8.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                zibiao8.setVisibility(View.GONE);
                shurukuang4.setVisibility(View.VISIBLE);
            }
        });
        // Discount confirm: it writes the amount and the tax together, then sums the amount total
        // into bjxq_10 and the tax total into bjxq_11.
        queren4.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                int index = BaoJia_XinZeng.this.SHUL5.indexOf(zibiao5);
                if(ValidateUtil.isNull(shuri4.getText().toString())) {
                    BaoJia_XinZeng.this.showToast("内容不能为空！");
                } else {
                    zibiao8.setVisibility(View.VISIBLE);
                    shurukuang4.setVisibility(View.GONE);
                    zibiao8.setText(shuri4.getText().toString());
                    if(ValidateUtil.isNull(BaoJia_XinZeng.this.SHUL8.get(index).getText().toString())) {
                        BaoJia_XinZeng.this.SHUL8.get(index).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        double je = Double.parseDouble(BaoJia_XinZeng.this.SHUL5.get(index).getText().toString()) * (Double.parseDouble(BaoJia_XinZeng.this.SHUL6.get(index).getText().toString()) * (1.0D - Double.parseDouble(BaoJia_XinZeng.this.SHUL8.get(index).getText().toString()) / 100.0D));
                        double sk = Double.parseDouble(BaoJia_XinZeng.this.SHUL7.get(index).getText().toString());
                        double shuie = je - je / (sk / 100.0D + 1.0D);
                        zibiao9.setText(je + "");
                        zibiao11.setText(shuie + "");

                        double jehj = 0.0D;
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL9.size(); ++j) {
                            if(j == 0) {
                                jehj = Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            } else {
                                jehj += Double.parseDouble(BaoJia_XinZeng.this.SHUL9.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(jehj);
                            jehj = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_10.setText(jehj + "");
                        }

                        // Separate accumulator for the tax total, rounded to two places after each
                        // row.
                        double BHSJE = 0.0D;
                        for(int j = 0; j < BaoJia_XinZeng.this.SHUL11.size(); ++j) {
                            if(j == 0) {
                                BHSJE = Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            } else {
                                BHSJE += Double.parseDouble(BaoJia_XinZeng.this.SHUL11.get(j).getText().toString());
                            }

                            BigDecimal JEHJ = new BigDecimal(BHSJE);
                            BHSJE = JEHJ.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            BaoJia_XinZeng.this.bjxq_11.setText(BHSJE + "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a date-picker dialog for bjxq_3; cancel only dismisses it. The picker and button
     * fields are reassigned here, so confirm reads this dialog's picker.
     */
    private void creatDialog_1() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        this.date = (DatePicker)view.findViewById(R.id.date);
        this.btn_sure = (Button)view.findViewById(R.id.btn_sure);
        this.btn_cancel = (Button)view.findViewById(R.id.btn_cancel);
        this.btn_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        this.btn_sure.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // getMonth counts from 0. Month index 2 becomes "02", parses back to 2 and gains
                // 1, giving "3", while index 10 gives "11", so single-digit months have no leading
                // zero. The day is padded, so 5 becomes "05".
                String zhuqidate = "" + (Integer.parseInt(BaoJia_XinZeng.this.date.getMonth() > 9?BaoJia_XinZeng.this.date.getMonth() + "":"0" + BaoJia_XinZeng.this.date.getMonth()) + 1);
                String tianqidate = BaoJia_XinZeng.this.date.getDayOfMonth() > 9?BaoJia_XinZeng.this.date.getDayOfMonth() + "":"0" + BaoJia_XinZeng.this.date.getDayOfMonth();
                BaoJia_XinZeng.this.bjxq_3.setText(BaoJia_XinZeng.this.date.getYear() + "-" + zhuqidate + "-" + tianqidate);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * Same dialog for bjxq_8; its text goes into OrderDate exactly as built here, without the
     * month padding that GetPingShen applies to TrnDate.
     */
    private void creatDialog_2() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        this.date = (DatePicker)view.findViewById(R.id.date);
        this.btn_sure = (Button)view.findViewById(R.id.btn_sure);
        this.btn_cancel = (Button)view.findViewById(R.id.btn_cancel);
        this.btn_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        this.btn_sure.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                String zhuqidate = "" + (Integer.parseInt(BaoJia_XinZeng.this.date.getMonth() > 9?BaoJia_XinZeng.this.date.getMonth() + "":"0" + BaoJia_XinZeng.this.date.getMonth()) + 1);
                String tianqidate = BaoJia_XinZeng.this.date.getDayOfMonth() > 9?BaoJia_XinZeng.this.date.getDayOfMonth() + "":"0" + BaoJia_XinZeng.this.date.getDayOfMonth();
                BaoJia_XinZeng.this.bjxq_8.setText(BaoJia_XinZeng.this.date.getYear() + "-" + zhuqidate + "-" + tianqidate);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * Same dialog for bjxq_9, whose text is sent as ValidityDate.
     */
    private void creatDialog_3() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        this.date = (DatePicker)view.findViewById(R.id.date);
        this.btn_sure = (Button)view.findViewById(R.id.btn_sure);
        this.btn_cancel = (Button)view.findViewById(R.id.btn_cancel);
        this.btn_cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        this.btn_sure.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                String zhuqidate = "" + (Integer.parseInt(BaoJia_XinZeng.this.date.getMonth() > 9?BaoJia_XinZeng.this.date.getMonth() + "":"0" + BaoJia_XinZeng.this.date.getMonth()) + 1);
                String tianqidate = BaoJia_XinZeng.this.date.getDayOfMonth() > 9?BaoJia_XinZeng.this.date.getDayOfMonth() + "":"0" + BaoJia_XinZeng.this.date.getDayOfMonth();
                BaoJia_XinZeng.this.bjxq_9.setText(BaoJia_XinZeng.this.date.getYear() + "-" + zhuqidate + "-" + tianqidate);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * Saves the quotation: it checks the customer, builds the header element, checks and builds
     * one element per row, then sends the whole document. Any failed check shows a toast and
     * returns before anything is sent.
     */
    private void GetPingShen() {
        if(ValidateUtil.isNull(this.bjxq_4.getText().toString())) {
            this.showToast("客户编号不能为空");
        } else {
            String zi_biao = "";
            // KH5 goes into TaxKind on the header and on every row; an empty value is turned into
            // "0" and kept in the field for later saves.
            if(ValidateUtil.isNull(this.KH5)) {
                this.KH5 = "0";
            }

            // TrnDate is the date shown in bjxq_3, with the month padded to two digits. AccPeriod
            // is today as yyyyMM, six digits with the year first. DocNo is sent empty.
            String zhu_dan = this.ZhuB1 + this.ZhuB2 + this.bjxq_3.getText().toString().replaceAll("-(\\d)-", "-0$1-") + this.ZhuB3 + this.escapeAttr(this.getStaffno()) + this.ZhuB4 + this.escapeAttr(this.KH5) + this.ZhuB5 + this.escapeAttr(this.bjxq_5.getText().toString()) + this.ZhuB6 + this.escapeAttr(this.bjxq_6.getText().toString()) + this.ZhuB7 + this.escapeAttr(this.KH1) + this.ZhuB8 + this.sd1.format(new Date()) + this.ZhuB9 + "1.00" + this.ZhuB10 + this.escapeAttr(this.YG_ID) + this.ZhuB11 + this.escapeAttr(this.bjxq_8.getText().toString()) + this.ZhuB12 + this.escapeAttr(this.bjxq_9.getText().toString()) + this.ZhuB13 + this.escapeAttr(this.bjxq_10.getText().toString()) + this.ZhuB14 + this.escapeAttr(this.bjxq_10.getText().toString()) + this.ZhuB15 + this.escapeAttr(this.bjxq_11.getText().toString()) + this.ZhuB16 + this.escapeAttr(this.bjxq_12.getText().toString()) + this.ZhuB16_1 + this.ZhuB16_2 + this.ZhuB16_3 + this.ZhuB16_4 + this.ZhuB16_5 + this.ZhuB16_6 + this.ZhuB16_7 + this.ZhuB16_8 + this.ZhuB16_9 + this.ZhuB16_10 + this.ZhuB16_11 + this.ZhuB17 + this.ZhuB18;
            // i counts the rows written so far and becomes each row's Seqno, starting at 1.
            int i = 0;

            // Rows are checked in order, and the first row whose SHUL4 text is empty or exactly
            // "0" stops the save; text such as "0.0" passes this check.
            for(int row = 0; row < this.SHUL1.size(); ++row) {
                if(ValidateUtil.isNull(this.SHUL4.get(row).getText().toString())) {
                    this.showToast("请输入子表单价");
                    return;
                }

                if(this.SHUL4.get(row).getText().toString().equals("0")) {
                    this.showToast("请输入子表单价");
                    return;
                }

                ++i;
                // Every user-entered value passes through escapeAttr so quotes or ampersands
                // cannot end the attribute early. TaxAmount is always "0", and CusVenNo and
                // StaffNo repeat the header's customer and staff.
                zi_biao = zi_biao + this.ZiB1 + this.ZiB2 + this.escapeAttr(this.SHUL1.get(row).getText().toString()) + this.ZiB3 + this.sd1.format(new Date()) + this.ZiB4 + this.escapeAttr(this.SHUL5.get(row).getText().toString()) + this.ZiB5 + this.escapeAttr(this.KH5) + this.ZiB6 + this.escapeAttr(this.SHUL7.get(row).getText().toString()) + this.ZiB7 + this.escapeAttr(this.SHUL4.get(row).getText().toString()) + this.ZiB8 + this.escapeAttr(this.SHUL6.get(row).getText().toString()) + this.ZiB9 + this.escapeAttr(this.SHUL8.get(row).getText().toString()) + this.ZiB10 + this.escapeAttr(this.SHUL10.get(row).getText().toString()) + this.ZiB11 + "0" + this.ZiB12 + this.escapeAttr(this.KH1) + this.ZiB13 + this.escapeAttr(this.YG_ID) + this.ZiB14 + this.escapeAttr(this.SHUL9.get(row).getText().toString()) + this.ZiB15 + i + this.ZiB15_1 + this.ZiB15_2 + this.ZiB15_3 + this.ZiB15_4 + this.ZiB15_5 + this.ZiB15_6 + this.ZiB15_7 + this.ZiB15_8 + this.ZiB15_9 + this.ZiB16 + this.ZiB17;
            }

            // Header, then rows, then the root close tag, giving one root element that holds a
            // single DataM element and one wahTransEX element per row.
            String xml = zhu_dan + zi_biao + this.ZiB18;
            // The XML and the session token go to the server in one request.
            XinZenngBaoJiaDan1 jk = new XinZenngBaoJiaDan1(this.getToKen(), xml);
            NewSender sender = new NewSender();
            sender.send(jk, new RequestListener<XinZenngBaoJiaDan>() {
                public void onReceived(final BaseResultEntity<XinZenngBaoJiaDan> result, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        public void run() {
                            // On success the response is stored, a toast confirms, and the
                            // activity finishes, dropping the form.
                            BaoJia_XinZeng.this.xinzeng = (ArrayList) result.getRespResult();
                            BaoJia_XinZeng.this.showToast("保存成功");
                            BaoJia_XinZeng.this.finish();
                        }
                    });
                }

                // On failure only the exception message is shown; the form stays filled in so the
                // user can save again.
                public void onError(final Exception e, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        public void run() {
                            BaoJia_XinZeng.this.showToast(e.getMessage());
                        }
                    });
                }
            });
        }

    }

    /**
     * Escapes the five XML special characters so a value can sit inside a single-quoted attribute.
     * Example: A&B's becomes A&amp;B&apos;s. A null value becomes the text "null".
     */
    private String escapeAttr(String value) {
        // String.valueOf turns null into the four letters "null", so a missing value is sent as
        // that text and not as an empty attribute.
        String s = String.valueOf(value);
        // The initial capacity is the input length; the builder grows when an entity such as &amp;
        // adds characters.
        StringBuilder sb = new StringBuilder(s.length());
        for (int k = 0; k < s.length(); ++k) {
            char c = s.charAt(k);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '\'': sb.append("&apos;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Routes picker results by request code: 444 for the customer, 555 for the staff and 888 for a
     * row's stock item. Each is used only when its own result code shows the picker returned data.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 444:
                if(resultCode == 777) {
                    // All seven customer values are taken before any check, so the fields hold
                    // them even if KH1 later turns out to be empty.
                    this.KH1 = data.getStringExtra("KH1");
                    this.KH2 = data.getStringExtra("KH2");
                    this.KH3 = data.getStringExtra("KH3");
                    this.KH4 = data.getStringExtra("KH4");
                    this.KH5 = data.getStringExtra("KH5");
                    this.KH6 = data.getStringExtra("KH6");
                    this.KH7 = data.getStringExtra("KH7");
                    // An empty customer name leaves bjxq_4 blank, and the save check then refuses
                    // to save.
                    if(ValidateUtil.isNull(this.KH2)) {
                        this.bjxq_4.setText("");
                    } else {
                        this.bjxq_4.setText(this.KH2);
                    }

                    if(ValidateUtil.isNull(this.KH3)) {
                        this.bjxq_5.setText("");
                    } else {
                        this.bjxq_5.setText(this.KH3);
                    }

                    // The customer's staff replaces the current one only when a staff name came
                    // back; otherwise bjxq_7 is blanked and YG_ID keeps its earlier value.
                    if(ValidateUtil.isNull(this.KH7)) {
                        this.bjxq_7.setText("");
                    } else {
                        this.bjxq_7.setText(this.KH7);
                        this.YG_ID = this.KH6;
                    }

                    // Without a customer number no contact lookup is made, and the user is asked
                    // to pick a customer.
                    if(ValidateUtil.isNull(this.KH1)) {
                        this.showToast("请选择客户名称！");
                        return;
                    }

                    this.Get_KeHuLianXiRen(this.KH1);
                }
                break;
            case 555:
                if(resultCode == 666) {
                    // The staff picker sets both the number sent as StaffNo and the name shown in
                    // bjxq_7.
                    this.YG_ID = data.getStringExtra("YG_ID");
                    this.YG_MZ = data.getStringExtra("YG_MZ");
                    this.bjxq_7.setText(this.YG_MZ);
                }
                break;
            case 888:
                if(resultCode == 999) {
                    this.ZB1 = data.getStringExtra("ZB1");
                    this.ZB2 = data.getStringExtra("ZB2");
                    this.ZB3 = data.getStringExtra("ZB3");
                    this.ZB4 = data.getStringExtra("ZB4");
                    this.ZB5 = data.getStringExtra("ZB5");
                    this.ZB6 = data.getStringExtra("ZB6");
                    this.ZB7 = data.getStringExtra("ZB7");
                    this.ZB8 = data.getStringExtra("ZB8");
                    // WeiZhi is the row position sent with the request, or 0 when missing; the row
                    // lists are indexed with it, so that row must still exist at that position.
                    int WeiZhi = data.getIntExtra("WeiZhi", 0);
                    if(ValidateUtil.isNull(this.ZB1)) {
                        this.SHUL1.get(WeiZhi).setText("");
                    } else {
                        this.SHUL1.get(WeiZhi).setText(this.ZB1);
                    }

                    if(ValidateUtil.isNull(this.ZB2)) {
                        this.SHUL2.get(WeiZhi).setText("");
                    } else {
                        this.SHUL2.get(WeiZhi).setText(this.ZB2);
                    }

                    if(ValidateUtil.isNull(this.ZB3)) {
                        this.SHUL3.get(WeiZhi).setText("");
                    } else {
                        this.SHUL3.get(WeiZhi).setText(this.ZB3);
                    }

                    // The columns used in the formulas default to "0" so that later parsing gets a
                    // number, while the text columns default to empty.
                    if(ValidateUtil.isNull(this.ZB4)) {
                        this.SHUL4.get(WeiZhi).setText("0");
                    } else {
                        this.SHUL4.get(WeiZhi).setText(this.ZB4);
                    }

                    // ZB5 goes into the tax-rate column SHUL7 and ZB6 into the price column SHUL6;
                    // these setText calls also fire any watchers gotosetchoosekc attached to the
                    // row.
                    if(ValidateUtil.isNull(this.ZB5)) {
                        this.SHUL7.get(WeiZhi).setText("0");
                    } else {
                        this.SHUL7.get(WeiZhi).setText(this.ZB5);
                    }

                    if(ValidateUtil.isNull(this.ZB6)) {
                        this.SHUL6.get(WeiZhi).setText("0");
                    } else {
                        this.SHUL6.get(WeiZhi).setText(this.ZB6);
                    }

                    if(ValidateUtil.isNull(this.ZB7)) {
                        this.SHUL8.get(WeiZhi).setText("0");
                    } else {
                        this.SHUL8.get(WeiZhi).setText(this.ZB7);
                    }

                    // ZB8 fills SHUL12, defaulting to "0" like the numeric columns.
                    if(ValidateUtil.isNull(this.ZB8)) {
                        this.SHUL12.get(WeiZhi).setText("0");
                    } else {
                        this.SHUL12.get(WeiZhi).setText(this.ZB8);
                    }
                }
        }

    }
}
