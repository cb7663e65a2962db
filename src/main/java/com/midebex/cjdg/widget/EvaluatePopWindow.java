/*
 * A popup that offers four rating choices and reports the chosen one to a listener supplied by the
 * caller. The constructor stores the listener, sizes the window from the hosting activity,
 * inflates the content and makes this object the click handler for four views. A click maps the
 * view id to one of four callbacks and then dismisses the popup.
 */
package com.midebex.cjdg.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;

/**
 * 功能描述 : 评价的PopWindow
 */
public class EvaluatePopWindow extends PopupWindow implements View.OnClickListener{

    /**
     * Kept so initListener can load the background drawable from its resources.
     */
    private Context context;
    private OnEvaluateListener onEvaluateListener;
    
    public EvaluatePopWindow(Context context, OnEvaluateListener onEvaluateListener) {
        super(context);
        this.context = context;
        this.onEvaluateListener = onEvaluateListener;
        initPopWindow(context);
    }

    /**
     * 初始化评价popwindow
     * 
     * @param context
     */
    private void initPopWindow(Context context) {
        // With a null context nothing is sized or inflated, so the popup has no content view.
        if (context != null) {
            if(context instanceof BaseActivity) {
            	BaseActivity baseActivity = (BaseActivity) context;
            	// Sizes come from the activity's screen fields: a Width of 1080 gives 972, and a
            	// Hight of 1920 gives 384. Other contexts keep the PopupWindow default size.
            	setWidth((int)(baseActivity.Width * 0.9));
            	setHeight((int)(baseActivity.Hight * 0.2));
            }

            // 加载布局
            initPopWindowView(context);
        }
    }
    

    @SuppressWarnings("deprecation")
    private void initPopWindowView(Context context) {

        // Inflated without a parent, so the sizes set earlier, not the layout root's params,
        // decide the window size.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_pop_booth_display, null);
       
        initListener(view);

    }

    private void initListener(View view) {
    	
    	//最好评价
    	TextView much_good_bth = (TextView) view.findViewById(R.id.much_good_bth);
    	much_good_bth.setOnClickListener(this);
    	
    	//好评
    	TextView middle_good_bth = (TextView) view.findViewById(R.id.middle_good_bth);
    	middle_good_bth.setOnClickListener(this);
    	
    	//一般
    	RelativeLayout middle_good_lay = (RelativeLayout) view.findViewById(R.id.middle_good_lay);
    	middle_good_lay.setOnClickListener(this);
    	
    	//差评
    	RelativeLayout bad_bth_lay = (RelativeLayout) view.findViewById(R.id.bad_bth_lay);
    	bad_bth_lay.setOnClickListener(this);
    	
        setContentView(view);
        setFocusable(true);
        // 设置弹出动画
        setAnimationStyle(R.style.pop_bottom_anim);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_lable));
    }

	@Override
	public void onClick(View v) {
		// Without a listener a click does nothing and the popup stays open.
		if(onEvaluateListener != null) {
			// Rows are told apart by view id. A click from any other view still reaches dismiss.
			switch (v.getId()) {
			case R.id.much_good_bth:
				onEvaluateListener.OnExcellenceListener();
				break;
			case R.id.middle_good_bth:
				onEvaluateListener.OnGoodListener();
				break;
			case R.id.middle_good_lay:
				onEvaluateListener.OnWellListener();
				break;
			case R.id.bad_bth_lay:
				onEvaluateListener.onBadListener();
				break;
			}
			
			dismiss();
		}
	}
	
	/**
	 * 评分回调接口
	 */
	public interface OnEvaluateListener {
		/**
		 * 非常好
		 */
		void OnExcellenceListener();
		
		/**
		 * 好
		 */
		void OnGoodListener();
		
		/**
		 * 一般
		 */
		void OnWellListener();
		
		/**
		 * 差
		 */
		void onBadListener();
	}

}
