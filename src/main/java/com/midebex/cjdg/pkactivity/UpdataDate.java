package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/** The upload of a PK result (sent as JSON): receipt number, images and the amount per indicator. */
public class UpdataDate implements Serializable {

	private String pkId;
	private String pkType;
	private String providerName;
	private String imgs;
	private List<SubIndicatorInfo> indexDetails;
	private String receiptNO;

	public void setPkId(String pkId) {
		this.pkId = pkId;
	}

	public void setPkType(String pkType) {
		this.pkType = pkType;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setIndexDetails(List<SubIndicatorInfo> indexDetails) {
		this.indexDetails = indexDetails;
	}

	public void setReceiptNO(String receiptNO) {
		this.receiptNO = receiptNO;
	}

}
