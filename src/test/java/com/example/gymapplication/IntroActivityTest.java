/*
 * Checks the path from the intro screen to the day plan: the start button launches MainActivity,
 * and that activity, built from the captured intent, shows a level pager of three pages with Level
 * 1 first.
 */
package com.example.gymapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void startButtonOpensTheDayPlan() {
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        intro.findViewById(R.id.btnIntro).performClick();

        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // Building MainActivity from the captured intent runs it as the button would have started
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        ViewPager pager = main.findViewById(R.id.my_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Level 1", ((TextView) pager.getChildAt(0).findViewById(R.id.txtNivel)).getText().toString());
    }
}
