/*
 * Handles JPush broadcasts and turns a tapped notification's JSON payload into navigation. Taps
 * and rich-push callbacks pass the EXTRA string to doActvion, which the vendor push activity also
 * calls directly. doActvion either forwards a businessRoute or builds a bean chosen by the numeric
 * type. It then starts LaunchActivity when Deppon.isForeground is false, or navigates in place
 * through JpushKotlinUtil or JpushUtile.turn when it is true.
 */
package com.midebex.cjdg.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.ExampleJpush;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.login.LaunchActivity;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.customized.Deppon;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/**
 * 自定义接收器
 */
public class CjdgJPushMessageReceiver extends BroadcastReceiver {

	private static final String TAG = "MyReceiver";

	/**********************
	 * @原名称: onReceive
	 * @功能描述: 广播接收者
	 *************************/
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception raised while handling a broadcast, such as a missing extras bundle, is
		// caught here and handling stops.
		try {
			Bundle bundle = intent.getExtras();
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				LogUtile.LogI(TAG, "JPush用户注册成功");
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				processCustomMessage(context, bundle);
				LogUtile.LogI(TAG, "接受到推送下来的自定义消息");
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				LogUtile.LogI(TAG, "接受到推送下来的通知");

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
					LogUtile.LogI(TAG, "用户点击打开了通知");
				openNotification(context, bundle);
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				LogUtile.LogI(TAG, "用户点击打开了通知");
				openNotification(context, bundle);
			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			}
		} catch (Exception e) {
		}

	}

	private void
	processCustomMessage(Context context, Bundle bundle) {
	}

	// 打开通知
	private static void openNotification(Context context, Bundle bundle) {
		String JsonStr = bundle.getString("cn.jpush.android.EXTRA");
		LogUtile.LogE("jpush","点击推送了");
		doActvion(context,  JsonStr);
	}

	/**
	 * Parses a push payload and routes it: an ext field holds a JSON string that contains type and
	 * a pushBean object. For example, type 2 with pushBean {id:7, title:T} yields a CourseInfo
	 * with course id 7 and name T.
	 */
	public static void doActvion(Context context, String JsonStr){
		try {
			JSONObject jsonMsg = new JSONObject(JsonStr);
			// Payloads wrapped in n_extras are unwrapped first, so the parsing below sees the same
			// shape either way.
			if(jsonMsg.has("n_extras"))//jiguang 测试推送jsonMsg 为"n_extras"
			{
					jsonMsg = jsonMsg.getJSONObject("n_extras");
			}
			LogUtile.LogE("----","进来了");
			// ext is stored as a string, so it is parsed a second time; a missing ext or pushBean
			// throws JSONException and lands in the catch below.
			JSONObject ext = new JSONObject(jsonMsg.getString("ext"));
			JSONObject pushBean = ext.getJSONObject("pushBean");
			// A businessRoute takes precedence, and the numeric type is then ignored.
			if (pushBean.has("businessRoute")){
					//app未启动跳转，在应用外判断再执行一遍即可
					if (!Deppon.isForeground) {
						LogUtile.LogE("----", "未启动" + pushBean.toString());
						Intent intent = new Intent(context, LaunchActivity.class);
						intent.putExtra("businessRoute", pushBean.getString("businessRoute"));
						LogUtile.LogE("----", "bean传参" + pushBean.toString());
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					} else {//app已经启动跳转
						JpushKotlinUtil.Companion.turnAc(pushBean.getString("businessRoute"), context);
					}
			}
			else{
				// optInt yields 0 when type is missing or not numeric, and any type other than 1,
				// 2, 5, 9, 10 or 11 leaves bean null.
				int type = ext.optInt("type");
				LogUtile.LogE("----", "类型" + type);
				BeanJpush bean = null;
				if (type==1){
					//文章
					InfoArticle infoArticle =new InfoArticle();
					infoArticle.setArticleId(pushBean.getString("id"));
					infoArticle.setTitle(pushBean.getString("title"));
					bean=infoArticle;
				}else if ( type==2){
					//课程
					CourseInfo courseInfo=new CourseInfo();
					courseInfo.setCourseId(pushBean.getString("id"));
					courseInfo.setCourseName(pushBean.getString("title"));
					bean=courseInfo;
				}else if ( type==5){
					//问答
					InfoQustion infoQustion =new InfoQustion();
					infoQustion.setQId(pushBean.getString("id"));
					bean=infoQustion;
				}else if ( type==11){
					//H5
					ExampleJpush exampleJpush =new ExampleJpush();
					// Types 11 and 9 build the same web-page bean: the name comes from taskName,
					// but a non-empty title replaces it.
					exampleJpush.setHtmlUrl(pushBean.getString("htmlUrl"));
					exampleJpush.setName(pushBean.getString("taskName"));
					if(pushBean.has("title")&& UtileUse.notEmpty(pushBean.getString("title"))){
						exampleJpush.setName(pushBean.getString("title"));
					}
					bean=exampleJpush;
				}else if ( type==9){
					ExampleJpush exampleJpush =new ExampleJpush();
					exampleJpush.setHtmlUrl(pushBean.getString("htmlUrl"));
					exampleJpush.setName(pushBean.getString("taskName"));
					if(pushBean.has("title")&& UtileUse.notEmpty(pushBean.getString("title"))){
						exampleJpush.setName(pushBean.getString("title"));
					}
					bean=exampleJpush;
				}else if ( type==10){
					ExampleJpush exampleJpush =new ExampleJpush();
					// Type 10 carries no fields, because turn only needs the type to open the
					// feedback screen.
					bean=exampleJpush;
				}
				// The same foreground split applies here: outside the app, the type and the bean
				// (which may be null) travel to LaunchActivity as extras; inside the app,
				// JpushUtile.turn opens the target.
				if(!Deppon.isForeground)
				{
					LogUtile.LogE("----", "未启动"+bean);
					Intent intent = new Intent(context, LaunchActivity.class);
					intent.putExtra("jpushType", type);
					intent.putExtra("beanJpush", bean);
					LogUtile.LogE("----", "bean传参" + bean);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				else
				{
					LogUtile.LogE("----", "应用启动"+bean);
					JpushUtile.turn(context, type, bean);
				}

			}
		} catch (JSONException e) {
			// On a malformed payload the app is still opened, without target extras, when it is
			// not in the foreground.
			LogUtile.LogE("报错了----", "报错了");
			if(!Deppon.isForeground) {
				Intent intent = new Intent(context, LaunchActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);}
			e.printStackTrace();
		}
	}

	/**
	 * Returns true as soon as any running task has this package as its base or top activity, and
	 * logs the matching names; returns false when none match.
	 */
	public  static boolean getCurrentTask(Context context){
		ActivityManager activityManager = (ActivityManager)context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
				.getRunningTasks(Integer.MAX_VALUE);
		Iterator<ActivityManager.RunningTaskInfo> taskIterator
				= runningTaskInfos.iterator();
		while(taskIterator.hasNext()){
			ActivityManager.RunningTaskInfo runningTaskInfo
                    = taskIterator.next();

			if (runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName())||runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                LogUtile.LogE("----","process.baseActivity.getPackageName()   "+runningTaskInfo.baseActivity.getPackageName());
                LogUtile.LogE("----","context.getPackageName()     "+context.getPackageName());
                LogUtile.LogE("----","process.topActivity.getPackageName()     "+runningTaskInfo.topActivity.getPackageName());
                return true;
            }
		}
		return false ;
	}
}
