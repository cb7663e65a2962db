/*
 * Pages through prebuilt views with a ViewPager, one page per TagInfo. The page count comes from
 * mList, but each page's view is taken from viewList at the same position, so viewList needs at
 * least as many entries. Each time a page is created, it gets a new inner score list with position
 * + 1 rows, and its image pager adapter, if one is already attached, gets that position's views
 * from mViewList.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

public class ExhibitPageAdapter extends PagerAdapter {
    private Context context;
    private List<View> viewList;
    private List<List<View>> mViewList;
    private List<TagInfo> mList;

    public ExhibitPageAdapter(Context context, List<TagInfo> mList, List<View> viewList, List<List<View>> mViewList) {
        this.context = context;
        this.mList = mList;
        this.viewList = viewList;
        this.mViewList = mViewList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same prebuilt view is reused each time a position is created, so destroyItem must
        // have removed it from the container first.
        View view = viewList.get(position);
        ViewPager img_page = view.findViewById(R.id.img_page);
        EditText exhibit_info = view.findViewById(R.id.exhibit_info);
        RecyclerView exhibit_info_list_view = view.findViewById(R.id.exhibit_info_list_view);
        exhibit_info_list_view.setLayoutManager(new LinearLayoutManager(context));
        // Page 0 gets one row, page 1 gets two, and so on. The rows' bind step sets no values, so
        // they show whatever the layout defines.
        ExhibitInfoAdapter infoAdapter = new ExhibitInfoAdapter(position + 1);
        exhibit_info_list_view.setAdapter(infoAdapter);
        // A pager without an adapter is left as it is; only an existing adapter is given the new
        // page views and redrawn.
        if (img_page.getAdapter() != null) {
            ViewImgPagerAdapter adapter = (ViewImgPagerAdapter) img_page.getAdapter();
            adapter.setmList(mViewList.get(position));
            adapter.notifyDataSetChanged();
        }
        img_page.setOffscreenPageLimit(3);
        EditText exhibit_info_edit = view.findViewById(R.id.exhibit_info_edit);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key returned by instantiateItem is the view itself, so a plain identity check
        // matches them.
        return view == o;
    }

    class MyDiver extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds a 10dp gap below each list item.
            outRect.bottom = ViewUtile.dp2px(10, context);
        }
    }

    class ExhibitInfoAdapter extends RecyclerView.Adapter<ExhibitInfoAdapter.ViewHolder> {
        private int num;
        private LayoutInflater inflater;

        public ExhibitInfoAdapter(int num) {
            this.num = num;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(inflater.inflate(R.layout.item_exhibit_info, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        }

        @Override
        public int getItemCount() {
            return num;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView exhibit_jnfo_text;
            EditText exhibit_info_score;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                exhibit_jnfo_text = itemView.findViewById(R.id.exhibit_jnfo_text);
                exhibit_info_score = itemView.findViewById(R.id.exhibit_info_score);
            }
        }
    }

    /**
     * Holds the name of one tag; each tag accounts for one page in getCount.
     */
    public static class TagInfo {
        private String tagName;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
