package app.facebook;

import com.facebook.ads.InterstitialAdListener;

/**
 * Listener attached to each InterstitialAd before it loads.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {

}
