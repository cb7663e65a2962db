/*
 * Drives the display review screen against a faked comment-detail answer holding one feedback area
 * whose notes are plain text. It then opens that area's notes dialog and checks the text shows
 * there. The screen starts with task, shop, status and name extras. The test waits for the area's
 * name, scrolls the list so the info button is on screen, taps it, and waits for Robolectric's
 * latest dialog to be showing.
 */
package com.midebex.cjdg.widget;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.exhibit.ActivityExhibitDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An area's notes, opened by the info button of its row on the display review screen. */
public class ExhibitInfoDialogHtmlTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void plainNotesShowAsText() throws Exception {
        // The only feedback entry has empty material and score lists, so its row carries just the
        // area name and the notes field.
        answer("display/display/task/app/comment/detail", "{\"code\":102,\"data\":{\"score\":false,\"createUser\":\"Han Meimei\","
                + "\"feedbackList\":[{\"areaId\":\"a1\",\"areaName\":\"Front window\",\"taskFeedbackId\":\"tf1\","
                + "\"richTextDesc\":\"Keep the shelf full\",\"feedbackMaterialList\":[],\"areaScoreList\":[]}]}}");
        Intent intent = new Intent(app, ActivityExhibitDetail.class).putExtra("displayTaskId", "d1").putExtra("shopId", "s12")
                .putExtra("taskShopStatus", "1").putExtra("shopName", "Store 12");
        ActivityExhibitDetail screen = Robolectric.buildActivity(ActivityExhibitDetail.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Front window")));

        screen.<RecyclerView>findViewById(R.id.recycle_view).scrollBy(0, 2000);   // to the row's end, as a finger drags
        View info = screen.findViewById(R.id.btn_exhibit_info);
        // Guards the tap: the scroll must have brought the button into view first.
        assertTrue(onScreen(info));
        tap(screen, info);
        // Polls for up to 5 because getLatestDialog is null until a dialog has been created, and
        // the dialog must also be showing.
        assertTrue(waitFor(5, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog notes = ShadowDialog.getLatestDialog();
        assertTrue(shows(notes.getWindow().getDecorView(), "Keep the shelf full"));
    }
}
