package com.midebex.cjdg;

import com.midebex.cjdg.applacation.CjdgApplacation;

/**
 * What the app shows of its brand in shares, notifications and the recommend page: the logo, the
 * link shared, the recommend QR code and the download notification icon.
 */
public class BaseChangeSkin {

	private static BaseChangeSkin instance;

	public static synchronized BaseChangeSkin getInstance() {
		if (instance == null) {
			instance = new BaseChangeSkin();
		}
		return instance;
	}

	public String getLogoUrl() {
		return CjdgApplacation.getApplication().getString(R.string.logo_url);
	}

	/** The app's site, shared as the link to the app. */
	public String getShareUrl() {
		return MyConst.DOMAIN;
	}

	public int getRecommendIcon() {
		return R.drawable.group_qr_code;
	}

	public int getDownPic() {
		return R.drawable.download_icon;
	}

	/** The WeChat and QQ app ids and secrets of the share services; none are configured here. */
	public String getWx_appId() {
		return "";
	}

	public String getWx_appSecret() {
		return "";
	}

	public String getQq_appID() {
		return "";
	}

	public String getQq_appSecret() {
		return "";
	}

	/** The logo of the older login screen. */
	public int getLoginIcon() {
		return R.drawable.logo_bg;
	}

	/** Which app the version check asks about: this build's version name resource. */
	public String getVertionCode() {
		return CjdgApplacation.getApplication().getString(R.string.version_name);
	}
}
