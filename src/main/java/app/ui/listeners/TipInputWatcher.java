/*
 * Limits the length of numbers typed into several of TipCalActivity's text fields, using one
 * TextWatcher whose mode picks the field and the caps. For modes 0 to 3, onTextChanged takes the
 * whole current text and cuts the fraction to two characters and the integer part to a per-mode
 * length. It shows a toast when a fraction or a dotless number is cut, then writes the result into
 * one binding field while an activity flag is held true so that write is not processed again. Any
 * other mode works in afterTextChanged on the activity's workings view: it strips separators,
 * splits the text into numbers, shortens the first over-long one and, when the text changed,
 * writes it back with separator formatting and operator colouring while the watcher is detached.
 * All shared state lives on the activity (guard flags, binding, numberSeparator, spannableString),
 * and binding must be initialized before text reaches modes 0 to 3.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.widget.TextView;

import app.binding.TipCalBinding;
import app.calc.ExpressionTokenizer;
import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;
import kotlin.jvm.internal.Intrinsics;
import strings.TextJoiner;
import util.TextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Collections;
import kotlin.text.StringsKt;

/**
 * Keeps no state of its own besides mode and activity; every flag it sets or checks between calls
 * is a field of the activity, so two watchers on the same activity share those flags.
 */
public final class TipInputWatcher implements TextWatcher {
    /**
     * Values 0, 1, 2 and 3 select the onTextChanged handlers; any other value selects the
     * expression handler in afterTextChanged, and onTextChanged then does nothing.
     */
    public final int mode;
    /**
     * Supplies the guard flags, binding, numberSeparator and formatting helpers, and is the
     * context for every toast; it is read afresh on each call, so changes made elsewhere take
     * effect on the next keystroke.
     */
    public final TipCalActivity activity;

    public TipInputWatcher(TipCalActivity tipCalActivity, int i) {
        this.mode = i;
        this.activity = tipCalActivity;
    }

    /**
     * Only charSequence is used; the start and count arguments are ignored, so each handler
     * rebuilds the whole text rather than the edited span.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i4, int i5) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                TipCalActivity tipCalActivity = this.activity;
                // decimalEnabled is true only while this handler writes decimalInput below. A call
                // that arrives during that write returns without change, so the text written here
                // is not cut a second time.
                if (!tipCalActivity.decimalEnabled) {
                    String obj = charSequence.toString().toString();
                    String str = "";
                    // Grouping marks of both separator styles are removed first so the length
                    // checks below count only digits and the dot; the output step may add marks
                    // again according to numberSeparator.
                    String a = StringsKt.replace(obj, ",", str, false);
                    String a4 = StringsKt.replace(a, "'", str, false);
                    // First pass: cap the fraction. Only the part between the first and second dot
                    // counts as the fraction.
                    if (StringsKt.contains(a4, ".", false)) {
                        // The text is split on each dot: addPart collects the piece before each
                        // match, and addSubstring adds the remainder after the last one.
                        Matcher matcher = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", a4);
                        List tokenize;
                        // Because the text is known to hold a dot, the matcher normally finds one
                        // here; the tokenize branch serves the no-match case.
                        if (!matcher.find()) {
                            tokenize = ExpressionTokenizer.tokenize(a4.toString());
                        } else {
                            ArrayList parts = new ArrayList<>(10);
                            int end = 0;
                            do {
                                end = TextHelper.addPart(matcher, a4, end, parts);
                            } while (matcher.find());
                            FragmentViewUtils.addSubstring(end, a4, parts);
                            tokenize = parts;
                        }
                        // Drop trailing empty parts, as String.split does
                        List trimmed = Collections.emptyList();
                        // If every part is empty, as when the text is "." and splits into two
                        // empty strings, trimmed stays the empty list and neither cap below
                        // applies.
                        if (!tokenize.isEmpty()) {
                            ListIterator iterator = tokenize.listIterator(tokenize.size());
                            while (iterator.hasPrevious()) {
                                if (((String) iterator.previous()).length() != 0) {
                                    trimmed = TextHelper.takeUpTo(iterator, 1, tokenize);
                                    break;
                                }
                            }
                        }
                        String[] strArr = (String[]) trimmed.toArray(new String[0]);
                        // Only the first two parts are used. Example: "1.234.5" splits into "1",
                        // "234" and "5"; the fraction "234" exceeds 2, so the text becomes "1.23"
                        // and the part after the second dot is dropped.
                        if (strArr.length > 1 && strArr[1].length() > 2) {
                            a4 = strArr[0] + "." + strArr[1].substring(0, 2);
                            TipCalActivity.showToast(tipCalActivity, 2131952146);
                        }
                    }
                    // Second pass: cap the integer part at 9 characters. It runs on the result of
                    // the first pass, so both caps can apply to one edit.
                    if (StringsKt.contains(a4, ".", false)) {
                        Matcher matcher2 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", a4);
                        List tokenize2;
                        if (!matcher2.find()) {
                            tokenize2 = ExpressionTokenizer.tokenize(a4.toString());
                        } else {
                            ArrayList parts2 = new ArrayList<>(10);
                            int end2 = 0;
                            do {
                                end2 = TextHelper.addPart(matcher2, a4, end2, parts2);
                            } while (matcher2.find());
                            FragmentViewUtils.addSubstring(end2, a4, parts2);
                            tokenize2 = parts2;
                        }
                        List trimmed2 = Collections.emptyList();
                        if (!tokenize2.isEmpty()) {
                            ListIterator iterator2 = tokenize2.listIterator(tokenize2.size());
                            while (iterator2.hasPrevious()) {
                                if (((String) iterator2.previous()).length() != 0) {
                                    trimmed2 = TextHelper.takeUpTo(iterator2, 1, tokenize2);
                                    break;
                                }
                            }
                        }
                        String[] strArr2 = (String[]) trimmed2.toArray(new String[0]);
                        // Example: "1234567890.45" splits into "1234567890" and "45"; the first
                        // part is cut to "123456789" and passed to TextJoiner.join with the dot
                        // and "45". This dotted branch shows no toast, unlike the dotless branch
                        // below.
                        if (strArr2.length > 0 && strArr2[0].length() > 9) {
                            String substring = strArr2[0].substring(0, 9);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            // With a single part, as for "1234567890." whose trailing empty part
                            // was dropped, str keeps its empty value, so the dot is passed on as
                            // the last piece.
                            if (strArr2.length > 1) {
                                str = strArr2[1];
                            }
                            a4 = TextJoiner.join(substring, ".", str);
                        }
                    } else if (a4.length() > 9) {
                        a4 = a4.substring(0, 9);
                        Intrinsics.checkNotNullExpressionValue(a4, "substring(...)");
                        TipCalActivity.showToast(tipCalActivity, 2131952146);
                    }
                    // Set just before setText and cleared after it; see the guard check at the top
                    // of this mode.
                    tipCalActivity.decimalEnabled = true;
                    // "1,234" selects formatWithCommas and "1'234" selects formatWithApostrophes;
                    // any other numberSeparator value writes the digits with no grouping.
                    if (Intrinsics.areEqual(tipCalActivity.numberSeparator, "1,234")) {
                        TipCalBinding tipCalBinding = tipCalActivity.binding;
                        if (tipCalBinding != null) {
                            tipCalBinding.decimalInput.setText(tipCalActivity.formatWithCommas(a4));
                        } else {
                            // Reached when binding is still null; the throw leaves the watcher, so
                            // binding has to be set before any text change reaches this mode.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(tipCalActivity.numberSeparator, "1'234")) {
                        TipCalBinding tipCalBinding2 = tipCalActivity.binding;
                        if (tipCalBinding2 != null) {
                            tipCalBinding2.decimalInput.setText(tipCalActivity.formatWithApostrophes(a4));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        TipCalBinding tipCalBinding3 = tipCalActivity.binding;
                        if (tipCalBinding3 != null) {
                            tipCalBinding3.decimalInput.setText(a4);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    tipCalActivity.decimalEnabled = false;
                    return;
                }
                return;
            // Same steps as mode 0, but with keypadEnabled as the guard, toast 2131952144, a
            // 3-character integer cap and keypadInput as the target.
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                TipCalActivity tipCalActivity2 = this.activity;
                // keypadEnabled is true only during the keypadInput write below, so the re-entrant
                // call made by that write returns here.
                if (!tipCalActivity2.keypadEnabled) {
                    String obj2 = charSequence.toString().toString();
                    String str2 = "";
                    String a5 = StringsKt.replace(obj2, ",", str2, false);
                    String a6 = StringsKt.replace(a5, "'", str2, false);
                    if (StringsKt.contains(a6, ".", false)) {
                        Matcher matcher3 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", a6);
                        List tokenize3;
                        if (!matcher3.find()) {
                            tokenize3 = ExpressionTokenizer.tokenize(a6.toString());
                        } else {
                            ArrayList parts3 = new ArrayList<>(10);
                            int end3 = 0;
                            do {
                                end3 = TextHelper.addPart(matcher3, a6, end3, parts3);
                            } while (matcher3.find());
                            FragmentViewUtils.addSubstring(end3, a6, parts3);
                            tokenize3 = parts3;
                        }
                        List trimmed3 = Collections.emptyList();
                        if (!tokenize3.isEmpty()) {
                            ListIterator iterator3 = tokenize3.listIterator(tokenize3.size());
                            while (iterator3.hasPrevious()) {
                                if (((String) iterator3.previous()).length() != 0) {
                                    trimmed3 = TextHelper.takeUpTo(iterator3, 1, tokenize3);
                                    break;
                                }
                            }
                        }
                        String[] strArr3 = (String[]) trimmed3.toArray(new String[0]);
                        // Example: "5.678" has the fraction "678", which is cut to "5.67" with
                        // toast 2131952144.
                        if (strArr3.length > 1 && strArr3[1].length() > 2) {
                            a6 = strArr3[0] + "." + strArr3[1].substring(0, 2);
                            TipCalActivity.showToast(tipCalActivity2, 2131952144);
                        }
                    }
                    if (StringsKt.contains(a6, ".", false)) {
                        Matcher matcher4 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", a6);
                        List tokenize4;
                        if (!matcher4.find()) {
                            tokenize4 = ExpressionTokenizer.tokenize(a6.toString());
                        } else {
                            ArrayList parts4 = new ArrayList<>(10);
                            int end4 = 0;
                            do {
                                end4 = TextHelper.addPart(matcher4, a6, end4, parts4);
                            } while (matcher4.find());
                            FragmentViewUtils.addSubstring(end4, a6, parts4);
                            tokenize4 = parts4;
                        }
                        List trimmed4 = Collections.emptyList();
                        if (!tokenize4.isEmpty()) {
                            ListIterator iterator4 = tokenize4.listIterator(tokenize4.size());
                            while (iterator4.hasPrevious()) {
                                if (((String) iterator4.previous()).length() != 0) {
                                    trimmed4 = TextHelper.takeUpTo(iterator4, 1, tokenize4);
                                    break;
                                }
                            }
                        }
                        String[] strArr4 = (String[]) trimmed4.toArray(new String[0]);
                        // Example: "12345.6" splits into "12345" and "6"; the integer part is cut
                        // to "123", so the result is built from "123", the dot and "6", with no
                        // toast.
                        if (strArr4.length > 0 && strArr4[0].length() > 3) {
                            String substring2 = strArr4[0].substring(0, 3);
                            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                            if (strArr4.length > 1) {
                                str2 = strArr4[1];
                            }
                            a6 = TextJoiner.join(substring2, ".", str2);
                        }
                    } else if (a6.length() > 3) {
                        a6 = a6.substring(0, 3);
                        Intrinsics.checkNotNullExpressionValue(a6, "substring(...)");
                        TipCalActivity.showToast(tipCalActivity2, 2131952144);
                    }
                    // Raised around setText and cleared after it, just as decimalEnabled is in
                    // mode 0.
                    tipCalActivity2.keypadEnabled = true;
                    if (Intrinsics.areEqual(tipCalActivity2.numberSeparator, "1,234")) {
                        TipCalBinding tipCalBinding4 = tipCalActivity2.binding;
                        if (tipCalBinding4 != null) {
                            tipCalBinding4.keypadInput.setText(tipCalActivity2.formatWithCommas(a6));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(tipCalActivity2.numberSeparator, "1'234")) {
                        TipCalBinding tipCalBinding5 = tipCalActivity2.binding;
                        if (tipCalBinding5 != null) {
                            tipCalBinding5.keypadInput.setText(tipCalActivity2.formatWithApostrophes(a6));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        TipCalBinding tipCalBinding6 = tipCalActivity2.binding;
                        if (tipCalBinding6 != null) {
                            tipCalBinding6.keypadInput.setText(a6);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    tipCalActivity2.keypadEnabled = false;
                    return;
                }
                return;
            // Writes tipInput. billEnabled picks the integer cap: 2 characters when set, 4 when
            // clear. The fraction cap is 2 either way.
            case 2:
                // Unlike modes 0 and 1, commas and apostrophes are not stripped here and no
                // separator formatting is applied on output, so any grouping mark counts as one
                // character toward the caps.
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                TipCalActivity tipCalActivity3 = this.activity;
                boolean z = tipCalActivity3.billEnabled;
                String str3 = "";
                // This shared empty list is the default result of both trimming steps below; it is
                // reused, not filled.
                List list = Collections.emptyList();
                if (z) {
                    // hasResult is true only while this handler writes tipInput below, so the
                    // re-entrant call made by that write is ignored.
                    if (!tipCalActivity3.hasResult) {
                        String obj3 = charSequence.toString();
                        if (StringsKt.contains(obj3, ".", false)) {
                            Matcher matcher5 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", obj3);
                            List tokenize5;
                            if (!matcher5.find()) {
                                tokenize5 = ExpressionTokenizer.tokenize(obj3.toString());
                            } else {
                                ArrayList parts5 = new ArrayList<>(10);
                                int end5 = 0;
                                do {
                                    end5 = TextHelper.addPart(matcher5, obj3, end5, parts5);
                                } while (matcher5.find());
                                FragmentViewUtils.addSubstring(end5, obj3, parts5);
                                tokenize5 = parts5;
                            }
                            List trimmed5 = list;
                            if (!tokenize5.isEmpty()) {
                                ListIterator iterator5 = tokenize5.listIterator(tokenize5.size());
                                while (iterator5.hasPrevious()) {
                                    if (((String) iterator5.previous()).length() != 0) {
                                        trimmed5 = TextHelper.takeUpTo(iterator5, 1, tokenize5);
                                        break;
                                    }
                                }
                            }
                            String[] strArr5 = (String[]) trimmed5.toArray(new String[0]);
                            // Fraction cap, the same in both billEnabled branches; with
                            // billEnabled set the toast is 2131952148.
                            if (strArr5.length > 1 && strArr5[1].length() > 2) {
                                obj3 = strArr5[0] + "." + strArr5[1].substring(0, 2);
                                TipCalActivity.showToast(tipCalActivity3, 2131952148);
                            }
                        }
                        if (StringsKt.contains(obj3, ".", false)) {
                            Matcher matcher6 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", obj3);
                            List tokenize6;
                            if (!matcher6.find()) {
                                tokenize6 = ExpressionTokenizer.tokenize(obj3.toString());
                            } else {
                                ArrayList parts6 = new ArrayList<>(10);
                                int end6 = 0;
                                do {
                                    end6 = TextHelper.addPart(matcher6, obj3, end6, parts6);
                                } while (matcher6.find());
                                FragmentViewUtils.addSubstring(end6, obj3, parts6);
                                tokenize6 = parts6;
                            }
                            List trimmed6 = list;
                            if (!tokenize6.isEmpty()) {
                                ListIterator iterator6 = tokenize6.listIterator(tokenize6.size());
                                while (iterator6.hasPrevious()) {
                                    if (((String) iterator6.previous()).length() != 0) {
                                        trimmed6 = TextHelper.takeUpTo(iterator6, 1, tokenize6);
                                        break;
                                    }
                                }
                            }
                            String[] strArr6 = (String[]) trimmed6.toArray(new String[0]);
                            // Example with billEnabled set: "123.45" splits into "123" and "45";
                            // the integer part is cut to "12", and the text is rebuilt from "12",
                            // the dot and "45".
                            if (strArr6.length > 0 && strArr6[0].length() > 2) {
                                String substring3 = strArr6[0].substring(0, 2);
                                Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                                if (strArr6.length > 1) {
                                    str3 = strArr6[1];
                                }
                                obj3 = TextJoiner.join(substring3, ".", str3);
                            }
                        } else if (obj3.length() > 2) {
                            obj3 = obj3.substring(0, 2);
                            Intrinsics.checkNotNullExpressionValue(obj3, "substring(...)");
                            TipCalActivity.showToast(tipCalActivity3, 2131952148);
                        }
                        // The flag goes up before setText and down after it, so the call that
                        // setText triggers finds it set and returns.
                        tipCalActivity3.hasResult = true;
                        TipCalBinding tipCalBinding7 = tipCalActivity3.binding;
                        if (tipCalBinding7 != null) {
                            tipCalBinding7.tipInput.setText(obj3);
                            tipCalActivity3.hasResult = false;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                } else if (!tipCalActivity3.hasResult) {
                    String obj4 = charSequence.toString();
                    if (StringsKt.contains(obj4, ".", false)) {
                        Matcher matcher7 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", obj4);
                        List tokenize7;
                        if (!matcher7.find()) {
                            tokenize7 = ExpressionTokenizer.tokenize(obj4.toString());
                        } else {
                            ArrayList parts7 = new ArrayList<>(10);
                            int end7 = 0;
                            do {
                                end7 = TextHelper.addPart(matcher7, obj4, end7, parts7);
                            } while (matcher7.find());
                            FragmentViewUtils.addSubstring(end7, obj4, parts7);
                            tokenize7 = parts7;
                        }
                        List trimmed7 = list;
                        if (!tokenize7.isEmpty()) {
                            ListIterator iterator7 = tokenize7.listIterator(tokenize7.size());
                            while (iterator7.hasPrevious()) {
                                if (((String) iterator7.previous()).length() != 0) {
                                    trimmed7 = TextHelper.takeUpTo(iterator7, 1, tokenize7);
                                    break;
                                }
                            }
                        }
                        String[] strArr7 = (String[]) trimmed7.toArray(new String[0]);
                        // Example: "8.999" becomes "8.99" with toast 2131952147.
                        if (strArr7.length > 1 && strArr7[1].length() > 2) {
                            obj4 = strArr7[0] + "." + strArr7[1].substring(0, 2);
                            TipCalActivity.showToast(tipCalActivity3, 2131952147);
                        }
                    }
                    if (StringsKt.contains(obj4, ".", false)) {
                        Matcher matcher8 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", obj4);
                        List tokenize8;
                        if (!matcher8.find()) {
                            tokenize8 = ExpressionTokenizer.tokenize(obj4.toString());
                        } else {
                            ArrayList parts8 = new ArrayList<>(10);
                            int end8 = 0;
                            do {
                                end8 = TextHelper.addPart(matcher8, obj4, end8, parts8);
                            } while (matcher8.find());
                            FragmentViewUtils.addSubstring(end8, obj4, parts8);
                            tokenize8 = parts8;
                        }
                        List trimmed8 = list;
                        if (!tokenize8.isEmpty()) {
                            ListIterator iterator8 = tokenize8.listIterator(tokenize8.size());
                            while (iterator8.hasPrevious()) {
                                if (((String) iterator8.previous()).length() != 0) {
                                    trimmed8 = TextHelper.takeUpTo(iterator8, 1, tokenize8);
                                    break;
                                }
                            }
                        }
                        String[] strArr8 = (String[]) trimmed8.toArray(new String[0]);
                        // Example: "12345.6" splits into "12345" and "6"; the integer part is cut
                        // to "1234" and rebuilt with the dot and "6".
                        if (strArr8.length > 0 && strArr8[0].length() > 4) {
                            String substring4 = strArr8[0].substring(0, 4);
                            Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                            if (strArr8.length > 1) {
                                str3 = strArr8[1];
                            }
                            obj4 = TextJoiner.join(substring4, ".", str3);
                        }
                    } else if (obj4.length() > 4) {
                        obj4 = obj4.substring(0, 4);
                        Intrinsics.checkNotNullExpressionValue(obj4, "substring(...)");
                        TipCalActivity.showToast(tipCalActivity3, 2131952147);
                    }
                    // Same guard pattern as the billEnabled branch above.
                    tipCalActivity3.hasResult = true;
                    TipCalBinding tipCalBinding8 = tipCalActivity3.binding;
                    if (tipCalBinding8 != null) {
                        tipCalBinding8.tipInput.setText(obj4);
                        tipCalActivity3.hasResult = false;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            // Writes taxInput with isLocked as the re-entry guard. peopleEnabled picks a
            // 2-character or 4-character integer cap, with the same toast IDs as mode 2.
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                TipCalActivity tipCalActivity4 = this.activity;
                // peopleEnabled plays the role that billEnabled plays in mode 2; only its value
                // picks the integer cap, and isLocked alone decides whether the handler runs.
                boolean z3 = tipCalActivity4.peopleEnabled;
                String str4 = "";
                List list2 = Collections.emptyList();
                if (z3) {
                    // isLocked is true only during the taxInput write below, so the re-entrant
                    // call that write triggers returns at once.
                    if (!tipCalActivity4.isLocked) {
                        String obj5 = charSequence.toString();
                        if (StringsKt.contains(obj5, ".", false)) {
                            Matcher matcher9 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", obj5);
                            List tokenize9;
                            if (!matcher9.find()) {
                                tokenize9 = ExpressionTokenizer.tokenize(obj5.toString());
                            } else {
                                ArrayList parts9 = new ArrayList<>(10);
                                int end9 = 0;
                                do {
                                    end9 = TextHelper.addPart(matcher9, obj5, end9, parts9);
                                } while (matcher9.find());
                                FragmentViewUtils.addSubstring(end9, obj5, parts9);
                                tokenize9 = parts9;
                            }
                            List trimmed9 = list2;
                            if (!tokenize9.isEmpty()) {
                                ListIterator iterator9 = tokenize9.listIterator(tokenize9.size());
                                while (iterator9.hasPrevious()) {
                                    if (((String) iterator9.previous()).length() != 0) {
                                        trimmed9 = TextHelper.takeUpTo(iterator9, 1, tokenize9);
                                        break;
                                    }
                                }
                            }
                            String[] strArr9 = (String[]) trimmed9.toArray(new String[0]);
                            if (strArr9.length > 1 && strArr9[1].length() > 2) {
                                obj5 = strArr9[0] + "." + strArr9[1].substring(0, 2);
                                TipCalActivity.showToast(tipCalActivity4, 2131952148);
                            }
                        }
                        if (StringsKt.contains(obj5, ".", false)) {
                            Matcher matcher10 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", obj5);
                            List tokenize10;
                            if (!matcher10.find()) {
                                tokenize10 = ExpressionTokenizer.tokenize(obj5.toString());
                            } else {
                                ArrayList parts10 = new ArrayList<>(10);
                                int end10 = 0;
                                do {
                                    end10 = TextHelper.addPart(matcher10, obj5, end10, parts10);
                                } while (matcher10.find());
                                FragmentViewUtils.addSubstring(end10, obj5, parts10);
                                tokenize10 = parts10;
                            }
                            List trimmed10 = list2;
                            if (!tokenize10.isEmpty()) {
                                ListIterator iterator10 = tokenize10.listIterator(tokenize10.size());
                                while (iterator10.hasPrevious()) {
                                    if (((String) iterator10.previous()).length() != 0) {
                                        trimmed10 = TextHelper.takeUpTo(iterator10, 1, tokenize10);
                                        break;
                                    }
                                }
                            }
                            String[] strArr10 = (String[]) trimmed10.toArray(new String[0]);
                            // Example with peopleEnabled set: "123.4" splits into "123" and "4";
                            // the integer part is cut to "12" and rebuilt with the dot and "4".
                            if (strArr10.length > 0 && strArr10[0].length() > 2) {
                                String substring5 = strArr10[0].substring(0, 2);
                                Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
                                if (strArr10.length > 1) {
                                    str4 = strArr10[1];
                                }
                                obj5 = TextJoiner.join(substring5, ".", str4);
                            }
                        } else if (obj5.length() > 2) {
                            obj5 = obj5.substring(0, 2);
                            Intrinsics.checkNotNullExpressionValue(obj5, "substring(...)");
                            TipCalActivity.showToast(tipCalActivity4, 2131952148);
                        }
                        // Raised before setText and lowered after it; a null binding throws
                        // between the two, leaving the flag set.
                        tipCalActivity4.isLocked = true;
                        TipCalBinding tipCalBinding9 = tipCalActivity4.binding;
                        if (tipCalBinding9 != null) {
                            tipCalBinding9.taxInput.setText(obj5);
                            tipCalActivity4.isLocked = false;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                } else if (!tipCalActivity4.isLocked) {
                    String obj6 = charSequence.toString();
                    if (StringsKt.contains(obj6, ".", false)) {
                        Matcher matcher11 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", obj6);
                        List tokenize11;
                        if (!matcher11.find()) {
                            tokenize11 = ExpressionTokenizer.tokenize(obj6.toString());
                        } else {
                            ArrayList parts11 = new ArrayList<>(10);
                            int end11 = 0;
                            do {
                                end11 = TextHelper.addPart(matcher11, obj6, end11, parts11);
                            } while (matcher11.find());
                            FragmentViewUtils.addSubstring(end11, obj6, parts11);
                            tokenize11 = parts11;
                        }
                        List trimmed11 = list2;
                        if (!tokenize11.isEmpty()) {
                            ListIterator iterator11 = tokenize11.listIterator(tokenize11.size());
                            while (iterator11.hasPrevious()) {
                                if (((String) iterator11.previous()).length() != 0) {
                                    trimmed11 = TextHelper.takeUpTo(iterator11, 1, tokenize11);
                                    break;
                                }
                            }
                        }
                        String[] strArr11 = (String[]) trimmed11.toArray(new String[0]);
                        if (strArr11.length > 1 && strArr11[1].length() > 2) {
                            obj6 = strArr11[0] + "." + strArr11[1].substring(0, 2);
                            TipCalActivity.showToast(tipCalActivity4, 2131952147);
                        }
                    }
                    if (StringsKt.contains(obj6, ".", false)) {
                        Matcher matcher12 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", obj6);
                        List tokenize12;
                        if (!matcher12.find()) {
                            tokenize12 = ExpressionTokenizer.tokenize(obj6.toString());
                        } else {
                            ArrayList parts12 = new ArrayList<>(10);
                            int end12 = 0;
                            do {
                                end12 = TextHelper.addPart(matcher12, obj6, end12, parts12);
                            } while (matcher12.find());
                            FragmentViewUtils.addSubstring(end12, obj6, parts12);
                            tokenize12 = parts12;
                        }
                        List trimmed12 = list2;
                        if (!tokenize12.isEmpty()) {
                            ListIterator iterator12 = tokenize12.listIterator(tokenize12.size());
                            while (iterator12.hasPrevious()) {
                                if (((String) iterator12.previous()).length() != 0) {
                                    trimmed12 = TextHelper.takeUpTo(iterator12, 1, tokenize12);
                                    break;
                                }
                            }
                        }
                        String[] strArr12 = (String[]) trimmed12.toArray(new String[0]);
                        // Example: "98765.4" has the integer part "98765", which is cut to "9876"
                        // and rebuilt with the dot and "4".
                        if (strArr12.length > 0 && strArr12[0].length() > 4) {
                            String substring6 = strArr12[0].substring(0, 4);
                            Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
                            if (strArr12.length > 1) {
                                str4 = strArr12[1];
                            }
                            obj6 = TextJoiner.join(substring6, ".", str4);
                        }
                    } else if (obj6.length() > 4) {
                        obj6 = obj6.substring(0, 4);
                        Intrinsics.checkNotNullExpressionValue(obj6, "substring(...)");
                        TipCalActivity.showToast(tipCalActivity4, 2131952147);
                    }
                    tipCalActivity4.isLocked = true;
                    TipCalBinding tipCalBinding10 = tipCalActivity4.binding;
                    if (tipCalBinding10 != null) {
                        tipCalBinding10.taxInput.setText(obj6);
                        tipCalActivity4.isLocked = false;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Does nothing beyond the Kotlin null check on its argument; every mode, the default included,
     * returns at once.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i4, int i5) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }

    /**
     * Modes 0 to 3 only null-check here, since their work happens in onTextChanged; the default
     * branch, taken for any other mode value, holds the expression handling.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(editable, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(editable, "s");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(editable, "editable");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(editable, "editable");
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "s");
                String obj = editable.toString();
                // Commas, apostrophes and all whitespace are removed before anything is measured,
                // so grouping marks added on an earlier write never count toward the digit caps.
                Pattern compile = Pattern.compile("[,'\\s]");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Intrinsics.checkNotNullParameter(obj, "input");
                String replaceAll = compile.matcher(obj).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                // Every character that is not a digit or a dot separates numbers. Example:
                // "12+3.45*6" splits into "12", "3.45" and "6".
                Pattern compile2 = Pattern.compile("[^0-9.]");
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                // Checks the split limit of 0, which in Kotlin's split means no limit on the
                // number of parts; the split below uses no limit.
                StringsKt.requireNonNegativeLimit(0);
                Matcher matcher = compile2.matcher(replaceAll);
                List tokenize;
                if (!matcher.find()) {
                    tokenize = ExpressionTokenizer.tokenize(replaceAll.toString());
                } else {
                    ArrayList parts = new ArrayList<>(10);
                    int end = 0;
                    do {
                        end = TextHelper.addPart(matcher, replaceAll, end, parts);
                    } while (matcher.find());
                    FragmentViewUtils.addSubstring(end, replaceAll, parts);
                    tokenize = parts;
                }
                // Drop trailing empty parts, as String.split does
                List trimmed = Collections.emptyList();
                // A trailing operator, as in "12+", leaves an empty last part that is dropped; a
                // leading one, as in "-5", leaves an empty first part, which passes through the
                // loop below unchanged.
                if (!tokenize.isEmpty()) {
                    ListIterator iterator = tokenize.listIterator(tokenize.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            trimmed = TextHelper.takeUpTo(iterator, 1, tokenize);
                            break;
                        }
                    }
                }
                String[] strArr = (String[]) trimmed.toArray(new String[0]);
                int length = strArr.length;
                // Cut the first number whose integer part exceeds 15 digits or whose fraction exceeds 10 digits
                boolean z = true;
                int i = 0;
                boolean z3 = false;
                while (true) {
                    if (i >= length) {
                        z = false;
                        break;
                    }
                    String str = strArr[i];
                    // A token with a dot is checked only for fraction length; the 15-character cap
                    // in the else branch applies only to tokens without a dot.
                    if (StringsKt.contains(str, ".", false)) {
                        Matcher matcher2 = FragmentViewUtils.compileMatcher(0, "\\.", "compile(...)", str);
                        List tokenize2;
                        if (!matcher2.find()) {
                            tokenize2 = ExpressionTokenizer.tokenize(str.toString());
                        } else {
                            ArrayList parts2 = new ArrayList<>(10);
                            int end2 = 0;
                            do {
                                end2 = TextHelper.addPart(matcher2, str, end2, parts2);
                            } while (matcher2.find());
                            FragmentViewUtils.addSubstring(end2, str, parts2);
                            tokenize2 = parts2;
                        }
                        List trimmed2 = Collections.emptyList();
                        if (!tokenize2.isEmpty()) {
                            ListIterator iterator2 = tokenize2.listIterator(tokenize2.size());
                            while (iterator2.hasPrevious()) {
                                if (((String) iterator2.previous()).length() != 0) {
                                    trimmed2 = TextHelper.takeUpTo(iterator2, 1, tokenize2);
                                    break;
                                }
                            }
                        }
                        String[] strArr2 = (String[]) trimmed2.toArray(new String[0]);
                        // Example: a fraction of 11 digits, "12345678901", is cut to its first 10,
                        // "1234567890", and the integer part is kept as it is.
                        if (strArr2.length > 1 && strArr2[1].length() > 10) {
                            // The token is located at its first occurrence in replaceAll; the text
                            // before that index and the text after the token's end are kept around
                            // the shortened number.
                            int indexOf$default = StringsKt.indexOf(replaceAll, str, 0, false);
                            int length2 = str.length() + indexOf$default;
                            String substring = strArr2[1].substring(0, 10);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            String n2 = TextJoiner.join(strArr2[0], ".", substring);
                            String substring2 = replaceAll.substring(0, indexOf$default);
                            replaceAll = TextJoiner.join(substring2, n2, FragmentViewUtils.substringFrom(substring2, "substring(...)", replaceAll, length2, "substring(...)"));
                            z3 = true;
                            z = false;
                            // Only the first over-long number is cut on each call; because the
                            // watcher is detached during its own write, that write does not
                            // trigger a second pass.
                            break;
                        }
                    } else if (str.length() > 15) {
                        int indexOf$default2 = StringsKt.indexOf(replaceAll, str, 0, false);
                        int length3 = str.length() + indexOf$default2;
                        String substring3 = str.substring(0, 15);
                        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                        String substring4 = replaceAll.substring(0, indexOf$default2);
                        replaceAll = TextJoiner.join(substring4, substring3, FragmentViewUtils.substringFrom(substring4, "substring(...)", replaceAll, length3, "substring(...)"));
                        break;
                    }
                    i++;
                }
                TipCalActivity tipCalActivity = this.activity;
                // Toast 2131952143 follows an integer cut and 2131952141 follows a fraction cut.
                if (z) {
                    int i4 = TipCalActivity.INITIAL_VALUE;
                    tipCalActivity.getClass();
                    TipCalActivity.showToast(tipCalActivity, 2131952143);
                }
                if (z3) {
                    int i5 = TipCalActivity.INITIAL_VALUE;
                    tipCalActivity.getClass();
                    TipCalActivity.showToast(tipCalActivity, 2131952141);
                }
                // Runs when a cut happened or when stripping removed a comma, apostrophe or
                // whitespace. Text already in stripped form with nothing to cut is left as typed.
                if (!Intrinsics.areEqual(replaceAll, editable.toString())) {
                    // The watcher is detached so that setText does not call afterTextChanged on it
                    // again, and it is reattached only after the write.
                    tipCalActivity.getWorkingsTextView().removeTextChangedListener(this);
                    // "1,234" selects formatWithCommas and "1'234" selects formatWithApostrophes;
                    // any other value keeps the stripped digits.
                    if (Intrinsics.areEqual(tipCalActivity.numberSeparator, "1,234")) {
                        replaceAll = tipCalActivity.formatWithCommas(replaceAll);
                    } else if (Intrinsics.areEqual(tipCalActivity.numberSeparator, "1'234")) {
                        replaceAll = tipCalActivity.formatWithApostrophes(replaceAll);
                    }
                    // The view receives the activity's spannableString field, not replaceAll
                    // itself; colorOperators is called with the formatted text just before that
                    // field is read.
                    tipCalActivity.colorOperators(replaceAll);
                    TextView resultTextView = tipCalActivity.getWorkingsTextView();
                    SpannableString spannableString = tipCalActivity.spannableString;
                    if (spannableString != null) {
                        resultTextView.setText(spannableString);
                        tipCalActivity.getWorkingsTextView().addTextChangedListener(this);
                        return;
                    }
                    // Thrown when spannableString is still null; the watcher has been detached by
                    // then and is not reattached on this path.
                    Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                    throw null;
                }
                return;
        }
    }
}
