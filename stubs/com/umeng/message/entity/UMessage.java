// Stand-in for the Umeng push SDK (com.umeng.message): the push service can't be had (and the served
// com.umeng.umsdk:push lacks PushAgent.enable() and UmengRegistrar): registration fails, so no
// message ever arrives.
// One push message.
package com.umeng.message.entity;

public class UMessage {
    public String msg_id;
    public int builder_id;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public String url;
    public String activity;
}
