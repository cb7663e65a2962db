// Stands for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat): the IM service can't be had, so this plain
// stand-in holds only the members the app calls. Nothing logs in, connects, sends or receives.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/** A chat message: its kind, direction, ends, time, body and string or boolean attributes. */
public class EMMessage implements Parcelable {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Status {
        CREATE, INPROGRESS, SUCCESS, FAIL
    }

    private final String msgId;
    private final Type type;
    private final Direct direct;
    private ChatType chatType;
    private final String from;
    private final String to;
    private final long localTime;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private EMCallBack statusCallback;
    private Status status = Status.CREATE;

    EMMessage(String msgId, Type type, Direct direct, ChatType chatType, String from, String to, long localTime,
            EMMessageBody body) {
        this.msgId = msgId;
        this.type = type;
        this.direct = direct;
        this.chatType = chatType;
        this.from = from;
        this.to = to;
        this.localTime = localTime;
        this.body = body;
    }

    /** A text message from the signed-in user to a user or group. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        // The sender comes from EMClient.getCurrentUser, which this stub always answers with an
        // empty name, because no one is logged in. The SDK instead fills in the logged-in user.
        return new EMMessage(java.util.UUID.randomUUID().toString(), Type.TXT, Direct.SEND, ChatType.Chat,
                EMClient.getInstance().getCurrentUser(), to, System.currentTimeMillis(), new EMTextMessageBody(content));
    }

    /** A video message (the video file, its length) from the signed-in user to a user or group; the thumbnail is not kept. */
    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        return new EMMessage(java.util.UUID.randomUUID().toString(), Type.VIDEO, Direct.SEND, ChatType.Chat,
                EMClient.getInstance().getCurrentUser(), to, System.currentTimeMillis(), new EMVideoMessageBody(videoPath, timeLength, 0, 0));
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long localTime() {
        return localTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    /**
     * Only setAttribute with a String value exists in this stub, so the code here never stores a
     * Boolean, and this returns defaultValue unless a parcel carried one in; the SDK also has a
     * setAttribute that takes a boolean, and its value would come back here.
     */
    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msgId);
        out.writeString(type.name());
        out.writeString(direct.name());
        out.writeString(chatType.name());
        out.writeString(from);
        out.writeString(to);
        out.writeLong(localTime);
        if (body instanceof EMTextMessageBody) {
            out.writeInt(1);
            out.writeString(((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMVideoMessageBody) {
            EMVideoMessageBody video = (EMVideoMessageBody) body;
            out.writeInt(2);
            out.writeString(video.getLocalUrl());
            out.writeInt(video.getDuration());
            out.writeInt(video.getThumbnailWidth());
            out.writeInt(video.getThumbnailHeight());
        } else if (body instanceof EMImageMessageBody) {
            out.writeInt(3);
            out.writeString(((EMImageMessageBody) body).getLocalUrl());
        } else {
            out.writeInt(0);
        }
        out.writeMap(attributes);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            String msgId = in.readString();
            Type type = Type.valueOf(in.readString());
            Direct direct = Direct.valueOf(in.readString());
            ChatType chatType = ChatType.valueOf(in.readString());
            String from = in.readString();
            String to = in.readString();
            long localTime = in.readLong();
            EMMessageBody body = null;
            switch (in.readInt()) {
                case 1:
                    body = new EMTextMessageBody(in.readString());
                    break;
                case 2:
                    body = new EMVideoMessageBody(in.readString(), in.readInt(), in.readInt(), in.readInt());
                    break;
                case 3:
                    EMImageMessageBody image = new EMImageMessageBody();
                    image.setLocalUrl(in.readString());
                    body = image;
                    break;
                default:
                    break;
            }
            EMMessage message = new EMMessage(msgId, type, direct, chatType, from, to, localTime, body);
            in.readMap(message.attributes, EMMessage.class.getClassLoader());
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
