/*
 * Declares the headIcon, tvName and tvTime views and the bindable TaskMaterialInfo variable for
 * the adapter_task_material_share_people_list layout, with static factories that create the
 * binding. inflate builds the layout through ViewDataBinding.inflateInternal, into a parent or
 * standalone, and bind attaches to a view that is already inflated. Overloads without a component
 * argument forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent(). The
 * subclass implements setData, which stores into mData and schedules the refresh of tvName and
 * tvTime.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.CircleImageView;

public abstract class AdapterTaskMaterialSharePeopleListBinding extends ViewDataBinding {


    @NonNull
    public final CircleImageView headIcon;


    @NonNull
    public final TextView tvName;


    @NonNull
    public final TextView tvTime;

    /**
     * Written by the subclass's setData; getData returns it as is, null included.
     */
    @Bindable
    protected com.midebex.cjdg.task.TaskMaterialInfo mData;

    /**
     * The local field count tells the base class how many observable slots to allocate; the
     * subclass uses three, for the info, its params and their finish time.
     */
    protected AdapterTaskMaterialSharePeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView headIcon,TextView tvName,TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headIcon = headIcon;

        this.tvName = tvName;

        this.tvTime = tvTime;
    }

    public abstract void setData(@Nullable com.midebex.cjdg.task.TaskMaterialInfo Data);

    @Nullable
    public com.midebex.cjdg.task.TaskMaterialInfo getData() {
        return mData;
    }

    @NonNull
    public static AdapterTaskMaterialSharePeopleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterTaskMaterialSharePeopleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the row takes root's layout parameters but is not added to root.
        return ViewDataBinding.<AdapterTaskMaterialSharePeopleListBinding>inflateInternal(inflater, R.layout.adapter_task_material_share_people_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTaskMaterialSharePeopleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterTaskMaterialSharePeopleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the row is neither attached nor given parent layout parameters.
        return ViewDataBinding.<AdapterTaskMaterialSharePeopleListBinding>inflateInternal(inflater, R.layout.adapter_task_material_share_people_list, null, false, bindingComponent);
    }

    public static AdapterTaskMaterialSharePeopleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterTaskMaterialSharePeopleListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library pick the binding for this layout, which is then cast to
        // this type.
        return (AdapterTaskMaterialSharePeopleListBinding)bind(bindingComponent, view, R.layout.adapter_task_material_share_people_list);
    }
}
