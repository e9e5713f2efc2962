/*
 * Orders toggle-group buttons so unchecked ones come before checked ones, then unpressed before
 * pressed, and finally by their child index in the group; two distinct children of the group never
 * compare equal.
 */
package app.button;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonCheckedComparator implements Comparator<MaterialButton> {
    public final MaterialButtonToggleGroup toggleGroup;

    public ButtonCheckedComparator(MaterialButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }

    @Override
    public int compare(MaterialButton o1, MaterialButton o2) {
        // Boolean order puts false first: checked A against unchecked B gives a positive result,
        // so B sorts ahead.
        int compare = Boolean.valueOf(o1.isChecked()).compareTo(o2.isChecked());
        if (compare == 0) {
            compare = Boolean.valueOf(o1.isPressed()).compareTo(o2.isPressed());
            if (compare == 0) {
                // Same checked and pressed state: order by position in the group.
                compare =
                        Integer.valueOf(this.toggleGroup.indexOfChild(o1))
                                .compareTo(this.toggleGroup.indexOfChild(o2));
            }
        }
        return compare;
    }
}
