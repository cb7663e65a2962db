package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExhibitDetailAreaScore;

import java.util.List;

/**
 * Read-only score list for one exhibit area. Each row shows the demand text, the score the user
 * entered and "分/" followed by the maximum score. setAreaScoreList only swaps the list reference,
 * so the caller must notify the adapter before the rows change.
 */
class ExhibitScorePreview extends RecyclerView.Adapter<ExhibitScorePreview.ViewHolder> {
    private List<ExhibitDetailAreaScore> areaScoreList;
    private LayoutInflater inflater;

    public void setAreaScoreList(List<ExhibitDetailAreaScore> areaScoreList) {
        this.areaScoreList = areaScoreList;
    }

    public ExhibitScorePreview(List<ExhibitDetailAreaScore> areaScoreList, Context context) {
        this.areaScoreList = areaScoreList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_exhibit_info2, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ExhibitDetailAreaScore areaScore = areaScoreList.get(i);
        String demand = areaScore.getDemand();
        viewHolder.exhibit_jnfo_text.setText(demand);
        viewHolder.sum_score.setText("分/" + areaScore.getScore());
        // An empty or null entered score is shown as "0" rather than left blank.
        if(TextUtils.isEmpty(areaScore.getEditScore())){
            viewHolder.exhibit_info_score.setText("0");
        }else {
            viewHolder.exhibit_info_score.setText(areaScore.getEditScore());
        }
    }

    /**
     * Adds up every non-empty entered score as a float. For example, "2.5", "" and "3" give "5.5",
     * and an empty list gives "0.0". A non-numeric score throws NumberFormatException.
     */
    private String performSumScoreView() {
        float sum = 0;
        for (int i = 0; i < areaScoreList.size(); i++) {
            ExhibitDetailAreaScore areaScore = areaScoreList.get(i);
            String editScore = areaScore.getEditScore();
            if (!TextUtils.isEmpty(editScore)) {
                sum += Float.parseFloat(editScore);
            }
        }
        return String.valueOf(sum);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return areaScoreList == null ? 0 : areaScoreList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView exhibit_jnfo_text;
        EditText exhibit_info_score;
        TextView sum_score;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            exhibit_jnfo_text = itemView.findViewById(R.id.exhibit_jnfo_text);
            exhibit_info_score = itemView.findViewById(R.id.exhibit_info_score);
            sum_score = itemView.findViewById(R.id.sum_score);
        }
    }

}
