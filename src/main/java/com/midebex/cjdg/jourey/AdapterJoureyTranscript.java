/*
 * Shows a transcript as a list of levels, each row holding its own nested RecyclerView of
 * checkpoint results. Rows come from the JourScoreBeanList entries. Each row's inner list is fed
 * that entry's getCks() through an AdapterJoureyTranscriptDetail, which is created the first time
 * a row view is bound and reused when RecyclerView recycles that row.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;

import java.util.List;

public class AdapterJoureyTranscript extends RecyclerView.Adapter<AdapterJoureyTranscript.ViewHolder> {

    private Context context;
    private List<JourScoreBeanList> mList;
    private LayoutInflater inflater;

    public AdapterJoureyTranscript(Context mContext, List<JourScoreBeanList> list) {
        this.context = mContext;
        this.inflater = LayoutInflater.from(mContext);
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_view_jourey_transcript, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder,final int i) {
        JourScoreBeanList bean = mList.get(i);
        // The level label is the 1-based row position, not a field of the bean, so row 0 shows
        // "1".
        viewHolder.tv_transcript_level.setText(String.valueOf(i+1));
        viewHolder.tv_transcript_name.setText(bean.getLevelName());
        viewHolder.list_detail.setLayoutManager(new LinearLayoutManager(context));
        // A recycled row already carries the detail adapter from its earlier binding, so a new
        // adapter is built only for a row view bound for the first time.
        RecyclerView.Adapter adapter = viewHolder.list_detail.getAdapter();
        if (adapter == null) {
            AdapterJoureyTranscriptDetail detailAdapter = new AdapterJoureyTranscriptDetail(context, bean.getCks());
            viewHolder.list_detail.setAdapter(detailAdapter);
        } else {
            AdapterJoureyTranscriptDetail detailAdapter = (AdapterJoureyTranscriptDetail) adapter;
            // setCks only swaps the list reference, so setting the adapter again is what makes the
            // inner list redraw with this row's checkpoints.
            detailAdapter.setCks(bean.getCks());
            viewHolder.list_detail.setAdapter(detailAdapter);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the outer list shows no rows instead of failing.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_transcript_name, tv_transcript_level;
        private RecyclerView list_detail;

        public ViewHolder(View view) {
            super(view);
            tv_transcript_name = (TextView) view.findViewById(R.id.tv_transcript_name);
            list_detail = (RecyclerView) view.findViewById(R.id.list_detail);
            tv_transcript_level = (TextView) view.findViewById(R.id.tv_transcript_level);
        }
    }
}
