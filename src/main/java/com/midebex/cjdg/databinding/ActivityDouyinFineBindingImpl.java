/*
 * Concrete binding for the Douyin fine-content layout. The constructor maps eleven slots, gives
 * slots 1 to 10 to the parent view fields, keeps slot 0 as the root RelativeLayout and reserves
 * one observable field slot. setVariable routes two ids to setAdapter and setData, which store
 * their values, and onFieldChange turns a change reported on the data bean into a dirty bit. The
 * dirty flags are guarded by the object lock, and executeBindings clears them without updating any
 * view.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.douyin.DouYinFocusResponseBean;

public class ActivityDouyinFineBindingImpl extends ActivityDouyinFineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every child view is found by its id here; only the root at slot 0 is found another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_views, 1);
        sViewsWithIds.put(cn.jzvd.R.id.title, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.fin_list, 6);
        sViewsWithIds.put(R.id.more_data, 7);
        sViewsWithIds.put(R.id.line_center, 8);
        sViewsWithIds.put(R.id.recommend_text, 9);
        sViewsWithIds.put(R.id.focus_list, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDouyinFineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDouyinFineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here reserves one observable field slot; local field id 0 is the one
        // onFieldChange routes to onChangeData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.midebex.cjdg.view.recyclerview.WrapRecyclerView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.midebex.cjdg.view.MyNestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (skin.support.widget.SkinCompatToolbar) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial all-ones flag value with 0x4, so exactly one pending
        // full rebind remains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the 0x1 bit that onChangeData sets, so a full rebind and a data
                // change stay distinct; assignment drops any other pending bits.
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
        // Ids 14 and 61 map to the adapter and data setters; any other id returns false.
        if (14 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.douyin.DouYinFocusResponseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setData(@Nullable DouYinFocusResponseBean Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the data bean; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.midebex.cjdg.lecturercenter.douyin.DouYinFocusResponseBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.lecturercenter.douyin.DouYinFocusResponseBean Data, int fieldId) {
        // Only fieldId 0 marks the bean dirty with bit 0x1 and returns true; a change reported
        // with any other field id returns false.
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
        // The flags are taken and cleared under the lock, and the pass then ends, so every pending
        // bit is consumed without touching a view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
