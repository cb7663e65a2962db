/*
 * Pages through banner images. The page count comes from the HeadJson list, while the page views
 * come from a separate list set through setListVIew, so that list must hold at least as many views
 * as there are entries before the pager builds pages. Each page reuses its prepared view, loads
 * the entry's picture into it, and is attached and detached by the pager.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.HeadJson;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterHomeHeadPage extends PagerAdapter {

    private List<View> listVIew;
    private List<HeadJson> jsonList;
    private Context context;

    public void setListVIew(List<View> listVIew) {
        this.listVIew = listVIew;
    }

    public AdapterHomeHeadPage(List<HeadJson> jsonList, Context context) {
        this.jsonList = jsonList;
        this.context = context;
    }

    public void setJsonList(List<HeadJson> jsonList) {
        this.jsonList = jsonList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return null == jsonList ? 0 : jsonList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view at this position is reused, so the same View object is re-added after
        // destroyItem removed it.
        View viewListener = listVIew.get(position);
        ImageView pageiconview = viewListener.findViewById(R.id.page_head_icon);
        HeadJson headJson = jsonList.get(position);
        BitmapManager.loadPic(context, headJson.getPicPath(), pageiconview);
        container.addView(viewListener);
        return viewListener;
    }
}
