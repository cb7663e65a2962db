/*
 * Shows a read-only list of people passed in the intent as a serializable list under
 * CruiseCode.outSider. Each row shows the head picture, organisation, name and post of one entry.
 * Tapping a row opens that person's user info through TurnUtile with the entry's outsider value.
 * The adapter reads mList directly, so the rows are exactly the intent's list.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CruiseRequestInfo;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityRequestUser extends BaseActivity {

    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;

    /**
     * Null when there is no intent or extra; getItemCount then reports 0 rows.
     */
    private List<CruiseRequestInfo> mList;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_request_user);
    }

    @Override
    public void initView() {
        setTitle(R.string.tv_text_Designate_personnel);
        Intent intent = getIntent();
        if (intent != null) {
            mList = (List<CruiseRequestInfo>) intent.getSerializableExtra(CruiseCode.outSider);
        }
        AdapterRequestList adapter = new AdapterRequestList();
        list_view.setLayoutManager(new LinearLayoutManager(this));
        list_view.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    class AdapterRequestList extends RecyclerView.Adapter<AdapterRequestList.ViewHolder> {

        private LayoutInflater inflater;

        public AdapterRequestList() {
            // Uses mcontext, which must already be set when initView builds this adapter.
            inflater = LayoutInflater.from(mcontext);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the layout params of the item's root element.
            return new ViewHolder(inflater.inflate(R.layout.item_outside_curuise_request, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CruiseRequestInfo info = mList.get(position);
            ViewUtile.setHeadIcon(mcontext, holder.head_icon, info.getHeadPic());
            holder.org_name.setText(info.getOrgName());
            holder.name.setText(ViewUtile.getUserName(info.getName()));
            holder.post_name.setText(info.getPostName());

            // A new listener is set on every bind, capturing this position's info, so recycled
            // views never open a stale entry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TurnUtile.turnUserInfo(mcontext, info.getOutsider());
                }
            });
            // The divider shows on every row except the last. With 3 entries, rows 0 and 1 show
            // the line and row 2 hides it.
            if (position < mList.size() - 1) {
                holder.line.setVisibility(View.VISIBLE);
            } else if (position == mList.size() - 1) {
                holder.line.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            if (mList != null) {
                return mList.size();
            } else {
                return 0;
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView head_icon;
            private TextView name, org_name, post_name;
            private View line;

            public ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
                org_name = (TextView) itemView.findViewById(R.id.org_name);
                post_name = (TextView) itemView.findViewById(R.id.post_name);
                head_icon = (CircleImageView) itemView.findViewById(R.id.head_icon);
                line = itemView.findViewById(R.id.line);

            }
        }

    }

}
