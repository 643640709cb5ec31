/*
 * Robolectric tests that drive the app's login, home tabs and pending-document detail screens
 * against a local TestServer, which answers each named request with canned JSON. Each test gets
 * its own server. Most tests call server.login first, register replies by request name, build an
 * activity, then use TestServer.await to wait for background work to reach the UI. Assertions
 * cover both the views and the parameters the server received, read back through
 * server.call(name).
 */
package com.zlw.yingsoft.newsfly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.AppTestRunner;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.TestServer;
import com.zlw.yingsoft.newsfly.fragment.BaseFragment;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ACache;
import com.zlw.yingsoft.newsfly.util.Contants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * AppTestRunner is the runner for every test here; they depend on Robolectric shadows for toasts,
 * dialogs, started intents and the main looper.
 */
@RunWith(AppTestRunner.class)
public class StartTest {
    /**
     * A fresh server per test, so replies registered and requests recorded by one test never carry
     * over to the next.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        // Runs after each test even when an assertion fails, so the server never outlives its
        // test.
        server.stop();
    }

    /**
     * One pending row. Its DocNo XS01 is the text openFirstPending waits for, and its DocCode XSDD
     * is what later requests are expected to carry as strDocCode.
     */
    private static final String PENDING = "{\"respMessage\":\"成功\",\"respResult\":[{\"rows\":\"1\",\"DocCode\":\"XSDD\","
            + "\"DocNo\":\"XS01\",\"Title\":\"销售订单\",\"ReadAddress\":\"\",\"SendName\":\"李四\",\"SendTime\":\"2026-12-10\","
            + "\"AuName\":\"\",\"VerFlag\":\"0\",\"CusVen\":\"\",\"IfSystemDoc\":\"1\",\"ItemNo\":\"1\"}]}";
    /**
     * Two key/value rows. In the phone-screen test the second Key equals the FldChiName of the
     * editable-field reply, and that test expects only row 1 to show its editor.
     */
    private static final String FIELDS = "{\"respMessage\":\"成功\",\"respResult\":[{\"Key\":\"客户\",\"Value\":\"甲公司\"},"
            + "{\"Key\":\"备注\",\"Value\":\"加急\"}]}";

    /**
     * Fills the address, user and fixed password fields and clicks the button, without waiting for
     * any request. The screen is returned so callers can inspect its toasts and started intents.
     */
    private Activity login(String user) {
        Activity login = Robolectric.buildActivity(LogActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_url)).setText(server.address());
        ((EditText) login.findViewById(R.id.login_user)).setText(user);
        ((EditText) login.findViewById(R.id.login_pass)).setText("123");
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void loginKeepsTheUserAndOpensTheHome() throws Exception {
        // The staff number, name, department and token in this reply are the values the home
        // screen's getters are checked against below.
        server.reply("appLogin", "{\"respMessage\":\"成功\",\"respResult\":[{\"Password1\":\"\",\"StaffNo\":\"0007\","
                + "\"StaffName\":\"李四\",\"UserID\":\"lisi\",\"Password\":\"\",\"DeptNo\":\"03\",\"AccessToken\":\"t7\",\"IfAP\":\"1\"}]}");
        final Activity login = login("lisi");
        ((ProgressDialog) ShadowDialog.getLatestDialog()).onWindowFocusChanged(true);
        // peek leaves the queued intent in place, so the assertion on the next line can still
        // consume it with getNextStartedActivity.
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("lisi", server.call("appLogin").get("strUserID"));
        assertEquals("http://" + server.address(), Contants.WEBURL);
        // A separate MainActivity is built rather than the queued intent being used, so these
        // values must come from what the login stored, not from intent extras.
        BaseActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("0007", home.getStaffno());
        assertEquals("李四", home.getStaffname());
        assertEquals("03", home.getDeptNo());
        assertEquals("t7", home.getToKen());
        assertEquals(server.address(), home.getWeburl());
    }

    /** The detail screen the home opens for its first pending row, started from the intent the home built. */
    private Activity openFirstPending(Activity home) throws Exception {
        // Waits until XS01 appears anywhere in the home view tree, meaning the pending list has
        // been bound before its first child is clicked.
        TestServer.await(() -> TestServer.findText(home.getWindow().getDecorView(), "XS01") != null);
        ((ViewGroup) home.findViewById(R.id.daishendanju_list)).getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DaiShenDanJu_XiangQing.class.getName(), open.getComponent().getClassName());
        // The detail screen is built from the exact intent the home screen started, so it sees the
        // same extras a real navigation would pass.
        return Robolectric.buildActivity(DaiShenDanJu_XiangQing.class, open).setup().get();
    }

    /**
     * True only when the view is shown, has height, is fully visible and does not reach below the
     * window. For example, a 48px button clipped to 30px gives a visible height of 30, which is
     * not 48, so the result is false.
     */
    private static boolean onScreen(Activity screen, int id) {
        View v = screen.findViewById(id);
        Rect r = new Rect();
        return v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(r)
                && r.height() == v.getHeight() && r.bottom <= screen.getWindow().getDecorView().getHeight();
    }

    /** The reply of appFlowGet with two audit steps that are already passed. */
    private static String twoAuditSteps() {
        // Builds two passed steps with Seqno 1 and 2. The staff numbers are made as "000" plus the
        // Seqno, giving 0001 and 0002.
        StringBuilder steps = new StringBuilder();
        for (String[] step : new String[][]{{"1", "财务部", "王五"}, {"2", "总经理室", "赵六"}}) {
            // The comma is added only when the builder already holds a step, so the first object
            // has none and the second is preceded by one.
            steps.append(steps.length() == 0 ? "" : ",").append("{\"Seqno\":\"").append(step[0]).append("\",\"AuditDate\":\"2026-12-11\",")
                    .append("\"Memo\":\"同意\",\"AuName\":\"").append(step[1]).append("\",\"StaffName\":\"").append(step[2])
                    .append("\",\"StaffNo\":\"000").append(step[0]).append("\",\"IfPost\":\"1\",\"FlowState\":\"1\",\"ParaValue\":\"\",")
                    .append("\"StateT\":\"已审核\"}");
        }
        // Wrapped in the same respMessage/respResult envelope as the other canned replies.
        return "{\"respMessage\":\"成功\",\"respResult\":[" + steps + "]}";
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        // The agreement screen is built with no server replies and no login.
        Activity agree = Robolectric.buildActivity(XieYiYieMian_Actvity.class).setup().get();
        // findText locates the view showing that link text. Each click must start its own page,
        // read off in order with getNextStartedActivity.
        TestServer.findText(agree.getWindow().getDecorView(), "《用户协议》").performClick();
        assertEquals(XieYi_YinSi_Actyvity.class.getName(), shadowOf(agree).getNextStartedActivity().getComponent().getClassName());
        TestServer.findText(agree.getWindow().getDecorView(), "《隐私政策》").performClick();
        assertEquals(ZhengCe.class.getName(), shadowOf(agree).getNextStartedActivity().getComponent().getClassName());
        // Opening both linked pages leaves the agreement screen itself open.
        assertFalse(agree.isFinishing());
    }

    /**
     * A phone-sized window, so onScreen reflects whether the actions actually fit without
     * scrolling.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void thePendingDetailShowsItsFieldsAndActionsOnAPhoneScreen() throws Exception {
        server.login(RuntimeEnvironment.getApplication());
        // reply returns the server, so several replies chain in one statement.
        server.reply("appMyPendingList", PENDING).reply("appFlowDocMGet", FIELDS).reply("appPendSave", "{\"respMessage\":\"保存成功\"}");
        server.reply("appCustomFormCanBeModifField", "{\"respMessage\":\"成功\",\"respResultMain\":[{\"FldName\":\"Memo\","
                + "\"FldChiName\":\"备注\",\"TblName\":\"T1\",\"DataType\":\"varchar\",\"IfSelect\":\"0\"}]}");
        server.reply("appFlowGet", twoAuditSteps());
        final Activity detail = openFirstPending(Robolectric.buildActivity(MainActivity.class).setup().get());
        final LinearLayout fields = detail.findViewById(R.id.text_daishen_xianshi);
        final LinearLayout flow = detail.findViewById(R.id.shenheliucheng_huoqvkuang);
        // Waits until both field rows and both audit steps are inflated, since they arrive from
        // separate requests.
        TestServer.await(() -> fields.getChildCount() == 2 && flow.getChildCount() == 2);
        // The DocCode of the clicked pending row must reach the editable-field request.
        assertEquals("XSDD", server.call("appCustomFormCanBeModifField").get("strDocCode"));
        // Row 0 has no editable match and shows only its read-only text. Row 1 matches the
        // editable field and shows only its editor.
        assertTrue(fields.getChildAt(0).findViewById(R.id.text2).isShown());
        assertFalse(fields.getChildAt(0).findViewById(R.id.text3).isShown());
        assertFalse(fields.getChildAt(1).findViewById(R.id.text2).isShown());
        assertTrue(fields.getChildAt(1).findViewById(R.id.text3).isShown());
        for (int i = 0; i < 2; i++) {
            ViewGroup step = (ViewGroup) flow.getChildAt(i);
            for (int j = 0; j < step.getChildCount(); j++) {
                // Every child of each flow step is cast to TextView, so any other view type there
                // would fail the cast, and every text must be non-empty.
                assertFalse(((TextView) step.getChildAt(j)).getText().toString().isEmpty());
            }
        }
        // The ids and captions are parallel arrays: index i pairs a button with its expected
        // caption, which also serves as the assertion message.
        int[] actions = {R.id.shenhe_bohui_1, R.id.shenhe_bohui_2, R.id.shenhe_bohui_3, R.id.shenhe_zhuanfa_4, R.id.dsdj_baocun};
        String[] captions = {"审核", "逐级驳回", "彻底驳回", "转发", "保存"};
        for (int i = 0; i < actions.length; i++) {
            assertTrue(captions[i], onScreen(detail, actions[i]));
            assertEquals(captions[i], ((TextView) detail.findViewById(actions[i])).getText().toString());
        }
        // Approving before saving an edit is refused with a toast, and no approval request is
        // awaited.
        detail.findViewById(R.id.shenhe_bohui_1).performClick();
        assertEquals("请保存后再进行审核", ShadowToast.getTextOfLatestToast());
        ((EditText) fields.getChildAt(1).findViewById(R.id.text3)).setText("特急");
        // Saving after the edit sends the new value and the field name, and then the save button
        // is hidden.
        detail.findViewById(R.id.dsdj_baocun).performClick();
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("特急", server.call("appPendSave").get("strValue"));
        assertEquals("Memo", server.call("appPendSave").get("strFldName"));
        assertFalse(detail.findViewById(R.id.dsdj_baocun).isShown());

        // The print button is visible, and the printer list stays closed until the computer button
        // opens it.
        assertTrue(detail.findViewById(R.id.dayin_anniu).isShown());
        assertFalse(detail.findViewById(R.id.dnhao1).isShown());
        detail.findViewById(R.id.diannao_anniu).performClick();
        assertTrue(detail.findViewById(R.id.dnhao1).isShown());
        // Picking the second printer puts its label in the caption and closes the list again.
        detail.findViewById(R.id.dnhao2).performClick();
        assertEquals("打印机2", ((TextView) detail.findViewById(R.id.diannao_zi)).getText().toString());
        assertFalse(detail.findViewById(R.id.dnhao1).isShown());
        // With the IFAP flag set to 0 in the cache, a detail screen rebuilt from the same intent
        // hides all four print controls that the first build showed.
        ACache.get(RuntimeEnvironment.getApplication()).put(BaseFragment.IFAP, "0");
        Activity noPrint = Robolectric.buildActivity(DaiShenDanJu_XiangQing.class, detail.getIntent()).setup().get();
        for (int id : new int[]{R.id.dayin_anniu, R.id.diannao_anniu, R.id.moban_anniu, R.id.dnhao1}) {
            assertFalse(noPrint.findViewById(id).isShown());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aChoiceFieldShowsItsListUnderTheFieldAndATouchPicksAChoice() throws Exception {
        server.login(RuntimeEnvironment.getApplication());
        server.reply("appMyPendingList", PENDING).reply("appFlowGet", twoAuditSteps());
        server.reply("appFlowDocMGet", "{\"respMessage\":\"成功\",\"respResult\":[{\"Key\":\"客户\",\"Value\":\"甲公司\"},"
                + "{\"Key\":\"付款方式\",\"Value\":\"现结\"}]}");
        // IfSelect 1 marks PayWay as a choice field, so clicking its editor should load pull-down
        // data instead of accepting typed text.
        server.reply("appCustomFormCanBeModifField", "{\"respMessage\":\"成功\",\"respResultMain\":[{\"FldName\":\"PayWay\","
                + "\"FldChiName\":\"付款方式\",\"TblName\":\"T1\",\"DataType\":\"varchar\",\"IfSelect\":\"1\"}]}");
        // One attachment row. The wait below also counts it, so every request has landed before
        // the field is clicked.
        server.reply("appCustomDataFile", "{\"respMessage\":\"成功\",\"respResult\":[{\"Seqno\":\"1\",\"FilePath\":\"/upload/h.jpg\","
                + "\"FileName\":\"合同.jpg\",\"FileSize\":\"1\",\"StaffName\":\"李四\",\"TrnDate\":\"2026-12-10\",\"Memo\":\"合同\"}]}");
        // Template for one pull-down choice; the two formatted entries give Seqno 1 and 2 with
        // their values.
        String pick = "{\"TblName\":\"T1\",\"FldName\":\"PayWay\",\"Seqno\":\"%s\",\"SelectValue\":\"%s\"}";
        server.reply("appGetPullDownData", "{\"respMessage\":\"成功\",\"respResult\":[" + String.format(pick, 1, "现结") + ","
                + String.format(pick, 2, "季结") + "]}");
        final Activity detail = openFirstPending(Robolectric.buildActivity(MainActivity.class).setup().get());
        final LinearLayout fields = detail.findViewById(R.id.text_daishen_xianshi);
        final LinearLayout flow = detail.findViewById(R.id.shenheliucheng_huoqvkuang);
        final LinearLayout files = detail.findViewById(R.id.fujian_xianshik);
        TestServer.await(() -> fields.getChildCount() == 2 && flow.getChildCount() == 2 && files.getChildCount() == 1);
        EditText payment = fields.getChildAt(1).findViewById(R.id.text3);
        payment.performClick();
        final LinearLayout choices = detail.findViewById(R.id.xuanze_kuang);
        TestServer.await(() -> choices.getChildCount() == 2);
        assertEquals("PayWay", server.call("appGetPullDownData").get("strFldName"));
        // Runs pending main-looper work so the choice list is laid out before its rows are
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        Rect area = new Rect();
        ((View) choices.getParent().getParent()).getGlobalVisibleRect(area);
        for (int i = 0; i < 2; i++) {
            Rect row = new Rect();
            View choice = choices.getChildAt(i);
            assertTrue("choice " + i + " in sight", choice.getGlobalVisibleRect(row) && area.contains(row)
                    && row.height() == choice.getHeight());
        }
        // A touch on the second row must copy its value into the editor and close the choice list.
        OfficeTest.touch(choices.getChildAt(1));
        assertEquals("季结", payment.getText().toString());
        assertFalse(choices.isShown());
    }

    @Test
    public void emptyRepliesShowEmptyLists() throws Exception {
        server.login(RuntimeEnvironment.getApplication());
        // An empty result list with a no-data message.
        server.reply("appMyPendingList", "{\"respMessage\":\"无数据\",\"respResult\":[]}");
        final Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the request and for every shown dialog to close, so the list check runs after
        // the reply is handled.
        TestServer.await(() -> server.call("appMyPendingList") != null
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.daishendanju_list)).getChildCount());

        server.reply("appMyPendingList", PENDING).reply("appFlowDocMGet", FIELDS);
        // No editable fields, so every row must stay read-only and the save button hidden.
        server.reply("appCustomFormCanBeModifField", "{\"respMessage\":\"成功\",\"respResultMain\":[]}");
        final Activity detail = openFirstPending(Robolectric.buildActivity(MainActivity.class).setup().get());
        final LinearLayout fields = detail.findViewById(R.id.text_daishen_xianshi);
        TestServer.await(() -> fields.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertTrue(fields.getChildAt(i).findViewById(R.id.text2).isShown());
            assertFalse(fields.getChildAt(i).findViewById(R.id.text3).isShown());
        }
        // The read-only text of the second row shows its server value.
        assertEquals("加急", ((TextView) fields.getChildAt(1).findViewById(R.id.text2)).getText().toString());
        assertFalse(detail.findViewById(R.id.dsdj_baocun).isShown());

        server.reply("appPendingBillForwardStaffGet", "{\"respMessage\":\"成功\",\"respResult\":[]}");
        // Forwarding opens the staff picker with the intent built by the detail screen.
        detail.findViewById(R.id.shenhe_zhuanfa_4).performClick();
        Intent forward = shadowOf(detail).getNextStartedActivity();
        assertEquals(DaiShenDanJu_XiangQing_ZhuanFa.class.getName(), forward.getComponent().getClassName());
        Activity staff = Robolectric.buildActivity(DaiShenDanJu_XiangQing_ZhuanFa.class, forward).setup().get();
        TestServer.await(() -> server.call("appPendingBillForwardStaffGet") != null);
        // After the request arrives, a short sleep plus a main-looper idle lets the reply's UI
        // work run before the empty list is counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) staff.findViewById(R.id.neirong_xianshik)).getChildCount());
    }

    @Test
    public void emptyRepliesShowEmptyTabs() throws Exception {
        server.login(RuntimeEnvironment.getApplication());
        // Every list the tabs ask for gets an empty result.
        for (String list : new String[]{"appMyPendingList", "appMyPendTypeGet", "appBulletinListsGet", "appMyContact", "appMyFormSearchGet"}) {
            server.reply(list, "{\"respMessage\":\"成功\",\"respResult\":[]}");
        }
        final Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This click sends the document-type request, and its container must stay empty.
        home.findViewById(R.id.djlx_xz).performClick();
        TestServer.await(() -> server.call("appMyPendTypeGet") != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.cx_kuang)).getChildCount());
        // Switching tabs with empty replies makes no assertion beyond running. The sleep and idle
        // let late replies reach the UI inside the test.
        home.findViewById(R.id.tab_goutong).performClick();
        TestServer.await(() -> server.call("appBulletinListsGet") != null);
        home.findViewById(R.id.tab_guanli).performClick();
        TestServer.await(() -> server.call("appMyFormSearchGet") != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A taller window than the other tests use, with the same width.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void loadingMoreAsksForTheFilterOfTheRowsShown() throws Exception {
        server.login(RuntimeEnvironment.getApplication());
        String[] page = new String[7];
        for (int i = 0; i < 7; i++) {
            // Takes the object between the first [ and last ] of PENDING and renames XS01. For i =
            // 6 this yields XS07, so the rows run XS01 to XS07.
            page[i] = PENDING.substring(PENDING.indexOf('[') + 1, PENDING.lastIndexOf(']')).replace("XS01", "XS0" + (i + 1));
        }
        server.reply("appMyPendingList", "{\"respMessage\":\"成功\",\"respResult\":[" + String.join(",", page) + "]}");
        final Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> ((ViewGroup) home.findViewById(R.id.daishendanju_list)).getChildCount() == 7);
        ((EditText) home.findViewById(R.id.djlx_hao)).setText("BJ09");
        CrmTest.pullUp(home.findViewById(R.id.ds_freshLayout));
        // The pull-up must request page 2.
        TestServer.await(() -> "2".equals(server.call("appMyPendingList").get("PageIndex")));
        // The page-2 request sends an empty strDocNo rather than the newly typed BJ09, which is
        // the filter the shown rows were loaded with.
        assertEquals("", server.call("appMyPendingList").get("strDocNo"));
    }

    @Test
    public void anEmptyUserIsRefusedWithoutARequest() throws Exception {
        login("");
        // An empty user is stopped with a toast before any request.
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        // Gives a stray request time to arrive, so the null check below is meaningful.
        Thread.sleep(200);
        assertNull(server.call("appLogin"));
    }

    @Test
    public void eachTabShowsTheServerRows() throws Exception {
        server.login(RuntimeEnvironment.getApplication());
        server.reply("appMyPendingList", "{\"respMessage\":\"成功\",\"respResult\":[{\"rows\":\"1\",\"DocCode\":\"XSDD\",\"DocNo\":\"XS01\","
                + "\"Title\":\"销售订单\",\"ReadAddress\":\"\",\"SendName\":\"李四\",\"SendTime\":\"2026-12-10\",\"AuName\":\"\",\"VerFlag\":\"0\","
                + "\"CusVen\":\"\",\"IfSystemDoc\":\"1\",\"ItemNo\":\"1\"}]}");
        server.reply("appMyContact", "{\"respMessage\":\"成功\",\"respResult\":[{\"rows\":\"1\",\"AffixCount\":\"0\",\"AuStaff\":\"0001\","
                + "\"AuStaffName\":\"张三\",\"DocNo\":\"LL1\",\"IfAdd\":\"1\",\"IfNew\":\"1\",\"IfNewComment\":\"0\",\"Instancy\":\"一般\","
                + "\"ReadCount\":\"1\",\"SendCount\":\"2\",\"StaffNo\":\"0002\",\"Title\":\"例会安排\",\"TrnDate\":\"2026-12-09\"}]}");
        // Row holds an empty JSON array as a string.
        server.reply("appMyFormSearchGet", "{\"respMessage\":\"成功\",\"respResult\":[{\"FormName\":\"请假单\",\"Row\":\"[]\"}]}");
        final Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tab is awaited by a text from its own reply before the next tab is opened.
        TestServer.await(() -> TestServer.findText(home.getWindow().getDecorView(), "XS01") != null);
        home.findViewById(R.id.tab_goutong).performClick();
        TestServer.await(() -> TestServer.findText(home.getWindow().getDecorView(), "例会安排") != null);
        home.findViewById(R.id.tab_guanli).performClick();
        TestServer.await(() -> TestServer.findText(home.getWindow().getDecorView(), "请假单") != null);
        // 管理 searches again and is left before the reply comes, which then comes to a tab no longer shown.
        home.findViewById(R.id.leibie_chazhao_anniu_1).performClick();
        home.findViewById(R.id.tab_gongzuo).performClick();
        // The work tab is back once its label text is found.
        TestServer.await(() -> TestServer.findText(home.getWindow().getDecorView(), "报价") != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The late search reply reaching a tab no longer shown must not close the home screen.
        assertFalse(home.isFinishing());
        home.findViewById(R.id.tab_wode).performClick();
        // The last tab is done once its zs view exists.
        TestServer.await(() -> home.findViewById(R.id.zs) != null);
    }

    @Test
    public void approvingPostsTheDocumentNumber() throws Exception {
        server.login(RuntimeEnvironment.getApplication());
        server.reply("appVerifyGet", "{\"respMessage\":\"成功\",\"respResult\":[]}");
        // The intent is built by hand with the extras the detail screen reads, skipping the home
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaiShenDanJu_XiangQing.class)
                .putExtra("BIANHAO", "XS01").putExtra("BIANHAO1", "XSDD").putExtra("DS_ZDRQ", "2026-12-10")
                .putExtra("DS_DJBH", "XS01").putExtra("DS_ZDR", "李四").putExtra("DSDJ_LX", "销售订单");
        final Activity detail = Robolectric.buildActivity(DaiShenDanJu_XiangQing.class, intent).setup().get();
        // No field was edited here, and the click sends the approval request and finishes the
        // screen.
        detail.findViewById(R.id.shenhe_bohui_1).performClick();
        TestServer.await(() -> server.call("appVerifyGet") != null && detail.isFinishing());
        assertEquals("XS01", server.call("appVerifyGet").get("strDocNo"));
        assertEquals("XSDD", server.call("appVerifyGet").get("strDocCode"));
        // The staff number 0001 is not set by this test or the intent, so it comes from state the
        // screen reads elsewhere.
        assertEquals("0001", server.call("appVerifyGet").get("strStaffNo"));
    }

    @Test
    public void eachWorkSpaceLabelOpensItsModule() {
        server.login(RuntimeEnvironment.getApplication());
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tab_gongzuo).performClick();
        // Lets the work tab bind its grid before the adapter is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView grid = home.findViewById(R.id.gridView);
        // The expected modules in grid order; index i is the screen the i-th cell must open.
        Class<?>[] modules = {XJ_SaoMiaoChuRuKu_Activity.class, W_GongWen.class, QianDao_1.class, W_BiaoDan.class,
                W_LianLuoDan.class, W_ShuiGuan1.class, BiaoDanBaoBiao.class, CRM_Fragment.class, ShouHouGuanLi.class,
                PD_SaoMiaoCangKu.class, LunPan_PD_Activity.class, List_BaoJia.class, List_DingDan.class, List_ChuKu.class,
                List_ShengChanSaoMiao.class, List_YiKu.class, KuCunChaXun_Activity.class, KeHuBaiFang_Activity.class,
                FaHuoSaoMiao_Activity.class, DingDanChaXun_Activity.class, PeiXunXueXi1_Activity.class, DanJuChaXun_List.class,
                JieHuoDan.class, KeHuXinYongShenQing.class, LingYong_Activity.class, W_GongZuoRiLi.class,
                PiaoHuoJianYan_Activity.class, YiDongZhongDuan_Yi.class};
        assertEquals(modules.length, grid.getAdapter().getCount());
        for (int i = 0; i < modules.length; i++) {
            // Each cell is built with no convertView, so it is inflated fresh, then clicked; the
            // started intents are consumed in the same order.
            grid.getAdapter().getView(i, null, grid).performClick();
            assertEquals(modules[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
