package com.zlw.yingsoft.newsfly.util;

/**
 * Checks shared by the screens and the senders.
 */
public class ValidateUtil {

    /**
     * True for null, an empty or blank text, and the text "null" that the server sends for an
     * empty value.
     */
    public static boolean isNull(String str) {
        // Trimmed before comparing, so " NULL " also counts as empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /** True for null; a text is checked as above. */
    public static boolean isNull(Object obj) {
        // Any other object counts only when null; e.g. 0 is not empty.
        return obj == null || (obj instanceof String && isNull((String) obj));
    }
}
