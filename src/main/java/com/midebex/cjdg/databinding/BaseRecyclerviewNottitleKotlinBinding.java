/*
 * Gives typed access to the four views of the base_recyclerview_nottitle_kotlin layout, and
 * provides the static ways to create the binding or attach it to views. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding. A subclass fills the four
 * final view fields through the protected constructor, so the fields are set once and never
 * change.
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
 * Binding for R.layout.base_recyclerview_nottitle_kotlin: a pull-to-refresh list without a title.
 * It has no variables.
 */
public abstract class BaseRecyclerviewNottitleKotlinBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loadingViews;

  @NonNull
  public final View noContentView;

  @NonNull
  public final WrapRecyclerView recycleview;

  @NonNull
  public final SwipeRefreshLayout swipView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0
   * because this layout has no variables.
   */
  protected BaseRecyclerviewNottitleKotlinBinding(Object _bindingComponent, View _root, int _localFieldCount, View loadingViews, View noContentView, WrapRecyclerView recycleview, SwipeRefreshLayout swipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingViews = loadingViews;
    this.noContentView = noContentView;
    this.recycleview = recycleview;
    this.swipView = swipView;
  }

  @NonNull
  public static BaseRecyclerviewNottitleKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component keeps any DataBindingComponent set for the whole app in
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseRecyclerviewNottitleKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding. When attachToRoot is false,
    // root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<BaseRecyclerviewNottitleKotlinBinding>inflateInternal(inflater, R.layout.base_recyclerview_nottitle_kotlin, root, attachToRoot, component);
  }

  @NonNull
  public static BaseRecyclerviewNottitleKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseRecyclerviewNottitleKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<BaseRecyclerviewNottitleKotlinBinding>inflateInternal(inflater, R.layout.base_recyclerview_nottitle_kotlin, null, false, component);
  }

  public static BaseRecyclerviewNottitleKotlinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseRecyclerviewNottitleKotlinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated base_recyclerview_nottitle_kotlin
    // layout.
    return (BaseRecyclerviewNottitleKotlinBinding)bind(component, view, R.layout.base_recyclerview_nottitle_kotlin);
  }
}
