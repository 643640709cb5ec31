/*
 * Stand-in for RongCloud IMKit's RongIM. There is no IM server here: init() keeps the app key,
 * and startConversation() sends the same view intent as IMKit
 * (rong://<package>/conversation/<type>?targetId=..&title=..); when no activity of the app
 * handles it, the request is only logged.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

import io.rong.imlib.model.Conversation;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void startConversation(Context context, Conversation.ConversationType type,
                                  String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w("RongIM", "no IM service (app key " + appKey + "): cannot open " + uri);
        }
    }
}
