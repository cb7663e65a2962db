/*
 * Binds a list of task category entries to rows that show a name, an optional count in parentheses
 * and a selection mark. onBindViewHolder picks the label path by language. The English path goes
 * through setEnglishText, which swaps known Chinese category names for string resources and writes
 * the result back into the entry. Taps pass the bound position to the LikeClick set through
 * itemClickListen.
 */
package com.midebex.cjdg.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

/**
 * 分类
 */
public class AdapterTaskSort extends RecyclerView.Adapter<AdapterTaskSort.ViewhHold> {

    /**
     * Shared with the caller. On the English path the adapter rewrites names in these entries, so
     * the caller's list sees the translated names.
     */
    private List<TaskAllSortInfo> data;
    private Context context;
    private LikeClick likeClick;

    public AdapterTaskSort(Context context, List<TaskAllSortInfo> data) {
        super();
        this.context = context;
        this.data = data;
    }

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void itemClickListen(LikeClick likeClick) {
        this.likeClick = likeClick;
    }

    @Override
    public ViewhHold onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_sort, null);
        ViewhHold viewhHold = new ViewhHold(view);

        return viewhHold;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewhHold hold, final int position) {

        TaskAllSortInfo sortInfo = data.get(position);

        // A null entry returns before any view is touched, so the recycled row keeps whatever text
        // and mark it showed before.
        if (sortInfo == null) {
            return;
        }

        if (TextUtil.isEnglish()) { //英文版
            setEnglishText(sortInfo.getTaskTypeName(), hold.tv_content, sortInfo);
        } else {
            // A count of -1 means no count is shown. Any other value is appended; for example,
            // count 4 gives the name followed by "\b(4)".
            if (-1 == sortInfo.getCount()) {
                hold.tv_content.setText(sortInfo.getTaskTypeName());
            } else {
                hold.tv_content.setText(new StringBuffer(sortInfo.getTaskTypeName()).append("\b")
                        .append("(").append(sortInfo.getCount()).append(")").toString());
            }
        }
        if (sortInfo.isChose()) {
            hold.iv_sort_chose.setVisibility(View.VISIBLE);
        } else {
            hold.iv_sort_chose.setVisibility(View.GONE);
        }

        // The position captured here is the one at bind time, so a row that moves without being
        // rebound reports its old index.
        hold.ll_sort_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeClick.onClickListener(position);
            }
        });

    }

    //英文 设置文字
    @SuppressLint("SetTextI18n")
    private void setEnglishText(String content, TextView tv_content, TaskAllSortInfo sortInfo) {
        // Names are matched exactly, and any name not listed is shown as it stands. Both "其他任务"
        // and "其它" map to the same other-tasks string.
        if (TextUtils.equals("最新任务", content)) {
            content = context.getResources().getString(R.string.tv_text_latest_task);
        } else if(TextUtils.equals("学习任务", content)) {
            content = context.getResources().getString(R.string.tv_text_learning_tasks);
        }else if(TextUtils.equals("调研任务", content)) {
            content = context.getResources().getString(R.string.tv_text_research_tasks);
        }else if(TextUtils.equals("陈列任务", content)) {
            content = context.getResources().getString(R.string.tv_text_display_tasks);
        }else if(TextUtils.equals("其他任务", content)) {
            content = context.getResources().getString(R.string.tv_text_other_tasks);
        }else if(TextUtils.equals("规则任务", content)) {
            content = context.getResources().getString(R.string.tv_text_rule_tasks);
        }else if(TextUtils.equals("文章任务", content)) {
            content = context.getResources().getString(R.string.tv_text_article_task);
        }else if(TextUtils.equals("全部任务", content)) {
            content = context.getResources().getString(R.string.title_text_all_type);
        }else if(TextUtils.equals("其它", content)) {
            content = context.getResources().getString(R.string.tv_text_other_tasks);
        }else if (TextUtils.equals("巡店任务",content)){
            //巡店任务
            content = context.getResources().getString(R.string.tv_text_patrol_tasks);
        }
        // Because the translated name is stored back, a later bind no longer matches the Chinese
        // text and passes the translated name straight through.
        sortInfo.setTaskTypeName(content);
        if (-1 == sortInfo.getCount()) {
            tv_content.setText(content);
        } else {
            tv_content.setText(new StringBuffer(content).append("\b")
                    .append("(").append(sortInfo.getCount()).append(")").toString());
        }
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    class ViewhHold extends RecyclerView.ViewHolder {

        TextView tv_content;
        LinearLayout ll_sort_item;
        ImageView iv_sort_chose;


        public ViewhHold(View itemView) {
            super(itemView);

            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_sort_item = (LinearLayout) itemView.findViewById(R.id.ll_sort_item);
            iv_sort_chose = (ImageView) itemView.findViewById(R.id.iv_sort_chose);

        }
    }
}
