/*
 * Exercises the app's Material pieces under a Material Components theme. ColorHelper resolves
 * theme colours, and ElevationOverlayProvider is checked against the library's own provider.
 * MaterialButtonHelper rebuilds a button background and passes a new shape to its drawables.
 * ToggleGroupAccessibilityDelegate reports a button's position among the group's visible buttons.
 * Both tests use the one themed context that each test instance builds.
 */
package app.button;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.elevation.ElevationOverlayProvider;
import app.theme.ColorHelper;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaterialPiecesTest {
    /**
     * Wrapping the application in Theme_MaterialComponents lets attributes such as colorSurface
     * resolve through this context.
     */
    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents);

    @Test
    public void themeColoursAndElevationOverlay() {
        int surface = 0xFF121212;
        assertEquals(surface, ColorHelper.resolveThemeColor(context, R.attr.colorSurface, 0));
        assertEquals(surface, ColorHelper.resolveViewColor(new MaterialButton(context), R.attr.colorSurface));
        // For this attribute the test expects the passed default, Color.RED, to come back.
        assertEquals(Color.RED, ColorHelper.resolveThemeColor(context, R.attr.elevationOverlayAccentColor, Color.RED));

        ElevationOverlayProvider overlay = new ElevationOverlayProvider(context);
        // 8 dp is converted to pixels, the unit the overlay providers take.
        float elevation = 8 * context.getResources().getDisplayMetrics().density;
        int expected = new com.google.android.material.elevation.ElevationOverlayProvider(context)
                .compositeOverlayWithThemeSurfaceColorIfNeeded(elevation);
        // Makes sure the library really tints the surface at this elevation, so the next check
        // compares a changed colour and not the surface itself.
        assertNotEquals(surface, expected);
        assertEquals(expected, overlay.overlayColorFor(elevation, surface));
        // A colour other than the theme surface is returned untouched.
        assertEquals(Color.BLUE, overlay.overlayColorFor(elevation, Color.BLUE));
    }

    @Test
    public void buttonHelperShapesAndToggleGroupReportsTheCheckedButton() {
        MaterialButton button = new MaterialButton(context);
        MaterialButtonHelper helper = new MaterialButtonHelper(button, ShapeAppearanceModel.builder().setAllCornerSizes(4).build());
        helper.backgroundTint = ColorStateList.valueOf(Color.GREEN);
        // After the tint changes, the background is rebuilt and the button's background becomes
        // the helper's ripple drawable.
        helper.rebuildBackground();
        assertSame(helper.rippleDrawable, button.getBackground());
        ShapeAppearanceModel rounder = ShapeAppearanceModel.builder().setAllCornerSizes(20).build();
        // A new shape reaches both the shape drawable and the content drawable, as the same model
        // instance in each.
        helper.setShapeAppearance(rounder);
        assertSame(rounder, helper.getShapeDrawable(false).getShapeAppearanceModel());
        assertSame(rounder, helper.getContentDrawable().getShapeAppearanceModel());

        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(context);
        MaterialButton first = new MaterialButton(context);
        MaterialButton second = new MaterialButton(context);
        group.addView(first);
        group.addView(second);
        group.check(second.getId());
        ToggleGroupAccessibilityDelegate delegate = new ToggleGroupAccessibilityDelegate(group);
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        // For the checked second button the delegate fills in collection-item info with column 1
        // and selected.
        delegate.onInitializeAccessibilityNodeInfo(second, info);
        assertEquals(1, info.getCollectionItemInfo().getColumnIndex());
        assertTrue(info.getCollectionItemInfo().isSelected());
        first.setVisibility(View.GONE);
        // A fresh node keeps values from the first call from lingering. With the first button
        // GONE, the second moves to column 0, so hidden buttons are not counted.
        info = AccessibilityNodeInfoCompat.obtain();
        delegate.onInitializeAccessibilityNodeInfo(second, info);
        assertEquals(0, info.getCollectionItemInfo().getColumnIndex());
    }
}
