/*
 * Callbacks receiving views at the top or bottom position; the centre callback is optional and
 * does nothing by default.
 */
package com.midebex.cjdg.pkactivity;

import android.view.View;

public abstract class AdapterTopAndBottom {

    public abstract void topPosition(View ... view);//顶部
    public abstract void BottomPosition(View ... view);//底部
    public void centerPosition(View ... view){}//中间位置
}
