/*
 * Base binding type for the item_layout_message_sort layout; it exposes no views and no variables.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. The non-deprecated factories pass DataBindingUtil's default component to their deprecated
 * overloads.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutMessageSortBinding extends ViewDataBinding {

    /**
     * The local field count goes straight to ViewDataBinding; ItemLayoutMessageSortBindingImpl
     * passes 0, so nothing is observed.
     */
    protected ItemLayoutMessageSortBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    @NonNull
    public static ItemLayoutMessageSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLayoutMessageSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLayoutMessageSortBinding>inflateInternal(inflater, com.midebex.cjdg.R.layout.item_layout_message_sort, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLayoutMessageSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLayoutMessageSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the inflated root unattached.
        return ViewDataBinding.<ItemLayoutMessageSortBinding>inflateInternal(inflater, com.midebex.cjdg.R.layout.item_layout_message_sort, null, false, component);
    }
    public static ItemLayoutMessageSortBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutMessageSortBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is keyed to item_layout_message_sort.
        return (ItemLayoutMessageSortBinding)bind(component, view, com.midebex.cjdg.R.layout.item_layout_message_sort);
    }
}
