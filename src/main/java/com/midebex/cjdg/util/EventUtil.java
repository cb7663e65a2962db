package com.midebex.cjdg.util;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: screens register in onCreate and unregister in onDestroy, and any part
 * hands an event to every registered subscriber.
 */
public class EventUtil {

	public static void register(Object subscriber) {
		if (!EventBus.getDefault().isRegistered(subscriber)) {
			EventBus.getDefault().register(subscriber);
		}
	}

	public static void unregister(Object subscriber) {
		if (EventBus.getDefault().isRegistered(subscriber)) {
			EventBus.getDefault().unregister(subscriber);
		}
	}

	/** Posts event; from names the sender for the log. */
	public static void sendMessage(Object event, String from) {
		Log.i("EventUtil", "sendMessage " + event.getClass().getSimpleName() + " from " + from);
		EventBus.getDefault().post(event);
	}
}
