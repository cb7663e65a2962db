/*
 * Shows the downloaded videos stored in the local database, split into an unwatched list and a
 * watched list, each in its own ListView hosted as a page of a ViewPager. initData loads every
 * entry once, getDbData splits them by read flag, and two MyAdapter instances render the shared
 * lists unlookList and lookedList. The Edit menu item turns on isdelete, which shows a select
 * button on each row. Taps on those buttons go through onClick, which toggles the row's entity in
 * selectVideoEntity, and the delete button removes the selected entities through deleteVideo.
 * Tapping an unwatched row moves it to the watched list, saves the read state and opens the
 * player; a posted VideoEntity event reloads both lists from the database.
 */
package com.midebex.cjdg.myinfo;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.dbutil.VideoEntity;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的下载页面
 * 
 * todo:把刷新下载未读、已读Item方法独立出来
 */
public class ActivityMyVideoLoad extends BaseActivity implements android.widget.AdapterView.OnItemClickListener,ViewPager.OnPageChangeListener {
	/**
	 * Bottom delete button, hidden until edit mode; its label carries the number of selected
	 * videos.
	 */
	@ViewInject(id = R.id.delete_vedio)
	Button delete_vedio;
	@ViewInject(id = R.id.unread_line)
	View unread_line;
	@ViewInject(id = R.id.read_line)
	View read_line;
	@ViewInject(id = R.id.read_btn)
	TextView read_btn;
	@ViewInject(id = R.id.unread_btn)
	TextView unread_btn;
	@ViewInject(id = R.id.no_content_view)
	LinearLayout no_content_view;
	@ViewInject(id = R.id.find_line)
	View find_line;
	@ViewInject(id = R.id.select_line)
	View select_line;
	@ViewInject(id = R.id.video_pager)
	ViewPager viewPager;
	@ViewInject(id = R.id.btn_layout)
	RelativeLayout btn_layout;
	
	/**
	 * Its length sets the ViewPager page count; initView replaces it with the R.array.title
	 * resource.
	 */
	private String[] title = { TextUtil.getGlobalText(R.string.title_text_unwatched), TextUtil.getGlobalText(R.string.title_text_watched) };
	/**
	 * sumlist holds every database row, and the other two hold the unwatched and watched subsets;
	 * all three are only filled when initData finds rows, otherwise the two subsets stay null.
	 */
	private List<VideoEntity> sumlist,unlookList,lookedList;
	private List<ListView> viewList;
	/**
	 * Built in code rather than taken from the layout; viewList puts the unwatched list at page 0
	 * and the watched list at page 1.
	 */
	private ListView looedListView, unlookListview;
	private MyAdapter lookadapter,unlookAdapter;
	private Menu menu;
	/**
	 * isdelete is edit mode, which decides whether rows show the select button; isread is true
	 * while the watched page is selected, and it picks the list that onClick and onItemClick index
	 * into.
	 */
	private boolean isdelete,isread;
	/**
	 * Entities marked for deletion. Switching pages does not clear it, so it can hold entities
	 * from both tabs, which is why deleteVideo checks both lists.
	 */
	private List<VideoEntity> selectVideoEntity = new ArrayList<VideoEntity>();
	
	
	
	
	
	@Override
	public void setContent() {
		setContentView(R.layout.activity_my_download);
	}

	/**
	 * Supplies the delegate from SkinAppCompatDelegateImpl in place of the default AppCompat
	 * delegate.
	 */
	@Override
	@NonNull
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);
	}


	@Override
	public void initView() {
		setTitle(R.string.my_download);
		// Overwrites the initial titles, and this array's length becomes the pager's page count.
		title = getResources().getStringArray(R.array.title);
		
		read_btn.setOnClickListener(this);
		unread_btn.setOnClickListener(this);
		// All of these go to this activity, and onClick tells them apart by view reference or view
		// id.
		viewPager.setOnPageChangeListener(this);
		delete_vedio.setOnClickListener(this);
		
		initData();
	}
	
	/**
	 * 数据初始化
	 */
	private void initData() {
		//初始化数据库
		DbUtil.initDBEvent(this, "APP_DB_1");
		//注册EBEventBus
		EventBus.getDefault().register(this);
		//获取存储数据库中所有用户的视频信息
		sumlist = DbUtil.findALLVideoEntity();
		// The adapters and ListViews exist only in this branch. Menu items are only added while
		// sumlist is non-empty, so the menu handlers that use the adapters run only after this
		// branch has run.
		if (sumlist.size() > 0) {
			btn_layout.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			unlookListview = new ListView(ActivityMyVideoLoad.this);
			looedListView = new ListView(ActivityMyVideoLoad.this);
			unlookList = new ArrayList<VideoEntity>();
			lookedList = new ArrayList<VideoEntity>();
			
			//获取在数据库中存储的未读/已读的视频列表
			getDbData();
			
			// The order of viewList must match the indices passed to setCurrentItem in onClick: 0
			// is unwatched and 1 is watched.
			viewList = new ArrayList<ListView>();
			viewList.add(unlookListview);
			viewList.add(looedListView);
			//更新未读视频列表
			unlookAdapter = new MyAdapter(unlookList);
			unlookListview.setAdapter(unlookAdapter);
			//更新已读视频列表
			lookadapter = new MyAdapter(lookedList);
			looedListView.setAdapter(lookadapter);
			viewPager.setAdapter(new VideoPagerAdapter());
			unlookListview.setOnItemClickListener(this);//AdapterView.OnItemClickListener()
			looedListView.setOnItemClickListener(this);//AdapterView.OnItemClickListener()
			looedListView.setDivider(null);
			unlookListview.setDivider(null);
		} else {
			select_line.setVisibility(View.INVISIBLE);
			find_line.setVisibility(View.INVISIBLE);
			no_content_view.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.GONE);
		}
		//如果获取未读视频列表长度为0，显示提示文本
		if(unlookList != null && unlookList.size() == 0){
			no_content_view.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 创建菜单：‘编辑’或‘取消’
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 2 is Cancel (shown in edit mode) and id 1 is Edit; invalidateOptionsMenu in
		// onOptionsItemSelected rebuilds the menu after isdelete flips. The menu is kept so
		// deleteVideo can clear it once nothing is left.
		if (sumlist.size() > 0) {
			if (isdelete) {
				menu.add(0, 2, 1, getContent(R.string.cancel)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
			} else {
				menu.add(0, 1, 1, getContent(R.string.edit)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
			}
			this.menu = menu;
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//标题id为1表示‘编辑’，标题id为2表示‘取消’
		if (item.getItemId() == 1) {
			delete_vedio.setVisibility(View.VISIBLE);
			isdelete = true;
			
			unlookAdapter.notifyDataSetChanged();
			lookadapter.notifyDataSetChanged();
			invalidateOptionsMenu();
		} else if (item.getItemId() == 2) {
			// Cancel resets the label to zero and clears each entity's isSelect flag before
			// emptying the list, so every row redraws as unselected.
			delete_vedio.setText(getContent(R.string.delete) + "（0）");
			delete_vedio.setVisibility(View.GONE);
			for (VideoEntity selected : selectVideoEntity) {
				selected.setIsSelect(false);
			}
			selectVideoEntity.clear();
			
			isdelete = false;
			unlookAdapter.notifyDataSetChanged();
			lookadapter.notifyDataSetChanged();
			invalidateOptionsMenu();
		}
		return true;
	}
	
	
	/**
	 * 获取在数据库中存储的未读/已读的视频列表
	 */
	private void getDbData() {
		// Each entity goes into exactly one list according to getIsRead, keeping database order.
		// The lists are appended to, so callers pass fresh lists or clear them first.
		for (int i = 0,  length = sumlist.size(); i < length; i++) {
			VideoEntity videoEntity = sumlist.get(i);
			if (videoEntity.getIsRead()) {
				lookedList.add(videoEntity);
			} else {
				unlookList.add(videoEntity);
			}
		}
	}
	
	/**
	 * 点击事件：切换tab、选择/取消选择视频、删除所选视频
	 */
	@Override
	public void onClick(View v) {
		// setCurrentItem also fires onPageSelected when the page actually changes, and that is
		// where isread is updated.
		if (v == read_btn) {
			changebtnState(true);// 切换ViewPager，带动指标变化
			viewPager.setCurrentItem(1); // 已看视频
		}
		if (v == unread_btn) {
			changebtnState(false);// 切换ViewPager，带动指标变化
			viewPager.setCurrentItem(0); // 未看视频
		}
		// Row select button. getView tags it with the row position, and that position is read back
		// here by parsing the tag's string form. For example, tapping the third row on the watched
		// page gives tag 2, so lookedList.get(2) is toggled.
		if (v.getId() == R.id.delete_btn) {
			//选择数据列表为空
			if (selectVideoEntity.isEmpty()) {
				if(isread && !lookedList.isEmpty() ){
					selectVideoEntity.add(lookedList.get(Integer.parseInt("" + v.getTag())));
					delete_vedio.setText(getContent(R.string.delete) + "（+" + selectVideoEntity.size() + "）");
					lookedList.get(Integer.parseInt("" + v.getTag())).setIsSelect(true);
					lookadapter.notifyDataSetChanged();
				}
				if(!isread && !unlookList.isEmpty() ){
					selectVideoEntity.add(unlookList.get(Integer.parseInt("" + v.getTag())));
					unlookList.get(Integer.parseInt("" + v.getTag())).setIsSelect(true);
					unlookAdapter.notifyDataSetChanged();
					delete_vedio.setText(getContent(R.string.delete) + "（+" + selectVideoEntity.size() + "）");
				}
			}
			//选择数据列表不为空
			else if(!selectVideoEntity.isEmpty()) {
				//已读
				if (isread && !lookedList.isEmpty() && selectVideoEntity.contains(lookedList.get(Integer.parseInt("" + v.getTag())))) {
					selectVideoEntity.remove(lookedList.get(Integer.parseInt("" + v.getTag())));
					delete_vedio.setText(getContent(R.string.delete) + "（+" + selectVideoEntity.size() + "）");
					lookedList.get(Integer.parseInt("" + v.getTag())).setIsSelect(false);
					lookadapter.notifyDataSetChanged();
				}
				// This test runs only when the removal block above did not, so a row removed there
				// is not added back in the same tap.
				else if (isread && !lookedList.isEmpty() && !selectVideoEntity.contains(lookedList.get(Integer.parseInt("" + v.getTag())))) {
					selectVideoEntity.add(lookedList.get(Integer.parseInt("" + v.getTag())));
					
					delete_vedio.setText(getContent(R.string.delete) + "（+" + selectVideoEntity.size() + "）");
					lookedList.get(Integer.parseInt("" + v.getTag())).setIsSelect(true);
					lookadapter.notifyDataSetChanged();
					
				}
				//未读
				if (!isread && !unlookList.isEmpty() && selectVideoEntity.contains(unlookList.get(Integer.parseInt("" + v.getTag())))) {
					selectVideoEntity.remove(unlookList.get(Integer.parseInt("" + v.getTag())));
					unlookList.get(Integer.parseInt("" + v.getTag())).setIsSelect(false);
					unlookAdapter.notifyDataSetChanged();
					
					delete_vedio.setText(getContent(R.string.delete) + "（+" + selectVideoEntity.size() + "）");
				}
				else if (!isread && !unlookList.isEmpty() && !selectVideoEntity.contains(unlookList.get(Integer.parseInt("" + v.getTag())))) {
					selectVideoEntity.add(unlookList.get(Integer.parseInt("" + v.getTag())));
					unlookList.get(Integer.parseInt("" + v.getTag())).setIsSelect(true);
					unlookAdapter.notifyDataSetChanged();
					
					delete_vedio.setText(getContent(R.string.delete) + "（+" + selectVideoEntity.size() + "）");
				}
				
			}
		}
		//删除按钮
		if (v.getId() == R.id.delete_vedio) {
			deleteVideo();
		}
	}
	
	/**
	 * 删除所选视频
	 */
	private void deleteVideo() {
		// Removing through the iterator drops each entity from the selection while looping, so the
		// selection ends empty. Each entity is also taken out of whichever tab list holds it, and
		// its cache path is passed to DbUtil.deleteVideoforDir.
		for (Iterator<VideoEntity> iterator = selectVideoEntity.iterator(); iterator.hasNext();) {
			VideoEntity videoEntity = iterator.next();
			if (unlookList.contains(videoEntity)) {
				unlookList.remove(videoEntity);
			}
			if (lookedList.contains(videoEntity)) {
				lookedList.remove(videoEntity);
			}
			iterator.remove();
			DbUtil.deleteVideoforDir(videoEntity.getVedioCacehurl());
		}
		unlookAdapter.notifyDataSetChanged();
		lookadapter.notifyDataSetChanged();
		
		// Nothing is left in either tab, so the whole list UI is hidden and the menu is cleared,
		// which removes the Edit/Cancel item.
		if (unlookList.isEmpty() && lookedList.isEmpty()) {
			select_line.setVisibility(View.INVISIBLE);
			find_line.setVisibility(View.INVISIBLE);
			no_content_view.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.GONE);
			btn_layout.setVisibility(View.GONE);
			if (menu != null) {
				menu.clear();
			}
			delete_vedio.setVisibility(View.GONE);
		}
		// Otherwise the empty hint follows the current page. For example, on page 1 with
		// lookedList empty but unwatched videos left, the hint shows.
		if(viewPager.getCurrentItem() == 0 && unlookList.size() == 0){
			no_content_view.setVisibility(View.VISIBLE);
		}else if(viewPager.getCurrentItem() == 1 && lookedList.size() == 0){
			no_content_view.setVisibility(View.VISIBLE);
		}else{
			no_content_view.setVisibility(View.GONE);
		}
	}
	

	/**
	 * ‘已观看’、‘未观看’两个tab切换时，更新按钮状态，以及新的视频列表是否为空
	 * @param isReadTab 是否是‘已观看’tab
	 */
	private void changebtnState(boolean isReadTab) {
		// Highlights the chosen tab and its underline, resets the other, and shows the empty hint
		// only when the chosen tab's list has no rows.
		if (isReadTab) {
			read_btn.setTextColor(getResources().getColor(R.color.btn_day_night_select));
			read_line.setBackgroundColor(getResources().getColor(R.color.btn_day_night_select));
			unread_btn.setTextColor(getResources().getColor(R.color.title_time_black));
			unread_line.setBackgroundDrawable(getResources().getDrawable(R.drawable.white));
			if(lookedList.size() == 0){
				no_content_view.setVisibility(View.VISIBLE);
			}else{
				no_content_view.setVisibility(View.GONE);
			}
		} else {
			unread_btn.setTextColor(getResources().getColor(R.color.btn_day_night_select));
			unread_line.setBackgroundColor(getResources().getColor(R.color.btn_day_night_select));
			read_btn.setTextColor(getResources().getColor(R.color.title_time_black));
			read_line.setBackgroundDrawable(getResources().getDrawable(R.drawable.white));
			if(unlookList.size() == 0){
				no_content_view.setVisibility(View.VISIBLE);
			}else{
				no_content_view.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 列表项点击事件，页面跳转到视频播放页面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// On the watched page the entity at this position is played as is. On the unwatched page
		// it is first marked read, appended to lookedList, removed from unlookList and saved
		// through DbUtil.changeReadState, so rows below it shift up by one. The player gets the
		// cache path and tag 4 in both cases.
		if (isread) {
			if(lookedList.size() > 0){	
				Intent it = new Intent(this, ActivityVideoPlay.class);
				it.putExtra("video_url", lookedList.get(position).getVedioCacehurl());
				it.putExtra("tag", 4);
				startActivity(it);
			}
		} else {
			if(unlookList.size() > 0){
				VideoEntity videoEntity = unlookList.get(position);
				videoEntity.setIsRead(true);
				lookedList.add(videoEntity);
				lookadapter.notifyDataSetChanged();
				unlookList.remove(videoEntity);
				unlookAdapter.notifyDataSetChanged();
				DbUtil.changeReadState(videoEntity);
				Intent it = new Intent(this, ActivityVideoPlay.class);
				it.putExtra("video_url", videoEntity.getVedioCacehurl());
				it.putExtra("tag", 4);
				startActivity(it);
			}
		}
	}

	
	
	@Override
	public boolean isChangeBackground() {
		return true;
	}

	/**
	 * viewPager视频列表适配器
	 * 如果是否是‘已观看’tab，显示‘已观看’列表
	 * 如果是否是‘未观看’tab，显示‘未观看’列表
	 */
	private class VideoPagerAdapter extends PagerAdapter {
		/**
		 * Each page is one of the prebuilt ListViews in viewList. Because instantiateItem returns
		 * the view itself, isViewFromObject can compare by identity.
		 */
		@Override
		public int getCount() {
			// 获得size
			return title.length;
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(viewList.get(position));
			return viewList.get(position);
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(viewList.get(position));
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * 状态改变监听器接口
	 * 如果是未观看的集合，设置isread为false
	 * 如果是已观看的集合，设置isread为true
	 */
	@Override
	public void onPageSelected(int position) {
		// isread is worked out by comparing the page's view with unlookListview, so it stays right
		// as long as viewList keeps its order.
		viewPager.setCurrentItem(position);
		if (viewList.get(position) == unlookListview) {
			isread = false;
			changebtnState(isread);
		}else {
			isread = true;
			changebtnState(isread);
		}
	}

	/**
	 * 这两个方法处理的是页面的滚动。
	 * ViewPager.OnPageChangeListener接口实现代码
	 * 在视频部分用不到这个监听
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}


	/**
	 * 视频列表适配器
	 */
	private class MyAdapter extends BaseAdapter{
		/**
		 * Holds the list it was given rather than a copy, so the activity's changes to unlookList
		 * or lookedList show up after notifyDataSetChanged.
		 */
		private List<VideoEntity> videoEntityList;
		
		public MyAdapter(List<VideoEntity> videoEntityList) {
			this.videoEntityList = videoEntityList;
		}

		@Override
		public int getCount() {
			return videoEntityList.size();
		}

		@Override
		public Object getItem(int position) {
			// onItemClick uses the position directly against the activity's lists, not this method
			// or getItemId.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Recycled rows reuse the child views cached in their ViewHolder tag instead of
			// looking them up again.
			if (convertView == null) {
				convertView = LayoutInflater.from(ActivityMyVideoLoad.this).inflate(R.layout.item_viewdeo_list, null);
				viewHolder = new ViewHolder();
				viewHolder.video_icon = (ImageView) convertView.findViewById(R.id.viewdeo_icon);
				viewHolder.videoName = (TextView) convertView.findViewById(R.id.video_name);
				viewHolder.fileSize = (TextView) convertView.findViewById(R.id.file_size);
				viewHolder.delete_btn = (Button) convertView.findViewById(R.id.delete_btn);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			VideoEntity videoEntity = videoEntityList.get(position);
			
			BitmapManager.loadPic(mcontext, videoEntity.getIconUrl(), viewHolder.video_icon);
			// The position tag is set again on every bind because a recycled row may now show a
			// different position.
			viewHolder.delete_btn.setTag(position);
			viewHolder.delete_btn.setOnClickListener(ActivityMyVideoLoad.this);

			// The selected drawable shows only in edit mode, with a non-empty selection and the
			// entity flagged; every other case falls back to the unselected drawable.
			if (isdelete) {
				viewHolder.delete_btn.setVisibility(View.VISIBLE);
				if (!selectVideoEntity.isEmpty()) {
					if (videoEntity.getIsSelect()) {
						viewHolder.delete_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_wd_selected));
					} else {
						viewHolder.delete_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_wd_select));
					}
				} else {
					viewHolder.delete_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_wd_select));
				}
			} else {
				viewHolder.delete_btn.setVisibility(View.INVISIBLE);
				viewHolder.delete_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_wd_select));
			}
			viewHolder.videoName.setText(videoEntity.getContentText());
			// The size shown is read from the cached video file on each bind through
			// UtileUse.GetFileSize.
			File file = new File(videoEntity.getVedioCacehurl());
			String fileSizeString = UtileUse.GetFileSize(file);
			viewHolder.fileSize.setText(fileSizeString);
			return convertView;
		}
		
	}
	
	private class ViewHolder {
		private Button delete_btn;
		private ImageView video_icon;
		private TextView videoName, fileSize;
	}
	
	/**
	 * EventBus订阅方法的定义：
	 * 1. 它们必须是公共的 （或者是Android上的包私有）
	 * 2. 它们的返回类型必须是void
	 * 3. 他们有一个参数（将会是发布的事件）
	 * 
	 * 清空缓存列表 重新更新列表内数据
	 * @param mVideoEntity
	 */
	@Subscribe
	public void onEventMainThread(VideoEntity mVideoEntity) {
		// The lists and adapters exist only if initData found rows, so events that arrive before
		// then are ignored.
		if (unlookList == null || lookedList == null || lookadapter == null || unlookAdapter == null) {
			return;
		}
		// The two tab lists are cleared and refilled in place so both adapters keep their list
		// references; only sumlist is replaced by a new query result.
		sumlist.clear();
		unlookList.clear();
		lookedList.clear();
		sumlist = DbUtil.findALLVideoEntity();
		
		getDbData();
		
		lookadapter.notifyDataSetChanged();
		unlookAdapter.notifyDataSetChanged();
	}
	
	/**
	 * EventBus 解除注册
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initData, so this activity stops receiving VideoEntity
		// events once it is destroyed.
		EventBus.getDefault().unregister(this);
	}
}
