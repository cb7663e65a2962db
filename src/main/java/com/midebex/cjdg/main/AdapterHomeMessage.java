/*
 * Shows two summary cards: a collaborative-task count and an activity score, each with its change
 * against the previous period and a trend line. The card title, its left margin and the click
 * action depend only on the adapter position, with position 0 as the task card. The card width is
 * computed from the screen width, which needs the context to be an Activity. A custom font loaded
 * once in the constructor is applied to each count.
 */
package com.midebex.cjdg.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.MainTaskNumAndActivityNumData;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.WaveLine;

import java.util.List;

import skin.support.widget.SkinCompatCardView;

/**
 * The list can be replaced through setList; the caller must then notify the adapter itself.
 */
public class AdapterHomeMessage extends RecyclerView.Adapter<AdapterHomeMessage.ViewHolder> {

    private Context context;
    private List<MainTaskNumAndActivityNumData> list;
    private LayoutInflater inflater;
    Typeface typeFace;

    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnTaskNumClickListener onTaskNumClickListener;

    public void setOnTaskNumClickListener(OnTaskNumClickListener onTaskNumClickListener) {
        this.onTaskNumClickListener = onTaskNumClickListener;
    }


    public void setList(List<MainTaskNumAndActivityNumData> list) {
        this.list = list;
    }

    public AdapterHomeMessage(Context context, List<MainTaskNumAndActivityNumData> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        // Loaded once from app assets and shared by every bound row.
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Condensed Bold.ttf");
    }

    @NonNull
    @Override
    public AdapterHomeMessage.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the row's root layout parameters come from RecyclerView,
        // not from the XML.
        View view = inflater.inflate(R.layout.item_home_message, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterHomeMessage.ViewHolder viewHolder, final int i) {
        MainTaskNumAndActivityNumData data = list.get(i);

        // Titles come from the position, not from the data: position 0 is the task card and every
        // other position is the activity card.
        if (i == 0) {
            viewHolder.model_name.setText("协同任务");
        } else {
            viewHolder.model_name.setText("活跃度");
        }
        viewHolder.message_num.setText(data.getCurNum() + "");

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.item_content.getLayoutParams(); //取控件当前的布局参数
        // Two cards share the screen width minus a 30 dp allowance. If dp2px returns 90 on a
        // 1080-pixel screen, each card is (1080 - 90) / 2 = 495 pixels. The cast to Activity fails
        // for any other context.
        viewHolder.item_content.getLayoutParams().width = (CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context)) / 2;

        // Only the second and later cards get an 8 dp gap on their left.
        if (i == 0) {
            ((LinearLayout.LayoutParams) viewHolder.item_content.getLayoutParams()).leftMargin = ViewUtile.dp2px(0, context);
        } else {
            ((LinearLayout.LayoutParams) viewHolder.item_content.getLayoutParams()).leftMargin = ViewUtile.dp2px(8, context);
        }

        viewHolder.message_num.setTypeface(typeFace);

        // Only the first card reports a click, and it passes position + 1, which is 1.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTaskNumClickListener != null) {
                    if (i == 0) {
                        onTaskNumClickListener.onNumClick(i+1);
                    }
                }
            }
        });

        // Example: a change value of -3 gives change = 300 and the text "300%". The absolute value
        // is taken because the up or down icon below carries the sign.
        int change = Math.abs(data.getQoq()) * 100;

        String changeStr = change +"%";

        // The percentage part is coloured with a night or day resource colour depending on the
        // current theme.
        if (ViewUtile.isDeepColor()) {
            viewHolder.hot_num.setText(TextUtil.changeTextTColor(data.getQoqDesc() + changeStr,changeStr,context.getResources().getColor(R.color.tv_text_activity_name_night)));
        }else {
            viewHolder.hot_num.setText(TextUtil.changeTextTColor(data.getQoqDesc() + changeStr,changeStr,context.getResources().getColor(R.color.tv_text_activity_name)));
        }

        // A negative change draws the line and arrow with the "down" colours; zero counts as an
        // increase.
        if (data.getQoq() < 0) {
            viewHolder.waveLine.setData(data.getSeries(), Color.parseColor("#FF1E73F0"));
            viewHolder.data_chang.setIcon(R.string.icon_data_down);
            viewHolder.data_chang.setVisibility(View.VISIBLE);
            viewHolder.data_chang.setTextColor(Color.parseColor("#38d498"));
        } else if (data.getQoq() >= 0) {
            viewHolder.waveLine.setData(data.getSeries(), Color.parseColor("#FFFA7096"));
            viewHolder.data_chang.setIcon(R.string.icon_data_up);
            viewHolder.data_chang.setTextColor(Color.parseColor("#f8346a"));
            viewHolder.data_chang.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero items rather than failing.
        if (null != list) {
            return list.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView message_num, model_name, hot_num;
        SkinCompatCardView item_content;
        View item_type_view;
        WaveLine waveLine;
        IconTextView data_chang;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            message_num = itemView.findViewById(R.id.message_num);
            model_name = itemView.findViewById(R.id.model_name);
            item_content = (SkinCompatCardView) itemView.findViewById(R.id.item_content);
            item_type_view = itemView.findViewById(R.id.item_type_view);
            hot_num = itemView.findViewById(R.id.hot_num);
            waveLine = itemView.findViewById(R.id.line_view);
            data_chang = itemView.findViewById(R.id.data_chang);
        }
    }

    /**
     * Callback for a card tap, receiving the value chosen in the click handler above.
     */
    public interface OnTaskNumClickListener{
        void onNumClick(int i);
    }

}
