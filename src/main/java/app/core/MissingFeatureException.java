/*
 * Unchecked exception naming a missing Feature; its message is "Missing " plus
 * String.valueOf(feature), so a null feature reads "Missing null".
 */
package app.core;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override  // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
