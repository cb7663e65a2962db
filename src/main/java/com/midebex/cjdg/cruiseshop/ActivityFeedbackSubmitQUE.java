/*
 * Collects a written problem report for a shop, with optional photos or one video, and submits it.
 * initView reads the intent extras and the remote config flags that decide which media options the
 * add dialog offers. onActivityResult fills listPic or sets the video key on feedbackinfo.
 * Pressing the button runs checkInfor and then submitData, which either uploads every photo, with
 * complete collecting the URLs and submitting after the last one, or submits through TaskAddQUE
 * straight away. responseCallback and onErrorCallback end the flow by posting events and
 * finishing, or by showing the button again so the user can retry.
 */
package com.midebex.cjdg.cruiseshop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.IServiceSubmitError;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.forum.AdapterSendGridview;
import com.midebex.cjdg.info.AddCruiseShopQUEInfo;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.info.UserConfig;
import com.midebex.cjdg.professionals.ProfessionalRefresh;
import com.midebex.cjdg.qiniushortvideo.ActivityQiniuRecords;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.FileUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.widget.MediaResAddDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ActivityFeedbackSubmitQUE extends BaseActivity implements
		IResponseCallback, UpCompletionHandler, TextWatcher,
		IServiceSubmitError, AdapterSendGridview.IMediaDialogCallback {

	@ViewInject(id = R.id.text_shop)
	TextView text_shop;
	@ViewInject(id = R.id.content_ed)
	EditText content_ed;

	@ViewInject(id = R.id.action_work_do)
	Button action_work_do;

	@ViewInject(id = R.id.img_grid)
	GridView img_grid;
	@ViewInject(id = R.id.video_lay)
	RelativeLayout video_lay;
	@ViewInject(id = R.id.btn_delete_video)
	RelativeLayout btn_delete_video;
	@ViewInject(id = R.id.video_icon)
	ImageView video_icon;
	private AdapterSendGridview adapter;
	/**
	 * Local file paths of the chosen photos. The adapter receives this same list instance, so
	 * adding paths and calling notifyDataSetChanged updates the grid. The upload loop also reads
	 * this list, and the video-delete button clears it.
	 */
	private List<String> listPic = new ArrayList<>();

	private String taskId;
	private AddCruiseShopQUEInfo feedbackinfo;

	/**
	 * Comma-joined URLs of the photos uploaded in the current attempt, built up in complete and
	 * reset to "" by initimgLoad.
	 */
	private String img_url = null;

	/**
	 * Set when a submit starts and cleared on any failure path; together with hiding the button,
	 * it stops a second submit while one is running.
	 */
	private boolean isSubmit;

	private int serviceCode;
	private boolean istaskskip;

	private boolean isfeedback;
	/**
	 * These three flags start true and are turned off in initView by the config; showMediaDialog
	 * reads them to hide the matching dialog options.
	 */
	private boolean isShowAddVideo = true;
	private boolean isShowAddImg = true;
	private boolean isShowCamara = true;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_feedback_submit_que);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void initView() {
		setTitle(R.string.feedback);
		Intent intent = getIntent();
		taskId = intent.getStringExtra("taskid");
		String shopname = intent.getStringExtra("shopname");
		istaskskip = intent.getBooleanExtra("istaskskip", false);
		feedbackinfo = (AddCruiseShopQUEInfo) intent
				.getSerializableExtra("formInfo");
		serviceCode = intent.getIntExtra("serviceCode", 0);
		isfeedback = intent.getBooleanExtra("isfeedback", true);
		// When the "formInfo" extra is absent, a fresh info object is used; the task id is set on
		// it in both cases.
		if (feedbackinfo == null) {
			feedbackinfo = new AddCruiseShopQUEInfo();
		}
		feedbackinfo.setTaskid(taskId);
		adapter = new AdapterSendGridview(listPic, ActivityFeedbackSubmitQUE.this, Width);
		adapter.setiMediaDialogCallback(this );
		img_grid.setAdapter(adapter);

		action_work_do.setOnClickListener(this);
		content_ed.addTextChangedListener(this);
		text_shop.setText(shopname);
		btn_delete_video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removing the video also clears the photo list and shows the grid again; the
				// video field is set to "" rather than null.
				listPic.clear();
				video_lay.setVisibility(View.GONE);
				img_grid.setVisibility(View.VISIBLE);
				feedbackinfo.setVideo("");
			}
		});
		// Only config entries of type 13 are read, and a field whose value is "1" disables one
		// option. For example, "fieldProblemsSelect" with value "1" sets isShowAddImg to false, so
		// the dialog hides its picture-list choice.
		UserConfig config = UserManager.getConfig();
		if (config != null && config.getAppConfigList() != null){
			List<AllFieldDataObjBean> allFieldDataObjBeans = config.getAppConfigList();
			for (int i = 0;i < allFieldDataObjBeans.size();i++){
				AllFieldDataObjBean obj = allFieldDataObjBeans.get(i);
				if (obj.getType() == 13){
					List<AllFieldDataBean> list = obj.getFields();
					for (int j = 0;j < list.size();j++){
						AllFieldDataBean bean = list.get(j);
						String field = bean.getField();
						if (TextUtils.equals("fieldProblemsPhoto",field) && TextUtils.equals("1",bean.getValue()))isShowCamara = false;
						else if (TextUtils.equals("fieldProblemsSelect",field) && TextUtils.equals("1",bean.getValue()))isShowAddImg = false;
						else if (TextUtils.equals("fieldProblemsVideo",field) && TextUtils.equals("1",bean.getValue()))isShowAddVideo = false;
					}
				}
			}
		}
	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.action_work_do:
			// checkInfor returns "" when the input is valid, otherwise the message to show.
			String hint = checkInfor();
			if (!"".equals(hint)) {
				ToastUtil.toast(this, hint);
				return;
			}
			// The trimmed text is stored before any upload, so the later submitInfoData call sends
			// it.
			feedbackinfo.setQueInfo(content_ed.getText().toString().trim());
			if (!isSubmit) {
				action_work_do.setVisibility(View.GONE);
				isSubmit = true;
				submitData();
			}

			break;
		}

	}


	private String checkInfor() {
		if ("".equals(content_ed.getText().toString().trim()))
			return getContent(R.string.decript_don_null);
		return "";
	}

	private void submitData() {

		// All uploads start at once; complete counts the successes and submits only when the count
		// reaches the list size.
		if (listPic.size() != 0) {
			loading_views.load(true);
			initimgLoad();
			for (int i = 0; i < listPic.size(); i++) {
				QiNiuUpload.getInstance().upLoadFile(this, listPic.get(i), true,
						this);
			}
		} else {
			// With no photos, the form is sent at once and picStr keeps whatever value it already
			// had.
			loading_views.load(true);
			submitInfoData();
		}

	};

	private void submitInfoData() {
		TaskAddQUE taskAdd = new TaskAddQUE();
		taskAdd.setSubmitError(this);

		taskAdd.setInfo(feedbackinfo);

		taskAdd.setIsfeedback(isfeedback);
		taskAdd.setServiceCode(serviceCode);
		taskAdd.setiResponseCallback(this);
		taskAdd.execute();
	}

	@Override
	public void responseCallback(int key, Object responseInfo) {
		// A null response re-enables the button without a toast.
		loading_views.stop();
		if (responseInfo == null) {
			isSubmit = false;
			action_work_do.setVisibility(View.VISIBLE);
			return;
		}
		boolean bool = (Boolean) responseInfo;
		if (bool) {
			ToastUtil.toast(this, getContent(R.string.submit_success));
			// Key 2 posts Supplement and key 3 posts TaskSupplement. Every key except 3 also
			// closes the feedback screen. For example, key 3 posts TaskSupplement but not
			// CloseFeedback.
			if(key == 2){
				EventBus.getDefault().post(new Supplement());
			}else if (key == 3){
				EventBus.getDefault().post(new TaskSupplement());
			}
			if (istaskskip) {
				TextUtil.isNeedRefreshFragmentTask();
				EventUtil.sendMessage(new ProfessionalRefresh(), getClass()
						.getName());

			}
			if (key != 3){
				EventBus.getDefault()
						.post(new ActivityCruiseShopQueFeedback.CloseFeedback());
			}
			finish();
		} else {
			// A false result resets the upload counter and URL string, so a retry uploads every
			// photo again and rebuilds img_url from scratch.
			initimgLoad();
			action_work_do.setVisibility(View.VISIBLE);
			isSubmit = false;
		}

	}

	/**
	 * Number of photos uploaded successfully in the current attempt; reset by initimgLoad and
	 * after the last upload.
	 */
	private int imgindex;

	@Override
	public void onErrorCallback(Object responseInfo) {
		// Reports the service error to the feedback screen through EventUtil, then closes this
		// screen.
		EventUtil.sendMessage(
				new ActivityCruiseShopQueFeedback.ServiceSubmitError(), getClass()
						.getName());
		finish();
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		if (info.isOK()) {
			imgindex++;
			ToastUtil.toast(
					this,
					getContent(R.string.the) + imgindex
							+ getContent(R.string.photo_submit_success));
			// The first URL is stored alone and later ones are appended after a comma. For
			// example, keys "a" then "b" give QINIUREN_DOMIN+"a" followed by
			// ","+QINIUREN_DOMIN+"b".
			if (!UtileUse.notEmpty(img_url)) {
				img_url = MyConst.QINIUREN_DOMIN + key;
			} else {
				img_url = img_url + "," + MyConst.QINIUREN_DOMIN + key;
			}
			if (imgindex == listPic.size()) {
				imgindex = 0;
				feedbackinfo.setPicStr(img_url);
				submitInfoData();
			}
		} else {
			// The failure handling runs through runOnUiThread because it touches views: it stops
			// loading, shows the button again and resets the upload state.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loading_views.stop();
					ToastUtil.toast(mcontext,
							getContent(R.string.submit_failed));
					isSubmit = false;
					action_work_do.setVisibility(View.VISIBLE);
					initimgLoad();
				}
			});
		}
	}

	private void initimgLoad() {
		imgindex = 0;
		img_url = "";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		/**
		 * 相册图片返回
		 */
		if (requestCode == 10003 && null != data
				&& null != data.getExtras()) {
			// Request 10003 is the gallery picker; the original path of each returned photo is
			// appended.
			List<PhotoModel> photos = (List<PhotoModel>) data.getExtras()
					.getSerializable("photos");
			if (photos != null && !photos.isEmpty()) {
				for (int i = 0; i < photos.size(); i++) {
					listPic.add(photos.get(i).getOriginalPath());
				}
				adapter.notifyDataSetChanged();
			}
		} else if (requestCode == 10002 && resultCode == RESULT_OK) {

			// Request 10002 is the camera. The photo file is sent to the media scanner, and its
			// path is added only if the file exists 300 ms later.
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + FileUtil.getPhofile())));

			new Handler().postDelayed(new Runnable() {
				public void run() {
					if (new File(FileUtil.getPhofile()).exists()) {
						listPic.add(FileUtil.getPhofile());
						adapter.notifyDataSetChanged();
					}
				}
			}, 300);
		} else if(requestCode == ActivityQiniuRecords.CHOOSE_VIDEO_CODE && data != null) {
			final String filePath = data.getStringExtra("filePath");
			final String sourceUrl = data.getStringExtra("videoKey");

			// A video is accepted only when both the local path and the upload key are present;
			// the grid is then hidden and the video tile shown.
			if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(sourceUrl)){
				video_lay.setVisibility(View.VISIBLE);
				img_grid.setVisibility(View.GONE);
				// The thumbnail comes from a 240x180 frame-grab query at a 2-second offset on the
				// uploaded video.
				BitmapManager.loadListPic(this,"http://insight-video.qiniudn.com/" + sourceUrl + "?vframe/png/offset/2/w/240/h/180",video_icon);
				video_lay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mcontext,ActivityVideoPlay.class);
						intent.putExtra("video_url", MyConst.VIDEO_PATH+sourceUrl);
						intent.putExtra("tag", 4);
						startActivity(intent);
					}
				});
				feedbackinfo.setVideo(sourceUrl);
			}

		}
	}

	/**
	 * Empty event types posted on EventBus by responseCallback, chosen by the response key.
	 */
	public class Supplement{

	}

	public class TaskSupplement{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The toast fires only when the length equals exactly 256, so typing the 256th character
		// shows it and the 257th does not.
		if (s.length() == 256) {
			ToastUtil.toast(this, getContent(R.string.the_word_reached_upper_limit));
		}
	}

	@Override
	public void showMediaDialog() {
		MediaResAddDialog mediaResAddDialog = new MediaResAddDialog(ActivityFeedbackSubmitQUE.this);
		mediaResAddDialog.setOnMediaResAddCallback(new MediaResAddDialog.OnMediaResAddCallback() {
			@Override
			public void addVideoListener() {
				TurnUtile.turnVideoRecord((Activity) mcontext, 0, 0, ActivityQiniuRecords.CHOOSE_VIDEO_CODE);
			}

			@Override
			public void takePicturesListener() {
				FileUtil.takePhoto((Activity) mcontext);
			}

			@Override
			public void addPicturesListener() {
				// The picker is allowed the remaining slots out of 9; with 3 photos already
				// chosen, up to 6 more can be picked.
				TurnUtile.selectPic((Activity) mcontext, 9 - listPic.size());
			}
		});
		mediaResAddDialog.show();
		// when every option is disabled by config, none is hidden
		if (isShowAddVideo || isShowAddImg || isShowCamara){
			if (!isShowAddVideo){
				mediaResAddDialog.hideVideo();
			}
			if (!isShowAddImg){
				mediaResAddDialog.hidePicList();
			}
			if (!isShowCamara){
				mediaResAddDialog.hidePicture();
			}
		}
		// Once any photo is chosen, the video option is hidden whatever the config says, so a
		// report carries photos or a video.
		if (listPic.size() > 0){
			mediaResAddDialog.hideVideo();
		}
	}
}
