package com.midebex.cjdg.lecturercenter.douyin.render;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

import com.dueeeke.videoplayer.render.RenderViewFactory;

/**
 * Makes the surface a short video of the feed is drawn on.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public View createRenderView(Context context) {
        return new TextureView(context);
    }
}
