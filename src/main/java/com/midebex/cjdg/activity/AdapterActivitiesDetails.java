/*
 * Binds each top-level reply on the activity detail screen into a RecyclerView row, showing the
 * author, floor, like state, text, a single image or an image grid, a video and a nested list of
 * sub-replies. Row actions go back to the owning ActivityActivitiesDetails for item clicks, video
 * tracking and loading more sub-replies, or to the LikeClick and OnDeleteComment callbacks the
 * host sets. Rows share three pieces of state: the list itself, the isScan flag that turns off
 * delete and long-press, and likePos, which remembers the last liked row so its pending animation
 * flag can be cleared when another row is liked. A reply with delFlag 1 collapses to a
 * struck-through placeholder.
 */
package com.midebex.cjdg.activity;

import android.graphics.Color;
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
import com.midebex.cjdg.callback.DialogClickImp;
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
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.MyListview;
import com.midebex.cjdg.view.dialog.ConfirmDialog;

import java.util.List;

public class AdapterActivitiesDetails extends RecyclerView.Adapter<AdapterActivitiesDetails.ViewHolder> {

    List<InfoTopic> list;
    /**
     * View ids of the nine grid image slots in display order; ViewHolder looks them up by index,
     * so slot i shows the i-th URL of a reply.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6,
            R.id.img_7, R.id.img_8};
    private LikeClick onCLickcListener;
    /**
     * When true the rows are view-only: both delete handlers and the content long-press return
     * before doing anything.
     */
    private boolean isScan;

    public void setScan(boolean isScan) {
        this.isScan = isScan;
    }

    ActivityActivitiesDetails act;
    String userId;

    /**
     * Receives the bound position of a confirmed deletion; the adapter starts the server removal
     * but leaves its list untouched, so the host has to update the list and refresh.
     */
    public interface OnDeleteComment {
        void delComment(int position);
    }

    private OnDeleteComment onDeleteComment;

    public void setOnDeleteComment(OnDeleteComment onDeleteComment) {
        this.onDeleteComment = onDeleteComment;
    }

    public AdapterActivitiesDetails(List<InfoTopic> list, ActivityActivitiesDetails act, String uId) {
        this.list = list;
        this.act = act;
        this.userId = uId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout_ attributes on the item layout's root are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(act).inflate(R.layout.item_detail_activities, null);
        return new ViewHolder(view);
    }
    
    public void setLikeClick(LikeClick onCLickcListener){
    	this.onCLickcListener=onCLickcListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InfoTopic info = list.get(position);

        ViewUtile.setHeadIcon(act, holder.head_icon, info
                .getAuthorHeadPic());
        holder.head_icon.setOnClickListener(new ViewListener(position));
        holder.send_time.setText(UtileUse.getFromNow(info.getReplyTime()));
        holder.user_name.setText(ViewUtile.getUserName(info.getShowName()));
        holder.like_bt1_num.setText(info.getReplyFavourNum());
        holder.common_num.setText(TextUtil.setLikeNumAndCommon(info.getSubReplyCnt()));
        // A favour flag above zero means the current user already liked the reply; Integer.valueOf
        // throws NumberFormatException on a non-numeric string, and a null flag resets only the
        // icon colour, not the count colour.
        if (info.getIsOrFavour() != null) {
            if (Integer.valueOf(info.getIsOrFavour()) <= 0) {
                holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.title_name_black));
                holder.like_bt1_num.setTextColor(act.getResources().getColor(R.color.title_name_black));
            } else {
                holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.user_color));
                holder.like_bt1_num.setTextColor(act.getResources().getColor(R.color.user_color));
            }
        } else {
            holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.title_name_black));
        }

        // Only the reply's author sees the delete button; elapsed minutes use integer division, so
        // 10 min 59 s gives 10 and stays deletable, while 11 min gives 11 > 10 and turns the
        // button grey with an info dialog instead.
        if (TextUtils.equals(info.getAuthor(), UserManager.getUser().getSysUserId())) {
            holder.comment_del.setVisibility(View.VISIBLE);
            if ((System.currentTimeMillis() - info.getReplyTime()) / (1000 * 60) > 10) {
                holder.comment_del.setTextColor(Color.GRAY);
                holder.comment_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isScan) {
                            return;
                        }
                        new ConfirmDialog(act, "当前帖子超过可删除时限，如需删除，请联系管理员", false, null).show();
                    }
                });
            } else {
                holder.comment_del.setTextColor(act.getResources().getColor(R.color.title_blue));
                holder.comment_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isScan) {
                            return;
                        }
                        new ConfirmDialog(act, "确定要删除此评论", true, new DialogClickImp() {
                            @Override
                            public void onBtClick(int action) {
                                // Only BT_CLICK deletes. The removal task is started
                                // without waiting for its result, and the host is then told the
                                // position captured at bind time.
                                if (action == ConfirmDialog.BT_CLICK) {
                                    new TaskRemoveComment(info.getActId() + "", info.getReplyId()).startTaskPool();
                                    if (onDeleteComment != null) {
                                        onDeleteComment.delComment(position);
                                    }
                                }
                            }
                        }).show();
                    }
                });
            }
        } else {
            holder.comment_del.setVisibility(View.GONE);
        }
        // A deleted reply gets no like listener, so tapping its like area does nothing.
        if(1==info.getDelFlag()){
        	holder.ll_like1.setOnClickListener(null);
        }else{
        	holder.ll_like1.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View view) {
        			if(onCLickcListener==null)
        				return;
        			// Clears the pending-animation flag on the previously liked row before
        			// flagging this one, so the old row does not animate when it is next bound.
        			if(likePos>=0&&likePos<list.size()){
        				list.get(likePos).setHasClick(false);
        			}
        			info.setHasClick(true);
        			likePos=position;
        			onCLickcListener.onClickListener(position);
        		}
        	});
        }
        holder.send_time.setText(UtileUse.getFromNow(info.getReplyTime()));
        holder.user_floor.setText(info.getFloor()
                + TextUtil.getContent(act, R.string.floor));
        // The deleted branch hides every content view, because holders are reused; the else branch
        // turns the needed views back on for the same reason.
        if (info.getDelFlag() == 1) {
            holder.act_content_del
                    .setText(TextUtil.getContent(act, R.string.the_floor_has_been_delete));
            holder.act_content_del.setTextColor(act.getResources().getColor(
                    R.color.title_time_black));
            holder.act_content_del.getPaint().setAntiAlias(true);
            holder.act_content_del.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.act_content_del.setVisibility(View.VISIBLE);
            holder.act_content.setVisibility(View.GONE);
            holder.img_gridview.setVisibility(View.GONE);
            holder.diver.setVisibility(View.GONE);
            holder.second_list.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.GONE);
            holder.sigle_img_linear.setVisibility(View.GONE);
            holder.comment_del.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
        } else {
            holder.act_content_del.setVisibility(View.GONE);
            holder.act_content.setVisibility(View.VISIBLE);
            // Text is shown only when non-empty; the earlier VISIBLE is overridden here for empty
            // content.
            if (UtileUse.notEmpty(info.getCont())) {
                holder.act_content.setText(info.getCont());
                holder.act_content.setVisibility(View.VISIBLE);
            } else {
                holder.act_content.setVisibility(View.GONE);
            }
            // The click goes through ViewListener, which ignores deleted replies and otherwise
            // opens the item through the activity.
            holder.act_content.setOnClickListener(new ViewListener(position));
            holder.act_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (isScan) {
                        return false;
                    }
                    TextUtil.showPopupwindow(v, act);
                    return true;
                }
            });
            // hasClick is set by the like click; the scale animation plays on the next bind, and
            // clearing the flag stops later rebinds from replaying it.
            if (info.isHasClick()) {
                ViewUtile.annimateSuofang(holder.ll_like_bt1);
                info.setHasClick(false);
            }
            holder.act_content
                    .setTextColor(act.getResources().getColor(R.color.title_name_black));
            // Img is a comma-separated URL list that may start with a comma: ",a.jpg,b.jpg"
            // becomes "a.jpg,b.jpg" and splits into two entries.
            if (info.getImg() != null && info.getImg().trim().length() > 0) {
                String picS_Url = info.getImg();
                if (picS_Url.startsWith(",")) {
                    picS_Url = picS_Url.substring(1, picS_Url.length());
                }
                final String[] arrayPic = picS_Url.split(",");
                /**** 单张时的图片显示，适合图片大的展示 ******/
                if (arrayPic.length == 1) {
                    holder.sigle_img_linear.setVisibility(View.VISIBLE);
                    holder.sigle_img_linear.setOnClickListener(new GridOnclick(position, 0));
                    holder.img_gridview.setVisibility(View.GONE);
                    BitmapManager.loadPic(act, arrayPic[0], holder.img_single);
                } else {
                    holder.img_gridview.setVisibility(View.VISIBLE);
                    holder.sigle_img_linear.setVisibility(View.GONE);
                    // Example at a density where dip2px(2) is 6: a width of 900 gives two images
                    // 447 px wide and 600 px high (height taken before halving), or three or more
                    // images (900-12)/3 = 296 px square.
                    int pic_width = (act.Width - UtileUse.dip2px(85));
                    int pic_hight = pic_width;
                    FileManager.Type type = FileManager.Type.img_w300_h320;
                    // 两张图片时专用
                    if (arrayPic.length == 2) {
                        pic_hight = pic_width / 3 * 2;
                        pic_width = (pic_width - UtileUse.dip2px(2)) / 2;
                        type = FileManager.Type.img_w640;
                    } else {
                        pic_width = (pic_width - UtileUse.dip2px(4)) / 3;
                        pic_hight = pic_width;
                    }
                    // All nine slots are visited so that slots left over from a recycled row are
                    // hidden; URLs past the ninth are not shown.
                    for (int i1 = 0; i1 < 9; i1++) {
                        if (i1 < arrayPic.length) {
                            holder.imgview[i1].setVisibility(View.VISIBLE);
                            holder.imgview[i1].getLayoutParams().width = pic_width;
                            holder.imgview[i1].getLayoutParams().height = pic_hight;
                            // Argument order is list position first, image index second, matching
                            // how GridOnclick stores them.
                            holder.imgview[i1].setOnClickListener(new GridOnclick(position, i1));
                            BitmapManager.loadPic(act, FileManager.getPublicURL(arrayPic[i1], type),
                                    holder.imgview[i1]);
                        } else {
                            holder.imgview[i1].setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                holder.img_gridview.setVisibility(View.GONE);
                holder.sigle_img_linear.setVisibility(View.GONE);
            }
            // A new sub-reply adapter is built over the topic's reply list on every bind.
            final List<InfoReplay> replayList = info.getReplayList();
            if (replayList.size() > 0) {
                holder.diver.setVisibility(View.VISIBLE);
                holder.second_list.setVisibility(View.VISIBLE);
                AdapterActivitiesItem AdapterActivitiesItem = new AdapterActivitiesItem(replayList, act, userId);
                holder.second_list.setAdapter(AdapterActivitiesItem);
                holder.show_more_loading.setVisibility(View.GONE);
                // Example: subReplyCnt 12 with 3 loaded shows the button with 9; while isLoadMore
                // is set by the show-more click, a loading row replaces the button.
                if (info.getSubReplyCnt() > replayList.size()) {
                    if (info.isLoadMore()) {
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
            }
            if (info.getReplayList().size() <= 0) {
                holder.diver.setVisibility(View.GONE);
                holder.second_list.setVisibility(View.GONE);
                holder.show_more.setVisibility(View.GONE);
            }
            // Reads the holder's adapter position at click time, minus one, instead of the
            // position captured at bind.
            holder.totle_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    act.onitemClick(holder.getAdapterPosition() - 1);
                }
            });
            // 视频
            if (!TextUtils.isEmpty(info.getVoice())) {
                holder.video.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = holder.video.getLayoutParams();
                // The player is 16:9 of the screen width: 1080 px gives 1080*9/16 = 607 px of
                // height.
                layoutParams.height = CommonUtils.getWidthPixels(act) * 9 / 16;
                holder.video.setUp(MyConst.VIDEO_PATH + info.getVoice(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
                // The player and its URL are registered with the activity, which handles the
                // playback tracking.
                act.initCountlyVideoListern(holder.video, MyConst.VIDEO_PATH + info.getVoice());
                // The thumbnail comes from a fixed video host plus the same video key, requested
                // through the video-offset image type.
                String imgUrl = "http://video-cdn.example/" + info.getVoice();
                BitmapManager.loadListPic(act, FileManager.getPublicURL(imgUrl, FileManager.Type.img_video_offset0), holder.video.thumbImageView);
            } else if (TextUtils.isEmpty(info.getVoice())) {
                holder.video.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the photo viewer for one image of one reply.
     */
    class GridOnclick implements View.OnClickListener {
        private ImageView imageView;
        private int index;
        private int position;

        /**
         * Called as GridOnclick(listPosition, imageIndex): the first argument goes into index and
         * selects the reply, the second into position and becomes the starting photo.
         */
        public GridOnclick(int index, int position) {
            this.index = index;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The image string is re-read at click time, and a leading comma is removed before
            // splitting, as in the bind code.
            if (UtileUse.notEmpty(list.get(index).getImg())) {
                String[] mUrls = list.get(index).getImg().replaceFirst("^,", "").split(",");
                TurnUtile.showPhotoList(act, position, mUrls);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * View lookups are done once per inflated row; imgview is filled from ImagaId, so imgview[i]
     * is the slot for the i-th image.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView comment_del, user_floor, common_num, act_content_del, like_bt1_num;
        CircleImageView head_icon;
        TextView user_name, send_time, act_content;
        GridLayout img_gridview;
        ImageView[] imgview = new ImageView[9];
        MyListview second_list;
        RelativeLayout show_more;
        RelativeLayout show_more_loading;
        TextView show_mor_num;
        View diver;
        LinearLayout totle_linear;
        LinearLayout ll_like1;
        IconTextView ll_like_bt1;
        LinearLayout sigle_img_linear;
        ImageView img_single;
        JZVideoPlayerStandard video;

        public ViewHolder(View view) {
            super(view);
            comment_del = (TextView) view.findViewById(R.id.comment_del);
            head_icon = (CircleImageView) view.findViewById(R.id.head_icon_1);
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
            common_num = (TextView) view.findViewById(R.id.common_num);
            act_content_del = (TextView) view.findViewById(R.id.act_content_del);
            like_bt1_num = (TextView) view.findViewById(R.id.like_bt1_num);
            ll_like1 = (LinearLayout) view.findViewById(R.id.ll_like1);
            ll_like_bt1 = (IconTextView) view.findViewById(R.id.ll_like_bt1);
            img_single = (ImageView) view.findViewById(R.id.img_single);
            sigle_img_linear = (LinearLayout) view.findViewById(R.id.sigle_img_linear);
            video = (JZVideoPlayerStandard) view.findViewById(R.id.video);
        }
    }

    /**
     * One listener type serves several views and dispatches on the clicked view's id; its position
     * is fixed at bind, so it points at the right reply only until the list changes and the row is
     * rebound.
     */
    private class ViewListener implements View.OnClickListener {

        private int postion;
        
        public ViewListener(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.head_icon_1) {
                TurnUtile.turnUserInfo(act, list.get(postion).getAuthor());
            } else if (view.getId() == R.id.totle_linear || view.getId() == R.id.act_content) {
                if (1 == list.get(postion).getDelFlag()) {
                	// 帖子被删除
                    return;
                }
            	act.onitemClick(postion);
            } else if (view.getId() == R.id.show_more) {
                InfoTopic topic = list.get(postion);
                // The page is advanced and loading is marked before the refresh, so the rebind
                // shows the loading row instead of the button; the task then fetches that page for
                // this reply and row.
                topic.setSeconedPage(topic.getSeconedPage() + 1);
                topic.setLoadMore(true);
                act.mWrapAdapter.notifyDataSetChanged();
                new TaskGetrReplyList("" + topic.getSeconedPage(), "" + topic.getReplyId(), act, postion)
                        .execute();
            }
        }
    }
    /**
     * Index of the last liked row, or -1 when no row has been liked yet.
     */
    int likePos=-1;
}
