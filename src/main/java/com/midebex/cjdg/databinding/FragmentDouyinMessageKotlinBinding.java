/*
 * Declares the view handles for the douyin message layout: loading and empty placeholders, a
 * refresh wrapper, a recycler, a toolbar and view1. It also declares three bindable variables, a
 * message bean, an adapter and a title string. Static inflate and bind overloads resolve
 * R.layout.fragment_douyin_message_kotlin and supply the default component when none is given. The
 * setters are abstract, so the subclass decides which of them schedule a rebind; the getters here
 * just return the stored fields.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.AdapterDouyinMessageKotlin;
import com.midebex.cjdg.lecturercenter.FragmentDouYinMessageBean;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import skin.support.widget.SkinCompatToolbar;

public abstract class FragmentDouyinMessageKotlinBinding extends ViewDataBinding {
    @NonNull
    public final View loadingViews;
    @NonNull
    public final View noContentView;
    @NonNull
    public final WrapRecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final SkinCompatToolbar title;
    @NonNull
    public final View view1;
    @Bindable
    protected FragmentDouYinMessageBean mData;
    @Bindable
    protected AdapterDouyinMessageKotlin mAdapter;
    /**
     * Title text for the toolbar; the subclass's rebind passes it to title.setTitle.
     */
    @Bindable
    protected String mTitles;

    /**
     * The view parameters arrive in the order the subclass reads them from its binding slots:
     * loading (3), empty (2), recycler (6), refresh (5), toolbar (1), view1 (4).
     */
    protected FragmentDouyinMessageKotlinBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 View loadingViews, View noContentView, WrapRecyclerView recycler, SwipeRefreshLayout refresh,
                                                 SkinCompatToolbar title, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingViews = loadingViews;
        this.noContentView = noContentView;
        this.recycler = recycler;
        this.refresh = refresh;
        this.title = title;
        this.view1 = view1;
    }

    @NonNull
    public static FragmentDouyinMessageKotlinBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDouyinMessageKotlinBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library creates for it,
        // typed as this class.
        return ViewDataBinding.<FragmentDouyinMessageKotlinBinding>inflateInternal(inflater, R.layout.fragment_douyin_message_kotlin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDouyinMessageKotlinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDouyinMessageKotlinBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ViewDataBinding.<FragmentDouyinMessageKotlinBinding>inflateInternal(inflater, R.layout.fragment_douyin_message_kotlin, null, false, component);
    }

    public static FragmentDouyinMessageKotlinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDouyinMessageKotlinBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of fragment_douyin_message_kotlin.
        return (FragmentDouyinMessageKotlinBinding) bind(component, view, R.layout.fragment_douyin_message_kotlin);
    }

    /**
     * In FragmentDouyinMessageKotlinBindingImpl this only stores the bean; it does not request a
     * rebind.
     */
    public abstract void setData(@Nullable FragmentDouYinMessageBean Data);

    @Nullable
    public FragmentDouYinMessageBean getData() {
        return this.mData;
    }

    /**
     * Also store-only in the subclass; no dirty bit is set for the adapter.
     */
    public abstract void setAdapter(@Nullable AdapterDouyinMessageKotlin Adapter);

    @Nullable
    public AdapterDouyinMessageKotlin getAdapter() {
        return this.mAdapter;
    }

    /**
     * The only setter whose subclass implementation marks a dirty bit and requests a rebind.
     */
    public abstract void setTitles(@Nullable String Titles);

    @Nullable
    public String getTitles() {
        return mTitles;
    }
}
