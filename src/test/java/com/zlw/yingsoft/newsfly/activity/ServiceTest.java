/*
 * Robolectric tests that drive the after-sales screens against a TestServer fake. Each test
 * registers canned JSON replies by server function name, starts screens from the intents that
 * earlier screens fired, taps views, and then checks two things: what the screens show, and the
 * parameters they sent, read back through server.call(function). The server field is created and
 * logged in before each test and stopped after it, so tests share no replies. Replies must be
 * registered before the screen that requests them is started. The private helpers build replies,
 * start and follow screens, and wait out the asynchronous requests.
 */
package com.zlw.yingsoft.newsfly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.AppTestRunner;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.TestServer;
import com.zlw.yingsoft.newsfly.entity.SHGL_Get_GCS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** The after-sales part (售后管理): its lists, details, dispatch, feedback, invoices, parts and photos. */
@RunWith(AppTestRunner.class)
public class ServiceTest {
    /** The keys the install list's parser reads (appCrmCusSerMan). */
    private static final String INSTALL = "DocNo DocCode AuStaff TrnDate PostDate SendDate AccPeriod IfPost FlowState CusNo"
            + " TAddress Tel PostCode LinkMan LinkTel StaffNo BegDate EndDate Memo TState rownum StaffName TStateName FileNum"
            + " IfMaster CusName CusDocNo StkNameAll SaleManPhone LaterReason XSStaffNo AZAmount InStaffName InTel InPostCode"
            + " InAddress MobileTel InstallEng Malfunction QuestionType QuesType InstallType WarrantyAmt WarrantyDate IfSck"
            + " DLyaoqiu QTyuans IfJyq IfQt OrdersDate YGBiaow YGType TSyangp IfBjb ShQty";
    /** The keys the repair list's parser reads (appCrmRepairMList). */
    private static final String REPAIR = "rownum DocNo DocCode AuStaff TrnDate PostDate SendDate AccPeriod IfPost FlowState"
            + " CusNo TAddress Tel PostCode LinkMan LinkTel StaffNo BegDate EndDate RepairType RepairAmt Memo TState"
            + " RepairStaffno FileNum SName GuZhangSID IfMaster Malfunction CusName IID StkNameAll FinCusNo LaterReason HKDate"
            + " HKAmount ReStaffName ReTel MobileTel1 SEStaffName RepContent RepairEng QuestionType QuesType AudStaff SerStaff"
            + " FPType Shuihao Distributor KHHang YHID OrdersDate AddTel SFAmount RepType SerType SJWP RepairTime AddNameTel"
            + " provinceid citieid SQName GHPJ ReMemo FinishDate CostDeptName CostStaffName CostDept CostStaffNo";

    /** The keys of an order's goods (appCrmInstallDGet). */
    private static final String DAZ_ZB = "DocNo Seqno StkNo Qty UseQty MNo ZNo PDate DDate BRPerod IfPJ Memo FromDocCode FromDocNo"
            + " FromSeqno Spec StkName";

    /**
     * A success reply with an empty result list. It serves both as the answer to saves and as a
     * look-up that returns no rows.
     */
    private static final String OK = "{\"respMessage\":\"成功\",\"respResult\":[]}";

    /** The reply of a look-up that finds nothing. */
    private static final String NONE = "{\"respMessage\":\"暂无数据\"}";

    /**
     * A fresh fake server for each test. Replies registered on it, and the calls it records, last
     * only for that test.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Created before any screen starts, so that the screens' first requests already reach this
        // server.
        server = new TestServer();
        // Logs in as the application before any screen starts. Later assertions expect the staff
        // number 0001 in requests, such as strStaffNo and the feedback XML.
        server.login(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Stopping the server after each test keeps one test's replies and recorded calls from
        // reaching the next.
        server.stop();
    }

    /** A success reply whose rows carry every key named, "null" (as the server sends an empty field) where a row gives none. */
    private static String rows(String keys, String... rows) {
        // Builds the reply text by hand; every value is written as a JSON string, numbers
        // included.
        StringBuilder json = new StringBuilder("{\"respMessage\":\"成功\",\"respResult\":[");
        for (int r = 0; r < rows.length; r++) {
            json.append(r == 0 ? "{" : ",{");
            // Each row is "Key=value,Key=value", split on commas, so a value can hold no comma.
            // Values go into the JSON unescaped.
            String[] given = rows[r].split(",");
            // The keys fix the order and the set of fields in every row, whatever order the row
            // gives its pairs in.
            String[] names = keys.split(" ");
            for (int k = 0; k < names.length; k++) {
                // A key the row does not give gets the text "null". For example, rows("A B",
                // "A=1") yields {"respMessage":"成功","respResult":[{"A":"1","B":"null"}]}.
                String value = "null";
                for (String pair : given) {
                    // Matching on the name plus "=" keeps "Seq=…" from filling "Seqno". If a key
                    // appears twice in a row, the later pair wins, because the loop keeps
                    // overwriting value.
                    if (pair.startsWith(names[k] + "=")) {
                        value = pair.substring(names[k].length() + 1);
                    }
                }
                json.append(k == 0 ? "" : ",").append('"').append(names[k]).append("\":\"").append(value).append('"');
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }

    /**
     * Points the intent at the screen's class, so both an intent captured from another screen and
     * a blank one can start it. setup() runs the screen up to resumed, which is where its first
     * requests begin.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The intent the screen's last click started, checked to open the given screen. */
    private static Intent started(Activity from, Class<?> screen) {
        // Takes the next started intent off the shadow's queue, so each call consumes one. If
        // nothing was started, getComponent fails on null and the test errors there.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View shown(final Activity screen, final String text) throws Exception {
        // Polls until a view with the text exists anywhere in the window, that is, until the reply
        // behind it has been shown. The view is then looked up again because await returns
        // nothing.
        TestServer.await(() -> TestServer.findText(screen.getWindow().getDecorView(), text) != null);
        return TestServer.findText(screen.getWindow().getDecorView(), text);
    }

    /** The last view of the id: a screen's own button that follows list rows whose layout reuses the id. */
    private static View last(View root, int id) {
        // The tree is walked depth-first. A later match replaces an earlier one, so the result is
        // the last view with the id in tree order, or null if there is none.
        View found = root.getId() == id ? root : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View inner = last(((ViewGroup) root).getChildAt(i), id);
            found = inner != null ? inner : found;
        }
        return found;
    }

    /** Taps a view, which has to be on screen for its user to tap it. */
    private static void tap(View view) {
        // performClick works even on hidden views, so this check is what makes a tap fail when the
        // user could not reach the view.
        assertTrue(view + " is not shown", view.isShown());
        view.performClick();
    }

    /** Presses a button of the dialog last shown, as its user would. */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs whatever the dialog's click posted before the test looks at
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text, as the list's click listener sees it. */
    private static View row(View text) {
        View row = text;
        // Climbs until the parent is the RecyclerView, which gives the item view where the adapter
        // set its click listener. The text must lie inside a RecyclerView.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void theHomeShowsTheCountsAndEachTileItsList() throws Exception {
        // Each count gets a distinct value, so a count shown in the wrong tile fails the check.
        server.reply("appCrmCusSerManCount", rows("PendInstall alreadyInstall MainTenance Repaired WXZ AZZ AZWWC WXWWC",
                "PendInstall=2,alreadyInstall=5,MainTenance=3,Repaired=7,WXZ=1,AZZ=4,AZWWC=6,WXWWC=8"));
        server.reply("appCrmCusSerMan", rows(INSTALL, "DocNo=AZ001,CusName=客户1,BegDate=2024-01-02,EndDate=2024-01-05",
                "DocNo=AZ002,CusName=客户2"));
        server.reply("appCrmRepairMList", rows(REPAIR, "DocNo=WX001,CusName=客户1,BegDate=2024-01-02,EndDate=2024-01-05",
                "DocNo=WX002,CusName=客户2"));
        final ShouHouGuanLi home = Robolectric.buildActivity(ShouHouGuanLi.class).setup().get();
        // Waiting for the first count means the counts reply has been handled before the tiles are
        // read.
        TestServer.await(() -> "2".equals(((TextView) home.findViewById(R.id.ox1)).getText().toString()));

        int[] tiles = {R.id.daianzhuang, R.id.az_paidanzhong, R.id.yianzhuang, R.id.wenti_anzhuang,
                R.id.daiweixiu, R.id.weixiu_paidanzhong, R.id.yiweixiu, R.id.wenti_weixiu};
        // The arrays are matched by index: tile i must contain count view counts[i] showing
        // numbers[i]. For example, tile 1 (az_paidanzhong) shows AZZ=4, and tile 7 (wenti_weixiu)
        // shows WXWWC=8.
        int[] counts = {R.id.ox1, R.id.ox11, R.id.ox1111, R.id.ox111, R.id.ox2, R.id.ox22, R.id.ox2222, R.id.ox222};
        String[] numbers = {"2", "4", "5", "6", "3", "1", "7", "8"};
        for (int i = 0; i < tiles.length; i++) {
            // The count is searched only inside its tile, which also checks that it sits within
            // that tile.
            TextView count = home.findViewById(tiles[i]).findViewById(counts[i]);
            assertNotNull("the count of tile " + i + " stands in it", count);
            assertEquals(numbers[i], count.getText().toString());
        }
        Class<?>[] lists = {DaiAnZhuang.class, PaiDanZhong_DaiAnZhuang.class, YiAnZhuang.class, WenTi_AnZhuang.class,
                DaiWeiXiu.class, PaiDanZhong_WeiXiu.class, YiWeiXiu.class, WenTi_WeiXiu.class};
        // The first four lists query appCrmCusSerMan and the last four appCrmRepairMList. Within
        // each group the state sent is 2, 1, 3, 5, in the same order as the tiles.
        String[] states = {"2", "1", "3", "5", "2", "1", "3", "5"};
        for (int i = 0; i < tiles.length; i++) {
            // The list is opened from the intent that the tile's tap fired, so any extras the home
            // screen adds reach the list.
            tap(home.findViewById(tiles[i]));
            @SuppressWarnings("unchecked")
            Activity list = start((Class<Activity>) lists[i], started(home, lists[i]));
            String function = i < 4 ? "appCrmCusSerMan" : "appCrmRepairMList";
            // Both rows must appear, not just the first, so a list that shows only part of the
            // reply fails.
            shown(list, i < 4 ? "AZ001" : "WX001");
            assertNotNull(shown(list, i < 4 ? "AZ002" : "WX002"));
            // The state and staff number are checked after each list opens, so each list must send
            // its own state.
            assertEquals(lists[i].getSimpleName(), states[i], server.call(function).get("strTState"));
            assertEquals("0001", server.call(function).get("strStaffNo"));
            // Only these two lists are expected to show the first row's BegDate and EndDate joined
            // by "~".
            if (lists[i] == YiAnZhuang.class || lists[i] == YiWeiXiu.class) {
                assertNotNull(lists[i].getSimpleName() + " shows the warranty range begin~end",
                        TestServer.findText(list.getWindow().getDecorView(), "2024-01-02~2024-01-05"));
            }
        }
    }

    /** Runs the main looper until no request is under way and every reply has been handled. */
    private static void settle() throws Exception {
        // Two conditions are needed: a request thread can still be running while the looper is
        // idle, and a finished request can still have its reply queued on the looper. Any thread
        // with a frame in the NewSender class counts as a request still under way.
        TestServer.await(() -> shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith("com.zlw.yingsoft.newsfly.request.NewSender"))));
    }

    @Test
    public void listsWithNoJobsOpenEmpty() throws Exception {
        // reply returns the server, which lets registrations be chained.
        server.reply("appCrmCusSerMan", OK).reply("appCrmRepairMList", OK);
        Class<?>[] lists = {DaiAnZhuang.class, PaiDanZhong_DaiAnZhuang.class, YiAnZhuang.class, WenTi_AnZhuang.class,
                DaiWeiXiu.class, PaiDanZhong_WeiXiu.class, YiWeiXiu.class, WenTi_WeiXiu.class};
        List<Activity> shown = new ArrayList<>();
        for (Class<?> list : lists) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) list, new Intent().putExtra("ANHAO", "1"));
            shown.add(screen);
        }
        // Waiting for both functions to be called, then settling, makes sure the empty replies
        // have been handled before the child count is taken.
        TestServer.await(() -> server.call("appCrmCusSerMan") != null && server.call("appCrmRepairMList") != null);
        settle();
        assertEquals(0, ((ViewGroup) shown.get(0).findViewById(R.id.daianzhuang_list)).getChildCount());
    }

    /** The to-install detail as its list opens it: a row's fields in the CD, QB and ZD extras. */
    private Intent installDetail() throws Exception {
        // The first row's fields are checked later in the detail: CusName 客户1 is shown, BegDate
        // sets the date dialog, and InPostCode YQ-01 comes back as strInPostCode.
        server.reply("appCrmCusSerMan", rows(INSTALL, "DocNo=AZ001,CusNo=C01,CusName=客户1,StaffNo=0001,IfMaster=1,BegDate=2024-01-02,"
                + "EndDate=2024-01-05,InPostCode=YQ-01,InStaffName=王五,InTel=13900000000", "DocNo=AZ002,CusName=客户2"));
        Activity list = start(DaiAnZhuang.class, new Intent().putExtra("ANHAO", "1"));
        // Tapping the row, not the text, matches where the list's listener sits.
        tap(row(shown(list, "AZ001")));
        return started(list, ShouHouGuanLiXiangQing_DAZ.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void anInstallIsDatedAndCompletedFromItsDetail() throws Exception {
        // Two goods rows; both must show in the detail.
        server.reply("appCrmInstallDGet", rows(DAZ_ZB, "StkNo=P1,StkName=主机", "StkNo=P2,StkName=电源"));
        // One photo on file, so completing is not refused for lack of a picture, as it is in the
        // test where this look-up finds nothing.
        server.reply("appCrmAfterSaleManage", rows("DocNo Seqno FName FPath StaffNo UpDate Memo CatalogNo CataName", "FName=a.jpg"));
        server.reply("appCrmInstallWorkOrderSave", "{\"respMessage\":\"保存成功\",\"respResult\":[]}");
        server.reply("appcrmInstallMSave_Auto", OK);
        final Activity detail = start(ShouHouGuanLiXiangQing_DAZ.class, installDetail());
        shown(detail, "主机");
        assertNotNull(shown(detail, "电源"));
        assertEquals("客户1", ((TextView) detail.findViewById(R.id.xq33)).getText().toString());

        TextView begin = detail.findViewById(R.id.kaishi_date);
        tap(begin);
        // The date dialog is confirmed unchanged, so the text that follows comes from the row's
        // BegDate 2024-01-02 plus the time 00:00.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2024-01-02 00:00", begin.getText().toString());

        ((TextView) detail.findViewById(R.id.xq8)).setText("已安装调试");
        View done = detail.findViewById(R.id.wancheng);
        // Scrolls the button fully into view. The assertion then checks that its whole height is
        // visible, as a user would need to tap it.
        done.requestRectangleOnScreen(new Rect(0, 0, done.getWidth(), done.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue(done.getGlobalVisibleRect(seen) && seen.height() == done.getHeight());
        tap(done);
        // The confirmation is answered with the negative button. The test expects this to complete
        // the job: the detail finishes and both the work-order save and the auto save are sent for
        // AZ001.
        press(DialogInterface.BUTTON_NEGATIVE);
        TestServer.await(() -> detail.isFinishing());
        assertEquals("AZ001", server.call("appCrmInstallWorkOrderSave").get("strDocNo"));
        assertEquals("2024-01-02 00:00", server.call("appCrmInstallWorkOrderSave").get("strInstaStartTime"));
        assertEquals("已安装调试", server.call("appCrmInstallWorkOrderSave").get("strMemo"));
        assertEquals("YQ-01", server.call("appCrmInstallWorkOrderSave").get("strInPostCode"));
        assertEquals("AZ001", server.call("appcrmInstallMSave_Auto").get("strDocNo"));
    }

    @Test
    public void anInstallIsDispatchedToTheEngineersPicked() throws Exception {
        // Both rows carry StaffNo 0001 with the row dates. Those dates reappear as BegDate and
        // EndDate in the dispatch XML.
        server.reply("appCrmCusSerMan", rows(INSTALL, "DocNo=AZ001,StaffNo=0001,IfMaster=1,BegDate=2024-01-02,EndDate=2024-01-05",
                "DocNo=AZ002,StaffNo=0001"));
        // Engineer 0002 is already assigned as master.
        server.reply("APPcrmD_ServerEngineerGet", rows("DocNo StaffNo IfMaster StaffName MobileTel",
                "DocNo=AZ001,StaffNo=0002,IfMaster=1,StaffName=王工"));
        // Engineer 0003 is the one picked.
        server.reply("appcrmbasStaffGet", rows("rownum StaffNo StaffName DeptNo deptname titlename WorkCardNo UserID",
                "StaffNo=0002,StaffName=王工,UserID=wang", "StaffNo=0003,StaffName=赵工,UserID=zhao"));
        server.reply("appcrmInstallD_ServerEngineerAdd", OK);
        Activity list = start(PaiDanZhong_DaiAnZhuang.class, new Intent().putExtra("ANHAO", "1"));
        tap(row(shown(list, "AZ001")));
        Activity detail = start(ShouHouGuanLiXiangQing_PaiDanZhong.class, started(list, ShouHouGuanLiXiangQing_PaiDanZhong.class));
        shown(detail, "王工");
        tap(detail.findViewById(R.id.gcs_xuanze));

        final Activity pick = start(AnZhuang_PaiDan_GongChengShi.class, started(detail, AnZhuang_PaiDan_GongChengShi.class));
        // The checkbox is found within the parent of the engineer's name, that is, within that
        // engineer's row.
        tap(((View) shown(pick, "赵工").getParent()).findViewById(R.id.box));
        tap(pick.findViewById(R.id.baocun_anniu));
        TestServer.await(() -> pick.isFinishing());
        String xml = server.call("appcrmInstallD_ServerEngineerAdd").get("strXml");
        // The sent XML must keep the assigned engineer 0002 as master with the order's dates, and
        // add 0003 with IfMaster 0. The spaces before '=' match the text as the screen builds it.
        assertTrue(xml, xml.contains("StaffNo ='0002' IfMaster ='1' BegDate ='2024-01-02' EndDate ='2024-01-05'"));
        assertTrue(xml, xml.contains("DocNo ='AZ001' StaffName ='赵工' StaffNo ='0003' IfMaster ='0'"));
        assertEquals("0", server.call("appcrmInstallD_ServerEngineerAdd").get("strIfSend"));
    }

    @Test
    public void aProblemInstallGetsItsProblemType() throws Exception {
        server.reply("appCrmCusSerMan", rows(INSTALL, "DocNo=AZ001,StaffNo=0001,IfMaster=1", "DocNo=AZ002,StaffNo=0001"));
        // The type options come from this look-up; picking SName 客户改期 should send its SID, 2.
        server.reply("appCRMQuestionType", rows("SID SName", "SID=1,SName=缺少配件", "SID=2,SName=客户改期"));
        server.reply("appcrmRepairMInstallMQuesType_Auto", OK);
        server.reply("appCrmInstallDGet", rows(DAZ_ZB, "StkNo=P1,StkName=主机"));
        server.reply("APPcrmD_ServerEngineerGet", rows("DocNo StaffNo IfMaster StaffName MobileTel", "StaffNo=0002,IfMaster=1,StaffName=王工"));
        Activity list = start(WenTi_AnZhuang.class, new Intent().putExtra("ANHAO", "1"));
        tap(row(shown(list, "AZ001")));
        Activity detail = start(WenTi_AnZhuang_XiangQing.class, started(list, WenTi_AnZhuang_XiangQing.class));
        tap(detail.findViewById(R.id.wentileixing));
        // The option row is the parent of its label.
        tap((View) shown(detail, "客户改期").getParent());
        // Waits for the success toast, which means the reply has been handled before the sent
        // values and the label are checked.
        TestServer.await(() -> "问题类型修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("AZ001", server.call("appcrmRepairMInstallMQuesType_Auto").get("strDocNo"));
        assertEquals("2", server.call("appcrmRepairMInstallMQuesType_Auto").get("strQuesType"));
        assertEquals("客户改期", ((TextView) detail.findViewById(R.id.wentileixing)).getText().toString());
    }

    @Test
    public void aFeedbackNoteIsAddedToAnInstall() throws Exception {
        // Two earlier notes for AZ001; the feedback screen has to list both.
        server.reply("appcrmRepairD_FeedBackGet", rows("rownum DocNo SeqNo Content TrnDate StaffNo",
                "DocNo=AZ001,Content=已联系客户,TrnDate=2024-01-02", "DocNo=AZ001,Content=约定周五上门,TrnDate=2024-01-03"));
        server.reply("appcrmRepairD_FeedBackSave", "{\"respMessage\":\"保存成功\",\"respResult\":[]}");
        Activity detail = start(ShouHouGuanLiXiangQing_DAZ.class, installDetail());
        tap(detail.findViewById(R.id.fankuishuoming));
        Activity feedback = start(DAZ_FanKuiShuoMing222.class, started(detail, DAZ_FanKuiShuoMing222.class));
        shown(feedback, "已联系客户");
        assertNotNull(shown(feedback, "约定周五上门"));
        ((TextView) feedback.findViewById(R.id.jieshu_date)).setText("已上门安装");
        tap(feedback.findViewById(R.id.baocun));
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // StaffNo 0001 in the XML is the logged-in staff number, and DocNo is the row's order.
        assertEquals("<root><DataM DocNo='AZ001' StaffNo='0001' Content='已上门安装'></DataM></root>",
                server.call("appcrmRepairD_FeedBackSave").get("strXml"));
        // After a successful save the content box is expected to be emptied.
        assertEquals("", ((TextView) feedback.findViewById(R.id.jieshu_date)).getText().toString());
    }

    /** The to-repair detail as its list opens it, for order WX001 of customer C01 with a fee of 50. */
    private Activity repairDetail() throws Exception {
        // RepairAmt 50.0 and RepairType 0 are the row's fee and type. CusNo C01 returns in the
        // invoice XML.
        server.reply("appCrmRepairMList", rows(REPAIR, "DocNo=WX001,CusNo=C01,CusName=客户1,StaffNo=0001,IfMaster=1,RepairAmt=50.0,"
                + "RepairType=0,BegDate=2024-01-02,EndDate=2024-01-05", "DocNo=WX002,CusName=客户2"));
        // Repair lists are opened with ANHAO "3", install lists with "1".
        Activity list = start(DaiWeiXiu.class, new Intent().putExtra("ANHAO", "3"));
        tap(row(shown(list, "WX001")));
        // Unlike installDetail, this returns the started detail screen itself.
        return start(ShouHouGuanLiXiangQing.class, started(list, ShouHouGuanLiXiangQing.class));
    }

    @Test
    public void jobsWithNoGoodsPhotosEngineersFeedbackOrPartsOpen() throws Exception {
        // Every look-up the detail, feedback and parts screens make answers with no rows, so each
        // screen has to open on empty data.
        server.reply("appCrmInstallDGet", OK).reply("appCrmRepairDGet", OK).reply("appCrmAfterSaleManage", OK).reply("APPcrmD_ServerEngineerGet", OK);
        server.reply("appcrmRepairD_FeedBackGet", OK).reply("appcrmwahTrans", OK);
        Activity detail = start(ShouHouGuanLiXiangQing_DAZ.class, installDetail());
        Activity dispatching = start(PaiDanZhong_DaiAnZhuang.class, new Intent().putExtra("ANHAO", "1"));
        tap(row(shown(dispatching, "AZ001")));
        Activity dispatched = start(ShouHouGuanLiXiangQing_PaiDanZhong.class, started(dispatching, ShouHouGuanLiXiangQing_PaiDanZhong.class));
        Activity repair = repairDetail();
        Activity repairing = start(PaiDanZhong_WeiXiu.class, new Intent().putExtra("ANHAO", "3"));
        tap(row(shown(repairing, "WX001")));
        Activity repairDispatched = start(WeiXiuXiangQing_PaiDanZhong.class, started(repairing, WeiXiuXiangQing_PaiDanZhong.class));
        // Waits until every detail's look-ups have been sent, then settles so that their empty
        // replies are handled first.
        TestServer.await(() -> server.call("appCrmInstallDGet") != null && server.call("appCrmRepairDGet") != null
                && server.call("appCrmAfterSaleManage") != null && server.call("APPcrmD_ServerEngineerGet") != null);
        settle();
        // The header still shows the customer from the intent even though the goods look-up was
        // empty.
        assertEquals("客户1", ((TextView) detail.findViewById(R.id.xq33)).getText().toString());

        // The feedback and parts screens are opened from each kind of detail, so their empty
        // look-ups are exercised too.
        tap(detail.findViewById(R.id.fankuishuoming));
        start(DAZ_FanKuiShuoMing222.class, started(detail, DAZ_FanKuiShuoMing222.class));
        tap(repair.findViewById(R.id.fankuishuoming));
        start(DWX_FanKuiShuiMing_Activity.class, started(repair, DWX_FanKuiShuiMing_Activity.class));
        tap(dispatched.findViewById(R.id.peijianshuliang_anniu));
        Activity parts = start(PeiJianShuLiang.class, started(dispatched, PeiJianShuLiang.class));
        tap(repairDispatched.findViewById(R.id.peijianshuliang_anniu));
        start(WX_PeiJianShuLiang.class, started(repairDispatched, WX_PeiJianShuLiang.class));
        TestServer.await(() -> server.call("appcrmRepairD_FeedBackGet") != null && server.call("appcrmwahTrans") != null);
        settle();
        // The parts list must end up with no rows on an empty reply.
        assertEquals(0, ((ViewGroup) parts.findViewById(R.id.shuju_lste)).getChildCount());
    }

    @Test
    public void aRepairsInvoiceDetailsAreSaved() throws Exception {
        // The stored invoice details. Their values return unchanged in the saved XML, alongside
        // the name typed in edt10.
        server.reply("appcrmcusCustomerM", rows("Taitou Shuihao KHHang YHID AddTel Memo FPType SFXMAmount SJWP AddNameTel SQName GHPJ"
                + " ReMemo SFAmount", "Taitou=客户1有限公司,FPType=普票,Shuihao=91110000,SFXMAmount=维修费,SFAmount=50,SJWP=发票,"
                + "AddNameTel=北京 李四 13800000000,GHPJ=电源"));
        server.reply("appcrmcusCustomerMSave", OK);
        Activity detail = repairDetail();
        tap(detail.findViewById(R.id.kaipiao));
        final Activity invoice = start(DWX_KaiPiaoXinXi_Activity.class, started(detail, DWX_KaiPiaoXinXi_Activity.class));
        shown(invoice, "客户1有限公司");
        // The first two characters of strCusNo are dropped; what remains must be the order number
        // WX001.
        assertEquals("WX001", server.call("appcrmcusCustomerM").get("strCusNo").substring(2));
        ((TextView) invoice.findViewById(R.id.edt10)).setText("张三");
        tap(invoice.findViewById(R.id.baocun));
        TestServer.await(() -> invoice.isFinishing());
        String xml = server.call("appcrmcusCustomerMSave").get("strXml");
        // CusNo C01 comes from the repair row, not from this reply.
        assertTrue(xml, xml.startsWith("<root><DataM CusNo='C01' Taitou='客户1有限公司' FPType='普票' Shuihao='91110000'"));
        // The XML ends with the order number and the type wx, after the typed SQName and the
        // reply's GHPJ.
        assertTrue(xml, xml.contains("SQName='张三' GHPJ='电源'") && xml.contains("DocNo ='WX001' Type  ='wx'"));
    }

    @Test
    public void thePartsUsedOnAnInstallAreTotalledWithTheirDecimals() throws Exception {
        // With P2's used quantity set to 1.5, the total is 2 × 12.5 + 1.5 × 20 = 25 + 30 = 55. It
        // is shown without decimals.
        server.reply("appcrmwahTrans", rows("StkNo Qty UseQty Spec StkName rownum Price HXQty HXReason",
                "StkNo=P1,StkName=主板,Qty=3.0,UseQty=2.0,Price=12.5", "StkNo=P2,StkName=电源,Qty=3.0,UseQty=1.0,Price=20.0"));
        for (Class<? extends Activity> screen : Arrays.asList(PeiJianShuLiang.class, DAZ_PaiJianShuLiang.class)) {
            // Resetting the toasts keeps the second screen's error check from passing on the first
            // screen's toast.
            ShadowToast.reset();
            // CD1 carries the order number into the parts screen; the same extras are used for
            // both screens.
            Activity parts = start(screen, new Intent().putExtra("CD1", "AZ001").putExtra("CD11", "1"));
            // The used-quantity box zb5 is found within the row that shows 电源, so only P2's
            // quantity changes.
            TextView used = ((View) shown(parts, "电源").getParent()).findViewById(R.id.zb5);
            used.setText("1.5");
            tap(parts.findViewById(R.id.js_anniu));
            assertEquals(screen.getSimpleName(), "55", ((TextView) parts.findViewById(R.id.xianshi_fei)).getText().toString());
            // Text that is not a number makes the total step show the format error instead of a
            // sum.
            used.setText("两个");
            tap(parts.findViewById(R.id.js_anniu));
            assertEquals("数量或单价格式不正确！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void thePartsUsedOnARepairGiveItsFee() throws Exception {
        // The starting quantities give 1 × 25 + 2 × 20 = 65 before any box is edited.
        server.reply("appcrmwahTrans", rows("StkNo Qty UseQty Spec StkName rownum Price HXQty HXReason",
                "StkNo=P1,StkName=主板,Qty=3.0,UseQty=1.0,Price=25.0", "StkNo=P2,StkName=电源,Qty=3.0,UseQty=2.0,Price=20.0"));
        server.reply("appcrmRepairD_StkSave", OK);
        Activity detail = repairDetail();
        tap(detail.findViewById(R.id.peijianshuliang_anniu));
        Intent intent = started(detail, DWX_WX_PeiJianShuLiang.class);
        final Activity parts = start(DWX_WX_PeiJianShuLiang.class, intent);
        TextView board = ((View) shown(parts, "主板").getParent()).findViewById(R.id.zb5);
        // The parts look-up is expected to search by the repair's order number.
        assertEquals("WX001", server.call("appcrmwahTrans").get("strSearch"));
        TextView fee = parts.findViewById(R.id.edt_gxfy);
        board.setText("1.5");
        fee.setText("50.5");
        tap(parts.findViewById(R.id.js_anniu));
        // With P1 at 1.5, the parts come to 1.5 × 25 + 2 × 20 = 37.5 + 40 = 77.5.
        assertEquals("77.5", ((TextView) parts.findViewById(R.id.xianshi_fei)).getText().toString());
        tap(parts.findViewById(R.id.zfy_anniu));
        // The total adds the fee box to the parts sum: 77.5 + 50.5 = 128.
        assertEquals("128", ((TextView) parts.findViewById(R.id.zongfeiyong_zi)).getText().toString());
        fee.setText("五十");
        tap(parts.findViewById(R.id.zfy_anniu));
        // A fee that is not a number is refused with a format toast.
        assertEquals("金额格式不正确！", ShadowToast.getTextOfLatestToast());
        board.setText("1");
        fee.setText("50");
        View power = shown(parts, "电源");
        ((TextView) ((View) power.getParent()).findViewById(R.id.zb5)).setText("3");
        tap(parts.findViewById(R.id.js_anniu));
        // Recomputed with P1 at 1 and P2 at 3: 25 + 3 × 20 = 85.
        assertEquals("85", ((TextView) parts.findViewById(R.id.xianshi_fei)).getText().toString());
        tap(parts.findViewById(R.id.zfy_anniu));
        // 85 + 50 = 135.
        assertEquals("135", ((TextView) parts.findViewById(R.id.zongfeiyong_zi)).getText().toString());
        // The list rows reuse the save button's id, so the screen's own button is the last view
        // with that id.
        tap(last(parts.getWindow().getDecorView(), R.id.bc_anniu));
        TestServer.await(() -> parts.isFinishing());
        String xml = server.call("appcrmRepairD_StkSave").get("strXml");
        // P2 is saved with quantities written without decimals (3, not 3.0).
        assertTrue(xml, xml.contains("<DataM DocNo='WX001' StkNo='P2' Qty='3' UseQty='3' Price='20' HXQty='0' HXReason=''></DataM>"));
        // The parts screen's result is handed back to the detail, which is expected to show the
        // total of 135 in its fee field.
        shadowOf(detail).receiveResult(intent, shadowOf(parts).getResultCode(), shadowOf(parts).getResultIntent());
        assertEquals("135", ((TextView) detail.findViewById(R.id.xq0012)).getText().toString());
    }

    @Test
    public void aRepairIsSavedWithoutCompletingItAndAChargedRepairWithNoFeeIsRefused() throws Exception {
        // One photo on file, so saving is not refused for lack of a picture.
        server.reply("appCrmAfterSaleManage", rows("DocNo Seqno FName FPath StaffNo UpDate Memo CatalogNo CataName", "FName=a.jpg"));
        server.reply("appCrmInstallOrRepairSave", OK);
        final Activity detail = repairDetail();
        // Waits for the photo look-up and settles, so the save below runs on a fully loaded
        // detail.
        TestServer.await(() -> server.call("appCrmAfterSaleManage") != null);
        settle();
        // These five fields are filled in so the save below goes through; the test expects it to
        // reach the server.
        for (int id : new int[]{R.id.xj_2, R.id.gzyy, R.id.xq8, R.id.xj_3, R.id.xj_4}) {
            ((TextView) detail.findViewById(id)).setText("1");
        }
        tap(detail.findViewById(R.id.bianji_baocun_anniu));
        TestServer.await(() -> server.call("appCrmInstallOrRepairSave") != null);
        settle();
        // A plain save must not send the auto save that completing does, and must leave the detail
        // open.
        assertNull(server.call("appcrmRepairMSave_Auto"));
        // The toast shows the reply's respMessage.
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        // Picks option bw_ from the type box and leaves the fee empty. The test name treats bw_ as
        // a charged type, so the save is refused with the amount format toast.
        tap(detail.findViewById(R.id.xqlx0012));
        tap(detail.findViewById(R.id.bw_));
        tap(detail.findViewById(R.id.bianji_baocun_anniu));
        assertEquals("金额格式不正确！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aRepairsChargeTypesFeeBoxesAndFaultPointsOpenRightUnderTheirBoxes() throws Exception {
        Activity detail = repairDetail();
        TextView type = detail.findViewById(R.id.xqlx0012);
        tap(type);
        // Idling lets the layout pass run, so that the opened box has its position before getTop
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The options box must start exactly at the bottom edge of the type box.
        assertEquals(type.getBottom(), detail.findViewById(R.id.bnbw_kuang).getTop());
        tap(detail.findViewById(R.id.bwmf_));
        // Choosing bwmf_ writes its label into the type box.
        assertEquals("保外免费", type.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // After that choice, the fee box takes the place right under the type box.
        assertEquals(type.getBottom(), detail.findViewById(R.id.feiyong_chengdankuang1).getTop());
        View faults = detail.findViewById(R.id.guzhangkuang);
        assertTrue(faults.isShown());
        // In this detail the fault box is already shown, right under yijian_xinxi2.
        assertEquals(detail.findViewById(R.id.yijian_xinxi2).getBottom(), faults.getTop());

        // Paired by index: each list opens the detail at the same index.
        Class<?>[] lists = {PaiDanZhong_WeiXiu.class, WenTi_WeiXiu.class};
        Class<?>[] details = {WeiXiuXiangQing_PaiDanZhong.class, WenTi_WeiXiu_XiangQing.class};
        for (int i = 0; i < lists.length; i++) {
            @SuppressWarnings("unchecked")
            Activity list = start((Class<Activity>) lists[i], new Intent().putExtra("ANHAO", "3"));
            tap(row(shown(list, "WX001")));
            @SuppressWarnings("unchecked")
            Activity opened = start((Class<Activity>) details[i], started(list, details[i]));
            faults = opened.findViewById(R.id.guzhangkuang);
            // In these two details the fault box stays hidden until yijian_xinxi2 is tapped; it
            // then opens directly under it.
            assertFalse(faults.isShown());
            tap(opened.findViewById(R.id.yijian_xinxi2));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(faults.isShown());
            assertEquals(opened.findViewById(R.id.yijian_xinxi2).getBottom(), faults.getTop());
        }
    }

    @Test
    public void aSitePhotoIsUploadedForAnInstall() throws Exception {
        // Two existing photos; both file names must be listed.
        server.reply("appCrmAfterSaleManage", rows("DocNo Seqno FName FPath StaffNo UpDate Memo CatalogNo CataName",
                "FName=a.jpg,Memo=拆箱前照片", "FName=b.jpg,Memo=验收单照片"));
        server.reply("appCrmCusSerManUpFileSave", OK);
        Activity detail = start(ShouHouGuanLiXiangQing_DAZ.class, installDetail());
        tap(detail.findViewById(R.id.shangchuantu_anniu));
        Activity photos = start(DAZ_ShouHou_SC_Tu.class, started(detail, DAZ_ShouHou_SC_Tu.class));
        shown(photos, "a.jpg");
        assertNotNull(shown(photos, "b.jpg"));

        // A real 8×8 JPEG file in the cache directory, so the screen can read the picked picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        tap(photos.findViewById(R.id.xzt));
        // The neutral button of the chooser dialog is expected to start a pick for a result.
        press(DialogInterface.BUTTON_NEUTRAL);
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file's Uri is handed back as the pick result; the button then shows the file name.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("site.jpg", ((TextView) photos.findViewById(R.id.xzt)).getText().toString());
        // t_lx2 is hidden until beizhu is tapped. Picking it sets the memo sent as strMemo.
        assertFalse(photos.findViewById(R.id.t_lx2).isShown());
        tap(photos.findViewById(R.id.beizhu));
        tap(photos.findViewById(R.id.t_lx2));
        tap(photos.findViewById(R.id.shangchuan_anniu));
        TestServer.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("AZ001", server.call("appCrmCusSerManUpFileSave").get("strDocNo"));
        assertEquals("site.jpg", server.call("appCrmCusSerManUpFileSave").get("strFileName"));
        assertEquals("安装完成照片", server.call("appCrmCusSerManUpFileSave").get("strMemo"));
        // The file content is sent in strFile; only its first characters are checked.
        assertTrue(server.call("appCrmCusSerManUpFileSave").get("strFile").startsWith("/9j/"));
    }

    @Test
    public void anInstallIsNotSavedWithoutItsInstrumentNumberAPhotoOrAReasonToCancel() throws Exception {
        server.reply("appCrmInstallDGet", rows(DAZ_ZB, "StkNo=P1,StkName=主机"));
        // The photo look-up finds nothing, so completion must be refused for lack of a picture.
        server.reply("appCrmAfterSaleManage", NONE);
        final Activity detail = start(ShouHouGuanLiXiangQing_DAZ.class, installDetail());
        shown(detail, "主机");
        ((TextView) detail.findViewById(R.id.xq8)).setText("已安装调试");
        ((TextView) detail.findViewById(R.id.xq81)).setText("");
        // An empty xq81 blocks the save with its own toast before anything is sent.
        tap(detail.findViewById(R.id.bianji_baocun_anniu));
        assertEquals("仪器编号不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) detail.findViewById(R.id.xq81)).setText("YQ-01");
        // 安装完成 is tapped (its confirmation left unanswered) until the photo look-up has answered
        TestServer.await(() -> {
            // Each pass taps again because the refusal only appears once the photo reply has
            // arrived. Confirmation dialogs raised by earlier taps are left open.
            tap(detail.findViewById(R.id.wancheng));
            return "请先上传图片".equals(ShadowToast.getTextOfLatestToast());
        });
        tap(detail.findViewById(R.id.quxiao));
        // The reason dialog's add button with no reason typed must be refused.
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_add));
        assertEquals("请输入未完成原因！", ShadowToast.getTextOfLatestToast());
        // Waits briefly so that a request sent by mistake would be recorded before the checks that
        // none was.
        Thread.sleep(200);
        assertNull(server.call("appCrmInstallWorkOrderSave"));
        assertNull(server.call("appCrmInstallOrRepairCompleteOrCancleState"));
    }

    @Test
    public void feedbackDispatchAndInvoiceRefuseAnEmptyRequiredField() throws Exception {
        // A bare feedback screen with only the order extras; saving with no content is refused.
        Activity feedback = start(DAZ_FanKuiShuoMing222.class, new Intent().putExtra("CD1", "AZ001").putExtra("CD11", "1"));
        tap(feedback.findViewById(R.id.baocun));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // The engineer screen is given an empty list of assigned engineers plus the order and
        // dates. Saving with nobody picked is refused.
        Activity pick = start(AnZhuang_PaiDan_GongChengShi.class, new Intent().putExtra("CD1", "AZ001").putExtra("CD9", "2024-01-02")
                .putExtra("CD10", "2024-01-05").putExtra("CD11", "1").putParcelableArrayListExtra("gongchengshi_get", new ArrayList<SHGL_Get_GCS>()));
        tap(pick.findViewById(R.id.baocun_anniu));
        assertEquals("请选择工程师！", ShadowToast.getTextOfLatestToast());

        Activity invoice = start(DWX_KaiPiaoXinXi_Activity.class, new Intent().putExtra("CD1", "WX001").putExtra("CD2", "C01").putExtra("CD14", "1"));
        ((TextView) invoice.findViewById(R.id.edt1)).setText("客户1有限公司");
        // fplx2 stays hidden until edt2 is tapped; choosing it sets the invoice type.
        assertFalse(invoice.findViewById(R.id.fplx2).isShown());
        tap(invoice.findViewById(R.id.edt2));
        tap(invoice.findViewById(R.id.fplx2));
        ((TextView) invoice.findViewById(R.id.edt3)).setText("91110000");
        tap(invoice.findViewById(R.id.baocun));
        // With the bank box left empty, the save stops at that check.
        assertEquals("开户银行不能为空", ShadowToast.getTextOfLatestToast());
        // Waits briefly so that a request sent by mistake would be recorded before the checks that
        // none of the three saves was sent.
        Thread.sleep(200);
        assertNull(server.call("appcrmRepairD_FeedBackSave"));
        assertNull(server.call("appcrmInstallD_ServerEngineerAdd"));
        assertNull(server.call("appcrmcusCustomerMSave"));
    }

    @Test
    public void serverErrorsAreShown() throws Exception {
        // No reply is registered for the repair list here. The test expects the screen to show the
        // server error toast.
        start(DaiWeiXiu.class, new Intent().putExtra("ANHAO", "3"));
        TestServer.await(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));

        server.reply("appCrmInstallDGet", rows(DAZ_ZB, "StkNo=P1,StkName=主机"));
        server.reply("appCrmAfterSaleManage", rows("DocNo Seqno FName FPath StaffNo UpDate Memo CatalogNo CataName", "FName=a.jpg"));
        // A reply whose message is not a success message; the screen is expected to show it as is.
        server.reply("appCrmInstallWorkOrderSave", "{\"respMessage\":\"单据已审核，不能修改\",\"respResult\":[]}");
        final Activity detail = start(ShouHouGuanLiXiangQing_DAZ.class, installDetail());
        shown(detail, "主机");
        ((TextView) detail.findViewById(R.id.xq8)).setText("已安装调试");
        tap(detail.findViewById(R.id.bianji_baocun_anniu));
        TestServer.await(() -> "单据已审核，不能修改".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("AZ001", server.call("appCrmInstallWorkOrderSave").get("strDocNo"));
        // After the refused save, the auto save must not follow, and the detail must stay open.
        assertNull(server.call("appcrmInstallMSave_Auto"));
        assertFalse(detail.isFinishing());
    }
}
