/*
 * Checks the question screen, built by open() with tag t4 under "selectTag" and the title "Q&A"
 * under "show_name". One test posts a title and a text, then expects the question to go out in
 * that tag and the Q&A main screen to start with that title. The other, on the phone screen,
 * toggles the voice and camera icons and checks which panel shows.
 */
package com.midebex.cjdg.function.q2a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Asking a question, opened from the tag choice of the Q&A function (Fragment_function_select_tag: "selectTag", "show_name"). */
public class Activity_ask_questionTest extends ScreenTest {

    @Test
    public void theQuestionIsPostedInItsTagAndTheQaMainOpens() throws Exception {
        answer("shopguide/api/bbs/addBbsQuestion", "{\"code\":102}");
        Activity_ask_question screen = open();
        ((EditText) screen.findViewById(R.id.question_title)).setText("How to wash linen");
        ((EditText) screen.findViewById(R.id.question_context)).setText("Cold or warm water for linen shirts?");

        screen.findViewById(R.id.title_other).performClick();

        // The start is awaited rather than read at once, as it does not happen on the click
        // itself.
        assertTrue(waitFor(15, () -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_function_q2a_main.class.getName(), next.getComponent().getClassName());
        // The "show_name" given on entry comes back as "name" for the main screen.
        assertEquals("Q&A", next.getStringExtra("name"));
        StubServer.Request r = sent("/bbs/addBbsQuestion");
        assertEquals("How to wash linen", r.fields.get("qTitle"));
        assertEquals("t4", r.fields.get("tagTypeId"));
        // startsWith is used because the sent context may have more appended after the typed text.
        assertTrue(r.fields.get("context").startsWith("Cold or warm water for linen shirts?"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theVoiceIconOpensTheRecordPanelAndTheCameraIconSwapsItForThePictures() throws Exception {
        Activity_ask_question screen = open();
        View record = screen.findViewById(R.id.add_voice), pictures = screen.findViewById(R.id.pic_gridview);
        // The record panel starts hidden.
        assertFalse(record.isShown());

        tap(screen, screen.findViewById(R.id.voice_icon));
        assertTrue(onScreen(record));
        // The two panels exclude each other: opening one hides the other.
        assertFalse(pictures.isShown());

        tap(screen, screen.findViewById(R.id.camera_icon));
        assertTrue(onScreen(pictures));
        assertFalse(record.isShown());
    }

    private Activity_ask_question open() {
        Question.Tag tag = new Question.Tag();
        tag.id = "t4";
        tag.name = "Fabrics";
        Intent intent = new Intent(app, Activity_ask_question.class).putExtra("selectTag", tag).putExtra("show_name", "Q&A");
        return Robolectric.buildActivity(Activity_ask_question.class, intent).setup().get();
    }
}
