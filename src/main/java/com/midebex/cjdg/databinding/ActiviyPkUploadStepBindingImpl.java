/*
 * Keeps the receipt-number EditText in step with a PkSubmitDataInfo that the binding observes.
 * setPkSubmitData registers the object as observed slot 0, so its later property changes reach
 * onFieldChange, which turns field 0 (the whole object) into dirty bit 0x1 and field 36 (receipNo)
 * into 0x2; bit 0x4 means everything. All of these bits end in the same executeBindings branch,
 * which re-reads getReceipNo and writes it into the EditText.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class ActiviyPkUploadStepBindingImpl extends ActiviyPkUploadStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are listed; they take slots 2 to 9, while slot 0
        // is the root layout and slot 1 the EditText.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.midebex.cjdg.R.id.loading_views, 3);
        sViewsWithIds.put(com.midebex.cjdg.R.id.guideline0, 4);
        sViewsWithIds.put(com.midebex.cjdg.R.id.rl1, 5);
        sViewsWithIds.put(com.midebex.cjdg.R.id.recycler, 6);
        sViewsWithIds.put(com.midebex.cjdg.R.id.ll_upload_img, 7);
        sViewsWithIds.put(com.midebex.cjdg.R.id.img_grid, 8);
        sViewsWithIds.put(com.midebex.cjdg.R.id.query_card, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActiviyPkUploadStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots, one for each index 0 to 9 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActiviyPkUploadStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which setPkSubmitData fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.midebex.cjdg.pkactivity.NoGrideView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.etReceipno.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first binding pass fill the EditText from whatever data is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 52 is pkSubmitData; any other id returns false, and a value that is not a
        // PkSubmitDataInfo throws on the cast.
        if (52 == variableId) {
            setPkSubmitData((com.midebex.cjdg.pkactivity.PkSubmitDataInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPkSubmitData(@Nullable com.midebex.cjdg.pkactivity.PkSubmitDataInfo PkSubmitData) {
        // Replaces the object observed in slot 0 before storing it, so events from the old object
        // stop counting and events from the new one reach onChangePkSubmitData.
        updateRegistration(0, PkSubmitData);
        this.mPkSubmitData = PkSubmitData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePkSubmitData((com.midebex.cjdg.pkactivity.PkSubmitDataInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangePkSubmitData(com.midebex.cjdg.pkactivity.PkSubmitDataInfo PkSubmitData, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        // 36: receipNo changed
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Property ids other than 0 and 36 are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMPkSubmitDataReceipNo = null;
        com.midebex.cjdg.pkactivity.PkSubmitDataInfo mPkSubmitData = this.mPkSubmitData;

        // Mask 0x7 covers all three bits, so a receipNo change, a new object or a full
        // invalidation each refresh the text; with a null object the EditText is given null text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mPkSubmitData != null) {
                    // read mPkSubmitData.receipNo
                    androidxDatabindingViewDataBindingSafeUnboxMPkSubmitDataReceipNo = mPkSubmitData.getReceipNo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReceipno, androidxDatabindingViewDataBindingSafeUnboxMPkSubmitDataReceipNo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
