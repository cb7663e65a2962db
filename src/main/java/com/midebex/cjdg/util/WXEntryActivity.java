/*
 * An empty subclass that inherits all of its WeChat callback handling from Umeng's
 * WXCallbackActivity.
 */
package com.midebex.cjdg.util;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
