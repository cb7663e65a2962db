/*
 * Binds a list of InfoQustion questions into night-layout cards for a RecyclerView. For each row,
 * onBindViewHolder fills in the author, time, question text with the key term highlighted, tags,
 * gold reward and best-answer badge. It then hands the latest answer to setLatestInfoView, shows
 * either a video player or an image grid depending on the attachment type, and adds an optional
 * product card. Row and answer taps go to the listener from setItemClick, the answer button goes
 * to the LikeClick from setAnswer, and avatar taps open the author's profile.
 */
package com.midebex.cjdg.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.QALatestAnswerBean;
import com.midebex.cjdg.info.QaProductBean;
import com.midebex.cjdg.product.ActivityProductDetail;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterQaListNight extends RecyclerView.Adapter<AdapterQaListNight.ViewHolder> {

	List<InfoQustion> list;
	Context context;
	/**
	 * Width given to the constructor; it drives the video height (9:16 of it) and the space left
	 * for the image grid.
	 */
	int Width;
	RecyclerViewItemClickListener listener;

	/**
	 * View ids filled in order into ViewHolder.imgview, so index i of the image grid maps to
	 * img_i.
	 */
	private int ImagaId[] = { R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6,
			R.id.img_7, R.id.img_8 };
	private int[] ImagaId1 = { R.id.img_01, R.id.img_11, R.id.img_21, R.id.img_31, R.id.img_41, R.id.img_51, R.id.img_61,
			R.id.img_71, R.id.img_81 };

	private final String regex;

	/**
	 * Applied to the answer button on every bind, so a new size shows only on rows bound after the
	 * setter is called.
	 */
	private float add_answer_size;

	public void setAdd_answer_size(float add_answer_size) {
		this.add_answer_size = add_answer_size;
	}

	/**
	 * Search term that TextUtil.changeTextTColor colours blue in the user name and question text.
	 */
	String key;

	public AdapterQaListNight(List<InfoQustion> list, Context context, int width, String key) {
		regex = ",|,|\\s+";
		this.list = list;
		this.context = context;
		this.Width = width;
		this.key = key;
	}

	/**
	 * The listener is read when a row, the latest answer or its text is tapped, so it must be set
	 * before those taps happen.
	 */
	public void setItemClick(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every row uses the same night layout, and viewType is ignored.
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_qa_night, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final InfoQustion info = list.get(position);

		holder.create_time.setText(UtileUse.getFromNow(info.getCreateTime()));
		ViewUtile.setHeadIcon(context, holder.head_icon, info.getHeadPic());
		holder.add_anser.setTextSize(add_answer_size);

		// The true flag is passed only for the name, and the resulting spans are made tappable by
		// the CircleMovementMethod set below.
		SpannableString sp = TextUtil.changeTextTColor(ViewUtile.getUserName(info.getShowName()), key,
				context.getResources().getColor(R.color.blue_text_color), true);

		// When highlighting yields empty text, the raw show name is used with no movement method.
		if (!TextUtils.isEmpty(sp)) {
			holder.user_name.setMovementMethod(new CircleMovementMethod(context));
			holder.user_name.setText(sp);

		} else {
			holder.user_name.setText(info.getShowName());
		}

		holder.q_content.setText(TextUtil.changeTextTColor(info.getContext_text(), key,
				context.getResources().getColor(R.color.blue_text_color)));

		String tags = "";

		// Joins tag names with two spaces, e.g. types "a" and "b" give "#a  #b"; an empty tag list
		// leaves the tags text empty.
		for (int i = 0; i < info.getBbsTagTypes().size(); i++) {
			if (tags.length() == 0) {
				tags = "#" + info.getBbsTagTypes().get(i).getTypeName();
			} else {
				tags = tags + "  #" + info.getBbsTagTypes().get(i).getTypeName();
			}
		}

		holder.q_tags.setText(tags);

		// Only a positive reward is shown as a number; zero or below shows the none string.
		if (info.getGoldSet() > 0) {
			holder.gold_set.setText("" + info.getGoldSet());
		} else {
			holder.gold_set.setText(R.string.tv_text_none);
		}

		// The position is fixed at bind time and passed back unchanged, so the listener receives
		// the index the row had when it was last bound.
		holder.linear_qas.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.OnItemClickListener(position);
			}
		});

		// ListHeadListener keeps the position and looks up the user in list only when tapped.
		holder.head_icon.setOnClickListener(new ListHeadListener(position));

		// status "2" marks a question with a best answer
		if ("2".equals(info.getQStatus())) {
			holder.isbest.setVisibility(View.VISIBLE);
			// Only under this UtileUse check does the badge get a 10dp top and right margin.
			if (UtileUse.isDeppon()) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.isbest.getLayoutParams();
				int m = UtileUse.dip2px(10);
				lp.setMargins(0, m, m, 0);
				holder.isbest.setLayoutParams(lp);
			}
		} else {
			holder.isbest.setVisibility(View.GONE);
		}

		// Uses the likeClick field at tap time, so setAnswer must have been called first.
		holder.to_add_anser.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				likeClick.onClickListener(position);
			}
		});

		holder.latest_answer_lay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.OnItemClickListener(position);
			}
		});

		// Shows how many answers exist beyond the latest one, e.g. a count of 3 shows 2; a count
		// of 1 or less hides the line.
		if (info.getCount() > 1) {
			holder.latest_num_layout.setVisibility(View.VISIBLE);
			int i = info.getCount() - 1;
			holder.latest__num.setText(context.getResources().getString(R.string.tv_text_examine_more) + " " + i + " "
					+ context.getResources().getString(R.string.tv_text_more_answer));
		} else if (info.getCount() <= 1) {
			holder.latest_num_layout.setVisibility(View.GONE);
		}
		// Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
		// variant, draws nothing without them; here they are 7dp by 10dp.
		Drawable drawable = context.getResources().getDrawable(R.drawable.bg_qa_latest_count);
		drawable.setBounds(0, 0, ViewUtile.dp2px(7, context), ViewUtile.dp2px(10, context));
		holder.latest__num.setCompoundDrawables(null, null, drawable, null);

		setLatestInfoView(holder, info.getLatestBean(), position);
		// Keeps the player at 16:9, e.g. a width of 1080 gives 1080*9/16 = 607 after integer
		// division.
		if (holder.video.getLayoutParams() != null)
			holder.video.getLayoutParams().height = Width * 9 / 16;
		// attachment type "1" is a video, "0" is images
		if ("1".equals(info.getAttachmentType())) {
			holder.gridview.setVisibility(View.GONE);
			holder.sigle_img_linear.setVisibility(View.GONE);
			if (info.getImg_list() != null && info.getImg_list().length > 0) {
				String[] ss = info.getImg_list();
				holder.video.setVisibility(View.VISIBLE);
				// The first image name is used as the video thumbnail, and context must be a
				// MyActivity for the cast on the next call.
				holder.video.setUp(MyConst.VIDEO_PATH + info.getVodepPath(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
				((MyActivity) context).initCountlyVideoListern(holder.video,
						MyConst.VIDEO_PATH + info.getVodepPath());
				BitmapManager.loadListPic(context,
						FileManager.getPublicURL("http://video-cdn.example/" + ss[0],
								FileManager.Type.img_video_offset0),
						holder.video.thumbImageView);
			}
		} else if ("0".equals(info.getAttachmentType())) {
			holder.video.setVisibility(View.GONE);

			// The grid gets the width minus 62dp, and a tapped image opens the full image list at
			// that index.
			ViewUtile.showQImageList(context, info.getImg_list(), holder.gridview, holder.imgview, holder.single_img,
					holder.sigle_img_linear, Width - ViewUtile.dp2px(62, context), new GridOnclick() {
						@Override
						public void onclick(int index) {
							TurnUtile.showPhotoList(context, index, info.getImg_list());
						}
					}, 2, 10, 10, true);
		}
		// The card is shown only when a product exists and has a name.
		final QaProductBean productBean = info.getFabGoods();
		if (productBean != null && !TextUtils.isEmpty(productBean.getGoodsName())) {
			holder.product_content.setVisibility(View.VISIBLE);
			// Builds the label as item number text, ": " and the code, then caps it with
			// checkTextLength.
			String showText = new StringBuffer(TextUtil.getGlobalText(R.string.item_num)).append(": ")
					.append(productBean.getGoodsCode()).toString();
			showText = checkTextLength(showText);
			holder.product_code.setText(showText);
			holder.product_name.setText(productBean.getGoodsName());
			BitmapManager.loadListPic(context, productBean.getGoodsImg(), holder.product_icon);
			// For a comma-separated value such as "a.jpg,b.jpg", only "a.jpg" goes to loadPic;
			// both loads target product_icon.
			if (!TextUtils.isEmpty(productBean.getGoodsImg())) {
				if (productBean.getGoodsImg().contains(",")) {
					String[] mImgList = productBean.getGoodsImg().split(",");
					if (mImgList.length > 0) {
						BitmapManager.loadPic(context, mImgList[0], holder.product_icon);
					}
				} else {
					BitmapManager.loadPic(context, productBean.getGoodsImg(), holder.product_icon);
				}
			}
			holder.product_content.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, ActivityProductDetail.class);
					intent.putExtra("fabId", productBean.getFabId());
					context.startActivity(intent);
				}
			});
		} else if (productBean == null || (TextUtils.isEmpty(productBean.getGoodsId())
				|| TextUtils.isEmpty(productBean.getGoodsName()))) {
			// Reached only when the bean is null or its name is empty, and both cases pass this
			// test, so the card is hidden whenever the first branch is skipped.
			holder.product_content.setVisibility(View.GONE);
		}
	}

	/**
	 * Keeps the first 22 characters and appends "...", so a 30-character label becomes 25
	 * characters; 22 or fewer come back unchanged.
	 */
	private String checkTextLength(String showText) {
		if (showText.length() > 22) {
			return showText.substring(0, 22) + "...";
		}
		return showText;
	}

	/**
	 * Looks up all child views once per inflated row so that binding does no findViewById calls.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView latest_name, latest_time, latest_tag;
		CircleImageView head_icon, latest_head;
		TextView user_name;
		TextView gold_icon, gold_set;
		TextView create_time;
		TextView isbest;
		TextView q_content;
		TextView q_tags;
		LinearLayout latest_answer_lay;
		LinearLayout linear_qas;
		TextView latest_num, latest_content;
		ImageView[] imgview = new ImageView[9];
		ImageView[] imgview1 = new ImageView[9];
		GridLayout gridview, gridview1;
		View to_add_anser;
		TextView add_anser;
		ImageView single_img;
		TextView latest__num;

		RelativeLayout product_content;
		ImageView product_icon;
		TextView product_code;
		TextView product_name;

		RelativeLayout sigle_img_linear;

		RelativeLayout latest_num_layout;// 最新的回答数

		RelativeLayout sigle_img_linear_new;
		ImageView single_img_new;
		LinearLayout none_ask_layout;
		JZVideoPlayerStandard video;

		public ViewHolder(View view) {
			super(view);
			product_content = (RelativeLayout) view.findViewById(R.id.product_content);
			product_icon = (ImageView) view.findViewById(R.id.product_icon);
			product_code = (TextView) view.findViewById(R.id.product_code);
			product_name = (TextView) view.findViewById(R.id.product_name);
			sigle_img_linear_new = (RelativeLayout) view.findViewById(R.id.sigle_img_linear_new);
			single_img_new = (ImageView) view.findViewById(R.id.single_img_new);
			head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
			user_name = (TextView) view.findViewById(R.id.user_name);
			create_time = (TextView) view.findViewById(R.id.create_time);
			q_content = (TextView) view.findViewById(R.id.q_content);
			gridview = (GridLayout) view.findViewById(R.id.gridview);
			q_tags = (TextView) view.findViewById(R.id.q_tags);
			gold_icon = (TextView) view.findViewById(R.id.gold_icon);
			gold_set = (TextView) view.findViewById(R.id.gold_set);
			linear_qas = (LinearLayout) view.findViewById(R.id.linear_qas);
			isbest = (TextView) view.findViewById(R.id.isbest);
			to_add_anser = view.findViewById(R.id.to_add_anser);
			gridview1 = (GridLayout) view.findViewById(R.id.gridview1);

			latest_answer_lay = (LinearLayout) view.findViewById(R.id.latest_answer_lay);
			latest_num = (TextView) view.findViewById(R.id.latest_num);
			latest_content = (TextView) view.findViewById(R.id.latest_content);
			video = (JZVideoPlayerStandard) view.findViewById(R.id.video);

			single_img = (ImageView) view.findViewById(R.id.single_img);

			sigle_img_linear = (RelativeLayout) view.findViewById(R.id.sigle_img_linear);
			latest__num = (TextView) view.findViewById(R.id.latest__num);

			latest_num_layout = (RelativeLayout) view.findViewById(R.id.latest_num_layout);

			// Fills imgview from ImagaId and imgview1 from ImagaId1, nine each, in matching order.
			for (int i = 0; i < 9; i++) {
				imgview[i] = (ImageView) view.findViewById(ImagaId[i]);
			}
			for (int i = 0; i < 9; i++) {
				imgview1[i] = (ImageView) view.findViewById(ImagaId1[i]);
			}
			add_anser = (TextView) view.findViewById(R.id.add_anser);
			// Default button text; setLatestInfoView replaces it on each bind depending on whether
			// a latest answer exists.
			add_anser.setText(context.getResources().getString(R.string.toAnswer));
		}
	}

	/**
	 * Handler for the answer button, set through setAnswer.
	 */
	LikeClick likeClick;

	public void setAnswer(LikeClick likeClick) {
		this.likeClick = likeClick;
	}

	/**
	 * Stores a position instead of a user id, so the id is read from list at the moment of the
	 * tap.
	 */
	private class ListHeadListener implements OnClickListener {

		private int postion;

		public ListHeadListener(int postion) {
			this.postion = postion;
		}

		@Override
		public void onClick(View v) {
			TurnUtile.turnUserInfo(context, list.get(postion).getSysUserId());
		}
	}

	/**
	 * With a latest answer, it shows the answer line and sets the button text to want-to-answer;
	 * without one, it hides the line and uses the take-the-couch text.
	 */
	private void setLatestInfoView(ViewHolder holder, final QALatestAnswerBean bean, final int pos) {

		if (bean != null) {
			holder.add_anser.setText(TextUtil.getContent(context, R.string.me_want_to_answer));

			holder.latest_answer_lay.setVisibility(View.VISIBLE);

			// The two spans split at the prefix length, e.g. name "ab" and answer "ok" give "ab: "
			// of length 4 and "ab: ok" of length 7, so the spans cover [0,4) and [4,7).
			String str_id = ViewUtile.getUserName(bean.getShowName()) + ": ";
			String str_msg = str_id + bean.getAnswerCont();
			// 前部分为姓名（点击查看用户），后部分为回答内容（点击打开问题）
			SpannableStringBuilder ss = new SpannableStringBuilder(str_msg);
			// Exclusive-exclusive spans do not grow to cover text inserted at their edges.
			ss.setSpan(new SpannableClickable(context.getResources().getColor(R.color.blue_text_color)) {
				@Override
				public void onClick(View tv) {

					TurnUtile.turnUserInfo(context, bean.getCreateUser());
				}
			}, 0, str_id.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The answer text colour follows the deep-colour setting, while a tap on it opens the
			// item either way.
			if (ViewUtile.isDeepColor()) {
				ss.setSpan(new SpannableClickable(context.getResources().getColor(R.color.tv_text_activity_name_night)) {
					public void onClick(View tv) {
						listener.OnItemClickListener(pos);
					}
				}, str_id.length(), str_msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				ss.setSpan(new SpannableClickable(context.getResources().getColor(R.color.tv_text_activity_name)) {
					public void onClick(View tv) {
						listener.OnItemClickListener(pos);
					}
				}, str_id.length(), str_msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// A movement method is needed for the spans' onClick to fire when tapped.
			CircleMovementMethod cmm = new CircleMovementMethod(context);

			holder.latest_content.setText(ss);
			holder.latest_content.setMovementMethod(cmm);
		} else {
			holder.add_anser.setText(TextUtil.getContent(context, R.string.I_take_the_couch));
			holder.latest_answer_lay.setVisibility(View.GONE);
		}
	}

}
