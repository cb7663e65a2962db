/*
 * Gives typed access to the views of the adapter_douyin_at_list layout: a round head image, an
 * image view and three text views. It holds four bindable inputs: a BaseAtAndTime, a Context, a
 * DouYinCommonListInfo and a type string. Each input has an abstract setter that a concrete
 * subclass implements to store the value and schedule a rebind, plus a getter that returns the
 * stored value or null if it was never set. The static inflate and bind overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and pass adapter_douyin_at_list to the
 * ViewDataBinding base.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.DouYinCommonListInfo;
import com.midebex.cjdg.util.BaseAtAndTime;
import com.midebex.cjdg.view.CircleImageView;

public abstract class AdapterDouyinAtListBinding extends ViewDataBinding {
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
   * Receives the five views the subclass has already located; _localFieldCount sets how many
   * observable slots the base tracks.
   */
  protected AdapterDouyinAtListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headView, ImageView imageView, TextView tvContent, TextView tvName,
      TextView tvReplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.imageView = imageView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReplay = tvReplay;
  }

  /**
   * Each of the four setters must be implemented to write its matching m-field; the getters only
   * read those fields.
   */
  public abstract void setAtData(@Nullable BaseAtAndTime atData);

  @Nullable
  public BaseAtAndTime getAtData() {
    return mAtData;
  }

  /**
   * The Context is held like any other bound value, so the binding keeps a reference to it for as
   * long as it is set.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setData(@Nullable DouYinCommonListInfo data);

  @Nullable
  public DouYinCommonListInfo getData() {
    return mData;
  }

  /**
   * Type is a plain String, so assigning it does not register any change observation.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static AdapterDouyinAtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinAtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row only borrows root's layout params, and the caller adds it to
    // the parent.
    return ViewDataBinding.<AdapterDouyinAtListBinding>inflateInternal(inflater, R.layout.adapter_douyin_at_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDouyinAtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDouyinAtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied.
    return ViewDataBinding.<AdapterDouyinAtListBinding>inflateInternal(inflater, R.layout.adapter_douyin_at_list, null, false, component);
  }

  public static AdapterDouyinAtListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDouyinAtListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base returns; the cast assumes view was inflated from
    // adapter_douyin_at_list.
    return (AdapterDouyinAtListBinding)bind(component, view, R.layout.adapter_douyin_at_list);
  }
}
