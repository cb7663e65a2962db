/*
 * Declares the typed view fields and the bindable variables for the adapter_douyin_message layout,
 * together with static factories that inflate the layout or bind it to an existing view. The views
 * are fixed at construction. The variables are written only through abstract setters that the
 * implementation class overrides, while the getters return the stored fields.
 */
package com.midebex.cjdg.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.DouYinCommonListInfo;
import com.midebex.cjdg.util.BaseAtAndTime;
import com.midebex.cjdg.view.CircleImageView;

public abstract class AdapterDouyinMessageBinding extends ViewDataBinding {
  @NonNull
  public final Group groups;

  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplay;

  @Bindable
  protected BaseAtAndTime mAtData;

  @Bindable
  protected Context mContext;

  @Bindable
  protected DouYinCommonListInfo mData;

  @Bindable
  protected String mType;

  /**
   * The constructor only stores the views the subclass located; _localFieldCount is the number of
   * observable objects the subclass will register.
   */
  protected AdapterDouyinMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groups, CircleImageView headView, ImageView imageView, TextView tvContent,
      TextView tvName, TextView tvReplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groups = groups;
    this.headView = headView;
    this.imageView = imageView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReplay = tvReplay;
  }

  public abstract void setAtData(@Nullable BaseAtAndTime atData);

  @Nullable
  public BaseAtAndTime getAtData() {
    return mAtData;
  }

  public abstract void setData(@Nullable DouYinCommonListInfo data);

  @Nullable
  public DouYinCommonListInfo getData() {
    return mData;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * This overload uses the default component from DataBindingUtil. With attachToRoot true the
   * inflated view is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static AdapterDouyinMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_douyin_message and returns the binding created for
    // that layout, cast to this type.
    return ViewDataBinding.<AdapterDouyinMessageBinding>inflateInternal(inflater, R.layout.adapter_douyin_message, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDouyinMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<AdapterDouyinMessageBinding>inflateInternal(inflater, R.layout.adapter_douyin_message, null, false, component);
  }

  /**
   * bind attaches a binding to a view that is already inflated instead of inflating a new one.
   */
  public static AdapterDouyinMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDouyinMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from adapter_douyin_message.
    return (AdapterDouyinMessageBinding)bind(component, view, R.layout.adapter_douyin_message);
  }
}
