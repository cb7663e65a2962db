/*
 * Gives typed access to the adapter_more_content layout: a public CircleImageView, bindable name
 * and head-picture strings with abstract setters, and static inflate and bind factories. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout resource, so the data
 * binding framework picks the concrete binding from the layout. The getters only return the last
 * value passed to a setter.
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

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.CircleImageView;

public abstract class AdapterMoreContentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivOtherModule;

  @Bindable
  protected String mName;

  @Bindable
  protected String mHeadPic;

  /**
   * The subclass supplies the view already located; _localFieldCount tells the base class how many
   * observable objects it will track.
   */
  protected AdapterMoreContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivOtherModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOtherModule = ivOtherModule;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setHeadPic(@Nullable String HeadPic);

  @Nullable
  public String getHeadPic() {
    return mHeadPic;
  }

  @NonNull
  public static AdapterMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal is given this layout's resource id.
    return (AdapterMoreContentBinding)ViewDataBinding.<AdapterMoreContentBinding>inflateInternal(inflater, R.layout.adapter_more_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterMoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root is not attached and no container supplies layout
    // params.
    return (AdapterMoreContentBinding)ViewDataBinding.<AdapterMoreContentBinding>inflateInternal(inflater, R.layout.adapter_more_content, null, false, bindingComponent);
  }

  public static AdapterMoreContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMoreContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches a binding for this layout to a view tree that is already inflated, and casts the
    // result to this type.
    return (AdapterMoreContentBinding)bind(bindingComponent, view, R.layout.adapter_more_content);
  }
}
