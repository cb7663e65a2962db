package com.midebex.cjdg.main.deppon.qa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;

class ViewHolder extends RecyclerView.ViewHolder {
    TextView gold_num;
    LinearLayout item_linear;
    ViewHolder(@NonNull View itemView) {
        super(itemView);
        gold_num = itemView.findViewById(R.id.gold_num);
        item_linear = itemView.findViewById(R.id.item_linear);
    }
}
