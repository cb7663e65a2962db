/*
 * Binds one row of a ranked list. It shows a DouYinStartListBean's head picture, influence text
 * and user name, writes the 1-based rank into tvId and colours it, and opens user info for the
 * row's userId when the row is clicked. setData and setPostion store a value, OR a bit into
 * mDirtyFlags and request a rebind, while property changes on the bound bean arrive through
 * onFieldChange and set their own bits. executeBindings later snapshots and clears the flags, then
 * refreshes only the views whose mask meets them. Flags are read and written under the instance
 * lock because setters and rebinds may run on different threads.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterStartListBindingImpl extends AdapterStartListBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout includes no other layouts, and every bound view is located
     * through its binding tag rather than by id.
     */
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
    private final View.OnClickListener mCallback24;

    public AdapterStartListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root ConstraintLayout and slots 1 to 4
        // are the tagged views, which the private constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterStartListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, which setData uses for the
        // bean.
        super(bindingComponent, root, 1
            , (com.midebex.cjdg.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to find these views during mapBindings are cleared once the references are
        // held.
        this.civHeadView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFluence.setTag(null);
        this.tvId.setTag(null);
        this.tvName.setTag(null);
        // Records this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback24 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty (bit 0x10) so the first executeBindings sets the click listener
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 is part of every mask
                // tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a field change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two ids this layout declares, 61 for data and 98 for postion;
        // any other id leaves state untouched and returns false.
        boolean variableSet = true;
        if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinStartListBean) variable);
        }
        else if (98 == variableId) {
            // The cast unboxes into setPostion's int parameter, so passing null for id 98 throws
            // NullPointerException.
            setPostion((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinStartListBean Data) {
        // Registers the bean in observable slot 0 so its property changes reach onFieldChange case
        // 0; a different bean moves the listener to the new object.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every data-driven mask, so a new bean refreshes all text, the image
            // and the rank colour.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setPostion(int Postion) {
        this.mPostion = Postion;
        synchronized(this) {
            // Bit 0x2 drives only the rank: mask 0x12 for the tvId text and 0x13 for its colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinStartListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinStartListBean Data, int fieldId) {
        // fieldId 0 means the whole bean changed and sets the same bit as setData; 111 sets 0x4,
        // seen only by the head-image mask 0x15, and 109 sets 0x8, seen only by the user-name mask
        // 0x19. Returning false means no view depends on that property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a flag set while binding runs is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals makes one pass work on one bean and one position even if
        // a setter runs meanwhile.
        com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinStartListBean Data = mData;
        int Postion = mPostion;
        java.lang.String dataInfluenceNumJavaLangString = null;
        java.lang.String dataHeadPic = null;
        java.lang.String dataUserName = null;
        int postionJavaLangStringPostion1 = 0;
        java.lang.String postionJavaLangStringPostion1JavaLangObjectnull = null;
        int dataSetRankingColorPostion1Int0 = 0;

        // 0x1f is the union of all bits, so the bean is not read at all when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x15L) != 0)) {
                    // With a null bean each text stays null and showHeadImg receives null.
                    if (Data != null) {
                        // read data.headPic
                        dataHeadPic = Data.getHeadPic();
                    }
            }
            if (((dirtyFlags & 0x11L) != 0)) {
                    if (Data != null) {
                        // read data.setInfluenceNum()
                        dataInfluenceNumJavaLangString = Data.setInfluenceNum();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (Data != null) {
                        // read data.userName
                        dataUserName = Data.getUserName();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // read postion + 1
                postionJavaLangStringPostion1 = Postion + 1;


                // read (data.setRankingColor(postion + 1))
                dataSetRankingColorPostion1Int0 = (Data != null) ? Data.setRankingColor(postionJavaLangStringPostion1) : 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // read String.valueOf(postion + 1)
                postionJavaLangStringPostion1JavaLangObjectnull = java.lang.String.valueOf((postionJavaLangStringPostion1));
        }

        if (((dirtyFlags & 0x15L) != 0)) {

            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.civHeadView, dataHeadPic);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener is set only on full invalidation because it is the same object
            // for the whole life of the binding.
            this.mboundView0.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFluence, dataInfluenceNumJavaLangString);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, postionJavaLangStringPostion1JavaLangObjectnull);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.tvId.setTextColor(dataSetRankingColorPostion1Int0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataUserName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinStartListBean Data = mData;

        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (Data) != (null);
        if (dataJavaLangObjectNull) {

            com.midebex.cjdg.util.DataBindUtil.turnDouyinUserInfo(callbackArg_0
                    , Data.getUserId());
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
