/*
 * Shows a row of 61dp thumbnails for uploaded review materials, where type 1 entries are videos
 * and all others are images. The constructor and the setter both build an array of image addresses
 * parallel to the list, taking the signed URL when present and the plain URL otherwise. Tapping a
 * video opens the video player. Tapping any other entry opens the photo viewer on that array at
 * the tapped position, so indexes must stay aligned with the list. Images whose sign status is "2"
 * also show a feedback overlay.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.college.ActivityVideoPlay;
import com.midebex.cjdg.info.ExhibitUploadReviewImgBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterExhibitUnupdateImg extends RecyclerView.Adapter<AdapterExhibitUnupdateImg.ViewHolder> {
  private Context context;
  private LayoutInflater inflater;
  private List<ExhibitUploadReviewImgBean> repulseFeedbackMaterialList;
  /**
   * One entry per list item, videos included, so an adapter position indexes the matching entry
   * here.
   */
  private String[] imgArray;

  /**
   * Rebuilds imgArray but does not notify the adapter, so the caller must refresh it. A null list
   * leaves the previous array in place.
   */
  public void setRepulseFeedbackMaterialList(List<ExhibitUploadReviewImgBean> repulseFeedbackMaterialList) {
    this.repulseFeedbackMaterialList = repulseFeedbackMaterialList;
    if (this.repulseFeedbackMaterialList != null) {
      imgArray = new String[repulseFeedbackMaterialList.size()];
      for (int i = 0; i < repulseFeedbackMaterialList.size(); i++) {
        if (TextUtils.isEmpty(repulseFeedbackMaterialList.get(i).getSignUrl())) {
          imgArray[i] = repulseFeedbackMaterialList.get(i).getUrl();
        } else {
          imgArray[i] = repulseFeedbackMaterialList.get(i).getSignUrl();
        }
      }
    }
  }

  public AdapterExhibitUnupdateImg(List<ExhibitUploadReviewImgBean> repulseFeedbackMaterialList, Context context) {
    this.repulseFeedbackMaterialList = repulseFeedbackMaterialList;
    this.context = context;
    inflater = LayoutInflater.from(context);
    if (this.repulseFeedbackMaterialList != null) {
      imgArray = new String[repulseFeedbackMaterialList.size()];
      for (int i = 0; i < repulseFeedbackMaterialList.size(); i++) {
        if (TextUtils.isEmpty(repulseFeedbackMaterialList.get(i).getSignUrl())) {
          imgArray[i] = repulseFeedbackMaterialList.get(i).getUrl();
        } else {
          imgArray[i] = repulseFeedbackMaterialList.get(i).getSignUrl();
        }
      }
    }
  }


  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.item_exhibit_undate_img, null));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    final ExhibitUploadReviewImgBean bean = repulseFeedbackMaterialList.get(position);
    if (1 == bean.getType()) {
      // A video's thumbnail is a frame derived from its plain URL; it gets the video badge and
      // never the feedback overlay.
      BitmapManager.loadPic(context, ViewUtile.getVideo1FrameImg(bean.getUrl()), holder.un_update_img);
      holder.video_flag.setVisibility(View.VISIBLE);
      holder.feedback_flag.setVisibility(View.GONE);
    } else {
      // Only sign status "2" loads the signed URL and shows the overlay; other statuses load the
      // plain URL with no overlay.
      if (TextUtils.equals(bean.getSignStatus(), "2")) {
        if (TextUtils.isEmpty(bean.getSignUrl())) {
          BitmapManager.loadroundBitmapByShader(context, bean.getUrl(), holder.un_update_img, 4);
        } else {
          BitmapManager.loadroundBitmapByShader(context, bean.getSignUrl(), holder.un_update_img, 4);
        }
        holder.feedback_flag.setVisibility(View.VISIBLE);
      } else {
        BitmapManager.loadroundBitmapByShader(context, bean.getUrl(), holder.un_update_img, 4);
        holder.feedback_flag.setVisibility(View.GONE);
      }
      holder.video_flag.setVisibility(View.GONE);
    }

    // Forces the size on every bind, overriding the layout. The overlay gets the same size so it
    // covers the image exactly.
    holder.un_update_img.getLayoutParams().width = ViewUtile.dp2px(61, context);
    holder.un_update_img.getLayoutParams().height = ViewUtile.dp2px(61, context);
    holder.feedback_flag.getLayoutParams().width = ViewUtile.dp2px(61, context);
    holder.feedback_flag.getLayoutParams().height = ViewUtile.dp2px(61, context);


    holder.un_update_img.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (1 == bean.getType()) {
          Intent intent = new Intent(context, ActivityVideoPlay.class);
          // The player gets the stored URL prefixed with MyConst.VIDEO_PATH under the "video_url"
          // extra.
          intent.putExtra("video_url", MyConst.VIDEO_PATH + bean.getUrl());
          context.startActivity(intent);
        } else {
          // The position captured at bind time matches imgArray because both follow list order.
          TurnUtile.showPhotoList(context, position, imgArray);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    if (repulseFeedbackMaterialList != null) {
      return repulseFeedbackMaterialList.size();
    } else {
      return 0;
    }
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    private ImageView un_update_img;
    private TextView video_flag;
    private TextView feedback_flag;

    public ViewHolder(View view) {
      super(view);
      un_update_img = view.findViewById(R.id.un_update_img);
      video_flag = view.findViewById(R.id.video_flag);
      feedback_flag = view.findViewById(R.id.feedback_flag);
    }
  }
}
