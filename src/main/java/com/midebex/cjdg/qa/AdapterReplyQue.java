/*
 * Renders the follow-ups and replies under one answer, binding each QuestionReplayInfo as a
 * follow-up when its author is the question's asker (info) and as a reply otherwise, and hiding
 * the other half of the shared row layout. The row, its text spans and its reply button all route
 * taps through the same checks. isOutSideUser drops every tap from users who are neither asker nor
 * answerer, and every tap once isBest is set. Authors get a delete prompt through InterfaceRplay,
 * and the other party gets a new post through IQueReplyCallback, each capped at three by counting
 * replyId "0" against non-"0" entries. setInfoQustion must be called before binding, since a null
 * info binds nothing.
 */
package com.midebex.cjdg.qa;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.GridOnclick;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.QuestionReplayInfo;
import com.midebex.cjdg.main.deppon.qa.ActivityAnserListDeppon;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;

/**
 * 问题的追问与回复列表
 */
public class AdapterReplyQue extends RecyclerView.Adapter<AdapterReplyQue.ViewHolder> {

	private Context context;
	private LayoutInflater inflater;
	private List<QuestionReplayInfo> listData;

	private InfoQustion info;
	private InterfaceRplay interfaceRplay;
	private AdapterAnserList.IQueReplyCallback iQueReplyCallback;
	/**
	 * View IDs of the three image slots in the follow-up section; the ViewHolder loop reads
	 * indexes 0 to 2, so the length must stay at three.
	 */
	private int[] ImagaIdPKReply = new int[] { R.id.img_pk_reply_0, R.id.img_pk_reply_1, R.id.img_pk_reply_2 };
	private int[] ImagaIdReply = new int[] { R.id.img_reply_0, R.id.img_reply_1, R.id.img_reply_2 };

	/**
	 * The lengths of these two prefixes set where the label spans end and the content spans begin
	 * in onBindViewHolder.
	 */
	private String pkReply = "追问:";
	private String reply = "回复";
	/**
	 * Compared against the logged-in user's id to decide answerer-only actions, so it must be set
	 * before rows can be tapped.
	 */
	private String answerUseerId = "";
	/**
	 * When true, the reply button is hidden and isOutSideUser reports every user as an outsider,
	 * so all row taps are ignored.
	 */
	private boolean isBest;

	public AdapterReplyQue(Context context, List<QuestionReplayInfo> listData) {
		this.context = context;
		this.listData = listData;
		inflater = LayoutInflater.from(context);
	}

	public void setInterfaceRplay(InterfaceRplay interfaceRplay) {
		this.interfaceRplay = interfaceRplay;
	}

	public void setBest(boolean best) {
		isBest = best;
	}

	/**
	 * Without this, info stays null and onBindViewHolder leaves every row unbound.
	 */
	public void setInfoQustion(InfoQustion info) {
		this.info = info;
	}

	public void setiQueReplyCallback(AdapterAnserList.IQueReplyCallback iQueReplyCallback) {
		this.iQueReplyCallback = iQueReplyCallback;
	}

	public void setAnswerUseerId(String answerUseerId) {
		this.answerUseerId = answerUseerId;
	}

	/**
	 * Only swaps the reference; the caller must notify the adapter itself for the rows to refresh.
	 */
	public void setListData(List<QuestionReplayInfo> listData) {
		this.listData = listData;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated without a parent, so the root's layout_ parameters from the XML are not
		// resolved against the RecyclerView.
		return new ViewHolder(inflater.inflate(R.layout.item_que_reply_pk, null));
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
		final QuestionReplayInfo replyQueInfo = listData.get(position);

		// 这里把回复与追问做了区分
		if (info != null) {
			// The branch is chosen by author, not by replyId: a post by the asker is a follow-up,
			// and anything else is shown as the answerer's reply.
			if (replyQueInfo.getSysUserId().equals(info.getSysUserId())) {
				// The reply button shows only to the answerer, and only while fewer than three
				// replies exist. For example, replyIds ["0","7","9"] give 2 replies, so the button
				// stays.
				if (UserManager.getUser().getSysUserId().equals(answerUseerId) && getReplyQueNum(listData) < 3) {
					holder.btn_pk_reply_answer.setVisibility(View.VISIBLE);
					if (isBest) {
						holder.btn_pk_reply_answer.setVisibility(View.GONE);
					}
				} else {
					holder.btn_pk_reply_answer.setVisibility(View.GONE);
				}

				// Set on every bind because holders are recycled and the captured replyQueInfo
				// must match the current position.
				holder.btn_pk_reply_answer.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isOutSideUser(info.getSysUserId(), answerUseerId)) {
							return;
						}

						// A count of 2 means this reply will be the third and last, so the user is
						// warned but the callback still fires.
						if (getReplyQueNum(listData) == 2) {
							ToastUtil.toast(AdapterReplyQue.this.context, "该问题你仅剩一次回复机会了哦！");
						}

						if (iQueReplyCallback != null) {
							// Passing the follow-up's answerId asks the host to reply to that
							// specific follow-up.
							iQueReplyCallback.onReplyListener(replyQueInfo.getParentId(), replyQueInfo.getAnswerId());
						}

					}
				});

				holder.pk_reply_view.setVisibility(View.VISIBLE);
				holder.reply_view.setVisibility(View.GONE);

				holder.pk_reply_time.setText(UtileUse.getFromNow(replyQueInfo.getCreateTime()));

				final String[] img_list = replyQueInfo.getFileUrl().split(",");
				// Image width is the screen width minus 15dp, and the cast means this adapter only
				// works with an Activity context.
				ViewUtile.showQImageList(context, img_list, holder.pk_reply_img_lay, holder.imgviewpk,
						holder.single_img_pk_reply, holder.sigle_img_linear_pk_reply,
						CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(15.0f, context),
						new GridOnclick() {

							@Override
							public void onclick(int position) {
								// Clears the host activity's showSoftInput flag before opening the
								// photo viewer.
								if (context instanceof ActivityAnserList) {
									((ActivityAnserList) context).showSoftInput = false;
								} else if (context instanceof ActivityAnserListDeppon) {
									((ActivityAnserListDeppon) context).showSoftInput = false;
								}
								TurnUtile.showPhotoList(context, position, img_list);
							}
						}, 2, 60, 10, true, img_list.length);

				// Label and body are one string split at pkReply.length(). With the answer "ok",
				// content is 5 chars, the label span covers 0 to 3 and the body span covers 3 to
				// 5.
				String content = pkReply + replyQueInfo.getAnswerCont();

				SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);

				// Tapping the label lets the asker delete this follow-up, or lets the answerer
				// reply unless three replies already exist.
				stringBuilder.setSpan(new SpannableClickable(context.getResources().getColor(R.color.title_name_red)) {

					@Override
					public void onClick(View widget) {
						if (isOutSideUser(info.getSysUserId(), answerUseerId)) {
							return;
						}

						if (UserManager.getUser().getSysUserId().equals(info.getSysUserId())) {
							if (interfaceRplay != null) {
								interfaceRplay.deleteAnswer(replyQueInfo.getAnswerId(), "确定要删除这条追问？");
								return;
							}
						} else if (UserManager.getUser().getSysUserId().equals(answerUseerId)) {
							if (getReplyQueNum(listData) == 2) {
								ToastUtil.toast(AdapterReplyQue.this.context, "该问题你仅剩一次回复机会了哦！");
							}

							if (getReplyQueNum(listData) == 3) {
								return;
							}

							if (iQueReplyCallback != null) {
								iQueReplyCallback.onReplyListener(replyQueInfo.getParentId(), replyQueInfo.getAnswerId());
							}
						}
					}
				}, 0, pkReply.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				// The body span repeats the label span's rules so a tap anywhere in the text
				// behaves the same.
				stringBuilder.setSpan(new SpannableClickable(Color.parseColor("#444444")) {
					@Override
					public void onClick(View v) {
						if (isOutSideUser(info.getSysUserId(), answerUseerId)) {
							return;
						}

						if (UserManager.getUser().getSysUserId().equals(info.getSysUserId())) {
							if (interfaceRplay != null) {
								interfaceRplay.deleteAnswer(replyQueInfo.getAnswerId(), "确定要删除这条追问？");
								return;
							}
						} else if (UserManager.getUser().getSysUserId().equals(answerUseerId)) {
							if (getReplyQueNum(listData) == 2) {
								ToastUtil.toast(AdapterReplyQue.this.context, "该问题你仅剩一次回复机会了哦！");
							}

							if (getReplyQueNum(listData) == 3) {
								return;
							}

							if (UserManager.getUser().getSysUserId().equals(answerUseerId)) {
								if (iQueReplyCallback != null) {
									iQueReplyCallback.onReplyListener(replyQueInfo.getParentId(), replyQueInfo.getAnswerId());
								}
							}
						}
					}

				}, pkReply.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				// The TextView needs this movement method for the clickable spans to turn taps
				// into onClick calls.
				CircleMovementMethod circleMovementMethod = new CircleMovementMethod(context);
				holder.pk_reply_content.setMovementMethod(circleMovementMethod);
				holder.pk_reply_content.setText(stringBuilder);

				// A whole-row tap falls back to the same delete-or-reply rules as the spans.
				holder.itemView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isOutSideUser(info.getSysUserId(), answerUseerId)) {
							return;
						}

						if (UserManager.getUser().getSysUserId().equals(info.getSysUserId())) {
							if (interfaceRplay != null) {
								interfaceRplay.deleteAnswer(replyQueInfo.getAnswerId(), "确定要删除这条追问？");
								return;
							}
						} else if (UserManager.getUser().getSysUserId().equals(answerUseerId)) {
							if (getReplyQueNum(listData) == 2) {
								ToastUtil.toast(AdapterReplyQue.this.context, "该问题你仅剩一次回复机会了哦！");
							}

							if (getReplyQueNum(listData) == 3) {
								return;
							}
							if (iQueReplyCallback != null) {
								iQueReplyCallback.onReplyListener(replyQueInfo.getParentId(), replyQueInfo.getAnswerId());
							}
						}
					}
				});

				// 回复
			} else {

				// Reply branch: any entry not written by the asker.
				holder.pk_reply_view.setVisibility(View.GONE);
				holder.reply_view.setVisibility(View.VISIBLE);

				holder.reply_time.setText(UtileUse.getFromNow(replyQueInfo.getCreateTime()));

				final String[] img_list = replyQueInfo.getFileUrl().split(",");
				ViewUtile.showQImageList(context, img_list, holder.reply_img_lay, holder.imgviewreplypk,
						holder.single_img_reply, holder.sigle_img_linear_reply,
						CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(15.0f, context),
						new GridOnclick() {

							@Override
							public void onclick(int position) {
								if (context instanceof ActivityAnserList) {
									((ActivityAnserList) context).showSoftInput = false;
								} else if (context instanceof ActivityAnserListDeppon) {
									((ActivityAnserListDeppon) context).showSoftInput = false;
								}
								TurnUtile.showPhotoList(context, position, img_list);
							}
						}, 2, 60, 10, true, img_list.length);

				// The header names the asker, the person being answered, as "回复" plus the display
				// name plus ":". The label span covers the first 2 chars and the name span covers
				// the rest.
				String userName = ViewUtile.getUserName(info.getShowName()) + ":";

				String content = reply + userName;

				SpannableStringBuilder builder = new SpannableStringBuilder(content);

				builder.setSpan(new SpannableClickable(Color.parseColor("#444444")) {
					@Override
					public void onClick(View widget) {
						if (isOutSideUser(info.getSysUserId(), answerUseerId)) {
							return;
						}

						// The reply's own author gets the delete prompt and nothing else, hence
						// the unconditional return.
						if (UserManager.getUser().getSysUserId().equals(replyQueInfo.getSysUserId())) {
							// 删除回复
							if (interfaceRplay != null) {
								interfaceRplay.deleteAnswer(replyQueInfo.getAnswerId(), "确定要删除这条回复吗？");
							}
							return;
						} else if (UserManager.getUser().getSysUserId().equals(info.getSysUserId())) {
							// The asker is warned when two follow-ups exist, and blocked at three,
							// based on getPkReplyQueNum.
							if (getPkReplyQueNum(listData) == 2) {
								ToastUtil.toast(context, "该问题你仅剩一次追问机会了哦！");
							}

							if (getPkReplyQueNum(listData) == 3) {
								return;
							}

							if (iQueReplyCallback != null) {
								// A null answerId tells the host this is a new follow-up on the
								// parent answer, not a reply to a specific post.
								iQueReplyCallback.onReplyListener(replyQueInfo.getParentId(), null);
							}
						}
					}
				}, 0, reply.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				// The name span applies the same author-delete / asker-follow-up rules as the
				// label span.
				builder.setSpan(new SpannableClickable(context.getResources().getColor(R.color.praise_item)) {
					@Override
					public void onClick(View v) {
						if (isOutSideUser(info.getSysUserId(), answerUseerId)) {
							return;
						}

						if (UserManager.getUser().getSysUserId().equals(replyQueInfo.getSysUserId())) {
							// 删除回复
							if (interfaceRplay != null) {
								interfaceRplay.deleteAnswer(replyQueInfo.getAnswerId(), "确定要删除这条回复吗？");
							}
							return;
						} else if (UserManager.getUser().getSysUserId().equals(info.getSysUserId())) {
							if (getPkReplyQueNum(listData) == 2) {
								ToastUtil.toast(context, "该问题你仅剩一次追问机会了哦！");
							}

							if (getPkReplyQueNum(listData) == 3) {
								return;
							}

							if (iQueReplyCallback != null) {
								iQueReplyCallback.onReplyListener(replyQueInfo.getParentId(), null);
							}
						}
					}
				}, reply.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				CircleMovementMethod circleMovementMethod = new CircleMovementMethod(context);
				holder.reply_head.setMovementMethod(circleMovementMethod);
				holder.reply_head.setText(builder);

				// The reply body is plain text in its own view, so it gets a separate click
				// listener below.
				holder.reply_content.setText(replyQueInfo.getAnswerCont());

				// The whole-row tap on a reply mirrors the span logic.
				holder.itemView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isOutSideUser(info.getSysUserId(), answerUseerId)) {
							return;
						}

						if (UserManager.getUser().getSysUserId().equals(replyQueInfo.getSysUserId())) {
							// 删除回复
							if (interfaceRplay != null) {
								interfaceRplay.deleteAnswer(replyQueInfo.getAnswerId(), "确定要删除这条回复吗？");
							}
							return;
						} else if (UserManager.getUser().getSysUserId().equals(info.getSysUserId())) {
							if (getPkReplyQueNum(listData) == 2) {
								ToastUtil.toast(context, "该问题你仅剩一次追问机会了哦！");
							}

							if (getPkReplyQueNum(listData) == 3) {
								return;
							}

							if (iQueReplyCallback != null) {
								iQueReplyCallback.onReplyListener(replyQueInfo.getParentId(), null);
							}
						}
					}
				});

				// reply_content can consume its own taps, so it repeats the row's rules rather
				// than relying on itemView.
				holder.reply_content.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isOutSideUser(info.getSysUserId(), answerUseerId)) {
							return;
						}

						if (UserManager.getUser().getSysUserId().equals(replyQueInfo.getSysUserId())) {
							// 删除回复
							if (interfaceRplay != null) {
								interfaceRplay.deleteAnswer(replyQueInfo.getAnswerId(), "确定要删除这条回复吗？");
							}
							return;
						} else if (UserManager.getUser().getSysUserId().equals(info.getSysUserId())) {
							if (getPkReplyQueNum(listData) == 2) {
								ToastUtil.toast(context, "该问题你仅剩一次追问机会了哦！");
							}

							if (getPkReplyQueNum(listData) == 3) {
								return;
							}

							if (iQueReplyCallback != null) {
								iQueReplyCallback.onReplyListener(replyQueInfo.getParentId(), null);
							}
						}
					}
				});
			}

			// The divider is hidden after the last row. Both sections' lines are set because a
			// recycled holder may have shown either branch before.
			if (position == listData.size() - 1) {
				holder.pk_reply_line.setVisibility(View.GONE);
				holder.reply_line.setVisibility(View.GONE);
			} else if (position < listData.size() - 1) {
				holder.pk_reply_line.setVisibility(View.VISIBLE);
				holder.reply_line.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 获取问题追问的个数
	 */
	private int getPkReplyQueNum(List<QuestionReplayInfo> list) {
		// Counts follow-ups, the entries whose replyId is exactly "0". For replyIds ["0","12","0"]
		// the result is 2.
		int pkQueNum = 0;
		for (int i = 0; i < list.size(); i++) {
			if ("0".equals(list.get(i).getReplyId())) {
				pkQueNum++;
			}
		}
		return pkQueNum;
	}

	/**
	 * 获取问题回复的个数
	 */
	private int getReplyQueNum(List<QuestionReplayInfo> list) {
		// The complement of getPkReplyQueNum, so a null replyId counts as a reply. For
		// ["0","12","0"] the result is 1.
		int replyNum = 0;
		for (int i = 0; i < list.size(); i++) {
			if (!"0".equals(list.get(i).getReplyId())) {
				replyNum++;
			}
		}
		return replyNum;
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows instead of failing.
		if (null != listData) {
			return listData.size();
		} else {
			return 0;
		}
	}

	/**
	 * Holds both the follow-up and the reply sections of one inflated row; onBindViewHolder
	 * toggles which one is visible.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		// 追问
		private View pk_reply_view;

		private TextView pk_reply_content, pk_reply_time;

		private RelativeLayout sigle_img_linear_pk_reply;

		private ImageView single_img_pk_reply;

		private GridLayout pk_reply_img_lay;
		/**
		 * Three image slots, filled from ImagaIdPKReply in the constructor and passed to
		 * ViewUtile.showQImageList.
		 */
		private ImageView[] imgviewpk = new ImageView[3];

		private View btn_pk_reply_answer, pk_reply_line;

		// 回复
		private View reply_view;

		private TextView reply_content, reply_time;

		private RelativeLayout sigle_img_linear_reply;

		private ImageView single_img_reply;

		private GridLayout reply_img_lay;
		private ImageView[] imgviewreplypk = new ImageView[3];

		private TextView reply_head;
		private View reply_line;

		public ViewHolder(View itemView) {
			super(itemView);

			pk_reply_view = itemView.findViewById(R.id.pk_reply_view);

			pk_reply_content = itemView.findViewById(R.id.pk_reply_content);

			pk_reply_time = itemView.findViewById(R.id.pk_reply_time);

			sigle_img_linear_pk_reply = itemView.findViewById(R.id.sigle_img_linear_pk_reply);
			single_img_pk_reply = itemView.findViewById(R.id.single_img_pk_reply);

			pk_reply_img_lay = itemView.findViewById(R.id.pk_reply_img_lay);
			pk_reply_line = itemView.findViewById(R.id.pk_reply_line);
			// The loop bound of 3 must match the length of both ID arrays and image arrays.
			for (int i = 0; i < 3; i++) {
				imgviewpk[i] = itemView.findViewById(ImagaIdPKReply[i]);
			}

			btn_pk_reply_answer = itemView.findViewById(R.id.btn_pk_reply_answer);

			reply_view = itemView.findViewById(R.id.reply_view);

			reply_content = itemView.findViewById(R.id.reply_content);

			reply_time = itemView.findViewById(R.id.reply_time);

			sigle_img_linear_reply = itemView.findViewById(R.id.sigle_img_linear_reply);
			single_img_reply = itemView.findViewById(R.id.single_img_reply);

			reply_img_lay = itemView.findViewById(R.id.reply_img_lay);

			reply_head = itemView.findViewById(R.id.reply_head);
			for (int i = 0; i < 3; i++) {
				imgviewreplypk[i] = itemView.findViewById(ImagaIdReply[i]);
			}
			reply_line = itemView.findViewById(R.id.reply_line);
		}
	}

	/**
	 * 判断是否是外面的人（既不是提问人也不是回答人，或已是最佳答案）
	 * 
	 * @param infoUserId:提问人userid
	 * @param answerUseerId：回答人userid
	 */
	private boolean isOutSideUser(String infoUserId, String answerUseerId) {
		// && binds tighter than ||, so the test is (not asker and not answerer) or isBest. The
		// asker is therefore still an outsider once isBest is true.
		if (!UserManager.getUser().getSysUserId().equals(infoUserId) && !UserManager.getUser().getSysUserId().equals(answerUseerId)
				|| isBest) {
			return true;
		} else {
			return false;
		}
	}
}
