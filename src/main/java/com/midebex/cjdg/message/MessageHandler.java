/*
 * Runs on the MessageService looper thread, so every command below runs there in the order it was
 * posted. The codes are BASE_VALUE plus 0 to 7; each static sender in MessageService posts one of
 * them.
 */
package com.midebex.cjdg.message;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.midebex.cjdg.applacation.CjdgApplacation;

class MessageHandler extends Handler {
	private static final int BASE_VALUE = 55563;

	/** 连接关闭 */
	public static final int OF_CONNECTIONC_LOSED = BASE_VALUE;

	/** 连接重连成功 */
	public static final int OF_RECONNECTION_SUCCESSFUL = BASE_VALUE + 1;

	/** 连接重连失败 */
	public static final int OF_RECONNECTION_FAILED = BASE_VALUE + 2;

	/** 连接出错 */
	public static final int OF_CONNECTIONC_LOSED_ONERROR = BASE_VALUE + 3;

	/** 提醒 */
	public static final int OF_REMIND = BASE_VALUE + 4;

	/** 处理message */
	public static final int OF_HANDLER_MESSAGE = BASE_VALUE + 5;
	/**
	 * 发送消息
	 */
	public static final int OF_SEND_MESSAGE = BASE_VALUE + 6;
	/**
	 * 结束
	 */
	public static final int OF_QUIT = BASE_VALUE + 7;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// OF_CONNECTIONC_LOSED and OF_RECONNECTION_FAILED are posted but reach the default case,
		// so they do nothing.
		switch (msg.what) {
		case MessageHandler.OF_CONNECTIONC_LOSED_ONERROR:
			OFService.reStartUp();
			break;
		case MessageHandler.OF_RECONNECTION_SUCCESSFUL:
			OFService.reStartUp();
			break;
		case MessageHandler.OF_REMIND:
			Toast.makeText(CjdgApplacation.getApplication(), (String) msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		case OF_HANDLER_MESSAGE:
			MessageQuene.handlerMessage(msg.arg1);
			break;
		case OF_SEND_MESSAGE:
			MessageManager.sendToService(msg.arg1);
			break;
		// Pending messages are removed first, so nothing still queued runs after the queue is
		// cleared and XMPP is closed. Quitting the looper lets run() return and ends the thread,
		// so a later MessageService.startUp sees it is not alive and builds a new one.
		case OF_QUIT:
			removeCallbacksAndMessages(null);
			MessageQuene.clear();
			XmppTool.quit();
			getLooper().quit();
			break;
		default:
			break;
		}
	}
}
