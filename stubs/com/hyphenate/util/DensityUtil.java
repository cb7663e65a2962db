// Stands for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat): the IM service can't be had, so this plain
// stand-in holds only the members the app calls. Nothing logs in, connects, sends or receives.
package com.hyphenate.util;

import android.content.Context;

/** Converts sizes between dp and pixels. */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
