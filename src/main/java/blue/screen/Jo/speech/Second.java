/*
 * Shows a swipeable set of 46 pages, each with an image and a play button that plays a matching
 * sound clip, alongside a banner ad and an interstitial ad. The activity loads the banner,
 * prepares the interstitial and attaches a ViewPager whose adapter builds one fragment per
 * position. Two static fields carry shared state: the adapter writes nextImageResId just before
 * constructing each page fragment, which copies it into its own field, and interstitialAd1 lets
 * the fragments show the ad on some clicks. Because clicks read interstitialAd1, onCreate prepares
 * it before the pager gets its adapter.
 */
package blue.screen.Jo.speech;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Activity hosting the pager; it owns the ads, and its nested adapter and fragment do the per-page
 * work.
 */
public class Second extends FragmentActivity {
    /**
     * Must agree with update, which has a named branch for each position 0 to 45; raising it
     * without adding branches would give the extra pages the speech fallback image.
     */
    private static final int NUM_PAGES = 46;
    private ViewPager mPager;
    public PagerAdapter mPagerAdapter;
    ImageButton pageButton;

    /**
     * Static so that the static nested fragment can reach it without an outer instance. It is
     * replaced each time loadAd runs, and fragments read whatever instance is current when
     * clicked.
     */
    public static  InterstitialAd interstitialAd1;
    /**
     * One-slot hand-off between update and the fragment's field initializer; its value only
     * matters during the moment a fragment is being constructed.
     */
    static int nextImageResId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        // The banner is separate from the interstitial; it gets one request here and is not
        // reloaded by this code.
        AdView adView = findViewById(R.id.ad_views);
        AdRequest adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);

        // Runs before setAdapter so interstitialAd1 is already assigned when the first page's play
        // button can be pressed; onClick dereferences it without a null check on some pages.
        loadAd();
        mPager = findViewById(R.id.pager);

        // FragmentStatePagerAdapter keeps saved state for pages that leave the screen and
        // recreates them later, which is why each fragment saves its image id.
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Only onPageSelected does anything, and it only logs; swiping never plays sound or shows
        // an ad.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }


            @Override
            public void onPageSelected(int arg0) {

                Log.e("as","asaasa");
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Ends the activity directly on back.
        finish();
    }

    /**
     * Builds a new interstitial bound to this activity and stores it in the static field, then
     * starts the first load.
     */
    private void loadAd() {
        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        // An interstitial is shown once per load, so closing it triggers a fresh request and the
        // next qualifying click can show a new ad.
        interstitialAd1.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // Initial request; isLoaded stays false until this completes, so early clicks skip the ad.
        requestNewInterstitial();

    }





    /**
     * Every load, initial or after a close, goes through here with a default request.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd1.loadAd(adRequest);
    }

    void showAd(){


    }

    /**
     * Builds each page by setting nextImageResId for the position and then creating a fresh
     * fragment that reads it.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Fragments are managed by the activity's support fragment manager passed in from
         * onCreate.
         */
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // update's result depends on its side effect on nextImageResId, so the fragment must
            // come from update and not from a plain constructor call.
            return update(position);
        }

        /**
         * The pager asks only for positions below this count, so update sees 0 to 45.
         */
        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        /**
         * Maps position n to drawable i(n+1) through the chain, for example position 9 sets i10
         * and position 45 sets i46, then builds the fragment that captures it.
         */
        private ScreenSlidePageFragment update(int count) {
            if (count == 0) {
                nextImageResId = R.drawable.i1;
            } else if (count == 1) {
                nextImageResId = R.drawable.i2;

            } else if (count == 2) {
                nextImageResId = R.drawable.i3;

            } else if (count == 3) {
                nextImageResId = R.drawable.i4;

            } else if (count == 4) {
                nextImageResId = R.drawable.i5;

            } else if (count == 5) {
                nextImageResId = R.drawable.i6;

            } else if (count == 6) {
                nextImageResId = R.drawable.i7;

            }
            else if (count == 7) {
                nextImageResId = R.drawable.i8;

            }
            else if (count == 8) {
                nextImageResId = R.drawable.i9;

            }
            else if (count == 9) {
                nextImageResId = R.drawable.i10;

            }
            else if (count == 10) {
                nextImageResId = R.drawable.i11;

            }
            else if (count == 11) {
                nextImageResId = R.drawable.i12;

            }
            else if (count == 12) {
                nextImageResId = R.drawable.i13;

            }
            else if (count == 13) {
                nextImageResId = R.drawable.i14;

            }
            else if (count == 14) {
                nextImageResId = R.drawable.i15;

            }
            else if (count == 15) {
                nextImageResId = R.drawable.i16;

            }
            else if (count == 16) {
                nextImageResId = R.drawable.i17;

            }
            else if (count == 17) {
                nextImageResId = R.drawable.i18;

            }
            else if (count == 18) {
                nextImageResId = R.drawable.i19;

            }
            else if (count == 19) {
                nextImageResId = R.drawable.i20;

            }

            else if (count == 20) {
                nextImageResId = R.drawable.i21;

            }
            else if (count == 21) {
                nextImageResId = R.drawable.i22;

            }
            else if (count == 22) {
                nextImageResId = R.drawable.i23;

            }
            else if (count == 23) {
                nextImageResId = R.drawable.i24;

            }
            else if (count == 24) {
                nextImageResId = R.drawable.i25;

            }
            else if (count == 25) {
                nextImageResId = R.drawable.i26;

            }
            else if (count == 26) {
                nextImageResId = R.drawable.i27;

            }
            else if (count == 27) {
                nextImageResId = R.drawable.i28;

            }
            else if (count == 28) {
                nextImageResId = R.drawable.i29;

            }
            else if (count == 29) {
                nextImageResId = R.drawable.i30;

            }
            else if (count == 30) {
                nextImageResId = R.drawable.i31;

            }
            else if (count == 31) {
                nextImageResId = R.drawable.i32;

            }
            else if (count == 32) {
                nextImageResId = R.drawable.i33;

            }
            else if (count == 33) {
                nextImageResId = R.drawable.i34;

            }
            else if (count == 34) {
                nextImageResId = R.drawable.i35;

            }
            else if (count == 35) {
                nextImageResId = R.drawable.i36;

            }
            else if (count == 36) {
                nextImageResId = R.drawable.i37;

            }
            else if (count == 37) {
                nextImageResId = R.drawable.i38;

            }
            else if (count == 38) {
                nextImageResId = R.drawable.i39;

            }
            else if (count == 39) {
                nextImageResId = R.drawable.i40;

            }
            else if (count == 40) {
                nextImageResId = R.drawable.i41;

            }
            else if (count == 41) {
                nextImageResId = R.drawable.i42;

            }
            else if (count == 42) {
                nextImageResId = R.drawable.i43;

            }
            else if (count == 43) {
                nextImageResId = R.drawable.i44;

            }
            else if (count == 44) {
                nextImageResId = R.drawable.i45;

            }
            else if (count == 45) {
                nextImageResId = R.drawable.i46;

            }



            else {
                // Reached only for a position outside 0 to 45; such a page shows speech and, since
                // onClick has no branch for it, its button plays nothing.
                nextImageResId = R.drawable.speech;

            }

            // Must come after nextImageResId is set. Constructing the fragment earlier would copy
            // the previous page's image id.
            return new ScreenSlidePageFragment();


        }
    }

    /**
     * Static nested class because the framework recreates fragments through a no-argument
     * constructor. For the same reason, a new page's image id arrives through the static
     * nextImageResId and not through an outer instance or a constructor argument; a recreated page
     * takes it back from its saved state.
     */
    public static class ScreenSlidePageFragment extends Fragment implements View.OnClickListener {

        /**
         * Holds the most recent player this fragment created. A new click overwrites the reference
         * without stopping an earlier player, so clips can overlap; each player still releases
         * itself through its own completion listener.
         */
        MediaPlayer mediaPlayer;
        Intent intent;
        ImageButton img;



        /**
         * Copied once, when the fragment is constructed, and restored from saved state when the
         * framework recreates it. Later writes to nextImageResId by other pages do not change this
         * fragment.
         */
        int imageResId = nextImageResId;

        /**
         * The key written here must match the one read in onCreateView, or a recreated page would
         * keep the id it copied at construction, which is whatever nextImageResId held at that
         * moment.
         */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt("imageResId", imageResId);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Null on first creation, when the field already holds the right id; on recreation the
            // saved id replaces the copied one, and the field's value is only a default if the key
            // is absent.
            if (savedInstanceState != null) {
                imageResId = savedInstanceState.getInt("imageResId", imageResId);
            }
            // attachToRoot is false because the ViewPager adds the page view itself.
            ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.activity_screen_slide_page_fragment, container, false);
            ImageView v = rootView.findViewById(R.id.image);
            // The same imageResId drives both this image and the sound choice in onClick, so the
            // picture and the clip stay paired.
            v.setImageResource(imageResId);
            // Clicks are routed to this fragment's own onClick, which selects the clip from
            // imageResId.
            img = rootView.findViewById(R.id.play);
            img.setOnClickListener(this);

            return rootView;
        }

        /**
         * Picks the sound by matching the page image: drawable iN plays raw aN, for example i10
         * plays a10. A page showing any other drawable, such as speech, plays nothing. On pages
         * i5, i10, i16, i21, i24, i27, i32, i36, i41 and i45, the interstitial is also shown after
         * the sound starts. Each player is released when its clip ends.
         */
        @Override
        public void onClick(View v) {
            if (imageResId == R.drawable.i1) {

               mediaPlayer = MediaPlayer.create(getActivity(), R.raw.a1);
                mediaPlayer.start();

            }

            else if (imageResId == R.drawable.i2) {

                mediaPlayer=   MediaPlayer.create(getActivity(),R.raw.a2);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i3) {

                mediaPlayer = MediaPlayer.create(getActivity(),R.raw.a3);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i4) {

                mediaPlayer = MediaPlayer.create(getActivity(),R.raw.a4);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i5) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a5);
                mediaPlayer.start();

                // Shown only if the load has finished; otherwise this click plays the sound
                // without an ad and nothing retries the show.
                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                }

            }
            else if (imageResId == R.drawable.i6) {

                mediaPlayer = MediaPlayer.create(getActivity(),R.raw.a6);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i7) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a7);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i8) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a8);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i9) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a9);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i10) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a10);
                mediaPlayer.start();
                // Same conditional show as on page i5; the sound has already started when the ad
                // appears.
                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                }

            }
            else if (imageResId == R.drawable.i11) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a11);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i12) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a12);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i13) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a13);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i14) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a14);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i15) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a15);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i16) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a16);
                mediaPlayer.start();

                // Ad pages are i5, i10, i16, i21, i24, i27, i32, i36, i41 and i45, each using this
                // same isLoaded guard.
                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                }

            }
            else if (imageResId == R.drawable.i17) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a17);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i18) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a18);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i19) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a19);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i20) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a20);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i21) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a21);
                mediaPlayer.start();

                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                }

            }
            else if (imageResId == R.drawable.i22) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a22);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i23) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a23);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i24) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a24);
                mediaPlayer.start();
                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                }

            }
            else if (imageResId == R.drawable.i25) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a25);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i26) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a26);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i27) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a27);
                mediaPlayer.start();
                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                }

            }
            else if (imageResId == R.drawable.i28) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a28);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i29) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a29);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i30) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a30);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i31) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a31);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i32) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a32);
                mediaPlayer.start();
                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                }

            }
            else if (imageResId == R.drawable.i33) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a33);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i34) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a34);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i35) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a35);
                mediaPlayer.start();

            }
            else if (imageResId == R.drawable.i36) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a36);
                mediaPlayer.start();

                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                }

            }
            else if (imageResId == R.drawable.i37) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a37);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i38) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a38);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i39) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a39);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i40) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a40);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i41) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a41);
                mediaPlayer.start();
                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                }

            }
            else if (imageResId == R.drawable.i42) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a42);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i43) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a43);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i44) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a44);
                mediaPlayer.start();
            }
            else if (imageResId == R.drawable.i45) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a45);
                mediaPlayer.start();

                if (interstitialAd1.isLoaded()) {
                    interstitialAd1.show();
                }

            }
            else if (imageResId == R.drawable.i46) {

                mediaPlayer =MediaPlayer.create(getActivity(), R.raw.a46);
                mediaPlayer.start();
            }
            // Null when no branch matched, as on the speech fallback page; since imageResId does
            // not change after onCreateView, such a page never creates a player.
            if (mediaPlayer != null) {
                // Set after start, on the player just created, so each click's player gets its own
                // listener.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Releases mp, the player that finished, not the field, so an earlier
                        // player is freed even after a later click has replaced the field's
                        // reference.
                        mp.release();
                    }
                });
            }



        }
    }}
