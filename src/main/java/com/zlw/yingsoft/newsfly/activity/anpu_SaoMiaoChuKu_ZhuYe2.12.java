package com.zlw.yingsoft.newsfly.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zlw.yingsoft.newsfly.entity.DaYin;
import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.entity.SuoYouCangKu;
import com.zlw.yingsoft.newsfly.network.DaYinRiZhi1;
import com.zlw.yingsoft.newsfly.network.SuoYouCangKu1;
import com.zlw.yingsoft.newsfly.network.ZanCunBaoCun_ShuJu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener{

    private String MoBan_DocCode="";//模版单码
    private String KCBH_JH = "";// 库存编号集合
    private String KCBH_JH_SL = "";// 库存编号数量集合
    private SuoYouCangKu syck_list;
    private ProgressDialog dialog;

    private ArrayList<SM_GZSC> saomiaoguozhang = new ArrayList<>();
    private LinearLayout biaodanershuju_xianshikuang,ruku_anniu,rukukuang,ruku_zqc,guozhang_anniu,guangkang_zouqi;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String STRDOCNO = "";//扫描请求的单据编号
    private String STRDOCCODE = "";
    private String GXK="0";//是否更新过条码
    private String RK_ZQC="0";//是否暂存过
    private String CangKu_PD="";
    private ArrayList<DaYin> dayin= new ArrayList<DaYin>();
    private String RKBARCODE="";
    private String SuoYouCangKu_String="";
    private ArrayList<String> TiaoMa_List = new ArrayList<String>();
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<SaoMiaoGuoZhang>();

    private String RK_BuTongDanJu="";//判断是否扫描不同单据
    private String FenGe_RKBarCode_Remark="";
    private String KDDH_shouji="";//物流单号，收集
    private TextView bfy_1,bfy_2,bfy_3,bfy_4,bfy_5,bfy_6,kuaididanhao_zi,cangkuxianshi_zi,saomiaoshuliang,zongshuliang,yisaotext1,yisaotext2,yunshugongsi_zi,rukuxinghao;

    /**
     * Builds the barcode rows and traffic info from TiaoMa_List2 and the screen, then sends them
     * as a temporary save. It closes the activity once the server answers.
     */
    private void ZanCunBaoCun() {
        try {
            // An empty total stops the save before any number is parsed.
            if(ValidateUtil.isNull(zongshuliang.getText().toString())){
                showToast("没有扫描数量不能过账");
                return;
            }

            String beginDate = saomiaoshuliang.getText().toString();//扫描的数量
            String endDate = zongshuliang.getText().toString();//总数量


            if(ValidateUtil.isNull(beginDate))
            {
                showToast("条码数量不能小于一个！");
                return;
            }

            // Non-numeric text in either count throws NumberFormatException, which is reported by
            // the catch at the end of this method.
            Double shuliang=Double.parseDouble(beginDate);
            Double shuliang2=Double.parseDouble(endDate);

            if(shuliang2 > shuliang && shuliang2 < shuliang)
            {
                showToast("扫描数量和总数量不相等，请重新扫描！");
                return;
            }


            double output = Double.parseDouble(zongshuliang.getText().toString());// 总数量
            // An empty scanned count is treated as 0 here.
            double input = ValidateUtil.isNull(saomiaoshuliang.getText().toString())?0:Double.parseDouble(saomiaoshuliang.getText().toString());// 扫描总数量
            // A document number must have been chosen before anything is sent.
            if (ValidateUtil.isNull(STRDOCNO)) {
                showToast("请选择单据");
                return;
            }

            if(GXK.equals("1"))//判断是否已经更新过
            {

                // Once the barcodes have been updated (GXK is "1"), the scanned count may equal
                // but not exceed the total.
                if(output>=input)
                {

                }
                else
                {
                    showToast("描数量不能大于总数量。");
                    return;
                }


            }
            else
            {
                if (ValidateUtil.isNull(zongshuliang.getText().toString())) {

                }
                else
                {
                    double TotalQuantity = Double.parseDouble(zongshuliang.getText().toString());
                }

                if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {

                }
                else
                {
                    double TotalQuantity = Double.parseDouble(saomiaoshuliang.getText().toString());
                }

            }

            // Values are pasted into double-quoted attributes without escaping, so a tracking
            // number or carrier name containing a double quote or '<' changes the markup.
            String BIll1 = " <wahtrafficinfo TrafficDocNo=\"" + KDDH_shouji+ "\" ";
            BIll1 = BIll1 + "TrafficCompany=\"" + yunshugongsi_zi.getText().toString() + "\" ";
            BIll1 = BIll1 + "TotalStkWeight=\"0\"";
            BIll1 = BIll1 + "></wahtrafficinfo>";
            String BIll = "";

            for (int i = 0; i < TiaoMa_List2.size(); i++) {
                Double billNo = TiaoMa_List2.get(i).getShuLiang();
                String billNo_KUCBH="";
                Double ChuanZhi=0.0;

                if (ValidateUtil.isNull(TiaoMa_List2.get(i).getCatalogNo())) {
                    billNo_KUCBH="";
                }
                else
                {
                    billNo_KUCBH=TiaoMa_List2.get(i).getCatalogNo();
                }
                // Only rows with a quantity above zero are written. A null quantity throws while
                // unboxing, and the outer catch turns that into a toast before anything is sent.
                if(billNo>ChuanZhi)
                {
                    String shuliang_2="";

                    shuliang_2=shuliang_2+TiaoMa_List2.get(i).getShuLiang();
                    // 异常情况
                    String YC ="";
                    if(ValidateUtil.isNull(TiaoMa_List2.get(i).getYiChang()))
                    {
                        YC=YC +"";
                    }
                    else
                    {
                        YC=TiaoMa_List2.get(i).getYiChang();
                    }

                    if(!shuliang_2.equals("0"))
                    {
                        String Content = "<wahbarcodestatd itemindex=\"" + TiaoMa_List2.get(i).getSeqNo() + "\" ";
                        Content = Content + "barcode=\"" + TiaoMa_List2.get(i).getTiaoMa() + "\" ";
                        Content = Content + "trnqty=\"" + TiaoMa_List2.get(i).getShuLiang() + "\" ";
                        Content = Content + "seqno=\"1\" ";
                        Content = Content + "createdate=\"" + TiaoMa_List2.get(i).getZHUA_HOU2() + "\" ";
                        Content = Content + "subseqno=\"1\" ";
                        Content = Content + "StkNo=\"" + TiaoMa_List2.get(i).getKuCunBianHao() + "\" ";
                        Content = Content + "Seq=\"" + TiaoMa_List2.get(i).getCatalogNo() + "\" ";
                        Content = Content + "Property1=\"" + TiaoMa_List2.get(i).getZHUA_HOU6() + "\" ";
                        Content = Content + "memo1=\"" + TiaoMa_List2.get(i).getZHUA_HOU3() + "\" ";
                        // memo2 joins getZHUA_HOU4() directly with the value stored under the key
                        // "barcode_stockno". For barcode A1 and stock number S9 the key is
                        // "A1_S9". No separator is inserted between the two parts.
                        Content = Content + "memo2=\"" + TiaoMa_List2.get(i).getZHUA_HOU4()+getValue(TiaoMa_List2.get(i).getTiaoMa()+"_"+TiaoMa_List2.get(i).getKuCunBianHao()) + "\" ";
                        Content = Content + "YC=\"" + YC + "\" ";
                        Content = Content + "depot=\"" + TiaoMa_List2.get(i).getCangKuBianHao_XX()+ "\"";
                        Content = Content + "></wahbarcodestatd>";

                        BIll = BIll + Content;
                    }

                }

            }
            // The barcode rows come first and the single wahtrafficinfo element is appended after
            // them, so the document has no common root element.
            String document = BIll+ BIll1;

            String XinXi = "1";
            dialog.show();

            // This request passes XinXi "1" and the current GXK flag. The inbound save below sends
            // empty strings in those two positions.
            ZanCunBaoCun_ShuJu1 zancun = new ZanCunBaoCun_ShuJu1(getStaffno(), STRDOCNO, STRDOCCODE, document, XinXi, "",GXK);
            new NewSender_SM().send(zancun, new RequestListener<SM_GZSC>() {
                @Override
                public void onReceived(BaseResultEntity<SM_GZSC> result,
                                       IRequest<?> request) {
                    final BaseResultEntity<SM_GZSC> t = result;
                    // The dialog, toasts and finish run inside the posted Runnable rather than
                    // directly in the network callback.
                    MyPost.post(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                dialog.dismiss();
                                saomiaoguozhang = (ArrayList<SM_GZSC>) t.getRespResult();
                                showToast("暂存成功！");
                                // On success the activity closes. If reading the result throws, a
                                // toast is shown and the finish below still closes it.
                                finish();
                            } catch (Exception ex) {
                                showToast("过账后的提示,"+ex.getMessage());
                            }
                            finish();
                        }
                    });


                }

                @Override
                public void onError(Exception e, IRequest<?> request) {
                    final Exception ex = e;
                    MyPost.post(new Runnable() {

                        @Override
                        public void run() {
                            dialog.dismiss();
                            showToast(ex.getMessage());
                        }
                    });
                }
            });

        } catch (Exception ex) {
            showToast("提示"+ex.getMessage());
        }
    }


    /**
     * Requests the print log for the template and document, passing "7" as the last argument. The
     * result replaces dayin.
     */
    private void DaYinRiZhi() {
        DaYinRiZhi1 WeiZhi = new DaYinRiZhi1(MoBan_DocCode,STRDOCNO,getStaffno(),"7");
        new NewSender_SM().send(WeiZhi, new RequestListener<DaYin>() {

            @Override
            public void onReceived(BaseResultEntity<DaYin> result, IRequest<?> request) {
                final BaseResultEntity<DaYin> t = result;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The whole list is replaced, not merged.
                        dayin = (ArrayList<DaYin>)t.getRespResult();

                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception ex = e;
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        showToast(ex.getMessage());
                    }
                });

            }
        });
    }

    /**
     * Looks up the warehouse for CangKu_PD and keeps its depot string.
     */
    private void GetSuoYouCangKu() {
        SuoYouCangKu1 WeiZhi = new SuoYouCangKu1(CangKu_PD);
        new NewSender_SM().send(WeiZhi, new RequestListener<SuoYouCangKu>() {

            @Override
            public void onReceived(BaseResultEntity<SuoYouCangKu> result, IRequest<?> request) {
                final BaseResultEntity<SuoYouCangKu> t = result;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A single object is expected. SuoYouCangKu_String is changed only when
                        // the depot is non-null, so a null depot keeps the previous value.
                        syck_list = (SuoYouCangKu) t.getRespSingResult();
                        if(syck_list.getDepot()!=null)
                        {
                            SuoYouCangKu_String=syck_list.getDepot();
                        }


                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception ex = e;
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        showToast(ex.getMessage());
                    }
                });

            }
        });
    }



    /**
     * Builds the inbound barcode document and sends it as a temporary save. On success it clears
     * all scan state and closes the activity.
     */
    private void RouKu_ZanCun_BaoCun() {

        // Flag becomes "1" when an RKBARCODE is already held and "0" otherwise. It is written into
        // every row of the non-cached branch.
        if(ValidateUtil.isNull(RKBARCODE))//判断是否是缓存过
        {
            RK_BuTongDanJu="0";
        }
        else
        {
            RK_BuTongDanJu="1";
        }

        String beginDate = saomiaoshuliang.getText().toString();
        String endDate = zongshuliang.getText().toString();


        if(ValidateUtil.isNull(beginDate))
        {
            showToast("扫描条码数量不能小于一个！");
            return;
        }

        // These parses are not wrapped in a try here. An empty or non-numeric total text throws
        // straight out of this method.
        Double shuliang=Double.parseDouble(beginDate);
        Double shuliang2=Double.parseDouble(endDate);


        if(ValidateUtil.isNull(saomiaoshuliang.getText().toString()))
        {
            showToast("入库条码不能为空！");
            return;
        }
        else
        {
            // Zero or a negative scanned count is rejected the same way as an empty one.
            if(Double.parseDouble(saomiaoshuliang.getText().toString())<=0)
            {
                showToast("入库条码不能为空！");
                return;
            }
        }

        // Both action buttons are hidden before sending so the save cannot be started twice.
        // onError shows only ruku_anniu again.
        ruku_anniu.setVisibility(View.GONE);
        ruku_zqc.setVisibility(View.GONE);
        String Document = "";

        if(RK_ZQC.equals("1"))//判断是否是缓存过
        {



            // Cached path: stock numbers and their quantities are parallel comma lists. split2 and
            // TiaoMa_List2 must each have at least as many entries as split1, or indexing throws.
            String[] split1 = KCBH_JH.split(",");
            String[] split2= KCBH_JH_SL.split(",");

            for (int i = 0; i < split1.length; i++) {

                // seqno and subseqno are the 1-based list position.
                int faka=i+1;
                String itemindex = "";
                itemindex = itemindex + TiaoMa_List2.get(i).getSeqNo();
                String barcode = "";


                // The barcode is the text of bfy_1, then ';', then the stock number. For "B7" and
                // "S1" this gives "B7;S1". StkNo below repeats the same value.
                barcode =bfy_1.getText().toString()+ ";"+  split1[i];


                // This method writes single-quoted attributes, unlike the double quotes used in
                // ZanCunBaoCun.
                String Content = "<wahbarcodestatd itemindex='" + itemindex + "' ";
                Content = Content + "barcode='" + barcode + "' ";//条码
                Content = Content + "trnqty='" + split2[i] + "' ";//条码数量
                Content = Content + "seqno='"+faka+"' ";
                // createdate is today's date only (yyyy-MM-dd), not the scan time.
                Content = Content + "createdate='"+sdf.format(new Date())+"' ";//时间
                Content = Content + "subseqno='"+faka+"' ";
                Content = Content + "StkNo='"+bfy_1.getText().toString()+ ";"+split1[i]+"' ";
                Content = Content + "depot='' ";
                Content = Content + "Property1='"+TiaoMa_List2.get(i).getBeiZhu1()+"' ";
                Content = Content + "memo1='"+TiaoMa_List2.get(i).getBeiZhu2()+"' ";
                Content = Content + "memo2='"+TiaoMa_List2.get(i).getBeiZhu3()+"'";
                Content = Content + "></wahbarcodestatd>";
                Document = Document + Content;
            }

        }
        else
        {

            // Non-cached path: one row per list entry with a positive quantity. Empty DiaoBo_Seq
            // and warehouse values become empty attributes.
            for (int i = 0; i < TiaoMa_List2.size(); i++) {

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getPiCi()))//批次
                {
                    TiaoMa_List2.get(i).getPiCi();
                }


                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getYouXiaoQi()))
                {
                    TiaoMa_List2.get(i).getYouXiaoQi();
                }

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getProperty1()))
                {
                    TiaoMa_List2.get(i).getProperty1();
                }


                String diaobo_seq="";
                if(ValidateUtil.isNull(TiaoMa_List2.get(i).getDiaoBo_Seq()))
                {
                    diaobo_seq="";
                }
                else
                {
                    diaobo_seq=TiaoMa_List2.get(i).getDiaoBo_Seq();
                }

                String quediao="";
                if(ValidateUtil.isNull(TiaoMa_List2.get(i).getCangKuBianHao_XX()))
                {
                    quediao="";
                }
                else
                {
                    quediao=TiaoMa_List2.get(i).getCangKuBianHao_XX();
                }


                // A null quantity here throws while unboxing. Nothing in this method catches it.
                Double billNo_shuliang = TiaoMa_List2.get(i).getShuLiang();

                Double cc=0.0;
                if(billNo_shuliang>cc)
                {


                    // faka counts skipped rows as well. If row 2 has zero quantity, the written
                    // rows get seqno 1 and 3.
                    int faka=i+1;
                    String itemindex = "";
                    itemindex = itemindex + TiaoMa_List2.get(i).getSeqNo();


                    String barcode = "";
                    barcode =  TiaoMa_List2.get(i).getTiaoMa();

                    String trnqty = "";
                    trnqty = trnqty + TiaoMa_List2.get(i).getShuLiang();

                    String createdate = "";

                    createdate =sdf.format(new Date());

                    String Content = "<wahbarcodestatd itemindex='" + itemindex + "' ";
                    Content = Content + "barcode='" + barcode + "' ";//条码
                    Content = Content + "trnqty='" + trnqty + "' ";//条码数量
                    Content = Content + "seqno='"+faka+"' ";
                    Content = Content + "createdate='"+createdate+"' ";//时间
                    Content = Content + "subseqno='"+faka+"' ";
                    Content = Content + "StkNo='"+TiaoMa_List2.get(i).getKuCunBianHao()+"' ";
                    Content = Content + "Flag='"+RK_BuTongDanJu+"' ";
                    Content = Content + "Seq='"+diaobo_seq+"' ";
                    Content = Content + "Remark='"+FenGe_RKBarCode_Remark+"' ";
                    Content = Content + "depot='"+quediao+"' ";
                    Content = Content + "Property1='"+TiaoMa_List2.get(i).getBeiZhu1()+"' ";
                    Content = Content + "memo1='"+TiaoMa_List2.get(i).getBeiZhu2()+"' ";
                    Content = Content + "memo2='"+TiaoMa_List2.get(i).getBeiZhu3()+"'";
                    Content = Content + "></wahbarcodestatd>";
                    Document = Document + Content;
                }

            }

        }



        dialog.show();

        // The last three arguments are empty in this call, unlike the save in ZanCunBaoCun.
        ZanCunBaoCun_ShuJu1 zancun = new ZanCunBaoCun_ShuJu1(getStaffno(), STRDOCNO, STRDOCCODE, Document, "", "","");
        new NewSender_SM().send(zancun, new RequestListener<SM_GZSC>() {
            @Override
            public void onReceived(BaseResultEntity<SM_GZSC> result,
                                   IRequest<?> request) {
                final BaseResultEntity<SM_GZSC> t = result;
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        dialog.dismiss();
                        saomiaoguozhang = (ArrayList<SM_GZSC>) t
                                .getRespResult();

                        showToast("入库暂存成功");
                        // All scan lists, text fields and the detail container are reset before
                        // finishing. The button visibility is put back to its post-save state.
                        TiaoMa_List.clear();
                        TiaoMa_List2.clear();
                        zongshuliang.setText("");
                        saomiaoshuliang.setText("");
                        bfy_1.setText("");
                        bfy_2.setText("");
                        bfy_3.setText("");
                        bfy_4.setText("");
                        bfy_5.setText("");
                        bfy_6.setText("");
                        kuaididanhao_zi.setText("");
                        cangkuxianshi_zi.setText("");
                        yisaotext1.setText("");
                        yisaotext2.setText("");
                        yunshugongsi_zi.setText("");
                        biaodanershuju_xianshikuang.removeAllViews();
                        ruku_anniu.setVisibility(View.GONE);

                        ruku_zqc.setVisibility(View.GONE);
                        guozhang_anniu.setVisibility(View.VISIBLE);
                        guangkang_zouqi.setVisibility(View.VISIBLE);
                        rukuxinghao.setText("");
                        rukukuang.setVisibility(View.GONE);
                        finish();

                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception ex = e;
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(ex.getMessage());
                        // Only the inbound button is shown again after a failure. ruku_zqc stays
                        // hidden.
                        ruku_anniu.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }


}
