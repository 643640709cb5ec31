/*
 * Subclasses the JPush JCommonService without adding or overriding any behavior.
 */
package com.zlw.yingsoft.newsfly.tui_song_xiaoxi;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
