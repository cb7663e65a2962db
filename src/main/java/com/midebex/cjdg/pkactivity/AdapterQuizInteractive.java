/*
 * Supplies rows for a quiz list in which each row carries an additional-bet button. Binding only
 * attaches a listener to that button, which forwards the row position to the callback given
 * through setAdditionalBet. The row count is a constant ten.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;

import java.util.List;

public class AdapterQuizInteractive extends RecyclerView.Adapter<AdapterQuizInteractive.ViewHolder> {
    private Context context;
    private List<QuizDetailsInfo> list;
    private LikeClick additionalBet;

    public void setAdditionalBet(LikeClick additionalBet) {
        this.additionalBet = additionalBet;
    }

    public AdapterQuizInteractive(Context context, List<QuizDetailsInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterQuizInteractive.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_quiz_interactive, null);
        return new AdapterQuizInteractive.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterQuizInteractive.ViewHolder viewHolder, final int position) {
        viewHolder.bt_additional_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until setAdditionalBet has provided a callback. The listener
                // sits on the button, not on the whole row view.
                if (additionalBet != null) {
                    additionalBet.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        Button bt_additional_bet;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bt_additional_bet = itemView.findViewById(R.id.bt_additional_bet);
        }
    }
}
