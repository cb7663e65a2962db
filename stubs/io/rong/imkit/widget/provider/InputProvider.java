// Stand-in for the RongCloud IM SDK (io.rong.*): the IM service can't be had; connecting fails, so
// nothing is ever connected and no message arrives.
// Extensions of the chat input bar (photo, camera, call).
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public abstract class InputProvider {
    public abstract static class ExtendProvider extends InputProvider {
        protected final RongContext mContext;

        public ExtendProvider(RongContext context) {
            mContext = context;
        }
    }
}
