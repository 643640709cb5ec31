/*
 * Stand-in for the support library's FragmentActivity: Glide's API names this class (its with()
 * overloads and instanceof checks), so it has to exist; the app's activities are platform ones.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
