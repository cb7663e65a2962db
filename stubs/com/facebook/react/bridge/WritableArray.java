// Stand-in for React Native (com.facebook.react): the JavaScript host and its native bridge are not
// rebuilt; this keeps the Java side the app calls, and no script runs.
// A list to hand to a script.
package com.facebook.react.bridge;

public class WritableArray extends ReadableArray {
    public void pushString(String value) {
        mValues.add(value);
    }

    public void pushMap(WritableMap map) {
        mValues.add(map);
    }
}
