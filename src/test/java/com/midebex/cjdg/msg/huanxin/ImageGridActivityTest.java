/*
 * Follows the attach-video flow across two activities. The test taps the chat's attach-video text,
 * builds ImageGridActivity from the intent the chat started, and adds a video to the media store.
 * It then answers the picker's gallery request and hands the picker's result back to the chat. The
 * same kind of helper proxy as in the chat tests captures the message passed to
 * onSetMessageAttributes, and its video body is checked for the file path and duration.
 */
package com.midebex.cjdg.msg.huanxin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The chat's "Attach video": the video picked from the phone's videos is sent into the chat. */
public class ImageGridActivityTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aPickedVideoIsSentInTheChat() throws Exception {
        Intent open = new Intent(app, ChatActivity.class).putExtra("userId", "g1").putExtra("chatType", 2);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ChatFragment fragment = (ChatFragment) chat.chatFragment;
        // Filled by the proxy below; the first captured message is the video message the test
        // checks.
        List<EMMessage> sentMessages = new ArrayList<>();
        fragment.setChatFragmentHelper((ChatFragment.EaseChatFragmentHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChatFragment.EaseChatFragmentHelper.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSetMessageAttributes")) sentMessages.add((EMMessage) args[0]);
                    // Unlike the text-send test, every helper call, boolean or not, is forwarded
                    // to the fragment after capture.
                    return method.invoke(fragment, args);
                }));
        tap(chat, textView(chat.getWindow().getDecorView(), chat.getString(R.string.attach_video)));
        // The intent the chat started for ImageGridActivity is used twice: to build the picker,
        // and at the end as the request that the picker's result answers.
        Intent pick = started(5, chat, ImageGridActivity.class);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();

        // The phone's videos hold one of 2 s, 10x10 px, whose frame at 1 s becomes the thumbnail; the gallery picks it.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "shelf.mp4");
        values.put(MediaStore.Video.Media.DURATION, 2000);
        Uri video = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The DATA column holds the file path assigned on insert. The metadata and frame are keyed
        // by that path, and the sent body must carry the same path.
        Cursor row = app.getContentResolver().query(video, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        row.moveToFirst();
        String path = row.getString(0);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "10");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "10");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(path, 1000000L, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        Intent gallery = null; // the system screen the picker opens for a result, other than a permission request
        // Drains every intent started for a result. When several match, the last one wins; if none
        // matches, gallery stays null.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(grid).getNextStartedActivityForResult()) != null; )
            if (i.intent.getComponent() == null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.intent.getAction())) gallery = i.intent;
        // Answers the gallery with RESULT_OK and the inserted video's Uri, which the picker turns
        // into its own result.
        shadowOf(grid).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(video));
        // The picker's result code and intent go back to the chat as the answer to the pick
        // intent, and that delivery is what sends the video.
        shadowOf(chat).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        EMVideoMessageBody body = (EMVideoMessageBody) sentMessages.get(0).getBody();
        assertEquals(path, body.getLocalUrl());
        // 2000 is both the media-store DURATION and the retriever's duration metadata, so this
        // check does not tell which source the code reads.
        assertEquals(2000, body.getDuration());
    }
}
