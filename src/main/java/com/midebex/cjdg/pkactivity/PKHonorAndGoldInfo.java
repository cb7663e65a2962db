package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/** The user's PK gold and the titles (honours) won, with when each was drawn. */
public class PKHonorAndGoldInfo implements Serializable {

	public static class TitleDetailVOListBean implements Serializable {
		private String titleImg;
		private String drawTime;
		private String title;

		public String getTitleImg() {
			return titleImg;
		}

		public String getDrawTime() {
			return drawTime;
		}

		public String getTitle() {
			return title;
		}

	}


	private String gold;
	private List<TitleDetailVOListBean> titleDetailVOList;

	public String getGold() {
		return gold;
	}

	public List<TitleDetailVOListBean> getTitleDetailVOList() {
		return titleDetailVOList;
	}

}
