// Stand-in for React Native (com.facebook.react): the JavaScript host and its native bridge are not
// rebuilt; this keeps the Java side the app calls, and no script runs.
// A script promise handed to Java.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);
}
