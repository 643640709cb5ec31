/*
 * Signature capture screen for one order: the user draws on the MainView, and Save writes the
 * drawing as a JPEG under the public DCIM/Camera folder. The file is then read back downsampled,
 * recompressed, Base64-encoded and uploaded with the order's DocNo and the file name. TuM and TuD
 * carry the name and encoded data from the click handler to SET_Tu, so both are set before it
 * runs. A successful upload returns result code 66 with extra QM_CG set to "2" and closes the
 * screen; a failure only shows a toast.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.entity.SH_AnZhuang_ShangChuanTu;
import com.zlw.yingsoft.newsfly.network.QianMingTu_Shit;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Description:签名代码
 */
public class QianMing_Activity extends BaseActivity implements View.OnClickListener {
    private MainView view_a;

    private TextView tv_clear,tv_save;

    //获取oentity实体
    private OrderEntity oentity;

    //签名图的实体
    private ArrayList<SH_AnZhuang_ShangChuanTu> shangchuantu = new ArrayList<SH_AnZhuang_ShangChuanTu>();

//签名图的数据和文件名
    private String TuD="";
    private String TuM="";

    /**
     * Passed to setResult as the result code after a successful upload, not used as a request
     * code.
     */
    private int ERWEIMA_ANHAO = 66;


    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qianming_activity);

        // Order handed over by the caller under "entity"; its DocNo keys the upload in SET_Tu.
        oentity = getIntent().getParcelableExtra("entity");

        initview();
    }

    private void initview(){
        dialog = ProgressDialog.showDialog(this);
        tv_clear = (TextView) findViewById(R.id.clear);
        tv_save = (TextView) findViewById(R.id.save);
        view_a = (MainView) findViewById(R.id.my_mainview);
        tv_clear.setOnClickListener(this);
        tv_save.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.clear:
                //清空操作
                view_a.clear();
                break;
            case R.id.save:

                try {
                    //首先验证SD卡存在否
                    String sdCard = Environment.getExternalStorageState();
                    // When external storage is not mounted, nothing is written or uploaded and
                    // only a toast appears.
                    if (!sdCard.equals(Environment.MEDIA_MOUNTED)){
                        Toast.makeText(QianMing_Activity.this,"SD卡未准备好！",Toast.LENGTH_SHORT).show();
                    }else {
                        //保存图片 1存储路径
                        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
                        file.mkdirs();
                        //文件名
                        Calendar rightNow = Calendar.getInstance();
                        // Calendar fields are joined with no separators or zero padding, and
                        // Calendar.MONTH counts from 0.
                        TuM = "IMG_"+rightNow.get(Calendar.YEAR) + rightNow.get(Calendar.MONTH) + rightNow.get(Calendar.DAY_OF_MONTH) + rightNow.get(Calendar.HOUR_OF_DAY) + rightNow.get(rightNow.MINUTE) + rightNow.get(rightNow.SECOND)
                                +".jpg";
                        String path = file.getPath()+"/"+TuM;
                        // The file must be written here before bitmapToString reads it back from
                        // the same path. A FileNotFoundException from this step lands in the catch
                        // below, and no upload is made.
                        view_a.saveToFile(path);
                        //Bitmap --> String.转化为流
                        TuD = bitmapToString(path);
                        SET_Tu();
                    }
                }catch (FileNotFoundException e){
                    Toast.makeText(QianMing_Activity.this,"保存失败！\n"+e,Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Reloads the saved file at reduced size, recompresses it as JPEG at quality 40 and returns
     * the bytes as Base64 text. Base64.DEFAULT wraps the output in lines.
     */
    private String bitmapToString(String filePath) {
        Bitmap bm = decodeBitmap(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }


    /**
     * 图片按比例大小压缩方法（根据路径获取图片并压缩）
     */
    public Bitmap decodeBitmap(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);// 此时只读取尺寸

        float w = newOpts.outWidth;
        float h = newOpts.outHeight;
        //真实图片的高度
        System.out.println("真实图片高度："+h+"宽度:"+w);
        //缩放比：按较长的一边缩略到650
        int ratio = (int) ((h > w ? h : w) / 650.0F);
        // The ratio is the longer side divided by 650, truncated. A 2000 by 1300 image gives 3,
        // and anything under 650 gives 0, which falls back to 1, meaning no subsampling.
        newOpts.inSampleSize = ratio>0? ratio : 1;
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        newOpts.inJustDecodeBounds = false;
        // The second decode loads the pixels at the reduced size. If the file cannot be decoded,
        // decodeFile returns null and getWidth throws.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        System.out.println("缩略图高度："+height+"宽度:"+width);
        return bitmap;
    }

    //保存签名图
    private void SET_Tu(){
        // Shown before the request and dismissed in both the success and the error callback.
        dialog.show();
        QianMingTu_Shit qianMingTu_shit = new QianMingTu_Shit(oentity.getDocNo(),TuM,TuD);
        NewSender newSender1 = new NewSender();
        newSender1.send(qianMingTu_shit, new RequestListener<SH_AnZhuang_ShangChuanTu>() {
            @Override
            public void onReceived(final BaseResultEntity<SH_AnZhuang_ShangChuanTu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        shangchuantu = (ArrayList<SH_AnZhuang_ShangChuanTu>)result.getRespResult();
                        showToast("上传成功");
                        Intent intent = new Intent();
                        intent.putExtra("QM_CG","2");
                        setResult(ERWEIMA_ANHAO, intent);
                        finish();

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
}
