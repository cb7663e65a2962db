package com.midebex.cjdg.qa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.ActivityNewMessage;
import com.midebex.cjdg.info.CreateTime;
import com.midebex.cjdg.info.InfoAnswer;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.QALatestAnswerBean;
import com.midebex.cjdg.info.QaQuestionTypeRequestEntity;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Paged question list for one tag, filter type and home type taken from the fragment arguments.
 * Results replace or extend list, which backs the adapter.
 */
public class FragmentQaList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IListCallback {

	View searChView;
	@ViewInject(id = R.id.message_num)
	TextView message_num;

	@ViewInject(id = R.id.new_message_layout)
	LinearLayout new_message_layout;
	WrapAdapter adapter;
	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;

	String tagId;

	String head_title;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	List<InfoQustion> list = new ArrayList<InfoQustion>();

	/**
	 * Last page requested. loadData sets it to 1 on refresh and adds one for each footer
	 * load-more.
	 */
	int page = 1;
	/**
	 * Stays true until the first result arrives. This lets lazyLoad start the first load only
	 * once, and only while list is empty.
	 */
	boolean hasComplete = true;

	boolean needRefresh = false;
	private String filterType;
	private String homeType;

	@Override
	protected View setView(LayoutInflater inflater, Bundle saved) {
		// The arguments must be set before the fragment is shown. A missing key leaves its field
		// null.
		tagId = getArguments().getString("tagId");
		filterType = getArguments().getString("filterType");
		homeType = getArguments().getString("homeType");
		View v = inflater.inflate(R.layout.activity_qa_list, null);
		return v;
	}

	@Override
	protected void initView(View v) {
		EventUtil.register(this);
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		final int widthPixels = metrics.widthPixels;
		AdapterQaListNight adapterQaList = new AdapterQaListNight(list, getActivity(), widthPixels, "");

		list_view.setAdapter(adapterQaList);
		// Keep the adapter the list reports, not adapterQaList. Data changes are notified through
		// this one.
		adapter = list_view.getAdapter();
		searChView = LayoutInflater.from(getActivity()).inflate(R.layout.search_head, null);
		list_view.addHeaderView(searChView);

		list_view.setLoadMoreListener(new OnFootViewRefresh() {

			@Override
			public void onFootViewRefresh() {
				loadData(false);
			}
		});
		// Binds the @ViewInject fields from the inflated header. This must run before
		// new_message_layout is used below.
		FinalActivity.initInjectedView(this, searChView);
		adapterQaList.setItemClick(new RecyclerViewItemClickListener() {

			@Override
			public void OnItemClickListener(int position) {
				// currpostion is later used as an index into list when an EventQaListRefresh
				// arrives.
				currpostion = position;
				InfoQustion infoQustion = list.get(position);

				Intent intent = new Intent(getActivity(), Deppon.getAnserListClass());
				intent.putExtra(QAKeyCode.InfoQustion, infoQustion);
				intent.putExtra(QAKeyCode.homeType, homeType);
				intent.putExtra(QAKeyCode.filterType, filterType);
				intent.putExtra("tagId", tagId);
				// onActivityResult matches request code 102 and marks the question whose QId comes
				// back.
				startActivityForResult(intent, 102);
			}
		});

		adapterQaList.setAnswer(new LikeClick() {

			@Override
			public void onClickListener(int position) {
				currpostion = position;
				InfoQustion infoQustion = list.get(position);

				Intent intent = new Intent(getActivity(), ActivityAddAnser.class);
				intent.putExtra("qId", infoQustion.getQId());
				startActivity(intent);
			}
		});
		new_message_layout.setOnClickListener(this);

		list_view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

			@Override
			public void onChildViewAttachedToWindow(View view) {

			}

			@Override
			public void onChildViewDetachedFromWindow(View view) {
				// Release players only when the current player is a direct child of the detached
				// row's linear_qa and its currentState is 3. Rows without the player scroll away
				// without stopping it.
				if (JZVideoPlayerManager.getCurrentJzvd() != null) {
					JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();
					// view 是 RecyclerView中的 item 的视图
					View fullScreenView = view.findViewById(R.id.linear_qa);
					if (fullScreenView != null) {
						ViewGroup viewGroup = (ViewGroup) fullScreenView;
						int indexOfChild = viewGroup.indexOfChild(jzVideoPlayer);
						if (indexOfChild != -1) {
							if (jzVideoPlayer.currentState == 3) {
								JZVideoPlayer.releaseAllVideos();
							}
						}
					}
				}
			}
		});
		// English gets the smaller answer text size: 11 instead of 14.
		if (CommonUtils.isEnglish(getActivity())) {
			adapterQaList.setAdd_answer_size(11);
		} else {
			adapterQaList.setAdd_answer_size(14);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();
		if (jzVideoPlayer != null) {
			if (jzVideoPlayer.currentState == 3) {
				JZVideoPlayer.releaseAllVideos();
			}
		}
	}

	@Override
	protected void lazyLoad() {
		// Start only when prepared and visible, the list is empty and no result has arrived yet.
		if (isPrepared && isVisible && list.size() <= 0 && hasComplete) {
			loading_views.load(false);
			loadData(true);
		}
	}

	/**
	 * Changes the filter and reloads from page 1. It does nothing until loading_views exists.
	 */
	public void setQuestionType(String filterTypeOthers, String filterCode) {
		if (loading_views != null) {
			loading_views.load(true);
			entity.setFilterType(filterTypeOthers);
			entity.setFilterCode(filterCode);
			this.filterType = filterTypeOthers;
			loadData(true);
		}
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		JZVideoPlayer.releaseAllVideos();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
		JZVideoPlayer.releaseAllVideos();
	}

	/**
	 * Updates the row at currpostion. ComFromWhere "2" removes the row. "1" and "3" raise or lower
	 * the count by one, so 4 becomes "5" or "3". Other values leave the new bean's count unset.
	 */
	@Subscribe
	public void onEventMainThread(EventQaListRefresh eventQaListRefresh) {
		InfoAnswer mInfoAnswer = eventQaListRefresh.infoAnswer;
		InfoQustion question = list.get(currpostion);
		QALatestAnswerBean qaLatestAnswerBean = question.getLatestBean();
		if (mInfoAnswer != null) {
			QALatestAnswerBean bean = new QALatestAnswerBean();
			if ("2".equals(mInfoAnswer.getComFromWhere())) {
				list.remove(currpostion);
			} else {
				if ("1".equals(mInfoAnswer.getComFromWhere())) {
					bean.setCount(qaLatestAnswerBean.getCount() + 1 + "");
				} else if ("3".equals(mInfoAnswer.getComFromWhere())) {
					bean.setCount(qaLatestAnswerBean.getCount() - 1 + "");
				}
				bean.setAnswerCont(mInfoAnswer.getAnswerCont());
				CreateTime createTime = new CreateTime();
				createTime.setTime(mInfoAnswer.getCreateTime());
				bean.setCreateTime(createTime);
				// Null values and the literal text "null" become empty strings.
				bean.setHeadPic(deleteString(mInfoAnswer.getHeadPic()));
				bean.setName(deleteString(mInfoAnswer.getName()));
				bean.setUname(deleteString(mInfoAnswer.getName()));
				bean.setNickName(deleteString(mInfoAnswer.getNickName()));
				bean.setFileUrl(deleteString(mInfoAnswer.getFileImage()));
				bean.setShowName(deleteString(mInfoAnswer.getShowName()));
				question.setLatestBean(bean);
			}
			adapter.notifyDataSetChanged();
		}
		// With homeType "1" the whole list also reloads from page 1.
		if (!TextUtils.isEmpty(homeType) && "1".equals(homeType)) {
			loadData(true);
		}
	}

	/**
	 * Returns "" for null or "null". Any other value is returned unchanged.
	 */
	private String deleteString(String string) {
		if (string == null || "null".equals(string)) {
			return "";
		} else {
			return string;
		}
	}

	@Subscribe
	public void onEventMainThread(EventMessageRefresh eventMessageRefresh) {
		setSearChViewHeight(eventMessageRefresh.getMessageCount());
	}

	private void setSearChViewHeight(int messageCount) {
		if (messageCount > 0) {
			new_message_layout.setVisibility(View.VISIBLE);
			// For 3 unread messages this shows you_have + "3" + count_unread_message.
			message_num.setText(getContent(R.string.you_have) + messageCount + getContent(R.string.count_unread_message));
		} else {
			new_message_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shared by every request. filterCode from setQuestionType stays set, because loadData never
	 * overwrites it.
	 */
	QaQuestionTypeRequestEntity entity = new QaQuestionTypeRequestEntity();

	private int currpostion;

	/**
	 * refresh restarts at page 1. Otherwise the next page is requested. The flag is handed to the
	 * task along with the entity.
	 */
	private void loadData(boolean refresh) {

		if (refresh) {
			page = 1;
		} else {
			page++;
		}
		entity.setTagTypeId(tagId);
		entity.setPage(page);
		entity.setFilterType(filterType);
		entity.setHomeType(homeType);

		TaskGetQuestion task = new TaskGetQuestion();
		task.setEntity(entity);
		task.setRefresh(refresh);
		task.setiListCallback(this);
		task.startTaskPool();
	}

	/**
	 * Callback for the AsyncTask loaders. A null result stops the spinner but leaves list
	 * unchanged. 10 is the page size passed to initRecyclerView.
	 */
	public void onListBack(List<InfoQustion> result, final boolean needClear) {
		hasComplete = false;
		if (swip_view != null) {
			swip_view.setRefreshing(false);
			list_view.initRecyclerView(needClear, result, 10, loading_views, no_content_view);

			if (result != null) {
				if (needClear) {
					list.clear();
				}
				list.addAll(result);
				adapter.notifyDataSetChanged();
			}

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 104 reloads when the returned tagId matches this tab or this tab's tagId is "0".
		if (data != null && requestCode == 102) {
			String qIDs = data.getStringExtra("QId");
			if (qIDs != null) {
				for (InfoQustion q : list) {
					// Every question with a matching QId gets QStatus "2".
					if (qIDs.equals(q.getQId())) {
						q.setQStatus("2");
						adapter.notifyDataSetChanged();
					}
				}
			}
		} else if (data != null && requestCode == 104) {
			String tagId = data.getStringExtra("tagId");
			if (this.tagId.equals(tagId) || "0".equals(this.tagId)) {
				onRefresh();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A flag set through setNeedRefresh triggers exactly one reload on the next resume.
		if (needRefresh) {
			needRefresh = false;
			onRefresh();
		}
		if (getActivity() != null && getActivity() instanceof ActivityQaList) {
			((ActivityQaList) getActivity()).getMessageCount();
		}
	}
	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	@Override
	public void onRefresh() {
		if (getActivity() != null && getActivity() instanceof ActivityQaList) {
			((ActivityQaList) getActivity()).getMessageCount();
		}
		loadData(true);
	}

	public String getHead_title() {
		return head_title;
	}

	public void setHead_title(String head_title) {
		this.head_title = head_title;
	}

	@Override
	public void onClick(View v) {
		if (v == new_message_layout) {
			Intent intent = new Intent(getActivity(), ActivityNewMessage.class);
			intent.putExtra("currentTime", System.currentTimeMillis());
			intent.putExtra("classname", this.getClass().getName());
			startActivity(intent);
		}
	}

	@Override
	public void onListDataCallback(int type, boolean needClear, Object obj) {
		// The loading view stops even when obj is null. Then list is left unchanged.
		loading_views.stop();
		if (obj == null) {
			return;
		}
		// obj must be a List<InfoQustion>.
		List<InfoQustion> result = (List<InfoQustion>) obj;

		// Clearing the flag keeps lazyLoad from starting another first load.
		hasComplete = false;
		if (swip_view != null) {
			swip_view.setRefreshing(false);

			list_view.initRecyclerView(needClear, result, 10, loading_views, no_content_view);

			if (needClear) {
				list.clear();
			}
			list.addAll(result);
			adapter.notifyDataSetChanged();
		}
	}

	@Subscribe
	public void onEventMainThread(EventQaRefreshList eventQaRefreshList) {
		loadData(true);
	}
}
