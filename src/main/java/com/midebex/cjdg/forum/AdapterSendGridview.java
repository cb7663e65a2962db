/*
 * Cells are square, each sized from the Width passed to the constructor. Tapping the add cell asks
 * for more media through IMediaDialogCallback when one is set, or otherwise through
 * TurnUtile.selectPic, requesting only the slots still free. Tapping a picked image opens
 * ActivityShowLabelList with every path and its tags. The delete button removes the path from the
 * caller's list in place and redraws the grid.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.label.LabelTagViewSumEntity;
import com.midebex.cjdg.showphoto.ActivityShowLabelList;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Grid of picked local images for a new post. A trailing "add" cell shows while there are fewer
 * than maxNum (default 9) images. The adapter handles its own cell clicks.
 */
public class AdapterSendGridview extends BaseAdapter implements View.OnClickListener {
    /**
     * Keyed by image path; once set, every path in the list needs an entry, because the tags are
     * read from it without a null check.
     */
    private Map<String, LabelTagViewSumEntity> labelTagSumEntityMap;
    BaseActivity act;
    /**
     * This is the caller's list itself, so deletions made here also change the caller's list.
     */
    List<String> list;
    /**
     * Total width in pixels available to the grid, divided among three columns.
     */
    int Width;
    private int maxNum = 9;

    private IMediaDialogCallback iMediaDialogCallback;

    public void setiMediaDialogCallback(IMediaDialogCallback iMediaDialogCallback){
        this.iMediaDialogCallback = iMediaDialogCallback;
    }

    public void setLabelTagSumEntityMap(Map<String, LabelTagViewSumEntity> labelTagSumEntityMap){
        this.labelTagSumEntityMap = labelTagSumEntityMap;
    }

    public AdapterSendGridview(List<String> list, BaseActivity act, int Width) {
        this.list = list;
        this.act = act;
        this.Width = Width;
    }

    /**
     * Sets a limit other than 9, which caps both the number of cells and how many more pictures
     * may be picked.
     */
    public AdapterSendGridview(List<String> list, BaseActivity act, int Width,int maxNum) {
        this.list = list;
        this.act = act;
        this.Width = Width;
        this.maxNum = maxNum;
    }

    /**
     * 3 images give 4 cells, the last being the add cell. maxNum or more give exactly maxNum cells
     * and no add cell.
     */
    @Override
    public int getCount() {
        if (list.size() < maxNum) {
            return list.size() + 1;
        } else {
            return maxNum;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are recycled through the tag, so every bind must reset the delete button, the
        // image and the click tags.
        if (convertView == null) {
            convertView = LayoutInflater.from(act).inflate(R.layout.item_send_forum, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For example, if Width is 1080 and dip2px(48) returns 144, each cell is (1080 - 144) / 3
        // = 312 pixels square.
        int w = (Width - UtileUse.dip2px(48)) / 3;
        holder.pic_re.getLayoutParams().width = w;
        holder.pic_re.getLayoutParams().height = w;
        // A position equal to the list size occurs only when the add cell is present, that is,
        // while fewer than maxNum paths are picked.
        if (list.size() == position) {// 最后一格是添加图片按钮
            holder.del_pic.setVisibility(View.GONE);
            holder.add_img.setImageResource(R.drawable.add_pic_icon);
        } else {// 显示已选图片
            holder.del_pic.setVisibility(View.VISIBLE);
            BitmapManager.loadLocal(act, list.get(position), holder.add_img);
        }
        // The adapter is the click listener, and onClick tells the two views apart by id.
        holder.pic_re.setOnClickListener(this);
        holder.del_pic.setOnClickListener(this);
        // The tags are rewritten on every bind, so recycled views report their current position,
        // not an old one.
        holder.pic_re.setTag(position);// 为了获取点击了第几个item 方便删除
        holder.del_pic.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pic_re) {
            int position = (Integer) v.getTag();
            // 点击的是添加按钮
            if (position == list.size()) {
                if(iMediaDialogCallback != null){
                    iMediaDialogCallback.showMediaDialog();
                }else{
                    TurnUtile.selectPic(act, maxNum-list.size(), act.getClass().getName());
                }

            } else {
                // Every picked path is passed, not just the tapped one, together with the tapped
                // index as "position".
                String[] anpic = new String[list.size()];
                String[] pic = list.toArray(anpic);

                Intent intent = new Intent(act, ActivityShowLabelList.class);

                List<LablesImgInfo> labels = new ArrayList<LablesImgInfo>();
                for(int i=0;i<pic.length;i++){
                    LablesImgInfo info = new LablesImgInfo();
                    info.setPath(pic[i]);
                    // Tags are attached only when a map has been set; otherwise the viewer gets
                    // paths without tags.
                    if (labelTagSumEntityMap != null)
                        info.setTags(labelTagSumEntityMap.get(pic[i]).getLabesList());
                    labels.add(info);
                }
                intent.putExtra("lables", (Serializable) labels);
                intent.putExtra("position", position);
                act.startActivity(intent);
            }
        } else if (v.getId() == R.id.del_pic) {
            // The tag is unboxed to an int, so List.remove removes by index and not by matching an
            // object.
            int position = (Integer) v.getTag();
            list.remove(position);
            // Redrawing brings the add cell back once the count drops below maxNum.
            notifyDataSetChanged();
        }
    }

    public interface IMediaDialogCallback{
        void showMediaDialog();
    }

    /**
     * Caches the cell's image, its container and its delete button, and is stored as the recycled
     * view's tag.
     */
    class ViewHolder {
        ImageView add_img;
        RelativeLayout pic_re;
        Button del_pic;

        public ViewHolder(View view) {
            add_img = (ImageView) view.findViewById(R.id.add_img);
            pic_re = (RelativeLayout) view.findViewById(R.id.pic_re);
            del_pic = (Button) view.findViewById(R.id.del_pic);

        }
    }
}
