/*
 * Shows a paged list of new articles and opens the detail screen when one is tapped. Loading
 * starts in onActivityCreated for the first tab, or in onVisible when list_article is empty.
 * loadData runs TaskFindShowNewArticles on the thread pool with the page number and a page size of
 * 10, and onArticleBack merges a result into list_article. A tapped article is marked read, and
 * its id is stored through DynamicDbUtil when isResh allows it.
 */
package com.midebex.cjdg.main;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.greendao.util.DynamicDbUtil;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class FragmentHomeNewArticle extends BaseFragment implements OnFootViewRefresh {
    @ViewInject(id = R.id.list_view)
    WrapRecyclerView list_view;
    private WrapAdapter mAdapter;
    private List<InfoArticle> list_article = new ArrayList<>();

    /**
     * Page number for the next request; reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int page = 1;

    private boolean isFirstTab;

    public void setFirstTab(boolean isFirstTab) {
        this.isFirstTab = isFirstTab;
    }

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_new_article, null);
    }

    @Override
    protected void initView(View view) {
        EventUtil.register(this);
        list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        AdapterNewArticle adapter = new AdapterNewArticle(list_article, getContext());
        list_view.setAdapter(adapter);
        mAdapter = list_view.getAdapter();
        list_view.setLoadMoreListener(list_view.getFootView(getContext()), this);

        // Marks the tapped article read in memory and stores its id only when DynamicDbUtil.isResh
        // returns true for it. It then opens the detail screen with request code 23 and redraws
        // the rows.
        adapter.setItemClickListener(i -> {
            InfoArticle article = list_article.get(i);
            article.setRead(true);
            Intent it = new Intent(getActivity(), ActivityDynamicArticleBack.class);
            article.setRead(true);
            if (DynamicDbUtil.isResh(article.getArticleId())) {
                DynamicDbUtil.addArticleId(article.getArticleId(), getActivity(), list_view.getAdapter());
            }
            it.putExtra("articleId", list_article.get(i).getArticleId());
            it.putExtra("name", TextUtil.getContent(getActivity(), R.string.article));
            it.putExtra("time", list_article.get(i).getPubTime());
            startActivityForResult(it, 23);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isFirstTab) {
            loading_views.load(false);
            // Cleared so the first-tab load runs only once.
            isFirstTab = false;
            loadData(true);
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (list_article.size() == 0 && getView() != null) {
            loading_views.load(false);
            loadData(true);
        }
    }

    private void load(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        TaskFindShowNewArticles taskFindShowNewArticles =
                new TaskFindShowNewArticles(this, page + "", "10", "", refresh);
        taskFindShowNewArticles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void onFootViewRefresh() {
        loadData(false);
    }

    public void loadData(boolean refresh) {
        // No request is sent without an attached view and activity, and page is left unchanged in
        // that case.
        if (null == getView() || null == getActivity()) return;
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        // Page and size are sent as strings, for example "2" and "10" for the second page.
        TaskFindShowNewArticles taskFindShowNewArticles =
                new TaskFindShowNewArticles(this, page + "", "10", "", refresh);
        taskFindShowNewArticles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void onArticleBack(List<InfoArticle> listArticle, boolean refresh) {
        // The loader stops and the recycler gets the result before the null checks, so the spinner
        // ends even when the list is null or the view is gone.
        loading_views.stop();
        list_view.initRecyclerView(refresh, listArticle, 10);
        if (null == listArticle || null == getActivity() || null == getView()) return;
        if (refresh) {
            list_article.clear();
        }
        list_article.addAll(listArticle);
        // A refresh redraws everything; a load-more notifies only the appended range. For example,
        // 10 existing plus 10 new items give an insert starting at 10 with a count of 10.
        if (refresh) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemRangeInserted(list_article.size() - listArticle.size(), listArticle.size());
        }
        // no_content_view reflects whether any article is held after the merge.
        if (list_article.size() > 0) {
            no_content_view.setVisibility(View.GONE);
        } else {
            no_content_view.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe
    public void onEventMainThread(EventMainBarBackColor eventMainBarBackColor) {
        // Only a redraw of the rows is needed for this event.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Records the article id only while the fragment is prepared and visible.
     */
    public void notifyAdapter(int id) {
        if (!isPrepared || !isVisible) {
            return;
        }
        DynamicDbUtil.addArticleId(id, getContext(), mAdapter);
    }
}
