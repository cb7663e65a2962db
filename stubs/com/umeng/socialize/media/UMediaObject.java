// Stand-in for the Umeng social share SDK (com.umeng.socialize): the share service can't be had;
// every share is reported as failed.
// Something to share: an image or a platform's content.
package com.umeng.socialize.media;

public interface UMediaObject {
}
