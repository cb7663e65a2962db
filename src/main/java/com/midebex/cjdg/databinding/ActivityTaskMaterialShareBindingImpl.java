/*
 * Binds a task's details and a title string onto a task-material sharing screen. The constructor
 * fills 26 view slots from one walk of the layout, clears their tags and calls invalidateAll, so
 * the first pass binds everything. setInfo and setTitles store a value, set a dirty bit and
 * request a rebind: 0x1 is info, 0x2 is titles and 0x4 is everything. executeBindings later takes
 * and clears those bits under the object's lock and updates only the views tied to them. Changes
 * inside an InfoTask are not observed, so only a new setInfo call refreshes the screen.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midebex.cjdg.R;

public class ActivityTaskMaterialShareBindingImpl extends ActivityTaskMaterialShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expressions, placed in slots 9 to 25; slots 0
        // to 8 are the remaining entries of the 26-slot array the constructor requests.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_views, 9);
        // This slot is looked up by the title id from the cn.jzvd R class rather than from this
        // app's R.
        sViewsWithIds.put(cn.jzvd.R.id.title, 10);
        sViewsWithIds.put(R.id.con1, 11);
        sViewsWithIds.put(R.id.ic_history, 12);
        sViewsWithIds.put(R.id.tv_center, 13);
        sViewsWithIds.put(R.id.con3, 14);
        sViewsWithIds.put(R.id.con2, 15);
        sViewsWithIds.put(R.id.tv_one_key_save, 16);
        sViewsWithIds.put(R.id.con4, 17);
        sViewsWithIds.put(R.id.go_to_share, 18);
        sViewsWithIds.put(R.id.con_no_content, 19);
        sViewsWithIds.put(R.id.no_content_icon, 20);
        sViewsWithIds.put(R.id.tv_no_content, 21);
        sViewsWithIds.put(R.id.wr_share_icon, 22);
        sViewsWithIds.put(R.id.tv_share_num, 23);
        sViewsWithIds.put(R.id.right_arrow, 24);
        sViewsWithIds.put(R.id.group_share_people, 25);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityTaskMaterialShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 26-entry array; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityTaskMaterialShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers, which is why
        // onFieldChange never reacts to anything.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (com.midebex.cjdg.view.IconTextView) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (com.midebex.cjdg.view.IconTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (skin.support.widget.SkinCompatToolbar) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (cn.jzvd.JZVideoPlayerStandard) bindings[8]
            , (com.midebex.cjdg.view.recyclerview.WrapRecyclerView) bindings[7]
            , (com.midebex.cjdg.view.recyclerview.WrapRecyclerView) bindings[22]
            );
        // Slot 1 has no public reference in the base class, so it is kept here; executeBindings
        // writes the titles string into it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tag drops the marker mapBindings used to locate this bound view.
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvMaterialContentContent.setTag(null);
        this.tvMaterialContentTitle.setTag(null);
        this.tvMaterialTitle.setTag(null);
        this.tvStartTime.setTag(null);
        this.videoView.setTag(null);
        this.wrMaterialPic.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every text and visibility, not only the fields set
        // later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 matches both the 0x5 and 0x6 tests in
                // executeBindings and so covers any pending 0x1 or 0x2 bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; any non-zero value means executeBindings
        // still has work to do.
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
        // Id 77 goes to setInfo and 108 to setTitles; any other id returns false, and a value of
        // the wrong type throws ClassCastException on the cast.
        if (77 == variableId) {
            setInfo((com.midebex.cjdg.info.InfoTask) variable);
        }
        else if (108 == variableId) {
            setTitles((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.midebex.cjdg.info.InfoTask Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setTitles(@Nullable java.lang.String Titles) {
        this.mTitles = Titles;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // leaves a bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMInfoEndTiemString = null;
        int mInfoShareType = 0;
        java.lang.String mInfoStartTimeString = null;
        // Both variables are read into locals once, so the whole pass binds from the same values
        // even if a setter runs meanwhile.
        com.midebex.cjdg.info.InfoTask mInfo = this.mInfo;
        java.lang.String mTitles = this.mTitles;
        java.lang.String mInfoGameTaskDesc = null;
        boolean mInfoShareTypeEq5 = false;
        java.lang.String mInfoTaskTitle = null;
        boolean mInfoShareTypeEq4 = false;

        int booleanInttvStartTimeAndroidxDatabindingViewDataBindingSafeUnboxMInfoStartTimeStringTvStartTimeSetVisibilityVISIBLEInvisible = 0;
        int booleanInttvPicturesAndroidxDatabindingViewDataBindingSafeUnboxMInfoShareTypeEq4TvPicturesSetVisibilityVISIBLEInvisibl = 0;

        // Runs when info changed or everything is invalid; with mInfo null the strings stay null
        // and mInfoShareType stays 0, so both equality tests are false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (mInfo != null) {
                    // read mInfo.startTimeString
                    mInfoStartTimeString = mInfo.getStartTimeString();
                    // read mInfo.gameTaskDesc
                    mInfoGameTaskDesc = mInfo.getGameTaskDesc();
                    // read mInfo.taskTitle
                    mInfoTaskTitle = mInfo.getTaskTitle();
                    // read mInfo.shareType
                    mInfoShareType = mInfo.getShareType();
                    // read mInfo.endTiemString
                    androidxDatabindingViewDataBindingSafeUnboxMInfoEndTiemString = mInfo.getEndTiemString();
                }


                // read mInfo.shareType == 5
                mInfoShareTypeEq5 = (mInfoShareType) == (5);
                // read mInfo.shareType == 4
                mInfoShareTypeEq4 = (mInfoShareType) == (4);
            // Adds 0x40 for shareType 5 and 0x20 otherwise to the local copy of the flags only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x5L) != 0) {
                if(mInfoShareTypeEq5) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(mInfoShareTypeEq4) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read mInfo.shareType == 5 ? View.VISIBLE : View.GONE
                booleanInttvStartTimeAndroidxDatabindingViewDataBindingSafeUnboxMInfoStartTimeStringTvStartTimeSetVisibilityVISIBLEInvisible = ((mInfoShareTypeEq5) ? (android.view.View.VISIBLE) : (8));
                // read mInfo.shareType == 4 ? View.VISIBLE : View.GONE
                booleanInttvPicturesAndroidxDatabindingViewDataBindingSafeUnboxMInfoShareTypeEq4TvPicturesSetVisibilityVISIBLEInvisibl = ((mInfoShareTypeEq4) ? (android.view.View.VISIBLE) : (8));
        }
        // Titles are bound on their own test, so setTitles alone does not re-read the InfoTask
        // getters.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mTitles);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, androidxDatabindingViewDataBindingSafeUnboxMInfoEndTiemString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterialContentContent, mInfoGameTaskDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterialContentTitle, mInfoTaskTitle);
            // The task title fills both the screen title and the content title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaterialTitle, mInfoTaskTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, mInfoStartTimeString);
            // Example: shareType 5 makes videoView VISIBLE and wrMaterialPic GONE (8); shareType 4
            // does the reverse; any other value, including 0 from a null mInfo, hides both.
            this.videoView.setVisibility(booleanInttvStartTimeAndroidxDatabindingViewDataBindingSafeUnboxMInfoStartTimeStringTvStartTimeSetVisibilityVISIBLEInvisible);
            this.wrMaterialPic.setVisibility(booleanInttvPicturesAndroidxDatabindingViewDataBindingSafeUnboxMInfoShareTypeEq4TvPicturesSetVisibilityVISIBLEInvisibl);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
