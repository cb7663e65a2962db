/*
 * Keeps this layout's views in step with two variables. Setters mark bits of mDirtyFlags, and
 * executeBindings applies only the marked changes. Bit 0x1 stands for titles, 0x2 for backColor
 * and 0x4 for a full refresh from invalidateAll; requestRebind schedules the pass that reads and
 * clears these bits. The constructor maps the inflated layout once and ends with invalidateAll, so
 * the first pass sets both the title and the background.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

/**
 * Concrete binding for activity_douyin_focus_fans: titles goes to the toolbar title and
 * backColor to the page background.
 */
public class ActivityDouyinFocusFansBindingImpl extends ActivityDouyinFocusFansBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the binding index of each view found by id. Index 0 is the root, which is why
        // mapBindings is asked for 6 slots while only five ids are listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_views, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDouyinFocusFansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDouyinFocusFansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.midebex.cjdg.view.MyNightTabLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The ids checked here are the same ones each setter passes to notifyPropertyChanged; an
        // unknown id returns false and changes nothing.
        if (108 == variableId) {
            setTitles((java.lang.String) variable);
        }
        else if (88 == variableId) {
            setBackColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitles(@Nullable java.lang.String Titles) {
        this.mTitles = Titles;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public void setBackColor(int BackColor) {
        this.mBackColor = BackColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during the pass marks a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titlesJavaLangString = mTitles;
        int backColorInt = mBackColor;
        // 0x5 means titles changed or a full refresh; setting only backColor (0x2) leaves the
        // title untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.title.setTitle(titlesJavaLangString);
        }
        // 0x6 means backColor changed or a full refresh; the int colour is turned into a drawable
        // before it becomes the root's background.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backColorInt));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
