package com.midebex.cjdg.forum;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;
import com.photoselector.model.PhotoModel;
import com.qiniu.auth.JSONObjectRet;
import com.qiniu.io.IO;
import com.qiniu.io.PutExtra;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Froum_release_activity extends MyActivity implements
		View.OnClickListener, FileManager.FileManagerCallback {

	private GridView gridview;
	MygridViewadapter adapter;

	private ImageView im_froums_break;
	private TextView tv_froums_send;
	private EditText ed_cont;
	private View_Loading loading_ev_view_relea;

	/**
	 * Local paths of the attached images, in grid order; both the adapter and the upload chain
	 * read it by index.
	 */
	private List<String> image_list = new ArrayList<String>();
	/**
	 * Remote URLs of images already uploaded, appended in the same order as image_list; submit
	 * joins them.
	 */
	private List<String> url_list = new ArrayList<String>();
	/**
	 * Index of the next image to upload, which also equals how many uploads have succeeded. It is
	 * never reset, so after a failed upload a second send resumes at the failed image and keeps
	 * the earlier URLs.
	 */
	private int control = 0;
	/**
	 * Slot that a result of request 10002 overwrites instead of appending, used only while image
	 * is true.
	 */
	private int index_image = 0;
	String cont;
	String mImage;

	private Dialog dialog;

	/**
	 * Shared file: ShowDiage points it at the file handed to the photo dialog, read back on
	 * request 10002, and uploadHeadPhoto later reuses it for the file being uploaded.
	 */
	private File img_crop;

	private boolean image;

	@Override
	public void setContent() {
		setContentView(R.layout.acityity_froum_release);
	}

	@Override
	public void initView() {
		gridview = (GridView) findViewById(R.id.gr_froum);
		ed_cont = (EditText) findViewById(R.id.ed_froum_cont);
		tv_froums_send = (TextView) findViewById(R.id.tv_froums_send);
		tv_froums_send.setOnClickListener(this);
		im_froums_break = (ImageView) findViewById(R.id.im_froums_break);
		im_froums_break.setOnClickListener(this);
		loading_ev_view_relea = (View_Loading) findViewById(R.id.loading_ev_view_relea);

		adapter = new MygridViewadapter();
		gridview.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		if (v == im_froums_break) {
			finish();
		} else if (v == tv_froums_send) {
			cont = ed_cont.getText().toString();
			// Only an exactly empty string is refused; text made only of spaces is still posted.
			if (cont == null || "".equals(cont)) {
				ToastUtil.toast(Froum_release_activity.this, "帖子内容不能为空");
			} else {
				loading_ev_view_relea.load();
				if (image_list != null && image_list.size() > 0) {
					uploadHeadPhoto();
				} else {
					submit();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10002) {
			// The entry is added only when getFileSizes reports a positive size for img_crop, so
			// an empty result file adds nothing.
			if (ToastUtil.getFileSizes(img_crop) > 0) {
				// With image set, the flag is cleared and the remove/add pair replaces the entry
				// at index_image in place, keeping grid order.
				if (image) {
					image = false;
					image_list.remove(index_image);
					image_list.add(index_image, img_crop.getAbsolutePath());
				} else {
					image_list.add(img_crop.getAbsolutePath());
				}
				adapter.notifyDataSetChanged();
			}
		} else if (requestCode == 10003 && data != null
				&& data.getExtras() != null) {
			// The picker returns PhotoModel items under the "photos" extra; each original path is
			// appended after the images already listed.
			List<PhotoModel> photos = (List<PhotoModel>) data.getExtras()
					.getSerializable("photos");
			if (photos != null && !photos.isEmpty()) {
				for (int i = 0; i < photos.size(); i++) {
					image_list.add(photos.get(i).getOriginalPath());
				}
			}
			adapter.notifyDataSetChanged();
		} else {
			// Any other request code clears the replace flag, so a later 10002 result appends
			// rather than overwrites.
			image = false;
		}
	}

	private void uploadHeadPhoto() {
		String path = image_list.get(control);
		img_crop = new File(path);
		FileManager.upLoad(this, this, img_crop);
	}

	private void ShowDiage() {
		img_crop = ToastUtil.getPicFile();
		// The last argument is the number of free slots out of five, e.g. 2 images already listed
		// gives 3.
		dialog = new ShowPhotoDialog(R.style.dialog, img_crop,
				Froum_release_activity.this, 5 - image_list.size());
		dialog.show();

	}

	/**
	 * Joins every uploaded URL with a trailing comma, e.g. URLs a and b give "a,b,"; trim removes
	 * whitespace only, so that final comma is sent. With no uploads the image string is empty.
	 */
	private void submit() {
		String image = "";
		if (url_list != null && url_list.size() > 0) {
			for (int i = 0; i < url_list.size(); i++) {
				System.out.println("循环体路径 = " + url_list.get(i));
				image += url_list.get(i) + ",";
			}
		}

		new MyTask_releasd(cont, image.trim()).execute();
	}

	/**
	 * Runs the publish request off the main thread and hands its integer result to getType on the
	 * main thread.
	 */
	class MyTask_releasd extends AsyncTask<Object, Void, Integer> {

		String cont;
		String image;

		MyTask_releasd(String cont, String image) {
			this.cont = cont;
			this.image = image;
		}

		@Override
		protected Integer doInBackground(Object... params) {
			return HTTP_Froum.addBbsForum(Froum_release_activity.this, cont,
					image);
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			getType(result);
		}

	}

	private void getType(int index) {
		loading_ev_view_relea.stop();
		// Only 102 counts as success, and only then is Forum_activity.isched set; any other value
		// shows a failure toast, and the screen closes in both cases.
		if (index == 102) {
			ToastUtil.toast(Froum_release_activity.this, "发布成功");
			Forum_activity.isched = true;
		} else {
			ToastUtil.toast(Froum_release_activity.this, "发布失败");
		}
		finish();
	}

	@Override
	public void toDo(String token, PutExtra extra, Object... params) {
		// A fresh key from FileManager names the remote object and is final so the callback can
		// build the URL from it; params[0] is the File that uploadHeadPhoto passed to upLoad.
		final String mImgPaths = FileManager.getKey();
		IO.putFile(token, mImgPaths, (File) params[0], extra,
				new JSONObjectRet() {

					@Override
					public void onFailure(Exception ex) {
						// On failure the loading view stops and control stays at the failed image,
						// so nothing is published and the screen stays open.
						ToastUtil.toast(Froum_release_activity.this, "上传失败");
						loading_ev_view_relea.stop();
						ToastUtil.toast(Froum_release_activity.this, "图片上传失败");

					}

					@Override
					public void onSuccess(JSONObject obj) {
						// The toast numbers images from 1, using control before it is advanced.
						ToastUtil.toast(Froum_release_activity.this, "第"
								+ (control + 1) + "张图片上传成功");
						String redirect = "http://cdn.example/"
								+ mImgPaths;
						// control is advanced before the size test: with three images, after the
						// first success control is 1 and the second upload starts; after the third
						// it is 3, so submit runs.
						control++;
						url_list.add(redirect);
						if (image_list.size() > control) {
							// 图片未上传完
							// 上传下一张
							uploadHeadPhoto();
						} else {
							submit();
						}
					}
				}, true, mcontext);

	}

	/**
	 * Adapter
	 * 
	 */
	class MygridViewadapter extends android.widget.BaseAdapter implements
			View.OnClickListener {

		LayoutInflater infater = null;
		Bitmap bitmap;

		MygridViewadapter() {
			infater = (LayoutInflater) Froum_release_activity.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// One extra cell beyond the images serves as the add button, so an empty list still
			// shows one cell.
			return image_list.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return image_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertview,
				ViewGroup parent) {
			View view;
			ViewHolder holder;
			// Reuses a recycled row when possible; the holder saves the two view lookups.
			if (convertview == null) {

				view = infater.inflate(R.layout.item_gridview, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				view = convertview;
				holder = (ViewHolder) convertview.getTag();
			}

			// The last position is the add cell: a fixed, stretched icon, with the delete badge
			// hidden because a recycled view may have shown it.
			if (position == image_list.size()) {
				holder.im_item_froum_1.setScaleType(ImageView.ScaleType.FIT_XY);
				holder.im_item_froum_1
						.setImageResource(R.drawable.add_pic_icon);
				holder.delet_img.setVisibility(View.GONE);
			} else {

				holder.delet_img.setVisibility(View.VISIBLE);
				holder.im_item_froum_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
				String imag = image_list.get(position);
				BitmapManager.getFinalBitmap(Froum_release_activity.this)
						.display(holder.im_item_froum_1, imag);
				holder.delet_img.setOnClickListener(this);
				// Tags carry the position so the shared onClick can tell which cell was tapped;
				// getView reassigns them after every data change.
				holder.delet_img.setTag(position);
			}
			holder.im_item_froum_1.setTag(position);
			holder.im_item_froum_1.setOnClickListener(this);
			return view;
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.im_gridview) {
				int pos = (Integer) v.getTag();
				// Taps are handled only while at most four images are listed; with five, even
				// viewing an image is refused with the limit toast.
				if (image_list.size() <= 4) {
					if (pos < image_list.size()) {
						// Copies the paths into an array for the viewer intent, which opens at the
						// tapped position.
						String[] arr = new String[image_list.size()];
						for (int i = 0; i < image_list.size(); i++) {
							arr[i] = image_list.get(i);
						}

						Intent intent = new Intent(Froum_release_activity.this,
								ActivityShowImgList.class);
						intent.putExtra("fileUrl", arr);
						intent.putExtra("position", pos);
						startActivity(intent);
					} else {
						ShowDiage();
					}
				} else {
					ToastUtil.toast(Froum_release_activity.this, "图片不能超过5张");
				}
			} else if (v.getId() == R.id.delet_img) {// 删除
				int pos = (Integer) v.getTag();
				// pos is an int, so remove(int) deletes by index, not by value;
				// notifyDataSetChanged then redraws and re-tags the shifted cells.
				image_list.remove(pos);
				this.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Holds the image and delete views found once per inflated row.
	 */
	class ViewHolder {
		ImageView im_item_froum_1;
		ImageView delet_img;

		@SuppressLint("CutPasteId")
		public ViewHolder(View view) {
			im_item_froum_1 = (ImageView) view.findViewById(R.id.im_gridview);
			delet_img = (ImageView) view.findViewById(R.id.delet_img);
		}
	}

}
