/*
 * Shows search results as swipeable full-screen pages, one page per entry in the static result
 * list. The intent's "pos" extra picks the page shown first. The adapter reuses pages: destroyItem
 * detaches a page and puts it in a LinkedList cache, and instantiateItem takes a cached view
 * before it inflates a new one, finding the widgets through a ViewHolder kept in the view's tag.
 * Because views are reused, each bind sets visibility, text and listeners afresh. The page
 * listener keeps positiona equal to the selected page, and picture clicks read their image list
 * from that page.
 */
package com.midebex.cjdg.display;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.info.DisplaySearchInfo;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.ViewPicScroll;

import java.util.LinkedList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.jetbrains.annotations.NotNull;

public class ActivitySingleDisplayInfo extends BaseActivity {
	// 搜索结果
	public static List<DisplaySearchInfo> searchInfoList;

	@ViewInject(id = R.id.view_pager)
	private ViewPager viewPager;
	/**
	 * Index of the page on screen. It starts from the intent value and is updated by
	 * onPageSelected, and the picture click handler reads it to find which entry's images to open.
	 */
	private int positiona;
	/**
	 * Page views removed by destroyItem wait here. instantiateItem takes them from the front, so
	 * pages are inflated only when the cache is empty.
	 */
	private LinkedList<View> mViewCache;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_single_display_info);
	}

	@Override
	public void initView() {
		setTitle(R.string.display_inquiries_info);

		// 初始化用于适配器进行缓存的LinkedList
		mViewCache = new LinkedList<View>();

		// 设置适配器,填充数据
		viewPager.setAdapter(new ViewPagerAdapter(this));

		// 设置当前页
		Intent intent = getIntent();
		if (intent != null) {
			// With no "pos" extra the pager opens on the first result.
			positiona = intent.getIntExtra("pos", 0);
			viewPager.setCurrentItem(positiona);// 设置当前显示的页面
		}
		// The listener is added after the first setCurrentItem, so positiona for the opening page
		// comes from the intent value, not from a callback.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				positiona = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	private class ViewPagerAdapter extends PagerAdapter {
		private Context mContext;
		private LayoutInflater mLayoutInflater = null;

		public ViewPagerAdapter(Context context) {
			mContext = context;
			mLayoutInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return searchInfoList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity check pairs
			// each view with its key.
			return view == object;
		}

		/**
		 * 得到item的postion
		 */
		@Override
		public int getItemPosition(Object object) {
			// The PagerAdapter default returns POSITION_UNCHANGED, so notifyDataSetChanged leaves
			// pages that already exist in place.
			return super.getItemPosition(object);
		}

		/**
		 * 销毁item
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View view = (View) object;
			container.removeView(view);
			// Keeps the detached page for reuse by a later instantiateItem.
			mViewCache.add(view);
		}

		/**
		 * 初始化item
		 */
		@Override
		@NotNull
		public Object instantiateItem(@NotNull ViewGroup container, int position) {
			View view;
			ViewHolder holder;

			if (mViewCache.size() == 0) {
				// Inflated without a parent. The addView call at the end attaches the page to the
				// container.
				view = mLayoutInflater.inflate(R.layout.viewadapter_item_display, null, false);
				TextView shop_name = (TextView) view.findViewById(R.id.shop_name);

				holder = new ViewHolder();
				holder.shop_name = shop_name;
				holder.display_result = (TextView) view.findViewById(R.id.display_result);
				holder.area_name = (TextView) view.findViewById(R.id.area_name);
				holder.task_name = (TextView) view.findViewById(R.id.task_name);
				holder.date_name = (TextView) view.findViewById(R.id.date_name);
				holder.pic_list = (ViewPicScroll) view.findViewById(R.id.pic_list);
				holder.display_video_icon = (ImageView) view.findViewById(R.id.display_video_icon);
				holder.video_flag = (TextView) view.findViewById(R.id.video_flag);

				holder.pic_list.init(ActivitySingleDisplayInfo.this, 0, false, false);
				holder.pic_list.setItemClickListener(pos -> {
					// The handler is set once per inflated view, so it reads the selected page
					// through positiona rather than a bound entry. It splits that entry's
					// comma-separated image string and opens the photo viewer at the tapped index.
					// For example, "a.jpg,b.jpg" with pos 1 opens on the second picture.
					String[] split = searchInfoList.get(positiona).getImag().split(",");
					if (split.length > 0) {
						TurnUtile.showPhotoList(mContext, pos, split);
					}
				});
				holder.amendments_name = (TextView) view.findViewById(R.id.amendments_name);

				// Storing the holder in the tag lets reused views skip the findViewById lookups.
				view.setTag(holder);
			} else {
				view = mViewCache.removeFirst();
				holder = (ViewHolder) view.getTag();
			}

			DisplaySearchInfo searchInfo = searchInfoList.get(position);
			if (searchInfo != null) {
				holder.shop_name.setText(searchInfo.getOrgName());
				holder.task_name.setText(searchInfo.getTaskName());
				holder.date_name.setText(UtileUse.toDateString(searchInfo.getFeedbackDate()));
				holder.area_name.setText(searchInfo.getParamName());

				// An entry with no video URL shows its picture strip. An entry with a video shows
				// a first-frame thumbnail and the video badge instead. Both branches set all three
				// visibilities because a reused view may still show the other layout.
				if (TextUtils.isEmpty(searchInfo.getVideoUrl())) {
					holder.pic_list.refeshHead(searchInfo.getList_img());
					holder.video_flag.setVisibility(View.GONE);
					holder.display_video_icon.setVisibility(View.GONE);
					holder.pic_list.setVisibility(View.VISIBLE);
				} else {
					holder.pic_list.setVisibility(View.GONE);
					holder.video_flag.setVisibility(View.VISIBLE);
					holder.display_video_icon.setVisibility(View.VISIBLE);
					BitmapManager.loadImage(mContext, ViewUtile.getVideo1FrameImg(searchInfo.getVideoUrl()), holder.display_video_icon);
					// The click listener is replaced on every bind, so a reused view opens the
					// current entry's video. The full address is MyConst.VIDEO_PATH followed by
					// the entry's URL.
					holder.display_video_icon.setOnClickListener(v -> {
						Intent intent1 = new Intent(mContext, ActivityVideoPlay.class);
						intent1.putExtra("video_url", MyConst.VIDEO_PATH + searchInfo.getVideoUrl());
						startActivity(intent1);
					});
				}

				holder.task_name.setText(searchInfo.getTaskName());
				holder.amendments_name.setText(searchInfo.getAmendMents());
				// usFlag picks the result label, and 3 and 4 share the same text. Any value
				// outside 0–5 leaves the label as it was.
				switch (searchInfo.getUsFlag()) {
					case 0:
						holder.display_result.setText(getContent(R.string.return1));
						break;
					case 1:
						holder.display_result.setText(getContent(R.string.qualified));
						break;
					case 2:
						holder.display_result.setText(getContent(R.string.no_guide));
						break;
					case 3:
						holder.display_result.setText(getContent(R.string.good_excellent));
						break;
					case 4:
						holder.display_result.setText(getContent(R.string.good_excellent));
						break;
					case 5:
						holder.display_result.setText(getContent(R.string.negative_comment));
						break;
					default:
						break;
				}

			}
			// -1 for both width and height is MATCH_PARENT, so each page fills the pager.
			container.addView(view, -1, -1);
			return view;
		}

		public final class ViewHolder {
			public TextView shop_name;
			public TextView display_result;
			public TextView area_name;
			public TextView task_name;
			public TextView date_name;
			public ViewPicScroll pic_list;
			public TextView amendments_name;
			public ImageView display_video_icon;
			public TextView video_flag;
		}
	}
}
