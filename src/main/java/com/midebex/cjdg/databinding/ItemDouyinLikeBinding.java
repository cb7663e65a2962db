/*
 * Declares the views and the two bindable variables of the item_douyin_like row layout, plus
 * static inflate and bind entry points. The variables, an AdapterDouyinLike.EventListener and an
 * ObservableDouyinLikeBean, are written by a subclass's implementations of the abstract setters.
 * The getters here only read the protected fields. Overloads without a component pass
 * DataBindingUtil's default one to ViewDataBinding with R.layout.item_douyin_like.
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
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean;
import com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLike;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.RoundCornerImageView;

public abstract class ItemDouyinLikeBinding extends ViewDataBinding {
  @Bindable
  protected AdapterDouyinLike.EventListener mEvent;

  /**
   * Holds the row's model. It stays null until a setter stores one, and getModel returns it as is.
   */
  @Bindable
  protected ObservableDouyinLikeBean mModel;

  @NonNull
  public final RoundCornerImageView contentImg;

  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final TextView likeDate;

  @NonNull
  public final TextView likeInfo;

  /**
   * A nested RecyclerView inside each row, stored once like the other view fields.
   */
  @NonNull
  public final RecyclerView subListView;

  @NonNull
  public final TextView userName;

  /**
   * Each view argument is stored unchanged, and the final fields cannot be reassigned later.
   */
  protected ItemDouyinLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView contentImg, CircleImageView headIcon, TextView likeDate,
      TextView likeInfo, RecyclerView subListView, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImg = contentImg;
    this.headIcon = headIcon;
    this.likeDate = likeDate;
    this.likeInfo = likeInfo;
    this.subListView = subListView;
    this.userName = userName;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setEvent(@Nullable AdapterDouyinLike.EventListener event);

  @Nullable
  public AdapterDouyinLike.EventListener getEvent() {
    return mEvent;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setModel(@Nullable ObservableDouyinLikeBean model);

  @Nullable
  public ObservableDouyinLikeBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemDouyinLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters.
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
  public static ItemDouyinLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDouyinLikeBinding>inflateInternal(inflater, R.layout.item_douyin_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDouyinLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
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
  public static ItemDouyinLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDouyinLikeBinding>inflateInternal(inflater, R.layout.item_douyin_like, null, false, component);
  }

  public static ItemDouyinLikeBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * 
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDouyinLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view.
    return (ItemDouyinLikeBinding)bind(component, view, R.layout.item_douyin_like);
  }
}
