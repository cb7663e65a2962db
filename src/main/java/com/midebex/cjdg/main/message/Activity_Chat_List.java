package com.midebex.cjdg.main.message;

import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.CommonVoiceActivity;
import com.midebex.cjdg.message.MessageManager;
import com.midebex.cjdg.message.RQMessage;
import com.midebex.cjdg.task.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Chat screen for one room, named by the "roomName" extra. Content types are 1 text, 2 picture and
 * 3 voice. Send state 1 shows the sending icon in the adapter.
 */
public class Activity_Chat_List extends CommonVoiceActivity implements RQMessage.Callback {

	@ViewInject(id = R.id.feedback_list)
	ListView feedback_list;

	String roomName;

	Adapter_chat_list adapter;

	MessageManager.MessageListenerAdapter msgAdapter;

	List<RQMessage> list = new ArrayList<RQMessage>();

	@Override
	public void setContent() {
		setContentView(R.layout.task_feedback_list);
	}

	@Override
	public void initView() {
		roomName = getIntent().getStringExtra("roomName");
		if (roomName == null || roomName.length() <= 0) {
			return;
		}
		setTitle(roomName);
		msgAdapter = new MessageManager.MessageListenerAdapter(this, roomName) {
			@Override
			public void onReceiveMessage(RQMessage msg) {
				// Own messages are skipped because the send methods below already add them to the
				// list when they are created. Accepting them here would show them twice.
				if (!msg.isMy()) {
					list.add(msg);
					handler.sendEmptyMessage(1);
				}
			}
		};
		MessageManager.addMessageListener(msgAdapter);
		// Stacks from the bottom so the latest messages at the end of the list stay in view.
		feedback_list.setStackFromBottom(true);
		adapter = new Adapter_chat_list(this, list);
		feedback_list.setAdapter(adapter);
		list.addAll(MessageManager.getMessageOfRoom(roomName));
		adapter.notifyDataSetChanged();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// What 1 means "refresh the list". It is sent after a received message and after a
			// send callback.
			case 1:
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public ListView initListView() {
		return feedback_list;
	}

	@Override
	public BaseAdapter initAdapter() {
		return adapter;
	}

	@Override
	public void getTextFeedback(String text) {
		// Empty text only shows a toast. Nothing is added or sent.
		if (text.length() <= 0) {
			ToastUtil.toast(this, "消息不能为空");
			return;
		}
		RQMessage msg = RQMessage.getNewMessage();
		msg.setBody(text);
		msg.setContextType(1);
		msg.setCreateTime(System.currentTimeMillis());
		msg.setMy(true);
		msg.setSendState(1);
		msg.setRoom(roomName);
		msg.addCallback(this);
		// Added before sending so the message appears at once with its sending icon.
		list.add(msg);
		adapter.notifyDataSetChanged();
		MessageManager.sendMessage(msg);
	}

	@Override
	public void getPicFeedback(String myfilePath) {
		RQMessage msg = RQMessage.getNewMessage();
		msg.setContextType(2);
		msg.setCreateTime(System.currentTimeMillis());
		msg.setMy(true);
		msg.addAttach(new File(myfilePath));
		msg.setRoom(roomName);
		// The body holds the local file path, which the adapter uses to display the picture.
		msg.setBody(myfilePath);
		msg.setSendState(1);
		msg.addCallback(this);
		MessageManager.sendMessage(msg);
		list.add(msg);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void getVoiceFeedback(String myfile, long fileTime) {
		// fileTime is compared with the current clock, so it is the recording start. Under 1000 ms
		// counts as too short and nothing is sent.
		if (System.currentTimeMillis() - fileTime < 1000) {
			Toast.makeText(this, "录音时间太短", Toast.LENGTH_LONG).show();
		} else {
			RQMessage msg = RQMessage.getNewMessage();
			msg.setContextType(3);
			msg.setCreateTime(System.currentTimeMillis());
			msg.setMy(true);
			msg.addAttach(new File(myfile));
			msg.setRoom(roomName);
			msg.setSendState(1);
			msg.addCallback(this);
			MessageManager.sendMessage(msg);
			list.add(msg);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters so MessageManager stops delivering to this closed screen.
		MessageManager.removeMessageListener(msgAdapter);
		super.onDestroy();
	}

	@Override
	public void callback(RQMessage msg, int status) {
		System.out.println("回调");
		// Send results arrive here; the redraw picks up the message's new send state.
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onBackPressed() {
		// Stops any voice clip the adapter is playing before leaving.
		adapter.mPlayer.stop();
		super.onBackPressed();
	}

}
