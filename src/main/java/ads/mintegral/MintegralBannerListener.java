package ads.mintegral;

import com.mbridge.msdk.out.BannerAdListener;

/**
 * This is attached to each banner view before load. It declares no members.
 */
public final class MintegralBannerListener implements BannerAdListener {


}
