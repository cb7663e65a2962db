package com.midebex.cjdg.college;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseLikeFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoCourseComment;
import com.midebex.cjdg.task.TaskCourseLikeOper;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Comment tab of ActivityCourseDetailNew1. It handles paged comments, posting, liking and
 * collecting for the course held in act.courseInfo.
 */
public class FragmentCommentsList extends BaseLikeFragment implements
		View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
	@ViewInject(id = R.id.recycle_view)
	WrapRecyclerView recycle_view;
	@ViewInject(id = R.id.swip_refresh)
	SwipeRefreshLayout swip_refresh;
	@ViewInject(id = R.id.nestedscrollview)
	MyNestedScrollView nestedscrollview;
	@ViewInject(id = R.id.like_bottom_linear)
	LinearLayout like_bottom_linear;
	@ViewInject(click = "onClick", id = R.id.like_tv)
	TextView like_tv;
	@ViewInject(click = "onClick", id = R.id.share_tv)
	TextView share_tv;
	@ViewInject(click = "onClick", id = R.id.collection_tv)
	IconTextView collection_tv;
	@ViewInject(id = R.id.commen_num)
	TextView commen_num;
	@ViewInject(id = R.id.main_content)
	RelativeLayout main_content;
	@ViewInject(id = R.id.ed_content)
	EditText ed_content;
	@ViewInject(click = "onClick", id = R.id.send_bts)
	TextView send_bt;
	View view;
	ActivityCourseDetailNew1 act;
	WrapAdapter adapter;
	List<InfoCourseComment> list = new ArrayList<InfoCourseComment>();

	int page = 1;
	int click_pos;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_comment_list, null);
	}

	@Override
	protected void initView(View view) {
		this.view = view;
		// The host must be ActivityCourseDetailNew1, because every course field is read from
		// act.courseInfo.
		act = (ActivityCourseDetailNew1) getActivity();
		// Turned off so MyNestedScrollView does the scrolling and load-more for this list.
		recycle_view.setNestedScrollingEnabled(false);
		recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));

		AdapterCourseCommentList adapter = new AdapterCourseCommentList(
				getActivity(), list);
		recycle_view.setAdapter(adapter);
		// Later updates notify the adapter the view reports, not the local one passed in.
		this.adapter = recycle_view.getAdapter();
		swip_refresh.setOnRefreshListener(this);

		nestedscrollview.setLoadMoreListener(recycle_view,
				new OnFootViewRefresh() {
					@Override
					public void onFootViewRefresh() {

						// The page number goes up before the request. After the first page,
						// load-more asks for page 2 with 10 items, and false makes the result
						// append.
						page++;
						new TaskGetCouresComment(FragmentCommentsList.this,
								act.courseInfo.getCourseId(), page + "", "10",
								false).start();
					}
				});

		adapter.setItemClick(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int pos) {
				// The position is kept so onActivityResult can update or remove this row. Request
				// code 23 is matched there.
				click_pos = pos;
				Intent it = new Intent(act,
						ActivityCourseCommonDetails.class);
				it.putExtra("fromData", list.get(pos));
				it.putExtra("fromTitle", act.courseInfo.getCourseName());
				it.putExtra("articleId", act.courseInfo.getCourseId());
				startActivityForResult(it, 23);
			}
		});

		adapter.setLikeClick(new LikeClick() {
			@Override
			public void onClickListener(int pos) {
				new TaskCourseLikeOper(act.courseInfo.getCourseId(), 
						list.get(pos).getCommentId()).start();
			}
		});

		// While the keyboard is up, the send button replaces the like bar. Hiding the keyboard
		// swaps them back.
		ViewUtile.controlKeyboardLayout(main_content,
				new IKeyboardStateChangedListener() {
					@Override
					public void onKeyboardShow() {
						send_bt.setVisibility(View.VISIBLE);
						like_bottom_linear.setVisibility(View.GONE);
					}

					@Override
					public void onKeyboardHide() {
						send_bt.setVisibility(View.GONE);
						like_bottom_linear.setVisibility(View.VISIBLE);
					}
				});
		ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					// The IME send action runs the same check and task as send_bt. comment_text is
					// kept so onCommentBack can build the new row.
					comment_text = ed_content.getText().toString().trim();
					if (!UtileUse.notEmpty(comment_text)) {
						ToastUtil.toast(
								getActivity(),
								TextUtil.getContent(getActivity(),
										R.string.please_fill_in_the_comments_first));
						return false;
					}
					// 这里完成发送动作
					act.loading_views.load(true);
					new TaskAddCourseComment(comment_text,
							act.courseInfo.getCourseId(),
							FragmentCommentsList.this).start();
				}

				return false;
			}
		});
	}

	String choose_courseid;

	/**
	 * Runs once per course id. A second call for the same course does nothing, so the comments are
	 * not fetched again.
	 */
	public void initCommentList() {
		if (choose_courseid != null
				&& choose_courseid.equals(act.courseInfo.getCourseId())) {
			return;
		}
		choose_courseid = act.courseInfo.getCourseId();
		loading_views.load(true);

		// An isLike above 0 counts as liked, and whether == 1 counts as collected. Both use the
		// same color.
		if (act.courseInfo.getIsLike() > 0) {
			like_tv.setTextColor(Color.parseColor("#FF5651"));
		} else {
			like_tv.setTextColor(Color.parseColor("#333333"));
		}

		if (act.courseInfo.getWhether() == 1) {
			collection_tv.setTextColor(Color.parseColor("#FF5651"));
		} else {
			collection_tv.setTextColor(Color.parseColor("#333333"));
		}

		initLikeAdapter(view, act.courseInfo.getCourseId(),
				act.courseInfo.getLikeNum(), 4);

		commen_num.setText(act.courseInfo.getCommentNum()
				+ TextUtil.getContent(getActivity(), R.string.count_comment));
		new TaskGetCouresComment(FragmentCommentsList.this,
				act.courseInfo.getCourseId(), "1", "10", true).start();
	}

	@Override
	public void onRefresh() {
		// A refresh resets paging to page 1 and replaces the list.
		page = 1;
		new TaskGetCouresComment(this, act.courseInfo.getCourseId(), page + "",
				"10", true).start();
	}

	/**
	 * When refresh is true the list is cleared first, otherwise items are appended. A null list
	 * leaves the items unchanged, but the scroll view is still given the result and the page size
	 * of 10.
	 */
	public void onCommentListBack(List<InfoCourseComment> list, boolean refresh) {
		loading_views.stop();
		swip_refresh.setRefreshing(false);
		nestedscrollview.initRecyclerView(refresh, list, 10);
		if (list != null) {
			if (refresh) {
				this.list.clear();
			}
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
		} else if (!refresh) {
			page--;
		}
	}

	String comment_text;

	/**
	 * A null commentId only stops the loading view, and the typed text stays in the box. On
	 * success the new comment goes to the top locally instead of being fetched again. It shows the
	 * nickname, or the account name when the nickname is empty.
	 */
	public void onCommentBack(String commentId) {
		act.loading_views.stop();
		if (commentId != null) {
			ToastUtil.toast(getActivity(),
					TextUtil.getContent(getActivity(), R.string.comment_success));
			InfoCourseComment p = new InfoCourseComment();
			p.setCommentTime(System.currentTimeMillis());
			if (TextUtils.isEmpty(UserManager.getUser().getNickName())) {
				p.setName(ViewUtile.getName(UserManager.getUser().getName()));
			} else {
				p.setName(ViewUtile.getName(UserManager.getUser()
						.getNickName()));
			}
			p.setHeadPic(UserManager.getUser().getHeadPic());
			p.setUserId(UserManager.getUser().getSysUserId());
			p.setCommentId(commentId);
			p.setCommentContent(comment_text);
			list.add(0, p);
			adapter.notifyDataSetChanged();
			ed_content.setText("");
			comment_text = null;
			// Keeps the shown count in step with the row just added.
			act.courseInfo.setCommentNum(act.courseInfo.getCommentNum() + 1);
			commen_num.setText(act.courseInfo.getCommentNum()
					+ TextUtil.getContent(getActivity(),
							R.string.count_comment));
			UtileUse.hideSoftKeyboard(getActivity());
		}

	}

	@Override
	public void onClick(View v) {
		if (v == collection_tv) {
			// Collecting toggles at once: the flag and color change without waiting for the task.
			if (act.courseInfo.getWhether() == 0) {
				new TaskSetcollect(act.courseInfo.getCourseImg(),
						act.courseInfo.getCourseId(),
						act.courseInfo.getCourseIntro(), 1,
						act.courseInfo.getCourseName()).start();
				act.courseInfo.setWhether(1);
				collection_tv.setTextColor(Color.parseColor("#FF5651"));
			} else {
				new TaskDelFavoriteById(act.courseInfo.getCourseId(), "1")
						.start();
				act.courseInfo.setWhether(0);
				collection_tv.setTextColor(Color.parseColor("#333333"));
			}
		} else if (v == send_bt) {
			comment_text = ed_content.getText().toString().trim();
			if (UtileUse.notEmpty(comment_text)) {
				// 这里完成发送动作
				act.loading_views.load(true);
				new TaskAddCourseComment(comment_text,
						act.courseInfo.getCourseId(),
						FragmentCommentsList.this).start();
			} else {
				ToastUtil.toast(
						getActivity(),
						TextUtil.getContent(getActivity(),
								R.string.please_fill_in_the_comments_first));
			}
		} else if (v == like_tv) {
			// A like is sent only once. When the course is already liked, the click does nothing
			// here.
			if (act.courseInfo.getIsLike() <= 0) {
				new TaskCourseLikeOper(act.courseInfo.getCourseId()).start();
				like_tv.setTextColor(Color.parseColor("#FF5651"));
				addSelfLike();

				// 1为已赞
				act.courseInfo.setIsLike(1);
			}

		}
		// Every click also goes on to BaseLikeFragment.
		super.onClick(v);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 32 removes the row at click_pos and lowers the count by one, whatever the request
		// code.
		if (resultCode == 32) {
			// 评论已删除
			act.courseInfo.setCommentNum(act.courseInfo.getCommentNum() - 1);
			commen_num
					.setText(act.courseInfo.getCommentNum()
							+ getContent(R.string.count_comment));
			list.remove(click_pos);
			adapter.notifyDataSetChanged();

		} else if (resultCode == 33 && requestCode == 23) {

			boolean commonNum = data.getBooleanExtra("commonNum", false);
			boolean isFavour = data.getBooleanExtra("isFavour", false);
			int replayNum = data.getIntExtra("replayNum", 0);
			InfoCourseComment p = list.get(click_pos);
			if (commonNum && replayNum > 0) {
				p.setComNum(p.getComNum() + replayNum);
			}
			if (isFavour) {
				p.setLikeNum(p.getLikeNum() + 1);
				p.setIsCheckLike(1);
			}
			list.set(click_pos, p);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void lazyLoad() {
	}

}
