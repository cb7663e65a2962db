package com.midebex.cjdg.util;

/** Posted by NetworkConnectChangedReceiver when the connection changes. */
public class EventNetChangeNoNet {
}
