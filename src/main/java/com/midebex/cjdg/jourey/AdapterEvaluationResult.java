/*
 * Shows evaluation results read-only, one row per item, with a title giving the name and the
 * assessed and full scores. The type string picks the row body: "1" shows the title only, "0"
 * shows the saved comment, and "2" shows the option list with its saved check marks. Options go
 * through AdapterEvaluationItem with no click listener, so they cannot be changed here.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.EvaluationInfo;

import java.util.List;

public class AdapterEvaluationResult extends
        RecyclerView.Adapter<AdapterEvaluationResult.ViewHolder> {
    Context context;
    List<EvaluationInfo.EvaluationInfoItem> list;

    public AdapterEvaluationResult(Context context, List<EvaluationInfo.EvaluationInfoItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterEvaluationResult.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.adapter_evaluation_result, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        EvaluationInfo.EvaluationInfoItem info = list.get(position);
        // The title reads name(assessed/full), so an item scored 8 of a possible 10 shows both
        // numbers split by a slash; comment rows replace this title below.
        holder.title.setText(info.getName() + "(" + info.getAssessScore() + "/" + info.getScore() + ")");

        if ("1".equals(info.getType())) {
            holder.summary_content.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
        } else if ("0".equals(info.getType())) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.summary_content.setVisibility(View.VISIBLE);
            holder.summary_content.setText(info.getComment());

            // Comment rows carry no score, so the title falls back to the bare name.
            holder.title.setText(info.getName());
        } else if ("2".equals(info.getType())) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.summary_content.setVisibility(View.GONE);
            // No listener is set on the option adapter, so taps on options are ignored and the
            // stored check marks are only displayed.
            if (info.getOptions() != null) {
                final AdapterEvaluationItem adapter = new AdapterEvaluationItem(
                        context, info.getOptions());
                holder.recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView summary_content;
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            summary_content = (TextView) view.findViewById(R.id.summary_content);
            recyclerView = (RecyclerView) view.findViewById(R.id.item_recycleView);
            // Each row's nested option list gets a vertical layout manager once, when the holder
            // is built.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

        }
    }
}
