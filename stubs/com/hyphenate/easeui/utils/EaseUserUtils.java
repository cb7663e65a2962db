// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// Avatar helpers; the fork keeps the default avatar URL shown for users without one.
package com.hyphenate.easeui.utils;

public class EaseUserUtils {
    private static String sDefaultUserPic;

    public void setDefaultUserPic(String url) {
        sDefaultUserPic = url;
    }
}
