// Stand-in for the dueeeke video controller library: the layer that turns swipes into seek, volume
// and brightness changes; a plain stand-in keeps no gestures.
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class GestureView extends ComponentView {
    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
    }
}
