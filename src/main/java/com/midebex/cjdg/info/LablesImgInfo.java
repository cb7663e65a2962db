/*
 * Serializable image record with a URL, a path, a list of SingleLabelTagEntity tags and a hasTags
 * flag. The seven-argument getTags overload is a factory that builds one tag entity from strings.
 * The image's own tag list is replaced only through setTags.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.label.SingleLabelTagEntity;

import java.io.Serializable;
import java.util.List;

public class LablesImgInfo implements Serializable {
	private String url;

	private String path;

	/**
	 * Set on its own; nothing here keeps it in step with whether tags is null or empty.
	 */
	private boolean hasTags;
	private List<SingleLabelTagEntity> tags;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isHasTags() {
		return hasTags;
	}

	public void setHasTags(boolean hasTags) {
		this.hasTags = hasTags;
	}

	public List<SingleLabelTagEntity> getTags() {
		return tags;
	}

	public void setTags(List<SingleLabelTagEntity> tags) {
		this.tags = tags;
	}

	/**
	 * 获得一个实体类对象
	 * 
	 * @param tagId
	 * @param coordX
	 * @param coordY
	 * @param tagType
	 * @param tagName
	 * @param refID
	 * @param productCode
	 * @return
	 */
	public SingleLabelTagEntity getTags(String tagId, String coordX, String coordY, String tagType,
			String tagName, String refID, String productCode) {
		// Returns a new entity on each call and does not add it to tags; the coordinates stay
		// strings exactly as passed.
		SingleLabelTagEntity temp = new SingleLabelTagEntity();
		temp.setTagId(tagId);
		temp.setCoordX(coordX);
		temp.setCoordY(coordY);
		temp.setTagType(tagType);
		temp.setTagName(tagName);
		temp.setRefID(refID);
		temp.setProductCode(productCode);
		return temp;
	}
}
