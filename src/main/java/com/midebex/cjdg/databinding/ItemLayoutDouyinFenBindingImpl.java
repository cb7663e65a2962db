/*
 * Binds one list row to a DouYinFenBean model and an AdapterDouyinfen.EventListener. Setters and
 * model change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. Bit 0x1 stands for
 * the whole model, 0x2 for the listener, 0x4 and 0x8 for single model fields, and 0x10 for a full
 * refresh. The head picture and user name come from the model, and both views forward clicks to
 * the listener's onHeadClick.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class ItemLayoutDouyinFenBindingImpl extends ItemLayoutDouyinFenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a view id to its slot in the bindings array; slots 0 to 2 are not
        // listed, and those are the views whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fin_info, 3);
        sViewsWithIds.put(2131297483, 4);
        sViewsWithIds.put(2131296729, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * One listener object is created lazily and reused across rebinds; later passes only swap its
     * target.
     */
    private OnClickListenerImpl mEventOnHeadClickAndroidViewViewOnClickListener;

    public ItemLayoutDouyinFenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the inflated tree, and the private constructor
        // casts those slots into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLayoutDouyinFenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setModel uses for the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.headIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings reads both model fields and
        // installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops earlier bits; 0x10 alone is enough because every
                // mask tested in executeBindings includes it.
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
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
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
        // Registers the model as observable local field 0, so its later property changes arrive in
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread both the user name and the head picture.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinfen.EventListener Event) {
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
                return onChangeModel((com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean Model, int fieldId) {
        // fieldId 0 means the whole model changed. 111 sets 0x4, which only the head picture mask
        // 0x15 tests. 109 sets 0x8, which only the user name mask 0x19 tests. A true result tells
        // the base class that a rebind is needed.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean Model = mModel;
        String UserNameModelGetUserName = null;
        String ModelHeadPic = null;
        com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinfen.EventListener Event = mEvent;
        OnClickListenerImpl EventOnHeadClickAndroidViewViewOnClickListener = null;

        // 0x1d is the union of the two model masks. Example: after only setEvent the flags are
        // 0x2, this test fails, and neither getter is called.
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
        // With a null listener the local stays null, so both views below have their click listener
        // cleared.
        if ((dirtyFlags & 0x12L) != 0) {
                if (Event != null) {
                    // read Event::onHeadClick
                    EventOnHeadClickAndroidViewViewOnClickListener = (((mEventOnHeadClickAndroidViewViewOnClickListener == null) ? (mEventOnHeadClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnHeadClickAndroidViewViewOnClickListener).setValue(Event));
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The head image and the user name forward taps to the same onHeadClick.
            this.headIcon.setOnClickListener(EventOnHeadClickAndroidViewViewOnClickListener);
            this.userName.setOnClickListener(EventOnHeadClickAndroidViewViewOnClickListener);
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
            // Returning null for a null target lets executeBindings clear the click listener
            // instead of installing one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onHeadClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
