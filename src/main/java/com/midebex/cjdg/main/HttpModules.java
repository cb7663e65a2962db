/*
 * Posts requests carrying the current user's access token and turns the replies into objects for
 * the home screen: the module list, forum and task red-point flags, and an operation log. Each
 * reply goes through JSonDecode. In the three methods that return a value, only code 102 yields a
 * result, and any other code or any exception gives null.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.info.ModuleInfo;
import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpModules {
	//获取主页面模块信息
	public static List<ModuleInfo> getModules(Activity activity, String flag) {
		List<ModuleInfo> list = new ArrayList<ModuleInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("flag", flag));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Modules.GETMODULES, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.getCode() == 102) {
				MyJSONArray arr = jsonDecode.getArray();
				// Synthetic sign-in entry. It is placed first only when flag is "1" and takes its
				// image from a server entry of type 1. Server entries of type 1 are never added
				// themselves, so with any other flag they are dropped entirely.
				ModuleInfo info1 = new ModuleInfo();
				if ("1".equals(flag)) {
					info1.setModuleName("签到");
					info1.setType(1);
					list.add(info1);
				}
				for (int i = 0; i < arr.length(); i++) {
					MyJSONObject obj = arr.getJSONObject(i);
					ModuleInfo info = new ModuleInfo();
					info.setAppModuleId(obj.getInt("appModuleId"));
					info.setDispOrder(obj.getInt("dispOrder"));
					info.setImg(obj.getString("img"));
					info.setModuleCode(obj.getString("moduleCode"));
					info.setModuleName(obj.getString("moduleName"));
					info.setType(obj.getInt("type"));
					info.setCustomPage(obj.getString("customPage"));
					info.setUrl(obj.getString("url"));
					// If several type-1 entries arrive, the image of the last one wins.
					if (info.getType() == 1) {
						info1.setImg(obj.getString("img"));
					} else {
						list.add(info);
					}
				}
				return list;
			}
		} catch (Exception e) {
		}
		// Reached for a non-102 code or for any exception while decoding.
		return null;
	}

	public static RedPointInfo bbsCheckRedPointByUserId(Activity activity) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.RedPoint.BBSCHECKREDPOINTBUSERID, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.getCode() == 102) {
				MyJSONObject obj = jsonDecode.getObject();
				RedPointInfo info = new RedPointInfo();
				info.setQaIsOrRead(obj.getString("qaIsOrRead"));
				info.setReplyIsOrRead(obj.getString("replyIsOrRead"));
				info.setTopicIsOrRead(obj.getString("topicIsOrRead"));
				info.setFeedBaskIsOrRead(obj.getString("feedBaskIsOrRead"));
				// embaIsOrRead is read as an int, while the other flags stay strings.
				info.setEmbaIsOrRead(obj.getInt("embaIsOrRead"));
				info.setArticleIsOrRead(obj.getString("articleIsOrRead"));
				info.setActivityIsOrRead(obj.getString("activityIsOrRead"));
				return info;
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 增加日志
	 * @param activity 上下文
	 * @param moduleId 模块id
	 * @param moduleName 模块名称
	 * @param type 模块类型
	 */
	public static void addOperationLog(Activity activity, String moduleId, String moduleName, String type) {
		// Everything, including building the parameters, sits inside the try, so a failed log
		// never reaches the caller. The reply is only passed to JSonDecode, and nothing is
		// returned.
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("moduleId", moduleId));
			params.add(new BasicNameValuePair("moduleName", moduleName));
			params.add(new BasicNameValuePair("type", type));
			String retSrc = HttpPostUtile.GetResult(MyConst.URI.LogAll.ADDOPERATIONLOG, params);
			new JSonDecode(retSrc, activity);
		} catch (Exception e) {
		}
	}

	/**
	 * 获取待办，未读红点
	 */
	public static TaskRedPointInfo getTaskRedPointStatus(Activity activity) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.RedPoint.GETTASKREDPOINTSTATUS, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.getCode() == 102) {
				MyJSONObject obj = jsonDecode.getObject();
				TaskRedPointInfo info = new TaskRedPointInfo();
				// Both counts are read as longs.
				info.setCourseTaskNum(obj.getLong("courseTaskNum"));
				info.setTaskNum(obj.getLong("taskNum"));
				return info;
			}
		} catch (Exception e) {
		}
		return null;
	}
}
