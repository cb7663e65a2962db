/*
 * Exposes three views of the base_recyclerview_notswip_kotlin layout: the loading view, the
 * empty-state view and a WrapRecyclerView, with no refresh container or title. Static inflate and
 * bind methods create or find the binding. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the overloads that pass this layout's id to
 * the library. The concrete subclass provides the three views through the protected constructor.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

/**
 * Binding for R.layout.base_recyclerview_notswip_kotlin: a list without pull-to-refresh or title.
 * It has no variables.
 */
public abstract class BaseRecyclerviewNotswipKotlinBinding extends ViewDataBinding {
  /**
   * A plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View loadingViews;

  /**
   * Also a plain View, shown or hidden by the caller when the list has no data.
   */
  @NonNull
  public final View noContentView;

  /**
   * The list itself, with no SwipeRefreshLayout around it in this layout.
   */
  @NonNull
  public final WrapRecyclerView recycleview;

  /**
   * The local field count goes straight to the base class; the subclass passes 0.
   */
  protected BaseRecyclerviewNotswipKotlinBinding(Object _bindingComponent, View _root, int _localFieldCount, View loadingViews, View noContentView, WrapRecyclerView recycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingViews = loadingViews;
    this.noContentView = noContentView;
    this.recycleview = recycleview;
  }

  @NonNull
  public static BaseRecyclerviewNotswipKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseRecyclerviewNotswipKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseRecyclerviewNotswipKotlinBinding>inflateInternal(inflater, R.layout.base_recyclerview_notswip_kotlin, root, attachToRoot, component);
  }

  @NonNull
  public static BaseRecyclerviewNotswipKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseRecyclerviewNotswipKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root whose layout params are not
    // resolved against a parent.
    return ViewDataBinding.<BaseRecyclerviewNotswipKotlinBinding>inflateInternal(inflater, R.layout.base_recyclerview_notswip_kotlin, null, false, component);
  }

  public static BaseRecyclerviewNotswipKotlinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseRecyclerviewNotswipKotlinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from base_recyclerview_notswip_kotlin.
    return (BaseRecyclerviewNotswipKotlinBinding)bind(component, view, R.layout.base_recyclerview_notswip_kotlin);
  }
}
