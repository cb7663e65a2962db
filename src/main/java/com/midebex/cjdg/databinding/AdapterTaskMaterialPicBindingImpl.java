/*
 * Concrete binding for the picture row. It locates the root, ivShow, view1 and view2 and keeps a
 * dirty-flag word. setVariable accepts the picString id, and executeBindings takes and clears the
 * flags under the instance lock.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class AdapterTaskMaterialPicBindingImpl extends AdapterTaskMaterialPicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which
        // mapBindings fills separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_show, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.view2, 3);
    }

                @NonNull
                private final ConstraintLayout mboundView0;

                /**
                 * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
                 */
                private long mDirtyFlags = -1L;

    public AdapterTaskMaterialPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
            }

    private AdapterTaskMaterialPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable object is registered, so onFieldChange has no cases
        // and always returns false.
        super(bindingComponent, root, 0
                    ,(ImageView) bindings[1]
                            ,(View) bindings[2]
                            ,(View) bindings[3]
                            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; any nonzero value makes hasPendingBindings report true
                // until executeBindings clears it.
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
        // Only id 89 is accepted; any other id returns false.
        if (89 == variableId) {
            setPicString((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicString(@Nullable String PicString) {
        this.mPicString = PicString;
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
            mDirtyFlags = 0;
        }
    }
}
