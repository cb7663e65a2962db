/*
 * Binds each FeedbackShowInfoItem into an item_feedback_show row: a thumbnail, a video marker,
 * pass/fail markers, a required label and a title. The thumbnail comes from the item's first
 * upload, its picture path or its video's first frame, depending on which data is present. Tapping
 * the thumbnail passes the row position to the listener given through setItemClickListener.
 */
package com.midebex.cjdg.task;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.FeedbackShowInfoItem;
import com.midebex.cjdg.info.InfoUploadImg;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FeedbackShowAdapter extends RecyclerView.Adapter<FeedbackShowAdapter.ViewHolder>{
    private RecyclerViewItemClickListener listener;
    /**
     * Held by reference, not copied: the owner must call a notify method after changing this list,
     * because binding and getItemCount read it directly.
     */
    private List<FeedbackShowInfoItem> list;
    private ActivityFeedback context;
    FeedbackShowAdapter(ActivityFeedback context, List<FeedbackShowInfoItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
    @NotNull
    @Override
    public FeedbackShowAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the row view is created detached and RecyclerView
        // attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_show,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull FeedbackShowAdapter.ViewHolder holder, final int position) {
        FeedbackShowInfoItem item = list.get(position);
        // With uploads present, a video URL only decides which picture is used and whether the
        // video marker shows.
        if(item.getList()!=null && item.getList().size()>0){
                //视频类型
                if(TextUtils.isEmpty(item.getVideoUrl())){
                    // Only the first upload is shown, requested as the img_w640 public URL.
                    BitmapManager.loadPic(context, FileManager.getPublicURL(item.getList().get(0).getUploadPath(), FileManager.Type.img_w640), holder.show_img);
                    holder.video_flag.setVisibility(View.GONE);
                }else{
                    // A video item with uploads uses its stored picture path instead of an upload.
                    BitmapManager.loadPic(context,item.getPic_path(), holder.show_img);
                    holder.video_flag.setVisibility(View.VISIBLE);
                }
        }else{
            // Without uploads, the thumbnail is a frame taken from the video URL when one exists.
            if(!TextUtils.isEmpty(item.getVideoUrl())){
                BitmapManager.loadPic(context,ViewUtile.getVideo1FrameImg(item.getVideoUrl()), holder.show_img);
                holder.video_flag.setVisibility(View.VISIBLE);
            }else{
                holder.video_flag.setVisibility(View.GONE);
            }
            // In this branch the image view is always given the feedback_bg resource, after any
            // loadPic call above.
            holder.show_img.setImageResource(R.drawable.feedback_bg);
        }
        holder.is_qualified.setVisibility(View.VISIBLE);
        // usFlag 0 shows the fail marker with the guide_unpass background; 2 shows the qualified
        // view and hides the fail marker without setting a background; any other value uses
        // guide_pass.
        if(item.getUsFlag() == 0){
            holder.is_qualified.setBackgroundResource(R.drawable.guide_unpass);
            holder.feedback_faild.setVisibility(View.VISIBLE);
        }else if (item.getUsFlag() == 2) {
            holder.is_qualified.setVisibility(View.VISIBLE);
            holder.feedback_faild.setVisibility(View.GONE);
        } else{
            holder.is_qualified.setBackgroundResource(R.drawable.guide_pass);
            holder.feedback_faild.setVisibility(View.GONE);
        }

        // When usFlag is 0, isShowBack overrides the markers above: above zero hides both, exactly
        // zero shows both.
        if(item.isShowBack()>0&&item.getUsFlag()==0){
            holder.is_qualified.setVisibility(View.GONE);
            holder.feedback_faild.setVisibility(View.GONE);
        }else if(item.isShowBack() ==0 && item.getUsFlag() ==0){
            holder.feedback_faild.setVisibility(View.VISIBLE);
            holder.is_qualified.setVisibility(View.VISIBLE);
        }
        // Only the string "1" marks the item as required; null or any other value hides the label.
        if("1".equals(item.getIsRequired())){
                holder.must_feedback.setVisibility(View.VISIBLE);
        }else if(!"1".equals(item.getIsRequired())){
            holder.must_feedback.setVisibility(View.GONE);
        }
        // The position captured at bind time is passed on tap, and listener must be set before the
        // first tap because it is dereferenced here.
        holder.show_img.setOnClickListener(view -> listener.OnItemClickListener(position));
        holder.show_text.setText(item.getParamName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView show_img;//显示分享图片位置
        TextView show_text;//显示分享图片的标题
        TextView is_qualified;//合格
        ImageView feedback_faild;//不合格
        TextView must_feedback;//是否必填
        TextView video_flag;//视频图标

        public ViewHolder(View view) {
            super(view);
            show_img = (ImageView) view.findViewById(R.id.show_img);
            show_text = (TextView) view.findViewById(R.id.show_text);
            is_qualified = (TextView) view.findViewById(R.id.is_qualified);
            feedback_faild = (ImageView) view.findViewById(R.id.feedback_faild);
            must_feedback = (TextView) view.findViewById(R.id.must_feedback);
            video_flag=(TextView)view.findViewById(R.id.video_flag);
        }
    }


}
