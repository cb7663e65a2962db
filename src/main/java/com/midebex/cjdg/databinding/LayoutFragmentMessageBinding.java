/*
 * Base binding type for the message fragment layout. It holds final references to the list,
 * loading view, background layout, count bar, count layout, mark-read layout and swipe-refresh
 * container, and declares no bindable variables. A concrete subclass passes these views in, and
 * the static inflate and bind factories resolve against layout_fragment_message with
 * DataBindingUtil's default component unless one is given.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

public abstract class LayoutFragmentMessageBinding extends ViewDataBinding {

    @NonNull
    public final WrapRecyclerView listView;

    @NonNull
    public final View loadingViews;

    @NonNull
    public final RelativeLayout messageBgLayout;

    @NonNull
    public final TextView messageCountBar;

    @NonNull
    public final RelativeLayout messageCountLayout;

    @NonNull
    public final LinearLayout messageRead;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;


    /**
     * The views arrive already resolved from the layout and are stored as given; the local field
     * count goes straight to ViewDataBinding.
     */
    protected LayoutFragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WrapRecyclerView listView
        , View loadingViews
        , RelativeLayout messageBgLayout
        , TextView messageCountBar
        , RelativeLayout messageCountLayout
        , LinearLayout messageRead
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.loadingViews = loadingViews;
        this.messageBgLayout = messageBgLayout;
        this.messageCountBar = messageCountBar;
        this.messageCountLayout = messageCountLayout;
        this.messageRead = messageRead;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static LayoutFragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_fragment_message under root and attaches it only when attachToRoot is
        // true.
        return ViewDataBinding.<LayoutFragmentMessageBinding>inflateInternal(inflater, com.midebex.cjdg.R.layout.layout_fragment_message, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the fragment view unattached, leaving the
        // caller to add it.
        return ViewDataBinding.<LayoutFragmentMessageBinding>inflateInternal(inflater, com.midebex.cjdg.R.layout.layout_fragment_message, null, false, component);
    }
    public static LayoutFragmentMessageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from
        // layout_fragment_message; the cast relies on that layout id.
        return (LayoutFragmentMessageBinding)bind(component, view, com.midebex.cjdg.R.layout.layout_fragment_message);
    }
}
