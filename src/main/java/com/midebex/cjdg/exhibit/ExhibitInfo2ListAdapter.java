/*
 * Adapter for a vertical list of exhibit areas, where each row holds an image ViewPager, score and
 * info fields, and a collapsible nested RecyclerView backed by AdapterExhibitUnupdateImg. Binding
 * a row does four things: it numbers the row, refreshes the pager's adapter with that row's page
 * views when one is already attached, sets up the nested list on first use, and wires the expand
 * button to toggle the nested list. The row count is fixed rather than taken from mViewList.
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
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

/**
 * 形象信息输入的图片viewpager 和 未上传的图片列表的适配器
 *
 */
public class ExhibitInfo2ListAdapter extends RecyclerView.Adapter<ExhibitInfo2ListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * One list of page views per row: index i supplies the pages for row i's ViewPager.
     */
    private List<List<View>> mViewList;

    public ExhibitInfo2ListAdapter(List<List<View>> mViewList, Context context) {
        this.mViewList = mViewList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_exhibit_second_detail_pager, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        // Only an adapter already attached to the pager is refreshed. The cast assumes it is a
        // ViewImgPagerAdapter, and mViewList must then hold an entry for every bound position.
        if (viewHolder.img_page.getAdapter() != null) {
            ViewImgPagerAdapter adapter = (ViewImgPagerAdapter) viewHolder.img_page.getAdapter();
            adapter.setmList(mViewList.get(i));
            adapter.notifyDataSetChanged();
        }
        // The listener is replaced on every bind and reads the list's visibility at click time, so
        // a recycled row toggles from whatever state its view is in.
        viewHolder.expand_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE counts as collapsed: the click shows the list, labels it 收起 and points the
                // arrow up; the other branch does the reverse with 展开.
                if (viewHolder.img_update_select_list_view.getVisibility() == View.GONE) {
                    viewHolder.img_update_select_list_view.setVisibility(View.VISIBLE);
                    viewHolder.expand_info.setText("收起");
                    viewHolder.expand_flag.setBackground(context.getResources().getDrawable(R.drawable.bg_expand_up));
                } else {
                    viewHolder.expand_info.setText("展开");
                    viewHolder.expand_flag.setBackground(context.getResources().getDrawable(R.drawable.bg_expand_down));
                    viewHolder.img_update_select_list_view.setVisibility(View.GONE);
                }
            }
        });
        // The nested list is configured once per ViewHolder, with a null data list, a vertical
        // LinearLayoutManager and one MyDivder. Checking for an existing adapter keeps each rebind
        // from stacking another item decoration.
        if (viewHolder.img_update_select_list_view.getAdapter() == null) {
            AdapterExhibitUnupdateImg adapterExhibitUnupdateImg = new AdapterExhibitUnupdateImg(null, context);
            viewHolder.img_update_select_list_view.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.img_update_select_list_view.addItemDecoration(new MyDivder());
            viewHolder.img_update_select_list_view.setAdapter(adapterExhibitUnupdateImg);
        } else {
            AdapterExhibitUnupdateImg adapterExhibitUnupdateImg = (AdapterExhibitUnupdateImg) viewHolder.img_update_select_list_view.getAdapter();
            viewHolder.img_update_select_list_view.setAdapter(adapterExhibitUnupdateImg);
        }
        // Labels are one-based: position 0 shows 区域1 and a sum-score text of 1.
        viewHolder.exhibit_area.setText("区域" + (i + 1));
        // The pager keeps up to three pages on each side of the current one alive instead of
        // recreating them.
        viewHolder.img_page.setOffscreenPageLimit(3);
        viewHolder.exhibit_area_sum_score.setText(String.valueOf(i + 1));
    }

    @Override
    public int getItemCount() {
        // The RecyclerView is told there are 15 rows regardless of how many entries mViewList
        // holds.
        return 15;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewPager img_page;
        EditText exhibit_info;
        RecyclerView exhibit_info_list_view;
        EditText exhibit_info_edit;
        TextView exhibit_area;
        TextView exhibit_area_sum_score;
        View score_lay;
        TextView exhibit_update_num;
        View expand_btn;
        TextView expand_info;
        TextView expand_flag;
        RecyclerView img_update_select_list_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_page = itemView.findViewById(R.id.img_page);
            exhibit_info = itemView.findViewById(R.id.exhibit_info);
            exhibit_info_list_view = itemView.findViewById(R.id.exhibit_info_list_view);
            exhibit_info_edit = itemView.findViewById(R.id.exhibit_info_edit);
            exhibit_area = itemView.findViewById(R.id.exhibit_area);
            exhibit_area_sum_score = itemView.findViewById(R.id.exhibit_area_sum_score);
            score_lay = itemView.findViewById(R.id.score_lay);
            exhibit_update_num = itemView.findViewById(R.id.exhibit_update_num);
            expand_btn = itemView.findViewById(R.id.expand_btn);
            expand_info = itemView.findViewById(R.id.expand_info);
            expand_flag = itemView.findViewById(R.id.expand_flag);
            img_update_select_list_view = itemView.findViewById(R.id.img_update_select_list_view);
        }
    }

    /**
     * Adds a right inset of ViewUtile.dp2px(10, context) to every item of the nested list and
     * leaves the other sides at zero; it uses the outer adapter's context.
     */
    class MyDivder extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.right = ViewUtile.dp2px(10, context);

        }
    }
}
