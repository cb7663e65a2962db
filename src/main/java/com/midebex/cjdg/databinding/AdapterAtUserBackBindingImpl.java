/*
 * Binds one DouYinAtUserList to a row with a round head image and a name, and passes the user's id
 * on when the head image is tapped. setData and observed field changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the getters whose bits are set, and writes the results into the views. Bit 0x1
 * marks a new data object, 0x2 and 0x4 mark single field changes, and 0x8 marks a full
 * invalidation, which also attaches the click listener.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterAtUserBackBindingImpl extends AdapterAtUserBackBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback14;

    public AdapterAtUserBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views in order: index 0 is the root
        // ConstraintLayout, 1 the head image and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterAtUserBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observable slot, slot 0, which setData fills
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.headIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8 so the first executeBindings fills every view and attaches the listener; it
        // also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside both the image mask 0xb and the text
                // mask 0xd, so this one bit refreshes everything.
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
        // Only variable id 61 is handled; any other id returns false so the caller knows nothing
        // was set.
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
        // Moves the observation in slot 0 to the new object, so its property changes reach
        // onFieldChange and the old object stops being watched.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 & 0xb and 0x1 & 0xd are both nonzero, so a new object refreshes image and name,
            // but the listener is left as it is.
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
        // A change to all properties is handled like a new object.
        if (fieldId == com.midebex.cjdg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    // Field id 111 sets 0x2; 0x2 & 0xb is 2 but 0x2 & 0xd is 0, so only the head
                    // image is redrawn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    // Field id 109 sets 0x4; 0x4 & 0xb is 0 and 0x4 & 0xd is 4, so only the name
                    // text is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means changes arriving during this pass set
            // new bits and cause a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHeadPic = null;
        java.lang.String dataUserName = null;
        // Reading mData once keeps the whole pass on one object even if setData runs meanwhile.
        com.midebex.cjdg.lecturercenter.douyin.DouYinAtUserList data = mData;

        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xbL) != 0)) {
                    // With null data the strings stay null, so the views receive null rather than
                    // keeping old values.
                    if (data != null) {
                        // read data.headPic
                        dataHeadPic = data.getHeadPic();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (data != null) {
                        // read data.userName
                        dataUserName = data.getUserName();
                    }
            }
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headIcon.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headIcon, dataHeadPic);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, dataUserName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.midebex.cjdg.lecturercenter.douyin.DouYinAtUserList data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // Nothing happens while no data is bound; the local copy ensures the null check and the id
        // read use the same object.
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
        flag 2 (0x4L): data.userName
        flag 3 (0x8L): null
    flag mapping end*/
}
