/*
 * Shows a course page in a web view, taking its address from the cached course-URL config when
 * there is one and otherwise fetching it. initView either loads the cached third-page URL directly
 * or starts TaskGetLessonUrl with onUrlBack as its callback. onUrlBack stores the fetched menus
 * back into the config so later views skip the fetch, then loads the page or shows the empty view.
 * canGoBack lets a host spend back presses on the web history, and onResume asks the web view to
 * refresh.
 */
package com.midebex.cjdg.main.deppon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.main.deppon.bean.InfoDepponStudy;
import com.midebex.cjdg.main.deppon.bean.InfoMainUrl;
import com.midebex.cjdg.main.deppon.bean.InfoMainUrlNew;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.tasknet.TaskGetLessonUrl;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.webview.BaseWebview;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentThirdPage extends BaseFragment {
    @ViewInject(id = R.id.webview)
    BaseWebview webview;
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_third_page, null);
    }

    @Override
    protected void initView(View view) {
        InfoMainUrl infoMainUrl = UserManager.getConfig().getDepponCourseUrl();
        // Stays null when no config entry exists, which sends the flow to the network fetch below.
        String threePage = null;
        if (infoMainUrl != null) {
            threePage = infoMainUrl.getThreePage();
        }
        no_content_view.setVisibility(View.GONE);
        if (UtileUse.notEmpty(threePage)) {
            webview.loadUrl(threePage);
        } else {
            // The loading indicator started here is stopped at the top of onUrlBack, whatever the
            // result.
            loading_views.load(false);
            TaskGetLessonUrl task = new TaskGetLessonUrl(this::onUrlBack);
            task.start();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && !isVisible) {
        }
    }

    @Deprecated
    public void setUrl(InfoDepponStudy task) {
        if (task != null && task.getLessonUrl() != null) {
            webview.loadUrl(task.getLessonUrl());
        }
    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoDepponStudy task) {
        if (task != null && task.getLessonUrl() != null) {
            webview.loadUrl(task.getLessonUrl());
        }
    }

    /**
     * Returns true when a page in the web history was popped, so the caller should not handle the
     * back press itself. Returns false when the view is missing or already at its first page.
     */
    boolean canGoBack() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webview != null) {
            webview.refrenshH5();
        }
    }

    public void onUrlBack(BaseDepponInfo<InfoMainUrlNew> url) {
        loading_views.stop();
        if (url.getResult() != null) {
            InfoMainUrlNew result = url.getResult();
            // Caching the menus lets the next initView load the page without another request.
            UserManager.getConfig().setDepponCourseUrl(result.getMenus());
            if (webview != null) {
                webview.loadUrl(result.getMenus().getThreePage());
            }
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }
    }


}
