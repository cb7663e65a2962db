/*
 * Binds the fans list layout's one variable, an int background colour, to the search bar.
 * setBackColor, also reached through setVariable id 88, stores the colour and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings clears the flags under a lock and, when either
 * bit is set, passes the colour to DataBindUtil.setBackGrounColor for bbbSearch. No observable
 * objects are registered, so onFieldChange never reports a change.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class FragmentDouyinFansListBindingImpl extends FragmentDouyinFansListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with ids fill slots 2 to 7; the root (0) and bbbSearch (1) are not in this map and
        // are found through their binding tags.
        sViewsWithIds.put(R.id.no_content_view, 2);
        sViewsWithIds.put(R.id.loading_views, 3);
        sViewsWithIds.put(R.id.icons, 4);
        sViewsWithIds.put(R.id.search_ed, 5);
        sViewsWithIds.put(R.id.swip_view, 6);
        sViewsWithIds.put(R.id.recycleview, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    public FragmentDouyinFansListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDouyinFansListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.midebex.cjdg.view.IconTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (com.midebex.cjdg.view.recyclerview.WrapRecyclerView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.bbbSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass applies the colour; that colour is 0 unless
        // setBackColor ran first.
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
        if (88 == variableId) {
            // Unboxes the Object, so a null or non-Integer value for id 88 throws instead of
            // returning false.
            setBackColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackColor(int BackColor) {
        this.mBackColor = BackColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the constructor declared no local fields.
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
        int backColor = mBackColor;
        // Mask 0x3 matches a new colour (0x1) or a full invalidate (0x2); either repaints the
        // search bar.
        if ((dirtyFlags & 0x3L) != 0) {
            com.midebex.cjdg.util.DataBindUtil.setBackGrounColor(this.bbbSearch, backColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): backColor
        flag 1 (0x2L): null
    flag mapping end*/
}
