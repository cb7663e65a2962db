package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The main screen as the login opens it (Deppon.turnMain), and its bottom tabs. */
public class MainActivityTest extends ScreenTest {

    static MainActivity openMain() {
        Intent intent = new Intent().putExtra("jpushType", 0)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void aTabShowsItsPage() throws Exception {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_head_linear).getVisibility());

        main.findViewById(R.id.main_re4).performClick();
        waitFor(1, () -> false);

        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.main_head_linear).getVisibility());
    }
}
