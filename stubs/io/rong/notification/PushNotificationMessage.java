// Stand-in for the RongCloud IM SDK (io.rong.*): the IM service can't be had; connecting fails, so
// nothing is ever connected and no message arrives.
// A push notification of the IM service.
package io.rong.notification;

public class PushNotificationMessage {
}
