/*
 * Collects the PictureTagView instances placed on one image, together with that image's path. It
 * converts them into SingleLabelTagEntity records and wraps those in a LablesImgInfo for the
 * image.
 */
package com.midebex.cjdg.label;

import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.view.PictureTagView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelTagViewSumEntity implements Serializable {
	public List<PictureTagView> getListTag() {
		return listTag;
	}

	private List<PictureTagView> listTag = new ArrayList<PictureTagView>();
	private String path;

	public LablesImgInfo getLablesImgInfo() {
		LablesImgInfo labImgInfo = new LablesImgInfo();

		labImgInfo.setPath(this.path);
		labImgInfo.setTags(this.getLabesList());
		// hasTags is true only when at least one tag entity was built.
		labImgInfo.setHasTags(this.getLabesList() != null && this.getLabesList().size()>0 );
		return labImgInfo;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	private List<SingleLabelTagEntity> sList;

	public List<SingleLabelTagEntity> getLabesList() {
		// The list is built on the first call and cached, so views added to listTag after that
		// call never appear in it.
		if (sList == null) {
			sList = new ArrayList<SingleLabelTagEntity>();
			int num = listTag.size();

			for (int i = 0; i < num; i++) {
				PictureTagView picView = listTag.get(i);
				SingleLabelTagEntity entity = new SingleLabelTagEntity();
				// Fractional coordinates are stored as decimal strings, e.g. 0.25f becomes "0.25",
				// and SingleLabelTagEntity.getCoordX parses them back.
				entity.setCoordX(picView.getScalX() + "");
				entity.setCoordY(picView.getScalY() + "");
				entity.setTagId(picView.getTagid());
				entity.setRefID(picView.getRefID());
				entity.setTagName(picView.getDescribeInfor());
				entity.setTagType(picView.getTagType());
				sList.add(entity);
			}
		}
		return sList;
	}

}
