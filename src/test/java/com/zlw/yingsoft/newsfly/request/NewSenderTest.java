/*
 * Tests NewSender's login call and MyPhotoSqlite against a local TestServer: setUp points the
 * global Contants.WEBURL at it, login() sends a StaffInfoRequest and blocks on a latch until
 * either listener callback fires, and each test then reads the fields that callback filled in.
 */
package com.zlw.yingsoft.newsfly.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zlw.yingsoft.newsfly.TestServer;
import com.zlw.yingsoft.newsfly.entity.MYPototEntity;
import com.zlw.yingsoft.newsfly.entity.UserEntity;
import com.zlw.yingsoft.newsfly.network.StaffInfoRequest;
import com.zlw.yingsoft.newsfly.sqlite.MyPhotoSqlite;
import com.zlw.yingsoft.newsfly.util.Contants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zlw.yingsoft.newsfly.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class NewSenderTest {
    private TestServer server;
    private BaseResultEntity<UserEntity> received;
    private Exception error;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        Contants.WEBURL = "http://" + server.address();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        new NewSender().send(new StaffInfoRequest("zhangsan", "123"), new RequestListener<UserEntity>() {
            @Override
            public void onReceived(BaseResultEntity<UserEntity> result, IRequest<?> request) {
                received = result;
                done.countDown();
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                error = e;
                done.countDown();
            }
        });
        // The await result is ignored, so after ten seconds without a callback the test reads
        // whatever received and error held before.
        done.await(10, TimeUnit.SECONDS);
    }

    @Test
    public void loginGivesTheUser() throws Exception {
        // The reply has no IfPd field, so the getIfPd assertion below expects "0" for a missing
        // one; IfAP comes back through getIfAP1.
        server.reply("appLogin", "{\"respMessage\":\"成功\",\"respResult\":[{\"Password1\":\"\",\"StaffNo\":\"0007\","
                + "\"StaffName\":\"李四\",\"UserID\":\"lisi\",\"Password\":\"\",\"DeptNo\":\"03\",\"IfAP\":\"1\"}]}");
        login();
        assertNull(error);
        // server.call gives the parameters appLogin was called with, so the sent user ID and
        // password can be checked.
        assertEquals("zhangsan", server.call("appLogin").get("strUserID"));
        assertEquals("123", server.call("appLogin").get("passWord"));
        UserEntity user = received.getRespResult().get(0);
        assertEquals("0007", user.getStaffNo());
        assertEquals("李四", user.getStaffName());
        assertEquals("03", user.getDeptNo());
        assertEquals("1", user.getIfAP1());
        assertEquals("0", user.getIfPd());
    }

    @Test
    public void errorsReachOnError() throws Exception {
        login();
        assertEquals("服务器异常", error.getMessage());

        // An empty respResult turns the reply's own respMessage into the error text.
        server.reply("appLogin", "{\"respMessage\":\"密码错误\",\"respResult\":[]}");
        login();
        assertEquals("密码错误", error.getMessage());

        // Port 0 gets a free port from the system; closing the socket at once leaves nothing
        // listening there, so the connection is refused.
        ServerSocket free = new ServerSocket(0);
        Contants.WEBURL = "http://127.0.0.1:" + free.getLocalPort();
        free.close();
        login();
        assertEquals("服务器连接失败", error.getMessage());
    }

    @Test
    public void photoDatabaseKeepsWhatItIsGiven() {
        MyPhotoSqlite photos = new MyPhotoSqlite(RuntimeEnvironment.getApplication());
        MYPototEntity a = new MYPototEntity();
        a.setName("a.jpg");
        a.setPath("/sdcard/a.jpg");
        a.setLocation("北京");
        a.setDate("2026-12-12");
        photos.save(a);
        // A second save under the same name replaces that row: the path changes, the location
        // stays and one image remains.
        a.setPath("/sdcard/b.jpg");
        photos.save(a);
        assertEquals("/sdcard/b.jpg", photos.get("a.jpg").getPath());
        assertEquals("北京", photos.get("a.jpg").getLocation());
        assertEquals(1, photos.getAllImage().size());
    }
}
