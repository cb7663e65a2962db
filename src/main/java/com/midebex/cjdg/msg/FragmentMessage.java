/*
 * Loads the message categories from the server and lists them, with an unread total that other
 * screens can read. loadData sends the user's access token to the sort-list endpoint. On success
 * it replaces the list, sums each category's messageNum into Route.messageNum, posts the total as
 * an EventMessageNum on the default EventBus and redraws. On failure it only stops the refresh
 * spinner. It runs on pull-to-refresh, from lazyLoad once the fragment is prepared and visible,
 * and on every resume, so coming back from a category fetches the counts again.
 */
package com.midebex.cjdg.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.databinding.ItemLayoutMessageBinding;
import com.midebex.cjdg.databinding.LayoutFragmentMessageBinding;
import com.midebex.cjdg.info.MessageResponse;
import com.midebex.cjdg.info.MessageResponseBean;
import com.midebex.cjdg.info.MessageRouteBean;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message categories (work, learning, activity, system) with their unread counts, from the
 * message centre's sort list. A category opens ActivityMessageList with its sortType.
 */
public class FragmentMessage extends BaseFragment {

	/** The message routes (MessageUtil.loadRouteMessage) and the unread total shared by the message screens. */
	public static class Route {
		/**
		 * Static, so one value is shared by every screen; nothing in this file writes it.
		 */
		public static List<MessageRouteBean> route;
		/**
		 * Null until the first successful load, then the sum that loadData writes; being an
		 * Integer, it is null rather than 0 before that.
		 */
		public static Integer messageNum;

		public static List<MessageRouteBean> getRoute() {
			return route;
		}
	}

	LayoutFragmentMessageBinding binding;
	final List<MessageResponseBean> list = new ArrayList<>();

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_message, null, false);
		return binding.getRoot();
	}

	@Override
	protected void initView(View view) {
		binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.listView.setAdapter(new Adapter());
		binding.swipeRefresh.setOnRefreshListener(this::loadData);
	}

	@Override
	protected void lazyLoad() {
		// Both flags come from BaseFragment; loading only when prepared and visible keeps a hidden
		// fragment from fetching.
		if (isPrepared && isVisible) {
			loadData();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checks only isPrepared, so a resume fetches again even when the fragment is not the
		// visible one.
		if (isPrepared) {
			loadData();
		}
	}

	void loadData() {
		Map<String, String> map = new HashMap<>();
		// getUser() is used without a null check, so this call needs a logged-in user.
		map.put("accessToken", UserManager.getUser().getAccessToken());
		ApiUtil.getData(MyConst.Message + "/", MyConst.URI.message.GETSORTLIST, map, getActivity(), MessageResponse.class,
				new IResponseCall<MessageResponse>() {
					@Override
					public void onSuccess(MessageResponse result) {
						// The spinner is stopped first on both paths, so a pull-to-refresh ends
						// whether the call succeeds or fails.
						binding.swipeRefresh.setRefreshing(false);
						list.clear();
						int total = 0;
						if (result != null) {
							// Categories with 2, 0 and 5 unread give a total of 7. A null result
							// leaves the list empty and the total 0, which is still posted.
							list.addAll(result.getData());
							for (MessageResponseBean bean : list) {
								total += bean.getMessageNum();
							}
						}
						Route.messageNum = total;
						EventMessageNum event = new EventMessageNum();
						event.setMessageNum(total);
						// Posted after every success, including a total of 0, so listeners see the
						// count drop to zero too.
						EventBus.getDefault().post(event);
						binding.listView.getAdapter().notifyDataSetChanged();
					}

					@Override
					public void onFail() {
						binding.swipeRefresh.setRefreshing(false);
					}
				});
	}

	class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			ItemLayoutMessageBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					R.layout.item_layout_message, parent, false);
			// An anonymous subclass, because RecyclerView.ViewHolder is abstract; onBindViewHolder
			// finds the binding again from itemView.
			return new RecyclerView.ViewHolder(item.getRoot()) {
			};
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			ItemLayoutMessageBinding item = DataBindingUtil.getBinding(holder.itemView);
			MessageResponseBean bean = list.get(position);
			item.setData(bean);
			item.executePendingBindings();
			// The listener captures bean rather than position, so the click opens the category
			// bound at that time; each rebind replaces the listener.
			holder.itemView.setOnClickListener(v -> {
				Intent intent = new Intent(getActivity(), ActivityMessageList.class);
				intent.putExtra("sortType", bean.getSortType());
				startActivity(intent);
			});
		}

		@Override
		public int getItemCount() {
			return list.size();
		}
	}
}
