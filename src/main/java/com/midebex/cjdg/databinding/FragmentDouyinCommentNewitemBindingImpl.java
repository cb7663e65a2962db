/*
 * Fills a comment row from a LectureCommentBean and keeps the like count two-way. Bean values flow
 * into the avatar, name, time, like and reply views, and edits to likeNum's text flow back through
 * setLikeNum. setData registers the bean in observable slot 0 and sets dirty bit 0x1. Bean events
 * set 0x1 or 0x2 through onFieldChange, and invalidateAll sets 0x4, which also installs the avatar
 * click listener and the text watcher. executeBindings consumes these bits under the object lock
 * and writes only the views whose bits are set.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class FragmentDouyinCommentNewitemBindingImpl extends FragmentDouyinCommentNewitemBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 come from view ids; slots 0 to 6 are views the layout marks for binding.
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.constar_like, 8);
        sViewsWithIds.put(R.id.sub_common_recycler, 9);
        sViewsWithIds.put(R.id.padding_bottom, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the creation-time text; the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Inverse half of the like-count binding. Whenever likeNum's text changes, the new string is
     * written into the current bean, and nothing happens while no bean is set.
     */
    private androidx.databinding.InverseBindingListener likeNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.likeNum
            //         is mData.setLikeNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(likeNum);
            boolean dataJavaLangObjectNull = false;
            // Reads the outer field once, so the null check and the setter see the same bean.
            com.midebex.cjdg.info.LectureCommentBean mData = FragmentDouyinCommentNewitemBindingImpl.this.mData;

            dataJavaLangObjectNull = (mData) != (null);
            if (dataJavaLangObjectNull) {
                mData.setLikeNum(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentDouyinCommentNewitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDouyinCommentNewitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setData fills via
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.midebex.cjdg.view.CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (com.midebex.cjdg.view.IconTextView) bindings[4]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (com.midebex.cjdg.view.recyclerview.WrapRecyclerView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        this.headIcon.setTag(null);
        this.likeNum.setTag(null);
        this.likeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.subCommentNum.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4 alone; everything is still refreshed because the
            // masks 0x5 and 0x7 both include 0x4.
            mDirtyFlags = 0x4L;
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
        if (61 == variableId) {
            setData((com.midebex.cjdg.info.LectureCommentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.info.LectureCommentBean Data) {
        // Moves the change listener from the previous bean to the new one, so events from a
        // replaced bean no longer mark this row dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((com.midebex.cjdg.info.LectureCommentBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(com.midebex.cjdg.info.LectureCommentBean Data, int fieldId) {
        // fieldId 0 means the whole bean changed and is handled like a new bean (0x1); fieldId 3
        // sets only 0x2. Any other property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.info.LectureCommentBean data = mData;
        java.lang.String dataCreateTimeMilli = null;
        java.lang.String dataHeadPic = null;
        java.lang.String dataNickName = null;
        java.lang.String dataLikeNum = null;
        int dataSetTextColor = 0;
        int dataSettextVisible = 0;
        java.lang.String dataSetsubNum = null;

        // Example: after only a fieldId 3 event the flags are 0x2. This outer block runs but the
        // 0x5 block is skipped, so only likeNum's text is re-read and re-applied.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null bean every value keeps its default: null strings, and 0 for colour
                // and visibility, which setVisibility reads as View.VISIBLE.
                if ((data) != null) {
                    dataSetsubNum = data.setsubNum();
                    dataSetTextColor = data.setTextColor();
                    dataSettextVisible = data.settextVisible();
                    dataCreateTimeMilli = data.getCreateTimeMilli();
                    dataHeadPic = data.getHeadPic();
                    dataNickName = data.getNickName();
                }
            }

            // read data.likeNum
            if ((data) != null) {
                dataLikeNum = data.getLikeNum();
            }
        }
        // Listener and watcher are installed only on full invalidation, since both read mData at
        // event time rather than capturing it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headIcon.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.likeNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, likeNumandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headIcon, dataHeadPic);
            this.likeNum.setTextColor(dataSetTextColor);
            this.likeTv.setTextColor(dataSetTextColor);
            com.midebex.cjdg.util.DataBindUtil.setCreatTime(this.mboundView3, dataCreateTimeMilli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subCommentNum, dataSetsubNum);
            this.subCommentNum.setVisibility(dataSettextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, dataNickName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // stops the watcher from echoing the same value back into the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeNum, dataLikeNum);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.midebex.cjdg.info.LectureCommentBean data = mData;
        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            com.midebex.cjdg.util.DataBindUtil.turnDouyinUserInfo(callbackArg_0, data.getCreateUser());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.setTextColor
        flag 2 (0x4L): null
    flag mapping end*/
}
