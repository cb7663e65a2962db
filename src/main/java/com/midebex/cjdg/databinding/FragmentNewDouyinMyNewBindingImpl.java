/*
 * Pushes a titles string and a LectureUserInfoBean into one fragment layout: the head picture,
 * name, description, follow button and toolbar title. Setters and bean change callbacks only raise
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, then updates only the views whose mask matches. The bits are 0x1 for the
 * whole bean, 0x2 for titles, 0x4 for head picture, 0x8 for name, 0x10 for description and 0x20
 * for a full refresh. The bean is observed through local field slot 0, so its property changes
 * arrive through onFieldChange.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class FragmentNewDouyinMyNewBindingImpl extends FragmentNewDouyinMyNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 7 to 17 are found by id, while
     * slots 0 to 6 hold the root and the views that expressions write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.no_content_view, 7);
        sViewsWithIds.put(R.id.loading_views, 8);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.edit_onself_info, 12);
        sViewsWithIds.put(R.id.recycler_focus, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.tablayout, 15);
        sViewsWithIds.put(R.id.padding_bottom, 16);
        sViewsWithIds.put(R.id.viewpager, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNewDouyinMyNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 18 slots, which is one more than the highest index, 17,
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNewDouyinMyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local field slots; slot 0 is the LectureUserInfoBean
        // registered in setData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.midebex.cjdg.view.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            , (com.midebex.cjdg.view.recyclerview.WrapRecyclerView) bindings[13]
            , (com.midebex.cjdg.widget.VpSwipeRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (skin.support.widget.SkinCompatToolbar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Tags on the views that expressions write to are cleared after mapping; setRootTag then
        // tags the root with this binding.
        this.headPic.setTag(null);
        this.ivFocus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvInputOnself.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass can write to all of
        // them, including the corner radius that no later change refreshes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of ORing them. 0x20 alone matches every mask in
                // executeBindings, so every bound view is rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 108 goes to setTitles and id 61 to setData. Any other id returns false and changes
        // nothing; a wrong object type for a known id throws ClassCastException at the cast.
        if (108 == variableId) {
            setTitles((String) variable);
        }
        else if (61 == variableId) {
            setData((com.midebex.cjdg.info.LectureUserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitles(@Nullable String Titles) {
        this.mTitles = Titles;
        synchronized(this) {
            // Raises only 0x2. On the next pass 0x2 & 0x3d is 0, so every bean getter is skipped
            // and only toolbarTitle is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public void setData(@Nullable com.midebex.cjdg.info.LectureUserInfoBean Data) {
        // Moves the slot 0 registration to the new bean before storing it, so events from the old
        // bean stop reaching onFieldChange. Bit 0x1 is in every bean mask, so all bean views are
        // rewritten; with a null bean they get null text and color 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists. A true result from onChangeData lets the base class schedule
                // a rebind.
                return onChangeData((com.midebex.cjdg.info.LectureUserInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.midebex.cjdg.info.LectureUserInfoBean Data, int fieldId) {
        // fieldId 0 means the whole bean changed, so it raises 0x1, which redoes every bean read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            // head picture
            synchronized(this) {
                    // 0x4 is matched only by mask 0x25 among the view writes, so only headPic is
                    // reloaded.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // lecturer name
            synchronized(this) {
                    // 0x8 is matched only by mask 0x29, so only tvName is rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) {
            // lecturer description
            synchronized(this) {
                    // 0x10 is matched only by mask 0x31, so only tvInputOnself is rewritten.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property raises no bit and returns false. focusColor and setFocusText are
        // therefore refreshed only through 0x1 or 0x20.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter on another thread during
            // the writes below raises bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titles = null;
        com.midebex.cjdg.info.LectureUserInfoBean data = null;
        java.lang.String dataHeadPic = null;
        java.lang.String dataLecturerName = null;
        java.lang.String dataSetFocusText = null;
        java.lang.String dataLecturerDes = null;
        // When the bean is null these defaults stay as they are, and the view writes below still
        // run with them whenever their mask matches.
        int dataFocusColor = 0;

        titles = mTitles;
        data = mData;

        // The outer check skips all bean reads when only 0x2 is set. Each inner mask combines one
        // property bit with 0x1 and 0x20.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x31L) != 0 && data != null) {
                    // read data.lecturerDes
                    dataLecturerDes = data.getLecturerDes();
                }
                if ((dirtyFlags & 0x25L) != 0 && data != null) {
                    // read data.headPic
                    dataHeadPic = data.getHeadPic();
                }
                // These two values have no property bit of their own.
                if ((dirtyFlags & 0x21L) != 0 && data != null) {
                    // read data.focusColor()
                    dataFocusColor = data.focusColor();
                    // read data.setFocusText()
                    dataSetFocusText = data.setFocusText();
                }
                if ((dirtyFlags & 0x29L) != 0 && data != null) {
                    // read data.lecturerName
                    dataLecturerName = data.getLecturerName();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headPic, dataHeadPic);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivFocus, dataSetFocusText);
            com.midebex.cjdg.util.DataBindUtil.setBackGrounColor(this.ivFocus, dataFocusColor);
        }
        // The 3dp corner radius depends on no variable, so it is applied only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            com.midebex.cjdg.util.DataBindUtil.setBackGrounRaid(this.ivFocus, com.midebex.cjdg.util.UtileUse.dip2px(3.0F));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, titles);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputOnself, dataLecturerDes);
        }
        // Example: an event for fieldId 69 leaves dirtyFlags at 0x8. Only the 0x3d and 0x29 checks
        // pass, so getLecturerName alone is read and tvName alone is set.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataLecturerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
