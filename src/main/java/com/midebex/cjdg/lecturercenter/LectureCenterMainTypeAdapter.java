/*
 * Shows a list of category tabs and highlights the one whose bean is flagged as selected. The
 * caller's list is held by reference, and the selection state lives in each bean's select flag
 * rather than in the adapter. A tap on a tab first rewrites those flags through initState and then
 * reports the position to the registered OnMainTypeListener. initState only changes the beans, so
 * the colours change when rows are bound again.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LectureCenterTypeBean;

import java.util.List;

public class LectureCenterMainTypeAdapter extends RecyclerView.Adapter<LectureCenterMainTypeAdapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        private View type_line;
        private TextView type_name;
        private RelativeLayout tab_item;

        public ViewHolder(View itemView) {
            super(itemView);
            type_line = itemView.findViewById(R.id.type_line);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
            tab_item = (RelativeLayout) itemView.findViewById(R.id.tab_item);
        }
    }
    private Context context;
    private List<LectureCenterTypeBean> listType;
    private LayoutInflater inflater;
    private OnMainTypeListener onMainTypeListener;

    public void setOnMainTypeListener(OnMainTypeListener onMainTypeListener) {
        this.onMainTypeListener = onMainTypeListener;
    }

    public LectureCenterMainTypeAdapter(List<LectureCenterTypeBean> listType, Context context){
        this.listType = listType;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so layout attributes on the row's root element are
        // not resolved against the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_lecture_center_type, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LectureCenterTypeBean typeBean = listType.get(position);
        holder.type_name.setText(typeBean.getTypeName());
        // Both branches set the text colour and the underline colour, because a recycled holder
        // would otherwise keep the highlight of the tab it showed before; the second test is
        // simply the negation of the first.
        if(typeBean.isSelect()){
            holder.type_name.setTextColor(context.getResources().getColor(R.color.tv_text_one_level_color));
            holder.type_line.setBackgroundColor(context.getResources().getColor(R.color.tv_text_right_now_an));
        }else if(!typeBean.isSelect()){
            holder.type_name.setTextColor(context.getResources().getColor(R.color.tv_text_second_level_color));
            holder.type_line.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The click handler keeps the position from this bind, and initState runs before the
        // listener is called, so the callback sees the flags already updated.
        holder.tab_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initState(position);
                if(onMainTypeListener != null){
                    onMainTypeListener.mainTypeCallback(position);
                }
            }
        });
    }

    /**
     * Exactly one bean ends up selected when position is in range. For example, with three beans
     * and position 1 the flags become false, true, false. An out-of-range position leaves every
     * bean unselected.
     */
    private void initState(int position) {
        for(int i = 0; i < listType.size(); i++){
            LectureCenterTypeBean bean = listType.get(i);
            bean.setSelect(false);
            if(i ==position){
                bean.setSelect(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is bound.
        if(listType != null){
            return listType.size();
        }
        return 0;
    }

    /**
     * Implemented by the screen that owns this adapter to learn which tab index was tapped.
     */
    public interface OnMainTypeListener{
        void mainTypeCallback(int position);
    }

}
