/*
 * Shows a popup holding a vertical list of four time ranges: all, today, this week and this month.
 * Tapping one makes it the only selected range, recolours the rows and passes the chosen bean to a
 * registered callback. Both constructors build the labels, inflate the list through initView and
 * then fill limitBeans with one unselected bean per label. The adapter reads limitBeans only when
 * rows are bound, which happens after the constructor has finished. The selection flag lives on
 * the beans, which the adapter and initState share.
 */
package com.midebex.cjdg.pkactivity.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class PopCoreListTimelimits extends PopupWindow {

    /**
     * Optional listener. When it is null, taps still change the selection and colours, but nothing
     * is reported.
     */
    private CoreListTimeLimitsCallback coreListTimelimitsCallback;
    private String[] name;
    private List<TimeLimitBean> limitBeans;

    public PopCoreListTimelimits(Context context) {
        super(context);
        // The order of these labels sets the row order, so position 0 is "all" and position 3 is
        // "this month".
        name = new String[]{TextUtil.getGlobalText(R.string.all),
                TextUtil.getGlobalText(R.string.today),
                TextUtil.getGlobalText(R.string.the_week),
                TextUtil.getGlobalText(R.string.tv_text_this_month)};
        limitBeans = new ArrayList<>();
        // This runs before limitBeans is filled. That is fine because the adapter does not touch
        // limitBeans until rows are bound.
        initView(context);
        for (int i = 0; i < name.length; i++) {
            TimeLimitBean bean = new TimeLimitBean();
            bean.setName(name[i]);
            limitBeans.add(bean);
        }
    }

    /**
     * Builds the same state as the one-argument constructor, for creation with attributes.
     */
    public PopCoreListTimelimits(Context context, AttributeSet attrs) {
        super(context, attrs);
        name = new String[]{TextUtil.getGlobalText(R.string.all),
                TextUtil.getGlobalText(R.string.today),
                TextUtil.getGlobalText(R.string.the_week),
                TextUtil.getGlobalText(R.string.tv_text_this_month)};
        limitBeans = new ArrayList<>();
        initView(context);
        for (int i = 0; i < name.length; i++) {
            TimeLimitBean bean = new TimeLimitBean();
            bean.setName(name[i]);
            limitBeans.add(bean);
        }
    }

    public void setCoreListTimelimitsCallback(CoreListTimeLimitsCallback coreListTimelimitsCallback) {
        this.coreListTimelimitsCallback = coreListTimelimitsCallback;
    }

    private void initView(Context context) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_core_list_time_lay, null);
        RecyclerView core_time_list = inflate.findViewById(R.id.core_time_list);
        core_time_list.setLayoutManager(new LinearLayoutManager(context));
        core_time_list.setAdapter(new CoreLimitAdapter(context));
        setContentView(inflate);

    }

    //初始化状态
    private void initState() {
        // Clears every bean so that, once the tapped bean is set, exactly one range is selected.
        for (int i = 0; i < limitBeans.size(); i++) {
            limitBeans.get(i).setSelect(false);
        }
    }

    /**
     * An inner class, so it reads limitBeans, initState and the callback of the enclosing popup
     * directly.
     */
    class CoreLimitAdapter extends RecyclerView.Adapter<CoreLimitAdapter.ViewHolder> {

        private LayoutInflater inflater;
        private Context context;


        public CoreLimitAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(inflater.inflate(R.layout.item_lay_core, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Throws if limitBeans holds fewer beans than the fixed item count of 4.
            TimeLimitBean bean = limitBeans.get(position);
            holder.time_limit.setText(bean.name);
            // A new listener is attached on every bind, and it captures this row's bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the range that is already selected does nothing, so the callback
                    // never fires twice in a row for the same choice.
                    if (bean.isSelect) {
                        return;
                    }
                    initState();
                    bean.setSelect(true);
                    // Rebinds every row so the previously selected row goes back to the default
                    // colour.
                    notifyDataSetChanged();
                    if (coreListTimelimitsCallback != null) {
                        coreListTimelimitsCallback.timeLimitType(bean);
                    }
                }
            });
            // Both branches set a colour because recycled holders would otherwise keep the colour
            // of an earlier row.
            if (bean.isSelect) {
                holder.time_limit.setTextColor(context.getResources().getColor(R.color.title_name_red));
            } else {
                holder.time_limit.setTextColor(context.getResources().getColor(R.color.cruise_shop_name_text));
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at 4 to match the four labels. limitBeans must hold at least this many beans.
            return 4;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView time_limit;

            public ViewHolder(View itemView) {
                super(itemView);
                time_limit = itemView.findViewById(R.id.time_limit);
            }
        }
    }

    public interface CoreListTimeLimitsCallback {
        void timeLimitType(TimeLimitBean bean);
    }

    /**
     * One time range: its label and whether it is currently selected. The adapter reads both
     * fields directly.
     */
    class TimeLimitBean {
        boolean isSelect;
        String name;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
