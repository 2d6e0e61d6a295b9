/*
 * Holds a fixed public array of thirteen integer attribute ids, kept in the order listed.
 */
package app.theme.attrs;

public abstract class ThemeAttrIds {
    public static final int[] attrIds = {
        16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968912, 2130968913, 2130968915, 2130968916, 2130968918
    };
}
