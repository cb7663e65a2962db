/*
 * Typed handle for the Douyin fine-content layout. It holds two lists, a nested scroll container,
 * swipe refresh, a toolbar and several text and divider views, plus two bindable variables: a
 * RecyclerView adapter and a DouYinFocusResponseBean. The static inflate and bind methods pass
 * activity_douyin_fine to ViewDataBinding, which creates the subclass and fills these fields
 * through the protected constructor. setAdapter and setData are left to the subclass, and the
 * getters read back the stored fields.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.DouYinFocusResponseBean;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import skin.support.widget.SkinCompatToolbar;

public abstract class ActivityDouyinFineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView finList;

  @NonNull
  public final WrapRecyclerView focusList;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View loadingViews;

  @NonNull
  public final TextView moreData;

  @NonNull
  public final MyNestedScrollView nestedScrollView;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SkinCompatToolbar title;

  @NonNull
  public final View view1;

  /**
   * Stored so callers can read it back with getAdapter; nothing in this class attaches it to
   * either list.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Holds the response bean last given to setData, and is null until one is set.
   */
  @Bindable
  protected DouYinFocusResponseBean mData;

  /**
   * Views arrive in alphabetical field order, which differs from their slot order in the
   * subclass's bindings array, for example finList comes from slot 6 and focusList from slot 10.
   */
  protected ActivityDouyinFineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView finList, WrapRecyclerView focusList, View lineCenter, View loadingViews,
      TextView moreData, MyNestedScrollView nestedScrollView, TextView recommendText,
      SwipeRefreshLayout swipeRefresh, SkinCompatToolbar title, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finList = finList;
    this.focusList = focusList;
    this.lineCenter = lineCenter;
    this.loadingViews = loadingViews;
    this.moreData = moreData;
    this.nestedScrollView = nestedScrollView;
    this.recommendText = recommendText;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.view1 = view1;
  }

  /**
   * Declared here so callers holding the base type can set the adapter; the subclass supplies the
   * body.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter Adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable DouYinFocusResponseBean Data);

  @Nullable
  public DouYinFocusResponseBean getData() {
    return mData;
  }

  @NonNull
  public static ActivityDouyinFineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDouyinFineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDouyinFineBinding>inflateInternal(inflater, R.layout.activity_douyin_fine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDouyinFineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDouyinFineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityDouyinFineBinding>inflateInternal(inflater, R.layout.activity_douyin_fine, null, false, component);
  }

  public static ActivityDouyinFineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDouyinFineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_douyin_fine.
    return (ActivityDouyinFineBinding)bind(component, view, R.layout.activity_douyin_fine);
  }
}
