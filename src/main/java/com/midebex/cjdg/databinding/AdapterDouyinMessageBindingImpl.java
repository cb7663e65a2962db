/*
 * Binds the message row layout to a DouYinCommonListInfo item and a BaseAtAndTime value. The item
 * is registered as observable local field 0. Besides setData, changes it reports for field ids
 * 111, 109 and 34 set their own dirty bits and refresh only the head image, the name or the target
 * icon. setAtData sets bit 0x2 and refreshes the content text. executeBindings copies and clears
 * the bits, calls only the getters whose bits are set and updates the matching views, while clicks
 * go through _internalCallbackOnClick using mData at click time.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;

public class AdapterDouyinMessageBindingImpl extends AdapterDouyinMessageBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The groups view is located by its id instead of a binding tag, and mapBindings stores it
        // at index 6, after the tagged views at 0 to 5.
        sViewsWithIds.put(R.id.groups, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AdapterDouyinMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the tagged views 0 to 5 and the group found by id at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterDouyinMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that updateRegistration uses for the
        // observable data item. The group at index 6 gets no setTag(null) below because it was
        // found by id.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.headView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvReplay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 is the root, 2 the head image, 3 the name and 4 the target image, as
        // attached in executeBindings.
        mCallback13 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit, and every mask in executeBindings includes
                // it, so one such pass rebinds every view and attaches the listeners.
                mDirtyFlags = 0x80L;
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
        // Only ids 53, 2, 61 and 7 are accepted; any other id returns false.
        if (53 == variableId) {
            setAtData((com.midebex.cjdg.util.BaseAtAndTime) variable);
        }
        else if (2 == variableId) {
            setType((String) variable);
        }
        else if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.DouYinCommonListInfo) variable);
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
    public void setAtData(@Nullable com.midebex.cjdg.util.BaseAtAndTime AtData) {
        this.mAtData = AtData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable String Type) {
        // setType and setContext only store their values, because executeBindings reads neither
        // mType nor mContext and so no dirty bit is needed.
        this.mType = Type;
    }
    @Override
    public void setData(@Nullable com.midebex.cjdg.lecturercenter.DouYinCommonListInfo Data) {
        // updateRegistration moves the change listener from the previous item to the new one
        // before the field is stored, so an item that is no longer bound cannot mark this binding
        // dirty.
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data item, is registered; returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.midebex.cjdg.lecturercenter.DouYinCommonListInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.lecturercenter.DouYinCommonListInfo Data, int fieldId) {
        // Field id 0 means the whole item changed, so it sets the same bit as setData; unknown ids
        // return false and trigger no pass. For example, id 109 sets 0x20, which only the 0xa1
        // masks contain, so the next pass re-reads userName and resets tvName alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        com.midebex.cjdg.util.BaseAtAndTime atData = mAtData;
        java.lang.String dataGetUserName = null;
        java.lang.String dataGetHeadPic = null;
        java.lang.String dataGetTargetIcon = null;
        com.midebex.cjdg.lecturercenter.DouYinCommonListInfo data = mData;
        java.lang.String dataDeleReplayAndTime = null;

        // 0xf1 gathers every bit that requires reading data; the atData bit 0x2 is left out
        // because atData goes straight to the content adapter.
        if ((dirtyFlags & 0xf1L) != 0) {


                // Each getter is called only when its own field bit, the data bit or the full bit
                // is set, and null data leaves the string null.
                if (((dirtyFlags & 0xa1L) != 0) && (data != null)) {
                    // read data.userName
                    dataGetUserName = data.getUserName();
                }
                if (((dirtyFlags & 0x91L) != 0) && (data != null)) {
                    // read data.headPic
                    dataGetHeadPic = data.getHeadPic();
                }
                if (((dirtyFlags & 0xc1L) != 0) && (data != null)) {
                    // read data.targetIcon
                    dataGetTargetIcon = data.getTargetIcon();
                }
                // deleReplayAndTime has no per-field bit, so a change reported for ids 111, 109 or
                // 34 does not refresh tvReplay.
                if (((dirtyFlags & 0x81L) != 0) && (data != null)) {
                    // read data.deleReplayAndTime
                    dataDeleReplayAndTime = data.deleReplayAndTime();
                }
        }
        // Listeners are attached only on full invalidation because the callbacks are final and
        // read mData when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.headView.setOnClickListener(mCallback11);
            this.imageView.setOnClickListener(mCallback13);
            this.mboundView0.setOnClickListener(mCallback10);
            this.tvName.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headView, dataGetHeadPic);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.midebex.cjdg.util.DataBindUtil.loadImageView(this.imageView, dataGetTargetIcon);
        }
        // 0x82 means atData was replaced or everything was invalidated; setAtTextColor receives
        // atData even when it is null.
        if ((dirtyFlags & 0x82L) != 0) {

            com.midebex.cjdg.util.DataBindUtil.setAtTextColor(this.tvContent, atData);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGetUserName);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplay, dataDeleReplayAndTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 passes mData itself, with no null test, to the goToDouyinDetails overload
            // that takes the item. Cases 2 and 3 open the user page by userId, and case 4 opens
            // details by targetId, and each of those skips the call when data is null.
            case 1: {
                // data binding expression evaluation

                com.midebex.cjdg.lecturercenter.DouYinCommonListInfo data = mData;

                // data
                com.midebex.cjdg.util.DataBindUtil.goToDouyinDetails(callbackArg_0 , data);
                break;
            }
            case 2: {
                // data binding expression evaluation

                boolean dataNotNull = false;
                com.midebex.cjdg.lecturercenter.DouYinCommonListInfo data = mData;

                dataNotNull = (data) != (null);
                if (dataNotNull) {
                    // data.getUserId()
                    com.midebex.cjdg.util.DataBindUtil.turnDouyinUserInfo(callbackArg_0 , data.getUserId());
                }
                break;
            }
            case 3: {
                // data binding expression evaluation

                boolean dataNotNull = false;
                com.midebex.cjdg.lecturercenter.DouYinCommonListInfo data = mData;

                dataNotNull = (data) != (null);
                if (dataNotNull) {
                    // data.getUserId()
                    com.midebex.cjdg.util.DataBindUtil.turnDouyinUserInfo(callbackArg_0 , data.getUserId());
                }
                break;
            }
            case 4: {
                // data binding expression evaluation

                boolean dataNotNull = false;
                com.midebex.cjdg.lecturercenter.DouYinCommonListInfo data = mData;

                dataNotNull = (data) != (null);
                if (dataNotNull) {
                    // data.getTargetId()
                    com.midebex.cjdg.util.DataBindUtil.goToDouyinDetails(callbackArg_0 , data.getTargetId());
                }
                break;
            }
        }
    }
}
