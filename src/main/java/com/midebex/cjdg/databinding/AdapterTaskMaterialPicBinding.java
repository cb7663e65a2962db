/*
 * Declares the view references and the picString variable for the adapter_task_material_pic
 * layout, together with static factories that create the binding. The inflate overloads build that
 * layout through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 * Each overload without a component argument forwards to the deprecated one, passing
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setPicString and the view refresh.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public abstract class AdapterTaskMaterialPicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivShow;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Kept here so getPicString can return it; it is written by the subclass's setPicString.
     */
    @Bindable
    protected String mPicString;

    /**
     * The local field count tells the base class how many observable objects the subclass may
     * listen to.
     */
    protected AdapterTaskMaterialPicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivShow,View view1,View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShow = ivShow;

        this.view1 = view1;
        this.view2 = view2;
    }

    public abstract void setPicString(@Nullable String PicString);

    @Nullable
    public String getPicString() {
        return mPicString;
    }

    @NonNull
    public static AdapterTaskMaterialPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterTaskMaterialPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AdapterTaskMaterialPicBinding>inflateInternal(inflater, R.layout.adapter_task_material_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTaskMaterialPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterTaskMaterialPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the view is neither attached nor given parent layout parameters.
        return ViewDataBinding.<AdapterTaskMaterialPicBinding>inflateInternal(inflater, R.layout.adapter_task_material_pic, null, false, bindingComponent);
    }

    public static AdapterTaskMaterialPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterTaskMaterialPicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library create or find the binding that belongs to this layout,
        // which is then cast to this type.
        return (AdapterTaskMaterialPicBinding)bind(bindingComponent, view, R.layout.adapter_task_material_pic);
    }
}
