/*
 * Address-book fragment that shows friends sorted by pinyin, with a letter side bar for jumping.
 * onCreateView builds the views and an adapter over SourceDateList, then starts
 * TaskGetUserFriends. On the first load and on every pull-to-refresh, that task calls updateView.
 * updateView fills in pinyin and sort letters, appends a group-list entry, sorts, and hands the
 * list to the adapter. Taps read SourceDateList by position, so they rely on the adapter showing
 * that same sorted list.
 */
package com.midebex.cjdg.msg;

import com.midebex.cjdg.main.message.content.CharacterParser;
import com.midebex.cjdg.main.message.content.SideBar;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoFriends;
import com.midebex.cjdg.util.TurnUtile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentAddrList extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener {
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Sorted source for both the adapter and onItemClick; updateView refills it in place.
     */
    private List<InfoFriends> SourceDateList = new ArrayList<InfoFriends>();
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    SwipeRefreshLayout refresh_view;

    private SideBar sideBar;
    private TextView dialog;
    public SortAdapter adapter;
    private ListView sortListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_addr_list, null);

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) v.findViewById(R.id.sidrbar);
        sortListView = (ListView) v.findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(this);

        dialog = (TextView) v.findViewById(R.id.dialog);

        sideBar.setTextView(dialog);

        adapter = new SortAdapter(getActivity(), SourceDateList);
        sortListView.setAdapter(adapter);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no entry starts with that letter, so the list stays where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        refresh_view = (SwipeRefreshLayout) v.findViewById(R.id.refresh_view);
        refresh_view.setOnRefreshListener(this);

        new TaskGetUserFriends(this).execute();

        return v;
    }

    /**
     * rsult must be non-null, since its size is read directly. Each friend gets type 1. A missing
     * or empty name becomes "无", with pinyin and sort letter "#". Otherwise the first pinyin
     * letter picks the section: "zhang" gives "Z", while a first character outside A-Z gives "#".
     */
    public void updateView(List<InfoFriends> rsult) {
        refresh_view.setRefreshing(false);
        SourceDateList.clear();
        for (int i = 0; i < rsult.size(); i++) {
            InfoFriends info = rsult.get(i);
            info.setType(1);
            if (info.getFirendName() == null || info.getFirendName().length() <= 0) {
                info.setFirendName("无");
                info.setPinyin("#");
                info.setSortLetters("#");
                continue;
            }
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(info.getFirendName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            info.setPinyin(pinyin.toLowerCase());
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                info.setSortLetters(sortString.toUpperCase());
            } else {
                info.setSortLetters("#");
            }
        }
        // Extra type 2 entry with "!" as both pinyin and sort letter; tapping it opens
        // ActivityGroupList.
        InfoFriends gInfo = new InfoFriends();
        gInfo.setFirendName("我的群组");
        gInfo.setType(2);
        gInfo.setPinyin("!");
        gInfo.setSortLetters("!");

        // Entries that hit continue are still added here, because the whole of rsult is copied.
        SourceDateList.addAll(rsult);
        SourceDateList.add(gInfo);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        adapter.updateListView(SourceDateList);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        InfoFriends info = SourceDateList.get(pos);
        // Type 1 is a friend and opens that user's profile by id; type 2 is the group entry; any
        // other type does nothing.
        if (1 == info.getType()) {
            TurnUtile.turnUserInfo(getActivity(), "" + info.getFirendId());
        } else if (2 == info.getType()) {
            Intent intent = new Intent(getActivity(), ActivityGroupList.class);
            startActivity(intent);
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        new TaskGetUserFriends(this).execute();
    }

}
