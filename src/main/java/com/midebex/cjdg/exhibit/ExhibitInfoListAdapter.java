/*
 * Binds one card per exhibit area: an image pager, the area name and description, an editable
 * review comment, an optional per-item score list and, when the task shop status is "2", a
 * resubmission section with the latest comment and the re-uploaded images. Position i indexes
 * three parallel lists together: mListData, mViewList and ActivityExhibitDetail.reviewJson. Text
 * typed into the comment field is written back into both the area bean and its review bean, and
 * then iCheckExhibitDetailSubmit.checkActive() is called. The score flag, status and listeners are
 * read during binding, so they must be set before items bind, or the items must be rebound after a
 * change.
 */
package com.midebex.cjdg.exhibit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExhibitDetailAreaBean;
import com.midebex.cjdg.info.ExhibitFeedbackReviewBean;
import com.midebex.cjdg.info.ExhibitRepulseFeedbackHisBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.widget.ExhibitInfoDialogHtml;

import java.util.List;

public class ExhibitInfoListAdapter extends RecyclerView.Adapter<ExhibitInfoListAdapter.ViewHolder> {
    /**
     * Holds one list of pager page views per area, in the same order as mListData; each bind
     * passes entry i to that area's image pager.
     */
    private List<List<View>> mViewList;
    private Context context;
    private LayoutInflater inflater;
    private List<ExhibitDetailAreaBean> mListData;
    /**
     * Shows the per-item score list only when this is true and the area has score entries.
     */
    private boolean isScore;
    /**
     * The value "2" switches a card to the resubmission layout; any other value, including null,
     * uses the normal score view.
     */
    private String taskShopStatus;

    public void setScore(boolean score) {
        isScore = score;
    }

    public void setTaskShopStatus(String taskShopStatus) {
        this.taskShopStatus = taskShopStatus;
    }

    public void setiImgEditCallListener(ViewImgPagerAdapter.IImgEditCallListener iImgEditCallListener) {
        this.iImgEditCallListener = iImgEditCallListener;
    }

    /**
     * Handed to every image pager adapter on each bind, so a new value reaches only the items
     * bound after it is set.
     */
    private ViewImgPagerAdapter.IImgEditCallListener iImgEditCallListener;

    public void setiCheckExhibitDetailSubmit(ICheckExhibitDetailSubmit iCheckExhibitDetailSubmit) {
        this.iCheckExhibitDetailSubmit = iCheckExhibitDetailSubmit;
    }

    private ICheckExhibitDetailSubmit iCheckExhibitDetailSubmit;

    /**
     * The context must be an Activity, because binding casts it to size the pager. Typing in a
     * focused comment field also casts it to ActivityExhibitDetail.
     */
    public ExhibitInfoListAdapter(List<List<View>> mViewList, Context context, List<ExhibitDetailAreaBean> mListData) {
        this.mViewList = mViewList;
        this.context = context;
        this.mListData = mListData;
        inflater = LayoutInflater.from(context);
    }

    public interface OnDataBaseSaveListener {
        void onDataSaveCallBack(ExhibitFeedbackReviewBean bean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the RecyclerView supplies the item's layout params instead
        // of the layout root's own attributes.
        return new ViewHolder(inflater.inflate(R.layout.item_exhibit_detail_pager, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        final ExhibitDetailAreaBean bean = mListData.get(i);
        // The pager adapter is created once per holder and reused after that. On a rebind it gets
        // the new position's page views, images and index, and notifyDataSetChanged redraws it.
        if (viewHolder.img_page.getAdapter() == null) {
            ViewImgPagerAdapter adapter = new ViewImgPagerAdapter(mViewList.get(i), context, bean.getFeedbackMaterialList());
            adapter.setCurrentIndex(i);
            adapter.setiImgEditCallListener(iImgEditCallListener);
            viewHolder.img_page.setAdapter(adapter);
        } else {
            ViewImgPagerAdapter adapter = (ViewImgPagerAdapter) viewHolder.img_page.getAdapter();
            adapter.setmList(mViewList.get(i));
            adapter.setListImg(bean.getFeedbackMaterialList());
            adapter.setCurrentIndex(i);
            adapter.setiImgEditCallListener(iImgEditCallListener);
            adapter.notifyDataSetChanged();
        }
        ViewGroup.LayoutParams layoutParams2 = viewHolder.img_page.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutParams2;
        // Sets the pager height to the screen width minus 30dp, so the image area is close to
        // square. For example, a 1080px-wide screen at 3x density gives 1080 - 90 = 990px. The
        // item root must be a LinearLayout for this cast to work.
        layoutParams.height = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context);

        // The previous bind's page listener is kept in the tag and removed here. Without this, a
        // recycled holder would keep writing page indexes into the bean of the area it showed
        // before.
        if (viewHolder.img_page.getTag() != null && viewHolder.img_page.getTag() instanceof ViewPager.OnPageChangeListener) {
            viewHolder.img_page.removeOnPageChangeListener((ViewPager.OnPageChangeListener) viewHolder.img_page.getTag());
        }

        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    bean.setCurrentItem(viewHolder.img_page.getCurrentItem());
                }
            }
        };
        viewHolder.img_page.addOnPageChangeListener(onPageChangeListener);
        viewHolder.img_page.setTag(onPageChangeListener);
        viewHolder.img_page.setCurrentItem(bean.getCurrentItem());
        viewHolder.exhibit_area.setText(bean.getAreaName());
        viewHolder.img_page.setOffscreenPageLimit(3);
        viewHolder.exhibit_info.setText(bean.getFeedbackDesc());
        // reviewJson must have an entry for every position in mListData, or this get throws.
        final ExhibitFeedbackReviewBean reviewBean = ActivityExhibitDetail.reviewJson.get(i);

        if (viewHolder.exhibit_info_edit.getTag() != null && viewHolder.exhibit_info_edit.getTag() instanceof TextWatcher) {
            viewHolder.exhibit_info_edit.removeTextChangedListener((TextWatcher) viewHolder.exhibit_info_edit.getTag());
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // Only a focused field counts as a user edit for the activity's hasEdit flag.
                if (viewHolder.exhibit_info_edit.hasFocus()) {
                    ((ActivityExhibitDetail) context).hasEdit = true;
                }
                // The trimmed text goes to both the review bean and the area bean, so "  ok " is
                // stored as "ok" in each.
                reviewBean.setReviewDesc(content);
                bean.setEditComment(content);
                if (iCheckExhibitDetailSubmit != null) {
                    iCheckExhibitDetailSubmit.checkActive();
                }
            }
        };
        viewHolder.exhibit_info_edit.setText(reviewBean.getReviewDesc());
        viewHolder.exhibit_info_edit.addTextChangedListener(textWatcher);
        viewHolder.exhibit_info_edit.setTag(textWatcher);

        // 打回重新提审的UI
        if (TextUtils.equals(taskShopStatus, "2")) {
            viewHolder.exhibit_area_sum_score.setText(bean.getScore());
            String comment = "";
            if (bean.getRepulseTaskFeedbackHisList() != null && bean.getRepulseTaskFeedbackHisList().size() > 0) {
                ExhibitRepulseFeedbackHisBean hisBean = bean.getRepulseTaskFeedbackHisList().get(0);
                comment = hisBean.getReviewDesc();
            }
            String s = "评语: " + (TextUtils.isEmpty(comment) ? "" : comment);
            viewHolder.des_comment.setMovementMethod(new LinkMovementMethod());
            viewHolder.des_comment.setText(TextUtil.changeTextTColor(s, "评语: ", context.getResources().getColor(R.color.high_light)));
            viewHolder.after_update_view.setVisibility(View.VISIBLE);
            viewHolder.exhibit_info_list_view.setVisibility(View.GONE);
            // Each tap flips the re-upload image list between shown and hidden and swaps the label
            // and arrow to match. The list's visibility is the only state it checks.
            viewHolder.expand_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.img_update_select_list_view.getVisibility() == View.GONE) {
                        viewHolder.img_update_select_list_view.setVisibility(View.VISIBLE);
                        viewHolder.expand_info.setText("收起");
                        viewHolder.expand_flag.setBackground(context.getResources().getDrawable(R.drawable.bg_expand_up));
                    } else {
                        viewHolder.expand_info.setText("展开");
                        viewHolder.expand_flag.setBackground(context.getResources().getDrawable(R.drawable.bg_expand_down));
                        viewHolder.img_update_select_list_view.setVisibility(View.GONE);
                    }
                }

            });
            // The horizontal layout manager and divider are added only when the adapter is first
            // created. Adding the decoration on every bind would stack another 10dp gap each time.
            if (viewHolder.img_update_select_list_view.getAdapter() == null) {
                AdapterExhibitUnupdateImg imgAdapter = new AdapterExhibitUnupdateImg(bean.getRepulseFeedbackMaterialList(), context);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.img_update_select_list_view.setLayoutManager(manager);
                viewHolder.img_update_select_list_view.addItemDecoration(new MyDivder());
                viewHolder.img_update_select_list_view.setAdapter(imgAdapter);
            } else {
                AdapterExhibitUnupdateImg imgAdapter = (AdapterExhibitUnupdateImg) viewHolder.img_update_select_list_view.getAdapter();
                imgAdapter.setRepulseFeedbackMaterialList(bean.getRepulseFeedbackMaterialList());
                // Setting the same adapter again makes the RecyclerView redraw from the newly
                // assigned material list.
                viewHolder.img_update_select_list_view.setAdapter(imgAdapter);
            }

            if (bean.getRepulseFeedbackMaterialList() != null) {
                // Shows the material count against a limit of 9; for example, three images read
                // "3/ 9".
                viewHolder.exhibit_update_num.setText(String.valueOf(bean.getRepulseFeedbackMaterialList().size() + "/ 9"));
            }

        } else {
            viewHolder.exhibit_area_sum_score.setText(String.valueOf(bean.getMySumScore()));
            viewHolder.after_update_view.setVisibility(View.GONE);
        }

        // This overrides the visibility set above: the resubmission section is shown exactly when
        // the area has re-uploaded materials, whatever the status.
        if (bean.getRepulseFeedbackMaterialList() != null && bean.getRepulseFeedbackMaterialList().size() != 0) {
            viewHolder.after_update_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.after_update_view.setVisibility(View.GONE);
        }

        // The score list, the sum score and the score_end view are shown together, only when
        // isScore is true and the area has at least one score entry.
        if (bean.getAreaScoreList() != null && bean.getAreaScoreList().size() > 0 && isScore) {
            viewHolder.exhibit_info_list_view.setVisibility(View.VISIBLE);
            viewHolder.exhibit_area_sum_score.setVisibility(View.VISIBLE);
            viewHolder.score_end.setVisibility(View.VISIBLE);
            // The score adapter is built once per holder. A rebind swaps in the new area's score
            // list, index, bean and callback, then sets the adapter again so the list redraws.
            if (viewHolder.exhibit_info_list_view.getAdapter() == null) {
                viewHolder.exhibit_info_list_view.setLayoutManager(new LinearLayoutManager(context));
                ExhibitInfoAdapter infoAdapter = new ExhibitInfoAdapter(bean.getAreaScoreList(), context);
                infoAdapter.setiCheckExhibitDetailSubmit(iCheckExhibitDetailSubmit);
                infoAdapter.setAreaBean(bean);
                infoAdapter.setCurrentIndex(i);
                infoAdapter.setExhibit_area_sum_score(viewHolder.exhibit_area_sum_score);
                viewHolder.exhibit_info_list_view.setAdapter(infoAdapter);
                // Top padding is applied only when the adapter is created, because the holder
                // keeps it across rebinds.
                TextUtil.setPadding(context, viewHolder.exhibit_info_list_view, 0, 10, 0, 0);
            } else {
                ExhibitInfoAdapter infoAdapter = (ExhibitInfoAdapter) viewHolder.exhibit_info_list_view.getAdapter();
                infoAdapter.setAreaScoreList(bean.getAreaScoreList());
                infoAdapter.setCurrentIndex(i);
                infoAdapter.setiCheckExhibitDetailSubmit(iCheckExhibitDetailSubmit);
                infoAdapter.setExhibit_area_sum_score(viewHolder.exhibit_area_sum_score);
                infoAdapter.setAreaBean(bean);
                viewHolder.exhibit_info_list_view.setAdapter(infoAdapter);
            }
        } else {
            viewHolder.exhibit_info_list_view.setVisibility(View.GONE);
            viewHolder.exhibit_area_sum_score.setVisibility(View.GONE);
            viewHolder.score_end.setVisibility(View.GONE);
        }

        // The info button appears only when the area has rich-text help. A tap opens an HTML
        // dialog titled with the area name plus "说明".
        if (TextUtils.isEmpty(bean.getRichTextDesc())) {
            viewHolder.btn_exhibit_info.setVisibility(View.GONE);
        } else {
            viewHolder.btn_exhibit_info.setVisibility(View.VISIBLE);
            viewHolder.btn_exhibit_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExhibitInfoDialogHtml dialogHtml = new ExhibitInfoDialogHtml(context);
                    dialogHtml.setTitle(bean.getAreaName() + "说明");
                    dialogHtml.setRichTextDesc(bean.getRichTextDesc());
                    dialogHtml.show();
                }
            });
        }

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) viewHolder.exhibit_info_edit.getLayoutParams();

        // Only the last card gets a 10dp bottom margin. Other cards are set to 0 explicitly,
        // because a recycled holder would otherwise keep the 10dp from an earlier last position.
        if (i == mListData.size() - 1) {
            layoutParams3.bottomMargin = ViewUtile.dp2px(10, context);
        } else {
            layoutParams3.bottomMargin = ViewUtile.dp2px(0, context);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mListData == null ? 0 : mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewPager img_page;
        EditText exhibit_info;
        RecyclerView exhibit_info_list_view;
        EditText exhibit_info_edit;
        TextView exhibit_area;
        TextView exhibit_area_sum_score;
        TextView score_end;

        View score_lay;
        View expand_btn;
        TextView expand_info;
        TextView expand_flag;
        RecyclerView img_update_select_list_view;
        TextView exhibit_update_num;
        TextView des_comment;
        View after_update_view;
        View btn_exhibit_info;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_page = itemView.findViewById(R.id.img_page);
            score_end = itemView.findViewById(R.id.score_end);
            exhibit_info = itemView.findViewById(R.id.exhibit_info);
            exhibit_info_list_view = itemView.findViewById(R.id.exhibit_info_list_view);
            exhibit_info_edit = itemView.findViewById(R.id.exhibit_info_edit);
            exhibit_area = itemView.findViewById(R.id.exhibit_area);
            exhibit_area_sum_score = itemView.findViewById(R.id.exhibit_area_sum_score);
            score_lay = itemView.findViewById(R.id.score_lay);
            expand_btn = itemView.findViewById(R.id.expand_btn);
            expand_info = itemView.findViewById(R.id.expand_info);
            expand_flag = itemView.findViewById(R.id.expand_flag);
            img_update_select_list_view = itemView.findViewById(R.id.img_update_select_list_view);
            after_update_view = itemView.findViewById(R.id.after_update_view);
            des_comment = itemView.findViewById(R.id.des_comment);
            exhibit_update_num = itemView.findViewById(R.id.exhibit_update_num);
            btn_exhibit_info = itemView.findViewById(R.id.btn_exhibit_info);
        }
    }

    /**
     * Adds a 10dp gap to the right of each image in the horizontal re-upload list.
     */
    class MyDivder extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = ViewUtile.dp2px(10, context);
        }
    }
}
