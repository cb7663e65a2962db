/*
 * Declares the views and variables of one video list row, plus the entry points that create it.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * adapter_my_douyin_video layout, uses the default binding component when none is given, and casts
 * the result to this type. The constructor only stores the resolved views. Subclasses supply the
 * setters that store variables and schedule rebinding, and the getters here return the stored
 * fields.
 */
package com.midebex.cjdg.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views are final and set once in the constructor. Variables are protected so subclass setters can
 * write them and executeBindings can read them.
 */
public abstract class AdapterMyDouyinVideoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnDeleteDouyin;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    public final android.widget.TextView likeIcon;
    @NonNull
    public final android.widget.TextView likeNum;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlRoot;
    // variables
    @Bindable
    protected java.lang.String mScreenShot;
    /**
     * getData returns this as last set, and it is null until setData runs.
     */
    @Bindable
    protected com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo mData;
    @Bindable
    protected java.lang.String mUserId;
    @Bindable
    protected android.content.Context mContext;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes the observer slots with it; the
     * subclass passes 1.
     */
    protected AdapterMyDouyinVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout btnDeleteDouyin
        , android.widget.ImageView ivPic
        , android.widget.TextView likeIcon
        , android.widget.TextView likeNum
        , androidx.constraintlayout.widget.ConstraintLayout rlRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteDouyin = btnDeleteDouyin;
        this.ivPic = ivPic;
        this.likeIcon = likeIcon;
        this.likeNum = likeNum;
        this.rlRoot = rlRoot;
    }

    /**
     * In the video subclass, setData also registers the object for change notices, which the other
     * setters do not.
     */
    public abstract void setData(@Nullable com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo Data);

    @NonNull
    public static AdapterMyDouyinVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component, and the new row is not attached to any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMyDouyinVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the row is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterMyDouyinVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterMyDouyinVideoBinding)ViewDataBinding.inflateInternal(inflater, com.midebex.cjdg.R.layout.adapter_my_douyin_video, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AdapterMyDouyinVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AdapterMyDouyinVideoBinding)ViewDataBinding.inflateInternal(inflater, com.midebex.cjdg.R.layout.adapter_my_douyin_video, null, false, bindingComponent);
    }
    public static AdapterMyDouyinVideoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from adapter_my_douyin_video, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMyDouyinVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterMyDouyinVideoBinding)bind(bindingComponent, view, com.midebex.cjdg.R.layout.adapter_my_douyin_video);
    }

    @Nullable
    public java.lang.String getScreenShot() {
        return mScreenShot;
    }

    /**
     * In the video subclass, setting this marks ivPic for reloading.
     */
    public abstract void setScreenShot(@Nullable java.lang.String Screenshot);

    public abstract void setUserId(@Nullable java.lang.String UserId);

    @Nullable
    public com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo getData() {
        return mData;
    }

    public abstract void setContext(@Nullable android.content.Context Context);

    @Nullable
    public android.content.Context getContext() {
        return mContext;
    }

    @Nullable
    public java.lang.String getUserId() {
        return mUserId;
    }
}
