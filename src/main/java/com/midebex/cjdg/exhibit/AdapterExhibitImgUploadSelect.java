/*
 * Shows up to nine picked or uploaded images as a grid of equal squares, plus a trailing add cell
 * while fewer than nine are present. The constructor and setMList build imgArray, a list of
 * display paths that runs parallel to mList, so that a tap on an image can open the photo viewer
 * at the same index. A tap on the add cell calls selectPic on the host's listener. A delete tap
 * removes the image from the caller's list, rebinds every row and reports the shorter list back.
 * The context is cast to Activity to read the screen width, so it must be one.
 */
package com.midebex.cjdg.exhibit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoUploadImg;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterExhibitImgUploadSelect extends RecyclerView.Adapter<AdapterExhibitImgUploadSelect.ViewHolder> {

    private Context mContext;
    private List<InfoUploadImg> mList;
    private LayoutInflater inflater;
    private OnSelectPicListener onSelectPicListener;
    /**
     * Passed back unchanged in both listener callbacks, so one listener can tell several grids
     * apart.
     */
    private int type;
    /**
     * One path per image in mList order: the local path when it is non-empty, otherwise the upload
     * path. It is handed to the photo viewer together with the tapped index.
     */
    private String[] imgArray;
    /**
     * Side length in pixels of every square cell, computed once in the constructor.
     */
    private int lang;

    public void setOnSelectPicListener(OnSelectPicListener onSelectPicListener) {
        this.onSelectPicListener = onSelectPicListener;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * A null list is kept as null, which gives a single add cell, and imgArray becomes empty.
     */
    public AdapterExhibitImgUploadSelect(List<InfoUploadImg> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);

        if (mList == null) {
            imgArray = new String[0];
        } else {
            imgArray = new String[mList.size()];
            for (int i = 0; i < mList.size(); i++) {
                if (!TextUtils.isEmpty(mList.get(i).getLocal_path())) {
                    imgArray[i] = mList.get(i).getLocal_path();
                } else {
                    imgArray[i] = mList.get(i).getUploadPath();
                }
            }
        }

        // Fits five cells across the screen: with a 1080 px wide screen and dp2px(74) returning
        // 222, each cell is (1080 - 222) / 5 = 171 px.
        lang = (CommonUtils.getWidthPixels((Activity) mContext) - ViewUtile.dp2px(74, mContext)) / 5;
    }

    /**
     * Rebuilds imgArray so that preview indexes match the new list again. Unlike the constructor
     * it reads the list without a null check, so the caller must pass a non-null list; it does not
     * notify the RecyclerView.
     */
    public void setMList(List<InfoUploadImg> mList) {
        this.mList = mList;

        imgArray = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            if (!TextUtils.isEmpty(mList.get(i).getLocal_path())) {
                imgArray[i] = mList.get(i).getLocal_path();
            } else {
                imgArray[i] = mList.get(i).getUploadPath();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_exhibit_img_upload_select, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mList != null) {
            holder.video_flag.setVisibility(View.GONE);
            // With fewer than nine images, the extra last position is the add button; for example,
            // 4 images give 5 items and position 4 shows the add icon.
            if (mList.size() + 1 < 10 && position == mList.size()) {
                holder.delete_img.setVisibility(View.GONE);
                holder.img_upload.setVisibility(View.VISIBLE);
                holder.img_upload.setImageResource(R.drawable.add_pic_icon);
            } else if (mList.size() + 1 == 10 && position == mList.size()) {
                holder.img_upload.setVisibility(View.GONE);
                holder.delete_img.setVisibility(View.GONE);
                holder.img_upload.setImageResource(R.drawable.add_pic_icon);
            } else {
                holder.img_upload.setVisibility(View.VISIBLE);
                holder.delete_img.setVisibility(View.VISIBLE);
                if (position < mList.size()) {
                    // The local file takes precedence over the uploaded URL, in the same order
                    // used to fill imgArray.
                    if (TextUtils.isEmpty(mList.get(position).getLocal_path())) {
                        BitmapManager.loadPic(mContext, mList.get(position).getUploadPath(), holder.img_upload);
                    } else {
                        BitmapManager.loadPic(mContext, mList.get(position).getLocal_path(), holder.img_upload);
                    }
                }
            }
        } else {
            // With no list the only cell is the add button, and here its icon is set as the
            // background rather than as the image.
            holder.img_upload.setBackgroundResource(R.drawable.add_pic_icon);
            holder.delete_img.setVisibility(View.GONE);
        }


        // A new listener on each bind captures the position currently being bound.
        ViewListener viewListener = new ViewListener(position);
        holder.delete_img.setOnClickListener(viewListener);
        holder.img_upload.setOnClickListener(viewListener);

        // The inner layout and the item root are both forced to the same lang-sized square.
        holder.img_lay.getLayoutParams().height = lang;
        holder.img_lay.getLayoutParams().width = lang;
        holder.itemView.getLayoutParams().height = lang;
        holder.itemView.getLayoutParams().width = lang;


    }

    @Override
    public int getItemCount() {
        // One add cell when there is no list, one extra add slot for up to nine images, and only
        // the images themselves when there are more than nine.
        if (mList == null) {
            return 1;
        } else {
            if (mList.size() > 9) {
                return mList.size();
            }
            return mList.size() + 1;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_upload;
        TextView delete_img;
        TextView video_flag;
        RelativeLayout img_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            img_upload = itemView.findViewById(R.id.img_upload);
            delete_img = itemView.findViewById(R.id.delete_img);
            video_flag = itemView.findViewById(R.id.video_flag);
            img_lay = itemView.findViewById(R.id.img_lay);
        }
    }

    private class ViewListener implements View.OnClickListener {
        private int pos;

        public ViewListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            int vId = v.getId();
            switch (vId) {
                case R.id.img_upload:

                    // A tap on the add cell (no list, or an index equal to the size) asks the
                    // listener to pick a picture; a tap on an image opens the viewer at that index
                    // over imgArray.
                    if (mList == null || mList.size() < 10) {
                        if (mList == null || pos == mList.size()) {
                            if (onSelectPicListener != null) {
                                onSelectPicListener.selectPic(type);
                            }
                        } else {
                            TurnUtile.showPhotoList(mContext, pos, imgArray);
                        }
                    } else {
                        TurnUtile.showPhotoList(mContext, pos, imgArray);
                    }


                    break;
                case R.id.delete_img:

                    // Deletion runs only when a listener is set. The item is removed from the
                    // caller's own list, imgArray is rebuilt, all rows rebind so their captured
                    // positions renumber, and the listener then receives the shortened list.
                    if (onSelectPicListener != null) {
                        mList.remove(pos);
                        setMList(mList);
                        notifyDataSetChanged();
                        onSelectPicListener.onDeletePic(type, mList);
                    }

                    break;
            }
        }
    }

    public interface OnSelectPicListener {
        void selectPic(int type);

        void onDeletePic(int type, List mList);
    }


}
