package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

/**
 * This is the binding for item_douyin_fen. It has no views with ids and no variables, so it only
 * carries the inflate and bind helpers.
 */
public abstract class ItemDouyinFenBinding extends ViewDataBinding {
  protected ItemDouyinFenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDouyinFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default binding component.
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
  public static ItemDouyinFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDouyinFenBinding>inflateInternal(inflater, R.layout.item_douyin_fen, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDouyinFenBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemDouyinFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is left unattached, with no parent and no parent layout params.
    return ViewDataBinding.<ItemDouyinFenBinding>inflateInternal(inflater, R.layout.item_douyin_fen, null, false, component);
  }

  public static ItemDouyinFenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * 
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDouyinFenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_douyin_fen, because the result is cast to this
    // type.
    return (ItemDouyinFenBinding)bind(component, view, R.layout.item_douyin_fen);
  }
}
