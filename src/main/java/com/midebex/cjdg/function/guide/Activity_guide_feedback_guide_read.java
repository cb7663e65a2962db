/*
 * Shows a feedback record that already has a rating, passed in the intent under "FeedbackDetail",
 * without any editing. initView fills the header texts and image, maps the stored usFlag to a
 * rating icon and label, and loads the amendMents text into a BaseWebview. An int extra "type"
 * equal to 1 hides the chat row. onClick gives the same image preview, dialling and chat actions
 * as the editable feedback screen.
 */
package com.midebex.cjdg.function.guide;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.BaseWebview;

import io.rong.imkit.RongIM;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_guide_feedback_guide_read extends MyActivity implements View.OnClickListener{
	@ViewInject(click="onClick",id=R.id.img)
	ImageView img;
	@ViewInject(id=R.id.shop_text)
	TextView shop_text;
	@ViewInject(id=R.id.user_text)
	TextView user_text;
	@ViewInject(id=R.id.area_text)
	TextView area_text;
	@ViewInject(id=R.id.taskname_text)
	TextView taskname_text;
	@ViewInject(id=R.id.unqualified_icon)
	TextView unqualified_icon;
	@ViewInject(id=R.id.comment_text)
	TextView comment_text;
	@ViewInject(id=R.id.opinition_text)
	BaseWebview opinition_text;
	
	@ViewInject(click = "onClick", id = R.id.feedback_phone)
	View feedback_phone;
	@ViewInject(click = "onClick", id = R.id.feedback_tel)
	View feedback_tel;
	@ViewInject(click = "onClick", id = R.id.tochat)
	View tochat;
	
	@ViewInject(id=R.id.tochats)
	LinearLayout tochats;
	
	/**
	 * Read from the "type" extra, which defaults to 0 when missing; only the value 1 changes
	 * anything, by hiding the chat row.
	 */
	int type;
	FeedbackDetail feedback;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_guide_feedback_read);
		title="已反馈";
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		if (intent != null) {
			type=intent.getIntExtra("type", 0);
			if(type==1){
				tochats.setVisibility(View.GONE);
			}
			feedback = (FeedbackDetail) getIntent().getSerializableExtra(
					"FeedbackDetail");
			if (feedback != null) {
				// A null userName becomes an empty string so the header and chat title do not show
				// "null".
				if(null==feedback.userName){
					feedback.userName="";
				}
				BitmapManager.getFinalBitmap(this)
				.display(img, FileManager.getPublicURL(feedback.picUrl,FileManager.Type.img_w500));
				shop_text.setText(getResources().getString(R.string.guide_feedback_guide_shop)+"  "+feedback.orgName);
				user_text.setText(getResources().getString(R.string.guide_feedback_guide_user)+"  "+feedback.userName+"  ("+feedback.feedbackDate.stime+")");
				area_text.setText(getResources().getString(R.string.guide_feedback_guide_area)+"  "+feedback.paramName);
				taskname_text.setText(getResources().getString(R.string.guide_feedback_task_name)+"  "+feedback.taskName);
			    // Each known rating constant picks its own icon and label; any other usFlag value
			    // leaves the layout's default icon and text.
			    if(FeedbackDetail.QUALIFIED==feedback.usFlag){
		        	setSelcect(R.drawable.guide_feedback_pass_check,R.string.guide_analysis_pass);
		        }else if(FeedbackDetail.GOOD==feedback.usFlag){
		        	setSelcect(R.drawable.guide_feedback_good_select,R.string.guide_analysis_good);
		        }else if(FeedbackDetail.EXCELLENT==feedback.usFlag){
		        	setSelcect(R.drawable.guide_feedback_excellent_select,R.string.guide_analysis_excellent);
		        }else if(feedback.usFlag == FeedbackDetail.UNQUALIFIED){
					setSelcect(R.drawable.guide_feedback_unpass_check,R.string.guide_analysis_unpass);
				}else if(FeedbackDetail.UNGUIDE == feedback.usFlag){
					setSelcect(R.drawable.guide_feedback_choose,R.string.guide_analysis_unguide);
				}
				// The opinion text is shown through the web view's loadText rather than as a plain
				// TextView.
				opinition_text.loadText(feedback.amendMents);
			}else {
				// Without a feedback record there is nothing to show, so the screen closes.
				finish();
			}
		}
	}
	@Override
	public void onClick(View v) {
		if (v == img) {

			// The preview always opens the stored picUrl, since this screen has no local
			// replacement image.
			String [] list_pic = new String [1];
			list_pic[0]=feedback.picUrl;
			Intent intent = new Intent (this,ActivityShowImgList.class);
            intent.putExtra("position", 0);
            intent.putExtra("fileUrl", list_pic);
            startActivity(intent);
		}else if (v==feedback_tel) {
			// Only a non-empty, all-digit number opens the dialer; anything else shows a toast.
			if(feedback.sTel!=null&&feedback.sTel.length()>0&&feedback.sTel.matches("[0-9]+")){
				Intent intent2 = new Intent();   
				intent2.setAction("android.intent.action.DIAL");   
				intent2.setData(Uri.parse("tel:"+feedback.sTel));   
				startActivity(intent2);   
			}else{
				ToastUtil.toast(this, "没有电话号码");
			}
		}else if (v==feedback_phone) {
			// The login name is dialled only when it consists entirely of digits.
			if(feedback.loginName!=null
					&&feedback.loginName.matches("[0-9]+")){
				Intent intent2 = new Intent();   
				intent2.setAction("android.intent.action.DIAL");   
				intent2.setData(Uri.parse("tel:"+feedback.loginName));
				startActivity(intent2);   
			}else{
				ToastUtil.toast(mcontext, "没有电话号码");
			}
		}
		else if (v==tochat) {
				
				// Chat opens only for a different user with a positive id while a RongIM instance
				// exists, and each failing check shows its own toast.
				if((feedback.sysUserId+"")!=null 
						&& !(feedback.sysUserId+"").equals(UserManager.getUser().getSysUserId())){
					if( RongIM.getInstance()!=null){
						if(feedback.sysUserId>0){
						
							RongIM.getInstance().startPrivateChat(mcontext, feedback.sysUserId+"", feedback.userName);
						}else {
							ToastUtil.toast(mcontext, "未找到联系人");
					    }
					}else {
						ToastUtil.toast(mcontext, "未连接消息服务器");
					}
				}else {

					ToastUtil.toast(this, "不能和自己对话");
				}

			}
		super.onClick(v);
	}
	
	/**
	 * Unlike the editable screen's version, this only sets the icon and label, because there is no
	 * dialog to dismiss here.
	 */
	void setSelcect(int img_id, int text_id) {
		unqualified_icon.setBackgroundResource(img_id);
		comment_text.setText(getResources().getString(text_id));
	}
}
