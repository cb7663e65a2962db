/*
 * Binds one reward row layout to a DouYinGetGoldBean. The constructor maps six views, creates four
 * click callbacks and calls invalidateAll, which schedules the first executeBindings pass. setData
 * raises dirty bit 0x2 and asks for another pass. executeBindings takes a copy of the bits, clears
 * them, reads the bean once and writes the avatar, icon, reward text, name and time into the
 * views. Clicks arrive through _internalCallbackOnClick, which reads mData at click time and opens
 * either the details page by target id or the user page by user id.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterDouyinGetGoldBindingImpl extends AdapterDouyinGetGoldBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts and no views found only by id, so mapBindings
        // locates all six views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AdapterDouyinGetGoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of six views indexed by binding
        // tag, with the root layout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterDouyinGetGoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered here, which is why
        // onFieldChange returns false; indices 1 to 5 become the typed view fields of the super
        // class.
        super(bindingComponent, root, 0
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were needed only so mapBindings could place each view, and clearing them leaves
        // each view's tag free for other use.
        this.headView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvReplay.setTag(null);
        // setRootTag ties the root view to this binding so it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 4);
        // The second argument is the sourceId that selects the case in _internalCallbackOnClick:
        // as wired in executeBindings, 1 is the root, 2 the head image, 3 the name and 4 the
        // target image.
        mCallback3 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 1);
        // This runs last so that every view and callback exists before the first binding pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for full invalidation. Assigning it, rather than OR-ing, replaces
                // the initial -1L, so the first pass both binds data and attaches the listeners.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed, including the 0x8 the constructor leaves before
        // the first pass runs.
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
        // Ids other than 2, 61 and 7 return false, which tells the caller that this layout has no
        // such variable.
        if (2 == variableId) {
            setType((String) variable);
        }
        else if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.DouYinGetGoldBean) variable);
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
    public void setType(@Nullable String Type) {
        // setType only stores the value and sets no dirty bit, because executeBindings never reads
        // mType.
        this.mType = Type;
    }
    @Override
    public void setData(@Nullable com.midebex.cjdg.lecturercenter.DouYinGetGoldBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Several setData calls made before the pass runs merge into the same bit, so a single
            // pass binds the last bean.
            mDirtyFlags |= 0x2L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under the lock, so a setData arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetHeadPic = null;
        com.midebex.cjdg.lecturercenter.DouYinGetGoldBean data = mData;
        java.lang.String dataRewardNum = null;
        long dataTimestamp = 0;
        java.lang.String stringValueOfDataRewardNum = null;
        java.lang.String dataGetUserName = null;
        java.lang.String dataGetTargetIcon = null;

        // Mask 0xa is the data bit 0x2 or the full bit 0x8. For a rewardNum of "25" the content
        // becomes "+25金币". When data or rewardNum is null, string concatenation gives "+null金币".
        if ((dirtyFlags & 0xaL) != 0) {



                // When data is null, every string stays null and dataTimestamp stays 0, and these
                // values are still passed to the view adapters below.
                if (data != null) {
                    // read data.headPic
                    dataGetHeadPic = data.getHeadPic();
                    // read data.timestamp
                    dataTimestamp = data.getTimestamp();
                    // read data.rewardNum
                    dataRewardNum = data.getRewardNum();
                    // read data.targetIcon
                    dataGetTargetIcon = data.getTargetIcon();
                    // read data.userName
                    dataGetUserName = data.getUserName();
                }


                // read ("+") + (data.rewardNum)
                stringValueOfDataRewardNum = ("+") + (dataRewardNum);
                // read (("+") + (data.rewardNum)) + ("金币")
                stringValueOfDataRewardNum = (stringValueOfDataRewardNum) + ("金币");


        }
        // Listeners are attached only on full invalidation because the callbacks are final and
        // read mData at click time, so a new bean needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {



            this.headView.setOnClickListener(mCallback3);
            this.imageView.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback2);
            this.tvName.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headView, dataGetHeadPic);
            com.midebex.cjdg.util.DataBindUtil.loadImageView(this.imageView, dataGetTargetIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, stringValueOfDataRewardNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGetUserName);
            // The replay view receives the timestamp together with the douyin_gold_message string,
            // which is looked up through the view's own resources.
            com.midebex.cjdg.util.DataBindUtil.timeDelete(this.tvReplay, dataTimestamp, this.tvReplay.getResources().getString(com.midebex.cjdg.R.string.douyin_gold_message));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mData and does nothing when it is null. Cases 1 and 4 (root, target
        // image) open details by targetId, and cases 2 and 3 (head image, name) open the user page
        // by userId.
        switch(sourceId) {
            case 1: {
                // data binding expression evaluation

                boolean dataNotNull = false;
                com.midebex.cjdg.lecturercenter.DouYinGetGoldBean data = mData;

                dataNotNull = (data) != (null);
                if (dataNotNull) {
                    // data.getTargetId()
                    com.midebex.cjdg.util.DataBindUtil.goToDouyinDetails(callbackArg_0 , data.getTargetId());
                }
                break;
            }
            case 2: {
                // data binding expression evaluation

                boolean dataNotNull = false;
                com.midebex.cjdg.lecturercenter.DouYinGetGoldBean data = mData;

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
                com.midebex.cjdg.lecturercenter.DouYinGetGoldBean data = mData;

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
                com.midebex.cjdg.lecturercenter.DouYinGetGoldBean data = mData;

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
