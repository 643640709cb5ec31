/*
 * Collects barcode scans from a scanner screen, counts how many times each distinct code was read,
 * and submits the tally to a server. The scan button starts CaptureActivity for a result, and
 * onActivityResult merges each returned code into tiaohao_list. Save serializes that list into the
 * shared string HE, which ChuKu_BC then sends along with the token and staff number. On success
 * the activity closes; on error it stays open with the list kept, while reset empties both the
 * list and HE.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ShengChanSaoMiaoTM;
import com.zlw.yingsoft.newsfly.entity.XinZenngBaoJiaDan;
import com.zlw.yingsoft.newsfly.network.ChuKu_BaoCun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;

public class List_ShengChanSaoMiao extends BaseActivity implements View.OnClickListener{

    private LinearLayout saomiao_anniu;
    private LinearLayout chongxin_anniu;
    private LinearLayout baocun_anniu;
    private Button reback;
    private String TiaoMa_Hao = "";
    /**
     * Holds one entry per distinct scanned code with its scan count, in order of first scan; codes
     * are matched with equals, so each appears once.
     */
    private ArrayList<ShengChanSaoMiaoTM> tiaohao_list = new ArrayList<ShengChanSaoMiaoTM>();
    /**
     * Built only by the save button and read by ChuKu_BC; reset sets it back to empty.
     */
    private String HE = "";
    private ArrayList<XinZenngBaoJiaDan> shengchansaomiao_bc = new ArrayList<XinZenngBaoJiaDan>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shengchansaomiao_layout);
        initview();
    }

    private void initview(){
        reback = (Button)this.findViewById(R.id.reback);
        reback.setOnClickListener(this);
        saomiao_anniu = (LinearLayout)this.findViewById(R.id.saomiao_anniu);
        saomiao_anniu.setOnClickListener(this);
        chongxin_anniu = (LinearLayout)this.findViewById(R.id.chongxin_anniu);
        chongxin_anniu.setOnClickListener(this);
        baocun_anniu = (LinearLayout)this.findViewById(R.id.baocun_anniu);
        baocun_anniu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.saomiao_anniu:
                Intent intent = new Intent();
                intent.setClass(this, CaptureActivity.class);
                // Request code 99 must match the check in onActivityResult, or scans are never
                // recorded.
                startActivityForResult(intent,99);
                break;
            case R.id.reback:
                finish();
                break;
            case R.id.chongxin_anniu:
                tiaohao_list.clear();
                HE = "";
                break;
            case R.id.baocun_anniu:
                // Entries are numbered from 1 and joined by "/", so a list of A scanned twice and
                // B once yields "1,A,2/2,B,1".
                for(int i = 0;i<tiaohao_list.size();i++){
                    if(i==0){
                        HE = (i+1)+","+tiaohao_list.get(i).getZiChuan()+","+tiaohao_list.get(i).getShuLiang();
                    } else{
                        HE = HE+"/"+(i+1)+","+tiaohao_list.get(i).getZiChuan()+","+tiaohao_list.get(i).getShuLiang();
                    }
                }
                showToast(HE);
                // ChuKu_BC reads HE, so the string has to be built before this call.
                ChuKu_BC();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 66 from the scanner is handled; any other result adds nothing.
        if(requestCode==99 && resultCode==66){
            TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
            ShengChanSaoMiaoTM one = new ShengChanSaoMiaoTM();
            if(tiaohao_list.size()==0){
                one.setZiChuan(TiaoMa_Hao);
                one.setShuLiang(1);
                tiaohao_list.add(one);
            } else{
                // Scans for an existing match to increment; reaching the last entry without a
                // match appends the code with a count of 1.
                for(int i = 0; i<tiaohao_list.size(); i++){
                    if(TiaoMa_Hao.equals(tiaohao_list.get(i).getZiChuan())){
                        tiaohao_list.get(i).setShuLiang(tiaohao_list.get(i).getShuLiang()+1);
                        break;
                    } else if(i == tiaohao_list.size()-1 && !TiaoMa_Hao.equals(tiaohao_list.get(i).getZiChuan())){
                        one.setZiChuan(TiaoMa_Hao);
                        one.setShuLiang(1);
                        tiaohao_list.add(one);
                        // Without this break the loop would reach the entry just appended, find it
                        // equal, and count the new code as 2 instead of 1.
                        break;
                    }
                }
            }
        }
    }

    private void ChuKu_BC(){
        // Sends the token, the staff number and the HE string built at save time.
        ChuKu_BaoCun1 chukubaocun = new ChuKu_BaoCun1(getToKen(),getStaffno(),HE);
        NewSender sender = new NewSender();
        sender.send(chukubaocun, new RequestListener<XinZenngBaoJiaDan>() {
            @Override
            public void onReceived(final BaseResultEntity<XinZenngBaoJiaDan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response is cast to an ArrayList and kept, then the activity closes.
                        shengchansaomiao_bc = (ArrayList<XinZenngBaoJiaDan>) result.getRespResult();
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
                        // Shows the exception message; the activity stays open with its list
                        // unchanged, so the user can save again.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
