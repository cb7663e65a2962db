/*
 * Declares the view fields of the fragment_start_list layout and the static entry points that
 * create a binding for it. inflate builds the layout from XML and bind wraps a view that has
 * already been inflated. Both pass R.layout.fragment_start_list and a binding component to
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default one.
 * FragmentStartListBindingImpl supplies the views to the protected constructor.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

/**
 * Every view field is public, final and non-null, and is set once in the constructor from the
 * mapped layout.
 */
public abstract class FragmentStartListBinding extends ViewDataBinding {
  @NonNull
  public final Group groupSeeTotal;

  @NonNull
  public final IconTextView iconSeeTotalHotRanking;

  @NonNull
  public final View loadingViews;

  @NonNull
  public final View noContentView;

  @NonNull
  public final WrapRecyclerView recycleview;

  @NonNull
  public final TextView tvSeeTotalHotRank;

  /**
   * _localFieldCount is the number of observable slots the subclass needs;
   * FragmentStartListBindingImpl passes 0.
   */
  protected FragmentStartListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupSeeTotal, IconTextView iconSeeTotalHotRanking, View loadingViews,
      View noContentView, WrapRecyclerView recycleview, TextView tvSeeTotalHotRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSeeTotal = groupSeeTotal;
    this.iconSeeTotalHotRanking = iconSeeTotalHotRanking;
    this.loadingViews = loadingViews;
    this.noContentView = noContentView;
    this.recycleview = recycleview;
    this.tvSeeTotalHotRank = tvSeeTotalHotRank;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentStartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * 
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentStartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates with the given component and returns the binding typed by the type
    // argument.
    return ViewDataBinding.<FragmentStartListBinding>inflateInternal(inflater, R.layout.fragment_start_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, going through the component overload with the
   * default component.
   */
  @NonNull
  public static FragmentStartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * 
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentStartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStartListBinding>inflateInternal(inflater, R.layout.fragment_start_list, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component.
   */
  public static FragmentStartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * 
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentStartListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view.
    return (FragmentStartListBinding)bind(component, view, R.layout.fragment_start_list);
  }
}
