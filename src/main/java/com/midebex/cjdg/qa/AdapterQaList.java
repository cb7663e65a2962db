/*
 * Binds a question feed. Each row shows the asker's avatar, name and question text with the search
 * key highlighted, the tag line, a gold value, a badge, the latest answer, an attachment area, and
 * an optional linked product. The attachment type string picks a video player, an image grid, or
 * nothing. Taps fan out: the row body, the latest-answer area and the answer-text span call the
 * RecyclerViewItemClickListener. The answer button calls the LikeClick set through setAnswer, the
 * avatar and the answerer's name open user info through TurnUtile, and the product card starts
 * ActivityProductDetail. The handlers call both listeners directly, so setItemClick and setAnswer
 * must be called before rows can be tapped.
 */
package com.midebex.cjdg.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.midebex.cjdg.callback.GridOnclick;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.forum.spannable.SpannableClickable;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.QALatestAnswerBean;
import com.midebex.cjdg.info.QaProductBean;
import com.midebex.cjdg.product.ActivityProductDetail;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterQaList extends RecyclerView.Adapter<AdapterQaList.ViewHolder> {
    /**
     * Row width in pixels; the video height and the width handed to the image grid are derived
     * from it.
     */
    int Width;
    List<InfoQustion> list;
    Context context;
    RecyclerViewItemClickListener listener;
    /**
     * Nine ids for imgview, matched by index in the ViewHolder constructor.
     */
    private int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6,
            R.id.img_7, R.id.img_8};
    /**
     * Nine ids for the second image set imgview1, matched by index the same way.
     */
    private int[] ImagaId1 = {R.id.img_01, R.id.img_11, R.id.img_21, R.id.img_31, R.id.img_41, R.id.img_51,
            R.id.img_61, R.id.img_71, R.id.img_81};

    /**
     * Text size applied to add_anser on every bind; it holds 0 until setAdd_answer_size is called.
     */
    private float add_answer_size;

    public void setAdd_answer_size(float add_answer_size) {
        this.add_answer_size = add_answer_size;
    }

    public AdapterQaList(List<InfoQustion> list, Context context, int width, String key) {
        super();
        this.list = list;
        this.context = context;
        Width = width;
        this.key = key;
    }

    /**
     * Search text passed to TextUtil.changeTextTColor so matches in names and question text get
     * the high_light colour.
     */
    String key;

    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private final String regex = ",|,|\\s+";

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets layout params from the
        // RecyclerView while the RecyclerView itself attaches the view.
        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_qa, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final InfoQustion info = list.get(position);
        holder.create_time.setText(UtileUse.getFromNow(info.getCreateTime()));
        ViewUtile.setHeadIcon(context, holder.head_icon, info.getHeadPic());
        holder.add_anser.setTextSize(add_answer_size);
        SpannableString span = TextUtil.changeTextTColor(
                ViewUtile.getUserName(info.getShowName()), key,
                context.getResources().getColor(R.color.high_light), true);
        // If the highlighted name comes back empty, the raw show name is set instead, without a
        // movement method.
        if (!TextUtils.isEmpty(span)) {
            holder.user_name.setMovementMethod(new CircleMovementMethod(context));
            holder.user_name.setText(span);
        } else {
            holder.user_name.setText(info.getShowName());
        }
        holder.q_content.setText(TextUtil.changeTextTColor(
                info.getContext_text(), key,
                context.getResources().getColor(R.color.high_light)));
        String bbsTagTypes = "";
        // Joins tag names with a leading "#" and two spaces between them; tags a and b give "#a
        // #b", and an empty tag list leaves the line empty.
        for (int i = 0; i < info.getBbsTagTypes().size(); i++) {
            if (bbsTagTypes.length() == 0) {
                bbsTagTypes = "#" + info.getBbsTagTypes().get(i).getTypeName();
            } else {
                bbsTagTypes += "  #" + info.getBbsTagTypes().get(i).getTypeName();
            }
        }
        holder.q_tags.setText(bbsTagTypes);
        // A gold value of zero or less shows the tv_text_none string instead of the number.
        if (info.getGoldSet() > 0) {
            holder.gold_set.setText("" + info.getGoldSet());
        } else {
            holder.gold_set.setText(R.string.tv_text_none);
        }
        holder.linear_qas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClickListener(position);
            }
        });
        // The avatar uses ListHeadListener, which looks the item up only when tapped.
        holder.head_icon.setOnClickListener(new ListHeadListener(position));
        // Status "2" shows the isbest badge; any other value hides it.
        if ("2".equals(info.getQStatus())) {
            holder.isbest.setVisibility(View.VISIBLE);
        } else {
            holder.isbest.setVisibility(View.GONE);
        }
        holder.to_add_anser.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                likeClick.onClickListener(position);
            }
        });

        holder.latest_answer_lay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.OnItemClickListener(position);
            }
        });

        // The more-answers line counts the answers beyond the one shown: a count of 4 displays 3,
        // and a count of 1 or less hides the line.
        if (info.getCount() > 1) {
            holder.latest_num_layout.setVisibility(View.VISIBLE);
            int new_count = info.getCount() - 1;
            holder.latest__num.setText(context.getResources().getString(R.string.tv_text_examine_more) + " " + new_count + " " + context.getResources().getString(R.string.tv_text_more_answer));
        } else if (info.getCount() <= 1) {
            holder.latest_num_layout.setVisibility(View.GONE);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here to
        // 7 by 10 dp first.
        Drawable drawable_last = context.getResources().getDrawable(R.drawable.bg_qa_latest_count);
        drawable_last.setBounds(0, 0, ViewUtile.dp2px(7, context), ViewUtile.dp2px(10, context));
        holder.latest__num.setCompoundDrawables(null, null, drawable_last, null);

        // Runs on every bind, and also sets the add_anser text depending on whether a latest
        // answer exists.
        setLatestInfoView(holder, info.getLatestBean(), position);
        if (holder.video.getLayoutParams() != null) {
            // Gives the player a 16:9 height from the row width; width 1080 gives 1080 * 9 / 16 =
            // 9720 / 16 = 607.
            holder.video.getLayoutParams().height = Width * 9 / 16;
        }
        // Attachment type "1" hides both image containers; the player is shown only when img_list
        // has entries, and its first entry names the thumbnail.
        if ("1".equals(info.getAttachmentType())) {//视频
            holder.gridview.setVisibility(View.GONE);
            holder.sigle_img_linear.setVisibility(View.GONE);
            if (info.getImg_list() != null && info.getImg_list().length > 0) {
                String[] img_list = info.getImg_list();
                holder.video.setVisibility(View.VISIBLE);
                // The video address is VIDEO_PATH plus the path from the item; the following line
                // casts context to MyActivity, so video rows require a MyActivity context.
                holder.video.setUp(MyConst.VIDEO_PATH + info.getVodepPath(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
                ((MyActivity) context).initCountlyVideoListern(holder.video, MyConst.VIDEO_PATH + info.getVodepPath());
                // Loads the thumbnail from the first img_list name with the img_video_offset0 URL
                // type.
                BitmapManager.loadListPic(context, FileManager.getPublicURL("http://video-cdn.example/" + img_list[0],
                        FileManager.Type.img_video_offset0), holder.video.thumbImageView);
            } else {
                holder.video.setVisibility(View.GONE);
            }
        } else if ("0".equals(info.getAttachmentType())) {//图片
            holder.video.setVisibility(View.GONE);
            ViewUtile.showQImageList(context, info.getImg_list(), holder.gridview, holder.imgview,
                    holder.single_img, holder.sigle_img_linear, Width - ViewUtile.dp2px(62, context), new GridOnclick() {

                        @Override
                        public void onclick(int index) {
                            TurnUtile.showPhotoList(context, index, info.getImg_list());
                        }
                    }, 2, 10, 10, true);
        } else {
            // Any other attachment type hides the video, the grid and the single-image area.
            holder.video.setVisibility(View.GONE);
            holder.gridview.setVisibility(View.GONE);
            holder.sigle_img_linear.setVisibility(View.GONE);
        }
        //商品
        final QaProductBean productBean = info.getFabGoods();
        // The product card appears only when a bean with a non-empty name exists; its code line
        // "item_num: code" is cut by checkTextLength.
        if (productBean != null && !TextUtils.isEmpty(productBean.getGoodsName())) {
            holder.product_content.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            sb.append(TextUtil.getGlobalText(R.string.item_num)).append(": ");
            sb.append(productBean.getGoodsCode());
            String code = checkTextLength(sb.toString());
            holder.product_code.setText(code);
            holder.product_name.setText(productBean.getGoodsName());
            BitmapManager.loadListPic(context, productBean.getGoodsImg(), holder.product_icon);
            if (!TextUtils.isEmpty(productBean.getGoodsImg())) {
                String image = productBean.getGoodsImg();
                // For a comma-separated image field, only the first URL is loaded.
                if (image.contains(",")) {
                    String[] urls = image.split(",");
                    if (urls.length > 0) {
                        BitmapManager.loadPic(context, urls[0], holder.product_icon);
                    }
                } else {
                    BitmapManager.loadPic(context, productBean.getGoodsImg(), holder.product_icon);
                }
            }
            holder.product_content.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the product detail screen, passing the product's fabId under the
                    // "fabId" extra.
                    Intent descIntent = new Intent(context, ActivityProductDetail.class);
                    descIntent.putExtra("fabId", productBean.getFabId());
                    context.startActivity(descIntent);
                }
            });

        } else if (productBean == null || TextUtils.isEmpty(productBean.getGoodsId())
                || TextUtils.isEmpty(productBean.getGoodsName())) {
            // Reached only when the first test failed, meaning the bean is null or its name is
            // empty, so the card is hidden in both cases.
            holder.product_content.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the first 22 characters and appends "..."; a 30-character code line becomes 25
     * characters, and lines of 22 or fewer are returned unchanged.
     */
    private String checkTextLength(String tempCode) {
        String code = tempCode;
        if (tempCode.length() > 22) {
            code = tempCode.substring(0, 22) + "...";
        }
        return code;
    }

    public void setAnswer(LikeClick click) {
        this.likeClick = click;
    }

    private LikeClick likeClick;

    /**
     * With a latest answer, sets the button text to me_want_to_answer and shows "name: answer"
     * with two tap zones; without one, sets I_take_the_couch and hides the answer area.
     */
    private void setLatestInfoView(ViewHolder holder, final QALatestAnswerBean bean, final int pos) {
        if (bean != null) {
            holder.add_anser.setText(TextUtil.getContent(context, R.string.me_want_to_answer));
            holder.latest_answer_lay.setVisibility(View.VISIBLE);
            String showName = ViewUtile.getUserName(bean.getShowName()) + ": ";
            String content = showName + bean.getAnswerCont();

            SpannableStringBuilder spStrBuilder = new SpannableStringBuilder(content);

            // The name part opens the answerer's profile using the answer's creator id.
            SpannableClickable clickSpan1 = new SpannableClickable(Color.parseColor("#295998")) {
                @Override
                public void onClick(View v) {
                    TurnUtile.turnUserInfo(context, bean.getCreateUser());
                }
            };
            // The answer body forwards to the row listener, like tapping the row itself.
            SpannableClickable clickSpan2 = new SpannableClickable(Color.parseColor("#2d2d2d")) {
                @Override
                public void onClick(View v) {
                    listener.OnItemClickListener(pos);
                }
            };

            // The spans split at the prefix length: for showName "ab: " (4 characters) and answer
            // "hi", characters 0 to 4 open the profile and 4 to 6 open the question; exclusive
            // flags keep text inserted at the edges out of either span.
            spStrBuilder.setSpan(clickSpan1, 0, showName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStrBuilder.setSpan(clickSpan2, showName.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            CircleMovementMethod method = new CircleMovementMethod(context);

            holder.latest_content.setText(spStrBuilder);
            holder.latest_content.setMovementMethod(method);
        } else {
            holder.add_anser.setText(TextUtil.getContent(context, R.string.I_take_the_couch));
            holder.latest_answer_lay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout product_content;// 点击样式
        ImageView product_icon;
        TextView product_code;
        TextView product_name;
        RelativeLayout sigle_img_linear_new;
        ImageView single_img_new;

        CircleImageView head_icon;
        TextView user_name;
        TextView create_time;
        TextView q_content;
        GridLayout gridview;
        ImageView[] imgview = new ImageView[9];
        TextView q_tags;
        TextView gold_icon;
        TextView gold_set;
        LinearLayout linear_qas;
        TextView isbest;

        View to_add_anser;
        TextView add_anser;

        GridLayout gridview1;
        ImageView[] imgview1 = new ImageView[9];

        LinearLayout latest_answer_lay;
        CircleImageView latest_head;
        TextView latest_name;
        TextView latest_tag;
        TextView latest_time;
        TextView latest_num;
        TextView latest_content;
        LinearLayout none_ask_layout;
        JZVideoPlayerStandard video;

        ImageView single_img;
        RelativeLayout sigle_img_linear;
        TextView latest__num;
        RelativeLayout latest_num_layout;

        /**
         * Looks up every view once per holder; the two nine-image arrays are filled by index from
         * ImagaId and ImagaId1.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            product_content = (RelativeLayout) convertView.findViewById(R.id.product_content);
            product_icon = (ImageView) convertView.findViewById(R.id.product_icon);
            product_code = (TextView) convertView.findViewById(R.id.product_code);
            product_name = (TextView) convertView.findViewById(R.id.product_name);
            sigle_img_linear_new = (RelativeLayout) convertView.findViewById(R.id.sigle_img_linear_new);
            single_img_new = (ImageView) convertView.findViewById(R.id.single_img_new);

            head_icon = (CircleImageView) convertView.findViewById(R.id.head_icon);
            user_name = (TextView) convertView.findViewById(R.id.user_name);
            create_time = (TextView) convertView.findViewById(R.id.create_time);
            q_content = (TextView) convertView.findViewById(R.id.q_content);
            gridview = (GridLayout) convertView.findViewById(R.id.gridview);
            q_tags = (TextView) convertView.findViewById(R.id.q_tags);
            gold_icon = (TextView) convertView.findViewById(R.id.gold_icon);
            gold_set = (TextView) convertView.findViewById(R.id.gold_set);
            linear_qas = (LinearLayout) convertView.findViewById(R.id.linear_qas);
            isbest = (TextView) convertView.findViewById(R.id.isbest);
            to_add_anser = convertView.findViewById(R.id.to_add_anser);
            gridview1 = (GridLayout) convertView.findViewById(R.id.gridview1);
            latest_answer_lay = (LinearLayout) convertView.findViewById(R.id.latest_answer_lay);
            latest_num = (TextView) convertView.findViewById(R.id.latest_num);
            latest_content = (TextView) convertView.findViewById(R.id.latest_content);
            video = (JZVideoPlayerStandard) convertView.findViewById(R.id.video);
            single_img = (ImageView) convertView.findViewById(R.id.single_img);
            sigle_img_linear = (RelativeLayout) convertView.findViewById(R.id.sigle_img_linear);
            latest__num = (TextView) convertView.findViewById(R.id.latest__num);
            latest_num_layout = (RelativeLayout) convertView.findViewById(R.id.latest_num_layout);

            for (int i = 0; i < 9; i++) {
                imgview[i] = (ImageView) convertView.findViewById(ImagaId[i]);
            }
            for (int i = 0; i < 9; i++) {
                imgview1[i] = (ImageView) convertView.findViewById(ImagaId1[i]);
            }


            add_anser = (TextView) convertView.findViewById(R.id.add_anser);
            // This text is replaced on every bind, because setLatestInfoView always sets
            // add_anser.
            add_anser.setText(context.getResources().getString(R.string.toAnswer));


        }
    }

    /**
     * Holds only the position and reads list when tapped, so the user id comes from whatever item
     * sits at that index at tap time.
     */
    private class ListHeadListener implements View.OnClickListener {

        private int postion;

        public ListHeadListener(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View v) {
            TurnUtile.turnUserInfo(context, list.get(postion).getSysUserId());
        }

    }
}
