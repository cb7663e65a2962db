/*
 * Binds each InteractiveInfo entry into one row showing the avatar, a relative send time, a name,
 * the like count and like state, a contribution line, up to nine images and a preview of up to
 * five chats. The host activity passes in the list and pkType, then registers LikeClick callbacks
 * through setLikeClick, setItemClick, setseeHim and toInteractiveDetails. Each tap passes the row
 * position to the matching callback and does nothing when that callback is unset. setClickAble
 * sets one shared flag that the avatar and image handlers check at tap time.
 */
package com.midebex.cjdg.pkactivity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.PicFormatPackaging;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 排名下面的互动列表
 */

public class AdapterRankingInteractive  extends RecyclerView.Adapter<AdapterRankingInteractive.ViewHolder> {

    /**
     * Used to inflate rows, read colors, read the screen width (act.Width), and as the context for
     * opening profiles and photo viewers.
     */
    private BaseActivity act;
    /**
     * Backs getItemCount and is read again at tap time by GridOnclick and ViewListener, so those
     * handlers see the list as it is when tapped.
     */
    List<InteractiveInfo> list;
    /**
     * Like-area callback, set by setLikeClick.
     */
    private LikeClick onCLickcListener;
    /**
     * Whole-row callback, set by setItemClick.
     */
    private LikeClick likeClick;
    private LikeClick only_see_him;
    private LikeClick toInteractiveListern;

    /**
     * Defaults to true; when false, avatar and image taps are ignored, while like, row, show-more
     * and only-see taps still fire.
     */
    private boolean isClickAble = true ;
    private PkBaseData pkBaseData;
    /**
     * Appended directly after the amount as its unit in the contribution text.
     */
    String pkType;

    public AdapterRankingInteractive(BaseActivity act, List<InteractiveInfo> list, String pkType) {
        this.act = act;
        this.list = list;
        this.pkType=pkType;
    }

    public void setPkBaseData(PkBaseData pkBaseData) {
        this.pkBaseData = pkBaseData;
    }

    public void setClickAble(boolean isClickAble){
        this.isClickAble = isClickAble ;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View rooView = LayoutInflater.from(act).inflate(R.layout.item_detail_pk_interactive, viewGroup, false);
        AdapterRankingInteractive.ViewHolder holder = new AdapterRankingInteractive.ViewHolder(rooView);
        return holder;
    }

    public void setLikeClick(LikeClick onCLickcListener) {
        this.onCLickcListener = onCLickcListener;
    }

    public void setseeHim(LikeClick only_see_him) {
        this.only_see_him = only_see_him;
    }

    public void toInteractiveDetails(LikeClick toInteractiveListern){
        this.toInteractiveListern = toInteractiveListern;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is captured by the listeners below, which are rebuilt on every bind so a
        // recycled holder never keeps an old row's position.
        final InteractiveInfo interactiveInfo = list.get(position);
        //头像
        ViewUtile.setHeadIcon(act, holder.head_icon, interactiveInfo.getHeadPic());
        holder.head_icon.setOnClickListener(new ViewListener(position));
        //将更新时间转成距今的时间显示
        SimpleDateFormat format = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        try {
            // If parsing fails, the exception is only printed and send_time keeps the text from
            // this holder's previous bind.
            Date date = format.parse(interactiveInfo.getUpdateTime());
            holder.send_time.setText(UtileUse.getFromNow(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both null and empty names fall back to the fixed placeholder text.
        if (!TextUtils.isEmpty(interactiveInfo.getProviderName())) {
            holder.user_name.setText(ViewUtile.getName(interactiveInfo.getProviderName()));
        } else {
            holder.user_name.setText("未设置名称");
        }

        //点赞   此处点赞是一个接口
        if (interactiveInfo.getLikeCount() == 0) {
            holder.like_bt1_num.setText("0");
        } else {
            holder.like_bt1_num.setText("" + interactiveInfo.getLikeCount());
        }
        // Forced visible on every bind, so a recycled holder never keeps a hidden like area.
        holder.ll_like.setVisibility(View.VISIBLE);
        // isLiked is a numeric string: null gives black, a parsed value of 0 or less gives gray, a
        // positive value gives the user color; a non-numeric value makes Integer.valueOf throw.
        if (interactiveInfo.getIsLiked()!=null){
            if (Integer.valueOf(interactiveInfo.getIsLiked())<=0) {
                holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.gray_pk_like));
            } else {
                holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.user_color));
            }
        }else{
            holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.title_name_black));
        }
        holder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCLickcListener != null) {
                    onCLickcListener.onClickListener(position);
                }
            }
        });

        //单独评论
        holder.tv_common_num.setText(TextUtil.setLikeNumAndCommon(interactiveInfo.getChatsCount()));

        // act_content is made visible here and may be hidden again below when the shop name check
        // fails.
        holder.act_content_del.setVisibility(View.GONE);
        holder.act_content.setVisibility(View.VISIBLE);
        if (UtileUse.notEmpty(interactiveInfo.getProviderShopName())&&UtileUse.notEmpty(interactiveInfo.getAmount()+"")) {
            String text = "";
            if(!TextUtil.isEmpty(interactiveInfo.getMessage())){
                text = "\n留言:"+interactiveInfo.getMessage();
            }
            // E.g. shop "A", amount 300, pkType "元" and message "hi" give "为A贡献业绩300元\n留言:hi";
            // with no message the second line is left off.
            String actContent = "为"+interactiveInfo.getProviderShopName()+"贡献业绩"+interactiveInfo.getAmount()+pkType+text;
            holder.act_content.setText(actContent);
            holder.act_content.setVisibility(View.VISIBLE);
        } else {
            holder.act_content.setVisibility(View.GONE);
        }
        //适配图片
        if (interactiveInfo.getImgs() != null && interactiveInfo.getImgs().trim().length() > 0) {
            //判断第一个字符, 是否是逗号
            String imgs =interactiveInfo.getImgs() ;
            // Drops one leading comma. split keeps leading empty strings, so ",a.jpg,b.jpg" would
            // otherwise give three entries instead of two.
            if(imgs.startsWith(",")){
                imgs = imgs.substring(1,imgs.length());
            }
            String[] temp_pic = imgs.split(",");
            // One URL gets the single ImageView. If act.Width minus 85dp is 800px, its max height
            // is 800*3/2 = 1200px.
            if (temp_pic.length == 1) {
                int width = act.Width - UtileUse.dip2px(85);
                holder.img_single.setMaxHeight(width*3/2);
                holder.img_single.setScaleType(ImageView.ScaleType.MATRIX);
                holder.img_single.setVisibility(View.VISIBLE);
                holder.img_single.setOnClickListener(new GridOnclick(position,0));
                holder.img_gridview.setVisibility(View.GONE);
                // The single image loads the raw URL, while grid cells go through
                // FileManager.getPublicURL with the type chosen by setPicPadding.
                BitmapManager.loadPic(act, temp_pic[0], holder.img_single);
            } else {
                holder.img_gridview.setVisibility(View.VISIBLE);
                holder.img_single.setVisibility(View.GONE);
                // Returns the per-cell width, height and image type for the given count, based on
                // the screen width minus 80dp.
                PicFormatPackaging picFormatPackaging = TextUtil.setPicPadding(act.Width - UtileUse.dip2px(80), temp_pic.length);
                int width = picFormatPackaging.getPic_width();
                int hight = picFormatPackaging.getPic_hight();
                FileManager.Type type = picFormatPackaging.getType();
                // Walks all nine slots so that slots past the image count are hidden even if a
                // recycled holder showed them before; URLs beyond the ninth are not shown.
                for (int i = 0; i < 9; i++) {
                    if (i < temp_pic.length) {
                        holder.imgview[i].setVisibility(View.VISIBLE);
                        holder.imgview[i].getLayoutParams().width = width;
                        holder.imgview[i].getLayoutParams().height = hight;
                        // Positions cell i within the grid for the given total count.
                        TextUtil.setImageLayout(holder.imgview[i], i, temp_pic.length, act, true);
                        holder.imgview[i].setOnClickListener(new GridOnclick(position,i));
                        BitmapManager.loadPic(act, FileManager.getPublicURL(temp_pic[i], type), holder.imgview[i]);
                    } else {
                        holder.imgview[i].setVisibility(View.GONE);
                    }
                }
            }
        } else {
            holder.img_gridview.setVisibility(View.GONE);
            holder.img_single.setVisibility(View.GONE);
        }

        //互动列表
        List<ChatsListBean> chats_top5 = interactiveInfo.getChats_top5();
        // With null or empty chats, both the preview and show-more are hidden.
        if(chats_top5 != null && chats_top5.size() >0){
            holder.ll_second_view.setVisibility(View.VISIBLE);
            // A new layout manager and AdapterSimpleCommon are created on every bind of this row.
            holder.second_list.setLayoutManager(new LinearLayoutManager(act));
            AdapterSimpleCommon adapterSimpleCommon = new AdapterSimpleCommon(act,chats_top5);
            holder.second_list.setAdapter(adapterSimpleCommon);
            // show_more appears only when the preview holds exactly five chats.
            if(chats_top5.size() == 5){
                holder.show_more.setVisibility(View.VISIBLE);
            }else{
                holder.show_more.setVisibility(View.GONE);
            }
        }else{
            holder.ll_second_view.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.GONE);
        }

        // Set even while show_more is hidden; it forwards the row position to the
        // toInteractiveDetails callback.
        holder.show_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(toInteractiveListern != null){
                    toInteractiveListern.onClickListener(position);
                }
            }
        });
     //整条的点击
        holder.totle_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Whole-row taps go to the callback from setItemClick, which is separate from the
               // like callback.
               if(likeClick != null){
                   likeClick.onClickListener(position);
               }
            }
        });
        //只看他
        holder.tv_is_only_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the row position to the callback from setseeHim.
                if(only_see_him != null){
                    only_see_him.onClickListener(position);
                }
            }
        });
    }

    public void setItemClick(LikeClick likeClick) {
        this.likeClick = likeClick ;
    }


    @Override
    public int getItemCount() {
        return list.size() ;
    }



    //适配图片的点击事件, index 是列表的位置, position 是图片的位置
    class GridOnclick implements View.OnClickListener {
        /**
         * Row position in list; position below is the image's index within that row.
         */
        private int index ;
        private ImageView imageView ;
        private int position ;
        public GridOnclick(int index,int position) {
            this.index = index;
            this.position = position ;
        }

        @Override
        public void onClick(View v) {
            // Re-splits imgs at tap time. replaceFirst("^,", "") strips the leading comma just as
            // onBindViewHolder does, so image indices match the views that were bound.
            if(UtileUse.notEmpty(list.get(index).getImgs())&&isClickAble){
                String[] imgs = list.get(index).getImgs().replaceFirst("^,", "").split(",");
                // Opens the photo list starting at the tapped image.
                TurnUtile.showPhotoList(act , position, imgs);
            }
        }
    }
    /**
     * Looks up every child view once per holder so binds can reuse the references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout totle_linear ;
        CircleImageView head_icon;
        TextView user_name, send_time,  act_content,user_floor,act_content_del,like_bt1_num,tv_common_num
                ,tv_is_only_see;
        RelativeLayout show_more,show_more_loading ;
        GridLayout img_gridview;
        WrapRecyclerView second_list ;
        ImageView img_single ;
        LinearLayout ll_second_view,ll_like;
        TextView show_mor_num ;


        /**
         * Slot i is filled from ImagaId[i], so imgview[i] is img_i.
         */
        ImageView[] imgview = new ImageView[9];
        IconTextView ll_like_bt1 ;
        ImageView is_red_or_blue;
        public ViewHolder(View view) {
            super(view);
            totle_linear = view.findViewById(R.id.totle_linear);
            head_icon = view.findViewById(R.id.icon_image);
            user_name = view.findViewById(R.id.user_name);
            send_time = view.findViewById(R.id.send_time);
            img_gridview = view.findViewById(R.id.img_gridview);
            for (int i = 0; i < 9; i++) {
                // ImagaId is an instance field already set when the adapter was built, so this
                // inner class can read it in its constructor.
                imgview[i] = view.findViewById(ImagaId[i]);
            }
            second_list = view.findViewById(R.id.second_list);
            ll_second_view = view.findViewById(R.id.ll_second_view);
            show_more = view.findViewById(R.id.show_more);
            show_mor_num = view.findViewById(R.id.show_mor_num);
            act_content = view.findViewById(R.id.act_content);
            totle_linear = view.findViewById(R.id.totle_linear) ;
            show_more_loading = view.findViewById(R.id.show_more_loading) ;
            user_floor = view.findViewById(R.id.user_floor) ;
            act_content_del = view.findViewById(R.id.act_content_del) ;
            like_bt1_num = view.findViewById(R.id.like_bt1_num) ;
            ll_like = view.findViewById(R.id.ll_like);
            ll_like_bt1 = view.findViewById(R.id.ll_like_bt1);
            img_single = view.findViewById(R.id.img_single);

            tv_common_num = view.findViewById(R.id.tv_common_num);
            tv_is_only_see = view.findViewById(R.id.tv_is_only_see);
            is_red_or_blue = view.findViewById(R.id.is_red_or_blue);
        }
    }

    /**
     * Order matters: index i must be the id of grid cell img_i, because binds and taps use the
     * same index.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3,
            R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};

    /**
     * 头像点击, postion 是列表的位置
     */
    private class ViewListener implements View.OnClickListener {
        /**
         * Row position whose provider profile this avatar opens.
         */
        private int postion;

        public ViewListener(int position) {
            this.postion = position;
        }

        @Override
        public void onClick(View v) {
            // Reads the shared flag at tap time, so setClickAble also affects rows that are
            // already bound.
            if(!isClickAble){
                return;
            }
            int id = v.getId();
            // Only a view with the icon_image id opens the profile, passing the providerId as a
            // string.
            if (id == R.id.icon_image) {
                TurnUtile.turnUserInfo(act, "" + list.get(postion).getProviderId());
            }
        }
    }


}
