/*
 * PagerAdapter that shows prebuilt page views, one for each ExhibitDetailAreaImg, as either a
 * video player or an image. Each page has a select toggle backed by the review entry at
 * ActivityExhibitDetail.reviewJson[currentIndex], matched by page position. The page count comes
 * from listImg, but the page views come from mList at the same position, so mList must be at least
 * as long as listImg. Toggling writes reviewStatus "1" or "0" and sets hasEdit on the host
 * activity. Tapping an image reports (currentIndex, position) through IImgEditCallListener.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExhibitDetailAreaImg;
import com.midebex.cjdg.info.ExhibitFeedbackMaterialReview;
import com.midebex.cjdg.info.ExhibitFeedbackReviewBean;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * 大图Adapter
 */
public class ViewImgPagerAdapter extends PagerAdapter {

    /**
     * Holds the page views supplied by the caller. instantiateItem reuses these views and never
     * inflates new ones.
     */
    private List<View> mList;
    private Context context;
    //大图集合
    private List<ExhibitDetailAreaImg> listImg;
    //父视图的下标
    private int currentIndex;

    private IImgEditCallListener iImgEditCallListener;


    public void setListImg(List<ExhibitDetailAreaImg> listImg) {
        this.listImg = listImg;
    }

    void setiImgEditCallListener(IImgEditCallListener iImgEditCallListener) {
        this.iImgEditCallListener = iImgEditCallListener;
    }

    /**
     * The select toggle captures its review entry when the page is built. The image tap reads this
     * field when it happens, so after a change it reports the new index.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setmList(List<View> mList) {
        this.mList = mList;
    }

    ViewImgPagerAdapter(List<View> mList, Context context, List<ExhibitDetailAreaImg> listImg) {
        this.mList = mList;
        this.context = context;
        this.listImg = listImg;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key object for a page is the view itself, because instantiateItem returns the view.
        return view == o;
    }

    @Override
    public int getCount() {
        // The count follows listImg, not mList.
        return listImg.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //销毁item
        JZVideoPlayer.releaseAllVideos();
        container.removeView((View) object);//删除页卡
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager remove and rebuild every page on notifyDataSetChanged, so
        // lists passed through the setters show up.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final View view = mList.get(position);
        final ExhibitDetailAreaImg img = listImg.get(position);
        final ImageView imageView = view.findViewById(R.id.exhibit_img);
        // addView throws IllegalStateException if the view still has a parent, so each view in
        // mList can be attached to only one container at a time.
        container.addView(view);
        JZVideoPlayerStandard videoPlayerStandard = view.findViewById(R.id.videoPlayer);
        //图片序号
        TextView pos_sum = view.findViewById(R.id.img_pos_sum);
        //修改图片
        TextView update_img = view.findViewById(R.id.img_update_img);
        //选择图片
        TextView select_view = view.findViewById(R.id.img_select);
        //内容背景
        View con_lay = view.findViewById(R.id.img_con_lay);
        ExhibitFeedbackMaterialReview review = null;
        // A review is found only when currentIndex is inside reviewJson and position is inside
        // that entry's material list. Otherwise review stays null and select_view gets no click
        // handler.
        if (currentIndex < ActivityExhibitDetail.reviewJson.size()) {
            ExhibitFeedbackReviewBean bean = ActivityExhibitDetail.reviewJson.get(currentIndex);
            if (bean.getFeedbackMaterialIdJson() != null) {
                if (position < bean.getFeedbackMaterialIdJson().size()) {
                    review = bean.getFeedbackMaterialIdJson().get(position);
                    final ExhibitFeedbackMaterialReview clickReview = review;
                    // 只有存在对应的审核项时才可切换选中状态
                    select_view.setOnClickListener(v -> {
                        if(img.isSelect()){ //当前已选中 点击后取消
                            img.setSelect(false);
                            select_view.setBackground(context.getResources().getDrawable(R.drawable.bg_exhibit_img_unselect));
                            if(clickReview != null){
                                clickReview.setReviewStatus("0");
                            }
                        } else { //当前未选中 点击后选中
                            img.setSelect(true);
                            select_view.setBackground(context.getResources().getDrawable(R.drawable.bg_exhibit_img_select));
                            if (clickReview != null){
                                clickReview.setReviewStatus("1");
                            }
                        }
                        ((ActivityExhibitDetail)context).hasEdit = true;
                    });
                }
            }
        }
        final ExhibitFeedbackMaterialReview finalReview = review;
        // For example, position 0 of three images shows "1/3".
        pos_sum.setText((position + 1) + "/" + listImg.size());
        // The background follows the review status, not img.isSelect. A status other than "1"
        // gives the unselected background. Status "1" gives the selected background and loads an
        // image. With no review, neither background is set here.
        if (finalReview != null && !TextUtils.equals(finalReview.getReviewStatus(), "1")) { //没点亮(未选中)
            select_view.setBackground(context.getResources().getDrawable(R.drawable.bg_exhibit_img_unselect));
        } else {
            if (finalReview != null && TextUtils.equals(finalReview.getReviewStatus(), "1")) {
                select_view.setBackground(context.getResources().getDrawable(R.drawable.bg_exhibit_img_select));
                // Image source priority is editUrl first, then the review's signUrl, then the
                // original url.
                if (!TextUtils.isEmpty(img.getEditUrl())) {
                    BitmapManager.loadListPic(imageView.getContext(), img.getEditUrl(), imageView);
                } else if (finalReview != null && !TextUtils.isEmpty(finalReview.getSignUrl())) {
                    BitmapManager.loadListPic(imageView.getContext(),
                            finalReview.getSignUrl(), imageView);
                } else {
                    BitmapManager.loadListPic(imageView.getContext(), listImg.get(position).getUrl(), imageView);
                }
            }
        }

        //点击大图->回调编辑
        imageView.setOnClickListener(v -> {
            if (iImgEditCallListener != null) {
                iImgEditCallListener.editListener(currentIndex, position);
            }
        });
        // Type "1" with a non-empty url shows the video player instead of the image, using a URL
        // prefixed with MyConst.VIDEO_PATH and a thumbnail from getVideo1FrameImg. The counter is
        // hidden.
        if (TextUtils.equals("1", img.getType()) && !TextUtils.isEmpty(img.getUrl())) {
            videoPlayerStandard.setVisibility(View.VISIBLE);
            videoPlayerStandard.setUp(MyConst.VIDEO_PATH + img.getUrl(), JZVideoPlayer.SCREEN_WINDOW_LIST, "");
            videoPlayerStandard.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            update_img.setText("此视频需要整改");
            pos_sum.setVisibility(View.GONE);
            BitmapManager.loadPic(context, ViewUtile.getVideo1FrameImg(img.getUrl()), videoPlayerStandard.thumbImageView);

            // For video pages the content strip gets 75dp of height and 30px of bottom padding.
            // Image pages use 45dp and no padding.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) con_lay.getLayoutParams();
            con_lay.setPadding(0, 0, 0, 30);
            p.height = ViewUtile.dp2px(75, context);


        } else if (TextUtils.equals("0", img.getType())) {
            videoPlayerStandard.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(img.getEditUrl())) {
                BitmapManager.loadListPic(imageView.getContext(), img.getEditUrl(), imageView);
            } else if (finalReview != null && !TextUtils.isEmpty(finalReview.getSignUrl())) {
                BitmapManager.loadListPic(imageView.getContext(), finalReview.getSignUrl(), imageView);
            } else {
                BitmapManager.loadListPic(imageView.getContext(), img.getUrl(), imageView);
            }

            update_img.setText("此图片需整改");
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) con_lay.getLayoutParams();
            con_lay.setPadding(0, 0, 0, 0);
            p.height = ViewUtile.dp2px(45, context);
            update_img.setVisibility(View.VISIBLE);
            pos_sum.setVisibility(View.VISIBLE);
        }
        // The returned view becomes the key object that isViewFromObject compares against.
        return view;
    }


    /**
     * cIndex is the parent index at the time of the tap, and aIndex is the image's page position.
     */
    public interface IImgEditCallListener {
        void editListener(int cIndex, int aIndex);
    }
}
