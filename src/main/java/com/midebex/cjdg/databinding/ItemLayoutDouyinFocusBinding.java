/*
 * Declares the typed view fields and the bindable model and listener for the focus row, plus
 * static entry points that inflate or bind the item_layout_douyin_focus layout. A subclass
 * supplies the setters that update the views. The getters just return the protected fields those
 * setters assign.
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
import com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinfen;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean;
import com.midebex.cjdg.view.CircleImageView;

public abstract class ItemLayoutDouyinFocusBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFocus;

  @NonNull
  public final TextView finDate;

  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final TextView infoAddress;

  @NonNull
  public final TextView userName;

  /**
   * Stays null until setModel runs; getModel reads it directly and triggers no rebind.
   */
  @Bindable
  protected DouYinFenBean mModel;

  @Bindable
  protected AdapterDouyinfen.EventListener mEvent;

  /**
   * The views arrive already resolved from the inflated tree; the local field count tells the base
   * class how many observable slots to keep.
   */
  protected ItemLayoutDouyinFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFocus, TextView finDate, CircleImageView headIcon, TextView infoAddress,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.finDate = finDate;
    this.headIcon = headIcon;
    this.infoAddress = infoAddress;
    this.userName = userName;
  }

  public abstract void setModel(@Nullable DouYinFenBean Model);

  @Nullable
  public DouYinFenBean getModel() {
    return mModel;
  }

  public abstract void setEvent(@Nullable AdapterDouyinfen.EventListener Event);

  @Nullable
  public AdapterDouyinfen.EventListener getEvent() {
    return mEvent;
  }

  @NonNull
  public static ItemLayoutDouyinFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutDouyinFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding; when attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemLayoutDouyinFocusBinding>inflateInternal(inflater, R.layout.item_layout_douyin_focus, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutDouyinFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutDouyinFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemLayoutDouyinFocusBinding>inflateInternal(inflater, R.layout.item_layout_douyin_focus, null, false, component);
  }

  public static ItemLayoutDouyinFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutDouyinFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when that view came from
    // item_layout_douyin_focus.
    return (ItemLayoutDouyinFocusBinding)bind(component, view, R.layout.item_layout_douyin_focus);
  }
}
