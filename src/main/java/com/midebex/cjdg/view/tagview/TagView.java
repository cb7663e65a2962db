package com.midebex.cjdg.view.tagview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The holder of one tag in a TagFlowLayout; the adapter's view is its only child.
 */
public class TagView extends FrameLayout {

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }
}
