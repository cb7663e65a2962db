package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded-corner image view of the message list items.
 */
public class RoundImageView3 extends RoundedImageView {

    public RoundImageView3(Context context) {
        super(context);
    }

    public RoundImageView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
