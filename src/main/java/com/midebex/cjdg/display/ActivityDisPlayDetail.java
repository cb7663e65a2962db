/*
 * Shows one feedback from the "feedback" extra and lets the user judge it and submit it again.
 * setContent builds the views in code. initView fills them from the feedback and registers this
 * activity as the click listener. picUrl holds the picture currently shown. The edit button sends
 * picUrl to ActivityPhotoSortr, and a result that carries needRplaceImg swaps in the returned
 * picture. Submit starts TaskUpdateFeedback with the checkbox state, the amendments text and
 * picUrl. submitBack takes the outcome and closes the screen with RESULT_OK on success.
 */
package com.midebex.cjdg.display;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.display.edit.ActivityPhotoSortr;
import com.midebex.cjdg.info.FeedbackDetail;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

/**
 * The detail of one display feedback (extra "feedback", a FeedbackDetail): its picture, item and
 * amendments. The guide marks it qualified or not, writes the amendments, may edit the picture
 * (ActivityPhotoSortr hands it back with result 20, "needRplaceImg" and "pic_url") and submits it
 * through TaskUpdateFeedback.
 */
public class ActivityDisPlayDetail extends BaseActivity {

	/**
	 * Used both as the request code for the editor and as the result code that onActivityResult
	 * expects back from it.
	 */
	private static final int EDIT_IMG = 20;

	private FeedbackDetail feedback;
	/**
	 * The picture shown and sent on submit; it is replaced when the editor returns a new one.
	 */
	private String picUrl;
	private ImageView display_img;
	private CheckBox qualified;
	private EditText amendments;
	private Button edit_img;
	private Button submit;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		display_img = new ImageView(this);
		// Full width, fixed height of 600 px.
		root.addView(display_img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
		edit_img = new Button(this);
		edit_img.setText(R.string.text_img_edit);
		root.addView(edit_img);
		TextView param_name = new TextView(this);
		// param_name is found again by this id in initView, unlike the other views, which are kept
		// in fields.
		param_name.setId(R.id.param_name);
		root.addView(param_name);
		qualified = new CheckBox(this);
		qualified.setText(R.string.qualified);
		root.addView(qualified);
		amendments = new EditText(this);
		root.addView(amendments);
		submit = new Button(this);
		submit.setText(R.string.submit);
		root.addView(submit);
		setContentView(root);
	}

	@Override
	public void initView() {
		// A missing extra leaves feedback null: the views stay empty and submit does nothing.
		feedback = (FeedbackDetail) getIntent().getSerializableExtra("feedback");
		if (feedback != null) {
			setTitle(feedback.getTaskName());
			((TextView) findViewById(R.id.param_name)).setText(feedback.getParamName());
			// Only a flag of 1 checks the box; submit writes back 1 or 0 only.
			qualified.setChecked(feedback.getUsFlag() == 1);
			amendments.setText(feedback.getAmendMents());
			showPic(feedback.getImag());
		}
		edit_img.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	private void showPic(String url) {
		picUrl = url;
		// An empty or null url skips loading, and picUrl stays empty, which also makes the edit
		// button do nothing.
		if (!TextUtils.isEmpty(url)) {
			BitmapManager.loadPic(this, url, display_img);
		}
	}

	@Override
	public void onClick(View v) {
		// Without a picture the edit button has no effect.
		if (v == edit_img && !TextUtils.isEmpty(picUrl)) {
			Intent intent = new Intent(this, ActivityPhotoSortr.class);
			intent.putExtra("img_url", picUrl);
			startActivityForResult(intent, EDIT_IMG);
		} else if (v == submit && feedback != null) {
			// Sends the current checkbox and text rather than the stored values, plus picUrl,
			// which may be the edited picture; "0" is passed as is.
			new TaskUpdateFeedback(feedback.getSysDetailId(), qualified.isChecked() ? 1 : 0,
					amendments.getText().toString(), picUrl, feedback.getSysUserId(), "0",
					feedback.getTaskId(), this).execute();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Tests resultCode, not requestCode, against EDIT_IMG, so the editor must finish with
		// result 20. Without needRplaceImg the old picture stays.
		if (resultCode == EDIT_IMG && data != null && data.getBooleanExtra("needRplaceImg", false)) {
			showPic(data.getStringExtra("pic_url"));
		}
	}

	public void submitBack(Boolean result) {
		// null counts as failure; only true closes the screen.
		if (result != null && result) {
			ToastUtil.toast(this, R.string.submit_success);
			// RESULT_OK reaches a caller that started this screen for a result.
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.toast(this, R.string.submit_failed);
		}
	}
}
