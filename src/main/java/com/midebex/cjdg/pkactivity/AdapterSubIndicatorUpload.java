/*
 * Shows one editable row per SubIndicatorInfo and writes each edit straight back into that
 * object's amount, so the caller reads the entered values from the same list afterwards. The first
 * row takes focus when it is bound. Each holder keeps its current text watcher so that binding a
 * reused row can swap it out. A sub indicator whose index type is "2" accepts digits only; all
 * others also accept a decimal point.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

/**
 * 描述:上传子指标
 */
public class AdapterSubIndicatorUpload extends RecyclerView.Adapter<AdapterSubIndicatorUpload.ViewHold> {

    private Context context;
    private List<SubIndicatorInfo> subIndicatorInfoList;

    public AdapterSubIndicatorUpload(Context context, List<SubIndicatorInfo> subIndicatorInfoList) {
        this.context = context;
        this.subIndicatorInfoList = subIndicatorInfoList;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_sub_indicator_upload, null);

        return new ViewHold(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold holder, int position) {

        SubIndicatorInfo info = subIndicatorInfoList.get(position);


        holder.enter_params_name.setText(info.getName());

        // Only position 0 asks for focus, which puts the cursor in the first input when that row
        // is bound.
        if (position == 0) {
            holder.pk_ed_enter_params.setFocusable(true);
            holder.pk_ed_enter_params.setFocusableInTouchMode(true);
            holder.pk_ed_enter_params.requestFocus();
        }

        //监听输入框
        if (holder.amountWatcher != null) {
            // Without this removal, a reused row would keep its old watcher and go on writing
            // typed text into the SubIndicatorInfo it showed before.
            holder.pk_ed_enter_params.removeTextChangedListener(holder.amountWatcher);
        }
        holder.amountWatcher = new TextWatcherExteral() {
            @Override
            public void afterTextChanged(Editable s) {

                // Null or empty text stores 0, so clearing a field sets the amount to 0.0 instead
                // of keeping the last value.
                String str = "0";

                if (s != null) {
                    if (!TextUtil.isEmpty(s.toString())) {
                        str = s.toString();
                    }
                }

                //保存数据
                try {
                    // Text such as "3.5" stores 3.5; text that does not parse leaves the amount as
                    // it was before this change.
                    info.setAmount(Double.valueOf(str));
                } catch (NumberFormatException e) {
                    // incomplete input such as "." is not a number yet
                }

            }
        };
        holder.pk_ed_enter_params.addTextChangedListener(holder.amountWatcher);

        // Index type "2" allows "12" but not "1.5". The key listener is set on every bind so that
        // it replaces the one left from the holder's previous item.
        if ("2".equals(info.getIndexType())) {
            //限制输入格式
            holder.pk_ed_enter_params.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else {
            holder.pk_ed_enter_params.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        }

    }

    @Override
    public int getItemCount() {
        return subIndicatorInfoList.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {

        private TextView enter_params_name;
        private EditText pk_ed_enter_params;
        /**
         * Watcher attached for the item bound last; null until the holder's first bind.
         */
        private TextWatcherExteral amountWatcher;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            enter_params_name = itemView.findViewById(R.id.enter_params_name);
            pk_ed_enter_params = itemView.findViewById(R.id.pk_ed_enter_params);
        }
    }
}
