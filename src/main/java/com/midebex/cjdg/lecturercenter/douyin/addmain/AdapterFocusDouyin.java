/*
 * Serves a fixed list of prebuilt views as ViewPager pages. Each page is added to the container
 * when instantiated and removed when destroyed, and the view itself is the page key. Calling
 * notifyDataSetChanged(true) makes every existing page report POSITION_NONE, so the pager drops
 * and rebuilds all pages; with false, the pages stay where they are.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class AdapterFocusDouyin extends PagerAdapter {
    private List<View> mViews;
    /**
     * The flag stays set until the next notifyDataSetChanged(boolean) call, so it also affects
     * refreshes started by other code.
     */
    boolean isClear;

    public AdapterFocusDouyin(List<View> mViews) {
        this.mViews = mViews;
    }
    /**
     * Swapping the list has no visible effect until a notify call.
     */
    public void setmViews(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void notifyDataSetChanged(boolean isClear) {
        this.isClear = isClear;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (isClear) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }
}
