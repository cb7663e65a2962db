/*
 * Concrete binding for the material-share list layout that copies the titles string into a
 * TextView. The constructor maps the view tree into an eight-slot array, hands the id-bearing
 * views to the parent, keeps slot 1 as the text view and schedules a full rebind. setTitles and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, and it updates the text when either bit is
 * set.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midebex.cjdg.R;

public class ActivityActivityMaterialShareListBindingImpl extends ActivityActivityMaterialShareListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and the
        // text view, are found by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_content_view, 2);
        sViewsWithIds.put(R.id.loading_views, 3);
        sViewsWithIds.put(cn.jzvd.R.id.title, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.swip_view, 6);
        sViewsWithIds.put(R.id.recycleview, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityActivityMaterialShareListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, the tagged text view and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityActivityMaterialShareListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (com.midebex.cjdg.view.recyclerview.WrapRecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (skin.support.widget.SkinCompatToolbar) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The layout tags are only needed to find these views during mapping, so they are cleared
        // here; setRootTag then ties the root view to this binding.
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes the current title, even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the mapping below lists as null, the full-rebind bit; plain
                // assignment replaces any bits already pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 108 belongs to this layout; any other id leaves the binding unchanged
        // and returns false.
        if (108 == variableId) {
            setTitles((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitles(@Nullable String Titles) {
        this.mTitles = Titles;
        synchronized(this) {
            // Bit 0x1 marks the title dirty; notifyPropertyChanged informs listeners on this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // pass sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titlesJavaLangObjectNullString = mTitles;

        // Mask 0x3 covers both the title bit and the full-rebind bit. After setTitles the flags
        // are 0x1, after invalidateAll they are 0x2, and either gives a non-zero result, so the
        // text is set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titlesJavaLangObjectNullString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Titles
        flag 1 (0x2L): null
    flag mapping end*/
}
