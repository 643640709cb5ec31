package com.zlw.yingsoft.newsfly.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.zlw.yingsoft.newsfly.fragment.BaseFragment;
import com.zlw.yingsoft.newsfly.util.ACache;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

/**
 * Base for the screens: reads back the login data that LogActivity keeps, under the same keys as
 * BaseFragment.
 */
public class BaseActivity extends Activity {
    public SharedPreferences userInfo_xqf;
    public ACache userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo_xqf = getSharedPreferences(BaseFragment.PREFERENCES_NAME, Activity.MODE_PRIVATE);
        userInfo = ACache.get(this);
    }

    /**
     * Registers a receiver for the app's own broadcasts, which other apps can't send to it; below
     * Android 13 through the signature permission that the manifest declares.
     */
    public void registerNotExportedReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".permission.BROADCAST", null);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A dialog with one confirm button; a null listener only closes it.
     */
    public void showDialog(String title, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton("确定", listener).show();
    }

    public String getPanDian_BiaoShi() {
        return userInfo_xqf.getString(BaseFragment.PANDIAN_BIAOSHI, "");
    }

    public void delPanDian_BiaoShi() {
        userInfo_xqf.edit().remove(BaseFragment.PANDIAN_BIAOSHI).commit();
    }

    public String getIFPD() {
        return userInfo_xqf.getString(BaseFragment.IFPD, "");
    }

    public String getIFCK() {
        return userInfo_xqf.getString(BaseFragment.IFCK, "");
    }

    public String getToKen() {
        return userInfo_xqf.getString(BaseFragment.TOKEN, "");
    }

    /** 打印机编号 */
    public String getDaYinJi9() {
        return userInfo_xqf.getString("dayinji9", "");
    }

    /** 上次签到的地址 */
    public String getDingWeiDiZhi() {
        return userInfo_xqf.getString("DingWeiDiZhi", "");
    }

    public String getIfAP() {
        return userInfo.getAsString(BaseFragment.IFAP);
    }

    public String getWeburl() {
        return userInfo.getAsString(BaseFragment.WEBURL);
    }

    public String getUsername() {
        return userInfo.getAsString(BaseFragment.USERNAME);
    }

    public String getUserpass() {
        return userInfo.getAsString(BaseFragment.USERPASS);
    }

    public String getStaffno() {
        return userInfo.getAsString(BaseFragment.STAFFNO);
    }

    public String getStaffname() {
        return userInfo.getAsString(BaseFragment.STAFFNAME);
    }

    public String getDeptNo() {
        return userInfo.getAsString("DeptNo");
    }

    /** Adds without the rounding noise of double, e.g. 0.1 + 0.2 gives 0.3. */
    public double addDouble(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** Multiplies without the rounding noise of double. */
    public double mulsDouble(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public boolean arrayisContantString(String[] array, String str) {
        if (array == null) {
            return false;
        }
        for (String s : array) {
            if (s != null && s.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /** 手机号 */
    public boolean isMobileNO(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    /** 带区号的固定电话 */
    public boolean isPhone(String str) {
        return str != null && str.matches("0\\d{2,3}-?\\d{7,8}");
    }

    /** 不带区号的固定电话 */
    public boolean isPhoneTwo(String str) {
        return str != null && str.matches("\\d{7,8}");
    }

    /** Whether the server address ends in /AK, as XiaDanActivity checks it. */
    public boolean isEndWithAK(String url) {
        return url != null && url.endsWith("/AK");
    }

    /** A random whole number from min to max, both included. */
    public int getRandNum(int min, int max) {
        return min + new Random().nextInt(max - min + 1);
    }

    /** The first IPv4 address of this device that is not loopback, or "" when there is none. */
    public String getInetIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                for (Enumeration<InetAddress> ads = en.nextElement().getInetAddresses(); ads.hasMoreElements(); ) {
                    InetAddress address = ads.nextElement();
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sums the sales lines' amounts and taxes into the two totals, rounded to two places after
     * each addition as the lines' confirm handlers round them; the sales screens call it after a delete.
     * A blank amount or tax counts as zero.
     */
    protected void sumTotals(List<TextView> amounts, List<TextView> taxes, TextView amountTotal, TextView taxTotal) {
        double je = 0, se = 0;
        for (int x = 0; x < amounts.size(); x++) {
            String a = amounts.get(x).getText().toString().trim(), t = taxes.get(x).getText().toString().trim();
            je = new BigDecimal(je + (a.isEmpty() ? 0 : Double.parseDouble(a))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            se = new BigDecimal(se + (t.isEmpty() ? 0 : Double.parseDouble(t))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        amountTotal.setText(je + "");
        taxTotal.setText(se + "");
    }
}
