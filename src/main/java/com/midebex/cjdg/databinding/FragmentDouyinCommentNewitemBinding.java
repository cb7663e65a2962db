/*
 * Declares the typed view holder for a top-level comment row. It exposes nine views: avatar, name,
 * content, like count and icon, reply counter, nested reply list, bottom spacer and like
 * container. It also holds the LectureCommentBean being shown. Factories inflate the row layout or
 * wrap an existing view through ViewDataBinding, supplying the default binding component when none
 * is passed. setData is abstract; the subclass registers the bean for change events and refreshes
 * the views from it.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCommentBean;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

public abstract class FragmentDouyinCommentNewitemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constarLike;
    @NonNull
    public final CircleImageView headIcon;
    @NonNull
    public final TextView likeNum;
    @NonNull
    public final IconTextView likeTv;
    @NonNull
    public final View paddingBottom;
    @NonNull
    public final TextView subCommentNum;
    @NonNull
    public final WrapRecyclerView subCommonRecycler;
    /**
     * The subclass's binding pass never writes tvContent or subCommonRecycler; only the other
     * fields receive bean values there.
     */
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView userName;
    /**
     * Holds the bean last passed to setData, and is null before the first call.
     */
    @Bindable
    protected LectureCommentBean mData;

    /**
     * Stores view references in the order the subclass supplies them; _localFieldCount tells
     * ViewDataBinding how many observable slots to reserve.
     */
    protected FragmentDouyinCommentNewitemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constarLike, CircleImageView headIcon, TextView likeNum, IconTextView likeTv, View paddingBottom, TextView subCommentNum, WrapRecyclerView subCommonRecycler, TextView tvContent, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constarLike = constarLike;
        this.headIcon = headIcon;
        this.likeNum = likeNum;
        this.likeTv = likeTv;
        this.paddingBottom = paddingBottom;
        this.subCommentNum = subCommentNum;
        this.subCommonRecycler = subCommonRecycler;
        this.tvContent = tvContent;
        this.userName = userName;
    }

    public abstract void setData(@Nullable LectureCommentBean data);

    @Nullable
    public LectureCommentBean getData() {
        return mData;
    }

    @NonNull
    public static FragmentDouyinCommentNewitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentDouyinCommentNewitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDouyinCommentNewitemBinding)ViewDataBinding.<FragmentDouyinCommentNewitemBinding>inflateInternal(inflater, R.layout.fragment_douyin_comment_newitem, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDouyinCommentNewitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentDouyinCommentNewitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDouyinCommentNewitemBinding)ViewDataBinding.<FragmentDouyinCommentNewitemBinding>inflateInternal(inflater, R.layout.fragment_douyin_comment_newitem, null, false, component);
    }

    /**
     * Expects a view inflated from the comment row layout, because the lookup and cast are tied to
     * that layout id.
     */
    public static FragmentDouyinCommentNewitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentDouyinCommentNewitemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view against this layout id and casts it to this
        // type.
        return (FragmentDouyinCommentNewitemBinding)bind(component, view, R.layout.fragment_douyin_comment_newitem);
    }
}
