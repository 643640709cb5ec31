/*
 * Walks the app under Robolectric the way a user would. next follows each intent a screen starts,
 * settle lets the main looper and background work run, and show prints the visible texts and saves
 * a PNG. Without start.login the run stops after the first screen. A toast after login also ends
 * it, so the home tabs and modules are reached only after a successful login.
 */
package com.zlw.yingsoft.newsfly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.activity.XieYiYieMian_Actvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user would, under Robolectric: the launcher, then (with -Dstart.login=
 * user,password) login against the server at -Dstart.server (default 127.0.0.1:8089), each tab of
 * the home, and with -Dstart.module=label,label... the work-space modules of those labels. Each screen's texts
 * are printed and its picture saved under target/screens/.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class StartApp {
    /**
     * Numbers the pictures in visiting order; it is incremented before use, so the first file
     * starts with 1.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(XieYiYieMian_Actvity.class).setup().get();
        show(screen);
        String login = System.getProperty("start.login", "");
        if (login.isEmpty()) {
            return;
        }
        // The click starts the login screen, which next reads back from the launcher's started
        // intent.
        screen.findViewById(R.id.tongyi_anniu).performClick();
        screen = next(screen);
        show(screen);
        // The limit -1 keeps empty fields, so "user," gives an empty password; with no comma, user
        // has one element and the password is empty too.
        String[] user = login.split(",", -1);
        ((EditText) screen.findViewById(R.id.login_url)).setText(System.getProperty("start.server", "127.0.0.1:8089"));
        ((EditText) screen.findViewById(R.id.login_user)).setText(user[0]);
        ((EditText) screen.findViewById(R.id.login_pass)).setText(user.length > 1 ? user[1] : "");
        screen.findViewById(R.id.login_btn).performClick();
        // The lambda below needs an effectively final copy of screen.
        final Activity login_screen = screen;
        // Login answers arrive off the main thread; the wait ends on either a started screen or a
        // toast and fails after about five seconds.
        TestServer.await(() -> shadowOf(login_screen).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity home = next(screen);
        for (int tab : new int[]{R.id.tab_shouye, R.id.tab_goutong, R.id.tab_guanli, R.id.tab_wode, R.id.tab_gongzuo}) {
            home.findViewById(tab).performClick();
            settle();
            show(home);
        }
        for (String module : System.getProperty("start.module", "").split(",")) {
            View cell = module.isEmpty() ? null : find(home.getWindow().getDecorView(), module);
            if (cell != null) {
                ((View) cell.getParent().getParent()).performClick();
                show(next(home));
            }
        }
    }

    private Activity next(Activity from) throws Exception {
        // Takes and removes the started intent and builds the class it names with that intent, so
        // the new screen gets its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        Activity a = c.setup().get();
        settle();
        return a;
    }

    private void settle() throws Exception {
        // Twenty-five rounds of 40 ms give background requests about a second to post their
        // results, and each idle runs what they posted.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    private View find(View v, String text) {
        // Depth-first search on the exact full text; the first match in child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void show(Activity a) throws Exception {
        settle();
        View root = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getSimpleName());
        print(root);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // At least 1 px on each side, because createBitmap rejects a zero size when the view was
        // never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("start.out", "target/screens"));
        dir.mkdirs();
        // For example, the third picture, taken of a screen class X, is saved as "3-X.png".
        File file = new File(dir, (++shot) + "-" + a.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private void print(View v) {
        // An invisible or gone view is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
