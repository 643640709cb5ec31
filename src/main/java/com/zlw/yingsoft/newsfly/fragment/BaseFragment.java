/*
 * Base fragment that gives subclasses access to saved login and session values. It reads some
 * values from the private SharedPreferences file named by PREFERENCES_NAME and others from an
 * ACache. Both stores are opened in onCreate, so the getters and delPanDian_BiaoShi must not run
 * before it. The String constants are the keys that both stores use.
 */
package com.zlw.yingsoft.newsfly.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.zlw.yingsoft.newsfly.util.ACache;

public class BaseFragment extends Fragment {
    public SharedPreferences userInfo_xqf;
    public static final String PREFERENCES_NAME = "xinqifei_yipu";
    public static final String PANDIAN_BIAOSHI = "pandian_biaoshi";
    public ACache userInfo;
    public static final String USERNAME = "userName";
    public static final String USERPASS = "userPass";
    public static final String STAFFNO = "StaffNo";
    public static final String STAFFNAME = "StaffName";
    public static final String IFPD = "IfPd";
    /***
     * 单据类型IfCK
     */
    public static final String IFCK = "IfCK";
    public static final String TOKEN = "ToKen";
    public static final String IFAP = "IfAP";
    public static final String WEBURL = "url";
    public static final String IFAP9 = "IfAP9";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MODE_PRIVATE keeps this preferences file readable only by this app.
        userInfo_xqf = getActivity().getSharedPreferences(PREFERENCES_NAME,
                Activity.MODE_PRIVATE);
        userInfo = ACache.get(getActivity());
    }

    /**
     * 盘点表示
     *
     * @return 盘点表示
     */
    public String getPanDian_BiaoShi() {
        // The SharedPreferences getters return "" rather than null when a key has never been
        // saved.
        return userInfo_xqf.getString(PANDIAN_BIAOSHI, "");
    }

    /**
     * @return 已保存的IfPd值
     */
    public String getIFPD() {
        return userInfo_xqf.getString(IFPD, "");
    }

    /**
     * @return 已保存的ToKen
     */
    public String getToKen() {
        return userInfo_xqf.getString(TOKEN, "");
    }

    /**
     * @return 单据类型IfCK
     */
    public String getIFCK() {
        return userInfo_xqf.getString(IFCK, "");
    }


    /**
     * 清除盘点表示
     */
    public void delPanDian_BiaoShi() {
        // commit() writes to disk on the calling thread and blocks until the write finishes. Its
        // boolean result is ignored here.
        userInfo_xqf.edit().remove(PANDIAN_BIAOSHI).commit();
    }

    public void showToast(String message) {
        // Uses getActivity(), so GuanLiFragment checks that the fragment is still attached before
        // calling this.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }


    /**
     * This value, and those of the getters below, comes from ACache and not from
     * SharedPreferences, so it must have been stored there.
     */
    public String getIfAP() {
        return userInfo.getAsString(IFAP);
    }

    public String getWeburl() {
        return userInfo.getAsString(WEBURL);
    }

    public String getUsername() {
        return userInfo.getAsString(USERNAME);
    }

    public String getUserpass() {
        return userInfo.getAsString(USERPASS);
    }

    public String getStaffno() {
        return userInfo.getAsString(STAFFNO);
    }

    public String getStaffname() {
        return userInfo.getAsString(STAFFNAME);
    }
}
