package com.midebex.cjdg.view;

import android.content.Context;

import com.dueeeke.videocontroller.component.TitleView;

/**
 * The course video's title bar, shown over the video in full screen.
 */
public class MyTitleView extends TitleView {

    public MyTitleView(Context context) {
        super(context);
    }
}
