/*
 * Scans barcodes through CaptureActivity and hands them back to the screen that opened this one.
 * The first scan button stores a single code and shows it in sm_zi1. The second scan button adds
 * codes to tiaohao_list, counting repeats, and ShangPin_XianShi redraws that list in sm_kuang2.
 * The back button packs the counted list into one string and returns both values through setResult
 * before finishing, so the caller must have started this screen for a result to read them.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ShengChanSaoMiaoTM;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;

public class YiKu_SaoMiao extends BaseActivity implements View.OnClickListener {
    private Button reback;
    private LinearLayout sm_anniu1;
    private LinearLayout sm_anniu2;
    private LinearLayout sm_kuang1;
    private LinearLayout sm_kuang2;
    private TextView sm_zi1;
    /**
     * Code from the first scan button; it stays empty until a scan returns and is sent back under
     * the key CK_TiaoMa_Hao.
     */
    private String CK_TiaoMa_Hao ="";
    private String TiaoMa_Hao ="";
    /**
     * One entry per distinct scanned code with how many times it was scanned, kept in order of
     * first scan; that order gives the index written into HE2.
     */
    private ArrayList<ShengChanSaoMiaoTM> tiaohao_list = new ArrayList<>();
    /**
     * Result code passed to setResult, which the caller has to test for.
     */
    private int ERWEIMA_ANHAO = 222;
    /**
     * HE holds the entry built last and HE2 the whole joined string; HE2 keeps its value between
     * builds and stays empty if nothing was scanned.
     */
    private String HE ="";
    private String HE2= "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yiku_saomiao);
        initview();
    }

    private void initview() {
        reback = (Button)findViewById(R.id.reback);
        reback.setOnClickListener(this);
        sm_anniu1 = (LinearLayout)findViewById(R.id.sm_anniu1);
        sm_anniu1.setOnClickListener(this);
        sm_anniu2 = (LinearLayout)findViewById(R.id.sm_anniu2);
        sm_anniu2.setOnClickListener(this);
        sm_kuang1 = (LinearLayout)findViewById(R.id.sm_kuang1);
        sm_kuang2 = (LinearLayout)findViewById(R.id.sm_kuang2);
        sm_zi1 = (TextView)findViewById(R.id.sm_zi1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.sm_anniu1:
                Intent intent1 = new Intent();
                intent1.setClass(this,CaptureActivity.class);
                // Request code 88 marks a scan for the single code and 99 below marks a scan to
                // add to the list; onActivityResult branches on these two values.
                startActivityForResult(intent1,88);
                break;
            case R.id.sm_anniu2:
                Intent intent2 = new Intent();
                intent2.setClass(this,CaptureActivity.class);
                startActivityForResult(intent2,99);
                break;
            case R.id.reback:
                // Build "index,code,count" entries joined by "/"
                for (int i =0;i<tiaohao_list.size();i++)
                {
                    // The first entry starts HE2 and later ones are appended after a slash, so no
                    // leading separator appears; e.g. A scanned three times then B once gives
                    // "1,A,3/2,B,1".
                    if (i<1)
                    {
                        HE =(i+1)+","+  tiaohao_list.get(i).getZiChuan()+","+tiaohao_list.get(i).getShuLiang();
                        HE2 =HE;
                    }
                    else
                    {
                        HE =(i+1)+","+  tiaohao_list.get(i).getZiChuan()+","+tiaohao_list.get(i).getShuLiang();
                        HE2= HE2+"/"+HE;
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("CK_TiaoMa_Hao",CK_TiaoMa_Hao);
                intent.putExtra("HE2",HE2);
                // Both extras are returned even when empty, and finish then closes this screen.
                setResult(ERWEIMA_ANHAO,intent);
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 88:
                // Only result code 66 from the scanner is handled; any other result leaves the
                // previous value and the view state unchanged.
                if (resultCode == 66) {
                    CK_TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    // A code that ValidateUtil.isNull rejects hides the display box instead of
                    // showing it blank.
                    if (ValidateUtil.isNull(CK_TiaoMa_Hao)) {
                        sm_kuang1.setVisibility(View.GONE);
                    } else {
                        sm_kuang1.setVisibility(View.VISIBLE);
                        sm_zi1.setText(CK_TiaoMa_Hao);
                    }
                }
                    break;
            case 99:
                if (resultCode == 66){
                    TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    ShengChanSaoMiaoTM shengChanSaoMiaoTM = new ShengChanSaoMiaoTM();
                    // An empty list gets the code with count 1 here, because the matching loop
                    // below would not run at all.
                    if (tiaohao_list.size() ==0)
                    {
                        shengChanSaoMiaoTM.setZiChuan(TiaoMa_Hao);
                        shengChanSaoMiaoTM.setShuLiang(1);
                        tiaohao_list.add(shengChanSaoMiaoTM);
                        ShangPin_XianShi();
                    }
                    else
                    {
                        // Walks the list for the code: a match raises its count, and only when the
                        // last entry is reached without a match is a new entry added. E.g. with
                        // [A:2], scanning A gives [A:3] and scanning B gives [A:2, B:1]. The break
                        // after adding keeps the loop from visiting the entry it just added.
                        for (int i =0;i<tiaohao_list.size();i++)
                        {

                            if (TiaoMa_Hao.equals(tiaohao_list.get(i).getZiChuan()))
                            {
                                tiaohao_list.get(i).setShuLiang(tiaohao_list.get(i).getShuLiang()+1);
                                ShangPin_XianShi();
                                break;
                            }
                            else
                            {
                                if (i== (tiaohao_list.size()-1))
                                {
                                    if (!TiaoMa_Hao.equals(tiaohao_list.get(i).getZiChuan()))
                                    {
                                        shengChanSaoMiaoTM.setZiChuan(TiaoMa_Hao);
                                        shengChanSaoMiaoTM.setShuLiang(1);
                                        tiaohao_list.add(shengChanSaoMiaoTM);
                                        ShangPin_XianShi();
                                        break;
                                    }
                                }
                            }

                        }
                    }

                }
                break;
        }
    }

    /**
     * Rebuilds every row from tiaohao_list on each call, clearing sm_kuang2 first so rows are not
     * duplicated; each row shows the code and its count as text.
     */
    private void ShangPin_XianShi()
    {
        sm_kuang2.removeAllViews();
        for (int i = 0;i<tiaohao_list.size();i++)
        {
            View view = LayoutInflater.from(this).inflate(R.layout.yikuxianshi_suipian,null);
            TextView text1 = (TextView)view.findViewById(R.id.text1);
            TextView text2 = (TextView)view.findViewById(R.id.text2);
            text1.setText(tiaohao_list.get(i).getZiChuan());
            text2.setText(tiaohao_list.get(i).getShuLiang()+"");
            sm_kuang2.addView(view);
        }
    }
}
