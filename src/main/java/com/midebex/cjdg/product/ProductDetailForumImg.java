package com.midebex.cjdg.product;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

/** A picture of a product forum post, with its tags. */
public class ProductDetailForumImg implements Serializable {

	private String imgUrl;
	private List<ProductForumTag> tags;

	public String getImgUrl() {
		return imgUrl;
	}

	public List<ProductForumTag> getTags() {
		return tags;
	}

}
