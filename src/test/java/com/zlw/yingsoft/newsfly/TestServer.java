package com.zlw.yingsoft.newsfly;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zlw.yingsoft.newsfly.fragment.BaseFragment;
import com.zlw.yingsoft.newsfly.util.ACache;
import com.zlw.yingsoft.newsfly.util.Contants;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/** A loopback server for tests: answers each function with the reply given and keeps the fields posted. */
public class TestServer {
    private final HttpServer server;
    /**
     * Handlers run on the server's threads while the test reads from its own.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Only the last call of each function is kept; earlier fields are replaced.
     */
    private final Map<String, Map<String, String>> calls = new ConcurrentHashMap<>();

    public TestServer() throws IOException {
        // Port 0 takes any free port, bound to loopback only.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address as typed on the login screen. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public TestServer reply(String function, String json) {
        replies.put(function, json);
        return this;
    }

    /** The fields of the last call of the function, or null when it was not called. */
    public Map<String, String> call(String function) {
        return calls.get(function);
    }

    public void stop() {
        server.stop(0);
    }

    /** What LogActivity keeps after a login, so that a screen can be started behind it. */
    public void login(Context context) {
        Contants.WEBURL = "http://" + address();
        ACache cache = ACache.get(context);
        cache.put(BaseFragment.WEBURL, address());
        cache.put(BaseFragment.STAFFNO, "0001");
        cache.put(BaseFragment.STAFFNAME, "张三");
        cache.put(BaseFragment.IFAP, "1");
        context.getSharedPreferences(BaseFragment.PREFERENCES_NAME, 0).edit()
                .putString(BaseFragment.TOKEN, "token-0001").commit();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 250 rounds of 20ms, about five seconds plus the time spent idling.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The first TextView under root that shows the text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // The function is the last path segment, e.g. "/api/Login" gives "Login".
        String function = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> fields = new ConcurrentHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips empty pairs and pairs with no name or no '='.
            if (eq > 0) {
                // URLDecoder also turns '+' into a space.
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        // Stored before the reply is looked up, so call() also sees calls that got no reply.
        calls.put(function, fields);
        String reply = replies.get(function);
        byte[] bytes = (reply == null ? "no reply" : reply).getBytes(StandardCharsets.UTF_8);
        // A function with no reply set gets 500 "no reply", so a missing reply shows as a server
        // error.
        exchange.sendResponseHeaders(reply == null ? 500 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
