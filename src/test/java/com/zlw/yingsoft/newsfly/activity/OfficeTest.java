/*
 * Robolectric tests for the office screens: documents, contact sheets, sign-in and attendance,
 * training, calendar and tasks, custom forms, reports and charts, and attachments. Before each
 * test a TestServer is built and logged in. Each test registers a canned JSON reply for every
 * remote function name the screens call. It then starts a screen, drives it with taps, typing and
 * touches, and opens each following screen from the intent the previous one started. Assertions
 * check the views, toasts and loaded URLs, and read back the parameters the app sent through
 * server.call, where a null result means no request was seen.
 */
package com.zlw.yingsoft.newsfly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.zlw.yingsoft.newsfly.AppTestRunner;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.TestServer;
import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi_Er;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan_1_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

/** The office part: documents, forms, reports, contact sheets, check-in, training, calendar. */
@RunWith(AppTestRunner.class)
public class OfficeTest {
    /**
     * Created fresh for each test in setUp and stopped in tearDown, so replies registered in one
     * test never reach another.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Login runs before any screen is started, so every screen a test opens finds the session
        // already in place.
        server.login(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Stopping the server after every test, whether it passed or failed, keeps server
        // instances from piling up across tests.
        server.stop();
    }

    /** A success reply whose rows give the named fields in order ("a|b|c"); missing values are "". */
    private static String ok(String fields, String... rows) {
        // The message value is fixed, so every reply built here reads as a success. Tests that
        // need a failure or a bare message write the JSON by hand.
        StringBuilder json = new StringBuilder("{\"respMessage\":\"成功\",\"respResult\":[");
        // The field names become the object keys for every row, in this order. Each row string
        // supplies the values in the same order, split on "|".
        String[] keys = fields.split(",");
        for (int r = 0; r < rows.length; r++) {
            // The -1 limit keeps trailing empty values. For example "G1|全员|" splits into three
            // parts, so ParentNo becomes "" instead of being dropped.
            String[] values = rows[r].split("\\|", -1);
            // A comma goes before every object except the first. For example ok("a,b", "1|2", "3")
            // yields respResult [{"a":"1","b":"2"},{"a":"3","b":""}].
            json.append(r == 0 ? "{" : ",{");
            for (int k = 0; k < keys.length; k++) {
                // A key past the end of the row's values still gets written, with an empty string,
                // so every object carries all the named fields.
                json.append(k == 0 ? "" : ",").append('"').append(keys[k]).append("\":\"")
                        .append(k < values.length ? values[k] : "").append('"');
            }
            json.append('}');
        }
        // With no rows, the result is just the success message with an empty respResult array.
        // Several tests use this to get empty lists.
        return json.append("]}").toString();
    }

    private static String ok0(String fields, String... rows) {
        // Only the quoted key is renamed, so values are left untouched. The calendar and
        // sign-query functions are given their rows under respResult0 through this helper.
        return ok(fields, rows).replace("\"respResult\"", "\"respResult0\"");
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the whole lifecycle through resume and makes the window visible, so views
        // have a size and can be touched.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Activity start(Class<? extends Activity> screen) {
        // Uses a plain explicit intent for screens that need no extras.
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the screen that the last action of from started, with its intent. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // Takes the most recent started intent off the shadow's queue. Calling next twice for one
        // action therefore fails on the second call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once when the action opened a different screen than expected, before any wrong
        // screen is built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    private static void await(final Activity screen, final String text) throws Exception {
        // Polls the decor view until some view shows the text. This covers replies that arrive
        // after the screen has started.
        TestServer.await(() -> TestServer.findText(screen.getWindow().getDecorView(), text) != null);
    }

    /** Taps the row or button that shows the text. */
    private static void tap(Activity screen, String text) throws Exception {
        await(screen, text);
        View view = TestServer.findText(screen.getWindow().getDecorView(), text);
        // Rows often carry the listener on a parent layout rather than on the TextView. If no
        // ancestor has a listener, the walk reaches the window root and the cast to View fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // performClick calls the listener directly and skips touch handling. The touch helper
        // below is used where the hit area itself matters.
        view.performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text field beside the label (a form or report query field). */
    private static EditText input(Activity screen, String label, int id) throws Exception {
        await(screen, label);
        // Looks up the field's id only inside the label's direct parent. The label and its field
        // must therefore share one row layout, or the result is null.
        return (EditText) ((View) TestServer.findText(screen.getWindow().getDecorView(), label).getParent()).findViewById(id);
    }

    /** The view that shows the text is shown and lies inside the window. */
    private static boolean onScreen(Activity screen, String text) {
        // Running the pending main-looper work first lets layout and posted visibility changes
        // settle before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        View view = TestServer.findText(screen.getWindow().getDecorView(), text);
        // isShown fails if the view or any ancestor is hidden. getGlobalVisibleRect fails if the
        // view lies wholly outside the window. A list row pushed below the fixed 780dp height
        // therefore counts as off screen.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** One tap of a finger on the view: down and up at its centre. */
    static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is taken in window coordinates. For example a view at (20, 100) sized 200 by
        // 40 gets x = 120, y = 120.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root makes the events go through normal hit testing. Another view
        // covering the centre would take the tap instead.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event reuses the down time as its downTime and comes 50 ms later. This keeps it a
        // short tap rather than a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A click from a touch is posted to the main looper rather than run inside dispatch. This
        // idle lets the click listener run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String loaded(Activity screen) {
        // Reads the URL the WebView was last asked to load. Screens that load HTML data instead
        // are checked through getLastLoadDataWithBaseURL.
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** JSON written with ' for " (the values hold no '). */
    private static String json(String text) {
        return text.replace('\'', '"');
    }

    /**
     * The field lists below are used as the ok() keys for the matching replies. Only the first few
     * values of each row are filled; the rest come out as "".
     */
    private static final String GONGWEN = "DocNo,Title,StaffName,TrnDate,FlowState,AffixCount,AuStaff,SendDate,IfPost,IfNew,"
            + "IfNewComment,IfSign,IfSigned,ifEdit,ifdel";
    private static final String FUJIAN = "FileName,FilePath,StaffName,TrnDate,Memo,Seqno,FileSize";
    private static final String PINGLUN = "StaffName,Content,TrnDate,DocNo,Seqno,StaffNo,Title,ComputerIP,IfDel,ContentAPP";

    /**
     * The qualifiers fix the window at 360 by 780 dp. The on-screen checks of list rows then
     * depend on layout, not on the default screen size.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void documentsAreListedReadCommentedAndWritten() throws Exception {
        // Two documents come back, so the list shows both titles. The second one is opened below,
        // and its DocNo is what later requests must carry.
        server.reply("appBulletinListsGet", ok(GONGWEN, "GW001|年终考核通知|李四|2026-12-08", "GW002|安全生产规定|王五|2026-12-11"));
        // The Content value holds entity-escaped HTML. The respResult close is then replaced to
        // add the bound group and staff arrays after the main result.
        server.reply("appBulletinEditDataGet", ok("DocNo,Title,Content,AuStaffName,TrnDate,TypeName,SignDate,GroupName,ReadCount,ClickCount,"
                + "IfHide,ComputerIP,AffixCount,StaffNo,CategoryNo,IfAddComment,IfAddFile,IfChild,DocCode,AuStaff,PostDate,SendDate,IfPost",
                "GW002|安全生产规定|&lt;p&gt;注意&lt;b&gt;安全&lt;/b&gt;&lt;/p&gt;|王五|2026-12-11|通知").replace("]}",
                json("],'respResultBindGroup':[{'GroupName':'全员'},{'GroupName':'销售部'}],'respResultBindStaff':[{'StaffName':'张三'}]}")));
        server.reply("appBulletinUpFileGet", ok(FUJIAN, "规章.pdf|../UpFile/gz.pdf|王五|2026-12-11", "附图.jpg|../UpFile/t.jpg|王五|2026-12-11"));
        server.reply("appBulletinCommentGet", ok(PINGLUN, "李四|同意|2026-12-11", "赵六|收到|2026-12-12"));
        server.reply("appBulletinCommentAdd", "{\"respMessage\":\"保存成功\"}");
        Activity list = start(W_GongWen.class);
        tap(list, "安全生产规定");
        Activity detail = next(list, W_GongWen_XiangQing.class);
        // The expected detail text has the tags removed and ends with the two newlines of the
        // closed paragraph, so it is compared exactly.
        TestServer.await(() -> text(detail, R.id.gwxq_8).equals("注意安全\n\n"));
        // The bound group names are expected joined, each preceded by a comma.
        await(detail, ",全员,销售部");
        tap(detail, "附图.jpg");
        Activity picture = next(detail, GW_BiaoDan_XiangQing_Tu.class);
        assertEquals("http://" + server.address() + "/UpFile/t.jpg", loaded(picture));

        detail.findViewById(R.id.pingl_kuang_anniu).performClick();
        Activity comments = next(detail, GongWen_PingLun.class);
        await(comments, "收到");
        type(comments, R.id.text_zi, "已阅");
        comments.findViewById(R.id.fbpinglun_anniu).performClick();
        TestServer.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // server.call returns the parameters of the recorded request by name. Each assertion reads
        // back one parameter of the same comment request.
        assertEquals("GW002", server.call("appBulletinCommentAdd").get("strDocNo"));
        assertEquals("已阅", server.call("appBulletinCommentAdd").get("strContent"));
        assertEquals("0001", server.call("appBulletinCommentAdd").get("strStaffNo"));

        server.reply("appBulletinTypeGet", ok("DocType,TypeName", "1|通知", "2|制度"));
        server.reply("appBindGroupGet", ok("GroupNo,GroupName,ParentNo", "G1|全员|", "G2|销售部|"));
        server.reply("appBulletinSave", "{\"respMessage\":\"保存成功\"}");
        list.findViewById(R.id.xinzeng_anniu).performClick();
        Activity write = next(list, XinZeng_GongWen.class);
        await(write, "销售部");
        // Both pick lists start closed. This checks that neither the type list nor the group list
        // is visible within the window before its box is tapped.
        assertFalse(onScreen(write, "制度") || onScreen(write, "销售部"));
        write.findViewById(R.id.text_gw2).performClick();
        assertTrue(onScreen(write, "制度"));
        tap(write, "制度");
        // Picking a type is expected to close the type list again.
        assertFalse(write.findViewById(R.id.xingshi_gwlx).isShown());
        write.findViewById(R.id.text_gw4).performClick();
        assertTrue(onScreen(write, "销售部"));
        tap(write, "销售部");
        type(write, R.id.text_gw1, "考勤制度");
        type(write, R.id.text_gw3, "九点上班");
        write.findViewById(R.id.gw_tiajiao_button).performClick();
        // The screen finishes only after the save request has had its reply, so waiting for
        // finishing also waits for the request.
        TestServer.await(() -> write.isFinishing());
        assertEquals("考勤制度", server.call("appBulletinSave").get("strTitle"));
        assertEquals("九点上班", server.call("appBulletinSave").get("strContent"));
        // The category number sent is the DocType of the picked row, not its position: the second
        // type row has DocType 2.
        assertEquals("2", server.call("appBulletinSave").get("intCategoryNo"));
        // The selection is sent as the group's GroupNo, taken from the picked group row.
        assertEquals("G2", server.call("appBulletinSave").get("txtSel"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aNewDocumentReadsAsAFormWithEachListUnderItsBox() throws Exception {
        server.reply("appBulletinTypeGet", ok("DocType,TypeName", "1|通知"));
        server.reply("appBindGroupGet", ok("GroupNo,GroupName,ParentNo", "G1|全员|"));
        Activity write = start(XinZeng_GongWen.class);
        await(write, "全员");
        touch(write.findViewById(R.id.text_gw2));
        assertTrue(write.findViewById(R.id.xingshi_gwlx).isShown());
        touch(write.findViewById(R.id.text_gw4));
        assertTrue(write.findViewById(R.id.gongwenqunzu).isShown());
        // Each view's top in the window must lie strictly below the previous one. Starting at -1
        // lets a view at y = 0 pass.
        int above = -1;
        for (int id : new int[] {R.id.reback, R.id.text_gw1, R.id.text_gw2, R.id.xingshi_gwlx, R.id.text_gw3, R.id.text_gw4,
                R.id.gongwenqunzu, R.id.box1, R.id.box4, R.id.lj1, R.id.bz5, R.id.gw_tiajiao_button}) {
            int[] at = new int[2];
            write.findViewById(id).getLocationInWindow(at);
            // The failure message names the resource entry, so a broken order points at the view
            // out of place.
            assertTrue(write.getResources().getResourceEntryName(id) + " is out of order", at[1] > above);
            above = at[1];
        }
        // getBottom and getTop are relative to the parent. Equal values mean each list starts
        // right where its box ends within the same parent.
        assertEquals(write.findViewById(R.id.text_gw2).getBottom(), write.findViewById(R.id.xingshi_gwlx).getTop());
        assertEquals(write.findViewById(R.id.text_gw4).getBottom(), write.findViewById(R.id.gongwenqunzu).getTop());
        assertEquals("", text(write, R.id.box1));
    }

    private static final String LIANLUODAN = "DocNo,Title,AuStaffName,TrnDate,rows,AuStaff,AffixCount,Instancy,ReadCount,SendCount,"
            + "StaffNo,IfAdd,IfNew,IfNewComment";

    @Test
    public void contactSheetsAreReadCommentedAndForwarded() throws Exception {
        // The rows field is filled here as well as the title, author and date.
        server.reply("appMyContact", ok(LIANLUODAN, "LL1|例会安排|张三|2026-12-09|1", "LL2|放假通知|李四|2026-12-10|2"));
        server.reply("appContactDetails", ok("DocNo,Title,AuStaffName,TrnDate,Instancy,Content,AuStaff,IFAddUser,Secret,ReadCount,"
                + "SendCount,AffixCount,ComputerIP,CategoryNo,IfDel,IfTop,BegTopTime,EndTopTime,FeedBackTime,Sort",
                "LL2|放假通知|李四|2026-12-10|紧急|&lt;b&gt;元旦放假&lt;/b&gt;"));
        server.reply("appContactUpFileGet", ok(FUJIAN, "排班.xls|../UpFile/pb.xls|李四|2026-12-10"));
        // The second staff row has no LastReadDate, which drives the unread marker awaited below.
        server.reply("appContactStaffGet", ok("StaffName,LastReadDate,StaffNo,IfAdd,IfUse", "张三|2026-12-10", "王五|"));
        server.reply("appContactLog", ok("StaffName,FirstDate,LastDate,VisitCount,DocNo,StaffNo", "张三|2026-12-10|2026-12-11|3"));
        server.reply("appContactCommentGet", ok(PINGLUN, "王五|收到|2026-12-11", "赵六|好的|2026-12-11"));
        server.reply("appContactCommentSave", "{\"respMessage\":\"保存成功\"}");
        Activity list = start(W_LianLuoDan.class);
        tap(list, "放假通知");
        Activity sheet = next(list, LianLuoDan_XiangQing_Activity.class);
        // Every expected piece is awaited in turn, because the detail, files, readers, log and
        // comments arrive through separate requests. VisitCount 3 from the log is expected inside
        // the visit text.
        for (String shown : new String[]{"元旦放假", "紧急", "排班.xls", "未阅", "浏览 3 次", "好的"}) {
            await(sheet, shown);
        }
        tap(sheet, "排班.xls");
        Activity file = next(sheet, BiaoDan_XiangQing_Tu.class);
        // The same "../" to server-address rewrite applies to contact sheet files as to document
        // pictures.
        assertEquals("http://" + server.address() + "/UpFile/pb.xls", loaded(file));

        sheet.findViewById(R.id.pinglun_anniu).performClick();
        Activity comment = next(sheet, LianLuoDanPingLun_Activity.class);
        type(comment, R.id.text_zi, "明白");
        comment.findViewById(R.id.fbpinglun_anniu).performClick();
        TestServer.await(() -> comment.isFinishing());
        assertEquals("LL2", server.call("appContactCommentSave").get("strDocNo"));
        assertEquals("明白", server.call("appContactCommentSave").get("strContent"));

        server.reply("new_SearchQueryNoGet_APP", ok("StaffNo,StaffName", "0003|王五", "0004|赵六"));
        server.reply("appContactstaffzfSave", "{\"respMessage\":\"保存成功\",\"respResult\":[]}");
        sheet.findViewById(R.id.zhuanfa_anniu).performClick();
        Activity forward = next(sheet, ZhuanFa_Activity.class);
        tap(forward, "赵六");
        // Tapping a person row puts that name into the chosen-person field before confirming.
        assertEquals("赵六", text(forward, R.id.renming_zi));
        forward.findViewById(R.id.queren_anniu1).performClick();
        TestServer.await(() -> forward.isFinishing());
        assertEquals("转发成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("LL2", server.call("appContactstaffzfSave").get("strDocNo"));
        // The forwarded staff number is the StaffNo of the tapped row, not its position in the
        // list.
        assertEquals("0004", server.call("appContactstaffzfSave").get("strStaffNo"));
    }

    private static final String CHUQIN = "StaffNo,DutyDate,PmStart,AmEnd,Rest,PmEnd,AmStart,NightStart,NightEnd,Memo,AddRess,DeptNo,IfFire,StaffName";

    @Test
    public void signingInPostsThePlaceAndAttendanceIsShown() throws Exception {
        server.reply("appCrmSignSave", "{\"respMessage\":\"保存成功\"}");
        Activity sign = start(QianDao_1.class);
        // Submitting is only tried once the place text has filled. A submit before that is
        // refused, as the empty-fields test shows.
        TestServer.await(() -> text(sign, R.id.qd_weizhi).equals("北京市东城区东长安街"));
        type(sign, R.id.qd_beizhu, "拜访客户");
        sign.findViewById(R.id.qd_tijiao).performClick();
        TestServer.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("北京市东城区东长安街", server.call("appCrmSignSave").get("strLocation"));
        assertEquals("拜访客户", server.call("appCrmSignSave").get("strMemo"));
        assertEquals("0001", server.call("appCrmSignSave").get("strStaffNo"));

        // This function's rows are read under respResult0, so ok0 is used.
        server.reply("appCrmGetSign_App", ok0("LocationX,TrnDate,StaffName,Memo,rows,StaffNo,LocationY,PhotoPath,QDCS",
                "北京市东城区东长安街|2026-12-12 09:01|张三|拜访客户", "上海市黄浦区|2026-12-12 09:30|李四|出差"));
        sign.findViewById(R.id.qd_chaxun).performClick();
        Activity query = next(sign, QianDao_2.class);
        await(query, "上海市黄浦区");
        // The search sent starts with a lower bound on TrnDate. Only the prefix is checked, since
        // the bound depends on the current day.
        assertTrue(server.call("appCrmGetSign_App").get("strSearch").startsWith("and a.TrnDate>='"));

        server.reply("appMyDayDutyGet", ok(CHUQIN, "0001|2026-12-12|08:58||||||||北京市东城区东长安街", "0001|2026-12-12|||||||||"));
        server.reply("appMyDayPmEndAdd", "{\"respMessage\":\"执行成功\"}");
        sign.findViewById(R.id.qd_dangri).performClick();
        Activity today = next(sign, DangRiChuQin.class);
        await(today, "08:58");
        ViewGroup days = (ViewGroup) today.findViewById(R.id.dr_chuqinxianshi_kuang);
        // Both duty rows must become children of the box before the first row's button is tapped.
        TestServer.await(() -> days.getChildCount() == 2);
        days.getChildAt(0).findViewById(R.id.xiaban).performClick();
        TestServer.await(() -> "下班签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // The address sent with the check-out is the AddRess of the first duty row.
        assertEquals("北京市东城区东长安街", server.call("appMyDayPmEndAdd").get("Address"));

        server.reply("appMyMonthDutyGet", ok(CHUQIN, "0001|2026-12-01|08:55|18:02", "0001|2026-12-02|09:10|18:30"));
        sign.findViewById(R.id.qd_dangyue).performClick();
        Activity month = next(sign, DangYueChuQinLv.class);
        await(month, "2026-12-02");
        await(month, "09:10");
        month.findViewById(R.id.cxbd2_cq).performClick();
        // Tapping the query choice is expected to open the choice box with its first option
        // visible.
        assertTrue(((ViewGroup) month.findViewById(R.id.cxxuanze_kuang)).getChildAt(0).isShown());
    }

    private static final String PEIXUN = "LID,LTitle,CID,LPath,LType,IfRead,Memo,Content,TrnDate,AuStaff,CataName,IfClose,ReadCount,StaffName";

    @Test
    public void trainingIsFilteredByCategoryAndOpened() throws Exception {
        // The third category has ParentID 2, so it sits under the second category in the tree.
        server.reply("appleaCataTreeGet", ok("CID,CataName,CataNo,IfData,ParentID", "1|制度|01|1|0", "2|产品|02|1|0", "3|管材|0201|1|2"));
        server.reply("appleaLearnGet", ok(PEIXUN, "1|考勤制度|1|../Learn/kq.pdf|0|0", "2|管材介绍|3|../Learn/gc.mp4|1|1"));
        Activity training = start(PeiXunXueXi1_Activity.class);
        await(training, "考勤制度");
        tap(training, "产品");
        // After picking the parent category, the lesson in category 1 is gone. The lesson in
        // category 3 is still tapped below, so a parent's children stay in the filter.
        assertNull(TestServer.findText(training.getWindow().getDecorView(), "考勤制度"));
        tap(training, "管材介绍");
        Activity video = next(training, PeiXin_WebView.class);
        // An LType 1 lesson is expected to load its file URL directly, with "../" turned into the
        // server address.
        assertEquals("http://" + server.address() + "/Learn/gc.mp4", loaded(video));
        tap(training, "全部");
        tap(training, "考勤制度");
        Activity pdf = next(training, PeiXin_WebView.class);
        // An LType 0 lesson is expected to load generated HTML that holds a link to the file,
        // instead of loading the file URL itself.
        assertTrue(shadowOf((WebView) pdf.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
                .contains("href=\"http://" + server.address() + "/Learn/kq.pdf\""));
    }

    @Test
    public void calendarEntriesAndTasksAreAdded() throws Exception {
        server.reply("appCrmAirDateGet", ok0("SeqNo,Title,Memo,BegDate,StaffNo,State,StopDate", "1|周会|会议室|2026-12-14 09:00", "2|拜访客户|带样品|2026-12-15 14:00"));
        Activity calendar = start(W_GongZuoRiLi.class);
        await(calendar, "带样品");
        // The end date of the first request is kept, so the next request's shift can be measured
        // from it.
        String end = server.call("appCrmAirDateGet").get("strEndDate");
        calendar.findViewById(R.id.gzrl_button3).performClick();
        // Waits until a new request with a different end date has been recorded after the button
        // tap.
        TestServer.await(() -> !end.equals(server.call("appCrmAirDateGet").get("strEndDate")));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The end date must move forward seven days (7 * 86400000 ms). A tolerance of 3600000 ms
        // absorbs a one-hour daylight-saving shift inside that week.
        assertEquals(day.parse(end).getTime() + 7 * 86400000L, day.parse(server.call("appCrmAirDateGet").get("strEndDate")).getTime(), 3600000L);

        server.reply("appCrmAirDateSave", "{\"respMessage\":\"保存成功\"}");
        calendar.findViewById(R.id.xinzeng_anniu).performClick();
        Activity entry = next(calendar, XinZengRiLi.class);
        type(entry, R.id.text_bt, "月度总结");
        type(entry, R.id.neirong, "整理报表");
        entry.findViewById(R.id.shijian).performClick();
        // The time field opens a picker dialog. Confirming with its positive button writes the
        // chosen time back into the field.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> !text(entry, R.id.shijian).isEmpty());
        String time = text(entry, R.id.shijian);
        entry.findViewById(R.id.zengjia_anniu).performClick();
        TestServer.await(() -> entry.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("月度总结", server.call("appCrmAirDateSave").get("strTitle"));
        assertEquals("整理报表", server.call("appCrmAirDateSave").get("strMemo"));
        assertEquals(time, server.call("appCrmAirDateSave").get("strStopDate"));
        // The stop date sent is the shown time in year-month-day hour:minute form, for example one
        // shaped like 0000-00-00 00:00.
        assertTrue(time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        server.reply("appCRMDynamicByRecordType", ok("EventNo,Event,Memo,OrderBy", "E1|电话", "E2|上门"));
        server.reply("appCRMTastByParticipantTop", ok("GroupNo,GroupName,ParentNo,Type,typememo,EditRight,DeleteRight,ExecRight", "D1|销售部", "D2|财务部"));
        server.reply("appCRMTastByParticipantRightList", ok("StaffNo,StaffName,DeptNo,WorkCardNo,deptname,titlename", "0003|王五|D1||销售部|经理", "0004|赵六|D1||销售部|null"));
        server.reply("appCRMTastAdd", "{\"respMessage\":\"保存成功\"}");
        Activity task = start(XinZengRiChangRenWu.class, new Intent(RuntimeEnvironment.getApplication(), XinZengRiChangRenWu.class)
                .putExtra("GongWen_ID", "K01").putExtra("CRM_BianHao", "1").putExtra("MC", "华东公司"));
        // The record type list starts hidden and opens when its field is tapped.
        assertFalse(task.findViewById(R.id.lxk).isShown());
        task.findViewById(R.id.jllx).performClick();
        assertTrue(task.findViewById(R.id.lxk).isShown());
        tap(task, "上门");
        type(task, R.id.wz, "客户仓库");
        task.findViewById(R.id.cyr_xz).performClick();
        // The for-result intent is read without taking it off the queue, so next can still start
        // the picker screen. The kept request intent later routes the result back.
        Intent pick = shadowOf(task).peekNextStartedActivityForResult().intent;
        Activity people = next(task, CYR_1.class);
        tap(people, "销售部");
        people.findViewById(R.id.cz_anniu).performClick();
        await(people, "赵六");
        ((View) TestServer.findText(people.getWindow().getDecorView(), "赵六").getParent()).findViewById(R.id.xuanze).performClick();
        people.findViewById(R.id.queren_an).performClick();
        // The staff query sends the GroupNo of the tapped department as the catalogue number.
        assertEquals("D1", server.call("appCRMTastByParticipantRightList").get("m_strCatalogNo"));
        // Robolectric does not deliver the picker's result on its own. The result code and intent
        // it set are handed back to the task screen by hand.
        shadowOf(task).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        await(task, "赵六");
        task.findViewById(R.id.quren_anniu).performClick();
        TestServer.await(() -> task.isFinishing());
        assertEquals("新增日程任务成功", ShadowToast.getTextOfLatestToast());
        // The staff list sent holds the StaffNo of the one chosen person. The type and ID come
        // from the tapped EventNo and the GongWen_ID extra.
        assertEquals("0004", server.call("appCRMTastAdd").get("strStaffList"));
        assertEquals("E2", server.call("appCRMTastAdd").get("strddlType"));
        assertEquals("K01", server.call("appCRMTastAdd").get("strID"));
        assertEquals("客户仓库", server.call("appCRMTastAdd").get("strAddress"));
    }

    private static String doc(String name, String code) {
        // Builds one form entry in single-quote JSON for json() to convert. The table name is T_
        // plus the code, for example T_QJ for code QJ.
        return "{'TblName':'T_" + code + "','number':'1','DocName':'" + name + "','DocCode':'" + code + "','AllNumber':'3','MyNumber':'1'}";
    }

    private static String keys(String... kv) {
        StringBuilder rows = new StringBuilder("{'rows':[");
        for (int i = 0; i < kv.length; i += 2) {
            // Pairs are read two at a time as Key then Value. keys("a","1","b","2") gives
            // {'rows':[{'Key':'a','Value':'1'},{'Key':'b','Value':'2'}]}. An odd count ends with
            // an ArrayIndexOutOfBoundsException at kv[i + 1].
            rows.append(i == 0 ? "" : ",").append("{'Key':'").append(kv[i]).append("','Value':'").append(kv[i + 1]).append("'}");
        }
        return rows.append("]}").toString();
    }

    private static final String ZIDUAN = "FldName,FldChiName,DataType,IfMust,Length,IfSelect,IfLongText,TotalFld,QueryNo,Memo";

    @Test
    public void formsAreQueriedReadAndFilledIn() throws Exception {
        // Categories carry their forms in a nested Row array, which ok() cannot express, so this
        // reply is written by hand. The second category has no forms.
        server.reply("appMyFormSearchGet", json("{'respMessage':'成功','respResult':[{'FormName':'行政类','Row':["
                + doc("请假单", "QJ") + "," + doc("出差单", "CC") + "]},{'FormName':'财务类','Row':[]}]}"));
        server.reply("appCustomDataList", json("{'respMessage':'成功','respResult':[" + keys("单据编号", "QJ001", "制单人", "张三") + ","
                + keys("单据编号", "QJ002", "制单人", "李四", "制单日期", "2026-12-01 0:00:00") + "]}"));
        server.reply("appCustomDataDetailsM", json("{'respMessage':'成功','respResult':["
                + keys("单据编号", "QJ002", "请假天数", "2", "开始日期", "2026-12-01 0:00:00") + "]}"));
        Activity forms = start(W_BiaoDan.class);
        // Two categories come back, so two rows are expected in the box, including the empty one.
        TestServer.await(() -> ((ViewGroup) forms.findViewById(R.id.biaodan_xianshikuang)).getChildCount() == 2);
        assertFalse(forms.findViewById(R.id.leibie_3).isShown());
        forms.findViewById(R.id.leibie_anniu).performClick();
        assertTrue(forms.findViewById(R.id.leibie_3).isShown());
        forms.findViewById(R.id.leibie_3).performClick();
        // Tapping the category choice is expected to close the choice box again.
        assertFalse(forms.findViewById(R.id.leibie_3).isShown());
        tap(forms, "行政类");
        Activity kinds = next(forms, W_BiaoDan_Erye.class);
        tap(kinds, "请假单");
        Activity query = next(kinds, ZDY_BiaoDan_ChaXun.class);
        await(query, "QJ001");
        tap(query, "QJ002");
        // The list request carries the DocCode of the tapped form entry.
        assertEquals("QJ", server.call("appCustomDataList").get("docCode"));
        Activity detail = next(query, BiaoDan_XiangQing.class);
        await(detail, "请假天数");
        await(detail, "2026-12-01 ");
        assertEquals("QJ002", server.call("appCustomDataDetailsM").get("strDocNo"));
        assertFalse(detail.findViewById(R.id.sige_1).isShown());

        // Three fields are defined. Days is required (IfMust 1), and Total names Days in its
        // TotalFld column.
        server.reply("appDocCreate", ok0(ZIDUAN, "Total|合计|numeric|0|10|0|0|Days|0|", "Days|天数|int|1|4|0|0||0|",
                "Reason|事由|varchar|0|50|0|0||0|"));
        server.reply("appDocCreateDetails", "{\"respMessage\":\"成功\",\"respResult\":[],\"respResult2\":[]}");
        server.reply("appCustomFormSave", "{\"respMessage\":\"保存成功\"}");
        ((View) TestServer.findText(kinds.getWindow().getDecorView(), "出差单").getParent()).findViewById(R.id.but1).performClick();
        Activity form = next(kinds, ZDY_BiaoDan_XinZeng_2.class);
        input(form, "事由", R.id.zdy_edt).setText("去北京");
        assertFalse(form.findViewById(R.id.zib_xinzeng_anniu).isShown());
        form.findViewById(R.id.tijiao_shujv).performClick();
        // A required field left empty is refused with a toast naming that field's FldChiName.
        assertEquals("请完善天数后提交！", ShadowToast.getTextOfLatestToast());
        // No save request may be recorded after the refused submit.
        assertNull(server.call("appCustomFormSave"));
        input(form, "天数", R.id.zdy_edt).setText("3");
        form.findViewById(R.id.tijiao_shujv).performClick();
        TestServer.await(() -> form.isFinishing());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CC", server.call("appCustomFormSave").get("strDocCode"));
        // Only Days and Reason are sent. Each name is preceded by a comma, so the list starts with
        // one.
        assertEquals(",Days,Reason", server.call("appCustomFormSave").get("strFld"));
        // Values follow the same order as the names, each single-quoted and preceded by a comma.
        assertEquals(",'3','去北京'", server.call("appCustomFormSave").get("strFldValue"));
    }

    /** Nothing opens ZDY_BiaoDan_XinZeng, the older screen of a new form: it is started here as W_BiaoDan_Erye starts the newer one. */
    private Activity startOlderForm() {
        // Only the two input fields are defined here, so the screen builds two rows: Days first,
        // then Reason.
        server.reply("appDocCreate", ok0(ZIDUAN, "Days|天数|int|1|4|0|0||0|", "Reason|事由|varchar|0|50|0|0||0|"));
        server.reply("appDocCreateDetails", "{\"respMessage\":\"成功\",\"respResult\":[],\"respResult2\":[]}");
        server.reply("appCustomFormFixedDDLStaffGet", ok("StaffNo,StaffName", "0001|张三"));
        // The ok() key is renamed so the single "False" value sits under respResultIfUpfile.
        server.reply("appIfAddUpFile", ok("data", "False").replace("respResult", "respResultIfUpfile"));
        W_biaoDan_1_2 trip = new W_biaoDan_1_2();
        trip.setDocName("出差单");
        trip.setDocCode("CC");
        // The form entity supplies the name and code; the category entity is left empty.
        return start(ZDY_BiaoDan_XinZeng.class, new Intent(RuntimeEnvironment.getApplication(), ZDY_BiaoDan_XinZeng.class)
                .putExtra("entity", trip).putExtra("entity1", new W_biaoDan()));
    }

    @Test
    public void theOlderFormScreenShowsEachFieldOfTheForm() throws Exception {
        Activity form = startOlderForm();
        ViewGroup fields = form.findViewById(R.id.zdybd_kuang);
        TestServer.await(() -> fields.getChildCount() == 2);
        // The second row belongs to Reason, and its hint is expected to be the field's FldChiName.
        assertEquals("事由", ((EditText) fields.getChildAt(1).findViewById(R.id.zdy_edt)).getHint().toString());
    }

    @Test
    public void theOlderFormScreenRefusesAnEmptyRequiredField() throws Exception {
        server.reply("appCustomFormSave", "{\"respMessage\":\"保存成功\"}");
        Activity form = startOlderForm();
        ViewGroup fields = form.findViewById(R.id.zdybd_kuang);
        TestServer.await(() -> fields.getChildCount() == 2);
        ((EditText) fields.getChildAt(1).findViewById(R.id.zdy_edt)).setText("去北京");
        form.findViewById(R.id.tijiao_shujv).performClick();
        // This screen shows its own refusal text, worded differently from the newer form screen's.
        assertEquals("请完善天数后再提交", ShadowToast.getTextOfLatestToast());
        assertNull(server.call("appCustomFormSave"));
        ((EditText) fields.getChildAt(0).findViewById(R.id.zdy_edt)).setText("3");
        form.findViewById(R.id.tijiao_shujv).performClick();
        TestServer.await(() -> form.isFinishing());
        assertEquals(",'3','去北京'", server.call("appCustomFormSave").get("strFldValue"));
    }

    private static final String BAOBIAO = "ItemIndex,ItemNo,ItemName,IfParent,PageName";
    private static final String BAOBIAO_ZIDUAN = "ItemNo,Seqno,Name,DataType,FldName,Connect,SelValue,DefValue,Necessary,Index,Des,DataTypeMemo";

    @Test
    public void reportsAreBrowsedAndQueried() throws Exception {
        // The first row has IfParent 1 and opens its children in place. The second has IfParent 0
        // and opens a report screen.
        server.reply("appFormRPTQueryList", ok(BAOBIAO, "1|G01|采购报表|1", "2|R02|销售日报|0"));
        server.reply("appSetRPTTreeGet", ok(BAOBIAO, "1|R11|采购月报|0", "2|R12|采购年报|0"));
        server.reply("appFormRPTQuery", ok(BAOBIAO_ZIDUAN, "R02|1|客户|0", "R02|2|月份|1"));
        server.reply("appFormRPTQueryData", json("{'respMessage':'成功','respResult':[" + keys("客户", "华东", "金额", "1200") + ","
                + keys("客户", "华南", "金额", "800") + "]}"));
        Activity reports = start(BiaoDanBaoBiao.class);
        tap(reports, "采购报表");
        tap(reports, "采购年报");
        // Tapping the group asks for its children with the group's ItemNo.
        assertEquals("G01", server.call("appSetRPTTreeGet").get("strItemNo"));
        Activity list = next(reports, BiaoDanBaoBiao_San.class);
        await(list, "采购月报");
        // The screen opened from the child asks for the tree again, this time with the child's own
        // ItemNo.
        assertEquals("R12", server.call("appSetRPTTreeGet").get("strItemNo"));

        tap(reports, "销售日报");
        Activity report = next(reports, BiaoDanBaoBiao_Er.class);
        // Each result row shows every Key, a colon, two spaces and the Value, with a newline after
        // each pair.
        await(report, "客户:  华南\n金额:  800\n");
        // The query fields' Seqno values are expected joined with "~", without a trailing one.
        assertEquals("1~2", server.call("appFormRPTQueryData").get("lblSeqno"));
        assertTrue(input(report, "客户", R.id.text_2).isShown());
        input(report, "客户", R.id.text_2).setText("华东");
        report.findViewById(R.id.anniu_quanxian).performClick();
        // Each field value is expected followed by "~". The typed customer and an empty month give
        // the value plus two tildes.
        TestServer.await(() -> "华东~~".equals(server.call("appFormRPTQueryData").get("lblValue")));
        assertEquals("R02", server.call("appFormRPTQueryData").get("strItemNo"));
    }

    @Test
    public void aPullUpOnTheDocumentsAddsTheNextPage() throws Exception {
        String[] page = new String[20];
        for (int i = 0; i < page.length; i++) {
            page[i] = "GW1" + i + "|公文" + i + "|李四|2026-12-08";
        }
        server.reply("appBulletinListsGet", ok(GONGWEN, page));
        Activity list = start(W_GongWen.class);
        RecyclerView rows = list.findViewById(R.id.gongwen_list);
        // The first page is 20 rows. This count decides whether the pull-up is expected to ask for
        // more.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 20);
        CrmTest.pullUp(list.findViewById(R.id.freshLayout));
        // The pull-up must ask for page 2. The server answers with the same 20 rows, so the list
        // doubles to 40.
        TestServer.await(() -> "2".equals(server.call("appBulletinListsGet").get("PageIndex")));
        TestServer.await(() -> rows.getAdapter().getItemCount() == 40);

        StringBuilder forms = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            forms.append(i == 0 ? "" : ",").append(keys("单据编号", "QJ1" + i));
        }
        server.reply("appCustomDataList", json("{'respMessage':'成功','respResult':[" + forms + "]}"));
        // The leave-form query screen runs the same page check on its own list and refresh layout.
        Activity query = startLeaveFormQuery();
        RecyclerView found = query.findViewById(R.id.biaodan_list);
        TestServer.await(() -> found.getAdapter().getItemCount() == 20);
        CrmTest.pullUp(query.findViewById(R.id.bd_freshLayout));
        TestServer.await(() -> "2".equals(server.call("appCustomDataList").get("PageIndex")));
        TestServer.await(() -> found.getAdapter().getItemCount() == 40);
    }

    @Test
    public void chartsDrawTheReportData() throws Exception {
        // ChartStyle picks the chart screen: style 1 leads to the bar chart below and style 3 to
        // W_BiaoDan_BaoBiao3.
        server.reply("APP_RPTListItemNameGet", ok("ItemName,ItemNo,ChartStyle", "月度销售|R1|1", "区域占比|R2|2", "销售趋势|R3|3"));
        server.reply("APP_RPTListItemNoGet", ok("ItemNo,Seqno,Name,DataType,SelValue", "R1|1|年份|0", "R1|2|部门|0"));
        // Each Value holds one number per data set, comma-separated. Three rows give three entries
        // per set: set 0 is 120, 150, 1500 and set 1 is 80, 90, 300.
        server.reply("APP_RPTListViewGet", ok("Key,Value", "一月|120.00,80.00", "二月|150.00,90.00", "三月|1500.00,300.00"));
        Activity reports = start(W_BiaoDan_BaoBiao.class);
        tap(reports, "月度销售");
        Activity query = next(reports, W_BiaoDan_BaoBiao2.class);
        await(query, "部门");
        input(query, "年份", R.id.text_edt).setText("2026");
        query.findViewById(R.id.anniu_chazhao).performClick();
        Activity bars = next(query, ZhuXing_TongJiTu_Activity.class);
        BarChart chart = (BarChart) bars.findViewById(R.id.chart1);
        TestServer.await(() -> chart.getData() != null);
        assertEquals("2026~~", server.call("APP_RPTListViewGet").get("strValues"));
        // Entry count and two values are checked. Entry 2 of set 0 is 1500, and entry 1 of set 1
        // is 90.
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(1500f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);
        assertEquals(90f, chart.getData().getDataSetByIndex(1).getEntryForIndex(1).getY(), 0f);

        // An empty result for the next chart checks the screen with no data.
        server.reply("APP_RPTListViewGet", ok("Key,Value"));
        tap(reports, "销售趋势");
        Activity trendQuery = next(reports, W_BiaoDan_BaoBiao2.class);
        await(trendQuery, "部门");
        trendQuery.findViewById(R.id.anniu_chazhao).performClick();
        next(trendQuery, W_BiaoDan_BaoBiao3.class);
        // With no data the loading dialog is expected to close, not stay open.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void attachmentsAreShownFromTheServer() {
        Activity picture = start(FuJianTu_XianShi.class, new Intent(RuntimeEnvironment.getApplication(), FuJianTu_XianShi.class)
                .putExtra("TU_9_1", "../UpFile/a.jpg"));
        assertEquals("http://" + server.address() + "/UpFile/a.jpg", loaded(picture));
        Activity panorama = start(QuanJingTu_FuJianTu_XianShi.class, new Intent(RuntimeEnvironment.getApplication(),
                QuanJingTu_FuJianTu_XianShi.class).putExtra("TU_9_1", "../UpFile/qj/p1.jpg"));
        // The panorama is shown through a page on the server. The image path, with the leading
        // ".." dropped, is passed as the imgUrl query value.
        assertEquals("http://" + server.address() + "/OPT/PanoramaInfo.aspx?imgUrl=/UpFile/qj/p1.jpg", loaded(panorama));
    }

    @Test
    public void emptyRequiredFieldsAreRefusedWithoutARequest() throws Exception {
        // Only onCreate runs here, so the later lifecycle steps are skipped and the place text
        // stays empty. Submitting then must be refused with the locating message.
        Activity sign = Robolectric.buildActivity(QianDao_1.class).create().get();
        sign.findViewById(R.id.qd_tijiao).performClick();
        assertEquals("正在定位，请稍后再签到！", ShadowToast.getTextOfLatestToast());

        Activity comment = start(GongWen_PingLun.class, new Intent().putExtra("GW_DocNo", "GW002"));
        type(comment, R.id.text_bt, "意见");
        comment.findViewById(R.id.fbpinglun_anniu).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        Activity sheetComment = start(LianLuoDanPingLun_Activity.class, new Intent().putExtra("BIANHAO", "LL1"));
        sheetComment.findViewById(R.id.fbpinglun_anniu).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        Activity forward = start(ZhuanFa_Activity.class, new Intent().putExtra("BIANHAO", "LL1"));
        forward.findViewById(R.id.queren_anniu1).performClick();
        assertEquals("请选择转发人员！", ShadowToast.getTextOfLatestToast());

        Activity forms = start(W_BiaoDan.class);
        forms.findViewById(R.id.mingcheng_chaozhao_anniu).performClick();
        assertEquals("表单名称不能为空", ShadowToast.getTextOfLatestToast());
        Activity reports = start(W_BiaoDan_BaoBiao.class);
        reports.findViewById(R.id.cz_anniu).performClick();
        assertEquals("请输入报表名称！", ShadowToast.getTextOfLatestToast());

        // The pause gives any request a refused action might have sent time to reach the server
        // before the null checks.
        Thread.sleep(200);
        for (String function : new String[]{"appCrmSignSave", "appBulletinCommentAdd", "appContactCommentSave", "appContactstaffzfSave"}) {
            assertNull(function, server.call(function));
        }
    }

    @Test
    public void serverErrorsAreShown() throws Exception {
        // No reply is registered for the list function, which drives the server error toast.
        start(W_GongWen.class);
        TestServer.await(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));

        server.reply("appCrmSignSave", "{\"respMessage\":\"不在签到范围内\"}");
        Activity sign = start(QianDao_1.class);
        TestServer.await(() -> !text(sign, R.id.qd_weizhi).isEmpty());
        sign.findViewById(R.id.qd_tijiao).performClick();
        TestServer.await(() -> "不在签到范围内".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused sign-in the submit button must stay enabled so the user can try again.
        assertTrue(sign.findViewById(R.id.qd_tijiao).isEnabled());

        Activity entry = start(XinZengRiLi.class);
        type(entry, R.id.text_bt, "月度总结");
        entry.findViewById(R.id.zengjia_anniu).performClick();
        TestServer.await(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()) && server.call("appCrmAirDateSave") != null);
        // A failed save must leave the entry screen open.
        assertTrue(!entry.isFinishing());
    }

    @Test
    public void subReportSearchRunsTheReport() throws Exception {
        server.reply("appFormRPTQueryList", ok(BAOBIAO, "1|G01|采购报表|1"));
        server.reply("appSetRPTTreeGet", ok(BAOBIAO, "1|R11|采购月报|0"));
        server.reply("appFormRPTQuery", ok(BAOBIAO_ZIDUAN, "R11|1|客户|0", "R11|2|月份|1"));
        server.reply("appFormRPTQueryLookAuth", json("{'respMessage':'成功','respResult':[{'data:':'True'}]}"));
        server.reply("appFormRPTQueryData", json("{'respMessage':'成功','respResult':[" + keys("客户", "华东", "金额", "1200") + "]}"));
        Activity reports = start(BiaoDanBaoBiao.class);
        tap(reports, "采购报表");
        tap(reports, "采购月报");
        Activity list = next(reports, BiaoDanBaoBiao_San.class);
        tap(list, "采购月报");
        Activity report = next(list, BiaoDanBaoBiao_Si.class);
        input(report, "客户", R.id.text_2).setText("华东");
        report.findViewById(R.id.chazhao_anniu).performClick();
        await(report, "客户:  华东\n金额:  1200\n");
        assertEquals("R11", server.call("appFormRPTQueryData").get("strItemNo"));
        // The sub-report screen must send Seqno and values in the same tilde form as the report
        // query screen.
        assertEquals("1~2", server.call("appFormRPTQueryData").get("lblSeqno"));
        assertEquals("华东~~", server.call("appFormRPTQueryData").get("lblValue"));
        // The look-auth request is awaited separately, as it can be recorded after the data
        // request.
        TestServer.await(() -> server.call("appFormRPTQueryLookAuth") != null);
        assertEquals("R11", server.call("appFormRPTQueryLookAuth").get("strItemNo"));
    }

    private static final String DDL_FLD = "TblName,FldName,CFldName,xType,IfPrimaryKey,IfForeignKey,ForeignTbl,Length,IfQuery,QueryID,"
            + "IfFind,IfShow,IfEdit";

    /** The 请假单 query screen, with one query field 天数 whose value is typed. */
    private Activity startLeaveFormQuery() {
        // The ok() key is renamed so the field list sits under respResultDDLFld. The one row
        // defines the query field 天数.
        server.reply("appDdlFldGet", ok(DDL_FLD, "T_QJ|Days|天数|int|0|0||4|1||1|1|1").replace("respResult", "respResultDDLFld"));
        // Two visibility flags are placed before respMessage. Their values show the text field and
        // hide the value list for this query field.
        server.reply("appDDlValueGet", ok("Seqno,SelectValue", "1|").replace("{\"respMessage\"",
                "{\"txtFldVisible\":\"True\",\"ddlValueVisible\":\"False\",\"respMessage\""));
        W_biaoDan_1_2 form = new W_biaoDan_1_2();
        form.setDocName("请假单");
        form.setDocCode("QJ");
        return start(ZDY_BiaoDan_ChaXun.class, new Intent(RuntimeEnvironment.getApplication(), ZDY_BiaoDan_ChaXun.class)
                .putExtra("entity", form).putExtra("entity1", new W_biaoDan()));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aTouchAtTheMiddleOfAChoiceRowPicksIt() throws Exception {
        // An empty data list keeps the screen free of result rows, so only the choice rows can
        // take the touch.
        server.reply("appCustomDataList", ok(""));
        server.reply("appDdlDetailFldGet", ok(DDL_FLD, "T_QJ|Days|请假天数|int|0|0||4|1||1|1|1", "T_QJ|Reason|请假事由|varchar|0|0||50|1||1|1|1"));
        Activity query = startLeaveFormQuery();
        TestServer.await(() -> "请假天数".equals(text(query, R.id.cxbd6)));
        query.findViewById(R.id.cxbd6).performClick();
        await(query, "请假事由");
        // A real touch at the row centre, not performClick, checks that the row's hit area takes
        // the tap within the fixed window.
        touch((View) TestServer.findText(query.getWindow().getDecorView(), "请假事由").getParent());
        assertEquals("请假事由", text(query, R.id.cxbd6));
        // Picking is expected both to set the choice text and to close the choice box.
        assertFalse(query.findViewById(R.id.cxxuanze_kuang).isShown());
    }

    @Test
    public void emptyRepliesOpenEmptyLists() throws Exception {
        // Every function named here answers with an empty result. The loop further down waits
        // until each one has been requested at least once.
        String[] lists = {"appBulletinListsGet", "appBulletinTypeGet", "appBindGroupGet", "appBulletinUpFileGet", "appMyFormSearchGet",
                "appCustomDataList", "appMyDayDutyGet", "appMyMonthDutyGet", "APP_RPTListItemNameGet", "appFormRPTQuery", "appSetRPTTreeGet", "apprptReportGet"};
        for (String list : lists) {
            server.reply(list, ok(""));
        }
        // The detail has only DocNo and Title filled. Its bound group and staff arrays are empty.
        server.reply("appBulletinEditDataGet", ok("DocNo,Title,Content,ReadCount,ClickCount,IfHide,ComputerIP,AffixCount,TrnDate,"
                + "StaffNo,CategoryNo,IfAddComment,IfAddFile,IfChild,DocCode,AuStaff,PostDate,SendDate,IfPost,SignDate,AuStaffName,"
                + "TypeName,GroupName", "GW002|安全生产规定").replace("]}", json("],'respResultBindGroup':[],'respResultBindStaff':[]}")));
        server.reply("appFormRPTQueryList", ok(BAOBIAO, "2|R02|销售日报|0"));
        // reply returns the server, so calls can be chained.
        server.reply("appCrmAirDateGet", ok0("")).reply("appCrmGetSign_App", ok0(""));
        for (Class<? extends Activity> screen : new Class[]{W_GongWen.class, XinZeng_GongWen.class, W_BiaoDan.class,
                DangRiChuQin.class, DangYueChuQinLv.class, W_BiaoDan_BaoBiao.class, W_GongZuoRiLi.class, QianDao_2.class}) {
            start(screen);
        }
        start(W_GongWen_XiangQing.class, new Intent(RuntimeEnvironment.getApplication(), W_GongWen_XiangQing.class)
                .putExtra("GW_DocNo", "GW002"));
        server.reply("appDdlDetailFldGet", ok(""));
        startLeaveFormQuery();
        start(BaoBiaoLianJie_Activity.class, new Intent(RuntimeEnvironment.getApplication(), BaoBiaoLianJie_Activity.class)
                .putExtra("BB_ID", "QJ002").putExtra("doc", "QJ"));
        BiaoDanBaoBiaoHuoQi_Er group = new BiaoDanBaoBiaoHuoQi_Er();
        group.setItemNo("G01");
        start(BiaoDanBaoBiao_San.class, new Intent(RuntimeEnvironment.getApplication(), BiaoDanBaoBiao_San.class).putExtra("entity1", group));
        Activity reports = start(BiaoDanBaoBiao.class);
        tap(reports, "销售日报");
        next(reports, BiaoDanBaoBiao_Er.class);
        // Waiting for every list function to be requested makes each empty reply reach a screen
        // before the test moves on.
        for (String list : lists) {
            TestServer.await(() -> server.call(list) != null);
        }
        TestServer.await(() -> server.call("appCrmAirDateGet") != null && server.call("appCrmGetSign_App") != null);
        // With an empty detail-field list, the query still sends Days, its one query field, as the
        // selected field, with an empty detail value.
        TestServer.await(() -> "Days".equals(server.call("appCustomDataList").get("ddlFldSelectedValue")));
        assertEquals("", server.call("appCustomDataList").get("ddlDetailFldValue"));
        // A reply with only a message and no result arrays checks the value lookup of the second
        // query screen.
        server.reply("appDDlValueGet", "{\"respMessage\":\"无数据\"}");
        W_biaoDan_1_2 trip = new W_biaoDan_1_2();
        trip.setDocCode("CC");
        start(ZDY_BiaoDan_ChaXun.class, new Intent(RuntimeEnvironment.getApplication(), ZDY_BiaoDan_ChaXun.class)
                .putExtra("entity", trip).putExtra("entity1", new W_biaoDan()));
        TestServer.await(() -> "CC".equals(server.call("appDdlDetailFldGet").get("strDocCode")));
        // The pause and the idle let replies still in flight reach their screens and run their
        // callbacks on the main looper before the test ends.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
