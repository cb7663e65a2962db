/*
 * Shows shop search results as a list of shop names, with three display modes chosen by flags set
 * on the adapter before it binds. In follow mode each row gets a follow button: a tap sends the
 * opposite follow state through HttpNewDisplay.shopFoc, shows the optional loading view until the
 * callback, and on success stores the new flag in the DisplayShopInfo and restyles the row. In
 * review mode a status label is shown instead, and with neither flag both are hidden. Unless the
 * show-all constructor is used, at most three rows are listed, for a preview.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.network.BaseAppMode;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.ViewLoading;

import java.util.List;

class AdapterDisplayNewShopSearch extends RecyclerView.Adapter<AdapterDisplayNewShopSearch.ViewHolder> {

    private Context context;
    private List<DisplayShopInfo> list;
    /**
     * Set only by the three-argument constructor; when false, getItemCount caps the list at three
     * rows.
     */
    private boolean isShowAll;
    private boolean isShowReview;
    /**
     * Checked before isShowReview in onBindViewHolder, so when both are set the row shows the
     * follow button and no status label.
     */
    private boolean isShowFoc;
    /**
     * Read on every bind, so after setSearchText only rows bound later pick up the new text unless
     * the adapter is notified.
     */
    private String searchText;
    private LikeClick itemClick;
    /**
     * Optional; while null, showLoading and stopLoading do nothing and follow requests run without
     * an indicator.
     */
    private ViewLoading loading;

    /**
     * Gets the bind-time position of a tapped row; it is the row tap handler left in place after
     * onBindViewHolder finishes.
     */
    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowReview(boolean showReview) {
        isShowReview = showReview;
    }

    public void setShowFoc(boolean showFoc) {
        isShowFoc = showFoc;
    }

    public void setLoading(ViewLoading loading) {
        this.loading = loading;
    }

    private void showLoading() {
        if (loading != null)
            loading.load(true);
    }

    private void stopLoading() {
        if (loading != null)
            loading.stop();
    }

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * The list object itself is kept, not a copy, so the caller's later changes to it show after
     * the adapter is notified.
     */
    public AdapterDisplayNewShopSearch(Context context, List<DisplayShopInfo> list) {
        this.context = context;
        this.list = list;
    }

    public AdapterDisplayNewShopSearch(Context context, List<DisplayShopInfo> list, boolean isShowAll) {
        this.context = context;
        this.list = list;
        this.isShowAll = isShowAll;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_base_text1, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The position is always below list.size(), because getItemCount never reports more rows
        // than the list holds.
        final DisplayShopInfo info = list.get(position);
        holder.tv_content.setText(TextUtil.changeTextTColor(info.getShopName(), searchText, Color.parseColor("#FB7F80")));
        // A second click listener set on the same itemView near the end of this method takes this
        // one's place, so row taps reach itemClickListener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null)
                    itemClick.onClickListener(position);
            }
        });
        if(isShowFoc){
            // A value of 1 gets the followed style; 0 or any other value gets the unfollowed
            // style.
            int isFollow = info.getIsFollow();

            holder.btn_foc.setVisibility(View.VISIBLE);
            holder.shop_state.setVisibility(View.GONE);
            if (1 == isFollow) {
                holder.btn_foc.setBackground(context.getResources().getDrawable(R.drawable.btn_exhibit_shop_foc));
                holder.foc_text.setText(R.string.text_lecture_center_fansed);
                holder.foc_flag.setBackground(context.getResources().getDrawable(R.drawable.bg_exhibit_shop_foc));
                holder.foc_text.setTextColor(context.getResources().getColor(R.color.color_text_info));
            } else {
                holder.btn_foc.setBackground(context.getResources().getDrawable(R.drawable.btn_exhibit_shop_unfoc));
                holder.foc_text.setText(R.string.text_lecture_center_fans);
                holder.foc_flag.setBackground(context.getResources().getDrawable(R.drawable.bg_exhibit_shop_unfoc));
                holder.foc_text.setTextColor(context.getResources().getColor(R.color.title_name_red));
            }
            holder.btn_foc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The value sent is the opposite of the cached flag: a shop cached as 1 sends
                    // 0, and a shop cached as 0 or any other value sends 1.
                    final int isFoc = info.getIsFollow() == 1 ? 0 : 1;
                    showLoading();
                    // The context must be a BaseActivity, or the cast throws when the button is
                    // tapped; the numeric shop id is sent as a string.
                    HttpNewDisplay.shopFoc(info.getShopId()+"", isFoc, (BaseActivity) context, BaseAppMode.class, new IResponseCall<BaseAppMode>() {
                        @Override
                        public void onSuccess(BaseAppMode response) {
                            stopLoading();
                            // Stores the sent value as the cached flag so later binds and taps agree
                            // with the server, then redraws this holder directly, if it still shows
                            // this row, without notifying the adapter.
                            info.setIsFollow(isFoc);
                            // Position is the one captured at bind time; if the holder has been
                            // rebound, say to row 4 while the request for row 1 was in flight,
                            // then 4 differs from 1 and the view is left alone, and row 1 draws
                            // from the updated flag at its next bind. A pending layout also makes
                            // getAdapterPosition return NO_POSITION, which skips the redraw too.
                            if (holder.getAdapterPosition() != position)
                                return;
                            if (isFoc == 0) {
                                holder.btn_foc.setBackground(context.getResources().getDrawable(R.drawable.btn_exhibit_shop_unfoc));
                                holder.foc_text.setText(R.string.text_lecture_center_fans);
                                holder.foc_flag.setBackground(context.getResources().getDrawable(R.drawable.bg_exhibit_shop_unfoc));
                                holder.foc_text.setTextColor(context.getResources().getColor(R.color.title_name_red));
                            } else {
                                holder.btn_foc.setBackground(context.getResources().getDrawable(R.drawable.btn_exhibit_shop_foc));
                                holder.foc_text.setText(R.string.text_lecture_center_fansed);
                                holder.foc_flag.setBackground(context.getResources().getDrawable(R.drawable.bg_exhibit_shop_foc));
                                holder.foc_text.setTextColor(context.getResources().getColor(R.color.color_text_info));
                            }
                        }

                        // On failure the cached flag and the button keep their old state, so the
                        // next tap sends the same value again.
                        @Override
                        public void onFail() {
                            stopLoading();

                        }

                    });

                }
            });
        } else if (isShowReview) {
            // Status 0 and 1 use the plain info color and 2 to 4 use blue; any other value leaves
            // the label's previous text and color, which on a recycled holder may belong to
            // another row.
            int showStatus = info.getShopTaskStatus();
            holder.foc_flag.setVisibility(View.GONE);
            holder.btn_foc.setVisibility(View.GONE);
            holder.shop_state.setVisibility(View.VISIBLE);
            if(showStatus == 0){
                holder.shop_state.setText(R.string.no_feedback);
                holder.shop_state.setTextColor(context.getResources().getColor(R.color.color_text_info));
            }else if(showStatus == 1){
                holder.shop_state.setText(R.string.has_un_chat);
                holder.shop_state.setTextColor(context.getResources().getColor(R.color.color_text_info));
            }else if(showStatus == 2){
                holder.shop_state.setText(R.string.has_chat);
                holder.shop_state.setTextColor(context.getResources().getColor(R.color.btn_blue_normal));
            }else if(showStatus == 3){
                holder.shop_state.setText(R.string.tv_text_finish);
                holder.shop_state.setTextColor(context.getResources().getColor(R.color.btn_blue_normal));
            }else if(showStatus == 4){
                holder.shop_state.setText(R.string.text_have_update);
                holder.shop_state.setTextColor(context.getResources().getColor(R.color.btn_blue_normal));
            }
        } else {
            // Only the follow button is hidden here; shop_state and foc_flag keep the visibility
            // their layout or an earlier bind gave them.
            holder.btn_foc.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, a 5-item list shows 3 rows when isShowAll is false and 5 when it is true; a
        // 2-item list shows 2 rows either way, and an empty list shows none.
        if (isShowAll) {
            return list.size();
        } else {
            return list.size() > 3 ? 3 : list.size();
        }
    }

    /**
     * Looks up the row's five views once per holder, so each bind only sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_content;
        private LinearLayout btn_foc;
        private TextView foc_flag;
        private TextView foc_text;
        private TextView shop_state;

        public ViewHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            btn_foc = view.findViewById(R.id.btn_foc);
            foc_flag = view.findViewById(R.id.foc_flag);
            foc_text = view.findViewById(R.id.foc_text);
            shop_state = view.findViewById(R.id.shop_state);
        }
    }

}
