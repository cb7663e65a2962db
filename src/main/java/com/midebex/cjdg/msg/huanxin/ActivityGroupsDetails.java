/*
 * Shows a chat group's details screen: name, icon, remarks, group code, a member grid and a toggle
 * for blocking group messages. initView starts two tasks whose replies come back through
 * getGroupDatails and groupMemberReturn. getGroupDatails sets isOwner from the returned info, and
 * that flag controls editing, dissolving the group, opening join applications and the two extra
 * grid entries. Edits to the name, icon and remarks return through onActivityResult and are
 * gathered in updataInfo with upData set, and onPause then sends them with TaskCreateNewGroups.
 * Members load 10 per page through the "see more" link, pull-to-refresh, or a positive result from
 * request code 22 or 23.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.pkactivity.ActivityPKReawrdDescript;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import org.json.JSONObject;

public class ActivityGroupsDetails extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    /**
     * Set to whatever list_view returns after setAdapter, and this is the adapter notified
     * whenever userList changes.
     */
    private WrapAdapter adapter;

    @ViewInject(click = "onClick", id = R.id.clear_char_record)
    TextView clear_char_record;
    @ViewInject(click = "onClick", id = R.id.ll_block_group_message)
    LinearLayout ll_block_group_message;

    @ViewInject(id = R.id.switch_block_offline_message)
    EaseSwitchButton switch_block_offline_message;

    @ViewInject(id = R.id.ll_see_more_grous)
    LinearLayout ll_see_more_grous;
    @ViewInject(click = "onClick", id = R.id.tv_serach_more)
    TextView tv_serach_more;


    @Override
    public void setContent() {
        setContentView(R.layout.activity_huanxin_group_details);
    }

    @ViewInject(click = "onClick", id = R.id.bt_create_save)
    Button bt_create_save;

    @ViewInject(click = "onClick", id = R.id.ll_group_icon)
    LinearLayout ll_group_icon;
    @ViewInject(click = "onClick", id = R.id.ll_group_name)
    LinearLayout ll_group_name;
    @ViewInject(click = "onClick", id = R.id.ll_group_remaks)
    LinearLayout ll_group_remaks;

    @ViewInject(id = R.id.civ_group_icon)
    CircleImageView civ_group_icon;

    @ViewInject(id = R.id.tv_group_name)
    TextView tv_group_name;
    @ViewInject(click = "onClick", id = R.id.group_details_note)
    TextView group_details_note;

    @ViewInject(click = "onClick", id = R.id.ll_group_QR_code)
    LinearLayout ll_group_QR_code;
    @ViewInject(id = R.id.tv_group_num)
    TextView tv_group_num;
    @ViewInject(id = R.id.tv_group_QRcode)
    ImageView tv_group_QRcode;

    @ViewInject(id = R.id.icon_right_arrow)
    View icon_right_arrow;
    @ViewInject(id = R.id.icon_name_arrow)
    View icon_name_arrow;
    @ViewInject(id = R.id.icon_remarks_arrow)
    View icon_remarks_arrow;
    @ViewInject(id = R.id.icon_groupnum_arrow)
    View icon_groupnum_arrow;
    @ViewInject(id = R.id.icon_groupqr_arrow)
    View icon_groupqr_arrow;

    @ViewInject(id = R.id.icon_geoupapply_arrow)
    View icon_geoupapply_arrow;

    @ViewInject(click = "onClick", id = R.id.ll_group_apply)
    LinearLayout ll_group_apply;

    /**
     * Holds the arrow icons that are shown only to the owner; initData fills it and
     * getGroupDatails shows or hides every entry together.
     */
    List<View> arrowList = new ArrayList<View>();

    private String hxGroupId;
    /**
     * Page number of the member list, starting at 1 with 10 members per page; "see more"
     * increments it and each refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Backing list shared with AdapterGroupPeople; pages are appended to it, and it is cleared
     * only when a reply is flagged as a refresh.
     */
    private List<EaseUser> userList = new ArrayList<EaseUser>();

    private AdapterGroupPeople adapterGroupPeople;

    private HuanXinGroupDetailInfo info;

    /**
     * Stays false until getGroupDatails receives "102", so any tap made before the details arrive
     * is handled as a non-owner tap.
     */
    private boolean isOwner = false;//是不是主人
    /**
     * Set when the name, icon or remarks change; onPause checks it to decide whether to send
     * updataInfo.
     */
    private boolean upData = false;

    /**
     * Seeded with the server values in getGroupDatails and then overwritten by edits, so the save
     * in onPause also sends the fields that were not changed.
     */
    private HuanXinGroupDetailInfo updataInfo = new HuanXinGroupDetailInfo();

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        setTitle(R.string.group_details);
        hxGroupId = getIntent().getStringExtra("hxGroupId");

        // Five columns, so a full page of 10 members fills two rows.
        list_view.setLayoutManager(new GridLayoutManager(this, 5));
        adapterGroupPeople = new AdapterGroupPeople(this, userList);
        TextUtil.setPadding(this, list_view, ViewUtile.dp2px(5, this), 0, 0, 0);
        adapterGroupPeople.setGroupId(hxGroupId);
        list_view.setAdapter(adapterGroupPeople);
        adapter = list_view.getAdapter();

        View foot = LayoutInflater.from(this).inflate(R.layout.activity_huanxin_group_details_foot, null);
        // The footer is inflated separately, so this binds the activity's annotated fields that
        // refer to views inside the footer layout.
        FinalActivity.initInjectedView(this, foot);

        // Restores the per-group block setting that ll_block_group_message stores locally.
        if (EaseCommonUtils.getIsBloackGroupMessage(this, hxGroupId)) {
            switch_block_offline_message.openSwitch();
        } else {
            switch_block_offline_message.closeSwitch();
        }

        initData();
        list_view.addFooterView(foot);

        // Details and the first member page are requested together and may return in either order;
        // if the members come back first, isOwner is still false and that page gets no extra
        // entries.
        loading_views.load(true);
        new TaskgetHuanXinGroupDetails(this, hxGroupId).execute();
        new TaskGetHuaxinGroupMemberList(this, hxGroupId, page, 10, false).execute();
        swip_view.setOnRefreshListener(this);
    }

    private boolean isRefresh;

    private void initData() {
        arrowList.add(icon_right_arrow);
        arrowList.add(icon_name_arrow);
        arrowList.add(icon_remarks_arrow);
        arrowList.add(icon_groupnum_arrow);
        arrowList.add(icon_geoupapply_arrow);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below reads extras from the returned Intent, so a null one, such as from a
        // cancelled screen, ends handling here.
        if ((null == data)) {
            return;
        }
        if (requestCode == 23 || requestCode == 22) {
            // Codes 22 and 23 reload the members from page 1 with the refresh flag, so the reply
            // replaces the list instead of being appended to it.
            boolean result = data.getBooleanExtra("result", false);
            if (result) {
                isRefresh = false;
                page = 1;
                swip_view.setRefreshing(true);
                new TaskGetHuaxinGroupMemberList(this, hxGroupId, page, 10, true).start();
            }
        } else if (requestCode == 25) {
            // Code 25 comes from the rename screen; an empty name is ignored, and any other name
            // is shown at once and stored for the save in onPause.
            String name = data.getStringExtra("groupName");
            if (TextUtils.isEmpty(name)) {
                return;
            }
            tv_group_name.setText(name);
            upData = true;
            updataInfo.setChatName(name);
        } else if (requestCode == 10003) {
            // Code 10003 brings the picked photos; only the first is used, and it is shown locally
            // at once while it uploads to Qiniu.
            if (data != null) {
                Bundle b = data.getExtras();
                List<PhotoModel> list = (List<PhotoModel>) b.getSerializable("photos");
                if (list != null && !list.isEmpty()) {
                    String url = list.get(0).getOriginalPath();
                    BitmapManager.loadPic(this, url, civ_group_icon, R.drawable.ease_groups_icon);
                    QiNiuUpload.getInstance().upLoadFile(mcontext, url, true, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
                            if (responseInfo.isOK()) {
                                // The public URL is the domain constant plus the upload key, and
                                // it is stored only when the upload reports OK; if the upload
                                // finishes after onPause, the new image is sent on a later
                                // onPause.
                                String groupImg = MyConst.QINIUREN_DOMIN + key;
                                upData = true;
                                updataInfo.setGroupImg(groupImg);
                            }
                        }
                    });
                }
            }
        } else if (requestCode == 33) {
            // Code 33 comes from the remarks editor under the "reward" key; the save is marked
            // only when the text differs from the stored remarks.
            String noteString = data.getStringExtra("reward").toString();
            group_details_note.setText(noteString);
            if (!noteString.equals(updataInfo.getChatRemarks())) {
                upData = true;
                updataInfo.setChatRemarks(noteString);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_serach_more:
                // Requests the next page without the refresh flag, so groupMemberReturn appends
                // the results to userList.
                page++;
                new TaskGetHuaxinGroupMemberList(this, hxGroupId, page, 10, false).start();
                break;
            case R.id.bt_create_save: //解散
                if (isOwner) {
                    loading_views.load(true);
                    // The reply arrives in deleteGroupReturn, which stops the loading view started
                    // here.
                    new TaskDeleteGroup(this, hxGroupId).execute();
                } else {
                    showNOPermiss();
                }
                break;
            case R.id.ll_group_icon:
                if (isOwner) {
                    TurnUtile.selectPic(this, 1);
                }
                break;
            case R.id.ll_group_name:
                if (isOwner) {
                    Intent intent = new Intent(this, ActivityModifyGroupName.class);
                    intent.putExtra("group_name", tv_group_name.getText().toString());
                    // Request code 25 matches the rename branch in onActivityResult.
                    startActivityForResult(intent, 25);
                }
                break;
            case R.id.ll_group_remaks:
                if (isOwner) {
                    // The remarks row and the note text open the same editor.
                    turnToDescriptEnter();
                }
                break;
            case R.id.group_details_note:
                if (isOwner) {
                    turnToDescriptEnter();
                }
                break;
            case R.id.ll_group_apply:
                if (isOwner) {
                    Intent intent = new Intent(this, ActivityHuanXinGroupApply.class);
                    intent.putExtra("hxGroupId", hxGroupId);
                    startActivity(intent);
                } else {
                    showNOPermiss();
                }
                break;
            case R.id.ll_group_QR_code:
                // Open to all members; the loaded details are attached only after getGroupDatails
                // has received non-null info.
                Intent in = new Intent(this, ActivityScanQaIntoGroup.class);
                in.putExtra("hxGroupId", hxGroupId);
                if (info != null) {
                    in.putExtra("info", info);
                }
                startActivity(in);
                break;
            case R.id.clear_char_record:
                String st8 = getResources().getString(R.string.sure_to_empty_this);
                new ConfirmDialog(this, st8, true, getContent(R.string.sure), getContent(R.string.cancel), new DialogClickImp() {
                    @Override
                    public void onBtClick(int index) {
                        switch (index) {
                            // Only BT_CLICK clears the history; every other index does nothing.
                            case ConfirmDialog.BT_CLICK:
                                clearGroupHistory();
                                break;
                            default:
                                break;
                        }

                    }
                });
                break;
            case R.id.ll_block_group_message:
                // Flips the switch and stores the new state per group id through EaseCommonUtils,
                // with no server call.
                if (switch_block_offline_message.isSwitchOpen()) {
                    switch_block_offline_message.closeSwitch();
                    EaseCommonUtils.saveIsBloackGroupMessage(this, hxGroupId, false);
                } else {
                    switch_block_offline_message.openSwitch();
                    EaseCommonUtils.saveIsBloackGroupMessage(this, hxGroupId, true);
                }
                break;
        }
    }

    private void clearGroupHistory() {
        // Clears only the locally stored conversation; the toast appears even when no conversation
        // exists for this group.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(hxGroupId, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        Toast.makeText(ActivityGroupsDetails.this, getContent(R.string.chat_history_has_been_clean),
                Toast.LENGTH_SHORT).show();
    }

    public void showNOPermiss() {
        ToastUtil.toast(ActivityGroupsDetails.this, getContent(R.string.permission_denied));
    }

    private void turnToDescriptEnter() {
        Intent intent = new Intent(this, ActivityPKReawrdDescript.class);
        // The editor gets the hint, a 500-character limit and the current note under "data", and
        // its result returns as request 33.
        intent.putExtra("hint", getContent(R.string.click_to_fill_in_detailed_notes_to_let_everyone_know_more_about_your_group));
        intent.putExtra("limit", 500);

        intent.putExtra("data", group_details_note.getText().toString());
        startActivityForResult(intent, 33);
    }

    public void getGroupDatails(HuanXinGroupDetailInfo infom) {
        int i;
        // Null details hide the grid and the dissolve button and show the empty view; info,
        // updataInfo and isOwner keep their earlier values.
        if (infom == null) {
            list_view.setVisibility(View.GONE);
            no_content_view.setVisibility(View.VISIBLE);
            bt_create_save.setVisibility(View.GONE);
            return;
        }
        this.info = infom;
        // Copies the server values into updataInfo, so a later save that changes a single field
        // still sends all four.
        updataInfo.setHxGroupId(info.getHxGroupId());
        updataInfo.setGroupImg(info.getGroupImg());//群图片
        updataInfo.setChatRemarks(info.getChatRemarks());//群说明备注
        updataInfo.setChatName(info.getChatName());//群名称

        list_view.setVisibility(View.VISIBLE);
        no_content_view.setVisibility(View.GONE);
        bt_create_save.setVisibility(View.VISIBLE);
        tv_group_name.setText(info.getChatName());
        // Stores the group itself as an EaseUser contact through DemoHelper, keyed by the group
        // id, with its image as avatar and its name as nick and name.
        EaseUser groupUser = new EaseUser(info.getHxGroupId());
        groupUser.setAvatar(info.getGroupImg());
        groupUser.setNick(info.getChatName());
        groupUser.setName(info.getChatName());
        groupUser.setInitialLetter("");
        DemoHelper.getInstance().saveContact(groupUser);

        // Empty remarks set only the hint; existing text in the view is left in place.
        if (TextUtil.isEmpty(info.getChatRemarks())) {
            group_details_note.setHint(getContent(R.string.click_to_fill_in_detailed_notes_to_let_everyone_know_more_about_your_group));
        } else {
            group_details_note.setText(info.getChatRemarks());
        }
        tv_group_num.setText(info.getGroupCode());
        tv_group_QRcode.setImageResource(R.drawable.group_qr_code);
        // Calling equals on the literal means a null value also goes to the non-owner branch.
        if ("102".equals(info.getIsOwnerOrHave())) { //主人身份
            isOwner = true;
            bt_create_save.setVisibility(View.VISIBLE);
            // Also tells the member adapter to show its owner-only modify option.
            adapterGroupPeople.setShowOwnModify(true);
            for (i = 0; i < arrowList.size(); i++) {
                arrowList.get(i).setVisibility(View.VISIBLE);
            }
        } else {
            isOwner = false;
            bt_create_save.setVisibility(View.GONE);
            for (i = 0; i < arrowList.size(); i++) {
                arrowList.get(i).setVisibility(View.GONE);
            }
        }

        // The stored image path goes through FileManager.getPublicURL, and the default group icon
        // is used as the placeholder.
        BitmapManager.loadPic(this, FileManager.getPublicURL(info.getGroupImg(),FileManager.Type.img_head), civ_group_icon, R.drawable.ease_groups_icon);
    }

    public void groupMemberReturn(List<EaseUser> list, boolean isRefresh) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        // A null list means the load failed; the spinners stop and userList is left unchanged.
        if (list == null) {
            return;
        }
        if (isRefresh) {
            userList.clear();
        }
        // Fewer than 10 members means the last page, so "see more" is hidden and an owner gets two
        // entries with empty ids appended: 7 members give 9 grid items; exactly 10 members keep
        // "see more" visible.
        if (list.size() < 10) {
            if (isOwner) {
                EaseUser addone = new EaseUser("");
                EaseUser addtwo = new EaseUser("");
                list.add(addone);
                list.add(addtwo);
            }
            ll_see_more_grous.setVisibility(View.GONE);
        } else {
            ll_see_more_grous.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < list.size(); i++) {
            // Each entry is saved as a contact through DemoHelper, including the two empty-id
            // entries.
            DemoHelper.getInstance().saveContact(list.get(i));
        }
        userList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void deleteGroupReturn(GroupRemindInfo remindInfo) {
        loading_views.stop();
        // "102" is the success code; the screen closes, and any other code shows the server's
        // message instead.
        if ("102".equals(remindInfo.getCode())) {
            ToastUtil.toast(this, getContent(R.string.successfully_deleted));
            isRefresh = true;
            finish();
        } else {
            ToastUtil.toast(this, remindInfo.getInfo());
        }
    }

    @Override
    protected void onPause() {
        // Sends name, remarks, group id and image whenever edits are pending, including each time
        // the screen goes into the background.
        if (upData) {
            new TaskCreateNewGroups(this, updataInfo.getChatName(), updataInfo.getChatRemarks(),
                    updataInfo.getHxGroupId(), updataInfo.getGroupImg()).execute();
        }
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the refresh flag, so the reply replaces the grid's
        // contents.
        page = 1;
        new TaskGetHuaxinGroupMemberList(this, hxGroupId, page, 10, true).start();
    }
}
