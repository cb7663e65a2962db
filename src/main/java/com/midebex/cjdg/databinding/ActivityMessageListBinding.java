/*
 * Exposes the four views of the activity_message_list layout: the WrapRecyclerView, loading and
 * empty-state views, and the SwipeRefreshLayout. The views arrive through the protected
 * constructor from the concrete subclass. Callers get instances through the static inflate and
 * bind methods. Overloads without a component take DataBindingUtil's default component and
 * delegate to the overloads that pass this layout's id to the library.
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
 * Binding for R.layout.activity_message_list: the message list with pull-to-refresh. It has no
 * variables.
 */
public abstract class ActivityMessageListBinding extends ViewDataBinding {
  @NonNull
  public final WrapRecyclerView listView;

  /**
   * Typed as a plain View, so callers can only use View methods such as visibility without
   * casting.
   */
  @NonNull
  public final View loadingViews;

  /**
   * Also a plain View, unlike the NoContentView field on the activity_messaage_empty binding.
   */
  @NonNull
  public final View noContentView;

  /**
   * Holds the list view; its refresh callback and spinner state are left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The field count is forwarded unchanged; the subclass passes 0.
   */
  protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, WrapRecyclerView listView, View loadingViews, View noContentView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.loadingViews = loadingViews;
    this.noContentView = noContentView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without layout params
    // resolved against a parent.
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, null, false, component);
  }

  public static ActivityMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the found or created binding, which requires a view from activity_message_list.
    return (ActivityMessageListBinding)bind(component, view, R.layout.activity_message_list);
  }
}
