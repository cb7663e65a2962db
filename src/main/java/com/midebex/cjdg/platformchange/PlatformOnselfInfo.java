/*
 * Gson target for the user's own level on one platform: data carries the current score beside two
 * ints that bound it, nextScore and levelScoreMax, plus the badge image and the level name as
 * strings. The class derives nothing from these values.
 */
package com.midebex.cjdg.platformchange;

/**
 * The user's own level on one platform: score, the next level's score, the level's top score,
 * badge image and name (Gson).
 */
public class PlatformOnselfInfo {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {
		private int score;
		/**
		 * No order between score, nextScore and levelScoreMax is enforced here; any of them
		 * missing from the reply is left at 0.
		 */
		private int nextScore;
		private int levelScoreMax;
		private String levelImg;
		private String levelDesc;

		public int getScore() {
			return score;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public int getNextScore() {
			return nextScore;
		}

		public void setNextScore(int nextScore) {
			this.nextScore = nextScore;
		}

		public int getLevelScoreMax() {
			return levelScoreMax;
		}

		public void setLevelScoreMax(int levelScoreMax) {
			this.levelScoreMax = levelScoreMax;
		}

		public String getLevelImg() {
			return levelImg;
		}

		public void setLevelImg(String levelImg) {
			this.levelImg = levelImg;
		}

		public String getLevelDesc() {
			return levelDesc;
		}

		public void setLevelDesc(String levelDesc) {
			this.levelDesc = levelDesc;
		}
	}
}
