/*
 * Declares the list layout's views, the bindable titles string and the usual inflate and bind
 * entry points for activity_home_recomment. The included title bar is held as its own binding. The
 * Impl's setTitles stores the value and requests a rebind, and its binding pass copies titles into
 * title.setTitles. Text set here therefore reaches the included title bar on the next pass.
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
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

/**
 * Binding for R.layout.activity_home_recomment: an included title bar over a pull-to-refresh list.
 * The titles variable is handed on to the included title.
 */
public abstract class ActivityHomeRecommentBinding extends ViewDataBinding {
  @NonNull
  public final View loadingViews;

  @NonNull
  public final View noContentView;

  @NonNull
  public final WrapRecyclerView recycleview;

  @NonNull
  public final SwipeRefreshLayout swipView;

  /**
   * A nested binding rather than a plain view, so its own variables and pending bindings are
   * driven through it.
   */
  @NonNull
  public final BaseTitleDepponBinding title;

  /**
   * Starts null; getTitles returns whatever was last set, even before a binding pass has shown it.
   */
  @Bindable
  protected String mTitles;

  /**
   * Parameter order follows the Impl's constructor call, where the title binding comes from slot 1
   * but is passed last.
   */
  protected ActivityHomeRecommentBinding(Object _bindingComponent, View _root, int _localFieldCount, View loadingViews, View noContentView, WrapRecyclerView recycleview, SwipeRefreshLayout swipView, BaseTitleDepponBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingViews = loadingViews;
    this.noContentView = noContentView;
    this.recycleview = recycleview;
    this.swipView = swipView;
    this.title = title;
  }

  public abstract void setTitles(@Nullable String titles);

  @Nullable
  public String getTitles() {
    return mTitles;
  }

  @NonNull
  public static ActivityHomeRecommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component through to the deprecated overload, which fixes the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRecommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeRecommentBinding>inflateInternal(inflater, R.layout.activity_home_recomment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRecommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Unattached and with no parent: the caller decides where the root goes.
    return ViewDataBinding.<ActivityHomeRecommentBinding>inflateInternal(inflater, R.layout.activity_home_recomment, null, false, component);
  }

  public static ActivityHomeRecommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeRecommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeRecommentBinding)bind(component, view, R.layout.activity_home_recomment);
  }
}
