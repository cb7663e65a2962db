/*
 * Binds a list of history strings to rows that each show the text and carry a delete button. A tap
 * on the row reports its position to itemClickListener, and a tap on delete reports it to the
 * remove listener. The adapter never changes historyList itself, so a removal must be done by the
 * listener, which then notifies the adapter.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;

import java.util.List;

public class LectureHistoryAdapter extends RecyclerView.Adapter<LectureHistoryAdapter.ViewHolder> {
    private List<String> historyList = null;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional; a delete tap does nothing while it is unset.
     */
    private OnHistoryRemoveListener onHistoryRemoveListerner;
    private RecyclerViewItemClickListener itemClickListener;

    public void setOnHistoryRemoveListerner(OnHistoryRemoveListener onHistoryRemoveListerner) {
        this.onHistoryRemoveListerner = onHistoryRemoveListerner;
    }

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnHistoryRemoveListener {
        void onRemoveListener(int position);
    }

    public LectureHistoryAdapter(Context context, List<String> historyList) {
        this.context = context;
        this.historyList = historyList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout attributes are not applied against
        // the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_lecture_history_data, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String historyBean = historyList.get(position);
        holder.history_data.setText(historyBean);
        // The click handlers capture the position as it was when the row was bound, not as it is
        // when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });

        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the position; the list and the display stay as they are until the
                // listener acts.
                if (onHistoryRemoveListerner != null) {
                    onHistoryRemoveListerner.onRemoveListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return historyList != null ? historyList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView history_data;
        private RelativeLayout delete_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            history_data = itemView.findViewById(R.id.history_data);
            delete_btn = itemView.findViewById(R.id.delete_btn);
        }
    }
}
