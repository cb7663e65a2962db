/*
 * Binds a MessageDataBean to a message-list row that shows title, description and time in two
 * parallel view sets, with a cover image beside them. setData registers the bean in observer slot
 * 0 and marks it dirty; onChangeData turns each property change into one bit of mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and refreshes only the views whose
 * masks match. A null description or cover hides the matching views.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class ItemMessageListBindingImpl extends ItemMessageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_view, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
        sViewsWithIds.put(R.id.line, 10);
        // This key is taken from cn.jzvd.R rather than the app's R. It must equal the id that the
        // layout gives the info view, or slot 11 is not filled.
        sViewsWithIds.put(cn.jzvd.R.id.info, 11);
        sViewsWithIds.put(R.id.item_view2, 12);
    }

    public ItemMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: slot 0 is the root, slots 1 to 7 are the views with expressions, and
        // slots 8 to 12 are the id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root LinearLayout in slot 0 becomes contentView itself, and slot 11 fills the
        // info TextView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.midebex.cjdg.view.RoundImageView3) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.contentView.setTag(null);
        this.coverImg.setTag(null);
        this.messageDesc.setTag(null);
        this.messageDesc2.setTag(null);
        this.messageTitle.setTag(null);
        this.messageTitle2.setTag(null);
        this.time.setTag(null);
        this.time2.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on that view can reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x20, which is in every mask in executeBindings, so the next pass refreshes
                // every bound view.
                mDirtyFlags = 0x20L;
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
        // 61: binding id of the "data" variable
        if (61 == variableId) {
            setData((com.midebex.cjdg.info.MessageDataBean) variable);
        }
        else {
            // Any variable id other than 61 is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.info.MessageDataBean Data) {
        // Moves the slot-0 listener to the new bean; a null bean leaves nothing observed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        // Schedules executeBindings instead of running it now, so several changes can share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.midebex.cjdg.info.MessageDataBean) object, fieldId);
        }
        return false;
    }
    /**
     * Bits: 0x1 is the bean, 0x2 createTime, 0x4 messageTitle, 0x8 messageDesc and 0x10
     * messageCover. For example, messageDesc (id 105) sets 0x8, only mask 0x29 matches, and just
     * the two description views get new text and visibility. Unknown ids return false and trigger
     * no rebind.
     */
    private boolean onChangeData(com.midebex.cjdg.info.MessageDataBean Data, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // createTime
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // messageTitle
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // messageDesc
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // messageCover
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so changes made during this pass
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMessageTitle = null;
        int dataMessageCoverBooleanVisibile = 0;
        com.midebex.cjdg.info.MessageDataBean data = mData;
        java.lang.String dataMessageDesc = null;
        int dataMessageDescBooleanVisibile = 0;
        java.lang.String dataCreateTime = null;
        boolean dataMessageCoverBoolean = false;
        java.lang.String dataMessageCover = null;
        boolean dataMessageDescBoolean = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {
                if (data != null) {
                    // read data.messageTitle
                    dataMessageTitle = data.getMessageTitle();
                }
            }
            // 0x31 is the bean, cover and full-invalidation bits. The cover string only decides
            // whether coverImg is visible, and it is not loaded into the image here.
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.messageCover
                    dataMessageCover = data.getMessageCover();
                }

                // read data.messageCover == null
                dataMessageCoverBoolean = (dataMessageCover) == (null);
                if(dataMessageCoverBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read data.messageCover == null ? View.GONE : View.VISIBLE
                dataMessageCoverBooleanVisibile = ((dataMessageCoverBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x29 is the bean, description and full-invalidation bits. A null description, or a
            // null bean, gives GONE, while an empty string stays VISIBLE.
            if ((dirtyFlags & 0x29L) != 0) {
                if (data != null) {
                    // read data.messageDesc
                    dataMessageDesc = data.getMessageDesc();
                }

                // read data.messageDesc == null
                dataMessageDescBoolean = (dataMessageDesc) == (null);
                if(dataMessageDescBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read data.messageDesc == null ? View.GONE : View.VISIBLE
                dataMessageDescBooleanVisibile = ((dataMessageDescBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x23 is the bean, createTime and full-invalidation bits; with a null bean, both time
            // views are set to null.
            if ((dirtyFlags & 0x23L) != 0) {
                if (data != null) {
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.coverImg.setVisibility(dataMessageCoverBooleanVisibile);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Both description views always get the same text and visibility; the title and time
            // pairs below are mirrored in the same way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageDesc, dataMessageDesc);
            this.messageDesc.setVisibility(dataMessageDescBooleanVisibile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageDesc2, dataMessageDesc);
            this.messageDesc2.setVisibility(dataMessageDescBooleanVisibile);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle, dataMessageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle2, dataMessageTitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, dataCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time2, dataCreateTime);
        }
    }
    /**
     * Starts with all bits set so that bindings count as pending at once; invalidateAll narrows
     * this to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
