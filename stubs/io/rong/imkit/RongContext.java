// Stand-in for the RongCloud IM SDK (io.rong.*): the IM service can't be had; connecting fails, so
// nothing is ever connected and no message arrives.
// The kit's context, handed to the input providers.
package io.rong.imkit;

public class RongContext {
    private static final RongContext sInstance = new RongContext();

    public static RongContext getInstance() {
        return sInstance;
    }
}
