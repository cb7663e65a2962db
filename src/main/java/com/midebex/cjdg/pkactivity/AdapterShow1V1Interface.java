/*
 * Binds each InteractiveInfo in a shared list into one item_detail_pk_interactive row: avatar,
 * relative send time, name, a red or blue side badge, like and chat counts, and either a
 * struck-through placeholder for deleted entries or the contribution text, images and up to five
 * nested chats. Taps are passed on as the bound position to the LikeClick callbacks given through
 * the setters, or handled by ViewListener (avatar and row) and GridOnclick (images). Each callback
 * is checked for null only when tapped, so callbacks can be set before or after binding.
 * pkTypeName and the host's Width are read during each bind, so set them before the list is shown.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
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

public class AdapterShow1V1Interface extends
        RecyclerView.Adapter<AdapterShow1V1Interface.ViewHolder> {
    /**
     * Host screen; its Width sizes the images and its onitemClick handles row taps.
     */
    private ActivityShow1V1 baseFragment;
    /**
     * Held as given; getItemCount and every click handler read it by position, so the list must
     * still match the rows when a tap happens.
     */
    List<InteractiveInfo> list;
    private Context act;
    /**
     * Nine image ids in grid order; slot i of ViewHolder.imgview is looked up from ImagaId[i], so
     * the length must stay equal to the nine-slot loops.
     */
    private int ImagaId[] = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3,
            R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};
    /**
     * Unit text appended right after the amount in the contribution line; if never set, string
     * concatenation prints "null" there.
     */
    private String pkTypeName;
    private LikeClick onCLickcListener;
    private LikeClick only_see_him;

    public AdapterShow1V1Interface(ActivityShow1V1 baseFragment,
                                   Context act, List<InteractiveInfo> list) {
        this.baseFragment = baseFragment;
        this.act = act;
        this.list = list;
    }

    /**
     * Called with the position when the "show more" area under the nested chats is tapped.
     */
    private LikeClick toInteractiveListern;

    public void setToInteractiveListern(LikeClick toInteractiveListern) {
        this.toInteractiveListern = toInteractiveListern;
    }

    public void setpkTypeName(String pkTypeName) {
        this.pkTypeName = pkTypeName;
    }

    public void setLikeClike(LikeClick onCLickcListener) {
        this.onCLickcListener = onCLickcListener;
    }

    public void setseeHim(LikeClick only_see_him) {
        this.only_see_him = only_see_him;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(act).inflate(R.layout.item_detail_pk_interactive, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every bind rewrites visibility, text and listeners of the reused holder, so each branch
        // below must set every view it affects.
        final InteractiveInfo info = list.get(position);
        ViewUtile.setHeadIcon(act, holder.head_icon, info.getHeadPic());
        holder.head_icon.setOnClickListener(new ViewListener(position));
        // If the update time doesn't parse, the trace is printed and send_time is not updated in
        // this bind.
        SimpleDateFormat format = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(info.getUpdateTime());
            holder.send_time.setText(UtileUse.getFromNow(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(info.getProviderName())) {
            holder.user_name.setText(ViewUtile.getName(info.getProviderName()));
        } else {
            holder.user_name.setText("未设置名称");
        }
        // showOrder 1 shows the red badge and 2 the blue one; any other value hides it.
        if (1 == info.getShowOrder()) {
            holder.is_red_or_blue.setVisibility(View.VISIBLE);
            holder.is_red_or_blue.setImageResource(R.drawable.red_term);
        } else if (2 == info.getShowOrder()) {
            holder.is_red_or_blue.setVisibility(View.VISIBLE);
            holder.is_red_or_blue.setImageResource(R.drawable.blue_term);
        } else {
            holder.is_red_or_blue.setVisibility(View.GONE);
        }
        String num;
        // Both branches give the count's decimal text; a count of 0 shows "0".
        if (info.getLikeCount() == 0) {
            num = "0";
        } else {
            num = info.getLikeCount() + "";
        }
        holder.like_bt1_num.setText(num);

        holder.tv_common_num.setText(TextUtil.setLikeNumAndCommon(info.getChatsCount()));

        holder.ll_like.setVisibility(View.VISIBLE);
        // isLiked is parsed as an int: 0 or less gives the gray colour, above 0 user_color, null
        // title_name_black; a non-numeric string throws NumberFormatException.
        if (info.getIsLiked() != null) {

            if (Integer.valueOf(info.getIsLiked()) <= 0) {
                holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.gray_pk_like));
            } else {
                holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.user_color));
            }
        } else {
            holder.ll_like_bt1.setTextColor(act.getResources().getColor(R.color.title_name_black));
        }

        // Deleted entries show only the placeholder and drop the show-more, row and like
        // listeners, so tapping them does nothing.
        if (info.isDeleteFlag()) {
            holder.act_content_del.setText(TextUtil
                    .getContent(act, R.string.the_floor_has_been_delete));
            holder.act_content_del.setTextColor(act.getResources().getColor(
                    R.color.title_time_black));
            holder.act_content_del.getPaint().setAntiAlias(true);
            holder.act_content_del.getPaint().setFlags(
                    holder.act_content_del.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.act_content_del.setVisibility(View.VISIBLE);
            holder.act_content.setVisibility(View.GONE);
            holder.img_gridview.setVisibility(View.GONE);
            holder.img_single.setVisibility(View.GONE);
            holder.ll_second_view.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.GONE);
            holder.show_more.setOnClickListener(null);
            holder.totle_linear.setOnClickListener(null);
            holder.ll_like.setOnClickListener(null);
        } else {
            holder.act_content_del.setVisibility(View.GONE);
            holder.act_content.setVisibility(View.VISIBLE);
            // Builds "为{shop}贡献业绩{amount}{unit}", plus "\n留言:{message}" when a message exists; for
            // shop "A", amount 100 and unit "元" the text is "为A贡献业绩100元".
            if (UtileUse.notEmpty(info.getProviderShopName()) && UtileUse.notEmpty("" + info.getAmount())) {
                holder.act_content.setText("为"+ info.getProviderShopName()+ "贡献业绩" + info.getAmount() + pkTypeName + ( !TextUtil.isEmpty(info.getMessage())  ? "\n留言:" + info.getMessage() : ""));
                holder.act_content.setVisibility(View.VISIBLE);
            } else {
                holder.act_content.setVisibility(View.GONE);
            }
            // imgs is a comma-separated id list; one leading comma is stripped first, so ",a,b"
            // becomes "a,b" and splits into two ids.
            if (info.getImgs() != null && info.getImgs().trim().length() > 0) {
                String imgs = info.getImgs();
                if (imgs.startsWith(",")) {
                    imgs = imgs.substring(1, imgs.length());
                }
                String[] imgLists = imgs.split(",");
                // A single image uses img_single, with its height capped at 1.5 times the
                // available width (host Width minus 85dp); with 825 px available the cap is 1237
                // px.
                if (imgLists.length == 1) {
                    int mGridItemWidth = baseFragment.Width
                            - UtileUse.dip2px(85);
                    holder.img_single.setMaxHeight((mGridItemWidth * 3) / 2);
                    holder.img_single.setScaleType(ImageView.ScaleType.MATRIX);
                    holder.img_single.setVisibility(View.VISIBLE);
                    holder.img_single.setOnClickListener(new GridOnclick(
                            position, 0));
                    holder.img_gridview.setVisibility(View.GONE);
                    // The single image loads imgLists[0] as it stands, while the grid below passes
                    // each id through FileManager.getPublicURL.
                    BitmapManager.loadPic(act, imgLists[0], holder.img_single);
                } else {
                    holder.img_gridview.setVisibility(View.VISIBLE);
                    holder.img_single.setVisibility(View.GONE);
                    int mGridItemWidth = baseFragment.Width
                            - UtileUse.dip2px(85);
                    FileManager.Type type;
                    int gridItemWidth = 0;
                    int gridItemHeight = 0;
                    // Two images are each (w - 2dp) / 2 wide and w / 3 * 2 tall (integer division
                    // first); three or more are square at (w - 2dp) / 3. With w = 825 and 2dp = 6
                    // px, that is 409 × 550 for two and 273 × 273 for three.
                    if (imgLists.length == 2) {
                        gridItemWidth = (mGridItemWidth - UtileUse
                                .dip2px(2)) / 2;
                        gridItemHeight = mGridItemWidth / 3 * 2;
                        type = FileManager.Type.img_w640;
                    } else {
                        gridItemWidth = (mGridItemWidth - UtileUse
                                .dip2px(2)) / 3;
                        gridItemHeight = gridItemWidth;
                        type = FileManager.Type.img_w300_h320;
                    }
                    // Fills the nine fixed slots in order and hides the unused ones; ids after the
                    // ninth are not shown in the grid.
                    for (int i = 0; i < 9; i++) {
                        if (i < imgLists.length) {
                            holder.imgview[i].setVisibility(View.VISIBLE);
                            holder.imgview[i].getLayoutParams().width = gridItemWidth;
                            holder.imgview[i].getLayoutParams().height = gridItemHeight;
                            holder.imgview[i].setOnClickListener(new GridOnclick(
                                    position, i));
                            String url = FileManager.getPublicURL(imgLists[i],
                                    type);
                            BitmapManager.loadPic(act, url, holder.imgview[i]);
                        } else {
                            holder.imgview[i].setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                holder.img_gridview.setVisibility(View.GONE);
                holder.img_single.setVisibility(View.GONE);
            }
            List<ChatsListBean> chats_top5 = info.getChats_top5();
            if (chats_top5 != null && chats_top5.size() > 0) {
                holder.ll_second_view.setVisibility(View.VISIBLE);
                // The nested list's layout manager refuses vertical scrolling, so the outer list
                // does the scrolling; a new manager and adapter are made on every bind.
                holder.second_list
                        .setLayoutManager(new LinearLayoutManager(act) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                AdapterSimpleCommon adapterSimpleCommon = new AdapterSimpleCommon(
                        act, chats_top5);
                holder.second_list.setAdapter(adapterSimpleCommon);
                // "Show more" appears only when exactly five chats came back.
                if (chats_top5.size() == 5) {
                    holder.show_more.setVisibility(View.VISIBLE);
                } else {
                    holder.show_more.setVisibility(View.GONE);
                }
            } else {
                holder.ll_second_view.setVisibility(View.GONE);
                holder.show_more.setVisibility(View.GONE);
            }
            // Listeners capture the position passed to this bind.
            holder.show_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toInteractiveListern != null) {
                        toInteractiveListern.onClickListener(position);
                    }
                }
            });
            holder.totle_linear.setOnClickListener(new ViewListener(position));
            holder.ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCLickcListener != null) {
                        onCLickcListener.onClickListener(position);
                    }
                }
            });
        }

        // Bound in both the deleted and normal branches, so "only see him" works on deleted
        // entries too.
        holder.tv_is_only_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (only_see_him != null) {
                    only_see_him.onClickListener(position);
                }
            }
        });
    }

    /**
     * Caches the row's views once per inflated layout so binds avoid repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout totle_linear;
        CircleImageView head_icon;
        TextView user_name;
        TextView send_time;
        GridLayout img_gridview;
        ImageView[] imgview = new ImageView[9];
        WrapRecyclerView second_list;
        LinearLayout ll_second_view;
        RelativeLayout show_more;
        TextView show_mor_num;
        TextView act_content;
        RelativeLayout show_more_loading;
        TextView user_floor;
        TextView act_content_del;
        TextView like_bt1_num;
        TextView tv_common_num;
        TextView tv_is_only_see;
        LinearLayout ll_like;
        IconTextView ll_like_bt1;
        ImageView img_single;
        ImageView is_red_or_blue;

        public ViewHolder(View v) {
            super(v);

            totle_linear = (LinearLayout) v.findViewById(R.id.totle_linear);
            head_icon = (CircleImageView) v.findViewById(R.id.head_icon);
            user_name = (TextView) v.findViewById(R.id.user_name);
            send_time = (TextView) v.findViewById(R.id.send_time);
            img_gridview = (GridLayout) v.findViewById(R.id.img_gridview);
            // Looks up the nine grid slots in ImagaId order, so imgview[i] matches img_i.
            for (int i = 0; i < 9; i++) {
                imgview[i] = (ImageView) v.findViewById(ImagaId[i]);
            }
            second_list = (WrapRecyclerView) v.findViewById(R.id.second_list);
            ll_second_view = (LinearLayout) v.findViewById(R.id.ll_second_view);
            show_more = (RelativeLayout) v.findViewById(R.id.show_more);
            show_mor_num = (TextView) v.findViewById(R.id.show_mor_num);
            act_content = (TextView) v.findViewById(R.id.act_content);
            totle_linear = (LinearLayout) v.findViewById(R.id.totle_linear);
            show_more_loading = (RelativeLayout) v.findViewById(R.id.show_more_loading);
            user_floor = (TextView) v.findViewById(R.id.user_floor);
            act_content_del = (TextView) v.findViewById(R.id.act_content_del);
            like_bt1_num = (TextView) v.findViewById(R.id.like_bt1_num);
            tv_common_num = (TextView) v.findViewById(R.id.tv_common_num);
            tv_is_only_see = (TextView) v.findViewById(R.id.tv_is_only_see);
            ll_like = (LinearLayout) v.findViewById(R.id.ll_like);
            ll_like_bt1 = (IconTextView) v.findViewById(R.id.ll_like_bt1);
            img_single = (ImageView) v.findViewById(R.id.img_single);
            is_red_or_blue = (ImageView) v.findViewById(R.id.is_red_or_blue);
        }
    }

    /**
     * Chooses its action by the tapped view's id: the avatar opens the provider's user page by
     * providerId, and the row or act_content calls the host's onitemClick; other ids do nothing.
     */
    private class ViewListener implements View.OnClickListener {
        private int postion;

        public ViewListener(int position) {
            postion = position;
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.head_icon) {
                TurnUtile.turnUserInfo(act, list.get(postion).getProviderId()
                        + "");
            } else if (v.getId() == R.id.totle_linear || v.getId() == R.id.act_content) {
                baseFragment.onitemClick(postion);
            }
        }
    }

    /**
     * Opens the photo viewer at the tapped index with every id of that entry's imgs.
     */
    class GridOnclick implements View.OnClickListener {
        private int index;
        private int position;
        private ImageView imageView;

        public GridOnclick(int position, int imageIndex) {
            this.position = position;
            this.index = imageIndex;
        }

        @Override
        public void onClick(View view) {
            if (UtileUse.notEmpty(list.get(position).getImgs())) {
                // Re-splits imgs when tapped, removing a leading comma with "^,", so the indices
                // match the ones used in binding.
                String[] fileId = list.get(position).getImgs().replaceFirst("^,", "").split(",");
                TurnUtile.showPhotoList(act, index, fileId);
            }
        }
    }
}
