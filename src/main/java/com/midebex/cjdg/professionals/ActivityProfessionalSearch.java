/*
 * Search screen that runs one keyword against two lists: professional tasks (service code 1,
 * through TaskProfessional) and shop reports for the user's store (service code 2, through
 * TaskCruiseShopReportQuery). Both tasks report back to onListDataCallback, which tells them apart
 * by code, replaces or appends rows in listProfessional or listReport, and shows or hides each
 * adapter's load-more button. Each text change, search key or swipe refresh reloads both lists as
 * 3-row previews, and the load-more buttons then fetch 10-row pages. viewSetting then divides the
 * screen between the two sections or hides the empty ones.
 */
package com.midebex.cjdg.professionals;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.cruiseshop.TaskCruiseShopReportQuery;
import com.midebex.cjdg.info.CruiseShopReportItemBean;
import com.midebex.cjdg.info.CruiseShopReportQueryRequestEntity;
import com.midebex.cjdg.info.ProfessionalBean;
import com.midebex.cjdg.info.ProfessionalRequestEntity;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityProfessionalSearch extends BaseActivity implements TextWatcher, IListCallback, SwipeRefreshLayout.OnRefreshListener, AdapterQUEProfessionalSearch.OnLoadMoreProfessionalListener, AdapterReportSearch.OnLoadMoreReportListener, TextView.OnEditorActionListener {

    @ViewInject(id = R.id.que_list_view)
    WrapRecyclerView que_list_view;
    @ViewInject(id = R.id.report_list_view)
    WrapRecyclerView report_list_view;
    @ViewInject(id = R.id.swipe_view_que)
    SwipeRefreshLayout swipe_view_que;
    @ViewInject(id = R.id.swipe_view_report)
    SwipeRefreshLayout swipe_view_report;
    @ViewInject(id = R.id.request_search_text)
    EditText request_search_text;
    @ViewInject(id = R.id.cruise_search_icon)
    ImageView cruise_search_icon;
    @ViewInject(id = R.id.que_layout)
    LinearLayout que_layout;
    @ViewInject(id = R.id.report_layout)
    LinearLayout report_layout;
    @ViewInject(id = R.id.que_title)
    RelativeLayout que_title;
    @ViewInject(id = R.id.report_title)
    RelativeLayout report_title;
    @ViewInject(id = R.id.toolbar)
    RelativeLayout toolbar;
    @ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;

    /**
     * Each list has its own page counter. A refresh (page 1 at 3 rows) resets it to 0, and
     * load-more increments it before the request, so the first load-more asks page 1 at 10 rows.
     */
    private int que_page = 1;
    private int report_page = 1;

    private AdapterQUEProfessionalSearch mqueSearchAdpater;
    private AdapterReportSearch mReportSearchAdapter;
    private List<ProfessionalBean> listProfessional = new ArrayList<>();
    private List<CruiseShopReportItemBean> listReport = new ArrayList<>();
    /**
     * Null until the user types or searches, so the first two loads in initView send a null filter
     * and keyword.
     */
    private String keyword;
    /**
     * The WrapAdapter instances the lists return from getAdapter; all data notifications go
     * through these rather than the inner search adapters.
     */
    private WrapAdapter mQueAdapter, mReportAdapter;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_professional_search);
    }

    @Override
    public void initView() {
        request_search_text.addTextChangedListener(this);
        toolbar.setOnClickListener(this);
        swipe_view_que.setOnRefreshListener(this);
        swipe_view_report.setOnRefreshListener(this);
        search_layout.setOnClickListener(this);
        request_search_text.setOnEditorActionListener(this);
        // The adapters must exist before the loads below, because their callbacks notify them.
        initDataView();
        // onListDataCallback stops this loading view when either of the two requests answers.
        loading_views.load(true);
        loadReport(true);
        loadQUEData(true);
    }

    private void initDataView() {
        que_list_view.setLayoutManager(new LinearLayoutManager(this));
        mqueSearchAdpater = new AdapterQUEProfessionalSearch(listProfessional, this);
        que_list_view.setAdapter(mqueSearchAdpater);
        // Read back after setAdapter so that later notifyDataSetChanged calls reach the adapter
        // the WrapRecyclerView reports.
        mQueAdapter = que_list_view.getAdapter();
        mqueSearchAdpater.setOnLoadMoreProfessional(this);
        report_list_view.setLayoutManager(new LinearLayoutManager(this));
        mReportSearchAdapter = new AdapterReportSearch(listReport, this);
        report_list_view.setAdapter(mReportSearchAdapter);
        mReportSearchAdapter.setOnLoadMoreReportListener(this);
        mReportAdapter = report_list_view.getAdapter();
    }

    @Override
    public void onClick(View v) {
        // The toolbar works as back; tapping the search bar only opens the keyboard and does not
        // search.
        if (v == toolbar) {
            finish();
        } else if (search_layout == v) {
            CommonUtils.openKeybord(request_search_text);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, ViewUtile decides from the focused view and the event whether to
        // hide the keyboard; the event is passed on to super in every case.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ViewUtile.isShouldHideInput(v, event)) {
                ViewUtile.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Receives the trimmed text length. A length of 0 centres the field with the search icon to
     * its left; any other length hides the icon and makes the field full width and left-aligned.
     * Example: typing " a" gives length 1, so the icon is hidden.
     */
    private void layoutChange(int state) {
        RelativeLayout.LayoutParams search_cruise_params = (RelativeLayout.LayoutParams) cruise_search_icon.getLayoutParams();
        RelativeLayout.LayoutParams content_search_content = (RelativeLayout.LayoutParams) request_search_text.getLayoutParams();
        if (state == 0) {
            cruise_search_icon.setVisibility(View.VISIBLE);
            content_search_content.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            content_search_content.addRule(RelativeLayout.CENTER_IN_PARENT);
            request_search_text.setGravity(Gravity.CENTER);
            search_cruise_params.addRule(RelativeLayout.LEFT_OF, R.id.request_search_text);
        } else {
            cruise_search_icon.setVisibility(View.GONE);
            content_search_content.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            request_search_text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

    }

    @Override
    public void onRefresh() {
        loadReport(true);
        loadQUEData(true);
    }

    private void loadQUEData(boolean isNew) {
        final ProfessionalRequestEntity entity = new ProfessionalRequestEntity();
        if (isNew) {
            que_page = 0;
            entity.setRows(3);
        } else {
            que_page++;
            entity.setRows(10);
        }
        // Math.max turns the reset value 0 into page 1. Trace: a refresh sends page 1 with 3 rows,
        // and later load-more taps send pages 1, 2 and 3, each with 10 rows.
        entity.setPage(Math.max(que_page, 1));
        entity.setFilter(keyword);
        TaskProfessional task = new TaskProfessional();
        // The refresh flag picks replace or append in onListDataCallback.
        task.setRefresh(isNew);
        task.setEntity(entity);
        // Code 1 is how onListDataCallback recognises professional results; loadReport uses 2.
        task.setServiceCode(1);
        task.setiListCallback(this);
        task.execute();
    }

    private void loadReport(boolean isNew) {
        CruiseShopReportQueryRequestEntity entity = new CruiseShopReportQueryRequestEntity();
        if (isNew) {
            report_page = 0;
            entity.setRows(3);
        } else {
            report_page++;
            entity.setRows(10);
        }
        TaskCruiseShopReportQuery task = new TaskCruiseShopReportQuery();
        task.setiListCallback(this);
        task.setRefresh(isNew);
        // Code 2 sends this result to the report branch of onListDataCallback.
        task.setServiceCode(2);
        entity.setKeyword(keyword);
        // Reports are filtered to the current user's store; getUser() is dereferenced, so a user
        // must be set.
        entity.setShopId(UserManager.getUser().getStoreId());
        entity.setPage(Math.max(report_page, 1));
        task.setEntity(entity);
        task.execute();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, deletions included, so each keystroke starts two new refresh
        // requests; an emptied field searches with an empty keyword, not null.
        keyword = s.toString().trim();
        layoutChange(s.toString().trim().length());
        loadQUEData(true);
        loadReport(true);
    }

    @Override
    public void onListDataCallback(int url, boolean isRefresh, Object object) {
        loading_views.stop2();
        // On null, a refresh empties the matching list. The no-content checks below then run for
        // every code.
        if (object == null) {
            if (url == 1 && isRefresh) {
                listProfessional.clear();
            } else if (url == 2 && isRefresh) {
                listReport.clear();
            }
            // Example: a failed load-more with 20 professional rows held keeps those rows, hides
            // the load button and redraws; with no rows held, the section is hidden.
            if (url == 1 && listProfessional.size() > 0) {
                mqueSearchAdpater.showLoadBtn(false);
                mQueAdapter.notifyDataSetChanged();
                swipe_view_que.setRefreshing(false);
            } else if (url == 1 && listProfessional.size() == 0) {
                queTitleViewShow(false);
                swipe_view_que.setRefreshing(false);
            } else if (url == 2 && listReport.size() > 0) {
                mReportSearchAdapter.setLoadBtn(false);
                mReportAdapter.notifyDataSetChanged();
                swipe_view_report.setRefreshing(false);
            } else if (url == 2 && listReport.size() == 0) {
                reportTitleViewShow(false);
                swipe_view_report.setRefreshing(false);
            }
            // Unlike viewSetting, this only switches the no-content view; section heights and the
            // other section's visibility stay as they were.
            if (listProfessional.size() == 0 && listReport.size() == 0) {
                no_content_view.setVisibility(View.VISIBLE);
            } else if (listProfessional.size() > 0 || listReport.size() > 0) {
                no_content_view.setVisibility(View.GONE);
            }
        } else {
            if (url == 1) {
                // The cast assumes the code-1 task returns a list of ProfessionalBean; any other
                // element type fails later, when the rows are used.
                List<ProfessionalBean> professionalList = (List<ProfessionalBean>) object;
                if (isRefresh) {
                    listProfessional.clear();
                    swipe_view_que.setRefreshing(false);
                    mqueSearchAdpater.showLoadBtn(true);
                } else if (que_page == 1) {
                    // Page 1 at 10 rows replaces the 3-row preview.
                    listProfessional.clear();
                }
                // This check uses 3 whatever the page size. Example: a load-more returning 2 rows
                // hides the button, while one returning 10 rows matches neither branch and leaves
                // the earlier state.
                if (professionalList.size() < 3) {
                    mqueSearchAdpater.showLoadBtn(false);
                } else if (professionalList.size() == 3) {
                    mqueSearchAdpater.showLoadBtn(true);
                }
                listProfessional.addAll(professionalList);
                mQueAdapter.notifyDataSetChanged();
            } else if (url == 2) {
                List<CruiseShopReportItemBean> reportList = (List<CruiseShopReportItemBean>) object;
                if (isRefresh) {
                    listReport.clear();
                    swipe_view_report.setRefreshing(false);
                    mReportSearchAdapter.setLoadBtn(true);
                } else if (report_page == 1) {
                    // As with the professional list, the first 10-row page replaces the 3-row
                    // preview instead of adding to it.
                    listReport.clear();
                }
                // The report load button stays when a page returns exactly 10 rows, or a refresh
                // returns exactly 3; any other smaller page hides it.
                if (reportList.size() == 10 || (isRefresh && reportList.size() == 3)) {
                    mReportSearchAdapter.setLoadBtn(true);
                } else if (reportList.size() < 10) {
                    mReportSearchAdapter.setLoadBtn(false);
                }
                listReport.addAll(reportList);
                mReportAdapter.notifyDataSetChanged();
            }
            // Only non-null responses recompute the section layout; the null branch above sets its
            // own visibility.
            viewSetting();
        }
    }

    /**
     * Sizes the sections from which lists hold rows. Both empty hides both and shows the
     * no-content view. One non-empty gives that section full height. Both non-empty give the
     * professional section 4.3/10 and the report section 4.6/10 of Hight. Example: a Hight of 1000
     * gives heights 430 and 460.
     */
    private void viewSetting() {
        if (listProfessional.size() == 0 && listReport.size() == 0) {
            reportTitleViewShow(false);
            queTitleViewShow(false);
            no_content_view.setVisibility(View.VISIBLE);
        } else if (listProfessional.size() > 0 && listReport.size() == 0) {
            queTitleViewShow(true);
            reportTitleViewShow(false);
            que_layout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            no_content_view.setVisibility(View.GONE);
        } else if (listProfessional.size() == 0 && listReport.size() > 0) {
            queTitleViewShow(false);
            reportTitleViewShow(true);
            report_layout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            no_content_view.setVisibility(View.GONE);
        } else if (listProfessional.size() > 0 && listReport.size() > 0) {
            queTitleViewShow(true);
            reportTitleViewShow(true);
            que_layout.getLayoutParams().height = (int) (Hight * 4.3/10);
            report_layout.getLayoutParams().height = (int) (Hight * 4.6/10);
            no_content_view.setVisibility(View.GONE);
        }
    }

    private void queTitleViewShow(boolean isShow) {
        if (isShow) {
            que_layout.setVisibility(View.VISIBLE);
        } else {
            que_layout.setVisibility(View.GONE);
        }
    }

    private void reportTitleViewShow(boolean isShow) {
        if (isShow) {
            report_layout.setVisibility(View.VISIBLE);
        } else {
            report_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        loadQUEData(false);
    }

    @Override
    public void onLoadMoreReport() {
        loadReport(false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = v.getText().toString().trim();
            // An empty keyword on the search key only shows a toast, and the lists keep what the
            // last text change loaded.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.toast(ActivityProfessionalSearch.this, getContent(R.string.search_not_be_empty));
                return false;
            }
            CommonUtils.closeKeybord(request_search_text, ActivityProfessionalSearch.this);
            loadQUEData(true);
            loadReport(true);
        }
        // Returns false even after handling, so the search action is not reported as consumed.
        return false;
    }
}
