/*
 * Keeps a second-level like row's avatar and click handler in step with a model and a listener.
 * Setting either one stores it, marks a dirty bit and requests a rebind, and a head image change
 * on the observed model marks its own bit through onFieldChange. executeBindings takes and clears
 * the bits under the object's lock, reloads the avatar image when the model or its head image
 * changed, and swaps the click listener when the event changed.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDouyinSecondLikeBindingImpl extends ItemDouyinSecondLikeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, both views are located through their layout tags alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private OnClickListenerImpl mEventOnHeadClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 model, 0x2 event, 0x4 head icon, 0x8 full invalidation; -1 marks all dirty until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ItemDouyinSecondLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root RelativeLayout and index 1 is the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDouyinSecondLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            );
        this.headIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xa, so a full rebind reloads the image and resets
                // the listener.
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
        if (8 == variableId) {
            setModel((com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean) variable);
        }
        else if (41 == variableId) {
            setEvent((com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLikeSub.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean Model) {
        // Resubscribes from the previous model to the new one, so only the current model can mark
        // this row dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLikeSub.EventListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-model change (0) and a head icon change (64) count; every other model property
     * returns false because this row shows nothing else.
     */
    private boolean onChangeModel(com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean Model, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // head_icon
        else if (fieldId == 64) {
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
        synchronized(this) {
            // Taking and zeroing the bits together means a change during the view updates sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHead_icon = null;
        com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean model = mModel;
        com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLikeSub.EventListener event = mEvent;
        OnClickListenerImpl eventOnHeadClickAndroidViewViewOnClickListener = null;

        // 0xd is 0x8|0x4|0x1. For example, a head icon change alone (0x4) reloads the image but
        // leaves the listener as it is, since 0x4 is not in 0xa.
        if ((dirtyFlags & 0xdL) != 0) {


            if (((dirtyFlags & 0xdL) != 0)) {
                    // A null model leaves modelHead_icon null, and that null is still passed to
                    // loadImage.
                    if (model != null) {
                        // read model.getHead_icon()
                        modelHead_icon = model.getHead_icon();
                    }
            }
        }
        // event != null
        if (((dirtyFlags & 0xaL) != 0) && (event != null)) {
            if (this.mEventOnHeadClickAndroidViewViewOnClickListener == null) {
                this.mEventOnHeadClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            eventOnHeadClickAndroidViewViewOnClickListener = this.mEventOnHeadClickAndroidViewViewOnClickListener.setValue(event);
        }
        // Runs even when event is null and the local is still null, so the avatar then stops
        // responding to clicks.
        if ((dirtyFlags & 0xaL) != 0) {
            this.headIcon.setOnClickListener(eventOnHeadClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean.Head_Img_Bind.loadImage(this.headIcon, modelHead_icon);
        }
    }

    // Forwards clicks to the event listener's onHeadClick
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLikeSub.EventListener listener;

        /**
         * Returns null for a null listener so executeBindings can pass the result directly to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLikeSub.EventListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View clicked) {
            // Reached only once this object is attached, which executeBindings does only with a
            // non-null event.
            this.listener.onHeadClick(clicked);
        }
    }
}
