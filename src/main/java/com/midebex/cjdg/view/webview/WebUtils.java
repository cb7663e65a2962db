/*
 * Fills placeholders in URLs with the current user's data and configured domains. Four parallel
 * arrays share indexes: plain tokens in key with raw values, and hashed tokens in key_md with MD5
 * values, except the user code, which is AES-encrypted instead. The values are read from
 * UserManager and NRSubmitBean when the singleton is first built, so resetUser must run whenever
 * the user changes. getReplaceUrl replaces user tokens first, then "$name" domain tokens from the
 * config.
 */
package com.midebex.cjdg.view.webview;

import com.midebex.cjdg.info.NRSubmitBean;
import com.midebex.cjdg.util.AesUtils;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class WebUtils {
	/**
	 * Order matches key index for index. Entries 5 and 11 are the fixed string "1".
	 */
	private String[] values = { UserManager.getUser().getLoginName(), UserManager.getUser().getSysUserId(),
			UserManager.getUser().getAccessToken(), ViewUtile.getName(UserManager.getUser().getName()),
			UserManager.getUser().getOrgCode(), 1 + "", UserManager.getUser().getPhoneNum(),
			NRSubmitBean.getBean().getNrUserName(), NRSubmitBean.getBean().getNrAccessToken(),
			UserManager.getUser().getOrgAgentCode(), UserManager.getUser().getPostId(), 1 + "",
			UserManager.getUser().getUserCode() };
	private static final String depponUserCodeMode = "AES/CBC/PKCS5Padding";
	private static final String depponScrKey = "YOUR_AES_KEY";
	private static final String depponUserCodeIX = "YOUR_AES_IV";

	/**
	 * Entry 5 is an empty string, so "$route_#md_mac" is removed from URLs. The last entry is the
	 * user code encrypted with AES/CBC using the constants above.
	 */
	private String[] values_md = { UtileUse.getMD5(UserManager.getUser().getLoginName()),
			UtileUse.getMD5(UserManager.getUser().getSysUserId()),
			UtileUse.getMD5(UserManager.getUser().getAccessToken()),
			UtileUse.getMD5(ViewUtile.getName(UserManager.getUser().getName())),
			UtileUse.getMD5(UserManager.getUser().getOrgCode()), "",
			UtileUse.getMD5(UserManager.getUser().getPhoneNum()),
			UtileUse.getMD5(NRSubmitBean.getBean().getNrUserName()),
			UtileUse.getMD5(NRSubmitBean.getBean().getNrAccessToken()),
			UtileUse.getMD5(UserManager.getUser().getOrgAgentCode()),
			UtileUse.getMD5(UserManager.getUser().getPostId()), UtileUse.getMD5(1 + ""),
			AesUtils.encrypt3(UserManager.getUser().getUserCode(), depponScrKey, depponUserCodeIX, depponUserCodeMode) };
	private String[] key = { "$login_name", "$userId", "$access_token", "$userName", "$orgCode", "$routemac",
			"$phone_number", "$nrUserName", "$nrAccessToken", "$agentCode", "$user_post", "$appVersion", "$userCode" };
	/**
	 * Entries 10 and 11 equal the matching key entries, so those tokens always take the plain,
	 * URL-encoded branch in getReplaceUrl.
	 */
	private String[] key_md = { "$login_#md_name", "$user_#md_Id", "$access_#md_token", "$user_#md_Name",
			"$org_#Code", "$route_#md_mac", "$phone_#md_number", "$nrUserName_#md", "$nrAccessToken_#md",
			"$agentCode_#md", "$user_post", "$appVersion", "$user_Code_C" };

	private static volatile WebUtils webUtils;

	/**
	 * Double-checked locking on a volatile field builds one instance, and that instance captures
	 * whichever user is logged in at the first call.
	 */
	public static WebUtils getInstance() {
		if (webUtils == null) {
			synchronized (WebUtils.class) {
				if (webUtils == null) {
					webUtils = new WebUtils();
				}
			}
		}
		return webUtils;
	}

	/**
	 * Rebuilds all four arrays from the current user. Without this call, URLs keep carrying the
	 * values of the user seen at first use.
	 */
	public void resetUser() {
		values = new String[] { UserManager.getUser().getLoginName(), UserManager.getUser().getSysUserId(),
				UserManager.getUser().getAccessToken(), ViewUtile.getName(UserManager.getUser().getName()),
				UserManager.getUser().getOrgCode(), 1 + "", UserManager.getUser().getPhoneNum(),
				NRSubmitBean.getBean().getNrUserName(), NRSubmitBean.getBean().getNrAccessToken(),
				UserManager.getUser().getOrgAgentCode(), UserManager.getUser().getPostId(), 1 + "",
				UserManager.getUser().getUserCode() };

		values_md = new String[] { UtileUse.getMD5(UserManager.getUser().getLoginName()),
				UtileUse.getMD5(UserManager.getUser().getSysUserId()),
				UtileUse.getMD5(UserManager.getUser().getAccessToken()),
				UtileUse.getMD5(ViewUtile.getName(UserManager.getUser().getName())),
				UtileUse.getMD5(UserManager.getUser().getOrgCode()), "",
				UtileUse.getMD5(UserManager.getUser().getPhoneNum()),
				UtileUse.getMD5(NRSubmitBean.getBean().getNrUserName()),
				UtileUse.getMD5(NRSubmitBean.getBean().getNrAccessToken()),
				UtileUse.getMD5(UserManager.getUser().getOrgAgentCode()),
				UtileUse.getMD5(UserManager.getUser().getPostId()), UtileUse.getMD5(1 + ""),
				AesUtils.encrypt3(UserManager.getUser().getUserCode(), depponScrKey, depponUserCodeIX,
						depponUserCodeMode) };
		key = new String[] { "$login_name", "$userId", "$access_token", "$userName", "$orgCode", "$routemac",
				"$phone_number", "$nrUserName", "$nrAccessToken", "$agentCode", "$user_post", "$appVersion",
				"$userCode" };
		key_md = new String[] { "$login_#md_name", "$user_#md_Id", "$access_#md_token", "$user_#md_Name",
				"$org_#Code", "$route_#md_mac", "$phone_#md_number", "$nrUserName_#md", "$nrAccessToken_#md",
				"$agentCode_#md", "$user_post", "$appVersion", "$user_Code_C" };
	}

	public String getReplaceUrl(String url) {
		if (url != null) {
			for (int i = 0; i < key.length; i++) {
				// The hashed token at each index wins. If the URL contains it, the plain token at
				// that index is skipped, even when the hashed value is null. For example,
				// "a=$login_#md_name" gets the MD5 of the login name, inserted without URL
				// encoding.
				if (!key_md[i].equals(key[i]) && url.contains(key_md[i])) {
					if (values_md[i] != null) {
						url = url.replace(key_md[i], values_md[i]);
					}
				} else if (url.contains(key[i])) {
					if (values[i] != null) {
						String value = values[i];
						try {
							// Plain values are form-encoded, so a name "a b" is inserted as "a+b".
							// If encoding fails, the raw value is used.
							value = URLEncoder.encode(values[i], "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						// String.replace swaps every occurrence of the token, not just the first.
						url = url.replace(key[i], value);
					}
				}
			}

			// Domains are substituted after user tokens. For example, a config entry "api" mapped
			// to D turns "$api/path" into "D/path".
			Map<String, String> domains = UserManager.getConfig().getDomains();
			if (domains != null) {
				for (String k : domains.keySet()) {
					String domain = domains.get(k);
					// Null or empty domains are skipped, so their tokens stay in the URL
					// unchanged.
					if (UtileUse.notEmpty(domain)) {
						if (url.contains("$" + k)) {
							url = url.replace("$" + k, domain);
						}
					}
				}
			}
		}
		// A null url is returned as null, untouched.
		return url;
	}
}
