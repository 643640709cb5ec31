/*
 * Robolectric tests that start the construction screens, feed them canned replies from a
 * TestServer keyed by service name, and then check both what the screens show and the parameters
 * each service was called with. A fresh server is set up before every test and stopped after it.
 * Helpers build reply JSON (row, rows, order, assessment), start the next screen from the intent
 * the last one fired (next), and drive drop-downs, toasts, the camera and pending requests (pick,
 * toast, takePhoto, settle). The ordering controller is set by installingOrder so tests can pause,
 * stop and restart the order detail around a result. Pictures serves the static FILES list as the
 * device's images once a test registers it.
 */
package com.zlw.yingsoft.newsfly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.AppTestRunner;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.TestServer;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.ui.MyGridView;
import com.zlw.yingsoft.newsfly.util.ACache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** 施工管理: the construction screens as W_ShuiGuan1 (the work-space grid's entry) joins them. */
@RunWith(AppTestRunner.class)
public class FieldTest {
    /**
     * Replaced in setUp before every test. Tests read it through reply to set a service's answer
     * and through call, which returns the parameters a service was called with, or null when no
     * call was made.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // The login runs before any screen starts, so the screens and the posted parameters pick
        // up staff and customer number "0001" with no request of their own.
        server = new TestServer();
        server.login(RuntimeEnvironment.getApplication());
        // The department number goes into the app's ACache, so screens that read it find a value
        // without a login reply.
        ACache.get(RuntimeEnvironment.getApplication()).put("DeptNo", "03");
        // The photo and signature screens write to external storage, and they need it reported as
        // mounted before they start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // Stopping here keeps one test's server and replies from leaking into the next test.
        server.stop();
    }

    /** {"k":"v",...} from key, value pairs. */
    private static String row(String... kv) {
        // Takes keys and values in alternating pairs and does not escape them, so no key or value
        // may hold a quote. An odd count throws at kv[i + 1]. For example row("A","1","B","2")
        // gives {"A":"1","B":"2"}, and no arguments give {}.
        StringBuilder s = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            // The comma goes before every pair except the first, so the object has no trailing
            // comma.
            s.append(i == 0 ? "" : ",").append('"').append(kv[i]).append("\":\"").append(kv[i + 1]).append('"');
        }
        return s.append('}').toString();
    }

    /** A success reply with the rows under the key given. */
    private static String rows(String key, String... rows) {
        // With no rows the array is empty: rows("respResult") gives
        // {"respMessage":"成功","respResult":[]}. The empty-list tests rely on this.
        return "{\"respMessage\":\"成功\",\"" + key + "\":[" + String.join(",", rows) + "]}";
    }

    /**
     * CusNo and BusSource11 are built from docNo, so order("D2", ...) carries CusNo "CD2" and
     * BusSource11 "客户D2", which the confirm-list test looks for. Type, Rechannel and the FixNo
     * values are echoed back unchanged by the edit test.
     */
    private static String order(String docNo, String pipNo, String user, String address) {
        return row("DocNo", docNo, "PipNo", pipNo, "FixUser", user, "FixAddress", address, "CusNo", "C" + docNo,
                "BusSource", "刘经理", "BusSource11", "客户" + docNo, "AreaName", "东区", "AreaNo", "A1", "LinkMan", "赵业主",
                "LinkPhone", "13800000001", "LinkInMan", "钱现场", "LinkInPhone", "13900000002", "Community", "花园小区",
                "Supervision", "孙物业", "FixNo1", "一", "FixNo2", "二", "Rechannel", "1", "RechannelName", "原电",
                "Type", "1000100000000", "TypeName", "A管", "Status", "4", "DestineDate1", "2026-12-20 00:00:00",
                "TrueDate", "2026-12-21 00:00:00", "DestineMoney", "100", "Require", "白天", "PhotoCount", "2");
    }

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible, so its
        // views can be clicked at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the activity started last, with its intent. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the one started after it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // The intent must name an explicit component, because the class is loaded by its name.
        // Implicit intents such as the camera's are handled by takePhoto instead.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static TextView text(Activity a, String text) {
        // Returns null when no view shows the text, so await conditions can use it to wait for a
        // row to appear.
        return TestServer.findText(a.getWindow().getDecorView(), text);
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the anchor until its drop-down shows the rows, then picks the row at pos. */
    private static void pick(final View anchor, final int rows, int pos) throws Exception {
        // The drop-down may be filled by a reply that has not arrived yet, so the anchor is tapped
        // again until the latest popup is showing with exactly the expected number of rows.
        TestServer.await(() -> {
            anchor.performClick();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && list(p).getCount() == rows;
        });
        ListView list = list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // The item click passes no view and uses pos as both the position and the id.
        list.performItemClick(null, pos, pos);
    }

    private static ListView list(PopupWindow p) {
        // Assumes the popup's content holds a ListView with id listview, and gives a
        // NullPointerException if it doesn't.
        return (ListView) p.getContentView().findViewById(R.id.listview);
    }

    private static String toast() {
        // Returns null when no toast has been shown yet in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Gives the camera screen started last a photo in the file it was told to write. */
    private static void takePhoto(Activity a) throws Exception {
        // This consumes the camera intent, so the screen's next started activity after this call
        // is whatever it starts later.
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // getPath works only on a file Uri. The screen must have put the output file's Uri in
        // EXTRA_OUTPUT, or this throws.
        File file = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A blank 640x480 JPEG is written where the camera would have saved its picture.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The result carries no data intent, so the screen has to read the photo from the file it
        // named, not from the result.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void entryScreenOpensPickingWhereQuantitiesAreSavedAndPickingStarts() throws Exception {
        // Ifxd "0" should hide the place-order entry on the menu while keeping installing visible.
        server.reply("new_tbConstruct_Ping_APP", rows("respResult", row("IfPing", "1", "DocNo", "", "Ifxd", "0")));
        server.reply("new_PeiFaHuo_StkGet_APP", rows("respResult", order("D1", "P001", "李工", "东路1号"), order("D2", "P002", "王工", "西路2号")));
        server.reply("new_PeiFaHuo_StkViewGet_APP", rows("respResult", row("StkNo", "S1", "StkName", "PPR管", "Spec", "20", "UseNum", "3"),
                row("StkNo", "S2", "StkName", "弯头", "Spec", "25", "UseNum", "6")));
        server.reply("new_pip_tbConstruct_StkAdd_APP", rows("respResult"));
        server.reply("new_pip_SendStkUpdate_APP", rows("respResult"));
        final Activity menu = start(W_ShuiGuan1.class, new Intent().putExtra("SSFXD", ""));
        // The ping reply arrives asynchronously. Waiting until xiadan is hidden shows it has been
        // handled before the installing check.
        TestServer.await(() -> menu.findViewById(R.id.xiadan).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.installing).getVisibility());
        // The staff number sent with the ping is the one the login set up.
        assertEquals("0001", server.call("new_tbConstruct_Ping_APP").get("strStaffNo"));

        menu.findViewById(R.id.peihuo).performClick();
        final Activity picking = next(menu);
        // Waiting for the second order's address ensures both rows have been added before they are
        // counted.
        TestServer.await(() -> text(picking, "西路2号") != null);
        ViewGroup orders = picking.findViewById(R.id.list_kuang);
        assertEquals(2, orders.getChildCount());
        // The picking list asks its service with strType "0".
        assertEquals("0", server.call("new_PeiFaHuo_StkGet_APP").get("strType"));
        // Child 1 is order D2, so the detail must show its PipNo P002.
        orders.getChildAt(1).performClick();

        final Activity detail = next(picking);
        assertEquals("P002", text(detail, R.id.shigongbianhao));
        TestServer.await(() -> text(detail, "弯头") != null);
        assertEquals("D2", server.call("new_PeiFaHuo_StkViewGet_APP").get("strDocNo"));
        ViewGroup rows = detail.findViewById(R.id.shuliang_xiugai_kuang);
        ((EditText) rows.getChildAt(1).findViewById(R.id.xiugaizi3)).setText("5");
        detail.findViewById(R.id.peihuo_baocun).performClick();
        TestServer.await(() -> "保存成功".equals(toast()));
        String xml = server.call("new_pip_tbConstruct_StkAdd_APP").get("strXml");
        // The two spaces after DocNo='D2' match the XML exactly as the screen writes it.
        assertTrue(xml, xml.contains("DocNo='D2'  StkNo='S1' UseNum='3'") && xml.contains("StkNo='S2' UseNum='5'"));

        // The second button stays hidden until starting to pick has succeeded.
        assertEquals(View.GONE, detail.findViewById(R.id.peihuo_anniu2).getVisibility());
        detail.findViewById(R.id.peihuo_anniu1).performClick();
        TestServer.await(() -> "开始配货成功!".equals(toast()));
        Map<String, String> start = server.call("new_pip_SendStkUpdate_APP");
        assertEquals("D2", start.get("strDocNo"));
        // Starting to pick posts strType "0" for this order. The same call returns the lock
        // message in serverErrorsAreShown.
        assertEquals("0", start.get("strType"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.peihuo_anniu2).getVisibility());
    }

    @Test
    public void placingAnOrderPostsTheForm() throws Exception {
        // Ifxd "1" is the reverse of the first test: place-order is shown and installing is
        // hidden.
        server.reply("new_tbConstruct_Ping_APP", rows("respResult", row("IfPing", "1", "DocNo", "", "Ifxd", "1")));
        server.reply("pip_tbBaseTypeGetAll", rows("respResult0", row("SeqNo", "T1", "TypeName", "PPR管"), row("SeqNo", "T2", "TypeName", "A管")));
        server.reply("CusGetAreaTree", rows("respResult", row("AreaName", "东区", "AreaNo", "A1"), row("AreaName", "西区", "AreaNo", "A2")));
        server.reply("CusAppFileUpload", "{\"respMessage\":\"保存成功\"}");
        final Activity menu = start(W_ShuiGuan1.class, new Intent().putExtra("SSFXD", ""));
        TestServer.await(() -> menu.findViewById(R.id.xiadan).getVisibility() == View.VISIBLE
                && menu.findViewById(R.id.installing).getVisibility() == View.GONE);
        menu.findViewById(R.id.xiadan).performClick();
        Activity orders = next(menu);
        // The order list screen has its own xiadan button, and that one opens the form.
        orders.findViewById(R.id.xiadan).performClick();

        final Activity form = next(orders);
        // The customer name is filled in when the form opens, before any reply it asks for.
        assertEquals("张三", text(form, R.id.customer_name));
        final ViewGroup types = form.findViewById(R.id.typelinear);
        // The two type rows come from pip_tbBaseTypeGetAll. The request asks for the type group
        // together with the staff number.
        TestServer.await(() -> types.getChildCount() == 2);
        assertEquals("SGLX|0001", server.call("pip_tbBaseTypeGetAll").get("strBaseType"));
        ((CheckBox) types.getChildAt(1).findViewById(R.id.check)).setChecked(true);
        // Row 1 of the area drop-down is 西区, which posts as area number A2.
        pick(form.findViewById(R.id.quyu), 2, 1);
        assertEquals("西区", text(form, R.id.quyu));
        ((EditText) form.findViewById(R.id.installaddress)).setText("西路2号");
        ((EditText) form.findViewById(R.id.inlinkman)).setText("钱现场");
        ((EditText) form.findViewById(R.id.inlinkphone)).setText("13900000002");
        ((CheckBox) form.findViewById(R.id.change)).setChecked(true);
        // The kitchen and toilet sub-options stay hidden until their main option is clicked. The
        // posted strFixNo1 and strFixNo2 then follow the sub-options clicked here.
        assertFalse(form.findViewById(R.id.cf_z1).isShown() || form.findViewById(R.id.wsj_z2).isShown());
        form.findViewById(R.id.kitchen).performClick();
        assertTrue(form.findViewById(R.id.cf_z1).isShown());
        form.findViewById(R.id.cf_z1).performClick();
        form.findViewById(R.id.toilet).performClick();
        assertTrue(form.findViewById(R.id.wsj_z2).isShown());
        form.findViewById(R.id.wsj_z2).performClick();
        form.findViewById(R.id.advance_date).performClick();
        // Confirming the date dialog without changing it fills in a yyyy-MM-dd date, and the form
        // must post that same date.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        String date = text(form, R.id.advance_date);
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
        form.findViewById(R.id.submit).performClick();

        // The form finishes itself only after the upload reply. Waiting for that means the toast
        // and the recorded call are both in place.
        TestServer.await(form::isFinishing);
        assertEquals("保存成功", toast());
        Map<String, String> posted = server.call("CusAppFileUpload");
        assertEquals("A2", posted.get("strAreaNo"));
        assertEquals("西路2号", posted.get("strFixAddress"));
        assertEquals("钱现场", posted.get("strInLinkman"));
        assertEquals("13900000002", posted.get("strInLinkPhone"));
        assertEquals("一", posted.get("strFixNo1"));
        assertEquals("二", posted.get("strFixNo2"));
        assertEquals("1", posted.get("strRechannel"));
        assertEquals("T2", posted.get("strType"));
        assertEquals(date, posted.get("strDestineDate"));
        // No deposit is typed, so "0" is posted. strFlag "1" marks a new order, while the edit
        // test below expects "2".
        assertEquals("0", posted.get("strDestineMoney"));
        assertEquals("1", posted.get("strFlag"));
        assertEquals("0001", posted.get("strCusNo"));
    }

    @Test
    public void anOrderToConfirmIsShownAndEdited() throws Exception {
        server.reply("pip_tbConstruct_Get", rows("respResult0", order("D1", "P001", "李工", "东路1号"), order("D2", "P002", "王工", "西路2号")));
        server.reply("CusGetAreaTree", rows("respResult", row("AreaName", "东区", "AreaNo", "A1"), row("AreaName", "西区", "AreaNo", "A2")));
        server.reply("CusAppFileUpload", "{\"respMessage\":\"保存成功\"}");
        // SSFXD "1" opens the order screen with ordering allowed. theOrderFormRefusesWhatItChecks
        // shows that "0" refuses.
        Activity orders = start(XiaDanActivity.class, new Intent().putExtra("SSFXD", "1"));
        orders.findViewById(R.id.daiqueren).performClick();
        final Activity list = next(orders);
        final ViewGroup rows = list.findViewById(R.id.daishendanju_list);
        TestServer.await(() -> rows.getChildCount() == 2);
        // The to-confirm list asks for status "4". The other lists and their statuses are checked
        // in eachWorkListAsksForItsStatusAndOpensItsDetail.
        assertEquals("4", server.call("pip_tbConstruct_Get").get("strStatus"));
        assertNotNull(text(list, "客户D2"));
        rows.getChildAt(1).performClick();

        final Activity detail = next(list);
        // The detail loads the order again by number, and the wait is for its community field to
        // be filled.
        TestServer.await(() -> "花园小区".equals(text(detail, R.id.community)));
        assertEquals("D2", server.call("pip_tbConstruct_Get").get("strDocNo"));
        // Only the date part of the DestineDate1 date-time is shown.
        assertEquals("2026-12-20", text(detail, R.id.destinedate));
        assertEquals("钱现场", text(detail, R.id.inlinkman));
        assertTrue(detail.findViewById(R.id.edit).isShown() && detail.findViewById(R.id.delete).isShown());
        detail.findViewById(R.id.edit).performClick();

        Activity edit = next(detail);
        // The edit form is filled from the order: area name, the date trimmed to its day, and the
        // change option checked.
        assertEquals("东区", text(edit, R.id.quyu));
        assertEquals("2026-12-20", text(edit, R.id.advance_date));
        assertTrue(((CheckBox) edit.findViewById(R.id.change)).isChecked());
        ((EditText) edit.findViewById(R.id.linkman)).setText("周业主");
        edit.findViewById(R.id.submit).performClick();
        TestServer.await(edit::isFinishing);
        Map<String, String> posted = server.call("CusAppFileUpload");
        assertEquals("D2", posted.get("strDocNo"));
        assertEquals("周业主", posted.get("strLinkMan"));
        assertEquals("钱现场", posted.get("strInLinkman"));
        assertEquals("A1", posted.get("strAreaNo"));
        // Fields the user did not touch are sent back exactly as the server gave them, including
        // the raw Type value and Rechannel.
        assertEquals("1000100000000", posted.get("strType"));
        assertEquals("1", posted.get("strRechannel"));
        assertEquals("2", posted.get("strFlag"));
    }

    @Test
    public void eachWorkListAsksForItsStatusAndOpensItsDetail() throws Exception {
        server.reply("pip_tbConstruct_Get", rows("respResult0", order("D1", "P001", "李工", "东路1号"), order("D2", "P002", "王工", "西路2号")));
        Activity orders = start(XiaDanActivity.class, new Intent().putExtra("SSFXD", "1"));
        Activity works = start(ShiGongActivity.class, new Intent());
        // Each row is the screen, the tab to tap and the status its list must ask for. The works
        // screen reaches only the installing and installed lists.
        Object[][] lists = {{orders, R.id.paiqi, "1"}, {orders, R.id.daiqueren, "4"}, {orders, R.id.installing, "2"},
                {orders, R.id.installed, "3"}, {works, R.id.installing, "2"}, {works, R.id.installed, "3"}};
        for (Object[] l : lists) {
            ((Activity) l[0]).findViewById((Integer) l[1]).performClick();
            final Activity list = next((Activity) l[0]);
            final ViewGroup rows = list.findViewById(R.id.daishendanju_list);
            // Each list is a new screen, so its own rows are waited for. The call checked below is
            // the latest pip_tbConstruct_Get, made by this list.
            TestServer.await(() -> rows.getChildCount() == 2);
            assertEquals(list.getClass().getSimpleName(), l[2], server.call("pip_tbConstruct_Get").get("strStatus"));
            assertNotNull(text(list, "西路2号"));
            rows.getChildAt(1).performClick();
            Intent detail = shadowOf(list).getNextStartedActivity();
            // Both kinds of detail get the order as an OrderEntity extra, and child 1 is order
            // P002.
            assertEquals("P002", detail.<OrderEntity>getParcelableExtra("entity").getPipNo());
            if (l[0] == works) {
                assertEquals(OrderDetailAactivity.class.getName(), detail.getComponent().getClassName());
                // Statuses "1" and "2" map to "1", and any other status to "2". From the works
                // screen this means installing gives "1" and installed gives "2".
                assertEquals("1".equals(l[2]) || "2".equals(l[2]) ? "1" : "2", detail.getStringExtra("AnZhuang_YiAnZhuang"));
            } else {
                // Lists opened from the order screen lead to OrderDetailActivity, while those from
                // the works screen lead to OrderDetailAactivity.
                assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            }
        }
    }

    @Test
    public void eachWorkListSearchesByTheDateAndCustomerTyped() throws Exception {
        server.reply("pip_tbConstruct_Get", rows("respResult0", order("D1", "P001", "李工", "东路1号")));
        Activity orders = start(XiaDanActivity.class, new Intent().putExtra("SSFXD", "1"));
        Activity works = start(ShiGongActivity.class, new Intent());
        Object[][] lists = {{orders, R.id.daiqueren}, {orders, R.id.installing}, {orders, R.id.installed}, {works, R.id.installing},
                {works, R.id.installed}};
        for (Object[] l : lists) {
            ((Activity) l[0]).findViewById((Integer) l[1]).performClick();
            Activity list = next((Activity) l[0]);
            // The list's first load must finish first. Otherwise it could be the latest recorded
            // call when the search is checked.
            settle();
            final String name = list.getClass().getSimpleName();
            View start = list.findViewById(R.id.starttime);
            // These lists show a start-date field with a customer-name field beside it under the
            // same parent.
            assertTrue(name + " shows its filters", start != null && start.isShown());
            start.performClick();
            // Confirming the date dialog puts a date into the start field, and the search must
            // send that same text.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
            ((EditText) ((View) start.getParent()).findViewById(R.id.customer_name)).setText(name);
            list.findViewById(R.id.search).performClick();
            TestServer.await(() -> name.equals(server.call("pip_tbConstruct_Get").get("strBusSource")));
            // The message is the screen name, the expected value is the date shown and the actual
            // value is the date that was sent.
            assertEquals(name, ((EditText) start).getText().toString(), server.call("pip_tbConstruct_Get").get("strDestineDate1"));
        }
    }

    /** An assessment row of the server: the 25 scores all "score", remarks, no photos. */
    private static String assessment(String docNo, String name, String score) {
        // TrnDate takes its day from docNo minus its first character, so K2 gives day 2. This fits
        // only single-digit suffixes.
        StringBuilder s = new StringBuilder(row("DocNo", docNo, "TrnDate", "2026-12-0" + docNo.substring(1), "TrnDate1", "",
                "BKHStaff", "S" + docNo, "BKHStaffName", name, "KHStaffName", "张三", "Address", "东路" + docNo + "号"));
        // The closing brace is dropped so the 25 score fields can be appended inside the same
        // object.
        s.setLength(s.length() - 1);
        for (int i = 1; i <= 25; i++) {
            // Each item i gets GFFi (its score), GFMi (a remark, only on item 1) and an empty
            // ImageUrli.
            s.append(",\"GFF").append(i).append("\":\"").append(score).append("\",\"GFM").append(i).append("\":\"")
                    .append(i == 1 ? "接口整齐" : "").append("\",\"ImageUrl").append(i).append("\":\"\"");
        }
        return s.append('}').toString();
    }

    @Test
    public void assessmentsAreListedShownAddedAndEdited() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "k2.jpg");
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        server.reply("pip_tbAZKH_Get", rows("respResult", assessment("K1", "李工", "4"),
                assessment("K2", "王工", "3").replace("\"ImageUrl1\":\"\"", "\"ImageUrl1\":\"file://" + photo.getPath() + "\"")));
        server.reply("bbsStaffGet", rows("respResult", row("AuthorName", "李工", "StaffNo", "0002"), row("AuthorName", "王工", "StaffNo", "0003")));
        server.reply("pip_tbAZKH_Add", rows("respResult", assessment("K2", "王工", "3")));
        Activity works = start(ShiGongActivity.class, new Intent());
        works.findViewById(R.id.kaohe).performClick();
        final Activity list = next(works);
        TestServer.await(() -> text(list, "王工") != null);
        ListView rows = list.findViewById(R.id.kaoheList);
        // Position 2 is the row that opens K2, as the detail's assertions show.
        rows.performItemClick(null, 2, 2);

        Activity detail = next(list);
        assertEquals("王工", text(detail, R.id.beikaoheren));
        // 25 items scored 3 each give 75.
        assertEquals("75   分", text(detail, R.id.total));
        // An item's line joins its score and its remark.
        assertNotNull(text(detail, "第1项：3 分  接口整齐"));
        ((ViewGroup) detail.findViewById(R.id.additem)).getChildAt(1).performClick();
        final Activity shown = next(detail);
        TestServer.await(() -> ((ImageView) shown.findViewById(R.id.image)).getDrawable() != null);
        detail.findViewById(R.id.edit).performClick();
        Activity edit = next(detail);
        edit.findViewById(R.id.submit).performClick();
        TestServer.await(edit::isFinishing);
        Map<String, String> edited = server.call("pip_tbAZKH_Add");
        // Saving an edit without changes posts K2 again with strFlag "2" and its address
        // unchanged.
        assertEquals("K2", edited.get("strDocNo"));
        assertEquals("2", edited.get("strFlag"));
        assertEquals("东路K2号", edited.get("strAddress"));
        // strData starts with item 1 as score~remark~.
        assertTrue(edited.get("strData"), edited.get("strData").startsWith("3~接口整齐~"));

        list.findViewById(R.id.add).performClick();
        Activity add = next(list);
        // A new assessment starts at a total of 100.
        assertEquals("100   分", text(add, R.id.total));
        // The staff drop-down holds the two staff from bbsStaffGet, and row 0 is the first of
        // them.
        pick(add.findViewById(R.id.edit_beikaohe), 2, 0);
        assertEquals("李工", text(add, R.id.edit_beikaohe));
        // Item two's drop-down has 7 values and position 4 is "2". The total must then fall from
        // 100 to 96.
        pick(add.findViewById(R.id.two), 7, 4);
        assertEquals("2", text(add, R.id.two));
        assertEquals("96   分", text(add, R.id.total));
        ((EditText) add.findViewById(R.id.install_adress)).setText("南路3号");
        add.findViewById(R.id.submit).performClick();
        TestServer.await(add::isFinishing);
        Map<String, String> added = server.call("pip_tbAZKH_Add");
        assertEquals("李工", added.get("strBKHStaff"));
        // strKHStaff is the logged-in staff number, while strBKHStaff carries the chosen name.
        assertEquals("0001", added.get("strKHStaff"));
        assertEquals("1", added.get("strFlag"));
        assertEquals("南路3号", added.get("strAddress"));
        // strData is one '|'-separated entry per item: 25 of them, with the second holding the
        // score 2 just picked.
        String[] items = added.get("strData").split("\\|");
        assertEquals(25, items.length);
        assertTrue(items[1], items[1].startsWith("2~"));
    }

    @Test
    public void driverReportsTheMileageAndUploadsAPhotoWithThePlace() throws Exception {
        server.reply("carReportGet", rows("respResult0", row("TrnDate1", "2026-12-01", "CarNo", "京A1234", "UntilMil", "1000", "Memo", "送货"),
                row("TrnDate1", "2026-12-02", "CarNo", "京B5678", "UntilMil", "2000", "Memo", "安装")));
        server.reply("carBaseInfoGet", rows("respResult0", row("CarNo", "京A1234"), row("CarNo", "京B5678")));
        server.reply("carReportAdd", "{\"respMessage\":\"保存成功\"}");
        server.reply("AppCarPhotoUp", "{\"respMessage\":\"成功\"}");
        Activity installed = start(W_ShuiGuan2.class, new Intent());
        installed.findViewById(R.id.sijihuibao).performClick();
        final Activity driver = next(installed);
        final ViewGroup reports = driver.findViewById(R.id.additem);
        // Two report rows come from carReportGet. Waiting for both means the car B row text is
        // present.
        TestServer.await(() -> reports.getChildCount() == 2);
        assertNotNull(text(driver, "京B5678"));
        // The report search is a condition string on the logged-in staff number.
        assertEquals("and  a.StaffNo='0001'", server.call("carReportGet").get("strSearch"));

        driver.findViewById(R.id.driverno).performClick();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The car list shows in an AlertDialog, and item 1 is the second car from carBaseInfoGet.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("京B5678", text(driver, R.id.driverno));
        ((EditText) driver.findViewById(R.id.endlicheng)).setText("2100");
        driver.findViewById(R.id.submit).performClick();
        TestServer.await(() -> "保存成功".equals(toast()));
        Map<String, String> report = server.call("carReportAdd");
        assertEquals("京B5678", report.get("strCarNo"));
        assertEquals("2100", report.get("strUntilMil"));
        assertEquals("0001", report.get("strStaffNo"));
        // After a save the mileage field is cleared for the next report.
        assertEquals("", text(driver, R.id.endlicheng));

        driver.findViewById(R.id.driverimgbtn).performClick();
        final Activity photo = next(driver);
        // The photo screen fills in its location text asynchronously, and the upload must send
        // that same text.
        TestServer.await(() -> !text(photo, R.id.location).isEmpty());
        photo.findViewById(R.id.camera).performClick();
        // The camera click must have started ACTION_IMAGE_CAPTURE, which takePhoto checks before
        // handing back a photo.
        takePhoto(photo);
        photo.findViewById(R.id.uploadbtn).performClick();
        TestServer.await(photo::isFinishing);
        Map<String, String> up = server.call("AppCarPhotoUp");
        assertEquals(text(photo, R.id.location), up.get("strLocation"));
        assertEquals("0001", up.get("strStaffNo"));
        assertTrue(up.get("strFileName").endsWith(".jpg"));
        // The file is sent as text, so a real JPEG makes it far longer than 100 characters.
        assertTrue(up.get("strFile").length() > 100);
    }

    /** The order detail that installingOrder started last. */
    private ActivityController<OrderDetailAactivity> ordering;

    private Activity installingOrder() {
        // The order list reply holds D2 only, and its detail loads no signature because SignaPath
        // is empty.
        server.reply("pip_tbConstruct_Get", rows("respResult0", order("D2", "P002", "王工", "西路2号")));
        server.reply("pip_tbConstruct_AppGet", rows("respResult0", row("SignaPath", "")));
        OrderEntity entity = new OrderEntity();
        entity.setDocNo("D2");
        entity.setCusNo("CD2");
        entity.setStatus("2");
        entity.setTrueDate("2026-12-21 00:00:00");
        // AnZhuang_YiAnZhuang "1" together with status "2" opens the detail as an order being
        // installed.
        ordering = Robolectric.buildActivity(OrderDetailAactivity.class, new Intent().putExtra("AnZhuang_YiAnZhuang", "1").putExtra("entity", entity));
        return ordering.setup().get();
    }

    @Test
    public void theOrderIsSignedAndShownOnTheMap() throws Exception {
        final Activity detail = installingOrder();
        TestServer.await(() -> "西路2号".equals(text(detail, R.id.install_adress)));
        // The owner-signature box and its confirm button stay hidden until edit_yezhu is tapped.
        assertFalse(detail.findViewById(R.id.yezhu).isShown() || detail.findViewById(R.id.queren).isShown());
        detail.findViewById(R.id.edit_yezhu).performClick();
        assertTrue(detail.findViewById(R.id.yezhu).isShown() && detail.findViewById(R.id.queren).isShown());
        // Idling the main looper runs layout, so the window positions below are real.
        shadowOf(Looper.getMainLooper()).idle();
        int[] button = new int[2], box = new int[2];
        detail.findViewById(R.id.edit_yezhu).getLocationInWindow(button);
        detail.findViewById(R.id.zuishang1).getLocationInWindow(box);
        // The box's top must sit exactly at the bottom of the button that opened it.
        assertEquals(button[1] + detail.findViewById(R.id.edit_yezhu).getHeight(), box[1]);
        detail.findViewById(R.id.locationonmap).performClick();
        Activity map = next(detail);
        assertEquals("西路2号", text(map, R.id.title));
        ShadowWebView web = shadowOf((android.webkit.WebView) map.findViewById(R.id.webview));
        // The map page loads a URL that ends with the encoded install address.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().endsWith("address=" + Uri.encode("西路2号")));

        server.reply("AppSignaPhotoAdd", "{\"respMessage\":\"成功\"}");
        detail.findViewById(R.id.qianming_anniu).performClick();
        // peek leaves the intent queued, so next() below can still start the sign screen, and the
        // intent is kept for the result.
        Intent asked = shadowOf(detail).peekNextStartedActivityForResult().intent;
        // The signature is requested with code 99.
        assertEquals(99, shadowOf(detail).peekNextStartedActivityForResult().requestCode);
        // The detail is paused and stopped before the sign screen starts, as it would be under a
        // screen started on top of it.
        ordering.pause().stop();
        Activity sign = next(detail);
        View pad = sign.findViewById(R.id.my_mainview);
        long t = SystemClock.uptimeMillis();
        // One down, move and up at the same event time draw a stroke, so the pad has something to
        // save.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 60, 0));
        sign.findViewById(R.id.save).performClick();
        TestServer.await(sign::isFinishing);
        Map<String, String> posted = server.call("AppSignaPhotoAdd");
        assertEquals("D2", posted.get("strDocNo"));
        assertTrue(posted.get("strFileName").startsWith("IMG_"));
        assertTrue(posted.get("strFile").length() > 100);
        // A saved signature ends the sign screen with result code 66.
        assertEquals(66, shadowOf(sign).getResultCode());

        // The reply changes before restart so the detail's reload sees a signature path.
        server.reply("pip_tbConstruct_AppGet", rows("respResult0", row("SignaPath", "../sign/D2.jpg")));
        ordering.restart();
        // The sign screen's own result is passed back between restart and resume, the order
        // Android follows when a result returns.
        shadowOf(detail).receiveResult(asked, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        ordering.resume();
        // With a signature on file the detail shows lanya_anniu.
        TestServer.await(() -> detail.findViewById(R.id.lanya_anniu).getVisibility() == View.VISIBLE);
    }

    @Test
    public void comingBackSignedLoadsTheOrderOnce() throws Exception {
        final Activity detail = installingOrder();
        TestServer.await(() -> "西路2号".equals(text(detail, R.id.install_adress)));
        // The counter sits in an array so the lambda below can change it.
        final int[] starts = {0};
        // The proxy answers every lifecycle callback with null, which fits because every method of
        // the interface returns void. It counts only onActivityStarted for this detail.
        detail.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    // Registered after setup, so the detail's first start is not counted. Only the
                    // restart below should add one.
                    starts[0] += method.getName().equals("onActivityStarted") && args[0] == detail ? 1 : 0;
                    return null;
                }));
        detail.findViewById(R.id.qianming_anniu).performClick();
        // The sign screen is never started here. Its result is made by hand below with the same
        // code 66 and QM_CG "2".
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        ordering.pause().stop();
        server.reply("pip_tbConstruct_AppGet", rows("respResult0", row("SignaPath", "../sign/D2.jpg")));
        ordering.restart();
        shadowOf(detail).receiveResult(asked, 66, new Intent().putExtra("QM_CG", "2"));
        ordering.resume();
        TestServer.await(() -> detail.findViewById(R.id.lanya_anniu).getVisibility() == View.VISIBLE);
        // One start means the detail went through a single start when coming back. The wait above
        // shows the order was loaded.
        assertEquals(1, starts[0]);
    }

    @Test
    public void photosAreShownChosenEditedAndUploaded() throws Exception {
        // Two photo types give two sections, and each existing photo goes under the section with
        // its type name.
        server.reply("pip_tbBaseTypeGet", rows("respResult0", row("SeqNo", "1", "TypeName", "开槽"), row("SeqNo", "2", "TypeName", "试压")));
        server.reply("pip_tbFixPhoto_Get", rows("respResult0", row("TypeName", "开槽", "ImageUrl1", "http://" + server.address() + "/a.jpg", "SeqNo", "9"),
                row("TypeName", "试压", "ImageUrl1", "http://" + server.address() + "/b.jpg", "SeqNo", "10")));
        server.reply("AppFileUploadWX", "{\"respMessage\":\"成功\"}");
        final Activity detail = installingOrder();
        final ViewGroup sections = detail.findViewById(R.id.addphoto_linearlayout);
        // Waiting for both sections ensures the photo reply has been applied.
        TestServer.await(() -> sections.getChildCount() == 2);
        assertEquals("试压", ((TextView) sections.getChildAt(1).findViewById(R.id.phototype)).getText().toString());
        MyGridView grid = sections.getChildAt(1).findViewById(R.id.gridview);
        // The second section, 试压, holds just b.jpg.
        assertEquals(1, grid.getCount());
        grid.performItemClick(null, 0, 0);
        Activity gallery = next(detail);
        ViewGroup page = gallery.findViewById(R.id.showwelom_page);
        // The gallery opens on the tapped photo, labelled with its type.
        assertEquals("试压", ((TextView) page.getChildAt(0).findViewById(R.id.tuzi)).getText().toString());

        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        // FILES is static and shared, so it is cleared before this test lists its own pictures.
        Pictures.FILES.clear();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(dcim, name);
            ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", file);
            Pictures.FILES.add(file.getPath());
        }
        // Registering Pictures under MediaStore's authority makes the picture chooser's queries
        // return these files.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        detail.findViewById(R.id.uploadimg).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The upload screen is built with its controller kept, so it can be stopped while the
        // chooser is open and restarted afterwards.
        ActivityController<UpLoadImageActivity> uploading = Robolectric.buildActivity(UpLoadImageActivity.class, intent).setup();
        final Activity upload = uploading.get();
        // Row 1 of the type drop-down is 试压, whose SeqNo "2" is posted as strBaseType.
        pick(upload.findViewById(R.id.edit_type), 2, 1);
        assertEquals("试压", text(upload, R.id.edit_type));
        upload.findViewById(R.id.chooselocalimage).performClick();
        uploading.pause().stop();
        final Activity chooser = next(upload);
        final ViewGroup pictures = chooser.findViewById(R.id.child_grid);
        // The chooser's grid shows one entry for each path in FILES.
        TestServer.await(() -> pictures.getChildCount() == 2);
        pictures.getChildAt(1).performClick();
        chooser.findViewById(R.id.btn_sure).performClick();
        // Coming back runs restart and resume, and the chosen picture then shows under its type.
        uploading.restart().resume();
        final ViewGroup taken = upload.findViewById(R.id.addphoto_linearlayout);
        assertEquals(1, taken.getChildCount());
        MyGridView photos = taken.getChildAt(0).findViewById(R.id.gridview);
        assertEquals(1, photos.getCount());
        photos.performItemClick(null, 0, 0);
        Activity paint = next(upload);
        // Saving in the paint screen sets the result that goes back to the upload screen.
        TestServer.findText(paint.getWindow().getDecorView(), "保存").performClick();
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent,
                shadowOf(paint).getResultCode(), shadowOf(paint).getResultIntent());
        // The saved copy is added next to the original, so the section now holds 2 photos.
        assertEquals(2, ((MyGridView) taken.getChildAt(0).findViewById(R.id.gridview)).getCount());

        upload.findViewById(R.id.uploadbtn).performClick();
        // A successful upload clears every section and hides the upload button.
        TestServer.await(() -> taken.getChildCount() == 0);
        Map<String, String> posted = server.call("AppFileUploadWX");
        assertEquals("D2", posted.get("strDocNo"));
        assertEquals("2", posted.get("strBaseType"));
        assertTrue(posted.get("strFile").length() > 100);
        assertEquals(View.GONE, upload.findViewById(R.id.uploadbtn).getVisibility());

        File third = new File(dcim, "c.jpg");
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", third);
        // A third picture is listed, so each chooser now shows 3 entries.
        Pictures.FILES.add(third.getPath());
        for (int type = 0; type < 2; type++) {
            pick(upload.findViewById(R.id.edit_type), 2, type);
            upload.findViewById(R.id.chooselocalimage).performClick();
            uploading.pause().stop();
            final Activity more = next(upload);
            final ViewGroup choices = more.findViewById(R.id.child_grid);
            TestServer.await(() -> choices.getChildCount() == 3);
            // For type 0 this clicks entries 0 and 1, and for type 1 it clicks entry 2, so three
            // pictures are chosen over the two types.
            for (int i = 2 * type; i < 2 + type; i++) {
                choices.getChildAt(i).performClick();
            }
            more.findViewById(R.id.btn_sure).performClick();
            uploading.restart().resume();
        }
        ((MyGridView) taken.getChildAt(0).findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        paint = next(upload);
        TestServer.findText(paint.getWindow().getDecorView(), "保存").performClick();
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent,
                shadowOf(paint).getResultCode(), shadowOf(paint).getResultIntent());
        // 3 chosen pictures plus 1 edited copy give 4 photos over the two sections.
        assertEquals(4, ((MyGridView) taken.getChildAt(0).findViewById(R.id.gridview)).getCount()
                + ((MyGridView) taken.getChildAt(1).findViewById(R.id.gridview)).getCount());
    }

    @Test
    public void theOrderFormRefusesWhatItChecks() throws Exception {
        // SSFXD "0" refuses ordering, and the screen starts nothing.
        Activity orders = start(XiaDanActivity.class, new Intent().putExtra("SSFXD", "0"));
        orders.findViewById(R.id.xiadan).performClick();
        assertEquals("你没有下单权限！", toast());
        assertNull(shadowOf(orders).getNextStartedActivity());

        server.reply("pip_tbBaseTypeGetAll", rows("respResult0", row("SeqNo", "T1", "TypeName", "PPR管"), row("SeqNo", "T2", "TypeName", "A管")));
        server.reply("CusGetAreaTree", rows("respResult", row("AreaName", "东区", "AreaNo", "A1"), row("AreaName", "西区", "AreaNo", "A2")));
        final Activity form = start(XDXiaDanActivity.class, new Intent());
        final ViewGroup types = form.findViewById(R.id.typelinear);
        TestServer.await(() -> types.getChildCount() == 2);
        // The checks run one at a time in a fixed order: area, field phone format, change option,
        // kitchen or bathroom, then date. Each submit shows only the first failure.
        form.findViewById(R.id.submit).performClick();
        assertEquals("先请选择区域！", toast());
        pick(form.findViewById(R.id.quyu), 2, 0);
        ((EditText) form.findViewById(R.id.installaddress)).setText("东路1号");
        ((EditText) form.findViewById(R.id.inlinkman)).setText("钱现场");
        ((EditText) form.findViewById(R.id.inlinkphone)).setText("139-0000");
        form.findViewById(R.id.submit).performClick();
        // "139-0000" fails the phone check and "010-88886666" below passes it.
        assertEquals("现场电话格式有问题，请核对正确!", toast());
        ((EditText) form.findViewById(R.id.inlinkphone)).setText("010-88886666");
        form.findViewById(R.id.submit).performClick();
        assertEquals("请勾选安装厨卫施工类别！", toast());
        ((CheckBox) form.findViewById(R.id.change)).setChecked(true);
        form.findViewById(R.id.submit).performClick();
        assertEquals("请选择厨卫！", toast());
        ((CheckBox) form.findViewById(R.id.other)).setChecked(true);
        form.findViewById(R.id.submit).performClick();
        assertEquals("请先选择预安装日期", toast());
        // The pause leaves time for any stray request to reach the server before the check that
        // none was made.
        Thread.sleep(200);
        assertNull(server.call("CusAppFileUpload"));
    }

    @Test
    public void theOtherFormsRefuseEmptyRequiredFields() throws Exception {
        // A new assessment with no staff chosen is refused before anything is posted.
        Activity add = start(AddKaoHeActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.install_adress)).setText("南路3号");
        add.findViewById(R.id.submit).performClick();
        assertEquals("请输入被考核人！", toast());

        Activity driver = start(DriverActivity.class, new Intent());
        ((EditText) driver.findViewById(R.id.endlicheng)).setText("2100");
        driver.findViewById(R.id.submit).performClick();
        assertEquals("请选择车牌号", toast());

        Activity photo = start(DriverPhotoActivity.class, new Intent());
        photo.findViewById(R.id.uploadbtn).performClick();
        assertEquals("请先拍照", toast());

        OrderEntity order = new OrderEntity();
        order.setDocNo("D2");
        Activity upload = start(UpLoadImageActivity.class, new Intent().putExtra("entity", order));
        upload.findViewById(R.id.camera).performClick();
        // The camera is refused until a photo type is chosen, and no camera intent is started.
        assertEquals("请先选择施工图类型！", toast());
        assertNull(shadowOf(upload).getNextStartedActivity());
        Thread.sleep(200);
        assertNull(server.call("pip_tbAZKH_Add"));
        assertNull(server.call("carReportAdd"));
        assertNull(server.call("AppCarPhotoUp"));
    }

    @Test
    public void serverErrorsAreShown() throws Exception {
        // No reply is set for the picking list's service, and the screen shows its server-error
        // toast.
        start(ShiGong_PeiHuo.class, new Intent());
        TestServer.await(() -> "服务器异常".equals(toast()));

        // A message with an empty result is shown as the toast.
        server.reply("pip_tbAZKH_Get", "{\"respMessage\":\"无权查看考核\",\"respResult\":[]}");
        start(SGKaoHeActivity.class, new Intent());
        TestServer.await(() -> "无权查看考核".equals(toast()));

        server.reply("new_PeiFaHuo_StkViewGet_APP", rows("respResult", row("StkNo", "S1", "StkName", "PPR管", "Spec", "20", "UseNum", "3")));
        server.reply("new_pip_SendStkUpdate_APP", "{\"respMessage\":\"单据已锁定\"}");
        Activity picking = start(PeiHuoXiangQing.class, new Intent().putExtra("DocNo", "D2").putExtra("PipNo", "P002"));
        picking.findViewById(R.id.peihuo_anniu1).performClick();
        // The lock reply is shown as the screen's own message and not as the server's text.
        TestServer.await(() -> "单据已经有人在配货，暂时无法操作！".equals(toast()));
        assertEquals("0", server.call("new_pip_SendStkUpdate_APP").get("strType"));

        server.reply("pip_tbAZKH_Add", "{\"respMessage\":\"该考核已存在\",\"respResult\":[]}");
        Activity add = start(AddKaoHeActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.edit_beikaohe)).setText("李工");
        ((EditText) add.findViewById(R.id.install_adress)).setText("南路3号");
        add.findViewById(R.id.submit).performClick();
        TestServer.await(() -> "该考核已存在".equals(toast()));
        // A refused save keeps the form open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void deletingTheLastPhotoLeavesAnEmptyList() throws Exception {
        server.reply("pip_tbBaseTypeGet", rows("respResult0", row("SeqNo", "1", "TypeName", "开槽")));
        server.reply("pip_tbFixPhoto_Get", rows("respResult0", row("TypeName", "开槽", "ImageUrl1", "http://" + server.address() + "/a.jpg", "SeqNo", "9")));
        server.reply("pip_tbFixPhoto_Del", "{\"respMessage\":\"成功\"}");
        final Activity detail = installingOrder();
        final ViewGroup sections = detail.findViewById(R.id.addphoto_linearlayout);
        TestServer.await(() -> sections.getChildCount() == 1);
        // The next photo load returns nothing, so the reload after the delete leaves no section.
        server.reply("pip_tbFixPhoto_Get", rows("respResult0"));
        assertFalse(detail.findViewById(R.id.sc_queren).isShown());
        ((ViewGroup) sections.getChildAt(0).findViewById(R.id.gridview)).getChildAt(0).performLongClick();
        assertTrue(detail.findViewById(R.id.sc_queren).isShown());
        // The delete panel settles right under the photo sections once layout has run.
        TestServer.await(() -> sections.getBottom() == detail.findViewById(R.id.shanchu_tu_kuang).getTop());
        detail.findViewById(R.id.sc_queren).performClick();
        TestServer.await(() -> sections.getChildCount() == 0);
        // The delete is made by the photo's SeqNo from pip_tbFixPhoto_Get.
        assertEquals("9", server.call("pip_tbFixPhoto_Del").get("strSeqNo"));
    }

    @Test
    public void anOrderListWithNoRowsShowsNone() throws Exception {
        server.reply("new_PeiFaHuo_StkGet_APP", rows("respResult", order("D1", "P001", "李工", "东路1号")));
        final Activity picking = start(ShiGong_PeiHuo.class, new Intent());
        final ViewGroup orders = picking.findViewById(R.id.list_kuang);
        TestServer.await(() -> orders.getChildCount() == 1);
        // A search that finds nothing must remove the row shown before, not leave it in place.
        server.reply("new_PeiFaHuo_StkGet_APP", "{\"respMessage\":\"无数据\",\"respResult\":[]}");
        picking.findViewById(R.id.search).performClick();
        TestServer.await(() -> orders.getChildCount() == 0);
    }

    /** Runs the main looper until no request is under way and every reply has been handled. */
    private static void settle() throws Exception {
        // This waits until the main looper is idle and no thread has a NewSender frame on its
        // stack, so no request is running and every posted reply has been handled.
        TestServer.await(() -> shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith("com.zlw.yingsoft.newsfly.request.NewSender"))));
    }

    @Test
    public void workListsWithNoRowsOpenEmpty() throws Exception {
        // reply returns the server, so these calls can be chained.
        server.reply("pip_tbConstruct_Get", rows("respResult0")).reply("pip_tbAZKH_Get", rows("respResult")).reply("carReportGet", rows("respResult0"));
        Activity works = start(ShiGongActivity.class, new Intent());
        List<Activity> lists = new ArrayList<>();
        for (int tab : new int[]{R.id.installing, R.id.installed, R.id.kaohe}) {
            works.findViewById(tab).performClick();
            lists.add(next(works));
        }
        Activity driver = start(DriverActivity.class, new Intent());
        // Only the calls are awaited here. settle then waits for their replies to be handled
        // before the empty lists are checked.
        TestServer.await(() -> server.call("pip_tbAZKH_Get") != null && server.call("carReportGet") != null);
        settle();
        // Index 1 is the installed list.
        assertEquals(0, ((ViewGroup) lists.get(1).findViewById(R.id.daishendanju_list)).getChildCount());
        assertEquals(0, ((ViewGroup) driver.findViewById(R.id.additem)).getChildCount());
    }

    @Test
    public void aNewOrderWithNoPanoramasOrPhotoTypesOpens() throws Exception {
        // No panoramas and no photo types. The detail must still show its address with an empty
        // panorama box.
        server.reply("pip_tbFixPhoto_AppGet", rows("respResult0")).reply("pip_tbBaseTypeGet", rows("respResult0"));
        final Activity detail = installingOrder();
        TestServer.await(() -> server.call("pip_tbFixPhoto_AppGet") != null && server.call("pip_tbBaseTypeGet") != null);
        settle();
        assertEquals("西路2号", text(detail, R.id.install_adress));
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.quanjingtu_kuang)).getChildCount());
    }

    @Test
    public void anOrderToPickShipOrReceiveWithNoGoodsOpens() throws Exception {
        server.reply("new_PeiFaHuo_StkViewGet_APP", rows("respResult"));
        OrderEntity order = new OrderEntity();
        order.setDocNo("D1");
        Intent intent = new Intent().putExtra("DocNo", "D1").putExtra("entity", order);
        // The picking, shipping and receiving details share one intent and the same empty goods
        // reply.
        Activity[] details = {start(PeiHuoXiangQing.class, intent), start(FaHuoXiangQing.class, intent), start(ShouHuoXiangQing.class, intent)};
        TestServer.await(() -> server.call("new_PeiFaHuo_StkViewGet_APP") != null);
        settle();
        for (Activity detail : details) {
            assertEquals(0, ((ViewGroup) detail.findViewById(R.id.shuliang_xiugai_kuang)).getChildCount());
        }
    }

    /** The phone's pictures, as MediaStore lists them. */
    public static class Pictures extends ContentProvider {
        /**
         * Static and shared by every query. The photo test clears it before adding its own files.
         */
        static final List<String> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored. The cursor always has only the DATA
            // column, with one row per path in FILES, in the order they were added.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String file : FILES) {
                cursor.addRow(new Object[]{file});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods have no effect: no type, nothing inserted, and 0 rows deleted
            // or updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
}
