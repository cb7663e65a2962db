// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// One emoji or sticker.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final int icon;
    private final String emojiText;
    private final Type type;
    private int bigIcon;
    private String name;
    private String identityCode;

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public void setBigIcon(int bigIcon) {
        this.bigIcon = bigIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public enum Type {
        NORMAL, BIG_EXPRESSION
    }
}
