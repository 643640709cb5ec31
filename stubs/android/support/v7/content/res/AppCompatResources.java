/*
 * Stand-in for the support library's AppCompatResources: the platform's own drawable loading.
 */
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Needs API 21, while the support class also loads vector drawables on older platforms.
        return context.getDrawable(resId);
    }
}
