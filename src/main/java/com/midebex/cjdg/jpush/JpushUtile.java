/*
 * Wraps the JPush alias, tag and registration-ID calls and maps pushed content to screens. turn
 * opens the screen for a typed bean built by the receiver. getJumpMsg parses a backslash-separated
 * string, getJumpInfo matches the result against the jump configuration held by UserManager, and
 * jumpToClass builds an Intent with typed extras. sequence and device_token are static state
 * shared across calls.
 */
package com.midebex.cjdg.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.midebex.cjdg.college.ActivityCourseDetails;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.exhibit.ActivityExhibitFeedback;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.ExampleJpush;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class JpushUtile {

	/**
	 * Sequence number sent to JPush with each alias request; it is incremented before every
	 * setAlias, so each request gets a new number.
	 */
	private static int sequence = 0;
	/**
	 * Cached registration ID; it is read again from JPush while it is still empty.
	 */
	private static String device_token = null;

	public static void setAlias(final Context context, String alias) {
		sequence ++;
		
        JPushInterface.setAlias(context, sequence , alias);
    }
	
	public static String getDeviceId(Context context){
		if(TextUtil.isEmpty(device_token)){
			device_token = JPushInterface.getRegistrationID(context);
		}
		LogUtile.LogD("--------------JPushId", device_token);
		return device_token;
	}

	public static void setTags(Context context, Set<String> tags) {
		// Tags reuse the current sequence without incrementing it, so they share the number of the
		// last alias request.
		JPushInterface.setTags(context, sequence,  tags);
	}
	
	
	
	
	/**
	 * 推送点击后的效果   极光推送
	 */
	public static void turn(Context context, int type, BeanJpush bean){
		// A null bean, which the receiver produces for unknown types, opens nothing. Each branch
		// casts to the bean class the receiver builds for that type, so a mismatched type and bean
		// throw ClassCastException.
		if(bean!=null)
		{
			if ( type==1){
				//文章
				InfoArticle article=	(InfoArticle)bean;
				Intent intent = new Intent(context, ActivityDynamicArticleBack.class);
				intent.putExtra("articleId", article.getArticleId());
				intent.putExtra("name", article.getTitle());
				intent.putExtra("tag", 4);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}else if ( type==2){
				//课程
				CourseInfo info = (CourseInfo) bean;
				Intent intent = new Intent(context, ActivityCourseDetails.class);
				intent.putExtra("interface_type", 2);
				intent.putExtra("course", info);
				intent.putExtra("tag", 4);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}else if ( type==5){
				//问答
				InfoQustion infoQustion =(InfoQustion)bean;
				Intent intent = new Intent(context,Deppon.getAnserListClass());
				intent.putExtra("questionId", infoQustion.getQId());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}else if ( type==9){
				ExampleJpush exampleJpush =(ExampleJpush)bean;
				Intent intent2 = TurnUtile.getWebViewIntent(context, exampleJpush.getName(),exampleJpush.getHtmlUrl() );
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent2);
			}else if ( type==10){
				Intent intent = new Intent(context,ActivityExhibitFeedback.class);
				intent .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}else if ( type==11) {
				ExampleJpush exampleJpush = (ExampleJpush) bean;
				Intent intent2 = TurnUtile.getWebViewIntent(context, exampleJpush.getName(), exampleJpush.getHtmlUrl());
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent2);
			}
		}
	}



	/**
	 * 解析 String 到 JumpMSGInfo
	 * @param msg 推送信息
     */
	public static JumpMSGInfo getJumpMsg(String msg){
		if (!UtileUse.notEmpty(msg)) {
			return null;
		}
		JumpMSGInfo info=new JumpMSGInfo();
		// Splits on single backslashes: for example, key\a:1\b:x:y gives jump key "key" with
		// params a=1 and b=x:y, because the split limit of 2 keeps later colons in the value.
		String[] split = msg.split("\\\\");
		if (split.length>0) {
			// A leading backslash leaves the first piece empty, and that also returns null.
			if (!UtileUse.notEmpty(split[0])) {
				return null;
			}
			info.setJumpKey(split[0]);
			List<JumpParam> params=new ArrayList<JumpParam>();
			for (int i = 1; i < split.length; i++) {
				String content = split[i];
				// Empty pieces, and pieces without a colon, add no param.
				if (!UtileUse.notEmpty(content)) {
					continue;
				}
				String[] split2 = content.split(":", 2);
				if (split2.length>1) {
					JumpParam p=new JumpParam();
					p.setMsgKey(split2[0]);
					p.setParamValue(split2[1]);
					params.add(p);
				}
			}
			info.setParams(params);
		}
		return info;
	}
	
	
	/**
	 * 通过JumpMSGInfo 获取 JumpInfo
	 */
	public static JumpInfo getJumpInfo(Context context, JumpMSGInfo jumpMSGInfo) {
		if (jumpMSGInfo == null) {
			return null;
		}
		// Looks up the configured target by jump key; an unknown key returns null.
		JumpInfo jumpInfo = UserManager.getConfig().getJumpInfoMap().get(jumpMSGInfo.getJumpKey());
		if (jumpInfo == null) {
			return null;
		}
		if (jumpInfo.getParams() == null || jumpInfo.getParams().size() <= 0) {
			return jumpInfo;
		}
		if (jumpInfo.getParams() == null) {
			return jumpInfo;
		}
		// Each configured param whose msgKey matches a message param takes that param's value, and
		// the last match wins on duplicates. The values are written into the JumpInfo from the
		// config map itself, so they remain there for later lookups.
		for (JumpParam jumpParam : jumpInfo.getParams()) {
			for (JumpParam param : jumpMSGInfo.getParams()) {
				if (jumpParam.getMsgKey().equals(param.getMsgKey())) {
					jumpParam.setParamValue(param.getParamValue());
				}
			}
		}
		return jumpInfo;
	}
	
	/**
	 * 按 JumpInfo 组装跳转 Intent 及其参数
	 * @throws ClassNotFoundException
	 */
	private static void jumpToClass(Context context, JumpInfo jumpInfo) throws ClassNotFoundException{
		if (jumpInfo== null) {
			return;
		}
		// Class.forName throws ClassNotFoundException for a class name that cannot be resolved,
		// and the exception propagates to the caller.
		Class jumpClass = Class.forName(jumpInfo.getJumpClassName());
		Intent intent = new Intent(context, jumpClass);
		List<JumpParam> params = jumpInfo.getParams();
		if (params!=null&&params.size() > 0) {
			for (int i = 0; i < params.size(); i++) {
				JumpParam jumpParam = params.get(i);
				// Each param becomes an extra named by getParam, typed by the name in paramType.
				// String values are put even when empty; other types are skipped when empty. A
				// non-numeric Int, Long, Float or Double value throws NumberFormatException, and
				// unknown type names add nothing.
				if (ParamType.String.name().equals(jumpParam.getParamType())) {
					intent.putExtra(jumpParam.getParam(), jumpParam.getParamValue());
				}else if (ParamType.Double.name().equals(jumpParam.getParamType())) {
					if (UtileUse.notEmpty(jumpParam.getParamValue())) {
						intent.putExtra(jumpParam.getParam(), Double.parseDouble(jumpParam.getParamValue()));
					}
				}else if (ParamType.Float.name().equals(jumpParam.getParamType())) {
					if (UtileUse.notEmpty(jumpParam.getParamValue())) {
						intent.putExtra(jumpParam.getParam(), Float.parseFloat(jumpParam.getParamValue()));
					}
				}else if (ParamType.Int.name().equals(jumpParam.getParamType())) {
					if (UtileUse.notEmpty(jumpParam.getParamValue())) {
						intent.putExtra(jumpParam.getParam(), Integer.parseInt(jumpParam.getParamValue()));
					}
				}else if (ParamType.Long.name().equals(jumpParam.getParamType())) {
					if (UtileUse.notEmpty(jumpParam.getParamValue())) {
						intent.putExtra(jumpParam.getParam(), Long.parseLong(jumpParam.getParamValue()));
					}
				}else if (ParamType.Boolean.name().equals(jumpParam.getParamType())) {
					if (UtileUse.notEmpty(jumpParam.getParamValue())) {
						// parseBoolean gives true only for "true" in any letter case; any other
						// value gives false.
						intent.putExtra(jumpParam.getParam(), Boolean.parseBoolean(jumpParam.getParamValue()));
					}
				}
			}
		}
	}
}
