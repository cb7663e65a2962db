/*
 * Binds each top-level comment of a forum post into a row with the author's avatar, name, relative
 * time, text, reply count and a nested reply list, and routes taps to a delete dialog or a reply
 * box. Ownership picks the branch: if the signed-in user's id matches the comment's creator, a
 * CommentDialog opens, and its delete callback lowers the shared FourmInfo total and copies it
 * into fields of ActivityForumDetail. Otherwise tellback points the activity's shared input box at
 * that comment. The adapter removes items in place from the list the activity passed in and
 * refreshes through the activity's wrapping adapter. setFourmInfo must be called before any delete
 * or reply callback runs, because those callbacks read and write fourmInfo.
 */
package com.midebex.cjdg.forum;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.CommentItem;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.info.TellbackInfo;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.ViewLoading;
import com.midebex.cjdg.view.dialog.CommentDialog;
import com.midebex.cjdg.widget.CommentListView;

import java.util.ArrayList;
import java.util.List;

public class AdapterForumDetail extends RecyclerView.Adapter<AdapterForumDetail.ViewHolder> {
	/**
	 * Progress view handed to every CommentDialog this adapter opens; it stays null until
	 * setLoading is called.
	 */
	private ViewLoading loading;

	public void setLoading(ViewLoading loading) {
		this.loading = loading;
	}

	/**
	 * Holds the post's running total of comments plus replies in getNum(); every delete and reply
	 * callback adjusts it and writes the same value to act.commentNum.
	 */
	private FourmInfo fourmInfo;

	public FourmInfo getFourmInfo() {
		return fourmInfo;
	}

	public void setFourmInfo(FourmInfo fourmInfo) {
		this.fourmInfo = fourmInfo;
	}

	/**
	 * Gives access to the activity's shared input box, send button, counters, loading view and
	 * wrapping adapter.
	 */
	ActivityForumDetail act;
	/**
	 * The same list object the activity holds; delete callbacks remove from it directly.
	 */
	List<CommentItem> list;

	public AdapterForumDetail(ActivityForumDetail act, List<CommentItem> list) {
		this.act = act;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent but attachToRoot false lets the row take layout params from
		// the RecyclerView without adding it twice.
		View view = LayoutInflater.from(act).inflate(R.layout.item_forum_detail, parent, false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final CommentItem info = list.get(position);
		holder.comment_show.setVisibility(View.VISIBLE);
		ViewUtile.setHeadIcon(act, holder.head_icon_comment, info.getHeadPic());
		holder.user_name.setText(ViewUtile.getUserName(info.getShowName()));
		// The time is a numeric string for UtileUse.getFromNow; when it is null or empty the text
		// view is left as it was, and a non-numeric value makes parseLong throw.
		if (null != info.getTime() && !"".equals(info.getTime())) {
			holder.create_time.setText(UtileUse.getFromNow(Long.parseLong(info.getTime())));
		}
		holder.content.setText(info.getContext());
		// One listener per bind carries this position and holder; it is set on four views but acts
		// only on the avatar and comment_show ids.
		ViewListener listener = new ViewListener(position, holder);
		holder.head_icon_comment.setOnClickListener(listener);
		holder.commentList.setContext(act);
		holder.commentList.setDatas(info);
		holder.content.setOnClickListener(listener);
		holder.main_content_lay.setOnClickListener(listener);
		holder.comment_show.setOnClickListener(listener);
		// The count shown is the reply list size, e.g. three replies show "3"; with a null or
		// empty list the nested list is hidden and the label string is shown instead.
		if (info.getReplyList() != null && info.getReplyList().size() > 0) {
			holder.commentList.setVisibility(View.VISIBLE);
			holder.comment_tv.setText(String.valueOf(info.getReplyList().size()));
		} else if (info.getReplyList() == null || info.getReplyList().size() == 0) {
			holder.commentList.setVisibility(View.GONE);
			holder.comment_tv.setText(R.string.common);
		}
		// 评论
		holder.comment_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Position is captured at bind time, so the lookup relies on a rebind after any
				// removal; the creator id must be non-null or equals throws.
				if (list.get(position).getCreateUser().equals(UserManager.getUser().getSysUserId())) {
					CommentDialog dialog = new CommentDialog(list.get(position), null, act);
					dialog.setViewLoading(loading);
					dialog.setPos(position);
					dialog.setOnCommentDeletecallback(new CommentDialog.IOnCommentDeletecallback() {
						@Override
						public void deleteComment(List<CommentItem> comment, int pos) {
							// Deleting here lowers the post total by one plus the item's replies,
							// removes the item and refreshes the wrapping adapter. comment_tv then
							// shows the remaining number of top-level comments.
							CommentItem remove = list.get(pos);
							// Example: a total of 12 and a removed comment with 3 replies gives 12
							// - 1 - 3 = 8.
							int currentNum = fourmInfo.getNum() - 1
									- (remove.getReplyList() != null ? remove.getReplyList().size() : 0);
							fourmInfo.setNum(currentNum);
							list.remove(remove);
							// comment_tv on this row is set to the number of top-level comments
							// left, not to this comment's reply count.
							holder.comment_tv.setText(String.valueOf(list.size()));
							act.mWrapAdapter.notifyDataSetChanged();
							act.commentNum = currentNum;
							act.comment_num.setText(currentNum + "人评论");
							if (list.size() == 0) {
								holder.comment_tv.setText("评论");
								holder.commentList.setVisibility(View.GONE);
							}
						}
					});
					dialog.show();
				} else {
					// tellback overwrites this hint with an "@" prefix; isreplayCom = true makes
					// the next send post a reply to this comment instead of to the post.
					act.ed_content.setHint(list.get(position).getShowName());
					act.isreplayCom = true;
					tellback(holder, list.get(position));
				}
			}
		});

		holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
			@Override
			public void onItemClick(CommentItem mainComment, CommentItem reComment) {
				// Only replies written by the signed-in user open a delete dialog; the dialog also
				// receives the parent's reply list so it can remove the reply from it.
				if (reComment != null && UserManager.getUser().getSysUserId().equals(reComment.getCreateUser())) {
					CommentDialog dialog = new CommentDialog(reComment, reComment, act);
					dialog.setTopListComment(info.getReplyList());
					dialog.setViewLoading(loading);
					dialog.setOnCommentDeletecallback(new CommentDialog.IOnCommentDeletecallback() {
						@Override
						public void deleteComment(List<CommentItem> comment, int pos) {
							// Removing a single reply lowers the total by exactly one, e.g. 8
							// becomes 7; comment is the reply list passed back by the dialog and
							// drives the count and the empty case.
							int currentNum = fourmInfo.getNum() - 1;
							fourmInfo.setNum(currentNum);
							act.comment_num.setText(currentNum + "人评论");
							act.commentNum = currentNum;
							// Re-renders the nested list from info so the row reflects the reply
							// list after removal.
							holder.commentList.setDatas(info);
							if (comment != null)
								holder.comment_tv.setText(String.valueOf(comment.size()));
							if (comment != null && comment.size() == 0) {
								holder.comment_tv.setText("评论");
								holder.commentList.setVisibility(View.GONE);
							}
						}
					});
					dialog.show();
				} else if (reComment == null) {
					UserManager.getUser().getSysUserId().equals(mainComment.getCreateUser());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}


	/**
	 * Click handler bound once per row; pos and viewHolder are fixed at bind time, so both go
	 * stale if the list shifts without a rebind.
	 */
	private class ViewListener implements View.OnClickListener {
		private int pos;
        private ViewHolder viewHolder;

        public ViewListener(int pos, ViewHolder viewHolder) {
            this.pos = pos;
            this.viewHolder = viewHolder;
        }

        @Override
		public void onClick(View v) {
			if (v.getId() == R.id.head_icon_comment) {
                TurnUtile.turnUserInfo(act, list.get(pos).getCreateUser());
            } else if (v.getId() == R.id.comment_show) {
                if (list.get(pos).getCreateUser().equals(UserManager.getUser().getSysUserId())) {
                    CommentDialog dialog = new CommentDialog(list.get(pos), null, act);
                    dialog.setPos(pos);
                    dialog.setViewLoading(loading);
                    dialog.setOnCommentDeletecallback(new CommentDialog.IOnCommentDeletecallback() {
                        @Override
                        public void deleteComment(List<CommentItem> comment, int po) {
                            // The loop removes one per reply, which matches the formula in the
                            // other delete path: 12 with 3 replies still gives 8.
                            int currentNum = fourmInfo.getNum() - 1;
                            CommentItem remove = list.get(po);
                            if (remove.getReplyList() != null) {
                                List<CommentItem> replyList = remove.getReplyList();
                                for (int i = 0; i < replyList.size(); i++) {
                                    currentNum--;
                                }
                            }
                            fourmInfo.setNum(currentNum);
                            list.remove(remove);
                            act.mWrapAdapter.notifyDataSetChanged();
                            viewHolder.comment_tv.setText(String.valueOf((list.size())));
                            act.commentNum = currentNum;
                            act.comment_num.setText(currentNum + "人评论");
                            if (list.size() == 0) {
                                viewHolder.comment_tv.setText("评论");
                                viewHolder.commentList.setVisibility(View.GONE);
                                // When no top-level comments remain, this path also hides the
                                // activity's comment counter.
                                act.comment_num.setVisibility(View.GONE);
                            }
                        }
                    });
                    dialog.show();
                } else {
                    // tellback later replaces this plain-name hint with "@" plus the name.
                    act.ed_content.setHint(list.get(pos).getShowName());
                    if (viewHolder != null) {
                        act.isreplayCom = true;
                        tellback(viewHolder, list.get(pos));
                    }
                }
			}
		}
	}

	/**
	 * Shows the bottom input bar, focuses it and opens the keyboard, then installs a new
	 * send-button and IME listener bound to this holder and maincomment. Each call replaces the
	 * previous listeners, so a send always targets the comment tapped last.
	 */
	private void tellback(ViewHolder viewHolder, CommentItem maincomment) {
		act.commen_bottom.setVisibility(View.VISIBLE);
		final EditText ed_content = act.ed_content;
		ed_content.setHint("@" + maincomment.getShowName());
		final ViewHolder holder = viewHolder;
		if (act instanceof ActivityForumDetail) {
			ed_content.requestFocus();
			ed_content.setHint("@" + maincomment.getShowName());
			final TextView send_bt = act.send_bt;
			CommonUtils.openKeybord(ed_content);
			send_bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String content = ed_content.getText().toString().trim();
					if (TextUtils.isEmpty(content)) {
						ToastUtil.toast(act, TextUtil.getContent(act, R.string.replay_content_no_empty));
					} else {
						// When isreplayCom is false, the send goes to act.callbackForum as a reply
						// to the post, and nothing in this adapter changes.
						if (!act.isreplayCom) {// 回复论坛
							act.callbackForum();
						} else {
							CommonUtils.closeKeybord(ed_content, act);
							// Keyboard closes and the activity's loading view starts before the
							// request; the response callback stops it.
							act.loading_views.load(true);
							// 回复评论
							TaskReplyForumComment taskReplyForumComment = new TaskReplyForumComment();
							taskReplyForumComment.setType("2");// 2 表示是评论下面的回复
							taskReplyForumComment.setIsdeail(true);// false
																	// 表示在论坛列表回复，true 表示在论坛详情回复
							TellbackInfo tellbackInfo = new TellbackInfo();
							tellbackInfo.setImg("");
							// The reply target is set to the signed-in user's id, not to the
							// author of maincomment.
							tellbackInfo.setReplyTarget(UserManager.getUser().getSysUserId());
							tellbackInfo.setContext(content);
							tellbackInfo.setActivityId(maincomment.getActivitId());
							tellbackInfo.setTopicId(maincomment.getTopicId());
							taskReplyForumComment.setMtellbackinfo(tellbackInfo);
							taskReplyForumComment.setiResponseCallback(new IResponseCallback() {
								@Override
								public void responseCallback(int result, Object obj) {
									// The response object is cast to an ArrayList of CommentItem;
									// only its first element, the new reply, is used, and a null
									// or empty list leaves the UI unchanged apart from stopping
									// the loader.
									ArrayList<CommentItem> arrayList = (ArrayList<CommentItem>) obj;
									act.loading_views.stop();
									if (null != arrayList && arrayList.size() > 0) {
										CommentItem commentItem = arrayList.get(0);
										List<CommentItem> cmtList = null;
										// A parent with no reply list gets a new one, which is
										// stored back with setReplyList so later binds see the
										// reply.
										if (maincomment.getReplyList() == null) {
											cmtList = new ArrayList<CommentItem>();
										} else if (maincomment.getReplyList() != null) {
											cmtList = maincomment.getReplyList();
										}
										cmtList.add(commentItem);
										maincomment.setReplyList(cmtList);
										ed_content.setHint("");
										// Clearing isreplayCom sends the next send to the post
										// again unless another comment is tapped.
										act.isreplayCom = false;
										holder.comment_tv.setText(String.valueOf(cmtList.size()));
										holder.commentList.setDatas(maincomment);
										ToastUtil.toast(act, TextUtil.getContent(act, R.string.replay_success));
										ed_content.setText("");
										// A new reply adds one to the total, e.g. 7 becomes 8.
										int currentNum = fourmInfo.getNum() + 1;
										act.commentNum = currentNum;
										fourmInfo.setNum(currentNum);
										if (holder.commentList.getVisibility() == View.GONE)
											holder.commentList.setVisibility(View.VISIBLE);
										// 评论数
										act.comment_num.setText(
												TextUtil.getContent(act, R.string.common) + "  " + currentNum);
									}
								}
							});
							taskReplyForumComment.execute();
						}
					}
				}
			});
			// The keyboard's send action repeats the send button's logic, so both ways of sending
			// post the same reply.
			ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
					if (actionId == EditorInfo.IME_ACTION_SEND) {
						String content = ed_content.getText().toString().trim();
						if (TextUtils.isEmpty(content)) {
							ToastUtil.toast(act, TextUtil.getContent(act, R.string.replay_content_no_empty));
						} else {
							if (!act.isreplayCom) {// 回复论坛
								act.callbackForum();
							} else {
								CommonUtils.closeKeybord(ed_content, act);
								act.loading_views.load(true);
								// 回复评论
								TaskReplyForumComment taskReplyForumComment = new TaskReplyForumComment();
								taskReplyForumComment.setType("2");// 2 表示是评论下面的回复
								taskReplyForumComment.setIsdeail(true);// false
																		// 表示在论坛列表回复，true
																		// 表示在论坛详情回复
								TellbackInfo tellbackInfo = new TellbackInfo();
								tellbackInfo.setImg("");
								tellbackInfo.setReplyTarget(UserManager.getUser().getSysUserId());
								tellbackInfo.setContext(content);
								tellbackInfo.setActivityId(maincomment.getActivitId());
								tellbackInfo.setTopicId(maincomment.getTopicId());
								taskReplyForumComment.setMtellbackinfo(tellbackInfo);
								taskReplyForumComment.setiResponseCallback(new IResponseCallback() {
									@Override
									public void responseCallback(int result, Object obj) {
										ArrayList<CommentItem> arrayList = (ArrayList<CommentItem>) obj;
										act.loading_views.stop();
										if (null != arrayList && arrayList.size() > 0) {
											CommentItem commentItem = arrayList.get(0);
											List<CommentItem> cmtList = null;
											if (maincomment.getReplyList() == null) {
												cmtList = new ArrayList<CommentItem>();
											} else if (maincomment.getReplyList() != null) {
												cmtList = maincomment.getReplyList();
											}
											cmtList.add(commentItem);
											maincomment.setReplyList(cmtList);
											ed_content.setHint("");
											act.isreplayCom = false;
											holder.comment_tv.setText(String.valueOf(cmtList.size()));
											holder.commentList.setDatas(maincomment);
											ToastUtil.toast(act, TextUtil.getContent(act, R.string.replay_success));
											ed_content.setText("");
											int currentNum = fourmInfo.getNum() + 1;
											act.commentNum = currentNum;
											fourmInfo.setNum(currentNum);
											if (holder.commentList.getVisibility() == View.GONE)
												holder.commentList.setVisibility(View.VISIBLE);
											// 评论数
											act.comment_num.setText(
													TextUtil.getContent(act, R.string.common) + "  " + currentNum);
										}
									}
								});
								taskReplyForumComment.execute();
							}
						}
					}
					// Returning false leaves the editor action unconsumed, so the framework still
					// applies its default handling.
					return false;
				}
			});
		}
	}

	/**
	 * Looks up each row's views once so binds avoid repeated findViewById calls.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout main_content_lay;
		CircleImageView head_icon_comment;
		TextView user_name;
		TextView create_time;
		LinearLayout like_linear;
		View comment_linear;
		TextView like_tv;
		TextView comment_tv;
		TextView content;
		LinearLayout comment_show;
		CommentListView commentList;


		public ViewHolder(View view) {
			super(view);

			main_content_lay = (LinearLayout) view.findViewById(R.id.main_content_lay);
			head_icon_comment = (CircleImageView) view.findViewById(R.id.head_icon_comment);
			user_name = (TextView) view.findViewById(R.id.user_name);
			create_time = (TextView) view.findViewById(R.id.create_time);
			like_linear = (LinearLayout) view.findViewById(R.id.like_linear);
			comment_linear = view.findViewById(R.id.comment_linear);
			like_tv = (TextView) view.findViewById(R.id.like_tv);
			comment_tv = (TextView) view.findViewById(R.id.comment_tv);
			content = (TextView) view.findViewById(R.id.content);
			comment_show = (LinearLayout) view.findViewById(R.id.comment_show);
			commentList = (CommentListView) view.findViewById(R.id.commentList);
		}
	}
}
