// Stand-in for the Baidu speech SDK (com.baidu.speech): recognition runs on Baidu's servers, which can't be had.
// Receives the recogniser's events: a name and JSON parameters.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
