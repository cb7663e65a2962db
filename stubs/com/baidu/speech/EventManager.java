// Stand-in for the Baidu speech SDK (com.baidu.speech): recognition runs on Baidu's servers, which can't be had.
// Commands go in by name. asr.start opens a session ("asr.ready"); asr.stop ends it, and with no
// server to recognise the audio the session finishes with a network error ("asr.finish",
// sub_error 2001); asr.cancel ends it with no result ("asr.exit").
package com.baidu.speech;

import java.util.ArrayList;
import java.util.List;

public class EventManager {
    private final String mName;
    private final List<EventListener> mListeners = new ArrayList<>();
    private boolean mSession;

    EventManager(String name) {
        mName = name;
    }

    public void registerListener(EventListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(EventListener listener) {
        mListeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        String prefix = mName + ".";
        if ((prefix + "start").equals(name)) {
            mSession = true;
            emit(prefix + "ready", "{}");
        } else if ((prefix + "stop").equals(name) && mSession) {
            mSession = false;
            emit(prefix + "finish", "{\"error\":2,\"sub_error\":2001,\"desc\":\"Network is not available\"}");
            emit(prefix + "exit", "{}");
        } else if ((prefix + "cancel").equals(name) && mSession) {
            mSession = false;
            emit(prefix + "exit", "{}");
        }
    }

    private void emit(String name, String params) {
        for (EventListener listener : new ArrayList<>(mListeners)) {
            listener.onEvent(name, params, null, 0, 0);
        }
    }
}
