/*
 * Handles a tapped vendor push. It takes the payload from the intent's data URI or, when that is
 * empty, from the JMessageExtra extra, passes it to the receiver's doActvion and then closes
 * itself.
 */
package com.midebex.cjdg.jpush;

import android.os.Bundle;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.util.UtileUse;

/**
 * 华为推送点击后的中转页面，解析推送数据后交给 CjdgJPushMessageReceiver 处理
 */
public class HuweiPushActivity extends MyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getData()!= null ? getIntent().getData().toString() : null;


        String jsondata =  !UtileUse.notEmpty(data)&& getIntent().getExtras() != null ? getIntent().getExtras().getString("JMessageExtra"):data;
        CjdgJPushMessageReceiver.doActvion(this,jsondata);
        finish();
    }
}
