/*
 * Callback that receives the BaseDanmaku item a user clicked.
 */
package com.midebex.cjdg.pkactivity;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public interface DanmuClick {
    public void click(BaseDanmaku danmaku);
}
