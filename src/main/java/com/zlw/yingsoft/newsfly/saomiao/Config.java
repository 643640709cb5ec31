package com.zlw.yingsoft.newsfly.saomiao;

/**
 * 扫描相关配置
 *
 */
public class Config {

    /**
     * 是否同步处理扫描结果
     * 如果扫描后需要请求网络，则建议设置为false，否则扫描功能会卡住
     */
    public static final boolean CODE_RESULT_HANDLE_SYNC = true;
}
