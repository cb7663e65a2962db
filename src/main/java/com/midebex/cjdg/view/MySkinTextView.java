/*
 * Makes a text view follow skin changes. Two skin helpers load the view's background and text
 * attributes at construction. Later changes to the background resource or text appearance are
 * passed to those helpers, and applySkin has them reapply their resources for the current skin.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatTextHelper;

public class MySkinTextView extends AppCompatTextView implements SkinCompatSupportable {

    private SkinCompatBackgroundHelper mBackgroundTintHelper;
    private SkinCompatTextHelper mTextHelper;

    public MySkinTextView(Context context) {
        this(context, null);
    }

    public MySkinTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySkinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both helpers are assigned only after super() returns, so until then the fields are null.
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        mTextHelper = SkinCompatTextHelper.create(this);
        mTextHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // The null check lets calls made before the constructor assigns the helper skip it instead
        // of failing.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setTextAppearance(int id) {
        // Routed through the two-argument overload so the text helper also records the new
        // appearance.
        setTextAppearance(getContext(), id);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (mTextHelper != null) {
            mTextHelper.onSetTextAppearance(context, resId);
        }
    }

    @Override
    public void applySkin() {
        // Each helper reapplies the resources it recorded for the current skin.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
        if (mTextHelper != null) {
            mTextHelper.applySkin();
        }

    }
}
