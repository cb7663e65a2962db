/*
 * Plain mutable holder for popup settings: a context, a string list, a background drawable, a
 * background colour, a root view and an item click listener, each with a getter and setter. The
 * nullness annotations on context, list and rootView are not checked at runtime. The setters store
 * whatever they receive, including null.
 */
package com.midebex.cjdg.util;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.drew.lang.annotations.NotNull;

import java.util.List;

public class AllFieldPopupwindowInfo {
    @NonNull
    @NotNull
    private Context context;
    @NonNull
    @NotNull
    private List<String> list;
    @DrawableRes
    private int back_popuwindow;
    private RecyclerViewItemClickListener listener;
    @NonNull
    @NotNull
    private ViewGroup rootView;
    @ColorInt
    private int backColor;

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getBack_popuwindow() {
        return back_popuwindow;
    }

    public void setBack_popuwindow(int back_popuwindow) {
        this.back_popuwindow = back_popuwindow;
    }

    public RecyclerViewItemClickListener getListener() {
        return listener;
    }

    public void setListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }
}
