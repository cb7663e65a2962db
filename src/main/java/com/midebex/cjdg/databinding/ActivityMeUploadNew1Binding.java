/*
 * Exposes the single container view of activity_me_upload_new1 and the static entry points that
 * inflate that layout or bind an existing view from it. The overloads without a component forward
 * to their deprecated twins with DataBindingUtil.getDefaultComponent(). Those twins call
 * inflateInternal or bind with the layout id fixed.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

/**
 * Binding for R.layout.activity_me_upload_new1: a container the upload fragment is added to. It has
 * no variables.
 */
public abstract class ActivityMeUploadNew1Binding extends ViewDataBinding {
  /**
   * Final and marked non-null; it is set once by the constructor from the views the Impl mapped.
   */
  @NonNull
  public final FrameLayout fragmentAlready;

  protected ActivityMeUploadNew1Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentAlready) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAlready = fragmentAlready;
  }

  @NonNull
  public static ActivityMeUploadNew1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root at once; with false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeUploadNew1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeUploadNew1Binding>inflateInternal(inflater, R.layout.activity_me_upload_new1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeUploadNew1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeUploadNew1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeUploadNew1Binding>inflateInternal(inflater, R.layout.activity_me_upload_new1, null, false, component);
  }

  public static ActivityMeUploadNew1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeUploadNew1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is activity_me_upload_new1, the id fixed here.
    return (ActivityMeUploadNew1Binding)bind(component, view, R.layout.activity_me_upload_new1);
  }
}
