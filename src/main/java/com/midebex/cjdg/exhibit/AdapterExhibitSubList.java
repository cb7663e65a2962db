/*
 * Binds a list of shops for one display task into rows whose visible widgets depend on a task
 * status code, and pages in more shops on demand. The caller supplies the list, then the main-page
 * bean (total shop count, current page, task id) and the status before rows are bound, since
 * onBindViewHolder reads the bean with no null check. On the last row, when the total exceeds the
 * loaded count, a load-more bar shows the remainder. Tapping the bar calls loadMore, which
 * requests the next page, appends it to the same list and redraws. Tapping a row hands the bean
 * and that shop to the listener.
 */
package com.midebex.cjdg.exhibit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ExhibitMainPageBean;
import com.midebex.cjdg.info.ExhibitShopListBean;
import com.midebex.cjdg.info.ExhibitShopListResponse;
import com.midebex.cjdg.info.ExhibitShopListResponseBean;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterExhibitSubList extends RecyclerView.Adapter<AdapterExhibitSubList.ViewHolder> {

  private Context context;
  private LayoutInflater inflater;
  /**
   * Held by reference: loadMore appends into this list, so it must be mutable and the caller's
   * list grows with it.
   */
  private List<ExhibitShopListBean> listData;
  private AdapterExhibitList.IExhibitSubListener listener;
  private ExhibitMainPageBean mainPageBean;
  /**
   * Picks which widgets a row shows: 1, 2 and 3 each set score, state label and report count
   * differently, and any other value leaves them as the recycled view had them. It is also sent as
   * taskStatus when loading more.
   */
  private int status = 1;

  public AdapterExhibitSubList(List<ExhibitShopListBean> listData, Context context) {
    this.listData = listData;
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  public void setListener(AdapterExhibitList.IExhibitSubListener listener) {
    this.listener = listener;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  /**
   * Swaps the list without notifying, so the caller must refresh the adapter afterwards.
   */
  public void setListData(List<ExhibitShopListBean> listData) {
    this.listData = listData;
  }

  public void setMainPageBean(ExhibitMainPageBean mainPageBean) {
    this.mainPageBean = mainPageBean;
  }

  @NonNull
  @SuppressLint("InflateParams")
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated with no parent, so the item layout's root layout parameters are not applied.
    return new ViewHolder(inflater.inflate(R.layout.item_child_exhibit_des_data, null));
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    final ExhibitShopListBean bean = listData.get(position);
    holder.shop_name.setText(bean.getShopName());
    // Every visibility is set in both branches because holders are recycled and would otherwise
    // keep the last row's state.
    if (position == 0) {
      holder.line.setVisibility(View.VISIBLE);
    } else {
      holder.line.setVisibility(View.GONE);
    }
    if (status == 1) {
      holder.score.setVisibility(View.GONE);
      holder.exhibit_state.setVisibility(View.VISIBLE);
      holder.report_num.setVisibility(View.GONE);
      // Under status 1 only shops whose task status is "4" show the state label; all others hide
      // it.
      if ("4".equals(bean.getShopTaskStatus())) {
        holder.exhibit_state.setText("已调整");
        holder.exhibit_state.setVisibility(View.VISIBLE);
        holder.shop_name.setText(bean.getShopName());
      } else {
        holder.exhibit_state.setVisibility(View.GONE);
      }
    } else if (status == 3) {
      holder.exhibit_state.setVisibility(View.GONE);
      holder.score.setVisibility(View.VISIBLE);
      // The score rate is a fraction turned into a truncated percent, for example 0.876 times 100
      // gives 87.6, cast to 87.
      int scrore = (int) (bean.getScoreRate() * 100);
      if (bean.isFlowConfigStatus()) {
        try {
          // With flow config on, more than one report shows the count instead of the score. A
          // reportNum that is not a number is caught and shows the score.
          if (Integer.parseInt(bean.getReportNum()) > 1) {
            holder.report_num.setText("共" + bean.getReportNum() + "份报告");
            holder.report_num.setVisibility(View.VISIBLE);
            holder.score.setVisibility(View.GONE);
          } else {
            holder.score.setText(scrore + "%");
            holder.report_num.setVisibility(View.GONE);
            holder.score.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          holder.score.setText(scrore + "%");
          holder.report_num.setVisibility(View.GONE);
        }
      } else {
        holder.score.setText(scrore + "%");
        holder.report_num.setVisibility(View.GONE);
        holder.score.setVisibility(View.VISIBLE);
      }
    } else if (status == 2) {
      holder.score.setVisibility(View.GONE);
      holder.exhibit_state.setVisibility(View.GONE);
      // Under status 2 the report count shows only when reportNum is non-empty, not "0", and flow
      // config is on.
      if (!TextUtils.isEmpty(bean.getReportNum())
          && !TextUtils.equals("0", bean.getReportNum())
          && bean.isFlowConfigStatus()) {
        holder.report_num.setVisibility(View.VISIBLE);
        holder.report_num.setText("共" + bean.getReportNum() + "份报告");
      } else {
        holder.report_num.setVisibility(View.GONE);
      }
    }
    // Example: allShopNum 25 with 10 shops loaded puts "15" on the last row's bar; once 25 are
    // loaded the difference is 0 and the bar stays hidden.
    int allnum = mainPageBean.getAllShopNum();
    if (position == listData.size() - 1 && allnum - listData.size() > 0) {
      holder.load_more_lay.setVisibility(View.VISIBLE);
      int reset_num = allnum - listData.size();
      holder.load_more_text.setText(String.valueOf(reset_num));
    } else {
      holder.load_more_lay.setVisibility(View.GONE);
    }
    holder.load_more_btm.setOnClickListener(view -> loadMore(holder));
    holder.itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onSubListener(mainPageBean, bean);
      }
    });
    // The follow marker is hidden only for exactly "0"; a null or any other value shows it.
    holder.shop_foc.setVisibility(TextUtils.equals("0", bean.getIsFollow()) ? View.GONE : View.VISIBLE);
  }

  @Override
  public int getItemCount() {
    if (listData != null) {
      return listData.size();
    }
    return 0;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    TextView score;
    TextView shop_name;
    RelativeLayout load_more_lay;
    TextView load_more_text;
    View line;
    TextView exhibit_state;
    View load_more_view;
    TextView shop_foc;
    TextView report_num;
    LinearLayout load_more_btm;

    public ViewHolder(View view) {
      super(view);
      score = view.findViewById(R.id.score);
      shop_name = view.findViewById(R.id.shop_name);
      load_more_lay = view.findViewById(R.id.load_more_lay);
      load_more_text = view.findViewById(R.id.load_more_text);
      load_more_view = view.findViewById(R.id.load_more_view);
      line = view.findViewById(R.id.line);
      exhibit_state = view.findViewById(R.id.exhibit_state);
      load_more_btm = view.findViewById(R.id.load_more_btm);
      shop_foc = view.findViewById(R.id.shop_foc);
      report_num = view.findViewById(R.id.report_num);
    }
  }

  private void loadMore(ViewHolder holder) {
    Map<String, String> params = new HashMap<>();
    // Sends the bean's current page. The page advances only after a non-empty reply, so a failed
    // or empty load asks for the same page next time.
    params.put("page", mainPageBean.getPage() + "");
    params.put("rows", "" + 10);
    params.put("displayTaskId", mainPageBean.getDisplayTaskId());
    params.put("taskStatus", status + "");
    // Swaps the bar for a loading view while the request runs; both callbacks hide the loading
    // view again.
    holder.load_more_view.setVisibility(View.VISIBLE);
    holder.load_more_lay.setVisibility(View.GONE);
    ApiUtil.getData(MyConst.BASEEXHIBIT, "display/task/shop/list", params, context,
        ExhibitShopListResponse.class,
        new IResponseCall<ExhibitShopListResponse>() {
          @Override
          public void onSuccess(ExhibitShopListResponse response) {
            ExhibitShopListResponseBean res_bean = response.getData();
            holder.load_more_view.setVisibility(View.GONE);
            if (res_bean != null) {
              List<ExhibitShopListBean> moreList = res_bean.getList();
              if (moreList != null && moreList.size() > 0) {
                int page = mainPageBean.getPage() + 1;
                mainPageBean.setPage(page);
                listData.addAll(moreList);
              }
            }
            // Redraws even when nothing was added, so onBindViewHolder recomputes whether the last
            // row's bar should still show.
            notifyDataSetChanged();
          }

          @Override
          public void onFail() {
            holder.load_more_view.setVisibility(View.GONE);
            // Restores the bar after a failure so the user can tap it again.
            holder.load_more_lay.setVisibility(View.VISIBLE);
          }
        });

  }
}
