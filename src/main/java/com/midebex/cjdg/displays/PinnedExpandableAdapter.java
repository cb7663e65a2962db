/*
 * Backs a pinned-header expandable list in which each group is a display task (DisplaysTaskBean)
 * and each child is one of that task's feedback shops. Group rows and the pinned header show the
 * feedback/total count, the task name and its date range. In list type 1, child rows also carry a
 * grid of areas through AdapterDisplaysArea. Tapping a group's content area, or the pinned header,
 * goes through setListViewExpand. That method first fetches the shops with TaskShopAndAreaFromTid
 * if the task has none, and otherwise toggles the group with setExpandItem. Expansion is kept in
 * each task's expand flag, and getGroupView copies that flag onto the list once isfristLoad is
 * false.
 */
package com.midebex.cjdg.displays;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.DisplaysAreaBean;
import com.midebex.cjdg.info.DisplaysRequestEntity;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.info.DisplaysTaskBean;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.MyGridView;
import com.midebex.cjdg.view.PinnedHeaderExpandableListView;
import com.midebex.cjdg.view.ViewLoading;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as the list's data adapter, its pinned-header source and its header click handler, all
 * against the one PinnedHeaderExpandableListView passed to the constructor.
 */
public class PinnedExpandableAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter, PinnedHeaderExpandableListView.IHeadClickListener {

	/**
	 * Passed as the "classname" extra when the more-shop screen is opened.
	 */
	private String className;
	/**
	 * Optional; when set, it is started before a task's shops are fetched and stopped when the
	 * fetch calls back.
	 */
	private ViewLoading viewLoading;
	
	public void setClassName(String className) {
		this.className = className;
	}

	public void setViewLoading(ViewLoading viewLoading) {
		this.viewLoading = viewLoading;
	}

	private Context context;
	private List<DisplaysTaskBean> groupData;
	/**
	 * Only handed on to each AdapterDisplaysArea created for a child grid.
	 */
	private int Width;
	private LayoutInflater inflater;
	private PinnedHeaderExpandableListView listView;
	/**
	 * While true, getGroupView leaves the list's expand and collapse state alone instead of
	 * applying each task's expand flag.
	 */
	private boolean isfristLoad = true;
	/**
	 * Value 1 picks the child layout with the area grid, and 2 picks the shops-only layout. Any
	 * other value inflates the shops layout but binds nothing beyond the shop name.
	 */
	private int listType = 1;
	/**
	 * Raw map from group position to the click status the list view stores; a position that was
	 * never stored reads back as 0.
	 */
	private HashMap groupStatusMap = new HashMap();

	public PinnedExpandableAdapter(List<DisplaysTaskBean> groupData, Context context, PinnedHeaderExpandableListView listView, int Width) {
		this.groupData = groupData;
		this.Width = Width;
		this.context = context;
		this.listView = listView;
		inflater = LayoutInflater.from(context);
	}

	public void setIsfristLoad(boolean isfristLoad) {
		this.isfristLoad = isfristLoad;
	}

	public void setListType(int listType) {
		this.listType = listType;
	}

	public void setGroupData(List<DisplaysTaskBean> groupData) {
		this.groupData = groupData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Calls get on the task's shop list without a null check; getChildrenCount reports 0 for a
		// null list.
		return groupData.get(groupPosition).getFeedbackshops().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		View view;
        // The layout is chosen by listType only at inflation, so a recycled row keeps the layout
        // from the listType that was current when it was created.
        if (convertView != null) {
                view = convertView;
        } else {
                view = createChildrenView();
        }
		
		MyGridView listview = null;
		if(listType==1){
			listview = (MyGridView)view.findViewById(R.id.list_view);
		}
		DisplaysTaskBean task = groupData.get(groupPosition);
		TextView shop_name_tv = (TextView)view.findViewById(R.id.shop_name);
		RelativeLayout load_more_view = (RelativeLayout) view.findViewById(R.id.load_more_view);
		List<DisplaysShopBean> shops = task.getFeedbackshops();
		
		DisplaysShopBean shop = null;
		List<DisplaysAreaBean> listArea = null;
		// When the shop list or the shop is null, the name is not set and listArea stays null, so
		// a recycled row keeps the shop name it showed before.
		if(shops!=null){
			shop = shops.get(childPosition);
			if(shop!=null){
				listArea = shop.getFeedbackareas();
				shop_name_tv.setText(shop.getShopName());
			}
		}
		if(listType==1){
			if(listview!=null){
				// The first bind of a grid builds the adapter with the width and the activity; the
				// context must be a BaseActivity for that cast. A recycled grid keeps its adapter
				// and only swaps the areas, shop and task before notifying.
				if(listview.getAdapter()==null){
					AdapterDisplaysArea adapter = new AdapterDisplaysArea();
					adapter.setWidth(Width);
					adapter.setAct((BaseActivity)context);
					adapter.setAreaList(listArea);
					adapter.setShopBean(shop);
					adapter.setTaskName(task.getTaskName());
					adapter.setTaskid(task.getBasicTaskId());
					listview.setAdapter(adapter);
				}else{
					AdapterDisplaysArea adapter = (AdapterDisplaysArea)listview.getAdapter();
					adapter.setAreaList(listArea);
					adapter.setShopBean(shop);
					adapter.setTaskName(task.getTaskName());
					adapter.setTaskid(task.getBasicTaskId());
					adapter.notifyDataSetChanged();
				}
				setMoreDataViewListener(load_more_view,shops, childPosition, groupPosition,true,task);
				listview.setClickable(false);
				// Effectively final copy of shop so the lambda can capture it, since shop is
				// assigned more than once.
				DisplaysShopBean mshop = shop ;
				// Tapping an area opens the workbench with the grid position as "index" and finish
				// sent as a string. Shop extras are added only when the shop exists.
				listview.setOnItemClickListener((parent1, view1, position, id) -> {
							Intent intent = new Intent(context,
									ActivityDisplaysWorkbench.class);
							intent.putExtra("taskName", task.getTaskName());
							intent.putExtra("index", position);
							if(mshop!=null){
								intent.putExtra("shopname", mshop.getShopName());
								intent.putExtra("shopId", mshop.getShopId());
							}
							intent.putExtra("finish", task.getFinish()+"");
							intent.putExtra("taskId", task.getBasicTaskId());
							context.startActivity(intent);
						});
			}
		}
		else if(listType==2){
			// The type-2 layout has no grid, so only the more link and the name placement are set
			// up.
			setMoreDataViewListener(load_more_view,shops, childPosition, groupPosition,false,task);
			updateViewSize(view, shops, childPosition);
		}
		return view;
	}
	
	/**
	 * Places the shop name for type-2 rows. The last child of a task with exactly three shops gets
	 * new params aligned to the top, with margins of 25dp left and 10dp top. For example, size 3
	 * with child 2 takes that branch, while size 4 with child 3 falls through and centres the name
	 * vertically. Both paths make the more link wrap its content.
	 */
	private void updateViewSize(View view,List<DisplaysShopBean> shops,int childPosition){
		TextView shop_name_tv = (TextView)view.findViewById(R.id.shop_name);
		RelativeLayout load_more_view = (RelativeLayout) view.findViewById(R.id.load_more_view);
		
		if(shops.size()-1==childPosition&&shops.size()==3){
			RelativeLayout.LayoutParams shoplp = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);
			shop_name_tv.setLayoutParams(shoplp);
			shoplp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			shoplp.setMargins(ViewUtile.dp2px(25f, context), ViewUtile.dp2px(10f, context), 0, 0);
			RelativeLayout.LayoutParams morelp = (RelativeLayout.LayoutParams) load_more_view.getLayoutParams();
			morelp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		}else{
			RelativeLayout.LayoutParams shoplp = (RelativeLayout.LayoutParams) shop_name_tv.getLayoutParams();
			shoplp.addRule(RelativeLayout.CENTER_VERTICAL);
			shoplp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			
			ViewGroup.LayoutParams morelp = load_more_view.getLayoutParams();
			morelp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		}
	}
	
	/**
	 * Returns early without touching the link when the link view or the shop list is null.
	 */
	private void setMoreDataViewListener(RelativeLayout load_more_view, final List<DisplaysShopBean> shops, int childPosition, final int groupPosition, final boolean useArea, final DisplaysTaskBean task){
		if(load_more_view==null){
			return;
		}
		if(shops==null){
			return;
		}
		// The link shows only on the last child of a task with three or more shops. For example,
		// with 3 shops it is visible on child 2; with 2 shops it is hidden on every row.
		if((childPosition)==shops.size()-1&&shops.size()>=3){
			load_more_view.setVisibility(View.VISIBLE);
		}else{
			load_more_view.setVisibility(View.GONE);
		}
		load_more_view.setOnClickListener(v -> {
				Intent intent = new Intent(context, ActivityDisplaysMoreShop.class);
				intent.putExtra("classname", className);
				// Reads groupData when the tap happens, not the captured task, so after
				// setGroupData it sends whatever bean is then at groupPosition.
				intent.putExtra("DisplaysTaskBean", groupData.get(groupPosition));
				// The "usearea" extra is "1" when called from the grid (type 1) path and "0" from
				// the type-2 path.
				if(useArea){
					intent.putExtra("usearea", "1");
				}else{
					intent.putExtra("usearea", "0");
				}
				context.startActivity(intent);
			});
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Guards an empty list, a negative position such as the -1 that header lookups can pass,
		// and a task whose shops are not loaded yet. A null groupData is not guarded here, unlike
		// getGroupCount.
		if(groupData.size()==0){
			return 0;
		}
		if(groupPosition<0){
			return 0;
		}
		if(groupData.get(groupPosition).getFeedbackshops()==null){
			return 0;
		}
		return	groupData.get(groupPosition).getFeedbackshops().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return	groupData.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		if(groupData==null){
			return 0;
		}
		return	groupData.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view;
        if (convertView != null) {
                view = convertView;
        } else {
                view = createGroupView();
        }
		DisplaysTaskBean task = groupData.get(groupPosition);
		String finish = task.getFeedbackTotal();
		String feedback = task.getFeedbackNumber();
		// 设置未完成店铺数量
		TextView mTextView1 = (TextView) view.findViewById(R.id.displays_task_num);
		// Shows feedbackNumber over feedbackTotal, for example "3/10"; the local named finish
		// holds the total.
		mTextView1.setText(feedback+"/"+finish);
		TextView displays_time = (TextView)view.findViewById(R.id.displays_time);
		TextView displays_name = (TextView)view.findViewById(R.id.displays_name);
		TextView type_text = (TextView)view.findViewById(R.id.type_name);
		type_text.setText(TextUtil.getContent(context, R.string.feedback)+"/"+TextUtil.getContent(context, R.string.all));
		displays_time.setText(task.getStartDate()+"-"+task.getEndDate());
		displays_name.setText(task.getTaskName());
		// 设置展开关闭
		TextView expand_flag = (TextView) view.findViewById(R.id.expand_flag);
		RelativeLayout content_layout = (RelativeLayout) view.findViewById(R.id.content_btn);
		
		boolean isExpand = task.isExpand();
		// After the first load, every bind of a group row expands or collapses it to match
		// task.isExpand. Flag changes followed by notifyDataSetChanged take effect this way.
		if (!isfristLoad) {
			if (isExpand) {
				listView.expandGroup(groupPosition);
			} else {
				listView.collapseGroup(groupPosition);
			}
		}
		// The expand_flag view opens the screen of feedback and unfeedback shops; it does not
		// toggle the group.
		expand_flag.setOnClickListener(v -> {
				Intent intent = new Intent(context,ActivityFeedbackAndUnFeedbackShop.class);
				intent.putExtra("taskId", task.getBasicTaskId());
				context.startActivity(intent);
			});
		content_layout.setOnClickListener(v -> setListViewExpand(groupPosition));
		return view;
	}
	 /**
     *  设置未完成店铺数量显示布局
     *  @param view
     *  @param str
     */
    private void setLatestNum(TextView view, String str) {
    	String text = TextUtil.getGlobalText(R.string.you_have)+
				str +
				TextUtil.getGlobalText(R.string.tv_text_have_more_task_unfeedBack);
    	SpannableStringBuilder builder = new SpannableStringBuilder(text);
		//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#909090"));
		builder.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff5651"));
		builder.setSpan(foregroundColorSpan1, 2, (TextUtil.getGlobalText(R.string.you_have)+str).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#909090"));
		builder.setSpan(foregroundColorSpan2, (TextUtil.getGlobalText(R.string.you_have)+str).length()-1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

	/**
	 * Chosen by listType, so the layout must match what getChildView looks up for that type.
	 */
	private View createChildrenView() {
		if(listType==1){
			return inflater.inflate(R.layout.item_displays_child, null);
		}else{
			return inflater.inflate(R.layout.item_displays_child_shops, null);
		}
	}
	private View createGroupView() {
		if(listType==1){
			return inflater.inflate(R.layout.item_displays_group, null);
		}else{
			return inflater.inflate(R.layout.item_displays_group, null);
		}
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}


	@Override
	public int getHeaderState(int groupPosition, int childPosition) {
		// A group with no children gives -1 here, so its own row (childPosition -1) also returns
		// 2. Otherwise 2 marks the last child, 0 marks a collapsed group's row, and 1 covers
		// everything else. For example, with 3 children, childPosition 2 gives 2.
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			return 2;
		} else if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void configureHeader(View headerView, int groupPosition, int childPosition, int alpha) {
		// Fills the pinned header with the same count, name, dates and type label as getGroupView,
		// then wires its two buttons.
		final DisplaysTaskBean taskBean = groupData.get(groupPosition);
		String finish = taskBean.getFeedbackTotal();
		String feedback = taskBean.getFeedbackNumber();
		// 设置未完成店铺数量
		TextView mTextView1 = (TextView) headerView.findViewById(R.id.displays_task_num);
		mTextView1.setText(feedback+"/"+finish);
		// 设置任务时间范围
		TextView mTextView2 = (TextView) headerView.findViewById(R.id.displays_time);
		//任务名称
		TextView mTextView3 = (TextView) headerView.findViewById(R.id.displays_name);
		//查看所有未反馈店铺按钮
		RelativeLayout mViewLayout = (RelativeLayout) headerView.findViewById(R.id.right_btn);
		//拓展按钮
		RelativeLayout content_layout = (RelativeLayout) headerView.findViewById(R.id.content_btn);
		mTextView3.setText(taskBean.getTaskName());
		mTextView2.setText(taskBean.getStartDate()+"-"+taskBean.getEndDate());
		TextView type_text = (TextView)headerView.findViewById(R.id.type_name);
		type_text.setText(TextUtil.getContent(context, R.string.feedback)+"/"+TextUtil.getContent(context, R.string.all));
		// The right button opens the feedback and unfeedback shop screen for this task, like
		// expand_flag on a group row.
		mViewLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context,ActivityFeedbackAndUnFeedbackShop.class);
				intent.putExtra("taskId", taskBean.getBasicTaskId());
				context.startActivity(intent);
			}
		});
		content_layout.setOnClickListener(v -> setListViewExpand(groupPosition));
		
	}

	@Override
	public void setGroupClickStatus(int groupPosition, int status) {
		// Stores the status as a boxed Integer keyed by a boxed position; getGroupClickStatus
		// reads it back through toString and parseInt.
		groupStatusMap.put(groupPosition, status);
	}

	@Override
	public int getGroupClickStatus(int groupPosition) {
		if (groupStatusMap.get(groupPosition) != null) {
			return Integer.parseInt(groupStatusMap.get(groupPosition).toString());
		} else {
			return 0;
		}
	}

	@Override
	public void onHeadClick(int groupPosition,View headerView) {
		// A tap on the pinned header follows the same expand path as a tap on the group's content
		// area.
		setListViewExpand(groupPosition);
	}
	/**
	 * 控制任务列表的展开 与 关闭
	 * @param groupPosition
	 */
	private void setListViewExpand(final int groupPosition){
		// Toggles at once when the task already has shops. Otherwise it fetches them first and
		// marks the group expanded once they arrive.
		DisplaysTaskBean task = groupData.get(groupPosition);
		List<DisplaysShopBean> shops = task.getFeedbackshops();
		if(shops==null||shops.size()==0){
			if(viewLoading!=null){
				viewLoading.load(true);
			}
			TaskShopAndAreaFromTid load =  new  TaskShopAndAreaFromTid();
			DisplaysRequestEntity entity = new DisplaysRequestEntity();
			entity.setTaskid(task.getBasicTaskId());
			entity.setP(1);
			// The request carries the task id with P set to 1 and R set to 4.
			entity.setR(4);
			load.setEntity(entity);
			load.execute();
			// Stops the loader, then ignores a null result. An empty list only adds a toast and is
			// still stored, so the next tap on that task fetches again. Every other task's flag is
			// cleared before this one is marked expanded.
			load.setiListCallback((funcId, ok, object) -> {
					if(viewLoading!=null){
						viewLoading.stop();
					}
					if(object==null){
						return;
					}
					List<DisplaysShopBean> list = (List<DisplaysShopBean>) object;
					if(list.size()==0){
						ToastUtil.toast(context, TextUtil.getContent(context, R.string.no_about_data));
					}
					initExpand();
					task.setFeedbackshops(list);
					task.setExpand(true);
					notifyDataSetChanged();
				});
		}else if(shops.size()>0){
			setExpandItem(groupPosition);
		}
	}
	/**
	 * Clears every task's expand flag; both expand paths call it before marking one task.
	 */
	private void initExpand(){
		for(int i = 0 ; i < groupData.size(); i++){
			groupData.get(i).setExpand(false);
		}
	}
	/**
	 * 打开或者关闭 listview
	 * 
	 * @param position
	 */
	private void setExpandItem(int position) {
		// Reads the old flag before initExpand clears it, because the toggle depends on it. Only
		// the tapped group is expanded or collapsed directly. Other groups lose their flags, and
		// the next bind collapses them once isfristLoad is false.
		boolean isExpand = groupData.get(position).isExpand();
		initExpand();
		for (int i = 0; i < groupData.size(); i++) {
			DisplaysTaskBean task = groupData.get(i);
			if (position == i) {
				if (isExpand) {
					task.setExpand(false);
					listView.collapseGroup(position);
				} else {
					task.setExpand(true);
					listView.expandGroup(position);
				}
			}
		}
		notifyDataSetChanged();
	}
}
