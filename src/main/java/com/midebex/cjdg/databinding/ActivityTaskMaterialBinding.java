/*
 * Abstract binding for the activity_task_material layout. It holds a divider view, three
 * guidelines, two text views and title, the binding of an included layout, plus a bindable titles
 * string. The static inflate and bind factories all resolve to this layout id, with the default
 * component when none is given. The constructor registers the included binding with this one, and
 * the subclass implements setTitles.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.IconTextView;

public abstract class ActivityTaskMaterialBinding extends ViewDataBinding {
  @NonNull
  public final View drive1;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final Guideline left;

  @NonNull
  public final Guideline right;

  /**
   * A child binding for an included layout, not a plain View.
   */
  @NonNull
  public final BaseTitleDepponBinding title;

  @NonNull
  public final IconTextView tvHistory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value given to setTitles; null until set.
   */
  @Bindable
  protected String mTitles;

  protected ActivityTaskMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View drive1, Guideline guide3, Guideline left, Guideline right, BaseTitleDepponBinding title,
      IconTextView tvHistory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drive1 = drive1;
    this.guide3 = guide3;
    this.left = left;
    this.right = right;
    this.title = title;
    // Registers the included binding as a child of this one; it must run after the field is
    // assigned, since it passes this.title.
    setContainedBinding(this.title);
    this.tvHistory = tvHistory;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implementation also pushes the value into the included title binding.
   */
  public abstract void setTitles(@Nullable String titles);

  @Nullable
  public String getTitles() {
    return mTitles;
  }

  @NonNull
  public static ActivityTaskMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attaching to root only if attachToRoot is true.
    return ViewDataBinding.<ActivityTaskMaterialBinding>inflateInternal(inflater, R.layout.activity_task_material, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<ActivityTaskMaterialBinding>inflateInternal(inflater, R.layout.activity_task_material, null, false, component);
  }

  public static ActivityTaskMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the inherited bind returns a ViewDataBinding; the view must be from
    // activity_task_material.
    return (ActivityTaskMaterialBinding)bind(component, view, R.layout.activity_task_material);
  }
}
