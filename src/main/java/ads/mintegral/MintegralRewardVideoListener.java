package ads.mintegral;

import com.mbridge.msdk.out.RewardVideoListener;

/**
 * This is attached to each rewarded-video handler before load. It declares no members.
 */
public final class MintegralRewardVideoListener implements RewardVideoListener {

}
