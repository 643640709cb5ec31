/*
 * Turns a Uri from a picker into a file path. Document Uris are handled by provider authority:
 * external storage builds the path directly, while downloads and media rebuild a content Uri.
 * Plain content Uris go straight to the "_data" lookup, and file Uris return their own path.
 * getDataColumn does every content query, so a failed or empty query comes back as null instead of
 * an exception.
 */
package com.zlw.yingsoft.newsfly.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file path behind a picked content Uri, including the document Uris of the system picker
 * (Android 4.4 and later).
 */
public class GetPathFromUri4kitkat {

    /** The file path, or null when the Uri has none. */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids hold a type and an id around a colon, e.g. "video:42" gives split[0]
            // "video" and split[1] "42".
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume is mapped; an id on any other volume falls through to
                // the null return below.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A numeric id is appended to the public downloads Uri; a non-numeric id makes
                // parseLong throw, and the catch queries the document Uri itself instead.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return getDataColumn(context, uri, null, null);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Images is the default table, so any type other than video or audio is looked up
                // among images.
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return inside try, so the cursor is always
            // closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
