/*
 * Binds a DouYInMyDataNum to one list-item layout: its num value goes into the num TextView as a
 * string, and its name goes into a second TextView that has no public field. Setting data through
 * setData or setVariable registers the object for change callbacks, so onFieldChange and
 * onChangeData mark dirty bits when the object or its num or name properties change.
 * executeBindings later reads and clears those bits and refreshes only the views they cover.
 * mDirtyFlags is the state all these methods share under the object's lock, and the constructor
 * calls invalidateAll so the first pass writes every view.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterDouyinMyDataBindingImpl extends AdapterDouyinMyDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterDouyinMyDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three bound views into an array; with no includes and no id map,
        // slot 0 is the root layout, slot 1 the num TextView and slot 2 the name TextView,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterDouyinMyDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after the views are collected removes the markers that mapBindings
        // used to find them.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.num.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; bit 0x8 alone still
                // passes both the 0xb and 0xd checks in executeBindings, so every view is
                // rewritten.
                mDirtyFlags = 0x8L;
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
        // Only variable id 61 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInMyDataNum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInMyDataNum Data) {
        // Registers Data as local field 0, so property-change callbacks from it arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInMyDataNum) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInMyDataNum Data, int fieldId) {
        // fieldId 0 marks a change of the whole object and sets the same bit that setData sets;
        // ids 63 and 92 set the bits for num and name, and any other id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while the
            // views are updating sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfDataNum = null;
        com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInMyDataNum data = mData;
        java.lang.String dataName = null;
        int dataNum = 0;

        // 0xb is data, data.num or the full-invalidate bit, so a name-only change (0x4) skips this
        // block. If data is null, dataNum stays 0 and num shows "0".
        if ((dirtyFlags & 0xbL) != 0) {



                if (data != null) {
                    // read data.num
                    dataNum = data.getNum();
                }


                // read String.valueOf(data.getNum())
                stringValueOfDataNum = java.lang.String.valueOf(dataNum);
        }
        // 0xd is data, data.name or full invalidate; when data is null, the name TextView receives
        // null text.
        if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, stringValueOfDataNum);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.num
        flag 2 (0x4L): data.name
        flag 3 (0x8L): null
    flag mapping end*/
}
