package com.midebex.cjdg.task;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.info.FeedbackShowInfoItem;
import com.midebex.cjdg.info.InfoUploadImg;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.photoselector.model.PhotoModel;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures (up to 9) given for one item of a photo feedback task ("item" extra). The add slot
 * takes a photo; "done" uploads the new ones to the file store, showing the progress, and hands the
 * item back ("item" result extra) with each picture's uploaded address.
 */
public class ActivityFeedbackMultipleImg extends BaseActivity implements FileManager.FileManagerCallback {

	/** Told when the user removes a picture. */
	public interface OnPicSelectCallback {
		void onPicDelete();
	}

	/**
	 * Also caps how many picker results are added.
	 */
	public static final int MAX_PIC = 9;

	@ViewInject(id = R.id.img_list)
	RecyclerView img_list;

	@ViewInject(id = R.id.img_done, click = "onClick")
	TextView img_done;

	FeedbackShowInfoItem item;
	final List<InfoUploadImg> list = new ArrayList<InfoUploadImg>();
	AdapterMultImg adapter;
	/**
	 * The file the camera writes to, kept so onActivityResult can check whether anything was
	 * written.
	 */
	File photoFile;
	/**
	 * Index of the next picture the upload chain looks at.
	 */
	int uploadIndex;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_feedback_multiple_img);
	}

	@Override
	public void initView() {
		item = (FeedbackShowInfoItem) getIntent().getSerializableExtra("item");
		if (item == null) {
			finish();
			return;
		}
		setTitle(item.getParamName());
		if (item.getList() != null) {
			list.addAll(item.getList());
		}
		adapter = new AdapterMultImg(this, list, Width);
		adapter.onItemClick(position -> {
			// The position just past the last picture is the add slot; taps on picture tiles do
			// nothing here.
			if (position == list.size()) {
				photoFile = ToastUtil.getPicFile();
				// The dialog is told the room left. For example, with 4 pictures it may add 9 − 4
				// = 5.
				new ShowPhotoDialog(R.style.dialog, photoFile, this, MAX_PIC - list.size()).show();
			}
		});
		img_list.setLayoutManager(new GridLayoutManager(this, 3));
		img_list.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The camera result is judged by the file's size, not by resultCode, so an empty or
		// missing file adds nothing.
		if (requestCode == ShowPhotoDialog.TAKE_PHOTO && ToastUtil.getFileSizes(photoFile) > 0) {
			addPic(photoFile.getAbsolutePath());
		} else if (requestCode == ShowPhotoDialog.CHOOSE_PHOTO && data != null && data.getExtras() != null) {
			@SuppressWarnings("unchecked")
			List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
			if (photos != null) {
				for (PhotoModel photo : photos) {
					// Picks beyond the room left are dropped. For example, 7 pictures plus 4 picks
					// keeps 2 of them.
					if (list.size() < MAX_PIC) {
						addPic(photo.getOriginalPath());
					}
				}
			}
		}
		// The grid is refreshed after any result, even an unrelated one.
		adapter.notifyDataSetChanged();
	}

	private void addPic(String path) {
		InfoUploadImg img = new InfoUploadImg();
		img.setLocal_path(path);
		list.add(img);
	}

	@Override
	public void onClick(View v) {
		if (v == img_done) {
			if (list.isEmpty()) {
				ToastUtil.toast(mcontext, "请先添加图片");
				return;
			}
			loading_views.load(true);
			// Reset so that the skip loop rechecks every picture from the first.
			uploadIndex = 0;
			FileManager.upLoad(this, this);
		}
	}

	@Override
	public void toDo(String token, PutExtra extra, Object... params) {
		// A null token means no upload can start, so the chain ends with a toast and nothing is
		// sent.
		if (token == null) {
			loading_views.stop();
			ToastUtil.toast(mcontext, "图片上传失败");
			return;
		}
		uploadNext(token, extra);
	}

	/** Uploads the pictures not yet uploaded, one after another; then the item goes back. */
	void uploadNext(final String token, final PutExtra extra) {
		// Pictures that already have an address, whether given before or uploaded in an earlier
		// try, are skipped.
		while (uploadIndex < list.size() && UtileUse.notEmpty(list.get(uploadIndex).getUploadPath())) {
			uploadIndex++;
		}
		if (uploadIndex >= list.size()) {
			done();
			return;
		}
		final InfoUploadImg img = list.get(uploadIndex);
		// Each file gets a fresh key, and its stored address is derived from that key on success.
		final String key = FileManager.getKey();
		img.setUploading(true);
		IO.putFile(token, key, new File(img.getLocal_path()), extra, new JSONObjectRet() {
			@Override
			public void onProcess(long current, long total) {
				// Progress is a fraction from 0 to 1, and 0 while the total is unknown. For
				// example, 512 of 2048 bytes gives 0.25.
				img.setUpload_progress(total > 0 ? (double) current / total : 0);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onSuccess(JSONObject obj) {
				img.setUploading(false);
				img.setUploadPath(FileManager.getUPLoadKey(key));
				adapter.notifyDataSetChanged();
				// The index moves on only after a success; the next upload starts from this
				// callback.
				uploadIndex++;
				uploadNext(token, extra);
			}

			@Override
			public void onFailure(Exception ex) {
				// The chain stops here with uploadIndex still on the failed picture.
				img.setUploading(false);
				adapter.notifyDataSetChanged();
				loading_views.stop();
				ToastUtil.toast(mcontext, "图片上传失败");
			}
		}, true, mcontext);
	}

	/** The item now holds the pictures; pic_url lists their addresses as the server sends them ("a,b"). */
	void done() {
		loading_views.stop();
		StringBuilder urls = new StringBuilder();
		for (InfoUploadImg img : list) {
			// Commas go only between addresses. For example, three pictures give "a,b,c" and one
			// gives "a".
			urls.append(urls.length() > 0 ? "," : "").append(img.getUploadPath());
		}
		// The item receives its own copy of the list.
		item.setList(new ArrayList<InfoUploadImg>(list));
		// The list cannot be empty here, because onClick refuses to upload an empty one.
		item.setPic_path(list.get(0).getUploadPath());
		item.setPic_url(urls.toString());
		setResult(RESULT_OK, new Intent().putExtra("item", item));
		finish();
	}
}
