/*
 * Single object that plugs the app into the RongIM SDK as user and group info provider,
 * conversation and list click handler, and push, send, receive and connection-status listener.
 * init creates it once and registers the providers and behaviour listeners at once.
 * setOtherListener must then be called after a successful connect, as RongConsts does, to add the
 * receive, send and connection listeners and the input extension buttons. User and group lookups
 * read the in-memory maps held by RongConsts, and each unknown user triggers one server fetch
 * through the shared hasGet map. Incoming messages nudge MainActivity's handler, and being kicked
 * offline forces a relogin.
 */
package com.midebex.cjdg.main.message.rong;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.UtileLogin;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.main.message.TaskGetuserId;
import com.midebex.cjdg.task.UtileUse;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.VoIPInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.notification.PushNotificationMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 融云 SDK 事件监听处理。 包括 ：连接状态监听 、 消息到达监听 、 消息发送监听。  
 */
public final class RongCloudEvent implements RongIMClient.OnReceiveMessageListener, RongIM.OnSendMessageListener, RongIM.UserInfoProvider, RongIM.GroupInfoProvider, RongIM.ConversationBehaviorListener, RongIMClient.ConnectionStatusListener, RongIM.LocationProvider, RongIMClient.OnReceivePushMessageListener, RongIM.ConversationListBehaviorListener{

    private static final String TAG = RongCloudEvent.class.getSimpleName();
    /**
     * Set once by init and never replaced; getInstance returns null until init has run, so
     * anything calling setOtherListener depends on init coming first.
     */
    private static RongCloudEvent mRongCloudInstance;
    /**
     * User ids for which a server fetch has already been started, so getUserInfo starts at most
     * one TaskGetuserId per missing id while the entry stays; the same map is passed into that
     * task.
     */
    private Map<String, String> hasGet = new HashMap<String, String>();

    private Context mContext;

    /**
     * 初始化 RongCloudEvent 单例。
     *
     * @param context 上下文。
     */
    public static void init(Context context) {

        // Double check: the outer test skips the lock once the instance exists, and the inner one
        // stops two threads that both saw null from building two instances; later calls keep the
        // first context.
        if (mRongCloudInstance == null) {

            synchronized (RongCloudEvent.class) {

                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new RongCloudEvent(context);
                }
            }
        }
    }

    private RongCloudEvent(Context context) {

        mContext = context;

        // Providers and behaviour listeners are registered here at construction, while the
        // listeners that need a live connection wait for setOtherListener.
        initDefaultListener();
    }

    /**
     * 初始化 Rong融云 SDK 事件监听器。
     */
    private void initDefaultListener() {
        /**
         * 设置用户信息的提供者，供 RongIM 调用获取用户名称和头像信息。 
         */
        RongIM.setUserInfoProvider(this, true);// 设置自己的信息
        if (RongIM.getInstance() != null) {
            // Guarded because the RongIM instance may not exist yet when init runs; the flag is
            // set only when it does.
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }

        RongIM.setGroupInfoProvider(this, true);

        RongIM.setConversationBehaviorListener(this);//设置会话界面操作的监听器。

        RongIM.setConversationListBehaviorListener(this);//设置会话列表界面操作的监听器。

        RongIM.setOnReceivePushMessageListener(this);
    }

    /**
     * 设置消息接收、消息发送、连接状态监听及各会话类型的输入扩展。
     */
    public void setOtherListener() {
        /**
         * 接收消息监听。
         */
        RongIM.getInstance().getRongIMClient();
        RongIMClientWrapper.setOnReceiveMessageListener(this);

        /**
         * 监听消息发送。
         * 注意：此监听是可以修改所发送消息的实体。
         */
        RongIM.getInstance().setSendMessageListener(this);

        /**
         * 连接状态
         */
        RongIM.getInstance().getRongIMClient();
        RongIMClientWrapper.setConnectionStatusListener(this);

        // Private chats get photo, camera and voice-call buttons; provider1 has no voice call and
        // is one array shared by the discussion, group and customer-service types below.
        InputProvider.ExtendProvider[] provider = {
                new PhotoCollectionsProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//相机
                new VoIPInputProvider(RongContext.getInstance()),// 语音通话
        };
        InputProvider.ExtendProvider[] provider1 = {
                new PhotoCollectionsProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//相机
        };
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);//私聊
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.DISCUSSION, provider1);//讨论组
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.GROUP, provider1);//群组
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.CUSTOMER_SERVICE, provider1);//客服
    }

    @Override
    public boolean onReceivePushMessage(PushNotificationMessage message) {
        // Returns false for every push message without inspecting it.
        return false;
    }

    /**
     * @return RongCloudEvent
     * 获取 RongCloud 事件监听对象。
     */
    public static RongCloudEvent getInstance() {

        return mRongCloudInstance;
    }

     /*
      * OnReceiveMessageListener  监听类覆写的方法。 
	  */

    /**
     * 接收到消息的监听
     * <p/>
     * 收到消息的处理。
     *
     * @param message 接收到的消息的实体信息。
     * @param left    还剩余未拉取消息的个数。
     */
    @Override
    public boolean onReceived(Message message, int left) {
        /**
         * 推送过来的消息内容
         */
        MessageContent messageContent = message.getContent();
        // Every received message goes to the user cache first, before the type checks, which only
        // cast and log and take no other action.
        BitmapManager.saveUserToCatch(messageContent);
        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            Object o = textMessage.getExtra();
            Log.d(TAG, "onReceived-TextMessage:" + textMessage.getContent());
        } else if (messageContent instanceof ImageMessage) {//图片消息
            ImageMessage imageMessage = (ImageMessage) messageContent;
            Log.d(TAG, "onReceived-ImageMessage:" + imageMessage.getRemoteUri());
        } else if (messageContent instanceof VoiceMessage) {//语音消息
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            Log.d(TAG, "onReceived-voiceMessage:" + voiceMessage.getUri().toString());
        } else if (messageContent instanceof RichContentMessage) {//图文消息
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            Log.d(TAG, "onReceived-RichContentMessage:" + richContentMessage.getContent());
        } else if (messageContent instanceof InformationNotificationMessage) {//小灰条通知消息
            InformationNotificationMessage informationMessage = (InformationNotificationMessage) messageContent;
        } else if (messageContent instanceof ContactNotificationMessage) {//联系人相关操作通知消息
            ContactNotificationMessage contactMessage = (ContactNotificationMessage) messageContent;
        } else {
            Log.d(TAG, "onReceived-其他消息，自己来判断处理");
        }
        // Pending message 1 is removed before a new one is sent, so a burst of arrivals leaves at
        // most one queued refresh on MainActivity's handler; nothing is sent while the activity or
        // its handler is null.
        if (MainActivity.mainActivity != null && MainActivity.mainActivity.handler != null) {
            MainActivity.mainActivity.handler.removeMessages(1);
            MainActivity.mainActivity.handler.sendEmptyMessage(1);
        }
        // Returns false whatever the message type.
        return false;
    }

    /*
	 * OnSendMessageListener  监听类覆写的方法。 
	 */

    /**
     * 消息发送前监听器处理接口（是否发送成功可以从 SentMessageErrorCode 副参中获知）。
     */
    @Override
    public Message onSend(Message message) {

        /**
         * 将这条消息的 发送者信息 改为 自己认为更改的内容。但是无法修改这条消息的归属会话。
         * 注意：此监听是可以修改所发送消息的实体。
         */

        return message;
    }

    /**
     * Logs the sent content by its type and returns false in every case.
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {

        if (message.getSentStatus() == Message.SentStatus.FAILED
                && sentMessageErrorCode != RongIM.SentMessageErrorCode.NOT_IN_CHATROOM
                && sentMessageErrorCode != RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION
                && sentMessageErrorCode != RongIM.SentMessageErrorCode.NOT_IN_GROUP) {
            RongIM.SentMessageErrorCode code = RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST;
        }

        MessageContent messageContent = message.getContent();

        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;

            Log.d(TAG, "onSent-TextMessage:" + textMessage.getContent());
        } else if (messageContent instanceof ImageMessage) {//图片消息
            ImageMessage imageMessage = (ImageMessage) messageContent;
            Log.d(TAG, "onSent-ImageMessage:" + imageMessage.getRemoteUri());
        } else if (messageContent instanceof VoiceMessage) {//语音消息
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            Log.d(TAG, "onSent-voiceMessage:" + voiceMessage.getUri().toString());
        } else if (messageContent instanceof RichContentMessage) {//图文消息
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            Log.d(TAG, "onSent-RichContentMessage:" + richContentMessage.getContent());
        } else {
            Log.d(TAG, "onSent-其他消息，自己来判断处理");
        }

        return false;
    }


	/*
     * UserInfoProvider  监听类覆写的方法。 
	 */

    /**
     * 获取用户信息。
     *
     * @param userId 用户 Id。
     * @return 用户信息，（注：由开发者提供用户信息）。
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // The customer-service id gets a fixed name and KEFU_ICON; other ids are looked up in
        // RongConsts' user map and rebuilt with a processed portrait URI, and an id missing from
        // the map returns null.
        UserInfo user = null;
        if (RongConsts.getInstance().KEFU.equals(userId)) {
            user = new UserInfo(userId, "小宇", Uri.parse(RongConsts.KEFU_ICON));
        } else {
            user = RongConsts.getInstance().getUserMap().get(userId);
            if (user != null) {
                // An absent or empty portrait falls back to GR_ICON, so headpic is never null.
                String headpic=RongConsts.GR_ICON;
                if (user.getPortraitUri() != null&& user.getPortraitUri().toString().length()>0) {
                    headpic=user.getPortraitUri().toString();
                }
                // Paths without the ?imageMogr marker are first turned into a public head-image
                // URL by FileManager, while paths with it are used as they are. GR_ICON has no
                // marker, so the else branch is reached only when the stored portrait was
                // non-empty and getPortraitUri is non-null there.
                if (!headpic.contains("?imageMogr")) {
                    user = new UserInfo(user.getUserId(), user.getName(), UtileUse.getHeadUri(FileManager.getPublicURL(headpic, FileManager.Type.img_head)));
                } else {
                    user = new UserInfo(user.getUserId(), user.getName(), UtileUse.getHeadUri(user.getPortraitUri().toString()));
                }
            } else {
                // 本地没有该用户时，向服务器请求一次
                if (userId != null && hasGet.get(userId) == null) {
                    TaskGetuserId t = new TaskGetuserId(userId, hasGet);
                    t.execute();
                    hasGet.put(userId, userId);
                }
                return null;
            }
        }
        return user;
    }

    @Override
    public Group getGroupInfo(String groupId) {
        // Returns null for any id not in RongConsts' group map; unlike getUserInfo, no fetch is
        // started.
        Group g = RongConsts.getInstance().getGroupMap().get(groupId);
        return g;
    }

    /*
*OnMessageClickListener  消息点击监听
	 */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof ImageMessage) {
            //点击图片消息时弹出大图
            ImageMessage imageMessage = (ImageMessage) messageContent;
            // A one-element URL array with position 0 opens the viewer on this image. True is
            // returned only when the viewer was started; other message types and images without a
            // remote URI return false.
            if (imageMessage != null && imageMessage.getRemoteUri() != null) {
                Uri uri = imageMessage.getRemoteUri();
                String[] arr2 = new String[1];
                arr2[0] = uri.toString();
                Intent intent = new Intent(context, ActivityShowImgList.class);
                intent.putExtra("position", 0);
                intent.putExtra("fileUrl", arr2);
                intent.putExtra("replace", 1);
                context.startActivity(intent);
                return true;
            }
            return false;
        }
        return false;
    }

    /*
     * 头像点击处理。 
	 */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
        // Portrait taps do nothing when no user is logged in or when the tapped user is the
        // customer-service account; otherwise the user's id goes to Froum_message_activity. The
        // result is false in every case.
        if (UserManager.getUser() != null) {
            if (!RongConsts.getInstance().KEFU.equals(user.getUserId())) {
                Intent intent = new Intent(context, Froum_message_activity.class);
                intent.putExtra("userid", user.getUserId());
                context.startActivity(intent);
            }
        }
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // Long presses on portraits return true and do nothing else.
        return true;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    /*
     * 会话列表点击与长按处理。 
     */
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    /*
     * 连接状态监听
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        // Only a kick by another client gets a reaction; every other status change is ignored.
        if (RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT == connectionStatus) {
            UtileLogin.reLogin("1003");
        }
    }

    @Override
    public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback locationCallback) {

    }

}
