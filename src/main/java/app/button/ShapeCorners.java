package app.button;

import app.shape.CornerValue;
import app.shape.FixedCornerSize;

public final class ShapeCorners {
    /**
     * A corner of fixed size zero, shared by every instance.
     */
    public static final FixedCornerSize zeroCorner = new FixedCornerSize(0.0f);
    public final CornerValue topLeftCorner;
    public final CornerValue topRightCorner;
    public final CornerValue bottomLeftCorner;
    public final CornerValue bottomRightCorner;

    /**
     * Arguments come in the order top left, bottom right, top right, bottom left.
     */
    public ShapeCorners(
            CornerValue topLeftCorner,
            CornerValue bottomRightCorner,
            CornerValue topRightCorner,
            CornerValue bottomLeftCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
    }
}
