// Stand-in for the RongCloud IM SDK (io.rong.*): the IM service can't be had; connecting fails, so
// nothing is ever connected and no message arrives.
// The kit's entry: it keeps the providers and listeners handed to it; connect reports the service
// not available, and a chat screen can't be opened without a connection.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the providers, listeners and settings handed to it in fields. Connect goes on to
 * RongIMClient.connect, which always reports an error, whereas the real kit connects to the IM
 * service.
 */
public class RongIM {
    private static final RongIM sInstance = new RongIM();
    static UserInfoProvider sUserInfoProvider;
    static GroupInfoProvider sGroupInfoProvider;
    static ConversationBehaviorListener sConversationBehaviorListener;
    static ConversationListBehaviorListener sConversationListBehaviorListener;
    static RongIMClient.OnReceivePushMessageListener sPushMessageListener;

    private final Map<String, UserInfo> mUserInfoCache = new HashMap<>();
    private final Map<Conversation.ConversationType, InputProvider.ExtendProvider[]> mExtendProviders = new HashMap<>();
    private OnSendMessageListener mSendMessageListener;
    private boolean mMessageAttachedUserInfo;

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /**
     * The isCacheUserInfo flag is ignored here, as isCacheGroupInfo is below; the real kit uses it
     * to decide whether fetched user info is cached.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        sGroupInfoProvider = provider;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        sConversationBehaviorListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        sConversationListBehaviorListener = listener;
    }

    public static void setOnReceivePushMessageListener(RongIMClient.OnReceivePushMessageListener listener) {
        sPushMessageListener = listener;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    /**
     * Does nothing in this stub, unlike the real kit, which closes the connection to the IM
     * service.
     */
    public void disconnect() {
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        mMessageAttachedUserInfo = attached;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        mSendMessageListener = listener;
    }

    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) {
            mUserInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        mExtendProviders.put(type, providers);
    }

    /** A chat needs a connection to the IM service, which is never made: nothing opens. */
    public void startPrivateChat(Context context, String targetUserId, String title) {
    }

    /**
     * Opens nothing, like startPrivateChat; the real kit starts the chat screen.
     */
    public void startGroupChat(Context context, String targetGroupId, String title) {
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title) {
    }

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationClick(Context context, View view, UIConversation conversation);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);
    }

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
        }
    }
}
