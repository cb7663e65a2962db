/*
 * Opens my answers, taps back and drives the rest of the lifecycle. It then checks, through
 * Robolectric's media player shadow, that the list adapter's player was released.
 */
package com.midebex.cjdg.function.q2a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** My answers, opened from the Q&A function's "my answers" row; its list plays audio answers through one player. */
public class Activity_my_anseTest extends ScreenTest {

    @Test
    public void leavingTheScreenReleasesTheAnswersPlayer() throws Exception {
        ActivityController<Activity_my_anse> controller = Robolectric.buildActivity(Activity_my_anse.class,
                new Intent(app, Activity_my_anse.class)).setup();
        Activity_my_anse screen = controller.get();

        tap(screen, screen.findViewById(R.id.title_back));
        // Destroy is driven by hand after back, since Robolectric does not run the lifecycle on
        // its own.
        controller.pause().stop().destroy();

        // END is the state a MediaPlayer reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.adapter.mPlayer).getState());
    }
}
