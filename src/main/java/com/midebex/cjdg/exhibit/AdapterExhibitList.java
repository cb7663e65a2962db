/*
 * Lists display tasks as rows that expand into a nested list of shops, fetching those shops from
 * the server the first time a row is expanded. The host sets status, which decides which parts of
 * a row appear; it is also sent as the taskStatus request parameter and handed to every nested
 * AdapterExhibitSubList. Each ExhibitMainPageBean keeps its own expanded flag, loaded shops and
 * next page, so a recycled holder redraws entirely from its bean. The optional ViewLoading is
 * shown for the duration of each request, and the listener is passed unchanged to the nested
 * adapters.
 */
package com.midebex.cjdg.exhibit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExhibitMainPageBean;
import com.midebex.cjdg.info.ExhibitShopListBean;
import com.midebex.cjdg.info.ExhibitShopListResponse;
import com.midebex.cjdg.info.ExhibitShopListResponseBean;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.ViewLoading;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterExhibitList extends RecyclerView.Adapter<AdapterExhibitList.ViewHolder> {
    private Context mContext;
    private List<ExhibitMainPageBean> listData;
    private LayoutInflater inflater;
    /**
     * May be null, in which case showLoading and hideLoading do nothing.
     */
    private ViewLoading viewLoading;
    private IExhibitSubListener listener;
    /**
     * Defaults to 1. Status 1 shows the end time, the shop count row and the divider, while 2 and
     * 3 hide them.
     */
    private int status = 1;

    public void setListener(IExhibitSubListener listener) {
        this.listener = listener;
    }

    public AdapterExhibitList(Context mContext, List<ExhibitMainPageBean> listData, ViewLoading viewLoading) {
        this.mContext = mContext;
        this.listData = listData;
        this.viewLoading = viewLoading;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Affects only rows bound afterwards, because it does not notify the RecyclerView.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_exhibit_des_data, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder groupViewHolder, final int i) {

        final ExhibitMainPageBean bean = listData.get(i);
        // The end time is shown only outside statuses 2 and 3, after UtileUse converts the bean's
        // commentEndTime for display.
        if (status == 2 || status == 3) {
            groupViewHolder.time_lay.setVisibility(View.GONE);
        } else {
            groupViewHolder.end_time.setText(UtileUse.toDateString(UtileUse.switchCreateTime(bean.getCommentEndTime())));
            groupViewHolder.time_lay.setVisibility(View.VISIBLE);
        }


        // An expanded row collapses at once. A collapsed row whose shops are already loaded simply
        // shows them. A row with none loaded fetches a page and expands only when that request
        // succeeds, so a failure leaves it collapsed.
        groupViewHolder.expand_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isExpand()) {
                    groupViewHolder.expand_flag.setTextColor(mContext.getResources().getColor(R.color.blue_text_color));
                    groupViewHolder.expand_flag.setText("展开");
                    bean.setExpand(false);
                    groupViewHolder.exhibit_sub_list_view.setVisibility(View.GONE);
                } else {
                    if (bean.getShopList() == null || bean.getShopList().size() == 0) {
                        loadShop(groupViewHolder, i);
                    } else {
                        groupViewHolder.exhibit_sub_list_view.setVisibility(View.VISIBLE);
                        groupViewHolder.expand_flag.setText("收起");
                        groupViewHolder.expand_flag.setTextColor(mContext.getResources().getColor(R.color.title_name_red));
                        bean.setExpand(true);
                    }
                }
            }
        });

        // Shows the number of shops that have not uploaded, with a right arrow drawn after the
        // text.
        groupViewHolder.shop_num.setText(bean.getNoFeedbackShopNum() + "家店铺未上传");
        groupViewHolder.task_name.setText(bean.getTaskName());
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.right_icon);
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set
        // first, here 13 by 23 pixels.
        drawable.setBounds(0, 0, 13, 23);
//设置图片显示在文字的右侧
        groupViewHolder.shop_num.setCompoundDrawables(null, null, drawable, null);

        if (1 == status) {
            groupViewHolder.shop_num_lay.setVisibility(View.VISIBLE);
            groupViewHolder.include_night_driver.setVisibility(View.VISIBLE);
        } else if (2 == status) {
            groupViewHolder.shop_num_lay.setVisibility(View.GONE);
            groupViewHolder.include_night_driver.setVisibility(View.GONE);
        } else if (3 == status) {
            groupViewHolder.shop_num_lay.setVisibility(View.GONE);
            groupViewHolder.include_night_driver.setVisibility(View.GONE);
        }

        // Opens the shop list screen for this task with searchFlag 3.
        groupViewHolder.shop_num_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent taskIntent = new Intent(mContext, ActivityDisplayShopList.class);
                taskIntent.putExtra("taskId", bean.getDisplayTaskId());
                taskIntent.putExtra("searchFlag", 3);
                mContext.startActivity(taskIntent);
            }
        });

        RecyclerView exhibit_sub_list_view = groupViewHolder.exhibit_sub_list_view;
        // A holder keeps its nested adapter across rebinds, and later binds hand that adapter the
        // current bean, status, shop list and listener instead of building a new one. The shop
        // list may still be null before the first load.
        if (exhibit_sub_list_view.getAdapter() == null) {
            exhibit_sub_list_view.setLayoutManager(new LinearLayoutManager(mContext));
            AdapterExhibitSubList adapterSubList = new AdapterExhibitSubList(this.listData.get(i).getShopList(), mContext);
            adapterSubList.setStatus(status);
            adapterSubList.setListener(listener);
            adapterSubList.setMainPageBean(bean);
            exhibit_sub_list_view.setAdapter(adapterSubList);
        } else {
            AdapterExhibitSubList adapter2 = (AdapterExhibitSubList) exhibit_sub_list_view.getAdapter();
            adapter2.setMainPageBean(bean);
            adapter2.setStatus(status);
            adapter2.setListData(this.listData.get(i).getShopList());
            adapter2.setListener(listener);
            exhibit_sub_list_view.setAdapter(adapter2);
        }

        // The visibility and the button text follow the bean's flag, so the expanded state
        // survives recycling.
        if (bean.isExpand()) {
            exhibit_sub_list_view.setVisibility(View.VISIBLE);
            groupViewHolder.expand_flag.setTextColor(mContext.getResources().getColor(R.color.title_name_red));
            groupViewHolder.expand_flag.setText("收起");
        } else {
            exhibit_sub_list_view.setVisibility(View.GONE);
            groupViewHolder.expand_flag.setText("展开");
            groupViewHolder.expand_flag.setTextColor(mContext.getResources().getColor(R.color.btn_blue_normal));
        }


    }

    private void showLoading() {
        if (viewLoading != null) {
            viewLoading.load(false);
        }
    }

    private void hideLoading() {
        if (viewLoading != null) {
            viewLoading.stop();
        }
    }

    /**
     * Requests one page of shops for the task, with rows fixed at 10, the page taken from the bean
     * and the adapter's status sent as taskStatus. The row expands only in onSuccess; onFail just
     * hides the loading view.
     */
    private void loadShop(final ViewHolder groupViewHolder, final int positon) {
        showLoading();
        final ExhibitMainPageBean bean = listData.get(positon);
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + bean.getPage());
        params.put("rows", "10");
        params.put("displayTaskId", bean.getDisplayTaskId());
        params.put("taskStatus", status + "");

        ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/shop/list", params, mContext, ExhibitShopListResponse.class, new IResponseCall<ExhibitShopListResponse>() {

            @Override
            public void onSuccess(ExhibitShopListResponse t) {
                ExhibitShopListResponseBean dataBean = t.getData();
                hideLoading();
                if (dataBean != null) {

                    List<ExhibitShopListBean> list = dataBean.getList();

                    // The first response becomes the bean's list and later responses are appended
                    // to it. The page advances only when a response holds at least one shop: a
                    // bean on page 1 moves to page 2 after 10 shops, but stays on page 1 after an
                    // empty response.
                    if (bean.getShopList() == null) {
                        bean.setShopList(list);
                        if (list != null && list.size() > 0) {
                            bean.setPage(bean.getPage() + 1);
                        }
                    } else {
                        if (list != null) {
                            bean.getShopList().addAll(list);
                            if (list.size() > 0) {
                                bean.setPage(bean.getPage() + 1);
                            }
                        }
                    }
                    // The holder may show another row by now: then this row is marked expanded
                    // and redrawn from its bean wherever it is shown.
                    if (groupViewHolder.getAdapterPosition() != positon) {
                        bean.setExpand(true);
                        notifyItemChanged(positon);
                        return;
                    }
                    // The holder still shows this row, so it is updated in place rather than
                    // rebound.
                    groupViewHolder.expand_flag.setText("收起");
                    groupViewHolder.expand_flag.setTextColor(mContext.getResources().getColor(R.color.title_name_red));
                    bean.setExpand(true);
                    refreshSublist(positon, groupViewHolder, bean);
                }
            }

            @Override
            public void onFail() {
                hideLoading();
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData != null ? listData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView task_name;
        TextView shop_num;
        TextView right_icon;
        RelativeLayout shop_num_lay;
        TextView expand_flag;
        RecyclerView exhibit_sub_list_view;
        TextView end_time;
        /**
         * Bound to the view_line divider, which is visible only for status 1.
         */
        View include_night_driver;
        View time_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            task_name = itemView.findViewById(R.id.task_name);
            expand_flag = itemView.findViewById(R.id.expand_flag);
            shop_num = itemView.findViewById(R.id.shop_num);
            right_icon = itemView.findViewById(R.id.right_icon);
            shop_num_lay = itemView.findViewById(R.id.shop_num_lay);
            exhibit_sub_list_view = itemView.findViewById(R.id.exhibit_sub_list_view);
            end_time = itemView.findViewById(R.id.end_time);
            time_lay = itemView.findViewById(R.id.time_lay);
            include_night_driver = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * Receives a task bean and one of its shop beans; it is handed to every nested adapter.
     */
    public interface IExhibitSubListener {
        void onSubListener(ExhibitMainPageBean subBean, ExhibitShopListBean shopBean);
    }

    /**
     * Performs the same nested-adapter setup as onBindViewHolder, using the bean's freshly loaded
     * list. When the adapter already exists it also shows the nested list only if at least one
     * shop is held, so an empty result keeps it hidden.
     */
    private void refreshSublist(int supPos, ViewHolder viewHolder, ExhibitMainPageBean bean) {
        RecyclerView exhibit_sub_list_view = viewHolder.exhibit_sub_list_view;
        if (exhibit_sub_list_view.getAdapter() == null) {
            exhibit_sub_list_view.setLayoutManager(new LinearLayoutManager(mContext));
            AdapterExhibitSubList adapterSubList = new AdapterExhibitSubList(bean.getShopList(), mContext);
            adapterSubList.setStatus(status);
            adapterSubList.setListener(listener);
            adapterSubList.setMainPageBean(bean);
            exhibit_sub_list_view.setAdapter(adapterSubList);
        } else {
            AdapterExhibitSubList adapter2 = (AdapterExhibitSubList) exhibit_sub_list_view.getAdapter();
            adapter2.setMainPageBean(bean);
            adapter2.setStatus(status);
            adapter2.setListData(bean.getShopList());
            adapter2.setListener(listener);
            exhibit_sub_list_view.setAdapter(adapter2);
            if (bean.getShopList() == null || bean.getShopList().size() <= 0) {
                exhibit_sub_list_view.setVisibility(View.GONE);
            } else {
                exhibit_sub_list_view.setVisibility(View.VISIBLE);
            }
        }
    }
}
