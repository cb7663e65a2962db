/*
 * Declares the views of one user row (head image, focus text, info text, user name) and the
 * ListBean it shows, with static helpers that inflate the adadpter_focus_user layout or bind an
 * existing view. The overloads without a component forward DataBindingUtil's default component to
 * the deprecated ones, which call ViewDataBinding's inflateInternal or bind with that layout id.
 * setData is implemented by the subclass, and getData only returns the stored bean.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInFocusListInfo;
import com.midebex.cjdg.view.CircleImageView;

public abstract class AdadpterFocusUserBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView headView;
  @NonNull
  public final TextView ivFocus;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvName;
  /**
   * Null until setData is called; the subclass reads it both when binding and when the head view
   * is clicked.
   */
  @Bindable
  protected DouYInFocusListInfo.ListBean mData;

  protected AdadpterFocusUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headView, TextView ivFocus, TextView tvAddress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.ivFocus = ivFocus;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable DouYInFocusListInfo.ListBean Data);

  @Nullable
  public DouYInFocusListInfo.ListBean getData() {
    return mData;
  }

  @NonNull
  public static AdadpterFocusUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdadpterFocusUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdadpterFocusUserBinding>inflateInternal(inflater, R.layout.adadpter_focus_user, root, attachToRoot, component);
  }

  @NonNull
  public static AdadpterFocusUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller places the
    // returned root into a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdadpterFocusUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdadpterFocusUserBinding>inflateInternal(inflater, R.layout.adadpter_focus_user, null, false, component);
  }

  public static AdadpterFocusUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdadpterFocusUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of the adadpter_focus_user
    // layout.
    return (AdadpterFocusUserBinding)bind(component, view, R.layout.adadpter_focus_user);
  }
}
