/*
 * Checks that sending a post with one picture fetches an upload token and uploads the file with
 * that token and a key. It then posts the text with imgs naming that key and finishes the screen.
 * The picture is a four-byte file written to the test folder and passed in through the imgList
 * extra.
 */
package com.midebex.cjdg.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.label.LabelTagViewSumEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Sending a post with text and a picture: the picture goes up to the upload stand-in, then the post names it. */
public class ActivitySendForumTest extends ScreenTest {

    @Test
    public void uploadsThePictureAndSendsThePost() throws Exception {
        answer("shopguide/api/game/getUploadToken", "{\"code\":102,\"dataObject\":\"up-token-1\"}");
        answer("shopguide/api/v2/bbs/addBbsForumAndTag", "{\"code\":102}");
        File pic = data.newFile("shelf.jpg");
        // Four bytes are enough, because only the stored upload's length is checked, not whether
        // it is a real image.
        Files.write(pic.toPath(), new byte[] {1, 2, 3, 4});
        LabelTagViewSumEntity chosen = new LabelTagViewSumEntity();
        chosen.setPath(pic.getPath());
        ArrayList<LabelTagViewSumEntity> imgList = new ArrayList<>();
        imgList.add(chosen);
        Intent intent = new Intent(app, ActivitySendForum.class).putExtra("imgList", imgList);
        ActivitySendForum screen = Robolectric.buildActivity(ActivitySendForum.class, intent).setup().get();
        ((android.widget.EditText) screen.findViewById(R.id.ed_content)).setText("New shelf layout");
        screen.findViewById(R.id.send_bt).performClick();

        // The screen finishes itself after the post is sent, so waiting for that covers the whole
        // upload-then-post sequence.
        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request upload = sent("/upload");
        assertEquals("up-token-1", upload.fields.get("token"));
        String key = upload.fields.get("key");
        StubServer.Request post = sent("/v2/bbs/addBbsForumAndTag");
        assertEquals("New shelf layout", post.fields.get("context"));
        // imgs only has to contain the key; the text around it is not checked.
        assertTrue(post.fields.get("imgs").contains(key));
        // The stored file under uploads/ must hold the four bytes written above.
        assertEquals(4, new File(data.getRoot(), "uploads/" + key).length());
    }
}
