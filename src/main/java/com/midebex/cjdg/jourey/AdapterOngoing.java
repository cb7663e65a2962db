/*
 * Shows ongoing learning paths, one card per InfoJouney with its name, finisher and total user
 * counts, star count, checkpoint progress, gold reward and picture. Taps are forwarded as
 * positions to the listener given through setItemClick, and the hosting screen maps the position
 * back to its own list.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoJouney;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

class AdapterOngoing extends RecyclerView.Adapter<AdapterOngoing.ViewHolder> {

    List<InfoJouney> list;
    Context context;
    RecyclerViewItemClickListener listener;

    public AdapterOngoing(Context context, List<InfoJouney> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jourey_ongoing, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final InfoJouney info = list.get(position);
        holder.jourey_name.setText(info.getPathName());//课程名称
        holder.pass_num.setText(info.getFinishUser());//通关人数
        holder.learning.setText(info.getUserTotal());//总人数


        // A zero reward hides the gold row with INVISIBLE, which keeps its space so the card
        // layout does not shift. A recycled card is made visible again when the next item has
        // gold.
        if (info.getPathGold() != 0) {//获得金币
            holder.progress_linear.setVisibility(View.VISIBLE);
            holder.progress.setText(info.getPathGold() + TextUtil.getContent(context, R.string.gold));
        } else {
            holder.progress_linear.setVisibility(View.INVISIBLE);
        }

        // Built as the "altogether" string, then the star count, then the "stars" string.
        holder.star_num.setText(TextUtil.getContent(context, R.string.altogether) + info.getStart() + TextUtil.getContent(context, R.string.stars));//达成星数


        // Example: 3 finished checkpoints out of 10 shows "3/10".
        holder.progress_tv.setText(info.getFinishCheckpointTotal() + "/" + info.getCheckpointTotal());


        // The drawable alternates by row: even positions (0, 2, ...) use jounery_single and odd
        // ones use jounery_double. It is passed to BitmapManager together with the path picture.
        int res = position % 2 == 0 ? R.drawable.jounery_single : R.drawable.jounery_double;
        BitmapManager.loadImage(context, info.getPathPicture(), holder.img,res);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a listener, taps on the card do nothing.
                if (listener != null) {
                    listener.OnItemClickListener(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView jourey_name,
                pass_num,
                learning,
                progress,
                progress_tv,
                star_num;

        public LinearLayout progress_linear;

        public ViewHolder(View itemView) {
            super(itemView);

            img = (ImageView) itemView.findViewById(R.id.img);
            jourey_name = (TextView) itemView.findViewById(R.id.jourey_name);
            pass_num = (TextView) itemView.findViewById(R.id.pass_num);
            learning = (TextView) itemView.findViewById(R.id.learning);
            progress = (TextView) itemView.findViewById(R.id.progress);
            progress_linear = (LinearLayout) itemView.findViewById(R.id.progress_linear);
            progress_tv = (TextView) itemView.findViewById(R.id.progress_tv);
            star_num = (TextView) itemView.findViewById(R.id.star_num);

        }
    }

}
