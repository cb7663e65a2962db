/*
 * A plain View subclass with no drawing or state of its own, which can be built from XML
 * attributes or from code.
 */
package com.midebex.cjdg.ycstatusbarlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
