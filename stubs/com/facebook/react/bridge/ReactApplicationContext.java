// Stand-in for React Native (com.facebook.react): the JavaScript host and its native bridge are not
// rebuilt; this keeps the Java side the app calls, and no script runs.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
