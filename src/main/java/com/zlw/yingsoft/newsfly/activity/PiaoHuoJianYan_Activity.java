/*
 * Compares barcodes scanned in pairs. Each scan comes back from CaptureActivity and is appended to
 * a list whose first two entries fill the two text fields. When both fields hold a code, equal
 * codes turn green, play a success sound and reopen the scanner. Differing codes turn red, play an
 * alarm, show a warning dialog and stop the scan loop. A third scan clears the pair and starts a
 * new one.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;

public class PiaoHuoJianYan_Activity extends BaseActivity implements View.OnClickListener{
    private  Button reback;
    private LinearLayout  sm_anniu;
    private String TiaoMa_Hao="";
    private TextView text1,text2;//本次扫描的显示
    /**
     * After each result is handled, this holds at most two codes, in scan order.
     */
    private ArrayList<String>  jihe_list=new ArrayList<String>();
    /**
     * Kept as a field so the previous sound can be stopped and released before the next one is
     * created.
     */
    private MediaPlayer play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piaohuojianyan_layout);
        initview();
    }

    private void  initview(){
        reback=(Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);

        sm_anniu=(LinearLayout) findViewById(R.id.sm_anniu);
        sm_anniu.setOnClickListener(this);

        text1=(TextView) findViewById(R.id.text1);
        text2=(TextView) findViewById(R.id.text2);
    }

    @Override
    public  void onClick(View v){
        switch (v.getId()) {

            case R.id.reback:
                jihe_list.clear();
                finish();
                break;

            //扫码
            case R.id.sm_anniu:
                // Request code 99 is the only one onActivityResult accepts.
                startActivityForResult(new Intent(PiaoHuoJianYan_Activity.this, CaptureActivity.class),99);
                break;
        }
    }

    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 99 and result code 66 are handled; any other result, such
        // as a cancelled scan, is ignored.
        if (!(requestCode == 99 && resultCode == 66)) {
            return;
        }

        TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
        jihe_list.add(TiaoMa_Hao);

        // Example: after A and B, scanning C gives [A,B,C]; size 3 exceeds 2, so both fields are
        // cleared and the list becomes [C]. text1 then shows C and text2 stays empty, which
        // reopens the scanner below.
        if(jihe_list.size()>2){
            jihe_list.clear();
            text1.setText("");
            text2.setText("");
            jihe_list.add(TiaoMa_Hao);
        }

        // Copies the list into the fields by position; only indexes 0 and 1 exist here.
        for(int i=0;i<jihe_list.size();i++){

            if(i==0){
                text1.setText(jihe_list.get(i).toString());
            }

            if(i==1){
                text2.setText(jihe_list.get(i).toString());
            }

        }

        // Both fields hold text only once the second code of a pair has arrived.
        if(!ValidateUtil.isNull(text1.getText().toString()) && !ValidateUtil.isNull(text2.getText().toString())){//1，2都有的情况

            if(text1.getText().toString().equals(text2.getText().toString())){//1，2相等

                showToast("条码相等");
                text1.setTextColor(getResources().getColor(R.color.luse));
                text2.setTextColor(getResources().getColor(R.color.luse));

                // Only one player is kept at a time; the old one is freed before a new one is
                // made.
                if (play != null) {
                    play.stop();
                    play.release();
                    play = null;
                }

                play = MediaPlayer.create(this, R.raw.cg);
                try {
                    play.prepare();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                play.start(); //播放成功声音

                //继续扫描下一个条码
                startActivityForResult(new Intent(PiaoHuoJianYan_Activity.this, CaptureActivity.class),99);


            }else{

                //报警
                text1.setTextColor(getResources().getColor(R.color.hongse1));
                text2.setTextColor(getResources().getColor(R.color.hongse1));

                if (play != null) {
                    play.stop();
                    play.release();
                    play = null;
                }

                play = MediaPlayer.create(this, R.raw.baojing1);
                try {
                    play.prepare();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                play.start(); //播放报警声音

                showDialog("手机系统提示", "条码不相等！", null);//弹出警告框
                // Returns without reopening the scanner, so the alarm dialog stays visible; the
                // user must tap the scan button to continue.
                return;
            }

        }else{

            // Only the first code of a pair is present, so the scanner reopens to read the second.
            startActivityForResult(new Intent(PiaoHuoJianYan_Activity.this, CaptureActivity.class),99);

        }

    }

}
