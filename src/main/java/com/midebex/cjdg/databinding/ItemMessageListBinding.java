/*
 * Base binding type for the item_message_list row. It holds final references to thirteen views,
 * from two title, description and time pairs down to the cover image, divider and layout
 * containers, plus the MessageDataBean that ItemMessageListBindingImpl observes. The subclass
 * passes each view into the constructor and implements setData. The static inflate and bind
 * factories resolve against the item_message_list layout id, and the non-deprecated ones supply
 * DataBindingUtil's default component.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.info.MessageDataBean;
import com.midebex.cjdg.view.RoundImageView3;

public abstract class ItemMessageListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final RoundImageView3 coverImg;

    @NonNull
    public final TextView info;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final LinearLayout itemView2;

    @NonNull
    public final View line;

    @NonNull
    public final TextView messageDesc;

    @NonNull
    public final TextView messageDesc2;

    @NonNull
    public final TextView messageTitle;

    @NonNull
    public final TextView messageTitle2;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView time2;

    @Bindable
    protected MessageDataBean mData;
    /**
     * Each view is stored exactly as passed in. The concrete subclass picks them from the
     * mapBindings array by slot, so parameter order must match those slot casts.
     */
    protected ItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentView
        , RoundImageView3 coverImg
        , TextView info
        , RelativeLayout infoLayout
        , LinearLayout itemView
        , LinearLayout itemView2
        , View line
        , TextView messageDesc
        , TextView messageDesc2
        , TextView messageTitle
        , TextView messageTitle2
        , TextView time
        , TextView time2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.coverImg = coverImg;
        this.info = info;
        this.infoLayout = infoLayout;
        this.itemView = itemView;
        this.itemView2 = itemView2;
        this.line = line;
        this.messageDesc = messageDesc;
        this.messageDesc2 = messageDesc2;
        this.messageTitle = messageTitle;
        this.messageTitle2 = messageTitle2;
        this.time = time;
        this.time2 = time2;
    }
    /**
     * The subclass updates mData, observes the new bean and schedules a rebind.
     */
    public abstract void setData(@Nullable MessageDataBean data);
    @Nullable
    public MessageDataBean getData() {
        return mData;
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the deprecated overload that does the
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_message_list under root, attaching it only if attachToRoot
        // is true.
        return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, com.midebex.cjdg.R.layout.item_message_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the inflated row unattached.
        return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, com.midebex.cjdg.R.layout.item_message_list, null, false, component);
    }
    public static ItemMessageListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageListBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that was already inflated from item_message_list; the
        // cast relies on that layout id.
        return (ItemMessageListBinding)bind(component, view, com.midebex.cjdg.R.layout.item_message_list);
    }
}
