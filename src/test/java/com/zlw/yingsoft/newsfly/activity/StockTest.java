/*
 * Exercises the warehouse screens end to end against a TestServer. Each test registers canned
 * replies per server function, starts screens with start, follows their started intents with next,
 * and feeds codes through scan. It waits with TestServer.await or settle, then checks views,
 * toasts and the fields the server recorded. A reply must be registered before its request is
 * sent, because an unanswered function gets status 500, which the screens show as a server error.
 */
package com.zlw.yingsoft.newsfly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.AppTestRunner;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.TestServer;
import com.zlw.yingsoft.newsfly.entity.LunPan_GetShuJu;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Stocktaking, wheel stocktaking, production scan, transfers, requisitions and barcode capture. */
@RunWith(AppTestRunner.class)
public class StockTest {
    /**
     * The reply a screen takes as a successful save; its message text is what the save tests
     * expect as a toast.
     */
    private static final String SAVED = "{\"respMessage\":\"保存成功\"}";
    /**
     * Two warehouses, CK01 and CK02, returned by warehouse searches and lookups.
     */
    private static final String DEPOTS = "{\"respMessage\":\"成功\",\"respResult\":[{\"Depot\":\"CK01\",\"DepotName\":\"一号仓\"},"
            + "{\"Depot\":\"CK02\",\"DepotName\":\"二号仓\"}]}";
    /**
     * One stock line for barcode lookups: stock 10, stock number S01 and Seq 7. The expected
     * transfer and stocktaking records below are built from these values.
     */
    private static final String GOODS = "{\"respMessage\":\"成功\",\"respResult\":[{\"EndQty\":\"10\",\"BarCode\":\"6901234567892\","
            + "\"StkNo\":\"S01\",\"Seq\":\"7\"}]}";
    /**
     * A new server is created for each test, so recorded calls and replies never carry over
     * between tests.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Points the app at this server and stores staff "0001" and the token; both show up later
        // in the posted fields.
        server.login(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // A null intent becomes an empty one. Only an intent without a component gets the screen
        // class, so intents the app built keep their own target and extras.
        Intent given = intent == null ? new Intent() : intent;
        if (given.getComponent() == null) {
            given.setClass(RuntimeEnvironment.getApplication(), screen);
        }
        // setup takes the screen through create, start and resume, so views exist and requests
        // made on start are already sent.
        return Robolectric.buildActivity(screen, given).setup();
    }

    /** The screen the activity started last, started from the intent it built. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Consumes the intent, so a second call sees the next start, if there is one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent).get();
    }

    /** Reads a code on the scanner the activity opened (camera or handheld) and hands its result back. */
    private static void scan(Activity from, String code) throws Exception {
        // A scanner may open only after a reply is handled, so this waits for a start for result
        // instead of reading it at once.
        TestServer.await(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
        ActivityController<? extends Activity> scanner;
        // Handheld scans go through MiNiSaoMiaoQing and the code is pushed with
        // BarcodeManager.scan. Any other scanner must be CaptureActivity, which reads the code
        // from its extra when it is created.
        if (opened.intent.getComponent().getClassName().equals(MiNiSaoMiaoQing.class.getName())) {
            scanner = start(MiNiSaoMiaoQing.class, opened.intent);
            BarcodeManager.scan(code);
        } else {
            assertEquals(CaptureActivity.class.getName(), opened.intent.getComponent().getClassName());
            scanner = start(CaptureActivity.class, new Intent(opened.intent).putExtra(CaptureActivity.EXTRA_CODE, code));
        }
        // Removes the scanner's start from the queue of plain starts, so later next calls and the
        // null checks see only later starts.
        shadowOf(from).getNextStartedActivity();
        // Hands the scanner's result code and intent to the opener, as onActivityResult would
        // after a real scan.
        shadowOf(from).receiveResult(opened.intent, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        scanner.pause().stop().destroy();
    }

    /** Runs the main looper until no request is under way and every reply has been handled. */
    private static void settle() throws Exception {
        // Waits until no thread has a NewSender frame on its stack and the main looper is idle,
        // meaning requests are done and their callbacks have run. It fails like await after five
        // seconds.
        TestServer.await(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> java.util.Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith("com.zlw.yingsoft.newsfly.request.NewSender")))
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException when the id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void stocktakingCountsGoodsPerWarehouseAndPostsThem() throws Exception {
        // app_wahGetStkDepot serves both the text search and the lookup of the chosen warehouse;
        // its reply is replaced below.
        server.reply("app_wahGetStkDepot", DEPOTS).reply("PD_wahGetStkDepot", GOODS).reply("app_wahCheckEnterSave", SAVED);
        ActivityController<PD_SaoMiaoCangKu> home = start(PD_SaoMiaoCangKu.class, null);
        final PD_SaoMiaoCangKu ck = home.get();
        // The text field stays hidden until manual entry is switched on, and it hides again after
        // each confirm.
        assertFalse(ck.findViewById(R.id.shuru_zi).isShown());
        ck.findViewById(R.id.shoudongshuru).performClick();
        assertTrue(ck.findViewById(R.id.shuru_anniu).isShown());
        ((EditText) ck.findViewById(R.id.shuru_zi)).setText("CK");
        ck.findViewById(R.id.shuru_anniu).performClick();
        assertFalse(ck.findViewById(R.id.shuru_zi).isShown());
        final LinearLayout found = ck.findViewById(R.id.sousuo_list);
        // Searching "CK" lists both warehouses from DEPOTS, in reply order.
        TestServer.await(() -> found.getChildCount() == 2);
        assertEquals("CK02", text(found.getChildAt(1), R.id.pd_ck_text1));
        // The reply is changed before the click, so the lookup for the chosen warehouse returns
        // only CK02 and produces a single row.
        server.reply("app_wahGetStkDepot", "{\"respMessage\":\"成功\",\"respResult\":[{\"Depot\":\"CK02\",\"DepotName\":\"二号仓\"}]}");
        found.getChildAt(1).performClick();
        final LinearLayout rows = ck.findViewById(R.id.kucun_tiaoma_list);
        TestServer.await(() -> rows.getChildCount() == 1);
        assertEquals("二号仓", text(rows.getChildAt(0), R.id.pd_ck_text11));

        rows.getChildAt(0).findViewById(R.id.renyiyige_).performClick();
        PD_ShangPian sp = next(ck, PD_ShangPian.class);
        final LinearLayout goods = sp.findViewById(R.id.shangpin_tiaoma_list);
        // Scanning the same barcode twice raises one row's count from 1 to 2 instead of adding a
        // second row.
        for (final String count : new String[]{"1", "2"}) {
            sp.findViewById(R.id.saomiaoshangpin).performClick();
            scan(sp, "6901234567892");
            TestServer.await(() -> goods.getChildCount() == 1 && count.equals(text(goods.getChildAt(0), R.id.pd_sp_sl)));
        }
        // The barcode lookup posts the scanned code as strBarCode.
        assertEquals("6901234567892", server.call("PD_wahGetStkDepot").get("strBarCode"));
        assertEquals("S01", text(goods.getChildAt(0), R.id.pd_sp_text4));
        sp.findViewById(R.id.qianwangpandiantijiaozhuye).performClick();
        // Returning to the warehouse screen runs restart and resume, after which the row shows the
        // count of 2 kept by the goods screen.
        home.pause().stop().restart().resume();
        assertEquals("2", text(rows.getChildAt(0), R.id.pd_ck_text3));

        ck.findViewById(R.id.pandiantijiao).performClick();
        TestServer.await(ck::isFinishing);
        assertEquals("盘点提交成功", toast());
        // Depot comes from the chosen row, StkNo from GOODS, and CheckQty from the two scans.
        assertEquals("0001", server.call("app_wahCheckEnterSave").get("strStaffNo"));
        assertEquals("<DataD Seqno='1' BarCode='6901234567892' Depot='CK02' CheckQty='2' StkNo='S01' Memo='Android' ></DataD>",
                server.call("app_wahCheckEnterSave").get("strXmlD"));
        // A fresh warehouse screen after the submit has no rows, so a successful submit clears the
        // stored rows.
        assertEquals(0, ((LinearLayout) start(PD_SaoMiaoCangKu.class, null).get().findViewById(R.id.kucun_tiaoma_list)).getChildCount());
    }

    @Test
    public void signedStocktakingPostsTheCountWithTheSignature() throws Exception {
        server.reply("app_wahGetStkDepot", DEPOTS).reply("app_wahCheckEnterSave", SAVED);
        PD_SaoMiaoCangKu ck = start(PD_SaoMiaoCangKu.class, null).get();
        // This button opens the list screen with a plain start; the scanner does not open here.
        ck.findViewById(R.id.tiaoma_anniu).performClick();
        Intent open = shadowOf(ck).getNextStartedActivity();
        ActivityController<TiaoMa_SaoMiao_Activity> list = start(TiaoMa_SaoMiao_Activity.class, open);
        TiaoMa_SaoMiao_Activity tm = list.get();
        ((EditText) tm.findViewById(R.id.endt_neirong)).setText("CK01");
        // Typing CK01 and confirming looks up that warehouse and adds one row named from DEPOTS.
        tm.findViewById(R.id.shoushu_queren_anniu).performClick();
        final LinearLayout rows = tm.findViewById(R.id.kucun_tiaoma_list);
        TestServer.await(() -> rows.getChildCount() == 1);
        assertEquals("一号仓", text(rows.getChildAt(0), R.id.pd_ck_text11));

        rows.getChildAt(0).findViewById(R.id.renyiyige_).performClick();
        XJ_PD_ShangPian xj = next(tm, XJ_PD_ShangPian.class);
        xj.findViewById(R.id.saomiaoshangpin).performClick();
        // This screen asks for confirmation before it opens the scanner.
        confirm();
        // No barcode lookup reply is registered; this screen counts the code without one, and the
        // success toast names the code.
        scan(xj, "6901234567892");
        assertEquals("6901234567892，扫描成功！", toast());
        scan(xj, "6901234567892");
        // This screen shows counts as floats ("2.0"), unlike the integer "2" of PD_ShangPian.
        assertEquals("2.0", text(((LinearLayout) xj.findViewById(R.id.shangpin_tiaoma_list)).getChildAt(0), R.id.pd_sp_sl));
        xj.finish();
        list.pause().stop().restart().resume();
        assertEquals("2.0", text(rows.getChildAt(0), R.id.pd_ck_text3));

        tm.findViewById(R.id.qianming).performClick();
        // Storage is marked mounted before the signature screen starts; the posted strFile is then
        // non-empty.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final PanDianQianMing_Activity sign = next(tm, PanDianQianMing_Activity.class);
        sign.findViewById(R.id.save).performClick();
        TestServer.await(sign::isFinishing);
        // StkNo repeats the barcode because no lookup supplied one, IfApp is the "1" stored at
        // login, and Label is empty.
        assertEquals("<DataD Seqno='1' BarCode='6901234567892' Depot='CK01' CheckQty='2.0' StkNo='6901234567892' Memo='Android' IfApp='1' Label='' ></DataD>",
                server.call("app_wahCheckEnterSave").get("strXmlD"));
        assertFalse(server.call("app_wahCheckEnterSave").get("strFile").isEmpty());
        assertEquals("盘点提交成功", toast());
    }

    @Test
    public void oddBarcodesAreCountedUnderTheChosenStockNumber() throws Exception {
        server.reply("new_SearchQueryNoGet_APP", "{\"respMessage\":\"成功\",\"respResult\":[{\"rownum\":\"1\",\"StkNo\":\"S01\",\"StkName\":\"电视\","
                + "\"Spec\":\"55寸\"},{\"rownum\":\"2\",\"StkNo\":\"S02\",\"StkName\":\"冰箱\",\"Spec\":\"两门\"}]}");
        // The Depot extra stands in for the warehouse normally passed from the warehouse screen.
        PD_ShangPian sp = start(PD_ShangPian.class, new Intent(RuntimeEnvironment.getApplication(), PD_ShangPian.class).putExtra("Depot", "CK01")).get();
        sp.findViewById(R.id.yichang_anniu).performClick();
        PD_YiChangTiaoMa_Activity odd = next(sp, PD_YiChangTiaoMa_Activity.class);
        LinearLayout counted = odd.findViewById(R.id.xuanze_list1);
        odd.findViewById(R.id.shoudongshuru2).performClick();
        // A code scanned before any stock number is chosen is refused with a toast and adds no
        // row.
        scan(odd, "ODD-0001");
        assertEquals("暂无此条码，请选择库存编号", toast());
        assertEquals(0, counted.getChildCount());

        ((EditText) odd.findViewById(R.id.sousuo_neirong)).setText("S0");
        odd.findViewById(R.id.chahao_anniu).performClick();
        final LinearLayout found = odd.findViewById(R.id.xuanze_list);
        TestServer.await(() -> found.getChildCount() == 2);
        // The typed text is wrapped into a LIKE clause with a leading space.
        assertEquals(" a.StkNo like '%S0%'", server.call("new_SearchQueryNoGet_APP").get("strSearch"));
        assertEquals("冰箱", text(found.getChildAt(1), R.id.zi2));
        // Picking the second result sets S02 as the stock number; the next scan of the same code
        // is then counted under it.
        found.getChildAt(1).performClick();
        assertEquals("S02", text(odd, R.id.kucun_hao));
        odd.findViewById(R.id.shoudongshuru2).performClick();
        scan(odd, "ODD-0001");
        assertEquals(1, counted.getChildCount());
        assertEquals("ODD-0001", text(counted.getChildAt(0), R.id.pd_sp_text1));
        assertEquals("S02", text(counted.getChildAt(0), R.id.pd_sp_text4));
    }

    @Test
    public void stocktakingRefusesEmptyOrShortCodesAndShowsServerErrors() throws Exception {
        // No replies are registered, so every request in this test that needs one gets status 500.
        PD_SaoMiaoCangKu ck = start(PD_SaoMiaoCangKu.class, null).get();
        // An empty warehouse code is refused before any request is sent.
        ck.findViewById(R.id.shuru_anniu).performClick();
        assertEquals("仓库条码内容不能为空！", toast());
        assertNull(server.call("app_wahGetStkDepot"));
        ck.findViewById(R.id.saomiaocangku).performClick();
        confirm();
        scan(ck, "CK01");
        // The unanswered lookup shows the server error toast and adds no row.
        TestServer.await(() -> "服务器异常".equals(toast()));
        assertEquals(0, ((LinearLayout) ck.findViewById(R.id.kucun_tiaoma_list)).getChildCount());
        // A save reply whose message is not the success text is shown as a toast, and the screen
        // stays open.
        server.reply("app_wahCheckEnterSave", "{\"respMessage\":\"盘点已停止\"}");
        ck.findViewById(R.id.pandiantijiao).performClick();
        TestServer.await(() -> "盘点已停止".equals(toast()));
        assertFalse(ck.isFinishing());

        XJ_PD_ShangPian xj = start(XJ_PD_ShangPian.class, new Intent().putExtra("Depot", "CK01")).get();
        xj.findViewById(R.id.shuru_anniu).performClick();
        assertEquals("条码内容不能为空！", toast());
        ((EditText) xj.findViewById(R.id.shuru_zi)).setText("123");
        xj.findViewById(R.id.shuru_anniu).performClick();
        // "123" is refused as a wrong length before any lookup, and no row is added.
        assertEquals("条码数据长度有误,请重新扫描！", toast());
        assertEquals(0, ((LinearLayout) xj.findViewById(R.id.shangpin_tiaoma_list)).getChildCount());

        TiaoMa_SaoMiao_Activity tm = start(TiaoMa_SaoMiao_Activity.class, null).get();
        tm.findViewById(R.id.qianming).performClick();
        assertEquals("条码数据不能为空！", toast());
        // Signing with no counted data is refused, and the signature screen is not started.
        assertNull(shadowOf(tm).getNextStartedActivity());
    }

    @Test
    public void stocktakingAfterAnUpdateFromTheFirstDatabaseVersionListsTheScannedWarehouse() throws Exception {
        // db_sm as version 1 left it: every table but the three stocktaking ones that onUpgrade adds.
        SQLiteDatabase v1 = RuntimeEnvironment.getApplication().openOrCreateDatabase("db_sm", Context.MODE_PRIVATE, null);
        // Each entry is a table name followed by its column list, passed unchanged to CREATE
        // TABLE.
        for (String table : new String[]{
                "smyi_information(DocCode, DocNo primary key, Title, ReadAddress, SendName, SendTime, AuName, VerFlag, CusVen, IfSystemDoc, TrnQty, TrafficCompany, IfPrint)",
                "smer_information(DocNo, StkNo, StkName, Spec, Unit, DepotName, BarCode, SeqNo primary key, StkBarCode, TrnQty)",
                "smsan_information(CreateDate, SeqNo, EndQty, InOutQty, Memo2, Memo1, BarCode, StkNo)",
                "Image_LianLuoDan(imgPath, imgName primary key, imgSize, XuHao)",
                "Image_Shigong_information(saveDir, imgName primary key, imageType, typeNo, address, orderNo, timer)",
                "Photos_information(name primary key, path, date, location)",
                "lunpan_pandian_cangku_information(DocNo, XuHao, KuCun_ID, ShouDong, KuCunBianHao, KuWeiBianHao, TiaoMa, Zong_ShuLiang, ShuLiang)"}) {
            v1.execSQL("CREATE TABLE " + table);
        }
        // Version 1 makes the app's database helper see an older database when the screen first
        // opens it.
        v1.setVersion(1);
        v1.close();
        server.reply("app_wahGetStkDepot", DEPOTS);
        PD_SaoMiaoCangKu ck = start(PD_SaoMiaoCangKu.class, null).get();
        ck.findViewById(R.id.saomiaocangku).performClick();
        confirm();
        // The warehouse row can only be stored if the stocktaking tables exist after the upgrade.
        scan(ck, "CK01");
        final LinearLayout rows = ck.findViewById(R.id.kucun_tiaoma_list);
        TestServer.await(() -> rows.getChildCount() == 1);
        assertEquals("CK01", text(rows.getChildAt(0), R.id.pd_ck_text1));
        assertEquals("一号仓", text(rows.getChildAt(0), R.id.pd_ck_text11));
    }

    @Test
    public void wheelStocktakingScansTheListedLinesAndSavesThem() throws Exception {
        // Two wheel documents; the first, LP001, is opened below.
        server.reply("appLPListGet", "{\"respMessage\":\"成功\",\"respResult\":[{\"DocNo\":\"LP001\",\"CatalogName\":\"电器\",\"StkNo\":\"S01\","
                + "\"Depot\":\"CK01\",\"SendDate\":\"2026-12-01\"},{\"DocNo\":\"LP002\",\"CatalogName\":\"家具\",\"StkNo\":\"S09\",\"Depot\":\"CK02\","
                + "\"SendDate\":\"2026-12-02\"}]}");
        server.reply("appLPDetailGet", "{\"respMessage\":\"成功\",\"respResult\":[{\"SeqNo\":\"1\",\"BarID\":\"B01\",\"Depot\":\"CK01\",\"StkNo\":\"S01\","
                + "\"StkName\":\"电视\",\"EndQty\":\"5\"},{\"SeqNo\":\"2\",\"BarID\":\"B02\",\"Depot\":\"CK02\",\"StkNo\":\"S02\",\"StkName\":\"冰箱\",\"EndQty\":\"3\"}]}");
        // appLPStkNoGet lists only S01.
        server.reply("appLPStkNoGet", "{\"respMessage\":\"成功\",\"respResult\":[{\"StkNo\":\"S01\"}]}").reply("appLPSave", SAVED);
        LunPan_PD_Activity list = start(LunPan_PD_Activity.class, null).get();
        final LinearLayout docs = list.findViewById(R.id.lunpan_liebiao);
        TestServer.await(() -> docs.getChildCount() == 2);
        assertEquals("0001", server.call("appLPListGet").get("strStaffNo"));
        assertEquals("LP002", text(docs.getChildAt(1), R.id.lp_danhao));
        docs.getChildAt(0).performClick();
        final LunPan_PD2_Activity pd = next(list, LunPan_PD2_Activity.class);
        final LinearLayout lines = pd.findViewById(R.id.biaodan_xianshikuang);
        TestServer.await(() -> lines.getChildCount() == 2);
        // The detail request posts the opened document's number as strDocNo.
        assertEquals("LP001", server.call("appLPDetailGet").get("strDocNo"));

        pd.findViewById(R.id.cangku_sm).performClick();
        scan(pd, "CK01");
        assertEquals("CK01", text(pd, R.id.cangku_zi));
        // The first scan shows "1"; the second raises the same chip to "2.0" instead of adding a
        // chip.
        for (final String count : new String[]{"1", "2.0"}) {
            pd.findViewById(R.id.tiaoma_sm).performClick();
            // The code lands on the first line, the one with BarID B01, in warehouse CK01.
            scan(pd, "B01-0001");
            TestServer.await(() -> {
                LinearLayout chips = lines.getChildAt(0).findViewById(R.id.tiaoma_kuang);
                return chips.getChildCount() == 1 && count.equals(text(chips.getChildAt(0), R.id.lpsp5));
            });
        }
        View chip = ((LinearLayout) lines.getChildAt(0).findViewById(R.id.tiaoma_kuang)).getChildAt(0);
        chip.findViewById(R.id.xiugai_shuliang1).performClick();
        chip.findViewById(R.id.shuliang_queren).performClick();
        // Confirming an empty quantity is refused with a toast.
        assertEquals("请输入正确的数量！", toast());
        chip.findViewById(R.id.xiugai_shuliang1).performClick();
        ((EditText) chip.findViewById(R.id.shuru_shuliang)).setText("5");
        chip.findViewById(R.id.shuliang_queren).performClick();
        // The chip is read again after the edit because the list is redrawn.
        chip = ((LinearLayout) lines.getChildAt(0).findViewById(R.id.tiaoma_kuang)).getChildAt(0);
        assertEquals("5.0", text(chip, R.id.lpsp5));
        // The confirm button stays hidden until a line with no scans is selected.
        assertFalse(pd.findViewById(R.id.queren).isShown());
        lines.getChildAt(1).findViewById(R.id.wuwu_kuang).performClick();
        assertTrue(pd.findViewById(R.id.queren).isShown());
        // The confirmed empty line is saved with an empty BarCode and Qty 0.
        pd.findViewById(R.id.queren).performClick();
        pd.findViewById(R.id.baocun).performClick();
        TestServer.await(pd::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("<dataM DocNo='LP001' StaffNo='0001' /><dataD SeqNo='1' Depot='CK01' StkNo='S01' BarCode='B01-0001' Qty='5.0' />"
                + "<dataD SeqNo='2' Depot='CK02' StkNo='S02' BarCode='' Qty='0' />", server.call("appLPSave").get("strXml"));
    }

    @Test
    public void wheelStocktakingNeedsTheRightDepotAndEveryLineHandled() throws Exception {
        start(LunPan_PD_Activity.class, null);
        // appLPListGet has no reply, so the list screen shows the server error toast.
        TestServer.await(() -> "服务器异常".equals(toast()));
        server.reply("appLPDetailGet", "{\"respMessage\":\"成功\",\"respResult\":[{\"SeqNo\":\"1\",\"BarID\":\"B01\",\"Depot\":\"CK01\",\"StkNo\":\"S01\","
                + "\"StkName\":\"电视\",\"EndQty\":\"5\"},{\"SeqNo\":\"2\",\"BarID\":\"B02\",\"Depot\":\"CK02\",\"StkNo\":\"S02\",\"StkName\":\"冰箱\",\"EndQty\":\"3\"}]}");
        // The entity extra hands the document straight to the detail screen, without going through
        // the list.
        LunPan_GetShuJu doc = new LunPan_GetShuJu();
        doc.setDocNo("LP001");
        final LunPan_PD2_Activity pd = start(LunPan_PD2_Activity.class, new Intent().putExtra("entity", doc)).get();
        TestServer.await(() -> ((LinearLayout) pd.findViewById(R.id.biaodan_xianshikuang)).getChildCount() == 2);
        pd.findViewById(R.id.tiaoma_sm).performClick();
        // A barcode scan is refused until a warehouse has been scanned, and no scanner is started.
        assertEquals("请先扫描仓库！", toast());
        assertNull(shadowOf(pd).getNextStartedActivity());
        pd.findViewById(R.id.cangku_sm).performClick();
        scan(pd, "CK09");
        // CK09 is in neither line's Depot, so it is rejected and the warehouse field stays empty.
        assertEquals("扫描仓库有误请重新扫描！", toast());
        assertEquals("", text(pd, R.id.cangku_zi));
        pd.findViewById(R.id.baocun).performClick();
        // Saving with an unconfirmed line is refused, the toast names that line's stock number,
        // and nothing is posted.
        assertEquals("S01库存数量为空，请手动确认！", toast());
        assertFalse(pd.isFinishing());
        assertNull(server.call("appLPSave"));
    }

    @Test
    public void aWheelStocktakeATransferAndARequisitionWarehousePickerOpenWithNoRows() throws Exception {
        // A successful reply with an empty result list.
        String empty = "{\"respMessage\":\"成功\",\"respResult\":[]}";
        server.reply("appLPDetailGet", empty).reply("new_sysGetDocType_APP", empty).reply("new_appsysGetQueryCondition", empty);
        LunPan_GetShuJu doc = new LunPan_GetShuJu();
        doc.setDocNo("LP001");
        LunPan_PD2_Activity pd = start(LunPan_PD2_Activity.class, new Intent().putExtra("entity", doc)).get();
        List_YiKu yk = start(List_YiKu.class, null).get();
        LingYong_Activity ly = start(LingYong_Activity.class, null).get();
        ly.findViewById(R.id.anniu1).performClick();
        LingYong_CangKuXuanZe_Activity pick = next(ly, LingYong_CangKuXuanZe_Activity.class);
        // Waits until all three screens have sent their requests; settle then waits until the
        // replies are handled.
        TestServer.await(() -> server.call("appLPDetailGet") != null && server.call("new_sysGetDocType_APP") != null
                && server.call("new_appsysGetQueryCondition") != null);
        settle();
        assertEquals(0, ((LinearLayout) pd.findViewById(R.id.biaodan_xianshikuang)).getChildCount());
        assertEquals(0, ((LinearLayout) yk.findViewById(R.id.bjxq_8_kuang2)).getChildCount());
        assertEquals(0, ((LinearLayout) pick.findViewById(R.id.xuanze_kuang)).getChildCount());
        // No dialog belonging to the picker is still showing, so its loading dialog was closed on
        // the empty result. The cast is needed because a dialog's context wraps the activity.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && ((ContextWrapper) d.getContext()).getBaseContext() == pick));
    }

    @Test
    public void productionScanCountsEachCodeAndSavesThem() throws Exception {
        server.reply("new_wahInvoiceSave_APP", SAVED);
        final List_ShengChanSaoMiao sc = start(List_ShengChanSaoMiao.class, null).get();
        // A100 is scanned twice and B200 once.
        for (String code : new String[]{"A100", "B200", "A100"}) {
            sc.findViewById(R.id.saomiao_anniu).performClick();
            scan(sc, code);
        }
        sc.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(sc::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("token-0001", server.call("new_wahInvoiceSave_APP").get("strAccessToken"));
        // Entries appear in order of first scan as sequence, code and count, joined by "/", so
        // A100 is counted 2 and B200 1.
        assertEquals("1,A100,2/2,B200,1", server.call("new_wahInvoiceSave_APP").get("strXml"));
    }

    @Test
    public void savesShowServerErrorsAndKeepTheScreen() throws Exception {
        final List_ShengChanSaoMiao sc = start(List_ShengChanSaoMiao.class, null).get();
        sc.findViewById(R.id.saomiao_anniu).performClick();
        scan(sc, "A100");
        sc.findViewById(R.id.baocun_anniu).performClick();
        // The save has no reply, so the server error toast is shown and the screen stays open.
        TestServer.await(() -> "服务器异常".equals(toast()));
        assertFalse(sc.isFinishing());

        CaptureActivity_ak ak = start(CaptureActivity_ak.class, new Intent().putExtra("strType", "1")).get();
        // A reply whose message is not the success text is shown as a toast, and the scan screen
        // stays open.
        server.reply("carScanning", "{\"respMessage\":\"单号不存在\"}");
        ak.findViewById(R.id.saomiao_anniu).performClick();
        scan(ak, "CK-0009");
        TestServer.await(() -> "单号不存在".equals(toast()));
        assertFalse(ak.isFinishing());
    }

    @Test
    public void transferScansBothWarehousesAndTheGoodsAndSavesThem() throws Exception {
        server.reply("new_sysGetDocType_APP", "{\"respMessage\":\"成功\",\"respResult\":[{\"SeqNo\":\"1\",\"ItemName\":\"成品调出\"},"
                + "{\"SeqNo\":\"2\",\"ItemName\":\"成品调入\"}]}");
        // The warehouses allowed for the kind come as one comma-wrapped list; a scanned warehouse
        // must appear in it.
        server.reply("PD_appwahGetStkDepot", "{\"respMessage\":\"成功\",\"respResult\":[{\"Depot\":\",CK01,CK02,\"}]}");
        server.reply("PD_wahGetStkDepot", GOODS).reply("new_TurnDepotEdit_APP", SAVED);
        final List_YiKu yk = start(List_YiKu.class, null).get();
        final LinearLayout kinds = yk.findViewById(R.id.bjxq_8_kuang2);
        TestServer.await(() -> kinds.getChildCount() == 2);
        // The kinds are requested with strDocCode "24".
        assertEquals("24", server.call("new_sysGetDocType_APP").get("strDocCode"));
        assertFalse(kinds.isShown());
        // The kind list is hidden until a kind button is pressed. The same list is used for the
        // outgoing kind (xuanze) and then the incoming kind (xuanze2).
        yk.findViewById(R.id.xuanze).performClick();
        assertTrue(kinds.isShown());
        kinds.getChildAt(0).performClick();
        yk.findViewById(R.id.xuanze2).performClick();
        kinds.getChildAt(1).performClick();
        yk.findViewById(R.id.sm_anniu).performClick();
        scan(yk, "CK01");
        TestServer.await(() -> "CK01".equals(text(yk, R.id.tm_zi1)));
        // The warehouse check posts the chosen outgoing kind as strSearch.
        assertEquals("成品调出", server.call("PD_appwahGetStkDepot").get("strSearch"));
        yk.findViewById(R.id.sm_anniu2).performClick();
        scan(yk, "CK02");
        TestServer.await(() -> "CK02".equals(text(yk, R.id.tm_zi3)));

        // The goods button is pressed only once; the second scan still finds a scanner open, so
        // the screen reopens it after each code.
        yk.findViewById(R.id.sm_anniu3).performClick();
        final LinearLayout goods = yk.findViewById(R.id.shangpin_kuang);
        for (final String count : new String[]{"1", "2"}) {
            scan(yk, "6901234567892");
            TestServer.await(() -> goods.getChildCount() == 1 && count.equals(text(goods.getChildAt(0), R.id.text2)));
        }
        // The goods lookup posts the outgoing warehouse as strDepot.
        assertEquals("CK01", server.call("PD_wahGetStkDepot").get("strDepot"));
        yk.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(yk::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("CK01", server.call("new_TurnDepotEdit_APP").get("strDepot"));
        assertEquals("CK02", server.call("new_TurnDepotEdit_APP").get("strAimDepot"));
        assertEquals("1~~~S01~~~2~~~7", server.call("new_TurnDepotEdit_APP").get("strStkNo"));
        assertEquals("成品调出", server.call("new_TurnDepotEdit_APP").get("strDocType"));
        assertEquals("成品调入", server.call("new_TurnDepotEdit_APP").get("strDBDocType"));
    }

    @Test
    public void transferRefusesScansBeforeTheKindAndUnknownWarehouses() throws Exception {
        server.reply("new_sysGetDocType_APP", "{\"respMessage\":\"成功\",\"respResult\":[{\"SeqNo\":\"1\",\"ItemName\":\"成品调出\"}]}");
        server.reply("PD_appwahGetStkDepot", "{\"respMessage\":\"成功\",\"respResult\":[{\"Depot\":\",CK01,CK02,\"}]}");
        final List_YiKu yk = start(List_YiKu.class, null).get();
        final LinearLayout kinds = yk.findViewById(R.id.bjxq_8_kuang2);
        TestServer.await(() -> kinds.getChildCount() == 1);
        yk.findViewById(R.id.sm_anniu).performClick();
        // Neither warehouse can be scanned before its kind is chosen, and no scanner is started.
        assertEquals("请先选择调出类别！", toast());
        yk.findViewById(R.id.sm_anniu2).performClick();
        assertEquals("请先选择调入类别！", toast());
        assertNull(shadowOf(yk).getNextStartedActivity());
        yk.findViewById(R.id.xuanze).performClick();
        kinds.getChildAt(0).performClick();
        yk.findViewById(R.id.sm_anniu).performClick();
        scan(yk, "CK0");
        // CK0 is not in the allowed list, so it is refused and the outgoing warehouse stays empty.
        TestServer.await(() -> "没有此仓库".equals(toast()));
        assertEquals("", text(yk, R.id.tm_zi1));
        yk.findViewById(R.id.baocun_anniu).performClick();
        // Saving with no goods is refused before any request is sent.
        assertEquals("商品条码为空，请增加商品条码!", toast());
        assertNull(server.call("new_TurnDepotEdit_APP"));

        yk.findViewById(R.id.sm_anniu).performClick();
        scan(yk, "CK01");
        TestServer.await(() -> "CK01".equals(text(yk, R.id.tm_zi1)));
        yk.findViewById(R.id.xuanze2).performClick();
        kinds.getChildAt(0).performClick();
        yk.findViewById(R.id.sm_anniu2).performClick();
        scan(yk, "CK02");
        TestServer.await(() -> "CK02".equals(text(yk, R.id.tm_zi3)));
        // Placeholders in order: stock, barcode, stock number and Seq.
        String stock = "{\"respMessage\":\"成功\",\"respResult\":[{\"EndQty\":\"%s\",\"BarCode\":\"%s\",\"StkNo\":\"%s\",\"Seq\":\"%s\"}]}";
        final LinearLayout goods = yk.findViewById(R.id.shangpin_kuang);
        yk.findViewById(R.id.sm_anniu3).performClick();
        for (String code : new String[]{"6901234567892", "6901234567892", "6909999999990", "6901234567892"}) {
            // A code ending in 2 maps to S01 with stock 2 and Seq 7; the other maps to S02 with
            // stock 5 and Seq 8. Each reply is set before its scan.
            server.reply("PD_wahGetStkDepot", code.endsWith("2") ? String.format(stock, "2", code, "S01", "7") : String.format(stock, "5", code, "S02", "8"));
            scan(yk, code);
            settle();
        }
        // The third scan of the first code would pass its stock of 2, so it is refused: there are
        // still two rows and the count stays 2.
        assertEquals(2, goods.getChildCount());
        assertEquals("2", text(goods.getChildAt(0), R.id.text2));
        // After that refused scan, no new scanner is open.
        assertNull(shadowOf(yk).getNextStartedActivityForResult());
        assertFalse(goods.getChildAt(0).findViewById(R.id.shuruzi).isShown());
        goods.getChildAt(0).findViewById(R.id.text2).performClick();
        ((EditText) goods.getChildAt(0).findViewById(R.id.shuruzi)).setText("3");
        goods.getChildAt(0).findViewById(R.id.querenzi).performClick();
        // A typed quantity of 3 is over the line's total of 2, so it is refused and the count
        // stays 2.
        assertEquals("输入数量不能大于总数量！", toast());
        server.reply("new_TurnDepotEdit_APP", SAVED);
        yk.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(yk::isFinishing);
        // Lines are joined by "!!!"; the second is S02 with count 1 and Seq 8.
        assertEquals("1~~~S01~~~2~~~7!!!2~~~S02~~~1~~~8", server.call("new_TurnDepotEdit_APP").get("strStkNo"));
    }

    @Test
    public void scannedDocumentOpensItsScanScreen() throws Exception {
        final XJ_SaoMiaoChuRuKu_Activity xj = start(XJ_SaoMiaoChuRuKu_Activity.class, null).get();
        xj.findViewById(R.id.saomiao_anniu).performClick();
        scan(xj, "DB0001");
        // The document lookup has no reply, so the screen shows the server error toast and nothing
        // is started.
        TestServer.await(() -> "服务器异常".equals(toast()));
        assertNull(shadowOf(xj).getNextStartedActivity());
        // A reply with an empty result still sends the request for DB0009 but opens no scan
        // screen.
        server.reply("PD_appGrdViewGetNew", "{\"respMessage\":\"无数据\",\"respResult\":[]}");
        xj.findViewById(R.id.saomiao_anniu).performClick();
        scan(xj, "DB0009");
        TestServer.await(() -> "DB0009".equals(server.call("PD_appGrdViewGetNew").get("strDocNo")));
        settle();
        assertNull(shadowOf(xj).getNextStartedActivity());
        // A one-line result opens anpu_SaoMiaoChuKu_ZhuYe2 with the document number as an extra
        // and shows that number on the screen.
        server.reply("PD_appGrdViewGetNew", "{\"respMessage\":\"成功\",\"respResult\":[{\"AllTrnQty\":\"3\",\"TrafficCompany\":\"\",\"TrafficDocNo\":\"\","
                + "\"DocNo\":\"DB0001\",\"StkNo\":\"S01\",\"StkName\":\"电视\",\"Spec\":\"\",\"DepotName\":\"一号仓\",\"TrnQty\":\"3\",\"SeqNo\":\"1\","
                + "\"StkBarCode\":\"\",\"MINCreateDate\":\"\",\"DocCode\":\"DB\",\"RKBarCode\":\"\",\"IfNew\":\"1\"}]}");
        xj.findViewById(R.id.saomiao_anniu).performClick();
        scan(xj, "DB0001");
        TestServer.await(() -> shadowOf(xj).peekNextStartedActivity() != null);
        Intent open = shadowOf(xj).getNextStartedActivity();
        assertEquals(anpu_SaoMiaoChuKu_ZhuYe2.class.getName(), open.getComponent().getClassName());
        assertEquals("DB0001", open.getStringExtra("PanDuanLaoXinDanJu_DanJuHao"));
        assertEquals("DB0001", server.call("PD_appGrdViewGetNew").get("strDocNo"));
        assertEquals("DB0001", text(xj, R.id.bfy_1));
    }

    /**
     * respResult1's Table holds the warehouses as a JSON string inside the JSON. The quotes are
     * escaped twice: once for Java, once for the embedded string.
     */
    private static final String DEPOT_QUERY = "{\"respMessage\":\"成功\",\"respResult\":[{\"QueryNo\":\"12\"}],\"respResult1\":[{\"Table\":"
            + "\"[{\\\"Depot\\\":\\\"CK01\\\",\\\"DepotName\\\":\\\"一号仓\\\"},{\\\"Depot\\\":\\\"CK02\\\",\\\"DepotName\\\":\\\"二号仓\\\"}]\"}]}";

    @Test
    public void requisitionScansCodesInAWarehouseAndSavesThem() throws Exception {
        server.reply("new_appsysGetQueryCondition", DEPOT_QUERY).reply("new_wahDispendSave_APP", SAVED);
        server.reply("new_wahBarCodeStatStkGet_APP", "{\"respMessage\":\"成功\",\"respResult\":[{\"StkNo\":\"S01\",\"StkName\":\"电视\",\"TrnQty\":\"5\"}]}");
        final LingYong_Activity ly = start(LingYong_Activity.class, null).get();
        ly.findViewById(R.id.anniu1).performClick();
        final LingYong_CangKuXuanZe_Activity pick = next(ly, LingYong_CangKuXuanZe_Activity.class);
        final LinearLayout depots = pick.findViewById(R.id.xuanze_kuang);
        TestServer.await(() -> depots.getChildCount() == 2);
        assertEquals("二号仓", text(depots.getChildAt(1), R.id.zi1));
        depots.getChildAt(1).performClick();
        // The result is handed back as if the picker had returned; the intent built here only
        // names the request.
        shadowOf(ly).receiveResult(new Intent(ly, LingYong_CangKuXuanZe_Activity.class), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        LinearLayout warehouses = ly.findViewById(R.id.shoushu_kuang2);
        assertEquals("CK02", text(warehouses.getChildAt(0), R.id.ck_zi));

        // The row's button opens the code screen with a plain start, carrying the chosen
        // warehouse.
        warehouses.getChildAt(0).findViewById(R.id.tiaomasaomiaoanniu).performClick();
        Intent open = shadowOf(ly).getNextStartedActivity();
        LingYong_TiaoMaSaoMiao_Activity tm = start(LingYong_TiaoMaSaoMiao_Activity.class, open).get();
        final LinearLayout codes = tm.findViewById(R.id.tiaoma_kuang);
        // The first scan is made without pressing a button, so this screen opens a scanner by
        // itself when it starts.
        scan(tm, "TM0001");
        TestServer.await(() -> codes.getChildCount() == 1);
        tm.findViewById(R.id.tiaoma_saomiao_anniu).performClick();
        scan(tm, "TM0001");
        // A second scan of TM0001 raises its count to "2.0" instead of adding a row.
        TestServer.await(() -> "2.0".equals(text(codes.getChildAt(0), R.id.sl_zi)));
        tm.findViewById(R.id.tiaoma_saomiao_anniu).performClick();
        scan(tm, "TM0002");
        TestServer.await(() -> codes.getChildCount() == 2);
        // Each lookup posts the code as strBarCoder.
        assertEquals("TM0002", server.call("new_wahBarCodeStatStkGet_APP").get("strBarCoder"));
        tm.findViewById(R.id.bj_fanhui).performClick();
        // Returning the code screen's result lists both codes under the CK02 row.
        shadowOf(ly).receiveResult(open, shadowOf(tm).getResultCode(), shadowOf(tm).getResultIntent());
        LinearLayout shown = ((LinearLayout) ly.findViewById(R.id.shoushu_kuang2)).getChildAt(0).findViewById(R.id.yisaotiaoma_kuang);
        assertEquals(2, shown.getChildCount());
        assertEquals("TM0001", text(shown.getChildAt(0), R.id.tiaoma));
        assertEquals("2.0", text(shown.getChildAt(0), R.id.shuliang));

        ly.findViewById(R.id.lingyongtiaomabaocun_anniu).performClick();
        TestServer.await(ly::isFinishing);
        assertEquals("领用成功！", toast());
        // There is one DataD per code in Seqno order. Both use CK02 and S01 from the lookup, with
        // TrnQty 2.0 and 1.
        assertEquals("<root><DataD Seqno='1' Depot='CK02' TrnQty='2.0' StkNo='S01' StaffNo='0001'></DataD>"
                + "<DataD Seqno='2' Depot='CK02' TrnQty='1' StkNo='S01' StaffNo='0001'></DataD></root>",
                server.call("new_wahDispendSave_APP").get("strXml"));
    }

    @Test
    public void requisitionRefusesUnknownWarehousesAndScansBeyondStock() throws Exception {
        final LingYong_Activity ly = start(LingYong_Activity.class, null).get();
        ly.findViewById(R.id.lingyongtiaomabaocun_anniu).performClick();
        // Saving with nothing scanned is refused with a toast.
        assertEquals("请扫描条码", toast());
        // The warehouse field stays hidden until anniu3 shows it and its confirm button.
        assertFalse(ly.findViewById(R.id.cangku_zi).isShown());
        ly.findViewById(R.id.anniu3).performClick();
        assertTrue(ly.findViewById(R.id.queren1).isShown());
        ly.findViewById(R.id.queren1).performClick();
        assertEquals("仓库不能为空！", toast());
        // An empty result marks a typed warehouse as wrong; the search is sent as a LIKE clause
        // without a leading space.
        server.reply("new_appsysGetQueryCondition", "{\"respMessage\":\"成功\",\"respResult\":[]}");
        ((EditText) ly.findViewById(R.id.cangku_zi)).setText("CK9");
        ly.findViewById(R.id.queren1).performClick();
        TestServer.await(() -> "仓库有误请重新扫描或输入！".equals(toast()));
        assertEquals("a.Depot like '%CK9%'", server.call("new_appsysGetQueryCondition").get("strSearch"));
        assertEquals(0, ((LinearLayout) ly.findViewById(R.id.shoushu_kuang2)).getChildCount());
        assertNull(server.call("new_wahDispendSave_APP"));

        // Two stock lines for the same code, each with TrnQty 1, so the screen asks which one to
        // use.
        server.reply("new_wahBarCodeStatStkGet_APP", "{\"respMessage\":\"成功\",\"respResult\":[{\"StkNo\":\"S01\",\"StkName\":\"电视\",\"TrnQty\":\"1\"},"
                + "{\"StkNo\":\"S02\",\"StkName\":\"冰箱\",\"TrnQty\":\"1\"}]}");
        LingYong_TiaoMaSaoMiao_Activity tm = start(LingYong_TiaoMaSaoMiao_Activity.class, new Intent().putExtra("CangKu", "CK01")).get();
        final LinearLayout stock = tm.findViewById(R.id.kucun_kuang);
        final LinearLayout codes = tm.findViewById(R.id.tiaoma_kuang);
        // Only the first scan opens by itself; the second needs the scan button. Both pick S02,
        // and the second would pass S02's stock of 1.
        for (int i = 0; i < 2; i++) {
            if (i > 0) {
                tm.findViewById(R.id.tiaoma_saomiao_anniu).performClick();
            }
            scan(tm, "TM0001");
            TestServer.await(() -> stock.getChildCount() == 2 && stock.getVisibility() == View.VISIBLE);
            assertEquals("冰箱", text(stock.getChildAt(1), R.id.kucun_zi3));
            stock.getChildAt(1).findViewById(R.id.kucunxuanze_anniu).performClick();
        }
        // The over-stock pick is refused, so there is one code row with count 1.
        assertEquals("已扫数量不能大于库存总数量", toast());
        assertEquals(1, codes.getChildCount());
        assertEquals("1", text(codes.getChildAt(0), R.id.sl_zi));
        tm.findViewById(R.id.bj_fanhui).performClick();
        // The back button returns the chosen stock number as FH4.
        assertEquals("S02", shadowOf(tm).getResultIntent().getStringExtra("FH4"));
    }

    /**
     * A screen this tall leaves room to lay out both choices, and the check below needs them with
     * a height above 0.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void warehouseScanPostsTheCapturedCodeWithItsKind() throws Exception {
        server.reply("carScanning", "{\"respMessage\":\"成功\"}");
        W_ShuiGuan2 menu = start(W_ShuiGuan2.class, null).get();
        menu.findViewById(R.id.cangkusaomiao).performClick();
        CangKuSaoMiaoActivity depot = next(menu, CangKuSaoMiaoActivity.class);
        // Lets posted layout work finish before the choices are measured.
        shadowOf(Looper.getMainLooper()).idle();
        for (String caption : new String[]{"配货扫描", "装箱扫描"}) {
            // Each caption is found by its text; its parent is the clickable choice.
            View choice = (View) TestServer.findText(depot.getWindow().getDecorView(), caption).getParent();
            assertTrue(caption, choice.isShown() && choice.getHeight() > 0);
        }
        ((View) TestServer.findText(depot.getWindow().getDecorView(), "装箱扫描").getParent()).performClick();
        final CaptureActivity_ak ak = next(depot, CaptureActivity_ak.class);
        assertEquals("装箱扫描", text(ak, R.id.title));
        ak.findViewById(R.id.saomiao_anniu).performClick();
        scan(ak, "ZX-0001");
        TestServer.await(ak::isFinishing);
        assertEquals("成功", toast());
        assertEquals("0001", server.call("carScanning").get("strStaffNo"));
        // The packing choice posts strType "4", with the scanned code as strMemo and the logged-in
        // staff number; the success reply closes the screen.
        assertEquals("4", server.call("carScanning").get("strType"));
        assertEquals("ZX-0001", server.call("carScanning").get("strMemo"));
    }
}
