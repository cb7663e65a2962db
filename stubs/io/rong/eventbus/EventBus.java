// Stand-in for the RongCloud IM SDK (io.rong.*): the IM service can't be had; connecting fails, so
// nothing is ever connected and no message arrives.
// The kit's own event bus. Nothing in the app subscribes to it (its subscribers use other buses),
// so a posted event reaches no one.
package io.rong.eventbus;

public class EventBus {
    private static final EventBus sDefault = new EventBus();

    public static EventBus getDefault() {
        return sDefault;
    }

    public void post(Object event) {
    }
}
