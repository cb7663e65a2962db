/*
 * Chat screen built on EaseUI's EaseChatFragment. The fragment also serves as its own helper,
 * adding share-card messages, a long-press action dialog, video sending and download, @-mentions
 * in group chats and speaker switching when a headset connects. setUpView registers the helper, a
 * headset receiver and an EventBus subscriber; if the arguments carry share data, it sends that
 * data as a share message and reports the outcome through MessageShareStatus. Picker screens are
 * started with startActivityForResult, and their results are handled in onActivityResult by the
 * request codes defined here. onDestroy undoes the registrations made in setUpView.
 */
package com.midebex.cjdg.msg.huanxin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.forum.ActivityUserInfo;
import com.midebex.cjdg.info.InfoUser;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.main.ActivityTaskShare;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;
import com.midebex.cjdg.util.HeadConnectionListern;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.adapter.EaseChatSharePresenter;
import com.hyphenate.easeui.model.MessageSendStatus;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.ShareDataInfo;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Row type ids returned by CustomChatRowProvider for share-card messages, split by direction;
     * 0 is returned for every other message.
     */
    private final static int MESSAGE_TYPE_SENT_SHARE_FILE = 1;
    private final static int MESSAGE_TYPE_RECV_SHARE_FILE = 2;

    /**
     * ITEM_VIDEO is the extend-menu item id and REQUEST_CODE_SELECT_VIDEO the activity request
     * code; they share the value 11 but are compared in different places, so they do not clash.
     */
    private final static int ITEM_VIDEO = 11;
    private final static int REQUEST_CODE_SELECT_VIDEO = 11;
    private final static int REQUEST_CODE_GROUP_DETAIL = 13;
    private final static int REQUEST_CODE_CONTEXT_MENU = 14;
    private final static int REQUEST_CODE_SELECT_AT_USER = 15;

    /**
     * The long-press menu view and its dialog are created once and reused on later long presses;
     * only visibility and click listeners are reset each time.
     */
    private View view;
    private Dialog dialog;

    /**
     * Read from the "groupId" argument in setUpView.
     */
    private String groupId;
    /**
     * Headset receiver registered in setUpView and unregistered in onDestroy with this same
     * instance.
     */
    private TextUtil.HeadSetReceiver headStatusListern;
    /**
     * Cached by TextWatchListern so that the same watcher object can be removed and re-added.
     */
    private TextWatcherExteral textWatcherExteral;

    /**
     * The helper is set before the base setUpView runs, so it is already in place during base
     * setup. The "shareData" argument may be either of two parcelable types. Each type is mapped
     * to picture, content, title and url, with the logo_url string as the picture when none is
     * given, and is sent only when the "share" flag is true. A loading view is shown until
     * MessageShareStatus reports success or failure.
     */
    @Override
    protected void setUpView() {
        setChatFragmentHelper(this);
        super.setUpView();
        headStatusListern = new TextUtil.HeadSetReceiver(new HeadStatusListern());
        TextUtil.dyRegistHeaderListern(getActivity(), headStatusListern);
        EventBus.getDefault().register(this);

        boolean isShareData = getArguments().getBoolean("share", false);
        groupId = getArguments().getString("groupId");
        Parcelable shareData = getArguments().getParcelable("shareData");
        MessageShareStatus messageShareStatus = new MessageShareStatus();
        if (shareData != null && shareData instanceof com.midebex.cjdg.cruiseshop.ShareData) {
            com.midebex.cjdg.cruiseshop.ShareData data = (com.midebex.cjdg.cruiseshop.ShareData) shareData;
            if (isShareData && data != null) {
                if (TextUtil.isEmpty(data.getPic())) {
                    data.setPic(getString(R.string.logo_url));
                }
                ((ChatActivity) getActivity()).loading_views.load(true);
                sendShareMessage(data.getPic(), data.getContent(), data.getTitle(), data.getUrl(), messageShareStatus);
            }
        } else if (shareData != null && shareData instanceof ShareDataInfo) {
            ShareDataInfo data = (ShareDataInfo) shareData;
            if (isShareData && data != null) {
                if (TextUtil.isEmpty(data.getIconUrl())) {
                    data.setIconUrl(getString(R.string.logo_url));
                }
                ((ChatActivity) getActivity()).loading_views.load(true);
                sendShareMessage(data.getIconUrl(), data.getContent(), data.getTitle(), data.getShareUrl(), messageShareStatus);
            }
        }
    }

    /**
     * Shown after a successful share. The dialog cannot be dismissed by touching outside it. The
     * return button finishes the whole chat activity, while the other button only cancels the
     * dialog and leaves the user in the chat.
     */
    private void showCustomView() {
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
        final Window window = dlg.getWindow();
        // 设置窗口的内容页面,huanxin_share.xml文件中定义view内容
        if (window != null) {
            // A colour of 0 is fully transparent, so only the custom layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // 为返回按钮添加事件,关闭当前页面
            window.setContentView(R.layout.huanxin_share);
            TextView ok = (TextView) window.findViewById(R.id.huanxin_share_return);
            TextView cancel = (TextView) window.findViewById(R.id.huanxin_share_see);
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            // 关闭alert对话框架
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dlg.cancel();
                }
            });
        }

    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * The emoji group is re-added on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        initGroupEmojiconType();
        // 群聊时监听输入 @
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            // TextWatchListern always returns the same cached watcher, so removing it first keeps
            // repeated resumes from stacking duplicate listeners on the input field.
            inputMenu.getPrimaryMenu().getEditText().removeTextChangedListener(TextWatchListern());
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(TextWatchListern());
        }
    }

    /**
     * Adds the custom emoji group to the emoji menu; this is skipped when the input menu has no
     * emoji menu.
     */
    public void initGroupEmojiconType() {
        if (inputMenu.getEmojiconMenu() != null) {
            inputMenu.getEmojiconMenu().addEmojiconGroup(EaseCustomEmojiconDatas.getData(getActivity()));
        }
    }

    /**
     * Stamps the current user's nickname, head picture and name onto the message as attributes. An
     * empty nickname is replaced by the no_nick string.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        User user = UserManager.getUser();
        message.setAttribute("ChatUserNick", TextUtils.isEmpty(user.getNickName()) ? TextUtil.getContent(getActivity(), R.string.no_nick) : user.getNickName());
        message.setAttribute("ChatUserPic", user.getHeadPic());
        message.setAttribute("ChatUserUserName", user.getName());
    }

    /**
     * Opens the group details screen, passing the current chat id as "hxGroupId".
     */
    @Override
    public void onEnterToChatDetails() {
        Intent intent = new Intent(getActivity(), ActivityGroupsDetails.class);
        intent.putExtra("hxGroupId", toChatUsername);
        startActivity(intent);
    }

    /**
     * EventBus subscriber, registered in setUpView. No thread mode is given, so it runs on the
     * thread that posts the event. It refreshes the message carried by the event.
     */
    @Subscribe
    public void onEventMainThread(DemoHelper.refreshMsg message) {
        refreshMessage(message.emMessage);
    }

    /**
     * Opens the profile screen by chat login name only when the chat client reports an earlier
     * login; otherwise it shows a toast asking the user to log in to the chat service.
     */
    @Override
    public void onAvatarClick(String username) {
        if (EMClient.getInstance().isLoggedInBefore()) {
            Intent intent = new Intent(getActivity(), ActivityUserInfo.class);
            intent.putExtra("hxLoginName", username);
            intent.putExtra("from", "1");
            startActivity(intent);
        } else {
            ToastUtil.toast(getActivity(),"请登录环信");
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before the base pause runs.
        hideKeyboard();
        super.onPause();
    }

    /**
     * 跳转到个人信息的界面
     */
    public void tunMsg(InfoUser info) {
        // 将数据发送到下一个页面
        String ts = info.getSysUserId();
        // Unlike onAvatarClick, this path identifies the user by sysUserId and also finishes the
        // hosting activity.
        Intent intent = new Intent(getActivity(), ActivityUserInfo.class);
        intent.putExtra("sysUserId", ts);
        // 开启页面
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Inserts an @ mention for the long-pressed user into the input field, then requests the soft
     * keyboard, but only if the input method manager reports itself active.
     */
    @Override
    public void onAvatarLongClick(String username) {
        inputAtUsername(username, true);
        InputMethodManager imm = (InputMethodManager) inputMenu.getPrimaryMenu().getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.showSoftInput(inputMenu.getPrimaryMenu().getEditText(), InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        super.onMessageReceived(messages);
    }

    /**
     * picString is the base class's list of image messages; indexOf returns -1 when the message is
     * not in it. Images open the gallery at that index and return true. A text message with a
     * "cjdg_shareUrl" attribute opens that url in a web view, and still returns false.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        int position = picString.indexOf(message);
        if (message.getType() == EMMessage.Type.IMAGE) {
            showPhotoList(getActivity(), position, picString);
            return true;
        } else if (message.getType() == EMMessage.Type.TXT) {
            if (!TextUtil.isEmpty(message.getStringAttribute("cjdg_shareUrl", null))) {
                String urltwo = message.getStringAttribute("cjdg_shareUrl", null);
                TurnUtile.turnWebViewAct(getActivity(), "", urltwo);
            }
        }
        return false;
    }

    /**
     * The whole image-message list is passed along with the start index, so the viewer can page
     * through every image in the chat.
     */
    private void showPhotoList(Context context, int index, ArrayList<EMMessage> datas) {
        Intent intent = new Intent(context, ActivityShowHuanXinImageList.class);
        intent.putParcelableArrayListExtra("messages", datas);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Builds the long-press menu. Withdraw visibility is decided from the pressed message, while
     * the download and copy rules and the action handlers all read contextMenuMessage from the
     * base class. The forward view is looked up, but no listener is attached here.
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        if (view == null)
            view = LayoutInflater.from(getActivity()).inflate(R.layout.em_context_menu_for_location, null);
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.phone_dialog);
            dialog.setContentView(view);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        //视图id
        TextView withdraw = view.findViewById(R.id.withdraw);
        TextView download = view.findViewById(R.id.download);
        TextView copy = view.findViewById(R.id.copy);
        TextView delete = view.findViewById(R.id.delete);
        TextView forward = view.findViewById(R.id.forward);

        long nowTime = System.currentTimeMillis();
        long msgTime = message.localTime();
        EMMessage.Type type = message != null && message.getType() != null ? message.getType() : EMMessage.Type.TXT;

        //撤回
        withdraw.clearAnimation();
        if (withdraw != null) {
            // Withdraw is offered only for sent messages less than 120 * 1000 = 120000 ms old. A
            // message sent 90 s ago (90000 ms) shows it; one sent 150 s ago (150000 ms) hides it.
            if (message.direct() == EMMessage.Direct.SEND && (nowTime - msgTime) < (120 * 1000)) {//(发送&&两分钟内)
                withdraw.setVisibility(View.VISIBLE);//显示撤回
            } else {
                withdraw.setVisibility(View.GONE);
            }
        }

        //下载
        download.clearAnimation();

        //复制
        copy.clearAnimation();

        //视频显示下载，其他消息类型隐藏下载
        if (type == EMMessage.Type.VIDEO) {
            // Videos offer download only when received, because a sent video already exists
            // locally, and they never offer copy.
            if (contextMenuMessage.direct() == EMMessage.Direct.SEND) {
                download.setVisibility(View.GONE);
            } else {
                download.setVisibility(View.VISIBLE);
            }
            copy.setVisibility(View.GONE);
        } else {
            download.setVisibility(View.GONE);
            // Copy is offered only for plain text; share cards are text messages flagged with
            // "is_share_data" and are excluded.
            if (type == EMMessage.Type.TXT && !contextMenuMessage.getBooleanAttribute("is_share_data", false)) {//TXT文本显示复制，其他消息类型隐藏复制
                copy.setVisibility(View.VISIBLE);
            } else {
                copy.setVisibility(View.GONE);
            }
        }


        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
                dialog.dismiss();
            }
        });

        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
                dialog.dismiss();

            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy();
                dialog.dismiss();

            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Removes the message from the local conversation by id and redraws the list; nothing is sent
     * to the server.
     */
    public void delete() {
        conversation.removeMessage(contextMenuMessage.getMsgId());
        messageList.refresh();
    }

    /**
     * Casts the body to a text body, so it is reached only when copy was shown, which happens for
     * plain text messages.
     */
    public void copy() {
        clipboard.setPrimaryClip(ClipData.newPlainText(null,
                ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
    }

    /**
     * If the video file already exists locally, the user is shown its path and the file is
     * registered with the media store using the current time, the thumbnail size and the duration.
     * Otherwise the attachment is downloaded first.
     */
    public void download() {
        String filePath = ((EMVideoMessageBody) contextMenuMessage.getBody()).getLocalUrl();
        if (filePath != null && new File(filePath).exists()) {
            ToastUtil.toast(getActivity(), com.midebex.cjdg.util.TextUtil.getContent(getActivity(), R.string.file_already_in)+((EMVideoMessageBody) contextMenuMessage.getBody()).getLocalUrl());
            com.hyphenate.easeui.utils.TextUtil.insertVideoToMediaStore(getActivity(),((EMVideoMessageBody) contextMenuMessage.getBody()).getLocalUrl(),
                                        System.currentTimeMillis(),
                                        ((EMVideoMessageBody) contextMenuMessage.getBody()).getThumbnailWidth(),
                                        ((EMVideoMessageBody) contextMenuMessage.getBody()).getThumbnailHeight(),
                                        ((EMVideoMessageBody) contextMenuMessage.getBody()).getDuration());
        } else {
            downloadVideo(contextMenuMessage);
        }

    }

    /**
     * The recall is requested only after the confirm button is pressed and a conversation is
     * loaded.
     */
    public void withdraw() {
        String withdrawMsg = getResources().getString(R.string.withdraw_message);
        new ConfirmDialog(getActivity(), withdrawMsg, true, "确定", "取消"
                , new DialogClickImp() {
            @Override
            public void onBtClick(int i) {
                if (ConfirmDialog.BT_CLICK == i) {
                    if (conversation != null) {
                        sendWithdraw(contextMenuMessage);
                    }
                }
            }
        });
    }

    /**
     * Item 2 opens the multi-photo picker with a limit of 10. The video item opens
     * ImageGridActivity for a result. Both cases return false, as does every other item id.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {

        switch (itemId) {
            case 2://相册
                selectPic(10);
                break;
            case ITEM_VIDEO:
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class),
                        REQUEST_CODE_SELECT_VIDEO);
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Supplies the provider that maps share-card messages to their own row type and presenter.
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }

    @Override
    public void OtherDo() {
        emptyHistory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The photo picker result is handled without checking resultCode, and a null intent means
        // nothing was chosen. Each picked original path is sent as its own image message. The
        // "is_chose_original" flag (default 0) is passed along to sendPicByUri.
        if (requestCode == 10003) {//选择图片
            if (data == null) return;
            Bundle extras = data.getExtras();
            List<PhotoModel> photos = (List<PhotoModel>) extras.getSerializable("photos");
            int is = data.getIntExtra("is_chose_original", 0);
            if (photos != null && !photos.isEmpty()) {
                for (int i = 0; i < photos.size(); i++) {
                    //单张获取图片并发送
                    LablesImgInfo model = new LablesImgInfo();
                    model.setPath(photos.get(i).getOriginalPath());
                    sendPicByUri(Uri.parse(model.getPath()), is);
                }
            }
        }

        // Result codes 1 to 5 mirror the long-press dialog: copy, delete, forward (ignored),
        // withdraw after confirmation, and video download.
        if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
            switch (resultCode) {
                case 1: // 复制消息
                    clipboard.setPrimaryClip(ClipData.newPlainText(null,
                            ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                    break;
                case 2: // 删除消息
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    break;
                case 3: // 转发消息，不处理
                    break;
                case 4:
                    String withdrawMsg = getResources().getString(R.string.withdraw_message);
                    new ConfirmDialog(getActivity(), withdrawMsg, true, "确定", "取消"
                            , new DialogClickImp() {
                        @Override
                        public void onBtClick(int i) {
                            if (ConfirmDialog.BT_CLICK == i) {
                                if (conversation != null) {
                                    sendWithdraw(contextMenuMessage);
                                }
                            }
                        }
                    });
                    break;
                case 5:
                    String filePath = ((EMVideoMessageBody) contextMenuMessage.getBody()).getLocalUrl();
                    if (filePath != null && new File(filePath).exists()) {
                        ToastUtil.toast(getActivity(), com.midebex.cjdg.util.TextUtil.getContent(getActivity(), R.string.file_already_in)+((EMVideoMessageBody) contextMenuMessage.getBody()).getLocalUrl());
                        com.hyphenate.easeui.utils.TextUtil.insertVideoToMediaStore(getActivity(),((EMVideoMessageBody) contextMenuMessage.getBody()).getLocalUrl(),
                                                                    System.currentTimeMillis(),
                                                                    ((EMVideoMessageBody) contextMenuMessage.getBody()).getThumbnailWidth(),
                                                                    ((EMVideoMessageBody) contextMenuMessage.getBody()).getThumbnailHeight(),
                                                                    ((EMVideoMessageBody) contextMenuMessage.getBody()).getDuration());
                    } else {
                        downloadVideo(contextMenuMessage);
                    }
                    break;
            }
        }

        // Only results with RESULT_OK reach the video and @-user branches.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_VIDEO) { // 发送选中的视频
                if (data != null) {
                    int duration = data.getIntExtra("dur", 0);
                    String videoPath = data.getStringExtra("path");
                    // The thumbnail is written as a JPEG at quality 100 to a file in the image
                    // directory named "thvideo" plus the current milliseconds. This keeps repeated
                    // picks from overwriting each other. Any failure, including a null thumbnail,
                    // is caught and printed, and then the video is not sent.
                    File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                        ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }

                }
            }else if (requestCode == REQUEST_CODE_SELECT_AT_USER) {
                // A returned username is inserted as an @ mention. With no data, the input is
                // cleared, which also removes the "@" typed to open the picker. The keyboard is
                // shown in both cases.
                if (data != null) {
                    String username = data.getStringExtra("username");
                    inputAtUsername(username, false);
                } else {
                    inputMenu.getPrimaryMenu().getEditText().setText("");
                }
                showSoftKeyboard(inputMenu.getPrimaryMenu().getEditText(),getActivity());
            }
        }


    }

    /**
     * Asks the server to recall the message asynchronously. Only on success is the message removed
     * locally and the list refreshed; errors are only logged.
     */
    public void sendWithdraw(final EMMessage message) {
        try {
            EMClient.getInstance().chatManager().aysncRecallMessage(message, new EMCallBack() {
                @Override
                public void onSuccess() {
                    conversation.removeMessage(message.getMsgId());
                    messageList.refresh();
                }
                @Override
                public void onError(int code, String error) {
                    Log.i("EaseChatRowPresenter", "onError: " + code + ", error: " + error);
                }
                @Override
                public void onProgress(int progress, String status) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes the EventBus and headset registrations made in setUpView.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        TextUtil.dyUnRegistHeaderListern(getActivity(),headStatusListern);
        super.onDestroy();
    }

    /**
     * Text messages carrying the "is_share_data" flag get type 2 when received and type 1 when
     * sent, both drawn by EaseChatSharePresenter. Every other message gets type 0 and a null
     * presenter.
     */
    private class CustomChatRowProvider implements EaseCustomChatRowProvider {

        @Override
        public int getCustomChatRowTypeCount() {
            return 9 + 2;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT && message.getBooleanAttribute("is_share_data", false)) {
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    return MESSAGE_TYPE_RECV_SHARE_FILE;
                } else {
                    return MESSAGE_TYPE_SENT_SHARE_FILE;
                }
            }
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT && message.getBooleanAttribute("is_share_data", false)) {
                return new EaseChatSharePresenter();
            }
            return null;
        }

    }

    /**
     * Adds the video entry with ITEM_VIDEO as its id, the value onExtendMenuItemClick matches to
     * open the video picker.
     */
    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        inputMenu.registerExtendMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector, ITEM_VIDEO, extendMenuItemClickListener);
    }

    /**
     * 弹出确认清空聊天记录的对话框
     */
    protected void emptyHistory() {
        // After confirmation, all messages in the loaded conversation are cleared and the list is
        // refreshed. haveMoreData is set back to true so that history loading can run again.
        String msg = getResources().getString(R.string.Whether_to_empty_all_chats);

        new ConfirmDialog(getActivity(), msg, true, "确定", "取消"
                , new DialogClickImp() {
            @Override
            public void onBtClick(int i) {
                if (ConfirmDialog.BT_CLICK == i) {
                    if (conversation != null) {
                        conversation.clearAllMessages();
                    }

                    messageList.refresh();
                    haveMoreData = true;
                }
            }
        });
    }

    /**
     * Below API 19 it uses a generic image content chooser, and from 19 on it picks directly from
     * external image storage. Both use request code 3, which this class's onActivityResult does
     * not handle.
     */
    @Override
    protected void selectPicFromLocal() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 3);
    }

    /**
     * Without camera permission, the permission is requested and a toast is shown, and the picker
     * is not opened; the user has to tap again after granting. Otherwise the picker opens with
     * request code 10003, which onActivityResult matches to send the picks.
     */
    public void selectPic(int key_max) {

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            ToastUtil.toast(getActivity(), com.midebex.cjdg.util.TextUtil.getContent(getActivity(), R.string.no_camera_permissions));
        } else {
            Intent intent = new Intent(getActivity(), PhotoSelectorActivity.class);
            intent.putExtra("comeFrom", "chatFragment");
            intent.putExtra("key_max", key_max);//基本选图才传key_max,常规使用不传
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivityForResult(intent, 10003);
        }
    }

    /**
     * download video or file
     *
     * @param message
     */
    private void downloadVideo(final EMMessage message) {
        // The status callback must be attached before downloadAttachment starts, so that
        // completion and errors are reported.
        message.setMessageStatusCallback(new EMCallBack() {

            @Override
            public void onSuccess() {
                // The fragment may already be detached when the download finishes, so a null
                // activity skips the toast.
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toast(activity,com.midebex.cjdg.util.TextUtil.getContent(activity, R.string.file_down_to)
                                + ((EMVideoMessageBody) message.getBody()).getLocalUrl());
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            // On error, any partly written file at the local path is deleted, so a later
            // download() does not mistake it for a finished file.
            @Override
            public void onError(int error, String msg) {
                File file = new File(((EMVideoMessageBody) message.getBody()).getLocalUrl());
                if (file.exists()) {
                    file.delete();
                }
            }
        });
        EMClient.getInstance().chatManager().downloadAttachment(message);
    }


    /**
     * Lazily creates a single watcher and returns the same instance afterwards, which is what lets
     * onResume remove it before re-adding it.
     */
    public TextWatcher TextWatchListern() {
        if (textWatcherExteral == null) {
            textWatcherExteral = new TextWatcherExteral() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // count == 1 means exactly one character was inserted at start. Typing "@"
                    // opens the group member picker. Pasting "@a" inserts two characters, so it
                    // does not open the picker.
                    if (count == 1) {
                        String text = String.valueOf(s.charAt(start));
                        if ("@".equals(text)) {
                            startActivityForResult(new Intent(getActivity(), PickAtUserActivity.class).putExtra("groupId", toChatUsername).putExtra("isCan", false), REQUEST_CODE_SELECT_AT_USER);
                        }
                    }
                }
            };
        }
        return textWatcherExteral;
    }

    /**
     * When a headset connects, the message speaker setting is turned off; when it disconnects, the
     * setting is turned on. Each time, the settings provider is rebuilt and the voice player is
     * told to re-apply the speaker state.
     */
    class HeadStatusListern extends HeadConnectionListern {
        @Override
        public void connection() {
            DemoModel demoModel = new DemoModel(getContext());
            demoModel.setSettingMsgSpeaker(false);
                setProvide();
            EaseChatRowVoicePlayer.getInstance(getActivity()).setSpeaker();
        }

        @Override
        public void dissConnection() {
            DemoModel demoModel = new DemoModel(getContext());
            demoModel.setSettingMsgSpeaker(true);
                setProvide();
            EaseChatRowVoicePlayer.getInstance(getActivity()).setSpeaker();
        }
    }

    /**
     * Replaces the global EaseUI settings provider with one backed by a new DemoModel, so speaker,
     * vibrate, sound and notify checks read the stored settings.
     */
    public void setProvide() {
        DemoModel demoModel = new DemoModel(getContext());
        EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {

            @Override
            public boolean isSpeakerOpened() {
                return demoModel.getSettingMsgSpeaker();
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return demoModel.getSettingMsgVibrate();
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return demoModel.getSettingMsgSound();
            }

            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                // A null message uses the global notification setting. Chats whose recipient id is
                // in the model's group list are always silent. Otherwise a one-to-one chat checks
                // the sender against the disabled user ids, and a group chat checks the group id
                // against the disabled groups. For example, a group message to group g notifies
                // unless g appears in either list.
                if (message == null) {
                    return demoModel.getSettingMsgNotification();
                }
                if (demoModel.isContainGRoupID(message.getTo())) {
                    return false;
                } else {
                    String chatUsename = null;
                    List<String> notNotifyIds = null;
                    // get user or group id which was blocked to show message notifications
                    if (message.getChatType() == EMMessage.ChatType.Chat) {
                        chatUsename = message.getFrom();
                        notNotifyIds = demoModel.getDisabledIds();
                    } else {
                        chatUsename = message.getTo();
                        notNotifyIds = demoModel.getDisabledGroups();
                    }
                    if (notNotifyIds == null || !notNotifyIds.contains(chatUsename)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

        });
    }

    /**
     * Voice playback is stopped when the fragment stops.
     */
    @Override
    public void onStop() {
        EaseChatRowVoicePlayer.getInstance(getActivity()).stop();
        super.onStop();
    }

    /**
     * Receives the share send result. Success sets ActivityTaskShare.code to 1 and, on the UI
     * thread, stops the loading view and shows the share dialog. Failure sets the code to 2 and
     * stops the loading view.
     */
    class MessageShareStatus implements MessageSendStatus,Serializable {

        public MessageShareStatus() {
        }

        @Override
        public void success() {
            ActivityTaskShare.code =1;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ChatActivity)getActivity()).loading_views.stop();
                    showCustomView();
                }
            });
        }

        @Override
        public void failed() {
            ((ChatActivity)getActivity()).loading_views.stop();
            ActivityTaskShare.code =2;
        }
    }
}
