/*
 * Adds one string, bulmVideoPath, to the SDK's video message body; the class only stores and
 * returns it.
 */
package com.midebex.cjdg.msg.huanxin;

import com.hyphenate.chat.EMVideoMessageBody;

public class EMVideoMessageBodyExpress extends EMVideoMessageBody {

    private String bulmVideoPath;
    public String getBulmVideoPath() {
        return bulmVideoPath;
    }

    public void setBulmVideoPath(String bulmVideoPath) {
        this.bulmVideoPath = bulmVideoPath;
    }

}
