package com.zlw.yingsoft.newsfly.shigong.upload;

import android.os.RecoverySystem;

/**
 * Upload helpers; holds the progress callback of an upload (see CustomMultipartEntity).
 */
public class HttpClientUtil {

    /**
     * Told the percent written and the bytes written so far. It can stand where a
     * RecoverySystem.ProgressListener is asked for: onProgress passes the percent on.
     */
    public interface ProgressListener extends RecoverySystem.ProgressListener {
        public void progress(int progress);

        public void cumulative(long cumulativeSize);

        /**
         * The percent is handed on unchanged. cumulative is not called from here.
         */
        @Override
        public default void onProgress(int progress) {
            progress(progress);
        }
    }
}
