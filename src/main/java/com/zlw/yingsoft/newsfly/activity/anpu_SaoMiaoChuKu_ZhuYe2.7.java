package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KuCunJiaCangKu;
import com.zlw.yingsoft.newsfly.entity.KuaiDi_Hao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.network.SMCK_ErBiao1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.KuaiDi_DanHao;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;
import java.util.ArrayList;

/**
 * Outbound scan screen. It lists the second-level document rows, the scanned quantities against
 * each row, the warehouse scan per stock number, the exception-barcode picker and the locally
 * saved courier numbers.
 */
public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener {

    /**
     * 快递单号的布置
     */
    private LinearLayout chanchu_kd;
    /**
     * 单据二相关的布置
     */
    private LinearLayout biaodanershuju_xianshikuang;
    //快递单号
    private ArrayList<KuaiDi_Hao> kuaidi_danhao_list = new ArrayList<KuaiDi_Hao>();
    private KuaiDi_DanHao kuaidi_danhao;

    private String KDDH_shouji = "";

    //二级标单的缓存数据
    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<SMCK_ErBiao>();
    //异常库存编号的选择框
    private LinearLayout yichangkucuntiaoma_kuang;
    private String TiaoMa_Hao = "";
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<SaoMiaoGuoZhang>();
    //异常库存编号
    private ArrayList<String> YC_kucunbianhao = new ArrayList<String>();
    //异常库存Stkno
    private ArrayList<String> YC_kucunbianhao_Stkno = new ArrayList<String>();
    private String KC_YiChangTiaoMa_ID = "";
    private String KC_YiChangTiaoMa_ID_Stkno = "";
    private LinearLayout kd_danhao_kuang;
    //库存加仓库缓存数据
    private ArrayList<KuCunJiaCangKu> kucunjiacangku = new ArrayList<KuCunJiaCangKu>();
    private String CangKu_SEQNP = "";
    private String CangKu_BarCode = "";
    private String CangKu_DepotName = "";
    private String CangKu_TrnQty = "";
    private String ZuiXinKuCunBianHao = "";
    private String ChuKuCangKuSaoMiao_KuCunBianHao = "";

    private ArrayList<TextView> XuYaoSaoMiao1 = new ArrayList<TextView>();

    private int index = 0;

    // 单据二的获取
    private void BD_HuoQu_ER_two( final int index ) {

        biaodanershuju_xianshikuang.removeAllViews();

        for ( int i = 0; i < ercenghuoqv.size(); i++ ) {
            //记录下序号（分开判断是否是同一张）
            final int XH = i + 1;
            //当前行的数据
            final SMCK_ErBiao entity_er = ercenghuoqv.get( i );

            View view = LayoutInflater.from( this ).inflate( R.layout.anpu_suipian_biaodanyier, null );
            final TextView tv_KuCunBianHao, tv_KuCunPingMing, tv_GuiGeXingHao, tv_DiaoJieLiang, tv_KuCunShuLiang, tv_CangKu;


            tv_KuCunBianHao = (TextView)view.findViewById( R.id.bd_er_1 );
            tv_KuCunPingMing = (TextView)view.findViewById( R.id.bd_er_2 );
            tv_GuiGeXingHao = (TextView)view.findViewById( R.id.bd_er_3 );
            tv_DiaoJieLiang = (TextView)view.findViewById( R.id.bd_er_4 );
            tv_KuCunShuLiang = (TextView)view.findViewById( R.id.bd_er_5 );
            tv_CangKu = (TextView)view.findViewById( R.id.bd_er_6 );
            Button CangKu_BianHao = (Button)view.findViewById( R.id.cangku_saomiao_anniu );

            LinearLayout dianji_kuang = (LinearLayout)view.findViewById( R.id.dianji_kuang );

            //编号
            tv_KuCunBianHao.setText( entity_er.getStkNo() );
            //记录需要扫描的textview
            XuYaoSaoMiao1.add( tv_KuCunBianHao );

            //品名
            tv_KuCunPingMing.setText( entity_er.getStkName() );

            //规格
            tv_GuiGeXingHao.setText( entity_er.getSpec() );

            //调节量（未填写）
            tv_DiaoJieLiang.setText( "" );

            //仓库名称
            tv_KuCunShuLiang.setText( entity_er.getDepotName() );

            //交易量
            tv_CangKu.setText( entity_er.getTrnQty() );

            entity_er.getBarCode().replace( "|||", "分" ).split( "分" );

            double tiaoMa_ShuLiang = 0;

            // A scanned entry counts toward this row only when two things hold. Its barcode must
            // be one of the row's barcodes, and its getBH_ShuLiang value, compared as text, must
            // equal the 1-based row number XH. Two rows that share a barcode therefore keep
            // separate totals.
            for ( int j = 0; j < TiaoMa_List2.size(); j++ ) {
                String xuhao = "" + XH;
                String bianhao = "" + TiaoMa_List2.get( j ).getBH_ShuLiang();

                //累计本行已扫描条码的数量
                if ( arrayisContantString( entity_er.getBarArray(), TiaoMa_List2.get( j ).getTiaoMa() ) && xuhao.equals( bianhao ) ) {
                    // The quantities are summed with addDouble. For example, scans of 2 and 1.5 on
                    // the same row show "3.5". A row with no matching scans shows "0.0".
                    tiaoMa_ShuLiang = addDouble( tiaoMa_ShuLiang, TiaoMa_List2.get( j ).getShuLiang() );
                }
                //此刻扫描的条码属于本行时解析交易量
                if ( !ValidateUtil.isNull( TiaoMa_Hao ) && arrayisContantString( entity_er.getBarArray(), TiaoMa_Hao ) && xuhao.equals( bianhao ) ) {
                    Double.parseDouble( entity_er.getTrnQty() );
                }
            }

            // index is 0-based while XH is 1-based. The clicked-row handler stores XH - 1, so the
            // row that was clicked last is the one highlighted after a redraw.
            if ( i == index ) {
                view.setBackgroundColor( getResources().getColor( R.color.ddlan ) );
            } else {
                view.setBackgroundColor( getResources().getColor( R.color.baise1 ) );
            }
            tv_DiaoJieLiang.setText( "" + tiaoMa_ShuLiang );//扫描进来的数量

            biaodanershuju_xianshikuang.addView( view );

            //  跳转到码仓库的地方扫描
            CangKu_BianHao.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // kucunjiacangku keeps one entry per stock number. A new entry is added only
                    // when the list is empty or no existing entry has this StkNo. The CangKu_*
                    // fields and ZuiXinKuCunBianHao change only when an entry is actually added.
                    if ( kucunjiacangku == null || kucunjiacangku.size() == 0 ) {
                        KuCunJiaCangKu kuCunJiaCangKu = new KuCunJiaCangKu();
                        kuCunJiaCangKu.setKuCunBiaoHaoXD( entity_er.getStkNo() );//库存编号
                        kuCunJiaCangKu.setSeqNo( entity_er.getSeqNo() );//序列号
                        kuCunJiaCangKu.setBarCode( entity_er.getBarCode() ); //条码
                        kuCunJiaCangKu.setDepotName( entity_er.getDepotName() );//仓库名称
                        kuCunJiaCangKu.setTrnQty( entity_er.getTrnQty() );//交易量
                        kucunjiacangku.add( kuCunJiaCangKu );
                        ZuiXinKuCunBianHao = entity_er.getStkNo();
                        CangKu_SEQNP = entity_er.getSeqNo();
                        CangKu_BarCode = entity_er.getBarCode();
                        CangKu_DepotName = entity_er.getDepotName();
                        CangKu_TrnQty = entity_er.getTrnQty();
                    } else {
                        // The loop breaks on the first entry whose stock number matches. It
                        // appends only when it reaches the last index without a match, so a stock
                        // number is never added twice.
                        for ( int k = 0; k < kucunjiacangku.size(); k++ ) {
                            if ( kucunjiacangku.get( k ).getKuCunBiaoHaoXD().equals( entity_er.getStkNo() ) ) {
                                break;
                            } else {
                                if ( kucunjiacangku.size() - 1 == k ) {
                                    KuCunJiaCangKu kuCunJiaCangKu = new KuCunJiaCangKu();
                                    kuCunJiaCangKu.setKuCunBiaoHaoXD( entity_er.getStkNo() );//库存编号
                                    kuCunJiaCangKu.setSeqNo( entity_er.getSeqNo() );//序列号
                                    kuCunJiaCangKu.setBarCode( entity_er.getBarCode() ); //条码
                                    kuCunJiaCangKu.setDepotName( entity_er.getDepotName() );//仓库名称
                                    kuCunJiaCangKu.setTrnQty( entity_er.getTrnQty() );//交易量
                                    kucunjiacangku.add( kuCunJiaCangKu );
                                    ZuiXinKuCunBianHao = entity_er.getStkNo();
                                    CangKu_SEQNP = entity_er.getSeqNo();
                                    CangKu_BarCode = entity_er.getBarCode();
                                    CangKu_DepotName = entity_er.getDepotName();
                                    CangKu_TrnQty = entity_er.getTrnQty();
                                    break;
                                }
                            }
                        }
                    }
                    // This is set on every click, even when the stock number was already in the
                    // list. It tells the scan result which row the warehouse scan belongs to.
                    ChuKuCangKuSaoMiao_KuCunBianHao = entity_er.getStkNo();
                    Intent intent = new Intent();
                    intent.setClass( anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class );
                    // Request code 887 marks a scan made from a row's warehouse button. Code 99 is
                    // the general scan and code 33 is the exception-barcode scan.
                    startActivityForResult( intent, 887 );
                }
            } );

            //第一行点击功能（调至系列，三叶面）
            dianji_kuang.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {

                    // Saves the clicked row so a later rebuild highlights it.
                    anpu_SaoMiaoChuKu_ZhuYe2.this.index = XH - 1;
                    String kuCunBianHao = entity_er.getStkNo();
                    String SEQNP = entity_er.getSeqNo();
                    String CangKu = entity_er.getDepotName();
                    Intent intent = new Intent();
                    intent.putExtra( "SeqNo", SEQNP );
                    intent.putExtra( "STK", kuCunBianHao );
                    // XH is the 1-based row number. The third page needs it to match scanned
                    // entries by getBH_ShuLiang, the same way the quantity loop above does.
                    intent.putExtra( "XH", XH );//标单二编号
                    intent.putExtra( "CANGKU", CangKu );
                    // The whole scanned list is passed along so the third page can show this row's
                    // scans. Its result comes back with request code 556.
                    intent.putExtra( "TiaoMa_List2", TiaoMa_List2 );
                    intent.setClass( anpu_SaoMiaoChuKu_ZhuYe2.this, anpu_SaoMiao_SanYeMian.class );
                    startActivityForResult( intent, 556 );
                }
            } );
        }

        Intent intent = new Intent();
        intent.setClass( anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class );
        this.startActivityForResult( intent, 99 );
    }

//异常条码的单据二
    private void BD_HuoQu_ER_two_yctm( int index ) {
        biaodanershuju_xianshikuang.removeAllViews();

        for ( int i = 0; i < ercenghuoqv.size(); i++ ) {
            //记录下序号（分开判断是否是同一张）
            final int XH = i + 1;
            //当前行的数据
            final SMCK_ErBiao entity_er = ercenghuoqv.get( i );

            View view = LayoutInflater.from( this ).inflate( R.layout.anpu_suipian_biaodanyier, null );
            final TextView tv_KuCunBianHao, tv_KuCunPingMing, tv_GuiGeXingHao, tv_DiaoJieLiang, tv_KuCunShuLiang, tv_CangKu;


            tv_KuCunBianHao = (TextView)view.findViewById( R.id.bd_er_1 );
            tv_KuCunPingMing = (TextView)view.findViewById( R.id.bd_er_2 );
            tv_GuiGeXingHao = (TextView)view.findViewById( R.id.bd_er_3 );
            tv_DiaoJieLiang = (TextView)view.findViewById( R.id.bd_er_4 );
            tv_KuCunShuLiang = (TextView)view.findViewById( R.id.bd_er_5 );
            tv_CangKu = (TextView)view.findViewById( R.id.bd_er_6 );

            LinearLayout dianji_kuang = (LinearLayout)view.findViewById( R.id.dianji_kuang );

            //编号
            tv_KuCunBianHao.setText( entity_er.getStkNo() );

            //品名
            tv_KuCunPingMing.setText( entity_er.getStkName() );

            //规格
            tv_GuiGeXingHao.setText( entity_er.getSpec() );

            //调节量（未填写）
            tv_DiaoJieLiang.setText( "" );

            //仓库名称
            tv_KuCunShuLiang.setText( entity_er.getDepotName() );

            //交易量
            tv_CangKu.setText( entity_er.getTrnQty() );

            entity_er.getBarCode().replace( "|||", "分" ).split( "分" );

            double tiaoMa_ShuLiang = 0;

            for ( int j = 0; j < TiaoMa_List2.size(); j++ ) {
                String xuhao = "" + XH;
                String bianhao = "" + TiaoMa_List2.get( j ).getBH_ShuLiang();

                //累计本行已扫描条码的数量
                if ( arrayisContantString( entity_er.getBarArray(), TiaoMa_List2.get( j ).getTiaoMa() ) && xuhao.equals( bianhao ) ) {
                    tiaoMa_ShuLiang = addDouble( tiaoMa_ShuLiang, TiaoMa_List2.get( j ).getShuLiang() );
                }
                //此刻扫描的条码属于本行时解析交易量
                if ( !ValidateUtil.isNull( TiaoMa_Hao ) && arrayisContantString( entity_er.getBarArray(), TiaoMa_Hao ) && xuhao.equals( bianhao ) ) {
                    Double.parseDouble( entity_er.getTrnQty() );
                }
            }
            if ( i == index ) {
                view.setBackgroundColor( getResources().getColor( R.color.ddlan ) );
            } else {
                view.setBackgroundColor( getResources().getColor( R.color.baise1 ) );
            }
            tv_DiaoJieLiang.setText( "" + tiaoMa_ShuLiang );

            biaodanershuju_xianshikuang.addView( view );

            //第一行点击功能（调至系列，三叶面）
            dianji_kuang.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {

                    anpu_SaoMiaoChuKu_ZhuYe2.this.index = XH - 1;
                    String kuCunBianHao = entity_er.getStkNo();
                    String SEQNP = entity_er.getSeqNo();
                    String CangKu = entity_er.getDepotName();
                    Intent intent = new Intent();
                    intent.putExtra( "SeqNo", SEQNP );
                    intent.putExtra( "STK", kuCunBianHao );
                    intent.putExtra( "XH", XH );//标单二编号
                    intent.putExtra( "CANGKU", CangKu );
                    intent.putExtra( "TiaoMa_List2", TiaoMa_List2 );
                    intent.setClass( anpu_SaoMiaoChuKu_ZhuYe2.this, anpu_SaoMiao_SanYeMian.class );
                    startActivityForResult( intent, 556 );
                }
            } );
        }

        showToast( "异常条码增加，请先选择库存编号！" );

        // Each call flips the picker's visibility. A second call while the picker is open hides it
        // again, even though its contents are rebuilt.
        if ( yichangkucuntiaoma_kuang.getVisibility() == View.GONE ) {
            yichangkucuntiaoma_kuang.setVisibility( View.VISIBLE );
        } else {
            yichangkucuntiaoma_kuang.setVisibility( View.GONE );
        }

        yichangkucuntiaoma_kuang.removeAllViews();
        // YC_kucunbianhao and YC_kucunbianhao_Stkno are read at the same index. The second list
        // must be at least as long as the first, or get(l) throws.
        for ( int l = 0; l < YC_kucunbianhao.size(); l++ ) {
            final String YC_KC_BH_ID = YC_kucunbianhao.get( l ).toString();
            final String KKLStkno = YC_kucunbianhao_Stkno.get( l ).toString();
            View view = LayoutInflater.from( this ).inflate( R.layout.anpu_suipian_biaodanyier_yckc, null );
            final TextView bianhaoid;//库存编号ID
            bianhaoid = (TextView)( view.findViewById( R.id.bd_er_1 ) );
            bianhaoid.setText( YC_KC_BH_ID );
            yichangkucuntiaoma_kuang.addView( view );
            bianhaoid.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // The chosen ID and its paired Stkno are stored before the scanner opens, so
                    // the result for request code 33 can be recorded under them. The picker is
                    // hidden once a choice is made.
                    KC_YiChangTiaoMa_ID = bianhaoid.getText().toString();
                    KC_YiChangTiaoMa_ID_Stkno = KKLStkno;
                    yichangkucuntiaoma_kuang.setVisibility( View.GONE );
                    Intent intent = new Intent();
                    intent.setClass( anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class );
                    anpu_SaoMiaoChuKu_ZhuYe2.this.startActivityForResult( intent, 33 );
                }
            } );
        }
    }

    //根据本地保存的快递单号显示快递单号列表
    private void KD_XianShi() {
        chanchu_kd.removeAllViews();
        kd_danhao_kuang.setVisibility( View.VISIBLE );
        kuaidi_danhao_list = (ArrayList<KuaiDi_Hao>)kuaidi_danhao.getAllSMSJ();
        for ( int i = 0; i < kuaidi_danhao_list.size(); i++ ) {
            //单个
            View view_kd = LayoutInflater.from( this ).inflate( R.layout.kuaididanhao_suipian, null );
            final TextView kuaidizi;
            TextView kuaidixiaoshizi;
            kuaidizi = (TextView)view_kd.findViewById( R.id.danhao_zi );
            kuaidixiaoshizi = (TextView)view_kd.findViewById( R.id.shanchu );
            kuaidizi.setText( kuaidi_danhao_list.get( i ).getKuaiDi_() );
            // The first item replaces the old joined value and later items are appended. With an
            // empty list nothing is assigned, so KDDH_shouji keeps whatever it held before.
            if ( i < 1 ) {
                KDDH_shouji = kuaidi_danhao_list.get( i ).getKuaiDi_();
            } else {
                KDDH_shouji = KDDH_shouji + "," + kuaidi_danhao_list.get( i ).getKuaiDi_();
            }
            chanchu_kd.addView( view_kd );

            kuaidixiaoshizi.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // Deletes by the text shown in the row, then calls this method again. That
                    // call clears the views and rebuilds both the list and KDDH_shouji from what
                    // remains in storage.
                    kuaidi_danhao.deleteImage( kuaidizi.getText().toString() );
                    KD_XianShi();
                }
            } );
        }
    }

    /**
     * Requests the second-level document rows for the given document type and staff number.
     */
    private void GetER_RuKu( String doctype ) {
        SMCK_ErBiao1 load = new SMCK_ErBiao1( getStaffno(), doctype );
        NewSender_SM sbd = new NewSender_SM();
        sbd.send( load, new RequestListener<SMCK_ErBiao>() {

            @Override
            public void onReceived( final BaseResultEntity<SMCK_ErBiao> arg0, IRequest<?> arg1 ) {

                // The result is assigned inside MyPost.post so that ercenghuoqv is replaced on the
                // thread that also reads it while drawing rows. Only the data changes here; rows
                // appear after one of the BD_HuoQu_ER methods runs.
                MyPost.post( new Runnable() {
                    @Override
                    public void run() {
                        ercenghuoqv = (ArrayList<SMCK_ErBiao>)arg0.getRespResult();
                    }
                } );
            }

            @Override
            public void onError( final Exception arg0, IRequest<?> arg1 ) {
                // Errors are shown as a toast with the exception message, posted the same way as
                // the success result.
                MyPost.post( new Runnable() {
                    @Override
                    public void run() {
                        showToast( arg0.getMessage() );
                    }
                } );
            }
        } );
    }

}
