/*
 * Keeps the views of the fragment_new_douyin_my layout in sync with a LectureUserInfoBean. setData
 * registers the bean in observable slot 0, sets dirty bit 0x1 and requests a rebind. Later
 * property changes on the bean arrive through onFieldChange and onChangeData, each of which sets
 * one narrower bit. executeBindings takes and clears mDirtyFlags under the instance lock, calls
 * only the bean getters whose masks match, and pushes the results into the head image, focus
 * label, description field and name. invalidateAll sets only bit 0x20, which every mask includes,
 * so a full pass also applies the fixed corner radius.
 */
package com.midebex.cjdg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureUserInfoBean;

public class FragmentNewDouyinMyBindingImpl extends FragmentNewDouyinMyBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 5 are not listed because mapBindings finds those views by tag. They are, in
        // order, the root RelativeLayout, the CoordinatorLayout, headPic, tvName, ivFocus and
        // tvInputOnself, matching the casts in the constructor.
        sViewsWithIds.put(R.id.no_content_view, 6);
        sViewsWithIds.put(R.id.loading_views, 7);
        sViewsWithIds.put(R.id.title_lay, 8);
        // This id is taken from the cn.jzvd R class, not the app's R.
        sViewsWithIds.put(cn.jzvd.R.id.title, 9);
        sViewsWithIds.put(R.id.swip_refresh, 10);
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.view1, 12);
        sViewsWithIds.put(R.id.edit_onself_info, 13);
        sViewsWithIds.put(R.id.recycler_focus, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.tablayout, 16);
        sViewsWithIds.put(R.id.viewpager, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;

    public FragmentNewDouyinMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNewDouyinMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which setData uses for the
        // bean.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.midebex.cjdg.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (com.midebex.cjdg.view.recyclerview.WrapRecyclerView) bindings[14]
            , (com.midebex.cjdg.widget.VpSwipeRefreshLayout) bindings[10]
            , (com.midebex.cjdg.view.MyNightTabLayout) bindings[16]
            , (skin.support.widget.SkinCompatToolbar) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Clears the tags that mapBindings used to find these tagged views, now that their slots
        // are filled.
        this.headPic.setTag(null);
        this.ivFocus.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.rootCoordinatorLayout.setTag(null);
        this.tvInputOnself.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just 0x20 before the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 61 is the same id that setData passes to notifyPropertyChanged. Any id other than 108 or
        // 61 returns false, so the caller knows the variable was not taken.
        if (108 == variableId) {
            setTitles((String) variable);
        }
        else if (61 == variableId) {
            setData((LectureUserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitles(@Nullable String Titles) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads mTitles.
        this.mTitles = Titles;
    }
    public void setData(@Nullable LectureUserInfoBean Data) {
        // Moves observable slot 0 to the new bean, so the bean's own property changes reach
        // onFieldChange.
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
                return onChangeData((LectureUserInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LectureUserInfoBean Data, int fieldId) {
        // fieldId 0 means the whole bean changed, so bit 0x1 reruns every data block. The ids 111,
        // 69 and 100 set the headPic, lecturerName and lecturerDes bits from the flag mapping. For
        // example, a headPic change sets 0x4: 0x4 & 0x25 is nonzero, so showHeadImg runs again,
        // while 0x4 & 0x21 is 0, so the focus label is left alone.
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
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When data is null, these defaults are what the matching setters receive: null text and
        // color 0.
        java.lang.String dataLecturerDes = null;
        java.lang.String dataHeadPic = null;
        java.lang.String dataSetFocusText = null;
        int dataFocusColor = 0;
        com.midebex.cjdg.info.LectureUserInfoBean data = mData;
        java.lang.String dataLecturerName = null;

        // 0x3d is the union of bits 0x1, 0x4, 0x8, 0x10 and 0x20; when none of them is set, no
        // getter is called.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.lecturerDes
                        dataLecturerDes = data.getLecturerDes();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (data != null) {
                        // read data.headPic
                        dataHeadPic = data.getHeadPic();
                    }
            }
            // Focus color and text have no property bit of their own. They are reread only for a
            // new bean (0x1) or a full invalidate (0x20).
            if ((dirtyFlags & 0x21L) != 0) {

                    if (data != null) {
                        // read data.focusColor()
                        dataFocusColor = data.focusColor();
                        // read data.setFocusText()
                        dataSetFocusText = data.setFocusText();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (data != null) {
                        // read data.lecturerName
                        dataLecturerName = data.getLecturerName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // Each apply block uses the same mask as its read block, so a view is written only
            // when its value was just read.
            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headPic, dataHeadPic);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivFocus, dataSetFocusText);
            com.midebex.cjdg.util.DataBindUtil.setBackGrounColor(this.ivFocus, dataFocusColor);
        }
        // Only invalidateAll sets 0x20, so the corner radius (3 dp converted to pixels) is applied
        // at construction and on explicit invalidation, not on data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.midebex.cjdg.util.DataBindUtil.setBackGrounRaid(this.ivFocus, com.midebex.cjdg.util.UtileUse.dip2px(3.0F));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputOnself, dataLecturerDes);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataLecturerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 2 (0x4L): data.headPic
        flag 3 (0x8L): data.lecturerName
        flag 4 (0x10L): data.lecturerDes
        flag 5 (0x20L): null
    flag mapping end*/
}
