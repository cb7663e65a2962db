/*
 * Shows one card per upload area, each holding an "n/9" image count, a nested five-column grid of
 * picked images, a note field, a video thumbnail and an optional info button. Rows come from
 * mBeanList when it is non-null, otherwise from listSecondData, and mList supplies each row's
 * images by position. Note edits are written back into the row's bean and passed to
 * OnEditDesFeedbackListener. Deleting a video clears the bean's video URL, swaps the grid back in
 * and calls OnVideoDeleteListener. The context must be an Activity, because sizes are derived from
 * the screen width.
 */
package com.midebex.cjdg.exhibit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.info.ExhibitFeedbackUploadBean;
import com.midebex.cjdg.info.ExhibitUploadDataBean;
import com.midebex.cjdg.info.InfoUploadImg;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.GridSpacingItemDecoration;
import com.midebex.cjdg.widget.ExhibitInfoDialogHtml;

import java.util.List;
import java.util.Map;

public class AdapterExhibitUploadDisplay extends
		RecyclerView.Adapter<AdapterExhibitUploadDisplay.ViewHolder> {

	private Context mContext;
	/**
	 * Images per row, keyed by adapter position; a position with no entry gives a null list, which
	 * shows as "0/9".
	 */
	private Map<Integer, List<InfoUploadImg>> mList;
	/**
	 * Used only when mBeanList is null; mBeanList takes priority in both binding and counting.
	 */
	private List<ExhibitFeedbackUploadBean> listSecondData;
	private List<ExhibitUploadDataBean> mBeanList;
	private LayoutInflater inflater;

	private OnVideoDeleteListener onVideoDeleteListener;
	private OnEditDesFeedbackListener onEditDesFeedbackListener;
	private AdapterExhibitImgUploadSelect.OnSelectPicListener onSelectPicListener;

	/**
	 * Side length in pixels of the square video thumbnail, sized to match one cell of the
	 * five-column image grid.
	 */
	private int itemSize;

	public void setOnEditDesFeedbackListener(
			OnEditDesFeedbackListener onEditDesFeedbackListener) {
		this.onEditDesFeedbackListener = onEditDesFeedbackListener;
	}

	public void setOnVideoDeleteListener(
			OnVideoDeleteListener onVideoDeleteListener) {
		this.onVideoDeleteListener = onVideoDeleteListener;
	}

	public void setOnSelectPicListener(AdapterExhibitImgUploadSelect.OnSelectPicListener onSelectPicListener) {
		this.onSelectPicListener = onSelectPicListener;
	}

	public AdapterExhibitUploadDisplay(Context mContext,
			Map<Integer, List<InfoUploadImg>> mList,
			List<ExhibitUploadDataBean> mBeanList,
			 List<ExhibitFeedbackUploadBean> listSecondData) {
		this.mContext = mContext;
		this.mList = mList;
		inflater = LayoutInflater.from(mContext);
		this.listSecondData=listSecondData;
		this.mBeanList = mBeanList;
		// Screen width minus 74dp, split into five with integer division: a 1080px screen at
		// density 3 gives (1080 - 222) / 5 = 171px. A Context that is not an Activity fails this
		// cast with a ClassCastException.
		itemSize = (CommonUtils.getWidthPixels((Activity) mContext) - ViewUtile
				.dp2px(74f, mContext))
				/ 5;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with a null parent, so layout_ attributes on the item layout's root are not
		// applied.
		return new ViewHolder(inflater.inflate(R.layout.item_exhibit_upload,
				null));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final List<InfoUploadImg> imgList = mList.get(position);

		// The label is the image count over a fixed maximum, e.g. three images give "3/9".
		if (imgList != null && imgList.size() > 0) {
			holder.exhibit_img_num.setText(String.valueOf(imgList.size()
					+ "/" + 9));
		} else {
			holder.exhibit_img_num.setText("0/9");
		}
		// The nested grid is built only once per holder, so its item decoration is added only
		// once. A recycled holder keeps its adapter, which is repointed at this row's position and
		// image list.
		if (holder.list_view.getAdapter() == null) {
			final GridLayoutManager manager = new GridLayoutManager(
					mContext, 5);
			holder.list_view.setLayoutManager(manager);
			holder.list_view
					.addItemDecoration(new GridSpacingItemDecoration(5, 11, false));
			AdapterExhibitImgUploadSelect adapter = new AdapterExhibitImgUploadSelect(
					imgList, mContext);
			adapter.setOnSelectPicListener(onSelectPicListener);
			adapter.setType(position);
			holder.list_view.setAdapter(adapter);

		} else if (holder.list_view.getAdapter() != null) {
			AdapterExhibitImgUploadSelect adapter = (AdapterExhibitImgUploadSelect) holder.list_view
					.getAdapter();
			adapter.setType(position);
			adapter.setMList(imgList);
			adapter.setOnSelectPicListener(onSelectPicListener);
			holder.list_view.setAdapter(adapter);
		}

		// The main list wins; the feedback branch below runs only when mBeanList is null.
		if (mBeanList != null) {
			final ExhibitUploadDataBean bean = mBeanList.get(position);
			// A value of 1 shows the required-field marker; any other value hides it.
			if (bean.getNotNull() == 1) {
				holder.red_select_flag.setVisibility(View.VISIBLE);
			} else {
				holder.red_select_flag.setVisibility(View.GONE);
			}
			holder.exhibit_type.setText(bean.getAreaName());

			// The watcher attached at an earlier bind is stored in the tag and removed here.
			// Otherwise a recycled holder would keep writing typed text into the bean of the row
			// it showed before.
			if (holder.note.getTag() != null
					&& holder.note.getTag() instanceof TextWatcher) {
				holder.note.removeTextChangedListener((TextWatcher) holder.note
						.getTag());
			}
			TextWatcher textWatcher = new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s,
						int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable editable) {
					bean.setEditFeedbackDesc(editable.toString());
					// hasEdit is set and the listener called only when the host is
					// ActivityExhibitUpload and the trimmed text is non-empty; the bean is updated
					// for every change.
					if (mContext instanceof ActivityExhibitUpload
							&& !TextUtil.isEmpty(editable.toString().trim())) {
						((ActivityExhibitUpload) mContext).hasEdit = true;
						if (onEditDesFeedbackListener != null) {
							onEditDesFeedbackListener.onEditFeedback(position,
									editable.toString());
						}
					}

				}
			};
			holder.note.addTextChangedListener(textWatcher);
			holder.note.setTag(textWatcher);

			// Because the watcher is attached first, this setText fires afterTextChanged once,
			// writing the same text back into the bean and, for non-blank text, setting hasEdit
			// and notifying the listener.
			holder.note.setText(bean.getEditFeedbackDesc());

			// A non-empty video URL replaces the image grid with the video thumbnail; an empty or
			// null one shows the grid.
			if (!TextUtils.isEmpty(bean.getVideoUrl())) {
				holder.list_view.setVisibility(View.GONE);
				holder.video_img_lay.setVisibility(View.VISIBLE);
				BitmapManager.loadListPic(mContext, bean.getVideoUrl(),
						holder.video_img);
			} else {
				holder.video_img_lay.setVisibility(View.GONE);
				holder.list_view.setVisibility(View.VISIBLE);
			}
			// This branch passes its bean as the third argument and null as the second, so
			// ViewListener knows which bean type to update.
			ViewListener viewListener = new ViewListener(position, null, bean,
					holder);
			holder.delete_img.setOnClickListener(viewListener);
			holder.video_img_lay.setOnClickListener(viewListener);
			// The info button appears only when rich-text content exists; the dialog also shows
			// the area description and a title made of the area name plus a fixed suffix.
			if (TextUtils.isEmpty(bean.getRichTextDesc())) {
				holder.btn_exhibit_info.setVisibility(View.GONE);
			} else {
				holder.btn_exhibit_info.setVisibility(View.VISIBLE);
				holder.btn_exhibit_info.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ExhibitInfoDialogHtml dialog = new ExhibitInfoDialogHtml(mContext);
						dialog.setInfo(bean.getAreaDesc());
						dialog.setRichTextDesc(bean.getRichTextDesc());
						dialog.setTitle(bean.getAreaName()+"说明");
						dialog.show();
					}
				});
			}
		} else if (listSecondData!=null){
			final ExhibitFeedbackUploadBean bean = listSecondData.get(position);
			if (bean.getNotNull() == 1) {
				holder.red_select_flag.setVisibility(View.VISIBLE);
			} else {
				holder.red_select_flag.setVisibility(View.GONE);
			}
			// The review comment is shown with a fixed label in front, and only that label is
			// coloured title_name_red.
			if (!TextUtils.isEmpty(bean.getReviewDesc())) {
				holder.reviewDesc.setVisibility(View.VISIBLE);
				String showText = "评语：" + bean.getReviewDesc();

				holder.reviewDesc.setText(TextUtil.changeTextTColor(
						showText, "评语：",
						mContext.getResources().getColor(R.color.title_name_red)));
			} else {
				holder.reviewDesc.setVisibility(View.GONE);
			}

			holder.exhibit_type.setText(bean.getAreaName());

			if (holder.note.getTag() != null
					&& holder.note.getTag() instanceof TextWatcher) {
				holder.note.removeTextChangedListener((TextWatcher) holder.note
						.getTag());
			}
			TextWatcher textWatcher = new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
										  int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s,
											  int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable editable) {
					bean.setEditFeedbackDesc(editable.toString());

					// Unlike the first branch, the listener is called for every change, including
					// empty text, and hasEdit is never touched.
					if (onEditDesFeedbackListener != null) {
						onEditDesFeedbackListener.onEditFeedback(position,
								editable.toString());
					}
				}
			};
			holder.note.addTextChangedListener(textWatcher);
			holder.note.setTag(textWatcher);

			holder.note.setText(bean.getEditFeedbackDesc());

			if (!TextUtils.isEmpty(bean.getVideoUrl())) {
				holder.list_view.setVisibility(View.GONE);
				holder.video_img_lay.setVisibility(View.VISIBLE);
				BitmapManager.loadListPic(mContext, bean.getVideoUrl(),
						holder.video_img);
			} else {
				holder.video_img_lay.setVisibility(View.GONE);
				holder.list_view.setVisibility(View.VISIBLE);
			}
			ViewListener viewListener = new ViewListener(position, bean, null,
					holder);
			holder.delete_img.setOnClickListener(viewListener);
			holder.video_img_lay.setOnClickListener(viewListener);
			if (TextUtils.isEmpty(bean.getRichTextDesc())) {
				holder.btn_exhibit_info.setVisibility(View.GONE);
			} else {
				holder.btn_exhibit_info.setVisibility(View.VISIBLE);
				holder.btn_exhibit_info.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ExhibitInfoDialogHtml dialog = new ExhibitInfoDialogHtml(mContext);
						dialog.setInfo(bean.getAreaDesc());
						dialog.setRichTextDesc(bean.getRichTextDesc());
						// No title is set on the dialog in this branch.
						dialog.show();
					}
				});
			}
		}

		// These sizes run after either branch on every bind: the thumbnail and its container are
		// squares of itemSize, and video_lay spans the full screen width.
		holder.video_img.getLayoutParams().height = itemSize;
		holder.video_img.getLayoutParams().width = itemSize;
		holder.video_img_lay.getLayoutParams().width = itemSize;
		holder.video_img_lay.getLayoutParams().height = itemSize;
		holder.video_lay.getLayoutParams().width = CommonUtils
				.getWidthPixels((Activity) mContext);
	}

	/**
	 * Handles the delete and thumbnail clicks for one row. The shown bindings always pass exactly
	 * one of bean and secondbean as non-null.
	 */
	private class ViewListener implements View.OnClickListener {
		private int pos;
		private ExhibitUploadDataBean bean;
		private ViewHolder viewHolder;
		private ExhibitFeedbackUploadBean secondbean;

		public ViewListener(int pos, ExhibitFeedbackUploadBean secondbean,
				ExhibitUploadDataBean bean, ViewHolder holder) {
			this.pos = pos;
			this.secondbean=secondbean;
			this.bean = bean;
			this.viewHolder = holder;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Setting the URL to "" makes later binds take the no-video path. The views are
			// switched here directly, without a notify call.
			case R.id.delete_img:
				if (bean!=null){
					bean.setVideoUrl("");
				}else if (secondbean!=null){
					secondbean.setVideoUrl("");
				}
				viewHolder.video_img_lay.setVisibility(View.GONE);
				viewHolder.list_view.setVisibility(View.VISIBLE);
				if (onVideoDeleteListener != null) {
					onVideoDeleteListener.onDeleteVideo(pos);
				}
				break;
			case R.id.video_img_lay:
				// The URL is checked only for emptiness; the player receives getQiNiuUrl() under
				// the "video_url" extra.
				if (bean!=null&&!TextUtil.isEmpty(bean.getVideoUrl())) {
					Intent intent = new Intent(mContext,
							ActivityVideoPlay.class);
					intent.putExtra("video_url", bean.getQiNiuUrl());
					mContext.startActivity(intent);
				}else if (secondbean!=null&&!TextUtil.isEmpty(secondbean.getVideoUrl())){
					Intent intent = new Intent(mContext,
							ActivityVideoPlay.class);
					intent.putExtra("video_url", secondbean.getQiNiuUrl());
					mContext.startActivity(intent);
				}
				break;

			default:
				break;
			}
		}

	}

	@Override
	public int getItemCount() {
		// Uses the same priority as binding, so counting and binding always read the same list;
		// with both lists null there are no rows.
		if (mBeanList != null) {
			return mBeanList.size();
		} else if (listSecondData!=null){
			return listSecondData.size();
		}
		return 0;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		TextView exhibit_img_num;
		TextView exhibit_type;
		RecyclerView list_view;
		EditText note;

		TextView red_select_flag;
		TextView reviewDesc;


        View video_img_lay;
        ImageView video_img;
        TextView delete_img;
        View video_lay;
		View btn_exhibit_info;

		public ViewHolder(View view) {
			super(view);
			this.exhibit_img_num = (TextView) view
					.findViewById(R.id.exhibit_img_num);
			this.exhibit_type = (TextView) view
					.findViewById(R.id.exhibit_type);
			this.list_view = (RecyclerView) view.findViewById(R.id.list_view);
			this.note = (EditText) view.findViewById(R.id.note);
			this.red_select_flag = (TextView) view
					.findViewById(R.id.red_select_flag);

			this.reviewDesc = (TextView) view
					.findViewById(R.id.reviewDesc);

            this.video_img_lay = view.findViewById(R.id.video_img_lay);
            this.video_img = (ImageView) view.findViewById(R.id.video_img);
            this.delete_img = (TextView) view.findViewById(R.id.delete_img);
            this.video_lay = view.findViewById(R.id.video_lay);
			this.btn_exhibit_info = view.findViewById(R.id.btn_exhibit_info);
		}
	}

	/**
	 * pos is the adapter position of the row whose video was removed.
	 */
	public interface OnVideoDeleteListener {
		void onDeleteVideo(int pos);
	}

	public interface OnEditDesFeedbackListener {
		/**
		 * pos is the row's adapter position, and desc is the full current text of the note field.
		 */
		void onEditFeedback(int pos, String desc);
	}

}
