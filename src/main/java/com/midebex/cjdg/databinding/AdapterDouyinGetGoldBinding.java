/*
 * Declares the five views and three bindable variables of the adapter_douyin_get_gold layout: a
 * Context, a DouYinGetGoldBean and a String type. It also provides the inflate and bind entry
 * points. The getters return the stored fields directly. The setters are abstract, so the subclass
 * decides which of them mark views for rebinding. Every inflate overload ends in inflateInternal
 * with R.layout.adapter_douyin_get_gold, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.CircleImageView;

public abstract class AdapterDouyinGetGoldBinding extends ViewDataBinding {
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

  /**
   * These protected fields are written by the subclass setters and read back by the getters below.
   */
  @Bindable
  protected android.content.Context mContext;

  @Bindable
  protected com.midebex.cjdg.lecturercenter.DouYinGetGoldBean mData;

  @Bindable
  protected String mType;

  /**
   * The views are already located when they reach this constructor and are kept as public final
   * fields.
   */
  protected AdapterDouyinGetGoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headView, ImageView imageView, TextView tvContent, TextView tvName,
      TextView tvReplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.imageView = imageView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReplay = tvReplay;
  }

  public abstract void setContext(@Nullable android.content.Context context);

  @Nullable
  public android.content.Context getContext() {
    return mContext;
  }

  @Nullable
  public com.midebex.cjdg.lecturercenter.DouYinGetGoldBean getData() {
    return mData;
  }

  public abstract void setData(@Nullable com.midebex.cjdg.lecturercenter.DouYinGetGoldBean data);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setType(@Nullable String type);

  @NonNull
  public static AdapterDouyinGetGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinGetGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<AdapterDouyinGetGoldBinding>inflateInternal(inflater, R.layout.adapter_douyin_get_gold, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDouyinGetGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinGetGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<AdapterDouyinGetGoldBinding>inflateInternal(inflater, R.layout.adapter_douyin_get_gold, null, false, component);
  }

  public static AdapterDouyinGetGoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDouyinGetGoldBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from adapter_douyin_get_gold.
    return (AdapterDouyinGetGoldBinding)bind(component, view, R.layout.adapter_douyin_get_gold);
  }
}
