/*
 * Declares the views and bindable variables of the fragment_new_douyin_my_new layout, plus factory
 * methods that inflate or bind it. Calls without a component use DataBindingUtil's default and
 * forward to the deprecated overloads, which name R.layout.fragment_new_douyin_my_new; the base
 * class does the inflation and mapping. Subclasses fill the final view fields through the
 * protected constructor and must implement setTitles and setData, and the getters return what
 * those setters stored.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureUserInfoBean;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import skin.support.widget.SkinCompatToolbar;

public abstract class FragmentNewDouyinMyNewBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView editOnselfInfo;
    @NonNull
    public final CircleImageView headPic;
    @NonNull
    public final TextView ivFocus;
    @NonNull
    public final View loadingViews;
    @NonNull
    public final View noContentView;
    @NonNull
    public final View paddingBottom;
    @NonNull
    public final WrapRecyclerView recyclerFocus;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final SkinCompatToolbar title;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final EditText tvInputOnself;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final ViewPager viewpager;
    @Bindable
    protected String mTitles;
    /**
     * The user record for this layout, written only through the abstract setData.
     */
    @Bindable
    protected LectureUserInfoBean mData;

    /**
     * Argument order matters here. loadingViews, noContentView, paddingBottom, view1 and view2 all
     * share the type View, so swapping two of them would still compile but bind the wrong views.
     */
    protected FragmentNewDouyinMyNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, ImageView editOnselfInfo, CircleImageView headPic, TextView ivFocus
        , View loadingViews, View noContentView, View paddingBottom, WrapRecyclerView recyclerFocus
        , VpSwipeRefreshLayout refreshLayout, TabLayout tablayout, SkinCompatToolbar title
        , TextView toolbarTitle, EditText tvInputOnself, TextView tvName, View view1, View view2
        , ViewPager viewpager) {
        // _localFieldCount sets how many observable objects the base class can track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.editOnselfInfo = editOnselfInfo;
        this.headPic = headPic;
        this.ivFocus = ivFocus;
        this.loadingViews = loadingViews;
        this.noContentView = noContentView;
        this.paddingBottom = paddingBottom;
        this.recyclerFocus = recyclerFocus;
        this.refreshLayout = refreshLayout;
        this.tablayout = tablayout;
        this.title = title;
        this.toolbarTitle = toolbarTitle;
        this.tvInputOnself = tvInputOnself;
        this.tvName = tvName;
        this.view1 = view1;
        this.view2 = view2;
        this.viewpager = viewpager;
    }

    /**
     * Whether a new title triggers a rebind is up to the implementation; getTitles just returns
     * mTitles.
     */
    public abstract void setTitles(@Nullable String Titles);
    @Nullable
    public String getTitles() {
        return mTitles;
    }

    /**
     * Implementations are expected to store the bean in mData, which getData returns unchanged.
     */
    public abstract void setData(@Nullable LectureUserInfoBean Data);
    @Nullable
    public LectureUserInfoBean getData() {
        return mData;
    }

    @NonNull
    public static FragmentNewDouyinMyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root may be null, and attachToRoot decides whether
        // the inflated tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewDouyinMyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed to the base class as an Object; a null component is accepted by
        // the signature.
        return ViewDataBinding.<FragmentNewDouyinMyNewBinding>inflateInternal(inflater, R.layout.fragment_new_douyin_my_new, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewDouyinMyNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container and without attaching, so the caller must add the root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewDouyinMyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the parent-taking overload, with root fixed to null and attachToRoot fixed to
        // false.
        return ViewDataBinding.<FragmentNewDouyinMyNewBinding>inflateInternal(inflater, R.layout.fragment_new_douyin_my_new, null, false, component);
    }
    public static FragmentNewDouyinMyNewBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, instead of inflating a new
        // tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewDouyinMyNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the base bind call must return the binding
        // registered for this layout id.
        return (FragmentNewDouyinMyNewBinding)bind(component, view, R.layout.fragment_new_douyin_my_new);
    }
}
