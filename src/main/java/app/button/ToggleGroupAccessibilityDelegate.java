/*
 * Reports each button in the toggle group to accessibility services as one cell of a single-row
 * collection, with its column and with its checked state as selection.
 */
package app.button;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Throws NullPointerException here when the group is null.
        this.toggleGroup.getClass();

        // The index stays -1 when the host is not a MaterialButton or is not found among the
        // group's children.
        int colIndex = -1;
        // Only earlier visible MaterialButton children advance the index; with children A, a
        // non-button and B, where A is visible, B gets 1.
        if (host instanceof MaterialButton) {
            int i = 0;
            for (int ii = 0; ii < this.toggleGroup.getChildCount(); ii++) {
                if (this.toggleGroup.getChildAt(ii) == host) {
                    colIndex = i;
                    break;
                }
                // Only GONE removes a button from the count; INVISIBLE buttons still take a
                // column.
                if ((this.toggleGroup.getChildAt(ii) instanceof MaterialButton) && this.toggleGroup.getChildAt(ii).getVisibility() != View.GONE) {
                    i++;
                }
            }
        }
        // Row 0 with row span 1, column colIndex with column span 1, not a heading, selected when
        // checked.
        info.setCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                        0, 1, colIndex, 1, false, ((MaterialButton) host).isChecked()));
    }
}
