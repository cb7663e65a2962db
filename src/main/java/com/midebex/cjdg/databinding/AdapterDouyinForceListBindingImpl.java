/*
 * Binds a layout to a FouceUserBean and an AdapterForceDouyinList. setFouce observes the bean in
 * slot 0 and marks every bean-driven view dirty. onChangeFouce turns each observed property change
 * into one dirty bit. executeBindings reads and clears the bits and refreshes only the matching
 * views, with the focus flag choosing both the text and the background of the force view. Clicks
 * on the force, head and name views pass through one dispatcher to the adapter's itemClick with
 * the current bean. The adapter is read only when a click happens.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.generated.callback.OnClickListener;

public class AdapterDouyinForceListBindingImpl extends AdapterDouyinForceListBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * linear has an id but no bound expression, so it is looked up by id and placed at index 6,
     * after the tagged views at 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear, 6);
    }

    /**
     * Source ids 1, 2 and 3 belong to the force, headPic and username views respectively, and all
     * three lead to the same action.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public AdapterDouyinForceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 to 5 come from binding tags, plus linear at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterDouyinForceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (com.midebex.cjdg.view.CircleImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        // linear gets no tag reset because it was found by id, not by a binding tag.
        this.force.setTag(null);
        this.headPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 1);
        // Leaves only 0x80 set, which every mask in executeBindings includes, so the first pass
        // fills all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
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
        // Ids 14 and 118 select the two variables; any other id returns false.
        if (14 == variableId) {
            setAdapter((com.midebex.cjdg.lecturercenter.douyin.addmain.AdapterForceDouyinList) variable);
        } else if (118 == variableId) {
            setFouce((com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in none of executeBindings' masks, so a new adapter updates no view. Clicks still
     * use it because they read mAdapter when they fire.
     */
    public void setAdapter(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.AdapterForceDouyinList adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setFouce(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean fouce) {
        // Moves the change listener from the old bean to the new one. Passing null only drops the
        // old registration.
        updateRegistration(0, fouce);
        this.mFouce = fouce;
        synchronized (this) {
            // 0x1 is in every bean mask, so a new bean refreshes headPic, the force view,
            // username, address and info.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFouce((com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 (all properties) sets 0x1. Ids 111, 46, 109, 45 and 77 each set one bit, tied to
     * headPic, the force view, username, address and info respectively. Any other id returns
     * false, so no rebind follows.
     */
    private boolean onChangeFouce(com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean Fouce, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 111) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock; a change made during the pass sets new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.lecturercenter.douyin.addmain.AdapterForceDouyinList adapter = mAdapter;
        java.lang.String fouceInfo = null;
        java.lang.String fouceUserName = null;
        java.lang.String fouceAddress = null;
        android.graphics.drawable.Drawable forceAndroidDra = null;
        int fouceFocusFlag = 0;
        boolean fouceFocusFlagEq0 = false;
        java.lang.String fouceHeadPic = null;
        com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean fouce = mFouce;
        java.lang.String androidStringForce = null;

        // 0xfd covers every bean bit plus 0x80 but leaves out 0x2, so an adapter-only change skips
        // all reads.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (fouce != null) {
                        // read Fouce.info
                        fouceInfo = fouce.getInfo();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (fouce != null) {
                        // read Fouce.address
                        fouceAddress = fouce.getAddress();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (fouce != null) {
                        // read Fouce.userName
                        fouceUserName = fouce.getUserName();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {


                // With a null bean fouceFocusFlag stays 0.
                if (fouce != null) {
                    // read Fouce.focusFlag
                    fouceFocusFlag = fouce.getFocusFlag();
                }


                // read (Fouce.focusFlag) == (0)
                fouceFocusFlagEq0 = (fouceFocusFlag) == (0);
                if((dirtyFlags & 0x89L) != 0) {
                    if(fouceFocusFlagEq0) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: focusFlag 0 gives the douyin_force string and the shap_douyin_join
                // background. 1, or any other value, gives douyin_cancle_force and
                // shap_douyin_cancle_fouce. A null bean therefore shows the first pair.
                if (fouceFocusFlagEq0) {
                    // read R.string.douyin_force
                    androidStringForce = force.getResources().getString(R.string.douyin_force);
                }
                else {
                    // read R.string.douyin_cancle_force
                    androidStringForce = force.getResources().getString(R.string.douyin_cancle_force);
                }

                // read fouceFocusFlagEq0 ? R.drawable.shap_douyin_join : R.drawable.shap_douyin_cancle_fouce
                forceAndroidDra = fouceFocusFlagEq0 ? getDrawableFromResource(force, R.drawable.shap_douyin_join) : getDrawableFromResource(force, R.drawable.shap_douyin_cancle_fouce);
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (fouce != null) {
                        // read Fouce.headPic
                        fouceHeadPic = fouce.getHeadPic();
                    }
            }
        }
        // Background and text are set together because the one flag decides both.
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.force, forceAndroidDra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.force, androidStringForce);
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            this.force.setOnClickListener(mCallback15);
            this.headPic.setOnClickListener(mCallback16);
            this.username.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headPic, fouceHeadPic);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // mboundView4 shows the address and mboundView5 shows the info. Both receive null when
            // the bean is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fouceAddress);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fouceInfo);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showName(this.username, fouceUserName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // All three sources behave the same. The bean is passed even when it is null, but nothing
        // happens while no adapter is set.
        switch (sourceId) {
            case 2: {

                com.midebex.cjdg.lecturercenter.douyin.addmain.AdapterForceDouyinList adapter = mAdapter;
                com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean fouce = mFouce;
                boolean adapterJavaLangObjectNull = false;


                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.itemClick(callbackArg_0, fouce);
                }
                break;
            }
            case 3: {

                com.midebex.cjdg.lecturercenter.douyin.addmain.AdapterForceDouyinList adapter = mAdapter;
                com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean fouce = mFouce;
                boolean adapterJavaLangObjectNull = false;


                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.itemClick(callbackArg_0, fouce);
                }
                break;
            }
            case 1: {

                com.midebex.cjdg.lecturercenter.douyin.addmain.AdapterForceDouyinList adapter = mAdapter;
                com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean fouce = mFouce;
                boolean adapterJavaLangObjectNull = false;


                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.itemClick(callbackArg_0, fouce);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
