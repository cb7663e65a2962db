/*
 * Declares a row binding with five exposed views (a focus button, a date, an info text, an avatar
 * and a name), a bean model and an adapter event listener as bindable variables. The static
 * inflate and bind methods return the concrete binding for this layout resource, and the subclass
 * implements the two setters that decide which views to refresh.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinfen;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean;

public abstract class ItemLayoutDouyinFenBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The setters are abstract here; the subclass stores the value and marks what must be rebound.
     */
    @androidx.databinding.Bindable
    protected DouYinFenBean mModel;
    @androidx.databinding.Bindable
    protected AdapterDouyinfen.EventListener mEvent;
    /**
     * All five view fields are assigned once in the constructor and are non-null, as their
     * annotations state.
     */
    @NonNull
    public final android.widget.TextView btnFocus;
    @NonNull
    public final android.widget.TextView finDate;
    @NonNull
    public final android.widget.TextView finInfo;
    @NonNull
    public final com.midebex.cjdg.view.CircleImageView headIcon;
    @NonNull
    public final android.widget.TextView userName;


    /**
     * The view arguments arrive in the order the subclass takes them from the inflated layout;
     * _localFieldCount goes to the base class.
     */
    protected ItemLayoutDouyinFenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      android.widget.TextView btnFocus, android.widget.TextView finDate, android.widget.TextView finInfo, com.midebex.cjdg.view.CircleImageView headIcon, android.widget.TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFocus = btnFocus;
        this.finDate = finDate;
        this.finInfo = finInfo;
        this.headIcon = headIcon;
        this.userName = userName;
    }

    /**
     * Getter for the variable
     */
    @Nullable
    public DouYinFenBean getModel() {
        return mModel;
    }

    /**
     * Getter for the variable
     */
    @Nullable
    public AdapterDouyinfen.EventListener getEvent() {
        return mEvent;
    }

    /**
     * Abstract setters
     */
    public abstract void setModel(@Nullable DouYinFenBean model);

    public abstract void setEvent(@Nullable AdapterDouyinfen.EventListener event);


    /**
     * Inflates the layout and creates the binding.
     */
    @NonNull
    public static ItemLayoutDouyinFenBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the application-wide default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemLayoutDouyinFenBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding type mapped to this layout
        // resource.
        return (ItemLayoutDouyinFenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.midebex.cjdg.R.layout.item_layout_douyin_fen, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates the layout without a parent.
     */
    @NonNull
    public static ItemLayoutDouyinFenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemLayoutDouyinFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the root comes back unattached.
        return (ItemLayoutDouyinFenBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.midebex.cjdg.R.layout.item_layout_douyin_fen, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view.
     */
    public static ItemLayoutDouyinFenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ItemLayoutDouyinFenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view having been inflated from this same layout.
        return (ItemLayoutDouyinFenBinding) bind(bindingComponent, view, com.midebex.cjdg.R.layout.item_layout_douyin_fen);
    }

}
