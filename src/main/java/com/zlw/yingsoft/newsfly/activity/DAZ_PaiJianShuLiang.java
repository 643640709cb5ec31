/*
 * Loads the parts listed under one document, lets the user edit each part's used quantity and
 * price, totals quantity times price on demand, and posts the edits back. onCreate reads the
 * document number, an edit flag and a cost text from the intent, builds the views, then GetZB
 * fetches the rows. LieBiaoXianShi inflates one row view per item and records that row's fields in
 * liste_sp, which both the total button and saveParts read back. Saving sends one XML root holding
 * a DataM element per row and closes the screen once the server answers.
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

public class DAZ_PaiJianShuLiang extends BaseActivity implements View.OnClickListener {
    private String docNo = "";
    private String editFlag = "";//1可以操作 0不可以操作
    private String costValue = "";//申请费用

    private ArrayList<DWX_ZB> stockItems = new ArrayList<>();
    private ArrayList<WX_SLBC> baocun = new ArrayList<>();
    private ArrayList<DWX_GXFY> gengxinfeiyong = new ArrayList<>();
    /**
     * One entry per inflated row, in list order, holding that row's views rather than values, so
     * calc and save always read whatever the user has typed.
     */
    private ArrayList<PeiJianHaoCai_SPJiHe> liste_sp = new ArrayList<>();

    //申请费用
    private EditText edt_gxfy;
    private ImageView fanhui_;
    private LinearLayout shuju_lste;
    private Button saveButton, calcButton;
    private TextView xianshi_fei;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peijianshuliang_layout_anzhuang);
        // initview reads editFlag and costValue, and GetZB uses docNo, so these extras must be
        // read before either call.
        docNo = getIntent().getStringExtra("CD1");
        editFlag = getIntent().getStringExtra("CD11");
        costValue = getIntent().getStringExtra("FY");
        initview();
        GetZB();
    }

    private void initview() {
        // The dialog is created here and only shown later in GetZB, so initview must run before
        // GetZB.
        dialog = ProgressDialog.showDialog(this);
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        shuju_lste = (LinearLayout) findViewById(R.id.shuju_lste);
        edt_gxfy = (EditText) findViewById(R.id.edt_gxfy);
        saveButton = (Button) findViewById(R.id.bc_anniu);
        saveButton.setOnClickListener(this);
        xianshi_fei = (TextView) findViewById(R.id.xianshi_fei);
        calcButton = (Button) findViewById(R.id.js_anniu);
        calcButton.setOnClickListener(this);

        if (ValidateUtil.isNull(costValue)) {
            edt_gxfy.setText("");
        } else {
            edt_gxfy.setText(costValue);
        }


        // Only the save button and cost field are hidden; the total button stays active, so a
        // read-only user can still compute a total.
        if (!editFlag.equals("1")) {//不可以操作
            saveButton.setVisibility(View.GONE);
            edt_gxfy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_: {
                finish();
            }
            break;
            case R.id.bc_anniu: {
                saveParts();
            }
            break;
            case R.id.js_anniu: {

                // Example: rows (2, 3.5) and (empty, 4) give 2 × 3.5 + 0 × 4 = 7.0, because empty
                // fields count as "0".
                BigDecimal result = BigDecimal.ZERO;

                for (int i = 0; i < liste_sp.size(); i++) {

                    String useQty = ValidateUtil.isNull(liste_sp.get(i).getEdt1().getText().toString()) ? "0" : liste_sp.get(i).getEdt1().getText().toString();
                    String price = ValidateUtil.isNull(liste_sp.get(i).getEdt2().getText().toString()) ? "0" : liste_sp.get(i).getEdt2().getText().toString();
                    // Quantities and prices are decimals, so input such as "2.5" counts; text that
                    // is no number shows a message and leaves the total as it was.
                    try {
                        result = result.add(new BigDecimal(useQty).multiply(new BigDecimal(price)));
                    } catch (NumberFormatException e) {
                        showToast("数量或单价格式不正确！");
                        return;
                    }
                }
                // stripTrailingZeros alone would turn 10.00 into 1E+1; toPlainString then prints
                // "10", and 7.0 prints as "7".
                xianshi_fei.setText(result.stripTrailingZeros().toPlainString());
            }
            break;


        }
    }

    private void GetZB() {
        dialog.show();
        // Results arrive through the listener, and each callback hands its work to MyPost.post
        // before it touches the dialog or the views.
        DWX_ZB1 request = new DWX_ZB1(getStaffno(), docNo, "1", "999");
        new NewSender_CRM().send(request, new RequestListener<DWX_ZB>() {
            @Override
            public void onReceived(final BaseResultEntity<DWX_ZB> responseData, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Replaces the whole item list with the server result, cast to ArrayList,
                        // then rebuilds the rows from it.
                        stockItems = (ArrayList<DWX_ZB>) responseData.getRespResult();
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

    /**
     * Clears the container, then adds one row view per item in stockItems, in order, and appends a
     * matching entry to liste_sp.
     */
    private void LieBiaoXianShi() {

        shuju_lste.removeAllViews();

        for (int x = 0; x < stockItems.size(); x++) {
            final DWX_ZB result = stockItems.get(x);
            PeiJianHaoCai_SPJiHe sp = new PeiJianHaoCai_SPJiHe();
            View view = LayoutInflater.from(this).inflate(R.layout.zibiaoshuju_shuliang, null);
            TextView zb1 = (TextView) view.findViewById(R.id.zb1);
            TextView zb2 = (TextView) view.findViewById(R.id.zb2);
            TextView zb3 = (TextView) view.findViewById(R.id.zb3);
            TextView zb4 = (TextView) view.findViewById(R.id.zb4);
            EditText zb5 = (EditText) view.findViewById(R.id.zb5);
            EditText zb6 = (EditText) view.findViewById(R.id.zb6);
            EditText zb7 = (EditText) view.findViewById(R.id.zb7);
            EditText zb8 = (EditText) view.findViewById(R.id.zb8);
            LinearLayout s1 = (LinearLayout) view.findViewById(R.id.s1);

            // The s1 section is hidden in every row, so only the stock number, name, spec,
            // quantity, used quantity and price are visible.
            s1.setVisibility(View.GONE);

            zb1.setText(result.getStkNo());
            zb2.setText(result.getStkName());
            zb3.setText(result.getSpec());
            // Only a trailing ".0" or ".00" is stripped, so "3.0" shows as "3" and "10.05" is kept.
            zb4.setText(result.getQty().replaceAll("\\.0+$", ""));
            // The used quantity and price are prefilled from the server values, so an untouched
            // row is saved with its previous figures.
            zb5.setText(result.getUseQty().replaceAll("\\.0+$", ""));
            zb6.setText(result.getPrice().replaceAll("\\.0+$", ""));

            // Used quantity (zb5) is edt1, price (zb6) is edt2, quantity (zb4) is Jcsl and stock
            // number (zb1) is Bh; the total and saveParts read them back through these names.
            sp.setEdt1(zb5);
            sp.setEdt2(zb6);
            sp.setHXQty(zb7);
            sp.setHXReason(zb8);
            sp.setJcsl(zb4);
            sp.setBh(zb1);

            liste_sp.add(sp);
            shuju_lste.addView(view);
        }


    }


    private void saveParts() {
        String sr1 = "";
        // Empty quantity or price fields are sent as "0". StkNo and Qty come from the displayed
        // text, so Qty carries the stripped form, for example "3" rather than "3.0".
        for (int j = 0; j < liste_sp.size(); j++) {
            String useQty = ValidateUtil.isNull(liste_sp.get(j).getEdt1().getText().toString()) ? "0" : liste_sp.get(j).getEdt1().getText().toString();
            String price = ValidateUtil.isNull(liste_sp.get(j).getEdt2().getText().toString()) ? "0" : liste_sp.get(j).getEdt2().getText().toString();
            String HXQty = ValidateUtil.isNull(liste_sp.get(j).getHXQty().getText().toString()) ? "" : liste_sp.get(j).getHXQty().getText().toString();
            // one DataM row per part, attribute values escaped for XML
            sr1 += "<DataM DocNo='" + escapeXml(docNo) + "' " + "StkNo='" + escapeXml(liste_sp.get(j).getBh().getText().toString()) + "' " + "Qty='" + escapeXml(liste_sp.get(j).getJcsl().getText().toString()) +
                    "' " + "UseQty='" + escapeXml(useQty) + "' " + "Price='" + escapeXml(price) + "'></DataM>";
        }

        // With no rows this still sends "<root></root>".
        String acce = "<root>" + sr1 + "</root>";
        // No progress dialog is shown while saving, so a second tap on save can send the same data
        // again before the first answer arrives.
        AZPJ_BaoCun1 request = new AZPJ_BaoCun1(acce);
        new NewSender_CRM().send(request, new RequestListener<WX_SLBC>() {
            @Override
            public void onReceived(final BaseResultEntity<WX_SLBC> responseData, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On success the screen closes. On error only a message is shown and the
                        // screen stays open, so the user can tap save again.
                        baocun = (ArrayList<WX_SLBC>) responseData.getRespResult();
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

    /**
     * Example: "A&B<1>" becomes "A&amp;B&lt;1&gt;". A null value is written as the literal text
     * "null", which can happen for docNo when the intent carries no "CD1".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return "null";
        }
        // Ampersand must be replaced first; doing it later would turn the "&" of "&lt;" and the
        // other entities into "&amp;lt;" and double-escape them.
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("'", "&apos;")
                .replace("\"", "&quot;");
    }


}
