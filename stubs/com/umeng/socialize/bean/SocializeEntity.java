// Stand-in for the Umeng social share SDK (com.umeng.socialize): the share service can't be had;
// every share is reported as failed.
// What a share was about, handed to the share listener.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
