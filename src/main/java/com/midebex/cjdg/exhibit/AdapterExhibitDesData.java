/*
 * Turns a list of display tasks (ExhibitMainPageBean) into an expandable list with a pinned
 * header: each task is a group and its shops are the children. A task's shops are fetched only
 * when the user first expands it. Expanding a group with no cached shops calls loadShop, which
 * requests a page of ten shops, stores them on the bean, expands the group and refreshes. The last
 * child row can show a load-more footer that fetches the next page through loadMore. The bean's
 * isExpand flag, not the list view's own state, decides whether a click collapses or expands, and
 * the same toggle is repeated for the group label, the pinned header label and header taps. The
 * status field picks which row elements are visible and is sent as taskStatus.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExhibitMainPageBean;
import com.midebex.cjdg.info.ExhibitShopListBean;
import com.midebex.cjdg.info.ExhibitShopListResponse;
import com.midebex.cjdg.info.ExhibitShopListResponseBean;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.view.PinnedHeaderExpandableListView;
import com.midebex.cjdg.view.ViewLoading;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both the expandable-list contract and the pinned-header callbacks, so one instance
 * supplies the rows and also keeps the floating header in step with whichever group sits at the
 * top.
 */
public class AdapterExhibitDesData extends BaseExpandableListAdapter implements
		PinnedHeaderExpandableListView.HeaderAdapter, PinnedHeaderExpandableListView.IHeadClickListener {

	private LayoutInflater inflater;
	private PinnedHeaderExpandableListView listView;
	private Context mContext;
	/**
	 * Maps a group position (boxed Integer) to the click status the pinned-header list reports
	 * through setGroupClickStatus; getGroupClickStatus reads it back.
	 */
	private HashMap groupStatusMap = new HashMap();
	private List<ExhibitMainPageBean> listData;
	/**
	 * Becomes true once the first group view has been handed to the list view as its pinned
	 * header, so setHeaderView runs only once per adapter.
	 */
	private boolean isAddHead;
	/**
	 * Defaults to 1. Group, header and child binding compare it against 1, 2 and 3, and loadShop
	 * sends it as taskStatus; changing it only affects rows bound afterwards.
	 */
	private int status = 1;
	/**
	 * Optional; showLoading and hideLoading do nothing while it is null.
	 */
	private ViewLoading viewLoading;

	public AdapterExhibitDesData(PinnedHeaderExpandableListView listView2,
			Context context) {
		listView = listView2;
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	public void setViewLoading(ViewLoading viewLoading) {
		this.viewLoading = viewLoading;
	}

	/**
	 * Keeps the caller's list reference; loadShop and loadMore then change its beans in place
	 * (shop list, page, expand flag).
	 */
	public void setListData(List<ExhibitMainPageBean> listData) {
		this.listData = listData;
	}

	public List<ExhibitMainPageBean> getListData() {
		return listData;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public int getGroupCount() {
		// A null list yields zero groups, so the adapter can be attached before data arrives.
		if (listData != null)
			return listData.size();
		else
			return 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Groups whose shops have not been fetched yet report zero children; they get child rows
		// only after loadShop stores a shop list.
		if (listData.size() > 0) {
			List<ExhibitShopListBean> shopList = listData.get(groupPosition)
					.getShopList();
			if (shopList == null) {
				return 0;
			} else {
				return shopList.size();
			}
		} else {
			return 0;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listData.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listData.get(groupPosition).getShopList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		// Holder recycling: a freshly inflated row caches its views in a GroupViewHolder tag, and
		// a recycled row reuses that holder.
		if (convertView == null) {
			convertView = createGroupView();
			holder = new GroupViewHolder();
			holder.expand_flag = (TextView) convertView
					.findViewById(R.id.expand_flag);
			holder.task_name = (TextView) convertView
					.findViewById(R.id.task_name);
			holder.shop_num = (TextView) convertView
					.findViewById(R.id.shop_num);
			holder.shop_num_lay = (RelativeLayout) convertView
					.findViewById(R.id.shop_num_lay);

			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		final ExhibitMainPageBean bean = listData.get(groupPosition);
		// Final copy so the anonymous click listener below can reach the holder.
		final GroupViewHolder holder1 = holder;
		// Label text and colour follow the bean's isExpand flag, so a recycled row shows the state
		// stored on the bean.
		if (bean.isExpand()) {
			holder.expand_flag.setText("收起");
			holder.expand_flag.setTextColor(mContext.getResources().getColor(R.color.title_name_red));
		} else {
			holder.expand_flag.setText("展开");
			holder.expand_flag.setTextColor(mContext.getResources().getColor(R.color.blue_text_color));
		}
		// Collapsing is immediate. Expanding is immediate only when shops are already cached;
		// otherwise loadShop fetches the first page and expands on success. The bean flag is
		// updated together with the list view so the next click takes the opposite branch.
		holder.expand_flag.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bean.isExpand()) {
					listView.collapseGroup(groupPosition);
					holder1.expand_flag.setTextColor(mContext.getResources().getColor(R.color.blue_text_color));
					holder1.expand_flag.setText("展开");
					bean.setExpand(false);
				} else {
					if (bean.getShopList() != null && bean.getShopList().size() != 0) {
						listView.expandGroup(groupPosition);
						holder1.expand_flag.setText("收起");
						holder1.expand_flag.setTextColor(mContext.getResources()
								.getColor(R.color.title_name_red));
						bean.setExpand(true);
					} else {
						loadShop(holder1, groupPosition);
					}
				}
			}
		});

		holder.shop_num.setText(bean.getNoFeedbackShopNum()
				+ "家店铺未上传");

		holder.task_name.setText(bean.getTaskName());
		Drawable drawableRight = mContext.getResources().getDrawable(
				R.drawable.right_icon);
		// setCompoundDrawables draws nothing without bounds, so a fixed box is set here instead of
		// the drawable's intrinsic size.
		drawableRight.setBounds(0, 0, 13, 23);
		holder.shop_num
				.setCompoundDrawables(null, null, drawableRight, null);

		 // The first group row ever bound becomes the pinned header view; configureHeader later
		 // rebinds it to other groups.
		 if (!isAddHead) {
			 listView.setHeaderView(convertView);
		
			 isAddHead = true;
		 }

		// Any status other than 1, 2 or 3 leaves the layout's visibility as the recycled view had
		// it.
		if (1 == status) {
			holder.shop_num_lay.setVisibility(View.VISIBLE);
		} else if (2 == status) {
			holder.shop_num_lay.setVisibility(View.GONE);
		} else if (3 == status) {
			holder.shop_num_lay.setVisibility(View.GONE);
		}

		holder.shop_num_lay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						ActivityDisplayShopList.class);
				// Opens the shop list screen for this task, keyed by its display task id.
				intent.putExtra("taskId", bean.getDisplayTaskId());
				intent.putExtra("searchFlag ", 3);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	private void showLoading() {
		if (viewLoading != null) {
			viewLoading.load(true);
		}
	}

	private void hideLoading() {
		if (viewLoading != null) {
			viewLoading.stop();
		}
	}

	class ChildViewHolder {
		TextView shop_name, exhibit_state, score,load_more_text;
		View line, load_more_view;
		LinearLayout load_more_btm;
		RelativeLayout load_more_lay;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean b,
			View convertView, ViewGroup viewGroup) {
		ChildViewHolder holder;
		// Same holder recycling as the group rows, caching every child view including the
		// load-more footer parts.
		if (convertView == null) {
			convertView = createChildrenView();
			holder = new ChildViewHolder();
			holder.exhibit_state = (TextView) convertView
					.findViewById(R.id.exhibit_state);
			holder.load_more_btm = (LinearLayout) convertView
					.findViewById(R.id.load_more_btm);
			holder.load_more_lay = (RelativeLayout) convertView
					.findViewById(R.id.load_more_lay);
			holder.load_more_text = (TextView) convertView
					.findViewById(R.id.load_more_text);
			holder.shop_name = (TextView) convertView
					.findViewById(R.id.shop_name);
			holder.line = convertView.findViewById(R.id.line);
			holder.load_more_view = convertView
					.findViewById(R.id.load_more_view);
			holder.score = (TextView) convertView.findViewById(R.id.score);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		ExhibitMainPageBean bean = listData.get(groupPosition);
		List<ExhibitShopListBean> shopList = listData.get(groupPosition)
				.getShopList();
		ExhibitShopListBean childBean = shopList.get(childPosition);

		holder.shop_name.setText(childBean.getShopName());

		// The divider line shows only under a group's last loaded child.
		if (childPosition == shopList.size() - 1) {
			holder.line.setVisibility(View.VISIBLE);
		} else {
			holder.line.setVisibility(View.GONE);
		}

		if (status == 1) {
			holder.score.setVisibility(View.GONE);
			holder.exhibit_state.setVisibility(View.VISIBLE);

			// Only a shop status of "2" is marked, both with the state label and with a suffix on
			// the shop name; any other value hides the label.
			if ("2".equals(childBean.getShopStatuse())) {
				holder.exhibit_state.setText("已调整");
				holder.exhibit_state.setVisibility(View.VISIBLE);
				holder.shop_name.setText(childBean.getShopName()+"---已调整");
			} else {
				holder.exhibit_state.setVisibility(View.GONE);
			}
		} else if (status == 3) {
			holder.exhibit_state.setVisibility(View.GONE);
			holder.score.setVisibility(View.VISIBLE);

			// The rate is scaled to a percentage and truncated by the int cast: 0.876 gives 87 and
			// the text 87%.
			int num = (int) (childBean.getScoreRate() * 100.0F);
			holder.score.setText(String.valueOf(num) + "%");
		} else {
			holder.score.setVisibility(View.GONE);
			holder.exhibit_state.setVisibility(View.GONE);
		}

		// ------show more--------//
		final ChildViewHolder finalHolder = holder;
		// The footer appears only on the last loaded child, and only while the server-reported
		// total exceeds the loaded count. Example: with 25 in total and 10 loaded, the remainder
		// is 15 and the text is 查看全部15家店铺. The blue span then runs from character 4 to 6, covering
		// just the number after the four-character prefix.
		int allShopNum = bean.getAllShopNum();
		if (childPosition == shopList.size() - 1
				&& allShopNum - shopList.size() > 0) {
			holder.load_more_lay.setVisibility(View.VISIBLE);

			int restShopNum = allShopNum - shopList.size();
			String str = "查看全部" + restShopNum + "家店铺";
			String numStr = restShopNum + "";
			SpannableString spanStr = new SpannableString(str);
			spanStr.setSpan(
					new ForegroundColorSpan(mContext.getResources().getColor(
							R.color.blue_text_color)), 4, 4 + numStr.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			finalHolder.load_more_text
			.setMovementMethod(new LinkMovementMethod());
			finalHolder.load_more_text.setText(spanStr);
		} else {
			holder.load_more_lay.setVisibility(View.GONE);
		}
		
		// Every child row gets this listener, but the button can only be reached while
		// load_more_lay is visible.
		holder.load_more_btm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore(finalHolder, groupPosition);
			}
		});
		return convertView;
	}

	/**
	 * Requests ten shops at the bean's current page without advancing the page counter. On success
	 * it stores or appends the list, expands the group and switches the label. A null data payload
	 * only hides the loading view, so the group stays collapsed.
	 */
	private void loadShop(final GroupViewHolder holder,
			final int groupPosition) {
		showLoading();

		final ExhibitMainPageBean bean = listData.get(groupPosition);
		Map params = new HashMap();
		params.put("page", bean.getPage() + "");
		params.put("rows", "10");
		params.put("displayTaskId", bean.getDisplayTaskId());
		params.put("taskStatus", status + "");
		ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/shop/list",
				params, mContext, ExhibitShopListResponse.class,
				new IResponseCall<ExhibitShopListResponse>() {

					@Override
					public void onSuccess(ExhibitShopListResponse response) {
						ExhibitShopListResponseBean responseBean = response.getData();
						hideLoading();
						if (responseBean != null) {
							List<ExhibitShopListBean> list = responseBean.getList();
							if (bean.getShopList() == null) {
								bean.setShopList(list);
							} else {
								bean.getShopList().addAll(list);
							}

							listView.expandGroup(groupPosition);
							holder.expand_flag.setText("收起");
							holder.expand_flag.setTextColor(mContext.getResources().getColor(R.color.title_name_red));
							bean.setExpand(true);
							// Rebinds all rows so the new children and the label state are drawn.
							notifyDataSetChanged();
						}
					}

					@Override
					public void onFail() {
						hideLoading();
					}
				});

	}

	/**
	 * Sends the same request as the holder-based overload; used where only the label TextView is
	 * at hand, as in the pinned header and header taps.
	 */
	private void loadShop(final TextView expand_flag, final int groupPosition) {
		showLoading();

		final ExhibitMainPageBean bean = listData.get(groupPosition);
		Map params = new HashMap();
		params.put("page", bean.getPage() + "");
		params.put("rows", "10");
		params.put("displayTaskId", bean.getDisplayTaskId());
		params.put("taskStatus", status + "");
		ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/shop/list",
				params, mContext, ExhibitShopListResponse.class,
				new IResponseCall<ExhibitShopListResponse>() {

					@Override
					public void onSuccess(ExhibitShopListResponse response) {
						ExhibitShopListResponseBean responseBean = response.getData();
						hideLoading();
						if (responseBean != null) {
							List<ExhibitShopListBean> list = responseBean.getList();
							if (bean.getShopList() == null) {
								bean.setShopList(list);
							} else {
								bean.getShopList().addAll(list);
							}

							listView.expandGroup(groupPosition);
							expand_flag.setText("收起");
							expand_flag.setTextColor(mContext.getResources().getColor(R.color.title_name_red));
							bean.setExpand(true);
							notifyDataSetChanged();
						}
					}
					
					@Override
					public void onFail() {
						hideLoading();
					}
				});
	}

	/**
	 * Requests the page after the bean's current one; the progress view replaces the footer while
	 * the request runs.
	 */
	private void loadMore(final ChildViewHolder holder, final int groupPosition) {
		final ExhibitMainPageBean bean = listData.get(groupPosition);

		Map params = new HashMap();
		params.put("page", (bean.getPage() + 1) + "");
		params.put("rows", "10");
		params.put("displayTaskId", bean.getDisplayTaskId());
		holder.load_more_view.setVisibility(View.VISIBLE);
		holder.load_more_lay.setVisibility(View.GONE);
		ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/shop/list",
				params, mContext, ExhibitShopListResponse.class,
				new IResponseCall<ExhibitShopListResponse>() {
					@Override
					public void onSuccess(ExhibitShopListResponse response) {
						ExhibitShopListResponseBean responseBean = response.getData();
						if (responseBean != null) {
							List<ExhibitShopListBean> list = responseBean.getList();
							// The page counter advances only after a non-null response, so a
							// failed or empty reply retries the same page on the next tap.
							int page = bean.getPage();
							page++;
							bean.setPage(page);
							// Appends in place. A shop list exists here because child rows, and so
							// this footer, only appear after loadShop has stored one.
							bean.getShopList().addAll(list);
							holder.load_more_view.setVisibility(View.GONE);
							notifyDataSetChanged();
						} else {
							// On an empty payload or a failure the footer comes back so the user
							// can try again.
							holder.load_more_view.setVisibility(View.GONE);
							holder.load_more_lay.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFail() {
						holder.load_more_view.setVisibility(View.GONE);
						holder.load_more_lay.setVisibility(View.VISIBLE);
					}
				});
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Inflated without a parent, so the layout params of the XML root are not applied.
	 */
	private View createChildrenView() {
		return inflater.inflate(R.layout.item_child_exhibit_des_data, null);
	}

	private View createGroupView() {
		return inflater.inflate(R.layout.item_exhibit_des_data, null);
	}

	class GroupViewHolder {
		TextView expand_flag, task_name, shop_num, right_icon;
		RelativeLayout shop_num_lay;
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// Example: with 3 children, child 2 gives 2, and a collapsed group's own row
		// (childPosition -1) gives 0. A group with no loaded children has childCount - 1 equal to
		// -1, so its own row matches the first branch and gives 2.
		int childCount = getChildrenCount(groupPosition);
		// 2: pushed up, 0: gone, 1: visible
		if (childPosition == childCount - 1) {
			return 2;
		} else if (childPosition == -1
				&& !listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void configureHeader(View header, final int groupPosition,
			int childPosition, int alpha) {
		// Rebinds the single shared header view to whichever group is pinned, looking its views up
		// by id on every call.
		final TextView expand_flag = (TextView) header
				.findViewById(R.id.expand_flag);
		TextView task_name = (TextView) header.findViewById(R.id.task_name);
		TextView shop_num = (TextView) header.findViewById(R.id.shop_num);
		TextView right_icon = (TextView) header.findViewById(R.id.right_icon);
		View shop_num_lay = header.findViewById(R.id.shop_num_lay);
		final ExhibitMainPageBean bean = listData.get(groupPosition);

		// The listener is replaced on each rebind so clicks act on the group now pinned. The
		// label's text and colour are not reset here and change only through clicks.
		expand_flag.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bean.isExpand()) {
					listView.collapseGroup(groupPosition);
					expand_flag.setTextColor(mContext.getResources().getColor(R.color.blue_text_color));
					expand_flag.setText("展开");
					bean.setExpand(false);
				} else {
					if (bean.getShopList() != null && bean.getShopList().size() != 0) {
						listView.expandGroup(groupPosition);
						expand_flag.setText("收起");
						expand_flag.setTextColor(mContext.getResources().getColor(R.color.title_name_red));
						bean.setExpand(true);
					} else {
						loadShop(expand_flag, groupPosition);
					}
				}
			}
		});

		shop_num.setText(bean.getNoFeedbackShopNum()
				+ "家店铺未上传");

		task_name.setText(bean.getTaskName());
		Drawable drawableRight = mContext.getResources().getDrawable(
				R.drawable.right_icon);
		drawableRight.setBounds(0, 0, 13, 23);
		shop_num
				.setCompoundDrawables(null, null, drawableRight, null);

		// Applies the group row's visibility rule for the same status values.
		if (1 == status) {
			shop_num_lay.setVisibility(View.VISIBLE);
		} else if (2 == status) {
			shop_num_lay.setVisibility(View.GONE);
		} else if (3 == status) {
			shop_num_lay.setVisibility(View.GONE);
		}
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		// Autoboxing keys the map by Integer, so each group position keeps only its latest status.
		groupStatusMap.put(groupPosition, status);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		// Unset positions read as 0; stored values are parsed back from their string form.
		if (groupStatusMap.get(groupPosition) != null) {
			return Integer.parseInt(groupStatusMap.get(groupPosition)
					.toString());
		} else {
			return 0;
		}
	}

	@Override
	public void onHeadClick(final int groupPosition, final View header) {
		final TextView expand_flag = (TextView) header
				.findViewById(R.id.expand_flag);
		final ExhibitMainPageBean bean = listData.get(groupPosition);
		if (bean.isExpand()) {
			listView.collapseGroup(groupPosition);
			expand_flag.setTextColor(mContext.getResources().getColor(R.color.blue_text_color));
			expand_flag.setText("展开");
			bean.setExpand(false);
		} else {
			if (bean.getShopList() != null && bean.getShopList().size() != 0) {
				listView.expandGroup(groupPosition);
				expand_flag.setText("收起");
				expand_flag.setTextColor(mContext.getResources().getColor(R.color.title_name_red));
				bean.setExpand(true);
			} else {
				loadShop(expand_flag, groupPosition);
			}
		}
	}
}
