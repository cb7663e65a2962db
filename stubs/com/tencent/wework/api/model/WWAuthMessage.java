// Stand-in for the WeCom (WeChat Work) sign-in SDK (com.tencent.wework): the sign-in service and
// its app can't be had; the app counts as not installed and a sign-in request is answered as failed.
// The sign-in request and its answer (errCode 0 ok with a code, 1 failed, -1 cancelled).
package com.tencent.wework.api.model;

public class WWAuthMessage {
    public static final int ERR_OK = 0;
    public static final int ERR_FAIL = 1;
    public static final int ERR_CANCEL = -1;

    public static class Req extends BaseMessage {
        public String sch;
        public String appId;
        public String agentId;
        public String state;
    }

    public static class Resp extends BaseMessage {
        public int errCode;
        public String code;
        public String state;
    }
}
