/*
 * Typed handle for the change-identity layout, holding its loading view, recycler list,
 * swipe-refresh container and title view. It declares no bindable variables, so it only carries
 * view references. The static inflate and bind entry points pass the layout resource to
 * ViewDataBinding, which builds the subclass and fills these fields through the protected
 * constructor.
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

public abstract class ActivityChangeIdentityBinding extends ViewDataBinding {
  @NonNull
  public final View loadingViews;

  @NonNull
  public final WrapRecyclerView recycleview;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  /**
   * Typed as a plain View, so callers must cast it to reach any toolbar-specific methods.
   */
  @NonNull
  public final View title;

  /**
   * Each field is final and set once here; the subclass passes 0 for _localFieldCount because it
   * observes nothing.
   */
  protected ActivityChangeIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loadingViews, WrapRecyclerView recycleview,
      SwipeRefreshLayout swipRefresh, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingViews = loadingViews;
    this.recycleview = recycleview;
    this.swipRefresh = swipRefresh;
    this.title = title;
  }

  @NonNull
  public static ActivityChangeIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeIdentityBinding>inflateInternal(inflater, R.layout.activity_change_identity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters and the caller must
    // attach it.
    return ViewDataBinding.<ActivityChangeIdentityBinding>inflateInternal(inflater, R.layout.activity_change_identity, null, false, component);
  }

  public static ActivityChangeIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout; the cast holds only when the view was inflated from
    // activity_change_identity.
    return (ActivityChangeIdentityBinding)bind(component, view, R.layout.activity_change_identity);
  }
}
