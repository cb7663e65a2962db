/*
 * Maps a platform's ranking reply with Gson: data holds userData, the current user's own row, and
 * list, the ranked rows. Both use the one UserDataBean shape, so a row's place, id, name, picture
 * and score read the same wherever the row comes from.
 */
package com.midebex.cjdg.platformchange;

import java.util.List;

/**
 * Score ranking of one platform: the user's own row and the ranked rows (Gson).
 */
public class PlatformChangeScoreRankingList {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {
		private UserDataBean userData;
		private List<UserDataBean> list;

		public UserDataBean getUserData() {
			return userData;
		}

		public void setUserData(UserDataBean userData) {
			this.userData = userData;
		}

		public List<UserDataBean> getList() {
			return list;
		}

		public void setList(List<UserDataBean> list) {
			this.list = list;
		}

		public static class UserDataBean {
			/**
			 * sort and score are ints Gson fills from the reply; nothing here orders list by them,
			 * so list keeps the order the reply sent, and a field the reply omits stays 0.
			 */
			private int sort;
			private String sysUserId;
			private String userName;
			private String headPic;
			private int score;

			public int getSort() {
				return sort;
			}

			public void setSort(int sort) {
				this.sort = sort;
			}

			public String getSysUserId() {
				return sysUserId;
			}

			public void setSysUserId(String sysUserId) {
				this.sysUserId = sysUserId;
			}

			public String getUserName() {
				return userName;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}

			public String getHeadPic() {
				return headPic;
			}

			public void setHeadPic(String headPic) {
				this.headPic = headPic;
			}

			public int getScore() {
				return score;
			}

			public void setScore(int score) {
				this.score = score;
			}
		}
	}
}
