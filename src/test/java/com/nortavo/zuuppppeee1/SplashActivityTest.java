/*
 * Robolectric tests of SplashActivity. They cover the offline retry path, and how the config fills
 * AdManager and decides whether StartActivity opens or the new-app dialog shows instead. The
 * config comes from the local server or from the copy kept from an earlier answer. Each test first
 * sets the AdManager field it waits on to a different value, so waitFor can tell when the config
 * has been applied.
 */
package com.nortavo.zuuppppeee1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.helper.common.ads.AdManager;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void stopServer() {
        TestServer.stop();
    }

    @Test
    public void offlineShowsRetryWhichOpensSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the screen treat the device as offline. The retry layout
        // must then be visible, and its button opens system Settings for a result with request
        // code 0.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.layout.getVisibility());

        splash.retryButton.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_SETTINGS, settings.intent.getAction());
        assertEquals(0, settings.requestCode);
    }

    @Test
    public void shippedConfigFillsAdManagerAndOpensHomeAfterTwoSeconds() throws Exception {
        TestServer.start(TestServer.shippedConfig());
        // Cleared first so that the wait ends only once the config has set it again. The values
        // asserted below are the ones config.json is expected to hold.
        AdManager.moreAppsUrl = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.layout.getVisibility());
        TestServer.waitFor(() -> AdManager.moreAppsUrl != null);
        assertEquals("http://127.0.0.1:8765/moreapps.json", AdManager.moreAppsUrl);
        assertTrue(AdManager.skipSplashAd);
        assertEquals(1, AdManager.qurekaViews);

        assertHomeOpensAfter(splash, Duration.ofSeconds(2));
    }

    @Test
    public void splashAdWaitsSevenSecondsThenTheInterstitial() throws Exception {
        // skipSplashAd is preset to true so the wait ends only when the config's false has
        // arrived. On this splash-ad path the home screen comes after 7 seconds instead of 2.
        TestServer.start(TestServer.shippedConfig().put("skipSplashAd", false));
        AdManager.skipSplashAd = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.waitFor(() -> !AdManager.skipSplashAd);

        assertHomeOpensAfter(splash, Duration.ofSeconds(7));
    }

    @Test
    public void newAppInConfigShowsInstallDialog() throws Exception {
        // A non-empty newAppUrl makes ConfigResponseListener call onNewAppAvailable instead of
        // onConfigLoaded. The install dialog therefore shows, and after Install, ten idle seconds
        // must still open no home screen.
        TestServer.start(TestServer.shippedConfig().put("newAppUrl", "http://127.0.0.1:8765/new-app"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Install our new app now and enjoy", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());

        TextView install = dialog.findViewById(R.id.update);
        assertEquals("Install Now", install.getText().toString());
        install.performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8765/new-app", view.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void serverDownAppliesTheKeptConfigAndGoesHome() throws Exception {
        // With no server running, the request fails and ConfigErrorListener applies the config
        // stored under the key "config". The test writes that config to the MyPref preferences and
        // changes qurekaUrl so the kept copy can be recognised.
        JSONObject kept = TestServer.shippedConfig().put("qurekaUrl", "http://127.0.0.1:8765/kept");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("config", kept.toString()).commit();
        AdManager.qurekaUrl = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.waitFor(() -> AdManager.qurekaUrl != null);
        assertEquals("http://127.0.0.1:8765/kept", AdManager.qurekaUrl);

        assertHomeOpensAfter(splash, Duration.ofSeconds(2));
    }

    /**
     * Checks the delay to within 100 ms of looper time. At the delay minus 100 ms nothing has
     * started and the splash is not finishing; at the full delay StartActivity has started and the
     * splash is finishing.
     */
    private static void assertHomeOpensAfter(SplashActivity splash, Duration delay) {
        shadowOf(Looper.getMainLooper()).idleFor(delay.minusMillis(100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
