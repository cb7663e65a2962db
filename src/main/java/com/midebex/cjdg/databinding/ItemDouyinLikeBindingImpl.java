/*
 * Keeps one list row's views in step with an observable like record and a click handler. setModel
 * and setEvent store their value, set a dirty bit and request a rebind, while property changes on
 * the registered model reach onFieldChange and set narrower bits. executeBindings takes and clears
 * those bits under the object's lock, calls only the model getters the bits call for, and writes
 * the results to five views, so a change to one property rewrites only its own view. Every read or
 * write of mDirtyFlags happens inside synchronized(this).
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDouyinLikeBindingImpl extends ItemDouyinLikeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only one view is found by id rather than by tag; the constructor casts its slot, 6, to
        // RecyclerView, and no binding expression touches it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131299850, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mEventOnHeadClickAndroidViewViewOnClickListener;
    /**
     * Bit map: 0x1 whole model, 0x2 event, 0x4 head icon, 0x8 name, 0x10 timestamp, 0x20 content
     * image URL, 0x40 full invalidation. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemDouyinLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots, indices 0 to 6, filled from the root's tags and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDouyinLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the model uses one, slot 0,
        // registered in setModel.
        super(bindingComponent, root, 1
            , (com.midebex.cjdg.view.RoundCornerImageView) bindings[5]
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each view, so the view no longer carries
        // the binding marker.
        this.contentImg.setTag(null);
        this.headIcon.setTag(null);
        this.likeDate.setTag(null);
        this.likeInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is in every mask in executeBindings, so a full
                // rebind refreshes all views and the listener without any other bit set.
                mDirtyFlags = 0x40L;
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
        // 8 and 41 are the same ids that setModel and setEvent pass to notifyPropertyChanged; any
        // other id returns false so the caller knows this layout has no such variable.
        if (8 == variableId) {
            setModel((com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean) variable);
        }
        else if (41 == variableId) {
            setEvent((com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLike.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean Model) {
        // Moves the property-change subscription from the previous model to the new one before
        // storing it, so edits to the old object stop marking this row dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every model mask, so a new model, or null, refreshes all five model-driven
            // views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLike.EventListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its own dirty bit and returns true so a rebind is scheduled. For
     * example, a name change (92) sets 0x8, which only the 0x49 mask matches, so only userName is
     * rewritten. Unrecognised ids return false and nothing is rebound.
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
        // name
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // timestamp
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // icon_url
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step: a change that arrives while views are being
            // written sets fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIcon_url = null;
        java.lang.String modelDeleteLikeText = null;
        long modelTimestamp = 0;
        java.lang.String modelHead_icon = null;
        java.lang.String modelName = null;
        com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean model = mModel;
        com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLike.EventListener event = mEvent;
        OnClickListenerImpl eventOnHeadClickAndroidViewViewOnClickListener = null;

        // 0x7d is 0x40|0x20|0x10|0x8|0x4|0x1, every model-related bit without 0x2, so an
        // event-only change skips all model reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // deleteLikeText has no property bit of its own, so it is read again only when the
            // whole model is replaced or everything is invalidated.
            if (((dirtyFlags & 0x41L) != 0)) {
                    // With a null model the locals keep their defaults, so the views receive null
                    // text and URLs and a timestamp of 0.
                    if (model != null) {
                        // read model.deleteLikeText()
                        modelDeleteLikeText = model.deleteLikeText();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                    if (model != null) {
                        // read model.getName()
                        modelName = model.getName();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                    if (model != null) {
                        // read model.getTimestamp()
                        modelTimestamp = model.getTimestamp();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (model != null) {
                        // read model.getIcon_url()
                        modelIcon_url = model.getIcon_url();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (model != null) {
                        // read model.getHead_icon()
                        modelHead_icon = model.getHead_icon();
                    }
            }
        }
        // event != null
        if (((dirtyFlags & 0x42L) != 0) && (event != null)) {
            // The listener object is created once and reused; only its target is swapped.
            if (this.mEventOnHeadClickAndroidViewViewOnClickListener == null) {
                this.mEventOnHeadClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            eventOnHeadClickAndroidViewViewOnClickListener = this.mEventOnHeadClickAndroidViewViewOnClickListener.setValue(event);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean.Icon_Bind.loadImage(this.contentImg, modelIcon_url);
        }
        // When event is null the local is still null here, so both views lose their click
        // listener; otherwise both share one listener and give the same callback.
        if ((dirtyFlags & 0x42L) != 0) {
            this.headIcon.setOnClickListener(eventOnHeadClickAndroidViewViewOnClickListener);
            this.userName.setOnClickListener(eventOnHeadClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean.Head_Img_Bind.loadImage(this.headIcon, modelHead_icon);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showTime(this.likeDate, modelTimestamp);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeInfo, modelDeleteLikeText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, modelName);
        }
    }

    // Forwards clicks to the event listener's onHeadClick
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Set by setValue; executeBindings attaches this object to views only after a non-null
         * event was given.
         */
        private com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLike.EventListener listener;

        public OnClickListenerImpl setValue(com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinLike.EventListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller pass the result straight to
            // setOnClickListener to clear clicks.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View clicked) {
            // The tapped view is passed through, so the callback can tell the avatar from the
            // name.
            this.listener.onHeadClick(clicked);
        }
    }
}
