package com.zlw.yingsoft.newsfly.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Small string cache kept as files under the app's cache folder, one file per key. A value may
 * carry a lifetime; once it has passed, the value reads as absent and its file is removed.
 */
public class ACache {
    /**
     * There is one instance per folder path, so all callers lock the same object.
     */
    private static final Map<String, ACache> CACHES = new HashMap<String, ACache>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = CACHES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            CACHES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /** Keeps the value with no time limit. */
    public void put(String key, String value) {
        write(key, -1, value);
    }

    /** Keeps the value for saveTime seconds. */
    public void put(String key, String value, int saveTime) {
        // 1000L keeps the multiply in long, avoiding int overflow. For example, 3600 s is kept
        // until now plus 3,600,000 ms.
        write(key, System.currentTimeMillis() + saveTime * 1000L, value);
    }

    /** The stored value, or null when it is absent or has expired. */
    public synchronized String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int nl = text.indexOf('\n');
            // The first line is the expiry time in milliseconds, with -1 meaning never. A file
            // with no newline throws here and reads as absent.
            long expiry = Long.parseLong(text.substring(0, nl));
            if (expiry != -1 && System.currentTimeMillis() > expiry) {
                file.delete();
                return null;
            }
            return text.substring(nl + 1);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    private synchronized void write(String key, long expiry, String value) {
        // A null value removes the key instead of storing it.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            // The folder is made again in case the cache folder was cleared after construction.
            dir.mkdirs();
            Files.write(file(key).toPath(), (expiry + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The file name is the key's UTF-8 bytes in hex, so any key maps to its own file. */
    private File file(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            // The key "ab" becomes "6162". %02x keeps a leading zero, and negative bytes print as
            // two unsigned digits.
            name.append(String.format("%02x", b));
        }
        return new File(dir, name.toString());
    }
}
