package ads.mintegral;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;

/**
 * This is attached to each interstitial handler before load. It declares no members of its own.
 */
public final class MintegralInterstitialVideoListener implements InterstitialVideoListener {

}
