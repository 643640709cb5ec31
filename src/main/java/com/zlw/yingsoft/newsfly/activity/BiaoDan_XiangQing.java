/*
 * Shows the detail screen of one custom form record and lets the user act on it: audit or reject
 * it, send it, or upload a camera photo as an attachment. onCreate reads two parcelable extras and
 * finds the record number in entity007's key/value list. It then sends a series of requests, and
 * each callback fills or hides one panel: main fields, two sub-tables, attachments, audit history,
 * the upload area, the audit button bar and the send button. Every request carries the doc code
 * from entity, and most also carry DJ_BH, so XianShi has to run before them. Each action request
 * closes the screen once it succeeds.
 */
package com.zlw.yingsoft.newsfly.activity;

import static com.zlw.yingsoft.newsfly.shigong.upload.FileUpload.encodeBase64File;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BD_YiJi_FenLei;
import com.zlw.yingsoft.newsfly.entity.BD_YiJi_FenLei1;
import com.zlw.yingsoft.newsfly.entity.PanDuan_ZDYBD_ShangChuanWenJian;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuChengHuoQv;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuCheng_ShenHe;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan_1_2;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_PanDuan_ShenHeZi_XianShi;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_XiangQing;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_XiangQing_KY;
import com.zlw.yingsoft.newsfly.entity.ZiDingYIBiapDanXiangQingYe_FaBu;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanFaChu_PanDuan;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanFuJian_HuoQv;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_XiangQingYe_TuShangChun;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiaoNeiRong;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.network.BaoBiao_XX;
import com.zlw.yingsoft.newsfly.network.PanDuan_ZDYBD_ShangChuanWenJian1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuChengHuoQv1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_CheDiBoHui1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ShenHe1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ZhuJiBoHui1;
import com.zlw.yingsoft.newsfly.network.ZDYBD_PanDuan_ShenHeZi_XianShi1;
import com.zlw.yingsoft.newsfly.network.ZDYBD_XiangQing1;
import com.zlw.yingsoft.newsfly.network.ZiDingYIBiapDanXiangQingYe_FaBu1;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDanFaChu_PanDuan1;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDanFuJian_HuoQv1;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDan_XiangQingYe_TuShangChun1;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDan_ZiBiao11;
import com.zlw.yingsoft.newsfly.network.ZiDingYiBiaoDan_ZiBiaoNeiRong1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that keeps each server response for the shown record in its own field and routes every
 * registered button through one click handler. Panels are filled straight from those fields by the
 * matching display methods.
 */
public class BiaoDan_XiangQing extends BaseActivity implements View.OnClickListener {

    /**
     * Base64 text of the last photo file, filled in onActivityResult and sent by SetTuPian. It
     * stays null until a photo has been encoded.
     */
    private String tuD;
    private String tuM;
    private TextView fabu_anniu;
    private TextView shangchuan_tu_anniu;
    private LinearLayout bdxq_list,zb_bdxq_list,fj_bdxq_list,fujian_kuang_xq,zibiao_cxbtkuang,
            fijian_cxbtkuang,zibiao_cxbtkuang2,zb_bdxq_list2,biaobiao_lianjie;
    /**
     * Record number copied from entity007 in XianShi. It stays empty when no entry has the key
     * 单据编号, and the later requests then send the empty string.
     */
    private String DJ_BH = "";
    private ArrayList<ZiDingYiBiaoDan_ZiBiao> zibiao = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDan_ZiBiao> zibiao2 = new ArrayList<>();
    private ZiDingYiBiaoDan_ZiBiaoNeiRong neirongEntity = new ZiDingYiBiaoDan_ZiBiaoNeiRong();
    private ZiDingYiBiaoDan_ZiBiaoNeiRong neirongEntity2 = new ZiDingYiBiaoDan_ZiBiaoNeiRong();
    /**
     * Column list of the first sub-table definition. Each element's key names a field in the JSON
     * rows and its value is the label shown beside that field.
     */
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> byKeyValueList2 = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDan_ZiBiaoNeiRong> zibiaoneironghuoqv = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDanFuJian_HuoQv> fujianhuoqv = new ArrayList<>();
    private ArrayList<PanDuan_ZDYBD_ShangChuanWenJian> panduanshifushangchuanwenjian = new ArrayList<>();
    /**
     * Filled in step with pathlist_: each crop result appends a timestamp name ending in ".png"
     * here and the matching Base64 text there, so index i of one list pairs with index i of the
     * other.
     */
    private ArrayList<String> imgnamelist_ = new ArrayList<>();
    private ArrayList<String> pathlist_ = new ArrayList<>();
    /**
     * Formats the current time as a 14-digit stamp. That stamp becomes the photo name shown in
     * lj_zdybd_xq, which the upload button requires to be non-empty.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    private String Fu_Jian_ = "";
    private LinearLayout  shenheliucheng_kuang_xq, shenheliucheng_xianshikuang,sige_anniu;
    private ArrayList<ShenHeLiuChengHuoQv> shenheliuchenghuoqv = new ArrayList<>();
    private ArrayList<ZDYBD_PanDuan_ShenHeZi_XianShi> panduanshenhebohuizixianshi = new ArrayList<>();
    private TextView sige_1, sige_2, sige_3;
    private ArrayList<ShenHeLiuCheng_ShenHe> shenheliucheng_shenhe = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDan_XiangQingYe_TuShangChun> zidingyibiaodanxiangqingtupianshangchuan = new ArrayList<>();
    private ArrayList<ZiDingYiBiaoDanFaChu_PanDuan> panduanfachu = new ArrayList<>();
    private TextView lj_zdybd_xq;
    private ImageView fanhui_cxbd;
    private String FC_ID = "";
    private ArrayList<ZiDingYIBiapDanXiangQingYe_FaBu> fachuanniu_an = new ArrayList<>();
    private Uri myuri;
    private String uri;
    /**
     * First holds the main-field response from GetZhuBiao, then is overwritten by the report
     * response in BaoBiao_Lj. Its main-field list is only valid until ZhuBiaoXianShi hands over to
     * BaoBiao_Lj.
     */
    private ZDYBD_XiangQing xinxiangqingzhubiaohuoqv;
    private EditText anniu_neirong,bz_zdybd_xq;
    private ArrayList<ZDYBD_XiangQing_KY> xinxiangqingzhubiaohuoqv_ky = new ArrayList<>();
    /**
     * Read from the intent extras in onCreate, neither entity007 nor entity is checked for null.
     * entity007 is read only by XianShi. entity supplies the doc code for every request and for
     * the report link.
     */
    private BD_YiJi_FenLei entity007;
    private W_biaoDan_1_2 entity;
    /**
     * Holds the same record number as DJ_BH. It is sent to the report link request and passed on
     * to the report link screen.
     */
    private String BB_ID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biaodan_xiangqing);
        // Both extras must have been put into the starting Intent as Parcelables under these exact
        // keys.
        entity007 = getIntent().getParcelableExtra("entity007");
        entity = getIntent().getParcelableExtra("entity");


        // Views are bound first because the display methods and response callbacks below write to
        // them.
        initview();
        // XianShi sets DJ_BH synchronously, before the request builders on the following lines
        // read it. Moving it below them would make those requests go out with an empty record
        // number.
        XianShi();
        // Each of these sends one independent request. Its response updates only the panel or
        // button tied to it, so their display code does not depend on one another.
        GetZiDingYiBiaoDan_ZB();//自定义表单数据
        GetFuJian();//附件
        GetShiFuKeYiShangChuanWenJian();//判断是否可以上传文件
        GetShenHeLiuCheng();//审核信息
        GetZiXianShi();//显示
        PanDuanFaChu();//判断发出按钮是否显示
    }

    private void initview() {
        fabu_anniu = (TextView) findViewById(R.id.fabu_anniu);
        fabu_anniu.setOnClickListener(this);

        shangchuan_tu_anniu = (TextView) findViewById(R.id.shangchuan_tu_anniu);
        shangchuan_tu_anniu.setOnClickListener(this);

        sige_1 = (TextView) findViewById(R.id.sige_1);
        sige_1.setOnClickListener(this);
        sige_2 = (TextView) findViewById(R.id.sige_2);
        sige_2.setOnClickListener(this);
        sige_3 = (TextView) findViewById(R.id.sige_3);
        sige_3.setOnClickListener(this);
        anniu_neirong = (EditText) findViewById(R.id.anniu_neirong);
        sige_anniu = (LinearLayout) findViewById(R.id.sige_anniu);
        shenheliucheng_kuang_xq = (LinearLayout) findViewById(R.id.shenheliucheng_kuang_xq);
        shenheliucheng_xianshikuang = (LinearLayout) findViewById(R.id.shenheliucheng_xianshikuang);
        fujian_kuang_xq = (LinearLayout) findViewById(R.id.fujian_kuang_xq);
        lj_zdybd_xq = (TextView) findViewById(R.id.lj_zdybd_xq);
        lj_zdybd_xq.setOnClickListener(this);

        bz_zdybd_xq = (EditText) findViewById(R.id.bz_zdybd_xq);
        fanhui_cxbd = (ImageView) findViewById(R.id.fanhui_cxbd);
        fanhui_cxbd.setOnClickListener(this);
        bdxq_list = (LinearLayout) findViewById(R.id.bdxq_list);
        zb_bdxq_list = (LinearLayout) findViewById(R.id.zb_bdxq_list);
        fj_bdxq_list = (LinearLayout) findViewById(R.id.fj_bdxq_list);
        zibiao_cxbtkuang = (LinearLayout) findViewById(R.id.zibiao_cxbtkuang);
        fijian_cxbtkuang = (LinearLayout) findViewById(R.id.fijian_cxbtkuang);

        zibiao_cxbtkuang2 = findViewById(R.id.zibiao_cxbtkuang2);
        zb_bdxq_list2 = findViewById(R.id.zb_bdxq_list2);

        biaobiao_lianjie = findViewById(R.id.biaobiao_lianjie);
        biaobiao_lianjie.setOnClickListener(this);
    }


    /**
     * NONE is 0, the same value as Activity.RESULT_CANCELED, so a cancelled activity result is
     * ignored. PHOTOHRAPH is the request code used when the camera is launched.
     */
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.biaobiao_lianjie:
                // The report screen gets the form's doc code plus BB_ID, the record number found
                // in XianShi.
                String doc = entity.getDocCode();
                Intent intent = new Intent();
                intent.setClass(this, BaoBiaoLianJie_Activity.class);
                intent.putExtra("BB_ID", BB_ID);
                intent.putExtra("doc", doc);
                startActivity(intent);
                break;

            case R.id.lj_zdybd_xq:

                // The camera writes the full-size photo to temp.jpg at the external storage root.
                // onActivityResult reads back exactly this path, so both places must name the same
                // file.
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //需要一个file对象指定路径和文件名才可以将图片保存到指定路径
                intent1.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                "temp.jpg")));
                startActivityForResult(intent1, PHOTOHRAPH);
                break;

            case R.id.shangchuan_tu_anniu:
                // The text is set only when a photo result arrives, so an empty field means
                // nothing has been captured and encoded yet.
                boolean i = ValidateUtil.isNull(lj_zdybd_xq.getText().toString());
                if (i == true) {
                    showToast("图片不能为空!");
                    return;
                }
                SetTuPian();
                break;

            case R.id.fanhui_cxbd:
                finish();
                break;

            case R.id.fabu_anniu:
                Set_FaChu();
                break;


            // All three audit buttons send the text typed in anniu_neirong along with the doc
            // code, record number and staff number. They differ only in the request class used.
            case R.id.sige_1:
                SetShenHE();
                break;

            case R.id.sige_2:
                SetShenZhuJiBoHui();
                break;

            case R.id.sige_3:
                SetShenCheDiBoHui();
                break;

            default:
                break;
        }
    }


    /**
     * 使用系统当前日期加以调整作为照片的名称
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or empty result code stops here, so tuD and the shown photo name keep their
        // earlier values.
        if (resultCode == NONE)
            return;
        //拍照
        if (requestCode == PHOTOHRAPH) {

            //设置文件保存路径这里放在跟目录下
            File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
            // Keeps the plain path string, because encodeBase64File takes a path rather than a
            // Uri.
            uri = picture.getPath();
            decodeUriAsBitmap(Uri.parse("file://" + uri));

            // The stamp shown here also becomes the file name that SetTuPian uploads, so it is
            // refreshed for each new photo.
            lj_zdybd_xq.setText(sdf.format(new Date()));
            try {
                // If encoding fails, the exception is only printed and tuD keeps whatever it held
                // before.
                tuD = encodeBase64File(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The photo-capture branch has already finished above, so this return only skips the
        // crop-result branch and the super call when no Intent came back.
        if (data == null)
            return;

        // 处理结果
        if (requestCode == PHOTORESOULT) {

            Bundle extras = data.getExtras();
            if (extras != null) {
                // Uses the bitmap carried in the "data" extra and falls back to decoding myuri
                // when that extra is missing.
                Bitmap bm = extras.getParcelable("data");

                if (ValidateUtil.isNull(bm)) {
                    bm = decodeUriAsBitmap(myuri);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 75, baos);

                lj_zdybd_xq.setText(sdf.format(new Date()));
                bm.compress(Bitmap.CompressFormat.PNG, 100,
                        baos);
                //bmp处理
                File file = getFileFromBytes(baos.toByteArray(),
                        Environment.getExternalStorageDirectory()
                                + "/temp.jpg");

                uri = file.getPath();

                try {
                    //这个方法是把本地图片转为Base64编码
                    tuD = encodeBase64File(uri);

                    // The name and the Base64 text are appended together so the two lists stay the
                    // same length.
                    imgnamelist_.add(DateFormat.format("yyyyMMddHHmmss", new Date()).toString() + ".png");
                    pathlist_.add(tuD);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null when the stream cannot be opened. BitmapFactory.decodeStream also returns null
     * when the content is not a decodable image, so callers get null in both cases.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Bitmap转成File
     */
    public static File getFileFromBytes(byte[] b, String outpath) {

        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        File file = null;
        try {
            file = new File(outpath);
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Scans entity007's list for the record-number entry. It inflates a row for each entry, but
     * displays nothing itself.
     */
    private void XianShi() {
        for (int i = 0; i < entity007.getList().size(); i++) {
            BD_YiJi_FenLei1 bdYiJi_fenLei1 = entity007.getList().get(i);
            View inflate = View.inflate(this, R.layout.biaodanxiangqing_suipian, null);
            TextView xqsp1_bd = (TextView) inflate.findViewById(R.id.xqsp1_bd);
            TextView xqsp2_bd = (TextView) inflate.findViewById(R.id.xqsp2_bd);

            // Only an exact match on the key 单据编号 counts. If several entries match, each one sends
            // a GetZhuBiao request and the last value stays in DJ_BH and BB_ID. If none match,
            // GetZhuBiao is never called, so neither is BaoBiao_Lj.
            if (bdYiJi_fenLei1.getKey().equals("单据编号")) {
                DJ_BH = bdYiJi_fenLei1.getValue();
                GetZhuBiao(bdYiJi_fenLei1.getValue());
                BB_ID = bdYiJi_fenLei1.getValue();
            }
        }
    }


    /**
     * Asks for the report linked to this form and record. The link view is shown only when the
     * server returns a single result object.
     */
    private void BaoBiao_Lj() {
        BaoBiao_XX baoBiao_XX = new BaoBiao_XX(getToKen(), BB_ID, entity.getDocCode());
        NewSender newSender = new NewSender();
        newSender.send(baoBiao_XX, new RequestListener<ZDYBD_XiangQing>() {
            @Override
            public void onReceived(BaseResultEntity<ZDYBD_XiangQing> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xinxiangqingzhubiaohuoqv = result.getRespSingResult();
                        // A null single result hides the report link. A failed request leaves it
                        // as it was, because onError does nothing.
                        if (xinxiangqingzhubiaohuoqv != null){
                            biaobiao_lianjie.setVisibility(View.VISIBLE);
                        }else {
                            biaobiao_lianjie.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    /**
     * Loads the main fields for record number s. ZhuBiaoXianShi then renders them and starts the
     * report-link check.
     */
    private void GetZhuBiao(String s) {
        ZDYBD_XiangQing1 zdybd_xiangQing1 = new ZDYBD_XiangQing1(getToKen(), entity.getDocCode(), s);
        NewSender newSender = new NewSender();
        newSender.send(zdybd_xiangQing1, new RequestListener<ZDYBD_XiangQing>() {
            @Override
            public void onReceived(BaseResultEntity<ZDYBD_XiangQing> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response object is stored in the shared field before ZhuBiaoXianShi
                        // reads its list.
                        xinxiangqingzhubiaohuoqv = result.getRespSingResult();
                        ZhuBiaoXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });


    }

    /**
     * Clearing bdxq_list first keeps repeated responses from stacking duplicate rows.
     */
    private void ZhuBiaoXianShi() {

        bdxq_list.removeAllViews();
        for (int i = 0; i < xinxiangqingzhubiaohuoqv.getList().size(); i++) {
            ZDYBD_XiangQing_KY zdybd_xiangQing_ky = xinxiangqingzhubiaohuoqv.getList().get(i);
            View inflate = View.inflate(this, R.layout.biaodanxiangqing_suipian, null);
            TextView xqsp1_bd = (TextView) inflate.findViewById(R.id.xqsp1_bd);
            TextView xqsp2_bd = (TextView) inflate.findViewById(R.id.xqsp2_bd);

            xqsp1_bd.setText(zdybd_xiangQing_ky.getKey());
            // Every "0:00:00" substring is removed, so a value like "X 0:00:00" is shown as "X "
            // and a date-only value loses its empty time part.
            xqsp2_bd.setText(zdybd_xiangQing_ky.getValue().replace("0:00:00",""));

            bdxq_list.addView(inflate);
        }

        // BaoBiao_Lj overwrites xinxiangqingzhubiaohuoqv, so it is called only after the loop has
        // finished reading the main-field list.
        BaoBiao_Lj();

    }

    /**
     * Fetches the column definitions for up to two sub-tables. Each non-empty definition list
     * shows its frame and asks for row content, and an empty list hides that frame.
     */
    private void GetZiDingYiBiaoDan_ZB() {
        ZiDingYiBiaoDan_ZiBiao11 ziDingYiBiaoDan_ziBiao11 = new ZiDingYiBiaoDan_ZiBiao11(getToKen(), entity.getDocCode());
        NewSender newSender = new NewSender();
        newSender.send(ziDingYiBiaoDan_ziBiao11, new RequestListener<ZiDingYiBiaoDan_ZiBiao>() {
            @Override
            public void onReceived(BaseResultEntity<ZiDingYiBiaoDan_ZiBiao> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // respResult fills the first sub-table and respResult1 the second; these
                        // two fields are what setZiData and setZiData2 read later.
                        zibiao = (ArrayList<ZiDingYiBiaoDan_ZiBiao>) result.getRespResult();
                        zibiao2 = (ArrayList<ZiDingYiBiaoDan_ZiBiao>) result.getRespResult1();
                        zb_bdxq_list.removeAllViews();

                        if (zibiao.size() < 1) {
                            zibiao_cxbtkuang.setVisibility(View.GONE);
                        } else {
                            zibiao_cxbtkuang.setVisibility(View.VISIBLE);
                            GetZiBiaoNeiRong();
                        }

                        // The second sub-table is checked separately, so one table can be shown
                        // while the other is hidden.
                        if (zibiao2.size() < 1) {
                            zibiao_cxbtkuang2.setVisibility(View.GONE);
                        } else {
                            zibiao_cxbtkuang2.setVisibility(View.VISIBLE);
                            GetZiBiaoNeiRong();
                        }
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
     * One content request returns the rows for both sub-tables. The first single result feeds the
     * first panel and the second feeds the second.
     */
    private void GetZiBiaoNeiRong() {
        ZiDingYiBiaoDan_ZiBiaoNeiRong1 ziDingYiBiaoDan_ziBiaoNeiRong1 = new ZiDingYiBiaoDan_ZiBiaoNeiRong1(getToKen(), DJ_BH, entity.getDocCode());
        NewSender newSender = new NewSender();
        newSender.send(ziDingYiBiaoDan_ziBiaoNeiRong1, new RequestListener<ZiDingYiBiaoDan_ZiBiaoNeiRong>() {
            @Override
            public void onReceived(BaseResultEntity<ZiDingYiBiaoDan_ZiBiaoNeiRong> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        neirongEntity = result.getRespSingResult();
                        neirongEntity2 = result.getRespSingResult2();
                        // An empty JSON string hides that sub-table frame even though its column
                        // definitions arrived.
                        if (ValidateUtil.isNull(neirongEntity.getJsonString())) {
                            zibiao_cxbtkuang.setVisibility(View.GONE);
                        } else {
                            setZiData();
                        }

                        if (ValidateUtil.isNull(neirongEntity2.getJsonString())) {
                            zibiao_cxbtkuang2.setVisibility(View.GONE);
                        } else {
                            setZiData2();
                        }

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
     * Builds one row per field from the first definition's columns and the JSON array. For
     * example, 2 JSON rows and 3 columns add 6 field views and 2 separators, so 8 children in all.
     */
    private void setZiData() {
        zb_bdxq_list.removeAllViews();
        byKeyValueList = zibiao.get(0).getList();
        try {
            String jsonString = neirongEntity.getJsonString();
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                for (int j = 0; j < byKeyValueList.size(); j++) {
                    ZiDingYiBiaoDan_ZiBiao_1 ziDingYiBiaoDan_ziBiao_1 = byKeyValueList.get(j);
                    // JSONObject.getString throws when a row lacks the column key. The catch below
                    // then stops all further rendering, but rows already added stay in the list.
                    String string = jsonObject.getString(ziDingYiBiaoDan_ziBiao_1.getKey());
                    String value1 = ziDingYiBiaoDan_ziBiao_1.getValue();


                    View inflate = View.inflate(this, R.layout.zidingyibiaodan_zibiao_suipian, null);
                    TextView text1 = (TextView) inflate.findViewById(R.id.text1);
                    TextView text2 = (TextView) inflate.findViewById(R.id.text2);

                    text1.setText(value1);
                    text2.setText(string);

                    zb_bdxq_list.addView(inflate);
                }
                // A separator is added after each JSON row so the rows are visually grouped.
                View inflate1 = View.inflate(this, R.layout.hangxiansuipian, null);
                zb_bdxq_list.addView(inflate1);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rendering as setZiData, but it uses the second definition list, the second content
     * string and the second list view.
     */
    private void setZiData2() {
        zb_bdxq_list2.removeAllViews();
        byKeyValueList2 = zibiao2.get(0).getList();
        try {
            String jsonString = neirongEntity2.getJsonString();
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                for (int j = 0; j < byKeyValueList2.size(); j++) {
                    ZiDingYiBiaoDan_ZiBiao_1 ziDingYiBiaoDan_ziBiao_1 = byKeyValueList2.get(j);
                    String string = jsonObject.getString(ziDingYiBiaoDan_ziBiao_1.getKey());
                    String value1 = ziDingYiBiaoDan_ziBiao_1.getValue();
                    View inflate = View.inflate(this, R.layout.zidingyibiaodan_zibiao_suipian, null);
                    TextView text1 = (TextView) inflate.findViewById(R.id.text1);
                    TextView text2 = (TextView) inflate.findViewById(R.id.text2);
                    text1.setText(value1);
                    text2.setText(string);
                    zb_bdxq_list2.addView(inflate);
                }
                View inflate1 = View.inflate(this, R.layout.hangxiansuipian, null);
                zb_bdxq_list2.addView(inflate1);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the files attached to this record. When the request fails nothing is shown and the
     * attachment frame keeps its layout visibility.
     */
    private void GetFuJian() {
        ZiDingYiBiaoDanFuJian_HuoQv1 ziDingYiBiaoDanFuJian_huoQv1 = new ZiDingYiBiaoDanFuJian_HuoQv1(getToKen(), DJ_BH, entity.getDocCode());
        NewSender newSender = new NewSender();
        newSender.send(ziDingYiBiaoDanFuJian_huoQv1, new RequestListener<ZiDingYiBiaoDanFuJian_HuoQv>() {
            @Override
            public void onReceived(BaseResultEntity<ZiDingYiBiaoDanFuJian_HuoQv> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fujianhuoqv = (ArrayList<ZiDingYiBiaoDanFuJian_HuoQv>) result.getRespResult();
                        FuJianXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
            }
        });
    }

    private void FuJianXianShi() {
        // The frame is hidden when the list is empty and shown when it has at least one file.
        if (fujianhuoqv.size() < 1) {
            fijian_cxbtkuang.setVisibility(View.GONE);
        } else {
            fijian_cxbtkuang.setVisibility(View.VISIBLE);
        }

        fj_bdxq_list.removeAllViews();
        for (int i = 0; i < fujianhuoqv.size(); i++) {
            // Declared final so the click listener below can capture this row's entity.
            final ZiDingYiBiaoDanFuJian_HuoQv entityy = fujianhuoqv.get(i);
            View inflate = View.inflate(this, R.layout.xingqingyemian_fujian_suipian, null);

            TextView text_fj1 = (TextView) inflate.findViewById(R.id.text_fj1);
            TextView text_fj2 = (TextView) inflate.findViewById(R.id.text_fj2);
            TextView text_fj3 = (TextView) inflate.findViewById(R.id.text_fj3);
            TextView text_fj4 = (TextView) inflate.findViewById(R.id.text_fj4);

            text_fj1.setText(entityy.getFileName());
            text_fj2.setText(entityy.getStaffName());
            text_fj3.setText(entityy.getTrnDate());
            text_fj4.setText(entityy.getMemo());

            fj_bdxq_list.addView(inflate);

            // Tapping a row opens BiaoDan_XiangQing_Tu with that attachment passed as the
            // "entityy" extra.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(BiaoDan_XiangQing.this, BiaoDan_XiangQing_Tu.class);
                    intent.putExtra("entityy",entityy);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Asks whether this form allows file uploads. XianShifjsc then shows or hides the upload area.
     */
    private void GetShiFuKeYiShangChuanWenJian() {
        PanDuan_ZDYBD_ShangChuanWenJian1 panDuan_zdybd_shangChuanWenJian1 = new PanDuan_ZDYBD_ShangChuanWenJian1(getToKen(), entity.getDocCode());
        NewSender newSender = new NewSender();
        newSender.send(panDuan_zdybd_shangChuanWenJian1, new RequestListener<PanDuan_ZDYBD_ShangChuanWenJian>() {
            @Override
            public void onReceived(BaseResultEntity<PanDuan_ZDYBD_ShangChuanWenJian> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        panduanshifushangchuanwenjian = (ArrayList<PanDuan_ZDYBD_ShangChuanWenJian>) result.getRespResult();
                        XianShifjsc();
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

    private void XianShifjsc() {
        // Reads only the first element, so the response must hold at least one.
        Fu_Jian_ = panduanshifushangchuanwenjian.get(0).getData();

        // Only the exact text "False" hides the upload area. Any other value, including "false" or
        // an empty string, leaves it visible.
        if (Fu_Jian_.equals("False")) {
            fujian_kuang_xq.setVisibility(View.GONE);
        } else {
            fujian_kuang_xq.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the audit history for this record and hands it to ShenHeXianShi.
     */
    private void GetShenHeLiuCheng() {
        ShenHeLiuChengHuoQv1 shenHeLiuChengHuoQv1 = new ShenHeLiuChengHuoQv1(getToKen(), entity.getDocCode(), DJ_BH);
        NewSender newSender = new NewSender();
        newSender.send(shenHeLiuChengHuoQv1, new RequestListener<ShenHeLiuChengHuoQv>() {
            @Override
            public void onReceived(BaseResultEntity<ShenHeLiuChengHuoQv> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shenheliuchenghuoqv = (ArrayList<ShenHeLiuChengHuoQv>) result.getRespResult();
                        ShenHeXianShi();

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

    private void ShenHeXianShi() {
        shenheliucheng_xianshikuang.removeAllViews();
        // The panel starts hidden and the first loop pass shows it, so an empty history leaves it
        // hidden.
        shenheliucheng_kuang_xq.setVisibility(View.GONE);
        for (int i = 0; i < shenheliuchenghuoqv.size(); i++) {
            shenheliucheng_kuang_xq.setVisibility(View.VISIBLE);
            ShenHeLiuChengHuoQv shenHeLiuChengHuoQv = shenheliuchenghuoqv.get(i);
            View inflate = View.inflate(this, R.layout.shenheliucheng_suipian, null);
            TextView textlc_1 = (TextView) inflate.findViewById(R.id.textlc_1);
            TextView textlc_2 = (TextView) inflate.findViewById(R.id.textlc_2);
            TextView textlc_3 = (TextView) inflate.findViewById(R.id.textlc_3);
            TextView textlc_4 = (TextView) inflate.findViewById(R.id.textlc_4);
            TextView textlc_5 = (TextView) inflate.findViewById(R.id.textlc_5);

            textlc_1.setText(shenHeLiuChengHuoQv.getAuName());
            textlc_2.setText(shenHeLiuChengHuoQv.getStaffName());

            // A null or empty audit date is shown as blank text instead of being passed to
            // setText.
            if (ValidateUtil.isNull(shenHeLiuChengHuoQv.getAuditDate())) {
                textlc_3.setText("");
            } else {
                textlc_3.setText(shenHeLiuChengHuoQv.getAuditDate());
            }
            textlc_4.setText(shenHeLiuChengHuoQv.getMemo());
            // The state text is first HTML4-unescaped and then parsed as HTML, so
            // "&lt;b&gt;X&lt;/b&gt;" becomes "<b>X</b>" and is shown as a bold X.
            textlc_5.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(shenHeLiuChengHuoQv.getStateT())));
            shenheliucheng_xianshikuang.addView(inflate);
        }
    }

    private void GetZiXianShi() {
        // Includes the staff number, so whether the audit bar is shown is decided for the current
        // user.
        ZDYBD_PanDuan_ShenHeZi_XianShi1 zdybd_panDuan_shenHeZi_xianShi1 = new ZDYBD_PanDuan_ShenHeZi_XianShi1(getToKen(), getStaffno(), entity.getDocCode(), DJ_BH);
        NewSender newSender = new NewSender();
        newSender.send(zdybd_panDuan_shenHeZi_xianShi1, new RequestListener<ZDYBD_PanDuan_ShenHeZi_XianShi>() {
            @Override
            public void onReceived(BaseResultEntity<ZDYBD_PanDuan_ShenHeZi_XianShi> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        panduanshenhebohuizixianshi = (ArrayList<ZDYBD_PanDuan_ShenHeZi_XianShi>) result.getRespResult();
                        PDXianShi();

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

    private void PDXianShi() {
        // Reads only the first element. Only the exact text "True" shows the three audit buttons;
        // any other value hides them.
        if (panduanshenhebohuizixianshi.get(0).getAuditButtonDisplay().equals("True")) {
            sige_anniu.setVisibility(View.VISIBLE);
        } else {
            sige_anniu.setVisibility(View.GONE);
        }
    }

    /**
     * Submits an approval with the comment typed in anniu_neirong. On success it shows a toast and
     * closes the screen; on failure it shows the error message and stays open.
     */
    private void SetShenHE() {
        ShenHeLiuCheng_ShenHe1 shenHeLiuCheng_shenHe1 = new ShenHeLiuCheng_ShenHe1(getToKen(), entity.getDocCode(), DJ_BH, getStaffno(), anniu_neirong.getText().toString());
        NewSender newSender = new NewSender();
        newSender.send(shenHeLiuCheng_shenHe1, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(BaseResultEntity<ShenHeLiuCheng_ShenHe> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shenheliucheng_shenhe = (ArrayList<ShenHeLiuCheng_ShenHe>) result.getRespResult();
                        showToast("审核提交成功");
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
     * Submits a reject back through the flow with the same arguments as SetShenHE; only the
     * request class and the success toast differ.
     */
    private void SetShenZhuJiBoHui() {
        ShenHeLiuCheng_ZhuJiBoHui1 shenHeLiuCheng_zhuJiBoHui1 = new ShenHeLiuCheng_ZhuJiBoHui1(getToKen(), entity.getDocCode(), DJ_BH, getStaffno(), anniu_neirong.getText().toString());
        NewSender newSender = new NewSender();
        newSender.send(shenHeLiuCheng_zhuJiBoHui1, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(BaseResultEntity<ShenHeLiuCheng_ShenHe> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shenheliucheng_shenhe = (ArrayList<ShenHeLiuCheng_ShenHe>) result.getRespResult();
                        showToast("逐级驳回提交成功");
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
     * Submits a full reject with the same arguments as the other two audit actions; on success it
     * shows a toast and closes the screen.
     */
    private void SetShenCheDiBoHui() {
        ShenHeLiuCheng_CheDiBoHui1 shenHeLiuCheng_cheDiBoHui1 = new ShenHeLiuCheng_CheDiBoHui1(getToKen(), entity.getDocCode(), DJ_BH, getStaffno(), anniu_neirong.getText().toString());
        NewSender newSender = new NewSender();
        newSender.send(shenHeLiuCheng_cheDiBoHui1, new RequestListener<ShenHeLiuCheng_ShenHe>() {
            @Override
            public void onReceived(BaseResultEntity<ShenHeLiuCheng_ShenHe> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shenheliucheng_shenhe = (ArrayList<ShenHeLiuCheng_ShenHe>) result.getRespResult();
                        showToast("彻底驳回提交成功");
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
     * Uploads the captured photo. The caller has already checked that a photo name exists.
     */
    private void SetTuPian() {

        // Sends the photo name from lj_zdybd_xq, the Base64 text in tuD, the literal "1" and the
        // note typed in bz_zdybd_xq, together with the staff number, doc code and record number.
        ZiDingYiBiaoDan_XiangQingYe_TuShangChun1 ziDingYiBiaoDan_xiangQingYe_tuShangChun1 = new ZiDingYiBiaoDan_XiangQingYe_TuShangChun1(getToKen(), getStaffno(), entity.getDocCode(), DJ_BH, lj_zdybd_xq.getText().toString(), tuD, "1",bz_zdybd_xq.getText().toString());
        NewSender newSender = new NewSender();
        newSender.send(ziDingYiBiaoDan_xiangQingYe_tuShangChun1, new RequestListener<ZiDingYiBiaoDan_XiangQingYe_TuShangChun>() {
            @Override
            public void onReceived(BaseResultEntity<ZiDingYiBiaoDan_XiangQingYe_TuShangChun> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        zidingyibiaodanxiangqingtupianshangchuan = (ArrayList<ZiDingYiBiaoDan_XiangQingYe_TuShangChun>) result.getRespResult();
                        showToast("上传成功");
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
     * Asks whether the send button applies to this user and record; XianShiFaChu handles the
     * answer.
     */
    private void PanDuanFaChu() {
        ZiDingYiBiaoDanFaChu_PanDuan1 ziDingYiBiaoDanFaChu_panDuan1 = new ZiDingYiBiaoDanFaChu_PanDuan1(getToKen(), getStaffno(), entity.getDocCode(), DJ_BH, "");
        NewSender newSender = new NewSender();
        newSender.send(ziDingYiBiaoDanFaChu_panDuan1, new RequestListener<ZiDingYiBiaoDanFaChu_PanDuan>() {
            @Override
            public void onReceived(BaseResultEntity<ZiDingYiBiaoDanFaChu_PanDuan> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        panduanfachu = (ArrayList<ZiDingYiBiaoDanFaChu_PanDuan>) result.getRespResult();
                        XianShiFaChu();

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

    private void XianShiFaChu() {
        // Reads only the first element. Only the exact text "True" shows the send button.
        if (panduanfachu.get(0).getBtnSend().equals("True")) {
            fabu_anniu.setVisibility(View.VISIBLE);
        } else {
            fabu_anniu.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the record on with the current staff number. On success the button is hidden and the
     * screen is closed.
     */
    private void Set_FaChu() {
        ZiDingYIBiapDanXiangQingYe_FaBu1 ziDingYIBiapDanXiangQingYe_faBu1 = new ZiDingYIBiapDanXiangQingYe_FaBu1(getToKen(), entity.getDocCode(), DJ_BH, getStaffno());
        NewSender newSender = new NewSender();
        newSender.send(ziDingYIBiapDanXiangQingYe_faBu1, new RequestListener<ZiDingYIBiapDanXiangQingYe_FaBu>() {
            @Override
            public void onReceived(BaseResultEntity<ZiDingYIBiapDanXiangQingYe_FaBu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        fachuanniu_an = (ArrayList<ZiDingYIBiapDanXiangQingYe_FaBu>) result.getRespResult();

                        showToast("发出成功");
                        // The button is hidden before finish() so it cannot be pressed again while
                        // the screen closes.
                        fabu_anniu.setVisibility(View.GONE);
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
