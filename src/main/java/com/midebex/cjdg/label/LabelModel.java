/*
 * Carries what LabelUtil.addLabel passes to PictureTagLayout.addItem: start position, drawable
 * resource and description text. Nothing is drawn unless pictureTagLayout is set.
 */
package com.midebex.cjdg.label;

import com.midebex.cjdg.view.PictureTagLayout;

public class LabelModel {
	private PictureTagLayout pictureTagLayout;
	/**
	 * Start coordinates default to 0, the layout's top-left corner, when they are never set.
	 */
	private int startX = 0;
	private int startY = 0;
	private int drawableRes;
	private String describeInfor;

	public int getDrawableRes() {
		return drawableRes;
	}

	public void setDrawableRes(int drawableRes) {
		this.drawableRes = drawableRes;
	}

	public void setDescribeInfor(String describeInfor) {
		this.describeInfor = describeInfor;
	}

	public String getDescribeInfor() {
		return describeInfor;
	}

	public PictureTagLayout getPictureTagLayout() {
		return pictureTagLayout;
	}

	public void setPictureTagLayout(PictureTagLayout pictureTagLayout) {
		this.pictureTagLayout = pictureTagLayout;
	}

	public int getStartX() {
		return startX;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public int getStartY() {
		return startY;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}

}
