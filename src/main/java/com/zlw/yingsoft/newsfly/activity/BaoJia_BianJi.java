/*
 * Edits an existing quotation: it loads the header and the line rows of the document whose id
 * arrives in the "BaoJia_ID" extra, lets the user change the customer, contact, staff, dates and
 * each row's item, quantity, price, tax rate and discount, and posts the whole document back as
 * one XML string. Each row's views sit at the same index in twelve parallel lists, SHUL1 to
 * SHUL12, which the row editors, the picker results and the save step all read by index.
 * Confirming a changed row value recomputes that row's subtotal and tax, then sums every row again
 * into the header totals. The customer, staff and item pickers report back through
 * onActivityResult, keyed by request code, and the item picker also returns the row index it was
 * opened for. Network answers reach the views only inside Runnables handed to MyPost.post.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoJia_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.KeHuLianXiRen_GET;
import com.zlw.yingsoft.newsfly.entity.X_ZiBiao_JiHe;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.network.BaoJia_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.BaoJia_ZB_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.KeHuLianXiRen_GET1;
import com.zlw.yingsoft.newsfly.network.XinZenngBaoJiaDan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 报价编辑
 */
public class BaoJia_BianJi extends BaseActivity implements OnClickListener {
    /**
     * These view references are filled once in initview. onCreate calls it before either load,
     * because both loads, every click handler and the save step read these fields.
     */
    private Button            bj_fanhui;          // 返回
    private Button            baocun_anniu;       // 保存按钮
    private TextView          bjxq_2;             // 单据编号
    private TextView          bjxq_3;             // 日期
    private TextView          bjxq_4;             // 客户名称
    private TextView          bjxq_5;             // 联系人
    private LinearLayout      bjxq_5_kuang;       // 联系人展开框
    private LinearLayout      bjxq_5_kuang1;      // 联系人信息
    private EditText          bjxq_6;             // 联系人电话
    private TextView          bjxq_7;             // 业务员
    private TextView          bjxq_8;             // 订单日期
    private TextView          bjxq_9;             // 有效日期
    private TextView          bjxq_10;            // 含税金额
    private TextView          bjxq_11;            // 税额
    private EditText          bjxq_12;            // 备注
    private TextView          zibiao_add;         // 新增

    private LinearLayout      zibiao_kuang;       // 子表框
    /**
     * SHUL1 to SHUL12 are parallel lists: index i in every list holds a view from the same row
     * layout. XianShi and ZiBiao append to all twelve together, and the delete handlers and the
     * customer reset remove from all twelve together, so the lists keep one length. On save, SHUL1
     * is sent as StkNo, SHUL4 as Unit, SHUL5 as TrnQty, SHUL6 as Price, SHUL7 as TaxRate, SHUL8 as
     * DiscountRate, SHUL9 as SubTotal and SHUL10 as Memo. SHUL11 holds each row's tax, which is
     * summed into bjxq_11.
     */
    private ArrayList<TextView> SHUL1     = new ArrayList<TextView>();
    private ArrayList<TextView> SHUL2     = new ArrayList<TextView>();
    private ArrayList<TextView> SHUL3     = new ArrayList<TextView>();
    private ArrayList<TextView> SHUL4     = new ArrayList<TextView>();
    private ArrayList<TextView> SHUL5     = new ArrayList<TextView>();
    private ArrayList<TextView> SHUL6     = new ArrayList<TextView>();
    private ArrayList<TextView> SHUL7     = new ArrayList<TextView>();
    private ArrayList<TextView> SHUL8     = new ArrayList<TextView>();
    private ArrayList<TextView> SHUL9     = new ArrayList<TextView>();
    private ArrayList<EditText> SHUL10    = new ArrayList<EditText>();
    private ArrayList<TextView> SHUL11    = new ArrayList<TextView>();
    private ArrayList<TextView> SHUL12    = new ArrayList<TextView>();
    private ArrayList<X_ZiBiao_JiHe> xin_zibiaojihe = new ArrayList<X_ZiBiao_JiHe>();

    private DatePicker        date;               // 时间选择
    private Button            btn_sure;           // 确认
    private Button            btn_cancel;         // 取消

    /**
     * Produces yyyy-MM-dd text. It gives today's date in initview, and at save time it parses
     * bjxq_3 and formats it again before the text goes into TrnDate.
     */
    private SimpleDateFormat  sdf         = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats the current month as year followed by a two-digit month. The result fills AccPeriod
     * in the header and in every row, so a save sends the month of saving, not the month of the
     * document date.
     */
    private SimpleDateFormat  sd1         = new SimpleDateFormat("yyyyMM");
    DateFormat                df          = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Built in initview. initview must therefore run before Get_XQ or Get_ZB_XQ call show on it,
     * or they would call show on null.
     */
    private ProgressDialog    doalog;

    /**
     * Header record from Get_XQ. The save step does not read it: it reads the views and the KH1,
     * KH5 and YG_ID fields, which Get_XQ seeded from this record.
     */
    private BaoJia_XQ_GET     baojia_xq_get;      // 详情
    /**
     * Document id from the launching intent, sent by both loads. getStringExtra gives null when
     * the extra is missing.
     */
    private String            BaoJia_ID;
    // 提交报价单

    private ArrayList<XinZenngBaoJiaDan> xinzeng      = new ArrayList<XinZenngBaoJiaDan>(); // 新增返回



    /**
     * GetPingShen joins the ZhuB pieces in order around the header values to form one DataM
     * element. A piece that ends right after an opening quote takes the next value: ZhuB1, the
     * number, then ZhuB2 give DocNo='number' TrnDate='. ZhuB16_1, ZhuB16_3 and ZhuB17 already hold
     * a value after the quote and are followed directly by the next piece, so MDisCountTrn,
     * Carriage and Flag are constant. ZhuB16_2 and ZhuB16_4 to ZhuB16_11 get nothing between them
     * and the next piece, so those attributes are sent empty. ZhuB18 closes the element.
     */
    private String ZhuB1  = "<root><DataM DocNo='";
    private String ZhuB2  = "' TrnDate='";
    private String ZhuB3  = "' AuStaff='";
    private String ZhuB4  = "' TaxKind='";
    private String ZhuB5  = "' LinkMan='";
    private String ZhuB6  = "' LinkManTel='";
    private String ZhuB7  = "' CusNo='";
    private String ZhuB8  = "' AccPeriod='";
    private String ZhuB9  = "' ExRate='";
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
    private String ZhuB16_11= "' DocType='";
    private String ZhuB17 = "' Flag='2";
    private String ZhuB18 = "'/>";
    /**
     * The ZiB pieces build one wahTransEX element per row in the same way. MnyNo, OldPrice,
     * ExRate, BomID, ShortModulus and Flag carry fixed values inside their pieces. FromDocCode,
     * FromDocNo, Depot and AimDepot are followed directly by the next piece and go out empty.
     * ZiB18 closes the root once, after the last row.
     */
    private String ZiB1   = "<wahTransEX DocNo='";
    private String ZiB2   = "' StkNo='";
    private String ZiB3   = "' AccPeriod='";
    private String ZiB4   = "' TrnQty='";
    private String ZiB5   = "' TaxKind='";
    private String ZiB6   = "' TaxRate='";
    private String ZiB7   = "' Unit='";
    private String ZiB8   = "' Price='";
    private String ZiB9   = "' DiscountRate='";
    private String ZiB10  = "' Memo='";
    private String ZiB11  = "' TaxAmount='";
    private String ZiB12  = "' CusVenNo='";
    private String ZiB13  = "' StaffNo='";
    private String ZiB14  = "' SubTotal='";
    private String ZiB15  = "' Seqno='";
    private String ZiB15_1 = "' MnyNo='RMB";
    private String ZiB15_2 = "' OldPrice='0";
    private String ZiB15_3 = "' ExRate='1.00";
    private String ZiB15_4 = "' FromDocCode='";
    private String ZiB15_5 = "' FromDocNo='";
    private String ZiB15_6 = "' BomID='0";
    private String ZiB15_7 = "' ShortModulus='0";
    private String ZiB15_8 = "' Depot='";
    private String ZiB15_9 = "' AimDepot='";
    private String ZiB16  = "' Flag='2";
    private String ZiB17  = "'/>";
    private String ZiB18  = "</root>";

    /**
     * KH1 to KH7 come from the customer picker under request 444. Save sends KH1 as CusNo in the
     * header and as CusVenNo in each row, and KH5 as TaxKind in both. Get_XQ seeds KH1 and KH5
     * from the loaded header, so a save without picking a customer keeps the loaded values.
     */
    private String KH1 = "";
    private String KH2 = "";
    private String KH3 = "";
    private String KH4 = "";
    private String KH5 = "";
    private String KH6 = "";
    private String KH7 = "";

    /**
     * YG_ID is sent as StaffNo in the header and in every row. Get_XQ sets it, the customer picker
     * sets it when it returns a staff name, and the staff picker (request 555) sets it; whichever
     * ran last wins.
     */
    private String YG_ID = "";
    private String YG_MZ = "";

    /**
     * The last result of the item picker (request 888). onActivityResult copies these values at
     * once into the row given by the returned WeiZhi extra.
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
     * Rows from Get_ZB_XQ. XianShi builds one row layout per element.
     */
    private ArrayList<BaoJia_ZB_XQ_GET> baojia_zb_xq_get = new ArrayList<BaoJia_ZB_XQ_GET>(); // 报价子表

    /**
     * Contacts of the chosen customer, loaded by Get_KeHuLianXiRen and drawn by XianShi_KHLXR.
     */
    private ArrayList<KeHuLianXiRen_GET> kehulianxiren = new ArrayList<KeHuLianXiRen_GET>();
    /**
     * Set to the getCusNo value of the contact entry the user taps.
     */
    private String KHLXR_ID = "";
    /**
     * initview must run first, because both loads call show on doalog and write into the views it
     * looks up. The two requests go out back to back and their answers may arrive in either order.
     * This works because each one fills different views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojia_xinzeng);
        BaoJia_ID = getIntent().getStringExtra("BaoJia_ID");
        initview();
        Get_XQ();
        Get_ZB_XQ();
    }
    /**
     * 初始化
     */
    private void initview() {
        // Creates the shared progress dialog. The views below are looked up from the layout that
        // onCreate set just before.
        doalog = ProgressDialog.showDialog(BaoJia_BianJi.this);
        bj_fanhui       = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        baocun_anniu    = (Button) findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
        bjxq_2          = (TextView) findViewById(R.id.bjxq_2);
        bjxq_3          = (TextView) findViewById(R.id.bjxq_3);
        // Today's date holds the field until Get_XQ replaces it with the loaded TrnDate, or clears
        // it when that value is empty.
        bjxq_3.setText(sdf.format(new Date()));
        bjxq_4          = (TextView) findViewById(R.id.bjxq_4);
        // Tapping the customer field empties the whole row table before the picker opens; see the
        // bjxq_4 case in onClick.
        bjxq_4.setOnClickListener(this);
        bjxq_5          = (TextView) findViewById(R.id.bjxq_5);
        bjxq_5.setOnClickListener(this);
        bjxq_6          = (EditText) findViewById(R.id.bjxq_6);
        bjxq_7          = (TextView) findViewById(R.id.bjxq_7);
        bjxq_7.setOnClickListener(this);
        bjxq_8          = (TextView) findViewById(R.id.bjxq_8);
        bjxq_8.setOnClickListener(this);
        bjxq_9          = (TextView) findViewById(R.id.bjxq_9);
        bjxq_9.setOnClickListener(this);
        bjxq_10         = (TextView) findViewById(R.id.bjxq_10);
        bjxq_11         = (TextView) findViewById(R.id.bjxq_11);
        bjxq_12         = (EditText) findViewById(R.id.bjxq_12);
        zibiao_add      = (TextView) findViewById(R.id.zibiao_add);
        zibiao_add.setOnClickListener(this);
        zibiao_kuang    = (LinearLayout) findViewById(R.id.zibiao_kuang);
        bjxq_5_kuang    = (LinearLayout) findViewById(R.id.bjxq_5_kuang);
        bjxq_5_kuang1   = (LinearLayout) findViewById(R.id.bjxq_5_kuang1);
    }
    /**
     * 获取详情
     */

    private void Get_XQ(){
        // Both loads show the same dialog, and each success or error path dismisses it.
        doalog.show();
        // The request carries the session token, the document id and the fixed argument "F1".
        // Get_ZB_XQ sends the same id and argument for the rows.
        BaoJia_XQ_GET1 baoJia_xq_get1 = new BaoJia_XQ_GET1(getToKen(), BaoJia_ID,"F1");
        NewSender sender = new NewSender();
        sender.send(baoJia_xq_get1,new RequestListener<BaoJia_XQ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoJia_XQ_GET> result, IRequest<?> request) {
                // The listener does no view work itself. It passes a Runnable to MyPost.post, and
                // every view update happens inside that Runnable.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each field below follows one rule: a value that ValidateUtil.isNull
                        // reports as empty clears the view, and any other value is shown
                        // unchanged.
                        baojia_xq_get = result.getRespSingResult();
                        if (ValidateUtil.isNull(baojia_xq_get.getDocNo())) {
                            bjxq_2.setText("");
                        } else {
                            bjxq_2.setText(baojia_xq_get.getDocNo());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getTaxKind())) {
                            // KH5 is not shown in any view. It is kept for the TaxKind attribute
                            // of the header and of each row at save time.
                            KH5 = "";
                        } else {
                            KH5 = baojia_xq_get.getTaxKind();
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getTrnDate())) {
                            bjxq_3.setText("");
                        } else {
                            bjxq_3.setText(baojia_xq_get.getTrnDate());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getCusname())) {
                            bjxq_4.setText("");
                        } else {
                            bjxq_4.setText(baojia_xq_get.getCusname());
                        }
                        // KH1 is copied without the emptiness check used for the displayed fields.
                        // It goes out as CusNo in the header and as CusVenNo in each row.
                        KH1 = baojia_xq_get.getCusNo();
                        if (ValidateUtil.isNull(baojia_xq_get.getLinkMan())) {
                            bjxq_5.setText("");
                        } else {
                            bjxq_5.setText(baojia_xq_get.getLinkMan());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getTel1())) {
                            bjxq_6.setText("");
                        } else {
                            bjxq_6.setText(baojia_xq_get.getTel1());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getStaffname())) {
                            bjxq_7.setText("");
                        } else {
                            bjxq_7.setText(baojia_xq_get.getStaffname());
                        }
                        // YG_ID keeps the loaded staff number, so a save made without opening the
                        // staff picker sends the same StaffNo.
                        YG_ID = baojia_xq_get.getStaffNo();
                        if (ValidateUtil.isNull(baojia_xq_get.getOrderDate())) {
                            bjxq_8.setText("");
                        } else {
                            // Only the first ten characters are shown, so any non-empty OrderDate
                            // must be at least that long. The same applies to ValidityDate below.
                            // The date dialogs later write year-month-day text into these same
                            // views.
                            bjxq_8.setText(baojia_xq_get.getOrderDate().substring(0, 10));
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getValidityDate())) {
                            bjxq_9.setText("");
                        } else {
                            bjxq_9.setText(baojia_xq_get.getValidityDate().substring(0,10));
                        }
                        // The totals are shown as received. They stay until a confirmed row edit,
                        // a row watcher or a delete recomputes them from the row views.
                        if (ValidateUtil.isNull(baojia_xq_get.getTAmountTrn())) {
                            bjxq_10.setText("");
                        } else {
                            bjxq_10.setText(baojia_xq_get.getTAmountTrn());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getTaxAmountTrn())) {
                            bjxq_11.setText("");
                        } else {
                            bjxq_11.setText(baojia_xq_get.getTaxAmountTrn());
                        }
                        if (ValidateUtil.isNull(baojia_xq_get.getMemo())) {
                            bjxq_12.setText("");
                        } else {
                            bjxq_12.setText(baojia_xq_get.getMemo());
                        }
                        // Dismissed only after every view is filled, so the dialog stays up for
                        // the whole update.
                        doalog.dismiss();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the exception message is shown. The header views keep
                        // what initview and the layout gave them, so bjxq_3 still shows today's
                        // date.
                        showToast(e.getMessage());
                        doalog.dismiss();
                    }
                });
            }
        });

    }
    /**
     * 获取子表详情
     */

    private void Get_ZB_XQ(){
        doalog.show();
        BaoJia_ZB_XQ_GET1 baoJia_zb_xq_get1 = new BaoJia_ZB_XQ_GET1(getToKen(),BaoJia_ID,"F1");
        NewSender sender = new NewSender();
        sender.send(baoJia_zb_xq_get1,new RequestListener<BaoJia_ZB_XQ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoJia_ZB_XQ_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list replaces baojia_zb_xq_get before XianShi reads it, so
                        // the rows are drawn only after the data arrives.
                        baojia_zb_xq_get = (ArrayList<BaoJia_ZB_XQ_GET>) result.getRespResult();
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
                        showToast(e.getMessage());
                        doalog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Draws one editable row per element of baojia_zb_xq_get into zibiao_kuang and registers the
     * row's views in SHUL1 to SHUL12. Each row gets an item picker on zibiao1, a delete button,
     * and four tap-to-edit values (zibiao5 to zibiao8). Their confirm buttons recompute the row
     * and both header totals.
     */
    private void  XianShi(){
        zibiao_kuang.removeAllViews();
        for (int i = 0;i<baojia_zb_xq_get.size();i++) {
            // WeiZhi is the index this row will take in every SHUL list, read before the adds
            // below: if the lists hold n views, the row becomes index n. The zibiao1 picker sends
            // this captured number. After an earlier row is deleted, gotosetchoosekc gives zibiao1
            // a new listener with the row's new index.
            final int WeiZhi = SHUL1.size();
            final BaoJia_ZB_XQ_GET data = baojia_zb_xq_get.get(i);
            // Inflated with no parent, then added to zibiao_kuang after its views are registered,
            // so rows appear in list order.
            View view = LayoutInflater.from(BaoJia_BianJi.this).inflate(R.layout.baojia_zibao, null);
            final TextView zibiao0 = (TextView) view.findViewById(R.id.zibiao0);
            final TextView zibiao1 = (TextView) view.findViewById(R.id.zibiao1);
            final TextView zibiao2 = (TextView) view.findViewById(R.id.zibiao2);
            final TextView zibiao3 = (TextView) view.findViewById(R.id.zibiao3);
            final TextView zibiao4 = (TextView) view.findViewById(R.id.zibiao4);
            final TextView zibiao5 = (TextView) view.findViewById(R.id.zibiao5);
            final TextView zibiao6 = (TextView) view.findViewById(R.id.zibiao6);
            final TextView zibiao7 = (TextView) view.findViewById(R.id.zibiao7);
            final TextView zibiao8 = (TextView) view.findViewById(R.id.zibiao8);
            final TextView zibiao9 = (TextView) view.findViewById(R.id.zibiao9);
            final EditText zibiao10 = (EditText) view.findViewById(R.id.zibiao10);
            final TextView zibiao11 = (TextView) view.findViewById(R.id.zibiao11);
            final TextView zibiao12 = (TextView) view.findViewById(R.id.zibiao12);
            final Button shanchu = (Button) view.findViewById(R.id.shanchu);
            final LinearLayout shurukuang1 = (LinearLayout) view.findViewById(R.id.shurukuang1);
            final EditText shuri1 = (EditText) view.findViewById(R.id.shuri1);
            final TextView queren1 = (TextView) view.findViewById(R.id.queren1);
            final LinearLayout shurukuang2 = (LinearLayout) view.findViewById(R.id.shurukuang2);
            final EditText shuri2 = (EditText) view.findViewById(R.id.shuri2);
            final TextView queren2 = (TextView) view.findViewById(R.id.queren2);
            final LinearLayout shurukuang3 = (LinearLayout) view.findViewById(R.id.shurukuang3);
            final EditText shuri3 = (EditText) view.findViewById(R.id.shuri3);
            final TextView queren3 = (TextView) view.findViewById(R.id.queren3);
            final LinearLayout shurukuang4 = (LinearLayout) view.findViewById(R.id.shurukuang4);
            final EditText shuri4 = (EditText) view.findViewById(R.id.shuri4);
            final TextView queren4 = (TextView) view.findViewById(R.id.queren4);


            if (ValidateUtil.isNull(data.getStkNo())) {
                zibiao1.setText("");
            } else {
                zibiao1.setText(data.getStkNo());
            }
            if (ValidateUtil.isNull(data.getStkName())) {
                zibiao2.setText("");
            } else {
                // The stock name is HTML-unescaped first and then parsed by Html.fromHtml, so
                // markup stored as entities is rendered: the text &lt;b&gt;A&lt;/b&gt; becomes
                // <b>A</b> and then a bold A.
                String aString2 = StringEscapeUtils.unescapeHtml4(data.getStkName());
                zibiao2.setText(Html.fromHtml(aString2));
            }
            if (ValidateUtil.isNull(data.getSpec())) {
                zibiao3.setText("");
            } else {
                zibiao3.setText(data.getSpec());
            }
            if (ValidateUtil.isNull(data.getUnit())) {
                zibiao4.setText("");
            } else {
                zibiao4.setText(data.getUnit());
            }
            if (ValidateUtil.isNull(data.getTrnQty())) {
                zibiao5.setText("");
            } else {
                zibiao5.setText(data.getTrnQty());
            }
            if (ValidateUtil.isNull(data.getPrice())) {
                zibiao6.setText("");
            } else {
                zibiao6.setText(data.getPrice());
            }
            if (ValidateUtil.isNull(data.getTaxRate())) {
                zibiao7.setText("");
            } else {
                zibiao7.setText(data.getTaxRate());
            }
            if (ValidateUtil.isNull(data.getDiscountRate())) {
                zibiao8.setText("");
            } else {
                zibiao8.setText(data.getDiscountRate());
            }
            if (ValidateUtil.isNull(data.getSubTotal())) {
                zibiao9.setText("");
            } else {
                zibiao9.setText(data.getSubTotal());
            }
            // Unlike the other fields, an empty TaxAmount leaves zibiao11 untouched instead of
            // setting it to empty text.
            if (!ValidateUtil.isNull(data.getTaxAmount())) {
                zibiao11.setText(data.getTaxAmount());
            }
            if (ValidateUtil.isNull(data.getMemo())) {
                zibiao10.setText("");
            } else {
                zibiao10.setText(data.getMemo());
            }


            // All twelve adds happen in one place, so index WeiZhi names this row in every list.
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
            SHUL12.add(zibiao12);
            zibiao_kuang.addView(view);


            // Choosing an item requires a customer name in bjxq_4. The picker starts with request
            // code 888 and the row index in the WeiZhi extra. onActivityResult reads that extra
            // back to pick the row to fill.
            zibiao1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ValidateUtil.isNull(bjxq_4.getText().toString())) {
                        showToast("请选择客户名称！");
                    } else {

                        Intent intent = new Intent();
                        intent.putExtra("WeiZhi", WeiZhi);
                        intent.putExtra("FDJ_ID", "903");
                        intent.setClass(BaoJia_BianJi.this, BaoJia_ZB_FDJ.class);
                        startActivityForResult(intent, 888);
                    }
                }
            });


            // Delete removes this row's views from all twelve lists and then removes its layout.
            // ArrayList.remove(Object) matches by equals, and View keeps Object's identity equals,
            // so exactly these views are removed. gotosetchoosekc then gives the remaining rows
            // listeners for their shifted indices.
            shanchu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    SHUL12.remove(zibiao12);
                    zibiao_kuang.removeView(view);
                    gotosetchoosekc();
                }
            });


            // Tapping a value hides it and shows its input box. The value comes back only when the
            // matching confirm button accepts non-empty input.
            zibiao5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    zibiao5.setVisibility(View.GONE);
                    shurukuang1.setVisibility(View.VISIBLE);
                }
            });

            // Confirm for zibiao5, the value sent as TrnQty. Empty input only shows a toast and
            // leaves the input box open.
            queren1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is found now with indexOf instead of the creation-time WeiZhi, so
                    // the index is still right after earlier rows have been deleted.
                    int WeiZhi = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(shuri1.getText().toString())) {
                        showToast("内容不能为空！");
                    } else {
                        zibiao5.setVisibility(View.VISIBLE);
                        shurukuang1.setVisibility(View.GONE);
                        // The input is copied into zibiao5 before any computation, because the
                        // formula below reads the quantity back through SHUL5, which holds this
                        // same view.
                        zibiao5.setText(shuri1.getText().toString());
                        // The field was just given the confirmed input, which cannot be empty.
                        if (ValidateUtil.isNull(SHUL5.get(WeiZhi).getText().toString())) {
                            SHUL5.get(WeiZhi).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        } else {
                            // 含税小计
                            Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString()) * (Double.parseDouble(SHUL6.get(WeiZhi).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString()) / 100));
                            // The subtotal is SHUL5 × SHUL6 × (1 − SHUL8 / 100) at this row's
                            // index, and all three texts must parse as numbers. For example, 2 ×
                            // 50 with a discount of 10 gives 2 × 50 × 0.9 = 90.0. It is written
                            // before the loop below so the new value is part of the sum.
                            zibiao9.setText("" + xiaoji);
                            // BIGZ is the running total of all row subtotals, later shown in
                            // bjxq_10.
                            double BIGZ = 0;
                            // 含税金额
                            for (int x = 0; x < SHUL9.size(); x++) {
                                // Each step adds the next subtotal and rounds the running sum to
                                // two places, half up; parseOrZero counts an empty subtotal as 0.
                                // Because rounding happens at every step, subtotals of 10.004 and
                                // 10.004 give 10.0 and then 20.0, not the 20.01 that rounding the
                                // plain sum 20.008 would give.
                                double jehj;
                                if (x == 0) {
                                    jehj = parseOrZero(SHUL9.get(x));
                                } else {
                                    jehj = BIGZ + parseOrZero(SHUL9.get(x));
                                }
                                // new BigDecimal(double) keeps the exact binary value of the sum,
                                // so the half-up rule applies to that value and not to its printed
                                // decimal form.
                                BigDecimal bdg = new BigDecimal(jehj);
                                BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                // bjxq_10 is written on every pass, so only the value from the
                                // last pass stays.
                                bjxq_10.setText("" + BIGZ);
                            }
                            // The row tax is the tax contained in a tax-inclusive subtotal:
                            // subtotal − subtotal / (1 + rate / 100), with the rate read from
                            // SHUL7. A subtotal of 90 at rate 13 gives 90 − 90 / 1.13, about
                            // 10.354. A rate of 0 gives a tax of 0.
                            Double shuie = xiaoji - xiaoji / (Double.parseDouble(SHUL7.get(WeiZhi).getText().toString()) / 100 + 1);
                            zibiao11.setText("" + shuie);

                            // The tax total is built the same way from SHUL11, rounded to two
                            // places at each step and shown in bjxq_11. It runs after this row's
                            // tax is written, so the new value is counted.
                            double BIGZ1 = 0;
                            // 税额
                            for (int y = 0; y < SHUL11.size(); y++) {
                                double sehj;
                                if (y == 0) {
                                    sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                                } else {
                                    sehj = Double.parseDouble(SHUL11.get(y).getText().toString()) + BIGZ1;
                                }
                                BigDecimal bdg = new BigDecimal(sehj);
                                BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText("" + BIGZ1);
                            }

                        }
                    }

                }
            });

            zibiao7.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    zibiao7.setVisibility(View.GONE);
                    shurukuang3.setVisibility(View.VISIBLE);
                }
            });

            // Confirm for zibiao7, the value sent as TaxRate. The flow matches the zibiao5
            // confirm, and the rate is read back through SHUL7.
            queren3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int WeiZhi = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(shuri3.getText().toString())) {
                        showToast("内容不能为空！");
                    } else {
                        zibiao7.setVisibility(View.VISIBLE);
                        shurukuang3.setVisibility(View.GONE);
                        zibiao7.setText(shuri3.getText().toString());
                        if (ValidateUtil.isNull(SHUL7.get(WeiZhi).getText().toString())) {
                            SHUL7.get(WeiZhi).setText("0");
                            zibiao11.setText("");
                            zibiao9.setText("");
                        } else {
                            // 含税小计
                            Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString()) * (Double.parseDouble(SHUL6.get(WeiZhi).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString()) / 100));
                            // Here shuie holds the parsed rate and is not displayed. The row tax
                            // is bhsdj, computed with the same inclusive-tax formula as the other
                            // confirms.
                            Double shuie = Double.parseDouble(SHUL7.get(WeiZhi).getText().toString());
                            // 税额
                            Double bhsdj = xiaoji - xiaoji / (Double.parseDouble(SHUL7.get(WeiZhi).getText().toString()) / 100 + 1);
                            zibiao11.setText("" + bhsdj);
                            double BIGZ = 0;
                            // Both row values are set before either loop, so each total sees this
                            // row's new subtotal and tax.
                            zibiao9.setText("" + xiaoji);
                            // 含税金额
                            for (int x = 0; x < SHUL9.size(); x++) {
                                double jehj;
                                if (x == 0) {
                                    jehj = parseOrZero(SHUL9.get(x));
                                } else {
                                    jehj = BIGZ + parseOrZero(SHUL9.get(x));
                                }
                                BigDecimal bdg = new BigDecimal(jehj);
                                BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText("" + BIGZ);
                            }
                            double BIGZ1 = 0;
                            // 税额
                            for (int y = 0; y < SHUL11.size(); y++) {
                                double sehj;
                                if (y == 0) {
                                    sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                                } else {
                                    sehj = BIGZ1 + Double.parseDouble(SHUL11.get(y).getText().toString());
                                }
                                BigDecimal bdg = new BigDecimal(sehj);
                                BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText("" + BIGZ1);
                            }
                        }
                    }
                }
            });

            zibiao6.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    zibiao6.setVisibility(View.GONE);
                    shurukuang2.setVisibility(View.VISIBLE);
                }
            });

            // Confirm for zibiao6, the value sent as Price. The steps match the zibiao5 confirm,
            // and the price is read back through SHUL6 after the copy below.
            queren2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int WeiZhi = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(shuri2.getText().toString())) {
                        showToast("内容不能为空！");
                    } else {
                        zibiao6.setVisibility(View.VISIBLE);
                        shurukuang2.setVisibility(View.GONE);
                        zibiao6.setText(shuri2.getText().toString());
                        if (ValidateUtil.isNull(SHUL6.get(WeiZhi).getText().toString())) {
                            SHUL6.get(WeiZhi).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        } else {
                            // 含税小计
                            Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString()) * (Double.parseDouble(SHUL6.get(WeiZhi).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString()) / 100));
                            zibiao9.setText("" + xiaoji);
                            double BIGZ = 0;
                            // 含税金额
                            for (int x = 0; x < SHUL9.size(); x++) {
                                double jehj;
                                if (x == 0) {
                                    jehj = parseOrZero(SHUL9.get(x));
                                } else {
                                    jehj = BIGZ + parseOrZero(SHUL9.get(x));
                                }
                                BigDecimal bdg = new BigDecimal(jehj);
                                BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText("" + BIGZ);
                            }
                            Double shuie = xiaoji - xiaoji / (Double.parseDouble(SHUL7.get(WeiZhi).getText().toString()) / 100 + 1);
                            zibiao11.setText("" + shuie);

                            double BIGZ1 = 0;
                            // 税额
                            for (int y = 0; y < SHUL11.size(); y++) {
                                double sehj;
                                if (y == 0) {
                                    sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                                } else {
                                    sehj = Double.parseDouble(SHUL11.get(y).getText().toString()) + BIGZ1;
                                }
                                BigDecimal bdg = new BigDecimal(sehj);
                                BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText("" + BIGZ1);
                            }
                        }
                    }
                }
            });

            zibiao8.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    zibiao8.setVisibility(View.GONE);
                    shurukuang4.setVisibility(View.VISIBLE);
                }
            });

            // Confirm for zibiao8, the value sent as DiscountRate. A discount of 100 makes the
            // subtotal 0, and a discount above 100 makes it negative, because the formula applies
            // 1 − discount / 100 as given.
            queren4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int WeiZhi = SHUL5.indexOf(zibiao5);
                    if (ValidateUtil.isNull(shuri4.getText().toString())) {
                        showToast("内容不能为空！");
                    } else {
                        zibiao8.setVisibility(View.VISIBLE);
                        shurukuang4.setVisibility(View.GONE);
                        zibiao8.setText(shuri4.getText().toString());
                        if (ValidateUtil.isNull(SHUL8.get(WeiZhi).getText().toString())) {
                            SHUL8.get(WeiZhi).setText("0");
                            zibiao9.setText("");
                            zibiao11.setText("");
                        } else {
                            // 含税小计
                            Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString()) * (Double.parseDouble(SHUL6.get(WeiZhi).getText().toString()) * (1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString()) / 100));
                            // The subtotal and the tax are both computed before either is written,
                            // and both are set before the two sum loops read them.
                            Double shuie = xiaoji - xiaoji / (Double.parseDouble(SHUL7.get(WeiZhi).getText().toString()) / 100 + 1);
                            zibiao9.setText("" + xiaoji);
                            zibiao11.setText("" + shuie);
                            double BIGZ = 0;
                            // 含税金额
                            for (int x = 0; x < SHUL9.size(); x++) {
                                double jehj;
                                if (x == 0) {
                                    jehj = parseOrZero(SHUL9.get(x));
                                } else {
                                    jehj = BIGZ + parseOrZero(SHUL9.get(x));
                                }
                                BigDecimal bdg = new BigDecimal(jehj);
                                BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_10.setText("" + BIGZ);
                            }
                            double BIGZ1 = 0;
                            // 税额
                            for (int y = 0; y < SHUL11.size(); y++) {
                                double sehj;
                                if (y == 0) {
                                    sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                                } else {
                                    sehj = BIGZ1 + Double.parseDouble(SHUL11.get(y).getText().toString());
                                }
                                BigDecimal bdg = new BigDecimal(sehj);
                                BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                bjxq_11.setText("" + BIGZ1);
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Handles the header controls registered in initview. Each row control has its own anonymous
     * listener, set up in XianShi, ZiBiao or gotosetchoosekc.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bj_fanhui:
                this.finish();
                break;
            case R.id.baocun_anniu:
                // Saving needs at least one row in SHUL1. GetPingShen checks for a customer name
                // next.
                if (SHUL1.size() == 0){
                    showToast("请增加库存资料数据");
                } else {
                    GetPingShen();
                }
                break;
            // creatDialog_1 writes the chosen day into bjxq_3.
            case R.id.bjxq_3:
                creatDialog_1();
                break;
            case R.id.bjxq_4:
                // Choosing a customer starts from an empty table. Every row view and every SHUL
                // list is cleared before the picker opens, so the rows are gone even if the picker
                // returns no customer.
                zibiao_kuang.removeAllViews();
                SHUL1.clear();
                SHUL2.clear();
                SHUL3.clear();
                SHUL4.clear();
                SHUL5.clear();
                SHUL6.clear();
                SHUL7.clear();
                SHUL8.clear();
                SHUL9.clear();
                SHUL10.clear();
                SHUL11.clear();
                SHUL12.clear();

                // Request 444 pairs with the 444 case of onActivityResult, which acts only on
                // result code 777.
                Intent intent1 = new Intent();
                intent1.setClass(BaoJia_BianJi.this,KeHuMingChang_HQ.class);
                intent1.putExtra("FDJ_ID","9");
                startActivityForResult(intent1,444);
                break;
            case R.id.bjxq_5:
                // Tapping the contact name shows or hides the contact list panel that
                // XianShi_KHLXR fills.
                if (bjxq_5_kuang.getVisibility() == View.GONE){
                    bjxq_5_kuang.setVisibility(View.VISIBLE);
                } else {
                    bjxq_5_kuang.setVisibility(View.GONE);
                }

                break;
            case R.id.bjxq_7:
                // The staff picker answers under request 555 with result code 666, which sets
                // YG_ID and the name in bjxq_7.
                Intent yewu = new Intent();
                yewu.setClass(BaoJia_BianJi.this,YeWuYuan_HQ.class);
                yewu.putExtra("FDJ_ID1","149");
                startActivityForResult(yewu,555);
                break;
            case R.id.bjxq_8:
                creatDialog_2();
                break;
            case R.id.bjxq_9:
                creatDialog_3();
                break;
            // Adds one blank row at the end of the table.
            case R.id.zibiao_add:
                ZiBiao();
                break;

        }
    }

    /**
     * 获取客户联系人
     */

    private void Get_KeHuLianXiRen(String CusNo){
        // Loads the contacts of customer CusNo. Unlike the loads in onCreate, it shows no progress
        // dialog, and a failure only shows the error message.
        KeHuLianXiRen_GET1 keHuLianXiRen_get1 = new KeHuLianXiRen_GET1(getToKen(),CusNo);
        NewSender sender = new NewSender();
        sender.send(keHuLianXiRen_get1,new RequestListener<KeHuLianXiRen_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<KeHuLianXiRen_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The new list replaces the old one before XianShi_KHLXR redraws the
                        // panel.
                        kehulianxiren = (ArrayList<KeHuLianXiRen_GET>) result.getRespResult();
                        XianShi_KHLXR();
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
     * 执行联系人列表
     */
    private void XianShi_KHLXR(){
        // The panel is emptied first, so contacts of an earlier customer do not stay listed.
        bjxq_5_kuang1.removeAllViews();
        for (int i = 0;i<kehulianxiren.size();i++){
            final KeHuLianXiRen_GET data = kehulianxiren.get(i);
            View view = LayoutInflater.from(BaoJia_BianJi.this).inflate(R.layout.kehulianxiren_suipian,null);
            TextView lb_zi = (TextView) view.findViewById(R.id.lb_zi);
            if (ValidateUtil.isNull(data.getAttachMan())){
                lb_zi.setText("");
            } else {
                lb_zi.setText(data.getAttachMan());
            }

            // 如果是第一条数据，将联系人信息自动带出来
            if (i == 0){
                // Phone text rule, also used on tap: Tel and Mobile joined by a comma when both
                // are present, otherwise whichever is present, otherwise empty. Tel 111 and Mobile
                // 222 give "111,222". Only the first contact is applied automatically, so after
                // each load the phone field shows the first contact's numbers while the name field
                // keeps what the customer picker set.
                String aa;
                String bb;
                if (ValidateUtil.isNull(data.getTel())){
                    aa = "";
                } else {
                    aa = data.getTel();
                }
                if (ValidateUtil.isNull(data.getMobile())){
                    bb = "";
                } else {
                    bb =  data.getMobile();
                }
                if (ValidateUtil.isNull(aa)){
                    bjxq_6.setText(bb);
                } else {
                    if (ValidateUtil.isNull(bb)){
                        bjxq_6.setText(aa);
                    } else {
                        bjxq_6.setText(aa + "," + bb);
                    }
                }
            }



            bjxq_5_kuang1.addView(view);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a contact copies that entry's name and phone into the header and
                    // closes the panel.
                    KHLXR_ID = data.getCusNo();
                    bjxq_5.setText(data.getAttachMan());
                    String aa;
                    String bb;
                    if (ValidateUtil.isNull(data.getTel())){
                        aa = "";
                    } else {
                        aa = data.getTel();
                    }
                    if (ValidateUtil.isNull(data.getMobile())){
                        bb = "";
                    } else {
                        bb =  data.getMobile();
                    }
                    if (ValidateUtil.isNull(aa)){
                        bjxq_6.setText(bb);
                    } else {
                        if (ValidateUtil.isNull(bb)){
                            bjxq_6.setText(aa);
                        } else {
                            bjxq_6.setText(aa + "," + bb);
                        }
                    }
                    bjxq_5_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 重新设置元素
     */

    private void gotosetchoosekc(){
        // Walks the current rows and gives each one listeners bound to its present index i. It
        // runs after a deletion, when the indices captured at creation time no longer match list
        // positions. Each call adds a new TextWatcher to each field; it does not replace the ones
        // added before, which then do nothing, as their index is no longer their row's.
        for (int i = 0;i<SHUL1.size();i++){
            final int WeiZhi = i;
            // setOnClickListener keeps one listener per view, so this replaces the listener from
            // row creation, and the picker now receives the row's current index.
            SHUL1.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.putExtra("WeiZhi", WeiZhi);
                    intent.putExtra("FDJ_ID", "903");
                    intent.setClass(BaoJia_BianJi.this, BaoJia_ZB_FDJ.class);
                    startActivityForResult(intent, 888);

                }
            });
            // The row's views are taken from the lists at index i, so the watchers below point at
            // the same objects the lists hold now.
            final TextView zibiao5 = SHUL5.get(i);
            final TextView zibiao6 = SHUL6.get(i);
            final TextView zibiao7 = SHUL7.get(i);
            final TextView zibiao8 = SHUL8.get(i);
            final TextView zibiao9 = SHUL9.get(i);
            final TextView zibiao11 = SHUL11.get(i);

            zibiao5.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (SHUL5.indexOf(zibiao5) != WeiZhi) return;
                    // These are TextWatchers, so they also run when code calls setText on the
                    // view, for example a confirm button or the item picker result in
                    // onActivityResult, and those writes recompute the row as well. An emptied
                    // value is replaced with "0", which runs this watcher again with non-empty
                    // text.
                    if (ValidateUtil.isNull(SHUL5.get(WeiZhi).getText().toString())){
                        SHUL5.get(WeiZhi).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // 含税小计
                        Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString())*(Double.parseDouble(SHUL6.get(WeiZhi).getText().toString())*(1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString())/100));
                        // Same subtotal, amount total and tax steps as the confirm handlers, so an
                        // edit gives the same numbers through either path.
                        zibiao9.setText(""+xiaoji);
                        double BIGZ = 0;
                        // 含税金额
                        for (int x = 0;x<SHUL9.size();x++){
                            double jehj;
                            if (x == 0){
                                jehj = parseOrZero(SHUL9.get(x));
                            } else {
                                jehj = BIGZ + parseOrZero(SHUL9.get(x));
                            }
                            BigDecimal bdg = new BigDecimal(jehj);
                            BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+BIGZ);
                        }
                        Double shuie = xiaoji - xiaoji/(Double.parseDouble(SHUL7.get(WeiZhi).getText().toString())/100 + 1);
                        zibiao11.setText(""+shuie);

                        double BIGZ1 = 0;
                        // 税额
                        for (int y = 0;y<SHUL11.size();y++){
                            double sehj;
                            if (y == 0){
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                            } else {
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString()) + BIGZ1;
                            }
                            BigDecimal bdg = new BigDecimal(sehj);
                            BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+BIGZ1);
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Watcher for this row's SHUL6 view. It uses the same position guard and steps as the
            // SHUL5 watcher, and an empty value is replaced with "0".
            zibiao6.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (SHUL5.indexOf(zibiao5) != WeiZhi) return;
                    if (ValidateUtil.isNull(SHUL6.get(WeiZhi).getText().toString())){
                        SHUL6.get(WeiZhi).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // 含税小计
                        Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString())*(Double.parseDouble(SHUL6.get(WeiZhi).getText().toString())*(1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString())/100));
                        zibiao9.setText(""+xiaoji);
                        double BIGZ = 0;
                        // 含税金额
                        for (int x = 0;x<SHUL9.size();x++){
                            double jehj;
                            if (x == 0){
                                jehj = parseOrZero(SHUL9.get(x));
                            } else {
                                jehj = BIGZ + parseOrZero(SHUL9.get(x));
                            }
                            BigDecimal bdg = new BigDecimal(jehj);
                            BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+BIGZ);
                        }
                        Double shuie = xiaoji - xiaoji/(Double.parseDouble(SHUL7.get(WeiZhi).getText().toString())/100 + 1);
                        zibiao11.setText(""+shuie);

                        double BIGZ1 = 0;
                        // 税额
                        for (int y = 0;y<SHUL11.size();y++){
                            double sehj;
                            if (y == 0){
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                            } else {
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString()) + BIGZ1;
                            }
                            BigDecimal bdg = new BigDecimal(sehj);
                            BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+BIGZ1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Watcher for this row's SHUL7 view, with the same guard. Here the subtotal and the
            // tax are both computed before either is written.
            zibiao7.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (SHUL5.indexOf(zibiao5) != WeiZhi) return;
                    if (ValidateUtil.isNull(SHUL7.get(WeiZhi).getText().toString())){
                        SHUL7.get(WeiZhi).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // 含税小计
                        Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString())*(Double.parseDouble(SHUL6.get(WeiZhi).getText().toString())*(1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString())/100));
                        Double shuie = xiaoji - xiaoji/(Double.parseDouble(SHUL7.get(WeiZhi).getText().toString())/100 + 1);
                        zibiao9.setText(""+xiaoji);
                        zibiao11.setText(""+shuie);
                        double BIGZ = 0;
                        // 含税金额
                        for (int x = 0;x<SHUL9.size();x++){
                            double jehj;
                            if (x == 0){
                                jehj = parseOrZero(SHUL9.get(x));
                            } else {
                                jehj = BIGZ + parseOrZero(SHUL9.get(x));
                            }
                            BigDecimal bdg = new BigDecimal(jehj);
                            BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+BIGZ);
                        }
                         double BIGZ1 = 0;
                        // 税额
                        for (int y = 0;y<SHUL11.size();y++){
                            double sehj;
                            if (y == 0){
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                            } else {
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString()) + BIGZ1;
                            }
                            BigDecimal bdg = new BigDecimal(sehj);
                            BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+BIGZ1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Watcher for this row's SHUL8 view, with the same guard and the same order of writes
            // as the SHUL7 watcher.
            zibiao8.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (SHUL5.indexOf(zibiao5) != WeiZhi) return;
                    if (ValidateUtil.isNull(SHUL8.get(WeiZhi).getText().toString())){
                        SHUL8.get(WeiZhi).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // 含税小计
                        Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString())*(Double.parseDouble(SHUL6.get(WeiZhi).getText().toString())*(1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString())/100));
                        Double shuie = xiaoji - xiaoji/(Double.parseDouble(SHUL7.get(WeiZhi).getText().toString())/100 + 1);
                        zibiao9.setText(""+xiaoji);
                        zibiao11.setText(""+shuie);
                        double BIGZ = 0;
                        // 含税金额
                        for (int x = 0;x<SHUL9.size();x++){
                            double jehj;
                            if (x == 0){
                                jehj = parseOrZero(SHUL9.get(x));
                            } else {
                                jehj = BIGZ + parseOrZero(SHUL9.get(x));
                            }
                            BigDecimal bdg = new BigDecimal(jehj);
                            BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+BIGZ);
                        }
                        double BIGZ1 = 0;
                        // 税额
                        for (int y = 0;y<SHUL11.size();y++){
                            double sehj;
                            if (y == 0){
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                            } else {
                                sehj = BIGZ1 + Double.parseDouble(SHUL11.get(y).getText().toString());
                            }
                            BigDecimal bdg = new BigDecimal(sehj);
                            BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+BIGZ1);
                        }
                    }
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
     * 子表
     */
    private void ZiBiao(){
        // Works like one pass of XianShi with no data to fill in. WeiZhi is the current list size,
        // so the new row is added at the end of every list and of the container.
        final int WeiZhi = SHUL1.size();
        View view = LayoutInflater.from(BaoJia_BianJi.this).inflate(R.layout.baojia_zibao,null);
        final TextView zibiao1 = (TextView) view.findViewById(R.id.zibiao1);
        final TextView zibiao2 = (TextView) view.findViewById(R.id.zibiao2);
        final TextView zibiao3 = (TextView) view.findViewById(R.id.zibiao3);
        final TextView zibiao4 = (TextView) view.findViewById(R.id.zibiao4);
        final TextView zibiao5 = (TextView) view.findViewById(R.id.zibiao5);
        final TextView zibiao6 = (TextView) view.findViewById(R.id.zibiao6);
        final TextView zibiao7 = (TextView) view.findViewById(R.id.zibiao7);
        final TextView zibiao8 = (TextView) view.findViewById(R.id.zibiao8);
        final TextView zibiao9 = (TextView) view.findViewById(R.id.zibiao9);
        final EditText zibiao10 = (EditText) view.findViewById(R.id.zibiao10);
        final TextView zibiao11 = (TextView) view.findViewById(R.id.zibiao11);
        final TextView zibiao12 = (TextView) view.findViewById(R.id.zibiao12);
        final Button shanchu = (Button) view.findViewById(R.id.shanchu);
        final LinearLayout shurukuang1 = (LinearLayout) view.findViewById(R.id.shurukuang1);
        final EditText shuri1 = (EditText) view.findViewById(R.id.shuri1);
        final TextView queren1 = (TextView) view.findViewById(R.id.queren1);
        final LinearLayout shurukuang2 = (LinearLayout) view.findViewById(R.id.shurukuang2);
        final EditText shuri2 = (EditText) view.findViewById(R.id.shuri2);
        final TextView queren2 = (TextView) view.findViewById(R.id.queren2);
        final LinearLayout shurukuang3 = (LinearLayout) view.findViewById(R.id.shurukuang3);
        final EditText shuri3 = (EditText) view.findViewById(R.id.shuri3);
        final TextView queren3 = (TextView) view.findViewById(R.id.queren3);
        final LinearLayout shurukuang4 = (LinearLayout) view.findViewById(R.id.shurukuang4);
        final EditText shuri4 = (EditText) view.findViewById(R.id.shuri4);
        final TextView queren4 = (TextView) view.findViewById(R.id.queren4);
        // The twelve adds are made together, so the new row has one index in every list.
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
        SHUL12.add(zibiao12);
        zibiao_kuang.addView(view);
        // Same customer check and request 888 as in XianShi. WeiZhi is fixed here, and
        // gotosetchoosekc updates it after any later delete.
        zibiao1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidateUtil.isNull(bjxq_4.getText().toString())){
                    showToast("请选择客户名称！");
                }else {

                    Intent intent = new Intent();
                    intent.putExtra("WeiZhi", WeiZhi);
                    intent.putExtra("FDJ_ID", "903");
                    intent.setClass(BaoJia_BianJi.this, BaoJia_ZB_FDJ.class);
                    startActivityForResult(intent, 888);
                }
            }
        });


        // Delete works as in XianShi: identity removal from all twelve lists, view removal, then
        // gotosetchoosekc.
        shanchu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
                SHUL12.remove(zibiao12);
                zibiao_kuang.removeView(view);
                gotosetchoosekc();
            }
        });


        zibiao5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao5.setVisibility(View.GONE);
                shurukuang1.setVisibility(View.VISIBLE);
            }
        });

        // The four confirm buttons repeat the XianShi versions step for step and find the row with
        // indexOf(zibiao5) on each tap.
        queren1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int WeiZhi = SHUL5.indexOf(zibiao5);
                if(ValidateUtil.isNull(shuri1.getText().toString())){
                    showToast("内容不能为空！");
                }else{
                    zibiao5.setVisibility(View.VISIBLE);
                    shurukuang1.setVisibility(View.GONE);
                    zibiao5.setText(shuri1.getText().toString());
                    if (ValidateUtil.isNull(SHUL5.get(WeiZhi).getText().toString())){
                        SHUL5.get(WeiZhi).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // 含税小计
                        Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString())*(Double.parseDouble(SHUL6.get(WeiZhi).getText().toString())*(1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString())/100));
                        zibiao9.setText(""+xiaoji);
                        double BIGZ = 0;
                        // 含税金额
                        for (int x = 0;x<SHUL9.size();x++){
                            double jehj;
                            if (x == 0){
                                jehj = parseOrZero(SHUL9.get(x));
                            } else {
                                jehj = BIGZ + parseOrZero(SHUL9.get(x));
                            }
                            BigDecimal bdg = new BigDecimal(jehj);
                            BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+BIGZ);
                        }
                        Double shuie = xiaoji - xiaoji/(Double.parseDouble(SHUL7.get(WeiZhi).getText().toString())/100 + 1);
                        zibiao11.setText(""+shuie);

                        double BIGZ1 = 0;
                        // 税额
                        for (int y = 0;y<SHUL11.size();y++){
                            double sehj;
                            if (y == 0){
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                            } else {
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString()) + BIGZ1;
                            }
                            BigDecimal bdg = new BigDecimal(sehj);
                            BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+BIGZ1);
                        }
                    }
                }
            }
        });

        zibiao7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao7.setVisibility(View.GONE);
                shurukuang3.setVisibility(View.VISIBLE);
            }
        });

        queren3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int WeiZhi = SHUL5.indexOf(zibiao5);
                if(ValidateUtil.isNull(shuri3.getText().toString())){
                    showToast("内容不能为空！");
                }else{
                    zibiao7.setVisibility(View.VISIBLE);
                    shurukuang3.setVisibility(View.GONE);
                    zibiao7.setText(shuri3.getText().toString());
                    if (ValidateUtil.isNull(SHUL7.get(WeiZhi).getText().toString())){
                        SHUL7.get(WeiZhi).setText("0");
                        zibiao11.setText("");
                        zibiao9.setText("");
                    } else {
                        // 含税小计
                        Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString())*(Double.parseDouble(SHUL6.get(WeiZhi).getText().toString())*(1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString())/100));
                        Double shuie = Double.parseDouble(SHUL7.get(WeiZhi).getText().toString());
                        // 税额
                        Double bhsdj = xiaoji - xiaoji/(Double.parseDouble(SHUL7.get(WeiZhi).getText().toString())/100 + 1);
                        zibiao11.setText(""+bhsdj);
                        double BIGZ = 0;
                        zibiao9.setText(""+xiaoji);
                        // 含税金额
                        for (int x = 0;x<SHUL9.size();x++){
                            double jehj;
                            if (x == 0){
                                jehj = parseOrZero(SHUL9.get(x));
                            } else {
                                jehj = BIGZ + parseOrZero(SHUL9.get(x));
                            }
                            BigDecimal bdg = new BigDecimal(jehj);
                            BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+BIGZ);
                        }
                        double BIGZ1 = 0;
                        // 税额
                        for (int y = 0;y<SHUL11.size();y++){
                            double sehj;
                            if (y == 0){
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                            } else {
                                sehj = BIGZ1 + Double.parseDouble(SHUL11.get(y).getText().toString());
                            }
                            BigDecimal bdg = new BigDecimal(sehj);
                            BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+BIGZ1);
                        }
                    }
                }
            }
        });

        zibiao6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao6.setVisibility(View.GONE);
                shurukuang2.setVisibility(View.VISIBLE);
            }
        });

        queren2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int WeiZhi = SHUL5.indexOf(zibiao5);
                if(ValidateUtil.isNull(shuri2.getText().toString())){
                    showToast("内容不能为空！");
                }else{
                    zibiao6.setVisibility(View.VISIBLE);
                    shurukuang2.setVisibility(View.GONE);
                    zibiao6.setText(shuri2.getText().toString());
                    if (ValidateUtil.isNull(SHUL6.get(WeiZhi).getText().toString())){
                        SHUL6.get(WeiZhi).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // 含税小计
                        Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString())*(Double.parseDouble(SHUL6.get(WeiZhi).getText().toString())*(1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString())/100));
                        zibiao9.setText(""+xiaoji);
                        double BIGZ = 0;
                        // 含税金额
                        for (int x = 0;x<SHUL9.size();x++){
                            double jehj;
                            if (x == 0){
                                jehj = parseOrZero(SHUL9.get(x));
                            } else {
                                jehj = BIGZ + parseOrZero(SHUL9.get(x));
                            }
                            BigDecimal bdg = new BigDecimal(jehj);
                            BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+BIGZ);
                        }
                        Double shuie = xiaoji - xiaoji/(Double.parseDouble(SHUL7.get(WeiZhi).getText().toString())/100 + 1);
                        zibiao11.setText(""+shuie);

                        double BIGZ1 = 0;
                        // 税额
                        for (int y = 0;y<SHUL11.size();y++){
                            double sehj;
                            if (y == 0){
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                            } else {
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString()) + BIGZ1;
                            }
                            BigDecimal bdg = new BigDecimal(sehj);
                            BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+BIGZ1);
                        }
                    }
                }
            }
        });

        zibiao8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zibiao8.setVisibility(View.GONE);
                shurukuang4.setVisibility(View.VISIBLE);
            }
        });

        queren4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int WeiZhi = SHUL5.indexOf(zibiao5);
                if(ValidateUtil.isNull(shuri4.getText().toString())){
                    showToast("内容不能为空！");
                }else{
                    zibiao8.setVisibility(View.VISIBLE);
                    shurukuang4.setVisibility(View.GONE);
                    zibiao8.setText(shuri4.getText().toString());
                    if (ValidateUtil.isNull(SHUL8.get(WeiZhi).getText().toString())){
                        SHUL8.get(WeiZhi).setText("0");
                        zibiao9.setText("");
                        zibiao11.setText("");
                    } else {
                        // 含税小计
                        Double xiaoji = Double.parseDouble(SHUL5.get(WeiZhi).getText().toString())*(Double.parseDouble(SHUL6.get(WeiZhi).getText().toString())*(1 - Double.parseDouble(SHUL8.get(WeiZhi).getText().toString())/100));
                        Double shuie = xiaoji - xiaoji/(Double.parseDouble(SHUL7.get(WeiZhi).getText().toString())/100 + 1);
                        zibiao9.setText(""+xiaoji);
                        zibiao11.setText(""+shuie);
                        double BIGZ = 0;
                        // 含税金额
                        for (int x = 0;x<SHUL9.size();x++){
                            double jehj;
                            if (x == 0){
                                jehj = parseOrZero(SHUL9.get(x));
                            } else {
                                jehj = BIGZ + parseOrZero(SHUL9.get(x));
                            }
                            BigDecimal bdg = new BigDecimal(jehj);
                            BIGZ = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_10.setText(""+BIGZ);
                        }
                        double BIGZ1 = 0;
                        // 税额
                        for (int y = 0;y<SHUL11.size();y++){
                            double sehj;
                            if (y == 0){
                                sehj = Double.parseDouble(SHUL11.get(y).getText().toString());
                            } else {
                                sehj = BIGZ1 + Double.parseDouble(SHUL11.get(y).getText().toString());
                            }
                            BigDecimal bdg = new BigDecimal(sehj);
                            BIGZ1 = bdg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            bjxq_11.setText(""+BIGZ1);
                        }
                    }
                }
            }
        });

    }

    /**
     * Reads a view's text as a double, and text that ValidateUtil.isNull reports as empty counts
     * as 0, so a row with no subtotal adds nothing to the amount total. Non-numeric text still
     * throws NumberFormatException from Double.parseDouble.
     */
    private double parseOrZero(TextView tv) {
        String s = tv.getText().toString();
        return ValidateUtil.isNull(s) ? 0 : Double.parseDouble(s);
    }

    /**
     * 单据日期弹框
     */

    private void creatDialog_1() {
        // Each call builds a new dialog and points the date, btn_sure and btn_cancel fields at its
        // views. The confirm listener reads the date field, which refers to this dialog's picker
        // while it is open.
        final Dialog dBuilder = new Dialog(this,R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months count from 0, so 1 is added. parseInt drops the zero padding
                // added just before it: month index 2 gives "02", then 2, then 3, so the month
                // text is "3" with no padding. The day keeps its padding, so 5 becomes "05".
                int NT1 = Integer.parseInt((date.getMonth() > 9) ? "" + date.getMonth() : "0" + date.getMonth()) + 1;
                String ss1 = "" + NT1;
                String d = (date.getDayOfMonth() > 9) ? "" + date.getDayOfMonth() : "0"
                        + date.getDayOfMonth();
                // The text is year, month and day joined by hyphens. GetPingShen parses bjxq_3
                // with sdf, which ignores the pattern's letter count for numeric fields when
                // parsing, so it accepts a one-digit month and sends it back as two digits.
                bjxq_3.setText(date.getYear() + "-" + ss1 + "-"
                        + d);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }
    /**
     * 订单日期弹框
     */

    private void creatDialog_2() {
        // Same as creatDialog_1, but writes bjxq_8. GetPingShen sends bjxq_8 as OrderDate without
        // parsing it, so the one-digit month goes out exactly as picked.
        final Dialog dBuilder = new Dialog(this,R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int NT1 = Integer.parseInt((date.getMonth() > 9) ? "" + date.getMonth() : "0" + date.getMonth()) + 1;
                String ss1 = "" + NT1;
                String d = (date.getDayOfMonth() > 9) ? "" + date.getDayOfMonth() : "0"
                        + date.getDayOfMonth();
                bjxq_8.setText(date.getYear() + "-" + ss1 + "-"
                        + d);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }
    /**
     * 有效日期弹框
     */

    private void creatDialog_3() {
        // Same as creatDialog_1, but writes bjxq_9, which is sent as ValidityDate exactly as the
        // view shows it.
        final Dialog dBuilder = new Dialog(this,R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int NT1 = Integer.parseInt((date.getMonth() > 9) ? "" + date.getMonth() : "0" + date.getMonth()) + 1;
                String ss1 = "" + NT1;
                String d = (date.getDayOfMonth() > 9) ? "" + date.getDayOfMonth() : "0"
                        + date.getDayOfMonth();
                bjxq_9.setText(date.getYear() + "-" + ss1 + "-"
                        + d);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    /**
     * 提交报价单
     */

    private void GetPingShen(){
        // The customer check looks at the displayed name in bjxq_4, while CusNo itself comes from
        // KH1.
        if (ValidateUtil.isNull(bjxq_4.getText().toString())){
            showToast("客户编号不能为空");
        } else {

            // A1 collects one wahTransEX element per row, in list order.
            String A1 = "";
            for (int i = 0; i < SHUL1.size(); i++) {
                // Seqno counts from 1 in the current order, so rows are numbered again after
                // deletes: with three rows and the first deleted, the other two go out as 1 and 2.
                int code = i + 1;
                // TaxAmount is the literal "0" in every row. SubTotal comes from SHUL9, and each
                // row's TaxKind, CusVenNo and StaffNo come from KH5, KH1 and YG_ID. Only the row
                // memo from SHUL10 is escaped.
                A1 = A1 + ZiB1 + ZiB2 + SHUL1.get(i).getText().toString() + ZiB3 + sd1.format(new Date()) + ZiB4 + SHUL5.get(i).getText().toString()
                        + ZiB5 + KH5 + ZiB6 + SHUL7.get(i).getText().toString() + ZiB7 + SHUL4.get(i).getText().toString() + ZiB8 + SHUL6.get(i).getText().toString() +
                        ZiB9 + SHUL8.get(i).getText().toString() + ZiB10 + StringEscapeUtils.escapeXml10(SHUL10.get(i).getText().toString()) + ZiB11 + "0" + ZiB12 + KH1 + ZiB13 + YG_ID + ZiB14 + SHUL9.get(i).getText().toString() +
                        ZiB15 + code + ZiB15_1 + ZiB15_2 + ZiB15_3 + ZiB15_4 + ZiB15_5 + ZiB15_6 + ZiB15_7 + ZiB15_8 + ZiB15_9 + ZiB16 + ZiB17;
            }

            // 用户输入的文本按 XML 属性值转义
            Date trnDate = sdf.parse(bjxq_3.getText().toString(), new ParsePosition(0));
            // sdf.parse with a ParsePosition returns null instead of throwing when bjxq_3 cannot
            // be read, and today's date is used in that case. AmountTrn and TAmountTrn both take
            // bjxq_10, and ExRate is the literal 1.00. Every attribute is single-quoted, and
            // escapeXml10 turns ' into &apos; and & into &amp;, so a memo such as A'B stays inside
            // one attribute value.
            String DaTa = ZhuB1 + bjxq_2.getText().toString() + ZhuB2 + sdf.format(trnDate != null ? trnDate : new Date()) + ZhuB3 +
                    getStaffno() + ZhuB4 + KH5 + ZhuB5 + StringEscapeUtils.escapeXml10(bjxq_5.getText().toString()) + ZhuB6 + StringEscapeUtils.escapeXml10(bjxq_6.getText().toString())
                    + ZhuB7 + KH1 + ZhuB8 + sd1.format(new Date()) + ZhuB9 + "1.00" + ZhuB10 + YG_ID + ZhuB11 + bjxq_8.getText().toString()
                    + ZhuB12 + bjxq_9.getText().toString() + ZhuB13 + bjxq_10.getText().toString() + ZhuB14 + bjxq_10.getText().toString() + ZhuB15 + bjxq_11.getText().toString() + ZhuB16 + StringEscapeUtils.escapeXml10(bjxq_12.getText().toString()) + ZhuB16_1 + ZhuB16_2 + ZhuB16_3 +
                    ZhuB16_4 + ZhuB16_5 + ZhuB16_6 + ZhuB16_7 + ZhuB16_8 + ZhuB16_9 + ZhuB16_10 + ZhuB16_11 + ZhuB17 + ZhuB18;
            // The final document is the DataM header, then every row element, then ZiB18 closing
            // the root.
            String ZONGH = DaTa + A1 + ZiB18;
            // The XML goes out as one string argument, together with the session token.
            XinZenngBaoJiaDan1 xinZenngBaoJiaDan1 = new XinZenngBaoJiaDan1(getToKen(),ZONGH);
            NewSender sender = new NewSender();
            sender.send(xinZenngBaoJiaDan1, new RequestListener<XinZenngBaoJiaDan>() {
                @Override
                public void onReceived(final BaseResultEntity<XinZenngBaoJiaDan> result, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            // On success the response list is stored, the toast is shown and the
                            // screen closes right away.
                            xinzeng  = (ArrayList<XinZenngBaoJiaDan>) result.getRespResult();
                            showToast("保存成功");
                            BaoJia_BianJi.this.finish();
                        }
                    });
                }

                @Override
                public void onError(final Exception e, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the screen stays open with every edit kept, so the user
                            // can press save again.
                            showToast(e.getMessage());
                        }
                    });
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case checks its own result code, so a picker that returns some other result leaves
        // the screen unchanged. The pairs are 444 with 777, 555 with 666 and 888 with 999.
        switch (requestCode){
            case 444:
                if (resultCode == 777){
                    // All seven KH values are replaced; getStringExtra gives null for any missing
                    // extra.
                    KH1 = data.getStringExtra("KH1");
                    KH2 = data.getStringExtra("KH2");
                    KH3 = data.getStringExtra("KH3");
                    KH4 = data.getStringExtra("KH4");
                    KH5 = data.getStringExtra("KH5");
                    KH6 = data.getStringExtra("KH6");
                    KH7 = data.getStringExtra("KH7");

                    if (ValidateUtil.isNull(KH2)){
                        bjxq_4.setText("");
                    } else {
                        bjxq_4.setText(KH2);
                    }
                    if (ValidateUtil.isNull(KH3)){
                        bjxq_5.setText("");
                    } else {
                        bjxq_5.setText(KH3);
                    }
                    // The staff id changes only together with a non-empty staff name in KH7.
                    // Otherwise the name view is cleared and the earlier YG_ID stays.
                    if (ValidateUtil.isNull(KH7)){
                        bjxq_7.setText("");
                    } else {
                        bjxq_7.setText(KH7);
                        YG_ID = KH6;
                    }
                    // Contacts are loaded only when KH1 is non-empty; an empty KH1 shows a toast
                    // instead.
                    if (ValidateUtil.isNull(KH1)){
                        showToast("请选择客户名称！");
                    } else{
                        Get_KeHuLianXiRen(KH1);
                    }
                }
                break;
            case 555:
                if (resultCode == 666){
                    // The staff picker replaces both the id sent as StaffNo and the displayed
                    // name.
                    YG_ID = data.getStringExtra("YG_ID");
                    YG_MZ = data.getStringExtra("YG_MZ");
                    bjxq_7.setText(YG_MZ);

                }
                break;
            case 888:
                if (resultCode == 999){
                    ZB1 = data.getStringExtra("ZB1");
                    ZB2 = data.getStringExtra("ZB2");
                    ZB3 = data.getStringExtra("ZB3");
                    ZB4 = data.getStringExtra("ZB4");
                    ZB5 = data.getStringExtra("ZB5");
                    ZB6 = data.getStringExtra("ZB6");
                    ZB7 = data.getStringExtra("ZB7");
                    ZB8 = data.getStringExtra("ZB8");
                    // The row index comes back in the WeiZhi extra, or 0 if it is missing, and
                    // every write below goes to that index in the SHUL lists.
                    int WEIZHI = data.getIntExtra("WeiZhi",0);
                    if (ValidateUtil.isNull(ZB1)){
                        SHUL1.get(WEIZHI).setText("");
                    } else {
                        SHUL1.get(WEIZHI).setText(ZB1);
                    }

                    if (ValidateUtil.isNull(ZB2)){
                        SHUL2.get(WEIZHI).setText("");
                    } else {
                        SHUL2.get(WEIZHI).setText(ZB2);
                    }

                    if (ValidateUtil.isNull(ZB3)){
                        SHUL3.get(WEIZHI).setText("");
                    } else {
                        SHUL3.get(WEIZHI).setText(ZB3);
                    }

                    if (ValidateUtil.isNull(ZB4)){
                        SHUL4.get(WEIZHI).setText("");
                    } else {
                        SHUL4.get(WEIZHI).setText(ZB4);
                    }
                    // ZB5 goes into SHUL7 without a check. Empty values for SHUL6, SHUL8 and
                    // SHUL12 become "0". SHUL5 is not touched, so the row keeps its quantity text.
                    // Writes to views that carry watchers from gotosetchoosekc recompute that row.
                    SHUL7.get(WEIZHI).setText(ZB5);
                    if (ValidateUtil.isNull(ZB6)){
                        SHUL6.get(WEIZHI).setText("0");
                    } else {
                        SHUL6.get(WEIZHI).setText(ZB6);
                    }
                    if (ValidateUtil.isNull(ZB7)){
                        SHUL8.get(WEIZHI).setText("0");
                    } else {
                        SHUL8.get(WEIZHI).setText(ZB7);
                    }
                    if (ValidateUtil.isNull(ZB8)){
                        SHUL12.get(WEIZHI).setText("0");
                    } else {
                        SHUL12.get(WEIZHI).setText(ZB8);
                    }
                }
                break;
        }
    }
}
