package app.chartboost;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * Delegate installed by ChartboostRewardedVideo. Its identity is compared in show() to detect
 * replacement.
 */
public final class ChartboostRewardedDelegate extends ChartboostDelegate {

}
