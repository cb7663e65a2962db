/*
 * Keeps the douyin message layout's toolbar title in step with the titles variable. setVariable
 * sends ids 14, 108 and 61 to setAdapter, setTitles and setData. Only setTitles sets a dirty bit
 * (0x4) and requests a rebind; the other two just store their value. invalidateAll sets bit 0x8,
 * and executeBindings takes and clears the flags under a lock, then calls title.setTitle whenever
 * bit 0x4 or 0x8 is set.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class FragmentDouyinMessageKotlinBindingImpl extends FragmentDouyinMessageKotlinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with ids fill slots 2 to 6; the root (0) and the toolbar (1) are found through
        // their binding tags.
        sViewsWithIds.put(R.id.no_content_view, 2);
        sViewsWithIds.put(R.id.loading_views, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentDouyinMessageKotlinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentDouyinMessageKotlinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                   View root, Object[] bindings) {
        // One local field slot is reserved; onChangeData handles it under localFieldId 0.
        super(bindingComponent, root, 1, (android.view.View) bindings[3], (android.view.View) bindings[2],
                (com.midebex.cjdg.view.recyclerview.WrapRecyclerView) bindings[6],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5],
                (skin.support.widget.SkinCompatToolbar) bindings[1], (android.view.View) bindings[4]);
        this.title.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with 0x8, so the first pass sets the title, which is null
        // until setTitles is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setAdapter((com.midebex.cjdg.lecturercenter.AdapterDouyinMessageKotlin) variable);
        } else if (108 == variableId) {
            setTitles((java.lang.String) variable);
        } else if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.FragmentDouYinMessageBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.midebex.cjdg.lecturercenter.AdapterDouyinMessageKotlin Adapter) {
        // No dirty bit and no rebind, so the adapter never passes through executeBindings.
        this.mAdapter = Adapter;
    }

    @Override
    public void setTitles(@Nullable String Titles) {
        this.mTitles = Titles;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.lecturercenter.FragmentDouYinMessageBean Data) {
        // Stored without registering an observer or requesting a rebind, so a new bean changes no
        // view here.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((com.midebex.cjdg.lecturercenter.FragmentDouYinMessageBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(com.midebex.cjdg.lecturercenter.FragmentDouYinMessageBean Data, int fieldId) {
        // Sets bit 0x1; executeBindings acts only on bits 0x4 and 0x8, so this path leaves the
        // title unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setTitles call during binding marks
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titles = mTitles;
        // Mask 0xc is 0x4 | 0x8, a new title or a full invalidate; a null title is passed on to
        // setTitle as well.
        if ((dirtyFlags & 0xcL) != 0) {

            this.title.setTitle(titles);
        }
    }
}
