/*
 * Renders a list of type names, highlights the item at currentIndex and reports each tap's
 * position to an OnLectureCenterContentTypeListener. Unselected items take night or day colors and
 * backgrounds depending on ViewUtile.isDeepColor(). currentIndex starts at 0, so the first item is
 * highlighted until a tap changes it.
 */
package com.midebex.cjdg.lecturercenter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

public class LectureCenterListDataTypeAdapter extends RecyclerView.Adapter<LectureCenterListDataTypeAdapter.ViewHolder> {

    private Context context;

    private List<String> listData;

    private LayoutInflater inflater;

    /**
     * Index of the highlighted item; only a tap changes it, and the next bind reads it.
     */
    private int currentIndex;

    private OnLectureCenterContentTypeListener onLectureCenterContentTypeListener;

    public void setOnLectureCenterContentTypeListener(OnLectureCenterContentTypeListener onLectureCenterContentTypeListener) {
        this.onLectureCenterContentTypeListener = onLectureCenterContentTypeListener;
    }

    public LectureCenterListDataTypeAdapter(List<String> listData, Context context) {
        this.listData = listData;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lecture_center_data_type, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.type_name.setText(listData.get(position));
        // The selected item uses a fixed text color and the select background, whether or not
        // night mode is on.
        if (position == currentIndex) {
            holder.type_name.setTextColor(Color.parseColor("#FF5651"));
            holder.type_lay.setBackground(context.getResources().getDrawable(R.drawable.bg_lecture_center_type_select));
        } else {
            if (ViewUtile.isDeepColor()) {
                holder.type_name.setTextColor(context.getResources().getColor(R.color.tv_text_one_level_color_night));
                holder.type_lay.setBackground(context.getResources().getDrawable(R.drawable.bg_lecture_center_type_night));
            } else {
                holder.type_name.setTextColor(context.getResources().getColor(R.color.tv_text_one_level_color));
                holder.type_lay.setBackground(context.getResources().getDrawable(R.drawable.bg_lecture_center_type));
            }
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.type_lay.getLayoutParams();

        // Every item but the first gets a 15dp left margin, so the items are spaced apart while
        // the first lines up with the edge; the params object is changed in place.
        if (position != 0) {
            layoutParams.leftMargin = ViewUtile.dp2px(15f, context);
        } else {
            layoutParams.leftMargin = ViewUtile.dp2px(0f, context);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored index changes here; the old and new items show the new highlight
                // once they are bound again.
                currentIndex = position;
                // A missing listener is allowed; the tap then only moves the index.
                if (onLectureCenterContentTypeListener != null) {
                    onLectureCenterContentTypeListener.onContentTypeCallback(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        if(listData!=null){
            return listData.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView type_name;

        private RelativeLayout type_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            type_name = (TextView) itemView.findViewById(R.id.type_name);
            type_lay = (RelativeLayout) itemView.findViewById(R.id.type_lay);
        }
    }

    public interface OnLectureCenterContentTypeListener {
        void onContentTypeCallback(int position);
    }
}
