package app.chartboost;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * Delegate installed by ChartboostInterstitial. Its identity is compared in show() to detect
 * replacement.
 */
public final class ChartboostInterstitialDelegate extends ChartboostDelegate {

}
