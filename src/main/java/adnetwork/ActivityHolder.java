/*
 * Holds the Activity that showAdFromAdNetwork assigns before each show.
 */
package adnetwork;

import android.app.Activity;

public abstract class ActivityHolder {

    public Activity activity;
}
