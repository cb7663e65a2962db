/*
 * Binds one ListBean onto a user row and sends clicks on the head image, with the bean's user id,
 * to DataBindUtil.turnDouyinUserInfo. The constructor maps 5 tagged views, builds a click callback
 * with source id 1 that calls back into _internalCallbackOnClick, and sets dirty bit 0x2, while
 * setData sets bit 0x1. executeBindings applies the click listener and the corner radius only when
 * bit 0x2 is set, and re-reads the bean's text, image and colour when either bit is set. The bean
 * is not observed, so only a new setData call refreshes the row.
 */
package com.midebex.cjdg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdadpterFocusUserBindingImpl extends AdadpterFocusUserBinding implements com.midebex.cjdg.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are listed by id: all five slots, 0 to 4, are filled by mapBindings from the
        // views that carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public AdadpterFocusUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdadpterFocusUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.midebex.cjdg.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.headView.setTag(null);
        this.ivFocus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.midebex.cjdg.generated.callback.OnClickListener(this, 1);
        // The callback is built before this call, so the first binding pass installs a non-null
        // listener on headView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, and both the 0x2 and 0x3 tests match it, so the first pass
                // installs the listener and corner radius and also binds the data.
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
        // Id 61 is data; other ids return false, and a value of the wrong type fails on the cast.
        if (61 == variableId) {
            setData((com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInFocusListInfo.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInFocusListInfo.ListBean Data) {
        // Setting only 0x1 leaves the one-time listener and radius alone; the next pass updates
        // text, image and colour.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHeadPic = null;
        java.lang.String dataInfo = null;
        java.lang.String dataFocusText = null;
        java.lang.String dataUserName = null;
        int dataFocusColor = 0;
        // Read once so the whole pass binds one bean; with null data the strings stay null and the
        // colour stays 0, and these values are still passed to the setters below.
        com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInFocusListInfo.ListBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.headPic
                    dataHeadPic = data.getHeadPic();
                    // read data.info
                    dataInfo = data.getInfo();
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.focusColor()
                    dataFocusColor = data.focusColor();
                    // read data.setFocusText()
                    dataFocusText = data.setFocusText();
                }
        }
        // Runs only after a full invalidation; the radius is 3 dp converted to pixels by
        // UtileUse.dip2px.
        if ((dirtyFlags & 0x2L) != 0) {

            this.headView.setOnClickListener(mCallback9);
            com.midebex.cjdg.util.DataBindUtil.setBackGrounRaid(this.ivFocus, com.midebex.cjdg.util.UtileUse.dip2px(3.0F));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.midebex.cjdg.lecturercenter.douyin.addmain.UtileDatabinding.showHeadImg(this.headView, dataHeadPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivFocus, dataFocusText);
            com.midebex.cjdg.util.DataBindUtil.setBackGrounColor(this.ivFocus, dataFocusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, dataInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.midebex.cjdg.lecturercenter.douyin.addmain.DouYInFocusListInfo.ListBean data = mData;



        // Reads mData at click time rather than the value from the last binding pass, so a click
        // after setData uses the new bean; sourceId is not checked because callback 1 is the only
        // one.
        dataJavaLangObjectNull = ((data) != (null));
        // With no bean set, the click does nothing.
        if (dataJavaLangObjectNull) {




            // Passes the clicked view and the bean's user id to DataBindUtil.
            com.midebex.cjdg.util.DataBindUtil.turnDouyinUserInfo(callbackArg_0, data.getUserId());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
