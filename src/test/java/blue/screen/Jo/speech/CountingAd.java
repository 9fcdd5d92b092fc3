/*
 * Test double that takes the place of an app's interstitial field and counts show and loadAd
 * calls, while the loaded state and the listener stay on the wrapped ad.
 */
package blue.screen.Jo.speech;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Counts shows and loads, and hands each call on to the app's own interstitial and its listener. */
class CountingAd extends InterstitialAd {
    final InterstitialAd app;
    int shows;
    int loads;

    CountingAd(Context context, InterstitialAd app) {
        // The superclass's own state is never read, since every overridden call goes to app.
        super(context);
        this.app = app;
    }

    @Override public boolean isLoaded() { return app.isLoaded(); }
    @Override public void show() { shows++; app.show(); }
    @Override public void loadAd(AdRequest request) { loads++; app.loadAd(request); }
}
