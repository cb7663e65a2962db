/*
 * Gives typed access to the title bar's toolbar and tvTitle, and holds its one bindable value,
 * mTitles. Instances come from the static inflate and bind overloads, which pass the layout id to
 * ViewDataBinding. The Impl subclass implements setTitles: it stores the value in mTitles and
 * schedules a rebind that writes the value into tvTitle. getTitles returns the stored value, which
 * is null until a title is set.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

/**
 * Binding for R.layout.base_title_deppon, the title bar that other layouts include. Its one
 * variable, titles, is shown in tvTitle.
 */
public abstract class BaseTitleDepponBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitles;

  /**
   * The local field count is 0 because titles is a plain String, not an observable object that
   * needs a listener.
   */
  protected BaseTitleDepponBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitles(@Nullable String titles);

  @Nullable
  public String getTitles() {
    return mTitles;
  }

  @NonNull
  public static BaseTitleDepponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component keeps any app-wide DataBindingComponent in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTitleDepponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the inflated title bar is
    // returned unattached.
    return ViewDataBinding.<BaseTitleDepponBinding>inflateInternal(inflater, R.layout.base_title_deppon, root, attachToRoot, component);
  }

  @NonNull
  public static BaseTitleDepponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTitleDepponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the title bar has no container layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<BaseTitleDepponBinding>inflateInternal(inflater, R.layout.base_title_deppon, null, false, component);
  }

  public static BaseTitleDepponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseTitleDepponBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated base_title_deppon layout for this cast to hold.
    return (BaseTitleDepponBinding)bind(component, view, R.layout.base_title_deppon);
  }
}
