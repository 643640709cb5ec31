/*
 * Drives the app's scanning screens end to end under Robolectric against a TestServer that answers
 * each named request with a canned JSON reply and records the parameters of calls it gets. Each
 * test sets its replies first, then starts a screen, clicks views, and feeds camera results or
 * handheld scans. Robolectric only records the intents a screen starts, so the tests start each
 * next screen themselves and hand its result back with receiveResult. Helpers keep the shadow's
 * two started-activity queues in step, wait on TestServer.await for asynchronous requests, and
 * build the document, line and waybill JSON the replies carry.
 */
package com.zlw.yingsoft.newsfly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lvrenyang.io.BTPrinting;
import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.AppTestRunner;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.TestServer;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Every test gets a fresh logged-in TestServer, so replies and recorded calls from one test never
 * reach the next.
 */
@RunWith(AppTestRunner.class)
public class ScanTest {
    /**
     * Set up anew before each test. reply(name, json) fixes what a request gets, and call(name)
     * gives the parameters of that request, or null if it was never made.
     */
    private TestServer server;

    /**
     * Logging in first gives the session the staff number "0001" and token "token-0001" that later
     * assertions expect in the posted parameters.
     */
    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        server.login(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The document always carries DocCode "01". Tests that need a stock-in document rewrite that
     * pair to "05" with a string replace on the whole reply.
     */
    private static String doc(String no, String qty) {
        return "{\"DocCode\":\"01\",\"DocNo\":\"" + no + "\",\"Title\":\"销售出库\",\"ReadAddress\":\"\",\"SendName\":\"李四\","
                + "\"SendTime\":\"2026-12-10\",\"AuName\":\"王五\",\"VerFlag\":\"1\",\"CusVen\":\"甲公司\",\"IfSystemDoc\":\"1\","
                + "\"TrnQty\":\"" + qty + "\",\"TrafficCompany\":\"顺丰\",\"TrafficDocNo\":\"\"}";
    }

    /**
     * Gives two documents, CK01 with quantity 3.0 and CK02 with 5.0. chooseFirstDocument waits for
     * exactly these two rows.
     */
    private static String docs() {
        return "{\"respMessage\":\"成功\",\"respResult\":[" + doc("CK01", "3.0") + "," + doc("CK02", "5.0") + "]}";
    }

    /** A line of a document; bars is the barcode list the app matches scans against. */
    private static String line(String stk, String qty, String seq, String bars) {
        // AllTrnQty is fixed at "3", DocNo at CK01 and RKBarCode empty. stocked and the tests fill
        // in or replace these fields later with String.replace on this exact text.
        return "{\"AllTrnQty\":\"3\",\"TrafficCompany\":\"顺丰\",\"TrafficDocNo\":\"\",\"DocNo\":\"CK01\",\"StkNo\":\"" + stk
                + "\",\"StkName\":\"螺丝" + stk + "\",\"Spec\":\"M4\",\"DepotName\":\"一号库\",\"TrnQty\":\"" + qty
                + "\",\"SeqNo\":\"" + seq + "\",\"StkBarCode\":\"\",\"MINCreateDate\":\"\",\"DocCode\":\"01\",\"RKBarCode\":\"\","
                + "\"IfNew\":\"1\",\"DocType\":\"1\",\"TypeMemo\":\"出库\",\"BarCode\":\"" + bars + "\"}";
    }

    /**
     * Targets the given screen in the test application's context, with no extras.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        // setup() runs create, start and resume, so the screen has laid out its views and sent its
        // first requests before the caller looks at it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Forgets the screens started so far. */
    private static void forget(Activity a) {
        // The loop condition pops one entry from the plain started queue, and the body pops one
        // from the for-result queue. An intent started for a result sits in both, so the two
        // queues drain together.
        while (shadowOf(a).getNextStartedActivity() != null) {
            shadowOf(a).getNextStartedActivityForResult();
        }
    }

    private static void click(Activity a, View v) {
        // Clearing earlier starts first means nextForResult after the click sees only what this
        // click opened.
        forget(a);
        v.performClick();
    }

    /** The intent of the screen the activity started last for a result. */
    private static Intent nextForResult(Activity a) {
        // The plain queue is popped first so it stays aligned with the for-result queue. If
        // nothing was started for a result, the .intent access throws a NullPointerException.
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** Clicks a button that opens the camera scanner and hands back the code as the scanner does. */
    private static void scan(Activity a, View button, String code) throws Exception {
        click(a, button);
        Intent scanner = nextForResult(a);
        // Fails fast if the button opened some screen other than the camera scanner.
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // Result code 66 with the code in the "TIAOMASHU" extra is how these scan buttons receive
        // a code. The calling screen treats it exactly as if the scanner had returned it.
        shadowOf(a).receiveResult(scanner, 66, new Intent().putExtra("TIAOMASHU", code));
        // The condition is already true, so this call only lets await run its own processing once
        // before the next step.
        TestServer.await(() -> true);
    }

    /** Hands the result a picked screen set back to the screen that started it. */
    private static void back(Activity caller, Intent started, Activity picked) throws Exception {
        // Passes on whatever code and intent the picked screen set with setResult, including none,
        // so the caller sees the same outcome the real return would give.
        shadowOf(caller).receiveResult(started, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        TestServer.await(() -> true);
    }

    /** Picks the first of the two documents the list screen shows and hands it back to the caller. */
    private static void chooseFirstDocument(Activity home) throws Exception {
        // Opens the document list for a result and starts it from the captured intent, as the app
        // would.
        click(home, home.findViewById(R.id.xz_y_anniu));
        Intent toList = nextForResult(home);
        Activity list = start(SaoMiaoChuKu_ZhuYe_Yi.class, toList);
        ViewGroup docRows = list.findViewById(R.id.biaodanyishuju_xianshikuang);
        // docs() gives two documents, so two rows mean the list request was answered and drawn.
        // Checking for CK02 shows both came through, then row 0 (CK01) is picked.
        TestServer.await(() -> docRows.getChildCount() == 2);
        assertNotNull(TestServer.findText(docRows, "CK02"));
        docRows.getChildAt(0).performClick();
        back(home, toList, list);
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so ids inside list rows and in the header are both found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aChosenDocumentIsScannedOutAndPosted() throws Exception {
        // Line S1 needs 2 and has barcodes A1 and A2, and line S2 needs 1 and has B1. Three scans
        // therefore match the total of 3 and posting is allowed.
        server.reply("appGrdDocGet", docs());
        server.reply("appGrdViewGet", "{\"respMessage\":\"成功\",\"respResult\":[" + line("S1", "2.0", "1", "A1,A2") + ","
                + line("S2", "1.0", "2", "B1") + "]}");
        server.reply("appSaveNew", "{\"respMessage\":\"过账成功\",\"respResult\":[]}");
        Activity home = start(SaoMiaoChuKu_ZhuYe.class, intent(SaoMiaoChuKu_ZhuYe.class));
        chooseFirstDocument(home);
        ViewGroup lines = home.findViewById(R.id.biaodanershuju_xianshikuang);
        TestServer.await(() -> lines.getChildCount() == 2);
        // The header shows the chosen document's number and total quantity once the lines have
        // loaded.
        assertEquals("CK01", text(home, R.id.bfy_1));
        assertEquals("3", text(home, R.id.zongshuliang));
        assertNotNull(TestServer.findText(lines, "螺丝S2"));

        View scanButton = home.findViewById(R.id.saomiao_anniu);
        scan(home, scanButton, "A1");
        scan(home, scanButton, "A2");
        scan(home, scanButton, "B1");
        // Each accepted scan adds 1 to the count, so A1, A2 and B1 give 3.0.
        assertEquals("3.0", text(home, R.id.saomiaoshuliang));
        home.findViewById(R.id.guozhang_anniu).performClick();
        // A posted document clears its header. Waiting on that ensures the appSaveNew reply has
        // been handled before the recorded call and the toast are read.
        TestServer.await(() -> text(home, R.id.bfy_1).isEmpty());
        Map<String, String> posted = server.call("appSaveNew");
        assertEquals("CK01", posted.get("strDocNo"));
        assertEquals("01", posted.get("strDocCode"));
        assertEquals("0001", posted.get("strStaffNo"));
        // The posted XML uses single-quoted attributes, and B1 is sent with its own quantity 1.0.
        assertTrue(posted.get("strXml"), posted.get("strXml").contains("barcode='B1' trnqty='1.0'"));
        assertEquals("过账成功", ShadowToast.getTextOfLatestToast());

        // A stock-in document whose line picker is left without a line still takes a scan.
        server.reply("appGrdDocGet", docs().replace("\"DocCode\":\"01\"", "\"DocCode\":\"05\""));
        // After a DocCode 05 document is chosen, the screen opens the line picker on its own, so
        // the test waits for that start instead of clicking.
        chooseFirstDocument(home);
        TestServer.await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent toLines = nextForResult(home);
        Activity picker = start(SaoMiaoChuKu_ZhuYe_ER.class, toLines);
        // reback_bdy leaves the picker without choosing a line. The later scan of A1 still counts
        // 1.0 from a fresh count.
        picker.findViewById(R.id.reback_bdy).performClick();
        back(home, toLines, picker);
        scan(home, scanButton, "A1");
        assertEquals("1.0", text(home, R.id.saomiaoshuliang));
    }

    @Test
    public void expressNumbersOfAStockInAreNotPostedWithTheNextDocument() throws Exception {
        // The document is a stock-in (DocCode 05), whose lines come from PD_appGrdViewGetNew with
        // empty barcode lists. appGrdViewGet serves the later stock-out pass.
        server.reply("appGrdDocGet", docs().replace("\"DocCode\":\"01\"", "\"DocCode\":\"05\""));
        server.reply("appGrdViewGet", "{\"respMessage\":\"成功\",\"respResult\":[" + line("S1", "2.0", "1", "A1,A2") + ","
                + line("S2", "1.0", "2", "B1") + "]}");
        server.reply("PD_appGrdViewGetNew", "{\"respMessage\":\"成功\",\"respResult\":[" + line("S1", "2.0", "1", "") + ","
                + line("S2", "1.0", "2", "") + "]}");
        server.reply("appSaveNew", "{\"respMessage\":\"过账成功\",\"respResult\":[]}");
        Activity home = start(SaoMiaoChuKu_ZhuYe.class, intent(SaoMiaoChuKu_ZhuYe.class));
        chooseFirstDocument(home);
        pickLine(home, 0);
        scan(home, home.findViewById(R.id.saomiao_anniu), "A1");
        scan(home, home.findViewById(R.id.saomiao_anniu), "A2");
        // rukukuang reopens the line picker so the next scan goes to the second line.
        click(home, home.findViewById(R.id.rukukuang));
        pickLine(home, 1);
        scan(home, home.findViewById(R.id.saomiao_anniu), "B1");
        // The express-number button also opens the camera scanner, so SF001 becomes the stock-in's
        // express number.
        scan(home, home.findViewById(R.id.saomiaokuaidi_anniu), "SF001");
        home.findViewById(R.id.ruku_anniu).performClick();
        // The appSaveNew check runs first, so the header check is reached only once the post was
        // made.
        TestServer.await(() -> server.call("appSaveNew") != null && text(home, R.id.bfy_1).isEmpty());

        server.reply("appGrdDocGet", docs());
        chooseFirstDocument(home);
        TestServer.await(() -> ((ViewGroup) home.findViewById(R.id.biaodanershuju_xianshikuang)).getChildCount() == 2);
        for (String code : new String[] {"A1", "A2", "B1"}) {
            scan(home, home.findViewById(R.id.saomiao_anniu), code);
        }
        home.findViewById(R.id.guozhang_anniu).performClick();
        // Waits for a post with DocCode 01, because call() still holds the stock-in post until the
        // stock-out one arrives.
        TestServer.await(() -> "01".equals(server.call("appSaveNew").get("strDocCode")));
        String xml = server.call("appSaveNew").get("strXml");
        // An empty TrafficDocNo shows that SF001 from the stock-in was dropped after that post and
        // not sent with this document.
        assertTrue(xml, xml.contains("TrafficDocNo=''"));
    }

    /** A stock-out line whose barcode list holds one code in one warehouse location, as the server gives it. */
    private static String outLine(String stk, String seq, String code) {
        // Builds one "~"-separated record: the code, the location name, "P" plus seq, a fixed
        // date, "1", two memo values and "K" plus seq. For seq "1" and code "A1" this gives a
        // record ending in "~m1~m2~K1".
        return line(stk, "1.0000", seq, code + "~一号库~P" + seq + "~2026-01-01~1~m1~m2~K" + seq);
    }

    /** The replies the stock-out scan screen loads: the lines, the warehouses, no scan kept aside. */
    private void replyStockOut(String lines) {
        // The depot list is comma-bounded (",K1,K2,"), and the barcode-log reply carries no rows,
        // which the screen takes as nothing kept from an earlier session.
        server.reply("PD_appGrdViewGetNew", "{\"respMessage\":\"成功\",\"respResult\":[" + lines + "]}");
        server.reply("PD_appwahGetStkDepot", "{\"respMessage\":\"成功\",\"respResult\":[{\"Depot\":\",K1,K2,\"}]}");
        server.reply("PD_appwahBarCodeLogGet", "{\"respMessage\":\"无数据\",\"respResult\":[]}");
    }

    /** Opens 扫描出入库 as the work space does for this user, chooses the first document and opens its scan. */
    private Activity openScanOfTheChosenDocument() throws Exception {
        // Both the line rows and the barcode-log request must be in, since the screen restores
        // kept scans from that log after the lines load.
        Activity scan = startScanOfTheChosenDocument();
        ViewGroup lines = scan.findViewById(R.id.biaodanershuju_xianshikuang);
        TestServer.await(() -> lines.getChildCount() == 2 && server.call("PD_appwahBarCodeLogGet") != null);
        TestServer.await(() -> true);
        return scan;
    }

    private Activity startScanOfTheChosenDocument() throws Exception {
        // The entry screen opens the document list, then starts the scan screen itself once it
        // gets the list's result.
        Activity entry = start(XJ_SaoMiaoChuRuKu_Activity.class, intent(XJ_SaoMiaoChuRuKu_Activity.class));
        click(entry, entry.findViewById(R.id.xz_y_anniu));
        Intent toList = nextForResult(entry);
        Activity list = start(anpu_SaoMiaoChuKu_ZhuYe_Yi.class, toList);
        ViewGroup docRows = list.findViewById(R.id.biaodanyishuju_xianshikuang);
        TestServer.await(() -> docRows.getChildCount() == 2);
        docRows.getChildAt(0).performClick();
        // Clears anything the entry started before the result, so the peek below sees only the
        // screen the result led to.
        forget(entry);
        back(entry, toList, list);
        TestServer.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Intent toScan = shadowOf(entry).getNextStartedActivity();
        // The scan screen gets the chosen document number in this extra. The later tests start it
        // directly with the same extra.
        assertEquals("CK01", toScan.getStringExtra("PanDuanLaoXinDanJu_DanJuHao"));
        assertEquals(anpu_SaoMiaoChuKu_ZhuYe2.class.getName(), toScan.getComponent().getClassName());
        return start(anpu_SaoMiaoChuKu_ZhuYe2.class, toScan);
    }

    @Test
    public void anUnfinishedScanIsKeptAndTakenUpAgain() throws Exception {
        server.reply("appGrdDocGet", docs());
        // Two stock-out lines, each holding a single code in its own location (K1 and K2).
        replyStockOut(outLine("S1", "1", "A1") + "," + outLine("S2", "2", "B1"));
        server.reply("PD_appSaveNewAP_ZC", "{\"respMessage\":\"保存成功\"}");
        Activity scan = openScanOfTheChosenDocument();
        assertEquals("CK01", text(scan, R.id.bfy_1));
        assertEquals("3", text(scan, R.id.zongshuliang));
        ViewGroup first = (ViewGroup) ((ViewGroup) scan.findViewById(R.id.biaodanershuju_xianshikuang)).getChildAt(0);
        // Each stock-out line must have its warehouse scanned on its own row button before a goods
        // barcode is accepted for it.
        scan(scan, first.findViewById(R.id.cangku_saomiao_anniu), "K1");
        scan(scan, scan.findViewById(R.id.saomiao_anniu), "A1");
        assertEquals("1.0", text(scan, R.id.saomiaoshuliang));
        // The keep button shows on this stock-out screen once something has been scanned. The
        // stock-in screen in emptyRequiredInputIsRefusedWithoutARequest shows it hidden.
        assertTrue(scan.findViewById(R.id.zancun_anniu).isShown());
        scan.findViewById(R.id.zancun_anniu).performClick();
        // A successful keep closes the screen, so finishing means the PD_appSaveNewAP_ZC reply was
        // handled.
        TestServer.await(scan::isFinishing);
        assertEquals("暂存成功！", ShadowToast.getTextOfLatestToast());
        Map<String, String> kept = server.call("PD_appSaveNewAP_ZC");
        assertEquals("CK01", kept.get("strDocNo"));
        // This screen writes double-quoted XML attributes and includes the scanned warehouse as
        // depot.
        assertTrue(kept.get("strXml"), kept.get("strXml").contains("barcode=\"A1\" trnqty=\"1.0\""));
        assertTrue(kept.get("strXml"), kept.get("strXml").contains("depot=\"K1\""));

        // The log now returns the kept A1 scan for CK01 in K1, so reopening the document should
        // restore it.
        server.reply("PD_appwahBarCodeLogGet", "{\"respMessage\":\"成功\",\"respResult\":[{\"DocNo\":\"CK01\",\"barcode\":\"A1\","
                + "\"DocCode\":\"01\",\"itemindex\":\"1\",\"seqno\":\"1\",\"depot\":\"K1\",\"trnqty\":\"1\",\"createdate\":\"一号库\","
                + "\"subseqno\":\"1\",\"memo1\":\"m1\",\"memo2\":\"m2\",\"StkNo\":\"S1\",\"YC\":\"\",\"Seq\":\"P1\",\"Property1\":\"\"}]}");
        server.reply("PD_appSaveNewAP", "{\"respMessage\":\"过账成功\",\"respResult\":[]}");
        Activity again = openScanOfTheChosenDocument();
        // The restored scan shows up as a count of 1.0 without any new scan, and the delete-kept
        // button appears.
        TestServer.await(() -> "1.0".equals(text(again, R.id.saomiaoshuliang)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.zancun_shanchu_anniu).getVisibility());
        again.findViewById(R.id.guozhang_anniu).performClick();
        TestServer.await(again::isFinishing);
        Map<String, String> posted = server.call("PD_appSaveNewAP");
        assertEquals("CK01", posted.get("strDocNo"));
        assertTrue(posted.get("strXml"), posted.get("strXml").contains("barcode=\"A1\" trnqty=\"1.0\""));
        assertEquals("过账成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plusOnTheScannedPagePassesOverALineWithNoStockBarcodes() throws Exception {
        server.reply("appGrdDocGet", docs());
        // Only S1 gets its own stock record, "A1~3" (code and quantity). S2 keeps an empty
        // RKBarCode, so the plus button has to skip that line when it looks for A1's limit.
        replyStockOut(outLine("S1", "1", "A1").replace("\"RKBarCode\":\"\"", "\"RKBarCode\":\"A1~3\"") + "," + outLine("S2", "2", "B1"));
        Activity scan = openScanOfTheChosenDocument();
        ViewGroup first = (ViewGroup) ((ViewGroup) scan.findViewById(R.id.biaodanershuju_xianshikuang)).getChildAt(0);
        scan(scan, first.findViewById(R.id.cangku_saomiao_anniu), "K1");
        scan(scan, scan.findViewById(R.id.saomiao_anniu), "A1");
        click(scan, scan.findViewById(R.id.yisaokuang));
        Activity scanned = start(SaoMiao_JiaJian.class, nextForResult(scan));
        scanned.findViewById(R.id.jia).performClick();
        // 1.0 plus one gives 2.0, allowed because A1's recorded quantity is 3.
        assertEquals("2.0", text(scanned, R.id.sl_text));
    }

    /** Picks a line of the stock-in document on the line list the scan screen opened last. */
    private static void pickLine(Activity scan, int line) throws Exception {
        // Waits until the screen has opened the line picker, which it does by itself after loading
        // a stock-in document or after rukukuang.
        TestServer.await(() -> shadowOf(scan).peekNextStartedActivityForResult() != null);
        Intent toLines = nextForResult(scan);
        Activity lines = start(SaoMiaoChuKu_ZhuYe_ER.class, toLines);
        ViewGroup rows = lines.findViewById(R.id.biaodanyishuju_xianshikuang);
        TestServer.await(() -> rows.getChildCount() == 2);
        rows.getChildAt(line).performClick();
        back(scan, toLines, lines);
        // The picked line can send a request of its own, so the test waits for it before the next
        // scan.
        settle();
    }

    /** Runs the main looper until no request is left on its way. */
    private static void settle() throws Exception {
        // Polls until no thread has a frame from NewSender, the request class, so no request is in
        // flight.
        TestServer.await(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> java.util.Arrays.stream(stack)
                .anyMatch(f -> f.getClassName().startsWith("com.zlw.yingsoft.newsfly.request.NewSender"))));
        // Runs the callbacks the finished requests posted to the main thread, which await alone
        // may not do.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the scanned page from the 已扫 box. */
    private static ViewGroup scannedRows(Activity scan) {
        click(scan, scan.findViewById(R.id.yisaokuang));
        // Rows appear in scan order on SaoMiao_JiaJian, so row indexes below follow the order of
        // the scans.
        return start(SaoMiao_JiaJian.class, nextForResult(scan)).findViewById(R.id.biaodansanshuju_xianshikuang);
    }

    /** Types a count on the scanned row at the place given and confirms it; gives the count the row then shows. */
    private static String typeCount(ViewGroup rows, int row, String count) {
        // Tapping the count opens the row's input field, and the confirm button applies what was
        // typed. A refused count leaves sl_text unchanged.
        rows.getChildAt(row).findViewById(R.id.sl_text).performClick();
        ((EditText) rows.getChildAt(row).findViewById(R.id.shuru_shuliangzi)).setText(count);
        rows.getChildAt(row).findViewById(R.id.quren_shuliang_anniu).performClick();
        return text(rows.getChildAt(row), R.id.sl_text);
    }

    private static void assertRefused(ViewGroup rows, int row, String count, String shown) {
        // Clears the last toast first, so one left from an earlier step cannot satisfy the check.
        ShadowToast.reset();
        assertEquals(shown, typeCount(rows, row, count));
        assertEquals("输入数量不能大于条码数量！", ShadowToast.getTextOfLatestToast());
    }

    /** The line with its own barcodes and their quantities ("code~qty~seq" records separated by "|||"). */
    private static String stocked(String line, String records) {
        // Only a line whose RKBarCode is still empty changes. Records follow "code~qty~seq" and
        // are joined by "|||", e.g. "A1~3|||A2~3".
        return line.replace("\"RKBarCode\":\"\"", "\"RKBarCode\":\"" + records + "\"");
    }

    @Test
    public void aTypedCountIsCheckedAgainstItsBarcodeOnEveryLine() throws Exception {
        server.reply("appGrdDocGet", docs());
        String k1 = "~一号库~P1~2026-01-01~1~m1~m2~K1";
        // S1 needs 2 from A1 and A2 (3 each, both in K1), and S2 needs B1 (2, in K2). Each line
        // gets its warehouse scanned on its own row before B1, A1 and A2 are scanned.
        replyStockOut(stocked(line("S1", "2.0", "1", "A1" + k1 + "|||A2" + k1), "A1~3|||A2~3") + ","
                + stocked(outLine("S2", "2", "B1"), "B1~2"));
        Activity out = openScanOfTheChosenDocument();
        ViewGroup lines = out.findViewById(R.id.biaodanershuju_xianshikuang);
        scan(out, lines.getChildAt(0).findViewById(R.id.cangku_saomiao_anniu), "K1");
        scan(out, lines.getChildAt(1).findViewById(R.id.cangku_saomiao_anniu), "K2");
        for (String code : new String[] {"B1", "A1", "A2"}) {
            scan(out, out.findViewById(R.id.saomiao_anniu), code);
        }
        ViewGroup rows = scannedRows(out);
        // The third row stands beyond the document's two lines; the first row's barcode is on line 1.
        assertEquals("A2", text(rows.getChildAt(2), R.id.tm_text));
        // A2's record allows 3, so typing 4 is refused and the row stays at 1.0.
        assertRefused(rows, 2, "4", "1.0");
        // Row 0 is B1 with a limit of 2, so 3 is refused.
        assertRefused(rows, 0, "3", "1.0");
        // An empty input is taken as zero and accepted.
        assertEquals("0.0", typeCount(rows, 1, ""));

        // String.replace changes every "出库" in the joined text, so both lines become stock-in
        // lines.
        replyStockOut((stocked(line("S1", "5.0", "1", ""), "LS-001~5~1|||LS-002~5~2") + ","
                + stocked(line("S2", "3.0", "2", ""), "LM-001~3~1")).replace("\"TypeMemo\":\"出库\"", "\"TypeMemo\":\"入库\""));
        Activity in = startScanOfTheChosenDocument();
        pickLine(in, 0);
        // Stock-in scans its warehouse once through cangkusaomiao_anniu on the screen, not through
        // a button on each row.
        scan(in, in.findViewById(R.id.cangkusaomiao_anniu), "K1");
        scan(in, in.findViewById(R.id.saomiao_anniu), "LS-001");
        scan(in, in.findViewById(R.id.saomiao_anniu), "LS-002");
        click(in, in.findViewById(R.id.rukukuang));
        pickLine(in, 1);
        scan(in, in.findViewById(R.id.saomiao_anniu), "LM-001");
        rows = scannedRows(in);
        assertEquals("LM-001", text(rows.getChildAt(2), R.id.tm_text));
        // Row 0's seq field shows empty, even though the LS-001 record has seq 1.
        assertEquals("", text(rows.getChildAt(0), R.id.seq_zi));
        assertRefused(rows, 0, "6", "1.0");
        // 5 equals LS-001's recorded quantity of 5, so it is accepted, while 6 was not.
        assertEquals("5.0", typeCount(rows, 0, "5"));
        // LM-001 is row 2 and allows 3, so 9 is refused.
        assertRefused(rows, 2, "9", "1.0");
    }

    /** Types the extra info into the first scanned row's field a key at a time; the field keeps the focus and the keys. */
    private static void assertTypedExtra(ViewGroup rows) {
        // Appends instead of setText so the edit runs like typing. The focus check between the
        // keys fails if the first key makes the list rebuild the field.
        EditText field = rows.getChildAt(0).findViewById(R.id.fujiaxinxi);
        String was = field.getText().toString();
        field.requestFocus();
        field.append("m");
        assertSame(field, rows.findFocus());
        field.append("3");
        assertEquals(was + "m3", text(rows.getChildAt(0), R.id.fujiaxinxi));
    }

    @Test
    public void extraInfoIsTypedOnAScannedRowWithoutLosingTheField() throws Exception {
        server.reply("appGrdDocGet", docs());
        replyStockOut(outLine("S1", "1", "A1") + "," + outLine("S2", "2", "B1"));
        Activity out = openScanOfTheChosenDocument();
        ViewGroup first = (ViewGroup) ((ViewGroup) out.findViewById(R.id.biaodanershuju_xianshikuang)).getChildAt(0);
        scan(out, first.findViewById(R.id.cangku_saomiao_anniu), "K1");
        scan(out, out.findViewById(R.id.saomiao_anniu), "A1");
        // A stock-out scan needs the warehouse first, then the code, before a row exists to type
        // on.
        assertTypedExtra(scannedRows(out));

        // Only S1 gets a record (LS-001~5~1). The replace turns both lines into stock-in lines.
        replyStockOut((stocked(line("S1", "5.0", "1", ""), "LS-001~5~1") + "," + line("S2", "3.0", "2", ""))
                .replace("\"TypeMemo\":\"出库\"", "\"TypeMemo\":\"入库\""));
        Activity in = startScanOfTheChosenDocument();
        pickLine(in, 0);
        scan(in, in.findViewById(R.id.cangkusaomiao_anniu), "K1");
        scan(in, in.findViewById(R.id.saomiao_anniu), "LS-001");
        assertTypedExtra(scannedRows(in));
    }

    @Test
    public void theMobileTerminalCountsHandheldScansAndPostsWithTheExpressNumbers() throws Exception {
        server.reply("appGrdDocGet", docs());
        // Both lines come with empty barcode lists, yet the handheld scans of A1 and B1 below are
        // counted.
        server.reply("PD_appGrdViewGetNew", "{\"respMessage\":\"成功\",\"respResult\":[" + line("S1", "2.0", "1", "") + ","
                + line("S2", "1.0", "2", "") + "]}");
        server.reply("appSaveNew", "{\"respMessage\":\"过账成功\",\"respResult\":[]}");
        ActivityController<YiDongZhongDuan_Yi> terminal = Robolectric.buildActivity(YiDongZhongDuan_Yi.class,
                intent(YiDongZhongDuan_Yi.class)).setup();
        Activity home = terminal.get();
        chooseFirstDocument(home);
        ViewGroup lines = home.findViewById(R.id.biaodanershuju_xianshikuang);
        TestServer.await(() -> lines.getChildCount() == 2);
        assertEquals("CK01", text(home, R.id.bfy_1));
        // Each BarcodeManager.scan hands a code to the app as a handheld scan, without a scanner
        // screen or result.
        BarcodeManager.scan("A1");
        BarcodeManager.scan("A1");
        BarcodeManager.scan("B1");
        // Scanning A1 twice counts twice, so the total is 3.0.
        assertEquals("3.0", text(home, R.id.saomiaoshuliang));

        click(home, home.findViewById(R.id.saomiaokuaidi_anniu));
        Intent toExpress = nextForResult(home);
        // The terminal is paused and stopped before the express screen resumes, then restarted
        // before its result comes back. This follows the lifecycle Android gives the two screens.
        terminal.pause().stop();
        ActivityController<YIDongZhongDuan_KuaiDiDanHao> expressScreen = Robolectric.buildActivity(YIDongZhongDuan_KuaiDiDanHao.class, toExpress).setup();
        Activity express = expressScreen.get();
        View confirm = express.findViewById(R.id.saomiaokuaidi_anniu);
        BarcodeManager.scan("SF001");
        BarcodeManager.scan("SF002");
        // Each handheld scan on the express screen adds one row to chanchu_kd.
        assertEquals(2, ((ViewGroup) express.findViewById(R.id.chanchu_kd)).getChildCount());
        confirm.performClick();
        expressScreen.pause().stop().destroy();
        terminal.restart().resume();
        back(home, toExpress, express);
        home.findViewById(R.id.guozhang_anniu).performClick();
        TestServer.await(() -> server.call("appSaveNew") != null && text(home, R.id.bfy_1).isEmpty());
        String xml = server.call("appSaveNew").get("strXml");
        // The two A1 scans are sent as one entry with quantity 2.0.
        assertTrue(xml, xml.contains("barcode='A1' trnqty='2.0'"));
        // The express numbers are joined with a comma and sent with the document's carrier.
        assertTrue(xml, xml.contains("TrafficDocNo='SF001,SF002' TrafficCompany='顺丰'"));
        assertEquals("过账成功", ShadowToast.getTextOfLatestToast());

        // The same terminal then takes a stock-in (DocCode 05), picking a line before each run of
        // scans.
        server.reply("appGrdDocGet", docs().replace("\"DocCode\":\"01\"", "\"DocCode\":\"05\""));
        chooseFirstDocument(home);
        pickLine(home, 0);
        BarcodeManager.scan("A1");
        BarcodeManager.scan("A2");
        click(home, home.findViewById(R.id.rukukuang));
        pickLine(home, 1);
        BarcodeManager.scan("B1");
        home.findViewById(R.id.ruku_anniu).performClick();
        // The stock-in button shows a wait toast at once, before the reply arrives.
        assertEquals("入库中请稍等", ShadowToast.getTextOfLatestToast());
        // Waits for the DocCode 05 post, since call() still holds the earlier stock-out post until
        // then.
        TestServer.await(() -> "05".equals(server.call("appSaveNew").get("strDocCode")));
        xml = server.call("appSaveNew").get("strXml");
        assertTrue(xml, xml.contains("barcode='A2' trnqty='1.0'") && xml.contains("StkNo='S2'"));
        // The controller is destroyed at the end because the test built it by hand.
        terminal.pause().stop().destroy();
    }

    /** An express waybill of the document, with every field the waybill requests read. */
    private static String waybill(String mark, String order, String receiver) {
        // Mark, OrderCode and ReceiverName vary per waybill. Datoubi, IfPrint, SeqNo, the carrier,
        // route label and Pdfinfo are fixed.
        StringBuilder b = new StringBuilder("{\"DocNo\":\"CK01\",\"Mark\":\"" + mark + "\",\"OrderCode\":\"" + order
                + "\",\"ReceiverName\":\"" + receiver + "\",\"Datoubi\":\"021\",\"IfPrint\":\"0\",\"SeqNo\":\"1\","
                + "\"TrafficCompany\":\"顺丰快递\",\"destRouteLabel\":\"R1\",\"Pdfinfo\":\"\"");
        for (String k : ("SenderName SenderCompany SenderPhone SenderMobile SenderProv SenderCity SenderCounty SenderAddress "
                + "SenderZipcode ReceiverCompany ReceiverPhone ReceiverMobile ReceiverProv ReceiverCity ReceiverCounty ReceiverAddress "
                + "ReceiverZipcode ItemName ItemQuantity ItemRemark Starttime Endtime Weight Size Quantity Price Freight Premium "
                + "PackCharges OtherCharges OrderSum CollectMoneytype CollectSum Remark").split(" ")) {
            // Each further key gets its own name in lower case as value, e.g. SenderCity becomes
            // "sendercity". Every field the form reads then has a value.
            b.append(",\"").append(k).append("\":\"").append(k.toLowerCase()).append('"');
        }
        return b.append('}').toString();
    }

    private static String waybills() {
        // Two waybills, A with order SO1 and B with order SO2. The form fills from the first, and
        // printing uses both.
        return "{\"respMessage\":\"成功\",\"respResult\":[" + waybill("A", "SO1", "李四") + "," + waybill("B", "SO2", "王五") + "]}";
    }

    @Test
    public void aWaybillFilledFromTheDocumentIsSaved() throws Exception {
        server.reply("appGetBase", waybills());
        // A reply with Success "true" and a LogisticCode. The form returns that code to its
        // caller.
        server.reply("AppwahOutStockDKuaiDiSaveNew", "{\"Success\":\"true\",\"message\":\"true\",\"LogisticCode\":\"SF1001\"}");
        Activity form = start(anpu_SaoMiao_ZengJiaMoBan.class, intent(anpu_SaoMiao_ZengJiaMoBan.class)
                .putExtra("YI_3", "CK01"));
        // The form requests waybill data for the YI_3 document on start. The receiver-name field
        // filling up shows the reply was applied.
        TestServer.await(() -> "李四".equals(text(form, R.id.neirong8)));
        assertEquals("CK01", server.call("appGetBase").get("strDocNo"));
        assertEquals("SO1", text(form, R.id.neirong0));
        assertEquals("顺丰快递", text(form, R.id.kuaidigongsi_zi));
        ((EditText) form.findViewById(R.id.neirong12)).setText("1");
        form.findViewById(R.id.mobanshengcheng_anniu).performClick();
        TestServer.await(form::isFinishing);
        Map<String, String> saved = server.call("AppwahOutStockDKuaiDiSaveNew");
        assertEquals("SF", saved.get("expressno"));
        // The saved data is JSON holding the form's fields, with the receiver grouped under
        // "Receiver".
        assertTrue(saved.get("data"), saved.get("data").contains("\"Quantity\":\"1\","));
        assertTrue(saved.get("data"), saved.get("data").contains("\"Receiver\":{\"Name\":\"李四\""));
        // Result code 7, with the LogisticCode from the reply put in XMOBanHao.
        assertEquals(7, shadowOf(form).getResultCode());
        assertEquals("SF1001", shadowOf(form).getResultIntent().getStringExtra("XMOBanHao"));
    }

    @Test
    public void tappingTheReceiverAreaOpensTheAreaList() throws Exception {
        server.reply("appGetBase", waybills());
        Activity form = start(anpu_SaoMiao_ZengJiaMoBan.class, intent(anpu_SaoMiao_ZengJiaMoBan.class)
                .putExtra("YI_3", "CK01"));
        TestServer.await(() -> "李四".equals(text(form, R.id.neirong8)));
        // The receiver's city and district fields refuse a tap until a province is chosen.
        for (int field : new int[] {R.id.neirong5, R.id.neirong6}) {
            ShadowToast.reset();
            form.findViewById(field).performClick();
            assertEquals("请先选择省！", ShadowToast.getTextOfLatestToast());
        }
        // Tapping the province field shows the area panel in place of the generate button and
        // requests the area list with address "0".
        form.findViewById(R.id.neirong4).performClick();
        assertTrue(form.findViewById(R.id.shengshiqu_kuang).isShown());
        assertFalse(form.findViewById(R.id.mobanshengcheng_anniu).isShown());
        TestServer.await(() -> server.call("appGetArea") != null);
        assertEquals("0", server.call("appGetArea").get("address"));
    }

    /** Opens the waybill form of document CK01 filled from its first waybill. */
    private Activity openWaybill() throws Exception {
        server.reply("appGetBase", waybills());
        Activity form = start(anpu_SaoMiao_ZengJiaMoBan.class, intent(anpu_SaoMiao_ZengJiaMoBan.class).putExtra("YI_3", "CK01"));
        TestServer.await(() -> "李四".equals(text(form, R.id.neirong8)));
        return form;
    }

    @Test
    public void tappingTheSenderAreaOpensTheAreaList() throws Exception {
        Activity form = openWaybill();
        // The sender's city field needs a province first, and the district field needs both
        // province and city first.
        form.findViewById(R.id.shi1).performClick();
        assertEquals("请先选择省！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.qu1).performClick();
        assertEquals("请先选择省市！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.sheng1).performClick();
        assertTrue(form.findViewById(R.id.shengshiqu_kuang).isShown());
        assertFalse(form.findViewById(R.id.mobanshengcheng_anniu).isShown());
        TestServer.await(() -> server.call("appGetArea") != null);
        assertEquals("0", server.call("appGetArea").get("address"));
    }

    /** Saves the form against the reply given and waits until the reply is handled. */
    private void saveWaybill(Activity form, String reply) throws Exception {
        server.reply("AppwahOutStockDKuaiDiSaveNew", reply);
        ShadowToast.reset();
        form.findViewById(R.id.mobanshengcheng_anniu).performClick();
        // The pause gives the request thread time to start. Without it, settle could find no
        // NewSender frame and return before the request began.
        Thread.sleep(100);
        settle();
    }

    @Test
    public void aWaybillSaveThatFailsIsShownAsFailed() throws Exception {
        Activity form = openWaybill();
        // A failed save shows the server's message as a toast.
        saveWaybill(form, "{\"Success\":\"false\",\"message\":\"单号已存在\"}");
        assertEquals("单号已存在", ShadowToast.getTextOfLatestToast());
        // A reply without Success is shown as 数据错误!.
        saveWaybill(form, "{\"LogisticCode\":\"SF1001\"}");
        assertEquals("数据错误!", ShadowToast.getTextOfLatestToast());
        // Success "false" without a message also leaves the form open.
        saveWaybill(form, "{\"Success\":\"false\"}");
        assertFalse(form.isFinishing());
    }

    @Test
    public void quotesAndBackslashesTypedIntoTheWaybillAreSentAsTyped() throws Exception {
        server.reply("AppwahOutStockDKuaiDiSaveNew", "{\"Success\":\"true\",\"message\":\"true\",\"LogisticCode\":\"SF1001\"}");
        Activity form = openWaybill();
        ((EditText) form.findViewById(R.id.neirong8)).setText("李\"四");
        ((EditText) form.findViewById(R.id.neirong7)).setText("世纪大道1号\\B座");
        form.findViewById(R.id.mobanshengcheng_anniu).performClick();
        TestServer.await(form::isFinishing);
        JSONObject receiver = new JSONObject(server.call("AppwahOutStockDKuaiDiSaveNew").get("data")).getJSONObject("Receiver");
        assertEquals("李\"四", receiver.getString("Name"));
        assertEquals("世纪大道1号\\B座", receiver.getString("Address"));
    }

    @Test
    public void theWaybillsOfACheckedTemplateArePrintedOnTheLabelPrinter() throws Exception {
        server.reply("appGrdDocGet", docs());
        replyStockOut(outLine("S1", "1", "A1") + "," + outLine("S2", "2", "B1"));
        server.reply("appsysClientPrintGetInfoApp", "{\"respMessage\":\"成功\",\"respResult\":[{\"TempletName\":\"顺丰面单\","
                + "\"TempletValue\":\"T1\",\"Version\":\"1\"},{\"TempletName\":\"出库单\",\"TempletValue\":\"T2\",\"Version\":\"1\"}]}");
        server.reply("appwahOutStockD_KuaiDiGet", waybills());
        // The scan screen is started directly with the document number in the extra the entry
        // screen would pass.
        Activity scan = start(anpu_SaoMiaoChuKu_ZhuYe2.class, intent(anpu_SaoMiaoChuKu_ZhuYe2.class)
                .putExtra("PanDuanLaoXinDanJu_DanJuHao", "CK01"));
        TestServer.await(() -> "CK01".equals(text(scan, R.id.bfy_1)));
        scan.findViewById(R.id.moban_anniu).performClick();
        ViewGroup templates = scan.findViewById(R.id.dayin_xialakuang2);
        TestServer.await(() -> templates.getChildCount() == 2);
        // The template request carries the DocCode "01" of the loaded lines.
        assertEquals("01", server.call("appsysClientPrintGetInfoApp").get("strDocCode"));
        ((CheckBox) templates.getChildAt(0).findViewById(R.id.cem_gxk)).setChecked(true);
        click(scan, scan.findViewById(R.id.lanya_dayin_anniu));
        TestServer.await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent toPrint = shadowOf(scan).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), toPrint.getComponent().getClassName());
        assertEquals("CK01", server.call("appwahOutStockD_KuaiDiGet").get("strDocNo"));
        // LYMB4 carries the receiver names of both waybills joined by a comma, in reply order.
        assertEquals("李四,王五", toPrint.getStringExtra("LYMB4"));

        Activity print = start(Activity_Main.class, toPrint);
        // The print screen announces the document and the number of waybills passed to it.
        assertEquals("单据号：CK01  共2张面单", text(print, R.id.dayin_xinxi));
        ((EditText) print.findViewById(R.id.dayin_dizhi)).setText("00:11:22:33:44:55");
        // BTPrinting.sent() returns every byte recorded so far, so its length before printing
        // marks where this print's bytes begin.
        int before = BTPrinting.sent().length;
        print.findViewById(R.id.dayin_anniu).performClick();
        assertEquals("打印完成，共2张", ShadowToast.getTextOfLatestToast());
        // ISO-8859-1 maps each byte to one char, so an ASCII order code in the output shows up as
        // the same text.
        String sent = new String(BTPrinting.sent(), before, BTPrinting.sent().length - before, "ISO-8859-1");
        assertTrue(sent.contains("SO1") && sent.contains("SO2"));
    }

    /** Takes a photo with the camera app that 拍照 opens. */
    private static void takePhoto(Activity ship) {
        // Registers an activity for ACTION_IMAGE_CAPTURE so the package manager finds a camera app
        // when the screen looks for one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(ship.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(ship, ship.findViewById(R.id.fahuo_paizhao));
        // A RESULT_OK with a small bitmap in "data" takes the form of a camera thumbnail result,
        // and the screen adds it as a photo.
        shadowOf(ship).receiveResult(nextForResult(ship), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theShippingScanSendsTheDocumentNumberWithItsPhotos() throws Exception {
        server.reply("new_sysfahuo_APP", "{\"respMessage\":\"保存成功\"}");
        Activity ship = start(FaHuoSaoMiao_Activity.class, intent(FaHuoSaoMiao_Activity.class));
        // A handheld scan fills the shipping number field.
        BarcodeManager.scan("FH0001");
        assertEquals("FH0001", text(ship, R.id.fahuo_danhao));
        takePhoto(ship);
        takePhoto(ship);
        assertEquals(2, ((ViewGroup) ship.findViewById(R.id.fahuo_tupian)).getChildCount());
        ship.findViewById(R.id.fahuo_tijiao).performClick();
        TestServer.await(ship::isFinishing);
        Map<String, String> sent = server.call("new_sysfahuo_APP");
        assertEquals("FH0001", sent.get("strDocNo"));
        assertEquals("0001", sent.get("strStaffNo"));
        // strFileValue holds one part per photo, separated by "|".
        assertEquals(2, sent.get("strFileValue").split("\\|").length);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTicketCheckComparesTwoScansAtATime() throws Exception {
        // ShadowMediaPlayer needs media info for every sound it is given. This provider answers
        // any source with a 500 ms duration and no preparation delay, so the sounds the check
        // plays can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Activity check = start(PiaoHuoJianYan_Activity.class, intent(PiaoHuoJianYan_Activity.class));
        View scanButton = check.findViewById(R.id.sm_anniu);
        scan(check, scanButton, "P100");
        scan(check, scanButton, "P100");
        // Two equal scans in a row give a toast and no dialog.
        assertEquals("条码相等", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        scan(check, scanButton, "P200");
        // The third scan starts a new pair, so it fills text1 and clears text2.
        assertEquals("P200", text(check, R.id.text1));
        assertEquals("", text(check, R.id.text2));
        scan(check, scanButton, "P300");
        assertEquals("P300", text(check, R.id.text2));
        // A differing second scan of a pair raises a dialog instead of a toast.
        assertNotNull(TestServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "条码不相等！"));
    }

    @Test
    public void theBarcodeScanListKeepsScannedAndTypedWarehousesAndSubmitsThem() throws Exception {
        server.reply("app_wahGetStkDepot", "{\"respMessage\":\"成功\",\"respResult\":[{\"Depot\":\"K2\",\"DepotName\":\"二号库\"}]}");
        server.reply("app_wahCheckEnterSave", "{\"respMessage\":\"保存成功\",\"respResult\":[]}");
        Activity list = start(TiaoMa_SaoMiao_Activity.class, intent(TiaoMa_SaoMiao_Activity.class));
        click(list, list.findViewById(R.id.saomiaocangku));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.await(() -> true);
        Intent toScanner = nextForResult(list);
        Activity scanner = start(MiNiSaoMiaoQing.class, toScanner);
        BarcodeManager.scan("K1");
        back(list, toScanner, scanner);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> true);
        // The manual input field stays hidden until saomiaocangku2 is tapped.
        assertFalse(list.findViewById(R.id.endt_neirong).isShown());
        list.findViewById(R.id.saomiaocangku2).performClick();
        assertTrue(list.findViewById(R.id.endt_neirong).isShown());
        ((EditText) list.findViewById(R.id.endt_neirong)).setText("K2");
        list.findViewById(R.id.shoushu_queren_anniu).performClick();
        ViewGroup rows = list.findViewById(R.id.kucun_tiaoma_list);
        // Two rows: K1 scanned and K2 typed. The typed warehouse is looked up with strNo, and its
        // row shows the name from the reply.
        TestServer.await(() -> rows.getChildCount() == 2);
        assertEquals("K2", server.call("app_wahGetStkDepot").get("strNo"));
        assertNotNull(TestServer.findText(rows, "K1"));
        assertNotNull(TestServer.findText(rows, "二号库"));
        list.findViewById(R.id.pandiantijiao).performClick();
        // A successful submit empties the list.
        TestServer.await(() -> rows.getChildCount() == 0);
        assertEquals("0001", server.call("app_wahCheckEnterSave").get("strStaffNo"));
        assertEquals("盘点提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTransferPickerReturnsTheWarehouseChosen() throws Exception {
        server.reply("new_SearchQueryNoGet_APP", "{\"respMessage\":\"成功\",\"respResult\":[{\"Depot\":\"K1\"},{\"Depot\":\"K2\"}]}");
        Activity picker = start(SaoMiaoChuRuKu_DiaoBoDan_CangKu_FDJ.class, intent(SaoMiaoChuRuKu_DiaoBoDan_CangKu_FDJ.class).putExtra("DOCTYPE", "DB"));
        ViewGroup rows = picker.findViewById(R.id.lianluodan_list);
        TestServer.await(() -> rows.getChildCount() == 2);
        // The search is built from the DOCTYPE extra, and the request carries the login token.
        assertTrue(server.call("new_SearchQueryNoGet_APP").get("strSearch").startsWith("b.CatalogNo='DB'"));
        assertEquals("token-0001", server.call("new_SearchQueryNoGet_APP").get("strAccessToken"));
        rows.getChildAt(1).performClick();
        // Picking a row sets result code 4444 with the row's warehouse in KD_ID and closes the
        // picker.
        assertEquals(4444, shadowOf(picker).getResultCode());
        assertEquals("K2", shadowOf(picker).getResultIntent().getStringExtra("KD_ID"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void scansThatBreakTheRulesAreRefused() throws Exception {
        server.reply("appGrdDocGet", docs());
        // A1 is given a stock record of 1, so a second A1 would exceed it.
        server.reply("appGrdViewGet", "{\"respMessage\":\"成功\",\"respResult\":[" + line("S1", "2.0", "1", "A1,A2")
                .replace("\"RKBarCode\":\"\"", "\"RKBarCode\":\"A1~1\"") + "," + line("S2", "1.0", "2", "B1") + "]}");
        Activity home = start(SaoMiaoChuKu_ZhuYe.class, intent(SaoMiaoChuKu_ZhuYe.class));
        chooseFirstDocument(home);
        TestServer.await(() -> ((ViewGroup) home.findViewById(R.id.biaodanershuju_xianshikuang)).getChildCount() == 2);
        // X9 is on no line, so the scan is refused with a dialog.
        scan(home, home.findViewById(R.id.saomiao_anniu), "X9");
        assertNotNull(TestServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "条码已扫满或没有此条码！"));
        scan(home, home.findViewById(R.id.saomiao_anniu), "B1");
        scan(home, home.findViewById(R.id.saomiao_anniu), "A1");
        home.findViewById(R.id.guozhang_anniu).performClick();
        // Two scans against a total of 3 cannot be posted.
        assertEquals("总数量和扫描数量不相等。", ShadowToast.getTextOfLatestToast());
        click(home, home.findViewById(R.id.yisaokuang));
        Activity scanned = start(SaoMiao_JiaJian.class, nextForResult(home));
        // Rows follow scan order, B1 then A1, so row 1 is A1.
        ViewGroup second = (ViewGroup) ((ViewGroup) scanned.findViewById(R.id.biaodansanshuju_xianshikuang)).getChildAt(1);
        assertEquals("A1", text(second, R.id.tm_text));
        second.findViewById(R.id.jia).performClick();
        // Plus on A1 would make 2 against its stock of 1, so it is refused and the count stays
        // 1.0.
        assertEquals("扫描数量不能大于库存数量！", ShadowToast.getTextOfLatestToast());
        assertEquals("1.0", text(second, R.id.sl_text));

        replyStockOut(outLine("S1", "1", "A1"));
        Activity out = start(anpu_SaoMiaoChuKu_ZhuYe2.class, intent(anpu_SaoMiaoChuKu_ZhuYe2.class)
                .putExtra("PanDuanLaoXinDanJu_DanJuHao", "CK01"));
        TestServer.await(() -> "CK01".equals(text(out, R.id.bfy_1)));
        click(out, out.findViewById(R.id.saomiao_anniu));
        // Without a warehouse scan, the scan button shows a toast and opens no scanner.
        assertEquals("请先扫描仓库！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(out).getNextStartedActivity());
        // The pause gives any stray request time to arrive before the check that none was posted.
        Thread.sleep(200);
        assertNull(server.call("appSaveNew"));
    }

    @Test
    public void aLineWithNoCodesAndADocumentWithNoLinesOpenEmpty() throws Exception {
        String empty = "{\"respMessage\":\"成功\",\"respResult\":[]}";
        // reply returns the server, so calls can be chained.
        server.reply("appGrdDocGet", docs()).reply("appwahBarCodeStatGetNew", empty);
        server.reply("appGrdViewGet", "{\"respMessage\":\"成功\",\"respResult\":[" + line("S1", "2.0", "1", "A1") + "]}");
        Activity home = start(SaoMiaoChuKu_ZhuYe.class, intent(SaoMiaoChuKu_ZhuYe.class));
        chooseFirstDocument(home);
        ViewGroup lines = home.findViewById(R.id.biaodanershuju_xianshikuang);
        TestServer.await(() -> lines.getChildCount() == 1);
        // Tapping a line opens its barcode page, which requests the line's codes by strStkNo.
        click(home, lines.findViewById(R.id.dianji_kuang));
        Activity codes = start(SaoMiao_SanYeMian.class, nextForResult(home));
        TestServer.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("S1", server.call("appwahBarCodeStatGetNew").get("strStkNo"));
        assertEquals(0, ((ViewGroup) codes.findViewById(R.id.biaodansanshuju_xianshikuang)).getChildCount());
        // Choosing a document whose lines come back empty removes the previous line rows.
        server.reply("appGrdViewGet", empty);
        chooseFirstDocument(home);
        TestServer.await(() -> lines.getChildCount() == 0);

        replyStockOut(outLine("S1", "1", "A1") + "," + outLine("S2", "2", "B1"));
        Activity scan = openScanOfTheChosenDocument();
        // The next document's lines come back empty. The screen then shows the 成功请按从新扫描 toast and
        // clears its header and rows.
        server.reply("PD_appGrdViewGetNew", empty);
        click(scan, scan.findViewById(R.id.xz_y_anniu));
        Intent toList = nextForResult(scan);
        Activity list = start(anpu_SaoMiaoChuKu_ZhuYe_Yi.class, toList);
        ViewGroup docRows = list.findViewById(R.id.biaodanyishuju_xianshikuang);
        TestServer.await(() -> docRows.getChildCount() == 2);
        // Row 1 is CK02, so the line request asks for that document.
        docRows.getChildAt(1).performClick();
        back(scan, toList, list);
        TestServer.await(() -> "成功请按从新扫描".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CK02", server.call("PD_appGrdViewGetNew").get("strDocNo"));
        assertEquals("", text(scan, R.id.bfy_1));
        assertEquals(0, ((ViewGroup) scan.findViewById(R.id.biaodanershuju_xianshikuang)).getChildCount());
    }

    @Test
    public void emptyRequiredInputIsRefusedWithoutARequest() throws Exception {
        Activity ship = start(FaHuoSaoMiao_Activity.class, intent(FaHuoSaoMiao_Activity.class));
        ship.findViewById(R.id.fahuo_tijiao).performClick();
        assertEquals("请扫描单据号！", ShadowToast.getTextOfLatestToast());
        ((EditText) ship.findViewById(R.id.fahuo_danhao)).setText("FH0001");
        ship.findViewById(R.id.fahuo_tijiao).performClick();
        assertEquals("图片不能为空！", ShadowToast.getTextOfLatestToast());

        server.reply("appGetBase", waybills());
        Activity form = start(anpu_SaoMiao_ZengJiaMoBan.class, intent(anpu_SaoMiao_ZengJiaMoBan.class)
                .putExtra("YI_3", "CK01"));
        TestServer.await(() -> "李四".equals(text(form, R.id.neirong8)));
        ((EditText) form.findViewById(R.id.neirong8)).setText("");
        form.findViewById(R.id.mobanshengcheng_anniu).performClick();
        assertEquals("收件人姓名不能为空！", ShadowToast.getTextOfLatestToast());
        // With no waybill data for CK02, the form loads blank and sends nothing.
        server.reply("appGetBase", "{\"respMessage\":\"无数据\",\"respResult\":[]}");
        Activity blank = start(anpu_SaoMiao_ZengJiaMoBan.class, intent(anpu_SaoMiao_ZengJiaMoBan.class).putExtra("YI_3", "CK02"));
        TestServer.await(() -> "CK02".equals(server.call("appGetBase").get("strDocNo")));
        settle();
        assertEquals("", text(blank, R.id.neirong8));

        // A single stock-in line. The screen opens the line picker for it on load.
        replyStockOut(line("S1", "2.0", "1", "").replace("\"TypeMemo\":\"出库\"", "\"TypeMemo\":\"入库\""));
        Activity in = start(anpu_SaoMiaoChuKu_ZhuYe2.class, intent(anpu_SaoMiaoChuKu_ZhuYe2.class)
                .putExtra("PanDuanLaoXinDanJu_DanJuHao", "CK01"));
        TestServer.await(() -> shadowOf(in).peekNextStartedActivityForResult() != null);
        Intent toLines = nextForResult(in);
        Activity lines = start(SaoMiaoChuKu_ZhuYe_ER.class, toLines);
        ViewGroup lineRows = lines.findViewById(R.id.biaodanyishuju_xianshikuang);
        TestServer.await(() -> lineRows.getChildCount() == 1);
        lineRows.getChildAt(0).performClick();
        back(in, toLines, lines);
        // The keep button stays hidden on a stock-in screen.
        assertFalse(in.findViewById(R.id.zancun_anniu).isShown());
        // Posting a stock-in with no scanned barcodes is refused.
        in.findViewById(R.id.ruku_anniu).performClick();
        assertEquals("入库条码不能为空！", ShadowToast.getTextOfLatestToast());

        Activity list = start(TiaoMa_SaoMiao_Activity.class, intent(TiaoMa_SaoMiao_Activity.class));
        list.findViewById(R.id.saomiaocangku2).performClick();
        // Confirming manual input with nothing typed is refused before any lookup.
        list.findViewById(R.id.shoushu_queren_anniu).performClick();
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());

        Activity print = start(Activity_Main.class, intent(Activity_Main.class)
                .putExtra("LYMB1", "A").putExtra("LYMB10", "SO1").putExtra("LY_danjuhao", "CK01"));
        int before = BTPrinting.sent().length;
        // Printing without a printer address is refused, and no bytes are added to
        // BTPrinting.sent().
        print.findViewById(R.id.dayin_anniu).performClick();
        assertEquals("请输入打印机蓝牙地址！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, BTPrinting.sent().length);
        // Started without waybill extras, the print screen shows a toast and closes at once.
        Activity noWaybill = start(Activity_Main.class, intent(Activity_Main.class));
        assertEquals("此单据暂无模板数据！", ShadowToast.getTextOfLatestToast());
        assertTrue(noWaybill.isFinishing());

        // The pause gives any stray request time to arrive, then the test checks that no refused
        // action sent its request.
        Thread.sleep(200);
        assertNull(server.call("new_sysfahuo_APP"));
        assertNull(server.call("AppwahOutStockDKuaiDiSaveNew"));
        assertNull(server.call("app_wahGetStkDepot"));
        assertNull(server.call("PD_appSaveNewAP"));
    }

    @Test
    public void serverErrorsAreShown() throws Exception {
        // The document list's request has no reply set, and the screen shows 服务器异常.
        start(SaoMiaoChuKu_ZhuYe_Yi.class, intent(SaoMiaoChuKu_ZhuYe_Yi.class));
        TestServer.await(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));

        // The server's error message for an unknown document is shown as a toast, and the header
        // stays empty.
        server.reply("PD_appGrdViewGetNew", "{\"respMessage\":\"未找到该单据信息或该单据已做过出入库数据，请检查\",\"respResult\":[]}");
        server.reply("PD_appwahGetStkDepot", "{\"respMessage\":\"成功\",\"respResult\":[{\"Depot\":\",K1,\"}]}");
        Activity out = start(anpu_SaoMiaoChuKu_ZhuYe2.class, intent(anpu_SaoMiaoChuKu_ZhuYe2.class)
                .putExtra("PanDuanLaoXinDanJu_DanJuHao", "CK09"));
        TestServer.await(() -> "未找到该单据信息或该单据已做过出入库数据，请检查".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(out, R.id.bfy_1));

        server.reply("new_sysfahuo_APP", "{\"respMessage\":\"单号不存在\"}");
        Activity ship = start(FaHuoSaoMiao_Activity.class, intent(FaHuoSaoMiao_Activity.class));
        ((EditText) ship.findViewById(R.id.fahuo_danhao)).setText("FH0009");
        takePhoto(ship);
        ship.findViewById(R.id.fahuo_tijiao).performClick();
        // A failed shipping submit shows the server's message and keeps the screen open.
        TestServer.await(() -> "单号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ship.isFinishing());
    }
}
