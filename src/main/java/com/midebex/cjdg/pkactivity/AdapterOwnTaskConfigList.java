/*
 * Lists the user's configured challenge tasks, each with a delete control. Each row's label is
 * built from a PkOwnChallengeTaskInfo entry chosen by the task's date type: that entry's type
 * text, then the name at the task type's index, then the amount. Tapping delete reports the bound
 * position through itemDelete; nothing is removed here.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;

import java.util.List;

public class AdapterOwnTaskConfigList extends RecyclerView.Adapter<AdapterOwnTaskConfigList.ViewHolder> {

    private LikeClick itemDelete;

    public void setItemDelete(LikeClick itemDelete) {
        this.itemDelete = itemDelete;
    }

    private Context context;
    private List<OwnChallengeTaskBean> list;

    public AdapterOwnTaskConfigList(List<OwnChallengeTaskBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching it keeps the row's XML layout parameters;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_own_challenge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OwnChallengeTaskBean ownChallengeTaskBean = list.get(position);
        // A fresh lookup object is made on every bind, and getPkChallenge returns the entry for
        // this task's date type.
        PkOwnChallengeTaskInfo pkOwnChallengeTaskInfo = new PkOwnChallengeTaskInfo();
        PkOwnChallengeTaskInfo.PkChallenge pkChallenge = pkOwnChallengeTaskInfo.getPkChallenge(ownChallengeTaskBean.getTaskDateType());
        // taskType is treated as 1-based: a taskType of 1 reads index 0, and a taskType of 0 would
        // ask List.get for index -1.
        holder.tv_task_name.setText(pkChallenge.getTaskType() + pkChallenge.getTaskName().get(ownChallengeTaskBean.getTaskType() -1) + " " + ownChallengeTaskBean.getAmount());
        holder.ll_task_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound; the owner decides what to
                // delete.
                if (itemDelete != null)
                    itemDelete.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_task_name;
        private LinearLayout ll_task_delete;

        public ViewHolder(View v) {
            super(v);
            tv_task_name = (TextView) v.findViewById(R.id.tv_task_name);
            ll_task_delete = (LinearLayout) v.findViewById(R.id.ll_task_delete);
        }
    }
}
