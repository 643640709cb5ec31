package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.Get_ZanCunShuJu1;
import com.zlw.yingsoft.newsfly.entity.KuCunJiaCangKu;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.network.Get_ZanCunShuJu2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;
import java.util.ArrayList;

public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener{

    private TextView bfy_1;
    private LinearLayout biaodanershuju_xianshikuang;
    private TextView cangkuxianshi_zi;
    private TextView saomiaoshuliang;
    private TextView yisaotext1;
    private TextView zongshuliang;

    private ArrayList<Get_ZanCunShuJu1> get_zanhuanshuju = new ArrayList<>();
    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<>();
    private String TiaoMa_Hao = "";
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<>();
    private String PanDuan_DiaoYongYiCi = "1";
    private ArrayList<String> YC_kucunbianhao = new ArrayList<>();
    private ArrayList<String> YC_kucunbianhao_Stkno = new ArrayList<>();
    private ArrayList<KuCunJiaCangKu> kucunjiacangku = new ArrayList<>();
    private String CangKu_SEQNP = "",CangKu_BarCode = "",CangKu_DepotName = "",CangKu_TrnQty = "",ChuKuCangKuSaoMiao_KuCunBianHao = "",ZuiXinKuCunBianHao = "";
    private int index = 0;
    private LinearLayout zancun_shanchu_anniu;
    private void Get_ZanCunShuJu(String BillNo, String Action) {
        Get_ZanCunShuJu2 qc = new Get_ZanCunShuJu2(BillNo, Action);
        NewSender_SM ns = new NewSender_SM();
        ns.send(qc, new RequestListener<Get_ZanCunShuJu1>() {

            @Override
            public void onReceived(BaseResultEntity<Get_ZanCunShuJu1> arg0, IRequest<?> arg1) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the null check, so an empty or failed-to-parse response
                        // still wipes earlier scan rows.
                        TiaoMa_List2.clear();
                        get_zanhuanshuju = (ArrayList<Get_ZanCunShuJu1>) arg0.getRespResult();
                        if (get_zanhuanshuju!=null && get_zanhuanshuju.size() != 0){
                            // Marks that saved data was found; the flag stays "1" when the
                            // response is null or empty.
                            PanDuan_DiaoYongYiCi = "2";
                            double zongshuliang = 0;
                            for (int i = 0; i < get_zanhuanshuju.size(); i++) {
                                SaoMiaoGuoZhang sm1 = new SaoMiaoGuoZhang();
                                // Only the first saved row seeds the warehouse state: one
                                // KuCunJiaCangKu entry and the CangKu_* fields, which later scans
                                // and the depot label rely on.
                                if (i == 0) {
                                    String BarCode = get_zanhuanshuju.get(i).getBarcode();
                                    yisaotext1.setText(BarCode);
                                    KuCunJiaCangKu jc = new KuCunJiaCangKu();
                                    String DepotName = get_zanhuanshuju.get(i).getDepot();
                                    jc.setDepotName(DepotName);
                                    String StkNo = get_zanhuanshuju.get(i).getStkNo();
                                    jc.setKuCunBiaoHaoXD(StkNo);
                                    String SeqNo = get_zanhuanshuju.get(i).getSeqno();
                                    jc.setSeqNo(SeqNo);
                                    String BarCode1 = get_zanhuanshuju.get(i).getBarcode();
                                    jc.setBarCode(BarCode1);
                                    String TrnQty = get_zanhuanshuju.get(i).getTrnqty();
                                    jc.setTrnQty(TrnQty);
                                    kucunjiacangku.add(jc);
                                    ZuiXinKuCunBianHao = get_zanhuanshuju.get(i).getStkNo();
                                    CangKu_SEQNP = get_zanhuanshuju.get(i).getSeqno();
                                    CangKu_BarCode = get_zanhuanshuju.get(i).getBarcode();
                                    CangKu_DepotName = get_zanhuanshuju.get(i).getDepot();
                                    CangKu_TrnQty = get_zanhuanshuju.get(i).getTrnqty();
                                }

                                // Running total of every row's quantity, e.g. rows of 2, 3.5 and 1
                                // show "6.5" in saomiaoshuliang.
                                double AAA = Double.valueOf(get_zanhuanshuju.get(i).getTrnqty());
                                zongshuliang += AAA;
                                // Parsed with Double.valueOf, so a null or non-numeric trnqty from
                                // the server throws and aborts the whole load, leaving
                                // TiaoMa_List2 partly filled because it was cleared first.
                                String SeqNo = get_zanhuanshuju.get(i).getSeqno();
                                sm1.setSeqNo(SeqNo);
                                String BarCode = get_zanhuanshuju.get(i).getBarcode();
                                sm1.setTiaoMa(BarCode);
                                sm1.setShuLiang(AAA);
                                String Depot = get_zanhuanshuju.get(i).getDepot();
                                sm1.setCangKu(Depot);
                                String Createdate = get_zanhuanshuju.get(i).getCreatedate();
                                sm1.setZHUA_HOU2(Createdate);
                                String StkNo = get_zanhuanshuju.get(i).getStkNo();
                                sm1.setKuCunBianHao(StkNo);
                                String seq = get_zanhuanshuju.get(i).getSeq();
                                sm1.setCatalogNo(seq);
                                String Property1 = get_zanhuanshuju.get(i).getProperty1();
                                sm1.setZHUA_HOU6(Property1);
                                String Memo1 = get_zanhuanshuju.get(i).getMemo1();
                                sm1.setZHUA_HOU3(Memo1);
                                String Memo2 = get_zanhuanshuju.get(i).getMemo2();
                                sm1.setZHUA_HOU4(Memo2);
                                String CangKuBianHao = get_zanhuanshuju.get(i).getDepot();
                                sm1.setCangKuBianHao_XX(CangKuBianHao);
                                TiaoMa_List2.add(sm1);
                            }

                            // The delete button is shown only while saved data exists and hidden
                            // otherwise, so deleting is offered only for a non-empty store.
                            zancun_shanchu_anniu.setVisibility(View.VISIBLE);

                            saomiaoshuliang.setText(zongshuliang + "");
                            yisaotext1.setText(get_zanhuanshuju.get(0).getBarcode());
                            cangkuxianshi_zi.setText(get_zanhuanshuju.get(0).getDepot());
                        } else {
                            zancun_shanchu_anniu.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception paramException, IRequest<?> arg1) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(paramException.getMessage());
                    }
                });
            }
        });
    }

    private void ZanCunShanChu() {
        // The bill number is read from bfy_1 at call time, so it must already hold the current
        // bill.
        Get_ZanCunShuJu2 qc = new Get_ZanCunShuJu2(bfy_1.getText().toString(), "delete");
        NewSender_SM ns = new NewSender_SM();
        ns.send(qc, new RequestListener<Get_ZanCunShuJu1>() {

            @Override
            public void onReceived(BaseResultEntity<Get_ZanCunShuJu1> arg0, IRequest<?> arg1) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The local scan list is cleared on any reply, whatever the server
                        // returned for the delete.
                        TiaoMa_List2.clear();
                        get_zanhuanshuju = (ArrayList<Get_ZanCunShuJu1>) arg0.getRespResult();
                        showToast("暂存数据清除成功！");
                        zancun_shanchu_anniu.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onError(final Exception paramException, IRequest<?> arg1) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(paramException.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Rebuilds every detail row from ercenghuoqv, so views and both YC_ lists are cleared first to
     * avoid duplicates on each refresh.
     */
    private void BD_HuoQu_ER() {
        biaodanershuju_xianshikuang.removeAllViews();
        YC_kucunbianhao.clear();
        YC_kucunbianhao_Stkno.clear();
            for (int z=0;z<ercenghuoqv.size();z++){
                // XH is the 1-based row number; scans are matched to this row only when their
                // getBH_ShuLiang equals it as text, e.g. row index 0 matches BH_ShuLiang 1.
                final int XH = z+1;
                final SMCK_ErBiao entity_er = ercenghuoqv.get(z);
                final View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_biaodanyier2,null);
                final TextView bd_er_1 = (TextView) view.findViewById(R.id.bd_er_1);
                final TextView bd_er_2 = (TextView) view.findViewById(R.id.bd_er_2);
                final TextView bd_er_3 = (TextView) view.findViewById(R.id.bd_er_3);
                final TextView bd_er_4 = (TextView) view.findViewById(R.id.bd_er_4);
                final TextView bd_er_5 = (TextView) view.findViewById(R.id.bd_er_5);
                final TextView bd_er_6 = (TextView) view.findViewById(R.id.bd_er_6);
                final Button cangku_saomiao_anniu = (Button) view.findViewById(R.id.cangku_saomiao_anniu);
                final LinearLayout dianji_kuang = (LinearLayout) view.findViewById(R.id.dianji_kuang);

                // Only stock barcodes of at least six characters are collected; the two YC_ lists
                // are filled together so their positions stay paired.
                if (!ValidateUtil.isNull(entity_er.getStkBarCode())&&entity_er.getStkBarCode().length() >= 6){
                    YC_kucunbianhao.add(entity_er.getStkBarCode());
                    YC_kucunbianhao_Stkno.add(entity_er.getStkNo());
                }

                bd_er_1.setText(entity_er.getStkNo());
                bd_er_2.setText(entity_er.getStkName());
                bd_er_3.setText(entity_er.getSpec());
                bd_er_4.setText("");
                bd_er_5.setText(entity_er.getDepotName());
                bd_er_6.setText(entity_er.getTrnQty());

                //存放条码数组
                String tiaomashuzu = entity_er.getBarCode();
                // "|||" is turned into a single separator before split, because String.split takes
                // a regex where "|" is special.
                String tiaomaaa = tiaomashuzu.replace("|||", "分");
                String[] tiaomssu = tiaomaaa.split("分");

                int d;
                double shuliang = 0;
                // Sums the quantities of scans that belong to this row and whose barcode is in its
                // bar array.
                for (d = 0;d<TiaoMa_List2.size();d++){
                    String d1 = ""+XH;
                    String d2 = ""+TiaoMa_List2.get(d).getBH_ShuLiang();
                    if (arrayisContantString(entity_er.getBarArray(),TiaoMa_List2.get(d).getTiaoMa())&&d1.equals(d2)){
                        shuliang = addDouble(shuliang,TiaoMa_List2.get(d).getShuLiang());
                    }
                    // When the last scanned code belongs to this row, the row is highlighted and
                    // the loop stops, so scans after that point are not added to the sum.
                    if (!ValidateUtil.isNull(TiaoMa_Hao)&&arrayisContantString(entity_er.getBarArray(),TiaoMa_Hao)&&d1.equals(d2)){
                        double xssl = Double.parseDouble(entity_er.getTrnQty());
                        view.setBackgroundColor(getResources().getColor(R.color.ddlan));
                        break;
                    } else {
                        // Reset on each mismatch, so the final colour depends only on whether the
                        // loop broke on a highlight.
                        view.setBackgroundColor(getResources().getColor(R.color.baise1));
                    }
                }
                bd_er_4.setText(""+shuliang);

                //单据详细数据
                biaodanershuju_xianshikuang.addView(view);

                // row position, captured for the click listener
                final int position = z;
                dianji_kuang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index = position;
                        String StkNo1 = entity_er.getStkNo();
                        String SeqNo1 = entity_er.getSeqNo();
                        String CangKu = entity_er.getDepotName();
                        Intent intent = new Intent();
                        intent.putExtra("SeqNo",SeqNo1);
                        intent.putExtra("STK",StkNo1);
                        intent.putExtra("XH",XH);
                        intent.putExtra("CANGKU",CangKu);
                        // The whole scan list travels with the intent, so its element type must be
                        // serializable or parcelable for putExtra to accept it.
                        intent.putExtra("TiaoMa_List2",TiaoMa_List2);
                        intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this,anpu_SaoMiao_SanYeMian.class);
                        // Result comes back under request code 556.
                        startActivityForResult(intent,556);
                    }
                });

                //进仓库附加
                cangku_saomiao_anniu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds this row's stock/sequence pair only if no entry already matches
                        // both; duplicates are skipped by the early break.
                        if (kucunjiacangku!=null&&kucunjiacangku.size()!=0){
                            for (int i=0;i<kucunjiacangku.size();i++){
                                if (kucunjiacangku.get(i).getKuCunBiaoHaoXD().equals(entity_er.getStkNo())&&kucunjiacangku.get(i).getSeqNo().equals(entity_er.getSeqNo())){
                                    break;
                                }
                                // Reached only on the last element without a match, so a new entry
                                // is appended once, after every existing one was checked.
                                if (kucunjiacangku.size()-1 == i){
                                    KuCunJiaCangKu jc = new KuCunJiaCangKu();
                                    jc.setKuCunBiaoHaoXD(entity_er.getStkNo());
                                    jc.setSeqNo(entity_er.getSeqNo());
                                    jc.setBarCode(entity_er.getBarCode());
                                    jc.setDepotName(entity_er.getDepotName());
                                    jc.setTrnQty(entity_er.getTrnQty());
                                    kucunjiacangku.add(jc);
                                    // The CangKu_* fields always follow the most recently added
                                    // entry.
                                    ZuiXinKuCunBianHao = entity_er.getStkNo();
                                    CangKu_SEQNP = entity_er.getSeqNo();
                                    CangKu_BarCode = entity_er.getBarCode();
                                    CangKu_DepotName = entity_er.getDepotName();
                                    CangKu_TrnQty = entity_er.getTrnQty();
                                    break;
                                }
                            }
                        } else {
                            KuCunJiaCangKu jc = new KuCunJiaCangKu();
                            jc.setKuCunBiaoHaoXD(entity_er.getStkNo());
                            jc.setSeqNo(entity_er.getSeqNo());
                            jc.setBarCode(entity_er.getBarCode());
                            jc.setDepotName(entity_er.getDepotName());
                            jc.setTrnQty(entity_er.getTrnQty());
                            kucunjiacangku.add(jc);
                            ZuiXinKuCunBianHao = entity_er.getStkNo();
                            CangKu_SEQNP = entity_er.getSeqNo();
                            CangKu_BarCode = entity_er.getBarCode();
                            CangKu_DepotName = entity_er.getDepotName();
                            CangKu_TrnQty = entity_er.getTrnQty();
                        }
                        // Set on every press, even when the entry already existed, so the scanner
                        // result is tied to this row.
                        ChuKuCangKuSaoMiao_KuCunBianHao = entity_er.getStkNo();

                        Intent intent = new Intent();
                        intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class);
                        // Scanner result returns under request code 887.
                        startActivityForResult(intent, 887);
                    }
                });
            }
        // Blank totals count as zero; non-blank text that is not a number makes parseDouble throw.
        double yiyoushu = ValidateUtil.isNull(zongshuliang.getText().toString()) ==true ? 0 : Double.parseDouble(zongshuliang.getText().toString());
        double zongshu = ValidateUtil.isNull(saomiaoshuliang.getText().toString()) ==true ? 0 : Double.parseDouble(saomiaoshuliang.getText().toString());
        // Scanning stops once the scanned total reaches or passes the expected total.
        if (zongshu >= yiyoushu){
            return;
        }  else {
            //进仓库
            if (kucunjiacangku.size()!=0) {
                Intent intent = new Intent();
                intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class);
                startActivityForResult(intent, 99);
            }
        }
    }
}
