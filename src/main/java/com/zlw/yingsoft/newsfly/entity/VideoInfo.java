package com.zlw.yingsoft.newsfly.entity;

/**
 * A video found on the device: its display name and file path.
 */
public class VideoInfo {
    /**
     * As ScannerAnsyTask fills them, displayName is the file name with its extension and path is
     * the absolute path.
     */
    private String displayName;
    private String path;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
