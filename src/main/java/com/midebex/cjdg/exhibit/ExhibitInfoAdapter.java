/*
 * Binds one scoring row per ExhibitDetailAreaScore: the row shows the demand text, an optional
 * earlier feedback score, and an EditText for a score up to the item's maximum. Each accepted
 * entry is written both to the item's edit score and to the matching ExhibitFeedbackScoreReview in
 * ActivityExhibitDetail.reviewJson at currentIndex. performSumScoreView then totals every edit
 * score into the shared sum TextView and areaBean, and the submit callback is asked to recheck.
 * setCurrentIndex, setAreaBean and setExhibit_area_sum_score must be called before binding,
 * because restoring a saved score during bind already fires the watcher.
 */
package com.midebex.cjdg.exhibit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.info.ExhibitDetailAreaBean;
import com.midebex.cjdg.info.ExhibitDetailAreaScore;
import com.midebex.cjdg.info.ExhibitFeedbackScoreReview;
import com.midebex.cjdg.util.ToastUtil;

import java.util.List;

class ExhibitInfoAdapter extends RecyclerView.Adapter<ExhibitInfoAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<ExhibitDetailAreaScore> areaScoreList;
    /**
     * Selects which reviewJson entry this adapter's rows write into; it must match the area whose
     * scores are listed.
     */
    private int currentIndex;
    private ICheckExhibitDetailSubmit iCheckExhibitDetailSubmit;
    /**
     * A sum view owned by the enclosing screen; every accepted or cleared entry overwrites its
     * text with the new total.
     */
    private TextView exhibit_area_sum_score;
    private ExhibitDetailAreaBean areaBean;

    public void setAreaBean(ExhibitDetailAreaBean areaBean) {
        this.areaBean = areaBean;
    }

    public void setExhibit_area_sum_score(TextView exhibit_area_sum_score) {
        this.exhibit_area_sum_score = exhibit_area_sum_score;
    }

    public void setiCheckExhibitDetailSubmit(ICheckExhibitDetailSubmit iCheckExhibitDetailSubmit) {
        this.iCheckExhibitDetailSubmit = iCheckExhibitDetailSubmit;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public ExhibitInfoAdapter(List<ExhibitDetailAreaScore> areaScoreList, Context context) {
        this.areaScoreList = areaScoreList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must trigger a refresh
     * itself.
     */
    public void setAreaScoreList(List<ExhibitDetailAreaScore> areaScoreList) {
        this.areaScoreList = areaScoreList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_exhibit_info, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final ExhibitDetailAreaScore bean = areaScoreList.get(i);
        String jnfoText = bean.getDemand();
        viewHolder.exhibit_jnfo_text.setText(jnfoText);
        String feedbackScore = bean.getFeedbackScore();
        // An earlier feedback score is shown as "name: score分", for example "Li: 8分"; an empty or
        // null score hides the whole line.
        if (!TextUtils.isEmpty(feedbackScore)) {
            viewHolder.user_score.setVisibility(View.VISIBLE);
            String userName = bean.getUserName();
            viewHolder.comment_score_user.setText(userName + ": " + feedbackScore+"分");
        } else viewHolder.user_score.setVisibility(View.GONE);
        // Score editing is wired only when reviewJson has an entry for currentIndex; that entry's
        // review list must hold at least as many items as areaScoreList, since it is indexed by
        // row position.
        if (ActivityExhibitDetail.reviewJson.size()>currentIndex){
            final ExhibitFeedbackScoreReview scoreReview = ActivityExhibitDetail.reviewJson.get(currentIndex).getReviewScoreJson().get(i);
            // The row's previous watcher is kept in the EditText tag and removed first. Without
            // this, a recycled holder would still write typed scores into the bean and review of
            // the row it showed before.
            if(viewHolder.exhibit_info_score.getTag() != null && viewHolder.exhibit_info_score.getTag() instanceof TextWatcher){
                viewHolder.exhibit_info_score.removeTextChangedListener((TextWatcher) viewHolder.exhibit_info_score.getTag());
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
                    // The trimmed text must be a plain integer and bean.getScore() a float string;
                    // anything else makes the parse calls throw.
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        int score = Integer.parseInt(s.toString().trim());
                        float sourceScore = Float.parseFloat(bean.getScore());
                        // Two-character values with a leading zero, such as "05", are cleared.
                        // That setText("") re-enters this watcher with empty text, whose else
                        // branch clears both stored scores and recomputes the total.
                        if (s.toString().trim().startsWith("0") && s.toString().trim().length() == 2) {
                            viewHolder.exhibit_info_score.setText("");
                            return;
                        }
                        // The value is compared against the item's maximum: with a maximum of
                        // "10", typing "12" shows a toast and clears the field, while "7" is
                        // accepted.
                        if (score > sourceScore) {
                            ToastUtil.toast(CjdgApplacation.getApplication(), "输入的分数不能大于总评分");
                            viewHolder.exhibit_info_score.setText("");
                            scoreReview.setScore("");
                        } else {
                            // Both copies are kept in step: the review object feeds submission and
                            // the bean's edit score feeds performSumScoreView.
                            scoreReview.setScore(s.toString().trim());
                            bean.setEditScore(s.toString().trim());
                            exhibit_area_sum_score.setText(performSumScoreView());
                            if (iCheckExhibitDetailSubmit != null)
                                iCheckExhibitDetailSubmit.checkActive();
                        }
                    }else {
                        // An empty field still counts as a change: both copies are cleared so the
                        // total drops that item's score and the submit state is rechecked.
                        scoreReview.setScore("");
                        bean.setEditScore("");
                        exhibit_area_sum_score.setText(performSumScoreView());
                        if (iCheckExhibitDetailSubmit != null)
                            iCheckExhibitDetailSubmit.checkActive();
                    }
                }
            };

            // The watcher is added before the saved score is restored, so restoring runs
            // afterTextChanged and pushes that score into the bean and the total.
            viewHolder.exhibit_info_score.addTextChangedListener(textWatcher);
            viewHolder.exhibit_info_score.setTag(textWatcher);
            viewHolder.exhibit_info_score.setText(scoreReview.getScore());
    }

        // The row's maximum is shown after the input, for example "分/10" for a score of "10".
        viewHolder.sum_score.setText("分/" + bean.getScore());

    }

    /**
     * Recomputes the total over every item in areaScoreList, not just the visible rows, skipping
     * empty edit scores. For example, edit scores "3" and "4" give 7.0 and return "7.0"; "3" and
     * "" give "3.0". The result is also stored on areaBean, so areaBean must be set before any
     * score is entered.
     */
    private String  performSumScoreView(){
        float sumScore=0f;
        for (int i = 0;i<areaScoreList.size();i++){
            ExhibitDetailAreaScore itemScore = areaScoreList.get(i);
            String editedScore = itemScore.getEditScore();
            if (!TextUtils.isEmpty(editedScore)) {
                sumScore = sumScore + Float.parseFloat(editedScore);
            }
        }
        areaBean.setMySumScore(sumScore);
        return String.valueOf(sumScore);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until setAreaScoreList or the
        // constructor supplies one.
        return areaScoreList != null ? areaScoreList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView exhibit_jnfo_text;
        EditText exhibit_info_score;
        TextView sum_score;
        View user_score;
        TextView comment_score_user;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            exhibit_jnfo_text = itemView.findViewById(R.id.exhibit_jnfo_text);
            exhibit_info_score = itemView.findViewById(R.id.exhibit_info_score);
            sum_score = itemView.findViewById(R.id.sum_score);
            user_score = itemView.findViewById(R.id.user_score);
            comment_score_user = itemView.findViewById(R.id.comment_score_user);
        }
    }
}
