/*
 * Binds one identity-choice row: the company name comes from data.getName() and the row background
 * color from data.backGround(data). setData registers the object in observed slot 0 and sets bit
 * 0x1, and change notices on that object set the same bit through onFieldChange. After
 * requestRebind, executeBindings takes and clears the mask. If data bit 0x1 or full-refresh bit
 * 0x2 is set, it refreshes both views together.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;

public class AdapterQuickLoginIdentityChoseBindingImpl extends AdapterQuickLoginIdentityChoseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only includeArrow is reached by id alone, at slot 2. The root (slot 0) and tvCompanyName
        // (slot 1) carry binding tags that the constructor clears.
        sViewsWithIds.put(R.id.include_arrow, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterQuickLoginIdentityChoseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 root layout, 1 tvCompanyName, 2 includeArrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterQuickLoginIdentityChoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.midebex.cjdg.view.IconTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here because the base class has no field for it, and executeBindings
        // sets its background.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompanyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask executeBindings checks, so this one bit refreshes
                // both views.
                mDirtyFlags = 0x2L;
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
        if (61 == variableId) {
            setData((com.midebex.cjdg.setting.IdentityInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.setting.IdentityInfo Data) {
        // Moves the observer in slot 0 to the new object, so its changes reach onFieldChange.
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
                return onChangeData((com.midebex.cjdg.setting.IdentityInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.setting.IdentityInfo Data, int fieldId) {
        // Only field id 0 marks data dirty; others return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock keeps bits set mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCompanyName = null;
        com.midebex.cjdg.setting.IdentityInfo data = mData;
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.backGround(data)
        int dataBackGroundData = 0;

        // 0x3 is data 0x1 plus full refresh 0x2. Example: with null data, dataCompanyName stays
        // null and dataBackGroundData stays 0, so the text is cleared and the background becomes a
        // ColorDrawable of 0, which is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                if(data != null) {
                    // read data.getName()
                    dataCompanyName = data.getName();
                }

                // read data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    // read data.backGround(data)
                    data.backGround(data);
                    dataBackGroundData = data.backGround(data);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The int is used as a color value, not a resource id, because convertColorToDrawable
            // wraps it directly in a ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBackGroundData));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, dataCompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
