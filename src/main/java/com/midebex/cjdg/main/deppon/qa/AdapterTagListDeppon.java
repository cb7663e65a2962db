/*
 * Creates one styled TextView per InfoTags name for a flow layout, drawing the entry at chekPos
 * with the selected shape and white text and every other entry as unselected.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.tagview.FlowLayout;
import com.midebex.cjdg.view.tagview.TagAdapter;

import java.util.List;

public class AdapterTagListDeppon extends TagAdapter {
    private Context context;
    private List<InfoTags> tList;
    /**
     * -1 matches no position, so nothing is highlighted until setChekPos is called.
     */
    private int chekPos = -1;

    public AdapterTagListDeppon(Context context,List<InfoTags> tagInfoList) {
        super(tagInfoList);
        this.context = context;
        tList = tagInfoList;

    }

    /**
     * The owner reads and writes the highlight here. A new highlight only appears for views that
     * getView creates after the change.
     */
    public int getChekPos() {
        return chekPos;
    }

    public void setChekPos(int chekPos) {
        this.chekPos = chekPos;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView tv = new TextView(context);
        tv.setText(tList.get(position).getTypeName());
        tv.setBackgroundResource(R.color.white);
        if (chekPos == position) {
            tv.setBackgroundResource(R.drawable.shap_deppon_ask_item_select);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.shap_deppon_ask_item_unselect);
            tv.setTextColor(context.getResources().getColor(R.color.tab_home_text_color_unselect));
        }
        tv.setTextSize(14);
        // The padding is 12dp on each side and 5dp above and below, converted with the tag view's
        // own context.
        tv.setPadding(ViewUtile.dp2px(12, context), ViewUtile.dp2px(5, context), ViewUtile.dp2px(12, context), ViewUtile.dp2px(5, context));
        return tv;
    }
}
