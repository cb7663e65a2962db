/*
 * Exposes the NoContentView of the activity_messaage_empty layout and offers static entry points
 * that produce a binding for it. The inflate overloads without a component fill in
 * DataBindingUtil's default component and delegate to the overloads that take one. Those call
 * inflateInternal with this layout's id, and bind works the same way for a view already inflated.
 * The concrete subclass supplies the view through the protected constructor.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.NoContentView;

/**
 * Binding for R.layout.activity_messaage_empty: the empty message page. It has no variables.
 */
public abstract class ActivityMessaageEmptyBinding extends ViewDataBinding {
  @NonNull
  public final NoContentView noContentView;

  /**
   * The local field count goes straight to the base class; the subclass passes 0 because it
   * observes nothing.
   */
  protected ActivityMessaageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, NoContentView noContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noContentView = noContentView;
  }

  @NonNull
  public static ActivityMessaageEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component set on DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessaageEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessaageEmptyBinding>inflateInternal(inflater, R.layout.activity_messaage_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessaageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessaageEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and its root layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActivityMessaageEmptyBinding>inflateInternal(inflater, R.layout.activity_messaage_empty, null, false, component);
  }

  public static ActivityMessaageEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessaageEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_messaage_empty.
    return (ActivityMessaageEmptyBinding)bind(component, view, R.layout.activity_messaage_empty);
  }
}
