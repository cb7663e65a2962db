// Stand-in for the Baidu speech SDK (com.baidu.speech): recognition runs on Baidu's servers, which can't be had.
// Makes the event manager of a named engine ("asr").
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new EventManager(name);
    }
}
