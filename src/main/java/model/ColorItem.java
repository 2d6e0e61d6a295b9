package model;

/**
 * One note colour of the colour picker: its name, the drawable that shows it and its hex code,
 * which is saved as the note's colorcode.
 */
public final class ColorItem {
    public final String name;
    /**
     * A drawable resource id, not a colour value; the colour itself is colorCode.
     */
    public final int colorRes;
    public final String colorCode;

    public ColorItem(String name, int colorRes, String colorCode) {
        this.name = name;
        this.colorRes = colorRes;
        this.colorCode = colorCode;
    }
}
