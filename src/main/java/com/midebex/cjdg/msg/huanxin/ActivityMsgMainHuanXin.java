package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.msg.ActivityMessage;

/**
 * The chat main screen under its older name: the message centre of ActivityMessage, which also
 * takes the user's chat groups.
 */
public class ActivityMsgMainHuanXin extends ActivityMessage {
}
