/*
 * Shows a list of tags as child views that flow left to right and wrap onto new rows, and tracks
 * which tag is selected. Tags come from the tag_names XML attribute at construction, or from
 * addButtons, which picks one of several insert methods by the GroupTagType set with
 * setGroupTagType. Each insert method builds a TextView or LinearLayout, stores the source object
 * and the child's index as tags, attaches the shared click listener and adds the child. onMeasure
 * and onLayout apply the same wrapping rule. A click records the index, notifies the
 * OnTagButtonSelectedListener and restyles the children.
 */
package com.midebex.cjdg.view;

import android.annotation.SuppressLint;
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

public class GroupTagViewNight extends ViewGroup {

    private static final String TAG = "GroupTagView";

    /**
     * A horizontalSpacing of 0 means onMeasure replaces it with 10 dp. Each onMeasure call
     * overwrites verticalSpacing with 15 dp, and onLayout reads that value.
     */
    private int horizontalSpacing = 0, verticalSpacing = 20;
    /**
     * The paddings are pixel values set in initTagView. textsize goes to
     * TextView.setTextSize(float), which reads it as scaled pixels (sp).
     */
    private float horizontalPadding, verticalPadding, textsize;

    private ColorStateList colorStateList;
    OnTagButtonSelectedListener mListener;

    /**
     * As a Java int, 0xffffffff equals -1. The insert methods test mTitleColor against -1, so this
     * default, or an XML colour of opaque white, takes the colorStateList branch rather than a
     * fixed colour.
     */
    protected int mTitleColor = 0xffffffff;
    protected int mTitleFontSize = 13;
    protected boolean isSpinnerShow = false;
    protected String hintText = null;

    /**
     * Holds the index of the selected child. Clicks and setCurrentIndex change it, and addButtons
     * resets it to 0. It can exceed the child count, so every reader checks the range first.
     */
    protected int mCurrentIndex = 0;

    /**
     * Caches the getter that getTitle last resolved, and getTitle tries it first on every later
     * object.
     */
    protected Method mfieldGetMet = null;
    /**
     * While true, the click listener returns at once: no index change, no callback and no
     * restyling.
     */
    private boolean itemUnClick;
    /**
     * While true, addButtons builds children with insertItem. The click listener then restyles
     * every child as an insertItem layout.
     */
    private boolean itemlayoutchange;

    private Context mContext;

    public GroupTagViewNight(Context context) {
        super(context);
        initTagView(context, null);
    }

    public GroupTagViewNight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTagView(context, attrs);
    }

    public GroupTagViewNight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTagView(context, attrs);
    }

    public void setHorizontalSpacing(int val) {
        horizontalSpacing = val;
    }

    public void setitemlayoutchange(boolean val) {
        itemlayoutchange = val;
    }

    public void setGroupTagType(GroupTagType type) {
        groupTagType = type;
    }

    /**
     * addButtons reads this value to pick the insert method for each list element. A null value
     * uses insertButton or insertItem.
     */
    public static enum GroupTagType {
        CruiseShopRequest,
        TitleTagView,
        VideoTag,
        LectureTag,
        LectureSearchTag,
        InfoSearchHistory
    }

    private GroupTagType groupTagType;

    /**
     * The constructors call this after super(). Java has already run the field initializers by
     * then, so mClickListener exists and the value assigned to mItemBackResId here replaces its
     * Integer.MIN_VALUE initializer.
     */
    @SuppressLint("ResourceAsColor")
    private void initTagView(Context context, AttributeSet attrs) {
        mContext = context;

        textsize = 14;
        horizontalPadding = dp2px(14);
        verticalPadding = dp2px(5);
        colorStateList = getResources().getColorStateList(
                R.color.grouptagview_textcolor_night);

        // Every insert method that honours mItemBackResId gets the night or day item background
        // from here, unless setTagButtonBackground or insertProductButton changes the field later.
        mItemBackResId = ViewUtile.isDeepColor() ? R.drawable.grouptagview_itembg_night : R.drawable.grouptagview_itembg;

        CharSequence[] title = null;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.GroupTagView);
        if (null != a) {
            // getIndexCount and getIndex visit only the attributes actually set in XML, so fields
            // for missing attributes keep their defaults.
            int attSetIndex = a.getIndexCount();
            for (int i = 0; i < attSetIndex; i++) {
                int index = a.getIndex(i);
                if (R.styleable.GroupTagView_tag_title_color == index) {
                    mTitleColor = a.getColor(index, mTitleColor);
                } else if (R.styleable.GroupTagView_tag_title_font_size == index) {
                    // getDimensionPixelSize returns whole pixels already scaled for the display,
                    // not a raw number.
                    mTitleFontSize = a.getDimensionPixelSize(index,
                            mTitleFontSize);
                } else if (R.styleable.GroupTagView_tag_names == index) {
                    title = a.getTextArray(index);
                } else if (index == R.styleable.GroupTagView_tag_current_index) {
                    mCurrentIndex = a.getInt(index, 0);
                } else if (R.styleable.GroupTagView_tag_spinner_show == index) {
                    isSpinnerShow = a.getBoolean(index, false);
                } else if (R.styleable.GroupTagView_tag_hint_text == index) {
                    hintText = a.getString(index);
                }
            }
        }

        a.recycle();

        // This runs inside the constructor, before any setter on this view can be called, so these
        // branches read groupTagType and itemlayoutchange as they stand at construction.
        if (null != title) {
            if (groupTagType == GroupTagType.CruiseShopRequest) {
                for (int i = 0; i < title.length; i++) {
                    insertCruiseItem(title[i]);
                }
            }

            if (!itemlayoutchange) {
                for (int i = 0; i < title.length; i++) {
                    insertButton(title[i]);
                }
            } else {
                for (int i = 0; i < title.length; i++) {
                    insertItem(title[i]);
                }
            }
        }
    }

    /**
     * Scales by the display density. On a density-2.0 screen, dp2px(14) returns 28.0, which is the
     * horizontalPadding initTagView sets.
     */
    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    /**
     * Divides by density and adds 0.5 before the int cast, so the result rounds to nearest. For
     * example, 45 px at density 2.0 gives 22.5 + 0.5 = 23.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @SuppressWarnings("deprecation")
    protected TextView insertProductButton(Object obj) {
        TextView button = new TextView(getContext());
        button.setTag(obj);
        // Stores the position this child will take, because getChildCount() is read before
        // addView. The click listener reads this key back to learn the index. Integer.MAX_VALUE
        // has a non-zero top byte, so View.setTag(int, Object) accepts it as a key.
        button.setTag(Integer.MAX_VALUE, getChildCount());
        if (-1 != mTitleColor) {
            button.setTextColor(mTitleColor);
        } else {
            button.setTextColor(colorStateList);
        }


        button.setTextSize(textsize);
        button.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        button.setPadding((int) horizontalPadding, (int) verticalPadding, (int) horizontalPadding, (int) verticalPadding);
        String name = null;
        if (obj instanceof String) {
            name = obj.toString();
        } else if (obj instanceof InfoTags) {
            name = ((InfoTags) obj).getTypeName();
        } else if (obj instanceof LabelTagModel) {
            name = ((LabelTagModel) obj).getTagName();
        } else if (obj instanceof ProductMiddleTypeBean) {
            name = ((ProductMiddleTypeBean) obj).getText();
        } else if (obj instanceof ProductAttrsDetailBean) {
            name = ((ProductAttrsDetailBean) obj).getOptionName();
        } else if (obj instanceof InfoFenlei) {
            name = ((InfoFenlei) obj).getTypeName();
        }
        if (name != null) {
            button.setText(name);
            // Writes the shared field, so every later insertButton, insertItem or
            // setTagButtonBackground call also uses this product background.
            mItemBackResId = R.drawable.btn_product_tag;
            button.setOnClickListener(mClickListener);
            if (mCurrentIndex >= 0 && getChildCount() > mCurrentIndex) {
            }
            if (Integer.MIN_VALUE != mItemBackResId) {
                button.setBackgroundDrawable(getResources().getDrawable(
                        mItemBackResId));
                // Replaces the text colour chosen above, so every product tag ends up with this
                // fixed colour.
                button.setTextColor(Color.parseColor("#2D2D2D"));

            }
            addView(button);
            return button;
        } else {
            return null;
        }

    }

    /**
     * Only clears the selected flag on the child at mCurrentIndex. The index itself is kept, and
     * an index out of range returns null from getChildAt and does nothing.
     */
    public void resetSelectTag() {
        View view = getChildAt(mCurrentIndex);
        if (view instanceof TextView) {
            view.setSelected(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (horizontalSpacing == 0) {
            horizontalSpacing = ViewUtile.dp2px(10, getContext());
        }
        verticalSpacing = ViewUtile.dp2px(15, getContext());

        // Measures every child against this view's own specs. The children use WRAP_CONTENT, so
        // each one sizes to its text and padding.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        final int count = getChildCount();
        int mLineWidth = 0;
        int mLineHeight = 0;
        int mLineCount = 0;
        int mWidth = 0;
        int mHeight = 0;

        for (int i = 0; i < count; i++) {
            View mView = getChildAt(i);
            int w = mView.getMeasuredWidth();
            int h = mView.getMeasuredHeight();

            // A GONE child adds neither width nor height, and onLayout skips it the same way.
            if (mView.getVisibility() == GONE) {
                continue;
            }

            // A row breaks when the running width plus this child would exceed the spec size less
            // the horizontal padding. Example: spec width 300, no padding, spacing 30, three
            // children 100 wide. The running width goes
            // 0→130→260, then 260+100=360>300, so the third child wraps.
            if ((mLineWidth + w) > mWidthSize - getPaddingLeft() - getPaddingRight()) {
                // On a wrap, the finished row's height plus one vertical gap is added to the
                // total, and the new row starts with this child's width and height.
                mHeight += mLineHeight + verticalSpacing;
                mWidth = w;
                mLineWidth = w;
                mLineHeight = h;
                ++mLineCount;
            }

            else {
                mLineWidth += w;
                mLineHeight = Math.max(mLineHeight, h);
            }
            // Spacing is added after every visible child, the last one included. A single row of
            // two 100-wide children with spacing 30 ends with mLineWidth 260, not 230.
            mLineWidth += horizontalSpacing;

        }

        // Adds the last row, which no wrap has counted yet, plus the top and bottom padding.
        mHeight += mLineHeight + getPaddingTop() + getPaddingBottom();

        // With any wrap, the width is the full spec size. With a single row, it is that row's
        // running width plus padding. For example, the 260 above with padding 8 on each side gives
        // 276.
        if (mLineCount != 0) {
            mWidth = mWidthSize;
        } else {
            mWidth += mLineWidth + getPaddingLeft() + getPaddingRight();
        }

        int mW = mWidthMode == MeasureSpec.EXACTLY ? mWidthSize : mWidth;
        // An EXACTLY spec wins over the computed height. Otherwise the view reports the rows'
        // total, even when that is more than an AT_MOST limit.
        int mH = mHeightMode == MeasureSpec.EXACTLY ? mHeightSize : mHeight;
        setMeasuredDimension(mW, mH);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        int pLeft = getPaddingLeft();
        int pTop = getPaddingTop();

        int mLineHeight = 0;
        int x = pLeft;
        int y = pTop;

        for (int i = 0; i < count; i++) {
            View mView = getChildAt(i);

            int w = mView.getMeasuredWidth();
            int h = mView.getMeasuredHeight();
            // l and r are the left and right edges given to onLayout. The usable row ends at
            // their difference minus the right padding.
            boolean LineFull = x + w > (r - l - getPaddingRight());

            // LineFull is computed before this check, but a GONE child moves neither x nor y, so
            // it takes no space.
            if (mView.getVisibility() == GONE) {
                continue;
            }

            if (LineFull) {
                x = pLeft;
                // The next row starts below the tallest child of the previous row plus
                // verticalSpacing, and that row's height resets to the wrapping child's.
                y += mLineHeight + verticalSpacing;
                mLineHeight = h;
            } else {
                mLineHeight = Math.max(mLineHeight, h);
            }

            mView.layout(x, y, x + w, y + h);

            // Advances past the child and one gap. This matches the spacing onMeasure adds after
            // each child.
            x += w + horizontalSpacing;

        }

    }


    @SuppressWarnings("deprecation")
    public void addButtons(List<?> list) {
        this.removeAllViewsInLayout();
        if (null != list && list.size() > 0) {
            // A new list always starts with index 0 as current, though no child is marked selected
            // here.
            mCurrentIndex = 0;
            for (Object obj : list) {
                if (groupTagType == GroupTagType.CruiseShopRequest) {
                    insertCruiseItem(obj);
                } else if (groupTagType == GroupTagType.TitleTagView) {
                    insertProductButton(obj);
                } else if (groupTagType == GroupTagType.VideoTag) {
                    insertVideoTag(obj);
                } else if (groupTagType == GroupTagType.LectureTag) {
                    insertLectureTag(obj, list);
                } else if (groupTagType == GroupTagType.LectureSearchTag) {
                    insertLectureSearchTag(obj);
                } else if (groupTagType == GroupTagType.InfoSearchHistory) {
                    // InfoSearchHistory shares the lecture-search builder, which picks its own
                    // colours when the element is an InfoSearchHistory.
                    insertLectureSearchTag(obj);
                } else {
                    if (!itemlayoutchange) {
                        insertButton(obj);
                    } else {
                        insertItem(obj);
                    }
                }
            }
        }
        // An empty or null list also requests a new layout, so the removed tags go.
        requestLayout();
    }

    /**
     * Ignores a negative index or one at or past the child count. For a valid index, exactly one
     * child is marked selected and all others are cleared.
     */
    public void setCurrentIndex(int idx) {
        if (idx >= 0) {
            if (getChildCount() > idx) {
                mCurrentIndex = idx;
                for (int i = 0; i < getChildCount(); ++i) {
                    getChildAt(i).setSelected(i == mCurrentIndex);
                }
            }
        }
    }

    /**
     * Returns the source object stored on the selected child, or null when mCurrentIndex is
     * outside the children, for example right after an empty addButtons.
     */
    public Object getCurrentValue() {
        Object value = null;
        if (mCurrentIndex >= 0 && getChildCount() > mCurrentIndex) {
            value = getChildAt(mCurrentIndex).getTag();
        }
        return value;
    }

    /**
     * Capitalises the first letter and adds the prefix, so ("name", "get") gives "getName". A null
     * or empty field name gives null.
     */
    private String parseMethodName(String fieldName, String parseKey) {
        if (fieldName == null || "".equals(fieldName))
            return null;

        String methodName = parseKey
                + fieldName.substring(0, 1).toUpperCase()
                + fieldName.substring(1);
        return methodName;
    }

    /**
     * Matches by name only, so any overload with that name counts, whatever its parameters.
     */
    private boolean haveMethod(Method methods[], String methodName) {
        for (Method m : methods) {
            if (methodName.equals(m.getName()))
                return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    protected TextView insertButton(Object obj) {
        TextView button = new TextView(getContext());
        button.setTag(obj);
        button.setTag(Integer.MAX_VALUE, getChildCount());
        // A fixed title colour is used only in the day branch. The night branches use resource
        // colours, and the -1 case uses colorStateList so the text can react to the selected
        // state.
        if (-1 != mTitleColor) {
            if (ViewUtile.isDeepColor()) {
                button.setTextColor(getResources().getColor(R.color.tv_text_second_level_color));
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_tag_night));

            } else {
                button.setTextColor(mTitleColor);
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_tag));
            }

        } else {
            if (ViewUtile.isDeepColor()) {
                button.setTextColor(getResources().getColor(R.color.tv_text_one_level_color_night));
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_tag_night));
            } else {
                button.setTextColor(colorStateList);
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_tag));
            }
        }

        button.setTextSize(textsize);
        button.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setPadding((int) horizontalPadding, (int) verticalPadding,
                (int) horizontalPadding, (int) verticalPadding);
        String fieldName = null;
        // The displayed text comes from the object's type. Any other type leaves fieldName null,
        // so no child is added and null is returned.
        if (obj instanceof String) {
            fieldName = obj.toString();
        } else if (obj instanceof InfoTags) {
            fieldName = ((InfoTags) obj).getTypeName();
        } else if (obj instanceof LabelTagModel) {
            fieldName = ((LabelTagModel) obj).getTagName();
        } else if (obj instanceof InfoFenlei) {
            fieldName = ((InfoFenlei) obj).getTypeName();
        }
        if (fieldName != null) {
            button.setText(fieldName);
            button.setOnClickListener(mClickListener);
            if (mCurrentIndex >= 0 && getChildCount() > mCurrentIndex) {
            }
            // When mItemBackResId is set, this replaces the background chosen above. Since
            // initTagView always assigns it, the drawable from the branch above stays only if
            // setTagButtonBackground was called with Integer.MIN_VALUE.
            if (Integer.MIN_VALUE != mItemBackResId) {
                button.setBackgroundResource(mItemBackResId);
            }
            addView(button);
            return button;
        } else {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    protected TextView insertVideoTag(Object obj) {
        TextView button = new TextView(getContext());
        button.setTag(obj);
        button.setTag(Integer.MAX_VALUE, getChildCount());
        if (-1 != mTitleColor) {
            if (ViewUtile.isDeepColor()) {
                button.setTextColor(getResources().getColor(R.color.tv_text_second_level_color));
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_tag_night));
            } else {
                button.setTextColor(mTitleColor);
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_tag));
            }

        } else {
            if (ViewUtile.isDeepColor()) {
                button.setTextColor(getResources().getColor(R.color.tv_text_one_level_color_night));
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_tag_night));
            } else {
                button.setTextColor(colorStateList);
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_video_tag));
            }
        }

        button.setTextSize(12.0f);
        button.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setPadding((int) horizontalPadding, (int) verticalPadding,
                (int) horizontalPadding, (int) verticalPadding);
        String fieldName = null;
        if (obj instanceof String) {
            fieldName = obj.toString();
        } else if (obj instanceof InfoTags) {
            fieldName = ((InfoTags) obj).getTypeName();
        } else if (obj instanceof LabelTagModel) {
            fieldName = ((LabelTagModel) obj).getTagName();
        } else if (obj instanceof NewVideoTagBean) {
            fieldName = ((NewVideoTagBean) obj).getTagName();
        } else if (obj instanceof InfoFenlei) {
            fieldName = ((InfoFenlei) obj).getTypeName();
        }
        if (fieldName != null) {
            button.setText(fieldName);
            button.setOnClickListener(mClickListener);
            if (mCurrentIndex >= 0 && getChildCount() > mCurrentIndex) {
            }
            if (Integer.MIN_VALUE != mItemBackResId) {
            }
            addView(button);
            return button;
        } else {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    protected LinearLayout insertCruiseItem(Object obj) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setTag(obj);
        layout.setTag(Integer.MAX_VALUE, getChildCount());

        TextView iconText = new TextView(getContext());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, unlike the dp-scaled sizes used for the icon.
        iconParams.setMargins(5, 0, 5, 0);
        iconParams.gravity = Gravity.CENTER;

        iconText.setTextColor(getResources().getColor(R.color.title_name_black));
        iconText.setTextSize(12.0f);
        iconText.setLayoutParams(iconParams);

        TextView iconView = new TextView(getContext());
        LinearLayout.LayoutParams iconParent = new LinearLayout.LayoutParams(ViewUtile.dp2px(15, getContext()), ViewUtile.dp2px(15, getContext()));
        iconParent.gravity = Gravity.CENTER_VERTICAL;
        iconParent.leftMargin = ViewUtile.dp2px(10, getContext());
        iconView.setBackgroundResource(R.drawable.icon_tag_delete);
        iconView.setLayoutParams(iconParent);


        layout.addView(iconText);
        layout.addView(iconView);

        layout.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setPadding((int) horizontalPadding, (int) verticalPadding,
                (int) horizontalPadding, (int) verticalPadding);
        // The listener sits on the whole chip, and the icon has none of its own, so a tap on the
        // delete icon reports the same index and object as a tap on the name.
        layout.setOnClickListener(mClickListener);

        layout.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.bg_lable));

        if (mCurrentIndex >= 0 && getChildCount() > mCurrentIndex) {
        }
        if (Integer.MIN_VALUE != mItemBackResId) {
        }

        // The name is resolved last. An unknown type returns null after the chip was fully built,
        // and the chip is not added.
        String fieldName = null;
        if (obj instanceof String) {
            fieldName = obj.toString();
        } else if (obj instanceof CruiseInviterBean) {
            fieldName = ((CruiseInviterBean) obj).getInvitedName();
        } else if (obj instanceof CruiseRequestUserBean) {
            fieldName = ((CruiseRequestUserBean) obj).getName();
        }else if (obj instanceof InfoSearchHistory) {
            fieldName = ((InfoSearchHistory) obj).getSearchContent();
        }
        if (fieldName != null) {
            iconText.setText(fieldName);


            addView(layout);

            return layout;
        } else {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    protected LinearLayout insertLectureTag(Object obj, List<?> list) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setTag(obj);
        layout.setTag(Integer.MAX_VALUE, getChildCount());

        TextView iconText0 = new TextView(getContext());
        // The dot is 7.5 dp square. It shows only on the special label chip.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewUtile.dp2px(7.5f, getContext()), ViewUtile.dp2px(7.5f, getContext()));
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.leftMargin = ViewUtile.dp2px(4, getContext());
        lp.rightMargin = ViewUtile.dp2px(7, getContext());
        iconText0.setBackgroundResource(R.drawable.bg_lecture_fan);
        iconText0.setLayoutParams(lp);

        TextView iconText = new TextView(getContext());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER;

        iconText.setTextColor(Color.parseColor("#1e90ff"));
        iconText.setTextSize(12.0f);
        iconText.setLayoutParams(iconParams);

        TextView iconView = new TextView(getContext());
        LinearLayout.LayoutParams iconParent = new LinearLayout.LayoutParams(ViewUtile.dp2px(15, getContext()), ViewUtile.dp2px(15, getContext()));
        iconParent.gravity = Gravity.CENTER_VERTICAL;
        iconParent.leftMargin = ViewUtile.dp2px(5, getContext());

        iconView.setBackgroundResource(R.drawable.icon_tag_delete);
        iconView.setLayoutParams(iconParent);


        layout.addView(iconText0);
        layout.addView(iconText);
        layout.addView(iconView);

        layout.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The padding is dp-scaled through mContext, unlike the other builders, which use
        // horizontalPadding and verticalPadding.
        layout.setPadding(ViewUtile.dp2px(11, mContext), ViewUtile.dp2px(5, mContext), ViewUtile.dp2px(10, mContext), ViewUtile.dp2px(5, mContext));
        layout.setOnClickListener(mClickListener);

        layout.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.bg_lecture_up_load_tag));

        if (mCurrentIndex >= 0 && getChildCount() > mCurrentIndex) {
        }
        if (Integer.MIN_VALUE != mItemBackResId) {
        }

        String fieldName = null;
        if (obj instanceof String) {
            fieldName = obj.toString();
        } else if (obj instanceof CruiseInviterBean) {
            fieldName = ((CruiseInviterBean) obj).getInvitedName();
        } else if (obj instanceof CruiseRequestUserBean) {
            fieldName = ((CruiseRequestUserBean) obj).getName();
        } else if (obj instanceof LectureTagBean) {
            fieldName = ((LectureTagBean) obj).getTagName();
        } else if (obj instanceof InfoFenlei) {
            fieldName = ((InfoFenlei) obj).getTypeName();
        }
        if (obj instanceof LectureTagBean) {
            // A LectureTagBean whose name equals the R.string.lable text gets the selected style:
            // no delete icon, a visible dot and the selected-tag background.
            if (TextUtil.getGlobalText(R.string.lable).equals(((LectureTagBean) (obj)).getTagName())) {
                iconView.setVisibility(View.GONE);
                layout.setBackgroundResource(R.drawable.bg_lecture_up_load_select_tag);
                iconText0.setVisibility(View.VISIBLE);
                iconText.setText(R.string.lable);
                // For example, with four list elements this chip is GONE, so it takes no room in
                // onMeasure or onLayout but keeps its index.
                if (list.size() == 4) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                }
            } else {
                iconView.setVisibility(View.VISIBLE);
                layout.setBackgroundResource(R.drawable.bg_lecture_up_load_tag);
                iconText0.setVisibility(View.GONE);
                // In both branches the text is replaced below by fieldName, because a
                // LectureTagBean always resolves a name from getTagName.
                iconText.setText(obj.toString());
            }
        }
        if (fieldName != null) {
            iconText.setText(fieldName);
            addView(layout);

            return layout;
        } else {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    protected TextView insertLectureSearchTag(Object obj) {
        TextView button = new TextView(getContext());
        button.setTag(obj);
        button.setTag(Integer.MAX_VALUE, getChildCount());

        if (obj instanceof InfoSearchHistory) {
            button.setTextColor(Color.parseColor("#ccffffff"));
            button.setBackgroundResource(R.drawable.bg_douyin_serach);
            button.setTextSize(14.0f);
        } else {

            button.setTextColor(Color.parseColor("#5E5E5E"));
            button.setBackgroundResource(R.drawable.bg_lecture_search_tag);
            button.setTextSize(14.0f);
        }
        button.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setPadding((int) horizontalPadding, (int) verticalPadding,
                (int) horizontalPadding, (int) verticalPadding);
        String fieldName = null;
        if (obj instanceof String) {
            fieldName = obj.toString();
        } else if (obj instanceof InfoTags) {
            fieldName = ((InfoTags) obj).getTypeName();
        } else if (obj instanceof LabelTagModel) {
            fieldName = ((LabelTagModel) obj).getTagName();
        } else if (obj instanceof NewVideoTagBean) {
            fieldName = ((NewVideoTagBean) obj).getTagName();
        } else if (obj instanceof LectureSearchTagBean) {
            fieldName = ((LectureSearchTagBean) obj).getTagName();
        } else if (obj instanceof LectureHistoryTagBean) {
            fieldName = ((LectureHistoryTagBean) obj).getTagName();

        } else if (obj instanceof InfoFenlei) {
            fieldName = ((InfoFenlei) obj).getTypeName();
        } else if (obj instanceof ProductAttrsDetailBean) {
            fieldName = ((ProductAttrsDetailBean) obj).getOptionName();
        } else if (obj instanceof InfoSearchHistory) {
            fieldName = ((InfoSearchHistory) obj).getSearchContent();
        }
        if (fieldName != null) {
            button.setText(fieldName);
            button.setOnClickListener(mClickListener);
            if (mCurrentIndex >= 0 && getChildCount() > mCurrentIndex) {
            }
            if (Integer.MIN_VALUE != mItemBackResId) {
            }

            // Enables the tag explicitly, though no shown code disables it.
            button.setEnabled(true);

            addView(button);
            return button;
        } else {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    protected LinearLayout insertItem(Object obj) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setTag(obj);
        layout.setTag(Integer.MAX_VALUE, getChildCount());
        ImageView iconView = new ImageView(getContext());
        iconView.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.bg_shop_type_icon));
        // Width 15 and height 12 are raw pixels, not dp.
        LinearLayout.LayoutParams iconParent = new LinearLayout.LayoutParams(15, 12);
        iconParent.gravity = Gravity.CENTER_VERTICAL;
        iconParent.setMargins(3, 0, 0, 0);
        iconView.setLayoutParams(iconParent);
        iconView.setVisibility(View.GONE);


        TextView iconText = new TextView(getContext());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.setMargins(5, 0, 5, 0);
        iconParams.gravity = Gravity.NO_GRAVITY;

        iconText.setTextColor(getResources()
                .getColor(R.color.title_name_black));
        iconText.setTextSize(12.0f);

        iconText.setLayoutParams(iconParams);

        layout.addView(iconView, 0);
        layout.addView(iconText, 1);

        layout.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setPadding((int) horizontalPadding, (int) verticalPadding,
                (int) horizontalPadding, (int) verticalPadding);

        String fieldName = null;
        if (obj instanceof String) {
            fieldName = obj.toString();
        } else if (obj instanceof InfoTags) {
            fieldName = ((InfoTags) obj).getTypeName();
        } else if (obj instanceof LabelTagModel) {
            fieldName = ((LabelTagModel) obj).getTagName();
        } else if (obj instanceof CruiseShopQes) {
            fieldName = ((CruiseShopQes) obj).getTypeName();
        } else if (obj instanceof InfoFenlei) {
            fieldName = ((InfoFenlei) obj).getTypeName();
        }
        if (fieldName != null) {
            iconText.setText(fieldName);

            layout.setOnClickListener(mClickListener);

            if (mCurrentIndex >= 0 && getChildCount() > mCurrentIndex) {
            }

            // Sets the shared item background. After a click in itemlayoutchange mode, the
            // listener replaces it with the select or normal shape.
            if (Integer.MIN_VALUE != mItemBackResId) {
                layout.setBackgroundDrawable(getResources().getDrawable(
                        mItemBackResId));
            }
            addView(layout);

            return layout;
        } else {
            return null;
        }
    }


    @SuppressWarnings("deprecation")
    protected String getTitle(Object obj, String fieldName) {
        // The cached getter is tried on any object, whatever its class. An exception, such as a
        // class mismatch, is printed and the code falls through to the lookup below.
        if (null != mfieldGetMet) {
            try {
                return mfieldGetMet.invoke(obj).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (obj instanceof String) {
            return (String) obj;
        }
        String methodName = parseMethodName(fieldName, "get");
        // The check searches only methods declared on obj's own class, so a getter inherited from
        // a superclass fails here and null is returned, even though getMethod below would find it.
        if (!haveMethod(obj.getClass().getDeclaredMethods(), methodName)) {
            Log.e("GroupTagView", obj.getClass().getName() + "不存在fieldGetName()方法");
            return null;
        }

        try {
            Method method = obj.getClass().getMethod(methodName);
            Object value = method.invoke(obj);
            // Caches the getter only after it succeeds. A getter that returns null makes toString
            // throw, which the catch turns into a null result.
            mfieldGetMet = method;
            return value.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shared by every child built by the insert methods. It updates the selection, calls the
     * listener, then redraws the selected state.
     */
    View.OnClickListener mClickListener = new OnClickListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onClick(View v) {
            if (itemUnClick) {
                return;
            }

            // Reads the index stored under Integer.MAX_VALUE at insert time. The value is fixed
            // when the child is added and is not renumbered later.
            mCurrentIndex = (Integer) v.getTag(Integer.MAX_VALUE);

            // The callback runs before the children are restyled, so a listener that reads
            // selected states sees the previous selection.
            if (null != mListener) {
                mListener.OnTagButtonSelected(mCurrentIndex, v.getTag());

            }
            if (!itemlayoutchange) {
                for (int i = 0; i < getChildCount(); ++i) {
                    // Plain children rely on the selected state alone, so a ColorStateList text
                    // colour or a selector background can show it.
                    getChildAt(i).setSelected(i == mCurrentIndex);
                }
            } else {
                if (itemlayoutchange) {
                    for (int i = 0; i < getChildCount(); ++i) {
                        // Every child must be an insertItem layout with the ImageView at index 0
                        // and the TextView at index 1. Any other child makes these casts throw
                        // ClassCastException.
                        LinearLayout view = (LinearLayout) getChildAt(i);
                        TextView tv = (TextView) (view.getChildAt(1));
                        ImageView img = (ImageView) (view.getChildAt(0));
                        if (i == mCurrentIndex) {

                            // The selected chip gets the select shape, a visible icon and the
                            // select text colour. Every other chip goes back to the normal shape
                            // with the icon hidden.
                            view.setSelected(true);
                            view.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.shap_type_select));

                            img.setVisibility(View.VISIBLE);

                            tv.setTextColor(getResources().getColor(R.color.main_bottom_color_select));

                        } else {
                            view.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.shap_type_bg));

                            tv.setTextColor(getResources().getColor(R.color.tv_text_activity_name));

                            img.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }
    };

    /**
     * Replaces any earlier listener. Passing null stops callbacks but keeps the selection changes.
     */
    public void setOnTagButtonSelectedListener(OnTagButtonSelectedListener l) {
        mListener = l;
    }

    public void setItemUnClickClick(boolean Click) {
        // True blocks all clicks on tags until it is set back to false.
        itemUnClick = Click;

    }

    /**
     * Integer.MIN_VALUE means no override background. The builders test for it before applying
     * this resource.
     */
    private int mItemBackResId = Integer.MIN_VALUE;

    /**
     * Restyles every existing child with resid and marks only the child at mCurrentIndex as
     * selected. Builders that honour the field use resid for later children too.
     */
    public void setTagButtonBackground(int resid) {
        mItemBackResId = resid;
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).setBackgroundResource(resid);
            getChildAt(i).setSelected(i == mCurrentIndex);
        }
        requestLayout();
    }




    /**
     * Receives the clicked child's stored index and the source object from which that child was
     * built.
     */
    public interface OnTagButtonSelectedListener {
        public void OnTagButtonSelected(int index, Object obj);
    }

}
