/*
 * Cleans and caps what is typed into the two inputs of LoanCalActivity: switching_field 0 watches
 * the loan amount and any other value watches the interest rate. Only onTextChanged does work; the
 * other two callbacks only null-check their argument. Each change strips grouping characters
 * (amount only), then trims the decimals to two and the whole part to twelve digits for the amount
 * or two for the rate, and writes the result back through the activity's binding. Writing back
 * fires the watcher again, so the activity's isUpdatingAmount or isUpdatingRate flag is raised
 * around setText and the nested call returns at once.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.LoanCalBinding;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import strings.TextJoiner;
import text.TextHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DecimalTextWatcher implements TextWatcher {
    public final LoanCalActivity activity;
    /**
     * Picks the watched field in every callback: 0 is the amount, anything else is the rate.
     */
    public final int switching_field;

    /**
     * The int comes second here and only selects the branch, so one instance watches exactly one
     * field.
     */
    public DecimalTextWatcher(LoanCalActivity activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Both branches are identical and do nothing beyond the null check, so all trimming and
        // formatting happens in onTextChanged.
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(editable, "editable");
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "editable");
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String value;
        switch (this.switching_field) {
            case 0: {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                LoanCalActivity loanCalActivity = this.activity;
                // This flag is set to true below while this watcher writes its own result.
                // Returning here keeps that setText from re-entering and formatting again without
                // end.
                if (loanCalActivity.isUpdatingAmount) {
                    return;
                }
                value = charSequence.toString().toString();
                // Commas and apostrophes are the two grouping characters the display may add, so
                // removing them gives the bare number. For example, "1,234.5" becomes "1234.5" and
                // "1'234" becomes "1234".
                String amount = StringsKt.replace(StringsKt.replace(value, ",", "", false), "'", "", false);
                // keep at most two decimals
                if (StringsKt.contains(amount, ".", false)) {
                    // Splits amount at each literal dot, collecting the pieces in arrayList; with
                    // no match the whole string is the only piece.
                    Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", amount);
                    List mutableList;
                    if (!matcher.find()) {
                        mutableList = CollectionsKt.listOf(amount.toString());
                    } else {
                        ArrayList arrayList = new ArrayList(10);
                        int segmentEnd = 0;
                        do {
                            segmentEnd = TextHelper.appendSegment(matcher, amount, segmentEnd, arrayList);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(segmentEnd, amount, arrayList);
                        mutableList = arrayList;
                    }
                    // Scans back from the end for the last non-empty piece and hands that position
                    // to collectRemaining. If no piece is non-empty, the list stays empty, parts
                    // has length 0 and neither limit below applies.
                    List list = Collections.emptyList();
                    if (!mutableList.isEmpty()) {
                        ListIterator listIterator = mutableList.listIterator(mutableList.size());
                        while (true) {
                            if (!listIterator.hasPrevious()) {
                                break;
                            } else if (!((String) listIterator.previous()).equals("")) {
                                list = TextHelper.collectRemaining(listIterator, 1, mutableList);
                                break;
                            }
                        }
                    }
                    String[] parts = (String[]) ((Collection) list).toArray(new String[0]);
                    // parts[0] is the whole part and parts[1] the first decimal part, and only
                    // those two are read. Example: "1234.5678" gives "1234" and "5678", so the
                    // four decimals are cut to "1234.56" and a toast is shown.
                    if (parts.length > 1 && parts[1].length() > 2) {
                        String whole = parts[0];
                        String decimals = parts[1].substring(0, 2);
                        Intrinsics.checkNotNullExpressionValue(decimals, "substring(...)");
                        amount = whole + "." + decimals;
                        LoanCalActivity.showToast(loanCalActivity, 2131952145);
                    }
                }
                // keep at most twelve integer digits
                if (StringsKt.contains(amount, ".", false)) {
                    Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", amount);
                    List mutableList;
                    if (!matcher.find()) {
                        mutableList = CollectionsKt.listOf(amount.toString());
                    } else {
                        ArrayList arrayList = new ArrayList(10);
                        int segmentEnd = 0;
                        do {
                            segmentEnd = TextHelper.appendSegment(matcher, amount, segmentEnd, arrayList);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(segmentEnd, amount, arrayList);
                        mutableList = arrayList;
                    }
                    List list = Collections.emptyList();
                    if (!mutableList.isEmpty()) {
                        ListIterator listIterator = mutableList.listIterator(mutableList.size());
                        while (true) {
                            if (!listIterator.hasPrevious()) {
                                break;
                            } else if (!((String) listIterator.previous()).equals("")) {
                                list = TextHelper.collectRemaining(listIterator, 1, mutableList);
                                break;
                            }
                        }
                    }
                    String[] parts = (String[]) ((Collection) list).toArray(new String[0]);
                    // Example: "1234567890123.45" has a 13-digit whole part, so it becomes
                    // "123456789012" joined with "." and "45".
                    if (parts.length > 0 && parts[0].length() > 12) {
                        String whole = parts[0].substring(0, 12);
                        Intrinsics.checkNotNullExpressionValue(whole, "substring(...)");
                        String decimals = parts.length > 1 ? parts[1] : "";
                        amount = TextJoiner.concat(whole, ".", decimals);
                    }
                } else if (amount.length() > 12) {
                    amount = amount.substring(0, 12);
                    Intrinsics.checkNotNullExpressionValue(amount, "substring(...)");
                    LoanCalActivity.showToast(loanCalActivity, 2131952145);
                }
                // Raised before setText and lowered after it, so the nested onTextChanged that
                // setText triggers returns at the isUpdatingAmount check. It must be lowered
                // again, or later typing would be ignored.
                loanCalActivity.isUpdatingAmount = true;
                // separator holds the chosen grouping style. "1,234" and "1'234" re-group the
                // cleaned amount through formatCommas or formatApostrophes, and any other value
                // shows it ungrouped.
                if (Intrinsics.areEqual(loanCalActivity.separator, "1,234")) {
                    LoanCalBinding loanCalBinding = loanCalActivity.binding;
                    if (loanCalBinding != null) {
                        String formatted = loanCalActivity.formatCommas(amount);
                        loanCalBinding.loanDisplay.setText(formatted);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(loanCalActivity.separator, "1'234")) {
                    LoanCalBinding loanCalBinding = loanCalActivity.binding;
                    if (loanCalBinding != null) {
                        String formatted = loanCalActivity.formatApostrophes(amount);
                        loanCalBinding.loanDisplay.setText(formatted);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    LoanCalBinding loanCalBinding = loanCalActivity.binding;
                    if (loanCalBinding != null) {
                        loanCalBinding.loanDisplay.setText(amount);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                loanCalActivity.isUpdatingAmount = false;
                return;
            }
            // Rate field: the same decimal and integer limits apply, but no grouping characters
            // are stripped and the text is written back without grouping, guarded by
            // isUpdatingRate.
            default: {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                LoanCalActivity loanCalActivity = this.activity;
                if (loanCalActivity.isUpdatingRate) {
                    return;
                }
                value = charSequence.toString();
                // keep at most two decimals
                if (StringsKt.contains(value, ".", false)) {
                    Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", value);
                    List mutableList;
                    if (!matcher.find()) {
                        mutableList = CollectionsKt.listOf(value.toString());
                    } else {
                        ArrayList arrayList = new ArrayList(10);
                        int segmentEnd = 0;
                        do {
                            segmentEnd = TextHelper.appendSegment(matcher, value, segmentEnd, arrayList);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(segmentEnd, value, arrayList);
                        mutableList = arrayList;
                    }
                    List list = Collections.emptyList();
                    if (!mutableList.isEmpty()) {
                        ListIterator listIterator = mutableList.listIterator(mutableList.size());
                        while (true) {
                            if (!listIterator.hasPrevious()) {
                                break;
                            } else if (!((String) listIterator.previous()).equals("")) {
                                list = TextHelper.collectRemaining(listIterator, 1, mutableList);
                                break;
                            }
                        }
                    }
                    String[] parts = (String[]) ((Collection) list).toArray(new String[0]);
                    // Example: "5.125" becomes "5.12" and shows the rate toast, whose string
                    // resource differs from the amount's.
                    if (parts.length > 1 && parts[1].length() > 2) {
                        String whole = parts[0];
                        String decimals = parts[1].substring(0, 2);
                        Intrinsics.checkNotNullExpressionValue(decimals, "substring(...)");
                        value = whole + "." + decimals;
                        LoanCalActivity.showToast(loanCalActivity, 2131952148);
                    }
                }
                // keep at most two integer digits
                if (StringsKt.contains(value, ".", false)) {
                    Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", value);
                    List mutableList;
                    if (!matcher.find()) {
                        mutableList = CollectionsKt.listOf(value.toString());
                    } else {
                        ArrayList arrayList = new ArrayList(10);
                        int segmentEnd = 0;
                        do {
                            segmentEnd = TextHelper.appendSegment(matcher, value, segmentEnd, arrayList);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(segmentEnd, value, arrayList);
                        mutableList = arrayList;
                    }
                    List list = Collections.emptyList();
                    if (!mutableList.isEmpty()) {
                        ListIterator listIterator = mutableList.listIterator(mutableList.size());
                        while (true) {
                            if (!listIterator.hasPrevious()) {
                                break;
                            } else if (!((String) listIterator.previous()).equals("")) {
                                list = TextHelper.collectRemaining(listIterator, 1, mutableList);
                                break;
                            }
                        }
                    }
                    String[] parts = (String[]) ((Collection) list).toArray(new String[0]);
                    // The whole part is limited to two digits, so "125.5" becomes "12.5" with no
                    // toast, while the dot-free case below, "125" to "12", does show one.
                    if (parts.length > 0 && parts[0].length() > 2) {
                        String whole = parts[0].substring(0, 2);
                        Intrinsics.checkNotNullExpressionValue(whole, "substring(...)");
                        String decimals;
                        if (parts.length <= 1) {
                            decimals = "";
                        } else {
                            decimals = parts[1];
                        }
                        value = TextJoiner.concat(whole, ".", decimals);
                    }
                } else if (value.length() > 2) {
                    value = value.substring(0, 2);
                    Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                    LoanCalActivity.showToast(loanCalActivity, 2131952148);
                }
                // Same guard as the amount path: setText re-fires this watcher, which returns at
                // the isUpdatingRate check while the flag is up.
                loanCalActivity.isUpdatingRate = true;
                LoanCalBinding loanCalBinding = loanCalActivity.binding;
                if (loanCalBinding != null) {
                    loanCalBinding.interestDisplay.setText(value);
                    loanCalActivity.isUpdatingRate = false;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
