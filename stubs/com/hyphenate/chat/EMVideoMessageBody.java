// Stands for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat): the IM service can't be had, so this plain
// stand-in holds only the members the app calls. Nothing logs in, connects, sends or receives.
package com.hyphenate.chat;

/** A video message's content: the video file, its thumbnail size and its length in seconds. */
public class EMVideoMessageBody extends EMFileMessageBody {
    private int thumbnailWidth;
    private int thumbnailHeight;
    private int duration;

    public EMVideoMessageBody() {
    }

    public EMVideoMessageBody(String localUrl, int duration, int thumbnailWidth, int thumbnailHeight) {
        setLocalUrl(localUrl);
        this.duration = duration;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public int getDuration() {
        return duration;
    }
}
