/*
 * Background thread that logs the user into the XMPP server and starts the message service,
 * retrying until the attempt completes. One static instance is kept, created and started by
 * startUp and reStartUp, and run ends by loading the message queue.
 */
package com.midebex.cjdg.message;

import android.util.Log;

import com.midebex.cjdg.common.DigestUtils;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.Presence;

class OFService extends Thread {
	
	private static OFService service ;

	public static OFService getSystem() {
		if(service == null||service.isAlive()){
			service = new OFService();
		}
		return service;
	}

	private OFService() {
		super("openfire初始化线程!");
	}

	public static boolean reStartUp() {
		log("openfire重新启动");
		if(service != null&&service.isAlive()){
			service.interrupt();
		}
		
		service =new OFService();
		service.start();
		
		return true;
	}
	
	/**
	 * Returns false only when the existing thread had finished and a fresh one was started;
	 * otherwise true, including when a live thread is left running.
	 */
	public static boolean startUp() {
		boolean flag = true ;
		if(service == null){
			getSystem();
			service.start();
		}else if(!service.isAlive()){
			service = new OFService();
			service.start();
			flag = false;
		}
		return flag;
	}
	
	@Override
	public void run() {
		super.run();
		boolean login = false;
		long time = 5000 ;
		// When messaging is not open no login is tried and the loop ends at once. login is set
		// before the MessageService calls, so an exception from them is logged but still ends the
		// loop.
		while (!login) {
			log("openfire准备启动");
			try {
				if (MessageManager.isOpen()) {
					Connection conn = XmppTool.getConnection();
					log(Thread.currentThread().getName());
					XmppTool.addConenctListener();
					log("LoginName = " + UserManager.getUser().getLoginName());
					String user = conn.getUser();
					if(user == null){
						conn.login(UserManager.getUser().getLoginName(),
								DigestUtils.getMD5(UserManager.getUser().getPassword()));
						Presence presence = new Presence(Presence.Type.available);
						conn.sendPacket(presence);
						log("user" + user);
						log("openfire成功登陆");
						System.out.println(conn.isConnected());
					}else{
						log(user +"已经登陆");
					}
				}
				login = true;
				MessageService.startUp();
				MessageService.addMultiListeners();
			} catch (Exception e) {
				e.printStackTrace();
				log("openfire启动失败");
			}
			if (login)
				break;
			else {
				try {
					// Waits grow by 100 ms per failed try: 5000, 5100, 5200 ms. An interrupt, as
					// sent by reStartUp, returns here and skips loading the queue.
					sleep(time);
					time += 100;
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			}
		}
		MessageQuene.load();
	}

	static void log(String string) {
		Log.d("openfire", string);
	}
}
