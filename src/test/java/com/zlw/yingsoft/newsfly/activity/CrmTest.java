/*
 * Robolectric tests that drive the CRM screens against a scripted TestServer and check both what
 * the screens show and what they sent. Each test registers a reply per service method with
 * server.reply before the action that sends the request, starts a screen, clicks its views, then
 * reads the parameters of the last call through server.call. The start, next and open helpers
 * chain screens by building whichever activity the last click started, with that intent, and shows
 * and TestServer.await poll until asynchronous replies have reached the views. Dialogs are
 * answered through ShadowAlertDialog, and photo picks go through the Gallery provider, whose
 * static picture field must be set before each pick.
 */
package com.zlw.yingsoft.newsfly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.AppTestRunner;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.TestServer;
import com.zlw.yingsoft.newsfly.util.Contants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(AppTestRunner.class)
public class CrmTest {
    /**
     * Key lists for the rows of each list reply; rows() writes every key into every row, so the
     * screens find all fields present, most of them as "".
     */
    private static final String LEAD = "rownum LID LIDName StaffName CusName DeptTitle AuStaff AuStaffName IfActedName Tel EmailQQ"
            + " CreateDate FindStaffName ChargeStaffName";
    private static final String ACT = "rownum MID ActName StaffNo StaffName AuStaff CallStaff ActStaff ActStatus ActStateName"
            + " BegDate EndDate Cost ActCost ActContent MabeStaff LastStaff LastDate Memo CreateDate dynCount TaskCount ClueCount";
    private static final String VISIT = "AgentName AuStaff AuStaffName CallDate CalledNo CallingNo Content ConverSation CreateDate"
            + " CusName CusNo CusQuestion FullName IfKaoHe JLFanKui KeHuManyidu Keywords LinkMan LinkManTel LinkTime Memo OtherMan"
            + " PingJia Result ReturnAddress ReturnDate ReturnDateEnd ReturnID ReturnType SaleFanKui Satisfaction StaffDate StaffName"
            + " StaffNo TelSJ";
    private static final String TASK = "SeqNo EventType Event CYRYStaffName SendDate EndDate Memo FileCount StaffNo StaffName CusNo"
            + " LindID TrnDate AccPeriod Address Amount CType DocCode DocNo DocNoBeg EType EventApp EventNo FileName FileName1 FilePath"
            + " FilePath1 FlowState GroupNo IfPost MayBe PostDate ResultNo StartDate Track";
    /**
     * A new server per test, created and logged in by setUp and stopped by tearDown.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Logs the application in through the test server before any screen is started.
        server.login(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Runs after every test whether it passed or failed.
        server.stop();
    }

    /** A successful reply whose rows hold every key named in keys, "" unless a row ("k=v;k=v") gives it. */
    private static String rows(String keys, String... rows) {
        // Worked example: rows("a b", "a=1") builds
        // {"respMessage":"成功","respResult":[{"a":"1","b":""}]}; with no rows at all the result
        // list is [].
        StringBuilder json = new StringBuilder("{\"respMessage\":\"成功\",\"respResult\":[");
        for (int r = 0; r < rows.length; r++) {
            StringBuilder row = new StringBuilder();
            for (String key : keys.split(" ")) {
                String value = "";
                // The key is matched together with its "=", so ReturnDate doesn't take the value
                // of a ReturnDateEnd=... pair; a later pair for the same key wins, pairs for
                // unlisted keys are dropped, and a value can't contain ';' because that splits the
                // pairs.
                for (String pair : rows[r].split(";")) {
                    if (pair.startsWith(key + "=")) {
                        value = pair.substring(key.length() + 1);
                    }
                }
                // The first key opens the object with "{" and each later one is preceded by a
                // comma; the closing "}" is added with the row below.
                row.append(row.length() == 0 ? "{" : ",").append('"').append(key).append("\":\"").append(value).append('"');
            }
            json.append(r == 0 ? "" : ",").append(row).append('}');
        }
        return json.append("]}").toString();
    }

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and becoming visible, so requests
        // sent from onCreate or onStart are already out when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Builds the screen the last click of from started, with the intent it was given. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once; the waits elsewhere use peekNextStartedActivity, which leaves it
        // queued for this call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, so the screen is the one the code actually
        // started, with the extras it put in.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static Activity open(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        return next(from);
    }

    private static void shows(final Activity screen, final String text) throws Exception {
        // Searches the whole window, so text inside list rows and dialogs shown in the activity's
        // window is found too.
        TestServer.await(() -> TestServer.findText(screen.getWindow().getDecorView(), text) != null);
    }

    static void pullUp(View layout) {
        // All three events share one timestamp; down at y 600, move to 300 and up at 100, all at x
        // 50, make an upward drag that the lead list answers by loading its next page.
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 100}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], 50, step[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static void pick(String option) {
        // Only the newest dialog is searched; the option is compared with each adapter item by
        // equals, so it must match the item's text exactly.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (option.equals(dialog.getListView().getAdapter().getItem(i))) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        // Fails the test at once instead of letting a later assertion report a confusing state.
        throw new AssertionError("no option " + option);
    }

    /** The phone's gallery, holding one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; pickPhoto and the
         * unreadable-picture test set it before each pick.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Every query gets the same single row, whatever the URI or selection, holding the
            // file's path in DATA and its name in DISPLAY_NAME.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME});
            cursor.addRow(new Object[]{picture.getPath(), picture.getName()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/jpeg.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update change nothing; the forms only query.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks a small JPEG from the gallery for the form's photo button. */
    private static void pickPhoto(Activity form, int button, String name) throws Exception {
        // Written to the app's cache directory; ImageIO writes a 40 by 30 all-black RGB image as
        // JPEG, so the file is small but real.
        Gallery.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", Gallery.picture);
        pick(form, button);
    }

    /** Picks Gallery.picture through the gallery that the form's button offers. */
    private static void pick(Activity form, int button) throws Exception {
        // Registered under MediaStore.AUTHORITY before the click, so the form's lookup of the
        // returned content URI reaches Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        form.findViewById(button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the main looper so the work posted by the dialog button happens and the pick intent
        // is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The URI's id is never read, because Gallery answers any query with Gallery.picture.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    /**
     * Depth-first in child order, so pickers come out in layout order; the date test relies on
     * this to set year, month, day, hour and minute in turn.
     */
    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Reads the toast with no wait, so it only sees refusals shown during the click itself.
     */
    private static String refuse(Activity form, int save) {
        form.findViewById(save).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theCrmHomeOpensItsListsWithSearchAndPaging() throws Exception {
        // The four counts 3, 5, 2 and 1 must come out in the four boxes in that order.
        server.reply("appCRMClueCount", rows("YGBnum WGBnum WCLnum YLXnum", "YGBnum=3;WGBnum=5;WCLnum=2;YLXnum=1"));
        server.reply("appCRMCustomerRemindList", rows("rownum CusNo abrname", "CusNo=C1;abrname=甲公司", "CusNo=C2;abrname=乙公司"));
        server.reply("appCRMClueList", rows(LEAD, "LID=L1;LIDName=门店改造", "LID=L2;LIDName=仓库扩建"));
        server.reply("appCRMSaleChoiseList", rows("rownum CID ChanceName Fullname Amount ChargeStaffName SaleStaffName FollowTypeName"
                + " UseTypeName StaffName CreateDate", "CID=J1;ChanceName=年度采购", "CID=J2;ChanceName=设备更新"));
        server.reply("appCRMcrmCompeteOppList", rows("rownum CID ComName StaffNo StaffName AuStaff AuStaffName DeptNo GroupName"
                + " province provinceid city cityid area areaid Address PostaCode Tel Fax ComWebsite Weibo TotalNum PreSales Memo"
                + " CreateDate dynCount TaskCount", "CID=D1;ComName=对手甲", "CID=D2;ComName=对手乙"));
        server.reply("appCRMMackedActList", rows(ACT, "MID=M1;ActName=春季展会", "MID=M2;ActName=秋季展会"));
        server.reply("appCRMMacketActByClueGet", rows("rownum LID StaffName CusName DeptTitle AuStaff AuStaffName IfActedName Tel"
                + " EmailQQ CreateDate dynCount TaskCount", "LID=L7;CusName=展会客户甲", "LID=L8;CusName=展会客户乙"));
        final Activity home = start(CRM_Fragment.class, new Intent(RuntimeEnvironment.getApplication(), CRM_Fragment.class));
        // The counts arrive asynchronously; the second box's 5 shows that the reply has been
        // applied.
        TestServer.await(() -> "5".equals(((TextView) home.findViewById(R.id.xiansuo_shuliang2)).getText().toString()));
        int[] boxes = {R.id.xiansuo_shuliang_kuang1, R.id.xiansuo_shuliang_kuang2, R.id.xiansuo_shuliang_kuang3, R.id.xiansuo_shuliang_kuang4};
        int[] counts = {R.id.xiansuo_shuliang1, R.id.xiansuo_shuliang2, R.id.xiansuo_shuliang3, R.id.xiansuo_shuliang4};
        String[] numbers = {"3", "5", "2", "1"};
        for (int i = 0; i < boxes.length; i++) {
            // Looked up inside its box, which checks that each count sits in its own box and not
            // merely somewhere on the screen.
            TextView count = home.findViewById(boxes[i]).findViewById(counts[i]);
            assertNotNull("the count of box " + i + " stands in it", count);
            assertEquals(numbers[i], count.getText().toString());
        }

        Activity customers = open(home, R.id.kh);
        shows(customers, "乙公司");
        ((RecyclerView) customers.findViewById(R.id.lianluodan_list)).getChildAt(1).performClick();
        // The second customer row carries C2, which reaches the next screen as BIANHAO.
        assertEquals("C2", shadowOf(customers).getNextStartedActivity().getStringExtra("BIANHAO"));

        Activity leads = open(home, R.id.xsxs);
        shows(leads, "线索：仓库扩建");
        ((EditText) leads.findViewById(R.id.sousuo1)).setText("门店");
        leads.findViewById(R.id.sousuo0).performClick();
        // Choosing 已联系 in the status dialog adds a.IfActed = '1' to the search, beside the title
        // filter built from the text field.
        pick("已联系");
        leads.findViewById(R.id.chazhao_anniu).performClick();
        // The search goes out when the find button is clicked; server.call gives the parameters of
        // the latest request to that method.
        TestServer.await(() -> server.call("appCRMClueList").get("strSearch").contains("a.LIDName like '%门店%'"));
        assertTrue(server.call("appCRMClueList").get("strSearch").contains("a.IfActed = '1'"));
        final RecyclerView leadList = leads.findViewById(R.id.xsxs_list);
        TestServer.await(() -> leadList.getChildCount() > 0);
        // Twenty rows fill the page; pulling up then asks for page 2, and because the same reply
        // answers it the list grows to 40.
        String[] page = new String[20];
        for (int i = 0; i < page.length; i++) {
            page[i] = "LID=L" + i + ";LIDName=线索" + i;
        }
        server.reply("appCRMClueList", rows(LEAD, page));
        leads.findViewById(R.id.chazhao_anniu).performClick();
        TestServer.await(() -> leadList.getChildCount() == 20);
        pullUp(leads.findViewById(R.id.freshLayout));
        TestServer.await(() -> leadList.getChildCount() == 40);
        assertEquals("2", server.call("appCRMClueList").get("PageIndex"));

        Activity chances = open(home, R.id.xsjh);
        shows(chances, "机会名称：设备更新");
        ((RecyclerView) chances.findViewById(R.id.xiaoshoujihui_list)).getChildAt(1).performClick();
        // The second chance row opens its detail screen, whose follow-up add button and function
        // box stay hidden until the follow-up tab is chosen.
        Activity chance = next(chances);
        assertFalse(chance.findViewById(R.id.gjjl_xinzeng_anniu).isShown() || chance.findViewById(R.id.gongneng_kuang6).isShown());
        TextView followUps = chance.findViewById(R.id.gongneng3);
        followUps.performClick();
        assertTrue(chance.findViewById(R.id.gjjl_xinzeng_anniu).isShown());
        // The chosen tab turns dark: its background colour's luminance drops below 0.3.
        assertTrue(Color.luminance(((GradientDrawable) followUps.getBackground()).getColor().getDefaultColor()) < 0.3f);
        ((EditText) chances.findViewById(R.id.sousuo2)).setText("甲");
        // The expected text has two spaces before LIKE and must match the request exactly.
        chances.findViewById(R.id.chazhao_anniu).performClick();
        TestServer.await(() -> server.call("appCRMSaleChoiseList").get("strQuery").contains("c.Fullname  LIKE '%甲%'"));

        home.findViewById(R.id.jzds).performClick();
        ActivityController<JingZhengDuiShou_Activity> rivals
                = Robolectric.buildActivity(JingZhengDuiShou_Activity.class, shadowOf(home).getNextStartedActivity()).setup();
        shows(rivals.get(), "对手乙");
        rivals.destroy();
        // Destroying the screen must leave no receiver for SCHD_dongtai.guangbo behind.
        shadowOf(RuntimeEnvironment.getApplication()).assertNoBroadcastListenersOfActionRegistered(rivals.get(), "SCHD_dongtai.guangbo");
        Activity acts = open(home, R.id.schd);
        shows(acts, "秋季展会");
        ((RecyclerView) acts.findViewById(R.id.schd_list)).getChildAt(1).findViewById(R.id.xiansuo).performClick();
        // Peeking waits without taking the intent, so next() can still build the screen.
        TestServer.await(() -> shadowOf(acts).peekNextStartedActivity() != null);
        shows(next(acts), "展会客户乙");
        // The clue list of the second activity asks with its number M2.
        assertEquals("M2", server.call("appCRMMacketActByClueGet").get("intMID"));

        // The third count box opens the lead list filtered on a.IfActed = '0'; the lead reply is
        // still the twenty-row page, so its last row 线索19 shows.
        Activity unhandled = open(home, R.id.xiansuo_shuliang_kuang3);
        TestServer.await(() -> server.call("appCRMClueList").get("strSearch").contains("a.IfActed = '0'"));
        shows(unhandled, "线索：线索19");
    }

    @Test
    public void theCrmListsAndTheVisitPickersOpenEmptyOnEmptyReplies() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server.reply("appCRMClueCount", rows("YGBnum WGBnum WCLnum YLXnum", "YGBnum=0;WGBnum=0;WCLnum=0;YLXnum=0"));
        String[] lists = {"appCRMCustomerRemindList", "appCRMClueList", "appCRMSaleChoiseList", "appCRMcrmCompeteOppList", "appCRMMackedActList",
                "appCRMMacketActByClueGet", "appCRMDynamicList", "appCRMDynamicByRecordType", "new_appsysGetQueryCondition",
                "appCRMcrmCompeteOppDetail"};
        for (String list : lists) {
            // An empty respResult array, not a missing one.
            server.reply(list, "{\"respMessage\":\"成功\",\"respResult\":[]}");
        }
        Activity home = start(CRM_Fragment.class, new Intent(RuntimeEnvironment.getApplication(), CRM_Fragment.class));
        for (int tile : new int[]{R.id.kh, R.id.xsxs, R.id.xsjh, R.id.jzds, R.id.schd, R.id.xiansuo_shuliang_kuang3}) {
            open(home, tile);
        }
        start(CRM_XianSuo.class, new Intent(app, CRM_XianSuo.class).putExtra("GongWen_ID", "M1"));
        // Opens the follow-up list of customer C2 of kind "0" and then its add screen, so both
        // handle empty replies.
        open(start(CRM_DongTai.class, new Intent(app, CRM_DongTai.class).putExtra("GongWen_ID", "C2").putExtra("CRM_BianHao", "0")),
                R.id.xinzeng_anniu);
        Activity visit = start(KeHuBaiFang_XinZeng_Activity.class, new Intent(app, KeHuBaiFang_XinZeng_Activity.class)
                .putExtra("CusNo", "C2").putExtra("CusName", "乙公司"));
        for (int picker : new int[]{R.id.fangdajing1, R.id.fangdajing1_1, R.id.fangdajing3}) {
            Activity search = open(visit, picker);
            ((EditText) search.findViewById(R.id.sousuo_neirong)).setText("无此");
            search.findViewById(R.id.sousuo_anniu).performClick();
        }
        // This method answers under respResult0, so its empty reply uses that key.
        server.reply("new_CrmD_FileGet_APP", "{\"respMessage\":\"成功\",\"respResult0\":[]}");
        start(ABCD2_XiaoShouJiHuiXiangQing.class, new Intent(app, ABCD2_XiaoShouJiHuiXiangQing.class).putExtra("BIANHAO", "J1"));
        start(ABCD_JingZhengDuiShouXiangQing.class, new Intent(app, ABCD_JingZhengDuiShouXiangQing.class).putExtra("BIANHAO", "D1"));
        for (String list : lists) {
            TestServer.await(() -> server.call(list) != null);
        }
        TestServer.await(() -> server.call("new_CrmD_FileGet_APP") != null);
        // Gives late replies time to arrive, then idles the main looper so their posted updates
        // run before the test ends.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theCrmHomeShowsItsCaptionsAndNoPlaceholdersBeforeData() throws Exception {
        server.reply("appCRMClueCount", rows("YGBnum WGBnum WCLnum YLXnum", "YGBnum=3;WGBnum=5;WCLnum=2;YLXnum=1"));
        final Activity home = start(CRM_Fragment.class, new Intent(RuntimeEnvironment.getApplication(), CRM_Fragment.class));
        TestServer.await(() -> "5".equals(((TextView) home.findViewById(R.id.xiansuo_shuliang2)).getText().toString()));
        int[] tiles = {R.id.xiansuo_shuliang_kuang1, R.id.xiansuo_shuliang_kuang2, R.id.xiansuo_shuliang_kuang3,
                R.id.xiansuo_shuliang_kuang4, R.id.kh, R.id.xsjh, R.id.xsxs, R.id.schd, R.id.ybp, R.id.jzds};
        String[] captions = {"已关闭", "未关闭", "未处理", "已联系", "客户", "销售机会", "销售线索", "市场活动", "仪表盘", "竞争对手"};
        for (int i = 0; i < tiles.length; i++) {
            View tile = home.findViewById(tiles[i]);
            Rect shown = new Rect();
            // Each tile must hold its caption and be fully on screen: its visible rectangle is as
            // tall as the tile itself.
            assertTrue(captions[i], TestServer.findText(tile, captions[i]) != null && tile.getGlobalVisibleRect(shown)
                    && shown.height() == tile.getHeight());
        }
        for (int badge : new int[]{R.id.ox1, R.id.ox2, R.id.ox3, R.id.ox4, R.id.ox6}) {
            // These badges stay hidden before any data reaches them.
            assertFalse(home.findViewById(badge).isShown());
        }
        TextView gps = home.findViewById(R.id.gps_jingweidu);
        // The location line starts with neither text nor hint.
        assertTrue(gps.getText().length() == 0 && gps.getHint() == null);
    }

    @Test
    public void aCustomerVisitIsListedAddedReviewedEditedAndDeleted() throws Exception {
        // Two customers; the second one's visits are listed, added, reviewed, edited and deleted
        // in turn.
        server.reply("new_cusReturnCtmViewGet_APP", rows("rownum CusNo CusName AreaNo SaleMan AreaName SaleManName IfTrade",
                "CusNo=C1;CusName=甲公司", "CusNo=C2;CusName=乙公司"));
        server.reply("new_cusReturnViewGet_APP", rows(VISIT, "CusNo=C2;ReturnID=R1;ReturnDate=2026-12-01 09:00;Content=初次拜访"
                + ";ReturnAddress=3;LinkTime=1;ReturnType=4;FullName=乙公司;LinkMan=王经理;Memo=报价;ReturnDateEnd=2026-12-08 10:00",
                "CusNo=C2;ReturnID=R2;ReturnDate=2026-12-05 14:00;Content=回访;ReturnAddress=1;LinkTime=0;ReturnType=2;FullName=乙公司"));
        final Activity customers = start(KeHuBaiFang_Activity.class, new Intent(RuntimeEnvironment.getApplication(), KeHuBaiFang_Activity.class));
        shows(customers, "乙公司");
        ((EditText) customers.findViewById(R.id.sousuo2)).setText("乙");
        // The search's reply has no rownum in its rows.
        server.reply("new_cusReturnCtmViewGet_APP", rows("CusNo CusName AreaNo SaleMan AreaName SaleManName IfTrade",
                "CusNo=C1;CusName=甲公司", "CusNo=C2;CusName=乙公司"));
        customers.findViewById(R.id.chazhao_anniu).performClick();
        // The search sends the typed name as strCusName.
        TestServer.await(() -> "乙".equals(server.call("new_cusReturnCtmViewGet_APP").get("strCusName")));
        shows(customers, "乙公司");
        // CheckAuth True lets the visit list offer add, edit and delete; the last test checks the
        // False case.
        server.reply("appCheckAuthGet", "{\"respMessage\":\"成功\",\"respResult\":[{\"CheckAuth\":\"True\"}]}");
        ((RecyclerView) customers.findViewById(R.id.kehu_list)).getChildAt(1).performClick();
        TestServer.await(() -> shadowOf(customers).peekNextStartedActivity() != null);
        final Activity visits = next(customers);
        shows(visits, "回访");
        // The visit list asks with the customer number of the clicked row.
        assertEquals("C2", server.call("new_cusReturnViewGet_APP").get("strCusNo"));

        final Activity form = open(visits, R.id.xinzeng_anniu);
        form.findViewById(R.id.fangdajing1).performClick();
        Intent search = shadowOf(form).getNextStartedActivityForResult().intent;
        // Table holds the customer rows as a JSON string inside the JSON, hence the escaped
        // quotes.
        server.reply("new_appsysGetQueryCondition", "{\"respMessage\":\"成功\",\"respResult1\":[{\"Table\":"
                + "\"[{\\\"CusNo\\\":\\\"C1\\\",\\\"FullName\\\":\\\"甲公司\\\"},{\\\"CusNo\\\":\\\"C2\\\",\\\"FullName\\\":\\\"乙公司\\\"}]\"}]}");
        // The first contact, 王经理, becomes the form's contact once the customer is chosen.
        server.reply("new_cusReturnLinkManGet_APP", rows("CusNo AttachMan Seqno", "AttachMan=王经理", "AttachMan=李主任"));
        final Activity picker = start(KeHuBaiFang_FDJ.class, search);
        final LinearLayout found = picker.findViewById(R.id.xuanze_kuang);
        TestServer.await(() -> found.getChildCount() == 2);
        found.getChildAt(1).performClick();
        // Robolectric doesn't link the two screens, so the picker's result code and intent are
        // handed to the form by hand.
        shadowOf(form).receiveResult(search, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        final TextView contact = form.findViewById(R.id.khbf_xz4);
        TestServer.await(() -> "王经理".equals(contact.getText().toString()));
        assertEquals("乙公司", ((TextView) form.findViewById(R.id.khbf_xz3)).getText().toString());
        form.findViewById(R.id.baifangdidian).performClick();
        // Each choice is saved as a code: 客户公司外 as ReturnAddress '3', 下午 as LinkTime '1' and
        // 跟踪报价/推进成交 as ReturnType '4', as the XML check below shows.
        pick("客户公司外");
        form.findViewById(R.id.lianxishijianduan).performClick();
        pick("下午");
        form.findViewById(R.id.baifangmudifenlei).performClick();
        pick("跟踪报价/推进成交");
        // This field opens a dialog whose confirm button is pressed below.
        form.findViewById(R.id.khbf_xz99).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog click's posted work runs before the memo is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.khbf_xz14)).setText("下周送样");
        server.reply("new_cusReturnLinkManAdd_APP", "{\"respMessage\":\"保存成功\"}");
        form.findViewById(R.id.baocun_anniu).performClick();
        // The form closes only after the save reply arrives.
        TestServer.await(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String xml = server.call("new_cusReturnLinkManAdd_APP").get("strXml");
        // The save sends the whole visit as XML attributes in strXml.
        assertTrue(xml, xml.contains("CusNo='C2'") && xml.contains("LinkMan='王经理'") && xml.contains("ReturnAddress='3'")
                && xml.contains("LinkTime='1'") && xml.contains("ReturnType='4'") && xml.contains("Memo='下周送样'"));

        RecyclerView list = visits.findViewById(R.id.kehubaifang_list);
        list.getChildAt(0).performClick();
        // The reply is set after the click but before next() builds the detail screen, which is
        // where the request goes out.
        server.reply("new_cusReturnCtmReadGet_APP", rows("ReturnDateEnd Result CusQuestion FromDocNo KeHuManyidu TelSJ Keywords Memo"
                + " Content ReturnDate", "Result=已成交;FromDocNo=XS01"));
        final Activity detail = next(visits);
        // The detail reply has no address key, so 客户公司外 comes from the row the list passed in, and
        // 来源单号 from FromDocNo in the reply.
        shows(detail, "拜访地点：客户公司外");
        shows(detail, "来源单号：XS01");
        ((EditText) detail.findViewById(R.id.pingjia)).setText("跟进及时");
        // The review is saved under the visit's ReturnID with the typed text as PingJia.
        server.reply("new_cusReturnJLpingjia_APP", "{\"respMessage\":\"保存成功\"}");
        detail.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(detail::isFinishing);
        assertEquals("R1", server.call("new_cusReturnJLpingjia_APP").get("ReturnID"));
        assertEquals("跟进及时", server.call("new_cusReturnJLpingjia_APP").get("PingJia"));

        // The first row's edit button opens the editor for R1 with its category already chosen.
        list.getChildAt(0).findViewById(R.id.bf_bianji).performClick();
        TestServer.await(() -> shadowOf(visits).peekNextStartedActivity() != null);
        Activity edit = next(visits);
        assertEquals("跟踪报价/推进成交", ((TextView) edit.findViewById(R.id.baifangmudifenlei)).getText().toString());
        ((EditText) edit.findViewById(R.id.khbf_xz14)).setText("改期");
        // Only the memo changes; the end date and customer are sent again as the row held them.
        edit.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(edit::isFinishing);
        xml = server.call("new_cusReturnLinkManAdd_APP").get("strXml");
        assertTrue(xml, xml.contains("Memo='改期'") && xml.contains("ReturnDateEnd='2026-12-08 10:00'") && xml.contains("CusNo='C2'"));

        server.reply("new_cusReturnLinkManDel_APP", "{\"respMessage\":\"成功\"}");
        // Deleting the second row sends that row's ReturnDate as strReturnDate.
        list.getChildAt(1).findViewById(R.id.bf_shanchu).performClick();
        TestServer.await(() -> server.call("new_cusReturnLinkManDel_APP") != null);
        assertEquals("2026-12-05 14:00", server.call("new_cusReturnLinkManDel_APP").get("strReturnDate"));
    }

    @Test
    public void followUpRecordsWithAPictureAndTasksOfACustomer() throws Exception {
        server.reply("appCRMCustomerRemindList", rows("rownum CusNo abrname", "CusNo=C1;abrname=甲公司", "CusNo=C2;abrname=乙公司"));
        // The second record has one attachment whose path begins with "~".
        server.reply("appCRMDynamicList", rows("CusNo SeqNo StaffNo TrnDate StaffName FileName Memo FilePath EventApp Event FileCount"
                + " FilePath1", "SeqNo=1;Memo=电话沟通;FileCount=0", "SeqNo=2;Memo=上门拜访;FileCount=1;FilePath=~/upload/a.jpg"));
        server.reply("appCRMDynamicByRecordType", rows("EventNo Event Memo OrderBy", "EventNo=E1;Event=电话", "EventNo=E2;Event=拜访"));
        server.reply("appCRMTastList", rows(TASK, "SeqNo=T1;EventType=拜访;Event=送样品", "SeqNo=T2;EventType=电话;Event=确认报价"));
        Activity customers = start(KeHu_Activity.class, new Intent(RuntimeEnvironment.getApplication(), KeHu_Activity.class));
        shows(customers, "乙公司");
        View row = ((RecyclerView) customers.findViewById(R.id.lianluodan_list)).getChildAt(1);
        row.findViewById(R.id.dongtai).performClick();
        TestServer.await(() -> shadowOf(customers).peekNextStartedActivity() != null);
        final Activity records = next(customers);
        shows(records, "上门拜访");
        assertEquals("C2", server.call("appCRMDynamicList").get("strID"));
        // Customer records are asked for with strType "0".
        assertEquals("0", server.call("appCRMDynamicList").get("strType"));
        ((RecyclerView) records.findViewById(R.id.dongtai_list)).getChildAt(1).findViewById(R.id.td3).performClick();
        TestServer.await(() -> shadowOf(records).peekNextStartedActivity() != null);
        Activity attachment = next(records);
        // Traced: the "~" of ~/upload/a.jpg is dropped and the rest appended, so the viewer loads
        // Contants.TUPIAnPINJIE + "/upload/a.jpg".
        assertEquals(Contants.TUPIAnPINJIE + "/upload/a.jpg", shadowOf((WebView) attachment.findViewById(R.id.webview)).getLastLoadedUrl());

        final Activity add = open(records, R.id.xinzeng_anniu);
        shows(add, "拜访");
        // The type list stays hidden until the type field is clicked.
        assertFalse(add.findViewById(R.id.lxk).isShown());
        add.findViewById(R.id.jllx).performClick();
        assertTrue(add.findViewById(R.id.lxk).isShown());
        ((View) TestServer.findText(add.findViewById(R.id.lxk), "拜访").getParent()).performClick();
        // Choosing 拜访 makes the save send its EventNo E2; the picture is then picked from the
        // gallery.
        pickPhoto(add, R.id.zxtp, "样品.jpg");
        ((EditText) add.findViewById(R.id.gjjl)).setText("客户同意试用");
        server.reply("appCRMDynamicAdd", "{\"respMessage\":\"保存成功\"}");
        add.findViewById(R.id.quren_anniu).performClick();
        TestServer.await(add::isFinishing);
        Map<String, String> posted = server.call("appCRMDynamicAdd");
        assertEquals("C2", posted.get("strID"));
        assertEquals("E2", posted.get("strddlType"));
        assertEquals("客户同意试用", posted.get("strTxtContent"));
        assertEquals("样品.jpg", posted.get("strFileName"));
        // The picture travels as Base64 text in strFile next to its file name.
        assertTrue(Base64.decode(posted.get("strFile"), Base64.DEFAULT).length > 0);

        // The same customer row is reused, as the list screen is still alive.
        row.findViewById(R.id.renwu).performClick();
        TestServer.await(() -> shadowOf(customers).peekNextStartedActivity() != null);
        Activity tasks = next(customers);
        shows(tasks, "确认报价");
        assertEquals("C2", server.call("appCRMTastList").get("strID"));
        tasks.findViewById(R.id.xinzeng_anniu).performClick();
        Intent newTask = shadowOf(tasks).getNextStartedActivity();
        // The new task screen gets the customer number as GongWen_ID.
        assertEquals(XinZengRiChangRenWu.class.getName(), newTask.getComponent().getClassName());
        assertEquals("C2", newTask.getStringExtra("GongWen_ID"));
    }

    @Test
    public void recordsAreAddedWithPicturesShownAndEdited() throws Exception {
        server.reply("appCRMClueList", rows(LEAD, "LID=L1;LIDName=门店改造", "LID=L2;LIDName=仓库扩建"));
        final Activity leads = start(XiaoShouXianSuo_Activity.class, new Intent(RuntimeEnvironment.getApplication(), XiaoShouXianSuo_Activity.class));
        shows(leads, "线索：仓库扩建");

        Activity form = open(leads, R.id.xinzeng_anniu);
        ((EditText) form.findViewById(R.id.text2)).setText("展厅翻新");
        form.findViewById(R.id.fangdajing1).performClick();
        Intent search = shadowOf(form).getNextStartedActivityForResult().intent;
        server.reply("new_SearchQueryNoGet_APP", rows("rownum CusNo FullName AbrName PerNo StkNo StkName StaffNo StaffName deptname"
                + " titlename WorkCardNo GroupNo GroupNames", "CusNo=C1;FullName=甲公司", "CusNo=C2;FullName=乙公司"));
        // The customer picker opens with the form's search intent and lists two customers.
        Activity customers = start(XSXS_FangDaJing_Activity.class, search);
        final RecyclerView found = customers.findViewById(R.id.lianluodan_list);
        TestServer.await(() -> found.getChildCount() == 2);
        found.getChildAt(1).performClick();
        shadowOf(form).receiveResult(search, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        assertEquals("乙公司", ((TextView) form.findViewById(R.id.text5)).getText().toString());

        form.findViewById(R.id.fangdajing3).performClick();
        search = shadowOf(form).getNextStartedActivityForResult().intent;
        // The staff picker lists the groups first; the find button then loads the staff list.
        server.reply("appCRMTastByParticipantTop", rows("GroupNo GroupName ParentNo Type typememo EditRight DeleteRight ExecRight",
                "GroupNo=01;GroupName=销售部", "GroupNo=02;GroupName=市场部"));
        server.reply("appCRMTastByParticipantRightList", rows("StaffNo StaffName DeptNo deptname titlename WorkCardNo",
                "StaffNo=0005;StaffName=王五", "StaffNo=0007;StaffName=赵七"));
        final Activity staff = start(XinZengXianSuo_FDJ.class, search);
        shows(staff, "市场部");
        staff.findViewById(R.id.cz_anniu).performClick();
        shows(staff, "赵七");
        ((View) TestServer.findText(staff.findViewById(R.id.list2), "赵七").getParent()).findViewById(R.id.xuanze).performClick();
        // The selected staff member is confirmed and handed back to the form by hand.
        staff.findViewById(R.id.queren_an).performClick();
        shadowOf(form).receiveResult(search, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        shows(form, "赵七");

        pickPhoto(form, R.id.zhaopian_anniu1, "现场.jpg");
        server.reply("appCrmClueSaveNew", "{\"respMessage\":\"保存成功\"}");
        form.findViewById(R.id.quren_anniu).performClick();
        TestServer.await(form::isFinishing);
        Map<String, String> saved = server.call("appCrmClueSaveNew");
        assertTrue(saved.get("strXML"), saved.get("strXML").contains("LIDName='展厅翻新'") && saved.get("strXML").contains("CusNo='C2'")
                && saved.get("strXML").contains("FindStaff='0001'") && saved.get("strXML").contains("ChargeStaff='0007'"));
        assertEquals("现场.jpg", saved.get("strFileName"));
        assertTrue(Base64.decode(saved.get("strFile"), Base64.DEFAULT).length > 0);

        // The detail reply of L2, which the detail and edit screens both read.
        server.reply("appCRMClueDetail", rows("LID LIDName IfActed LIDGrade CusNo CusName LIDAmt Description FindStaff FindStaffName"
                + " ChargeStaff ChargeStaffName AuStaffName CreateDate AskSpec AskStk BegDate City CusAddress CusSourceMemo DealerName"
                + " DeptTitle EmailQQ EndDate IfDel Memo MobilePhone NeedStk Province StaffName Tel XQQty",
                "LID=L2;LIDName=仓库扩建;IfActed=1;LIDGrade=3;CusNo=C2;CusName=乙公司;LIDAmt=5000;ChargeStaff=0007;ChargeStaffName=赵七"));
        RecyclerView list = leads.findViewById(R.id.xsxs_list);
        list.getChildAt(1).performClick();
        Activity detail = next(leads);
        shows(detail, "乙公司");
        assertEquals("仓库扩建", ((TextView) detail.findViewById(R.id.text2)).getText().toString());
        assertEquals("L2", server.call("appCRMClueDetail").get("strLID"));
        // The transfer box and follow-up add button stay hidden until the transfer button is
        // clicked.
        assertFalse(detail.findViewById(R.id.queren_xiansuozhuanyi).isShown() || detail.findViewById(R.id.gjjl_xinzeng_anniu).isShown());
        detail.findViewById(R.id.zhuanyi_anniu).performClick();
        assertTrue(detail.findViewById(R.id.queren_xiansuozhuanyi).isShown());

        list.getChildAt(1).findViewById(R.id.bianji).performClick();
        TestServer.await(() -> shadowOf(leads).peekNextStartedActivity() != null);
        final Activity edit = next(leads);
        final EditText title = edit.findViewById(R.id.text2);
        // The editor fills its fields from the detail reply asynchronously, so the title is waited
        // for before it is changed.
        TestServer.await(() -> "仓库扩建".equals(title.getText().toString()));
        title.setText("仓库扩建二期");
        edit.findViewById(R.id.quren_anniu).performClick();
        TestServer.await(edit::isFinishing);
        String xml = server.call("appCrmClueSaveNew").get("strXML");
        // The edit keeps the lead's number, status and staff from the detail reply and is sent
        // with Flag '2'.
        assertTrue(xml, xml.contains("LID='L2'") && xml.contains("LIDName='仓库扩建二期'") && xml.contains("IfActed='1'")
                && xml.contains("ChargeStaff='0007'") && xml.contains("Flag='2'"));

        server.reply("appCRMMackedActList", rows(ACT, "MID=M1;ActName=春季展会", "MID=M2;ActName=秋季展会"));
        server.reply("appCRMMackedActDetail", rows("ActName StaffName ActStatusName BegDate EndDate ActContent Cost ActCost CallStaff"
                + " MabeStaff ActStaff AuStaffName CreateDate LastDate Memo", "ActName=秋季展会;ActStatusName=进行中;ActContent=新品发布"));
        server.reply("appCrmMacketActSave", "{\"respMessage\":\"保存成功\"}");
        Activity acts = start(ShiChangHuoDong_Activity.class, new Intent(RuntimeEnvironment.getApplication(), ShiChangHuoDong_Activity.class));
        shows(acts, "秋季展会");
        final Activity act = open(acts, R.id.xinzeng_anniu);
        ((EditText) act.findViewById(R.id.hd1)).setText("冬季展会");
        ((EditText) act.findViewById(R.id.hd2)).setText("张三");
        // The status list stays hidden until the status field is clicked.
        assertFalse(act.findViewById(R.id.xialakuang).isShown());
        act.findViewById(R.id.hd3).performClick();
        assertTrue(act.findViewById(R.id.xialakuang).isShown());
        ((View) TestServer.findText(act.findViewById(R.id.xialakuang), "进行中").getParent()).performClick();
        ((EditText) act.findViewById(R.id.hd6)).setText("新品发布");
        // The status 进行中 is chosen by clicking the parent of its text, then the activity is saved.
        act.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(act::isFinishing);
        // strXML is a '|'-separated list that starts with the activity name followed by 0001
        // twice; the chosen status is sent as 1 just before the content.
        assertTrue(server.call("appCrmMacketActSave").get("strXML").startsWith("|冬季展会|0001|0001|"));
        assertTrue(server.call("appCrmMacketActSave").get("strXML").contains("|1|新品发布|"));
        ((RecyclerView) acts.findViewById(R.id.schd_list)).getChildAt(1).performClick();
        // Opening the second activity asks for its detail with M2.
        shows(next(acts), "新品发布");
        assertEquals("M2", server.call("appCRMMackedActDetail").get("strMID"));
    }

    @Test
    public void thePickersFillTheFormsAndTheAddressPickerChecksIn() throws Exception {
        // Permission and a last known GPS fix let the home screen locate itself and ask for an
        // address on start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.40);
        fix.setLatitude(39.91);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        server.reply("appCRMClueCount", rows("YGBnum WGBnum WCLnum YLXnum", "YGBnum=3"));
        server.reply("new_crmcrmTrajectory_Save", "{\"respMessage\":\"保存成功\"}");
        final Activity home = start(CRM_Fragment.class, new Intent(RuntimeEnvironment.getApplication(), CRM_Fragment.class));
        // The home screen starts the address screen for a result as soon as it opens.
        Intent where = shadowOf(home).getNextStartedActivityForResult().intent;
        final Activity address = start(DingWei_XiangXiDiZhi.class, where);
        final EditText street = address.findViewById(R.id.dizhi);
        // The address field is filled asynchronously and is waited for before it is overwritten.
        TestServer.await(() -> street.getText().length() > 0);
        street.setText("北京市东城区正义路2号");
        address.findViewById(R.id.queding).performClick();
        assertTrue(address.isFinishing());
        shadowOf(home).receiveResult(where, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // Returning the address makes the home screen send a check-in and show its success toast.
        TestServer.await(() -> "移动签到成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> checkIn = server.call("new_crmcrmTrajectory_Save");
        assertEquals("北京市东城区正义路2号", checkIn.get("straddress"));
        // The longitude set as 116.40 goes out as "116.4", the way a double prints.
        assertEquals("116.4", checkIn.get("strlng"));
        assertEquals("39.91", checkIn.get("strLat"));

        Intent visit = new Intent(RuntimeEnvironment.getApplication(), KeHuBaiFang_XinZeng_Activity.class).putExtra("CusNo", "C2").putExtra("CusName", "乙公司");
        Activity form = start(KeHuBaiFang_XinZeng_Activity.class, visit);
        form.findViewById(R.id.khbf_xz9).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Year, month, day, hour and minute, set on the pickers in the order found, give
        // 2027-02-28 09:05.
        int[] moment = {2027, 2, 28, 9, 5};
        List<NumberPicker> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        for (int i = 0; i < moment.length; i++) {
            found.get(i).setValue(moment[i]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) form.findViewById(R.id.khbf_xz9)).getText().toString().startsWith("2027-02-28 09:05"));

        TextView place = form.findViewById(R.id.baifangdidian);
        place.performClick();
        // Before any choice the place dialog marks item 1; after 客户公司外 is chosen it marks item 2,
        // showing the current choice.
        assertEquals(1, ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        pick("客户公司外");
        assertEquals("客户公司外", place.getText().toString());
        place.performClick();
        assertEquals(2, ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void emptyRequiredFieldsAreRefusedWithoutARequest() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server.reply("appCRMDynamicByRecordType", rows("EventNo Event Memo OrderBy", "EventNo=E1;Event=电话", "EventNo=E2;Event=拜访"));
        server.reply("new_cusReturnCtmReadGet_APP", rows("ReturnDateEnd Result", "Result=已成交"));
        Activity visit = start(KeHuBaiFang_XinZeng_Activity.class, new Intent(app, KeHuBaiFang_XinZeng_Activity.class)
                .putExtra("CusNo", "C2").putExtra("CusName", "乙公司"));
        // The toast texts are compared exactly, including whether they end in ！.
        assertEquals("客户名称不能为空！", refuse(visit, R.id.baocun_anniu));
        Activity lead = start(ABCD_XinZeng2_XiaoShouXianSuo.class, new Intent(app, ABCD_XinZeng2_XiaoShouXianSuo.class));
        assertEquals("线索标题不能为空！", refuse(lead, R.id.quren_anniu));
        ((EditText) lead.findViewById(R.id.text2)).setText("展厅翻新");
        // With the title filled, the next missing field is refused.
        assertEquals("客户编号不能为空！", refuse(lead, R.id.quren_anniu));
        assertEquals("客户编号不能为空", refuse(start(XinZeng_KeHu.class, new Intent(app, XinZeng_KeHu.class)), R.id.baocun_anniu));
        Activity record = start(XinZengDongTai.class, new Intent(app, XinZengDongTai.class).putExtra("GongWen_ID", "C2").putExtra("CRM_BianHao", "0"));
        ((EditText) record.findViewById(R.id.gjjl)).setText("客户同意试用");
        // The follow-up form is refused with only the text filled.
        assertEquals("新增动态图片和跟进记录不能都为空", refuse(record, R.id.quren_anniu));
        Activity review = start(KeHuBaiFang_XiangQing_Activity.class, new Intent(app, KeHuBaiFang_XiangQing_Activity.class)
                .putExtra("ReturnID", "R1").putExtra("CusNo", "C2").putExtra("ReturnDate", "2026-12-01 09:00"));
        assertEquals("请填写评价", refuse(review, R.id.baocun_anniu));
        assertEquals("联系人名不能为空", refuse(start(XianJianLianXiRen.class, new Intent(app, XianJianLianXiRen.class).putExtra("CD2", "C2")),
                R.id.bctj_anniu));
        final Activity address = start(DingWei_XiangXiDiZhi.class, new Intent(app, DingWei_XiangXiDiZhi.class));
        TestServer.await(() -> ((EditText) address.findViewById(R.id.dizhi)).getText().length() > 0);
        ((EditText) address.findViewById(R.id.dizhi)).setText(" ");
        // A single space counts as no address, and the screen stays open.
        assertEquals("请填写详细地址", refuse(address, R.id.queding));
        assertFalse(address.isFinishing());
        // Gives any request time to reach the server before checking that none of the saves was
        // called.
        Thread.sleep(300);
        for (String save : new String[]{"new_cusReturnLinkManAdd_APP", "appCrmClueSaveNew", "appCrmCusAdd", "appCRMDynamicAdd",
                "new_cusReturnJLpingjia_APP", "appCrmSaleManContactAdd"}) {
            assertNull(save, server.call(save));
        }
    }

    @Test
    public void aPictureThatCannotBeReadIsNotAttachedToANewCustomer() throws Exception {
        Activity form = start(XinZeng_KeHu.class, new Intent(RuntimeEnvironment.getApplication(), XinZeng_KeHu.class));
        // The file is never written, so the pick refers to a picture that can't be read.
        Gallery.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "已删除.jpg");
        pick(form, R.id.zxtp1);
        // The photo button's text stays empty, so nothing is attached.
        assertEquals("", ((TextView) form.findViewById(R.id.zxtp1)).getText().toString());
    }

    @Test
    public void serverErrorsAreShown() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        start(KeHu_Activity.class, new Intent(app, KeHu_Activity.class));
        TestServer.await(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));

        server.reply("appCRMDynamicByRecordType", rows("EventNo Event Memo OrderBy", "EventNo=E1;Event=电话"));
        // A save reply with another message is shown as a toast and leaves the form open.
        server.reply("appCRMDynamicAdd", "{\"respMessage\":\"客户已停用\"}");
        final Activity record = start(XinZengDongTai.class, new Intent(app, XinZengDongTai.class).putExtra("GongWen_ID", "C2").putExtra("CRM_BianHao", "0"));
        shows(record, "电话");
        pickPhoto(record, R.id.zxtp, "样品.jpg");
        ((EditText) record.findViewById(R.id.gjjl)).setText("客户同意试用");
        record.findViewById(R.id.quren_anniu).performClick();
        TestServer.await(() -> "客户已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(record.isFinishing());
        // With only one type in the reply, the save sends its EventNo E1.
        assertEquals("E1", server.call("appCRMDynamicAdd").get("strddlType"));

        server.reply("new_cusReturnLinkManAdd_APP", "{\"respMessage\":\"拜访日期已存在\"}");
        // The editor is filled from extras alone.
        Intent edit = new Intent(app, KeHuBaiFang_BianJi.class).putExtra("CusNo", "C2").putExtra("FullName", "乙公司")
                .putExtra("ReturnAddress", "3").putExtra("LinkTime", "1").putExtra("ReturnType", "4").putExtra("Memo", "报价");
        final Activity visit = start(KeHuBaiFang_BianJi.class, edit);
        // The salesperson feedback box stays hidden in this editor.
        assertFalse(visit.findViewById(R.id.xiaoshouyuanfankui).isShown());
        visit.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(() -> "拜访日期已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(visit.isFinishing());
    }

    @Test
    public void anEmptyTaskListAndDeniedVisitRightsOfferNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // One task first, so that emptying the list below is visible.
        server.reply("appCRMTastList", rows(TASK, "SeqNo=T1;EventType=拜访;Event=送样品"));
        ActivityController<CRM_RenWu> tasks = Robolectric.buildActivity(CRM_RenWu.class, new Intent(app, CRM_RenWu.class)
                .putExtra("GongWen_ID", "C2").putExtra("CRM_BianHao", "0")).setup();
        final LinearLayout taskList = tasks.get().findViewById(R.id.renwu_list);
        TestServer.await(() -> taskList.getChildCount() == 1);
        server.reply("appCRMTastList", "{\"respMessage\":\"无数据\",\"respResult\":[]}");
        // Going through stop and restart runs onStart again, and the empty reply removes the old
        // row.
        tasks.pause().stop().restart().resume();
        TestServer.await(() -> taskList.getChildCount() == 0);

        server.reply("new_cusReturnCtmViewGet_APP", rows("rownum CusNo CusName AreaNo SaleMan AreaName SaleManName IfTrade", "CusNo=C2;CusName=乙公司"));
        server.reply("new_cusReturnViewGet_APP", rows(VISIT, "CusNo=C2;ReturnID=R1;ReturnDate=2026-12-01 09:00;Content=初次拜访"));
        server.reply("appCheckAuthGet", "{\"respMessage\":\"成功\",\"respResult\":[{\"CheckAuth\":\"False\"}]}");
        final Activity customers = start(KeHuBaiFang_Activity.class, new Intent(app, KeHuBaiFang_Activity.class));
        shows(customers, "乙公司");
        ((RecyclerView) customers.findViewById(R.id.kehu_list)).getChildAt(0).performClick();
        // The rights check goes out before the visit list opens.
        TestServer.await(() -> shadowOf(customers).peekNextStartedActivity() != null);
        assertEquals("C2", server.call("appCheckAuthGet").get("strItemNo"));
        // Visit rights are checked with strType "4" for the customer number.
        assertEquals("4", server.call("appCheckAuthGet").get("strType"));
        Activity visits = next(customers);
        shows(visits, "初次拜访");
        View row = ((RecyclerView) visits.findViewById(R.id.kehubaifang_list)).getChildAt(0);
        // With CheckAuth False the list offers no add button and its rows offer neither edit nor
        // delete.
        assertFalse(visits.findViewById(R.id.xinzeng_anniu).isShown() || row.findViewById(R.id.bf_bianji).isShown()
                || row.findViewById(R.id.bf_shanchu).isShown());
    }
}
