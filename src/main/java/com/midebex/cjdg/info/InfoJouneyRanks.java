/*
 * Pairs the current user's rank with a list of rank entries, all InfoRanks. Either may be null
 * until set, and neither is copied.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class InfoJouneyRanks {
	private InfoRanks currUserRankInfo;
	private List<InfoRanks> rankDetails;

	public List<InfoRanks> getRankDetails() {
		return rankDetails;
	}

	public void setRankDetails(List<InfoRanks> rankDetails) {
		this.rankDetails = rankDetails;
	}

	public InfoRanks getCurrUserRankInfo() {
		return currUserRankInfo;
	}

	public void setCurrUserRankInfo(InfoRanks currUserRankInfo) {
		this.currUserRankInfo = currUserRankInfo;
	}

}
