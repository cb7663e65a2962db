/*
 * Declares the typed view holder for a reply row inside a comment. It exposes the avatar, content
 * and user-name views plus the LectureCommentBean being shown. Static inflate and bind factories
 * create a concrete binding through ViewDataBinding for the subitem layout, filling in the default
 * binding component when the caller passes none. setData is left to the subclass.
 */
package com.midebex.cjdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCommentBean;
import com.midebex.cjdg.view.CircleImageView;

public abstract class FragmentDouyinCommentSubitemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView headIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView userName;
    /**
     * Holds the bean last passed to the subclass's setData, and is null until then.
     */
    @Bindable
    protected LectureCommentBean mData;

    /**
     * Only stores the supplied views; the subclass decides which layout views land in each
     * parameter.
     */
    protected FragmentDouyinCommentSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView headIcon, TextView tvContent, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headIcon = headIcon;
        this.tvContent = tvContent;
        this.userName = userName;
    }

    public abstract void setData(@Nullable LectureCommentBean data);

    @Nullable
    public LectureCommentBean getData() {
        return mData;
    }

    @NonNull
    public static FragmentDouyinCommentSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentDouyinCommentSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDouyinCommentSubitemBinding)ViewDataBinding.<FragmentDouyinCommentSubitemBinding>inflateInternal(inflater, R.layout.fragment_douyin_comment_subitem, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDouyinCommentSubitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentDouyinCommentSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDouyinCommentSubitemBinding)ViewDataBinding.<FragmentDouyinCommentSubitemBinding>inflateInternal(inflater, R.layout.fragment_douyin_comment_subitem, null, false, component);
    }

    public static FragmentDouyinCommentSubitemBinding bind(@NonNull View view) {
        // Expects a view inflated from the reply row layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentDouyinCommentSubitemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view against the subitem layout id, and the cast
        // relies on that layout producing this binding type.
        return (FragmentDouyinCommentSubitemBinding)bind(component, view, R.layout.fragment_douyin_comment_subitem);
    }
}
