/*
 * Shows a centered, non-cancelable notice with a refusal reason and, once confirmed, dismisses and
 * starts a TaskUpdateUserRead for the apply id. setApplyId and setRefuseReason must be called
 * before the dialog is first shown, because onCreate, which runs at that point, builds the view
 * and reads the reason just once. Views are bound in initView, the window is sized, and viewSize
 * then fills in the content and wires the confirm button.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.lecturercenter.TaskUpdateUserRead;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ViewUtile;

public class LectureApplyRefuse  extends Dialog {


	private Context context;

	private TextView refuse_title;
	private TextView reason_info;
	private TextView no_reason;
	private TextView sure;

	private String applyId;
	private String refuseReason;

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}

	public LectureApplyRefuse(Context context) {
		this(context, R.style.phone_dialog);
		this.context = context;
	}

	public LectureApplyRefuse(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	private void initDialogSize(Context context) {
		Window window = getWindow();
		WindowManager.LayoutParams dialogLayoutParams = window.getAttributes();
		// On a 1080x1920 screen this gives height (int)(1920*0.51)=979 and width
		// (int)(1080*0.78)=842. The casts require an Activity context; with cancelable off, the
		// back key does not close the dialog, leaving the confirm button as the way out.
		dialogLayoutParams.height = (int) (CommonUtils.getHeightPixels((Activity) context) * 0.51);
		dialogLayoutParams.width = (int) (CommonUtils.getWidthPixels((Activity) context) * 0.78);
		dialogLayoutParams.gravity = Gravity.CENTER;
		window.setAttributes(dialogLayoutParams);
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(initView());
		initDialogSize(context);
		viewSize();
	}

	private View initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_lecture_apply_refuse, null);
		refuse_title = (TextView) view.findViewById(R.id.refuse_title);
		reason_info = (TextView) view.findViewById(R.id.reason_info);
		no_reason = (TextView) view.findViewById(R.id.no_reason);
		sure = (TextView) view.findViewById(R.id.sure);
		return view;
	}


	private void viewSize(){

		if(refuse_title ==null) return;
		// Posting defers the measure until after layout, when refuse_title has a width; the reason
		// text is then made 20dp wider than the title.
		reason_info.post(new Runnable() {
			@Override
			public void run() {
				int width = refuse_title.getWidth();
				int i =  ViewUtile.dp2px(20.0F, context);
				reason_info.setWidth(width+i);
			}
		});

		// A null or empty reason swaps in the no_reason placeholder.
		if(TextUtils.isEmpty(refuseReason)) {
			reason_info.setVisibility(View.GONE);
			no_reason.setVisibility(View.VISIBLE);
		}else{
			reason_info.setVisibility(View.VISIBLE);
			reason_info.setText(refuseReason);
			no_reason.setVisibility(View.GONE);
		}
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
                updateRead();
			}
		});
	}

    private void updateRead(){
        // No task starts when applyId is null or empty.
        if(!TextUtils.isEmpty(applyId)) {
            TaskUpdateUserRead task = new TaskUpdateUserRead();
            task.setApplyId(applyId);
            task.startTaskPool();
        }
    }

}
