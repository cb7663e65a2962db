/*
 * Binds one hot-list row. It pushes a DouYinHotListBean and an int position into three TextViews
 * and puts a click listener on the root. Setters and observed-field callbacks only set bits in
 * mDirtyFlags and request a rebind: 0x1 is the bean, 0x2 the position, 0x4 a change of the bean's
 * field 85, and 0x8 a full invalidate. executeBindings later snapshots and clears those bits and
 * refreshes only the views whose masks meet them. A root click goes through mCallback8 into
 * _internalCallbackOnClick, which forwards the clicked view to the bean's gotoDouYinDetails.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;

public class AdapterHotListBindingImpl extends AdapterHotListBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that are located by id but not bound by any expression; ic_host is put in
        // slot 4 of the bindings array, which the constructor casts to IconTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_host, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public AdapterHotListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 5 slots: 0 is the root layout, 1 to 3 are
        // the bound TextViews and 4 is the id-only icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterHotListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; only the bean, registered as local field 0 in
        // setData, is watched.
        super(bindingComponent, root, 1
            , (com.midebex.cjdg.view.IconTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are cleared from each mapped view, and setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.tvHotContent.setTag(null);
        this.tvHotNum.setTag(null);
        this.tvId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only 0x8, and every view mask below contains 0x8, so the first pass
        // attaches the click listener and fills every text and color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags; no earlier bit is lost, because 0x8 alone
                // already matches every mask.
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
        // 61 is the variable id for data and 98 for postion; any other id leaves everything
        // unchanged and returns false.
        if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinHotListBean) variable);
        }
        else if (98 == variableId) {
            setPostion((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinHotListBean Data) {
        // Starts observing the new bean as local field 0 before storing it, so its later property
        // changes arrive in onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * The position is not observed, only stored and flagged as 0x2, so a new position takes effect
     * only through another call.
     */
    public void setPostion(int Postion) {
        this.mPostion = Postion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bean, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinHotListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinHotListBean Data, int fieldId) {
        // fieldId 0 means the whole bean changed and is flagged like setData; field 85 sets only
        // 0x4, which refreshes just the content title (mask 0xd); other fields are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContentTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataSetRankingColorPostion = 0;
        com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinHotListBean data = mData;
        java.lang.String dataDeleHotNum = null;
        int postion = mPostion;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPostionJavaLangStringValueOf = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // With a null bean the locals stay null, so the title and hot-number TextViews are
            // cleared.
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (data != null) {
                        // read data.contentTitle
                        dataContentTitle = data.getContentTitle();
                    }
            }
            if (((dirtyFlags & 0x9L) != 0)) {
                    if (data != null) {
                        // read data.deleHotNum()
                        dataDeleHotNum = data.deleHotNum();
                    }
            }
        }
        // Mask 0xb covers bean, position and invalidate. Example: mPostion 0 is incremented to 1,
        // setRankingColor(1) picks the color, and when position or invalidate is dirty (0xa) tvId
        // shows "1".
        if ((dirtyFlags & 0xbL) != 0) {


                // ranking shown to the user is 1-based
                postion++;
            // With no bean the color stays 0, which setTextColor applies as fully transparent.
            if (data != null) {
                // read data.setRankingColor(postion + 1)
                androidxDatabindingViewDataBindingSafeUnboxDataSetRankingColorPostion = data.setRankingColor(postion);
            }


            if ((dirtyFlags & 0xaL) != 0) {
                // read String.valueOf(postion + 1)
                androidxDatabindingViewDataBindingSafeUnboxPostionJavaLangStringValueOf = java.lang.String.valueOf(postion);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on a full invalidate.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotContent, dataContentTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotNum, dataDeleHotNum);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, androidxDatabindingViewDataBindingSafeUnboxPostionJavaLangStringValueOf);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The color depends on both the bean and the position, so it is reapplied when either
            // changes.
            this.tvId.setTextColor(androidxDatabindingViewDataBindingSafeUnboxDataSetRankingColorPostion);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.midebex.cjdg.lecturercenter.douyin.addmain.DouYinHotListBean data = mData;



        // A click before any bean is set does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {



            data.gotoDouYinDetails(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
