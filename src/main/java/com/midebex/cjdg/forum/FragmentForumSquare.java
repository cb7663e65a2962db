/*
 * Hosts the forum square screen: setView inflates the layout, and onActivityCreated wraps the
 * injected square_view in a ForumSquareViewProxy that does the data loading. Data loads at once
 * there if setOne(true) was called beforehand; otherwise it loads on the first loadData call made
 * after the proxy exists. The proxy's hot_danmaku_view is paused on pause or invisible and resumed
 * on resume or visible, with isPause recording a pending resume, and it is released on destroy.
 */
package com.midebex.cjdg.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.square.ForumSquareViewProxy;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentForumSquare extends BaseFragment {


    @ViewInject(id = R.id.square_view)
    View square_view;
    private ForumSquareViewProxy forumSquareViewProxy;

    private boolean isOne;

    public void setOne(boolean one) {
        isOne = one;
    }

    /**
     * Set only by loadData, so later loadData calls do nothing; the load started in
     * onActivityCreated leaves it false, so one more load can still follow through loadData.
     */
    private boolean isFirstLoad;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_square, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        forumSquareViewProxy = new ForumSquareViewProxy(square_view, getActivity());
        forumSquareViewProxy.setLoading_views(loading_views);
        if (isOne) {
            forumSquareViewProxy.dataLoading();
        }
    }

    public void loadData() {
        if (forumSquareViewProxy != null && !isFirstLoad) {
            isFirstLoad = true;
            forumSquareViewProxy.dataLoading();
        }
    }

    /**
     * 恢复已暂停的弹幕
     **/
    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when a pause is pending and the danmaku view reports prepared; clearing
        // isPause keeps onVisible from resuming it a second time.
        if (forumSquareViewProxy.hot_danmaku_view != null && forumSquareViewProxy.hot_danmaku_view.isPrepared()) {
            if (isPause) {
                forumSquareViewProxy.hot_danmaku_view.resume();
                isPause = false;
            }
        }
    }

    @Override
    protected void onVisible() {
        if (forumSquareViewProxy != null && forumSquareViewProxy.hot_danmaku_view != null && forumSquareViewProxy.hot_danmaku_view.isPrepared()) {
            if (isPause) {
                forumSquareViewProxy.hot_danmaku_view.resume();
                isPause = false;
            }
        }
    }

    public boolean isPause;

    @Override
    protected void onInvisible() {
        // The flag is set even when the view is missing or unprepared, so a later resume still
        // runs once the view is ready.
        isPause = true;
        if (forumSquareViewProxy != null && forumSquareViewProxy.hot_danmaku_view != null && forumSquareViewProxy.hot_danmaku_view.isPrepared()) {
            forumSquareViewProxy.hot_danmaku_view.pause();
        }
    }

    /*不在前台时暂停弹幕*/
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        if (forumSquareViewProxy.hot_danmaku_view != null && forumSquareViewProxy.hot_danmaku_view.isPrepared()) {
            forumSquareViewProxy.hot_danmaku_view.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (forumSquareViewProxy != null && forumSquareViewProxy.hot_danmaku_view != null) {
            forumSquareViewProxy.hot_danmaku_view.release();
            // Nulling the reference after release makes every later check on hot_danmaku_view skip
            // it.
            forumSquareViewProxy.hot_danmaku_view = null;
        }

    }
}
