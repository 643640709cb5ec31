/*
 * Stand-in for Google app indexing's AppIndex. There is no index service here: start() and
 * end() accept the action and do nothing.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Api API = new Api();
    public static final IndexApi AppIndexApi = new IndexApi();

    public static final class IndexApi {
        public void start(GoogleApiClient client, Action action) {
        }

        public void end(GoogleApiClient client, Action action) {
        }
    }
}
