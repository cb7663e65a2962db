/*
 * Lets the user pick one organisation from a paged, searchable list and hands the pick back to the
 * caller as the result. initView reads the type and any earlier chosen player from the intent,
 * builds the list and sends the first TaskGetPkRankingOrgain request. That task reports rows
 * through getDataReturn, which adds them to orgainTypes and pre-checks the row matching the
 * earlier choice. Typing in the search box restarts paging from page 1, and scrolling to the
 * bottom asks for the next page. The submit menu item returns the checked row with result code 11.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityRadioChoseOrgain extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    WrapAdapter adapter;

    /**
     * Backing list shared with AdapterRadioOrgainChose; the selection logic indexes into it by
     * adapter position, so its order must match the rows shown.
     */
    public List<OrgainType> orgainTypes = new ArrayList<>();
    @ViewInject(id = R.id.bt_submit, click = "onClick")
    Button bt_submit;
    private AdapterRadioOrgainChose adapter1;
    /**
     * Type string sent with every list request; it is "5" when the intent carries none or an empty
     * one.
     */
    private String type;

    private View search_layout;
    private EditText tv;
    private ImageView cruise_search_icon;
    private boolean isClean;
    /**
     * Current search text, or null when the box is empty; it is sent with every page request so
     * that later pages stay filtered.
     */
    private String recoding_search;
    /**
     * Page number of the last request: 1 for the first load, raised by one on each load-more, and
     * reset to 1 when the search text changes.
     */
    private int page = 1;
    /**
     * Index in orgainTypes of the row that matched alreaddata, set by getDataReturn; it is -1
     * until a match is found and again after the search text changes.
     */
    private int currentPos = -1;
    /**
     * Earlier chosen entry from the intent extra "alreaddata"; loaded rows with the same name and
     * id start out checked.
     */
    public PkBaseData.PlayersBean alreaddata;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_radio);
    }

    @Override
    public void initView() {
        swip_view.setOnRefreshListener(this);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        alreaddata = getIntent().getParcelableExtra("alreaddata");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        } else {
            type = "5";
        }
        adapter1 = new AdapterRadioOrgainChose(this, orgainTypes);
        list_view.setAdapter(adapter1);
        // Later data changes notify the adapter read back from list_view, not adapter1.
        adapter = list_view.getAdapter();
        search_layout = findViewById(R.id.search_layout);
        tv = (EditText) search_layout.findViewById(R.id.request_search_text);
        cruise_search_icon = (ImageView) search_layout
                .findViewById(R.id.cruise_search_icon);
        tv.setHint("搜索组织名称或代号");
        initWebRequest();
        search_layout.setOnClickListener(this);
        adapter1.setItemClick(new AdapterRadioOrgainChose.RadioChoseOrgain() {
            @Override
            public void updateData(int LastPostion, int position) {
                // While a pre-checked row exists, tapping a different row moves the check away
                // from it, because the adapter's own last position knows nothing of that row.
                if (alreaddata != null && currentPos != -1) {
                    if (position != currentPos) {
                        OrgainType newSelected = orgainTypes.get(position);
                        OrgainType oldSelected = orgainTypes.get(currentPos);
                        newSelected.setCheck(true);
                        oldSelected.setCheck(false);
                    }

                }
                // LastPostion -1 means no earlier tap, so only the new row is checked; otherwise
                // the check moves from the previously tapped row to this one.
                if (LastPostion == -1) {
                    OrgainType newSelected = orgainTypes.get(position);
                    newSelected.setCheck(true);
                } else {
                    OrgainType newSelected = orgainTypes.get(position);
                    OrgainType oldSelected = orgainTypes.get(LastPostion);
                    newSelected.setCheck(true);
                    oldSelected.setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        list_view.setLoadMoreListener(list_view.getFootView(this),
                new OnFootViewRefresh() {
                    @Override
                    public void onFootViewRefresh() {
                        // Each time the footer is reached the page number goes up by one, for
                        // example from 1 to 2, and that page is requested with the current type
                        // and search text.
                        page++;
                        new TaskGetPkRankingOrgain(ActivityRadioChoseOrgain.this, page + "", "10", type, recoding_search, true).execute();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_layout:
                CommonUtils.openKeybord(tv);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the spinner; it sends no new request.
        swip_view.setRefreshing(false);
    }

    private void initWebRequest() {
        search_layout.setVisibility(View.VISIBLE);
        loading_views.load(true);
        // The first page is requested as "1" with "10" as the size argument; recoding_search is
        // still null here, so the list is unfiltered.
        new TaskGetPkRankingOrgain(this, "1", "10", type, recoding_search, true).execute();

        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length drives the layout, so a box holding only spaces still looks
                // empty, while the untrimmed text is what gets searched.
                layoutChange(s.toString().trim().length());
                if (!TextUtils.isEmpty(s.toString())) {
                    recoding_search = s.toString();
                } else {
                    isClean = true;
                    recoding_search = null;
                }
                // Each edit clears every selection marker and restarts at page 1 before the rows
                // are requested again for the new text.
                adapter1.setLastPostion(-1);
                adapter1.setCurrentPosition(-1);
                currentPos = -1;
                page = 1;
                // A request is sent on every change to the text, with no delay between keystrokes.
                new TaskGetPkRankingOrgain(ActivityRadioChoseOrgain.this, page + "", "10", type, recoding_search, true).execute();
            }
        });
        swip_view.setOnRefreshListener(this);
        // listview滚动到底部事件
        list_view.setLoadMoreListener(list_view.getFootView(this),
                new OnFootViewRefresh() {
                    @Override
                    public void onFootViewRefresh() {
                        page++;
                        new TaskGetPkRankingOrgain(ActivityRadioChoseOrgain.this, page + "", "10", type, recoding_search, true).execute();
                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, 1, getContent(R.string.submit))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu.FIRST is 1, the id given to the submit item in onCreateOptionsMenu.
        if (Menu.FIRST == item.getItemId()) {
            Intent intent = new Intent();

            // With no tapped row and no pre-checked row, the screen closes without setting a
            // result.
            if (adapter1.getCurrentPosition() == -1 && currentPos == -1) {
                finish();
                return super.onOptionsItemSelected(item);
            }

            int position;
            // A tapped row wins over the pre-checked one; for example, adapter position 4 and
            // currentPos 2 return row 4.
            if (adapter1.getCurrentPosition() != -1) {
                position = adapter1.getCurrentPosition();
            } else {
                position = currentPos;
            }

            // The row is attached only if the index lies inside the list; otherwise result 11 is
            // still set, but without a "data" extra.
            if (orgainTypes != null && orgainTypes.size() > position)
                intent.putExtra("data", orgainTypes.get(position));
            setResult(11, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches the search bar between two looks. When it is empty, the icon shows to the left of a
     * centred field that is only as wide as its content. When it has text, the icon is hidden and
     * the field fills the width with its text aligned left.
     */
    private void layoutChange(int length) {
        RelativeLayout.LayoutParams lletTreeownerIcon = (RelativeLayout.LayoutParams) cruise_search_icon
                .getLayoutParams();
        RelativeLayout.LayoutParams lllayout = (RelativeLayout.LayoutParams) tv
                .getLayoutParams();
        if (length == 0) {
            cruise_search_icon.setVisibility(View.VISIBLE);
            lllayout.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            lllayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setGravity(Gravity.CENTER);
            lletTreeownerIcon
                    .addRule(RelativeLayout.LEFT_OF, R.id.request_search_text);
        } else {
            cruise_search_icon.setVisibility(View.GONE);
            lllayout.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

    }

    /**
     * Callback for TaskGetPkRankingOrgain with one page of rows. A null page only stops the
     * loading and refresh indicators. With isRefresh the list is cleared first, so the page
     * replaces the old rows instead of being appended.
     */
    public void getDataReturn(List<OrgainType> p, boolean isRefresh) {
        list_view.setVisibility(View.VISIBLE);
        swip_view.setRefreshing(false);
        loading_views.stop();
        list_view.initRecyclerView(isRefresh, p, 10, loading_views, no_content_view);
        if (p != null) {
            if (isRefresh) orgainTypes.clear();
            if (alreaddata != null) {
                List<OrgainType> playersBeans = new ArrayList<>();
                for (int j = 0; j < p.size(); j++) {
                    OrgainType temp = p.get(j);
                    // A row is pre-checked only if both its name and its id match alreaddata;
                    // every other row is explicitly unchecked. currentPos records the row's index
                    // within the whole list.
                    if (temp.getName().equals(alreaddata.getMemberName()) && temp.getOrgId() == alreaddata.getMemberId()) {
                        // For example, with 10 rows already loaded and a match at j = 3,
                        // currentPos becomes 13.
                        currentPos = orgainTypes.size() + j;
                        temp.setCheck(true);
                        playersBeans.add(temp);
                    } else {
                        temp.setCheck(false);
                        playersBeans.add(temp);
                    }
                }
                orgainTypes.addAll(playersBeans);
            } else {
                orgainTypes.addAll(p);
            }
            adapter.notifyDataSetChanged();
        }
    }


}
