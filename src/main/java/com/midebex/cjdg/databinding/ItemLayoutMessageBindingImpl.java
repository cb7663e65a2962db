/*
 * Binds a MessageResponseBean to a message row: it fills in the name, title and time text, shows
 * the count badge only when there are messages, and loads a head image. setData registers the bean
 * for change callbacks, sets a dirty bit and requests a rebind. onFieldChange and onChangeData
 * turn each property change into its own bit in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, then re-reads only the getters whose bits are set and pushes the
 * values into the views. mDirtyFlags is guarded by synchronized(this): bit 0x1 is the whole bean,
 * 0x2 to 0x10 are single properties, and 0x20 forces every expression.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class ItemLayoutMessageBindingImpl extends ItemLayoutMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // item_view has an id but no binding expression, so mapBindings puts it in slot 6, after
        // the root in slot 0 and the five bound views in slots 1 to 5.
        sViewsWithIds.put(R.id.item_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLayoutMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-slot array, which the private
        // constructor then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLayoutMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the bean, which matches
        // updateRegistration(0, ...) in setData and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its marker tag cleared once mapBindings has located it, so the tag
        // is free for other code.
        this.mboundView0.setTag(null);
        this.messageCount.setTag(null);
        this.messageInfo.setTag(null);
        this.messageName.setTag(null);
        this.time.setTag(null);
        this.typeImg.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind call on the same view
        // can find it.
        setRootTag(root);
        // Forces a first full bind, so the views get their defaults even if setData is never
        // called; for example, a null bean leaves the count badge GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the initial all-ones value with
                // 0x20. That bit is in every mask tested in executeBindings, so every view is
                // refreshed on the next pass.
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
            setData((com.midebex.cjdg.info.MessageResponseBean) variable);
        }
        else {
            // Any variable id other than 61 is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.info.MessageResponseBean Data) {
        // Moves the listener in slot 0 to the new bean, so its property changes come back through
        // onFieldChange with localFieldId 0; a null bean leaves nothing observed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        // requestRebind schedules executeBindings rather than running it inline, so several setter
        // calls in a row lead to one binding pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; a call for any other slot returns
                // false and causes no rebind.
                return onChangeData((com.midebex.cjdg.info.MessageResponseBean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the framework for a rebind, and unknown field ids return false. For
     * example, a change to messageTitle (id 19) sets 0x4; in executeBindings only the 0x25 mask
     * matches, so only messageInfo gets new text.
     */
    private boolean onChangeData(com.midebex.cjdg.info.MessageResponseBean Data, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // sortName
        else if (fieldId == 26) {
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
        // latelyTime
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // messageNum
        else if (fieldId == 99) {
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
            // The bits are copied and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMessageTitle = null;
        java.lang.String dataSortName = null;
        int dataMessageNumBooleanVisibile = 0;
        int dataMessageNumInt0 = 0;
        java.lang.String dataUrl = null;
        java.lang.String dataLatelyTime = null;
        // Reads mData once into a local, so the whole pass uses one bean even if setData runs
        // meanwhile.
        com.midebex.cjdg.info.MessageResponseBean data = mData;
        boolean dataMessageTitleBoolean = false;
        boolean dataMessageNumBoolean = false;

        // 0x3f covers bits 0x1 to 0x20; when none is set, no getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {

            // url has no property bit of its own, so it is re-read only when the bean is replaced
            // (0x1) or everything is invalidated (0x20).
            if ((dirtyFlags & 0x21L) != 0) {
                if (data != null) {
                    // read data.url
                    dataUrl = data.getUrl();
                }
            }
            // 0x25 is the bean bit, the title bit and the full-invalidation bit together.
            if ((dirtyFlags & 0x25L) != 0) {
                if (data != null) {
                    // read data.messageTitle
                    dataMessageTitle = data.getMessageTitle();
                }

                // read data.messageTitle == null
                dataMessageTitleBoolean = (dataMessageTitle) == (null);
                if(dataMessageTitleBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x31 is the bean bit, the count bit and the full-invalidation bit; with a null bean
            // the count stays 0, so the badge becomes GONE.
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.messageNum
                    dataMessageNumInt0 = data.getMessageNum();
                }

                // read data.messageNum == 0
                dataMessageNumBoolean = (dataMessageNumInt0) == (0);
                if(dataMessageNumBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read data.messageNum == 0 ? View.GONE : View.VISIBLE
                dataMessageNumBooleanVisibile = ((dataMessageNumBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x23 is the bean bit, the sortName bit and the full-invalidation bit.
            if ((dirtyFlags & 0x23L) != 0) {
                if (data != null) {
                    // read data.sortName
                    dataSortName = data.getSortName();
                }
            }
            // 0x29 is the bean bit, the latelyTime bit and the full-invalidation bit.
            if ((dirtyFlags & 0x29L) != 0) {
                if (data != null) {
                    // read data.latelyTime
                    dataLatelyTime = data.getLatelyTime();
                }
            }
        }
        // A null title, including the case of a null bean, is replaced by the fixed placeholder
        // string; an empty title is shown as it is.
        if ((dirtyFlags & 0x25L) != 0) {
            // read data.messageTitle == null ? "暂无消息提醒" : data.messageTitle
            dataMessageTitle = ((dataMessageTitleBoolean) ? ("暂无消息提醒") : (dataMessageTitle));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The badge is GONE only when messageNum is exactly 0; any other value, negatives
            // included, leaves it VISIBLE.
            this.messageCount.setVisibility(dataMessageNumBooleanVisibile);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInfo, dataMessageTitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, dataSortName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, dataLatelyTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The url may be null here, either when the bean is null or when getUrl returns null.
            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.typeImg, dataUrl);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll, which then replaces the value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
