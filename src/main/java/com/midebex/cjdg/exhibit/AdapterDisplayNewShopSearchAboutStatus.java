/*
 * Lists shops by name, each with a follow button that always shows and reflects the cached
 * isFollow flag of its DisplayShopInfo. Tapping the button sends the opposite state through
 * HttpNewDisplay.shopFoc, with the optional loading view shown until the callback returns. On
 * success the callback flips the cached flag and restyles the button only if the holder still
 * displays the same shop object. Unlike the search adapters, every item in the list is shown.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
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
import com.midebex.cjdg.network.BaseAppMode;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.view.ViewLoading;

import java.util.List;

/**
 * 店铺 关注适配器
 */
public class AdapterDisplayNewShopSearchAboutStatus extends RecyclerView.Adapter<AdapterDisplayNewShopSearchAboutStatus.ViewHolder> {
    private Context context;
    private List<DisplayShopInfo> list;
    private LikeClick itemClick;
    private ViewLoading loading;

    /**
     * The list is held by reference; the adapter reads it on each bind and on each success
     * callback.
     */
    public AdapterDisplayNewShopSearchAboutStatus(Context context, List<DisplayShopInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setLoading(ViewLoading loading) {
        this.loading = loading;
    }

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public AdapterDisplayNewShopSearchAboutStatus.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so RecyclerView supplies the row's layout params
        // when it adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_display_shop_search_about_status, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterDisplayNewShopSearchAboutStatus.ViewHolder holder, final int position) {
        final DisplayShopInfo info = list.get(position);
        holder.tv_content.setText(info.getShopName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Receives the position captured at bind time, not the holder's current position.
                if (itemClick != null)
                    itemClick.onClickListener(position);
            }
        });
        // A flag of 1 gets the followed style; 0 or any other value gets the unfollowed style.
        if (1 == info.getIsFollow()) {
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
                // The value sent is the opposite of the cached flag, so a shop cached as 1 sends 0
                // and any other value sends 1.
                int isFoc = info.getIsFollow() == 1 ? 0 : 1;
                showLoading();
                // The context must be a BaseActivity, or the cast throws on tap.
                HttpNewDisplay.shopFoc(info.getShopId()+"", isFoc, (BaseActivity) context, BaseAppMode.class, new IResponseCall<BaseAppMode>() {
                    @Override
                    public void onSuccess(BaseAppMode response) {
                        stopLoading();
                        int pos = holder.getAdapterPosition();
                        // Compares by identity against the item now at the holder's position, so a
                        // row that moved but still holds this shop is redrawn; a recycled or
                        // pending holder, where the position is NO_POSITION, is skipped.
                        boolean bound = pos != RecyclerView.NO_POSITION && list.get(pos) == info;
                        // The flag is flipped from its value when the response arrives, not set to
                        // the value sent; the shop object is updated even when its holder is no
                        // longer bound, so the next bind draws the new state.
                        if (info.getIsFollow() == 1) {
                            info.setIsFollow(0);
                            if (bound) {
                                holder.btn_foc.setBackground(context.getResources().getDrawable(R.drawable.btn_exhibit_shop_unfoc));
                                holder.foc_text.setText(R.string.text_lecture_center_fans);
                                holder.foc_flag.setBackground(context.getResources().getDrawable(R.drawable.bg_exhibit_shop_unfoc));
                                holder.foc_text.setTextColor(context.getResources().getColor(R.color.title_name_red));
                            }
                        } else {
                            info.setIsFollow(1);
                            if (bound) {
                                holder.btn_foc.setBackground(context.getResources().getDrawable(R.drawable.btn_exhibit_shop_foc));
                                holder.foc_text.setText(R.string.text_lecture_center_fansed);
                                holder.foc_flag.setBackground(context.getResources().getDrawable(R.drawable.bg_exhibit_shop_foc));
                                holder.foc_text.setTextColor(context.getResources().getColor(R.color.color_text_info));
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        // On failure neither the flag nor the button changes.
                        stopLoading();

                    }

                });

            }
        });
    }

    private void showLoading() {
        if (loading != null)
            loading.load(true);
    }

    private void stopLoading() {
        if (loading != null)
            loading.stop();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_content;
        private LinearLayout btn_foc;
        private TextView foc_flag;
        private TextView foc_text;

        public ViewHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            btn_foc = view.findViewById(R.id.btn_foc);
            foc_flag = view.findViewById(R.id.foc_flag);
            foc_text = view.findViewById(R.id.foc_text);
        }
    }
}
