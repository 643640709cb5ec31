/*
 * doInBackground walks the external storage root depth-first, recursing into every folder whose
 * name does not start with a dot. It adds a VideoInfo for each file whose lower-cased name ends
 * with one of TYPES, and the list becomes the task's result, which getVideoInfos blocks on.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.os.AsyncTask;
import android.os.Environment;

import com.zlw.yingsoft.newsfly.entity.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks through external storage, off the main thread, for video files.
 */
public class ScannerAnsyTask extends AsyncTask<Void, Void, List<VideoInfo>> {
    private static final String[] TYPES = {".mp4", ".3gp", ".avi", ".mkv", ".mov", ".mpg", ".mpeg", ".wmv", ".flv", ".rmvb"};
    private List<VideoInfo> videoInfos = new ArrayList<VideoInfo>();

    @Override
    protected List<VideoInfo> doInBackground(Void... params) {
        scan(Environment.getExternalStorageDirectory());
        return videoInfos;
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable folder or on an I/O error, which quietly ends
        // that branch.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Hidden folders (thumbnails, caches) are skipped.
            if (f.isDirectory() && !f.getName().startsWith(".")) {
                scan(f);
            } else if (f.isFile()) {
                // Lower-casing makes the match ignore case, so CLIP.MP4 counts; the break adds
                // each file only once.
                String name = f.getName().toLowerCase();
                for (String type : TYPES) {
                    if (name.endsWith(type)) {
                        VideoInfo info = new VideoInfo();
                        info.setDisplayName(f.getName());
                        info.setPath(f.getAbsolutePath());
                        videoInfos.add(info);
                        break;
                    }
                }
            }
        }
    }

    /** The videos found; waits for the scan to end (an interrupted wait gives none). */
    public List<VideoInfo> getVideoInfos() {
        try {
            return get();
        } catch (Exception e) {
            return new ArrayList<VideoInfo>();
        }
    }
}
