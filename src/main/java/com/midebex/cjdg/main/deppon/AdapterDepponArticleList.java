/*
 * Binds a list of articles into a RecyclerView. Each row is inflated from one layout that holds
 * both a small-image row and a large-image row, and binding shows one of them and hides the other.
 * onBindViewHolder picks the row by the article's image type: type 1 goes to showSmallImg, and any
 * other type goes to showBigOrThirdImg, which handles a single wide image (type 2) or three images
 * taken from a comma-separated list (type 3) and falls back to showSmallImg otherwise. Screen
 * width and two dp margins are read once in the constructor and used to size the large images. A
 * tap on a row calls the item listener with the bound position, so setItemClickListener must be
 * called before any row can be tapped.
 */
package com.midebex.cjdg.main.deppon;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.drew.lang.annotations.NotNull;

import java.util.List;

public class AdapterDepponArticleList extends RecyclerView.Adapter<AdapterDepponArticleList.ViewHolder> {

    /**
     * Held by reference, not copied: positions index straight into it and getItemCount returns its
     * size, so changes to it need an adapter notify call.
     */
    private List<InfoArticle> list;

    private Context context;

    /**
     * Horizontal space (27dp, in px) taken from the screen width before it is split among three
     * side-by-side images.
     */
    private int thirdImgDiver;

    /**
     * Horizontal space (24dp, in px) taken from the screen width for the single wide image.
     */
    private int bigImgDiver;

    private RecyclerViewItemClickListener listener;

    /**
     * Screen width in pixels, read once at construction, so rows are not resized if the width
     * changes later.
     */
    private int width;

    /**
     * When false, bind never touches the date header, so it keeps whatever visibility the layout
     * or an earlier bind gave it.
     */
    private boolean islate;

    /**
     * The context is cast to Activity to read the screen width, so passing any other Context
     * throws ClassCastException.
     */
    AdapterDepponArticleList(Context context, List<InfoArticle> list) {
        this.context = context;
        this.list = list;
        width = CommonUtils.getWidthPixels((Activity) context);
        thirdImgDiver = ViewUtile.dp2px(27.0F, context);
        bigImgDiver = ViewUtile.dp2px(24.0F, context);
    }

    @NotNull
    @Override
    public AdapterDepponArticleList.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_article_list_deppon, null);
        return new ViewHolder(view);
    }

    /**
     * Does not notify the adapter, so only rows bound after this call use the new value.
     */
    void setIslate(boolean islate) {
        this.islate = islate;
    }

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * An image type of 0 or any unknown value also goes to showBigOrThirdImg, which ends in the
     * small row unless the type is 2 or a valid 3.
     */
    @Override
    public void onBindViewHolder(@NotNull AdapterDepponArticleList.ViewHolder holder, int position) {
        // image type 1 = small image, 2 = big image, 3 = three images
        if (list.get(position).getImgType() == 1) {
            showSmallImg(holder, position);
        } else {
            showBigOrThirdImg(holder, position);
        }
    }

    /**
     * Shows the small row and hides the large one, then loads the 300x320 variant of the article
     * picture with corner radius 6. The large-image branch also calls this as its fallback, and
     * this call overwrites the row visibility and date header that branch set earlier.
     */
    private void showSmallImg(AdapterDepponArticleList.ViewHolder holder, int position) {
        InfoArticle article = list.get(position);
        holder.article_rel.setVisibility(View.VISIBLE);
        holder.article_rel_big.setVisibility(View.GONE);
        BitmapManager.loadroundBitmapByShader(context, FileManager.getPublicURL(article.getPic(), FileManager.Type.img_w300_h320),
                holder.show_img, 6);
        if (islate) {
            if (article.isshowTime()) {
                holder.new_date.setVisibility(View.VISIBLE);
                holder.new_date.setText(UtileUse.toDateString(article.getPubTime()));
            } else {
                holder.new_date.setVisibility(View.GONE);
            }
        }
        // The play icon is shown for content type 0 or when the video flag is the string "1". In
        // every other case it is hidden, so a recycled holder never keeps the icon from an earlier
        // row.
        if (article.getContentType() == 0 || "1".equals(article.getIsVideo())) {
            holder.play_logo.setVisibility(View.VISIBLE);
        } else if (article.getContentType() != 0) {
            holder.play_logo.setVisibility(View.GONE);
        }
        holder.tv_read_num.setText(String.valueOf(article.getBrowsNum()));
        // The top button is hidden for every small row.
        holder.article_top_btn.setVisibility(View.GONE);
        // Read articles get the hint color on title, time and count. Unread titles pick the day or
        // night color from the global dark-mode check.
        if (article.isRead()) {
            holder.title_content.setTextColor(context.getResources().getColor(R.color.content_hint));
            holder.introduce.setTextColor(context.getResources().getColor(R.color.content_hint));
            holder.tv_read_num.setTextColor(context.getResources().getColor(R.color.content_hint));
        } else {
            if (ViewUtile.isDeepColor()) {
                holder.title_content.setTextColor(context.getResources().getColor(R.color.tv_text_activity_name_night));
            } else {
                holder.title_content.setTextColor(context.getResources().getColor(R.color.tv_text_activity_name));
            }
            holder.tv_read_num.setTextColor(context.getResources().getColor(R.color.title_time_black));
            holder.introduce.setTextColor(context.getResources().getColor(R.color.title_time_black));
        }
        holder.title_content.setText(article.getTitle());
        // This line shows the time elapsed since the publish time, not a text summary.
        holder.introduce.setText(UtileUse.getFromNow2(article.getPubTime()));
        // The lambda captures the position at bind time, and the listener is called without a null
        // check. The same position is also stored as the row's tag.
        holder.article_rel.setOnClickListener(v -> listener.OnItemClickListener(position));
        holder.article_rel.setTag(position);
    }

    /**
     * The text, colors and click handling match showSmallImg but use the large-row views. The
     * image layout then depends on the image type, and cases that cannot be shown as large images
     * fall back to the small row.
     */
    private void showBigOrThirdImg(AdapterDepponArticleList.ViewHolder holder, int position) {
        InfoArticle article = list.get(position);
        holder.article_rel.setVisibility(View.GONE);
        holder.article_rel_big.setVisibility(View.VISIBLE);
        if (islate) {
            if (article.isshowTime()) {
                holder.new_date.setVisibility(View.VISIBLE);
                holder.new_date.setText(UtileUse.toDateString(article.getPubTime()));
            } else {
                holder.new_date.setVisibility(View.GONE);
            }
        }
        holder.tv_read_num_big.setText(String.valueOf(article.getBrowsNum()));
        holder.article_top_btn.setVisibility(View.GONE);
        if (article.isRead()) {
            holder.title_content_big.setTextColor(context.getResources().getColor(R.color.content_hint));
            holder.introduce_big.setTextColor(context.getResources().getColor(R.color.content_hint));
            holder.tv_read_num_big.setTextColor(context.getResources().getColor(R.color.content_hint));
        } else {
            if (ViewUtile.isDeepColor()) {
                holder.title_content_big.setTextColor(context.getResources().getColor(R.color.tv_text_activity_name_night));
            } else {
                holder.title_content_big.setTextColor(context.getResources().getColor(R.color.tv_text_activity_name));
            }
            holder.tv_read_num_big.setTextColor(context.getResources().getColor(R.color.title_time_black));
            holder.introduce_big.setTextColor(context.getResources().getColor(R.color.title_time_black));
        }
        holder.title_content_big.setText(article.getTitle());
        holder.introduce_big.setText(UtileUse.getFromNow2(article.getPubTime()));
        holder.article_rel_big.setOnClickListener(v -> listener.OnItemClickListener(position));
        holder.article_rel_big.setTag(position);
        if (article.getImgType() == 2) {
            holder.show_img_big1.setVisibility(View.VISIBLE);
            holder.show_img_big2.setVisibility(View.GONE);
            holder.show_img_big3.setVisibility(View.GONE);
            // The cast needs the first large image's parent to be a RelativeLayout. The image gets
            // the full width minus the margin and a 16:9 height. For example, with a width of 1080
            // and a margin of 72 it is 1008 wide and 1008*9/16 = 567 high.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.show_img_big1.getLayoutParams();
            layoutParams.width = width - bigImgDiver;
            layoutParams.height = (width - bigImgDiver) * 9 / 16;
            BitmapManager.loadroundBitmapByShader(context, FileManager.getPublicURL(article.getPic(), FileManager.Type.img_w640), holder.show_img_big1,
                    6);
            // Same play-icon rule as the small row, applied to the large icon.
            if (article.getContentType() == 0 || "1".equals(article.getIsVideo())) {
                holder.play_big_logo.setVisibility(View.VISIBLE);
            } else if (article.getContentType() != 0) {
                holder.play_big_logo.setVisibility(View.GONE);
            }
        } else if (article.getImgType() == 3 && UtileUse.notEmpty(article.getPicList())) {
            String[] ss = article.getPicList().split(",");
            // Entries after the third are ignored. With fewer than three, the small row is shown
            // instead, before any image is sized, shown or loaded.
            if (ss.length < 3) {
                showSmallImg(holder, position);
                return;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.show_img_big1.getLayoutParams();
            // Each of the three images gets a third of the remaining width and two thirds of that
            // as height, truncated by integer division at each step. For example, a width of 1080
            // with a margin of 81 gives 999/3 = 333 wide and 333*2/3 = 222 high.
            layoutParams.width = (width - thirdImgDiver) / 3;
            layoutParams.height = (width - thirdImgDiver) / 3 * 2 / 3;
            // The second and third images sit in a LinearLayout, unlike the first, so their params
            // are cast to that type.
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) holder.show_img_big2.getLayoutParams();
            layoutParam.width = (width - thirdImgDiver) / 3;
            layoutParam.height = (width - thirdImgDiver) / 3 * 2 / 3;
            LinearLayout.LayoutParams layoutParam2 = (LinearLayout.LayoutParams) holder.show_img_big3.getLayoutParams();
            layoutParam2.width = (width - thirdImgDiver) / 3;
            layoutParam2.height = (width - thirdImgDiver) / 3 * 2 / 3;
            holder.show_img_big1.setVisibility(View.VISIBLE);
            holder.show_img_big2.setVisibility(View.VISIBLE);
            holder.show_img_big3.setVisibility(View.VISIBLE);
            // Three-image rows never show the play icon, whatever the content type or video flag.
            holder.play_big_logo.setVisibility(View.GONE);
            BitmapManager.loadroundBitmapByShader(context, FileManager.getPublicURL(ss[0], FileManager.Type.img_w640), holder.show_img_big1, 6);
            BitmapManager.loadroundBitmapByShader(context, FileManager.getPublicURL(ss[1], FileManager.Type.img_w640), holder.show_img_big2, 6);
            BitmapManager.loadroundBitmapByShader(context, FileManager.getPublicURL(ss[2], FileManager.Type.img_w640), holder.show_img_big3, 6);
        } else {
            // Type 2 and type 3 with a non-empty list are handled above; every other case goes to
            // the small row.
            showSmallImg(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every view of both row variants once, so binding only sets properties on cached
     * references.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView show_img, play_logo, show_img_big1, show_img_big2, show_img_big3, play_big_logo;
        RelativeLayout article_rel, article_rel_big;
        TextView title_content, introduce, article_top_btn, title_content_big, introduce_big, article_top_btn_big, tv_read_num, tv_read_num_big,
                new_date;
        LinearLayout img_lay;

        public ViewHolder(View view) {
            super(view);
            play_logo = (ImageView) view.findViewById(R.id.play_logo);
            new_date = (TextView) view.findViewById(R.id.new_date);
            show_img = (ImageView) view.findViewById(R.id.show_img);
            title_content = (TextView) view.findViewById(R.id.title_content);
            introduce = (TextView) view.findViewById(R.id.introduce);
            article_rel = (RelativeLayout) view.findViewById(R.id.article_rel);
            article_top_btn = (TextView) view.findViewById(R.id.article_top_btn);
            tv_read_num = (TextView) view.findViewById(R.id.tv_read_num);

            article_rel_big = (RelativeLayout) view.findViewById(R.id.article_rel_big);
            title_content_big = (TextView) view.findViewById(R.id.title_content_big);
            img_lay = (LinearLayout) view.findViewById(R.id.img_lay);
            show_img_big1 = (ImageView) view.findViewById(R.id.show_img_big1);
            show_img_big2 = (ImageView) view.findViewById(R.id.show_img_big2);
            show_img_big3 = (ImageView) view.findViewById(R.id.show_img_big3);
            introduce_big = (TextView) view.findViewById(R.id.introduce_big);
            article_top_btn_big = (TextView) view.findViewById(R.id.article_top_btn_big);
            tv_read_num_big = (TextView) view.findViewById(R.id.tv_read_num_big);
            play_big_logo = (ImageView) view.findViewById(R.id.play_big_logo);
        }
    }
}
