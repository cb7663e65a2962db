/*
 * Declares the single exposed avatar view and the model and event variables of a second-level like
 * row, plus the ways to get its binding. The inflate overloads build it from its layout resource,
 * bind wraps a view already inflated, and the concrete subclass supplies setModel and setEvent,
 * which drive rebinding.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean;
import com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLikeSub;

public abstract class ItemDouyinSecondLikeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so the subclass setters can write it; getModel reads it back without triggering a
     * rebind.
     */
    @androidx.databinding.Bindable
    protected ObservableDouyinLikeBean mModel;
    @androidx.databinding.Bindable
    protected AdapterDouyinLikeSub.EventListener mEvent;
    /**
     * The only view this layout exposes; the subclass loads the head image into it and attaches
     * the click listener.
     */
    @NonNull
    public final com.midebex.cjdg.view.CircleImageView headIcon;


    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ItemDouyinSecondLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      com.midebex.cjdg.view.CircleImageView headIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headIcon = headIcon;
    }

    /**
     * Getter for the variable
     */
    @Nullable
    public ObservableDouyinLikeBean getModel() {
        return mModel;
    }

    /**
     * Getter for the variable
     */
    @Nullable
    public AdapterDouyinLikeSub.EventListener getEvent() {
        return mEvent;
    }

    /**
     * Abstract setters
     */
    public abstract void setModel(@Nullable ObservableDouyinLikeBean model);

    public abstract void setEvent(@Nullable AdapterDouyinLikeSub.EventListener event);


    /**
     * Inflates the layout and creates the binding.
     */
    @NonNull
    public static ItemDouyinSecondLikeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the application-wide default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemDouyinSecondLikeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent decides whether the new root is added to parent; the cast holds because
        // this layout resource maps to this binding type.
        return (ItemDouyinSecondLikeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.midebex.cjdg.R.layout.item_douyin_second_like, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates the layout without a parent.
     */
    @NonNull
    public static ItemDouyinSecondLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemDouyinSecondLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the root comes back unattached.
        return (ItemDouyinSecondLikeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.midebex.cjdg.R.layout.item_douyin_second_like, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view.
     */
    public static ItemDouyinSecondLikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemDouyinSecondLikeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view having been inflated from this same layout.
        return (ItemDouyinSecondLikeBinding) bind(bindingComponent, view, com.midebex.cjdg.R.layout.item_douyin_second_like);
    }

}
