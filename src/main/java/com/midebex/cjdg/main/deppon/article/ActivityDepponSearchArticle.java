/*
 * Runs an article search screen. A keyword entered with the Enter key, or a tapped history tag,
 * sets keyStore and calls loadData. loadData starts a TaskGlobalSearch for 10 results per page,
 * and onListBack merges each returned page into article_list, which AdapterSearchListDeppon
 * shares. Search history is stored in the database under serachTYPE and shown as tags.
 * Pull-to-refresh reloads page 1 and reaching the list footer loads the next page. The clear icon
 * resets the keyword and results, and del_tv wipes the stored history.
 */
package com.midebex.cjdg.main.deppon.article;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.info.InfoGlobleSerach;
import com.midebex.cjdg.main.search.TaskGlobalSearch;
import com.midebex.cjdg.util.StatusBarUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.InfoSearchHistory;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDepponSearchArticle extends BaseActivity implements GroupTagView.OnTagButtonSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The RecyclerView's own adapter, as returned after setAdapter, which may wrap sAdapter; all
     * change notifications go through this reference.
     */
    WrapAdapter adapter;
    @ViewInject(click = "onClick", id = R.id.del_tv)
    IconTextView del_tv;
    @ViewInject(id = R.id.ed_search)
    EditText ed_search;
    @ViewInject(id = R.id.history_search)
    GroupTagView history_search;
    @ViewInject(id = R.id.history_search_linear)
    ConstraintLayout history_search_linear;
    @ViewInject(id = R.id.icons)
    IconTextView icons;
    @ViewInject(click = "onClick", id = R.id.icons_del)
    IconTextView icons_del;
    /**
     * Current keyword, set by Enter or a tag tap and emptied by the clear icon; it is sent both to
     * the search task and to the adapter for highlighting.
     */
    String keyStore;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView recycleview;
    AdapterSearchListDeppon sAdapter;
    @ViewInject(id = R.id.swip_refresh)
    SwipeRefreshLayout swip_refresh;
    /**
     * In-memory copy of the history tags; the tag view's positions index into it, so it must match
     * what addButtons last received.
     */
    List<InfoSearchHistory> histories_list = new ArrayList();
    /**
     * Shared by reference with sAdapter, so it is only changed in place (clear/addAll);
     * reassigning it would leave the adapter showing the old list.
     */
    List<InfoGlobleSerach> article_list = new ArrayList();
    /**
     * 1-based page number: reset to 1 on every refresh and incremented before each load-more
     * request.
     */
    int page = 1;
    /**
     * History type used for every read, insert and delete of this screen's saved searches.
     */
    int serachTYPE = 2;

    @Override
    public void setContent() {
        ViewUtile.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarTheme(this, true);
        setContentView(R.layout.activity_deppon_search_article);
    }

    @Override
    public void initView() {
        this.history_search.setOnTagButtonSelectedListener(this);
        this.history_search.setGroupTagType(GroupTagView.GroupTagType.InfoSearchHistory, this.serachTYPE);
        // Switches the search box between a focused style (highlight colors, focused background
        // and cursor) and the default style; clearFocus in loadData brings back the default.
        this.ed_search.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                ActivityDepponSearchArticle.this.icons.setTextColor(ActivityDepponSearchArticle.this.getResources().getColor(R.color.deppon_main_tv_select));
                ActivityDepponSearchArticle.this.ed_search.setBackgroundResource(R.drawable.deppon_shap_article_search);
                // Swap the cursor drawable through the hidden TextView field
                try {
                    // Any reflection failure is swallowed, so only the cursor look stays unchanged
                    // and the rest of the styling still applies.
                    Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
                    declaredField.setAccessible(true);
                    declaredField.set(ActivityDepponSearchArticle.this.ed_search, R.drawable.deppon_shap_ed_course_select);
                } catch (Exception e) {
                }
                ActivityDepponSearchArticle.this.icons_del.setTextColor(ActivityDepponSearchArticle.this.getResources().getColor(R.color.deppon_main_tv_select));
                // Returning here keeps the unfocused styling below from overriding the focused
                // one.
                return;
            }
            ActivityDepponSearchArticle.this.icons.setTextColor(ActivityDepponSearchArticle.this.getResources().getColor(R.color.tab_default_text_color));
            ActivityDepponSearchArticle.this.ed_search.setBackgroundResource(R.drawable.shap_main_search);
            ActivityDepponSearchArticle.this.icons_del.setTextColor(ActivityDepponSearchArticle.this.getResources().getColor(R.color.tab_default_text_color));
            try {
                // Same reflective cursor swap as the focused branch, restoring the default cursor
                // drawable.
                Field declaredField2 = TextView.class.getDeclaredField("mCursorDrawableRes");
                declaredField2.setAccessible(true);
                declaredField2.set(ActivityDepponSearchArticle.this.ed_search, R.drawable.deppon_shap_ed_course);
            } catch (Exception e2) {
            }
        });
        this.recycleview.setLayoutManager(new LinearLayoutManager(this));
        this.sAdapter = new AdapterSearchListDeppon(this, this.article_list);
        this.recycleview.setAdapter(this.sAdapter);
        this.adapter = this.recycleview.getAdapter();
        this.recycleview.setLoadMoreListener(new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // Load-more: isRefresh false advances page, and isStart false skips the
                // full-screen loading view.
                ActivityDepponSearchArticle.this.loadData(false, false);
            }
        });
        // Stored history for this type (with 5 as the limit argument); null or empty hides the
        // whole history panel.
        List db = InfoSearchHistory.getDb(this, this.serachTYPE, 5);
        if (db == null || db.size() <= 0) {
            this.history_search_linear.setVisibility(View.GONE);
        } else {
            this.history_search_linear.setVisibility(View.VISIBLE);
            this.histories_list.clear();
            this.histories_list.addAll(db);
            this.history_search.addButtons(this.histories_list);
            this.no_content_view.setVisibility(View.GONE);
        }
        // Results stay hidden until onListBack receives a non-empty page.
        this.swip_refresh.setVisibility(View.GONE);
        this.swip_refresh.setOnRefreshListener(this);
        // Caps keyword input at 20 characters.
        TextUtil.setEditTextMaxInputNum(this.ed_search, 20);
        this.sAdapter.setItemClick(position -> {
            InfoGlobleSerach serach = ActivityDepponSearchArticle.this.article_list.get(position);
            Intent intent = new Intent(ActivityDepponSearchArticle.this.mcontext, ActivityDynamicArticleBack.class);
            // Opens the tapped article by its object id, with the localized article label as name
            // and tag 4.
            intent.putExtra("articleId", ActivityDepponSearchArticle.this.article_list.get(position).getObjId());
            intent.putExtra("name", ActivityDepponSearchArticle.this.getContent(R.string.article));
            intent.putExtra("tag", 4);
            ActivityDepponSearchArticle.this.startActivity(intent);
        });
        this.ed_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter searches, so one key press does not fire twice;
                // returning false lets every other key reach the EditText normally.
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                ActivityDepponSearchArticle.this.keyStore = ActivityDepponSearchArticle.this.ed_search.getText().toString().trim();
                // A blank or whitespace-only keyword only shows a toast; returning true still
                // consumes the Enter.
                if (!UtileUse.notEmpty(ActivityDepponSearchArticle.this.keyStore)) {
                    ToastUtil.toast(ActivityDepponSearchArticle.this.mcontext,R.string.search_not_be_empty);
                    return true;
                }
                InfoSearchHistory infoSearchHistory = new InfoSearchHistory();
                infoSearchHistory.setCreatTime(System.currentTimeMillis());
                infoSearchHistory.setType(ActivityDepponSearchArticle.this.serachTYPE);
                infoSearchHistory.setSearchContent(ActivityDepponSearchArticle.this.keyStore);
                infoSearchHistory.setCreatUserId(UserManager.getUser().getSysUserId());
                // The entry is saved before the history is re-queried, so the new keyword is among
                // the rebuilt tags.
                DbAccountUtil.getInstance().getDaoSession(ActivityDepponSearchArticle.this.mcontext).insertOrReplace(infoSearchHistory);
                UtileUse.hideSoftKeyboard(ActivityDepponSearchArticle.this.mcontext, ActivityDepponSearchArticle.this.ed_search);
                // This replaces the list object with a fresh query, and the tag buttons are
                // rebuilt from it so positions stay in step.
                ActivityDepponSearchArticle.this.histories_list = InfoSearchHistory.getDb(ActivityDepponSearchArticle.this.mcontext, ActivityDepponSearchArticle.this.serachTYPE, 5);
                ActivityDepponSearchArticle.this.history_search.addButtons(ActivityDepponSearchArticle.this.histories_list);
                // A new search starts at page 1 and shows the loading view.
                ActivityDepponSearchArticle.this.loadData(true, true);
                return true;
            }
        });
        // Initial focus applies the focused style from the listener above.
        this.ed_search.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // The history panel is shown again only when there are tags; results are emptied and
        // hidden, and the keyboard is reopened on the empty box.
        if (v == this.icons_del) {
            if (this.histories_list.size() > 0) {
                this.history_search_linear.setVisibility(View.VISIBLE);
            }
            this.no_content_view.setVisibility(View.GONE);
            this.keyStore = "";
            this.ed_search.setText("");
            this.article_list.clear();
            this.adapter.notifyDataSetChanged();
            this.swip_refresh.setVisibility(View.GONE);
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.ed_search, 2);
        } else if (v == this.del_tv) {
            // Clears the tags in memory, on screen and in the database for this type.
            this.histories_list.clear();
            this.history_search.removeAllViews();
            InfoSearchHistory.delData(this, this.serachTYPE);
            this.history_search_linear.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void OnTagButtonSelected(int position, Object obj) {
        // Moves the tapped entry to the front, e.g. tags [a, b, c] with b tapped become [b, a, c],
        // then rebuilds the tags, puts its text in the box with the cursor at the end, and
        // searches page 1.
        InfoSearchHistory infoSearchHistory = this.histories_list.get(position);
        this.histories_list.remove(infoSearchHistory);
        this.histories_list.add(0, infoSearchHistory);
        this.history_search.addButtons(this.histories_list);
        this.keyStore = infoSearchHistory.getSearchContent();
        infoSearchHistory.setCreatTime(System.currentTimeMillis());
        this.ed_search.setText(this.keyStore);
        this.ed_search.setSelection(this.keyStore.length());
        loadData(true, true);
    }

    /**
     * Takes one page of results; isRefresh decides whether it replaces the list or is appended to
     * it.
     */
    public void onListBack(List<InfoGlobleSerach> list, boolean isRefresh) {
        this.swip_refresh.setRefreshing(false);
        this.loading_views.stop();
        // The page size 10 matches the "10" requested in loadData.
        this.recycleview.initRecyclerView(isRefresh, list, 10, this.loading_views, this.no_content_view);
        // A refresh discards old rows, while load-more appends: a second page of 10 after a first
        // page of 10 leaves 20 rows.
        if (isRefresh) {
            this.article_list.clear();
        }
        // An empty or null page adds nothing and leaves the results area as it was, so a fresh
        // search with no hits stays hidden.
        if (list != null && list.size() > 0) {
            this.swip_refresh.setVisibility(View.VISIBLE);
            this.article_list.addAll(list);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 without the full loading view, since the swipe spinner
        // already shows; onListBack stops that spinner.
        loadData(true, false);
    }

    public void loadData(boolean isRefresh, boolean isStart) {
        // Dropping focus restores the unfocused search-box style.
        this.ed_search.clearFocus();
        if (isRefresh) {
            this.page = 1;
            this.history_search_linear.setVisibility(View.GONE);
        } else {
            this.page++;
        }
        if (isStart) {
            this.loading_views.load(false);
        }
        // History is hidden for load-more too, not only for refreshes.
        this.history_search_linear.setVisibility(View.GONE);
        // The adapter is given the keyword before the request, so rows bound afterwards highlight
        // the same text that was searched.
        this.sAdapter.setKeyStore(this.keyStore);
        // Page number and page size are sent as strings, with "article" as the search category.
        new TaskGlobalSearch("article", this.keyStore, this.page + "", "10", this, isRefresh).execute(new Void[0]);
    }
}
