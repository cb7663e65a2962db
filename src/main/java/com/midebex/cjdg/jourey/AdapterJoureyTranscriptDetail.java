/*
 * Fills each nested transcript row with one checkpoint's name and its practice and assessment
 * results. The outer transcript adapter owns one instance per level row and calls setCks to point
 * it at another level's checkpoints when the row is recycled. Scores are first set raw, then
 * overwritten depending on the checkpoint flag and on whether total scores exist. Scores that are
 * present are rendered as "score/total", with the score part colored by setLevel.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.spannable.CircleMovementMethod;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

public class AdapterJoureyTranscriptDetail extends RecyclerView.Adapter<AdapterJoureyTranscriptDetail.ViewHolder> {

    private LayoutInflater inflater;
    private List<JourScoreBean> cks;
    private Context context;

    public AdapterJoureyTranscriptDetail(Context context, List<JourScoreBean> cks) {
        this.cks = cks;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setCks(List<JourScoreBean> cks) {
        this.cks = cks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_detail_view_transcript, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JourScoreBean bean = cks.get(position);
        holder.checkpoint_name_value.setText(bean.getCheckpointName());
        //练习结果
        holder.example_results_value.setText(bean.getExamScore());
        //评估结果
        holder.evaluation_results_value.setText(bean.getAssessScore());

        // Flags "0" and "1" replace both results with a dash; any other flag, including null, goes
        // to the scored branch.
        String checkpointFlag = bean.getCheckpointFlag();
        if (TextUtils.equals(checkpointFlag, "0") || TextUtils.equals(checkpointFlag, "1")) {
            holder.evaluation_results_value.setText("—");
            holder.example_results_value.setText("—");
        } else {
            //考试
            if (TextUtil.isEmpty(bean.getExamTotalScore())) {//没有考试分值
                // A missing total exam score makes the result show the "no" string resource.
                holder.example_results_value.setText(R.string.no);
            } else {
                // When a total exists but the score is empty, the raw score set earlier stays in
                // place.
                if (!TextUtil.isEmpty(bean.getExamScore()) && !TextUtil.isEmpty(bean.getExamTotalScore())) {
                    // Example: score "85" and total "100" give "85/100" with only "85" colored.
                    setLevel(bean.getExamScore() + "/" + bean.getExamTotalScore(), bean.getExamScore(), holder.example_results_value);
                }
            }
            //评估
            if (TextUtil.isEmpty(bean.getAssessTotalScore())) {//没有评估分值
                // Same rule as the exam result: no assessment total shows the "no" string.
                holder.evaluation_results_value.setText(R.string.no);
            } else {
                if (!TextUtil.isEmpty(bean.getAssessTotalScore()) && !TextUtil.isEmpty(bean.getAssessScore())) {
                    setLevel(bean.getAssessScore() + "/" + bean.getAssessTotalScore(), bean.getAssessScore(), holder.evaluation_results_value);
                }
            }
        }

    }

    /**
     * Colors the first score.length() characters of text, so score must be the prefix of text,
     * which both callers ensure by building text as score + "/" + total.
     */
    private void setLevel(String text, String score, TextView textView) {

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue_text_color));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the score from taking the
        // color.
        stringBuilder.setSpan(colorSpan, 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setMovementMethod(new CircleMovementMethod(context));
        textView.setText(stringBuilder);
    }

    @Override
    public int getItemCount() {
        // A null checkpoint list counts as empty, so the nested list shows no rows.
        if (cks != null) {
            return cks.size();
        } else {
            return 0;
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView checkpoint_name_value, example_results_value, evaluation_results_value;

        public ViewHolder(View view) {

            super(view);
            checkpoint_name_value = (TextView) view.findViewById(R.id.checkpoint_name_value);
            example_results_value = (TextView) view.findViewById(R.id.example_results_value);
            evaluation_results_value = (TextView) view.findViewById(R.id.evaluation_results_value);


        }
    }

}
