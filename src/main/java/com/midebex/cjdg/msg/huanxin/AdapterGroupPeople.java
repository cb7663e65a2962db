/*
 * Binds a group's member list into tiles of avatar and name, and tapping an avatar opens that
 * user's profile. When isShowOwnModify is set, the last two list entries are drawn as an add tile
 * and a delete tile instead, and their user data is not read. A GroupClickListern on each tile's
 * container starts the add or delete screen for groupId through the host ActivityGroupsDetails,
 * with request codes 22 and 23. getItemViewType alone decides which positions are action tiles,
 * and both binding and clicks rely on it.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class AdapterGroupPeople extends RecyclerView.Adapter<AdapterGroupPeople.ViewHold> {

    /**
     * Typed as ActivityGroupsDetails rather than Context because the click listener casts it to
     * start activities for a result.
     */
    private ActivityGroupsDetails context;

    private List<EaseUser> easeUserList;
    private boolean isShowOwnModify;
    private String groupId;
    private int DETAILS_USER = 1;
    private int ADDMEMBERORDELETE = 2;
    /**
     * Both arrays are indexed by size - position - 1, so index 0 (delete) belongs to the last
     * position and index 1 (add) to the one before it.
     */
    int[] addOrDelete = {R.drawable.group_delete, R.drawable.group_add};
    String[] addorDeleteDescript = {"删除", "添加"};


    public AdapterGroupPeople(ActivityGroupsDetails context, List<EaseUser> easeUserList) {
        this.context = context;
        this.easeUserList = easeUserList;
    }

    public void setShowOwnModify(boolean showOwnModify) {
        this.isShowOwnModify = showOwnModify;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_ attributes from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_member_details, null);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHold viewHold, final int position) {
        if (getItemViewType(position) == ADDMEMBERORDELETE) {
            // With 5 entries, position 3 gives index 1, the add tile, and position 4 gives index
            // 0, the delete tile.
            viewHold.member_icon.setImageResource(addOrDelete[easeUserList.size() - position - 1]);
            viewHold.member_name.setText(addorDeleteDescript[easeUserList.size() - position - 1]);
        } else {
            final EaseUser user = easeUserList.get(position);
            viewHold.member_name.setText(TextUtil.setName(user.getName()));
            ViewUtile.setHeadIcon(context, viewHold.member_icon, user.getAvatar());

            viewHold.member_icon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    TurnUtile.turnUserInfo(context, user.getUserId());
                }
            });
        }

        // Position and item count are captured at bind time, while the view type is looked up
        // again when the tap happens.
        viewHold.ll_user_total.setOnClickListener(new GroupClickListern(context, position, getItemCount()));
    }

    @Override
    public int getItemViewType(int position) {
        // Counting is from the end of the list, so while the flag is set the last two entries are
        // always shown as tiles; with 5 entries, positions 3 and 4 qualify.
        if (isShowOwnModify && position >= easeUserList.size() - 2) {
            return ADDMEMBERORDELETE;
        } else
            return DETAILS_USER;
    }

    @Override
    public int getItemCount() {
        return easeUserList.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {

        CircleImageView member_icon;
        TextView member_name;
        LinearLayout ll_user_total;

        public ViewHold(View view) {
            super(view);
            member_icon = view.findViewById(R.id.avatar);
            member_name = view.findViewById(R.id.member_name);
            ll_user_total = view.findViewById(R.id.ll_user_total);
        }

    }

    public class GroupClickListern implements View.OnClickListener {
        int currentPosition;
        int totalPosition;
        Context context;

        public GroupClickListern(Context context, int currentPosition, int totalPosition) {
            this.context = context;
            this.currentPosition = currentPosition;
            this.totalPosition = totalPosition;
        }

        public GroupClickListern(Context context) {
            this.context = context;
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_user_total:
                    // Member tiles do nothing here, because their avatar has its own listener set
                    // in onBindViewHolder.
                    if (getItemViewType(currentPosition) == DETAILS_USER) {
                        return;
                    } else if (totalPosition > currentPosition && totalPosition - currentPosition == 2) {
                        Intent intent = new Intent(context, ActivityAddUserIntoGroups.class);
                        intent.putExtra("groupId", groupId);
                        ((ActivityGroupsDetails) context).startActivityForResult(intent, 22);
                    } else if (totalPosition > currentPosition && totalPosition - currentPosition == 1) {
                        Intent intent = new Intent(context, ActivityDeleteUserOutGroups.class);
                        intent.putExtra("groupId", groupId);
                        ((ActivityGroupsDetails) context).startActivityForResult(intent, 23);
                    }
                    break;
            }
        }
    }

}
