/*
 * Drives the app's sales screens under Robolectric against a TestServer that answers each named
 * remote function with a canned JSON reply, and checks both what the screens show and what they
 * post. Each test registers replies, starts a list or form screen, clicks through it as a user
 * would, then reads the parameters of the latest call to a function through server.call, which
 * gives null when no call was made. A screen opened by a click is built from the intent its caller
 * recorded (next). A picker's result is passed back by hand (handBack), so a caller's fields
 * change only after both steps. The helpers ok, row and table build replies in the JSON shapes the
 * screens read.
 */
package com.zlw.yingsoft.newsfly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.AppTestRunner;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sales part: quotes, orders, stock-out, loans, stock look-up, queries, credit applications. */
@RunWith(AppTestRunner.class)
public class SalesTest {
    /**
     * A new server for each test, so replies registered in one test never leak into another.
     */
    private TestServer server;

    /**
     * Runs before every test, so each one starts with a fresh server and a logged-in session
     * before any screen is created.
     */
    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The login uses the application context so it is in place before any activity starts and
        // sends its first request.
        server.login(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs after every test, failing ones included, so the server of a failed test is still
     * stopped.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /** A reply of success with the rows given. */
    private static String ok(String... rows) {
        // Rows are joined with commas inside respResult. With no rows this gives an empty array,
        // which the tests use for empty lists and empty flow histories.
        return "{\"respMessage\":\"成功\",\"respResult\":[" + String.join(",", rows) + "]}";
    }

    /** A row with each of the space-separated keys, empty unless the key-value pairs give it. */
    private static String row(String keys, String... pairs) {
        // A LinkedHashMap keeps the keys in the order given, so the JSON lists the fields in that
        // order. A pair whose key is not in the list is appended after them.
        java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
        // The keys must be separated by single spaces; every key starts as an empty string so the
        // row carries each field the screen reads, even ones the test does not care about.
        for (String key : keys.split(" ")) {
            values.put(key, "");
        }
        // Pairs are read two at a time as key then value, so an odd number of arguments throws on
        // pairs[i + 1]. A later pair for the same key overwrites the earlier one.
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        StringBuilder json = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : values.entrySet()) {
            // Values are written as they are, with no escaping, so they must not hold a double
            // quote or backslash. For example, row("A B", "B", "x") gives {"A":"","B":"x"}.
            json.append(json.length() == 0 ? "{" : ",").append('"').append(e.getKey()).append("\":\"").append(e.getValue()).append('"');
        }
        return json.append('}').toString();
    }

    /**
     * Replies with only a message and no rows, for calls whose screens read nothing but the
     * message.
     */
    private static final String DONE = "{\"respMessage\":\"成功\"}";
    /**
     * Save replies carry their own message, which the save tests expect to see as the latest
     * toast.
     */
    private static final String SAVED = "{\"respMessage\":\"保存成功\"}";

    /** A reply of success with the rows given as the tables of respResult1, as the look-ups read them. */
    private static String table(String... rows) {
        // All the rows go into the Table of the first element of respResult1, the nesting the
        // query-condition pickers read, unlike the flat respResult of ok.
        return "{\"respMessage\":\"成功\",\"respResult1\":[{\"Table\":[" + String.join(",", rows) + "]}]}";
    }

    /**
     * Accepts an activity or a view so it can read a field of a screen, a list row or a sales
     * line.
     */
    private static String text(Object screen, int id) {
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        // Throws a ClassCastException if the view found is not a TextView, and a
        // NullPointerException if the id is not under the given root.
        return ((TextView) view).getText().toString();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Sets the class on the intent passed in, so the caller's intent is changed; setup() takes
        // the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static View shown(final Activity screen, final String text) throws Exception {
        // Waits until a view showing the text appears anywhere in the window, since replies arrive
        // after the screen starts.
        TestServer.await(() -> TestServer.findText(screen.getWindow().getDecorView(), text) != null);
        // Searches again to return the view; the test needs the view itself, for example to take
        // its parent as a list row.
        return TestServer.findText(screen.getWindow().getDecorView(), text);
    }

    /** Starts the screen that the caller started last, with the intent the caller built. */
    private static Activity next(Activity caller) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once. A null intent, when nothing was started, fails here with a
        // NullPointerException.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The class is read from the intent's component and built with that same intent, so the
        // new screen sees every extra its caller put on it.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Hands what the finished picker chose back to the screen that opened it. */
    private static void handBack(Activity caller, Activity picker) {
        // The picker must already have called finish; a picker that finishes late needs an await
        // before this call.
        assertTrue(picker.isFinishing());
        // The picker's own start intent is given so the caller's recorded request code matches,
        // and the result code and data the picker set are passed to onActivityResult.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks what a row of the finished picker's list shows, and hands it back to the caller. */
    private void pickRow(Activity caller, String function, String reply, int index, String shows) throws Exception {
        // The reply is registered before the picker is built, so the picker's first request on
        // opening already gets it.
        server.reply(function, reply);
        Activity picker = next(caller);
        // Waits until the expected text shows, which means the list has been filled and the row at
        // the index exists.
        shown(picker, shows);
        ((RecyclerView) picker.findViewById(R.id.lianluodan_list)).getChildAt(index).performClick();
        handBack(caller, picker);
    }

    /** The screen's sales line at the index given. */
    private static View line(Activity screen, int index) {
        // Sales lines are children of the zibiao_kuang container in the order they were added, so
        // index 0 is the top line.
        return ((android.view.ViewGroup) screen.findViewById(R.id.zibiao_kuang)).getChildAt(index);
    }

    /** Types a quantity on the line that shows the goods named, as a user does: taps the cell, types, confirms. */
    private static void typeQuantity(Activity screen, String goods, String quantity) throws Exception {
        // The goods name's parent view is taken as the whole sales line, so the name must sit
        // directly in the line's layout.
        View line = (View) shown(screen, goods).getParent();
        // The input box must start hidden; tapping the quantity cell is what opens it, so a box
        // already open would mean a wrong starting state.
        assertEquals(View.GONE, line.findViewById(R.id.shurukuang1).getVisibility());
        line.findViewById(R.id.zibiao5).performClick();
        ((EditText) line.findViewById(R.id.shuri1)).setText(quantity);
        // Only the confirm click writes the quantity into the line and, as the tests check,
        // updates the totals.
        line.findViewById(R.id.queren1).performClick();
    }

    /**
     * The customer fields the customer picker reads; row fills each missing one with an empty
     * string.
     */
    private static final String CUSTOMER = "CusNo FullName AttachMan Tel TaxKind SaleMan SaleManName";
    /**
     * The first customer has only a number and name; the second adds a contact, tax kind 1 and a
     * salesman, so picking it shows whether those fields are carried over.
     */
    private static final String CUSTOMERS = table(row(CUSTOMER, "CusNo", "C01", "FullName", "甲公司"),
            row(CUSTOMER, "CusNo", "C02", "FullName", "乙公司", "AttachMan", "王五", "TaxKind", "1", "SaleMan", "0002", "SaleManName", "李四"));
    /**
     * The second goods row carries a tax rate of 13 and a total quantity of 42; the stock look-up
     * test checks that 42 is shown.
     */
    private static final String GOODS = "{\"respMessage\":\"成功\",\"respResult\":[{\"rownum\":\"1\",\"StkNo\":\"S01\",\"StkName\":\"螺丝\",\"unit\":\"个\"},"
            + "{\"rownum\":\"2\",\"StkNo\":\"S02\",\"StkName\":\"螺母\",\"unit\":\"只\",\"saleTaxRate\":\"13\",\"TotalQty\":\"42\"}]}";

    /**
     * The fields of a row of the quotes list.
     */
    private static final String QUOTE = "rownum Amount CusName IfClose DocNo TrnDate Memo FlowState AuStaffName LastLinkDate AttachStaff AuditState";

    /**
     * Covers the quote list: loading, opening a detail, editing only open quotes, deleting, and a
     * delete after a second page was loaded.
     */
    @Test
    public void quotesListOpenAndDelete() throws Exception {
        // The first row has FlowState 0 and the second FlowState 1, so the two rows differ in
        // which buttons they show.
        server.reply("new_wahInquirePriceGet_APP", ok(row(QUOTE, "DocNo", "BJ01", "CusName", "甲公司", "FlowState", "0", "AuditState", "未审核"),
                row(QUOTE, "DocNo", "BJ02", "CusName", "乙公司", "FlowState", "1", "AuditState", "已审核")));
        server.reply("new_wahInquirePriceDel_APP", DONE);
        List_BaoJia list = start(List_BaoJia.class, new Intent());
        shown(list, "乙公司");
        // The list request must carry staff number 0001, the same number the customer picker's
        // search is limited to in a later test.
        assertEquals("0001", server.call("new_wahInquirePriceGet_APP").get("strStaffNo"));
        RecyclerView rows = list.findViewById(R.id.lianluodan_list);
        // Clicking the second row opens the detail screen with the quote number in the BIANHAO
        // extra.
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(BaoJia_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("BJ02", detail.getStringExtra("BIANHAO"));
        rows.getChildAt(0).findViewById(R.id.bj_bianji).performClick();
        // The edit screen starts only after some waiting, so the test polls for the started intent
        // before taking it.
        TestServer.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("BJ01", shadowOf(list).getNextStartedActivity().getStringExtra("BaoJia_ID"));
        // The edit button is hidden on the row with FlowState 1.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.bj_bianji).getVisibility());
        rows.getChildAt(0).findViewById(R.id.bj_shanchu).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The delete request names the quote of the first row.
        assertEquals("BJ01", server.call("new_wahInquirePriceDel_APP").get("strDocNo"));

        // a delete after a second page was loaded reloads from the first page
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        // A full page of 20 rows, so the list has a next page to ask for.
        String[] page = new String[20];
        for (int i = 0; i < page.length; i++) {
            page[i] = row(QUOTE, "DocNo", "BJ" + (10 + i), "CusName", "客户" + i, "FlowState", "0");
        }
        server.reply("new_wahInquirePriceGet_APP", ok(page));
        // The search button reloads from the first page and so brings in the 20-row reply.
        list.findViewById(R.id.sousuo_anniu).performClick();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 20);
        // The next reply has one row, so a second page makes 21 rows in all and a reload from page
        // one makes 1.
        server.reply("new_wahInquirePriceGet_APP", ok(row(QUOTE, "DocNo", "BJ30", "CusName", "丙公司", "FlowState", "0")));
        // Every event is given the same time and x position, so only the y position changes
        // between them.
        long t = android.os.SystemClock.uptimeMillis();
        // A press at y 600, a move to 300 and a release at 100 make an upward drag on the refresh
        // layout, the pull that loads the next page.
        for (int[] step : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 600}, {android.view.MotionEvent.ACTION_MOVE, 300}, {android.view.MotionEvent.ACTION_UP, 100}}) {
            list.findViewById(R.id.freshLayout).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
        TestServer.await(() -> rows.getAdapter().getItemCount() == 21);
        // The pull-up asks for page 2.
        assertEquals("2", server.call("new_wahInquirePriceGet_APP").get("PageIndex"));
        rows.getChildAt(0).findViewById(R.id.bj_shanchu).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete of BJ10, the first row, must be followed by a reload that shows only the one
        // row of the current reply rather than adding to the 21.
        TestServer.await(() -> "BJ10".equals(server.call("new_wahInquirePriceDel_APP").get("strDocNo")) && rows.getAdapter().getItemCount() == 1);
        // The reload after the delete asks for page 1 again.
        assertEquals("1", server.call("new_wahInquirePriceGet_APP").get("PageIndex"));
    }

    /**
     * Builds a new quote from the list: a customer, two goods lines and a quantity, then checks
     * the XML posted.
     */
    @Test
    public void newQuotePostsTheChosenCustomerAndGoods() throws Exception {
        // One price reply serves every goods pick, so both lines get a price of 2.5.
        server.reply("new_appsysGetQueryCondition", CUSTOMERS).reply("new_cusQueryCustomerD_Attach_APP", ok())
                .reply("new_SearchQueryNoGet_APP", GOODS)
                .reply("new_wahInquireGetPrice_APP", ok("{\"Price\":\"2.5\",\"DiscountRate\":\"0\",\"LastPrice\":\"2.4\"}"))
                .reply("new_wahInquirePriceAddM_APP", SAVED);
        List_BaoJia list = start(List_BaoJia.class, new Intent());
        list.findViewById(R.id.baojia_xinzeng).performClick();
        final Activity quote = next(list);
        quote.findViewById(R.id.bjxq_4).performClick();
        Activity customers = next(quote);
        // Waits for the picker to show its rows before the row of C02 is found.
        shown(customers, "乙公司");
        ((View) shown(customers, "C02").getParent()).findViewById(R.id.kuang_anniu).performClick();
        handBack(quote, customers);
        assertEquals("乙公司", text(quote, R.id.bjxq_4));
        // Picking the customer fills in the salesman name that the customer row carries.
        assertEquals("李四", text(quote, R.id.bjxq_7));
        // This box stays hidden after the customer is chosen.
        assertEquals(View.GONE, quote.findViewById(R.id.bjxq_5_kuang).getVisibility());
        quote.findViewById(R.id.zibiao_add).performClick();
        // Adds a line first; tapping its goods cell then opens the goods picker.
        quote.findViewById(R.id.zibiao1).performClick();
        Activity goods = next(quote);
        shown(goods, "螺母");
        ((RecyclerView) goods.findViewById(R.id.lianluodan_list)).getChildAt(1).performClick();
        // The picker asks for a price before it finishes, so the test waits for it to finish
        // before reading that call.
        TestServer.await(goods::isFinishing);
        // The price request names the customer chosen on the quote.
        assertEquals("C02", server.call("new_wahInquireGetPrice_APP").get("strCusNo"));
        handBack(quote, goods);
        assertEquals("螺母", text(quote, R.id.zibiao2));
        quote.findViewById(R.id.zibiao_add).performClick();
        // The second line added is at index 1, so its own goods cell is tapped.
        line(quote, 1).findViewById(R.id.zibiao1).performClick();
        goods = next(quote);
        shown(goods, "螺丝");
        ((RecyclerView) goods.findViewById(R.id.lianluodan_list)).getChildAt(0).performClick();
        TestServer.await(goods::isFinishing);
        handBack(quote, goods);
        // 4 at the price of 2.5 gives 4 × 2.5 = 10.0, the quote total checked next.
        typeQuantity(quote, "螺母", "4");
        assertEquals("10.0", text(quote, R.id.bjxq_10));
        quote.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(quote::isFinishing);
        // The save posts the whole quote as an XML string in strXml, and the test checks it for
        // both lines, the customer, the salesman and the price.
        String xml = server.call("new_wahInquirePriceAddM_APP").get("strXml");
        assertTrue(xml, xml.contains("CusNo='C02'") && xml.contains("StaffNo='0002'") && xml.contains("StkNo='S02'") && xml.contains("Price='2.5'")
                && xml.contains("StkNo='S01'"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The fields of a quote head as the detail and edit screens read them.
     */
    private static final String QUOTE_HEAD = "DocNo DocCode DocNoBeg StaffNo AuStaff TrnDate PostDate SendDate IfPost FlowState GroupNo IfDel AccPeriod"
            + " CusNo Memo IfSale TaxKind Amount TaxAmount TAmount InvDocNo AttachSeqno Carriage Company Address Tel Tel1 Fax OrderDate BankName"
            + " BankNo LinkMan ExRate ValidityDate AmountTrn TAmountTrn TaxAmountTrn MDisCountTrn CheckAddr TaxNo DelayInfo IfFreight IfPanCost"
            + " DocType austaffname staffname cusname";
    private static final String QUOTE_LINE = "StkNo TrnQty TaxRate Unit Price DiscountRate Memo TaxAmount SubTotal Seqno OldPrice StkName Spec";
    /**
     * Two lines with subtotals 6 and 4 and taxes 0.69 and 0.46. Those taxes match 6 × 13 / 113 and
     * 4 × 13 / 113 rounded to two places.
     */
    private static final String QUOTE_LINES = ok(row(QUOTE_LINE, "StkNo", "S01", "StkName", "螺丝", "Unit", "个", "TrnQty", "2", "Price", "3",
            "TaxRate", "13", "DiscountRate", "0", "SubTotal", "6", "TaxAmount", "0.69"),
            row(QUOTE_LINE, "StkNo", "S02", "StkName", "螺母", "Unit", "只", "TrnQty", "1", "Price", "4", "TaxRate", "13", "DiscountRate", "0", "SubTotal", "4",
                    "TaxAmount", "0.46"));

    /**
     * Sends a quote from its detail screen, then edits a quantity on the edit screen and saves.
     */
    @Test
    public void quoteDetailSendsAndEditSavesTheLines() throws Exception {
        server.reply("new_wahInquirePriceGetM_APP", ok(row(QUOTE_HEAD, "DocNo", "BJ01", "cusname", "甲公司", "austaffname", "赵六",
                "TrnDate", "2026-12-01 00:00:00", "TaxKind", "1")))
                .reply("new_wahInquirePriceGetD_APP", QUOTE_LINES)
                .reply("appFlowGet", ok()).reply("new_wahCusCreditCheck_APP", DONE)
                .reply("new_wahInquirePriceAddM_APP", SAVED);
        final BaoJia_Activity detail = start(BaoJia_Activity.class, new Intent()
                .putExtra("BIANHAO", "BJ01").putExtra("ShenHeZhuangTai", "未审核").putExtra("PanDuanFaChu", "0"));
        shown(detail, "螺母");
        shown(detail, "甲公司");
        // The send button posts a credit check for the quote, and the screen closes once it
        // succeeds.
        detail.findViewById(R.id.baojia_fachu).performClick();
        TestServer.await(detail::isFinishing);
        assertEquals("BJ01", server.call("new_wahCusCreditCheck_APP").get("strDocNo"));

        final BaoJia_BianJi edit = start(BaoJia_BianJi.class, new Intent().putExtra("BaoJia_ID", "BJ01"));
        shown(edit, "螺母");
        assertEquals("甲公司", text(edit, R.id.bjxq_4));
        // Setting the 螺丝 line to 5 makes its subtotal 5 × 3 = 15, and the total 15 + 4 = 19.0.
        typeQuantity(edit, "螺丝", "5");
        assertEquals("19.0", text(edit, R.id.bjxq_10));
        // 2.19 matches 15 × 13 / 113 ≈ 1.73 for the changed line plus the 0.46 kept on the other
        // line.
        assertEquals("2.19", text(edit, R.id.bjxq_11));
        edit.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(edit::isFinishing);
        String xml = server.call("new_wahInquirePriceAddM_APP").get("strXml");
        // The saved XML carries the quote number, both lines and the new quantity.
        assertTrue(xml, xml.contains("DocNo='BJ01'") && xml.contains("StkNo='S01'") && xml.contains("StkNo='S02'") && xml.contains("TrnQty='5'"));
    }

    /**
     * Deleting a line must bring the totals down to those of the remaining lines.
     */
    @Test
    public void quoteEditDeletingALineSumsTheRest() throws Exception {
        // The head's totals of 10 and 1.15 are the sums of both lines (6 + 4 and 0.69 + 0.46).
        server.reply("new_wahInquirePriceGetM_APP", ok(row(QUOTE_HEAD, "DocNo", "BJ01", "cusname", "甲公司", "TAmountTrn", "10", "TaxAmountTrn", "1.15")))
                .reply("new_wahInquirePriceGetD_APP", QUOTE_LINES);
        BaoJia_BianJi edit = start(BaoJia_BianJi.class, new Intent().putExtra("BaoJia_ID", "BJ01"));
        shown(edit, "螺母");
        // Waits until the head's tax total shows, so the totals come from the loaded head before a
        // line is removed.
        shown(edit, "1.15");
        // Deleting the first line, 螺丝, leaves only 螺母 with subtotal 4 and tax 0.46.
        line(edit, 0).findViewById(R.id.shanchu).performClick();
        assertEquals("4.0", text(edit, R.id.bjxq_10));
        assertEquals("0.46", text(edit, R.id.bjxq_11));
    }

    /**
     * The fields of a row of an approval flow history.
     */
    private static final String FLOW = "Seqno AuditDate Memo AuName StaffName StaffNo IfPost FlowState ParaValue StateT AuStaffNo";
    /**
     * The fields of a row of the orders list.
     */
    private static final String ORDER = "rownum Amount IfClose DocNo FlowState TrnDate memo CusName FullName StaffName IfCloseState CusStaffNo"
            + " InquireDocNo DocType AuditState";
    /**
     * The fields of an order head.
     */
    private static final String ORDER_HEAD = "DocNo DocCode DocNoBeg StaffNo AuStaff TrnDate PostDate SendDate IfPost FlowState GroupNo IfDel AccPeriod"
            + " CusNo Memo TaxKind Amount TaxAmount TAmount AttachSeqno Address Tel Tel1 Fax OrderDate BankNo LinkMan ExRate AmountTrn TAmountTrn"
            + " TaxAmountTrn MDisCountTrn TaxNo DocType AuStaffName StaffName LinkTel ShouHName distribution CusName";

    /**
     * Opens an order from the list and approves it with a note.
     */
    @Test
    public void ordersListOpensTheOrderForApproval() throws Exception {
        // The second order has FlowState 1, and it is the row opened.
        server.reply("new_wahInvoiceGet_APP", ok(row(ORDER, "DocNo", "XS01", "CusName", "甲公司", "FlowState", "0"),
                row(ORDER, "DocNo", "XS02", "CusName", "乙公司", "FlowState", "1")))
                .reply("new_wahInquirePriceGetM_APP", ok(row(ORDER_HEAD, "DocNo", "XS02", "CusName", "乙公司", "IfPost", "0", "FlowState", "1")))
                .reply("new_wahInquirePriceGetD_APP", ok(row(QUOTE_LINE + " FromDocNo", "StkNo", "S01", "StkName", "螺丝"),
                        row(QUOTE_LINE + " FromDocNo", "StkNo", "S02", "StkName", "螺母")))
                .reply("appFlowGet", ok(row(FLOW, "AuName", "制单", "StaffName", "李四", "AuStaffNo", "0002"),
                        row(FLOW, "AuName", "审核", "StaffName", "张三", "AuStaffNo", "0001")))
                .reply("appVerifyGet", DONE);
        List_DingDan list = start(List_DingDan.class, new Intent());
        shown(list, "乙公司");
        ((RecyclerView) list.findViewById(R.id.lianluodan_list)).getChildAt(1).performClick();
        final Activity order = next(list);
        shown(order, "螺母");
        // The approval block shows only after the flow reply is read, so the test waits for it.
        TestServer.await(() -> order.findViewById(R.id.shenhenran).getVisibility() == View.VISIBLE);
        // The send button is hidden on this order.
        assertEquals(View.GONE, order.findViewById(R.id.baojia_fachu).getVisibility());
        ((EditText) order.findViewById(R.id.shenhebohui_neirong)).setText("同意");
        // The approve button posts the verify call with the note typed, and the screen closes.
        order.findViewById(R.id.shenhe_bohui_1).performClick();
        TestServer.await(order::isFinishing);
        assertEquals("XS02", server.call("appVerifyGet").get("strDocNo"));
        // The order is sent to the verify call with document code 08.
        assertEquals("08", server.call("appVerifyGet").get("strDocCode"));
        assertEquals("同意", server.call("appVerifyGet").get("txtVerifyMemo"));
    }

    /**
     * The customer and salesman loaded with the order must be saved back as they are when nothing
     * is changed.
     */
    @Test
    public void orderEditSavesTheLoadedCustomerAndSalesman() throws Exception {
        server.reply("new_wahInquirePriceGetM_APP", ok(row(ORDER_HEAD, "DocNo", "XS01", "CusName", "甲公司", "CusNo", "C01", "StaffName", "李四", "StaffNo", "0002")))
                .reply("new_wahInquirePriceGetD_APP", ok(row(QUOTE_LINE + " FromDocNo", "StkNo", "S01", "StkName", "螺丝")))
                .reply("new_wahInvoiceSave_APP", SAVED);
        final DingDan_BianJi edit = start(DingDan_BianJi.class, new Intent().putExtra("BIANHAO", "XS01"));
        shown(edit, "螺丝");
        shown(edit, "李四");
        edit.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(edit::isFinishing);
        String xml = server.call("new_wahInvoiceSave_APP").get("strXml");
        // The numbers C01 and 0002 come only from the loaded head, so they show that the head's
        // numbers are kept.
        assertTrue(xml, xml.contains("CusNo='C01'") && xml.contains("StaffNo='0002'"));
    }

    /**
     * Builds an order from a chosen quote, checking that saving needs lines, the date chosen, the
     * quote's lines and the totals.
     */
    @Test
    public void newOrderTakesTheQuoteChosen() throws Exception {
        // The second quote carries a customer number, which the order must take.
        server.reply("new_appsysGetQueryCondition", table(row("DocNo TrnDate StaffName CusNo CusName", "DocNo", "BJ01", "CusName", "甲公司"),
                row("DocNo TrnDate StaffName CusNo CusName", "DocNo", "BJ02", "CusName", "乙公司", "CusNo", "C02")))
                .reply("new_wahInquirePriceGetM_APP", ok(row(QUOTE_HEAD, "DocNo", "BJ02", "cusname", "乙公司", "CusNo", "C02")))
                .reply("new_wahInquirePriceGetD_APP", ok(row(QUOTE_LINE, "StkNo", "S01", "StkName", "螺丝", "Unit", "个", "TrnQty", "2", "Price", "3",
                        "TaxRate", "13", "DiscountRate", "0", "SubTotal", "6"),
                        row(QUOTE_LINE, "StkNo", "S02", "StkName", "螺母", "Unit", "只", "TrnQty", "1", "Price", "4", "TaxRate", "13", "DiscountRate", "0", "SubTotal", "4"),
                        row(QUOTE_LINE, "StkNo", "S03", "StkName", "垫片", "Unit", "个", "TrnQty", "1", "TaxRate", "13", "DiscountRate", "0", "SubTotal", "0")))
                .reply("new_wahInvoiceSave_APP", SAVED);
        List_DingDan list = start(List_DingDan.class, new Intent());
        list.findViewById(R.id.baojia_xinzeng).performClick();
        final Activity order = next(list);
        order.findViewById(R.id.baocun_anniu).performClick();
        // Saving with no lines is refused with a toast.
        assertEquals("请增加库存资料数据", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.bjxq_3).performClick();
        ((android.widget.DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date)).updateDate(2025, 2, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        order.findViewById(R.id.bjxq_4_0).performClick();
        Activity quotes = next(order);
        ((View) shown(quotes, "BJ02").getParent()).performClick();
        handBack(order, quotes);
        // The quote's lines show only after its head and lines are loaded.
        shown(order, "螺母");
        assertEquals("乙公司", text(order, R.id.bjxq_4));
        typeQuantity(order, "螺丝", "5");
        // 5 × 3 + 1 × 4 + 0 = 19.0.
        assertEquals("19.0", text(order, R.id.bjxq_10));
        typeQuantity(order, "垫片", "2");
        // The 垫片 line has an empty price, so 2 of it adds nothing and the total stays 19.0.
        assertEquals("19.0", text(order, R.id.bjxq_10));
        order.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(order::isFinishing);
        String xml = server.call("new_wahInvoiceSave_APP").get("strXml");
        // Each line is posted with the quote it came from in FromDocNo.
        assertTrue(xml, xml.contains("CusNo='C02'") && xml.contains("FromDocNo='BJ02'") && xml.contains("StkNo='S01'") && xml.contains("StkNo='S02'"));
        // The head has an empty document number, as a new order has none yet, and the date chosen
        // above.
        assertTrue(xml, xml.contains("<DataM DocNo='' TrnDate='2025-03-05'"));
        // The quote picker asks with query number 288.
        assertEquals("288", server.call("new_appsysGetQueryCondition").get("strQueryNo"));
    }

    /**
     * The fields of a row of the stock-out list.
     */
    private static final String STOCK_OUT = "rownum Amount CusName DocNo TrnDate Memo FlowState CusDocNo StaffName SendAddress AuStaff StaffNo AuStaffName AuditState";
    /**
     * The fields of a stock-out head.
     */
    private static final String STOCK_OUT_HEAD = "TrnDate AuStaff TaxKind LinkMan LinkManTel CusNo AccPeriod ExRate StaffNo DocType Address LinkTel ShouHName"
            + " Amount DocNo AuStaffName Tel1 StaffName TAmountTrn TaxAmountTrn Memo SaleDocNo";
    /**
     * The fields of a waybill row as the print step reads them.
     */
    private static final String WAYBILL = "DocNo Mark Datoubi ReceiverCompany ReceiverName ReceiverPhone ReceiverAddress SenderName SenderPhone SenderProv"
            + " SenderCity SenderCounty SenderAddress OrderCode TrafficCompany SeqNo ReceiverProv ReceiverCity ReceiverCounty SenderCompany destRouteLabel Pdfinfo IfPrint";

    /**
     * Opens a stock-out document, picks a print template and prints.
     */
    @Test
    public void stockOutListOpensTheDocumentToPrint() throws Exception {
        // The first document has FlowState 0 and AuStaff 0001; it is the one opened.
        server.reply("new_wahOutStockGet_APP", ok(row(STOCK_OUT, "DocNo", "CK01", "CusName", "甲公司", "FlowState", "0", "AuStaff", "0001"),
                row(STOCK_OUT, "DocNo", "CK02", "CusName", "乙公司", "FlowState", "1", "StaffNo", "0002")))
                .reply("new_wahInquirePriceGetM_APP", ok(row(STOCK_OUT_HEAD, "DocNo", "CK01", "CusName", "甲公司")))
                .reply("new_wahInquirePriceGetD_APP", ok(row(QUOTE_LINE + " FromDocNo", "StkNo", "S01", "StkName", "螺丝"),
                        row(QUOTE_LINE + " FromDocNo", "StkNo", "S02", "StkName", "螺母")))
                .reply("appFlowGet", ok()).reply("appsysClientPrintGetInfoApp", ok(row("TempletName TempletValue Version", "TempletName", "顺丰面单"),
                        row("TempletName TempletValue Version", "TempletName", "圆通面单")))
                .reply("appwahOutStockD_KuaiDiGet", ok(row(WAYBILL, "DocNo", "CK01", "ReceiverName", "王五", "TrafficCompany", "顺丰"),
                        row(WAYBILL, "DocNo", "CK01", "ReceiverName", "赵六", "TrafficCompany", "顺丰")));
        List_ChuKu list = start(List_ChuKu.class, new Intent());
        shown(list, "乙公司");
        ((RecyclerView) list.findViewById(R.id.lianluodan_list)).getChildAt(0).performClick();
        final Activity document = next(list);
        shown(document, "螺母");
        // The send button shows on this document.
        assertEquals(View.VISIBLE, document.findViewById(R.id.baojia_fachu).getVisibility());
        document.findViewById(R.id.moban_anniu).performClick();
        ((View) shown(document, "顺丰面单").getParent()).findViewById(R.id.cem_gxk).performClick();
        document.findViewById(R.id.dayin_anniu).performClick();
        // The print screen starts only once the waybill reply is read, so the test polls for it.
        TestServer.await(() -> shadowOf(document).peekNextStartedActivity() != null);
        Intent print = shadowOf(document).getNextStartedActivity();
        assertEquals(LanYa_DaYin_Activity.class.getName(), print.getComponent().getClassName());
        assertEquals("CK01", print.getStringExtra("LY_danjuhao"));
        // The receiver names of the waybill rows are joined with a comma in the order of the
        // reply.
        assertEquals("王五,赵六", print.getStringExtra("LYMB4"));
        assertEquals("CK01", server.call("appwahOutStockD_KuaiDiGet").get("strDocNo"));
    }

    /**
     * The fields of a sales-order line as the stock-out screen reads them.
     */
    private static final String SALES_LINE = "StkNo StkName Spec Unit TrnQty Price TaxRate SubTotal Memo DiscountRate";

    /**
     * Builds a stock-out from a chosen sales order and checks the lines, the totals and the XML
     * posted.
     */
    @Test
    public void newStockOutTakesTheSalesOrderChosen() throws Exception {
        String order = "DocNo FullName StaffName TrnDate Amount PayWise orderdate CusNo";
        server.reply("new_appsysGetQueryCondition", table(row(order, "DocNo", "XS01", "FullName", "甲公司"),
                row(order, "DocNo", "XS02", "FullName", "乙公司", "CusNo", "C02")))
                .reply("new_wahInquirePriceGetM_APP", ok(row(STOCK_OUT_HEAD, "DocNo", "XS02", "TaxKind", "1")))
                .reply("new_wahTransViewTrnEX_InStock_APP", "{\"respMessage\":\"成功\",\"respResult\":["
                        + row("DocNo CusName LinkMan LinkManTel StaffName StaffNo address1 ShouHName LinkTel Amount TaxAmount", "DocNo", "XS02",
                        "CusName", "乙公司", "StaffNo", "0002", "StaffName", "李四") + "],\"respResult0\":["
                        + row(SALES_LINE, "StkNo", "S01", "StkName", "螺丝", "TrnQty", "2", "Price", "3", "TaxRate", "13", "DiscountRate", "0", "SubTotal", "6") + ","
                        + row(SALES_LINE, "StkNo", "S02", "StkName", "螺母", "TrnQty", "1", "Price", "4", "TaxRate", "13", "DiscountRate", "0", "SubTotal", "4") + "]}")
                .reply("new_wahOutStockSave_APP", SAVED);
        List_ChuKu list = start(List_ChuKu.class, new Intent());
        list.findViewById(R.id.baojia_xinzeng).performClick();
        final Activity stockOut = next(list);
        stockOut.findViewById(R.id.xiaoshoudingdanhao).performClick();
        Activity orders = next(stockOut);
        ((View) shown(orders, "XS02").getParent()).findViewById(R.id.kuang_anniu).performClick();
        handBack(stockOut, orders);
        shown(stockOut, "螺母");
        // The sales-order picker asks with query number 289.
        assertEquals("289", server.call("new_appsysGetQueryCondition").get("strQueryNo"));
        typeQuantity(stockOut, "螺丝", "5");
        // 5 × 3 + 1 × 4 = 19.0.
        assertEquals("19.0", text(stockOut, R.id.bjxq_10));
        // The lines are fetched with the order number in the parameter strCusNo.
        assertEquals("XS02", server.call("new_wahTransViewTrnEX_InStock_APP").get("strCusNo"));
        stockOut.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(stockOut::isFinishing);
        String xml = server.call("new_wahOutStockSave_APP").get("strXml");
        // The customer and salesman come from the order chosen and from the line reply.
        assertTrue(xml, xml.contains("CusNo='C02'") && xml.contains("StaffNo='0002'") && xml.contains("StkNo='S01'") && xml.contains("StkNo='S02'"));
    }

    /**
     * Opens a stock-out for editing from the list's edit button and checks the totals after a
     * quantity is typed.
     */
    @Test
    public void stockOutEditRecomputesTheTotalsOfAQuantityTyped() throws Exception {
        server.reply("new_wahOutStockGet_APP", ok(row(STOCK_OUT, "DocNo", "CK01", "CusName", "甲公司", "FlowState", "0")))
                .reply("new_wahInquirePriceGetM_APP", ok(row(STOCK_OUT_HEAD, "DocNo", "CK01", "CusNo", "C01")))
                .reply("new_wahInquirePriceGetD_APP", ok(row(QUOTE_LINE + " FromDocNo", "StkNo", "S01", "StkName", "螺丝", "TrnQty", "2", "Price", "3",
                        "TaxRate", "13", "DiscountRate", "0", "SubTotal", "6"),
                        row(QUOTE_LINE + " FromDocNo", "StkNo", "S02", "StkName", "螺母", "TrnQty", "1", "Price", "4", "TaxRate", "13", "DiscountRate", "0", "SubTotal", "4")));
        final List_ChuKu list = start(List_ChuKu.class, new Intent());
        shown(list, "甲公司");
        ((RecyclerView) list.findViewById(R.id.lianluodan_list)).getChildAt(0).findViewById(R.id.bj_bianji).performClick();
        // The edit screen starts after some waiting, so the test polls before taking its intent.
        TestServer.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Activity edit = next(list);
        shown(edit, "螺母");
        typeQuantity(edit, "螺丝", "5");
        // The same numbers as the other edits: 19.0 total and 2.19 tax, from 15 + 4 and about 1.73
        // + 0.46.
        assertEquals("19.0", text(edit, R.id.bjxq_10));
        assertEquals("2.19", text(edit, R.id.bjxq_11));
    }

    /**
     * The edit screen must show the document's customer name and not the auditor's name, and save
     * the customer number loaded.
     */
    @Test
    public void stockOutEditShowsAndSavesTheCustomerOfTheDocument() throws Exception {
        server.reply("new_wahInquirePriceGetM_APP", ok(row(STOCK_OUT_HEAD + " CusName", "DocNo", "CK01", "CusNo", "C01", "CusName", "甲公司",
                "AuStaffName", "赵六")))
                .reply("new_wahInquirePriceGetD_APP", ok(row(QUOTE_LINE + " FromDocNo", "StkNo", "S01", "StkName", "螺丝", "TrnQty", "2", "Price", "3",
                        "TaxRate", "13", "DiscountRate", "0", "SubTotal", "6")))
                .reply("new_wahOutStockSave_APP", SAVED);
        final Activity edit = start(ChuKu_BianJi.class, new Intent().putExtra("ChuKu_ID", "CK01"));
        shown(edit, "螺丝");
        shown(edit, "甲公司");
        // The auditor's name must appear nowhere on the screen.
        assertNull(TestServer.findText(edit.getWindow().getDecorView(), "赵六"));
        edit.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(edit::isFinishing);
        assertTrue(server.call("new_wahOutStockSave_APP").get("strXml").contains("CusNo='C01'"));
    }

    /**
     * The fields of a row of the loans list.
     */
    private static final String LOAN = "DocNo AuStaff TrnDate StaffName Memo TDetail FlowState IfPost DocType UseMemo StaffNo DocNoBeg";
    /**
     * The fields of a loan head.
     */
    private static final String LOAN_HEAD = "DocNo AuStaff TrnDate StaffName Memo FlowState IfPost TrafficCompany TrafficDocNo SendAddress ExpressAmt"
            + " TotalStkWeight TrafficMemo DocType UseMemo StaffNo";
    /**
     * Loan lines add the source and target warehouse, as numbers and names, to the quote line
     * fields.
     */
    private static final String LOAN_LINE = QUOTE_LINE + " FromDocNo DepotName AimDepotName Depot AimDepot";

    /** Nothing in the app opens JieHuoDan (loans): it is started here as its screen expects, with no extras. */
    @Test
    public void loansListSendsEditsAndDeletes() throws Exception {
        // The first loan is open with auditor 0001 and the second is posted with FlowState 1, so
        // the two rows differ in state text and buttons.
        server.reply("new_wahBorrowGet_App", ok(row(LOAN, "DocNo", "JH01", "StaffName", "王五", "FlowState", "0", "IfPost", "0", "AuStaff", "0001"),
                row(LOAN, "DocNo", "JH02", "StaffName", "赵六", "FlowState", "1", "IfPost", "1")))
                .reply("new_wahBorrowGet_AppEdit", ok(row(LOAN_HEAD, "DocNo", "JH01", "StaffName", "王五", "FlowState", "0")))
                .reply("new_wahInquirePriceGetD_APP", ok(row(LOAN_LINE, "StkNo", "S01", "StkName", "螺丝", "DepotName", "总仓"),
                        row(LOAN_LINE, "StkNo", "S02", "StkName", "螺母", "DepotName", "总仓")))
                .reply("appFlowGet", ok()).reply("new_wahCusCreditCheck_APP", DONE)
                .reply("new_wahBorrowDelete_APP", DONE);
        final JieHuoDan list = start(JieHuoDan.class, new Intent());
        shown(list, "赵六");
        RecyclerView rows = list.findViewById(R.id.shuju_list);
        // The posted loan's state cell shows 已审.
        assertEquals("已审", text(rows.getChildAt(1), R.id.bj_6));
        rows.getChildAt(0).performClick();
        final Activity detail = next(list);
        shown(detail, "螺母");
        detail.findViewById(R.id.baojia_fachu).performClick();
        TestServer.await(detail::isFinishing);
        // Sending a loan posts a credit check with document code 11.
        assertEquals("11", server.call("new_wahCusCreditCheck_APP").get("strDocCode"));
        assertEquals("JH01", server.call("new_wahCusCreditCheck_APP").get("strDocNo"));

        // Only the open loan shows the edit button.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.bj_bianji).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.bj_bianji).getVisibility());
        rows.getChildAt(0).findViewById(R.id.bj_bianji).performClick();
        TestServer.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(JieHuoDan_Bianji.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the loan number in the BaoJia_0 extra.
        assertEquals("JH01", edit.getStringExtra("BaoJia_0"));
        rows.getChildAt(0).findViewById(R.id.bj_shanchu).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A delete asks twice: after the first confirm, a second dialog whose positive button
        // reads 是 must appear before the request is sent.
        TestServer.await(() -> ShadowAlertDialog.getLatestDialog() != null && ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("是"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete request is sent in the background, so the test waits for it to be recorded.
        TestServer.await(() -> server.call("new_wahBorrowDelete_APP") != null);
        assertEquals("JH01", server.call("new_wahBorrowDelete_APP").get("strDocNo"));
    }

    /**
     * Builds a new loan through each picker, checking that a save with no lines or no target
     * warehouse is refused.
     */
    @Test
    public void newLoanNeedsBothWarehousesAndPostsTheLine() throws Exception {
        // The opening of a respResult reply, completed by each picker's rows below.
        String stock = "{\"respMessage\":\"成功\",\"respResult\":[";
        server.reply("new_wahBorrowSave_APP", SAVED).reply("new_wahBorrowGet_App", ok());
        JieHuoDan list = start(JieHuoDan.class, new Intent());
        list.findViewById(R.id.xinzeng_anniu).performClick();
        final Activity loan = next(list);
        loan.findViewById(R.id.xinzeng_anniu).performClick();
        // Saving before any line is added is refused with a toast.
        assertEquals("请增加子表数据！", ShadowToast.getTextOfLatestToast());
        // This cell opens the staff picker, which asks with query number 149.
        loan.findViewById(R.id.zb3).performClick();
        pickRow(loan, "new_SearchQueryNoGet_APP", stock + "{\"rownum\":\"1\",\"StaffNo\":\"0002\",\"StaffName\":\"李四\"},"
                + "{\"rownum\":\"2\",\"StaffNo\":\"0003\",\"StaffName\":\"王五\"}]}", 1, "王五");
        assertEquals("149", server.call("new_SearchQueryNoGet_APP").get("strQueryNo"));
        // This opens the mark choices; jiehuo_2 is posted as the fld001 value 产品服务.
        loan.findViewById(R.id.zb12).performClick();
        loan.findViewById(R.id.jiehuo_2).performClick();
        loan.findViewById(R.id.zibiao_add).performClick();
        loan.findViewById(R.id.zibiao1).performClick();
        pickRow(loan, "new_SearchQueryNoGet_APP", GOODS, 1, "螺母");
        // The goods picker of a loan asks with query number 32.
        assertEquals("32", server.call("new_SearchQueryNoGet_APP").get("strQueryNo"));
        loan.findViewById(R.id.zibiao4).performClick();
        String depots = stock + "{\"rownum\":\"1\",\"Depot\":\"01\",\"DepotName\":\"总仓\"},{\"rownum\":\"2\",\"Depot\":\"02\",\"DepotName\":\"借货仓\"}]}";
        // The first warehouse, 01, becomes the source.
        pickRow(loan, "new_SearchQueryNoGet_APP", depots, 0, "总仓");
        ((EditText) loan.findViewById(R.id.zibiao7)).setText("3");
        loan.findViewById(R.id.xinzeng_anniu).performClick();
        // With the target warehouse still empty the save is refused with a toast.
        assertEquals("借货仓不能为空！", ShadowToast.getTextOfLatestToast());
        loan.findViewById(R.id.zibiao5).performClick();
        pickRow(loan, "new_SearchQueryNoGet_APP", depots, 1, "借货仓");
        // The refused save must not have posted anything.
        assertNull(server.call("new_wahBorrowSave_APP"));
        loan.findViewById(R.id.xinzeng_anniu).performClick();
        TestServer.await(loan::isFinishing);
        String xml = server.call("new_wahBorrowSave_APP").get("strXml");
        // Loans are posted with double-quoted XML attributes, unlike the single quotes of quotes
        // and orders; the target warehouse goes in AimDepot.
        assertTrue(xml, xml.contains("StaffNo=\"0003\"") && xml.contains("StkNo=\"S02\"") && xml.contains("TrnQty=\"3\"")
                && xml.contains("Depot=\"01\"") && xml.contains("AimDepot=\"02\"") && xml.contains("fld001=\"产品服务\""));
    }

    /**
     * Editing a loan must keep the loaded staff and first number, and post the mark chosen.
     */
    @Test
    public void loanEditKeepsTheStoredStaffAndOriginalNumberAndSavesTheMark() throws Exception {
        server.reply("new_wahBorrowGet_AppEdit", ok(row(LOAN_HEAD, "DocNo", "JH01", "StaffName", "王五", "StaffNo", "0003", "DocNoBeg", "JH00")))
                .reply("new_wahInquirePriceGetD_APP", ok(row(LOAN_LINE, "StkNo", "S01", "StkName", "螺丝", "TrnQty", "2", "Depot", "01", "DepotName", "总仓",
                        "AimDepot", "02", "AimDepotName", "借货仓")))
                .reply("new_wahBorrowSave_APP", SAVED);
        final JieHuoDan_Bianji edit = start(JieHuoDan_Bianji.class, new Intent().putExtra("BaoJia_0", "JH01"));
        shown(edit, "螺丝");
        shown(edit, "王五");
        edit.findViewById(R.id.zb12).performClick();
        edit.findViewById(R.id.jiehuo_1).performClick();
        edit.findViewById(R.id.xinzeng_anniu).performClick();
        TestServer.await(edit::isFinishing);
        String xml = server.call("new_wahBorrowSave_APP").get("strXml");
        // The head keeps DocNoBeg JH00 and staff 0003, jiehuo_1 posts the mark 产品质量, and each line
        // carries doc code 11, an empty DocNo and the same staff.
        assertTrue(xml, xml.contains("DocNoBeg=\"JH00\" StaffNo=\"0003\"") && xml.contains("fld001=\"产品质量\"")
                && xml.contains("<datad DocCode=\"11\" DocNo=\"\" StkNo=\"S01\" StaffNo=\"0003\""));
    }

    /**
     * The goods picker a loan line opens must turn a search word into a like clause on three
     * columns.
     */
    @Test
    public void theGoodsPickerOfAStockMoveSearchesTheGoods() throws Exception {
        server.reply("new_SearchQueryNoGet_APP", GOODS);
        Activity goods = start(JieHuoDanFangDaJing_YC.class, new Intent().putExtra("FDJ_ID", "2"));
        shown(goods, "S02");
        ((EditText) goods.findViewById(R.id.sousuo_neirong)).setText("螺");
        goods.findViewById(R.id.sousuo_anniu).performClick();
        // Waits until the recorded search is non-empty, so the check reads the search sent by the
        // button.
        TestServer.await(() -> !server.call("new_SearchQueryNoGet_APP").get("strSearch").isEmpty());
        // The word 螺 is matched against the stock number, name and spec, joined with or.
        assertEquals(" a.StkNo like '%螺%' or a.StkName like '%螺%' or a.Spec like '%螺%'", server.call("new_SearchQueryNoGet_APP").get("strSearch"));
    }

    /**
     * Looks up the stock of a goods item in each warehouse and saves a note on one of them.
     */
    @Test
    public void stockLookUpShowsEachWarehouseAndSavesItsNote() throws Exception {
        // The warehouse reply puts its rows in respResult0.
        server.reply("new_SearchQueryNoGet_APP", GOODS)
                .reply("new_wahDepotStockGet_App", "{\"respMessage\":\"成功\",\"respResult0\":["
                        + "{\"rownum\":\"1\",\"Depot\":\"01\",\"StkName\":\"螺母\",\"EndQty\":\"12\",\"Memo\":\"\"},"
                        + "{\"rownum\":\"2\",\"Depot\":\"02\",\"StkName\":\"螺母\",\"EndQty\":\"30\",\"Memo\":\"待检\"}]}")
                .reply("new_wahDepotStockSave_App", SAVED);
        KuCunChaXun_Activity goods = start(KuCunChaXun_Activity.class, new Intent());
        shown(goods, "螺母");
        // 42 is the TotalQty of the second goods row.
        assertNotNull(shown(goods, "42"));
        // The goods list asks with query number 2.
        assertEquals("2", server.call("new_SearchQueryNoGet_APP").get("strQueryNo"));
        ((RecyclerView) goods.findViewById(R.id.lianluodan_list)).getChildAt(1).performClick();
        final Activity stock = next(goods);
        // The row of warehouse 02 is found through the parent of its quantity 30.
        View second = (View) shown(stock, "30").getParent();
        assertNotNull(shown(stock, "12"));
        assertEquals("S02", server.call("new_wahDepotStockGet_App").get("strStkNo"));
        ((EditText) second.findViewById(R.id.text_fj3)).setText("已检");
        second.findViewById(R.id.xiugai_anniu).performClick();
        TestServer.await(stock::isFinishing);
        // The save posts the warehouse of the row edited, the note typed and the goods number, and
        // the screen closes.
        assertEquals("02", server.call("new_wahDepotStockSave_App").get("strDepot"));
        assertEquals("已检", server.call("new_wahDepotStockSave_App").get("strMemo"));
        assertEquals("S02", server.call("new_wahDepotStockSave_App").get("strStkNo"));
    }

    /**
     * Searches orders by a number and a month, and checks the query clause posted.
     */
    @Test
    public void orderQuerySearchesByNumberAndMonth() throws Exception {
        String keys = "DocNo CusDocNo CusNo CusName Amount FlowStateMemo CKAmount Traffic InvAmount RushAmount WDAmount";
        server.reply("new_InvoicQueryGet_APP", ok(row(keys, "DocNo", "XS01", "CusName", "甲公司", "FlowStateMemo", "已出库"),
                row(keys, "DocNo", "XS02", "CusName", "乙公司", "FlowStateMemo", "未出库")));
        DingDanChaXun_Activity query = start(DingDanChaXun_Activity.class, new Intent());
        shown(query, "未出库");
        // The list loads on opening with an empty query.
        assertEquals("", server.call("new_InvoicQueryGet_APP").get("strQuery"));
        ((EditText) query.findViewById(R.id.ss_zi1)).setText("XS0");
        query.findViewById(R.id.ss_zi6).performClick();
        // The third month item, index 2, shows as 3月.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("3月", text(query, R.id.ss_zi6));
        server.reply("new_InvoicQueryGet_APP", ok(row(keys, "DocNo", "XS03", "CusName", "丙公司")));
        query.findViewById(R.id.sousuo_anniu).performClick();
        shown(query, "丙公司");
        // A search replaces the list rather than adding to it.
        assertNull(TestServer.findText(query.getWindow().getDecorView(), "乙公司"));
        // The period clause comes first and the number clause second, each starting with AND.
        assertEquals(" AND  a.AccPeriod LIKE '202103%' AND  a.DocNo LIKE '%XS0%'", server.call("new_InvoicQueryGet_APP").get("strQuery"));
    }

    /**
     * Lists documents of a type, changes the type with a picker, searches by number, opens a
     * document, and checks a picker with no types.
     */
    @Test
    public void documentQueryByTypeOpensTheDocument() throws Exception {
        String doc = "DocName DocNo StaffName TrnDate DocCode Memo StateMemo";
        server.reply("new_AllOutDepotTypeGet_APP", ok(row("DocCode DocName", "DocCode", "09", "DocName", "销售出库"),
                row("DocCode DocName", "DocCode", "11", "DocName", "借货单")))
                .reply("new_AllOutDepotGet_APP", ok(row(doc, "DocNo", "OS01", "DocName", "销售出库", "DocCode", "09"),
                        row(doc, "DocNo", "OS02", "DocName", "销售出库", "DocCode", "09", "StateMemo", "已审核")));
        final DanJuChaXun_List query = start(DanJuChaXun_List.class, new Intent());
        shown(query, "OS02");
        // The list loads on opening with the code of the first type in the reply.
        assertEquals("09", server.call("new_AllOutDepotGet_APP").get("strDocCode"));
        // The search panel stays hidden until sousuo_xiala1 is clicked.
        assertEquals(View.GONE, query.findViewById(R.id.sousuo_xia).getVisibility());
        query.findViewById(R.id.sousuo_xiala1).performClick();
        query.findViewById(R.id.ss_zi1).performClick();
        Activity types = next(query);
        ((View) shown(types, "借货单").getParent()).performClick();
        handBack(query, types);
        assertEquals("借货单", text(query, R.id.ss_zi1));
        ((EditText) query.findViewById(R.id.ss_zi2)).setText("JH");
        server.reply("new_AllOutDepotGet_APP", ok(row(doc, "DocNo", "JH01", "DocName", "借货单", "DocCode", "11"),
                row(doc, "DocNo", "JH02", "DocName", "借货单", "DocCode", "11")));
        query.findViewById(R.id.sousuo_anniu).performClick();
        shown(query, "JH02");
        assertEquals("11", server.call("new_AllOutDepotGet_APP").get("strDocCode"));
        // The search posts the new type's code and the number typed.
        assertEquals("JH", server.call("new_AllOutDepotGet_APP").get("strDocNo"));

        // The detail reply puts the head in respResult and the lines in respResult1.
        server.reply("new_AllOutDepotViewGet_APP", "{\"respMessage\":\"成功\",\"respResult\":["
                + row("DocName DocNo StaffName TrnDate StateMemo FullName Amount SendAddress Memo", "DocNo", "JH02", "FullName", "乙公司") + "],\"respResult1\":["
                + row("StkNo StkName Spec TrnQty Price Amount Memo", "StkNo", "S01", "StkName", "螺丝") + ","
                + row("StkNo StkName Spec TrnQty Price Amount Memo", "StkNo", "S02", "StkName", "螺母") + "]}");
        ((RecyclerView) query.findViewById(R.id.lianluodan_list)).getChildAt(1).performClick();
        Activity detail = next(query);
        shown(detail, "螺母");
        shown(detail, "乙公司");
        assertEquals("JH02", server.call("new_AllOutDepotViewGet_APP").get("strDocNo"));
        // The detail is asked for with the document number and code of the row opened.
        assertEquals("11", server.call("new_AllOutDepotViewGet_APP").get("strDocCode"));

        // An empty type list for the next opening of the picker.
        server.reply("new_AllOutDepotTypeGet_APP", ok());
        query.findViewById(R.id.ss_zi1).performClick();
        Activity noTypes = next(query);
        // There is no text to wait for when the list stays empty, so the test sleeps and then runs
        // the main looper to let the reply be handled.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The picker's list shows no rows.
        assertEquals(0, ((android.view.ViewGroup) noTypes.findViewById(R.id.danjuleixing_list)).getChildCount());
    }

    /**
     * A pull-up on the document query asks for the next page with the same page size.
     */
    @Test
    public void aPullUpOnTheDocumentQueryAsksForTheNextPage() throws Exception {
        String doc = "DocName DocNo StaffName TrnDate DocCode Memo StateMemo";
        // A full page of 20 rows, so the pull-up has a next page to ask for.
        String[] page = new String[20];
        for (int i = 0; i < page.length; i++) {
            page[i] = row(doc, "DocNo", "OS1" + i, "DocCode", "09");
        }
        server.reply("new_AllOutDepotTypeGet_APP", ok(row("DocCode DocName", "DocCode", "09", "DocName", "销售出库")))
                .reply("new_AllOutDepotGet_APP", ok(page));
        DanJuChaXun_List query = start(DanJuChaXun_List.class, new Intent());
        RecyclerView rows = query.findViewById(R.id.lianluodan_list);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals("1", server.call("new_AllOutDepotGet_APP").get("PageIndex"));
        server.reply("new_AllOutDepotGet_APP", ok(row(doc, "DocNo", "OS20", "DocCode", "09")));
        // Uses the pull-up gesture of the CRM tests on the refresh layout.
        CrmTest.pullUp(query.findViewById(R.id.freshLayout));
        shown(query, "OS20");
        assertEquals("2", server.call("new_AllOutDepotGet_APP").get("PageIndex"));
        // The page size posted is 20, the size of the first page.
        assertEquals("20", server.call("new_AllOutDepotGet_APP").get("PageSize"));
    }

    /**
     * The fields of a row of the credit-application list.
     */
    private static final String CREDIT = "DocNo TrnDate CusName Type AuStaffName Memo CreditAmt CusFld_D_2 DocCode";
    /**
     * The fields of a credit-application head.
     */
    private static final String CREDIT_HEAD = "TrnDate DocNo AuStaffName CusNo CusName lblType CreditAmt lblCreditTypeName IfStopSale IfStopUse"
            + " CreditDays payterms AllName Memo AddCreditAmtDate PayNo SQXYJB Type CreditType";

    /** Nothing in the app opens KeHuXinYongShenQing (credit applications): it is started here as its screen expects, with no extras. */
    @Test
    public void creditApplicationIsApprovedFromTheList() throws Exception {
        // The rows have types 0 and 1 and both carry doc code CA; the second, with a limit of
        // 5000, is the one opened.
        server.reply("new_cusCreditApplyMGet_APP", ok(row(CREDIT, "DocNo", "XY01", "CusName", "甲公司", "Type", "0", "DocCode", "CA"),
                row(CREDIT, "DocNo", "XY02", "CusName", "乙公司", "Type", "1", "CreditAmt", "5000", "DocCode", "CA")))
                .reply("new_cusCreditApplyM_APP", ok(row(CREDIT_HEAD, "DocNo", "XY02", "CusNo", "C02", "CusName", "乙公司", "CreditAmt", "5000",
                        "IfStopSale", "0", "IfStopUse", "0")))
                .reply("appFlowGet", ok(row(FLOW, "AuName", "业务审核", "StaffName", "李四"), row(FLOW, "AuName", "财务审核", "StaffName", "张三")))
                .reply("appVerifyGet", DONE);
        final KeHuXinYongShenQing list = start(KeHuXinYongShenQing.class, new Intent());
        shown(list, "乙公司");
        // The list shows this type label for one of its rows.
        assertNotNull(shown(list, "临时调整（额度）"));
        RecyclerView rows = list.findViewById(R.id.shuju_list);
        rows.getChildAt(0).findViewById(R.id.bj_bianji).performClick();
        TestServer.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(KeHuXinYongShenQing_Bianji.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the application number in the BIANHAO extra.
        assertEquals("XY01", edit.getStringExtra("BIANHAO"));
        rows.getChildAt(1).performClick();
        final Activity detail = next(list);
        // The second flow step's name shows once the flow history is loaded.
        shown(detail, "财务审核");
        assertEquals("5000", text(detail, R.id.xinyongedu));
        detail.findViewById(R.id.chedibohui).performClick();
        // Rejecting with an empty note is refused with a toast and sends nothing.
        assertEquals("请在备注栏输入驳回原因！", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.shenhe).performClick();
        TestServer.await(detail::isFinishing);
        assertEquals("XY02", server.call("appVerifyGet").get("strDocNo"));
        // Approving posts the verify call with the code from the list row.
        assertEquals("CA", server.call("appVerifyGet").get("strDocCode"));
        // The reject call is never made.
        assertNull(server.call("appRefuseGet"));
    }

    /**
     * Builds a credit application for a chosen customer, a limit and a type.
     */
    @Test
    public void newCreditApplicationTakesTheCustomerChosen() throws Exception {
        server.reply("new_SearchQueryNoGet_APP", ok(row("CusNo FullName AbrName", "CusNo", "C01", "FullName", "甲公司"),
                row("CusNo FullName AbrName", "CusNo", "C02", "FullName", "乙公司")))
                .reply("new_CusNochange_APP", ok(row("CreditAmt CusName", "CreditAmt", "8000", "CusName", "乙公司")))
                .reply("new_cusCreditApplyMGet_APP", ok()).reply("new_cusCreditApplyMAdd_APP", SAVED);
        KeHuXinYongShenQing list = start(KeHuXinYongShenQing.class, new Intent());
        list.findViewById(R.id.xinzeng_anniu).performClick();
        final Activity apply = next(list);
        apply.findViewById(R.id.kehubianhao_anniu).performClick();
        final Activity customers = next(apply);
        ((View) shown(customers, "C02").getParent()).performClick();
        // The customer picker fetches the customer's credit details before it finishes.
        TestServer.await(customers::isFinishing);
        assertEquals("C02", server.call("new_CusNochange_APP").get("strCusNo"));
        handBack(apply, customers);
        assertEquals("乙公司", text(apply, R.id.kehumingcheng));
        ((EditText) apply.findViewById(R.id.xinyongedu)).setText("10000");
        // The type box stays hidden until its button is tapped.
        assertEquals(View.GONE, apply.findViewById(R.id.leixing_kuang).getVisibility());
        apply.findViewById(R.id.leixing_anniu).performClick();
        // The second type choice is posted as Type='1'.
        apply.findViewById(R.id.leixing2).performClick();
        apply.findViewById(R.id.xinzeng_anniu).performClick();
        TestServer.await(apply::isFinishing);
        String xml = server.call("new_cusCreditApplyMAdd_APP").get("strXml");
        // This XML uses lower-case cusno and creditamt attributes.
        assertTrue(xml, xml.contains("cusno='C02'") && xml.contains("creditamt='10000'") && xml.contains("Type='1'"));
    }

    /**
     * The customer-number picker limits the search to salesman 0001 and adds a like clause for
     * each field filled.
     */
    @Test
    public void theCustomerNumberPickerSearchesByNumberAndName() throws Exception {
        server.reply("new_SearchQueryNoGet_APP", ok(row("CusNo FullName AbrName", "CusNo", "C01", "FullName", "甲公司"),
                row("CusNo FullName AbrName", "CusNo", "C02", "FullName", "乙公司")));
        Activity customers = start(KeHuBianHao.class, new Intent().putExtra("FDJ_ID", "9"));
        shown(customers, "甲公司");
        assertEquals("a.SaleMan='0001'", server.call("new_SearchQueryNoGet_APP").get("strSearch"));
        ((EditText) customers.findViewById(R.id.ss1)).setText("C0");
        ((EditText) customers.findViewById(R.id.ss2)).setText("乙");
        server.reply("new_SearchQueryNoGet_APP", ok(row("CusNo FullName AbrName", "CusNo", "C02", "FullName", "乙公司")));
        customers.findViewById(R.id.chazhao_anniu).performClick();
        // Waits until the list holds the single row of the search reply.
        TestServer.await(() -> ((android.view.ViewGroup) customers.findViewById(R.id.list_shuju)).getChildCount() == 1);
        // The number and name clauses follow the salesman clause, joined with and.
        assertEquals("a.SaleMan='0001' and a.CusNo like '%C0%' and a.FullName like '%乙%'",
                server.call("new_SearchQueryNoGet_APP").get("strSearch"));
    }

    /**
     * Checks that several pickers put their choice back on the screen that opened them.
     */
    @Test
    public void pickersHandTheirChoiceBack() throws Exception {
        // salesman, from a new quote
        server.reply("new_cusQueryCustomerD_Attach_APP", ok());
        BaoJia_XinZeng quote = start(BaoJia_XinZeng.class, new Intent());
        quote.findViewById(R.id.bjxq_7).performClick();
        // These rows have no rownum field.
        pickRow(quote, "new_SearchQueryNoGet_APP", ok("{\"StaffNo\":\"0002\",\"StaffName\":\"李四\"}", "{\"StaffNo\":\"0003\",\"StaffName\":\"王五\"}"), 1, "王五");
        assertEquals("王五", text(quote, R.id.bjxq_7));

        // customer, then a line of the customer's quotes, from a new order
        Activity order = start(DingDan_XinZeng.class, new Intent());
        order.findViewById(R.id.bjxq_4).performClick();
        pickRow(order, "new_SearchQueryNoGet_APP", ok(row("CusNo CusName SaleMan SaleManName", "CusNo", "C01", "CusName", "甲公司"),
                row("CusNo CusName SaleMan SaleManName", "CusNo", "C02", "CusName", "乙公司", "SaleMan", "0002", "SaleManName", "李四")), 1, "乙公司");
        assertEquals("乙公司", text(order, R.id.bjxq_4));
        assertEquals("李四", text(order, R.id.bjxq_7));
        order.findViewById(R.id.zibiao_add).performClick();
        order.findViewById(R.id.zibiao0).performClick();
        String line = "DocNo SeqNo DocCode StkNo StkName Spec Unit TrnQty2 Price TaxRate DiscountRate Memo UnitBase";
        // The quote-line picker uses a different function from the other pickers.
        pickRow(order, "new_QueryNoGetSearch_APP", ok(row(line, "DocNo", "BJ01", "StkNo", "S01", "StkName", "螺丝"),
                row(line, "DocNo", "BJ02", "StkNo", "S02", "StkName", "螺母")), 1, "螺母");
        assertEquals("177", server.call("new_QueryNoGetSearch_APP").get("strQueryNo"));
        // The quote-line search is limited to the customer chosen above.
        assertTrue(server.call("new_QueryNoGetSearch_APP").get("strSearch").contains("a.CusNo='C02'"));
        // The quote number of the line picked goes into the line's first cell.
        assertEquals("BJ02", text(order, R.id.zibiao0));

        // department, as the after-sales screen opens it
        Activity departments = start(XSXS_FangDaJing_BuMen_Activity.class, new Intent().putExtra("FDJ_ID1", "941"));
        // The reply is registered only before the search click, and the rows are waited for after
        // it.
        server.reply("new_SearchQueryNoGet_APP", ok("{\"GroupNo\":\"D1\",\"GroupNames\":\"销售部\"}", "{\"GroupNo\":\"D2\",\"GroupNames\":\"售后部\"}"));
        departments.findViewById(R.id.sousuo_anniu).performClick();
        shown(departments, "售后部");
        ((RecyclerView) departments.findViewById(R.id.lianluodan_list)).getChildAt(1).performClick();
        // The department picker sets result code 666, with the number and name of the department
        // in YG_ID and YG_MZ.
        assertEquals(666, shadowOf(departments).getResultCode());
        assertEquals("D2", shadowOf(departments).getResultIntent().getStringExtra("YG_ID"));
        assertEquals("售后部", shadowOf(departments).getResultIntent().getStringExtra("YG_MZ"));

        // documents, ticked for a driver's report
        server.reply("carReportGet_Doc", "{\"respMessage\":\"成功\",\"respResult0\":[" + row("DocNo CusName AmountTrn", "DocNo", "CK01", "CusName", "甲公司")
                + "," + row("DocNo CusName AmountTrn", "DocNo", "CK02", "CusName", "乙公司") + "]}");
        Activity driver = start(DriverActivity.class, new Intent());
        driver.findViewById(R.id.danjubianhao).performClick();
        Activity documents = next(driver);
        shown(documents, "乙公司");
        android.widget.ListView rows = documents.findViewById(R.id.list);
        // Each click ticks one row, so both rows end up ticked.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        documents.findViewById(R.id.submit).performClick();
        handBack(driver, documents);
        // The names of the ticked documents are joined with a comma in list order.
        assertEquals("甲公司,乙公司", text(driver, R.id.danjubianhao));
    }

    /**
     * The customer and sales-order pickers must take a search that finds nothing; the test passes
     * if no exception is thrown.
     */
    @Test
    public void theCustomerAndSalesOrderPickersOpenEmptyWhenASearchFindsNothing() throws Exception {
        server.reply("new_appsysGetQueryCondition", ok()).reply("new_cusQueryCustomerD_Attach_APP", ok());
        BaoJia_XinZeng quote = start(BaoJia_XinZeng.class, new Intent());
        quote.findViewById(R.id.bjxq_4).performClick();
        ChuKu_XinZeng stockOut = start(ChuKu_XinZeng.class, new Intent());
        stockOut.findViewById(R.id.xiaoshoudingdanhao).performClick();
        // Both pickers are taken from their callers' recorded intents before either is driven.
        for (Activity picker : new Activity[]{next(quote), next(stockOut)}) {
            ((EditText) picker.findViewById(R.id.sousuo_neirong)).setText("无此");
            picker.findViewById(R.id.sousuo_anniu).performClick();
            // Waits for the request that carries the search text, so the empty reply being handled
            // is the one for that search.
            TestServer.await(() -> server.call("new_appsysGetQueryCondition") != null
                    && server.call("new_appsysGetQueryCondition").get("strSearch").contains("无此"));
            // With no rows to wait for, the test sleeps and runs the main looper so the empty
            // reply is handled inside the loop.
            Thread.sleep(300);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /**
     * Empty required fields must be refused with a toast before any request is sent.
     */
    @Test
    public void emptyRequiredFieldsAreRefusedWithoutARequest() throws Exception {
        BaoJia_XinZeng quote = start(BaoJia_XinZeng.class, new Intent());
        quote.findViewById(R.id.zibiao_add).performClick();
        quote.findViewById(R.id.zibiao1).performClick();
        // A line's goods cannot be picked before a customer is chosen, and no picker is started.
        assertEquals("请选择客户名称！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(quote).getNextStartedActivity());
        quote.findViewById(R.id.baocun_anniu).performClick();
        assertEquals("客户编号不能为空", ShadowToast.getTextOfLatestToast());

        ChuKu_XinZeng stockOut = start(ChuKu_XinZeng.class, new Intent());
        stockOut.findViewById(R.id.sousuo_anniu).performClick();
        assertEquals("请先选择客户名称！", ShadowToast.getTextOfLatestToast());
        stockOut.findViewById(R.id.baocun_anniu).performClick();
        assertEquals("请增加库存资料数据", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        // After a short wait, none of the requests these actions would send has been recorded.
        assertNull(server.call("new_wahInquirePriceAddM_APP"));
        assertNull(server.call("new_cusCustomerAddressAllGet_APP"));
        assertNull(server.call("new_wahOutStockSave_APP"));
    }

    /**
     * A new order must post a line added and filled by hand, with no blank lines.
     */
    @Test
    public void newOrderSavesTheLineAddedByHand() throws Exception {
        server.reply("new_wahInvoiceSave_APP", SAVED);
        List_DingDan list = start(List_DingDan.class, new Intent());
        list.findViewById(R.id.baojia_xinzeng).performClick();
        final Activity order = next(list);
        order.findViewById(R.id.bjxq_4).performClick();
        // The single customer row is picked at index 0.
        pickRow(order, "new_SearchQueryNoGet_APP", ok(row("CusNo CusName SaleMan SaleManName", "CusNo", "C02", "CusName", "乙公司",
                "SaleMan", "0002", "SaleManName", "李四")), 0, "乙公司");
        order.findViewById(R.id.zibiao_add).performClick();
        order.findViewById(R.id.zibiao_add).performClick();
        order.findViewById(R.id.zibiao_add).performClick();
        // Two of the three lines added are deleted, always at index 0, so one line remains.
        line(order, 0).findViewById(R.id.shanchu).performClick();
        line(order, 0).findViewById(R.id.shanchu).performClick();
        // A quantity can be typed before the line has goods.
        line(order, 0).findViewById(R.id.zibiao5).performClick();
        ((EditText) line(order, 0).findViewById(R.id.shuri1)).setText("2");
        line(order, 0).findViewById(R.id.queren1).performClick();
        // The quantity typed shows in the cell.
        assertEquals("2", text(line(order, 0), R.id.zibiao5));
        line(order, 0).findViewById(R.id.zibiao1).performClick();
        pickRow(order, "new_SearchQueryNoGet_APP", GOODS, 1, "螺母");
        typeQuantity(order, "螺母", "3");
        order.findViewById(R.id.baocun_anniu).performClick();
        TestServer.await(order::isFinishing);
        String xml = server.call("new_wahInvoiceSave_APP").get("strXml");
        // The goods picked and the last quantity, 3, are posted, and no line with an empty stock
        // number is.
        assertTrue(xml, xml.contains("CusNo='C02'") && xml.contains("StkNo='S02'") && xml.contains("TrnQty='3'") && !xml.contains("StkNo=''"));
    }

    /**
     * Server errors reach the user as toasts.
     */
    @Test
    public void serverErrorsAreShown() throws Exception {
        List_DingDan orders = start(List_DingDan.class, new Intent());
        // No reply is registered for the order list, and the screen shows the server-error toast
        // with no rows.
        TestServer.await(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) orders.findViewById(R.id.lianluodan_list)).getChildCount());

        server.reply("new_wahInquirePriceGetM_APP", ok(row(QUOTE_HEAD, "DocNo", "BJ01"))).reply("new_wahInquirePriceGetD_APP", ok())
                .reply("appFlowGet", ok()).reply("new_wahCusCreditCheck_APP", "{\"respMessage\":\"客户信用额度不足\"}");
        BaoJia_Activity detail = start(BaoJia_Activity.class, new Intent()
                .putExtra("BIANHAO", "BJ01").putExtra("ShenHeZhuangTai", "未审核").putExtra("PanDuanFaChu", "0"));
        detail.findViewById(R.id.baojia_fachu).performClick();
        // The reply's message is shown as the toast.
        TestServer.await(() -> "客户信用额度不足".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the failed send.
        assertTrue(!detail.isFinishing());
    }
}
