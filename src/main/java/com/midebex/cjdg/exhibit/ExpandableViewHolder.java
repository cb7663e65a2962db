/*
 * Group-row holder for the thoughtbot expandable RecyclerView, looking up the flag, task name,
 * shop count, shop-count layout and right-icon views once per row. setGenreTitle and the expand
 * and collapse overrides leave the row unchanged when the library calls them.
 */
package com.midebex.cjdg.exhibit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class ExpandableViewHolder extends GroupViewHolder {
    TextView expand_flag;
    TextView task_name;
    TextView shop_num;
    TextView right_icon;
    RelativeLayout shop_num_lay;

    public ExpandableViewHolder(View itemView) {
        super(itemView);
        expand_flag = itemView.findViewById(R.id.expand_flag);
        task_name = itemView.findViewById(R.id.task_name);
        shop_num = itemView.findViewById(R.id.shop_num);
        shop_num_lay = itemView.findViewById(R.id.shop_num_lay);
        right_icon = itemView.findViewById(R.id.right_icon);
    }

    public void setGenreTitle(ExpandableGroup group) {

    }

    @Override
    public void expand() {

    }

    @Override
    public void collapse() {

    }
}
