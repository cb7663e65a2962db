/*
 * Binds follow-up entries for a cruise shop question into a list, drawing each entry either as a
 * return visit (feedback type "1") or as a supplementary comment (type "0") within the same row
 * layout. onBindViewHolder picks the block to show and fills in the author name, head picture and
 * relative time. It then shows either up to nine pictures or one video, and a non-empty video path
 * takes priority. Picture sizes and the player height are derived from Width, which setWidth
 * supplies. Tapping a picture opens a photo viewer over all of that entry's pictures, and tapping
 * a head picture opens the author's profile.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.ActivityUserInfo;
import com.midebex.cjdg.info.AddCruiseShopQUEInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.MyGridView;

import java.util.List;

public class AdapterFeedback extends RecyclerView.Adapter<AdapterFeedback.ViewHolder> {
    private List<AddCruiseShopQUEInfo> listfeedback;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Available width in pixels used for picture and video sizing; it stays 0 until setWidth is
     * called, and with 0 the computed sizes come out zero or negative.
     */
    private int Width;

    public void setWidth(int width) {
        Width = width;
    }

    public AdapterFeedback(List<AddCruiseShopQUEInfo> listfeedback, Context context) {
        this.listfeedback = listfeedback;
        this.context = context;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_cruiseshop_feedback, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final AddCruiseShopQUEInfo info = listfeedback.get(position);
        // Only the exact strings "1" and "0" are handled. Any other type, including null or empty,
        // skips both branches, so a recycled holder keeps the visibility its previous entry set
        // and only the player height below is updated.
        if (!TextUtils.isEmpty(info.getFeedbackType())&&"1".equals(info.getFeedbackType())){  //回访
            viewHolder.addback_detail.setVisibility(View.GONE);
            viewHolder.feedback_detail_rel.setVisibility(View.VISIBLE);
            viewHolder.user_name.setText(info.getCreaterName());
            ViewUtile.setHeadIcon(context,viewHolder.head_icon,info.getCreaterHeadPic());
            viewHolder.feedback_content.setVisibility(View.VISIBLE);
            viewHolder.feedback_content.setText(UtileUse.toDBC(info.getQueInfo()));
            viewHolder.que_index_text2.setVisibility(View.VISIBLE);
            viewHolder.create_time_header.setText(UtileUse.getFromNow(info.getAddTime()));
            // addRule replaces the player's existing BELOW anchor, so each branch sets its own
            // anchor to keep the player under whichever block is visible after the holder is
            // recycled.
            RelativeLayout.LayoutParams rel= (RelativeLayout.LayoutParams) viewHolder.video_play.getLayoutParams();
            rel.addRule(RelativeLayout.BELOW,R.id.feedback_content);
            // Pictures are shown only when the list exists and no video is set. A non-empty video
            // path takes the next branch even if pictures are present, and with neither, both
            // media views are hidden.
            if (info.getPicUrls()!=null&&TextUtils.isEmpty(info.getVideo())){
                bindimage(viewHolder,info,position);
                viewHolder.gridview.setVisibility(View.VISIBLE);
                viewHolder.video_play.setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(info.getVideo())){
                viewHolder.gridview.setVisibility(View.GONE);
                viewHolder.video_play.setVisibility(View.VISIBLE);
                // A path containing "http" is used as a full URL, and its thumbnail is loaded from
                // that same URL. Any other path is prefixed with MyConst.VIDEO_PATH and given a
                // first-frame thumbnail URL from ViewUtile.
                if (info.getVideo().contains("http")){
                    viewHolder.video_play.setUp(info.getVideo(),JZVideoPlayer.SCREEN_WINDOW_LIST,"");
                    BitmapManager.loadPic(context,info.getVideo(),viewHolder.video_play.thumbImageView);
                }else {
                    viewHolder.video_play.setUp(MyConst.VIDEO_PATH+info.getVideo(),JZVideoPlayer.SCREEN_WINDOW_LIST,"");
                    BitmapManager.loadPic(context, ViewUtile.getVideo1FrameImg(info.getVideo()), viewHolder.video_play.thumbImageView);
                }
            }else {
                viewHolder.gridview.setVisibility(View.GONE);
                viewHolder.video_play.setVisibility(View.GONE);
            }
            // Opens ActivityUserInfo with the entry's creater id under the "sysUserId" extra; the
            // listener is set again on every bind, replacing the one left by the previous entry.
            viewHolder.head_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent (context,ActivityUserInfo.class);
                    it.putExtra("sysUserId", info.getCreater());
                    context.startActivity(it);
                }
            });
        }else if (!TextUtils.isEmpty(info.getFeedbackType())&&"0".equals(info.getFeedbackType())){ //补评
            // The supplementary layout hides the return-visit block, its text and its picture
            // grid, and uses the second grid and image slots found inside addback_detail instead.
            viewHolder.que_index_text2.setVisibility(View.GONE);
            viewHolder.gridview.setVisibility(View.GONE);
            viewHolder.feedback_content.setVisibility(View.GONE);
            viewHolder.addback_detail.setVisibility(View.VISIBLE);
            viewHolder.feedback_detail_rel.setVisibility(View.GONE);
            viewHolder.create_time.setText(UtileUse.getFromNow(info.getAddTime()));
            viewHolder.que_infor.setText(UtileUse.toDBC(info.getQueInfo()));
            viewHolder.que_index_text.setText(TextUtil.getContent(context,R.string.supplement));
            RelativeLayout.LayoutParams rel= (RelativeLayout.LayoutParams) viewHolder.video_play.getLayoutParams();
            rel.addRule(RelativeLayout.BELOW,R.id.addback_detail);
            if (info.getPicUrls()!=null&&TextUtils.isEmpty(info.getVideo())) {
                bindimage1(viewHolder,info,position);
                viewHolder.gridview1.setVisibility(View.VISIBLE);
                viewHolder.video_play.setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(info.getVideo())){
                viewHolder.gridview1.setVisibility(View.GONE);
                viewHolder.video_play.setVisibility(View.VISIBLE);
                if (info.getVideo().contains("http")){
                    viewHolder.video_play.setUp(info.getVideo(),JZVideoPlayer.SCREEN_WINDOW_LIST,"");
                    BitmapManager.loadPic(context,info.getVideo(),viewHolder.video_play.thumbImageView);
                }else {
                    viewHolder.video_play.setUp(MyConst.VIDEO_PATH+info.getVideo(),JZVideoPlayer.SCREEN_WINDOW_LIST,"");
                    BitmapManager.loadPic(context, ViewUtile.getVideo1FrameImg(info.getVideo()), viewHolder.video_play.thumbImageView);
                }
            }else {
                viewHolder.gridview1.setVisibility(View.GONE);
                viewHolder.video_play.setVisibility(View.GONE);
            }
            ViewUtile.setHeadIcon(context,viewHolder.head_icon_add,info.getCreaterHeadPic());
            viewHolder.add_user_name.setText(info.getCreaterName());
            viewHolder.head_icon_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent (context,ActivityUserInfo.class);
                    it.putExtra("sysUserId", info.getCreater());
                    context.startActivity(it);
                }
            });
        }
        // Sets the player to a 16:9 height from Width less 67 pixels in integer arithmetic; for
        // example Width 1080 gives (1013 * 9) / 16 = 569. This runs for every entry, whatever its
        // type.
        viewHolder.video_play.getLayoutParams().height= (((Width - 67) *9)/16);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list was given, so an adapter built with null shows an empty list.
        return listfeedback == null ? 0 : listfeedback.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout feedback_detail_rel;
        private RelativeLayout addback_detail;
        private TextView user_name;
        private CircleImageView head_icon;
        private TextView create_time;
        private TextView create_time_header;
        private TextView feedback_content;
        private TextView que_infor;
        private MyGridView img_grid;
        private TextView que_index_text;
        private GridLayout gridview1;
        private GridLayout gridview;
        private TextView add_user_name;
        private CircleImageView head_icon_add;
        private TextView que_index_text2;
        JZVideoPlayerStandard video_play;

        /**
         * Nine slots per grid, filled from ImagaId for the return-visit grid and from ImagaId1 for
         * the supplementary one; the bind loops also stop at nine, so at most nine pictures
         * appear.
         */
        ImageView[] imgview = new ImageView[9];
        ImageView[] imgview1 = new ImageView[9];

        public ViewHolder(View itemView) {
            super(itemView);
            feedback_detail_rel = itemView.findViewById(R.id.feedback_detail_rel);
            addback_detail = itemView.findViewById(R.id.addback_detail);
            head_icon = itemView.findViewById(R.id.head_icon);
            user_name = itemView.findViewById(R.id.user_name);
            create_time_header = itemView.findViewById(R.id.create_time_header);
            feedback_content = itemView.findViewById(R.id.feedback_content);
            img_grid = itemView.findViewById(R.id.img_grid);
            create_time = itemView.findViewById(R.id.create_time);
            que_infor = itemView.findViewById(R.id.que_infor);
            que_index_text = itemView.findViewById(R.id.que_index_text);
            gridview = itemView.findViewById(R.id.gridview);
            // gridview1 and its image slots are looked up inside addback_detail, which confines
            // the search to the supplementary block.
            gridview1 = addback_detail.findViewById(R.id.gridview1);
            add_user_name = itemView.findViewById(R.id.add_user_name);
            head_icon_add = itemView.findViewById(R.id.head_icon_add);
            que_index_text2 = itemView.findViewById(R.id.que_index_text2);

            // The outer adapter's id arrays are already initialised here, because a ViewHolder can
            // only be created through an adapter instance.
            for (int i = 0; i < 9; i++) {

                imgview[i] = itemView.findViewById(ImagaId[i]);
                imgview1[i] = addback_detail.findViewById(ImagaId1[i]);


            }

            video_play = (JZVideoPlayerStandard) itemView.findViewById(R.id.video_play);

        }
    }

    private int[] ImagaId = {
            R.id.img_0, R.id.img_1,
            R.id.img_2, R.id.img_3,
            R.id.img_4, R.id.img_5,
            R.id.img_6, R.id.img_7,
            R.id.img_8};

    private int[] ImagaId1 = {
            R.id.img1_0, R.id.img1_1,
            R.id.img1_2, R.id.img1_3,
            R.id.img1_4, R.id.img1_5,
            R.id.img1_6, R.id.img1_7,
            R.id.img1_8};

    /**
     * Sizes and loads the supplementary grid's pictures. One picture fills Width at half its
     * height. Two share four fifths of Width less a 2dp gap, so with Width 1000 and a 6-pixel gap
     * each is (800 - 6) / 2 = 397 square. Three or more get Width*4/5/3 - Width/35, so 1000 gives
     * 266 - 28 = 238 square. Each case also picks the FileManager.Type for the requested image
     * URL.
     */
    private void bindimage1(ViewHolder holder,AddCruiseShopQUEInfo info,int position) {
        int width = 0;
        int height = 0;
        FileManager.Type type=null;
        if (info.getPicUrls().size() == 1) {
            width = Width;
            height =width/2;
            type= FileManager.Type.default_type;
        } else if (info.getPicUrls().size() == 2) {
            width = (Width * 4 / 5 - UtileUse.dip2px(2)) / 2;
            height = (Width * 4 / 5 - UtileUse.dip2px(2)) / 2;
            type=FileManager.Type.img_w640;
        } else if (info.getPicUrls().size() > 2) {
            width = Width * 4/5 /3-Width / 35;
            height = Width * 4/5 /3-Width / 35;
            type=FileManager.Type.img_w300_h320;
        }
        List<String> images = info.getPicUrls();
        // Slots beyond the picture count are hidden, so a recycled holder shows no pictures from a
        // previous entry. An empty list hides every slot, and the still-null type is never used.
        for (int j=0;j<9;j++){
            if (j < info.getPicUrls().size()) {

                holder.imgview1[j].setVisibility(View.VISIBLE);
                holder.imgview1[j].getLayoutParams().width = width;
                holder.imgview1[j].getLayoutParams().height = height;
                // The listener carries the entry position first and the picture index second; the
                // picture index becomes the photo the viewer starts on.
                holder.imgview1[j].setOnClickListener(new GridOnclick(position,j));
                BitmapManager.loadPic(this.context, FileManager.getPublicURL(images.get(j), type), holder.imgview1[j]);

            } else {
                holder.imgview1[j].setVisibility(View.GONE);
            }
        }

    }
    /**
     * Same sizing and loading as bindimage1, applied to the return-visit grid's imgview slots.
     */
    private void bindimage(ViewHolder holder,AddCruiseShopQUEInfo info,int position) {
        int width = 0;
        int height = 0;
        FileManager.Type type=null;
        if (info.getPicUrls().size() == 1) {
            width = Width;
            height =width/2;
            type= FileManager.Type.default_type;
        } else if (info.getPicUrls().size() == 2) {
            width = (Width * 4 / 5 - UtileUse.dip2px(2)) / 2;
            height = (Width * 4 / 5 - UtileUse.dip2px(2)) / 2;
            type=FileManager.Type.img_w640;
        } else if (info.getPicUrls().size() > 2) {
            width = Width * 4/5 /3-Width / 35;
            height = Width * 4/5 /3-Width / 35;
            type=FileManager.Type.img_w300_h320;
        }
        List<String> images = info.getPicUrls();
        for (int j=0;j<9;j++){
            if (j < info.getPicUrls().size()) {

                holder.imgview[j].setVisibility(View.VISIBLE);
                holder.imgview[j].getLayoutParams().width = width;
                holder.imgview[j].getLayoutParams().height = height;
                holder.imgview[j].setOnClickListener(new GridOnclick(position,j));
                BitmapManager.loadPic(this.context, FileManager.getPublicURL(images.get(j), type), holder.imgview[j]);

            } else {
                holder.imgview[j].setVisibility(View.GONE);
            }
        }

    }

    /**
     * Opens the photo viewer for one picture slot: index selects the entry in listfeedback and
     * position is the picture to start on.
     */
    class GridOnclick implements View.OnClickListener {
        private int index;
        private ImageView imageView;
        private int position;

        public GridOnclick(int index, int position) {
            this.index = index;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The picture list is read at click time rather than bind time and copied into an
            // array; an entry with no picture list opens nothing.
            AddCruiseShopQUEInfo addCruiseShopQUEInfo = listfeedback.get(index);
            List<String> pic_list = addCruiseShopQUEInfo.getPicUrls();
            if (pic_list != null) {
                String[] pic_urls = new String[pic_list.size()];
                pic_urls = pic_list.toArray(pic_urls);
                TurnUtile.showPhotoList(context, position, pic_urls);
            }
        }
    }
}
