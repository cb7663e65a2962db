/*
 * Binds a list of comment rows to a recycler view for the my-comments screen. Each row shows the
 * author, time, floor and like count. It then shows either a struck-out deleted notice or the
 * content: text, images in a single view or a grid, nested replies with a more button, and an
 * optional video. Clicks go through ViewListener, GridOnclick and an inline like handler, which
 * read rows from the shared list by position. They call back into ActivityMyComments or into the
 * LikeClick set with setLikeClick.
 */
package com.midebex.cjdg.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.info.InfoReplay;
import com.midebex.cjdg.info.InfoTopic;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.MyListview;

import java.util.List;

class AdapterMyComments extends RecyclerView.Adapter<AdapterMyComments.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes appear after a notify. Every
     * click handler looks rows up here by the position captured at bind time.
     */
    List<InfoTopic> list;
    /**
     * Owning screen. It supplies resources, the Width used to size the image grid, and the
     * item-click, more-replies and video-listener callbacks.
     */
    ActivityMyComments act;

    String userId;

    /**
     * Called for like taps on undeleted rows. It must be set through setLikeClick before any like
     * area is tapped, because the click handler calls it directly.
     */
    private LikeClick onCLickcListener;

    public void setLikeClick(LikeClick onCLickcListener) {
        this.onCLickcListener = onCLickcListener;
    }

    public AdapterMyComments(List<InfoTopic> list, ActivityMyComments act) {
        this.list = list;
        this.act = act;
    }

    /**
     * Nine grid cell ids in display order. Index i fills imgview[i], which is why the grid shows
     * at most nine pictures.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2,
            R.id.img_3, R.id.img_4, R.id.img_5,
            R.id.img_6, R.id.img_7, R.id.img_8};

    /**
     * Resolves every child view once when the holder is created, so binding only sets values and
     * visibility. The nine grid cells are found through ImagaId.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
            user_name = (TextView) view.findViewById(R.id.user_name);
            send_time = (TextView) view.findViewById(R.id.send_time);
            img_gridview = (GridLayout) view.findViewById(R.id.img_gridview);
            for (int i = 0; i < 9; i++) {
                imgview[i] = (ImageView) view.findViewById(ImagaId[i]);
            }
            second_list = (MyListview) view.findViewById(R.id.second_list);
            show_more = (RelativeLayout) view.findViewById(R.id.show_more);
            show_mor_num = (TextView) view.findViewById(R.id.show_mor_num);
            act_content = (TextView) view.findViewById(R.id.act_content);
            totle_linear = (LinearLayout) view.findViewById(R.id.totle_linear);
            diver = view.findViewById(R.id.diver);
            show_more_loading = (RelativeLayout) view.findViewById(R.id.show_more_loading);
            user_floor = (TextView) view.findViewById(R.id.user_floor);
            act_content_del = (TextView) view.findViewById(R.id.act_content_del);
            img_single = (ImageView) view.findViewById(R.id.img_single);
            like_bt1_num = (TextView) view.findViewById(R.id.like_bt1_num);
            common_num = (TextView) view.findViewById(R.id.common_num);
            ll_like1 = (LinearLayout) view.findViewById(R.id.ll_like1);
            ll_like_bt1 = (IconTextView) view.findViewById(R.id.ll_like_bt1);
            sigle_img_linear = (LinearLayout) view.findViewById(R.id.sigle_img_linear);
            video = (JZVideoPlayerStandard) view.findViewById(R.id.video);
        }

        ImageView[] imgview = new ImageView[9];
        GridLayout img_gridview;

        CircleImageView head_icon;
        TextView user_name, send_time, show_mor_num;
        RelativeLayout show_more;
        MyListview second_list;
        LinearLayout totle_linear;
        TextView act_content;
        View diver;
        RelativeLayout show_more_loading;
        TextView user_floor, act_content_del;
        ImageView img_single;
        TextView like_bt1_num, common_num;
        IconTextView ll_like_bt1;
        LinearLayout ll_like1;
        LinearLayout sigle_img_linear;
        JZVideoPlayerStandard video;

    }

    /**
     * One handler shared by several views of a row, dispatching on the clicked view's id. postion
     * is the row index fixed when the row was bound.
     */
    private class ViewListener implements View.OnClickListener {
        private int postion;

        public ViewListener(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.head_icon) {
                TurnUtile.turnUserInfo(act, list.get(postion).getAuthor()); // 跳转查看个人信息
            } else if (v.getId() == R.id.totle_linear || v.getId() == R.id.act_content) {
                // Rows with delFlag 1 swallow taps on the body and text, so no detail opens for a
                // deleted floor.
                if (1 == list.get(postion).getDelFlag()) {

                    return;
                }
                act.onitemClick(postion);
            } else if (v.getId() == R.id.show_more) {
                act.moreCommnts(postion);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position1) {
        // position copies position1 so the anonymous like handler and the listeners below capture
        // the row index of this bind.
        final InfoTopic info = list.get(position1);
        int position = position1;
        ViewUtile.setHeadIcon(act, holder.head_icon, info.getAuthorHeadPic());
        holder.head_icon.setOnClickListener(new ViewListener(position));
        holder.common_num.setText(TextUtil.setLikeNumAndCommon(info.getSubReplyCnt()));
        // The display name is used when present; otherwise it falls back to the author name.
        if (!TextUtils.isEmpty(info.getShowName())) {
            holder.user_name.setText(ViewUtile.getUserName(info.getShowName()));
        } else {
            holder.user_name.setText(ViewUtile.getUserName(info.getAuthorName()));
        }

        holder.like_bt1_num.setText(info.getReplyFavourNum());
        // The like icon has three colors: no flag gives base_black, a flag parsed as an integer
        // above 0 gives user_color, and 0 or less gives title_name_black.
        if (null != info.getIsOrFavour()) {
            if (Integer.valueOf(info.getIsOrFavour()) > 0) {
                holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.user_color));
            } else {
                holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.title_name_black));
            }
        } else {
            holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.base_black));
        }
        holder.ll_like1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes on deleted rows are ignored; other rows pass their position to the
                // LikeClick callback.
                if (1 == info.getDelFlag()) {

                    return;
                }
                onCLickcListener.onClickListener(position);
            }
        });

        holder.send_time.setText(UtileUse.getFromNow(info.getReplyTime()));
        // The floor label is the floor number followed by the floor string, e.g. 3 plus the
        // suffix.
        holder.user_floor.setText(info.getFloor() + TextUtil.getContent(act, R.string.floor));

        // A deleted row shows only the notice. Every content view the other branch may show is
        // hidden here, because a recycled holder may still display a previous undeleted row.
        if (info.getDelFlag() == 1) {
            holder.act_content_del.setText(TextUtil.getContent(act, R.string.the_floor_has_been_delete));
            holder.act_content_del.setTextColor(act.getResources().getColor(R.color.title_time_black));
            holder.act_content_del.getPaint().setAntiAlias(true);
            // The strike-through flag crosses out the deleted-floor notice.
            holder.act_content_del.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.act_content_del.setVisibility(View.VISIBLE);
            holder.act_content.setVisibility(View.GONE);
            holder.img_gridview.setVisibility(View.GONE);
            holder.diver.setVisibility(View.GONE);
            holder.second_list.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.GONE);
            holder.sigle_img_linear.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.show_more_loading.setVisibility(View.GONE);
        } else {
            holder.act_content_del.setVisibility(View.GONE);
            holder.act_content.setVisibility(View.VISIBLE);
            // The text view is hidden when the content is empty, so an image-only or video-only
            // comment leaves no blank line.
            if (UtileUse.notEmpty(info.getCont())) {
                holder.act_content.setText(info.getCont());
                holder.act_content.setVisibility(View.VISIBLE);
            } else {
                holder.act_content.setVisibility(View.GONE);
            }
            holder.act_content.setOnClickListener(new ViewListener(position));
            // Returning true consumes the long press, so the popup opens without also firing the
            // click listener.
            holder.act_content.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    TextUtil.showPopupwindow(v, act);
                    return true;
                }
            });
            holder.act_content.setTextColor(act.getResources().getColor(R.color.title_name_black));
            // Image names arrive as one comma-separated string. A leading comma is dropped so
            // split does not produce an empty first name; for example ",a,b" becomes ["a", "b"].
            if (info.getImg() != null && info.getImg().trim().length() > 0) {

                String value = info.getImg();
                if (value.startsWith(",")) {
                    value = value.substring(1, value.length());
                }
                String[] strs = value.split(",");
                // A single picture uses the large img_w1280 size in its own view and hides the
                // grid. Tapping it opens the viewer at picture 0.
                if (strs.length == 1) {
                    holder.sigle_img_linear.setVisibility(View.VISIBLE);
                    holder.img_single.setVisibility(View.VISIBLE);
                    holder.sigle_img_linear.setOnClickListener(new GridOnclick(position, 0));
                    holder.img_gridview.setVisibility(View.GONE);
                    BitmapManager.loadPic(act, FileManager.getPublicURL(strs[0], FileManager.Type.img_w1280),
                            holder.img_single);
                } else {
                    holder.sigle_img_linear.setVisibility(View.GONE);
                    holder.img_gridview.setVisibility(View.VISIBLE);
                    holder.img_single.setVisibility(View.GONE);
                    // The available grid width is the activity's Width minus 85dp of horizontal
                    // space taken by the rest of the row.
                    int showWidth = act.Width - UtileUse.dip2px(85);

                    int slideWidth;
                    int slideHeight;
                    FileManager.Type type;
                    if (strs.length == 2) {
                        // Two pictures sit side by side, splitting the width less a 2dp gap. The
                        // height divides before multiplying; for example showWidth 1000 gives a
                        // height of 1000/3*2 = 666.
                        int interval = UtileUse.dip2px(2f);
                        slideWidth = (showWidth - interval) / 2;
                        slideHeight = showWidth / 3 * 2;
                        type = FileManager.Type.img_w640;
                    } else {
                        // Three or more pictures use square cells, three per row, sharing the
                        // width less 4dp of gaps. For example, showWidth 906 with a 6px gap gives
                        // 300px sides.
                        int interval = UtileUse.dip2px(4f);
                        int sideLength = (showWidth - interval) / 3;
                        slideWidth = sideLength;
                        slideHeight = sideLength;
                        type = FileManager.Type.img_w300_h320;
                    }
                    // All nine cells are visited so cells left over from a previous row are
                    // hidden. Names beyond the ninth are not shown in the grid.
                    for (int i = 0; i < 9; i++) {
                        if (i < strs.length) {
                            holder.imgview[i].setVisibility(View.VISIBLE);
                            holder.imgview[i].getLayoutParams().width = slideWidth;
                            holder.imgview[i].getLayoutParams().height = slideHeight;
                            holder.imgview[i].setOnClickListener(new GridOnclick(position, i));
                            BitmapManager.loadPic(act, FileManager.getPublicURL(strs[i], type), holder.imgview[i]);
                        } else {
                            holder.imgview[i].setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                holder.img_gridview.setVisibility(View.GONE);
                holder.sigle_img_linear.setVisibility(View.GONE);
            }
            // Nested replies get a fresh AdapterActivitiesItem on each bind, and the loading row
            // is reset before the more-button decision.
            List<InfoReplay> replayList = info.getReplayList();
            if (replayList.size() > 0) {
                holder.diver.setVisibility(View.VISIBLE);
                holder.second_list.setVisibility(View.VISIBLE);
                AdapterActivitiesItem adapterSecondFloor = new AdapterActivitiesItem(replayList, act, userId);
                holder.second_list.setAdapter(adapterSecondFloor);
                holder.show_more_loading.setVisibility(View.GONE);
                // The more button counts replies not yet loaded; for example subReplyCnt 12 with 3
                // loaded shows more 9 comments.
                if (info.getSubReplyCnt() > replayList.size()) {
                    // While the row is flagged isLoadMore, the loading row replaces the more
                    // button so it cannot be tapped twice.
                    if (info.isLoadMore()) {// 展开 更多
                        holder.show_more.setVisibility(View.GONE);
                        holder.show_more_loading.setVisibility(View.VISIBLE);
                    } else {
                        holder.show_more.setVisibility(View.VISIBLE);
                        holder.show_mor_num.setText(TextUtil.getContent(act, R.string.more)
                                + (info.getSubReplyCnt() - replayList.size())
                                + TextUtil.getContent(act, R.string.count_comment));
                        holder.show_more.setOnClickListener(new ViewListener(position));
                    }
                } else {
                    holder.show_more.setVisibility(View.GONE);
                }
            } else {
                holder.diver.setVisibility(View.GONE);
                holder.second_list.setVisibility(View.GONE);
                holder.show_more.setVisibility(View.GONE);
                holder.show_more_loading.setVisibility(View.GONE);

            }
            // Tapping anywhere on the body behaves like tapping the text: it opens the item unless
            // the row is deleted.
            holder.totle_linear.setOnClickListener(new ViewListener(position));
            // A non-empty voice value names a video. It is played from MyConst.VIDEO_PATH,
            // registered with the activity's video listener, and given a thumbnail loaded from a
            // frame URL built from the same name.
            if (!TextUtils.isEmpty(info.getVoice())) {
                holder.video.setVisibility(View.VISIBLE);
                // The player height keeps a 16:9 ratio to the screen width; for example 1080 px
                // wide gives (1080*9)/16 = 607.
                holder.video.getLayoutParams().height = (CommonUtils.getWidthPixels(act) * 9) / 16;
                holder.video.setUp(MyConst.VIDEO_PATH + info.getVoice(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
                act.initCountlyVideoListern(holder.video, MyConst.VIDEO_PATH + info.getVoice());
                BitmapManager.loadListPic(act, "http://insight-video.qiniudn.com/" + info.getVoice() + "?vframe/png/offset/2", holder.video.thumbImageView);
            } else if (TextUtils.isEmpty(info.getVoice())) {
                holder.video.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the photo viewer for one row's pictures. index holds the row, which onBindViewHolder
     * passes first, and position holds the tapped picture slot used as the start picture.
     */
    class GridOnclick implements View.OnClickListener {

        private int index, position;
        private ImageView imageView;

        public GridOnclick(int index, int position) {
            this.index = index;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The image string is parsed again at click time with the same leading-comma stripping
            // as binding, so slot numbers match the names shown.
            if (UtileUse.notEmpty(list.get(index).getImg())) {
                String img = list.get(index).getImg();
                if (img.startsWith(",")) {
                    img = img.substring(1);
                }
                String[] strs = img.split(",");
                TurnUtile.showPhotoList(act, position, strs);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root's layout params come from the recycler view
        // rather than the item layout.
        View view = LayoutInflater.from(act).inflate(R.layout.item_detail_activities, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
