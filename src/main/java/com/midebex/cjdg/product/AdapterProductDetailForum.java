/*
 * Renders forum posts about a product in a RecyclerView. Each row shows the author's name and
 * avatar, a relative post time, comment and like counts, and a body cut to 100 characters whose
 * #topic# markers become clickable. Below the body it shows either a 16:9 video player or a grid
 * of up to nine images. A like tap updates the bean and the row at once and then sends a
 * TaskFormlistLike request; the bean's favourId serves as the liked flag that blocks a second
 * like. Image taps pass LablesImgInfo entries, with converted tags, to the photo viewer, while row
 * and avatar taps go through ViewListener.
 */
package com.midebex.cjdg.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.ActivityForumDetail;
import com.midebex.cjdg.forum.TaskFormlistLike;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.info.ProductDetailForumBean;
import com.midebex.cjdg.label.SingleLabelTagEntity;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.PicFormatPackaging;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.IconTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//产品论坛
public class AdapterProductDetailForum extends RecyclerView.Adapter<AdapterProductDetailForum.ViewHolder> {

    /**
     * Must be an Activity, because the constructor casts it; rows with video also cast it to
     * MyActivity.
     */
    private Context context;
    private List<ProductDetailForumBean> list;
    private LayoutInflater inflater;
    /**
     * The lazy quantifier makes each match stop at the next hash, so "#a# text #b#" yields "#a#"
     * and "#b#" rather than one match spanning both; "##" does not match.
     */
    private static final String topicRegex = "#([^#]+?)#";
    /**
     * Screen width in pixels, read once in the constructor; it sets the video height and the grid
     * cell sizes.
     */
    private int Width = 0;  //获取屏幕宽度

    public AdapterProductDetailForum(List<ProductDetailForumBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Passing a context that is not an Activity throws ClassCastException here.
        Width = CommonUtils.getWidthPixels((Activity) context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_product_detail_forum, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final ProductDetailForumBean bean = list.get(position);

        //发布时间
        holder.create_time.setText(UtileUse.getFromNow(bean.getCreateDate().getTime()));
        //用户昵称，如果昵称为空则加载姓名
        if (TextUtils.isEmpty(bean.getNickName())) {
            holder.user_name.setText(ViewUtile.getName(bean.getName()));
        } else {
            if (!TextUtils.isEmpty(bean.getNickName())) {
                holder.user_name.setText(ViewUtile.getName(bean.getNickName()));
            }
        }

        //加载用户头像
        ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
        // A single ViewListener class handles both avatar and row taps and tells them apart by the
        // clicked view's id.
        holder.head_icon.setOnClickListener(new AdapterProductDetailForum.ViewListener(position));
        //设置论坛信息的评论数和点赞数
        holder.comment_tv.setText(bean.getNum() + "");
        holder.like_tv.setText(bean.getActivityFavour() + "");

        String Description = bean.getActivityDescription();
        // Text over 100 characters is cut to its first 100 and given a six-dot suffix, so a
        // 150-character post shows 100 characters plus "......". Topic matching runs on this cut
        // text, so a marker whose closing hash falls past character 100 is not linked.
        if (Description != null && Description.length() > 100) {
            Description = Description.substring(0, 100) + "......";
        }

        //点赞的处理
        int favourId = 0;
        // An empty favourId counts as 0, meaning not liked, and any positive value shows the liked
        // icon. A negative parsed value matches neither branch and leaves the icon as it was.
        if (!TextUtils.isEmpty(bean.getFavourId())) {
            favourId = Integer.parseInt(bean.getFavourId());
        }
        if (favourId > 0) {
            TextUtil.setTextViewLike(context, holder.like_icon, true);
        } else if (favourId == 0) {
            TextUtil.setTextViewLike(context, holder.like_icon, false);
        }

        //点赞
        holder.like_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops when favourId is already positive, so a post can be liked only once from
                // this list; after a like, favourId is set to "1" below, so later taps stop here.
                if (!TextUtils.isEmpty(bean.getFavourId()) && Integer.parseInt(bean.getFavourId()) > 0) {
                    //判断论坛是否已经点赞了，已经点赞之后则不执行点赞逻辑
                    return;
                }
                // The shown count is raised before the request is sent: "12" becomes "13", and an
                // empty count becomes 1.
                String favour = bean.getActivityFavour();//获取点赞数
                if (!TextUtils.isEmpty(favour)) {
                    int favourNum = Integer.parseInt(favour);//转换为int
                    favourNum += 1;//点赞数+1
                    bean.setActivityFavour(String.valueOf(favourNum));
                    holder.like_tv.setText(String.valueOf(favourNum));//论坛点赞数+1
                } else {
                    bean.setActivityFavour(String.valueOf(1));
                    holder.like_tv.setText(String.valueOf(1));//论坛点赞数+1
                }
                //调用点赞接口
                TaskFormlistLike likeNum = new TaskFormlistLike();
                // The task receives service code 1 and edit and favour types "1" as they stand;
                // the post's activityId is used as both the topic id and the favour relation id.
                likeNum.setServiceCode(1);//调用加点赞数的方法
                likeNum.setEditType("1");
                likeNum.setTopicId(bean.getActivityId());//论坛的ID
                likeNum.setFavourType("1");
                likeNum.setFavourRelId(bean.getActivityId());
                likeNum.execute();//提交点赞
                // Marking the bean as liked makes a later rebind show the liked icon and makes the
                // guard above block further taps.
                bean.setFavourId("1");
                TextUtil.setTextViewLike(context, holder.like_icon, true);
            }
        });

        //设置话题
        setTopicData(holder.forum_content, bean, Description);

        // 点击进入详情
        holder.totle_linear.setOnClickListener(new AdapterProductDetailForum.ViewListener(position));

        // A non-empty video name takes priority: the image grid is hidden even when the post also
        // has images.
        if (bean.getVideo() != null && !TextUtils.isEmpty(bean.getVideo())) { //视频
            holder.video_choose.setVisibility(View.VISIBLE);
            holder.gridview.setVisibility(View.GONE);

            holder.video_choose.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The player height is 9/16 of the screen width using integer division, so a width of
            // 1080 px gives 607 px.
            holder.video_choose.getLayoutParams().height = Width * 9 / 16;
            // The play URL is MyConst.VIDEO_PATH followed by the video name, and the same URL goes
            // to the host activity's video listener.
            holder.video_choose.setUp(MyConst.VIDEO_PATH + bean.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");

            ((MyActivity) context).initCountlyVideoListern(holder.video_choose, MyConst.VIDEO_PATH + bean.getVideo());

            // The thumbnail is fetched through FileManager.getPublicURL with the img_video_16_9
            // type, from a URL built on a fixed host rather than VIDEO_PATH.
            BitmapManager.loadPic(context,
                    FileManager.getPublicURL(
                            "http://video-cdn.example" + "/" + bean.getVideo(), FileManager.Type.img_video_16_9),
                    holder.video_choose.thumbImageView);
        } else {
            // When there is neither video nor images, both media views are hidden so a recycled
            // holder does not keep the previous post's media.
            if (bean.getInImgs() == null || bean.getInImgs().size() == 0) {
                holder.gridview.setVisibility(View.GONE);
                holder.video_choose.setVisibility(View.GONE);
            } else {
                if (bean.getInImgs() != null && bean.getInImgs().size() > 0) {
                    holder.gridview.setVisibility(View.VISIBLE);
                    holder.video_choose.setVisibility(View.GONE);
                    //动态计算图片的宽度和高度
                    PicFormatPackaging pfp = TextUtil.setPicPadding(Width, bean.getInImgs().size());
                    int width = pfp.getPic_width();
                    int height = pfp.getPic_hight();
                    //加载图片的压缩类型
                    FileManager.Type type = pfp.getType();
                    // The viewer list covers every image, including any past the nine grid cells,
                    // and uses each raw image URL, while the grid below loads the getPublicURL
                    // form.
                    List<LablesImgInfo> tempList = new ArrayList<LablesImgInfo>();
                    for (int i = 0; i < bean.getInImgs().size(); i++) {
                        LablesImgInfo info = new LablesImgInfo();
                        ProductDetailForumImg img = bean.getInImgs().get(i);
                        info.setPath(img.getImgUrl());
                        // Every image gets a tag list, empty when it has no tags, but hasTags is
                        // set only when tags exist.
                        List<SingleLabelTagEntity> tags = new ArrayList<SingleLabelTagEntity>();

                        //判断是否有标签
                        if (img.getTags() != null && img.getTags().size() > 0) {
                            info.setHasTags(true);
                            List<ProductForumTag> proTags = img.getTags();
                            for (int k = 0; k < proTags.size(); k++) {
                                ProductForumTag proTag = proTags.get(k);
                                SingleLabelTagEntity entity = new SingleLabelTagEntity();
                                entity.setRefID(proTag.getAssoId());
                                // Coordinates are turned into strings by concatenating them with
                                // an empty string, and the tag name fills both infor and tagName.
                                entity.setCoordY("" + proTag.getCoordY());
                                entity.setCoordX("" + proTag.getCoordX());
                                entity.setTagId(proTag.getTagId());
                                entity.setInfor(proTag.getTagName());
                                entity.setTagName(proTag.getTagName());
                                entity.setTagType(proTag.getTagType());
                                entity.setMarginLeft(proTag.getMarginLeft());
                                entity.setProductCode(proTag.getAssoCode());
                                entity.setProductId(proTag.getProdId());
                                tags.add(entity);
                            }
                        }
                        info.setTags(tags);
                        tempList.add(info);
                    }

                    // The holder has exactly nine cells. Cells past the image count are hidden,
                    // and images past the ninth do not appear in the grid.
                    for (int i = 0; i < 9; i++) {
                        if (i < bean.getInImgs().size()) {
                            holder.rel[i].setVisibility(View.VISIBLE);
                            holder.rel[i].getLayoutParams().width = width;
                            holder.rel[i].getLayoutParams().height = height;

                            // Each cell's listener holds its own index and the shared tempList, so
                            // the viewer opens at the tapped image.
                            holder.rel[i].setOnClickListener(new GridOnclick(i, tempList));
                            TextUtil.setImageLayout(holder.rel[i], i, bean.getInImgs().size(), context, true);
                            BitmapManager.loadListPic(context, FileManager.getPublicURL(
                                    bean.getInImgs().get(i).getImgUrl(),
                                    type), holder.imgview[i]);

                            //判断是否有标签
                            if (bean.getInImgs() != null && bean.getInImgs().get(i) != null && bean.getInImgs().get(i).getTags() != null
                                    && bean.getInImgs().get(i).getTags().size() > 0) {
                                // The cell's text view is shown only for images that carry tags.
                                holder.textList[i].setVisibility(View.VISIBLE);
                            } else {
                                holder.textList[i].setVisibility(View.GONE);
                            }
                        } else {
                            holder.rel[i].setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 图片点击
     */
    class GridOnclick implements View.OnClickListener {
        private int position;
        private List<LablesImgInfo> listImg = null;

        public GridOnclick(int position, List<LablesImgInfo> listImg) {
            this.position = position;
            this.listImg = listImg;
        }

        @Override
        public void onClick(View v) {
            // 打开图片浏览
            TurnUtile.showPhotoLabelList(context, position, listImg);
        }

    }

    /**
     * 设置话题数据
     *
     * @param mTVForum
     */
    private void setTopicData(TextView mTVForum, ProductDetailForumBean bean, String forum_content) {

        // Null text is treated as empty, so the matcher and builder still run and the view ends up
        // blank.
        if (forum_content == null) {
            forum_content = "";
        }
        Pattern pn = Pattern.compile(topicRegex);
        Matcher mc = pn.matcher(forum_content);
        SpannableStringBuilder style = new SpannableStringBuilder(forum_content);

        final List<ForumTopicResponseBean> topics = bean.getTopics();
        // If the bean has no topics, no spans are added and any #...# markers are shown as plain
        // text.
        if (topics != null && topics.size() > 0) {
            while (mc.find()) {
                //将#号也加进去了，后面去掉
                String group = mc.group();

                // Each match is compared with every topic name after removing all hashes and
                // trimming both, so "# Summer #" matches the topic "Summer". The first topic that
                // matches wins, and the break stops the search.
                for (int j = 0; j < topics.size(); j++) {
                    final ForumTopicResponseBean topicBean = topics.get(j);
                    if (TextUtils.isEmpty(topicBean.getTopicName())) {
                        continue;
                    }
                    //去掉#号
                    String replace = topicBean.getTopicName().replaceAll("#", "").trim();
                    if (group.replaceAll("#", "").trim().equals(replace)) {
                        //设置可点击
                        style.setSpan(new SpannableClickable(context.getResources().getColor(R.color.title_blue)) {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(
                                        context,
                                        ActivityForumTopicDetailList.class);
                                intent.putExtra("ForumTopicResponseBean", topicBean);
                                context.startActivity(intent);
                            }
                        }, mc.start(), mc.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
        }

        mTVForum.setText(style);
        //去掉点击后背景
        mTVForum.setMovementMethod(new CircleMovementMethod(context));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * The three id arrays line up by index: entry i of each names the image, the wrapper and the
     * tag marker of grid cell i. Their length of nine fixes the grid size.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};
    private int[] RelId = {R.id.rel_0, R.id.rel_1, R.id.rel_2, R.id.rel_3, R.id.rel_4, R.id.rel_5, R.id.rel_6, R.id.rel_7, R.id.rel_8};
    private int[] TextId = {R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8};

    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView head_icon;
        TextView user_name;
        TextView create_time;
        LinearLayout comment_linear;
        TextView comment_tv;
        LinearLayout like_linear;
        TextView like_tv;
        TextView forum_content;
        View totle_linear;
        GridLayout gridview;
        JZVideoPlayerStandard video_choose;
        IconTextView like_icon;

        ImageView[] imgview = new ImageView[9];
        RelativeLayout[] rel = new RelativeLayout[9];  //包裹图片的相对布局集合
        TextView[] textList = new TextView[9];   //图片是否有标签的设备展示


        public ViewHolder(View itemView) {
            super(itemView);
            head_icon = (CircleImageView) itemView.findViewById(R.id.head_icon);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            create_time = (TextView) itemView.findViewById(R.id.create_time);
            comment_linear = (LinearLayout) itemView.findViewById(R.id.comment_linear);
            comment_tv = (TextView) itemView.findViewById(R.id.comment_tv);
            like_linear = (LinearLayout) itemView.findViewById(R.id.like_linear);
            like_tv = (TextView) itemView.findViewById(R.id.like_tv);
            forum_content = (TextView) itemView.findViewById(R.id.forum_content);
            totle_linear = itemView.findViewById(R.id.totle_linear);
            gridview = (GridLayout) itemView.findViewById(R.id.gridview);
            video_choose = (JZVideoPlayerStandard) itemView.findViewById(R.id.video_choose);
            like_icon = itemView.findViewById(R.id.like_icon);

            // Looks up the nine cells once per holder, so binding only indexes the arrays.
            for (int i = 0; i < 9; i++) {
                imgview[i] = (ImageView) itemView.findViewById(ImagaId[i]);
                rel[i] = (RelativeLayout) itemView.findViewById(RelId[i]);
                textList[i] = (TextView) itemView.findViewById(TextId[i]);
            }
        }
    }

    /**
     * The item is read from the list by its stored position when the click happens, not when the
     * row is bound, so that position must still be valid at click time.
     */
    private class ViewListener implements View.OnClickListener {
        private int pos;

        public ViewListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            // Only the row container and the avatar are handled; clicks on any other view do
            // nothing.
            if (v.getId() == R.id.totle_linear) {
                Intent intent_out = new Intent(context,
                        ActivityForumDetail.class);
                intent_out.putExtra("activityId", list.get(pos).getActivityId());
                context.startActivity(intent_out);
            } else if (v.getId() == R.id.head_icon) {
                TurnUtile.turnUserInfo(context, list.get(pos).getCreateUser());
            }
        }
    }
}
