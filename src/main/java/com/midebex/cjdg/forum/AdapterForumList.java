/*
 * Binds forum posts (FourmInfo) into RecyclerView rows showing the author name and avatar, a
 * relative time, comment and like counts, a description cut to 100 characters with #topic# matches
 * made clickable, and a grid of up to nine images sized by how many there are. Tapping the row
 * opens ActivityForumDetail for a result and records the tapped row on the host activity, tapping
 * the avatar opens the author's profile, and tapping an image opens a photo viewer at that image.
 * While a row is bound, the model's description is swapped for the cut text so setTopicData reads
 * it, and then the full text is restored.
 */
package com.midebex.cjdg.forum;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterForumList extends RecyclerView.Adapter<AdapterForumList.ViewHolder>{

	List<FourmInfo> list;
	Activity act;
	int Width;
	/**
	 * Lazily matches the shortest run between two '#' characters, and each match includes both
	 * hashes; "#a# and #b#" yields "#a#" and "#b#".
	 */
	private static final String topicRegex = "#([^#]+?)#";
	public AdapterForumList(Activity act, List<FourmInfo> list, int Width){
		this.act = act;
		this.list = list;
		this.Width = Width;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(act).inflate(R.layout.adapter_forum_list, parent, false);
		ViewHolder holder = new ViewHolder(v);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		FourmInfo info = list.get(position);
		// The nickname wins when present, otherwise the account name is shown, so every row gets
		// exactly one of the two.
		if (TextUtils.isEmpty(info.getNickName())) {
			holder.user_name.setText(ViewUtile.getName(info.getName()));
		}else if (!TextUtils.isEmpty(info.getNickName())) {
			holder.user_name.setText(ViewUtile.getName(info.getNickName()));
		}
		ViewUtile.setHeadIcon(act, holder.head_icon ,info.getHeadPic());
		// The same listener class serves both the avatar and the row, and onClick tells them apart
		// by view id.
		holder.head_icon.setOnClickListener(new ViewListener(position));
		holder.create_time.setText(UtileUse.getFromNow(info.getCreateDate()));
		holder.comment_tv.setText(""+info.getNum());
		holder.like_tv.setText("" + info.getActivityFavour());
		String description;
		final String fullDescription = info.getActivityDescription();
		// The cut text is set on the model only while the topic spans are built, and the full
		// text is put back afterwards.
		if (info.getActivityDescription() != null && info.getActivityDescription().length() > 100) {
			description = info.getActivityDescription().substring(0, 100) + "......";
		}else{
			description = info.getActivityDescription();
		}
		info.setActivityDescription(description);
		setTopicData(holder.forum_content, info);
		// Restoring the full text matters because the same model object is later put into the
		// detail intent.
		info.setActivityDescription(fullDescription);
		holder.totle_linear.setOnClickListener(new ViewListener(position));
		// getImage_arr() must not be null here; an empty array or a blank first entry hides the
		// whole grid.
		if (info.getImage_arr().length <= 0 ) {
			holder.gridview.setVisibility(View.GONE);
		}else if (info.getImage_arr()[0] == null || !UtileUse.notEmpty(info.getImage_arr()[0].trim())) {
			holder.gridview.setVisibility(View.GONE);
		}else{
			holder.gridview.setVisibility(View.VISIBLE);
			int pic_width;
			int pic_hight;
			FileManager.Type type;
			// One image is a full Width square. Two images sit side by side at (Width - 2dp)/2
			// wide and Width/3*2 tall, where integer division comes first, so Width 1000 gives
			// 333*2 = 666. Three or more images are laid out three per row as (Width - 4dp)/3
			// squares. The type chosen here is passed to getPublicURL.
			if (info.getImage_arr().length == 1) {
				pic_width = Width;
				pic_hight = Width;
				type = FileManager.Type.default_type;
			}else if (info.getImage_arr().length == 2){
				pic_width = (Width - UtileUse.dip2px(act, 2)) / 2;
				pic_hight = Width/3*2;
				type = FileManager.Type.img_w640;
			}else {
				pic_width = (Width - UtileUse.dip2px(act, 4)) / 3;
				pic_hight = pic_width;
				type = FileManager.Type.img_w300_h320;
			}
			// All nine slots are visited on every bind, so slots past the image count are hidden
			// on recycled holders; arrays longer than nine show only the first nine.
			for (int j = 0; j < 9; j++) {
				if (j < info.getImage_arr().length) {
					holder.rel[j].setVisibility(View.VISIBLE);
					holder.rel[j].getLayoutParams().width = pic_width;
					holder.rel[j].getLayoutParams().height = pic_hight;
					holder.rel[j].setOnClickListener(new GridOnclick(position,j));
					BitmapManager.loadListPic(act, FileManager.getPublicURL(info.getImage_arr()[j],type), holder.imgview[j]);
					// get(j) expects image_list to be at least as long as the image array, and the
					// tag marker shows only when that entry reports tags.
					if (info.getImage_list() != null && info.getImage_list().get(j) != null && info.getImage_list().get(j).isHasTags()) {
						holder.textList[j].setVisibility(View.VISIBLE);
					}else{
						holder.textList[j].setVisibility(View.GONE);
					}
				}else{
					holder.rel[j].setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
	
	/**
	 * Built as (position, j), so index holds the row and position holds the image slot that is
	 * passed to the photo viewer.
	 */
	class GridOnclick implements View.OnClickListener {
		private int index;
		private int position;
		public GridOnclick(int index,int position) {
			this.index = index;
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			list.get(index).getImage_arr();
			TurnUtile.showPhotoLabelList(act, position,list.get(index).getImage_list());
		}
	}
	
	/**
	 * Caches the row's views; the nine slot views are looked up through the id arrays below, in
	 * the same order.
	 */
	class ViewHolder extends RecyclerView.ViewHolder{
		CircleImageView head_icon;
		TextView user_name;
		TextView create_time;
		LinearLayout comment_linear;
		TextView comment_tv;
		LinearLayout like_linear;
		TextView like_tv;
		TextView forum_content;
		RelativeLayout totle_linear;
		GridLayout gridview;
		ImageView[] imgview = new ImageView[9];
		TextView[] textList = new TextView[9];
		RelativeLayout[] rel = new RelativeLayout[9];
		public ViewHolder(View view){
			super(view);
			head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
			user_name = (TextView) view.findViewById(R.id.user_name);
			create_time = (TextView) view.findViewById(R.id.create_time);
			comment_linear = (LinearLayout) view.findViewById(R.id.comment_linear);
			comment_tv = (TextView) view.findViewById(R.id.comment_tv);
			like_linear = (LinearLayout) view.findViewById(R.id.like_linear);
			like_tv = (TextView) view.findViewById(R.id.like_tv);
			forum_content = (TextView) view.findViewById(R.id.forum_content);
			totle_linear = (RelativeLayout) view.findViewById(R.id.totle_linear);
			gridview = (GridLayout) view.findViewById(R.id.gridview);
			for (int i = 0; i < 9; i++) {
				imgview[i] = (ImageView) view.findViewById(ImagaId[i]);
				rel[i] = (RelativeLayout) view.findViewById(RelId[i]);
				textList[i] = (TextView) view.findViewById(TextId[i]);
			}
		}
	}
	
	/**
	 * The order of these ids defines slot indexes 0 to 8, which are shared by imgview, rel and
	 * textList.
	 */
	private int[] ImagaId = { R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3,
			R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8 };

	private int[] RelId = { R.id.rel_0, R.id.rel_1, R.id.rel_2, R.id.rel_3,
			R.id.rel_4, R.id.rel_5, R.id.rel_6, R.id.rel_7, R.id.rel_8 };
	
	private int[] TextId = { R.id.text_0, R.id.text_1, R.id.text_2,
			R.id.text_3, R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7,
			R.id.text_8 };
	
	private class ViewListener implements View.OnClickListener{
		private int pos;
		public ViewListener(int pos) {
			this.pos = pos;
		}
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.totle_linear) {
				// Opens the detail screen with request code 101, then stores the row index in
				// click_pos only when the host is ActivityForumList or ActivityOnePost.
				Intent intent = new Intent(act,ActivityForumDetail.class);
				intent.putExtra("info", list.get(pos));
				act.startActivityForResult(intent,101);
				if(act instanceof ActivityForumList){
					((ActivityForumList)act).click_pos = pos;
				}else if(act instanceof ActivityOnePost){
					((ActivityOnePost)act).click_pos = pos;
				}
			}else if (v.getId() == R.id.head_icon) {
				TurnUtile.turnUserInfo(act, list.get(pos).getCreateUser());
			}
		}
	}
	
	/**
	 * For each #...# match, the text with spaces removed is compared to each topic name, which
	 * therefore must include the hashes. Example: "hi #a b# x" matches at 3 to 8, scans as "#ab#",
	 * and a topic named "#ab#" colours characters 3 to 8. Only the first equal topic gets the
	 * span.
	 */
	private void setTopicData(TextView t1, FourmInfo info) {
		final String content = info.getActivityDescription() == null ? "" : info.getActivityDescription();
		Pattern pattern = Pattern.compile(topicRegex);
		Matcher matcher = pattern.matcher(content);
		SpannableStringBuilder spannable = new SpannableStringBuilder(content);
		List<ForumTopicResponseBean> beanList = info.getToplist();
		if (beanList != null && beanList.size() > 0) {
			while (matcher.find()) {
				String group = matcher.group();
				for (int k = 0; k < beanList.size(); k++) {
					final ForumTopicResponseBean topicBean = beanList.get(k);
					final String topicName = topicBean.getTopicName();
					String scanGroup = group.replaceAll(" ", "");
					if (scanGroup.equals(topicName)) {
						spannable.setSpan(new SpannableClickable(act.getResources().getColor(R.color.title_blue)){
							@Override
							public void onClick(View widget) {
								// A tap does nothing when the host is already the topic detail
								// list screen.
								if (!act.getClass().getName().equals(ActivityForumTopicDetailList.class.getName())) {
									Intent intent = new Intent(act, ActivityForumTopicDetailList.class);
									intent.putExtra("ForumTopicResponseBean", topicBean);
									act.startActivity(intent);
								}
							}
						}, matcher.start(), matcher.end(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					}
				}
			}
		}
		// The spannable is set even when there are no topics or matches, so the plain text still
		// shows.
		t1.setText(spannable);
		CircleMovementMethod circleMovementMethod = new CircleMovementMethod(act);
		t1.setMovementMethod(circleMovementMethod);
	}
}
