/*
 * Image view that reloads its picture from the stored URL each time the skin library asks it to
 * apply a skin, so a skin change refreshes the image.
 */
package com.midebex.cjdg.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.midebex.cjdg.util.utilmanager.BitmapManager;

import skin.support.widget.SkinCompatSupportable;

public class MySkinImageView extends AppCompatImageView implements SkinCompatSupportable {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public MySkinImageView(Context context) {
        super(context);
    }

    public MySkinImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applySkin() {
        // A null or empty URL skips the reload and keeps whatever image is already shown.
        if (!TextUtils.isEmpty(url))
            BitmapManager.loadPic(getContext(),url,this);
    }
}
