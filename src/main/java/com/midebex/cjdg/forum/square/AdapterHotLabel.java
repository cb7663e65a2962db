/*
 * Adapter for the grid of hot-tag images. Binding builds the image URL and passes it to loadPic,
 * which sizes the image view from the item's stored width and height. On an item's first bind it
 * measures the downloaded bitmap instead and stores the size in the item, so later binds skip the
 * measuring. Only after sizing does setData show the first tag and set the click handlers: tapping
 * the label opens that tag's page, and tapping the image passes every tagged item to the photo
 * label list.
 */
package com.midebex.cjdg.forum.square;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.labeldetails.ActivityCustomLabel;
import com.midebex.cjdg.info.ForumSquareHotTagBean;
import com.midebex.cjdg.info.ForumSquareHotTagImgBean;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.label.SingleLabelTagEntity;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场中的热门标签图片列表
 */
public class AdapterHotLabel extends RecyclerView.Adapter<AdapterHotLabel.ViewHolder>{

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference; loadPic writes the measured sizes back into these items.
	 */
	private List<ForumSquareHotTagImgBean> mList ;

	public AdapterHotLabel(Context context, List<ForumSquareHotTagImgBean> mList) {
		super();
		this.context = context;
		this.mList = mList;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public AdapterHotLabel.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_forum_hot_topic, null);
		return new ViewHolder(view);
	}
	@Override
	public void onBindViewHolder(AdapterHotLabel.ViewHolder holder, int position) {
		final ForumSquareHotTagImgBean forumSquareHotTagImgBean = mList.get(position);
		// Remembered so that a late image callback can tell whether this holder still shows this
		// item.
		holder.bean = forumSquareHotTagImgBean;
		String pic = FileManager.getPublicURL(forumSquareHotTagImgBean.getImgUrl(), FileManager.Type.img_w640);
		loadPic(pic,holder,forumSquareHotTagImgBean, position);
	}

	//给Item设置数据
	private void setData(final AdapterHotLabel.ViewHolder holder,final ForumSquareHotTagImgBean entity,final int position) {
		// Only the first tag is shown; items with no tags hide the label and lose the image click.
		if (entity.getTags()!=null && entity.getTags().size()>0) {
			holder.hot_label.setVisibility(View.VISIBLE);
			ForumSquareHotTagBean tagBean = entity.getTags().get(0);
			// Names already wrapped in # are shown as they are; other names get one # on each
			// side, so "sale" shows as "#sale#".
			if(!TextUtils.isEmpty(tagBean.getTagName())&&tagBean.getTagName().startsWith("#")&&tagBean.getTagName().endsWith("#")){
                holder.hot_label.setText(tagBean.getTagName());
            }else{
                holder.hot_label.setText("#"+tagBean.getTagName()+"#");
            }
			holder.hot_label.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LabelTagModel marksModel = new LabelTagModel();
					ForumSquareHotTagBean firstTag = entity.getTags().get(0);
					marksModel.setTagType(firstTag.getTagType());
					marksModel.setId(firstTag.getTagId());
					marksModel.setTagName(firstTag.getTagName());
					Intent intent = new Intent(context, ActivityCustomLabel.class);
					intent.putExtra("model", marksModel);
					context.startActivity(intent);
				}
			});
			holder.topic_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					labelDataTurn(position);
				}
			});
		}else {
			holder.hot_label.setVisibility(View.GONE);
			holder.topic_img.setOnClickListener(null);
		}
	}
	private void setImgSize(final AdapterHotLabel.ViewHolder holder, int picHeight, int picWidth) {
		// The cast requires topic_img to sit in a RelativeLayout; any other parent's params would
		// throw a ClassCastException.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.topic_img.getLayoutParams();
		layoutParams.height = picHeight;
		layoutParams.width = picWidth;
		holder.topic_img.setLayoutParams(layoutParams);
	}
	/**
	 * 点击item
	 */
	private void labelDataTurn(int clickPosition) {
		// An entry is added only for items with tags, so the position passed on is the clicked
		// position less the earlier items without tags.
		ArrayList<LablesImgInfo> temp = new ArrayList<>();
		// Example: clicking position 3 when items 0 and 2 have no tags. Both are below 3, so
		// turnPosition ends at 1, which is the clicked item's index in temp.
		int turnPosition = clickPosition;
		for (int i = 0; i < mList.size(); i++) {
			ForumSquareHotTagImgBean bean = mList.get(i);
			LablesImgInfo info = new LablesImgInfo();
			if (bean.getTags()==null || bean.getTags().size()<=0){
				/*标签为空时跳过*/
				if (i < clickPosition) {
					turnPosition--;
				}
			}else {
				List<SingleLabelTagEntity> labelTagEntities = new ArrayList<>();
				info.setHasTags(true);
				info.setUrl(bean.getImgUrl());
				List<ForumSquareHotTagBean> tagsBeans = bean.getTags();
				if (tagsBeans!=null){
					for (int j = 0; j < tagsBeans.size(); j++) {
						ForumSquareHotTagBean entity = tagsBeans.get(j);
						SingleLabelTagEntity labelTagEntity = new SingleLabelTagEntity();
						labelTagEntity.setTagType(entity.getTagType());
						// Every tag's image count is set to the number of tags on its image, for
						// example 3 for an image with three tags.
						labelTagEntity.setImgCount(tagsBeans.size());
						labelTagEntity.setProductId(entity.getProdId());
						// Coordinates are passed on as strings built by concatenation.
						labelTagEntity.setCoordX((entity.getCoordX())+"");
						labelTagEntity.setCoordY((entity.getCoordY())+"");
						labelTagEntity.setTagName(entity.getTagName());
						labelTagEntity.setProductCode(entity.getAssoCode());
						labelTagEntity.setPicUrl(entity.getProductImg());
						labelTagEntity.setRefID(entity.getAssoId());
						labelTagEntity.setTagId(entity.getTagId());
						labelTagEntities.add(labelTagEntity);
					}
					info.setTags(labelTagEntities);
				}
				temp.add(info);
			}
		}
		/*跳转到图片标签列表*/
		TurnUtile.showPhotoLabelList(context, turnPosition,temp);
	}
	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return mList == null ? 0 : mList.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		private ImageView topic_img;
		private RelativeLayout topic_lay;
		private TextView hot_label;
		private ForumSquareHotTagImgBean bean;

		public ViewHolder(View view) {
			super(view);
			topic_img = (ImageView) view.findViewById(R.id.topic_img);
			topic_lay = (RelativeLayout) view.findViewById(R.id.topic_lay);
			hot_label = (TextView) view.findViewById(R.id.hot_label);
		}

	}
	public void loadPic(final String pic, @NonNull final ViewHolder holder,final ForumSquareHotTagImgBean bean,final int position) {
		// A null context does nothing. Otherwise the context must be an Activity, because it is
		// cast both for the lifecycle check and for the screen width.
		if (context == null) {
			return;
		}
		// Loads only while the activity is alive: isDestroyed is checked above API 17, and
		// isFinishing at API 17 and below.
		if (!(Build.VERSION.SDK_INT > 17 && ((Activity) context).isDestroyed()) && !(Build.VERSION.SDK_INT <= 17 && ((Activity) context).isFinishing())) {
			// A stored height means the size was measured on an earlier bind, so the view is sized
			// first and the image is loaded straight in.
			if (bean.getImgHeight()>0){
				setImgSize(holder,bean.getImgHeight(),bean.getImgWidth());
				//已经宽高处理了可以直接加载图片
				Glide.with(context)
						.load(pic.trim())
						.into(holder.topic_img);
				// The tag label and click handlers are set only once an image size is known.
				setData( holder,bean,position);
			}else if (bean.getImgHeight()==0){
				//控制图片加载的大小
				RequestOptions options = new RequestOptions()
						.placeholder(R.drawable.common_image_loading) // 占位图
						.error(R.drawable.common_image_load_faild)
						.override(500, 500)
						.diskCacheStrategy(DiskCacheStrategy.NONE); // 缓存策略
				// An unmeasured item loads a bitmap capped at 500x500, with no disk cache and with
				// placeholder and error images, and is then sized from that bitmap.
				Glide.with(context)
						.asBitmap()
						.load(pic)
						.apply(options)
						.into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
								//需要适用高度
								double width = resource.getWidth();
								double height = resource.getHeight();
								// Width is 48% of the screen width, and height keeps the bitmap's
								// aspect ratio. A 1080 px screen and a 500x250 bitmap give 518.4
								// by 259.2, stored as 518 and 259.
								double picWidth = CommonUtils.getWidthPixels((Activity) context) * 4.8 / 10.0;/*设置图片宽度占用一行的48%*/
								double picHeight = picWidth / (width / height);
								//记录获取到的图片的尺寸
								bean.setImgWidth((int) picWidth);
								// Sizes are stored on the item even when the holder has moved on,
								// so the item's next bind takes the stored-size branch.
								bean.setImgHeight((int)picHeight);
								// A holder rebound to another item meanwhile keeps that item.
								if (holder.bean != bean) {
									return;
								}
								setImgSize(holder,(int)picHeight ,(int)picWidth);
								holder.topic_img.setImageBitmap(resource);
								setData( holder,bean,position);
							}

						});
			}

		}
		
	}
	
}
