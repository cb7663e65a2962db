/*
 * Shows up to nine local picture paths in a grid, followed by an add tile while fewer than nine
 * are present. Every tile and delete button reports to the single onClick, which reads the
 * position stored as the view's tag. A tap on the add tile goes to IMediaDialogCallback if one is
 * set, and otherwise opens the picture picker for the remaining slots. A tap on a picture opens
 * the viewer over all paths. Delete removes the path from the same list object passed to the
 * constructor, so the holder of that list sees the change.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.showphoto.ActivityShowLabelList;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdapterSendGridviewDeppon extends RecyclerView.Adapter<AdapterSendGridviewDeppon.ViewHolder> implements View.OnClickListener {
    List<String> list;
    BaseActivity act;
    int Width;
    private IMediaDialogCallback iMediaDialogCallback;

    public void setiMediaDialogCallback(IMediaDialogCallback iMediaDialogCallback) {
        this.iMediaDialogCallback = iMediaDialogCallback;
    }


    public AdapterSendGridviewDeppon(List<String> list, BaseActivity act, int Width) {
        super();
        this.list = list;
        this.act = act;
        this.Width = Width;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add tile until the limit is reached. For example, 3 paths give
        // 4 items with the add tile at position 3, while 9 paths give 9 items and no add tile.
        return list.size() < 9 ? list.size() + 1 : 9;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(act).inflate(R.layout.item_send_forum, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Three square tiles share the width left after 36dp of spacing. If dip2px(36) returns 108
        // and Width is 1080, each side is (1080 - 108) / 3 = 324 px.
        int w = (Width - UtileUse.dip2px(36)) / 3;
        holder.pic_re.getLayoutParams().width = w;
        holder.pic_re.getLayoutParams().height = w;
        // The position just past the last path is the add tile, which has no delete button.
        if (list.size() == position) {
            holder.del_pic.setVisibility(View.GONE);
            holder.add_img.setImageResource(R.drawable.add_pic_icon);
        } else {
            holder.del_pic.setVisibility(View.VISIBLE);
            BitmapManager.loadLocal(act, list.get(position), holder.add_img);
        }
        holder.pic_re.setOnClickListener(this);
        holder.del_pic.setOnClickListener(this);
        // The position tags are only refreshed when a view is bound, which is why deletion
        // triggers a full rebind.
        holder.pic_re.setTag(position);
        holder.del_pic.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pic_re) {//添加
            int pos = (int) v.getTag();
            if (pos == list.size()) {
                if (null != iMediaDialogCallback) {
                    iMediaDialogCallback.showMediaDialog();
                } else {
                    // The picker is asked for only the free slots, so 4 chosen paths allow 5 more.
                    TurnUtile.selectPic(act, 9 - list.size(), act.getClass().getName());
                }
            } else {//查看图片
                String[] allUrl = new String[list.size()];
                allUrl = list.toArray(allUrl);
                Intent intent1 = new Intent(act, ActivityShowLabelList.class);
                List<LablesImgInfo> data = new ArrayList<>();
                for (int i = 0; i < allUrl.length; i++) {
                    LablesImgInfo imgInfo = new LablesImgInfo();
                    imgInfo.setPath(allUrl[i]);
                    data.add(imgInfo);
                }
                // The viewer receives every path wrapped as LablesImgInfo, and the tapped index
                // selects the starting picture.
                intent1.putExtra("lables", (Serializable) data); // 整个图片集合
                intent1.putExtra("position", pos); // 当前点击图片的位置
                act.startActivity(intent1);
            }
        } else if (v.getId() == R.id.del_pic) {//删除图片
            int pos = (int) v.getTag();
            // The value is an int, so this removes by index rather than by value.
            list.remove(pos);
            // A full rebind is needed because every later tile shifts down by one, and their tags
            // and the add tile's position would otherwise be stale.
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView add_img;
        RelativeLayout pic_re;
        Button del_pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            add_img = (ImageView) itemView.findViewById(R.id.add_img);
            pic_re = (RelativeLayout) itemView.findViewById(R.id.pic_re);
            del_pic = (Button) itemView.findViewById(R.id.del_pic);
        }
    }

    public interface IMediaDialogCallback {
        void showMediaDialog();
    }
}
