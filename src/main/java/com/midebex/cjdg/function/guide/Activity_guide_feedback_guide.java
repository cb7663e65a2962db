package com.midebex.cjdg.function.guide;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.dialog.ConfirmDialog;
import com.midebex.cjdg.task.view.dialog.DialogClickImp;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import io.rong.imkit.RongIM;

import java.io.File;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

public class Activity_guide_feedback_guide extends MyActivity implements View.OnClickListener,FileManager.FileManagerCallback {
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	@ViewInject(click = "onClick", longClick = "onLongClick", id = R.id.img)
	ImageView img;
	@ViewInject(id = R.id.shop_text)
	TextView shop_text;
	@ViewInject(id = R.id.user_text)
	TextView user_text;
	@ViewInject(id = R.id.area_text)
	TextView area_text;
	@ViewInject(id = R.id.taskname_text)
	TextView taskname_text;
	@ViewInject(id = R.id.appraise_text)
	TextView appraise_text;
	@ViewInject(click = "onClick", id = R.id.appraise_rel)
	RelativeLayout appraise_rel;
	@ViewInject(id = R.id.appraise_icon)
	TextView appraise_icon;
	@ViewInject(id = R.id.opinition)
	EditText opinition;
	
	@ViewInject(click = "onClick", id = R.id.feedback_phone)
	View feedback_phone;
	@ViewInject(click = "onClick", id = R.id.feedback_tel)
	View feedback_tel;
	@ViewInject(click = "onClick", id = R.id.tochat)
	View tochat;
	
	FeedbackDetail feedback;
	/**
	 * Stays -1 until a rating option is picked, and submitting is refused while it is below zero.
	 */
	int tag_flag=-1;
	/**
	 * Set only from the result of request 20; when needRplaceImg is also true, long press previews
	 * this local file and submit uploads it instead of sending picUrl.
	 */
	String file_Path;
	boolean needRplaceImg;
	/**
	 * Created anew by each showdialog call; setSelcect dismisses it, so setSelcect relies on
	 * showdialog having run first.
	 */
	Dialog dialog;
	LinearLayout excellent, good, pass, unpass;
	String option_text;
	/**
	 * Null until the unpass confirm dialog gets an answer, and it keeps its last value if another
	 * rating is picked afterwards; it is passed to TaskUpdateFeedback as is.
	 */
	String isBack;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_guide_feedback_guide);
		title="未反馈";
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		if (intent != null) {
			feedback = (FeedbackDetail) getIntent().getSerializableExtra(
					"FeedbackDetail");
			if (feedback != null) {
				// A null userName is replaced with an empty string so the header text and the chat
				// title do not show "null".
				if(null==feedback.userName){
					feedback.userName="";
				}
				showRight();
				// Loads the width-500 variant of the stored picture URL rather than the raw
				// picUrl.
				BitmapManager.getFinalBitmap(this)
				.display(img, FileManager.getPublicURL(feedback.picUrl,FileManager.Type.img_w500));

				shop_text.setText(getResources().getString(R.string.guide_feedback_guide_shop)+"  "+feedback.orgName);
				user_text.setText(getResources().getString(R.string.guide_feedback_guide_user)+"  "+feedback.userName+"  ("+feedback.feedbackDate.stime+")");
				area_text.setText(getResources().getString(R.string.guide_feedback_guide_area)+"  "+feedback.paramName);
				taskname_text.setText(getResources().getString(R.string.guide_feedback_task_name)+"  "+feedback.taskName);
				// Returning true consumes the long press. The viewer always gets a one-element
				// array and position 0.
				img.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						String [] list_pic = new String [1];
						if(!needRplaceImg){
							list_pic[0]=feedback.picUrl;
						}else {
							list_pic[0]=file_Path;
						}
						 Intent intent = new Intent (mcontext,ActivityShowImgList.class);
                         intent.putExtra("position", 0);
                         intent.putExtra("fileUrl", list_pic);
                         startActivity(intent);
						return true;
					}
				});
			}else {
				// Without a feedback record there is nothing to show, so the screen closes.
				finish();
			}
		}
	}
	@Override
	public void onClick(View v) {
		// Chat needs three things: the target id differs from the current user's id (compared as
		// strings), a RongIM instance exists, and sysUserId is positive; each failing check shows
		// its own toast.
		if (v == tochat) {//到聊天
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

		}else if(v==appraise_rel){
			showdialog();

		}else if (v == title_other) {
			// Submit checks run in order: a rating first, then a non-blank trimmed opinion, then a
			// non-null record.
			if (tag_flag >= 0) {
				option_text = opinition.getText().toString().trim();
				if (option_text != null && option_text.length() > 0) {
					if(feedback!=null){
						// The loading view starts before either branch; submitBack stops it after
						// the update, or onFailure stops it if the upload fails.
						loading_view.load();
						//对图片处理
						if(needRplaceImg&&file_Path!=null){
							FileManager.upLoad(this, this);
						}
						else{
							// With no replacement image, the existing picUrl is sent unchanged.
							new TaskUpdateFeedback(feedback.sysDetailId + "",tag_flag, option_text,feedback.picUrl ,"", this,feedback.sysUserId,isBack,feedback.taskId+"").execute();
						}
					}
				}else {
					ToastUtil.toast(this, "意见不能为空");
				}
			}else{
				ToastUtil.toast(this, "没有选择评价");
			}
		}else if (v==img) {
			// Request code 20 must match the check in onActivityResult. The previous save path is
			// passed along so a second edit can reuse it.
			Intent intent=new Intent(this,ActivityPhotoSortr.class);
			intent.putExtra("img_url", feedback.picUrl);
			intent.putExtra("save_img", file_Path);
			startActivityForResult(intent, 20);
		}else if (v==feedback_tel) {
			// Only an all-digit number is dialled; for example, "0571-123" fails the [0-9]+ match
			// and shows a toast instead. The dial intent only opens the dialer and does not place
			// the call.
			if(feedback.sTel!=null&&feedback.sTel.length()>0&&feedback.sTel.matches("[0-9]+")){
				Intent intent2 = new Intent();   
				intent2.setAction("android.intent.action.DIAL");   
				intent2.setData(Uri.parse("tel:"+feedback.sTel));   
				startActivity(intent2);   
			}else{
				ToastUtil.toast(this, "没有电话号码");
			}
		}else if (v==feedback_phone) {
			// The login name is treated as a phone number, and only when it is all digits.
			if(feedback.loginName!=null
					&&feedback.loginName.matches("[0-9]+")){
				Intent intent2 = new Intent();   
				intent2.setAction("android.intent.action.DIAL");   
				intent2.setData(Uri.parse("tel:"+feedback.loginName));
				startActivity(intent2);   
			}else{
				ToastUtil.toast(mcontext, "没有电话号码");
			}
		}else if (v == excellent) {
			// Each rating option updates the icon and label through setSelcect, which also closes
			// the rating dialog, and then records the rating constant.
			setSelcect(R.drawable.guide_feedback_excellent_select,
					R.string.guide_analysis_excellent);
			tag_flag = FeedbackDetail.EXCELLENT;
		} else if (v == good) {
			setSelcect(R.drawable.guide_feedback_good_select,
					R.string.guide_analysis_good);
			tag_flag = FeedbackDetail.GOOD;
		} else if (v == pass) {
			setSelcect(R.drawable.guide_feedback_pass_check,
					R.string.guide_analysis_pass);
			tag_flag = FeedbackDetail.QUALIFIED;
		} else if (v == unpass) {
			// The dialog reports the chosen button as pos. BT_CLICK stores isBack "1", CANCLE_CLICK
			// stores "0", and any other value leaves isBack unchanged.
			new ConfirmDialog(mcontext,"是否打回重做",
					true, "打回","不打回", new DialogClickImp() {
						@Override
						public void onBtClick(int pos) {
							if (pos == ConfirmDialog.BT_CLICK) {
								setSelcect(R.drawable.guide_feedback_unpass_check,
										R.string.guide_analysis_renewal);
								isBack = "1";
								tag_flag = FeedbackDetail.UNQUALIFIED;
							}else if (pos == ConfirmDialog.CANCLE_CLICK) {
								setSelcect(R.drawable.guide_feedback_unpass_check,
										R.string.guide_analysis_unpass);
								isBack = "0";
								tag_flag = FeedbackDetail.UNQUALIFIED;
							}
						}
					});
			// The rating is set only once one of the two buttons is chosen.
		}
		// The base class also receives every click, including the ones handled above.
		super.onClick(v);
	}

	/**
	 * Shows the chosen rating's icon and label, then dismisses the rating dialog.
	 */
	void setSelcect(int img_id, int text_id) {
		appraise_icon.setBackgroundResource(img_id);
		appraise_text.setText(getResources().getString(text_id));
		dialog.dismiss();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked, so any non-null data returned for request 20 updates the
		// replacement state.
		if(requestCode==20&&data!=null){
			needRplaceImg=data.getBooleanExtra("needRplaceImg", false);
			file_Path=data.getStringExtra("pic_url");
			if(needRplaceImg&&file_Path!=null){
				BitmapManager.getFinalBitmap(mcontext)
				.display(img,file_Path);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * On a false result only the loading view stops, and the screen stays open with its inputs
	 * kept.
	 */
	public void submitBack(boolean result) {
		loading_view.stop();
		if (result) {
			ToastUtil.toast(this, "提交成功");
			finish();
			CjdgApplacation.isFeedbackRefreshReed = true;
			CjdgApplacation.isFeedbackRefreshUnReed = true;
		}
	}
	/**
	 * A fresh view and dialog are built on every call, and the four option fields are re-pointed
	 * at the new layout.
	 */
	public void showdialog() {
		View dialogView = LayoutInflater.from(mcontext).inflate(
				R.layout.guide_dialog, null);
		dialog = new Dialog(mcontext, R.style.MyDialog);
		dialog.setCanceledOnTouchOutside(true);

		excellent = (LinearLayout) dialogView.findViewById(R.id.excellent);
		good = (LinearLayout) dialogView.findViewById(R.id.good);
		pass = (LinearLayout) dialogView.findViewById(R.id.pass);
		unpass = (LinearLayout) dialogView.findViewById(R.id.unpass);
		excellent.setOnClickListener(this);
		good.setOnClickListener(this);
		pass.setOnClickListener(this);
		unpass.setOnClickListener(this);

		dialog.setContentView(dialogView);
		dialog.show();

	}
	@Override
	public void toDo(String token, PutExtra extra, Object... params) {
		// The upload key is the app id followed by the current milliseconds; for example, app id
		// 12 at millis 1000 gives "121000".
		final String key=String.valueOf(UserManager.getUser().getAppId())+System.currentTimeMillis();
		File file=new File (file_Path);
		IO.putFile(token, key,file,extra,new JSONObjectRet() {
			@Override
			public void onSuccess(JSONObject obj) {
				// The public file URL is built from the same key used for the upload, and the
				// update task then runs with it.
				String file_url="http://files.example/"+key;
				new TaskUpdateFeedback(feedback.sysDetailId + "",tag_flag, option_text,file_url, "", Activity_guide_feedback_guide.this,feedback.sysUserId,isBack,feedback.taskId+"").execute();
			}

			@Override
			public void onFailure(Exception ex) {
				// If the upload fails, nothing is submitted; the user sees a toast and can retry.
				ToastUtil.toast(mcontext,"图片上传失败");
				loading_view.stop();
			}
		}, true,mcontext);

	}

}
