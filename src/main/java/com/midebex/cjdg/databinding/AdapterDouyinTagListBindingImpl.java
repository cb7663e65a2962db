/*
 * Fills an adapter_douyin_tag_list row from a TagBeanDouyin. The description and tag name go into
 * TextViews, the topic icon goes into the round image through UtileDatabinding.loadimg, and the
 * start timestamp goes into the time view through UtileDatabinding.showTime. setTag registers the
 * bean for change callbacks, and onChangeTag turns each property change into its own dirty bit.
 * executeBindings then reads and clears those bits and calls only the getters and setters whose
 * bits are set. The join and tagTag views are located but never written here.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class AdapterDouyinTagListBindingImpl extends AdapterDouyinTagListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // join and tag_tag are found by id at slots 5 and 6, and the constructor leaves their tags
        // untouched.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.join, 5);
        sViewsWithIds.put(R.id.tag_tag, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterDouyinTagListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 the icon, 2 the tag name, 3 the description, 4 the
        // time, 5 join and 6 tag_tag, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterDouyinTagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.des.setTag(null);
        this.headPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagName.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit; it is part of every mask in executeBindings, so
                // all four bound views are refreshed on the first pass.
                mDirtyFlags = 0x20L;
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
        // Only variable id 76 is accepted; any other id returns false.
        if (76 == variableId) {
            setTag((com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.TagBeanDouyin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.TagBeanDouyin Tag) {
        // Registering Tag as local field 0 routes its property callbacks through onFieldChange to
        // onChangeTag.
        updateRegistration(0, Tag);
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTag((com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.TagBeanDouyin) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTag(com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.TagBeanDouyin Tag, int fieldId) {
        // Ids 47, 110, 60 and 29 map to the topicIcon, tagName, topicDesc and beginTimestamp bits;
        // fieldId 0 repeats the whole-object bit that setTag sets. Unknown ids return false and
        // mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.TagBeanDouyin tag = mTag;
        java.lang.String tagTopicDesc = null;
        java.lang.String tagTopicIcon = null;
        // These are the defaults used when tag is null or a bit is not set: null strings and a 0
        // timestamp, which are still passed to the setters when their mask matches.
        long tagBeginTimestamp = 0;
        java.lang.String tagTagName = null;

        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x31 is Tag, beginTimestamp or full invalidate. For example, a tagName-only
                // change sets 0x4, which matches only 0x25, so only tagName is read and written.
                if ((dirtyFlags & 0x31L) != 0 && tag != null) {
                    // read tag.beginTimestamp
                    tagBeginTimestamp = tag.getBeginTimestamp();
                }
                if ((dirtyFlags & 0x23L) != 0 && tag != null) {
                    // read tag.topicIcon
                    tagTopicIcon = tag.getTopicIcon();
                }
                if ((dirtyFlags & 0x25L) != 0 && tag != null) {
                    // read tag.tagName
                    tagTagName = tag.getTagName();
                }
                if ((dirtyFlags & 0x29L) != 0 && tag != null) {
                    // read tag.topicDesc
                    tagTopicDesc = tag.getTopicDesc();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.des, tagTopicDesc);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The icon goes through UtileDatabinding.loadimg rather than a TextView setter; with a
            // null tag, loadimg receives null.
            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.loadimg(this.headPic, tagTopicIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, tagTagName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // showTime receives the raw long timestamp; with a null tag, it receives 0.
            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showTime(this.time, tagBeginTimestamp);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Tag
        flag 1 (0x2L): Tag.topicIcon
        flag 2 (0x4L): Tag.tagName
        flag 3 (0x8L): Tag.topicDesc
        flag 4 (0x10L): Tag.beginTimestamp
        flag 5 (0x20L): null
    flag mapping end*/
}
