/*
 * Read-only counterpart that lists each SubIndicatorInfo's name and current amount as text.
 * Amounts stored through setAmount on the same objects, for example by AdapterSubIndicatorUpload,
 * appear here on the next bind.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;

import java.util.List;

/**
 * 描述:上传子指标
 */
public class AdapterUploadSubIndicatorStep extends RecyclerView.Adapter<AdapterUploadSubIndicatorStep.ViewHold> {

    private Context context;
    private List<SubIndicatorInfo> subIndicatorInfoList;

    public AdapterUploadSubIndicatorStep(Context context, List<SubIndicatorInfo> subIndicatorInfoList) {
        this.context = context;
        this.subIndicatorInfoList = subIndicatorInfoList;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_sub_indicator_upload_step, null);

        return new ViewHold(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold holder, int position) {

        SubIndicatorInfo info = subIndicatorInfoList.get(position);

        holder.enter_params_name.setText(info.getName());

        // The amount becomes text by string concatenation, with no number formatting applied.
        holder.pk_ed_enter_params.setText(info.getAmount()+"");

    }

    @Override
    public int getItemCount() {
        return subIndicatorInfoList.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {

        private TextView enter_params_name;
        /**
         * Declared as a plain TextView, so this screen only displays the amount and does not
         * accept edits.
         */
        private TextView pk_ed_enter_params;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            enter_params_name = itemView.findViewById(R.id.enter_params_name);
            pk_ed_enter_params = itemView.findViewById(R.id.pk_ed_enter_params);
        }
    }
}
