/*
 * Declares the typed holder for the adapter_hot_list layout. It has fields for an icon and three
 * TextViews, plus two bindable values, a DouYinHotListBean and an int mPostion, whose setters the
 * subclass provides. The static inflate and bind overloads create a binding for that layout or
 * attach one to an existing view. The forms without a component forward DataBindingUtil's default
 * component.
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
import com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinHotListBean;
import com.midebex.cjdg.view.IconTextView;

public abstract class AdapterHotListBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView icHost;

  @NonNull
  public final TextView tvHotContent;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvId;

  /**
   * Holds the last bean passed to setData; getData returns it as stored.
   */
  @Bindable
  protected DouYinHotListBean mData;

  /**
   * Because it is a primitive, it reads 0 until setPostion is called, so an unset row cannot be
   * told apart from position 0.
   */
  @Bindable
  protected int mPostion;

  protected AdapterHotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView icHost, TextView tvHotContent, TextView tvHotNum, TextView tvId) {
    // _localFieldCount is the number of observable objects the subclass may register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.icHost = icHost;
    this.tvHotContent = tvHotContent;
    this.tvHotNum = tvHotNum;
    this.tvId = tvId;
  }

  public abstract void setData(@Nullable DouYinHotListBean Data);

  @Nullable
  public DouYinHotListBean getData() {
    return mData;
  }

  public abstract void setPostion(int Postion);

  public int getPostion() {
    return mPostion;
  }

  @NonNull
  public static AdapterHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AdapterHotListBinding>inflateInternal(inflater, R.layout.adapter_hot_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root view to a
    // container.
    return ViewDataBinding.<AdapterHotListBinding>inflateInternal(inflater, R.layout.adapter_hot_list, null, false, component);
  }

  public static AdapterHotListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHotListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the adapter_hot_list layout id and casts it to this type; the view
    // should be that layout's root.
    return (AdapterHotListBinding)bind(component, view, R.layout.adapter_hot_list);
  }
}
