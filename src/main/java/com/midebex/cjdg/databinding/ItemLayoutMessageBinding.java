/*
 * Base binding for a message row. It holds typed references to the row container, the count, info,
 * name and time text views, and the type image, plus the bindable message data. It offers inflate
 * and bind entry points tied to item_layout_message and leaves setData to a subclass that updates
 * the views.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.MessageResponseBean;
import com.midebex.cjdg.view.CircleImageView;

public abstract class ItemLayoutMessageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final TextView messageInfo;

  @NonNull
  public final TextView messageName;

  @NonNull
  public final TextView time;

  @NonNull
  public final CircleImageView typeImg;

  /**
   * Stays null until a subclass setter assigns it; getData only reads it.
   */
  @Bindable
  protected MessageResponseBean mData;

  /**
   * Each view is stored once in a final field, so a binding stays tied to one inflated row for its
   * whole life.
   */
  protected ItemLayoutMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemView, TextView messageCount, TextView messageInfo, TextView messageName,
      TextView time, CircleImageView typeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.messageCount = messageCount;
    this.messageInfo = messageInfo;
    this.messageName = messageName;
    this.time = time;
    this.typeImg = typeImg;
  }

  public abstract void setData(@Nullable MessageResponseBean Data);

  @Nullable
  public MessageResponseBean getData() {
    return mData;
  }

  @NonNull
  public static ItemLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_layout_message and returns its binding; when attachToRoot is true, the row is
    // also added to root.
    return ViewDataBinding.<ItemLayoutMessageBinding>inflateInternal(inflater, R.layout.item_layout_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which leaves the caller to attach the row.
    return ViewDataBinding.<ItemLayoutMessageBinding>inflateInternal(inflater, R.layout.item_layout_message, null, false, component);
  }

  public static ItemLayoutMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere; the cast holds only if that view came from
    // item_layout_message.
    return (ItemLayoutMessageBinding)bind(component, view, R.layout.item_layout_message);
  }
}
