/*
 * Adapts a list of shop groups, each holding a list of task items, to a pinned-header expandable
 * list. Group rows show the shop name and total count, and child rows show a task's state label,
 * deadline and latest feedback. A group starts from its head-first list; tapping the load-more row
 * under its last child runs CruiseShopItemQueTask for the group's current page, drops already
 * shown tasks, stores the page in the group's listItemMap and appends it. Toggling a group from
 * its row or from the pinned header flips its open flag and rebuilds the child list from the
 * head-first list, plus every stored page when opening.
 */
package com.midebex.cjdg.cruiseshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.CruiseShopInfor;
import com.midebex.cjdg.info.ShopCruiseItemInfo;
import com.midebex.cjdg.info.TtSceneTaskFeedback;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * Serves as both the expandable list's data source and its pinned-header adapter, and handles taps
 * on the pinned header itself.
 */
public class PinnedHeaderExpandableAdapter extends BaseExpandableListAdapter implements
        PinnedHeaderExpandableListView.HeaderAdapter, PinnedHeaderExpandableListView.IHeadClickListener {
    private List<CruiseShopInfor> groupData;
    private LayoutInflater inflater;
    private Context context;
    private PinnedHeaderExpandableListView listView;
    /**
     * Passed unchanged into every load-more request, so a new value only affects requests started
     * after setStatus.
     */
    private String status = "0";
    /**
     * Raw map from group position (boxed Integer) to the click status recorded by the list view;
     * values are read back through toString and parsed, so stored values must print as integers.
     */
    private HashMap groupStatusMap = new HashMap();

    public PinnedHeaderExpandableAdapter(Context context, PinnedHeaderExpandableListView lv) {
        this.context = context;
        // Kept only so getHeaderState can ask whether a group is expanded.
        listView = lv;
        inflater = LayoutInflater.from(this.context);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 创建Child的UI
     */
    private View createChildrenView() {
        return inflater.inflate(R.layout.item_second_cruiseshop, null);
    }

    /**
     * 创建Group的UI
     */
    private View createGroupView() {
        return inflater.inflate(R.layout.item_cruise_shop, null);
    }

    public void setGroupData(List<CruiseShopInfor> groupData) {
        // The list is held by reference, so this adapter and its callers share the same
        // CruiseShopInfor objects, whose item lists the adapter clears and refills in place.
        this.groupData = groupData;
    }

    public List<CruiseShopInfor> getGroupData() {
        return groupData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Requires a non-null item list for the group; getChildView checks for null before calling
        // this.
        CruiseShopInfor cruiseShopInfor = groupData.get(groupPosition);
        List<ShopCruiseItemInfo> childData = cruiseShopInfor.getCruiseItemInfoList();
        return childData.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {

        View view;

        // A recycled row keeps the visibility and text of the task it last showed, so each view
        // below is set again on every bind.
        if (convertView != null) {
            view = convertView;
        } else {
            view = createChildrenView();
        }
        final LinearLayout load_more_view = (LinearLayout) view.findViewById(R.id.load_more_view);
        TextView load_more_btn = (TextView) view.findViewById(R.id.load_more_btn);
        View child_bottom_divider = view.findViewById(R.id.child_bottom_divider);
        final RelativeLayout load_more_rel = (RelativeLayout) view.findViewById(R.id.load_more_rel);
        ImageView cruise_logo = (ImageView) view.findViewById(R.id.cruise_logo);
        TextView type_name = (TextView) view.findViewById(R.id.type_name);
        TextView question_name = (TextView) view.findViewById(R.id.question_name);
        TextView question_even = (TextView) view.findViewById(R.id.question_even);
        TextView question_time = (TextView) view.findViewById(R.id.question_time);

        CircleImageView user_head = (CircleImageView) view.findViewById(R.id.user_head);
        TextView user_name = (TextView) view.findViewById(R.id.user_name);
        TextView replay_num = (TextView) view.findViewById(R.id.replay_num);
        TextView replay_time = (TextView) view.findViewById(R.id.replay_time);

        final CruiseShopInfor cruiseShopInfor = (CruiseShopInfor) getGroup(groupPosition);

        final List<ShopCruiseItemInfo> cruiseItemInfoList = cruiseShopInfor.getCruiseItemInfoList();

        // A group with no item list only gets its load-more row sized and returns the row
        // unchanged.
        if (null == cruiseItemInfoList) {
            setloaderBtnHeight(load_more_rel, groupPosition);
            return view;
        }

        final ShopCruiseItemInfo cruiseItemInfo = (ShopCruiseItemInfo) getChild(groupPosition, childPosition);

        String cruseType = cruiseItemInfo.getType();
        // Types other than "0" and "1" leave whatever background the recycled row already had.
        if ("0".equals(cruseType)) {
            cruise_logo.setBackgroundResource(R.drawable.bg_cruise_shop_now);
        } else if ("1".equals(cruseType)) {
            cruise_logo.setBackgroundResource(R.drawable.bg_cruise_shop_cruise);
        }
        // sumQUENumber first shows or hides the load-more row by remaining count; the branches
        // further down may then override that for this child.
        sumQUENumber(load_more_btn, cruiseShopInfor, load_more_rel);
        setTaskState(cruiseItemInfo, type_name, question_name);

        // For example a type name "Safety" is shown as "Safety#"; when UtileUse.notEmpty rejects
        // the name the text is blank.
        question_even.setText(UtileUse.notEmpty(cruiseItemInfo.getTypeName()) ? (cruiseItemInfo.getTypeName() + "#"
                ) : "");

        question_name.setText(cruiseItemInfo.getTaskDesc());

        // A deadline of 0 or less is treated as no deadline.
        if (cruiseItemInfo.getFeedbackDeadline() > 0) {
            question_time.setText("截止日期：" + UtileUse.toShortDateString(cruiseItemInfo.getFeedbackDeadline()));

        } else {
            question_time.setText("无截止日期");
        }

        TtSceneTaskFeedback newFeedBack = cruiseItemInfo.getNewFeedBack();

        // Only feedback with a positive count shows the creator's head, name and relative time;
        // replay_num stays visible in both cases and carries either the count sentence or the
        // no-answer text.
        if (newFeedBack != null && newFeedBack.getCount() > 0) {
            user_head.setVisibility(View.VISIBLE);
            user_name.setVisibility(View.VISIBLE);
            replay_time.setVisibility(View.VISIBLE);
            ViewUtile.setHeadIcon(context, user_head, newFeedBack.getCreaterHeadPic());
            user_name.setText(newFeedBack.getCreaterName());
            replay_num.setText(TextUtil.getContent(context, R.string.wait) + newFeedBack.getCount() + TextUtil
                    .getContent(context, R.string.plople_comment));
            replay_time.setText(UtileUse.getFromNow(newFeedBack.getCreateTime()));
        } else {
            user_head.setVisibility(View.GONE);
            user_name.setVisibility(View.GONE);
            replay_time.setVisibility(View.GONE);
            replay_num.setText(TextUtil.getContent(context, R.string.temporarily_no_one_answer));
        }

        // The load-more row shows only under the last child, while the group still allows loading,
        // exactly 3 items are shown and the server count exceeds them; e.g. count "10" with 3
        // items gives 7 remaining, so child 2 shows it. A last child not matching either of the
        // first two cases keeps the visibility sumQUENumber set.
        if (childPosition == (cruiseItemInfoList.size() - 1) && cruiseShopInfor.isaddmore() && cruiseItemInfoList
                .size() == 3 && loadsumNum(cruiseShopInfor) > 0) {

            load_more_rel.setVisibility(View.VISIBLE);
            child_bottom_divider.setVisibility(View.GONE);
        } else if (childPosition == (cruiseItemInfoList.size() - 1) && !cruiseShopInfor.isaddmore() && (
                cruiseItemInfoList
                        .size() < 3)) {
            load_more_rel.setVisibility(View.GONE);
        } else if (childPosition != (cruiseItemInfoList.size() - 1)) {
            child_bottom_divider.setVisibility(View.GONE);
            load_more_rel.setVisibility(View.GONE);
        }

        // The last child never shows the bottom divider, whichever branch above ran.
        if (childPosition == (cruiseItemInfoList.size() - 1)) {
            child_bottom_divider.setVisibility(View.GONE);
        }

        // The listener is set again on each bind so it captures this group and its list; the page
        // number is read at click time, not at bind time.
        load_more_rel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int page = cruiseShopInfor.getPage();
                loadItem(cruiseShopInfor, load_more_rel, load_more_view, page, cruiseItemInfoList);
            }
        });
        setloaderBtnHeight(load_more_rel, groupPosition);

        return view;
    }

    @SuppressLint("SetTextI18n")
    private void sumQUENumber(TextView load_more_btn, CruiseShopInfor cruiseShopInfor,
            RelativeLayout load_more_rel) {
        List<ShopCruiseItemInfo> cruiseItemInfoList = cruiseShopInfor.getCruiseItemInfoList();
        if (cruiseItemInfoList == null || TextUtils.isEmpty(cruiseShopInfor.getCount())) {
            return;
        }
        if (Integer.parseInt(cruiseShopInfor.getCount()) - cruiseItemInfoList.size() == 0) {
            load_more_rel.setVisibility(View.GONE);
        } else if (Integer.parseInt(cruiseShopInfor.getCount()) - cruiseItemInfoList.size() > 0) {
            load_more_rel.setVisibility(View.VISIBLE);
        }

        load_more_btn.setText(TextUtil.getContent(context, R.string.and_also) + (Integer.parseInt(cruiseShopInfor
                .getCount()) - cruiseItemInfoList.size()) + TextUtil.getContent(context, R.string.count_question));
    }

    /**
     * Same remainder as sumQUENumber, returned as a number; 0 when the list or count is missing,
     * and it may be negative.
     */
    private int loadsumNum(CruiseShopInfor cruiseShopInfor) {
        List<ShopCruiseItemInfo> cruiseItemInfoList = cruiseShopInfor.getCruiseItemInfoList();
        if (cruiseItemInfoList == null || TextUtils.isEmpty(cruiseShopInfor.getCount())) {
            return 0;
        }
        int num = Integer.parseInt(cruiseShopInfor.getCount()) - cruiseItemInfoList.size();

        return num;

    }

    /**
     * Shows the spinner and hides the button while the request for the given page runs; the
     * callback restores one of them and advances the group's page.
     */
    private void loadItem(final CruiseShopInfor cruiseShopInfor, final RelativeLayout load_more_rel,
            final LinearLayout load_more_view, final int page, final List<ShopCruiseItemInfo> listTopitem) {

        load_more_view.setVisibility(View.VISIBLE);
        load_more_rel.setVisibility(View.GONE);

        CruiseShopItemQueTask task = new CruiseShopItemQueTask();
        task.setShopId(cruiseShopInfor.getShopId());
        task.setStatus(status);
        cruiseShopInfor.setPage(page);
        task.setPage(page);
        task.setiResponseCallback(new IResponseCallback() {

            @Override
            public void responseCallback(int resultCode, Object object) {

                load_more_view.setVisibility(View.GONE);

                // The page map is created before the failure check, so after any response the
                // group has a non-null map and later expansion takes the rebuild path.
                if (cruiseShopInfor.getListItemMap() == null) {
                    TreeMap<Integer, List<ShopCruiseItemInfo>> listItemMap = new TreeMap<Integer,
                            List<ShopCruiseItemInfo>>(new TreeMapSetting());
                    cruiseShopInfor.setListItemMap(listItemMap);
                }

                // A null result counts as a failed load: the button returns for a retry and the
                // page number is not advanced.
                if (object == null) {
                    load_more_rel.setVisibility(View.VISIBLE);
                    load_more_view.setVisibility(View.GONE);
                    return;
                }
                if (cruiseShopInfor.getCacheList() == null)
                    cruiseShopInfor.setCacheList(new ArrayList<ShopCruiseItemInfo>());
                // The task must deliver a List of ShopCruiseItemInfo; any other type fails at this
                // cast.
                List<ShopCruiseItemInfo> topItem = (List<ShopCruiseItemInfo>) object;
                // Equals the page sent in the request, since it was stored on the group before the
                // task ran.
                int oldpage = cruiseShopInfor.getPage();
                // Three or fewer returned items are taken as the last page: a toast, the button
                // hidden and further loading turned off. This is judged on the size before
                // duplicates are removed.
                if (topItem.size() <= 3) {
                    ToastUtil.toast(context, TextUtil.getContent(context, R.string.no_more_data));
                    load_more_rel.setVisibility(View.GONE);
                    cruiseShopInfor.setIsaddmore(false);
                }
                // For 1 to 19 items, shown tasks are removed, loading is stopped, and the page is
                // stored under its number and appended; e.g. 12 returned with 2 already shown
                // appends 10. Exactly 20 does the same but leaves loading on, and an empty list is
                // only stored.
                if (topItem.size() > 0 && (topItem.size() < 20)) {
                    check(listTopitem, topItem);
                    cruiseShopInfor.setIsaddmore(false);
                    cruiseShopInfor.getListItemMap().put(oldpage, topItem);

                    listTopitem.addAll(topItem);
                    cruiseShopInfor.setOpen(true);
                    notifyDataSetChanged();
                } else if (topItem.size() == 20) {
                    check(listTopitem, topItem);
                    cruiseShopInfor.getListItemMap().put(oldpage, topItem);
                    cruiseShopInfor.setOpen(true);

                    listTopitem.addAll(topItem);
                    notifyDataSetChanged();
                } else if (topItem.isEmpty()) {
                    cruiseShopInfor.getListItemMap().put(oldpage, topItem);
                }
                // Runs after every non-null response, including an empty one, so the next click
                // asks for the following page.
                int nextPage = oldpage + 1;
                cruiseShopInfor.setPage(nextPage);
            }
        });
        task.execute();
    }

    // 从新加载的列表中去掉已显示过的任务
    private void check(List<ShopCruiseItemInfo> listTopitem, List<ShopCruiseItemInfo> topItem) {
        // For each shown task the returned list is scanned from the end, so a removal does not
        // skip the next element; TextUtils.equals also treats two null task IDs as equal.
        for (int i = 0; i < listTopitem.size(); i++) {
            ShopCruiseItemInfo shopCruiseItemInfo = listTopitem.get(i);
            String taskId = shopCruiseItemInfo.getTaskId();
            for (int j = topItem.size() - 1; j >= 0; j--) {
                ShopCruiseItemInfo weidTopItem = topItem.get(j);
                if (TextUtils.equals(taskId, weidTopItem.getTaskId())) {
                    topItem.remove(weidTopItem);
                }
            }
        }

    }

    /**
     * Sets the label beside a task and the right padding of its description: 85dp when a label
     * shows and 15dp when it is hidden, leaving room for the label.
     */
    private void setTaskState(ShopCruiseItemInfo item, TextView type_name, TextView question_name) {
        String task_state = item.getTaskState();
        String isClose = item.getIsClose();
        // An open task is labelled by state: "0" no feedback (blue), "1" no label, "2" to be
        // rectified (red), "3" complete (blue). Other isClose values leave the recycled label as
        // it was.
        if ("0".equals(isClose)) {
            type_name.setVisibility(View.VISIBLE);
            if ("0".equals(task_state)) {
                type_name.setText(TextUtil.getContent(context, R.string.no_feedback));
                type_name.setTextColor(context.getResources().getColor(R.color.text_blue));
                question_name.setPadding(0, 0, ViewUtile.dp2px(85, context), 0);
            } else if ("1".equals(task_state)) {
                type_name.setVisibility(View.GONE);
                question_name.setPadding(0, 0, ViewUtile.dp2px(15, context), 0);
            } else if ("2".equals(task_state)) {
                type_name.setText(TextUtil.getContent(context, R.string.to_be_rectified));
                type_name.setTextColor(context.getResources().getColor(R.color.title_name_red));
                question_name.setPadding(0, 0, ViewUtile.dp2px(85, context), 0);
            } else if ("3".equals(task_state)) {
                type_name.setText(TextUtil.getContent(context, R.string.already_complete));
                type_name.setTextColor(context.getResources().getColor(R.color.text_blue));
                question_name.setPadding(0, 0, ViewUtile.dp2px(85, context), 0);
            }
            // 类型标签为”逾期待整改”时不能再显示为其他的状态。
            if (!"3".equals(task_state) && TextUtils.equals("1", item.getIsOverdue())) {
                type_name.setVisibility(View.VISIBLE);
                type_name.setText(TextUtil.getContent(context, R.string.to_be_Overdue));
                type_name.setTextColor(context.getResources().getColor(R.color.title_name_red));
                question_name.setPadding(0, 0, ViewUtile.dp2px(85, context), 0);
            }
        } else if ("1".equals(isClose)) {
            type_name.setVisibility(View.VISIBLE);
            type_name.setText(TextUtil.getContent(context, R.string.already_close));
            type_name.setTextColor(context.getResources().getColor(R.color.title_name_red));
            question_name.setPadding(0, 0, ViewUtile.dp2px(85, context), 0);
        }

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CruiseShopInfor cruiseShopInfor = groupData.get(groupPosition);
        List<ShopCruiseItemInfo> childData = cruiseShopInfor.getCruiseItemInfoList();
        // A group without an item list has no children, matching the null check in getChildView.
        if (groupPosition < 0) {
            return 0;
        }
        if (childData == null) {
            return 0;
        } else {
            return childData.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {

        return groupData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null or empty group list yields no groups.
        if (groupData == null) {
            return 0;
        }
        if (groupData.size() == 0) {
            return 0;
        }
        return groupData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = createGroupView();
        } else {
            view = convertView;
        }

        final CruiseShopInfor cruiseShopInfor = (CruiseShopInfor) getGroup(groupPosition);

        final ImageView openIcon = (ImageView) view.findViewById(R.id.question_data_openicon);
        LinearLayout lines = (LinearLayout) view.findViewById(R.id.lines);
        // Only the first group hides its top separator line.
        if (groupPosition == 0) {
            lines.setVisibility(View.GONE);
        } else if (groupPosition > 0) {
            lines.setVisibility(View.VISIBLE);
        }

        // Captured at bind time for the icon below; the click handler reads isOpen again so
        // repeated taps toggle correctly.
        final boolean isopen = cruiseShopInfor.isOpen();
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Expanding rebuilds the children from the head-first list and every loaded page
                // in listItemMap.
                // Collapsing restores the head-first list.
                if (!cruiseShopInfor.isOpen()) {
                    openIcon.setBackgroundResource(R.drawable.bg_shop_close_icon);
                    cruiseShopInfor.setOpen(true);
                    // Checks the list as it is before the rebuild, so the toast reflects what was
                    // shown while collapsed.
                    if ((cruiseShopInfor.getCruiseItemInfoList().size()) == 0) {
                        ToastUtil.toast(context, TextUtil.getContent(context, R.string.temporarity_data));
                    }
                    // listItemMap 返回 该 scene 下所有页的记录
                    TreeMap<Integer, List<ShopCruiseItemInfo>> listItemMap = cruiseShopInfor.getListItemMap();
                    if (listItemMap != null) {
                        cruiseShopInfor.getCruiseItemInfoList().clear();
                        cruiseShopInfor.getCruiseItemInfoList().addAll(cruiseShopInfor.getHeadFirstList());
                        // Pages are read by key from 1 to the map's size, so stored page keys must
                        // run from 1 without gaps.
                        for (int i = 1; i < listItemMap.size() + 1; i++) {
                            cruiseShopInfor.getCruiseItemInfoList().addAll(listItemMap.get(i));
                        }
                    }
                } else {
                    cruiseShopInfor.setOpen(false);
                    openIcon.setBackgroundResource(R.drawable.bg_shop_el_icon);
                    cruiseShopInfor.getCruiseItemInfoList().clear();
                    cruiseShopInfor.getCruiseItemInfoList().addAll(cruiseShopInfor.getHeadFirstList());

                }
                notifyDataSetChanged();
            }
        });

        // Binding a closed group resets it: page back to 1, loading allowed, and the children back
        // to the head-first list. So after a collapse, paging restarts from page 1 the next time
        // the row binds.
        if (isopen) {
            openIcon.setBackgroundResource(R.drawable.bg_shop_close_icon);
        } else if (!isopen) {
            openIcon.setBackgroundResource(R.drawable.bg_shop_el_icon);
            cruiseShopInfor.setPage(1);
            cruiseShopInfor.getCruiseItemInfoList().clear();
            cruiseShopInfor.setIsaddmore(true);
            cruiseShopInfor.getCruiseItemInfoList().addAll(cruiseShopInfor.getHeadFirstList());
            notifyDataSetChanged();
        }

        TextView shop_name = (TextView) view.findViewById(R.id.shop_name);
        Button question_num = (Button) view.findViewById(R.id.question_num);
        // The count string is shown as received, without parsing.
        question_num.setText(cruiseShopInfor.getCount());
        shop_name.setText(cruiseShopInfor.getShopName());
        // The arrow is visible only when the group has more than 3 items.
        showGroupIcon(openIcon, cruiseShopInfor.getCruiseItemInfoList());
        return view;
    }

    public class ChileViewHolder {
        public ChileViewHolder(View root) {

        }

    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {

            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    @Override
    public void configureHeader(View header, final int groupPosition, int childPosition, int alpha) {
        CruiseShopInfor item = groupData.get(groupPosition);
        TextView shop_name = (TextView) header.findViewById(R.id.shop_name);
        ImageView openIcon = (ImageView) header.findViewById(R.id.question_data_openicon);
        if (!item.isOpen()) {
            openIcon.setBackgroundResource(R.drawable.bg_shop_el_icon);
        } else {
            openIcon.setBackgroundResource(R.drawable.bg_shop_close_icon);
        }
        TextView question_num = (TextView) header.findViewById(R.id.question_num);
        question_num.setText(item.getCount());
        shop_name.setText(item.getShopName());
        showGroupIcon(openIcon, item.getCruiseItemInfoList());

    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        // Stored as a boxed Integer under a boxed Integer key.
        groupStatusMap.put(groupPosition, status);// 记录当前groupPosition位置的group的状态

    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // A group with no recorded status reports 0.
        if ((groupStatusMap.get(groupPosition)) != null) {
            int status = Integer.parseInt(groupStatusMap.get(groupPosition).toString());
            return status;
        }
        return 0;
    }

    @Override
    public void onHeadClick(int groupPosition, View header) {
        CruiseShopInfor cruiseShopInfor = groupData.get(groupPosition);
        ImageView openIcon = (ImageView) header.findViewById(R.id.question_data_openicon);
        if (!cruiseShopInfor.isOpen()) {
            openIcon.setBackgroundResource(R.drawable.bg_shop_close_icon);
            cruiseShopInfor.setOpen(true);
            if ((cruiseShopInfor.getCruiseItemInfoList().size()) == 0) {
                ToastUtil.toast(context, TextUtil.getContent(context, R.string.temporarity_data));
            }
            TreeMap<Integer, List<ShopCruiseItemInfo>> listItemMap = cruiseShopInfor.getListItemMap();
            if (listItemMap != null) {
                cruiseShopInfor.getCruiseItemInfoList().clear();
                cruiseShopInfor.getCruiseItemInfoList().addAll(cruiseShopInfor.getHeadFirstList());
                for (int i = 1; i < listItemMap.size() + 1; i++) {
                    cruiseShopInfor.getCruiseItemInfoList().addAll(listItemMap.get(i));
                }
            }

        } else {
            cruiseShopInfor.setOpen(false);
            openIcon.setBackgroundResource(R.drawable.bg_shop_el_icon);
            cruiseShopInfor.getCruiseItemInfoList().clear();
            cruiseShopInfor.getCruiseItemInfoList().addAll(cruiseShopInfor.getHeadFirstList());
            if (cruiseShopInfor.getHeadFirstList().size() == 3) {
                cruiseShopInfor.setIsaddmore(true);
            }
            if (cruiseShopInfor.getHeadFirstList().size() < 3) {
                cruiseShopInfor.setIsaddmore(false);
            }
        }
        notifyDataSetChanged();

    }

    private void showGroupIcon(ImageView openIcon, List<ShopCruiseItemInfo> listCruiseItemInfo) {
        // A list of 3 or fewer makes the arrow INVISIBLE, so it still takes up space; a null list
        // leaves it as it was.
        if (null != listCruiseItemInfo && listCruiseItemInfo.size() > 3) {
            openIcon.setVisibility(View.VISIBLE);
        } else if (null != listCruiseItemInfo && listCruiseItemInfo.size() <= 3) {
            openIcon.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The last group's load-more row is a ninth of the screen height and the others a twelfth;
     * e.g. at 1920 pixels that is 213 versus 160. The context must be an Activity, or the cast
     * throws.
     */
    private void setloaderBtnHeight(RelativeLayout load_more_rel, int groupPosition) {

        if (groupPosition == (groupData.size() - 1)) {
            ViewGroup.LayoutParams layoutParams = load_more_rel.getLayoutParams();
            layoutParams.height = CommonUtils.getHeightPixels((Activity) context) / 9;
            load_more_rel.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = load_more_rel.getLayoutParams();
            layoutParams.height = CommonUtils.getHeightPixels((Activity) context) / 12;
            load_more_rel.setLayoutParams(layoutParams);
        }
    }
}
