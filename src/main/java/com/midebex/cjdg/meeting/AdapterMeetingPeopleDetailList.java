/*
 * Lists the people of a meeting detail in a RecyclerView, using the item_meeting_detail_people
 * layout, one avatar and name per MeetingSignBean. Binding loads the avatar through
 * ViewUtile.setHeadIcon and sets the name. A tap hands that row's user id to
 * TurnUtile.turnUserInfo. The constructor takes the context first and keeps the caller's list as
 * given.
 */
package com.midebex.cjdg.meeting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.MeetingSignBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterMeetingPeopleDetailList extends RecyclerView.Adapter<AdapterMeetingPeopleDetailList.ViewHolder> {
    private Context context;
    private List<MeetingSignBean> listData;
    private LayoutInflater inflater;



    public AdapterMeetingPeopleDetailList(Context context, List<MeetingSignBean> listData) {
        this.context=context;
        this.listData=listData;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent passed to inflate, the row root's layout_ attributes are ignored and
        // RecyclerView applies its default params.
        View view = inflater.inflate(R.layout.item_meeting_detail_people, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Capturing the bean as final here ties the click to the user bound in this row, not to
        // whatever sits at the position later.
        final MeetingSignBean bean = listData.get(position);
        ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
        holder.user_name.setText(bean.getUserName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnUtile.turnUserInfo(context,bean.getUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data yields zero rows.
        return listData!=null?listData.size():0;
    }

    /**
     * Caches the avatar and name views per row for reuse across bindings.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head_icon;
        private TextView user_name;

        public ViewHolder(View itemView) {
            super(itemView);
            head_icon = itemView.findViewById(R.id.head_icon);
            user_name = itemView.findViewById(R.id.user_name);
        }
    }


}
