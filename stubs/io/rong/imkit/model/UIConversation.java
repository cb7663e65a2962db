// Stand-in for the RongCloud IM SDK (io.rong.*): the IM service can't be had; connecting fails, so
// nothing is ever connected and no message arrives.
// A row of the conversation list.
package io.rong.imkit.model;

public class UIConversation {
}
