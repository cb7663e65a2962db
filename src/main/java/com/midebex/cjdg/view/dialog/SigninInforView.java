/*
 * A full-screen overlay view that shows a check-in summary: the count of consecutive days plus the
 * gold, energy and experience gained. Callers set the four values through the setters and then
 * call setData, which writes them into the inflated layout's text views. Tapping the overlay hides
 * it.
 */
package com.midebex.cjdg.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;

/**
 * 签到信息
 */
public class SigninInforView extends RelativeLayout implements View.OnClickListener {

    private View contentView;
    private String day;
    private String gold;
    private String energy;
    private String experience;
    private Context context;
    private RelativeLayout sign_main;

    public SigninInforView(Context context) {
        this(context, null);
    }

    /**
     * The order is inflate, wire the tap, then size. The context field is assigned last; the
     * earlier steps use the parameter, but setData relies on the field.
     */
    public SigninInforView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
        initViewSize(context);
        this.context = context;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setDays(String days) {
        this.day = days;
    }

    private void initView(Context context) {
        // Inflated without a parent and added as the only child, so taps on the overlay reach
        // contentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_qiandao_layout, null);
        this.addView(contentView);
    }

    private void initListener() {
        contentView.setOnClickListener(this);
    }

    /**
     * Reads the values stored by the setters at call time, so it must be called after them. Each
     * gain is prefixed with '+', e.g. gold "5" shows "+5"; a value that was never set shows as
     * "+null" through Java string concatenation.
     */
    public void setData(){
        TextView   days = (TextView) contentView.findViewById(R.id.days);
        TextView   golds = (TextView) contentView.findViewById(R.id.golds);
        TextView   energy = (TextView) contentView.findViewById(R.id.energy);
        TextView   experience = (TextView) contentView.findViewById(R.id.experience);
        TextView   tv_gold_num = (TextView) contentView.findViewById(R.id.tv_gold_num);
        TextView   energy_num = (TextView) contentView.findViewById(R.id.energy_num);
        TextView   experience_num = (TextView) contentView.findViewById(R.id.experience_num);

        golds.setText(TextUtil.getContent(context, R.string.gold));
        energy.setText(TextUtil.getContent(context, R.string.energy));
        experience.setText(TextUtil.getContent(context, R.string.experience));
        tv_gold_num.setText("+" + gold);
        energy_num.setText("+" + this.energy);
        experience_num.setText("+" + this.experience);
        // The days line joins a prefix resource, the day count and a suffix resource with no
        // spaces in between.
        days.setText(TextUtil.getContent(context, R.string.you_have_check_sucessively) + day + TextUtil.getContent(context, R.string.daily));
    }

    /**
     * Stretches sign_main to the full screen width and height. It needs a BaseActivity context and
     * RelativeLayout.LayoutParams on sign_main, otherwise the casts throw ClassCastException.
     */
    private void initViewSize(Context context){
        sign_main = (RelativeLayout) contentView.findViewById(R.id.sign_main);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) sign_main.getLayoutParams();
        layoutParams.width = CommonUtils.getWidthPixels((BaseActivity) context);
        layoutParams.height = CommonUtils.getHeightPixels((BaseActivity) context);
        sign_main.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Only taps on the inflated root hide the view; GONE also frees the space it took in its
        // parent's layout.
        if (v == contentView) {
            this.setVisibility(GONE);
        }
    }
}
