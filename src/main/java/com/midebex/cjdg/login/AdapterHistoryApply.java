/*
 * Shows the history of issued codes, one ApplyInfo per row, with its cdkey and a state label. An
 * isUse of exactly "1" marks a used code: the account, user name and a date from updateTime are
 * shown and the code block wraps its content. Any other value marks an expired code: those three
 * views are hidden and the code block gets a fixed 55 dp height. Layout params are changed in
 * place on each bind, so a recycled row takes on whichever state was bound last.
 */
package com.midebex.cjdg.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

public class AdapterHistoryApply extends RecyclerView.Adapter<AdapterHistoryApply.ViewHolder> {

    Context context;
    List<ApplyInfo> list;

    public AdapterHistoryApply(Context context, List<ApplyInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root drops the row root's layout width and height; RecyclerView supplies its
        // defaults.
        View mView = LayoutInflater.from(context).inflate(R.layout.adapter_history_apply, null);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ApplyInfo info = list.get(position);
        // Each label is a string resource followed by a full-width colon and the value.
        holder.account.setText(TextUtil.getContent(context, R.string.account_num) + "：" + info.getUpdateUserLoginName());
        holder.user_name.setText(TextUtil.getContent(context, R.string.name) + "：" + info.getUpdateUserName());

        // The casts need code_lay to sit in a LinearLayout and mission_state in a RelativeLayout;
        // any other parent throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams_one = (LinearLayout.LayoutParams) holder.code_lay.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams_two = (RelativeLayout.LayoutParams) holder.mission_state.getLayoutParams();

        // Only the exact string "1" counts as used; null, "0" or any other value takes the expired
        // branch.
        if ("1".equals(info.getIsUse())) {
            holder.date.setText("日期：" + UtileUse.toDateString(info.getUpdateTime()));
            holder.mission_state.setText("已使用");
            holder.account.setVisibility(View.VISIBLE);
            holder.date.setVisibility(View.VISIBLE);
            holder.user_name.setVisibility(View.VISIBLE);
            // dp2px of 0 gives 0 at any density, so the state label gets no bottom margin.
            layoutParams_two.bottomMargin = ViewUtile.dp2px(0, context);
            // WRAP_CONTENT lets the code block grow to fit the account, name and date rows made
            // visible above.
            layoutParams_one.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            // The expired branch sets the date from createTimeStr even though the date view is
            // hidden just below.
            holder.date.setText("日期：" + info.getCreateTimeStr());
            holder.mission_state.setText("已失效");
            holder.account.setVisibility(View.GONE);
            holder.date.setVisibility(View.GONE);
            holder.user_name.setVisibility(View.GONE);
            layoutParams_one.topMargin = ViewUtile.dp2px(0, context);
            // The fixed 55 dp height replaces any WRAP_CONTENT left on a recycled row by an
            // earlier used-code bind.
            layoutParams_one.height = ViewUtile.dp2px(55, context);
        }
        holder.apply_code.setText(info.getCdkey());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView apply_code, account, user_name, date, mission_state;
        RelativeLayout code_lay;

        public ViewHolder(View mView) {
            super(mView);
            apply_code = (TextView) mView.findViewById(R.id.apply_code);
            account = (TextView) mView.findViewById(R.id.account);
            user_name = (TextView) mView.findViewById(R.id.user_name);
            date = (TextView) mView.findViewById(R.id.date);
            mission_state = (TextView) mView.findViewById(R.id.mission_state);
            code_lay = (RelativeLayout) mView.findViewById(R.id.code_lay);
        }
    }
}
