/*
 * Shows meeting sign-list people in a RecyclerView as rows of avatar and user name, using the
 * item_meeting_sign layout. Binding loads each avatar through ViewUtile.setHeadIcon. Tapping a row
 * passes that row's user id to TurnUtile.turnUserInfo. The list reference is kept as given, and a
 * null list shows no rows.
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

public class AdapterMeetingPeople2 extends RecyclerView.Adapter<AdapterMeetingPeople2.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<MeetingSignBean> list;

    public AdapterMeetingPeople2(List<MeetingSignBean> list, Context mt) {
        this.list = list;
        context = mt;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes in item_meeting_sign are not
        // applied.
        View convertView = inflater.inflate(R.layout.item_meeting_sign, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The bean is captured as final at bind time, so the click opens the user shown in this
        // row even if the list later shifts.
        final MeetingSignBean bean = list.get(position);
        holder.user_name.setText(bean .getUserName());
        ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnUtile.turnUserInfo(context, bean.getUserId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never reached with it.
        return list != null ? list.size() : 0;
    }

    /**
     * Holds the avatar and name views found once per inflated row, so a recycled row reuses them.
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
