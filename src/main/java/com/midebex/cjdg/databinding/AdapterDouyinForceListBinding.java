/*
 * Declares the four views and two bindable variables of the adapter_douyin_force_list layout,
 * along with the static ways to get a binding for it. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a view that already
 * exists. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass
 * implements setAdapter and setFouce.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.addmain.AdapterForceDouyinList;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean;
import com.midebex.cjdg.view.CircleImageView;

public abstract class AdapterDouyinForceListBinding extends ViewDataBinding {
  @NonNull
  public final TextView force;

  @NonNull
  public final CircleImageView headPic;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView username;

  /**
   * The fields are protected so subclass setters can write them; the getters below return them
   * directly.
   */
  @Bindable
  protected AdapterForceDouyinList mAdapter;

  @Bindable
  protected FouceUserBean mFouce;

  /**
   * The subclass locates the views before calling this constructor. _localFieldCount is the number
   * of observable slots the base class reserves.
   */
  protected AdapterDouyinForceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView force, CircleImageView headPic, LinearLayout linear,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.force = force;
    this.headPic = headPic;
    this.linear = linear;
    this.username = username;
  }

  /**
   * Abstract so the implementation can mark views dirty and request a rebind when the value
   * changes.
   */
  public abstract void setAdapter(@Nullable AdapterForceDouyinList adapter);

  @Nullable
  public FouceUserBean getFouce() {
    return mFouce;
  }

  public abstract void setFouce(@Nullable FouceUserBean fouce);

  @Nullable
  public AdapterForceDouyinList getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static AdapterDouyinForceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinForceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is added to root depends on attachToRoot.
    return ViewDataBinding.<AdapterDouyinForceListBinding>inflateInternal(inflater, R.layout.adapter_douyin_force_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDouyinForceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinForceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<AdapterDouyinForceListBinding>inflateInternal(inflater, R.layout.adapter_douyin_force_list, null, false, component);
  }

  public static AdapterDouyinForceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDouyinForceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from adapter_douyin_force_list.
    return (AdapterDouyinForceListBinding)bind(component, view, R.layout.adapter_douyin_force_list);
  }
}
