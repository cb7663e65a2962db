/*
 * Holds the single headIcon view of the adapter_task_material_share_people layout and creates the
 * binding through static factories. inflate builds the layout through
 * ViewDataBinding.inflateInternal, either into a parent or standalone, and bind attaches to a view
 * that is already inflated. The overloads without a component argument forward to the deprecated
 * ones, passing DataBindingUtil.getDefaultComponent(). No bindable variable is declared.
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
import com.midebex.cjdg.view.CircleImageView;

public abstract class AdapterTaskMaterialSharePeopleBinding extends ViewDataBinding {


    @NonNull
    public final CircleImageView headIcon;


    /**
     * The local field count is passed on unchanged; the subclass passes 0, since it observes
     * nothing.
     */
    protected AdapterTaskMaterialSharePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView headIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headIcon = headIcon;

    }


    @NonNull
    public static AdapterTaskMaterialSharePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterTaskMaterialSharePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root or only takes root's
        // layout parameters.
        return ViewDataBinding.<AdapterTaskMaterialSharePeopleBinding>inflateInternal(inflater, R.layout.adapter_task_material_share_people, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTaskMaterialSharePeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterTaskMaterialSharePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the row gets no parent layout parameters and is not attached.
        return ViewDataBinding.<AdapterTaskMaterialSharePeopleBinding>inflateInternal(inflater, R.layout.adapter_task_material_share_people, null, false, bindingComponent);
    }

    public static AdapterTaskMaterialSharePeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterTaskMaterialSharePeopleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library pick the binding for this layout, which is then cast to
        // this type.
        return (AdapterTaskMaterialSharePeopleBinding)bind(bindingComponent, view, R.layout.adapter_task_material_share_people);
    }
}
