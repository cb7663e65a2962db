/*
 * Lets the user pick several photos or one video from the device's albums in a three-column grid,
 * then returns the choice to the caller or passes it on to an edit, upload or QR-recognition
 * screen. initView reads the caller's extras (max count, caller class, imgType, topic and goods
 * data) to set which buttons show. It then asks for storage permission or calls initData, which
 * builds the adapters and asks PhotoSelectorDomain for recent media and the album list; these come
 * back through reccentListener and albumListener. The shared `selected` list holds the current
 * choice: checkbox callbacks, preview results and edit results rewrite it, and ok, nextStep and
 * priview read it.
 */
package com.midebex.cjdg.selectphoto;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.cruiseshop.ActivityCruiseShopAnswerDo;
import com.midebex.cjdg.cruiseshop.ActivityCruiseShopImgEdit;
import com.midebex.cjdg.exhibit.ActivityExhibitPicUploadQiNiu;
import com.midebex.cjdg.forum.ActivityForumList;
import com.midebex.cjdg.forum.ActivitySendFormImgEdit2;
import com.midebex.cjdg.forum.ActivitySendForum;
import com.midebex.cjdg.info.AlbumModel;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.label.LabelTagViewSumEntity;
import com.midebex.cjdg.qiniushortvideo.ActivityUploadVideo;
import com.midebex.cjdg.qiniushortvideo.SelectVieoBackBean;
import com.midebex.cjdg.util.AnimationUtil;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.FileUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.zxing.CaptureActivity;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as its own listener for grid item clicks, grid checkbox changes, album list clicks and
 * button clicks.
 */
public class PhotoSelectorActivity extends BaseActivity implements
		PhotoItem.onItemClickListener, PhotoItem.onPhotoItemCheckedListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Read from the "isOnlyVideo" extra and handed to PhotoSelectorDomain in initData before the
	 * first query.
	 */
	private boolean isOnlyVideo;

	private static final int REQUEST_IMG_EDIT = 3;
	private static final int IDENTIFY_CODE = 4;// 二维码识别返回

	/**
	 * Static, so it is shared by every instance; onDestroy sets it back to false.
	 */
	public static boolean canSelectVideo = false;

	public static final int SINGLE_IMAGE = 1;
	public static final int REQUEST_PHOTO = 0;

	
	/**
	 * Extra name for the selection limit; initView falls back to 9 when it is absent, and nextStep
	 * forwards the limit under the same key.
	 */
	public static final String KEY_MAX = "key_max"; 

	/**
	 * 相机Request代码
	 */
	private static final int REQUEST_CAMERA = 1;

	/**
	 * 查看大图Request代码
	 */
	private static final int REQUEST_CHECK = 2;
	@ViewInject(id = R.id.gv_photos_ar)
	private RecyclerView gvPhotos;
	/**
	 * Created only in initData, so it stays null until storage permission is granted.
	 */
	private PhotoSelectorDomain photoSelectorDomain;
	private PhotoSelectorAdapter2 photoAdapter;
	/**
	 * Ordered current selection; the item at index 0 decides whether the selection is in video
	 * mode or photo mode.
	 */
	private ArrayList<PhotoModel> selected;
	/**
	 * Static label for the recent-media pseudo album; updataAum compares album names with it to
	 * choose between getReccent and getAlbum.
	 */
	public static String RECCENT_PHOTO;
	private AlbumAdapter albumAdapter;

	@ViewInject(id = R.id.sure)
	TextView sure;
	@ViewInject(click = "onClick", id = R.id.btn_right_lh)
	private LinearLayout btnOk;
	@ViewInject(click = "onClick", id = R.id.tv_preview_ar)
	private TextView tvPreview;
	@ViewInject(click = "onClick", id = R.id.next_step)
	private TextView next_step;
	@ViewInject(click = "onClick", id = R.id.chose_origianl)
	private LinearLayout chose_origianl;
	@ViewInject(id = R.id.img_edit)
	TextView img_edit;
	@ViewInject(id = R.id.iv_chose_original)
	ImageView iv_chose_original;

	@ViewInject(id = R.id.tv_number)
	private TextView tvNumber;
	@ViewInject(id = R.id.layout_album_ar)
	private RelativeLayout layoutAlbum;
	@ViewInject(id = R.id.lv_ablum_ar)
	private ListView lvAblum;

	private int MAX_IMAGE = 9;

	/**
	 * Class name of the caller; equal to CaptureActivity's name switches on QR mode, and null
	 * hides the original-image toggle.
	 */
	private String comeFrom;// 调用该页的类名

	private String className;

	/**
	 * Defaults to 1. A value of -1 sends ok() to the exhibit upload screen, 2 hides the confirm
	 * text and shows next step, and 3 shows the edit button.
	 */
	private int imgType;

	/**
	 * Title of the action bar item and the album name sent to preview; it starts as the recent
	 * label and changes when an album is picked.
	 */
	String menuName = null, from;

	// 读取相册权限的请求码
	private final int Permission_code = 3;

	private String topicName, issueTopicName, productName;

	boolean canSelectTag = true;

	private String goodsId;
	private String code;

	/**
	 * Toggled by the chose_origianl button and forwarded as "is_chose_original" by nextStep and
	 * ok.
	 */
	private int is_chose_original = 0;// 0--不原图 1--原图
	
	/**
	 * Set only when the caller is CaptureActivity; ok() then decodes the first picked image
	 * instead of returning it.
	 */
	private boolean identifyQrcode = false;// 二维码识别

	@Override
	public void setContent() {
		setContentView(R.layout.activity_photoselector);
	}

	@Override
	public void initView() {

		// Must be set before updataAum or initData run, because both rely on this label.
		RECCENT_PHOTO = getContent(R.string.recent_photo);
		menuName = getContent(R.string.recent_photo);
		setTitle(R.string.chose_photo);

		selected = new ArrayList<PhotoModel>();

		if (getIntent() != null) {
			Intent intent = getIntent();
			isOnlyVideo = getIntent().getBooleanExtra("isOnlyVideo", false);
			MAX_IMAGE = getIntent().getIntExtra(KEY_MAX, 9);
			
			comeFrom = getIntent().getStringExtra("comeFrom");

			className = getIntent().getStringExtra("classname");
			imgType = getIntent().getIntExtra("imgType", 1);
			topicName = getIntent().getStringExtra("topicName");
			code = getIntent().getStringExtra("assoCode");

			issueTopicName = getIntent().getStringExtra("issueTopicName");
			productName = getIntent().getStringExtra("productName");
			goodsId = getIntent().getStringExtra("goodsId");

			// No caller class hides the original-image toggle, the QR caller hides it and relabels
			// the confirm text, and every other caller shows it.
			if (comeFrom != null) {
				if(!comeFrom.equals(CaptureActivity.class.getName())){
					chose_origianl.setVisibility(View.VISIBLE);
				}else{
					identifyQrcode = true;
					chose_origianl.setVisibility(View.GONE);
					sure.setText("识别二维码");
				}
			} else {
				chose_origianl.setVisibility(View.GONE);
			}

			if (ActivityForumList.class.getName().equals(comeFrom)) {
				from = "forum";
			}

			if (imgType == 0) {
				canSelectTag = true;
			}

			// The caller's classname alone decides next step here; the imgType checks below run
			// later and can override it, e.g. imgType 2 forces it visible and 1 or -1 hide it.
			canSelectTag = ActivitySendForum.classname.equals(intent
					.getStringExtra("classname"));

			if (canSelectTag) {
				next_step.setVisibility(View.VISIBLE);
			} else {
				next_step.setVisibility(View.GONE);
			}

			if (2 == imgType) {
				sure.setVisibility(View.INVISIBLE);
				btnOk.setClickable(false);
				next_step.setVisibility(View.VISIBLE);
			}

			if (1 == imgType || -1 == imgType) {
				next_step.setVisibility(View.GONE);
			}
			if (ActivityCruiseShopAnswerDo.class.getName().equals(
					intent.getStringExtra("classname"))) {
				img_edit.setVisibility(View.VISIBLE);
			}

			if (3 == imgType) {
				img_edit.setVisibility(View.VISIBLE);
			}

			img_edit.setOnClickListener(this);
		}

		// Without the permission, initData is deferred until onRequestPermissionsResult reports a
		// grant for Permission_code.
		if (ContextCompat.checkSelfPermission(mcontext,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			UtileUse.getPermission(this, Permission_code);
		} else {
			initData();
		}
	}

	/**
	 * Must run once, after the permission is granted, since every adapter and the domain object
	 * are created here.
	 */
	public void initData() {

		photoSelectorDomain = new PhotoSelectorDomain(this);
		photoSelectorDomain.setOnlyVideo(isOnlyVideo);

		// Gives the adapter one empty model so the grid has an item before the domain's listener
		// delivers real photos.
		arrayListmode.add(new PhotoModel());

		photoAdapter = new PhotoSelectorAdapter2(this,
				arrayListmode,
				CommonUtils.getWidthPixels(this),
				this,
				this,
				this);

		gvPhotos.setLayoutManager(new GridLayoutManager(mcontext,3));
		gvPhotos.setAdapter(photoAdapter);

		albumAdapter = new AlbumAdapter(this, new ArrayList<AlbumModel>());
		lvAblum.setAdapter(albumAdapter);
		lvAblum.setOnItemClickListener(this);

		// Counter format is "(selected/max)", e.g. "(0/9)" at start with the default limit.
		tvNumber.setText("(" + selected.size() + "/" + MAX_IMAGE + ")");//选择数目状态提示，先给初始状态
				
		photoSelectorDomain.getReccent(reccentListener);

		photoSelectorDomain.updateAlbum(albumListener);// 相册更新
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Titled with the current album name; tapping it toggles the album panel, and
		// invalidateOptionsMenu in updataAum rebuilds it with a new title.
		MenuItem item = menu.add(menuName)
				.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						album();
						return false;
					}
				});
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	/**
	 * Wraps each selected original path in a LabelTagViewSumEntity, forwards the caller's extras
	 * to ActivitySendFormImgEdit2, and finishes this screen.
	 */
	public void nextStep() {
		if (selected.size() == 0) {
			ToastUtil.toast(this, R.string.tv_text_pl_choice_img);
			return;
		}

		ArrayList<LabelTagViewSumEntity> imgList = new ArrayList<LabelTagViewSumEntity>();
		for (int i = 0; i < selected.size(); i++) {
			LabelTagViewSumEntity entity = new LabelTagViewSumEntity();
			entity.setPath(selected.get(i).getOriginalPath());
			imgList.add(entity);
		}

		Intent intent = new Intent(this, ActivitySendFormImgEdit2.class);
		intent.putExtra("imgList", imgList);
		intent.putExtra("classname", className);
		intent.putExtra("from", from);

		if (topicName != null && !TextUtils.isEmpty(topicName)) {
			intent.putExtra("topicName", topicName);
		}
		intent.putExtra("issueTopicName", issueTopicName);
		intent.putExtra("productName", productName);
		intent.putExtra("key_max", MAX_IMAGE);

		intent.putExtra("is_chose_original", is_chose_original);
		intent.putExtra("goodsId", goodsId);
		 intent.putExtra("assoCode", code);

		startActivity(intent);
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NotNull String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		doNext(requestCode, grantResults);
	}

	/**
	 * Handles only Permission_code; on denial a toast shows and the grid stays empty, because
	 * initData never runs.
	 */
	private void doNext(int requestCode, int[] grantResults) {
		if (requestCode == Permission_code) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				initData();
			} else {
				ToastUtil.toast(mcontext, "请设置查看相册的权限");
			}
		}
	}

	@Override
	public void onClick(final View v) {
		// Runs first so any button press also closes the album panel.
		hideAlbum();
		if (v.getId() == R.id.btn_right_lh)
			ok();
		else if (v == tvPreview)
			priview();
		else if (v == next_step) {
			nextStep();
		} else if (v.getId() == R.id.chose_origianl) {
			if (is_chose_original == 0) {
				iv_chose_original
						.setBackgroundResource(R.drawable.is_chose_original);
				is_chose_original = 1;
			} else {
				iv_chose_original
						.setBackgroundResource(R.drawable.no_chose_original);
				is_chose_original = 0;
			}
		} else if (v == img_edit) {

			// Sends the selection to the image editor; its result under 10003 replaces `selected`
			// and goes straight through ok().
			if (selected.size() == 0) {
				ToastUtil.toast(this, "请选择照片");
				return;
			}
			Intent intent = new Intent(this, ActivityCruiseShopImgEdit.class);
			intent.putExtra("imgList", selected);
			startActivityForResult(intent, 10003);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result of the preview screen, reached through priview or onItemClick under
		// REQUEST_CHECK.
		if (requestCode == REQUEST_CHECK && Activity.RESULT_OK == resultCode
				&& data != null) {

			// If the current selection is a video, the preview's changes are ignored and only a
			// toast is shown.
			if (selected.size() > 0) { // 防止视频和图片不能同时选中
				boolean isVideo2 = selected.get(0).isVideo();
				if (isVideo2) {
					ToastUtil.toast(mcontext, "视频或者图片只能选择一种");
					return;
				}
			}

			@SuppressWarnings("unchecked")
			List<PhotoModel> types2 = (List<PhotoModel>) data.getExtras()
					.getSerializable("photos");

			// Rebuilds the selection from the grid: a grid item is checked when some returned
			// model with the same original path is checked.
			List<PhotoModel> mCurLocalPaths = photoAdapter.getItems();

			// Example: an empty returned list unchecks each grid item and leaves `selected` empty;
			// with 2 checked models returned, j reaches 2 after the second match and the remaining
			// grid items are not visited.
			if (types2 != null) {
				selected.clear();
				int j = 0;
				for (int i = 0; i < mCurLocalPaths.size(); i++) {
					PhotoModel middleModel = mCurLocalPaths.get(i);
					if (types2.size() == 0) {
						middleModel.setChecked(false);
					} else {
						for (int k = 0; k < types2.size(); k++) {
							if (types2.get(k).getOriginalPath()
									.equals(middleModel.getOriginalPath())
									&& types2.get(k).isChecked()) {
								mCurLocalPaths.get(i).setChecked(true);
								selected.add(middleModel);
								j++;
								break;
							}
							mCurLocalPaths.get(i).setChecked(false);
						}
						if (j == types2.size()) {
							break;
						}
					}

				}
				// The grid and the counter are refreshed only after the whole loop, so one redraw
				// covers every change.
				photoAdapter.notifyDataSetChanged();

				tvNumber.setText("(" + selected.size() + "/" + MAX_IMAGE + ")");
				if (selected.isEmpty()) {
					tvPreview.setEnabled(false);
				} else {
					tvPreview.setEnabled(true);
				}
			}

		} else if (requestCode == 10002
				&& Activity.RESULT_OK == resultCode) {
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
					.parse("file://" + FileUtil.getPhofile())));
			lvAblum.postDelayed(new Runnable() {
				@Override
				public void run() {
					photoSelectorDomain.getReccent(reccentListener);
				}
			}, 400);
		} else if (requestCode == 10003 && resultCode == RESULT_OK
				&& data != null) {

			@SuppressWarnings("unchecked")
			List<PhotoModel> types2 = (List<PhotoModel>) data.getExtras()
					.getSerializable("photos");

			if (types2 != null) {
				selected.clear();
				selected.addAll(types2);
				ok();
			}

		} else if (resultCode == IDENTIFY_CODE && data != null) { // 扫码回来
			Intent intent = new Intent();
			intent.putExtra("qrcode", data.getStringExtra("qrcode"));
			setResult(IDENTIFY_CODE, intent);
			finish();
		} else if (requestCode == ActivityUploadVideo.VIDEO_CODE && data != null) {
			String videoKey = data.getStringExtra(ActivityUploadVideo.VIDEOTAG);
			String localPath = data.getStringExtra("Local");

			Intent back = new Intent();
			SelectVieoBackBean bean = new SelectVieoBackBean();
			bean.setVideoKey(videoKey);
			bean.setVideoUrl(MyConst.VIDEO_PATH + videoKey);
			bean.setLocalVideo(localPath);
			bean.setPicPath(FileManager
					.getPublicURL("http://media-video.example/" + videoKey,
							FileManager.Type.img_video_offset0));

			back.putExtra("videoKey", videoKey);
			back.putExtra("filePath", localPath);
			bean.setLocalVideo(localPath);
			back.putExtra("SelectVieoBackBean", bean);
			back.putExtra("isVideo", true);
			setResult(104, back);
			finish();
		}
	}

	/**
	 * Empty selection cancels. Otherwise the branch depends on imgType, QR mode and whether the
	 * first item is a video.
	 */
	private void ok() {
		if (selected.isEmpty()) {
			setResult(RESULT_CANCELED);
			finish();
		} else {

			// Sets the result and, when the exhibit upload screen is not already active, also
			// starts it with the same intent.
			if (imgType == -1) {

				Intent intent = new Intent(this,
						ActivityExhibitPicUploadQiNiu.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("photos", selected);
				intent.putExtras(bundle);

				intent.putExtra("is_chose_original", is_chose_original);
				intent.putExtra("MAX_IMAGE", MAX_IMAGE);

				setResult(RESULT_OK, intent);

				if (!ActivityExhibitPicUploadQiNiu.isActive) {
					startActivity(intent);
				}
				finish();
			} else {
				if (!identifyQrcode) {
					// A video selection holds one item, so only index 0 is sent to
					// ActivityUploadVideo, and its result comes back under VIDEO_CODE.
					if (selected.get(0).isVideo()) {
						Intent intent = new Intent(this,
								ActivityUploadVideo.class);
						intent.putExtra("MP4_PATH", selected.get(0)
								.getOriginalPath());
						startActivityForResult(intent,
								ActivityUploadVideo.VIDEO_CODE);
					} else {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putSerializable("photos", selected);
						intent.putExtras(bundle);
						intent.putExtra("is_chose_original", is_chose_original);
						setResult(RESULT_OK, intent);
						finish();
					}
				} else {
					// QR mode decodes only the first selected image's original path.
					new TaskIdentifyQrcode(this,
							selected.get(0).getOriginalPath(), 0).start();
				}
			}

		}
	}

	
	/**
	 * 扫描二维码返回
	 * @param rawResult
	 */
	public void onScanBack(Result rawResult) {
		// A null result keeps this screen open with a toast; otherwise the decoded text is
		// returned as "qrcode" under IDENTIFY_CODE.
		if (rawResult != null) {
			Intent intent = new Intent();
			intent.putExtra("qrcode", rawResult.getText());
			setResult(IDENTIFY_CODE, intent);
			finish();
		} else {
			ToastUtil.toast(this, "无法识别图片中的二维码");
		}
	}

	/**
	 * Previews the whole selection; changes made there return under REQUEST_CHECK.
	 */
	private void priview() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("photos", selected);
		bundle.putBoolean("identifyQrcode", identifyQrcode);
		CommonUtils.launchActivityForResult(this, PhotoPreviewActivity.class,
				bundle, REQUEST_CHECK, MAX_IMAGE);

	}

	private void album() {
		if (layoutAlbum.getVisibility() == View.GONE) {
			popAlbum();
		} else {
			hideAlbum();
		}
	}

	/**
	 * Declared here but handed to the adapter in initData as its first item list.
	 */
	ArrayList<PhotoModel> arrayListmode = new ArrayList<PhotoModel>();

	private void popAlbum() {
		layoutAlbum.setVisibility(View.VISIBLE);
		new AnimationUtil(getApplicationContext(),
				R.anim.translate_down_current).setLinearInterpolator()
				.startAnimation(layoutAlbum);
	}

	/**
	 * Starts the slide-up animation and then sets the panel to GONE.
	 */
	private void hideAlbum() {
		new AnimationUtil(getApplicationContext(),
				R.anim.translate_up).setLinearInterpolator()
				.startAnimation(layoutAlbum);
		layoutAlbum.setVisibility(View.GONE);
	}

	/**
	 * Clears the selection; the counter shows "(0)" without the limit.
	 */
	private void reset() {
		selected.clear();
		tvNumber.setText("(0)");
		tvPreview.setEnabled(false);
	}

	// 点击查看大图片
	@Override
	public void onItemClick(int position) {
		// Position -1 opens the camera; any other non-negative position opens the preview at that
		// index with the current album name and selection.
		if (position == -1) {
			FileUtil.takePhoto(this);
		} else if (position > -1) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("identifyQrcode", identifyQrcode);// 二维码识别
			bundle.putInt("position", position);
			bundle.putString("album", menuName);
			bundle.putSerializable("photos_check", selected);
			CommonUtils.launchActivityForResult(this,
					PhotoPreviewActivity.class, bundle, REQUEST_CHECK,
					MAX_IMAGE);

		}
	}

	// 这是条目点击 用于多选的监听回调
	@Override
	public boolean onCheckedChanged(PhotoModel photoModel,
			CompoundButton buttonView, boolean isChecked, View parent) {

		// Any original path containing "gif" or "GIF" is refused, and both the model and the
		// checkbox are set back to unchecked.
		if (photoModel.getOriginalPath().contains("gif")
				|| photoModel.getOriginalPath().contains("GIF")) {
			ToastUtil.toast(this, "暂不支持动态图片");
			photoModel.setChecked(false);
			buttonView.setChecked(false);
			return false;
		}
		// A selection holds either one video or only photos. When the first selected item is a
		// video, unchecking removes this one and checking another is refused; when it is a photo,
		// the video is refused. An empty selection falls through to the common add step below.
		if (photoModel.isVideo()) {// 该条选中已经为视频 如果继续选中视频 则不做任何动作
			if (selected.size() > 0) {
				if (selected.get(0).isVideo()) {
					if (!isChecked) {
						selected.remove(photoModel);
						tvNumber.setText("(" + selected.size() + "/" + MAX_IMAGE
								+ ")");// 选择数目状态提示
						if (selected.isEmpty()) {
							tvPreview.setEnabled(false);
							tvPreview.setText(getString(R.string.preview));
						}
					} else {
						tvPreview.setEnabled(false);
						ToastUtil.toast(mcontext, "只能选择一个视频");
						photoModel.setChecked(false);
						buttonView.setChecked(false);
						parent.findViewById(R.id.image_mask)
								.setVisibility(View.GONE);
						tvNumber.setText("(" + selected.size() + "/" + "1)");// 选择数目状态提示
						return false;
					}
					return false;
				} else if (!selected.get(0).isVideo()) {
					ToastUtil.toast(mcontext, "照片或者视频只能选择一种");
					photoModel.setChecked(false);
					buttonView.setChecked(false);
					parent.findViewById(R.id.image_mask).setVisibility(
							View.GONE);
					return false;
				}

			}
		} else {

			// A photo is refused while the selection holds a video, and the counter keeps the
			// video-mode limit of 1.
			if (!photoModel.isVideo()) {
				if (selected.size() > 0) {
					if (selected.get(0).isVideo()) {
						ToastUtil.toast(mcontext, "照片或者视频只能选择一种");

						photoModel.setChecked(false);
						buttonView.setChecked(false);
						tvNumber.setText("(" + selected.size() + "/" + "1)");// 选择数目状态提示
						parent.findViewById(R.id.image_mask).setVisibility(
								View.GONE);
						return false;
					}
				}
			}
		}

		// Example: with MAX_IMAGE 9 and 9 already selected, a tenth check shows the overrun toast
		// and returns true without adding it.
		if (isChecked) {
			if (MAX_IMAGE <= selected.size()) {
				ToastUtil.toast(this,
						getContent(R.string.chose_photo_number_overrun));
				return true;
			}
			// The contains check stops a repeated callback for the same model from adding it
			// twice.
			if (!selected.contains(photoModel))

				selected.add(photoModel);// 添加
			tvPreview.setEnabled(true);
		} else {
			selected.remove(photoModel);
		}

		// A lone video shows the limit as 1, e.g. "(1/1)"; otherwise the configured limit is
		// shown.
		if (selected.size() == 1 && selected.get(0).isVideo()) {
			tvNumber.setText("(" + selected.size() + "/" + "1)");
		} else {
			tvNumber.setText("(" + selected.size() + "/" + MAX_IMAGE + ")");
		}
		if (selected.isEmpty()) {
			tvPreview.setEnabled(false);
			tvPreview.setText(getString(R.string.preview));
		}

		return false;
	}

	@Override
	public void onBackPressed() {
		// Back closes the album panel first and leaves the screen only when the panel is hidden.
		if (layoutAlbum.getVisibility() == View.VISIBLE)
			hideAlbum();
		else
			super.onBackPressed();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		updataAum(position);
	}

	/**
	 * Marks only the clicked album as checked, hides the panel, retitles the menu item, and loads
	 * that album's media through the same reccentListener used for recent items.
	 */
	private void updataAum(int position) {
		AlbumModel album = (AlbumModel) lvAblum.getItemAtPosition(position);
		for (int i = 0; i < lvAblum.getCount(); i++) {
			AlbumModel model = (AlbumModel) lvAblum.getItemAtPosition(i);
			if (i == position)
				model.setCheck(true);
			else
				model.setCheck(false);
		}
		albumAdapter.notifyDataSetChanged();
		hideAlbum();
		menuName = album.getName();
		this.invalidateOptionsMenu();
		if (album.getName().equals(RECCENT_PHOTO))
			photoSelectorDomain.getReccent(reccentListener);
		else
			photoSelectorDomain.getAlbum(album.getName(), album.isVideo(),
					reccentListener);
	}

	/**
	 * Models already in `selected` are marked checked before they reach the adapter; this relies
	 * on PhotoModel equality in contains, so choices made in another album stay ticked.
	 */
	private OnLocalReccentListener reccentListener = new OnLocalReccentListener() {
		@Override
		public void onPhotoLoaded(ArrayList<PhotoModel> photos) {
			for (PhotoModel p : photos) {
				if (selected.contains(p)) {
					p.setChecked(true);
				}
			}
			photoAdapter.update(photos);

			// Each album switch or reload resets the grid to the top.
			gvPhotos.smoothScrollToPosition(0); // 更新主界面缩略图到顶部
		}
	};

	/**
	 * Replaces the album list contents each time the domain reports albums.
	 */
	private OnLocalAlbumListener albumListener = new OnLocalAlbumListener() {
		@Override
		public void onAlbumLoaded(List<AlbumModel> albums) {
			albumAdapter.update(albums);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sets the static flag back to false so the next instance starts with it off.
		canSelectVideo = false;
	}

	/**
	 * Callback through which PhotoSelectorDomain delivers the recent or album media list.
	 */
	public interface OnLocalReccentListener {
		public void onPhotoLoaded(ArrayList<PhotoModel> photos);
	}

	/**
	 * Callback through which PhotoSelectorDomain delivers the album list.
	 */
	public interface OnLocalAlbumListener {
		public void onAlbumLoaded(List<AlbumModel> albums);
	}

}
