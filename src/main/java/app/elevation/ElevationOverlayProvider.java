/*
 * Tints a surface color toward the theme's elevation overlay color, more strongly at higher
 * elevations, when the theme enables the overlay. Theme values and screen density are read once in
 * the constructor. overlayColorFor then blends the color, adds a faint accent tint and restores
 * the input's alpha.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;

import app.theme.ColorHelper;

public final class ElevationOverlayProvider {

    /**
     * Math.round(5.1) gives 5, which is the alpha out of 255 used for the accent tint.
     */
    public static final int overlayAlpha = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayProvider(final Context context) {

        this.enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ColorHelper.resolveThemeColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = ColorHelper.resolveThemeColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ColorHelper.resolveThemeColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;

    }

    public int overlayColorFor(final float elevation, final int overlayColor) {
        // Only opaque surface colors get the overlay
        if(!enabled || ColorUtils.setAlphaComponent(overlayColor, 255) != surfaceColor){
            return overlayColor;
        }

        // Overlay strength grows logarithmically with the elevation in dp, capped at 1
        float alphaFraction = 0.0f;
        if(!(density <= 0.0f) && !(elevation <= 0.0f)) {
            // Dividing by density turns pixels into dp; at elevation 8 and density 2, log1p(4) is
            // about 1.609, so (1.609 * 4.5 + 2) / 100 is about 0.092.
            alphaFraction = Math.min((((float) Math.log1p(elevation / density)) * 4.5f + 2.0f) / 100.0f, 1.0f);
        }

        // The color is blended as if fully opaque, and the input alpha is put back at the end.
        int result = ColorHelper.blendColor(ColorUtils.setAlphaComponent(overlayColor, 255), this.overlayColor, alphaFraction);
        if(alphaFraction > 0.0f && this.accentColor != 0) {
            result = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, overlayAlpha), result);
        }

        return ColorUtils.setAlphaComponent(result, Color.alpha(overlayColor));
    }

}
