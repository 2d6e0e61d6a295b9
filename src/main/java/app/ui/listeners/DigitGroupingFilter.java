/*
 * Limits and regroups numbers typed into a converter's input field, working as an Android
 * InputFilter. The mode given at construction picks the converter activity the stored BaseActivity
 * is cast to, and which of its grouping methods is used. For each edit it counts characters
 * already in the field and characters being inserted, discounting the separator of the active
 * grouping style. It keeps the sum at 12 or less, trimming or rejecting the insertion with a toast
 * when it would go over. The surviving text, stripped of commas and apostrophes, is regrouped by
 * the activity and returned as the replacement. The static helpers each count one separator
 * character in a text.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.text.InputFilter;
import android.text.Spanned;

import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

import kotlin.jvm.internal.Intrinsics;


/**
 * Holds no state beyond the two final fields, so one instance can serve every edit of its field.
 * Mode and activity type must agree, or the cast in filter throws ClassCastException.
 */
public final class DigitGroupingFilter implements InputFilter {
    /**
     * 0 is area, 1 currency, 2 data, 3 length, 4 mass, 5 unit time, and any other value unit
     * volume.
     */
    public final int mode;
    public final BaseActivity activity;

    public DigitGroupingFilter(BaseActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    /**
     * The framework passes the inserted text as source, between start and end, and the current
     * field as dest. Returning "" drops the insertion and any other string replaces it. No branch
     * returns null, so the framework always uses the returned text. dstart and dend are not read,
     * so all of dest counts toward the limit.
     */
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Digits already in the field and digits being inserted, group separators not counted
        int existingDigits;
        int insertedDigits;
        switch (this.mode) {
            case 0:
                // Both arguments must be non-null here, or this throws. Mode 3 is the only branch
                // that accepts nulls.
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(dest, "dest");
                String input = source.toString();
                // Commas and apostrophes are both removed from the inserted text, whatever the
                // style, so a pasted grouped number is regrouped from scratch. For example,
                // "1'234" arrives as "1234".
                String withoutApostrophes = StringsKt.replace(StringsKt.replace(input, ",", "", false), "'", "", false);
                AreaCrtActivity activity = (AreaCrtActivity) this.activity;
                if (Intrinsics.areEqual(activity.numberSeparator, "1,234")) {
                    // Example under "1,234": dest "12,345,678" counts 10 - 2 = 8. The inserted
                    // text was stripped above, so its comma count is 0 and insertedDigits equals
                    // its length.
                    existingDigits = dest.length() - countCommasForArea(dest);
                    insertedDigits = withoutApostrophes.length() - countCommasForArea(withoutApostrophes);
                } else if (!Intrinsics.areEqual(activity.numberSeparator, "1'234")) {
                    // With no grouping style, the raw field length is used. Here insertedDigits
                    // comes from the stripped text.
                    existingDigits = dest.length();
                    insertedDigits = withoutApostrophes.length();
                } else {
                    existingDigits = dest.length() - countApostropheForArea(dest);
                    insertedDigits = withoutApostrophes.length() - countApostropheForArea(withoutApostrophes);
                }
                // At most 12 digits are allowed
                if (insertedDigits + existingDigits > 12) {
                    // Example: 10 existing characters plus "12345" gives 15 > 12, so 2 are allowed
                    // and, with start 0, the insertion is cut to "12".
                    int allowedCharsAfterCursor = 12 - existingDigits;
                    // A field that already holds 12 or more counted characters rejects the whole
                    // insertion, after the toast.
                    if (allowedCharsAfterCursor <= 0) {
                        AreaCrtActivity.showToast(activity, activity, 2131952142);
                        return "";
                    }
                    AreaCrtActivity.showToast(activity, activity, 2131952142);
                    // Keeps exactly allowedCharsAfterCursor characters of the stripped text,
                    // beginning at start.
                    String substring = withoutApostrophes.substring(start, start + allowedCharsAfterCursor);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    withoutApostrophes = substring;
                }
                // Only the inserted piece is regrouped, by the activity's own method for the
                // current style. With no style the stripped text is returned ungrouped.
                if (Intrinsics.areEqual(activity.numberSeparator, "1,234")) {
                    withoutApostrophes = activity.formatCommas(withoutApostrophes);
                } else if (Intrinsics.areEqual(activity.numberSeparator, "1'234")) {
                    withoutApostrophes = activity.formatApostrophes(withoutApostrophes);
                }
                return withoutApostrophes;
            // Currency follows the same steps as area, using CurrencyCrtActivity's separator
            // setting, toast and grouping methods.
            case 1:
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(dest, "dest");
                String input2 = source.toString();
                String withoutApostrophes2 = StringsKt.replace(StringsKt.replace(input2, ",", "", false), "'", "", false);
                CurrencyCrtActivity activity2 = (CurrencyCrtActivity) this.activity;
                if (Intrinsics.areEqual(activity2.numberSeparator, "1,234")) {
                    existingDigits = dest.length() - countCommasForCurrency(dest);
                    insertedDigits = withoutApostrophes2.length() - countCommasForCurrency(withoutApostrophes2);
                } else if (!Intrinsics.areEqual(activity2.numberSeparator, "1'234")) {
                    existingDigits = dest.length();
                    insertedDigits = withoutApostrophes2.length();
                } else {
                    existingDigits = dest.length() - countApostropheForCurrency(dest);
                    insertedDigits = withoutApostrophes2.length() - countApostropheForCurrency(withoutApostrophes2);
                }
                if (insertedDigits + existingDigits > 12) {
                    int allowedCharsAfterCursor2 = 12 - existingDigits;
                    if (allowedCharsAfterCursor2 <= 0) {
                        CurrencyCrtActivity.showToast(activity2, activity2, 2131952142);
                        return "";
                    }
                    CurrencyCrtActivity.showToast(activity2, activity2, 2131952142);
                    String substring2 = withoutApostrophes2.substring(start, start + allowedCharsAfterCursor2);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    withoutApostrophes2 = substring2;
                }
                if (Intrinsics.areEqual(activity2.numberSeparator, "1,234")) {
                    withoutApostrophes2 = activity2.formatCommas(withoutApostrophes2);
                } else if (Intrinsics.areEqual(activity2.numberSeparator, "1'234")) {
                    withoutApostrophes2 = activity2.formatApostrophes(withoutApostrophes2);
                }
                return withoutApostrophes2;
            // Data conversion repeats the area steps with DataCrtActivity, whose toast and
            // grouping methods carry their own names.
            case 2:
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(dest, "dest");
                String input3 = source.toString();
                String withoutApostrophes3 = StringsKt.replace(StringsKt.replace(input3, ",", "", false), "'", "", false);
                DataCrtActivity activity3 = (DataCrtActivity) this.activity;
                if (Intrinsics.areEqual(activity3.numberSeparator, "1,234")) {
                    existingDigits = dest.length() - countCommasForData(dest);
                    insertedDigits = withoutApostrophes3.length() - countCommasForData(withoutApostrophes3);
                } else if (!Intrinsics.areEqual(activity3.numberSeparator, "1'234")) {
                    existingDigits = dest.length();
                    insertedDigits = withoutApostrophes3.length();
                } else {
                    existingDigits = dest.length() - countApostropheForData(dest);
                    insertedDigits = withoutApostrophes3.length() - countApostropheForData(withoutApostrophes3);
                }
                if (insertedDigits + existingDigits > 12) {
                    int allowedCharsAfterCursor3 = 12 - existingDigits;
                    if (allowedCharsAfterCursor3 <= 0) {
                        // DataCrtActivity shows the over-limit toast through showToastBriefly,
                        // both here and before trimming below.
                        DataCrtActivity.showToastBriefly(activity3, activity3, 2131952142);
                        return "";
                    }
                    DataCrtActivity.showToastBriefly(activity3, activity3, 2131952142);
                    String substring3 = withoutApostrophes3.substring(start, start + allowedCharsAfterCursor3);
                    Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                    withoutApostrophes3 = substring3;
                }
                if (Intrinsics.areEqual(activity3.numberSeparator, "1,234")) {
                    withoutApostrophes3 = activity3.applyCommaFormat(withoutApostrophes3);
                } else if (Intrinsics.areEqual(activity3.numberSeparator, "1'234")) {
                    withoutApostrophes3 = activity3.applyApostropheFormat(withoutApostrophes3);
                }
                return withoutApostrophes3;
            // Length conversion counts separators inline rather than through the helpers, and it
            // tolerates null. A null source becomes "", and a null dest counts as 0 existing
            // characters.
            case 3:
                String withoutApostrophes4 = "";
                String input4 = source != null ? source.toString() : null;
                if (input4 != null) {
                    withoutApostrophes4 = StringsKt.replace(StringsKt.replace(input4, ",", "", false), "'", "", false);
                }
                LengthCrtActivity activity4 = (LengthCrtActivity) this.activity;
                // The setting is read once into separator4 for the dest count, and read again from
                // the activity for the later steps.
                String separator4 = activity4.numberSeparator;
                if (Intrinsics.areEqual(separator4, "1,234")) {
                    if (dest == null) {
                        existingDigits = 0;
                    } else {
                        int destCommas = 0;
                        // Same count as countCommasForArea gives for the same text.
                        for (int index = 0; index < dest.length(); index++) {
                            if (dest.charAt(index) == ',') {
                                destCommas++;
                            }
                        }
                        existingDigits = dest.length() - destCommas;
                    }
                } else if (!Intrinsics.areEqual(separator4, "1'234")) {
                    existingDigits = dest != null ? dest.length() : 0;
                } else if (dest == null) {
                    existingDigits = 0;
                } else {
                    int destApostrophes = 0;
                    for (int index = 0; index < dest.length(); index++) {
                        if (dest.charAt(index) == '\'') {
                            destApostrophes++;
                        }
                    }
                    existingDigits = dest.length() - destApostrophes;
                }
                // inputLength4 minus excludedChars4 takes the place of insertedDigits in the other
                // branches.
                int inputLength4 = withoutApostrophes4.length();
                int excludedChars4;
                if (Intrinsics.areEqual(activity4.numberSeparator, "1,234")) {
                    excludedChars4 = 0;
                    // This scan runs on text whose commas and apostrophes were already removed, so
                    // excludedChars4 comes out 0 in every style.
                    for (int index = 0; index < withoutApostrophes4.length(); index++) {
                        if (withoutApostrophes4.charAt(index) == ',') {
                            excludedChars4++;
                        }
                    }
                } else if (Intrinsics.areEqual(activity4.numberSeparator, "1'234")) {
                    excludedChars4 = 0;
                    for (int index = 0; index < withoutApostrophes4.length(); index++) {
                        if (withoutApostrophes4.charAt(index) == '\'') {
                            excludedChars4++;
                        }
                    }
                } else {
                    // With no grouping, nothing is excluded, so the whole stripped length counts
                    // as inserted digits.
                    excludedChars4 = 0;
                }
                // Same 12-character cap as the other branches. For example, 12 existing characters
                // leave 0 allowed, so the insertion is rejected.
                if (inputLength4 - excludedChars4 + existingDigits > 12) {
                    int allowedCharsAfterCursor4 = 12 - existingDigits;
                    if (allowedCharsAfterCursor4 <= 0) {
                        LengthCrtActivity.showToast(activity4, activity4, 2131952142);
                        return "";
                    }
                    LengthCrtActivity.showToast(activity4, activity4, 2131952142);
                    String substring4 = withoutApostrophes4.substring(start, start + allowedCharsAfterCursor4);
                    Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                    withoutApostrophes4 = substring4;
                }
                String str = activity4.numberSeparator;
                if (Intrinsics.areEqual(str, "1,234")) {
                    // Length uses static regrouping methods on LengthCrtActivity rather than
                    // instance ones.
                    withoutApostrophes4 = LengthCrtActivity.regroupCommas(withoutApostrophes4);
                } else if (Intrinsics.areEqual(str, "1'234")) {
                    withoutApostrophes4 = LengthCrtActivity.regroupApostrophes(withoutApostrophes4);
                }
                return withoutApostrophes4;
            // Mass reads its style from numberFormat rather than numberSeparator. Otherwise the
            // steps match the area branch.
            case 4:
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(dest, "dest");
                String input5 = source.toString();
                String withoutApostrophes5 = StringsKt.replace(StringsKt.replace(input5, ",", "", false), "'", "", false);
                MassCrtActivity activity5 = (MassCrtActivity) this.activity;
                if (Intrinsics.areEqual(activity5.numberFormat, "1,234")) {
                    existingDigits = dest.length() - countCommasForMass(dest);
                    insertedDigits = withoutApostrophes5.length() - countCommasForMass(withoutApostrophes5);
                } else if (!Intrinsics.areEqual(activity5.numberFormat, "1'234")) {
                    existingDigits = dest.length();
                    insertedDigits = withoutApostrophes5.length();
                } else {
                    existingDigits = dest.length() - countApostropheForMass(dest);
                    insertedDigits = withoutApostrophes5.length() - countApostropheForMass(withoutApostrophes5);
                }
                if (insertedDigits + existingDigits > 12) {
                    int allowedCharsAfterCursor5 = 12 - existingDigits;
                    if (allowedCharsAfterCursor5 <= 0) {
                        MassCrtActivity.showToastBriefly(activity5, activity5, 2131952142);
                        return "";
                    }
                    MassCrtActivity.showToastBriefly(activity5, activity5, 2131952142);
                    String substring5 = withoutApostrophes5.substring(start, start + allowedCharsAfterCursor5);
                    Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
                    withoutApostrophes5 = substring5;
                }
                if (Intrinsics.areEqual(activity5.numberFormat, "1,234")) {
                    withoutApostrophes5 = activity5.applyCommaGrouping(withoutApostrophes5);
                } else if (Intrinsics.areEqual(activity5.numberFormat, "1'234")) {
                    withoutApostrophes5 = activity5.applyApostropheGrouping(withoutApostrophes5);
                }
                return withoutApostrophes5;
            // Unit time repeats the same steps, writing the trimmed and regrouped text back into
            // str2.
            case 5:
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(dest, "dest");
                String input6 = source.toString();
                String str2 = StringsKt.replace(StringsKt.replace(input6, ",", "", false), "'", "", false);
                UnitTimeCrtActivity activity6 = (UnitTimeCrtActivity) this.activity;
                if (Intrinsics.areEqual(activity6.numberSeparator, "1,234")) {
                    existingDigits = dest.length() - countCommasForUnitTime(dest);
                    insertedDigits = str2.length() - countCommasForUnitTime(str2);
                } else if (!Intrinsics.areEqual(activity6.numberSeparator, "1'234")) {
                    existingDigits = dest.length();
                    insertedDigits = str2.length();
                } else {
                    existingDigits = dest.length() - countApostropheForUnitTime(dest);
                    insertedDigits = str2.length() - countApostropheForUnitTime(str2);
                }
                if (insertedDigits + existingDigits > 12) {
                    int allowedCharsAfterCursor6 = 12 - existingDigits;
                    if (allowedCharsAfterCursor6 <= 0) {
                        UnitTimeCrtActivity.showToast(activity6, activity6, 2131952142);
                        return "";
                    }
                    UnitTimeCrtActivity.showToast(activity6, activity6, 2131952142);
                    // str2 now holds only the kept characters; the toast was already shown above.
                    str2 = str2.substring(start, start + allowedCharsAfterCursor6);
                    Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
                }
                if (Intrinsics.areEqual(activity6.numberSeparator, "1,234")) {
                    str2 = activity6.formatWithCommas(str2);
                } else if (Intrinsics.areEqual(activity6.numberSeparator, "1'234")) {
                    str2 = activity6.formatWithApostrophes(str2);
                }
                return str2;
            // Any mode other than 0 to 5 lands here and treats the activity as
            // UnitVolumeCrtActivity.
            default:
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(dest, "dest");
                String input7 = source.toString();
                String str3 = StringsKt.replace(StringsKt.replace(input7, ",", "", false), "'", "", false);
                UnitVolumeCrtActivity activity7 = (UnitVolumeCrtActivity) this.activity;
                if (Intrinsics.areEqual(activity7.numberSeparator, "1,234")) {
                    existingDigits = dest.length() - countCommasForUnitVolume(dest);
                    insertedDigits = str3.length() - countCommasForUnitVolume(str3);
                } else if (!Intrinsics.areEqual(activity7.numberSeparator, "1'234")) {
                    existingDigits = dest.length();
                    insertedDigits = str3.length();
                } else {
                    existingDigits = dest.length() - countApostropheForUnitVolume(dest);
                    insertedDigits = str3.length() - countApostropheForUnitVolume(str3);
                }
                // Example: "9,999,999,999" under "1,234" counts 13 - 3 = 10. Inserting "999" makes
                // 13, so only "99" from start 0 is kept.
                if (insertedDigits + existingDigits > 12) {
                    int allowedCharsAfterCursor7 = 12 - existingDigits;
                    if (allowedCharsAfterCursor7 <= 0) {
                        UnitVolumeCrtActivity.showToast(activity7, activity7, 2131952142);
                        return "";
                    }
                    UnitVolumeCrtActivity.showToast(activity7, activity7, 2131952142);
                    str3 = str3.substring(start, start + allowedCharsAfterCursor7);
                    Intrinsics.checkNotNullExpressionValue(str3, "substring(...)");
                }
                if (Intrinsics.areEqual(activity7.numberSeparator, "1,234")) {
                    str3 = activity7.groupComma(str3);
                } else if (Intrinsics.areEqual(activity7.numberSeparator, "1'234")) {
                    str3 = activity7.groupApostrophe(str3);
                }
                return str3;
        }
    }

    /**
     * Counts apostrophes in text with one linear scan. It returns 0 for empty text and throws on
     * null. The five other apostrophe counters below behave the same and differ only in which
     * branch calls them.
     */
    public static int countApostropheForArea(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == '\'') {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Used by the currency branch when the style is "1'234".
     */
    public static int countApostropheForCurrency(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == '\'') {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Used by the data branch when the style is "1'234".
     */
    public static int countApostropheForData(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == '\'') {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Used by the mass branch when numberFormat is "1'234".
     */
    public static int countApostropheForMass(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == '\'') {
                counter++;
            }
        }
        return counter;
    }

    public static int countApostropheForUnitTime(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == '\'') {
                counter++;
            }
        }
        return counter;
    }

    public static int countApostropheForUnitVolume(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == '\'') {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Counts commas with the same scan. The five comma counters after it match it exactly, one for
     * each of the other branches except length, which counts inline.
     */
    public static int countCommasForArea(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == ',') {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Used by the currency branch when the style is "1,234".
     */
    public static int countCommasForCurrency(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == ',') {
                counter++;
            }
        }
        return counter;
    }

    public static int countCommasForData(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == ',') {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Used by the mass branch when numberFormat is "1,234".
     */
    public static int countCommasForMass(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == ',') {
                counter++;
            }
        }
        return counter;
    }

    public static int countCommasForUnitTime(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == ',') {
                counter++;
            }
        }
        return counter;
    }

    public static int countCommasForUnitVolume(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        int counter = 0;
        for (int index = 0; index < length; index++) {
            if (text.charAt(index) == ',') {
                counter++;
            }
        }
        return counter;
    }
}
