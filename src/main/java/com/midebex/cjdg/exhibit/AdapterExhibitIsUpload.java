/*
 * Shows the user's display tasks as cards. Each bind sizes the picture to half the screen width
 * and loads either a cover image or a frame derived from a video. It then picks the status overlay
 * from the shop task status and fills in the name and description. Tapping a card opens the task
 * page in a web view with the current access token added. The context is cast to Activity
 * throughout, so it must be one.
 */
package com.midebex.cjdg.exhibit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExhibitDisplayTaskDataBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;

public class AdapterExhibitIsUpload extends RecyclerView.Adapter<AdapterExhibitIsUpload.ViewHolder> {
    private List<ExhibitDisplayTaskDataBean> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public AdapterExhibitIsUpload(Context mContext, List<ExhibitDisplayTaskDataBean> mList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_exhibit_is_upload, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // The picture and the status overlay share one height, which is half the width left after
        // 30 dp of margins. With a 1080 px screen and dp2px(30) returning 90, each is (1080 - 90)
        // / 2 = 495 px.
        holder.img_pic.getLayoutParams().height = (CommonUtils.getWidthPixels((Activity) mContext) - ViewUtile.dp2px(30, mContext)) / 2;
        holder.exhibit_state.getLayoutParams().height = (CommonUtils.getWidthPixels((Activity) mContext) - ViewUtile.dp2px(30, mContext)) / 2;

        ExhibitDisplayTaskDataBean upLoadBean = mList.get(i);
        // contentType "0" is an image whose cover URL is loaded directly. "1" is a video, for
        // which ViewUtile derives a frame image from the cover URL. Any other value loads nothing
        // into this holder.
        if (TextUtils.equals("0", upLoadBean.getContentType())) {
            BitmapManager.loadPic(mContext, upLoadBean.getCoverPic(), holder.img_pic);
        } else if (TextUtils.equals("1", upLoadBean.getContentType())) {
            BitmapManager.loadPic(mContext, ViewUtile.getVideo1FrameImg(upLoadBean.getCoverPic()), holder.img_pic);
        }
        int taskStatus = upLoadBean.getShopTaskStatus();

        // Statuses other than 1, 3 and 4 hide the score, overlay and badge.
        if (taskStatus == 1 || taskStatus == 4) {// 待审核
            holder.task_score.setVisibility(View.GONE);
            holder.exhibit_state.setVisibility(View.VISIBLE);
            holder.state_type.setVisibility(View.VISIBLE);
            holder.state_type.setBackground(((Activity) mContext).getResources().getDrawable(R.drawable.bg_exhibit_unreview));

        } else if (taskStatus == 3) {// 任务完成
            holder.task_score.setVisibility(View.VISIBLE);
            holder.exhibit_state.setVisibility(View.VISIBLE);
            holder.state_type.setVisibility(View.GONE);

            // scoreRate is a fraction and the cast truncates it, so 0.857 becomes 85 and is shown
            // as "85%".
            int score = (int) (upLoadBean.getScoreRate() * 100);
            holder.task_score.setText(String.valueOf(score+"%"));
        } else {
            holder.task_score.setVisibility(View.GONE);
            holder.exhibit_state.setVisibility(View.GONE);
            holder.state_type.setVisibility(View.GONE);
        }

        holder.exhibit_name.setText(upLoadBean.getTaskName());
        holder.exhibit_info.setText(upLoadBean.getTaskDesc());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is joined with '&', so htmlUrl is expected to already carry a query
                // string. The user's token is read at the moment of the tap, not at bind time.
                String htmlUrl = upLoadBean.getHtmlUrl() + "&accessToken=" + UserManager.getUser().getAccessToken();
                // The task name and description go in as the share text, with the separate share
                // URL alongside.
                TurnUtile.turnWebViewActAndShareContent((Activity) mContext, upLoadBean.getTaskName(), upLoadBean.getTaskDesc(), htmlUrl, upLoadBean.getShareUrl(), "", true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        if (mList != null) {
            return mList.size();
        }

        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_pic;
        TextView upload_state;
        TextView exhibit_info;
        TextView exhibit_name;
        TextView time;
        View item_pic;
        View exhibit_state;
        TextView state_type;
        TextView task_score;


        public ViewHolder(View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);
            upload_state = itemView.findViewById(R.id.upload_state);
            exhibit_info = itemView.findViewById(R.id.exhibit_info);
            exhibit_name = itemView.findViewById(R.id.exhibit_name);
            time = itemView.findViewById(R.id.time);
            item_pic = itemView.findViewById(R.id.item_pic);
            exhibit_state = itemView.findViewById(R.id.exhibit_state);
            state_type = itemView.findViewById(R.id.state_type);
            task_score = itemView.findViewById(R.id.task_score);

        }
    }
}
