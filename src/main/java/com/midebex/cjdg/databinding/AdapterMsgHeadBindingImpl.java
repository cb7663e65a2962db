/*
 * Renders one message-header cell from an observed DouyinMsgHeadItem. It sets an icon resource as
 * the img background, shows a caption, and shows a count badge capped at "99+" that is hidden when
 * the count is not positive. setHeadItem registers the item as observed field 0, and
 * onChangeHeadItem maps property changes to dirty bits 0x2, 0x4 and 0x8 (fields 68, 32 and 104);
 * 0x1 marks the whole item and 0x10 a full invalidate. executeBindings snapshots and clears those
 * bits, adds internal bits from 0x20 to 0x100 for the outcome of each count comparison, and
 * updates only the views whose masks match.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;

public class AdapterMsgHeadBindingImpl extends AdapterMsgHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is bound by an expression, so no id-only table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterMsgHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are 0 for the root, 1 for img, 2 for the caption and 3 for the badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterMsgHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the head item.
        super(bindingComponent, root, 1
            , (com.midebex.cjdg.view.IconTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask, and it is also the only bit that sets the default
                // big_v_blue background.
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
        // 49 is the headItem variable id; any other id returns false.
        if (49 == variableId) {
            setHeadItem((com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouyinMsgHeadItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeadItem(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouyinMsgHeadItem HeadItem) {
        // Observation is registered before the item is stored, so the item's later property
        // changes reach onFieldChange as field 0.
        updateRegistration(0, HeadItem);
        this.mHeadItem = HeadItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadItem((com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouyinMsgHeadItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadItem(com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouyinMsgHeadItem HeadItem, int fieldId) {
        // fieldId 0 is a whole-item change. Each other id dirties only the view that uses it; for
        // example, 104 sets 0x8, so only the badge (mask 0x19) is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 104) {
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
        synchronized(this) {
            // Snapshot and clear under the lock so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int headItemItemImg = 0;
        int tvBadgeAndroidVisibilityVISIBLETvBadgeAndroidVisibilityGONE = 0;
        java.lang.String bindingStringHeadItemItemMsgNumItemMsgNum = null;
        int headItemItemMsgNumItemMsgNum = 0;
        boolean bindingBooleanHeadItemItemMsgNum = false;
        boolean headItemItemMsgNumItemMsgNum99 = false;
        com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouyinMsgHeadItem headItem = mHeadItem;
        java.lang.String headItemItemTv = null;
        java.lang.String bindingStringHeadItemItemMsgNum99 = null;


        if ((dirtyFlags & 0x1fL) != 0) {


            // With a null item the image stays 0, the caption null and the count 0.
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (headItem != null) {
                        // read headItem.itemImg
                        headItemItemImg = headItem.getItemImg();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (headItem != null) {
                        // read headItem.itemTv
                        headItemItemTv = headItem.getItemTv();
                    }
            }
            // Example: a count of 150 gives "99+" and VISIBLE, a count of 42 gives "42" and
            // VISIBLE, and a count of 0 gives "0" but GONE.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (headItem != null) {
                        // read headItem.itemMsgNum
                        headItemItemMsgNumItemMsgNum = headItem.getItemMsgNum();
                    }


                    // read (headItem.itemMsgNum) > (99)
                    bindingBooleanHeadItemItemMsgNum = (headItemItemMsgNumItemMsgNum) > (99);
                    // read (headItem.itemMsgNum) > (0)
                    headItemItemMsgNumItemMsgNum99 = (headItemItemMsgNumItemMsgNum) > (0);
                // These bits are set only on the local copy: 0x100 when the count exceeds 99, 0x80
                // otherwise. 0x80 gates the String.valueOf below, so the number string is built
                // only when it is shown.
                if((dirtyFlags & 0x19L) != 0) {
                    if(bindingBooleanHeadItemItemMsgNum) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(headItemItemMsgNumItemMsgNum99) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (headItem.itemMsgNum) > (0) ? View.VISIBLE : View.GONE
                    tvBadgeAndroidVisibilityVISIBLETvBadgeAndroidVisibilityGONE = ((headItemItemMsgNumItemMsgNum99) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Reached only when the count is 99 or less.
        if ((dirtyFlags & 0x80L) != 0) {

                // read String.valueOf(headItem.itemMsgNum)
                bindingStringHeadItemItemMsgNumItemMsgNum = java.lang.String.valueOf(headItemItemMsgNumItemMsgNum);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // read (headItem.itemMsgNum) > (99) ? "99+" : String.valueOf(headItem.itemMsgNum)
                bindingStringHeadItemItemMsgNum99 = ((bindingBooleanHeadItemItemMsgNum) ? ("99+") : (bindingStringHeadItemItemMsgNumItemMsgNum));
        }

        // The default background is set only on a full invalidate. The setBg call below also runs
        // in that pass, because its mask includes 0x10, so its result is applied after the
        // default.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.img, getDrawableFromResource(this.img, R.drawable.big_v_blue));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.setBg(this.img, headItemItemImg);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, headItemItemTv);
        }
        // Text and visibility are set together because both come from the count.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadge, bindingStringHeadItemItemMsgNum99);
            this.tvBadge.setVisibility(tvBadgeAndroidVisibilityVISIBLETvBadgeAndroidVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
