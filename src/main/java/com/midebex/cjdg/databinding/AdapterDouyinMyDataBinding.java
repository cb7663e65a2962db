/*
 * Declares the binding for the adapter_douyin_my_data layout: a single TextView num and a bindable
 * DouYInMyDataNum, plus static factories that inflate the layout or attach to an existing view.
 * setData is left to the implementation subclass, and getData returns mData.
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
import com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInMyDataNum;

public abstract class AdapterDouyinMyDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView num;

  @Bindable
  protected DouYInMyDataNum mData;

  /**
   * The constructor stores the view the subclass located; _localFieldCount is the number of
   * observable objects that subclass registers.
   */
  protected AdapterDouyinMyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.num = num;
  }

  public abstract void setData(@Nullable DouYInMyDataNum data);

  @Nullable
  public DouYInMyDataNum getData() {
    return mData;
  }

  @NonNull
  public static AdapterDouyinMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component. attachToRoot decides whether the view is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDouyinMyDataBinding>inflateInternal(inflater, R.layout.adapter_douyin_my_data, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDouyinMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so no container layout parameters are
    // applied.
    return ViewDataBinding.<AdapterDouyinMyDataBinding>inflateInternal(inflater, R.layout.adapter_douyin_my_data, null, false, component);
  }

  public static AdapterDouyinMyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDouyinMyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from adapter_douyin_my_data.
    return (AdapterDouyinMyDataBinding)bind(component, view, R.layout.adapter_douyin_my_data);
  }
}
