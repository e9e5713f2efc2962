/*
 * Creates a PrecomputedText.Params.Builder for a given TextPaint; PrecomputedText requires Android
 * API level 28.
 */
package app.billing2;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextParamsFactory {
    public static PrecomputedText.Params.Builder newParamsBuilder(final TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
