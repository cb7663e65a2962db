/*
 * Binds one InfoSearchHistory to the search-history row by copying its search text into
 * tvSearchText. setData stores the value and raises bit 0x1 of mDirtyFlags, and invalidateAll sets
 * bit 0x2. Each request ends in executeBindings, which snapshots and clears the flags under the
 * object lock before writing the text. No observable fields are registered, so only explicit
 * setData or invalidateAll calls refresh the row.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class DouyinSearchHistoryBindingImpl extends DouyinSearchHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 are filled instead from the
        // views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_history_icon, 2);
        sViewsWithIds.put(R.id.cl_cancel, 3);
        sViewsWithIds.put(R.id.iv_cancel, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DouyinSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 5 as the slot count, so the array covers indexes 0 through 4 as read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DouyinSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.midebex.cjdg.view.IconTextView) bindings[4]
            , (com.midebex.cjdg.view.IconTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the text view.
        this.mboundView0.setTag(null);
        this.tvSearchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so earlier bits are replaced by 0x2, which
                // executeBindings still treats as dirty.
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
        // 61 is the same id that setData reports through notifyPropertyChanged; any other id
        // returns false and leaves state untouched.
        if (61 == variableId) {
            setData((com.midebex.cjdg.util.dbutil.InfoSearchHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.util.dbutil.InfoSearchHistory Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.util.dbutil.InfoSearchHistory data = mData;
        java.lang.String dataSearchContent = null;

        // Mask 0x3 matches either a new data value (0x1) or a full invalidation (0x2). For
        // example, setData(null) yields flags 0x1, the getter is skipped, and the text view is set
        // to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.searchContent
                    dataSearchContent = data.getSearchContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchText, dataSearchContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
