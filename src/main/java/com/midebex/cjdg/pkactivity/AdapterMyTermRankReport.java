/*
 * Splits a list of report entries into pages of PKRepotyOfficeNum.HORTEXTNUM points each and shows
 * each page as a CustomPolyLine inside a ViewPager. setMaxData picks the series (type 0 plots
 * amounts, type 1 ranks) and the max value, and setHorTextString supplies axis labels that are
 * sliced the same way. Both should be set before pages are built, because instantiateItem reads
 * them. Page views are kept in a cache and reused once they are detached.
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

public class AdapterMyTermRankReport extends PagerAdapter {
    private List<String> horTextString;
    private float maxData;
    private Context context;
    private List<PkMyTermReportInfo> list;
    /**
     * Grows by one view each time no detached view is found; destroyItem only detaches views, so
     * the cache keeps them for reuse.
     */
    private LinkedList<View> mViewCache;
    private int type;

    public void setMaxData(float max, int type) {
        maxData = max;
        this.type = type;
    }

    public void setHorTextString(List<String> horTextString) {
        // A null or empty list is ignored and the previous labels stay.
        if (horTextString != null && horTextString.size() > 0) {
            this.horTextString = horTextString;
        }
    }

    public AdapterMyTermRankReport(Context context, List<PkMyTermReportInfo> list) {
        this.context = context;
        this.list = list;
        mViewCache = new LinkedList<>();
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last page still counts: with N points per page, 2N+1 entries give
        // three pages.
        return (int) Math.ceil(list.size() / (float) PKRepotyOfficeNum.HORTEXTNUM);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        ViewHolder holder;
        // A cached view is reused only when it is not attached to any page; otherwise a new
        // view is inflated and cached.
        view = null;
        for (View cached : mViewCache) {
            // A null parent means destroyItem has already taken the view out of the pager.
            if (cached.getParent() == null) {
                view = cached;
                break;
            }
        }
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.pk_term_poly_line, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            holder = new ViewHolder();
            holder.cspl = view.findViewById(R.id.cspl);
            view.setTag(holder);
            mViewCache.add(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // When a next page exists, its first entry is handed over as the last point so the line
        // can continue past this page's edge; otherwise a reused view drops the one it held.
        if (list.size() > PKRepotyOfficeNum.HORTEXTNUM * (position + 1)) {
            if (type == 0) {
                // Type 0 hands over the next entry's difference and type 1 its rank; for page 0
                // with N per page, that entry sits at index N.
                holder.cspl.setLastData(list.get(PKRepotyOfficeNum.HORTEXTNUM * (position + 1)).getDifference());
            } else {
                holder.cspl.setLastData(list.get(PKRepotyOfficeNum.HORTEXTNUM * (position + 1)).getRank());
            }
        } else {
            holder.cspl.setLastData(-1);
        }
        holder.cspl.setHorTextData(dataLaying(horTextString, position));
        // The second argument is fixed at 1 here, whatever the type.
        holder.cspl.setMaxNum(maxData, 1);
        holder.cspl.setDataList(numDataLaying(list, position));
        // A View can have only one parent, so any parent is cleared before the view is added to
        // this container.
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
            // size is the smaller of N and the entries left from this page's start: with N per
            // page and 2N+3 entries, page 2 gets 3 points.
            int size = list.size() - PKRepotyOfficeNum.HORTEXTNUM * position > PKRepotyOfficeNum.HORTEXTNUM ? PKRepotyOfficeNum.HORTEXTNUM : list.size() - PKRepotyOfficeNum.HORTEXTNUM * position;
            if (type == 0) {
                for (int i = PKRepotyOfficeNum.HORTEXTNUM * position; i < PKRepotyOfficeNum.HORTEXTNUM * position + size; i++) {
                    dataList.add(list.get(i).getAmount());
                }
            } else if (type == 1) {
                for (int i = PKRepotyOfficeNum.HORTEXTNUM * position; i < PKRepotyOfficeNum.HORTEXTNUM * position + size; i++) {
                    dataList.add(list.get(i).getRank());
                }
            }
            return dataList;
        }
        // A null or empty list gives null rather than an empty list.
        return null;
    }

    private List<String> dataLaying(List<String> strings, int position) {
        if (strings == null || strings.size() == 0) return null;
        List<String> dataList = new ArrayList<>();
        // Clamped like the points; if there are fewer labels than this page's start index, size is
        // zero or negative and the loop adds nothing.
        int size = strings.size() > (position + 1) * PKRepotyOfficeNum.HORTEXTNUM ? PKRepotyOfficeNum.HORTEXTNUM : strings.size() - PKRepotyOfficeNum.HORTEXTNUM * position;
        for (int i = PKRepotyOfficeNum.HORTEXTNUM * position; i < PKRepotyOfficeNum.HORTEXTNUM * position + size; i++) {
            dataList.add(strings.get(i));
        }
        return dataList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and rebuild every page on
        // notifyDataSetChanged, so new data or a new type reach pages already shown.
        return PagerAdapter.POSITION_NONE;
    }

    private class ViewHolder {
        private CustomPolyLine cspl;
    }
}
