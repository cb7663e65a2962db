/*
 * An edit text that adds nothing to its AppCompat base; all three constructors pass straight
 * through, so it inflates from layout XML with or without a style attribute.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The free-text answer box of a research question.
 */
public class MyEdiText extends AppCompatEditText {

    public MyEdiText(Context context) {
        super(context);
    }

    public MyEdiText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEdiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
