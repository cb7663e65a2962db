/*
 * Wraps three survey requests: loading a survey, submitting answers, and loading answer
 * statistics. Each method adds the current user's access token to the form parameters, posts them
 * with HttpPostUtile.GetResult, and decodes the reply with JSonDecode, where code 102 marks
 * success. The methods block on the network, so callers run them from AsyncTask.doInBackground.
 * They report failure through their return value rather than by throwing.
 */
package com.midebex.cjdg.research;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.exam.Selected;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HTTP_Resea {
	
	/**
	 * Builds a Research_info from the decoded object: title, creation time, id, picture URLs from
	 * RPicList and, from RQusetionList, one Timu_info per question with its RAnswerList options.
	 * Returns null for any other code, including 401, and for any parsing exception, so callers
	 * never see a partial result.
	 */
	public static Research_info findresearchall(Activity activity,long newTaskId){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		System.out.println("newTaskId"+newTaskId);
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("newTaskId", newTaskId+""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Dimission.FINDRESEARCHALL, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.getCode() == 102) {// 操作成功
				Research_info rwsearch_info=new Research_info();
				MyJSONObject reload_object = jsonDecode.getObject();   //先拿一层
				MyJSONArray pic=reload_object.getJSONArray("RPicList");   //在拿第二层，多个图片的地址
				rwsearch_info.setResearchTitle(reload_object.getString("researchTitle"));  //大标题
			    rwsearch_info.setCreateTime(reload_object.getTime(reload_object.getString("createTime")));   //时间
			    rwsearch_info.setResearchId(reload_object.getInt("researchId"));
			    // The array is sized to the picture count so its indexes match the positions used
			    // by the image grid and the picture viewer.
			    String[] pic_url=new String[pic.length()];
			    for(int i=0;i<pic.length();i++){
			    	MyJSONObject pic_object=pic.getJSONObject(i);
			    	pic_url[i]=pic_object.getString("researchPic");
			    }
			    rwsearch_info.setRPicList(pic_url);
				MyJSONArray content_list=reload_object.getJSONArray("RQusetionList");   //题目列表
				for(int j=0;j<content_list.length();j++){
					MyJSONObject object_1=content_list.getJSONObject(j);  //第j个题目
					Timu_info timu_info=new Timu_info();
					timu_info.setQuestionId(object_1.getString("questionId"));
					timu_info.setQuestionTitle(object_1.getString("questionTitle"));
					timu_info.setQuestionStyle(object_1.getString("questionStyle"));
			
					MyJSONArray content_listen=object_1.getJSONArray("RAnswerList");   //选项
					System.out.println("选项的JSON = "+content_listen.toString());
					for(int k=0;k<content_listen.length();k++){
						MyJSONObject content_json=content_listen.getJSONObject(k);
						Selected selected=new Selected();
						selected.setName(content_json.getString("content"));
						selected.setAnswerId(content_json.getString("answerId"));
						// Every option starts unchecked; Research_Activity toggles these flags and
						// later serializes them as the submitted answers.
						selected.setCheck(false);
						timu_info.getRAnswerList().add(selected);
					}
					rwsearch_info.getRQusetionList().add(timu_info);
				}
				
				return rwsearch_info;
			} else if (jsonDecode.getCode() == 401) {
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Sends the serialized answers as curObject for the given task. Returns 102 on success and 1
	 * for any other code or exception, so callers only need to compare with 102.
	 */
	public static int addCompete(Activity activity,String curObject,long newTaskId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new BasicNameValuePair("curObject", curObject));
		params.add(new BasicNameValuePair("newTaskId", newTaskId+""));
		String retrc = HttpPostUtile.GetResult(
				MyConst.URI.Dimission.ADDRESARCHSTATISIC, params);
	
		try {
			JSonDecode jsonDecode = new JSonDecode(retrc, activity);

			if (jsonDecode.getCode() == 102) {
				return 102;	
			}
		} catch (Exception e) {

		}
		
		return 1;
	}
	/**
	 * Returns a two-level list: one ColumnInfo per question, titled with questionTitle, each
	 * holding one child per answer with answercount as its percentage and questioncount as its
	 * total. A success reply with an empty array yields an empty list, while a failed reply or an
	 * exception yields null; ActivityColumnChart treats both as no content.
	 */
	public static List<ColumnInfo> findResearchStatistic(Activity activity, long researchId) {
		List<ColumnInfo> list=new ArrayList<ColumnInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new BasicNameValuePair("researchId", researchId+""));
		String retSrc = HttpPostUtile.GetResult(
				MyConst.URI.Dimission.FINDRESEARCHSTATISTIC, params);

		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);

			if (jsonDecode.getCode() == 102) {// 操作成功

				MyJSONArray reload_object = jsonDecode.getArray();   //先拿一层
				for (int i = 0; i < reload_object.length(); i++) {
					 ColumnInfo info=new ColumnInfo();
					 MyJSONObject reload_json=reload_object.getJSONObject(i);
					 info.setTitle(reload_json.getString("questionTitle"));
					 MyJSONArray arrays=reload_json.getJSONArray("researchAnswerBeans");
					 for(int j=0;j<arrays.length();j++){
						 ColumnInfo in=new ColumnInfo();
						 MyJSONObject js=arrays.getJSONObject(j);
						 in.setTitle(js.getString("content"));
						 // answercount is stored as-is in the percentage field; it is not divided
						 // by questioncount here.
						 in.setPercentage(js.getInt("answercount"));
						 in.setZongshu(js.getInt("questioncount"));
						 info.getList().add(in);
					 }
					 list.add(info);
				}
				return list;	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
