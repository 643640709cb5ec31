package com.zlw.yingsoft.newsfly.activity;

/**
 * Scan screen for an old document (IfNew "0"), opened from XJ_SaoMiaoChuRuKu_Activity with the
 * document number in "PanDuanLaoXinDanJu_DanJuHao". anpu_SaoMiaoChuKu_ZhuYe2 already loads and
 * scans a document of any IfNew value, so the old documents run on that same screen.
 */
public class anpu_SaoMiaoChuKu_ZhuYe extends anpu_SaoMiaoChuKu_ZhuYe2 {
}
