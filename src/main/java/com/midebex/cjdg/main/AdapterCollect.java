/*
 * Binds favourite entries (CollectInfo) to rows that show a title, a labelled creation date and a
 * picture. Row taps are reported by position to the listener set through setItemClick.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.CollectInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterCollect extends RecyclerView.Adapter<AdapterCollect.ViewHolder> {

    Context context;
    List<CollectInfo> list;
    RecyclerViewItemClickListener listener;

    public AdapterCollect(Context context, List<CollectInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.adapter_collect, null);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CollectInfo collectInfo = list.get(position);
        holder.collect_name.setText(collectInfo.getFavoriteTitle());
        // The collection-time label and the date from UtileUse.toDateString are joined with a
        // full-width colon.
        holder.collect_time.setText(TextUtil.getContent(context, R.string.collection_time) + "：" + UtileUse.toDateString(collectInfo.getCreateTime()));
        //targetType 为 6 时图片地址直接加载
        if (!"6".equals(collectInfo.getTargetType())) {
            // Every other targetType, including null, has its picture value turned into a public
            // URL with the img_w300_h320 type before loading.
            BitmapManager.loadPic(context, FileManager.getPublicURL(collectInfo.getFavoritePic(), FileManager.Type.img_w300_h320), holder.show_img);
        } else {
            BitmapManager.loadPic(context, collectInfo.getFavoritePic(), holder.show_img);
        }
        //点击事件
        holder.collect_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes setItemClick ran before any tap; the position passed on is the one
                // captured when this row was bound.
                listener.OnItemClickListener(position);
            }
        });
        // The row view also carries that same position as its tag.
        holder.collect_rel.setTag(position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //收藏的时间
        TextView collect_time;
        //收藏的名字
        TextView collect_name;
        //图片
        ImageView show_img;
        //按钮
        RelativeLayout collect_rel;

        public ViewHolder(View itemView) {
            super(itemView);
            this.collect_time = (TextView) itemView.findViewById(R.id.collect_time);
            this.collect_name = (TextView) itemView.findViewById(R.id.collect_name);
            this.show_img = (ImageView) itemView.findViewById(R.id.show_img);
            this.collect_rel = (RelativeLayout) itemView.findViewById(R.id.collect_rel);
        }
    }
}
