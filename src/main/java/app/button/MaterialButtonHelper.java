/*
 * Builds a button's background as a ripple whose content is an inset pair of shapes, a
 * transparent-filled stroke layer under the tinted background layer, masked by an opaque shape.
 * rebuildBackground reads the public fields and installs a fresh drawable, so they must be set
 * before it runs. setShapeAppearance and updateStroke instead reach into the installed drawable
 * through the two lookup methods. updatePadding moves padding by the change in vertical inset and
 * rebuilds only while layoutPending is false.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import app.theme.ColorHelper;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class MaterialButtonHelper {

    public final MaterialButton button;

    public ShapeAppearanceModel shapeAppearance;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;

    public int strokeWidth;

    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    public boolean strokeUsesSurface = false;

    public boolean layoutPending = false;
    public boolean updatesEnabled = false;
    public boolean backgroundEnabled = true;

    public int elevation;

    public boolean hasCheckedState;

    public RippleDrawable rippleDrawable;

    public MaterialShapeDrawable rippleMask;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * With the drawable built by rebuildBackground there are two layers, content then mask, so
     * this returns the mask shape at index 1; when a third layer exists it is returned instead,
     * and below two layers the result is null.
     */
    public final Shapeable getContentDrawable() {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return (Shapeable) (rippleDrawable.getNumberOfLayers() > 2
                    ? (Shapeable) rippleDrawable.getDrawable(2)
                    : (Shapeable) rippleDrawable.getDrawable(1));
        }
        return null;
    }

    // Layer 0 is an inset around the surface stroke drawable (index 0) and the background drawable (index 1).
    public final MaterialShapeDrawable getShapeDrawable(boolean shouldLookForWrapped) {
        // Passing true gives the surface-stroke shape, false the tinted background; the casts rely
        // on the structure rebuildBackground installs and throw ClassCastException for any other
        // content layer.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            return (MaterialShapeDrawable)
                    ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                            .getDrawable(shouldLookForWrapped ? 0 : 1);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        // The model is stored for the next rebuild and also applied to the installed shapes;
        // before the first rebuild every lookup returns null and only the field changes.
        this.shapeAppearance = shapeAppearance;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }

        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }

        if (getContentDrawable() != null) {
            getContentDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void updatePadding(int newTop, int newBottom) {
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        // Old insets are read before being overwritten because padding moves by the difference:
        // top padding 10, old inset 4, new inset 6 gives top padding 12, keeping content at the
        // same distance from the drawn shape.
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = newBottom;
        this.insetTop = newTop;
        // While a layout is pending the drawable is not rebuilt, so the new insets are drawn only
        // after a later rebuildBackground call; the padding still changes now.
        if (!layoutPending) {
            rebuildBackground();
        }

        ViewCompat.setPaddingRelative(
                button,
                paddingStart,
                paddingTop + newTop - oldTop,
                paddingEnd,
                paddingBottom + newBottom - oldBottom);
    }

    public final void rebuildBackground() {
        // Every call creates new shapes from the current fields, replacing the previous drawables
        // along with any changes made to them directly.
        MaterialShapeDrawable newShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        newShapeDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(newShapeDrawable, this.backgroundTint);

        PorterDuff.Mode mode = tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(newShapeDrawable, mode);
        }

        newShapeDrawable.setStroke(strokeWidth, strokeColor);

        MaterialShapeDrawable strokeShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // The fill is transparent so only the stroke of this lower layer shows, in the surface
        // color or not at all.
        strokeShapeDrawable.setTint(Color.TRANSPARENT);
        strokeShapeDrawable.setStroke(
                strokeWidth,
                strokeUsesSurface
                        ? ColorHelper.resolveViewColor(
                        this.button, R.attr.colorSurface)
                        : Color.TRANSPARENT);

        MaterialShapeDrawable rippleMaskShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        this.rippleMask = rippleMaskShapeDrawable;
        // The tint is opaque white, so the ripple covers the mask's whole shape.
        DrawableCompat.setTint(rippleMaskShapeDrawable, Color.WHITE);
        // Only the stroke and background shapes sit inside the inset; the mask is passed directly
        // and so takes the ripple's full bounds.
        rippleDrawable =
                new RippleDrawable(
                        RippleUtils.sanitizeRippleDrawableColor(rippleColor),
                        new InsetDrawable(
                                new LayerDrawable(
                                        new Drawable[] {strokeShapeDrawable, newShapeDrawable}),
                                insetLeft,
                                insetTop,
                                insetRight,
                                insetBottom),
                        this.rippleMask);
        // Through the public setter the button marks its own background as replaced and hands
        // its tint to the support tint, which is cleared so that only the drawables' tints apply.
        this.button.setBackground(rippleDrawable);
        this.button.setSupportBackgroundTintList(null);
        // After installation the background shape gets the elevation and the button's current
        // drawable state, so state-dependent tint and stroke colors match the present state at
        // once.
        MaterialShapeDrawable newDrawable = getShapeDrawable(false);
        if (newDrawable != null) {
            newDrawable.setElevation(this.elevation);
            newDrawable.setState(this.button.getDrawableState());
        }
    }

    public final void updateStroke() {
        // Changes stroke width and color in place without rebuilding; the surface-stroke layer is
        // updated only when the background shape also exists.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable shapeDrawableForRipple = getShapeDrawable(true);
        if (shapeDrawable != null) {
            shapeDrawable.setStroke(strokeWidth, this.strokeColor);
            if (shapeDrawableForRipple != null) {
                int rippleStrokeColor =
                        strokeUsesSurface
                                ? ColorHelper.resolveViewColor(
                                this.button, R.attr.colorSurface)
                                : Color.TRANSPARENT;
                shapeDrawableForRipple.setStroke(strokeWidth, rippleStrokeColor);
            }
        }
    }
}
