/*
 * Lists the item rows of document CD1 from the server, lets the user edit each row's used quantity
 * and price, adds up quantity × price on request, and can send every row back to the server as one
 * XML save request. onCreate reads the intent extras, initview wires the widgets, and GetZB
 * fetches the rows, which LieBiaoXianShi turns into inflated row views. Each row's widgets are
 * kept in liste_sp, so the total button and SETbc read the user's current text rather than the
 * fetched values. A successful save closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DWX_GXFY;
import com.zlw.yingsoft.newsfly.entity.DWX_ZB;
import com.zlw.yingsoft.newsfly.entity.PeiJianHaoCai_SPJiHe;
import com.zlw.yingsoft.newsfly.entity.WX_SLBC;
import com.zlw.yingsoft.newsfly.network.AZPJ_BaoCun1;
import com.zlw.yingsoft.newsfly.network.DWX_ZB1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PeiJianShuLiang extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private LinearLayout shuju_lste;
    private Button js_anniu, bc_anniu;
    private EditText edt_gxfy;
    private TextView xianshi_fei;
    private ProgressDialog dialog;
    /**
     * CD1 is the document number sent to the row query and written into every saved DataM row; FY
     * seeds the fee box.
     */
    private String CD1 = "";
    private String CD11 = "";
    private String DQJL = "";
    private String FY = "";
    private ArrayList<DWX_ZB> zibiao = new ArrayList<DWX_ZB>();
    private ArrayList<WX_SLBC> baocun = new ArrayList<WX_SLBC>();
    private ArrayList<DWX_GXFY> gengxinfeiyong = new ArrayList<DWX_GXFY>();
    /**
     * One entry per displayed row, in row order, holding that row's live widgets; the total and
     * save paths read their current text from here rather than from zibiao.
     */
    private ArrayList<PeiJianHaoCai_SPJiHe> liste_sp = new ArrayList<PeiJianHaoCai_SPJiHe>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peijianshuliang_layout_anzhuang);
        CD1 = getIntent().getStringExtra("CD1");
        CD11 = getIntent().getStringExtra("CD11");
        DQJL = getIntent().getStringExtra("DQJL");
        FY = getIntent().getStringExtra("FY");
        initview();
        GetZB();
    }

    private void initview() {
        // Created here, shown when GetZB starts and dismissed in both of its callbacks.
        dialog = ProgressDialog.showDialog(this);
        fanhui_ = findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        shuju_lste = findViewById(R.id.shuju_lste);
        edt_gxfy = findViewById(R.id.edt_gxfy);
        bc_anniu = findViewById(R.id.bc_anniu);
        bc_anniu.setOnClickListener(this);
        xianshi_fei = findViewById(R.id.xianshi_fei);
        js_anniu = findViewById(R.id.js_anniu);
        js_anniu.setOnClickListener(this);

        if (ValidateUtil.isNull(FY)) {
            edt_gxfy.setText("");
        } else {
            edt_gxfy.setText(FY);
        }

        // Both start hidden; the fee box still holds FY, and SETbc sends its text as AZAmount.
        edt_gxfy.setVisibility(View.GONE);
        bc_anniu.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.bc_anniu:
                SETbc();
                break;
            case R.id.js_anniu:
                // The total is a BigDecimal, so decimals like "2.5" count; text like "abc" shows a
                // message and leaves the total as it was.
                BigDecimal All_Cost = BigDecimal.ZERO;
                // A row whose quantity or price box is blank counts that value as "0", so the row
                // adds nothing to the total.
                for (int i = 0; i < liste_sp.size(); i++) {

                    String Qty = "0";
                    String Price = "0";
                    if (ValidateUtil.isNull(liste_sp.get(i).getEdt1().getText().toString())) {
                        Qty = "0";
                    } else {
                        Qty = liste_sp.get(i).getEdt1().getText().toString();
                    }

                    if (ValidateUtil.isNull(liste_sp.get(i).getEdt2().getText().toString())) {
                        Price = "0";
                    } else {
                        Price = liste_sp.get(i).getEdt2().getText().toString();
                    }

                    try {
                        All_Cost = All_Cost.add(new BigDecimal(Qty).multiply(new BigDecimal(Price)));
                    } catch (NumberFormatException e) {
                        showToast("数量或单价格式不正确！");
                        return;
                    }
                }
                // stripTrailingZeros alone turns 10.0 into 1E+1, so toPlainString is needed to
                // print "10"; for example, rows 2.5 × 4 and blank × 7 give 10.0 + 0, shown as
                // "10".
                xianshi_fei.setText(All_Cost.stripTrailingZeros().toPlainString());
                break;
        }

    }

    private void GetZB() {
        dialog.show();
        DWX_ZB1 ZB = new DWX_ZB1(getStaffno(), CD1, "1", "999");
        new NewSender_CRM().send(ZB, new RequestListener<DWX_ZB>() {
            @Override
            public void onReceived(final BaseResultEntity<DWX_ZB> result, IRequest<?> request) {
                // The result is handled in the Runnable passed to MyPost.post, so the dialog and
                // row views are updated from that posted work rather than inside the request
                // callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The server list replaces zibiao as a whole; the cast expects
                        // getRespResult to return an ArrayList.
                        zibiao = (ArrayList<DWX_ZB>) result.getRespResult();
                        LieBiaoXianShi();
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

    private void LieBiaoXianShi() {
        // Each DWX_ZB becomes one inflated row, and its widgets go into a new PeiJianHaoCai_SPJiHe
        // so later clicks can read the user's edits.
        shuju_lste.removeAllViews();
        for (int i = 0; i < zibiao.size(); i++) {
            DWX_ZB z1 = zibiao.get(i);
            PeiJianHaoCai_SPJiHe mola = new PeiJianHaoCai_SPJiHe();
            View view = LayoutInflater.from(this).inflate(R.layout.zibiaoshuju_shuliang, null);
            TextView zb1 = view.findViewById(R.id.zb1);
            TextView zb2 = view.findViewById(R.id.zb2);
            TextView zb3 = view.findViewById(R.id.zb3);
            TextView zb4 = view.findViewById(R.id.zb4);
            EditText zb5 = view.findViewById(R.id.zb5);
            EditText zb6 = view.findViewById(R.id.zb6);
            EditText zb7 = view.findViewById(R.id.zb7);
            EditText zb8 = view.findViewById(R.id.zb8);
            LinearLayout zb9 = view.findViewById(R.id.s1);
            // The s1 section of the row layout is hidden in every row on this screen.
            zb9.setVisibility(View.GONE);


            zb1.setText(z1.getStkNo());
            zb2.setText(z1.getStkName());
            zb3.setText(z1.getSpec());
            // Strips a trailing ".0" or ".00" so server decimals like "5.0" show as "5".
            zb4.setText(z1.getQty().replaceAll("\\.0+$", ""));
            // Values such as "5.10" or "50" are left as they are, because the pattern needs a dot
            // followed only by zeros up to the end.
            zb5.setText(z1.getUseQty().replaceAll("\\.0+$", ""));
            zb6.setText(z1.getPrice().replaceAll("\\.0+$", ""));
            // Edt1 is the used-quantity box (zb5), Edt2 the price box (zb6), Jcsl the shown
            // quantity (zb4), and Bh the item number (zb1); SETbc depends on this mapping.
            mola.setEdt1(zb5);
            mola.setEdt2(zb6);
            mola.setHXQty(zb7);
            mola.setHXReason(zb8);
            mola.setJcsl(zb4);
            mola.setBh(zb1);
            liste_sp.add(mola);
            shuju_lste.addView(view);

        }


    }

    //转义XML属性值中的特殊字符
    private static String escapeXml(String s) {
        // A null input becomes the text "null". "&" is replaced first so the entities added
        // afterwards are not escaped again: "a<b" becomes "a&lt;b", whereas replacing "&" last
        // would give "a&amp;lt;b".
        String text = String.valueOf((Object) s);
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * Builds one DataM element per row from the current widget text, wraps the elements in a root
     * element, and sends the result as a single save request. On success it shows a toast and
     * closes the screen; on error it only shows the message, so the user can retry.
     */
    private void SETbc() {

        //构建列表数
        String xml = "";
        for (int i = 0; i < liste_sp.size(); i++) {

            String Qty = "0";
            String Price = "0";
            String Type = "0";
            if (ValidateUtil.isNull(liste_sp.get(i).getEdt1().getText().toString())) {
                Qty = "0";
            } else {
                Qty = liste_sp.get(i).getEdt1().getText().toString();
            }

            if (ValidateUtil.isNull(liste_sp.get(i).getEdt2().getText().toString())) {
                Price = "0";
            } else {
                Price = liste_sp.get(i).getEdt2().getText().toString();
            }

            if (ValidateUtil.isNull(liste_sp.get(i).getHXQty().getText().toString())) {
            } else {
                Type = liste_sp.get(i).getHXQty().getText().toString();
            }
            // Attributes are single-quoted, which is why escapeXml also escapes "'". The same fee
            // text is repeated in every row. For example, item A1 shown with quantity 5 and edited
            // to 2 at 3 gives <DataM DocNo='…' StkNo='A1' Qty='5' UseQty='2' Price='3'
            // AZAmount=''></DataM>.
            xml = xml + "<DataM " + "DocNo='" + escapeXml(CD1) + "' " + "StkNo='" + escapeXml(liste_sp.get(i).getBh().getText().toString()) + "' " + "Qty='" + escapeXml(liste_sp.get(i).getJcsl().getText().toString()) + "' " + "UseQty='" + escapeXml(Qty) + "' " + "Price='" + escapeXml(Price) + "' " + "AZAmount='" + escapeXml(edt_gxfy.getText().toString()) + "'></DataM>";
        }

        // With no rows, "<root></root>" is still sent.
        String xml2 = "<root>" + xml + "</root>";

        AZPJ_BaoCun1 baocun1 = new AZPJ_BaoCun1(xml2);
        new NewSender_CRM().send(baocun1, new RequestListener<WX_SLBC>() {
            @Override
            public void onReceived(final BaseResultEntity<WX_SLBC> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // finish runs only here, after a successful reply; the error path leaves
                        // the screen and its edits in place.
                        baocun = (ArrayList<WX_SLBC>) result.getRespResult();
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
                        showToast(e.getMessage());
                    }
                });
            }
        });


    }

}
