/*
 * A chat message model, built empty for sending or from a Smack Message on receipt. Each instance
 * takes the next id from a static counter; parseMessage splits sender and recipient addresses,
 * decodes the typed body and takes the creation time from packet extensions. onFinish reports send
 * results to one registered callback, and saveToDB copies the stored fields into the message cache
 * database.
 */
package com.midebex.cjdg.message;

import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.io.File;
import java.util.Collection;
import java.util.Date;

import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.packet.DelayInfo;
import org.jivesoftware.smackx.packet.DelayInformation;
import org.jivesoftware.smackx.packet.MessageEvent;

public class RQMessage implements Comparable<RQMessage> {
	
	public static final int TYPE_CHAT = 2;
	public static final int TYPE_GROUP_CHAT = 1;
	public static final int TYPE_NORMAL = 3;
	
	public static final int TYPE_CONTEXT_TXT = 1;
	public static final int TYPE_CONTEXT_IMG = 2;
	public static final int TYPE_CONTEXT_AUDIO = 3;
	public static final int TYPE_CONTEXT_FILE = 4;
	
	public static final int SENDING_STATE = 1;
	public static final int FAILED_STATE = 2;
	public static final int SUCCESS_STATE = 3;
	
	public interface Callback{
		void callback(RQMessage msg,int state);
	}
	
	/**
	 * Shared by all instances, starting at 0 and raised once per getNewMessage call.
	 */
	private static int index = 0; 
	//消息Id
	private int messageId ;
	//用户Id
	private String userId;
	//发送方
	private String from;
	//群聊的话 所属的房间
	private String room;
	//消息内容
	private String body;
	//主题
	private String subject;
	//接收方
	private String to;
	//创建时间
	private long creatTime;
	//低4位为消息类型，高位为内容类型
	private int type;
	
	private boolean isMy;
	
	private boolean isOffLine;
	
	private int sendState;
	
	private Callback call;
	
	private File attach;
	
	private String attachInfo;
	
	private boolean play;

	public boolean isPlay() {
		return play;
	}

	public void setPlay(boolean play) {
		this.play = play;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
	String getAttachInfo() {
		return attachInfo;
	}

	void setAttachInfo(String attachInfo) {
		this.attachInfo = attachInfo;
	}

	public boolean isOffLine() {
		return isOffLine;
	}

	private RQMessage() {
		
	}
	
	public static RQMessage getNewMessage(){
		RQMessage msg = new RQMessage();
		msg.messageId = index++;
		return msg;
	}
	
	public static RQMessage getNewMessage(Message msg){
		RQMessage rmsg = new RQMessage();
		rmsg.messageId = index++;
		rmsg.parseMessage(msg);
		return rmsg;
	}
	
	@Override
	public int compareTo(RQMessage another) {
		// Orders by creation time, oldest first; a null argument counts as smaller, so this
		// message sorts after it.
		return another ==null? 1 : (creatTime < another.creatTime ? -1 : (creatTime == another.creatTime ? 0 : 1));
	}
	
	public int getMessageId() {
		return messageId;
	}

	public String getUserId() {
		return userId;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
		// isMy is recomputed on each call by matching the sender against the current user's name.
		if(UserManager.getUser().getName().equals(from)){
			isMy = true;
		}else{
			isMy = false;
		}
	}

	public long getCreateTime() {
		return creatTime;
	}

	public void setCreateTime(long creatTime) {
		this.creatTime = creatTime;
	}

	/**
	 * Keeps the low four message-type bits and replaces the rest: a group chat (1) set to image
	 * (2) gives 1 | 2<<4 = 33.
	 */
	public void setContextType(int t) {
		this.type = (this.type & 0xF) | (t << 4);
	}
	
	public int getType(){
		return type;
	}
	
	/**
	 * For 33, 33 >> 4 = 2 is the content type, while getMessageType gives 33 & 0xF = 1.
	 */
	public int getContextType() {
		return type >> 4;
	}

	public int getMessageType() {
		return type & 0xF;
	}

	public String getRoom() {
		// Stored as given but read back in lower case; null stays null.
		return room != null? room.toLowerCase() : null;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	void initRoom(String room) {
		// Takes the piece after the first underscore: 12_sales gives sales, 12_a_b gives a; with
		// no underscore the whole value is kept.
		String[] rooms = room.split("_");
		if(rooms!=null && rooms.length>1){
			this.room = rooms[1];
		}else{
			this.room = room;
		}
	}
	
	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public boolean isMy() {
		return isMy;
	}

	public void setMy(boolean isMy) {
		this.isMy = isMy;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	void setContext(String body) {
		// Bodies of the form prefix[@]content carry a content type: img[@]/sd/a.jpg becomes body
		// /sd/a.jpg with the image type, and only the second piece is kept.
		String[] ss = body == null ? null : body.split("\\[@\\]");
		if(ss!= null&&ss.length>1){
			System.out.println(ss[1]);
			this.body = ss[1];
			if("img".equals(ss[0])){
				this.type = (this.type & 0xF) | (TYPE_CONTEXT_IMG << 4);
				return;
			}else if("audio".equals(ss[0])){
				this.type = (this.type & 0xF) | (TYPE_CONTEXT_AUDIO << 4);
				return;
			}else if("file".equals(ss[0])){
				this.type = (this.type & 0xF) | (TYPE_CONTEXT_FILE << 4);
				return;
			}
		}
		// Reached for null bodies, bodies without the separator and unknown prefixes; the full
		// original string stays as a text body.
		this.type = (this.type & 0xF) | (TYPE_CONTEXT_TXT << 4);
		this.body = body;
	}

	public int getSendState() {
		return sendState;
	}

	public void setSendState(int sendState) {
		this.sendState = sendState;
	}

	private void parseMessage(Message msg) {
		String from = msg.getFrom();
		String to = msg.getTo();
		Message.Type type = msg.getType();
		// setFrom overwrites the whole type field, so setContext must run after it for the content
		// bits to survive.
		setFrom(type, from, this);
		setTo(type, to, this);
		setContext(msg.getBody());
		Collection<PacketExtension> c = msg.getExtensions();
		// Each extension can overwrite a time set by an earlier one, so the last matching
		// extension wins; with none, creatTime stays 0.
		if (c!=null)
			for (PacketExtension p : c) {
				//消息回复确认
				if(p instanceof MessageEvent){
					
					// A MessageEvent extension stamps the message with the local receive time.
					setCreateTime(System.currentTimeMillis());
				}else if(p instanceof DelayInfo)
				{
					//DelayInfo 不处理
				}
				else if(p instanceof DelayInformation){
					// Only a delay element named x sets the stamp and marks the message offline;
					// DelayInfo extensions are caught by the branch above and ignored.
					DelayInformation d = (DelayInformation)p;
					if("x".equals(d.getElementName())){
						setCreateTime(d.getStamp());
						isOffLine = true;
					}
				}else if(p instanceof DefaultPacketExtension){
					String time = ((DefaultPacketExtension) p).getValue("time");
					try{
						// A missing or non-numeric time throws here and is ignored, keeping any
						// earlier time.
						long t = Long.parseLong(time);
						setCreateTime(t); //默认解析
					}catch (Exception e) {
					}
				}
				System.out.println(p);
			}
		subject = msg.getSubject();
	}
	
	private void setCreateTime(Date stamp) {
		this.creatTime = stamp.getTime();
	}

	private void setTime() {
		this.creatTime = System.currentTimeMillis();
	}

	public void setTo(Message.Type type, String to, RQMessage msg) {
		// Keeps only the part before @, so alice@host becomes alice; without @ the recipient is
		// left unchanged.
		int at = to.indexOf("@");
		if (at != -1) {
			String first = to.substring(0, at);
			setTo(first);
		}
	}
	/**
	 * 设置消息属于谁
	 * @param userId
	 */
	void setUserId(String userId) {
		this.userId = userId;
		// Only ever sets isMy to true; a non-matching id leaves the earlier value.
		if(UserManager.getUser().getSysUserId().equals(userId)){
			setMy(true);
		}
	}
	
	public void setFrom(Message.Type type, String to, RQMessage msg) {
		int at = to.indexOf("@");
		int backslash = to.indexOf("/");
		String first = null;
		String moddle = null;
		String end = null;
		if (at != -1) {
			first = to.substring(0, at);
		}
		if (backslash != -1)
			end = to.substring(backslash + 1, to.length());
		if (at != -1 && backslash != -1)
			moddle = to.substring(at + 1, backslash);

		if (type.equals(Message.Type.chat)) {
			if (moddle != null && moddle.contains(".")) {
				setFrom(end);
				initRoom(first);
				this.type = TYPE_CHAT;
			} else {
				setFrom(first);
				this.type = TYPE_CHAT;
			}
		} else if (type.equals(Message.Type.groupchat)) {
			this.type = TYPE_GROUP_CHAT;
			// A group chat whose domain has no dot sets only the type, leaving sender and room
			// unset.
			if (moddle != null && moddle.contains(".")) {
				setFrom(end);
				initRoom(first);
			}
		}else if (type.equals(Message.Type.normal)) {
			System.out.println("fjdkl");
			this.type = TYPE_NORMAL;
			setFrom(first);
		}
	}

	public void addCallback(Callback callback){
		// Holds one callback; a later call replaces the earlier one.
		this.call = callback;
	}
	
	void onFinish(int status){
		// The state is stored even when no callback is registered.
		this.sendState = status;
		if(call!= null)
		call.callback(this, status);
	}

	public File getAttach() {
		return attach;
	}

	public void addAttach(File attach) {
		this.attach = attach;
		// The file's absolute path becomes the body; passing null clears the file but keeps the
		// old body.
		if(attach!= null)
		this.body = attach.getAbsolutePath();
	}

	boolean saveToDB() {
		// messageId, sendState, attach, attachInfo, isOffLine and play are not copied, and the
		// method returns true whatever the save does.
		MessageDB db = new MessageDB();
		db.setBody(body);
			db.setCreateTime(creatTime);
			db.set_from(from);
			db.set_to(to);
			db.setUserId(userId);
			db.setType(type);
			db.setMy(isMy);
			db.setRoom(room);
			db.setSubject(subject);
			BitmapManager.getMessageCatchDb().save(db);
		return true;
	}

	void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "RQMessage [messageId=" + messageId + ", userId=" + userId
				+ ", from=" + from + ", room=" + room + ", body=" + body
				+ ", subject=" + subject + ", to=" + to + ", createTime="
				+ creatTime + ", type=" + type + ", isMy=" + isMy
				+ ", isOffLine=" + isOffLine + ", sendState=" + sendState
				+ ", call=" + call + ", attach=" + attach + ", attachInfo="
				+ attachInfo + ", play=" + play + "]";
	}
	
}
