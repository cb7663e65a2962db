/*
 * Declares the view handles and a bindable background colour for the fans list layout, plus static
 * factories. The factories inflate R.layout.fragment_douyin_fans_list or bind a view that is
 * already inflated. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which calls
 * the ViewDataBinding helpers. FragmentDouyinFansListBindingImpl receives the views through the
 * protected constructor and implements setBackColor.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

public abstract class FragmentDouyinFansListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bbbSearch;
    @NonNull
    public final IconTextView icons;
    @NonNull
    public final View loadingViews;
    @NonNull
    public final View noContentView;
    @NonNull
    public final WrapRecyclerView recycleview;
    @NonNull
    public final EditText searchEd;
    @NonNull
    public final SwipeRefreshLayout swipView;
    /**
     * Holds the last value given to setBackColor; getBackColor returns it and the subclass paints
     * it onto bbbSearch.
     */
    @Bindable
    protected int mBackColor;

    /**
     * _localFieldCount sizes the base class's table of observed objects;
     * FragmentDouyinFansListBindingImpl passes 0.
     */
    protected FragmentDouyinFansListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RelativeLayout bbbSearch, IconTextView icons, View loadingViews, View noContentView,
                                            WrapRecyclerView recycleview, EditText searchEd, SwipeRefreshLayout swipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bbbSearch = bbbSearch;
        this.icons = icons;
        this.loadingViews = loadingViews;
        this.noContentView = noContentView;
        this.recycleview = recycleview;
        this.searchEd = searchEd;
        this.swipView = swipView;
    }

    @NonNull
    public static FragmentDouyinFansListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; a null root means nothing is
        // attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDouyinFansListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDouyinFansListBinding>inflateInternal(inflater, R.layout.fragment_douyin_fans_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDouyinFansListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDouyinFansListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller places the returned root view
        // itself.
        return ViewDataBinding.<FragmentDouyinFansListBinding>inflateInternal(inflater, R.layout.fragment_douyin_fans_list, null, false, component);
    }

    public static FragmentDouyinFansListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDouyinFansListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of fragment_douyin_fans_list, the layout id the base
        // bind is given.
        return (FragmentDouyinFansListBinding) bind(component, view, R.layout.fragment_douyin_fans_list);
    }

    /**
     * Stores the colour and schedules a rebind that repaints bbbSearch.
     */
    public abstract void setBackColor(int BackColor);

    public int getBackColor() {
        return mBackColor;
    }
}
