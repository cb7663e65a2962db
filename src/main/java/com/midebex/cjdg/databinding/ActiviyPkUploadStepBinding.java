/*
 * Declares the bound views and the PkSubmitDataInfo variable for the PK upload-step layout, with
 * static factories that either inflate that layout or bind an existing view. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with the layout id. setPkSubmitData is left to the
 * concrete subclass, which decides how the value is observed, while getPkSubmitData returns
 * whatever was last stored.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.pkactivity.NoGrideView;
import com.midebex.cjdg.pkactivity.PkSubmitDataInfo;

public abstract class ActiviyPkUploadStepBinding extends ViewDataBinding {

  @NonNull
  public final EditText etReceipno;
  @NonNull
  public final Guideline guideline0;
  @NonNull
  public final NoGrideView imgGrid;
  @NonNull
  public final LinearLayout llUploadImg;
  @NonNull
  public final View loadingViews;
  @NonNull
  public final Button queryCard;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final RelativeLayout rl1;
  @NonNull
  public final View title;
  /**
   * Holds the last value given to setPkSubmitData; it is null until one is set.
   */
  @Bindable
  protected PkSubmitDataInfo mPkSubmitData;

  /**
   * The views arrive already located and cast by the subclass; _localFieldCount tells the base how
   * many observable slots the subclass will register.
   */
  protected ActiviyPkUploadStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReceipno, Guideline guideline0, NoGrideView imgGrid,
      LinearLayout llUploadImg, View loadingViews, Button queryCard, RecyclerView recycler,
      RelativeLayout rl1, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReceipno = etReceipno;
    this.guideline0 = guideline0;
    this.imgGrid = imgGrid;
    this.llUploadImg = llUploadImg;
    this.loadingViews = loadingViews;
    this.queryCard = queryCard;
    this.recycler = recycler;
    this.rl1 = rl1;
    this.title = title;
  }

  public abstract void setPkSubmitData(@Nullable PkSubmitDataInfo PkSubmitData);

  @Nullable
  public PkSubmitDataInfo getPkSubmitData() {
    return mPkSubmitData;
  }

  @NonNull
  public static ActiviyPkUploadStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiviyPkUploadStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActiviyPkUploadStepBinding>inflateInternal(inflater, R.layout.activiy_pk_upload_step, root, attachToRoot, component);
  }

  @NonNull
  public static ActiviyPkUploadStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiviyPkUploadStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActiviyPkUploadStepBinding>inflateInternal(inflater, R.layout.activiy_pk_upload_step, null, false, component);
  }

  public static ActiviyPkUploadStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiviyPkUploadStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of the
    // activiy_pk_upload_step layout.
    return (ActiviyPkUploadStepBinding)bind(component, view, R.layout.activiy_pk_upload_step);
  }
}
