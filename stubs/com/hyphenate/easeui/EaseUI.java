// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// The kit's settings: whether messages notify, ring, vibrate and play on the speaker.
package com.hyphenate.easeui;

import com.hyphenate.chat.EMMessage;

public class EaseUI {
    private static final EaseUI sInstance = new EaseUI();
    private EaseSettingsProvider mSettingsProvider;

    public static EaseUI getInstance() {
        return sInstance;
    }

    public void setSettingsProvider(EaseSettingsProvider provider) {
        mSettingsProvider = provider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return mSettingsProvider;
    }

    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }
}
