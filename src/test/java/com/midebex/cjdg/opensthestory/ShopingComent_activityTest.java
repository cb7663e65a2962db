/*
 * Two tests of ShopingComent_activity, opened with id "55". The first picks the fourth star, types
 * a comment and sends it. It checks that the screen finishes and that addComment carried the
 * article id, text and star count. The second presses back with text typed, and checks that a
 * dialog asks first and that refusing keeps the screen and its text.
 */
package com.midebex.cjdg.opensthestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Commenting a story article (from its discuss button: id): stars and text are sent, the screen closes. */
public class ShopingComent_activityTest extends ScreenTest {

    @Test
    public void sendsTheStarsAndTheComment() throws Exception {
        answer("shopguide/api/contmgn/addComment", "{\"code\":102}");
        ShopingComent_activity screen = Robolectric.buildActivity(ShopingComent_activity.class,
                new Intent(app, ShopingComent_activity.class).putExtra("id", "55")).setup().get();

        // Clicking the fourth star sets the strength sent as commonStren "4".
        screen.findViewById(R.id.im_comment_4).performClick();
        ((EditText) screen.findViewById(R.id.ed_cont)).setText("Helpful steps");
        screen.findViewById(R.id.tv_send).performClick();
        // Finishing follows the send, so the request is recorded before the checks.
        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/contmgn/addComment");
        // The "id" extra goes out as articleId.
        assertEquals("55", r.fields.get("articleId"));
        assertEquals("Helpful steps", r.fields.get("cont"));
        assertEquals("4", r.fields.get("commonStren"));
    }

    @Test
    public void backWithTypedTextAsksAndCanKeepIt() throws Exception {
        ShopingComent_activity screen = Robolectric.buildActivity(ShopingComent_activity.class,
                new Intent(app, ShopingComent_activity.class).putExtra("id", "55")).setup().get();

        ((EditText) screen.findViewById(R.id.ed_cont)).setText("Half a thought");
        // With text in the box, back opens a confirm dialog instead of closing the screen.
        tap(screen, screen.findViewById(R.id.im_op_break));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // bt_s_no closes the dialog but keeps the screen and its typed text.
        dialog.findViewById(R.id.bt_s_no).performClick();
        assertFalse(screen.isFinishing());
        assertEquals("Half a thought", ((EditText) screen.findViewById(R.id.ed_cont)).getText().toString());
    }
}
