// Stand-in for the dueeeke video player library: makes the surface a VideoView draws its frames on.
package com.dueeeke.videoplayer.render;

import android.content.Context;
import android.view.View;

public abstract class RenderViewFactory {
    public abstract View createRenderView(Context context);
}
