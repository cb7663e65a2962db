/*
 * Shows a TaskMaterialInfo's name in tvName and its params.finishTime.time in tvTime through
 * UtileDatabinding.showTime. Three objects are observed in separate slots: the info (slot 2, set
 * by setData) and, found while binding, its params (slot 1) and their finish time (slot 0). A
 * change in any of them ORs a bit into mDirtyFlags. executeBindings then snapshots and clears the
 * flags, walks the info to params to finishTime chain again, re-registers the intermediate objects
 * and updates only the views whose masks match. Flag access is synchronized because setters,
 * property callbacks and rebinds may run on different threads.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.CircleImageView;

public class AdapterTaskMaterialSharePeopleListBindingImpl extends AdapterTaskMaterialSharePeopleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only headIcon is found by id, into slot 3; tvName and tvTime are found by tag into slots
        // 1 and 2, and the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headIcon, 3);
    }

                @NonNull
                private final ConstraintLayout mboundView0;

                /**
                 * Starts with every bit set; the constructor's invalidateAll replaces it with
                 * 0x20.
                 */
                private long mDirtyFlags = -1L;

    public AdapterTaskMaterialSharePeopleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, tvName, tvTime and headIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
            }

    private AdapterTaskMaterialSharePeopleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, numbered as the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (CircleImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to find these views during mapping are cleared once the references are
        // held.
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in both view masks, 0x2f and 0x34, so a full invalidation refreshes
                // tvName and tvTime.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 61 is handled; any other id returns false.
        if (61 == variableId) {
            setData((com.midebex.cjdg.task.TaskMaterialInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.midebex.cjdg.task.TaskMaterialInfo Data) {
        // Slot 2 matches onFieldChange case 2; registering a new info moves the listener off the
        // previous one.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x4 is in both masks, so a new info re-reads the name and the whole time chain.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot holds a different type, so the cast depends on the slot the object was
        // registered in.
        switch (localFieldId) {
            case 0 :
                return onChangeDataParamsFinishTime((com.midebex.cjdg.task.TaskMaterialInfo.Time.TimeInfo) object, fieldId);
            case 1 :
                return onChangeDataParams((com.midebex.cjdg.task.TaskMaterialInfo.Time) object, fieldId);
            case 2 :
                return onChangeData((com.midebex.cjdg.task.TaskMaterialInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataParamsFinishTime(com.midebex.cjdg.task.TaskMaterialInfo.Time.TimeInfo DataParamsFinishTime, int fieldId) {
        // A replaced finish-time object sets 0x1, and its property 116 sets 0x8; both bits appear
        // only in the time mask 0x2f.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataParams(com.midebex.cjdg.task.TaskMaterialInfo.Time DataParams, int fieldId) {
        // A replaced params sets 0x2; its property 81 sets 0x1, the same bit as a new finish time,
        // because both change which finishTime is read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.task.TaskMaterialInfo Data, int fieldId) {
        // Property 92 sets 0x10, which only the name mask 0x34 includes; property 20 sets 0x2, the
        // params bit, so the time chain is walked again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so flags set while binding runs are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.task.TaskMaterialInfo Data = mData;
        com.midebex.cjdg.task.TaskMaterialInfo.Time dataParams = null;
        // Defaults hold when a link is null: an info with null params leaves finishTime null, so
        // showTime receives 0 and the name stays as read.
        long dataParamsFinishTimeTime = 0;
        com.midebex.cjdg.task.TaskMaterialInfo.Time.TimeInfo dataParamsFinishTime = null;
        java.lang.String dataName = null;

        // 0x3f is every bit; all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x2fL) != 0) {

                if (Data != null) {
                    // read Data.params
                    dataParams = Data.getParams();
                }
                // Registering on every pass keeps slot 1 on the params just read, so a replaced
                // params stops notifying and the new one starts; a null clears the slot.
                updateRegistration(1, dataParams);
                                if (dataParams != null) {
                                    // read Data.params.finishTime
                                    dataParamsFinishTime = dataParams.getFinishTime();
                                }
                // Slot 0 follows the finish-time object the same way, so its property 116 reaches
                // onChangeDataParamsFinishTime.
                updateRegistration(0, dataParamsFinishTime);
                                if ((dataParamsFinishTime) != null) {
                                    // read Data.params.finishTime.time
                                    dataParamsFinishTimeTime = dataParamsFinishTime.getTime();
                                }
            }
            // The name is read only when bit 0x4, 0x10 or 0x20 is set.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Data != null) {
                        // read Data.name
                        dataName = Data.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // Runs after any change along the chain, including when the result is the default 0.
            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showTime(this.tvTime, dataParamsFinishTimeTime);
        }
    }
}
