/*
 * Keeps three decimal inputs within fixed sizes while the user types. On each text change it reads
 * the new text and cuts the fractional part to two characters. It also cuts the integer part to a
 * limit and writes the result back into the same field. Discount and tax allow two integer
 * characters. Price first drops commas and apostrophes, allows nine, and is regrouped according to
 * the activity's numberSeparator before it is shown. A per-field flag on the activity is set
 * around the write, so the echoed change returns at once, and the before and after callbacks only
 * check for null.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.simple.easycalc.decimal.calculator.activity.DiscountCalActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import app.binding.DiscountCalBinding;
import app.calc.ExpressionTokenizer;
import helpers.TextHelper;
import strings.TextJoiner;
import java.util.Collections;
import kotlin.text.StringsKt;

/**
 * Unified TextWatcher for decimal-formatted inputs in DiscountCalActivity.
 * variants:
 *   kind=0 → discountInput (percent discount)
 *   kind=1 → priceInput (original price)
 *   other kinds → taxInput (tax %)
 */
public final class DiscountInputWatcher implements TextWatcher {

    /**
     * Activity that owns the bound views, the three re-entry flags, numberSeparator and the
     * formatting helpers used when text is written back.
     */
    public final DiscountCalActivity activity;
    public final int kind;   // 0 = discount, 1 = price, other = tax

    /**
     * One instance is built per input field, and kind must match the field it is attached to,
     * because each branch writes only into its own view.
     */
    public DiscountInputWatcher(DiscountCalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Only verifies that the sequence is non-null; nothing is recorded before the change.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            case 0: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence"); break;  // Discount
            case 1: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence"); break;  // Price
            default: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence"); break;  // Tax
        }
    }

    /**
     * All trimming happens here rather than in afterTextChanged. Each branch ends by calling
     * setText on its own field, which fires this watcher again, so each branch first checks its
     * flag.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                // The flag stops the setText below from re-entering this watcher
                if (activity.isUpdatingDiscount) return;

                // Working copy of the text; the two passes below may replace it, and whatever it
                // holds at the end is written back even if nothing was trimmed.
                String editable = charSequence.toString();

                // First pass: limits the fractional part, and runs only when the text contains a
                // dot.
                if (StringsKt.contains(editable, ".", false)) {
                    // The matcher walks every dot, TextHelper.appendMatch collects the piece
                    // before each one and FragmentViewUtils.addSubstring adds what follows the
                    // last one, so "12.345" yields "12" and "345".
                    java.util.regex.Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", editable);

                    Collection collection;
                    if (matcher.find()) {
                        ArrayList arrayList = new ArrayList(10);
                        int index = 0;
                        do {
                            index = TextHelper.appendMatch(matcher, editable, index, arrayList);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(index, editable, arrayList);

                        collection = arrayList;
                    } else {
                        collection = ExpressionTokenizer.tokenize(editable.toString());
                    }
                    // Starts empty, so text made only of dots, whose pieces are all empty, ends
                    // with an empty array and skips the rewrite below.
                    Collection collectionAsReversed = Collections.emptyList();
                    if (!((List<String>) collection).isEmpty()) {
                        // Scans backwards for the last non-empty piece, then hands the iterator at
                        // that point to TextHelper.collectPrevious to build the list used below.
                        ListIterator listIterator = ((List<String>) collection).listIterator(((List<String>) collection).size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                collectionAsReversed = TextHelper.collectPrevious(listIterator, 1, (Iterable) collection);
                                break;
                            }
                        }
                    }
                    String[] strArr = (String[]) ((Collection) collectionAsReversed).toArray(new String[0]);
                    // Example: "12.345" has a three-character fractional piece, so it becomes
                    // "12.34" and the toast is shown, while "12.3" passes unchanged. When a
                    // rewrite happens, anything after a second dot is dropped.
                    if (strArr.length > 1 && strArr[1].length() > 2) {
                        String str = strArr[0] + "." + strArr[1].substring(0, 2);
                        DiscountCalActivity.showToast(activity, 2131952148);
                        editable = str;
                    }
                }
                // Second pass: limits the integer part, splitting the text again because the first
                // pass may have replaced it.
                if (StringsKt.contains(editable, ".", false)) {
                    java.util.regex.Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", editable);

                    Collection collection;
                    if (matcher.find()) {
                        ArrayList arrayList = new ArrayList(10);
                        int index = 0;
                        do {
                            index = TextHelper.appendMatch(matcher, editable, index, arrayList);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(index, editable, arrayList);

                        collection = arrayList;
                    } else {
                        collection = ExpressionTokenizer.tokenize(editable.toString());
                    }
                    Collection collectionAsReversed = Collections.emptyList();
                    if (!((List<String>) collection).isEmpty()) {
                        ListIterator listIterator = ((List<String>) collection).listIterator(((List<String>) collection).size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                collectionAsReversed = TextHelper.collectPrevious(listIterator, 1, (Iterable) collection);
                                break;
                            }
                        }
                    }
                    String[] strArr = (String[]) ((Collection) collectionAsReversed).toArray(new String[0]);
                    // Example: "123.4" has a three-character integer piece, so TextJoiner.join
                    // rebuilds it from "12", the dot and "4". Without a fractional piece the empty
                    // string is joined, and no toast is shown on this path.
                    if (strArr.length > 0 && strArr[0].length() > 2) {
                        String str = strArr[0].substring(0, 2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
                        editable = TextJoiner.join(str, ".", strArr.length > 1 ? strArr[1] : "");
                    }
                } else if (editable.length() > 2) {
                    String substring = editable.substring(0, 2);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    editable = substring;
                    DiscountCalActivity.showToast(activity, 2131952148);
                }
                // Set before setText and cleared after it, so the nested onTextChanged fired by
                // setText sees the flag and returns without trimming again.
                activity.isUpdatingDiscount = true;
                DiscountCalBinding binding = activity.binding;
                // Kotlin lateinit check: throws UninitializedPropertyAccessException if the
                // activity has not yet assigned its binding, so the throw below is never reached.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Runs on every change, even when nothing was trimmed, so the field is always
                // rewritten with the checked text.
                binding.discountInput.setText(editable);
                activity.isUpdatingDiscount = false;
                break;
            }

            // Price branch: the same two passes as the discount branch, but with a nine-character
            // integer limit, its own toast message and separator handling on the way in and out.
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                if (activity.isUpdatingPrice) return;
                String editable = charSequence.toString().toString();
                String value;
                String strV = "";
                // Removes both grouping characters this branch may have inserted on an earlier
                // write, so "1,234.5" or "1'234.5" is measured as "1234.5" and grouping never
                // counts toward the nine-character limit.
                String str = StringsKt.replace(StringsKt.replace(editable, ",", "", false), "'", "", false);
                if (StringsKt.contains(str, ".", false)) {
                    java.util.regex.Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", str);

                    Collection collection;
                    if (matcher.find()) {
                        ArrayList arrayList = new ArrayList(10);
                        int index = 0;
                        do {
                            index = TextHelper.appendMatch(matcher, str, index, arrayList);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(index, str, arrayList);

                        collection = arrayList;
                    } else {
                        collection = ExpressionTokenizer.tokenize(str.toString());
                    }
                    Collection collectionAsReversed = Collections.emptyList();
                    if (!((List<String>) collection).isEmpty()) {
                        ListIterator listIterator = ((List<String>) collection).listIterator(((List<String>) collection).size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                collectionAsReversed = TextHelper.collectPrevious(listIterator, 1, (Iterable) collection);
                                break;
                            }
                        }
                    }
                    String[] strArr = (String[]) ((Collection) collectionAsReversed).toArray(new String[0]);
                    // Example: "1234.567" becomes "1234.56", and the price toast is shown.
                    if (strArr.length > 1 && strArr[1].length() > 2) {
                        String str2 = strArr[0] + "." + strArr[1].substring(0, 2);
                        DiscountCalActivity.showToast(activity, 2131952146);
                        str = str2;
                    }
                }
                if (StringsKt.contains(str, ".", false)) {
                    java.util.regex.Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", str);

                    Collection collection;
                    if (matcher.find()) {
                        ArrayList arrayList = new ArrayList(10);
                        int index = 0;
                        do {
                            index = TextHelper.appendMatch(matcher, str, index, arrayList);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(index, str, arrayList);

                        collection = arrayList;
                    } else {
                        collection = ExpressionTokenizer.tokenize(str.toString());
                    }
                    Collection collectionAsReversed = Collections.emptyList();
                    if (!((List<String>) collection).isEmpty()) {
                        ListIterator listIterator = ((List<String>) collection).listIterator(((List<String>) collection).size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                collectionAsReversed = TextHelper.collectPrevious(listIterator, 1, (Iterable) collection);
                                break;
                            }
                        }
                    }
                    String[] strArr = (String[]) ((Collection) collectionAsReversed).toArray(new String[0]);
                    // Example: "1234567890.5" has ten integer characters, so it is rebuilt from
                    // "123456789", the dot and "5" without a toast. With no fractional piece, strV
                    // (the empty string) is joined.
                    if (strArr.length > 0 && strArr[0].length() > 9) {
                        String str2 = strArr[0].substring(0, 9);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
                        str = TextJoiner.join(str2, ".", strArr.length > 1 ? strArr[1] : strV);
                    }
                } else if (str.length() > 9) {
                    String substring2 = str.substring(0, 9);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    str = substring2;
                    DiscountCalActivity.showToast(activity, 2131952146);
                }
                // Guards all three setText calls below; the nested callback returns at once while
                // this flag is true.
                activity.isUpdatingPrice = true;
                // The separator setting is compared as an exact string. "1,234" routes through
                // formatCommas, "1'234" through formatApostrophes, and any other value writes the
                // ungrouped text.
                if (kotlin.jvm.internal.Intrinsics.areEqual(activity.numberSeparator, "1,234")) {
                    DiscountCalBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    value = activity.formatCommas(str);
                    binding.priceInput.setText(value);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(activity.numberSeparator, "1'234")) {
                    DiscountCalBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    value = activity.formatApostrophes(str);
                    binding2.priceInput.setText(value);
                } else {
                    DiscountCalBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.priceInput.setText(str);
                }
                activity.isUpdatingPrice = false;
                break;
            }

            // Tax branch: the same limits and toast as the discount branch, two characters before
            // and after the dot, but guarded by isUpdatingTax and writing into taxInput.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                if (activity.isUpdatingTax) return;
                String editable = charSequence.toString();
                if (StringsKt.contains(editable, ".", false)) {
                    java.util.regex.Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", editable);

                    Collection collection;
                    if (matcher.find()) {
                        ArrayList arrayList = new ArrayList(10);
                        int index = 0;
                        do {
                            index = TextHelper.appendMatch(matcher, editable, index, arrayList);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(index, editable, arrayList);

                        collection = arrayList;
                    } else {
                        collection = ExpressionTokenizer.tokenize(editable.toString());
                    }
                    Collection collectionAsReversed = Collections.emptyList();
                    if (!((List<String>) collection).isEmpty()) {
                        ListIterator listIterator = ((List<String>) collection).listIterator(((List<String>) collection).size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                collectionAsReversed = TextHelper.collectPrevious(listIterator, 1, (Iterable) collection);
                                break;
                            }
                        }
                    }
                    String[] strArr = (String[]) ((Collection) collectionAsReversed).toArray(new String[0]);
                    if (strArr.length > 1 && strArr[1].length() > 2) {
                        String str = strArr[0] + "." + strArr[1].substring(0, 2);
                        DiscountCalActivity.showToast(activity, 2131952148);
                        editable = str;
                    }
                }
                if (StringsKt.contains(editable, ".", false)) {
                    java.util.regex.Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", editable);

                    Collection collection;
                    if (matcher.find()) {
                        ArrayList arrayList = new ArrayList(10);
                        int index = 0;
                        do {
                            index = TextHelper.appendMatch(matcher, editable, index, arrayList);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(index, editable, arrayList);

                        collection = arrayList;
                    } else {
                        collection = ExpressionTokenizer.tokenize(editable.toString());
                    }
                    Collection collectionAsReversed = Collections.emptyList();
                    if (!((List<String>) collection).isEmpty()) {
                        ListIterator listIterator = ((List<String>) collection).listIterator(((List<String>) collection).size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                collectionAsReversed = TextHelper.collectPrevious(listIterator, 1, (Iterable) collection);
                                break;
                            }
                        }
                    }
                    String[] strArr = (String[]) ((Collection) collectionAsReversed).toArray(new String[0]);
                    if (strArr.length > 0 && strArr[0].length() > 2) {
                        String str = strArr[0].substring(0, 2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
                        editable = TextJoiner.join(str, ".", strArr.length > 1 ? strArr[1] : "");
                    }
                } else if (editable.length() > 2) {
                    String substring = editable.substring(0, 2);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    editable = substring;
                    DiscountCalActivity.showToast(activity, 2131952148);
                }
                // Uses the tax flag, so a write into this field never blocks the discount or price
                // watchers.
                activity.isUpdatingTax = true;
                DiscountCalBinding binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.taxInput.setText(editable);
                activity.isUpdatingTax = false;
                break;
            }
        }
    }

    /**
     * Only verifies that the Editable is non-null; all edits are made in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "editable"); break;
            case 1: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "editable"); break;
            default: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "editable"); break;
        }
    }
}
