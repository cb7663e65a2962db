/*
 * Fills rows from the adapter_me_quiz layout and reports a tapped row's position to a LikeClick
 * listener set through setItemClick. Binding puts no content into the row; it only wires the
 * click.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;

import java.util.List;

public class AdapterMePkQuiz extends RecyclerView.Adapter<AdapterMePkQuiz.ViewHolder> {
    private Context context;
    private List<MeQuizInfo> list;

    /**
     * May be called at any time. Taps made before a listener is set are ignored because of the
     * null check in the click handler.
     */
    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    private LikeClick itemClick;

    public AdapterMePkQuiz(Context context, List<MeQuizInfo> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_me_quiz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position is captured at bind time and handed to the listener as is.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onClickListener(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return 13;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_quiz_title;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_quiz_title = itemView.findViewById(R.id.tv_quiz_title);
        }
    }
}
