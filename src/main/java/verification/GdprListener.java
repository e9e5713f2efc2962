package verification;

import android.app.Activity;

/**
 * Receives the user's answer to GdprVerifier's consent question.
 */
public interface GdprListener {
    /**
     * approved is the user's answer; the activity is the one the question was shown on.
     */
    void onConsentResult(Activity activity, boolean approved);
}
