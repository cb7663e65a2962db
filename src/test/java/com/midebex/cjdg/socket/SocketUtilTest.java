/*
 * Connects the SocketUtil singleton to the stub server over socket.io long polling and checks four
 * things: the handshake carries the token and user id, a pushCommand event reaches EventBus
 * subscribers, and a devOps close message disconnects the socket. The canned reply is one
 * engine.io payload holding the open, connect and two event packets. The test class registers
 * itself as a subscriber before connecting and unregisters and destroys the socket after each
 * test.
 */
package com.midebex.cjdg.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.ScreenTest;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The command channel (SocketUtil) as the main screen opens it: socket.io over engine.io long polling to the stand-in,
 * which answers the poll with an engine.io payload (open, connect, a pushCommand and a devOps close message).
 */
public class SocketUtilTest extends ScreenTest {
    /**
     * The push is stored from whatever thread posts the EventBus event and read by the test thread
     * while waiting, hence the AtomicReference.
     */
    public final AtomicReference<SocketDataBean> pushed = new AtomicReference<>();

    /**
     * EventBus finds this method by its annotation and its parameter type, so any posted
     * SocketDataBean lands here.
     */
    @Subscribe
    public void onPush(SocketDataBean bean) {
        pushed.set(bean);
    }

    /**
     * Frames one packet for an engine.io text payload as its length, a colon, then the packet;
     * packet("40") gives "2:40".
     */
    private static String packet(String p) {
        return p.length() + ":" + p;
    }

    @After
    public void close() {
        // Unregistering first stops this test object from receiving events from a later test once
        // the socket is destroyed.
        EventBus.getDefault().unregister(this);
        // SocketUtil is a singleton, so its socket is torn down here or it would carry over into
        // the next test.
        SocketUtil.INSTANCE.destroySocket();
    }

    @Test
    public void connectsWithTheUserAndHandsAPushedCommandOn() throws Exception {
        // The open packet lists no upgrades, so the client stays on polling. Then come the connect
        // packet "40", the pushCommand event, and the devOps event whose closeConnection flag ends
        // the connection.
        answer("socket", packet("0{\"sid\":\"s1\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}") + packet("40")
                + packet("42[\"pushCommand\",{\"userId\":\"7\",\"sessionId\":\"s-9\"}]")
                + packet("42[\"devOps\",{\"closeConnection\":true}]"));
        // Registration happens before connecting so the push, which may arrive quickly, is not
        // missed.
        EventBus.getDefault().register(this);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();

        SocketUtil.INSTANCE.connectionSocket(MyConst.socket_url_host, main);
        // The callback bodies are empty. The test observes the pushed command through EventBus in
        // onPush instead.
        SocketUtil.INSTANCE.sendMessage("pushCommand", SocketDataBean.class, new ISocketCallback<SocketDataBean>() {
            @Override public void onSuccess(SocketDataBean data) { }
            @Override public void onFail() { }
        });

        assertTrue(waitFor(10, () -> pushed.get() != null));
        assertEquals("s-9", pushed.get().getSessionId());
        // Both values are read from the polling request's fields, so they travel as query
        // parameters of the handshake.
        assertEquals("tok-1", sent("/socket/").fields.get("token"));
        assertEquals("7", sent("/socket/").fields.get("userId"));
        // Once the devOps close message has been handled, the socket reports itself disconnected.
        assertTrue(waitFor(10, () -> !SocketUtil.INSTANCE.getSocket().connected()));
    }
}
