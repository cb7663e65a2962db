package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/** One uploaded receipt of a PK with its images and its amount per indicator. */
public class PkMeUploadInfoNew implements Serializable {

	private String receiptNo;
	private String images;
	private List<SubIndicatorInfo> subIndicatorInfoList;

	public String getReceiptNo() {
		return receiptNo;
	}

	public String getImages() {
		return images;
	}

	public List<SubIndicatorInfo> getSubIndicatorInfoList() {
		return subIndicatorInfoList;
	}

}
