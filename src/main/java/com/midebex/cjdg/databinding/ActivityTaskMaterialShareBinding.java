/*
 * Abstract binding for the activity_task_material_share layout. It exposes constraint sections, a
 * group, icon and text views, a toolbar, a video player and two WrapRecyclerViews as final public
 * fields. It also has two bindable variables, a titles string and an InfoTask. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). A generated
 * subclass finds the views, passes them in and implements both setters.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import skin.support.widget.SkinCompatToolbar;

public abstract class ActivityTaskMaterialShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final ConstraintLayout con3;

  @NonNull
  public final ConstraintLayout con4;

  @NonNull
  public final ConstraintLayout conNoContent;

  @NonNull
  public final TextView goToShare;

  @NonNull
  public final Group groupSharePeople;

  @NonNull
  public final IconTextView icHistory;

  @NonNull
  public final View loadingViews;

  @NonNull
  public final ImageView noContentIcon;

  @NonNull
  public final IconTextView rightArrow;

  /**
   * The view with id rootView in the layout; not to be confused with the inherited getRoot()
   * accessor.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Here title is a toolbar view, not an included binding, so the constructor makes no
   * setContainedBinding call.
   */
  @NonNull
  public final SkinCompatToolbar title;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMaterialContentContent;

  @NonNull
  public final TextView tvMaterialContentTitle;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvNoContent;

  @NonNull
  public final TextView tvOneKeySave;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Video player widget from the cn.jzvd library, set up by the layout like any other view.
   */
  @NonNull
  public final JZVideoPlayerStandard videoView;

  @NonNull
  public final WrapRecyclerView wrMaterialPic;

  @NonNull
  public final WrapRecyclerView wrShareIcon;

  /**
   * Last value passed to setTitles; null until set.
   */
  @Bindable
  protected String mTitles;

  /**
   * Last InfoTask passed to setInfo; null until set.
   */
  @Bindable
  protected InfoTask mInfo;

  /**
   * Parameters run in alphabetical order of field name, and many share a type (five
   * ConstraintLayouts, eleven TextViews). A swapped argument still compiles but wires the wrong
   * view, so the subclass must keep this order.
   */
  protected ActivityTaskMaterialShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout con1, ConstraintLayout con2, ConstraintLayout con3,
      ConstraintLayout con4, ConstraintLayout conNoContent, TextView goToShare,
      Group groupSharePeople, IconTextView icHistory, View loadingViews, ImageView noContentIcon,
      IconTextView rightArrow, ConstraintLayout rootView, SkinCompatToolbar title, TextView tvCenter,
      TextView tvEndTime, TextView tvMaterialContentContent, TextView tvMaterialContentTitle,
      TextView tvMaterialTitle, TextView tvNoContent, TextView tvOneKeySave, TextView tvShareNum,
      TextView tvStartTime, JZVideoPlayerStandard videoView, WrapRecyclerView wrMaterialPic,
      WrapRecyclerView wrShareIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.con2 = con2;
    this.con3 = con3;
    this.con4 = con4;
    this.conNoContent = conNoContent;
    this.goToShare = goToShare;
    this.groupSharePeople = groupSharePeople;
    this.icHistory = icHistory;
    this.loadingViews = loadingViews;
    this.noContentIcon = noContentIcon;
    this.rightArrow = rightArrow;
    this.rootView = rootView;
    this.title = title;
    this.tvCenter = tvCenter;
    this.tvEndTime = tvEndTime;
    this.tvMaterialContentContent = tvMaterialContentContent;
    this.tvMaterialContentTitle = tvMaterialContentTitle;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvNoContent = tvNoContent;
    this.tvOneKeySave = tvOneKeySave;
    this.tvShareNum = tvShareNum;
    this.tvStartTime = tvStartTime;
    this.videoView = videoView;
    this.wrMaterialPic = wrMaterialPic;
    this.wrShareIcon = wrShareIcon;
  }

  /**
   * Implemented by the subclass, which decides whether the new value marks views for rebinding.
   */
  public abstract void setTitles(@Nullable String titles);

  /**
   * Also implemented by the subclass; the value is kept in mInfo.
   */
  public abstract void setInfo(@Nullable InfoTask info);

  @Nullable
  public String getTitles() {
    // Returns the stored value only; it does not read anything back from the views.
    return mTitles;
  }

  @Nullable
  public InfoTask getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityTaskMaterialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskMaterialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // new binding.
    return ViewDataBinding.<ActivityTaskMaterialShareBinding>inflateInternal(inflater, R.layout.activity_task_material_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskMaterialShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskMaterialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityTaskMaterialShareBinding>inflateInternal(inflater, R.layout.activity_task_material_share, null, false, component);
  }

  public static ActivityTaskMaterialShareBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskMaterialShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, hence the cast; the view must come from
    // activity_task_material_share.
    return (ActivityTaskMaterialShareBinding)bind(component, view, R.layout.activity_task_material_share);
  }
}
