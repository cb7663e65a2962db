/*
 * Serves the home banner's pages. Each page is a FrameLayout holding a cropped picture, added to
 * the pager's container and returned as its own key. A picture tap goes to whatever item listener
 * the ViewPicScroll holds at that moment. When the list is longer than limit, the last shown page
 * also carries a "more" label that calls loadMoreClick.
 */
package com.midebex.cjdg.main;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.HeadJson;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.ViewPicScroll;

import java.util.List;

/**
 * The home page's banner: at most limit pictures. A tap reports the picture to the banner's item
 * listener; when there are more pictures than shown, the last page offers "more".
 */
public class AdapterHomePagePic extends PagerAdapter {
	private final FragmentActivity activity;
	private final List<HeadJson> list;
	private final ViewPicScroll scroll;
	private final int limit;
	private RecyclerViewItemClickListener loadMoreClick;

	public AdapterHomePagePic(FragmentActivity activity, List<HeadJson> list, ViewPicScroll scroll, int limit) {
		this.activity = activity;
		this.list = list;
		this.scroll = scroll;
		this.limit = limit;
	}

	public void setLoadMoreClick(RecyclerViewItemClickListener loadMoreClick) {
		this.loadMoreClick = loadMoreClick;
	}

	@Override
	public int getCount() {
		// The count is capped by limit. For example, 8 pictures with limit 5 give 5 pages, and 3
		// pictures give 3.
		return Math.min(list.size(), limit);
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, final int position) {
		FrameLayout page = new FrameLayout(activity);
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		BitmapManager.loadPic(activity, list.get(position).getPicPath(), imageView);
		// The listener is read from scroll at tap time, not at creation, so one set later still
		// works. position is captured per page.
		imageView.setOnClickListener(v -> {
			if (scroll.getItemClickListener() != null) {
				scroll.getItemClickListener().onHeadItemclick(position);
			}
		});
		// The label appears only on the last page of a cut list. With 8 pictures and limit 5, page
		// 4 gets it. With exactly 5 pictures, no page does.
		if (position == limit - 1 && list.size() > limit) {
			TextView more = new TextView(activity);
			more.setText("更多");
			more.setTextColor(Color.WHITE);
			more.setBackgroundColor(0x99000000);
			more.setPadding(24, 12, 24, 12);
			more.setOnClickListener(v -> {
				if (loadMoreClick != null) {
					// The position reported is always limit - 1, the page the label sits on.
					loadMoreClick.OnItemClickListener(position);
				}
			});
			page.addView(more, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
		}
		// The page view itself is the key. isViewFromObject compares it by identity, and
		// destroyItem removes it by that reference.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}
}
