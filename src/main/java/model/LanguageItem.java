package model;

/**
 * One language in the language list: its flag, its name and its place in the list. The language
 * code that is saved for it follows from that place.
 */
public final class LanguageItem {
    public static final String[] CODES = {"en", "fr", "it", "de", "es", "ru", "tr", "ja", "in", "ko", "zh", "pt", "pl", "nl", "hi"};
    public final int flagResId;
    public final String name;
    public final int number;
    public final String code;

    public LanguageItem(int flagResId, String name, int number) {
        this.flagResId = flagResId;
        this.name = name;
        this.number = number;
        // number must be 0 to 14, one less than the length of CODES; any other value throws
        // ArrayIndexOutOfBoundsException.
        this.code = CODES[number];
    }
}
