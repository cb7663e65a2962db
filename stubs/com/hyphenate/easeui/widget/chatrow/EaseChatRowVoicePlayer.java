// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// Plays voice messages. Nothing is received here, so nothing plays; setSpeaker routes audio to the
// speaker or the earpiece as the settings provider says.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.AudioManager;

import com.hyphenate.easeui.EaseUI;

public class EaseChatRowVoicePlayer {
    private static EaseChatRowVoicePlayer sInstance;
    private final AudioManager mAudioManager;

    private EaseChatRowVoicePlayer(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EaseChatRowVoicePlayer(context);
        }
        return sInstance;
    }

    public void setSpeaker() {
        EaseUI.EaseSettingsProvider provider = EaseUI.getInstance().getSettingsProvider();
        boolean speaker = provider == null || provider.isSpeakerOpened();
        if (mAudioManager != null) {
            mAudioManager.setMode(speaker ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(speaker);
        }
    }

    public void stop() {
    }
}
