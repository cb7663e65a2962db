/*
 * Lists items that each have an editable target amount, and writes every edit straight back into
 * the matching CreateDefaultTermInfo of the list passed in. onBindViewHolder shows the player
 * name, falling back to the show name when the name is empty. It then fills the input from the
 * stored amount and attaches a fresh TextWatcher that captures that row's info object. The holder
 * keeps its current watcher so the next bind can detach it before any text is set.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

public class AdapterSetTargetWithTermOrOrigin extends RecyclerView.Adapter<AdapterSetTargetWithTermOrOrigin.ViewHold> {


    private Context context;
    private List<CreateDefaultTermInfo> lists;

    public AdapterSetTargetWithTermOrOrigin(Context context, List<CreateDefaultTermInfo> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_set_target_with_term_and_origin, viewGroup,false);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold viewHold, int i) {
        CreateDefaultTermInfo info = lists.get(i);


        if(TextUtil.isEmpty(info.getPlayerName())) {
            viewHold.tv_term_name.setText(info.getPlayerShowName());
        }else {
            viewHold.tv_term_name.setText(info.getPlayerName());
        }

        // 复用的输入框先移除上一次绑定的监听,避免改写其他条目的数据
        if (viewHold.textWatcher != null) {
            // This must come before setText below, otherwise the old watcher would fire on the new
            // text and write it into the previous row's info.
            viewHold.ed_term_target_num.removeTextChangedListener(viewHold.textWatcher);
        }

        viewHold.ed_term_target_num.setTag(i);

        // CreateDefaultTermInfo.fixedValue marks an amount that is not set. Any other value is
        // shown as its decimal text, e.g. 500 shows "500".
        if(info.getTargetAmount() != CreateDefaultTermInfo.fixedValue
                && Integer.parseInt(viewHold.ed_term_target_num.getTag().toString()) == i) {
            String targetAmount = "" + info.getTargetAmount();
            viewHold.ed_term_target_num.setText(targetAmount);
        }else { // 目标值未设置时,EditText的文本设置为空串
            viewHold.ed_term_target_num.setText("");
        }

        viewHold.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty input resets the amount to the unset marker. Other text is parsed with
                // Long.valueOf, which throws NumberFormatException for text that is not a whole
                // number.
                if(!TextUtil.isEmpty(editable.toString())) {
                    info.setTargetAmount(Long.valueOf(editable.toString()));  //长整型
                }else {
                    info.setTargetAmount(CreateDefaultTermInfo.fixedValue);
                }
            }
        };
        // Added only after setText, so filling the field during bind does not write back into the
        // info.
        viewHold.ed_term_target_num.addTextChangedListener(viewHold.textWatcher);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {

        private TextView tv_term_name;
        private EditText ed_term_target_num;
        /**
         * The watcher now attached to ed_term_target_num, kept so it can be removed on the next
         * bind.
         */
        private TextWatcher textWatcher;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            tv_term_name = itemView.findViewById(R.id.tv_term_name);
            ed_term_target_num = itemView.findViewById(R.id.ed_term_target_num);
        }
    }
}
