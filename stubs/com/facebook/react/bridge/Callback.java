// Stand-in for React Native (com.facebook.react): the JavaScript host and its native bridge are not
// rebuilt; this keeps the Java side the app calls, and no script runs.
// A script function handed to Java.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
