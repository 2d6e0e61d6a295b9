/*
 * Orders a toggle group's buttons: unchecked before checked, then unpressed before pressed, then
 * by child position in the group.
 */
package app.button;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ToggleButtonComparator implements Comparator {
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleButtonComparator(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this.toggleGroup = materialButtonToggleGroup;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        MaterialButton materialButton = (MaterialButton) obj;
        MaterialButton materialButton2 = (MaterialButton) obj2;
        // Boolean.compareTo ranks false below true. Example: an unchecked button at index 3
        // compared with a checked one at index 0 returns a negative value, so the unchecked button
        // comes first despite its later index.
        int compareTo = Boolean.valueOf(materialButton.isChecked())
                .compareTo(Boolean.valueOf(materialButton2.isChecked()));
        if (compareTo == 0) {
            compareTo = Boolean.valueOf(materialButton.isPressed())
                    .compareTo(Boolean.valueOf(materialButton2.isPressed()));
            if (compareTo == 0) {
                MaterialButtonToggleGroup materialButtonToggleGroup = this.toggleGroup;
                // The child index breaks any remaining tie; two distinct children of the group
                // never share an index.
                return Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton))
                        .compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
            }
        }
        return compareTo;
    }
}
