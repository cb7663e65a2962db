package com.midebex.cjdg.platformchange;

import java.util.List;

/**
 * Points the user can collect on one platform (each with its log id, score and description), as the
 * platform answers it (Gson).
 */
public class PlatFormCanGetScoreList {
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public static class DataBean {
		private String logId;
		private int score;
		private String scoreDesc;

		public String getLogId() {
			return logId;
		}

		public void setLogId(String logId) {
			this.logId = logId;
		}

		public int getScore() {
			return score;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public String getScoreDesc() {
			return scoreDesc;
		}

		public void setScoreDesc(String scoreDesc) {
			this.scoreDesc = scoreDesc;
		}
	}
}
