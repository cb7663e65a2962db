/*
 * Writes a HeadJson into an adapter_home_recomment row: its main name goes into the title, its
 * typeStriing value into the type TextView, and the string from deleteTime(endTime) into the
 * see-num TextView. It registers no observers, so only setData or invalidateAll mark work, and
 * changes inside the HeadJson after it is set do not refresh the row until setData is called
 * again. executeBindings takes the dirty bits under the lock and, when any bit is set, writes all
 * three texts together.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class AdapterHomeRecommentBindingImpl extends AdapterHomeRecommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 4);
        // iv_pic, con_content and icon_his are reached by id only; the constructor leaves their
        // tags alone, and no binding writes to them.
        sViewsWithIds.put(R.id.con_content, 5);
        sViewsWithIds.put(R.id.icon_his, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterHomeRecommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterHomeRecommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.midebex.cjdg.view.IconTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSeeNum.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTypeString.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 61 is accepted; any other id returns false.
        if (61 == variableId) {
            setData((com.midebex.cjdg.info.HeadJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.info.HeadJson Data) {
        // There is no updateRegistration call here, so the new HeadJson is stored but not watched
        // for property changes.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a later setData schedules another
            // pass.
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.info.HeadJson itemData = mData;
        java.lang.String stringValueItemDataDeleteTimeItemDataEndTime = null;
        java.lang.String itemDataTypeStriing = null;
        com.midebex.cjdg.info.HeadJson.Time itemDataEndTime = null;
        java.lang.String itemDataMainName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With itemData null, the three strings stay null and all three TextViews receive
                // null text.
                if (itemData != null) {
                    // read itemData.typeStriing
                    itemDataTypeStriing = itemData.getTypeStriing();
                    // read itemData.endTime
                    itemDataEndTime = itemData.getEndTime();
                    // read itemData.mainName
                    itemDataMainName = itemData.getMainName();
                }


                // deleteTime is called on the same object with the endTime just read, so the
                // see-num text is whatever that method builds from it.
                if (itemData != null) {
                    // read itemData.deleteTime(itemData.endTime)
                    stringValueItemDataDeleteTimeItemDataEndTime = itemData.deleteTime(itemDataEndTime);
                }
        }
        // Mask 0x3 is Data or full invalidate; since those are the only two bits, every pass with
        // any bit set rewrites all three views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeeNum, stringValueItemDataDeleteTimeItemDataEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemDataMainName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeString, itemDataTypeStriing);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
