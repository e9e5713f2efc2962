/*
 * Holds four fixed corner sizes, one per corner of a shape, and a shared zero-size corner.
 */
package app.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class ShapeCorners {
    public static final AbsoluteCornerSize zeroCorner = new AbsoluteCornerSize(0.0f);
    public final CornerSize topLeftCorner;
    public final CornerSize topRightCorner;
    public final CornerSize bottomLeftCorner;
    public final CornerSize bottomRightCorner;

    /**
     * Arguments run top-left, bottom-right, top-right, bottom-left, unlike the field order, so
     * callers must match this signature.
     */
    public ShapeCorners(
            CornerSize topLeftCorner,
            CornerSize bottomRightCorner,
            CornerSize topRightCorner,
            CornerSize bottomLeftCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
    }
}
