/*
 * Abstract binding for the activity_new_douyin_search layout. It exposes the layout's views as
 * final public fields and one bindable variable, data, of type DouYinNewSearchBean. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views, passes them to the constructor and implements setData.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinNewSearchBean;
import com.midebex.cjdg.pkactivity.CustomWidthTabLayout;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

public abstract class ActivityNewDouyinSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText edInput;

  @NonNull
  public final IconTextView icSearch;

  @NonNull
  public final WrapRecyclerView searchHistoryRecycler;

  @NonNull
  public final CustomWidthTabLayout tablayout;

  @NonNull
  public final TextView tvAllSearchHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Holds whatever setData last stored; getData returns it, and it is null before the first call.
   */
  @Bindable
  protected DouYinNewSearchBean mData;

  /**
   * The subclass passes already-found views; _localFieldCount goes to ViewDataBinding to size the
   * set of observed fields.
   */
  protected ActivityNewDouyinSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edInput, IconTextView icSearch,
      WrapRecyclerView searchHistoryRecycler, CustomWidthTabLayout tablayout,
      TextView tvAllSearchHistory, TextView tvCancel, View view1, View view2,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edInput = edInput;
    this.icSearch = icSearch;
    this.searchHistoryRecycler = searchHistoryRecycler;
    this.tablayout = tablayout;
    this.tvAllSearchHistory = tvAllSearchHistory;
    this.tvCancel = tvCancel;
    this.view1 = view1;
    this.view2 = view2;
    this.viewpager = viewpager;
  }

  /**
   * Implemented by the generated subclass, which decides whether a new value also triggers a
   * rebind.
   */
  public abstract void setData(@Nullable DouYinNewSearchBean data);

  @Nullable
  public DouYinNewSearchBean getData() {
    return mData;
  }

  @NonNull
  public static ActivityNewDouyinSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewDouyinSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityNewDouyinSearchBinding>inflateInternal(inflater, R.layout.activity_new_douyin_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewDouyinSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewDouyinSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityNewDouyinSearchBinding>inflateInternal(inflater, R.layout.activity_new_douyin_search, null, false, component);
  }

  public static ActivityNewDouyinSearchBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewDouyinSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the result is cast to this type; the view
    // must come from activity_new_douyin_search.
    return (ActivityNewDouyinSearchBinding)bind(component, view, R.layout.activity_new_douyin_search);
  }
}
