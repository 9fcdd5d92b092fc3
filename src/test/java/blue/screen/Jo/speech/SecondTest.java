/*
 * Exercises the picture pager opened from the home screen's first row. It checks which picture
 * each page shows, which clip its play button starts, and on which pages a play also shows the
 * interstitial. page moves the pager to a position and returns the fragment there, so tests reach
 * page views without swiping. The controller is kept so that one test can recreate the activity
 * and read the pages again.
 */
package blue.screen.Jo.speech;

import static blue.screen.Jo.speech.MainActivityTest.assertPlaying;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecondTest {
    ActivityController<Second> controller;
    Second second;

    @Before
    public void openFromHome() {
        // Must come before any play tap, so that every clip player is recorded.
        MainActivityTest.decodeClips();
        MainActivity home = MainActivityTest.start();
        home.findViewById(R.id.l1).performClick();
        controller = Robolectric.buildActivity(Second.class, shadowOf(home).getNextStartedActivity()).setup();
        second = controller.get();
    }

    Second.ScreenSlidePageFragment page(int position) {
        ViewPager pager = second.findViewById(R.id.pager);
        // Jumps without animation, then idles so the pager creates and lays out the pages around
        // the new position.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (Second.ScreenSlidePageFragment) second.mPagerAdapter.instantiateItem(pager, position);
    }

    static int picture(Second.ScreenSlidePageFragment page) {
        ImageView image = page.getView().findViewById(R.id.image);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pagesShowTheirOwnPictures() {
        assertNotNull(second.findViewById(R.id.ad_views));
        // There are 46 pages, and position p shows drawable i(p+1), so position 9 shows i10 and
        // position 45 shows i46.
        assertEquals(46, second.mPagerAdapter.getCount());
        assertEquals(R.drawable.i1, picture(page(0)));
        assertEquals(R.drawable.i10, picture(page(9)));
        assertEquals(R.drawable.i46, picture(page(45)));
        // Page 0 was dropped on the way and is rebuilt.
        assertEquals(R.drawable.i1, picture(page(0)));
        // Pages that the rebuilt screen restores keep their own pictures.
        page(9);
        // Destroys and rebuilds the activity with its saved state. second is reassigned because
        // the old instance is gone.
        second = controller.recreate().get();
        assertEquals(R.drawable.i10, picture(page(9)));
    }

    @Test
    public void playOnAPagePlaysItsClip() {
        page(0).getView().findViewById(R.id.play).performClick();
        assertPlaying(R.raw.a1);
        page(45).getView().findViewById(R.id.play).performClick();
        assertPlaying(R.raw.a46);
        // Each player is released once its clip has played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (ShadowMediaPlayer player : MainActivityTest.players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void interstitialShowsOnListedPagesOnly() {
        // Wraps the current static interstitial, so its listener and loaded state stay in use.
        // Only calls made through the field are counted.
        CountingAd ad = new CountingAd(second, Second.interstitialAd1);
        Second.interstitialAd1 = ad;
        page(5).getView().findViewById(R.id.play).performClick();
        assertPlaying(R.raw.a6);
        // Position 5 (clip a6) is not a listed page, so no ad is shown.
        assertEquals(0, ad.shows);

        page(4).getView().findViewById(R.id.play).performClick();
        assertPlaying(R.raw.a5);
        assertEquals(1, ad.shows);
        // The app's listener requested the next one when the shown ad closed.
        assertEquals(1, ad.loads);
        assertTrue(Second.interstitialAd1.isLoaded());

        page(44).getView().findViewById(R.id.play).performClick();
        assertPlaying(R.raw.a45);
        assertEquals(2, ad.shows);
    }

    @Test
    public void backClosesTheScreen() {
        second.onBackPressed();
        // onBackPressed alone finishes the screen.
        assertTrue(second.isFinishing());
    }
}
