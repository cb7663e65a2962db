/*
 * Concrete binding for the Douyin search layout. The constructor has mapBindings place the root
 * ConstraintLayout and nine id views into a ten-slot array, then casts each slot into the parent
 * constructor. The only variable, data (id 61), is stored by setData without marking anything
 * dirty. executeBindings only clears the flags, so no view content is written from data.
 * invalidateAll and hasPendingBindings share mDirtyFlags under a lock on this binding.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class ActivityNewDouyinSearchBindingImpl extends ActivityNewDouyinSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fixed here are the indexes the private constructor casts from; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.ed_input, 1);
        sViewsWithIds.put(R.id.ic_search, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.search_history_recycler, 5);
        sViewsWithIds.put(R.id.tv_all_search_history, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.tablayout, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewDouyinSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNewDouyinSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example
        // searchHistoryRecycler is slot 5 but the third view argument.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.midebex.cjdg.view.IconTextView) bindings[2]
            , (com.midebex.cjdg.view.recyclerview.WrapRecyclerView) bindings[5]
            , (com.midebex.cjdg.pkactivity.CustomWidthTabLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, so hasPendingBindings reports true until the next executeBindings
                // resets the flags to 0.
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
        // Returns false for any id other than 61, so callers can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 61: variable id of "data"
        if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinNewSearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinNewSearchBean Data) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so the views are
        // not refreshed by this call.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change is ever routed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the same lock as invalidateAll, so a flag set in between is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
