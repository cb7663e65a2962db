// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// The fork's swipe-to-go-back helper; it needs the application once, at start.
package com.hyphenate.easeui.adapter.scroll;

import android.app.Application;

import java.util.Collections;
import java.util.List;

public class BGASwipeBackHelper1 {
    private static Application sApplication;
    private static List<Class<?>> sProblemViewClasses = Collections.emptyList();

    public static void init(Application application, List<Class<?>> problemViewClasses) {
        sApplication = application;
        sProblemViewClasses = problemViewClasses == null ? Collections.<Class<?>>emptyList() : problemViewClasses;
    }
}
