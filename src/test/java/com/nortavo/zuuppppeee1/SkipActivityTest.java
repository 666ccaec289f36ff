/*
 * Robolectric tests of the more-apps screen SkipActivity: the list filled from the local server,
 * the promo pager, and the Skip and back actions, which lead to the home and thank-you screens.
 */
package com.nortavo.zuuppppeee1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.helper.common.ads.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkipActivityTest {
    /**
     * AdManager fields are static, so both URLs are set before each build so that the screen's
     * request and its pager point at the local server.
     */
    @Before
    public void config() {
        AdManager.moreAppsUrl = "http://127.0.0.1:8765/moreapps.json";
        AdManager.qurekaUrl = "http://127.0.0.1:8765/";
    }

    @After
    public void stopServer() {
        TestServer.stop();
    }

    @Test
    public void moreAppsListFillsFromServerAndOpensTheTappedApp() throws Exception {
        // The progress bar turning GONE marks the point where MoreAppsResponseListener has handled
        // the answer. Item 1 is the second app in the server's list, and tapping it must open that
        // entry's link.
        TestServer.start(TestServer.shippedConfig());
        SkipActivity more = Robolectric.buildActivity(SkipActivity.class).setup().get();
        View progress = more.findViewById(R.id.pro);
        TestServer.waitFor(() -> progress.getVisibility() == View.GONE);
        ListView apps = more.findViewById(R.id.moreappdata1);
        assertTrue(apps.getAdapter().getCount() >= 2);
        assertEquals("Quiz games", apps.getAdapter().getItem(1));

        apps.performItemClick(null, 1, 1);
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/search?q=quiz&c=apps", open.getDataString());
    }

    /**
     * No server runs in this test, because the pager and the buttons need no answer. Tapping the
     * third pager child must open qurekaUrl.
     */
    @Test
    public void pagerSkipAndBackLeadOn() {
        SkipActivity more = Robolectric.buildActivity(SkipActivity.class).setup().get();
        ((ViewGroup) more.findViewById(R.id.viewpager)).getChildAt(2).performClick();
        assertEquals("http://127.0.0.1:8765/", shadowOf(more).getNextStartedActivity().getDataString());

        more.findViewById(R.id.txt_skip).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        more.onBackPressed();
        assertEquals(ThankyouActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
