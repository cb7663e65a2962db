/*
 * Builds a single-row item inside a RelativeLayout: a left title label, a content label placed to
 * its right, an optional icon on the right and an optional bottom divider, all created in code.
 * The XML constructor reads texts, colors, sizes, the icon resource and two visibility flags from
 * styled attributes. It then generates the child IDs, builds the children and applies the
 * attributes, in that order. The single-argument constructor skips the attribute step, so the
 * labels start empty, the icon has no background and the divider stays visible. setTitleText and
 * setTextTitleContent replace the label texts later, and onLayout forces this view's own layout
 * params to full width and 50dp height.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

public class TitleTextView extends RelativeLayout{

	private TextView titleTextView;
	private TextView titleTextContentView;
	private View line;//line
	private ImageView rightLogo;//右侧图标
	/**
	 * Drawable resource ID used as the icon's background; it defaults to bg_shopnames_icon when
	 * the attribute is absent.
	 */
	private int rightLogoBg;//图标
	
	private String titleText;//标题
	private int titleTextColor,titleTextContentColor;//标题内容颜色
	/**
	 * Pixel sizes from getDimension; initViewConfig converts them to sp before applying them.
	 */
	private float titleTextSize,titleTextContentSize;//text的大小
	private String titleTextContent;//内容
	/**
	 * IDs generated at runtime, so the content label can be positioned relative to the title.
	 */
	private int titleTextViewID,titleTextContentID;//title textview ID
	
	private boolean isBottomLineShow;//是否显示line
	
	private boolean isRightLogoShow;//是否显示右侧logo
	
	public TitleTextView(Context context) {
		super(context);
		// IDs must exist before initView, because the content label's RIGHT_OF rule uses
		// titleTextViewID.
		getViewID();//创建子空间view ID
		initView(context);
	}

	public TitleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedAry = context.obtainStyledAttributes(attrs, R.styleable.TitleTextView);
		titleTextColor = typedAry.getColor(R.styleable.TitleTextView_title_text_color, context.getResources().getColor(R.color.title_time_black));
		titleText = typedAry.getString(R.styleable.TitleTextView_title_text);
		// The fallback of 30 is read as pixels, the unit getDimension returns, not as sp.
		titleTextSize = typedAry.getDimension(R.styleable.TitleTextView_title_text_size, 30);
		titleTextContent = typedAry.getString(R.styleable.TitleTextView_title_text_content);
		titleTextContentColor = typedAry.getColor(R.styleable.TitleTextView_title_text_content_color, context.getResources().getColor(R.color.common_content_text_color));
		titleTextContentSize = typedAry.getDimension(R.styleable.TitleTextView_title_text_content_size, 30);
		
		rightLogoBg = typedAry.getResourceId(R.styleable.TitleTextView_right_logo_bg, R.drawable.bg_shopnames_icon);
		
		// Defaults: the divider is shown and the right icon is hidden unless the XML says
		// otherwise.
		isBottomLineShow = typedAry.getBoolean(R.styleable.TitleTextView_bottom_line_show, true);
		
		isRightLogoShow = typedAry.getBoolean(R.styleable.TitleTextView_right_logo_show, false);
		
		typedAry.recycle();// 一定要调用，否则这次的设定会对下次的使用造成影响
				
		getViewID();//创建子空间view ID
		initView(context);
		// initViewConfig needs the children from initView, so it must run after it.
		initViewConfig(context);
	}
	
	private void initView(Context context) {
		
		LayoutParams paramsTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LayoutParams paramsTitleContent = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Fixed 7.5dp by 13.5dp box for the icon, whatever the drawable's own size.
		LayoutParams paramsRightLogo = new LayoutParams(ViewUtile.dp2px(7.5f, context), ViewUtile.dp2px(13.5f, context));
		LayoutParams paramsLine = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtile.dp2px(1, context));
		
		titleTextView = new TextView(context);
		titleTextView.setId(titleTextViewID);
		titleTextContentView = new TextView(context);
		titleTextContentView.setId(titleTextContentID);
		rightLogo = new ImageView(context);
		
		paramsTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);//靠左
		paramsTitle.addRule(RelativeLayout.CENTER_VERTICAL);//剧中
		paramsTitle.leftMargin = ViewUtile.dp2px(15f, context);
		
		// The content label sits 30dp to the right of the title's right edge, so a long title
		// pushes it rightwards.
		paramsTitleContent.addRule(RelativeLayout.RIGHT_OF, titleTextViewID);
		paramsTitleContent.addRule(RelativeLayout.CENTER_VERTICAL);//剧中
		paramsTitleContent.leftMargin = ViewUtile.dp2px(30f, context);
		
		paramsRightLogo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//靠右
		paramsRightLogo.addRule(RelativeLayout.CENTER_VERTICAL);//剧中
		paramsRightLogo.rightMargin = ViewUtile.dp2px(15, context);
		
		// A plain TextView used only for its drawable background, 1dp tall and pinned to the
		// bottom.
		line = new TextView(context);
		line.setBackgroundDrawable(getResources().getDrawable(R.drawable.shap_driver));
		paramsLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		addView(titleTextView, paramsTitle);
		addView(titleTextContentView, paramsTitleContent);
		addView(rightLogo, paramsRightLogo);
		addView(line, paramsLine);
		
	}
	
	private void initViewConfig(Context context) {

		titleTextView.setText(titleText);
		titleTextContentView.setText(titleTextContent);
		// TextView.setTextSize(float) takes sp, so the pixel attribute value is converted back to
		// sp to avoid scaling it twice.
		titleTextView.setTextSize(ViewUtile.px2sp(titleTextSize, context));
		titleTextView.setTextColor(titleTextColor);
		titleTextContentView.setTextSize(ViewUtile.px2sp(titleTextContentSize, context));
		titleTextContentView.setTextColor(titleTextContentColor);
		
		rightLogo.setBackgroundResource(rightLogoBg);
		
		// GONE removes the view from layout instead of only hiding it.
		if (isBottomLineShow) {//是否显示底部linew
			line.setVisibility(VISIBLE);
		} else {
			line.setVisibility(GONE);
		}
		
		if (isRightLogoShow) {//是否显示右侧logo
			rightLogo.setVisibility(VISIBLE);
		} else {
			rightLogo.setVisibility(GONE);
		}
	}

	private void getViewID() {
		
		titleTextViewID = ViewUtile.generateViewId();
		titleTextContentID = ViewUtile.generateViewId();
		
	}
	
	public void setTextTitleContent(String content) {
		titleTextContentView.setText(content);
	}
	
	public void setTitleText(String titleText) {
		titleTextView.setText(titleText);
	}
	
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		// Writes into the params object the parent already holds, so the 50dp height takes effect
		// when the parent next measures this view.
		ViewGroup.LayoutParams params = this.getLayoutParams();
		
		params.width = LayoutParams.MATCH_PARENT;
		params.height = ViewUtile.dp2px(50f, getContext());
		
	}
	
}
