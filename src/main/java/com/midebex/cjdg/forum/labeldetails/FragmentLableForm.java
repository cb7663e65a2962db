/*
 * Forum tab of the label detail screen. It pages through posts for the model's tag id, 10 rows at
 * a time, using TaskGetBbsActivityByTagId, and merges the results in onListBack. The first load
 * happens lazily, swipe-to-refresh reloads page 1, and the list footer asks for the next page. It
 * also listens on EventBus for an updated FourmInfo and patches the row at click_pos.
 */
package com.midebex.cjdg.forum.labeldetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.forum.AdapterForumList2;
import com.midebex.cjdg.info.FavortItem;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 资讯
 */

public class FragmentLableForm extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	LabelTagModel model;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	@ViewInject(id = R.id.recyclerview)
	WrapRecyclerView recyclerview;
	WrapAdapter adapter;
	/**
	 * This list is shared with AdapterForumList2, so it is changed in place and never replaced.
	 */
	List<FourmInfo> list = new ArrayList<>();
	int page = 1;
	/**
	 * Checked in lazyLoad but never set to false in this class, so it does not block the first
	 * load.
	 */
	boolean hasComplete = true;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_lable_form, null);
	}

	@Override
	protected void initView(View v) {
		model = (LabelTagModel) getArguments().getSerializable("model");
		recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		AdapterForumList2 madapter = new AdapterForumList2(this, list,Width);
		madapter.setLoading(loading_views);
		recyclerview.setAdapter(madapter);
		// The adapter is read back from the view because WrapRecyclerView wraps it in a
		// WrapAdapter, and all change notices go through that wrapper.
		adapter = recyclerview.getAdapter();
		recyclerview.setLoadMoreListener(recyclerview.getFootView(getActivity()), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				// page goes up before the request. After the first load, the first footer pull
				// asks for page 2 with needClear false, so rows are appended.
				page++;
				new TaskGetBbsActivityByTagId(FragmentLableForm.this, page + "", "10", model.getId(), false)
						.execute();
			}
		});
		
		// Registering here lets onEventMainThread receive FourmInfo posts.
		EventBus.getDefault().register(FragmentLableForm.this);
		swip_view.setOnRefreshListener(this);
		loading_views.load(false);
	}

	@Override
	protected void lazyLoad() {
		// Page 1 is loaded only once the fragment is prepared and visible and the list is still
		// empty, so coming back to a filled tab does not reload it.
		if (isPrepared && isVisible && list.size() <= 0 && hasComplete) {
			new TaskGetBbsActivityByTagId(this, "1", "10", model.getId(), true).execute();
		}
	}
	
	@Override
	public void onRefresh() {
		// page is reset so that the next footer pull asks for page 2 again.
		page = 1;
		new TaskGetBbsActivityByTagId(this, "1", "10", model.getId(), true).execute();
	}

	
	public void onListBack(List<FourmInfo> list,boolean needClear) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		
		// The incoming page and the page size of 10 go to initRecyclerView before the merge, along
		// with the loading and empty views.
		recyclerview.initRecyclerView(needClear, list, 10, loading_views, no_content_view);

		// A refresh clears the old rows before appending. A null list adds nothing, but the
		// adapter is still notified.
		if(needClear){
			this.list.clear();
		}
		if (list != null) {
			this.list.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Row index the event is applied to. It stays -1, and events are ignored, until something
	 * outside this class sets it.
	 */
	public int click_pos = -1;
	@Subscribe
	public void onEventMainThread(FourmInfo info) {
		if (info != null && click_pos >= 0) {
			FourmInfo fourm = list.get(click_pos);

			// A favourId above zero means the user has liked the post. If the event turns a like
			// off, the current user's FavortItem is found by sys user id and removed. If it turns
			// a like on, a new item built from the current user is added. If both states match,
			// the liker list is left alone.
			if (fourm.getFavourId() > 0 && info.getFavourId() <= 0) {// 取消点赞
				List<FavortItem> favotrList = fourm.getFavortItemList();
				FavortItem find = null;
				if (favotrList != null) {
					for (int i = 0; i < favotrList.size(); i++) {
						if (UserManager.getUser().getSysUserId().equals(favotrList.get(i).getCreateUser())) {
							find = favotrList.get(i);
							break;
						}
					}
					if (find != null) {
						favotrList.remove(find);
					}
				}
			} else if (fourm.getFavourId() <= 0 && info.getFavourId() > 0) {// 点赞
				List<FavortItem> favotrList = fourm.getFavortItemList();
				FavortItem find = new FavortItem();
				find.setNickName(UserManager.getUser().getNickName());
				find.setName(UserManager.getUser().getName());
				find.setCreateUser(UserManager.getUser().getSysUserId());
				find.setHeadPic(UserManager.getUser().getHeadPic());
				find.setFavourRelId(fourm.getActivityId());
				if (favotrList != null) {
					favotrList.add(find);
				}
			}

			// Whatever the like change, the counts, replies and favour fields are then copied from
			// the event onto the stored row.
			fourm.setNum(info.getNum());
			fourm.setBbsTopicReply(info.getBbsTopicReply());
			fourm.setFavourId(info.getFavourId());
			fourm.setActivityFavour(info.getActivityFavour());

			adapter.notifyDataSetChanged();
		}

	}

}
