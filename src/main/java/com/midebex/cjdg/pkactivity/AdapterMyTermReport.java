/*
 * Pages a list of report entries into ViewPager pages of PKRepotyOfficeNum.HORTEXTNUM points, each
 * drawn by a CustomPolyLine, with type 0 plotting differences and type 1 amounts. Unlike the rank
 * variant, every page inflates a fresh view, and the cache only tracks views currently in the
 * pager because destroyItem removes them from it. The max value, type and axis labels must be set
 * before pages are built.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AdapterMyTermReport extends PagerAdapter {
    private List<String> horTextString;
    private float maxData;
    private Context context;
    private List<PkMyTermReportInfo> list;
    /**
     * Holds only attached page views: each is added in instantiateItem and removed in destroyItem.
     */
    private LinkedList<View> mViewCache;
    private int type;

    public void setMaxData(float max, int type) {
        maxData = max;
        this.type = type;
    }

    public void setHorTextString(List<String> horTextString) {
        if (horTextString != null && horTextString.size() > 0) {
            this.horTextString = horTextString;
        }
    }

    public AdapterMyTermReport(Context context, List<PkMyTermReportInfo> list) {
        this.context = context;
        this.list = list;
        mViewCache = new LinkedList<>();
    }

    @Override
    public int getCount() {
        // Rounds up, so a partial last page counts as a page.
        return (int) Math.ceil(list.size() / (float) PKRepotyOfficeNum.HORTEXTNUM);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.pk_term_poly_line, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        ViewHolder holder = new ViewHolder();
        holder.cspl = view.findViewById(R.id.cspl);
        view.setTag(holder);
        mViewCache.add(view);
        // Only type 1 hands the next page's first amount over as the last point; type 0 pages end
        // at their own data, and fresh views need no reset.
        if (list.size() > PKRepotyOfficeNum.HORTEXTNUM * (position + 1) && type == 1) {
            holder.cspl.setLastData(list.get(PKRepotyOfficeNum.HORTEXTNUM * (position + 1)).getAmount());
        }
        holder.cspl.setHorTextData(dataLaying(horTextString, position));
        // Here the current type is passed through, where the rank variant fixes it at 1.
        holder.cspl.setMaxNum(maxData, type);
        holder.cspl.setDataList(numDataLaying(list, position));
        // addView throws if the view already has a parent, so any parent is cleared first.
        if (view.getParent() != null) {
            ViewGroup vp = (ViewGroup) view.getParent();
            vp.removeView(view);
        }
        container.addView(view);
        return view;
    }

    private List<Integer> numDataLaying(List<PkMyTermReportInfo> list, int position) {
        if (list != null && list.size() > 0) {
            List<Integer> dataList = new ArrayList<>();
            // Takes the smaller of N and the entries left from the page start: with 2N+3 entries,
            // pages 0 and 1 get N points each and page 2 gets 3.
            int size = list.size() - PKRepotyOfficeNum.HORTEXTNUM * position > PKRepotyOfficeNum.HORTEXTNUM ? PKRepotyOfficeNum.HORTEXTNUM : list.size() - PKRepotyOfficeNum.HORTEXTNUM * position;
            if (type == 0) {
                for (int i = PKRepotyOfficeNum.HORTEXTNUM * position; i < PKRepotyOfficeNum.HORTEXTNUM * position + size; i++) {
                    dataList.add(list.get(i).getDifference());
                }
            } else if (type == 1) {
                for (int i = PKRepotyOfficeNum.HORTEXTNUM * position; i < PKRepotyOfficeNum.HORTEXTNUM * position + size; i++) {
                    dataList.add(list.get(i).getAmount());
                }
            }
            return dataList;
        }
        // Null for a null or empty list; a type other than 0 or 1 gives an empty list.
        return null;
    }

    private List<String> dataLaying(List<String> strings, int position) {
        if (strings == null || strings.size() == 0) return null;
        List<String> dataList = new ArrayList<>();
        // Labels clamp the same way; fewer labels than the page start leave the list empty.
        int size = strings.size() > (position + 1) * PKRepotyOfficeNum.HORTEXTNUM ? PKRepotyOfficeNum.HORTEXTNUM : strings.size() - PKRepotyOfficeNum.HORTEXTNUM * position;
        for (int i = PKRepotyOfficeNum.HORTEXTNUM * position; i < PKRepotyOfficeNum.HORTEXTNUM * position + size; i++) {
            dataList.add(strings.get(i));
        }
        return dataList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mViewCache.remove(object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged so changes to type or data show.
        return PagerAdapter.POSITION_NONE;
    }

    private class ViewHolder {
        private CustomPolyLine cspl;
    }
}
