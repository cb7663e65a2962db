// Stand-in for the RongCloud IM SDK (io.rong.*): the IM service can't be had; connecting fails, so
// nothing is ever connected and no message arrives.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.notification.PushNotificationMessage;

import java.util.List;

public class RongIMClient {
    private static final RongIMClient sInstance = new RongIMClient();
    static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static RongIMClient getInstance() {
        return sInstance;
    }

    /** No connection is ever made. */
    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    /** Needs a connection: fails with the service not available. */
    public void syncGroup(List<Group> groups, final OperationCallback callback) {
        if (callback != null) {
            sMainHandler.post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
        }
    }

    /** Fails with the service not available (posted on the main thread, as the SDK answers later). */
    public static void connect(String token, final ConnectCallback callback) {
        if (callback != null) {
            sMainHandler.post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
        }
    }

    public enum ErrorCode {
        UNKNOWN, RC_NET_UNAVAILABLE, RC_CONN_USER_OR_PASSWD_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnReceivePushMessageListener {
        boolean onReceivePushMessage(PushNotificationMessage message);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }
    }
}
