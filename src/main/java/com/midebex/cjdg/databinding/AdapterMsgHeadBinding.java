/*
 * Gives typed access to the adapter_msg_head layout: an IconTextView img and a badge TextView as
 * public fields, a bindable DouyinMsgHeadItem, and static inflate and bind factories that all use
 * this layout resource. The item's setter is abstract, so the concrete binding decides how the
 * item reaches the views. getHeadItem returns the last item that was set.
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
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouyinMsgHeadItem;
import com.midebex.cjdg.view.IconTextView;

public abstract class AdapterMsgHeadBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView img;

  @NonNull
  public final TextView tvBadge;

  @Bindable
  protected DouyinMsgHeadItem mHeadItem;

  /**
   * The subclass passes in views it has already found; _localFieldCount tells the base class how
   * many observable objects to track.
   */
  protected AdapterMsgHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView img, TextView tvBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvBadge = tvBadge;
  }

  public abstract void setHeadItem(@Nullable DouyinMsgHeadItem HeadItem);

  @Nullable
  public DouyinMsgHeadItem getHeadItem() {
    return mHeadItem;
  }

  @NonNull
  public static AdapterMsgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMsgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (AdapterMsgHeadBinding)ViewDataBinding.<AdapterMsgHeadBinding>inflateInternal(inflater, R.layout.adapter_msg_head, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterMsgHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMsgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent.
    return (AdapterMsgHeadBinding)ViewDataBinding.<AdapterMsgHeadBinding>inflateInternal(inflater, R.layout.adapter_msg_head, null, false, bindingComponent);
  }

  public static AdapterMsgHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMsgHeadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from adapter_msg_head for the cast to hold.
    return (AdapterMsgHeadBinding)bind(bindingComponent, view, R.layout.adapter_msg_head);
  }
}
