/*
 * Fills a layout of a circular head image, an image and three text views from a
 * DouYinCommonListInfo item and a BaseAtAndTime value. The setters store a variable, set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and pushes
 * only the affected values into the views. The item is observed through registration slot 0, so a
 * property change on it arrives in onFieldChange, which maps the changed field id to one bit. Five
 * click listeners, each holding a source id from 1 to 5, all route into _internalCallbackOnClick,
 * which calls DataBindUtil helpers.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.generated.callback.OnClickListener;

public class AdapterDouyinAtListBindingImpl extends AdapterDouyinAtListBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because there are no included layouts and no views found by id alone, so
     * mapBindings locates every view by its binding index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Each listener is created once in the constructor and attached in executeBindings only when
     * bit 0x80 is set. The number passed to its constructor is the source id that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills an array of 6 slots: index 0 is the root layout and indices 1 to 5 are the
     * five views handed to the superclass.
     */
    public AdapterDouyinAtListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterDouyinAtListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the item registered in setData.
        super(bindingComponent, root, 1
                , (com.midebex.cjdg.view.CircleImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the markers that mapBindings used to find these views.
        this.headView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvReplay.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 5);
        mCallback21 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 4);
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        // Leaves only bit 0x80 set. Every mask in executeBindings includes that bit, so the first
        // pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x80 alone passes every test in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set by a field change that has not been
        // bound yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an unknown id so the caller can tell that this layout has no such
     * variable. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            setAtData((com.midebex.cjdg.util.BaseAtAndTime) variable);
        } else if (2 == variableId) {
            setType((java.lang.String) variable);
        } else if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.DouYinCommonListInfo) variable);
        } else if (7 == variableId) {
            setContext((android.content.Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x2, which only the 0x82 mask tests, so a new atData restyles tvContent and touches no
     * other view.
     */
    public void setAtData(@Nullable com.midebex.cjdg.util.BaseAtAndTime atData) {
        this.mAtData = atData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Only stores the value: no bit is set, no rebind is requested, and executeBindings never
     * reads mType.
     */
    public void setType(@Nullable java.lang.String type) {
        this.mType = type;
    }

    public void setData(@Nullable com.midebex.cjdg.lecturercenter.DouYinCommonListInfo data) {
        // Moves the change listener from the previous item to this one before the field is
        // replaced; null just drops the old registration.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            // Bit 0x1 is in every data mask, so a new item refreshes all four data-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setContext(@Nullable android.content.Context context) {
        // Stored only; nothing in executeBindings reads mContext.
        this.mContext = context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeData((com.midebex.cjdg.lecturercenter.DouYinCommonListInfo) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means every property changed and sets 0x1. Ids 111, 109 and 34 each set one bit
     * that selects a single view. Any other id returns false.
     */
    private boolean onChangeData(com.midebex.cjdg.lecturercenter.DouYinCommonListInfo Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 111) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.util.BaseAtAndTime atData = mAtData;
        com.midebex.cjdg.lecturercenter.DouYinCommonListInfo data = mData;
        java.lang.String dataTargetIcon = null;
        java.lang.String stringTarget = null;
        java.lang.String dataUserName = null;
        java.lang.String dataHeadPic = null;

        // 0xf1 joins all the data masks, so this block is skipped when only atData changed (0x2).
        if ((dirtyFlags & 0xf1L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null item the locals stay null, and the views below receive null
                    // values instead of being skipped.
                    if (data != null) {
                        // read data.targetIcon
                        dataTargetIcon = data.getTargetIcon();
                    }
            }
            if ((dirtyFlags & 0x81L) != 0) {

                    if (data != null) {
                        // read data.deleReplayAtAndTime()
                        stringTarget = data.deleReplayAtAndTime();
                    }
            }
            // Example: a change to field 109 alone leaves dirtyFlags at 0x20. 0x20 & 0xa1 is
            // nonzero while 0xc1, 0x81 and 0x91 give zero, so only userName is read and only
            // tvName is updated.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (data != null) {
                        // read data.userName
                        dataUserName = data.getUserName();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (data != null) {
                        // read data.headPic
                        dataHeadPic = data.getHeadPic();
                    }
            }
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {
            this.headView.setOnClickListener(mCallback20);
            this.imageView.setOnClickListener(mCallback23);
            this.mboundView0.setOnClickListener(mCallback19);
            this.tvContent.setOnClickListener(mCallback22);
            this.tvName.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headView, dataHeadPic);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            com.midebex.cjdg.util.DataBindUtil.loadImageView(this.imageView, dataTargetIcon);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            com.midebex.cjdg.util.DataBindUtil.setAtTextColor(this.tvContent, atData);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataUserName);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplay, stringTarget);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mData is read when the click happens, so a click that follows a new setData acts on the
        // new item even before the rebind runs.
        switch (sourceId) {
            case 1: {

                    // mData is passed as it is, including null. Source 4 does the same.
                    com.midebex.cjdg.util.DataBindUtil.goToDouyinDetails(callbackArg_0, mData);

                break;
            }
            case 5: {

                com.midebex.cjdg.lecturercenter.DouYinCommonListInfo data = mData;
                boolean dataJavaLangObjectNull = false;


                // Sources 2, 3 and 5 do nothing when the item is null.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    com.midebex.cjdg.util.DataBindUtil.goToDouyinDetails(callbackArg_0, data.getTargetId());
                }
                break;
            }
            case 3: {

                com.midebex.cjdg.lecturercenter.DouYinCommonListInfo data = mData;
                boolean dataJavaLangObjectNull = false;


                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    com.midebex.cjdg.util.DataBindUtil.turnDouyinUserInfo(callbackArg_0, data.getUserId());
                }
                break;
            }
            case 4: {

                    com.midebex.cjdg.util.DataBindUtil.goToDouyinDetails(callbackArg_0, mData);

                break;
            }
            case 2: {

                com.midebex.cjdg.lecturercenter.DouYinCommonListInfo data = mData;
                boolean dataJavaLangObjectNull = false;


                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    com.midebex.cjdg.util.DataBindUtil.turnDouyinUserInfo(callbackArg_0, data.getUserId());
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
