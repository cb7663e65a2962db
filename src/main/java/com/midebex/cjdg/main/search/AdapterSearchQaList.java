package com.midebex.cjdg.main.search;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.GridOnclick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.QaProductBean;
import com.midebex.cjdg.main.deppon.ActivityWholeSearchDeppon;
import com.midebex.cjdg.product.ActivityProductDetail;
import com.midebex.cjdg.qa.ActivityAddAnser;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterSearchQaList extends RecyclerView.Adapter<AdapterSearchQaList.ViewHolder> {
	 Context context;
	RecyclerViewItemClickListener listener;
	List<InfoQustion>list;
	/**
	 * Width in pixels supplied by the host. It is passed to ViewUtile.showImageList and sets the
	 * video's height.
	 */
	int Width;
	/**
	 * View ids of the nine image slots, in order; the ViewHolder maps index i to imgview[i].
	 */
	private int[] ImagaId = { R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3,
			R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8 };

	public AdapterSearchQaList(List<InfoQustion>list,Context context,int width) {
		this.list = list;
		this.context = context;
		this.Width = width;
	}
	public void setItemClick(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.adapter_search_qa, null);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		String serach_content = "";
		if (context instanceof ActivityWholeSearch) {
			serach_content = ((ActivityWholeSearch) context).serach_content;
		} else if (context instanceof ActivityWholeSearchDeppon) {
			serach_content = ((ActivityWholeSearchDeppon) context).serach_content;
		}
		// The query stays empty when the host is neither search activity, and the calls below
		// receive it unchanged.
		InfoQustion info = list.get(position);
		String question = "";
		question = info.getContext_text();
		int dex = TextUtil.getForIndex(question, serach_content);
		// Only the local copy of the question is shortened, so the model's text is unchanged. For
		// example dex 12 gives newIndex 5, and "..." plus the text from index 5 keeps 7 characters
		// before the match.
		if(dex>9){
			int newIndex = dex - 7;
			question = "..."+question.substring(newIndex);
		}
		holder.create_time.setText(UtileUse.getFromNow(info.getCreateTime()));
		ViewUtile.setHeadIcon(context, holder.head_icon, info.getHeadPic());
		SpannableString name = TextUtil.changeTextTColor(ViewUtile.getUserName(info.getShowName()),serach_content,context.getResources().getColor(R.color.high_light));
		// When the highlighted display name is empty, the raw showName is used. The
		// CircleMovementMethod is installed only for the highlighted form.
		if(!TextUtils.isEmpty(name)){
			holder.user_name.setMovementMethod(new CircleMovementMethod(context));
			holder.user_name.setText(name);
		}else{
			holder.user_name.setText(info.getShowName());
		}
		holder.q_content.setText(TextUtil.changeTextTColor(question,serach_content,context.getResources().getColor(R.color.high_light)));
		String tags = "";
		// Tag names are joined with a leading "#" and two spaces between them. For example, types
		// "a" and "b" give "#a  #b", and no tags give an empty string.
		for (int i = 0; i < info.getBbsTagTypes().size(); i++) {
			if(tags.length() == 0){
				tags =tags + "#" +info.getBbsTagTypes().get(i).getTypeName();
			}else{
				tags =tags +"  #"+info.getBbsTagTypes().get(i).getTypeName();

			}

		}
		holder.q_tags.setText(tags);
		// The reward amount and its icon show only for a positive gold value. Both are hidden
		// otherwise so recycled rows don't keep an old amount.
		if (info.getGoldSet() > 0) {
			holder.gold_set.setVisibility(View.VISIBLE);
			holder.gold_icon.setVisibility(View.VISIBLE);
			holder.gold_set.setText(info.getGoldSet() + "");
		} else {
			holder.gold_set.setVisibility(View.GONE);
			holder.gold_icon.setVisibility(View.GONE);

		}
		holder.linear_qa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.OnItemClickListener(position);
			}
		});
		
		  // The listener stores the position, and a tap opens the profile of the user who owns
		  // that question.
		  holder.head_icon.setOnClickListener(new ListHeadListener(position));
		  
		  // Question status "2" shows the best-answer mark.
		  if("2".equals(info.getQStatus())){  holder.isbest.setVisibility(View.VISIBLE); }else{ holder.isbest.setVisibility(View.GONE); }

		ViewUtile.showImageList(context, info.getImg_list(), holder.gridview, holder.imgview,Width,new GridOnclick() {

			@Override
			public void onclick(int index) {
				// The photo viewer opens at the tapped index over the question's full image list.
				TurnUtile.showPhotoList(context, index, list.get(position).getImg_list());
			}
		});

		holder.to_add_anser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Opens the answer screen for this question, passing its id under the "qId" extra.
				Intent intent = new Intent(context, ActivityAddAnser.class);
				intent.putExtra("qId",list.get(position).getQId());
				context.startActivity(intent);

			}
		});
		if(holder.video.getLayoutParams() !=null){
			// The video uses a 16:9 height for the given width. For example, a width of 1080 gives
			// 1080 * 9 / 16 = 607px after integer division.
			holder.video.getLayoutParams().height =(Width*9/16);
		}
        // The video is hidden first so a recycled row never keeps a player from its previous item.
        // Only attachment type "1" with images shows it again.
        holder.video.setVisibility(View.GONE);
        // Attachment type "0" shows the image grid when there are images.
        if("0".equals(info.getAttachmentType())){
			holder.video.setVisibility(View.GONE);
			if(info.getImg_list() != null && info.getImg_list().length>0){
				holder.gridview.setVisibility(View.VISIBLE);

			}
		}else if("1".equals(info.getAttachmentType())){
			holder.gridview.setVisibility(View.GONE);
			if(info.getImg_list() != null && info.getImg_list().length>0){
				// This local array shadows the adapter's list field, and its first entry is the
				// video thumbnail's path.
				String[] list = info.getImg_list();
				holder.video.setVisibility(View.VISIBLE);
				holder.video.setUp(MyConst.VIDEO_PATH + info.getVodepPath(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
				((MyActivity)context).initCountlyVideoListern(holder.video,MyConst.VIDEO_PATH + info.getVodepPath());
				BitmapManager.loadListPic(context, FileManager.getPublicURL("http://media-cdn.example/" +list[0], FileManager.Type.img_video_offset0), holder.video.thumbImageView);
			}


		}
        QaProductBean fabGoods = info.getFabGoods();
		// The product block shows only when a linked product exists and has a name; otherwise the
		// branch below hides it.
		if(fabGoods !=null &&!TextUtils.isEmpty(fabGoods.getGoodsName())){
			holder.product_content .setVisibility(View.VISIBLE);
			holder.product_code .setText(TextUtil.getContent(context, R.string.item_num) + "："+fabGoods.getGoodsCode());
			holder.product_name.setText(fabGoods.getGoodsName());
			// The old image is cleared before loading so a recycled row doesn't show the previous
			// product while the new image loads.
			holder.product_icon.setImageDrawable(null);
			if (!TextUtils.isEmpty(fabGoods.getGoodsImg())) {
				if (fabGoods.getGoodsImg().contains(",")) {//商品图片有,分割符号，取第一张图片显示
					String[] split = fabGoods.getGoodsImg().split(",");
					if (split.length > 0) {
						BitmapManager.loadPic(context, split[0], holder.product_icon);
					}
				}else{
					BitmapManager.loadPic(context, fabGoods.getGoodsImg(), holder.product_icon);
				}
			}
			holder.product_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 商品详情
					Intent intent = new Intent(context, ActivityProductDetail.class);
					// Product details are opened by the product's fabId, not by its goods id.
					intent.putExtra("fabId", fabGoods.getFabId());
					context.startActivity(intent);

				}
			});
		}else if(fabGoods ==null ||TextUtils.isEmpty(fabGoods.getGoodsId())||TextUtils.isEmpty(fabGoods.getGoodsName())){
			holder.product_content .setVisibility(View.GONE);

		}

	
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Captures the bound position so a tap on the avatar resolves the question, and from it the
	 * user id, only when the tap happens.
	 */
	private class ListHeadListener implements View.OnClickListener {
		private int postion;

		public ListHeadListener(int postion) {
			this.postion = postion;
		}

		@Override
		public void onClick(View v) {
			TurnUtile.turnUserInfo(context, list.get(postion).getSysUserId());
		}
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder{
		CircleImageView head_icon;
		TextView user_name,create_time,q_content,q_tags,gold_icon,gold_set,add_anser,isbest;
		ImageView []imgview = new ImageView[9];
		GridLayout gridview;
		LinearLayout linear_qa,to_add_anser;
		JZVideoPlayerStandard video;
		RelativeLayout product_content;
		ImageView product_icon;
		TextView product_code,product_name;

		public ViewHolder(View inflate) {
			super(inflate);
			
			head_icon = inflate.findViewById(R.id.head_icon);
			user_name = inflate.findViewById(R.id.user_name);
			 create_time = inflate.findViewById(R.id.create_time);
			q_content =  inflate.findViewById(R.id.q_content);
			gridview = inflate.findViewById(R.id.gridview);
			q_tags = inflate.findViewById(R.id.q_tags);
			gold_icon =  inflate.findViewById(R.id.gold_icon);
			gold_set = inflate.findViewById(R.id.gold_set);
			linear_qa =  inflate.findViewById(R.id.linear_qa);
			isbest =  inflate.findViewById(R.id.isbest);
			to_add_anser =  inflate.findViewById(R.id.to_add_anser);
			video =  inflate.findViewById(R.id.video);
			product_content = inflate.findViewById(R.id.product_content);
			product_icon =  inflate.findViewById(R.id.product_icon);
			product_code =  inflate.findViewById(R.id.product_code);
			product_name = inflate.findViewById(R.id.product_name);
			// Fills the nine image slots in the same order as ImagaId, so imgview[i] is the view
			// whose id is ImagaId[i].
			for (int i = 0; i < 9; i++) {
				imgview[i] = (ImageView) inflate.findViewById(ImagaId[i]);
			}
			add_anser  = inflate.findViewById(R.id.add_anser);
			// The add-answer label is set in code from R.string.toAnswer each time a holder is
			// created.
			add_anser.setText(context.getResources().getString(R.string.toAnswer));
		}
		
		
		
	}

}
