/*
 * Binds a list of comments left on lecture content, one row per LectureReplyContentBean. Each row
 * shows the author's avatar, name, relative creation time and text, plus a preview of the content
 * it refers to: a 16:9 cover with a play marker for videos, and a square thumbnail otherwise. A
 * reply control shows whether the comment has been answered. Tapping it forwards the row position
 * to the optional RecyclerViewItemClickListener only for unanswered comments that have content
 * info. The list belongs to the caller and may be null, in which case no rows are shown.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.LectureReplyContentBean;
import com.midebex.cjdg.info.LectureReplyContentInfoBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterReplayComment extends RecyclerView.Adapter<AdapterReplayComment.ViewHolder> {

    private List<LectureReplyContentBean> listData;

    private Context context;

    private LayoutInflater inflater;

    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterReplayComment(Context context, List<LectureReplyContentBean> listData) {
        this.context = context;
        this.listData = listData;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public AdapterReplayComment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lecture_replay_comment, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterReplayComment.ViewHolder holder, final int position) {
        final LectureReplyContentBean bean = listData.get(position);

        ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
        // The creation time is held as a numeric string and parsed to a long for
        // UtileUse.getFromNow; an empty value skips the time entirely, while non-numeric text
        // would make Long.valueOf throw.
        if(!TextUtils.isEmpty(bean.getCreateTimeMilli()))
            holder.create_time.setText(UtileUse.getFromNow(Long.valueOf(bean.getCreateTimeMilli())));

        holder.head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the avatar opens the profile of the comment's creator via TurnUtile.
                TurnUtile.turnUserInfo(context,bean.getCreateUser());
            }
        });

        holder.user_name.setText(ViewUtile.getName(bean.getNickName()));
        // Empty or null text falls back to the no-comment-yet string resource.
        if(!TextUtils.isEmpty(bean.getCont())){
            holder.repay_content.setText(bean.getCont());
        }else if(TextUtils.isEmpty(bean.getCont())){
            holder.repay_content.setText(R.string.tv_text_no_comment_yet);
        }

        if(bean.getContentInfo()!=null){
            LectureReplyContentInfoBean contentInfoBean=bean.getContentInfo();
            if(!TextUtils.isEmpty(contentInfoBean.getSourceUrl())){
                String sourceUrl=contentInfoBean.getSourceUrl();
                // A comma-separated source list shows only its first entry, e.g. "a.jpg,b.jpg"
                // loads "a.jpg"; with no source the image is hidden.
                if(sourceUrl.contains(",")){
                    String[] urlStrings=sourceUrl.split(",");
                    BitmapManager.loadListPic(context,urlStrings[0],holder.lecture_img);
                }else {
                    BitmapManager.loadListPic(context, sourceUrl, holder.lecture_img);
                }
                holder.lecture_img.setVisibility(View.VISIBLE);
            }else if(TextUtils.isEmpty(contentInfoBean.getSourceUrl())){
                holder.lecture_img.setVisibility(View.GONE);
            }
            holder.lecture_title.setText(contentInfoBean.getContentTitle());
            holder.lecture_info.setText(contentInfoBean.getSourceDes());

            // The image's RelativeLayout params are resized in place below: video covers get a
            // 16:9 box, everything else a square.
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)holder.lecture_img.getLayoutParams();
            if("video".equals(contentInfoBean.getContentType())){
                holder.play_flag.setVisibility(View.VISIBLE);
                //设置视频封面的大小
                layoutParams.height= ViewUtile.dp2px(42.5f,context);
                // Width follows from the height in integer pixels; if 42.5dp converts to 85 px,
                // the width is 85 * 16 / 9 = 151 px.
                layoutParams.width=(ViewUtile.dp2px(42.5f,context)*16)/9;

                //处理视频封面
                if(!TextUtils.isEmpty(contentInfoBean.getScreenShot())
                        &&contentInfoBean.getScreenShot().contains("http")) {//包含http时直接加载
                    BitmapManager.loadListPic(context, contentInfoBean.getScreenShot(), holder.lecture_img);
                }else if(!TextUtils.isEmpty(contentInfoBean.getScreenShot())
                        &&!contentInfoBean.getScreenShot().contains("http")){
                    BitmapManager.loadListPic(context,"http://media-cdn.example/"+ contentInfoBean.getScreenShot(),holder.lecture_img);
                }
            }else if(!"video".equals(contentInfoBean.getContentType())){
                holder.play_flag.setVisibility(View.GONE);
                layoutParams.width=ViewUtile.dp2px(42.5f,context);
                layoutParams.height=ViewUtile.dp2px(42.5f,context);
            }
        }else {
            // Rows are recycled, so every content-info view is cleared or hidden when the comment
            // has no content info.
            holder.lecture_img.setVisibility(View.GONE);
            holder.lecture_title.setText("");
            holder.lecture_info.setText("");
            holder.play_flag.setVisibility(View.GONE);
        }

        // Flag "0" shows the reply label and "1" the replied label; any other value leaves the
        // text from the previous bind.
        if("0".equals(bean.getReplyFlag())){//未回复
            holder.reply_flag.setText(R.string.replay);
        }else if("1".equals(bean.getReplyFlag())){//已回复
            holder.reply_flag.setText(R.string.tv_text_replied);
        }

        holder.reply_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    // Only unanswered comments with content info reach the listener, which
                    // receives the position captured at bind time.
                    if("0".equals(bean.getReplyFlag())
                            &&bean.getContentInfo()!=null){
                        itemClickListener.OnItemClickListener(position);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        if(listData!=null)
            return listData.size();
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head_icon;
        private TextView create_time;
        private TextView repay_content;
        private TextView user_name;

        private ImageView lecture_img;
        private TextView lecture_title;
        private TextView lecture_info;
        private TextView play_flag;

        private TextView reply_flag;
        public ViewHolder(View itemView) {
            super(itemView);
            head_icon=itemView.findViewById(R.id.head_icon);
            create_time=itemView.findViewById(R.id.create_time);
            repay_content=itemView.findViewById(R.id.repay_content);
            user_name=itemView.findViewById(R.id.user_name);
            lecture_img=itemView.findViewById(R.id.lecture_img);
            lecture_info=itemView.findViewById(R.id.lecture_info);
            lecture_title=itemView.findViewById(R.id.lecture_title);
            play_flag=itemView.findViewById(R.id.play_flag);
            reply_flag=itemView.findViewById(R.id.reply_flag);
        }
    }
}
