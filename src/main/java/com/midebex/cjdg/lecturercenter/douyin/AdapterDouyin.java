/*
 * Pages a ViewPager over a list of ready-made views, one per page, with videoLists kept alongside.
 * Calling notifyDataSetChanged(true) makes every page report POSITION_NONE so the pager tears down
 * and rebuilds all of them; false keeps the current pages.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;
import java.util.List;

public class AdapterDouyin extends PagerAdapter {

    Context context;
    private List<View> mViews;
    boolean isClear;

    List<InfoDouyinVideo> videoLists;// 抖音集合

    private final LinkedList<View> recyleBin = new LinkedList<View>();

    public AdapterDouyin(Context context, List<View> views, List<InfoDouyinVideo> videoLists) {
        this.context = context;
        this.mViews = views;
        this.videoLists = videoLists;


    }

    /**
     * Replacing the list changes getCount; the pager picks this up only after a
     * notifyDataSetChanged call.
     */
    public void setmViews(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // One answer for all pages: POSITION_NONE drops every page, POSITION_UNCHANGED keeps every
        // page; no per-item check is made.
        if (isClear) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        int size = getCount();
        View view = null;
        if (!recyleBin.isEmpty()) {
            view = recyleBin.pop();
        } else {
            view = mViews.get(position);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }

        container.addView(view, 0);
        return mViews.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Page keys are the views themselves, so identity matches a page to its key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so removing it from the container detaches that page.
        container.removeView((View) object);
    }


    public void notifyDataSetChanged(boolean isClear) {
        // The flag must be set before super.notifyDataSetChanged, because the pager queries
        // getItemPosition during that call; it also stays set for later notifications.
        this.isClear = isClear;
        super.notifyDataSetChanged();
    }
}
