/*
 * Robolectric tests of the promo screen QurekaActivity: its timed image cycle, the tap that opens
 * AdManager.qurekaUrl, and the Close and back actions. Each test builds a fresh screen and then
 * reads the static QurekaActivity.imageView as that screen's image. Looper time moves only when
 * the test idles the main looper.
 */
package com.nortavo.zuuppppeee1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.helper.common.ads.AdManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QurekaActivityTest {
    /**
     * Samples the image once per looper second for 12 seconds. The blink count must grow by one
     * each tick, so one AlphaAnimation starts when the screen is shown and one more at each
     * change.
     */
    @Test
    public void imagesCycleForwardThenBackEachSecondWithBlink() {
        Robolectric.buildActivity(QurekaActivity.class).setup();
        List<Integer> shown = new ArrayList<>();
        for (int second = 0; second < 12; second++) {
            shown.add(shadowOf(QurekaActivity.imageView.getDrawable()).getCreatedFromResId());
            List<Animation> blinks = shadowOf(QurekaActivity.imageView).getAnimations();
            assertEquals(second + 1, blinks.size());
            assertTrue(blinks.get(second) instanceof AlphaAnimation);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The index bounces between the ends and shows each end twice: 1,2,3,4,5, then 5,4,3,2,1.
        // The pattern therefore repeats every 10 seconds, and seconds 10 and 11 show q1 and q2
        // again.
        assertEquals(Arrays.asList(R.drawable.q1, R.drawable.q2, R.drawable.q3, R.drawable.q4, R.drawable.q5,
                R.drawable.q5, R.drawable.q4, R.drawable.q3, R.drawable.q2, R.drawable.q1,
                R.drawable.q1, R.drawable.q2), shown);
    }

    @Test
    public void imageTapOpensQurekaUrlInCustomTabAndCloses() {
        // A local URL, which the tap must hand on unchanged as the intent data, aimed at the
        // browser package named below.
        AdManager.qurekaUrl = "http://127.0.0.1:8765/";
        QurekaActivity promo = Robolectric.buildActivity(QurekaActivity.class).setup().get();
        QurekaActivity.imageView.performClick();
        Intent tab = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("http://127.0.0.1:8765/", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(promo.isFinishing());

        // With no URL the tap starts nothing but still finishes the screen.
        AdManager.qurekaUrl = null;
        promo = Robolectric.buildActivity(QurekaActivity.class).setup().get();
        QurekaActivity.imageView.performClick();
        assertNull(shadowOf(promo).getNextStartedActivity());
        assertTrue(promo.isFinishing());
    }

    @Test
    public void closeAndBackCloseTheScreenAndEndTheCycle() {
        QurekaActivity promo = Robolectric.buildActivity(QurekaActivity.class).setup().get();
        // Four seconds gives five blinks: the one on show plus four ticks. After Close, three more
        // idle seconds must add none, so finishing the screen also stops the cycle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        promo.findViewById(R.id.close).performClick();
        assertTrue(promo.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(5, shadowOf(QurekaActivity.imageView).getAnimations().size());

        // A new screen starts again at q1, whatever image the earlier screen reached.
        promo = Robolectric.buildActivity(QurekaActivity.class).setup().get();
        assertEquals(R.drawable.q1, shadowOf(QurekaActivity.imageView.getDrawable()).getCreatedFromResId());
        promo.onBackPressed();
        assertTrue(promo.isFinishing());
    }
}
