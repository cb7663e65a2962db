/*
 * Declares the typed binding for the comment bottom bar layout. It exposes sixteen views as public
 * final fields and holds one bindable SendEvent click handler, whose setter each subclass
 * supplies. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.view_comment_bottom. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.view.CommentBottomView;
import com.midebex.cjdg.view.IconTextView;

public abstract class ViewCommentBottomBinding extends ViewDataBinding {
    @NonNull
    public final IconTextView collection1;
    @NonNull
    public final RelativeLayout collectionLayout;
    @NonNull
    public final TextView collectionNum;
    @NonNull
    public final LinearLayout commenBottom;
    @NonNull
    public final IconTextView commentIcon;
    @NonNull
    public final RelativeLayout commentLayout;
    @NonNull
    public final TextView commentNum;
    @NonNull
    public final EditText edContent;
    @NonNull
    public final IconTextView likeBt1;
    @NonNull
    public final TextView likeBt1Num;
    @NonNull
    public final RelativeLayout likeLayout;
    @NonNull
    public final LinearLayout likeLinear1;
    @NonNull
    public final TextView sendBt;
    @NonNull
    public final IconTextView share1;
    @NonNull
    public final RelativeLayout shareBtn;
    @NonNull
    public final TextView shareNum;
    /**
     * This is the click handler the subclass turns into view listeners during a binding pass. Null
     * leaves the views with no click listeners.
     */
    @Bindable
    protected CommentBottomView.SendEvent mEvent;

    /**
     * Views arrive already cast and are stored in declaration order. _localFieldCount goes
     * straight to ViewDataBinding and sizes its table of observed fields.
     */
    protected ViewCommentBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, IconTextView collection1, RelativeLayout collectionLayout, TextView collectionNum, LinearLayout commenBottom, IconTextView commentIcon, RelativeLayout commentLayout, TextView commentNum, EditText edContent, IconTextView likeBt1, TextView likeBt1Num, RelativeLayout likeLayout, LinearLayout likeLinear1, TextView sendBt, IconTextView share1, RelativeLayout shareBtn, TextView shareNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collection1 = collection1;
        this.collectionLayout = collectionLayout;
        this.collectionNum = collectionNum;
        this.commenBottom = commenBottom;
        this.commentIcon = commentIcon;
        this.commentLayout = commentLayout;
        this.commentNum = commentNum;
        this.edContent = edContent;
        this.likeBt1 = likeBt1;
        this.likeBt1Num = likeBt1Num;
        this.likeLayout = likeLayout;
        this.likeLinear1 = likeLinear1;
        this.sendBt = sendBt;
        this.share1 = share1;
        this.shareBtn = shareBtn;
        this.shareNum = shareNum;
    }

    @Nullable
    public CommentBottomView.SendEvent getEvent() {
        // Returns the last value passed to setEvent, which may be null.
        return mEvent;
    }

    /**
     * An implementation must store the value and schedule a rebind, or the view listeners keep
     * pointing at the old handler.
     */
    public abstract void setEvent(@Nullable CommentBottomView.SendEvent Event);

    @NonNull
    public static ViewCommentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated bar is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCommentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null, it supplies the layout params even when attachToRoot is false.
        return ViewDataBinding.<ViewCommentBottomBinding>inflateInternal(inflater, R.layout.view_comment_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCommentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attaching, so the caller must add the returned root view to a
        // hierarchy.
        return ViewDataBinding.<ViewCommentBottomBinding>inflateInternal(inflater, R.layout.view_comment_bottom, null, false, component);
    }

    public static ViewCommentBottomBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from view_comment_bottom. The cast below depends
        // on that layout id matching.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCommentBottomBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewCommentBottomBinding)bind(component, view, R.layout.view_comment_bottom);
    }
}
