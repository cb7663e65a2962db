/*
 * Confirmation dialog that posts its FeedBackType on the default EventBus when ok is pressed, and
 * dismisses on any click.
 */
package com.midebex.cjdg.view.dialog;

import android.content.Context;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.display.TaskFeedBack;

import io.rong.eventbus.EventBus;

public class LabelCommitDialog extends CallPhoneDialog {
    private Context context;
    private TaskFeedBack.FeedBackType feedBackType;

    public LabelCommitDialog(Context context, TaskFeedBack.FeedBackType feedBackType) {
        super(context);
        this.context = context;
        this.feedBackType = feedBackType;
    }

    public void setCommitType(TaskFeedBack.FeedBackType feedBackType) {
        this.feedBackType = feedBackType;
    }

    public void onClick(View v) {
        int key = v.getId();
        switch (key) {
            case R.id.bt_s_ok://提交反馈
                // Subscribers receive the value given to the constructor or to the latest
                // setCommitType call.
                EventBus.getDefault().post(feedBackType);
                break;
        }
        dismiss();
    }
}
