/*
 * Shows a popup offering edit and delete actions for a TagMarkView on an image. The constructor
 * sizes the popup from the host BaseActivity, inflates the two buttons, wires them to onClick and
 * installs the content view. That order is needed because the listeners need the inflated buttons.
 * A click either focuses the tag's text field and opens the keyboard, or removes the tag view from
 * its parent, and then always closes the popup.
 */
package com.midebex.cjdg.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.displays.imagemark.TagMarkView;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.view.PictureTagLayout;
import com.midebex.cjdg.view.PictureTagView;

public class LabelWindow extends PopupWindow implements View.OnClickListener {
    private Context        context;
    private TextView       edite_btn;
    private View           contentView;
    private TextView       delete_btn;
    private TagMarkView    tagMarkView;
    /**
     * pictureTagView and pictureTagLayout are only stored and returned here. onClick acts only on
     * tagMarkView.
     */
    private PictureTagView pictureTagView;

    public void setTagMarkView(TagMarkView tagMarkView) {
        this.tagMarkView = tagMarkView;
    }

    public PictureTagView getPictureTagView() {
        return pictureTagView;
    }

    public void setPictureTagView(PictureTagView pictureTagView) {
        this.pictureTagView = pictureTagView;
    }

    private PictureTagLayout pictureTagLayout;

    public PictureTagLayout getPictureTagLayout() {
        return pictureTagLayout;
    }

    public void setPictureTagLayout(PictureTagLayout pictureTagLayout) {
        this.pictureTagLayout = pictureTagLayout;

    }

    public LabelWindow(Context context) {
        this.context = context;
        initPopWindow(context);
        initView(context);
        initListener();
        setContentView(contentView);
    }

    /**
     * The size is 30% of the activity's Width by 10% of its Hight. For a null context, or one that
     * is not a BaseActivity, no size is set here.
     */
    private void initPopWindow(Context context) {

        if (context == null) {
            return;
        }

        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            int hight = activity.Hight;
            int width = activity.Width;
            setWidth((int) (width * 0.3));
            setHeight((int) (hight * 0.1));

        }

    }

    private void initListener() {

        edite_btn.setOnClickListener(this);
        delete_btn.setOnClickListener(this);
    }

    private void initView(Context context) {
        contentView =
                LayoutInflater.from(context).inflate(R.layout.widget_label_window, null);
        edite_btn = (TextView) contentView.findViewById(R.id.edite_btn);
        delete_btn = (TextView) contentView.findViewById(R.id.delete_btn);

        // A non-null background together with outside touch lets a tap outside the popup close it.
        // Being focusable lets the popup take input focus.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);

        setOutsideTouchable(true);

    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edite_btn) {
            // When no TagMarkView was set, the tag is left alone and the popup still dismisses.
            if (tagMarkView != null) {
                EditText tagInfo = (EditText) tagMarkView.findViewById(R.id.tag_info_edit);
                tagInfo.requestFocus();
                CommonUtils.openKeybord(tagInfo);
            }
        } else if (id == R.id.delete_btn) {
            // The tag is removed only while it is attached to a parent.
            if (tagMarkView != null && tagMarkView.getParent() != null) {
                ((ViewGroup) tagMarkView.getParent()).removeView(tagMarkView);
            }
        }
        dismiss();
    }
}
