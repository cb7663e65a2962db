/*
 * A RelativeLayout built wholly in code that shows a full-size picture with an optional centred
 * play badge, a top bar for a graded comment that starts hidden, and a bottom strip with an area
 * name, a person name and a page counter. Each constructor generates the child ids first and then
 * adds the image, the top bar and the bottom strip in that order. The grade setters choose an
 * icon, a default text and a hint from scoreType and beatppv, and pass the text to the listener
 * unless the isTopViewShow flag is set. On the last page, touches on the image are turned into
 * back, tap or previous-page actions on the GestureViewpager passed to setGestureDataConfig.
 */
package com.midebex.cjdg.displays;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.GestureViewpager;

/**
 * The view is its own TextWatcher for feedbackEdit, its own touch listener for feedbackImg, and
 * its own click listener for both feedbackImg and feedbackButton.
 */
public class DisplaysWorkbenchView extends RelativeLayout implements TextWatcher, View.OnTouchListener, View.OnClickListener {

	private RelativeLayout	feedbackTopView;
	private ImageView		feedbackImg;
	private TextView		videoImgFlag;
	private EditText		feedbackEdit;
	private TextView		feedbackIcon;
	private TextView		feedbackButton;
	private TextView		feedbackArea;
	private TextView		feedbackPerson;
	private TextView		feedbackNum;

	/**
	 * X positions in pixels of the last ACTION_DOWN and ACTION_UP on the image; onTouch compares
	 * them to classify the gesture.
	 */
	private int				startX, endX;
	/**
	 * Page index and page count from setGestureDataConfig; mposition == msize - 1 marks the last
	 * page, which is the only page where onTouch is attached.
	 */
	private int				mposition, msize;

	/**
	 * These ids are generated per instance so that the RIGHT_OF and BELOW rules can refer to
	 * sibling views; they must be set before any layout is built.
	 */
	private int				ID_feedbackIcon;
	private int				ID_feedbackEdit;
	private int				ID_feedbackArea;
	private int				ID_feedbackTextView;
	private TextView		feedbackTextView;
	/**
	 * When true, setFeedbackWords and afterTextChanged do not call onEditInfoCallback; it starts
	 * false.
	 */
	private boolean			isTopViewShow	= false;

	private GestureViewpager			mGestrepager;
	private Context							context;
	private OnWorkbenchViewListener			onWorkbenchViewListener;

	/**
	 * Returns the live EditText itself, so changes a caller makes to it show in this view.
	 */
	public EditText getTopViewEdit() {
		return feedbackEdit;
	}

	public DisplaysWorkbenchView(Context context) {
		super(context);
		this.context = context;
		// initViewID has to come before initView, because the layout rules inside initView read
		// the generated ids.
		initViewID();
		initView(context);
	}

	public DisplaysWorkbenchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViewID();
		initView(context);
	}

	public DisplaysWorkbenchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initViewID();
		initView(context);
	}

	/**
	 * Only sets the flag that suppresses text callbacks; the bar's visibility is changed only by
	 * showTopView.
	 */
	public void setTouchTopViewShow(boolean isTopViewShow) {
		this.isTopViewShow = isTopViewShow;
	}

	public void setOnWorkbenchViewListener(OnWorkbenchViewListener onWorkbenchViewListener) {
		this.onWorkbenchViewListener = onWorkbenchViewListener;
	}

	private void initView(Context context) {
		// Adding the image first puts it lowest in drawing order, so the top bar and the bottom
		// strip are drawn over the picture.
		initImg(context);
		setTopFeedbackView(context);
		initBottomView(context);
	}

	private void initViewID() {
		ID_feedbackIcon = ViewUtile.generateViewId();
		ID_feedbackEdit = ViewUtile.generateViewId();
		ID_feedbackArea = ViewUtile.generateViewId();
		ID_feedbackTextView = ViewUtile.generateViewId();
	}

	private void setTopFeedbackView(Context context) {// 顶部点评布局

		// The bar is 50dp high and 11dp below the top edge, and stays GONE until showTopView(true)
		// is called.
		feedbackTopView = new RelativeLayout(context);
		feedbackTopView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_displays_workbeach_feedback));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewUtile.dp2px(50, context));
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.topMargin = ViewUtile.dp2px(11, context);
		feedbackTopView.setLayoutParams(params);
		feedbackTopView.setVisibility(GONE);
		addView(feedbackTopView);

		feedbackIcon = new TextView(context);
		feedbackIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.guide_feedback_excellent_select));
		feedbackIcon.setId(ID_feedbackIcon);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewUtile.dp2px(40, context), ViewUtile.dp2px(40, context));
		// The left margin is 7dp converted to pixels plus one extra pixel.
		params1.leftMargin = ViewUtile.dp2px(7, context) + 1;
		params1.addRule(RelativeLayout.CENTER_VERTICAL);
		params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		feedbackIcon.setLayoutParams(params1);
		feedbackTopView.addView(feedbackIcon);

		feedbackEdit = new EditText(context);
		feedbackEdit.setId(ID_feedbackEdit);
		feedbackEdit.setTextSize(12);
		feedbackEdit.setTextColor(Color.WHITE);
		// 设置只能输入150字
		InputFilter[] filters = { new InputFilter.LengthFilter(150) };
		feedbackEdit.setFilters(filters);
		feedbackEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
		feedbackEdit.setInputType(EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
		feedbackEdit.setSingleLine(false);
		feedbackEdit.setHintTextColor(getResources().getColor(R.color.white));
		// The width is 80% of the screen width, for example 864 px on a 1080 px screen; the cast
		// requires the context to be a MyActivity.
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((int) (CommonUtils.getWidthPixels((MyActivity) context) * 0.8),
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params2.addRule(RelativeLayout.RIGHT_OF, ID_feedbackIcon);
		feedbackEdit.setGravity(Gravity.CENTER_VERTICAL);
		feedbackEdit.setBackgroundDrawable(null);
		// The watcher is added when the field gains focus and removed when it loses focus, so only
		// one registration exists at a time and text changes are reported only while the field is
		// focused.
		feedbackEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					feedbackEdit.addTextChangedListener(DisplaysWorkbenchView.this);
				} else {
					feedbackEdit.removeTextChangedListener(DisplaysWorkbenchView.this);
				}
			}
		});

		// A read-only twin of the edit field, placed in the same spot next to the icon;
		// canEditInfo(false) shows it in place of the field.
		feedbackTextView = new TextView(context);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams((int) (CommonUtils.getWidthPixels((MyActivity) context) * 0.8),
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params3.addRule(RelativeLayout.RIGHT_OF, ID_feedbackIcon);
		feedbackTextView.setGravity(Gravity.CENTER_VERTICAL);
		feedbackTextView.setSingleLine(false);
		feedbackTextView.setVisibility(GONE);
		feedbackTextView.setTextSize(12);
		feedbackTextView.setTextColor(Color.WHITE);
		InputFilter[] filters1 = { new InputFilter.LengthFilter(150) };
		feedbackTextView.setFilters(filters1);
		feedbackTextView.setId(ID_feedbackTextView);
		feedbackTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
		feedbackTextView.setVerticalScrollBarEnabled(true);
		feedbackTextView.setPadding(ViewUtile.dp2px(3, context), 0, ViewUtile.dp2px(3, context), 0);
		// The text view is added before the edit field, so the field is drawn above it when both
		// are visible.
		feedbackTopView.addView(feedbackTextView, params3);
		feedbackTopView.addView(feedbackEdit, params2);

		// A 17.5dp by 18.5dp button in the bar's top-right corner; onClick opens the keyboard on
		// feedbackEdit when it is tapped.
		feedbackButton = new TextView(context);
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewUtile.dp2px(17.5f, context), ViewUtile.dp2px(18.5f, context));
		feedbackButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_displays_feedback));
		params4.topMargin = ViewUtile.dp2px(6, context) + 1;
		params4.rightMargin = ViewUtile.dp2px(8, context);
		params4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		feedbackButton.setLayoutParams(params4);
		feedbackButton.setOnClickListener(this);
		feedbackTopView.addView(feedbackButton);

	}

	private void initImg(Context context) {
		feedbackImg = new ImageView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		feedbackImg.setLayoutParams(params);
		// A 45dp play badge centred over the image, hidden until a video flag or a native image
		// turns it on.
		videoImgFlag=new TextView(context);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewUtile.dp2px(45, context), ViewUtile.dp2px(45, context));
		params1.addRule(RelativeLayout.CENTER_IN_PARENT);
		videoImgFlag.setBackgroundResource(R.drawable.jz_play_normal);
		videoImgFlag.setVisibility(GONE);
		addView(feedbackImg);
		addView(videoImgFlag,params1);
	}

	/**
	 * The url is converted by FileManager.getPublicURL with the img_w640 type before loading; the
	 * badge is not touched.
	 */
	public void setImgBackground(String url) {
		if (feedbackImg != null) {
			BitmapManager.loadPic(context, FileManager.getPublicURL(url, FileManager.Type.img_w640), feedbackImg);
		}
	}
	/**
	 * With isNative true the url is loaded as given and the badge is shown; otherwise the public
	 * url is loaded and the badge is hidden. The null check on the image guards only the load.
	 */
	public void setImgBackground(String url,boolean isNative) {
		if (feedbackImg != null)
			if (isNative) {
				BitmapManager.loadPic(context, url, feedbackImg);
			}else{
				BitmapManager.loadPic(context, FileManager.getPublicURL(url, FileManager.Type.img_w640), feedbackImg);
			}
		if(videoImgFlag!=null){
			if (isNative) {
				videoImgFlag.setVisibility(VISIBLE);
			}else{
				videoImgFlag.setVisibility(GONE);
			}
		}
	}
	/**
	 * Changes only the badge's visibility, not the image.
	 */
	public void setVideoFlag(boolean isVideo){
		if(videoImgFlag!=null){
			if (isVideo) {
				videoImgFlag.setVisibility(VISIBLE);
			}else{
				videoImgFlag.setVisibility(GONE);
			}
		}
	}
	/**
	 * Loads through BitmapManager.getFinalBitmap(...).display instead of loadPic, without the
	 * public-url conversion; the badge is left as it is.
	 */
	public void setLocalImgBackground(String bitmap) {
		if (feedbackImg != null) {
			BitmapManager.getFinalBitmap(context).display(feedbackImg, bitmap);
		}
	}
	/**
	 * Same load as the one-argument version, and also sets the badge from isVideo.
	 */
	public void setLocalImgBackground(String bitmap,boolean isVideo) {
		if (feedbackImg != null)
			BitmapManager.getFinalBitmap(context).display(feedbackImg, bitmap);
		if(videoImgFlag!=null){
			if (isVideo) {
				videoImgFlag.setVisibility(VISIBLE);
			}else{
				videoImgFlag.setVisibility(GONE);
			}
		}
	}

	/**
	 * With a non-null pager, the last page (msize 14, mposition 13) gets this view as the image's
	 * touch listener, while any other page (mposition 12) sets the pager to intercept touches.
	 * With a null pager neither happens. The click listener is set in every case.
	 */
	public void setGestureDataConfig(int mposition, int msize, GestureViewpager mGestrepager) {
		this.mposition = mposition;
		this.msize = msize;
		this.mGestrepager = mGestrepager;
		if (this.mposition == msize - 1 && mGestrepager != null)
			feedbackImg.setOnTouchListener(this);
		else if (this.mposition != msize - 1 && mGestrepager != null) {
			mGestrepager.setTouchIntercept(true);
		}
		feedbackImg.setOnClickListener(this);
	}

	/**
	 * Replaces the placeholder text that initBottomView puts in the area label.
	 */
	public void setAreaName(String name) {
		if (feedbackArea != null) {
			feedbackArea.setText(name);
		}
	}

	/**
	 * Replaces the "1/14" placeholder in the counter.
	 */
	public void setFeedbackNum(String num) {
		if (feedbackNum != null) {
			feedbackNum.setText(num);
		}
	}

	public void setFeedbackPerson(String person) {
		if (feedbackPerson != null) {
			feedbackPerson.setText(person);
		}
	}

	/**
	 * scoreType 4 selects the excellent icon, 1 or 3 the pass icon, 5 or (0 with beatppv 0) the
	 * bad icon, and (0 with beatppv 1) the unpass icon with an empty default and a different hint.
	 * Any other pair changes only the caret. An empty res is replaced by that branch's default
	 * string.
	 */
	public void setFeedbackIcon(int scoreType, String res, int beatppv) {
		// The caret moves to the end of the text that is there before the new text is written.
		feedbackEdit.setSelection(feedbackEdit.getText().length());
		if (scoreType == 4) {// 优秀
			feedbackIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.guide_feedback_excellent_select));
			if (TextUtils.isEmpty(res)) {
				setFeedbackWords(TextUtil.getContent(context, R.string.the_overall_coordination));
			} else {
				setFeedbackWords(res);
			}
			feedbackEdit.setHint(TextUtil.getContent(context, R.string.please_descript_no_more_150));
		} else if (scoreType == 1 || scoreType == 3) {// 合格
			feedbackIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.guide_feedback_pass_check));
			if (TextUtils.isEmpty(res)) {
				setFeedbackWords(TextUtil.getContent(context, R.string.meet_display_standards));
			} else {
				setFeedbackWords(res);
			}
			feedbackEdit.setHint(TextUtil.getContent(context, R.string.please_descript_no_more_150));
		} else if (scoreType == 5 || (scoreType == 0 && beatppv == 0)) {
			feedbackIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.guide_feedback_bad_select));
			if (TextUtils.isEmpty(res)) {
				setFeedbackWords(TextUtil.getContent(context, R.string.are_display_standard_has_imporved));
			} else {
				setFeedbackWords(res);
			}
			feedbackEdit.setHint(TextUtil.getContent(context, R.string.please_descript_no_more_150));
		} else if (scoreType == 0 && beatppv == 1) {// 未合格但比上次好
			feedbackIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.guide_feedback_unpass_check));
			if (TextUtils.isEmpty(res)) {
				setFeedbackWords("");
			} else {
				setFeedbackWords(res);
			}
			feedbackEdit.setHint(TextUtil.getContent(context, R.string.please_descript_has_beaten_no_more_150));
		}

	}

	/**
	 * Unlike setFeedbackIcon, this writes only feedbackEdit through setText and sends no callback.
	 * It handles scoreType 4, 1, (0 or 5 with beatppv 0) and (0 with beatppv 1); scoreType 3, or 5
	 * with beatppv 1, leaves the view unchanged.
	 */
	public void setFeedbackUI(int scoreType, String words, int beatppv) {
		feedbackEdit.setSelection(feedbackEdit.getText().length());
		// With the watcher removed, the setText calls below do not reach afterTextChanged. The
		// focus listener adds it back only on the next focus gain.
		feedbackEdit.removeTextChangedListener(this);
		if (scoreType == 4) {// 优秀
			feedbackIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.guide_feedback_excellent_select));
			if (TextUtils.isEmpty(words)) {
				feedbackEdit.setText(TextUtil.getContent(context, R.string.the_overall_coordination));
			} else {
				feedbackEdit.setText(words);
			}
			feedbackEdit.setHint(TextUtil.getContent(context, R.string.please_descript_no_more_150));

		} else if (scoreType == 1) {// 合格
			feedbackIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.guide_feedback_pass_check));
			if (TextUtils.isEmpty(words)) {
				feedbackEdit.setText(TextUtil.getContent(context, R.string.meet_display_standards));
			} else {
				feedbackEdit.setText(words);
			}
			feedbackEdit.setHint(TextUtil.getContent(context, R.string.please_descript_no_more_150));
		} else if ((scoreType == 0 || scoreType == 5) && beatppv == 0) {// 不合格
			feedbackIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.guide_feedback_bad_select));
			if (TextUtils.isEmpty(words)) {
				feedbackEdit.setText(TextUtil.getContent(context, R.string.are_display_standard_has_imporved));
			} else {
				feedbackEdit.setText(words);
			}
			feedbackEdit.setHint(TextUtil.getContent(context, R.string.please_descript_no_more_150));
		} else if (scoreType == 0 && beatppv == 1) {// 未合格但比上次好
			feedbackIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.guide_feedback_unpass_check));
			if (TextUtils.isEmpty(words)) {
				feedbackEdit.setText("");
			} else {
				feedbackEdit.setText(words);
			}
			feedbackEdit.setHint(TextUtil.getContent(context, R.string.please_descript_has_beaten_no_more_150));
		}
	}

	/**
	 * The edit field gets the ToSBC form of the words and the text view gets the ToDBC form, while
	 * the listener gets the words unconverted. If the field is focused, its watcher also fires for
	 * both the clear and the append.
	 */
	private void setFeedbackWords(String words) {
		feedbackEdit.setText("");
		feedbackEdit.append(TextUtil.ToSBC(words));
		feedbackTextView.setText("");
		feedbackTextView.append(TextUtil.ToDBC(words));
		if (!isTopViewShow) {
			if (onWorkbenchViewListener != null) {
				onWorkbenchViewListener.onEditInfoCallback(words);
			}
		}
	}

	/**
	 * false shows the read-only text view, hides the edit field and makes the button unclickable.
	 * true only makes the button non-focusable; the two text views keep their current visibility.
	 */
	public void canEditInfo(boolean isEdit) {
		if (feedbackEdit != null) {
			if (!isEdit) {
				feedbackTextView.setVisibility(VISIBLE);
				feedbackEdit.setVisibility(GONE);
				feedbackButton.setClickable(false);
			} else {
				feedbackButton.setFocusable(false);
			}
		}
	}

	private void initBottomView(Context context) {
		// A 63dp strip along the bottom edge; its texts are placeholders that the public setters
		// replace.
		RelativeLayout rLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewUtile.dp2px(63, context));
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rLayout.setLayoutParams(params);
		addView(rLayout);
		// 终端区域名
		feedbackArea = new TextView(context);

		feedbackArea.setText(TextUtil.getContent(context, R.string.test_area));
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params1.addRule(ALIGN_PARENT_TOP);
		params1.addRule(ALIGN_PARENT_LEFT);
		params1.topMargin = ViewUtile.dp2px(5, context);
		params1.leftMargin = ViewUtile.dp2px(7, context);
		feedbackArea.setTextSize(15);
		// The shadow has blur radius 3 and is offset 5 px right and 4 px down.
		feedbackArea.setShadowLayer(3, 5, 4, getResources().getColor(R.color.transparent_background));
		feedbackArea.setTextColor(Color.WHITE);
		feedbackArea.setId(ID_feedbackArea);

		feedbackArea.setLayoutParams(params1);
		rLayout.addView(feedbackArea);

		// 业务员名字
		feedbackPerson = new TextView(context);
		feedbackPerson.setTextColor(Color.WHITE);
		feedbackPerson.setTextSize(12);
		feedbackPerson.setText(TextUtil.getContent(context, R.string.qiaoyouliang));
		feedbackPerson.setShadowLayer(3, 5, 4, getResources().getColor(R.color.transparent_background));
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The person label sits under the area label, and the counter is aligned right under it as
		// well.
		params2.addRule(BELOW, ID_feedbackArea);
		params2.topMargin = ViewUtile.dp2px(5, context);
		params2.leftMargin = ViewUtile.dp2px(7, context);
		feedbackPerson.setLayoutParams(params2);
		rLayout.addView(feedbackPerson);

		// 第几张图、共几张
		feedbackNum = new TextView(context);
		feedbackNum.setTextSize(13);
		feedbackNum.setText("1/14");
		feedbackNum.setTextColor(Color.WHITE);
		feedbackNum.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_displays_workbeach_feedback));
		feedbackNum.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewUtile.dp2px(52, context), ViewUtile.dp2px(22, context));
		params3.addRule(ALIGN_PARENT_RIGHT);
		params3.addRule(BELOW, ID_feedbackArea);
		params3.rightMargin = ViewUtile.dp2px(7, context);
		feedbackNum.setLayoutParams(params3);
		rLayout.addView(feedbackNum);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Sends the full text to the listener unless isTopViewShow is set. Because the length filter
	 * stops input at 150, the toast appears on each change that leaves exactly 150 characters.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (!isTopViewShow) {
			if (onWorkbenchViewListener != null)
				onWorkbenchViewListener.onEditInfoCallback(s.toString());
		}
		if (s.length() == 150) {
			ToastUtil.toast(context, TextUtil.getContent(context, R.string.please_descript_no_more_150));
		}
	}

	/**
	 * Runs only on the last page, where the pager is non-null. ACTION_DOWN stops pager
	 * interception and ACTION_UP turns it back on. With delta = startX - endX, a value over 50
	 * means back, 0 means tap, and any other magnitude over 5 means the previous page. For
	 * example, 300→200 gives 100 (back), 200→280 gives -80 (previous page), and 200→203 gives -3
	 * (nothing).
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = (int) event.getX();
			mGestrepager.setTouchIntercept(false);
			break;
		case MotionEvent.ACTION_UP:
			endX = (int) event.getX();
			if (startX - endX > 50) {
				if (onWorkbenchViewListener != null)
					onWorkbenchViewListener.onActivityToBack();
			} else if (startX - endX == 0) {
				if (onWorkbenchViewListener != null)
					onWorkbenchViewListener.onTouchWorkbenchListener();
			} else if (startX - endX > 5 || endX - startX > 5) {
				mGestrepager.setCurrentItem(mposition - 1);
			}
			mGestrepager.setTouchIntercept(true);
			// Only ACTION_UP is consumed; ACTION_DOWN and all other actions return false.
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// A tap on the image closes the keyboard before notifying the listener.
		if (v == feedbackImg) {// 点击点评图片
			CommonUtils.closeKeybord(feedbackEdit, context);
			if (onWorkbenchViewListener != null) {
				onWorkbenchViewListener.onTouchWorkbenchListener();
			}
		} else if (v == feedbackButton) {// 点击点评
			CommonUtils.openKeybord(feedbackEdit);
		}
	}

	/**
	 * Callbacks for a tap on the image, a back swipe on the last page, and comment text changes.
	 */
	public interface OnWorkbenchViewListener {

		void onTouchWorkbenchListener();

		void onActivityToBack();

		void onEditInfoCallback(String text);
	}

	/**
	 * Changes only the bar's visibility; it does not update the isTopViewShow callback flag.
	 */
	public void showTopView(boolean isShow) {
		if (isShow) {
			feedbackTopView.setVisibility(VISIBLE);
		} else {
			feedbackTopView.setVisibility(GONE);
		}
	}
}
