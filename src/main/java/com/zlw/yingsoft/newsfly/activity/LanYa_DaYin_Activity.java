package com.zlw.yingsoft.newsfly.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lvrenyang.io.BTPrinting;
import com.lvrenyang.label.DSCode128;
import com.lvrenyang.label.DSItemBarcode;
import com.lvrenyang.label.DSItemBox;
import com.lvrenyang.label.DSItemQrcode;
import com.lvrenyang.label.DSItemText;
import com.lvrenyang.label.DSLabelView;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.fragment.BaseFragment;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * Prints express waybills on a Bluetooth label printer. The caller passes each waybill field as a
 * comma list with one entry a waybill, in the same order: LYMB1 mark, LYMB2 routing code (大头笔),
 * LYMB3..LYMB6 receiver company, name, phone and address, LYMB7..LYMB9 sender name, phone and
 * address, LYMB10 customer order, LYMB11 courier; LYMB12 sender company and LYMB13 route label
 * when given. Each waybill is laid out as a 76 x 130 mm label at 203 dpi; the first is shown, and
 * 打印 sends them all to the printer at the address typed (kept for the next time).
 */
public class LanYa_DaYin_Activity extends BaseActivity implements View.OnClickListener {
    private static final String[] KEYS = {"LYMB1", "LYMB2", "LYMB3", "LYMB4", "LYMB5", "LYMB6", "LYMB7",
            "LYMB8", "LYMB9", "LYMB10", "LYMB11", "LYMB12", "LYMB13"};
    private String[][] fields = new String[KEYS.length][];
    private int count;
    private String danjuhao, kuaidigongsi;
    private DSLabelView label;
    private EditText dizhi;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lanya_dayin);
        for (int k = 0; k < KEYS.length; k++) {
            String v = getIntent().getStringExtra(KEYS[k]);
            // The limit -1 keeps trailing empty entries so positions stay aligned across fields:
            // "a,,b," gives 4 entries. A missing or empty field gives none.
            fields[k] = ValidateUtil.isNull(v) ? new String[0] : v.split(",", -1);
            // The number of waybills is the longest list. Shorter fields read as "" for the
            // waybills they lack.
            count = Math.max(count, fields[k].length);
        }
        // If no field has any entry, there is nothing to lay out or print.
        if (count == 0) {
            showToast("此单据暂无模板数据！");
            finish();
            return;
        }
        danjuhao = text(getIntent().getStringExtra("LY_danjuhao"));
        kuaidigongsi = text(getIntent().getStringExtra("LY_kuaidigongsiming"));
        ((TextView) findViewById(R.id.dayin_xinxi)).setText("单据号：" + danjuhao + "  共" + count + "张面单");
        prefs = getSharedPreferences(BaseFragment.PREFERENCES_NAME, MODE_PRIVATE);
        dizhi = (EditText) findViewById(R.id.dayin_dizhi);
        dizhi.setText(prefs.getString("LanYa_DiZhi", ""));
        label = new DSLabelView(this);
        ((FrameLayout) findViewById(R.id.dayin_yulan)).addView(label);
        BuJu(0);
        findViewById(R.id.reback).setOnClickListener(this);
        findViewById(R.id.dayin_anniu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reback) {
            finish();
        } else if (v.getId() == R.id.dayin_anniu) {
            DaYin();
        }
    }

    private void DaYin() {
        String address = dizhi.getText().toString().trim();
        if (address.length() == 0) {
            showToast("请输入打印机蓝牙地址！");
            return;
        }
        BTPrinting printer = new BTPrinting();
        if (!printer.Open(address, this)) {
            showToast("打印机连接失败！");
            return;
        }
        // The address is remembered only after the printer has opened.
        prefs.edit().putString("LanYa_DiZhi", address).apply();
        // Every waybill is laid out on the same view in turn and its commands written. The BuJu(0)
        // after Close puts the first one back in the preview.
        for (int i = 0; i < count; i++) {
            BuJu(i);
            byte[] cmd = label.cmdBytes();
            printer.Write(cmd, 0, cmd.length);
        }
        printer.Close();
        BuJu(0);
        showToast("打印完成，共" + count + "张");
    }

    private static String text(String s) {
        return ValidateUtil.isNull(s) ? "" : s;
    }

    /** Entry i of field k, "" when absent. */
    private String get(int k, int i) {
        return text(i < fields[k].length ? fields[k][i] : null);
    }

    /** Lays out waybill i on the label. */
    private void BuJu(int i) {
        label.clearPageItems();
        label.setPageSize(76, 130, 203, 203, 1);
        // Indexes follow KEYS: 9 is LYMB10 (order) and 10 is LYMB11 (courier).
        String order = get(9, i);
        String company = get(10, i);
        // A waybill without its own courier falls back to LY_kuaidigongsiming.
        item(company.length() > 0 ? company : kuaidigongsi, 2, 2, 28, true, 0);
        item(get(0, i), 50, 2, 28, true, 0);
        item(get(1, i), 2, 10, 48, true, 0);
        item(get(12, i), 50, 12, 24, false, 0);
        // The barcode is added only when Code128 yields an encoding for the order. An empty or
        // unencodable order skips it.
        if (new DSCode128().Encode(order).length > 0) {
            DSItemBarcode code = label.addPageItemBarcode(order);
            code.setBarcodeHeight(10);
            code.setUnitWidth(2);
            code.setItemPosition(4, 24);
        }
        DSItemBox box = label.addPageItemBox();
        box.setBoxWidth(72);
        box.setBoxHeight(34);
        box.setItemPosition(2, 40);
        item("收件：" + get(3, i) + "  " + get(4, i), 4, 42, 26, true, 0);
        item(get(2, i), 4, 50, 22, false, 0);
        // The address wraps at 68 mm, inside the 72 mm box that starts at x 2.
        item(get(5, i), 4, 56, 22, false, 68);
        item("寄件：" + get(6, i) + "  " + get(7, i), 4, 78, 22, false, 0);
        item(get(11, i), 4, 85, 22, false, 0);
        item(get(8, i), 4, 91, 22, false, 68);
        if (order.length() > 0) {
            DSItemQrcode qr = label.addPageItemQrcode(order);
            qr.setUnitWidth(3);
            qr.setItemPosition(48, 100);
        }
        item("单据号：" + danjuhao, 4, 112, 22, false, 0);
        item("订单：" + order, 4, 118, 22, false, 0);
    }

    /** A text at (x, y) mm; a width above 0 wraps it at that many mm, 0 keeps it on one line. */
    private void item(String s, double x, double y, float size, boolean bold, double width) {
        // Empty texts add no item, so absent fields leave blank space rather than empty items.
        if (s.length() == 0) {
            return;
        }
        DSItemText t = label.addPageItemText(s);
        t.setTextSize(size);
        t.setBold(bold);
        t.setOuterWidth(width);
        t.setItemPosition(x, y);
    }
}
