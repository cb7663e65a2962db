/*
 * Holds the view handles for the host list layout: a see-total group with its icon and label,
 * loading and empty placeholders, and a recycler. Static factories inflate
 * R.layout.fragment_host_list or bind an existing view. No bindable variables are declared, so the
 * class only exposes views. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

public abstract class FragmentHostListBinding extends ViewDataBinding {
    /**
     * Setting visibility on this ConstraintLayout Group applies it to every view the group
     * references.
     */
    @NonNull
    public final Group groupSeeTotal;
    @NonNull
    public final IconTextView iconSeeTotalHotRanking;
    @NonNull
    public final View loadingViews;
    @NonNull
    public final View noContentView;
    @NonNull
    public final WrapRecyclerView recycleview;
    @NonNull
    public final TextView tvSeeTotalHotRank;

    /**
     * The views are assigned once here and are final; the class keeps no other state of its own.
     */
    protected FragmentHostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Group groupSeeTotal, IconTextView iconSeeTotalHotRanking, View loadingViews,
                                      View noContentView, WrapRecyclerView recycleview, TextView tvSeeTotalHotRank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupSeeTotal = groupSeeTotal;
        this.iconSeeTotalHotRanking = iconSeeTotalHotRanking;
        this.loadingViews = loadingViews;
        this.noContentView = noContentView;
        this.recycleview = recycleview;
        this.tvSeeTotalHotRank = tvSeeTotalHotRank;
    }

    @NonNull
    public static FragmentHostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library creates for it,
        // typed as this class.
        return ViewDataBinding.<FragmentHostListBinding>inflateInternal(inflater, R.layout.fragment_host_list, root,
                attachToRoot, component);
    }

    @NonNull
    public static FragmentHostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // itself.
        return ViewDataBinding.<FragmentHostListBinding>inflateInternal(inflater, R.layout.fragment_host_list, null,
                false, component);
    }

    public static FragmentHostListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHostListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of fragment_host_list, the layout id the base bind is
        // given.
        return (FragmentHostListBinding) bind(component, view, R.layout.fragment_host_list);
    }
}
