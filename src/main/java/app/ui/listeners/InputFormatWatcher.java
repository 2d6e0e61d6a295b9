/*
 * Keeps the numbers typed into one of several calculator and converter screens within fixed
 * limits. On each edit, afterTextChanged picks a branch by the type given to the constructor. Each
 * branch strips comma, apostrophe and whitespace separators and breaks the text into numbers at
 * every character that is not a digit or a dot. It then shortens the first number with more than
 * 15 digits and no dot, or more than 10 decimals, and shows a message. When the cleaned text
 * differs from what is shown, the watcher detaches from binding.textView1, regroups digits in the
 * activity's separator style, and sets the activity's styled string before reattaching.
 */
package app.ui.listeners;

import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.widget.TextView;

import app.binding.IconGridBinding;
import strings.StringConcat;
import text.TextHelper;

import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DiscountCalActivity;
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the input text of a calculator or converter screen. It strips the separators,
 * cuts the first number that has more than 15 digits or more than 10 decimals, tells the
 * user about it and shows the text again with the separator chosen in the activity.
 */
public final class InputFormatWatcher implements TextWatcher
{

    /**
     * Screen that owns the input. Every call casts it to the one activity class tied to type, so a
     * mismatched pair throws ClassCastException on the first text change rather than at
     * construction.
     */
    public final BaseActivity activity;
    /**
     * Supplies textView1, the view this watcher removes itself from and adds itself back to around
     * its own setText call, so the watcher is expected to be registered on that view.
     */
    public final IconGridBinding binding;
    /**
     * Picks the branch and is fixed at construction: 0 AreaCrtActivity, 1 CurrencyCrtActivity, 2
     * DataCrtActivity, 3 DiscountCalActivity, 4 LengthCrtActivity, 5 LoanCalActivity, 6
     * MassCrtActivity, 7 UnitTimeCrtActivity through formatInput, and any other value, negatives
     * included, UnitVolumeCrtActivity.
     */
    public final int type;

    /**
     * Only stores its arguments and checks nothing, so a type that does not fit the activity's
     * class shows up later as a ClassCastException inside afterTextChanged.
     */
    public InputFormatWatcher(
            BaseActivity baseActivity, IconGridBinding iconGridBinding, int i)
    {
        type = i;
        activity = baseActivity;
        binding = iconGridBinding;
    }

    /**
     * Android calls this after each change to the watched text, when the Editable holds the final
     * content. Every branch runs the same pipeline and differs only in the activity class, the
     * names of its message, formatting and display methods, and the field that holds the separator
     * choice. At most one number is shortened per call, because each cut is followed by a break.
     * The replacement text is set while the watcher is detached, so that setText does not bring
     * control back here.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        IconGridBinding iconGridBinding = this.binding;
        BaseActivity baseActivity = this.activity;
        // Shared default for both trims below. When every piece is empty, the list stays this
        // immutable empty list, and the number loop runs zero times.
        List emptyList = Collections.emptyList();
        switch (this.type) {
            // The steps of this branch are explained here once; the later branches repeat them for
            // other activity classes, and their comments point out only what differs.
            case 0:
            {
                String input = editable.toString();
                // Removes commas, apostrophes and any whitespace, including the two grouping
                // characters this method adds at the end, so the limits below count only digits
                // and dots. For example '1,234,567.5' and "1'234'567.5" both become '1234567.5'.
                Pattern separatorPattern = Pattern.compile("[,'\\s]");
                String result = separatorPattern.matcher(input).replaceAll("");
                // Any character that is neither a digit nor a dot, such as an operator sign, ends
                // a number; each match found below is one such boundary.
                Pattern pattern = Pattern.compile("[^0-9.]");
                Matcher matcher = pattern.matcher(result);
                List split;
                // With no boundary at all, the whole stripped text is one number. This includes
                // empty text, which yields a one-element list holding the empty string.
                if (!matcher.find()) {
                    split = CollectionsKt.listOf(result.toString());
                } else {
                    // Room for ten pieces at first; the ArrayList grows if the text has more
                    // boundaries.
                    ArrayList list = new ArrayList<>(10);
                    int start = 0;
                    do {
                        // Each boundary is handed, together with the running start, to
                        // TextHelper.addSegmentBefore, whose return value becomes the next start.
                        // The do-while shape is needed because find() already succeeded once in
                        // the if test above.
                        start = TextHelper.addSegmentBefore(matcher, result, start, list);
                    } while (matcher.find());
                    // After the last boundary, FragmentViewUtils.addSubstring receives the final
                    // start, so the text after the last operator is added as well.
                    FragmentViewUtils.addSubstring(start, result, list);
                    split = list;
                }
                // drop the trailing empty parts
                List numberList = emptyList;
                if (!split.isEmpty()) {
                    // Walks backward from the end of the list. The first non-empty piece met hands
                    // the iterator to TextHelper.takeThrough, whose list replaces the default. For
                    // the empty text, the single piece is empty, so numberList stays the empty
                    // list and nothing is checked.
                    ListIterator listIterator = split.listIterator(split.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            numberList = TextHelper.takeThrough(listIterator, 1, (Iterable) split);
                            break;
                        }
                    }
                }
                // Empty pieces that remain, for example before a leading operator, are harmless:
                // they hold no dot and have length 0, so neither limit fires for them.
                String[] numbers = (String[]) ((Collection) numberList).toArray(new String[0]);
                // Only one of these two flags can become true per call, since each is set
                // immediately before a break. At most one message is shown per edit.
                boolean maxInputLengthExceeded = false;
                boolean maxDecimalPlacesExceeded = false;
                // Scans numbers left to right and stops at the first one it shortens. A second
                // overlong number in the same text stays as typed until a later text change calls
                // this method again.
                for (String number : numbers) {
                    // A number that has a dot is judged only by its decimals. Its integer part is
                    // not held to the 15-digit limit in this branch, so '1234567890123456.5'
                    // passes unchanged.
                    if (StringsKt.contains(number, ".", false)) {
                        // Splits the number at each literal dot through the same helper loop as
                        // above. The pattern escapes the dot so that it is not a regex wildcard.
                        Matcher dotMatcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", number);
                        List splitParts;
                        // No match cannot happen here, because the number was just found to
                        // contain a dot; the single-element list is the general fallback of this
                        // split shape.
                        if (!dotMatcher.find()) {
                            splitParts = CollectionsKt.listOf(number.toString());
                        } else {
                            ArrayList list = new ArrayList<>(10);
                            int start = 0;
                            do {
                                start = TextHelper.addSegmentBefore(dotMatcher, number, start, list);
                            } while (dotMatcher.find());
                            FragmentViewUtils.addSubstring(start, number, list);
                            splitParts = list;
                        }
                        List lastDecimalSplit = emptyList;
                        // Same backward trim as for the numbers, so '12.' keeps only '12'. That
                        // leaves a single part, and the decimal test below cannot fire for it.
                        if (!splitParts.isEmpty()) {
                            ListIterator listIterator = splitParts.listIterator(splitParts.size());
                            while (listIterator.hasPrevious()) {
                                if (((String) listIterator.previous()).length() != 0) {
                                    lastDecimalSplit = TextHelper.takeThrough(listIterator, 1, (Iterable) splitParts);
                                    break;
                                }
                            }
                        }
                        // parts[0] is the text before the first dot and parts[1] the text after
                        // it. A lone '.' trims to nothing, leaves parts empty, and is skipped by
                        // the length test.
                        String[] parts = (String[]) ((Collection) lastDecimalSplit).toArray(new String[0]);
                        // Example: '3.14159265358979' gives parts '3' and '14159265358979'. Those
                        // 14 decimals exceed 10, so the number becomes '3.1415926535'. Exactly 10
                        // decimals pass unchanged.
                        if (parts.length > 1 && parts[1].length() > 10) {
                            // The number was cut from result, so this case-sensitive search from
                            // index 0 finds it. Offset is one past its end; in
                            // '2+3.14159265358979' the start is 2 and the offset is 2 + 16 = 18.
                            int indexOf = StringsKt.indexOf(result, number, 0, false);
                            int offset = number.length() + indexOf;
                            // Keeps the first ten decimals; the 11th and later are dropped, not
                            // rounded.
                            String limitedDecimal = parts[1].substring(0, 10);
                            String limitedNumber = StringConcat.concat(parts[0], ".", limitedDecimal);
                            String before = result.substring(0, indexOf);
                            // Joins the text before the number, the shortened number, and what
                            // FragmentViewUtils.substringFrom takes from result at offset.
                            // Operators and other numbers around the cut keep their places, so the
                            // example above yields '2+3.1415926535'.
                            result = StringConcat.concat(before, limitedNumber, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                            // Recorded so the too-many-decimals message is shown after the loop;
                            // the break then ends the scan at this first fix.
                            maxDecimalPlacesExceeded = true;
                            break;
                        }
                    } else if (number.length() > 15) {
                        // Same position arithmetic as the decimal case: with result
                        // '7×1234567890123456', the number starts at 2 and the offset is 18.
                        int indexOf = StringsKt.indexOf(result, number, 0, false);
                        int offset = number.length() + indexOf;
                        String limitedPart = number.substring(0, 15);
                        String before = result.substring(0, indexOf);
                        result = StringConcat.concat(before, limitedPart, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                        maxInputLengthExceeded = true;
                        break;
                    }
                }
                // The cast comes after the scan, so a type 0 watcher attached to any other
                // activity class fails here with ClassCastException on every change.
                AreaCrtActivity areaCrtActivity = (AreaCrtActivity) baseActivity;
                if (maxInputLengthExceeded) {
                    // too many digits
                    AreaCrtActivity.showMessage(areaCrtActivity, areaCrtActivity, 2131952143);
                }
                if (maxDecimalPlacesExceeded) {
                    // too many decimals
                    AreaCrtActivity.showMessage(areaCrtActivity, areaCrtActivity, 2131952141);
                }
                // Rewrites the view only when stripping or cutting changed the text. Because
                // separators are removed first, any text that holds a comma, apostrophe or space
                // differs here and is regrouped even without a cut. Text with neither a separator
                // nor a cut is left exactly as the user typed it.
                if (!Intrinsics.areEqual(result, editable.toString())) {
                    TextView textView = iconGridBinding.textView1;
                    // Detaches first, because setText fires afterTextChanged again. Grouped text
                    // always differs from its stripped form, so without detaching each call would
                    // set the text anew and the calls would not end.
                    textView.removeTextChangedListener(this);
                    // Only these two exact strings select a grouping style. Any other value, or
                    // null, leaves the stripped, ungrouped text.
                    if (Intrinsics.areEqual(areaCrtActivity.numberSeparator, "1,234")) {
                        result = areaCrtActivity.formatWithComma(result);
                    } else if (Intrinsics.areEqual(areaCrtActivity.numberSeparator, "1'234")) {
                        result = areaCrtActivity.formatWithApostrophe(result);
                    }
                    // updateDisplay receives the plain string, but the view is then given the
                    // activity's spannableString. That field is read right afterwards, so it has
                    // to be set by this point.
                    areaCrtActivity.updateDisplay(result);
                    SpannableString spannableString = areaCrtActivity.spannableString;
                    // A null field throws Kotlin's uninitialized-property exception; the call
                    // always throws, so the throw null after it is never reached. In that case the
                    // watcher is not added back to the view.
                    if (spannableString == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    textView.setText(spannableString);
                    // Reattached only after setText, so the programmatic change is not seen and
                    // the user's next edit is.
                    textView.addTextChangedListener(this);
                }
                break;
            }
            // Same pipeline as case 0, run for a CurrencyCrtActivity; separators are stripped,
            // pieces split at non-digit, non-dot characters, and trailing empty pieces trimmed.
            case 1:
            {
                String input = editable.toString();
                Pattern separatorPattern = Pattern.compile("[,'\\s]");
                String result = separatorPattern.matcher(input).replaceAll("");
                Pattern pattern = Pattern.compile("[^0-9.]");
                Matcher matcher = pattern.matcher(result);
                List split;
                if (!matcher.find()) {
                    split = CollectionsKt.listOf(result.toString());
                } else {
                    ArrayList list = new ArrayList<>(10);
                    int start = 0;
                    do {
                        start = TextHelper.addSegmentBefore(matcher, result, start, list);
                    } while (matcher.find());
                    FragmentViewUtils.addSubstring(start, result, list);
                    split = list;
                }
                List numberList = emptyList;
                if (!split.isEmpty()) {
                    ListIterator listIterator = split.listIterator(split.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            numberList = TextHelper.takeThrough(listIterator, 1, (Iterable) split);
                            break;
                        }
                    }
                }
                String[] numbers = (String[]) ((Collection) numberList).toArray(new String[0]);
                boolean maxInputLengthExceeded = false;
                boolean maxDecimalPlacesExceeded = false;
                // Same first-fix-only scan: decimals over 10 or dotless numbers over 15 digits are
                // cut, and the loop ends at the first cut.
                for (String number : numbers) {
                    if (StringsKt.contains(number, ".", false)) {
                        Matcher dotMatcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", number);
                        List splitParts;
                        if (!dotMatcher.find()) {
                            splitParts = CollectionsKt.listOf(number.toString());
                        } else {
                            ArrayList list = new ArrayList<>(10);
                            int start = 0;
                            do {
                                start = TextHelper.addSegmentBefore(dotMatcher, number, start, list);
                            } while (dotMatcher.find());
                            FragmentViewUtils.addSubstring(start, number, list);
                            splitParts = list;
                        }
                        List lastDecimalSplit = emptyList;
                        if (!splitParts.isEmpty()) {
                            ListIterator listIterator = splitParts.listIterator(splitParts.size());
                            while (listIterator.hasPrevious()) {
                                if (((String) listIterator.previous()).length() != 0) {
                                    lastDecimalSplit = TextHelper.takeThrough(listIterator, 1, (Iterable) splitParts);
                                    break;
                                }
                            }
                        }
                        String[] parts = (String[]) ((Collection) lastDecimalSplit).toArray(new String[0]);
                        // As in case 0, '0.123456789012' becomes '0.1234567890': twelve decimals
                        // are cut to ten.
                        if (parts.length > 1 && parts[1].length() > 10) {
                            int indexOf = StringsKt.indexOf(result, number, 0, false);
                            int offset = number.length() + indexOf;
                            String limitedDecimal = parts[1].substring(0, 10);
                            String limitedNumber = StringConcat.concat(parts[0], ".", limitedDecimal);
                            String before = result.substring(0, indexOf);
                            result = StringConcat.concat(before, limitedNumber, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                            maxDecimalPlacesExceeded = true;
                            break;
                        }
                    } else if (number.length() > 15) {
                        int indexOf = StringsKt.indexOf(result, number, 0, false);
                        int offset = number.length() + indexOf;
                        String limitedPart = number.substring(0, 15);
                        String before = result.substring(0, indexOf);
                        result = StringConcat.concat(before, limitedPart, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                        maxInputLengthExceeded = true;
                        break;
                    }
                }
                // type 1 must have been paired with a CurrencyCrtActivity, or this cast throws
                // ClassCastException.
                CurrencyCrtActivity currencyCrtActivity = (CurrencyCrtActivity) baseActivity;
                if (maxInputLengthExceeded) {
                    // Uses the CurrencyCrtActivity message helper with the same two message
                    // resources as the other branches; at most one of the two calls runs.
                    CurrencyCrtActivity.showMessage(currencyCrtActivity, currencyCrtActivity, 2131952143);
                }
                if (maxDecimalPlacesExceeded) {
                    CurrencyCrtActivity.showMessage(currencyCrtActivity, currencyCrtActivity, 2131952141);
                }
                // The view is rewritten only when stripping or cutting changed the text, which
                // includes any text that still held a grouping character.
                if (!Intrinsics.areEqual(result, editable.toString())) {
                    TextView textView2 = iconGridBinding.textView1;
                    // Detached so the setText below cannot re-enter this method and regroup the
                    // text again without end.
                    textView2.removeTextChangedListener(this);
                    // The separator choice is read from this activity's numberSeparator field;
                    // values other than the two exact strings leave the text ungrouped.
                    if (Intrinsics.areEqual(currencyCrtActivity.numberSeparator, "1,234")) {
                        result = currencyCrtActivity.formatWithComma(result);
                    } else if (Intrinsics.areEqual(currencyCrtActivity.numberSeparator, "1'234")) {
                        result = currencyCrtActivity.formatWithApostrophe(result);
                    }
                    // The display string is built by the activity; the view then shows its
                    // spannableString, which must be set by now.
                    currencyCrtActivity.updateDisplay(result);
                    SpannableString spannableString2 = currencyCrtActivity.spannableString;
                    if (spannableString2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    textView2.setText(spannableString2);
                    // Reattached after the text is in place so that further user edits are checked
                    // again.
                    textView2.addTextChangedListener(this);
                }
                break;
            }
            // Same pipeline as case 0, run for a DataCrtActivity.
            case 2:
            {
                String input = editable.toString();
                Pattern separatorPattern = Pattern.compile("[,'\\s]");
                String result = separatorPattern.matcher(input).replaceAll("");
                Pattern pattern = Pattern.compile("[^0-9.]");
                Matcher matcher = pattern.matcher(result);
                List split;
                if (!matcher.find()) {
                    split = CollectionsKt.listOf(result.toString());
                } else {
                    ArrayList list = new ArrayList<>(10);
                    int start = 0;
                    do {
                        start = TextHelper.addSegmentBefore(matcher, result, start, list);
                    } while (matcher.find());
                    FragmentViewUtils.addSubstring(start, result, list);
                    split = list;
                }
                List numberList = emptyList;
                if (!split.isEmpty()) {
                    ListIterator listIterator = split.listIterator(split.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            numberList = TextHelper.takeThrough(listIterator, 1, (Iterable) split);
                            break;
                        }
                    }
                }
                String[] numbers = (String[]) ((Collection) numberList).toArray(new String[0]);
                boolean maxInputLengthExceeded = false;
                boolean maxDecimalPlacesExceeded = false;
                // Only the first number over either limit is shortened; later ones wait for the
                // next text change.
                for (String number : numbers) {
                    if (StringsKt.contains(number, ".", false)) {
                        Matcher dotMatcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", number);
                        List splitParts;
                        if (!dotMatcher.find()) {
                            splitParts = CollectionsKt.listOf(number.toString());
                        } else {
                            ArrayList list = new ArrayList<>(10);
                            int start = 0;
                            do {
                                start = TextHelper.addSegmentBefore(dotMatcher, number, start, list);
                            } while (dotMatcher.find());
                            FragmentViewUtils.addSubstring(start, number, list);
                            splitParts = list;
                        }
                        List lastDecimalSplit = emptyList;
                        if (!splitParts.isEmpty()) {
                            ListIterator listIterator = splitParts.listIterator(splitParts.size());
                            while (listIterator.hasPrevious()) {
                                if (((String) listIterator.previous()).length() != 0) {
                                    lastDecimalSplit = TextHelper.takeThrough(listIterator, 1, (Iterable) splitParts);
                                    break;
                                }
                            }
                        }
                        String[] parts = (String[]) ((Collection) lastDecimalSplit).toArray(new String[0]);
                        if (parts.length > 1 && parts[1].length() > 10) {
                            int indexOf = StringsKt.indexOf(result, number, 0, false);
                            int offset = number.length() + indexOf;
                            String limitedDecimal = parts[1].substring(0, 10);
                            String limitedNumber = StringConcat.concat(parts[0], ".", limitedDecimal);
                            String before = result.substring(0, indexOf);
                            result = StringConcat.concat(before, limitedNumber, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                            maxDecimalPlacesExceeded = true;
                            break;
                        }
                    } else if (number.length() > 15) {
                        int indexOf = StringsKt.indexOf(result, number, 0, false);
                        int offset = number.length() + indexOf;
                        String limitedPart = number.substring(0, 15);
                        String before = result.substring(0, indexOf);
                        result = StringConcat.concat(before, limitedPart, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                        maxInputLengthExceeded = true;
                        break;
                    }
                }
                // type 2 must have been paired with a DataCrtActivity, or this cast throws
                // ClassCastException.
                DataCrtActivity dataCrtActivity = (DataCrtActivity) baseActivity;
                // Message calls follow the flags; since each flag is set just before a break, at
                // most one of them is shown.
                if (maxInputLengthExceeded) {
                    DataCrtActivity.showMessage(dataCrtActivity, dataCrtActivity, 2131952143);
                }
                if (maxDecimalPlacesExceeded) {
                    DataCrtActivity.showMessage(dataCrtActivity, dataCrtActivity, 2131952141);
                }
                // Text without separators and without a cut leaves the view untouched.
                if (!Intrinsics.areEqual(result, editable.toString())) {
                    TextView textView3 = iconGridBinding.textView1;
                    textView3.removeTextChangedListener(this);
                    // numberSeparator selects the grouping; any other value skips both formatters.
                    if (Intrinsics.areEqual(dataCrtActivity.numberSeparator, "1,234")) {
                        result = dataCrtActivity.formatWithComma(result);
                    } else if (Intrinsics.areEqual(dataCrtActivity.numberSeparator, "1'234")) {
                        result = dataCrtActivity.formatWithApostrophe(result);
                    }
                    // updateDisplay must leave spannableString set, since the null check below
                    // throws otherwise.
                    dataCrtActivity.updateDisplay(result);
                    SpannableString spannableString3 = dataCrtActivity.spannableString;
                    if (spannableString3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    textView3.setText(spannableString3);
                    textView3.addTextChangedListener(this);
                }
                break;
            }
            // Same pipeline for a DiscountCalActivity, written with plain Java calls in some
            // places. Its message, formatting and display methods have other names: showToast,
            // formatCommas, formatApostrophes and highlightOperators.
            case 3:
            {
                String input = editable.toString();
                Pattern separatorPattern = Pattern.compile("[,'\\s]");
                String result = separatorPattern.matcher(input).replaceAll("");
                Pattern pattern = Pattern.compile("[^0-9.]");
                // Checks that a split limit of 0 is not negative; 0 always passes, so this line
                // never throws and does not limit the split below.
                kotlin.text.StringsKt.requireNonNegativeLimit(0);
                Matcher matcher = pattern.matcher(result);
                List split;
                if (!matcher.find()) {
                    // An immutable one-element list, equivalent for the trim below to the listOf
                    // call used in the other branches.
                    split = java.util.Collections.singletonList(result.toString());
                } else {
                    ArrayList list = new ArrayList<>(10);
                    int start = 0;
                    do {
                        start = TextHelper.addSegmentBefore(matcher, result, start, list);
                    } while (matcher.find());
                    FragmentViewUtils.addSubstring(start, result, list);
                    split = list;
                }
                List numberList = emptyList;
                if (!split.isEmpty()) {
                    ListIterator listIterator = split.listIterator(split.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            numberList = TextHelper.takeThrough(listIterator, 1, (Iterable) split);
                            break;
                        }
                    }
                }
                String[] numbers = (String[]) ((Collection) numberList).toArray(new String[0]);
                boolean maxInputLengthExceeded = false;
                boolean maxDecimalPlacesExceeded = false;
                for (String number : numbers) {
                    // String.contains and String.indexOf give the same answers as the Kotlin calls
                    // elsewhere, because those are called with case-sensitive matching from index
                    // 0.
                    if (number.contains(".")) {
                        Matcher dotMatcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", number);
                        List splitParts;
                        if (!dotMatcher.find()) {
                            splitParts = java.util.Collections.singletonList(number.toString());
                        } else {
                            ArrayList list = new ArrayList<>(10);
                            int start = 0;
                            do {
                                start = TextHelper.addSegmentBefore(dotMatcher, number, start, list);
                            } while (dotMatcher.find());
                            FragmentViewUtils.addSubstring(start, number, list);
                            splitParts = list;
                        }
                        List lastDecimalSplit = emptyList;
                        if (!splitParts.isEmpty()) {
                            ListIterator listIterator = splitParts.listIterator(splitParts.size());
                            while (listIterator.hasPrevious()) {
                                if (((String) listIterator.previous()).length() != 0) {
                                    lastDecimalSplit = TextHelper.takeThrough(listIterator, 1, (Iterable) splitParts);
                                    break;
                                }
                            }
                        }
                        String[] parts = (String[]) ((Collection) lastDecimalSplit).toArray(new String[0]);
                        if (parts.length > 1 && parts[1].length() > 10) {
                            // Same start and end arithmetic as case 0: in '5-3.141592653589' the
                            // number starts at 2 and ends at offset 2 + 15 = 17.
                            int indexOf = result.indexOf(number);
                            int offset = number.length() + indexOf;
                            String limitedDecimal = parts[1].substring(0, 10);
                            String limitedNumber = StringConcat.concat(parts[0], ".", limitedDecimal);
                            String before = result.substring(0, indexOf);
                            result = StringConcat.concat(before, limitedNumber, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                            maxDecimalPlacesExceeded = true;
                            break;
                        }
                    } else if (number.length() > 15) {
                        int indexOf = result.indexOf(number);
                        int offset = number.length() + indexOf;
                        String limitedPart = number.substring(0, 15);
                        String before = result.substring(0, indexOf);
                        result = StringConcat.concat(before, limitedPart, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                        maxInputLengthExceeded = true;
                        break;
                    }
                }
                // type 3 must have been paired with a DiscountCalActivity, or this cast throws
                // ClassCastException.
                DiscountCalActivity discountCalActivity = (DiscountCalActivity) baseActivity;
                // showToast takes only the activity and the message resource, unlike the
                // two-activity showMessage of the other branches.
                if (maxInputLengthExceeded) {
                    DiscountCalActivity.showToast(discountCalActivity, 2131952143);
                }
                if (maxDecimalPlacesExceeded) {
                    DiscountCalActivity.showToast(discountCalActivity, 2131952141);
                }
                // Objects.equals is null-safe and treats two nulls as equal, matching
                // Intrinsics.areEqual in the other branches.
                if (!java.util.Objects.equals(result, editable.toString())) {
                    TextView textView4 = iconGridBinding.textView1;
                    textView4.removeTextChangedListener(this);
                    // Reads the same numberSeparator field name as cases 0 to 2, but formats
                    // through formatCommas and formatApostrophes.
                    if (java.util.Objects.equals(discountCalActivity.numberSeparator, "1,234")) {
                        result = discountCalActivity.formatCommas(result);
                    } else if (java.util.Objects.equals(discountCalActivity.numberSeparator, "1'234")) {
                        result = discountCalActivity.formatApostrophes(result);
                    }
                    // highlightOperators takes the role of updateDisplay here; spannableString is
                    // read right after it, so it must be set by then.
                    discountCalActivity.highlightOperators(result);
                    SpannableString spannableString4 = discountCalActivity.spannableString;
                    if (spannableString4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    // Set while detached, so this change does not trigger the watcher.
                    textView4.setText(spannableString4);
                    textView4.addTextChangedListener(this);
                }
                break;
            }
            // Same pipeline as case 0, run for a LengthCrtActivity.
            case 4:
            {
                String input = editable.toString();
                Pattern separatorPattern = Pattern.compile("[,'\\s]");
                String result = separatorPattern.matcher(input).replaceAll("");
                Pattern pattern = Pattern.compile("[^0-9.]");
                Matcher matcher = pattern.matcher(result);
                List split;
                if (!matcher.find()) {
                    split = CollectionsKt.listOf(result.toString());
                } else {
                    ArrayList list = new ArrayList<>(10);
                    int start = 0;
                    do {
                        start = TextHelper.addSegmentBefore(matcher, result, start, list);
                    } while (matcher.find());
                    FragmentViewUtils.addSubstring(start, result, list);
                    split = list;
                }
                List numberList = emptyList;
                if (!split.isEmpty()) {
                    ListIterator listIterator = split.listIterator(split.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            numberList = TextHelper.takeThrough(listIterator, 1, (Iterable) split);
                            break;
                        }
                    }
                }
                String[] numbers = (String[]) ((Collection) numberList).toArray(new String[0]);
                boolean maxInputLengthExceeded = false;
                boolean maxDecimalPlacesExceeded = false;
                // As in case 0, a number with a dot is checked only for decimals beyond 10, and a
                // dotless one only for more than 15 digits.
                for (String number : numbers) {
                    if (StringsKt.contains(number, ".", false)) {
                        Matcher dotMatcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", number);
                        List splitParts;
                        if (!dotMatcher.find()) {
                            splitParts = CollectionsKt.listOf(number.toString());
                        } else {
                            ArrayList list = new ArrayList<>(10);
                            int start = 0;
                            do {
                                start = TextHelper.addSegmentBefore(dotMatcher, number, start, list);
                            } while (dotMatcher.find());
                            FragmentViewUtils.addSubstring(start, number, list);
                            splitParts = list;
                        }
                        List lastDecimalSplit = emptyList;
                        if (!splitParts.isEmpty()) {
                            ListIterator listIterator = splitParts.listIterator(splitParts.size());
                            while (listIterator.hasPrevious()) {
                                if (((String) listIterator.previous()).length() != 0) {
                                    lastDecimalSplit = TextHelper.takeThrough(listIterator, 1, (Iterable) splitParts);
                                    break;
                                }
                            }
                        }
                        String[] parts = (String[]) ((Collection) lastDecimalSplit).toArray(new String[0]);
                        if (parts.length > 1 && parts[1].length() > 10) {
                            int indexOf = StringsKt.indexOf(result, number, 0, false);
                            int offset = number.length() + indexOf;
                            String limitedDecimal = parts[1].substring(0, 10);
                            String limitedNumber = StringConcat.concat(parts[0], ".", limitedDecimal);
                            String before = result.substring(0, indexOf);
                            result = StringConcat.concat(before, limitedNumber, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                            maxDecimalPlacesExceeded = true;
                            break;
                        }
                    } else if (number.length() > 15) {
                        int indexOf = StringsKt.indexOf(result, number, 0, false);
                        int offset = number.length() + indexOf;
                        String limitedPart = number.substring(0, 15);
                        String before = result.substring(0, indexOf);
                        result = StringConcat.concat(before, limitedPart, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                        maxInputLengthExceeded = true;
                        break;
                    }
                }
                // type 4 must have been paired with a LengthCrtActivity, or this cast throws
                // ClassCastException.
                LengthCrtActivity lengthCrtActivity = (LengthCrtActivity) baseActivity;
                // Message helper called with the activity in both argument slots, as in cases 0 to
                // 2; at most one of the two calls runs.
                if (maxInputLengthExceeded) {
                    LengthCrtActivity.showMessage(lengthCrtActivity, lengthCrtActivity, 2131952143);
                }
                if (maxDecimalPlacesExceeded) {
                    LengthCrtActivity.showMessage(lengthCrtActivity, lengthCrtActivity, 2131952141);
                }
                // Skips the rewrite when the stripped text equals the shown text, so plain typing
                // without separators is left alone.
                if (!Intrinsics.areEqual(result, editable.toString())) {
                    TextView textView5 = iconGridBinding.textView1;
                    textView5.removeTextChangedListener(this);
                    if (Intrinsics.areEqual(lengthCrtActivity.numberSeparator, "1,234")) {
                        // The two formatters are called on the class here, not on the instance,
                        // while the separator choice still comes from the instance field.
                        result = LengthCrtActivity.formatWithComma(result);
                    } else if (Intrinsics.areEqual(lengthCrtActivity.numberSeparator, "1'234")) {
                        result = LengthCrtActivity.formatWithApostrophe(result);
                    }
                    // updateDisplay must leave spannableString non-null before it is read below.
                    lengthCrtActivity.updateDisplay(result);
                    SpannableString spannableString5 = lengthCrtActivity.spannableString;
                    if (spannableString5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    textView5.setText(spannableString5);
                    textView5.addTextChangedListener(this);
                }
                break;
            }
            // Same pipeline for a LoanCalActivity, in the plain Java style of case 3, with
            // showToast and colorOperators.
            case 5:
            {
                String input = editable.toString();
                Pattern separatorPattern = Pattern.compile("[,'\\s]");
                String result = separatorPattern.matcher(input).replaceAll("");
                Pattern pattern = Pattern.compile("[^0-9.]");
                // As in case 3, 0 always passes this non-negative check, so the line has no effect
                // on the split.
                kotlin.text.StringsKt.requireNonNegativeLimit(0);
                Matcher matcher = pattern.matcher(result);
                List split;
                if (!matcher.find()) {
                    split = java.util.Collections.singletonList(result.toString());
                } else {
                    ArrayList list = new ArrayList<>(10);
                    int start = 0;
                    do {
                        start = TextHelper.addSegmentBefore(matcher, result, start, list);
                    } while (matcher.find());
                    FragmentViewUtils.addSubstring(start, result, list);
                    split = list;
                }
                List numberList = emptyList;
                if (!split.isEmpty()) {
                    ListIterator listIterator = split.listIterator(split.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            numberList = TextHelper.takeThrough(listIterator, 1, (Iterable) split);
                            break;
                        }
                    }
                }
                String[] numbers = (String[]) ((Collection) numberList).toArray(new String[0]);
                boolean maxInputLengthExceeded = false;
                boolean maxDecimalPlacesExceeded = false;
                for (String number : numbers) {
                    // Plain String.contains is case-sensitive like the Kotlin call used elsewhere,
                    // so the result is the same.
                    if (number.contains(".")) {
                        Matcher dotMatcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", number);
                        List splitParts;
                        if (!dotMatcher.find()) {
                            splitParts = java.util.Collections.singletonList(number.toString());
                        } else {
                            ArrayList list = new ArrayList<>(10);
                            int start = 0;
                            do {
                                start = TextHelper.addSegmentBefore(dotMatcher, number, start, list);
                            } while (dotMatcher.find());
                            FragmentViewUtils.addSubstring(start, number, list);
                            splitParts = list;
                        }
                        List lastDecimalSplit = emptyList;
                        if (!splitParts.isEmpty()) {
                            ListIterator listIterator = splitParts.listIterator(splitParts.size());
                            while (listIterator.hasPrevious()) {
                                if (((String) listIterator.previous()).length() != 0) {
                                    lastDecimalSplit = TextHelper.takeThrough(listIterator, 1, (Iterable) splitParts);
                                    break;
                                }
                            }
                        }
                        String[] parts = (String[]) ((Collection) lastDecimalSplit).toArray(new String[0]);
                        if (parts.length > 1 && parts[1].length() > 10) {
                            // In '9+1.00000000001' the number starts at 2, its offset is 2 + 13 =
                            // 15, and eleven decimals are cut to ten, giving '9+1.0000000000'.
                            int indexOf = result.indexOf(number);
                            int offset = number.length() + indexOf;
                            String limitedDecimal = parts[1].substring(0, 10);
                            String limitedNumber = StringConcat.concat(parts[0], ".", limitedDecimal);
                            String before = result.substring(0, indexOf);
                            result = StringConcat.concat(before, limitedNumber, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                            maxDecimalPlacesExceeded = true;
                            break;
                        }
                    } else if (number.length() > 15) {
                        int indexOf = result.indexOf(number);
                        int offset = number.length() + indexOf;
                        String limitedPart = number.substring(0, 15);
                        String before = result.substring(0, indexOf);
                        result = StringConcat.concat(before, limitedPart, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                        maxInputLengthExceeded = true;
                        break;
                    }
                }
                // type 5 must have been paired with a LoanCalActivity, or this cast throws
                // ClassCastException.
                LoanCalActivity loanCalActivity = (LoanCalActivity) baseActivity;
                if (maxInputLengthExceeded) {
                    // showToast with the activity and the message resource; only one of the two
                    // flags can be true.
                    LoanCalActivity.showToast(loanCalActivity, 2131952143);
                }
                if (maxDecimalPlacesExceeded) {
                    LoanCalActivity.showToast(loanCalActivity, 2131952141);
                }
                // Null-safe comparison; the view is rewritten only when stripping or cutting
                // changed the text.
                if (!java.util.Objects.equals(result, editable.toString())) {
                    TextView textView6 = iconGridBinding.textView1;
                    textView6.removeTextChangedListener(this);
                    // This class keeps its separator choice in a field named separator, not
                    // numberSeparator; values other than the two exact strings leave the text
                    // ungrouped.
                    if (java.util.Objects.equals(loanCalActivity.separator, "1,234")) {
                        result = loanCalActivity.formatCommas(result);
                    } else if (java.util.Objects.equals(loanCalActivity.separator, "1'234")) {
                        result = loanCalActivity.formatApostrophes(result);
                    }
                    // colorOperators stands where updateDisplay does in the other branches and
                    // must leave spannableString set.
                    loanCalActivity.colorOperators(result);
                    SpannableString spannableString6 = loanCalActivity.spannableString;
                    if (spannableString6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    textView6.setText(spannableString6);
                    textView6.addTextChangedListener(this);
                }
                break;
            }
            // Same pipeline as case 0, run for a MassCrtActivity.
            case 6:
            {
                String input = editable.toString();
                Pattern separatorPattern = Pattern.compile("[,'\\s]");
                String result = separatorPattern.matcher(input).replaceAll("");
                Pattern pattern = Pattern.compile("[^0-9.]");
                Matcher matcher = pattern.matcher(result);
                List split;
                if (!matcher.find()) {
                    split = CollectionsKt.listOf(result.toString());
                } else {
                    ArrayList list = new ArrayList<>(10);
                    int start = 0;
                    do {
                        start = TextHelper.addSegmentBefore(matcher, result, start, list);
                    } while (matcher.find());
                    FragmentViewUtils.addSubstring(start, result, list);
                    split = list;
                }
                List numberList = emptyList;
                if (!split.isEmpty()) {
                    ListIterator listIterator = split.listIterator(split.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            numberList = TextHelper.takeThrough(listIterator, 1, (Iterable) split);
                            break;
                        }
                    }
                }
                String[] numbers = (String[]) ((Collection) numberList).toArray(new String[0]);
                boolean maxInputLengthExceeded = false;
                boolean maxDecimalPlacesExceeded = false;
                // First-fix-only scan: one cut at most, then the loop ends.
                for (String number : numbers) {
                    if (StringsKt.contains(number, ".", false)) {
                        Matcher dotMatcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", number);
                        List splitParts;
                        if (!dotMatcher.find()) {
                            splitParts = CollectionsKt.listOf(number.toString());
                        } else {
                            ArrayList list = new ArrayList<>(10);
                            int start = 0;
                            do {
                                start = TextHelper.addSegmentBefore(dotMatcher, number, start, list);
                            } while (dotMatcher.find());
                            FragmentViewUtils.addSubstring(start, number, list);
                            splitParts = list;
                        }
                        List lastDecimalSplit = emptyList;
                        if (!splitParts.isEmpty()) {
                            ListIterator listIterator = splitParts.listIterator(splitParts.size());
                            while (listIterator.hasPrevious()) {
                                if (((String) listIterator.previous()).length() != 0) {
                                    lastDecimalSplit = TextHelper.takeThrough(listIterator, 1, (Iterable) splitParts);
                                    break;
                                }
                            }
                        }
                        String[] parts = (String[]) ((Collection) lastDecimalSplit).toArray(new String[0]);
                        if (parts.length > 1 && parts[1].length() > 10) {
                            int indexOf = StringsKt.indexOf(result, number, 0, false);
                            int offset = number.length() + indexOf;
                            String limitedDecimal = parts[1].substring(0, 10);
                            String limitedNumber = StringConcat.concat(parts[0], ".", limitedDecimal);
                            String before = result.substring(0, indexOf);
                            result = StringConcat.concat(before, limitedNumber, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                            maxDecimalPlacesExceeded = true;
                            break;
                        }
                    } else if (number.length() > 15) {
                        int indexOf = StringsKt.indexOf(result, number, 0, false);
                        int offset = number.length() + indexOf;
                        String limitedPart = number.substring(0, 15);
                        String before = result.substring(0, indexOf);
                        result = StringConcat.concat(before, limitedPart, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                        maxInputLengthExceeded = true;
                        break;
                    }
                }
                // type 6 must have been paired with a MassCrtActivity, or this cast throws
                // ClassCastException.
                MassCrtActivity massCrtActivity = (MassCrtActivity) baseActivity;
                // At most one of the two message calls runs, because each flag is set just before
                // a break.
                if (maxInputLengthExceeded) {
                    MassCrtActivity.showMessage(massCrtActivity, massCrtActivity, 2131952143);
                }
                if (maxDecimalPlacesExceeded) {
                    MassCrtActivity.showMessage(massCrtActivity, massCrtActivity, 2131952141);
                }
                // Text that only stripping could change, such as plain digits, leaves the view as
                // is.
                if (!Intrinsics.areEqual(result, editable.toString())) {
                    TextView textView7 = iconGridBinding.textView1;
                    textView7.removeTextChangedListener(this);
                    // This class keeps its separator choice in numberFormat; any value other than
                    // the two exact strings skips grouping.
                    if (Intrinsics.areEqual(massCrtActivity.numberFormat, "1,234")) {
                        result = massCrtActivity.formatWithComma(result);
                    } else if (Intrinsics.areEqual(massCrtActivity.numberFormat, "1'234")) {
                        result = massCrtActivity.formatWithApostrophe(result);
                    }
                    // updateDisplay must fill spannableString before the null check below reads
                    // it.
                    massCrtActivity.updateDisplay(result);
                    SpannableString spannableString7 = massCrtActivity.spannableString;
                    if (spannableString7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    textView7.setText(spannableString7);
                    textView7.addTextChangedListener(this);
                }
                break;
            }
            // Type 7 runs the same pipeline in formatInput for a UnitTimeCrtActivity.
            case 7:
                formatInput(editable);
                break;
            // Any type other than 0 to 7, including negative values, lands here and treats the
            // activity as a UnitVolumeCrtActivity.
            default:
            {
                String input = editable.toString();
                Pattern separatorPattern = Pattern.compile("[,'\\s]");
                String result = separatorPattern.matcher(input).replaceAll("");
                Pattern pattern = Pattern.compile("[^0-9.]");
                Matcher matcher = pattern.matcher(result);
                List split;
                if (!matcher.find()) {
                    split = CollectionsKt.listOf(result.toString());
                } else {
                    ArrayList list = new ArrayList<>(10);
                    int start = 0;
                    do {
                        start = TextHelper.addSegmentBefore(matcher, result, start, list);
                    } while (matcher.find());
                    FragmentViewUtils.addSubstring(start, result, list);
                    split = list;
                }
                List numberList = emptyList;
                if (!split.isEmpty()) {
                    ListIterator listIterator = split.listIterator(split.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            numberList = TextHelper.takeThrough(listIterator, 1, (Iterable) split);
                            break;
                        }
                    }
                }
                String[] numbers = (String[]) ((Collection) numberList).toArray(new String[0]);
                boolean maxInputLengthExceeded = false;
                boolean maxDecimalPlacesExceeded = false;
                // Same first-fix-only scan as case 0.
                for (String number : numbers) {
                    if (StringsKt.contains(number, ".", false)) {
                        Matcher dotMatcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", number);
                        List splitParts;
                        if (!dotMatcher.find()) {
                            splitParts = CollectionsKt.listOf(number.toString());
                        } else {
                            ArrayList list = new ArrayList<>(10);
                            int start = 0;
                            do {
                                start = TextHelper.addSegmentBefore(dotMatcher, number, start, list);
                            } while (dotMatcher.find());
                            FragmentViewUtils.addSubstring(start, number, list);
                            splitParts = list;
                        }
                        List lastDecimalSplit = emptyList;
                        if (!splitParts.isEmpty()) {
                            ListIterator listIterator = splitParts.listIterator(splitParts.size());
                            while (listIterator.hasPrevious()) {
                                if (((String) listIterator.previous()).length() != 0) {
                                    lastDecimalSplit = TextHelper.takeThrough(listIterator, 1, (Iterable) splitParts);
                                    break;
                                }
                            }
                        }
                        String[] parts = (String[]) ((Collection) lastDecimalSplit).toArray(new String[0]);
                        if (parts.length > 1 && parts[1].length() > 10) {
                            int indexOf = StringsKt.indexOf(result, number, 0, false);
                            int offset = number.length() + indexOf;
                            String limitedDecimal = parts[1].substring(0, 10);
                            String limitedNumber = StringConcat.concat(parts[0], ".", limitedDecimal);
                            String before = result.substring(0, indexOf);
                            result = StringConcat.concat(before, limitedNumber, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                            maxDecimalPlacesExceeded = true;
                            break;
                        }
                    } else if (number.length() > 15) {
                        int indexOf = StringsKt.indexOf(result, number, 0, false);
                        int offset = number.length() + indexOf;
                        String limitedPart = number.substring(0, 15);
                        String before = result.substring(0, indexOf);
                        result = StringConcat.concat(before, limitedPart, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                        maxInputLengthExceeded = true;
                        break;
                    }
                }
                // A watcher with an unlisted type attached to any activity other than
                // UnitVolumeCrtActivity throws ClassCastException here.
                UnitVolumeCrtActivity unitVolumeCrtActivity = (UnitVolumeCrtActivity) baseActivity;
                // At most one of the two message calls runs per text change.
                if (maxInputLengthExceeded) {
                    UnitVolumeCrtActivity.showMessage(unitVolumeCrtActivity, unitVolumeCrtActivity, 2131952143);
                }
                if (maxDecimalPlacesExceeded) {
                    UnitVolumeCrtActivity.showMessage(unitVolumeCrtActivity, unitVolumeCrtActivity, 2131952141);
                }
                // Rewritten only when stripping or cutting changed the text.
                if (!Intrinsics.areEqual(result, editable.toString())) {
                    TextView textView9 = iconGridBinding.textView1;
                    textView9.removeTextChangedListener(this);
                    // numberSeparator selects comma or apostrophe grouping; other values leave the
                    // text ungrouped.
                    if (Intrinsics.areEqual(unitVolumeCrtActivity.numberSeparator, "1,234")) {
                        result = unitVolumeCrtActivity.formatWithComma(result);
                    } else if (Intrinsics.areEqual(unitVolumeCrtActivity.numberSeparator, "1'234")) {
                        result = unitVolumeCrtActivity.formatWithApostrophe(result);
                    }
                    // updateDisplay must leave spannableString set, or the check below throws and
                    // the watcher stays detached.
                    unitVolumeCrtActivity.updateDisplay(result);
                    SpannableString spannableString9 = unitVolumeCrtActivity.spannableString;
                    if (spannableString9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    textView9.setText(spannableString9);
                    textView9.addTextChangedListener(this);
                }
                break;
            }
        }
    }

    /**
     * Required by TextWatcher and left empty; all work waits until afterTextChanged, when the
     * whole new text is available.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Also empty, so changes are never handled mid-edit; only afterTextChanged does work.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }


    /**
     * Runs the same strip, split, cut and regroup pipeline for a UnitTimeCrtActivity, reading
     * this.activity and binding directly. Each flag is set before its cut rather than after, which
     * gives the same outcome because the break follows either way. The styled text comes from
     * getSpannableString(), with no null check in this method.
     */
    private final void formatInput(Editable s) {
        String str = s.toString();
        // Strips commas, apostrophes and whitespace, so '12,345' is measured as '12345'.
        Pattern separatorPattern = Pattern.compile("[,'\\s]");
        String result = separatorPattern.matcher(str).replaceAll("");
        // Characters other than digits and dots separate the numbers, exactly as in the switch
        // branches.
        Pattern pattern = Pattern.compile("[^0-9.]");
        Matcher numberMatcher = pattern.matcher(result);
        List split;
        // No boundary means the whole text is one number; empty input gives a single empty piece.
        if (!numberMatcher.find()) {
            split = CollectionsKt.listOf(result.toString());
        } else {
            ArrayList list = new ArrayList<>(10);
            int start = 0;
            do {
                start = TextHelper.addSegmentBefore(numberMatcher, result, start, list);
            } while (numberMatcher.find());
            FragmentViewUtils.addSubstring(start, result, list);
            split = list;
        }
        // Default for both trims; it stays in place when every piece is empty, and the loop then
        // runs zero times.
        List emptyList = Collections.emptyList();
        // At most one of these flags becomes true, since each is followed by a break in the same
        // branch.
        boolean maxInputLengthExceeded = false;
        boolean maxDecimalPlacesExceeded = false;
        // Holds the trimmed list of number pieces, which the switch branches call numberList; the
        // decimal parts are trimmed separately below.
        List lastDecimalSplit = emptyList;
        // Backward walk to the last non-empty piece; TextHelper.takeThrough then yields the list
        // the loop scans.
        if (!split.isEmpty()) {
            ListIterator listIterator = split.listIterator(split.size());
            while (listIterator.hasPrevious()) {
                if (((String) listIterator.previous()).length() != 0) {
                    lastDecimalSplit = TextHelper.takeThrough(listIterator, 1, (Iterable) split);
                    break;
                }
            }
        }
        // Array of numbers in text order; empty pieces have no dot and length 0, so the loop skips
        // them.
        String[] toArray = (String[]) ((Collection) lastDecimalSplit).toArray(new String[0]);
        // Shortens only the first number that breaks a limit; any later ones remain until the next
        // text change.
        for (String str3 : toArray) {
            // A dotted number is measured by its decimals only, so a long integer part before the
            // dot is not cut.
            if (StringsKt.contains(str3, ".", false)) {
                // Splits at literal dots, with the backslash keeping the dot from acting as a
                // regex wildcard.
                Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", str3);
                List splitParts;
                if (!matcher.find()) {
                    splitParts = CollectionsKt.listOf(str3.toString());
                } else {
                    ArrayList list = new ArrayList<>(10);
                    int start = 0;
                    do {
                        start = TextHelper.addSegmentBefore(matcher, str3, start, list);
                    } while (matcher.find());
                    FragmentViewUtils.addSubstring(start, str3, list);
                    splitParts = list;
                }
                // Trailing empty parts are dropped, so '42.' leaves one part and passes unchecked.
                List decimalSplit = emptyList;
                if (!splitParts.isEmpty()) {
                    ListIterator listIterator2 = splitParts.listIterator(splitParts.size());
                    while (listIterator2.hasPrevious()) {
                        if (((String) listIterator2.previous()).length() != 0) {
                            decimalSplit = TextHelper.takeThrough(listIterator2, 1, (Iterable) splitParts);
                            break;
                        }
                    }
                }
                String[] toArray2 = (String[]) ((Collection) decimalSplit).toArray(new String[0]);
                // Example: '0.000000000001' has twelve decimals and becomes '0.0000000000'.
                if (toArray2.length > 1 && toArray2[1].length() > 10) {
                    maxDecimalPlacesExceeded = true;
                    // Case-sensitive search from index 0 in the stripped text; offset marks where
                    // the tail after the old number begins.
                    int indexOf = StringsKt.indexOf(result, str3, 0, false);
                    int offset = str3.length() + indexOf;
                    String limitedDecimal = toArray2[1].substring(0, 10);
                    String number = StringConcat.concat(toArray2[0], ".", limitedDecimal);
                    String before = result.substring(0, indexOf);
                    result = StringConcat.concat(before, number, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                    break;
                }
            } else if (str3.length() > 15) {
                // Set before the cut here; the break below still ends the scan at this first
                // overlong number.
                maxInputLengthExceeded = true;
                int indexOf = StringsKt.indexOf(result, str3, 0, false);
                int offset = str3.length() + indexOf;
                // Keeps the first 15 digits: '9999999999999999' becomes '999999999999999'.
                String limitedPart = str3.substring(0, 15);
                String before = result.substring(0, indexOf);
                result = StringConcat.concat(before, limitedPart, FragmentViewUtils.substringFrom(before, "substring(...)", result, offset, "substring(...)"));
                break;
            }
        }
        // Only a type 7 watcher reaches this method, so its activity must be a
        // UnitTimeCrtActivity, or the cast throws ClassCastException.
        UnitTimeCrtActivity unitTimeCrtActivity = (UnitTimeCrtActivity) this.activity;
        // Message for a cut dotless number; at most one of these two calls runs.
        if (maxInputLengthExceeded) {
            UnitTimeCrtActivity.showMessage(unitTimeCrtActivity, unitTimeCrtActivity, 2131952143);
        }
        if (maxDecimalPlacesExceeded) {
            UnitTimeCrtActivity.showMessage(unitTimeCrtActivity, unitTimeCrtActivity, 2131952141);
        }
        // Rewrites the view only when stripping or cutting changed the text, so separators already
        // present always lead to regrouping.
        if (!Intrinsics.areEqual(result, s.toString())) {
            TextView textView1 = binding.textView1;
            // Detached so the setText below does not re-enter afterTextChanged and regroup the
            // text endlessly.
            textView1.removeTextChangedListener(this);
            // Only the exact strings '1,234' and "1'234" select a grouping; anything else leaves
            // the text ungrouped.
            if (Intrinsics.areEqual(unitTimeCrtActivity.numberSeparator, "1,234")) {
                result = unitTimeCrtActivity.formatWithComma(result);
            } else if (Intrinsics.areEqual(unitTimeCrtActivity.numberSeparator, "1'234")) {
                result = unitTimeCrtActivity.formatWithApostrophe(result);
            }
            // Builds the activity's display from the plain string; getSpannableString() below is
            // expected to return what this produced.
            unitTimeCrtActivity.updateDisplay(result);
            // Reads the styled text through the getter rather than the field, so this method
            // itself does no null check.
            textView1.setText(unitTimeCrtActivity.getSpannableString());
            // Reattached after the programmatic change, so only later user edits reach this
            // method.
            textView1.addTextChangedListener(this);
        }
    }

}
