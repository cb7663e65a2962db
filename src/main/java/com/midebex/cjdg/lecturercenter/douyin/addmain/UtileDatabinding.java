/*
 * Static data-binding adapters that let layouts set backgrounds, load images and head icons, and
 * format times and names through custom binding attributes.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

public class UtileDatabinding {
    @BindingAdapter(value = "binding:bg")
    public static void setBg(View v, int id) {
        // The value is a resource id; passing 0 removes the background.
        v.setBackgroundResource(id);
    }

    @BindingAdapter(value = "binding:loadimg")
    public static void loadimg(ImageView v, String imgurl) {
        BitmapManager.loadPic(v.getContext(), imgurl, v);
    }

    @BindingAdapter(value = "binding:showHeadImg")
    public static void showHeadImg(ImageView v, String imgurl) {
        ViewUtile.setHeadIcon(v.getContext(), v, imgurl);
    }

    @BindingAdapter(value = "binding:showtime")
    public static void showTime(TextView v, long time) {
        // Takes a long time value and formats it with getFromNow2, whereas the adapter formats
        // item times with getFromNow.
        v.setText(UtileUse.getFromNow2(time));
    }

    @BindingAdapter(value = "binding:showName")
    public static void showName(TextView v, String username) {
        v.setText(ViewUtile.getUserName(username));
    }
}
