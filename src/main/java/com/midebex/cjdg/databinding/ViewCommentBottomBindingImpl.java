/*
 * Binds the comment bottom bar so that five clickable views call the matching SendEvent method:
 * onShare, onSend, onSave, onLike or onComment. setEvent stores the handler, sets dirty bit 0x1
 * and schedules a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes a snapshot of
 * the bits and, if either is set, points five reusable listener stubs at the current handler and
 * installs them on the views. With a null handler it installs null listeners. The stubs are
 * created on first use and kept in fields, so later passes only swap their target.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.CommentBottomView;

public class ViewCommentBottomBindingImpl extends ViewCommentBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids get slots here (6 to 15). Slots 0 to 5 hold the root and the five
        // clickable views, which mapBindings finds by their tags; the constructor clears those
        // same six tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_content, 6);
        sViewsWithIds.put(R.id.like_linear_1, 7);
        sViewsWithIds.put(R.id.comment_layout, 8);
        sViewsWithIds.put(R.id.comment_num, 9);
        sViewsWithIds.put(R.id.like_layout, 10);
        sViewsWithIds.put(R.id.like_bt1_num, 11);
        sViewsWithIds.put(R.id.collection_layout, 12);
        sViewsWithIds.put(R.id.collection_num, 13);
        sViewsWithIds.put(R.id.share_btn, 14);
        sViewsWithIds.put(R.id.share_num, 15);
    }
    // listeners are created lazily in executeBindings and reused
    private OnClickListenerImpl3 mEventOnShareAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventOnSendAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mEventOnSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl mEventOnLikeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventOnCommentAndroidViewViewOnClickListener;

    public ViewCommentBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover the ten id'd views plus the six tagged ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewCommentBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order; for example collection1 comes from slot
        // 4 and the root bar from slot 0.
        super(bindingComponent, root, 0
            , (com.midebex.cjdg.view.IconTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.midebex.cjdg.view.IconTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (com.midebex.cjdg.view.IconTextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.midebex.cjdg.view.IconTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags left on the six tagged views so their tags are free for app
        // code.
        this.collection1.setTag(null);
        this.commenBottom.setTag(null);
        this.commentIcon.setTag(null);
        this.likeBt1.setTag(null);
        this.sendBt.setTag(null);
        this.share1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which installs null listeners until setEvent gives a
        // handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". executeBindings tests the mask 0x3, so this
                // bit alone re-applies the listeners even if the event bit is not set.
                mDirtyFlags = 0x2L;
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
        // 41 is the same id that setEvent reports through notifyPropertyChanged, so a generic
        // setVariable call reaches the typed setter.
        if (41 == variableId) {
            setEvent((com.midebex.cjdg.view.CommentBottomView.SendEvent) variable);
        }
        else {
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable CommentBottomView.SendEvent Event) {
        // The field is written before the flag is set, so the pass that the rebind schedules reads
        // the new handler.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setEvent during this pass sets
            // its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.view.CommentBottomView.SendEvent event = mEvent;
        android.view.View.OnClickListener eventOnShareAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventOnSendAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventOnSaveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventOnLikeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventOnCommentAndroidViewViewOnClickListener = null;

        // Example: after only setEvent, the flags are 0x1, and 0x1 & 0x3 = 1, so the listeners are
        // rebuilt. After invalidateAll, the flags are 0x2, and 0x2 & 0x3 = 2, so they are rebuilt
        // too.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler, all five locals stay null, so the block below removes the
                // click listeners instead of installing stubs with no target.
                if (event != null) {
                    // read event::onShare(view)
                    eventOnShareAndroidViewViewOnClickListener = (((mEventOnShareAndroidViewViewOnClickListener == null) ? (mEventOnShareAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventOnShareAndroidViewViewOnClickListener).setValue(event));
                    // read event::onSend(view)
                    eventOnSendAndroidViewViewOnClickListener = (((mEventOnSendAndroidViewViewOnClickListener == null) ? (mEventOnSendAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventOnSendAndroidViewViewOnClickListener).setValue(event));
                    // read event::onSave(view)
                    eventOnSaveAndroidViewViewOnClickListener = (((mEventOnSaveAndroidViewViewOnClickListener == null) ? (mEventOnSaveAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mEventOnSaveAndroidViewViewOnClickListener).setValue(event));
                    // read event::onLike(view)
                    eventOnLikeAndroidViewViewOnClickListener = (((mEventOnLikeAndroidViewViewOnClickListener == null) ? (mEventOnLikeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnLikeAndroidViewViewOnClickListener).setValue(event));
                    // read event::onComment(view)
                    eventOnCommentAndroidViewViewOnClickListener = (((mEventOnCommentAndroidViewViewOnClickListener == null) ? (mEventOnCommentAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventOnCommentAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // Each view gets the stub for its own action: collection1 saves, commentIcon comments,
        // likeBt1 likes, sendBt sends and share1 shares.
        if ((dirtyFlags & 0x3L) != 0) {

            this.collection1.setOnClickListener(eventOnSaveAndroidViewViewOnClickListener);
            this.commentIcon.setOnClickListener(eventOnCommentAndroidViewViewOnClickListener);
            this.likeBt1.setOnClickListener(eventOnLikeAndroidViewViewOnClickListener);
            this.sendBt.setOnClickListener(eventOnSendAndroidViewViewOnClickListener);
            this.share1.setOnClickListener(eventOnShareAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the handler that clicks are forwarded to. The stub object is reused across
         * passes, and only this reference changes.
         */
        private CommentBottomView.SendEvent value;
        public OnClickListenerImpl setValue(CommentBottomView.SendEvent value) {
            this.value = value;
            // Returning null for a null value lets a caller install "no listener" directly.
            // executeBindings only calls this with a non-null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this stub is attached to a view, because stubs are only
            // installed after setValue with a non-null handler.
            this.value.onLike(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CommentBottomView.SendEvent value;
        public OnClickListenerImpl1 setValue(CommentBottomView.SendEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Installed on commentIcon.
            this.value.onComment(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CommentBottomView.SendEvent value;
        public OnClickListenerImpl2 setValue(CommentBottomView.SendEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Installed on sendBt.
            this.value.onSend(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private CommentBottomView.SendEvent value;
        public OnClickListenerImpl3 setValue(CommentBottomView.SendEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Installed on share1.
            this.value.onShare(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private CommentBottomView.SendEvent value;
        public OnClickListenerImpl4 setValue(CommentBottomView.SendEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Installed on collection1.
            this.value.onSave(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
