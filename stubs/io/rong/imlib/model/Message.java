// Stand-in for the RongCloud IM SDK (io.rong.*): the IM service can't be had; connecting fails, so
// nothing is ever connected and no message arrives.
// A message: its content and how its sending went.
package io.rong.imlib.model;

public class Message {
    private MessageContent content;
    private SentStatus sentStatus = SentStatus.SENDING;

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public enum SentStatus {
        SENDING, FAILED, SENT, RECEIVED, READ
    }
}
