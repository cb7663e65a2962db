/*
 * Binds a focus list row to a DouYinFenBean and an AdapterDouyinfen.EventListener, tracking
 * changes as bits in mDirtyFlags. setModel sets 0x1, setEvent sets 0x2, model property callbacks
 * set 0x4 or 0x8, and invalidateAll sets 0x10. executeBindings consumes those bits and redraws
 * only the affected views: it loads the head picture through Head_Img_Bind.loadImage and sets the
 * user name text. Only the head image forwards clicks to onHeadClick; the user name gets its text
 * but no click listener.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class ItemLayoutDouyinFocusBindingImpl extends ItemLayoutDouyinFocusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 5 are looked up by id; the constructor casts them to infoAddress,
        // finDate and btnFocus.
        sViewsWithIds.put(R.id.info_address, 3);
        sViewsWithIds.put(2131297483, 4);
        sViewsWithIds.put(2131296729, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Cached across passes, so a listener object is created only the first time a non-null event
     * listener is bound.
     */
    private OnClickListenerImpl mEventOnHeadClickAndroidViewViewOnClickListener;

    public ItemLayoutDouyinFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the head image and user name at 1 and 2, and the three views
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLayoutDouyinFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find each view that carries an expression.
        this.headIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Without this step the first pass would have no bits to act on, and the row would keep
        // its layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit left by the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The adapter must pass 8 for the model and 41 for the listener; any other id returns
        // false.
        if (8 == variableId) {
            setModel((com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean) variable);
        }
        else if (41 == variableId) {
            setEvent((com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinfen.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean Model) {
        // Moves observable slot 0 to the new model, so onFieldChange hears from it rather than
        // from the previous one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinfen.EventListener Event) {
        // The listener is not observed; a new value takes effect only after the rebind this method
        // requests.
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
                // Local field 0 is the model registered in setModel; changes from any other local
                // field are ignored.
                return onChangeModel((com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean Model, int fieldId) {
        // Example: a change with fieldId 111 sets 0x4. 0x4 & 0x15 is non-zero and 0x4 & 0x19 is
        // zero, so the next pass reloads the picture and leaves the user name untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 109) {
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
            // Reading and clearing the flags together under the lock keeps a concurrent setter's
            // bit from being wiped by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean Model = mModel;
        String UserNameModelGetUserName = null;
        String ModelHeadPic = null;
        com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinfen.EventListener Event = mEvent;
        OnClickListenerImpl EventOnHeadClickAndroidViewViewOnClickListener = null;

        // The strings stay null when the model is null or not dirty; the update blocks below test
        // the same masks, so a null reaches only a view that is actually being refreshed.
        if ((dirtyFlags & 0x1dL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {
                        if (Model != null) {
                            // read Model.userName
                            UserNameModelGetUserName = Model.getUserName();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (Model != null) {
                            // read Model.headPic
                            ModelHeadPic = Model.getHeadPic();
                        }
                }
        }
        // The cached listener is retargeted at the current event listener; a null event leaves the
        // local null.
        if ((dirtyFlags & 0x12L) != 0) {
                if (Event != null) {
                    // read Event::onHeadClick
                    EventOnHeadClickAndroidViewViewOnClickListener = (((mEventOnHeadClickAndroidViewViewOnClickListener == null) ? (mEventOnHeadClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnHeadClickAndroidViewViewOnClickListener).setValue(Event));
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Passing null clears the previous click handler once the event listener has been
            // removed.
            this.headIcon.setOnClickListener(EventOnHeadClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean.Head_Img_Bind.loadImage(this.headIcon, ModelHeadPic);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, UserNameModelGetUserName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinfen.EventListener value;
        public OnClickListenerImpl setValue(com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinfen.EventListener value) {
            this.value = value;
            // The null return keeps a listener with no target from being installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls onHeadClick on the listener set last, passing the clicked view.
            this.value.onHeadClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
