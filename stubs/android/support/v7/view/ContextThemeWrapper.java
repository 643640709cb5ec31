/*
 * Stand-in for the support library's ContextThemeWrapper, which Glide wraps a context in to load
 * a placeholder with a theme: the platform's ContextThemeWrapper.
 */
package android.support.v7.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        // This platform constructor needs API 23; the support class works on older ones.
        super(base, theme);
    }
}
