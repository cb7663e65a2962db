// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// The list of a conversation's messages; with no IM service there are none to show.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.ListView;

public class EaseChatMessageList extends ListView {
    public EaseChatMessageList(Context context) {
        super(context);
    }

    /** Redraws the list from the conversation. */
    public void refresh() {
        invalidateViews();
    }
}
