/*
 * Runs the search screen: it shows saved search history of type 1 as tag buttons and opens
 * ActivityDouyinSearchContent for a typed or tapped keyword. History is read from the local store
 * in initView and again in every onResume, and the list field mirrors what the tag view shows.
 * Pressing Enter saves the trimmed text as a new history record before opening the results screen.
 * clear_tv deletes the stored type-1 history and empties the tags.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.InfoSearchHistory;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.GroupTagView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentDouyinSearch extends BaseFragment implements
        GroupTagView.OnTagButtonSelectedListener, View.OnClickListener {
    @ViewInject(id = R.id.ed_search)
    EditText ed_search;
    @ViewInject(id = R.id.history_serach)
    GroupTagView history_serach;
    @ViewInject(id = R.id.clear_tv, click = "onClick")
    TextView clear_tv;

    /**
     * Cleared and refilled on every load, so addButtons always gets the full current set rather
     * than an appended duplicate.
     */
    private List<InfoSearchHistory> list = new ArrayList<InfoSearchHistory>();

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_douyin_search, null);
    }

    @Override
    protected void initView(View rootView) {
        history_serach.setOnTagButtonSelectedListener(this);
        history_serach
                .setGroupTagType(GroupTagView.GroupTagType.InfoSearchHistory);
        history_serach.requestLayout();
        history_serach.setSeconedType(1);
        // Type 1 picks this screen's history; the same value is written on search and passed to
        // delData, so all three places must agree.
        List<InfoSearchHistory> localList = InfoSearchHistory.getDb(
                getActivity(), 1);
        if (localList != null) {
            list.clear();
            list.addAll(localList);
            history_serach.addButtons(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        List<InfoSearchHistory> localList = InfoSearchHistory.getDb(
                getActivity(), 1);
        if (localList != null) {
            list.clear();
            list.addAll(localList);
            history_serach.addButtons(list);
        }
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ed_search.setOnKeyListener((v, keyCode, event) -> {
            // Only the down event of Enter acts; the matching up event and every other key return
            // false and pass on to the field.
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                String keyStore = ed_search.getText().toString().trim();
                // Text is trimmed first, so input of only spaces counts as empty: a toast is shown
                // and the key is consumed with nothing saved.
                if (!UtileUse.notEmpty(keyStore)) {
                    ToastUtil.toast(getActivity(), R.string.search_not_be_empty);
                    return true;
                }
                InfoSearchHistory infoSearchHistory = new InfoSearchHistory();
                infoSearchHistory.setCreatTime(System.currentTimeMillis());
                infoSearchHistory.setType(1);
                infoSearchHistory.setSearchContent(keyStore);
                infoSearchHistory.setCreatUserId(UserManager.getUser().getSysUserId());
                // Stored before navigating, so onResume can show the new entry when the user comes
                // back.
                DbAccountUtil.getInstance().getDaoSession(getActivity()).insertOrReplace(infoSearchHistory);
                UtileUse.hideSoftKeyboard(getActivity(), ed_search);
                /**
                 * 跳转到 搜索结果显示界面
                 */
                Intent intent = new Intent(getActivity(), ActivityDouyinSearchContent.class);
                // Same two extras as in OnTagButtonSelected, so a typed search and a tapped tag
                // launch the results screen the same way.
                intent.putExtra(FragmentDouyinSearch.class.getName(), FragmentDouyinSearch.class.getName());
                intent.putExtra("keyStore", keyStore);
                startActivity(intent);
                ed_search.setText("");
                return true;
            }
            return false;
        });
    }

    @Override
    public void OnTagButtonSelected(int index, Object item) {
        // Tapping a tag reuses the stored text and writes no new history record; items of other
        // types are ignored.
        if (item != null && item instanceof InfoSearchHistory) {
            InfoSearchHistory infoSearchHistory = (InfoSearchHistory) item;
            Intent intent = new Intent(getActivity(),
                    ActivityDouyinSearchContent.class);
            intent.putExtra("keyStore", infoSearchHistory.getSearchContent());
            intent.putExtra(FragmentDouyinSearch.class.getName(), FragmentDouyinSearch.class.getName());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == clear_tv) {
            // The stored rows are deleted first, then the emptied list is passed to addButtons so
            // the tags disappear at once.
            InfoSearchHistory.delData(getActivity(), 1);
            list.clear();
            history_serach.addButtons(list);
        }
    }
}
