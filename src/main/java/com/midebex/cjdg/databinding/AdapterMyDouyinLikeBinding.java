/*
 * Gives typed access to the adapter_my_douyin_like layout. It exposes five views as public final
 * fields (two ConstraintLayouts, an ImageView and two TextViews) and four bindable variables: an
 * InfoDouyinVideo, a screenshot string, a Context and a user-id string. Each variable has an
 * abstract setter for the concrete binding and a getter that returns the last value set. The
 * static inflate and bind overloads all use this layout resource, and pass DataBindingUtil's
 * default component when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;

public abstract class AdapterMyDouyinLikeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnDeleteDouyin;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView likeIcon;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final ConstraintLayout rlRoot;

  @Bindable
  protected InfoDouyinVideo mData;

  @Bindable
  protected String mScreenShot;

  @Bindable
  protected Context mContext;

  @Bindable
  protected String mUserId;

  /**
   * The subclass locates the views and passes them in; _localFieldCount is how many observable
   * objects it will watch.
   */
  protected AdapterMyDouyinLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnDeleteDouyin, ImageView ivPic, TextView likeIcon, TextView likeNum,
      ConstraintLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteDouyin = btnDeleteDouyin;
    this.ivPic = ivPic;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
    this.rlRoot = rlRoot;
  }

  /**
   * Each setter is abstract, so the concrete binding can flag and refresh the views that read that
   * value.
   */
  public abstract void setData(@Nullable InfoDouyinVideo Data);

  @Nullable
  public InfoDouyinVideo getData() {
    return mData;
  }

  public abstract void setScreenShot(@Nullable String ScreenShot);

  @Nullable
  public String getScreenShot() {
    return mScreenShot;
  }

  public abstract void setContext(@Nullable Context Context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setUserId(@Nullable String UserId);

  @Nullable
  public String getUserId() {
    return mUserId;
  }

  @NonNull
  public static AdapterMyDouyinLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMyDouyinLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal is given this layout's resource id.
    return (AdapterMyDouyinLikeBinding)ViewDataBinding.<AdapterMyDouyinLikeBinding>inflateInternal(inflater, R.layout.adapter_my_douyin_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterMyDouyinLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMyDouyinLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach the root.
    return (AdapterMyDouyinLikeBinding)ViewDataBinding.<AdapterMyDouyinLikeBinding>inflateInternal(inflater, R.layout.adapter_my_douyin_like, null, false, bindingComponent);
  }

  public static AdapterMyDouyinLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMyDouyinLikeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches a binding for adapter_my_douyin_like to an already inflated view tree and casts it
    // to this type.
    return (AdapterMyDouyinLikeBinding)bind(bindingComponent, view, R.layout.adapter_my_douyin_like);
  }
}
