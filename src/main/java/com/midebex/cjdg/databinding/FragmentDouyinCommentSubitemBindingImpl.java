/*
 * Binds one comment entry to a LectureCommentBean. setData registers the bean for change callbacks
 * and sets dirty bit 0x1. invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under a lock on this object, then pushes the avatar URL, creation time, content and nickname
 * into the views. Bit 0x2 also attaches the avatar click listener, and clicks come back through
 * _internalCallbackOnClick, which opens the bean's creator.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDouyinCommentSubitemBindingImpl extends FragmentDouyinCommentSubitemBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public FragmentDouyinCommentSubitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots are allocated, index 0 for the root through 4 for the time label; no
        // id map is passed, so each slot is found through its layout binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDouyinCommentSubitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which setData fills with the bean; slots 1
        // to 3 become the base class view fields.
        super(bindingComponent, root, 1
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are cleared once the views are captured, which leaves each view's tag
        // free.
        this.headIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvContent.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first pass attaches the listener
        // and, because 0x2 also matches the 0x3 mask, fills the text and image views.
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
        // Only id 61 is accepted; any other id returns false and changes nothing.
        if (61 == variableId) {
            setData((com.midebex.cjdg.info.LectureCommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.info.LectureCommentBean Data) {
        // Observer slot 0 now tracks this bean, so its change notifications arrive as
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.midebex.cjdg.info.LectureCommentBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.info.LectureCommentBean Data, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other field id returns false and
        // the views stay as they are.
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
        // Flags are copied and zeroed inside the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCreateTime = null;
        java.lang.String dataHeadPic = null;
        java.lang.String dataNickName = null;
        com.midebex.cjdg.info.LectureCommentBean data = mData;

        // Mask 0x3 matches a new bean (0x1) or a full invalidate (0x2); with a null bean the three
        // strings stay null and are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read CreateTime
                    dataCreateTime = data.getCreateTimeMilli();
                    // read headPic
                    dataHeadPic = data.getHeadPic();
                    // read nickName
                    dataNickName = data.getNickName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the invalidate bit attaches the listener; a new bean alone (flags 0x1) keeps
            // the one already set.
            this.headIcon.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headIcon, dataHeadPic);
            com.midebex.cjdg.util.DataBindUtil.setCreatTime(this.mboundView4, dataCreateTime);
            // The content view receives the whole bean rather than one string, so it may receive
            // null.
            com.midebex.cjdg.util.DataBindUtil.setAtTextColor(this.tvContent, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, dataNickName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.midebex.cjdg.info.LectureCommentBean data = mData;



        // mData is read once into a local, so the null check and getCreateUser see the same bean;
        // with no bean the click does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            com.midebex.cjdg.util.DataBindUtil.turnDouyinUserInfo(callbackArg_0, data.getCreateUser());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
