/*
 * Shows a lecturer's short-video page: a header with profile stats and a strip of type tags above
 * a three-column grid of videos that supports pull-to-refresh, paging and deletion. initView sets
 * up the grid, binds the header views and starts two requests, one for the lecturer profile and
 * one for the video tags. The profile callback stores lecInfo and starts the first video load.
 * Every later load (refresh, tag click, load-more) needs lecInfo and sends the selected tag's type
 * id as a filter. TaskGetVideo hands its results to onListBack, which replaces or appends to
 * mListVideo, the list the adapter and the pager screen share. The host activity must be an
 * ActivityDouyinMain, because the ban check and the back button cast to it.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LectureUserInfoBean;
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinFansListData;
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinPager2;
import com.midebex.cjdg.lecturercenter.douyin.ActivityLectureRewardDetail;
import com.midebex.cjdg.lecturercenter.douyin.AdapterDouyinVideoList;
import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo;
import com.midebex.cjdg.lecturercenter.douyin.InfoFenlei;
import com.midebex.cjdg.lecturercenter.douyin.TaskContentDouYinType;
import com.midebex.cjdg.lecturercenter.douyin.TaskDeleteDouYin;
import com.midebex.cjdg.lecturercenter.douyin.TaskGetLectureInfo2;
import com.midebex.cjdg.lecturercenter.douyin.TaskGetVideo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.view.tagview.FlowLayout;
import com.midebex.cjdg.view.tagview.TagAdapter;
import com.midebex.cjdg.view.tagview.TagFlowLayout;
import com.midebex.cjdg.view.tagview.TagView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentDouyinMy extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.my_list_data_view)
	WrapRecyclerView my_list_data_view;

	/**
	 * The click attribute makes the injector send taps to onClick, which acts on fans_linear,
	 * reward_info_lay and btn_tag_done.
	 */
	@ViewInject(click = "onClick", id = R.id.focus_linear)
	LinearLayout focus_linear;

	@ViewInject(click = "onClick", id = R.id.fans_linear)
	LinearLayout fans_linear;

	@ViewInject(click = "onClick", id = R.id.like_linear)
	LinearLayout like_linear;

	@ViewInject(id = R.id.head_icon)
	CircleImageView head_icon;

	@ViewInject(id = R.id.user_name)
	TextView user_name;

	@ViewInject(id = R.id.focus_num)
	TextView focus_num;

	@ViewInject(id = R.id.fans_num)
	TextView fans_num;

	@ViewInject(id = R.id.levels)
	TextView levels;

	@ViewInject(id = R.id.like_num)
	TextView like_num;

	@ViewInject(id = R.id.person_info)
	TextView person_info;

	@ViewInject(id = R.id.reward_info_lay)
	View reward_info_lay;

	@ViewInject(id = R.id.title)
	Toolbar title;

	@ViewInject(id = R.id.focus_bt)
	Button focus_bt;

	@ViewInject(id = R.id.btn_tag_done)
	View btn_tag_done;
	@ViewInject(id = R.id.up_down_icon)
	IconTextView up_down_icon;
	@ViewInject(id = R.id.tag_group)
	TagFlowLayout tag_group;

	@ViewInject(id = R.id.swipe_view)
	SwipeRefreshLayout swipe_view;

	/**
	 * Stays null until the loadLecture callback fills it. Until then loadVideo and the fans click
	 * do nothing.
	 */
	private LectureUserInfoBean lecInfo;

	/**
	 * Taken from the list view after setAdapter rather than using videoListAdapter, so that
	 * refreshes go through the header-aware wrapper.
	 */
	WrapAdapter mAdapter;

	/**
	 * Holds this fragment so TaskGetVideo can report back through onListBack.
	 */
	private FragmentDouyinMy my;

	/**
	 * Holds the server tags with a synthetic "all" entry at index 0. currentTypeIndex is the
	 * highlighted position within it.
	 */
	private List<InfoFenlei> mListType = new ArrayList<>();
	private int currentTypeIndex = 0;

	/**
	 * Indexed directly by the numeric level, so levels 0 to 9 map to icons 1 to 10.
	 */
	int[] level_icons = { R.drawable.bg_lecture_level_1, R.drawable.bg_lecture_level_2, R.drawable.bg_lecture_level_3,
			R.drawable.bg_lecture_level_4, R.drawable.bg_lecture_level_5, R.drawable.bg_lecture_level_6,
			R.drawable.bg_lecture_level_7, R.drawable.bg_lecture_level_8, R.drawable.bg_lecture_level_9,
			R.drawable.bg_lecture_level_10 };

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_douyin_my, null);
	}

	@Override
	protected void initView(View v) {
		swipe_view.setOnRefreshListener(this);
		my = this;
		// Three columns; SpaceItemDecoration relies on this count through its spanIndex % 3 check.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
		gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
		my_list_data_view.addItemDecoration(new SpaceItemDecoration(ViewUtile.dp2px(2, getContext())));
		my_list_data_view.setLayoutManager(gridLayoutManager);
		// The adapter gets the same mListVideo instance, so clearing or adding to it, followed by
		// notifyDataSetChanged, updates the grid.
		AdapterDouyinVideoList videoListAdapter = new AdapterDouyinVideoList(getActivity(), mListVideo);
		videoListAdapter.setMyLec(true);
		videoListAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {
				Intent mIntent = new Intent(getContext(), ActivityDouyinPager2.class);
				// Sends the whole loaded list plus the tapped position, so the pager opens at that
				// video and can page through the rest.
				mIntent.putExtra("videoLists", (Serializable) mListVideo);
				mIntent.putExtra("slectPos", position);
				mIntent.putExtra("from", 1);
				startActivity(mIntent);
			}
		});
		videoListAdapter.setOnDeleteDouYin(new AdapterDouyinVideoList.OnDeleteDouYin() {
			@Override
			public void deleteDouYinListener(int position) {
				deleteDouYin(position);
			}
		});
		my_list_data_view.setAdapter(videoListAdapter);
		mAdapter = my_list_data_view.getAdapter();
		// The header is inflated and its views injected into this fragment's fields. Fields bound
		// to the header are only usable after this point, which is why reward_info_lay and
		// btn_tag_done are wired below it.
		View headView = LayoutInflater.from(getContext()).inflate(R.layout.view_douyin_head, null);
		FinalActivity.initInjectedView(this, headView);
		my_list_data_view.addHeaderView(headView);
		reward_info_lay.setOnClickListener(this);
		reward_info_lay.setVisibility(View.VISIBLE);
		btn_tag_done.setOnClickListener(this);
		// Reaching the footer loads the next page (loadVideo(false) increments page).
		my_list_data_view.setLoadMoreListener(new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				loadVideo(false);
			}
		});

		title.setTitle(getContent(R.string.text_lecture_main_page));
		title.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Going back switches the host's pager to its first page instead of closing the
				// screen.
				if (getActivity() != null) {
					((ActivityDouyinMain) getActivity()).viewpager.setCurrentItem(0);
				}
			}
		});
		// The two requests run independently, and either may finish first; the video load is
		// chained from the profile callback, not from here.
		loadLecture();
		loadVideoTags();
	}

	private int oneLineTypeCount;
	/**
	 * Tracks whether the tag strip is expanded; it starts false.
	 */
	private boolean isAllTag;

	private void loadVideoTags() {
		TaskContentDouYinType mTaskContentType = new TaskContentDouYinType();
		mTaskContentType.setiListCallback(new IListCallback<List<InfoFenlei>>() {
			@Override
			public void onListDataCallback(int code, boolean state, List<InfoFenlei> mList) {
				if (mList == null) {
					return;
				}
				// No type id is set on this entry, so choosing it sends whatever id InfoFenlei
				// holds by default.
				InfoFenlei all = new InfoFenlei();
				all.setTypeName("全部");
				List<InfoFenlei> newT = new ArrayList<>();
				newT.add(all);
				newT.addAll(mList);
				mListType = newT;
				// With no server tags, mListType still holds the "all" entry, but the strip and
				// its toggle button are hidden.
				if (mList.size() == 0) {
					tag_group.setVisibility(View.GONE);
					btn_tag_done.setVisibility(View.GONE);
					return;
				} else {
					btn_tag_done.setVisibility(View.VISIBLE);
					tag_group.setVisibility(View.VISIBLE);
				}
				tag_group.setAdapter(getTagAdapter(mListType));
				tag_group.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
					@Override
					public boolean onTagClick(View view, int position, FlowLayout parent) {
						// Recolours every tag on each click: white for the chosen position, grey
						// for the others. currentTypeIndex lets getTagAdapter keep the highlight
						// when the adapter is rebuilt on expand or collapse.
						int count = parent.getChildCount();
						for (int i = 0; i < count; i++) {
							TagView childAt = (TagView) parent.getChildAt(i);
							if (i == position) {
								((TextView) childAt.getTagView()).setTextColor(getResources().getColor(R.color.white));
							} else {
								((TextView) childAt.getTagView()).setTextColor(Color.parseColor("#909090"));
							}
							currentTypeIndex = position;
						}
						// Positions match mListType even when collapsed, because the collapsed
						// adapter uses a prefix subList of it.
						type = mListType.get(position).getTypeId();
						loadVideo(true);
						return true;
					}
				});
			}
		});
		mTaskContentType.startTaskPool();
	}

	private TagAdapter getTagAdapter(List<InfoFenlei> mList) {
		return new TagAdapter<InfoFenlei>(mList) {
			@Override
			public View getView(FlowLayout parent, int position, InfoFenlei o) {
				// Each tag is a new TextView whose colour depends on currentTypeIndex at the
				// moment the adapter builds it.
				TextView tv = new TextView(getContext());
				tv.setText(o.getTypeName());
				tv.setBackground(getResources().getDrawable(R.drawable.bg_douyin_type_tag));
				if (position == currentTypeIndex) {
					tv.setTextColor(getResources().getColor(R.color.white));
				} else {
					tv.setTextColor(Color.parseColor("#909090"));
				}
				tv.setTextSize(14);
				tv.setPadding(ViewUtile.dp2px(12, getContext()), ViewUtile.dp2px(5, getContext()),
						ViewUtile.dp2px(12, getContext()), ViewUtile.dp2px(5, getContext()));
				return tv;
			}
		};
	}

	private List<InfoDouyinVideo> mListVideo = new ArrayList<>();

	private void deleteDouYin(final int position) {
		// Banned accounts get a toast and no dialog.
		if (getEffectiveFlag()) {
			return;
		}
		new ConfirmDialog(getContext(), getContent(R.string.tv_text_want_to_delete_this_vibrato), true, new DialogClickImp() {
			@Override
			public void onBtClick(int btId) {
				// Only BT_CLICK goes on to delete. Any other id just closes the dialog.
				if (btId == ConfirmDialog.BT_CLICK) {
					// The item is read when the user confirms, using the position captured when
					// the dialog opened.
					InfoDouyinVideo content = mListVideo.get(position);
					loading_views.load(true);

					TaskDeleteDouYin deleteDouYin = new TaskDeleteDouYin(content.getContentId());
					// Removal is by element, not by index, so a list that changed during the
					// request does not lose the wrong entry; if the element is gone, nothing is
					// removed.
					final InfoDouyinVideo finalContent = content;
					deleteDouYin.setiResponseCallback(new IResponseCallback<String>() {
						@Override
						public void responseCallback(int code, String state) {
							loading_views.stop();
							// A non-empty state string is treated as an error message and shown;
							// an empty or null one means the delete succeeded.
							if (!TextUtils.isEmpty(state)) {
								ToastUtil.toast(getContext(), state);
								return;
							} else {
								mListVideo.remove(finalContent);
								mAdapter.notifyDataSetChanged();

							}
						}
					});
					deleteDouYin.startTaskPool();
				}
			}
		}).show();

	}

	private void loadLecture() {
		TaskGetLectureInfo2 task = new TaskGetLectureInfo2();
		task.setiListCallback(new IListCallback() {
			@Override
			public void onListDataCallback(int code, boolean state, Object objectList) {
				if (objectList == null) {
					return;
				}
				LectureUserInfoBean lecInfo = (LectureUserInfoBean) objectList;
				FragmentDouyinMy.this.lecInfo = lecInfo;
				user_name.setText(lecInfo.getLecturerName());
				// Each missing count is shown as "0".
				if (!TextUtils.isEmpty(lecInfo.getFansNum())) {
					fans_num.setText(lecInfo.getFansNum());
				} else {
					fans_num.setText("0");
				}
				if (!TextUtils.isEmpty(lecInfo.getFocusNum())) {
					focus_num.setText(lecInfo.getFocusNum());
				} else {
					focus_num.setText("0");
				}
				if (!TextUtils.isEmpty(lecInfo.getLikeNum())) {
					like_num.setText(lecInfo.getLikeNum());
				} else {
					like_num.setText("0");
				}
				int level = 0;
				// A non-numeric or null level throws NumberFormatException and leaves level at 0.
				// For example, "3" gives level_icons[3], the level-4 background, while "12" or
				// "-1" leaves the background unchanged.
				try {
					level = Integer.valueOf(lecInfo.getLevel());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				if (level >= 0 && level < level_icons.length) {
					levels.setBackgroundResource(level_icons[level]);
				}
				ViewUtile.setHeadIcon(getActivity(), head_icon, lecInfo.getHeadPic());
				// Runs the first video load, now that lecInfo is set.
				loadVideo(true);
				if (!TextUtils.isEmpty(lecInfo.getLecturerDes())) {
					person_info.setText(lecInfo.getLecturerDes());
				} else {
					if (TextUtils.isEmpty(lecInfo.getLecturerDes())) {
						person_info.setText(R.string.no_have);
					}
				}

			}
		});
		task.startTaskPool();
		focus_bt.setOnClickListener(this);
	}

	/**
	 * Pages are 1-based; a page of 9 fills three rows of the three-column grid, and the same size
	 * goes to initRecyclerView.
	 */
	int page = 1;
	int pageSize = 9;

	/**
	 * The type id of the selected tag, sent as the tag filter on every load.
	 */
	private String type = "";

	private void loadVideo(boolean isRefresh) {
		// The lecturer id is required, so refreshes, tag clicks and load-more before loadLecture
		// returns only stop the refresh indicator. The first load comes from loadLecture's callback.
		if (lecInfo == null) {
			swipe_view.setRefreshing(false);
			return;
		}
		// A refresh restarts at page 1, and a load-more moves forward first; after a refresh, two
		// load-mores request pages 2 and 3.
		if (isRefresh) {
			page = 1;
		} else {
			page++;
		}
		TaskGetVideo mTask = new TaskGetVideo(my);
		mTask.setNeedClear(isRefresh);
		mTask.setPage(page);
		mTask.setTagids(type);
		mTask.setOrder(0);
		mTask.setRows(pageSize);
		mTask.setLecrid(lecInfo.getLecturerId());
		mTask.setKeyStore("");
		mTask.start();

	}

	@Override
	public void onClick(View v) {
		if (v == fans_linear) {
			// Needs both an unbanned account and a loaded profile, because the fans screen is
			// opened by lecturer id.
			if (getEffectiveFlag() || lecInfo == null) {
				return;
			}
			Intent mIntent = new Intent(getActivity(), ActivityDouyinFansListData.class);
			mIntent.putExtra("lecturerId", lecInfo.getLecturerId());
			startActivity(mIntent);
		} else if (v == reward_info_lay) {
			Intent intent = new Intent(getContext(), ActivityLectureRewardDetail.class);
			intent.putExtra("DOUYIN", true);
			startActivity(intent);
		} else if (v == btn_tag_done) {
			// getOneLineCount is the number of tags that fit on the first row. Collapsing keeps
			// only that prefix, or the full list when it is 0. For example, with 12 tags and 5 on
			// the first row, subList(0, 5) is shown.
			oneLineTypeCount = tag_group.getOneLineCount();
			if (isAllTag) {
				if (oneLineTypeCount == 0) {
					tag_group.setAdapter(getTagAdapter(mListType));
				} else {
					List<InfoFenlei> mList = mListType.subList(0, oneLineTypeCount);
					tag_group.setAdapter(getTagAdapter(mList));
				}
				up_down_icon.setText(R.string.icon_down_flag);
				isAllTag = false;
			} else {
				tag_group.setAdapter(getTagAdapter(mListType));
				isAllTag = true;
				up_down_icon.setText(R.string.icon_up_flag);
			}

		}
	}

	/**
	 * 封号中 弹出你已被封禁
	 * 
	 * @return true 封禁中
	 */
	public boolean getEffectiveFlag() {
		// A flag of 1 means the account is banned: a toast is shown and true is returned so
		// callers stop.
		if (((ActivityDouyinMain) (getActivity())).effectiveFlag == 1) {
			ToastUtil.toast(getActivity(), R.string.tv_text_account_lock_by_admin);
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads page 1 with the current tag filter.
		loadVideo(true);
	}

	public void onListBack(List<InfoDouyinVideo> mListVideo2, boolean isRefresh) {
		// The spinner stops on every callback, including a null result, which leaves the current
		// list as it is.
		swipe_view.setRefreshing(false);

		if (mListVideo2 == null) {
			return;
		}
		// The list view gets the new batch and the page size before mListVideo changes.
		my_list_data_view.initRecyclerView(isRefresh, mListVideo2, this.pageSize);
		if (isRefresh) {
			// A refresh replaces the list, and a later page appends to it. For example, 9 items on
			// refresh and 4 more on load-more leave 13.
			mListVideo.clear();
		}
		mListVideo.addAll(mListVideo2);
		mAdapter.notifyDataSetChanged();

	}

	// GridView 间距
	public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		private int space;

		public SpaceItemDecoration(int space) {
			this.space = space;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
			int spanIndex = layoutParams.getSpanIndex();
			if (spanIndex % 3 == 0) {
				outRect.left = 0;
			} else {
				outRect.left = space;
			}
			outRect.bottom = space;
		}
	}
}
