/*
 * Holds a platform's collected-points reply as Gson fills it: data wraps one list, and each
 * ListBean is one collected entry with its points, description, time taken and the running total
 * after it. Nothing is computed here; the accessors only read and write fields.
 */
package com.midebex.cjdg.platformchange;

import java.util.List;

/**
 * Pages of points the user collected on one platform, with the running total (Gson).
 */
public class PlatformAlreadyGetSorceInfo {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {
		private List<ListBean> list;

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {
			/**
			 * All four fields are strings, score and totalScore included, unlike the int scores of
			 * the other platform beans, so sums need a parse first.
			 */
			private String score;
			private String scoreDesc;
			private String takenTime;
			private String totalScore;

			public String getScore() {
				return score;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public String getScoreDesc() {
				return scoreDesc;
			}

			public void setScoreDesc(String scoreDesc) {
				this.scoreDesc = scoreDesc;
			}

			public String getTakenTime() {
				return takenTime;
			}

			public void setTakenTime(String takenTime) {
				this.takenTime = takenTime;
			}

			public String getTotalScore() {
				return totalScore;
			}

			public void setTotalScore(String totalScore) {
				this.totalScore = totalScore;
			}
		}
	}
}
