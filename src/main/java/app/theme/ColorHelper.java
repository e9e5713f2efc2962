/*
 * Static helpers that read colors from theme attributes and adjust alpha, brightness checks and
 * blending. The three resolve methods share one rule: a TypedValue with a nonzero resourceId names
 * a color resource looked up through ContextCompat, otherwise its data field already holds the
 * packed color.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public abstract class ColorHelper {

    public static int withAlpha(int argb, int percentAlpha) {
        // The existing alpha is scaled by percentAlpha/255 with integer division, so alpha 200
        // with percentAlpha 128 gives 200*128/255 = 100.
        return ColorUtils.setAlphaComponent(argb, Color.alpha(argb) * percentAlpha / 255);
    }

    public static int resolveThemeColor(Context ctx, int attr, int fallbackColor) {
        var c = (Integer) null;
        var o = MaterialAttributes.resolve(ctx, attr);
        // An attribute that does not resolve leaves c null, so fallbackColor is returned instead
        // of an exception.
        if (o != null) {
            c = o.resourceId != 0 ? ContextCompat.getColor(ctx, o.resourceId) : o.data;
        }
        return c != null ? c : fallbackColor;
    }

    public static int resolveNamedColor(Context ctx, int attr, String name) {
        TypedValue value = MaterialAttributes.resolveTypedValueOrThrow(ctx, attr, name);
        if (value.resourceId != 0) {
            return ContextCompat.getColor(ctx, value.resourceId);
        } else {
            return value.data;
        }
    }

    public static int resolveViewColor(View view, int attr) {
        Context context = view.getContext();
        // The view's canonical class name is the name resolveTypedValueOrThrow reports if the
        // attribute is missing.
        TypedValue value = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        } else {
            return value.data;
        }
    }

    public static boolean isLightColor(int color) {
        // Zero is ruled out as not light before any luminance is computed.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int blendColor(int baseColor, int overlayColor, float ratio) {
        // ratio scales the overlay's own alpha, so an opaque overlay at ratio 0.25 gets alpha
        // round(255*0.25) = 64 before it is drawn over baseColor.
        return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * ratio)),
                baseColor
        );
    }
}
