/*
 * Joins the pager layout to its activity and data by keeping a dirty bit per input and calling
 * DataBindUtil.bindViewpageTabs when a pass runs. setActivity sets 0x2, and setData sets 0x4 and
 * registers data as observable field 0. A later fragments or titles change on that object sets 0x1
 * through onFieldChange, and invalidateAll sets 0x8. Each path ends in requestRebind or, for
 * onFieldChange, a true return that tells the framework to rebind; executeBindings then reads and
 * clears the bits under the lock.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class ActivityDouyinMainKotlinBindingImpl extends ActivityDouyinMainKotlinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDouyinMainKotlinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 for the root LinearLayout, 1 for tablayout and 2 for viewpager,
        // matching sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDouyinMainKotlinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields, the one that setData's
        // updateRegistration(0, ...) uses.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (28 == variableId) {
            setActivity((com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinMainKotlin) variable);
        }
        else if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.douyin.DouYinMainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinMainKotlin Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setData(@Nullable com.midebex.cjdg.lecturercenter.douyin.DouYinMainBean Data) {
        // Observes data as local field 0, which is what routes its property changes to
        // onFieldChange below.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 stands for a whole-object change; any other property of data besides
                // fragments and titles returns false and leaves the tabs alone.
                if (fieldId == 0 || fieldId == com.midebex.cjdg.BR.fragments || fieldId == com.midebex.cjdg.BR.titles) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinMainKotlin activity = mActivity;
        com.midebex.cjdg.lecturercenter.douyin.DouYinMainBean data = mData;
        // The tabs are joined once both the screen and its data are set.
        if ((dirtyFlags & (0xaL | 0xdL)) != 0 && activity != null && data != null) {
            // 0xa | 0xd is 0xf, so any of the four bits qualifies. If bits are set but activity or
            // data is still null, the pass clears them and the tabs stay unbound until a later
            // setter marks a bit again.
            com.midebex.cjdg.util.DataBindUtil.bindViewpageTabs(this.tablayout, data.getFragments(), data.getTitles(), activity, this.viewpager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
