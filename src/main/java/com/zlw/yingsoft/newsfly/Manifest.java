/*
 * Exposes one custom permission name as a compile-time String constant.
 */
package com.zlw.yingsoft.newsfly;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zlw.yingsoft.newsfly.permission.JPUSH_MESSAGE";
    }
}
