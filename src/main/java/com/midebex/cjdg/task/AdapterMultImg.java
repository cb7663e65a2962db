/*
 * Shows picked images, or a single video, as square thumbnails in a RecyclerView grid, with a
 * trailing "add" cell while there is room for more. The list is shared with the creator: the
 * delete button removes an entry from it directly, then rebinds every cell and tells the
 * OnPicSelectCallback. A tap on any cell, including the add cell, goes with its position to the
 * listener set through onItemClick. isVideo sets both the item limit in getItemCount and whether
 * each cell shows the video flag, so a change made through setVideo shows on the next count and
 * bind.
 */
package com.midebex.cjdg.task;

import android.annotation.SuppressLint;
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
import com.midebex.cjdg.info.InfoUploadImg;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AdapterMultImg extends RecyclerView.Adapter<AdapterMultImg.ViewHolder> {

    private Context context;
    private List<InfoUploadImg> list;
    /**
     * Total width in pixels that the three-column cell size is computed from.
     */
    private int Width;
    /**
     * When true the grid allows one item instead of nine and flags every cell as video.
     */
    private boolean isVideo;
    private RecyclerViewItemClickListener listener;
    private ActivityFeedbackMultipleImg.OnPicSelectCallback onPicSelectCallback;

    public void setVideo(boolean video) {
        isVideo = video;
    }

    void setOnPicSelectCallback(ActivityFeedbackMultipleImg.OnPicSelectCallback onPicSelectCallback) {
        this.onPicSelectCallback = onPicSelectCallback;
    }

    AdapterMultImg(Context c, List<InfoUploadImg> list, int Width) {

        this.context = c;
        this.list = list;
        this.Width = Width;
    }

    public void onItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView add_img;
        RelativeLayout pic_re;
        ImageView del_pic;
        TextView upload_progress;
        TextView video_flag;

        public ViewHolder(View view) {
            super(view);
            add_img = view.findViewById(R.id.add_img);
            pic_re = view.findViewById(R.id.pic_re);
            del_pic = view.findViewById(R.id.del_pic);
            upload_progress = view.findViewById(R.id.upload_progress);
            video_flag = view.findViewById(R.id.video_flag);
        }
    }

    @NotNull
    @Override
    public AdapterMultImg.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_mult_img, null);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnItemClickListener(position);
            }
        });
        holder.del_pic.setOnClickListener(v -> {
            // The list is changed in place, so the caller sees the removal. Every later cell moves
            // up one position, which is why the whole data set is rebound instead of a single
            // item.
            list.remove(position);
            // Deleting clears video mode, so the limit returns to nine and the add cell can come
            // back.
            isVideo = false;
            notifyDataSetChanged();
            if (onPicSelectCallback != null) {
                onPicSelectCallback.onPicDelete();
            }
        });
        // Three square cells share the width minus 36 dp of spacing: if dip2px(36) is 108 on a
        // 1080-pixel width, each side is (1080 - 108) / 3 = 324 px.
        holder.pic_re.getLayoutParams().width = (Width - UtileUse.dip2px(36)) / 3;
        holder.pic_re.getLayoutParams().height = (Width - UtileUse.dip2px(36)) / 3;
        // The slot after the last image is the "add" button
        if (list.size() == position && !isVideo) {
            holder.del_pic.setVisibility(View.GONE);
            holder.add_img.setImageResource(R.drawable.add_pic_icon);
            holder.upload_progress.setVisibility(View.GONE);
        } else {
            holder.del_pic.setVisibility(View.VISIBLE);
            // A local file path takes precedence; otherwise the uploaded path is turned into a
            // public URL at the img_w300_h320 size.
            if (UtileUse.notEmpty(list.get(position).getLocal_path())) {
                BitmapManager.loadLocal(context, list.get(position).getLocal_path(), holder.add_img);
            } else if (UtileUse.notEmpty(list.get(position).getUploadPath())) {
                BitmapManager.loadLocal(context, FileManager.getPublicURL(list.get(position).getUploadPath(), FileManager.Type.img_w300_h320), holder.add_img);
            }
            if (list.get(position).isUploading()) {
                holder.upload_progress.setVisibility(View.VISIBLE);
                // The progress is read as a fraction and truncated to a whole percent, so 0.456
                // shows "45%".
                holder.upload_progress.setText(String.valueOf((int) (list.get(position).getUpload_progress() * 100.0)) + "%");
            } else {
                holder.upload_progress.setVisibility(View.GONE);
            }
        }
        if (isVideo) {
            holder.video_flag.setVisibility(View.VISIBLE);
        } else {
            holder.video_flag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // While the list has fewer entries than the limit, one extra slot is counted for the add
        // cell: 3 images give 4 items with the add cell at position 3, and 9 images give 9 items
        // with no add cell.
        int MAX_SHOW = isVideo ? 1 : 9;
        if (list.size() < MAX_SHOW) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

}
