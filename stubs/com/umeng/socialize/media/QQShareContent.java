// Stand-in for the Umeng social share SDK (com.umeng.socialize): the share service can't be had;
// every share is reported as failed.
package com.umeng.socialize.media;


public class QQShareContent extends BaseShareContent {
}
