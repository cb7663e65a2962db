/*
 * Lays out a row-wrapping strip of tag views built from a list of arbitrary objects, and tracks
 * which one is selected. addButtons clears the children and, depending on groupTagType and
 * itemlayoutchange, passes each object to one insert method that builds a TextView or
 * LinearLayout, reads its display title from known bean types, and appends it only when a title
 * was found. Every appended child stores its source object as its plain tag and its position under
 * the key Integer.MAX_VALUE. The shared click listener reads that position back into
 * mCurrentIndex, notifies the registered listener and updates the selected look. onMeasure and
 * onLayout place the children left to right and start a new row when the next child would not fit.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CruiseInviterBean;
import com.midebex.cjdg.info.CruiseRequestUserBean;
import com.midebex.cjdg.info.CruiseShopQes;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.info.LectureHistoryTagBean;
import com.midebex.cjdg.info.LectureSearchTagBean;
import com.midebex.cjdg.info.LectureTagBean;
import com.midebex.cjdg.info.NewVideoTagBean;
import com.midebex.cjdg.info.ProductAttrsDetailBean;
import com.midebex.cjdg.info.ProductMiddleTypeBean;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.lecturercenter.douyin.InfoFenlei;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.InfoSearchHistory;

import java.lang.reflect.Method;
import java.util.List;

public class GroupTagView extends ViewGroup {

	private Context mContext;

	/**
	 * textsize is in sp because setTextSize(float) takes sp; both paddings are already pixels,
	 * converted in initTagView and cast to int when applied.
	 */
	private float textsize, horizontalPadding, verticalPadding;

	private ColorStateList colorStateList;

	/**
	 * Gaps between children in pixels; both are reassigned in onMeasure, so the values set here
	 * are not the ones layout ends up using.
	 */
	private int horizontalSpacing = 0;
	private int verticalSpacing = 20;

	/**
	 * 0xFFFFFFFF read as an int is -1, so by default the insert methods take the colorStateList
	 * branch unless the tag_title_color attribute supplies another color.
	 */
	protected int mTitleColor = 0xFFFFFFFF;
	protected int mTitleFontSize = 13;
	protected boolean isSpinnerShow = false; // 是否下拉
	protected String hintText = null; // 提示信息
	/**
	 * Position of the selected child; written by the click listener, setCurrentIndex and
	 * addButtons (reset to 0), and read by getCurrentValue, resetSelectTag and
	 * setTagButtonBackground.
	 */
	protected int mCurrentIndex = 0; // 当前选中

	/**
	 * Getter cached by getTitle after its first successful reflective lookup, then tried first on
	 * every later call whatever the tag's class.
	 */
	protected Method mfieldGetMet = null;

	/**
	 * A value of 0 is replaced by 10dp on the next measure pass, so passing 0 does not remove the
	 * gap.
	 */
	public void setHorizontalSpacing(int horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
	}

	/**
	 * Selects which insert method addButtons uses; LectureSearchTag and InfoSearchHistory both go
	 * through insertLectureSearchTag, and a null type falls through to insertButton or insertItem.
	 */
	public static enum GroupTagType {
		CruiseShopRequest, TitleTagView, VideoTag, LectureTag, LectureSearchTag, InfoSearchHistory
	}

	public GroupTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTagView(context, attrs);
	}

	public GroupTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTagView(context, attrs);
	}

	public GroupTagView(Context context) {
		super(context);
		initTagView(context, null);
	}

	/**
	 * 是否使用带图标的条目布局
	 */

	private boolean itemlayoutchange;

	/**
	 * Must be set before addButtons. When true, children are built by insertItem and the click
	 * listener casts every child to LinearLayout with an ImageView at index 0 and a TextView at
	 * index 1.
	 */
	public void setitemlayoutchange(boolean itemlayoutchange) {
		this.itemlayoutchange = itemlayoutchange;
	}

	/**
	 * 标签样式类型
	 */
	private GroupTagType groupTagType;
	/**
	 * Read only by insertLectureSearchTag, and only for InfoSearchHistory tags, where 1, 2 and 3
	 * choose a style.
	 */
	int seconedType;

	public void setGroupTagType(GroupTagType groupTagType) {
		this.groupTagType = groupTagType;
	}

	public void setGroupTagType(GroupTagType groupTagType, int seconedType) {
		this.groupTagType = groupTagType;
		this.seconedType = seconedType;
	}

	public void setSeconedType(int seconedType) {
		this.seconedType = seconedType;
	}

	/**
	 * Runs from every constructor before any setter can be called, so groupTagType is still null
	 * and itemlayoutchange still false here. The background therefore becomes grouptagview_itembg,
	 * and names from the tag_names attribute are built with insertButton.
	 */
	private void initTagView(Context context, AttributeSet attrs) {
		mContext = context;
		textsize = 14;
		horizontalPadding = dp2px(14);
		verticalPadding = dp2px(5);

		colorStateList = getResources().getColorStateList(R.color.grouptagview_textcolor);

		if (!itemlayoutchange) {
			mItemBackResId = R.drawable.grouptagview_itembg;
		} else {
			mItemBackResId = R.drawable.tag_view_itemselect;
		}

		// Filled only if the tag_names attribute is present; it stays null otherwise and nothing
		// is inserted.
		CharSequence[] huacName = null;
		// 获取TypedArray的实例
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GroupTagView);
		if (typedArray != null) {

			// getIndexCount counts only the attributes actually set, so unset ones keep the
			// defaults assigned above.
			final int N = typedArray.getIndexCount();
			for (int i = 0; i < N; ++i) {
				int attr = typedArray.getIndex(i);
				// getIndex returns positions within R.styleable.GroupTagView, not attribute ids.
				if (R.styleable.GroupTagView_tag_title_color == attr) {
					// 获取颜色
					mTitleColor = typedArray.getColor(attr, mTitleColor);
				} else if (R.styleable.GroupTagView_tag_title_font_size == attr) {
					// 获取字体大小
					mTitleFontSize = typedArray.getDimensionPixelSize(attr, mTitleFontSize);
				} else if (R.styleable.GroupTagView_tag_names == attr) {
					// 获取文本框的数组
					huacName = typedArray.getTextArray(attr);
				} else if (R.styleable.GroupTagView_tag_current_index == attr) {
					// 获取当前文本框的位置
					mCurrentIndex = typedArray.getInt(attr, 0);
				} else if (R.styleable.GroupTagView_tag_spinner_show == attr) {
					// 获取是否显示
					isSpinnerShow = typedArray.getBoolean(attr, false);
				} else if (R.styleable.GroupTagView_tag_hint_text == attr) {
					// 获取提示信息
					hintText = typedArray.getString(attr);
				}
			}
		}

		// Recycling returns the TypedArray to the framework's pool, and the array must not be read
		// after this call.
		typedArray.recycle();

		if (null != huacName) {
			if (groupTagType == GroupTagType.CruiseShopRequest) {

				for (int i = 0; i < huacName.length; i++) {
					insertCruiseItem(huacName[i]);
				}

			}
			if (!itemlayoutchange) {

				for (int i = 0; i < huacName.length; i++) {

					insertButton(huacName[i]);
				}

			} else {

				for (int i = 0; i < huacName.length; i++) {
					insertItem(huacName[i]);
				}
			}

		}
	}

	/**
	 * Example: at density 2.0, dp2px(14) returns 28 and dp2px(5) returns 10.
	 */
	public float dp2px(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	public float sp2px(float sp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
	}

	/**
	 * Adding 0.5 before the int cast rounds to the nearest value. At density 3, 31px gives 10.33 +
	 * 0.5 = 10.83, so 10; 32px gives 10.67 + 0.5 = 11.17, so 11.
	 */
	public static int px2dip(Context context, float value) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (value / scale + 0.5f);
	}

	/**
	 * 产品属性
	 * 
	 * @param tag
	 * @return
	 */
	protected TextView insertProductButton(Object tag) {
		// Builds a product-attribute chip. Its title comes from a String or one of the listed bean
		// getters; any other type returns null and nothing is added.
		TextView tv = new TextView(getContext());
		tv.setTag(tag);
		// getChildCount() before addView equals the index this view will get, because every insert
		// method appends and adds nothing when the title is null.
		tv.setTag(Integer.MAX_VALUE, Integer.valueOf(getChildCount()));

		// With the default mTitleColor of -1, the state list is used, so text color can follow the
		// selected state.
		if (-1 != mTitleColor) {
			tv.setTextColor(mTitleColor);
		} else {
			tv.setTextColor(colorStateList);

		}
		tv.setTextSize(textsize);
		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		tv.setPadding((int) horizontalPadding, (int) verticalPadding, (int) horizontalPadding, (int) verticalPadding);

		String title = null;
		if (tag instanceof String) {
			title = tag.toString();
		} else if (tag instanceof InfoTags) {
			title = ((InfoTags) tag).getTypeName();
		} else if (tag instanceof LabelTagModel) {
			title = ((LabelTagModel) tag).getTagName();
		} else if (tag instanceof ProductMiddleTypeBean) {
			title = ((ProductMiddleTypeBean) tag).getText();
		} else if (tag instanceof ProductAttrsDetailBean) {
			title = ((ProductAttrsDetailBean) tag).getOptionName();
		} else if (tag instanceof InfoFenlei) {
			title = ((InfoFenlei) tag).getTypeName();
		}
		if (null != title) {
			tv.setText(title);

			// Writes the shared field, so later insertButton and insertItem calls, and the
			// fallback in initTagView, also use this background until setTagButtonBackground
			// changes it.
			mItemBackResId = R.drawable.btn_product_tag;

			tv.setOnClickListener(mClickListener);

			final int currentIndex = mCurrentIndex;
			if (0 <= currentIndex) {
				final int count = getChildCount();
			}

			// This fixed color replaces the one chosen above whenever a background is applied,
			// which with the assignment just before is every time.
			if (Integer.MIN_VALUE != mItemBackResId) {
				tv.setBackgroundDrawable(getResources().getDrawable(mItemBackResId));
				tv.setTextColor(Color.parseColor("#2D2D2D"));
			}

			addView(tv);
			return tv;
		} else {
			return null;
		}
	}

	/**
	 * 重置被选中的标签
	 */
	public void resetSelectTag() {
		// Only clears the selected state; mCurrentIndex keeps its value, so getCurrentValue still
		// returns that child's tag.
		View childView = getChildAt(mCurrentIndex);
		if (childView instanceof TextView) {
			childView.setSelected(false);
		}
	}

	/**
	 * 负责设置子控件的测量模式和大小 根据所有子控件设置自己的宽和高
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 获得它的父容器为它设置的测量模式和大小
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Spacing is resolved at measure time rather than at construction, so a value given to
		// setHorizontalSpacing before the first measure pass is kept.
		if (horizontalSpacing == 0) {
			horizontalSpacing = ViewUtile.dp2px(10, getContext());
		}

		// Reassigned on every pass, so onLayout, which runs after measuring, uses 15dp for the gap
		// between rows.
		verticalSpacing = ViewUtile.dp2px(15, getContext());
		// 如果是warp_content情况下，记录高
		int height = 0;

		/**
		 * 当前行已占用的宽度
		 */
		int linewidth = 0;
		/**
		 * 每一行的高度，累加至height
		 */
		int lineHeight = 0;

		int cCount = getChildCount();

		// 如果只有warp_content,需要计算子控件的宽和高
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// Counts row breaks only so the width can be chosen afterwards: 0 means everything fit on
		// one row.
		int lineNum = 0;
		for (int i = 0; i < cCount; i++) {

			View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			// Measured sizes are read before this check, but GONE children add nothing to the
			// rows.
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Example: width 300, no padding, spacing 30, three children 100 wide. Running widths
			// are 130 and then 260; the third gives 260 + 100 = 360 > 300, so a new row starts and
			// lineNum becomes 1.
			if (linewidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
				lineNum++;
				height += lineHeight + verticalSpacing;
				lineHeight = childHeight;
				linewidth = childWidth;
			} else {
				linewidth += childWidth;
				lineHeight = Math.max(lineHeight, childHeight);

			}

			// The gap is added after every child, including the last on a row, so a single-row
			// width includes one trailing gap.
			linewidth += horizontalSpacing;

		}
		// A single row reports its own width plus padding; once anything wraps, the full available
		// width is used.
		linewidth = lineNum == 0 ? (linewidth + getPaddingLeft() + getPaddingRight()) : widthSize;
		height += lineHeight;
		height += getPaddingTop() + getPaddingBottom();

		// EXACTLY sizes from the parent win; otherwise the computed content size is reported, even
		// under AT_MOST, without clamping.
		setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : linewidth,
				(heightMode == MeasureSpec.EXACTLY) ? heightSize : height);

	}

	/**
	 * 对子控件进行布局
	 */
	@Override
	protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		int paddingleft = getPaddingLeft();
		// Right edge available to children, in this view's own coordinates since l is subtracted.
		int width = r - l - getPaddingRight();
		int x = paddingleft;
		int y = getPaddingTop();
		int cCount = getChildCount();
		int lineHeight = 0;
		// Uses the same break test as onMeasure, since x starts at paddingLeft and width excludes
		// paddingRight. Rows therefore break at the same children that onMeasure counted.
		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			if (child.getVisibility() == GONE) {
				continue;
			}
			// 考虑换行
			if (x + childWidth > width) {
				x = paddingleft;
				y += lineHeight + verticalSpacing;
				lineHeight = childHeight;
			} else {
				lineHeight = Math.max(lineHeight, childHeight);
			}

			int childLeft = x;
			int childTop = y;
			int childRight = x + childWidth;
			int childBottom = childTop + childHeight;
			// 布局参照位置是以父容器为依据的
			child.layout(childLeft, childTop, childRight, childBottom);

			// The next child starts after this one plus the horizontal gap; on a new row x was
			// first reset to paddingLeft.
			x += childWidth + horizontalSpacing;

		}
	}

	// 以下是建立view


	public void addButtons(List<?> tags) {

		// removeAllViewsInLayout does not schedule a layout pass on its own, which is why
		// requestLayout follows on every path out of this method.
		removeAllViewsInLayout();

		// A null or empty list leaves the view empty, and mCurrentIndex keeps its old value.
		if (null == tags || tags.isEmpty()) {
			requestLayout();
			return;
		}

		// Resets the index for the new children but does not mark any child as selected.
		mCurrentIndex = 0;
		for (Object tag : tags) {
			if (groupTagType == GroupTagType.CruiseShopRequest) {

				insertCruiseItem(tag);
			} else if (groupTagType == GroupTagType.TitleTagView) {

				insertProductButton(tag);
				continue;
				/**
				 * 抖音界面
				 */
			} else if (groupTagType == GroupTagType.VideoTag) {

				insertVideoTag(tag);

				/**
				 * 跟谁课界面
				 */
			} else if (groupTagType == GroupTagType.LectureTag) {

				// Passes the whole list so insertLectureTag can compare its size.
				insertLectureTag(tag, tags);

				/**
				 * 跟谁课搜索界面
				 */
			} else if (groupTagType == GroupTagType.LectureSearchTag) {

				insertLectureSearchTag(tag);

				/**
				 * 搜索历史
				 */
			} else if (groupTagType == GroupTagType.InfoSearchHistory) {

				insertLectureSearchTag(tag);
			} else {
				if (!itemlayoutchange) {
					insertButton(tag);
				} else {

					// 横行搜索不同
					insertItem(tag);
				}

			}
		}

		requestLayout();
	}

	/**
	 * 设置选中的索引
	 * 
	 * @param position
	 */
	public void setCurrentIndex(int position) {
		// Values below 0 or at or beyond the child count are ignored, leaving both mCurrentIndex
		// and the selected states unchanged.
		final int currentIndex = position;
		if (0 <= currentIndex) {

			final int count = getChildCount();
			if (count > currentIndex) {
				mCurrentIndex = currentIndex;

				for (int i = 0; i < getChildCount(); i++) {
					getChildAt(i).setSelected(i == mCurrentIndex);
				}
			}
		}
	}

	/**
	 * 获取当前选中的值
	 * 
	 * @return
	 */
	public Object getCurrentValue() {
		// Returns the plain tag, meaning the original object given to addButtons, or null when the
		// index is out of range, for example after the list was cleared.
		if (0 <= mCurrentIndex && getChildCount() > mCurrentIndex) {

			return getChildAt(mCurrentIndex).getTag();

		} else {
			return null;
		}
	}

	/**
	 * Receives the clicked child's position and its source object.
	 */
	public static interface OnTagButtonSelectedListener {
		void OnTagButtonSelected(int index, Object tag);
	}


	/**
	 * Example: ("user_name", "get") gives "getUser_name". Only the first letter is upper-cased and
	 * the rest is kept as is; a null or empty name yields null.
	 */
	private String parseMethodName(String name, String prefix) {
		// user_name -> getUser_name
		if (name == null || "".equals(name)) {
			return null;
		}
		return prefix + name.substring(0, 1).toUpperCase() + name.substring(1);
	}

	/**
	 * Matches by name only, whatever the parameters, and getTitle passes getDeclaredMethods, so
	 * inherited methods are not considered here.
	 */
	private boolean haveMethod(Method[] methods, String methodName) {
		for (Method method : methods) {
			if (methodName.equals(method.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Default chip builder. Title sources are String, InfoTags, LabelTagModel and InfoFenlei;
	 * anything else, or a null getter result, adds nothing and returns null.
	 */
	protected TextView insertButton(Object tag) {
		TextView tv = new TextView(getContext());
		tv.setTag(tag);
		tv.setTag(Integer.MAX_VALUE, Integer.valueOf(getChildCount()));

		if (-1 != mTitleColor) {
			tv.setTextColor(mTitleColor);
		} else {
			tv.setTextColor(colorStateList);

		}
		tv.setTextSize(textsize);
		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		tv.setPadding((int) horizontalPadding, (int) verticalPadding, (int) horizontalPadding, (int) verticalPadding);

		String title = null;
		if (tag instanceof String) {
			title = tag.toString();
		} else if (tag instanceof InfoTags) {
			title = ((InfoTags) tag).getTypeName();
		} else if (tag instanceof LabelTagModel) {
			title = ((LabelTagModel) tag).getTagName();
		} else if (tag instanceof InfoFenlei) {
			title = ((InfoFenlei) tag).getTypeName();
		}
		if (null != title) {
			tv.setText(title);
			tv.setOnClickListener(mClickListener);

			final int currentIndex = mCurrentIndex;
			if (0 <= currentIndex) {
				final int count = getChildCount();
			}

			int tem = mItemBackResId;
			// Integer.MIN_VALUE marks "no background"; after construction the field already holds
			// a drawable id, so this branch is normally taken.
			if (Integer.MIN_VALUE != tem) {
				tv.setBackgroundResource(mItemBackResId);
			}

			addView(tv);
			return tv;
		} else {
			return null;
		}
	}

	/**
	 *抖音视频页面标签
	 */

	protected TextView insertVideoTag(Object tag) {
		// Builds a video tag with a fixed gray text color, a 12sp size and the bg_video_tag
		// background; mItemBackResId and mTitleColor are not applied.
		TextView tv = new TextView(getContext());
		tv.setTag(tag);
		tv.setTag(Integer.MAX_VALUE, Integer.valueOf(getChildCount()));
		tv.setTextColor(Color.parseColor("#909090"));
		tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_tag));
		
		tv.setTextSize(12);
		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		tv.setPadding((int) horizontalPadding, (int) verticalPadding, (int) horizontalPadding, (int) verticalPadding);

		String title = null;
		if (tag instanceof String) {
			title = tag.toString();
		} else if (tag instanceof InfoTags) {
			title = ((InfoTags) tag).getTypeName();
		} else if (tag instanceof LabelTagModel) {
			title = ((LabelTagModel) tag).getTagName();
		} else if (tag instanceof NewVideoTagBean) {
			title = ((NewVideoTagBean) tag).getTagName();
		}  else if (tag instanceof InfoFenlei) {
			title = ((InfoFenlei) tag).getTypeName();
		}
		if (null != title) {
			tv.setText(title);
			tv.setOnClickListener(mClickListener);

			final int currentIndex = mCurrentIndex;
			if (0 <= currentIndex) {
				final int count = getChildCount();
			}

			int tem = mItemBackResId;

			addView(tv);
			return tv;
		} else {
			return null;
		}
	}

	/**
	 * Builds a name-plus-delete-icon row. The whole row is the click target, so a click anywhere
	 * reports the row's position to the listener.
	 */
	protected LinearLayout insertCruiseItem(Object tag) {
		LinearLayout llayout = new LinearLayout(getContext());
		llayout.setOrientation(LinearLayout.HORIZONTAL);
		llayout.setTag(tag);
		llayout.setTag(Integer.MAX_VALUE, Integer.valueOf(getChildCount()));
		TextView tv = new TextView(getContext());// 名字的textview
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// These margins are raw pixels, unlike the dp-converted sizes of the delete icon.
		lp.setMargins(5, 0, 5, 0);
		lp.gravity = Gravity.CENTER;
		tv.setTextColor(getResources().getColor(R.color.title_name_black));
		tv.setTextSize(12);
		tv.setLayoutParams(lp);

		TextView deleteTv = new TextView(getContext());
		LinearLayout.LayoutParams deleteLp = new LinearLayout.LayoutParams(ViewUtile.dp2px(15, getContext()),
				ViewUtile.dp2px(15, getContext()));
		deleteLp.gravity = Gravity.CENTER_VERTICAL;
		deleteLp.leftMargin = ViewUtile.dp2px(10, getContext());
		deleteTv.setBackgroundResource(R.drawable.icon_tag_delete);
		deleteTv.setLayoutParams(deleteLp);
		llayout.addView(tv);
		llayout.addView(deleteTv);

		llayout.setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		llayout.setPadding((int) horizontalPadding, (int) verticalPadding, (int) horizontalPadding,
				(int) verticalPadding);

		llayout.setOnClickListener(mClickListener);
		llayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lable));

		final int currentIndex = mCurrentIndex;
		if (0 <= currentIndex) {
			final int count = getChildCount();
		}

		int tem = mItemBackResId;

		String title = null;
		if (tag instanceof String) {
			title = tag.toString();
		} else if (tag instanceof CruiseInviterBean) {
			title = ((CruiseInviterBean) tag).getInvitedName();
		} else if (tag instanceof CruiseRequestUserBean) {
			title = ((CruiseRequestUserBean) tag).getName();
		} else if (tag instanceof InfoSearchHistory) {
			title = ((InfoSearchHistory) tag).getSearchContent();
		}

		// Child views and the listener are set up before the title check, but the row is only
		// added when a title exists.
		if (null != title) {
			tv.setText(title);
			addView(llayout);
			return llayout;
		} else {
			return null;
		}
	}

	/**
	 * Builds a lecture tag with a small icon, the name and a delete icon. One entry whose name
	 * matches the R.string.lable text is styled as the add entry instead.
	 */
	protected LinearLayout insertLectureTag(final Object tag, final List<?> tags) {
		LinearLayout llayout = new LinearLayout(getContext());
		llayout.setTag(tag);
		llayout.setTag(Integer.MAX_VALUE, Integer.valueOf(getChildCount()));

		TextView addTv = new TextView(getContext());// 添加的textview
		LinearLayout.LayoutParams addLp = new LinearLayout.LayoutParams(ViewUtile.dp2px(7.5f, getContext()),
				ViewUtile.dp2px(7.5f, getContext()));
		addLp.gravity = Gravity.CENTER_VERTICAL;
		addLp.leftMargin = ViewUtile.dp2px(4, getContext());
		addLp.rightMargin = ViewUtile.dp2px(7, getContext());
		addTv.setBackgroundResource(R.drawable.bg_lecture_fan);
		addTv.setLayoutParams(addLp);

		TextView tv = new TextView(getContext());// 名字的textview
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		tv.setTextColor(Color.parseColor("#1e90ff"));
		tv.setTextSize(12);
		tv.setLayoutParams(lp);

		TextView deleteTv = new TextView(getContext());
		LinearLayout.LayoutParams deleteLp = new LinearLayout.LayoutParams(ViewUtile.dp2px(15, getContext()),
				ViewUtile.dp2px(15, getContext()));
		deleteLp.gravity = Gravity.CENTER_VERTICAL;
		deleteLp.leftMargin = ViewUtile.dp2px(5, getContext());
		deleteTv.setBackgroundResource(R.drawable.icon_tag_delete);
		deleteTv.setLayoutParams(deleteLp);
		llayout.addView(addTv);
		llayout.addView(tv);
		llayout.addView(deleteTv);

		llayout.setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		llayout.setPadding(ViewUtile.dp2px(11, mContext), ViewUtile.dp2px(5, mContext), ViewUtile.dp2px(10, mContext),
				ViewUtile.dp2px(5, mContext));

		llayout.setOnClickListener(mClickListener);
		llayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_lecture_up_load_tag));

		final int currentIndex = mCurrentIndex;
		if (0 <= currentIndex) {
			final int count = getChildCount();
		}

		int tem = mItemBackResId;

		String title = null;
		if (tag instanceof String) {
			title = tag.toString();
		} else if (tag instanceof CruiseInviterBean) {
			title = ((CruiseInviterBean) tag).getInvitedName();
		} else if (tag instanceof CruiseRequestUserBean) {
			title = ((CruiseRequestUserBean) tag).getName();
		} else if (tag instanceof LectureTagBean) {
			title = ((LectureTagBean) tag).getTagName();
		} else if (tag instanceof InfoFenlei) {
			title = ((InfoFenlei) tag).getTypeName();
		}

		if (tag instanceof LectureTagBean) {
			// The add entry hides the delete icon, shows the leading icon and uses the selected
			// background.
			if (TextUtil.getGlobalText(R.string.lable).equals(((LectureTagBean) tag).getTagName())) {
				deleteTv.setVisibility(View.GONE);

				llayout.setBackgroundResource(R.drawable.bg_lecture_up_load_select_tag);
				addTv.setVisibility(View.VISIBLE);
				tv.setText(R.string.lable);

				// The add entry is hidden when the list has exactly 4 items; the LinearLayout is
				// still added, and onMeasure and onLayout skip it as GONE.
				if (tags.size() == 4) {
					llayout.setVisibility(View.GONE);
				} else {
					llayout.setVisibility(View.VISIBLE);
				}
			} else {

				deleteTv.setVisibility(View.VISIBLE);

				llayout.setBackgroundResource(R.drawable.bg_lecture_up_load_tag);
				addTv.setVisibility(View.GONE);
				tv.setText(tag.toString());
			}
		}

		// For a LectureTagBean, title comes from getTagName, so this setText replaces the text set
		// in the branch above.
		if (null != title) {
			tv.setText(title);
			addView(llayout);
			return llayout;
		} else {
			return null;
		}

	}

	/**
	 * 跟谁课搜索界面
	 * 
	 * @param tag
	 * @return
	 */
	protected TextView insertLectureSearchTag(Object tag) {
		// Builds search or history chips. Styling depends on the tag type and, for
		// InfoSearchHistory, on seconedType.
		TextView tv = new TextView(getContext());
		tv.setTag(tag);
		tv.setTag(Integer.MAX_VALUE, Integer.valueOf(getChildCount()));

		if (tag instanceof InfoSearchHistory) {
			// Types 2 and 3 produce the same style. Any other seconedType leaves the TextView's
			// default color, size and background.
			if (seconedType == 1) {
				tv.setTextColor(Color.parseColor("#ccffffff"));
				tv.setBackgroundResource(R.drawable.bg_douyin_serach);
				tv.setTextSize(14);
			} else if (seconedType == 2) {
				tv.setTextColor(Color.parseColor("#999999"));
				tv.setBackgroundResource(R.drawable.deppon_shap_search_item_bg);
				tv.setTextSize(14);
			} else if (seconedType == 3) {
				tv.setTextColor(Color.parseColor("#999999"));
				tv.setBackgroundResource(R.drawable.deppon_shap_search_item_bg);
				tv.setTextSize(14);
			}

		} else {
			tv.setTextColor(Color.parseColor("#5E5E5E"));

			tv.setBackgroundResource(R.drawable.bg_lecture_search_tag);
			tv.setTextSize(14);
		}

		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		tv.setPadding((int) horizontalPadding, (int) verticalPadding, (int) horizontalPadding, (int) verticalPadding);

		String title = null;
		if (tag instanceof String) {
			title = tag.toString();
		} else if (tag instanceof InfoTags) {
			title = ((InfoTags) tag).getTypeName();
		} else if (tag instanceof LabelTagModel) {
			title = ((LabelTagModel) tag).getTagName();
		} else if (tag instanceof NewVideoTagBean) {
			title = ((NewVideoTagBean) tag).getTagName();
		} else if (tag instanceof LectureSearchTagBean) {
			title = ((LectureSearchTagBean) tag).getTagName();
		} else if (tag instanceof LectureHistoryTagBean) {
			title = ((LectureHistoryTagBean) tag).getTagName();
		} else if (tag instanceof InfoFenlei) {
			title = ((InfoFenlei) tag).getTypeName();
		} else if (tag instanceof ProductAttrsDetailBean) {
			title = ((ProductAttrsDetailBean) tag).getOptionName();
		} else if (tag instanceof InfoSearchHistory) {
			title = ((InfoSearchHistory) tag).getSearchContent();
		}
		if (null != title) {
			tv.setText(title);
			tv.setOnClickListener(mClickListener);

			final int currentIndex = mCurrentIndex;
			if (0 <= currentIndex) {
				final int count = getChildCount();
			}

			int tem = mItemBackResId;
			// Enabled explicitly so the click listener receives clicks on these chips.
			tv.setEnabled(true);
			addView(tv);
			return tv;
		} else {
			return null;
		}
	}

	/**
	 * Builds an icon-plus-text item used when itemlayoutchange is true; the icon starts hidden and
	 * is shown only for the selected item.
	 */
	protected LinearLayout insertItem(Object tag) {
		LinearLayout llayout = new LinearLayout(getContext());
		llayout.setTag(tag);
		llayout.setTag(Integer.MAX_VALUE, Integer.valueOf(getChildCount()));

		ImageView imageView = new ImageView(getContext());// ImageView
		imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shop_type_icon));
		// 15 by 12 and the margins below are raw pixels, not dp.
		LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(15, 12);
		ilp.gravity = Gravity.CENTER_VERTICAL;
		ilp.setMargins(3, 0, 0, 0);
		imageView.setLayoutParams(ilp);
		imageView.setVisibility(View.GONE);
		// Index 0 for the icon and index 1 for the text are positions the click listener depends
		// on.
		llayout.addView(imageView, 0);

		TextView tv = new TextView(getContext());// 名字的textview
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(5, 0, 5, 0);
		lp.gravity = Gravity.NO_GRAVITY;
		tv.setTextColor(getResources().getColor(R.color.title_name_black));
		tv.setTextSize(12);
		tv.setLayoutParams(lp);
		llayout.addView(tv, 1);
		llayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		llayout.setPadding((int) horizontalPadding, (int) verticalPadding, (int) horizontalPadding,
				(int) verticalPadding);

		String title = null;
		if (tag instanceof String) {
			title = tag.toString();
		} else if (tag instanceof InfoTags) {
			title = ((InfoTags) tag).getTypeName();
		} else if (tag instanceof LabelTagModel) {
			title = ((LabelTagModel) tag).getTagName();
		} else if (tag instanceof CruiseShopQes) {
			title = ((CruiseShopQes) tag).getTypeName();
		} else if (tag instanceof InfoFenlei) {
			title = ((InfoFenlei) tag).getTypeName();
		}

		if (null != title) {
			tv.setText(title);
			llayout.setOnClickListener(mClickListener);

			final int currentIndex = mCurrentIndex;
			if (0 <= currentIndex) {
				final int count = getChildCount();
			}

			// The shape set by the click listener later replaces this background on every item
			// once any item is clicked.
			if (Integer.MIN_VALUE != mItemBackResId) {

				llayout.setBackgroundDrawable(getResources().getDrawable(mItemBackResId));
			}
			addView(llayout);
			return llayout;
		} else {
			return null;
		}
	}

	/**
	 * Resolves a title by reflection. It tries the cached getter first, then a String tag itself,
	 * then a public getter built from fieldGetName, caching the getter on success. Failures are
	 * logged and return null.
	 */
	protected String getTitle(Object tag, String fieldGetName) {
		if (null != mfieldGetMet) {
			try {
				// A cached getter from another class throws here; the exception is caught and the
				// name-based lookup below runs.
				return mfieldGetMet.invoke(tag).toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (tag instanceof String) {
			return (String) tag;
		}

		String fieldGetMet = parseMethodName(fieldGetName, "get");
		// The declared-methods check runs first so a missing getter is logged by class name
		// instead of surfacing as an exception.
		boolean isTrue = haveMethod(tag.getClass().getDeclaredMethods(), fieldGetMet);
		if (!isTrue) {
			Log.e("GroupTagView", tag.getClass().getName() + "不存在fieldGetName()方法");
			return null;
		}

		try {
			Method method = tag.getClass().getMethod(fieldGetMet);
			Object rtn = method.invoke(tag);
			// Cached only after invoke succeeded, so a getter that throws is not kept.
			mfieldGetMet = method;
			return rtn.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	OnTagButtonSelectedListener mListener;

	/**
	 * 
	 * @param onTagButtonSelectedListener
	 *            title text click listener
	 */
	public void setOnTagButtonSelectedListener(OnTagButtonSelectedListener onTagButtonSelectedListener) {
		this.mListener = onTagButtonSelectedListener;
	}

	/**
	 * Shared by every child of every builder. It relies on the position stored under the
	 * Integer.MAX_VALUE key, so children added without that tag would fail the cast.
	 */
	OnClickListener mClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// When set, clicks do nothing at all: no index change, no callback, no restyle.
			if (itemUnClick) {
				return;
			}
			// The index is updated before the callback, so getCurrentValue inside the listener
			// already returns the clicked tag.
			mCurrentIndex = (Integer) v.getTag(Integer.MAX_VALUE);

			if (null != mListener) {
				mListener.OnTagButtonSelected(mCurrentIndex, v.getTag());
			}

			if (!itemlayoutchange) {
				for (int i = 0; i < getChildCount(); i++) {
					getChildAt(i).setSelected(i == mCurrentIndex);
				}

				// 带图标的条目布局：切换选中样式
			} else if (itemlayoutchange) {
				// Restyles every item, not just the old and new ones, so only the clicked item
				// shows the icon and the select shape.
				for (int i = 0; i < getChildCount(); i++) {

					// The casts succeed when every child was built by insertItem; children from
					// another builder would throw ClassCastException.
					LinearLayout llayout = (LinearLayout) getChildAt(i);
					TextView tv = (TextView) llayout.getChildAt(1);
					ImageView imageView = (ImageView) llayout.getChildAt(0);
					if (i == mCurrentIndex) {
						llayout.setSelected(true);
						llayout.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.shap_type_select));
						imageView.setVisibility(View.VISIBLE);
						tv.setTextColor(getResources().getColor(R.color.main_bottom_color_select));

					} else {
						llayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shap_type_bg));
						tv.setTextColor(getResources().getColor(R.color.title_name_black));
						imageView.setVisibility(View.GONE);
					}
				}
			}
		}
	};

	/**
	 * Set through setItemUnClickClick and checked first in the click listener.
	 */
	private boolean itemUnClick;

	public void setItemUnClickClick(boolean itemUnClick) {
		this.itemUnClick = itemUnClick;
	}

	/**
	 * The field initializer runs before the constructor body, so initTagView replaces this
	 * sentinel with a drawable id before any chip is built.
	 */
	private int mItemBackResId = Integer.MIN_VALUE;

	/**
	 * Applies to existing children immediately and to later ones through mItemBackResId. It also
	 * re-marks mCurrentIndex as selected so the new background shows the correct state.
	 */
	public void setTagButtonBackground(int backgroundResId) {
		mItemBackResId = backgroundResId;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setBackgroundResource(backgroundResId);
			getChildAt(i).setSelected(i == mCurrentIndex);

		}
		requestLayout();
	}

	
}
