package com.zlw.yingsoft.newsfly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class StartTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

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
        server.reply("appLogin", "{\"respMessage\":\"成功\",\"respResult\":[{\"Password1\":\"\",\"StaffNo\":\"0007\","
                + "\"StaffName\":\"李四\",\"UserID\":\"lisi\",\"Password\":\"\",\"DeptNo\":\"03\",\"AccessToken\":\"t7\",\"IfAP\":\"1\"}]}");
        final Activity login = login("lisi");
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("lisi", server.call("appLogin").get("strUserID"));
        assertEquals("http://" + server.address(), Contants.WEBURL);
        BaseActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("0007", home.getStaffno());
        assertEquals("李四", home.getStaffname());
        assertEquals("03", home.getDeptNo());
        assertEquals("t7", home.getToKen());
        assertEquals(server.address(), home.getWeburl());
    }

    @Test
    public void anEmptyUserIsRefusedWithoutARequest() throws Exception {
        login("");
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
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
        server.reply("appMyFormSearchGet", "{\"respMessage\":\"成功\",\"respResult\":[{\"FormName\":\"请假单\",\"Row\":\"[]\"}]}");
        final Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> TestServer.findText(home.getWindow().getDecorView(), "XS01") != null);
        home.findViewById(R.id.tab_goutong).performClick();
        TestServer.await(() -> TestServer.findText(home.getWindow().getDecorView(), "例会安排") != null);
        home.findViewById(R.id.tab_guanli).performClick();
        TestServer.await(() -> TestServer.findText(home.getWindow().getDecorView(), "请假单") != null);
        home.findViewById(R.id.tab_gongzuo).performClick();
        TestServer.await(() -> TestServer.findText(home.getWindow().getDecorView(), "报价") != null);
        home.findViewById(R.id.tab_wode).performClick();
        TestServer.await(() -> home.findViewById(R.id.zs) != null);
    }

    @Test
    public void approvingPostsTheDocumentNumber() throws Exception {
        server.login(RuntimeEnvironment.getApplication());
        server.reply("appVerifyGet", "{\"respMessage\":\"成功\",\"respResult\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaiShenDanJu_XiangQing.class)
                .putExtra("BIANHAO", "XS01").putExtra("BIANHAO1", "XSDD").putExtra("DS_ZDRQ", "2026-12-10")
                .putExtra("DS_DJBH", "XS01").putExtra("DS_ZDR", "李四").putExtra("DSDJ_LX", "销售订单");
        final Activity detail = Robolectric.buildActivity(DaiShenDanJu_XiangQing.class, intent).setup().get();
        detail.findViewById(R.id.shenhe_bohui_1).performClick();
        TestServer.await(() -> server.call("appVerifyGet") != null && detail.isFinishing());
        assertEquals("XS01", server.call("appVerifyGet").get("strDocNo"));
        assertEquals("XSDD", server.call("appVerifyGet").get("strDocCode"));
        assertEquals("0001", server.call("appVerifyGet").get("strStaffNo"));
    }

    @Test
    public void eachWorkSpaceLabelOpensItsModule() {
        server.login(RuntimeEnvironment.getApplication());
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tab_gongzuo).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView grid = home.findViewById(R.id.gridView);
        Class<?>[] modules = {XJ_SaoMiaoChuRuKu_Activity.class, W_GongWen.class, QianDao_1.class, W_BiaoDan.class,
                W_LianLuoDan.class, W_ShuiGuan1.class, BiaoDanBaoBiao.class, CRM_Fragment.class, ShouHouGuanLi.class,
                PD_SaoMiaoCangKu.class, LunPan_PD_Activity.class, List_BaoJia.class, List_DingDan.class, List_ChuKu.class,
                List_ShengChanSaoMiao.class, List_YiKu.class, KuCunChaXun_Activity.class, KeHuBaiFang_Activity.class,
                FaHuoSaoMiao_Activity.class, DingDanChaXun_Activity.class, PeiXunXueXi1_Activity.class, DanJuChaXun_List.class,
                JieHuoDan.class, KeHuXinYongShenQing.class, LingYong_Activity.class, W_GongZuoRiLi.class,
                PiaoHuoJianYan_Activity.class, YiDongZhongDuan_Yi.class};
        assertEquals(modules.length, grid.getAdapter().getCount());
        for (int i = 0; i < modules.length; i++) {
            grid.getAdapter().getView(i, null, grid).performClick();
            assertEquals(modules[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
