/*
 * Shared string constants: request-failure and no-network messages, plus a cache directory path.
 */
package com.zlw.yingsoft.newsfly.util.bean.cache;

public class Strings {

    public static final String REQUST_ERROR = "数据请求失败";
    public static final String NO_NET = "请检查网络连接";

    public static final String CACHE_DIR = "/cyz";

}
