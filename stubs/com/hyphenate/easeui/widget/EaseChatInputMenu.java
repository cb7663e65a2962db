// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// The chat screen's input area: the text row, the emoji menu and the extra-action grid.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu mPrimaryMenu;
    private final EaseEmojiconMenu mEmojiconMenu;
    private final EaseChatExtendMenu mExtendMenu;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mPrimaryMenu = new EaseChatPrimaryMenu(context);
        mEmojiconMenu = new EaseEmojiconMenu(context);
        mExtendMenu = new EaseChatExtendMenu(context);
        addView(mPrimaryMenu);
        addView(mEmojiconMenu);
        addView(mExtendMenu);
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return mPrimaryMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return mEmojiconMenu;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        mExtendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }
}
