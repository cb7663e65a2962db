/*
 * Declares the typed view holder for the search-history row layout. It exposes the four views that
 * layout provides as final fields, along with the InfoSearchHistory the row shows. Static inflate
 * and bind factories turn a LayoutInflater or an existing view into a concrete binding through
 * ViewDataBinding, passing the default binding component when the caller gives none. setData is
 * left to the subclass, which stores the value and schedules a rebind.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.dbutil.InfoSearchHistory;
import com.midebex.cjdg.view.IconTextView;

public abstract class DouyinSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCancel;
    @NonNull
    public final IconTextView ivCancel;
    @NonNull
    public final IconTextView ivHistoryIcon;
    @NonNull
    public final TextView tvSearchText;
    /**
     * Written only by the subclass's setData; getData returns whatever was last passed there,
     * including null.
     */
    @Bindable
    protected InfoSearchHistory mData;

    /**
     * Each view arrives already located by the caller; the constructor only stores references and
     * hands the local-field count to ViewDataBinding.
     */
    protected DouyinSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCancel, IconTextView ivCancel, IconTextView ivHistoryIcon, TextView tvSearchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCancel = clCancel;
        this.ivCancel = ivCancel;
        this.ivHistoryIcon = ivHistoryIcon;
        this.tvSearchText = tvSearchText;
    }

    public abstract void setData(@Nullable InfoSearchHistory data);

    @Nullable
    public InfoSearchHistory getData() {
        return mData;
    }

    @NonNull
    public static DouyinSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static DouyinSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DouyinSearchHistoryBinding)ViewDataBinding.<DouyinSearchHistoryBinding>inflateInternal(inflater, R.layout.douyin_search_history, root, attachToRoot, component);
    }

    @NonNull
    public static DouyinSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static DouyinSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DouyinSearchHistoryBinding)ViewDataBinding.<DouyinSearchHistoryBinding>inflateInternal(inflater, R.layout.douyin_search_history, null, false, component);
    }

    /**
     * Wraps an already inflated view and expects it to come from the search-history layout, since
     * the result is cast to this binding type.
     */
    public static DouyinSearchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static DouyinSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (DouyinSearchHistoryBinding)bind(component, view, R.layout.douyin_search_history);
    }
}
