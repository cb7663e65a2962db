/*
 * Binds forum posts from search results into a RecyclerView row. Each row shows the author, post
 * time and counts, a description cut to 100 characters, and up to nine image slots sized by the
 * number of images. In the description, #topic# matches are linked to topic pages and the search
 * term is coloured red. Tapping the row opens the post detail with request code 101, tapping the
 * avatar opens the author's profile, and tapping an image opens the photo viewer at that index.
 * The fragment must be a FragmentForm, because setTopicData casts it to read seach_content.
 */
package com.midebex.cjdg.main.search;

import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.ActivityForumDetail;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdapterForumListSearch extends RecyclerView.Adapter<AdapterForumListSearch.ViewHolder> {

	List<FourmInfo> list;

	/**
	 * Full pixel width of the image grid, from which every slot size is derived.
	 */
	int Width;

	BaseFragment fra;

	/**
	 * The three id arrays line up by index: slot j uses ImagaId[j], RelId[j] and TextId[j].
	 */
	private int[] ImagaId = { R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8, };

	private int[] RelId = { R.id.rel_0, R.id.rel_1, R.id.rel_2, R.id.rel_3, R.id.rel_4, R.id.rel_5, R.id.rel_6, R.id.rel_7, R.id.rel_8, };

	private int[] TextId = { R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8 };

	public AdapterForumListSearch(BaseFragment fra, List<FourmInfo> list, int Width) {
		this.fra = fra;
		this.list = list;
		this.Width = Width;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View v = LayoutInflater.from(fra.getActivity()).inflate(R.layout.adapter_forum_list, viewGroup, false);
		ViewHolder holder = new ViewHolder(v);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {

		FourmInfo info = list.get(position);
		// Uses the nickname when it is set, and the name when the nickname is empty.
		if (TextUtils.isEmpty(info.getNickName())) {
			viewHolder.user_name.setText(ViewUtile.getName(info.getName()));
		} else if (!TextUtils.isEmpty(info.getNickName())) {
			viewHolder.user_name.setText(ViewUtile.getName(info.getNickName()));
		}
		ViewUtile.setHeadIcon(fra.getActivity(), viewHolder.head_icon, info.getHeadPic());
		viewHolder.head_icon.setOnClickListener(new ViewListener(position));
		viewHolder.create_time.setText(UtileUse.getFromNow(info.getCreateDate()));
		viewHolder.comment_tv.setText(info.getNum() + "");
		viewHolder.like_tv.setText(info.getActivityFavour() + "");
		String str;
		// The cut text is written back into the item. A 250-character text becomes its first 100
		// characters plus "......", which is 106. On rebind, 106 is more than 100, so it is cut to
		// the same 106 again and stays stable.
		if (info.getActivityDescription() != null && info.getActivityDescription().length() > 100)
			str = info.getActivityDescription().substring(0, 100) + "......";
		else
			str = info.getActivityDescription();
		info.setActivityDescription(str);
		setTopicData(viewHolder.forum_content, info);

		viewHolder.totle_linear.setOnClickListener(new ViewListener(position));

		// getImage_arr must be non-null. An empty array or a blank first entry hides the whole
		// grid.
		if (info.getImage_arr().length <= 0) {
			viewHolder.gridview.setVisibility(View.GONE);

		} else {
			if (info.getImage_arr()[0] == null || !UtileUse.notEmpty(info.getImage_arr()[0].trim())) {
				viewHolder.gridview.setVisibility(View.GONE);
			} else {
				viewHolder.gridview.setVisibility(View.VISIBLE);

				int pic_width;
				int pic_hight;
				FileManager.Type type;

				// Example with Width 900 and a density of 3, where 2dp is 6px and 4dp is 12px. One
				// image gets a 900 by 900 slot. Two images get 447 wide ((900-6)/2) by 600 tall
				// (900/3*2). Three or more get square slots of 296 ((900-12)/3).
				if (info.getImage_arr().length == 1) {
					pic_width = Width;
					pic_hight = Width;
					type = FileManager.Type.default_type;
				} else if (info.getImage_arr().length == 2) {
					pic_width = (Width - UtileUse.dip2px(fra.getActivity(), 2)) / 2;
					pic_hight = Width / 3 * 2;
					type = FileManager.Type.img_w640;
				} else {
					pic_width = (Width - UtileUse.dip2px(fra.getActivity(), 4)) / 3;
					pic_hight = pic_width;
					type = FileManager.Type.img_w300_h320;
				}

				// 配置每张图片的 大小
				for (int j = 0; j < 9; j++) {

					// ImageView图像 加载。
					if (j < info.getImage_arr().length) {

						// Slots past the image count are hidden, and only the first nine images
						// are ever shown.
						viewHolder.rel[j].setVisibility(View.VISIBLE);

						viewHolder.rel[j].getLayoutParams().width = pic_width;
						viewHolder.rel[j].getLayoutParams().height = pic_hight;
						viewHolder.rel[j].setOnClickListener(new GridOnclick(position, j));

						BitmapManager.loadPic(fra.getActivity(), FileManager.getPublicURL(info.getImage_arr()[j], type), viewHolder.imgview[j]);
						
						// The tag label shows only when image_list exists, its entry j is non-null
						// and that entry has tags. A non-null image_list must have at least as
						// many entries as image_arr, or get(j) throws.
						if (info.getImage_list() !=null && null!=info.getImage_list().get(j)&&info.getImage_list().get(j).isHasTags()) {
							viewHolder.textList[j].setVisibility(View.VISIBLE);
						} else {
							viewHolder.textList[j].setVisibility(View.GONE);

						}
					} else {
						viewHolder.rel[j].setVisibility(View.GONE);
					}
				}

			}
		}

	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Looks up the row's views and all nine slot views once per inflated row, so binding does no
	 * findViewById calls.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		CircleImageView head_icon;
		TextView user_name;
		TextView create_time;
		LinearLayout comment_linear;
		TextView comment_tv;
		LinearLayout like_linear;
		TextView like_tv;
		TextView forum_content;
		RelativeLayout totle_linear;
		ImageView[] imgview = new ImageView[9];
		TextView[] textList = new TextView[9];
		RelativeLayout[] rel = new RelativeLayout[9];
		GridLayout gridview;

		public ViewHolder(View view) {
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
				imgview[i] = (ImageView) view.findViewById(ImagaId[i]); // 初始化
				rel[i] = (RelativeLayout) view.findViewById(RelId[i]); // 外框
				textList[i] = (TextView) view.findViewById(TextId[i]); // 标签
			}

		}
	}

	/**
	 * One listener class serves both the row and the avatar and tells them apart by view id. The
	 * position is fixed when the row is bound.
	 */
	private class ViewListener implements OnClickListener {
		private int pos;

		public ViewListener(int position) {
			this.pos = position;
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.totle_linear) { // 帖子点击事件，跳转到详情页面
				Intent intent = new Intent(fra.getActivity(), ActivityForumDetail.class);
				intent.putExtra("info", list.get(pos));
				// Starting through the fragment sends the result to the fragment's
				// onActivityResult with request code 101.
				fra.startActivityForResult(intent, 101);
				if (fra instanceof FragmentForm)
					((FragmentForm) fra).click_pos = pos;
			} else if (v.getId() == R.id.head_icon) { // 头像点击事件
				TurnUtile.turnUserInfo(fra.getActivity(), list.get(pos).getCreateUser());
			}
		}
	}

	/**
	 * Opens the photo viewer on the tapped slot index, using the post's image_list.
	 */
	class GridOnclick implements OnClickListener {
		private ImageView imageView;

		private int position;
		private int index;

		public GridOnclick(int position, int index) {
			this.position = position;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			list.get(position).getImage_arr();

			// 切换到 查看大图的页面
			TurnUtile.showPhotoLabelList(fra.getActivity(), index, list.get(position).getImage_list());

		}
	}

	/**
	 * Lazy match of text between two # signs, with the signs included: "see #Sale# now" gives
	 * "#Sale#". A topic name must include both # signs to pass the equals check below.
	 */
	private static final String topicRegex = "#([^#]+?)#";

	private void setTopicData(TextView t1, FourmInfo info) {
		String content = info.getActivityDescription() == null ? "" : info.getActivityDescription();
		Pattern pattern = Pattern.compile(topicRegex);
		Matcher matcher = pattern.matcher(content);

		SpannableStringBuilder spannable = new SpannableStringBuilder(content);
		List<ForumTopicResponseBean> beanList = info.getToplist();
		// Without topics no links are added, but the red highlight below still applies.
		if (beanList != null && beanList.size() > 0) {
			while (matcher.find()) {
				String group = matcher.group();
				for (int k = 0; k < beanList.size(); k++) {
					final ForumTopicResponseBean topicBean = beanList.get(k);
					String topicName = topicBean.getTopicName();
					if (group.equals(topicName)) {
						spannable.setSpan(new SpannableClickable(fra.getResources().getColor(R.color.title_blue)) {

							@Override
							public void onClick(View widget) {
								Intent intent = new Intent(fra.getActivity(), ActivityForumTopicDetailList.class);
								intent.putExtra("ForumTopicResponseBean", topicBean);
								fra.startActivity(intent);
							}
						}, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

						// The first topic whose name matches wins for this occurrence.
						break;
					}

				}

			}
		}
		// Throws ClassCastException if fra is not a FragmentForm. The red span is added after the
		// topic links, so it can cover linked text.
		String str = ((FragmentForm) fra).seach_content;
		spannable.setSpan(new ForegroundColorSpan(Color.RED), TextUtil.getForIndex(content, str), TextUtil.getEndIndex(content, str), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		t1.setText(spannable);
		CircleMovementMethod circleMovementMethod = new CircleMovementMethod(fra.getActivity());
		t1.setMovementMethod(circleMovementMethod);

	}
}
