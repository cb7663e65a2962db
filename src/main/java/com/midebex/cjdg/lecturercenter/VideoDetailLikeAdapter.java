/*
 * Binds LectureCenterLikeBean entries into RecyclerView rows that show each liker's avatar and
 * name. ViewHolder caches the row layout's views. onBindViewHolder fills them for the bean at the
 * position and wires both the whole user row and the avatar to open the same user page, keyed by
 * getSysUserId.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCenterLikeBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class VideoDetailLikeAdapter extends RecyclerView.Adapter<VideoDetailLikeAdapter.ViewHolder> {
  private List<LectureCenterLikeBean> listData;
  private Context context;
  private LayoutInflater inflater;

  public VideoDetailLikeAdapter(Context context, List<LectureCenterLikeBean> listData) {
    this.context = context;
    this.listData = listData;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.item_video_detail_like, null));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    LectureCenterLikeBean bean = listData.get(position);
    ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
    // The nickname is shown when it is not empty; otherwise the row falls back to getName. One of
    // the two branches always sets the text, so a recycled row never keeps a previous name.
    if (!TextUtils.isEmpty(bean.getNickName())) {
      holder.name.setText(bean.getNickName());
    } else if (TextUtils.isEmpty(bean.getNickName())) {
      holder.name.setText(bean.getName());
    }
    holder.user_linear.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            TurnUtile.turnUserInfo(context, bean.getSysUserId());
          }
        });

    // The avatar and the row both lead to the same user's page. Both listeners are replaced on
    // each bind, so a recycled row follows its current bean.
    holder.head_icon.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          TurnUtile.turnUserInfo(context, bean.getSysUserId());
        }
      });
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero items, so nothing is bound before data is given.
    if (listData != null) return listData.size();
    return 0;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout user_linear;
    private CircleImageView head_icon;
    private TextView name;

    public ViewHolder(View itemView) {
      super(itemView);
      user_linear = itemView.findViewById(R.id.user_linear);
      head_icon = itemView.findViewById(R.id.head_icon);
      name = itemView.findViewById(R.id.name);
    }
  }
}
