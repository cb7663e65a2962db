package com.midebex.cjdg.view.largimg;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

/**
 * Contract for a zoomable view of a large image. The image is decoded in regions through a
 * factory, or set directly as a bitmap, drawable or resource.
 */
public interface ILargeImageView {


    /**
     * Sets the amount of zoom applied to the bitmap.
     *
     * @param zoom Zoom amount. 1.0f == 100%
     */
    public void setScale(float zoom) ;


    /**
     * Returns the amount of zoom applied to the bitmap.
     *
     * @return Zoom amount. 1.0f == 100%
     */
    public float getScale();



    /**
     * interface of Callback
     */
    public void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener loadListener);

    public BlockImageLoader.OnImageLoadListener getOnImageLoadListener();

    /**
     * set or get the image
     */
    public void setImage(BitmapDecoderFactory bitmapFactory);

    public void setImage(BitmapDecoderFactory bitmapFactory, Drawable defImage);

    public void setImage(Bitmap bitmap);

    public void setImage(Drawable drawable) ;

    public void setImage(@DrawableRes int id)  ;

    public void setImageDrawable(Drawable defS)  ;

    public boolean hasLoad();



    public int getImageWidth();


    public int getImageHeight();

}
