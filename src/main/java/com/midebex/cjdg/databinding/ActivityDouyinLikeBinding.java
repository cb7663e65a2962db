/*
 * Gives typed access to the four views with ids in activity_douyin_like. It also gives static ways
 * to get the binding, either by inflating that layout or by attaching to a view already inflated
 * from it. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). That twin then reaches inflateInternal or bind with the
 * layout id fixed.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

/**
 * Binding for R.layout.activity_douyin_like: a pull-to-refresh list. It has no variables.
 */
public abstract class ActivityDouyinLikeBinding extends ViewDataBinding {
  @NonNull
  public final WrapRecyclerView listView;

  @NonNull
  public final View loadingViews;

  @NonNull
  public final View noContentView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Called by the Impl class with the views it mapped from the inflated layout; the fields are
   * final, so they are set once here and never swapped.
   */
  protected ActivityDouyinLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, WrapRecyclerView listView, View loadingViews, View noContentView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.loadingViews = loadingViews;
    this.noContentView = noContentView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityDouyinLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDouyinLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDouyinLikeBinding>inflateInternal(inflater, R.layout.activity_douyin_like, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDouyinLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDouyinLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated unattached, and its root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityDouyinLikeBinding>inflateInternal(inflater, R.layout.activity_douyin_like, null, false, component);
  }

  public static ActivityDouyinLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDouyinLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed here, so view must come from activity_douyin_like for the cast to
    // hold.
    return (ActivityDouyinLikeBinding)bind(component, view, R.layout.activity_douyin_like);
  }
}
