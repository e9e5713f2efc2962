// Stand-in for the ad SDK's display of an ad (its fullscreen video player and its banner view).
package addisplay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.core.TaskExecutor;

/**
 * Plays no media: a fullscreen ad opens, is watched to its end (rewarded) and closes, each step
 * reported to the show listener on the SDK's task thread; a banner is a plain view with the ad's
 * title, sized to its type.
 */
public final class AdDisplay {
    private AdDisplay() {
    }

    public static void showFullscreen(Activity activity, TapsellAd ad, TapsellShowOptions options, TapsellAdShowListener listener) {
        TaskExecutor.execute(() -> listener.onOpened(ad));
        TaskExecutor.execute(() -> listener.onRewarded(ad, true));
        TaskExecutor.execute(() -> listener.onClosed(ad));
    }

    public static View banner(Context context, TapsellAd ad, TapsellBannerType type) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(ad.getAdSuggestion().getTitle());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 214, 0));
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (type.widthDp * density), (int) (type.heightDp * density)));
        return view;
    }
}
