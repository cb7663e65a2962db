/*
 * Binds one video list row. ivPic loads the screenshot through UtileDatabinding.loadimg, likeNum
 * shows data.getLikenum(), and a click on rlRoot opens the video's details with
 * InfoDouyinVideo.goToDouyinDetails. Each setter stores a variable, sets its bit in mDirtyFlags
 * and calls requestRebind. executeBindings then takes and clears the mask and updates only the
 * views whose bits are set. Data is registered in observed slot 0, so change notices from it
 * return through onFieldChange and set the same bit as setData.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;

public class AdapterMyDouyinVideoBindingImpl extends AdapterMyDouyinVideoBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views reached by id alone. ivPic, likeNum and rlRoot carry binding tags
        // instead, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.like_icon, 3);
        sViewsWithIds.put(R.id.btn_delete_douyin, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public AdapterMyDouyinVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 rlRoot, 1 ivPic, 2 likeNum, 3 likeIcon, 4 btnDeleteDouyin.
        // The order differs from the liked-video row, so the casts below must follow this one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterMyDouyinVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivPic.setTag(null);
        this.likeNum.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback7 is built, so the first pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask executeBindings tests (0x12, 0x11 and 0x10), so this
                // single bit reloads the screenshot, rewrites the like count and attaches the
                // listener.
                mDirtyFlags = 0x10L;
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
        if (72 == variableId) {
            setScreenShot((java.lang.String) variable);
        }
        else if (50 == variableId) {
            setUserId((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo) variable);
        }
        else if (7 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenShot(@Nullable java.lang.String Screenshot) {
        this.mScreenShot = Screenshot;
        synchronized(this) {
            // Sets bit 0x2, so the next pass reloads ivPic without touching likeNum.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setUserId(@Nullable java.lang.String UserId) {
        // Stored only: no bit is set and executeBindings does not read it.
        this.mUserId = UserId;
    }
    @Override
    public void setData(@Nullable com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo Data) {
        // Re-points observed slot 0 at the new object, so changes on it arrive in onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // No view tests bit 0x8; the new context is used only when the row is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo Data, int fieldId) {
        // Only field id 0 marks data dirty; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock lets a setter that runs mid-pass set new
        // bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLikenumJavaLangString = null;
        com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo data = mData;
        // localize variables for thread safety
        // data.likenum
        int dataLikenum = 0;
        android.content.Context context = mContext;
        java.lang.String screenShot = mScreenShot;

        // 0x12 is the screenShot bit 0x2 plus full refresh 0x10. Example: after setScreenShot
        // alone the mask is 0x2, which reloads ivPic, but 0x2 & 0x11 is 0, so likeNum is left
        // alone. A null screenShot is still handed to loadimg.
        if ((dirtyFlags & 0x12L) != 0) {

                com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.loadimg(this.ivPic, screenShot);
        }

        // Example: setData with likenum 5 leaves the mask at 0x1, which matches 0x11, so likeNum
        // shows "5". Null data shows "0".
        if ((dirtyFlags & 0x11L) != 0) {

                if (data != null) {
                    // read data.likenum
                    dataLikenum = data.getLikenum();
                }
            // read String.valueOf(data.likenum)
            dataLikenumJavaLangString = java.lang.String.valueOf(dataLikenum);

            if((dirtyFlags & 0x11L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeNum, dataLikenumJavaLangString);
            }
        }
        // Attached only on a full refresh. The callback reads mData when clicked, so data changes
        // need no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rlRoot.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo data = mData;
        // context
        android.content.Context context = mContext;

        // Reads mData and mContext at click time. A null data makes the click a no-op, and a null
        // context is passed through.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo.goToDouyinDetails(
                data.getContentId(), context, data.getDelFlag());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): screenShot
        flag 3 (0x8L): context
        flag 4 (0x10L): null
    flag mapping end*/
}
