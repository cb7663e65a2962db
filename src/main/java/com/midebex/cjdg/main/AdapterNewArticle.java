/*
 * Binds a list of InfoArticle items to RecyclerView rows and picks one of three layouts for each
 * item from its imgType: a small thumbnail beside the text, one wide image, or a strip of up to
 * three images. Every row inflates the same item layout, which holds two view groups. The small
 * layout shows article_rel1 and hides article_rel, and the big and three-image layouts do the
 * opposite. Image sizes come from the screen width read once in the constructor, and images load
 * through BitmapManager with a corner radius of 6. Taps go to an optional
 * RecyclerViewItemClickListener along with the bound position.
 */
package com.midebex.cjdg.main;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * 新文章适配器
 */
public class AdapterNewArticle extends RecyclerView.Adapter<AdapterNewArticle.ViewHolderImgArticle> {

    /**
     * Holds the same list object the caller passed, not a copy; changes to it reach the rows only
     * through the usual RecyclerView notify calls.
     */
    private List<InfoArticle> mList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Screen width in pixels, taken once at construction; every image width and height set in the
     * layout methods is derived from it.
     */
    private int width;

    /**
     * May stay null. Each click handler reads this field at tap time, so a listener set after
     * binding still receives clicks, and while none is set taps do nothing.
     */
    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The context must be an Activity, because it is cast to one to read the screen width; any
     * other Context makes this constructor throw ClassCastException.
     */
    AdapterNewArticle(List<InfoArticle> list, Context context) {

        mList = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        width = CommonUtils.getWidthPixels((Activity) context);

    }

    @NonNull
    @Override
    public ViewHolderImgArticle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses the same layout whatever its viewType, because the layout choice is made
        // at bind time by showing one view group and hiding the other.
        View view = inflater.inflate(R.layout.item_new_home_img_article, null);
        ViewHolderImgArticle holder = new ViewHolderImgArticle(view);
        return holder;
    }

    /**
     * An item counts as video when contentType is 0 or isVideo is exactly "1"; a null isVideo
     * compares unequal through TextUtils.equals, so the result then rests on contentType alone.
     */
    private boolean isVideo(InfoArticle infoArticle) {
        return infoArticle.getContentType() == 0 || TextUtils.equals("1", infoArticle.getIsVideo());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderImgArticle holder, int position) {
        InfoArticle infoArticle = mList.get(position);
        // All three play icons are reset first because holders are recycled; each layout method
        // then shows only the icon that belongs to its own view group.
        holder.play_small_logo.setVisibility(View.GONE);
        holder.play_big_logo.setVisibility(View.GONE);
        holder.play_logo.setVisibility(View.GONE);
        // imgType 0 and 1 both use the small thumbnail, 2 uses the big image and 3 uses the
        // three-image strip. Any other value matches no case, so apart from the hidden play icons
        // the recycled row keeps whatever its last bind set.
        switch (infoArticle.getImgType()) {
            case 0:// 一张缩略图
                showSmallImg(infoArticle, holder, position);
                break;
            case 1: // 一张缩略图
                showSmallImg(infoArticle, holder, position);
                break;
            case 2: // 一张大图
                showBigImg(infoArticle, holder, position);
                break;
            case 3: // 三张图
                showThreeImg(infoArticle, holder, position);
                break;
        }
    }

    /**
     * 显示3张图
     *
     * @param holder
     * @param position
     */
    private void showThreeImg(InfoArticle infoList, ViewHolderImgArticle holder,
                              final int position) {
        // An empty or null picList is bound as a big-image row. Otherwise picList is split on
        // commas and up to three entries are read; tiles without an entry are left blank.
        if (TextUtils.isEmpty(infoList.getPicList())) {
            showBigImg(infoList, holder, position);
            return;
        }
        if (isVideo(infoList)) {
            holder.play_logo.setVisibility(View.VISIBLE);
        } else {
            holder.play_logo.setVisibility(View.GONE);
        }
        String[] imgUrl = infoList.getPicList().split(",");
        // The strip lives in the article_rel group, so the small-thumbnail group is hidden.
        holder.article_rel.setVisibility(View.VISIBLE);
        holder.article_rel1.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.show_img
                .getLayoutParams();
        // Each tile is a third of the screen width less 43dp, with a 3:2 width-to-height ratio in
        // integer division. If width is 1080 and dp2px(43) returns 129, each tile is (1080 - 129)
        // / 3 = 317 wide and 317 * 2 / 3 = 211 high. show_img sits in a RelativeLayout and the
        // other two tiles sit in a LinearLayout, hence the two LayoutParams casts.
        layoutParams.width = (width - ViewUtile.dp2px(43, context)) / 3;
        layoutParams.height = ((width - ViewUtile.dp2px(43, context)) / 3) * 2 / 3;

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.show_img1
                .getLayoutParams();
        layoutParams1.width = (width - ViewUtile.dp2px(43, context)) / 3;
        layoutParams1.height = ((width - ViewUtile.dp2px(43, context)) / 3) * 2 / 3;
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.show_img2
                .getLayoutParams();
        layoutParams2.width = (width - ViewUtile.dp2px(43, context)) / 3;
        layoutParams2.height = ((width - ViewUtile.dp2px(43, context)) / 3) * 2 / 3;

        // All three tiles are made visible first so that a recycled row that last showed a big
        // image gets them back; the checks below then blank the tiles that have no URL.
        holder.show_img.setVisibility(View.VISIBLE);
        holder.show_img1.setVisibility(View.VISIBLE);
        holder.show_img2.setVisibility(View.VISIBLE);

        BitmapManager.loadroundBitmapByShader(context, imgUrl[0], holder.show_img, 6);
        // A missing second or third URL makes that tile INVISIBLE rather than GONE, so it keeps
        // its space and the filled tiles keep their size and position; for "a.jpg,b.jpg" only the
        // third tile is blanked.
        if (imgUrl.length > 1) {
            BitmapManager.loadroundBitmapByShader(context, imgUrl[1], holder.show_img1, 6);
        } else {
            holder.show_img1.setVisibility(View.INVISIBLE);
        }
        if (imgUrl.length > 2) {
            BitmapManager.loadroundBitmapByShader(context, imgUrl[2], holder.show_img2, 6);
        } else {
            holder.show_img2.setVisibility(View.INVISIBLE);
        }

        // The hot label shows only when homeTopFlag is 1 and UtileUse.isDeppon() returns false;
        // any other flag value hides it.
        if (infoList.getHomeTopFlag() == 1 && !UtileUse.isDeppon()) {
            holder.hot_chose.setVisibility(View.VISIBLE);
        } else {
            holder.hot_chose.setVisibility(View.GONE);
        }
        holder.tv_read_num.setText(String.valueOf(infoList.getBrowsNum()));
        //已读未读控制
        if (infoList.isRead()) {
            // Read items turn both title and introduce to content_hint. The unread branch sets
            // only the title colour, choosing the night or day theme colour from
            // ViewUtile.isDeepColor().
            holder.title_content.setTextColor(context.getResources().getColor(R.color.content_hint));
            holder.introduce.setTextColor(context.getResources().getColor(R.color.content_hint));
        } else {
            if (ViewUtile.isDeepColor()) {
                holder.title_content.setTextColor(context.getResources().getColor(R.color.tv_text_home_theme_name_night));
            } else {
                holder.title_content.setTextColor(context.getResources().getColor(R.color.tv_text_home_theme_name));
            }
        }
        holder.title_content.setText(infoList.getTitle());
        // The introduce view shows pubTime as formatted by UtileUse.getFromNow2.
        holder.introduce.setText(UtileUse.getFromNow2(infoList.getPubTime()));


        // The lambda captures the position given to this bind and reports that value when tapped.
        holder.article_rel.setOnClickListener(v -> {

            if (itemClickListener != null) {
                itemClickListener.OnItemClickListener(position);
            }
        });
        // The divider view is hidden on the first row only; bind positions are never negative, so
        // the else-if covers every other row.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        } else if (position > 0) {

            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * 显示一张大图
     *
     * @param holder
     * @param position
     */
    private void showBigImg(InfoArticle infoList, ViewHolderImgArticle holder,
                            final int position) {
        // Shows the article_rel group. This method is also reached from showThreeImg when picList
        // is empty, and in that case the single pic field is loaded instead.
        holder.article_rel.setVisibility(View.VISIBLE);
        holder.article_rel1.setVisibility(View.GONE);
        if (infoList.getHomeTopFlag() == 1 && !UtileUse.isDeppon()) {
            holder.hot_chose.setVisibility(View.VISIBLE);
        } else {
            holder.hot_chose.setVisibility(View.GONE);
        }
        if (isVideo(infoList)) {
            holder.play_big_logo.setVisibility(View.VISIBLE);
        } else {
            holder.play_big_logo.setVisibility(View.GONE);
        }
        holder.tv_read_num.setText(String.valueOf(infoList.getBrowsNum()));
        if (infoList.isRead()) {
            holder.title_content.setTextColor(context.getResources().getColor(R.color.content_hint));
            holder.introduce.setTextColor(context.getResources().getColor(R.color.content_hint));
        } else {
            if (ViewUtile.isDeepColor()) {
                holder.title_content.setTextColor(context.getResources().getColor(R.color.tv_text_home_theme_name_night));
            } else {
                holder.title_content.setTextColor(context.getResources().getColor(R.color.tv_text_home_theme_name));
            }
        }
        holder.title_content.setText(infoList.getTitle());
        holder.introduce.setText(UtileUse.getFromNow2(infoList.getPubTime()));


        holder.article_rel.setOnClickListener(v -> {

            if (itemClickListener != null) {
                itemClickListener.OnItemClickListener(position);
            }
        });

        // The second and third tiles are hidden with GONE here, so show_img can take the full
        // width set below.
        holder.show_img.setVisibility(View.VISIBLE);
        holder.show_img1.setVisibility(View.GONE);
        holder.show_img2.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.show_img
                .getLayoutParams();
        // Width is the screen width less 30dp, and height keeps a 16:9 ratio in integer division.
        // If width is 1080 and dp2px(30) returns 90, the image is 990 by 990 * 9 / 16 = 556
        // pixels.
        layoutParams.width = width - ViewUtile.dp2px(30, context);
        layoutParams.height = (width - ViewUtile.dp2px(30, context)) * 9 / 16;
        // Loads the pic field, not picList, so a three-image item that fell back here shows only
        // pic.
        BitmapManager.loadroundBitmapByShader(context, infoList.getPic(), holder.show_img, 6);
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        } else if (position > 0) {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示一张小缩略图
     *
     * @param holder
     * @param position
     */
    private void showSmallImg(InfoArticle infoList, ViewHolderImgArticle holder,
                               final int position) {
        // The small layout uses the article_rel1 group and its views with the 1 suffix, and the
        // article_rel group is hidden.
        holder.article_rel.setVisibility(View.GONE);
        holder.article_rel1.setVisibility(View.VISIBLE);
        if (isVideo(infoList)) {
            holder.play_small_logo.setVisibility(View.VISIBLE);
        } else {
            holder.play_small_logo.setVisibility(View.GONE);
        }
        BitmapManager.loadroundBitmapByShader(context, infoList.getPic(), holder.show_img11, 6);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.show_img11
                .getLayoutParams();
        // Width subtracts 40dp before dividing by three, while height reuses the strip's
        // 43dp-based figure at two thirds. On a 1080-wide screen where dp2px(40) is 120 and
        // dp2px(43) is 129, the thumbnail is 320 by 211.
        layoutParams.width = (width - ViewUtile.dp2px(40, context)) / 3;
        layoutParams.height = ((width - ViewUtile.dp2px(43, context)) / 3) * 2 / 3;
        holder.tv_read_num1.setText(String.valueOf(infoList.getBrowsNum()));
        holder.title_content1.setText(infoList.getTitle());
        if (infoList.isRead()) {
            holder.title_content1.setTextColor(context.getResources().getColor(R.color.content_hint));
            holder.introduce1.setTextColor(context.getResources().getColor(R.color.content_hint));
        } else {
            if (ViewUtile.isDeepColor()) {
                holder.title_content1.setTextColor(context.getResources().getColor(R.color.tv_text_home_theme_name_night));
            } else {
                holder.title_content1.setTextColor(context.getResources().getColor(R.color.tv_text_home_theme_name));
            }
        }
        holder.introduce1.setText(UtileUse.getFromNow2(infoList.getPubTime()));

        // Clicks are attached to article_rel1 here, because article_rel is hidden in this layout.
        holder.article_rel1.setOnClickListener(v -> {

            if (itemClickListener != null) {
                itemClickListener.OnItemClickListener(position);
            }
        });

        // Same first-row rule as the other layouts, applied to this group's own divider line1.
        if (position == 0) {
            holder.line1.setVisibility(View.GONE);
        } else if (position > 0) {
            holder.line1.setVisibility(View.VISIBLE);
        }
        if (infoList.getHomeTopFlag() == 1 &&!UtileUse.isDeppon()) {
            holder.hot_chose1.setVisibility(View.VISIBLE);
        } else {
            holder.hot_chose1.setVisibility(View.GONE);

        }
    }

    /**
     * Holds the views of both layout groups. Fields without a suffix belong to article_rel and
     * serve the big and strip layouts, and fields ending in 1 belong to article_rel1 and serve the
     * small layout. The three play icons are reset together on every bind.
     */
    class ViewHolderImgArticle extends RecyclerView.ViewHolder {

        TextView title_content;
        ImageView show_img;
        ImageView show_img1;
        ImageView show_img2;
        View line;
        TextView hot_chose;
        TextView tv_read_num;
        TextView introduce;
        View article_rel;

        TextView title_content1;
        ImageView show_img11;
        View line1;
        TextView hot_chose1;
        TextView tv_read_num1;
        TextView introduce1;
        View article_rel1;

        ImageView play_big_logo;
        ImageView play_small_logo;
        ImageView play_logo;

        /**
         * Each view is looked up once when the holder is created, so binds reuse these references
         * instead of searching the view tree; an id missing from the inflated layout leaves its
         * field null.
         */
        ViewHolderImgArticle(View rootView) {

            super(rootView);
            title_content = (TextView) itemView.findViewById(R.id.title_content);
            show_img = (ImageView) itemView.findViewById(R.id.show_img);
            show_img1 = (ImageView) itemView.findViewById(R.id.show_img1);
            show_img2 = (ImageView) itemView.findViewById(R.id.show_img2);
            line = itemView.findViewById(R.id.line);
            hot_chose = (TextView) itemView.findViewById(R.id.hot_chose);
            tv_read_num = (TextView) itemView.findViewById(R.id.tv_read_num);
            introduce = (TextView) itemView.findViewById(R.id.introduce);
            article_rel = itemView.findViewById(R.id.article_rel);
            title_content1 = (TextView) itemView.findViewById(R.id.title_content1);
            show_img11 = (ImageView) itemView.findViewById(R.id.show_img11);
            line1 = itemView.findViewById(R.id.line1);
            hot_chose1 = (TextView) itemView.findViewById(R.id.hot_chose1);
            tv_read_num1 = (TextView) itemView.findViewById(R.id.tv_read_num1);
            introduce1 = (TextView) itemView.findViewById(R.id.introduce1);
            article_rel1 = itemView.findViewById(R.id.article_rel1);

            play_big_logo = itemView.findViewById(R.id.play_big_logo);
            play_small_logo = itemView.findViewById(R.id.play_small_logo);
            play_logo = itemView.findViewById(R.id.play_logo);
        }
    }
}
