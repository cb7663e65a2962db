/*
 * Checks the target PK's challenge tasks on a phone: one task in the claimable state shows the
 * claim text; tapping it sends the task id to the gold path, shows the reply's message as a toast,
 * and the first tab then reloads and shows the claimed text.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The target PK's challenge tasks (ActivityTargetChallengeAnimator's "challenge" opens them with "data"): a reward is claimed. */
public class FragmentPkTargetChallengeTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aClaimedRewardShowsItsGoldAndThePageIsUsable() throws Exception {
        // One task whose user amount equals its amount and whose status is 2, the state in which
        // the claim text awaited below is shown.
        answer("om-web/storemanagement/pk/pk/queryUserTask.do", "{\"code\":102,\"dataObject\":{\"data\":[{\"id\":\"k1\",\"taskDateType\":2,"
                + "\"taskDays\":7,\"taskType\":1,\"amount\":500,\"userAmount\":500,\"rewardGold\":20,\"userTaskStatus\":2}]}}");
        answer("om-web/storemanagement/pk/pk/coinsGold.do", "{\"code\":102,\"dataObject\":{\"message\":\"20 gold received\"}}");
        PkBaseData pk = new PkBaseData();
        pk.setId("p1");
        Intent intent = new Intent(app, ActivityPkTargetChallenge.class).putExtra("data", pk);
        ActivityPkTargetChallenge screen = Robolectric.buildActivity(ActivityPkTargetChallenge.class, intent).setup().get();
        assertTrue(waitFor(10, () -> shows(screen, "领取奖励")));

        tap(screen, textView(screen.getWindow().getDecorView(), "领取奖励"));
        // The first tab fragment is kept so its loading view can be checked once the reload ends.
        BaseFragment tab = screen.list_fragment.get(0);
        assertTrue(waitFor(10, () -> "20 gold received".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("k1", sent("/pk/pk/coinsGold.do").fields.get("id"));
        // The page is usable only once that loading view has stopped and the claimed text is
        // shown.
        assertTrue(waitFor(5, () -> !tab.loading_views.isRun() && shows(screen, "已领取奖励")));
    }
}
