/*
 * Hosts the course center page in a web view. On setup it loads the lesson URL cached in user
 * config. If that is empty, it shows loading and fetches the URL with TaskGetLessonUrl, whose
 * callback onUrlBack caches the result and loads it. A touch listener keeps parent views from
 * stealing gestures in a band of the screen, canGoBack lets the host step back through web
 * history, and each resume refreshes the page.
 */
package com.midebex.cjdg.main.deppon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.main.deppon.bean.InfoDepponStudy;
import com.midebex.cjdg.main.deppon.bean.InfoMainUrl;
import com.midebex.cjdg.main.deppon.bean.InfoMainUrlNew;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.tasknet.TaskGetLessonUrl;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.webview.BaseWebview;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * deppon课程中心页面
 */
public class FragmentCourseCenterDeppon extends BaseFragment {

    /**
     * Bound by the annotation to the view with this id in the inflated layout.
     */
    @ViewInject(id = R.id.webview)
    BaseWebview webview;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Pan mode moves the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.fragment_course_center, null);
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {
        // A missing config entry leaves lesson null, which leads to a network fetch below.
        InfoMainUrl urlBean = UserManager.getConfig().getDepponCourseUrl();
        String lesson = null;
        if (urlBean != null) {
            lesson = urlBean.getLesson();
        }
        // The empty view is hidden up front. Only a failed fetch in onUrlBack shows it again.
        no_content_view.setVisibility(View.GONE);
        if (UtileUse.notEmpty(lesson)) {
            webview.loadUrl(lesson);
        } else {
            loading_views.load(false);
            // The method reference sends the fetch result to onUrlBack.
            new TaskGetLessonUrl(this::onUrlBack).start();
        }
        /*
         * 处理 webview 与父控件的触摸事件冲突
         */
        webview.setShowUrlInpage(true);
        webview.setOnTouchListener((v, event) -> {
            float yPospoint = event.getRawY();
            LogUtile.LogE("----------", yPospoint + "");
            // The choice is made only on ACTION_DOWN, and it applies for the rest of that gesture.
            // For example, a raw Y of 300px keeps the parent from intercepting, while 500px lets
            // it intercept.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 判断手指是否在100-440之间
                if (yPospoint > 100 && yPospoint < 440) {
                    // 如果手指在区域内，请求父控件不要拦截事件
                    webview.requestDisallowInterceptTouchEvent(true);
                } else {
                    // 如果手指不在区域内，允许父控件拦截事件
                    webview.requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false lets the web view still handle every touch event itself.
            return false;
        });
    }

    @Override
    protected void lazyLoad() {
        // 必须isPrepared为true,及初始化已完成
        if (!isPrepared || !isVisible) {
            // Past this guard the method does nothing more.
            return;
        }

    }

    @Deprecated
    public void setUrl(InfoDepponStudy s){
        String url = null;
        if (s != null) {
            url = s.getLessonUrl();
        }
        // A URL is loaded only when both the bean and its lesson URL are non-null.
        if(s!=null&& url !=null){
            webview.loadUrl(url);
        }
    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoDepponStudy s) {
        String url = null;
        if (s != null) {
            url = s.getLessonUrl();
        }
        if(s!=null&& url !=null){
            webview.loadUrl(url);
        }
    }

    /**
     * Returns true when it moved back one web page, so the caller knows the back press was used.
     * Returns false when there is no web history or no web view.
     */
    boolean canGoBack() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webview!=null){
            // Called on every resume, not only the first, so the page is refreshed each time the
            // fragment returns.
            webview.refrenshH5();
        }
    }

    /**
     * 课程中心地址返回回调
     */
    public void onUrlBack(BaseDepponInfo<InfoMainUrlNew> mBean){
        // Loading is stopped whether or not the fetch produced a result.
        loading_views.stop();
        if(mBean.getResult() != null){
            InfoMainUrlNew db = mBean.getResult();
            // Caches the menus so the next initView loads directly without fetching.
            UserManager.getConfig().setDepponCourseUrl(db.getMenus());
            // The view may be gone by the time this callback arrives, so the load is skipped then.
            if(webview != null) {
                webview.loadUrl(db.getMenus().getLesson());
            }
            no_content_view.setVisibility(View.GONE);
        }else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }
}
