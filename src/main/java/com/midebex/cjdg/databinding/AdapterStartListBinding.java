/*
 * Declares the views and variables of one list row: a round header image and three text fields,
 * plus the inflate and bind entry points for the adapter_start_list layout. The entry points
 * inflate or bind through ViewDataBinding with the default binding component unless one is given,
 * and cast the result to this type. The constructor only stores the resolved views. Setting data
 * and postion is left to a subclass, and the getters return the stored fields.
 */
package com.midebex.cjdg.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterStartListBinding extends ViewDataBinding {
    @NonNull
    public final com.midebex.cjdg.view.CircleImageView civHeadView;
    @NonNull
    public final android.widget.TextView tvFluence;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Bindable
    protected com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinStartListBean mData;
    /**
     * As an int this reads 0 until setPostion is called, while mData starts as null.
     */
    @Bindable
    protected int mPostion;

    /**
     * Stores the views mapBindings resolved. _localFieldCount is handed to ViewDataBinding to size
     * its observer slots.
     */
    protected AdapterStartListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.midebex.cjdg.view.CircleImageView civHeadView
        , android.widget.TextView tvFluence
        , android.widget.TextView tvId
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civHeadView = civHeadView;
        this.tvFluence = tvFluence;
        this.tvId = tvId;
        this.tvName = tvName;
    }

    /**
     * Implemented by a subclass, which decides how a new bean updates the views.
     */
    public abstract void setData(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinStartListBean Data);

    @NonNull
    public static AdapterStartListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component, and the row is not attached to a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterStartListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the row is
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterStartListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterStartListBinding)ViewDataBinding.inflateInternal(inflater, com.midebex.cjdg.R.layout.adapter_start_list, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AdapterStartListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching.
        return (AdapterStartListBinding)ViewDataBinding.inflateInternal(inflater, com.midebex.cjdg.R.layout.adapter_start_list, null, false, bindingComponent);
    }
    public static AdapterStartListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterStartListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from adapter_start_list, passing the given component on to
        // ViewDataBinding.bind.
        return (AdapterStartListBinding)bind(bindingComponent, view, com.midebex.cjdg.R.layout.adapter_start_list);
    }

    @Nullable
    public com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinStartListBean getData() {
        return mData;
    }

    /**
     * Abstract, so the implementation decides whether a new position marks any view dirty.
     */
    public abstract void setPostion(int Postion);

    /**
     * Returns the value last stored by setPostion, or 0 if it was never called.
     */
    public int getPostion() {
        return mPostion;
    }
}
