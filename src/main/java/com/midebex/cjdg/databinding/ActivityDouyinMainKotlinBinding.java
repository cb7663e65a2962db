/*
 * Declares the pager layout's two views and two bindable variables, activity and data. The Impl
 * class supplies their setters, so setting either one schedules a rebind. The getters return the
 * fields as last set and do not trigger a pass. Every static inflate and bind overload ends at
 * inflateInternal or bind with activity_douyin_main_kotlin; the ones without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinMainKotlin;
import com.midebex.cjdg.lecturercenter.douyin.DouYinMainBean;

/**
 * Binding for R.layout.activity_douyin_main_kotlin: tabs over a pager. The data variable holds the
 * fragments and titles, which DataBindUtil.bindViewpageTabs joins to the pager and tabs of activity.
 */
public abstract class ActivityDouyinMainKotlinBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Protected so the Impl can assign it in setActivity; both variables start null, and nothing is
   * bound until each has been set.
   */
  @Bindable
  protected ActivityDouyinMainKotlin mActivity;

  @Bindable
  protected DouYinMainBean mData;

  protected ActivityDouyinMainKotlinBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tablayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  /**
   * Go through this setter rather than assigning the field, because the Impl marks the dirty bit
   * and requests a rebind here.
   */
  public abstract void setActivity(@Nullable ActivityDouyinMainKotlin activity);

  @Nullable
  public ActivityDouyinMainKotlin getActivity() {
    return mActivity;
  }

  /**
   * In the Impl this also registers data for change events, so later changes to its fragments or
   * titles bind the tabs again.
   */
  public abstract void setData(@Nullable DouYinMainBean data);

  @Nullable
  public DouYinMainBean getData() {
    return mData;
  }

  @NonNull
  public static ActivityDouyinMainKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDouyinMainKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDouyinMainKotlinBinding>inflateInternal(inflater, R.layout.activity_douyin_main_kotlin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDouyinMainKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDouyinMainKotlinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to add the root to a container.
    return ViewDataBinding.<ActivityDouyinMainKotlinBinding>inflateInternal(inflater, R.layout.activity_douyin_main_kotlin, null, false, component);
  }

  public static ActivityDouyinMainKotlinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDouyinMainKotlinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDouyinMainKotlinBinding)bind(component, view, R.layout.activity_douyin_main_kotlin);
  }
}
