/*
 * Exposes the content FrameLayout and the title view of the activity_msg_concat layout. Static
 * inflate and bind methods return a binding for that layout. The overloads without a component
 * supply DataBindingUtil's default component and delegate to the overloads that pass this layout's
 * id to the library. The concrete subclass supplies both views through the protected constructor.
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
 * Binding for R.layout.activity_msg_concat: a title and the content frame the contacts fragment is
 * added to. It has no variables.
 */
public abstract class ActivityMsgConcatBinding extends ViewDataBinding {
  /**
   * The frame into which content is placed; it must exist in the layout under this field's id.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * Typed as a plain View, so title-specific calls need a cast.
   */
  @NonNull
  public final View title;

  /**
   * The field count goes to the base class unchanged, followed by the two views in declaration
   * order.
   */
  protected ActivityMsgConcatBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout content, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static ActivityMsgConcatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgConcatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgConcatBinding>inflateInternal(inflater, R.layout.activity_msg_concat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgConcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgConcatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give back a detached root.
    return ViewDataBinding.<ActivityMsgConcatBinding>inflateInternal(inflater, R.layout.activity_msg_concat, null, false, component);
  }

  public static ActivityMsgConcatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgConcatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have come from activity_msg_concat.
    return (ActivityMsgConcatBinding)bind(component, view, R.layout.activity_msg_concat);
  }
}
