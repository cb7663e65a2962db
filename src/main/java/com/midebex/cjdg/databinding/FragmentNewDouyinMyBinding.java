/*
 * Declares the typed view fields and the two bindable variables of the fragment_new_douyin_my
 * layout, along with the static methods that create an instance. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass this layout id to the base class. Setting titles or data is left abstract
 * to the subclass, and the getters only return the protected fields.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.midebex.cjdg.view.MyNightTabLayout;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import skin.support.widget.SkinCompatToolbar;

public abstract class FragmentNewDouyinMyBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView editOnselfInfo;
    @NonNull
    public final CircleImageView headPic;
    @NonNull
    public final TextView ivFocus;
    @NonNull
    public final View loadingViews;
    /**
     * noContentView and loadingViews are typed as plain View, so only View methods can be reached
     * through them without a cast.
     */
    @NonNull
    public final View noContentView;
    @NonNull
    public final WrapRecyclerView recyclerFocus;
    @NonNull
    public final VpSwipeRefreshLayout swipRefresh;
    @NonNull
    public final MyNightTabLayout tablayout;
    @NonNull
    public final SkinCompatToolbar title;
    @NonNull
    public final RelativeLayout titleLay;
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
     * Holds the bound user record. The subclass setter also registers it, so changes to its
     * properties can trigger a rebind.
     */
    @Bindable
    protected LectureUserInfoBean mData;

    protected FragmentNewDouyinMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, ImageView editOnselfInfo, CircleImageView headPic, TextView ivFocus
        , View loadingViews, View noContentView, WrapRecyclerView recyclerFocus, VpSwipeRefreshLayout swipRefresh
        , MyNightTabLayout tablayout, SkinCompatToolbar title, RelativeLayout titleLay, EditText tvInputOnself
        , TextView tvName, View view1, View view2, ViewPager viewpager) {
        // _localFieldCount tells the base class how many observable slots to reserve; the subclass
        // passes 1 for the data object.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.editOnselfInfo = editOnselfInfo;
        this.headPic = headPic;
        this.ivFocus = ivFocus;
        this.loadingViews = loadingViews;
        this.noContentView = noContentView;
        this.recyclerFocus = recyclerFocus;
        this.swipRefresh = swipRefresh;
        this.tablayout = tablayout;
        this.title = title;
        this.titleLay = titleLay;
        this.tvInputOnself = tvInputOnself;
        this.tvName = tvName;
        this.view1 = view1;
        this.view2 = view2;
        this.viewpager = viewpager;
    }

    /**
     * Implementations decide whether a new value schedules a rebind; getTitles only reads the
     * stored field.
     */
    public abstract void setTitles(@Nullable String Titles);
    @Nullable
    public String getTitles() {
        return mTitles;
    }

    public abstract void setData(@Nullable LectureUserInfoBean Data);
    @Nullable
    public LectureUserInfoBean getData() {
        return mData;
    }

    @NonNull
    public static FragmentNewDouyinMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewDouyinMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewDouyinMyBinding>inflateInternal(inflater, R.layout.fragment_new_douyin_my, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewDouyinMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root gets no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewDouyinMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewDouyinMyBinding>inflateInternal(inflater, R.layout.fragment_new_douyin_my, null, false, component);
    }
    public static FragmentNewDouyinMyBinding bind(@NonNull View view) {
        // Binds to a view tree of this layout that is already inflated, instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewDouyinMyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind call creating the binding registered for
        // R.layout.fragment_new_douyin_my.
        return (FragmentNewDouyinMyBinding)bind(component, view, R.layout.fragment_new_douyin_my);
    }
}
