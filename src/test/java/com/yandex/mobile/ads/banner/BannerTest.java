/*
 * Exercises the banner inside MainActivity and on its own. Each test gets a fresh activity from a
 * field, advances the main looper by simulated seconds, and records listener callbacks as words in
 * one string, so a whole event sequence is compared at once. Loads are posted by ahp, so nothing
 * appears until a wait runs them.
 */
package com.yandex.mobile.ads.banner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.rallavio.fastalarm.MainActivity;
import com.rallavio.fastalarm.R;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.impl.ak;
import com.yandex.mobile.ads.impl.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty record.
     */
    private final StringBuilder events = new StringBuilder();
    private final BannerAdEventListener recorder = new BannerAdEventListener() {
        public void onAdLoaded() {
            events.append("loaded ");
        }

        public void onAdFailedToLoad(AdRequestError error) {
            events.append("failed ").append(error.getCode()).append(' ');
        }

        public void onLeftApplication() {
            events.append("left ");
        }

        public void onReturnedToApplication() {
            events.append("returned ");
        }
    };
    /**
     * Setup runs while the field is initialized, so the activity's own banner setup has already
     * run before any test body.
     */
    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

    private BannerAdView banner() {
        return (BannerAdView) ((ViewGroup) app.get().findViewById(R.id.nrkl2)).getChildAt(0);
    }

    /**
     * Advances the looper clock by the given span and runs each task posted or delayed within it.
     */
    private static void wait(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void loadedAdShowsInMainActivity() {
        wait(1);
        BannerAdView banner = banner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        View ad = banner.getChildAt(0);
        assertTrue(ad instanceof e);
        // AddWebView gives the web view id 2 when it adds it.
        assertEquals(2, ad.getId());
        assertTrue(ad.isShown());
    }

    @Test
    public void refreshReplacesTheAdAndErrorsEndOrRetryIt() {
        wait(1);
        BannerAdView banner = banner();
        banner.setBannerAdEventListener(recorder);
        View first = banner.getChildAt(0);
        // 61 s passes the 60000 ms refresh interval that each response built by ahp carries. The
        // listener was set after the first load, so it records only the refresh.
        wait(61);
        assertEquals("loaded ", events.toString());
        assertEquals(1, banner.getChildCount());
        assertNotSame(first, banner.getChildAt(0));

        banner.setBlockId(""); // the next refresh is an invalid request: error 2 ends the cycle
        wait(61);
        wait(600);
        assertEquals("loaded failed 2 ", events.toString());
        // The test feeds errors in directly. Code 5 brings no new load even after 600 s. Code 3
        // leads within 61 s to a fresh load, which fails with 2 again because the block id is
        // still empty.
        banner.controller.a(new m(5, "no refresh"));
        wait(600);
        banner.controller.a(new m(3, "retry"));
        wait(61);
        assertEquals("loaded failed 2 failed 5 failed 3 failed 2 ", events.toString());
    }

    @Test
    public void emptyBlockIdFailsAndStaysHidden() {
        // This banner has no block id, so the load that ahp posts fails with code 2.
        BannerAdView banner = new BannerAdView(app.get());
        banner.setAdSize(AdSize.BANNER_300x300);
        banner.setBannerAdEventListener(recorder);
        banner.loadAd(new AdRequest.Builder().build());
        wait(600);
        assertEquals("failed 2 ", events.toString());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void adOfNoOrTooLargeSizeIsNotShown() {
        BannerAdView banner = new BannerAdView(app.get());
        banner.setAdSize(AdSize.BANNER_300x300);
        // Feeds two responses in directly, one with no size and one 301 dp wide against the
        // 300x300 request. The test expects neither to be added.
        banner.controller.a(new e(app.get(), null, null), Collections.emptyMap());
        banner.controller.a(new e(app.get(), null, new ak(301, 300, ak.a.FIXED)), Collections.emptyMap());
        wait(1);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void tapOpensTheAdLinkAndTellsLeavingAndReturning() {
        wait(1);
        banner().setBannerAdEventListener(recorder);
        // The click listener that ahu sets opens an ACTION_VIEW intent for the ad link, which
        // carries the block id, and marks the app as left.
        banner().getChildAt(0).performClick();
        Intent opened = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().contains("YOUR_AD_BLOCK_ID"));
        // ahp's focus listener reports the return only on regaining focus after a left, so losing
        // focus first is needed.
        app.windowFocusChanged(false).windowFocusChanged(true);
        wait(1);
        assertEquals("left returned ", events.toString());
    }

    @Test
    public void destroyEmptiesTheBannerAndDeliversNothingMore() {
        wait(1);
        BannerAdView banner = banner();
        banner.setBannerAdEventListener(recorder);
        banner.getChildAt(0).performClick(); // queues onLeftApplication
        // The test expects destroying the activity to drop the queued callback and empty the
        // banner.
        app.pause().stop().destroy();
        wait(600);
        assertEquals("", events.toString());
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        // A null container is the case in which AddWebView returns early without adding anything.
        assertNull(banner.controller.a());
    }
}
