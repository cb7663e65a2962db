/*
 * Typed handle for the Douyin focus/fans layout. It holds a loading view, tab layout, toolbar,
 * divider view and view pager, plus two bindable variables: a titles string and an int back
 * colour. The static inflate and bind methods pass activity_douyin_focus_fans to ViewDataBinding,
 * which creates the subclass and fills the fields through the protected constructor. The setters
 * are left to the subclass, and the getters return the stored values.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.MyNightTabLayout;

public abstract class ActivityDouyinFocusFansBinding extends ViewDataBinding {
  @NonNull
  public final View loadingViews;

  @NonNull
  public final MyNightTabLayout tablayout;

  @NonNull
  public final Toolbar title;

  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Holds the last value given to setTitles, and is null until one is set.
   */
  @Bindable
  protected String mTitles;

  /**
   * An int cannot be null, so getBackColor returns 0 until setBackColor runs.
   */
  @Bindable
  protected int mBackColor;

  /**
   * Each field is assigned once here in alphabetical order and, being final, never changes
   * afterward.
   */
  protected ActivityDouyinFocusFansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View loadingViews, MyNightTabLayout tablayout, Toolbar title,
      View view1, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingViews = loadingViews;
    this.tablayout = tablayout;
    this.title = title;
    this.view1 = view1;
    this.viewpager = viewpager;
  }

  public abstract void setTitles(@Nullable String Titles);

  @Nullable
  public String getTitles() {
    return mTitles;
  }

  /**
   * Declared here so callers holding the base type can set the colour; the subclass supplies the
   * body.
   */
  public abstract void setBackColor(int BackColor);

  public int getBackColor() {
    return mBackColor;
  }

  @NonNull
  public static ActivityDouyinFocusFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDouyinFocusFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDouyinFocusFansBinding>inflateInternal(inflater, R.layout.activity_douyin_focus_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDouyinFocusFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDouyinFocusFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityDouyinFocusFansBinding>inflateInternal(inflater, R.layout.activity_douyin_focus_fans, null, false, component);
  }

  public static ActivityDouyinFocusFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDouyinFocusFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_douyin_focus_fans.
    return (ActivityDouyinFocusFansBinding)bind(component, view, R.layout.activity_douyin_focus_fans);
  }
}
