/*
 * Concrete binding for the task material layout. The root ConstraintLayout, six id views and an
 * included base_title_deppon binding are mapped into eight slots. setTitles stores the string,
 * marks bit 0x2 and requests a rebind. executeBindings forwards the string to the included binding
 * when bit 0x2 or 0x4 is set, then runs the child's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the included binding, so parent and
 * child stay in step.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class ActivityTaskMaterialBindingImpl extends ActivityTaskMaterialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; setIncludes(0, ...) says the include tagged base_title_deppon sits
        // under slot 0 (the root) and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"base_title_deppon"},
            new int[] {2},
            new int[] {com.midebex.cjdg.R.layout.base_title_deppon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drive1, 1);
        sViewsWithIds.put(R.id.left, 3);
        sViewsWithIds.put(R.id.right, 4);
        sViewsWithIds.put(R.id.guide3, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_history, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityTaskMaterialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 drive1, 2 included title, 3 to 7 the remaining ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTaskMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case, index 0, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.midebex.cjdg.databinding.BaseTitleDepponBinding) bindings[2]
            , (com.midebex.cjdg.view.IconTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: after this, flags are 0x4 and 0x4 & 0x6 = 4, so the
                // next executeBindings pushes mTitles to the include even if it is null.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts as pending here.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 108 returns false and stores nothing.
        boolean variableSet = true;
        // 108: variable id of "titles"
        if (108 == variableId) {
            setTitles((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitles(@Nullable java.lang.String Titles) {
        this.mTitles = Titles;
        synchronized(this) {
            // 0x2 marks a titles change; OR keeps any bits already pending.
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks observing this binding that property 108 changed before the rebind runs.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so lifecycle-aware updates apply to it too.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.midebex.cjdg.databinding.BaseTitleDepponBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1; since 0x1 & 0x6 = 0, this alone does not re-push titles, but it
     * keeps hasPendingBindings true until executed.
     */
    private boolean onChangeTitle(com.midebex.cjdg.databinding.BaseTitleDepponBinding Title, int fieldId) {
        // 0: change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Read after the flags are reset, so a setTitles arriving later sets its bit again for the
        // next pass.
        java.lang.String titlesJavaLangString = mTitles;
        // Mask 0x6 covers a titles change (0x2) and a full invalidate (0x4); for example, flags
        // 0x2 gives 2, so setTitles runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.title.setTitles(titlesJavaLangString);
        }
        // Runs the child's pending bindings after the new titles were handed to it, so it shows
        // the current value in the same pass.
        executeBindingsOn(title);
    }
}
