/*
 * Dialog offering a good or bad description choice for a label. The caller sets a listener and a
 * LabelModel before the user clicks; onClick hands the model, the ADDLABEL status and the matching
 * DescribeType to the listener and then dismisses. The constructor inflates the layout and sets it
 * as content; onCreate sizes the window and sets the same view again.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.display.ActivityBoothDisplay;
import com.midebex.cjdg.label.LabelModel;
import com.midebex.cjdg.util.CommonUtils;

public class DisplayDescribeTypeDialog extends Dialog implements View.OnClickListener {
    private LinearLayout ok_describe, bad_describe;
    private DescribeTypeListener describeTypeListener;
    private Context context;
    private View contentView;
    private LabelModel labelModel;

    /**
     * Passed back with each callback so one listener can tell the two choices apart.
     */
    public enum DescribeType {
        GOODDESCRIBE, BADDESCRIBE
    }

    public void setDescribeTypeListener(DescribeTypeListener describeTypeListener) {
        this.describeTypeListener = describeTypeListener;
    }

    public interface DescribeTypeListener {
        void okDescribeCallback(LabelModel model, ActivityBoothDisplay.LabelStatus status, DescribeType describeType);

        void badDescribeCallback(LabelModel model, ActivityBoothDisplay.LabelStatus status, DescribeType describeType);
    }

    /**
     * Must be set before a click; otherwise the callbacks receive null.
     */
    public void setLabelModel(LabelModel labelModel) {
        this.labelModel = labelModel;
    }

    public DisplayDescribeTypeDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initPopWindow(context);
        initListener();
        initContentView();

    }

    private void initContentView() {
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }

    private void initPopWindow(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_pop_display_describe_type, null);
        ok_describe = (LinearLayout) contentView.findViewById(R.id.ok_describe);
        bad_describe = (LinearLayout) contentView.findViewById(R.id.bad_describe);
    }

    private void initListener() {
        ok_describe.setOnClickListener(this);
        bad_describe.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPopWindowSize(context);
        initContentView();
    }

    private void initPopWindowSize(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Context must be an Activity for the cast; if CommonUtils reports 1080 x 1920, the window
        // is 540 x 384, centred and offset 20 px on x.
        lp.height = (int) (CommonUtils.getHeightPixels((Activity) context) * 0.2);
        lp.width = (int) (CommonUtils.getWidthPixels((Activity) context) * 0.5);
        lp.gravity = Gravity.CENTER;
        lp.x = 20;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // With no listener a click does nothing and the dialog stays open; with one, dismiss runs
        // after any click, even an unmatched id.
        if (describeTypeListener != null) {
            int i = v.getId();
            switch (i) {
                case R.id.ok_describe:
                    // Both choices report ADDLABEL; only the method called and the DescribeType
                    // differ.
                    describeTypeListener.okDescribeCallback(labelModel, ActivityBoothDisplay.LabelStatus.ADDLABEL, DescribeType.GOODDESCRIBE);
                    break;
                case R.id.bad_describe:
                    describeTypeListener.badDescribeCallback(labelModel, ActivityBoothDisplay.LabelStatus.ADDLABEL, DescribeType.BADDESCRIBE);
                    break;
            }
            dismiss();
        }
    }
}
