package com.midebex.cjdg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.FavortItem;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

/**
 * The likes line of a post: the names of up to five likers, each tappable (the item click
 * listener gets its index), followed by the total when more people liked it.
 */
public class PraiseListView extends AppCompatTextView {

    private static final int SHOW_NUM = 5;

    private Context context;
    private int itemColor;
    private int dataLimitNum;
    private List<FavortItem> datas;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = a.getColor(R.styleable.PraiseListView_item_color,
                    getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            a.recycle();
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The total number of likes, shown after the names when more people liked than are named. */
    public void setDataLimitNum(int dataLimitNum) {
        this.dataLimitNum = dataLimitNum;
    }

    public void setDatas(List<FavortItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<FavortItem> getDatas() {
        return datas;
    }

    public void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int count = datas == null ? 0 : Math.min(SHOW_NUM, datas.size());
        for (int i = 0; i < count; i++) {
            FavortItem item = datas.get(i);
            if (item == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(nameSpan(ViewUtile.getUserName(item.getName()), i));
        }
        int total = Math.max(dataLimitNum, datas == null ? 0 : datas.size());
        if (total > count && count > 0) {
            builder.append(" 等" + total + "人觉得很赞");
        }
        setText(builder);
    }

    private SpannableString nameSpan(String name, final int position) {
        SpannableString span = new SpannableString(name == null ? "" : name);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(itemColor);
                ds.setUnderlineText(false);
            }
        }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
