package models;

/**
 * One currency of the Currency converter: its flag, its ISO code and its name in Chinese and in
 * English. The converter shows the English name unless the device language is Chinese.
 */
public final class CurrencyItem {
    public final int flagResId;
    /** The same flag resource, under the name the currency picker reads. */
    public final int flagRes;
    public final String code;
    /** Chinese name. */
    public final String name;
    /** English name. */
    public final String localName;

    public CurrencyItem(int flagResId, String code, String name, String localName) {
        this.flagResId = flagResId;
        // Both flag fields always hold the same id, so reading either gives the same drawable.
        this.flagRes = flagResId;
        this.code = code;
        this.name = name;
        this.localName = localName;
    }
}
