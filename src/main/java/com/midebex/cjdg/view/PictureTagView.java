/*
 * Builds a fixed-size tag row from a round point mark and a one-line text pill, and holds the
 * tag's data and position for the code that places and reads tags. The constructor creates both
 * child views and sets the shared pixel size. setDescribeInfor(Object, String) fills the data
 * fields and the shown text from either a saved tag or a label model. The point and fraction
 * setters only store numbers that callers such as PictureTagLayout.addItem supply.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.label.SingleLabelTagEntity;

/**
 * A tag placed on a picture: a point mark and the tag's text beside it. It keeps the tag's data
 * (name, type, id, referenced id, label model) and its point as fractions of the picture size
 * (scalX, scalY), from which the tag lists are saved and shown again.
 * Every tag has the same fixed size (getViewWidth, getViewHeight), so its place can be worked out
 * before it is laid out.
 */
public class PictureTagView extends LinearLayout {

    /**
     * Left puts the point before the text; Right puts the text first and the point after it, with
     * the row pushed to its end.
     */
    public enum Direction {
        Left, Right
    }

    /**
     * Edit marks the text view as selected and Normal clears it; nothing else here changes with
     * the status.
     */
    public enum Status {
        Normal, Edit
    }

    private static final int WIDTH_DP = 120;
    private static final int HEIGHT_DP = 28;
    /**
     * Static and rewritten by every constructor from that context's density, so all tags share the
     * size of the last one built; both read 0 until a first tag exists.
     */
    private static int viewWidth;
    private static int viewHeight;

    private final ImageView pointView;
    private final TextView textView;
    private Status status = Status.Normal;
    private String describeInfor = "";
    private String tagType;
    private String tagid;
    private String refID;
    private LabelTagModel labelTagModel;
    private int xPoint;
    private int yPoint;
    private float scalX;
    private float scalY;

    public PictureTagView(Context context, Direction direction) {
        super(context);
        // At density 2.0 the row is 120 * 2 = 240 px wide and 28 * 2 = 56 px high.
        float density = context.getResources().getDisplayMetrics().density;
        viewWidth = (int) (WIDTH_DP * density);
        viewHeight = (int) (HEIGHT_DP * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        pointView = new ImageView(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        pointView.setImageDrawable(dot);
        int dotSize = (int) (10 * density);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        int pad = (int) (6 * density);
        textView.setPadding(pad, 0, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        // A radius of half the height rounds the short ends into full semicircles, giving a pill
        // shape.
        bg.setCornerRadius(viewHeight / 2f);
        textView.setBackground(bg);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The text takes the width left after the 10 dp point, so point plus text equal viewWidth:
        // at density 2.0 that is 20 + 220 = 240 px.
        LayoutParams textParams = new LayoutParams(viewWidth - dotSize, viewHeight);
        if (direction == Direction.Right) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            addView(textView, textParams);
            addView(pointView, new LayoutParams(dotSize, dotSize));
        } else {
            addView(pointView, new LayoutParams(dotSize, dotSize));
            addView(textView, textParams);
        }
    }

    public static int getViewWidth() {
        return viewWidth;
    }

    public static int getViewHeight() {
        return viewHeight;
    }

    public void setStatus(Status status) {
        this.status = status;
        textView.setSelected(status == Status.Edit);
    }

    public Status getStatus() {
        return status;
    }

    public void setDescribeInfor(String describeInfor) {
        // Null is stored as an empty string, so getDescribeInfor never returns null.
        this.describeInfor = describeInfor == null ? "" : describeInfor;
        textView.setText(this.describeInfor);
    }

    /**
     * Takes the tag's data from a saved tag (SingleLabelTagEntity) or a label model; text is shown
     * when the data bring no name of their own, and stands for the tag type when they bring none.
     */
    public void setDescribeInfor(Object labelObj, String text) {
        String name = null;
        if (labelObj instanceof SingleLabelTagEntity) {
            SingleLabelTagEntity entity = (SingleLabelTagEntity) labelObj;
            // A saved tag's empty name falls back to its infor; if both are empty, name stays
            // empty and the text argument is shown below.
            name = TextUtils.isEmpty(entity.getTagName()) ? entity.getInfor() : entity.getTagName();
            tagType = entity.getTagType();
            tagid = entity.getTagId();
            refID = entity.getRefID();
            labelTagModel = entity.getLabelTag();
        } else if (labelObj instanceof LabelTagModel) {
            labelTagModel = (LabelTagModel) labelObj;
            name = labelTagModel.getTagName();
            tagType = labelTagModel.getTagType();
            tagid = labelTagModel.getId();
            refID = labelTagModel.getRefID();
        }
        // An object of neither type leaves all data fields as they were, and tagType is filled
        // from text only while it is still null, so an earlier type is kept.
        if (tagType == null) {
            tagType = text;
        }
        setDescribeInfor(TextUtils.isEmpty(name) ? text : name);
    }

    public String getDescribeInfor() {
        return describeInfor;
    }

    public String getTagType() {
        return tagType;
    }

    public String getTagid() {
        return tagid;
    }

    public String getRefID() {
        return refID;
    }

    public LabelTagModel getLabelTagModel() {
        return labelTagModel;
    }

    public void setLableLogo(int drawableRes) {
        // 0 is taken as no resource, so the white dot drawn in the constructor stays.
        if (drawableRes != 0) {
            pointView.setImageResource(drawableRes);
        }
    }

    public int getxPoint() {
        return xPoint;
    }

    /**
     * Pixel position in the parent layer, kept apart from the fractions below.
     */
    public void setxPoint(int xPoint) {
        this.xPoint = xPoint;
    }

    public int getyPoint() {
        return yPoint;
    }

    public void setyPoint(int yPoint) {
        this.yPoint = yPoint;
    }

    public float getScalX() {
        return scalX;
    }

    /**
     * Fraction of the layer width: a point at x = 300 in a 600 px layer gives 0.5.
     * PictureTagLayout sets it only when the layer already has a size, so otherwise it stays 0.
     */
    public void setScalX(float scalX) {
        this.scalX = scalX;
    }

    public float getScalY() {
        return scalY;
    }

    public void setScalY(float scalY) {
        this.scalY = scalY;
    }
}
