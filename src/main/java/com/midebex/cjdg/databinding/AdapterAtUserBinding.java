/*
 * Gives typed access to the head image and name text of the adapter_at_user layout and keeps the
 * bound DouYinAtUserList. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and call the component-taking overloads. Those overloads
 * give adapter_at_user to the ViewDataBinding base. The subclass's setData fills mData.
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
import com.midebex.cjdg.lecturercenter.douyin.DouYinAtUserList;
import com.midebex.cjdg.view.CircleImageView;

public abstract class AdapterAtUserBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final TextView userName;

  @Bindable
  protected DouYinAtUserList mData;

  /**
   * Takes views the subclass has already found; _localFieldCount is the number of observable slots
   * the base keeps.
   */
  protected AdapterAtUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIcon = headIcon;
    this.userName = userName;
  }

  /**
   * Must store into mData and schedule a rebind; getData returns null until this has been called.
   */
  public abstract void setData(@Nullable DouYinAtUserList data);

  @Nullable
  public DouYinAtUserList getData() {
    return mData;
  }

  @NonNull
  public static AdapterAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false lets a list adapter take root's layout params while adding the row
    // itself.
    return ViewDataBinding.<AdapterAtUserBinding>inflateInternal(inflater, R.layout.adapter_at_user, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout params apply to the inflated row.
    return ViewDataBinding.<AdapterAtUserBinding>inflateInternal(inflater, R.layout.adapter_at_user, null, false, component);
  }

  public static AdapterAtUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAtUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base picks the binding for view from the adapter_at_user id; the cast assumes view came
    // from that layout.
    return (AdapterAtUserBinding)bind(component, view, R.layout.adapter_at_user);
  }
}
