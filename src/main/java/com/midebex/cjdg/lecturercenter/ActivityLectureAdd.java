/*
 * Screen for composing a lecture post with a title, description, tags and either picked images or
 * a previously uploaded video, then submitting it. On start it reads intent extras, requests
 * missing permissions, picks image or video mode by comparing the title extra with two string
 * resources, and loads config flags that decide whether title and tags are required. On submit it
 * validates input; in image mode each picked image is first uploaded to Qiniu, and the returned
 * URLs replace the local paths. Only after every upload succeeds are the text fields, joined URLs
 * and tag ids sent through TaskAddLecture. Tags arrive over the event bus and are kept in front of
 * a fixed placeholder tag that opens the tag search screen.
 */
package com.midebex.cjdg.lecturercenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.InfoLectureConfig;
import com.midebex.cjdg.info.LectureHistoryTagBean;
import com.midebex.cjdg.info.LectureSearchTagBean;
import com.midebex.cjdg.info.LectureTagBean;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.lecturercenter.douyin.addmain.FragmentPlayDouyin;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.MyGridView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ActivityLectureAdd extends BaseActivity implements IResponseCallback, TextView.OnEditorActionListener, GroupTagView.OnTagButtonSelectedListener {


	@ViewInject(id = R.id.title_edit)
	EditText title_edit;
	@ViewInject(id = R.id.info_edit)
	EditText info_edit;
	@ViewInject(id = R.id.lecture_tag)
	GroupTagView lecture_tag;
	@ViewInject(id = R.id.img_select)
	MyGridView img_select;
	@ViewInject(id = R.id.video)
	JZVideoPlayerStandard video;

	/**
	 * Created only in image mode, so it stays null in video mode and onActivityResult then skips
	 * the grid resize.
	 */
	private LectureImgAddAdapter addAdapter;

	/**
	 * Counts successful image uploads in the current submit; upLoadText runs when it equals the
	 * number of images.
	 */
	private int up_num;
	/**
	 * Key of an already uploaded video, passed in by the caller; it becomes sourceUrl and the
	 * first uploadList entry.
	 */
	private String videoKey;
	private String localFilePath;
	private String lecId;
	private String title;


	private List<String> permissionsList = new ArrayList<>();
	private static final String[] permissionsArray = new String[] {
			"android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.CAMERA",
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE"
	};
	private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;

	private List<String> imgList = new ArrayList<>();
	/**
	 * In video mode this holds the single video key; in image mode it ends up holding one remote
	 * URL per image, in imgList order.
	 */
	private List<String> uploadList = new ArrayList<>();	//上传成功在新建或更新


	/**
	 * Chooses the submit path: true uploads images first, false sends the text request directly.
	 * It starts as true and is set to false only when every permission was already granted and the
	 * title matches the video string.
	 */
	private boolean isUploadImg = true;
	/**
	 * Sent as the content type: "text" for images, "video" for video, and empty if the title
	 * matched neither string.
	 */
	private String contentType = "";
	private String sourceUrl = "";
	/**
	 * The placeholder tag is always the last element, because real tags are added with addFirst;
	 * code that builds tag ids relies on this and skips the last element.
	 */
	private LinkedList<LectureTagBean> listLectureTag = new LinkedList<>();


	@Override
	public void setContent() {
		this.setContentView(R.layout.activity_lecture_add);
	}

	@Override
	public void initView() {
		// Paired with the unregister in onDestroy; it lets onEventMainThread receive the tags
		// chosen on the search screen.
		EventUtil.register(this);
		LectureTagBean tagBean = new LectureTagBean();
		tagBean.setTagName(getContent(R.string.lable));
		listLectureTag.addFirst(tagBean);
		lecture_tag.setGroupTagType(GroupTagView.GroupTagType.LectureTag);
		lecture_tag.setHorizontalSpacing(ViewUtile.dp2px(15, this));
		lecture_tag.requestLayout();
		lecture_tag.addButtons(listLectureTag);
		lecture_tag.setOnTagButtonSelectedListener(this);

		title_edit.setOnEditorActionListener(this);
		info_edit.setOnEditorActionListener(this);

		Intent intent = getIntent();
		if (intent != null) {
			title = intent.getStringExtra("titleName");
			lecId = intent.getStringExtra("lecrId");
			videoKey = intent.getStringExtra("videoKey");
			localFilePath = intent.getStringExtra("filePath");
			markVideoPath = intent.getStringExtra("markVideoPath");
			// A video is shown only when both the remote key and the local file exist; the player
			// plays the local file, while the thumbnail comes from the remote key.
			if (!TextUtils.isEmpty(videoKey) && !TextUtils.isEmpty(localFilePath)) {
				sourceUrl = videoKey;
				video.setVisibility(View.VISIBLE);
				BitmapManager.loadListPic(this,FileManager.getPublicURL("http://cdn-host.example/" + sourceUrl, FileManager.Type.img_video_offset0), video.thumbImageView);
				video.setUp(localFilePath, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
				uploadList.add(sourceUrl);
			}
			setTitle(title);
			// Mode setup happens here only when nothing needs asking; otherwise it is deferred to
			// onRequestPermissionsResult.
			checkRequiredPermission(this);
			getLectureConfig();
		}
	}

	/**
	 * Keyed by config id: an entry with value 1 under key 1 makes the title required, and under
	 * key 2 a tag. Until the task fills it, lookups return null and neither check blocks
	 * submission.
	 */
	Map<Integer, InfoLectureConfig> config_map = new HashMap<>();

	private void getLectureConfig() {
		loading_views.load(true);
		TaskGetLectureConfig taskGetLectureConfig = new TaskGetLectureConfig();
		taskGetLectureConfig.setiResponseCallback(new IResponseCallback() {
			@Override
			public void responseCallback(int what, Object object) {
				// The task is expected to deliver a Map<Integer, InfoLectureConfig>; putAll merges
				// it into the existing map rather than replacing it.
				Map<Integer, InfoLectureConfig> map = (Map<Integer, InfoLectureConfig>) object;
				loading_views.stop();
				config_map.putAll(map);
			}
		});
		taskGetLectureConfig.startTaskPool();
	}

	//支持视频
	private void videoSetting() {
		img_select.setVisibility(View.GONE);
		contentType = "video";
		// Gives the player a 16:9 box from the screen width, e.g. a width of 1080 gives 9720 / 16
		// = 607 after integer division.
		video.getLayoutParams().height = Width * 9 / 16;
	}

	//支持图片
	private void imgSetting() {
		contentType = "text";
		// The adapter shares imgList, so paths appended in onActivityResult appear after
		// notifyDataSetChanged.
		addAdapter = new LectureImgAddAdapter(imgList, this);
		addAdapter.setGridView(img_select);
		img_select.setAdapter(addAdapter);
	}

	private void checkRequiredPermission(final Activity activity) {
		for (String permission : permissionsArray) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(permission);
			}
		}
		if (permissionsList.size() > 0) {
			// The answer arrives in onRequestPermissionsResult under REQUEST_CODE_ASK_PERMISSIONS.
			ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
		} else {
			if (getContent(R.string.text_add_img).equals(title)) {
				isUploadImg = true;
				imgSetting();
			} else if (getContent(R.string.text_add_video).equals(title)) {
				isUploadImg = false;
				videoSetting();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
			// Mode setup runs once for each granted entry; each denied entry shows a toast naming
			// that permission.
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					if (getContent(R.string.text_add_img).equals(title)) {
						imgSetting();
					} else if (getContent(R.string.text_add_video).equals(title)) {
						videoSetting();
					}
				} else {
					Toast.makeText(this, getContent(R.string.tv_text_permission_denied) + permissions[i], Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returns false in every case so that the editor's default action still runs after the
		// keyboard is closed.
		if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
			CommonUtils.closeKeybord(title_edit, this);
		}
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case R.id.active_sure:
				if (checkData()) {
					loading_views.load(true);
					// The loading view started here is stopped either by responseCallback or by an
					// upload failure.
					if (isUploadImg) {
						uploadData();
					} else {
						upLoadText();
					}
				}
				break;
		}
		return true;
	}

	private boolean checkData() {
		// Each rule blocks only when its config entry exists and equals 1. The tag rule uses size
		// <= 1 because the placeholder alone gives size 1.
		if (TextUtils.isEmpty(title_edit.getText().toString().trim()) && (config_map.get(1) != null && config_map.get(1).getConfigValue() == 1)) {
			ToastUtil.toast(this, R.string.text_input_lecture_title);
			return false;
		}else if (listLectureTag.size() <= 1 && (config_map.get(2) != null && config_map.get(2).getConfigValue() == 1)) {
			ToastUtil.toast(this, R.string.text_input_lecture_tag);
			return false;
		}else if ("audio".equals(contentType) && imgList.size() == 0) {
			ToastUtil.toast(this, R.string.text_input_lecture_audio);
			return false;
		}
		return true;
	}


	@Override
	public void responseCallback(int what, Object object) {
		// TaskAddLecture reports success as a Boolean. On false, the loading view stops and the
		// screen stays open with no message.
		Boolean bean = (Boolean) object;
		loading_views.stop();
		if (bean) {
			EventUtil.sendMessage(new EventLectureRefresh(), getClass().getName());
			ToastUtil.toast(this, R.string.text_input_lecture_success);
			finish();

			// Runs after finish() because finish only schedules closing the activity.
			FragmentPlayDouyin.needRefresh = true;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_sure, menu);
		return true;
	}

	private void uploadData() {
		// Resets the counter so a second submit after a failure counts from zero again.
		initUpData();
		//有图片先上传到七牛云
		if (imgList.size() > 0) {
			// A fresh copy, so each callback can overwrite its own index with the remote URL
			// without touching imgList.
			uploadList = new ArrayList<>(imgList);
			for (int i = 0; i < imgList.size(); i++) {
				final int index = i;
				QiNiuUpload.getInstance().upLoadFile(mcontext, imgList.get(i), isUploadImg, new UpCompletionHandler() {

					@Override
					public void complete(String key, ResponseInfo info, JSONObject response) {
						if (info.isOK()) {
							// Callbacks can finish in any order; the captured index keeps each URL
							// in its image's slot. For example, with 3 images the request is sent
							// when the third success makes up_num 3.
							uploadList.set(index, MyConst.QINIUREN_DOMIN + key);
							up_num++;
							ToastUtil.toast(ActivityLectureAdd.this, getContent(R.string.the) + up_num + getContent(R.string.photo_upload_success));
							if (up_num == uploadList.size() ) {
								upLoadText();
							}
						} else {
							// A failed upload does not increment up_num, so the count never
							// reaches the size and no text request is sent for this submit.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									loading_views.stop();
									ToastUtil.toast(ActivityLectureAdd.this, getContent(R.string.photo_upload_failed));
								}
							});

						}
					}
				});
			}
		} else {
			upLoadText();//上传文本信息
		}
	}

	//把地址和其他信息一起上传
	private void upLoadText() {
		// Several image URLs are joined with commas and no trailing comma, e.g. [u1, u2, u3]
		// becomes "u1,u2,u3"; a single URL is used as is.
		if ("text".equals(contentType) && uploadList.size() > 0) {
			if (uploadList.size() == 1) {
				sourceUrl = uploadList.get(0);
			} else {
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < uploadList.size(); i++) {
					if (i < uploadList.size() - 1) {
						buffer.append(uploadList.get(i)).append(",");
					} else {
						buffer.append(uploadList.get(i));
					}
				}
				sourceUrl = buffer.toString();
			}
		} else if ("video".equals(contentType) && uploadList.size() > 0) {
			// For video, the first entry is the key added in initView.
			sourceUrl = uploadList.get(0);
		}

		StringBuffer tagStr = new StringBuffer();
		// Joins the ids of every tag except the last (the placeholder). For example, [A, B,
		// placeholder] gives "A," at i = 0, "B" at i = 1, skips i = 2, and the result is "A,B".
		if (listLectureTag.size() > 1) {
			for (int i = 0; i < listLectureTag.size(); i++) {
				if (i == listLectureTag.size() -2) {
					tagStr.append(listLectureTag.get(i).getTagId());
				} else if (i < listLectureTag.size() -2){
					tagStr.append(listLectureTag.get(i).getTagId());
					tagStr.append(",");
				}
			}
		}

		LectureRequestEntity entity = new LectureRequestEntity();
		entity.setLecturerId(lecId);
		entity.setContentTitle(title_edit.getText().toString().trim());
		entity.setContentType(contentType);
		entity.setSourceDes(info_edit.getText().toString().trim());
		entity.setSourceUrl(sourceUrl);
		entity.setTagids(tagStr.toString());
		entity.setWaterVideo(markVideoPath);
		TaskAddLecture task = new TaskAddLecture();
		task.setEntity(entity);
		// The result comes back through responseCallback.
		task.setiResponseCallback(this);
		task.startTaskPool();
	}

	private void initUpData() {
		up_num = 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 10003) {
			if (data != null && data.getExtras() != null) {
				List<PhotoModel> mImageList = (List<PhotoModel>) data.getExtras().getSerializable("photos");//返回的是List<PhotoModel>
				if (mImageList != null && !mImageList.isEmpty()) {
					for (int i = 0; i < mImageList.size(); i++) {
						imgList.add(mImageList.get(i).getOriginalPath());
					}
					// uploadList follows imgList here; uploadData copies it before the upload
					// callbacks replace each local path with its remote URL.
					uploadList = imgList;
					if (addAdapter != null) {
						// Sizes the grid by image count: fewer than 4 uses Width / 1.5 (1080 gives
						// 720), 5 to 6 uses a third of Hight, more than 6 uses half. Exactly 4
						// leaves the height unchanged.
						if (uploadList.size() > 4 && uploadList.size() < 7) {
							img_select.getLayoutParams().height = Hight / 3;
						} else if (uploadList.size() < 4) {
							img_select.getLayoutParams().height = (int) (Width / 1.5);
						} else if (uploadList.size() > 6) {
							img_select.getLayoutParams().height = Hight / 2;
						}
						addAdapter.notifyDataSetChanged();
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// The helper decides from the focused view and the touch whether the keyboard should
			// close; the event is still dispatched in every case.
			if (ViewUtile.isShouldHideInput(v, ev)) {
				ViewUtile.hideSoftInput(v.getWindowToken(), this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onBackPressed() {
		// When the player handles the back press, the activity stays open; otherwise the give-up
		// dialog is shown.
		if (JZVideoPlayer.backPress()) {
			JZVideoPlayer.backPress();
			return;
		}
		showFinishDialog();
	}

	private void showFinishDialog()
	{
		ConfirmDialog dialog = new ConfirmDialog(this,
				getContent(R.string.tv_text_whether_to_give_up), true,
				new DialogClickImp()
				{
					@Override
					public void onBtClick(int id)
					{
						// Only CANCLE_CLICK closes the screen; any other id leaves the editing
						// screen open.
						if (id == ConfirmDialog.CANCLE_CLICK)
						{
							finish();
						}
					}
				});
		// The left button means give up and the right button means continue editing.
		dialog.setLeftBtnName(getContent(R.string.tv_text_give_up));
		dialog.setLeftTextColor(R.color.text_blue);

		dialog.setRightBtnName(getContent(R.string.tv_text_continue_editing));
		dialog.setRightTextColor(R.color.text_blue);

		dialog.show();
	}

	String markVideoPath;

	@Override
	public void onClick(View v) {
	}


	@Subscribe
	public void onEventMainThread(EventTagAdd event) {
		if (event.getHistoryTagBean() != null) {
			LectureHistoryTagBean bean = event.getHistoryTagBean();
			LectureTagBean tagBean = new LectureTagBean();
			tagBean.setTagName(bean.getTagName());
			tagBean.setTagId(bean.getTagId());
			// addFirst keeps the placeholder last. The button group is rebuilt from the whole list
			// after each addition.
			listLectureTag.addFirst(tagBean);
			lecture_tag.addButtons(listLectureTag);
		} else if (event.getSearchTagBean() != null) {
			LectureSearchTagBean bean = event.getSearchTagBean();

			LectureTagBean tagBean = new LectureTagBean();
			tagBean.setTagName(bean.getTagName());
			tagBean.setTagId(bean.getTagId());
			listLectureTag.addFirst(tagBean);
			lecture_tag.addButtons(listLectureTag);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		JZVideoPlayer.releaseAllVideos();
		EventUtil.unregister(this);
	}

	@Override
	public void OnTagButtonSelected(int position, Object selectedItem) {
		// The placeholder is recognised by its name matching the label string. Tapping it opens
		// the search screen; tapping any other tag removes that tag and redraws the buttons.
		if (selectedItem instanceof LectureTagBean && getContent(R.string.lable).equals(((LectureTagBean) selectedItem).getTagName())) {
			skipLectureTag();
		} else {
			listLectureTag.remove(selectedItem);
			lecture_tag.addButtons(listLectureTag);
		}
	}

	private void skipLectureTag() {
		Intent skipIntent = new Intent(this, ActivityLectureTagSearch.class);
		startActivity(skipIntent);
	}
}
