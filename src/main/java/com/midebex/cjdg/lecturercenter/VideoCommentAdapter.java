/*
 * Binds a list of LectureCenterCommentBean entries into RecyclerView rows that show the
 * commenter's avatar, name, comment text and a relative posting time. onCreateViewHolder inflates
 * item_video_comment, and ViewHolder caches its four views. onBindViewHolder fills those views for
 * the bean at the position, and tapping the avatar opens that commenter's user page through
 * TurnUtile.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CreateTime;
import com.midebex.cjdg.info.LectureCenterCommentBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.ViewHolder> {
  private Context context;
  private LayoutInflater inflater;
  private List<LectureCenterCommentBean> list;

  public VideoCommentAdapter(Context context, List<LectureCenterCommentBean> list) {
    this.list = list;
    inflater = LayoutInflater.from(context);
    this.context = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.item_video_comment,null));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    LectureCenterCommentBean bean = list.get(position);
    ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
    holder.comment.setText(bean.getCont());
    CreateTime createTime = bean.getCommentTime();
    if (createTime != null) {
      holder.time.setText(UtileUse.getFromNow(createTime.getTime()));
    } else {
      // Rows are recycled, so the time is cleared when the bean has no comment time; otherwise a
      // previous row's time would stay visible.
      holder.time.setText("");
    }
    holder.user_name.setText(ViewUtile.getName(bean.getNickName()));
    // The listener is set on every bind and replaces the one from the row's earlier use, so a
    // recycled row opens the user of its current bean.
    holder.head_icon.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          TurnUtile.turnUserInfo(context, bean.getCreateUser());
        }
      });
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can be built before any data is given.
    if(list==null){
      return 0;
    }
    return list.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    private CircleImageView head_icon;
    private TextView user_name;
    private TextView time;
    private TextView comment;

    public ViewHolder(View itemView) {
      super(itemView);
      head_icon = itemView.findViewById(R.id.head_icon);
      user_name = itemView.findViewById(R.id.user_name);
      time = itemView.findViewById(R.id.time);
      comment = itemView.findViewById(R.id.comment);
    }
  }
}
