/*
 * Binds question search results into simple rows. Each row shows the question text with the search
 * key coloured, the tags joined with "#", the gold amount, the answer count, and a divider on the
 * first row only. Tapping a row opens the activity class returned by Deppon.getAnserListClass,
 * with the question as the "InfoQustion" extra. setKeyStore sets the key used for colouring; until
 * it is called, the key is null.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.customized.Deppon;

import java.util.List;

public class AdapterSearchQaListDeppon extends RecyclerView.Adapter<AdapterSearchQaListDeppon.ViewHolder> {

    private Context context;
    private LayoutInflater inflater ;
    private List<InfoQustion> listData;
    /**
     * The highlight key is set only through setKeyStore.
     */
    private String key;
    public void setKeyStore(String keyStore) {
        key = keyStore;
    }

    public AdapterSearchQaListDeppon(Context context, List<InfoQustion> listData) {
        this.context = context;
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AdapterSearchQaListDeppon.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterSearchQaListDeppon.ViewHolder(inflater.inflate(R.layout.item_search_answer_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterSearchQaListDeppon.ViewHolder holder, int position) {
        InfoQustion info= listData.get(position);
        holder.que_title.setText(TextUtil.changeTextTColor(info.getContext_text(), key, context.getResources().getColor(R.color.high_light)));
        // The builder belongs to the holder and is reused. It is emptied first, so a recycled row
        // does not add its old tags to the new ones.
        holder.tags.delete(0, holder.tags.length());
        for (int i = 0; i < info.getBbsTagTypes().size(); i++) {
            if (holder.tags.length() == 0)
                holder.tags.append("#").append(info.getBbsTagTypes().get(i).getTypeName());
            else
                holder.tags.append("  #").append(info.getBbsTagTypes().get(i).getTypeName());
        }
        holder.que_type.setText(holder.tags);
        holder.gold_set.setVisibility(View.VISIBLE);
        holder.gold_icon.setVisibility(View.VISIBLE);
        // Gold is shown as a plain number, with no special case for zero.
        holder.gold_set.setText(""+ info.getGoldSet());
        // The count is followed by "个回答", so a count of 3 shows "3个回答".
        String text = info.getCount()+"个回答";
        holder.answer_num.setText(text);
        // The divider is shown for position 0 and hidden for every later row, which resets any
        // recycled holder.
        if (position == 0){
            holder.line1.setVisibility(View.VISIBLE);
        }else if (position > 0){
            holder.line1.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Deppon.getAnserListClass());
                // The question bound to this row is passed to the opened screen.
                intent.putExtra("InfoQustion", info);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView que_title;
        private TextView que_type;
        private TextView answer_num;
        private TextView gold_icon, gold_set;
        private StringBuilder tags ;
        private View line1;
        public ViewHolder(View itemView) {
            super(itemView);
            que_title = itemView.findViewById(R.id.que_title);
            que_type = itemView.findViewById(R.id.que_type);
            answer_num = itemView.findViewById(R.id.answer_num);
            gold_icon = itemView.findViewById(R.id.gold_icon);
            gold_set = itemView.findViewById(R.id.gold_set);
            line1 = itemView.findViewById(R.id.line1);
            tags = new StringBuilder();
        }
    }
}
