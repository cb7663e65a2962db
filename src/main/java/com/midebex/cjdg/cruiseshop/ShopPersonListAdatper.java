/*
 * Lists shop staff in a RecyclerView, each row showing name, post and a check icon drawn from the
 * item's check flag. Taps leave through two optional callbacks: a row tap reports its position and
 * the close text asks for the list to close; neither changes a check flag here. Context and list
 * are set through setters, and initListState clears every flag without refreshing the rows.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ShopPersonInfo;

import java.util.List;

public class ShopPersonListAdatper extends RecyclerView.Adapter<ShopPersonListAdatper.ItemViewHolder> {

    private Context context;
    private List<ShopPersonInfo> listses;
    private boolean showLoadMore = true;

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    public interface IOnListItemclick {
        public void onItemclick(int position);
    }

    public interface IListClose {
        public void closeListView();
    }

    private IListClose iListClose;
    private IOnListItemclick iOnListItemclick;

    public void setiListClose(IListClose iListClose) {
        this.iListClose = iListClose;
    }

    public void setiOnListItemclick(IOnListItemclick iOnListItemclick) {
        this.iOnListItemclick = iOnListItemclick;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListses(List<ShopPersonInfo> listses) {
        this.listses = listses;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context must be set before the first holder is created, as inflation uses it.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peoplelists, null));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // getItemCount returns 0 for a null list, so binding only runs once a list is set.
        ShopPersonInfo shopPersonInfo = listses.get(position);
        String name = shopPersonInfo.getSysUserName();
        boolean check = shopPersonInfo.isCheck();
        String postName = shopPersonInfo.getPostName();
        if (check) {
            holder.check_icon.setBackgroundResource(R.drawable.bg_people_type);
        } else {
            holder.check_icon.setBackgroundResource(R.drawable.bg_que_option_unselect);
        }
        holder.shop_main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnListItemclick != null) {
                    // Reports the position captured when the row was bound.
                    iOnListItemclick.onItemclick(position);
                }
            }
        });

        // Each row carries its own close control, and all of them call the same callback.
        holder.close_listview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iListClose != null) {
                    iListClose.closeListView();
                }
            }
        });

        holder.people_name.setText(name);
        holder.shop_type.setText(postName);

    }

    @Override
    public int getItemCount() {
        return listses == null ? 0 : listses.size();
    }

    /**
     * Requires a non-null list; the icons only change when rows are bound again, since the adapter
     * is not notified here.
     */
    public void initListState() {
        for (int i = 0; i < listses.size(); i++) {
            ShopPersonInfo shopPersonInfo = listses.get(i);
            shopPersonInfo.setCheck(false);
        }
    }

    /**
     * Looks up a row's views once per inflation, and onBindViewHolder reuses them.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView people_name, shop_type, close_listview;
        private RelativeLayout shop_main_view;
        private ImageView check_icon;

        ItemViewHolder(View view) {
            super(view);
            check_icon = (ImageView) view.findViewById(R.id.check_icon);
            people_name = (TextView) view.findViewById(R.id.people_name);
            shop_type = (TextView) view.findViewById(R.id.shop_type);
            close_listview = (TextView) view.findViewById(R.id.close_listview);
            shop_main_view = (RelativeLayout) view.findViewById(R.id.shop_main_view);
        }
    }

}
