/*
 * Declares the typed holder for the adapter_douyin_tag_list layout: public fields for its six
 * views and a bindable TagBeanDouyin, with setTag left to the implementing subclass. The static
 * inflate and bind methods create a binding for that layout or attach one to an existing view.
 * Each overload without a component argument forwards to the one that takes it, passing
 * DataBindingUtil's default component.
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
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.TagBeanDouyin;
import com.midebex.cjdg.view.CircleImageView;

public abstract class AdapterDouyinTagListBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final CircleImageView headPic;

  @NonNull
  public final TextView join;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView tagTag;

  @NonNull
  public final TextView time;

  /**
   * Holds the last item passed to setTag; getTag returns it, and the subclass reads it when
   * refreshing the views.
   */
  @Bindable
  protected TagBeanDouyin mTag;

  protected AdapterDouyinTagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView des, CircleImageView headPic, TextView join, TextView tagName, TextView tagTag,
      TextView time) {
    // _localFieldCount tells the base class how many observable objects the subclass may register
    // for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.headPic = headPic;
    this.join = join;
    this.tagName = tagName;
    this.tagTag = tagTag;
    this.time = time;
  }

  public abstract void setTag(@Nullable TagBeanDouyin Tag);

  @Nullable
  public TagBeanDouyin getTag() {
    return mTag;
  }

  @NonNull
  public static AdapterDouyinTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AdapterDouyinTagListBinding>inflateInternal(inflater, R.layout.adapter_douyin_tag_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDouyinTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached, so the caller must add it to a container
    // itself.
    return ViewDataBinding.<AdapterDouyinTagListBinding>inflateInternal(inflater, R.layout.adapter_douyin_tag_list, null, false, component);
  }

  public static AdapterDouyinTagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDouyinTagListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts the result; the view should be the root of
    // that layout.
    return (AdapterDouyinTagListBinding)bind(component, view, R.layout.adapter_douyin_tag_list);
  }
}
