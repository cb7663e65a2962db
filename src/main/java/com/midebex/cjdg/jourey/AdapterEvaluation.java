/*
 * Renders each evaluation item as one editable row and writes what the user enters back into the
 * shared item objects. The item's type string picks the row body: "1" is a numeric score field
 * with min and max buttons, "0" is a free-text comment box, and "2" is a nested single-choice
 * option list. Score edits and min/max taps are wired only when the adapter's type is 0, while
 * option taps are wired in either mode. After each score change, the hosting activity's setScore
 * is called if it is ActivityEvaluation or ActivityEvaluationStudent. minOrmax holds the button
 * highlight: 1 is min, 2 is max and 0 is neither.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.EvaluationInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.MoneyInputFilter;
import com.midebex.cjdg.view.RegionNumberEditText;

import java.util.List;

public class AdapterEvaluation extends
        RecyclerView.Adapter<AdapterEvaluation.ViewHolder> {
    Context context;
    /**
     * Items are changed in place (assessScore, minOrmax, checkPos, comment), so whoever holds the
     * same list reads the entered values from it.
     */
    List<EvaluationInfo.EvaluationInfoItem> list;
    int type; // 0 可评分，其他不可评分

    public AdapterEvaluation(Context context, List<EvaluationInfo.EvaluationInfoItem> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public AdapterEvaluation.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.adapter_evaluation, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                    final int position) {
        // The row is kept out of the recycle pool, so the listeners and text watcher attached
        // below, which capture this position and info, stay with this row rather than being handed
        // to another item.
        holder.setIsRecyclable(false);
        final EvaluationInfo.EvaluationInfoItem info = list.get(position);
        // A full score of 0 or less shows the zero-score text instead of a number.
        if (info.getScore() > 0) {
            holder.max_score.setText(info.getScore() + TextUtil.getGlobalText(R.string.minute));
        } else {
            holder.max_score.setText(TextUtil.getGlobalText(R.string.tv_text_zero_score));
        }
        // The highlight follows minOrmax: 2 marks max, 1 marks min, and any other value clears
        // both.
        if (info.getMinOrmax() == 2) {
            holder.min_bg.setBackgroundResource(R.drawable.evaluation_radio_bg_unselect);
            holder.max_bg.setBackgroundResource(R.drawable.evaluation_radio_bg_select);
        } else if (info.getMinOrmax() == 1) {
            holder.min_bg.setBackgroundResource(R.drawable.evaluation_radio_bg_select);
            holder.max_bg.setBackgroundResource(R.drawable.evaluation_radio_bg_unselect);
        } else {
            holder.min_bg.setBackgroundResource(R.drawable.evaluation_radio_bg_unselect);
            holder.max_bg.setBackgroundResource(R.drawable.evaluation_radio_bg_unselect);
        }
        //可评分
        if (type == 0) {
            // The filter is configured with one decimal digit and a maximum of 10000, and it is
            // installed before the stored score is loaded into the field.
            MoneyInputFilter f = new MoneyInputFilter();
            f.setDecimalLength(1);
            f.setMaxValue(10000);
            InputFilter[] filter = {f};
            holder.score.setFilters(filter);
            holder.score.setFocusable(true);
            holder.score.setRegion(info.getScore(), 0);
            // The stored score is loaded before the listener below is installed, so that listener
            // does not receive this initial text.
            holder.score.setText(info.getAssessScore() + "");
            holder.score.setTextWatcher();
            holder.score.setLisener(new InterfaceAfterTextChange() {
                @Override
                public void afterTextChange(float result) {
                    // Only a real change in value goes further: with a stored 5, a result of 5
                    // again saves, refreshes and reports nothing.
                    if (info.getAssessScore() != result) {
                        info.setAssessScore(result);
                        // Tells the host activity that the score changed; a context of any other
                        // class is not told.
                        if (context instanceof ActivityEvaluation) {
                            ((ActivityEvaluation) context).setScore();
                        } else if (context instanceof ActivityEvaluationStudent) {
                            ((ActivityEvaluationStudent) context).setScore();
                        }
                        // A typed value clears the highlight unless it equals the full score (max)
                        // or 0 (min). With a score of 10, typing 10 selects max and typing 5
                        // clears both. Those two cases refresh the list to show the new highlight;
                        // any other value clears both buttons in place.
                        info.setMinOrmax(0);
                        if (result == info.getScore()) {
                            info.setMinOrmax(2);
                            notifyDataSetChanged();
                        } else if (result == 0) {
                            info.setMinOrmax(1);
                            notifyDataSetChanged();
                        } else {
                            holder.min_bg.setBackgroundResource(R.drawable.evaluation_radio_bg_unselect);
                            holder.max_bg.setBackgroundResource(R.drawable.evaluation_radio_bg_unselect);
                        }
                    }
                }
            });

            // Min sets the assessed score to 0 and rebinds all rows so the field shows the new
            // value, then reports to the host.
            holder.min_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        info.setMinOrmax(1);
                        info.setAssessScore(0);
                        notifyDataSetChanged();
                        if (context instanceof ActivityEvaluation) {
                            ((ActivityEvaluation) context).setScore();
                        } else if (context instanceof ActivityEvaluationStudent) {
                            ((ActivityEvaluationStudent) context).setScore();
                        }
                }
            });
            // Max copies the full score into the assessed score; with a full score of 10, the
            // field is rebound to show 10 and max is highlighted.
            holder.max_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        info.setMinOrmax(2);
                        info.setAssessScore(info.getScore());
                        notifyDataSetChanged();
                        if (context instanceof ActivityEvaluation) {
                            ((ActivityEvaluation) context).setScore();
                        } else if (context instanceof ActivityEvaluationStudent) {
                            ((ActivityEvaluationStudent) context).setScore();
                        }
                }
            });
        } else {//不能评分
            // Non-scoring mode attaches no listeners, so the min and max buttons do nothing and
            // the field cannot take focus.
            holder.score.setFocusable(false);
        }

        // Score-entry row: the title shows the name, then the full score, then the closing text.
        if ("1".equals(info.getType())) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.summary_content.setVisibility(View.GONE);
            holder.scroe_linear.setVisibility(View.VISIBLE);
            holder.title.setText(info.getName() + "(" + info.getScore() + TextUtil.getGlobalText(R.string.tv_text_end_score));
        } else if ("0".equals(info.getType())) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.summary_content.setVisibility(View.VISIBLE);
            // Each edit saves the trimmed text as this item's comment. The restore below also
            // passes through this watcher, so a stored "  ok " comes back as "ok".
            holder.summary_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    list.get(position).setComment(
                            holder.summary_content.getText().toString().trim());
                }
            });
            holder.summary_content.setTag(position);
            // An empty stored comment leaves the box's current text untouched instead of clearing
            // it.
            if (UtileUse.notEmpty(list.get(position).getComment())) {
                holder.summary_content
                        .setText(list.get(position).getComment());
            }
            holder.scroe_linear.setVisibility(View.GONE);
            holder.title.setText(info.getName());
        } else if ("2".equals(info.getType())) {
            holder.scroe_linear.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.summary_content.setVisibility(View.GONE);
            if (info.getOptions() != null) {
                final AdapterEvaluationItem adapter = new AdapterEvaluationItem(
                        context, info.getOptions());
                holder.recyclerView.setAdapter(adapter);
                adapter.setOnitemClick(new RecyclerViewItemClickListener() {
                    @Override
                    public void OnItemClickListener(int pos) {
                        // Keeps a single choice by unchecking the previous option first, unless
                        // checkPos is -1 (none chosen yet) or past the end of the options.
                        if (info.getCheckPos() != -1 && info.getCheckPos() < info.getOptions().size()) {
                            info.getOptions().get(info.getCheckPos()).setIsChecked(0);
                        }
                        EvaluationInfo.EvaluationInfoItem.ExamItemInfo examItemInfo = info.getOptions().get(pos);
                        examItemInfo.setIsChecked(1);
                        info.setCheckPos(pos);
                        // A correct option earns the full score and any other option earns 0; with
                        // a full score of 10, the correct pick sets 10 and a wrong pick sets 0.
                        float score = examItemInfo.getIsCorrect() == 1 ? info.getScore() : 0;
                        info.setAssessScore(score);
                        if (context instanceof ActivityEvaluation) {
                            ((ActivityEvaluation) context).setScore();
                        } else if (context instanceof ActivityEvaluationStudent) {
                            ((ActivityEvaluationStudent) context).setScore();
                        }
                        // Only the inner list is redrawn to move the check mark; the outer row is
                        // not rebound.
                        adapter.notifyDataSetChanged();
                    }
                });
                holder.title.setText(info.getName() + "(" + info.getScore() + TextUtil.getGlobalText(R.string.tv_text_end_score));
            }
        }
        // An empty description hides its view; the criterion block below is shown or hidden to
        // match its text.
        if(!TextUtil.isEmpty(info.getDescription())){
            holder.score_descript.setText(info.getDescription());
        }else {
            holder.score_descript.setVisibility(View.GONE);
        }
        if(!TextUtil.isEmpty(info.getCriterion())){
            holder.ll_score_criterion.setVisibility(View.VISIBLE);
            holder.score_criterion.setText(info.getCriterion());
        }else {
            holder.ll_score_criterion.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        EditText summary_content;
        LinearLayout star_linear;
        RecyclerView recyclerView;
        LinearLayout min_linear, max_linear;
        TextView min_score, min_bg, max_bg, max_score;
        /**
         * Score entry view whose region, watcher and change listener are set on each bind in
         * scoring mode.
         */
        RegionNumberEditText score;
        LinearLayout scroe_linear,ll_score_criterion;
        TextView score_descript,score_criterion;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            summary_content = (EditText) view.findViewById(R.id.summary_content);
            star_linear = (LinearLayout) view.findViewById(R.id.star_linear);
            recyclerView = (RecyclerView) view.findViewById(R.id.item_recycleView);
            // Each nested option list gets its vertical layout manager once here; bind only sets
            // the adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            min_linear = (LinearLayout) view.findViewById(R.id.min_linear);
            min_score = (TextView) view.findViewById(R.id.min_score);
            min_bg = (TextView) view.findViewById(R.id.min_bg);
            max_linear = (LinearLayout) view.findViewById(R.id.max_linear);
            max_bg = (TextView) view.findViewById(R.id.max_bg);
            max_score = (TextView) view.findViewById(R.id.max_score);
            score = (RegionNumberEditText) view.findViewById(R.id.score);
            scroe_linear = (LinearLayout) view.findViewById(R.id.scroe_linear);
            ll_score_criterion = (LinearLayout) view.findViewById(R.id.ll_score_criterion);
            score_descript = (TextView) view.findViewById(R.id.score_descript);
            score_criterion = (TextView) view.findViewById(R.id.score_criterion);
        }
    }
}
