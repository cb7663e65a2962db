/*
 * Supplies a ViewPager with one DisplaysWorkbenchView page per DisplaysFeedbackAreaBean in the
 * list, and setData fills each page from its bean when the pager instantiates it. setData reads
 * the isTopViewShow flag and the listener at creation time, and uses them to choose between an
 * editable feedback UI and a read-only one with a top view. setPrimaryItem records the page and
 * bean on screen so callers can read them back through getCurrentView and getAreaBean. The list is
 * held by reference, and its beans can be changed here: a missing typeValue map is created and
 * stored back on the bean.
 */
package com.midebex.cjdg.displays;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.midebex.cjdg.info.DisplaysFeedbackAreaBean;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.GestureViewpager;

import java.util.HashMap;
import java.util.List;

public class WorkbenchPagerAdapter extends PagerAdapter {

    private Context context;
    private List<DisplaysFeedbackAreaBean> list;
    private DisplaysWorkbenchView.OnWorkbenchViewListener onWorkbenchViewListener;
    private GestureViewpager viewpager;
    private boolean isTopViewShow;
    private DisplaysWorkbenchView currentView;
    private DisplaysFeedbackAreaBean areaBean;

    /**
     * Only affects pages created after the call, because setData reads the flag when a page is
     * instantiated.
     */
    public void setTopViewShow(boolean topViewShow) {
        isTopViewShow = topViewShow;
    }

    public WorkbenchPagerAdapter(Context context, List<DisplaysFeedbackAreaBean> list, GestureViewpager viewpager) {
        this.context = context;
        this.list = list;
        this.viewpager = viewpager;
    }

    public void setOnWorkbenchViewListener(DisplaysWorkbenchView.OnWorkbenchViewListener onWorkbenchViewListener) {
        this.onWorkbenchViewListener = onWorkbenchViewListener;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (list != null && list.size() > 0) {
            currentView = (DisplaysWorkbenchView) object;
            areaBean = list.get(position);

        }
    }

    public DisplaysFeedbackAreaBean getAreaBean() {
        return areaBean;
    }

    public DisplaysWorkbenchView getCurrentView() {
        return currentView;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        DisplaysWorkbenchView view = new DisplaysWorkbenchView(context);
        // The listener is copied onto each new page here, so it must be set before pages are
        // created to reach them.
        view.setOnWorkbenchViewListener(onWorkbenchViewListener);
        container.addView(view);

        setData(view, position);
        view.setGestureDataConfig(position, list.size(), viewpager);
        return view;
    }

    private void setData(DisplaysWorkbenchView view, int position) {

        DisplaysFeedbackAreaBean areaInfo = list.get(position);

        // A total of 0 is shown as 1 so the label never reads "x/0"; e.g. name A, pos 0, total 0
        // gives "A   (1/1)".
        int totle_pic = areaInfo.getTotle_pic();
        if (totle_pic == 0) {
            totle_pic = 1;
        }
        view.setAreaName(areaInfo.getParamName() + "   (" + ((areaInfo.getPos()) + 1) + "/" + totle_pic + ")");

        // Position within the whole list: the third of five beans shows "3/5".
        view.setFeedbackNum((position + 1) + "/" + list.size());

        view.setFeedbackPerson(areaInfo.getName());
        int usFlag = areaInfo.getUsFlag();

        // A video URL takes precedence; without one, a local file path is preferred over the
        // bean's image value.
        if (!TextUtils.isEmpty(areaInfo.getVideoUrl()) ) {
            // first frame of the video as preview
            view.setImgBackground(ViewUtile.getVideo1FrameImg(areaInfo.getVideoUrl()), true);
            view.setVideoFlag(true);
        } else {
            view.setVideoFlag(false);
            if (TextUtils.isEmpty(areaInfo.getLocalfile())) {
                view.setImgBackground(areaInfo.getImag(), false);
            } else {
                view.setLocalImgBackground(areaInfo.getLocalfile(), false);
            }
        }

        if (!isTopViewShow) {
            view.canEditInfo(true);

            // Storing the new map on the bean keeps later lookups and writes on the same
            // bean-owned map.
            HashMap<String, String> map = areaInfo.getTypeValue();
            if (map == null) {
                map = new HashMap<>();
                areaInfo.setTypeValue(map);
            }
            if (!TextUtils.isEmpty(areaInfo.getUsFlag() + "")) {
                // The value is looked up under usFlag, position and isBack joined by slashes, e.g.
                // usFlag 1, position 2, isBack 0 gives key "1/2/0".
                view.setFeedbackUI(areaInfo.getUsFlag(), map.get(areaInfo.getUsFlag() + "" + "/" + position + "/" + areaInfo.getIsBack()), areaInfo.getIsBack());
            } else if (TextUtils.isEmpty(areaInfo.getUsFlag() + "")) {
                view.setFeedbackUI(1, map.get(areaInfo.getUsFlag() + "" + "/" + position + "/" + areaInfo.getIsBack()), 0);
            }
        } else {
            view.setFeedbackIcon(usFlag, areaInfo.getAmendMents(), areaInfo.getIsBack());
            view.canEditInfo(false);
            view.setTouchTopViewShow(true);
            if (usFlag == 2) {
                view.showTopView(false);

            } else {
                view.showTopView(true);
            }
        }
        // Runs after both branches, so the bean's showTopView flag overrides the earlier choice:
        // false always hides the top view, while true shows it unless usFlag is 2, where the
        // earlier setting stands.
        if (areaInfo.isShowTopView() && usFlag != 2) {
            view.showTopView(true);
        } else if (!areaInfo.isShowTopView()) {
            view.showTopView(false);
        }

    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page view is discarded; returning to this position builds a fresh view through
        // instantiateItem.
        container.removeView((View) object);

    }

}
