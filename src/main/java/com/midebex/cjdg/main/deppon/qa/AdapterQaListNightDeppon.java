/*
 * Binds each question in a list into a card row in a RecyclerView. A row shows the author with the
 * search key highlighted, tags, a gold amount, a best mark, a preview of the latest answer, a
 * video or image grid, medals and a linked product card. Clicks go to the item listener, to
 * likeClick, or open ActivityDepponMyQa for an author. The setters for the listener, likeClick,
 * addCommone, edit_bottom and add_answer_size should be called before binding, because the row
 * clicks call listener without a null check. ed_content is found in edit_bottom and shared by all
 * rows. Each bind replaces its editor action listener, so a submitted answer is reported with the
 * position of the row bound most recently.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.info.InfoAnswer;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.QALatestAnswerBean;
import com.midebex.cjdg.info.QaProductBean;
import com.midebex.cjdg.product.ActivityProductDetail;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterQaListNightDeppon extends
		RecyclerView.Adapter<AdapterQaListNightDeppon.ViewHolder> {

	private List<InfoQustion> list;
	private Context context;
	private RecyclerViewItemClickListener listener;
	private LinearLayout edit_bottom;
	private LikeClick likeClick;
	/**
	 * Row width in pixels. The video height is 9/16 of it, and the image area is this width minus
	 * 62dp, or minus 0dp on the Deppon build.
	 */
	int Width;
	/**
	 * Search key that is coloured in the user name and the question text of each row.
	 */
	private String key;
	/**
	 * Pixel size read from the deppon_pading_left_right dimen. It is used as the top and right
	 * margin of the best mark and is passed on to the image layout.
	 */
	private int imagesPading = 0;
	/**
	 * Reply box looked up inside edit_bottom. It stays null until setEdit_bottom receives a
	 * non-null layout.
	 */
	private EditText ed_content;
	public RefreshDataAnser addCommone;
	private float add_answer_size;
	private final String regex = ",|,|\\s+";

	public void setAddCommone(RefreshDataAnser addCommone) {
		this.addCommone = addCommone;
	}

	public void setAdd_answer_size(float add_answer_size) {
		this.add_answer_size = add_answer_size;
	}

	/**
	 * Passing null stores null in edit_bottom but keeps whatever ed_content was found earlier.
	 */
	public void setEdit_bottom(LinearLayout edit_bottom) {
		this.edit_bottom = edit_bottom;
		if (null != edit_bottom) {
			ed_content = (EditText) edit_bottom.findViewById(R.id.ed_content);
		}
	}

	public AdapterQaListNightDeppon(List<InfoQustion> list, Context context,
			int width2, String key) {
		this.list = list;
		this.context = context;
		this.Width = width2;
		this.key = key;
		// getDimension returns pixels as a float, and the cast drops the fraction.
		imagesPading = (int) context.getResources().getDimension(
				R.dimen.deppon_pading_left_right);
	}

	public void setItemClick(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.adapter_qa_night_deppon, null);
		return new ViewHolder(v, context);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final InfoQustion qustion = list.get(position);
		holder.create_time.setText(UtileUse.getFromNow2(qustion.getCreateTime()));
		ViewUtile.setHeadIcon(context, holder.head_icon, qustion.getHeadPic());
		holder.add_anser.setTextSize(add_answer_size);
		// If the highlighted name comes back empty, the raw show name is set instead, and no
		// CircleMovementMethod is attached.
		SpannableString user_name = TextUtil.changeTextTColor(ViewUtile.getUserName(qustion.getShowName()), key,
				context.getResources().getColor(R.color.blue_text_color), true);
		if (!TextUtils.isEmpty(user_name)) {
			holder.user_name.setMovementMethod(new CircleMovementMethod(context));
			holder.user_name.setText(user_name);
		} else {
			holder.user_name.setText(qustion.getShowName());
		}
		holder.q_content.setText(TextUtil.changeTextTColor(qustion.getContext_text(), key,
				context.getResources().getColor(R.color.blue_text_color)));
		// A v_sign of 1 shows the big-V badge. Any other value clears the badge text and hides it,
		// so a recycled row does not keep an old badge.
		if (qustion.getV_sign() == 1) {
			TextUtil.bigVSetting(holder.tv_big_v, 7);
			holder.tv_big_v.setVisibility(View.VISIBLE);
		} else {
			holder.tv_big_v.setText("");
			holder.tv_big_v.setVisibility(View.GONE);
		}

		// Tag names are joined with a leading "#" and two spaces between them, so "A" and "B" give
		// "#A  #B". An empty tag list gives an empty text.
		String tag = "";
		for (int i = 0; i < qustion.getBbsTagTypes().size(); i++) {
			if (tag.length() == 0)
				tag = "#" + qustion.getBbsTagTypes().get(i).getTypeName();
			else
				tag += ("  #" + qustion.getBbsTagTypes().get(i).getTypeName());
		}
		holder.q_tags.setText(tag);
		// A gold amount of 0 or less shows the tv_text_none string instead of a number.
		if (qustion.getGoldSet() > 0) {
			holder.gold_set.setText("" + qustion.getGoldSet());
		} else {
			holder.gold_set.setText(R.string.tv_text_none);
		}
		holder.linear_qas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position captured at bind time is passed, not the holder's current adapter
				// position.
				listener.OnItemClickListener(position);
			}
		});
		holder.head_icon.setOnClickListener(new ListHeadListener(position));
		// A QStatus of "2" shows the best mark. On the Deppon build it is also moved in by
		// imagesPading from the top and the right.
		if ("2".equals(qustion.getQStatus())) {
			holder.isbest.setVisibility(View.VISIBLE);
			if (UtileUse.isDeppon()) {
				// 设置精选的位置
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.isbest.getLayoutParams();
				layoutParams.setMargins(0, imagesPading, imagesPading, 0);
				holder.isbest.setLayoutParams(layoutParams);
			}
		} else {
			holder.isbest.setVisibility(View.GONE);
		}
		holder.to_add_anser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (likeClick != null) {
					likeClick.onClickListener(position);
				}
			}
		});
		holder.latest_answer_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.OnItemClickListener(position);
			}
		});
		// A row shows "more N answers", where N is the count minus one. A count of 4 shows 3. A
		// count of 1 or less hides the row.
		if (qustion.getCount() > 1) {
			holder.latest_num_layout.setVisibility(View.VISIBLE);
			int num = qustion.getCount() - 1;
			holder.latest__num.setText(context.getResources().getString(
					R.string.tv_text_examine_more)
					+ " "
					+ num
					+ " "
					+ context.getResources().getString(R.string.tv_text_more_answer));
		} else if (qustion.getCount() <= 1) {
			holder.latest_num_layout.setVisibility(View.GONE);
		}
		setLatestInfoView(holder, qustion.getLatestBean(), position);
		// The height is reset on every bind. With integer maths, a width of 1080 gives 1080*9/16 =
		// 607.
		if (holder.video.getLayoutParams() != null) {
			holder.video.getLayoutParams().height = Width * 9 / 16;
		}
		// An attachment type of "1" is a video. Both image areas are hidden, the player points at
		// VIDEO_PATH plus the video path, and the first img_list entry loads as the thumbnail.
		if ("1".equals(qustion.getAttachmentType())) {
			holder.gridview.setVisibility(View.GONE);
			holder.sigle_img_linear.setVisibility(View.GONE);
			if (null != qustion.getImg_list() && qustion.getImg_list().length > 0) {
				String[] str = qustion.getImg_list();
				holder.video.setVisibility(View.VISIBLE);
				holder.video.setUp(MyConst.VIDEO_PATH + qustion.getVodepPath(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
				((MyActivity) context).initCountlyVideoListern(holder.video,
						MyConst.VIDEO_PATH + qustion.getVodepPath());
				BitmapManager.loadListPic(
						context,
						FileManager.getPublicURL("http://media.example/" + str[0],
								FileManager.Type.img_video_offset0), holder.video.thumbImageView);
			}
		} else if ("0".equals(qustion.getAttachmentType())) {
			holder.video.setVisibility(View.GONE);
			// An attachment type of "0" is images. The width passed on is Width minus 62dp: at a
			// density of 3, 1080 - 186 = 894 pixels.
			int value = 62;
			// 德邦版图片区域不扣除左右边距
			if (UtileUse.isDeppon(context)) {
				value = 0;
			}
			ViewUtile.showQImageList(
					context,
					qustion.getImg_list(),
					holder.gridview,
					holder.imgview,
					holder.single_img,
					holder.sigle_img_linear,
					Width - ViewUtile.dp2px(value, context),
					// 点击图片时按所在位置打开图片浏览
					justPosition -> TurnUtile.showPhotoList(context, justPosition,
							qustion.getImg_list()),
					imagesPading);
		}
		// A new medal adapter is made on every bind. Tapping any medal opens the medal centre page
		// in a web view, titled with the author's show name.
		if (null != qustion.getMedals() && qustion.getMedals().size() > 0) {
			holder.xunzhang_icon_list.setVisibility(View.VISIBLE);
			AdapterXunzhang adapter = new AdapterXunzhang(context,
					qustion.getMedals(), 15);
			holder.xunzhang_icon_list.setAdapter(adapter);
			adapter.setItemClickListener(new RecyclerViewItemClickListener() {
				@Override
				public void OnItemClickListener(int position) {
					TurnUtile.turnWebViewAct(context, qustion.getShowName(),
							qustion.getMedal_center_url());
				}
			});
		} else {
			holder.xunzhang_icon_list.setVisibility(View.GONE);
		}
		// 产品信息
		final QaProductBean product = qustion.getFabGoods();
		// The card needs a product with a non-empty goods name. The goods code line is cut to 22
		// characters by checkTextLength.
		if (null != product && !TextUtils.isEmpty(product.getGoodsName())){
			holder.product_content.setVisibility(View.VISIBLE);
			String itemString=TextUtil.getGlobalText(R.string.item_num)+": "+product.getGoodsCode();
			itemString=checkTextLength(itemString);
			holder.product_code.setText(itemString);
			holder.product_name.setText(product.getGoodsName());
			// The icon is first loaded from the whole goods image string. When that string holds
			// comma-separated entries, only the first entry is loaded again with loadPic.
			BitmapManager.loadListPic(context, product.getGoodsImg(), holder.product_icon);
			if (!TextUtils.isEmpty(product.getGoodsImg())) {
				if (product.getGoodsImg().contains(",") ) {
					String[] imgs = product.getGoodsImg().split(",");
					if (imgs.length > 0) {
						BitmapManager.loadPic(context, imgs[0],holder.product_icon);
					}
				} else {
					BitmapManager.loadPic(context, product.getGoodsImg(),holder.product_icon);
				}
			}
			holder.product_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The product detail screen receives the fabId of the product bound to this
					// row.
					Intent intent = new Intent(context, ActivityProductDetail.class);
					intent.putExtra("fabId", product.getFabId());
					context.startActivity(intent);
				}
			});
		}else if(null == product || TextUtils.isEmpty(product.getGoodsId()) || TextUtils.isEmpty(product.getGoodsName())){
			holder.product_content.setVisibility(View.GONE);
		}
		// All rows share the one reply box, so the listener set here replaces the one from the
		// previous bind.
		if (null != ed_content) {
			ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int action, KeyEvent event) {
					// Only action id 0 (the value of KeyEvent.KEYCODE_UNKNOWN) is handled. Any
					// other action returns false with nothing done.
					if (action == KeyEvent.KEYCODE_UNKNOWN) {
						if (!TextUtil.isEmpty(ed_content.getText().toString())) {
							// The answer list is flagged for refresh before the local answer is
							// built. The answer has an empty id, the current user's name and
							// picture, the current time and comFromWhere "1".
							Deppon.setAnserListClassNeedRefresh(true);
							InfoAnswer infoAnswer = new InfoAnswer();
							infoAnswer.setAnswerId("");
							infoAnswer.setAnswerCont(ed_content.getText().toString());
							infoAnswer.setHeadPic(UserManager.getUser().getHeadPic());
							infoAnswer.setName(UserManager.getUser().getName());
							infoAnswer.setNickName(UserManager.getUser().getNickName());
							infoAnswer.setShowName(UserManager.getUser().getName());
							infoAnswer.setCreateTime(System.currentTimeMillis());
							infoAnswer.setComFromWhere("1");
							// The box is cleared before the callback, so addCommone gets the text
							// only through infoAnswer.
							ed_content.setText("");
							if (null != addCommone) {
								addCommone.addAnsertAndPosition(infoAnswer, position);
							}
						}
						// The soft keyboard is hidden even when the text was empty and nothing was
						// sent.
						ViewUtile.hideSoftInput(ed_content.getWindowToken(), context);
					}
					// Returning false lets the editor run its default handling as well.
					return false;
				}
			});
		}
	}



	/**
	 * Strings longer than 22 characters keep their first 22 and gain "...", so the result has at
	 * most 25 characters. A 30-character code line becomes 25 characters.
	 */
	private String checkTextLength(String itemString) {
		if (itemString.length() > 22 ){
			itemString = itemString.substring(0, 22) + "...";
		}
		return itemString;
	}

	/**
	 * Sets the callback run when the add-answer area of a row is tapped. It is skipped if null.
	 */
	public void setAnswer(LikeClick likeClick) {
		this.likeClick = likeClick;
	}

	/**
	 * With a latest answer, the button reads me_want_to_answer and the answer preview is shown.
	 * Without one, the button reads I_take_the_couch and the preview is hidden.
	 */
	private void setLatestInfoView(final ViewHolder holder,
			final QALatestAnswerBean latestAnswerBean, int poition) {
		if (null != latestAnswerBean) {
			holder.add_anser.setText(TextUtil.getContent(context,
					R.string.me_want_to_answer));
			holder.latest_answer_lay.setVisibility(View.VISIBLE);
			String user_name = ViewUtile.getUserName(latestAnswerBean.getShowName());
			// One movement method instance is shared by the name and the content views of this
			// row.
			final CircleMovementMethod method = new CircleMovementMethod(context);
			holder.latest_name.setText(user_name + ":  ");
			// A topFlag of 1 colours the answerer's name with tv_text_activity_name. Other values
			// use the blue text colour.
			if (latestAnswerBean.getTopFlag() == 1) {
				holder.latest_name.setTextColor(context.getResources().getColor(
						R.color.tv_text_activity_name));
			} else {
				holder.latest_name.setTextColor(context.getResources().getColor(
						R.color.blue_text_color));
			}
			holder.latest_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, ActivityDepponMyQa.class);
					// The author screen opens for the answerer, not for the question's author.
					intent.putExtra("userId", latestAnswerBean.getCreateUser());
					intent.putExtra("userName", latestAnswerBean.getShowName());
					intent.putExtra("headIcon", latestAnswerBean.getHeadPic());
					context.startActivity(intent);
				}
			});
			holder.latest_v_content.setText(latestAnswerBean.getAnswerCont());
			holder.latest_name.setMovementMethod(method);
			holder.latest_v_content.setMovementMethod(method);
		} else {
			holder.add_anser.setText(TextUtil.getContent(context,
					R.string.I_take_the_couch));
			holder.latest_answer_lay.setVisibility(View.GONE);
		}
	}




	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Holds the row views. The two id arrays fill two sets of nine image views in order; imgview
	 * is the set passed to the image layout. The medal list gets a horizontal layout manager once,
	 * at creation.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		CircleImageView head_icon;
		ImageView[] imgview = new ImageView[9];
		ImageView[] imgview1 = new ImageView[9];
		private int[] ImagaId = { R.id.img_0, R.id.img_1, R.id.img_2,
				R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7,
				R.id.img_8 };
		private int[] ImagaId1 = { R.id.img_01, R.id.img_11, R.id.img_21,
				R.id.img_31, R.id.img_41, R.id.img_51, R.id.img_61,
				R.id.img_71, R.id.img_81 };

		TextView user_name, create_time, tv_big_v, q_content, q_tags,
				gold_icon, gold_set, isbest;
		GridLayout gridview, gridview1;
		JZVideoPlayerStandard video;
		ImageView single_img;
		RelativeLayout sigle_img_linear;
		LinearLayout linear_qas, latest_answer_lay;
		TextView latest_num, latest__num, add_anser, latest_name;
		TextView big_v_content,latest_v_content;
		View to_add_anser;
		RecyclerView xunzhang_icon_list;
		RelativeLayout latest_num_layout,sigle_img_linear_new,product_content;
		ImageView single_img_new,product_icon;
		TextView product_code,product_name;

		public ViewHolder(View view, Context context) {
			super(view);
			latest_v_content = (TextView) view.findViewById(R.id.latest_v_content);
			big_v_content = (TextView) view.findViewById(R.id.big_v_content);
			product_content = (RelativeLayout) view.findViewById(R.id.product_content);
			product_icon = (ImageView) view.findViewById(R.id.product_icon);
			product_code = (TextView) view.findViewById(R.id.product_code);
			product_name = (TextView) view.findViewById(R.id.product_name);
			latest_name = (TextView) view.findViewById(R.id.latest_name);
			sigle_img_linear_new = (RelativeLayout) view.findViewById(R.id.sigle_img_linear_new);
			single_img_new = (ImageView) view.findViewById(R.id.single_img_new);

			head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
			user_name = (TextView) view.findViewById(R.id.user_name);
			create_time = (TextView) view.findViewById(R.id.create_time);
			tv_big_v = (TextView) view.findViewById(R.id.tv_big_v);
			q_content = (TextView) view.findViewById(R.id.q_content);
			gridview = (GridLayout) view.findViewById(R.id.gridview);
			q_tags = (TextView) view.findViewById(R.id.q_tags);
			gold_icon = (TextView) view.findViewById(R.id.gold_icon);
			gold_set = (TextView) view.findViewById(R.id.gold_set);
			linear_qas = (LinearLayout) view.findViewById(R.id.linear_qas);
			isbest = (TextView) view.findViewById(R.id.isbest);
			to_add_anser = view.findViewById(R.id.to_add_anser);
			gridview1 = (GridLayout) view.findViewById(R.id.gridview1);
			latest_answer_lay = (LinearLayout) view
					.findViewById(R.id.latest_answer_lay);
			latest_num = (TextView) view.findViewById(R.id.latest_num);
			video = (JZVideoPlayerStandard) view.findViewById(R.id.video);
			single_img = (ImageView) view.findViewById(R.id.single_img);
			sigle_img_linear = (RelativeLayout) view
					.findViewById(R.id.sigle_img_linear);
			latest__num = (TextView) view.findViewById(R.id.latest__num);
			latest_num_layout = (RelativeLayout) view
					.findViewById(R.id.latest_num_layout);
			for (int i = 0; i < imgview.length; i++) {
				imgview[i] = (ImageView) view.findViewById(ImagaId[i]);
			}
			for (int i = 0; i < imgview1.length; i++) {
				imgview1[i] = (ImageView) view.findViewById(ImagaId1[i]);
			}
			add_anser = (TextView) view.findViewById(R.id.add_anser);
			// This default label is replaced on every bind by setLatestInfoView.
			add_anser.setText(context.getResources().getString(
					R.string.me_want_to_answer));

			xunzhang_icon_list = (RecyclerView) view
					.findViewById(R.id.xunzhang_icon_list);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
			linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			xunzhang_icon_list.setLayoutManager(linearLayoutManager);
		}
	}

	/**
	 * Keeps only the position. The user id, name and picture are read from the list when the click
	 * happens, so they come from whatever item sits at that index then.
	 */
	private class ListHeadListener implements View.OnClickListener {
		private int postion;

		public ListHeadListener(int postion) {
			this.postion = postion;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, ActivityDepponMyQa.class);
			intent.putExtra("userId", list.get(postion).getSysUserId());
			intent.putExtra("userName", list.get(postion).getShowName());
			intent.putExtra("headIcon", list.get(postion).getHeadPic());
			context.startActivity(intent);
		}
	}
}
