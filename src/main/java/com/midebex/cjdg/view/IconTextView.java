/*
 * Text view that shows glyphs from an icon font asset: every constructor loads
 * iconfont/iconfont.ttf as its typeface, setIconPath swaps in another font from assets, and
 * setIcon sets a string resource's text, which shows as an icon only under a font that maps it.
 */
package com.midebex.cjdg.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import skin.support.widget.SkinCompatTextView;

//icon(前提是专门写了个 & ttf ，不然无法实现)
@SuppressLint("AppCompatCustomView")
public class IconTextView extends SkinCompatTextView {

    Typeface iconfont;
    /**
     * Kept so setIconPath can reach the asset manager after construction.
     */
    Context context;

    public IconTextView(Context context) {
        super(context);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf"));

    }

    public IconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf"));
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf"));
    }

    //自定义字体(就靠这个方法切换)
    public void setIconPath(String path) {
        // path is relative to the assets folder; each call creates a new Typeface.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), path);
        setTypeface(iconfont);
    }


    public void setIcon(int resId){
        String icon = getResources().getString(resId);
        setText(icon);
    }

}
