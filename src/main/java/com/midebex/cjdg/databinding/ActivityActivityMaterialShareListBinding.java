/*
 * Declares the typed handle for the material-share list layout: one field for each view with an
 * id, plus a bindable titles string. Every static inflate and bind method passes the layout
 * resource to ViewDataBinding, which builds the concrete subclass and hands the looked-up views to
 * the protected constructor. The subclass supplies setTitles, and getTitles only reads the stored
 * field.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import skin.support.widget.SkinCompatToolbar;

public abstract class ActivityActivityMaterialShareListBinding extends ViewDataBinding {
  @NonNull
  public final View loadingViews;

  @NonNull
  public final View noContentView;

  @NonNull
  public final WrapRecyclerView recycleview;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipView;

  @NonNull
  public final SkinCompatToolbar title;

  @NonNull
  public final View view1;

  /**
   * Holds the last value given to setTitles, and getTitles returns it unchanged, so it is null
   * until a title is set.
   */
  @Bindable
  protected String mTitles;

  /**
   * The subclass has already looked up and cast each view; _localFieldCount tells the base class
   * how many observable fields it tracks for change callbacks.
   */
  protected ActivityActivityMaterialShareListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loadingViews, View noContentView, WrapRecyclerView recycleview,
      ConstraintLayout rootView, SwipeRefreshLayout swipView, SkinCompatToolbar title, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingViews = loadingViews;
    this.noContentView = noContentView;
    this.recycleview = recycleview;
    this.rootView = rootView;
    this.swipView = swipView;
    this.title = title;
    this.view1 = view1;
  }

  /**
   * The subclass body stores the value in mTitles and flags it dirty, so the next rebind copies it
   * into the view.
   */
  public abstract void setTitles(@Nullable String Titles);

  @Nullable
  public String getTitles() {
    return mTitles;
  }

  @NonNull
  public static ActivityActivityMaterialShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivityMaterialShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityMaterialShareListBinding>inflateInternal(inflater, R.layout.activity_activity_material_share_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivityMaterialShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivityMaterialShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityMaterialShareListBinding>inflateInternal(inflater, R.layout.activity_activity_material_share_list, null, false, component);
  }

  public static ActivityActivityMaterialShareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivityMaterialShareListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already holds this layout; the cast depends on that view having been
    // inflated from activity_activity_material_share_list.
    return (ActivityActivityMaterialShareListBinding)bind(component, view, R.layout.activity_activity_material_share_list);
  }
}
