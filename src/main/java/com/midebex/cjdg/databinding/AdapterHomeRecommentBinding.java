/*
 * Declares the typed holder for the adapter_home_recomment layout. It has public fields for the
 * content container, the icon, the picture and three TextViews, plus a bindable HeadJson whose
 * setter the subclass supplies. The static inflate and bind overloads produce a binding for that
 * layout, and those without a component argument pass DataBindingUtil's default component to the
 * others.
 */
package com.midebex.cjdg.databinding;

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
import com.midebex.cjdg.info.HeadJson;
import com.midebex.cjdg.view.IconTextView;

public abstract class AdapterHomeRecommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final IconTextView iconHis;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvSeeNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeString;

  /**
   * Holds the last value given to setData; getData returns it without reading the views.
   */
  @Bindable
  protected HeadJson mData;

  protected AdapterHomeRecommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conContent, IconTextView iconHis, ImageView ivPic,
      TextView tvSeeNum, TextView tvTitle, TextView tvTypeString) {
    // _localFieldCount is the number of observable objects the subclass may register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.conContent = conContent;
    this.iconHis = iconHis;
    this.ivPic = ivPic;
    this.tvSeeNum = tvSeeNum;
    this.tvTitle = tvTitle;
    this.tvTypeString = tvTypeString;
  }

  public abstract void setData(@Nullable HeadJson Data);

  @Nullable
  public HeadJson getData() {
    return mData;
  }

  @NonNull
  public static AdapterHomeRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHomeRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AdapterHomeRecommentBinding>inflateInternal(inflater, R.layout.adapter_home_recomment, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHomeRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached, so the caller must add it to a container
    // itself.
    return ViewDataBinding.<AdapterHomeRecommentBinding>inflateInternal(inflater, R.layout.adapter_home_recomment, null, false, component);
  }

  public static AdapterHomeRecommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeRecommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Picks the binding by the adapter_home_recomment layout id and casts it to this type; the
    // view should be that layout's root.
    return (AdapterHomeRecommentBinding)bind(component, view, R.layout.adapter_home_recomment);
  }
}
