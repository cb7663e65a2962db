/*
 * Shows one DouYinAtUserList as a round head image plus the text from deleteAtText(), and passes
 * the user's id on when the image is tapped. Setters and observed changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then consumes the bits under the lock and
 * updates only the affected views. Bit 0x1 marks a new object, 0x2 a change of field 111, and 0x4
 * a full invalidation, which also attaches the listener. Only field id 111 and the all-properties
 * change are observed, so the text refreshes only on a new object, an all-properties change or a
 * full invalidation.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterAtUserBindingImpl extends AdapterAtUserBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public AdapterAtUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three collected views arrive as root layout at index 0, head image at 1 and text at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterAtUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is reserved for the object given to setData.
        super(bindingComponent, root, 1
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to locate the views are cleared once the views are captured.
        this.headIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x4 so the first pass fills both views and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x7 and 0x5, so a full invalidation rewrites image and
                // text.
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
        // Any id other than 61 is reported back as not set.
        if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.douyin.DouYinAtUserList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.lecturercenter.douyin.DouYinAtUserList Data) {
        // Re-targets slot 0 at the new object so its field changes call onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is inside 0x7 and 0x5, so a new object refreshes both image and text but not the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.midebex.cjdg.lecturercenter.douyin.DouYinAtUserList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.lecturercenter.douyin.DouYinAtUserList Data, int fieldId) {
        // An all-properties change counts as a new object.
        if (fieldId == com.midebex.cjdg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    // Field 111 sets 0x2: 0x2 & 0x7 is 2 but 0x2 & 0x5 is 0, so only the image is
                    // redrawn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other field are ignored and do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together keeps changes made during the pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHeadPic = null;
        com.midebex.cjdg.lecturercenter.douyin.DouYinAtUserList data = mData;
        java.lang.String dataDeleteAtText = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Every dirty bit lies inside 0x7, so the image URL is read whenever this block runs.
            if (data != null) {
                // read data.headPic
                dataHeadPic = data.getHeadPic();
            }
            if (((dirtyFlags & 0x5L) != 0)) {
                    if (data != null) {
                        // read data.deleteAtText()
                        dataDeleteAtText = data.deleteAtText();
                    }
            }
        }
        // The listener object is fixed, so it is attached only when 0x4 is set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headIcon.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headIcon, dataHeadPic);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The name text comes from deleteAtText(), not from a plain name getter; null data
            // clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, dataDeleteAtText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.midebex.cjdg.lecturercenter.douyin.DouYinAtUserList data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // Clicks are ignored while no data is bound; mData is copied first so the check and the
        // use see one object.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            com.midebex.cjdg.util.DataBindUtil.turnDouyinUserInfo(callbackArg_0, data.getUserId().longValue());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.headPic
        flag 2 (0x4L): null
    flag mapping end*/
}
