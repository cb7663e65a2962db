/*
 * Binds a list of InfoCourseComment records into RecyclerView rows showing avatar, name, text,
 * relative time, and like and reply counts. A like is applied locally first: a tap on the like
 * area recolours the row, raises the count in the view and the model, and marks the comment liked.
 * Only then is the LikeClick listener given the position. Taps on the reply area go to the
 * RecyclerViewItemClickListener. Avatar taps open the author's profile only when the author's app
 * id matches the current user's. Both listeners are optional and set through setters, and the list
 * is kept by reference, so the caller changes it and notifies the adapter.
 */
package com.midebex.cjdg.college;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoCourseComment;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;

import java.util.List;

public class AdapterCourseCommentList extends RecyclerView.Adapter<AdapterCourseCommentList.ViewHolder> {
	/**
	 * Gets the row position when the reply area is tapped; while null, those taps do nothing.
	 */
	RecyclerViewItemClickListener onItemClickListener;
	/**
	 * Gets the row position after a like has been applied locally; while null, the like still
	 * updates the row but no one is told.
	 */
	private LikeClick onCLickcListener1;
	/**
	 * Set through setIsFrom; while false, bind makes the like row visible, and while true bind
	 * leaves that row's visibility as it already is.
	 */
	private boolean fromChild =false;
	Context context;
	List<InfoCourseComment> list;
	public AdapterCourseCommentList(Context context,List<InfoCourseComment> list) {
		this.context=context;
		this.list =list;
		
	}
	public void setItemClick(RecyclerViewItemClickListener onItemClickListener){
		this.onItemClickListener = onItemClickListener;
	}
	public void setLikeClick(LikeClick onCLickcListener1){
		this.onCLickcListener1 = onCLickcListener1;
	}
	public void setIsFrom(boolean fromChild){
		this.fromChild = fromChild;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so the inflater does not apply the item root's layout_
		// attributes.
		View view = LayoutInflater.from(context).inflate(R.layout.item_course_comment, null,false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		InfoCourseComment info =list.get(position);
		ViewUtile.setHeadIcon(context, holder.head_icon_comment,info.getHeadPic());
		holder.content.setText(info.getCommentContent());
		if(!fromChild){
			holder.like_linear.setVisibility(View.VISIBLE);
		}
		TextUtil.deleteNumToTextView(info.getLikeNum(), holder.like_bt1_num);
		TextUtil.deleteNumToTextView(info.getComNum(), holder.comment_num);
		// An empty nickname, as judged by UtileUse.notEmpty, falls back to the real name.
		if(!UtileUse.notEmpty( info.getNickName())){
			holder.name.setText(ViewUtile.getName(info.getName()));
		}else{
			holder.name.setText(ViewUtile.getName(info.getNickName()));
		}
		//0未点赞1已点赞
		if(info.getIsCheckLike()<=0){
			holder.ll_like.setClickable(true);
			holder.like_bt1.setTextColor(context.getResources().getColor(R.color.title_name_black));
			holder.like_bt1_num.setTextColor(context.getResources().getColor(R.color.title_name_black));
		}else{
			holder.ll_like.setClickable(false);
			holder.like_bt1.setTextColor(context.getResources().getColor(R.color.user_color));
			holder.like_bt1_num.setTextColor(context.getResources().getColor(R.color.user_color));
		}
		// A new listener is attached on each bind and replaces the recycled row's old one, so it
		// works on this row's info and holder.
		holder.ll_like.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v.getId()==R.id.ll_like){
					// The row is locked and recoloured first; the model check below stops a second
					// count if the comment is already liked.
					holder.ll_like.setClickable(false);
					holder.like_bt1.setTextColor(context.getResources().getColor(R.color.user_color));
					holder.like_bt1_num.setTextColor(context.getResources().getColor(R.color.user_color));
			    	if(info.getIsCheckLike()<=0){
			    		info.setIsCheckLike((byte)1);
			    		// The text is built from the count before the model is raised on the next
			    		// line, e.g. a model count of 5 becomes 6 only after the text is set.
			    		holder.like_bt1_num.setText(TextUtil.deleteMaxNumAddOne(info.getLikeNum()));
			    		info.setLikeNum(info.getLikeNum()+1);
			    		//一级评论点赞
			    		if(onCLickcListener1 !=null){
			    			onCLickcListener1.onClickListener(position);
			    		}
			    	}
				}
			}
		});
		// Needed after setOnClickListener, which makes a view clickable again; without this, an
		// already liked row would accept taps.
		holder.ll_like.setClickable(info.getIsCheckLike()<=0);
		holder.ll_commont.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//评论的内容
				if(onItemClickListener!=null){
					onItemClickListener.OnItemClickListener(position);
				}
			}
		});
		holder.time.setText(UtileUse.getFromNow(info.getCommentTime()));
		holder.head_icon_comment.setOnClickListener(new ViewListener(info));
	}
	@Override
	public int getItemCount() {
		
		return list.size();
	}
	

/**
 * Looks up each row's views once per inflation; comment_num comes from collection_num and
 * ll_commont from ll_comment.
 */
class ViewHolder extends RecyclerView.ViewHolder{
	CircleImageView head_icon_comment;
    TextView content;
    TextView name;
    TextView time;
    LinearLayout like_linear,ll_commont,ll_like;
    IconTextView like_bt1;
    TextView like_bt1_num;
    TextView comment_num;
    private final TextView delete_common;
    public ViewHolder(View view) {
		super(view);
		head_icon_comment=(CircleImageView) view.findViewById(R.id.head_icon_comment);
		content=(TextView) view.findViewById(R.id.content);
		name=(TextView) view.findViewById(R.id.name);
		time=(TextView) view.findViewById(R.id.time);
		like_linear=(LinearLayout) view.findViewById(R.id.like_linear);
		ll_commont =(LinearLayout) view.findViewById(R.id.ll_comment);
		like_bt1_num=(TextView) view.findViewById(R.id.like_bt1_num);
		comment_num=(TextView) view.findViewById(R.id.collection_num);
		like_bt1=(IconTextView) view.findViewById(R.id.like_bt1);
		ll_like=(LinearLayout) view.findViewById(R.id.ll_like);
		delete_common=(TextView) view.findViewById(R.id.delete_common);
	}
}
	/**
	 * head_icon_comment
	 */
	private class ViewListener implements OnClickListener {
		/**
		 * The comment captured at bind time; the click compares its app id with the signed-in
		 * user's.
		 */
		private InfoCourseComment info;
		public ViewListener(InfoCourseComment info) {
			this.info=info;
		}
		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.head_icon_comment){
				// Only a matching app id opens the profile; any other shows a toast instead.
				if (UserManager.getUser().getAppId().equals(info.getAppId())) {
					TurnUtile.turnUserInfo(context, info.getUserId());
				}else {
					ToastUtil.toast(context, TextUtil.getContent(context, R.string.don_see_diffent_enterprises_infomation));
				}

			}
		}
	}
}
