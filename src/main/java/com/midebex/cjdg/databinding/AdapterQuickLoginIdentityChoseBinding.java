/*
 * Declares the two views and the single IdentityInfo variable of one identity-choice row, plus the
 * inflate and bind entry points for the adapter_quick_login_identity_chose layout. Each entry
 * point inflates the layout or binds an existing view through ViewDataBinding, uses the default
 * binding component when none is given, and casts the result to this type. The subclass implements
 * setData and the binding logic.
 */
package com.midebex.cjdg.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterQuickLoginIdentityChoseBinding extends ViewDataBinding {
    @NonNull
    public final com.midebex.cjdg.view.IconTextView includeArrow;
    @NonNull
    public final android.widget.TextView tvCompanyName;
    // variables
    @Bindable
    protected com.midebex.cjdg.setting.IdentityInfo mData;

    /**
     * Stores the views mapBindings resolved. _localFieldCount goes to ViewDataBinding, which sizes
     * the observer slots with it.
     */
    protected AdapterQuickLoginIdentityChoseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.midebex.cjdg.view.IconTextView includeArrow
        , android.widget.TextView tvCompanyName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeArrow = includeArrow;
        this.tvCompanyName = tvCompanyName;
    }

    /**
     * The implementation registers the object for change notices and schedules a rebind.
     */
    public abstract void setData(@Nullable com.midebex.cjdg.setting.IdentityInfo Data);

    @NonNull
    public static AdapterQuickLoginIdentityChoseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterQuickLoginIdentityChoseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterQuickLoginIdentityChoseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterQuickLoginIdentityChoseBinding)ViewDataBinding.inflateInternal(inflater, com.midebex.cjdg.R.layout.adapter_quick_login_identity_chose, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AdapterQuickLoginIdentityChoseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach.
        return (AdapterQuickLoginIdentityChoseBinding)ViewDataBinding.inflateInternal(inflater, com.midebex.cjdg.R.layout.adapter_quick_login_identity_chose, null, false, bindingComponent);
    }
    public static AdapterQuickLoginIdentityChoseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterQuickLoginIdentityChoseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterQuickLoginIdentityChoseBinding)bind(bindingComponent, view, com.midebex.cjdg.R.layout.adapter_quick_login_identity_chose);
    }

    /**
     * Returns the value last passed to setData, or null before any call.
     */
    @Nullable
    public com.midebex.cjdg.setting.IdentityInfo getData() {
        return mData;
    }
}
