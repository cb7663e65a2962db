// Stand-in for React Native (com.facebook.react): the JavaScript host and its native bridge are not
// rebuilt; this keeps the Java side the app calls, and no script runs.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
