package app.calendar;

import android.graphics.Color;
import android.graphics.PorterDuff;

import model.ColorItem;

/**
 * The note editor's pick listener, by mode. 0: a day tapped in the month grid, as dd/MM/yyyy, is
 * the note's date. 1: a colour tapped in the colour row is the note's colour, shown on the colour
 * dot.
 */
public final class ColorSelectListener {
    public final CalendarFragment fragment;
    public final int mode;

    public ColorSelectListener(CalendarFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * Any mode but 0 casts the item to ColorItem. defaultColor is set before parsing, so a code
     * that Color.parseColor rejects is still stored when the filter call throws.
     */
    public void onItemSelected(Object item) {
        switch (this.mode) {
            case 0:
                this.fragment.noteTitle = (String) item;
                return;
            default:
                ColorItem colorItem = (ColorItem) item;
                this.fragment.defaultColor = colorItem.colorCode;
                this.fragment.binding.imageView2.setColorFilter(Color.parseColor(colorItem.colorCode), PorterDuff.Mode.SRC_IN);
        }
    }
}
