/*
 * Shows a paged list of exchangeable products with a filter panel and a price sort toggle. Every
 * request is a TaskExchangeProductList built from the shared fields page, orderBy, exchangeFlag,
 * hotFlag and zeroFlag, and asks for 10 items. Refreshes, filter picks and sort taps restart at
 * page 1, while the footer asks for the next page. Fetched pages arrive in onListBack, which
 * replaces or extends list (the same list AdapterExchange was given) and then notifies the wrapped
 * adapter. The filter panel's visibility is mirrored in isShowFitleList, and the arrow icons are
 * derived from the sort state.
 */
package com.midebex.cjdg.exchange;

import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.InfoExchange;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExchange extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.list_filter)
    WrapRecyclerView list_filter;

    @ViewInject(id = R.id.ll_show_sort_data)
    LinearLayout ll_show_sort_data;

    @ViewInject(id = R.id.chose_price1)
    TextView chose_price1;
    @ViewInject(id = R.id.image3)
    ImageView image3;
    @ViewInject(id = R.id.image4)
    ImageView image4;
    /**
     * These click bindings name "onClick", so taps on this row and on tv_all_chose land in onClick
     * below.
     */
    @ViewInject(click = "onClick", id = R.id.rl_chose_price1)
    RelativeLayout rl_chose_price1;
    @ViewInject(click = "onClick", id = R.id.tv_all_chose)
    LinearLayout tv_all_chose;

    @ViewInject(id = R.id.tv_all_chose_name)
    TextView tv_all_chose_name;
    @ViewInject(id = R.id.iv_all_chose_status)
    ImageView iv_all_chose_status;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_exchange_with_gold);
    }


    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initView() {
        // The title comes from the "name" extra of the starting intent.
        setTitle(getIntent().getStringExtra("name"));
        swip_view.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        AdapterExchange adapter_exchange = new AdapterExchange(this, list);
        list_view.setAdapter(adapter_exchange);
        // The WrapAdapter returned by the view is kept instead of adapter_exchange, and onListBack
        // notifies it after changing list.
        adapter = list_view.getAdapter();
        list_filter.setLayoutManager(new LinearLayoutManager(this));
        AdapterStringChose adapterStringChose = new AdapterStringChose(this);
        list_filter.setAdapter(adapterStringChose);
        // Picking a filter closes the panel and restarts from page 1 with the current orderBy.
        // Position 0 sets all three flags to "0", 1 sets hotFlag, 2 sets exchangeFlag and 3 sets
        // zeroFlag, so at most one flag is "1" at a time. Any other position changes no flag and
        // sends no request, but still sets the label.
        LikeClick onClickListener = new LikeClick() {
            @Override
            public void onClickListener(int postion) {
                ll_show_sort_data.setVisibility(View.GONE);
                isShowFitleList = false;
                iv_all_chose_status.setImageResource(R.drawable.bg_red_bottom);
                loading_views.load(true);
                page = 1;
                if (postion == 0) {
                    exchangeFlag = "0";
                    exchangeFlag = "0";
                    hotFlag = "0";
                    zeroFlag = "0";
                    loading_views.load(true);
                    new TaskExchangeProductList(ActivityExchange.this, "1", "10", true, orderBy, exchangeFlag, hotFlag,
                            zeroFlag).execute();
                } else if (1 == postion) {
                    exchangeFlag = "0";
                    hotFlag = "1";
                    zeroFlag = "0";
                    loading_views.load(true);
                    new TaskExchangeProductList(ActivityExchange.this, "1", "10", true, orderBy, exchangeFlag, hotFlag,
                            zeroFlag).execute();
                } else if (2 == postion) {
                    exchangeFlag = "1";
                    hotFlag = "0";
                    zeroFlag = "0";
                    loading_views.load(true);
                    new TaskExchangeProductList(ActivityExchange.this, "1", "10", true, orderBy, exchangeFlag, hotFlag,
                            zeroFlag).execute();
                } else if (3 == postion) {
                    exchangeFlag = "0";
                    hotFlag = "0";
                    zeroFlag = "1";
                    loading_views.load(true);
                    new TaskExchangeProductList(ActivityExchange.this, "1", "10", true, orderBy, exchangeFlag, hotFlag,
                            zeroFlag).execute();
                }
                // The label shows the picked entry, and the price arrows are redrawn from orderBy
                // parsed as a number: "0" gives two black arrows, "1" a red up arrow and "2" a red
                // down arrow. A non-numeric orderBy leaves the arrows as they are.
                tv_all_chose_name.setText(adapterStringChose.getList().get(postion));
                try {
                    changeImageforChosePrice(Integer.valueOf(orderBy), image3, image4);
                } catch (NumberFormatException e) {
                }
            }
        };
        adapterStringChose.setItemClick(onClickListener);

        View foot_view = list_view.getFootView(mcontext);
        // Load more bumps page and asks for that page with the current filters; false marks the
        // result as an append rather than a refresh.
        list_view.setLoadMoreListener(foot_view, new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                page++;
                new TaskExchangeProductList(ActivityExchange.this, page + "", "" + 10, false, orderBy, exchangeFlag, hotFlag,
                        zeroFlag).execute();
            }
        });
        loading_views.load(false);
        // The first load goes through onRefresh, so it uses the default sort and filter values of
        // "0".
        onRefresh();
        // Tapping the open panel closes it and resets the status arrow, keeping isShowFitleList in
        // step.
        ll_show_sort_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_show_sort_data.getVisibility() == View.VISIBLE) {
                    ll_show_sort_data.setVisibility(View.GONE);
                    iv_all_chose_status.setImageResource(R.drawable.bg_red_bottom);
                    isShowFitleList = false;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.task_title, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The task_menu item opens the exchange history screen, and the superclass still sees
        // every item.
        if (item.getItemId() == R.id.task_menu) {
            startActivity(new Intent(this, ActivityExchangeHistory.class));
        }
        return super.onOptionsItemSelected(item);
    }

    private WrapAdapter adapter;

    /**
     * True while ll_show_sort_data is shown; every path here that shows or hides the panel updates
     * it.
     */
    private boolean isShowFitleList = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The price sort flips orderBy, fetches page 1 and closes the filter panel.
            case R.id.rl_chose_price1:
                sortByPrice(chose_price1,1);
                ll_show_sort_data.setVisibility(View.GONE);
                isShowFitleList = false;
                page = 1;
                break;
            case R.id.tv_all_chose:
                // The filter toggle shows or hides the panel. Its status arrow points up when open
                // and down when closed, and is red only while orderBy is "0" (no price sort),
                // black otherwise. The label is then highlighted and the price arrows are redrawn
                // from the tap counter.
                if (!isShowFitleList) {
                    ll_show_sort_data.setVisibility(View.VISIBLE);
                    if ("0".equals(orderBy)) {
                        iv_all_chose_status.setImageResource(R.drawable.bg_red_up);
                    }else{
                        iv_all_chose_status.setImageResource(R.drawable.bg_black_up);
                    }
                    isShowFitleList = true;
                } else {
                    ll_show_sort_data.setVisibility(View.GONE);
                    if ("0".equals(orderBy)) {
                        iv_all_chose_status.setImageResource(R.drawable.bg_red_bottom);
                    }else{
                        iv_all_chose_status.setImageResource(R.drawable.bg_black_bottom);
                    }
                    isShowFitleList = false;
                }
                selecttextViewColor(tv_all_chose_name, image3, image4);
            default:
                break;
        }
    }

    /**
     * Counts price sort taps; its parity picks the direction, and 0 means price sorting was never
     * chosen.
     */
    private int postion = 0;
    /**
     * Odd counts give orderBy "1" and even counts give "2": tap 1 gives "1", tap 2 gives "2", tap
     * 3 gives "1" again. The counter grows before selecttextViewColor runs, so the arrows match
     * the new orderBy.
     */
    private void sortByPrice(TextView tv, int postion) {
        this.postion++;
        selecttextViewColor(tv, image3, image4);
        if (this.postion % 2 != 0) {
            orderBy = "1";
        } else {
            orderBy = "2";
        }
        loading_views.load(true);
        new TaskExchangeProductList(this, "1", "10", true, orderBy, exchangeFlag, hotFlag, zeroFlag).execute();
    }

    /**
     * A value of 0 leaves both arrows black; odd values light the up arrow red and even non-zero
     * values the down arrow, so 3 gives up and 4 gives down.
     */
    private void changeImageforChosePrice(int postion, ImageView imageView, ImageView imageView1) {
        if(postion == 0){
            imageView.setImageResource(R.drawable.bg_black_up);
            imageView1.setImageResource(R.drawable.bg_black_bottom);
        }else if (postion % 2 != 0) {
            imageView.setImageResource(R.drawable.bg_red_up);
            imageView1.setImageResource(R.drawable.bg_black_bottom);
        } else {
            imageView.setImageResource(R.drawable.bg_black_up);
            imageView1.setImageResource(R.drawable.bg_red_bottom);
        }
    }

    /**
     * "0" means no price order, while "1" and "2" are the two price directions set by sortByPrice;
     * it is sent with every request.
     */
    private String orderBy = "0";

    private String exchangeFlag = "0";

    private String hotFlag = "0";

    private String zeroFlag = "0";

    /**
     * The TextView currently shown in red, reset to the normal colour when another label takes
     * over.
     */
    private TextView tv;

    /**
     * Only one label is red at a time: the previous one gets R.color.tv_text_activity_name back
     * before tv is coloured. The arrows follow the tap counter, not orderBy.
     */
    private void selecttextViewColor(TextView tv, ImageView imageView, ImageView imageView1) {
        if(this.tv!=null)
            this.tv.setTextColor(getResources().getColor(R.color.tv_text_activity_name));
        tv.setTextColor(Color.RED);
        this.tv = tv;
        changeImageforChosePrice(postion,imageView,imageView1);
    }

    /**
     * Number of the last requested page; it is reset to 1 on every restart and incremented by the
     * footer.
     */
    int page = 1;
    /**
     * Backing list shared with AdapterExchange; in this class only onListBack changes it.
     */
    List<InfoExchange> list = new ArrayList<>();

    @Override
    public void onRefresh() {
        page = 1;
        new TaskExchangeProductList(this, "1", "10", true, orderBy, exchangeFlag, hotFlag, zeroFlag).execute();
    }

    /**
     * When is_shuaxin is true, list is replaced with infos; when false, infos are appended. The
     * spinner stops and list_view gets the raw result with the page size of 10 first, even when
     * infos is null, and a null result leaves list untouched.
     */
    public void onListBack(List<InfoExchange> infos, boolean is_shuaxin) {
        swip_view.setRefreshing(false);
        list_view.initRecyclerView(is_shuaxin, infos, 10, loading_views, no_content_view);
        if (infos == null)
            return;
        if (is_shuaxin) {
            list.clear();
        }
        list.addAll(infos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isChangeBackground() {
        return true;
    }

}
