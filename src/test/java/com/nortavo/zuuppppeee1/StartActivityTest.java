/*
 * Robolectric tests of the home screen StartActivity. They cover its menu entries, the promo views
 * and popup switched by AdManager.qurekaPopup and qurekaViews, and the back path through the
 * optional promo prompt, the exit dialog and the thank-you screen. Each getNextStartedActivity
 * call takes the next intent the screen started, in order, so the checks read them one at a time.
 */
package com.nortavo.zuuppppeee1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.helper.common.ads.AdManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The store page that the rate and share entries are expected to carry for this package id.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.nortavo.zuuppppeee1";
    private static final String QUREKA_URL = "http://127.0.0.1:8765/";

    /**
     * AdManager fields are static, so the promo settings are reset before each test. A value of 0
     * turns the promo popup and views off.
     */
    @Before
    public void plainConfig() {
        AdManager.qurekaPopup = 0;
        AdManager.qurekaViews = 0;
        AdManager.qurekaUrl = QUREKA_URL;
    }

    @Test
    public void menuOpensGuideMoreAppsRateAndShare() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With qurekaViews at 0 the promo view qureka1 stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.qureka1).getVisibility());

        home.startLayout.performClick();
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), guide.getComponent().getClassName());
        // The guide screen is built from the captured intent. The first child of its content must
        // be a TextView showing the guide_text string.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, guide).setup().get();
        TextView guideText = (TextView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getString(R.string.guide_text), guideText.getText().toString());

        home.moreLayout.performClick();
        assertEquals(SkipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.rateLayout.performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());

        home.shareLayout.performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the fixed title, then a newline and a space, then the store link.
        assertEquals("Zuppe Gold Game Guide.\n " + STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void promoSettingsShowPromoViewsAndOpenPromoScreen() {
        AdManager.qurekaPopup = 1;
        AdManager.qurekaViews = 1;
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        View entry = home.findViewById(R.id.qureka2);
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.qurekaheader1).getVisibility());

        // With qurekaPopup at 1 the promo screen opens by itself after two seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(QurekaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        entry.performClick();
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(QUREKA_URL, tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());

        // With no URL the entry starts nothing.
        AdManager.qurekaUrl = null;
        entry.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void exitDialogNoStaysYesThanksAndOkClosesTheTask() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.animation_view).performClick();
        assertEquals("market://details?id=com.nortavo.zuuppppeee1", shadowOf(home).getNextStartedActivity().getDataString());
        // No dismisses the dialog and leaves the home screen open, with nothing started.
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // Yes opens the thank-you screen, whose OK button finishes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent thanks = shadowOf(home).getNextStartedActivity();
        assertEquals(ThankyouActivity.class.getName(), thanks.getComponent().getClassName());

        ThankyouActivity thankyou = Robolectric.buildActivity(ThankyouActivity.class, thanks).setup().get();
        thankyou.findViewById(R.id.ok_btn).performClick();
        assertTrue(thankyou.isFinishing());
    }

    @Test
    public void promoPromptComesBeforeTheExitDialog() {
        AdManager.qurekaPopup = 1;
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.onBackPressed();
        // With qurekaPopup at 1, back shows the promo prompt before anything else, so the prompt
        // is the latest dialog.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertSame(prompt, ShadowDialog.getLatestDialog());

        // Close reports false. Idling the main looper lets any work it queued run before the
        // newest dialog is read, and that dialog must now be the exit dialog.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, exit);
        assertTrue(exit.isShowing());
        assertNotNull(exit.findViewById(R.id.yes));
    }
}
